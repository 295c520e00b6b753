/*
 * Builds the module catalogue once, in the constructor. It scans com.nordador.erp for classes
 * annotated with Module and reads the Operation-annotated methods of each one. It then stores one
 * ModuleDto per class in RoleUtil's shared list and name map. The /module/list endpoint returns
 * that shared list as it stands.
 */
package com.nordador.erp.role.controller;

import com.nordador.erp.role.entity.Module;
import com.nordador.erp.role.entity.ModuleDto;
import com.nordador.erp.role.entity.Operation;
import com.nordador.erp.role.entity.RoleUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/module")
public class ModuleController {

    public ModuleController() {

		// Passing false turns off the default component filters, so only classes carrying Module
		// are picked up.
		ClassPathScanningCandidateComponentProvider provider = new ClassPathScanningCandidateComponentProvider(false);
		provider.addIncludeFilter(new AnnotationTypeFilter(Module.class));
		for (BeanDefinition bd : provider.findCandidateComponents("com.nordador.erp")) {
			try {
				// A class that cannot be loaded is skipped without any output.
				Class<?> cl = Class.forName(bd.getBeanClassName());
				Module module = cl.getAnnotation(Module.class);
				System.out.printf("Found class: %s, with meta name: %s%n", cl.getSimpleName(), module.value());
				ModuleDto moduleDto = new ModuleDto(module.value());
				// The DTO is added to the list before its operations are set, and the same object
				// is filled in below.
				RoleUtil.getModules().add(moduleDto);
				List<String> methods = new ArrayList<>();
				List<String> nonItemLevelMethods = new ArrayList<>();
				// Only methods declared on the class itself count, in no guaranteed order. For
				// example, view plus create marked itemLevel false give operations [view, create]
				// and non-item-level operations [create].
				for (Method method : cl.getDeclaredMethods()) {
					if (method.isAnnotationPresent(Operation.class)) {
						Operation operation = method.getAnnotation(Operation.class);
						methods.add(operation.value());
						if (! operation.itemLevel()) {
							nonItemLevelMethods.add(operation.value());
						}
					}
				}
				moduleDto.setOperations(methods);
				moduleDto.setNonItemLevelOperations(nonItemLevelMethods);
				// The map is keyed by module name. If two classes share a name, both stay in the
				// list but the map keeps only the later one.
				RoleUtil.getModuleMap().put(module.value(), moduleDto);
			} catch (ClassNotFoundException ignore) {}
		}
	}
    
    @PostMapping("/list")
    @ResponseBody
    public List<ModuleDto> getAllModules() {
    	return RoleUtil.getModules();
    }

}
