/*
 * Totals a policy's item lines per original currency and converts them into the policy currency.
 * sumTot makes two passes over the PolicyDto. First it groups the FcoItemDto list into one
 * FcoTotDto per currency; then it prices each total at the exchange rate for the policy start
 * date. Finally it writes the summed converted figures back into the policy's FcoPolicyDto,
 * replacing its amount and premium fields. findByConditions is a separate pass-through to the
 * FpoTot query command.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoTotDto;
import com.sylarix.reins.out.ui.model.FpoTotFindByConditionsCommand;
import com.sylarix.reins.utility.ui.control.action.UIPrpDExchAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UIFpoTotAction {
	/**
	 * fpoTot查询
	 * @param conditions 查询条件
	 * @return Collection
	 */
	public Collection findByConditions(
							String conditions)throws Exception{
		//创建FpoTotFindByConditionsCommand对象
		FpoTotFindByConditionsCommand fpoTotFindByConditionsCommand 
										= new FpoTotFindByConditionsCommand(conditions);
		//调用FpoTotFindByConditionsCommand的Execute方法
		return (Collection)fpoTotFindByConditionsCommand.execute();
	}
	
	/**
     * 方法说明: 按币种计算原币合计，并折算为保单币种合计
     * 输入参数：PolicyDto对象
     * 返回类型：void
     */    
	public void sumTot(PolicyDto policyDto)throws Exception{
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		UIPrpDExchAction uiExchGetAction = new UIPrpDExchAction();
		boolean findFlag = false;
		String currency = "";
		double exchRate = 0;
		double sumAmountExChg = 0;
		double sumPremiumExChg = 0;
		double sumAmountEx = 0;
		double sumPremiumEx = 0;
		// fcoTotDtoList holds at most one entry per source currency, found by a linear search, so
		// each item costs one scan of the totals built so far.
		Collection fcoItemDtoList = new ArrayList();
		Collection fcoTotDtoList = new ArrayList();
		fcoItemDtoList = policyDto.getFcoItemDtoList();
		Iterator itfcotot = null;
		Iterator itfcoitem = fcoItemDtoList.iterator();
		while(itfcoitem.hasNext()){
			findFlag = false;
			FcoItemDto fcoItemDto = (FcoItemDto)itfcoitem.next();
			itfcotot = fcoTotDtoList.iterator();
			while(itfcotot.hasNext()){
				FcoTotDto fcoTotDto = (FcoTotDto)itfcotot.next();
				// Only calculateFlag "1" adds an item's amount and amountChg; premiums are always
				// added. For example, two USD items with amounts 100 (flag "1") and 50 (flag "0")
				// and premiums 10 and 5 give a USD total of amount 100 and premium 15.
				if(fcoTotDto.getSCurrency().equals(fcoItemDto.getCurrency())){
					findFlag = true;
					System.out.println("getCalculateFlaggetCalculateFlag" + fcoItemDto.getCalculateFlag());
					if(fcoItemDto.getCalculateFlag().equals("1"))
					{
						fcoTotDto.setAmount(fcoTotDto.getAmount() + fcoItemDto.getAmount());
						fcoTotDto.setAmountChg(fcoTotDto.getAmountChg() + fcoItemDto.getAmountChg());
					}
					fcoTotDto.setPremium(fcoTotDto.getPremium() + fcoItemDto.getPremium());
					fcoTotDto.setPremiumChg(fcoTotDto.getPremiumChg() + fcoItemDto.getPremiumChg());
					
					// Stopping at the first match is enough because a currency only gets a total
					// when none exists yet.
					break;
				}
			}
			if(!findFlag){
				// A new total copies the notice number, policy number and risk code from the first
				// item in its currency; later items in that currency do not change them.
				FcoTotDto fcoTotDto = new FcoTotDto();
				fcoTotDto.setNoticeNo(fcoItemDto.getNoticeNo());
				fcoTotDto.setPolicyNo(fcoItemDto.getPolicyNo());
				System.out.println("计算时产生riskcode" + fcoItemDto.getRiskCode());	
				fcoTotDto.setRiskCode(fcoItemDto.getRiskCode());
				fcoTotDto.setSCurrency(fcoItemDto.getCurrency());
				
				if(fcoItemDto.getCalculateFlag().equals("1"))
				{
					fcoTotDto.setAmount(fcoItemDto.getAmount());
					fcoTotDto.setAmountChg(fcoItemDto.getAmountChg());
				}
				else
				{
					fcoTotDto.setAmount(0);
					fcoTotDto.setAmountChg(0);
				}
				
				fcoTotDto.setPremium(fcoItemDto.getPremium());
				fcoTotDto.setPremiumChg(fcoItemDto.getPremiumChg());
				fcoTotDtoList.add(fcoTotDto);
			}
		}
		// The target currency and the rate date come from the policy header, so PolicyDto must
		// have both its FcoPolicyDto and its item list set before sumTot is called.
		currency = policyDto.getFcoPolicyDto().getCurrency();

		//按保单币种折算并合计
		itfcotot = fcoTotDtoList.iterator();
		while(itfcotot.hasNext()){
			FcoTotDto fcoTotDto = (FcoTotDto)itfcotot.next();
			fcoTotDto.setTCurrency(currency);
			exchRate = uiExchGetAction.getExchRate(fcoTotDto.getSCurrency(),
											  currency,
											  policyDto.getFcoPolicyDto().getStartDate());
			fcoTotDto.setExchRate(exchRate);
			// Each converted figure is rounded to two decimals before it is added. At rate 7.0,
			// amount 100 gives 700.00 and premium 15 gives 105.00, so the policy totals are sums
			// of already-rounded values.
			fcoTotDto.setAmountEx(Double.parseDouble(idecimalFormat.format(fcoTotDto.getAmount() * exchRate)));
			fcoTotDto.setPremiumEx(Double.parseDouble(idecimalFormat.format(fcoTotDto.getPremium() * exchRate)));
			fcoTotDto.setAmountExChg(Double.parseDouble(idecimalFormat.format(fcoTotDto.getAmountChg() * exchRate)));
			fcoTotDto.setPremiumExChg(Double.parseDouble(idecimalFormat.format(fcoTotDto.getPremiumChg() * exchRate)));
			sumAmountEx = sumAmountEx + fcoTotDto.getAmountEx();
			sumPremiumEx = sumPremiumEx + fcoTotDto.getPremiumEx();
			sumAmountExChg = sumAmountExChg + fcoTotDto.getAmountExChg();
			sumPremiumExChg = sumPremiumExChg + fcoTotDto.getPremiumExChg();
		}
		// The per-currency totals replace any list already on the policy, and the four sums below
		// overwrite the header's amount and premium figures.
		policyDto.setFcoTotDtoList(fcoTotDtoList);

		FcoPolicyDto fcoPolicyDto = policyDto.getFcoPolicyDto();
		fcoPolicyDto.setAmountChg(sumAmountExChg);
		fcoPolicyDto.setPremiumChg(sumPremiumExChg);
		fcoPolicyDto.setAmount(sumAmountEx);
		fcoPolicyDto.setPremium(sumPremiumEx);
	}

}
