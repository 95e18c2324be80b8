/*
 * Serves two request kinds, chosen by the operateType parameter. "Query" builds a SQL condition
 * string and asks UIRepayAction for one page of repay records. It then hands the list and paging
 * figures to RepayViewHelper and the request. "Print" loads one repay record for the given claim
 * number and inserts a workflow log row with modelNo "103". That row removes the claim from the
 * FeoWaitingTask list that Query builds. Print then fills a GreatClaimDto from a joined lookup and
 * from request parameters. Both paths forward to the mapping named by the queryType parameter.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.out.bl.facade.BLFeoReinsWflogFacade;
import com.sylarix.reins.out.dto.custom.GreatClaimDto;
import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.ui.control.action.UIRepayAction;
import com.sylarix.reins.out.ui.control.viewhelper.RepayViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIGreatClaimQueryFacade extends Action {
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
	    throws Exception {
	String operateType = httpServletRequest.getParameter("operateType");
	String type = httpServletRequest.getParameter("queryType");
	String pageType = httpServletRequest.getParameter("pageType");
	GreatClaimDto greatClaimDto = new GreatClaimDto();

	String forward = "";
	int pageNo = 0;

	int rowsPerPage = 0;
	int rowsCount = 0;
	String conditions = "";
	String conditions2 = "";

	Collection floRepayList = null;
	AbstractDto abstractDto = new AbstractDto();
	UIRepayAction uiRepayAction = new UIRepayAction();
	RepayViewHelper repayViewHelper = new RepayViewHelper();
	HttpSession session = httpServletRequest.getSession();
	String userCode = (String) session.getAttribute("userCode");
	PageRecord pageRecord = null;
	httpServletRequest.getParameter("reinsType");
	PrpDuserDto iPrpDuserDto = new PrpDuserDto();

	iPrpDuserDto = (PrpDuserDto) httpServletRequest.getSession()
		.getAttribute("user");

	try {
	    String treatyNo = httpServletRequest.getParameter("treatyNo");
	    String treatyNoTag = httpServletRequest
		    .getParameter("treatyNoTag");
	    // operateType must be present, because equals is called on it directly and a missing
	    // parameter throws NullPointerException.
	    if (operateType.equals("Query")) {
		if (httpServletRequest.getParameter("pageNo") != null) {
		    // A paging request rebuilds nothing and reuses the condition string that an earlier
		    // first-page Query stored in the session, so sort order and filters stay the same
		    // across pages.
		    conditions = (String) session.getAttribute("conditions");
		    pageNo = Integer.parseInt(httpServletRequest
			    .getParameter("pageNo"));
		} else {
		    pageNo = 1;
		    /* 大案推送每日但对列表 */
		    if ("FeoWaitingTask".equals(pageType)) {
			// Lists claims with a danger unit flagged largelossflag '1' that have no feoreinswflog
			// row with modelNo '103'; the Print branch inserts exactly such a row, so a printed
			// claim drops off this list.
			conditions = " EXISTS (SELECT 1 FROM prpldangerunit p WHERE florepay.claimno=p.claimno AND florepay.dangerno = p.dangerno AND p.largelossflag = '1') AND NOT EXISTS (SELECT 1 FROM feoreinswflog fe WHERE fe.enquiryno=florepay.claimno AND fe.modelno='103')";
			conditions += " order by damageDate desc,createdate desc";
			session.setAttribute("conditions", conditions);
		    } else {
			// queryType must be non-null on this path, since type.equals is called next.
			conditions = uiRepayAction
				.requestGenQueryConditions(httpServletRequest);
			if (type.equals("L")) {
			    if (type.equals("L")) {
				conditions = conditions
					+ " and (sumpay > 0 or sumfee > 0)";
			    }
			    conditions = conditions
				    + " and (sumpay > 0 or sumfee > 0)";
			}
			// Both first-page branches limit results to claims whose danger unit carries
			// largelossflag '1'.
			conditions = conditions
				+ " AND  EXISTS (SELECT 1 FROM prpldangerunit p WHERE florepay.claimno=p.claimno AND florepay.dangerno = p.dangerno AND p.largelossflag = '1')";
			// The ORDER BY is appended last so it follows every WHERE fragment, and the full
			// string is kept in the session for later page numbers.
			conditions += " order by damageDate desc,createdate desc";
			session.setAttribute("conditions", conditions);
		    }
		}
		// Integer.parseInt throws NumberFormatException if the configured value is missing or not
		// numeric.
		rowsPerPage = Integer
			.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
		pageRecord = uiRepayAction.findByConditions(conditions,
			treatyNo, treatyNoTag, pageNo, rowsPerPage);
		floRepayList = pageRecord.getResult();
		rowsCount = pageRecord.getCount();

		// abstractDto carries the page number, page size and total row count so the view helper
		// can render paging next to the list.
		abstractDto.setPageNo(pageNo);
		abstractDto.setRowsPerPage(rowsPerPage);
		abstractDto.setRowsCount(rowsCount);

		repayViewHelper.floRepayDtoListToRequest(httpServletRequest,
			floRepayList, abstractDto);
		httpServletRequest.setAttribute("floRepayForm", floRepayList);
		// The forward name is the raw queryType value, so each query type needs a matching forward
		// in the mapping.
		forward = type;
	    } else if ("Print".equals(operateType)) {
		// The claimNo parameter is used as payNo here, and later also as enquiryNo, repayNo and
		// prpldangerunit.certino.
		String payNo = httpServletRequest.getParameter("claimNo");
		String conditions1 = " 1=1 "
			+ " and reinsType in" + " ('" + "0" + "','" + "1" + "','"
				+ "2"
			+ "')"
			+ " and "
			+ " EXISTS (SELECT 1 FROM prpldangerunit p WHERE florepay.claimno=p.claimno AND florepay.dangerno = p.dangerno AND p.largelossflag = '1') "
			+ " and payNo" + "= '" + escapeSql(payNo) + "'";
		// Page 1 with a page size of 1 means only the first matching repay record is used.
		pageRecord = uiRepayAction.findByConditions(conditions1,
			treatyNo, treatyNoTag, 1, 1);
		floRepayList = pageRecord.getResult();

		// If nothing matches, floRepayDto stays a fresh instance, so the log row gets repay
		// number, class code and risk code from an unpopulated DTO.
		FloRepayDto floRepayDto = new FloRepayDto();
		Iterator iterator = floRepayList.iterator();
		if (iterator.hasNext()) {
		    floRepayDto = (FloRepayDto) iterator.next();
		}
		BLFeoReinsWflogFacade blFeoReinsWflogFacade = new BLFeoReinsWflogFacade();
		FeoReinsWflogDto feoReinsWflogDto = new FeoReinsWflogDto();

		// In this branch conditions still holds its initial empty string, because only the Query
		// branch assigns it before this point.
		int count = blFeoReinsWflogFacade.getMaxSerialNo(conditions) + 1;
		blFeoReinsWflogFacade.getCount(conditions);
		feoReinsWflogDto.setEnquiryNo(httpServletRequest
			.getParameter("claimNo"));
		feoReinsWflogDto.setSerialNo(count);
		feoReinsWflogDto.setModelNo("103");
		feoReinsWflogDto.setBusinessNo(floRepayDto.getRepayNo());
		feoReinsWflogDto.setClassCode(floRepayDto.getClassCode());
		feoReinsWflogDto.setRiskCode(floRepayDto.getRiskCode());
		blFeoReinsWflogFacade.insert(feoReinsWflogDto);

		String policyNo = httpServletRequest.getParameter("policyNo");
		// conditions is reused for a different query: a WHERE clause joining prpcmain, prplclaim
		// and prpldangerunit on the policy and claim numbers.
		conditions = " WHERE prpcmain.policyno = '" + escapeSql(policyNo)
			+ "' AND prplclaim.claimno= '"
			+ escapeSql(httpServletRequest.getParameter("claimNo")) + "' AND prpldangerunit.certino = '"
			+ escapeSql(httpServletRequest.getParameter("claimNo")) + "'";

		greatClaimDto = uiRepayAction.findByConditions(conditions);
		// Values from the request overwrite the corresponding fields of the DTO returned by the
		// lookup.
		greatClaimDto.setRepayNo(httpServletRequest
			.getParameter("claimNo"));
		greatClaimDto.setRepolicyNo(httpServletRequest
			.getParameter("repolicyNo"));
		greatClaimDto.setDamageReason(httpServletRequest
			.getParameter("damageReason"));
		greatClaimDto.setInsuredName(httpServletRequest
			.getParameter("insuredName"));
		greatClaimDto.setDamageDate(httpServletRequest
			.getParameter("damageDate"));
		greatClaimDto.setPolicyNo(policyNo);
		greatClaimDto
			.setPrintDate(new DateTime(DateTime.current(), 13)
				.toString());
		httpServletRequest.setAttribute("greatClaim", greatClaimDto);
		forward = type;
	    }
	} catch (UserException usee) {
	    throw usee;
	} catch (SQLException sqle) {
	    throw sqle;
	} catch (Exception e) {
	    throw e;
	}
	return actionMapping.findForward(forward);
    }

    /** Doubles single quotes so the value can sit inside a SQL string literal. */
    private static String escapeSql(String value) {
	// Null is returned as null, and each quote is doubled, so O'Brien becomes O''Brien.
	return value == null ? null : value.replace("'", "''");
    }
}
