/*
 * Handles the GET side of plane maintenance, keyed by the planeCode request parameter and
 * branching on edittype. A delete removes the plane through UIPrpDPlaneAction. It then rebuilds
 * one page of the list and passes it, with page number, page size and total count, to
 * PrpDPlaneViewHelper before forwarding to result. Any other edittype loads the single plane into
 * the request for the edit or show view.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDPlaneDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDPlaneAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDPlaneViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIPrpDPlaneGetFacade extends Action{
	

	public ActionForward execute(
		       ActionMapping mapping,
		       ActionForm form,
		       HttpServletRequest request,
		       HttpServletResponse response)
		       throws Exception{
		System.out.println("UIPrpdPlaneGet");
		String planeCode = request.getParameter("planeCode");
		System.out.println("planeCode="+planeCode);
		String type = request.getParameter("edittype");
		String condition = "";
		System.out.println("type="+type);
		int pageNo = 0;
		int rowsPerPage = 0;
		int rowsCount = 0;
		String conditions = "";
		PageRecord planeList = null;
		AbstractDto abstractDto = new AbstractDto();
		HttpSession session = request.getSession();
		PrpDPlaneDto prpdPlaneDto = new PrpDPlaneDto();
		UIPrpDPlaneAction uiPrpdPlaneAction = new UIPrpDPlaneAction();
		PrpDPlaneViewHelper prpdPlaneViewHelper = new PrpDPlaneViewHelper();
		String forward;
		// edittype must be present, because a missing parameter makes type.equals throw
		// NullPointerException.
		if (type.equals("delete")){
			System.out.println(planeCode);
			uiPrpdPlaneAction.delete(planeCode);
			System.out.println("delete success");
			// A missing pageNo means page 1. A non-numeric pageNo throws NumberFormatException
			// after the delete has already happened.
			if(request.getParameter("pageNo")!=null)
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
				else
				pageNo = 1;
			System.out.println("pageNo:-----------"+pageNo);
			// This reads the same conditionsPlane session key that UIPrpDPlaneFacade reads when
			// paging, so the list after a delete follows the conditions paged there.
			if(request.getParameter("rowsPerPage")!=null){
				conditions =(String)session.getAttribute("conditionsPlane");
				System.out.println("rowsPerPage is not null_conditions:------------"+conditions);
				rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));
			   }
		    planeList= uiPrpdPlaneAction.findByConditions(conditions,pageNo,rowsPerPage);
		    // The total is counted under the same conditions as the page; for example, 9 remaining
		    // rows at 8 per page make two pages.
		    rowsCount = uiPrpdPlaneAction.getRowsCount(conditions);
		    System.out.println("rowsCount:+++++++"+rowsCount);
		    abstractDto.setPageNo(pageNo);
		    abstractDto.setRowsPerPage(rowsPerPage);
		    abstractDto.setRowsCount(rowsCount);
			forward = "result";
			prpdPlaneViewHelper.prpdPlaneListToRequest(request,planeList,abstractDto);
		}else{
			if(type.equals("edit"))
				forward = "EditPlane";
			else
             	forward = "ShowPlane";
				// This lookup runs for both the edit and show forwards, since it sits outside the
				// if/else on edit.
				prpdPlaneDto = uiPrpdPlaneAction.findByPrimaryKey(planeCode);
				prpdPlaneViewHelper.prpdPlaneDtoToRequest(request,prpdPlaneDto);
		}
		System.out.println("forward:++++++++"+forward);
		return mapping.findForward(forward);
	}
}
