/*
 * Saves a submitted PrpDcode form. PrpDCodeViewHelper builds the DTO from the request. An edittype
 * of "add" inserts it unless a record with the same codeType and codeCode exists, and "edit"
 * updates it. A result message is put in the content attribute and a link back to the code list in
 * url, and the forward is "success" or "failure".
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDCodeAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDCodeViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIPrpDCodePostFacade extends Action {

	String forward="success";
	/**
	 * 代码相关信息提交的Facade
	 */
	/**
	 * @param actionMapping
	 * @param actionForm
	 * @param httpServletRequest
	 * @param httpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm,HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
	throws Exception {
		
		String content="";
		String forward="";
		String type = httpServletRequest.getParameter("edittype");
		HttpSession session = httpServletRequest.getSession();
		PrpDcodeDto prpdCodeDto=(PrpDcodeDto)session.getAttribute("prpdCodeDto");		
		UIPrpDCodeAction uiPrpdCodeAction= new UIPrpDCodeAction();
		PrpDCodeViewHelper prpdCodeViewHelper = new PrpDCodeViewHelper();
		

		try
		{
			System.out.println("UIPrpdCodePost");
			// The DTO read from the session is replaced by one built from the request, so the
			// posted values are what gets saved.
			prpdCodeDto=prpdCodeViewHelper.getPrpdCodeDto(httpServletRequest);


			if (type.equals("add"))
			{
				// The duplicate check on codeType and codeCode runs before saving. A repeated add
				// goes to "failure" with a message and nothing is inserted.
				if (uiPrpdCodeAction.isExist(prpdCodeDto.getCodeType(),prpdCodeDto.getCodeCode()))//已存在同名Code
				{
					content = "已存在该代码信息！";
					System.out.println(content);
					forward="failure";
					
					//设置错误信息
					
					httpServletRequest.setAttribute("content",content);
				}
				else
				{	
					//可以保存
					System.out.println("before save!");
					uiPrpdCodeAction.save(prpdCodeDto);
					content = "代码信息保存成功";
					System.out.println(content);
					forward="success";
					httpServletRequest.setAttribute("content",content);
				}
			}
			else
			{
				// An edittype other than "add" or "edit" performs no write and leaves forward
				// empty.
				if (type.equals("edit"))
				{
					uiPrpdCodeAction.update(prpdCodeDto);
					content = "代码信息更新成功";
					System.out.println(content);
					forward="success";
					httpServletRequest.setAttribute("content",content);
				}
			}
			// The link passes rowsPerPage=8 and an empty code, so UIPrpDCodeFacade reuses the
			// filter saved in conditionsCode and lists page 1 with 8 rows of the same code type.
			httpServletRequest.setAttribute("url","/reins/prpdCodeQuery.do?rowsPerPage=8&code=");
		}
			catch(UserException usee)
			{
				// Each catch rethrows unchanged, so failures propagate to the caller.
				throw usee;
			}
			catch(SQLException sqle)
			{
				throw sqle;
			}
			catch(Exception e)
			{
				throw e;
			}
		return actionMapping.findForward(forward);
	}

}
