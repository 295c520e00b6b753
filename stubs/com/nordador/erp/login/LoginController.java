// Stand-in for the ERP's sign-in, which is not part of this project: it only puts the given
// user id into the session, where the role and user-role controllers read it. Compiled with -Pstubs only.
package com.nordador.erp.login;

import com.nordador.erp.common.ValueNameDto;
import com.nordador.erp.role.entity.RoleUtil;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class LoginController {

	@PostMapping("/login")
	public ValueNameDto login(@RequestParam("userId") Integer userId, HttpServletRequest request) {
		request.getSession().setAttribute(RoleUtil.ERP_SESSION_COOKIE, userId);
		return new ValueNameDto("result", "SUCCESS");
	}

}
