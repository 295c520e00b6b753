package com.nordador.erp.role.service;

import com.nordador.erp.role.repository.UserRoleRepository;

import org.springframework.stereotype.Service;

/**
 * Wraps the user-role repository and exposes no operations of its own.
 */
@Service
public class UserRoleService {
	
	private UserRoleRepository userRoleRepository;
	
	public UserRoleService(UserRoleRepository userRoleRepository) {
		this.userRoleRepository = userRoleRepository;
	}

}
