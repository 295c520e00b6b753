/*
 * Manages the privileges that grant a role a module and operation pair, reading them by role or by
 * user and writing them through the privilege repository. Roles are looked up through RoleService
 * before any privilege is built. savePrivilege replaces a role's whole privilege set inside one
 * transaction. addActions uses a user's privileges to fill the action list on outgoing DTOs.
 */
package com.nordador.erp.role.service;

import com.nordador.erp.common.BaseDto;
import com.nordador.erp.role.entity.ModuleDto;
import com.nordador.erp.role.entity.Privilege;
import com.nordador.erp.role.entity.Role;
import com.nordador.erp.role.entity.RolePrivilegeException;
import com.nordador.erp.role.repository.PrivilegeRepository;

import java.util.List;
import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
public class PrivilegeService {

    private PrivilegeRepository privilegeRepository;
    private RoleService roleService;

    public PrivilegeService(PrivilegeRepository privilegeRepository, RoleService roleService) {
        this.privilegeRepository = privilegeRepository;
        this.roleService = roleService;
    }

    public List<Privilege> listPrivileges() {
        return privilegeRepository.findAll();
    }

    public List<Privilege> listPrivilegesByRole(int roleId) {
    	return privilegeRepository.findAllByRole_RoleId(roleId);
    }

    public List<Privilege> listPrivilegesByUser(int userId) {
    	return privilegeRepository.findAllByUserId(userId);
    }

    /**
     * Returns null rather than throwing when no privilege has this id, so callers must check the
     * result.
     */
    public Privilege getPrivilegeById(Integer id) {
        Optional<Privilege> privilege = privilegeRepository.findById(id);
        if (privilege.isPresent()) {
            return privilege.get();
        }
        return null;
    }

    /**
     * Deletes every existing privilege of the role before saving the parsed ones, so the string is
     * the complete new set. The transaction keeps the delete and the inserts together, so an entry
     * that throws rolls back the delete too.
     */
    @Transactional
    public void savePrivilege(int roleId, String privileges) {
        Role role = roleService.getRoleById(roleId);
        privilegeRepository.deleteAllByRole_RoleId(roleId);
        // Entries are "module___operation" pairs joined by commas, so "SALES___VIEW,SALES___EDIT"
        // yields two privileges, and an empty string none. An entry without "___" throws.
        String[] modopids = privileges.isEmpty() ? new String[0] : privileges.split(",");
        for(String id : modopids) {
        	String[] values = id.split("___");
        	// Each entry becomes its own Privilege bound to the role fetched above, with module
        	// from the left part and operation from the right.
        	Privilege privilege = new Privilege(0, role, values[0], values[1]);
        	privilegeRepository.save(privilege);
        }
    }

    public Privilege addPrivilege(int roleId, String moduleName, String operationName) throws RolePrivilegeException {
        Privilege privilege = new Privilege();
        Role role = roleService.getRoleById(roleId);
        privilege.setRole(role);
        privilege.setModule(moduleName);
        privilege.setOperation(operationName);
        return privilegeRepository.save(privilege);
    }

    public void deletePrivilege(int privilegeId) {
        privilegeRepository.deleteById(privilegeId);
    }

	/**
	 * Gives every DTO the user's operation names for the module, minus the module's non-item-level
	 * operations. For example, VIEW, EDIT and EXPORT minus EXPORT leaves VIEW and EDIT on each
	 * row. The same list object is passed to every DTO.
	 */
	public void addActions(List<? extends BaseDto> dtos, ModuleDto module, int userId) {
		List<String> actions = privilegeRepository.findAllByUserIdAndModule(userId, module.getModuleName());
		actions.removeAll(module.getNonItemLevelOperations());
		for(BaseDto dto: dtos) {
			dto.setActions(actions);
		}
	}
}
