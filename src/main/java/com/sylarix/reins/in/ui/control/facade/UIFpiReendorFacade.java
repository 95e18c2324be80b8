/*
 * Handles the list screen for reinsurance reendorsement records: it can first delete one
 * reendorsement, then runs a paged query and hands the page to the view. When the user is paging,
 * the saved session conditions are reused; otherwise UIFpiReendorAction builds them from the
 * request. UIFpiReendorAction runs the query and FpiReendorViewHelper writes the rows and paging
 * data to the request. The "type" parameter picks the forward.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.ui.control.action.UIFpiReendorAction;
import com.sylarix.reins.in.ui.control.action.UIReendorAction;
import com.sylarix.reins.in.ui.control.viewhelper.FpiReendorViewHelper;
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

public class UIFpiReendorFacade extends Action {
    public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {

		String type = request.getParameter("type");
        String operateType = request.getParameter("operateType");
        String conditions = "";
        String reendorNo="";

        AbstractDto abstractDto = new AbstractDto();
        int pageNo = 0, rowsPerPage = 0;
        Collection collection = null;

        HttpSession session = request.getSession();
        FpiReendorViewHelper fpiReendorViewHelper = new FpiReendorViewHelper();
        UIFpiReendorAction uiFpiReendorAction = new UIFpiReendorAction();
        PageRecord pageRecord = null;

        try {
			// The delete goes through UIReendorAction, not the list action, and happens before the
			// query so the refreshed page reflects it. operateType is required, since equals is
			// called on it.
			if(operateType.equals("Delete")){
                reendorNo = request.getParameter("reendorNo");
                UIReendorAction uiReendorAction = new UIReendorAction();
                uiReendorAction.delete(reendorNo);
			}

			// If pageNo is present, the earlier search is reused from the session "conditions"
			// attribute, so moving between pages keeps the same filter. A new search rebuilds the
			// conditions from the request and resets to page 1.
			if (request.getParameter("pageNo") != null){
				conditions = (String)session.getAttribute("conditions");
                pageNo = Integer.parseInt(request.getParameter("pageNo"));
			}else{
				conditions = uiFpiReendorAction.requestGenQueryConditions(request);
        		pageNo = 1;
			}

		    // "Q" overrides any filter with 1=1, which lists every reendorsement while still
		    // honouring pageNo.
		    if(operateType.equals("Q")){
                conditions = "1=1";
            }
            // The page size is read from configuration on every call. The record count is the
            // total across all pages.
            rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			pageRecord = uiFpiReendorAction.findByConditions(conditions, pageNo, rowsPerPage);
        	collection = pageRecord.getResult();
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(pageRecord.getCount());

            fpiReendorViewHelper.fpiReendorListToRequest(request, collection ,abstractDto);
        } catch (UserException usee) {
            throw usee;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }

        // The forward name is taken directly from the "type" request parameter.
        return mapping.findForward(type);
	}
}
