/*
 * Opens a connection per call to the data source named by the "sysconst.REINS_JNDI" setting, hands
 * it to a new BLFxConditionAction for one operation and closes it in finally. Reads run without a
 * transaction. Writes begin one, commit on success, and roll back and rethrow on any exception.
 * save replaces the record by deleting on its conCode and inserting the DTO in the same
 * transaction. isExist is a null check over findByPrimaryKey, which opens its own connection.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLFxConditionAction;
import com.sylarix.reins.utility.dto.domain.FxConditionDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLFxConditionFacade {

	public PageRecord findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		PageRecord pageRecord = null;
		DBManager dbManager = new DBManager();

		// The connection opens before the try, so an error here propagates without reaching the
		// finally close.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		System.out.println("BLFxConditionFacade!");

		try {

			pageRecord = new BLFxConditionAction().findByConditions(dbManager,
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
			// Here the open sits inside the try, so close still runs when opening fails.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			rowsCount = new BLFxConditionAction().getCount(dbManager, conditions);
		} catch (Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}

		return rowsCount;
	}

	public FxConditionDto findByPrimaryKey(double conCode)
			throws SQLException, Exception {
         System.out.println(conCode+"BLFxConditionFacade");
		FxConditionDto FxConditionDto = null;
		DBManager dbManager = new DBManager();

		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			FxConditionDto = new BLFxConditionAction().findByPrimaryKey(dbManager,
					conCode);
		} catch (Exception ex) {
			throw ex;

		} finally {
			dbManager.close();
		}

		return FxConditionDto;
	}

	public void save(FxConditionDto fxConditionDto) throws SQLException,
			Exception {

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			// Delete and insert share one transaction, so a failed insert rolls back the delete
			// and the old record remains.
			dbManager.beginTransaction();
			new BLFxConditionAction().delete(dbManager, fxConditionDto.getConCode());

			new BLFxConditionAction().insert(dbManager, fxConditionDto);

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

	public void delete(double conCode) throws SQLException, Exception {

	DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try {
			System.out.println("BLprpdreinsfacade*******delete!");
			new BLFxConditionAction().delete(dbManager, conCode);

			dbManager.commitTransaction();

		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}

	}

	public boolean isExist(double conCode) throws SQLException, Exception {
		boolean ifExist = false;

		// Costs a full read with its own connection; any lookup error propagates rather than
		// yielding false.
		if (findByPrimaryKey(conCode) == null) {
			ifExist = false;
		} else {
			ifExist = true;
		}

		return ifExist;
	}

	public void update(FxConditionDto FxConditionDto) throws SQLException,
			Exception {

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		// Begun before the try, so a failure opening the transaction skips the rollback and the
		// close.
		dbManager.beginTransaction();
		try {

			new BLFxConditionAction().update(dbManager, FxConditionDto);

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
		// The condition string goes to the action unchanged, and every matching row is removed in
		// one transaction.
		dbManager.beginTransaction();
		try{
			System.out.println("BLprpdreinsfacade*******delete!");
			new BLFxConditionAction().deleteByConditions(dbManager, conditions);
			
			dbManager.commitTransaction();
			
		}catch(Exception ex){
			dbManager.rollbackTransaction();
			throw ex;
		}finally{
			dbManager.close();
		}
	}

}
