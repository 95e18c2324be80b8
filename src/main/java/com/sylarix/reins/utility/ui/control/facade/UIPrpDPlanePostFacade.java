/*
 * Handles the POST that adds or updates a plane record. PrpDPlaneViewHelper builds the record from
 * the request fields, and UIPrpDPlaneAction checks it and writes it. An add whose planeCode
 * already exists is refused with a failure forward and a message. Otherwise the add saves, while
 * an edit updates directly. Both outcomes put a message under content and a return url on the
 * request.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.domain.PrpDPlaneDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDPlaneAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDPlaneViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 *
 * Struts Action类： UIPrpDPlaneAction的Facade(Action层)
 *
 */
public class UIPrpDPlanePostFacade extends Action {
		String forward = "success";

		public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{

		    String content  = "";
		    String forward1 = "";
		    String type     = request.getParameter("edittype");

		    HttpSession         session = request.getSession();
		    PrpDPlaneDto 		prpdPlaneDto   = (PrpDPlaneDto)session.getAttribute("prpdPlaneDto");

		    UIPrpDPlaneAction   uiPrpdPlaneAction   = new UIPrpDPlaneAction();
		    PrpDPlaneViewHelper prpdPlaneViewHelper = new PrpDPlaneViewHelper();

		    try{
		    	System.out.println("UIPrpdPlanePost");
		    	// The record that gets written always comes from the request fields and replaces
		    	// the one fetched from the session above.
		    	prpdPlaneDto = prpdPlaneViewHelper.getPrpdPlaneDto(request);

		    	if (type.equals("add")){
		    		// Uniqueness is checked on planeCode alone, so two planes may not share a
		    		// code.
		    		if(uiPrpdPlaneAction.isExist(prpdPlaneDto.getPlaneCode())){
						content = "已存在该飞机信息！";
						System.out.println(content);
						forward1 = "failure";
						request.setAttribute("content",content);
		    		}else{
		    			System.out.println("before save!");
		    			uiPrpdPlaneAction.save(prpdPlaneDto);
		    			content = "飞机信息保存成功";
		    			System.out.println(content);
		    			forward1 = "success";
		    			request.setAttribute("content",content);
		    		}

		    	}else if(type.equals("edit")){
		    		uiPrpdPlaneAction.update(prpdPlaneDto);
		    		content = "飞机信息更新成功";
		    		System.out.println(content);
		    		forward1 = "success";
		    		request.setAttribute("content",content);
		    	}
		    	// The return link is set whatever the branch outcome and carries a page size of 8.
		    	request.setAttribute("url","/reins/prpdPlaneQuery.do?rowsPerPage=8");

		    } catch (UserException usee) {
		    	throw usee;
		    } catch (SQLException sqle) {
		    	throw sqle;
		    } catch (Exception e) {
		    	throw e;
		    }
		    // This returns the local forward1 set by the branches above, not the forward field.
		    return mapping.findForward(forward1);
	}
}
