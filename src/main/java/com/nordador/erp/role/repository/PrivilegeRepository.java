/*
 * Spring Data repository for privileges. Derived queries find or delete privileges by their role's
 * id. Two JPQL queries reach a user's privileges through the roles linked to that user in
 * UserRole.
 */
package com.nordador.erp.role.repository;

import com.nordador.erp.role.entity.Privilege;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface PrivilegeRepository extends JpaRepository<Privilege, Integer> {

	public List<Privilege> findAllByRole_RoleId(int roleId);

	@Modifying
	public void deleteAllByRole_RoleId(int roleId);

    @Query("from Privilege p where p.role.roleId in (select roleId from UserRole where userId = :userId)")
    public List<Privilege> findAllByUserId(int userId);

    /**
     * The query returns only operation names and has no distinct, so an operation granted by two
     * of the user's roles appears twice.
     */
    @Query("select p.operation from Privilege p where p.role.roleId in (select roleId from UserRole where userId = :userId) and p.module = :module")
	public List<String> findAllByUserIdAndModule(int userId, String module);

}
