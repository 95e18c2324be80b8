/*
 * Lists PrpDComAccount records one page at a time and stores the SQL filter in the session under
 * conditionsComAccount so that paging requests reuse it. A fresh listing, meaning rowsPerPage is
 * absent or code equals "type", uses the unfiltered condition " 1=1" and the configured default
 * page size, starting from page 1 unless a page is given. UIPrpDComAccountAction supplies the page
 * of records and the total count, and PrpDComAccountViewHelper places them on the request with the
 * paging numbers before forwarding to "result".
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDComAccountAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDComAccountViewHelper;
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

public class UIPrpDComAccountFacade extends Action {

	/**
	 * 利润和利润分配核算方法选择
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
		PrpDComAccountViewHelper prpdComAccountViewHelper=new PrpDComAccountViewHelper();
		UIPrpDComAccountAction uiPrpdComAccountAction = new UIPrpDComAccountAction();
		HttpSession session = httpServletRequest.getSession();
		try
		{
			// The equals call is made on the code parameter itself, so a request that carries
			// pageNo must also carry code. A code value of "type" restarts the list at page 1.
			if(httpServletRequest.getParameter("pageNo")!=null&&!httpServletRequest.getParameter("code").equals("type"))			//如果提交的页号不为空，将字符串转换为整型 
			{
				pageNo=Integer.parseInt(httpServletRequest.getParameter("pageNo"));
			}
			else
			{
				pageNo=1;
			}
			// The same rule holds here: with rowsPerPage sent, code must be present. A paging
			// request reads the filter saved by the previous listing.
			if(httpServletRequest.getParameter("rowsPerPage")!= null&&!httpServletRequest.getParameter("code").equals("type"))
			{
				conditions=(String) session.getAttribute("conditionsComAccount");
				rowsPerPage=Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
			}
			else
			{
				// " 1=1" matches all rows, so a fresh listing is unfiltered and uses the page size
				// from sysconst.ROWS_PERPAGE.
				conditions=" 1=1";
				rowsPerPage=Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE")); 
			}

			System.out.println(conditions);		
			// The filter is saved before querying, so the next page request reads the same
			// conditions.
			session.setAttribute("conditionsComAccount",conditions);
			pageRecord = uiPrpdComAccountAction.findByConditions(conditions,pageNo,rowsPerPage);
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			// The total uses the same filter as the page query, so it counts exactly the rows
			// being paged.
			abstractDto.setRowsCount(uiPrpdComAccountAction.getRowsCount(conditions));											 //设置页号，页显示记录数, 总记录数.
			prpdComAccountViewHelper.prpdComAccountListToRequest(httpServletRequest,pageRecord,abstractDto);
			}
		catch(UserException usee)
		{
			// Each catch rethrows the exception unchanged, so failures reach the caller of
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
