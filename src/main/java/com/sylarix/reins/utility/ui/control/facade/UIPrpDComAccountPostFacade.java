/*
 * Handles the POST that adds or updates a department account. The record is rebuilt from request
 * fields by PrpDComAccountViewHelper and written through UIPrpDComAccountAction. For add, it first
 * checks whether the comCode and currency pair already exists; if so, it refuses with a failure
 * forward and a message, and otherwise it saves. Edit updates without that check. A message under
 * content and a return url are placed on the request for the result page.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.domain.PrpDComAccountDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDComAccountAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDComAccountViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIPrpDComAccountPostFacade extends Action{
	String forward = "success";

	public ActionForward execute(
	       ActionMapping mapping,
	       ActionForm form,
	       HttpServletRequest request,
	       HttpServletResponse response)
	       throws Exception {
		 String content="";
		 String forward = "";
		 String type = request.getParameter("edittype");
		 HttpSession session = request.getSession();
		 PrpDComAccountDto prpdComAccountDto = (PrpDComAccountDto)session.getAttribute("prpdComAccountDto");
		 UIPrpDComAccountAction uiPrpdComAccountAction = new UIPrpDComAccountAction();
         PrpDComAccountViewHelper prpdComAccountViewHelper = new PrpDComAccountViewHelper();
		 try{
			 System.out.println("UIPrpdComAccountPost");
			// The record that gets written always comes from the current request fields and
			// replaces the one read from the session just above.
			prpdComAccountDto = prpdComAccountViewHelper.getPrpdComAccountDto(request);
			if (type.equals("add")){
				// The duplicate check uses both key parts, so one comCode may hold several
				// accounts in different currencies.
				if(uiPrpdComAccountAction.isExist(prpdComAccountDto.getComCode(),prpdComAccountDto.getCurrency())){
					content = "已存在该部门帐户信息！";
					System.out.println(content);
					forward = "failure";
					request.setAttribute("content",content);
				}else{
				System.out.println("before save!");
				uiPrpdComAccountAction.save(prpdComAccountDto);
				content = "部门帐户信息保存成功";
				System.out.println(content);
				forward = "success";
				request.setAttribute("content",content);
				}
				
			}else if(type.equals("edit")){
				uiPrpdComAccountAction.update(prpdComAccountDto);
				content = "部门帐户信息更新成功";
				System.out.println(content);
				forward = "success";
				request.setAttribute("content",content);
			}
			// This is set after either branch, so the success and failure pages both get the same
			// return link, which carries a page size of 8.
			request.setAttribute("url","/reins/prpdComAccountQuery.do?rowsPerPage=8&code=");
		 }catch (UserException usee) {
	           // Each catch rethrows its exception unchanged and leaves handling to Struts.
	           throw usee;
	       } catch (SQLException sqle) {
	           throw sqle;
	       } catch (Exception e) {
	           throw e;
	       }
		return mapping.findForward(forward);
	 }
}
