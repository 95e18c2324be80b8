/*
 * Serves account item requests and picks its path from the edittype parameter. A delete removes
 * the item, then re-queries and redisplays a page of the item list. Any other type loads one item
 * and shows it for editing or for viewing. Both paths get their data from UIPrpDAccItemAction and
 * pass it to PrpDAccItemViewHelper, which puts it on the request. The forward name is then looked
 * up in the mapping. After a delete, the list reuses the query conditions saved in the session
 * under conditionsAccItem, so it matches an earlier search only when that attribute was set.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDAccItemAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDAccItemViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIPrpdAccItemGetFacade extends Action {
    public UIPrpdAccItemGetFacade() {
    }

    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws
            Exception {
        System.out.println("UIPrpdAccItemGet");

        // An item is keyed by the pair of code and year, and both are passed together to delete
        // and findByPrimaryKey.
        String accItemCode = httpServletRequest.getParameter("accItemCode");
        String accYear = httpServletRequest.getParameter("accYear");
        System.out.println("accYear="+accYear);
        System.out.println("accItemCode="+accItemCode);

        // edittype must be present: a missing parameter leaves type null, and the equals call
        // below throws NullPointerException.
        String type = httpServletRequest.getParameter("edittype");
        String conditions = "";
        System.out.println("type=" + type);
        String forward = "";
        int pageNo = 0, rowsPerPage = 0, rowsCount = 0;
        String condition="";

        PageRecord AccItemList = null;
        AbstractDto abstractDto = new AbstractDto();
        HttpSession session = httpServletRequest.getSession();
        PrpDAccItemDto prpdAccItemDto = new PrpDAccItemDto();
        UIPrpDAccItemAction uiPrpdAccItemAction = new UIPrpDAccItemAction();
        PrpDAccItemViewHelper prpdAccItemViewHelper = new PrpDAccItemViewHelper();

        if (type.equals("delete")) {
            System.out.println(accItemCode);
            uiPrpdAccItemAction.delete(accItemCode,accYear);

            System.out.println("conditions******"+condition);
            System.out.println("delete!!!!!");

            // The page number defaults to 1 when absent; a non-numeric value makes parseInt throw
            // NumberFormatException.
            if (httpServletRequest.getParameter("pageNo") != null) {
                pageNo = Integer.parseInt(httpServletRequest.getParameter(
                        "pageNo"));
            } else {
                pageNo = 1;
            }
            System.out.println("pageNo:-----------" + pageNo);
            // The saved conditions and the page size are read only when rowsPerPage is sent.
            // Otherwise conditions stay empty and rowsPerPage stays 0, so a request with pageNo=2
            // and no rowsPerPage queries with "" and 0.
            if (httpServletRequest.getParameter("rowsPerPage") != null) {
                conditions = (String) session.getAttribute("conditionsAccItem");
                System.out.println("rowsPerPage is not null_conditions:------------" +
                        conditions);
                rowsPerPage = Integer.parseInt(httpServletRequest.getParameter(
                        "rowsPerPage"));
            }
            AccItemList = uiPrpdAccItemAction.findByConditions(conditions, pageNo,
                    rowsPerPage);
            // The total count uses the same conditions as the page query, so the pager data in
            // abstractDto agrees with the rows shown.
            rowsCount = uiPrpdAccItemAction.getRowsCount(conditions);
            System.out.println("rowsCount:+++++++" + rowsCount);
            abstractDto.setPageNo(pageNo);
            abstractDto.setRowsPerPage(rowsPerPage);
            abstractDto.setRowsCount(rowsCount);

            forward = "result";
            prpdAccItemViewHelper.prpdAccItemListToRequest(httpServletRequest,
                    AccItemList, abstractDto);
        } else {
            // Any edittype other than delete or edit falls through to the read-only ShowAccItem
            // forward.
            if (type.equals("edit")) {
                forward = "EditAccItem";
            } else {
                forward = "ShowAccItem";
            }
            prpdAccItemDto = uiPrpdAccItemAction.
                    findByPrimaryKey(accItemCode, accYear);
            prpdAccItemViewHelper.prpdAccItemDtoToRequest(httpServletRequest,
                    prpdAccItemDto);
        }
        System.out.println("forward:++++++++" + forward);
        return actionMapping.findForward(forward);
    }
}
