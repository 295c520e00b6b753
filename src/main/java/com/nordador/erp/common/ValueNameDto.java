/*
 * Read-only name and value pair that endpoints return as a small result, such as a delete
 * reporting SUCCESS.
 */
package com.nordador.erp.common;

public class ValueNameDto {
	private String name;
	private String value;

	public ValueNameDto(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
