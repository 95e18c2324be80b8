/*
 * Serves one Struts request for floating-commission treaty work: it builds or restores a SQL
 * condition string, loads one page of records, stores the rows and page counts on the request, and
 * picks a named forward. operateType decides the query. "Query" and "Show" load account rows
 * through BLFzTreatyAccFacade; "Gen", "settle" and any other value load treaties through
 * UITreatyCleanAction. biztype then decides which view helper fills the request and which forward
 * is returned. Treaty numbers chosen by the user are looked up one by one so their reference
 * numbers and account periods also reach the page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.clean.bl.facade.BLFzTreatyAccFacade;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIFhPeriodStateAction;
import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;
import com.sylarix.reins.out.ui.control.action.UITreatyCleanAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.FhTreatyViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UITreatyFloatCommFacade extends Action{
	public UITreatyFloatCommFacade(){
	}

    /**
     * Returns the mapping's forward for the chosen biztype/operateType pair; forward stays empty
     * for pairs not handled below. Any exception is rethrown unchanged to the caller.
     */
    public ActionForward execute(ActionMapping actionMapping,ActionForm actionForm,HttpServletRequest httpServletRequest,HttpServletResponse httpServletResponse)throws Exception{
    	/**
		 * Request Param
		 */
		String biztype = httpServletRequest.getParameter("biztype");
		String operateType = httpServletRequest.getParameter("operateType");
        // Checkbox values for the chosen treaties; index 0 is skipped in the loop further down.
        String[] chooseflag = httpServletRequest.getParameterValues("chooseflag");
        String accPeriod1 = httpServletRequest.getParameter("accPeriodSel");
        // The selected account period is echoed back as "now" before any other work, so the page
        // gets it even if a later step throws.
        httpServletRequest.setAttribute("now", accPeriod1);
		
		/**
		 * Query Condition String
		 */
		String conditions = "";   
		String forward = "";
		int j = 0;

		Collection collection = null;
		
		/**
		 * Class/Dto Declaration
		 */
		AbstractDto abstractDto = new AbstractDto();
		int rowsPerPage = 0, pageNo = 0;
		Collection collection1 = null;
		 Collection<String>  listTreatyNo = new ArrayList<String>();
         Collection<String>  listRefNo = new ArrayList<String>();
         FhTreatyDto fhTreatyDto = new FhTreatyDto();
         String  refNo= "";

		
		// Missing parameters become empty strings, so the equals calls below can be made on them
		// directly.
		if(biztype==null)
			biztype = "";
		if(operateType==null)
			operateType = "";
		/**
		 * Regist every View Helper and
		 * Action which will be used...
		 */
				
		AccViewHelper accViewHelper = new AccViewHelper();
		UIAccAction uiAccAction = new UIAccAction();
		FhTreatyViewHelper fhTreatyViewHelper = new FhTreatyViewHelper();
		UITreatyCleanAction uiRecertifyAction = new UITreatyCleanAction();
		BLFzTreatyAccFacade blFzTreatyAccAction = new BLFzTreatyAccFacade();
		ColResultDto colResultDto = new ColResultDto();
		
		/**
		 * Session
		 */
		HttpSession session = httpServletRequest.getSession();
		ArrayList list = new ArrayList();
		PageRecord record = null;
		try{
			/**
			 * Pagination Request Parameter
			 * --First Time Query
			 * Condition will be saved:
			 * httpServletRequest.setAttribute("conditions",conditions);
			 * ---When Pagination request happens,just
			 * get Condition from Session; when it sends
			 * conditions back, build it again from the query fields.
			 */
			pageNo = httpServletRequest.getParameter("pageNo") != null ? Integer.parseInt(httpServletRequest.getParameter("pageNo")) : 1;
			// A page request that carries pageNo but no conditions reuses the condition string
			// held in the session; every other request rebuilds it from the query fields. A
			// non-numeric pageNo makes parseInt throw, and the exception passes up to the caller.
			if(httpServletRequest.getParameter("pageNo") != null && httpServletRequest.getParameter("conditions") == null){
				conditions = (String)session.getAttribute("conditions");
			}
			else{
				conditions = uiRecertifyAction.requestGenQueryConditions(httpServletRequest,biztype, operateType);
			}
			/**
			 * Set Rows Per Page
			 */
			rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			// "Query" wraps the built conditions in a subquery on fhtreaty and orders the rows by
			// treaty number and period.
			if(operateType.equals("Query")){
				String flag = httpServletRequest.getParameter("Flag");
				// An empty Flag keeps every row. A non-empty or missing Flag takes the other
				// branch, and String.valueOf turns a missing one into the text "null".
				if("".equals(flag)){
				 	conditions = " 1=1 and treatyno in(select treatyno from fhtreaty where "+conditions+") order by treatyno,accperiod";
				}else{
					// Each single quote is doubled so the parameter text stays inside the quoted
					// SQL literal; the same is done for treatyNo under "Show".
					conditions = " 1=1 and treatyno in(select treatyno from fhtreaty where "+conditions+") and substr(flag,1,1)='"+String.valueOf(flag).replace("'","''")+"' order by treatyno,accperiod";	
				}
				record = blFzTreatyAccAction.findByConditions(conditions,pageNo,rowsPerPage);
			}else if(operateType.equals("Show")){
				String treatyno = httpServletRequest.getParameter("treatyNo");
				conditions = " 1=1 and treatyno in('"+String.valueOf(treatyno).replace("'","''")+"') order by treatyno,accperiod";
				record =  blFzTreatyAccAction.findByConditions( conditions, pageNo,rowsPerPage);
			}else if(operateType.equals("Gen")){
				
				//当期
				DateTime dateFormat = new DateTime(new java.util.Date(), 16);
				// Takes the first seven characters of the formatted current date and strips the
				// dashes. The result is compared as a quoted string against commratecalstartdate,
				// so only treaties whose start value sorts at or before it are kept.
				String date = dateFormat.toString().substring(0,7);
				date = date.replace("-","");
				conditions =conditions+ " and '"+date+"'>=commratecalstartdate ";
				
				record = uiRecertifyAction.findByConditions(conditions,biztype,pageNo,rowsPerPage);
			}else if(operateType.equals("settle")){
				//当期
				DateTime dateFormat = new DateTime(new java.util.Date(), 16);
				String date = dateFormat.toString().substring(0,7);
				date=date.replaceAll("-","");
				
				// Besides the start-date rule, "settle" keeps only treaties with at least one
				// fztreatyacc row whose flag starts with '0'.
				conditions =conditions+ " and '"+date+"'>=commratecalstartdate and exists (select 1 from fztreatyacc cc where cc.treatyno=fhtreaty.treatyno and substr(cc.flag,1,1)='0')";
				
				record = uiRecertifyAction.findByConditions(conditions,biztype,pageNo,rowsPerPage);
			}else{
				// Any other operateType, including the "float" value used with biztype "Gen", runs
				// the built conditions unchanged.
				record = uiRecertifyAction.findByConditions(conditions,biztype,pageNo,rowsPerPage);
			}
			
			/**
			 * Convert PageRecord to Collection
			 */
			if(record != null)
				collection = record.getResult();
			//记录选中的treatyNo的accperiod
			if(chooseflag!=null){
				// Starts at 1, so with values [a, b, c] only b and c are looked up and listed.
				// Each chosen treaty adds its number and reference number to the two lists. Its
				// account-period serials are then passed to the view helper, once per treaty.
				for(j=1;j<=chooseflag.length-1;j++){
						fhTreatyDto = new UIFhTreatyAction().findByPrimaryKey(chooseflag[j]);
						listTreatyNo.add(chooseflag[j]);
                        refNo = fhTreatyDto.getRefNo();
                        listRefNo.add(refNo);
						// The attribute is overwritten on each pass, so the page sees the
						// reference number of the last chosen treaty.
						httpServletRequest.setAttribute("refNo", refNo);	
						collection1 = uiAccAction.getAccPeriodSerial(chooseflag[j]);
						accViewHelper.accPeriodToRequest(httpServletRequest,collection1);
				}
			
			}
			
			// The paging data is set only when a page was loaded; otherwise abstractDto keeps its
			// default values.
			if(record != null){
				abstractDto.setPageNo(pageNo);
				abstractDto.setRowsPerPage(rowsPerPage);
				abstractDto.setRowsCount(record.getCount());
			}
		
			// "Query"/"Show" rows are account records and use the fzTreatyAcc helper.
			// "Gen"/"settle" rows are treaties and use the fhTreaty helper.
			if(biztype.equals("Query")){
				if(operateType.equals("Query") || operateType.equals("Show")){
					fhTreatyViewHelper.fzTreatyAccDtoListToRequest(httpServletRequest, collection,abstractDto);
					forward = "FloatCommQuery";
				}
				else if(operateType.equals("Gen") || operateType.equals("settle")){
					/***********************************预估业务处理*********************************************************/
					fhTreatyViewHelper.fhTreatyDtoListToRequest(httpServletRequest, collection, abstractDto);
					forward = "FloatQuery";
				}
			}
	
			else if(biztype.equals("Gen")){
				if(operateType.equals("float") || operateType.equals("settle")){
                    httpServletRequest.setAttribute("listTreatyNo", listTreatyNo);
                    httpServletRequest.setAttribute("listRefNo", listRefNo);
				
					// Turns the chosen estimate-period serial into a start and end date for the
					// generation page.
					colResultDto = new UIFhPeriodStateAction().pChgSerialToDate(httpServletRequest.getParameter("estimateAccPeriodSel"));
					httpServletRequest.setAttribute("startDate",colResultDto.getStartDate());
					httpServletRequest.setAttribute("endDate",colResultDto.getEndDate());
					forward = "prepareGenFloatComm";
        			
				}
			
			}
			
			else if(biztype.equals("Print")){
				fhTreatyViewHelper.fzTreatyAccDtoPrintToRequest(httpServletRequest);
				forward = "printFloatComm";
			}
			
			// Conditions are put back on the request in their final form, including any wrapping
			// added above, so the page can send them with later paging requests.
			httpServletRequest.setAttribute("conditions",conditions);
			httpServletRequest.setAttribute("operateType",operateType);
		}
		catch(UserException usee){
			throw usee;
		}
		catch(SQLException sqle){
			throw sqle;
		}
		catch(Exception e){
			throw e;
		}
		return actionMapping.findForward(forward);
	}

}
