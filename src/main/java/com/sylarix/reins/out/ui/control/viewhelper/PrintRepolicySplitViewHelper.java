/*
 * Prepares a reinsurance split policy for printing by formatting amounts as display strings,
 * filling in labels and totals, and placing the results on the servlet request under fixed
 * attribute names. setRequest reads everything from the SplitPrintDto it is given and changes many
 * of those DTOs in place. It works through the policy header, the detail rows, the abstract rows,
 * the treaty share rows, the fac rows and the plan rows in that order. It also calls code-table
 * and item lookups on the way.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.SplitFAbstractTreatyDto;
import com.sylarix.reins.out.dto.custom.SplitPrintDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerPlanDto;
import com.sylarix.reins.out.ui.control.action.UIFcoItemAction;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * <p><b>程序逻辑简要说明</b> : 分保分单打印模块的页面显示</p>
 * 
 */
public class PrintRepolicySplitViewHelper {
	public void setRequest(HttpServletRequest request, SplitPrintDto splitPrintDto) throws Exception{

		//分保单基本信息
		FcoRepolicyDto fcoRepolicyDto;
		fcoRepolicyDto = splitPrintDto.getRepolicyDto().getFcoRepolicyDto();
		fcoRepolicyDto.setAmountStr(UIFormatAction.formatNum(fcoRepolicyDto.getAmount()));
		fcoRepolicyDto.setPremiumStr(UIFormatAction.formatNum(fcoRepolicyDto.getPremium()));
		fcoRepolicyDto.setBaseAmountStr(UIFormatAction.formatNum(fcoRepolicyDto.getBaseAmount()));
		fcoRepolicyDto.setBasePremiumStr(UIFormatAction.formatNum(fcoRepolicyDto.getBasePremium()));

		//从代码表查询险种名称
		Collection codeList = null;
		// The first entry the code table returns for the risk code becomes the risk name; if none
		// comes back, riskName keeps its old value.
		codeList = new UICodeAction().codeQuery("RiskCode",fcoRepolicyDto.getRiskCode(),"code","");
		Iterator ci = null;
		ci = codeList.iterator();
		if (codeList != null && codeList.iterator().hasNext()) {
			CodeNameDto codeDto = (CodeNameDto)codeList.iterator().next();
			String codeName = codeDto.getCodeName();
			fcoRepolicyDto.setRiskName(codeName);
		}
		//从表信息
		Collection list = splitPrintDto.getRepolicyDto().getFcoRetotDtoList();
		Collection fcoRetotDtoList = new ArrayList();
		FcoRetotDto fcoRetotDto = new FcoRetotDto();
		if(list !=null){
			for(Iterator i = list.iterator();i.hasNext();){
			fcoRetotDto = (FcoRetotDto) i.next();
			fcoRetotDto.setAmountStr(UIFormatAction.formatNum(fcoRetotDto.getAmount()));
			fcoRetotDto.setPremiumStr(UIFormatAction.formatNum(fcoRetotDto.getPremium()));

			/**
			 * 按通知书号查询附加保费，币种与原币币种不同时按币种另生成从表记录
			 */
			 if(fcoRetotDto.getRiskCode().equals("1001") || fcoRetotDto.getRiskCode().equals("1002")){
				 UIFcoItemAction fcoItemAction = new UIFcoItemAction();
				 Collection fcoItemList = new ArrayList();
				 System.out.println(fcoRetotDto.getNoticeNo()+"--------uiFcoItemAction.findPremiumByConditions-----");
				 fcoItemList = fcoItemAction.findSumOverageByNoticeNo(fcoRetotDto.getNoticeNo());
				 FcoItemDto fcoItemDto = new FcoItemDto();
				 if(fcoItemList !=null){
					 for(Iterator it =fcoItemList.iterator();it.hasNext();){
					     fcoItemDto = (FcoItemDto) it.next();
					     System.out.println(fcoItemDto.getCurrency() + fcoItemDto.getPremium());

					     // 保费币种与原币币种一致,设置附加保费
					     if(fcoRetotDto.getSCurrency().equals(fcoItemDto.getCurrency())){
					    	 fcoRetotDto.setAddPremium(fcoItemDto.getPremium());
					    	 fcoRetotDto.setAddPremiumStr(UIFormatAction.formatNum(fcoRetotDto.getAddPremium()));
					    	 //当从表的保费金额不等于附加保费时，设置纯保费
					    	 if(fcoRetotDto.getPremium() != fcoRetotDto.getAddPremium()){
					    		 fcoRetotDto.setPurePremium(fcoRetotDto.getPremium() - fcoRetotDto.getAddPremium());
					    		 fcoRetotDto.setPurePremiumStr(UIFormatAction.formatNum(fcoRetotDto.getPurePremium()));
					    	 }
					     }
					     // 保费币种与原币币种不一致,new 一个FcoRetot 设置到list中
					     else{
					    	 // An item in another currency becomes a new row that copies the risk
					    	 // code, policy number and amount, with premium equal to that item's
					    	 // extra premium. It is added to the output list before the row it
					    	 // came from.
					    	 FcoRetotDto fcoRetotDto1 = new FcoRetotDto();
						     fcoRetotDto1.setRiskCode(fcoRetotDto.getRiskCode());
						     fcoRetotDto1.setPolicyNo(fcoRetotDto.getPolicyNo());
						     fcoRetotDto1.setAmount(fcoRetotDto.getAmount());
						     fcoRetotDto1.setAmountStr(UIFormatAction.formatNum(fcoRetotDto1.getAmount()));
						     fcoRetotDto1.setSCurrency(fcoItemDto.getCurrency());
						     System.out.println(fcoItemDto.getCurrency());
						     fcoRetotDto1.setAddPremium(fcoItemDto.getPremium());
						     System.out.println(fcoItemDto.getPremium());
						     fcoRetotDto1.setAddPremiumStr(UIFormatAction.formatNum(fcoRetotDto1.getAddPremium()));
						     fcoRetotDto1.setPremium(fcoItemDto.getPremium());
						     fcoRetotDto1.setPremiumStr(UIFormatAction.formatNum(fcoRetotDto1.getPremium()));
						     System.out.println("------fcoRetotDto1---" + fcoRetotDto1.getAddPremium());
						     fcoRetotDtoList.add(fcoRetotDto1);
						     System.out.println("------fcoRetotDtolist---");
			    	 	}
					     }
					 }
			 	 }
			 // Every source row is added after any rows split off from it, so the output list
			 // keeps the source order.
			 fcoRetotDtoList.add(fcoRetotDto);
		}
		}
		//摘要信息
		FcoAbstractDto fcoAbstractDtoLeg = new FcoAbstractDto();
		FcoAbstractDto fcoAbstractDtoZL = new FcoAbstractDto();
		FcoAbstractDto fcoAbstractDtoFac = new FcoAbstractDto();
		double amount = 0;
		double premium = 0;
		double sharefac = 0;
		Collection codeList_abstract = splitPrintDto.getRepolicyDto().getFcoAbstractDtoList();
		ci = null;
		FcoAbstractDto fcoAbstractDto = new FcoAbstractDto();
		if(codeList_abstract != null) {
			for(Iterator i = codeList_abstract.iterator();i.hasNext();){
			fcoAbstractDto = (FcoAbstractDto) i.next();
			fcoAbstractDto.setAmountStr(UIFormatAction.formatNum(fcoAbstractDto.getAmount()));
			fcoAbstractDto.setPremiumStr(UIFormatAction.formatNum(fcoAbstractDto.getPremium()));
			System.out.println("%%%%%%%%%%%%%%%" + fcoAbstractDto.getShareRate());
			// The first character of reinsMode picks the slot: '0' goes to Leg, '1' to ZL and '3'
			// to Fac, and other modes are skipped. A later row with mode 0 or 1 replaces an
			// earlier one.
			switch(fcoAbstractDto.getReinsMode().substring(0,1).charAt(0)) {
				case('0'):
					fcoAbstractDtoLeg = fcoAbstractDto;
						break;
				case('1'):
					fcoAbstractDtoZL = fcoAbstractDto;
						break;
				case('3'):
					System.out.println("********************************"+fcoAbstractDto.getAmount());
					// Running totals are written onto the latest mode-3 row, so fcoAbstractDtoFac
					// ends up holding the totals. Each row's own values are read before they are
					// overwritten. For example, amounts 100 then 50 leave the second row with 150.
					amount += fcoAbstractDto.getAmount();
					premium += fcoAbstractDto.getPremium();
					sharefac += fcoAbstractDto.getShareRate();
					fcoAbstractDtoFac = fcoAbstractDto;
					fcoAbstractDtoFac.setAmount(amount);
					fcoAbstractDtoFac.setPremium(premium);
					fcoAbstractDtoFac.setShareRate(sharefac);
						break;
				default:
						break;
			}
		}
		}
		//临分人信息
		System.out.println("------临分人信息---");
		double sumShareRate = 0;
		Collection fAbstractTreatyDtoList = splitPrintDto.getSplitFAbstractTreatyDtoList();
		SplitFAbstractTreatyDto fAbstractTreatyDto = null;
		if(fAbstractTreatyDtoList != null){
			for(Iterator it = fAbstractTreatyDtoList.iterator();it.hasNext();){
				fAbstractTreatyDto = (SplitFAbstractTreatyDto)it.next();
				// Total share starts as the sum of the treaty rows' share rates.
				sumShareRate += fAbstractTreatyDto.getShareRate();
			}
		}
		// The share rates of the Leg, ZL and Fac abstract slots are then added. For example,
		// treaties 10 and 20 plus Leg 30, ZL 15 and Fac 25 give 100.
		if(fcoAbstractDtoLeg != null){
			if(fcoAbstractDtoZL != null){
				if(fcoAbstractDtoFac != null){
					sumShareRate = sumShareRate + fcoAbstractDtoLeg.getShareRate() + fcoAbstractDtoZL.getShareRate() + fcoAbstractDtoFac.getShareRate();
				}else{
					sumShareRate = sumShareRate + fcoAbstractDtoLeg.getShareRate() + fcoAbstractDtoZL.getShareRate();
				}
			}else{
				sumShareRate += fcoAbstractDtoLeg.getShareRate();
			}
		}

		//临分信息
		Collection codeList_fac = splitPrintDto.getRepolicyDto().getFcoFacDtoList();
		FcoFacDto fcoFacDto = new FcoFacDto();
		double sumOfferedLine = 0;
		double sumSignedLine = 0;
		System.out.println("--fcoFacDtoList--" + codeList_fac.size());
		if(codeList_fac !=null ){
			for(Iterator i = codeList_fac.iterator();i.hasNext();){
			fcoFacDto = (FcoFacDto) i.next();
			// Each fac row gets Y/N labels: reinsType starting with '0' gives Y, and facFlag
			// starting with '1' gives Y.
			if(fcoFacDto.getReinsType().charAt(0)=='0'){
				fcoFacDto.setReinsTypeName("Y");
			}
			else{
				fcoFacDto.setReinsTypeName("N");
			}

			System.out.println("------fcoFacDto.getRepolicyNo()--"+fcoFacDto.getRepolicyNo());
			System.out.println("------fcoFacDto.getFacFlag()--"+fcoFacDto.getFacFlag());
			if(fcoFacDto.getFacFlag().charAt(0)=='1'){
				fcoFacDto.setFacFlagName("Y");
			}
			else{
				fcoFacDto.setFacFlagName("N");
			}

			sumOfferedLine+=fcoFacDto.getOfferedLine();
			sumSignedLine+=fcoFacDto.getSignedLine();

		}
		}
		// The line totals are stored on the last fac row iterated, which is also the last element
		// of fcoFacDtoList. If there are no rows, they go on a fresh DTO.
		fcoFacDto.setSumOfferedLine(sumOfferedLine);
		fcoFacDto.setSumSignedLine(sumSignedLine);

		//计划信息，逐条编号
		int i=0;
		Collection planList = null;
		planList = splitPrintDto.getPlanRepolicyDto().getFsoPlanDtoList();
		ci = null;
		if(planList != null){
			for(Iterator it = planList.iterator();it.hasNext();){
				PrpCdangerPlanDto planDto = (PrpCdangerPlanDto)it.next();
				planDto.setPlanFeeStr(UIFormatAction.formatNum(planDto.getPlanFee()));
				// Plan rows are numbered from 1 in iteration order, and the final i is the row
				// count.
				i++;
				planDto.setCount(i);
            }
		}

		// The page reads these attribute names, so renaming any of them breaks the view.
		request.setAttribute("count",String.valueOf(i));
		request.setAttribute("periodFlag", fcoRepolicyDto.getPeriodFlag());
		request.setAttribute("fcoRepolicyDto", fcoRepolicyDto);
		//从表
		request.setAttribute("fcoRetotDtoList", fcoRetotDtoList);
		//摘要
		request.setAttribute("fcoAbstractLeg", fcoAbstractDtoLeg);
		request.setAttribute("fcoAbstractZL",fcoAbstractDtoZL);
		request.setAttribute("fcoAbstractFac",fcoAbstractDtoFac);
		//临分
		request.setAttribute("fcoFacDtoList",codeList_fac);
		request.setAttribute("fcoFacDto",fcoFacDto);
		//计划信息
		request.setAttribute("fsoPlanDtoList", planList);
		//临分人信息
		request.setAttribute("repolicyTreatyDtoList", fAbstractTreatyDtoList);
		request.setAttribute("sumShareRate", String.valueOf(sumShareRate));
		System.out.println("--------------PrintRepolicyResultViewHelper execute-----------");
	}
}
