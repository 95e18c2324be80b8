/*
 * Maps rows of the FloAbstract table to FloAbstractDto objects and back, through the DBManager
 * passed in at construction, which every method shares. The key-based insert, update, delete and
 * lookup always follow the same sequence: prepareStatement, then set parameters by position, then
 * execute. Parameter indexes must therefore follow the column order written in the SQL. The
 * condition-based methods instead append a caller-supplied predicate after WHERE and run it
 * directly. When debug logging is on, most methods also log a copy of the statement with the
 * values written in, and that copy is never executed.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloAbstractDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 
 * <p><strong>DBFloAbstract</strong> is a Data Store implementation that use a RDBMS as a persistence medium.</p>
 * <p><strong>DBFloAbstractBase</strong> is a class of FloAbstract Data Store.</p>
 */
public class DBFloAbstractBase 
{
	//数据库操作类
	protected DBManager dbManager = null;
	
	//log记录器
	private static Logger logger=Logger.getLogger(DBFloAbstractBase.class);

	//构造器
	public DBFloAbstractBase(DBManager db)
	{
		// Keeps the given manager for all later calls; the field is protected so subclasses such
		// as DBFloCharge issue their own statements on the same manager.
		this.dbManager = db;
	}

	/**
	 * 插入一条记录
	 * 使用单条记录的Dto进行操作(操作方便)
	 * @param floAbstractDto FloAbstractDto 持久对象
	 * @return void
	 * @exception Exception
	 */
	public void insert(FloAbstractDto floAbstractDto) throws Exception
	{
		// The column list is built first and the placeholder VALUES clause is added only after the
		// optional debug copy is taken, so both share this prefix.
		StringBuffer strSql = new StringBuffer(200);
		strSql.append("INSERT INTO FloAbstract (");
		strSql.append("RepayNo,");
		strSql.append("ReinsMode,");
		strSql.append("TreatyNo,");
		strSql.append("SectionNo,");
		strSql.append("ShareRate,");
		strSql.append("Currency,");
		strSql.append("BelongType,");
		strSql.append("Pay,");
		strSql.append("Fee,");
		strSql.append("OutStanding,");
		strSql.append("Flag ");
		strSql.append(") ");
		if(logger.isDebugEnabled())
		{
			// The debug copy writes the values in, quoting text fields and leaving the four double
			// fields bare so it reads like real SQL; it is built only when debug is enabled.
			StringBuffer debugSql = new StringBuffer(strSql.length() * 4);
			debugSql.append(strSql);
			debugSql.append("VALUES(");
			debugSql.append("'").append(floAbstractDto.getRepayNo()).append("',");
			debugSql.append("'").append(floAbstractDto.getReinsMode()).append("',");
			debugSql.append("'").append(floAbstractDto.getTreatyNo()).append("',");
			debugSql.append("'").append(floAbstractDto.getSectionNo()).append("',");
			debugSql.append("").append(floAbstractDto.getShareRate()).append(",");
			debugSql.append("'").append(floAbstractDto.getCurrency()).append("',");
			debugSql.append("'").append(floAbstractDto.getBelongType()).append("',");
			debugSql.append("").append(floAbstractDto.getPay()).append(",");
			debugSql.append("").append(floAbstractDto.getFee()).append(",");
			debugSql.append("").append(floAbstractDto.getOutStanding()).append(",");
			debugSql.append("'").append(floAbstractDto.getFlag()).append("')");
			logger.debug(debugSql.toString());
		}
		strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");
		// Positions 1 to 11 follow the column list above, so moving a column there means moving
		// its setter here.
		dbManager.prepareStatement(strSql.toString());			
		dbManager.setString(1, floAbstractDto.getRepayNo());
		dbManager.setString(2, floAbstractDto.getReinsMode());
		dbManager.setString(3, floAbstractDto.getTreatyNo());
		dbManager.setString(4, floAbstractDto.getSectionNo());
		dbManager.setDouble(5, floAbstractDto.getShareRate());
		dbManager.setString(6, floAbstractDto.getCurrency());
		dbManager.setString(7, floAbstractDto.getBelongType());
		dbManager.setDouble(8, floAbstractDto.getPay());
		dbManager.setDouble(9, floAbstractDto.getFee());
		dbManager.setDouble(10, floAbstractDto.getOutStanding());
		dbManager.setString(11, floAbstractDto.getFlag());		
		dbManager.executePreparedUpdate();		
	}
	
	/**
	 * 插入多条记录
	 * @param collFloAbstractDto Collection（FloAbstract持久对象集合）
	 * @return void
	 * @exception Exception
	 */
	public void insertAll(Collection collFloAbstractDto) throws Exception
	{
		StringBuffer strSql = new StringBuffer(200);
		strSql.append("INSERT INTO FloAbstract (");
		strSql.append("RepayNo,");
		strSql.append("ReinsMode,");
		strSql.append("TreatyNo,");
		strSql.append("SectionNo,");
		strSql.append("ShareRate,");
		strSql.append("Currency,");
		strSql.append("BelongType,");
		strSql.append("Pay,");
		strSql.append("Fee,");
		strSql.append("OutStanding,");
		strSql.append("Flag ");
		strSql.append(") ");
		// Unlike insert, the placeholder statement itself is logged, since the values differ per
		// row.
		strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");
		if(logger.isDebugEnabled())
			logger.debug(strSql.toString()); 		
		// The statement is prepared once and reused for every element; each pass rebinds all 11
		// positions and queues one batch entry.
		dbManager.prepareStatement(strSql.toString());
		FloAbstractDto floAbstractDto = null;
		for (Iterator ite = collFloAbstractDto.iterator(); ite.hasNext();)
		{
			// Every element must be a FloAbstractDto, otherwise the cast throws ClassCastException
			// and the batch is never executed.
			floAbstractDto = (FloAbstractDto) ite.next();
			dbManager.setString(1, floAbstractDto.getRepayNo());
			dbManager.setString(2, floAbstractDto.getReinsMode());
			dbManager.setString(3, floAbstractDto.getTreatyNo());
			dbManager.setString(4, floAbstractDto.getSectionNo());
			dbManager.setDouble(5, floAbstractDto.getShareRate());
			dbManager.setString(6, floAbstractDto.getCurrency());
			dbManager.setString(7, floAbstractDto.getBelongType());
			dbManager.setDouble(8, floAbstractDto.getPay());
			dbManager.setDouble(9, floAbstractDto.getFee());
			dbManager.setDouble(10, floAbstractDto.getOutStanding());
			dbManager.setString(11, floAbstractDto.getFlag());		
			dbManager.addBatch();	
		}
		// All queued rows are sent in one batch call after the loop; an empty collection reaches
		// this call with no entries added.
		dbManager.executePreparedUpdateBatch();	
	}

	/**
	 * 删除一条记录
	 * @param repayNo String 
	 * @param reinsMode String 
	 * @param treatyNo String 
	 * @return void
	 * @exception Exception
	 */
	public void delete(String repayNo,String reinsMode,String treatyNo) throws Exception
	{
		// Rows are identified by the three-column key RepayNo, ReinsMode and TreatyNo, the same
		// key that update and findByPrimaryKey use.
		StringBuffer strSql = new StringBuffer(100);
		strSql.append("DELETE FROM FloAbstract ");		
		if(logger.isDebugEnabled())
		{
			StringBuffer debugSql = new StringBuffer(strSql.length() * 4);
			debugSql.append(strSql); 		
			debugSql.append("WHERE ");
			debugSql.append("RepayNo=").append("'").append(repayNo).append("' AND ");
			debugSql.append("ReinsMode=").append("'").append(reinsMode).append("' AND ");
			debugSql.append("TreatyNo=").append("'").append(treatyNo).append("'");
			logger.debug(debugSql.toString());
		}
		strSql.append("WHERE ");
		strSql.append("RepayNo = ? And ");
		strSql.append("ReinsMode = ? And ");
		strSql.append("TreatyNo = ?");	
		dbManager.prepareStatement(strSql.toString());		
		dbManager.setString(1, repayNo);
		dbManager.setString(2, reinsMode);
		dbManager.setString(3, treatyNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * 更新一条记录
	 * @param floAbstractDto FloAbstractDto 持久对象
	 * @return void
	 * @exception Exception
	 */
	public void update(FloAbstractDto floAbstractDto) throws Exception
	{
		StringBuffer strSql = new StringBuffer(200);
		// Only non-key columns appear in SET, so the DTO's key picks the row and cannot itself be
		// changed here.
		strSql.append("UPDATE FloAbstract SET ");
		strSql.append("SectionNo = ?, ");
		strSql.append("ShareRate = ?, ");
		strSql.append("Currency = ?, ");
		strSql.append("BelongType = ?, ");
		strSql.append("Pay = ?, ");
		strSql.append("Fee = ?, ");
		strSql.append("OutStanding = ?, ");
		strSql.append("Flag = ? ");
		if(logger.isDebugEnabled())
		{
			// This debug copy shows the SET clause still with placeholders and writes in only the
			// key values.
			StringBuffer debugSql = new StringBuffer(strSql.length() * 4);
			debugSql.append(strSql); 		
			debugSql.append("WHERE ");
			debugSql.append("RepayNo=").append("'").append(floAbstractDto.getRepayNo()).append("' AND ");
			debugSql.append("ReinsMode=").append("'").append(floAbstractDto.getReinsMode()).append("' AND ");
			debugSql.append("TreatyNo=").append("'").append(floAbstractDto.getTreatyNo()).append("'");
			logger.debug(debugSql.toString());
		}
		strSql.append("WHERE ");
		strSql.append("RepayNo = ? And ");
		strSql.append("ReinsMode = ? And ");
		strSql.append("TreatyNo = ?");	
		dbManager.prepareStatement(strSql.toString());	
		// Positions 1 to 8 bind the SET values and 9 to 11 the key, matching the order of the
		// text.
		dbManager.setString(1, floAbstractDto.getSectionNo());
		dbManager.setDouble(2, floAbstractDto.getShareRate());
		dbManager.setString(3, floAbstractDto.getCurrency());
		dbManager.setString(4, floAbstractDto.getBelongType());
		dbManager.setDouble(5, floAbstractDto.getPay());
		dbManager.setDouble(6, floAbstractDto.getFee());
		dbManager.setDouble(7, floAbstractDto.getOutStanding());
		dbManager.setString(8, floAbstractDto.getFlag());
		dbManager.setString(9, floAbstractDto.getRepayNo());
		dbManager.setString(10, floAbstractDto.getReinsMode());
		dbManager.setString(11, floAbstractDto.getTreatyNo());
		dbManager.executePreparedUpdate();
	}

	/**
	 * 按照主键查询一条记录
	 * @param repayNo String 
	 * @param reinsMode String 
	 * @param treatyNo String 
	 * @return FloAbstractDto 持久对象
	 * @exception Exception
	 */
	public FloAbstractDto findByPrimaryKey(String repayNo,String reinsMode,String treatyNo) throws Exception
	{
		StringBuffer strSql = new StringBuffer(200);
		strSql.append("SELECT ");
		strSql.append("RepayNo,");
		strSql.append("ReinsMode,");
		strSql.append("TreatyNo,");
		strSql.append("SectionNo,");
		strSql.append("ShareRate,");
		strSql.append("Currency,");
		strSql.append("BelongType,");
		strSql.append("Pay,");
		strSql.append("Fee,");
		strSql.append("OutStanding,");
		strSql.append("Flag ");
		strSql.append("FROM FloAbstract ");		
		if(logger.isDebugEnabled())
		{
			StringBuffer debugSql = new StringBuffer(strSql.length() * 4);
			debugSql.append(strSql); 		
			debugSql.append("WHERE ");
			debugSql.append("RepayNo=").append("'").append(repayNo).append("' AND ");
			debugSql.append("ReinsMode=").append("'").append(reinsMode).append("' AND ");
			debugSql.append("TreatyNo=").append("'").append(treatyNo).append("'");
			logger.debug(debugSql.toString());
		}
		strSql.append("WHERE ");
		strSql.append("RepayNo = ? And ");
		strSql.append("ReinsMode = ? And ");
		strSql.append("TreatyNo = ?");	
		dbManager.prepareStatement(strSql.toString());
		dbManager.setString(1, repayNo);
		dbManager.setString(2, reinsMode);
		dbManager.setString(3, treatyNo);
		// Only the first matching row is read; any further rows are ignored.
		ResultSet rs = dbManager.executePreparedQuery();
		// Stays null when no row matches, so callers must test for null; that case is logged at
		// info level.
		FloAbstractDto floAbstractDto = null;
		if (rs.next())
		{	
			floAbstractDto = new FloAbstractDto();	
			// Columns are read by position in SELECT order, from 1 for RepayNo through 11 for
			// Flag.
			floAbstractDto.setRepayNo(dbManager.getString(rs, 1));
			floAbstractDto.setReinsMode(dbManager.getString(rs, 2));
			floAbstractDto.setTreatyNo(dbManager.getString(rs, 3));
			floAbstractDto.setSectionNo(dbManager.getString(rs, 4));
			floAbstractDto.setShareRate(dbManager.getDouble(rs, 5));
			floAbstractDto.setCurrency(dbManager.getString(rs, 6));
			floAbstractDto.setBelongType(dbManager.getString(rs, 7));
			floAbstractDto.setPay(dbManager.getDouble(rs, 8));
			floAbstractDto.setFee(dbManager.getDouble(rs, 9));
			floAbstractDto.setOutStanding(dbManager.getDouble(rs, 10));
			floAbstractDto.setFlag(dbManager.getString(rs, 11));			
		}
		else
		{
			logger.info("DBFloAbstractBase.findByPrimaryKey() failure!");			
		}
		rs.close();
		return floAbstractDto;
	}
	
	/**
	 * 按照部分条件查询符合要求的多条记录
	 * @param conditions String 
	 * @param pageNo int 
	 * @param rowsOfPage int 
	 * @return Collection（FloAbstract持久对象集合）
	 * @exception Exception
	 */
	public Collection findByConditions(String conditions,int pageNo,int rowsOfPage) throws Exception
	{
		StringBuffer strSql = new StringBuffer(200);
		strSql.append("SELECT ");
		strSql.append("RepayNo,");
		strSql.append("ReinsMode,");
		strSql.append("TreatyNo,");
		strSql.append("SectionNo,");
		strSql.append("ShareRate,");
		strSql.append("Currency,");
		strSql.append("BelongType,");
		strSql.append("Pay,");
		strSql.append("Fee,");
		strSql.append("OutStanding,");
		strSql.append("Flag ");
		strSql.append("FROM FloAbstract WHERE ");
		// conditions is inserted verbatim after WHERE rather than bound, so it must be a complete
		// predicate such as TreatyNo='T1'.
		strSql.append(conditions); 		
		if(logger.isDebugEnabled())
			logger.debug(strSql.toString()); 		
		ResultSet rs = dbManager.executeQuery(strSql.toString());
		// Despite its name, skipResults counts the rows read on the current page.
		int skipResults = 0;
		// Pages after the first position the result set past the earlier pages: pageNo 3 with
		// rowsOfPage 10 passes 20 to locate, the number of rows on pages 1 and 2.
		if (pageNo > 1)
			dbManager.locate(rs, rowsOfPage * (pageNo - 1));
		// rowsOfPage only sizes the list here, and 0 is a valid capacity for the unpaged call.
		Collection collFloAbstractDto = new ArrayList(rowsOfPage);	
		FloAbstractDto floAbstractDto = null;			
		while(rs.next())
		{
			skipResults++;
			// With pageNo above 0 the loop stops on the row after a full page, for example on the
			// 11th read when rowsOfPage is 10; pageNo 0 removes the limit.
			if (pageNo > 0 && skipResults > rowsOfPage)
				break;
			floAbstractDto = new FloAbstractDto();
			floAbstractDto.setRepayNo(dbManager.getString(rs, 1));
			floAbstractDto.setReinsMode(dbManager.getString(rs, 2));
			floAbstractDto.setTreatyNo(dbManager.getString(rs, 3));
			floAbstractDto.setSectionNo(dbManager.getString(rs, 4));
			floAbstractDto.setShareRate(dbManager.getDouble(rs, 5));
			floAbstractDto.setCurrency(dbManager.getString(rs, 6));
			floAbstractDto.setBelongType(dbManager.getString(rs, 7));
			floAbstractDto.setPay(dbManager.getDouble(rs, 8));
			floAbstractDto.setFee(dbManager.getDouble(rs, 9));
			floAbstractDto.setOutStanding(dbManager.getDouble(rs, 10));
			floAbstractDto.setFlag(dbManager.getString(rs, 11));
			collFloAbstractDto.add(floAbstractDto);
		}
		rs.close();
		return collFloAbstractDto;
	}
	
	/**
	 * 按照部分条件查询符合要求的多条记录
	 * @param conditions String 
	 * @return Collection（FloAbstract持久对象集合）
	 * @exception Exception
	 */
	public Collection findByConditions(String conditions) throws Exception
	{
		// Page number 0 turns off both positioning and the row limit, so every matching row is
		// returned.
		return findByConditions(conditions, 0, 0);
	}
	
	/**
	 * 删除符合条件的多条记录
	 * @param conditions String 
	 * @return int 受影响记录数
	 * @exception Exception
	 */
	public int deleteByConditions(String conditions) throws Exception
	{
		StringBuffer strSql = new StringBuffer(100);
		strSql.append("DELETE FROM FloAbstract WHERE ");
		// The predicate is appended as is; an empty string leaves the statement ending in a bare
		// WHERE.
		strSql.append(conditions); 		
		if(logger.isDebugEnabled())
			logger.debug(strSql.toString()); 		
		// Returns the number of rows the database reports as deleted.
		int result =dbManager.executeUpdate(strSql.toString());
		return result;
	}
	
	/**
	 * 计算满足条件的记录的件数
	 * @param conditions String 
	 * @return int 满足条件的记录数
	 * @exception Exception
	 */
	public int getCount(String conditions) throws Exception
	{
		// The -1 default is replaced by the value read from the first row.
		int result= -1;
		StringBuffer strSql = new StringBuffer(100);
		strSql.append("SELECT count(*) FROM FloAbstract WHERE ");
		strSql.append(conditions); 		
		if(logger.isDebugEnabled())
			logger.debug(strSql.toString()); 		
		ResultSet rs=dbManager.executeQuery(strSql.toString());
		// A count(*) query without GROUP BY always yields exactly one row, so the result of next
		// is not checked.
		rs.next();
		result=dbManager.getInt(rs, 1);
		rs.close();
		return result;
	}
}
