package com.nordador.erp.role.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Links a user to a role; the id joins both, so a link is stored once.
 */
@Entity
public class UserRole {
	@Id
	private String id;
	private int userId;
	private int roleId;

	protected UserRole() {
	}

	public UserRole(int userId, int roleId) {
		this.id = userId + "_" + roleId;
		this.userId = userId;
		this.roleId = roleId;
	}
}
