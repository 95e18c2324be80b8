/*
 * Saves a condition record that FxConditionViewHelper builds from the submitted request, according
 * to edittype. With "add", an existing conCode is refused with a message and the "failure"
 * forward; otherwise the record is saved. With "edit", the record is updated. The message and a
 * return URL are then set on the request for the page named by the forward.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.domain.FxConditionDto;
import com.sylarix.reins.utility.ui.control.action.UIFxConditionAction;
import com.sylarix.reins.utility.ui.control.viewhelper.FxConditionViewHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: UIFxConditionPostFacade</p>
 * <p>Description: The customed class for Action</p>
 * @version 1.0
 */
public class UIFxConditionPostFacade extends Action {
  String forward = "success";
  public UIFxConditionPostFacade()
  {
  }

  /**
   * Method defined in the Interface class Action
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    String content = "";
    String forward = "";
    String type =  request.getParameter("edittype");
    
    HttpSession session = request.getSession();
    // The value read from the session is replaced at once by the DTO built from the request
    // parameters.
    FxConditionDto FxConditionDto1 = (FxConditionDto)session.getAttribute("FxConditionDto");
    
    UIFxConditionAction uiFxConditionAction = new UIFxConditionAction();
    FxConditionViewHelper FxConditionViewHelper1 = new FxConditionViewHelper();

    try {
    	System.out.println("UIFxConditionPost");
        FxConditionDto1 = FxConditionViewHelper1.getFxConditionDto(request);
        // An edittype other than "add" or "edit" leaves content and forward empty, so findForward
        // is called with "".
        if(type.equals("add"))
        {
        	// The duplicate check looks only at the condition code, so an add with a code that
        	// already exists never calls save.
        	if(uiFxConditionAction.isExist(FxConditionDto1.getConCode()))
        	{
        		content="已存在该判断条件信息！";
        		System.out.println(content);
        		forward="failure";
        	}
        	else
        	{
        		System.out.println("before save!");
        		uiFxConditionAction.save(FxConditionDto1);
        		 content="判断条件信息保存成功";
                 System.out.println(content);
                 forward="success";
        	}
        }
        else if(type.equals("edit"))
        {
        	uiFxConditionAction.update(FxConditionDto1);
   	           content="判断条件信息更新成功";
   	           System.out.println(content);
   	           forward="success";
        }

		// Set on every path that gets this far, including "failure", together with the message
		// below.
		request.setAttribute("url", "/reins/fxConditionQuery.do?rowsPerPage=8");
    	request.setAttribute("content", content);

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
