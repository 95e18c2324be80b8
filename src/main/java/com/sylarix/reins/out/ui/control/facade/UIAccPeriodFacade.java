/*
 * Builds the request attributes for the accounting-period page of one or more treaties and picks
 * which page to forward to. execute walks the chosen treaty numbers. For each one it loads the
 * treaty, stores its periods and section numbers through AccViewHelper, sets a start and end date
 * according to accType and accKind, and picks a forward name. The request attributes are
 * overwritten on every pass, so the page sees the values of the last treaty, and the last forward
 * chosen wins. optimizationAccPeriod then looks up each collected treaty again and publishes the
 * largest underwriting year as myUnYear.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIFhPeriodStateAction;
import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccPeriodFacade extends Action{

  /**
   * 请求参数：chooseflag（合同号数组）或 treatyNo、type1（Check/Settle）、
   * acctype（LCI、LIIC、TB、TR、TC、TD...）、accKind
   */
  public ActionForward execute(ActionMapping actionMapping,
                               ActionForm actionForm,
                               HttpServletRequest httpServletRequest,
                               HttpServletResponse httpServletResponse) throws Exception {
	  
   int j=0;
    //得到checkbox数组
   String[] chooseflag = httpServletRequest.getParameterValues("chooseflag");

   //从request中获得参数 acctype
   String accType = httpServletRequest.getParameter("acctype");
   String accKind = httpServletRequest.getParameter("accKind");

   String refNo = "";
   Collection accPeriod = null;
   FhTreatyDto fhTreatyDto = new FhTreatyDto();
   String forward = "";
   AccViewHelper accViewHelper = new AccViewHelper();
   UIAccAction uiAccAction = new UIAccAction();

   //定义周期状态表
   FhPeriodStateDto fhPeriodStateDto = null;
   UIFhPeriodStateAction uiFhPeriodStateAction = new UIFhPeriodStateAction();

   ColResultDto colResultDto = new ColResultDto();
   //以下是改变账单的变量设置
   String treatyNo = httpServletRequest.getParameter("treatyNo");
   String accPeriod1 = httpServletRequest.getParameter("accPeriodSel");
   httpServletRequest.setAttribute("now",accPeriod1);
   String sectionNo = httpServletRequest.getParameter("sectionNo");
   // Null and empty are both reduced to "", so the period-state lookup below always gets a
   // non-null section number.
   if(sectionNo == null || sectionNo.equals(""))
   {
       sectionNo = "";
   }
   String startDate = "";
   String endDate = "";
   Collection<String> listTreatyNo = new ArrayList<String>();
   Collection<String> listRefNo = new ArrayList<String>();
   Collection<String> listUnYear = new ArrayList<String>();
   try {
     //如果数组未取到值，用单个合同号代替（下标从1开始）
     if( chooseflag == null ){
        // Slot 0 stays empty because the loop starts at index 1. A single treaty number therefore
        // goes in slot 1, giving the same shape as a checkbox array.
        chooseflag = new String[2];
        chooseflag[1] = httpServletRequest.getParameter("treatyNo");
     }

     // Index 0 of chooseflag is skipped whether it came from the request or was built above. For
     // example, {"a","b","c"} processes only "b" and "c". An array of length 1 runs no passes,
     // which leaves forward as "" and the treaty list empty.
     for(j=1;j<= chooseflag.length-1;j++){


     //根据treatyNo,得到fhTreatyDto对象, 从该对象取出 UwYear
     fhTreatyDto = new UIFhTreatyAction().findByPrimaryKey(chooseflag[j]);
     listTreatyNo.add(chooseflag[j]);//将所有合同号放到集合
     refNo = fhTreatyDto.getRefNo();
     listRefNo.add(refNo);
     // Set on every pass, so only the last treaty's refNo reaches the page. listRefNo keeps them
     // all.
     httpServletRequest.setAttribute("refNo",refNo);
     //根据treatyNo,得到该合同所有结算期的纪录
     accPeriod = uiAccAction.getAccPeriodSerial(chooseflag[j]);


     //将所有的结算期Dto对象放在request中
     accViewHelper.accPeriodToRequest(httpServletRequest,accPeriod);


     // Default target, which the type1, accType and repayNo checks below may replace.
     forward = "accperiod";

     //根据acctype从request中取得上一页面的请求，进行不同的设置
     if((accType.equals("TB") && accKind.equals("I"))
       || (accType.equals("TBDetail"))
       || (accType.equals("TR") && accKind.equals("I"))){

       //根据估算结算期得到起止日期
         colResultDto = new UIFhPeriodStateAction().pChgSerialToDate( httpServletRequest.getParameter("estimateAccPeriodSel") );
         //结算期所对应的起始结束日期放在Request中
         httpServletRequest.setAttribute("startDate",colResultDto.getStartDate());
         httpServletRequest.setAttribute("endDate",colResultDto.getEndDate());
     }
     else if( (accType.equals("TBDiff") && accKind.equals("I")) )
     {
         //根据估算结算期得到起止日期
         colResultDto = new UIFhPeriodStateAction().pChgSerialToDate( httpServletRequest.getParameter("estimateAccPeriodSel") );
         //起始日期取合同起期，结束日期取结算期止期
         httpServletRequest.setAttribute("startDate",fhTreatyDto.getStartDate());
         httpServletRequest.setAttribute("endDate",colResultDto.getEndDate());
     }
     else if( (accType.equals("TR") && accKind.equals("G"))
           || (accType.equals("TB") && accKind.equals("G"))
           || (accType.equals("TBTR") && accKind.equals("G"))
           || (accType.equals("TD")) || (accType.equals("TC")) ){

         //按合同号、段号、结算期查询周期状态表；无记录时按结算期换算起止日期
         fhPeriodStateDto = uiFhPeriodStateAction.findByPrimaryKey(treatyNo,sectionNo,accPeriod1);
         if(fhPeriodStateDto == null)
         {
             colResultDto = uiFhPeriodStateAction.pChgSerialToDate(accPeriod1);
             //将Dto中属性值放在startDate、endDate
             startDate = colResultDto.getStartDate().toString();
             endDate = colResultDto.getEndDate().toString();
         }
         else
         {
             startDate = fhPeriodStateDto.getStartDate().toString();
             endDate = fhPeriodStateDto.getEndDate().toString();
         }
         //根据参数传递段起始终止日期
         httpServletRequest.setAttribute("startDate",startDate);
         httpServletRequest.setAttribute("endDate",endDate);
     }

     httpServletRequest.setAttribute("accType",accType);
     httpServletRequest.setAttribute("accKind",accKind);

     // Precedence of the forward name, from lowest to highest: accperiod, then Check or Settle,
     // then TBDetailQuery, then an accType starting with "L", then TBDetailQuery again, then
     // DeleteAccPeriod. For example, accType "LCI" with type1 "Check" ends at accperiodlegal.
     if(httpServletRequest.getParameter("type1") != null){
       if (httpServletRequest.getParameter("type1").equals("Check")){
         forward = "accperiodcheck";
       }else if (httpServletRequest.getParameter("type1").equals("Settle")){
         forward = "accperiodsettle";
       }
     }

     if(accType.equals("TBDetailQuery")){
       forward = "accperiodquery";
     }
     // When repayNo is present, the treatyNo attribute is not set at all on this pass.
     if (httpServletRequest.getParameter("repayNo")!=null) {
    	 httpServletRequest.setAttribute("repayNo",httpServletRequest.getParameter("repayNo"));
     }else httpServletRequest.setAttribute("treatyNo",chooseflag[j]);

     if(httpServletRequest.getParameter("checkType") != null){
     httpServletRequest.setAttribute("checkType",httpServletRequest.getParameter("checkType"));
     }
     if(httpServletRequest.getParameter("settleType") != null){
     httpServletRequest.setAttribute("settleType",httpServletRequest.getParameter("settleType"));
     }
     // Legal-type bills, where accType begins with "L", also need the operation flags and this
     // treaty's underwriting year.
     if(!accType.equals("") && accType!=null && accType.substring(0,1).equals("L")){
       httpServletRequest.setAttribute("operateType",httpServletRequest.getParameter("operateType"));
       httpServletRequest.setAttribute("type",httpServletRequest.getParameter("type"));
       httpServletRequest.setAttribute("optType",httpServletRequest.getParameter("optType"));
       httpServletRequest.setAttribute("uwYear",fhTreatyDto.getUwYear());
       forward = "accperiodlegal";
     }
     
     if(accType.equals("TBDetailQuery")){
         forward = "accperiodquery"; 
     }
     if(accType.equals("DeleteAccPeriod"))
     {
    	 forward = "DeleteAccPeriod";
     }
     //把段号的集合放进参数对象
     accViewHelper.accSectionNoToRequest(httpServletRequest,new UIAccAction().getAccSectionNoSerial(chooseflag[j]),forward);

     }
     httpServletRequest.setAttribute("listTreatyNo", listTreatyNo);
     httpServletRequest.setAttribute("listRefNo", listRefNo);
     // Runs after the loop, so it sees every treaty number collected above.
     optimizationAccPeriod(httpServletRequest,listTreatyNo,listUnYear);
   }
   catch(Exception e) {
     throw e;
   }

   return actionMapping.findForward(forward);
  }
  /**
   * 根据合同号集合,查询数据库，得到相应合同分出业务中最大年度
   * @param httpServletRequest
   * @param listTreatyNo
   * @param listUnYear
   * @throws Exception
   */
  public void optimizationAccPeriod(HttpServletRequest httpServletRequest,Collection<String> listTreatyNo,Collection<String> listUnYear) throws Exception{
	  BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
	  // The cast needs a List. execute passes an ArrayList, which keeps the iteration order of
	  // chooseflag.
	  List<String> myListTreatyNo = (List)listTreatyNo;
	  
	    for(int i=0;i<myListTreatyNo.size();i++){
	    	String TreatyNo = myListTreatyNo.get(i);
	    	//转义单引号，防止拼接条件被注入
	    	String safeTreatyNo = TreatyNo == null ? null : TreatyNo.replace("'", "''");
	    	String myConditons=" TreatyNo='"+safeTreatyNo+"'";
	    	Collection fhtreatyCollection = blFhTreatyFacade.findByConditions(myConditons);
	    			// Only the first matching record counts, and a treaty with no record adds no
	    			// year.
	    			if(fhtreatyCollection.iterator().hasNext()){
	    				FhTreatyDto myFhTreatyDto = (FhTreatyDto)fhtreatyCollection.iterator().next();
	    					listUnYear.add(myFhTreatyDto.getUwYear());
	    			}
	    }
	    // The maximum uses String ordering, so "2021" beats "2019". Years of different length
	    // compare by text, not by number. If no treaty matched, listUnYear is empty and
	    // Collections.max throws NoSuchElementException.
	    String myUnYear = Collections.max(listUnYear);//得到最大年度
	    httpServletRequest.setAttribute("myUnYear", myUnYear);
	  
  }
}
