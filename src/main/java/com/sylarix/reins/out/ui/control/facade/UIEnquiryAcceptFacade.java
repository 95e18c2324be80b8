/*
 * Runs a paged query for accept-enquiry records. A first request builds its conditions from the
 * request; a request carrying pageNo reuses the conditions held under the session key
 * "conditions". It fetches one page, using the page size from AppConfig. It records the page
 * number, page size and total count in an AbstractDto, then gives the list and paging data to
 * EnquiryViewHelper to write into the request. It always forwards to "QueryAccept".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIEnquiryAction;
import com.sylarix.reins.out.ui.control.viewhelper.EnquiryViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIEnquiryAcceptFacade extends Action {

	public ActionForward execute( ActionMapping actionMapping,
		ActionForm actionForm, HttpServletRequest httpServletRequest,
		HttpServletResponse httpServletResponse )
					throws Exception {
		String optType = httpServletRequest.getParameter("optType");
		String acceptEnquiryFlag = httpServletRequest.getParameter("acceptEnquiryFlag");
		
		String forward = "";
		int pageNo = 0;
		int rowsPerPage = 0;
		int rowsCount = 0;
		
		String conditions = "";
		
		Collection feoEnquiryList = null;
		AbstractDto abstractDto = new  AbstractDto();
         	
         	UIEnquiryAction uiEnquiryAction = new UIEnquiryAction();
         	EnquiryViewHelper enquiryViewHelper = new EnquiryViewHelper();
         	
         	HttpSession session = httpServletRequest.getSession();
		PageRecord pageRecord = null;
		try
		{
			//请求参数第一次设定
			if( httpServletRequest.getParameter("pageNo") != null )
			{
				conditions = (String)session.getAttribute("conditions");	
				pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
			}
			else
			{
				// Without pageNo the conditions are built fresh and the query starts at page 1.
				conditions = uiEnquiryAction.requestGenAcceptQueryConditions( httpServletRequest );
				pageNo = 1;
			}
		
			
			//根据条件查询
			rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));	
			
				// pageNo and rowsPerPage are passed unchanged; the page record supplies both the
				// rows for this page and the count handed to the view helper.
				pageRecord = uiEnquiryAction.findAcceptByConditions(conditions ,pageNo, rowsPerPage);
				feoEnquiryList = pageRecord.getResult();
				rowsCount = pageRecord.getCount();
		
			abstractDto.setPageNo( pageNo );
			abstractDto.setRowsPerPage( rowsPerPage );
			abstractDto.setRowsCount( rowsCount );
			enquiryViewHelper.feoAcceptEnquiryDtoListToRequestByDangerNo( httpServletRequest, feoEnquiryList, abstractDto );
			// optType is echoed back into the request unchanged.
			httpServletRequest.setAttribute("optType", optType);
			
			forward = "QueryAccept";
		}
		catch( UserException usee ){
			throw usee;
		}
		catch( SQLException sqle ){
			throw sqle;
		}
		catch( Exception e ){
			throw e;	
		}		

		return actionMapping.findForward(forward);		
	}
}
