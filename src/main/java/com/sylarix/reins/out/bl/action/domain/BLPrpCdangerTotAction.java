/*
 * Builds the PrpCdangerTotDto rows for one policy. When PrpCdangerCoinsDto rows are given, their
 * amounts and premiums are summed into a single row. Otherwise one row is made for each PrpCfeeDto
 * fee row of the policy, copying both the base and the converted amounts. For risk code 1903 the
 * amount of every built row is then replaced by a total from BLCDangerGetAction. convertDto has an
 * empty body.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCfeeDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCfee;
import com.sylarix.reins.out.bl.action.custom.BLCDangerGetAction;
import com.sylarix.reins.out.dto.domain.PrpCdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLPrpCdangerTotAction extends BLPrpCdangerTotActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCdangerTotAction.class);

	public void convertDto(DBManager dbManager, PrpCdangerTotDto prpCdangerTotDto, String mode)
	       throws Exception { // 目前仅作占位使用
	}
	/**
	 * 根据中分数据或保单费用信息生成 prpCdangerTot 数据
	 * @param dbManager
	 * @param policyNo               保险单号
	 * @param riskCode               险种代码
	 * @param prpCdangerCoinsDtoList 中分数据
	 */
	public Collection getInfoByPolicyNo(DBManager dbManager, String policyNo,String riskCode, Collection prpCdangerCoinsDtoList) throws Exception {
		Collection prpCdangerTotDtoList = new ArrayList();
		Collection prpCfeeDtoList = new ArrayList();
		PrpCdangerTotDto prpCdangerTotDto = null;
		PrpCfeeDto prpCfeeDto = null;
		
		String TCurrency = "";       
		String SCurrency = "";
		double Amount = 0.0;
		double Premium = 0.0;
		Iterator iterator = null;

		//统计中分金额和保费
		if (prpCdangerCoinsDtoList != null && prpCdangerCoinsDtoList.size() > 0) {
			iterator = prpCdangerCoinsDtoList.iterator();
			while (iterator.hasNext()) {
				PrpCdangerCoinsDto prpCdangerCoinsDto = (PrpCdangerCoinsDto) iterator.next();
				Amount = Amount + prpCdangerCoinsDto.getCoinsAmount();
				Premium = Premium + prpCdangerCoinsDto.getCoinsPremium();
				SCurrency = prpCdangerCoinsDto.getCurrency();
				// Both currencies take the value of the last row read; e.g. rows (100, 5, CNY) and
				// (200, 7, CNY) give Amount 300, Premium 12 and currency CNY.
				TCurrency = prpCdangerCoinsDto.getCurrency();
			}
			prpCdangerTotDto = new PrpCdangerTotDto();
			prpCdangerTotDto.setPolicyNo(policyNo);
			prpCdangerTotDto.setDangerNo(1);
			prpCdangerTotDto.setSCurrency(SCurrency);
			prpCdangerTotDto.setAmount(Amount);
			prpCdangerTotDto.setPremium(Premium);
			prpCdangerTotDto.setTCurrency(TCurrency);
			// With a rate of 1.0 the converted amounts equal the summed ones.
			prpCdangerTotDto.setExchRate(1.0);
			prpCdangerTotDto.setAmountEx(Amount);
			prpCdangerTotDto.setPremiumEx(Premium);
			prpCdangerTotDtoList.add(prpCdangerTotDto);

		} 
		else {        //未录入中分的，根据保单取保费及保额
			// Single quotes in policyNo are doubled before it is put into the SQL literal; if the
			// policy has no fee rows the result list stays empty.
			prpCfeeDtoList = new DBPrpCfee(dbManager).findByConditions(" PolicyNo = '" + String.valueOf(policyNo).replace("'", "''") + "' ");

			Iterator it = prpCfeeDtoList.iterator();
			while (it.hasNext()) {
				prpCfeeDto = (PrpCfeeDto) it.next();
				prpCdangerTotDto = new PrpCdangerTotDto();
				prpCdangerTotDto.setPolicyNo(policyNo);
				prpCdangerTotDto.setDangerNo(1);
				prpCdangerTotDto.setSCurrency(prpCfeeDto.getCurrency());
				prpCdangerTotDto.setAmount(prpCfeeDto.getAmount());
				prpCdangerTotDto.setPremium(prpCfeeDto.getPremium());
				// Target currency, rate and converted amounts come from the fee row's currency1,
				// exchangeRate1, amount1 and premium1 fields.
				prpCdangerTotDto.setTCurrency(prpCfeeDto.getCurrency1());
				prpCdangerTotDto.setExchRate(prpCfeeDto.getExchangeRate1());
				prpCdangerTotDto.setAmountEx(prpCfeeDto.getAmount1());
				prpCdangerTotDto.setPremiumEx(prpCfeeDto.getPremium1());
				prpCdangerTotDtoList.add(prpCdangerTotDto);

			}

		}
		// riskCode must not be null. For 1903, Amount and AmountEx of each row are overwritten
		// with one shared value, and premiums are left as built.
		if (riskCode.equals("1903")) {
			Amount = (new BLCDangerGetAction().getSumAmountFor1903(policyNo, dbManager));
			iterator = prpCdangerTotDtoList.iterator();
			while (iterator.hasNext()) {
				prpCdangerTotDto = (PrpCdangerTotDto) iterator.next();
				prpCdangerTotDto.setAmount(Amount);
				prpCdangerTotDto.setAmountEx(Amount);
			}
		}
		return prpCdangerTotDtoList;
	}

}
