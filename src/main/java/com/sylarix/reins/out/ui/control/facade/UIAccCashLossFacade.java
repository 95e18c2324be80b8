/*
 * Prepares the cash-loss accounting page for a reinsurance policy. It reads the currency, total,
 * account type and policy number from the request, and stores the second chooseflag value in the
 * session as repayNo. For account types starting with "C" it loads the policy and turns each
 * abstract whose reinsMode starts with "2" into an FhTreatyDto carrying that abstract's section
 * and share rate. It then loads the account periods of the first such treaty and forwards to
 * "success". If no abstract qualifies, it forwards to "failure" with a message and a return URL in
 * the request.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;
import com.sylarix.reins.out.ui.control.action.UIRepolicyAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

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

public class UIAccCashLossFacade extends Action {
	/**
     * @Method   : execute 
     * @param      mapping
     * @param      actionForm
     * @param      request
     * @param      response
     * @return     ActionForward
     * @throw      Exception
     * @desc       处理请求ActionForward.
     * 
    */
	public ActionForward execute(ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		String forward=""; 
		String content="";
		String sCurrency="";
		String sumTotal="";
		String treatyNo="";
		String accType="";
		String repolicyno="";
		String recertifyNo="";
		
		Collection accPeriod = new ArrayList();
		
		RepolicyDto repolicyDto = null;
			
		UIRepolicyAction uiRepolicyAction=new UIRepolicyAction();
		UIFhTreatyAction uiFhTreatyAction=new UIFhTreatyAction();
		UIAccAction uiAccAction=new UIAccAction();
		Collection fhTreatyDtoList=new ArrayList();
		AccViewHelper accViewHelper = new AccViewHelper();
		
		String[] chooseflag=request.getParameterValues("chooseflag");
		
		sCurrency = request.getParameter("sCurrency");
		sumTotal= request.getParameter("sumTotal1");
		accType= request.getParameter("acctype");	
		repolicyno= request.getParameter("repolicyno1");
		// chooseflag must be present with at least two values. A missing parameter throws
		// NullPointerException and a single value throws ArrayIndexOutOfBoundsException.
		recertifyNo = chooseflag[1];
		
				
		int i=0;
		
		HttpSession session = request.getSession();
		session.setAttribute("repayNo",recertifyNo);
		
		
		request.setAttribute("sCurrency",sCurrency);
		request.setAttribute("sumTotal",sumTotal);
		
		
		try{

			// accType must be non-null and non-empty. For a type not starting with "C" nothing in
			// this block runs and forward stays empty.
			if(accType.substring(0,1).equals("C")){
				repolicyDto=uiRepolicyAction.findByPrimaryKey(repolicyno);
				Iterator itfcoabstract =repolicyDto.getFcoAbstractDtoList().iterator();
				while(itfcoabstract.hasNext()){
					FcoAbstractDto fcoAbstractDto=(FcoAbstractDto)itfcoabstract.next();
					
					// Example: abstracts with reinsMode "21", "11" and "22" add two treaties to
					// the list, and treatyNo is taken from the "21" one.
					if((fcoAbstractDto.getReinsMode()).substring(0,1).equals("2")){
						i++;
						// the first treaty found decides the account periods
						if (i==1){
							treatyNo=fcoAbstractDto.getTreatyNo();
						}
						FhTreatyDto fhTreatyDto=uiFhTreatyAction.findByPrimaryKey(fcoAbstractDto.getTreatyNo());
						// Section and share rate are taken from the abstract rather than the
						// treaty record, so each list entry shows its own abstract's values.
						fhTreatyDto.setSectionNo(fcoAbstractDto.getSectionNo());
						fhTreatyDto.setShareRate(fcoAbstractDto.getShareRate());
						
						System.out.println("*****fcoAbstractDto.getShareRate()****"+fcoAbstractDto.getShareRate());
						fhTreatyDtoList.add(fhTreatyDto);
					}
				}
				
				if (fhTreatyDtoList.size()>0){
		
					request.setAttribute("fhtreatyForm", fhTreatyDtoList);
					accPeriod=uiAccAction.getAccPeriodSerial(treatyNo);
					accViewHelper.accPeriodToRequest(request,accPeriod);
					forward = "success";
				

				}else{
					
					content="此业务没有进行过合同分保,请重新选择";
					String url="/reins/repay.do?operateType=Query&pageNo=1&queryType=L";
					request.setAttribute("url", url);
					request.setAttribute("content",content);
					forward="failure";


				}
			}
			
		}catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}

		return mapping.findForward(forward);
	}
}
