/*
 * Passes the local policyDto to UIPolicyAction.save. It then sets a "url" attribute pointing at
 * the policy query page and an empty "content" attribute, and forwards to "success".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.ParticularsDto;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.ui.control.action.UIPolicyAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIParticularsPostFacade extends Action {
    @SuppressWarnings("deprecation")
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws Exception {
        String forward = "";
        String content = "";
        PolicyDto policyDto = null;
        ParticularsDto particularsDto = null;
        try {
            UIPolicyAction uiPolicyAction = new UIPolicyAction();
            // Any exception from save is rethrown unchanged, so the attributes and the success
            // forward are reached only when save returns normally.
            uiPolicyAction.save(policyDto);
        } catch (UserException usee) {
            throw usee;
        } catch (SQLException sqle) {
            throw sqle;            
        } catch (Exception e) {
            throw e;
        } 
        // The target is a fixed relative path requesting the first page of a Query with these
        // preset parameters; nothing from this request is added to it.
        httpServletRequest.setAttribute("url", "/reins/fcoPolicyQuery.do?operateType=Query&operateEstate=K"
                                               + "&queryType=mantence&operateCount=second"
                                               + "&pageNo=1&oldType=Gen");
        httpServletRequest.setAttribute("content", content);
        forward = "success";
        return actionMapping.findForward(forward);
    }
}
