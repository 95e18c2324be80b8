package com.sylarix.reins.payment.sff.interf;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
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
 * Builds excess-of-loss reinsurance sub-voucher entries into accSubVoucherCol and then writes them
 * through saveAccount. The fee items come from reinsFeeItemVec.
 */
public class AccReinsVoucherCreate {

	/** 再保费用信息**/
	private Vector reinsFeeItemVec = new Vector();

	/**
	 * The create methods only add to this collection. Every entry added before saveAccount runs,
	 * including entries from earlier calls on the same instance, is part of that save.
	 */
	private Collection accSubVoucherCol = new Vector();

	/*------------------------------------------------------
	 * 生成超赔分保费对内预估凭证信息
	 * @param iAccMainVoucherDto AccMainVoucherDto 总凭证信息
	 * ------------------------------------------------------*/
	public void createCPInYuGuVoucher(DbPool dbpool, AccMainVoucherDto iAccMainVoucherDto) throws Exception {
		// Each fee item yields two entries with the same amounts: first the "1" side, then the "0"
		// side. The DTO's flag decides which column each amount lands in. An empty fee list still
		// reaches saveAccount.
		AccSubVoucherDto accSubVoucherDto = null;
//****** 设定总凭证信息 *******//

		this.setAccMainVoucherDto(iAccMainVoucherDto);

//****** 分保费用信息循环取得费用科目以及计算金额 ****************************//
		Iterator feeIterator = getReinsFeeItemVec().iterator();
		while (feeIterator.hasNext()) {
			PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) feeIterator.next();
			//****** 取得会计科目 ****
			String strAccYear = reinsFeeItemDto.getUwYear();
			String strOptType = reinsFeeItemDto.getOptType();
			String strAccType = reinsFeeItemDto.getAccType();
			String strTreatyType = reinsFeeItemDto.getTreatyType();
			String strAccItemCode = "";
			// Item code "01" is used as it is. Any other code gets the item's trimmed flag
			// appended, so code "02" with flag " 1" gives "021". A null flag on a non-"01" item
			// throws.
			if ("01".equals(reinsFeeItemDto.getItemCode())) {
				strAccItemCode = reinsFeeItemDto.getItemCode();
			} else {
				strAccItemCode = reinsFeeItemDto.getItemCode() + reinsFeeItemDto.getFlag().trim();
			}
			//********************************************************//
			//**************生成凭证借方 没有分录分类属性******************//
			//******************************************************//
			accSubVoucherDto = new AccSubVoucherDto();
			//****** 取得科目信息对象 ****
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, strTreatyType, strAccItemCode, "1", "1", accSubVoucherDto);
			//****** 设定凭证日期 ****
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			//****** 设定险类 ****
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
			//****** 设定险种 ****
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			//****** 设定再保接受人 ****
			if ("".equals(reinsFeeItemDto.getReinsCode())) {
				// An empty reinsurer code is booked as "RA9999". A null code is not equal to "",
				// so null is passed through unchanged.
				accSubVoucherDto.setF22("RA9999");
			} else {
				accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			}
			//****** 设定首席再保接受人 ****
			if ("".equals(reinsFeeItemDto.getFReinsCode())) {
				accSubVoucherDto.setF21("RA9999");
			} else {
				accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
			}
			//****** 设定销售渠道 ****
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			//****** 设定条口/机构 ****
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
			//****** 设定摘要 ****
			accSubVoucherDto.setRemark("转" + iAccMainVoucherDto.getTreatyNo() + "再保超赔分保费对内预估帐");
			//****** 设定币种 ****
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			//****** 设定汇率 ****
			double dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate() + "");
			//****** 设定金额 ******//
			double dbplanFeeCNY = Str.round(dblExchangeRate * reinsFeeItemDto.getItemValue(), 2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			//****** 设定记帐金额 ******//
			if (accSubVoucherDto.getFlag().equals("D")) {
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}
			// The first entry is added before the second DTO is built, so the saved order keeps
			// each item's two entries adjacent.
			accSubVoucherCol.add(accSubVoucherDto);
			//********************************************************//
			//******************生成存入凭证信息 贷方 没有分录分类属性******//
			//******************************************************//
			accSubVoucherDto = new AccSubVoucherDto();
			//****** 取得科目信息对象 ****
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, strTreatyType, strAccItemCode, "0", "1", accSubVoucherDto);
			//****** 设定凭证日期 ****
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			//****** 设定险类 ****
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
			//****** 设定险种 ****
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			//****** 设定业务类型 ****
			accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1());
			//****** 设定再保接受人 ****
			if ("".equals(reinsFeeItemDto.getReinsCode())) {
				accSubVoucherDto.setF22("RA9999");
			} else {
				accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			}
			//****** 设定首席再保接受人 ****
			if ("".equals(reinsFeeItemDto.getFReinsCode())) {
				accSubVoucherDto.setF21("RA9999");
			} else {
				accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
			}
			//****** 设定销售渠道 ****
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			//****** 设定条口/机构 ****
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
			//****** 设定摘要 ****
			accSubVoucherDto.setRemark("转" + iAccMainVoucherDto.getTreatyNo() + "再保超赔分保费对内预估帐");
			//****** 设定币种 ****
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			//****** 设定汇率 ****
			accSubVoucherDto.setExchangeRate(1.00);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate() + "");
			//****** 设定金额 ******//
			dbplanFeeCNY = Str.round(dblExchangeRate * reinsFeeItemDto.getItemValue(), 2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			//****** 设定记帐金额 ******//
			if (accSubVoucherDto.getFlag().equals("D")) {
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}
			accSubVoucherCol.add(accSubVoucherDto);
		}
		//****** 存入凭证信息 ****
		this.saveAccount(dbpool);
	}

	/*------------------------------------------------------
	 * 生成超赔本级凭证信息
	 * @param iAccMainVoucherDto AccMainVoucherDto 总凭证信息
	 * @param iAccPeriod String 会计期间
	 * @param yearMonth String 年月
	 * @param cpTreatyNo String 合同号
	 * ------------------------------------------------------*/
	public void createCPInSVoucher(DbPool dbpool, DBManager dbManager, AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod, String yearMonth, String cpTreatyNo) throws UserException, Exception {
//****** 设定总凭证信息 *******//

		this.setAccMainVoucherDto(iAccMainVoucherDto);

		// Same pairing as the estimate voucher, but the "0" side is built first. Both entries use
		// the "0" value in the last lookup argument.
		String strAccYear = "";
		String strOptType = "";
		String strAccType = "";
		String strTreatyType = "";
		String strAccItemCode = "";
		String strRemark = "";

		AccSubVoucherDto accSubVoucherDto = null;
//****** 分保费用信息循环取得费用科目以及计算金额 ****************************//
		Iterator feeIterator = getReinsFeeItemVec().iterator();
		while (feeIterator.hasNext()) {
			// These are reset per fee item, so they only ever hold the current item's amount.
			double debitDest = 0;
			double creditDest = 0;
			PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) feeIterator.next();
			//****** 取得会计科目 ****
			strAccYear = reinsFeeItemDto.getUwYear();
			strOptType = reinsFeeItemDto.getOptType();
			strAccType = reinsFeeItemDto.getAccType();
			strTreatyType = reinsFeeItemDto.getTreatyType();
			if ("01".equals(reinsFeeItemDto.getItemCode())) {
				strAccItemCode = reinsFeeItemDto.getItemCode();
			} else {
				strAccItemCode = reinsFeeItemDto.getItemCode() + reinsFeeItemDto.getFlag().trim();
			}
			//****** 取得会计科目备注 ****
			strRemark = reinsFeeItemDto.getAccPeriod();
			if (strRemark == null || "".equals(strRemark)) {
				strRemark = reinsFeeItemDto.getPayAccNo();
			}
			//********************************************************//
			//**************生成凭证贷方 没有分录分类属性******************//
			//******************************************************//
			accSubVoucherDto = new AccSubVoucherDto();
			//****** 取得科目信息对象 ****
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, strTreatyType, strAccItemCode, "0", "0", accSubVoucherDto);
			//****** 设定凭证日期 ****
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			//****** 设定险类 ****
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
			//****** 设定险种 ****
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			//****** 设定业务类型 ****
			accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1());
			//****** 设定再保接受人 ****
			if ("".equals(reinsFeeItemDto.getReinsCode())) {
				accSubVoucherDto.setF22("RA9999");
			} else {
				accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			}
			//****** 设定首席再保接受人 ****
			if ("".equals(reinsFeeItemDto.getFReinsCode())) {
				accSubVoucherDto.setF21("RA9999");
			} else {
				accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
			}
			//****** 设定销售渠道 ****
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			//****** 设定条口/机构 ****
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
			//****** 设定摘要 ****
			accSubVoucherDto.setRemark("转超赔本级凭证");
			//****** 设定币种 ****
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			//****** 设定汇率 ****
			double dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate() + "");
			//****** 设定金额 ******//
			double dbplanFeeCNY = Str.round(dblExchangeRate * reinsFeeItemDto.getItemValue(), 2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			//****** 设定记帐金额 ******//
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
			//********************************************************//
			//******************生成存入凭证信息 借方 没有分录分类属性******//
			//******************************************************//
			accSubVoucherDto = new AccSubVoucherDto();
			//****** 取得科目信息对象 ****
			this.getSubVoucherItem(strAccYear, strOptType, strAccType, strTreatyType, strAccItemCode, "1", "0", accSubVoucherDto);
			//****** 设定凭证日期 ****
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			//****** 设定险类 ****
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
			//****** 设定险种 ****
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			//****** 设定再保接受人 ****
			if ("".equals(reinsFeeItemDto.getReinsCode())) {
				accSubVoucherDto.setF22("RA9999");
			} else {
				accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			}
			//****** 设定首席再保接受人 ****
			if ("".equals(reinsFeeItemDto.getFReinsCode())) {
				accSubVoucherDto.setF21("RA9999");
			} else {
				accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
			}
			//****** 设定销售渠道 ****
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			//****** 设定摘要 ****
			accSubVoucherDto.setRemark("转再保超赔凭证");
			//****** 设定币种 ****
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			//****** 设定汇率 ****
			dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate() + "");
			//****** 设定金额 ******//
			dbplanFeeCNY = Str.round(dblExchangeRate * reinsFeeItemDto.getItemValue(), 2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
			//****** 设定记帐金额 ******//
			if (accSubVoucherDto.getFlag().equals("D")) {
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}
			accSubVoucherCol.add(accSubVoucherDto);
		}
		//****** 存入凭证信息 ****
		if (accSubVoucherCol.size() == 0) {
			throw new UserException(-98, -2027, "AccReinfVoucherCreate.createSVoucher()");
		}
		this.saveAccount(dbpool);
	}

	/*------------------------------------------------------
	 * 生成超赔再保往来凭证信息
	 * @param iAccMainVoucherDto AccMainVoucherDto 总凭证信息
	 * @param iAccPeriod String 会计期间
	 * @param voucherMap Map 机构间往来金额(键: 本级机构-上级机构)
	 * @param yearMonth String 年月
	 * @param cpTreatyNo String 合同号
	 * ------------------------------------------------------*/
	public void createCPInNVoucher(DbPool dbpool, DBManager dbManager, AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod, java.util.Map voucherMap, String yearMonth,String cpTreatyNo) throws Exception {
//****** 设定总凭证信息 *******//
		this.setAccMainVoucherDto(iAccMainVoucherDto);
		//****** 年份 ****
		String strAccYear = yearMonth.substring(0, 4);
		// The account year is taken from the first four characters of yearMonth, and a shorter
		// value throws. The voucher's own center is treated as the upper center; its lower centers
		// are settled against it.
		String strUpperCenterCode = iAccMainVoucherDto.getCenterCode();
//****** 金额合计 DOUBLE ****
		double balance = 0d;
		//****** 金额总合计 储备金额 Double ******//
		double balanceAll = 0;
		String accItemCode = "";
		String voucherType = "";
		String strKey = "";
		//****** 查询下级 Code ****
		BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
		// Only lower centers with CenterFlag '1' and validstatus '1' whose upper code is this
		// center are settled.
		blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And uppercomcode = '" + quoteLiteral(strUpperCenterCode) + "' ");
		DBPrpDcompany dbPrpDcompany = null;
		for (int i = 0; i < blPrpDcompany.getSize(); i++) {
			// The balance is per lower center, so it must be cleared before each one is summed.
			balance = 0;
			//****** 查询下级再保机构 ****
			String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();
			BLPrpDcompany blPrpDcompany1 = new BLPrpDcompany();
			String[] arrComCode = blPrpDcompany1.getLowerComCode(dbpool, strLowCenterCode);
			//****** 设定条件 ****
			String strWhereCom = "(" + "'" + quoteLiteral(strLowCenterCode) + "'";
			if (arrComCode != null) {
				for (int j = 0; j < arrComCode.length; j++) {
					strWhereCom = strWhereCom + "," + "'" + quoteLiteral(arrComCode[j]) + "'";
				}
			}
			strWhereCom = strWhereCom + ")";
			// Only fee rows without a voucher number are picked up, with OptType '1', AccType
			// '13', and the given month, period and treaty.
			String strWhere = " PrpJCPreinsFee.VoucherNo IS NULL "
					+ " And PrpJCPreinsFee.OptType = '" + "1" + "' "
					+ " And PrpJCPreinsFee.Acctype = '" + "13" + "' "
					+ " And PrpJCPreinsFee.Pzyearmonth = '" + quoteLiteral(yearMonth) + "'" + " And PrpJCPreinsFee.Accperiod = '"
					+ quoteLiteral(iAccPeriod) + "' " + " And PrpJCPreinsFee.treatyno  = '" + quoteLiteral(cpTreatyNo) + "' "
					+ " And PrpJCPreinsFee.ComCode in " + strWhereCom;
			//****** 从总分保费获得相应的会计期间的分保费信息 ****
			Vector reinsFeeItemVec = new Vector();
			BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
			// This local list shadows the field, so the fee items set on the instance are not used
			// here.
			reinsFeeItemVec =  new Vector(blPrpJreinsFeeItemAction.queryCPReinsFeeCollections( dbManager, strWhere));
			AccSubVoucherDto accSubVoucherDto = null;
			Iterator feeIterator = reinsFeeItemVec.iterator();
			while (feeIterator.hasNext()) {
				PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) feeIterator.next();
				// Item "01" adds and every other item subtracts. For example, "01" at 1000 and
				// "02" at 300 give a balance of 700.
				if ("01".equals(reinsFeeItemDto.getItemCode())) {
					balance = balance + reinsFeeItemDto.getItemValue();
				} else {
					balance = balance - reinsFeeItemDto.getItemValue();
				}
			}
			//****** 增加从下级传过来的金额 ****
			if (voucherMap.containsKey(strLowCenterCode + "-" + strUpperCenterCode)) {
				balance = balance + ((Double) voucherMap.get(strLowCenterCode + "-" + strUpperCenterCode)).doubleValue();
				//****** 从HASHMAP中删除 ****
				voucherMap.remove(strLowCenterCode + "-" + strUpperCenterCode);
			}
			// A zero balance produces no entry for that lower center, and it adds nothing to the
			// total.
			if (balance != 0) {
				//********************************************************//
				//**************生成凭证 借方 没有分录分类属性******************//
				//******************************************************//
				accSubVoucherDto = new AccSubVoucherDto();
				//****** 取得科目信息对象 ****
				this.getSubVoucherItem(strAccYear, "1", "02", "00", "92", "1", "0", accSubVoucherDto);
				//****** 设定凭证日期 ****
				accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
				//****** 设定再保机构 ****
				accSubVoucherDto.setF22(strLowCenterCode);
				//****** 设定销售渠道 ****
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				//****** 设定摘要 ****
				accSubVoucherDto.setRemark("转超赔再保往来凭证");
				//****** 设定币种 ****
				accSubVoucherDto.setCurrency("CNY");
				//****** 设定汇率 ****
				accSubVoucherDto.setExchangeRate(1.0);
				accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
				accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
				//****** 设定记帐金额 ******//
				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(balance);
					accSubVoucherDto.setDebitSource(balance);
				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(balance);
					accSubVoucherDto.setCreditSource(balance);
				}
				accSubVoucherCol.add(accSubVoucherDto);
			}
			//****** 金额累计 ****
			balanceAll += balance;
		}
		// With a zero total, this call books no entry, puts nothing into the map, and does not
		// call saveAccount. Entries already added for lower centers stay in the collection.
		if (balanceAll == 0) {
			return;
		}
		AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
		//****** 取得本级机构信息 ****
		dbPrpDcompany = new DBPrpDcompany();
		dbPrpDcompany.getInfo(iAccMainVoucherDto.getCenterCode());
		//****** 根据机构级别确定科目及凭证类型 ****
		if ("2".equals(dbPrpDcompany.getComLevel())) {
			accItemCode = "91";
			voucherType = "1";
		} else {
			accItemCode = "92";
			voucherType = "0";
		}
		//****** 设定存帐Map Key(当前帐户-上级账户)
		strKey = iAccMainVoucherDto.getCenterCode() + "-" + (dbPrpDcompany.getUpperComCode());

		// The total is stored under "center-upper". A later call for the upper center picks it up
		// as its lower amount, so lower centers must be processed before their upper centers. Any
		// existing value under this key is replaced.
		voucherMap.put(strKey, new Double(balanceAll));
		this.getSubVoucherItem(strAccYear, "1", "02", "00", accItemCode, voucherType, "0", accSubVoucherDto);
		//****** 设定凭证日期 ****
		accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
		//****** 设定再保机构 ****
		accSubVoucherDto.setF22(dbPrpDcompany.getUpperComCode());
		//****** 设定销售渠道 ****
		accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
		//****** 设定摘要 ****
		accSubVoucherDto.setRemark("转超赔再保往来凭证");
		//****** 设定币种 ****
		accSubVoucherDto.setCurrency("CNY");
		//****** 设定汇率 ****
		accSubVoucherDto.setExchangeRate(1.0);
		accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
		accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
		accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
		accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
		accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
		//****** 设定记帐金额 ******//
		if (accSubVoucherDto.getFlag().equals("D")) {
			accSubVoucherDto.setDebitDest(balanceAll);
			accSubVoucherDto.setDebitSource(balanceAll);
		} else if (accSubVoucherDto.getFlag().equals("C")) {
			accSubVoucherDto.setCreditDest(balanceAll);
			accSubVoucherDto.setCreditSource(balanceAll);
		}
		accSubVoucherCol.add(accSubVoucherDto);
		//****** 存入凭证信息 ****
		this.saveAccount(dbpool);
	}

	/**
	 * Doubles single quotes so the value can sit inside a SQL string literal, for example O'Neil
	 * becomes O''Neil. A null input returns null, which concatenation writes as the text null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
