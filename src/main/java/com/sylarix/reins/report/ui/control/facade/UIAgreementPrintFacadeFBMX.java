/*
 * Serves the agreement treaty print page in two modes. With no classCode it builds the selection
 * screen from accounting periods, section numbers and the underwriting years read by
 * getAgreementTreatyOfUwYear, then forwards to "printSelect". With printType "detail" it loads the
 * detail list through UIAgreementPrintAction and forwards to "sectionA" when classCode is "A".
 * Every incoming parameter is copied back into a request attribute, so the page can show the
 * user's choices again.
 */
package com.sylarix.reins.report.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.report.ui.control.action.UIAgreementPrintAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAgreementPrintFacadeFBMX extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request,HttpServletResponse response) throws Exception {
		
		String classCode = request.getParameter("classCode");
		String currency = request.getParameter("businessFlag");
		String accperiod = request.getParameter("estimateAccPeriod");
		String printType = request.getParameter("printType");
		String uwYear = request.getParameter("uwYear");
		
		// 将纯分保再保险合同约定的起保年度保存到request中
		request.setAttribute("uwYear",uwYear);
		request.setAttribute("classCode",classCode);
		request.setAttribute("businessFlag",currency);
		
		request.setAttribute("estimateAccPeriod",accperiod);
		request.setAttribute("printType",printType);
		
		UIAgreementPrintAction uiAgreementPrintAction = new UIAgreementPrintAction();
		String forward = "";
		// A missing classCode marks a request where nothing has been chosen yet, so only the
		// selection lists are built.
		if(classCode == null){
			
			// 取会计期间
			AccViewHelper accViewHelper = new AccViewHelper();
			accViewHelper.accPeriodToRequest(request, new UIAccAction().getAccPeriodSerial("OP200811"));
			accViewHelper.accSectionNoToRequest(request, new UIAccAction().getAccSectionNoSerial("OP200811"), "");
			
			// 取会计起保年度
			List<String> uwYearList = getAgreementTreatyOfUwYear();
			request.setAttribute("uwYearList", uwYearList);
			request.setAttribute("printType", printType);
			forward = "printSelect";
			
		}else if(printType.equals("detail")){
			Collection agreementPrintList=uiAgreementPrintAction.getAgreementDetailListFBMX(uwYear,classCode,currency,accperiod);

			// A null or empty result raises a UserException with codes -98 and -4005 instead of
			// forwarding, so no empty table is shown.
			if (agreementPrintList==null||agreementPrintList.size()==0){
			
					throw new UserException(-98, -4005, this.getClass().getName());
			}else{
				
				request.setAttribute("agreementPrintList", agreementPrintList);
				
				// 传值
				request.setAttribute("uwYear", uwYear);
				request.setAttribute("currency", currency);
				request.setAttribute("accperiod", accperiod);
				
				// For any classCode other than "A", forward stays the empty string it was given at
				// the start.
				if(classCode.equals("A"))
					forward = "sectionA";				
			}
		}
		
		return mapping.findForward(forward);
	}
	
	/**
	 * 获得纯分保再保险合同约定的起保年度
	 * @return
	 * @throws Exception 
	 */
	public List<String> getAgreementTreatyOfUwYear() throws Exception{
		// Opens its own DBManager on the configured JNDI name and runs one read inside a
		// transaction. It commits on success, rolls back and rethrows on any exception, and the
		// finally block closes the connection on both paths. The years come back in ascending
		// order with duplicates removed by distinct, and the list is empty when no row matches.
		List<String> uwYearList = new ArrayList<String>();
		DBManager dbManager = new DBManager();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append(" select distinct uwyear ");
			sqlBuffer.append(" from fhtreaty ");
			sqlBuffer.append(" where treatytype='61' ");
			sqlBuffer.append(" order by uwyear ");
			
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			while(resultSet.next()){
				String uwyear = resultSet.getString("uwyear"); // 获取纯分保再保上的起保年度
				uwYearList.add(uwyear);
			}
			
			resultSet.close();
			dbManager.commitTransaction();
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
		
		return uwYearList;
	}

}
