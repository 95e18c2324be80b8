/*
 * Splits a treaty's float (profit) commission bill for one accounting period into one pay bill per
 * risk code, and saves the result. genTRDetailAcc calls createOTtyRDetailAcc, converts the result
 * with BLAccIndividAction.exchTRDetailAcc, and writes it with saveOTtyBDetail.
 * createOTtyRDetailAcc reads the source FzAcc bills of type "14". It stops with an error if pay
 * bills already exist for them. It gets per-risk-code shares from
 * iCrtOTtyRCalFloatCommExistRiskCode and expands each bill into pay bills and items with
 * iCrtOTtyRDetailPayExistFloat. Every query condition is built by string concatenation, with
 * quoteSqlValue doubling single quotes, and all steps use the caller's DBManager.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyAccAction;
import com.sylarix.reins.clean.bl.facade.BLFzTreatyCleanFacade;
import com.sylarix.reins.clean.bl.facade.BLFzTreatyPortFolioFacade;
import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyCleanDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyPortFolioDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccFloatCommisionDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.out.ui.control.facade.UICheckItemFacade;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Declares no fields, so every method works only on its arguments and the database, and a fresh
 * instance can be used for each call.
 */
public class BLAccProfitCommAction {

	/**
	 * 将字符串值转为SQL字符串常量内容（单引号成对转义）
	 * 
	 * @param value
	 *            原始值
	 * @return 转义后的值
	 */
	private static String quoteSqlValue(String value) {
		// Null passes through unchanged; otherwise each single quote is doubled, so A'B becomes
		// A''B and stays inside the surrounding quoted SQL literal.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 根据借贷方正负，调整item项目名称
	 * 
	 * @param accType
	 *            账单类型
	 * @param fzItemDto
	 *            账单项目
	 * @param dblPremium
	 *            保费
	 * @param dblBalance
	 *            余额
	 * @return 余额
	 * @throws Exception
	 */
	public double iCalItemValueAndPosition(String accType,
			FzItemDto fzItemDto, double dblPremium, double dblBalance)
			throws Exception {
		PrpDAccItemDto accItemDto = new PrpDAccItemDto();
		double dblRtnBalance = 0.0;

		// A zero amount counts as positive. accType "R" picks the English name and any other value
		// picks the Chinese name; accType must not be null, or equals throws.
		if (dblPremium >= 0) {
			if (accType.equals("R")) {
				fzItemDto.setItemName(accItemDto.getPositiveEName());
			} else {
				fzItemDto.setItemName(accItemDto.getPositiveCName());
			}
		} else {
			if (accType.equals("R")) {
				fzItemDto.setItemName(accItemDto.getNegativeEName());
			} else {
				fzItemDto.setItemName(accItemDto.getNegativeCName());
			}
		}
		// Flag "C" adds itemValue1 to the running balance and any other flag subtracts it: balance
		// 100 with itemValue1 30 gives 130 for "C" and 70 otherwise. The sign of dblPremium only
		// affects the name, never the amount.
		if (fzItemDto.getItemFlag().equals("C")) {
			dblRtnBalance = dblBalance + fzItemDto.getItemValue1();
		} else {
			dblRtnBalance = dblBalance - fzItemDto.getItemValue1();
		}

		return dblRtnBalance;
	}
	
	/**
	 * 根据借贷方正负，调整item项目名称
	 * 
	 * @param accType
	 *            账单类型
	 * @param fzPayItemDto
	 *            账单项目
	 * @param dblPremium
	 *            保费
	 * @param dblBalance
	 *            余额
	 * @return 余额
	 * @throws Exception
	 */
	public double iCalPayItemValueAndPosition(String accType,
			FzPayItemDto fzPayItemDto, double dblPremium, double dblBalance)
			throws Exception {
		// Same rule as iCalItemValueAndPosition, applied to a pay item. It is called twice per
		// item in iCrtOTtyRDetailPayExistFloat, and the second call's name choice is the one that
		// remains on the item.
		PrpDAccItemDto accItemDto = new PrpDAccItemDto();
		double dblRtnBalance = 0.0;

		if (dblPremium >= 0) {
			if (accType.equals("R")) {
				fzPayItemDto.setItemName(accItemDto.getPositiveEName());
			} else {
				fzPayItemDto.setItemName(accItemDto.getPositiveCName());
			}
		} else {
			if (accType.equals("R")) {
				fzPayItemDto.setItemName(accItemDto.getNegativeEName());
			} else {
				fzPayItemDto.setItemName(accItemDto.getNegativeCName());
			}
		}
		// getItemFlag must be non-null here. The amount used is always itemValue1, whatever value
		// was passed as dblPremium.
		if (fzPayItemDto.getItemFlag().equals("C")) {
			dblRtnBalance = dblBalance + fzPayItemDto.getItemValue1();
		} else {
			dblRtnBalance = dblBalance - fzPayItemDto.getItemValue1();
		}

		return dblRtnBalance;
	}
	
	/**
	 * 生成合约纯益手续费详细账单
	 * 
	 * @param treatyNo
	 *            合约号
	 * @param accPeriod
	 *            账单日期
	 * @param createCode
	 *            创建人代码
	 * @param manageCode
	 *            机构代码
	 * @param dateUW
	 *            截止日期
	 * @param accType
	 *            账单种类
	 * @param dbManager
	 *            数据库连接
	 * @throws Exception -
	 *             如果生成过程中出现错误
	 */
	public void genTRDetailAcc(String treatyNo, String accPeriod,
			String createCode, String manageCode, String dateUW, String accType,DBManager dbManager)
			throws Exception {
		AccDto accDto = new AccDto();
		BLAccIndividAction blAccIndivid = new BLAccIndividAction();
		
		// Builds the per-risk-code pay bills and items in memory; nothing is written before the
		// save below.
		accDto = createOTtyRDetailAcc(treatyNo, accPeriod, dateUW, createCode,manageCode,accType,dbManager);
		
		//如果生成账单数据为空，则不做汇率兑换
		if (accDto == null || accDto.getFzPayAccDtoList() == null)
			return;
		
		// Currency exchange uses dateUW as the reference date and returns the AccDto that is then
		// saved.
		accDto = blAccIndivid.exchTRDetailAcc(accDto, dateUW, dbManager);
		// Saving happens only after exchange, so stored pay bills carry converted amounts.
		saveOTtyBDetail(accDto, dbManager);
	}
	
	/**
	 * 保存合约分出详细账单AccDto
	 * 
	 * @param accDto
	 *            待保存的Acc
	 * @param dbManager
	 *            数据连接
	 * @throws SQLException
	 *             发生数据库操作错误时
	 * @throws Exception
	 *             发生其它错误时
	 */
	public void saveOTtyBDetail(AccDto accDto, DBManager dbManager)
			throws SQLException, Exception {
		
		// Both DAOs share the caller's connection; pay bills are inserted before their items, and
		// commit or rollback is left to the caller.
		DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
		DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
		
		// A null list is skipped, so a bill list can be saved without items or the reverse.
		if (accDto.getFzPayAccDtoList() != null) {
			dbFzPayAcc.insertAll(accDto.getFzPayAccDtoList());
		}
		if (accDto.getFzPayItemDtoList() != null) {
			dbFzPayItem.insertAll(accDto.getFzPayItemDtoList());
		}	
	}
	
	// 按险种分摊合约纯益手续费
		private Collection iCrtOTtyRCalFloatCommExistRiskCode(String strTreatyNo,
				String strAccPeriod, DBManager dbManager) throws Exception {

			// Splits the period's float commission and float loss over risk codes in proportion to
			// premium. The last row takes the remainder so the parts add up to the totals. Each
			// returned AccFloatCommisionDto also carries that risk code's portfolio premium and
			// paid loss.
			ArrayList<AccPremiumDto> accPremiumDtoList = new ArrayList<AccPremiumDto>();
			Collection<AccFloatCommisionDto> accFloatCommisionDtoList = new ArrayList<AccFloatCommisionDto>();

			try {

				String strTemp = "";
				DecimalFormat idecimalFormat = new DecimalFormat("0.00");

				BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
				// get treaty
				FhTreatyDto fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, strTreatyNo);
				// The start date's toString form is placed directly into a SQL date literal, so
				// its format must match what the database accepts.
				String strTreatyStartDate = fhTreatyDto.getStartDate().toString();

				UICheckItemFacade checkItemFacade = new UICheckItemFacade();
				String[] dates = new String[2];

				String strAccMonth = "";// 账单月
				FzTreatyCleanDto fzTreatyCleanDtoOld = new FzTreatyCleanDto();

				// Takes the first seven characters of the period and appends "M" to form the month
				// key; byMonthGetDate returns a pair of dates, and only dates[1] is used as the
				// upper bound below.
				strAccMonth = strAccPeriod.substring(0, 7) + "M";
				dates = checkItemFacade.byMonthGetDate(strAccMonth);

				// Sums payvalue per risk code and BusinessType1 from the treaty start date to the
				// month's second date, counting only pay types P and E.
				strTemp = "   select riskcode,BusinessType1, sum(payvalue) bf from fsobranchd where 1 = 1 "
						+ " and treatyno = '"
						+ quoteSqlValue(strTreatyNo)
						+ "'"
						+ "and paydate between date '"
						+ quoteSqlValue(strTreatyStartDate)
						+ "' and date '"
						+ quoteSqlValue(dates[1])
						+ "' "
						+ "and paytype in ('P', 'E') "
						+ "group by treatyno, riskcode ,BusinessType1";

				BLFzItemAction blFzItemAction = new BLFzItemAction();

				accPremiumDtoList = blFzItemAction
						.getTtyPremiumExistFloatCommByRiskCode(dbManager, strTemp);

				BLFzTreatyAccAction blTreatyAccAction = new BLFzTreatyAccAction();

				BLFzTreatyCleanFacade fzTreatyCleanFacade = new BLFzTreatyCleanFacade();
				FzTreatyCleanDto fzTreatyCleanDto = new FzTreatyCleanDto();

				ArrayList<FzTreatyCleanDto> list = (ArrayList<FzTreatyCleanDto>) fzTreatyCleanFacade
						.findByConditions(" treatyno = '" + quoteSqlValue(strTreatyNo)
								+ "' and accperiod = '" + quoteSqlValue(strAccPeriod) + "'");
				// A missing clean record means float commission was never calculated for this
				// period, so the split cannot proceed.
				if (list == null || list.size() <= 0) {
					throw new UserException(-98, -12001, "该合约没有生成纯益手续费!");
				}
				// Only the first matching clean record is used if several exist.
				fzTreatyCleanDto = list.get(0);

				// treaty commision&pay account
				double dblSumFloatCommision = 0;
				double dblSumFloatLoss = 0;
				double dblSumPremium = 0;
				ArrayList fzTreatyAccList = (ArrayList) blTreatyAccAction
						.findByConditions(dbManager, " treatyno = '" + quoteSqlValue(strTreatyNo)
								+ "' and accperiod = '" + quoteSqlValue(strAccPeriod) + "'");

				// The treaty account record supplies both the premium divisor and the serial
				// number used to find the previous clean record.
				if (fzTreatyAccList == null || fzTreatyAccList.size() == 0) {
					throw new UserException(-98, -12001, "该合约没有生成纯益手续费!");
				}
				FzTreatyAccDto fzTreatyAccDto = (FzTreatyAccDto) fzTreatyAccList.get(0);

				// The record with serial number one lower is the previous calculation. Subtracting
				// its itemValue turns a cumulative amount into this period's increment: cumulative
				// 500 minus previous 300 leaves 200. itemValue1 is used as stored.
				fzTreatyCleanDtoOld = fzTreatyCleanFacade
						.findByPrimaryKey(strTreatyNo, fzTreatyAccDto
								.getSerialNo() - 1);
				if (fzTreatyCleanDtoOld != null) {
					fzTreatyCleanDto.setItemValue(fzTreatyCleanDto.getItemValue()
							- fzTreatyCleanDtoOld.getItemValue());

				}

				dblSumFloatCommision = fzTreatyCleanDto.getItemValue();
				dblSumFloatLoss = fzTreatyCleanDto.getItemValue1();
				// Each row's share is its premium divided by this treaty-level premium, not by the
				// sum of the queried rows.
				dblSumPremium = fzTreatyAccDto.getRePremium();

				// new premium & pay loss;
				double dblPfPremium = 0;
				double dblPfPaidLoss = 0;
				BLFzTreatyPortFolioFacade blFzTreatyPortFolioFacade = new BLFzTreatyPortFolioFacade();
				FzTreatyPortFolioDto fzTreatyPortFolioDto = null;
				ArrayList<FzTreatyPortFolioDto> fzTreatyPortFolioDtoList = null;

				strTemp = "treatyno = '" + quoteSqlValue(strTreatyNo) + "'";

				AccPremiumDto accPremiumDto = new AccPremiumDto();
				AccFloatCommisionDto accFloatCommisionDto = new AccFloatCommisionDto();

				// With no premium rows, an empty collection is returned and no pay bills are
				// produced.
				if (accPremiumDtoList.size() != 0) {

					double dblPreFloat = 0;
					double dblPreFloatLoss = 0;
					double dblAllPremium = 0;
					double dblAllPLoss = 0;
					for (int i = 0; i < accPremiumDtoList.size(); i++) {
						accPremiumDto = accPremiumDtoList.get(i);
						accFloatCommisionDto = new AccFloatCommisionDto();

						accFloatCommisionDto.setComcode(accPremiumDto
								.getPayCode());
						accFloatCommisionDto.setRiskCode(accPremiumDto
								.getRiskCode());

						// get pfPremium & pfpaidLoss
						fzTreatyPortFolioDto = blFzTreatyPortFolioFacade
								.findByPrimaryKey(strTreatyNo, accPremiumDto
										.getRiskCode());
						// Portfolio values are looked up by treaty and risk code, then rounded to
						// two decimals by formatting and parsing; a missing record gives zero for
						// both.
						if (fzTreatyPortFolioDto != null) {
							dblPfPremium = fzTreatyPortFolioDto
									.getPfPremiumValue();
							dblPfPaidLoss = fzTreatyPortFolioDto
									.getPfPaidLossValue();
							accFloatCommisionDto.setPfPremium(Double
									.parseDouble(idecimalFormat
											.format(dblPfPremium)));
							accFloatCommisionDto.setPfPaidLoss(Double
									.parseDouble(idecimalFormat
											.format(dblPfPaidLoss)));
						} else {
							accFloatCommisionDto.setPfPremium(Double
									.parseDouble(idecimalFormat.format(0)));
							accFloatCommisionDto.setPfPaidLoss(Double
									.parseDouble(idecimalFormat.format(0)));
						}

						BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();

						accFloatCommisionDto.setComName(blPrpDcompanyAction
								.getComCName(dbManager, accPremiumDto
										.getPayCode()));
						accFloatCommisionDto.setComtype(accPremiumDto
								.getCoinsType());
						accFloatCommisionDto.setBusinessflag(accPremiumDto
								.getBusinessFlag());
						accFloatCommisionDto.setBelongtype(accPremiumDto
								.getBelongType());
						accFloatCommisionDto.setCurrency(accPremiumDto
								.getCurrency());
						accFloatCommisionDto.setBusinessType1(accPremiumDto
								.getBusinesstype1());

						// 如果为最后一条记录
						if (i == accPremiumDtoList.size() - 1) {
							accFloatCommisionDto
									.setFloatCommision(dblSumFloatCommision
											- dblPreFloat);
							accFloatCommisionDto
									.setFloatLoss(dblSumFloatLoss
											- dblPreFloatLoss);
						} else {
							// Each earlier row's commission and loss are rounded to two decimals
							// before being added to the running totals that the last row
							// subtracts.
							double dblFloatCommision = Double
									.parseDouble(idecimalFormat
											.format(accPremiumDto.getPremium()
													/ dblSumPremium
													* dblSumFloatCommision));
							double dblFloatCommLoss = Double
									.parseDouble(idecimalFormat
											.format(accPremiumDto.getPremium()
													/ dblSumPremium
													* dblSumFloatLoss));

							dblPreFloat = dblFloatCommision + dblPreFloat;
							dblPreFloatLoss = dblFloatCommLoss + dblPreFloatLoss;
							accFloatCommisionDto
									.setFloatCommision(dblFloatCommision);
							accFloatCommisionDto.setFloatLoss(dblFloatCommLoss);
						}

						accFloatCommisionDtoList.add(accFloatCommisionDto);

					}
				}

			} catch (Exception e) {
				// The stack trace is printed and the same exception is rethrown unchanged.
				e.printStackTrace();
				throw e;
			}

			return accFloatCommisionDtoList;
		}
	
	/**
	 * 生成合约纯益手续费详细账单
	 * 
	 * @param treatyNo
	 *            合约号
	 * @param accPeriod
	 *            账单日期
	 * @param endDate
	 *            截止日期
	 * @param createCode
	 *            创建人代码
	 * @param manageCode
	 *            机构代码
	 * @param accKind
	 *            账单种类
	 * @param dbManager
	 *            数据库连接
	 * @return acc 对象
	 * @throws SQLException
	 *             发生数据库操作错误时
	 * @throws Exception
	 *             发生其它错误时
	 */
	public AccDto createOTtyRDetailAcc(String treatyNo, String accPeriod,
			String endDate, String createCode, String manageCode,
			String accKind, DBManager dbManager)
			throws SQLException, Exception {

		BLFzItemAction blFzItemAction = new BLFzItemAction();
		AccDto accDto = new AccDto();
		Collection accFloatCommisionList = new ArrayList();
		Collection fzAccList = new ArrayList();
		Collection fzItemList = new ArrayList();

		Collection fzPayAccList = new ArrayList();
		Collection fzPayItemList= new ArrayList();
		Collection fzPayAccExistList= new ArrayList();
		Iterator itFzAccList = null;
		String accNo = "";
		String conditions = "";
		String accType = "14"; //生成纯益手续费账单

		// accType is a constant, so it is appended without quoting; the other three values are
		// escaped.
		conditions = new StringBuilder().append(" treatyNo = '")
				.append(quoteSqlValue(treatyNo)).append("' AND accPeriod = '")
				.append(quoteSqlValue(accPeriod)).append("' ").append("AND accKind = '")
				.append(quoteSqlValue(accKind)).append("' ").append("AND accType = '")
				.append(accType).append("'").toString();
		fzAccList = new DBFzAcc(dbManager).findByConditions(conditions);

		// When no source bill exists, a fresh AccDto is returned and its lists are never set here.
		if (fzAccList.size() == 0) {
			return accDto;
		}

		itFzAccList = fzAccList.iterator();

		while (itFzAccList.hasNext()) {
			FzAccDto fzAccDto = (FzAccDto) itFzAccList.next();

			accNo = fzAccDto.getAccNo();
			// Fetches the source items of this bill; each item is copied once per risk code later.
			fzItemList = blFzItemAction.findByConditions(dbManager, " accNo = '"
					+ quoteSqlValue(accNo) + "' ");

			//判断综合交账是否生成
			String payAccConditions = conditions + " and  accno = '"+quoteSqlValue(accNo) +"'";
			fzPayAccExistList = new BLFzPayAccAction().findByConditions(dbManager, payAccConditions);
			// Any existing pay bill aborts the whole run with code -9040, so generation for an
			// already split bill cannot be repeated.
			if (fzPayAccExistList.size() != 0)
			{
			throw new UserException(-98, -9040, getClass().getName()
					+ ".createOTtyRDetailAcc(" + treatyNo
					+ ",)");
			}
			
			// Called inside the loop with the same treaty and period each time, so every source
			// bill gets the split computed from the same data.
			accFloatCommisionList = iCrtOTtyRCalFloatCommExistRiskCode(treatyNo, accPeriod, dbManager);
			
			// The reinsurer record for this bill's reinsurer code supplies the share rate applied
			// to every amount.
			FhReinsDto fhReinsDto = new BLFhReinsAction().findByPrimaryKey(dbManager, treatyNo, fzAccDto
					.getReinsCode());		

				// Appends to fzPayAccList and fzPayItemList, so pay bills from all source bills
				// build up in the same two collections.
				iCrtOTtyRDetailPayExistFloat(treatyNo, fzPayAccList, fzPayItemList, fzAccDto,
						fzItemList, accFloatCommisionList, createCode,
						manageCode, accKind, fhReinsDto, dbManager);			
		}

		accDto.setFzPayAccDtoList(fzPayAccList);
		accDto.setFzPayItemDtoList(fzPayItemList);

		return accDto;
	}
	
	// 按险种拆分纯益手续费，生成分摊后的支付账单及其项目
	public void iCrtOTtyRDetailPayExistFloat(String treatyNo, Collection fzPayAccList, 
			Collection fzPayItemList, FzAccDto fzAccDto,
	        Collection fzItemList, Collection accFloatCommisionList, String createrCode, String makeCom,
	        String accKind, FhReinsDto fhReinsDto,DBManager dbManager) throws Exception {
		
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		FzItemDto fzItemDto = new FzItemDto();
		PageRecord prpdAccItemList = null;
		AccFloatCommisionDto accFloatCommisionDto = new AccFloatCommisionDto();
		Iterator itAccFloatCommisionList = null;
		String strPayAccNo = "";
		String accNo = "";
		Iterator itFzItemList = null;
		double dblCurrValue = 0.00;
		double dblCurrValue1 = 0.00;
		double[] dblSumItemValue1 = null;
		double[] dblSumItemValue = null;
		Collection riskComCode = new ArrayList();
		double dblBalance = 0.00;
		double dblBalance1 = 0.00;
		double dblPfPremium =0.00;
		double dblSumPfPremium =0.00;
		double dblPfPaidLoss =0.00;
		double dblSumPfPaidLoss =0.00;
		int iEndCount = 0;
		int iCount=0;
		int iPayCount = 0;
		boolean find = false;

		
			// Arrays are sized item count plus one and indexed by itemNo. With three items
			// numbered 1 to 3, the length is 4; an itemNo above the item count throws
			// ArrayIndexOutOfBoundsException. They keep running totals per item across risk codes.
			accNo = fzAccDto.getAccNo();
			dblSumItemValue1 = new double[fzItemList.size() + 1];
			dblSumItemValue = new double[fzItemList.size() + 1];
		// An empty commission list leaves both output collections unchanged.
		if (accFloatCommisionList.size() != 0) {
			iEndCount = accFloatCommisionList.size();
			itAccFloatCommisionList = accFloatCommisionList.iterator();
			while (itAccFloatCommisionList.hasNext()) {
					iCount++;
					dblBalance = 0.00;
					dblBalance1 = 0.00;
				accFloatCommisionDto = (AccFloatCommisionDto) itAccFloatCommisionList
				        .next();

				// The pay bill number is the account number, the risk code and the position padded
				// to two digits: position 3 gives "03" and position 12 gives "12".
				if (iCount < 10) {
					strPayAccNo = accNo + accFloatCommisionDto.getRiskCode() + "0" + iCount;
				} else {
					strPayAccNo = accNo + accFloatCommisionDto.getRiskCode() + iCount;
				}
				
				FzPayAccDto fzPayAccDto2 = new FzPayAccDto();
				fzPayAccDto2.setPayAccNo(strPayAccNo);
				fzPayAccDto2.setAccNo(fzAccDto.getAccNo());
				fzPayAccDto2.setOptType(fzAccDto.getOptType());
				fzPayAccDto2.setAccType(fzAccDto.getAccType());
				fzPayAccDto2.setAccKind(fzAccDto.getAccKind());
				fzPayAccDto2.setComCode(accFloatCommisionDto.getComcode());
				fzPayAccDto2.setComName(new BLPrpDcompanyAction().getComCName(dbManager, accFloatCommisionDto.getComcode()));
				fzPayAccDto2.setInsuredName(fzAccDto.getInsuredName());
				fzPayAccDto2.setDamageDate(fzAccDto.getDamageDate());
				fzPayAccDto2.setTreatyNo(fzAccDto.getTreatyNo());
				fzPayAccDto2.setSectionNo(fzAccDto.getSectionNo());
				fzPayAccDto2.setTreatyName(fzAccDto.getTreatyName());
				fzPayAccDto2.setAccPeriod(fzAccDto.getAccPeriod());
				fzPayAccDto2.setRepolicyNo(fzAccDto.getRepolicyNo());
				fzPayAccDto2.setReCertifyNo(fzAccDto.getRecertifyNo());
				fzPayAccDto2.setDrCertifyNo(fzAccDto.getDrcertifyNo());
				fzPayAccDto2.setDangerNo(fzAccDto.getDangerNo());
				fzPayAccDto2.setYourRef(fzAccDto.getYourRef());
				fzPayAccDto2.setFacFlag(fzAccDto.getFacFlag());
				fzPayAccDto2.setReinsType(fzAccDto.getReinsType());
				fzPayAccDto2.setReinsCode(fzAccDto.getReinsCode());
				fzPayAccDto2.setReinsName(fzAccDto.getReinsName());
				fzPayAccDto2.setPayCode(fzAccDto.getPayCode());
				fzPayAccDto2.setPayName(fzAccDto.getPayName());
				fzPayAccDto2.setUwYear(fzAccDto.getUwYear());
				// The class code is the first two characters of the risk code, so a risk code
				// shorter than two characters throws.
				fzPayAccDto2.setClassCode(accFloatCommisionDto.getRiskCode().substring(0, 2));
				fzPayAccDto2.setRiskCode(accFloatCommisionDto.getRiskCode());
				fzPayAccDto2.setShareRate(fzAccDto.getShareRate());
				fzPayAccDto2.setCurrency1(fzAccDto.getCurrency1());
				fzPayAccDto2.setExchRate1(fzAccDto.getExchRate1());
				fzPayAccDto2.setCurrency(fzAccDto.getCurrency());
				fzPayAccDto2.setRemarks(fzAccDto.getRemarks());
				fzPayAccDto2.setMemo(fzAccDto.getMemo());
				fzPayAccDto2.setSepeFlag(fzAccDto.getSepeFlag());
				fzPayAccDto2.setSettleType(fzAccDto.getSettleType());
				fzPayAccDto2.setMakeComCode(makeCom);
				fzPayAccDto2.setAccDate(fzAccDto.getAccDate());
				fzPayAccDto2.setCreaterCode(createrCode);
				fzPayAccDto2.setCreateDate(new DateTime().current());
				fzPayAccDto2.setBelongType(fzAccDto.getBelongType());
				fzPayAccDto2.setBusinessFlag(fzAccDto.getBusinessFlag());
				fzPayAccDto2.setFlag("0000000000");
				fzPayAccDto2.setBusinessType1(accFloatCommisionDto.getBusinessType1());

				FzPayAccDto fzPayAccDtoOld1 = new FzPayAccDto();
				fzPayAccDtoOld1.setRiskCode(accFloatCommisionDto.getRiskCode());
				riskComCode.add(fzPayAccDtoOld1); 

				// Every source item is copied under each risk code, so n risk codes and m items
				// produce n times m pay items.
				itFzItemList = fzItemList.iterator();															
					while (itFzItemList.hasNext()) {
							FzPayItemDto fzPayItemDto2 = new FzPayItemDto();
						fzItemDto = (FzItemDto) itFzItemList.next();
	
						fzPayItemDto2.setPayAccNo(strPayAccNo);
						fzPayItemDto2.setItemNo(fzItemDto.getItemNo());
						fzPayItemDto2.setItemCode(fzItemDto.getItemCode());
						fzPayItemDto2.setItemName(fzItemDto.getItemName());
						fzPayItemDto2.setItemRate(fzItemDto.getItemRate());
						fzPayItemDto2.setCurrency1(fzItemDto.getCurrency1());
						fzPayItemDto2.setCurrency(fzItemDto.getCurrency());
						fzPayItemDto2.setItemFlag(fzItemDto.getItemFlag());
						fzPayItemDto2.setFlag(fzItemDto.getFlag());
						fzPayItemDto2.setBusinesstype1(accFloatCommisionDto.getBusinessType1());
						//最后一条记录取总额减去已分摊的部分
						if (iCount == iEndCount)
						{
							if ("41".equals(fzItemDto.getItemCode())){
								fzPayItemDto2.setItemValue1(fzItemDto.getItemValue1() 
										- dblSumItemValue1[fzItemDto.getItemNo()]);
								fzPayItemDto2.setItemValue(fzItemDto.getItemValue() 
										- dblSumItemValue[fzItemDto.getItemNo()]);

								
							} else if("81".equals(fzPayItemDto2.getItemCode())) {
								fzPayItemDto2.setItemValue(fzItemDto.getItemValue() 
										- dblSumPfPremium);
								// For codes 81 and 91, both values are derived from the source
								// itemValue, and the running sums below subtract share-rate-scaled
								// portfolio amounts.
								fzPayItemDto2.setItemValue1(fzItemDto.getItemValue() 
										- dblSumPfPremium);
							}else if("91".equals(fzPayItemDto2.getItemCode())) {
								fzPayItemDto2.setItemValue(fzItemDto.getItemValue() 
										- dblSumPfPaidLoss);
								fzPayItemDto2.setItemValue1(fzItemDto.getItemValue() 
										- dblSumPfPaidLoss);
							}else {
								fzPayItemDto2.setItemValue1(fzItemDto.getItemValue1() 
										- dblSumItemValue1[fzItemDto.getItemNo()]);
								fzPayItemDto2.setItemValue(fzItemDto.getItemValue() 
										- dblSumItemValue[fzItemDto.getItemNo()]);
							}
						}else {
							
						if ("41".equals(fzItemDto.getItemCode())){
							// Original-currency value is commission times share rate over 100.
							// Commission 1000 at share 20 gives 200.00, and with exchRate1 7 the
							// converted value below is 1400.00.
							dblCurrValue1 = Double.parseDouble(decimalFormat
									.format(accFloatCommisionDto.getFloatCommision()
											* fhReinsDto.getShareRate() / 100));
							fzPayItemDto2.setItemValue1(dblCurrValue1);
							
							dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
							dblCurrValue = Double.parseDouble(decimalFormat
									.format(accFloatCommisionDto.getFloatCommision()
											* fzAccDto.getExchRate1() * fhReinsDto.getShareRate()
											/ 100));
							fzPayItemDto2.setItemValue(dblCurrValue);
							dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
						} else if("81".equals(fzItemDto.getItemCode())) {
							// Portfolio premium scaled by share rate is stored as both value and
							// value1, with no exchange rate applied.
							dblCurrValue1 = Double.parseDouble(decimalFormat
									.format(accFloatCommisionDto.getPfPremium()
											* fhReinsDto.getShareRate() / 100));
							dblPfPremium = Double.parseDouble(decimalFormat
									.format(accFloatCommisionDto.getPfPremium()
											* fhReinsDto.getShareRate() / 100));
							dblSumPfPremium += dblPfPremium;
							fzPayItemDto2
									.setItemValue(dblPfPremium);
							fzPayItemDto2
									.setItemValue1(dblPfPremium);
							dblCurrValue1 += dblSumPfPremium;
						}else if("91".equals(fzItemDto.getItemCode())) {
							// Same as the 81 case, but for portfolio paid loss.
							dblCurrValue1 = Double.parseDouble(decimalFormat
									.format(accFloatCommisionDto.getPfPaidLoss()
											* fhReinsDto.getShareRate() / 100));
							dblPfPaidLoss = Double.parseDouble(decimalFormat
									.format(accFloatCommisionDto.getPfPaidLoss()
											* fhReinsDto.getShareRate() / 100));
							dblSumPfPaidLoss += dblPfPaidLoss;
							fzPayItemDto2
									.setItemValue(dblPfPaidLoss);
							fzPayItemDto2
									.setItemValue1(dblPfPaidLoss);
							dblCurrValue1 += dblSumPfPaidLoss;
						}
						else {
							// Any other item code is split using the float loss share, in the same
							// way as code 41 uses the commission share.
							dblCurrValue1 = Double.parseDouble(decimalFormat
									.format(accFloatCommisionDto.getFloatLoss()
											* fhReinsDto.getShareRate() / 100));
							fzPayItemDto2.setItemValue1(dblCurrValue1);
							
							dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
							dblCurrValue = Double.parseDouble(decimalFormat
									.format(accFloatCommisionDto.getFloatLoss()
											* fzAccDto.getExchRate1() * fhReinsDto.getShareRate()
											/ 100));
							fzPayItemDto2.setItemValue(dblCurrValue);
							dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
							}
						}
						// 设置为R正负
						dblBalance = iCalPayItemValueAndPosition("R",fzPayItemDto2,
								dblCurrValue, dblBalance);
						dblBalance1 = iCalPayItemValueAndPosition("R",fzPayItemDto2,
								dblCurrValue1, dblBalance1);

						fzPayItemList.add(fzPayItemDto2);
					}
					// Balance adds this risk code's unscaled portfolio premium and paid loss to
					// the item total; balance1 holds the item total alone.
					fzPayAccDto2.setBalance(dblBalance + accFloatCommisionDto.getPfPremium() + accFloatCommisionDto.getPfPaidLoss());
					fzPayAccDto2.setBalance1(dblBalance1);
				fzPayAccList.add(fzPayAccDto2);					
			}
		}	
	}	
}
