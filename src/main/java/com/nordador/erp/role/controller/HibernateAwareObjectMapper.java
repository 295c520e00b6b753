package com.nordador.erp.role.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.hibernate5.Hibernate5Module;

public class HibernateAwareObjectMapper extends ObjectMapper {
	public HibernateAwareObjectMapper() {
		// the module is created but not registered with this mapper
		Hibernate5Module module = new Hibernate5Module();
	}
}
