/*
 * Turns posted form fields into reinsurance treaty DTOs and puts lists and query results on the
 * request as attributes for the views. getRequestToFhTreatyAllDto builds the main treaty with
 * getFhTreatyDto, then fills each child list from its own view helper reading the same request.
 * The print and clean methods load stored rows through facades using SQL condition strings, with
 * the treaty number passed through escapeSql first. The print method shares the final commission
 * out among reinsurers by share rate, and the last reinsurer takes the remainder. The class has no
 * fields, so its methods share no state and can be called in any order.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.clean.bl.facade.BLFzTreatyAccFacade;
import com.sylarix.reins.clean.bl.facade.BLFzTreatyCleanFacade;
import com.sylarix.reins.clean.dto.domain.FloatCommitionPrintDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyCleanDto;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.facade.BLFhItemFacade;
import com.sylarix.reins.out.bl.facade.BLFhReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhSectionReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.dto.custom.FhTreatyAllDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhLimitDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.ParamUtils;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * There are no instance fields, and each method creates the facades and helpers it needs each time
 * it is called.
 */
public class FhTreatyViewHelper {
	/**
	 * Reads every treaty field from the request through ParamUtils, passing 0 as the default for
	 * each int and double field. Date fields are parsed with the DateTime constructor and format
	 * constant as they stand. The result is a new FhTreatyDto that is not saved.
	 */
	public FhTreatyDto getFhTreatyDto(HttpServletRequest request) throws Exception{
		// Index for the section acceptance flag scan below.
		int j = 0;
		ParamUtils paramUtils = new ParamUtils(request);
		String fhTreatyTreatyNo				  = paramUtils.getParameter("fhTreatyTreatyNo");
		String fhTreatyExTreatyNo			  = paramUtils.getParameter("fhTreatyExTreatyNo");
		String fhTreatyOptType				  = paramUtils.getParameter("fhTreatyOptType");
		String fhTreatyRefNo				  = paramUtils.getParameter("fhTreatyRefNo");
		String fhTreatyTreatyName			  = paramUtils.getParameter("fhTreatyTreatyName");
		String fhTreatyTreatyEName			  = paramUtils.getParameter("fhTreatyTreatyEName");
		
		String fhTreatyCleanMode			  = paramUtils.getParameter("fhTreatyCleanMode");
		// Numeric fields get 0 when the supplied default is used, so a blank amount or rate
		// reaches the DTO as 0.
		int    fhTreatyReckonDate			  = paramUtils.getIntParameter("fhTreatyReckonDate",0);
		String fhTreatyCloseMode			  = paramUtils.getParameter("fhTreatyCloseMode");
		DateTime fhTreatyCloseDate			  = new DateTime(paramUtils.getParameter("fhTreatyCloseDate"),13);
		String fhTreatyTreatyType			  = paramUtils.getParameter("fhTreatyTreatyType");
		String fhTreatyUwYear				  = paramUtils.getParameter("fhTreatyUwYear");
		DateTime fhTreatyStartDate			  = new DateTime(paramUtils.getParameter("fhTreatyStartDate"),13);
		
		DateTime fhTreatyEndDate			  = new DateTime(paramUtils.getParameter("fhTreatyEndDate"),13);
		DateTime fhTreatyExtendDate			  = new DateTime(paramUtils.getParameter("fhTreatyExtendDate"),13);
		DateTime fhTreatyLogoutDate			  = new DateTime(paramUtils.getParameter("fhTreatyLogoutDate"),13);
		// These parameter names have no fhTreaty prefix, so the form must post them as
		// rePremiumBase, calculateBase and reinsureBase. The same holds for creditLetter,
		// accPeriod and stateFlag below.
		String fhTreatyRePremiumBase		  = paramUtils.getParameter("rePremiumBase");
		String fhTreatyCalculateBase		  = paramUtils.getParameter("calculateBase");
		
		String fhTreatyReinsureBase		      = paramUtils.getParameter("reinsureBase");
		String fhTreatyCurrency				  = paramUtils.getParameter("fhTreatyCurrency");
		double fhTreatyLimitValue			  = paramUtils.getDoubleParameter("fhTreatyLimitValue",0);
		double fhTreatyReinsureRate			  = paramUtils.getDoubleParameter("fhTreatyReinsureRate",0);
		double fhTreatyRetentionValue		  = paramUtils.getDoubleParameter("fhTreatyRetentionValue",0);
		
		double fhTreatyLowerLimitValue		  = paramUtils.getDoubleParameter("fhTreatyLowerLimitValue",0);
		String fhTreatyLargeLossFlag		  = paramUtils.getParameter("fhTreatyLargeLossFlag");
		double fhTreatyLargeLossValue		  = paramUtils.getDoubleParameter("fhTreatyLargeLossValue",0);
		String fhTreatyControlFlag			  = paramUtils.getParameter("fhTreatyControlFlag");
		String fhTreatyCashLossFlag			  = paramUtils.getParameter("fhTreatyCashLossFlag");
		
		double fhTreatyCashLossValue	 	  = paramUtils.getDoubleParameter("fhTreatyCashLossValue",0);
		int    fhTreatyAccDate 				  = paramUtils.getIntParameter("fhTreatyAccDate",0);
		int    fhTreatyDueDate 				  = paramUtils.getIntParameter("fhTreatyDueDate",0);	
		String fhTreatyCreditLetter			  = paramUtils.getParameter("creditLetter");
		String fhTreatyCreditLetterNo         = paramUtils.getParameter("fhTreatyCreditLetterNo");
		
		double fhTreatyLowerCommRate		  = paramUtils.getDoubleParameter("fhTreatyLowerCommRate",0);
		double fhTreatyUpperCommRate		  = paramUtils.getDoubleParameter("fhTreatyUpperCommRate",0);
		double fhTreatyBasePayRate			  = paramUtils.getDoubleParameter("fhTreatyBasePayRate",0);
		double fhTreatyAdjustRate			  = paramUtils.getDoubleParameter("fhTreatyAdjustRate",0);
		double fhTreatyAdjustCommRate		  = paramUtils.getDoubleParameter("fhTreatyAdjustCommRate",0);
		String fhTreatyXLTreatyNo			  = paramUtils.getParameter("fhTreatyXLTreatyNo");
		
		int    fhTreatyXLTreatyLev			  = paramUtils.getIntParameter("fhTreatyXLTreatyLev",0);
		double fhTreatyEGPI					  = paramUtils.getDoubleParameter("fhTreatyEGPI",0);
		double fhTreatyEstiRePremium		  = paramUtils.getDoubleParameter("fhTreatyEstiRePremium",0);
		double fhTreatyXLRate				  = paramUtils.getDoubleParameter("fhTreatyXLRate",0);
		double fhTreatyPayRePremium 		  = paramUtils.getDoubleParameter("fhTreatyPayRePremium",0);
		
		double fhTreatyPayLowRePremium 		  = paramUtils.getDoubleParameter("fhTreatyPayLowRePremium",0);
		int    fhTreatyResumeTime		      = paramUtils.getIntParameter("fhTreatyResumeTime",0);
		double fhTreatyResumePremium		  = paramUtils.getDoubleParameter("fhTreatyResumePremium",0);
		String fhTreatyAccPeriod			  = paramUtils.getParameter("accPeriod");
		double fhTreatyCommRate				  = paramUtils.getDoubleParameter("fhTreatyCommRate",0);
		
		double fhTreatyCoinsLimitRate		  = paramUtils.getDoubleParameter("fhTreatyCoinsLimitRate",0);		
		double fhTreatyPartLimitRate		  = paramUtils.getDoubleParameter("fhTreatyPartLimitRate",0);
		double fhTreatyInLimitRate			  = paramUtils.getDoubleParameter("fhTreatyInLimitRate",0);
		double fhTreatyInShareRate			  = paramUtils.getDoubleParameter("fhTreatyInShareRate",0);
		String fhTreatyInReinsCode			  = paramUtils.getParameter("fhTreatyInReinsCode");
		String fhTreatyBroker 			      = paramUtils.getParameter("fhTreatyBroker");
		
		String fhTreatyExchangeFlag	 		  = paramUtils.getParameter("fhTreatyExchangeFlag");
		String fhTreatyExtendFlag	 		  = paramUtils.getParameter("fhTreatyExtendFlag");
		String fhTreatyStateFlag	 		  = paramUtils.getParameter("stateFlag");
		String fhTreatyRemarks		 		  = paramUtils.getParameter("fhTreatyRemarks");
		String fhTreatyCreaterCode	 		  = paramUtils.getParameter("fhTreatyCreaterCode");
		
		DateTime fhTreatyCreateDate	 		  = new DateTime(paramUtils.getParameter("fhTreatyCreateDate"),13);
		String fhTreatyUpdaterCode	 		  = paramUtils.getParameter("fhTreatyUpdaterCode");
		DateTime fhTreatyUpdateDate	 		  = new DateTime(paramUtils.getParameter("fhTreatyUpdateDate"),13);
		String fhTreatyUnderwriteCode 		  = paramUtils.getParameter("fhTreatyUnderwriteCode");
		DateTime fhTreatyUnderwriteEndDate    = new DateTime(paramUtils.getParameter("fhTreatyUnderwriteEndDate"),13);
		
		String fhTreatyFlag   				  = paramUtils.getParameter("fhTreatyFlag");
		// One value per posted section row. These values are read only for treaty type "21".
		String fhSectionAcceptanceFlag[]  	  = paramUtils.getParameterValues("fhSectionAcceptanceFlag");
		// Stays "0" unless the scan below finds a section posted with "1".
		String acceptanceFlag				  = "0";
		String fhTreatyTreatyFormalNo		  = paramUtils.getParameter("fhTreatyTreatyFormalNo");
		
		
		// For type "21", the first section flagged "1" sets acceptanceFlag to "1" and stops the
		// scan. For example, ["0","1","0"] gives "1" at j=1, and ["0","0"] leaves "0". Values
		// other than "1" are never copied.
		if(fhTreatyTreatyType.equals("21")) {
		    for(j=0;j<fhSectionAcceptanceFlag.length;j++)
			    if(fhSectionAcceptanceFlag[j].equals("1")) {
			    	acceptanceFlag = fhSectionAcceptanceFlag[j];
				    break;
			    }
	    }	
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		fhTreatyDto.setTreatyNo(fhTreatyTreatyNo);
		fhTreatyDto.setExTreatyNo(fhTreatyExTreatyNo);
		fhTreatyDto.setOptType(fhTreatyOptType);
		fhTreatyDto.setRefNo(fhTreatyRefNo);
		fhTreatyDto.setTreatyName(fhTreatyTreatyName);
		fhTreatyDto.setTreatyEName(fhTreatyTreatyEName);
		fhTreatyDto.setTreatyFormalNo(fhTreatyTreatyFormalNo);
		// The formal name reuses the posted treaty name, so the two are always equal in the
		// returned DTO.
		fhTreatyDto.setTreatyFormalName(fhTreatyTreatyName);
		// Clean mode is always set to "0", whatever fhTreatyCleanMode holds.
		fhTreatyDto.setCleanMode("0");
		fhTreatyDto.setReckonDate(fhTreatyReckonDate);
		fhTreatyDto.setCloseMode(fhTreatyCloseMode);
		fhTreatyDto.setCloseDate(fhTreatyCloseDate);
		fhTreatyDto.setTreatyType(fhTreatyTreatyType);
		fhTreatyDto.setUwYear(fhTreatyUwYear);
		fhTreatyDto.setStartDate(fhTreatyStartDate);
		
		fhTreatyDto.setEndDate(fhTreatyEndDate);
		fhTreatyDto.setExtendDate(fhTreatyExtendDate);
		fhTreatyDto.setLogoutDate(fhTreatyLogoutDate);
		fhTreatyDto.setRePremiumBase(fhTreatyRePremiumBase);
		fhTreatyDto.setCalculateBase(fhTreatyCalculateBase);
		
		fhTreatyDto.setReinsureBase(fhTreatyReinsureBase);
		fhTreatyDto.setCurrency(fhTreatyCurrency);
		fhTreatyDto.setLimitValue(fhTreatyLimitValue);
		fhTreatyDto.setReinsureRate(fhTreatyReinsureRate);
		fhTreatyDto.setRetentionValue(fhTreatyRetentionValue);
		
		fhTreatyDto.setLowerLimitValue(fhTreatyLowerLimitValue);
		fhTreatyDto.setLargeLossFlag(fhTreatyLargeLossFlag);
		fhTreatyDto.setLargeLossValue(fhTreatyLargeLossValue);
		fhTreatyDto.setControlFlag(fhTreatyControlFlag);
		fhTreatyDto.setCashLossFlag(fhTreatyCashLossFlag);
		
		fhTreatyDto.setCashLossValue(fhTreatyCashLossValue);
		fhTreatyDto.setAccDate(fhTreatyAccDate);
		fhTreatyDto.setDueDate(fhTreatyDueDate);
		fhTreatyDto.setCreditLetter(fhTreatyCreditLetter);
		fhTreatyDto.setCreditLetterNo(fhTreatyCreditLetterNo);
		
		fhTreatyDto.setLowerCommRate(fhTreatyLowerCommRate);
		fhTreatyDto.setUpperCommRate(fhTreatyUpperCommRate);
		fhTreatyDto.setBasePayRate(fhTreatyBasePayRate);
		fhTreatyDto.setAdjustRate(fhTreatyAdjustRate);
		fhTreatyDto.setAdjustCommRate(fhTreatyAdjustCommRate);
		fhTreatyDto.setXLTreatyNo(fhTreatyXLTreatyNo);
		fhTreatyDto.setXLTreatyLev(fhTreatyXLTreatyLev);
		fhTreatyDto.setEGPI(fhTreatyEGPI);
		fhTreatyDto.setEstiRePremium(fhTreatyEstiRePremium);
		fhTreatyDto.setXLRate(fhTreatyXLRate);
		
		fhTreatyDto.setPayRePremium(fhTreatyPayRePremium);
		fhTreatyDto.setPayLowRePremium(fhTreatyPayLowRePremium);
		fhTreatyDto.setResumeTime(fhTreatyResumeTime);
		fhTreatyDto.setResumePremium(fhTreatyResumePremium);
		fhTreatyDto.setAccPeriod(fhTreatyAccPeriod);
		fhTreatyDto.setCommRate(fhTreatyCommRate);
		
		fhTreatyDto.setCoinsLimitRate(fhTreatyCoinsLimitRate);
		fhTreatyDto.setPartLimitRate(fhTreatyPartLimitRate);
		fhTreatyDto.setInLimitRate(fhTreatyInLimitRate);
		fhTreatyDto.setInShareRate(fhTreatyInShareRate);
		fhTreatyDto.setInReinsCode(fhTreatyInReinsCode);
		fhTreatyDto.setBroker(fhTreatyBroker);
		
		fhTreatyDto.setExchangeFlag(fhTreatyExchangeFlag);
		fhTreatyDto.setExtendFlag(fhTreatyExtendFlag);
		fhTreatyDto.setStateFlag(fhTreatyStateFlag);
		fhTreatyDto.setRemarks(fhTreatyRemarks);
		fhTreatyDto.setCreaterCode(fhTreatyCreaterCode);
		
		fhTreatyDto.setCreateDate(fhTreatyCreateDate);
		fhTreatyDto.setUpdaterCode(fhTreatyUpdaterCode);
		fhTreatyDto.setUpdateDate(fhTreatyUpdateDate);
		fhTreatyDto.setUnderwriteCode(fhTreatyUnderwriteCode);
		fhTreatyDto.setUnderwriteEndDate(fhTreatyUnderwriteEndDate);
		
		fhTreatyDto.setFlag(fhTreatyFlag);
		fhTreatyDto.setAcceptanceFlag(acceptanceFlag);
		
		// Type "21" always gets an over share rate of 100. Type "31" also copies the posted
		// reinsure rate into reinsRate, so both fields carry the same value.
		if(fhTreatyTreatyType.equals("21")) fhTreatyDto.setOverShareRate(100);   // 先给超赔分保合约表中的超赔率赋值
		if(fhTreatyTreatyType.equals("31")) fhTreatyDto.setReinsRate(fhTreatyReinsureRate);
		
		return fhTreatyDto;
	}
	
	/**
	 * Collects the treaty header and every child list into one FhTreatyAllDto, and each helper
	 * parses its own fields from the same request. The result is only assembled here, not saved.
	 */
	public FhTreatyAllDto getRequestToFhTreatyAllDto(HttpServletRequest request) throws Exception{
		FhExItemKindViewHelper fhExItemKindViewHelper = new FhExItemKindViewHelper();    
		FhFinalReinsViewHelper fhFinalReinsViewHelper = new FhFinalReinsViewHelper();     
		FhItemViewHelper fhItemViewHelper = new FhItemViewHelper();                   
		FhReinsViewHelper fhReinsViewHelper = new FhReinsViewHelper();                   
		FhRiskViewHelper fhRiskViewHelper = new FhRiskViewHelper();                
		FhSectionReinsViewHelper fhSectionReinsViewHelper = new FhSectionReinsViewHelper();       
		FhSectionViewHelper fhSectionViewHelper = new FhSectionViewHelper();             
		FhStatiTypeViewHelper fhStatiTypeViewHelper = new FhStatiTypeViewHelper();       
		FhCommRateViewHelper fhCommRateViewHelper = new FhCommRateViewHelper();  
		new FhInterestViewHelper();  
		new FhExchRateViewHelper();  
		FhTreatyAllDto fhTreatyAllDto = new FhTreatyAllDto();
		
		fhTreatyAllDto.setFhTreatyDto(getFhTreatyDto(request));
		
		fhTreatyAllDto.setFhSectionDtoList(fhSectionViewHelper.getSectionList(request));       // 对FhSectionDto list 赋值
		fhTreatyAllDto.setFhItemDtoList(fhItemViewHelper.getFhItemList(request));             // 对FhItemDto list 赋值
		fhTreatyAllDto.setFhExItemKindDtoList(fhExItemKindViewHelper.getFhExItemKindList(request)); // 对FhExItemKindDto list 赋值

		fhTreatyAllDto.setFhReinsDtoList(fhReinsViewHelper.getfhReinsList(request));                         // 对FhReinsDto list 赋值
		fhTreatyAllDto.setFhSectionReinsDtoList(fhSectionReinsViewHelper.getSectionReinsList(request));       // 对FhSectionReinsDto list 赋值
		
		// The per-section statistics list comes from the same section-reins helper instance as the
		// section reins list above.
		fhTreatyAllDto.setFhSectionStatiReinsDtoList(fhSectionReinsViewHelper.getSectionStatiReinsList(request));
		
		fhTreatyAllDto.setFhFinalReinsDtoList(fhFinalReinsViewHelper.getfhFinalReinsList(request)); // 对FhFinalReinsDto list 赋值
		fhTreatyAllDto.setFhRiskDtoList(fhRiskViewHelper.getFhRiskList(request)); 
		
		fhTreatyAllDto.setFhStatiTypeDtoList(fhStatiTypeViewHelper.getStatiTypeList(request));   // 对FhStatiTypeDto list 赋值   
		fhTreatyAllDto.setFhCommRateDtoList(fhCommRateViewHelper.getCommRateList(request));       // 对FhCommRateDto list 赋值
		return fhTreatyAllDto;
	}
	
	/**
	 * Stores the list unchanged under "fhTreatyListForm". The three-argument overload uses
	 * "fhTreatyList" instead, so pages must read the key that matches the overload called.
	 */
	public void fhTreatyDtoListToRequest(HttpServletRequest httpServletRequest, Collection fhTreatyDtoList){   //list放入request中
		httpServletRequest.setAttribute("fhTreatyListForm",fhTreatyDtoList);
	}

	/**
	 * Sets each treaty's state description from its state flag before storing the list with the
	 * query form. A null list is stored as a null attribute.
	 */
	public void fhTreatyDtoListToRequest(HttpServletRequest httpServletRequest, Collection fhTreatyDtoList,AbstractDto abstractDto){   //list放入request中
		Iterator it = null;
		FhTreatyDto fhTreatyDto = null;
		if(fhTreatyDtoList != null){
			it = fhTreatyDtoList.iterator();
			while(it.hasNext()){
				fhTreatyDto = (FhTreatyDto)it.next();
				// getStateFlag is dereferenced, so every element needs a non-null state flag.
				// Flags other than "0", "1" and "9" leave the description as it was.
				if(fhTreatyDto.getStateFlag().equals("0"))
					fhTreatyDto.setStateDesc("未生效");
				else if(fhTreatyDto.getStateFlag().equals("1"))
					fhTreatyDto.setStateDesc("已生效");
				else if(fhTreatyDto.getStateFlag().equals("9"))
					fhTreatyDto.setStateDesc("已作废");
			}
		}
		// The attributes are set even when the list is null, so the page always finds both keys.
		httpServletRequest.setAttribute("fhTreatyList",fhTreatyDtoList);
		httpServletRequest.setAttribute("abstractForm",abstractDto);
	}
	
	/**
	 * Stores the account list and the query form for the page without changing either.
	 */
	public void fzTreatyAccDtoListToRequest(HttpServletRequest httpServletRequest, Collection fzTreatyAccDtoList,AbstractDto abstractDto){   //list放入request中
		httpServletRequest.setAttribute("fzTreatyAccDtoList",fzTreatyAccDtoList);
		httpServletRequest.setAttribute("abstractForm",abstractDto);
	}

	/**
	 * Builds the float commission print data. It loads the account record by treaty number, serial
	 * number and account type, then the treaty, its reinsurer rows and its item rows with itemno
	 * '02'. It makes one print row per reinsurer. Errors are printed and not rethrown.
	 */
	public void fzTreatyAccDtoPrintToRequest(HttpServletRequest httpServletRequest){
		String treatyNo = httpServletRequest.getParameter("treatyNo");
		String serialNo = httpServletRequest.getParameter("serialNo");
		String accType = httpServletRequest.getParameter("accType");
		// The "0.00" pattern rounds each reinsurer's share to two decimals. DecimalFormat rounds
		// half-even by default.
		DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
		BLFzTreatyAccFacade fzTreatyAccFacade = new BLFzTreatyAccFacade();
		BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
		BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
		BLFhReinsFacade blFhReins = new BLFhReinsFacade();
		BLFhItemFacade blFhItemFacade = new BLFhItemFacade();
		FhReinsDto fhReinsDto = null;
		FzTreatyAccDto fzTreatyAccDto = null;
		FhTreatyDto fhTreatyDto = null;
		FhItemDto fhItemDto = null;
		ArrayList<FloatCommitionPrintDto> floatCommitionPrintDtoList = null;
		String sql = "";
		FloatCommitionPrintDto floatCommitionPrintDto = null;
		
		try{
			fzTreatyAccDto = fzTreatyAccFacade.findByPrimaryKey(treatyNo,Integer.parseInt(serialNo),accType);
			fhTreatyDto = blFhTreatyFacade.findByPrimaryKey(treatyNo);
			// The treaty number is quote-escaped before it is put into the condition text.
			sql = " TreatyNo='"+escapeSql(treatyNo)+"'";
			ArrayList<FhReinsDto> reinsList = (ArrayList<FhReinsDto>) blFhReins.findByConditions(sql);
			sql = " TreatyNo='"+escapeSql(treatyNo)+"' and itemno='02'";
			ArrayList<FhItemDto> fhItemDtoList = (ArrayList<FhItemDto>) blFhItemFacade.findByConditions(sql);
			//已分摊的纯益手续费合计，用于最后一笔倒减
			double sumFinalCommission = 0;
			floatCommitionPrintDtoList = new ArrayList<FloatCommitionPrintDto>();
			for(int i=0; i<reinsList.size(); i++){
				fhReinsDto = reinsList.get(i);
				PrpDReinsDto prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(fhReinsDto.getReinsCode());
				floatCommitionPrintDto = new FloatCommitionPrintDto();
				floatCommitionPrintDto.setTreatyNo(treatyNo);
				// The account-level loss, rate, float commission and premium are copied unchanged
				// onto every reinsurer row. Only the share rate, final commission and long name
				// differ between rows.
				floatCommitionPrintDto.setOsLoss(fzTreatyAccDto.getOsLoss());
				floatCommitionPrintDto.setPaidRate(fzTreatyAccDto.getPaidRate());
				floatCommitionPrintDto.setPaidLoss(fzTreatyAccDto.getPaidLoss());
				floatCommitionPrintDto.setFloatCommission(fzTreatyAccDto.getFloatCommission());
				floatCommitionPrintDto.setRePremium(fzTreatyAccDto.getRePremium());
				floatCommitionPrintDto.setShareRate(fhReinsDto.getShareRate());//取分保的份额
				//判断是否是最後一笔分保，是则倒减总数
				if(i==reinsList.size()-1){
					floatCommitionPrintDto.setFinalCommission(fzTreatyAccDto.getFinalCommission()-sumFinalCommission);
				}//如果不是最后一笔分保，则相乘得出分摊金额，并给总分摊佣金赋值，便于倒减
				else{
					// The share is formatted to two decimals and parsed back, and the same
					// expression feeds the accumulator. The stored figure and the summed figure
					// are therefore identical.
					floatCommitionPrintDto.setFinalCommission(Double.parseDouble(idecimalFormatTow.format(fzTreatyAccDto.getFinalCommission()
							*fhReinsDto.getShareRate()/100)));
					sumFinalCommission += Double.parseDouble(idecimalFormatTow.format(fzTreatyAccDto.getFinalCommission()
							*fhReinsDto.getShareRate()/100));
				}
				floatCommitionPrintDto.setLongName(prpDReinsDto.getLongName());
				// Every item row is scanned for each reinsurer, so all print rows get the same
				// section flags and rates. If several rows share a section, the last one wins.
				// Sections other than A, B and C are ignored.
				for(int j=0; j<fhItemDtoList.size(); j++){
					fhItemDto = fhItemDtoList.get(j);
					if("A".equals(fhItemDto.getSectionNo())){
						floatCommitionPrintDto.setHaveSectionA(true);
						floatCommitionPrintDto.setSectionARate(fhItemDto.getItemRate());
					}else if("B".equals(fhItemDto.getSectionNo())){
						floatCommitionPrintDto.setHaveSectionB(true);
						floatCommitionPrintDto.setSectionBRate(fhItemDto.getItemRate());
					}else if("C".equals(fhItemDto.getSectionNo())){
						floatCommitionPrintDto.setHaveSectionC(true);
						floatCommitionPrintDto.setSectionCRate(fhItemDto.getItemRate());
					}
				}
				floatCommitionPrintDtoList.add(floatCommitionPrintDto);
			}
		}
		catch(NumberFormatException e){
			e.printStackTrace();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// Reached after any error as well, so the page can receive null DTOs or a list of only the
		// rows built before the failure.
		httpServletRequest.setAttribute("fzTreatyAccDto",fzTreatyAccDto);
		httpServletRequest.setAttribute("fhTreatyDto",fhTreatyDto);
		httpServletRequest.setAttribute("floatCommitionPrintDtoList",floatCommitionPrintDtoList);
	}


	/**
	 * Stores the list and query form under the same keys as the three-argument
	 * fhTreatyDtoListToRequest, but without filling in state descriptions.
	 */
	public void fhTreatyCleanDtoListToRequest(HttpServletRequest httpServletRequest, Collection fhTreatyDtoList,AbstractDto abstractDto){   //list放入request中
		Iterator it = null;
		FhTreatyDto fhTreatyDto = null;
		httpServletRequest.setAttribute("fhTreatyList",fhTreatyDtoList);
		httpServletRequest.setAttribute("abstractForm",abstractDto);
	}

	/**
	 * Loads the clean record, then the account rows with acctype '01' for that record's accounting
	 * period. The first such row is returned with its final commission replaced by the total
	 * across all of the treaty's '01' rows. Commission and tax are summed from item rows inside a
	 * DBManager transaction. Request attributes are set only on full success.
	 */
	public void fhTreatyCleanDtoListToRequest(HttpServletRequest httpServletRequest) throws Exception{
		String treatyNo = httpServletRequest.getParameter("treatyNo");
		String serialNo = httpServletRequest.getParameter("serialNo");
		BLFzTreatyCleanFacade fzTreatyCleanFacade = new BLFzTreatyCleanFacade();
		BLFzTreatyAccFacade fzTreatyAccFacade = new BLFzTreatyAccFacade();
		BLFhTreatyFacade fhTreatyFacade = new BLFhTreatyFacade();
		BLFhSectionReinsFacade fhSectionReinsFacade = new BLFhSectionReinsFacade();
		FhSectionReinsDto fhSectionReinsDto = new FhSectionReinsDto();
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		FzTreatyCleanDto fzTreatyCleanDto = new FzTreatyCleanDto();
		FzTreatyAccDto fzTreatyAccDto = null;
		FzTreatyAccDto fzTreatyAccDto1 = null;
		ArrayList<FzTreatyAccDto> accList = null;
		DBManager dbManager = new DBManager();
		String conditions = "";
		String strSql ="";
		double finalCommission = 0;
		try{
			// The clean record has to be loaded first because its accounting period is part of the
			// next condition.
			fzTreatyCleanDto = fzTreatyCleanFacade.findByPrimaryKey(treatyNo,Integer.parseInt(serialNo));
			conditions += " treatyNo='"+escapeSql(treatyNo)+"' and accperiod='"+fzTreatyCleanDto.getAccPeriod()+"' and acctype='01'";
			accList = (ArrayList<FzTreatyAccDto>)fzTreatyAccFacade.findByConditions(conditions);

			String conditions2 = " 1=1 and  treatyno = '" + escapeSql(treatyNo) + "' and acctype='01'";
            ArrayList collection2 = (ArrayList)fzTreatyAccFacade.findByConditions(conditions2);
			// Sums across every period, not only the clean record's. For example, rows of 100, 250
			// and -30 give 320, which is then written onto the period row.
			for (int i=0;i<collection2.size();i++){
				 fzTreatyAccDto1 = (FzTreatyAccDto)collection2.get(i);
					finalCommission+=fzTreatyAccDto1.getFinalCommission();
			}

			// This exception is printed below and passed on to the caller. In that case none of
			// the request attributes are set.
			if(accList == null || accList.size() <= 0)
				throw new Exception("该合约还未生成纯益手续费计算的基础数据！");
			// When several rows match the period, only the first one is used.
			fzTreatyAccDto = accList.get(0);
			fzTreatyAccDto.setFinalCommission(finalCommission);

			strSql=" treatyno = '"+escapeSql(treatyNo)+"' and SectionNo='A'";
			ArrayList list = (ArrayList)fhSectionReinsFacade.findByConditions(strSql);
			// Without a section A row an empty DTO is stored, so that attribute is never null on
			// success.
			if(list!=null && list.size()>0){
				fhSectionReinsDto = (FhSectionReinsDto)list.get(0);
			}else{
				fhSectionReinsDto = new FhSectionReinsDto();
			}
			
			fhTreatyDto = fhTreatyFacade.findByPrimaryKey(treatyNo);
			
			double commission = 0;
			double tax = 0;
			BLFzItemAction blFzItemAction = new BLFzItemAction();
			// 从acc中取佣金和税金
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// Only types "21", "31" and "61" query the totals; other types keep commission and tax
			// at 0. Both sums use G-kind accounts of acctype '12' and opttype '0' for the treaty.
			// Commission comes from itemcode '02' and tax from '03'.
			if (fhTreatyDto.getTreatyType().equals("21")||fhTreatyDto.getTreatyType().equals("31")||fhTreatyDto.getTreatyType().equals("61")) {
				strSql = " accno in(select accno from fzacc fz where treatyno ='" + escapeSql(treatyNo) + "' and opttype = '0' and acctype = '12' and acckind = 'G') and itemcode='02' ";
				commission = blFzItemAction.gettotalCommission(dbManager, strSql);
			} 
			if (fhTreatyDto.getTreatyType().equals("21")||fhTreatyDto.getTreatyType().equals("31")||fhTreatyDto.getTreatyType().equals("61")) {
				strSql = " accno in(select accno from fzacc fz where treatyno ='" + escapeSql(treatyNo) + "' and opttype = '0' and acctype = '12' and acckind = 'G') and itemcode='03' ";
				tax =
						blFzItemAction.gettotalTax(dbManager, strSql);
			} 
			dbManager.commitTransaction();
			fzTreatyAccDto.setTax(tax);
			fzTreatyAccDto.setCommission(commission);
			// These attributes are set only here, so any failure above leaves the request without
			// them.
			httpServletRequest.setAttribute("fzTreatyAccDto",fzTreatyAccDto);
			httpServletRequest.setAttribute("fhTreatyDto",fhTreatyDto);
			httpServletRequest.setAttribute("fhSectionReinsDto",fhSectionReinsDto);
			httpServletRequest.setAttribute("fzTreatyCleanDto",fzTreatyCleanDto);
		}
		catch(NumberFormatException e){
			e.printStackTrace();
		}
		catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		finally{
			dbManager.close();
		}
	}


	/**
	 * Builds a new limit record from the form. It stores the posted serial number plus one, so a
	 * missing serial gives 1, and it sets the creation time to now.
	 */
	public FhLimitDto getFhLimitDto(HttpServletRequest request)throws Exception{
		ParamUtils paramUtils = new ParamUtils(request);

		String treatyNo = paramUtils.getParameter("treatyNo");
		String treatyFormalNo = paramUtils.getParameter("treatyFormalNo");
		int serialNo = paramUtils.getIntParameter("serialNo",0);
		String treatyName = paramUtils.getParameter("treatyName");
		double lowLimitValue = paramUtils.getDoubleParameter("lowLimitValue",0.00);
		double upperLimitValue = paramUtils.getDoubleParameter("upperLimitValue",0.00);
		String limitConfigFlag = paramUtils.getParameter("limitConfigFlag");
		String limitControlFlag = paramUtils.getParameter("limitControlFlag");
		double limitValue = paramUtils.getDoubleParameter("limitValue",0.00);

		FhLimitDto fhLimitDto = new FhLimitDto();
		fhLimitDto.setTreatyNo(treatyNo);
		fhLimitDto.setTreatyFormalNo(treatyFormalNo);
		fhLimitDto.setSerialNo(serialNo+1);

		fhLimitDto.setLowLimitValue(lowLimitValue);
		fhLimitDto.setUpperLimitValue(upperLimitValue);

		// Puts the limit into a band. With a low limit of 100 and an upper limit of 500: 80 and
		// 100 give "0", 300 gives "1", and 600 gives "2". If all three are left blank, they
		// default to 0 and the result is "0".
		if (limitValue <= lowLimitValue){
			fhLimitDto.setLimitValueFlag("0");
		}else if (limitValue <= upperLimitValue){
			fhLimitDto.setLimitValueFlag("1");
		}else{
			fhLimitDto.setLimitValueFlag("2");
		}

		fhLimitDto.setLimitConfigFlag(limitConfigFlag);
		fhLimitDto.setLimitControlFlag(limitControlFlag);
		fhLimitDto.setLimitValue(limitValue);
		fhLimitDto.setCreateDate(new DateTime(DateTime.current(),16));		//系统当前时间
		fhLimitDto.setCreateCode("");																//操作人
		fhLimitDto.setValidStatus("1");

		return fhLimitDto;
	}

	/** 转义SQL字符串中的单引号，null原样返回 */
	private static String escapeSql(String value){
		// For example, O'Neil becomes O''Neil. A null result concatenated into a condition appears
		// as the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
