/*
 * Prepares the split-list print report for an endorsement. execute loads the SplitPrintDto for
 * reendorNo through UIReendorPrintAction and chooses a print forward from the first two characters
 * of classCode. PrintReendorSplitViewHelper then copies the data onto the request for the chosen
 * page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.SplitPrintDto;
import com.sylarix.reins.out.ui.control.action.UIReendorPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.PrintReendorSplitViewHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * 进入打印分保单分入清单报表
 * </p>
 */
public class UIReendorSplitPrintFacade extends Action {

    public UIReendorSplitPrintFacade() {
        // 构造函数
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        String reendorNo = request.getParameter("reendorNo");
        String classCode = request.getParameter("classCode");
        UIReendorPrintAction uiReendorPrintAction= new UIReendorPrintAction();

        // The data is loaded before the template is chosen and does not depend on classCode.
        SplitPrintDto splitPrintDto =uiReendorPrintAction.getSplitPrintDto(reendorNo);

        String forward = "";
        
        // classCode must be present and at least two characters long for substring(0, 2).
        System.out.println("-----switch-----" + classCode.substring(0, 2));
        
        // Prefixes 09 and 10 both map to ReendorSplitY, 11 maps to ReendorSplitC, and anything
        // else maps to ReendorSplit; for example 1005 gives ReendorSplitY.
        if (classCode.substring(0, 2).equals("09")) {
        	//船货险
            	forward = "ReendorSplitY";
        }else if (classCode.substring(0, 2).equals("10")) {
        	//船货险
            	forward = "ReendorSplitY";
        }else if (classCode.substring(0, 2).equals("11")) {
            	forward = "ReendorSplitC";
        }
        else{
        	forward = "ReendorSplit";
        }

        // getSession creates a session when the client has none yet.
        request.getSession();        
        PrintReendorSplitViewHelper printReendorSplitViewHelper= new PrintReendorSplitViewHelper();
        printReendorSplitViewHelper.setRequest(request, splitPrintDto);

        return mapping.findForward(forward);
   }

}
