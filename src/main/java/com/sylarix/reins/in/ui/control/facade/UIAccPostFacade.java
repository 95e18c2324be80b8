/*
 * Saves the bill form. It takes the AccountDto that `UIAccGetFacade` left in the session under
 * "accountDto" and copies the posted fields into that object in place. For `opttype` Add it saves
 * a new bill, and for Edit it updates the existing one. When `type1` is "Treaty", `calPlan` and
 * then `calPlanDetail` run on the same DTO before it is written. It always forwards to "success"
 * with a message and a return URL back to the recertification query.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.common.dto.custom.AccountDto;
import com.sylarix.reins.in.ui.control.action.UIAccAction;
import com.sylarix.reins.in.ui.control.viewhelper.AccViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccPostFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping, 
								 ActionForm actionForm,
								 HttpServletRequest httpServletRequest,
								 HttpServletResponse httpServletResponse ) throws Exception{
		String forward = "";
		String content = "";
		String url = "";
        String bizeType = "";
        HttpSession session = httpServletRequest.getSession();
        AccountDto accountDto =(AccountDto)session.getAttribute("accountDto");
		String type = httpServletRequest.getParameter("type1");
		String optType = httpServletRequest.getParameter("opttype");
		UIAccAction uiAccAction = new UIAccAction();
		AccViewHelper accViewHelper = new AccViewHelper();
		String comCode = (String)session.getAttribute("comCode");
		String accNo = "";
		try{
			// `requestToAcc` fills the session object itself, so the bill kinds tested below
			// reflect the posted form.
			accViewHelper.requestToAcc(httpServletRequest,accountDto);
			System.out.println("---------opttype"+optType);
			System.out.println("---------type="+type);
            
            // The bill kind maps to the business type used in the return URL: P gives cb, E gives
            // pg, C gives lp, and G or M give InTreaty. Any other kind leaves it "".
            if(accountDto.getFzAccDto().getAccKind().equals("P")){
                bizeType = "cb";
            }
            if(accountDto.getFzAccDto().getAccKind().equals("E")){
                bizeType = "pg";
            }
            if(accountDto.getFzAccDto().getAccKind().equals("C")){
                bizeType = "lp";
            }
            if(accountDto.getFzAccDto().getAccKind().equals("G")||
            		accountDto.getFzAccDto().getAccKind().equals("M")){
                bizeType = "InTreaty";
            }
			// For a kind P bill the return URL is
			// /reins/RecertifyInQuery.do?rowsPerPage=8&biztype=cb&optType=Add&opttype=query.
			// Because it carries rowsPerPage, the query there reuses the session conditions.
			if (optType.equals("Add")){
                url = "/reins/RecertifyInQuery.do?rowsPerPage=8&biztype="+bizeType+"&optType=Add&opttype=query";
                if (type.equals("Treaty")){
                    // The plan is calculated before its detail, and both run before `save`, so the
                    // saved bill holds the calculated values.
                    uiAccAction.calPlan(accountDto);
                    uiAccAction.calPlanDetail(accountDto);
                    url = "/reins/RecertifyInQuery.do?rowsPerPage=8&biztype="+bizeType+"&optType=Add&opttype=query";
                }
				// `save` returns the new bill number, which is shown in the success message.
				accNo = uiAccAction.save(accountDto,comCode,type);   
				content = "帐单" + accNo + "生成成功";
			}
			if (optType.equals("Edit")){
                // Edit returns to the query in Maintenance mode instead of Add.
                url = "/reins/RecertifyInQuery.do?rowsPerPage=8&biztype="+bizeType+"&optType=Maintenance&opttype=query";
                if (type.equals("Treaty")){
                    uiAccAction.calPlan(accountDto);
                    uiAccAction.calPlanDetail(accountDto);
                    url = "/reins/RecertifyInQuery.do?rowsPerPage=8&biztype="+bizeType+"&optType=Maintenance&opttype=query";
                }                
				uiAccAction.update(accountDto);
				content = "修改帐单成功";
			}
			httpServletRequest.setAttribute("content",content);
			// The forward is "success" for any `opttype`. For a value other than Add or Edit, the
			// content and URL stay "".
			forward = "success";
			httpServletRequest.setAttribute("url",url);
		}catch(UserException usee){
			throw usee;
		}catch(SQLException sqle){
			throw sqle;
		}catch(Exception e){
			throw e;
		}
		return actionMapping.findForward(forward);
	}
}
