/*
 * Moves reinsurance account data between HTTP requests and DTOs for the account pages. The two
 * AccToRequest overloads fill display fields: class and risk names from code lookups, the settle
 * date from the plan list, and the split account period. They then publish the DTO as the request
 * attributes "accForm" and "fzaccForm". requestToAcc, requestToItem and requestToPlan read posted
 * form fields back into an AccountDto; requestToAcc also copies the chosen currency onto the item,
 * plan and plan-detail lists already held by the DTO. accPeriodToRequest renders period options as
 * HTML, and requestGenQueryConditions builds a query condition string and stores it in the
 * session.
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.common.dto.custom.AccountDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.reins.utility.ui.model.ReinsCodeFindByConditionsCommand;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Stateless helper with no fields, so one instance can serve any number of requests; every method
 * works only on the request and DTO it is given.
 */
public class AccViewHelper {
	
	   /**
	    * Prepares an AccountDto for display. It fills fields on the FzAccDto held by accDto in
	    * place before publishing it. The getters used with equals (class code, risk code, account
	    * type and account period) must not return null, or a NullPointerException ends the call
	    * before any attribute is set.
	    */
	   public void AccToRequest(HttpServletRequest request,AccountDto accDto) throws Exception {
		System.out.println(); 
			
		FzAccDto fzaccform = accDto.getFzAccDto();
		UICodeAction uiCodeAction = new UICodeAction();
	 
		Collection codenamedtolist = null;
		Iterator itcodename = null;
		CodeNameDto codenamedto = null;
		
		//若险种为空在页面显示不考虑险种查询条件
		if(!fzaccform.getClassCode().equals("")){
			// The lookup is keyed on the class code. When it returns several rows, each one
			// overwrites the name, so the last row's name is kept. For example, rows named A then
			// B leave className as B.
			codenamedtolist = uiCodeAction.codeQuery("ClassCode", fzaccform.getClassCode(), "code", "");
			itcodename = codenamedtolist.iterator();
			if(codenamedtolist.size()!=0){
				while(itcodename.hasNext()){
					  codenamedto = (CodeNameDto)itcodename.next();
					  fzaccform.setClassName(codenamedto.getCodeName());
					  
				}
				
			}//if
			else {
				// With no matching code row, the raw code is shown as the name, so the page never
				// shows an empty class name for a non-empty code.
				fzaccform.setClassName(fzaccform.getClassCode());
			}
			
		}//if
		
		//原险种为空在页面显示不考虑原险种查询条件
		if(!fzaccform.getRiskCode().equals("")){
			// Same lookup and last-row-wins rule as the class code, applied to the risk code.
			codenamedtolist = uiCodeAction.codeQuery("RiskCode", fzaccform.getRiskCode(), "code", "");
			itcodename = codenamedtolist.iterator();
			if(codenamedtolist.size()!=0){
				while(itcodename.hasNext()){
					  codenamedto = (CodeNameDto)itcodename.next();
					  fzaccform.setRiskName(codenamedto.getCodeName());
					  
				}
				
			}
			else {
				fzaccform.setRiskName(fzaccform.getRiskCode());
			}
			
		}//if 
		
		// Each plan overwrites the account's settle date, so the last plan in the merged list
		// decides it. An empty list leaves the stored settle date unchanged.
		Iterator itPlan = accDto.getMergePlanList().iterator();
		while(itPlan.hasNext())
		{
			FzPlanMainDto planDto = (FzPlanMainDto)itPlan.next();
			accDto.getFzAccDto().setSettleDate(planDto.getSettleDate());
		}
		
		System.out.println("accPeriod" + fzaccform.getAccPeriod());
	   if(fzaccform.getAccType().equals("11"))//临分账务
	   {
		 // Only an eight-character period is split. Any other length leaves the year, remainder
		 // and period type as they were.
		 if(fzaccform.getAccPeriod().length() == 8)
		 {
			fzaccform.setAccPeriodYear(fzaccform.getAccPeriod().substring(0,4));
			// The remainder is characters 4 to 7, so it keeps the trailing period letter. This
			// matches requestToAcc, which rebuilds the period as year plus remainder.
			fzaccform.setAccPeriodAfter(fzaccform.getAccPeriod().substring(4,8));
			
			// The last character picks the label. Y, H, Q and M each map to one label, and any
			// other letter leaves periodType untouched. For example, an eight-character period
			// ending in Q gets the quarterly label.
			if(fzaccform.getAccPeriod().substring(7,8).equals("Y"))
			{
				fzaccform.setPeriodType("年");
			}
			if(fzaccform.getAccPeriod().substring(7,8).equals("H"))
			{
				fzaccform.setPeriodType("半年");
			}
			if(fzaccform.getAccPeriod().substring(7,8).equals("Q"))
			{
				fzaccform.setPeriodType("季度");
			}
			if(fzaccform.getAccPeriod().substring(7,8).equals("M"))
			{
				fzaccform.setPeriodType("月");
			}
			System.out.println("fzAccDto.getAccPeriodYear="+fzaccform.getAccPeriodYear());			
			System.out.println("fzAccDto.getAccPeriodType="+fzaccform.getPeriodType());
			System.out.println("fzAccDto.getAccPeriodAfter="+fzaccform.getAccPeriodAfter());
		 }
	   }
		// Both the whole DTO and its inner FzAccDto are exposed, so the page can read account
		// fields directly from "fzaccForm".
		request.setAttribute("accForm",accDto);
        request.setAttribute("fzaccForm",accDto.getFzAccDto());
		
	  }
	
	
	
/*******************************************************************
	 * 由JSP页面得到Form的数据
	 *******************************************************************/		
		
		public void requestToAcc(HttpServletRequest request,AccountDto accDto) throws Exception
		{	
			// planCount and condition are declared here but not read by this method.
			int planCount = 0;
			String condition = "";
	                   

			FzPlanMainDto planDto = null;
			FzPlanDetailDto planDetailDto = null;
			FzItemDto fzItemDto = null;

			
			// These are the DTO's own collections, not copies taken here. The currency loops at
			// the end change the elements already stored on accDto, and a null list throws when
			// iterated.
			Collection MergePlanDtoList = accDto.getMergePlanList();
			Collection FzItemList = accDto.getFzItemDtoList();
			Collection MergePlanDetailDtoList = accDto.getMergePlanDetailList();
			
			String accPeriodYear = request.getParameter("accPeriodYear");
			String accPeriodAfter = request.getParameter("accPeriodAfter");
			String settleType = "";
			
			System.out.println("^^^^^^^^^accPeriodYear="+accPeriodYear);
				
			
			accDto.getFzAccDto().setYourRef(request.getParameter("fzAcc_yourRef"));	
			accDto.getFzAccDto().setCurrency(request.getParameter("fzAcc_currency"));
			// Currency1 always receives the same posted value as Currency, and exchRate1 is fixed
			// at 1 just below, so the two currency columns of the account agree.
			accDto.getFzAccDto().setCurrency1(request.getParameter("fzAcc_currency"));
			System.out.println("--------currency="+accDto.getFzAccDto().getCurrency());
			accDto.getFzAccDto().setOsLoss(UIFormatAction.formatNumberToDouble(request.getParameter("fzAcc_osLoss"))); 			
			
		
		    accDto.getFzAccDto().setAccKind(request.getParameter("accKind"));
		    
		    accDto.getFzAccDto().setExchRate1(1);
		    accDto.getFzAccDto().setUwYear(request.getParameter("uwYear"));
		    
		    accDto.getFzAccDto().setClassCode(request.getParameter("classCode"));
		
			
			// The stored period is the year and remainder joined only when both are non-empty. A
			// missing or blank part stores an empty period, while the raw parts are still copied
			// to the year and remainder fields.
			if(accPeriodYear == null||accPeriodAfter==null||
					accPeriodYear.equals("")||accPeriodAfter.equals(""))
			{
			   accDto.getFzAccDto().setAccPeriod("");
			}
			
			else {
			    
				 accDto.getFzAccDto().setAccPeriod(accPeriodYear+accPeriodAfter);
			
			}
			
			accDto.getFzAccDto().setAccPeriodYear(accPeriodYear);
			accDto.getFzAccDto().setAccPeriodAfter(accPeriodAfter);
			accDto.getFzAccDto().setPeriodType(request.getParameter("periodType"));
			
			System.out.println("%%%%%%%%%%accPeriodYear" + accDto.getFzAccDto().getAccPeriodYear());
		    
		    accDto.getFzAccDto().setTreatyNo(request.getParameter("treatyNo"));
			accDto.getFzAccDto().setTreatyName(request.getParameter("treatyName"));
			accDto.getFzAccDto().setReinsCode(request.getParameter("fzAcc_reinsCode"));
			accDto.getFzAccDto().setReinsName(request.getParameter("fzAcc_reinsName"));
			accDto.getFzAccDto().setPayCode(request.getParameter("fzAcc_payCode"));
			accDto.getFzAccDto().setPayName(request.getParameter("fzAcc_payName"));
			System.out.println("---------reinsCode"+accDto.getFzAccDto().getReinsCode());
			accDto.getFzAccDto().setMemo(request.getParameter("memo")); 
			accDto.getFzAccDto().setRemarks(request.getParameter("remarks"));
			
			
			// settleType stays empty unless the account type is "11". For that type, class code
			// "13" selects "3" and every other class selects "5". getAccType and getClassCode must
			// be non-null here; the class code comes from the "classCode" parameter set above.
			if(accDto.getFzAccDto().getAccType().equals("11"))//临分账务
            {   if(accDto.getFzAccDto().getClassCode().equals("13"))//人身险
            	  settleType="3";//长期险清算方式默认值
            	else
            		settleType="5";//短期险清算方式默认值
            	
            }
			
			// accKind is read from the same parameter a second time. A request without "accKind"
			// leaves it null, and the equals call below then throws.
			accDto.getFzAccDto().setAccKind(request.getParameter("accKind")); 
			if(accDto.getFzAccDto().getAccKind().equals("M"))//赔款类
			{
			 // Only the "M" kind sets cashLoss and the policy, certificate and insured fields.
			 // Other kinds keep whatever those fields already held.
			 accDto.getFzAccDto().setCashLoss(true);//现金赔款
			 
			 accDto.getFzAccDto().setRepolicyNo(request.getParameter("repolicyNo"));//D版保单号码
			 accDto.getFzAccDto().setRecertifyNo(request.getParameter("recertifyNo"));//D版保险合同号
			 accDto.getFzAccDto().setDrcertifyNo(request.getParameter("drCertifyNo"));//D版保险单号
			 
			 accDto.getFzAccDto().setInsuredName(request.getParameter("fzAcc_insuredName"));
			}
			 
			accDto.getFzAccDto().setSettleType(settleType);//清算方式
			// A missing or blank settleDate leaves the existing settle date, which may have come
			// from the last plan in AccToRequest.
			if(request.getParameter("settleDate") != null && !request.getParameter("settleDate").equals(""))
					  accDto.getFzAccDto().setSettleDate(new DateTime(request.getParameter("settleDate"),13));
					  
			// Runs after the currency has been read, so items, plans and plan details all take the
			// currency posted in "fzAcc_currency". Item currency1 is set as well, matching the
			// account.
			Iterator ititem = FzItemList.iterator();
			while(ititem.hasNext())
			{
				 fzItemDto = (FzItemDto)ititem.next();
				 fzItemDto.setCurrency(accDto.getFzAccDto().getCurrency());
				 fzItemDto.setCurrency1(accDto.getFzAccDto().getCurrency());
			}
			
			Iterator itplan = MergePlanDtoList.iterator();
			while(itplan.hasNext())
			{
				planDto = (FzPlanMainDto)itplan.next();
				planDto.setCurrency(accDto.getFzAccDto().getCurrency());
			}
			
			Iterator itplandetail = MergePlanDetailDtoList.iterator();
			while(itplandetail.hasNext())
			{
				planDetailDto = (FzPlanDetailDto)itplandetail.next();
				planDetailDto.setCurrency(accDto.getFzAccDto().getCurrency());
			}
			
			
		}
		
		/**
		 * Renders each period string as an HTML option and stores the joined markup under
		 * "accPeriodSerial". A null collection stores an empty string.
		 */
		public void accPeriodToRequest(HttpServletRequest request,Collection accPeriod)
		{
			
			 StringBuilder satrt = new StringBuilder();
		     // Builds the current year followed by "-01" from the first four characters of the
		     // current DateTime string. For a year YYYY this gives "YYYY-01".
		     String accPeriodHead = satrt.append(DateTime.current().toString().substring(0,4)).append("-01").toString();
             String accperiod = "";
			 String period = "";
			 Iterator itperiod = null;
			
	    	if(accPeriod!=null)
	    	{	itperiod = accPeriod.iterator();
			  while(itperiod.hasNext())
			  {
				   
				   // Every element must be a String of at least seven characters. Otherwise the
				   // cast or substring throws.
				   period = (String)itperiod.next();
				   // the current year's first period goes to the top of the list
				   if(period.substring(0,7).equals(accPeriodHead))
						accperiod = "<option value=" + period + ">" + period + "</option>\n" + accperiod;
				   else accperiod += "<option value=" + period + ">" + period + "</option>\n";
					
							
			 } //end while(itperiod.hasNext())
	    	}//end if(accPeriod!=null)
	    	request.setAttribute("accPeriodSerial",accperiod);
	    	
		}
		
		
		/**
		 * Builds a new item list from the parallel fzItem_* arrays and replaces the DTO's item
		 * list with it. It also rereads the shared account fields and the settle date.
		 */
		public void requestToItem(HttpServletRequest request,AccountDto accDto) throws Exception
		{  
			System.out.println("requestToItem----------requestToItem");
            Collection fzItemDtoList = new ArrayList();
            FzItemDto fzItemDto = null;
        	Collection codeList = new ArrayList();
            int itemCount = 0;
			String condition = "";
            
            String accNo = request.getParameter("fzAcc_accno");
            String[] itemCode = request.getParameterValues("fzItem_itemcode");
            String[] itemName = request.getParameterValues("fzItem_itemname");
            String[] currency = request.getParameterValues("fzItem_currency");
            String[] value = request.getParameterValues("fzItem_itemvalue");
            request.getParameterValues("fzItem_itemvalueN");
            // Starts at index 1, so element 0 of each array is never read. Three posted item codes
            // give two items numbered 1 and 2. The name, currency and value arrays must be at
            // least as long as itemCode.
            for(itemCount = 1;itemCode != null && itemCount < itemCode.length;itemCount++)
			{   System.out.println("item--------item");
				
				fzItemDto = new FzItemDto();

				fzItemDto.setAccNo(accNo);
				System.out.println("1");
				fzItemDto.setItemNo(itemCount );
				System.out.println("2");
				fzItemDto.setItemCode(itemCode[itemCount ]);
                System.out.println("3");			
              	fzItemDto.setItemName(itemName[itemCount]);
                 System.out.println("4");
                fzItemDto.setCurrency1(currency[itemCount]);
                 System.out.println("5");
                // itemValue1 keeps the signed value as entered. itemValue may be replaced by its
                // absolute value below.
                fzItemDto.setItemValue1(UIFormatAction.formatNumberToDouble(value[itemCount ])); 
                  System.out.println("6");
                fzItemDto.setCurrency(currency[itemCount]);
               System.out.println("7");
                fzItemDto.setItemValue(UIFormatAction.formatNumberToDouble(value[itemCount])); 
               System.out.println("8") ;
               // Single quotes in the code are doubled so the value stays inside the quoted
               // literal of the condition. A code of ab'c becomes 'ab''c'.
               condition = "AccitemCode = '"+fzItemDto.getItemCode().replace("'", "''")+"'";
                ReinsCodeFindByConditionsCommand cmd = new ReinsCodeFindByConditionsCommand("AccItem", condition, 0, 0,"reinsutility");
                
                // Each AccItem row found for the code sets the display name and debit/credit flag.
                // With no rows, the form's name is kept, the flag stays unset and the value keeps
                // its sign.
                codeList = (Collection)cmd.execute();
                
                Iterator itcode = codeList.iterator();
                while(itcode.hasNext())
                {
              	 PrpDAccItemDto accItemDto = (PrpDAccItemDto)itcode.next(); 
              	// A positive value takes the positive name and the row's item place as the flag.
              	// Zero or a negative value takes the negative name and the opposite side. For
              	// example, -100 with item place "C" gives flag "D" and a stored value of 100.
              	if(fzItemDto.getItemValue()>0)
              	{ 
              	fzItemDto.setItemName(accItemDto.getPositiveEName());
              	fzItemDto.setItemFlag(accItemDto.getItemPlace());}
              	else {  fzItemDto.setItemName(accItemDto.getNegativeEName());
              	// The item place is upper-cased before the comparison, so "c" also counts as
              	// credit. Any place other than C flips to "C".
              	if((accItemDto.getItemPlace()).toUpperCase().equals("C"))//在贷方冲账
              	fzItemDto.setItemFlag("D");//贷方金额为负,放在借方冲账
              	else //在借方冲账
              		fzItemDto.setItemFlag("C");//借方金额为负,放在贷方冲账
              	}
              	fzItemDto.setItemValue(Math.abs(fzItemDto.getItemValue()));//将正值赋与负值,解决将负值放在贷方
                 
                }
                System.out.println("------itemName="+fzItemDto.getItemName());
                System.out.println("---------itemflag="+fzItemDto.getItemFlag());
                   
				fzItemDtoList.add(fzItemDto);
				
			}//end for
            
            
        
            System.out.println("14");
            
            
            accDto.getFzAccDto().setOsLoss(UIFormatAction.formatNumberToDouble(request.getParameter("fzAcc_osLoss"))); 
			
		    accDto.getFzAccDto().setReinsCode(request.getParameter("fzAcc_reinsCode"));
			accDto.getFzAccDto().setReinsName(request.getParameter("fzAcc_reinsName"));
			accDto.getFzAccDto().setPayCode(request.getParameter("fzAcc_payCode"));
			accDto.getFzAccDto().setPayName(request.getParameter("fzAcc_payName"));
			// cashLoss follows only whether the checkbox parameter is present, and only for
			// account type "11". Other types keep their current cashLoss.
			if(accDto.getFzAccDto().getAccType().equals("11"))//临分账务
            {   if(request.getParameter("cashLoss") !=null)
            	accDto.getFzAccDto().setCashLoss(true);
            	else 
            		accDto.getFzAccDto().setCashLoss(false);
            	
            }
			accDto.getFzAccDto().setMemo(request.getParameter("memo")); 
			accDto.getFzAccDto().setRemarks(request.getParameter("remarks"));
			
				
			 // Unlike requestToAcc, a blank settle date here is replaced by a freshly constructed
			 // DateTime rather than left unchanged.
			 if(request.getParameter("settleDate") == null || request.getParameter("settleDate").equals(""))
				accDto.getFzAccDto().setSettleDate(new DateTime());	
			 else
				accDto.getFzAccDto().setSettleDate(new DateTime(request.getParameter("settleDate"),13));
			
			 accDto.setFzItemDtoList(fzItemDtoList);
		}
	  /**
	   * Rebuilds the merged plan list from the fzPlanMain* parallel arrays and replaces it on
	   * accDto. accNo and yourRef come from the FzAccDto, so requestToAcc must already have set
	   * yourRef if the plans are to carry it.
	   */
	  public void requestToPlan(HttpServletRequest request,AccountDto accDto) throws Exception
		{   Collection FzPlanMainList = new ArrayList();
		FzPlanMainDto fzPlanDto;
		System.out.println("------requestToPlan");
			String accNo = accDto.getFzAccDto().getAccNo();
			String yourRef = accDto.getFzAccDto().getYourRef();
			String[] serialNo = request.getParameterValues("fzPlanMainSerialNo");
			String[] currency = request.getParameterValues("fzPlanMain_currency");
			String[] balance = request.getParameterValues("fzPlanMain_balance");
			request.getParameterValues("fzPlanMain_paidValue");
			String[] settleDate = request.getParameterValues("fzPlanMain_settleDate");
			String[] remarks = request.getParameterValues("fzPlanMainRemarks");
			// Plan rows take the reinsurer from the "reinsCode" and "reinsName" parameters. The
			// account itself is set later from the "fzAcc_" parameters, so the two can differ.
			String ReinsCode = request.getParameter("reinsCode");
			String ReinsName = request.getParameter("reinsName");
			int planCount = 0;
		    // As with items, index 0 is skipped. The currency, balance, settleDate and remarks
		    // arrays must cover every index of serialNo.
		    for(planCount = 1;serialNo != null && planCount < serialNo.length;planCount++)
		    {
		    	
				fzPlanDto = new FzPlanMainDto();
				fzPlanDto.setAccNo(accNo);
				fzPlanDto.setYourRef(yourRef);
				// A non-numeric serial number throws NumberFormatException out of the method
				// before the plan list is replaced. The same number is used for both payTimes and
				// serialNo.
				fzPlanDto.setPayTimes(Integer.parseInt(serialNo[planCount]));
				System.out.println("1");
				fzPlanDto.setSerialNo(Integer.parseInt(serialNo[planCount]));
				System.out.println("2");
				fzPlanDto.setReinsNo(1);
				System.out.println("3");
				fzPlanDto.setReinsCode(ReinsCode);
				System.out.println("4");
				fzPlanDto.setReinsName(ReinsName);
                System.out.println("5");
				fzPlanDto.setFReinsCode(ReinsCode);
				System.out.println("6");
				fzPlanDto.setFReinsName(ReinsName);
				System.out.println("7");
				fzPlanDto.setCurrency(currency[planCount]);   
				System.out.println("8");
				fzPlanDto.setBalance(UIFormatAction.formatNumberToDouble(balance[planCount]));
				// A blank plan date is replaced by a freshly constructed DateTime. A null
				// settleDate array, as opposed to a null element, throws here.
				if(settleDate[planCount] != null && !settleDate[planCount].equals(""))
					fzPlanDto.setSettleDate(new DateTime(settleDate[planCount], 13));
				else 
					fzPlanDto.setSettleDate(new DateTime()); 
				System.out.println("9");
				// Each new plan starts with nothing paid and settle status "0", with an empty
				// settle number, reinsNo 1 and currNo 1.
				fzPlanDto.setPaidValue(0);			
				System.out.println("10");
				fzPlanDto.setSettleStatus("0");
				fzPlanDto.setSettleNo("");
				fzPlanDto.setCurrNo(1);
				fzPlanDto.setRemarks(remarks[planCount]);
				FzPlanMainList.add(fzPlanDto);
			}//end for
		    
		    accDto.setMergePlanList(FzPlanMainList);
		    
		    accDto.getFzAccDto().setOsLoss(UIFormatAction.formatNumberToDouble(request.getParameter("fzAcc_osLoss"))); 
			
		    accDto.getFzAccDto().setReinsCode(request.getParameter("fzAcc_reinsCode"));
			accDto.getFzAccDto().setReinsName(request.getParameter("fzAcc_reinsName"));
			accDto.getFzAccDto().setPayCode(request.getParameter("fzAcc_payCode"));
			accDto.getFzAccDto().setPayName(request.getParameter("fzAcc_payName"));
			accDto.getFzAccDto().setMemo(request.getParameter("memo")); 
			accDto.getFzAccDto().setRemarks(request.getParameter("remarks"));
		    System.out.println("----finished");
		}
	  
	  
	  /*************************************************************************
	   * 将AccAddiDto转成request
	   * @param request
	   * @param accForm
	   * @throws Exception
	   *************************************************************************/
	  public void AccToRequest(HttpServletRequest request,AccAddiDto accForm) throws Exception {
			System.out.println(); 
				
			FzAccDto accformfz = accForm.getFzAccDto();
			UICodeAction uiCodeAction = new UICodeAction();
		 
			Collection codenamedtolist = null;
			Iterator itcodename = null;
			CodeNameDto codenamedto = null;
			
			//若险种为空在页面显示不考虑险种查询条件
	        if(!accformfz.getClassCode().equals("")){
				codenamedtolist = uiCodeAction.codeQuery("ClassCode", accformfz.getClassCode(), "code", "");
				itcodename = codenamedtolist.iterator();
				if(codenamedtolist.size()!=0){
					while(itcodename.hasNext()){
						  codenamedto = (CodeNameDto)itcodename.next();
						  accformfz.setClassName(codenamedto.getCodeName());
						  
					}
					
				}//if
				else {
					accformfz.setClassName(accformfz.getClassCode());
				}
				
			}//if
			
			//原险种为空在页面显示不考虑原险种查询条件
			if(!accformfz.getRiskCode().equals("")){
				codenamedtolist = uiCodeAction.codeQuery("RiskCode", accformfz.getRiskCode(), "code", "");
				itcodename = codenamedtolist.iterator();
				if(codenamedtolist.size()!=0){
					while(itcodename.hasNext()){
						  codenamedto = (CodeNameDto)itcodename.next();
						  accformfz.setRiskName(codenamedto.getCodeName());
						  
					}
					
				}
				else {
					accformfz.setRiskName(accformfz.getRiskCode());
				}
				
			}//if 
			
			// The last plan's settle date is kept; an empty list leaves the date as it is.
			Iterator itPlan = accForm.getMergePlanList().iterator();
			while(itPlan.hasNext())
			{
				FzPlanMainDto planDto = (FzPlanMainDto)itPlan.next();
				accForm.getFzAccDto().setSettleDate(planDto.getSettleDate());
			}
			
		   if(accformfz.getAccType().equals("11"))//临分账务
		   {if(accformfz.getAccPeriod().length() == 8)
		    {
			accformfz.setAccPeriodYear(accformfz.getAccPeriod().substring(0,4));
			accformfz.setAccPeriodAfter(accformfz.getAccPeriod().substring(4,8));
			
			if(accformfz.getAccPeriod().substring(7,8).equals("Y"))
			{
				accformfz.setPeriodType("年");
			}
			if(accformfz.getAccPeriod().substring(7,8).equals("H"))
			{
				accformfz.setPeriodType("半年");
			}
			if(accformfz.getAccPeriod().substring(7,8).equals("Q"))
			{
				accformfz.setPeriodType("季度");
			}
			if(accformfz.getAccPeriod().substring(7,8).equals("M"))
			{
				accformfz.setPeriodType("月");
			}
            System.out.println("fzAccDto.getAccPeriodYear="+accformfz.getAccPeriodYear());			
            System.out.println("fzAccDto.getAccPeriodType="+accformfz.getPeriodType());
            System.out.println("fzAccDto.getAccPeriodAfter="+accformfz.getAccPeriodAfter());
		  }
		}
			request.setAttribute("accForm",accForm);
	        request.setAttribute("fzaccForm",accformfz);
			
		  }
	  
	  
		/**
		 * 由JSP页面的数据生成Query查询条件并放入Session
		 * @param request
		 */
		public String requestGenQueryConditions(HttpServletRequest request)
		{
			System.out.println("accviewhelper");		
			// The four arrays are parallel: entry i of datatypes, tags and values belongs to
			// parameters[i]. Any field added must extend all of them and the size 14.
			String[] parameters = new String[14];
			String[] datatypes = new String[14];
			String[] tags = new String[14];
			String[] values = new String[14];
			String conditions = "";
			UIQueryAction queryAction = new UIQueryAction();
			HttpSession session = request.getSession();
		
			
			parameters[0] = "accNo"; 			datatypes[0] = "0";
			parameters[1] = "recertifyNo"; 			datatypes[1] = "0";
			parameters[2] = "classCode"; 		datatypes[2] = "0";
			parameters[3] = "accPeriod"; 				datatypes[3] = "0";
			parameters[4] = "tretayNo"; 					datatypes[4] = "0";
			parameters[5] = "uwYear"; 						datatypes[5] = "0";
			parameters[6] = "currency"; 						datatypes[6] = "0";
			parameters[7] = "balance"; 				datatypes[7] = "0";
			parameters[8] = "insuredName"; 					datatypes[8] = "0";
			parameters[9] = "accDate"; 				datatypes[9] = "2";
			parameters[10] = "reinsCode"; 			datatypes[10] = "0";
			parameters[11] = "reinsName"; 			datatypes[11] = "0";
			parameters[12] = "payCode"; 			datatypes[12] = "0";
			parameters[13] = "payName"; 			datatypes[13] = "0";
		
			
			System.out.println("parameters:"+parameters[0]);
			System.out.println("parameters:"+parameters[1]);
		    System.out.println("parameters:"+parameters[2]);
			System.out.println("datatypes:"+datatypes[0]);
			System.out.println("datatypes:"+datatypes[1]);
		    System.out.println("datatypes:"+datatypes[2]);
			// The tags and values arrays allocated above are replaced by the arrays UIQueryAction
			// returns. The printouts assume at least three entries in each.
			tags = queryAction.getTags(request, parameters);
			System.out.println("tag:"+tags[0]);
			System.out.println("tag:"+tags[1]);
		    System.out.println("tag:"+tags[2]);
			values = queryAction.getValues(request, parameters);
			System.out.println("values:"+values[0]);
			System.out.println("values:"+values[1]);
		   System.out.println("values:"+values[2]);
			conditions = queryAction.getConditions(request, parameters, datatypes, tags, values);
			// The clause is appended directly to whatever getConditions returns, so every query
			// built here is limited to optType '1'.
			conditions += "AND optType='1' ";
			session.setAttribute("conditions",conditions);
		    System.out.println(conditions);
		
		return conditions;
		}
	  
	  
}
