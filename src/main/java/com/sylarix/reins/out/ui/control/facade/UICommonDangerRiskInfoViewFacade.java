/*
 * Prepares a danger risk and danger unit view for a Struts request. It fetches the danger risk
 * collection through UICommonDangerInfoAction.getDangerRiskInfo. It then looks up one danger unit
 * by businessNo and dangerNo with a find-by-primary-key command chosen by businessType. Both
 * results are stored as request attributes, and the action always forwards to "success".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerRiskDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.reins.out.ui.model.PrpCdangerUnitFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.PrpPdangerUnitFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.PrpTdangerUnitFindByPrimaryKeyCommand;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.undwrt.ui.control.action.UICommonDangerInfoAction;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UICommonDangerRiskInfoViewFacade extends Action {
    public ActionForward execute(ActionMapping mapping, ActionForm form,
				 HttpServletRequest req,
				 HttpServletResponse res)
				 throws UserException,Exception {
	    String Retrue = "";
		req.getParameter("riskCode");
		req.getParameter("classCode");
		String businessNo = req.getParameter("businessNo");
		String dangerNo = req.getParameter("dangerNo");
		String businessType = req.getParameter("businessType");
		
		
    	Collection PrpDangerRiskAll = null;
    	Collection PrpDangerUnit = null;
    	
    	
    	UICommonDangerInfoAction uiCommonDangerInfoAction = new UICommonDangerInfoAction();
    	PrpDangerRiskAll = uiCommonDangerInfoAction.getDangerRiskInfo(req);
    	
    	
	// The view always receives both attributes. A non-empty result exposes its first element as
	// PrpDangerRiskFirst; otherwise an empty list and a new blank PrpTdangerRiskDto are set
	// instead.
	if(PrpDangerRiskAll!=null &&PrpDangerRiskAll.size() >0)
	    {
	    	req.setAttribute("PrpDangerRiskAll", PrpDangerRiskAll);
	    	req.setAttribute("PrpDangerRiskFirst", PrpDangerRiskAll.iterator().next());
	    }
	else
	    {
		PrpDangerRiskAll = new ArrayList();
	    	req.setAttribute("PrpDangerRiskAll", PrpDangerRiskAll);
		req.setAttribute("PrpDangerRiskFirst", new PrpTdangerRiskDto());			
	    }
	    
	// businessType picks the lookup: T uses the PrpT command, P the PrpC command and E the PrpP
	// command. Any other value leaves PrpDangerUnit as an empty list.
	PrpDangerUnit = new ArrayList();
	if(businessType.equals("T"))
	    {
	    	
		PrpTdangerUnitDto prpTdangerUnitDto = null;
	    	// dangerNo must parse as an int, or Integer.parseInt throws NumberFormatException
	    	// before any lookup. The command's result is added to the list as returned.
	    	PrpTdangerUnitFindByPrimaryKeyCommand prpTdangerUnitFindByPrimaryKeyCommand = new PrpTdangerUnitFindByPrimaryKeyCommand(businessNo, Integer.parseInt(dangerNo));
	        prpTdangerUnitDto = (PrpTdangerUnitDto)prpTdangerUnitFindByPrimaryKeyCommand.executeCommand();
	        PrpDangerUnit.add(prpTdangerUnitDto);
	    }
	if(businessType.equals("P"))
	    {
	    	
		PrpCdangerUnitDto prpCdangerUnitDto = null;
	    	PrpCdangerUnitFindByPrimaryKeyCommand prpCdangerUnitFindByPrimaryKeyCommand = new PrpCdangerUnitFindByPrimaryKeyCommand(businessNo,Integer.parseInt( dangerNo));
	        prpCdangerUnitDto = (PrpCdangerUnitDto)prpCdangerUnitFindByPrimaryKeyCommand.executeCommand();
	        PrpDangerUnit.add(prpCdangerUnitDto);
	    }
	if(businessType.equals("E"))
	    {
	    	
		PrpPdangerUnitDto prpPdangerUnitDto = null;
	    	PrpPdangerUnitFindByPrimaryKeyCommand prpPdangerUnitFindByPrimaryKeyCommand = new PrpPdangerUnitFindByPrimaryKeyCommand(businessNo, Integer.parseInt(dangerNo));
	        prpPdangerUnitDto = (PrpPdangerUnitDto)prpPdangerUnitFindByPrimaryKeyCommand.executeCommand();
	        PrpDangerUnit.add(prpPdangerUnitDto);
	    }	
	    	    
	req.setAttribute("PrpDangerUnit", PrpDangerUnit);
	    
		Retrue = "success";
		return mapping.findForward(Retrue);
	}
}
