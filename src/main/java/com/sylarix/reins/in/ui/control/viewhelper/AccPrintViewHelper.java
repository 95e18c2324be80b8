/*
 * Prepares reinsurance bill data for the print pages by formatting amounts and working out debit
 * and credit totals. Each method takes an AccPrintDto and changes its bill and item objects in
 * place, adding display strings, column values and totals. It then stores the objects as request
 * attributes for the page. accDtoToRequest handles facultative bills through accDtoToRequestFacR,
 * which also totals premiums and resolves the class name. accDtoToRequestTreatyR handles treaty
 * bills with the debit and credit sides swapped, and it appends a balance row to the item list.
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.in.dto.custom.AccPrintDto;
import com.sylarix.reins.in.dto.domain.FciRetotDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiRetotDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class AccPrintViewHelper {

	/**
	 * 将AccPrintDto中的账单信息格式化后放入request
	 * 
	 * @param request
	 * @param accPrintDto
	 */

	public void accDtoToRequest(HttpServletRequest request,
			AccPrintDto accPrintDto) throws Exception {
		// Facultative layout is the only one reached through this entry point; treaty bills must
		// call accDtoToRequestTreatyR directly.
		accDtoToRequestFacR(request, accPrintDto);
	}

	public void accDtoToRequestFacR(HttpServletRequest request,
			AccPrintDto accPrintDto) throws Exception {

		FzItemDto fzItemDto = null;
		FliRepayDto fliRepayDto = null;
		FciRetotDto fciRetotDto = null;
		FpiRetotDto fpiRetotDto = null;
		FzAccDto fzAccDto = accPrintDto.getFzAccDto();
		Collection fzItemDtoList = accPrintDto.getFzItemDtoList();
		UICodeAction uiCodeAction = new UICodeAction();
		Collection fciRetotDtoList = null;
		Collection fpiRetotDtoList = null;
		Iterator iterator = null; // 用于遍历Collection

		double sumPremium = 0.00;// 借款方应得分保费
		double sumValueC = 0.00;// 贷方合计
		double sumValueD = 0.00;// 借方合计

		fciRetotDtoList = accPrintDto.getFciRetotDtoList();

		// Only bills of kind "C" carry a repayment record, and only those bills get the
		// fliRepayForm attribute.
		if (fzAccDto.getAccKind().equals("C")) {// 收款账单
			fliRepayDto = accPrintDto.getFliRepayDto();
			request.setAttribute("fliRepayForm", fliRepayDto);
		}

		// An empty class code skips the lookup and leaves the class name as it is.
		if (!fzAccDto.getClassCode().equals("")) {
			CodeNameDto codeNameDto = null;
			// 声明接口命名空间Code列表的列表
			Collection codeNameDtoList = null;

			// 该循环得到业务类型的名称后放入formform，便于在打印界面输出classname
			codeNameDtoList = uiCodeAction.codeQuery("ClassCode", fzAccDto
					.getClassCode(), "code", "");
			Iterator itcodename = codeNameDtoList.iterator();
			// 判断是否为空，相同的类型只可能有一个
			if (codeNameDtoList.size() != 0) {
				// When several names come back, the last one is the one kept; when none come back,
				// the raw code is shown instead.
				while (itcodename.hasNext()) {
					codeNameDto = (CodeNameDto) itcodename.next();
					fzAccDto.setClassName(codeNameDto.getCodeName());
				}
			} else {
				fzAccDto.setClassName(fzAccDto.getClassCode());
			}
		}

		if (fciRetotDtoList != null && fciRetotDtoList.size() > 0) {

			iterator = fciRetotDtoList.iterator();
			while (iterator.hasNext()) {
				fciRetotDto = (FciRetotDto) iterator.next();
				// The premium total adds up the raw premiums of every retotal row and is formatted
				// only once, after the loop.
				sumPremium += fciRetotDto.getPremiumEx();
				// 保额格式化
				fciRetotDto.setAmountStr(UIFormatAction.formatNum(fciRetotDto
						.getAmountEx()));
				// 保费格式化
				fciRetotDto.setPremiumStr(UIFormatAction.formatNum(fciRetotDto
						.getPremiumEx()));
				System.out.println("amountstr" + fciRetotDto.getAmountStr());
				System.out
						.println("setPremiumStr" + fciRetotDto.getPremiumStr());
			}

		}

		// 借款方合计,字符串
		fzAccDto.setSumPremium(UIFormatAction.formatNum(sumPremium));
		System.out.println("sumPremium" + fzAccDto.getSumPremium());

		if (fzItemDtoList != null && fzItemDtoList.size() > 0) {
			iterator = fzItemDtoList.iterator();
			while (iterator.hasNext()) {
				fzItemDto = (FzItemDto) iterator.next();
				// 项目数值字符串，用于格式化
				fzItemDto.setItemValueStr(UIFormatAction.formatNum(fzItemDto.getItemValue()));
				// Items flagged "C" fill the credit column and credit total, and items flagged "D"
				// fill the debit side; an item with any other flag gets only its plain formatted
				// value and counts toward neither total.
				if (fzItemDto.getItemFlag().equals("C")) {
					//贷方项目数值字符串
					fzItemDto.setItemValueC(UIFormatAction.formatNum(fzItemDto.getItemValue()));
					//贷方项目数值，用于计算
					sumValueC+=fzItemDto.getItemValue();
				}
				if (fzItemDto.getItemFlag().equals("D")) {
					//借方项目数值字符串
					fzItemDto.setItemValueD(UIFormatAction.formatNum(fzItemDto.getItemValue()));
					//借方项目数值，用于计算
					sumValueD+=fzItemDto.getItemValue();
				}
				System.out.println("itemvaluestr" + fzItemDto.getItemValueStr());
				System.out.println("itemrate" + fzItemDto.getItemRate());
				System.out.println("itemname" + fzItemDto.getItemName());
			}
		}

		//余额字符串
		fzAccDto.setBalanceStr(UIFormatAction.formatNum(fzAccDto.getBalance()));
		//借方项目合计
		fzAccDto.setSumValueD(UIFormatAction.formatNum(sumValueD));
		//贷方项目合计
		fzAccDto.setSumValueC(UIFormatAction.formatNum(sumValueC));
		
		request.setAttribute("fciRetotList", fciRetotDtoList);
		request.setAttribute("fzItemList", fzItemDtoList);
		request.setAttribute("fzAccForm", fzAccDto);
	}

	
	public void accDtoToRequestTreatyR(HttpServletRequest request,
			AccPrintDto accPrintDto) throws Exception {

		FzItemDto fzItemDto = null;
		FzAccDto fzAccDto = accPrintDto.getFzAccDto();
		Collection fzItemDtoList = accPrintDto.getFzItemDtoList();
		Iterator iterator = null; // 用于遍历Collection

		double sumValueC = 0.00;// 贷方合计
		double sumValueD = 0.00;// 借方合计

		if (fzItemDtoList != null && fzItemDtoList.size() > 0) {
			iterator = fzItemDtoList.iterator();
			while (iterator.hasNext()) {
				fzItemDto = (FzItemDto) iterator.next();
				// 项目数值字符串，用于格式化
				fzItemDto.setItemValueStr(UIFormatAction.formatNum(fzItemDto.getItemValue()));
				// In treaty bills the sides are reversed from the facultative layout: a "D" item
				// is shown and totalled as credit, and a "C" item as debit.
				if (fzItemDto.getItemFlag().equals("D")) {
					//贷方项目数值字符串
					fzItemDto.setItemValueC(UIFormatAction.formatNum(fzItemDto.getItemValue()));
					//贷方项目数值，用于计算
					sumValueC+=fzItemDto.getItemValue();
				}
				if (fzItemDto.getItemFlag().equals("C")) {
					//借方项目数值字符串
					fzItemDto.setItemValueD(UIFormatAction.formatNum(fzItemDto.getItemValue()));
					//借方项目数值，用于计算
					sumValueD+=fzItemDto.getItemValue();
				}
			}
		}
		// A synthetic "Balance in your Favour" row balances the bill: a positive balance adds to
		// the credit side, while zero or a negative balance goes to the debit side as a
		// non-negative value, so a balance of -50 adds 50 to the debit total and shows 50.
		fzItemDto =new FzItemDto();
		fzItemDto.setItemName("Balance in your Favour");
		if(fzAccDto.getBalance()>0){
			//一般单据为贷方项目
			sumValueC=sumValueC+fzAccDto.getBalance();
			fzItemDto.setItemValueC(UIFormatAction.formatNum(fzAccDto.getBalance()));			
		}else{
			//极端情况为借方项目
			sumValueD=sumValueD-fzAccDto.getBalance();
			fzItemDto.setItemValueD(UIFormatAction.formatNum(fzAccDto.getBalance()*(-1)));	
		}
		// The balance row is added to the DTO's own item collection, so the page lists it last; if
		// that collection is null, the balance still counts in the totals but no row is shown.
		if (fzItemDtoList != null) {
			fzItemDtoList.add(fzItemDto);
		}
		
		//余额字符串
		fzAccDto.setBalanceStr(UIFormatAction.formatNum(fzAccDto.getBalance()));
		//借方项目合计
		fzAccDto.setSumValueD(UIFormatAction.formatNum(sumValueD));
		//贷方项目合计
		fzAccDto.setSumValueC(UIFormatAction.formatNum(sumValueC));
		
		request.setAttribute("fzItemList", fzItemDtoList);
		request.setAttribute("fzAccForm", fzAccDto);
	}
	
	
}
