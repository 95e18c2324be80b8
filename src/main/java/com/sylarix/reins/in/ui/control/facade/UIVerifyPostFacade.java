/*
 * Saves a verification record submitted from the edit page. The VerifyDto kept in the session
 * under "verifyDto" is updated from the request fields by VerifyViewHelper.getVerifyDto according
 * to optType. UIVerifyAction.save then stores it together with certiType. Any exception from the
 * save is rethrown, so the success message and return url are set only after a save that did not
 * throw. Control then goes to "success", which links back to the maintenance list.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.dto.custom.VerifyDto;
import com.sylarix.reins.in.ui.control.action.UIVerifyAction;
import com.sylarix.reins.in.ui.control.viewhelper.VerifyViewHelper;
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
 * VerifyPost to VerifyViewHelper
 *
 */
public class UIVerifyPostFacade extends Action {
	
	public UIVerifyPostFacade() {
	}
	
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse)
			throws Exception
	{
		String forward = "";
		String content="";
		String reinsState = httpServletRequest.getParameter("reinsState");
		//从页面获取OPTTYPE标记
		String optType = httpServletRequest.getParameter("optType");
		String certiType = httpServletRequest.getParameter("certiType");
		//http会话
		HttpSession session = httpServletRequest.getSession();		
		//从会话中获取VerifyDto
		VerifyDto verifyDto = (VerifyDto)session.getAttribute("verifyDto");
		//实例化ViewHelper
		VerifyViewHelper verifyViewHelper = new VerifyViewHelper();
		//合同信息从ViewHelper转换到Dto,
		//Dto用于业务逻辑层及数据访问层
		verifyDto = verifyViewHelper.getVerifyDto(httpServletRequest, verifyDto, optType);
		try
		{
			UIVerifyAction uiVerifyAction = new UIVerifyAction();
			uiVerifyAction.save(verifyDto,certiType);
		}
		catch(UserException usee)
		{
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

		// The certificate number shown in the message is read from the DTO after the save, not
		// from the request.
		content = "分入确认信息" + verifyDto.getPrpReinsVerifyDto().getCertiNo() + "保存成功！";
		httpServletRequest.setAttribute("url", "/reins/verifyQuery.do?optType=Maintenance&pageNo=1");
		httpServletRequest.setAttribute("content", content);
		forward = "success";
		return actionMapping.findForward(forward);
	}
}
