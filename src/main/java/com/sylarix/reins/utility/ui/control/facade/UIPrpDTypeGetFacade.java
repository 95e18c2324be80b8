/*
 * Loads one insurance-type record chosen on the list page and places it on the request for the
 * ShowType view. The key is taken from the chooseflag parameter values and passed to the action's
 * primary-key lookup. The resulting DTO is handed to the view helper.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.function.insutil.dto.domain.PrpDtypeDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDTypeAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDTypeViewHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 返回用户选择的险种信息
 * 
 * 
 */
public class UIPrpDTypeGetFacade extends Action  {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		System.out.println("UIPrpdTypeGet");
		String[] codetype = request.getParameterValues("chooseflag");
		// Index 1 is used, so the request must carry at least two chooseflag values. With fewer,
		// the array access throws. With none, getParameterValues returns null.
		System.out.println(codetype[1]);

		String forward = "ShowType";
		System.out.println(forward);
		PrpDtypeDto prpdTypeDto = new PrpDtypeDto();
		UIPrpDTypeAction uiPrpdTypeAction = new UIPrpDTypeAction();
		PrpDTypeViewHelper prpdTypeViewHelper = new PrpDTypeViewHelper();
		prpdTypeDto = uiPrpdTypeAction
				.findByPrimaryKey(codetype[1]);
		System.out.println("GetDto Successful!");
		prpdTypeViewHelper.prpdTypeDtoToRequest(request, prpdTypeDto);
		return mapping.findForward(forward);
	}

}
