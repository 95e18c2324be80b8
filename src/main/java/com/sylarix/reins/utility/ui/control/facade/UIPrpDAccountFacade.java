/*
 * Lists account records a page at a time in one of two modes, chosen by edittype. With "show", a
 * new listing is limited to one ReinsCode and forwards to "result"; its conditions are kept in the
 * session under conditionsAcountEdit. Any other edittype lists all rows, forwards to "editAccount"
 * and keeps its conditions under conditionsAccount. A paging request in either mode reuses its
 * mode's stored conditions. The page and the row count are both queried through
 * UIPrpDAccountAction, and PrpDAccountViewHelper places them on the request.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDAccountAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDAccountViewHelper;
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
 * <p>Title: UIPrpDAccountFacade</p>
 * <p>Description: The customed class for Action</p>
 * @version 1.0
 */
public class UIPrpDAccountFacade  extends Action {
  public UIPrpDAccountFacade()
  {
  }
  /**
     * Method defined in the Interface class Action
     */
    
    public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception{
       
	   String conditions = "";
	   String sessionConditions="";
	   // Only the second chooseflag value, reinscode[1], is used, and only when a new "show"
	   // listing is built.
	   String[] reinscode = request.getParameterValues("chooseflag");
	   String editType = request.getParameter("edittype");
	   System.out.println("editType=----------"+editType);
	   	PageRecord accountList=null;
    	AbstractDto abstractDto = new AbstractDto();
    	int pageNo=0;
    	int rowsPerPage=0;
    	
    	String forward="";
    	PrpDAccountViewHelper prpdAccountViewHelper = new PrpDAccountViewHelper();
    	UIPrpDAccountAction action = new UIPrpDAccountAction();
    	HttpSession session = request.getSession();
   
    	try {
	           // A code parameter of "type" or "reinsCode" marks a new listing and forces page 1
	           // even when pageNo is sent.
	           if ((request.getParameter("pageNo") != null) && (!"type".equals(request.getParameter("code")))&& (!"reinsCode".equals(request.getParameter("code"))))
	              pageNo = Integer.parseInt(request.getParameter("pageNo"));
	            else {
	                pageNo = 1;
	            }

	            // Each mode has its own session key, so paging in one mode does not pick up the
	            // conditions of the other.
	            if(editType.equals("show")){
		            // A paging request carries rowsPerPage and no resetting code value, and it
		            // reuses the stored conditions.
		            if ((request.getParameter("rowsPerPage") != null) && (!"type".equals(request.getParameter("code")))&&(!"reinsCode".equals(request.getParameter("code")))) {
		                conditions = (String) session.getAttribute("conditionsAcountEdit");
		                rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));
		            }
		            else {
		            	// Example: chooseflag values x and R'1 give " ReinsCode='R''1'", with the
		            	// quote doubled by escapeSql.
		            	conditions = " ReinsCode='"+escapeSql(reinscode[1])+"'";
		                rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
		            }
		            // Written back every time so the next paging request in "show" mode finds the
		            // same condition.
		            session.setAttribute("conditionsAcountEdit",conditions);
		            forward="result";
	            }
	            else{
 			         // Same paging test as in "show" mode, but reading the conditionsAccount key.
 			         if ((request.getParameter("rowsPerPage") != null )&& (!"type".equals(request.getParameter("code"))) &&(!"reinsCode".equals(request.getParameter("code")))) {
			                conditions = (String) session.getAttribute("conditionsAccount");
			                rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));
			           }
			            else {
			            	// A new listing in this mode matches every row with the configured
			            	// page size.
			            	conditions = " 1=1";
			                rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			            }
	                     forward = "editAccount";
	            	     // The delete path in UIPrpDAccountGetFacade reads this key again to
	            	     // re-list after a delete.
	            	     session.setAttribute("conditionsAccount",conditions);   
	            }
	            
	            System.out.println(conditions);
            
            accountList = action.findByConditions(conditions, pageNo, rowsPerPage);
            abstractDto.setPageNo(pageNo);
            abstractDto.setRowsPerPage(rowsPerPage);
            // Counted with the same conditions as the page, so the paging totals agree with the
            // rows listed.
            abstractDto.setRowsCount(action.getRowsCount(conditions));
            prpdAccountViewHelper.prpdAccountListToRequest(request, accountList, abstractDto);
    	}
    	catch (com.sylarix.sysframework.exceptionlog.UserException usee) { //业务一般性异常处理
            throw usee;
          }
          catch (java.sql.SQLException sqle) { //数据库操作异常处理
            throw sqle;
          }
          catch (Exception e) { //系统异常处理
            throw e;
          }
		
		return mapping.findForward(forward);}

    // doubles single quotes so a value cannot leave its SQL string literal
    private static String escapeSql(String value) {
        // A null value is returned as null. Example: O'Neil becomes O''Neil.
        return value == null ? null : value.replace("'", "''");
    }
}
