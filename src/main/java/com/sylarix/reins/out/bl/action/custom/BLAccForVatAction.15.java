package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsSubFeeItemAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class BLAccForVatAction {
    private Collection accSubVoucherCol = new Vector();

	/**
	 * Recomputes the balances and item values of the matching "新账单" accounts, plus their plan, pay
	 * and item rows, by summing the linked fzreinsacc and fzreinsitem rows. Every statement runs
	 * on the caller's dbManager, so committing or rolling back is left to the caller.
	 */
	public void updateOTyBAccDeTailByReinsAcc(String treatyNo,
			String serialNo, String accKind, DBManager dbManager)
			throws Exception {
		String statmentSql = "";
		// accKind G maps to accType 02 and Q maps to 14. Any other kind, including null, falls
		// back to 01.
		String accType = "01";
		if ("G".equals(accKind)) {
			accType = "02";
		} else if ("Q".equals(accKind)) {
			accType = "14";
		}
		// accType is not escaped because it can only be one of the three fixed codes set above.
		String conditions = " treatyNo = '" + escapeSqlLiteral(treatyNo)
				+ "' AND accPeriod = '" + escapeSqlLiteral(serialNo)
				+ "' AND accKind = '" + escapeSqlLiteral(accKind) + "' "
				+ "AND accType = '" + accType
				+ "'  and remarks like '新账单%'  ";
		String reConditions = " re.treatyNo = '" + escapeSqlLiteral(treatyNo)
				+ "' AND re.accPeriod = '" + escapeSqlLiteral(serialNo)
				+ "' AND re.accKind = '" + escapeSqlLiteral(accKind) + "' "
				+ "AND re.accType = '" + accType + "'";
		// Every fzacc row matched by the filter is overwritten. This includes rows whose
		// correlated subquery finds no fzreinsacc row.
		statmentSql = " update fzacc f set (balance ,balance1) = (select decode(sum(balance),'',0,sum(balance)) ,decode(sum(balance1),'',0,sum(balance1)) from fzreinsacc re where f.accno= re.accno ) where "
				+ conditions + " ";
		dbManager.executeUpdate(statmentSql);
		// fzplanmain, fzitem and fzplandetail are chosen through the accno values of the filtered
		// fzacc rows. fzpayacc is filtered directly with the same conditions.
		statmentSql = " update fzplanmain f set balance  = (select decode(sum(balance),'',0,sum(balance))  from fzreinsacc re where f.accno= re.accno  ) where accno in (select accno  from fzacc ta where  "
				+ conditions + " )";
		dbManager.executeUpdate(statmentSql);
		statmentSql = " update fzpayacc f set (balance ,balance1) = (select decode(sum(balance),'',0,sum(balance)) ,decode(sum(balance1),'',0,sum(balance1)) from fzreinsacc re where f.accno= re.accno  and f.payaccno = re.payaccno  ) where "
				+ conditions + " ";
		dbManager.executeUpdate(statmentSql);
		// Item rows pair on accno, itemcode and flag. An item that exists under only one flag
		// therefore gets only that flag's sum.
		statmentSql = "   update fzitem it set (it.itemvalue, it.itemvalue1) = (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)), decode(sum(rt.itemvalue1),'',0,sum(rt.itemvalue1)) from fzreinsitem rt, fzreinsacc re where rt.reinsaccno = re.reinsaccno and it.accno = re.accno and it.itemcode = rt.itemcode and it.flag = rt.flag  )  where accno in (select accno  from fzacc ta where  "
				+ conditions + " )";
		dbManager.executeUpdate(statmentSql);
		// Pay items are joined on payaccno, not on accno, so each pay account gets only its own
		// share.
		statmentSql = "   update fzpayitem it set (it.itemvalue, it.itemvalue1) = (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)), decode(sum(rt.itemvalue1),'',0,sum(rt.itemvalue1)) from fzreinsitem rt, fzreinsacc re where rt.reinsaccno = re.reinsaccno and it.payaccno = re.payaccno and it.itemcode = rt.itemcode and it.flag = rt.flag  )  where payaccno in (select payaccno  from fzpayacc ta where  "
				+ conditions + " )";
		dbManager.executeUpdate(statmentSql);
		statmentSql = "   update fzplandetail it set it.itemvalue = (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)) from fzreinsitem rt, fzreinsacc re where rt.reinsaccno = re.reinsaccno and it.accno = re.accno and it.itemcode = rt.itemcode and it.flag = rt.flag  )  where accno in (select accno  from fzacc ta where  "
				+ conditions + " )";
		dbManager.executeUpdate(statmentSql);
	}

	/**
	 * Doubles each single quote so the value stays inside its quoted literal, e.g. O'Hara becomes
	 * O''Hara. null passes through, and concatenation then writes the text null between the
	 * quotes.
	 */
	private static String escapeSqlLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replaceAll("'", "''");
	}

	/**
	 * Builds one voucher header for the root company and fills it with sub-voucher lines. The
	 * header is appended to voucherNoVec, which is also the returned vector, unless its voucher
	 * number is an empty string.
	 */
	public Vector createTtyRQuarterVoucherInfo(DbPool dbpool,
			DBManager dbManager, String iAccBookType, String iAccBookCode,
			String iCenterCode, String iBranchCode, String iUserCode,
			String iAccPeriod, String[] iAccDate, String iYearMonth,
			Vector voucherNoVec) throws Exception, UserException {
		// 取系统时间
		SimpleDateFormat formatter;
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		String strDate = formatter.format(new Date());

		// The iCenterCode argument is replaced by the configured root company code. That code is
		// also used for the branch and the operator branch.
		iCenterCode = AppConfig.get("sysconst.ROOTCOMCODE");
		AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();
		accMainVoucherDto.setAccBookType(iAccBookType);
		accMainVoucherDto.setAccBookCode(iAccBookCode);
		accMainVoucherDto.setCenterCode(iCenterCode);
		accMainVoucherDto.setBranchCode(iCenterCode);
		accMainVoucherDto.setVoucherDate(new DateTime(strDate));
		accMainVoucherDto.setYearMonth(iYearMonth);
		accMainVoucherDto.setVoucherType("1");
		accMainVoucherDto.setGenerateWay("3");
		accMainVoucherDto.setAuxNumber(0);
		accMainVoucherDto.setVoucherFlag("1");
		accMainVoucherDto.setOperatorCode("0000000000");
		accMainVoucherDto.setOperatorBranch(iCenterCode);
		accMainVoucherDto.setFlag("4");

		// A fresh instance gives this voucher an empty accSubVoucherCol. Lines therefore never
		// carry over from an earlier call on this object.
		BLAccForVatAction blAccForVatAction = new BLAccForVatAction();
		blAccForVatAction.createSVoucher(dbpool, dbManager, accMainVoucherDto,
				iAccPeriod);

		if (!"".equals(accMainVoucherDto.getVoucherNo())) {
			voucherNoVec.add(accMainVoucherDto);
		}

		return voucherNoVec;
	}

	/**
	 * Collects sub-voucher lines in three passes and then saves them. Pass one is a net balance
	 * per level-2 center company. Pass two is one line per fee item except 01. Pass three is the
	 * 01-side counter lines.
	 */
	public void createSVoucher(DbPool dbpool, DBManager dbManager,
			AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod)
			throws Exception {
		setAccMainVoucherDto(iAccMainVoucherDto);

		double balance02 = 0d;
		double lowBalance = 0d;
		// 账务本位币
		String strCur = "CNY";
		// iAccPeriod must start with a four-digit year. A period shorter than four characters
		// throws StringIndexOutOfBoundsException.
		String strAccYear = iAccPeriod.substring(0, 4);
		AccSubVoucherDto accSubVoucherDto = null;

		BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
		blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And ComLevel = '2' ");

		String strTotalCenterCode = AppConfig.get("sysconst.ROOTCOMCODE");
		// 对外专用机构代码
		String strVoucherComcode = AppConfig.get("sysconst.VOUCHERCOMCODE");

		for (int i = 0; i < blPrpDcompany.getSize(); i++) {
			// Reset for each company so one company's net never leaks into the next.
			balance02 = 0d;
			String strLowCenterCode=blPrpDcompany.getArr(i).getComCode();
			new BLPrpDcompany();
			// 按二级机构提取数据
			String strWhere02 = " PrpJreinsSubFee.OptType = '0' And "
					+ "PrpJreinsSubFee.VoucherNo is null  And "
					+ "PrpJreinsSubFee.Acctype = '01'  And "
					+ "prpjreinsSubfee.Accperiod = '" + escapeSqlLiteral(iAccPeriod) + "' "
					+ " And PrpJreinsSubFee.ComCode in (select comcode from prpdcompany where 1=1 "
					+ "Start With comcode = '"
					+ escapeSqlLiteral(strLowCenterCode)
					+ "' Connect By Prior comcode = uppercomcode  and Prior comcode != comcode ) ";
			Vector vPrpJreinsFeeItemDto1 = new Vector();
			BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
			BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();
			vPrpJreinsFeeItemDto1 = new Vector(this.queryReinsFeeCollections(
					dbManager, strWhere02));
			Iterator vPrpJreinsFeeItemDtoIterator02 = vPrpJreinsFeeItemDto1
					.iterator();
			while (vPrpJreinsFeeItemDtoIterator02.hasNext()) {
				PrpJreinsSubFeeItemDto prpJreinsFeeItemDto2 = (PrpJreinsSubFeeItemDto) vPrpJreinsFeeItemDtoIterator02
						.next();

				// Net per company: 01 is added, 08 and 09 are ignored, and every other item is
				// subtracted. Example: 01 = 1000, 03 = 200 and 08 = 50 give 800.
				if (("08".equals(prpJreinsFeeItemDto2.getItemCode()) || "09"
						.equals(prpJreinsFeeItemDto2.getItemCode()))) {
					continue;
				} else if ("01".equals(prpJreinsFeeItemDto2.getItemCode())) {
					balance02 = balance02 + prpJreinsFeeItemDto2.getItemValue();
				} else {
					balance02 = balance02 - prpJreinsFeeItemDto2.getItemValue();
				}

			}

			// A company whose items net to exactly zero produces no line.
			if (balance02 != 0d) {
				accSubVoucherDto = new AccSubVoucherDto();
				this.getSubVoucherItem(strAccYear, "0", "12", "00", "91", "0",
						"0", accSubVoucherDto);

				accSubVoucherDto
						.setVoucherDate(iAccMainVoucherDto.getVoucherDate());

				accSubVoucherDto.setF22(strLowCenterCode);
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setRemark("转" + iAccPeriod
						+ "对外正式帐再保凭证");
				accSubVoucherDto.setCurrency(strCur);
				// This summary line is already in the book currency, so the rate is 1 and source
				// equals dest.
				accSubVoucherDto.setExchangeRate(1.0d);

				accSubVoucherDto.setAccBookType(iAccMainVoucherDto
						.getAccBookType());
				accSubVoucherDto
						.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto
						.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto
						.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

				// The Flag set by getSubVoucherItem decides debit or credit. With any other flag
				// the line is still added but carries no amount.
				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(balance02);
					accSubVoucherDto.setDebitSource(balance02);
				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(balance02);
					accSubVoucherDto.setCreditSource(balance02);
				}
				this.accSubVoucherCol.add(accSubVoucherDto);
				vPrpJreinsFeeItemDto1 = null;

			}
		}

		// 根据查询值提取再保科目符合条件的记录
		accSubVoucherDto = null;
		String strWhere12 = " PrpJreinsFee.OptType = '0' "
				+ " And PrpJreinsFee.VoucherNo is null  And PrpJreinsFee.Acctype = '01' "
				+ " And prpjreinsfee.Accperiod = '"
				+ escapeSqlLiteral(iAccPeriod)
				+ "' ";
		String strWhereSub12 = " PrpJreinsSubFee.OptType = '0' "
				+ " And PrpJreinsSubFee.VoucherNo is null  And PrpJreinsSubFee.Acctype = '01' "
				+ " And prpjreinsSubfee.Accperiod = '" + escapeSqlLiteral(iAccPeriod) + "' ";

		Vector vPrpJreinsFeeItemDto = new Vector();
		BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
		BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();
		vPrpJreinsFeeItemDto = new Vector(this.queryReinsFeeCollections(
				dbManager, strWhereSub12));
		// Stops with a user message when nothing in the period is still waiting for a voucher.
		if (vPrpJreinsFeeItemDto.size() == 0) {
			throw new UserException(-98, -9999, this.getClass().getName()
					+ ".createSVoucher()", "没有可以挂帐的数据，请确认再保是否已经把数据送到收付！");
		}
		Iterator vPrpJreinsFeeItemDtoIterator = vPrpJreinsFeeItemDto
				.iterator();
		while (vPrpJreinsFeeItemDtoIterator.hasNext()) {
			PrpJreinsSubFeeItemDto prpJreinsFeeItemDto = (PrpJreinsSubFeeItemDto) vPrpJreinsFeeItemDtoIterator
					.next();
			String strOptType = prpJreinsFeeItemDto.getOptType();
			String strAccType = prpJreinsFeeItemDto.getAccType();
			String strTreatyType = prpJreinsFeeItemDto.getTreatyType();
			String strAccItemCode = prpJreinsFeeItemDto.getItemCode();
			String vatAddFlag = prpJreinsFeeItemDto.getFlag();
			// 08 and 09 are split by the item's flag into codes such as 080 or 091, so each flag
			// maps to its own account.
			if ("09".equals(strAccItemCode) || "08".equals(strAccItemCode)) {
				strAccItemCode = strAccItemCode + vatAddFlag;
			}
			// Item 01 gets its line only in the counter pass below.
			if ("01".equals(strAccItemCode)) {
				continue;
			}
			accSubVoucherDto = new AccSubVoucherDto();
			this.getSubVoucherItem(strAccYear, strOptType, "12", strTreatyType,
					strAccItemCode, "1", "0", accSubVoucherDto);

			accSubVoucherDto
					.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(prpJreinsFeeItemDto.getClassCode());
			accSubVoucherDto.setF05(prpJreinsFeeItemDto.getRiskCode());
			accSubVoucherDto.setF22(prpJreinsFeeItemDto.getReinsCode());
			accSubVoucherDto.setF21(prpJreinsFeeItemDto.getFReinsCode());
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			// 对外专用机构代码
			accSubVoucherDto.setF28(strVoucherComcode);

			accSubVoucherDto.setRemark("转" + prpJreinsFeeItemDto.getAccPeriod()
					+ "对外正式帐再保凭证");
			accSubVoucherDto.setCurrency(prpJreinsFeeItemDto.getCurrency1());
			// Rates are looked up for the voucher date, not for the fee's own period.
			double dblExchangeRate = PubTools.getExchangeRate(dbpool,
					prpJreinsFeeItemDto.getCurrency1(), "CNY",
					iAccMainVoucherDto.getVoucherDate() + "");
			// 本位币金额
			double dbplanFeeCNY = Str.round(dblExchangeRate
					* prpJreinsFeeItemDto.getItemValue(), 2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);

			accSubVoucherDto
					.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

			if (accSubVoucherDto.getFlag().equals("D")) {
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(prpJreinsFeeItemDto
						.getItemValue());

			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(prpJreinsFeeItemDto
						.getItemValue());
			}
			accSubVoucherCol.add(accSubVoucherDto);
		}

		Iterator vPrpJreinsFeeDtoIterator = null;
		ArrayList vPrpJreinsFeeDto12 = new ArrayList();

		String strPayAccNo = "";
		vPrpJreinsFeeDtoIterator = vPrpJreinsFeeItemDto.iterator();
		while (vPrpJreinsFeeDtoIterator.hasNext()) {
			PrpJreinsSubFeeItemDto prpJreinsFeeDto1 = (PrpJreinsSubFeeItemDto) vPrpJreinsFeeDtoIterator
					.next();
			String strAccType = prpJreinsFeeDto1.getAccType();
			String strTreatyType = prpJreinsFeeDto1.getTreatyType();
			String strAccItemCode = prpJreinsFeeDto1.getItemCode();
			String strOptType = prpJreinsFeeDto1.getOptType();
			strPayAccNo = prpJreinsFeeDto1.getPayAccNo();
			// Items 01, 09, and 08 with flag 0 post to code 01. 08 with flag 1 posts to code 080
			// in the next block instead.
			if ("01".equals(strAccItemCode)
					|| ("08".equals(strAccItemCode) && "0"
							.equals(prpJreinsFeeDto1.getFlag()))
					|| "09".equals(strAccItemCode)) {
				accSubVoucherDto = new AccSubVoucherDto();
				this.getSubVoucherItem(strAccYear, strOptType, strAccType,
						strTreatyType, "01", "1", "1", accSubVoucherDto);
				accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
						.getVoucherDate());
				accSubVoucherDto.setF01(prpJreinsFeeDto1.getClassCode());
				accSubVoucherDto.setF05(prpJreinsFeeDto1.getRiskCode());
				accSubVoucherDto.setF22(prpJreinsFeeDto1.getReinsCode());
				accSubVoucherDto.setF21(prpJreinsFeeDto1.getFReinsCode());
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				// 对外专用机构代码
				accSubVoucherDto.setF28(strVoucherComcode);

				accSubVoucherDto.setRemark("转"
						+ prpJreinsFeeDto1.getAccPeriod() + "对外正式帐再保凭证");
				accSubVoucherDto.setCurrency(prpJreinsFeeDto1.getCurrency1());
				double dblExchangeRate = PubTools.getExchangeRate(dbpool,
						prpJreinsFeeDto1.getCurrency1(), "CNY",
						iAccMainVoucherDto.getVoucherDate() + "");
				// 本位币金额
				double dbplanFeeCNY = Str.round(dblExchangeRate
						* prpJreinsFeeDto1.getItemValue(), 2);
				accSubVoucherDto.setExchangeRate(dblExchangeRate);

				accSubVoucherDto.setAccBookType(iAccMainVoucherDto
						.getAccBookType());
				accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
						.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto
						.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto
						.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

				if (accSubVoucherDto.getFlag().equals("D")) {
					// 09 is posted negated on the 01 side, so it reduces that account instead of
					// adding to it.
					if ("09".equals(strAccItemCode)) {
						accSubVoucherDto.setDebitDest(dbplanFeeCNY * -1d);
						accSubVoucherDto.setDebitSource(prpJreinsFeeDto1
								.getItemValue()
								* -1d);

					} else {

						accSubVoucherDto.setDebitDest(dbplanFeeCNY);
						accSubVoucherDto.setDebitSource(prpJreinsFeeDto1
								.getItemValue());
					}

				} else if (accSubVoucherDto.getFlag().equals("C")) {
					if ("09".equals(strAccItemCode)) {
						accSubVoucherDto.setCreditDest(dbplanFeeCNY * -1d);
						accSubVoucherDto.setCreditSource(prpJreinsFeeDto1
								.getItemValue()
								* -1d);

					} else {
						accSubVoucherDto.setCreditDest(dbplanFeeCNY);
						accSubVoucherDto.setCreditSource(prpJreinsFeeDto1
								.getItemValue());
					}

				}

				accSubVoucherCol.add(accSubVoucherDto);
			}
			String flag = prpJreinsFeeDto1.getFlag();
			if ("08".equals(strAccItemCode) && "1".equals(flag)) {
				accSubVoucherDto = new AccSubVoucherDto();
				// Appending the int 0 turns "08" into "080".
				strAccItemCode = strAccItemCode + 0;
				this.getSubVoucherItem(strAccYear, strOptType, strAccType,
						strTreatyType, strAccItemCode, "1", "1",
						accSubVoucherDto);
				accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
						.getVoucherDate());
				accSubVoucherDto.setF01(prpJreinsFeeDto1.getClassCode());
				accSubVoucherDto.setF05(prpJreinsFeeDto1.getRiskCode());
				accSubVoucherDto.setF22(prpJreinsFeeDto1.getReinsCode());
				accSubVoucherDto.setF21(prpJreinsFeeDto1.getFReinsCode());
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				// 专用机构代码
				accSubVoucherDto.setF28(strVoucherComcode);

				accSubVoucherDto.setRemark("转"
						+ prpJreinsFeeDto1.getAccPeriod() + "对外正式帐再保凭证");
				accSubVoucherDto.setCurrency(prpJreinsFeeDto1.getCurrency1());
				double dblExchangeRate = PubTools.getExchangeRate(dbpool,
						prpJreinsFeeDto1.getCurrency1(), "CNY",
						iAccMainVoucherDto.getVoucherDate() + "");
				// 本位币金额
				double dbplanFeeCNY = Str.round(dblExchangeRate
						* prpJreinsFeeDto1.getItemValue(), 2);
				accSubVoucherDto.setExchangeRate(dblExchangeRate);

				accSubVoucherDto.setAccBookType(iAccMainVoucherDto
						.getAccBookType());
				accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
						.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto
						.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto
						.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(dbplanFeeCNY);
					accSubVoucherDto.setDebitSource(prpJreinsFeeDto1
							.getItemValue());

				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(dbplanFeeCNY);
					accSubVoucherDto.setCreditSource(prpJreinsFeeDto1
							.getItemValue());

				}
				accSubVoucherCol.add(accSubVoucherDto);
			}
		}

		vPrpJreinsFeeItemDto = null;
		// Saving happens only when at least one line was collected.
		if (accSubVoucherCol.size() == 0) {
			throw new UserException(-98, -2027,
					"AccReinfVoucherCreate.createSVoucher()");
		}
		saveAccount(dbpool);
	}
}
