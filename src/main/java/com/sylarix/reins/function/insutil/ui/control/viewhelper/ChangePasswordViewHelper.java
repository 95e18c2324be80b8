/*
 * Copies the newPassword request parameter onto a user DTO supplied by the caller and returns that
 * same DTO.
 */
package com.sylarix.reins.function.insutil.ui.control.viewhelper;

import com.sylarix.platform.dto.domain.PrpDuserDto;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>Title: Reins</p>
 * <p>Description: The ViewHelper class for changing the password</p>
 */

//修改密码时的ViewHelper代码
public class ChangePasswordViewHelper {
    public ChangePasswordViewHelper() {
    }

    public PrpDuserDto getPrpDuserDto(
        PrpDuserDto prpDuserDto,
        HttpServletRequest request) throws Exception {
        String password;

        //设置密码
        password = request.getParameter("newPassword");
        // If the form sent no newPassword, getParameter returns null and null is passed to
        // setPassword. The DTO is changed in place, not copied.
        prpDuserDto.setPassword(password);

        return prpDuserDto;
    }
}
