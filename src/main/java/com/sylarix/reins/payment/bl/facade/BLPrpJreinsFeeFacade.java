/*
 * Turns reinsurance fees into accounting vouchers per accounting period, and also answers simple
 * fee queries. Each voucher method opens a DbPool on sysconst.REINS_JNDI, begins a transaction and
 * builds one or more voucher headers with mainVoucher. AccReinsVoucherCreate or BLAccForVatAction
 * then generates the entries, and addVoucher collects the numbered headers. Where the fees are
 * selected in this class, stampFee writes the voucher back before the commit. The package-level
 * helpers cpFeeWhere, stampFee, mainVoucher, addVoucher, centerCode and toYearMonth are shared
 * with BLPrpJreinsFeeCPReinsInFacade.
 */
package com.sylarix.reins.payment.bl.facade;

import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.out.bl.action.custom.BLAccForVatAction;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.ui.control.action.UIFhPeriodStateAction;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.sff.interf.AccReinsVoucherCreate;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * 分保费用的Facade：查询分保费用，按会计期间把合约和超赔的分保费用转成财务凭证。
 * 凭证的分录由AccReinsVoucherCreate生成；每个方法在自己的连接和事务中完成，失败时全部回滚。
 */
public class BLPrpJreinsFeeFacade extends BLPrpJreinsFeeFacadeBase {

	/**
	 * 查询需要生成临分凭证的账单(每个业务号一条)
	 */
	public Collection findDisBusinessNoOfFac() throws Exception {
		DBManager dbManager = new DBManager();
		try {
			// Opens its own DBManager and closes it in finally, whatever findDisBusinessNoOfFac
			// does.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			return new DBPrpJreinsFee(dbManager).findDisBusinessNoOfFac();
		} finally {
			dbManager.close();
		}
	}

	/**
	 * 将会计期间(如2017-06M、2017-2Q)处理成起止日期：[0]起期，[1]止期
	 */
	public String[] pChgSerialToDate(String iAccPeriod) throws Exception {
		// String.valueOf turns the dates into text, so a null date becomes the text null.
		ColResultDto colResultDto = new UIFhPeriodStateAction().pChgSerialToDate(iAccPeriod);
		return new String[] { String.valueOf(colResultDto.getStartDate()), String.valueOf(colResultDto.getEndDate()) };
	}

	/**
	 * 按年月结转合约分保帐务：本级再保凭证、各中心往来凭证和各中心本级凭证
	 */
	public Vector createTtyBQuarterVoucherInfoYearMonth(String iAccBookType, String iAccBookCode, String iCenterCode,
			String iBranchCode, String iUserCode, String iAccPeriod, String strPayRefDate) throws Exception, UserException {
		// The period is converted before the pool opens, so a failure here needs no rollback.
		String[] arrDate = pChgSerialToDate(iAccPeriod);
		String strYearMonth = toYearMonth(strPayRefDate);
		Vector voucherNoVec = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			dbpool.beginTransaction();
			// The DBManager is obtained after beginTransaction and is passed to every step
			// together with dbpool.
			DBManager dbManager = dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI").trim());
			BLAccForVatAction blAccForVatAction = new BLAccForVatAction();
			// voucherNoVec is passed into each step and replaced by what it returns, so the final
			// value is whatever the last step hands back.
			voucherNoVec = blAccForVatAction.createTtyRQuarterVoucherInfo(dbpool, dbManager, iAccBookType, iAccBookCode,
					iCenterCode, iBranchCode, iUserCode, iAccPeriod, arrDate, strYearMonth, voucherNoVec);
			voucherNoVec = blAccForVatAction.createNVoucherInfo(dbpool, dbManager, iAccBookType, iAccBookCode,
					iCenterCode, iBranchCode, iUserCode, iAccPeriod, arrDate, strYearMonth, voucherNoVec);
			voucherNoVec = blAccForVatAction.createBVoucherInfo(dbpool, dbManager, iAccBookType, iAccBookCode,
					iCenterCode, iBranchCode, iUserCode, iAccPeriod, arrDate, strYearMonth, voucherNoVec);
			// One commit covers all three steps, so a failure in any of them rolls back the
			// earlier ones too.
			dbpool.commitTransaction();
		} catch (Exception e) {
			// Rethrows the original exception after the rollback, and close still runs in finally.
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
		return voucherNoVec;
	}

	/**
	 * 按年月结转合约分保帐务(HYCJ)：各中心往来凭证，然后本级再保凭证
	 */
	public Vector createTtyBQuarterVoucherInfoYearMonthHYCJ(String iAccBookType, String iAccBookCode, String iCenterCode,
			String iBranchCode, String iUserCode, String iAccPeriod, String strPayRefDate) throws Exception, UserException {
		String strYearMonth = toYearMonth(strPayRefDate);
		Vector voucherNoVec = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			dbpool.beginTransaction();
			DBManager dbManager = dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI").trim());
			Map voucherMap = new HashMap();
			BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
			// Center companies with CenterFlag 1 and valid status, excluding Comlevel 1, ordered
			// from the highest Comlevel down.
			blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And Comlevel <> '1' order by Comlevel desc", 0);
			for (int i = 0; i < blPrpDcompany.getSize(); i++) {
				AccMainVoucherDto accMainVoucherDto = mainVoucher(iAccBookType, iAccBookCode,
						blPrpDcompany.getArr(i).getComCode(), strPayRefDate, strYearMonth, "3");
				// Each center gets a fresh AccReinsVoucherCreate but the same voucherMap, which is
				// created once per method call.
				new AccReinsVoucherCreate().createNVoucherHYCJ(dbpool, dbManager, accMainVoucherDto, iAccPeriod, voucherMap);
				addVoucher(voucherNoVec, accMainVoucherDto);
			}
			// The root-company voucher uses flag 4 and comes after all center vouchers; this
			// method stamps no fee rows itself.
			AccMainVoucherDto accMainVoucherDto = mainVoucher(iAccBookType, iAccBookCode,
					AppConfig.get("sysconst.ROOTCOMCODE"), strPayRefDate, strYearMonth, "4");
			new AccReinsVoucherCreate().createSVoucherHYCJ(dbpool, dbManager, accMainVoucherDto, iAccPeriod);
			addVoucher(voucherNoVec, accMainVoucherDto);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
		return voucherNoVec;
	}

	/**
	 * 超赔分保费预估凭证：合约cpTreatyNo在会计期间内尚未制证、账单标志第10位为accFlag的预估分保费
	 */
	public Vector createCPTtyYuGuPQuarterVoucherInfo(String iAccBookType, String iAccBookCode, String iCenterCode,
			String iBranchCode, String iUserCode, String iAccPeriod, String cpTreatyNo, String accFlag,
			String strPayRefDate) throws Exception, UserException {
		Vector voucherNoVec = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			dbpool.beginTransaction();
			DBManager dbManager = dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI").trim());
			// Opt type 0 here; the inward counterpart in BLPrpJreinsFeeCPReinsInFacade passes 1.
			String strWhere = cpFeeWhere("0", iAccPeriod, cpTreatyNo, accFlag);
			Vector reinsFeeItemVec = new Vector(new com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction()
					.queryCPReinsFeeCollections(dbManager, strWhere));
			// With no fees, the UserException is thrown before any voucher header is built.
			if (reinsFeeItemVec.size() == 0) {
				throw new UserException(-98, -9999, getClass().getName() + ".createCPTtyYuGuPQuarterVoucherInfo()",
						"合约号：" + cpTreatyNo + "不存在需要挂帐的数据！");
			}
			// A non-blank iCenterCode wins; otherwise the center is looked up from iBranchCode.
			String strCenterCode = centerCode(dbpool, iCenterCode, iBranchCode);
			AccMainVoucherDto accMainVoucherDto = mainVoucher(iAccBookType, iAccBookCode, strCenterCode, strPayRefDate,
					toYearMonth(strPayRefDate), "13");
			AccReinsVoucherCreate accReinsVoucherCreate = new AccReinsVoucherCreate();
			accReinsVoucherCreate.setReinsFeeItemVec(reinsFeeItemVec);
			// Only this call on AccReinsVoucherCreate writes entries, and it gets the pool and the
			// header but not the DBManager.
			accReinsVoucherCreate.createCPYuGuVoucher(dbpool, accMainVoucherDto);
			addVoucher(voucherNoVec, accMainVoucherDto);
			// Uses the same filter as the query and runs last: the stamped rows stop matching
			// VoucherNo IS NULL, so a rerun finds nothing.
			stampFee(dbManager, "PrpJCPreinsFee", accMainVoucherDto, strWhere);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
		return voucherNoVec;
	}

	/**
	 * 超赔分保费实际凭证：各中心的超赔往来凭证，然后本级超赔再保凭证；生成后把这些分保费标上本级凭证号
	 */
	public Vector createCPTtyBQuarterVoucherInfo(String iAccBookType, String iAccBookCode, String iCenterCode,
			String iBranchCode, String iUserCode, String iAccPeriod, String cpTreatyNo, String accFlag,
			String strPayRefDate, String ftType) throws Exception, UserException {
		String strYearMonth = toYearMonth(strPayRefDate);
		Vector voucherNoVec = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			dbpool.beginTransaction();
			DBManager dbManager = dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI").trim());
			Map voucherMap = new HashMap();
			BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
			// Same center list and order as the HYCJ method.
			blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And Comlevel <> '1' order by Comlevel desc", 0);
			for (int i = 0; i < blPrpDcompany.getSize(); i++) {
				AccMainVoucherDto accMainVoucherDto = mainVoucher(iAccBookType, iAccBookCode,
						blPrpDcompany.getArr(i).getComCode(), strPayRefDate, strYearMonth, "3");
				// Unlike the inward version, the fees are not selected here; cpTreatyNo and
				// accFlag go to AccReinsVoucherCreate together with the shared voucherMap.
				new AccReinsVoucherCreate().createCPNVoucher(dbpool, dbManager, accMainVoucherDto, iAccPeriod, voucherMap,
						strYearMonth, cpTreatyNo, accFlag);
				addVoucher(voucherNoVec, accMainVoucherDto);
			}
			AccMainVoucherDto accMainVoucherDto = mainVoucher(iAccBookType, iAccBookCode,
					AppConfig.get("sysconst.ROOTCOMCODE"), strPayRefDate, strYearMonth, "4");
			new AccReinsVoucherCreate().createCPSVoucher(dbpool, dbManager, accMainVoucherDto, iAccPeriod, strYearMonth,
					cpTreatyNo, accFlag);
			addVoucher(voucherNoVec, accMainVoucherDto);
			// The write-back filter adds the posting month, so only fees whose PzYearMonth equals,
			// for example, 201706 get the root voucher's number.
			stampFee(dbManager, "PrpJCPreinsFee", accMainVoucherDto, cpFeeWhere("0", iAccPeriod, cpTreatyNo, accFlag)
					+ " And PrpJCPreinsFee.PzYearMonth = '" + quote(strYearMonth) + "'");
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
		return voucherNoVec;
	}

	/**
	 * 临分分出业务凭证：付款账号iBusinessNo下尚未制证的分保费用
	 */
	public Vector createLFVoucherInfo(String iAccBookType, String iAccBookCode, String optType, String iUserCode,
			String iDate, String iBusinessNo) throws Exception, UserException {
		// Same flow as the reins-in variant; only the entry builder differs, which here is
		// createVoucher.
		return createLFVoucher(iAccBookType, iAccBookCode, optType, iUserCode, iDate, iBusinessNo, false);
	}

	/**
	 * 临分分入业务凭证，把业务性质带入凭证：付款账号iBusinessNo下尚未制证的分保费用
	 */
	public Vector createLFVoucherInfoReinsInNew(String iAccBookType, String iAccBookCode, String optType, String iUserCode,
			String iDate, String iBusinessNo) throws Exception, UserException {
		return createLFVoucher(iAccBookType, iAccBookCode, optType, iUserCode, iDate, iBusinessNo, true);
	}

	/**
	 * Shared body of the two facultative entry points: reinsIn picks createVoucherReinsInNew over
	 * createVoucher, and all other steps are identical.
	 */
	private Vector createLFVoucher(String iAccBookType, String iAccBookCode, String optType, String iUserCode,
			String iDate, String iBusinessNo, boolean reinsIn) throws Exception, UserException {
		Vector voucherNoVec = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			dbpool.beginTransaction();
			DBManager dbManager = dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI").trim());
			// Fees are selected by opt type and PayAccNo, not by period or treaty, and both values
			// have single quotes doubled.
			String strWhere = " PrpJreinsFee.VoucherNo IS NULL AND PrpJreinsFee.OptType = '" + quote(optType) + "'"
					+ " AND PrpJreinsFee.PayAccNo = '" + quote(iBusinessNo) + "'";
			Vector reinsFeeItemVec = new Vector(new com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction()
					.queryReinsFeeCollections(dbManager, strWhere));
			if (reinsFeeItemVec.size() == 0) {
				// The message names createLFVoucherInfo even when the call comes through
				// createLFVoucherInfoReinsInNew.
				throw new UserException(-98, -9999, getClass().getName() + ".createLFVoucherInfo()",
						"临分业务号：" + iBusinessNo + "不存在需要挂帐的数据！");
			}
			// The center comes from the configured sysconst.VOUCHERCOMCODE company, not from the
			// caller.
			String strCenterCode = new BLPrpDcompany().getCenterCode(dbpool, AppConfig.get("sysconst.VOUCHERCOMCODE"));
			// The voucher date and its month both come from iDate, with flag 1.
			AccMainVoucherDto accMainVoucherDto = mainVoucher(iAccBookType, iAccBookCode, strCenterCode, iDate,
					toYearMonth(iDate), "1");
			// Overrides the system operator code set by mainVoucher with the caller's user.
			accMainVoucherDto.setOperatorCode(iUserCode);
			AccReinsVoucherCreate accReinsVoucherCreate = new AccReinsVoucherCreate();
			accReinsVoucherCreate.setReinsFeeItemVec(reinsFeeItemVec);
			if (reinsIn) {
				accReinsVoucherCreate.createVoucherReinsInNew(dbpool, accMainVoucherDto);
			} else {
				accReinsVoucherCreate.createVoucher(dbpool, accMainVoucherDto);
			}
			addVoucher(voucherNoVec, accMainVoucherDto);
			stampFee(dbManager, "PrpJreinsFee", accMainVoucherDto, strWhere);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
		return voucherNoVec;
	}

	/**
	 * 超赔分保费的选取条件：尚未制证，业务类型optType，账务类型13，会计期间与合约，账单标志第10位为accFlag
	 */
	static String cpFeeWhere(String optType, String iAccPeriod, String cpTreatyNo, String accFlag) {
		// For example, optType 0, period 2017-2Q, treaty T1 and accFlag 1 keep the unvouchered
		// PrpJCPreinsFee rows of type 13 whose fzacc account has 1 as the tenth character of flag.
		return " PrpJCPreinsFee.VoucherNo IS NULL And PrpJCPreinsFee.OptType = '" + quote(optType) + "'"
				+ " And PrpJCPreinsFee.AccType = '13' And PrpJCPreinsFee.AccPeriod = '" + quote(iAccPeriod) + "'"
				+ " And PrpJCPreinsFee.TreatyNo = '" + quote(cpTreatyNo) + "'"
				+ " And PrpJCPreinsFee.AccNo in (select c.accno from fzacc c where c.accno = PrpJCPreinsFee.AccNo"
				+ " and c.acctype = '13' and substr(c.flag,10,1) = '" + quote(accFlag) + "')";
	}

	/**
	 * 记账成功后把凭证信息回写到表table中满足strWhere的分保费用
	 */
	static void stampFee(DBManager dbManager, String table, AccMainVoucherDto accMainVoucherDto, String strWhere)
			throws Exception {
		// A header whose voucher number is the empty string writes nothing back, so its fees stay
		// selectable for a later run.
		if ("".equals(accMainVoucherDto.getVoucherNo())) {
			return;
		}
		// Only the voucher fields are bound as parameters; table and strWhere are joined into the
		// SQL text, so callers build strWhere with quoted values.
		dbManager.prepareStatement("UPDATE " + table + " SET AccBookType = ?, AccBookCode = ?, CenterCode = ?, BranchCode = ?,"
				+ " YearMonth = ?, VoucherNo = ? WHERE " + strWhere);
		dbManager.setString(1, accMainVoucherDto.getAccBookType());
		dbManager.setString(2, accMainVoucherDto.getAccBookCode());
		dbManager.setString(3, accMainVoucherDto.getCenterCode());
		dbManager.setString(4, accMainVoucherDto.getBranchCode());
		dbManager.setString(5, accMainVoucherDto.getYearMonth());
		dbManager.setString(6, accMainVoucherDto.getVoucherNo());
		dbManager.executePreparedUpdate();
	}

	/**
	 * 总凭证信息：账簿、核算中心、记账日期、所属会计月，操作员为系统
	 */
	static AccMainVoucherDto mainVoucher(String iAccBookType, String iAccBookCode, String strCenterCode,
			String strVoucherDate, String strYearMonth, String strFlag) throws Exception {
		// BranchCode and OperatorBranch are both set to the center code, and strFlag is the only
		// field that varies between callers, for example 3 for center vouchers and 4 for root
		// vouchers.
		AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();
		accMainVoucherDto.setAccBookType(iAccBookType);
		accMainVoucherDto.setAccBookCode(iAccBookCode);
		accMainVoucherDto.setCenterCode(strCenterCode);
		accMainVoucherDto.setBranchCode(strCenterCode);
		accMainVoucherDto.setVoucherDate(new DateTime(strVoucherDate));
		accMainVoucherDto.setYearMonth(strYearMonth);
		accMainVoucherDto.setVoucherType("1");
		accMainVoucherDto.setGenerateWay("3");
		accMainVoucherDto.setAuxNumber(0);
		accMainVoucherDto.setVoucherFlag("1");
		accMainVoucherDto.setOperatorCode("0000000000");
		accMainVoucherDto.setOperatorBranch(strCenterCode);
		accMainVoucherDto.setFlag(strFlag);
		return accMainVoucherDto;
	}

	/**
	 * Collects the header itself rather than just its number, and skips headers left with an empty
	 * voucher number.
	 */
	static void addVoucher(Vector voucherNoVec, AccMainVoucherDto accMainVoucherDto) {
		if (!"".equals(accMainVoucherDto.getVoucherNo())) {
			voucherNoVec.add(accMainVoucherDto);
		}
	}

	/**
	 * 核算中心：页面给出的中心，没有时取机构所属的中心
	 */
	static String centerCode(DbPool dbpool, String iCenterCode, String iBranchCode) throws Exception {
		// Blank or whitespace-only input counts as absent; for example, " C01 " returns C01.
		if (iCenterCode != null && iCenterCode.trim().length() > 0) {
			return iCenterCode.trim();
		}
		return new BLPrpDcompany().getCenterCode(dbpool, iBranchCode);
	}

	/**
	 * 记账日期yyyy-MM-dd所在的会计月yyyyMM
	 */
	static String toYearMonth(String strDate) {
		// For example, 2017-06-30 gives 201706, and a date shorter than seven characters throws
		// StringIndexOutOfBoundsException.
		return strDate.substring(0, 4) + strDate.substring(5, 7);
	}

	private static String quote(String value) {
		// Doubles each single quote so the value stays inside its SQL literal, and returns null
		// for null.
		return value == null ? null : value.replace("'", "''");
	}
}
