/*
 * A Struts action that looks up risk-kind data for a risk code, then puts one of three kinds of
 * result into the request before forwarding. First the risk-kind lookup sets an initial forward.
 * Next the first two characters of the risk code pick a branch: retention values, coefficient
 * items or danger-risk records. Last, a check forwards to "failure" when nothing was found, or
 * picks view or success if the forward is still empty. Every lookup goes through the single
 * UICommonDangerInfoAction created at the start.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.undwrt.dto.custom.DangerRiskKindDto;
import com.sylarix.undwrt.ui.control.action.UICommonDangerInfoAction;
import com.sylarix.undwrt.ui.model.PrpallGetPrpCmainCommand;
import com.sylarix.undwrt.ui.model.PrpallGetPrpPmainCommand;
import com.sylarix.undwrt.ui.model.PrpallGetPrpTmainCommand;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UICommonDangerRiskLevelFacade extends Action {
	    public ActionForward execute(ActionMapping actionMapping,
	            ActionForm actionForm, HttpServletRequest req,
	            HttpServletResponse res) throws UserException, Exception {
	        String forward="";
	        String uwYear = "";
	        
	        //获取页面输入条件
	        String riskCode=req.getParameter("riskCode");
	        String businessNo=req.getParameter("businessNo");
	        String businessType=req.getParameter("businessType");
	        // classCode is the first two characters of riskCode, so riskCode must be non-null and
	        // at least two characters long, or substring throws; for example "0901" gives "09".
	        String classCode=riskCode.substring(0, 2);
	        
	        Collection riskKindInfo = null;
	        Collection itemInfo = null;
	        Collection dangerRiskInfo = null;
	        UICommonDangerInfoAction uiCommonDangerInfoAction= new UICommonDangerInfoAction();
	        
	        //根据险种代码获取险类别名
	        riskKindInfo = uiCommonDangerInfoAction.getRiskKind(riskCode);
	        // The forward is chosen here only when risk-kind info exists; otherwise it stays empty
	        // and is settled by the final check.
	        if (riskKindInfo != null) {
	        	if (req.getParameter("operateType") != null 
	        			&& req.getParameter("operateType").equals("view")) {
	        		forward="view";
	        	} else {
	        		forward="success";
	        	}
	            req.setAttribute("riskKindInfo", riskKindInfo);
	        } 
	        
	        //获取风险列表 
	        if(classCode.equals("09") || classCode.equals("10") || classCode.equals("27") || classCode.equals("02")) {
	        	if (riskKindInfo != null) {
	        		// Only the first element of the risk-kind collection is used; its risk kind
	        		// code becomes the riskClass term of the query condition.
	        		DangerRiskKindDto dangerRiskKindDto=(DangerRiskKindDto)riskKindInfo.iterator().next();
	        		// businessType picks which main record supplies the start date (T, P or E);
	        		// for any other type uwYear stays empty and the condition carries an empty
	        		// uwYear literal.
	        		if(businessType.equals("T")){
	        			PrpTmainDto prpTmainDto=null;
	        			PrpallGetPrpTmainCommand prpallGetPrpTmainCommand=new PrpallGetPrpTmainCommand(businessNo,businessType);
	        			prpTmainDto=(PrpTmainDto)prpallGetPrpTmainCommand.executeCommand();
	        			// The underwriting year is the leading four characters of the start date's
	        			// string form.
	        			uwYear=prpTmainDto.getStartDate().toString().substring(0, 4);
	        		}
	        		if(businessType.equals("P")){
	        			PrpCmainDto prpCmainDto=null;
	        			PrpallGetPrpCmainCommand prpallGetPrpCmainCommand=new PrpallGetPrpCmainCommand(businessNo);
	        			prpCmainDto=(PrpCmainDto)prpallGetPrpCmainCommand.executeCommand();
	        			uwYear=prpCmainDto.getStartDate().toString().substring(0, 4);
        			}
	        		if(businessType.equals("E")){
	        			PrpPmainDto prpPmainDto=null;
	        			PrpallGetPrpPmainCommand prpallGetPrpPmainCommand=new PrpallGetPrpPmainCommand(businessNo);
	        			prpPmainDto=(PrpPmainDto)prpallGetPrpPmainCommand.executeCommand();
	        			uwYear=prpPmainDto.getStartDate().toString().substring(0, 4);
        			}
	        		// Single quotes in riskCode are doubled before it is placed inside the quoted
	        		// literal.
	        		String strConditon =" riskCode ='"+riskCode.replace("'", "''")+"' and riskClass ='"+dangerRiskKindDto.getRiskKindCode()+"' and uwYear ='"+uwYear+"'";
	        		
	        		Collection RetenValueColl = uiCommonDangerInfoAction.getRetenValue(strConditon);
	        		req.setAttribute("RetenValueSet", RetenValueColl);
	        	}
	        } else if (uiCommonDangerInfoAction.getDangerRiskInfo(req).size() == 0) {
	        	// With no danger-risk records, coefficient items are loaded instead and exposed as
	        	// itemInfo.
	        	itemInfo = uiCommonDangerInfoAction.getFhModulus(req);
	            if (itemInfo != null) {
	                req.setAttribute("itemInfo", itemInfo);                
	            } 
	        } else {
	        	dangerRiskInfo = uiCommonDangerInfoAction.getDangerRiskInfo(req);
	            if (dangerRiskInfo != null) {
	                req.setAttribute("dangerRiskInfo", dangerRiskInfo);
	            }
	        }
	        // On the 09/10/27/02 path itemInfo and dangerRiskInfo are never assigned, so there the
	        // failure forward depends only on riskKindInfo being null.
	        if (riskKindInfo == null && itemInfo == null && dangerRiskInfo == null) {
	     		forward = "failure";
	     	} else if (forward.equals("")) {
	     		if (req.getParameter("operateType") != null 
	        			&& req.getParameter("operateType").equals("view")) {
	        		forward="view";
	        	} else {
	        		forward="success";
	        	}
	     	}
	        return actionMapping.findForward(forward);
	    }
}
