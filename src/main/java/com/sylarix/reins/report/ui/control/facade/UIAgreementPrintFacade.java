/*
 * Struts action that chooses which agreement report page to show. It copies the form fields back
 * into request attributes so the page can redisplay them. With no class code it prepares the
 * selection screen; otherwise printType chooses the detail, periodic summary or band query on
 * UIAgreementPrintAction. A query branch that finds no rows throws UserException instead of
 * forwarding, and the chosen forward name is resolved through the mapping at the end.
 */
package com.sylarix.reins.report.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.report.ui.control.action.UIAgreementPrintAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/*
 * 功能：根据页面输入条件，查询数据，返回相应页面
 */
public class UIAgreementPrintFacade extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
     HttpServletResponse response) throws Exception {
        String classCode = request.getParameter("classCode");//险类代码
        // The businessFlag parameter is held in the variable currency, and the queries receive it
        // as their currency argument.
        String currency = request.getParameter("businessFlag");//业务自留标志
        String accperiod = request.getParameter("estimateAccPeriod");//会计期间
        String printType = request.getParameter("printType");//打印选择
        String treatyno = request.getParameter("treatyno");//合约代码
        
        request.setAttribute("treatyno", treatyno);
        request.setAttribute("classCode", classCode);
        request.setAttribute("businessFlag", currency);
        request.setAttribute("estimateAccPeriod", accperiod);
        request.setAttribute("printType", printType);

        UIAgreementPrintAction uiAgreementPrintAction = new UIAgreementPrintAction();

        String forward = "";
        // A missing classCode marks a request made before the form is submitted; the same fixed
        // key feeds both the period lookup and the section lookup for the selection lists.
        if (classCode == null) {
            AccViewHelper helper = new AccViewHelper();
            helper.accPeriodToRequest(request, new UIAccAction().getAccPeriodSerial("OP200811"));
            helper.accSectionNoToRequest(request, new UIAccAction().getAccSectionNoSerial("OP200811"), "");
            request.setAttribute("printType", printType);
            forward = "printSelect";
        }
        else
        if (printType.equals("detail")) { //定期报表
            // printType is tested only once classCode is present, and it must then be non-null for
            // equals to run.
            Collection agreementPrintList = uiAgreementPrintAction.getAgreementDetailList(treatyno, 
             classCode, currency, accperiod);
            // A null or empty result aborts with UserException, so the report pages never receive
            // an empty list.
            if ((agreementPrintList == null) || (agreementPrintList.size() == 0))
                throw new UserException(-98, -4005, getClass().getName());
            request.setAttribute("agreementPrintList", agreementPrintList);
            request.setAttribute("treatyno", treatyno);
            request.setAttribute("currency", currency);
            request.setAttribute("accperiod", accperiod);
            // accperiod needs at least four characters; its first four become the underwriting
            // year, so 200812 gives 2008.
            request.setAttribute("uwyear", accperiod.substring(0, 4));
            // Only class code A sets a forward here; for any other code, forward is still the
            // empty string when findForward is called.
            if (classCode.equals("A")) //区段明细表不区分险类
                forward = "sectionA";
        }
        else
        if ((printType.equals("summaryPremium")) || (printType.equals("summaryPay"))) { //定期汇总表
            Collection agreementPrintList = uiAgreementPrintAction.getAgreementSummaryList(treatyno, 
             printType, currency, accperiod);
            if ((agreementPrintList == null) || (agreementPrintList.size() == 0))
                throw new UserException(-98, -4005, getClass().getName());
            request.setAttribute("agreementPrintList", agreementPrintList);
            request.setAttribute("treatyno", treatyno);
            request.setAttribute("currency", currency);
            request.setAttribute("accperiod", accperiod);
            request.setAttribute("uwyear", accperiod.substring(0, 4));
            forward = "quarterSummaryPremium";
        }
        else {//活期报表
        
            // Every printType other than detail, summaryPremium and summaryPay lands here and is
            // passed to the band query as is.
            Collection agreementPrintList = uiAgreementPrintAction.
            getAgreementBandList(treatyno, printType, classCode, currency, accperiod);
            if ((agreementPrintList == null) || (agreementPrintList.size() == 0))
                throw new UserException(-98, -4005, getClass().getName());
            request.setAttribute("agreementPrintList", agreementPrintList);
            request.setAttribute("currency", currency);
            request.setAttribute("accperiod", accperiod);
            request.setAttribute("uwyear", accperiod.substring(0, 4));
            // Class codes 01, 02 and 08 each get their own label; every other code, including A,
            // gets the last one.
            if (classCode.equals("01"))
                request.setAttribute("className", "财产险");
            else if (classCode.equals("02"))
                request.setAttribute("className", "货运险");
            else if (classCode.equals("08"))
                request.setAttribute("className", "工程险");
            else
                request.setAttribute("className", "船舶险");
            forward = "bandPremium";
        }
        return mapping.findForward(forward);
    }
}
