/*
 * A Struts action that runs UICommonGenerateDataAction.generateData and then forwards to "success"
 * with a completion message in the "content" request attribute.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UICommonGenerateDataAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UICommonGenerateDataFacade extends Action {
    public ActionForward execute( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse ) throws Exception {
        String forward = "";
        String comCode = "";
        String riskCode= "";
        
        UICommonGenerateDataAction uiCommonGenerateDataAction = 
            new UICommonGenerateDataAction();
        // generateData is always called with an empty comCode, since no request value is read into
        // it. The message is set only after the call returns, so an exception skips the success
        // forward.
        uiCommonGenerateDataAction.generateData(comCode);
       
        forward = "success";
        httpServletRequest.setAttribute("content","生成数据成功");
        return actionMapping.findForward(forward);
    }
}
