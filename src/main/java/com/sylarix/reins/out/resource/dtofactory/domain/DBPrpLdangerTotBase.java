/*
 * Reads and writes rows of the PrpLdangerTot table through one DBManager, and maps each row to a
 * PrpLdangerTotDto using a fixed order of eleven columns. Every method builds its SQL in a
 * StringBuffer, may log a debug copy with the values written inline, and then prepares, binds and
 * runs the statement. The set and execute calls name no statement, so each one acts on the
 * statement last prepared through dbManager, and calls on a shared manager must not interleave.
 * Delete, update and findByPrimaryKey find a row by CertiNo, DangerNo, SCurrency and ClaimAddTimes
 * together. The condition-based methods paste the caller's text after WHERE and run it without
 * binding.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpLdangerTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Every method uses the dbManager given to the constructor and keeps no other state between calls.
 */
public class DBPrpLdangerTotBase {

	/**
	 * 数据库管理
	 */
	protected DBManager dbManager = null;
	
	/**
	 * 日志
	 */
	private static Logger logger = Logger.getLogger(DBPrpLdangerTotBase.class);

	/**
	 * 构造函数
	 * 
	 * @param dbManager
	 *            数据库管理
	 */
	public DBPrpLdangerTotBase(DBManager dbManager) {
		// The constructor does not check for null, so a null manager fails only at the first
		// database call.
		this.dbManager = dbManager;
	}

	/**
	 * 保存方法
	 * 
	 * @param prpLdangerTotDto
	 *            PrpLdangerTotDto 数据模型
	 * @exception Exception
	 *                DBException 数据库异常
	 */
	public void insert(PrpLdangerTotDto prpLdangerTotDto) throws Exception {
		// The order of this column list sets the bind indexes 1 to 11 below, and the SELECT
		// methods read columns in the same order.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO PrpLdangerTot (");
		sqlBuffer.append("CertiNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("SCurrency,");
		sqlBuffer.append("SumPaid,");
		sqlBuffer.append("SumFee,");
		sqlBuffer.append("TCurrency,");
		sqlBuffer.append("ExchRate,");
		sqlBuffer.append("SumPaidEx,");
		sqlBuffer.append("SumFeeEx,");
		sqlBuffer.append("Flag, ");
		sqlBuffer.append("ClaimAddTimes ");
		sqlBuffer.append(") ");
		// The logged copy is built before the placeholders are added, so it reuses the column
		// list. It writes the values inline, with quotes around strings only, and is never
		// executed.
		if(logger.isDebugEnabled()) {
			//当日志级别为debug时才执行动态拼接SQL字符串
			StringBuffer logSQLBuffer = new StringBuffer(sqlBuffer.length() * 4);
			logSQLBuffer.append(sqlBuffer);
			logSQLBuffer.append("VALUES(");
			logSQLBuffer.append("'").append(prpLdangerTotDto.getCertiNo()) .append("',");
			logSQLBuffer.append("").append(prpLdangerTotDto.getDangerNo()).append(",");
			logSQLBuffer.append("'").append(prpLdangerTotDto.getSCurrency()) .append("',");
			logSQLBuffer.append("").append(prpLdangerTotDto.getSumPaid()).append(",");
			logSQLBuffer.append("").append(prpLdangerTotDto.getSumFee()).append(",");
			logSQLBuffer.append("'").append(prpLdangerTotDto.getTCurrency()) .append("',");
			logSQLBuffer.append("").append(prpLdangerTotDto.getExchRate()).append(",");
			logSQLBuffer.append("").append(prpLdangerTotDto.getSumPaidEx()).append(",");
			logSQLBuffer.append("").append(prpLdangerTotDto.getSumFeeEx()).append(",");
			logSQLBuffer.append("'").append(prpLdangerTotDto.getFlag()) .append("',");
			logSQLBuffer.append("'").append(prpLdangerTotDto.getClaimADDTimes()).append("')");
			logger.debug(logSQLBuffer.toString());
		}
		// There are eleven placeholders, one for each listed column.
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(sqlBuffer.toString());
		dbManager.setString(1, prpLdangerTotDto.getCertiNo());
		dbManager.setInt(2, prpLdangerTotDto.getDangerNo());
		dbManager.setString(3, prpLdangerTotDto.getSCurrency());
		dbManager.setDouble(4, prpLdangerTotDto.getSumPaid());
		dbManager.setDouble(5, prpLdangerTotDto.getSumFee());
		dbManager.setString(6, prpLdangerTotDto.getTCurrency());
		dbManager.setDouble(7, prpLdangerTotDto.getExchRate());
		dbManager.setDouble(8, prpLdangerTotDto.getSumPaidEx());
		dbManager.setDouble(9, prpLdangerTotDto.getSumFeeEx());
		dbManager.setString(10, prpLdangerTotDto.getFlag());
		// The ClaimADDTimes value of the DTO goes into the ClaimAddTimes column as an int.
		dbManager.setInt(11, prpLdangerTotDto.getClaimADDTimes());
		dbManager.executePreparedUpdate();
	}

	/**
	 * 保存查询出的所有数据
	 * 
	 * @param collection
	 *            数据模型的 Collection
	 * @exception Exception
	 *                DBException 数据库异常
	 */
	public void insertAll(Collection collection) throws Exception {
		// The SQL is the same as in insert. Here it is prepared once, and each element is bound
		// and added to one batch.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO PrpLdangerTot (");
		sqlBuffer.append("CertiNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("SCurrency,");
		sqlBuffer.append("SumPaid,");
		sqlBuffer.append("SumFee,");
		sqlBuffer.append("TCurrency,");
		sqlBuffer.append("ExchRate,");
		sqlBuffer.append("SumPaidEx,");
		sqlBuffer.append("SumFeeEx,");
		sqlBuffer.append("Flag, ");
		sqlBuffer.append("ClaimAddTimes ");
		sqlBuffer.append(") ");
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");
		if(logger.isDebugEnabled()) {
			//当日志级别为debug时才执行动态拼接SQL字符串
			logger.debug(sqlBuffer.toString());
		}
		// The statement is prepared outside the loop, so every addBatch adds a row to the same
		// statement.
		dbManager.prepareStatement(sqlBuffer.toString());
		//声明数据模型数据
		PrpLdangerTotDto prpLdangerTotDto = null;
		//遍历数据给SQL语句赋值
		for (Iterator i = collection.iterator(); i.hasNext();) {
			// An element that is not a PrpLdangerTotDto throws ClassCastException, and a null
			// element throws NullPointerException, before the batch runs.
			prpLdangerTotDto = (PrpLdangerTotDto) i.next();
			dbManager.setString(1, prpLdangerTotDto.getCertiNo());
			dbManager.setInt(2, prpLdangerTotDto.getDangerNo());
			dbManager.setString(3, prpLdangerTotDto.getSCurrency());
			dbManager.setDouble(4, prpLdangerTotDto.getSumPaid());
			dbManager.setDouble(5, prpLdangerTotDto.getSumFee());
			dbManager.setString(6, prpLdangerTotDto.getTCurrency());
			dbManager.setDouble(7, prpLdangerTotDto.getExchRate());
			dbManager.setDouble(8, prpLdangerTotDto.getSumPaidEx());
			dbManager.setDouble(9, prpLdangerTotDto.getSumFeeEx());
			dbManager.setString(10, prpLdangerTotDto.getFlag());
			dbManager.setInt(11, prpLdangerTotDto.getClaimADDTimes());
			//添加到同一个批量中
			dbManager.addBatch();
		}
		//批量执行SQL
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 删除方法
	 * 
	 * @param certiNo
	 *            String 保单号
	 * @param dangerNo
	 *            int 组号
	 * @param sCurrency
	 *            String 原币种
	 * @param ClaimADDTimes
	 *            int 保险金追加批改次数
	 * @exception Exception
	 *                DBException 数据库异常
	 */
	public void delete(String certiNo, int dangerNo, String sCurrency,
			int ClaimADDTimes) throws Exception {
		// Removes at most the row that matches all four key columns.
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM PrpLdangerTot ");
		if(logger.isDebugEnabled()) {
			//当日志级别为debug时才执行动态拼接SQL字符串
			StringBuffer logSQLBuffer = new StringBuffer(sqlBuffer.length() * 4);
			logSQLBuffer.append(sqlBuffer);
			logSQLBuffer.append("WHERE ");
			logSQLBuffer.append("CertiNo=").append("'").append(certiNo) .append("' AND ");
			logSQLBuffer.append("DangerNo=").append("").append(dangerNo) .append(" AND ");
			logSQLBuffer.append("SCurrency=").append("'").append(sCurrency).append("' and ");
			logSQLBuffer.append("ClaimADDTimes=").append("").append(ClaimADDTimes).append("");
			logger.debug(logSQLBuffer.toString());
		}
		// The four key conditions are bound as placeholders 1 to 4 in the order they are written.
		// SQL reads the mixed "And" and "and" the same way.
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("CertiNo = ? And ");
		sqlBuffer.append("DangerNo = ? And ");
		sqlBuffer.append("SCurrency = ? and ");
		sqlBuffer.append("ClaimADDTimes = ?");
		dbManager.prepareStatement(sqlBuffer.toString());
		dbManager.setString(1, certiNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setString(3, sCurrency);
		dbManager.setInt(4, ClaimADDTimes);
		dbManager.executePreparedUpdate();
	}

	/**
	 * 更新方法
	 * 
	 * @param prpLdangerTotDto
	 *            PrpLdangerTotDto 数据模型
	 * @exception Exception
	 *                DBException 数据库异常
	 */
	public void update(PrpLdangerTotDto prpLdangerTotDto) throws Exception {
		// Writes the eight non-key columns. CertiNo, DangerNo and SCurrency are never in SET, so
		// this method cannot change them.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("UPDATE PrpLdangerTot SET ");
		sqlBuffer.append("SumPaid = ?, ");
		sqlBuffer.append("SumFee = ?, ");
		sqlBuffer.append("TCurrency = ?, ");
		sqlBuffer.append("ExchRate = ?, ");
		sqlBuffer.append("SumPaidEx = ?, ");
		sqlBuffer.append("SumFeeEx = ?, ");
		sqlBuffer.append("Flag = ?, ");
		sqlBuffer.append("ClaimADDTimes = ? ");

		// The logged copy holds only the WHERE values. The SET values show as question marks.
		if(logger.isDebugEnabled()) {
			//当日志级别为debug时才执行动态拼接SQL字符串
			StringBuffer logSQLBuffer = new StringBuffer(sqlBuffer.length() * 4);
			logSQLBuffer.append(sqlBuffer);
			logSQLBuffer.append("WHERE ");
			logSQLBuffer.append("CertiNo=").append("'").append(prpLdangerTotDto.getCertiNo()) .append("' AND ");
			logSQLBuffer.append("DangerNo=").append("").append(prpLdangerTotDto.getDangerNo()) .append(" AND ");
			logSQLBuffer.append("SCurrency=").append("'").append(prpLdangerTotDto.getSCurrency()).append("' and ");
			logSQLBuffer.append("ClaimADDTimes=").append("").append(prpLdangerTotDto.getClaimADDTimes()).append(" ");
			logger.debug(logSQLBuffer.toString());
		}
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("CertiNo = ? And ");
		sqlBuffer.append("DangerNo = ? And ");
		sqlBuffer.append("SCurrency = ? and ");
		sqlBuffer.append("ClaimADDTimes = ?");
		dbManager.prepareStatement(sqlBuffer.toString());
		dbManager.setDouble(1, prpLdangerTotDto.getSumPaid());
		dbManager.setDouble(2, prpLdangerTotDto.getSumFee());
		dbManager.setString(3, prpLdangerTotDto.getTCurrency());
		dbManager.setDouble(4, prpLdangerTotDto.getExchRate());
		dbManager.setDouble(5, prpLdangerTotDto.getSumPaidEx());
		dbManager.setDouble(6, prpLdangerTotDto.getSumFeeEx());
		dbManager.setString(7, prpLdangerTotDto.getFlag());
		// The SET value for ClaimADDTimes and the key at index 12 come from the same getter. A DTO
		// with 2 sets the column to 2 only where it is already 2, so the column never actually
		// changes.
		dbManager.setInt(8, prpLdangerTotDto.getClaimADDTimes());
		// Indexes 9 to 12 bind the WHERE key, which follows the eight SET placeholders.
		dbManager.setString(9, prpLdangerTotDto.getCertiNo());
		dbManager.setInt(10, prpLdangerTotDto.getDangerNo());
		dbManager.setString(11, prpLdangerTotDto.getSCurrency());
		dbManager.setInt(12, prpLdangerTotDto.getClaimADDTimes());
		dbManager.executePreparedUpdate();
	}

	/**
	 * 按照主键值查询
	 * 
	 */
	public PrpLdangerTotDto findByPrimaryKey(String certiNo, int dangerNo,
			String sCurrency, int ClaimAddTimes) throws Exception {
		// Returns the row that matches the four key columns, or null if no row matches.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("CertiNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("SCurrency,");
		sqlBuffer.append("SumPaid,");
		sqlBuffer.append("SumFee,");
		sqlBuffer.append("TCurrency,");
		sqlBuffer.append("ExchRate,");
		sqlBuffer.append("SumPaidEx,");
		sqlBuffer.append("SumFeeEx,");
		sqlBuffer.append("Flag, ");
		sqlBuffer.append("ClaimAddTimes ");
		sqlBuffer.append("FROM PrpLdangerTot ");

		if(logger.isDebugEnabled()) {
			//当日志级别为debug时才执行动态拼接SQL字符串
			StringBuffer logSQLBuffer = new StringBuffer(sqlBuffer.length() * 4);
			logSQLBuffer.append(sqlBuffer);
			logSQLBuffer.append("WHERE ");
			logSQLBuffer.append("CertiNo=").append("'").append(certiNo).append("' AND ");
			logSQLBuffer.append("DangerNo=").append("").append(dangerNo).append(" AND ");
			logSQLBuffer.append("SCurrency=").append("'").append(sCurrency).append("' and ");
			logSQLBuffer.append("ClaimAddTimes=").append("").append(ClaimAddTimes).append("  ");
			logger.debug(logSQLBuffer.toString());
		}
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("CertiNo = ? And ");
		sqlBuffer.append("DangerNo = ? And ");
		sqlBuffer.append("SCurrency = ? and ");
		sqlBuffer.append("ClaimAddTimes = ?");
		dbManager.prepareStatement(sqlBuffer.toString());
		dbManager.setString(1, certiNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setString(3, sCurrency);
		dbManager.setInt(4, ClaimAddTimes);
		ResultSet resultSet = dbManager.executePreparedQuery();
		PrpLdangerTotDto prpLdangerTotDto = null;
		// Only the first row is read. If no row matches, an info line is logged and null is
		// returned.
		if (resultSet.next()) {
			prpLdangerTotDto = new PrpLdangerTotDto();
			prpLdangerTotDto.setCertiNo(dbManager.getString(resultSet, 1));
			prpLdangerTotDto.setDangerNo(dbManager.getInt(resultSet, 2));
			prpLdangerTotDto.setSCurrency(dbManager.getString(resultSet, 3));
			prpLdangerTotDto.setSumPaid(dbManager.getDouble(resultSet, 4));
			prpLdangerTotDto.setSumFee(dbManager.getDouble(resultSet, 5));
			prpLdangerTotDto.setTCurrency(dbManager.getString(resultSet, 6));
			prpLdangerTotDto.setExchRate(dbManager.getDouble(resultSet, 7));
			prpLdangerTotDto.setSumPaidEx(dbManager.getDouble(resultSet, 8));
			prpLdangerTotDto.setSumFeeEx(dbManager.getDouble(resultSet, 9));
			prpLdangerTotDto.setFlag(dbManager.getString(resultSet, 10));
			prpLdangerTotDto.setClaimADDTimes(dbManager.getInt(resultSet, 11));
		} else {
			logger.info("DBPrpLdangerTotBase.findByPrimaryKey() failure!");
		}
		// The result set is closed here, but not when mapping throws.
		resultSet.close();
		return prpLdangerTotDto;
	}

	/**
	 * 按照条件进行查询
	 * 
	 * @param conditions
	 *            查询条件
	 * @return 数据模型的 Collection
	 * @exception Exception
	 *                DBException 数据库异常
	 */
	public Collection findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("CertiNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("SCurrency,");
		sqlBuffer.append("SumPaid,");
		sqlBuffer.append("SumFee,");
		sqlBuffer.append("TCurrency,");
		sqlBuffer.append("ExchRate,");
		sqlBuffer.append("SumPaidEx,");
		sqlBuffer.append("SumFeeEx,");
		sqlBuffer.append("Flag, ");
		sqlBuffer.append("ClaimAddTimes ");
		// The conditions string is pasted as written. An empty string leaves a bare WHERE, which
		// makes the SQL invalid.
		sqlBuffer.append("FROM PrpLdangerTot WHERE ");
		sqlBuffer.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}
		// The query runs unprepared, so the conditions text must already be complete SQL with its
		// literals written in.
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		int count = 0;
		//分页定位到要查询的页数
		if (pageNo > 1) {
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}
		// Sets the starting capacity to one page. A negative rowsPerPage makes the ArrayList
		// constructor throw IllegalArgumentException.
		Collection resultCollection = new ArrayList(rowsPerPage);
		PrpLdangerTotDto prpLdangerTotDto = null;
		while (resultSet.next()) {
			//当一页结束时停止
			count++;
			// The count goes up before this check, so the row after a full page is fetched but not
			// mapped. With pageNo 0 or less the check is off and every remaining row is returned.
			if (pageNo > 0 && count > rowsPerPage) {
				break;
			}
			prpLdangerTotDto = new PrpLdangerTotDto();
			prpLdangerTotDto.setCertiNo(dbManager.getString(resultSet, 1));
			prpLdangerTotDto.setDangerNo(dbManager.getInt(resultSet, 2));
			prpLdangerTotDto.setSCurrency(dbManager.getString(resultSet, 3));
			prpLdangerTotDto.setSumPaid(dbManager.getDouble(resultSet, 4));
			prpLdangerTotDto.setSumFee(dbManager.getDouble(resultSet, 5));
			prpLdangerTotDto.setTCurrency(dbManager.getString(resultSet, 6));
			prpLdangerTotDto.setExchRate(dbManager.getDouble(resultSet, 7));
			prpLdangerTotDto.setSumPaidEx(dbManager.getDouble(resultSet, 8));
			prpLdangerTotDto.setSumFeeEx(dbManager.getDouble(resultSet, 9));
			prpLdangerTotDto.setFlag(dbManager.getString(resultSet, 10));
			prpLdangerTotDto.setClaimADDTimes(dbManager.getInt(resultSet, 11));
			resultCollection.add(prpLdangerTotDto);
		}
		resultSet.close();
		return resultCollection;
	}

	/**
	 * 按照条件进行查询
	 * 
	 * @param conditions
	 *            查询条件
	 * @return 数据模型的 Collection
	 * @exception Exception
	 *                DBException 数据库异常
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Passing pageNo 0 turns off paging, so every matching row is returned and the capacity of
		// 0 only sets the list's starting size.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * 按照条件进行删除(物理删除)
	 * 
	 * @param conditions
	 *            查询条件
	 * @return 删除的记录数
	 * @exception Exception
	 *                DBException 数据库异常
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer sqlBuffer = new StringBuffer(100);
		// Deletes rows physically. The same raw-text rule applies as in findByConditions.
		sqlBuffer.append("DELETE FROM PrpLdangerTot WHERE ");
		sqlBuffer.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}
		// Returns the number of rows the database reports as deleted.
		int count = dbManager.executeUpdate(sqlBuffer.toString());
		return count;
	}

	/**
	 * 按照条件返回记录数
	 * 
	 * @param conditions
	 *            查询条件
	 * @return 返回的记录数
	 * @exception Exception
	 *                DBException 数据库异常
	 */
	public int getCount(String conditions) throws Exception {
		// This -1 is always replaced, because the code after the query either sets count or
		// throws.
		int count = -1;
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("SELECT count(*) FROM PrpLdangerTot WHERE ");
		sqlBuffer.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		// count(*) always returns one row, so the result of next() is not checked.
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
}
