/*
 * REST endpoints for privileges. Each is a POST that passes its request parameters straight to
 * PrivilegeService and returns the result as JSON. Privileges can be listed in full, by role or by
 * id, and can be added one at a time, saved in bulk for a role, or deleted by id.
 */
package com.nordador.erp.role.controller;

import com.nordador.erp.common.ValueNameDto;
import com.nordador.erp.role.entity.Privilege;
import com.nordador.erp.role.entity.RolePrivilegeException;
import com.nordador.erp.role.service.PrivilegeService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/privilege")
public class PrivilegeController {
    private PrivilegeService privilegeService;

    public PrivilegeController(PrivilegeService privilegeService) {
        this.privilegeService = privilegeService;
    }

    @PostMapping("/list")
    public List<Privilege> getAllPrivileges() {
        return privilegeService.listPrivileges();
    }

    @PostMapping("/listByRole")
    public List<Privilege> getPrivileges(@RequestParam("roleId") int roleId) throws RolePrivilegeException {
        return privilegeService.listPrivilegesByRole(roleId);
    }

    @PostMapping("/get")
    public Privilege getPrivilege(@RequestParam int id) {
        return privilegeService.getPrivilegeById(id); 
    }

    /**
     * The privileges string reaches savePrivilege unparsed. Once that call returns, the reply is
     * result SUCCESS; a failure shows up only as a thrown RolePrivilegeException.
     */
    @PostMapping(value = "/saveByRole")
	public ValueNameDto addPrivilege(@RequestParam("privileges") String privileges, @RequestParam("roleId") int roleId) throws RolePrivilegeException {
        privilegeService.savePrivilege(roleId, privileges);
		return new ValueNameDto("result", "SUCCESS"); 
	}

    /**
     * This handler shares its method name with the saveByRole handler. Spring tells them apart by
     * path, not by signature.
     */
    @PostMapping(value = "/add")
	public Privilege addPrivilege(@RequestParam("moduleName") String moduleName, @RequestParam("operationName") String operationName, @RequestParam("roleId") int roleId) throws RolePrivilegeException {
		return privilegeService.addPrivilege(roleId, moduleName, operationName);
    }

    /**
     * The method returns nothing, so a successful delete answers with an empty body.
     */
    @PostMapping("/delete")
    public void deletePrivilege(@RequestParam("privilegeId") int privilegeId) {
        privilegeService.deletePrivilege(privilegeId);
    }

}
