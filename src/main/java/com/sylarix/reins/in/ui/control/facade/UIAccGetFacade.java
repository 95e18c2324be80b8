/*
 * Prepares the account bill pages, choosing the work by the `opttype` request parameter. "Add"
 * builds a new bill from a chosen recertification number. "query" loads a page of recertification
 * records together with their bills. "Edit" and "show" load one bill by `accNo`. "Delete" removes
 * the selected bills. Each branch writes view data into the request through the view helpers, and
 * Add, Edit and show also leave the loaded DTO in the session under "accountDto", the key
 * `UIAccPostFacade` reads back when the form is saved. The forward name starts as the `type`
 * parameter and is replaced for Edit, show and Delete.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.common.dto.custom.AccountDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.ui.control.action.UIAccAction;
import com.sylarix.reins.in.ui.control.action.UIFzAccAction;
import com.sylarix.reins.in.ui.control.action.UIRecertifyAction;
import com.sylarix.reins.in.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.in.ui.control.viewhelper.FciRepolicyViewHelper;
import com.sylarix.reins.in.ui.control.viewhelper.FliRepayViewHelper;
import com.sylarix.reins.in.ui.control.viewhelper.FpiReendorViewHelper;
import com.sylarix.reins.in.ui.control.viewhelper.FzAccListViewHelper;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccGetFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping, 
								 ActionForm actionForm,
								 HttpServletRequest httpServletRequest,
								 HttpServletResponse httpServletResponse) throws Exception, UserException, SQLException {
		String forward = "";
		String content = "";
		AccViewHelper accViewHelper = new AccViewHelper();
		HttpSession session = httpServletRequest.getSession();
		AccountDto accountDto = new AccountDto();
		AccAddiDto accAddiDto = new AccAddiDto();
		String opttype = httpServletRequest.getParameter("opttype");
		String optType = httpServletRequest.getParameter("optType");
		String type = httpServletRequest.getParameter("type");
		String[] chooseflag = httpServletRequest.getParameterValues("chooseflag");
		String[] accNos = null;
		String recertifyNo = "";
		String sessionid = "";
		String accNo = ""; //页面需要通过该字段获得帐单号
		String conditions = "";
		String conditions1 = "";
		String url = "";
		int pageNo = 0; //页号
		int rowsPerPage = 0; //每页行数
		Collection fzAccDtoList = new ArrayList();
		Collection collection =  new ArrayList();
		FzAccListViewHelper fzAccListViewHelper = new FzAccListViewHelper();
		FciRepolicyViewHelper fciRepolicyViewHelper = new FciRepolicyViewHelper();
		FpiReendorViewHelper fpiReendorViewHelper = new FpiReendorViewHelper();
		FliRepayViewHelper fliRepayViewHelper = new FliRepayViewHelper();
		UIFzAccAction uiFzAccAction = new UIFzAccAction();
		PageRecord pageRecord = null;
		UIRecertifyAction uiRecertifyAction = new UIRecertifyAction();
		FzAccDto fzAccDto = new FzAccDto(); //自动生成帐单
		UIAccAction uiAccAction = new UIAccAction();
		try {
			// The default forward is the `type` value itself, so Add and query go to the mapping
			// named by it, for example "cb".
			forward = type;
			
			// Add takes the second `chooseflag` value as the recertification number, lets
			// `accInit` build the bill, then stamps it with the session's comCode and userCode and
			// the current time. OptType "1" is the value the query branch filters bills on.
			if (opttype .equals("Add")){
				recertifyNo = chooseflag[1];
				//调用uiAccAction中方法生成帐单
				fzAccDto = uiAccAction.accInit(recertifyNo, type);
				fzAccDto.setOptType("1");
				fzAccDto.setMakeComCode((String)session.getAttribute("comCode"));
				fzAccDto.setCreaterCode((String)session.getAttribute("userCode"));
				fzAccDto.setCreateDate(new DateTime().current());
				fzAccDto.setAccDate(new DateTime(new DateTime().current()));
				fzAccDto.getOsLoss();
				
				fzAccDto.setFlag("0000000000");
				
				accountDto.setFzAccDto(fzAccDto);
				accViewHelper.AccToRequest(httpServletRequest,accountDto);
				// `UIAccPostFacade` later takes this session object and fills it from the posted
				// form, so this branch must run before the save request.
				session.setAttribute("accountDto",accountDto);

			}
			if(opttype .equals("query")){
				// A missing `pageNo` means page 1, and a non-numeric value throws
				// `NumberFormatException`, which the catch below rethrows.
				if(httpServletRequest.getParameter("pageNo")!= null){
					pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
				}else{
					pageNo = 1;
				}

				// A `rowsPerPage` parameter, such as the rowsPerPage=8 in the return URL built by
				// `UIAccPostFacade`, means the search conditions are reused from the session.
				// Without it, `conditions` stays "" and the page size comes from
				// `sysconst.ROWS_PERPAGE`.
				if(httpServletRequest.getParameter("rowsPerPage")!= null){
					conditions = (String)session.getAttribute("conditions");
					rowsPerPage = Integer.parseInt(httpServletRequest.getParameter("rowsPerPage")) ;
				}else{
					rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
				}
				// A Treaty query builds bill conditions from the request and never pages
				// recertification records, so `pageRecord` stays null. Every other type pages the
				// recertification records and selects only the bills of the chosen recertification
				// number.
				if(type.equals("Treaty")){
					conditions1 = accViewHelper.requestGenQueryConditions(httpServletRequest);
				}else{
					pageRecord= uiRecertifyAction.findByConditions(conditions ,type,pageNo,rowsPerPage);
					collection = pageRecord.getResult();
					// 单引号转义，防止拼接SQL注入
					conditions1 = " RecertifyNo = '" +chooseflag[1].replace("'", "''")+"'"+" And OptType = '1'" ;
				}
				fzAccDtoList = uiFzAccAction.findByConditions(conditions1);
				AbstractDto abstractDto = new AbstractDto();
				abstractDto.setPageNo(pageNo);
				abstractDto.setRowsPerPage(rowsPerPage);
				// Treaty has no `pageRecord`, so its row count is the size of the whole bill list.
				// The other types use the total from the paged query.
				if(type.equals("Treaty")){
					abstractDto.setRowsCount(fzAccDtoList.size());
				}else{
					abstractDto.setRowsCount(pageRecord.getCount());
				}
				// The bill list is always put on the request, and `type` then picks which helper
				// renders the recertification page: cb, pg or lp.
				fzAccListViewHelper.fzAccListToRequest(httpServletRequest,fzAccDtoList);
				if(type.equals("cb")){
					Iterator itfcirepolicy = collection.iterator();
					FciRepolicyDto fciRepolicyDto = null;
					while (itfcirepolicy.hasNext()) {
						fciRepolicyDto = (FciRepolicyDto)itfcirepolicy.next();
					}
					fciRepolicyViewHelper.fciRepolicyListToRequest(httpServletRequest,collection,abstractDto);
				}    
				if(type.equals("pg")){
					Iterator itfpireendor = collection.iterator();
					FpiReendorDto fpiReendorDto = null;
					while (itfpireendor.hasNext()) {
						fpiReendorDto = (FpiReendorDto)itfpireendor.next();
					}
					fpiReendorViewHelper.fpiReendorListToRequest(httpServletRequest,collection,abstractDto);
				}
				if(type.equals("lp")){
					Iterator itflirepay = collection.iterator();
					FliRepayDto fliRepayDto = null;
					while (itflirepay.hasNext()) {
						fliRepayDto = (FliRepayDto)itflirepay.next();
					}
					fliRepayViewHelper.fliRepayListToRequest(httpServletRequest,collection,abstractDto);
				}
			}
			
			// Loads the bill by primary key and forwards to `opttype` joined with `type`, for
			// example "Edit" plus "cb" gives "Editcb".
			if( opttype.equals("Edit")||opttype.equals("show")){
				accNo = httpServletRequest.getParameter("accNo");
				accAddiDto = uiAccAction.findByPrimaryKey(accNo);
				accViewHelper.AccToRequest(httpServletRequest,accAddiDto);
				session.setAttribute("accountDto",accAddiDto);
				forward = opttype+type;
			}
			
			// Every `accNo` sent as `accNoR` is passed to `delete`, and the success page receives
			// the return URL and a message saying the chosen bills were deleted.
			if(opttype.equals("Delete")){
				accNos = httpServletRequest.getParameterValues("accNoR");
				accAddiDto = uiAccAction.findByPrimaryKey(accNos[1]);
				url = "/reins/RecertifyInQuery.do";
				uiAccAction.delete(accNos);
				httpServletRequest.setAttribute("url",url);
				content = "所选帐单已经删除";
				forward = "success";
			}
			// Both spellings, `opttype` and `optType`, are echoed back because the pages send them
			// as separate parameters.
			httpServletRequest.setAttribute("type",type);
			httpServletRequest.setAttribute("opttype",opttype);
			httpServletRequest.setAttribute("optType",optType);
			httpServletRequest.setAttribute("content",content);
		} catch(UserException usee){
			throw usee;
		}catch(SQLException sqle){
			throw sqle;
		}catch(Exception e){
			throw e;
		}
		return actionMapping.findForward(forward);
	}
}
