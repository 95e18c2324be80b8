/*
 * Turns reinsurance account print DTOs into request attributes that a JSP can render: it fills
 * class and risk names from code lookups, formats dates and amounts as strings, builds debit and
 * credit totals with a closing balance row, and stores the results on the request. The public
 * entry points pick a formatting helper by the account's accType, and for the facultative types by
 * accKind. The facultative, treaty and merge helpers change the given DTOs and their item
 * collections in place. Running one twice on the same AccPrintDto appends a second balance row and
 * repeats any amount adjustments. The merge path stores per-account lists as request attributes
 * first, then reads them back in getMergeFzItemDto, so that order must be kept.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.MergeFzItemDto;
import com.sylarix.reins.out.bl.facade.BLFcoRepolicyFacade;
import com.sylarix.reins.out.bl.facade.BLFloRepayFacade;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.out.bl.facade.BLFzReinsItemFacade;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.undwrt.bl.facade.BLPrpCmainFacade;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * Holds no fields. All working state lives in the DTOs, collections and request passed to each
 * method, and each call creates its own facades, lookups and formatters.
 */
public class AccPrintViewHelper {
	/**
	 * 转换FzAccDto为请求内对象,构造其在jsp页面上显示用的数据
	 * 包括转换相应的扩约数据等
	 * @param request
	 * @param accPrintDtoList 从BL取到的AccPrintDto集合
	 * @throws Exception
	 */
	public void accDtoToRequest(HttpServletRequest request, Collection accPrintDtoList) throws Exception{
		AccPrintDto accPrintDto = null;
		FzAccDto  fzAccDto = null;
		Iterator iterator =null;
		Iterator itcodename = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = null;
		String accType = "";	
		// This value is copied onto every account in the list. When the request has no remarks
		// parameter, getParameter returns null and that null is what gets stored.
		String remarks = request.getParameter("remarks");

		// A null list skips all processing, but the attribute below is still set, to null.
		if(accPrintDtoList!=null)
		{
			iterator = accPrintDtoList.iterator();
			while(iterator.hasNext())
			{
				accPrintDto = (AccPrintDto)iterator.next();
				fzAccDto = accPrintDto.getFzAccDto();
				fzAccDto.setRemarks(remarks);
				// An empty class code skips the lookup and keeps whatever names the DTO already
				// had. When the lookup returns several rows, each one overwrites the names, so the
				// last row wins; when it returns none, the names stay unchanged.
				if(fzAccDto.getClassCode().length() >0)
				{
					codeNameDtoList = new UICodeAction().codeQuery("ClassCode",fzAccDto.getClassCode(),"code","");
					itcodename = codeNameDtoList.iterator();
					while(itcodename.hasNext())
					{
						codeNameDto = (CodeNameDto)itcodename.next();
						fzAccDto.setClassName(codeNameDto.getCodeName());
						fzAccDto.setClassEName(codeNameDto.getCodeEName());
					}
				}
				// The risk code lookup follows the same rules as the class code lookup: it is
				// skipped when the code is empty, and the last returned row wins.
				if(fzAccDto.getRiskCode().length() >0)
				{
					codeNameDtoList = new UICodeAction().codeQuery("RiskCode",fzAccDto.getRiskCode(),"code","");
					itcodename = codeNameDtoList.iterator();
					while(itcodename.hasNext())
					{
						codeNameDto = (CodeNameDto)itcodename.next();
						fzAccDto.setRiskName(codeNameDto.getCodeName());
						fzAccDto.setRiskEName(codeNameDto.getCodeEName());
					}
				}	
				// The account date's string form is rewritten in the "MM.dd,yyyy" pattern for the
				// printed statement. Unlike the single-account variant, the start and end dates
				// are not formatted here.
				String accDate = UIFormatAction.toWestFormat(fzAccDto.getAccDate().toString(),"MM.dd,yyyy");
				fzAccDto.setAccDateStr(accDate);
					
				// Only types 01/02 and 11/12 get item totals and balance rows. Any other type
				// leaves the loop with only names, remarks and the account date filled in.
				accType = fzAccDto.getAccType();
			      
			    //对应的结算单 
				if(accType.equals("01") || accType.equals("02"))//分保业务结算单 or 分保账户证明书
				{
					// The treaty helpers work only on the DTO. Their output reaches the page
					// through the same list object that is stored under accPrintList below.
					accDtoToRequestTreatyB(accPrintDto);
				}
				else if(accType.equals("11") || accType.equals("12")) //比例账单 or 超赔账单
				{
					accDtoToRequestTreatyR(accPrintDto);
				}
			}
		}
		// The collection itself is stored, so the JSP sees the DTOs exactly as the loop changed
		// them.
		request.setAttribute("accPrintList", accPrintDtoList);
	}
	/**
	 * Single-account entry point. It fills names and all three display dates, then dispatches on
	 * accType. Types 00 and 10 go to the facultative helpers. Types 01 and 11 are wrapped in a
	 * one-element list and passed to the collection variant, which repeats the lookups and the
	 * account date formatting, applies the remarks parameter, and runs the treaty helper. Types
	 * 02, 12 and all others set no request attribute here.
	 */
	public void accDtoToRequest(HttpServletRequest request, AccPrintDto accPrintDto) throws Exception{
		Collection accPrintDtoList = null;
		accPrintDtoList = new ArrayList();
		FzAccDto  fzAccDto = accPrintDto.getFzAccDto();
		Collection codeNameDtoList = null;
		Iterator itcodename = null;
		CodeNameDto codeNameDto = null;
		String accType = fzAccDto.getAccType();
		if(fzAccDto.getClassCode().length() >0)
		{
			codeNameDtoList = new UICodeAction().codeQuery("ClassCode",fzAccDto.getClassCode(),"code","");
			itcodename = codeNameDtoList.iterator();
			while(itcodename.hasNext())
			{
				codeNameDto = (CodeNameDto)itcodename.next();
				fzAccDto.setClassName(codeNameDto.getCodeName());
				fzAccDto.setClassEName(codeNameDto.getCodeEName());
			}
		}
		if(fzAccDto.getRiskCode().length() >0)
		{
			codeNameDtoList = new UICodeAction().codeQuery("RiskCode",fzAccDto.getRiskCode(),"code","");
			itcodename = codeNameDtoList.iterator();
			while(itcodename.hasNext())
			{
				codeNameDto = (CodeNameDto)itcodename.next();
				fzAccDto.setRiskName(codeNameDto.getCodeName());
				fzAccDto.setRiskEName(codeNameDto.getCodeEName());	
			}
		}
		String accDate = UIFormatAction.toWestFormat(fzAccDto.getAccDate().toString(),"MM.dd,yyyy");
		fzAccDto.setAccDateStr(accDate);
		
		// Formatting is skipped when the date renders as an empty string. In that case
		// startDateStr keeps its previous value rather than being cleared.
		if(!fzAccDto.getStartDate().toString().equals("")) {
			String startDate = UIFormatAction.toWestFormat(fzAccDto.getStartDate().toString(), "MM.dd,yyyy");
			fzAccDto.setStartDateStr(startDate);
		}
		if(!fzAccDto.getEndDate().toString().equals("")) {
			String endDate = UIFormatAction.toWestFormat(fzAccDto.getEndDate().toString(), "MM.dd,yyyy");
			fzAccDto.setEndDateStr(endDate);
		}
		
		// The facultative helpers receive the request because, unlike the treaty helpers, they set
		// their own attributes and read the endorFlag parameter.
		if(accType.equals("00"))//分保账户证明书(分保业务)
		{
			accDtoToRequestFacB(request, accPrintDto);
		}
		else if(accType.equals("10")) //分保账户证明书（未决赔款）
		{
			accDtoToRequestFacR(request, accPrintDto);
		}
		else if(accType.equals("01"))//分保业务结算单
		{			
			// Going through the collection variant means this single account ends up under the
			// accPrintList attribute, the same as a batch print.
			accPrintDtoList.add(accPrintDto);
			accDtoToRequest(request,accPrintDtoList);
		}
		
		else if(accType.equals("11"))//比例账单
		{			
			accPrintDtoList.add(accPrintDto);
			accDtoToRequest(request,accPrintDtoList);
		}
	}
	
	
	/**
	 * Merge entry point for several accounts printed together. Only the first account's names and
	 * dates are filled here, and the account type is read from that first account alone. A null or
	 * empty collection, or a first account whose type is not 10, sets no attributes at all.
	 */
	public void accMergeDtoToRequest(HttpServletRequest request, Collection accPrintDtos) throws Exception{
		AccPrintDto accPrintDto = null;
		if(accPrintDtos!=null&&accPrintDtos.size()>0)
		{
			Iterator ite = accPrintDtos.iterator();
			// The other accounts get their names and dates filled later in
			// accMergeDtoToRequestFacR, but only when their accKind is C.
			accPrintDto =(AccPrintDto)ite.next();
			FzAccDto  fzAccDto = accPrintDto.getFzAccDto();
			Collection codeNameDtoList = null;
			Iterator itcodename = null;
			CodeNameDto codeNameDto = null;
			String accType = fzAccDto.getAccType();
			if(fzAccDto.getClassCode().length() >0)
			{
				codeNameDtoList = new UICodeAction().codeQuery("ClassCode",fzAccDto.getClassCode(),"code","");
				itcodename = codeNameDtoList.iterator();
				while(itcodename.hasNext())
				{
					codeNameDto = (CodeNameDto)itcodename.next();
					fzAccDto.setClassName(codeNameDto.getCodeName());
					fzAccDto.setClassEName(codeNameDto.getCodeEName());
				}
			}
			if(fzAccDto.getRiskCode().length() >0)
			{
				codeNameDtoList = new UICodeAction().codeQuery("RiskCode",fzAccDto.getRiskCode(),"code","");
				itcodename = codeNameDtoList.iterator();
				while(itcodename.hasNext())
				{
					codeNameDto = (CodeNameDto)itcodename.next();
					fzAccDto.setRiskName(codeNameDto.getCodeName());
					fzAccDto.setRiskEName(codeNameDto.getCodeEName());	
				}
			}
			String accDate = UIFormatAction.toWestFormat(fzAccDto.getAccDate().toString(),"MM.dd,yyyy");
			fzAccDto.setAccDateStr(accDate);
			
			if(!fzAccDto.getStartDate().toString().equals("")) {
				String startDate = UIFormatAction.toWestFormat(fzAccDto.getStartDate().toString(), "MM.dd,yyyy");
				fzAccDto.setStartDateStr(startDate);
			}
			if(!fzAccDto.getEndDate().toString().equals("")) {
				String endDate = UIFormatAction.toWestFormat(fzAccDto.getEndDate().toString(), "MM.dd,yyyy");
				fzAccDto.setEndDateStr(endDate);
			}
			
			// Type 10 is the outstanding-claims account certificate, according to the code's own
			// labels. The whole collection is passed on, including the first element already
			// processed above.
			if(accType.equals("10")) //分保账户证明书（未决赔款）
			{
				accMergeDtoToRequestFacR(request, accPrintDtos);
			}
		}
	}

	
	
	/**
	 * Builds the data for a type 15 account. Names and the account date are filled for every type,
	 * but the repayment, policy, reinsurance policy and item lookups run only for type 15. Those
	 * lookups set the prpCmainDto, floRepayDto, fzAccForm and fzReinsItemList attributes.
	 */
	public void accCashDtoToRequest(HttpServletRequest request, AccPrintDto accPrintDto) throws Exception{
		FzAccDto  fzAccDto = accPrintDto.getFzAccDto();
		Collection codeNameDtoList = null;
		Iterator itcodename = null;
		CodeNameDto codeNameDto = null;
		String accType = fzAccDto.getAccType();
		if(fzAccDto.getClassCode().length() >0)
		{
			codeNameDtoList = new UICodeAction().codeQuery("ClassCode",fzAccDto.getClassCode(),"code","");
			itcodename = codeNameDtoList.iterator();
			while(itcodename.hasNext())
			{
				codeNameDto = (CodeNameDto)itcodename.next();
				fzAccDto.setClassName(codeNameDto.getCodeName());
				fzAccDto.setClassEName(codeNameDto.getCodeEName());
			}
		}
		if(fzAccDto.getRiskCode().length() >0)
		{
			codeNameDtoList = new UICodeAction().codeQuery("RiskCode",fzAccDto.getRiskCode(),"code","");
			itcodename = codeNameDtoList.iterator();
			while(itcodename.hasNext())
			{
				codeNameDto = (CodeNameDto)itcodename.next();
				fzAccDto.setRiskName(codeNameDto.getCodeName());
				fzAccDto.setRiskEName(codeNameDto.getCodeEName());	
			}
		}
		String accDate = UIFormatAction.toWestFormat(fzAccDto.getAccDate().toString(),"MM.dd,yyyy");
		fzAccDto.setAccDateStr(accDate);
		
		if(accType.equals("15"))
		{
			Collection               fzReinsItemList          = null;
			BLFcoRepolicyFacade blFcoRepolicyFacade = new BLFcoRepolicyFacade();
			BLFzAccFacade       blFzAccFacade       = new BLFzAccFacade();
	
			FloRepayDto floRepayDto = null;
			String policyNo = "";
			int dangerNo = 0;
			double outStanding = 0;  //本次结案金额(币别为原保币别)
			String startDate = "";
			String endDate = "";
			
			String recertifyNo=fzAccDto.getRecertifyNo();
			// The repayment record is keyed by the account's recertify number. Its policy number
			// and reinsurance policy number drive the two lookups below.
			floRepayDto=new BLFloRepayFacade().findByPrimaryKey(recertifyNo);
			policyNo = floRepayDto.getPolicyNo();
			dangerNo = floRepayDto.getDangerNo();
			outStanding = floRepayDto.getOutStanding();
			double amount=0;
			double premium = 0;
			// The filter is built as SQL text. quoteLiteral doubles any apostrophes in the values,
			// so a kind of O'X is written as 'O''X'. The total is summed over every type 15
			// account with the same recertify number and kind.
			double sumSharePaid = blFzAccFacade.getCashTotalPaid(" recertifyno = '"+quoteLiteral(recertifyNo)
					+"'  and acckind = '"+quoteLiteral(fzAccDto.getAccKind())+"' and acctype = '15' ");
			// The summed share paid replaces the repayment's own value, so the page shows the
			// total across those accounts rather than this one record.
			floRepayDto.setReinsSharePaid(sumSharePaid);//分成赔款：Reins_SharePaid
			PrpCmainDto prpCmainDto =new BLPrpCmainFacade().findByPrimaryKey(policyNo);
			// The insurance period printed on this statement comes from the underlying policy, not
			// from the account's own start and end dates. The two values set below overwrite the
			// account's date strings.
			startDate = UIFormatAction.toWestFormat(prpCmainDto.getStartDate().toString(), "MM.dd,yyyy");
			endDate = UIFormatAction.toWestFormat(prpCmainDto.getEndDate().toString().toString(),"MM.dd,yyyy");
			FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyFacade.findByPrimaryKey(floRepayDto.getRepolicyNo());
			
			// This pattern groups thousands and keeps two decimals, for example 1234567.891
			// becomes "1,234,567.89". It rounds half-even, which is DecimalFormat's default.
			DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
		
			amount =fcoRepolicyDto.getAmount();
			premium = fcoRepolicyDto.getPremium();
			fzAccDto.setStartDateStr(startDate);//保险起期：Reins_StartTime
			fzAccDto.setEndDateStr(endDate);//保险止期：Reins_EndTime
			
			
			//set fzAccDto
			fzAccDto.setSumPremium(decimalFormat.format(prpCmainDto.getSumPremium()));//全部分保费：Reins_Premium;No_Special
			fzAccDto.setPremium(premium);//本层级合同分保费：Reins_Premium
			fzAccDto.setAmount(prpCmainDto.getSumAmount());//总保额：Reins_Amount;No_Special
			
			// Items are matched through a subquery over all fzreinsacc rows that carry this
			// account number. The account number passes through quoteLiteral before it is placed
			// in the text.
			fzReinsItemList = new BLFzReinsItemFacade().findByConditions("reinsaccno in (select reinsaccno from fzreinsacc where accno='"+ quoteLiteral(fzAccDto.getAccNo())+"')");
			fzAccDto.setBalanceStr(decimalFormat.format(fzAccDto.getBalance()));
			
			request.setAttribute("prpCmainDto", prpCmainDto);
			request.setAttribute("floRepayDto", floRepayDto);
			request.setAttribute("fzAccForm", fzAccDto);
			request.setAttribute("fzReinsItemList", fzReinsItemList);
		}
	}
	/**
	 * Builds the item rows for a facultative business account of type 00. Debit items add to
	 * sumValueD and sumValueD1, and credit items add to sumValueC and sumValueC1. The suffix 1
	 * marks the settlement-currency column, and the plain name the original currency. Debit rows
	 * with item code 09 are gathered into one surcharge row, and a balance row is appended to the
	 * DTO's own item list. The four totals are stored as strings on the account, and the account
	 * and list are set as attributes.
	 */
	public void accDtoToRequestFacB(HttpServletRequest request, AccPrintDto accPrintDto) throws Exception{
		FzItemDto  fzItemDto = null;
		FzAccDto  fzAccDto = accPrintDto.getFzAccDto();
		Collection fzItemDtoList = accPrintDto.getFzItemDtoList();
		Iterator iterator = null;
		double sumValueC = 0;//输出的借方总金额:C为原币
		double sumValueD = 0;
		double sumValueC1 = 0;//输出的借方总金额:C为结算币
		double sumValueD1 = 0;
		String itemName = "";
		double sumAddedVat = 0;//累计增值税总金额
		double sumAddedVat1 = 0;//累计增值税总金额
		if(fzItemDtoList !=null)
		{
			iterator = fzItemDtoList.iterator();
			while(iterator.hasNext())
			{
				fzItemDto = (FzItemDto)iterator.next();
				// NameConvert swaps in fixed labels for the premium and withheld-VAT item types.
				// The label is written back only after both amount columns are filled.
				itemName = NameConvert(fzItemDto);//修改险种名称显示描述
			    if(fzItemDto.getItemFlag().equals("D"))
			    {
					sumValueD += fzItemDto.getItemValue();
					sumValueD1 += fzItemDto.getItemValue1();
			    	// Code 09 debit amounts still count in the debit totals but get no display
			    	// value of their own. They are shown later as one combined row.
			    	if ("09".equals(fzItemDto.getItemCode())) {
						sumAddedVat += fzItemDto.getItemValue();
						sumAddedVat1 += fzItemDto.getItemValue1();
					} else {
						fzItemDto.setItemValueD(UIFormatAction.formatNumToHundredPer(fzItemDto.getItemValue()));
						fzItemDto.setItemValueD1(UIFormatAction.formatNumToHundredPer(fzItemDto.getItemValue1()));
					}
			    }else{
			    	// A credit item is left out of the credit totals only when it is both code 08
			    	// and flag 1, the withheld VAT item. It is still displayed. For example,
			    	// credits of 1000 (code 01) and 60 (code 08, flag 1) give sumValueC = 1000.
			    	if(!"08".equals(fzItemDto.getItemCode()) || !"1".equals(fzItemDto.getFlag())){
				        sumValueC +=fzItemDto.getItemValue();
				        sumValueC1 +=fzItemDto.getItemValue1();
			    	}
			    	
			    	fzItemDto.setItemValueC(UIFormatAction.formatNumToHundredPer(fzItemDto.getItemValue()));
			    	fzItemDto.setItemValueC1(UIFormatAction.formatNumToHundredPer(fzItemDto.getItemValue1()));
			    	
			    }
			    fzItemDto.setItemName(itemName);
			    // Every code 09 row is removed from the DTO's list, whichever side it was on. Only
			    // debit-side 09 values reach the surcharge row; credit-side ones remain in the
			    // credit totals. The list must therefore support Iterator.remove.
			    if("09".equals(fzItemDto.getItemCode())){
			    	iterator.remove();
			    }
			}
			// The surcharge row is added only when the summed code 09 debits are non-zero. It
			// carries display strings but no item code or currency.
			if(sumAddedVat !=0){
				fzItemDto = new FzItemDto();
				fzItemDto.setItemName("增值税附加税");
				fzItemDto.setItemValueD(UIFormatAction.formatNumToHundredPer(sumAddedVat));
				fzItemDto.setItemValueD1(UIFormatAction.formatNumToHundredPer(sumAddedVat1));
				fzItemDtoList.add(fzItemDto);
			}
		}
			
		// The balance row is built even when the item list is null. Its amount then still enters
		// the totals, but the row itself is never added.
		fzItemDto = new FzItemDto();
		fzItemDto.setItemName("余额");
		
		fzItemDto.setCurrency(fzAccDto.getCurrency());
		fzItemDto.setCurrency1(fzAccDto.getCurrency1());
		
		// A balance of zero or more is shown on the debit side; a negative balance is shown
		// negated on the credit side. Example: debits 100, credits 1000 and a balance of 900 give
		// debit and credit totals of 1000 each. A balance of -250 instead adds 250 to sumValueC
		// and shows "250" in the credit column.
		if(fzAccDto.getBalance()>0||fzAccDto.getBalance()==0)
		{
			sumValueD +=fzAccDto.getBalance();
			sumValueD1 +=fzAccDto.getBalance1();
		    
		    fzItemDto.setItemValueD(UIFormatAction.formatNumToHundredPer(fzAccDto.getBalance()));
		    fzItemDto.setItemValueD1(UIFormatAction.formatNumToHundredPer(fzAccDto.getBalance1()));
		    
		}
	    else
	    {
	    	sumValueC -=fzAccDto.getBalance();
	    	sumValueC1 -=fzAccDto.getBalance1();
	    	
	    	fzItemDto.setItemValueC(UIFormatAction.formatNumToHundredPer(fzAccDto.getBalance()*-1));
	    	fzItemDto.setItemValueC1(UIFormatAction.formatNumToHundredPer(fzAccDto.getBalance1()*-1));
	    }
	    if(fzItemDtoList !=null)
	    {
	    	fzItemDtoList.add(fzItemDto);
	    }
	    
	    fzAccDto.setSumValueD(UIFormatAction.formatNumToHundredPer(sumValueD));
	    fzAccDto.setSumValueC(UIFormatAction.formatNumToHundredPer(sumValueC));
	    fzAccDto.setSumValueD1(UIFormatAction.formatNumToHundredPer(sumValueD1));
	    fzAccDto.setSumValueC1(UIFormatAction.formatNumToHundredPer(sumValueC1));
		
	    Collection codeNameDtoList = null;
		Iterator itcodename = null;
		CodeNameDto codeNameDto = null;
	    
	    // The class name lookup repeats the one the entry point already did. It sets the same
	    // names again from the same code.
	    if(fzAccDto.getClassCode().length() >0)
		{
			codeNameDtoList = new UICodeAction().codeQuery("ClassCode",fzAccDto.getClassCode(),"code","");
			itcodename = codeNameDtoList.iterator();
			while(itcodename.hasNext())
			{
				codeNameDto = (CodeNameDto)itcodename.next();
				fzAccDto.setClassName(codeNameDto.getCodeName());
				fzAccDto.setClassEName(codeNameDto.getCodeEName());
			}
		}
	    
	    String endorFlag=request.getParameter("endorFlag");
		// With endorFlag "1", the Ex figures are added onto the account's own values. For example,
		// amount 1000 and amountEx 200 show as 1200. Because this changes the DTO, a second call
		// on the same account adds them again.
		if(endorFlag!=null&&!"".equals(endorFlag)){
			if("1".equals(endorFlag)){
				fzAccDto.setAmount(fzAccDto.getAmountEx()+fzAccDto.getAmount());
				fzAccDto.setPremium(fzAccDto.getPremiumEx()+fzAccDto.getPremium());
			}
		}
		
	    request.setAttribute("fzItemList", fzItemDtoList);
		request.setAttribute("fzAccForm", fzAccDto);
	}
	
	/**
	 * Builds the data for an outstanding-claims certificate of type 10. Kind C formats the
	 * attached claim repayment record and sets floRepayForm. Kind E rebuilds the per-policy rows
	 * from the endorsement rows. For every kind, the rows are then scaled to full share, the total
	 * premium is formed, and the items and balance are formatted for fcoRetotList, fzItemList and
	 * fzAccForm.
	 */
	public void accDtoToRequestFacR(HttpServletRequest request, AccPrintDto accPrintDto) throws Exception{

		FzItemDto  fzItemDto = null;
		FloRepayDto  floRepayDto = null;
		FcoRetotDto  fcoRetotDto = null;
		FpoRetotDto  fpoRetotDto = null;
		
		FzAccDto  fzAccDto = accPrintDto.getFzAccDto();
		Collection fzItemDtoList = accPrintDto.getFzItemDtoList();
		Collection fcoRetotDtoList = null;
		Collection fpoRetotDtoList = null;
		Iterator iterator = null;
		double sumPremium = 0;
		// This is the default list of reinsurance rows. Kind E replaces it whenever the account
		// has endorsement rows.
		fcoRetotDtoList = accPrintDto.getFcoRetotDtoList();

		System.out.println("------fzAccDto.getAccKind()--"+fzAccDto.getAccKind());
		if(fzAccDto.getAccKind().equals("C"))
		{
			floRepayDto = accPrintDto.getFloRepayDto();
			floRepayDto.setAmountStr(new  DecimalFormat("#,##0.00").format(floRepayDto.getAmount()));
			floRepayDto.setSumPayStr(new  DecimalFormat("#,##0.00").format(floRepayDto.getSumPay()));
			floRepayDto.setOutStandingStr(new  DecimalFormat("#,##0.00").format(floRepayDto.getOutStanding()));
			System.out.println("--floRepayDto.getRiskCode()---"+floRepayDto.getRiskCode());
			// Each claim date is reformatted only when its string form is non-empty. Otherwise its
			// display string keeps its previous value.
			if(!floRepayDto.getStartDate().toString().equals(""))
			{
				String startDate = UIFormatAction.toWestFormat(floRepayDto.getStartDate().toString(), "MM.dd,yyyy");
				floRepayDto.setStartDateStr(startDate);
			}

			if(!floRepayDto.getEndDate().toString().equals("")) {
				String endDate = UIFormatAction.toWestFormat(floRepayDto.getEndDate().toString(), "MM.dd,yyyy");
				floRepayDto.setEndDateStr(endDate);
			}

			if(!floRepayDto.getDamageDate().toString().equals("")) {
				String damageDate = UIFormatAction.toWestFormat(floRepayDto.getDamageDate().toString(), "MM.dd,yyyy");
				floRepayDto.setDamageDateStr(damageDate);
			}

			Collection codeNameDtoList = null;
			Iterator itcodename = null;
			CodeNameDto codeNameDto = null;
			if(fzAccDto.getClassCode().length() >0)
			{
				codeNameDtoList = new UICodeAction().codeQuery("ClassCode",fzAccDto.getClassCode(),"code","");
				itcodename = codeNameDtoList.iterator();
				while(itcodename.hasNext())
				{
					codeNameDto = (CodeNameDto)itcodename.next();
					fzAccDto.setClassName(codeNameDto.getCodeName());
					fzAccDto.setClassEName(codeNameDto.getCodeEName());
				}
			}
			if(fzAccDto.getRiskCode().length() >0)
			{
				codeNameDtoList = new UICodeAction().codeQuery("RiskCode",fzAccDto.getRiskCode(),"code","");
				itcodename = codeNameDtoList.iterator();
				while(itcodename.hasNext())
				{
					codeNameDto = (CodeNameDto)itcodename.next();
					fzAccDto.setRiskName(codeNameDto.getCodeName());
					fzAccDto.setRiskEName(codeNameDto.getCodeEName());
				}
			}
			String accDate = UIFormatAction.toWestFormat(fzAccDto.getAccDate().toString(),"MM.dd,yyyy");
			fzAccDto.setAccDateStr(accDate);

			if(!fzAccDto.getStartDate().toString().equals("")) {
				String startDate = UIFormatAction.toWestFormat(fzAccDto.getStartDate().toString(), "MM.dd,yyyy");
				fzAccDto.setStartDateStr(startDate);
			}
			if(!fzAccDto.getEndDate().toString().equals("")) {
				String endDate = UIFormatAction.toWestFormat(fzAccDto.getEndDate().toString(), "MM.dd,yyyy");
				fzAccDto.setEndDateStr(endDate);
			}

			// For class code 11 the repayment's item name is blanked, so the page prints nothing
			// for it.
			if(fzAccDto.getClassCode().equals("11")){
				floRepayDto.setItemName("");
			}
			request.setAttribute("floRepayForm", floRepayDto);
		}
		else if(fzAccDto.getAccKind().equals("E"))
		{
			String endorFlag=request.getParameter("endorFlag");
			fpoRetotDtoList = accPrintDto.getFpoRetotDtoList();
			// A kind E account with no endorsement rows keeps the original reinsurance rows from
			// the DTO.
			if(fpoRetotDtoList != null && fpoRetotDtoList.size() > 0) {
				fcoRetotDtoList = new ArrayList();
				iterator = fpoRetotDtoList.iterator();
				while (iterator.hasNext()) {
					fpoRetotDto = (FpoRetotDto) iterator.next();
					fcoRetotDto = new FcoRetotDto();

					fcoRetotDto.setRiskCode(fpoRetotDto.getRiskCode());
					// The endorsement number is stored as the policy number, so each printed row
					// identifies the endorsement.
					fcoRetotDto.setPolicyNo(fpoRetotDto.getEndorNo());
					// With endorFlag "0" the rows show the change amounts, and with "1" the Ex
					// amounts. With no flag or any other value, amount and premium are not set on
					// the new row at all.
					if(endorFlag!=null&&!"".equals(endorFlag)){
						if("0".equals(endorFlag)){
							// The value is rounded to two decimals by formatting and then parsed
							// back, for example 1234.5678 becomes "1234.57" and then 1234.57,
							// before the base-rate scaling below.
							fcoRetotDto.setAmount(Double.parseDouble(new  DecimalFormat("0.00").format(fpoRetotDto.getAmountChg())));
							fcoRetotDto.setPremium(Double.parseDouble(new  DecimalFormat("0.00").format(fpoRetotDto.getPremiumChg())));
						}else if("1".equals(endorFlag)){
							fcoRetotDto.setAmount(Double.parseDouble(new  DecimalFormat("0.00").format(fpoRetotDto.getAmountEx())));
							fcoRetotDto.setPremium(Double.parseDouble(new  DecimalFormat("0.00").format(fpoRetotDto.getPremiumEx())));
						}

					}
					fcoRetotDto.setOldAgePre(fpoRetotDto.getOldAgePre());
					fcoRetotDtoList.add(fcoRetotDto);
				}
				System.out.println("--------fcoRetotDtoList-------" + fcoRetotDtoList.size());
			}
		}

		if(fcoRetotDtoList != null && fcoRetotDtoList.size() > 0){
			iterator = fcoRetotDtoList.iterator();
			while (iterator.hasNext()) {
				fcoRetotDto = (FcoRetotDto)iterator.next();
				// Amounts are grossed up from the account's base-rate share to a 100% basis, for
				// example amount 300 at base rate 30 gives 300/30*100 = 1000. The premium total is
				// accumulated only inside this branch, so an account at base rate 100 shows a
				// total premium of "0.00". A base rate of 0 gives Infinity, or NaN for zero
				// amounts, because this is double arithmetic.
				if(fzAccDto.getBaseRate() !=100){
					fcoRetotDto.setAmount(fcoRetotDto.getAmount()/fzAccDto.getBaseRate()*100);
					fcoRetotDto.setPremium(fcoRetotDto.getPremium()/fzAccDto.getBaseRate()*100);
					// 全部分保费累加各层级的分保费与老年费
					sumPremium += fcoRetotDto.getPremium()+fcoRetotDto.getOldAgePre();
				}
				fcoRetotDto.setAmountStr(new  DecimalFormat("#,##0.00").format(fcoRetotDto.getAmount()));
				fcoRetotDto.setPremiumStr(new  DecimalFormat("#,##0.00").format(fcoRetotDto.getPremium()));
				fcoRetotDto.setOldAgePreStr(new  DecimalFormat("#,##0.00").format(fcoRetotDto.getOldAgePre()));
			}
		}
		System.out.println("--------sumPremium"+sumPremium);
		System.out.println("--------fzAccDto.getLine()---"+fzAccDto.getLine());
		// The computed total always overwrites the account's sumPremium string, even when no rows
		// were summed.
		fzAccDto.setSumPremium(new  DecimalFormat("#,##0.00").format(sumPremium));
		if(fzItemDtoList != null && fzItemDtoList.size() > 0) {
			iterator = fzItemDtoList.iterator();
			while (iterator.hasNext()) {
				fzItemDto = (FzItemDto) iterator.next();
				// Only a single grouped display string is produced per item here, not the separate
				// debit and credit columns used by the business helpers.
				fzItemDto.setItemValueStr(new DecimalFormat("#,##0.00").format(fzItemDto.getItemValue()));
			}
		}
		fzAccDto.setBalanceStr(new  DecimalFormat("#,##0.00").format(fzAccDto.getBalance()));
		
		request.setAttribute("fcoRetotList", fcoRetotDtoList);
		request.setAttribute("fzItemList", fzItemDtoList);
		request.setAttribute("fzAccForm", fzAccDto);
	}
	
	/**
	 * Repeats the type 10 processing for each account in a merged print and collects the results
	 * into four lists. The item list, reinsurance row list and account lists each get exactly one
	 * entry per account, so index i in each refers to the same account. getMergeFzItemDto relies
	 * on that alignment. The repayment list grows only for kind C accounts.
	 */
	public void accMergeDtoToRequestFacR(HttpServletRequest request, Collection accPrintDtos) throws Exception{
		AccPrintDto accPrintDto = null;
		Collection mergeFzItemDtoList = new ArrayList();
		Collection mergeFcoRetotDtoList = new ArrayList();
		Collection mergerFzAccDtoList = new ArrayList();
		Collection mergerFloRepayDtoList = new ArrayList();
		if(accPrintDtos!=null&&accPrintDtos.size()>0)
		{
			Iterator iteratorDtos = accPrintDtos.iterator();
			
			while(iteratorDtos.hasNext()){
				accPrintDto = (AccPrintDto)iteratorDtos.next();
			
				FzItemDto  fzItemDto = null;
				FloRepayDto  floRepayDto = null;
				FcoRetotDto  fcoRetotDto = null;
				FpoRetotDto  fpoRetotDto = null;
				
				FzAccDto  fzAccDto = accPrintDto.getFzAccDto();
				Collection fzItemDtoList = accPrintDto.getFzItemDtoList();
				Collection fcoRetotDtoList = null;
				Collection fpoRetotDtoList = null;
				Iterator iterator = null;
				double sumPremium = 0;
				// Each account starts from its own row list and its own sumPremium of 0. Only the
				// four collecting lists outlive a single pass of the loop.
				fcoRetotDtoList = accPrintDto.getFcoRetotDtoList();

				System.out.println("------fzAccDto.getAccKind()--"+fzAccDto.getAccKind());
				if(fzAccDto.getAccKind().equals("C"))
				{
					floRepayDto = accPrintDto.getFloRepayDto();
					floRepayDto.setAmountStr(new  DecimalFormat("#,##0.00").format(floRepayDto.getAmount()));
					floRepayDto.setSumPayStr(new  DecimalFormat("#,##0.00").format(floRepayDto.getSumPay()));
					floRepayDto.setOutStandingStr(new  DecimalFormat("#,##0.00").format(floRepayDto.getOutStanding()));
					System.out.println("--floRepayDto.getRiskCode()---"+floRepayDto.getRiskCode());
					if(!floRepayDto.getStartDate().toString().equals(""))
					{
						String startDate = UIFormatAction.toWestFormat(floRepayDto.getStartDate().toString(), "MM.dd,yyyy");
						floRepayDto.setStartDateStr(startDate);
					}
					
					if(!floRepayDto.getEndDate().toString().equals("")) {
						String endDate = UIFormatAction.toWestFormat(floRepayDto.getEndDate().toString(), "MM.dd,yyyy");
						floRepayDto.setEndDateStr(endDate);
					}
					
					if(!floRepayDto.getDamageDate().toString().equals("")) {
						String damageDate = UIFormatAction.toWestFormat(floRepayDto.getDamageDate().toString(), "MM.dd,yyyy");
						floRepayDto.setDamageDateStr(damageDate);
					}
					
					Collection codeNameDtoList = null;
					Iterator itcodename = null;
					CodeNameDto codeNameDto = null;
					// Unlike the single-account path, names and dates for merged accounts are
					// filled only here. So accounts of kind E keep whatever names and date strings
					// they already had, apart from the first one, which accMergeDtoToRequest has
					// already filled.
					if(fzAccDto.getClassCode().length() >0)
					{
						codeNameDtoList = new UICodeAction().codeQuery("ClassCode",fzAccDto.getClassCode(),"code","");
						itcodename = codeNameDtoList.iterator();
						while(itcodename.hasNext())
						{
							codeNameDto = (CodeNameDto)itcodename.next();
							fzAccDto.setClassName(codeNameDto.getCodeName());
							fzAccDto.setClassEName(codeNameDto.getCodeEName());
						}
					}
					if(fzAccDto.getRiskCode().length() >0)
					{
						codeNameDtoList = new UICodeAction().codeQuery("RiskCode",fzAccDto.getRiskCode(),"code","");
						itcodename = codeNameDtoList.iterator();
						while(itcodename.hasNext())
						{
							codeNameDto = (CodeNameDto)itcodename.next();
							fzAccDto.setRiskName(codeNameDto.getCodeName());
							fzAccDto.setRiskEName(codeNameDto.getCodeEName());	
						}
					}
					String accDate = UIFormatAction.toWestFormat(fzAccDto.getAccDate().toString(),"MM.dd,yyyy");
					fzAccDto.setAccDateStr(accDate);
					if(!fzAccDto.getStartDate().toString().equals("")) {
						String startDate = UIFormatAction.toWestFormat(fzAccDto.getStartDate().toString(), "MM.dd,yyyy");
						fzAccDto.setStartDateStr(startDate);
					}
					if(!fzAccDto.getEndDate().toString().equals("")) {
						String endDate = UIFormatAction.toWestFormat(fzAccDto.getEndDate().toString(), "MM.dd,yyyy");
						fzAccDto.setEndDateStr(endDate);
					}
					
					if(fzAccDto.getClassCode().equals("11")){
						floRepayDto.setItemName("");
					}
					// The same list object is stored again on every kind C pass. After the loop
					// the attribute holds every kind C repayment in order, and it is never set
					// when no account is kind C.
					mergerFloRepayDtoList.add(floRepayDto);
					request.setAttribute("floRepayFormList", mergerFloRepayDtoList );
				}
				else if(fzAccDto.getAccKind().equals("E"))
				{
					String endorFlag=request.getParameter("endorFlag");
					fpoRetotDtoList = accPrintDto.getFpoRetotDtoList();
					if(fpoRetotDtoList != null && fpoRetotDtoList.size() > 0) {
						fcoRetotDtoList = new ArrayList();
						iterator = fpoRetotDtoList.iterator();
						 while (iterator.hasNext()) {
							fpoRetotDto = (FpoRetotDto) iterator.next();
							fcoRetotDto = new FcoRetotDto();
							// Besides what the single-account path copies, merged rows also keep
							// the reinsurance policy number, the premium without tax, and the tax
							// fee for the chosen endorFlag.
							fcoRetotDto.setRepolicyNo(fpoRetotDto.getRepolicyNo());
							fcoRetotDto.setRiskCode(fpoRetotDto.getRiskCode());
							fcoRetotDto.setPolicyNo(fpoRetotDto.getEndorNo());
							if(endorFlag!=null&&!"".equals(endorFlag)){
								if("0".equals(endorFlag)){
									fcoRetotDto.setAmount(Double.parseDouble(new  DecimalFormat("0.00").format(fpoRetotDto.getAmountChg())));
									fcoRetotDto.setPremium(Double.parseDouble(new  DecimalFormat("0.00").format(fpoRetotDto.getPremiumChg())));
									fcoRetotDto.setNoTaxPremium(Double.parseDouble(new  DecimalFormat("0.00").format(fpoRetotDto.getNoTaxPremiumChg())));
									// With flag "0", the tax fee is taken from the plain taxFee
									// field, while the other three values use their change fields.
									fcoRetotDto.setTaxFee(Double.parseDouble(new  DecimalFormat("0.00").format(fpoRetotDto.getTaxFee())));
								}else if("1".equals(endorFlag)){
									fcoRetotDto.setAmount(Double.parseDouble(new  DecimalFormat("0.00").format(fpoRetotDto.getAmountEx())));
									fcoRetotDto.setPremium(Double.parseDouble(new  DecimalFormat("0.00").format(fpoRetotDto.getPremiumEx())));
									fcoRetotDto.setNoTaxPremium(Double.parseDouble(new  DecimalFormat("0.00").format(fpoRetotDto.getNoTaxPremiumEx())));
									fcoRetotDto.setTaxFee(Double.parseDouble(new  DecimalFormat("0.00").format(fpoRetotDto.getTaxFeeEx())));
								}
								
							}
							fcoRetotDto.setOldAgePre(fpoRetotDto.getOldAgePre());
							fcoRetotDtoList.add(fcoRetotDto);
						}
						System.out.println("--------fcoRetotDtoList-------" + fcoRetotDtoList.size());
					}
				}
				
				if(fcoRetotDtoList != null && fcoRetotDtoList.size() > 0){
					iterator = fcoRetotDtoList.iterator();
					 while (iterator.hasNext()) {
						fcoRetotDto = (FcoRetotDto)iterator.next();
						if(fzAccDto.getBaseRate() !=100){
							fcoRetotDto.setAmount(fcoRetotDto.getAmount()/fzAccDto.getBaseRate()*100);
							fcoRetotDto.setPremium(fcoRetotDto.getPremium()/fzAccDto.getBaseRate()*100);
							// 全部分保费累加各层级的分保费与老年费
							sumPremium += fcoRetotDto.getPremium()+fcoRetotDto.getOldAgePre();
						}
						fcoRetotDto.setAmountStr(new  DecimalFormat("#,##0.00").format(fcoRetotDto.getAmount()));
						fcoRetotDto.setPremiumStr(new  DecimalFormat("#,##0.00").format(fcoRetotDto.getPremium()));
						fcoRetotDto.setOldAgePreStr(new  DecimalFormat("#,##0.00").format(fcoRetotDto.getOldAgePre()));
					}
				}
				System.out.println("--------sumPremium"+sumPremium);
				System.out.println("--------fzAccDto.getLine()---"+fzAccDto.getLine());
				System.out.println(fzAccDto.getRiskName()+"?????");
				// Unlike the single-account path, the total premium is formatted without thousands
				// grouping, for example 1234567.8 becomes "1234567.80".
				fzAccDto.setSumPremium(new DecimalFormat("###0.00").format(sumPremium));
				if (fzItemDtoList != null && fzItemDtoList.size() > 0) {
					iterator = fzItemDtoList.iterator();
					while (iterator.hasNext()) {
						fzItemDto = (FzItemDto) iterator.next();
						// getMergeFzItemDto parses these strings after removing the commas, so
						// this format determines the credit amounts it reads.
						fzItemDto.setItemValueStr(new DecimalFormat("#,##0.00").format(fzItemDto.getItemValue()));
					}
				}
				fzAccDto.setBalanceStr(new  DecimalFormat("#,##0.00").format(fzAccDto.getBalance()));
				
				// The whole item collection, possibly null, is added as one element, so this is a
				// list of lists rather than a flat item list.
				mergeFzItemDtoList.add(fzItemDtoList);
				mergeFcoRetotDtoList.add(fcoRetotDtoList);
				mergerFzAccDtoList.add(fzAccDto);
			}
		}
		//设置合并后的辅助信息
		request.setAttribute("fzAccFormList", mergerFzAccDtoList);
		// The attribute names match the single-account ones, but here each holds one collection
		// per account.
		request.setAttribute("fcoRetotList", mergeFcoRetotDtoList);
		// 设置合并后的再保集合
		request.setAttribute("mergeFzItemDtoList", mergeFzItemDtoList);
		// 合并之间的处理
		Collection mergeFzItemDtos = getMergeFzItemDto(request);
		request.setAttribute("mergeFzItemDtos", mergeFzItemDtos);
	}
	
	
	/**
	 * Builds one summary record per account from the attributes stored by
	 * accMergeDtoToRequestFacR, and casts both to ArrayList as stored there. Items are sorted into
	 * buckets by item code, and for codes 01 and 08 also by flag. The bucket sums are declared
	 * outside the account loop and are never reset. When the first account's payer and reinsurer
	 * names match, each record holds running totals up to that account. Otherwise each bucket
	 * holds the value of the item that last fell into it in any account so far.
	 */
	public static Collection getMergeFzItemDto( HttpServletRequest request){
		// Rates use one decimal, for example 12.34 becomes "12.3", and the parsed 12.3 is what
		// gets summed. Amounts use two decimals with grouping.
		DecimalFormat df1 = new DecimalFormat("#,##0.0");
		DecimalFormat df = new DecimalFormat("#,##0.00");
		ArrayList mergeFzItemDtoList = (ArrayList)request.getAttribute("mergeFzItemDtoList");
		ArrayList mergerFzAccDtoList = (ArrayList)request.getAttribute("fzAccFormList");

		FzAccDto fzAccDto=null;
		Iterator iterator = null;
		String strItemCode = "";
		String strItemName = "";
		String accNo = "";
		String strItemRate01 = "";
		String strItemValueStr01 = "";
		double sumItemRate01 = 0;
		double sumItemValue01 = 0;
		String sumItemValueStr01 = "";
		String strItemRate010 = "";
		String strItemValueStr010 = "";
		double sumItemRate010 = 0;
		double sumItemValue010 = 0;
		String sumItemValueStr010 = "";
		String strItemRate012 = "";
		String strItemValueStr012 = "";
		double sumItemRate012 = 0;
		double sumItemValue012 = 0;
		String sumItemValueStr012 = "";
		String strItemRate02 = "";
		String strItemValueStr02 = "";
		double sumItemRate02 = 0;
		double sumItemValue02 = 0;
		String sumItemValueStr02 = "";
		String strItemRate03 = "";
		String strItemValueStr03 = "";
		double sumItemRate03 = 0;
		double sumItemValue03 = 0;
		String sumItemValueStr03 = "";
		String strItemRate04 = "";
		String strItemValueStr04 = "";
		double sumItemRate04 = 0;
		double sumItemValue04 = 0;
		String sumItemValueStr04 = "";
		String strItemRate05 = "";
		String strItemValueStr05 = "";
		double sumItemRate05 = 0;
		double sumItemValue05 = 0;
		String sumItemValueStr05 = "";
		String strItemRate080 = "";
		String strItemValueStr080 = "";
		double sumItemRate080 = 0;
		double sumItemValue080 = 0;
		String sumItemValueStr080 = "";
		String strItemRate081 = "";
		String strItemValueStr081 = "";
		double sumItemRate081 = 0;
		double sumItemValue081 = 0;
		String sumItemValueStr081 = "";
		String strItemRate09 = "";
		String strItemValueStr09 = "";
		double sumItemRate09 = 0;
		double sumItemValue09 = 0;
		String sumItemValueStr09 = "";
		MergeFzItemDto mergeFzItemDto = null;
		FzItemDto fzItemDto = null;
		// 付款人与再保人相同时各层级金额累加,否则取各科目的当前值
		boolean flag = false;
		String itemflag = "";
		ArrayList mergeFzItemDtos = new ArrayList();
		mergeFzItemDto = new MergeFzItemDto();
		// Only the first account decides between summing and replacing, and that choice applies to
		// every account in the merge.
		if(mergerFzAccDtoList != null && mergerFzAccDtoList.size() >0) {
			fzAccDto = (FzAccDto) mergerFzAccDtoList.get(0);
			if (fzAccDto.getPayName().equals(fzAccDto.getFReinsName())) {
				System.err.println(fzAccDto.getPayName() + "++++++" + fzAccDto.getFReinsName());
				flag = true;
			}
		}
		// Example with two accounts, each with one code 02 credit item of 100 and 250. In summing
		// mode the records show "100.00" and then "350.00". In replacing mode they show "100.00"
		// and then "250.00".
		if(mergeFzItemDtoList != null && mergeFzItemDtoList.size() >0) {
			Iterator iteItem = mergeFzItemDtoList.iterator();
			while (iteItem.hasNext()) {
				Collection fzItemList =(Collection)iteItem.next();
				if(fzItemList != null && fzItemList.size() >0) {
					iterator = fzItemList.iterator();
					while (iterator.hasNext()) {
						fzItemDto = (FzItemDto) iterator.next();
						// The code, name and account number are assigned before any bucket test,
						// including for items later skipped. Each record therefore carries the
						// values of the last item in its account's list.
						strItemCode = (fzItemDto.getItemCode().trim());
						strItemName = (fzItemDto.getItemName().trim());
						itemflag = (fzItemDto.getFlag().trim());
						accNo = fzItemDto.getAccNo();
						// Code 01 with flag "1" or an empty flag goes to the 01 bucket. Because
						// this test comes first, an empty flag never reaches the 010 branch below,
						// which is meant for flag "0".
						if ((strItemCode.equals("01") || strItemCode == "01") &&
								(itemflag.equals("1") || itemflag == "1" || itemflag.equals("")|| itemflag == "")) {
							if (flag == true) {
								strItemRate01 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								// Credit amounts come from the display string with its commas
								// removed. For debit items, the negated raw value replaces that
								// string just below, for example a debit of 50 contributes
								// "-50.0", which parses to -50.
								strItemValueStr01 = fzItemDto.getItemValueStr().replaceAll(",", "");

								sumItemRate01 += Double.parseDouble(strItemRate01);
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr01 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemValue01 += Double.parseDouble(strItemValueStr01.trim());

							} else {
								strItemRate01 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr01 = fzItemDto.getItemValueStr().replaceAll(",", "");
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr01 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								// In replacing mode both the rate and the amount are overwritten
								// by the current item, so only the last matching item of that
								// bucket is kept.
								sumItemRate01 = Double.parseDouble(strItemRate01);
								sumItemValue01 = Double.parseDouble(strItemValueStr01.trim());
							}
							// This string is refreshed only when an item lands in the bucket. A
							// bucket that no item ever reached stays an empty string in every
							// record.
							sumItemValueStr01 = df.format(sumItemValue01) + "";
						} else if ((strItemCode.equals("01") || strItemCode == "01") &&
								(itemflag.equals("2") || itemflag == "2")) {
							if (flag == true) {
								strItemRate012 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr012 = fzItemDto.getItemValueStr().replaceAll(",", "");
								sumItemRate012 += Double.parseDouble(strItemRate012);
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr012 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemValue012 += Double.parseDouble(strItemValueStr012.trim());
							} else {
								strItemRate012 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr012 = fzItemDto.getItemValueStr().replaceAll(",", "");
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr012 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemRate012 = Double.parseDouble(strItemRate012);
								sumItemValue012 = Double.parseDouble(strItemValueStr012.trim());
							}
							sumItemValueStr012 = df.format(sumItemValue012) + "";
						} else if ((strItemCode.equals("01") || strItemCode == "01") &&
								((itemflag.equals("0") || itemflag == "0") || itemflag.equals("") || itemflag == null)) {

							if (flag == true) {
								strItemRate010 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr010 = fzItemDto.getItemValueStr().replaceAll(",", "");

								sumItemRate010 += Double.parseDouble(strItemRate010);
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr010 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemValue010 += Double.parseDouble(strItemValueStr010.trim());

							} else {
								strItemRate010 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr010 = fzItemDto.getItemValueStr().replaceAll(",", "");
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr010 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemRate010 = Double.parseDouble(strItemRate010);
								sumItemValue010 = Double.parseDouble(strItemValueStr010.trim());
							}
							sumItemValueStr010 = df.format(sumItemValue010) + "";

						} else if ((strItemCode.equals("08") || strItemCode == "08") &&
								(itemflag.equals("0") || itemflag == "0")) {
							if (flag == true) {
								strItemRate080 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr080 = fzItemDto.getItemValueStr().replaceAll(",", "");
								sumItemRate080 += Double.parseDouble(strItemRate080);
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr080 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemValue080 += Double.parseDouble(strItemValueStr080.trim());
							} else {
								strItemRate080 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr080 = fzItemDto.getItemValueStr().replaceAll(",", "");
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr080 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemRate080 = Double.parseDouble(strItemRate080);
								sumItemValue080 = Double.parseDouble(strItemValueStr080.trim());
							}
							sumItemValueStr080 = df.format(sumItemValue080) + "";
						} else if ((strItemCode.equals("08") || strItemCode == "08") &&
								(itemflag.equals("1") || itemflag == "1")) {// 增值税代扣代缴


							if (flag == true) {
								strItemRate081 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr081 = fzItemDto.getItemValueStr().replaceAll(",", "");
								sumItemRate081 += Double.parseDouble(strItemRate081);
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr081 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemValue081 += Double.parseDouble(strItemValueStr081.trim());
							} else {
								strItemRate081 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr081 = fzItemDto.getItemValueStr().replaceAll(",", "");
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr081 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemRate081 = Double.parseDouble(strItemRate081);
								sumItemValue081 = Double.parseDouble(strItemValueStr081.trim());
							}
							sumItemValueStr081 = df.format(sumItemValue081) + "";
						} else if ((strItemCode.equals("09") || strItemCode == "09")) {


							if (flag == true) {
								strItemRate09 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr09 = fzItemDto.getItemValueStr().replaceAll(",", "");
								sumItemRate09 += Double.parseDouble(strItemRate09);
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr09 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemValue09 += Double.parseDouble(strItemValueStr09.trim());
							} else {
								strItemRate09 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr09 = fzItemDto.getItemValueStr().replaceAll(",", "");
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr09 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemRate09 = Double.parseDouble(strItemRate09);
								sumItemValue09 = Double.parseDouble(strItemValueStr09.trim());
							}
							sumItemValueStr09 = df.format(sumItemValue09) + "";

						} else if ((strItemCode.equals("02") || strItemCode == "02")) {
							if (flag == true) {
								strItemRate02 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr02 = fzItemDto.getItemValueStr().replaceAll(",", "").trim();
								sumItemRate02 += Double.parseDouble(strItemRate02);
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr02 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemValue02 += Double.parseDouble(strItemValueStr02.trim());
							} else {
								strItemRate02 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr02 = fzItemDto.getItemValueStr().replaceAll(",", "").trim();
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr02 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemRate02 = Double.parseDouble(strItemRate02);
								sumItemValue02 = Double.parseDouble(strItemValueStr02.trim());
							}
							sumItemValueStr02 = df.format(sumItemValue02) + "";
						} else if ((strItemCode.equals("03") || strItemCode == "03")) {
							if (flag == true) {
								strItemRate03 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr03 = fzItemDto.getItemValueStr().replaceAll(",", "").trim();
								sumItemRate03 += Double.parseDouble(strItemRate03);
								if (fzItemDto.getItemFlag().trim().equals("D")) {

									strItemValueStr03 = ((-1)*fzItemDto.getItemValue())+"";

								}
								sumItemValue03 += Double.parseDouble(strItemValueStr03.trim());
							} else {

								strItemRate03 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr03 = fzItemDto.getItemValueStr().replaceAll(",", "").trim();
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr03 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemRate03 = Double.parseDouble(strItemRate03);
								sumItemValue03 = Double.parseDouble(strItemValueStr03.trim());
							}
							sumItemValueStr03 = df.format(sumItemValue03) + "";
						} else if ((strItemCode.equals("04") || strItemCode == "04")) {


							if (flag == true) {
								strItemRate04 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr04 = fzItemDto.getItemValueStr().replaceAll(",", "").trim();
								sumItemRate04 += Double.parseDouble(strItemRate04);
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr04 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemValue04 += Double.parseDouble(strItemValueStr04.trim());
							} else {

								strItemRate04 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr04 = fzItemDto.getItemValueStr().replaceAll(",", "").trim();
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr04 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemRate04 = Double.parseDouble(strItemRate04);
								sumItemValue04 = Double.parseDouble(strItemValueStr04.trim());
							}
							sumItemValueStr04 = df.format(sumItemValue04) + "";
						} else if ((strItemCode.equals("11") || strItemCode == "11")) {
							if (flag == true) {
								strItemRate05 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr05 = fzItemDto.getItemValueStr().replaceAll(",", "").trim();
								sumItemRate05 += Double.parseDouble(strItemRate05);
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr05 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemValue05 += Double.parseDouble(strItemValueStr05.trim());
							} else {

								strItemRate05 = String.valueOf(df1.format(fzItemDto.getItemRate())).trim();
								strItemValueStr05 = fzItemDto.getItemValueStr().replaceAll(",", "").trim();
								if (fzItemDto.getItemFlag().trim().equals("D")) {
									strItemValueStr05 = ((-1) * fzItemDto.getItemValue()) + "";
								}
								sumItemRate05 = Double.parseDouble(strItemRate05);
								sumItemValue05 = Double.parseDouble(strItemValueStr05.trim());
							}
							sumItemValueStr05 = df.format(sumItemValue05) + "";

						} else {
							// Items with any other code are ignored, but the code, name and
							// account number already assigned from them remain.
							continue;
						}
					}
				}
				// 每个科目集合生成一条合并记录
				mergeFzItemDto = new MergeFzItemDto();
				mergeFzItemDto.setAccNo(accNo);
				mergeFzItemDto.setStrItemCode(strItemCode);
				mergeFzItemDto.setStrItemName(strItemName);
				// Appending the empty string turns the double into text via Double.toString, so a
				// bucket that was never reached gives "0.0". Rates are written only for buckets
				// 01, 02, 03, 04 and 05.
				mergeFzItemDto.setSumItemRate01(sumItemRate01+"".trim());
				mergeFzItemDto.setSumItemRate02(sumItemRate02+"".trim());
				mergeFzItemDto.setSumItemRate03(sumItemRate03+"".trim());
				mergeFzItemDto.setSumItemRate04(sumItemRate04+"".trim());
				mergeFzItemDto.setSumItemRate05(sumItemRate05+"".trim());
				mergeFzItemDto.setSumItemValueStr01(sumItemValueStr01);
				mergeFzItemDto.setSumItemValueStr010(sumItemValueStr010);
				mergeFzItemDto.setSumItemValueStr012(sumItemValueStr012);
				mergeFzItemDto.setSumItemValueStr080(sumItemValueStr080);
				mergeFzItemDto.setSumItemValueStr081(sumItemValueStr081);
				mergeFzItemDto.setSumItemValueStr09(sumItemValueStr09);
				mergeFzItemDto.setSumItemValueStr02(sumItemValueStr02);
				mergeFzItemDto.setSumItemValueStr03(sumItemValueStr03);
				mergeFzItemDto.setSumItemValueStr04(sumItemValueStr04);
				mergeFzItemDto.setSumItemValueStr05(sumItemValueStr05);
				mergeFzItemDtos.add(mergeFzItemDto);
			}
		}
		return mergeFzItemDtos;
	}
	
	/**
	 * Treaty counterpart of accDtoToRequestFacB, used for types 01 and 02. It sorts debits and
	 * credits, builds the code 09 surcharge row and the balance row in the same way. In addition,
	 * it appends each item's rate to its name and formats the outstanding loss. Credit amounts,
	 * balance amounts and the four totals use plain "0.00" without grouping, while debit item
	 * amounts keep the hundred-per format. It sets no request attributes, since the caller's list
	 * attribute carries the changed DTOs.
	 */
	public void accDtoToRequestTreatyB(AccPrintDto accPrintDto) throws Exception{
		FzItemDto  fzItemDto = null;
		FzAccDto  fzAccDto = accPrintDto.getFzAccDto();
		Collection fzItemDtoList = accPrintDto.getFzItemDtoList();
		Iterator iterator = null;
		double sumValueC = 0;//输出的借方总金额:C为原币
		double sumValueD = 0;
		double sumValueC1 = 0;//输出的借方总金额:C为结算币
		double sumValueD1 = 0;
		String itemRate ="";
		double sumAddedVat = 0;//累计增值税总金额
		double sumAddedVat1 = 0;//累计增值税总金额
		String itemName="";
		// The percent pattern multiplies by 100 when formatting. This is why the stored rate is
		// divided by 100 first: 12.5 becomes 0.125, which prints as "12.500000%".
		DecimalFormat idecimalFormat = new DecimalFormat("0.000000%");
		DecimalFormat idecimalFormat1 = new DecimalFormat("0.00");
		if(fzItemDtoList !=null)
		{
			iterator = fzItemDtoList.iterator();
			while(iterator.hasNext())
			{
				itemRate = "";
				fzItemDto = (FzItemDto)iterator.next();
				itemName = NameConvert(fzItemDto);//修改险种名称显示描述
				// Only positive rates are appended, for example a name followed by "(12.500000%)".
				// A rate of zero or less leaves the converted name unchanged.
				if(fzItemDto.getItemRate()>0){
					itemRate = "(" + idecimalFormat.format((fzItemDto.getItemRate())/100) + ")";
					itemName = itemName + itemRate;
				}
				
			    if(fzItemDto.getItemFlag().equals("D"))
			    {
					sumValueD += fzItemDto.getItemValue();
					sumValueD1 += fzItemDto.getItemValue1();
			    	if ("09".equals(fzItemDto.getItemCode())) {
						sumAddedVat += fzItemDto.getItemValue();
						sumAddedVat1 += fzItemDto.getItemValue1();
					} else {
						fzItemDto.setItemValueD(UIFormatAction.formatNumToHundredPer(fzItemDto.getItemValue()));
						fzItemDto.setItemValueD1(UIFormatAction.formatNumToHundredPer(fzItemDto.getItemValue1()));
					}
			    }else{
			    	
			    	if(!"08".equals(fzItemDto.getItemCode()) || !"1".equals(fzItemDto.getFlag())){
				        sumValueC +=fzItemDto.getItemValue();
				        sumValueC1 +=fzItemDto.getItemValue1();
			    	}
			    	
			    	fzItemDto.setItemValueC(idecimalFormat1.format(fzItemDto.getItemValue()));
			    	fzItemDto.setItemValueC1(idecimalFormat1.format(fzItemDto.getItemValue1()));
			    	
			    }
			    fzItemDto.setItemName(itemName);
			    if("09".equals(fzItemDto.getItemCode())){
			    	iterator.remove();
			    }
			}
			if(sumAddedVat !=0){
				fzItemDto = new FzItemDto();
				fzItemDto.setItemName("增值税附加税");
				fzItemDto.setItemValueD(UIFormatAction.formatNumToHundredPer(sumAddedVat));
				fzItemDto.setItemValueD1(UIFormatAction.formatNumToHundredPer(sumAddedVat1));
				fzItemDtoList.add(fzItemDto);
			}
		}
			
		fzItemDto = new FzItemDto();
		fzItemDto.setItemName("余额");
		
		fzItemDto.setCurrency(fzAccDto.getCurrency());
		fzItemDto.setCurrency1(fzAccDto.getCurrency1());
		
		// Same balance rule as the facultative helper: zero or more is a debit, and a negative
		// balance is shown negated as a credit. Here the amounts use the "0.00" format.
		if(fzAccDto.getBalance()>0||fzAccDto.getBalance()==0)
		{
			sumValueD +=fzAccDto.getBalance();
			sumValueD1 +=fzAccDto.getBalance1();
		    
		    fzItemDto.setItemValueD(idecimalFormat1.format(fzAccDto.getBalance()));
		    fzItemDto.setItemValueD1(idecimalFormat1.format(fzAccDto.getBalance1()));
		    
		}
	    else
	    {
	    	sumValueC -=fzAccDto.getBalance();
	    	sumValueC1 -=fzAccDto.getBalance1();
	    	
	    	fzItemDto.setItemValueC(idecimalFormat1.format(fzAccDto.getBalance()*-1));
	    	fzItemDto.setItemValueC1(idecimalFormat1.format(fzAccDto.getBalance1()*-1));
	    }
	    if(fzItemDtoList !=null)
	    {
	    	fzItemDtoList.add(fzItemDto);
	    }
	    
	    fzAccDto.setSumValueD(idecimalFormat1.format(sumValueD));
	    fzAccDto.setSumValueC(idecimalFormat1.format(sumValueC));
	    fzAccDto.setSumValueD1(idecimalFormat1.format(sumValueD1));
	    fzAccDto.setSumValueC1(idecimalFormat1.format(sumValueC1));
	    
	    fzAccDto.setOsLossStr(idecimalFormat1.format(fzAccDto.getOsLoss()));
	    // When the original and settlement currencies differ, the rate line is built from
	    // currency1, currency and exchRate1. osLossStr then shows the outstanding loss multiplied
	    // by exchRate1, for example 1000 at a rate of 7.1 gives "7100.00", and osLossExStr keeps
	    // the unconverted 1000.00.
	    if(!fzAccDto.getCurrency().equals(fzAccDto.getCurrency1())){
	    	fzAccDto.setExchRateStr("1"+fzAccDto.getCurrency1()+"@"+fzAccDto.getCurrency()+"="+fzAccDto.getExchRate1());
	    	fzAccDto.setOsLossStr(idecimalFormat1.format(fzAccDto.getOsLoss()*fzAccDto.getExchRate1()));
	    	fzAccDto.setOsLossExStr(idecimalFormat1.format(fzAccDto.getOsLoss()));
	    }
	}
	
	/**
	 * Treaty counterpart for types 11 and 12. It has one currency column only, no code 09
	 * surcharge handling, and no name conversion. Debit items keep their name in itemName. Credit
	 * items move their name into itemNameN and blank itemName, so the page can place credit labels
	 * in a separate column. The balance row follows the same split and the same sign rule as the
	 * other helpers.
	 */
	public void accDtoToRequestTreatyR(AccPrintDto accPrintDto) throws Exception{
		FzItemDto  fzItemDto = null;
		
		FzAccDto  fzAccDto = accPrintDto.getFzAccDto();
		Collection fzItemDtoList = accPrintDto.getFzItemDtoList();
		Iterator iterator = null;
		double sumValueC = 0;//输出的借方总金额:C为原币
		double sumValueD = 0;
		DecimalFormat idecimalFormat = new DecimalFormat("0.000000%");
		DecimalFormat idecimalFormat1 = new DecimalFormat("0.00");
		if(fzItemDtoList !=null)
		{
			iterator = fzItemDtoList.iterator();
			while(iterator.hasNext())
			{
				fzItemDto = (FzItemDto)iterator.next();

			    if(fzItemDto.getItemFlag().equals("D"))
			    {
			        sumValueD +=fzItemDto.getItemValue();
			        fzItemDto.setItemValueD(idecimalFormat1.format(fzItemDto.getItemValue()));
			    }else{
			    	
			    	// The same exclusion as in the other helpers applies: only a credit that is
			    	// both code 08 and flag 1 is shown without being totalled.
			    	if(!"08".equals(fzItemDto.getItemCode()) || !"1".equals(fzItemDto.getFlag())){
				        	sumValueC +=fzItemDto.getItemValue();
			    	}
			    	fzItemDto.setItemValueC(idecimalFormat1.format(fzItemDto.getItemValue()));
			    	fzItemDto.setItemNameN(fzItemDto.getItemName());
			    	fzItemDto.setItemName("");
			    }
				
			}
		}
		fzItemDto = new FzItemDto();
		fzItemDto.setCurrency(fzAccDto.getCurrency());
		// The label "Balance due to you" goes into itemName for a debit balance and into itemNameN
		// for a credit balance, matching the column split used for the items.
		if(fzAccDto.getBalance()>0||fzAccDto.getBalance()==0)
		{
			sumValueD +=fzAccDto.getBalance();
		    fzItemDto.setItemValueD(idecimalFormat1.format(fzAccDto.getBalance()));
		    fzItemDto.setItemName("Balance due to you");
		}
	    else
	    {
	    	sumValueC -=fzAccDto.getBalance();
	    	fzItemDto.setItemValueC(idecimalFormat1.format(fzAccDto.getBalance()*-1));
	    	fzItemDto.setItemNameN("Balance due to you");
	    }
	    if(fzItemDtoList !=null)
	    {
	    	fzItemDtoList.add(fzItemDto);
	    }
	    
	    fzAccDto.setSumValueD(idecimalFormat1.format(sumValueD));
	    fzAccDto.setSumValueC(idecimalFormat1.format(sumValueC));
	    
	    fzAccDto.setOsLossStr(idecimalFormat1.format(fzAccDto.getOsLoss()));
	    
	    // The share rate string is filled only when it is exactly empty, for example a share rate
	    // of 25 becomes "25.000000%". A string that is already set is kept.
	    if("".equals(fzAccDto.getShareRateStr())){
	    	fzAccDto.setShareRateStr(idecimalFormat.format(fzAccDto.getShareRate()/100));
	    }
	}
	
	/**
	 * 将字符串中的单引号转义后用于SQL字符串常量
	 * @param value
	 * @return String
	 */
	private static String quoteLiteral(String value){
		// A null value is passed through unchanged, and concatenating it into the filter text
		// writes the word null.
		if(value == null){
			return null;
		}
		// Each apostrophe is doubled so the value stays inside its quoted SQL string literal, for
		// example AB'C becomes AB''C.
		return value.replace("'", "''");
	}
	
	/**
	 * 将特殊科目名称，改为自定义的名字
	 * @param fzItemDto
	 * @return String
	 */
	public String NameConvert(FzItemDto fzItemDto){
		
		String itemName =fzItemDto.getItemName();
		
		// Item code 01 is relabelled by flag: "0", empty or null as premium subject to business
		// tax, "1" as taxable and "2" as tax-exempt. The null case is caught because both equals
		// calls return false for null before the explicit null test.
		if("01".equals(fzItemDto.getItemCode()) 
				&& ("0".equals(fzItemDto.getFlag())
						|| "".equals(fzItemDto.getFlag())
						||fzItemDto.getFlag() == null) ){
			//<2-1> 分保费（营业）
			itemName = "分保费(营业税)";
		}else if("01".equals(fzItemDto.getItemCode()) && "1".equals(fzItemDto.getFlag())){
			//<2-2> 分保费（应税） 
			itemName = "分保费(应税)";
		}else if("01".equals(fzItemDto.getItemCode()) && "2".equals(fzItemDto.getFlag())){
			//<2-3> 分保费（免税）
			itemName = "分保费(免税)";
		}else if("08".equals(fzItemDto.getItemCode())  && "1".equals(fzItemDto.getFlag())){
			//<08> 代扣代缴
			itemName = "增值税代扣代缴";
		}
		
		// Every other code and flag pair, including code 08 with any flag other than "1", keeps
		// the item's stored name, which may itself be null.
		return itemName;
	}

}
