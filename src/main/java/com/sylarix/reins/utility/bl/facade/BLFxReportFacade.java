/*
 * Follows the same per-call connection pattern over BLFxReportAction for records keyed by a String
 * reportCode. Each method opens the "sysconst.REINS_JNDI" data source, delegates one operation and
 * closes in finally. Writes are wrapped in a transaction that rolls back and rethrows on failure.
 * Alongside the paged search there is an unpaged one returning the action's plain Collection. save
 * checks existence first and deletes only when a record is found, then inserts.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLFxReportAction;
import com.sylarix.reins.utility.dto.domain.FxReportDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class BLFxReportFacade {

	public PageRecord findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		PageRecord pageRecord = null;
		DBManager dbManager = new DBManager();

		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		System.out.println("BLFxReportFacade!");

		try {

			pageRecord = new BLFxReportAction().findByConditions(dbManager,
					conditions, pageNo, rowsPerPage);
		} catch (Exception ex) {
			throw ex;

		} finally {
			dbManager.close();
		}

		return pageRecord;

	}
	
	/**
	 * Returns every row the action finds for the conditions, with no paging or count.
	 */
	public Collection findByConditions(String conditions)
			throws Exception {
		Collection collection=new ArrayList();
		DBManager dbManager = new DBManager();

		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		System.out.println("BLFxReportFacade!");

		try {

			 collection = new BLFxReportAction().findByConditions(dbManager,
					conditions);
		} catch (Exception ex) {
			throw ex;

		} finally {
			dbManager.close();
		}

		return collection;

	}

	public int getRowsCount(String conditions) throws Exception {
		DBManager dbManager = new DBManager();
		int rowsCount = 0;

		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// Counting opens inside the try, so close runs even if opening fails.
			rowsCount = new BLFxReportAction().getCount(dbManager, conditions);
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}

		return rowsCount;
	}

	public FxReportDto findByPrimaryKey(String reportCode)
			throws SQLException, Exception {
         System.out.println(reportCode+"BLFxReportFacade");
		FxReportDto FxReportDto = null;
		DBManager dbManager = new DBManager();

		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			FxReportDto = new BLFxReportAction().findByPrimaryKey(dbManager,
					reportCode);
		} catch (Exception ex) {
			throw ex;

		} finally {
			dbManager.close();
		}

		return FxReportDto;
	}

	public void save(FxReportDto fxReportDto) throws SQLException,
			Exception {

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try {
			// isExist goes through findByPrimaryKey, which opens a second connection, so the check
			// runs on a separate connection outside this transaction.
			boolean isExist = isExist(fxReportDto.getReportCode());
			if (isExist) {
				System.out.println("isExist=true");
				// Deleting inside the transaction means a failed insert restores the old record on
				// rollback.
				new BLFxReportAction().delete(dbManager, fxReportDto.getReportCode());

			}
			// Printed on both paths, since it follows the if rather than an else.
			System.out.println("isExist=false");
			new BLFxReportAction().insert(dbManager, fxReportDto);

			dbManager.commitTransaction();
		} catch (SQLException sqle) {
			dbManager.rollbackTransaction();
			throw sqle;
		} catch (Exception e) {

			dbManager.rollbackTransaction();

			throw e;

		} finally {
			dbManager.close();
		}

	}

	public void delete(String reportCode) throws SQLException, Exception {

	DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		// Begun before the try, so failures opening the connection or the transaction skip
		// rollback and close.
		dbManager.beginTransaction();
		try {
			System.out.println("BLprpdreinsfacade*******delete!");
			new BLFxReportAction().delete(dbManager, reportCode);

			dbManager.commitTransaction();

		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}

	}

	public boolean isExist(String reportCode) throws SQLException, Exception {
		boolean ifExist = false;

		// A null from findByPrimaryKey means absent; lookup errors propagate instead of giving
		// false.
		if (findByPrimaryKey(reportCode) == null) {
			ifExist = false;
		} else {
			ifExist = true;
		}

		return ifExist;
	}

	public void update(FxReportDto FxReportDto) throws SQLException,
			Exception {

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try {

			// Updates in place through the action, unlike save, which deletes and re-inserts.
			new BLFxReportAction().update(dbManager, FxReportDto);

			dbManager.commitTransaction();
		} catch (SQLException sqle) {
			dbManager.rollbackTransaction();
			throw sqle;
		} catch (Exception e) {

			dbManager.rollbackTransaction();

			throw e;

		} finally {
			dbManager.close();
		}

	}

	
	public void deleteByConditions(String conditions) throws SQLException,Exception{
		DBManager dbManager=new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try{
			System.out.println("BLprpdreinsfacade*******delete!");
			// Conditions pass through unchanged; every matching report row is removed in one
			// transaction, committed only if the delete throws nothing.
			new BLFxReportAction().deleteByConditions(dbManager, conditions);
			
			dbManager.commitTransaction();
			
		}catch(Exception ex){
			dbManager.rollbackTransaction();
			throw ex;
		}finally{
			dbManager.close();
		}
	}

}
