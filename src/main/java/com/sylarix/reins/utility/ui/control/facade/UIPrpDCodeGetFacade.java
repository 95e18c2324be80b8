/*
 * Acts on one PrpDcode record chosen from the code list, identified by codeType and codeCode. When
 * edittype is "delete", the record is removed and the list page is rebuilt from the filter saved
 * under conditionsCode, then forwarded to "result". Any other edittype loads the record by its
 * two-part key and forwards to "EditCode" for "edit" and to "ShowCode" otherwise.
 * PrpDCodeViewHelper moves the list or the single record onto the request.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDCodeAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDCodeViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIPrpDCodeGetFacade extends Action {
	/**
	 * 代码查询后的根据不同操作的Facade
	 * 
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm,HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
	throws Exception  	
	{
		System.out.println("UIPrpdCodeGet");
		String codetype = httpServletRequest.getParameter("codeType");
		System.out.println("codetype=     "+codetype);
		String codecode = httpServletRequest.getParameter("codeCode");
		System.out.println(codecode);
		String type = httpServletRequest.getParameter("edittype");
		String condition="";
		System.out.println(type);
		int pageNo = 0; //页号，int型
		int rowsPerPage = 0; //每页显示记录数
		int rowsCount=0;
		String conditions= "";
		PageRecord CodeList=null;
		AbstractDto abstractDto =new AbstractDto();	
		HttpSession session = httpServletRequest.getSession();
		PrpDcodeDto prpdCodeDto=new PrpDcodeDto();
		UIPrpDCodeAction uiPrpdCodeAction= new UIPrpDCodeAction();
		PrpDCodeViewHelper prpdCodeViewHelper = new PrpDCodeViewHelper();
		String forward;
		// edittype must be sent, because equals is called on its value directly. The delete uses
		// codeType and codeCode as the full key.
		if (type.equals("delete"))
		{
			System.out.println(codecode);
			// The record is deleted before the list is reloaded, so the page shown afterwards no
			// longer contains it.
			uiPrpdCodeAction.delete(codetype,codecode);
			System.out.println("delete!!!!!");
			if(httpServletRequest.getParameter("pageNo")!=null){
				pageNo=Integer.parseInt(httpServletRequest.getParameter("pageNo"));
			}else{
				pageNo=1;		   						
			}
			System.out.println(pageNo);
			// The saved filter and page size are used only when rowsPerPage is sent. Otherwise
			// conditions is empty and rowsPerPage is 0 when passed on.
			if(httpServletRequest.getParameter("rowsPerPage")!= null)
			{
				conditions=(String) session.getAttribute("conditionsCode");
				rowsPerPage=Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
			}
			CodeList = uiPrpdCodeAction.findByConditions(conditions,pageNo,rowsPerPage);
			// The count comes after the delete and uses the same filter as the page query.
			rowsCount = uiPrpdCodeAction.getRowsCount(conditions);
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(rowsCount);	
			prpdCodeViewHelper.prpdCodeListToRequest(httpServletRequest,CodeList,abstractDto);
			
			forward="result";
		}
		else
		{
			// "edit" forwards to the editing page. Any other value, such as "show", forwards to
			// "ShowCode".
			if (type.equals("edit"))
			{
				forward = "EditCode";
			}
			else
			{
				forward = "ShowCode";
			}
			// Both paths fetch the record by codeType and codeCode and place it on the request for
			// the chosen page.
			prpdCodeDto = uiPrpdCodeAction.findByPrimaryKey(codetype,codecode);
			prpdCodeViewHelper.prpdCodeDtoToRequest(httpServletRequest,prpdCodeDto);
		}

		return actionMapping.findForward(forward);
	}


}
