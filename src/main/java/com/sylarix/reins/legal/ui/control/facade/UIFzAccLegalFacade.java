/*
 * Struts action that renders two lists on one page. One is a paged list of treaties from the
 * recertify query with code "T". The other holds the "G"-kind bills of the treaty named in the
 * request, filtered by view against accPeriod. The treaty matching treatyNo is marked as chosen so
 * the page can show it selected. The forward name is taken directly from the "biztype" parameter.
 */
package com.sylarix.reins.legal.ui.control.facade;

import com.sylarix.reins.legal.ui.control.viewhelper.FhTreatyViewHelper;
import com.sylarix.reins.legal.ui.control.viewhelper.FzAccLegalListViewHelper;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.action.UIFzAccAction;
import com.sylarix.reins.out.ui.control.action.UIRecertifyAction;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFzAccLegalFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		System.out.println("UIFzAccLegalFacade---------------");
		String conditions = "";
		String conditions1 = "";
		int pageNo = 0;
		int rowsPerPage = 0;
		HttpSession session = request.getSession();
		Collection fzAccDtoList = new ArrayList();
		Collection fhTreatyDtoList = new ArrayList();
		String forward = "";
		String bizeType = request.getParameter("biztype");
		System.out.println("bizeType---------------"+bizeType);
		String treatyNo= request.getParameter("treatyNo");
		System.out.println("treatyNo---------------"+treatyNo);
		String accPeriod = request.getParameter("accPeriod");
		System.out.println("accPeriod---------------"+accPeriod);
		FzAccLegalListViewHelper fzAccLegalListViewHelper = new FzAccLegalListViewHelper();
    	FhTreatyViewHelper fhTreatyViewHelper = new FhTreatyViewHelper();
		UIFzAccAction uiFzAccAction = new UIFzAccAction();
		PageRecord pageRecord = null;
		UIRecertifyAction recertifyAction = new UIRecertifyAction();
		try {
			// With no pageNo, the first page is shown; a non-numeric value throws
			// NumberFormatException out of execute.
			if (request.getParameter("pageNo") != null){
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
			}else{
				pageNo = 1;
			}			
			// A posted rowsPerPage means a paging request, so the conditions saved in the session
			// by an earlier query are reused. Otherwise conditions stay empty and the configured
			// ROWS_PERPAGE is used.
			if (request.getParameter("rowsPerPage") != null) {
				conditions = (String) session.getAttribute("conditions");
				rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));
	        }else{
	        	rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));              
	        }	
	            // The treaty list is paged; fhTreatyDtoList holds only the rows of the requested
	            // page.
	            pageRecord = recertifyAction.findByConditions(conditions, "T", pageNo, rowsPerPage);
	            fhTreatyDtoList = pageRecord.getResult();	           
	            // Single quotes are doubled so the treaty number stays inside the SQL literal; O'B
	            // becomes 'O''B'. A missing treatyNo is concatenated as the text null.
	            conditions1 = " TreatyNo = '"+(treatyNo == null ? null : treatyNo.replace("'", "''"))+"' AND AccKind ='G' ";
	            System.out.println(conditions1);
	            fzAccDtoList = uiFzAccAction.findByConditions(conditions1);	            
	            System.out.println("fzAccDtoListfzAccDtoList---------"+fzAccDtoList.size());
	            // This carries the page number, page size and total count for the treaty list
	            // view.
	            AbstractDto abstractDto = new AbstractDto();
				abstractDto.setPageNo(pageNo);
				abstractDto.setRowsPerPage(rowsPerPage);
				abstractDto.setRowsCount(pageRecord.getCount());
				// The bills are not paged; accPeriod is handed to the helper together with the
				// full bill list.
				fzAccLegalListViewHelper.fzAccLegalListToRequest(request, fzAccDtoList,accPeriod);
            //更改treatyNo的值，将前台的选择标记字段
            Iterator itfhtreaty = fhTreatyDtoList.iterator();
         	FhTreatyDto fhTreatyDto = null;
            while (itfhtreaty.hasNext()) {
            	fhTreatyDto = (FhTreatyDto) itfhtreaty.next();
            	// Only treaties on the current page can be marked, so a chosen treaty on another
            	// page stays unmarked.
            	if (fhTreatyDto.getTreatyNo().equals(treatyNo)) {    				
            		fhTreatyDto.setChooseNo(treatyNo);
            	}
            }
            fhTreatyViewHelper.fhTreatyDtoListToRequest(request,fhTreatyDtoList, abstractDto);
		} catch (Exception e) {
			throw e;
		}
		// An absent or unknown biztype leads to a null or unmatched forward lookup.
		return mapping.findForward(bizeType);
	}

}
