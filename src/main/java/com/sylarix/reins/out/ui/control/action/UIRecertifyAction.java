/*
 * Selects the query command and condition builder by a business type code. P maps to repolicies, E
 * to endorsements, C and L to repayments, and T to treaties. findByConditions serves outward
 * business and findByConditionsIn serves inward business, each returning one page of results.
 * requestGenQueryConditions first gets a base condition from the action class for that type. It
 * then prefixes an optional certificate-number filter and a settlement filter and appends
 * type-specific clauses. Finally it saves the result in the session under "conditions".
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.in.ui.model.FciRepolicyFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.FliRepayFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.FpiReendorFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FcoRepolicyFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FhTreatyFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FpoReendorFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.RepayFindByConditionsCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIRecertifyAction {

	/**
	 * 根据条件实现具体的查询操作
	 */
	public PageRecord findByConditions(String conditions,String strBusinessType, int pageNo, final int rowsPerPage) throws Exception{
		// Stays null when strBusinessType matches none of the branches, and null is then returned
		// to the caller.
		PageRecord record=null;
		if(strBusinessType.equals("P")){
			FcoRepolicyFindByConditionsCommand cmd = new FcoRepolicyFindByConditionsCommand(conditions, pageNo, rowsPerPage);
			record = (PageRecord)cmd.execute();
		}
		
		if(strBusinessType.equals("E")){
			FpoReendorFindByConditionsCommand cmd = new FpoReendorFindByConditionsCommand(conditions, pageNo, rowsPerPage);
			record = (PageRecord)cmd.execute();
		}
		if(strBusinessType.equals("C") || strBusinessType.equals("L")){
			RepayFindByConditionsCommand cmd = new RepayFindByConditionsCommand(conditions, pageNo, rowsPerPage);
			record = (PageRecord)cmd.execute();
		}		
		if(strBusinessType.equals("T") || strBusinessType.equals("Print")){
			// Treaty results are sorted by TreatyNo because the ORDER BY is appended to the
			// condition itself; the caller's condition must therefore not already end with its own
			// ORDER BY.
			FhTreatyFindByConditionsCommand cmd = new FhTreatyFindByConditionsCommand(conditions +" Order by TreatyNo", pageNo, rowsPerPage);
			record = (PageRecord)cmd.execute();
		}		
		return record; 

	}
	/**
	 * 根据条件实现具体的查询操作
	 */
	public PageRecord findByConditionsIn(String conditions,String strBusinessType, int pageNo, final int rowsPerPage) throws Exception{
		// The inward variant has no treaty branch, so T and Print return null here.
		PageRecord record=null;
		if(strBusinessType.equals("P")){
			FciRepolicyFindByConditionsCommand cmd = new FciRepolicyFindByConditionsCommand(conditions, pageNo, rowsPerPage);
			record = (PageRecord)cmd.execute();
		}
		
		if(strBusinessType.equals("E")){
			FpiReendorFindByConditionsCommand cmd = new FpiReendorFindByConditionsCommand(conditions, pageNo, rowsPerPage);
			record = (PageRecord)cmd.execute();
		}
		if(strBusinessType.equals("C") || strBusinessType.equals("L")){
			FliRepayFindByConditionsCommand cmd = new FliRepayFindByConditionsCommand(conditions, pageNo, rowsPerPage);
			record = (PageRecord)cmd.execute();
		}
		return record; 

	}
	
	/***************************************************************************
	 *  生成查询条件
	 */
	public String requestGenQueryConditions(HttpServletRequest httpReq, String bizeType,String strOper) throws Exception{
		String strQuery = "";

		UIFcoRepolicyAction uiFcoRepolicyAction = new UIFcoRepolicyAction();
		UIFpoReendorAction uiFpoReendorAction = new UIFpoReendorAction();
		UIRepayAction uiRepayAction = new UIRepayAction();
        UIFhTreatyAction uifhTreatyAction = new UIFhTreatyAction();		

		HttpSession session = httpReq.getSession();
		// A user object must already be in the session under "user"; its user code is read but not
		// used in the condition.
		PrpDuserDto userA = (PrpDuserDto)session.getAttribute("user");
		userA.getUserCode();
		

		
		if(bizeType.equals("P")){
			strQuery = uiFcoRepolicyAction.requestGenQueryConditions(httpReq);
			// recertifyNo must be present in the request, because length() is called on it
			// directly. An empty value skips the number filter.
			if(httpReq.getParameter("recertifyNo").length() != 0){
				if(httpReq.getParameter("recertifyNoTag").equals("*")){
					// With tag "*" the search is a substring match. For example, recertifyNo AB
					// with base condition X gives RepolicyNo like '%AB%' AND X.
					strQuery = "  RepolicyNo like '%"+httpReq.getParameter("recertifyNo").replace("'", "''") +"%' AND " + strQuery;
				}
				else{
					strQuery = "  RepolicyNo = '"+httpReq.getParameter("recertifyNo").replace("'", "''") +"' AND " + strQuery;
				}
			}
			if(strOper.equals("Settle")){
				// For the Settle operation, only repolicies whose fzacc flag starts with '0' are
				// kept.
				strQuery = "  RepolicyNo in (select repolicyNo from fzacc where substr(flag,1,1)='0') AND " + strQuery;
			}	
			// Appending with AND at the end relies on the base condition from the type-specific
			// action being non-empty.
			strQuery = strQuery + " And ReinsType IN ('1','2')";
		}
		
		if(bizeType.equals("E")){
			strQuery = uiFpoReendorAction.requestGenQueryConditions(httpReq);
			if(httpReq.getParameter("recertifyNo").length() != 0){
				if(httpReq.getParameter("recertifyNoTag").equals("*")){
					strQuery = "  ReendorNo like '%"+httpReq.getParameter("recertifyNo").replace("'", "''") +"%' AND " + strQuery;
				}
				else{
					strQuery = "  ReendorNo = '"+httpReq.getParameter("recertifyNo").replace("'", "''") +"' AND " + strQuery;
				}
			}
			if(strOper.equals("Settle")){
				// For endorsements, the fzacc subquery matches on recertifyNo rather than
				// repolicyNo.
				strQuery = "  ReendorNo in (select recertifyNo from fzacc where substr(flag,1,1)='0') AND " + strQuery;
			}	
			strQuery = strQuery + " And ReinsType IN ('1','2')";
		}		
		// C and L share the repayment condition builder. The ReinsType filter applies only to C,
		// and both exclude rows where payno equals claimno.
		if(bizeType.equals("C") || bizeType.equals("L")){
			strQuery = uiRepayAction.requestGenQueryConditions(httpReq);
			if(httpReq.getParameter("recertifyNo").length() != 0){
				if(httpReq.getParameter("recertifyNoTag").equals("*")){
					strQuery = "  RepayNo like '%"+httpReq.getParameter("recertifyNo").replace("'", "''") +"%' AND " + strQuery;
				}
				else{
					strQuery = "  RepayNo = '"+httpReq.getParameter("recertifyNo").replace("'", "''") +"' AND " + strQuery;
				}
			}	
			if(strOper.equals("Settle")){
				strQuery = "  RepayNo in (select recertifyNo from fzacc where substr(flag,1,1)='0') AND " + strQuery;
			}
			if(bizeType.equals("C")){
				strQuery = strQuery + " And ReinsType IN ('1','2')";
			}
			strQuery = strQuery+ " and payno <> claimno ";
		}
		
		if(bizeType.equals("T")){
			strQuery = uifhTreatyAction.requestGenQueryConditions(httpReq);			
		    // Four treaty types are always excluded. The string pieces join with no space before
		    // the second AND, producing '91'AND.
		    strQuery =strQuery + " AND treatyType <>'81' AND treatyType <> '82' AND treatyType <> '91'" +
		    		"AND treatyType <> '92' ";
			// For both Settle and Gen, treaties with stateflag 6 are excluded.
			if (strOper.equals("Settle") || strOper.equals("Gen")) {
				strQuery = strQuery + " And stateflag != '6'";
			}
		}
	
		// The stored condition is what later paging requests reuse.
		session.setAttribute("conditions", strQuery);
		return strQuery;
	}
}
