/*
 * Shows or runs the initialisation of numbers, chosen by operateType. With "Show", UINoInitAction
 * supplies a NoInitDto, and NoInitViewHelper places it on the request for the "Show" forward. With
 * "Init", the helper reads a NoInitDto from the request, and UINoInitAction.initNo runs with it.
 * The request then gets a success message, a URL back to the Show view with the same optType, and
 * the "success" forward.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.NoInitDto;
import com.sylarix.reins.utility.ui.control.action.UINoInitAction;
import com.sylarix.reins.utility.ui.control.viewhelper.NoInitViewHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: UINoInitFacade</p>
 * <p>Description: The customed class for Action</p>
 * @version 1.0
 */
public class UINoInitFacade extends Action {
  public UINoInitFacade()
  {
  }
  /**
   * Method defined in the Interface class Action
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response)
      throws Exception {

    String forward="";

    String type = request.getParameter("operateType");
    String optType = request.getParameter("optType");

    NoInitDto noInit=null;
    UINoInitAction uiNoInitAction = new UINoInitAction();
    NoInitViewHelper noInitViewHelper = new NoInitViewHelper();

    try {

    	// Any other operateType leaves forward empty, so findForward is called with "".
    	if(type.equals("Show"))
    	{
    		noInit=uiNoInitAction.getComAndClass();
    		noInitViewHelper.noInitDtoToRequest(request, noInit);
    		forward="Show";
    	}
    	else if(type.equals("Init"))
    	{
    		noInit=noInitViewHelper.getInitInfo(request);
    		uiNoInitAction.initNo(noInit);
    		// The return URL carries optType so that the Show view reopens for the same option.
    		request.setAttribute("url", "/reins/noInit.do?operateType=Show&optType="+optType);
    		request.setAttribute("content", "单号初始化成功执行完毕");
    		forward="success";
    	}
    	// Set on every path, so the target page always gets the optType that was sent.
    	request.setAttribute("optType", optType);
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


    return mapping.findForward(forward);
  }

}
