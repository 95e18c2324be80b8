/*
 * Moves risk-kind records between requests and views. The list method rewrites each validStatus to
 * Y or N and publishes the page, and requestGenQueryConditions builds a search filter and stores
 * it. The detail method only fills in a missing status, and getPrpdRiskKindDto builds a DTO from
 * form fields stamped with the operator and time.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDRiskKindDto;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class PrpDRiskKindViewHelper {
	public PrpDRiskKindViewHelper() {
	}

	/**
	 * Changes the collection in place, so afterwards its DTOs hold Y or N instead of the stored
	 * codes. A null validStatus throws NullPointerException.
	 */
	public void prpdRiskKindListToRequest(HttpServletRequest httpServletRequest,
			PageRecord pageRecord, AbstractDto abstractForm) {
		PrpDRiskKindDto prpdRiskKindDto = null;
		Iterator iterator = pageRecord.getResult().iterator();
		while (iterator.hasNext()) {
			prpdRiskKindDto = (PrpDRiskKindDto) iterator.next();
			String temp = prpdRiskKindDto.getValidStatus();
			if (temp.equals("1"))
				prpdRiskKindDto.setValidStatus("Y");
			else
				prpdRiskKindDto.setValidStatus("N");
			
		}
		httpServletRequest.setAttribute("prpdRiskKindListForm", pageRecord
				.getResult());
		httpServletRequest.setAttribute("abstractForm", abstractForm);
	}

	/**
	 * Filters on riskKindCode, uwYear and newKindCode. validStatus '2' appends ValidStatus = '1'
	 * and '1' appends ValidStatus = '0'. The parameter must be sent, and the result is saved in
	 * the session as conditionsRiskKind.
	 */
	public String requestGenQueryConditions(
			HttpServletRequest httpServletRequest) {
		String[] paraName = new String[3];
		String[] dataType = new String[3];
		String[] tag = new String[3];
		String[] value = new String[3];
		String queryCondition = "";
		UIQueryAction uiQueryAction = new UIQueryAction();
		HttpSession session = httpServletRequest.getSession();
		paraName[0] = "riskKindCode";
		dataType[0] = "0";
		paraName[1] = "uwYear";
		dataType[1] = "0";
		paraName[2] = "newKindCode";
		
		dataType[2] = "0";
		tag = uiQueryAction.getTags(httpServletRequest, paraName);
		value = uiQueryAction.getValues(httpServletRequest, paraName);
		queryCondition = uiQueryAction.getConditions(httpServletRequest,
				paraName, dataType, tag, value);
		if (httpServletRequest.getParameter("validStatus").equals("2")) {
			queryCondition += " AND ValidStatus = '1'";
		}
		if (httpServletRequest.getParameter("validStatus").equals("1")) {
			queryCondition += " AND ValidStatus = '0'";
		}
		session.setAttribute("conditionsRiskKind", queryCondition);
		System.out.println(queryCondition);
		return queryCondition;
	}

	public void prpdRiskKindDtoToRequest(HttpServletRequest httpServletRequest,
			PrpDRiskKindDto prpdRiskKindDto) {
		// A null or empty status becomes '0', so the page always gets a value. Other values pass
		// through without translation.
		String temp = prpdRiskKindDto.getValidStatus();
		if(temp==null||temp.equals("")){
			prpdRiskKindDto.setValidStatus("0");
		}
		httpServletRequest.setAttribute("prpdRiskKindForm", prpdRiskKindDto);

	}
	
	public PrpDRiskKindDto getPrpdRiskKindDto(HttpServletRequest httpServletRequest) {
		/* 获得操作员代码和操作日期 */
		DateTime dateTime = new DateTime();
		// The first 16 characters of the current DateTime text become the operation time.
		String operatedTime = dateTime.current().toString().substring(0, 16);
		HttpSession session = httpServletRequest.getSession();
		PrpDRiskKindDto prpdRiskKindDto = new PrpDRiskKindDto();
		prpdRiskKindDto.setRiskKindCode(httpServletRequest
				.getParameter("prpDRiskKindRiskKindCode"));
		prpdRiskKindDto.setUwYear(httpServletRequest
				.getParameter("prpDRiskKindUwYear"));
		prpdRiskKindDto.setCodeCName(httpServletRequest
				.getParameter("prpDRiskKindCodeCName"));
		prpdRiskKindDto.setCodeEName(httpServletRequest
				.getParameter("prpDRiskKindCodeEName"));
		prpdRiskKindDto.setNewKindCode(httpServletRequest
				.getParameter("prpDRiskKindNewKindCode"));
		prpdRiskKindDto.setValidStatus(httpServletRequest
				.getParameter("validStatus"));
		// The operator is read from the session's userCode. Flag is always the same fixed
		// ten-character value.
		prpdRiskKindDto.setOperatorCode((String) session
				.getAttribute("userCode"));
		prpdRiskKindDto.setOperateDTime(operatedTime);
		prpdRiskKindDto.setFlag("0000000000");
		return prpdRiskKindDto;
	}
}
