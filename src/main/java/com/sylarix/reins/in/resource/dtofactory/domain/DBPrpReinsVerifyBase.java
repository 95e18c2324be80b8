/*
 * Reads and writes rows of the PrpReinsVerify table through one DBManager passed in at
 * construction. Each method builds its SQL in a StringBuffer and, when debug logging is on, logs a
 * readable copy with the values pasted in. It then either prepares a statement, binds parameters
 * by position and executes it, or runs a plain query or update. Insert and select list the
 * seventeen columns in one fixed order, so parameter and result indexes 1 to 17 line up across
 * methods, while update moves CertiNo to the end. The condition-based methods paste the caller's
 * WHERE text into the SQL as given.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.PrpReinsVerifyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**  
 * 
 * 摘要:PrpReinsVerify表的原子操作类
 */
public class DBPrpReinsVerifyBase {

	/**  DBManager的实例 */
	protected DBManager dbManager = null;

  	/** 通用记录日志类 */
	private static Logger logger = Logger.getLogger(DBPrpReinsVerifyBase.class);

	/**
	 * 构造器
	 * @param dbManager DBManager的实例
	 */
	public DBPrpReinsVerifyBase(DBManager dbManager) {
		// Every method goes through this instance, and no statement object is passed around, so
		// the prepareStatement, set and execute calls in each method must run as one unbroken
		// sequence on it.
		this.dbManager = dbManager;
	}

	/** 
	 * 向数据库中增加一条新记录
	 * @param prpReinsVerifyDto 数据值对象
	 * @throws Exception
	 */
	public void insert(PrpReinsVerifyDto prpReinsVerifyDto) throws Exception {

		// The column order written here fixes the parameter positions below: ClassCode is 1,
		// CertiNo 4, ReinsHandleDate 10 and Flag 17.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO PrpReinsVerify (");
		strSQL.append("ClassCode,");
		strSQL.append("RiskCode,");
		strSQL.append("CertiType,");
		strSQL.append("CertiNo,");
		strSQL.append("PolicyNo,");
		strSQL.append("ReinsIntent,");
		strSQL.append("ReinsState,");
		strSQL.append("VerifierCode,");
		strSQL.append("ReinsHandleText,");
		strSQL.append("ReinsHandleDate,");
		strSQL.append("OperatorCode,");
		strSQL.append("InputDate,");
		strSQL.append("InputTime,");
		strSQL.append("ModifierCode,");
		strSQL.append("ModifyDate,");
		strSQL.append("ModifyTime,");
		strSQL.append("Flag ");
		strSQL.append(") ");
		
		// The trace is built only when debug logging is on and is never executed; every value is
		// wrapped in quotes, so a null field appears as 'null' and dates appear in their toString
		// form.
		if (logger.isDebugEnabled()) {
			StringBuffer strSQLtrace = new StringBuffer(strSQL.length() * 4);
			strSQLtrace.append(strSQL.toString());
			strSQLtrace.append("VALUES(");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getClassCode()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getRiskCode()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getCertiType()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getCertiNo()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getPolicyNo()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getReinsIntent()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getReinsState()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getVerifierCode()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getReinsHandleText()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getReinsHandleDate()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getOperatorCode()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getInputDate()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getInputTime()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getModifierCode()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getModifyDate()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getModifyTime()).append("',");
			strSQLtrace.append("'").append(prpReinsVerifyDto.getFlag()).append("')");
			logger.debug(strSQLtrace.toString());
		}

		// Seventeen placeholders, one per column listed above; adding a column means changing the
		// list, this count and the bindings together.
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(strSQL.toString());

		dbManager.setString(1, prpReinsVerifyDto.getClassCode());
		dbManager.setString(2, prpReinsVerifyDto.getRiskCode());
		dbManager.setString(3, prpReinsVerifyDto.getCertiType());
		dbManager.setString(4, prpReinsVerifyDto.getCertiNo());
		dbManager.setString(5, prpReinsVerifyDto.getPolicyNo());
		dbManager.setString(6, prpReinsVerifyDto.getReinsIntent());
		dbManager.setString(7, prpReinsVerifyDto.getReinsState());
		dbManager.setString(8, prpReinsVerifyDto.getVerifierCode());
		dbManager.setString(9, prpReinsVerifyDto.getReinsHandleText());
		// The three date columns at positions 10, 12 and 15 are bound with setDateTime, while
		// InputTime and ModifyTime stay strings.
		dbManager.setDateTime(10, prpReinsVerifyDto.getReinsHandleDate());
		dbManager.setString(11, prpReinsVerifyDto.getOperatorCode());
		dbManager.setDateTime(12, prpReinsVerifyDto.getInputDate());
		dbManager.setString(13, prpReinsVerifyDto.getInputTime());
		dbManager.setString(14, prpReinsVerifyDto.getModifierCode());
		dbManager.setDateTime(15, prpReinsVerifyDto.getModifyDate());
		dbManager.setString(16, prpReinsVerifyDto.getModifyTime());
		dbManager.setString(17, prpReinsVerifyDto.getFlag());
		dbManager.executePreparedUpdate();

	}

	/**
	 * 一次性插入所有的记录
	 * @param bag 存放PrpReinsVerifyDto的集合类
	 * @throws java.lang.Exception
	 */
	public void insertAll(Collection bag) throws Exception {
		// Uses the same column list and placeholder order as insert, but the statement is prepared
		// once and reused for every element of the bag.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO PrpReinsVerify (");
		strSQL.append("ClassCode,");
		strSQL.append("RiskCode,");
		strSQL.append("CertiType,");
		strSQL.append("CertiNo,");
		strSQL.append("PolicyNo,");
		strSQL.append("ReinsIntent,");
		strSQL.append("ReinsState,");
		strSQL.append("VerifierCode,");
		strSQL.append("ReinsHandleText,");
		strSQL.append("ReinsHandleDate,");
		strSQL.append("OperatorCode,");
		strSQL.append("InputDate,");
		strSQL.append("InputTime,");
		strSQL.append("ModifierCode,");
		strSQL.append("ModifyDate,");
		strSQL.append("ModifyTime,");
		strSQL.append("Flag ");
		strSQL.append(") ");
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		
		// Only the parameterised SQL is logged here, not the values of each row.
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}
		dbManager.prepareStatement(strSQL.toString());
		for (Iterator iterPrpReinsVerify = bag.iterator(); iterPrpReinsVerify.hasNext();) {
			// Each element must be a PrpReinsVerifyDto; any other type throws ClassCastException
			// partway through the loop, before the batch is executed.
			PrpReinsVerifyDto prpReinsVerifyDto = (PrpReinsVerifyDto)iterPrpReinsVerify.next();

			dbManager.setString(1, prpReinsVerifyDto.getClassCode());
			dbManager.setString(2, prpReinsVerifyDto.getRiskCode());
			dbManager.setString(3, prpReinsVerifyDto.getCertiType());
			dbManager.setString(4, prpReinsVerifyDto.getCertiNo());
			dbManager.setString(5, prpReinsVerifyDto.getPolicyNo());
			dbManager.setString(6, prpReinsVerifyDto.getReinsIntent());
			dbManager.setString(7, prpReinsVerifyDto.getReinsState());
			dbManager.setString(8, prpReinsVerifyDto.getVerifierCode());
			dbManager.setString(9, prpReinsVerifyDto.getReinsHandleText());
			dbManager.setDateTime(10, prpReinsVerifyDto.getReinsHandleDate());
			dbManager.setString(11, prpReinsVerifyDto.getOperatorCode());
			dbManager.setDateTime(12, prpReinsVerifyDto.getInputDate());
			dbManager.setString(13, prpReinsVerifyDto.getInputTime());
			dbManager.setString(14, prpReinsVerifyDto.getModifierCode());
			dbManager.setDateTime(15, prpReinsVerifyDto.getModifyDate());
			dbManager.setString(16, prpReinsVerifyDto.getModifyTime());
			dbManager.setString(17, prpReinsVerifyDto.getFlag());
			// Each bound row is queued rather than sent, and all queued rows go to the database in
			// the single batch call below.
			dbManager.addBatch();
		}

		// This runs even when the bag is empty, in which case no rows have been added to the
		// batch.
		dbManager.executePreparedUpdateBatch();

	}

	/**
	 * 根据主键来删除指定的记录
	 * @param CertiNo  该参数指向数据库表的主键字段
	 * @throws java.lang.Exception
  	 */
	public void delete(String CertiNo) throws Exception {
		// CREATE THE SQL
		StringBuffer strSQL = new StringBuffer(100);

		// Matches on CertiNo alone, so every row carrying that CertiNo is removed.
		strSQL.append("DELETE FROM PrpReinsVerify ");	

		if (logger.isDebugEnabled()) {
			StringBuffer strSQLtrace = new StringBuffer(strSQL.length() * 4);
			strSQLtrace.append(strSQL.toString());
			strSQLtrace.append("WHERE ");
			strSQLtrace.append("CertiNo=").append("'").append(CertiNo).append("'");
			logger.debug(strSQLtrace.toString());
		}
		
		// The real statement uses a placeholder for the key, unlike the quoted value in the trace
		// above.
		strSQL.append("WHERE ");
		strSQL.append("CertiNo = ?");
		dbManager.prepareStatement(strSQL.toString());
		// set the key values into the parameters
		dbManager.setString(1, CertiNo);
		// execute the update
		dbManager.executePreparedUpdate();
	}

	/** 
	 * 根据复合主键来更新指定的记录
	 * @param prpReinsVerifyDto 数据值对象
	 * @throws Exception
	 */
	public void update(PrpReinsVerifyDto prpReinsVerifyDto) throws Exception {
		// CREATE THE SQL
		StringBuffer strSQL = new StringBuffer(200);
		// CertiNo is left out of the SET list because it is the match key, so every later column
		// sits one position lower than in insert: PolicyNo is 4 here but 5 there, ReinsHandleDate
		// is 9 instead of 10, and Flag is 16 instead of 17.
		strSQL.append("UPDATE PrpReinsVerify SET ");

		strSQL.append("ClassCode = ?, ");
		strSQL.append("RiskCode = ?, ");
		strSQL.append("CertiType = ?, ");
		strSQL.append("PolicyNo = ?, ");
		strSQL.append("ReinsIntent = ?, ");
		strSQL.append("ReinsState = ?, ");
		strSQL.append("VerifierCode = ?, ");
		strSQL.append("ReinsHandleText = ?, ");
		strSQL.append("ReinsHandleDate = ?, ");
		strSQL.append("OperatorCode = ?, ");
		strSQL.append("InputDate = ?, ");
		strSQL.append("InputTime = ?, ");
		strSQL.append("ModifierCode = ?, ");
		strSQL.append("ModifyDate = ?, ");
		strSQL.append("ModifyTime = ?, ");
		strSQL.append("Flag = ? ");


		// The trace rebuilds the SET clause with values inline instead of copying strSQL, so it
		// has to be kept in step with the column list above by hand.
		if (logger.isDebugEnabled()) {
			StringBuffer strSQLtrace = new StringBuffer(strSQL.length() * 4);	
			strSQLtrace.append("UPDATE PrpReinsVerify SET ");
			strSQLtrace.append("ClassCode = '" + prpReinsVerifyDto.getClassCode() + "', ");
			strSQLtrace.append("RiskCode = '" + prpReinsVerifyDto.getRiskCode() + "', ");
			strSQLtrace.append("CertiType = '" + prpReinsVerifyDto.getCertiType() + "', ");
			strSQLtrace.append("PolicyNo = '" + prpReinsVerifyDto.getPolicyNo() + "', ");
			strSQLtrace.append("ReinsIntent = '" + prpReinsVerifyDto.getReinsIntent() + "', ");
			strSQLtrace.append("ReinsState = '" + prpReinsVerifyDto.getReinsState() + "', ");
			strSQLtrace.append("VerifierCode = '" + prpReinsVerifyDto.getVerifierCode() + "', ");
			strSQLtrace.append("ReinsHandleText = '" + prpReinsVerifyDto.getReinsHandleText() + "', ");
			strSQLtrace.append("ReinsHandleDate = '" + prpReinsVerifyDto.getReinsHandleDate() + "', ");
			strSQLtrace.append("OperatorCode = '" + prpReinsVerifyDto.getOperatorCode() + "', ");
			strSQLtrace.append("InputDate = '" + prpReinsVerifyDto.getInputDate() + "', ");
			strSQLtrace.append("InputTime = '" + prpReinsVerifyDto.getInputTime() + "', ");
			strSQLtrace.append("ModifierCode = '" + prpReinsVerifyDto.getModifierCode() + "', ");
			strSQLtrace.append("ModifyDate = '" + prpReinsVerifyDto.getModifyDate() + "', ");
			strSQLtrace.append("ModifyTime = '" + prpReinsVerifyDto.getModifyTime() + "', ");
			strSQLtrace.append("Flag = '" + prpReinsVerifyDto.getFlag() + "' ");
			strSQLtrace.append("WHERE ");
			strSQLtrace.append("CertiNo=").append("'").append(prpReinsVerifyDto.getCertiNo()).append("'");
			logger.debug(strSQLtrace.toString());
		}
		
		strSQL.append("WHERE ");
		strSQL.append("CertiNo = ?");
		dbManager.prepareStatement(strSQL.toString());
		// set the value
		dbManager.setString(1, prpReinsVerifyDto.getClassCode());
		dbManager.setString(2, prpReinsVerifyDto.getRiskCode());
		dbManager.setString(3, prpReinsVerifyDto.getCertiType());
		dbManager.setString(4, prpReinsVerifyDto.getPolicyNo());
		dbManager.setString(5, prpReinsVerifyDto.getReinsIntent());
		dbManager.setString(6, prpReinsVerifyDto.getReinsState());
		dbManager.setString(7, prpReinsVerifyDto.getVerifierCode());
		dbManager.setString(8, prpReinsVerifyDto.getReinsHandleText());
		dbManager.setDateTime(9, prpReinsVerifyDto.getReinsHandleDate());
		dbManager.setString(10, prpReinsVerifyDto.getOperatorCode());
		dbManager.setDateTime(11, prpReinsVerifyDto.getInputDate());
		dbManager.setString(12, prpReinsVerifyDto.getInputTime());
		dbManager.setString(13, prpReinsVerifyDto.getModifierCode());
		dbManager.setDateTime(14, prpReinsVerifyDto.getModifyDate());
		dbManager.setString(15, prpReinsVerifyDto.getModifyTime());
		dbManager.setString(16, prpReinsVerifyDto.getFlag());
		// Position 17 is the WHERE placeholder, so the DTO's CertiNo selects the row and is never
		// itself changed.
		dbManager.setString(17, prpReinsVerifyDto.getCertiNo());
		dbManager.executePreparedUpdate();

	}

	/** 
	 * 根据复合主键来查找指定的记录
	 * @param CertiNo  该参数指向数据库表的主键字段
	 * @return PrpReinsVerifyDto 数据值对象
	 * @throws Exception
	 */
	public PrpReinsVerifyDto findByPrimaryKey(String CertiNo) throws Exception {
		// Uses the same column order as insert, which lets the reads below use indexes 1 to 17
		// directly.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("ClassCode,");
		strSQL.append("RiskCode,");
		strSQL.append("CertiType,");
		strSQL.append("CertiNo,");
		strSQL.append("PolicyNo,");
		strSQL.append("ReinsIntent,");
		strSQL.append("ReinsState,");
		strSQL.append("VerifierCode,");
		strSQL.append("ReinsHandleText,");
		strSQL.append("ReinsHandleDate,");
		strSQL.append("OperatorCode,");
		strSQL.append("InputDate,");
		strSQL.append("InputTime,");
		strSQL.append("ModifierCode,");
		strSQL.append("ModifyDate,");
		strSQL.append("ModifyTime,");
		strSQL.append("Flag ");
		strSQL.append("FROM PrpReinsVerify ");	
		
		if (logger.isDebugEnabled()) {
			StringBuffer strSQLtrace = new StringBuffer(strSQL.length() * 4);
			strSQLtrace.append(strSQL.toString());
			strSQLtrace.append("WHERE ");
			strSQLtrace.append("CertiNo=").append("'").append(CertiNo).append("'");
			logger.debug(strSQLtrace.toString());
		}
		
		strSQL.append("WHERE ");
		strSQL.append("CertiNo = ?");
			
		dbManager.prepareStatement(strSQL.toString());
		// set the key values into the parameters
		dbManager.setString(1, CertiNo);
		ResultSet rs = dbManager.executePreparedQuery();

		PrpReinsVerifyDto prpReinsVerifyDto = null;

		// Only the first matching row is read; when nothing matches, the method returns null, so
		// callers must check for it.
		if (rs.next()) {
			prpReinsVerifyDto = new PrpReinsVerifyDto();
			prpReinsVerifyDto.setClassCode(dbManager.getString(rs,1));
			prpReinsVerifyDto.setRiskCode(dbManager.getString(rs,2));
			prpReinsVerifyDto.setCertiType(dbManager.getString(rs,3));
			prpReinsVerifyDto.setCertiNo(dbManager.getString(rs,4));
			prpReinsVerifyDto.setPolicyNo(dbManager.getString(rs,5));
			prpReinsVerifyDto.setReinsIntent(dbManager.getString(rs,6));
			prpReinsVerifyDto.setReinsState(dbManager.getString(rs,7));
			prpReinsVerifyDto.setVerifierCode(dbManager.getString(rs,8));
			prpReinsVerifyDto.setReinsHandleText(dbManager.getString(rs,9));
			// Date columns 10, 12 and 15 are read with getDateTime, each call passing the same 13
			// before the column index; the time columns 13 and 16 are read as strings.
			prpReinsVerifyDto.setReinsHandleDate(dbManager.getDateTime(rs,13,10));
			prpReinsVerifyDto.setOperatorCode(dbManager.getString(rs,11));
			prpReinsVerifyDto.setInputDate(dbManager.getDateTime(rs,13,12));
			prpReinsVerifyDto.setInputTime(dbManager.getString(rs,13));
			prpReinsVerifyDto.setModifierCode(dbManager.getString(rs,14));
			prpReinsVerifyDto.setModifyDate(dbManager.getDateTime(rs,13,15));
			prpReinsVerifyDto.setModifyTime(dbManager.getString(rs,16));
			prpReinsVerifyDto.setFlag(dbManager.getString(rs,17));

		}
		rs.close();
		return prpReinsVerifyDto;
	}

	/**
	 * 根据SQL子句来查找指定的记录
	 * @param condition SQL语句的where条件字串
	 * @param page 当前查询的页码
	 * @param nLinesPerPage 每页显示的记录数目
	 * @return 存放PrpReinsVerifyDto的Collection对象
	 * @throws Exception
	 */
	public Collection findByConditions(String condition, int page, int nLinesPerPage) throws Exception {

		// The condition is pasted after WHERE exactly as given and run with executeQuery rather
		// than a prepared statement, so it must be a complete predicate; an empty string would
		// leave a bare WHERE.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("ClassCode,");
		strSQL.append("RiskCode,");
		strSQL.append("CertiType,");
		strSQL.append("CertiNo,");
		strSQL.append("PolicyNo,");
		strSQL.append("ReinsIntent,");
		strSQL.append("ReinsState,");
		strSQL.append("VerifierCode,");
		strSQL.append("ReinsHandleText,");
		strSQL.append("ReinsHandleDate,");
		strSQL.append("OperatorCode,");
		strSQL.append("InputDate,");
		strSQL.append("InputTime,");
		strSQL.append("ModifierCode,");
		strSQL.append("ModifyDate,");
		strSQL.append("ModifyTime,");
		strSQL.append("Flag ");
		strSQL.append("FROM PrpReinsVerify WHERE ");
		strSQL.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}
		
		ResultSet rs = dbManager.executeQuery(strSQL.toString());
		int iCurrent = 0;
		// Pages are 1-based, and for any page above 1 the cursor skips the earlier pages first;
		// for example, page 3 with 10 lines per page skips 20 rows, so the loop starts at row 21.
		if (page > 1) {
			dbManager.locate(rs, nLinesPerPage * (page - 1));
		}
		// nLinesPerPage is also the list's starting capacity, so a negative value throws
		// IllegalArgumentException here.
		Collection bag = new ArrayList(nLinesPerPage);
		PrpReinsVerifyDto prpReinsVerifyDto = null;
		while (rs.next()) {
			iCurrent++;
			// With page 0 or below there is no limit and every remaining row is collected.
			// Otherwise the loop stops on the row after the page is full; with nLinesPerPage 10,
			// it advances to the 11th row but does not map or add it.
			if (page > 0) {
				if (iCurrent > nLinesPerPage) {
					break;
				}
			}
			prpReinsVerifyDto = new PrpReinsVerifyDto();
			prpReinsVerifyDto.setClassCode(dbManager.getString(rs,1));
			prpReinsVerifyDto.setRiskCode(dbManager.getString(rs,2));
			prpReinsVerifyDto.setCertiType(dbManager.getString(rs,3));
			prpReinsVerifyDto.setCertiNo(dbManager.getString(rs,4));
			prpReinsVerifyDto.setPolicyNo(dbManager.getString(rs,5));
			prpReinsVerifyDto.setReinsIntent(dbManager.getString(rs,6));
			prpReinsVerifyDto.setReinsState(dbManager.getString(rs,7));
			prpReinsVerifyDto.setVerifierCode(dbManager.getString(rs,8));
			prpReinsVerifyDto.setReinsHandleText(dbManager.getString(rs,9));
			prpReinsVerifyDto.setReinsHandleDate(dbManager.getDateTime(rs,13,10));
			prpReinsVerifyDto.setOperatorCode(dbManager.getString(rs,11));
			prpReinsVerifyDto.setInputDate(dbManager.getDateTime(rs,13,12));
			prpReinsVerifyDto.setInputTime(dbManager.getString(rs,13));
			prpReinsVerifyDto.setModifierCode(dbManager.getString(rs,14));
			prpReinsVerifyDto.setModifyDate(dbManager.getDateTime(rs,13,15));
			prpReinsVerifyDto.setModifyTime(dbManager.getString(rs,16));
			prpReinsVerifyDto.setFlag(dbManager.getString(rs,17));

			// Rows are added in the order the query returns them; without an ORDER BY in the
			// condition, that order is left to the database.
			bag.add(prpReinsVerifyDto);
		}
		rs.close();
		return bag;

	}

	/**
	 * 根据SQL子句来查找指定的记录
	 * @param condition SQL语句的where条件字串
	 * @return 存放PrpReinsVerifyDto的Collection对象
	 * @throws Exception
	 */
	public Collection findByConditions(String condition) throws Exception {
		// Page 0 switches off paging in the method above, so every matching row is returned.
		return findByConditions(condition, 0, 0);
	}

	/**
	 * 根据SQL子句来删除记录
	 * @param condition SQL语句的where条件字串
	 * @return 返回操作成功的条数
	 * @throws Exception
	 */
	public int deleteByConditions(String condition)  throws Exception {
		// The raw condition follows the same rule as in findByConditions, and the returned int is
		// whatever executeUpdate reports as the number of affected rows.
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("DELETE FROM PrpReinsVerify WHERE ");
		strSQL.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}
		
		int ret = dbManager.executeUpdate(strSQL.toString());
		return ret;
	}
	
	/**
	 * 获得PrpReinsVerify表记录的总数
	 * @param condition SQL语句的where条件字串
	 * @return 返回PrpReinsVerify表记录的总数
	 * @throws Exception
	 */
	public int getCount(String condition) throws Exception {
		// -1 is only a starting value; the count read below replaces it before the method returns.
		int totalcount = -1;
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("SELECT count(*) FROM PrpReinsVerify WHERE ");
		strSQL.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}
		ResultSet rs = dbManager.executeQuery(strSQL.toString());
		// A count(*) query without GROUP BY yields exactly one row, so the result of next() is not
		// checked.
		rs.next();
		totalcount = dbManager.getInt(rs,1);
		rs.close();
		return totalcount;
	}
}
