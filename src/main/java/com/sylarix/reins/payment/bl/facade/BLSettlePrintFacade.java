/*
 * Serves settlement queries, printing, confirmation and deletion by opening a fresh DBManager on
 * the sysconst.REINS_JNDI data source for each call. The connection goes to a BLFjSettleAction,
 * BLSettlePrintAction or BLPrpJreinsPaymentAction, and a finally block closes it whether the call
 * succeeds or throws. Reads run without a transaction. affirmSettle and deleteSettle begin one,
 * commit after their single action call, and roll back on any exception before rethrowing it. No
 * state is kept between calls, so each method stands alone.
 */
package com.sylarix.reins.payment.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFjSettleAction;
import com.sylarix.reins.payment.bl.action.custom.BLSettlePrintAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsPaymentAction;
import com.sylarix.reins.payment.dto.custom.SettlePrintDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLSettlePrintFacade {
	public PageRecord findByConditions(String sConditions, int startPage, int rowsPerPage) throws Exception {
		DBManager dbm = new DBManager();
		BLFjSettleAction action = new BLFjSettleAction();
		PageRecord pageRecord = null;
		try {
			dbm.open(AppConfig.get("sysconst.REINS_JNDI"));
			pageRecord = action.findByConditions(dbm, sConditions, startPage,rowsPerPage);
		} catch (Exception e) {
			throw e;
		} finally {
			dbm.close();
		}
		return pageRecord;
	}
	
	public Collection findByConditions(String sConditions) throws Exception {
		DBManager dbm = new DBManager();
		BLFjSettleAction action = new BLFjSettleAction();
		Collection dtoList=null;
		try {
			dbm.open(AppConfig.get("sysconst.REINS_JNDI"));
			dtoList = action.findByConditions(dbm, sConditions);
		} catch (Exception e) {
			throw e;
		} finally {
			dbm.close();
		}
		return dtoList;
	}
	
	/**
	 * Picks the action by an exact, case-sensitive match on printType: printNotice, printSettle or
	 * viewSettle. Any other value returns null. A null printType throws NullPointerException
	 * inside the try, so the connection is still closed.
	 */
	public SettlePrintDto printSettle(String settleNo,String printType) throws Exception {
		DBManager dbm = new DBManager();
		BLSettlePrintAction action = new BLSettlePrintAction();
		SettlePrintDto dto=null;
		try {
			dbm.open(AppConfig.get("sysconst.REINS_JNDI"));
			if(printType.equals("printNotice"))
				dto = action.printNotice(dbm, settleNo);
			else if(printType.equals("printSettle"))
				dto = action.printSettle(dbm, settleNo);
			else if(printType.equals("viewSettle"))
				dto=  action.viewSettle(dbm, settleNo);
		} catch (Exception e) {
			throw e;
		} finally {
			dbm.close();
		}
		return dto;
	}
	
	/**
	 * Returns 1 only once the commit succeeds. Any failure rolls back and rethrows, so the caller
	 * never receives 0.
	 */
	public int affirmSettle(String settleNo,String userCode) throws Exception {
		DBManager dbManager = new DBManager();
		int flag=0;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			BLPrpJreinsPaymentAction action = new BLPrpJreinsPaymentAction();
			action.confirmSettle(settleNo, userCode, dbManager);
			
			dbManager.commitTransaction();
			flag=1;
		} catch (Exception e) {
			// Rolls back before rethrowing, so the work done by confirmSettle on this connection
			// is not committed. close still runs in finally.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return flag;
	}
	
	public void deleteSettle(String settleNo) throws Exception {
		DBManager dbm = new DBManager();
		BLSettlePrintAction action = new BLSettlePrintAction();
		try {
			dbm.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbm.beginTransaction();
			action.deleteSettle(dbm, settleNo);
			
			dbm.commitTransaction();
		} catch (Exception e) {
			dbm.rollbackTransaction();
			throw e;
		} finally {
			dbm.close();
		}
	}
}
