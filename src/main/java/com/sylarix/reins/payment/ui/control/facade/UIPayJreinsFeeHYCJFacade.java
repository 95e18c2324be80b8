/*
 * Struts action with two modes chosen by the UIAction request parameter. "transInput" prepares the
 * entry page with today's date and the operator code taken from the session. "submit" gathers the
 * account-book, center, branch, period, business and treaty filters from the request and, when
 * optType is "0", posts fees through UIPrpJreinsFeeAction.transAccountHYCJ. It then builds an HTML
 * message that lists every voucher returned. The forward is looked up under the UIAction value,
 * which becomes "success" once a submit finishes.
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

public class UIPayJreinsFeeHYCJFacade extends Action {
	
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
            UserException, Exception {

        String UIAction = request.getParameter("UIAction");

        // UIAction is required. Any value other than the two handled here skips both branches and
        // is used unchanged as the forward name at the end.
        if (UIAction.equals("transInput")) {
            ChgDate ChgDateobj = new ChgDate();
            String d = ChgDateobj.getCurrentTime("yyyy-MM-dd");
            HttpSession session = request.getSession();
            String OperatorCode = (String) session.getAttribute("userCode");
            request.setAttribute("AccDate", d);
            request.setAttribute("OperatorCode", OperatorCode);
        }
        if (UIAction.equals("submit")) {

            String content = "再保应收应付挂账完毕，生成凭证<BR>";
            String AccBookType = SysConst.getProperty("ACCBOOKTYPE");
            String AccBookCode = "";
            String payRefDate = request.getParameter("payRefDate");

            // Normalised to an empty string so the posting call always receives a non-null date.
            if (payRefDate == null) {
                payRefDate = "";
            }

            // AccBookCode stays empty unless the configured book type is "02"; only then is the
            // configured book code passed on.
            if (AccBookType.equals("02")) {
                AccBookCode = SysConst.getProperty("ACCBOOKCODE");
            }
            String CenterCode = request.getParameter("CenterCode");
            String BranchCode = request.getParameter("BranchCode");
            String AccType = request.getParameter("AccType");
            String accFlag = request.getParameter("accFlag");

            HttpSession session = request.getSession();
            String UserCode = (String) session.getAttribute("userCode");
            // Without a logged-in user the request is rejected before any posting happens.
            if (UserCode == null) {
                throw new UserException(-98, -2026, "UIPayJreinsFeeFacade.java");
            }

            String AccPeriod = request.getParameter("AccPeriod");
            String BusinessNo = request.getParameter("BusinessNo");
            String TreatyNo = request.getParameter("cpTreatyNo");
            
            String ftType = request.getParameter("ftType");
            String optType = request.getParameter("optType");
            String hczt = "";
            UIPrpJreinsFeeAction action = new
            	UIPrpJreinsFeeAction();
            try {
              Vector VoucherNoVec = new Vector();
              // Only optType "0" posts anything. For any other value the vector stays empty, so
              // the page shows the no-data message.
              if("0".equals(optType)) {
            	  VoucherNoVec = action.transAccountHYCJ(
                        AccBookType, AccBookCode, CenterCode, BranchCode,
                        UserCode, AccType, AccPeriod, BusinessNo, TreatyNo,
                        payRefDate, accFlag, ftType);
              }
              for(int ii = 0; ii < VoucherNoVec.size(); ii++){
                  // A voucher whose flag is "6" gets an extra label in front of its number. For
                  // example, two returned vouchers add two lines after the heading line.
                  if("6".equals(((AccMainVoucherDto)VoucherNoVec.get(ii)).getFlag())){
                      hczt = " 红冲";
                  } else {
                      hczt = " ";
                  }
                  content += "核算单位:"+ ((AccMainVoucherDto)VoucherNoVec.get(ii)).getCenterCode() + hczt + 
                  "凭证号：" +((AccMainVoucherDto)VoucherNoVec.get(ii)).getVoucherNo() + "<BR>";
              }
              // When nothing was posted, the heading and lines are replaced outright by the
              // no-data message rather than appended to.
              if(VoucherNoVec.size() == 0) {
                  content = "没有挂账数据!!";
              }
            } catch (UserException ue) {
                throw ue;
            } catch (Exception e) {
                throw e;
            }
            // Any exception has already propagated, so reaching this line means the posting call
            // returned normally.
            UIAction = "success";
            request.setAttribute("content", content);
        }
        return mapping.findForward(UIAction);
    }
}
