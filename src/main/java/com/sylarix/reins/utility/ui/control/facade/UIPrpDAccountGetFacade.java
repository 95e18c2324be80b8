/*
 * Handles a Struts request for account records, keyed by reinsCode, classCode and currency, and
 * branches on edittype. For "delete", it builds an SQL condition from the three parameters, with
 * quotes escaped, and deletes the matching rows. It then rebuilds a paged list for "result", using
 * the session attribute conditionsAccount and the paging parameters. For other edittype values, it
 * loads one record by reinsCode and serialNo. It puts that record into both the request and the
 * session, then forwards to "EditAccount" or "ShowAccount".
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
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
 * <p>Title: UIPrpDAccountGetFacade</p>
 * <p>Description: The customed class for Action</p>
 * @version 1.0
 */
public class UIPrpDAccountGetFacade extends Action {
  public UIPrpDAccountGetFacade()
  {
  }
  /**
   * Method defined in the Interface class Action
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response)
      throws Exception {

	System.out.println("UIPrpdAccountGet");
    String reinscode;
    reinscode = request.getParameter("reinsCode");
    String classcode;
    classcode = request.getParameter("classCode");
    String currency;
    currency = request.getParameter("currency");
    System.out.println("reinscode="+reinscode);
    System.out.println("classcode="+classcode);
    System.out.println("currency="+currency);
    String type = request.getParameter("edittype");
    String condition ="";
    System.out.println("type="+type);

    int pageNo = 0;
  	int rowsPerPage = 0;
  	int rowsCount = 0;
  	String conditions = "";

    PageRecord AccountList=null;
  	AbstractDto abstractDto = new AbstractDto();
  	HttpSession session = request.getSession();
    PrpDAccountDto prpdAccountDto = new PrpDAccountDto();
    UIPrpDAccountAction uiPrpdAccountAction = new UIPrpDAccountAction();
    PrpDAccountViewHelper prpdAccountViewHelper = new PrpDAccountViewHelper();

    String forward;
    // A missing edittype makes this call throw NullPointerException.
    if(type.equals("delete"))
    {
      // Each value is escaped, so reinsCode O'B becomes ReinsCode='O''B'. A missing parameter
      // comes back null from escapeSql, and string concatenation turns it into the text null
      // inside the quotes.
      condition=" ReinsCode='"+escapeSql(reinscode)+"' AND ClassCode='"+escapeSql(classcode)+"' AND Currency='"+escapeSql(currency)+"'";
      System.out.println(reinscode);
      System.out.println("conditions******"+condition);
      // Deletion works by condition rather than by primary key, so every row that matches all
      // three values is removed.
      uiPrpdAccountAction.deleteByConditions(condition);
      System.out.println("conditions******"+condition);
      System.out.println("delete!!!!!");
	      
		    if(request.getParameter("pageNo")!=null)
		    {
			    pageNo = Integer.parseInt(request.getParameter("pageNo"));
		    }
		    else
		    {
		    	pageNo = 1;
		    }
			System.out.println("pageNo:-----------"+pageNo);
		
			// The saved conditions apply only when rowsPerPage is posted; otherwise the listing
			// runs with an empty condition string and the configured default page size.
			if (request.getParameter("rowsPerPage")!=null)
			{
				conditions = (String) session.getAttribute("conditionsAccount");
				System.out.println("rowsPerPage is not null_conditions:------------"+conditions);
				rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));
			}
			else
			{
				rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			}
		 
			// The page and the row count share one conditions string, which keeps the pager's
			// total consistent with the rows shown.
			AccountList = uiPrpdAccountAction.findByConditions(conditions,pageNo,rowsPerPage);
			rowsCount=uiPrpdAccountAction.getRowsCount(conditions);
		    
			System.out.println("rowsCount:+++++++"+rowsCount);

			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(rowsCount);

			forward = "result";
	        prpdAccountViewHelper.prpdAccountListToRequest(request, AccountList, abstractDto);
    }
    else
    {
        if(type.equals("edit"))
        {
        	forward = "EditAccount";
        }
        else
        {
        	forward = "ShowAccount";
        }
        // serialNo is required outside delete; if it is absent or not an integer, parseInt throws
        // NumberFormatException.
        int serialNo=Integer.parseInt(request.getParameter("serialNo"));
      prpdAccountDto=uiPrpdAccountAction.findByPrimaryKey(reinscode,serialNo);
      
      prpdAccountViewHelper.prpdAccountDtoToRequest(request, prpdAccountDto);
      // The loaded record also goes into the session, so it outlives this request; each show or
      // edit overwrites it.
      session.setAttribute("prpdAccountDto", prpdAccountDto);
    }
    
    System.out.println("forward:++++++++"+forward);
  	return mapping.findForward(forward);
  }

  // doubles single quotes so a value cannot leave its SQL string literal
  private static String escapeSql(String value) {
    // Each single quote is doubled, so A'B becomes A''B, and a null input returns null rather than
    // throwing.
    return value == null ? null : value.replace("'", "''");
  }
}
