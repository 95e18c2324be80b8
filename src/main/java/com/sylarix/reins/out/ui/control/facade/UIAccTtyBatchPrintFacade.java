/*
 * Prepares a batch print of treaty accounts for the current user. It reads the logged-in user from
 * the "user" session attribute, writes a log entry, and picks the account period parameter
 * according to print type and account kind. UIAccPrintAction then assembles the print DTOs, and
 * AccPrintViewHelper places them on the request. The forward name is chosen from printType and
 * acckind, and for BatchB or BatchR prepareExcelData copies the query inputs and an excel flag
 * into request attributes for the target page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.reins.out.ui.control.action.UIAccPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccPrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccTtyBatchPrintFacade extends Action {

    public UIAccTtyBatchPrintFacade() {
        super();
    }

    /**
     * @param actionMapping ActionMapping
     * @param actionForm ActionForm
     * @param httpServletRequest HttpServletRequest
     * @param httpServletResponse HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws
            Exception {
        String printType = httpServletRequest.getParameter("printType");
        String forward = "";
        String treatyNo = "";
        String sectionNo = "";
        String accPeriod = "";
        Collection accTtyPrintDtoList = null;

        String includeSubCom="";
        AccPrintViewHelper accPrintViewHelper = new AccPrintViewHelper();
        UIAccPrintAction uiAccPrintAction = new UIAccPrintAction();
        //根据以上信息，查询出帐单中所包含的所有条目

        PrpDuserDto iPrpDuserDto = new PrpDuserDto();
        // The session attribute "user" must hold a PrpDuserDto; its user code is read before the
        // try block, so the whole request depends on a logged-in user.
        iPrpDuserDto = (PrpDuserDto)httpServletRequest.getSession().
                getAttribute("user");
        String userCode = iPrpDuserDto.getUserCode();
        String comCode = "";

        try {
        	// The log entry is written on entry, ahead of any data assembly.
        	LogUtils.info(iPrpDuserDto, "分出子系统合同帐单批量打印", iPrpDuserDto.getUserName()+"打印成功");
            treatyNo = httpServletRequest.getParameter("treatyNo");
            sectionNo = httpServletRequest.getParameter("sectionNo");
            String startDate = httpServletRequest.getParameter("startDate");
            String endDate = httpServletRequest.getParameter("endDate");
            String reinscode = httpServletRequest.getParameter("reinscode");
            String acckind = httpServletRequest.getParameter("acckindradio");

            // For both batch types, acckind "I" (case-insensitive) takes estimateAccPeriod and "G"
            // takes accPeriod. Any other kind or print type leaves accPeriod as the empty string.
            if (printType.equals("BatchB"))         {
                if ("I".equalsIgnoreCase(acckind)) {
                    accPeriod = httpServletRequest.getParameter(
                            "estimateAccPeriod");
                } else if ("G".equalsIgnoreCase(acckind)) {
                    accPeriod = httpServletRequest.getParameter("accPeriod");
                }
            }
            else if (printType.equals("BatchR")) {
                if ("I".equalsIgnoreCase(acckind)) {
                    accPeriod = httpServletRequest.getParameter(
                            "estimateAccPeriod");
                } else if ("G".equalsIgnoreCase(acckind)) {
                    accPeriod = httpServletRequest.getParameter("accPeriod");
                }
            }
           includeSubCom=httpServletRequest.getParameter("includeSubCom");
            comCode = httpServletRequest.getParameter("comCode");
            // All filters go to the print action in one call, including the user code and
            // includeSubCom flag; parameters missing from the request are passed as null.
            accTtyPrintDtoList = uiAccPrintAction.prepareAccTtyBatchPrint(reinscode,
                    startDate, endDate, treatyNo, sectionNo, accPeriod,
                    printType, comCode, userCode,includeSubCom,acckind);
            // The helper copies the assembled collection into the request for the chosen page.
            accPrintViewHelper.accDtoToRequest(httpServletRequest,
                                               accTtyPrintDtoList);
            //根据打印类型和帐单种类选择跳转页面

            if (printType.equals("BatchB")) {
                forward = "AccTtyBranch";
            } else if (printType.equals("BatchR") && acckind.equals("I")) {
                forward = "AccTtyReinsYG";

            } else if (printType.equals("BatchR") && acckind.equals("G")) {
                forward = "AccTtyReins";
            }

            // Only the two batch print types get their query inputs echoed back to the page.
            if (printType.equals("BatchR") || printType.equals("BatchB")) {
                prepareExcelData(httpServletRequest, printType, treatyNo,
                                 sectionNo, accPeriod,includeSubCom,comCode,startDate,endDate,reinscode,acckind);
            }
        }
        catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }
        return actionMapping.findForward(forward);
    }

    /**
     * Copies every query input into a request attribute of the same name, values unchanged, nulls
     * included. This lets the target page reuse the same filter.
     */
    public void prepareExcelData(HttpServletRequest httpServletRequest,
                                 java.lang.String printType,
                                 java.lang.String treatyNo,
                                 java.lang.String sectionNo,
                                 java.lang.String accPeriod,
                                 java.lang.String includeSubCom,
                                 java.lang.String comCode,
                                 java.lang.String startDate,
                                 java.lang.String endDate,
                                 java.lang.String reinscode,
                                 java.lang.String acckind){
        String excel = httpServletRequest.getParameter("excel");
        // The excel flag defaults to "0" when the request omits it, so the page always receives a
        // non-null value.
        if (excel == null) {
            excel = "0";
        }
        httpServletRequest.setAttribute("excel", excel);
        httpServletRequest.setAttribute("printType", printType);
        httpServletRequest.setAttribute("treatyNo", treatyNo);
        httpServletRequest.setAttribute("sectionNo", sectionNo);
        httpServletRequest.setAttribute("startDate", startDate);
        httpServletRequest.setAttribute("endDate", endDate);
        httpServletRequest.setAttribute("reinscode", reinscode);
        httpServletRequest.setAttribute("acckind", acckind);
        httpServletRequest.setAttribute("accPeriod", accPeriod);
        httpServletRequest.setAttribute("includeSubCom", includeSubCom);
        httpServletRequest.setAttribute("comCode", comCode);
    }
}
