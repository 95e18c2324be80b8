/*
 * Lists commission rows page by page. A request without rowsPerPage is a new search:
 * PrpDRiskKindViewHelper builds the where-fragment from the form fields, and the default page size
 * is used. A request with rowsPerPage is paging and reuses the fragment found in the session under
 * conditionsRiskKind. execute gets the page and the total count from UIPrpDRiskKindAction with the
 * same fragment and hands both to the view helper.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDRiskKindAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDRiskKindViewHelper;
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
 * 功能说明: 手续费查询页面初始化Action
 */
public class UIPrpDRiskKindFacade extends Action {

    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm   actionForm,
                                 HttpServletRequest   httpServletRequest,
                                 HttpServletResponse  httpServletResponse)  throws  Exception
    {

        String conditions = "";
        String thisAction = "";

        PageRecord pageRecord = null;
        AbstractDto abstractDto = new AbstractDto();
        int pageNo = 0;
        int rowsPerPage = 0;

        PrpDRiskKindViewHelper prpdRiskKindViewHelper = new PrpDRiskKindViewHelper();
        UIPrpDRiskKindAction action = new UIPrpDRiskKindAction();
        HttpSession session = httpServletRequest.getSession();

        try{
            // pageNo defaults to 1, and a non-numeric value throws NumberFormatException.
            if (httpServletRequest.getParameter("pageNo") != null)
                pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
            else
                pageNo = 1;

            if (httpServletRequest.getParameter("rowsPerPage") != null)
            {
                //直接查询，参数传进来，则从session中取conditions
                conditions = (String)session.getAttribute("conditionsRiskKind");
                // If no fragment was ever stored under conditionsRiskKind, conditions is null
                // here; rowsPerPage must parse as an int.
                rowsPerPage = Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
            }
            else
            {
                //从页面提取conditions
                conditions = prpdRiskKindViewHelper.requestGenQueryConditions(httpServletRequest);
                // A new search takes its page size from the sysconst.ROWS_PERPAGE setting.
                rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
            }   
            
            System.out.println("conditions:      " + conditions);



            // The page query and the count share one fragment, so the paging totals match the rows
            // shown.
            pageRecord = action.findByConditions(conditions,pageNo,rowsPerPage);

            abstractDto.setPageNo(pageNo);
            abstractDto.setRowsPerPage(rowsPerPage);
            abstractDto.setRowsCount(action.getRowsCount(conditions));
            prpdRiskKindViewHelper.prpdRiskKindListToRequest(httpServletRequest,pageRecord, abstractDto);

            thisAction = "result";
        }catch (UserException usee)
        {
            throw usee;
        }catch (SQLException sqle)
        {
            throw sqle;
        }catch (Exception e)
        {
            throw e;
        }
        // The forward is always "result" when no exception occurs.
        return actionMapping.findForward(thisAction);
    }

}
