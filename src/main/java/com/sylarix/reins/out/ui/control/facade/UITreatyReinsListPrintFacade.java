/*
 * Gathers, for one treaty number, two lists: the final accepting companies and the accepters
 * through brokers. Both are passed to a print view helper that places them on the request, and the
 * method always forwards to "success". The treatyNo parameter is passed on as received, even when
 * absent.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UITreatyReinsListPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.TreatyReinsListPrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 对合同那些分保经纪人打印那些分出公司接受合同的Facade
 */
public class UITreatyReinsListPrintFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception,
			UserException, SQLException {

		String forward = "";

		/**
		 * Request Parameter
		 */
		String treatyNo = httpServletRequest.getParameter("treatyNo");
		Collection fhReinsDtoList = null;
		Collection fhBrokerDtoList = null;


		/**
		 * ViewHelper Declaration
		 */
		TreatyReinsListPrintViewHelper treatyReinsListPrintViewHelper = new TreatyReinsListPrintViewHelper();

		/**
		 * Exception Check
		 */
		try {
			UITreatyReinsListPrintAction uiTreatyReinsListPrintAction = new UITreatyReinsListPrintAction();
			// The two lookups run one after the other on the same action object. If either one
			// throws, the view helper is never called.
			fhReinsDtoList = uiTreatyReinsListPrintAction
					.FinalAccepter(treatyNo);
			fhBrokerDtoList = uiTreatyReinsListPrintAction
					.BrokerAccepter(treatyNo);

			treatyReinsListPrintViewHelper.fhReinsToRequest(
					httpServletRequest, fhReinsDtoList, fhBrokerDtoList);
		
			// There is only one outcome here; any failure is rethrown unchanged instead of
			// choosing another forward.
			forward = "success";
			return actionMapping.findForward(forward);
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
	}

}
