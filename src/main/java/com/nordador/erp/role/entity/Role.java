/*
 * Persisted role with a generated id and a name; it inherits BaseDto's action list, which list
 * endpoints fill in for each row.
 */
package com.nordador.erp.role.entity;

import com.nordador.erp.common.BaseDto;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Role extends BaseDto {
	@Id
	@GeneratedValue
	private int roleId;
	private String roleName;

	public int getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
