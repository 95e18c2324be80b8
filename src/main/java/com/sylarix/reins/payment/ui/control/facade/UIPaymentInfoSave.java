/*
 * Struts action that ignores the request and form and always forwards to the mapping entry whose
 * name is the empty string.
 */
package com.sylarix.reins.payment.ui.control.facade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIPaymentInfoSave extends Action {
    public UIPaymentInfoSave() {
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws Exception {

        return mapping.findForward("");
    }
}
