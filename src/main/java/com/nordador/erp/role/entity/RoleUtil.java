/*
 * Static, process-wide registry of module descriptors. ModuleController fills the list and the
 * name map at construction, and callers get the live collections rather than copies.
 */
package com.nordador.erp.role.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoleUtil {
    public static String ERP_SESSION_COOKIE = "ERPUserId"; 

    // used for all ERP Privileges
    private static List<ModuleDto> modules = new ArrayList<>();
    private static Map<String, ModuleDto> moduleMap = new HashMap<>();

    public static List<ModuleDto> getModules() {
        return modules;
    }

    public static Map<String, ModuleDto> getModuleMap() {
        return moduleMap;
    }

    /**
     * Returns null for an unknown name.
     */
    public static ModuleDto getModule(String moduleName) {
        return moduleMap.get(moduleName);
    }
}
