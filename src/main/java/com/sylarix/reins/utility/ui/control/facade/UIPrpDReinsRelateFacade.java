/*
 * Builds one page of reinsurer relation rows and forwards either to the read-only result list or
 * to the edit list. execute chooses a SQL where-fragment and keeps it in the session under a key
 * that depends on edittype. It then asks UIPrpDReinsRelateAction for the page rows and the total
 * count, and hands both, with the paging numbers, to PrpDReinsRelateViewHelper. A later page
 * request that carries rowsPerPage reuses the stored fragment, so a fresh request without
 * rowsPerPage has to come before any paging.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsRelateAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDReinsRelateViewHelper;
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
 * 功能说明: 接受人主子关系维护查询/修改页面初始化Action
 */
public class UIPrpDReinsRelateFacade extends Action {

    public UIPrpDReinsRelateFacade() {
    }

    /**
     * A code parameter of "type" or "reinsCode" is handled as a fresh query (page 1, default page
     * size, new condition) even when pageNo and rowsPerPage are also present.
     */
    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm   actionForm,
                                 HttpServletRequest   httpServletRequest,
                                 HttpServletResponse  httpServletResponse)  throws  Exception
    {
        String conditions = "";
        String[] reinscode = httpServletRequest.getParameterValues("chooseflag");
        String edittype = httpServletRequest.getParameter("edittype");
        String thisAction = "";

        PageRecord PageRecord = null;
        AbstractDto abstractDto = new AbstractDto();
        int pageNo = 0;
        int rowsPerPage = 0;
        PrpDReinsRelateViewHelper prpdReinsRelateViewHelper = new PrpDReinsRelateViewHelper();
        UIPrpDReinsRelateAction action = new UIPrpDReinsRelateAction();
        HttpSession session = httpServletRequest.getSession();

        try{

            if (httpServletRequest.getParameter("pageNo") == null || "type".equals(httpServletRequest.getParameter("code")) || "reinsCode".equals(httpServletRequest.getParameter("code")))
                pageNo = 1;
            else
                pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
            // edittype must be present, because a missing value throws NullPointerException here;
            // "show" filters by one reinsurer code, and any other value lists all relations.
            if(edittype.equals("show") ){
                if (httpServletRequest.getParameter("rowsPerPage") == null || "type".equals(httpServletRequest.getParameter("code")) || "reinsCode".equals(httpServletRequest.getParameter("code")))
                {
                    // The code is taken from the second chooseflag value, so the request must
                    // carry at least two of them; escapeSql doubles quotes, so a'b becomes a''b
                    // inside the literal.
                    conditions = " ReinsCode='" + escapeSql(reinscode[1]) + "'";
                    // A fresh query takes its page size from the sysconst.ROWS_PERPAGE setting.
                    rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
                }else
                {
                    // Paging reuses the fragment stored by an earlier fresh show request; if none
                    // was stored, the value here is null.
                    conditions = (String)session.getAttribute("conditionsReinsRelateEdit");
                    rowsPerPage = Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
                }
                thisAction = "result";
                // The fragment is stored even when it was only read back, so the next page request
                // still finds it.
                session.setAttribute("conditionsReinsRelateEdit", conditions);
            }
            else {
                if (httpServletRequest.getParameter("rowsPerPage") == null || "type".equals(httpServletRequest.getParameter("code")) || "reinsCode".equals(httpServletRequest.getParameter("code")))
                {
                    // " 1=1" matches every row, which gives the edit view an unfiltered list.
                    conditions = " 1=1";
                    rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
                }
                else {
                    conditions = (String) session.getAttribute("conditionsReinsRelate");
                    rowsPerPage = Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
                }
                thisAction  = "editRelate";
                // Edit mode uses its own session key, so show paging and edit paging never
                // overwrite each other's filter.
                session.setAttribute("conditionsReinsRelate", conditions);
            }
            System.out.println(conditions);
            PageRecord = action.findByConditions(conditions,pageNo,rowsPerPage);

            abstractDto.setPageNo(pageNo);
            abstractDto.setRowsPerPage(rowsPerPage);
            // The count uses the same fragment as the page query, so the totals describe the same
            // rows that are listed.
            abstractDto.setRowsCount(action.getRowsCount(conditions));
            prpdReinsRelateViewHelper.prpdReinsRelateListToRequest(httpServletRequest,PageRecord, abstractDto);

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
        // The forward is "result" for show and "editRelate" otherwise.
        return actionMapping.findForward(thisAction);
    }

    // 转义单引号，防止拼接查询条件时被注入
    private static String escapeSql(String value) {
        // A null value is returned as null, and only single quotes are changed.
        return value == null ? null : value.replace("'", "''");
    }
}
