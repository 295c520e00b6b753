/*
 * Role persistence keyed by Integer id, plus a lookup by exact role name.
 */
package com.nordador.erp.role.repository;

import com.nordador.erp.role.entity.Role;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface RoleRepository extends JpaRepository<Role, Integer> {

	/**
	 * Returns an empty Optional when no role has that name.
	 */
	public Optional<Role> findByRoleName(String name);

}
