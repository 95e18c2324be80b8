/*
 * Struts action that generates legal bills for an accounting period. When the posted period is
 * "blank", it derives the previous month's period in the form year-MMM, e.g. "-04M" for the fourth
 * month. It then requires a period and a creator before calling UIAccLegalAction.genAcc, and on
 * success sends the user to the maintenance query page.
 */
package com.sylarix.reins.legal.ui.control.facade;

import com.sylarix.reins.legal.ui.control.action.UIAccLegalAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccLegalGenFacade extends Action {
    public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception, java.sql.SQLException, UserException {
    	String forward = "";
    	String content = "";
    	String createrCode = (String) request.getSession().getAttribute("userCode");
    	String optType = request.getParameter("optType");
    	String comCode = (String) request.getSession().getAttribute("comCode");
    	String accPeriod = "";
    	String accType = request.getParameter("accType");  	
        UIAccLegalAction uiAccLegalAction = new UIAccLegalAction();
    	try {       		
			accPeriod = request.getParameter("accPeriod");
			// "blank" asks for last month. The January case rolls back a year.
			if(accPeriod.equals("blank"))
			{
				DateTime dateTime = new DateTime(); 
				DateTime current = dateTime.current();				
				// Month 1 gives (year-1)-12M, month 5 gives year-04M (zero-padded because 4 < 10),
				// and month 11 gives year-10M.
				if(current.getMonth()==1)
				{
					accPeriod = (current.getYear()-1)+"-"+"12"+"M";
				}
				else if(current.getMonth()-1<10)
				{
					accPeriod = current.getYear()+"-"+"0"+(current.getMonth()-1)+"M";
				}
				else
				{
					accPeriod = current.getYear()+"-"+(current.getMonth()-1)+"M";
				}
			}
	       	// An empty period or creator code stops generation with error -98/-9040 before any
	       	// command runs.
	       	if(accPeriod.equals("") || createrCode.equals("")){    
				throw new UserException(-98, -9040, this.getClass()
						.getName() + ".createOLegalAcc(" + accPeriod+","+createrCode+")");
			}
	       	
			// The account type and operation type go through unchecked; they may be null if not
			// posted.
			uiAccLegalAction.genAcc(accPeriod,accType,createrCode,comCode,optType);
	       	content = "生成帐单成功"; //提示成功
	       	
			request.setAttribute("content", content);
			request.setAttribute("url", "/reins/legalTreatyQuery.do?rowsPerPage=8&operateType=Maintenance");
	        forward = "success";   	
    	}catch(UserException usee){
            throw usee;
        }catch (java.sql.SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }
		return mapping.findForward(forward);
	}
}
