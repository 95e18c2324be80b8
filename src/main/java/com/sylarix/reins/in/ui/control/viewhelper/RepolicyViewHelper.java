/*
 * Moves reinsurance policy data between the servlet request and a RepolicyDto in both directions.
 * repolicyDtoToRequest exposes the DTO to the page and sets each item's boolean calculate flag
 * from its string flag. requestToRepolicy reads the submitted form back into the existing
 * FciRepolicyDto and replaces the item, coinsurance and clause lists with newly built ones. Both
 * methods expect the RepolicyDto to already hold a FciRepolicyDto, because its policy number and
 * risk code are copied into every child row.
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.dto.domain.FciReclauseDto;
import com.sylarix.reins.in.dto.domain.FciRecoinsDto;
import com.sylarix.reins.in.dto.domain.FciReitemDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class RepolicyViewHelper {
	/**
	 * The void return type makes this an ordinary method that does nothing, so instances come from
	 * the implicit no-argument constructor.
	 */
	public void RepolicyViewHelper() {
	}

	/**
	 * 进入时组织RepolicyDto数据
	 * @param request
	 * @param repolicyDto
	 * @throws Exception
	 */
	public void repolicyDtoToRequest(HttpServletRequest request,
			RepolicyDto repolicyDto) throws Exception {

		// Any exception inside is caught and printed, so the method returns normally with whatever
		// was set before the failure. Examples are a null item list or a null calculate flag.
		try {
			Collection processList = new ArrayList();
			Iterator itcodename = null;
			CodeNameDto cnt = null;
			
			// The whole DTO and its policy part are published separately, under "repolicyForm" and
			// "fcirepolicyForm".
			request.setAttribute("repolicyForm", repolicyDto);
			request.setAttribute("fcirepolicyForm", repolicyDto.getFciRepolicyDto());

			UICodeAction codeAction = new UICodeAction();
			FciRepolicyDto frd = repolicyDto.getFciRepolicyDto();
			
			//根据计算标志设置标的计算选项
			Collection reitemList = repolicyDto.getFciReitemDtoList();
			Iterator itfciReitem = reitemList.iterator();
			FciReitemDto reitem = null;
			while (itfciReitem.hasNext()) {
				reitem = (FciReitemDto) itfciReitem.next();
				// Only the exact string "1" gives true, and any other value gives false. A null
				// flag throws NullPointerException, which the catch swallows, so the remaining
				// items are left unconverted.
				if (reitem.getCalculateFlag().equals("1"))
					reitem.setCalculateFlagb(true);
				else
					reitem.setCalculateFlagb(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 设置FciRepolicyDto数据
	 * 
	 * @param request
	 * @param repolicyDto
	 * @throws Exception
	 */
	public void requestToRepolicy(HttpServletRequest request,
			RepolicyDto repolicyDto) throws Exception {

		int i = 0;

		// Each row of a group arrives as the same parameter name repeated, forming parallel
		// arrays. The loops read position i from every array of a group, so each array must be at
		// least as long as the one bounding the loop, or ArrayIndexOutOfBoundsException is thrown.
		String[] fciReitemYourPolicyNo = request
				.getParameterValues("fciReitemYourPolicyNo");
		String[] fciReitemKindCode = request
				.getParameterValues("fciReitemKindCode");
		String[] fciReitemItemName = request
				.getParameterValues("fciReitemItemName");
		String[] fciReitemItemAddr = request
				.getParameterValues("fciReitemItemAddr");
		String[] fciReitemCurrency = request
				.getParameterValues("fciReitemCurrency");
		String[] fciReitemAmount = request
				.getParameterValues("fciReitemAmount");
		String[] fciReitemRate = request.getParameterValues("fciReitemRate");
		String[] fciReitemPremium = request
				.getParameterValues("fciReitemPremium");
		String[] fciReitemCalculateFlag = request
				.getParameterValues("calculateFlag1");
		String[] fciRecoinsCoinsType = request.getParameterValues("coinsType");
		String[] fciRecoinsCoinsCode = request
				.getParameterValues("fciRecoinsCoinsCode");
		String[] fciRecoinsCoinsName = request
				.getParameterValues("fciRecoinsCoinsName");
		String[] fciRecoinsShareRate = request
				.getParameterValues("fciRecoinsShareRate");
		String[] fciReclauseYourPolicyNo = request
				.getParameterValues("fciReclauseYourPolicyNo");
		String[] fciReclauseClauseCode = request
				.getParameterValues("fciReclauseClauseCode");
		String[] fciReclauseClauseTitle = request
				.getParameterValues("fciReclauseClauseTitle");
		
		// toUpperCase needs these two parameters to be present. A missing one throws
		// NullPointerException before anything is written to the DTO.
		String fciRepolicyYourRefNo = request.getParameter(
				"fciRepolicyYourRefNo").toUpperCase();
		String fciRepolicyYourPolicyNo = request.getParameter(
				"fciRepolicyYourPolicyNo").toUpperCase();
		String fciRepolicyStartDate = request.getParameter("fciRepolicyStartDate");
		String fciRepolicyEndDate = request.getParameter("fciRepolicyEndDate");
		String fciRepolicyInsuredName = request
				.getParameter("fciRepolicyInsuredName");
		String fciRepolicyConveyName = request
				.getParameter("fciRepolicyConveyName");
		String fciRepolicyReinsCode = request
				.getParameter("fciRepolicyReinsCode");
		String fciRepolicyCurrency = request
				.getParameter("fciRepolicyCurrency");
		String fciRepolicyReinsName = request
				.getParameter("fciRepolicyReinsName");
		String fciRepolicyReinsShare = request
				.getParameter("fciRepolicyReinsShare");
		String fciRepolicyCommission = request
				.getParameter("fciRepolicyCommission");
		String fciRepolicyTax = request.getParameter("fciRepolicyTax");
		String fciRepolicyOther = request.getParameter("fciRepolicyOther");
		String fciRepolicySelfShare = request
				.getParameter("fciRepolicySelfShare");
		String fciRepolicyReamount = request
				.getParameter("fciRepolicyReamount");
		String fciRepolicyRepremium = request
				.getParameter("fciRepolicyRepremium");
		String fciRepolicyBrokerCode = request
				.getParameter("fciRepolicyBrokerCode");
		String fciRepolicyBrokerName = request
				.getParameter("fciRepolicyBrokerName");
		String fciRepolicyHandlerCode = request
				.getParameter("fciRepolicyHandlerCode");
		String fciRepolicyComCode = request.getParameter("fciRepolicyComCode");
		String fciRepolicyRemarks = request.getParameter("remarks");
		String fciRepolicyCoinsFlag = request.getParameter("coinsFlag");
		String fciRepolicyQuakeFlag = request.getParameter("quakeFlag");
		String fciRepolicyPolicyFlag = request.getParameter("policyTypeb");
		String fciRepolicyFlag = "";
		FciRepolicyDto frd = repolicyDto.getFciRepolicyDto();

		// A date is set only when non-blank, so an empty field keeps the date already in the DTO
		// instead of clearing it.
		if (fciRepolicyStartDate != null
				&& !fciRepolicyStartDate.trim().equals("")) {
			frd.setStartDate(new DateTime(fciRepolicyStartDate));
		}
		if (fciRepolicyEndDate != null
				&& !fciRepolicyEndDate.trim().equals("")) {
			frd.setEndDate(new DateTime(fciRepolicyEndDate));
		}
		frd.setInsuredName(fciRepolicyInsuredName);

		frd.setCurrency(fciRepolicyCurrency);
		frd.setCommission(UIFormatAction
				.formatNumberToDouble(fciRepolicyCommission));
		frd.setTax(UIFormatAction.formatNumberToDouble(fciRepolicyTax));
		frd.setComCode(fciRepolicyComCode);
		frd.setRemarks(fciRepolicyRemarks);
		// An unticked checkbox sends nothing and becomes "0", while a ticked one sends "on" and
		// becomes "1". Any other value passes through unchanged.
		if (fciRepolicyQuakeFlag == null)
			fciRepolicyQuakeFlag = "0";
		if (fciRepolicyQuakeFlag.equals("on"))
			fciRepolicyQuakeFlag = "1";
		// The first character is the quake flag, the second is the coinsurance flag, and eight
		// zeros follow. For example, quake ticked with coinsFlag "2" gives "1200000000".
		fciRepolicyFlag = fciRepolicyQuakeFlag + fciRepolicyCoinsFlag
				+ "00000000";
		frd.setFlag(fciRepolicyFlag);
		
		Collection reitemList = new ArrayList();
		// Index 0 of each array is never read, and the serial number equals the array index. With
		// arrays of length 3, rows 1 and 2 become serial numbers 1 and 2.
		i = 1;
		// If the parameter is absent the array is null, and the list stays empty.
		while (fciReitemKindCode != null && i < fciReitemKindCode.length) {
			FciReitemDto fciReitemDto = new FciReitemDto();
			fciReitemDto.setRepolicyNo(frd.getRepolicyNo());
			fciReitemDto.setSerialNo(i);
			fciReitemDto.setYourPolicyNo(fciReitemYourPolicyNo[i].toUpperCase());
			fciReitemDto.setRiskCode(frd.getRiskCode());
			fciReitemDto.setKindCode(fciReitemKindCode[i]);
			fciReitemDto.setItemName(fciReitemItemName[i]);
			fciReitemDto.setItemAddr(fciReitemItemAddr[i]);
			fciReitemDto.setCurrency(fciReitemCurrency[i]);
			fciReitemDto.setAmount(UIFormatAction
					.formatNumberToDouble(fciReitemAmount[i]));
			fciReitemDto.setRate(UIFormatAction
					.formatNumberToDouble(fciReitemRate[i]));
			fciReitemDto.setPremium(UIFormatAction
					.formatNumberToDouble(fciReitemPremium[i]));
			// The raw string flag is stored here; repolicyDtoToRequest derives the boolean form
			// from it.
			fciReitemDto.setCalculateFlag(fciReitemCalculateFlag[i]);

			reitemList.add(fciReitemDto);
			i++;
		}
		// The list is replaced as a whole, so any item not resubmitted is dropped.
		repolicyDto.setFciReitemDtoList(reitemList);

		Collection recoinsList = new ArrayList();
		
		// coinsFlag must be present, or equals throws NullPointerException. For "1" or "2",
		// parseDouble throws on a missing, blank or non-numeric share rate.
		if (fciRepolicyCoinsFlag.equals("1") || fciRepolicyCoinsFlag.equals("2")) {
			i = 1;
			while (fciRecoinsCoinsType != null && i < fciRecoinsCoinsType.length) {
				 FciRecoinsDto recoinsDto = new FciRecoinsDto();
				 recoinsDto.setRepolicyNo(frd.getRepolicyNo());
				 recoinsDto.setSerialNo(i);
				 recoinsDto.setCoinsType(fciRecoinsCoinsType[i]);
				 recoinsDto.setCoinsCode(fciRecoinsCoinsCode[i]);
				 recoinsDto.setCoinsName(fciRecoinsCoinsName[i]);
				 recoinsDto.setShareRate(Double.parseDouble(fciRecoinsShareRate[i]));
				 recoinsList.add(recoinsDto);
				 i++;
			 }
		}	
		
		// Flag "0" yields one row of type "2" with a 100 share and no code or name. Any value
		// other than "0", "1" or "2" leaves the coinsurance list empty.
		if (fciRepolicyCoinsFlag.equals("0")) {
			FciRecoinsDto recoinsDto = new FciRecoinsDto();
			recoinsDto.setRepolicyNo(frd.getRepolicyNo());
			recoinsDto.setSerialNo(1);
			recoinsDto.setCoinsType("2");
			recoinsDto.setShareRate(100);
			recoinsList.add(recoinsDto);
		}
         repolicyDto.setFciRecoinsDtoList(recoinsList);
         
         Collection reclauseList = new ArrayList();
         i = 1;
         // The clause count comes from the clause code array. Each matching policy number must be
         // non-null, because it is upper-cased.
         while (fciReclauseClauseCode != null && i < fciReclauseClauseCode.length) {
        	 FciReclauseDto reclauseDto = new FciReclauseDto();
        	 reclauseDto.setRepolicyNo(frd.getRepolicyNo());
        	 reclauseDto.setSerialNo(i);
        	 reclauseDto.setYourPolicyNo(fciReclauseYourPolicyNo[i].toUpperCase());  
        	 reclauseDto.setClauseCode(fciReclauseClauseCode[i]);
        	 reclauseDto.setClauseTitle(fciReclauseClauseTitle[i]);
             reclauseList.add(reclauseDto);
             i++;
         }
         repolicyDto.setFciReclauseDtoList(reclauseList);
	}

}
