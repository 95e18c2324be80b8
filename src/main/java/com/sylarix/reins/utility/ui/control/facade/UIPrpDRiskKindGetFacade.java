/*
 * Handles one commission row picked from the list, keyed by riskKindCode and uwYear. A delete
 * removes the row through UIPrpDRiskKindAction and rebuilds the current page from the
 * where-fragment under conditionsRiskKind, the same key the list page reads. Edit, or any other
 * edittype, loads the row and forwards to an edit or read-only form. The view helper puts either
 * the page or the single row on the request.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDRiskKindDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDRiskKindAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDRiskKindViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 功能说明: 手续费查询/维护页面Action
 */
public class UIPrpDRiskKindGetFacade extends Action {

    public UIPrpDRiskKindGetFacade() {
    }

    public ActionForward  execute(ActionMapping actionMapping,
                                  ActionForm actionForm,
                                  HttpServletRequest httpServletRequest,
                                  HttpServletResponse httpServletResponse)  throws Exception
    {
        System.out.println("UIPrpdRiskKindGet");
        String riskKindCode = httpServletRequest.getParameter("riskKindCode");
        String uwYear = httpServletRequest.getParameter("uwYear");

        System.out.println("riskKindcode="+riskKindCode);
        System.out.println("uwYear=" + uwYear);

        String type = httpServletRequest.getParameter("edittype");
        String condition = "";
        System.out.println("type="+type);
        int pageNo = 0;
        int rowsPerPage = 0;
        int rowsCount = 0;
        String conditions = "";

        String thisAction = "";

        PageRecord RiskKindList = null;
        AbstractDto  abstractDto =new AbstractDto();

        //--------- Declare the ViewHelper------------//
        HttpSession session = httpServletRequest.getSession();
        PrpDRiskKindDto prpdRiskKindDto = new PrpDRiskKindDto();
        UIPrpDRiskKindAction uiPrpdRiskKindAction = new UIPrpDRiskKindAction();
        PrpDRiskKindViewHelper prpdRiskKindViewHelper = new PrpDRiskKindViewHelper();

        // edittype must be present, because a null value throws NullPointerException here.
        if(type.equals("delete")) {
            System.out.println(riskKindCode);
            // This string is only printed; the delete call below receives the two key values
            // directly.
            condition = " RiskKindCode='" + riskKindCode + "' AND uwYear='" + uwYear;
            // The delete takes the row's key pair as arguments, not a where-fragment.
            uiPrpdRiskKindAction.delete(riskKindCode,uwYear);
            System.out.println("conditions******"+condition);
            System.out.println("delete!!!!!");
            // Without a pageNo parameter the page shown after the delete is page 1.
            if (httpServletRequest.getParameter("pageNo") != null)
                pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));

            else
                pageNo = 1;
            System.out.println("pageNo:-----------"+pageNo);

            // Only a request that carries rowsPerPage restores the stored fragment and page size;
            // without it, the query runs with an empty fragment and a page size of 0.
            if (httpServletRequest.getParameter("rowsPerPage") != null)
            {
                conditions = (String) session.getAttribute("conditionsRiskKind");
                System.out.println("rowsPerPage is not null_conditions:------------"+conditions);
                rowsPerPage = Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
            }

            // The query runs after the delete, so the removed row is absent from both the page and
            // the count.
            RiskKindList = uiPrpdRiskKindAction.findByConditions(conditions,pageNo, rowsPerPage);
            rowsCount = uiPrpdRiskKindAction.getRowsCount(conditions);
            System.out.println("rowsCount:+++++++"+rowsCount);
            abstractDto.setPageNo(pageNo);
            abstractDto.setRowsPerPage(rowsPerPage);
            abstractDto.setRowsCount(rowsCount);

            thisAction = "result";
            prpdRiskKindViewHelper.prpdRiskKindListToRequest(httpServletRequest, RiskKindList, abstractDto);
        } else
        {
            // Any edittype other than delete or edit opens the read-only form.
            if (type.equals("edit")) {
                thisAction = "EditRiskKind";
            } else
                thisAction = "ShowRiskKind";

            // The row is looked up by riskKindCode and uwYear, and the view helper puts it on the
            // request for the form.
            prpdRiskKindDto = uiPrpdRiskKindAction.findByPrimaryKey(riskKindCode, uwYear);
            System.out.println("getDto success!");
            prpdRiskKindViewHelper.prpdRiskKindDtoToRequest(httpServletRequest, prpdRiskKindDto);

        }//end if else
        System.out.println("forward:++++++++"+thisAction);
        // The forward is "result" for delete, "EditRiskKind" for edit and "ShowRiskKind"
        // otherwise.
        return actionMapping.findForward(thisAction);
    }
}
