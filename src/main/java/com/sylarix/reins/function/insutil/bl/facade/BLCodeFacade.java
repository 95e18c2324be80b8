/*
 * Serves paged code lookups and their total count against the INSUTIL data source. Each public
 * method opens its own DBManager, delegates to a new BLCodeAction, and closes the manager in
 * finally. As a result, a page query and its count run on separate connections.
 */
package com.sylarix.reins.function.insutil.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.custom.BLCodeAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

public class BLCodeFacade {

	public Collection findByConditions(String codeType, String conditions, int pageNo, int rowsPerPage) throws SQLException, Exception{
		Collection collection = null;
		DBManager dbManager = new DBManager();
		// Unlike the REINS facades, this opens the INSUTIL data source; the open sits outside the
		// try, so a failed open skips close.
		dbManager.open(AppConfig.get("sysconst.INSUTIL_JNDI"));
		try{
			collection = this.findByConditions(dbManager, codeType, conditions, pageNo, rowsPerPage);
		}catch(Exception ex){
			throw ex;
		}finally{
			dbManager.close();
		}
		return collection;

	}

	/**
	 * Works on the caller's already opened manager and neither opens nor closes it, which leaves
	 * the connection's lifetime with the public overload.
	 */
	private Collection findByConditions(DBManager dbManager, String codeType, String conditions, int pageNo, int rowsPerPage) throws SQLException, Exception{
		Collection collection = null;
		try{
			collection = new BLCodeAction().findByConditions(dbManager, codeType, conditions, pageNo, rowsPerPage);
		}catch(Exception ex){
			throw ex;
		}
		return collection;
	}

	/**
	 * Opens a fresh connection of its own, so the count can differ from a page fetched through
	 * findByConditions if the data changes between the two calls.
	 */
	public int getCount(String codeType, String conditions) throws SQLException, Exception{
		int rowsCount = 0;
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.INSUTIL_JNDI"));
		try{
			rowsCount = new BLCodeAction().getCount(dbManager, codeType, conditions);
		}catch(Exception ex){
			throw ex;
		}finally{
			dbManager.close();
		}
		return rowsCount;
	}


}
