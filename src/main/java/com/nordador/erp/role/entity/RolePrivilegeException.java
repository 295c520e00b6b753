/*
 * Checked exception that the role and privilege endpoints declare and pass up, with or without a
 * message.
 */
package com.nordador.erp.role.entity;

public class RolePrivilegeException extends Exception {

	public RolePrivilegeException() {

	}

	public RolePrivilegeException(String message) {
		super(message);
	}

}
