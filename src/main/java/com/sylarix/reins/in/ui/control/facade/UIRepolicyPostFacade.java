/*
 * Handles the submit from the repolicy pages and always forwards to success, with a message in
 * content and a return link in url. A null or Turn type passes the clicked repolicy number to
 * turnPolicy. Any other type takes the RepolicyDto that UIRepolicyFacade left in the session,
 * copies the submitted fields into it, recomputes its totals with sumRetot and saves it. Because
 * the totals are recomputed just before the save, the stored figures match the submitted form even
 * when Cal was never run.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.ui.control.action.UIFciRepolicyAction;
import com.sylarix.reins.in.ui.control.action.UIFciRetotAction;
import com.sylarix.reins.in.ui.control.action.UIRepolicyAction;
import com.sylarix.reins.in.ui.control.viewhelper.RepolicyViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIRepolicyPostFacade extends Action {
    public UIRepolicyPostFacade() {
    }

    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws
            Exception {
        /*****************************************************************************************************************
         *  变量预定义
         ****************************************************************************************************************/
        String content = "", url = "", forward = "";
        String repolicyNo = "", str = "", pageNo = "";
        RepolicyDto repolicyDto = null;
        HttpSession session = httpServletRequest.getSession();
        UIRepolicyAction uiRepolicyAction = new UIRepolicyAction();
        UIFciRepolicyAction uiFciRepolicyAction = new UIFciRepolicyAction();
        UIFciRetotAction uiFciRetotAction = new UIFciRetotAction();
        RepolicyViewHelper repolicyViewHelper = new RepolicyViewHelper();

        String type = httpServletRequest.getParameter("type");
        try {
            // A missing type is handled the same as Turn.
            if (type == null || type.equals("Turn")) {
                //根据点击的分保单号进行转分保操作
                repolicyNo = httpServletRequest.getParameter("repolicyNo");
                uiFciRepolicyAction.turnPolicy(repolicyNo);
                //获取页面号，以备在完成后使用
                pageNo = httpServletRequest.getParameter("pageNo");
                content = "分入分保单" + repolicyNo + "转分保成功";
                // The pageNo read above is appended so the Turn list reopens on the page the user
                // came from.
                url =
                        "/reins/fciRepolicyQuery.do?operateType=Query&type=Turn&pageNo=" +
                        pageNo;
            } else {
                repolicyDto = (RepolicyDto) session.getAttribute(
                        "repolicyDto");
                repolicyViewHelper.requestToRepolicy(httpServletRequest,
                        repolicyDto);
                uiFciRetotAction.sumRetot(repolicyDto);

                // save returns the repolicy number that is used in the message below.
                repolicyNo = uiRepolicyAction.save(repolicyDto);
                if (type.equals("Add")) {
                    str = "生成";
                    // After an Add the return link points at the risk selection page rather than a
                    // query list.
                    url = "/reins/in/repolicy/RiskSelect.jsp";
                }
                if (type.equals("EditI")) {
                    str = "修改";
                    url = "/reins/fciRepolicyQuery.do?operateType=Query&type=Q&pageNo=1";
                }
                // If type is neither Add nor EditI, str and url stay empty, so the message holds
                // only the number and the return link is empty.
                content = str + "分保单" + repolicyNo + "成功";
            }
            httpServletRequest.setAttribute("content", content);
            httpServletRequest.setAttribute("url", url);
            forward = "success";
        } catch (UserException usee) {
            throw usee;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }
        return actionMapping.findForward(forward);
    }

} // end of class
