/*
 * Prepares the treaty account page. When the type parameter is Show, it picks the ShowFhTreaty
 * forward. In every case it hands one freshly built FhTreatyDto and one FzAccDto to their view
 * helpers, so the page gets a single blank row of each.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.viewhelper.FhTreatyViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.FzAccListViewHelper;

import java.util.Collection;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UITreatyAccFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)	throws Exception {
		String conditions = "";
		Collection collection = null;
		String forward = "";
		String type = request.getParameter("type");
		FhTreatyViewHelper fhTreatyViewHelper = new FhTreatyViewHelper();
		FzAccListViewHelper fzAccListViewHelper = new FzAccListViewHelper();
		String classcode = request.getParameter("classcode");
		String uwyear = request.getParameter("uwyear");
		System.out.println("type"+type);
		try{
			// Any other type value leaves forward as the empty string, so both lists are still set
			// but the mapping is asked for that empty name.
			if(type.equals("Show"))
			{
				forward = "ShowFhTreaty";				
			}
			
			collection = new Vector();
			FhTreatyDto sh = new FhTreatyDto();		
			collection.add(sh);
			fhTreatyViewHelper.fhTreatyDtoListToRequest(request, collection);
			
			
			// A new Vector is needed here; adding to the first one would also pass the treaty row
			// to the account helper.
			collection = new Vector();
			FzAccDto cd = new FzAccDto();
			collection.add(cd);
			fzAccListViewHelper.fzAccListToRequest(request, collection);
		}catch (Exception ex) {
			throw ex;
		}
		return (mapping.findForward(forward));
	}
}
