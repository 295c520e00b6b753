/*
 * Runs the whole application on a random port and checks the role, privilege, user-role and module
 * endpoints end to end. Every test shares one context and database, so each test adds roles under
 * names no other test uses.
 */
package com.nordador.erp;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.nordador.erp.common.BaseDto;
import com.nordador.erp.role.entity.RoleUtil;
import com.nordador.erp.role.service.PrivilegeService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class SecurityApplicationTests {

	@Autowired
	private MockMvc mvc;
	@Autowired
	private TestRestTemplate rest;
	@Autowired
	private PrivilegeService privilegeService;

	/**
	 * Every request is a POST expected to return 200; requests expected to fail go through rest
	 * instead, which reports their status and body rather than failing here.
	 */
	private ResultActions call(String url) throws Exception {
		return mvc.perform(post(url)).andExpect(status().isOk());
	}

	/**
	 * The id is generated, so it is read back from the roleId field of the add response.
	 */
	private int addRole(String roleName) throws Exception {
		return JsonPath.read(call("/role/add?roleName=" + roleName).andReturn().getResponse().getContentAsString(), "$.roleId");
	}

	@Test
	void roleJobsUnderRoleAndUserRole() throws Exception {
		// The same steps run under both controller prefixes; the name suffix is the prefix length,
		// 6 or 10, which keeps the two passes' names distinct because duplicate names are refused.
		for (String prefix : List.of("/role/", "/userrole/")) {
			int roleId = addRole("Porter" + prefix.length());
			call("/privilege/saveByRole?roleId=" + roleId + "&privileges=SALES___VIEW");
			// The filter picks this role's row, whose actions must be exactly EDIT, DELETE,
			// PRIVILEGES in that order.
			call(prefix + "list").andExpect(jsonPath("$[?(@.roleId==" + roleId + ")].actions[*]", contains("EDIT", "DELETE", "PRIVILEGES")));
			call(prefix + "update?roleId=" + roleId + "&roleName=Gate" + prefix.length());
			call(prefix + "get?roleId=" + roleId).andExpect(jsonPath("$.roleName").value("Gate" + prefix.length()));
			call(prefix + "delete?roleId=" + roleId).andExpect(jsonPath("$.value").value("SUCCESS"));
			// After deletion, get answers 200 with an empty body rather than an error.
			call(prefix + "get?roleId=" + roleId).andExpect(content().string(""));
			// The role's privileges go with it, matching the cascade on Privilege.role.
			call("/privilege/listByRole?roleId=" + roleId).andExpect(content().json("[]"));
		}
	}

	@Test
	void duplicateRoleNamesAreRefusedWithTheirMessage() throws Exception {
		int auditor = addRole("Auditor");
		int clerk = addRole("Clerk");
		// Adding a second Auditor and renaming Clerk to Auditor are both answered with a message
		// containing "present!".
		assertThat(rest.postForObject("/role/add?roleName=Auditor", null, String.class)).contains("present!");
		assertThat(rest.postForObject("/role/update?roleId=" + clerk + "&roleName=Auditor", null, String.class)).contains("present!");
		// Renaming a role to its own current name is allowed, because the duplicate check does not
		// count the role itself.
		call("/role/update?roleId=" + auditor + "&roleName=Auditor").andExpect(jsonPath("$.roleId").value(auditor));
		// Updating an id that was never added does not fail, and the response carries the new
		// name.
		call("/role/update?roleId=99999&roleName=Fresh").andExpect(jsonPath("$.roleName").value("Fresh"));
	}

	@Test
	void privilegeJobs() throws Exception {
		int roleId = addRole("Seller");
		// saveByRole takes comma-separated entries, each a module and an operation joined by three
		// underscores.
		call("/privilege/saveByRole?roleId=" + roleId + "&privileges=SALES___VIEW,SALES___EDIT");
		// add accepts PRINT, even though the SALES module declares no such operation.
		String added = call("/privilege/add?roleId=" + roleId + "&moduleName=SALES&operationName=PRINT").andReturn().getResponse().getContentAsString();
		int privilegeId = JsonPath.read(added, "$.privilegeId");
		call("/privilege/get?id=" + privilegeId).andExpect(jsonPath("$.role.roleName").value("Seller"));
		call("/privilege/list").andExpect(jsonPath("$[*].privilegeId", hasItem(privilegeId)));
		call("/privilege/delete?privilegeId=" + privilegeId);
		// Deleting the privilege added separately leaves the two entries from saveByRole.
		call("/privilege/listByRole?roleId=" + roleId).andExpect(jsonPath("$[*].operation", containsInAnyOrder("VIEW", "EDIT")));
	}

	@Test
	void saveByRoleReplacesTheSetAndRollsBackOnABadEntry() throws Exception {
		int roleId = addRole("Buyer");
		call("/privilege/saveByRole?roleId=" + roleId + "&privileges=SALES___VIEW,SALES___EDIT");
		// A second save replaces the set instead of adding to it, leaving only EDIT.
		call("/privilege/saveByRole?roleId=" + roleId + "&privileges=SALES___EDIT");
		// BAD has no separator, so the request fails; the next check shows EDIT is still the only
		// entry, meaning the removal and VIEW were both rolled back.
		assertThat(rest.postForEntity("/privilege/saveByRole?roleId=" + roleId + "&privileges=SALES___VIEW,BAD", null, String.class)
				.getStatusCode().is5xxServerError()).isTrue();
		call("/privilege/listByRole?roleId=" + roleId).andExpect(jsonPath("$[*].operation", contains("EDIT")));
		// An empty list clears every privilege of the role.
		call("/privilege/saveByRole?roleId=" + roleId + "&privileges=");
		call("/privilege/listByRole?roleId=" + roleId).andExpect(content().json("[]"));
	}

	@Test
	void moduleListSplitsItemLevelOperations() throws Exception {
		// operations holds every declared operation, while nonItemLevelOperations holds only those
		// marked itemLevel = false, here REPORT.
		call("/module/list")
				.andExpect(jsonPath("$[0].moduleName").value("SALES"))
				.andExpect(jsonPath("$[0].operations", containsInAnyOrder("VIEW", "EDIT", "REPORT")))
				.andExpect(jsonPath("$[0].nonItemLevelOperations", contains("REPORT")));
	}

	@Test
	void userRolesGiveTheSignedInUserTheirRolesPrivileges() throws Exception {
		int packer = addRole("Packer");
		int driver = addRole("Driver");
		int cook = addRole("Cook");
		call("/privilege/saveByRole?roleId=" + packer + "&privileges=SALES___VIEW");
		call("/privilege/saveByRole?roleId=" + driver + "&privileges=SALES___EDIT");
		call("/privilege/saveByRole?roleId=" + cook + "&privileges=SALES___REPORT");
		// User 41 holds Packer and Driver, so its privileges are VIEW and EDIT; Cook's REPORT
		// belongs to user 42 and must not appear.
		call("/userrole/add?roleId=" + packer + "&userId=41");
		call("/userrole/add?roleId=" + driver + "&userId=41");
		call("/userrole/add?roleId=" + cook + "&userId=42");
		MockHttpSession session = new MockHttpSession();
		// The session attribute carries the signed-in user id, which both privileges endpoints
		// read.
		session.setAttribute(RoleUtil.ERP_SESSION_COOKIE, 41);
		for (String url : List.of("/role/privileges", "/userrole/privileges")) {
			mvc.perform(post(url).session(session)).andExpect(jsonPath("$[*].operation", containsInAnyOrder("VIEW", "EDIT")));
		}
	}

	@Test
	void addActionsGivesTheUsersItemLevelOperationsOfTheModule() throws Exception {
		int roleId = addRole("Viewer");
		// STOCK___EDIT belongs to another module, and REPORT is not item-level, so VIEW is the
		// only action left to add.
		call("/privilege/saveByRole?roleId=" + roleId + "&privileges=SALES___VIEW,SALES___REPORT,STOCK___EDIT");
		call("/userrole/add?roleId=" + roleId + "&userId=43");
		List<BaseDto> dtos = List.of(new BaseDto(), new BaseDto());
		// addActions changes the given objects in place, and each row gets the same actions.
		privilegeService.addActions(dtos, RoleUtil.getModule("SALES"), 43);
		assertThat(dtos).allSatisfy(dto -> assertThat(dto.getActions()).containsExactly("VIEW"));
	}
}
