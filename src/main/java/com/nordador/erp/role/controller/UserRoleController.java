/*
 * REST endpoints under /userrole/ that link a user to a role through UserRoleService. Role
 * listing, lookup, rename and delete go straight to RoleService. A privileges call lists the
 * privileges of the session's user. Only add touches user-role links; the other role calls make
 * the same service calls as RoleController.
 */
package com.nordador.erp.role.controller;

import com.nordador.erp.common.ValueNameDto;
import com.nordador.erp.role.entity.Privilege;
import com.nordador.erp.role.entity.Role;
import com.nordador.erp.role.entity.RolePrivilegeException;
import com.nordador.erp.role.entity.RoleUtil;
import com.nordador.erp.role.service.PrivilegeService;
import com.nordador.erp.role.service.RoleService;
import com.nordador.erp.role.service.UserRoleService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/userrole/")
public class UserRoleController {
	private RoleService roleService;
	private UserRoleService userRoleService;
	private PrivilegeService privilegeService;
	/**
	 * Shared reply instance, returned by add and delete once the service call returns.
	 */
	private ValueNameDto SUCCESS = new ValueNameDto("result", "SUCCESS");
	private ValueNameDto FAILURE = new ValueNameDto("result", "FAILURE");

	public UserRoleController(RoleService roleService, UserRoleService userRoleService, PrivilegeService privilegeService) {
		this.roleService = roleService;
		this.userRoleService = userRoleService;
		this.privilegeService = privilegeService;
	}

	@PostMapping("/privileges")
	@ResponseBody
	public List<Privilege> privileges(HttpServletRequest request) throws RolePrivilegeException {
		// The user id is read from the session attribute named by RoleUtil.ERP_SESSION_COOKIE. A
		// fresh session has none, so null reaches listPrivilegesByUser, and a non-Integer value
		// fails the cast.
		Integer userId = (Integer) request.getSession().getAttribute(RoleUtil.ERP_SESSION_COOKIE);
		return privilegeService.listPrivilegesByUser(userId);
	}
    
	@PostMapping("list")
	public List<Role> getAllRoles() {
		return roleService.listRole();
	}

	@PostMapping("get")
	public Role getRole(@RequestParam("roleId") int id) {
		return roleService.getRoleById(id);
	}

	@PostMapping("add")
	public ValueNameDto addUserRole(@RequestParam("roleId") int roleId, @RequestParam("userId") int userId)
			throws RolePrivilegeException {
		// Arguments go in as roleId, then userId. The response carries no data about the link
		// created.
		userRoleService.addUserRole(roleId, userId);
		return SUCCESS;
	}

	@PostMapping("update")
	public Role updateRole(@RequestParam("roleId") int roleId, @RequestParam("roleName") String roleName)
			throws RolePrivilegeException {
		return roleService.updateRole(roleId, roleName);
	}

	@PostMapping("delete")
	@ResponseBody
	public ValueNameDto deleteRole(@RequestParam("roleId") int roleId) throws RolePrivilegeException {
		// Deletes the role itself through RoleService, not one user's link to it.
		roleService.deleteRole(roleId);
		return SUCCESS;
	}

}
