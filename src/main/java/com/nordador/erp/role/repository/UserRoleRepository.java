/*
 * CRUD-only repository for user-role links, keyed by a String id; PrivilegeRepository's queries
 * read the same entity.
 */
package com.nordador.erp.role.repository;

import com.nordador.erp.role.entity.UserRole;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRoleRepository extends JpaRepository<UserRole, String> {

}
