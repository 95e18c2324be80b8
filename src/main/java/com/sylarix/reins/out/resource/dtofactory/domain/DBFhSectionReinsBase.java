/*
 * Reads and writes rows of the FhSectionReins table as FhSectionReinsDto objects through a
 * DBManager supplied by the caller. A row is identified by the four columns TreatyNo, SectionNo,
 * ReinsCode and BelongType. Each method builds its SQL in a StringBuffer and, when debug logging
 * is on, logs a readable copy with the values inlined. It then prepares the statement, binds
 * parameters from index 1 in placeholder order, and executes. The manager holds the current
 * statement between prepareStatement, the set calls and the execute call, so each method runs that
 * whole sequence itself. The condition-based methods take caller-written WHERE text instead of
 * bound keys.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>ClassName: DBFhSectionReinsBase </p>
 * <p>Description: DBFhSectionReins 及其DTOSet的类文件 DataBase layer</p>
 */
public class DBFhSectionReinsBase {
 
	//数据库操作类 
	protected DBManager dbManager = null;
	
	//日志类
	private static Logger logger = Logger.getLogger(DBFhSectionReinsBase.class);
	
	/**
	 * 默认构造函数 
	 */
	public DBFhSectionReinsBase(DBManager tDBManager) {
		dbManager = tDBManager;
	}
	
	/**
	 * 插入一条记录
	 * insert a record to FhSectionReins 
	 */
	public void insert(FhSectionReinsDto fhSectionReinsDto) throws Exception
	{
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO FhSectionReins (");
		strSQL.append("TreatyNo,");
		strSQL.append("SectionNo,");
		strSQL.append("ReinsCode,");
		strSQL.append("ReinsName,");
		strSQL.append("ShareRate,");
		strSQL.append("CommRate,");
		strSQL.append("ProCommRate,");
		strSQL.append("BelongType,");
		strSQL.append("Flag,");
		strSQL.append("maxPaidrate,");
		strSQL.append("lossCommRate,");
		strSQL.append("manageRate,");
		strSQL.append("reinsShareRate ");//再保暂计算 分保比率
		strSQL.append(") ");
		
		// The readable SQL is built only when debug is enabled, so the string work costs nothing
		// otherwise. It copies the column list before the placeholder clause is appended to
		// strSQL, which is why this block comes first.
		if(logger.isDebugEnabled())
		{
			StringBuffer  debugSQL = new StringBuffer(strSQL.length()*4);
			debugSQL.append(strSQL);
			debugSQL.append("VALUES(");
	        
			debugSQL.append("'").append(fhSectionReinsDto.getTreatyNo()).append("',");

			debugSQL.append("'").append(fhSectionReinsDto.getSectionNo()).append("',");

			debugSQL.append("'").append(fhSectionReinsDto.getReinsCode()).append("',");

			debugSQL.append("'").append(fhSectionReinsDto.getReinsName()).append("',");

			debugSQL.append("").append(fhSectionReinsDto.getShareRate()).append(",");

			debugSQL.append("").append(fhSectionReinsDto.getCommRate()).append(",");

			debugSQL.append("").append(fhSectionReinsDto.getProCommRate()).append(",");

			debugSQL.append("'").append(fhSectionReinsDto.getBelongType()).append("',");
			
			debugSQL.append("'").append(fhSectionReinsDto.getFlag()).append("',");

			debugSQL.append("'").append(fhSectionReinsDto.getReinsShareRate()).append("')");
			
			logger.debug(debugSQL.toString());
			
		}
		// Thirteen placeholders match the thirteen columns listed above. Adding a column means
		// adding a placeholder and a bind call at the same position.
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// prepareStatement replaces the manager's current statement, so the set calls below bind
		// to this INSERT.
		dbManager.prepareStatement(strSQL.toString());
		// Bind calls follow the INSERT column order: four strings, three doubles, two strings,
		// then four doubles. Reordering any line shifts every later value into the wrong column.
		int paramIndex = 1;
		dbManager.setString(paramIndex++,fhSectionReinsDto.getTreatyNo());
		dbManager.setString(paramIndex++,fhSectionReinsDto.getSectionNo());
		dbManager.setString(paramIndex++,fhSectionReinsDto.getReinsCode());
		dbManager.setString(paramIndex++,fhSectionReinsDto.getReinsName());
		dbManager.setDouble(paramIndex++,fhSectionReinsDto.getShareRate());
		dbManager.setDouble(paramIndex++,fhSectionReinsDto.getCommRate());
		dbManager.setDouble(paramIndex++,fhSectionReinsDto.getProCommRate());
		dbManager.setString(paramIndex++,fhSectionReinsDto.getBelongType());	
		dbManager.setString(paramIndex++,fhSectionReinsDto.getFlag());	
		dbManager.setDouble(paramIndex++,fhSectionReinsDto.getMaxPaidrate());	
		dbManager.setDouble(paramIndex++,fhSectionReinsDto.getLossCommRate());	
		dbManager.setDouble(paramIndex++,fhSectionReinsDto.getManageRate());	
		dbManager.setDouble(paramIndex++,fhSectionReinsDto.getReinsShareRate());	
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * similar function except parameters, because it insert all 
	 * 插入多条记录
	 */
	public void insertAll(Collection fhSectionReinsSet) throws Exception
	{
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO FhSectionReins (");
		strSQL.append("TreatyNo,");
		strSQL.append("SectionNo,");
		strSQL.append("ReinsCode,");
		strSQL.append("ReinsName,");
		strSQL.append("ShareRate,");
		strSQL.append("CommRate,");
		strSQL.append("ProCommRate,");
		strSQL.append("BelongType,");
		strSQL.append("Flag,");
		strSQL.append("maxPaidrate,");
		strSQL.append("lossCommRate,");
		strSQL.append("manageRate,");
		strSQL.append("reinsShareRate ");//再保暂计算 分保比率
		strSQL.append(") ");
		// The statement text is the same for every row, so it is prepared once and only the
		// parameter values change per element.
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled())
		{
			logger.debug(strSQL.toString());
		}
		dbManager.prepareStatement(strSQL.toString());
		// Every element is bound in the same order as insert and queued with addBatch. Nothing is
		// written until executePreparedUpdateBatch runs once after the loop.
		Iterator iterator = fhSectionReinsSet.iterator();
		while(iterator.hasNext())
		{
			  // Each element is cast to FhSectionReinsDto, so an element of any other type throws
			  // ClassCastException before the batch is executed.
			  FhSectionReinsDto fhSectionReinsDto  = (FhSectionReinsDto)iterator.next();
			//设置Insert SQL Statement 的参数
			int paramIndex = 1;
			dbManager.setString(paramIndex++,fhSectionReinsDto.getTreatyNo());
			dbManager.setString(paramIndex++,fhSectionReinsDto.getSectionNo());
			dbManager.setString(paramIndex++,fhSectionReinsDto.getReinsCode());
			dbManager.setString(paramIndex++,fhSectionReinsDto.getReinsName());
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getShareRate());
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getCommRate());
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getProCommRate());
			dbManager.setString(paramIndex++,fhSectionReinsDto.getBelongType());
			dbManager.setString(paramIndex++,fhSectionReinsDto.getFlag());
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getMaxPaidrate());	
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getLossCommRate());	
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getManageRate());	
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getReinsShareRate());	
			//添加到批处理准备区
			dbManager.addBatch();
		}
		//批处理方式执行
		dbManager.executePreparedUpdateBatch();
	}

	/**********************************************************************
	 * delete sql
	 * delete record from FhSectionReins 
	 * DataBase Layer is responsible for deleting Record from SQl database table's
	 * Record. 
	 */		
	public void delete(String treatyNo,String sectionNo,String reinsCode,String belongType) throws Exception 
	{
		StringBuffer strSQL = new StringBuffer(100);
		
		strSQL.append("DELETE FROM FhSectionReins ");
		if (logger.isDebugEnabled())
		{
			StringBuffer debugSQL = new StringBuffer(strSQL.length()*4);
			debugSQL.append(strSQL);
			debugSQL.append("WHERE "); 
			debugSQL.append("TreatyNo=").append("'").append(treatyNo).append("' AND ");
			debugSQL.append("SectionNo=").append("'").append(sectionNo).append("' AND ");
			debugSQL.append("ReinsCode=").append("'").append(reinsCode).append("' AND ");
			debugSQL.append("BelongType=").append("'").append(belongType).append("'");
			logger.debug(debugSQL.toString());
		}
		
		// The WHERE clause names all four key columns, so only rows matching every one of the
		// passed values are removed.
		strSQL.append("WHERE "); 
		strSQL.append("TreatyNo = ? And ");
		strSQL.append("SectionNo = ? And ");
		strSQL.append("ReinsCode = ? And ");
		strSQL.append("BelongType = ?");
		
      dbManager.prepareStatement(strSQL.toString());
		int paramIndex = 1;
		dbManager.setString(paramIndex++,treatyNo);
		dbManager.setString(paramIndex++,sectionNo);
		dbManager.setString(paramIndex++,reinsCode);
		dbManager.setString(paramIndex++,belongType);
		dbManager.executePreparedUpdate();
	}

	/**
	 * update table FhSectionReins WHERE 'TreatyNo' = ? And 'SectionNo' = ? And 'ReinsCode' = ? And 'BelongType' = ?
	 */
	public void update(FhSectionReinsDto fhSectionReinsDto) throws Exception 
	{
		StringBuffer strSQL = new StringBuffer(200);
		
		// Only the nine non-key columns are set. TreatyNo, SectionNo, ReinsCode and BelongType are
		// read from the DTO solely to find the row, so they cannot be changed through this method.
		strSQL.append("UPDATE FhSectionReins SET ");
		strSQL.append("ReinsName = ?, ");
		strSQL.append("ShareRate = ?, ");
		strSQL.append("CommRate = ?, ");
		strSQL.append("ProCommRate = ?, ");
		strSQL.append("Flag = ?, ");
		strSQL.append("maxPaidrate = ?, ");
		strSQL.append("lossCommRate = ?, ");
		strSQL.append("manageRate = ?, ");
		strSQL.append("reinsShareRate = ? ");//--再保暂计算，分保比率	
		
		if(logger.isDebugEnabled())
		{
			StringBuffer  debugSQL = new StringBuffer(strSQL.length()*4);
			debugSQL.append(strSQL);
			debugSQL.append("WHERE "); 
			debugSQL.append("TreatyNo=").append("'").append(fhSectionReinsDto.getTreatyNo()).append("' AND ");
			debugSQL.append("SectionNo=").append("'").append(fhSectionReinsDto.getSectionNo()).append("' AND ");
			debugSQL.append("ReinsCode=").append("'").append(fhSectionReinsDto.getReinsCode()).append("' AND ");
			debugSQL.append("BelongType=").append("'").append(fhSectionReinsDto.getBelongType()).append("'");
			
			logger.debug(debugSQL.toString());			
		}
		
		strSQL.append("WHERE "); 
		strSQL.append("TreatyNo = ? And ");
		strSQL.append("SectionNo = ? And ");
		strSQL.append("ReinsCode = ? And ");
		strSQL.append("BelongType = ?");
		
        dbManager.prepareStatement(strSQL.toString());
 		// Binding follows the placeholders: the nine SET values take indexes 1 to 9, then the four
 		// WHERE keys take 10 to 13. Swapping these groups would bind values to the wrong
 		// placeholders.
 		int paramIndex = 1;
 		dbManager.setString(paramIndex++,fhSectionReinsDto.getReinsName());
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getShareRate());
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getCommRate());
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getProCommRate());
			dbManager.setString(paramIndex++,fhSectionReinsDto.getFlag());
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getMaxPaidrate());
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getLossCommRate());
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getManageRate());
			dbManager.setDouble(paramIndex++,fhSectionReinsDto.getReinsShareRate());
			dbManager.setString(paramIndex++,fhSectionReinsDto.getTreatyNo());
			dbManager.setString(paramIndex++,fhSectionReinsDto.getSectionNo());
			dbManager.setString(paramIndex++,fhSectionReinsDto.getReinsCode());
			dbManager.setString(paramIndex++,fhSectionReinsDto.getBelongType());
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * Select from table by primary key 'TreatyNo = ? And SectionNo = ? And 'ReinsCode' = ? And 'BelongType' = ?
	 */
	public FhSectionReinsDto findByPrimaryKey(String treatyNo,String sectionNo,String reinsCode,String belongType )throws Exception 
	{
		StringBuffer strSQL = new StringBuffer(200);
		
		strSQL.append("SELECT ");
		strSQL.append("TreatyNo,");
		strSQL.append("SectionNo,");
		strSQL.append("ReinsCode,");
		strSQL.append("ReinsName,");
		strSQL.append("ShareRate,");
		strSQL.append("CommRate,");
		strSQL.append("ProCommRate,");
		strSQL.append("BelongType,");
		strSQL.append("Flag ,");
		strSQL.append("maxPaidrate,");
		strSQL.append("lossCommRate,");
		strSQL.append("manageRate,");
		strSQL.append("reinsShareRate ");//--再保暂计算,分保比率
		strSQL.append("FROM FhSectionReins ");
		if(logger.isDebugEnabled())
		{
			StringBuffer  debugSQL = new StringBuffer(strSQL.length()*4);
			debugSQL.append(strSQL);
			debugSQL.append("WHERE "); 
			debugSQL.append("TreatyNo=").append("'").append(treatyNo).append("' AND ");
			debugSQL.append("SectionNo=").append("'").append(sectionNo).append("' AND ");
			debugSQL.append("ReinsCode=").append("'").append(reinsCode).append("' AND ");
			debugSQL.append("BelongType=").append("'").append(belongType).append("'");
			
			logger.debug(debugSQL.toString());
		}
		
		strSQL.append("WHERE "); 
		strSQL.append("TreatyNo = ? And ");
		strSQL.append("SectionNo = ? And ");
		strSQL.append("ReinsCode = ? And ");
		strSQL.append("BelongType = ?");
		
		dbManager.prepareStatement(strSQL.toString());
		int paramIndex = 1;
		dbManager.setString(paramIndex++,treatyNo);
		dbManager.setString(paramIndex++,sectionNo);
		dbManager.setString(paramIndex++,reinsCode);
		dbManager.setString(paramIndex++,belongType);
		ResultSet rs = dbManager.executePreparedQuery();
		// Stays null when no row matches, so a missing key gives callers null rather than an
		// exception. Only the first row is read even if several match.
		FhSectionReinsDto fhSectionReinsDto = null;
		if (rs.next())
		{
			fhSectionReinsDto = new FhSectionReinsDto();
			
			// paramIndex stands at 5 after binding the four keys, so it is reset before the result
			// columns are read by position in the SELECT order above.
			paramIndex = 1;
			fhSectionReinsDto.setTreatyNo(dbManager.getString(rs,paramIndex++));
			fhSectionReinsDto.setSectionNo(dbManager.getString(rs,paramIndex++));
			fhSectionReinsDto.setReinsCode(dbManager.getString(rs,paramIndex++));
			fhSectionReinsDto.setReinsName(dbManager.getString(rs,paramIndex++));
			fhSectionReinsDto.setShareRate(dbManager.getDouble(rs,paramIndex++));
			fhSectionReinsDto.setCommRate(dbManager.getDouble(rs,paramIndex++));
			fhSectionReinsDto.setProCommRate(dbManager.getDouble(rs,paramIndex++));
			fhSectionReinsDto.setBelongType(dbManager.getString(rs,paramIndex++));
			fhSectionReinsDto.setFlag(dbManager.getString(rs,paramIndex++));
			fhSectionReinsDto.setMaxPaidrate(dbManager.getDouble(rs,paramIndex++));
			fhSectionReinsDto.setLossCommRate(dbManager.getDouble(rs,paramIndex++));
			fhSectionReinsDto.setManageRate(dbManager.getDouble(rs,paramIndex++));
			fhSectionReinsDto.setReinsShareRate(dbManager.getDouble(rs,paramIndex++));
		}
		else
		{
			// A missing row is only logged at info level; the null return is the signal callers
			// must check.
			logger.info("DBFhSectionReinsBase.findByPrimaryKey() failure!");
		}
		rs.close();
		return fhSectionReinsDto;
	}
	
	/**
	 * Select from table by some conditions 
	 */
	public Collection findByConditions(String conditions,int pageNo,
				int rowsPerPage) throws Exception {
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("TreatyNo,");
		strSQL.append("SectionNo,");
		strSQL.append("ReinsCode,");
		strSQL.append("ReinsName,");
		strSQL.append("ShareRate,");
		strSQL.append("CommRate,");
		strSQL.append("ProCommRate,");
		strSQL.append("BelongType,");
		strSQL.append("Flag ,");
		// This list reads losscommrate before maxpaidrate, the reverse of findByPrimaryKey, and
		// the setters below follow this order. Moving a column here requires moving its setter
		// too.
		strSQL.append("losscommrate ,");
		strSQL.append("maxpaidrate ,");
		strSQL.append("manageRate,");
		strSQL.append("reinsShareRate ");//再保暂计算 分保比率
        strSQL.append("FROM FhSectionReins WHERE ");
        // conditions is appended verbatim after WHERE, so it must be a complete SQL predicate, and
        // no parameters are bound for it.
        strSQL.append(conditions);
        		
		if(logger.isDebugEnabled())
		{
			logger.debug(strSQL.toString());			
		}
		
		ResultSet rs = dbManager.executeQuery(strSQL.toString());

		//处理游标，跳过本页之前各页的记录
        if(pageNo > 1){
            // For pageNo above 1 the cursor is moved past the earlier pages. For example, page 3
            // with 20 rows per page skips 20 * 2 = 40 rows, so reading starts at row 41.
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
		
		// rowsPerPage only sizes the list here; a negative value makes the ArrayList constructor
		// throw IllegalArgumentException.
		Collection fhSectionReinsSet = new ArrayList(rowsPerPage);

		FhSectionReinsDto fhSectionReinsDto = null;
		int rowsRead = 0;
		while (rs.next())
		{
			// rowsRead counts rows fetched for this page. With a positive pageNo and 20 rows per
			// page, the 21st fetch stops the loop, so page 3 returns rows 41 to 60. With pageNo 0
			// the loop never stops early and returns every remaining row.
			rowsRead++;
			
			//判断记录数是否超过一页
			if (pageNo > 0 && rowsRead > rowsPerPage)
			{
				break;
					
			}
			fhSectionReinsDto = new FhSectionReinsDto();
			
			int paramIndex = 1;
			fhSectionReinsDto.setTreatyNo(dbManager.getString(rs,paramIndex++));
			fhSectionReinsDto.setSectionNo(dbManager.getString(rs,paramIndex++));
			fhSectionReinsDto.setReinsCode(dbManager.getString(rs,paramIndex++));
			fhSectionReinsDto.setReinsName(dbManager.getString(rs,paramIndex++));
			fhSectionReinsDto.setShareRate(dbManager.getDouble(rs,paramIndex++));
			fhSectionReinsDto.setCommRate(dbManager.getDouble(rs,paramIndex++));
			fhSectionReinsDto.setProCommRate(dbManager.getDouble(rs,paramIndex++));
			fhSectionReinsDto.setBelongType(dbManager.getString(rs,paramIndex++));
			fhSectionReinsDto.setFlag(dbManager.getString(rs,paramIndex++));
			fhSectionReinsDto.setLossCommRate(dbManager.getDouble(rs,paramIndex++));           
	        fhSectionReinsDto.setMaxPaidrate(dbManager.getDouble(rs,paramIndex++));
	        fhSectionReinsDto.setManageRate(dbManager.getDouble(rs,paramIndex++));
	        fhSectionReinsDto.setReinsShareRate(dbManager.getDouble(rs,paramIndex++));

			fhSectionReinsSet.add(fhSectionReinsDto);
		}
		
		// The result set is closed only after the loop finishes, so an exception while reading
		// leaves it open.
		rs.close();
		
		return fhSectionReinsSet;
	}	
	
		
	/**
	 * Select from table by some conditions 
	 */
	public Collection findByConditions(String conditions )throws Exception 
	{
		// Page number 0 disables both the skip and the page limit, so every matching row is
		// returned. rowsPerPage 0 then only gives the list a zero initial capacity.
		return findByConditions(conditions,0,0);
	}
	
	/**
	 * Delete some records from table FhSectionReins By some conditions
	 */
	public int deleteByConditions(String conditions )throws Exception 
	{
		StringBuffer strSQL = new StringBuffer(100);
		// conditions goes in verbatim after WHERE, so it must be a full predicate. The method
		// returns the row count that executeUpdate reports.
		strSQL.append("DELETE FROM FhSectionReins WHERE ");
		strSQL.append(conditions);
		
		if(logger.isDebugEnabled())
		{
			logger.debug(strSQL.toString());			
		}
		
		//数据库操作对象，在构造函数中被传入
		int iDeletes = dbManager.executeUpdate(strSQL.toString());
		return iDeletes;
	}
	
	/**
	 * Get Data's Count 
	 */
		public int getCount(String conditions) throws Exception
		{
		// -1 is only the value before the query; it is always replaced once the count is read.
		int count = -1;
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("SELECT count(*) FROM FhSectionReins WHERE ");
		strSQL.append(conditions);
		if(logger.isDebugEnabled())
		{
			logger.debug(strSQL.toString());			
		}
		ResultSet rs = dbManager.executeQuery(strSQL.toString());
		// COUNT(*) without GROUP BY always yields exactly one row, so the result of next() is not
		// checked before reading column 1.
		rs.next();

		count = dbManager.getInt(rs,1);
		rs.close();
		return count;
	}	
}
