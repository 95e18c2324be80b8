/*
 * Handles a Struts password-change request for the user whose code is stored in the session. The
 * submitted old password is MD5-hashed, upper-cased and compared with the stored password, which
 * UIPrpDuserAction fetches. Only on a match does ChangePasswordViewHelper fill the loaded DTO from
 * the request, after which UIChangePasswordAction saves it. If that succeeds the request goes to
 * the "success" forward; any failure leaves the method as an exception.
 */
package com.sylarix.reins.function.insutil.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.function.insutil.ui.control.action.UIChangePasswordAction;
import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDuserAction;
import com.sylarix.reins.function.insutil.ui.control.viewhelper.ChangePasswordViewHelper;
import com.sylarix.sysframework.common.util.EncryptUtils;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIChangePasswordFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		HttpSession session = httpServletRequest.getSession();
		String userCode = (String) session.getAttribute("userCode");
		String oldPassword = httpServletRequest.getParameter("oldPassword");
		String forward = "false";
		String prpDuserPassword = null;
		String encriptPwd = null;
		EncryptUtils eu = new EncryptUtils();
		PrpDuserDto prpDuserDto = new PrpDuserDto();
		ChangePasswordViewHelper changePasswordViewHelper = new ChangePasswordViewHelper();
		UIChangePasswordAction uiChangePasswordAction = new UIChangePasswordAction();
		UIPrpDuserAction uiPrpDuserAction = new UIPrpDuserAction();
		// The hash is upper-cased before the comparison, so equals only matches if the stored
		// password is kept in upper case as well.
		encriptPwd = eu.md5(oldPassword).toUpperCase();
		try {
			prpDuserDto = uiPrpDuserAction.findByPrimaryKey(userCode);
			prpDuserPassword =  prpDuserDto.getPassword();
			if (encriptPwd.equals(prpDuserPassword)) {
				// The helper receives both the loaded DTO and the request, and the DTO it returns
				// is the one that gets saved.
				prpDuserDto = changePasswordViewHelper.getPrpDuserDto(prpDuserDto,httpServletRequest);
				uiChangePasswordAction.changePassword(prpDuserDto);
			} else {
				// A wrong old password stops the request with UserException code -20003 before
				// anything is written.
				throw new UserException(-1,-20003,getClass().getName());
			}

		} catch (UserException usee) {
                    throw usee;
		} catch (SQLException sqle) {
                    throw sqle;
		} catch (Exception e) {
                    throw e;
		}
		return actionMapping.findForward("success");
	}
}
