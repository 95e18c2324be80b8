/*
 * Handles code-type records for the views. The list and detail methods translate validStatus and
 * publish under prpdTypeForm. requestGenQueryConditions builds a filter limited to Flag rows whose
 * third character is '1' and keeps it in the session, and getPrpdTypeDto copies four form fields
 * into a new DTO. The list arrives as a plain Collection, and no operator or time is stamped.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.function.insutil.dto.domain.PrpDtypeDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class PrpDTypeViewHelper {

	public PrpDTypeViewHelper() {
	}

	/**
	 * Rewrites each status to Y or N in place and shares the prpdTypeForm key with the detail
	 * method, so that key holds a collection here and a single DTO there.
	 */
	public void prpdTypeListToRequest(HttpServletRequest httpServletRequest,
			Collection prpDType, AbstractDto abstractForm) {
		PrpDtypeDto prpdTypeDto = null;
		Iterator iterator = prpDType.iterator();
		while (iterator.hasNext()) {
			prpdTypeDto = (PrpDtypeDto) iterator.next();
			String temp = prpdTypeDto.getValidStatus();
			if (temp.equals("1"))
				prpdTypeDto.setValidStatus("Y");
			else
				prpdTypeDto.setValidStatus("N");
		}
		httpServletRequest.setAttribute("prpdTypeForm", prpDType);
		httpServletRequest.setAttribute("abstractForm", abstractForm);
	}

	public String requestGenQueryConditions(
			HttpServletRequest httpServletRequest) {
		System.out.println("viewhelper");
		String[] paraName = new String[3];
		String[] dataType = new String[3];
		String[] tag = new String[3];
		String[] value = new String[3];
		String queryCondition = "";
		UIQueryAction uiQueryAction = new UIQueryAction();
		HttpSession session = httpServletRequest.getSession();
		paraName[0] = "codeType";
		dataType[0] = "0";
		paraName[1] = "codeTypeDesc";
		dataType[1] = "0";
		paraName[2] = "newCodeType";
		dataType[2] = "0";
		System.out.println("parameters:" + paraName[0]);
		System.out.println("parameters:" + paraName[1]);
		System.out.println("parameters:" + paraName[2]);
		System.out.println("datatypes:" + dataType[0]);
		System.out.println("datatypes:" + dataType[1]);
		System.out.println("datatypes:" + dataType[2]);
		tag = uiQueryAction.getTags(httpServletRequest, paraName);
		System.out.println("tag:" + tag[0]);
		System.out.println("tag:" + tag[1]);
		System.out.println("tag:" + tag[2]);
		value = uiQueryAction.getValues(httpServletRequest, paraName);
		System.out.println("values:" + value[0]);
		System.out.println("values:" + value[1]);
		System.out.println("values:" + value[2]);
		queryCondition = uiQueryAction.getConditions(httpServletRequest,
				paraName, dataType, tag, value);
		System.out.println(httpServletRequest.getParameter("validStatus"));
		if (httpServletRequest.getParameter("validStatus").equals("2")) {
			queryCondition += " AND ValidStatus = '1'";
		}
		if (httpServletRequest.getParameter("validStatus").equals("1")) {
			queryCondition += " AND ValidStatus = '0'";

		}
		// Always appended after the status clause. SubStr(Flag,3,1) takes the one character at
		// position 3, so Flag '0010000000' matches and '0000000000' does not.
		queryCondition += " AND SubStr(Flag,3,1) = '1'";
		session.setAttribute("conditionsType", queryCondition);
		System.out.println(queryCondition);
		return queryCondition;
	}

	public void prpdTypeDtoToRequest(HttpServletRequest httpServletRequest,
			PrpDtypeDto prpdTypeDto) {

		String temp = prpdTypeDto.getValidStatus();
		// The detail view uses True/False rather than the list's Y/N, and a null status throws
		// NullPointerException.
		if (temp.equals("1"))
			prpdTypeDto.setValidStatus("True");
		else
			prpdTypeDto.setValidStatus("False");
		httpServletRequest.setAttribute("prpdTypeForm", prpdTypeDto);
		System.out.println(prpdTypeDto.getCodeType());
		System.out.println(prpdTypeDto.getCodeTypeDesc());
		System.out.println(prpdTypeDto.getNewCodeType());
		System.out.println(prpdTypeDto.getValidStatus());
	}

	/**
	 * There are no defaults or stamps here, so any field missing from the form is set to null.
	 */
	public PrpDtypeDto getPrpdTypeDto(HttpServletRequest httpServletRequest) {

		PrpDtypeDto prpdTypeDto = new PrpDtypeDto();
		prpdTypeDto.setCodeType(httpServletRequest.getParameter("codeType"));
		prpdTypeDto.setCodeTypeDesc(httpServletRequest
				.getParameter("codeTypeDesc"));
		prpdTypeDto.setNewCodeType(httpServletRequest
				.getParameter("newCodeType"));
		prpdTypeDto
				.setValidStatus(httpServletRequest.getParameter("validStatus"));
		return prpdTypeDto;
	}
}
