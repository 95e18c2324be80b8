/*
 * Prepares the cash account print page for one account number. It loads the print data through
 * UIAccPrintAction and has AccPrintViewHelper copy it into the request. It then fetches the
 * matching FzReinsAccDto rows through BLFzReinsAccFacade and puts the FzAccDto and that list in
 * the request before forwarding to "AccCashBranch".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.facade.BLFzReinsAccFacade;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.ui.control.action.UIAccPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccPrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccCashPrintFacade extends Action {

	/**
     * @Method   : execute 
     * @param      mapping
     * @param      actionForm
     * @param      request
     * @param      response
     * @return     ActionForward
     * @throw      Exception
     * @desc       处理请求，ActionForward.
     * 
    */
	public ActionForward execute(ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
	
		String forward=""; 
		String accNo="";
		String accKind = "";
		String accType = "";
		String reinsName = "";
		String name = "";
		AccPrintDto accPrintDto=null;
		FzAccDto  fzAccDto=null;
		AccPrintViewHelper accPrintViewHelper= new AccPrintViewHelper();
		UIAccPrintAction uiAccPrintAction=new UIAccPrintAction();
		BLFzReinsAccFacade blFzReinsAccFacade = new BLFzReinsAccFacade();
		FzReinsAccDto fzReinsAccDto = null;
		Collection fzReinsAccDtoList = new ArrayList();

		try{
			accNo=request.getParameter("accNo");
			

 			accPrintDto = uiAccPrintAction.prepareAccPrint(accNo);
 			
	    	accPrintViewHelper.accCashDtoToRequest(request,accPrintDto);
	    	
	    	// The account kind and type are read from this FzAccDto, so prepareAccPrint must
	    	// return a print DTO whose FzAccDto is not null.
	    	fzAccDto = accPrintDto.getFzAccDto();
	    	accKind = fzAccDto.getAccKind();
	    	accType = fzAccDto.getAccType();
	    	
	    	// quotes in the request value are doubled so it stays inside the SQL literal
	    	fzReinsAccDtoList = blFzReinsAccFacade.findByConditions1("accno='"+(accNo == null ? null : accNo.replace("'", "''"))+"'");
	    	
	    	// The forward name is fixed, so every call that ends without an exception goes to
	    	// "AccCashBranch".
	    	forward = "AccCashBranch";
	    	request.setAttribute("fzAccDto",fzAccDto);
	    	request.setAttribute("fzReinsAccDtoList",fzReinsAccDtoList);
	    	

		  
		}catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
        

		return mapping.findForward(forward);
	}
}
