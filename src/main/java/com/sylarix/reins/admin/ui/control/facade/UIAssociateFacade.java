/*
 * Struts action that reads the strNo request parameter and fetches the matching AssociateDto
 * through UIAssociateAction. AssociateViewHelper copies it onto the request, and the action
 * forwards to the mapping's success forward. Every exception from these steps is rethrown
 * unchanged.
 */
package com.sylarix.reins.admin.ui.control.facade;

import com.sylarix.reins.admin.dto.custom.AssociateDto;
import com.sylarix.reins.admin.ui.control.action.UIAssociateAction;
import com.sylarix.reins.admin.ui.control.viewhelper.AssociateViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAssociateFacade extends Action {

    /**
     * 根据选定的保单/批单/发票生成保单信息
     *
     * @param actionMapping  ActionMapping
     * @param actionForm  ActionForm
     * @param httpServletRequest  HttpServletRequest
     * @param httpServletResponse  HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws Exception {

        String forward = "";
        // A missing parameter yields null, which is passed on as is.
        String strNo = httpServletRequest.getParameter("strNo");

        AssociateViewHelper associateViewHelper = new AssociateViewHelper();
        // This empty instance is replaced by the action's result before it is read.
        AssociateDto associateDto = new AssociateDto();

        UIAssociateAction uiAssociateAction = new UIAssociateAction();

        try {

            associateDto = uiAssociateAction.associate(strNo);

            associateViewHelper.associateDtoToRequest(httpServletRequest, associateDto);
            // Set only after both the lookup and the copy to the request succeed.
            forward = "success";

        } catch (UserException usee) {
            throw usee;

        } catch (SQLException sqle) {
            throw sqle;

        } catch (Exception e) {
            //不能判断属于系统异常还是用户操作异常
            throw e;

        }
        // Every catch rethrows, so this line is reached only when forward equals success; the
        // value is printed to standard output.
        System.out.println(forward);
        return actionMapping.findForward(forward);
    }
}
