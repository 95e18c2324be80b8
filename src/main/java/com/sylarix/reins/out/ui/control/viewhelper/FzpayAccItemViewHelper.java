/*
 * Builds the payment bill page. For each bill, its item lines are loaded by bill number, each
 * item's value is copied into the bill field chosen by item code, and running totals are kept. A
 * Total row holding only formatted sums is then made, and three attributes are stored: all bills
 * plus the Total row, the bills alone, and the Total row by itself. A bill whose processing throws
 * is logged and left out of both lists.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDriskAction;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.ui.control.action.UIFzAccItemAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * 付款账单及其明细的页面数据准备，末尾追加 Total 行
 */
public class FzpayAccItemViewHelper {

	public void fzAccListToRequest(HttpServletRequest request, Collection list) {

		Iterator it = list.iterator();
		Collection FromList = new ArrayList();
		Collection fzPayAccDtoList = new ArrayList();// 非Total
		// 各项总计
		double sumBalance = 0.0;
		double sumBalance1 = 0.0;

		double sumPoundage = 0.0;
		double sumRetainValue = 0.0;
		double sumTax = 0.0;
		double sumPremium = 0.0;
		double sumReparations = 0.0;
		double sumOther = 0.0;

		FzPayAccDto fzPayAccDto = new FzPayAccDto();
		while (it.hasNext()) {
			UIFzAccItemAction uiFzAccItemAction = new UIFzAccItemAction();
			fzPayAccDto = (FzPayAccDto) it.next();
			String payAccNo = fzPayAccDto.getPayAccNo();
			try {
				Collection fzPayItemDtoList = uiFzAccItemAction
						.findByPayAccNo(payAccNo);
				Iterator itt = fzPayItemDtoList.iterator();
				FzPayItemDto fzPayItemDto = new FzPayItemDto();

				sumBalance1 += fzPayAccDto.getBalance1();
				sumBalance += fzPayAccDto.getBalance();
				// 险种代码名称显示
				fzPayAccDto.setRiskName(new UIPrpDriskAction()
						.transCodeToName(fzPayAccDto.getRiskCode()));

				/**
				 * 根据itemCode把明细金额赋给fzPayAccDto
				 */
				double value = 0.0;
				// Each item sets one field by its code: 02 poundage, 21 premium kept as deposit,
				// 03 tax, 01 premium, 11 claims, and anything else goes to other. If two items
				// share a code, the field keeps the last value while the sum adds both; premiums
				// of 100 and 50 leave premium at 50 but add 150 to the total.
				while (itt.hasNext()) {

					fzPayItemDto = (FzPayItemDto) itt.next();
					if (fzPayItemDto.getItemCode().equals("02")) {// 手续费

						value = fzPayItemDto.getItemValue();
						fzPayAccDto.setPoundage(value);
						fzPayAccDto.setPoundageStr(UIFormatAction
								.formatNumToHundredPer(value));
						sumPoundage += value;

					} else if (fzPayItemDto.getItemCode().equals("21")) {// 保费存入保证金

						value = fzPayItemDto.getItemValue();
						fzPayAccDto.setRetainValue(value);
						fzPayAccDto.setRetainValueStr(UIFormatAction
								.formatNumToHundredPer(value));
						sumRetainValue += value;

					} else if (fzPayItemDto.getItemCode().equals("03")) {// 税

						value = fzPayItemDto.getItemValue();
						fzPayAccDto.setTax(value);
						fzPayAccDto.setTaxStr(UIFormatAction
								.formatNumToHundredPer(value));
						sumTax += value;

					} else if (fzPayItemDto.getItemCode().equals("01")) {// 保费

						value = fzPayItemDto.getItemValue();
						fzPayAccDto.setPremium(value);
						fzPayAccDto.setPremiumStr(UIFormatAction
								.formatNumToHundredPer(value));
						sumPremium += value;

					} else if (fzPayItemDto.getItemCode().equals("11")) {// 赔款

						value = fzPayItemDto.getItemValue();
						fzPayAccDto.setReparations(value);
						fzPayAccDto.setReparationsStr(UIFormatAction
								.formatNumToHundredPer(value));
						sumReparations += value;

					} else {

						value = fzPayItemDto.getItemValue();
						fzPayAccDto.setOther(value);
						fzPayAccDto.setOtherStr(UIFormatAction
								.formatNumToHundredPer(value));
						sumOther += value;

					}
					// The balance strings are formatted inside the item loop, so a bill with no
					// items gets none set.
					fzPayAccDto.setBalanceStr(UIFormatAction
							.formatNumToHundredPer(fzPayAccDto.getBalance()));
					fzPayAccDto.setBalance1Str(UIFormatAction
							.formatNumToHundredPer(fzPayAccDto.getBalance1()));

				}
				FromList.add(fzPayAccDto);
				fzPayAccDtoList.add(fzPayAccDto);

			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

		// 添加 Total 行数到 数据集合
		FzPayAccDto fzPayAccTotalDto = new FzPayAccDto();
		fzPayAccTotalDto.setComName("Total");
		try {
			fzPayAccTotalDto.setBalanceStr(UIFormatAction
					.formatNumToHundredPer(sumBalance));
			fzPayAccTotalDto.setBalance1Str(UIFormatAction
					.formatNumToHundredPer(sumBalance1));

			fzPayAccTotalDto.setPoundageStr(UIFormatAction
					.formatNumToHundredPer(sumPoundage));
			fzPayAccTotalDto.setRetainValueStr(UIFormatAction
					.formatNumToHundredPer(sumRetainValue));
			fzPayAccTotalDto.setTaxStr(UIFormatAction
					.formatNumToHundredPer(sumTax));
			fzPayAccTotalDto.setPremiumStr(UIFormatAction
					.formatNumToHundredPer(sumPremium));
			fzPayAccTotalDto.setReparationsStr(UIFormatAction
					.formatNumToHundredPer(sumReparations));
			fzPayAccTotalDto.setOtherStr(UIFormatAction
					.formatNumToHundredPer(sumOther));

			FromList.add(fzPayAccTotalDto);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// FromList holds the bills followed by the Total row, so a page iterating it shows the
		// totals last; the other two attributes give the rows and the total separately.
		request.setAttribute("FzPayAccItemFrom", FromList);
		request.setAttribute("FzPayAccDtoList", fzPayAccDtoList);
		request.setAttribute("FzPayAccTotalDto", fzPayAccTotalDto);

	}

}
