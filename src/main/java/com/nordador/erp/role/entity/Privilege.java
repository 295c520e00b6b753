/*
 * Persists a single grant of one operation name, within one module name, to a role; both names are
 * plain strings, and the role link is the only relation this entity has.
 */
package com.nordador.erp.role.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

@Entity
public class Privilege {
	@Id
	@GeneratedValue
	private int privilegeId;
	/**
	 * OnDelete puts a cascade on the foreign key, so deleting a role makes the database remove its
	 * privileges; the tests rely on listByRole returning nothing after a role is deleted.
	 */
	@ManyToOne
	@OnDelete(action = OnDeleteAction.CASCADE)
	private Role role;
	private String module;
	private String operation;

	public Privilege() {
	}

	public Privilege(int privilegeId, Role role, String module, String operation) {
		this.privilegeId = privilegeId;
		this.role = role;
		this.module = module;
		this.operation = operation;
	}

	public int getPrivilegeId() {
		return privilegeId;
	}

	public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}
}
