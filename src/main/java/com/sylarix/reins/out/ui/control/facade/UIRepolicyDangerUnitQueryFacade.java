/*
 * Serves a paged search of danger-unit records for display. A request without pageNo starts a new
 * search: conditions are built from the request and page 1 is used. A paging request reads the
 * conditions string from the session attribute "conditions". The fetched rows are adjusted for
 * display and the page data is set on the request for the "success" forward.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.ui.control.action.UIRepolicyDangerUnitAction;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIRepolicyDangerUnitQueryFacade extends Action{

	public UIRepolicyDangerUnitQueryFacade() {
	}

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception{
		
		String conditions = "";
		String forward = "";
		Collection collection = null;
		AbstractDto abstractDto = new AbstractDto();
	    int pageNo  = 0;
	    int rowsPerPage = 0;

	    UIRepolicyDangerUnitAction uiRepolicyDangerUnitAction = new UIRepolicyDangerUnitAction();
	    HttpSession session=httpServletRequest.getSession();
	    PageRecord pageRecord = null;

		try {
			if(httpServletRequest.getParameter("pageNo") != null)
		   	{
				   conditions = (String)session.getAttribute("conditions");
				   pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
		   	}
		   	else //fromquerypage
			    {
				   pageNo = 1;
				   conditions = uiRepolicyDangerUnitAction.requestGenQueryConditions(httpServletRequest);
				}
			   // The page size comes from the "sysconst.ROWS_PERPAGE" setting; a non-numeric value
			   // makes parseInt throw, which is rethrown.
			   rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			   System.out.println("查询危险单位的条件--------"+conditions);
			   pageRecord = uiRepolicyDangerUnitAction.findByConditions(conditions,pageNo,rowsPerPage);
			   collection = pageRecord.getResult();    
			   if(collection!=null)
	    		{
	    			
	    			Iterator iter = collection.iterator();
			    	while(iter.hasNext())
			    	{
			    		PrpCdangerUnitDto prpCdangerUnitDto = (PrpCdangerUnitDto)iter.next();
			    		String policyNo = prpCdangerUnitDto.getPolicyNo();
			    		// A "#" found after the first character splits the number, e.g.
			    		// "ABC123#02" becomes policyNo "ABC123", end "02" and display "ABC123#02";
			    		// a "#" at position 0 counts as no split, and the end is then "nohave".
			    		int end = policyNo.indexOf("#");
			    		if (end>0){ //保单号中带有"#"时拆分前后两部分
		    			prpCdangerUnitDto.setPolicyNoEnd(policyNo.substring(end+1));
			    		prpCdangerUnitDto.setPolicyNo(policyNo.substring(0,end));
			    		prpCdangerUnitDto.setPolicyNoShow(prpCdangerUnitDto.getPolicyNo()+"#"+prpCdangerUnitDto.getPolicyNoEnd());
			    		}
		    			else{
		    			prpCdangerUnitDto.setPolicyNoEnd("nohave");
		    			prpCdangerUnitDto.setPolicyNoShow(prpCdangerUnitDto.getPolicyNo());
		    			}
		    			// The premium is shown net of the discount fee, e.g. 1000 with disFee 50
		    			// becomes 950.
		    			prpCdangerUnitDto.setPremium(prpCdangerUnitDto.getPremium()-prpCdangerUnitDto.getDisFee());//除去保费折扣
			    	}
	    		} 
			    // The paging info uses pageRecord's total count, so the page can show the number
			    // of pages even when the result is null.
			    abstractDto.setPageNo(pageNo);
			    abstractDto.setRowsPerPage(rowsPerPage);
				abstractDto.setRowsCount(pageRecord.getCount());
			   httpServletRequest.setAttribute("abstractForm",abstractDto);
			   httpServletRequest.setAttribute("prpCdangerUnitListForm",collection);
			   forward = "success";
		} catch (UserException usee) {
			throw usee ;
		} catch(SQLException sqle){
			throw sqle;
		} catch(Exception e){
			throw e;
		}

		return actionMapping.findForward(forward);
	}
}
