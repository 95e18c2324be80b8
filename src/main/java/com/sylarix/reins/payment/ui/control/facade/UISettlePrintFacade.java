/*
 * Dispatches settlement-statement requests to one handler per value of the type request parameter.
 * Each handler reads its key from the request (SettleNo, or fzaccNo for the reinsurance bill) and
 * creates a fresh UISettlePrintAction to call. It then copies the parts of the returned DTO into
 * request attributes and forwards to the mapping named after the type value. Only the query and
 * affirm handlers touch the session: paging reuses a stored conditions string, and affirm reads
 * the user code. The class holds no fields, so concurrent requests share no state here.
 */
package com.sylarix.reins.payment.ui.control.facade;

import com.sylarix.reins.payment.dto.custom.AccFacPrintDto;
import com.sylarix.reins.payment.dto.custom.SettlePrintDto;
import com.sylarix.reins.payment.ui.control.action.UISettlePrintAction;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 结算单打印的功能类
 */

public class UISettlePrintFacade extends Action{
	/**
	 * type.equals is called on the parameter itself, so type must be present; a matching name
	 * returns that handler's forward directly.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		
		// Stays empty when no branch matches, so an unrecognised type is resolved through
		// findForward with an empty name.
		String forwardStr = "";
		
		String type = request.getParameter("type");
		
		//查询结算单信息
		if(type.equals("querySettle"))
			return getSettleList(mapping, form, request, response);
		//打印结算通知书
		else if(type.equals("printNotice"))
			return printNotice(mapping, form, request, response);
		//打印结算确认书
		else if(type.equals("printSettle"))
			return printSettle(mapping, form, request, response);
		//审核结算单
		else if(type.equals("affirmSettle"))
			return affirmSettle(mapping, form, request, response);
		//删除结算单
		else if(type.equals("removeSettle"))
			return removeSettle(mapping, form, request, response);
		//查看结算单状况
		else if(type.equals("viewSettle"))
			return viewSettle(mapping, form, request, response);
		//分保帐单打印
		else if(type.equals("accFacPrint"))
			return accFacPrint(mapping, form, request, response);
		
		return mapping.findForward(forwardStr);
	}
	
	/**
	 * 查询结算单信息
	 */
	public ActionForward getSettleList(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		String forward = "querySettle";
		
		String conditions = "";
		AbstractDto abstractForm = new AbstractDto();
  
		HttpSession session = request.getSession();
		int pageNo = 0;
		int rowsPerPage = 0;
		
		UISettlePrintAction uiSettlePrintAction = new UISettlePrintAction();
		try {
			// A pageNo parameter marks a page change: the conditions come from the session
			// attribute, so the query stays fixed across pages; for example pageNo=3 reruns the
			// stored conditions and fetches page 3.
			if( request.getParameter("pageNo")!=null  ) {
				conditions = (String)session.getAttribute("conditions");
				// A non-numeric pageNo makes parseInt throw NumberFormatException, which leaves
				// the method.
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
			}
			else {
				// On a first query the conditions are derived from the request and the list always
				// starts at page 1.
				conditions = uiSettlePrintAction.requestGenQueryConditions(request);
				pageNo = 1;
			}
			// Page size comes from the sysconst.ROWS_PERPAGE setting; a missing or non-numeric
			// value makes parseInt throw.
			rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
		}
		catch(Exception ex) {
			throw ex;
		}
	    PageRecord tPageRecord = uiSettlePrintAction.findByConditions(conditions, pageNo, rowsPerPage );
		Collection fjSettleDtoList = tPageRecord.getResult();
		
		// rowsCount is the total match count from the page record, not the size of this page, so
		// the view has page number, page size and total for its paging controls.
		abstractForm.setPageNo(pageNo);
		abstractForm.setRowsPerPage(rowsPerPage);
		abstractForm.setRowsCount(tPageRecord.getCount());
		
		request.setAttribute("fjSettleDtoList", fjSettleDtoList);
		request.setAttribute("abstractForm", abstractForm);
		
	    return mapping.findForward(forward);
	}
	
	/**
	 * 打印结算通知书
	 */
	public ActionForward printNotice(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		String forward = "printNotice";
		String strSettleNo = request.getParameter("SettleNo");
			
		UISettlePrintAction uiSettlePrintAction = new UISettlePrintAction();
		// The literal printNotice is passed as the print type, and the notice view receives the
		// settlement, account and reinsurance DTOs.
		SettlePrintDto settlePrintDto = uiSettlePrintAction.printSettle(strSettleNo, "printNotice");
		
		request.setAttribute("fjSettleDto", settlePrintDto.getFjSettleDto());
		request.setAttribute("prpDAccountDto", settlePrintDto.getPrpDAccountDto());
		request.setAttribute("prpDreinsDto", settlePrintDto.getPrpDreinsDto());
		
		return mapping.findForward(forward);
	}
	
	/**
	 * 打印结算确认书
	 */
	public ActionForward printSettle(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		String forward = "printSettle";
		String strSettleNo = request.getParameter("SettleNo");
		
		UISettlePrintAction uiSettlePrintAction = new UISettlePrintAction();
		// Here the forward name doubles as the print-type argument, so renaming the forward also
		// changes what the action layer is asked for.
		SettlePrintDto settlePrintDto = uiSettlePrintAction.printSettle(strSettleNo, forward);
		
		request.setAttribute("fjSettleDto", settlePrintDto.getFjSettleDto());
		request.setAttribute("prpDreinsDto", settlePrintDto.getPrpDreinsDto());
		request.setAttribute("fzAccDtoList", settlePrintDto.getFzAccDtoList());
		request.setAttribute("fzPlanDetailDto", settlePrintDto.getFzPlanDetailDto());
		
		return mapping.findForward(forward);
	}
	
	/**
	 * 审核结算单
	 */
	public ActionForward affirmSettle(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		String forward = "affirmSettle";
		String settleNo = request.getParameter("SettleNo");

		HttpSession session = request.getSession();
		// The reviewing user is taken from the session attribute userCode, not from the request.
		String userCode = (String)session.getAttribute("userCode");
		
		UISettlePrintAction uiSettlePrintAction = new UISettlePrintAction();
		int flag = uiSettlePrintAction.affirmSettle(settleNo, userCode);
		
		// The integer result of affirmSettle reaches the view unchanged, boxed under the name
		// flag.
		request.setAttribute("flag", new Integer(flag));
		
		return mapping.findForward(forward);
	}
	
	/**
	 * 删除结算单
	 */
	public ActionForward removeSettle(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		String forward = "removeSettle";
		String strMessage = "";
		String settleNo = request.getParameter("SettleNo");
	
		UISettlePrintAction uiSettlePrintAction = new UISettlePrintAction();
	 
		// Failures are caught here, so the removeSettle page is always shown with a success or
		// failure message; the stack trace goes to standard error.
		try
		{
			uiSettlePrintAction.removeSettle(settleNo);
		
			strMessage="结算单" + settleNo + "删除成功！";
		}				
		catch(Exception e)
		{
			e.printStackTrace();			
			
			strMessage="结算单" + settleNo + "删除失败！";		
		}
		
		request.setAttribute("content",strMessage);
		
		return mapping.findForward(forward);
	}
	
	/**
	 * 查询结算单状况
	 */
	public ActionForward viewSettle(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		String forward = "viewSettle";
		String strSettleNo = request.getParameter("SettleNo");
		
		UISettlePrintAction uiSettlePrintAction = new UISettlePrintAction();
		// The forward name viewSettle is also passed as the second argument to viewSettle.
		SettlePrintDto settlePrintDto = uiSettlePrintAction.viewSettle(strSettleNo, forward);
		
		request.setAttribute("fjSettleDto", settlePrintDto.getFjSettleDto());
		request.setAttribute("fzPlanMainDtoList", settlePrintDto.getFzPlanMainDtoList());
		request.setAttribute("fzAccDtoList", settlePrintDto.getFzAccDtoList());
		
		return mapping.findForward(forward);
	}
	
	/**
	 * 分保帐单打印
	 */
	public ActionForward accFacPrint(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws Exception {
		String forward = "accFacPrint";
		String fzaccNo = request.getParameter("fzaccNo");
		
		UISettlePrintAction uiSettlePrintAction = new UISettlePrintAction();
		AccFacPrintDto accFacPrintDto = uiSettlePrintAction.accFacPrint(fzaccNo, forward);
		
		// The four parts of the account-bill DTO are exposed separately, keyed by the fzaccNo
		// passed in.
		request.setAttribute("fzAccDto", accFacPrintDto.getFzAccDto());
		request.setAttribute("fzItemList", accFacPrintDto.getFzItemList());
		request.setAttribute("fciRepolicyDto", accFacPrintDto.getFciRepolicyDto());
		request.setAttribute("creinscededReinsInDto", accFacPrintDto.getCreinscededReinsInDto());
		
		return mapping.findForward(forward);
	}
}
