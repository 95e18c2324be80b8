/*
 * Loads, shows or recalculates an endorsement according to the "type" parameter. Show and Edit
 * fetch data through UIEndorAction.find. Edit also copies the original amounts and premiums into
 * matching current items and keeps both PolicyDto objects in the session. Cal takes the session
 * copy that Edit stored, applies request fields and recomputes totals. Every path writes the
 * PolicyDto to the request, and the forward name is the type followed by the policy's class code.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.EndorDto;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.ui.control.action.UIEndorAction;
import com.sylarix.reins.out.ui.control.action.UIFpoEndorAction;
import com.sylarix.reins.out.ui.control.action.UIFpoTotAction;
import com.sylarix.reins.out.ui.control.action.UIPolicyAction;
import com.sylarix.reins.out.ui.control.viewhelper.EndorViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.PolicyViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIEndorGetFacade extends Action {
    public ActionForward execute( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest,HttpServletResponse httpServletResponse)
    throws Exception {
    
		String type = httpServletRequest.getParameter("type");
		// The "endorNo" parameter is read into policyNo and "noticeNo" into endorNo; only endorNo
		// is passed on to find.
		String policyNo = httpServletRequest.getParameter("endorNo");
		String endorNo = httpServletRequest.getParameter("noticeNo");
		String endorDate = httpServletRequest.getParameter("endorDate");
		String forward ="";
		String classcode ="";
		String conditions = "";
		
		EndorDto endorDto = new EndorDto();
		UIFpoEndorAction uifpoEndorAction = new UIFpoEndorAction();
		UIEndorAction  uiEndorAction = new UIEndorAction();
		UIPolicyAction uiPolicyAction = new UIPolicyAction();
		UIFpoTotAction uiFpoTotAction = new UIFpoTotAction();
		PolicyViewHelper policyViewHelper = new PolicyViewHelper();
		EndorViewHelper  endorViewHelper = new EndorViewHelper();
		Collection fpoEndorList = new ArrayList();
		PolicyDto  policyDto = new PolicyDto();
		PolicyDto orignalPolicyDto = new PolicyDto();
		HashMap result = new HashMap();
	
		HttpSession session = httpServletRequest.getSession();
		try {
			// The query condition is built from the request before type is examined; only the Show
			// and Edit branches use it.
			conditions = uifpoEndorAction.getQueryCondition(httpServletRequest);
			
			System.out.println("conditions==="+conditions);
			// type must be non-null; an unknown type runs no branch and leaves the freshly
			// constructed PolicyDto in place for the forward lookup.
			if(type.equals("Show")){
				// The result map is read by the keys "policyDto" and, in Edit mode,
				// "orignalPolicyDto".
				result = uiEndorAction.find(conditions,endorNo, "S");
				policyDto = (PolicyDto)result.get("policyDto");
				policyViewHelper.policyDtoToRequest(httpServletRequest, policyDto);
			}
			
			if(type.equals("Edit")){
				System.out.println("bbbbbbb");
				result = uiEndorAction.find(conditions,endorNo, "E");
				System.out.println("result====="+result.size());
				policyDto = (PolicyDto)result.get("policyDto");
				// Stored in the session so a later Cal request or the save action can continue
				// with the same object.
				session.setAttribute("policyDto",policyDto);
				
				orignalPolicyDto = (PolicyDto) result.get("orignalPolicyDto");
				session.setAttribute("orignalPolicyDto",orignalPolicyDto);
				System.out.println("the length is "+orignalPolicyDto);
				System.out.println("cccccccc");	
				
				// Every original item is checked against every current item by serial number; for
				// example, an original item with serial 2 and amount 100 sets orignalAmount 100 on
				// the current item with serial 2.
				if(orignalPolicyDto!=null){
					System.out.println("ddddd in the loop");
					Iterator itorignal=orignalPolicyDto.getFcoItemDtoList().iterator();
					while(itorignal.hasNext())
						{
							FcoItemDto fcoItemOrignalDto = (FcoItemDto)itorignal.next();
							Iterator itfcoitem=policyDto.getFcoItemDtoList().iterator();
							while(itfcoitem.hasNext())
							{
								FcoItemDto fcoItemDto = (FcoItemDto) itfcoitem.next();
								if(fcoItemDto.getSerialNo()==fcoItemOrignalDto.getSerialNo())
								{
									fcoItemDto.setOrignalAmount(fcoItemOrignalDto.getAmount());
									fcoItemDto.setOrignalPremium(fcoItemOrignalDto.getPremium());
								}
							}
						}
			}
   				System.out.println("policyDto.getFcopolicyDto.getendorno=="+policyDto.getFcoPolicyDto().getEndorNo());
				policyViewHelper.policyDtoToRequest(httpServletRequest, policyDto );
			}
			
			
			if(type.equals("Cal")){
				// Cal works on the object held in the session, so whatever requestToEndor and
				// sumTot change on it is also seen by later requests.
				policyDto = (PolicyDto) session.getAttribute("policyDto");
				endorViewHelper.requestToEndor(httpServletRequest,policyDto);
				uiFpoTotAction.sumTot(policyDto);
				policyViewHelper.policyDtoToRequest(httpServletRequest, policyDto);
				System.out.println("批单计算逻辑");
			}
			
		 	// The forward is type plus class code, so "Edit" with class "09" gives "Edit09"; a
		 	// null or empty class code leaves the forward empty.
		 	classcode = policyDto.getFcoPolicyDto().getClassCode();
			if (classcode!=null && !classcode.equals("")){
				forward = type+classcode;
			}
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
        return actionMapping.findForward(forward);
    }
    
}
