package com.nordador.erp.role.entity;

import java.util.List;

/**
 * A module found by its {@link Module} annotation, with the names of its {@link Operation}s.
 */
public class ModuleDto {
	private String moduleName;
	private List<String> operations;
	private List<String> nonItemLevelOperations;

	public ModuleDto(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getModuleName() {
		return moduleName;
	}

	public List<String> getOperations() {
		return operations;
	}

	public void setOperations(List<String> operations) {
		this.operations = operations;
	}

	public List<String> getNonItemLevelOperations() {
		return nonItemLevelOperations;
	}

	public void setNonItemLevelOperations(List<String> nonItemLevelOperations) {
		this.nonItemLevelOperations = nonItemLevelOperations;
	}
}
