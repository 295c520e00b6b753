/*
 * Reads and writes roles through the role repository, rejecting a role name that another role
 * already uses on create and rename. Roles returned by listRole carry the action names EDIT,
 * DELETE and PRIVILEGES, added by the private helper. PrivilegeService also depends on getRoleById
 * for its lookups.
 */
package com.nordador.erp.role.service;

import com.nordador.erp.role.entity.Role;
import com.nordador.erp.role.entity.RolePrivilegeException;
import com.nordador.erp.role.repository.RoleRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class RoleService {

    private RoleRepository roleRepository;

    public RoleService(RoleRepository roleRepository) {
        this.roleRepository = roleRepository;
    }

    public List<Role> listRole() {
        List<Role> roles = roleRepository.findAll();
        addActions(roles);
        return roles;
    }

    /**
     * Returns null when the id is unknown; updateRole relies on this to fall back to creating a
     * role.
     */
    public Role getRoleById(int id) {
        Optional<Role> role = roleRepository.findById(id);
        if(role.isPresent()) {
            return role.get();
        }
        return null;
    }

    public Role addRole(String roleName) throws RolePrivilegeException {
        Optional<Role> result = roleRepository.findByRoleName(roleName);
        if(result.isPresent()) {
            throw new RolePrivilegeException("Module allready present!");
        }
        Role role = new Role();
        role.setRoleName(roleName);
        return roleRepository.save(role);
    }

    /**
     * A name clash only counts when it belongs to another role, so renaming role 3 to its current
     * name passes. If no role has roleId, a new Role is saved instead, so this method can also
     * create.
     */
    public Role updateRole(int roleId, String roleName) throws RolePrivilegeException {
        Role role = getRoleById(roleId);
        Optional<Role> result = roleRepository.findByRoleName(roleName);
        if(result.isPresent() && result.get().getRoleId() != roleId) {
            throw new RolePrivilegeException("Role already present!");
        }
        if(role == null) {
            role = new Role();
        }
        role.setRoleName(roleName);
        return roleRepository.save(role);
    }

    public void deleteRole(int roleId) {
        roleRepository.deleteById(roleId);
    }
    
    /**
     * Appends to each role's existing actions list rather than replacing it.
     */
    private void addActions(List<Role> roles) {
    	for(Role r: roles) {
    		r.getActions().add("EDIT");
    		r.getActions().add("DELETE");
    		r.getActions().add("PRIVILEGES");
    	}
    }

}
