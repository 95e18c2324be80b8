/*
 * Lists PrpDArticle records one page at a time and keeps the SQL filter in the session under
 * conditionsArticle, so later paging requests reuse it. Page number and page size come from the
 * request, except when the code parameter equals "type". In that case the listing restarts at page
 * 1 with the configured default size and the filter " 1=1". UIPrpdArticleAction supplies the page
 * of records and the total count, and PrpDArticleViewHelper puts them on the request with the
 * paging numbers before forwarding to "result".
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpdArticleAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDArticleViewHelper;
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

public class UIPrpDArticleFacade extends Action {

	/**
	 * 科目涉及专项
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
		String[] chooseflag = httpServletRequest.getParameterValues("chooseflag");
		String type = httpServletRequest.getParameter("edittype");
		PageRecord pageRecord = null;
		AbstractDto abstractDto=new AbstractDto();
		int pageNo=0;
		int rowsPerPage=0;
		String forward="";
		PrpDArticleViewHelper prpdArticleViewHelper=new PrpDArticleViewHelper();
		UIPrpdArticleAction uiPrpdArticleAction=new UIPrpdArticleAction();
		
		HttpSession session = httpServletRequest.getSession();
		try
		{
			// A code value of "type" forces a fresh listing even when a page number is sent.
			// Calling equals on the constant first means a missing code parameter counts as a
			// normal paging request.
			if(httpServletRequest.getParameter("pageNo")!=null&&!"type".equals(httpServletRequest.getParameter("code")))			//如果提交的页号不为空，将字符串转换为整型 
			{
				pageNo=Integer.parseInt(httpServletRequest.getParameter("pageNo"));
			}
			else
			{
				pageNo=1;
			}
			// A sent rowsPerPage marks a paging request, so the filter saved by an earlier listing
			// is reused. For example, rowsPerPage=8 with an empty code reads conditionsArticle and
			// shows 8 rows per page.
			if(httpServletRequest.getParameter("rowsPerPage")!= null&&!"type".equals(httpServletRequest.getParameter("code")))
			{
				conditions=(String) session.getAttribute("conditionsArticle");
				rowsPerPage=Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
			}
			else
			{
				// " 1=1" matches every row, so a fresh listing is unfiltered and its page size
				// comes from sysconst.ROWS_PERPAGE.
				conditions=" 1=1";
				rowsPerPage=Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE")); 
			}

			System.out.println(conditions);		
			// The filter is stored before querying, so the next paging request and the delete
			// branch of UIPrpDArticleGetFacade read the same filter.
			session.setAttribute("conditionsArticle",conditions);
			pageRecord = uiPrpdArticleAction.findByConditions(conditions,pageNo,rowsPerPage);
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			// The total is counted with the same filter as the page query, so it matches the rows
			// being paged.
			abstractDto.setRowsCount(uiPrpdArticleAction.getRowsCount(conditions));											 //设置页号，页显示记录数, 总记录数.
			prpdArticleViewHelper.prpdArticleListToRequest(httpServletRequest,pageRecord,abstractDto);
			}
		catch(UserException usee)
		{
			// Each catch rethrows the exception unchanged, so every failure reaches the caller of
			// execute.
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
		return actionMapping.findForward("result");}

}
