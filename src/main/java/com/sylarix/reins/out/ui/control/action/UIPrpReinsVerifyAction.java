/*
 * Delegates verification queries and the verify action to command objects, and builds the search
 * condition string from request parameters. requestGenQueryConditions turns the nine form fields
 * into one condition string through UIQueryAction. It also stores that string in the session under
 * "conditions", so later page requests can reuse it. findByConditions is the paged search that
 * consumes such a string.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.ReinsVerifyDto;
import com.sylarix.reins.out.dto.domain.PrpReinsVerifyDto;
import com.sylarix.reins.out.ui.model.PrpReinsVerifyFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.PrpReinsVerifyFindByPKAndTypeCommand;
import com.sylarix.reins.out.ui.model.PrpReinsVerifyVerifyCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIPrpReinsVerifyAction {
	/**
	 * 根据条件实现具体的查询操作
	 */
	public PageRecord findByConditions(String conditions, int pageNo,
			final int rowsPerPage) throws Exception {
		PrpReinsVerifyFindByConditionsCommand cmd = new PrpReinsVerifyFindByConditionsCommand(
				conditions, pageNo, rowsPerPage);
		return (PageRecord) cmd.execute();
	}

	/**
	 * Looks up by certificate number together with certificate type, so the same certiNo can yield
	 * different results for different certiType values.
	 */
	public ReinsVerifyDto findByPKAndType(String certiNo, String certiType)
			throws Exception {
		PrpReinsVerifyFindByPKAndTypeCommand cmd = new PrpReinsVerifyFindByPKAndTypeCommand(
				certiNo, certiType);
		return (ReinsVerifyDto) cmd.execute();
	}

	/**
	 * Returns nothing; any failure from the command propagates as an exception.
	 */
	public void verify(PrpReinsVerifyDto prpReinsVerifyDto) throws Exception {

		PrpReinsVerifyVerifyCommand cmd = new PrpReinsVerifyVerifyCommand(
				prpReinsVerifyDto);
		cmd.execute();
	}

	/**
	 * 生成查询条件
	 */
	public String requestGenQueryConditions(HttpServletRequest httpReq) {

		// The four arrays are parallel, and index i describes one form field in each of them. The
		// size 9 must match the number of fields filled in below.
		String[] strFieldArray = new String[9];
		String[] strRndArray = new String[9];
		String[] strOpArray = new String[9];
		String[] strValArray = new String[9];
		String strQuery = "";

		UIQueryAction uiQueryAction = new UIQueryAction();
		HttpSession session = httpReq.getSession();

		// 例如：certiNo对应的HTML中Name属性为：certiNo
		strFieldArray[0] = "certiNo";
		// The value in strRndArray is passed per field to getConditions. The two date fields below
		// use "2" and all the others use "0".
		strRndArray[0] = "0";

		strFieldArray[1] = "verifierCode";
		strRndArray[1] = "0";

		strFieldArray[2] = "classCode";
		strRndArray[2] = "0";

		strFieldArray[3] = "riskCode";
		strRndArray[3] = "0";

		strFieldArray[4] = "reinsHandleDate";
		strRndArray[4] = "2";

		strFieldArray[5] = "inputDate";
		strRndArray[5] = "2";

		strFieldArray[6] = "certiType";
		strRndArray[6] = "0";

		strFieldArray[7] = "reinsState";
		strRndArray[7] = "0";

		strFieldArray[8] = "reinsFlag";
		strRndArray[8] = "0";

		// Operators and values are read from the request for the same field names, in the same
		// order, so the four arrays stay aligned index by index.
		strOpArray = uiQueryAction.getTags(httpReq, strFieldArray);

		strValArray = uiQueryAction.getValues(httpReq, strFieldArray);

		// 此处将所有查询字段的名字及值传给getConditions
		strQuery = uiQueryAction.getConditions(httpReq, strFieldArray,
				strRndArray, strOpArray, strValArray);

		// 将查询条件放入session
		session.setAttribute("conditions", strQuery);

		// Callers get the same string that was just put into the session.
		return strQuery;
	}
	
}
