/*
 * Lists PrpDcode records of one code type, one page at a time. The filter is kept in the session
 * under conditionsCode so that paging requests and UIPrpDCodeGetFacade can reuse it. A fresh
 * listing, meaning rowsPerPage is absent or code equals "type", builds a CodeType filter from the
 * codeType parameter and uses the default page size from sysconst.ROWS_PERPAGE. A paging request
 * reuses the saved filter. UIPrpDCodeAction returns the page and the total count, and
 * PrpDCodeViewHelper hands them to the view, which is forwarded to "result".
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDCodeAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDCodeViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIPrpDCodeFacade extends Action {
	/**
	 * 代码查询Facade
	 * 
	 */
	/**
	 * @param actionMapping
	 * @param actionForm
	 * @param httpServletRequest
	 * @param httpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm,HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
	throws Exception {
		
		String conditions = "";
		String codetype=httpServletRequest.getParameter("codeType");
		String type = httpServletRequest.getParameter("edittype");
		String forward="";
		PageRecord pageRecord = null;
		AbstractDto abstractDto=new AbstractDto();
		int pageNo=0;
		int rowsPerPage=0;
		PrpDCodeViewHelper prpdCodeViewHelper=new PrpDCodeViewHelper();
		UIPrpDCodeAction uiPrpdCodeAction=new UIPrpDCodeAction();
		
		HttpSession session = httpServletRequest.getSession();
		try
		{
			System.out.println("pageNo="+httpServletRequest.getParameter("pageNo"));
			// A code value of "type" resets to page 1. Calling equals on the constant first means
			// a missing code parameter counts as an ordinary paging request.
			if(httpServletRequest.getParameter("pageNo")!=null&&!"type".equals(httpServletRequest.getParameter("code")))			//如果提交的页号不为空，将字符串转换为整型 
			{
				pageNo=Integer.parseInt(httpServletRequest.getParameter("pageNo"));
			}
			else
			{
				pageNo=1;
			}
			// rowsPerPage marks a paging request, so the previously saved CodeType filter is
			// reused instead of rebuilding it from codeType.
			if(httpServletRequest.getParameter("rowsPerPage")!= null&&!"type".equals(httpServletRequest.getParameter("code")))
			{
				conditions=(String) session.getAttribute("conditionsCode");
				rowsPerPage=Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
			}
			else
			{
				//单引号转义，防止拼入条件的参数破坏SQL
				conditions=" CodeType='"+(codetype==null?null:codetype.replace("'","''"))+"'";
				// The filter above turns codeType O'K into " CodeType='O''K'". A missing codeType
				// is concatenated as the text null, giving " CodeType='null'".
				rowsPerPage=Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE")); 
			}
			
			forward="result";
			// The filter is saved before the query, so later page links and the delete refresh in
			// UIPrpDCodeGetFacade use the same code type.
			session.setAttribute("conditionsCode",conditions);
			System.out.println(conditions);
			
			pageRecord = uiPrpdCodeAction.findByConditions(conditions,pageNo,rowsPerPage);
			//pageRecord中包括结果记录
			abstractDto.setPageNo(pageNo);							//设置页号
			abstractDto.setRowsPerPage(rowsPerPage);					//设置每页显示记录数
			abstractDto.setRowsCount(uiPrpdCodeAction.getRowsCount(conditions));	//设置总记录数
			prpdCodeViewHelper.prpdCodeListToRequest(httpServletRequest,pageRecord,abstractDto);				//把要显示的数据放入request
			
		}
		catch(UserException usee)
		{
			// Each catch rethrows unchanged, so the exception reaches the caller of execute.
			throw usee;
		}
		catch(SQLException sqle)
		{
			throw sqle;
		}
		catch(Exception e)
		{
			throw e;
		}
		return actionMapping.findForward(forward);

	}
}
