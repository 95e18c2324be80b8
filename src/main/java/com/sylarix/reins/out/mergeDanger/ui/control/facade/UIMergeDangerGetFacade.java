/*
 * Loads one merge-danger unit for display or maintenance and forwards to the "MergeDanger" view.
 * The request names the unit by unitCertiNo and the mode by optMergeDangerType.
 * UIMergeDangerAction fetches the MergeDangerDto, and MergeDangerHelper copies it onto the
 * request.
 */
package com.sylarix.reins.out.mergeDanger.ui.control.facade;

import com.sylarix.reins.out.mergeDanger.dto.custom.MergeDangerDto;
import com.sylarix.reins.out.mergeDanger.ui.control.action.UIMergeDangerAction;
import com.sylarix.reins.out.mergeDanger.ui.control.viewHelper.MergeDangerHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIMergeDangerGetFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {

		String optMergeDangerType = httpServletRequest.getParameter("optMergeDangerType");
		String forward = "";
		MergeDangerDto mergeDangerDto = new MergeDangerDto();
		
		UIMergeDangerAction uiMergeDangerGetAction = new UIMergeDangerAction();
		MergeDangerHelper mergeDangerHelper = new MergeDangerHelper();

		try {
			// Only the modes "Maintenance" and "Show" load anything. For any other value no lookup
			// runs and forward stays empty.
			if (optMergeDangerType.equals("Maintenance") || optMergeDangerType.equals("Show")) {
				String unitCertiNo = httpServletRequest.getParameter("unitCertiNo");
				
				mergeDangerDto = uiMergeDangerGetAction.findByUnitCertiNo(unitCertiNo);
				
				mergeDangerHelper.mergeDangerInfoToRequest(httpServletRequest, mergeDangerDto);
				forward = "MergeDanger";
			}
			// The mode is set on the request in every case, even when nothing was loaded, so the
			// view can tell which mode it was opened in.
			httpServletRequest.setAttribute("optMergeDangerType", optMergeDangerType);
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return actionMapping.findForward(forward);
	}

}
