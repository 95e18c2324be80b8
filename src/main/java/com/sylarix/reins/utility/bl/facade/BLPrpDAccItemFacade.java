/*
 * Serves account item records keyed by the pair accItemCode and accYear. Each public method opens
 * its own connection to the "sysconst.REINS_JNDI" data source, delegates to a new
 * BLPrpDAccItemAction and closes in finally. Writes run in a transaction that commits on success
 * and rolls back and rethrows on any exception. save deletes by the DTO's code and year and
 * inserts it in one transaction. A private overload of findByConditions runs a paged search on a
 * connection the caller already holds.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLPrpDAccItemFacade {

	public PageRecord findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		PageRecord pageRecord = null;
		DBManager dbManager = new DBManager();

		// Opened before the try, so a failed open propagates without the finally close.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		System.out.println("BLPrpdAccItemFacade!");

		try {

			pageRecord = new BLPrpDAccItemAction().findByConditions(dbManager,
					conditions, pageNo, rowsPerPage);
		} catch (Exception ex) {
			throw ex;

		} finally {
			dbManager.close();
		}

		return pageRecord;

	}

	public int getRowsCount(String conditions) throws Exception {
		DBManager dbManager = new DBManager();
		int rowsCount = 0;

		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			rowsCount = new BLPrpDAccItemAction().getCount(dbManager, conditions);
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}

		return rowsCount;
	}

	/**
	 * Both parts of the key are needed; the same accItemCode in another accYear is a different
	 * record.
	 */
	public PrpDAccItemDto findByPrimaryKey(String accItemCode,String accYear)
			throws SQLException, Exception {
		System.out.println(accItemCode+"BLPrpdReinsFacade");
		PrpDAccItemDto prpdAccItemDto = null;
		DBManager dbManager = new DBManager();

		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			prpdAccItemDto = new BLPrpDAccItemAction().findByPrimaryKey(dbManager,
					accItemCode,accYear);
		} catch (Exception ex) {
			throw ex;

		} finally {
			dbManager.close();
		}

		return prpdAccItemDto;
	}

	public void save(PrpDAccItemDto prpdAccItemDto) throws SQLException,
			Exception {

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			// Begun inside the try, so a failure here also reaches the rollback and close.
			dbManager.beginTransaction();
			// Delete and insert share the transaction, so a failed insert leaves the old
			// code-and-year record in place.
			new BLPrpDAccItemAction().delete(dbManager, prpdAccItemDto.getAccItemCode(),prpdAccItemDto.getAccYear());
				
			new BLPrpDAccItemAction().insert(dbManager, prpdAccItemDto);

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

	public void delete(String accItemCode,String accYear) throws SQLException, Exception {

	    DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try {
			System.out.println("BLprpdreinsfacade*******delete!");
			new BLPrpDAccItemAction().delete(dbManager, accItemCode,accYear);

			dbManager.commitTransaction();

		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}

	}

	/**
	 * Opens a separate connection via findByPrimaryKey; errors propagate rather than yielding
	 * false.
	 */
	public boolean isExist(String accItemCode,String accYear) throws SQLException, Exception {
		boolean ifExist = false;

		if (findByPrimaryKey(accItemCode,accYear) == null) {
			ifExist = false;
		} else {
			ifExist = true;
		}

		return ifExist;
	}

	public void update(PrpDAccItemDto prpdAccItemDto) throws SQLException,
			Exception {

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try {

			// Changes the row in place through the action, with no delete-and-insert as in save.
			new BLPrpDAccItemAction().update(dbManager, prpdAccItemDto);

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
		// Conditions go to the action unchanged and all matching rows are deleted in one
		// transaction.
		dbManager.beginTransaction();
		try{
			System.out.println("BLprpdreinsfacade*******delete!");
			new BLPrpDAccItemAction().deleteByConditions(dbManager, conditions);
			
			dbManager.commitTransaction();
			
		}catch(Exception ex){
			dbManager.rollbackTransaction();
			throw ex;
		}finally{
			dbManager.close();
		}
	}

	/**
	 * Unlike the public search, this one neither opens nor closes a connection, so the caller owns
	 * the DBManager and any transaction on it.
	 */
	private PageRecord findByConditions(String conditions, int pageNo,
			int rowsPerPage, DBManager dbManager) throws Exception {
		PageRecord pageRecord = null;

		System.out.println("BLPrpdAccItemFacade!");

		pageRecord = new BLPrpDAccItemAction().findByConditions(dbManager,
				conditions, pageNo, rowsPerPage);

		return pageRecord;
	}

}
