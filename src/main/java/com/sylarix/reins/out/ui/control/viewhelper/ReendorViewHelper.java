/*
 * Builds the request attributes for an endorsement's reinsurance view from a ReendorDto. It fills
 * the endorsement description from code lookups and walks the abstract rows twice. The first pass
 * sums amounts, premiums, changes and acceptance figures into a two-decimal summary row. The
 * second pass sets each row's treaty name and acceptance amounts. Next it sets share modes and fac
 * flags, then recomputes share rates from amount plus change, using the first pass's totals as the
 * base. Last, it derives the unreinsured amount, premium and retention into unReForm, and the
 * summary's share rate is replaced by the sum of the recomputed rates.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.bl.facade.BLPrpPreinsTrialFacade;
import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.reins.out.dto.domain.FpoFacDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FpoShareDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;
import com.sylarix.reins.out.ui.control.action.UIFpoRecoinsAction;
import com.sylarix.reins.out.ui.view.formbean.UnReForm;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

public class ReendorViewHelper {
	public void RepolicyViewHelper() {
	}

	public void reendorDtoToRequest(HttpServletRequest httpServletRequest,ReendorDto reendorDto) throws Exception{
		UICodeAction uiCodeAction=new UICodeAction();
		Collection codeCNameDtoList = new ArrayList();
		Iterator itcodename= null;
		CodeNameDto codeNameDto= null;
		StringBuffer buffer=new StringBuffer();
		FpoReendorDto fpoReendorDto=reendorDto.getFpoReendorDto();
		// 做ENDORTYPE的匹配
		String endorType = fpoReendorDto.getEndorType();
		// A type of one character or less leaves the endorsement description as it was.
		if(endorType.length()>1){
			// Splitting needs a comma at index 2 or later; a comma at index 1, as in "1,2", sends
			// the whole string to the single-code query below.
			if(endorType.indexOf(',',1)>1){
				StringTokenizer endor = new StringTokenizer(endorType,",");
				 while(endor.hasMoreTokens()){	
					 codeCNameDtoList = uiCodeAction.codeQuery("EndorType",endor.nextToken(),"code","");
					 itcodename = codeCNameDtoList.iterator(); 
					 while (itcodename.hasNext()) {
						  codeNameDto = (CodeNameDto) itcodename.next();
						  buffer.append(codeNameDto.getCodeName()+ ",");
						  // The description is reset after every name appended and drops the
						  // trailing comma, so types "a,b" with names A and B end as "A,B".
						  String endorDesc=buffer.toString().substring(0,buffer.toString().length()-1);
						  fpoReendorDto.setEndorDesc(endorDesc);
					 }
				 }				
			}else{
							// With several matches the last name found is kept.
							codeCNameDtoList = uiCodeAction.codeQuery("EndorType",endorType,"code","");
							itcodename = codeCNameDtoList.iterator(); 
							while (itcodename.hasNext()) {
							  codeNameDto = (CodeNameDto) itcodename.next();
							  fpoReendorDto.setEndorDesc(codeNameDto.getCodeName());
							}

			}
		}
		httpServletRequest.setAttribute("reendorForm", reendorDto);
		httpServletRequest.setAttribute("fporeendorForm", reendorDto
				.getFpoReendorDto());
		UIFormatAction uiFormatAction=new UIFormatAction();
		double sumAmountZ = 0.0; // 默认的总保额
	    double sumAhareRateZ = 0.0;// 总分出率
	    double sumPremiumZ = 0.0; // 默认的总保费
	    double sumAmountZChg = 0.0;		  // 默认的变化总保额
	    double sumPremiumZChg = 0.0;		  // 默认的变化总保费
	    double sumAcceptanceAmountZ = 0.0;
	    double sumAcceptanceAmountZChg = 0.0;
	
	    String enquiryType = "E"; 
		String certiNo = fpoReendorDto.getEndorNo();
		int dangerNo = fpoReendorDto.getDangerNo();
		String rationType = "";
		ArrayList prpPreinsTrialList= new ArrayList();
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		Collection fpoAbstractDtoListZ = new ArrayList();
		fpoAbstractDtoListZ = reendorDto.getFpoAbstractDtoList();
		FpoAbstractDto fpoAbstractDto = new FpoAbstractDto();
		for (Iterator iteratorZ = fpoAbstractDtoListZ.iterator(); iteratorZ
				.hasNext();) {
			fpoAbstractDto = (FpoAbstractDto) iteratorZ.next();
			BLPrpPreinsTrialFacade blPrpPreinsTrialFacade=new BLPrpPreinsTrialFacade();
			// Quotes in the endorsement and treaty numbers are doubled before they go into the
			// condition text, and only the first matching trial row is used.
			prpPreinsTrialList = (ArrayList)blPrpPreinsTrialFacade.findByConditions("  endorseNo='"+quoteLiteral(certiNo)+"' and dangerNo="+dangerNo+" and treatyNo='"+quoteLiteral(fpoAbstractDto.getTreatyNo())+"' ");
			if(prpPreinsTrialList!=null&&prpPreinsTrialList.size()>0){
				PrpPreinsTrialDto Ptrial = (PrpPreinsTrialDto)prpPreinsTrialList.get(0);
				if(Ptrial!=null){
					sumAcceptanceAmountZ +=Ptrial.getAcceptanceAmount();
					sumAcceptanceAmountZChg +=Ptrial.getAcceptanceChgAmount();
					// Each later row with flag "11" or "10" overwrites rationType, so the last
					// matching row decides the summary flag.
					if (Ptrial.getFlag().equals("11")){
						rationType ="11";
					}
					if (Ptrial.getFlag().equals("10")){
						rationType ="10";
					}
				}
			}
			sumAmountZ += fpoAbstractDto.getAmount();
			sumAhareRateZ += fpoAbstractDto.getShareRate();
			sumPremiumZ += fpoAbstractDto.getPremium();
			sumAmountZChg += fpoAbstractDto.getAmountChg();
			sumPremiumZChg += fpoAbstractDto.getPremiumChg();
		}
		FpoAbstractDto fpoAbstractSum =new FpoAbstractDto();
		// Each total is rounded to two decimals by formatting and parsing back, for example
		// 1234.567 becomes 1234.57.
		fpoAbstractSum.setAmount(Double.parseDouble(idecimalFormat.format(sumAmountZ)));
		fpoAbstractSum.setShareRate(Double.parseDouble(idecimalFormat.format(sumAhareRateZ)));
		fpoAbstractSum.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumZ)));
		fpoAbstractSum.setAmountChg(Double.parseDouble(idecimalFormat.format(sumAmountZChg)));
		fpoAbstractSum.setPremiumChg(Double.parseDouble(idecimalFormat.format(sumPremiumZChg)));
		fpoAbstractSum.setAcceptanceAmount(Double.parseDouble(idecimalFormat.format(sumAcceptanceAmountZ)));
		fpoAbstractSum.setAcceptanceChgAmount(Double.parseDouble(idecimalFormat.format(sumAcceptanceAmountZChg)));
		fpoAbstractSum.setFlag(rationType);
		Collection fpoAbstractDtos = reendorDto.getFpoAbstractDtoList();

		Iterator it = fpoAbstractDtos.iterator();

		UIFhTreatyAction uiFhTreatyAction = new UIFhTreatyAction();

		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		while (it.hasNext()) {
			fpoAbstractDto = (FpoAbstractDto) it.next();
			// The shown treaty name is the treaty's reference number, not its name field.
			fhTreatyDto = uiFhTreatyAction.findByPrimaryKey(fpoAbstractDto.getTreatyNo());
			fpoAbstractDto.setTreatyName(fhTreatyDto.getRefNo());
			BLPrpPreinsTrialFacade blPrpPreinsTrialFacade=new BLPrpPreinsTrialFacade();
			// Repeats the first pass's query so that each abstract row, not only the summary,
			// carries its own acceptance amounts.
			prpPreinsTrialList = (ArrayList)blPrpPreinsTrialFacade.findByConditions(" endorseNo='"+quoteLiteral(certiNo)+"' and dangerNo="+dangerNo+" and treatyNo='"+quoteLiteral(fpoAbstractDto.getTreatyNo())+"' ");
			if(prpPreinsTrialList!=null&&prpPreinsTrialList.size()>0){
				PrpPreinsTrialDto Ptrial = (PrpPreinsTrialDto)prpPreinsTrialList.get(0);
				if(Ptrial!=null){
					fpoAbstractDto.setAcceptanceAmount(Ptrial.getAcceptanceAmount());
					fpoAbstractDto.setAcceptanceChgAmount(Ptrial.getAcceptanceChgAmount());
				}
			}
		}

		
		Collection fpoShareDtoList = reendorDto.getFpoShareDtoList();
		String reinsMode = "";
		FpoShareDto fpoShareDto = null;
		for (Iterator itshare = fpoShareDtoList.iterator(); itshare.hasNext();) {
			fpoShareDto = (FpoShareDto)itshare.next();
			// reinsMode is only updated when the share's mode has two or more characters;
			// otherwise it keeps the value from the previous share.
			if(fpoShareDto.getReinsMode().length() > 1){
				reinsMode= fpoShareDto.getReinsMode().substring(0, 1);
			}
			
			// Only leading digits 0 to 3 set a mode; any other digit leaves the mode unchanged.
			if (reinsMode.equals("0")) {
				fpoShareDto.setMode("0");				
			}

			if (reinsMode.equals("1")) {
				fpoShareDto.setMode("1");
				
			}

			if (reinsMode.equals("2")) {
				fpoShareDto.setMode("2");
			
			}

			if (reinsMode.equals("3")) {
				fpoShareDto.setMode("3");
			}
		}
		
		Collection fpoFacDtoList = reendorDto.getFpoFacDtoList();
		Iterator itfac = fpoFacDtoList.iterator();
		FpoFacDto fpoFacDto = null;
		while(itfac.hasNext()){
			fpoFacDto = (FpoFacDto)itfac.next();
			// Only the value "1" sets a boolean to true; any other value leaves it unchanged.
			if(fpoFacDto.getFacFlag().equals("1")){
				fpoFacDto.setFacFlagb(true);
			}
			if(fpoFacDto.getCurrencyFlag().equals("1")){
				fpoFacDto.setCurrencyFlagb(true);
			}
			if(fpoFacDto.getCommitFlag().equals("1")){
				fpoFacDto.setCommitFlagb(true);
			}
		}		
		
		double amount = 0.0;
		double premium = 0.0;
		double baseAmount = 0.0;
		double basePremium = 0.0;
		double unReAmount = 0.0;
		double unRePremium = 0.0;
		double baseRate = 0.0;
		double facAmount = 0.0;
		double facPremium = 0.0;
		double legAmount = 0.0;
		double legPremium = 0.0;
		double facShare = 0.0;
		UIFpoRecoinsAction uiFpoRecoinsAction = new UIFpoRecoinsAction();
		Collection fpoAbstractDtoList = new ArrayList();
		
		Collection fpoRecoinsDtoList = new ArrayList();
	
		// 得到ABSTRACT集合，以便判断法分合约
		fpoAbstractDtoList = reendorDto.getFpoAbstractDtoList();

		// 得到RECOINS集合
		fpoRecoinsDtoList = reendorDto.getFpoRecoinsDtoList();

		// 得到Det_amount,Gross_prem,Win_or_Pro,Win_or_Pro_Sum
		amount = fpoReendorDto.getAmount();
		premium = fpoReendorDto.getPremium();
		baseAmount = fpoReendorDto.getBaseAmount();
		basePremium = fpoReendorDto.getBasePremium();
		baseRate = fpoReendorDto.getBaseRate();
		Iterator itabstract = fpoAbstractDtoList.iterator();
		// The base for the new share rates is the total amount after changes, taken from the first
		// pass.
		double sumAmount = sumAmountZ + sumAmountZChg;
		// 计算各分出比例并更新到abstract中
		double sumShareRate=0;
		double reinsShareRate=0;
		while (itabstract.hasNext()) {
			fpoAbstractDto = new FpoAbstractDto();
			fpoAbstractDto = (FpoAbstractDto) itabstract.next();
			double newAmount = fpoAbstractDto.getAmount()+ fpoAbstractDto.getAmountChg();
			double shareRate = fpoAbstractDto.getShareRate();
			// A row whose amount after change is zero keeps its stored share rate.
			if(newAmount == 0){
				
			}else{
				// Example: rows of 600 and 400 with no change give a base of 1000 and rates of 60
				// and 40.
				shareRate = newAmount * 100.0 / sumAmount;
			}
			fpoAbstractDto.setShareRate(shareRate);
			sumShareRate+=shareRate;
	   			// Rows whose mode starts with 2 or 3 add their new rate to the ceded share rate
	   			// set on the endorsement below.
	   			if(fpoAbstractDto.getReinsMode().substring(0,1).equals("2") || fpoAbstractDto.getReinsMode().substring(0,1).equals("3")){
	   				reinsShareRate += fpoAbstractDto.getShareRate();
	   			}

			if (fpoAbstractDto.getReinsMode().substring(0,1).equals("0")) {
				// These are assigned, not added, so with several rows of mode 0 or 3 only the last
				// row's figures count.
				legAmount = fpoAbstractDto.getAmount();
				legPremium = fpoAbstractDto.getPremium();
			} else if (fpoAbstractDto.getReinsMode().substring(0,1).equals("3")) {
				facAmount = fpoAbstractDto.getAmount();
				facPremium = fpoAbstractDto.getPremium();
			}
		}
		// Replaces the rounded first-pass rate with the unrounded sum of the recomputed rates.
		fpoAbstractSum.setShareRate(sumShareRate);
		reendorDto.getFpoReendorDto().setShareRate(reinsShareRate);

		// 计算Win_and_Pro_Share和Det_Risk_Win_or_Pro
		unReAmount = Double.parseDouble(idecimalFormat.format((baseAmount - legAmount- facAmount)));
		unRePremium = Double.parseDouble(idecimalFormat.format((basePremium - legPremium- facPremium)));
		UnReForm unReForm = new UnReForm();
		unReForm.setUnReAmount(Double.parseDouble(idecimalFormat.format(unReAmount)));
		unReForm.setUnRePremium(Double.parseDouble(idecimalFormat.format(unRePremium)));
		// 得到分保公式后的自留运算
		double retentionValue = UIFormatAction.formatNumberToDouble(httpServletRequest.getParameter("uretentionValue"));		
		double retentionRate =	UIFormatAction.formatNumberToDouble(httpServletRequest.getParameter("uretentionRate"));		  	
		    // 是否为空
		   if (retentionValue == 0.0){
			   if(retentionRate == 0.0){
					   Iterator itfpoShare =fpoShareDtoList.iterator();
					   while(itfpoShare.hasNext()){
						   fpoShareDto = (FpoShareDto)itfpoShare.next();
						   if(fpoShareDto.getReinsMode().equals("110")){
						   	   retentionValue = fpoShareDto.getAmount();
						   	   retentionRate = fpoShareDto.getShareRate();
						   	   break; 
						   }
					   }   
				   }
		   }
		  unReForm.seturetentionValue(Double.parseDouble(idecimalFormat.format(retentionValue)));
		  unReForm.seturetentionRate(Double.parseDouble(idecimalFormat.format(retentionRate)));
		 
		
		httpServletRequest.setAttribute("unReForm", unReForm);		
		httpServletRequest.setAttribute("fpoAbstractDtos", fpoAbstractDtos);
		httpServletRequest.setAttribute("fpoAbstractSum",fpoAbstractSum);
	}

	/**
	 * Doubles each single quote, so O'Neil becomes O''Neil. A null comes back as null, which the
	 * string joins above write as the text null.
	 */
	private static String quoteLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replaceAll("'", "''");
	}
}
