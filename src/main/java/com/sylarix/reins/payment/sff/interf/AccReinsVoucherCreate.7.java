package com.sylarix.reins.payment.sff.interf;

import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsSubFeeItemAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class AccReinsVoucherCreate {
	private Collection accSubVoucherCol = new Vector();

	/**
	 * Builds the reinsurance sub-voucher entries for one accounting period in three passes, then
	 * saves them. iAccPeriod must have at least four characters, because its first four are taken
	 * as the accounting year; a shorter value throws StringIndexOutOfBoundsException.
	 */
	public void createSVoucher(DbPool dbpool, DBManager dbManager,
			AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod)
			throws Exception {
		setAccMainVoucherDto(iAccMainVoucherDto);

		double dbplanFeeCNY = 0.00; // 人民币金额
		double dbplanFeeCNY02 = 0.00; // 人民币金额
		String strAccYear = iAccPeriod.substring(0, 4); // 截取会计年度
		String strLowCenterCode = "";
		BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
		blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And ComLevel = '2' ");
		String strRootcomcode = AppConfig.get("sysconst.ROOTCOMCODE");
		String strVoucherComcode = AppConfig.get("sysconst.VOUCHERCOMCODE");
		// First pass: one summary entry for each level-2 center company.
		for (int i = 0; i < blPrpDcompany.getSize(); i++) {
			// Reset for each company so every center's net stands alone.
			dbplanFeeCNY02 = 0.00;
			strLowCenterCode = blPrpDcompany.getArr(i).getComCode();

			BLPrpDcompany blHeadPrpDcompany = new BLPrpDcompany();
			// Start With ... Connect By selects the center company and every company below it.
			// "Prior comcode != comcode" stops a row that names itself as its parent from looping.
			String strWhere02 = " PrpJreinsSubFee.OptType = '0' And PrpJreinsSubFee.VoucherNo is null  And PrpJreinsSubFee.Acctype = '01'  And prpjreinsSubfee.Accperiod = '"
					+ escapeSqlLiteral(iAccPeriod) + "' "
					+ " And PrpJreinsSubFee.ComCode in (select comcode from prpdcompany where 1=1 Start With comcode = '"
					+ escapeSqlLiteral(strLowCenterCode) + "' Connect By Prior comcode = uppercomcode  and Prior comcode != comcode ) ";
					
			Vector reinsFeeItemVec02 = new Vector();
			BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
			BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();
			
			reinsFeeItemVec02 = new Vector(
					blPrpJreinsSubFeeItemAction.queryReinsFeeCollections(
							dbManager, strWhere02));

			Iterator feeIterator02 = reinsFeeItemVec02.iterator();
			while (feeIterator02.hasNext()) {
				PrpJreinsSubFeeItemDto reinsFeeItemDto02 = (PrpJreinsSubFeeItemDto) feeIterator02
						.next();
				// Net for this company: 01 adds, 08 and 09 are ignored, and every other item
				// subtracts. For example, 01 = 1000, 02 = 300 and 08 = 50 give 700.
				if ("08".equals(reinsFeeItemDto02.getItemCode()) ) {
					continue;
				}
				if ("09".equals(reinsFeeItemDto02.getItemCode()) ) {
					continue;
				}
				if("01".equals(reinsFeeItemDto02.getItemCode())){
					dbplanFeeCNY02 += reinsFeeItemDto02.getItemValue();
					continue;
				}
				dbplanFeeCNY02 -= reinsFeeItemDto02.getItemValue();
			}
			// A zero net produces no entry, but a negative net is still posted. The amount is the
			// sum of raw item values with no currency conversion, recorded as CNY at rate 1.
			if (dbplanFeeCNY02 != 0) {
				AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
				getSubVoucherItem(strAccYear, "0","12","00","91","0","0",accSubVoucherDto);
				accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
						.getVoucherDate());
				accSubVoucherDto.setF22(strLowCenterCode);
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setRemark("转" + iAccPeriod + "对外正式帐再保凭证");
				accSubVoucherDto.setCurrency("CNY");
				accSubVoucherDto.setExchangeRate(1.00);
				accSubVoucherDto.setAccBookType(iAccMainVoucherDto
						.getAccBookType());
				accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
						.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto
						.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
				// The debit or credit side comes from the flag set by getSubVoucherItem. If the
				// flag is neither "D" nor "C", the entry is still added but carries no amount.
				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(dbplanFeeCNY02);
					accSubVoucherDto.setDebitSource(dbplanFeeCNY02);
				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(dbplanFeeCNY02);
					accSubVoucherDto.setCreditSource(dbplanFeeCNY02);
				}
				accSubVoucherCol.add(accSubVoucherDto);
			}
		}
		AccSubVoucherDto accSubVoucherDto12 = null;
		String strWhere12 = " PrpJreinsFee.OptType = '0'  And PrpJreinsFee.VoucherNo is null  And PrpJreinsFee.Acctype = '01'  And prpjreinsfee.Accperiod = '"
				+ escapeSqlLiteral(iAccPeriod) + "' ";
		String strWhereSub12 = " PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.VoucherNo is null  And PrpJreinsSubFee.Acctype = '01'  And prpjreinsSubfee.Accperiod = '" + escapeSqlLiteral(iAccPeriod) + "' ";
		Vector reinsFeeItemVec12 = new Vector();
		BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction12 = new BLPrpJreinsFeeItemAction();
		BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction12 = new BLPrpJreinsSubFeeItemAction();
		
		reinsFeeItemVec12 = new Vector(blPrpJreinsSubFeeItemAction12.queryReinsFeeCollections(dbManager, strWhereSub12));
		// When the period has no unvouchered items, this throws before saveAccount runs, so
		// entries from the first pass are not saved either.
		if(reinsFeeItemVec12.size()==0){
			throw new UserException(-98, -9999, this.getClass().getName() + ".createSVoucher()", "没有可以挂帐的数据，请确认再保是否已经把数据送到收付！");
		}
	
		// Second pass: one entry for each item except 01.
		Iterator feeIterator12 = reinsFeeItemVec12.iterator();
		while (feeIterator12.hasNext()) {
			PrpJreinsSubFeeItemDto reinsFeeItemDto12 = (PrpJreinsSubFeeItemDto) feeIterator12.next();
			String strOptType = reinsFeeItemDto12.getOptType();
			String strAccType = reinsFeeItemDto12.getAccType();
			String strTreatyType = reinsFeeItemDto12.getTreatyType();
			String strAccItemCode = reinsFeeItemDto12.getItemCode();
			// Items 08 and 09 get their flag appended to the item code (for example "08" with flag
			// "1" becomes "081"), so each flag value maps to its own account. Item 01 is skipped
			// here because the third pass posts it.
			String VatAddFlag = reinsFeeItemDto12.getFlag();
			//09、08 科目代码后追加标志位
			
			if("09".equals(strAccItemCode) || "08".equals(strAccItemCode))
			strAccItemCode = strAccItemCode+VatAddFlag;
			
			//跳过 01 科目
			if("01".equals(strAccItemCode))
				continue;
			
			accSubVoucherDto12 = new AccSubVoucherDto();
			getSubVoucherItem(strAccYear, strOptType,"12",strTreatyType,strAccItemCode,"1","0",accSubVoucherDto12);
			// 制单日期
			accSubVoucherDto12.setVoucherDate(iAccMainVoucherDto
					.getVoucherDate());
			// 险种大类
			accSubVoucherDto12.setF01(reinsFeeItemDto12.getClassCode());
			// 险种小类
			accSubVoucherDto12.setF05(reinsFeeItemDto12.getRiskCode());
			// 分出公司代码
			accSubVoucherDto12.setF22(reinsFeeItemDto12.getReinsCode());
			// 分入公司代码
			accSubVoucherDto12.setF21(reinsFeeItemDto12.getFReinsCode());
			// 挂账保单部门
			accSubVoucherDto12.setF26(iAccMainVoucherDto.getBranchCode());
			// 挂账公司代码
			accSubVoucherDto12.setF28(strVoucherComcode);
			accSubVoucherDto12.setRemark("转"
					+ reinsFeeItemDto12.getAccPeriod()
					+ "对外正式帐再保凭证");
			// 币别
			accSubVoucherDto12.setCurrency(reinsFeeItemDto12.getCurrency1());

			// Dest holds the CNY amount rounded to two places; Source keeps the original-currency
			// value. For example, 100.00 at a rate of 7.1234 gives 712.34.
			double dbplanFeeCNY1 = 0.00; // 人民币金额
			double dblExchangeRate = 1.00;
			// 取原币种到人民币的汇率
			dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto12
					.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()
					+ "");
			// 原币金额折算为人民币金额
			dbplanFeeCNY1 = reinsFeeItemDto12.getItemValue() * dblExchangeRate;
			// 保留两位小数
			dbplanFeeCNY1 = Str.round(dbplanFeeCNY1, 2);
			accSubVoucherDto12.setExchangeRate(dblExchangeRate);
			accSubVoucherDto12.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto12.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto12.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto12.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto12.setYearMonth(iAccMainVoucherDto.getYearMonth());
			if (accSubVoucherDto12.getFlag().equals("D")) {
				accSubVoucherDto12.setDebitDest(dbplanFeeCNY1);
				accSubVoucherDto12.setDebitSource(reinsFeeItemDto12
						.getItemValue());
			} else if (accSubVoucherDto12.getFlag().equals("C")) {
				accSubVoucherDto12.setCreditDest(dbplanFeeCNY1);
				accSubVoucherDto12.setCreditSource(reinsFeeItemDto12
						.getItemValue());
			}
			accSubVoucherCol.add(accSubVoucherDto12);
		}
			
		new ArrayList();
		AccSubVoucherDto accSubVoucherDto = null;
		// Third pass over the same items. It posts the counter entries, with the account type
		// taken from the row instead of "12". Items 01, 09 and 08 with flag "0" all go to item
		// code 01. Item 08 with flag "1" goes to 080. An 08 with any other flag gets no entry in
		// this pass.
		Iterator feeIterator14 = reinsFeeItemVec12.iterator();
		while (feeIterator14.hasNext()) {
			PrpJreinsSubFeeItemDto reinsFeeItemDto12 = (PrpJreinsSubFeeItemDto) feeIterator14.next();
			
			String strAccType = reinsFeeItemDto12.getAccType();
			String strTreatyType = reinsFeeItemDto12.getTreatyType();
			String strAccItemCode = reinsFeeItemDto12.getItemCode();
			String strOptType = reinsFeeItemDto12.getOptType();
			String strBusinessNo = reinsFeeItemDto12.getPayAccNo();
			
			if("01".equals(strAccItemCode)||("08".equals(strAccItemCode) && "0".equals(reinsFeeItemDto12.getFlag()))||"09".equals(strAccItemCode)){
				accSubVoucherDto = new AccSubVoucherDto();
				getSubVoucherItem(strAccYear, strOptType,strAccType,strTreatyType,"01","1","1",accSubVoucherDto);

				accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
				accSubVoucherDto.setF01(reinsFeeItemDto12.getClassCode());
				accSubVoucherDto.setF05(reinsFeeItemDto12.getRiskCode());
				accSubVoucherDto.setF22(reinsFeeItemDto12.getReinsCode());
				accSubVoucherDto.setF21(reinsFeeItemDto12.getFReinsCode());
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setF28(strVoucherComcode);
				accSubVoucherDto.setRemark("转"
						+ strBusinessNo
						+ "对外正式帐再保凭证");
				// 币别
				accSubVoucherDto.setCurrency(reinsFeeItemDto12.getCurrency1());
				double dbplanFeeCNY1 = 0.00; // 人民币金额
				double dblExchangeRate = 1.00;
				// 取原币种到人民币的汇率
				dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto12.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()+ "");
				// 原币金额折算为人民币金额
				dbplanFeeCNY1 = reinsFeeItemDto12.getItemValue() * dblExchangeRate;
				// 保留两位小数
				dbplanFeeCNY1 = Str.round(dbplanFeeCNY1, 2);
				accSubVoucherDto.setExchangeRate(dblExchangeRate);
				accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
				accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
				if (accSubVoucherDto.getFlag().equals("D")) {
					// Item 09 is posted negated, so it reduces the 01 counter amount.
					if("09".equals(strAccItemCode)){
						accSubVoucherDto.setDebitDest(dbplanFeeCNY1 * (-1));
						accSubVoucherDto.setDebitSource(reinsFeeItemDto12.getItemValue() * (-1));
					}else{
						accSubVoucherDto.setDebitDest(dbplanFeeCNY1);
						accSubVoucherDto.setDebitSource(reinsFeeItemDto12.getItemValue());
					}
				} else if (accSubVoucherDto.getFlag().equals("C")) {
					if("09".equals(strAccItemCode)){
						accSubVoucherDto.setCreditDest(dbplanFeeCNY1 * (-1));
						accSubVoucherDto.setCreditSource(reinsFeeItemDto12.getItemValue() * (-1));
					}else{
						accSubVoucherDto.setCreditDest(dbplanFeeCNY1);
						accSubVoucherDto.setCreditSource(reinsFeeItemDto12.getItemValue());
					}
				}
				accSubVoucherCol.add(accSubVoucherDto);
			}
			//08 科目且标志为 1 时，另按 080 科目生成一条分录
			String flag = reinsFeeItemDto12.getFlag();
			if("08".equals(strAccItemCode)){
			if("1".equals(flag)){
				accSubVoucherDto = new AccSubVoucherDto();
				// Appending the int 0 to the string gives "080".
				strAccItemCode = strAccItemCode + 0;
				getSubVoucherItem(strAccYear, strOptType,strAccType,strTreatyType,strAccItemCode,"1","1",accSubVoucherDto);

				accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
				accSubVoucherDto.setF01(reinsFeeItemDto12.getClassCode());
				accSubVoucherDto.setF05(reinsFeeItemDto12.getRiskCode());
				accSubVoucherDto.setF22(reinsFeeItemDto12.getReinsCode());
				accSubVoucherDto.setF21(reinsFeeItemDto12.getFReinsCode());
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setF28(strVoucherComcode);
				accSubVoucherDto.setRemark("转"
						+ strBusinessNo
						+ "对外正式帐再保凭证");
				// 币别
				accSubVoucherDto.setCurrency(reinsFeeItemDto12.getCurrency1());
				double dbplanFeeCNY1 = 0.00; // 人民币金额
				double dblExchangeRate = 1.00;
				// 取原币种到人民币的汇率
				dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto12
						.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()
						+ "");
				// 原币金额折算为人民币金额
				dbplanFeeCNY1 = reinsFeeItemDto12.getItemValue() * dblExchangeRate;
				// 保留两位小数
				dbplanFeeCNY1 = Str.round(dbplanFeeCNY1, 2);
				accSubVoucherDto.setExchangeRate(dblExchangeRate);
				accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
				accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(dbplanFeeCNY1);
					accSubVoucherDto.setDebitSource(reinsFeeItemDto12.getItemValue());
				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(dbplanFeeCNY1);
					accSubVoucherDto.setCreditSource(reinsFeeItemDto12.getItemValue());
				}
				accSubVoucherCol.add(accSubVoucherDto);
			}}
		}
	
		if (accSubVoucherCol.size() == 0) {
			throw new UserException(-98, -2027, "AccReinfVoucherCreate.createSVoucher()");
		}
		
		// Saving runs only after every entry has been built, so an exception in any pass leaves
		// nothing saved.
		this.saveAccount(dbpool);
	}

	/**
	 * Doubles single quotes so the value cannot end the SQL literal it is placed in. A null input
	 * returns null, which string concatenation turns into the text "null".
	 */
	private static String escapeSqlLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

}
