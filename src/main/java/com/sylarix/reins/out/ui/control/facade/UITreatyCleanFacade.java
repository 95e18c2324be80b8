/*
 * Serves the treaty clean list and account generation screens. It works out the page and an SQL
 * where clause, runs a paged FzTreatyClean query chosen by operateType, then picks a view helper
 * and forward by biztype. When only the page changes, the clause comes from the session; otherwise
 * it comes from UITreatyCleanAction, and the generation types swap it for a fixed flag filter. The
 * final clause and operateType go back on the request.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.clean.bl.facade.BLFzTreatyCleanFacade;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;
import com.sylarix.reins.out.ui.control.action.UITreatyCleanAction;
import com.sylarix.reins.out.ui.control.viewhelper.FhTreatyViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UITreatyCleanFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)	throws Exception {
		String bizeType=request.getParameter("biztype");
		String operateType = request.getParameter("operateType");
		String[] chooseflag = request.getParameterValues("chooseflag");
		String conditions = "";
		String forward = "";
		int j=0;
		Collection collection = null;
		AbstractDto absDto = new AbstractDto();				
		int pageNo=0;		
		int rowsPerPage = 0;	
		Collection listTreatyNo = new ArrayList<String>();		
		Collection listRefNo = new ArrayList<String>();	
		FhTreatyDto fhTreatyDto = new FhTreatyDto();		
		String refNo = "";
		// Both parameters are later compared with equals, so a missing one becomes the empty
		// string and matches no named branch.
		if (bizeType == null) {
			bizeType = "";
		}
		if (operateType == null) {
			operateType = "";
		}
		
		FhTreatyViewHelper fhTreatyViewHelper = new FhTreatyViewHelper();
		BLFzTreatyCleanFacade blFzTreatyCleanFacade=new BLFzTreatyCleanFacade();
		UITreatyCleanAction uiRecertifyAction = new UITreatyCleanAction();
		HttpSession session = request.getSession();
		PageRecord pageRecord = null;

		try {
			//如果pageNo为空则说明是第一次查询
			pageNo = request.getParameter("pageNo") != null ? Integer.parseInt(request.getParameter("pageNo")) : 1;
			// Paging requests send pageNo without conditions and reuse the clause kept in the
			// session; a first search, or any request carrying conditions, builds a new clause
			// from the request.
			if (request.getParameter("pageNo") != null && request.getParameter("conditions") == null) {
				// 否则从session里取出查询条件
				conditions = (String) session.getAttribute("conditions");
			}else{
				conditions = uiRecertifyAction.requestGenQueryConditions(request, bizeType,operateType);
			}			
			//得到每页显示记录的条数
			rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE_TREATY"));
			
			// viewList and show append their filter to the built clause, so both form one where
			// clause; show drops the check on flag position 1.
			if (operateType.equals("viewList")) {
				conditions += " itemno='41' and substr(flag,9,1)='1' and substr(flag,1,1)='0' order by treatyno,Accperiod ";
				
				pageRecord = blFzTreatyCleanFacade.findByConditions(conditions, pageNo, rowsPerPage);
			}
			else if (operateType.equals("show")) {
				conditions += " itemno='41' and substr(flag,9,1)='1' order by treatyno,Accperiod ";
				
				pageRecord = blFzTreatyCleanFacade.findByConditions(conditions, pageNo, rowsPerPage);
			}
			else if (operateType.equals("GenAccClean")) {
				if(request.getParameter("conditions")!=null)
					conditions=request.getParameter("conditions");
				// The generation types replace the clause with a fixed filter; SQL substr is
				// 1-based, so substr(flag,9,1) is the ninth character. GenAccClean keeps rows
				// whose fhtreaty has stateflag other than '4', while GenAcc keeps only stateflag
				// '4'.
				conditions = " 1=1 and ((substr(flag,1,1)='1' and substr(flag,9,1)='1') or (substr(flag,4,1)='1' and substr(flag,10,1)='1') or (substr(flag,4,1)='1' and substr(flag,10,1)='1' and substr(flag,1,1)='1' and substr(flag,9,1)='1')) and substr(flag, 2, 1) = '0' and exists (select 1 from fhtreaty ss where ss.treatyno = FzTreatyClean.treatyno and ss.stateflag<>'4') order by treatyno,Accperiod";
				pageRecord = blFzTreatyCleanFacade.findByConditions(conditions, pageNo, rowsPerPage);
			}
			else if (operateType.equals("GenAcc")) {
				if(request.getParameter("conditions")!=null)
					conditions=request.getParameter("conditions");
				conditions = " 1=1 and substr(flag,1,1)='1' and substr(flag,2,1)='0' and substr(flag,9,1)='1' and exists (select 1 from fhtreaty ss where ss.treatyno = FzTreatyClean.treatyno and ss.stateflag='4') order by treatyno,Accperiod";
				pageRecord = blFzTreatyCleanFacade.findByConditions(conditions, pageNo, rowsPerPage);
			}
			else if (operateType.equals("update")) {
				if(request.getParameter("conditions")!=null)
					conditions=request.getParameter("conditions");
				// AND binds tighter than OR, so a row matches when position 2 is '1', position 3
				// is '0' and position 1 or 4 is '1'. For example, flags starting 1100 or 0101
				// match, and 1110 does not. update keeps stateflag other than '4', while
				// updateProfit keeps only '4'.
				conditions = " 1=1 "
					+ "and ((substr(flag,1,1)='1' and (substr(flag,2,1)='1' and substr(flag,3,1)='0') or "
					+ "(substr(flag,4,1)='1' and substr(flag,2,1)='1' and substr(flag,3,1)='0') or "
					+ "(substr(flag,1,1)='1' and substr(flag,2,1)='1' and substr(flag,3,1)='0' and substr(flag,4,1)='1'))) ";
				conditions += " and exists (select 1 from fhtreaty ss where ss.treatyno = FzTreatyClean.treatyno and ss.stateflag<>'4') order by treatyno,Accperiod";	
				pageRecord = blFzTreatyCleanFacade.findByConditions(conditions, pageNo, rowsPerPage);
			}
			else if (operateType.equals("updateProfit")) {
				if(request.getParameter("conditions")!=null)
					conditions=request.getParameter("conditions");
				conditions = " 1=1 and substr(flag,1,1)='1' and substr(flag,2,1)='1' and substr(flag,3,1)='0' and substr(flag,9,1)='1' and exists (select 1 from fhtreaty ss where ss.treatyno = FzTreatyClean.treatyno and ss.stateflag='4') order by treatyno,Accperiod";
				pageRecord = blFzTreatyCleanFacade.findByConditions(conditions, pageNo, rowsPerPage);
			}
			else
				pageRecord=uiRecertifyAction.findByConditions(conditions,bizeType, pageNo, rowsPerPage);
			
			if(pageRecord!=null)
				collection = pageRecord.getResult();			
			
			if (chooseflag!=null){				
				// The loop starts at index 1, so chooseflag[0] is never looked up. With values x,
				// A, B, it collects treaty numbers A and B and their reference numbers, and the
				// refNo attribute ends up holding B's.
				for(j=1; j<=(chooseflag.length)-1; j++){
					fhTreatyDto=new UIFhTreatyAction().findByPrimaryKey(chooseflag[j]);
					listTreatyNo.add(chooseflag[j]);
					refNo=fhTreatyDto.getRefNo();
					listRefNo.add(refNo);
					request.setAttribute("refNo",refNo);
				}
			}
			
			// Without a page record, absDto keeps its defaults and collection stays null, and the
			// view helpers get them as they are.
			if (pageRecord != null) {				
				absDto.setPageNo(pageNo);
				absDto.setRowsPerPage(rowsPerPage);
				absDto.setRowsCount(pageRecord.getCount());
			}
			if (bizeType.equals("Query")) {
				fhTreatyViewHelper.fhTreatyDtoListToRequest(request, collection,
						absDto);
				forward = "CleanQuery";
			}
			else if (bizeType.equals("Clean")) {
				// Clean with any other operateType sets no forward.
				if(operateType.equals("start")||operateType.equals("timeSet")||operateType.equals("profit")||operateType.equals("end")){
					request.setAttribute("listTreatyNo",listTreatyNo);
					request.setAttribute("listRefNo",listRefNo);
					forward = "CleanStart";
				}
			}
			else if (bizeType.equals("show")) {
				// This variant takes only the request, not the queried collection.
				fhTreatyViewHelper.fhTreatyCleanDtoListToRequest(request);
				forward = "showTreatyAcc";
			}
			else{
				// The remaining biztypes choose the forward by operateType; a type not listed here
				// leaves it empty.
				if(operateType.equals("viewList")||operateType.equals("show")){
					fhTreatyViewHelper.fhTreatyCleanDtoListToRequest(request,collection,absDto);
					forward = "viewList";
				}
				else if(operateType.equals("GenAccClean")||operateType.equals("update")||operateType.equals("GenAcc")||operateType.equals("updateProfit")){
					fhTreatyViewHelper.fhTreatyCleanDtoListToRequest(request,collection,absDto);
					forward = "genAccList";
				}
			}
			request.setAttribute("conditions", conditions);
			request.setAttribute("operateType", operateType);
		}catch (UserException usee) {
			throw usee;
		}catch (SQLException sqle) {
			throw sqle;
		}catch (Exception ex) {
			throw ex;
		}
		return (mapping.findForward(forward));
	}
}
