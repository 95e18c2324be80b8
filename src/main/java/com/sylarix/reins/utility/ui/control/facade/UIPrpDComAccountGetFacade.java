/*
 * Handles the GET side of department account maintenance, using the comCode and currency request
 * parameters as the record key and branching on edittype. A delete removes the record through
 * UIPrpDComAccountAction. It then re-queries one page of the remaining records and hands that
 * page, with its paging numbers, to PrpDComAccountViewHelper for the result view. Any other
 * edittype loads the single record by its key into the request and forwards to the edit or show
 * view.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDComAccountDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDComAccountAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDComAccountViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIPrpDComAccountGetFacade extends Action{
	

	public ActionForward execute(
		       ActionMapping mapping,
		       ActionForm form,
		       HttpServletRequest request,
		       HttpServletResponse response)
		       throws Exception{
		System.out.println("UIPrpdComAccountGet");
		String comCode = request.getParameter("comCode");
		String currency = request.getParameter("currency");
		System.out.println("comCode="+comCode);
		System.out.println("currency="+currency);
		String type = request.getParameter("edittype");
		String condition = "";
		System.out.println("type="+type);
		int pageNo = 0;
		int rowsPerPage = 0;
		int rowsCount = 0;
		String conditions = "";
		PageRecord comAccountList = null;
		AbstractDto abstractDto = new AbstractDto();
		HttpSession session = request.getSession();
		PrpDComAccountDto prpdComAccountDto = new PrpDComAccountDto();
		UIPrpDComAccountAction uiPrpdComAccountAction = new UIPrpDComAccountAction();
		PrpDComAccountViewHelper prpdComAccountViewHelper = new PrpDComAccountViewHelper();
		String forward;
		// edittype must be present, because a missing parameter makes type.equals throw
		// NullPointerException before any work is done.
		if (type.equals("delete")){
			System.out.println(comCode);
			uiPrpdComAccountAction.delete(comCode, currency);
			System.out.println("delete success");
			// A missing pageNo means the first page. A non-numeric one makes Integer.parseInt
			// throw NumberFormatException after the delete has already run.
			if(request.getParameter("pageNo")!=null)
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
				else
				pageNo = 1;
			System.out.println("pageNo:-----------"+pageNo);
			// When rowsPerPage is sent, the list is rebuilt from the query conditions kept in the
			// session under conditionsComAccount, so the page shown after the delete follows the
			// earlier search.
			if(request.getParameter("rowsPerPage")!=null){
				conditions =(String)session.getAttribute("conditionsComAccount");
				System.out.println("rowsPerPage is not null_conditions:------------"+conditions);
				rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));
			   }
		    comAccountList= uiPrpdComAccountAction.findByConditions(conditions,pageNo,rowsPerPage);
		    // The total row count is fetched apart from the page so the view can build page links;
		    // for example, 17 rows at 8 per page give three pages.
		    rowsCount = uiPrpdComAccountAction.getRowsCount(conditions);
		    System.out.println("rowsCount:+++++++"+rowsCount);
		    abstractDto.setPageNo(pageNo);
		    abstractDto.setRowsPerPage(rowsPerPage);
		    abstractDto.setRowsCount(rowsCount);
			forward = "result";
			prpdComAccountViewHelper.prpdComAccountListToRequest(request,comAccountList,abstractDto);
		}else{
			if(type.equals("edit"))
				forward = "EditComAccount";
			else
             	forward = "ShowComAccount";
				// This lookup sits outside the if/else on edit, so it runs for both the edit and
				// show views.
				prpdComAccountDto = uiPrpdComAccountAction.findByPrimaryKey(comCode, currency);
				prpdComAccountViewHelper.prpdComAccountDtoToRequest(request,prpdComAccountDto);
		}
		System.out.println("forward:++++++++"+forward);
		return mapping.findForward(forward);
	}
}
