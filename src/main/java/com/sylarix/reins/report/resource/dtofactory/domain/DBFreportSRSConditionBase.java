/*
 * Reads and writes rows of the FreportSRSCondition table as FreportSRSConditionDto objects,
 * running every statement through the DBManager passed to the constructor. Single-row insert,
 * update, delete and key lookup use prepared statements with positional parameters and select rows
 * by taskCode. The condition-based methods append caller-supplied WHERE text directly to the SQL.
 * Each method prepares and runs its own statement on the shared manager, so calls on one instance
 * should not overlap. When debug logging is on, some methods log a readable copy of the SQL with
 * values inlined, while the statement actually run keeps its placeholders.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.reins.report.dto.domain.FreportSRSConditionDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>
 * TableName: FreportSRSCondition
 * </p>
 */
public class DBFreportSRSConditionBase {
	
	//数据管理器
	protected DBManager dbManager = null;
	
	//日志管理器
	private static Logger logger = Logger.getLogger(DBFreportSRSConditionBase.class);

	/**
	 * The manager is only stored here and no method in this class closes it, so the caller owns
	 * its connection and must keep it usable for every later call.
	 */
	public DBFreportSRSConditionBase(DBManager dbManager) {
		
		this.dbManager = dbManager;
	}
	
	/**
	 * 向数据库中插入一条数据
	 * @param freportSRSConditionDto
	 * @return void
	 * @throws Exception
	 */
	public void insert(FreportSRSConditionDto freportSRSConditionDto)
			throws Exception {
		// The column order listed here fixes parameter indexes 1 to 9 below; adding or moving a
		// column means renumbering every setString and setDouble call to match.
		StringBuffer sqlBuf = new StringBuffer(200);
		sqlBuf.append("INSERT INTO FreportSRSCondition (");
		sqlBuf.append("taskCode,");
		sqlBuf.append("taskName,");
		sqlBuf.append("shareRateA,");
		sqlBuf.append("shareRateB,");
		sqlBuf.append("shareRateC,");
		sqlBuf.append("reinsCode,");
		sqlBuf.append("reinsName,");
		sqlBuf.append("drawReserveFlag,");
		sqlBuf.append("flag ");
		sqlBuf.append(") ");

		// The logged text is built only when debug is enabled and is never executed. String values
		// are wrapped in quotes, while the three share rates are printed bare.
		if (logger.isDebugEnabled()) {
			StringBuffer okBuf = new StringBuffer(sqlBuf.length() * 4);
			okBuf.append(sqlBuf.toString());
			okBuf.append("VALUES(");
			okBuf.append("'").append(freportSRSConditionDto.getTaskCode()).append("',");
			okBuf.append("'").append(freportSRSConditionDto.getTaskName()).append("',");
			okBuf.append("").append(freportSRSConditionDto.getShareRateA()).append(",");
			okBuf.append("").append(freportSRSConditionDto.getShareRateB()).append(",");
			okBuf.append("").append(freportSRSConditionDto.getShareRateC()).append(",");
			okBuf.append("'").append(freportSRSConditionDto.getReinsCode()).append("',");
			okBuf.append("'").append(freportSRSConditionDto.getReinsName()).append("',");
			okBuf.append("'").append(freportSRSConditionDto.getDrawReserveFlag()).append("',");
			okBuf.append("'").append(freportSRSConditionDto.getFlag()).append("')");
			logger.debug(okBuf.toString());
		}
		
		// The placeholders are appended only after the log text has been built from the shared
		// prefix, so the executed SQL has exactly nine markers in the column order above.
		sqlBuf.append("VALUES(?,?,?,?,?,?,?,?,?)");
		this.dbManager.prepareStatement(sqlBuf.toString());
		this.dbManager.setString(1, freportSRSConditionDto.getTaskCode());
		this.dbManager.setString(2, freportSRSConditionDto.getTaskName());
		this.dbManager.setDouble(3, freportSRSConditionDto.getShareRateA());
		this.dbManager.setDouble(4, freportSRSConditionDto.getShareRateB());
		this.dbManager.setDouble(5, freportSRSConditionDto.getShareRateC());
		this.dbManager.setString(6, freportSRSConditionDto.getReinsCode());
		this.dbManager.setString(7, freportSRSConditionDto.getReinsName());
		this.dbManager.setString(8, freportSRSConditionDto.getDrawReserveFlag());
		this.dbManager.setString(9, freportSRSConditionDto.getFlag());
		this.dbManager.executePreparedUpdate();
	}

	/**
	 * 向数据库中插入多条数据
	 * @param dtoCol 包含多条记录的Collection
	 * @return void
	 * @throws Exception
	 */
	public void insertAll(Collection dtoCol) throws Exception {
		// One prepared statement is reused for all rows: each DTO binds its nine values and is
		// added to the batch, and the whole batch runs once at the end.
		StringBuffer sqlBuf = new StringBuffer(200);
		
		sqlBuf.append("INSERT INTO FreportSRSCondition (");
		sqlBuf.append("taskCode,");
		sqlBuf.append("taskName,");
		sqlBuf.append("shareRateA,");
		sqlBuf.append("shareRateB,");
		sqlBuf.append("shareRateC,");
		sqlBuf.append("reinsCode,");
		sqlBuf.append("reinsName,");
		sqlBuf.append("drawReserveFlag,");
		sqlBuf.append("flag ");
		sqlBuf.append(") ");

		sqlBuf.append("VALUES(?,?,?,?,?,?,?,?,?)");
		
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuf.toString());
		}
		
		this.dbManager.prepareStatement(sqlBuf.toString());
		Iterator it = dtoCol.iterator();
		while (it.hasNext()) {
			// Any element that is not a FreportSRSConditionDto throws ClassCastException here,
			// before the batch is executed, so none of the rows already added are sent by this
			// call.
			FreportSRSConditionDto mFreportSRSConditionDto = (FreportSRSConditionDto) it.next();
			
			this.dbManager.setString(1, mFreportSRSConditionDto.getTaskCode());
			this.dbManager.setString(2, mFreportSRSConditionDto.getTaskName());
			this.dbManager.setDouble(3, mFreportSRSConditionDto.getShareRateA());
			this.dbManager.setDouble(4, mFreportSRSConditionDto.getShareRateB());
			this.dbManager.setDouble(5, mFreportSRSConditionDto.getShareRateC());
			this.dbManager.setString(6, mFreportSRSConditionDto.getReinsCode());
			this.dbManager.setString(7, mFreportSRSConditionDto.getReinsName());
			this.dbManager.setString(8, mFreportSRSConditionDto.getDrawReserveFlag());
			this.dbManager.setString(9, mFreportSRSConditionDto.getFlag());
			this.dbManager.addBatch();
		}
		
		this.dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 从数据库中删除一条数据
	 * @param taskCode
	 * @return void
	 * @throws Exception
	 */
	public void delete(String taskCode) throws Exception {
		// Every row whose taskCode equals the argument is removed; the affected-row count is not
		// returned.
		StringBuffer sqlBuf = new StringBuffer(100);
		sqlBuf.append("DELETE FROM FreportSRSCondition ");
		if (logger.isDebugEnabled()) {
			StringBuffer okBuf = new StringBuffer(sqlBuf.length() * 4);
			okBuf.append(sqlBuf.toString());
			okBuf.append("WHERE ");
			okBuf.append("taskCode=").append("'").append(taskCode).append("'");
			logger.debug(okBuf.toString());
		}
		sqlBuf.append("WHERE ");
		sqlBuf.append("taskCode = ?");
		this.dbManager.prepareStatement(sqlBuf.toString());
		this.dbManager.setString(1, taskCode);
		this.dbManager.executePreparedUpdate();
	}

	/**
	 * 更新数据库中的一条数据
	 * @param freportSRSConditionDto
	 * @return void
	 * @throws Exception
	 */
	public void update(FreportSRSConditionDto freportSRSConditionDto)
			throws Exception {
		// taskCode is absent from the SET list because it is the WHERE key, so this method cannot
		// change a row's taskCode; a DTO with an unknown taskCode simply matches nothing, and this
		// method does not check the update count.
		StringBuffer sqlBuf = new StringBuffer(200);
		sqlBuf.append("UPDATE FreportSRSCondition SET ");
		sqlBuf.append("taskName = ?, ");
		sqlBuf.append("shareRateA = ?, ");
		sqlBuf.append("shareRateB = ?, ");
		sqlBuf.append("shareRateC = ?, ");
		sqlBuf.append("reinsCode = ?, ");
		sqlBuf.append("reinsName = ?, ");
		sqlBuf.append("drawReserveFlag = ?, ");
		sqlBuf.append("flag = ? ");

		if (logger.isDebugEnabled()) {
			StringBuffer okBuf = new StringBuffer(sqlBuf.length() * 4);

			okBuf.append("UPDATE FreportSRSCondition SET ");
			okBuf.append("taskName = '"
					+ freportSRSConditionDto.getTaskName() + "', ");
			okBuf.append("shareRateA = "
					+ freportSRSConditionDto.getShareRateA() + ", ");
			okBuf.append("shareRateB = "
					+ freportSRSConditionDto.getShareRateB() + ", ");
			okBuf.append("shareRateC = "
					+ freportSRSConditionDto.getShareRateC() + ", ");
			okBuf.append("reinsCode = '"
					+ freportSRSConditionDto.getReinsCode() + "', ");
			okBuf.append("reinsName = '"
					+ freportSRSConditionDto.getReinsName() + "', ");
			okBuf.append("drawReserveFlag = '"
					+ freportSRSConditionDto.getDrawReserveFlag() + "', ");
			okBuf.append("flag = '"
					+ freportSRSConditionDto.getFlag() + "' ");
			okBuf.append("WHERE ");
			okBuf.append("taskCode=").append("'").append(freportSRSConditionDto.getTaskCode()).append("'");
			logger.debug(okBuf.toString());
		}
		sqlBuf.append("WHERE ");
		sqlBuf.append("taskCode = ?");
		this.dbManager.prepareStatement(sqlBuf.toString());
		// The indexes are one lower than in insert because taskCode moves from the first parameter
		// to the last (9), where it feeds the WHERE clause.
		this.dbManager.setString(1, freportSRSConditionDto.getTaskName());
		this.dbManager.setDouble(2, freportSRSConditionDto.getShareRateA());
		this.dbManager.setDouble(3, freportSRSConditionDto.getShareRateB());
		this.dbManager.setDouble(4, freportSRSConditionDto.getShareRateC());
		this.dbManager.setString(5, freportSRSConditionDto.getReinsCode());
		this.dbManager.setString(6, freportSRSConditionDto.getReinsName());
		this.dbManager.setString(7, freportSRSConditionDto.getDrawReserveFlag());
		this.dbManager.setString(8, freportSRSConditionDto.getFlag());
		this.dbManager.setString(9, freportSRSConditionDto.getTaskCode());
		this.dbManager.executePreparedUpdate();
	}

	/**
	 * 通过主键查询一条数据
	 * @param taskCode
	 * @return FreportSRSConditionDto
	 * @throws Exception
	 */
	public FreportSRSConditionDto findByPrimaryKey(String taskCode)
			throws Exception {
		StringBuffer sqlBuf = new StringBuffer(200);
		sqlBuf.append("SELECT ");
		sqlBuf.append("taskCode,");
		sqlBuf.append("taskName,");
		sqlBuf.append("shareRateA,");
		sqlBuf.append("shareRateB,");
		sqlBuf.append("shareRateC,");
		sqlBuf.append("reinsCode,");
		sqlBuf.append("reinsName,");
		sqlBuf.append("drawReserveFlag,");
		sqlBuf.append("flag ");
		sqlBuf.append("FROM FreportSRSCondition ");
		if (logger.isDebugEnabled()) {
			StringBuffer okBuf = new StringBuffer(sqlBuf.length() * 4);
			okBuf.append(sqlBuf.toString());
			okBuf.append("WHERE ");
			okBuf.append("taskCode=").append("'").append(taskCode).append("'");
			logger.debug(okBuf.toString());
		}
		sqlBuf.append("WHERE ");
		sqlBuf.append("taskCode = ?");
		this.dbManager.prepareStatement(sqlBuf.toString());
		this.dbManager.setString(1, taskCode);
		ResultSet rs = this.dbManager.executePreparedQuery();

		// Stays null and is returned as null when no row has this taskCode.
		FreportSRSConditionDto freportSRSConditionDto = null;
		// Only the first row is read; any further matching rows are ignored.
		if (rs.next()) {
			freportSRSConditionDto = new FreportSRSConditionDto();
			freportSRSConditionDto.setTaskCode(this.dbManager.getString(rs, 1));
			freportSRSConditionDto.setTaskName(this.dbManager.getString(rs, 2));
			freportSRSConditionDto.setShareRateA(this.dbManager.getDouble(rs, 3));
			freportSRSConditionDto.setShareRateB(this.dbManager.getDouble(rs, 4));
			freportSRSConditionDto.setShareRateC(this.dbManager.getDouble(rs, 5));
			freportSRSConditionDto.setReinsCode(this.dbManager.getString(rs, 6));
			freportSRSConditionDto.setReinsName(this.dbManager.getString(rs, 7));
			freportSRSConditionDto.setDrawReserveFlag(this.dbManager.getString(rs, 8));
			freportSRSConditionDto.setFlag(this.dbManager.getString(rs, 9));
		}
		// The ResultSet is closed before returning, so the DTO holds copied values and no open
		// cursor.
		rs.close();
		return freportSRSConditionDto;
	}
	
	/**
	 * 通过条件字符串查询数据
	 * @param seekCondition
	 * @param pageIndex
	 * @param pageSize
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String seekCondition, int pageIndex, int pageSize)
			throws Exception {

		StringBuffer sqlBuf = new StringBuffer(200);
		sqlBuf.append("SELECT ");
		sqlBuf.append("taskCode,");
		sqlBuf.append("taskName,");
		sqlBuf.append("shareRateA,");
		sqlBuf.append("shareRateB,");
		sqlBuf.append("shareRateC,");
		sqlBuf.append("reinsCode,");
		sqlBuf.append("reinsName,");
		sqlBuf.append("drawReserveFlag,");
		sqlBuf.append("flag ");
		sqlBuf.append("FROM FreportSRSCondition WHERE ");
		// seekCondition is appended verbatim after WHERE and must be a complete SQL condition, for
		// example flag = '1'; to fetch every row, pass a condition that is always true such as
		// 1=1.
		sqlBuf.append(seekCondition);
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuf.toString());
		}
		
		// This is a plain unprepared query, because the condition text is already embedded in the
		// SQL.
		ResultSet rs = this.dbManager.executeQuery(sqlBuf.toString());
		// i counts rows read after the cursor has been positioned. For example, pageIndex 3 and
		// pageSize 10 locate past 20 rows, rows 21 to 30 are collected, and the 11th read (i = 11)
		// breaks the loop.
		int i=0;

		// 将结果集中的记录定位到开始取的行
		if(pageIndex>1)dbManager.locate(rs, pageSize * (pageIndex - 1));
		
		// pageSize is only an initial capacity hint; with pageSize 0 from the one-argument
		// overload the list still grows to hold every row.
		Collection dtoCol = new ArrayList(pageSize);
		FreportSRSConditionDto freportSRSConditionDto = null;
		
		while (rs.next()) {

			i++;

			// A pageIndex of 0 or less disables both the skip and the cap, so all rows are
			// returned. pageIndex 1 skips nothing but still stops after pageSize rows.
			if(pageIndex>0){
				if(i>pageSize){
					break;
				}
			}
			freportSRSConditionDto = new FreportSRSConditionDto();
			freportSRSConditionDto.setTaskCode(this.dbManager.getString(rs, 1));
			freportSRSConditionDto.setTaskName(this.dbManager.getString(rs, 2));
			freportSRSConditionDto.setShareRateA(this.dbManager.getDouble(rs, 3));
			freportSRSConditionDto.setShareRateB(this.dbManager.getDouble(rs, 4));
			freportSRSConditionDto.setShareRateC(this.dbManager.getDouble(rs, 5));
			freportSRSConditionDto.setReinsCode(this.dbManager.getString(rs, 6));
			freportSRSConditionDto.setReinsName(this.dbManager.getString(rs, 7));
			freportSRSConditionDto.setDrawReserveFlag(this.dbManager.getString(rs, 8));
			freportSRSConditionDto.setFlag(this.dbManager.getString(rs, 9));
			dtoCol.add(freportSRSConditionDto);
		}
		
		rs.close();
		return dtoCol;
	}

	/**
	 * 通过条件字符串查询数据
	 * @param seekCondition
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String seekCondition) throws Exception {
		// Passing 0 for pageIndex turns off paging, so every row matching the condition is
		// returned.
		return findByConditions(seekCondition, 0, 0);
	}

	/**
	 * 从数据库中删除符合条件的多条记录
	 * @param seekCondition
	 * @return int
	 * @throws Exception
	 */
	public int deleteByConditions(String seekCondition) throws Exception {
		int deleteNumber = 0;
		StringBuffer sqlBuf = new StringBuffer(100);
		// The condition text is appended unchanged, so the rows deleted are exactly those the
		// caller's WHERE text selects.
		sqlBuf.append("DELETE FROM FreportSRSCondition WHERE ");
		sqlBuf.append(seekCondition);
		
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuf.toString());
		}
		
		// The returned number is the row count reported by the manager's executeUpdate.
		deleteNumber = this.dbManager.executeUpdate(sqlBuf.toString());
		return deleteNumber;
	}
	/**
	 * 根据Sql查询符合条件的数据的数量
	 * @param seekCondition
	 * @return 数据的数量
	 * @throws Exception
	 */
	public int getCount(String seekCondition) throws Exception {
		int count = -1;
		StringBuffer sqlBuf = new StringBuffer(100);
		sqlBuf.append("SELECT count(*) FROM FreportSRSCondition WHERE ");
		sqlBuf.append(seekCondition);
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuf.toString());
		}
		ResultSet rs = this.dbManager.executeQuery(sqlBuf.toString());
		// A count(*) query without GROUP BY always yields exactly one row, so the result of next()
		// is not checked; the initial -1 is always overwritten when the query succeeds.
		rs.next();
		count = this.dbManager.getInt(rs, 1);
		rs.close();
		return count;
	}
}
