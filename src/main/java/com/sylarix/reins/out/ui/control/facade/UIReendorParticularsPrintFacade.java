/*
 * Picks a print template for an endorsement particulars report and fills the request with the
 * print data. The first two characters of classCode select the forward, and some class codes
 * branch further on riskCode and on the configured sysconst.SYSTEMCODE. The data comes from
 * UIReendorPrintAction.getPrintReendorParticularsDtoDto for the given reendorNo, whatever the
 * template, and PrintReendorParticularsViewHelper places it on the request before the forward is
 * returned.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.PrintReendorParticularsDto;
import com.sylarix.reins.out.ui.control.action.UIReendorPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.PrintReendorParticularsViewHelper;
import com.sylarix.sysframework.reference.AppConfig;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * 进入打印分保单明细报表
 * </p>
 */
public class UIReendorParticularsPrintFacade extends Action {

    public UIReendorParticularsPrintFacade() {
        // 构造函数
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        String reendorNo = request.getParameter("reendorNo");

        String classCode = request.getParameter("classCode");

        String riskCode = request.getParameter("riskCode");
        
        String endorNo = request.getParameter("endorNo");

        String forward = "";

        // classCode must be present and at least two characters long for substring(0, 2).
        System.out.println("-----switch-----" + classCode.substring(0, 2));
        
        // Only the two-digit prefix counts: 0102 and 0199 both go to ParticularsQ.
        if (classCode.substring(0, 2).equals("01")) {// 财产险打印
            forward = "ParticularsQ";
        } else if (classCode.substring(0, 2).equals("07")
                || classCode.substring(0, 2).equals("08")) {// 航天非航天 打印
            forward = "ParticularsG";
        } else if (classCode.substring(0, 2).equals("09")
                || classCode.substring(0, 2).equals("10")) {// 船、货 打印
            forward = "ParticularsY";
        } else if ((classCode.substring(0, 2).equals("15")
                || classCode.substring(0, 2).equals("16")
                || classCode.substring(0, 2).equals("17")
                || classCode.substring(0, 2).equals("18") || classCode
                .substring(0, 2).equals("19"))
                && AppConfig.get("sysconst.SYSTEMCODE").equals("Sunny")) {
            // 按险种选择打印模板
            if (riskCode.equals("1501") || riskCode.equals("1903") || riskCode.equals("1904"))
                forward = "ParticularsZABZCG";

            // A separate if rather than else if; since the risk codes differ, at most one
            // assignment applies.
            if (riskCode.equals("1601"))
                forward = "ParticularsZAHZAI";
        }

        else if (((classCode.substring(0, 2).equals("15") || classCode
                .substring(0, 2).equals("19")) && AppConfig.get(
                "sysconst.SYSTEMCODE").equals("GuoShou"))) {

        	forward = "ParticularsZABZCG";

        }// 保证、信用保证 打印
        else if (classCode.substring(0, 2).equals("16")
                && AppConfig.get("sysconst.SYSTEMCODE").equals("GuoShou")) {
        	forward = "ParticularsZAHZAI";
        }// 货物运输 打印
        else if ((classCode.substring(0, 2).equals("17") || classCode
                .substring(0, 2).equals("18"))
                && AppConfig.get("sysconst.SYSTEMCODE").equals("GuoShou")) {
        	// With any other system code, prefixes 15 to 18 pass every branch above and end at the
        	// default Particulars, while prefix 11 selects ParticularsC.
        	forward = "Particulars";
        }
        else if (classCode.substring(0, 2).equals("11")) {
            forward = "ParticularsC";
        } else {
            forward = "Particulars";
        }
        
        PrintReendorParticularsDto printReendorParticularsDto = new PrintReendorParticularsDto();
        UIReendorPrintAction uiReendorPrintAction= new UIReendorPrintAction();

        // Replaces the empty DTO created above with the data loaded for reendorNo.
        printReendorParticularsDto=uiReendorPrintAction.getPrintReendorParticularsDtoDto(reendorNo);

        PrintReendorParticularsViewHelper printReendorParticularsViewHelper= new PrintReendorParticularsViewHelper();
        // The request attributes have to be set before the forward so that the chosen page can
        // render them.
        printReendorParticularsViewHelper.setRequest(request, printReendorParticularsDto);

        return mapping.findForward(forward);
    }

}
