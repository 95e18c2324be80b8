/*
 * Struts action for reinsurance account settlement, dispatched on the "type" parameter to four
 * steps: a paged account list, a single-account view, settlement preparation and settlement
 * submission. Paging reuses a condition string kept in the session under "conditions".
 * prepareSettle places a one-shot "ins" token in the session. settleSubmit writes a settlement
 * only while that token is "1" and removes it after success, so submitting the same form again
 * only shows the already-generated message.
 */
package com.sylarix.reins.payment.ui.control.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.reins.out.ui.control.action.UIFhSectionAction;
import com.sylarix.reins.payment.ui.control.action.UISettleAction;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDAccountAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.utility.string.ChgDate;

import java.text.DecimalFormat;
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

public class UISettleFacade extends Action {
	
    public UISettleFacade() {
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
            Exception {
    	String resultId = "";
    	
        // "type" is required. An unrecognised value falls through to a forward with an empty name.
        String sType = request.getParameter("type");
        if(sType.equals("getAccList")){
           return getAccList(mapping, form, request, response);
        } else if(sType.equals("accView")){
            return getAccInfo(mapping, form, request, response);
        } else if(sType.equals("prepareSettle")){
            return prepareSettle(mapping, form, request, response);
        } else if(sType.equals("settleSubmit")){
            return settleSubmit(mapping, form, request, response);
        }
        
       
        return mapping.findForward(resultId);
    }
    
    public ActionForward getAccList(ActionMapping mapping, ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
            String jspstr = "accList";
            AbstractDto abst = new AbstractDto();
	        Collection listForQuery = null;
	        HttpSession session = request.getSession();
	        String condition = "";
	        String OptType ="";
	        int pageNo = 0;
	        int rowsPerPage = 0;
	        UISettleAction accqr = new UISettleAction();
	        try {
	            // A pageNo parameter means the user is paging through an earlier result, so the
	            // condition stored in the session is reused. Otherwise the condition is built from
	            // the request and the list starts at page 1.
	            if (request.getParameter("pageNo") != null) {
	                condition = (String)session.getAttribute("conditions");
	                pageNo = Integer.parseInt(request.getParameter("pageNo"));
	            }else{
	                condition = accqr.requestGenQueryConditions(request);
	                pageNo = 1;
	            }
	        }
	        catch (Exception e) {
	            throw e;
	        }
	        rowsPerPage = 50;
	        // The ordering is appended here, so the condition must be a bare WHERE fragment with
	        // no ORDER BY of its own.
	        condition = condition+ " ORDER BY a.PayCode,a.Currency,b.SettleDate ";
	        OptType = request.getParameter("OptType");
	        PageRecord pageRecord = accqr.findByConditions(condition, pageNo,
	                rowsPerPage);
	        listForQuery = pageRecord.getResult();
	        // The page number, the fixed page size of 50 and the total count let the page work out
	        // its navigation. For example, 120 rows give three pages.
	        abst.setPageNo(pageNo);
	        abst.setRowsPerPage(rowsPerPage);
	        abst.setRowsCount(pageRecord.getCount());
	
	        request.setAttribute("fzAccDtoList", listForQuery);
	        request.setAttribute("OptType", OptType);
	        request.setAttribute("abstractForm", abst);
	
	        return mapping.findForward(jspstr);
    }

    public ActionForward getAccInfo(ActionMapping mapping, ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
    	String jspstr = "accView";
    	UISettleAction uiAccSettleAction = new UISettleAction();
    	
    	String classCodeStr = "";
    	String sectionStr = "";

    	AccAddiDto accAddiDto = null;
        FzAccDto fzAccDto = null;
      
        FhSectionDto fhSectionDto = null;
        
        String strAccNo = request.getParameter("AccNo");
        Collection fzAccItemDtoList = new ArrayList();
        
        // The account header and its item list come from one lookup. The items default to an empty
        // list.
        accAddiDto = uiAccSettleAction.findByPrimaryKey(strAccNo);
        if(accAddiDto != null){
            fzAccDto = accAddiDto.getFzAccDto();
            fzAccItemDtoList = accAddiDto.getFzItemDtoList();
        }
        
		UIFhSectionAction uiFhSectionAction = new UIFhSectionAction();
	    // Only when the second character of AccType is "1" (for example "11") is the treaty
	    // section looked up. The label is built as "SectionNo - description" from the first
	    // matching row.
	    if(fzAccDto.getAccType().substring(1,2).equals("1")){
		    ArrayList listForSection = (ArrayList)uiFhSectionAction.findByConditions(" TreatyNo='"+fzAccDto.getTreatyNo()+
		    		"' and SectionNo='"+fzAccDto.getSectionNo()+"'");
		    if(listForSection != null){
		    	fhSectionDto = (FhSectionDto)listForSection.get(0);
		    }
		    sectionStr = fzAccDto.getSectionNo()+" - "+fhSectionDto.getSectionCDesc();
	    }
	    
	    // An empty class code leaves the label blank. If the code query returns several rows, the
	    // last one decides the names and the label.
	    if(fzAccDto.getClassCode().length()>0){
			UICodeAction uiCodeAction = new UICodeAction();
			Collection listForClassCode = uiCodeAction.codeQuery("ClassCode",fzAccDto.getClassCode(),"code","");
			Iterator itcodename = listForClassCode.iterator();
	        while (itcodename.hasNext()) {
	            CodeNameDto codeNameDto = (CodeNameDto) itcodename.next();
	            fzAccDto.setClassName(codeNameDto.getCodeName());
	            fzAccDto.setClassEName(codeNameDto.getCodeEName());
	            classCodeStr = fzAccDto.getClassCode()+" - "+codeNameDto.getCodeName();
	        }
	    }    
        
        request.setAttribute("fzAccDto", fzAccDto);
        request.setAttribute("fzAccItemDtoList", fzAccItemDtoList);
        request.setAttribute("classCodeStr", classCodeStr);
        request.setAttribute("sectionStr", sectionStr);
        
        return mapping.findForward(jspstr);
    }
    
    public ActionForward prepareSettle(ActionMapping mapping, ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
    	String jspstr = "prepareSettle";
    	// The arrays are parallel, one entry per listed row. CheckFlag needs an entry for every
    	// Balance row, and "Y" marks a row as selected.
    	String[] arrCheckFlag = request.getParameterValues("CheckFlag");
        String[] arrAccNo = request.getParameterValues("AccNo");
        String[] arrPayCode = request.getParameterValues("PayCode");
        String[] arrPayName = request.getParameterValues("PayName");
        String[] arrCurrency = request.getParameterValues("Currency");
        String[] arrBalance = request.getParameterValues("Balance");
        String[] arrPeriod = request.getParameterValues("Period");
        
        // Issues the one-shot token that settleSubmit checks and consumes.
        request.getSession().setAttribute("ins", "1");
        
        String strSettleNo = "";
        String strOptType = "";
        String strSumBalance = "";
        
        ChgDate chgDate = new ChgDate();
        String strChgDate = chgDate.getCurrentTime("yyyy-MM-dd");
        
        double dblSumBalance = 0.00;
        // Only checked rows are summed, after the thousands separators are stripped. For example,
        // checked balances "1,200.50" and "-300.00" give 900.50, shown as "900.50", with type "P".
        for(int i=0;i<arrBalance.length;i++){
        	if(arrCheckFlag[i].equals("Y")){
        		dblSumBalance += Double.parseDouble(arrBalance[i].replaceAll(",",""));
        	}        	
        }
        strSumBalance = new DecimalFormat("#,##0.00").format(dblSumBalance);
        
        // A negative total makes the settlement a receipt ("R"); zero or more makes it a payment
        // ("P").
        if(dblSumBalance<0){
        	strOptType = "R";
        }else{
        	strOptType = "P";
        }
        
        UISettleAction uiSettleAction = new UISettleAction();
        // The settlement number is requested for the current year, taken from the first four
        // characters of yyyy-MM-dd, and for the R/P type.
        strSettleNo = uiSettleAction.getSettleNo(chgDate.getCurrentTime("yyyy-MM-dd").substring(0,4),strOptType);
        
        request.setAttribute("arrCheckFlag", arrCheckFlag);
        request.setAttribute("arrAccNo", arrAccNo);
        request.setAttribute("arrPayCode", arrPayCode);
        request.setAttribute("arrPayName", arrPayName);
        request.setAttribute("arrCurrency", arrCurrency);
        request.setAttribute("arrBalance", arrBalance);
        request.setAttribute("arrPeriod", arrPeriod);
        
        request.setAttribute("strSettleNo", strSettleNo);
        request.setAttribute("strOptType", strOptType);
        request.setAttribute("strSumBalance", strSumBalance);
        request.setAttribute("strChgDate", strChgDate);
    	return mapping.findForward(jspstr);
    }
    
    public ActionForward settleSubmit(ActionMapping mapping, ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
    	String jspstr = "settleSubmit";
    	String strMessage = "";
    	
    	String[] arrAccNo = request.getParameterValues("AccNo");
    	String[] arrBalanceS = request.getParameterValues("EveryBalanceS");
    	String[] arrPeriod = request.getParameterValues("Period");
    	
    	String strSettleNo = request.getParameter("SettleNo");
    	String strPayCode = request.getParameter("PayCode");
    	String strPayName = request.getParameter("PayName");
    	String strCurrency = request.getParameter("Currency");
    	String strCurrencyS = request.getParameter("CurrencyS");
    	String strExchRate = request.getParameter("Rate");
    	String strSettleValue = request.getParameter("BalanceS");
    	String strMarginValue = request.getParameter("BalanceS2");
    	String strDueDate = request.getParameter("DueDate");
    	String strOperatorCode = (String)request.getSession().getAttribute("userCode");
    	String insFlag = (String)request.getSession().getAttribute("ins");
    	
    	UIPrpDAccountAction uiPrpDAccountAction = new UIPrpDAccountAction();
    	UISettleAction uiSettleAction = new UISettleAction();
    	String strBank = "";
        String strAddr = "";
        String strAccountName = "";
        String strAccounts = "";
        PrpDAccountDto prpDAccountDto = null;
        ArrayList prpDAccountList = null;
    	try{
	    	// A missing or already-consumed token skips every write, which blocks a repeated
	    	// submission of the same settlement.
	    	if(insFlag!=null&&insFlag.equals("1")){
	    		// The payee's bank details are looked up by payee code and settlement currency,
	    		// and the first row is used. Having no row raises an exception that ends up in the
	    		// failure message.
	    		prpDAccountList = (ArrayList)
	            	uiPrpDAccountAction.findByConditions(" ReinsCode = '"+
	            	escapeSql(strPayCode)+"' AND Currency = '"+escapeSql(strCurrencyS)+"'", 0, 0).getResult();
	        	if (prpDAccountList != null && prpDAccountList.size() != 0) {
	            	prpDAccountDto = (PrpDAccountDto)prpDAccountList.get(0);
	            	strBank = prpDAccountDto.getBank();
	            	strAddr = prpDAccountDto.getAddr();
	            	strAccountName = prpDAccountDto.getAccountName();
	            	strAccounts = prpDAccountDto.getAccounts();
	        	}else{
		            throw new Exception("该接受人帐户信息不全，不能结付");
		        }
	
	    		FjSettleDto fjSettleDto = new FjSettleDto();
	    		fjSettleDto.setSettleNo(strSettleNo);
	    		fjSettleDto.setPayCode(strPayCode);
	    		fjSettleDto.setPayName(strPayName);
	    		fjSettleDto.setCurrency(strCurrencyS);
	    		// The settlement and margin values must be numeric. A parse failure is caught
	    		// below and reported as a failure.
	    		fjSettleDto.setSettleValue(Double.parseDouble(strSettleValue));
	    		fjSettleDto.setMarginValue(Double.parseDouble(strMarginValue));
	    		fjSettleDto.setOperatorCode(strOperatorCode);
	    		new DateTime();
	    		// The operate date is taken from the DueDate parameter, not from the current time.
	    		fjSettleDto.setOperateDate(new DateTime(strDueDate,13));
	    		fjSettleDto.setBank(strBank);
	    		fjSettleDto.setAddr(strAddr);
	    		fjSettleDto.setAccountName(strAccountName);
	    		fjSettleDto.setAccounts(strAccounts);
	    		fjSettleDto.setFlag("0000000000");
	    		fjSettleDto.setSendFlag("0");
	    		// A negative settlement value sets SettleFlag to "1"; zero or positive sets it to
	    		// "0".
	    		if(Double.parseDouble(strSettleValue)< 0){
	    			fjSettleDto.setSettleFlag("1");
	    		}else{
	    			fjSettleDto.setSettleFlag("0");
	    		}
	    		// The per-account numbers, settled amounts and periods go along with the original
	    		// currency and exchange rate, next to the settlement header in the settlement
	    		// currency.
	    		uiSettleAction.settleSubmit(arrAccNo, arrBalanceS, arrPeriod, strCurrency, strExchRate, fjSettleDto);
	    		strMessage = "结算单"+strSettleNo+"生成成功！";
	    		// The token is removed only after success, so after a failure the user can submit
	    		// again.
	    		request.getSession().removeAttribute("ins");
	    	}else{
	    		strMessage = "该结算单已经生成!";
	    	}
		}catch(Exception e){
			e.printStackTrace();
			strMessage = "结算单生成失败！ "+e.getMessage();
		}
		
        request.setAttribute("content", strMessage);
        request.setAttribute("url", "/reins/settle/UIReinsAccountQueryInput.jsp");
        return mapping.findForward(jspstr);
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        // Null passes through unchanged. For example, a'b becomes a''b. Values are quoted with
        // single quotes in the conditions above, which is why only single quotes are doubled.
        return value == null ? null : value.replace("'", "''");
    }
}
