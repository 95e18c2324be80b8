/*
 * Struts action that prints a legal (statutory) cession report. It reads the report filters from
 * the request and the user code from the session, and asks UILegalReportPrintAction for the report
 * rows. LegalReportPrintViewHelper then changes that list in place and puts it on the request. The
 * changed list and the type are also kept in the session. The forward is either "failure" with a
 * message, or a name equal to the type parameter.
 */
package com.sylarix.reins.legal.ui.control.facade;

import com.sylarix.reins.legal.ui.control.action.UILegalReportPrintAction;
import com.sylarix.reins.legal.ui.control.viewhelper.LegalReportPrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 法定业务打印信息
 */
public class UILegalReportPrintFacade extends Action{

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm actionForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws Exception {

        String type = request.getParameter("type");   //业务分类
        String forward = "";
        String treatyNo = request.getParameter("treatyNo"); //合同号码
        String accPeriod = request.getParameter("accPeriod");
        HttpSession session = request.getSession();
        String userCode = (String)session.getAttribute("userCode");
        String classCode = request.getParameter("classCode"); //险种
        String currency = request.getParameter("currency"); //币种
        String uwYear = request.getParameter("uwYear");   //年度
        String content="";
        LegalReportPrintViewHelper reportViewHelper = new LegalReportPrintViewHelper();
        Collection reportList = new ArrayList();
        UILegalReportPrintAction uiLegalReportPrintAction
                          = new UILegalReportPrintAction();
        try{
            System.out.println("type" + type);
            // All six request filters, plus the session user code, are passed in this order. Any
            // of them may be null if the parameter or attribute is absent.
            reportList = uiLegalReportPrintAction.printLegalReport
                                 (type, treatyNo, accPeriod, userCode, classCode, currency, uwYear);
            System.out.println("reportList=" + reportList.size());
            // The helper appends a totals row and, for classCode "B", removes the detail rows. So
            // the list stored in the session below is already in that changed form.
            reportViewHelper.reportListToRequest(request, reportList,type,classCode);

            session.setAttribute("reportList",reportList);
            session.setAttribute("type",type);

           // The size is taken after the helper has appended its totals row, so that row is
           // counted. A one-element list is treated as having nothing to print.
           if(reportList.size()==1){
            forward = "failure";
            content="没有要打印的数据！";
            request.setAttribute("content",content);
           }else{
            // The type doubles as the forward name, e.g. "Policy" forwards to the mapping entry
            // "Policy", so every type value needs a matching forward.
            forward = type;
        }

            System.out.println("forward" + forward);
        }catch(UserException usse){
            throw usse;
        }catch(SQLException sqle){
            throw sqle;
        }catch(Exception e){
            throw e;
        }

        System.out.println("forward" + forward);
        return mapping.findForward(forward);
    }
}
