/*
 * Drives the clearing of reinsurance receivable and payable postings. "transInput" fills the entry
 * page with today's date and the operator from the session. "submit" calls
 * UIPrpJreinsFeeAction.transAccountClean with request parameters and system properties, then lists
 * every voucher it returns in the "content" attribute and forwards to "success". Any other
 * UIAction value is used directly as the forward name.
 */
package com.sylarix.reins.payment.ui.control.facade;

import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.payment.ui.control.action.UIPrpJreinsFeeAction;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.error.UserException;
import com.sylarix.utility.string.ChgDate;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 清账单挂账的UI流程类.
 */
public class UIPayJreinsFeeCleanFacade extends Action {
    /**
     * Method execute
     *
     * @param mapping    ActionMapping
     * @param form       ActionForm
     * @param request    HttpServletRequest
     * @param response   HttpServletResponse
     * @return ActionForward
     * @throws UserException 用户异常
     * @throws Exception 系统异常
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
            UserException, Exception {
        String forward = request.getParameter("UIAction");
        // 挂账过程：显示挂账清单
        if (forward.equals("transInput")) {
            // 记账日期
            ChgDate chgDate = new ChgDate();
            // The accounting date is the server's current date formatted as yyyy-MM-dd. userCode
            // may be null here, because this branch does not check the login.
            String strDate = chgDate.getCurrentTime("yyyy-MM-dd");
            HttpSession session = request.getSession();
            String userCode = (String) session.getAttribute("userCode");
            request.setAttribute("AccDate", strDate);
            request.setAttribute("OperatorCode", userCode);
        }
        // 形成新的挂账单
        if (forward.equals("submit")) {
            String message = "再保应收应付挂账完毕，生成凭证<BR>";
            String strAccBookType = SysConst.getProperty(
                    "ACCBOOKTYPE");
            String strAccBookCode = "";
            String strPayRefDate = request.getParameter("payRefDate");
            // A missing payRefDate is passed on as an empty string, so the action never receives
            // null for it.
            if (strPayRefDate == null) {
                strPayRefDate = "";
            }
            // The ACCBOOKTYPE property is dereferenced directly, so it must be configured. Only
            // type "02" reads ACCBOOKCODE; any other type passes an empty book code.
            if (strAccBookType.equals("02")) {
                strAccBookCode = SysConst.getProperty(
                        "ACCBOOKCODE");
            }
            String strBranchCode = request.getParameter("BranchCode");
            String strAccType = request.getParameter("AccType");
            String accFlag = request.getParameter("accFlag");
            HttpSession session = request.getSession();
            String strUserCode = (String) session.getAttribute("userCode");
            // Only a null userCode counts as a lapsed login; an empty string is passed on to the
            // action.
            if (strUserCode == null) {
                throw new UserException( -98, -2026,
                                        "UIPayJreinsFeeFacade.java");
            }


            String strAccPeriod = request.getParameter("AccPeriod");
            String strBusinessNo = request.getParameter("BusinessNo");
            String chTreatyNo = request.getParameter("TreatyNo");
            // The year-month comes from the strYearMonth parameter and is passed as given, not
            // derived from payRefDate.
            String strYearMonth = request.getParameter("strYearMonth");
            //  形成新的挂账单并生成凭证
            UIPrpJreinsFeeAction uiPayJreinsFeeAction = new
                    UIPrpJreinsFeeAction();
            try {
                try {
                    // The new Vector is replaced at once by the action's result, which must not be
                    // null because size() is called on it below.
                    Vector VoucherNoVec = new Vector();
                    VoucherNoVec =
                            uiPayJreinsFeeAction.transAccountClean(
                                    strAccBookType, strAccBookCode,
                                    strBranchCode, strYearMonth,
                                    strUserCode, strAccType,
                                    strAccPeriod, strBusinessNo,
                                    chTreatyNo, strPayRefDate, accFlag);
                    // Each AccMainVoucherDto adds one line with its centre code and voucher
                    // number. For example, two vouchers add two lines ending in <BR> after the
                    // header.
                    for (int i = 0; i < VoucherNoVec.size(); i++) {
                        message += "核算单位:" +
                                ( (AccMainVoucherDto) VoucherNoVec.get(i)).
                                getCenterCode() + "凭证号：" +
                                ( (AccMainVoucherDto) VoucherNoVec.get(i)).
                                getVoucherNo() +
                                "<BR>";
                    }
                    // An empty result replaces the whole message, header included, with the
                    // no-data notice, and the request still forwards to success.
                    if (VoucherNoVec.size() == 0) {
                        message = "没有挂账数据!!";
                    }
                }
                catch (UserException eu) {
                    throw eu;
                }
                catch (Exception e) {
                    throw e;
                }
            }
            catch (Throwable e) {
                throw e;
            }
            // The forward becomes "success" only when no exception has escaped the posting call.
            forward = "success";
            request.setAttribute("content", message);
        }
        return mapping.findForward(forward);
    }

}
