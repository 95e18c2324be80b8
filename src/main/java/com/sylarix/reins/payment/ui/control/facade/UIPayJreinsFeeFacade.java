/*
 * Posts reinsurance fee bills and reports the vouchers produced. UIAction "transInput" prepares
 * the entry page with the current date and operator. "submit" gathers book settings from SysConst
 * and bill parameters from the request, then optType picks the call: "0" runs transAccount and "1"
 * runs transAccountCPIn, both with the same argument list. Each returned AccMainVoucherDto becomes
 * a line of the HTML message stored as "content", marked as a reversal when its flag is "6", and
 * the request forwards to "success".
 */
package com.sylarix.reins.payment.ui.control.facade;

import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.payment.ui.control.action.UIPrpJreinsFeeAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.utility.SysConst;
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
 * 描述：费用单据的UI流程Action.
 */
public class UIPayJreinsFeeFacade extends Action {

    /**
     * 取得客户端的取费用单的操作方式，然后转发到处理相应操作的详细操作
     *
     * @param mapping  取得参数
     * @param form     取得参数
     * @param request  请求参数
     * @param response 响应对象
     * @return 转发的ActionForward对象
     * @throws UserException 用户异常
     * @throws Exception 系统异常
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
            UserException, Exception {
        // 取得客户端的取费用单操作
        String forward = request.getParameter("UIAction");

        // 推应收单挂账清单
        if (forward.equals("transInput")) {
            // 记账日期
            ChgDate chgDate = new ChgDate();
            // Today's date in yyyy-MM-dd becomes the default accounting date. The operator is read
            // from the session without a login check in this branch.
            String strDate = chgDate.getCurrentTime("yyyy-MM-dd");
            HttpSession session = request.getSession();
            String userCode = (String) session.getAttribute("userCode");
            request.setAttribute("AccDate", strDate);
            request.setAttribute("OperatorCode", userCode);
        }

        // 推应收单，产生一张新的记账单凭证
        if (forward.equals("submit")) {
            String message = "再保应收应付挂账完毕，生成凭证<BR>";
            String strAccBookType = SysConst.getProperty
                    ("ACCBOOKTYPE");
            String strAccBookCode = "";
            String strPayRefDate = request.getParameter("payRefDate");
            // A missing payRefDate becomes an empty string before it is passed to either posting
            // call.
            if (strPayRefDate == null) {
                strPayRefDate = "";
            }
            // The ACCBOOKTYPE property must be present, as it is dereferenced directly. Only type
            // "02" reads ACCBOOKCODE; otherwise the book code stays empty.
            if (strAccBookType.equals("02")) {
                strAccBookCode = SysConst.getProperty(
                        "ACCBOOKCODE");
            }
            String strCenterCode = request.getParameter("CenterCode");
            String strBranchCode = request.getParameter("BranchCode");
            String strAccType = request.getParameter("AccType");
            String accFlag = request.getParameter("accFlag");
            HttpSession session = request.getSession();
            String strUserCode = (String) session.getAttribute("userCode");
            //如果没有登陆过或登陆已经超时,则抛出用户异常
            if (strUserCode == null) {
                throw new UserException( -98, -2026,
                        "UIPayJreinsFeeFacade.java");
            }
            String strAccPeriod = request.getParameter("AccPeriod");
            String strBusinessNo = request.getParameter("BusinessNo");
            // The treaty number comes from the cpTreatyNo parameter here, whereas the clearing
            // facade reads TreatyNo.
            String chTreatyNo = request.getParameter("cpTreatyNo");
            String ftType = request.getParameter("ftType");
            String strOptType = request.getParameter("optType");
            String strHongChong = "";
            //  推应收单，产生一张新的记账单凭证,将凭证号返回客户端
            UIPrpJreinsFeeAction uiPayJreinsFeeAction = new
                    UIPrpJreinsFeeAction();
            try {
                try {
                    Vector VoucherNoVec = new Vector();
                    // Any optType other than "0" or "1", including null, leaves the empty Vector
                    // in place. The message then becomes the no-data notice and the request still
                    // forwards to success.
                    if("0".equals(strOptType)){
                         VoucherNoVec = uiPayJreinsFeeAction.transAccount(
                                strAccBookType, strAccBookCode, strCenterCode,
                                strBranchCode, strUserCode, strAccType,
                                strAccPeriod, strBusinessNo, chTreatyNo,
                                strPayRefDate, accFlag, ftType);
                    }else if("1".equals(strOptType)){
                        VoucherNoVec = uiPayJreinsFeeAction.transAccountCPIn(
                                strAccBookType, strAccBookCode, strCenterCode,
                                strBranchCode, strUserCode, strAccType,
                            	strAccPeriod, strBusinessNo, chTreatyNo,
                                strPayRefDate, accFlag, ftType);
                    }
                    for (int i = 0; i < VoucherNoVec.size(); i++) {
                        // Comparing on the literal means a voucher flag of "6" labels the line as
                        // a reversal (红冲), while every other flag, null included, gets a single
                        // space.
                        if ("6".equals( ( (AccMainVoucherDto) VoucherNoVec.get(i)).getFlag()))
                            strHongChong = " 红冲";
                        else
                            strHongChong = " ";

                        // For a normal voucher the line reads: centre code, a space, the voucher
                        // number label and number, then <BR>.
                        message += "核算单位:" +
                                   ( (AccMainVoucherDto) VoucherNoVec.get(i)).
                                   getCenterCode() + strHongChong + "凭证号：" +
                                   ( (AccMainVoucherDto) VoucherNoVec.get(i)).
                                   getVoucherNo() +
                                   "<BR>";
                    }

                    // An empty result replaces the whole message, header included, with the
                    // no-data notice.
                    if (VoucherNoVec.size() == 0) {
                        message = "没有挂账数据!!";
                    }
                }
                catch (UserException eu) { //用户异常的处理
                    throw eu;
                } catch (Exception e) { //系统异常的处理
                    throw e;
                }
            } catch (Throwable e) { //系统异常的处理
                throw e;
            }
            // The forward switches to "success" only when neither posting call threw.
            forward = "success";
            request.setAttribute("content", message);
        }
        return mapping.findForward(forward);
    }

}
