package com.sylarix.reins.payment.sff.interf;
import com.sylarix.platform.bl.facade.BLPrpDcompanyFacade;
import com.sylarix.platform.dto.domain.PrpDcompanyDto;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsSubFeeItemAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utiall.dbsvr.DBPrpDcompany;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Builds reinsurance voucher detail lines for a main voucher and saves them through saveAccount.
 */
public class AccReinsVoucherCreate {

	

	private Vector reinsFeeItemVec = new Vector();

	/**
	 * Voucher lines are appended here by each method before saveAccount is called.
	 */
	private Collection accSubVoucherCol = new Vector();

	/**
	 * Doubles single quotes so the value can sit inside a SQL string literal built by
	 * concatenation. Null is returned as null, which then concatenates as the text "null".
	 */
	private static String sqlValue(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	

	/**
	 * 生成再保超赔对内正式帐本级凭证明细
	 * 
	 */
	public void createCpASubVoucher(DbPool dbpool,
			AccMainVoucherDto iAccMainVoucherDto,
			PrpJreinsFeeItemDto reinsFeeItemDto) throws Exception {

		setAccMainVoucherDto(iAccMainVoucherDto);

		double balance = 0.0;

		// 查找本级机构编码信息
		BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto
				.getCenterCode());

		// 封装凭证明细条件
		String strAccYear = "";
		String strOptType = "";
		String strAccType = "";
		String strTreatyType = "";
		String strAccItemCode = "";
		String strRemark = "";
		AccSubVoucherDto accSubVoucherDto = null;

		double debitDest = 0;
		double creditDest = 0;

		strAccYear = reinsFeeItemDto.getUwYear();
		strOptType = reinsFeeItemDto.getOptType();
		strAccType = reinsFeeItemDto.getAccType();
		strTreatyType = reinsFeeItemDto.getTreatyType();

		strAccItemCode = reinsFeeItemDto.getItemCode();
		strRemark = reinsFeeItemDto.getAccPeriod();
		
		// The account period code doubles as the remark. "P" and "C" become readable labels, and
		// any other value is used unchanged.
		if ("P".equals(strRemark)) {
			strRemark = "超赔保费";
		} else if ("C".equals(strRemark)) {
			strRemark = "超赔赔款";
		}
		accSubVoucherDto = new AccSubVoucherDto();
		getSubVoucherItem(strAccYear, strOptType, strAccType,
				strTreatyType, strAccItemCode, "0", "0", accSubVoucherDto);
		accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
				.getVoucherDate());
		accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
		accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
		accSubVoucherDto.setF22("RA9999");
		accSubVoucherDto.setF21("RA9999");
		accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
		accSubVoucherDto.setRemark("转" + strRemark + "的对内正式帐本级凭证");
		accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
		// 按凭证日期的汇率折算为人民币
		double dblExchangeRate = PubTools.getExchangeRate(dbpool,
				reinsFeeItemDto.getCurrency1(), "CNY",
				iAccMainVoucherDto.getVoucherDate()+"");

		// The converted amount is rounded to cents while the source-currency value stays
		// unrounded. Example: rate 6.5 and item value 100.005 give 650.0325, stored as 650.03.
		double dbplanFeeCNY = Str.round(dblExchangeRate
				* reinsFeeItemDto.getItemValue(), 2);
		accSubVoucherDto.setExchangeRate(dblExchangeRate);
		accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
		accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
		accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
		accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
		if (accSubVoucherDto.getFlag().equals("D")) {
			accSubVoucherDto.setDebitDest(dbplanFeeCNY);
			accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
			debitDest = dbplanFeeCNY;

		} else if (accSubVoucherDto.getFlag().equals("C")) {
			accSubVoucherDto.setCreditDest(dbplanFeeCNY);
			accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			creditDest = dbplanFeeCNY;

		}
		accSubVoucherCol.add(accSubVoucherDto);

		if ("1".equals(strOptType)) {
			// The balance sign depends on the operation type: for "1" it is credit minus debit,
			// otherwise debit minus credit. Only one side was filled above, so a debit of 650.03
			// gives -650.03 for "1" and 650.03 otherwise. If the flag is neither "D" nor "C", both
			// sides are 0 and the balance is 0.
			balance = balance + creditDest - debitDest;
		} else {
			balance = balance + debitDest - creditDest;
		}

		accSubVoucherDto = new AccSubVoucherDto();

		accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
		accSubVoucherDto.setRemark("转" + strRemark + "的对内正式帐本级凭证");
		accSubVoucherDto.setCurrency("CNY");
		accSubVoucherDto.setExchangeRate(1.0);
		accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
		accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
		accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
		accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

		// A level "1" company has no upper company to post the balancing line against, so it is
		// rejected in the else branch and nothing is saved.
		if (!"1".equals(prpDcompanyDto.getComLevel())) {
			accSubVoucherDto.setF22(prpDcompanyDto.getUpperComCode());
			// Level "2" companies use item 91, and every other level below the top uses 92.
			strAccItemCode = "92";
			if ("2".equals(prpDcompanyDto.getComLevel())) {
				strAccItemCode = "91";
			}
			getSubVoucherItem(strAccYear, strOptType, strAccType, "00",
					strAccItemCode, "0", "0", accSubVoucherDto);
			if (accSubVoucherDto.getFlag().equals("D")) {
				// The balancing line is already in CNY at rate 1.0, so the source and destination
				// amounts are equal.
				accSubVoucherDto.setDebitDest(balance);
				accSubVoucherDto.setDebitSource(balance);

			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(balance);
				accSubVoucherDto.setCreditSource(balance);
			}
			accSubVoucherCol.add(accSubVoucherDto);

			saveAccount(dbpool);
		} else {
			throw new UserException(-1, -2024,"级别："+prpDcompanyDto.getComLevel()+"--再保超赔对内正式帐生成本级凭证");

		}

	}

	/**
	 * 按下级中心机构汇总再保费用，生成再保往来凭证
	 * 
	 */
	public void createNVoucher(DbPool dbpool,DBManager dbManager,
			AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod,
			Map voucherMap) throws Exception {

		setAccMainVoucherDto(iAccMainVoucherDto);

		// iAccPeriod must have at least four characters, and its first four are taken as the
		// account year.
		String strAccYear = iAccPeriod.substring(0, 4);
		String strUpperCenterCode = iAccMainVoucherDto.getCenterCode();
		double balance = 0.0;

		double balanceAll = 0.0;
		String accItemCode = "";
		String voucherType = "";

		String strKey = "";
		BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
		// Selects the active center companies directly under the current center. Each one gets its
		// own settlement line.
		blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' "
				+ "And uppercomcode = '" + sqlValue(strUpperCenterCode) + "' ");

		String strWhereCom;
		for (int i = 0; i < blPrpDcompany.getSize(); i++) {
			balance = 0.0;

			String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();

			BLPrpDcompany blPrpDcompany1 = new BLPrpDcompany();
			String[] arrComCode = blPrpDcompany1.getLowerComCode(
					dbpool, strLowCenterCode);
			// The IN list covers the lower center itself plus every company under it, e.g.
			// ('B','B1','B2'). When getLowerComCode returns null, the list holds just the center.
			strWhereCom = "('" + sqlValue(strLowCenterCode) + "'";
			if (arrComCode != null) {
				for (int j = 0; j < arrComCode.length; j++) {
					strWhereCom = strWhereCom + ",'" + sqlValue(arrComCode[j]) + "'";
				}
			}
			strWhereCom = strWhereCom + ")";

			String strWhere = " PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.Acctype = '01' "
					+ " And prpjreinsSubfee.Accperiod = '"
					+ sqlValue(iAccPeriod)
					+ "' "
					+ " And PrpJreinsSubFee.ComCode in " + strWhereCom;

			Vector reinsFeeItemVec = new Vector();
			BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();
			reinsFeeItemVec = new Vector(blPrpJreinsSubFeeItemAction.queryReinsFeeCollections(dbManager,strWhere));

			// 封装凭证明细条件
		
			AccSubVoucherDto accSubVoucherDto = null;
			PrpJreinsSubFeeItemDto reinsFeeItemDto;
			Iterator feeIterator = reinsFeeItemVec.iterator();
			while (feeIterator.hasNext()) {

				reinsFeeItemDto = (PrpJreinsSubFeeItemDto) feeIterator.next();
				// 08、09 项目不计入余额
				if (!"08".equals(reinsFeeItemDto.getItemCode())
						&& !"09".equals(reinsFeeItemDto.getItemCode())) {
					// Item 01 adds to the balance, and every other counted item is subtracted.
					// Example: 01 of 500 and 03 of 120 give 380.
					if ("01".equals(reinsFeeItemDto.getItemCode())) {
						balance = balance + reinsFeeItemDto.getItemValue();
					} else {
						balance = balance - reinsFeeItemDto.getItemValue();
					}
					continue;
				}
				 
			}
			// voucherMap carries totals between runs. Each run stores its own total under "own
			// center-upper center" below, and the parent's run picks it up here under
			// "lower-upper". Lower centers must therefore run before their parent. The entry is
			// removed so it is folded in only once. Example: key "B-A" holding 100.0 adds 100.0 to
			// B's balance when A runs.
			if (voucherMap.containsKey(strLowCenterCode + "-"
					+ strUpperCenterCode)) {
				balance = balance
						+ ((Double) voucherMap.get(strLowCenterCode + "-"
								+ strUpperCenterCode)).doubleValue();

				voucherMap.remove(strLowCenterCode + "-" + strUpperCenterCode);
			}
			// Centers whose balance is exactly zero get no line and add nothing to balanceAll.
			if (balance != 0) {

				accSubVoucherDto = new AccSubVoucherDto();
				// Per-center lines always use item 92 with voucher type "1", whatever the level of
				// the lower center.
				getSubVoucherItem(strAccYear, "0", "02", "00", "92", "1",
						"0", accSubVoucherDto);
				accSubVoucherDto
						.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
				accSubVoucherDto.setF22(strLowCenterCode);
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setRemark("转" + iAccPeriod + "再保往来凭证");
				accSubVoucherDto.setCurrency("CNY");
				accSubVoucherDto.setExchangeRate(1.0);
				accSubVoucherDto.setAccBookType(iAccMainVoucherDto
						.getAccBookType());
				accSubVoucherDto
						.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
				accSubVoucherDto
						.setCenterCode(iAccMainVoucherDto.getCenterCode());
				accSubVoucherDto
						.setBranchCode(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto
						.getYearMonth());

				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(balance);
					accSubVoucherDto.setDebitSource(balance);

				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(balance);
					accSubVoucherDto.setCreditSource(balance);
				}

				accSubVoucherCol.add(accSubVoucherDto);

				balanceAll = balanceAll + balance;

			}

		}

		// An exact zero total skips the summary line, the map entry and the save, so the parent
		// receives nothing from this center.
		if (balanceAll == 0) {
			return;
		}

		AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
		DBPrpDcompany dbPrpDcompany = new DBPrpDcompany();
		dbPrpDcompany.getInfo(iAccMainVoucherDto.getCenterCode());
		
		// The summary line is posted against the upper company. A level "2" center uses item 91
		// with voucher type "1", and other levels use 92 with type "0".
		if ("2".equals(dbPrpDcompany.getComLevel())) {
			accItemCode = "91";
			voucherType = "1";
		} else {

			accItemCode = "92";
			voucherType = "0";
		}
		strKey = iAccMainVoucherDto.getCenterCode() + "-"
				+ dbPrpDcompany.getUpperComCode();

		// Stored for the parent center's later run. The value is autoboxed to Double, which the
		// cast in the lookup above relies on.
		voucherMap.put(strKey, balanceAll);

		getSubVoucherItem(strAccYear, "0", "02", "00", accItemCode,
				voucherType, "0", accSubVoucherDto);
		accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
		accSubVoucherDto.setF22(dbPrpDcompany.getUpperComCode());
		accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setRemark("转" + iAccPeriod + "再保往来凭证");
		accSubVoucherDto.setCurrency("CNY");
		accSubVoucherDto.setExchangeRate(1.0);
		accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
		accSubVoucherDto
				.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
		accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
		accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

		
		if (accSubVoucherDto.getFlag().equals("D")) {
			accSubVoucherDto.setDebitDest(balanceAll);
			accSubVoucherDto.setDebitSource(balanceAll);

		} else if (accSubVoucherDto.getFlag().equals("C")) {
			accSubVoucherDto.setCreditDest(balanceAll);
			accSubVoucherDto.setCreditSource(balanceAll);
		}

		accSubVoucherCol.add(accSubVoucherDto);

		saveAccount(dbpool);

	}

	/**
	 * 按下级中心机构汇总超赔再保费用，生成超赔再保往来凭证
	 * 
	 */
	public void createCPNVoucher(DbPool dbpool,DBManager dbManager,
			AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod,
			Map voucherMap, String yearMonth, String cpTreatyNo, String accFlag)
			throws Exception {

		setAccMainVoucherDto(iAccMainVoucherDto);

		// The account year is fixed here rather than taken from iAccPeriod.
		String strAccYear = "2009";
		String strUpperCenterCode = iAccMainVoucherDto.getCenterCode();
		double balance = 0.0;

		double balanceAll = 0.0;

		String accItemCode = "";
		String voucherType = "";
		String accType = "13";
		String optType = "0";
		String strKey = "";
		BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
		blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' "
				+ "And uppercomcode = '" + sqlValue(strUpperCenterCode) + "' ");

		String strWhereCom;
		for (int i = 0; i < blPrpDcompany.getSize(); i++) {
			balance = 0.0;

			String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();

			BLPrpDcompany blPrpDcompany1 = new BLPrpDcompany();
			String[] arrComCode = blPrpDcompany1.getLowerComCode(dbpool,
					strLowCenterCode);
			strWhereCom = "('" + sqlValue(strLowCenterCode) + "'";
			if (arrComCode != null) {
				for (int j = 0; j < arrComCode.length; j++) {
					strWhereCom = strWhereCom + ",'" + sqlValue(arrComCode[j]) + "'";
				}
			}
			strWhereCom = strWhereCom + ")";
			// Only fees without a voucher number are picked up. They are limited to the posting
			// month, period and treaty, and to accounts in fzacc whose flag has accFlag as its
			// tenth character.
			String strWhere = " PrpJCPreinsFee.VoucherNo IS NULL  And PrpJCPreinsFee.OptType = '" + sqlValue(optType) + "' " + " And PrpJCPreinsFee.Acctype = '" + sqlValue(accType)
					+ "' "
					+ " And PrpJCPreinsFee.Pzyearmonth = '" + sqlValue(yearMonth) + "'"
					+ " And PrpJCPreinsFee.Accperiod = '" + sqlValue(iAccPeriod) + "' "
					+ " And PrpJCPreinsFee.treatyno  = '" + sqlValue(cpTreatyNo) + "' "
					+ " And PrpJCPreinsFee.accno in"
					+ "   (select c.accno from fzacc c where c.Accno = PrpJCPreinsFee.Accno"
					+ " And c.acctype='" + sqlValue(accType) + "' and substr(flag,10,1)='"
					+ sqlValue(accFlag) + "')   "

					+ " And PrpJCPreinsFee.ComCode in " + strWhereCom;

			Vector reinsFeeItemVec = new Vector();
			BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
			reinsFeeItemVec = new Vector(blPrpJreinsFeeItemAction
					.queryCPReinsFeeCollections(dbManager,strWhere));

	
			AccSubVoucherDto accSubVoucherDto = null;
			PrpJreinsFeeItemDto reinsFeeItemDto;
			Iterator feeIterator = reinsFeeItemVec.iterator();
			while (feeIterator.hasNext()) {

				reinsFeeItemDto = (PrpJreinsFeeItemDto) feeIterator.next();
				// 08、09 项目不计入余额
				if (!"08".equals(reinsFeeItemDto.getItemCode())
						&& !"09".equals(reinsFeeItemDto.getItemCode())) {
					if ("01".equals(reinsFeeItemDto.getItemCode())) {
						balance = balance + reinsFeeItemDto.getItemValue();
					} else {
						balance = balance - reinsFeeItemDto.getItemValue();
					}
					continue;
				}

			}
			if (voucherMap.containsKey(strLowCenterCode + "-"
					+ strUpperCenterCode)) {
				balance = balance
						+ ((Double) voucherMap.get(strLowCenterCode + "-"
								+ strUpperCenterCode)).doubleValue();

				voucherMap.remove(strLowCenterCode + "-" + strUpperCenterCode);
			}
			if (balance != 0) {
				// Each center's balance is rounded to cents before it is posted and summed.
				// Example: 0.1 + 0.2 accumulates as 0.30000000000000004 and posts as 0.3.
				balance = Str.round(balance, 2);
				accSubVoucherDto = new AccSubVoucherDto();
				getSubVoucherItem(strAccYear, "0", "02", "00", "92", "1",
						"0", accSubVoucherDto);
				accSubVoucherDto
						.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
				accSubVoucherDto.setF22(strLowCenterCode);
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setRemark("转超赔再保往来凭证");
				accSubVoucherDto.setCurrency("CNY");
				accSubVoucherDto.setExchangeRate(1.0);
				accSubVoucherDto.setAccBookType(iAccMainVoucherDto
						.getAccBookType());
				accSubVoucherDto
						.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
				accSubVoucherDto
						.setCenterCode(iAccMainVoucherDto.getCenterCode());
				accSubVoucherDto
						.setBranchCode(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto
						.getYearMonth());

				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(balance);
					accSubVoucherDto.setDebitSource(balance);

				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(balance);
					accSubVoucherDto.setCreditSource(balance);
				}

				accSubVoucherCol.add(accSubVoucherDto);

				balanceAll = balanceAll + balance;
			}

		}

		if (balanceAll == 0) {
			return;
		}

		// 取上级机构信息
		AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
		DBPrpDcompany dbPrpDcompany = new DBPrpDcompany();
		dbPrpDcompany.getInfo(iAccMainVoucherDto.getCenterCode());
		
		if ("2".equals(dbPrpDcompany.getComLevel())) {
			accItemCode = "91";
			voucherType = "1";
		} else {
			accItemCode = "92";
			voucherType = "0";
		}
	
		strKey = iAccMainVoucherDto.getCenterCode() + "-"
				+ dbPrpDcompany.getUpperComCode();

		voucherMap.put(strKey, balanceAll);

     
			getSubVoucherItem(strAccYear, "0", "02", "00",
					accItemCode, voucherType, "0", accSubVoucherDto);
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
					.getVoucherDate());
			accSubVoucherDto.setF22(dbPrpDcompany.getUpperComCode());
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setRemark("转超赔再保往来凭证");
			accSubVoucherDto.setCurrency("CNY");
			accSubVoucherDto.setExchangeRate(1.0);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto
					.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
					.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

			if (accSubVoucherDto.getFlag().equals("D")) {
				accSubVoucherDto.setDebitDest(balanceAll);
				accSubVoucherDto.setDebitSource(balanceAll);

			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(balanceAll);
				accSubVoucherDto.setCreditSource(balanceAll);
			}

			accSubVoucherCol.add(accSubVoucherDto);
		
		
		saveAccount(dbpool);

	}

	
}
