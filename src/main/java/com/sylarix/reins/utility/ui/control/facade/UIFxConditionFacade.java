/*
 * Runs a paged search over conditions and sends the result to the "result" forward. A new search
 * builds its conditions from the request through FxConditionViewHelper and uses the configured
 * page size. A request that carries rowsPerPage instead reuses the conditions held in the session
 * under conditionsCondition together with the sent page size. The same conditions drive both the
 * page query and the row count, and FxConditionViewHelper places the list and paging data on the
 * request.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIFxConditionAction;
import com.sylarix.reins.utility.ui.control.viewhelper.FxConditionViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: UIFxConditionFacade</p>
 * <p>Description: The customed class for UIFxConditionFacade</p>
 * @version 1.0
 */
public class UIFxConditionFacade  extends Action {
  public UIFxConditionFacade()
  {
  }
  /**
     * Method defined in the Interface class Action
     */
    
    public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception{
       
	   String conditions = "";
	   PageRecord fxConditionList=null;
    	AbstractDto abstractDto = new AbstractDto();
    	int pageNo=0;
    	int rowsPerPage=0;
    	
    	FxConditionViewHelper fxConditionViewHelper = new FxConditionViewHelper();
    	UIFxConditionAction action = new UIFxConditionAction();
    	HttpSession session = request.getSession();
   
    	try {
    		
    		  // Without a pageNo parameter the listing starts at page 1.
    		  if (request.getParameter("pageNo") != null)
                  pageNo = Integer.parseInt(request.getParameter("pageNo"));
            else {
                pageNo = 1;
            }

            // The presence of rowsPerPage is what tells a paging request apart from a new search.
            // Its conditions come only from the session, and nothing in this method writes them
            // back.
            if (request.getParameter("rowsPerPage") != null) {
                conditions = (String) session.getAttribute("conditionsCondition");
                rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));
            }
            else {
            	// A new search takes its conditions from the request fields and its page size from
            	// sysconst.ROWS_PERPAGE.
            	conditions = fxConditionViewHelper.requestGenQueryConditions(request);
                rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
            }
            
            System.out.println(conditions);
            
            fxConditionList = action.findByConditions(conditions, pageNo, rowsPerPage);
            abstractDto.setPageNo(pageNo);
            abstractDto.setRowsPerPage(rowsPerPage);
            // Counted with the same conditions as the page so that the total matches the rows
            // being paged.
            abstractDto.setRowsCount(action.getRowsCount(conditions));
            System.out.println("UI+Goto+View!");
            fxConditionViewHelper.fxConditionListToRequest(request, fxConditionList, abstractDto);
    	}
    	catch (com.sylarix.sysframework.exceptionlog.UserException usee) { //业务一般性异常处理
            // Each catch rethrows the exception unchanged, so every failure leaves execute as
            // thrown.
            throw usee;
          }
          catch (java.sql.SQLException sqle) { //数据库操作异常处理
            throw sqle;
          }
          catch (Exception e) { //系统异常处理
            throw e;
          }
		
		return mapping.findForward("result");}
}
