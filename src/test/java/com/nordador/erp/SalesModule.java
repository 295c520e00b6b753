package com.nordador.erp;

import com.nordador.erp.role.entity.Module;
import com.nordador.erp.role.entity.Operation;

/**
 * A module as another ERP module declares it, for the module list and addActions.
 */
@Module("SALES")
public class SalesModule {

	@Operation("VIEW")
	public void view() {
	}

	@Operation("EDIT")
	public void edit() {
	}

	@Operation(value = "REPORT", itemLevel = false)
	public void report() {
	}
}
