/*
 * Runs a paged search over plane records and forwards to the result view. A request that carries
 * rowsPerPage is treated as paging within an earlier search and reuses the conditions held in the
 * session under conditionsPlane. Without it, new conditions are built from the request by
 * PrpDPlaneViewHelper, and the page size comes from the sysconst.ROWS_PERPAGE setting in
 * AppConfig. The fetched page and its paging numbers go to the view helper for rendering.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDPlaneAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDPlaneViewHelper;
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

/**
 *
 * Struts Action类： UIPrpDPlaneAction的 Facade(Action 层)
 *          1、分发
 *          2、分页控制
 *
 */
public class UIPrpDPlaneFacade extends Action{

		public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

		String 				conditions      = "";
        PageRecord 			pageRecord      = null;
        AbstractDto 		abstractDto     = new AbstractDto();
        int 				pageNo 			= 0;
		int 				rowsPerPage    	= 0;

        PrpDPlaneViewHelper prpdPlaneViewHelper = new PrpDPlaneViewHelper();
        UIPrpDPlaneAction   action       = new UIPrpDPlaneAction();
        HttpSession         session      =request.getSession();

        try{
        	// pageNo defaults to 1. A non-numeric value throws NumberFormatException, which the
        	// catch blocks pass on.
        	if(request.getParameter("pageNo")!=null)
				pageNo=Integer.parseInt(request.getParameter("pageNo"));
			else
			    pageNo=1;

			if(request.getParameter("rowsPerPage")!=null){
				conditions=(String)session.getAttribute("conditionsPlane");
		   	    rowsPerPage=Integer.parseInt(request.getParameter("rowsPerPage"));
		        }
			else{
				conditions  = prpdPlaneViewHelper.requestGenQueryConditions(request);
				rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
		        }
			System.out.println(conditions);
			// For example, pageNo 3 with 8 rows per page asks for the third block of eight
			// matching rows. getRowsCount below counts all matches under the same conditions for
			// the pager.
			pageRecord = action.findByConditions(conditions,pageNo,rowsPerPage);
		    abstractDto.setPageNo(pageNo);
		    abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(action.getRowsCount(conditions));
		   	prpdPlaneViewHelper.prpdPlaneListToRequest(request,pageRecord,abstractDto);
            }catch (UserException usee) {
                throw usee;
            } catch (SQLException sqle) {
                throw sqle;
            } catch (Exception e) {
                throw e;
            }
			return mapping.findForward("result");
    }
}
