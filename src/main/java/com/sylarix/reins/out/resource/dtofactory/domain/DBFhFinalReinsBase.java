/*
 * Maps rows of the FhFinalReins table to and from FhFinalReinsDto through a shared DBManager. It
 * covers single and batch inserts, update, delete and lookup by the three-column key (TreatyNo,
 * ReinsCode, FReinsCode), and queries, deletes and counts driven by a caller-supplied WHERE
 * fragment. Each method builds its SQL in a StringBuffer. The parameterised methods call
 * prepareStatement first, then bind values by a running 1-based index, then execute, so the order
 * of the set calls must match the placeholder order. The only state kept between calls is the
 * DBManager, whose connection and transaction handling are left to the caller.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhFinalReinsBase {
	/**
	 * The manager that every method prepares and executes through; it is assigned once by the
	 * constructor and is never checked for null.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhFinalReinsBase.class);
	public DBFhFinalReinsBase(DBManager tDBManager){
		dbManager = tDBManager;
	}

	/**
	 * 向数据库插入FhFinalReinsDto
	 * @param fhFinalReinsDto FhFinalReinsDto数据传输对象
	 * @exception Exception 方法抛出异常时，表示插入操作不成功
	 */
	public void insert(FhFinalReinsDto fhFinalReinsDto) throws Exception
	{
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT ");
		sql.append("INTO ");
		sql.append("FhFinalReins ");
		sql.append("(");
		sql.append("TreatyNo,");
		sql.append("ReinsCode,");
		sql.append("ReinsName,");
		sql.append("FReinsCode,");
		sql.append("FReinsName,");
		sql.append("ShareRate,");
		sql.append("Flag, ");
		sql.append("CFlag, ");
        sql.append("withHoldFlag ");
		sql.append(") ");

		// The debug string is built only when debug logging is on; it quotes the values inline for
		// reading and is never sent to the database.
		if(logger.isDebugEnabled())
		{
			// Four times the current SQL length is only a starting capacity; the buffer grows if
			// the appended values need more.
			StringBuffer dbugSql = new StringBuffer(sql.length() * 4);
			dbugSql.append(sql);
			dbugSql.append("VALUES");
			dbugSql.append("(");
			dbugSql.append("'").append(fhFinalReinsDto.getTreatyNo()).append("',");
			dbugSql.append("'").append(fhFinalReinsDto.getReinsCode()).append("',");
			dbugSql.append("'").append(fhFinalReinsDto.getReinsName()).append("',");
			dbugSql.append("'").append(fhFinalReinsDto.getFReinsCode()).append("',");
			dbugSql.append("'").append(fhFinalReinsDto.getFReinsName()).append("',");
			dbugSql.append("").append(fhFinalReinsDto.getShareRate()).append(",");
			dbugSql.append("'").append(fhFinalReinsDto.getFlag()).append("')");
			logger.debug(dbugSql.toString());
		}

		sql.append("VALUES");
		sql.append("(");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
                sql.append("?,");
		sql.append("?");
		sql.append(")");

		// The nine placeholders are bound in the column order listed above, and ShareRate at
		// position 6 is the only numeric bind.
		dbManager.prepareStatement(sql.toString());
		int tIndex = 0;
		dbManager.setString(++tIndex,fhFinalReinsDto.getTreatyNo());
		dbManager.setString(++tIndex,fhFinalReinsDto.getReinsCode());
		dbManager.setString(++tIndex,fhFinalReinsDto.getReinsName());
		dbManager.setString(++tIndex,fhFinalReinsDto.getFReinsCode());
		dbManager.setString(++tIndex,fhFinalReinsDto.getFReinsName());
		dbManager.setDouble(++tIndex,fhFinalReinsDto.getShareRate());
		dbManager.setString(++tIndex,fhFinalReinsDto.getFlag());
		dbManager.setString(++tIndex,fhFinalReinsDto.getCflag());
		dbManager.setString(++tIndex,fhFinalReinsDto.getWithholdflag());		

		dbManager.executePreparedUpdate();
	}

	/**
	 * 向数据库插入多个FhFinalReinsDto
	 * @param collection FhFinalReinsDto数据传输对象的集合
	 * @exception Exception 方法抛出异常时，表示插入操作不成功
	 */
	public void insertAll(Collection collection) throws Exception
	{
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT ");
		sql.append("INTO ");
		sql.append("FhFinalReins ");
		sql.append("(");
		sql.append("TreatyNo,");
		sql.append("ReinsCode,");
		sql.append("ReinsName,");
		sql.append("FReinsCode,");
		sql.append("FReinsName,");
		sql.append("ShareRate,");
		sql.append("Flag, ");
		sql.append("CFlag, ");
        sql.append("withHoldFlag ");		
		sql.append(") ");

		sql.append("VALUES");
		sql.append("(");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
        sql.append("?,");
        sql.append("?,");
		sql.append("?");
		sql.append(")");
		if(logger.isDebugEnabled()) logger.debug(sql.toString());

		dbManager.prepareStatement(sql.toString());
		// Every element must be a FhFinalReinsDto or the cast throws ClassCastException; an empty
		// collection still reaches executePreparedUpdateBatch with no rows added.
		Iterator i = collection.iterator();
		while(i.hasNext()){
			FhFinalReinsDto fhFinalReinsDto = (FhFinalReinsDto)i.next();

			// tIndex restarts at 0 for every element, so each row binds positions 1 to 9 on the
			// same prepared statement before addBatch queues it.
			int tIndex = 0;
			dbManager.setString(++tIndex,fhFinalReinsDto.getTreatyNo());
			dbManager.setString(++tIndex,fhFinalReinsDto.getReinsCode());
			dbManager.setString(++tIndex,fhFinalReinsDto.getReinsName());
			dbManager.setString(++tIndex,fhFinalReinsDto.getFReinsCode());
			dbManager.setString(++tIndex,fhFinalReinsDto.getFReinsName());
			dbManager.setDouble(++tIndex,fhFinalReinsDto.getShareRate());
			dbManager.setString(++tIndex,fhFinalReinsDto.getFlag());
			dbManager.setString(++tIndex,fhFinalReinsDto.getCflag());
			dbManager.setString(++tIndex,fhFinalReinsDto.getWithholdflag());	

			dbManager.addBatch();
		}
		// All queued rows are sent in one batch call after the loop, so no row is written before
		// the whole collection has been bound.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	* 根据主键删除数据
	* @param treatyNo String
	* @param reinsCode String
	* @param fReinsCode String
	* @exception Exception 方法抛出异常时，表示删除操作不成功
	*/
	public void delete(String treatyNo,String reinsCode,String fReinsCode) throws Exception
	{
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE ");
		sql.append("FROM ");
		sql.append("FhFinalReins ");

		if(logger.isDebugEnabled())
		{
			StringBuffer dbugSql = new StringBuffer(sql.length() * 4);
			dbugSql.append(sql);
			dbugSql.append("WHERE ");
			dbugSql.append("TreatyNo=").append("'").append(treatyNo).append("' AND ");
			dbugSql.append("ReinsCode=").append("'").append(reinsCode).append("' AND ");
			dbugSql.append("FReinsCode=").append("'").append(fReinsCode).append("'");
			logger.debug(dbugSql.toString());
		}

		// The WHERE clause is added only after the debug copy is made, so the log shows literal
		// key values while the executed statement uses placeholders.
		sql.append("WHERE ");
		sql.append("TreatyNo = ? And ");
		sql.append("ReinsCode = ? And ");
		sql.append("FReinsCode = ?");
		dbManager.prepareStatement(sql.toString());
				int tIndex = 0;
		dbManager.setString(++tIndex,treatyNo);
		dbManager.setString(++tIndex,reinsCode);
		dbManager.setString(++tIndex,fReinsCode);
		dbManager.executePreparedUpdate();
	}

	/**
	 * 更新数据库中的FhFinalReins
	 * @param fhFinalReinsDto FhFinalReinsDto数据传输对象
	 * @exception Exception 方法抛出异常时，表示更新操作不成功
	 */
	public void update(FhFinalReinsDto fhFinalReinsDto) throws Exception
	{
		StringBuffer sql = new StringBuffer(200);
		sql.append("UPDATE ");
		sql.append("FhFinalReins ");
		sql.append("SET ");

		// The key columns are absent from SET, so update can never change TreatyNo, ReinsCode or
		// FReinsCode; it only rewrites the six other columns of the matching row.
		sql.append("ReinsName = ?, ");
		sql.append("FReinsName = ?, ");
		sql.append("ShareRate = ?, ");
		sql.append("Flag = ?, ");
		sql.append("CFlag = ?, ");		
                sql.append("withHoldFlag = ? ");	
		

		if(logger.isDebugEnabled())
		{
			StringBuffer dbugSql = new StringBuffer(sql.length() * 4);
			dbugSql.append(sql);
			dbugSql.append("WHERE ");
			dbugSql.append("TreatyNo=").append("'").append(fhFinalReinsDto.getTreatyNo()).append("' AND ");
			dbugSql.append("ReinsCode=").append("'").append(fhFinalReinsDto.getReinsCode()).append("' AND ");
			dbugSql.append("FReinsCode=").append("'").append(fhFinalReinsDto.getFReinsCode()).append("'");
			logger.debug(dbugSql.toString());
		}

		sql.append("WHERE ");
		sql.append("TreatyNo = ? And ");
		sql.append("ReinsCode = ? And ");
		sql.append("FReinsCode = ?");
		dbManager.prepareStatement(sql.toString());
		// Bind order follows the SQL text: the six SET values take positions 1 to 6 and the key
		// takes positions 7 to 9.
		int tIndex = 0;

		dbManager.setString(++tIndex,fhFinalReinsDto.getReinsName());
		dbManager.setString(++tIndex,fhFinalReinsDto.getFReinsName());
		dbManager.setDouble(++tIndex,fhFinalReinsDto.getShareRate());
		dbManager.setString(++tIndex,fhFinalReinsDto.getFlag());
		dbManager.setString(++tIndex,fhFinalReinsDto.getCflag());
		dbManager.setString(++tIndex,fhFinalReinsDto.getWithholdflag());
		dbManager.setString(++tIndex,fhFinalReinsDto.getTreatyNo());
		dbManager.setString(++tIndex,fhFinalReinsDto.getReinsCode());
		dbManager.setString(++tIndex,fhFinalReinsDto.getFReinsCode());
		dbManager.executePreparedUpdate();
	}

	/**
	 * 按照主键查询数据库中的FhFinalReins
	 * @param	treatyNo String
	 * @param	reinsCode String
	 * @param	fReinsCode String
	 * @return	FhFinalReinsDto数据传输对象或者null
	 * @exception Exception 方法抛出异常时，表示查询操作不成功
	 */
	public FhFinalReinsDto findByPrimaryKey(String treatyNo,String reinsCode,String fReinsCode) throws Exception
	{
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("TreatyNo,");
		sql.append("ReinsCode,");
		sql.append("ReinsName,");
		sql.append("FReinsCode,");
		sql.append("FReinsName,");
		sql.append("ShareRate,");
		sql.append("Flag, ");
		sql.append("CFlag, ");
        sql.append("withHoldFlag ");		
		sql.append("FROM FhFinalReins ");
		if(logger.isDebugEnabled())
		{
			StringBuffer dbugSql = new StringBuffer(sql.length() * 4);
			dbugSql.append(sql);
			dbugSql.append("WHERE ");
			dbugSql.append("TreatyNo=").append("'").append(treatyNo).append("' AND ");
			dbugSql.append("ReinsCode=").append("'").append(reinsCode).append("' AND ");
			dbugSql.append("FReinsCode=").append("'").append(fReinsCode).append("'");
			logger.debug(dbugSql.toString());
		}

		sql.append("WHERE ");
		sql.append("TreatyNo = ? And ");
		sql.append("ReinsCode = ? And ");
		sql.append("FReinsCode = ?");
		dbManager.prepareStatement(sql.toString());
		int tIndex = 0;
		dbManager.setString(++tIndex,treatyNo);
		dbManager.setString(++tIndex,reinsCode);
		dbManager.setString(++tIndex,fReinsCode);
		ResultSet dbrs = dbManager.executePreparedQuery();
		FhFinalReinsDto fhFinalReinsDto = null;
		// Only the first matching row is read; with no match the method logs at info level and
		// returns null.
		if(dbrs.next())
		{
			fhFinalReinsDto = new FhFinalReinsDto();
			fhFinalReinsDto.setTreatyNo(dbManager.getString(dbrs,1));
			fhFinalReinsDto.setReinsCode(dbManager.getString(dbrs,2));
			fhFinalReinsDto.setReinsName(dbManager.getString(dbrs,3));
			fhFinalReinsDto.setFReinsCode(dbManager.getString(dbrs,4));
			fhFinalReinsDto.setFReinsName(dbManager.getString(dbrs,5));
			fhFinalReinsDto.setShareRate(dbManager.getDouble(dbrs,6));
			fhFinalReinsDto.setFlag(dbManager.getString(dbrs,7));
			fhFinalReinsDto.setCflag(dbManager.getString(dbrs,8));
			fhFinalReinsDto.setWithholdflag(dbManager.getString(dbrs,9));
		}
		else
		{
			logger.info("DBFhFinalReinsBase.findByPrimaryKey() failure!");
		}

		dbrs.close();
		return fhFinalReinsDto;
	}

	/**
	* 按照指定条件查询数据库中的数据
	* @param conditions String   sql条件语句 如 "TreatyNo = '123456'"
	* @param pageNo int  页数
	* @param rowsPerPage int  每页行数
	* @exception Exception 方法抛出异常时，表示查询操作不成功
	*/
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception
	{
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("TreatyNo,");
		sql.append("ReinsCode,");
		sql.append("ReinsName,");
		sql.append("FReinsCode,");
		sql.append("FReinsName,");
		sql.append("ShareRate,");
		sql.append("Flag, ");
		sql.append("CFlag, ");	
		sql.append("withHoldFlag ");	
		sql.append("FROM FhFinalReins WHERE ");
		// The conditions text is pasted verbatim after WHERE with no parameter binding, so it must
		// be a complete boolean expression without the WHERE keyword, for example "TreatyNo =
		// '123456'".
		sql.append(conditions);
		if(logger.isDebugEnabled()) logger.debug(sql.toString());

		ResultSet dbrs = dbManager.executeQuery(sql.toString());
		int currentRows = 0;
		// Paging example: pageNo 3 with rowsPerPage 10 asks locate to move past 10 * (3 - 1) = 20
		// rows, and the loop below then keeps at most 10; pageNo 1 skips nothing.
		if(pageNo>1)
		{
			// 定位到所请求页之前的记录
			dbManager.locate(dbrs, rowsPerPage * (pageNo - 1));
		}
		// The initial capacity is rowsPerPage, which is 0 for the unpaged overload; the list grows
		// as rows are added.
		Collection collection = new ArrayList(rowsPerPage);
		FhFinalReinsDto fhFinalReinsDto = null;
		while(dbrs.next())
		{
			currentRows++;
			// currentRows is incremented before the check, so the row past the limit is fetched
			// and then dropped; with pageNo 0 or less the check never fires and every remaining
			// row is read.
			if (pageNo > 0 && currentRows > rowsPerPage) break;

			fhFinalReinsDto = new FhFinalReinsDto();
			fhFinalReinsDto.setTreatyNo(dbManager.getString(dbrs,1));
			fhFinalReinsDto.setReinsCode(dbManager.getString(dbrs,2));
			fhFinalReinsDto.setReinsName(dbManager.getString(dbrs,3));
			fhFinalReinsDto.setFReinsCode(dbManager.getString(dbrs,4));
			fhFinalReinsDto.setFReinsName(dbManager.getString(dbrs,5));
			fhFinalReinsDto.setShareRate(dbManager.getDouble(dbrs,6));
			fhFinalReinsDto.setFlag(dbManager.getString(dbrs,7));
			fhFinalReinsDto.setCflag(dbManager.getString(dbrs,8));
			fhFinalReinsDto.setWithholdflag(dbManager.getString(dbrs,9));			
			collection.add(fhFinalReinsDto);
		}
		dbrs.close();
		return collection;
	}

	/**
	* 按照指定条件查询数据库中的数据
	* @param conditions String   sql条件语句 如 "TreatyNo = '123456'"
	* @exception Exception 方法抛出异常时，表示查询操作不成功
	*/
	public Collection findByConditions(String conditions) throws Exception
	{
		// pageNo 0 disables both the skip and the row limit, so every matching row is returned and
		// rowsPerPage is ignored.
		return findByConditions(conditions, 0, 0);
	}

	/**
	*　根据指定条件删除数据库中的数据
	* @param conditions String   sql条件语句
	* @exception Exception 方法抛出异常时，表示删除操作不成功
	*/
	public int deleteByConditions(String conditions) throws Exception
	{
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE ");
		sql.append("FROM FhFinalReins WHERE ");
		sql.append(conditions);
		if(logger.isDebugEnabled()) logger.debug(sql.toString());

		// The number of rows that executeUpdate reports as deleted is returned to the caller, and
		// is 0 when nothing matches.
		int count = dbManager.executeUpdate(sql.toString());
		return count;
	}

	/**
	* 取得数据库中满足条件的FhFinalReins实体的数量
	* @param conditions String sql条件语句
	* @exception Exception 方法抛出异常时，表示查询操作不成功
	*/
	public int getCount(String conditions) throws Exception
	{
		// A count(*) query always yields exactly one row, so the result of dbrs.next() below is
		// not checked and -1 is only an initial value that is always overwritten.
		int count = -1;
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) ");
		sql.append("FROM FhFinalReins WHERE ");
		sql.append(conditions);
		if(logger.isDebugEnabled()) logger.debug(sql.toString());

		ResultSet dbrs = dbManager.executeQuery(sql.toString());
		dbrs.next();
		count = dbManager.getInt(dbrs,1);
		dbrs.close();
		return count;
	}
}
