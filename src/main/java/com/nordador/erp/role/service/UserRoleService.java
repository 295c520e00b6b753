/*
 * Links a user to a role by saving a UserRole row through its repository.
 */
package com.nordador.erp.role.service;

import com.nordador.erp.role.entity.UserRole;
import com.nordador.erp.role.repository.UserRoleRepository;

import org.springframework.stereotype.Service;

@Service
public class UserRoleService {
	
	private UserRoleRepository userRoleRepository;
	
	public UserRoleService(UserRoleRepository userRoleRepository) {
		this.userRoleRepository = userRoleRepository;
	}

	/**
	 * The UserRole constructor takes userId first, the reverse of this method's parameter order.
	 */
	public void addUserRole(int roleId, int userId) {
		userRoleRepository.save(new UserRole(userId, roleId));
	}

}
