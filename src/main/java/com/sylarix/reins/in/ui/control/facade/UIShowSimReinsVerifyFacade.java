/*
 * Shows the record that BLPrpTreinsCededAction finds for one proposal number. The four-argument
 * execute opens a DBManager on the JNDI name configured as sysconst.INSUTIL_JNDI and hands it to
 * the five-argument overload. That overload looks up the PrpTreinsCededDto by proposalNo, puts it
 * on the request as prpSimReinsVerifyDto and forwards to success.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.prpall.bl.action.domain.BLPrpTreinsCededAction;
import com.sylarix.prpall.dto.domain.PrpTreinsCededDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIShowSimReinsVerifyFacade extends Action {
    public UIShowSimReinsVerifyFacade() {
    }

    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest req,
                                 HttpServletResponse res) throws Exception {
        DBManager dBManager = new DBManager();
        try {
            dBManager.open(AppConfig.get("sysconst.INSUTIL_JNDI"));
            return execute(actionMapping, actionForm, req, res, dBManager);
        } finally {
            // Closing in finally releases the connection whether the lookup returns or throws.
            dBManager.close();
        }
    }

    /**
     * Works on a DBManager that is already open and never closes it, so closing stays with the
     * caller.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest req,
                                 HttpServletResponse res, DBManager dBManager) throws
            UserException, Exception {

        /**
         * 用户输入参数
         **/
        String proposalNo = req.getParameter("proposalNo");

        String forward = "";
        BLPrpTreinsCededAction dbPrpTreinsCeded = new BLPrpTreinsCededAction();
        PrpTreinsCededDto prpTreinsCededDto = dbPrpTreinsCeded.findByPrimaryKey(dBManager, proposalNo);
       
        // The page reads the record under the name prpSimReinsVerifyDto, not under its DTO type
        // name.
        req.setAttribute("prpSimReinsVerifyDto", prpTreinsCededDto);

        forward = "success";
        return actionMapping.findForward(forward);
    }
} // end of class
