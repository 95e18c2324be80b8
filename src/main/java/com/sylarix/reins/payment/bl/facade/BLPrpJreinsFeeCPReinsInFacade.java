/*
 * Turns inward-business reinsurance fees into accounting vouchers. Each public method opens a
 * DbPool on sysconst.REINS_JNDI and begins a transaction. It then selects the unvouchered fees of
 * one treaty and period and builds the voucher header through the static helpers of
 * BLPrpJreinsFeeFacade. AccReinsVoucherCreate writes the entries, the voucher is written back onto
 * the fee rows, and the transaction commits. Rows are selected with opt type 1, where the matching
 * methods of BLPrpJreinsFeeFacade use 0. The returned Vector holds only the header DTOs that
 * received a voucher number.
 */
package com.sylarix.reins.payment.bl.facade;

import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.reins.payment.sff.interf.AccReinsVoucherCreate;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * 分入业务(业务类型1)的分保费用转财务凭证：超赔分入的预估和实际分保费，合约分入的分保费。
 * 每个方法在自己的连接和事务中完成，失败时全部回滚。
 */
public class BLPrpJreinsFeeCPReinsInFacade {

	/**
	 * 超赔分入分保费对内预估凭证
	 */
	public Vector createCPTtyYuGuPQuarterVoucherInfo(String iAccBookType, String iAccBookCode, String iCenterCode,
			String iBranchCode, String iUserCode, String iAccPeriod, String cpTreatyNo, String accFlag,
			String strPayRefDate) throws Exception, UserException {
		Vector voucherNoVec = new Vector();
		DbPool dbpool = new DbPool();
		// open comes before the try, so rollback and close only cover work done after a connection
		// was obtained.
		dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			dbpool.beginTransaction();
			// Taken after beginTransaction, so the fee query and the write-back belong to the
			// transaction that the catch rolls back.
			DBManager dbManager = dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI").trim());
			String strWhere = BLPrpJreinsFeeFacade.cpFeeWhere("1", iAccPeriod, cpTreatyNo, accFlag);
			AccReinsVoucherCreate accReinsVoucherCreate = new AccReinsVoucherCreate();
			// feeItems throws when no fee matches, which aborts the method before any voucher is
			// built.
			accReinsVoucherCreate.setReinsFeeItemVec(feeItems(dbManager, true, strWhere, cpTreatyNo));
			AccMainVoucherDto accMainVoucherDto = BLPrpJreinsFeeFacade.mainVoucher(iAccBookType, iAccBookCode,
					BLPrpJreinsFeeFacade.centerCode(dbpool, iCenterCode, iBranchCode), strPayRefDate,
					BLPrpJreinsFeeFacade.toYearMonth(strPayRefDate), "13");
			accReinsVoucherCreate.createCPInYuGuVoucher(dbpool, accMainVoucherDto);
			BLPrpJreinsFeeFacade.addVoucher(voucherNoVec, accMainVoucherDto);
			// The stamp comes last and uses the same filter as the query; once stamped, the rows
			// no longer match VoucherNo IS NULL, so a second run finds nothing to voucher.
			BLPrpJreinsFeeFacade.stampFee(dbManager, "PrpJCPreinsFee", accMainVoucherDto, strWhere);
			dbpool.commitTransaction();
		} catch (Exception e) {
			// Any failure, including one from commit, undoes every voucher and stamp of this call
			// before the exception is rethrown.
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
		return voucherNoVec;
	}

	/**
	 * 超赔分入分保费实际凭证：各中心的超赔往来凭证，然后本级凭证
	 */
	public Vector createCPTtyBQuarterVoucherInfo(String iAccBookType, String iAccBookCode, String iCenterCode,
			String iBranchCode, String iUserCode, String iAccPeriod, String cpTreatyNo, String accFlag,
			String strPayRefDate, String ftType) throws Exception, UserException {
		String strYearMonth = BLPrpJreinsFeeFacade.toYearMonth(strPayRefDate);
		Vector voucherNoVec = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			dbpool.beginTransaction();
			DBManager dbManager = dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI").trim());
			// The extra PzYearMonth test limits the fees to the posting month; for example, a
			// reference date of 2017-06-30 gives 201706.
			String strWhere = BLPrpJreinsFeeFacade.cpFeeWhere("1", iAccPeriod, cpTreatyNo, accFlag)
					+ " And PrpJCPreinsFee.PzYearMonth = '" + strYearMonth.replace("'", "''") + "'";
			Vector reinsFeeItemVec = feeItems(dbManager, true, strWhere, cpTreatyNo);
			Map voucherMap = new HashMap();
			BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
			// Selects centers with CenterFlag 1 and valid status, excluding Comlevel 1, and
			// processes them from the highest Comlevel value downward.
			blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And Comlevel <> '1' order by Comlevel desc", 0);
			for (int i = 0; i < blPrpDcompany.getSize(); i++) {
				AccMainVoucherDto accMainVoucherDto = BLPrpJreinsFeeFacade.mainVoucher(iAccBookType, iAccBookCode,
						blPrpDcompany.getArr(i).getComCode(), strPayRefDate, strYearMonth, "3");
				// The same voucherMap is handed to every center's call and lives only for this
				// method call.
				new AccReinsVoucherCreate().createCPInNVoucher(dbpool, dbManager, accMainVoucherDto, iAccPeriod, voucherMap,
						strYearMonth, cpTreatyNo);
				BLPrpJreinsFeeFacade.addVoucher(voucherNoVec, accMainVoucherDto);
			}
			// The root voucher is built only after all center vouchers, with flag 4 instead of the
			// centers' 3.
			AccMainVoucherDto accMainVoucherDto = BLPrpJreinsFeeFacade.mainVoucher(iAccBookType, iAccBookCode,
					AppConfig.get("sysconst.ROOTCOMCODE"), strPayRefDate, strYearMonth, "4");
			AccReinsVoucherCreate accReinsVoucherCreate = new AccReinsVoucherCreate();
			accReinsVoucherCreate.setReinsFeeItemVec(reinsFeeItemVec);
			accReinsVoucherCreate.createCPInSVoucher(dbpool, dbManager, accMainVoucherDto, iAccPeriod, strYearMonth, cpTreatyNo);
			BLPrpJreinsFeeFacade.addVoucher(voucherNoVec, accMainVoucherDto);
			BLPrpJreinsFeeFacade.stampFee(dbManager, "PrpJCPreinsFee", accMainVoucherDto, strWhere);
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
	 * 合约分入(账务类型12)分保费凭证：合约cpTreatyNo在会计期间内尚未制证的分入分保费
	 */
	public Vector createTtyBQuarterVoucherInfo(String iAccBookType, String iAccBookCode, String iCenterCode,
			String iBranchCode, String iUserCode, String iAccPeriod, String cpTreatyNo, String accFlag,
			String strPayRefDate, String ftType) throws Exception, UserException {
		String strYearMonth = BLPrpJreinsFeeFacade.toYearMonth(strPayRefDate);
		Vector voucherNoVec = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			dbpool.beginTransaction();
			DBManager dbManager = dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI").trim());
			// Ordinary treaty fees come from PrpJreinsFee, not PrpJCPreinsFee; the inputs have
			// single quotes doubled so they stay inside their literals.
			String strWhere = " PrpJreinsFee.VoucherNo IS NULL And PrpJreinsFee.OptType = '1' And PrpJreinsFee.AccType = '12'"
					+ " And PrpJreinsFee.AccPeriod = '" + iAccPeriod.replace("'", "''") + "'"
					+ " And PrpJreinsFee.TreatyNo = '" + cpTreatyNo.replace("'", "''") + "'";
			AccReinsVoucherCreate accReinsVoucherCreate = new AccReinsVoucherCreate();
			// false selects queryReinsFeeCollections instead of the CP query.
			accReinsVoucherCreate.setReinsFeeItemVec(feeItems(dbManager, false, strWhere, cpTreatyNo));
			AccMainVoucherDto accMainVoucherDto = BLPrpJreinsFeeFacade.mainVoucher(iAccBookType, iAccBookCode,
					BLPrpJreinsFeeFacade.centerCode(dbpool, iCenterCode, iBranchCode), strPayRefDate, strYearMonth, "12");
			accReinsVoucherCreate.createTtyRInSVoucher(dbpool, dbManager, accMainVoucherDto, iAccPeriod, strYearMonth, cpTreatyNo);
			BLPrpJreinsFeeFacade.addVoucher(voucherNoVec, accMainVoucherDto);
			// Stamps PrpJreinsFee with the same filter that selected the fees.
			BLPrpJreinsFeeFacade.stampFee(dbManager, "PrpJreinsFee", accMainVoucherDto, strWhere);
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
	 * 按账号合并的待制证费用；没有时报错
	 */
	private Vector feeItems(DBManager dbManager, boolean cp, String strWhere, String cpTreatyNo) throws Exception {
		BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
		Vector reinsFeeItemVec = new Vector(cp ? blPrpJreinsFeeItemAction.queryCPReinsFeeCollections(dbManager, strWhere)
				: blPrpJreinsFeeItemAction.queryReinsFeeCollections(dbManager, strWhere));
		if (reinsFeeItemVec.size() == 0) {
			throw new UserException(-98, -9999, getClass().getName(), "合约号：" + cpTreatyNo + "不存在需要挂帐的数据！");
		}
		return reinsFeeItemVec;
	}
}
