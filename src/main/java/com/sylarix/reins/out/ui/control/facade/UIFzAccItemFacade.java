/*
 * Builds the print list of payment account items for a treaty period. It turns the posted comCode
 * and currency into an SQL fragment and passes it to UIFzAccItemAction.prepareFzPayAccItemList
 * together with the period, user, print settings and company. It stores the result as
 * fzPayAccItemPrintList and always forwards to "accitemprint".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.out.ui.control.action.UIFzAccItemAction;
import com.sylarix.reins.out.ui.control.viewhelper.FzpayAccItemViewHelper;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFzAccItemFacade extends Action {
    // 转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {

        String treatyNo = httpServletRequest.getParameter("treatyNo");
        String forward = "";
        String sectionNo = httpServletRequest.getParameter("sectionNo");
        String comCode = httpServletRequest.getParameter("comCode");
        String AccPeriod = httpServletRequest.getParameter("estimateAccPeriod");
        String currency = httpServletRequest.getParameter("currency");
        ArrayList FzPayAccItemList = new ArrayList();
        ArrayList dataList = new ArrayList();
        String PayAccNo = "";

        HttpSession session = httpServletRequest.getSession();
        PrpDuserDto userDto = (PrpDuserDto) session.getAttribute("user");
        String userCode = userDto.getUserCode();
        // Must be posted, since equals is called on it without a null check.
        String printType = httpServletRequest.getParameter("printType");//报告支付
        String printKind = httpServletRequest.getParameter("PrintKind");
        String includeSubCom = httpServletRequest.getParameter("includeSubCom");
        Collection fzPayAccItemPrintList = null;

        PrpDuserDto userDtoLogin = new PrpDuserDto();
        userDtoLogin = (PrpDuserDto) httpServletRequest.getSession().getAttribute("user");
        // The attribute is always "payacc", whatever printType was posted.
        httpServletRequest.setAttribute("printType", "payacc");
        UIFzAccItemAction action = new UIFzAccItemAction();
        FzpayAccItemViewHelper viewHelper = new FzpayAccItemViewHelper();
        // Every filter added below begins with And, so the fragment always starts with " And 1=1"
        // and may grow from there.
        String conditions = " And 1=1";
        ArrayList list = new ArrayList();
        //填入条件
        if (comCode != null && !comCode.equals("") && !printType.equals("payacc")) {
            conditions += " And comCode ='" + escapeSql(comCode) + "'";
        }
        if (printType.equals("payacc") && (comCode == null || comCode.equals(""))) {    //报告支付未选择公司时默认权限内公司
            comCode = userDtoLogin.getComCode();
        }
        if (currency != null && !currency.equals("")) {
            conditions += " And currency ='" + escapeSql(currency) + "'";
        }
        // The period comes from the estimateAccPeriod parameter; the company argument is the
        // possibly defaulted comCode.
        fzPayAccItemPrintList = new UIFzAccItemAction().prepareFzPayAccItemList(AccPeriod, conditions, printType, userCode, includeSubCom, comCode, "G", printKind);

        httpServletRequest.setAttribute("fzPayAccItemPrintList", fzPayAccItemPrintList);
        forward = "accitemprint";

        return actionMapping.findForward(forward);

    }

}
