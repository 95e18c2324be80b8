/*
 * Maps rows of table PrpJreinsFac to and from PrpJreinsFacDto objects through one shared
 * DBManager. Each statement is built as text, prepared on the manager, given its values by
 * position, and then executed. The prepare, set and execute calls must stay in that order and must
 * list the same twelve columns in the same order, AccNo first and Flag last. Key-based methods
 * bind AccNo as a parameter, while the condition-based methods put the caller's text after WHERE
 * unchanged. When debug logging is on, insert, delete, update and findByPrimaryKey also log a copy
 * of the statement with the values written inline; that copy is only logged, never executed.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsFacDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 数据库操作，表PrpJreinsFac的基础类
 * TODO：请根据具体业务对SQL语句进行优化
 */
public class DBPrpJreinsFacBase {
	/**
	 * Parameters are set on this manager rather than on a returned statement, so one method's
	 * prepare, set and execute calls must finish before another call on the same manager prepares
	 * a new statement.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBPrpJreinsFacBase.class);
	
	/**
	 * Keeps the given manager for all later calls; nothing is opened or run here.
	 */
	public DBPrpJreinsFacBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	
	/**
	 * 根据数据传输对象向表中插入数据
	 * @param prpJreinsFacDto PrpJreinsFacDto 待插入的数据传输对象
	 * @throws Exception
	 */
	public void insert(PrpJreinsFacDto prpJreinsFacDto) throws Exception {
		StringBuffer sql = new StringBuffer(200);//构造sql语句
		sql.append("INSERT INTO PrpJreinsFac (");
		sql.append("AccNo,");
		sql.append("CertiNo,");
		sql.append("PolicyNo,");
		sql.append("ReCertiNo,");
		sql.append("ComCode,");
		sql.append("Currency,");
		sql.append("SumAmount,");
		sql.append("SumPremium,");
		sql.append("NetPremium,");
		sql.append("SumPayValue,");
		sql.append("ShareRate,");
		sql.append("Flag ");
		sql.append(") ");
		
		// Strings are logged inside quotes and numbers bare, so a SumAmount of 1000.0 shows as
		// 1000.0 with no quotes. A null string shows as 'null' in quotes, because
		// StringBuffer.append writes null as the text null.
		if(logger.isDebugEnabled()) {
			// Four times the column-list length is only a starting capacity; the buffer grows if
			// the values are longer.
			StringBuffer logsql = new StringBuffer(sql.length()*4);
			logsql.append(sql.toString());
			logsql.append("VALUES(");
			logsql.append("'").append(prpJreinsFacDto.getAccNo()).append("',");
			logsql.append("'").append(prpJreinsFacDto.getCertiNo()).append("',");
			logsql.append("'").append(prpJreinsFacDto.getPolicyNo()).append("',");
			logsql.append("'").append(prpJreinsFacDto.getReCertiNo()).append("',");
			logsql.append("'").append(prpJreinsFacDto.getComCode()).append("',");
			logsql.append("'").append(prpJreinsFacDto.getCurrency()).append("',");
			logsql.append("").append(prpJreinsFacDto.getSumAmount()).append(",");
			logsql.append("").append(prpJreinsFacDto.getSumPremium()).append(",");
			logsql.append("").append(prpJreinsFacDto.getNetPremium()).append(",");
			logsql.append("").append(prpJreinsFacDto.getSumPayValue()).append(",");
			logsql.append("").append(prpJreinsFacDto.getShareRate()).append(",");
			logsql.append("'").append(prpJreinsFacDto.getFlag()).append("')");
			
			logger.debug(logsql.toString());
		}
		
		// The placeholders are appended after logging, so the logged copy can show values while
		// the executed text carries question marks. The twelve placeholders match the column list,
		// and indexes 1 to 12 below follow that order.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
		
		dbManager.prepareStatement(sql.toString());//执行更新操作
		
		dbManager.setString(1,prpJreinsFacDto.getAccNo());
		dbManager.setString(2,prpJreinsFacDto.getCertiNo());
		dbManager.setString(3,prpJreinsFacDto.getPolicyNo());
		dbManager.setString(4,prpJreinsFacDto.getReCertiNo());
		dbManager.setString(5,prpJreinsFacDto.getComCode());
		dbManager.setString(6,prpJreinsFacDto.getCurrency());
		// Indexes 7 to 11 bind SumAmount, SumPremium, NetPremium, SumPayValue and ShareRate as
		// doubles, in the same order as the column list.
		dbManager.setDouble(7,prpJreinsFacDto.getSumAmount());
		dbManager.setDouble(8,prpJreinsFacDto.getSumPremium());
		dbManager.setDouble(9,prpJreinsFacDto.getNetPremium());
		dbManager.setDouble(10,prpJreinsFacDto.getSumPayValue());
		dbManager.setDouble(11,prpJreinsFacDto.getShareRate());
		dbManager.setString(12,prpJreinsFacDto.getFlag());
		
		dbManager.executePreparedUpdate();
		
	}
	
	/**
	* 批量插入
	* @param prpJreinsFacDtoCollection Collection<PrpJreinsFacDto> 待插入的数据传输对象集合
	* @throws Exception
	*/
	public void insertAll(Collection prpJreinsFacDtoCollection) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO PrpJreinsFac (");
		sql.append("AccNo,");
		sql.append("CertiNo,");
		sql.append("PolicyNo,");
		sql.append("ReCertiNo,");
		sql.append("ComCode,");
		sql.append("Currency,");
		sql.append("SumAmount,");
		sql.append("SumPremium,");
		sql.append("NetPremium,");
		sql.append("SumPayValue,");
		sql.append("ShareRate,");
		sql.append("Flag ");
		sql.append(") ");
		// Only the placeholder statement is logged here, since the values differ for each element.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
		
		if(logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		
		// Prepared once before the loop, so every element reuses the same statement and only the
		// bound values change.
		dbManager.prepareStatement(sql.toString());
		
		// Each element must be a PrpJreinsFacDto, or the cast throws ClassCastException; an empty
		// collection adds nothing to the batch.
		for(Iterator it = prpJreinsFacDtoCollection.iterator();it.hasNext();) {
			PrpJreinsFacDto prpJreinsFacDto = (PrpJreinsFacDto)it.next();
			dbManager.setString(1,prpJreinsFacDto.getAccNo());
			dbManager.setString(2,prpJreinsFacDto.getCertiNo());
			dbManager.setString(3,prpJreinsFacDto.getPolicyNo());
			dbManager.setString(4,prpJreinsFacDto.getReCertiNo());
			dbManager.setString(5,prpJreinsFacDto.getComCode());
			dbManager.setString(6,prpJreinsFacDto.getCurrency());
			dbManager.setDouble(7,prpJreinsFacDto.getSumAmount());
			dbManager.setDouble(8,prpJreinsFacDto.getSumPremium());
			dbManager.setDouble(9,prpJreinsFacDto.getNetPremium());
			dbManager.setDouble(10,prpJreinsFacDto.getSumPayValue());
			dbManager.setDouble(11,prpJreinsFacDto.getShareRate());
			dbManager.setString(12,prpJreinsFacDto.getFlag());
			
			// The current twelve values are queued, so the next pass can overwrite the parameters
			// without losing this row.
			dbManager.addBatch();//加入批处理
		}
		
		// All queued rows are sent together only after the loop. If an element throws while being
		// bound, control leaves before this line, and this method sends none of the rows collected
		// so far.
		dbManager.executePreparedUpdateBatch();
	}
	
	/**
	 * 删除主键AccNo对应的数据
	 * @param AccNo
	 */
	public void delete(String AccNo) throws Exception {
		StringBuffer sql = new StringBuffer(100);
		
		sql.append("DELETE FROM PrpJreinsFac ");
		
		if(logger.isDebugEnabled()) {
			StringBuffer logSql = new StringBuffer(sql.length()*4);
			logSql.append(sql.toString());
			logSql.append("WHERE ");
			logSql.append("AccNo=").append("'").append(AccNo).append("'");
			logger.debug(logSql.toString());
		}
		
		// The WHERE clause is added after logging so the logged copy can show AccNo inline while
		// the executed statement uses a placeholder.
		sql.append("WHERE ");
		sql.append("AccNo = ?");
		
		dbManager.prepareStatement(sql.toString());
		
		dbManager.setString(1, AccNo);
		
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * 更新prpJreinsFacDto对象对应的数据，条件为主键AccNo
	 * @param prpJreinsFacDto PrpJreinsFacDto
	 * @throws Exception
	 */
	public void update(PrpJreinsFacDto prpJreinsFacDto) throws Exception {
		// AccNo is not in the SET list; it serves only as the WHERE key, so this method never
		// changes a row's AccNo.
		StringBuffer sql = new StringBuffer(200);
		sql.append("UPDATE PrpJreinsFac SET ");
		sql.append("CertiNo = ?, ");
		sql.append("PolicyNo = ?, ");
		sql.append("ReCertiNo = ?, ");
		sql.append("ComCode = ?, ");
		sql.append("Currency = ?, ");
		sql.append("SumAmount = ?, ");
		sql.append("SumPremium = ?, ");
		sql.append("NetPremium = ?, ");
		sql.append("SumPayValue = ?, ");
		sql.append("ShareRate = ?, ");
		sql.append("Flag = ? ");
		
		if(logger.isDebugEnabled()) {
			StringBuffer logSql = new StringBuffer(sql.length()*4);
			logSql.append("UPDATE PrpJreinsFac SET ");
			logSql.append("CertiNo = " + "'" + prpJreinsFacDto.getCertiNo() + "'").append(", ");
			logSql.append("PolicyNo = " + "'" + prpJreinsFacDto.getPolicyNo() + "'").append(", ");
			logSql.append("ReCertiNo = " + "'" + prpJreinsFacDto.getReCertiNo() + "'").append(", ");
			logSql.append("ComCode = " + "'" + prpJreinsFacDto.getComCode() + "'").append(", ");
			logSql.append("Currency = " + "'" + prpJreinsFacDto.getCurrency() + "'").append(", ");
			logSql.append("SumAmount = " + prpJreinsFacDto.getSumAmount()).append(", ");
			logSql.append("SumPremium = " + prpJreinsFacDto.getSumPremium()).append(", ");
			logSql.append("NetPremium = " + prpJreinsFacDto.getNetPremium()).append(", ");
			logSql.append("SumPayValue = " + prpJreinsFacDto.getSumPayValue()).append(", ");
			logSql.append("ShareRate = " + prpJreinsFacDto.getShareRate()).append(", ");
			logSql.append("Flag = " + "'" + prpJreinsFacDto.getFlag() + "'").append(" ");
			logSql.append("WHERE ");
			logSql.append("AccNo=").append("'").append(prpJreinsFacDto.getAccNo()).append("'");
			logger.debug(logSql.toString());
		}
		
		sql.append("WHERE ");
		sql.append("AccNo = ?");
		
		dbManager.prepareStatement(sql.toString());
		
		// The SET placeholders run 1 to 11, from CertiNo to Flag; the key takes 12 because its
		// placeholder comes after WHERE.
		dbManager.setString(1,prpJreinsFacDto.getCertiNo());
		dbManager.setString(2,prpJreinsFacDto.getPolicyNo());
		dbManager.setString(3,prpJreinsFacDto.getReCertiNo());
		dbManager.setString(4,prpJreinsFacDto.getComCode());
		dbManager.setString(5,prpJreinsFacDto.getCurrency());
		dbManager.setDouble(6,prpJreinsFacDto.getSumAmount());
		dbManager.setDouble(7,prpJreinsFacDto.getSumPremium());
		dbManager.setDouble(8,prpJreinsFacDto.getNetPremium());
		dbManager.setDouble(9,prpJreinsFacDto.getSumPayValue());
		dbManager.setDouble(10,prpJreinsFacDto.getShareRate());
		dbManager.setString(11,prpJreinsFacDto.getFlag());
		
		dbManager.setString(12, prpJreinsFacDto.getAccNo());

		// The affected-row count is not used here, so the caller gets no sign of whether any row
		// had this AccNo.
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * 查询主键AccNo对应的数据
	 * @param AccNo
	 * @return PrpJreinsFacDto
	 * @throws Exception
	 */
	public PrpJreinsFacDto findByPrimaryKey(String AccNo) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("AccNo,");
		sql.append("CertiNo,");
		sql.append("PolicyNo,");
		sql.append("ReCertiNo,");
		sql.append("ComCode,");
		sql.append("Currency,");
		sql.append("SumAmount,");
		sql.append("SumPremium,");
		sql.append("NetPremium,");
		sql.append("SumPayValue,");
		sql.append("ShareRate,");
		sql.append("Flag ");
		sql.append("FROM PrpJreinsFac ");
		
		if(logger.isDebugEnabled()) {
			StringBuffer logSql = new StringBuffer(sql.length()*4);
			logSql.append(sql.toString());
			logSql.append("WHERE ");
			logSql.append("AccNo=").append("'").append(AccNo).append("'");
			logger.debug(logSql.toString());
		}
		
		sql.append("WHERE ");
		sql.append("AccNo = ?");
		
		dbManager.prepareStatement(sql.toString());
		
		dbManager.setString(1, AccNo);
		
		ResultSet rs = dbManager.executePreparedQuery();
		
		// Stays null when no row matches, so callers must check for null instead of expecting an
		// empty DTO.
		PrpJreinsFacDto prpJreinsFacDto = null;//定义主键对应的实体
		
		// Only the first row is read. Columns are fetched by position 1 to 12 in SELECT order, so
		// adding a column means updating both the list and these indexes.
		if (rs.next()) {
			prpJreinsFacDto = new PrpJreinsFacDto();
			prpJreinsFacDto.setAccNo(dbManager.getString(rs,1));
			prpJreinsFacDto.setCertiNo(dbManager.getString(rs,2));
			prpJreinsFacDto.setPolicyNo(dbManager.getString(rs,3));
			prpJreinsFacDto.setReCertiNo(dbManager.getString(rs,4));
			prpJreinsFacDto.setComCode(dbManager.getString(rs,5));
			prpJreinsFacDto.setCurrency(dbManager.getString(rs,6));
			prpJreinsFacDto.setSumAmount(dbManager.getDouble(rs,7));
			prpJreinsFacDto.setSumPremium(dbManager.getDouble(rs,8));
			prpJreinsFacDto.setNetPremium(dbManager.getDouble(rs,9));
			prpJreinsFacDto.setSumPayValue(dbManager.getDouble(rs,10));
			prpJreinsFacDto.setShareRate(dbManager.getDouble(rs,11));
			prpJreinsFacDto.setFlag(dbManager.getString(rs,12));
			
		}
		// Closed here, before returning, because the DTO already holds copies of the values read.
		rs.close();
		
		return prpJreinsFacDto;
	}
	
	/**
	 * 根据指定条件查询数据库，返回结果集（不分页）
	 * @param condition 字符串类型，指定的查询条件
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String condition) throws Exception {
		// A page number of 0 skips locate and never stops the loop early, so every matching row is
		// returned.
		return findByConditions(condition,0,0);
	}
	
	/**
	 * 根据指定条件查询数据库，返回结果集（分页）
	 * @param condition String 指定的查询条件
	 * @param pageNo int 指定返回的页码,如果小于等于0则不分页
	 * @param rowsPerPage 每页包含数据的记录数
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String condition,int pageNo,int rowsPerPage) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("AccNo,");
		sql.append("CertiNo,");
		sql.append("PolicyNo,");
		sql.append("ReCertiNo,");
		sql.append("ComCode,");
		sql.append("Currency,");
		sql.append("SumAmount,");
		sql.append("SumPremium,");
		sql.append("NetPremium,");
		sql.append("SumPayValue,");
		sql.append("ShareRate,");
		sql.append("Flag ");
		// The condition follows WHERE as given, so it must be a complete boolean expression.
		sql.append("FROM PrpJreinsFac WHERE ");
		sql.append(condition);
		
		if(logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		
		ResultSet rs = dbManager.executeQuery(sql.toString());//执行查询操作
		
		int curRow = 0;
		
		// Pages count from 1. For page 3 with 20 rows per page, locate is passed 20*(3-1)=40, the
		// number of rows on earlier pages; page 1 or below starts from the first row.
		if(pageNo > 1) {
			dbManager.locate(rs,rowsPerPage * (pageNo - 1));//可以返回指定页的结果集
		}
		
		// The capacity is only a size hint; with rowsPerPage 0 the list still grows as rows are
		// added.
		Collection prpJreinsFacDtoCollection = new ArrayList(rowsPerPage);//定义容器，容器的容量指定为rowsPerPage
		PrpJreinsFacDto prpJreinsFacDto = null;
		while (rs.next()) {
			curRow ++;
			// curRow counts rows read after locate. With 20 rows per page, the 21st row triggers
			// the break and leaves 20 DTOs. When pageNo is 0 or less, every remaining row is kept.
			if(pageNo > 0 && curRow > rowsPerPage) {//超过每页记录数时停止
				break;
			}
			prpJreinsFacDto = new PrpJreinsFacDto();
			prpJreinsFacDto.setAccNo(dbManager.getString(rs,1));
			prpJreinsFacDto.setCertiNo(dbManager.getString(rs,2));
			prpJreinsFacDto.setPolicyNo(dbManager.getString(rs,3));
			prpJreinsFacDto.setReCertiNo(dbManager.getString(rs,4));
			prpJreinsFacDto.setComCode(dbManager.getString(rs,5));
			prpJreinsFacDto.setCurrency(dbManager.getString(rs,6));
			prpJreinsFacDto.setSumAmount(dbManager.getDouble(rs,7));
			prpJreinsFacDto.setSumPremium(dbManager.getDouble(rs,8));
			prpJreinsFacDto.setNetPremium(dbManager.getDouble(rs,9));
			prpJreinsFacDto.setSumPayValue(dbManager.getDouble(rs,10));
			prpJreinsFacDto.setShareRate(dbManager.getDouble(rs,11));
			prpJreinsFacDto.setFlag(dbManager.getString(rs,12));
			prpJreinsFacDtoCollection.add(prpJreinsFacDto);
		}
		rs.close();
		
		return prpJreinsFacDtoCollection;
	}
	
	/**
	 * 根据指定条件删除表中的数据
	 * @param condition 指定的删除条件
	 * @throws Exception
	 */
	public int deleteByConditions(String condition) throws Exception {
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM PrpJreinsFac WHERE ");
		sql.append(condition);
		
		if(logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		
		// The value from executeUpdate is returned unchanged as the method result.
		int ret = dbManager.executeUpdate(sql.toString());//执行更新操作
		return ret;
		
	}
	
	/**
	 * 根据指定的条件统计PrpJreinsFac表中的记录个数
	 * @param condition 字符串类型，指定的查询条件
	 * @return int
	 * @throws Exception
	 */
	public int getCount(String condition) throws Exception {
		// count(*) without GROUP BY always yields exactly one row, so the single next() below is
		// enough, and the -1 is replaced unless the query throws.
		int count = -1;
		
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM PrpJreinsFac WHERE ");
		sql.append(condition);
		
		if(logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		
		ResultSet rs = dbManager.executeQuery(sql.toString());//执行查询操作
		
		rs.next();
		count = dbManager.getInt(rs,1);
		
		rs.close();
		return count;
	}
	
	
}
