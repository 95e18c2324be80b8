/*
 * Acts on one PrpDArticle record picked from the list page, identified by five key parameters:
 * accYear, optType, accType, itemCode and articleCode. The edittype parameter chooses the path.
 * "delete" removes the record and rebuilds the current list page with the filter that
 * UIPrpDArticleFacade saved under conditionsArticle, then forwards to "result". Any other value
 * loads the record by its key and forwards to "EditArticle" for "edit" and to "ShowArticle"
 * otherwise. Results reach the page as request attributes set by PrpDArticleViewHelper.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDArticleDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpdArticleAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDArticleViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIPrpDArticleGetFacade extends Action{
	/**
	 * 科目涉及专项查询后的根据不同操作的Facade
	 * 
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm,HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
	throws Exception  	
	{
		System.out.println("UIPrpdArticleGet");
		
		//读取从Query页面中带入的各个主键值

		String accYear = httpServletRequest.getParameter("accYear");
		String optType = httpServletRequest.getParameter("optType");
		String accType = httpServletRequest.getParameter("accType");
		String itemCode = httpServletRequest.getParameter("itemCode");
		String articleCode = httpServletRequest.getParameter("articleCode");
		
		System.out.println("accYear="+accYear);
		System.out.println("optType="+optType);
		System.out.println("accType="+accType);
		System.out.println("itemCode="+itemCode);
		System.out.println("articleCode="+articleCode);
		//读取操作类型，以判断用户希望执行何种操作，如查询显示，更新，添加或者删除

		
		String type = httpServletRequest.getParameter("edittype"); //add/edit/delete/show
		String condition="";
		System.out.println("type="+type);
		int pageNo = 0; //页号，int型

		int rowsPerPage = 0; //每页显示记录数

		int rowsCount=0;
		String conditions= "";
		
		PageRecord ArticleList=null;
		
		AbstractDto abstractDto =new AbstractDto();	
		HttpSession session = httpServletRequest.getSession();

		
		PrpDArticleDto prpdArticleDto=new PrpDArticleDto();
		UIPrpdArticleAction uiPrpdArticleAction= new UIPrpdArticleAction();
		PrpDArticleViewHelper prpdArticleViewHelper = new PrpDArticleViewHelper();
		
		// Every branch below assigns forward. edittype must be sent, because equals is called on
		// its value directly.
		String forward;
		
		//不同操作执行不同的部分

		if (type.equals("delete"))
		{
			System.out.println(articleCode);
			// The delete runs before the list is rebuilt, so the refreshed page no longer holds
			// the removed record.
			uiPrpdArticleAction.delete(accYear,optType,accType,itemCode,articleCode);
			System.out.println("conditions******" + condition);
			System.out.println("delete!!!!!");
			// Without pageNo the rebuilt list goes back to page 1.
			if(httpServletRequest.getParameter("pageNo")!=null){
				pageNo=Integer.parseInt(httpServletRequest.getParameter("pageNo"));
			}else{
				pageNo=1;		   						
			}
			System.out.println("pageNo:-----------" + pageNo);
			// The saved filter is read only when rowsPerPage is sent. Otherwise conditions stays
			// empty and rowsPerPage stays 0 when both are passed to the query and count.
			if(httpServletRequest.getParameter("rowsPerPage")!= null)
			{
				conditions=(String) session.getAttribute("conditionsArticle");
				System.out.println("rowsPerPage is not null_conditions:------------" + conditions);
				rowsPerPage=Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
			}
			ArticleList = uiPrpdArticleAction.findByConditions(conditions,pageNo,rowsPerPage);
			// The count is taken after the delete, so the total already leaves out the removed
			// record.
			rowsCount = uiPrpdArticleAction.getRowsCount(conditions);
			System.out.println("rowsCount:+++++++" + rowsCount);
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(rowsCount);
			
			forward="result";
			
			prpdArticleViewHelper.prpdArticleListToRequest(httpServletRequest,ArticleList,abstractDto);
		}
		else
		{
			// "edit" goes to the editing page. Every other value, such as "show", goes to
			// "ShowArticle".
			if (type.equals("edit"))
			{
				forward = "EditArticle";
			}
			else
			{
				forward = "ShowArticle";
			}
			// Both paths load the record by all five key parts and place it on the request for the
			// chosen page.
			prpdArticleDto = uiPrpdArticleAction.findByPrimaryKey(accYear,optType,accType,itemCode,articleCode);
			prpdArticleViewHelper.prpdArticleDtoToRequest(httpServletRequest,prpdArticleDto);
		}
		System.out.println("forward:++++++++" + forward);
		return actionMapping.findForward(forward);
	}


}
