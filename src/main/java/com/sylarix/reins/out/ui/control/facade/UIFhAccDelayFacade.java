/*
 * Serves two steps of a delay-record screen. A "Query" request fetches one page of records,
 * publishes them and the paging data to the request through FhAccDelayViewHelper, and keeps the
 * same collection in the session under "fhAccDelayDtoList". A later request whose status is "on"
 * or "off" reads that session collection back, passes it to save, and reports a success message.
 * Both steps share the session, so the status step depends on an earlier query in the same
 * session.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFhAccDelayAction;
import com.sylarix.reins.out.ui.control.viewhelper.FhAccDelayViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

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

public class UIFhAccDelayFacade extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Get parameters
		String operateType = request.getParameter("operateType");	
		request.getParameter("type");
		String status = request.getParameter("status");
		// Defaulting status to an empty string keeps the equals tests below from failing on a
		// missing parameter and routes such requests past the save step.
		if(status == null){
			status = "";
		}
		String [] chooseflag =request.getParameterValues("chooseflag");
		String strConditions = "";
		String strForward = "";
		String content = "";

		int intPageNo = 0;
		int intRowsPerPage = 0;
		int intRowsCount = 0;

		AbstractDto abstractDto = new AbstractDto();
		
		Collection fhAccDelayDtoList = new ArrayList();
		
		UIFhAccDelayAction uiFhAccDelayAction = new UIFhAccDelayAction();
		FhAccDelayViewHelper fhAccDelayViewHelper = new FhAccDelayViewHelper();
		
		HttpSession session = request.getSession();
		
		PageRecord pageRecord = null;
		
		try {
			//Divide the diffrent condition
			if(operateType.equals("Query"))	// when  click "Query" button
			{
				//get pageNo,rowsCount,rowsPerPage of the query results list 
				if(request.getParameter("pageNo") != null){
					intPageNo = Integer.parseInt(request.getParameter("pageNo"));
				}else{
					intPageNo = 1;
				}
				// The presence of rowsPerPage marks paging through an earlier result: the
				// conditions are reused from the session and the posted page size is used. Without
				// it, new conditions are built and the size comes from sysconst.ROWS_PERPAGE.
				if(request.getParameter("rowsPerPage") != null){
					strConditions = (String) session.getAttribute("conditions");
					intRowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));
				}else{
					strConditions = uiFhAccDelayAction.requestGenQueryConditions(request);
					intRowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
				}
				
				pageRecord = uiFhAccDelayAction.findByConditions(strConditions,intPageNo, intRowsPerPage);
				fhAccDelayDtoList = pageRecord.getResult();       
				System.out.println("fhAccDelayDtoListfhAccDelayDtoList"+fhAccDelayDtoList.size());
				intRowsCount = pageRecord.getCount();

				//6.Pass parameters to the next frame.
				abstractDto.setPageNo(intPageNo);
				abstractDto.setRowsPerPage(intRowsPerPage);
				abstractDto.setRowsCount(intRowsCount);

				fhAccDelayViewHelper.fhAccDelayDtoListToRequest(request,fhAccDelayDtoList,abstractDto);
				// This collection is what the on/off branch later reads back and saves.
				session.setAttribute("fhAccDelayDtoList",fhAccDelayDtoList);
				
				strForward = "list";
			}
			
			// This is a separate if, not an else. A request carrying both Query and on/off runs
			// both steps, and the later assignment makes "success" the forward. When neither step
			// applies, strForward stays empty.
			if(status.equals("on") || status.equals("off")){
				fhAccDelayDtoList = (Collection) session.getAttribute("fhAccDelayDtoList");
				
				for ( int i = 1 ;i < chooseflag.length ;i++ ){
					fhAccDelayDtoList.iterator();
				}
				uiFhAccDelayAction.save(fhAccDelayDtoList);
				content = "操作成功";
				strForward = "success";
				request.setAttribute("content",content);
			}
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}

		
		return (mapping.findForward(strForward));
	}
}
