/*
 * Lists policy, endorsement or claim records for danger-unit regeneration and triggers
 * regeneration for the rows chosen on screen. getAllPolicy runs a paged query through
 * BLReCreateDangerFacade. On the first request (no pageNo) it builds the condition with
 * getPolicyDangerConditions, which also saves it in the session. Later page requests read that
 * saved condition back. The page, its size and the total count go into request attributes for the
 * view. generateDangerUnitDate passes the selected business numbers and the business type to the
 * facade.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.bl.facade.BLReCreateDangerFacade;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class UIReCreateDangerAction {

	public void getAllPolicy(HttpServletRequest request,
			HttpServletResponse response) throws Exception

	{
		String BusinessType = "";
		String conditions = ""; // 查询条件
		AbstractDto abstractForm = new AbstractDto();
		HttpSession session = request.getSession();
		int pageNo = 0;
		int rowsPerPage = 0;
		PageRecord pageDto = null;

		BusinessType = request.getParameter("businessType");
		// A missing or empty businessType ends the call without setting any request attributes.
		if (BusinessType == null || BusinessType.equals("")) {
			return;
		}

		BLReCreateDangerFacade blReCreateDangerFacade = new BLReCreateDangerFacade();

		if (request.getParameter("pageNo") != null) { // 翻页时沿用session中的查询条件
			conditions = (String) session.getAttribute("conditions");
			// pageNo must be numeric here, because Integer.parseInt throws on anything else. The
			// session condition must already exist from an earlier first-page call.
			pageNo = Integer.parseInt(request.getParameter("pageNo"));
		} else {
			pageNo = 1;
			conditions = this.getPolicyDangerConditions(request, BusinessType);
		}
		System.out.println("============conditions====" + conditions);
		// 每页显示的行数
		rowsPerPage = 50;

		// Every page shows 50 rows; for example, pageNo 3 asks the facade for rows 101 to 150.
		pageDto = blReCreateDangerFacade.getAllPolicy(conditions, BusinessType,
				pageNo, rowsPerPage);
		abstractForm.setPageNo(pageNo);
		abstractForm.setRowsPerPage(rowsPerPage);
		// The total row count is stored next to the page size and number, so the view can compute
		// how many pages exist.
		abstractForm.setRowsCount(pageDto.getCount());
		request.setAttribute("abstractForm", abstractForm);
		request.setAttribute("allEndorInfo", pageDto.getResult());

	}

	public String getPolicyDangerConditions(HttpServletRequest request,
			String BusinessType) {
		String strQuery = "";
		HttpSession session = request.getSession();

		String[] strFieldArray = new String[5];
		String[] strRndArray = new String[5];
		String[] strOpArray = new String[5];
		String[] strValArray = new String[5];
		String conditions = "";

		UIQueryAction uiQueryAction = new UIQueryAction();
		// The two input dates are read directly rather than through the field arrays, and they are
		// appended below as an inclusive range.
		String inputdate = request.getParameter("inputDate");
		String inputDate2 = request.getParameter("inputDate2");

		strFieldArray[0] = "policyNo";
		strRndArray[0] = "0";
		strFieldArray[1] = "proposalNo";
		strRndArray[1] = "0";
		strFieldArray[2] = "classCode";
		strRndArray[2] = "0";
		strFieldArray[3] = "riskCode";
		strRndArray[3] = "0";
		strFieldArray[4] = "startDate";
		strRndArray[4] = "2";

		strOpArray = uiQueryAction.getTags(request, strFieldArray);

		strValArray = uiQueryAction.getValues(request, strFieldArray);

		strQuery = uiQueryAction.getConditions(request, strFieldArray,
				strRndArray, strOpArray, strValArray);

		if (inputdate != null && !"".equals(inputdate)) {
			// Each single quote in the date is doubled, so the value stays inside one SQL string
			// literal after date'...'.
			strQuery = strQuery + " and inputdate>=date'" + inputdate.replace("'", "''") + "'";
		}
		if (inputDate2 != null && !"".equals(inputDate2)) {
			strQuery = strQuery + " and inputdate<=date'" + inputDate2.replace("'", "''") + "'";
		}
		// The business type decides the wrapper. T and P apply the underwrite filter directly to
		// strQuery. E, L and C nest strQuery in a prpcmain subquery. For E with strQuery X, for
		// example, the result is underwriteFlag IN ('1','4','3','9') and policyno in (select
		// policyno from prpcmain where X). Any other type leaves conditions as an empty string.
		if (BusinessType.equals("T") || BusinessType.equals("P")) {
			conditions = " underwriteFlag IN ('1','4','3','9') and "
					+ strQuery;
		}
		if (BusinessType.equals("E")) {
			conditions = " underwriteFlag IN ('1','4','3','9')  and policyno in (select policyno from prpcmain where  "
					+ strQuery + ")";
		}
		if (BusinessType.equals("L")) {
			conditions = " ClaimDate is not null  and policyno in (select policyno from prpcmain where  "
					+ strQuery + ")";
		}
		if (BusinessType.equals("C")) {
			conditions = " underwriteFlag IN ('1','3','9')  and policyno in (select policyno from prpcmain where  "
					+ strQuery + ")";
		}

		// This session value is what getAllPolicy reads back on later page requests.
		session.setAttribute("conditions", conditions);

		return conditions;
	}

	public void generateDangerUnitDate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		BLReCreateDangerFacade blReCreateDangerFacade = new BLReCreateDangerFacade();
		String BusinessType = request.getParameter("businessType");
		// getParameterValues returns every checked value of the multi-valued selectedBusinessNo
		// field.
		String[] selectedBusinessNo = request
				.getParameterValues("selectedBusinessNo");
		blReCreateDangerFacade.generateDangerUnitDate(selectedBusinessNo,
				BusinessType);

	}

}
