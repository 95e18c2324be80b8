/*
 * Loads one reinsurance endorsement by its number and shows it for entry or viewing. The number
 * comes from the second checked box for Add or from the reendorno parameter for Show.
 * UIReendorAction.findByPrimaryKey fetches it, ReendorViewHelper copies it into request
 * attributes, and the DTO is also stored in the session as reendorDto, where UIReendorPostFacade
 * later reads it for saving.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.ui.control.action.UIReendorAction;
import com.sylarix.reins.out.ui.control.viewhelper.ReendorViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * 转入具体的录入单据表
 * </p>
 */
public class UIReendorGetFacade extends Action {

    /**
     * Default constructor
     */

    public UIReendorGetFacade() {
        // 构造函数
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // 操作标记
        String type = request.getParameter("type");
        // 多选框的标记
        String[] chooseflag = request.getParameterValues("chooseflag");

        // Forward目标
        String forward = "";
        String reendorNo = "";

        ReendorDto reendorDto = new ReendorDto();
        UIReendorAction uiReendorAction = new UIReendorAction();
        HttpSession session = request.getSession();
        try {
            // 转入录入页面
            if (type.equals("Add")) {
                // Index 1 is the second chooseflag value, so at least two values must be posted in
                // Add mode.
                reendorNo = chooseflag[1];
            }

            // 查询录入单据表
            if (type.equals("Show")) {
                reendorNo = request.getParameter("reendorno");
            }

            // Runs for any type, using whatever number the branches above left.
            reendorDto = uiReendorAction.findByPrimaryKey(reendorNo);

            ReendorViewHelper reendorViewHelper = new ReendorViewHelper();
            reendorViewHelper.reendorDtoToRequest(request, reendorDto);

            session.setAttribute("reendorDto", reendorDto);
            // The type value doubles as the forward name, so the mapping needs forwards named Add
            // and Show.
            forward = type;

        } catch (UserException usee) {
            throw usee;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;

        }
        return mapping.findForward(forward);
    }
}
