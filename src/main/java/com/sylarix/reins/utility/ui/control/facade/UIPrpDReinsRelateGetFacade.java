/*
 * Handles a single reinsurer relation picked from the list, keyed by the reinsCode and
 * upperReinsCode pair. A delete removes the relation and rebuilds the current page from the
 * where-fragment that the show list stored under conditionsReinsRelateEdit, so the user returns to
 * the same filtered list. Edit, or any other edittype, loads the relation by its key pair and
 * forwards to an edit or read-only form. All data work goes through UIPrpDReinsRelateAction, and
 * results reach the page through PrpDReinsRelateViewHelper.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsRelateDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsRelateAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDReinsRelateViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 功能说明: 接受人主子关系维护查询/修改页面Action
 */
public class UIPrpDReinsRelateGetFacade extends Action {

    public UIPrpDReinsRelateGetFacade() {
    }

    public ActionForward  execute(ActionMapping actionMapping,
                                  ActionForm actionForm,
                                  HttpServletRequest httpServletRequest,
                                  HttpServletResponse httpServletResponse)  throws Exception
    {
        System.out.println("UIPrpdReinsRelateGet");
        String reinsCode = httpServletRequest.getParameter("reinsCode");
        String upperReinsCode = httpServletRequest.getParameter("upperReinsCode");
        System.out.println("reinscode="+reinsCode);
        System.out.println("upperReinscode="+upperReinsCode);

        String type = httpServletRequest.getParameter("edittype");
        String condition = "";
        System.out.println("type="+type);
        int pageNo = 0;
        int rowsPerPage = 0;
        int rowsCount = 0;
        String conditions = "";

        String thisAction = "";

        PageRecord ReinsRelateList = null;
        AbstractDto  abstractDto =new AbstractDto();

        //--------- Declare the ViewHelper------------//
        HttpSession session = httpServletRequest.getSession();
        PrpDReinsRelateDto prpdReinsRelateDto = new PrpDReinsRelateDto();
        UIPrpDReinsRelateAction uiPrpdReinsRelateAction = new UIPrpDReinsRelateAction();
        PrpDReinsRelateViewHelper prpdReinsRelateViewHelper = new PrpDReinsRelateViewHelper();

        // edittype must be present, because a null value throws NullPointerException here.
        if(type.equals("delete")) {
            System.out.println(reinsCode);
            // Both key parts are quoted and escaped; for example, reinsCode R1 and upperReinsCode
            // R0 give ReinsCode='R1' AND UpperReinsCode='R0'.
            condition = " ReinsCode='" + escapeSql(reinsCode) + "' AND UpperReinsCode='" + escapeSql(upperReinsCode) + "'";
            uiPrpdReinsRelateAction.deleteByConditions(condition);
            System.out.println("delete 成功！");

            // Without a pageNo parameter the page shown after the delete is page 1.
            if (httpServletRequest.getParameter("pageNo") != null)
                pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
            else
                pageNo = 1;
            System.out.println(pageNo);
            // Only a request that carries rowsPerPage restores the stored fragment and page size;
            // without it, the query below runs with an empty fragment and a page size of 0.
            if (httpServletRequest.getParameter("rowsPerPage") != null)
            {
                conditions = (String) session.getAttribute("conditionsReinsRelateEdit");
                System.out.println("conditions*********"+conditions);
                rowsPerPage = Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
            }

            // The query runs after the delete, so the removed relation is already gone from both
            // the page and the count.
            ReinsRelateList = uiPrpdReinsRelateAction.findByConditions(conditions,pageNo, rowsPerPage);
            rowsCount = uiPrpdReinsRelateAction.getRowsCount(conditions);
            abstractDto.setPageNo(pageNo);
            abstractDto.setRowsPerPage(rowsPerPage);
            abstractDto.setRowsCount(rowsCount);

            prpdReinsRelateViewHelper.prpdReinsRelateListToRequest(httpServletRequest, ReinsRelateList, abstractDto);

            // The delete path uses the same "result" forward as the show list.
            thisAction = "result";
        } else
        {
            // Any edittype other than delete or edit, show included, opens the read-only form.
            if (type.equals("edit")) {
                thisAction = "EditReinsRelate";
            } else
                thisAction = "ShowReinsRelate";
            System.out.println(thisAction);
            // The relation is looked up by its two-part key, and the view helper puts it on the
            // request for the form.
            prpdReinsRelateDto = uiPrpdReinsRelateAction.findByPrimaryKey(reinsCode, upperReinsCode);
            prpdReinsRelateViewHelper.prpdReinsRelateDtoToRequest(httpServletRequest, prpdReinsRelateDto);
        }//end if else


        return actionMapping.findForward(thisAction);
    }

    // 转义单引号，防止拼接删除条件时被注入
    private static String escapeSql(String value) {
        // A null value is returned as null, and only single quotes are changed.
        return value == null ? null : value.replace("'", "''");
    }
}
