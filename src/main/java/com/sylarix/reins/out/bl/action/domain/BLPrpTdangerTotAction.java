/*
 * Builds danger-unit totals (PrpTdangerTot) of amount and premium, in both source and converted
 * currency, for one proposal. The four-argument form makes one total per PrpTfee fee row, all
 * under danger unit 1. For risk code "1903" it then overwrites both amounts with a figure from
 * BLTDangerGetAction. The five-argument form groups danger items by danger number and source
 * currency, sums them, and then uses the proposal's fee rows to fill in exchange rate, target
 * currency and converted figures. Neither form stores anything; the totals are returned as a
 * collection.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpTfeeDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTfee;
import com.sylarix.reins.out.bl.action.custom.BLTDangerGetAction;
import com.sylarix.reins.out.dto.domain.PrpTdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 可以在这个类中编写自己的代码
 */
public class BLPrpTdangerTotAction extends BLPrpTdangerTotActionBase {
	// logger日志
	private static Logger logger = Logger.getLogger(BLPrpTdangerTotAction.class);

	// 构造函数
	public BLPrpTdangerTotAction() {
		super();
	}

	/**
	 * 
	 * 可在这个方法中编写转换Dto的代码
	 * 
	 * @param dbManager
	 * 
	 * @param prpTdangerTotDto
	 * 
	 */
	public void convertDto(DBManager dbManager, PrpTdangerTotDto prpTdangerTotDto, String operateType)
			throws Exception {
	}

	/**
	 * 从PrpTfee得到PrpTdangerTot数据
	 */
	public Collection getInfoByProposalNo(DBManager dbManager, String proposalNo, String riskCode,
			Collection prpTdangerCoinsDtoList) throws Exception {
		Collection prpTdangerTotDtoList = new ArrayList();
		Collection prpTfeeDtoList = new ArrayList();
		PrpTdangerTotDto prpTdangerTotDto = null;
		PrpTfeeDto prpTfeeDto = null;

		String TCurrency = "";
		String SCurrency = "";
		double Amount = 0.0;
		double Premium = 0.0;
		Iterator iterator = null;

		// 取得PrpTfee的信息
		prpTfeeDtoList = (new DBPrpTfee(dbManager)).findByConditions(" ProposalNo = '"
				+ String.valueOf(proposalNo).replace("'", "''") + "' ");
		// 循环PrpTfee信息，生成PrpTdangerTot数据
		iterator = prpTfeeDtoList.iterator();
		// One total is made per fee row, so a proposal with fees in two currencies yields two
		// totals, both numbered as danger unit 1.
		while (iterator.hasNext()) {
			prpTfeeDto = (PrpTfeeDto) iterator.next();
			prpTdangerTotDto = new PrpTdangerTotDto();
			prpTdangerTotDto.setProposalNo(proposalNo);
			prpTdangerTotDto.setDangerNo(1);
			prpTdangerTotDto.setSCurrency(prpTfeeDto.getCurrency()); // 标的原始币别
			prpTdangerTotDto.setAmount(prpTfeeDto.getAmount()); // 标的原始金额
			prpTdangerTotDto.setPremium(prpTfeeDto.getPremium()); // 标的原始保费

			prpTdangerTotDto.setTCurrency(prpTfeeDto.getCurrency1());// 交易币别
			prpTdangerTotDto.setExchRate(prpTfeeDto.getExchangeRate1());// 汇率
			prpTdangerTotDto.setAmountEx(prpTfeeDto.getAmount1());// 标的交易金额
			prpTdangerTotDto.setPremiumEx(prpTfeeDto.getPremium1());// 标的交易保费
			prpTdangerTotDtoList.add(prpTdangerTotDto);
		}
		// riskCode must be non-null. For "1903" the original and converted amounts are both set to
		// the same sum with no exchange rate applied, while the premiums keep the values copied
		// from the fee rows.
		if (riskCode.equals("1903")) {
			BLTDangerGetAction anTDangerGetAction = new BLTDangerGetAction();
			Amount = anTDangerGetAction.getSumAmountFor1903(proposalNo, dbManager);
			iterator = prpTdangerTotDtoList.iterator();
			while (iterator.hasNext()) {
				prpTdangerTotDto = (PrpTdangerTotDto) iterator.next();
				prpTdangerTotDto.setAmount(Amount);
				prpTdangerTotDto.setAmountEx(Amount);
			}
		}
		return prpTdangerTotDtoList;
	}

	/**
	 * 从PrpTDangerItem得到PrpTDangerTot数据
	 */
	public Collection getInfoByProposalNo(DBManager dbManager, String proposalNo, String riskCode,
			Collection prpTdangerItemDtoList, Collection prpTdangerCoinsDtoList) throws Exception {

		Collection prpTdangerTotDtoList = new ArrayList();
		PrpTdangerTotDto prpTdangerTotDto = null;
		PrpTfeeDto prpTfeeDto = null;
		Iterator iterator = null;
		Iterator itTot = null;
		PrpTdangerItemDto prpTdangerItemDto = null;
		Collection prpTfeeList = null;
		DecimalFormat df = new DecimalFormat("0.00");
		boolean find = true;

		// A null item list produces no totals, so the fee loop below has nothing to update and an
		// empty list is returned.
		if (prpTdangerItemDtoList != null) {
			iterator = prpTdangerItemDtoList.iterator();
			while (iterator.hasNext()) {
				prpTdangerItemDto = (PrpTdangerItemDto) iterator.next();
				// find is reset for each item. A linear search then looks for an existing total
				// with the same danger number and source currency.
				find = false;
				itTot = prpTdangerTotDtoList.iterator();
				while (itTot.hasNext()) {
					prpTdangerTotDto = (PrpTdangerTotDto) itTot.next();
					if (prpTdangerTotDto.getDangerNo() == prpTdangerItemDto.getDangerNo()
							&& (prpTdangerTotDto.getSCurrency().equals(prpTdangerItemDto.getCurrency()))) {
						find = true;
						// Only items flagged "Y" add to the amount, but every item adds to the
						// premium. For example, two danger-1 items in the same currency, one of
						// amount 100 and premium 5 flagged "Y" and one of amount 50 and premium 2
						// not flagged, give amount 100 and premium 7.
						if (prpTdangerItemDto.getCalculateFlag().equals("Y")) {
							prpTdangerTotDto.setAmount(Str.round((prpTdangerTotDto.getAmount() + prpTdangerItemDto
									.getAmount()), 2));
						}
						// Rounding to two decimals after each addition keeps the running sums at
						// cent precision.
						prpTdangerTotDto.setPremium(Str.round((prpTdangerTotDto.getPremium() + prpTdangerItemDto
								.getPremium()), 2));
						break;
					}
				}
				// No group matched, so this item starts a new total. Its amount is set only when
				// the item is flagged "Y".
				if (!find) {
					prpTdangerTotDto = new PrpTdangerTotDto();
					prpTdangerTotDto.setProposalNo(proposalNo);
					prpTdangerTotDto.setDangerNo(prpTdangerItemDto.getDangerNo());
					prpTdangerTotDto.setSCurrency(prpTdangerItemDto.getCurrency());
					if (prpTdangerItemDto.getCalculateFlag().equals("Y")) {
						prpTdangerTotDto.setAmount(prpTdangerItemDto.getAmount());
					}
					prpTdangerTotDto.setPremium(prpTdangerItemDto.getPremium());
					prpTdangerTotDtoList.add(prpTdangerTotDto);
				}
			}
		}

		// 取币别信息
		double exchRate = 0.0;
		prpTfeeList = (new DBPrpTfee(dbManager)).findByConditions(" proposalNo ='"
				+ String.valueOf(proposalNo).replace("'", "''") + "'");
		// Each total takes its exchange data from the first fee row whose currency equals its
		// source currency. A total with no matching fee row keeps its exchange fields unset.
		itTot = prpTdangerTotDtoList.iterator();
		while (itTot.hasNext()) {
			prpTdangerTotDto = (PrpTdangerTotDto) itTot.next();
			iterator = prpTfeeList.iterator();
			while (iterator.hasNext()) {
				prpTfeeDto = (PrpTfeeDto) iterator.next();
				if (prpTdangerTotDto.getSCurrency().equals(prpTfeeDto.getCurrency())) {
					exchRate = prpTfeeDto.getExchangeRate1();
					prpTdangerTotDto.setExchRate(exchRate);
					prpTdangerTotDto.setTCurrency(prpTfeeDto.getCurrency1());
					prpTdangerTotDto.setTCurrency(prpTfeeDto.getCurrency1());
					// Converted figures are the original amount and premium times the rate, each
					// rounded to two decimals. For example, premium 7 at rate 6.5 gives 45.50.
					prpTdangerTotDto.setAmountEx(Str.round((prpTdangerTotDto.getAmount() * exchRate), 2));
					prpTdangerTotDto.setPremiumEx(Str.round((prpTdangerTotDto.getPremium() * exchRate), 2));
					break;
				}
			}
		}
		return prpTdangerTotDtoList;
	}

}
