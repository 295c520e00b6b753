/*
 * Jackson ObjectMapper published as a Spring bean with Hibernate5Module registered, so JSON output
 * can handle Hibernate proxies and lazy collections.
 */
package com.nordador.erp.role.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.hibernate5.Hibernate5Module;

import org.springframework.stereotype.Component;

@Component
public class HibernateAwareObjectMapper extends ObjectMapper {
	public HibernateAwareObjectMapper() {
		registerModule(new Hibernate5Module());
	}
}
