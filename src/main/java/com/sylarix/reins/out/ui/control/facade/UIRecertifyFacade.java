/*
 * Serves a Struts request that lists recertification records one page at a time, for outward or
 * inward reinsurance and for business types P, E, C, L and T. A first request checks maintenance
 * permission and builds a query condition string. A paging request instead reuses the string
 * stored in the session attribute conditions. The code then picks a page size from configuration,
 * appends an ordering clause and fetches one page through UIRecertifyAction. The rows and paging
 * data go to the view helper that matches the type, along with the login company's level, and the
 * forward name also follows the type.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDcompanyAction;
import com.sylarix.reins.in.ui.control.action.UIFciRepolicyAction;
import com.sylarix.reins.in.ui.control.viewhelper.FciRepolicyViewHelper;
import com.sylarix.reins.in.ui.control.viewhelper.FliRepayViewHelper;
import com.sylarix.reins.in.ui.control.viewhelper.FpiReendorViewHelper;
import com.sylarix.reins.out.ui.control.action.UIRecertifyAction;
import com.sylarix.reins.out.ui.control.viewhelper.FcoRepolicyViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.FhTreatyViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.FpoReendorViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.RepayViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 功能：摊回确认  处理类
 */
public class UIRecertifyFacade extends Action {

	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute (ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
			throws Exception {
		// biztype is required, because equals is called on it directly. P works on RepolicyNo, E
		// on ReendorNo, C and L on RepayNo, and T on treaties.
		String bizeType = httpServletRequest.getParameter("biztype");

		// operateType is replaced by an empty string only after the query conditions are built, so
		// the later page-size checks never see null.
		String operateType=httpServletRequest.getParameter("operateType");
		String conditions = "";
		String forward = "";
		Collection collection = null;
		AbstractDto abstractDto = new AbstractDto();
		int pageNo = 0;
		int rowsPerPage = 0;

		FcoRepolicyViewHelper fcoRepolicyViewHelper = new FcoRepolicyViewHelper();
		FpoReendorViewHelper fpoReendorViewHelper = new FpoReendorViewHelper();
		FciRepolicyViewHelper fciRepolicyViewHelper = new FciRepolicyViewHelper();
		FpiReendorViewHelper fpiReendorViewHelper = new FpiReendorViewHelper();
		FliRepayViewHelper fliRepayViewHelper = new FliRepayViewHelper();
		FhTreatyViewHelper fhTreatyViewHelper = new FhTreatyViewHelper();
		RepayViewHelper repayViewHelper = new RepayViewHelper();
		UIRecertifyAction uiRecertifyAction = new UIRecertifyAction();
		HttpSession session = httpServletRequest.getSession();
		PageRecord pageRecord = null;
        // The login company code is read from the session and used for the company-level lookup
        // further down.
        String comCode = (String)session.getAttribute("loginComCode");//当前登陆人的分公司代码
        String comlevel="";
        // Only the exact value in switches to inward reinsurance; any other value, or no parameter
        // at all, keeps the outward path.
        String reinsOutType = httpServletRequest.getParameter("reinsOutType");
        boolean reinsOut = true;
        if("in".equals(reinsOutType)){
        	reinsOut = false;
        }
		try {
			// A paging request skips the permission checks and the condition builders and reuses
			// whatever condition string is already in the session.
			if (httpServletRequest.getParameter("pageNo") != null) {
				conditions = (String) session.getAttribute("conditions");
				pageNo = Integer.parseInt(httpServletRequest
						.getParameter("pageNo"));
			} else {
				pageNo = 1;
				PrpDuserDto iPrpDuserDto = new PrpDuserDto();
				iPrpDuserDto = (PrpDuserDto) httpServletRequest.getSession()
						.getAttribute("user");
				// Permission is checked only for Maintenance on P, E and C; every other type and
				// operation reaches the query without a check here.
				if(bizeType.equals("P")&&operateType.equals("Maintenance")){
					UIPowerAction.checkPower(iPrpDuserDto,"reins.reinsout.facacc.maintenance.repolicy");
		        }
		        if(bizeType.equals("E")&&operateType.equals("Maintenance")){
		        	UIPowerAction.checkPower(iPrpDuserDto,"reins.reinsout.facacc.maintenance.reendor");
		        }
		        if(bizeType.equals("C")&&operateType.equals("Maintenance")){
		        	UIPowerAction.checkPower(iPrpDuserDto,"reins.reinsout.facacc.maintenance.repay");
		        }
		        if(reinsOut){
		        	// For outward business the condition builder receives both the business type
		        	// and the operation, so it can vary the filter by both.
		        	conditions = uiRecertifyAction.requestGenQueryConditions(httpServletRequest,bizeType,operateType);
		        }else{//in
		        	// For inward business the condition builder only sees the request, and Settle
		        	// adds a business-specific filter on top of its result.
		        	conditions = new UIFciRepolicyAction().requestGenQueryConditions(httpServletRequest);
		        	// For Settle the prefix keeps only numbers that appear as recertifyNo in fzacc
		        	// with the given flag and opttype, and its trailing AND joins it to the built
		        	// condition. T gets no prefix.
		        	if("Settle".equals(operateType)){//如果是帐单结算，则要留下已确认的数据，进行结算
			        	if("P".equals(bizeType)){
			        		conditions = "  RepolicyNo in (select recertifyNo from fzacc where substr(flag,1,1)='0' and opttype='1') AND "+conditions; 
			        	}else if("E".equals(bizeType)){
			        		conditions = "  ReendorNo in (select recertifyNo from fzacc where substr(flag,1,1)='0' and opttype='1') AND "+conditions; 
			        	}else if("C".equals(bizeType)|| "L".equals(bizeType)){
			        		conditions = "  RepayNo in (select recertifyNo from fzacc where substr(flag,1,1)='0' and opttype='1') AND "+conditions; 
			        	}
		        	}
		        }
				
			}
			// The default page size is set first, and each later matching check overwrites it, so
			// the last match wins. For example, P with Settle first takes ROWS_PERPAGE_TREATY at
			// the Settle check, then ROWS_PERPAGE_FAC at the P check.
			rowsPerPage = Integer.parseInt(AppConfig
					.get("sysconst.ROWS_PERPAGE"));
			if (operateType == null) {
				operateType = "";
			}
			if ((bizeType.equals("T") && (operateType.equals("Gen")))
					|| operateType.equals("Settle")) {
				rowsPerPage = Integer.parseInt(AppConfig
						.get("sysconst.ROWS_PERPAGE_TREATY"));
			}
			if (bizeType.equals("P")
					&& (operateType.equals("Gen")
							|| operateType.equals("Maintenance") || operateType
							.equals("Settle"))) {
				rowsPerPage = Integer.parseInt(AppConfig
						.get("sysconst.ROWS_PERPAGE_FAC"));
			}
			if (bizeType.equals("E")
					&& (operateType.equals("Gen")
							|| operateType.equals("Maintenance") || operateType
							.equals("Settle"))) { 
				rowsPerPage = Integer.parseInt(AppConfig
						.get("sysconst.ROWS_PERPAGE_FAC"));
			}
			if (bizeType.equals("C")
					&& (operateType.equals("Gen")
							|| operateType.equals("Maintenance") || operateType
							.equals("Settle"))) {
				rowsPerPage = Integer.parseInt(AppConfig
						.get("sysconst.ROWS_PERPAGE_FAC"));
			}
			// L always shows 10 rows, whatever the operation and whatever the configuration holds.
			if (bizeType.equals("L")) {
				rowsPerPage = 10;
			}
			// The ordering clause is appended on paging requests as well as first requests. T and
			// L get no ordering clause.
			if(bizeType.equals("P"))
			{
				conditions += " order by startDate desc,policyNo desc";
			}
			if(bizeType.equals("E"))
			{
				//	插入排序
				conditions += " order by endorDate desc,policyNo desc";
			}
			if(bizeType.equals("C"))
			{
				//	插入排序
				conditions += " order by damageDate desc,policyNo desc";
			}
			// Inward and outward pages come from different finder methods on the same action, but
			// both receive the same condition, type and paging values.
			if(reinsOut){
				pageRecord = uiRecertifyAction.findByConditions(conditions,bizeType, pageNo,rowsPerPage);
			}else{//in
				pageRecord = uiRecertifyAction.findByConditionsIn(conditions,bizeType, pageNo,rowsPerPage);
			}
			collection = pageRecord.getResult();
			//取得当前登录人所属的分公司级别
			comlevel =  new 	UIPrpDcompanyAction().findByPrimaryKey(comCode).getComLevel();
        	String uppercomcode =  new 	UIPrpDcompanyAction().findByPrimaryKey(comCode).getUpperComCode();
        	// The page is told level 1 in two cases: when the company is level 9 directly under
        	// 0000000000, or when the company code is 0000000000 itself. Otherwise it gets the
        	// real level.
        	if((comlevel.equals("9")&&uppercomcode.equals("0000000000"))||comCode.equals("0000000000")){
        		httpServletRequest.setAttribute("comlevel","1");
        	}else{
        		httpServletRequest.setAttribute("comlevel",comlevel);
        	}
        	httpServletRequest.setAttribute("comCode",comCode);
			// abstractDto carries the page number, page size and total row count to the view
			// helper so the page can draw its paging controls.
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(pageRecord.getCount());
			
			// Outward P, E, C and L forward to a name equal to biztype. Outward T forwards to
			// AccPrint for Print and to GenAcc otherwise.
			if(reinsOut){
				if (bizeType.equals("P")) {// 摊回确认汇总
					fcoRepolicyViewHelper.fcoRepolicyListToRequest(
							httpServletRequest, collection, abstractDto);
					forward = bizeType;
		
				} else if (bizeType.equals("E")) {// 批单摊回确认汇总
					fpoReendorViewHelper.fpoReendorListToRequest(httpServletRequest,
							collection, abstractDto);
					forward = bizeType;
				} else if (bizeType.equals("C") || bizeType.equals("L")) {// 赔款摊回确认汇总
					repayViewHelper.floRepayDtoListToRequest(httpServletRequest,
							collection, abstractDto);
					forward = bizeType;
				} else if (bizeType.equals("T")) {// 合同摊回确认汇总
					fhTreatyViewHelper.fhTreatyDtoListToRequest(httpServletRequest,
							collection, abstractDto);
					if (operateType.equals("Print")) {
						forward = "AccPrint";
					} else {
						forward = "GenAcc";
					}
					
				}
			}else{
				// Inward pages forward to PI, EI and CI. Inward L and T put no list on the request
				// and leave forward empty.
				if (bizeType.equals("P")) {// 摊回确认汇总
					fciRepolicyViewHelper.fciRepolicyListToRequest(
							httpServletRequest, collection, abstractDto);
					forward = "PI";
		
				} else if (bizeType.equals("E")) {// 批单摊回确认汇总
					fpiReendorViewHelper.fpiReendorListToRequest(httpServletRequest,
							collection, abstractDto);
					forward = "EI";
				} else if (bizeType.equals("C")) {// 赔款摊回确认汇总
					fliRepayViewHelper.fliRepayListToRequest(httpServletRequest,
							collection, abstractDto);
					forward = "CI";
				} 
			}
			
			httpServletRequest.setAttribute("operateType", operateType);

		} catch (UserException usee) {
			// Each catch rethrows the same exception, so every failure reaches Struts unchanged.
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return actionMapping.findForward(forward);
	}

}
