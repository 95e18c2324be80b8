/*
 * Builds the query condition for the ceded claim settlement print screen from request parameters,
 * and runs the command that fetches the matching settlement details. requestGenQueryConditions
 * turns five named request fields into one condition string through UIQueryAction. prepareFloRepay
 * passes such a string to FloRepayPrintPrepareFloRepayCommand, so the first method's result is
 * what the second expects. No state is kept between calls.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.out.ui.model.FloRepayPrintPrepareFloRepayCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * <p>
 * Description: 分出赔款结算打印
 * </p>
 */

public class UIFacRepayPrintAction {
	public UIFacRepayPrintAction() {
	}

	public String requestGenQueryConditions(HttpServletRequest httpServletRequest)
			throws Exception {
		// Entry i of parameters, datatypes, tags and values describes the same request field, so
		// all four lengths must match the number of fields set below.
		String[] parameters = new String[5];
		String[] datatypes = new String[5];
		String[] tags = new String[5];
		String[] values = new String[5];
		String conditions = "";

		UIQueryAction uiQueryAction = new UIQueryAction();
		HttpSession session = httpServletRequest.getSession();
		// A logged-in user must be stored under "user" in the session, or the getter calls below
		// throw NullPointerException.
		PrpDuserDto prpDuserDto = (PrpDuserDto) session.getAttribute("user");
		prpDuserDto.getUserCode(); // 操作人代码
		prpDuserDto.getComCode(); // 归属机构代码
		parameters[0] = "accpaydate"; // 赔款结算起止日期
		datatypes[0] = "2";

		parameters[1] = "comCode"; // 归属机构代码
		datatypes[1] = "0";
		
		parameters[2] = "classCode"; // 险类
		datatypes[2] = "0";

		parameters[3] = "riskCode"; // 险种
		datatypes[3] = "0";

		parameters[4] = "currency"; // 币种
		datatypes[4] = "0";

		// Tags and values are read from the request by parameter name, then combined with the
		// datatypes into a single condition string.
		tags = uiQueryAction.getTags(httpServletRequest, parameters);
		values = uiQueryAction.getValues(httpServletRequest, parameters);
		conditions = uiQueryAction.getConditions(httpServletRequest, parameters, datatypes, tags, values);
		System.out.println("UIFacRepayPrintAction requestGenQueryConditions conditions:"+ conditions);
		return conditions;
	}

	public Collection prepareFloRepay(String conditions) throws UserException,
			SQLException, Exception {
		Collection floRepayPrintDto = null; // 分出赔款结算明细传送到界面上
		System.out.println("UIFacRepayPrintAction!");
		FloRepayPrintPrepareFloRepayCommand floRepayPrintPrepareFloRepayCommand = 
			new FloRepayPrintPrepareFloRepayCommand(conditions);
		// The cast assumes execute returns a Collection; any other type raises ClassCastException.
		floRepayPrintDto = (Collection) floRepayPrintPrepareFloRepayCommand.execute();
		return floRepayPrintDto;
	}
}
