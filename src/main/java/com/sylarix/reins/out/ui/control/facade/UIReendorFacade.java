/*
 * Struts action that answers a request by looking up a forward in the action mapping; execute
 * reads operateType and returns the forward named by a local string that stays empty on every path
 * through the method.
 */
package com.sylarix.reins.out.ui.control.facade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * 生成分保单列表
 * </p>
 */
public class UIReendorFacade extends Action {

    public UIReendorFacade() {
        // 构造函数
    }

    /**
     * The forward is resolved by name from the mapping, so the target depends only on how the
     * Struts configuration maps the empty name.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // 操作标记
        String operateType = request.getParameter("operateType");
        // Forward 目标
        String forward = "";

        return mapping.findForward(forward);
    }
}
