/*
 * Struts action behind the workflow list page. It builds a SQL WHERE fragment from the logged-in
 * user and the request's search fields, has BLSwfLogReinsFacade.findDistinctFlowInfo fetch one
 * page of flows, and puts the paging figures and the rows on the request for the view. The
 * fragment is kept in the session under "conditions", so a later page-turn request, which carries
 * pageNo, reuses the first search instead of building a new one.
 */
package com.sylarix.reins.workflow.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.workflow.bl.facade.BLSwfLogReinsFacade;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIWorkFlowQueryAction extends Action 
{
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		String forward = "success";
		
		// If the session has no user, the request ends with an exception before any query is
		// built.
		PrpDuserDto user = (PrpDuserDto)request.getSession().getAttribute("user");
		if(user == null)
		{
			throw new Exception("用户登录超时!");
		}	
		
		// repolicyNo, policyNo and businessType are trimmed below without a null check, so the
		// search form must always send all three, even when they are empty.
		String repolicyNo  = request.getParameter("repolicyNo");	
		String policyNo    = request.getParameter("policyNo");
		String businessType = request.getParameter("businessType");
		String status 		= request.getParameter("status");
		// status never becomes part of the fragment; it goes to the facade as a separate argument,
		// with its quotes already doubled.
		if(status != null)
		{
			status = status.replace("'", "''");
		}
		
		AbstractDto abstractDto = new AbstractDto();
		
		int pageNo				= 1;		// 当前页数
		int rowsPerPage			= 0;		// 每页的行数
		
		// Base visibility: rows the user handles personally, or rows whose handling department
		// lies in the company tree under the user's login company. Oracle CONNECT BY walks that
		// tree through uppercomcode, and the prior comcode <> comcode test keeps a company
		// recorded as its own parent from looping.
		String conditions = " (handlercode = '" + user.getUserCode() + "' or handledept in (select comcode from prpdcompany d start with d.comcode = '" + user.getLoginComCode() +"' connect by prior d.comcode = d.uppercomcode and prior d.comcode <> d.comcode)) ";

		// 输入值中的单引号转义后再拼入SQL
		if(!"".equals(repolicyNo.trim())) // 合同单号
		{
			String repolicyNoTag = request.getParameter("repolicyNoTag");
			// A tag of "*" switches to a contains match, so input 123 becomes like '%123%'; any
			// other tag, or no tag, means exact equality.
			if("*".equals(repolicyNoTag))
			{
				conditions += " and repolicyNo like '%" +repolicyNo.trim().replace("'", "''")+ "%'" ;
			}
			else
			{
				conditions += " and repolicyNo = '" + repolicyNo.trim().replace("'", "''") + "'" ;
			}
		}
		if(!"".equals(policyNo.trim())) // 保单号
		{
			String policyNoTag = request.getParameter("policyNoTag");
			if("*".equals(policyNoTag))
			{
				conditions += " and policyNo like '%" +policyNo.trim().replace("'", "''")+ "%'" ;
			}
			else
			{
				conditions += " and policyNo = '" + policyNo.trim().replace("'", "''") + "'" ;
			}
		}
		if(!"".equals(businessType.trim())) // 业务类型
		{
			// Business type is always a prefix match, and unlike the two numbers it is not trimmed
			// before it is quoted.
			conditions += " and businessType like '" + businessType.replace("'", "''") + "%'";
		}		
				
		conditions += " order by flowid desc";
		
		// 翻页处理
		if(request.getParameter("pageNo")!=null) // 翻页时则从session中取得查询条件
		{
			conditions = (String)request.getSession().getAttribute("conditions");
			// On a page turn the fragment just built is thrown away, so changed search fields take
			// effect only on a new search without pageNo; a non-numeric pageNo makes parseInt
			// throw.
			pageNo 	   = Integer.parseInt(request.getParameter("pageNo"));
		}
		
		rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE")); 

		// 执行查询
		BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
		PageRecord pageRecord = blSwfLogReinsFacade.findDistinctFlowInfo(conditions,status, pageNo, rowsPerPage);
		
		// 保存查询条件到session中
		request.getSession().setAttribute("conditions",conditions);
		
		abstractDto.setPageNo(pageNo);
		abstractDto.setRowsPerPage(rowsPerPage);			
		abstractDto.setRowsCount(pageRecord.getCount());
		
		request.setAttribute("abstractForm", abstractDto);
		// The view gets an Iterator, so it can walk the page rows only once.
		request.setAttribute("workflowListForm", pageRecord.getResult().iterator());
		
		// 导向查询页面
		return mapping.findForward(forward);
	}
}
