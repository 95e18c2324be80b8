/*
 * Helper routines for reinsurance summary rows held as FcoRetotDto. They load rows by building SQL
 * condition strings, passing every text value through escapeSql. Some routines merge rows by
 * notice number or by source currency, or reshape them for an account view in original or booking
 * currency. Others work out an opening premium from item rows, or build new summary rows from a
 * policy's danger tables. The merging routines change and return the same DTO objects they were
 * given, so callers should not expect their input rows to stay unchanged.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.out.bl.action.custom.BLRepolicyAction;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoEndor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerTot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerTot;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class BLFcoRetotAction extends BLFcoRetotActionBase {
	private static Logger logger = Logger.getLogger(BLFcoRetotAction.class);
	public BLFcoRetotAction() {
		super();
	}

	public void convertDto(DBManager mgr, FcoRetotDto fcoRetotDto, String identifier) throws Exception {
	}

	/* 转义SQL字符串常量中的单引号 */
	private static String escapeSql(String value) {
		// Doubling each quote keeps the value inside one SQL literal, so A'B becomes A''B. A null
		// value returns null, and Java string concatenation then places the text null between the
		// quotes.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 从DtoList内按通知书号码合计再保金额及再保保费
	 * 
	 * @param fcoRetotDtoList
	 *            FcoRetotDtoList
	 * 
	 * @exception Exception
	 */
	public Collection SumByNoticeTcry(Collection fcoRetotDtoList) throws Exception {
		/* 定义和初始化变量 */
		int i = 0, j = 0, curr = 0;
		double amountEx = 0.0;
		double premiumEx = 0.0;
		double taxFeeEx = 0.0;
		double noTaxPremiumEx = 0.0;
		boolean findFlag = false;
		// Groups the rows by notice number and keeps the first row seen for each number as that
		// group's total. Each later row with the same number is added into that kept row. The
		// result holds the caller's own objects, so those first rows are changed in place.
		Iterator itretot = fcoRetotDtoList.iterator();
		FcoRetotDto fcoRetotDto1 = null;
		FcoRetotDto fcoRetotDto = null;

		Collection retotByNoticeNoTcryList = new ArrayList();
		/* 循环所有记录按不同通知书号码合计金额和保费 */
		while (itretot.hasNext()) {
			fcoRetotDto = (FcoRetotDto) itretot.next();
			curr = curr + 1;
			/* 如合计结果集内没有记录 */
			if (curr == 1) {
				// The first row goes into the empty result as is, so the inner search below always
				// has something to compare against.
				retotByNoticeNoTcryList.add(fcoRetotDto);
				continue;
			}
			findFlag = false;
			Iterator itsumretot = retotByNoticeNoTcryList.iterator();
			while (itsumretot.hasNext()) {
				fcoRetotDto1 = (FcoRetotDto) itsumretot.next();
				/* 如合计结果集内通知书号码相同时合计金额和保费 */
				if (fcoRetotDto1.getNoticeNo().equals(fcoRetotDto.getNoticeNo())) {
					// Only the four booking-currency fields (AmountEx, PremiumEx, NoTaxPremiumEx,
					// TaxFeeEx) are added up; original-currency amounts keep the first row's
					// values. For example, rows N1 100, N2 50, N1 30 give two rows, N1 130 and N2
					// 50.
					amountEx = fcoRetotDto1.getAmountEx() + fcoRetotDto.getAmountEx();
					premiumEx = fcoRetotDto1.getPremiumEx() + fcoRetotDto.getPremiumEx();
					noTaxPremiumEx = fcoRetotDto1.getNoTaxPremiumEx() + fcoRetotDto.getNoTaxPremiumEx();
					taxFeeEx = fcoRetotDto1.getTaxFeeEx() + fcoRetotDto.getTaxFeeEx();
					fcoRetotDto1.setAmountEx(amountEx);
					fcoRetotDto1.setPremiumEx(premiumEx);
					fcoRetotDto1.setNoTaxPremiumEx(noTaxPremiumEx);
					fcoRetotDto1.setTaxFeeEx(taxFeeEx);
					findFlag = true;
				}
			}
			/* 如不同通知书号码合计结果集内增加一条记录 */
			if (!findFlag) {
				// A notice number not yet in the result starts a new group with this row as its
				// running total.
				retotByNoticeNoTcryList.add(fcoRetotDto);
			}
			/* 结束一个通知书号码的亦比合计 */
		}
		// Rows keep the order in which each notice number first appears; an empty input gives an
		// empty list.
		return retotByNoticeNoTcryList;
	}

	/**
	 * 根据传进的NoticeNo来汇总金额和保费
	 */
	public HashMap sumRetot(Collection fcoRetotDtoList, String noticeno) throws Exception {
		// Adds up the booking-currency fields across the rows, either for one notice number or,
		// when noticeno is empty, for every row.
		double premiumEx = 0, amountEx = 0, noTaxPremiumEx = 0, taxFeeEx = 0;
		HashMap mresult = new HashMap();
		FcoRetotDto fcoRetotDto = null;

		Iterator itretot = fcoRetotDtoList.iterator();
		while (itretot.hasNext()) {
			fcoRetotDto = (FcoRetotDto) itretot.next();
			// A row is skipped only when its notice number differs and a filter was given; with an
			// empty noticeno every row is counted.
			if (!fcoRetotDto.getNoticeNo().equals(noticeno) && noticeno.length() != 0) {
				continue;
			} else {
				amountEx += fcoRetotDto.getAmountEx();
				premiumEx += fcoRetotDto.getPremiumEx();
				noTaxPremiumEx += fcoRetotDto.getNoTaxPremiumEx();
				taxFeeEx += fcoRetotDto.getTaxFeeEx();
			}
		}
		// Only the amount and premium totals go into the map, as text from String.valueOf, e.g.
		// 130.0 becomes "130.0"; the tax sums are computed but not returned.
		mresult.put("amountEx", String.valueOf(amountEx));
		mresult.put("premiumEx", String.valueOf(premiumEx));
		return mresult;
	}

	/**
	 * 根据通知书号码获取再保单号码
	 * 
	 * 
	 * @param String
	 *            noticeNo
	 * @return String repolicyNo
	 * 
	 */
	public String getRepolicyNoByNoticeNo(String noticeNo, DBManager mgr) throws Exception {
		String repolicyNo = "";
		String conditions = "";
		FcoRetotDto fcoRetotDto = null;
		Collection fcoRetotDtoList = null;
		Iterator iterator = null;

		// Looks up summary rows by notice number and takes the reinsurance policy number from
		// them.
		conditions = "noticeNo = " + "'" + escapeSql(noticeNo) + "'";

		fcoRetotDtoList = new DBFcoRetot(mgr).findByConditions(conditions, 0, 0);

		iterator = fcoRetotDtoList.iterator();
		while (iterator.hasNext()) {
			fcoRetotDto = (FcoRetotDto) iterator.next();
			repolicyNo = fcoRetotDto.getRepolicyNo();
			break;// 可能存在多币种
		}
		// Returns the first row's number, or the empty string when no row matches the notice
		// number.
		return repolicyNo;
	}

	/**
	 * 获得再保汇总信息，包括批单信息，指出
	 * 
	 * @param repolicyNo
	 *            String
	 * @param damageDate
	 *            String
	 * @return Collection
	 * @throws Exception
	 */
	public Collection getRetotInfo(String repolicyNo, String damageDate, DBManager mgr) throws Exception {
		String recertifyNo = "";
		String recertifyType = "";
		FpoRetotDto fpoRetotDto = null;
		FcoRetotDto fcoRetotDto = null;
		Collection fcoRetotDtoList = new ArrayList();
		Collection tempDtoList = null;
		Iterator iterator = null;

		// The first array element is the certificate number and the second its type; type E
		// selects the endorsement branch, and any other value selects the policy branch.
		String[] polEndor = new BLRepolicyAction().getOriginalReNo(repolicyNo, damageDate, mgr);
		recertifyNo = polEndor[0];
		recertifyType = polEndor[1];
		/* 如为批改 */
		if (recertifyType.equals("E")) {
			/* 按批单号取递交再保汇总信息 */
			String conditions = "ReendorNo='" + escapeSql(recertifyNo) + "'" + " ORDER BY NoticeNo,SCurrency ";
			// For an endorsement, the rows come from the submitted-summary table keyed by
			// endorsement number, sorted by notice number and then source currency.
			tempDtoList = new BLFpoRetotAction().findByConditions(mgr, conditions);
			/* 如取出递交再保汇总信息不为空 */
			if (tempDtoList != null) {
				/* 把递交再保汇总信息DTO转成再保汇总信息DTO */
				iterator = tempDtoList.iterator();
				// Each submitted-summary row is copied field by field into a new FcoRetotDto, so
				// callers get one row type from either branch. Fields not copied here, such as
				// DangerNo, keep their defaults.
				while (iterator.hasNext()) {
					fpoRetotDto = (FpoRetotDto) iterator.next();
					fcoRetotDto = new FcoRetotDto();
					fcoRetotDto.setRepolicyNo(fpoRetotDto.getRepolicyNo());
					fcoRetotDto.setNoticeNo(fpoRetotDto.getNoticeNo());
					fcoRetotDto.setPolicyNo(fpoRetotDto.getPolicyNo());
					fcoRetotDto.setRiskCode(fpoRetotDto.getRiskCode());
					fcoRetotDto.setSCurrency(fpoRetotDto.getSCurrency());
					fcoRetotDto.setAmount(fpoRetotDto.getAmount());
					fcoRetotDto.setPremium(fpoRetotDto.getPremium());
					fcoRetotDto.setExchRate(fpoRetotDto.getExchRate());
					fcoRetotDto.setTCurrency(fpoRetotDto.getTCurrency());
					fcoRetotDto.setAmountEx(fpoRetotDto.getAmountEx());
					fcoRetotDto.setPremiumEx(fpoRetotDto.getPremiumEx());
					fcoRetotDto.setFlag(fpoRetotDto.getFlag());
					fcoRetotDto.setNoTaxPremium(fpoRetotDto.getNoTaxPremium());
					fcoRetotDto.setTaxFee(fpoRetotDto.getTaxFee());
					fcoRetotDto.setNoTaxPremiumEx(fpoRetotDto.getNoTaxPremiumEx());
					fcoRetotDto.setTaxFeeEx(fpoRetotDto.getTaxFeeEx());
					fcoRetotDtoList.add(fcoRetotDto);
				}
			}
		}
		/* 如为正单 */
		else {
			/* 按单号取再保汇总信息 */
			String conditions = "RepolicyNo='" + escapeSql(repolicyNo) + "'" + " ORDER BY NoticeNo";
			// For a policy, the rows come straight from this summary table, sorted by notice
			// number only, through a new instance of this action.
			fcoRetotDtoList = new BLFcoRetotAction().findByConditions(mgr, conditions);
		}
		return fcoRetotDtoList;
	}

	/**
	 * 把同一个通知书的同币种记录合并
	 * 
	 * @param fcoRetotDtoList
	 *            fcoRetotDtoList
	 * 
	 * @exception Exception
	 */
	public Collection sumBySCurrency(Collection fcoRetotDtoList) throws Exception {
		/* 定义和初始化变量 */
		int i = 0, j = 0, curr = 0;
		double amountEx = 0.0, premiumEx = 0.0, amount = 0.0, premium = 0.0, taxFeeEx = 0.0, noTaxPremiumEx = 0.0;
		double taxFee = 0.0, noTaxPremium = 0.0;
		boolean findFlag = false;

		Iterator itretot = fcoRetotDtoList.iterator();
		FcoRetotDto fcoRetotDto1 = null;
		FcoRetotDto fcoRetotDto = null;

		Collection retotBySCurrencyList = new ArrayList();
		while (itretot.hasNext()) {
			fcoRetotDto = (FcoRetotDto) itretot.next();
			curr = curr + 1;
			/* 如合计结果集内没有记录 */
			if (curr == 1) {
				retotBySCurrencyList.add(fcoRetotDto);
				continue;
			}
			findFlag = false;
			Iterator itsumretot = retotBySCurrencyList.iterator();
			while (itsumretot.hasNext()) {
				fcoRetotDto1 = (FcoRetotDto) itsumretot.next();
				/* 如合计结果集内币种相同时合计金额和保费 */
				if (fcoRetotDto1.getSCurrency().equals(fcoRetotDto.getSCurrency())) {
					// Same grouping as SumByNoticeTcry but keyed by source currency, and all eight
					// money fields are added into the first row seen for that currency. For
					// example, USD 100, EUR 40, USD 60 give USD 160 and EUR 40. Rows are meant to
					// come from one notice, since the notice number is not compared.
					amount = fcoRetotDto1.getAmount() + fcoRetotDto.getAmount();
					premium = fcoRetotDto1.getPremium() + fcoRetotDto.getPremium();
					amountEx = fcoRetotDto1.getAmountEx() + fcoRetotDto.getAmountEx();
					premiumEx = fcoRetotDto1.getPremiumEx() + fcoRetotDto.getPremiumEx();
					taxFeeEx = fcoRetotDto1.getTaxFeeEx() + fcoRetotDto.getTaxFeeEx();
					noTaxPremiumEx = fcoRetotDto1.getNoTaxPremiumEx() + fcoRetotDto.getNoTaxPremiumEx();
					taxFee = fcoRetotDto1.getTaxFee() + fcoRetotDto.getTaxFee();
					noTaxPremium = fcoRetotDto1.getNoTaxPremium() + fcoRetotDto.getNoTaxPremium();

					fcoRetotDto1.setAmount(amount);
					fcoRetotDto1.setPremium(premium);
					fcoRetotDto1.setAmountEx(amountEx);
					fcoRetotDto1.setPremiumEx(premiumEx);
					fcoRetotDto1.setTaxFeeEx(taxFeeEx);
					fcoRetotDto1.setNoTaxPremiumEx(noTaxPremiumEx);
					fcoRetotDto1.setTaxFee(taxFee);
					fcoRetotDto1.setNoTaxPremium(noTaxPremium);

					findFlag = true;
				}
			}
			/* 如不同币种结果集内增加一条记录 */
			if (!findFlag) {
				retotBySCurrencyList.add(fcoRetotDto);
			}
			/* 结束一个币种的合计 */
		}
		return retotBySCurrencyList;
	}

	/**
	 * 获取帐单信息（修改期初保费）
	 * 
	 * @param fcoRetotDtoList
	 * @param aCurrency
	 * @param currencyFlag
	 * @return 分币种帐单信息集合
	 * 
	 * 
	 */
	public Collection getRetotOfAcc(Collection fcoRetotDtoList, String aCurrency, String currencyFlag, String classCode,
			DBManager mgr) throws SQLException, Exception {
		FcoRetotDto fcoRetotDto = null;
		FcoRetotDto sumRetotDto = null;
		Iterator iterator = null;
		Iterator itSum = null;
		String noticeNo = "";
		double oldAgePre = 0;
		Collection sumRetotDtoList = new ArrayList();
		boolean find = false;

		// Builds account rows for a single currency. Flag 1 matches on source currency and keeps
		// original-currency figures; any other flag matches on target currency and uses the
		// booking-currency Ex figures.
		iterator = fcoRetotDtoList.iterator();
		/* 原始币种 */
		while (iterator.hasNext()) {
			fcoRetotDto = (FcoRetotDto) iterator.next();
			noticeNo = fcoRetotDto.getNoticeNo();
			/* 币种标志：＝1，原始币种；其他，记账币种 */
			if (currencyFlag.equals("1")) {
				// In original-currency mode each matching row becomes its own output row, and rows
				// are not merged.
				if (fcoRetotDto.getSCurrency().equals(aCurrency)) {
					// 取出期初保费
					oldAgePre = 0;
					if (!classCode.equals("09")) {

					} else if (classCode.equals("10")) {
					}

					sumRetotDto = new FcoRetotDto();
					sumRetotDto.setNoticeNo(noticeNo); // 通知书号码
					sumRetotDto.setPolicyNo(fcoRetotDto.getPolicyNo()); // 保单号码
					sumRetotDto.setRiskCode(fcoRetotDto.getRiskCode()); // 险类代码
					sumRetotDto.setSCurrency(aCurrency); // 币种代码
					sumRetotDto.setAmount(fcoRetotDto.getAmount()); // 保险金额
					// oldAgePre is reset to zero just before this, so the stored premium equals
					// the source row's premium.
					sumRetotDto.setPremium(fcoRetotDto.getPremium() - oldAgePre); // 保险费
					sumRetotDto.setNoTaxPremium(fcoRetotDto.getNoTaxPremium()); // 未税保费
					sumRetotDto.setTaxFee(fcoRetotDto.getTaxFee()); // 保费税金
					sumRetotDto.setOldAgePre(oldAgePre); // 期初保费
					sumRetotDtoList.add(sumRetotDto);
				}
			} else {
				// In booking-currency mode, rows that share a notice number are merged into one
				// output row. Its SCurrency is set to aCurrency, which is the target currency
				// here.
				if (fcoRetotDto.getTCurrency().equals(aCurrency)) {
					// The first matching row has nothing to merge with, so it opens a new output
					// row.
					if (sumRetotDtoList == null || sumRetotDtoList.size() == 0) {
						// 取出期初保费
						oldAgePre = 0;
						if (!classCode.equals("09")) {

						} else if (classCode.equals("10")) {
						}

						sumRetotDto = new FcoRetotDto();
						sumRetotDto.setNoticeNo(noticeNo); // 通知书号码
						sumRetotDto.setPolicyNo(fcoRetotDto.getPolicyNo()); // 保单号码
						sumRetotDto.setRiskCode(fcoRetotDto.getRiskCode()); // 险类代码
						sumRetotDto.setSCurrency(aCurrency); // 币种代码
						sumRetotDto.setAmount(fcoRetotDto.getAmountEx()); // 保险金额
						sumRetotDto.setPremium(fcoRetotDto.getPremiumEx() - oldAgePre); // 保险费
						sumRetotDto.setNoTaxPremium(fcoRetotDto.getNoTaxPremiumEx()); // 未税保费
						sumRetotDto.setTaxFee(fcoRetotDto.getTaxFeeEx()); // 保费税金
						sumRetotDto.setOldAgePre(oldAgePre); // 期初保费
						sumRetotDtoList.add(sumRetotDto);
					} else {
						find = false;
						// Looks for an earlier output row with the same notice number; after the
						// break, sumRetotDto points at that row.
						itSum = sumRetotDtoList.iterator();
						while (itSum.hasNext()) {
							sumRetotDto = (FcoRetotDto) itSum.next();
							if (sumRetotDto.getNoticeNo().equals(noticeNo)) {
								find = true;
								break;
							}
						}

						if (find) {
							// Adds this row's Ex figures into the existing notice row; for
							// example, two CNY rows of notice N1 with AmountEx 100 and 200 leave
							// one row with Amount 300.
							sumRetotDto.setAmount(fcoRetotDto.getAmountEx() + sumRetotDto.getAmount()); // 保险金额
							sumRetotDto.setPremium(fcoRetotDto.getPremiumEx() + sumRetotDto.getPremium()); // 保险费
							sumRetotDto.setNoTaxPremium(fcoRetotDto.getNoTaxPremiumEx() + sumRetotDto.getNoTaxPremium()); // 未税保费
							sumRetotDto.setTaxFee(fcoRetotDto.getTaxFeeEx() + sumRetotDto.getTaxFee()); // 保费税金
						} else {
							// 取出期初保费
							oldAgePre = 0;
							if (!classCode.equals("09")) {

							} else if (classCode.equals("10")) {
							}

							// A notice number not yet seen gets a new row built the same way as
							// the first row above.
							sumRetotDto = new FcoRetotDto();
							sumRetotDto.setNoticeNo(noticeNo); // 通知书号码
							sumRetotDto.setPolicyNo(fcoRetotDto.getPolicyNo()); // 保单号码
							sumRetotDto.setRiskCode(fcoRetotDto.getRiskCode()); // 险类代码
							sumRetotDto.setSCurrency(aCurrency); // 币种代码
							sumRetotDto.setAmount(fcoRetotDto.getAmountEx()); // 保险金额
							sumRetotDto.setPremium(fcoRetotDto.getPremiumEx() - oldAgePre); // 保险费
							sumRetotDto.setNoTaxPremium(fcoRetotDto.getNoTaxPremiumEx()); // 未税保费
							sumRetotDto.setTaxFee(fcoRetotDto.getTaxFeeEx()); // 保费税金
							sumRetotDto.setOldAgePre(oldAgePre); // 期初保费
							sumRetotDtoList.add(sumRetotDto);
						}
					}
				}
			}
		}
		return sumRetotDtoList;

	}

	/**
	 * 计算期初保费
	 * 
	 * @param noticeNo
	 * @param aCurrency
	 * @return oldPremium
	 * 
	 */
	public double getOldAgePre(String noticeNo, String aCurrency, Collection fcoRetotDtoList, String currencyFlag,
			DBManager mgr) throws SQLException, Exception {

		// -- 低层API 取用
		String conditions = " NoticeNo = '" + escapeSql(noticeNo) + "' Order By EndorDate Desc";
		// Works out an opening premium for a notice from its item rows, after applying the latest
		// endorsement's items when one exists.
		String endorNo = "";
		String sCurrency = "";

		FcoRetotDto fcoRetotDto = null;

		FcoItemDto fcoItemDto = null;
		FpoEndorDto fpoEndorDto = null;

		Collection fpoEndorDtoList = null;
		Collection fcoItemDtoList = null;
		Collection fpoItemDtoList = null;
		Iterator iterator = null;
		Iterator itRetot = null;

		double oldAgePre = 0;
		double exchRate = 0;

		// 取最近一次批改的批单号码
		fpoEndorDtoList = new DBFpoEndor(mgr).findByConditions(conditions);

		// Endorsements are sorted by EndorDate descending, so the first one gives the latest
		// endorsement number. endorNo stays empty when the notice has none.
		if (fpoEndorDtoList != null && fpoEndorDtoList.size() > 0) {
			iterator = fpoEndorDtoList.iterator();
			if (iterator.hasNext()) {
				fpoEndorDto = (FpoEndorDto) iterator.next();
				endorNo = fpoEndorDto.getEndorNo();
			}
		}

		conditions = "NoticeNo = '" + escapeSql(noticeNo) + "'";
		// -- 取用分险计算数据
		fcoItemDtoList = new DBFcoItem(mgr).findByConditions(conditions);

		// Without item rows there is nothing to read a premium from, so the method fails with a
		// UserException carrying its class name and the notice number.
		if (fcoItemDtoList == null || fcoItemDtoList.size() == 0) {
			throw new UserException(-98, -4004, this.getClass().getName() +
					".getOldAgePre(" + noticeNo + ")");
		}

		// When an endorsement exists, its item rows must be present; they are then passed with the
		// notice's item rows to BLFpoItemAction.backWard before the scan below.
		if (!endorNo.equals("")) {
			conditions = "EndorNo = '" + escapeSql(endorNo) + "'";
			fpoItemDtoList = new DBFpoItem(mgr).findByConditions(conditions);

			if (fpoItemDtoList == null || fpoItemDtoList.size() == 0) {
				throw new UserException(-98, -5005, this.getClass().getName() +
						".getOldAgePre(" + noticeNo + ")");
			}
			new BLFpoItemAction().backWard(fpoItemDtoList, fcoItemDtoList);
		}

		if (fcoItemDtoList != null && fcoItemDtoList.size() > 0) {
			iterator = fcoItemDtoList.iterator();
			while (iterator.hasNext()) {
				fcoItemDto = (FcoItemDto) iterator.next();
				if (currencyFlag.equals("1")) {
					// With flag 1, the first item whose risk and kind codes match the tested
					// values and whose currency equals aCurrency supplies the premium.
					if ((fcoItemDto.getRiskCode().equals("1006") || fcoItemDto.getRiskCode().equals("YIE"))
							&& fcoItemDto.getKindCode().equals("608") && fcoItemDto.getCurrency().equals(aCurrency)) {
						oldAgePre = fcoItemDto.getPremium();
						break;
					}
				} else {
					// With any other flag, the first item matching the risk and kind codes
					// supplies the premium, whatever its currency. If no item matches, the method
					// returns 0.
					if ((fcoItemDto.getRiskCode().equals("1006") || fcoItemDto.getRiskCode().equals("YIE"))
							&& fcoItemDto.getKindCode().equals("608")) {
						oldAgePre = fcoItemDto.getPremium();
						sCurrency = fcoItemDto.getCurrency();
						// When the item's currency differs from aCurrency, the rate comes from the
						// first summary row that converts that currency into aCurrency.
						if (!sCurrency.equals(aCurrency)) {
							// 找不到对应汇率时返回未折算的期初保费
							itRetot = fcoRetotDtoList.iterator();
							while (itRetot.hasNext()) {
								fcoRetotDto = (FcoRetotDto) itRetot.next();
								if (fcoRetotDto.getSCurrency().equals(sCurrency)
										&& fcoRetotDto.getTCurrency().equals(aCurrency)) {
									// For example, a premium of 1000 with a rate of 7.0 becomes
									// 7000; with no such row the premium is left unconverted.
									exchRate = fcoRetotDto.getExchRate();
									oldAgePre = oldAgePre * exchRate;
									break;
								}
							}
						}
						break;
					}
				}
			}
		}
		return oldAgePre;
	}

	/**
	 * 该函数被动态挂账使用
	 * 
	 * @fcoRetotDtoList DBFcoRetot-RetotDtoList
	 * @return Collection
	 */
	public Collection getNoticeNo(Collection fcoRetotDtoList) throws Exception {
		Iterator iterator = null;
		FcoRetotDto fcoRetotDto = null;
		Collection noticeNos = new ArrayList();
		// 确保不重复
		String noticeNoStr = "";
		String noticeNo = "";

		if (fcoRetotDtoList != null) {
			iterator = fcoRetotDtoList.iterator();
			while (iterator.hasNext()) {
				fcoRetotDto = (FcoRetotDto) iterator.next();
				noticeNo = fcoRetotDto.getNoticeNo();
				// Keeps each notice number once and in first-seen order, by checking it against a
				// comma-joined string of the numbers already taken. A null input list gives an
				// empty result.
				if (noticeNoStr.indexOf(noticeNo) < 0) {
					noticeNoStr += noticeNo + ",";
					noticeNos.add(noticeNo);
				}
			}
		}

		return noticeNos;
	}

	/**
	 * 对付款通知进行批改
	 * 
	 * 
	 * @return
	 */
	public Collection amountSwitchChg(Collection fcoRetotDtoList) {
		FcoRetotDto fcoRetotDto = null;
		Iterator iterator = null;
		Collection fcoRetotDtoList1 = new ArrayList();
		Collection fcoRetotDtoList2 = new ArrayList();
		ArrayList array1 = null;
		int size = 0;
		System.out.println("fcoRetotDtoList is :" + fcoRetotDtoList);
		if (fcoRetotDtoList != null) {
			iterator = fcoRetotDtoList.iterator();
			// Each input element must be an ArrayList whose first item is an FcoRetotDto. The
			// inner loop draws size elements from the iterator, so it reads all of them in one
			// pass of the outer loop.
			size = fcoRetotDtoList.size();
			while (iterator.hasNext()) {
				for (int i = 0; i < size; i++) {
					array1 = (ArrayList) iterator.next();
					fcoRetotDto = (FcoRetotDto) array1.get(0);
					System.out.println("the fcoRetotDto.getAmountChg() is: " + fcoRetotDto.getAmountChg());
					System.out.println("the fcoRetotDto.getAmount() is: " + fcoRetotDto.getAmount());
					// Replaces the amount, premium, untaxed premium and tax with their Chg
					// counterparts on the caller's own DTO, so the input rows are changed in
					// place.
					fcoRetotDto.setAmount(fcoRetotDto.getAmountChg()); // 金额
					fcoRetotDto.setPremium(fcoRetotDto.getPremiumChg()); // 保费
					fcoRetotDto.setNoTaxPremium(fcoRetotDto.getNoTaxPremiumChg()); // 无税保费
					fcoRetotDto.setTaxFee(fcoRetotDto.getTaxFeeChg()); // 税额
					System.out.println("the fcoRetotDto.getPremiumChg() is: " + fcoRetotDto.getPremiumChg());
					System.out.println("the fcoRetotDto.getPremium() is: " + fcoRetotDto.getPremium());
					fcoRetotDtoList2.add(fcoRetotDto);
				}
				// The result is a list holding a single list of the changed DTOs, or an empty list
				// when the input is null or empty.
				fcoRetotDtoList1.add(fcoRetotDtoList2);

			}
		}
		return fcoRetotDtoList1;
	}

	/**
	 * 创建再保汇总
	 * 
	 * @param policyNo
	 *            保险单号码
	 * @param dangerNo
	 *            风险单元号码
	 * 
	 * @throws Exception
	 * 
	 */
	public Collection createRetot(String policyNo, int dangerNo, String repolicyNo, DBManager mgr) throws Exception {
		Collection prpCdangerTotDtoList = new ArrayList();
		DBPrpCdangerTot dbPrpCdangerTot = new DBPrpCdangerTot(mgr); // --原始险种险别风险汇总表
		DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(mgr); // --商业条款风险单元信息
		PrpCdangerTotDto prpCdangerTotDto = null;
		System.out.println("进入dbPrpCdangerTot-Step1");
		/* 取出原始险种险别风险汇总表 */
		prpCdangerTotDtoList = dbPrpCdangerTot
				.findByConditions(" policyNo='" + escapeSql(policyNo) + "'" + " And dangerNo=" + dangerNo);
		/* 取出商业条款风险单元信息 */
		PrpCdangerUnitDto prpCdangerUnitDto = dbPrpCdangerUnit.findByPrimaryKey(policyNo, dangerNo);
		/* 商业条款对象 */

		if (prpCdangerUnitDto == null) {
			// A missing risk-unit record is replaced by an empty DTO, so the untaxed-premium and
			// tax sums read below come from its defaults rather than failing.
			prpCdangerUnitDto = new PrpCdangerUnitDto();
		}

		Collection fcoRetotDtoList = new ArrayList();
		FcoRetotDto fcoRetotDto = null;
		Iterator ittottmp = prpCdangerTotDtoList.iterator();

		DBPrpCmain dbPrpCmain = new DBPrpCmain(mgr);
		PrpCmainDto prpCmainDto = new PrpCmainDto();
		// The main policy record supplies the risk code and the discount rate, which are the same
		// for every row built below.
		prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);

		/* 获得折扣比例 */
		double disFeeRate = 0.0;
		double premium = 0.0;
		double noTaxPremium = 0.0;
		double taxFee = 0.0;

		// The rate is a percentage; each money figure below is multiplied by (100 - rate) / 100.
		disFeeRate = prpCmainDto.getDisRate1(); // 折扣比例1

		while (ittottmp.hasNext()) {
			prpCdangerTotDto = (PrpCdangerTotDto) ittottmp.next();

			/* 取出原始险种险别风险汇总信息 */
			fcoRetotDto = new FcoRetotDto();
			fcoRetotDto.setRepolicyNo(repolicyNo);
			fcoRetotDto.setPolicyNo(prpCdangerTotDto.getPolicyNo());
			// The notice number is set to the policy number, so these new rows group under the
			// policy in the notice-based merges.
			fcoRetotDto.setNoticeNo(prpCdangerTotDto.getPolicyNo());
			fcoRetotDto.setDangerNo(dangerNo);
			fcoRetotDto.setRiskCode(prpCmainDto.getRiskCode());
			fcoRetotDto.setSCurrency(prpCdangerTotDto.getSCurrency());
			fcoRetotDto.setAmount(prpCdangerTotDto.getAmount());
			/* 如果折扣比例０，使用原始保费 */
			premium = prpCdangerTotDto.getPremium();
			// For example, a premium of 1000 with rate 10 gives 900; with a rate of 7.0, PremiumEx
			// is 6300.
			premium = premium * (100.0 - disFeeRate) / 100.0;
			// The untaxed premium and tax come from the risk-unit totals, not from this row, so
			// every currency row of the loop gets the same discounted values.
			noTaxPremium = prpCdangerUnitDto.getSumNoTaxPremium();
			noTaxPremium = noTaxPremium * (100.0 - disFeeRate) / 100.0;
			taxFee = prpCdangerUnitDto.getSumTaxFee();
			taxFee = taxFee * (100.0 - disFeeRate) / 100.0;

			fcoRetotDto.setPremium(premium);
			fcoRetotDto.setTCurrency(prpCdangerTotDto.getTCurrency());
			fcoRetotDto.setExchRate(prpCdangerTotDto.getExchRate()); // 汇率
			// Each Ex figure is the discounted or raw value times this row's exchange rate; the
			// amount itself is not discounted.
			fcoRetotDto.setAmountEx(fcoRetotDto.getAmount() * prpCdangerTotDto.getExchRate());
			fcoRetotDto.setPremiumEx(premium * prpCdangerTotDto.getExchRate());
			fcoRetotDto.setNoTaxPremium(noTaxPremium);
			fcoRetotDto.setTaxFee(taxFee);
			fcoRetotDto.setNoTaxPremiumEx(noTaxPremium * prpCdangerTotDto.getExchRate());
			fcoRetotDto.setTaxFeeEx(taxFee * prpCdangerTotDto.getExchRate());

			fcoRetotDtoList.add(fcoRetotDto);

		}
		return fcoRetotDtoList;
	}

	/**
	 * 保费金额为0的FcoRetot对象
	 * 
	 * @param endorseNo
	 *            批单号码
	 * 
	 * @param policyNo
	 *            保险单号码
	 * @param dangerNo
	 *            风险单元号码
	 * @param repolicyNo
	 *            再保单号码
	 * @param mgr
	 *            数据库连接
	 * @throws Exception
	 * 
	 */
	public Collection createZeroRetot(String endorseNo, String policyNo, int dangerNo, String repolicyNo, DBManager mgr)
			throws Exception {

		Collection prpPdangerTotDtoList = new ArrayList();

		DBPrpPdangerTot dbPrpPdangerTot = new DBPrpPdangerTot(mgr); // --批改原始险种险别风险汇总表

		PrpPdangerTotDto prpPdangerTotDto = null;

		/* 取出原始批单险种险别风险汇总表 */

		prpPdangerTotDtoList = dbPrpPdangerTot
				.findByConditions(" endorseNo='" + escapeSql(endorseNo) + "'" + " And dangerNo=" + dangerNo);

		Collection fcoRetotDtoList = new ArrayList();
		FcoRetotDto fcoRetotDto = null;
		// Builds one row for each endorsement danger-total row of this endorsement and danger
		// unit, taking currencies and exchange rate from it.
		Iterator ittottmp = prpPdangerTotDtoList.iterator();

		double premium = 0.0;

		DBPrpCmain dbPrpCmain = new DBPrpCmain(mgr);
		PrpCmainDto prpCmainDto = new PrpCmainDto();

		prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
		/* 获得折扣比例 */
		double disFeeRate = 0.0;
		disFeeRate = prpCmainDto.getDisRate1(); // 折扣比例1

		while (ittottmp.hasNext()) {

			prpPdangerTotDto = (PrpPdangerTotDto) ittottmp.next();

			/* 取出原始险种险别风险汇总信息 */

			fcoRetotDto = new FcoRetotDto();
			fcoRetotDto.setRepolicyNo(repolicyNo);
			fcoRetotDto.setPolicyNo(policyNo);
			// As in createRetot, the notice number is the policy number, here taken from the
			// argument rather than the source row.
			fcoRetotDto.setNoticeNo(policyNo);
			fcoRetotDto.setDangerNo(dangerNo);
			fcoRetotDto.setRiskCode(prpCmainDto.getRiskCode());
			fcoRetotDto.setSCurrency(prpPdangerTotDto.getSCurrency());
			// All money fields are zero, so these rows add nothing when merged, yet they still
			// carry a currency pair and a rate.
			fcoRetotDto.setAmount(0.0);
			fcoRetotDto.setPremium(0.0);
			fcoRetotDto.setTCurrency(prpPdangerTotDto.getTCurrency());
			fcoRetotDto.setExchRate(prpPdangerTotDto.getExchRate()); // 汇率
			fcoRetotDto.setAmountEx(0.0);
			fcoRetotDto.setPremiumEx(0.0);

			fcoRetotDto.setNoTaxPremium(0.0);
			fcoRetotDto.setTaxFee(0.0);

			fcoRetotDto.setNoTaxPremiumEx(0.0);
			fcoRetotDto.setTaxFeeEx(0.0);

			fcoRetotDtoList.add(fcoRetotDto);

		}
		return fcoRetotDtoList;
	}

}
