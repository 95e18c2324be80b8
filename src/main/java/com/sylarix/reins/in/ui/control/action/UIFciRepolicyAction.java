/*
 * Wraps repolicy operations: a paged search, turning a repolicy into a policy, and loading one
 * repolicy by key. Each builds a command, executes it and casts the result.
 * requestGenQueryConditions turns request fields into a condition string through UIQueryAction,
 * stores it in the session and returns it, so a later findByConditions call can use it.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.ui.model.FciRepolicyFindByPrimaryKeyCommand;
import com.sylarix.reins.in.ui.model.RepolicyFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.RepolicyTurnPolicyCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIFciRepolicyAction {
	public PageRecord findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		RepolicyFindByConditionsCommand repolicyFindByConditionsCommand = new RepolicyFindByConditionsCommand(
				conditions, pageNo, rowsPerPage);
		return (PageRecord)repolicyFindByConditionsCommand.execute();
	}

	public void turnPolicy(String repolicyNo) throws SQLException, Exception {
		RepolicyTurnPolicyCommand repolicyTurnPolicyCommand = new RepolicyTurnPolicyCommand(
				repolicyNo);
		repolicyTurnPolicyCommand.execute();
	}

	/**
	 * requestGenQueryConditions
	 * 
	 * @param httpServletRequest
	 *            HttpServletRequest
	 * @return String
	 */
	public String requestGenQueryConditions(
			HttpServletRequest httpServletRequest) {
		// Four parallel arrays of 14 entries: index i in para, type, tag and value all describe
		// the same request field.
		String para[] = new String[14];
		String type[] = new String[14];
		String tag[] = new String[14];
		String value[] = new String[14];
		String conditions = "";
		UIQueryAction uiQueryAction = new UIQueryAction();
		HttpSession session = httpServletRequest.getSession();
		httpServletRequest.getParameter("type");
		// startDate and inputDate carry type "2", dangerNo "1" and all other fields "0"; these
		// codes go unchanged to getConditions.
		para[0] = "repolicyNo";
		type[0] = "0";
		para[1] = "yourPolicyNo";
		type[1] = "0";
		para[2] = "policyNo";
		type[2] = "0";
		para[3] = "comCode";
		type[3] = "0";
		para[4] = "brokerCode";
		type[4] = "0";
		para[5] = "reinsCode";
		type[5] = "0";
		para[6] = "classCode";
		type[6] = "0";
		para[7] = "riskCode";
		type[7] = "0";
		para[8] = "uwYear";
		type[8] = "0";
		para[9] = "currency";
		type[9] = "0";
		para[10] = "insuredName";
		type[10] = "0";
		para[11] = "startDate";
		type[11] = "2";
		para[12] = "inputDate";
		type[12] = "2";
		para[13] = "dangerNo";
		type[13] = "1";
		// Tags and values are read for the same field names, and the returned arrays replace the
		// freshly allocated ones.
		tag = uiQueryAction.getTags(httpServletRequest, para);
		value = uiQueryAction.getValues(httpServletRequest, para);
		conditions = uiQueryAction.getConditions(httpServletRequest, para,
				type, tag, value);
		// Each call overwrites the session attribute "conditions" with the newest string.
		session.setAttribute("conditions", conditions);
		System.out.println(conditions);
		return conditions;
	}

	public FciRepolicyDto findByPrimaryKey(String repolicyNo) throws Exception {
		FciRepolicyFindByPrimaryKeyCommand fciRepolicyFindByPrimaryKeyCommand = new FciRepolicyFindByPrimaryKeyCommand(
				repolicyNo);
		return (FciRepolicyDto)fciRepolicyFindByPrimaryKeyCommand.execute();
	}
}
