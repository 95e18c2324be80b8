/*
 * Turns the risk category search forms into SQL condition strings through UIQueryAction. Each
 * string is also stored in the session under a per-screen key, so that later paging requests rerun
 * the same search. requestGenQueryConditions serves the category list and adds a valid status
 * filter, while requestGenQueryConditions1 serves the risk-to-category assignment list.
 * prpdRiskCategoryListToRequest prepares one page of categories for display.
 */
package com.sylarix.reins.common.ui.control.viewhealper;

import com.sylarix.reins.common.dto.domain.FhRiskCategoryDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Builds query conditions and request attributes for the risk category pages.
 */
public class FhRiskCategoryViewHealper {
	
	public String requestGenQueryConditions(HttpServletRequest request) {
		String[] param = new String[2];
		String[] datatype = new String[2];
		String[] equal = new String[2];
		String[] value = new String[2];
		String conditions = "";
		UIQueryAction action = new UIQueryAction();
		HttpSession session = request.getSession();
		
		param[0] = "riskCategoryCode";
		datatype[0] = "0";
		param[1] = "riskCategoryName";
		datatype[1] = "0";

		// getTags and getValues read per-field data from the request for the names in param, and
		// getConditions combines them with the datatype codes into one condition string.
		equal = action.getTags(request, param);
		value = action.getValues(request, param);
		
		conditions = action.getConditions(request, param, datatype, equal, value);
		
		// A validStatus of 1 or 0 appends a matching filter; any other value adds none, so
		// categories of every status are listed.
		if(request.getParameter("validStatus").equals("1")){
			conditions = conditions + " AND ValidStatus = '1'";
		}
		if(request.getParameter("validStatus").equals("0")){
			conditions = conditions + " AND ValidStatus = '0'";
		}
		
		// UIFhRiskCategoryFacade reads this key back when a later request carries rowsPerPage.
		session.setAttribute("conditionsRiskCategory", conditions);
		return conditions;
	}
	
	public void prpdRiskCategoryListToRequest(HttpServletRequest request,PageRecord pageRecord,AbstractDto abstractDto) {
		FhRiskCategoryDto prpdReinsDto = null;
		Iterator it = pageRecord.getResult().iterator(); 
		while(it.hasNext()){       
			prpdReinsDto = (FhRiskCategoryDto) it.next();
			String validstatus = prpdReinsDto.getValidStatus();
			// Status codes are overwritten in place on the DTOs for display: 1 becomes Y and
			// anything else becomes N, so these objects no longer hold the stored code.
			if(validstatus.equals("1")) { prpdReinsDto.setValidStatus("Y"); } else { prpdReinsDto.setValidStatus("N"); } 
		} 
		 
		request.setAttribute("riskCateGoryListForm", pageRecord.getResult());
		request.setAttribute("abstractForm", abstractDto);
	}
	
	
	public String requestGenQueryConditions1(HttpServletRequest request) {
		String[] param = new String[4];
		String[] datatype = new String[4];
		String[] equal = new String[4];
		String[] value = new String[4];
		String conditions = "";
		UIQueryAction action = new UIQueryAction();
		HttpSession session = request.getSession();
		
		param[0] = "riskCategoryCode";
		datatype[0] = "0";
		param[1] = "riskCategoryName";
		datatype[1] = "0";
		param[2] = "riskCode";
		datatype[2] = "0";
		param[3] = "riskName";
		datatype[3] = "0";
		
		equal = action.getTags(request, param);
		value = action.getValues(request, param);
		
		conditions = action.getConditions(request, param, datatype, equal, value);

		// The assignment search searches four fields, adds no status filter and is saved under its
		// own key, so the two screens keep separate searches.
		session.setAttribute("conditionsRiskCategoryConfig", conditions);
		return conditions;
	}
}
