package com.nordador.erp.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The action names of a row; not persisted, as the class is no mapped superclass.
 */
public class BaseDto {
	private List<String> actions = new ArrayList<>();

	public List<String> getActions() {
		return actions;
	}

	public void setActions(List<String> actions) {
		this.actions = actions;
	}
}
