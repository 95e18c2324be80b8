/*
 * Handles the receivable write-off page for two UIAction values. "Prepare" only checks that the
 * session holds a userCode. "submit" makes the same check, then runs
 * UIHongChongReinsAction.hongChongReins for the centre code, user and account period, and stores
 * the returned message in the "content" request attribute. Any other UIAction value is used
 * unchanged as the forward name.
 */
package com.sylarix.reins.payment.ui.control.facade;

import com.sylarix.reins.payment.ui.control.action.UIHongChongReinsAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 描述：应收账单冲销的UI的Action流程类.
 */
public class UIHongChongReinsFacade extends Action {
    /**
     * Method execute
     *
     * @param mapping    ActionMapping
     * @param form       ActionForm
     * @param request    HttpServletRequest
     * @param response   HttpServletResponse
     * @return ActionForward
     * @throws Exception
     * @throws UserException
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws Exception,
            UserException {
        // 取得客户端输入操作方式
        String forward = request.getParameter("UIAction");
        // 初始化过程
        if (forward.equals("Prepare")) {

            // 从session中取得操作员代码
            HttpSession session = request.getSession();
            // A missing or empty userCode is treated as a lapsed login and raises UserException
            // with codes -98 and -9999 instead of forwarding.
            String strUserCode = (String) session.getAttribute("userCode");
            if (strUserCode == null || "".equals(strUserCode)) {
                throw new UserException( -98, -9999, this.getClass().getName(),
                                        "系统超时，请重新登陆！");
            }

        }

        // 冲销过程
        if (forward.equals("submit")) {
            String strMessage = "";
            // 从页面上获取数据结果
            String strCenterCode = request.getParameter("CenterCode");
            // 从session中取得操作员代码
            HttpSession session = request.getSession();
            String strUserCode = (String) session.getAttribute("userCode");
            if (strUserCode == null || "".equals(strUserCode)) {
                throw new UserException( -98, -9999, this.getClass().getName(),
                                        "系统超时，请重新登陆！");
            }

            String strAccPeriod = request.getParameter("AccPeriod");

            UIHongChongReinsAction uiHongChongAction = new
                    UIHongChongReinsAction();
            try {
                strMessage = uiHongChongAction.hongChongReins(strCenterCode,
                        strUserCode, strAccPeriod);
                // A leading <br> is added before the message is stored for the result page.
                strMessage = "<br>" + strMessage;
                request.setAttribute("content", strMessage);
                // Only a successful write-off changes the forward to "success". On Prepare the
                // forward stays "Prepare", so the mapping needs forwards under both names for
                // findForward to find them.
                forward = "success";
            }
            catch (Exception e) {
                throw e;
            }

        }
        return (mapping.findForward(forward));
    }


}
