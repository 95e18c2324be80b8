/*
 * Holds a list of reinsurance-in ceded records in memory and moves it to and from the
 * PrpCPreinsCededReinsIn table through DBPrpCPreinsCeded, reading its settings from SysConst.
 * Queries and getData replace the list with rows read from the table. save inserts every held
 * record, and cancel deletes all rows of one policy. Methods that take a DbPool leave transactions
 * to the caller. The others open their own pool on the DDCCDATASOURCE setting, use a transaction
 * for writes and close the pool in finally.
 */
package com.sylarix.reins.in.blsvr.cb;

import com.sylarix.reins.in.dbsvr.cb.DBPrpCPreinsCeded;
import com.sylarix.reins.in.schema.PrpCPreinsCededSchema;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.Vector;

public class BLPrpCPreinsCeded {
	private Vector schemas = new Vector();

	public void initArr() throws Exception {
		schemas = new Vector();
	}

	public void setArr(PrpCPreinsCededSchema iPrpCPreinsCededSchema)
			throws Exception {
		try {
			schemas.addElement(iPrpCPreinsCededSchema);
		} catch (Exception e) {
			throw e;
		}
	}

	public PrpCPreinsCededSchema getArr(int index) throws Exception {
		PrpCPreinsCededSchema prpCPreinsCededSchema = null;
		try {
			prpCPreinsCededSchema = (PrpCPreinsCededSchema) schemas.elementAt(index);
		} catch (Exception e) {
			throw e;
		}
		return prpCPreinsCededSchema;
	}

	public void remove(int index) throws Exception {
		try {
			schemas.removeElementAt(index);
		} catch (Exception e) {
			throw e;
		}
	}

	public int getSize() throws Exception {
		return schemas.size();
	}

	/* @param iWherePart 最原始的SQL查询语句--使用limit部分
	 * @exception UserException 当查询的记录超过系统限定时，抛出此异常
	 */
	public void query(String iWherePart) throws UserException, Exception {
		// QUERY_LIMIT_COUNT is trimmed and parsed here, and a non-numeric value throws
		// NumberFormatException before the database is touched.
		query(iWherePart, Integer.parseInt(SysConst.getProperty(
				"QUERY_LIMIT_COUNT").trim()));
	}

	public void query(String iWherePart, int iLimitCount) throws UserException,
			Exception {
		String strSqlStatement = "";
		DBPrpCPreinsCeded dbPrpCPreinsCeded = new DBPrpCPreinsCeded();

		// A limit of zero or less skips the count. Otherwise, more matching rows than the limit
		// throws UserException with codes -98 and -1003 before initArr, so the held list is kept.
		if (iLimitCount > 0
				&& dbPrpCPreinsCeded.getCount(iWherePart) > iLimitCount) {
			throw new UserException(-98, -1003,
					"BLPrpCPreinsCededReinsIn.query");
		}
		initArr();
		// iWherePart goes into the SQL unchanged, so callers must escape any values in it.
		strSqlStatement = " SELECT * FROM PrpCPreinsCededReinsIn WHERE "
				+ iWherePart;
		schemas = dbPrpCPreinsCeded.findByConditions(strSqlStatement);
	}

	public void query(DbPool dbpool, String iWherePart) throws UserException,
			Exception {
		query(dbpool, iWherePart, Integer.parseInt(SysConst.getProperty(
				"QUERY_LIMIT_COUNT").trim()));
	}

	public void query(DbPool dbpool, String iWherePart, int iLimitCount)
			throws UserException, Exception {
		String strSqlStatement = "";
		DBPrpCPreinsCeded dbPrpCPreinsCeded = new DBPrpCPreinsCeded();

		if (iLimitCount > 0
				&& dbPrpCPreinsCeded.getCount(iWherePart) > iLimitCount) {
			throw new UserException(-98, -1003,
					"BLPrpCPreinsCededReinsIn.query");
		}
		initArr();
		strSqlStatement = " SELECT * FROM PrpCPreinsCededReinsIn WHERE "
				+ iWherePart;
		schemas = dbPrpCPreinsCeded.findByConditions(dbpool, strSqlStatement);
	}

	/**
	 * Inserts in list order and neither begins nor commits a transaction, which stays with the
	 * caller's pool.
	 */
	public void save(DbPool dbpool) throws Exception {
		DBPrpCPreinsCeded dbPrpCPreinsCeded = new DBPrpCPreinsCeded();
		int i = 0;
		for (i = 0; i < schemas.size(); i++) {
			dbPrpCPreinsCeded.setSchema((PrpCPreinsCededSchema) schemas.elementAt(i));
			dbPrpCPreinsCeded.insert(dbpool);
		}
	}

	public void save() throws Exception {
		DbPool dbpool = new DbPool();
		// On any exception the transaction is rolled back and the exception is rethrown. The pool
		// is closed either way.
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			save(dbpool);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
	}

	public void cancel(DbPool dbpool, String iPolicyNo) throws Exception {
		String strSqlStatement = "";
		// 单引号转义，防止SQL注入
		strSqlStatement = " DELETE FROM PrpCPreinsCededReinsIn WHERE PolicyNo= '"
				+ (iPolicyNo == null ? null : iPolicyNo.replace("'", "''")) + "'";
		// Every row with that PolicyNo is deleted. For example, AB'12 is sent as 'AB''12'.
		dbpool.delete(strSqlStatement);
	}

	public void cancel(String iPolicyNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			cancel(dbpool, iPolicyNo);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
	}
	public void getData(String iPolicyNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			getData(dbpool,iPolicyNo);
		} finally {
			dbpool.close();
		}
	}
	public void getData(DbPool dbpool,String iPolicyNo) throws Exception {
		String strWherePart = "";
		// 单引号转义，防止SQL注入
		strWherePart = "PolicyNo= '"+(iPolicyNo == null ? null : iPolicyNo.replace("'", "''"))+"'";
		// The limit of 0 turns off the count check, so every row of the policy is loaded.
		query(dbpool, strWherePart,0);
		
	}

	public static void main(String[] args) {

	}
}
