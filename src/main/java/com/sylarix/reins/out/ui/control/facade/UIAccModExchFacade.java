/*
 * Applies a changed currency and exchange rate to the bill kept in the session under "accAddiDto"
 * and redisplays it. Each detail item is converted from its itemValue1 and the bill balance is
 * summed again. The accounting date and the memo or remarks are then read from the request, and
 * AccViewHelper.AccToRequest publishes the bill. UIAccPlanCalAction then refreshes the plan data,
 * and the forward is named after the bill type.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIAccPlanCalAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.utility.ui.control.action.UIPrpDExchAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccModExchFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping,
			                     ActionForm actionForm,
			                     HttpServletRequest httpServletRequest,
			                     HttpServletResponse httpServletResponse) throws Exception {
		String forward = "";   //转向目标
		String currency = ""; //外汇币种
		String sCurrency = ""; //本币
		double exchRate =0.0;//汇率
		double balance = 0.0; //帐单余额
		HttpSession session = httpServletRequest.getSession();
		// There is no null check; a missing session bill makes the first access throw.
		AccAddiDto accAddiDto = (AccAddiDto)session.getAttribute("accAddiDto");
		AccViewHelper accViewHelper = new AccViewHelper();
		UIPrpDExchAction uiprpDExchAction = new UIPrpDExchAction();
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat idecimalFormatOne = new DecimalFormat("0.0"); //日元保留一位小数
		UIAccAction uiAccAction = new UIAccAction();
		try{
			UIAccPlanCalAction uiAccPlanCalAction = new UIAccPlanCalAction();
		    currency = httpServletRequest.getParameter("fzAccCurrency");
			// A missing or non-numeric fzAccExchRate1 throws before anything is changed; the new
			// rate is stored on the bill as exchRate1.
			exchRate =	Double.parseDouble(httpServletRequest.getParameter("fzAccExchRate1")); 
			accAddiDto.getFzAccDto().setExchRate1(exchRate);
			
			//根据币种和汇率 重新计算帐单明细当前币种的金额
			Iterator itfzitem = accAddiDto.getFzItemDtoList().iterator();
			while(itfzitem.hasNext()){
				FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
				fzItemDto.setCurrency(currency);
				// Amounts are rounded by formatting and parsing back: itemValue1 100 at rate
				// 6.8321 gives 683.2 for JPY and 683.21 for any other currency.
				if(currency.equals("JPY")){
					fzItemDto.setItemValue(Double.parseDouble(idecimalFormatOne.format(fzItemDto.getItemValue1()*exchRate)) );
				}else{
				    fzItemDto.setItemValue(Double.parseDouble(idecimalFormat.format(fzItemDto.getItemValue1()*exchRate)) );
					}
			}
			// A second pass runs after every item is rounded, so the balance is summed from the
			// rounded amounts.
			itfzitem = accAddiDto.getFzItemDtoList().iterator();
			while(itfzitem.hasNext()){
				FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
				// Items flagged "C" add and all others subtract: a "C" item of 683.21 and another
				// of 100.00 give 583.21.
				if(fzItemDto.getItemFlag().equals("C")){
					balance += fzItemDto.getItemValue();
				}else{
					balance -= fzItemDto.getItemValue();
				}	
			}
			accAddiDto.getFzAccDto().setBalance(Double.parseDouble(idecimalFormat.format(balance)));
			accAddiDto.getFzAccDto().setAccDate(new DateTime(httpServletRequest.getParameter("fzAccAccDate"),13));
		
		// The first character of accType chooses the field: "0" takes memo from the request,
		// anything else takes remarks.
		if(accAddiDto.getFzAccDto().getAccType().substring(0, 1).equals("0")){
			accAddiDto.getFzAccDto().setMemo(httpServletRequest.getParameter("memo"));
		}
		else{
			accAddiDto.getFzAccDto().setRemarks(httpServletRequest.getParameter("remarks"));
		}

		accViewHelper.AccToRequest(httpServletRequest, accAddiDto);
		
		// A second character "0" recalculates the plan; otherwise a first character "1" loads plan
		// data with "O" and anything else with "I". accType needs at least two characters.
		if(accAddiDto.getFzAccDto().getAccType().substring(1, 2).equals("0")){
        	uiAccPlanCalAction.calPlan(accAddiDto, accAddiDto.getFzAccDto().getAccType());
        }else if(accAddiDto.getFzAccDto().getAccType().substring(0, 1).equals("1")){//对外合同帐单
        	uiAccPlanCalAction.setFzPlanInfo(accAddiDto, "O");
			uiAccPlanCalAction.setFzPlanDetailInfo(accAddiDto, "O");
        }else{ //对内合同帐单
			uiAccPlanCalAction.setFzPlanInfo(accAddiDto, "I");
			uiAccPlanCalAction.setFzPlanDetailInfo(accAddiDto, "I");
		}
        // Bill type "11" forwards to "11", or to "11M" when accKind is "M".
        forward =  accAddiDto.getFzAccDto().getAccType();
			if (accAddiDto.getFzAccDto().getAccKind().equals("M")) {
				forward += "M";
			}
		}catch(UserException usee){
			throw usee;
		} catch(SQLException sqle){
			throw sqle;
		} catch(Exception e){
			throw e;
		}
		return actionMapping.findForward(forward);
	}

}
