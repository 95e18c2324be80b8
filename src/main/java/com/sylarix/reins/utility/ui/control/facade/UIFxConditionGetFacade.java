/*
 * Handles a Struts request for one condition record, chosen by the numeric conCode parameter, and
 * branches on the edittype parameter. For "delete", it removes the record and then rebuilds a
 * paged list for the "result" view. Paging comes from request parameters, the session attribute
 * conditionsCondition and the configured default page size. For any other edittype, it loads the
 * single record by the same code and forwards to "EditCondition" for "edit" or "ShowCondition"
 * otherwise. The view helper copies data into the request for the chosen view.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.FxConditionDto;
import com.sylarix.reins.utility.ui.control.action.UIFxConditionAction;
import com.sylarix.reins.utility.ui.control.viewhelper.FxConditionViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.DataUtils;
import com.sylarix.sysframework.reference.AppConfig;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: UIFxConditionGetFacade</p>
 * <p>Description: The customed class for Action</p>
 * @version 1.0
 */
public class UIFxConditionGetFacade extends Action {
  public UIFxConditionGetFacade()
  {
  }
  /**
   * Method defined in the Interface class Action
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response)
      throws Exception {

	System.out.println("UIFxConditionGet");
	double comCode;
    // The value passes through DataUtils.nullToZero before parsing; a non-numeric value makes
    // parseDouble throw NumberFormatException, which leaves execute uncaught.
    comCode = Double.parseDouble(DataUtils.nullToZero(request.getParameter("conCode")));
    System.out.println("comCode="+comCode);
    String type = request.getParameter("edittype");
    String condition ="";
    System.out.println("type="+type);

    int pageNo = 0;
  	int rowsPerPage = 0;
  	int rowsCount = 0;
  	String conditions = "";

    PageRecord ComAccountList=null;
  	AbstractDto abstractDto = new AbstractDto();
  	HttpSession session = request.getSession();
    FxConditionDto FxConditionDto1 = new FxConditionDto();
    UIFxConditionAction uiFxConditionAction = new UIFxConditionAction();
    FxConditionViewHelper FxConditionViewHelper1 = new FxConditionViewHelper();

    String forward ;
    // A missing edittype makes this call throw NullPointerException.
    if(type.equals("delete"))
    {
    	System.out.println(comCode);
    	uiFxConditionAction.delete(comCode);
    	System.out.println("delete success");

    	    if(request.getParameter("pageNo")!=null)
    	    {
	     		// A page number that is not an integer throws NumberFormatException; an absent one
	     		// falls back to page 1 below.
	     		pageNo = Integer.parseInt(request.getParameter("pageNo"));
    	    }
    	    else
    	    {
    	    	pageNo = 1;
    	    }
			System.out.println("pageNo:-----------"+pageNo);

			// The saved search conditions are reused only when rowsPerPage is posted; otherwise
			// conditions stays "" and the page size comes from sysconst.ROWS_PERPAGE.
			if (request.getParameter("rowsPerPage")!=null)
			{
				conditions = (String) session.getAttribute("conditionsCondition");
				System.out.println("rowsPerPage is not null_conditions:------------"+conditions);
				rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));
			}
			else
			{
				rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			}

			// The page and the total count use the same conditions string, so the pager total
			// matches the listed rows.
			ComAccountList = uiFxConditionAction.findByConditions(conditions,pageNo,rowsPerPage);
			rowsCount=uiFxConditionAction.getRowsCount(conditions);

			System.out.println("rowsCount:+++++++"+rowsCount);
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(rowsCount);

			forward = "result";
    	    FxConditionViewHelper1.fxConditionListToRequest(request, ComAccountList, abstractDto);
    }
    else
    {
        if(type.equals("edit"))
        {
        	forward = "EditCondition";
        }
        else
        {
        	forward = "ShowCondition";
        }
      // Edit and show load the same record; only the forward name differs.
      FxConditionDto1 = uiFxConditionAction.findByPrimaryKey(comCode);
      FxConditionViewHelper1.fxConditionDtoToRequest(request, FxConditionDto1);
    }
    System.out.println("forward:++++++++"+forward);
  	return mapping.findForward(forward);
  }
}
