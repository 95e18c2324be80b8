/*
 * Keeps an in-memory list of PrpPmainSchema rows for table PrpPmainReinsIn. query and getData fill
 * the list through DBPrpPmain, save inserts its rows, update updates them, and cancel deletes by
 * endorsement number. backWard turns the first row into a BLPrpCmain entry. Overloads without a
 * DbPool open their own pool on DDCCDATASOURCE, wrap writes in a transaction and always close it.
 * Overloads taking a DbPool leave transaction control to the caller. Every query replaces the
 * list, so rows added earlier with setArr are discarded.
 */
package com.sylarix.reins.in.blsvr.pg;

import com.sylarix.reins.in.blsvr.cb.BLPrpCmain;
import com.sylarix.reins.in.dbsvr.pg.DBPrpPmain;
import com.sylarix.reins.in.schema.PrpCmainSchema;
import com.sylarix.reins.in.schema.PrpPmainSchema;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.Vector;

/**
 * <p>
 * Title: 承保信息临时表:PrpPmain
 * </p>
 * <p>
 * Description: 承保信息临时表:PrpPmain
 * </p>
 */
public class BLPrpPmain {
	/**
	 * The work list all methods share: query replaces it outright, setArr appends to it, and save
	 * and update walk it in index order. It is a raw Vector, so getArr casts each element and any
	 * element of another type fails with ClassCastException.
	 */
	private Vector schemas = new Vector();

	public BLPrpPmain() {
	}

	/**
	 * 工作池初始化
	 * 
	 * @throws Exception
	 */
	public void initArr() throws Exception {
		schemas = new Vector();
	}

	/**
	 * 作业池放入
	 * 
	 * @param iPrpPmainSchema
	 * @throws Exception
	 */
	public void setArr(PrpPmainSchema iPrpPmainSchema) throws Exception {
		try {
			schemas.add(iPrpPmainSchema);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 作业池取出
	 * 
	 * @param index
	 * @return
	 * @throws Exception
	 */
	public PrpPmainSchema getArr(int index) throws Exception {
		PrpPmainSchema prpPmainSchema = null;
		try {
			// An index outside 0..size-1 makes Vector.get throw ArrayIndexOutOfBoundsException,
			// which the catch passes on unchanged.
			prpPmainSchema = (PrpPmainSchema) schemas.get(index);
		} catch (Exception e) {
			throw e;
		}
		return prpPmainSchema;
	}

	/**
	 * 作业池删除
	 * 
	 * @param index
	 * @throws Exception
	 */
	public void remove(int index) throws Exception {
		try {
			// Vector.remove shifts every later element left by one, so indices taken before the
			// call go stale.
			schemas.remove(index);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 返还工作池大小
	 * 
	 * @return
	 * @throws Exception
	 */
	public int getSize() throws Exception {
		return schemas.size();
	}

	/**
	 * 条件查询
	 * 
	 * @param iWherePart
	 *            String 前台传入查询条件
	 * @exception UserException,Exception
	 */
	public void query(String iWherePart) throws UserException, Exception {
		// The default limit is read from QUERY_LIMIT_COUNT and trimmed before parsing; a
		// non-numeric value throws NumberFormatException before any query runs.
		query(iWherePart, Integer.parseInt(SysConfig.getProperty("QUERY_LIMIT_COUNT").trim()));
	}

	/**
	 * 条件查询,限制数量
	 * 
	 * @param iWherePart
	 *            String 前台传入查询条件
	 * @param iLimitCount
	 *            int 最大结果集上限
	 * @exception UserException,Exception
	 */
	public void query(String iWherePart, int iLimitCount) throws UserException, Exception {
		String strSqlStatement = "";
		// 创建对象
		DBPrpPmain dbPrpPmain = new DBPrpPmain();
		// The count runs only for a positive limit. With a limit of 500 and 501 matching rows,
		// UserException is thrown before initArr, so the current list stays as it was. A limit of
		// 0 or less skips the check.
		if ((iLimitCount > 0) && (dbPrpPmain.getCount(iWherePart) > iLimitCount)) {
			throw new UserException(-98, -1003, "BLPrpPmainReinsIn.query");
		}
		// 初始化作业池
		initArr();
		// 编写sql语句
		strSqlStatement = " SELECT * FROM PrpPmainReinsIn WHERE " + iWherePart;
		// The list becomes exactly what findByConditions returns; the initArr call just before has
		// no lasting effect.
		schemas = dbPrpPmain.findByConditions(strSqlStatement);
	}

	/**
	 * 条件查询
	 * 
	 * @param dbpool
	 *            DbPool 前台传入数据库连接对象
	 * @param iWherePart
	 *            String 前台传入查询条件
	 * @exception UserException,Exception
	 */
	public void query(DbPool dbpool, String iWherePart) throws UserException, Exception {
		query(dbpool, iWherePart, Integer.parseInt(SysConfig.getProperty("QUERY_LIMIT_COUNT").trim()));
	}

	/**
	 * 条件查询,限制数量
	 * 
	 * @param dbpool
	 *            DbPool 前台传入数据库连接对象
	 * @param iWherePart
	 *            String 前台传入查询条件
	 * @param iLimitCount
	 *            int 最大结果集上限
	 * @exception UserException,Exception
	 */
	public void query(DbPool dbpool, String iWherePart, int iLimitCount) throws UserException, Exception {
		String strSqlStatement = "";
		// 创建对象
		DBPrpPmain dbPrpPmain = new DBPrpPmain();
		// The row count here goes through getCount without the passed pool; only the select at the
		// end uses the caller's pool.
		if ((iLimitCount > 0) && (dbPrpPmain.getCount(iWherePart) > iLimitCount)) {
			throw new UserException(-98, -1003, "BLPrpPmainReinsIn.query");
		}
		// 初始化作业池
		initArr();
		// 编写sql语句
		strSqlStatement = " SELECT * FROM PrpPmainReinsIn WHERE " + iWherePart;
		schemas = dbPrpPmain.findByConditions(dbpool, strSqlStatement);
	}

	/**
	 * 保存
	 * 
	 * @param dbpool
	 *            DbPool
	 * @throws Exception
	 */
	public void save(DbPool dbpool) throws Exception {
		// 创建对象表
		DBPrpPmain dbPrpPmain = new DBPrpPmain();
		int i = 0;
		// One DBPrpPmain is reused: each row is loaded with setSchema and then inserted, in list
		// order. If an insert fails, rows already inserted stay in the caller's transaction until
		// that caller rolls back.
		for (i = 0; i < schemas.size(); i++) {
			// 对象赋值
			dbPrpPmain.setSchema((PrpPmainSchema) schemas.get(i));
			dbPrpPmain.insert(dbpool);
		}
	}

	/**
	 * 保存
	 * 
	 * @throws Exception
	 */
	public void save() throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			// Any failure in begin, save or commit rolls back and rethrows, and finally closes the
			// pool whether or not the commit ran.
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

	/**
	 * 取消批单
	 * 
	 * @param dbpool
	 *            DbPool
	 * @param iEndorseNo
	 *            String
	 * @throws Exception
	 */
	public void cancel(DbPool dbpool, String iEndorseNo) throws Exception {
		String strSqlStatement = "";
		// 转义单引号
		String strEndorseNo = (iEndorseNo == null) ? null : iEndorseNo.replace("'", "''");
		strSqlStatement = " DELETE FROM PrpPmainReinsIn WHERE EndorseNo= '" + strEndorseNo + "'";
		dbpool.delete(strSqlStatement);
	}

	/**
	 * 取消批单
	 * 
	 * @param iEndorseNo
	 *            String
	 * @throws Exception
	 */
	public void cancel(String iEndorseNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			cancel(dbpool, iEndorseNo);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * 取批单数据
	 * 
	 * @param iEndorseNo
	 *            String
	 * @throws Exception
	 */
	public void getData(String iEndorseNo) throws Exception {
		// Reading needs no transaction here, so the pool is only opened and closed around the
		// load.
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			getData(dbpool, iEndorseNo);
		} finally {
			dbpool.close();
		}
	}

	/**
	 * 取批单数据
	 * 
	 * @param iEndorseNo
	 *            String
	 * @throws Exception
	 */
	public void getData(DbPool dbpool, String iEndorseNo) throws Exception {
		String strWherePart = "";
		// 转义单引号
		String strEndorseNo = (iEndorseNo == null) ? null : iEndorseNo.replace("'", "''");
		strWherePart = "EndorseNo= '" + strEndorseNo + "'";
		// A limit of 0 skips the count check, so every row for the endorsement is loaded.
		query(dbpool, strWherePart, 0);
	}

	/**
	 * 清理自动分保树
	 * 
	 * @param blPrpCmain
	 *            BLPrpCmain 被清理的自动分保树
	 * @return BLPrpCmain 清理后的自动分保树
	 * @throws Exception
	 */
	public BLPrpCmain backWard(BLPrpCmain blPrpCmain) throws Exception {

		PrpPmainSchema prpPmainSchema = new PrpPmainSchema();
		PrpCmainSchema prpCmainSchema = new PrpCmainSchema();
		// Only the first row is used. It is converted by PEvaluateC and takes the place of
		// blPrpCmain's entry 0, which is removed and then re-added through setArr. An empty list
		// returns blPrpCmain unchanged.
		if (getSize() > 0) {
			prpPmainSchema = getArr(0);
			prpCmainSchema = blPrpCmain.PEvaluateC(prpPmainSchema);
			blPrpCmain.remove(0);
			blPrpCmain.setArr(prpCmainSchema);
		}

		return blPrpCmain;
	}

	/**
	 * 修改时保存
	 * 
	 * @param dbpool
	 *            DbPool
	 * @throws Exception
	 */
	public void update(DbPool dbpool) throws Exception {
		// 创建对象表
		DBPrpPmain dbPrpPmain = new DBPrpPmain();
		int i = 0;
		// Follows the same pattern as save(DbPool), but issues an update per row instead of an
		// insert.
		for (i = 0; i < schemas.size(); i++) {
			// 对象赋值
			dbPrpPmain.setSchema((PrpPmainSchema) schemas.get(i));
			dbPrpPmain.update(dbpool);
		}
	}

	public static void main(String[] args) {
	}

}
