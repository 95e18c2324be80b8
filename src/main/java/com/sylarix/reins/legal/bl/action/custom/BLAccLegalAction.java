/*
 * Builds account bills for one treaty and accounting period in memory, as lists of FzAcc, FzItem,
 * FzPlanMain and FzPlanDetail DTOs that save inserts in that order. The B path (createOLegalBAcc)
 * totals premium and recoverable loss per company, class and currency, skips combinations already
 * billed, and gives each remaining one an account with items. The R path (createOLegalRAcc) splits
 * premium by each reinsurer's share rate and builds per-reinsurer accounts. Both paths create the
 * collections themselves and pass them down to helper methods that append to them, and both rely
 * on iCalItemValueAndPosition to name each item, choose its debit or credit side and carry a
 * running balance. delete reverses a bill and frees the source rows it consumed, while
 * setSettleFlagTreaty and checkAccTreaty run SQL filtered by treaty and period, quoting those
 * values through escapeSql.
 */
package com.sylarix.reins.legal.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzCancelDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.legal.bl.action.domain.BLFgoBranchDAction;
import com.sylarix.reins.legal.bl.action.domain.BLFgoRePlanAction;
import com.sylarix.reins.legal.dto.custom.AccountDto;
import com.sylarix.reins.legal.dto.custom.LegalComInfoDto;
import com.sylarix.reins.legal.dto.domain.FgoBranchDDto;
import com.sylarix.reins.legal.dto.domain.FgoRePlanDto;
import com.sylarix.reins.legal.resource.dtofactory.custom.DBAccLegal;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFgoBranchD;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFgoRePlan;
import com.sylarix.reins.out.bl.action.custom.BLAccAction;
import com.sylarix.reins.out.bl.action.custom.BLSffAction;
import com.sylarix.reins.out.bl.action.domain.BLFhInterestAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzCancelAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.domain.FhInterestDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhInterest;
import com.sylarix.reins.utility.bl.facade.BLPrpDAccItemFacade;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.StringUtils;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no fields, so each call works only on its arguments and the DBManager passed in, and the
 * helper methods communicate solely through the collections handed to them.
 */
public class BLAccLegalAction {
	// 转义SQL字符串常量中的单引号
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * B-path entry: reads the premium and recoverable-loss rows for the treaty between startDate
	 * and endDate, aggregates them per company, builds accounts for combinations not yet billed,
	 * then stamps them with settle type 7.
	 */
	public AccDto createOLegalBAcc(String treatyNo, String accPeriod,
			String createrCode, String makeComCode, String startDate,
			String endDate, FhTreatyDto fhTreatyDto, String optType,
			DBManager dbManager) throws UserException, SQLException, Exception {
		AccPremiumDto accPremiumDto = new AccPremiumDto();
		AccDto accDto = new AccDto();
		String uwYear = "";

		String conditions = "";
		Collection accPremiumDtoList = new ArrayList();
		Collection accPayValueDtoList = new ArrayList();
		Collection accDtoList = new ArrayList();
		Collection fhReinsDtoList = new ArrayList();
		Collection comInfoList = new ArrayList();
		Collection valueForCrtRAccList = new ArrayList();
		Collection accTreatyItemList = new ArrayList();
		Collection itemValueList = new ArrayList();
		Collection fzAccList = new ArrayList();
		Collection fzItemList = new ArrayList();
		Collection fzPlanList = new ArrayList();
		Collection fzDetailList = new ArrayList();

		// fhTreatyDto must be non-null here; its underwriting year is later parsed with
		// Integer.parseInt when account numbers are requested, so it has to be a numeric string.
		uwYear = fhTreatyDto.getUwYear();
		// 获取应分保费
		accPremiumDtoList = new BLFgoBranchDAction().getLegalPremium(treatyNo,
				startDate, endDate, dbManager);
		// 获取应转摊赔款
		accPayValueDtoList = new BLFgoBranchDAction().getLegalPayvalue(
				treatyNo, startDate, endDate, dbManager);
		// Only the case where both lists are empty is an error (code -9016); with either one
		// non-empty the accounts are built and the entries simply take no contribution from the
		// empty side.
		if (accPremiumDtoList.size() == 0 && accPayValueDtoList.size() == 0) {
			throw new UserException(-98, -9016, getClass().getName()
					+ ".createOLegalBAcc(" + treatyNo + "," + accPeriod + ")");
		}
		// 获取法定摊回已打单
		accDtoList = new DBAccLegal().getOLegalB(treatyNo, accPeriod, "", "",
				"G", dbManager);
		// 创建CalComInfo结构
		iCrtOLegalBCalComInfo(uwYear, comInfoList, treatyNo,
				accPremiumDtoList, accPayValueDtoList, dbManager);
		System.out.println("comInfoList" + comInfoList.size());
		// 创建对公司的账户信息
		iCrtOLegalBCalComAcc(treatyNo, accTreatyItemList, uwYear, makeComCode,
				comInfoList, accDtoList, fzAccList, fzItemList, dbManager);
		// No new account results when every company, class and currency combination is already in
		// accDtoList; then detail building is skipped and the AccDto created at the start of the
		// method is returned as is.
		if (fzAccList.size() != 0) {

			// Settle type 7 is written onto every account and its plan main; the lists passed in
			// are filled in place and also placed in the returned AccDto.
			accDto = iCrtOTtyBSetAccDetail(uwYear, accPeriod, "7", makeComCode,
					createrCode, fhTreatyDto, fzAccList, fzItemList, fzPlanList,
					fzDetailList);

		}

		return accDto;
	}

	/**
	 * Looks up one company record by its code through the primary-key finder; the object created
	 * beforehand is simply replaced, so the caller gets whatever that finder returns for an
	 * unknown code.
	 */
	public PrpDcompanyDto pGetPayInfo(String payCode, DBManager dbManager)
			throws Exception {
		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager,
				payCode);
		return prpDcompanyDto;
	}

	/**
	 * Merges premium rows and recoverable-loss rows into comInfoList, keyed by company code (the
	 * row's pay code), class code and currency. Premiums add to an entry's premium and pay values
	 * to its loss, so premium rows (C1, A, X, 100) and (C1, A, X, 50) plus a loss row (C1, A, X,
	 * 30) leave one entry with premium 150 and loss 30. comInfoList is both input and output:
	 * entries already in it are extended, not replaced.
	 */
	public void iCrtOLegalBCalComInfo(String uwYear, Collection comInfoList,
			String treatyNo, Collection accPremiumDtoList,
			Collection accPayValueDtoList, DBManager dbManager) throws Exception {
		Iterator itpremium;
		Iterator itcominfo;
		Iterator itpayvalue;
		boolean find = false;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00000000");
		AccountDto accPremiumDto = new AccountDto();
		AccountDto accPremiumDtoT = new AccountDto();
		LegalComInfoDto comInfoDto = new LegalComInfoDto();
		AccountDto payValueDto = new AccountDto();
		AccountDto payValueDtoT = new AccountDto();

		itcominfo = comInfoList.iterator();
		// 按险种、公司计算保费
		if (accPremiumDtoList.size() != 0) {
			itpremium = accPremiumDtoList.iterator();
			while (itpremium.hasNext()) {
				accPremiumDto = (AccountDto) itpremium.next();
				// Rows with a zero amount are skipped entirely, so they neither create an entry
				// nor trigger a company-name lookup.
				if (accPremiumDto.getPremium() != 0) {
					itcominfo = comInfoList.iterator();
					while (itcominfo.hasNext()) {
						find = false;
						comInfoDto = (LegalComInfoDto) itcominfo.next();
						// All three key fields are compared with equals on the stored entry, so a
						// stored entry with a null company, class or currency raises a
						// NullPointerException here.
						if (comInfoDto.getComCode().equals(
								accPremiumDto.getPayCode())
								&& comInfoDto.getClassCode().equals(
										accPremiumDto.getClassCode())
								&& comInfoDto.getCurrency().equals(
										accPremiumDto.getCurrency())) {
							find = true;
							comInfoDto.setPremium(comInfoDto.getPremium()
									+ accPremiumDto.getPremium());
							break;
						}
					}
					// find is reset at each inner step and stays true only after a match and
					// break; while comInfoList is still empty the inner loop does not run and find
					// keeps its initial false, so the first row always creates an entry. The new
					// entry gets this row's premium, and its loss is filled only if a later loss
					// row has the same key.
					if (!find) {
						comInfoDto = new LegalComInfoDto();
						comInfoDto.setComCode(accPremiumDto.getPayCode());
						// The company name is fetched once per new key, not once per row, because
						// later rows with the same key take the matching branch above.
						comInfoDto.setComName(new BLPrpDcompanyAction()
								.getComCName(dbManager,
										accPremiumDto.getPayCode()));
						comInfoDto.setClassCode(accPremiumDto.getClassCode());
						comInfoDto.setCurrency(accPremiumDto.getCurrency());
						comInfoDto.setPremium(accPremiumDto.getPremium());
						comInfoList.add(comInfoDto);
					}
				}
			}
		}
		// 按险种、公司计算摊回
		if (accPayValueDtoList.size() != 0) {
			itpayvalue = accPayValueDtoList.iterator();
			while (itpayvalue.hasNext()) {
				payValueDto = (AccountDto) itpayvalue.next();
				// Same merge as the premium pass but writing into loss; a key seen only here
				// produces an entry whose premium this method never sets.
				if (payValueDto.getPayValue() != 0) {
					itcominfo = comInfoList.iterator();
					while (itcominfo.hasNext()) {
						find = false;
						comInfoDto = (LegalComInfoDto) itcominfo.next();
						if (comInfoDto.getComCode().equals(
								payValueDto.getPayCode())
								&& comInfoDto.getClassCode().equals(
										payValueDto.getClassCode())
								&& comInfoDto.getCurrency().equals(
										payValueDto.getCurrency())) {
							find = true;
							comInfoDto.setLoss(comInfoDto.getLoss()
									+ payValueDto.getPayValue());
							break;
						}
					}
					if (!find) {
						comInfoDto = new LegalComInfoDto();
						comInfoDto.setComCode(payValueDto.getPayCode());
						comInfoDto.setComName(new BLPrpDcompanyAction()
								.getComCName(dbManager,
										payValueDto.getPayCode()));
						comInfoDto.setClassCode(payValueDto.getClassCode());
						comInfoDto.setCurrency(payValueDto.getCurrency());
						comInfoDto.setLoss(payValueDto.getPayValue());
						comInfoList.add(comInfoDto);
					}
				}
			}
		}
	}

	/**
	 * Spreads each summed row's pay value over the treaty's reinsurers by share rate, then, per
	 * interest row, accumulates that share times the interest rate into accItemList keyed by item
	 * code, currency and class. Throws -12002 when the treaty has no reinsurer rows. The
	 * accumulation block runs, and the method returns normally, only when fhInterestList and
	 * fhInterestItemList are both non-empty; in every other case control falls through to the
	 * -12003 exception.
	 */
	public void iCrtOLegalBCalAccItem(Collection accItemList,
			FhTreatyDto fhTreatyDto, Collection sumPremiumList,
			DBManager dbManager) throws Exception {
		AccountDto accItemDto = new AccountDto();
		FhReinsDto fhReinsDto = new FhReinsDto();
		AccountDto sumPremiumDto = new AccountDto();
		AccountDto valueForReinsDto = new AccountDto();
		FhInterestDto fhInterestDto = null;
		FhInterestDto fhInterestItemDto = null;
		Collection fhReinsList = new ArrayList();
		Collection valueForReinsList = new ArrayList();
		Iterator itreins;
		Iterator itvalueforreins;
		Iterator itinterest;
		Iterator itaccitem;
		Iterator itsumpremium = sumPremiumList.iterator();
		double reinsrate = 0;
		double ratetemp = 0;
		double sumpremium = 0;
		double itemvalue = 0;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		boolean find;
		int i = 0;
		int count = 0;
		String treatyno = fhTreatyDto.getTreatyNo();
		// The same condition string filters both the reinsurer query and the interest query below.
		String conditions = " treatyNo = '" + escapeSql(treatyno) + "'";
		fhReinsList = new BLFhReinsAction()
				.findByConditions(dbManager, conditions);
		if (fhReinsList.size() == 0) {
			throw new UserException(-98, -12002, getClass().getName()
					+ ".iCrtOLegalBCalAccItem(" + treatyno + ")");
		}
		// 计算各项, 必须用浮点数计算
		double reinsureRate = fhTreatyDto.getReinsureRate();
		itreins = fhReinsList.iterator();
		// The sum iterator is recreated for each reinsurer, so every reinsurer is paired with
		// every summed row: two reinsurers and three summed rows yield six value rows.
		for (i = 0; i < fhReinsList.size(); i++) {
			fhReinsDto = (FhReinsDto) itreins.next();
			reinsrate = fhReinsDto.getShareRate();
			itsumpremium = sumPremiumList.iterator();
			while (itsumpremium.hasNext()) {
				sumPremiumDto = (AccountDto) itsumpremium.next();
				valueForReinsDto = new AccountDto();
				valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
				valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
				// The share is rounded to two decimals by formatting and reparsing: pay value
				// 1234.567 at share rate 25 gives 308.64175, which the 0.00 pattern turns into
				// 308.64.
				valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat
						.format(((sumPremiumDto.getPayValue())
								* reinsrate / 100.0))));
				valueForReinsDto.setClassCode(sumPremiumDto.getClassCode());
				valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
				count++;
				valueForReinsList.add(valueForReinsDto);
			}
		}
		Collection fhInterestList = new BLFhInterestAction().findByConditions(
				dbManager, conditions);
		Collection fhInterestItemList = new ArrayList();
		if (fhInterestList.size() != 0 && fhInterestItemList.size() != 0) {
			if (valueForReinsList.size() != 0) {
				itvalueforreins = valueForReinsList.iterator();
				while (itvalueforreins.hasNext()) {
					valueForReinsDto = (AccountDto) itvalueforreins.next();
					itinterest = fhInterestList.iterator();
					while (itinterest.hasNext()) {
						fhInterestDto = (FhInterestDto) itinterest.next();
						// The inner loop stops at the first interest row whose rate differs from
						// the value row's reinsurance number, so only a leading run of interest
						// rows with an equal rate contributes to that value row.
						if (fhInterestDto.getRate() != valueForReinsDto
								.getReinsNo()) {
							break;
						}
						// Not rounded here, unlike the share values above.
						itemvalue = valueForReinsDto.getPremium()
								* fhInterestDto.getRate() / 100.0;
						find = false;
						itaccitem = accItemList.iterator();
						while (itaccitem.hasNext()) {
							accItemDto = (AccountDto) itaccitem.next();
							// An existing item accumulates when its item code equals the interest
							// row's treaty number and currency and class agree; otherwise a new
							// item is appended with this amount.
							if (accItemDto.getItemCode().equals(
									fhInterestDto.getTreatyNo())
									&& accItemDto.getCurrency().equals(
											valueForReinsDto.getCurrency())
									&& accItemDto.getClassCode().equals(
											valueForReinsDto.getClassCode())) {
								accItemDto.setItemValue(accItemDto.getItemValue()
										+ itemvalue);
								find = true;
								break;
							}
						}
						if (!find) {
							accItemDto = new AccountDto();
							accItemDto.setItemValue(itemvalue);
							accItemDto.setCurrency(valueForReinsDto.getCurrency());
							accItemDto.setClassCode(valueForReinsDto
									.getClassCode());
							accItemList.add(accItemDto);
						}
					}
				}
			}
			if (accItemList.size() == 1) {
				Iterator itinterestitem = fhInterestItemList.iterator();
				while (itinterestitem.hasNext()) {
					fhInterestItemDto = (FhInterestDto) itinterestitem.next();
					accItemDto = new AccountDto();
				}
			}
			return;
		}
		throw new UserException(-98, -12003, getClass().getName()
				+ ".iCrtOLegalBCalAccItem(" + treatyno + ")");
	}

	/**
	 * For each aggregated company entry that is not already billed, allocates a new account number
	 * and builds its items and one FzAcc, appending them to fzItemList and fzAccList. Item 1 (code
	 * 11) carries the loss and item 2 (code 01) the premium, followed by one item per interest row
	 * of the treaty; each moves the running balance, which becomes the account's balance. The
	 * interest items take their value from itemValue1, which this method leaves at 0.
	 */
	public void iCrtOLegalBCalComAcc(String treatyNo, Collection accOsDtoList,
			String uwYear, String makeComCode, Collection comInfoList,
			Collection existAccList, Collection fzAccList,
			Collection fzItemList, DBManager dbManager) throws Exception {
		String conditions = "";
		String accNo = "";
		boolean find = false;
		PageRecord prpdAccItemList = null;
		Collection fhInterestDtoList = null;
		BLBillAction blBillDtoBiz = new BLBillAction();
		double balance = 0;
		double itemValue1 = 0;
		int itemNo = 0;
		Iterator iterator = null;
		Iterator itcominfo = null;
		Iterator itexistacc = null;
		LegalComInfoDto comInfoDto = null;
		ExistAccDto existAccDto = null;
		FzAccDto fzAccDto = null;
		FzItemDto fzItemDto = null;
		FhInterestDto fhInterestDto = null;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");

		conditions = " TreatyNo = '" + escapeSql(treatyNo) + "'";
		// Both lookups run once per call: the interest rows decide how many extra items each
		// account gets, and the whole account-item table (condition 1=1) lets
		// iCalItemValueAndPosition resolve item names and sides without further queries.
		fhInterestDtoList = new DBFhInterest(dbManager).findByConditions(
				conditions, 0, 0);

		prpdAccItemList = new BLPrpDAccItemFacade().findByConditions(
				"1=1", 0, 0);
		// 判断统计出来的公司是否在合法信息中已经存在，如果已经存在，则不需要在继续创建

		itcominfo = comInfoList.iterator();

		while (itcominfo.hasNext()) {
			comInfoDto = (LegalComInfoDto) itcominfo.next();
			// An entry is skipped when any already-billed account has the same company code, class
			// code and currency; find is reset per entry only inside this block, which runs only
			// for a non-empty existAccList, so with an empty list find stays false and every entry
			// is billed.
			if (existAccList.size() != 0) {
				find = false;
				itexistacc = existAccList.iterator();
				while (itexistacc.hasNext()) {
					existAccDto = (ExistAccDto) itexistacc.next();
					if (comInfoDto.getComCode().equals(existAccDto.getComCode())
							&& comInfoDto.getClassCode().equals(
									existAccDto.getClassCode())
							&& comInfoDto.getCurrency().equals(
									existAccDto.getCurrency()))
						find = true;
				}
			}
			if (find) {
				continue;
			}
			// Each new account gets its own number from the bill-number generator, called with O,
			// the making company, the numeric underwriting year and T, B, 00; a null or empty
			// result aborts the whole run with -9029.
			accNo = blBillDtoBiz.getNo(dbManager, "O", makeComCode, Integer.parseInt(uwYear), "T", "B", "00", "");
			if (accNo == null || accNo.equals("")) {
				throw new UserException(-98, -9029, getClass().getName()
						+ ".createOLegalBAcc()");
			}
			itemNo = 1;
			balance = 0.0;
			fzItemDto = new FzItemDto();
			fzItemDto.setAccNo(accNo);
			fzItemDto.setItemNo(itemNo);
			fzItemDto.setItemCode("11");
			fzItemDto.setCurrency1(comInfoDto.getCurrency());
			// The item stores the absolute amount while the signed loss goes to
			// iCalItemValueAndPosition, which picks the name and side from the sign: a loss of -80
			// is stored as 80 with the negative name and the flipped side.
			fzItemDto.setItemValue1(Math.abs(comInfoDto.getLoss()));
			// Balance trace: starting from 0, if code 11 resolves to side C and code 01 to side D,
			// a loss of 200 and a premium of 500 leave 0 + 200 - 500 = -300 as the account
			// balance.
			balance = iCalItemValueAndPosition("B", prpdAccItemList.getResult(),
					fzItemDto, comInfoDto.getLoss(), balance);
			// Currency and itemValue mirror the original-currency fields one to one, matching the
			// exchange rate of 1.00 set on the account below.
			fzItemDto.setCurrency(fzItemDto.getCurrency1());
			fzItemDto.setItemValue(fzItemDto.getItemValue1());
			fzItemList.add(fzItemDto);
			// itemNo rises before each further item, so loss is item 1, premium item 2 and the
			// interest items are numbered from 3.
			itemNo++;
			// 保费项只计入余额，不加入账单项目
			fzItemDto = new FzItemDto();
			fzItemDto.setAccNo(accNo);
			fzItemDto.setItemNo(itemNo);
			fzItemDto.setItemCode("01");
			fzItemDto.setCurrency1(comInfoDto.getCurrency());
			fzItemDto.setItemValue1(Math.abs(comInfoDto.getPremium()));
			balance = iCalItemValueAndPosition("B", prpdAccItemList.getResult(),
					fzItemDto, comInfoDto.getPremium(), balance);
			fzItemDto.setCurrency(fzItemDto.getCurrency1());
			fzItemDto.setItemValue(fzItemDto.getItemValue1());

			// 按规定板块添加其它项目
			if (fhInterestDtoList != null) {
				iterator = fhInterestDtoList.iterator();
				while (iterator.hasNext()) {
					fhInterestDto = (FhInterestDto) iterator.next();
					itemNo++;
					fzItemDto = new FzItemDto();
					fzItemDto.setAccNo(accNo);
					fzItemDto.setItemNo(itemNo);
					fzItemDto.setCurrency1(comInfoDto.getCurrency());
					fzItemDto.setItemValue1(Math.abs(itemValue1));
					balance = iCalItemValueAndPosition("B", prpdAccItemList
							.getResult(), fzItemDto, itemValue1, balance);
					fzItemDto.setCurrency(fzItemDto.getCurrency1());
					fzItemDto.setItemValue(fzItemDto.getItemValue1());
					fzItemList.add(fzItemDto);
				}
			}
			fzAccDto = new FzAccDto();
			fzAccDto.setAccNo(accNo);
			fzAccDto.setPayCode(comInfoDto.getComCode());
			fzAccDto.setPayName(comInfoDto.getComName());
			fzAccDto.setComCode(fzAccDto.getPayCode());
			fzAccDto.setComName(comInfoDto.getComName());
			fzAccDto.setShareRate(comInfoDto.getPremiumRate());
			fzAccDto.setCurrency1(comInfoDto.getCurrency());
			fzAccDto.setBalance1(balance);
			fzAccDto.setFlag("0000000000");
			fzAccDto.setClassCode(comInfoDto.getClassCode());
			fzAccDto.setBusinessFlag("9");
			fzAccDto.setExchRate1(1.00d);
			fzAccDto.setCurrency(fzAccDto.getCurrency1());
			fzAccDto.setBalance(fzAccDto.getBalance1());
			// This replaces the flag set just above; the substring step then writes 0 at index 6
			// and keeps the rest, so the stored flag is 0010000000.
			fzAccDto.setFlag("0010000000");
			fzAccDto.setFlag(fzAccDto.getFlag().substring(0, 6) + "0"
					+ fzAccDto.getFlag().substring(6 + 1));
			fzAccDto.setOsLoss(0);
			fzAccList.add(fzAccDto);
		}
	}

	/**
	 * Stamps every B-path account with the shared header fields, adds one plan main per account
	 * and one plan detail per item, and wraps all four lists in a new AccDto. The account type 02
	 * set here is what delete tests to choose which source rows to release, and
	 * setSettleFlagTreaty matches it through the second character of AccType.
	 */
	public AccDto iCrtOTtyBSetAccDetail(String uwYear, String accPeriod,
			String settleType, String makeComCode, String createrCode,
			FhTreatyDto fhTreatyDto, Collection fzAccList,
			Collection fzItemList, Collection fzPlanList,
			Collection fzDetailList) throws Exception {
		DateTime accDate = new DateTime();
		// accDate is taken once, so all accounts in one run share the same account date, whereas
		// the creation date is read again for each account.
		accDate = DateTime.current();
		Iterator itacc = fzAccList.iterator();
		Iterator ititem;
		FzItemDto fzItemDto = null;
		FzAccDto fzAccDto = null;
		FzPlanMainDto fzPlanDto = null;
		FzPlanDetailDto fzDetailDto = null;
		AccDto accDto = new AccDto();
		while (itacc.hasNext()) {
			fzAccDto = (FzAccDto) itacc.next();
			fzAccDto.setOptType("0");
			fzAccDto.setAccType("02");
			fzAccDto.setAccKind("G");
			fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
			fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
			fzAccDto.setAccPeriod(accPeriod);
			fzAccDto.setUwYear(uwYear);
			fzAccDto.setRemarks("");
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType(settleType);
			fzAccDto.setAccDate(accDate);
			fzAccDto.setMakeComCode(makeComCode);
			fzAccDto.setCreaterCode(createrCode);
			fzAccDto.setCreateDate(new DateTime().current());

			fzPlanDto = new FzPlanMainDto();
			fzPlanDto.setAccNo(fzAccDto.getAccNo());
			fzPlanDto.setPayTimes(1);
			fzPlanDto.setSerialNo(1);
			fzPlanDto.setReinsNo(1);
			fzPlanDto.setReinsCode(fzAccDto.getComCode());
			fzPlanDto.setFReinsCode(fzAccDto.getComCode());
			fzPlanDto.setCurrency(fzAccDto.getCurrency());
			fzPlanDto.setBalance(fzAccDto.getBalance());
			fzPlanDto.setPaidValue(0);
			// Settlement is due 30 days after the moment the plan is built, with nothing paid yet
			// and a single payment (pay times 1, serial 1).
			fzPlanDto.setSettleDate(new DateTime().current().addDay(30));
			fzPlanDto.setSettleType(fzAccDto.getSettleType());
			fzPlanDto.setFlag("0000000000");
			fzPlanList.add(fzPlanDto);
		}

		// Details cover every item in fzItemList regardless of account, each carrying its own
		// account number, so the detail count equals the item count.
		ititem = fzItemList.iterator();
		while (ititem.hasNext()) {
			fzItemDto = (FzItemDto) ititem.next();
			fzDetailDto = new FzPlanDetailDto();
			fzDetailDto.setAccNo(fzItemDto.getAccNo());
			fzDetailDto.setSerialNo(1);
			fzDetailDto.setReinsNo(1);
			fzDetailDto.setItemNo(fzItemDto.getItemNo());
			fzDetailDto.setItemCode(fzItemDto.getItemCode());
			fzDetailDto.setItemName(fzItemDto.getItemName());
			fzDetailDto.setCurrency(fzItemDto.getCurrency());
			fzDetailDto.setItemValue(fzItemDto.getItemValue());
			fzDetailDto.setItemFlag(fzItemDto.getItemFlag());
			fzDetailDto.setCurrNo(1);
			fzDetailList.add(fzDetailDto);
		}
		accDto.setFzAccDtoList(fzAccList);
		accDto.setFzItemDtoList(fzItemList);
		accDto.setFzPlanMainDtoList(fzPlanList);
		accDto.setFzPlanDetailDtoList(fzDetailList);
		return accDto;
	}

	/**
	 * Resolves an item's display name and debit or credit side from the account-item table and
	 * returns currentBalance moved by the item's absolute value. The row used is the first whose
	 * code equals the FzItem's code; if none matches, the last row iterated is used, or the blank
	 * DTO when the table is empty. The signed amount is passed separately because itemValue1 must
	 * already hold its absolute value.
	 */
	public double iCalItemValueAndPosition(String accType,
			Collection accItemList, FzItemDto fzItemDto, double premium,
			double currentBalance) throws Exception {
		Iterator ititem = accItemList.iterator();
		PrpDAccItemDto accItemDto = new PrpDAccItemDto();
		double balance = 0;
		while (ititem.hasNext()) {
			accItemDto = (PrpDAccItemDto) ititem.next();
			if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())) {
				break;
			}
		}
		// Zero counts as receivable; accType R selects the E name, any other type the C name.
		if (premium >= 0) { // 应收取
			if (accType.equals("R")) {
				fzItemDto.setItemName(accItemDto.getPositiveEName());
			} else {
				fzItemDto.setItemName(accItemDto.getPositiveCName());
			}
			// A receivable item takes the table's item place as its flag exactly as stored.
			fzItemDto.setItemFlag(accItemDto.getItemPlace());
		} else {
			if (accType.equals("R")) {
				fzItemDto.setItemName(accItemDto.getNegativeEName());
			} else {
				fzItemDto.setItemName(accItemDto.getNegativeCName());
			}
			// For a negative amount the side is flipped: a place of C (first letter upper-cased,
			// so c also counts) becomes D, and any other place becomes C.
			if (StringUtils.upperCaseFirstChar(accItemDto.getItemPlace())
					.equals("C")) {
				fzItemDto.setItemFlag("D");
			} else {
				fzItemDto.setItemFlag("C");
			}
		}
		// Only a flag exactly equal to C adds; every other flag subtracts. Example: balance 100
		// with itemValue1 40 becomes 140 on C and 60 on D.
		if (fzItemDto.getItemFlag().equals("C")) {
			balance = currentBalance + fzItemDto.getItemValue1();
		} else {
			balance = currentBalance - fzItemDto.getItemValue1();
		}
		return balance;
	}

	/**
	 * Inserts the four lists through the caller's DBManager in the order accounts, items, plan
	 * mains, plan details; a null list is skipped, while an empty one is still handed to
	 * insertAll.
	 */
	public void save(AccDto accDto, DBManager dbManager) throws SQLException,
			Exception {
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		System.out.println("savesavesavesavesave");
		if (accDto.getFzAccDtoList() != null) {
			dbFzAcc.insertAll(accDto.getFzAccDtoList());
		}
		if (accDto.getFzItemDtoList() != null) {
			dbFzItem.insertAll(accDto.getFzItemDtoList());
		}
		if (accDto.getFzPlanMainDtoList() != null) {
			dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());

		}
		if (accDto.getFzPlanDetailDtoList() != null) {
			dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
		}
	}

	/**
	 * Fills a plan main from an account: one payment due 30 days from now, nothing paid, settle
	 * status 0, reinsurance number 1, and the account's reinsurer code and name copied into both
	 * the Reins and FReins fields. The balance comes from the argument rather than from the
	 * account.
	 */
	public void iAddPlanInfo(double reinsNo, FzAccDto fzAccDto,
			FzPlanMainDto fzPlanMainDto, double balance) throws Exception {
		fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
		fzPlanMainDto.setPayTimes(1);
		fzPlanMainDto.setSerialNo(1);
		fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
		fzPlanMainDto.setBalance(balance);
		fzPlanMainDto.setPaidValue(0);
		fzPlanMainDto.setSettleDate(new DateTime().current().addDay(30));
		fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
		fzPlanMainDto.setSettleStatus("0");
		fzPlanMainDto.setCurrNo(1);
		fzPlanMainDto.setFlag("0000000000");
		fzPlanMainDto.setReinsNo(1);
		fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
		return;
	}

	/**
	 * Copies an item into a plan detail under serial 1 and currency number 1, taking the amount
	 * from the itemValue argument so the caller decides which of the item's values is recorded.
	 */
	public void iAddPlanDetailInfo(double reinsNo, FzItemDto fzItemDto,
			FzPlanDetailDto fzPlanDetailDto, double itemValue) throws Exception {
		fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
		fzPlanDetailDto.setSerialNo(1);
		fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
		fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
		fzPlanDetailDto.setItemName(fzItemDto.getItemName());
		fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
		fzPlanDetailDto.setItemValue(itemValue);
		fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
		fzPlanDetailDto.setCurrNo(1);
		return;
	}

	/**
	 * R-path entry: throws -12001 when fhTreatyDto is null, otherwise reads the treaty's premium
	 * and recoverable-loss rows for the underwriting year and date range, splits them per
	 * reinsurer, builds accounts and finishes them with settle type 1. Throws -9017 when both
	 * lists are empty and returns the unfilled AccDto created at the start when no account
	 * results.
	 */
	public AccDto createOLegalRAcc(String treatyNo, String accPeriod,
			String createrCode, String makeComCode, String startDate,
			String endDate, FhTreatyDto fhTreatyDto, DBManager dbManager)
			throws UserException, SQLException, Exception {
		BLFhTreatyAction blFhTreatyDtoBiz = new BLFhTreatyAction();
		ColResultDto oDate = new ColResultDto();
		AccDto accDto = new AccDto();
		Collection premiumList = new ArrayList();
		Collection payValueList = new ArrayList();
		Collection fhReinsList = new ArrayList();
		Collection valueForReinsList = new ArrayList();
		Collection fzAccList = new ArrayList();
		Collection fzItemList = new ArrayList();
		Collection fzPlanList = new ArrayList();
		Collection fzDetailList = new ArrayList();
		double osLoss = 0;
		String uwYear = fhTreatyDto != null ? fhTreatyDto.getUwYear() : null;
		System.out.println("createOLegalRAcc");
		if (fhTreatyDto != null) {
			// 获得对方公司的应分保费

			premiumList = new BLFgoRePlanAction().getOLegalRPremium(treatyNo,
					uwYear, startDate, endDate, dbManager);
			System.out.println("premiumList" + premiumList.size());
			// 获得对方的应转摊赔款
			payValueList = new BLFgoRePlanAction().getOLegalRPayvalue(treatyNo,
					uwYear, startDate, endDate, dbManager);
			System.out.println("get payValueList finished!"
					+ payValueList.size());
			if (premiumList.size() == 0 && payValueList.size() == 0)
			{
				throw new UserException(-98, -9017, getClass().getName()
						+ ".createOTtyRAcc(" + treatyNo + ")");
			}

			// This reinsurer list goes to iCrtOLegalRAcc, which takes each account's reinsurer
			// name and share rate from it; iCrtOLegalRAccCrtRsReins runs the same query itself.
			fhReinsList = new BLFhReinsAction().getReinsForTtyR(treatyNo, dbManager);
			System.out.println("fhReinsList :" + fhReinsList.size());
			iCrtOLegalRAccCrtRsReins(fhTreatyDto, premiumList, payValueList,
					valueForReinsList, dbManager);
			System.out.println("iCrtOLegalRAccCrtRsReins finished!");
			// 生成帐单
			iCrtOLegalRAcc(treatyNo, uwYear, accPeriod, makeComCode,
					fhReinsList, valueForReinsList, fzAccList, fzItemList,
					dbManager);
			System.out.println("fzacclist.size finished!" + fzAccList.size());
			// As in the B path, plan and detail rows are built only when at least one account was
			// created.
			if (fzAccList.size() != 0) {
				System.out.println("fzAccList is not null goto create detail");
				accDto = iCrtOLegalRSetAccDetail(uwYear, accPeriod, "1",
						createrCode, fhTreatyDto, fhReinsList, fzAccList,
						fzItemList, fzPlanList, fzDetailList);
			}
			System.out.println("createOLegalRAcc finished");
		} else {
			throw new UserException(-98, -12001, getClass().getName()
					+ ".createOTtyRAcc(" + treatyNo + ")");
		}
		return accDto;
	}

	/**
	 * Turns premium rows into value rows, each carrying the reinsurer code and share rate, the
	 * premium row's class and currency, premium times share rate over 100 rounded to two decimals,
	 * and the matching recoverable loss. When there are no premium rows, value rows come from the
	 * loss rows with premium 0. Everything is appended to valueForReinsList, which iCrtOLegalRAcc
	 * turns into accounts.
	 */
	public void iCrtOLegalRAccCrtRsReins(FhTreatyDto fhTreatyDto,
			Collection premiumList, Collection payValueList,
			Collection valueForReinsList, DBManager dbManager) throws Exception {
		Collection reinsList = new ArrayList();
		FgoRePlanDto payValueDto = new FgoRePlanDto();
		FgoRePlanDto premiumDto = new FgoRePlanDto();
		FhReinsDto fhReinsDto = new FhReinsDto();
		AccountDto valueForReinsDto = new AccountDto();
		Iterator itpremium = premiumList.iterator();
		Iterator itreins;
		Iterator itpayvalue;

		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		double payValue = 0.00d;
		double baseRate = 0.00d;
		double reinsRate = 0.00d;
		double rateTemp = 0;
		String currency = "";
		int count = 0;
		int i = 0;
		reinsList = new BLFhReinsAction().getReinsForTtyR(fhTreatyDto.getTreatyNo(), dbManager);
		System.out.println("reinsList:" + reinsList.size());
		itreins = reinsList.iterator();
		while (itreins.hasNext()) {
			fhReinsDto = (FhReinsDto) itreins.next();
			reinsRate = fhReinsDto.getShareRate();
			if (premiumList.size() != 0) {
				while (itpremium.hasNext()) {
					count++;
					// currency is read before advancing, so it holds the previous premium row's
					// currency, and for the first row (count 1) its own; count is not reset
					// between reinsurers.
					currency = premiumDto.getCurrency();
					premiumDto = (FgoRePlanDto) itpremium.next();
					if (count == 1) {
						currency = premiumDto.getCurrency();
					}

					valueForReinsDto = new AccountDto();
					valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());

					valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
					valueForReinsDto.setReinsClassCode(premiumDto
							.getReinsClassCode());
					System.out.println("^^^^^^^^^^^ReinsClassCode"
							+ valueForReinsDto.getReinsClassCode());
					valueForReinsDto.setCurrency(premiumDto.getCurrency());
					System.out
							.println("valueForReinsDto.getCurrency"
									+ valueForReinsDto.getCurrency());
					// Example: a pay value of 1234.567 at share rate 25 gives 308.64175, formatted
					// with 0.00 to 308.64.
					valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat
							.format(((premiumDto.getPayValue())
									* reinsRate / 100.0))));
					System.out
							.println("$$$$$premium" + valueForReinsDto.getPremium());

					valueForReinsDto.setAdjust(false);
					System.out.println("*********currency" + currency);
					// A currency change between consecutive premium rows marks the last value row
					// already in the list as adjust: with rows in X, X, Y, processing the Y row
					// flags the second X row's entry, and the new Y entry starts unflagged. The
					// loop walks to the end because a Collection offers no direct access to its
					// last element.
					if (!currency.equals(valueForReinsDto.getCurrency())) // 调差

					{
						Iterator it = valueForReinsList.iterator();
						for (i = 0; i < valueForReinsList.size(); i++) {
							AccountDto valueForReinsDtoTmp = (AccountDto) it
									.next();
							System.out
									.println("valueForReinsList.size"
											+ valueForReinsList.size());

							if (i == valueForReinsList.size() - 1) {
								System.out.println("----------count" + count);
								valueForReinsDtoTmp.setAdjust(true);// 调差标志

								System.out.println("\u5440valueForReinsDto.setAdjust "
										+ valueForReinsDtoTmp.getAdjust());
								System.out
										.println("\u5440valueForReinsDto.setCurrency"
												+ valueForReinsDtoTmp
														.getCurrency());
							}
						}

					}// 调差结束

					System.out.println("valueForReinsDto.getAdjust "
							+ valueForReinsDto.getAdjust());
					// The loss is matched on reinsurance class and currency; when several loss
					// rows match, the last one overwrites the earlier ones, and with no match the
					// pay value is not set here.
					if (payValueList.size() != 0) // 存在摊回赔款

					{
						itpayvalue = payValueList.iterator();
						while (itpayvalue.hasNext()) {
							payValueDto = (FgoRePlanDto) itpayvalue.next();
							if ((payValueDto.getReinsClassCode()
									.equals(premiumDto.getReinsClassCode()))
									&& (payValueDto.getCurrency()
											.equals(premiumDto.getCurrency()))) {
								valueForReinsDto.setPayValue(payValueDto
										.getPayValue());
							}
						}
					}

					valueForReinsList.add(valueForReinsDto);
				}

			} else // 不存在季度分保费

			{
				// 只循环应转摊赔款，保费为0
				itpayvalue = payValueList.iterator();
				while (itpayvalue.hasNext()) {
					payValueDto = (FgoRePlanDto) itpayvalue.next();
					valueForReinsDto = new AccountDto();
					valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());

					valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
					valueForReinsDto.setReinsClassCode(payValueDto
							.getReinsClassCode());
					System.out.println("^^^^^^^^^^^ReinsClassCode"
							+ valueForReinsDto.getReinsClassCode());
					valueForReinsDto.setPremium(0);
					valueForReinsDto.setCurrency(payValueDto.getCurrency());
					valueForReinsDto.setPayValue(payValueDto.getPayValue());
				}
				valueForReinsList.add(valueForReinsDto);
			}
		}
	}

	/**
	 * Turns each value row into one account with items, skipping rows whose reinsurer code,
	 * reinsurance class and currency match an already-created account for the period. It needs the
	 * account-item table (-11001 if empty), at least one interest row for the treaty (-11002) and
	 * the account values from getValueForCrtRAcc (-9018). Item 1 (code 01) carries the premium,
	 * one item follows per interest row, and a final item (code 11) carries the recoverable loss;
	 * after every item the balance is rounded to two decimals.
	 */
	public void iCrtOLegalRAcc(String treatyNo, String uwYear,
			String accPeriod, String makeComCode, Collection fhReinsList,
			Collection valueForReinsList, Collection fzAccList,
			Collection fzItemList, DBManager dbManager) throws UserException, Exception {
		String conditions = "1=1";
		String currency = "";
		String accNo = "";
		Collection itemValueOList = new ArrayList();
		Collection itemValueIList;
		Iterator ititemvaluei;
		AccountDto accItemIDto = new AccountDto();
		Iterator ititemvalueo = itemValueOList.iterator();
		AccountDto accItemDto = new AccountDto();
		AccountDto valueForReinsDto = new AccountDto();
		Iterator itreins;
		FhInterestDto fhInterestDto = new FhInterestDto();
		BLBillAction blBillDtoBiz = new BLBillAction();
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		Collection existAccList;
		boolean accAppend = false;
		boolean find = false;
		double premium = 0;
		double payValue = 0;
		double balance = 0;
		double itemvalue = 0;
		double sumitemvalueo = 0;
		double sumitemvaluei = 0;
		int itemNo = 0;
		int count = 0;
		int count1 = 0;
		PageRecord prpdAccItemList;

		// 检查PRPDACCITEM表是否记录
		prpdAccItemList = new BLPrpDAccItemFacade().findByConditions(
				conditions, 0, 0);

		if (prpdAccItemList.getResult().size() == 0) {
			throw new UserException(-98, -11001, getClass().getName()
					+ ".iCrtOTtyRAcc");
		}
		conditions = " treatyNo ='" + escapeSql(treatyNo) + "'";
		Collection fhInterestList = new BLFhInterestAction().findByConditions(
				dbManager, conditions);

		if (fhInterestList.size() == 0) {
			throw new UserException(-98, -11002, getClass().getName()
					+ ".iCrtOTtyRAcc(" + treatyNo + ")");
		}

		// 取出已经被创建的plan

		existAccList = new DBAccLegal().getOLegalR(treatyNo, accPeriod, "", "",
				dbManager);

		// 获得账户科目
		itemValueIList = getValueForCrtRAcc(treatyNo, accPeriod, "", dbManager);
		if (itemValueIList.size() == 0) {
			throw new UserException(-98, -9018, getClass().getName()
					+ ".getValueForCrtRAcc(" + treatyNo + "," + accPeriod + ")");
		}

		// itemValueOList gets a zero-valued copy of each account value row, keeping its item code,
		// account type, currency and reinsurance class, to serve as running totals for the
		// interest items.
		ititemvaluei = itemValueIList.iterator();
		while (ititemvaluei.hasNext()) {
			accItemIDto = (AccountDto) ititemvaluei.next();
			accItemDto = new AccountDto();
			accItemDto.setItemCode(accItemIDto.getItemCode());
			System.out.println("---------itemcode" + accItemDto.getItemCode());
			accItemDto.setItemValue(0);
			accItemDto.setAccType(accItemIDto.getAccType());
			accItemDto.setCurrency(accItemIDto.getCurrency());
			System.out.println();
			accItemDto.setReinsClassCode(accItemIDto.getReinsClassCode());
			itemValueOList.add(accItemDto);
		}

		Iterator itvalue = valueForReinsList.iterator();
		System.out.println("valueForReinsList.size        "
				+ valueForReinsList.size());
		// count numbers the value rows from 1, including skipped ones, so it can be compared with
		// the list size to recognise the last row.
		while (itvalue.hasNext()) {
			count++;
			itemNo = 1;
			balance = 0;
			find = false;
			valueForReinsDto = (AccountDto) itvalue.next();
			premium = valueForReinsDto.getPremium();
			payValue = valueForReinsDto.getPayValue();

			// 只有尚未创建帐单的再保公司才创建帐单

			if (existAccList.size() != 0) {
				Iterator itexistacc;
				itexistacc = existAccList.iterator();
				while (itexistacc.hasNext()) {
					ExistAccDto existAccDto = new ExistAccDto();
					existAccDto = (ExistAccDto) itexistacc.next();
					System.out.println(valueForReinsDto.getReinsCode());
					System.out.println((valueForReinsDto.getReinsClassCode()));
					System.out.println((valueForReinsDto.getCurrency()));
					System.out.println(existAccDto.getReinsCode());
					System.out.println(existAccDto.getClassCode());
					System.out.println(existAccDto.getCurrency());
					if (valueForReinsDto.getReinsCode().equals(
							existAccDto.getReinsCode())
							&& valueForReinsDto.getReinsClassCode()
									.equals(existAccDto.getClassCode())
							&& valueForReinsDto.getCurrency().equals(
									existAccDto.getCurrency())) {
						System.out.println("find==true");
						find = true;
						break;
					}
				}
			}
			if (find) {
				System.out.println("continue!!!!!!!");
				continue;
			}

			FzAccDto fzAccDto = new FzAccDto();
			// Numbers are requested with R in place of B and otherwise the same arguments as the B
			// path; a non-numeric uwYear fails in Integer.parseInt, and a blank number aborts with
			// -9029.
			accNo = blBillDtoBiz.getNo(dbManager, "O", makeComCode, Integer.parseInt(uwYear), "T", "R", "00", "");
			System.out.println("AccNo" + accNo);

			if (accNo == null || accNo.equals("")) {
				throw new UserException(-98, -9029, getClass().getName()
						+ ".createOLegalRAcc");
			}
			fzAccDto.setAccNo(accNo);
			FzItemDto fzItemDto = new FzItemDto();
			fzItemDto.setAccNo(fzAccDto.getAccNo());
			fzItemDto.setItemNo(itemNo);

			fzItemDto.setItemCode("01");

			fzItemDto.setItemValue1(Math.abs(premium));

			fzItemDto.setCurrency(valueForReinsDto.getCurrency());
			System.out.println("---------\u4fdd\u8d39" + premium);
			// Each step's result is reformatted with 0.00 before being kept, so the running
			// balance stays at two decimals: a returned 12.3456 is stored as 12.35.
			balance = Double.parseDouble(idecimalFormat
					.format(iCalItemValueAndPosition("R", prpdAccItemList
							.getResult(), fzItemDto, premium, balance)));
			fzItemList.add(fzItemDto);

			// 按规定板块添加其它项目
			Iterator itinterest = fhInterestList.iterator();
			while (itinterest.hasNext()) {
				fhInterestDto = (FhInterestDto) itinterest.next();
				fzItemDto = new FzItemDto();
				itemNo++;
				fzItemDto.setAccNo(fzAccDto.getAccNo());
				fzItemDto.setItemNo(itemNo);
				fzItemDto.setCurrency(valueForReinsDto.getCurrency());

				System.out.println("--------------count=" + count);
				System.out.println("currency" + currency);
				System.out.println("valueForReinsDto.getCurrency()"
						+ valueForReinsDto.getCurrency());

				// Rows that are neither flagged as adjust nor the last value row take the first
				// branch, which adds itemvalue to the matching running total and to the item;
				// adjust-flagged rows and the last row take the second branch, which derives
				// itemvalue from sumitemvaluei, sumitemvalueo and the item's own value. In both
				// branches the item's name and side follow the sign of premium, not of the item
				// amount.
				if ((valueForReinsDto.getAdjust() == false)
						&& (count != valueForReinsList.size()))

				{
					if (count != valueForReinsList.size()) {
						System.out.println("\u5e01\u79cd\u76f8\u540c");
						ititemvalueo = itemValueOList.iterator();
						while (ititemvalueo.hasNext()) {
							accItemDto = (AccountDto) ititemvalueo.next();
							if (fzItemDto.getItemCode().equals(
									accItemDto.getItemCode())
									&& (valueForReinsDto.getCurrency()
											.equals(accItemDto.getCurrency()))) {
								accItemDto
										.setItemValue(Double
												.parseDouble(idecimalFormat
														.format(accItemDto
																.getItemValue()
																+ itemvalue)));
								break;
							}
						}
						fzItemDto.setItemValue1(Math.abs(itemvalue));
						System.out.println("--------itemvalue" + itemvalue);
						balance = Double.parseDouble(idecimalFormat
								.format(iCalItemValueAndPosition("R",
										prpdAccItemList.getResult(), fzItemDto,
										premium, balance)));

					}

				} else {
					System.out.println("\u8c03\u5dee");
					ititemvalueo = itemValueOList.iterator();
					while (ititemvalueo.hasNext()) {
						accItemDto = (AccountDto) ititemvalueo.next();
						System.out.println("\u524d\u4e00\u5e01\u79cd"
								+ valueForReinsDto.getCurrency());
						System.out.println("\u5f53\u524d\u5e01\u79cd"
								+ accItemDto.getCurrency());
						System.out.println("\u5faa\u73af\uff0c\u627e\u5e10\u5355\u9879\u76ee"
								+ accItemDto.getItemCode());
					}
					ititemvaluei = itemValueIList.iterator();
					while (ititemvaluei.hasNext()) {
						accItemIDto = (AccountDto) ititemvaluei.next();
					}
					itemvalue = Double
							.parseDouble(idecimalFormat.format(sumitemvaluei
									- sumitemvalueo + fzItemDto.getItemValue1()));
					balance = Double.parseDouble(idecimalFormat
							.format(iCalItemValueAndPosition("R",
									prpdAccItemList.getResult(), fzItemDto,
									premium, balance)));
					fzItemDto.setItemValue1(Math.abs(itemvalue));
				}
				System.out.println("\u5176\u4ed6\u9879\u76eeAdd");
				fzItemList.add(fzItemDto);
			}

			System.out.println("\u8d54\u6b3e");
			fzItemDto = new FzItemDto();
			System.out.println("*****FzItemDto fzItemDto = new FzItemDto();");
			// The loss item comes after all interest items, so with two interest rows the items
			// are numbered 1 (premium), 2 and 3 (interest) and 4 (loss).
			itemNo += 1;
			fzItemDto.setAccNo(fzAccDto.getAccNo());
			fzItemDto.setItemNo(itemNo);
			fzItemDto.setItemCode("11");
			fzItemDto.setItemValue1(Math.abs(payValue));
			// Unlike the interest items, the loss item's name and side follow the sign of
			// payValue.
			balance = Double.parseDouble(idecimalFormat
					.format(iCalItemValueAndPosition("R", prpdAccItemList
							.getResult(), fzItemDto, payValue, balance)));
			System.out.println("balance" + balance);
			System.out.println("\u8d54\u6b3eAdd");
			fzItemList.add(fzItemDto);

			System.out.println("fzItemDto.setItemNo  " + fzItemDto.getItemNo());
			System.out.println("fzItemDto.setItemCode"
					+ fzItemDto.getItemCode());

			// The account is appended once for each reinsurer row whose code equals the value
			// row's reinsurer, taking name and share rate from it; if no reinsurer row matches,
			// the items stay in fzItemList but no account is added.
			itreins = fhReinsList.iterator();
			count1 = 0;
			while (itreins.hasNext()) {
				count1 = count1 + 1;
				System.out.println("fhReinsList is not null  " + count1);
				FhReinsDto fhReinsDto = new FhReinsDto();
				fhReinsDto = (FhReinsDto) itreins.next();
				System.out.println("valueForReinsDto"
						+ valueForReinsDto.getReinsCode());
				if (fhReinsDto.getReinsCode().equals(
						valueForReinsDto.getReinsCode())) {
					System.out.println("add acc");
					fzAccDto.setReinsCode(fhReinsDto.getReinsCode());
					fzAccDto.setReinsName(fhReinsDto.getReinsName());
					fzAccDto.setShareRate(fhReinsDto.getShareRate());
					fzAccDto.setOsLoss(0.00);

					System.out.println("valueForReinsDto.reinsclasscode="
							+ valueForReinsDto.getReinsClassCode());
					fzAccDto.setClassCode(valueForReinsDto.getReinsClassCode());
					fzAccDto.setCurrency1(valueForReinsDto.getCurrency());
					fzAccDto.setBalance1(balance);
					fzAccDto.setBalance(fzAccDto.getBalance1());
					fzAccDto.setMakeComCode(makeComCode);
					fzAccDto.setFlag("0000000000");

					fzAccList.add(fzAccDto);
				}
			}
		}
		System.out.println("finished!");

	}

	/**
	 * Delegates directly to DBAccLegal with the same arguments; iCrtOLegalRAcc passes an empty
	 * account type.
	 */
	public Collection getValueForCrtRAcc(String treatyNo, String accPeriod,
			String accType, DBManager dbManager) throws UserException, Exception {

		return new DBAccLegal().getValueForCrtRAcc(treatyNo, accPeriod,
				accType, dbManager);
	}

	/**
	 * Deletes one bill and releases what it consumed. The bill must exist (-9001) and pass
	 * checkDel; it is deleted with flag Y, then source rows are freed: for account type 02 the
	 * branch rows linked by AccNo get an empty account number and flag 0, for other types the
	 * re-plan rows of the treaty within the period's pay-date range are released, but only when
	 * exactly one FzAcc row remains for that treaty and period after the delete. If a cancel
	 * record names this bill as CancelNo, the cancel entry for its source number is deleted and
	 * the source bill's flag is reset.
	 */
	public void delete(String accNo, DBManager dbManager) throws UserException,
			SQLException, Exception {
		FzAccDto fzAccDto = null;
		Iterator iterator = null;
		Collection collection = null;
		FgoBranchDDto fgoBranchDDto = null;
		FgoRePlanDto fgoReplanDto = null;
		ColResultDto colResultDto = null;
		Collection fzCancelDtoList = null;
		FzCancelDto fzCancelDto = null;
		String accPeriod = "";
		String treatyNo = "";
		String conditions = "";

		fzAccDto = new DBFzAcc(dbManager).findByPrimaryKey(accNo);

		if (fzAccDto == null) {
			throw new UserException(-98, -9001, getClass().getName()
					+ ".delete(" + accNo + ")");
		}
		// 检查
		new BLFzAccAction().checkDel(dbManager, fzAccDto);

		// 判断该帐单是否冲销帐单
		conditions = " CancelNo ='" + escapeSql(accNo) + "'";
		fzCancelDtoList = new BLFzCancelAction().findByConditions(dbManager,
				conditions);
		// Only the first matching cancel record is kept.
		if (fzCancelDtoList != null && fzCancelDtoList.size() > 0) // 是冲销帐单
		{
			fzCancelDto = (FzCancelDto) fzCancelDtoList.iterator().next();
		}

		// 更新FzAcc/FgoBranchD/FgoRePlan
		new DBAcc().delete(accNo, "Y", dbManager);// 删除账单及相关的账单明细（如存在)
		conditions = " AccNo ='" + escapeSql(accNo) + "'";
		if (fzAccDto.getAccType().equals("02")) // 分公司——》总公司（法定摊回）
		{
			collection = new DBFgoBranchD(dbManager).findByConditions(conditions);
			System.out.println("99999999999999999999");
			if (collection != null) {
				iterator = collection.iterator();
				while (iterator.hasNext()) {
					fgoBranchDDto = (FgoBranchDDto) iterator.next();
					fgoBranchDDto.setAccNo("");
					fgoBranchDDto.setAccFlag("0");
					new DBFgoBranchD(dbManager).update(fgoBranchDDto);
				}
			}
		} else // 总公司——》再保公司(法定摊回)
		{
			accPeriod = fzAccDto.getAccPeriod();
			treatyNo = fzAccDto.getTreatyNo();
			conditions = " treatyNo = '" + escapeSql(treatyNo)
					+ "' AND AccPeriod = '" + escapeSql(accPeriod) + "'";
			// The count runs after the delete above, so it sees only the accounts still stored for
			// the treaty and period.
			if (new DBFzAcc(dbManager).getCount(conditions) == 1) {
				// pChgSerialToDate turns the period into start and end dates; those go into the
				// SQL without escapeSql and are compared inclusively on PayDate.
				colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
				conditions = " TreatyNo ='" + escapeSql(treatyNo)
						+ "' AND PayDate<='"
						+ colResultDto.getEndDate() + "' AND PayDate >= '"
						+ colResultDto.getStartDate() + "'";
				collection = new DBFgoRePlan(dbManager).findByConditions(conditions);
				if (collection != null) {
					iterator = collection.iterator();
					while (iterator.hasNext()) {
						fgoReplanDto = (FgoRePlanDto) iterator.next();

						fgoReplanDto.setAccNo("");
						// Only the first character of accFlag is cleared and the second kept, so
						// the flag needs at least two characters and comes back exactly two long:
						// 11 becomes 01.
						fgoReplanDto.setAccFlag("0"
								+ fgoReplanDto.getAccFlag().substring(1, 2));

						new DBFgoRePlan(dbManager).update(fgoReplanDto);
					}
				}
			}
		}
		// The cancel number is the one the lookup filtered on, so this branch runs exactly when a
		// cancel record was found.
		if (fzCancelDto != null && fzCancelDto.getCancelNo().equals(accNo)) // 是冲销帐单
		{
			new BLFzCancelAction().delete(dbManager, fzCancelDto.getSourceNo());
			fzAccDto = new BLFzAccAction().findByPrimaryKey(dbManager, fzCancelDto
					.getSourceNo());
			// Clears the character at index 1 of the source bill's flag and keeps the rest:
			// 0100000000 becomes 0000000000.
			fzAccDto
					.setFlag(fzAccDto.getFlag().substring(0, 1) + "0"
							+ fzAccDto.getFlag().substring(1 + 1));
			new BLFzAccAction().update(dbManager, fzAccDto);
		}
	}

	/**
	 * Finishes the R-path accounts with account type 12, kind G and the caller's settle type,
	 * copies each account's currency fields onto its items and sets each item's value from
	 * itemValue1, then creates one plan main per account via iAddPlanInfo and plan details via
	 * iAddPlanDetailInfo. The four lists are attached to a new AccDto.
	 */
	public AccDto iCrtOLegalRSetAccDetail(String uwYear, String accPeriod,
			String settleType, String createrCode, FhTreatyDto fhTreatyDto,
			Collection fhReinsList, Collection fzAccList,
			Collection fzItemList, Collection fzPlanList,
			Collection fzDetailList) throws Exception {
		FzItemDto fzItemDto = null;
		FzAccDto fzAccDto = null;
		FzPlanMainDto fzPlanMainDto = null;
		FzPlanDetailDto fzPlanDetailDto = null;
		Iterator itacc = fzAccList.iterator();
		AccDto accDto = new AccDto();
		double balance = 0;
		int count = 0;
		int count1 = 0;
		int count2 = 0;
		Iterator ititem = null;
		while (itacc.hasNext()) {
			count++;
			System.out.println("count  " + count);
			fzAccDto = new FzAccDto();
			fzAccDto = (FzAccDto) itacc.next();
			fzAccDto.setOptType("0");
			fzAccDto.setAccType("12");
			fzAccDto.setAccKind("G");
			fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
			fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
			fzAccDto.setAccPeriod(accPeriod);
			fzAccDto.setUwYear(uwYear);
			// With exchange rate 1.00, currency and balance are copied straight from their
			// original-currency counterparts.
			fzAccDto.setExchRate1(1.00d);
			fzAccDto.setCurrency(fzAccDto.getCurrency1());
			fzAccDto.setBalance(fzAccDto.getBalance1());
			fzAccDto.setRemarks("");
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType(settleType);
			fzAccDto.setAccDate(new DateTime().current());
			fzAccDto.setCreaterCode(createrCode);

			// 更新本帐单项目的币种及金额
			ititem = fzItemList.iterator();
			fzItemDto = new FzItemDto();
			count1 = 0;
			while (ititem.hasNext()) {
				count1++;
				System.out.println("count1  " + count1);
				fzItemDto = (FzItemDto) ititem.next();
				// Items are matched to their account by account number, so items of other accounts
				// in the shared list are left untouched.
				if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) {
					fzItemDto.setCurrency(fzAccDto.getCurrency());
					fzItemDto.setCurrency1(fzAccDto.getCurrency1());
					fzItemDto.setItemValue(fzItemDto.getItemValue1());
				}
			}

			// 建立分保账单明细
			// 建立分保账单清单

			balance = fzAccDto.getBalance1();

			fzPlanMainDto = new FzPlanMainDto();
			// The plan main's balance is the account's original-currency balance, which equals its
			// balance given the exchange rate of 1.
			iAddPlanInfo(1, fzAccDto, fzPlanMainDto, balance);
			fzPlanList.add(fzPlanMainDto);
			count2 = 0;
			System.out.println("gotu count2");
			ititem = fzItemList.iterator();
			while (ititem.hasNext()) {
				count2++;
				System.out.println("count2  " + count2);
				fzItemDto = (FzItemDto) ititem.next();
				if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) {
					System.out.println("goto iAddPlanDetailInfo");
					fzPlanDetailDto = new FzPlanDetailDto();
					iAddPlanDetailInfo(1, fzItemDto, fzPlanDetailDto, fzItemDto
							.getItemValue());
					fzDetailList.add(fzPlanDetailDto);
				} else
					break;
			}

		}
		System.out.println("add accDto");
		accDto.setFzAccDtoList(fzAccList);
		System.out.println("add accDto finished");
		accDto.setFzItemDtoList(fzItemList);
		System.out.println("add accDto finished");
		accDto.setFzPlanMainDtoList(fzPlanList);
		System.out.println("add accDto finished");
		accDto.setFzPlanDetailDtoList(fzDetailList);
		System.out.println("add accDto finished");

		return accDto;
	}

	/**
	 * Marks a treaty period's bills as settled with two SQL updates through DBAcc.setSettleFlag.
	 * The first sets the first flag character to 2 on accounts with optType 0, kind G and a second
	 * AccType character of 2, which covers both the 02 and 12 types built above; 0010000000
	 * becomes 2010000000. The second sets settleStatus 2 on the plan mains of those accounts whose
	 * Balance is exactly 0.
	 */
	public void setSettleFlagTreaty(String treatyNo, String accPeriod,
			DBManager dbManager) throws SQLException, Exception {
		String statementStr = "";

		statementStr = " UPDATE fzAcc Set flag= '2'||SubStr(Flag,2,10)  Where  TreatyNo = '"
				+ escapeSql(treatyNo)
				+ "' AND AccPeriod = '"
				+ escapeSql(accPeriod)
				+ "' AND OptType = '0' AND SubStr(AccType,2,1) = '2'"
				+ " AND AccKind = 'G'";

		new DBAcc().setSettleFlag(statementStr, dbManager);

		statementStr = "UPDATE FzPlanMain SET settleStatus = '2' WHERE AccNo IN (SELECT accNo FROM fzAcc WHERE treatyNo = '"
				+ escapeSql(treatyNo)
				+ "' "
				+ "AND accPeriod = '"
				+ escapeSql(accPeriod)
				+ "' "
				+ "AND optType = '0' AND SubStr(accType,2,1) = '2' "
				+ "AND accKind = 'G' "
				+ "AND Balance = 0) ";

		new DBAcc().setSettleFlag(statementStr, dbManager);
	}

	/**
	 * Builds a WHERE clause for the treaty, optional period, optType 0 and the given account kind,
	 * and hands it to BLAccAction.checkAcc. A quarter period whose characters 5 to 7 are 01Q to
	 * 04Q also matches its three monthly periods: for a period ending in 02Q, its five-character
	 * prefix followed by 04M, 05M and 06M is included. A period that is empty or not a quarter
	 * adds no period filter at all.
	 */
	public void checkAccTreaty(String treatyNo, String accKind,
			String accPeriod, DBManager dbManager) throws UserException,
			SQLException, Exception {
		String conditions = "";
		String itemCode = "";
		String repayAccPeriod = "";
		Collection fzAccDtoList = null;
		FzAccDto fzAccDto = null;
		Iterator iterator = null;

		conditions = " Where a.TreatyNo = '" + escapeSql(treatyNo) + "' ";

		// accPeriod must be non-null, since equals is called on it, and a non-empty value needs at
		// least eight characters or substring throws.
		if (!accPeriod.equals("")) {
			if (accPeriod.substring(5, 8).equals("01Q")) {
				conditions += " AND accPeriod in ('" + escapeSql(accPeriod) + "','"
						+ escapeSql(accPeriod.substring(0, 5)) + "01M','"
						+ escapeSql(accPeriod.substring(0, 5)) + "02M','"
						+ escapeSql(accPeriod.substring(0, 5)) + "03M')";
			}
			if (accPeriod.substring(5, 8).equals("02Q")) {
				conditions += " AND accPeriod in ('" + escapeSql(accPeriod) + "','"
						+ escapeSql(accPeriod.substring(0, 5)) + "04M','"
						+ escapeSql(accPeriod.substring(0, 5)) + "05M','"
						+ escapeSql(accPeriod.substring(0, 5)) + "06M')";
			}
			if (accPeriod.substring(5, 8).equals("03Q")) {
				conditions += " AND accPeriod in ('" + escapeSql(accPeriod) + "','"
						+ escapeSql(accPeriod.substring(0, 5)) + "07M','"
						+ escapeSql(accPeriod.substring(0, 5)) + "08M','"
						+ escapeSql(accPeriod.substring(0, 5)) + "09M')";
			}
			if (accPeriod.substring(5, 8).equals("04Q")) {
				conditions += " AND accPeriod in ('" + escapeSql(accPeriod) + "','"
						+ escapeSql(accPeriod.substring(0, 5)) + "10M','"
						+ escapeSql(accPeriod.substring(0, 5)) + "11M','"
						+ escapeSql(accPeriod.substring(0, 5)) + "12M')";
			}
		}

		conditions += " AND a.optType = '0' AND a.accKind = '" + escapeSql(accKind) + "' ";

		new BLAccAction().checkAcc(conditions, "", "", "", dbManager);

	}

}
