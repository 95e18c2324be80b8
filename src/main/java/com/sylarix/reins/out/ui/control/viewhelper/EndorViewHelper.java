/*
 * Moves endorsement data between DTOs and the HTTP request in both directions. endorDtoToRequest
 * publishes an EndorDto and decodes its endorsement flag string into a FlagForm for the view.
 * requestToEndor writes a posted form into an existing PolicyDto: it overwrites scalar policy
 * fields, splices one flag character and replaces the item, coinsurance and clause lists. The
 * class has no fields, so the two methods share no state.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.EndorDto;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.domain.FcoClauseDto;
import com.sylarix.reins.out.dto.domain.FcoCoinsDto;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.ui.view.formbean.FlagForm;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.DataUtils;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * 批改业务控制
 */

public class EndorViewHelper {

	/**
	 * getFpoEndorDto() and its getFlag() must not return null, otherwise this fails with
	 * NullPointerException.
	 */
	public void endorDtoToRequest(HttpServletRequest request,
			EndorDto endorDto) {
		request.setAttribute("endorForm", endorDto);
		request.setAttribute("fpoendorForm",endorDto.getFpoEndorDto());
		
		//处理flag
		String fpoEndorFlag = endorDto.getFpoEndorDto().getFlag();
		// Booleans default to false, so a position beyond the end of a short flag reads as off
		// instead of throwing. Positions 4 and 6 are never read.
		boolean fpoEndorFlag0 = false;
		boolean fpoEndorFlag1 = false;
		boolean fpoEndorFlag2 = false;
		String fpoEndorFlag3 ;
		boolean fpoEndorFlag5 = false;
		boolean fpoEndorFlag7 = false;
		boolean fpoEndorFlag8 = false;
		// Each length check guards its substring, and a position counts as set only when its
		// character is exactly "1". Example: "110A00011" gives flag0 true, flag1 true, flag2
		// false, flag3 "A", flag5 false, flag7 true and flag8 true.
		if(fpoEndorFlag.length()>0 && fpoEndorFlag.substring(0, 1).equals("1")){
			fpoEndorFlag0 = true;
		}
		if(fpoEndorFlag.length()>1 && fpoEndorFlag.substring(1, 2).equals("1")){
			fpoEndorFlag1 = true;
		}
		if(fpoEndorFlag.length()>2 && fpoEndorFlag.substring(2, 3).equals("1")){
			fpoEndorFlag2 = true;
		}
		// Position 3 is kept as raw text, not a boolean. It becomes the empty string when the flag
		// has fewer than four characters.
		fpoEndorFlag3 = fpoEndorFlag.length()>3?fpoEndorFlag.substring(3, 4):"";
		if(fpoEndorFlag.length()>5 && fpoEndorFlag.substring(5, 6).equals("1")){
			fpoEndorFlag5 = true;
		}
		if(fpoEndorFlag.length()>7 && fpoEndorFlag.substring(7, 8).equals("1")){
			fpoEndorFlag7 = true;
		}
		if(fpoEndorFlag.length()>8 && fpoEndorFlag.substring(8, 9).equals("1")){
			fpoEndorFlag8 = true;
		}
		FlagForm fpoEndorFlagForm = new FlagForm();
		fpoEndorFlagForm.setFlag0(fpoEndorFlag0);
		fpoEndorFlagForm.setFlag1(fpoEndorFlag1);
		fpoEndorFlagForm.setFlag2(fpoEndorFlag2);
		fpoEndorFlagForm.setFlag3(fpoEndorFlag3);
		fpoEndorFlagForm.setFlag5(fpoEndorFlag5);
		fpoEndorFlagForm.setFlag7(fpoEndorFlag7);
		fpoEndorFlagForm.setFlag8(fpoEndorFlag8);
		request.setAttribute("fpoEndorFlagForm", fpoEndorFlagForm);
	}

	/**
	 * Updates policyDto in place and returns nothing. getFcoPolicyDto() must be non-null.
	 */
	public void requestToEndor(HttpServletRequest request,
			PolicyDto policyDto) throws Exception {
	    String[] fcoItemRiskCode = null;
        String[] fcoItemKindCode = null;
        String[] fcoItemItemName = null;
        String[] fcoItemItemAddr = null;
        String[] fcoItemPostCode = null;
        String[] fcoItemContractor = null;
        String[] fcoItemWellType = null;
        String[] fcoItemDeep = null;
        String[] fcoItemCurrency = null;
        String[] fcoItemAmount = null;
        String[] fcoItemRate = null;
        String[] fcoItemPremium = null;
        String[] fcoItemAmountChg = null;
        String[] fcoItemPremiumChg = null;
        String[] fcoCoinsCoinsType = null;
        String[] fcoCoinsCoinsCode = null;
        String[] fcoCoinsCoinsName = null;
        String[] fcoCoinsShareRate = null;
        String[] fcoClauseClauseCode = null;
        String[] fcoClauseClauseTitle = null;
        String[] fcoClauseSerialNo = null;
        String[] fcoItemSerialNo = null;
        String[] fcoItemCalculateFlag = null;
		

		int i=0;
        // getParameterValues returns null for an absent parameter. Each loop below null-checks
        // only its bounding array, so every other array it indexes must be present and at least as
        // long.
        fcoItemSerialNo = request.getParameterValues("fcoItemSerialNo");
        fcoItemRiskCode = request.getParameterValues("fcoItemRiskCode");
        fcoItemKindCode = request.getParameterValues("fcoItemKindCode");
        fcoItemItemName = request.getParameterValues("fcoItemItemName");
        fcoItemItemAddr = request.getParameterValues("fcoItemItemAddr");
        fcoItemPostCode = request.getParameterValues("fcoItemPostCode");
        fcoItemContractor = request.getParameterValues("fcoItemContractor");
        fcoItemWellType = request.getParameterValues("fcoItemWellType");
        fcoItemDeep = request.getParameterValues("fcoItemDeep");
        fcoItemCurrency = request.getParameterValues("fcoItemCurrency");
        fcoItemAmount = request.getParameterValues("fcoItemAmount");
        fcoItemRate = request.getParameterValues("fcoItemRate");
        fcoItemPremium = request.getParameterValues("fcoItemPremium");
        fcoItemAmountChg = request.getParameterValues("fcoItemAmountChg");
        fcoItemPremiumChg = request.getParameterValues("fcoItemPremiumChg");
        // The calculate flag comes from the parameter fcoItemCalculateFlag1.
        fcoItemCalculateFlag = request.getParameterValues("fcoItemCalculateFlag1");
        
        fcoCoinsCoinsType = request.getParameterValues("coinsType");
        fcoCoinsCoinsCode = request.getParameterValues("fcoCoinsCoinsCode");
        fcoCoinsCoinsName = request.getParameterValues("fcoCoinsCoinsName");
        fcoCoinsShareRate = request.getParameterValues("fcoCoinsShareRate");
        
        fcoClauseSerialNo = request.getParameterValues("fcoClauseSerialNo");
        fcoClauseClauseCode = request.getParameterValues("fcoClauseClauseCode");
        fcoClauseClauseTitle = request.getParameterValues("fcoClauseClauseTitle");
        
        
        String  endDate    = request.getParameter("fcoPolicyEndDate");
        String  endorType  = request.getParameter("fcoPolicyEndorType");
        String  endorDesc  = request.getParameter("fcoPolicyEndorDesc");
        String  insuredName = request.getParameter("fcoPolicyInsuredName");
        String  itemName = request.getParameter("fcoPolicyItemName");
        String  riskKind = request.getParameter("fcoPolicyRiskKind");
        String  conveyCode = request.getParameter("fcoPolicyConveyCode");
        String  conveyFlag = request.getParameter("fcoPolicyConveyFlag");
        String  conveyGrade = request.getParameter("fcoPolicyConveyGrade");
        String  conveyType = request.getParameter("fcoPolicyConveyType");
        String tonnage = request.getParameter("fcoPolicyTonnage");
        String loadTon = request.getParameter("fcoPolicyLoadTon");
        String makeYear = request.getParameter("fcoPolicyMakeYear");
        String distance = request.getParameter("fcoPolicyDistance");
        String itemAddr = request.getParameter("fcoPolicyItemAddr");
        String flag3 = request.getParameter("flag3");
        String flag  = "";
        FcoPolicyDto fcoPolicyDto = policyDto.getFcoPolicyDto();
        flag = fcoPolicyDto.getFlag();
        // Replaces position 3 of the stored flag with the posted flag3 and keeps positions 0-2 and
        // 4-9. The stored flag needs at least ten characters, or substring throws
        // StringIndexOutOfBoundsException. Example: "ABCDEFGHIJ" with flag3 "x" becomes
        // "ABCxEFGHIJ".
        flag = flag.substring(0,3)+flag3+flag.substring(4,10);
        fcoPolicyDto.setEndorType(endorType);
        fcoPolicyDto.setEndorDesc(endorDesc);
        fcoPolicyDto.setEndDate(new DateTime(endDate));
        fcoPolicyDto.setInsuredName(insuredName);
        fcoPolicyDto.setItemName(itemName);
        fcoPolicyDto.setRiskKind(riskKind);
        fcoPolicyDto.setConveyCode(conveyCode);
        fcoPolicyDto.setConveyFlag(conveyFlag);
        fcoPolicyDto.setConveyGrade(conveyGrade);
        fcoPolicyDto.setConveyType(conveyType);
        // The value from DataUtils.nullToZero must parse as a double. Otherwise
        // NumberFormatException leaves the method, and the fields set above stay overwritten.
        fcoPolicyDto.setTonnage(Double.parseDouble(DataUtils.nullToZero(tonnage)));
        fcoPolicyDto.setLoadTon(Double.parseDouble(DataUtils.nullToZero(loadTon)));
        fcoPolicyDto.setDistance(distance);
        fcoPolicyDto.setMakeYear(makeYear);
        fcoPolicyDto.setItemAddr(itemAddr);
        
        // The flag is written after every scalar parse, so a parse failure leaves the old flag
        // untouched.
        fcoPolicyDto.setFlag(flag);
       
        Collection fcoItemDtoList = new ArrayList();
        // The loop starts at 1, so element 0 of every parallel array is never read. A null or
        // single-valued fcoItemKindCode gives an empty list.
        for(i =1;fcoItemKindCode != null && i<fcoItemKindCode.length;i++){
        	
			FcoItemDto fcoItemDto = new FcoItemDto();
			// Notice and policy numbers come from single-valued parameters, so every row gets the
			// same values.
			fcoItemDto.setNoticeNo(request.getParameter("fcoPolicyNoticeNo"));
			System.out.println(" the fcoPolicyNoticeNo is :"+ request.getParameter("fcoPolicyNoticeNo"));
			fcoItemDto.setPolicyNo(request.getParameter("fcoPolicyPolicyNo"));
			// Serial numbers follow array position, starting at 1. The posted fcoItemSerialNo
			// values are not used.
			fcoItemDto.setSerialNo(i);
			fcoItemDto.setRiskCode(fcoItemRiskCode[i]);
			fcoItemDto.setKindCode(fcoItemKindCode[i]);
			fcoItemDto.setItemName(fcoItemItemName[i]);
			fcoItemDto.setItemAddr(fcoItemItemAddr[i]);
			fcoItemDto.setPostCode(fcoItemPostCode[i]);
			fcoItemDto.setContractor(fcoItemContractor[i]);
			fcoItemDto.setWellType(fcoItemWellType[i]);
			fcoItemDto.setDeep(Double.parseDouble(DataUtils.nullToZero(fcoItemDeep[i])));
			fcoItemDto.setCurrency(fcoItemCurrency[i]);
			// Amount, premium and their change fields go through
			// UIFormatAction.formatNumberToDouble. Deep and rate use Double.parseDouble.
			fcoItemDto.setAmount(UIFormatAction.formatNumberToDouble(fcoItemAmount[i]));
			fcoItemDto.setRate(Double.parseDouble(DataUtils.nullToZero(fcoItemRate[i])));
			fcoItemDto.setPremium(UIFormatAction.formatNumberToDouble(fcoItemPremium[i]));
			fcoItemDto.setAmountChg(UIFormatAction.formatNumberToDouble(fcoItemAmountChg[i]));
			fcoItemDto.setPremiumChg(UIFormatAction.formatNumberToDouble(fcoItemPremiumChg[i]));
			fcoItemDto.setCalculateFlag(fcoItemCalculateFlag[i]);
			
			fcoItemDtoList.add(fcoItemDto);
        	
        }
        // The list is set even when empty, which discards the items the PolicyDto held before.
        policyDto.setFcoItemDtoList(fcoItemDtoList);
        
        Collection fcoCoinsDtoList = new ArrayList();
        System.out.println("@@@@@@@@@@@the fcoITemKindCode length is: "+(fcoCoinsCoinsType == null ? 0 : fcoCoinsCoinsType.length));
        // coinsType bounds this loop. The code, name and share-rate arrays must be at least as
        // long, and rows are numbered by index from 1.
        for(i =1;fcoCoinsCoinsType != null && i<fcoCoinsCoinsType.length;i++){
        	
			FcoCoinsDto fcoCoinsDto = new FcoCoinsDto();
			fcoCoinsDto.setNoticeNo(request.getParameter("fcoPolicyNoticeNo"));
			fcoCoinsDto.setPolicyNo(request.getParameter("fcoPolicyPolicyNo"));
			fcoCoinsDto.setSerialNo(i);
			fcoCoinsDto.setCoinsType(fcoCoinsCoinsType[i]);
			fcoCoinsDto.setCoinsCode(fcoCoinsCoinsCode[i]);
			fcoCoinsDto.setCoinsName(fcoCoinsCoinsName[i]);
			fcoCoinsDto.setShareRate(Double.parseDouble(DataUtils.nullToZero(fcoCoinsShareRate[i])));
			// Every rebuilt coinsurance row gets retention flag "1", whatever the form posted.
			fcoCoinsDto.setRetentionFlag("1");
			
			fcoCoinsDtoList.add(fcoCoinsDto);
        	
        }
        policyDto.setFcoCoinsDtoList(fcoCoinsDtoList);
        
        Collection fcoClauseDtoList = new ArrayList();
        System.out.println("@@@@@@@@@@@the fcoITemKindCode length is: "+(fcoClauseSerialNo == null ? 0 : fcoClauseSerialNo.length));
        // fcoClauseSerialNo bounds this loop, but rows are numbered by index, not by the posted
        // serials. The code and title arrays must match its length.
        for(i =1;fcoClauseSerialNo != null && i<fcoClauseSerialNo.length;i++){
        	
			FcoClauseDto fcoClauseDto = new FcoClauseDto();
			fcoClauseDto.setNoticeNo(request.getParameter("fcoPolicyNoticeNo"));
			fcoClauseDto.setSerialNo(i);
			fcoClauseDto.setClauseCode(fcoClauseClauseCode[i]);
			fcoClauseDto.setClauseTitle(fcoClauseClauseTitle[i]);
			
			fcoClauseDtoList.add(fcoClauseDto);
        }
        // An absent or single-valued fcoClauseSerialNo still replaces the clause list with an
        // empty one.
        policyDto.setFcoClauseDtoList(fcoClauseDtoList);
	}
	
}
