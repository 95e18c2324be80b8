/*
 * Handles single treaty header tasks; each method opens its own DBManager on the configured JNDI
 * name and closes it in a finally block. save allocates a number and inserts the header. The
 * lookup methods delegate to BLFhTreatyAction or BLSffAction and return their results. Methods
 * that begin a transaction commit on success and roll back and rethrow on failure; getRowsCount
 * and calUnAccPeriod open the connection without beginning one.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.custom.BLSffAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhTreatyFacade extends BLFhTreatyFacadeBase {
	public void save(FhTreatyDto fhTreatyDto) throws Exception {

		DBManager dbManager = new DBManager();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		BLBillAction blBillAction = new BLBillAction();
		String treatyNo = "";
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			String sYear = fhTreatyDto.getUwYear();
			// The number is allocated with the fixed codes O and P and the header's underwriting
			// year, whatever optType the DTO holds. Unlike BLFhTreatyAllFacade.insert, no formal
			// number is set here and no child rows are written.
			treatyNo = blBillAction.getNo(dbManager, "O", "P", sYear);

			fhTreatyDto.setTreatyNo(treatyNo);
			blFhTreatyAction.insert(dbManager, fhTreatyDto);
			dbManager.commitTransaction();
		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}

	}
	
	public boolean checkExistsFloatTtreaty(String treatyNo,String accPeriod) throws Exception {

		DBManager dbManager = new DBManager();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		boolean  existsFloat=false;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// Even this check runs inside a transaction. The flag is captured before commit and
			// returned after the connection closes.
			existsFloat = blFhTreatyAction.checkExistsFloatTtreaty(treatyNo, accPeriod, dbManager);
			dbManager.commitTransaction();
		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}
		return existsFloat;
	}
	
	public Collection getTreatyList(String conditions) throws Exception {

		DBManager dbManager = new DBManager();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();

		Collection list=null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// conditions is passed through as written, so the caller must quote any values. The
			// action's result, possibly null, is returned as is.
			list = blFhTreatyAction.findTreatyListByConditions(dbManager, conditions);
			dbManager.commitTransaction();
		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}
		return list;
	}
	
	
	/**
	 * 按条件查询合约记录数
	 */
	public int getRowsCount(String conditions) throws Exception {
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The count is evaluated before the finally block closes the connection.
			return new BLFhTreatyAction().getCount(dbManager, conditions);
		} finally {
			dbManager.close();
		}
	}

	/**
	 * 计算合同在起止日期间未核算的账期
	 */
	public Collection calUnAccPeriod(DateTime startDate, DateTime endDate, String treatyNo, Collection maxPriodDtoList) throws Exception {
		Collection unAccPeriodList = new ArrayList();
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// BLSffAction fills the fresh list passed in. If it adds nothing, an empty list is
			// returned, never null.
			new BLSffAction().calUnAccPeriod(startDate, endDate, treatyNo, unAccPeriodList, maxPriodDtoList, dbManager);
			return unAccPeriodList;
		} finally {
			dbManager.close();
		}
	}
}
