/*
 * Totals a repolicy's items by currency and converts the totals into the policy currency. Items
 * are grouped by source currency into FciRetotDto rows. Each row then gets the policy currency, an
 * exchange rate for the policy start date, and a converted amount and premium rounded to two
 * decimals. The sums of those become the policy's amount and premium. repolicyDto is changed in
 * place: its total list is replaced and the policy's amount and premium are overwritten.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.dto.domain.FciReitemDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FciRetotDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDExchAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/** 针对FciRetot的业务逻辑 */
public class UIFciRetotAction {

	/**
	* 根据保单下所有项目算出汇总的保费、保额（已计算已转换）
	*/
	public void sumRetot(RepolicyDto repolicyDto) throws Exception{
		// Converted values are rounded by formatting to "0.00" and parsing back, e.g. 123.456
		// becomes "123.46" and then 123.46.
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		UIPrpDExchAction uiPrpdExchAction = new UIPrpDExchAction();
		boolean findFlag = false;
		String currency = "";
		double exchRate = 0.0;
		double sumAmountEx = 0.0;
		double sumPremiumEx = 0.0;
		double reamount = 0.0;
		double repremium = 0.0;
		Collection fciReitemDtoList = new ArrayList();
		Collection fciRetotDtoList = new ArrayList();
		fciReitemDtoList = repolicyDto.getFciReitemDtoList();
		Iterator itfciRetot = null;
		Iterator itfciReitem = fciReitemDtoList.iterator();
		while (itfciReitem.hasNext()) {
			findFlag = false;
			FciReitemDto fciReitemDto = (FciReitemDto)itfciReitem.next();
			itfciRetot = fciRetotDtoList.iterator();
			while (itfciRetot.hasNext()) {
				FciRetotDto fciRetotDto = (FciRetotDto)itfciRetot.next();
				// An item joins the first total row with the same source currency and the search
				// then stops, so each currency has exactly one row.
				if(!fciRetotDto.getSCurrency().equals(fciReitemDto.
						getCurrency())){
					continue;
				}
				System.out.println("更新计算"+fciReitemDto.getCalculateFlag().
								   equals("1"));
				findFlag = true;
				// The amount is added only when calculateFlag is "1", the premium always. E.g. two
				// USD items of amount 100 (flag "1") and 200 (flag "0"), with premiums 10 and 20,
				// total amount 100 and premium 30.
				if(fciReitemDto.getCalculateFlag().equals("1")){
					fciRetotDto.setAmount(fciRetotDto.getAmount()+
										  fciReitemDto.getAmount());
				}
				fciRetotDto.setPremium(fciRetotDto.getPremium()+
									   fciReitemDto.getPremium());
				break;
			}
			// The first item of a new currency starts its row and supplies the repolicy number,
			// your policy number and risk code for that row.
			if(!findFlag){
				FciRetotDto fciRetotDto = new FciRetotDto();
				fciRetotDto.setRepolicyNo(fciReitemDto.getRepolicyNo());
				fciRetotDto.setYourPolicyNo(fciReitemDto.getYourPolicyNo());
				fciRetotDto.setRiskCode(fciReitemDto.getRiskCode());
				fciRetotDto.setSCurrency(fciReitemDto.getCurrency());
				System.out.println("增加计算"+fciReitemDto.getCalculateFlag().
								   equals("1"));
				if(fciReitemDto.getCalculateFlag().equals("1")){
					fciRetotDto.setAmount(fciReitemDto.getAmount());
				}
				else{
					fciRetotDto.setAmount(0);
				}
				fciRetotDto.setPremium(fciReitemDto.getPremium());
				fciRetotDtoList.add(fciRetotDto);
			}
		}
		currency = repolicyDto.getFciRepolicyDto().getCurrency();
		itfciRetot = fciRetotDtoList.iterator();
		while (itfciRetot.hasNext()) {
			FciRetotDto fciRetotDto = (FciRetotDto)itfciRetot.next();
			fciRetotDto.setTCurrency(currency);
			// The rate converts from the row's source currency to the policy currency at the
			// policy start date.
			exchRate = uiPrpdExchAction.getExchRate(fciRetotDto.getSCurrency(),
												 currency,
												 repolicyDto.
												 getFciRepolicyDto().
												 getStartDate());
			fciRetotDto.setExchRate(exchRate);
			fciRetotDto.setAmountEx(Double.parseDouble(idecimalFormat.
												format(fciRetotDto.getAmount() *
						exchRate)));
			fciRetotDto.setPremiumEx(Double.parseDouble(idecimalFormat.
					format(fciRetotDto.getPremium() *
						   exchRate)));
			// The sums are built from the rounded row values, so the policy totals equal the sum
			// of the rows as shown.
			sumAmountEx = sumAmountEx + fciRetotDto.getAmountEx();
			sumPremiumEx = sumPremiumEx + fciRetotDto.getPremiumEx();
		}
		repolicyDto.setFciRetotDtoList(fciRetotDtoList);
		FciRepolicyDto fciRepolicyDto = repolicyDto.getFciRepolicyDto();
		fciRepolicyDto.setAmount(sumAmountEx);
		fciRepolicyDto.setPremium(sumPremiumEx);
	}

}
