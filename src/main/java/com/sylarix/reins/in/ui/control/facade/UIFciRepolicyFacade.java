/*
 * Lists one page of FciRepolicy records and can delete one record first. With `operateType`
 * Delete, the record named by `repolicyNo` is removed through `UIRepolicyAction`, and the listing
 * then runs in the same request. Search conditions are reused from the session when paging, built
 * from the request otherwise, and replaced by "1=1" for `operateType` Q. The page, its size and
 * the total count go to `fciRepolicyListToRequest`, and the forward is named by `type`.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.ui.control.action.UIFciRepolicyAction;
import com.sylarix.reins.in.ui.control.action.UIRepolicyAction;
import com.sylarix.reins.in.ui.control.viewhelper.FciRepolicyViewHelper;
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

public class UIFciRepolicyFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping, 
								 ActionForm actionForm,
								 HttpServletRequest httpServletRequest,
								 HttpServletResponse httpServletResponse) throws Exception {
		String type = httpServletRequest.getParameter("type");
		String operateType = httpServletRequest.getParameter("operateType");
		String conditions = "";
		String repolicyNo = "";
		AbstractDto abstractDto = new AbstractDto();
		int pageNo = 0;
		int rowsPerPage = 0;
		Collection collection = null;
		HttpSession session = httpServletRequest.getSession();
		FciRepolicyViewHelper fciRepolicyViewHelper = new FciRepolicyViewHelper();
		UIFciRepolicyAction uiFciRepolicyAction = new UIFciRepolicyAction();
		PageRecord pageRecord = null;
		
		try {
			// The delete runs before the query, so the page shown afterwards no longer contains
			// the deleted record.
			if(operateType.equals("Delete")){
				repolicyNo = httpServletRequest.getParameter("repolicyNo");
				UIRepolicyAction action = new UIRepolicyAction(); 
				action.delete(repolicyNo);
			}
			
			// A `pageNo` parameter marks a paging link, which reuses the session conditions. A
			// first request builds the conditions from the form and starts at page 1.
			if(httpServletRequest.getParameter("pageNo")!= null){
				conditions = (String)session.getAttribute("conditions");
				pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo")) ;
			}else{
				conditions = uiFciRepolicyAction.requestGenQueryConditions(httpServletRequest);
				pageNo = 1;
			}
			// "1=1" matches every row and overrides both the session and the form conditions.
			if(operateType.equals("Q")){
				conditions = "1=1";
			}
			// The page size always comes from `sysconst.ROWS_PERPAGE` here, and a request cannot
			// change it.
			rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			pageRecord = uiFciRepolicyAction.findByConditions(conditions,pageNo,rowsPerPage);
			collection = pageRecord.getResult();
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			// The total from `pageRecord` lets the list page compute the page count, for example
			// 25 rows at 10 per page gives 3 pages.
			abstractDto.setRowsCount(pageRecord.getCount());
			fciRepolicyViewHelper.fciRepolicyListToRequest(
					httpServletRequest,
					collection,
					abstractDto);
			httpServletRequest.setAttribute("type",type);
		}catch(UserException usee){
			throw usee;
		}catch(SQLException sqle){
			throw sqle;
		}catch(Exception e){
			throw e;
		}	
		// The mapping is looked up by the `type` parameter, the same value echoed to the page.
		return actionMapping.findForward(type);
	}	


}
