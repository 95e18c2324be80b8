/*
 * Saves a submitted PrpDArticle form. PrpDArticleViewHelper builds the DTO from request
 * parameters. Then edittype "add" inserts it unless a record with the same five key parts exists,
 * and "edit" updates it. The outcome message goes into the content request attribute and a return
 * link into url, and the forward is "success" or "failure".
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.domain.PrpDArticleDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpdArticleAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDArticleViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIPrpDArticlePostFacade extends Action {
	String forward="success";
	/**
	 * 科目专项信息提交的Facade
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
		PrpDArticleDto prpdArticleDto=(PrpDArticleDto)session.getAttribute("prpdArticleDto");		
		UIPrpdArticleAction uiPrpdArticleAction= new UIPrpdArticleAction();
		PrpDArticleViewHelper prpdArticleViewHelper = new PrpDArticleViewHelper();
		

		try
		{
			System.out.println("UIPrpdArticlePost");
			// The DTO built from the request replaces the one read from the session, so the
			// submitted form values are what gets saved.
			prpdArticleDto=prpdArticleViewHelper.getPrpdArticleDto(httpServletRequest);


			if (type.equals("add"))
			{
				// Existence is checked on the full five-part key before saving. A duplicate add
				// therefore forwards to "failure" with a message and nothing is inserted.
				if (uiPrpdArticleAction.isExist(prpdArticleDto.getAccYear(),prpdArticleDto.getOptType(),prpdArticleDto.getAccType(),prpdArticleDto.getItemCode(),prpdArticleDto.getArticleCode()))//已存在该科目专项
				{
					content = "已存在该科目专项信息！";
					System.out.println(content);
					forward="failure";
					
					//设置错误信息
					
					httpServletRequest.setAttribute("content",content);
				}
				else
				{	
					//可以保存
					System.out.println("before save!");
					uiPrpdArticleAction.save(prpdArticleDto);
					content = "科目专项信息保存成功";
					System.out.println(content);
					forward="success";
					httpServletRequest.setAttribute("content",content);
				}
			}
			else
			{
				// An edittype other than "add" or "edit" changes nothing and leaves forward empty.
				if (type.equals("edit"))
				{
					uiPrpdArticleAction.update(prpdArticleDto);
					content = "科目专项信息更新成功";
					System.out.println(content);
					forward="success";
					httpServletRequest.setAttribute("content",content);
				}
			}
			// The return link asks for the list with rowsPerPage=8 and an empty code.
			// UIPrpDArticleFacade then reuses the filter saved in conditionsArticle and shows page
			// 1 with 8 rows.
			httpServletRequest.setAttribute("url","/reins/prpdArticleQuery.do?rowsPerPage=8&code=");
		}
			catch(UserException usee)
			{
				// Each catch rethrows unchanged, so database and user errors propagate to the
				// caller.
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
