/*
 * Serves a report query in which UIFacRepayPrintAction turns the request into a condition string
 * and loads the matching FloRepayPrintDto rows. The facade then derives from those rows the list
 * of currencies. The rows, the currency list and a copy of every request parameter are stored as
 * request attributes, outType defaults to excel, and control goes to the success forward.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.FloRepayPrintDto;
import com.sylarix.reins.out.ui.control.action.UIFacRepayPrintAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFacRepayPrintFacade extends Action{
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		
		String startdate = "";
		String enddate = "" ;
		String comcode = "";
		String classcode = "";
		String riskcode = "";
		String currency = "";
		String forward = "" ;
		
		try{
			startdate = httpServletRequest.getParameter("startDate");
			enddate = httpServletRequest.getParameter("startDate2") ;
			comcode = httpServletRequest.getParameter("comCode") ;
			classcode = httpServletRequest.getParameter("classCode") ;
			riskcode = httpServletRequest.getParameter("riskCode") ;
			currency = httpServletRequest.getParameter("currency") ;
			System.out.println("UIFacRepayPrintFacade!!!");
			UIFacRepayPrintAction uiFacRepayPrintAction = new UIFacRepayPrintAction();
			// 准备需要查询的条件
			String conditions = uiFacRepayPrintAction.requestGenQueryConditions(httpServletRequest);
			// 调用Action层
			Collection floRepayPrintDtolist = uiFacRepayPrintAction.prepareFloRepay(conditions);
			// A currency is added whenever it differs from the previous row's, so the list holds
			// each currency once only if the rows arrive grouped by currency; rows USD, USD, EUR,
			// USD would give USD, EUR, USD.
			Collection floCurrency = new ArrayList();//分币种存放临分摊赔对外统计表
			Iterator iterRepayList = null;
			FloRepayPrintDto floRepayPrintDto = null;
			// Starting from an empty string means the first row's currency is always added unless
			// it is itself empty.
			String curr = "" ;
			String curr_next = "" ;
			iterRepayList = floRepayPrintDtolist.iterator();
			while(iterRepayList.hasNext()){
				floRepayPrintDto =(FloRepayPrintDto)iterRepayList.next();
				curr_next = floRepayPrintDto.getCurrency();
                if(!curr_next.equals(curr)){
                	floCurrency.add(curr_next);
                	curr = curr_next ;
                	System.out.println("curr:"+curr);
                }
			}
			httpServletRequest.setAttribute("floRepayPrintDtolist", floRepayPrintDtolist);
			httpServletRequest.setAttribute("floCurrency", floCurrency);
			//将网页上传递过来的值再送回网页上，以作为下一次查询的条件
			Enumeration en = httpServletRequest.getParameterNames();
			String attributeName;
			while(en.hasMoreElements()){
				attributeName = (String)en.nextElement();
				httpServletRequest.setAttribute(attributeName,httpServletRequest.getParameter(attributeName));
			}
			// outType is filled only when the parameter is absent or empty; otherwise the loop
			// above has already copied the given value.
			if( httpServletRequest.getParameter("outType") == null || httpServletRequest.getParameter("outType").equals("")){
				httpServletRequest.setAttribute("outType","excel") ;
			}
			System.out.println("httpServletRequest accpaydate:"+httpServletRequest.getAttribute("accpaydate"));
			forward = "success";
		}catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		
		return actionMapping.findForward(forward);
	  }

}
