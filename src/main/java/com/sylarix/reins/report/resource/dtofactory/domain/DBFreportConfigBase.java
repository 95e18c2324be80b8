/*
 * Reads and writes rows of the FreportConfig table for FreportConfigDto objects through a shared
 * DBManager. Each method builds its SQL text, logs it at debug level, and then prepares the
 * statement, binds parameters in column order and executes it, all on the same dbManager. The row
 * is keyed by reportType: update, delete and findByPrimaryKey all match on it. The condition-based
 * methods append a caller-supplied WHERE body as is, and findByConditions can return one page of
 * results.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFreportConfigBase {
	/**
	 * Every method prepares its statement on this manager before binding values, so the bind and
	 * execute calls must follow prepareStatement in the same method with no other statement
	 * prepared in between.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFreportConfigBase.class);
	public DBFreportConfigBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	public void insert(FreportConfigDto freportConfigDto) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO FreportConfig (");
		sql.append("reportType,");
		sql.append("reportCode,");
		sql.append("reportName,");
		sql.append("serialNo,");
		sql.append("layRow,");
		sql.append("layCol,");
		sql.append("workField,");
		sql.append("flag,");
		sql.append("validStatus,");
		sql.append("remark ");
		sql.append(") ");
		// The logged text inlines the values in quotes only so it reads like the real statement;
		// it is never executed, and the placeholders below are what the database gets.
		if (logger.isDebugEnabled()) {
			StringBuffer buffer = new StringBuffer(sql.length() * 4);
			buffer.append(sql.toString());
			buffer.append("VALUES(");
			buffer.append("'").append(freportConfigDto.getReportType()).append("',");
			buffer.append("'").append(freportConfigDto.getReportCode()).append("',");
			buffer.append("'").append(freportConfigDto.getReportName()).append("',");
			buffer.append("").append(freportConfigDto.getSerialNo()).append(",");
			buffer.append("").append(freportConfigDto.getLayRow()).append(",");
			buffer.append("").append(freportConfigDto.getLayCol()).append(",");
			buffer.append("'").append(freportConfigDto.getWorkField()).append("',");
			buffer.append("'").append(freportConfigDto.getFlag()).append("',");
			buffer.append("'").append(freportConfigDto.getValidStatus()).append("',");
			buffer.append("'").append(freportConfigDto.getRemark()).append("')");
			logger.debug(buffer.toString());
		}
		// Parameter positions 1 to 10 follow the column list above, so adding or reordering a
		// column means changing both the list and the indexes.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?)");		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, freportConfigDto.getReportType());
		dbManager.setString(2, freportConfigDto.getReportCode());
		dbManager.setString(3, freportConfigDto.getReportName());
		// The three numeric columns are bound as long here but read back with getInt in the find
		// methods.
		dbManager.setLong(4, freportConfigDto.getSerialNo());
		dbManager.setLong(5, freportConfigDto.getLayRow());
		dbManager.setLong(6, freportConfigDto.getLayCol());
		dbManager.setString(7, freportConfigDto.getWorkField());
		dbManager.setString(8, freportConfigDto.getFlag());
		dbManager.setString(9, freportConfigDto.getValidStatus());
		dbManager.setString(10, freportConfigDto.getRemark());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Prepares one INSERT and adds a batch entry per element, then runs the whole batch once at
	 * the end. Every element must be a FreportConfigDto or the cast below throws
	 * ClassCastException.
	 */
	public void insertAll(Collection freportConfigDtoColl) throws Exception 	{
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO FreportConfig (");
		sql.append("reportType,");
		sql.append("reportCode,");
		sql.append("reportName,");
		sql.append("serialNo,");
		sql.append("layRow,");
		sql.append("layCol,");
		sql.append("workField,");
		sql.append("flag,");
		sql.append("validStatus,");
		sql.append("remark ");
		sql.append(") ");
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?)");		if (logger.isDebugEnabled()) 
		{

			logger.debug(sql.toString());
		}
		dbManager.prepareStatement(sql.toString());
		Iterator iter = freportConfigDtoColl.iterator();
		while (iter.hasNext()){
			FreportConfigDto freportConfigDto = (FreportConfigDto) iter.next();
			dbManager.setString(1, freportConfigDto.getReportType());
			dbManager.setString(2, freportConfigDto.getReportCode());
			dbManager.setString(3, freportConfigDto.getReportName());
			dbManager.setLong(4, freportConfigDto.getSerialNo());
			dbManager.setLong(5, freportConfigDto.getLayRow());
			dbManager.setLong(6, freportConfigDto.getLayCol());
			dbManager.setString(7, freportConfigDto.getWorkField());
			dbManager.setString(8, freportConfigDto.getFlag());
			dbManager.setString(9, freportConfigDto.getValidStatus());
			dbManager.setString(10, freportConfigDto.getRemark());
			dbManager.addBatch();
		}
		dbManager.executePreparedUpdateBatch();
	}
	/**
	 * Removes every row whose reportType equals the argument, since reportType is the only
	 * condition.
	 */
	public void delete(String reportType) throws Exception {
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FreportConfig ");
		if (logger.isDebugEnabled()) {
			StringBuffer buffer = new StringBuffer(sql.length() * 4);
			buffer.append(sql.toString());
			buffer.append("WHERE ");
			buffer.append("reportType=").append("'").append(reportType).append("'");
			logger.debug(buffer.toString());
		}
		sql.append("WHERE ");
		sql.append("reportType = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, reportType);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Rewrites every column except reportType, which is used only to find the row.
	 */
	public void update(FreportConfigDto freportConfigDto) throws Exception 	{
		StringBuffer sql = new StringBuffer(200);
		sql.append("UPDATE FreportConfig SET ");
		sql.append("reportCode = ?, ");
		sql.append("reportName = ?, ");
		sql.append("serialNo = ?, ");
		sql.append("layRow = ?, ");
		sql.append("layCol = ?, ");
		sql.append("workField = ?, ");
		sql.append("flag = ?, ");
		sql.append("validStatus = ?, ");
		// reportType is not in the SET list, so here reportCode is parameter 1 where insert has it
		// at 2, and reportType moves to parameter 10 for the WHERE clause.
		sql.append("remark = ? ");		if (logger.isDebugEnabled()) 
		{
			StringBuffer buffer = new StringBuffer(sql.length() * 4);
			buffer.append("UPDATE FreportConfig SET ");
buffer.append("reportCode = '" + freportConfigDto.getReportCode() + "', ");
buffer.append("reportName = '" + freportConfigDto.getReportName() + "', ");
buffer.append("serialNo = " + freportConfigDto.getSerialNo() + ", ");
buffer.append("layRow = " + freportConfigDto.getLayRow() + ", ");
buffer.append("layCol = " + freportConfigDto.getLayCol() + ", ");
buffer.append("workField = '" + freportConfigDto.getWorkField() + "', ");
buffer.append("flag = '" + freportConfigDto.getFlag() + "', ");
buffer.append("validStatus = '" + freportConfigDto.getValidStatus() + "', ");
buffer.append("remark = '" + freportConfigDto.getRemark() + "' ");		buffer.append("WHERE ");
			buffer.append("reportType=").append("'").append(freportConfigDto.getReportType()).append("'");
			logger.debug(buffer.toString());
		}
		sql.append("WHERE ");
		sql.append("reportType = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, freportConfigDto.getReportCode());
		dbManager.setString(2, freportConfigDto.getReportName());
		dbManager.setLong(3, freportConfigDto.getSerialNo());
		dbManager.setLong(4, freportConfigDto.getLayRow());
		dbManager.setLong(5, freportConfigDto.getLayCol());
		dbManager.setString(6, freportConfigDto.getWorkField());
		dbManager.setString(7, freportConfigDto.getFlag());
		dbManager.setString(8, freportConfigDto.getValidStatus());
		dbManager.setString(9, freportConfigDto.getRemark());
		// Must stay the last index, matching the single placeholder in the WHERE clause appended
		// after the SET list.
		dbManager.setString(10, freportConfigDto.getReportType());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Returns null when no row matches, and reads only the first row if several share the
	 * reportType.
	 */
	public FreportConfigDto findByPrimaryKey(String reportType) 	throws Exception
 
	{
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("reportType,");
		sql.append("reportCode,");
		sql.append("reportName,");
		sql.append("serialNo,");
		sql.append("layRow,");
		sql.append("layCol,");
		sql.append("workField,");
		sql.append("flag,");
		sql.append("validStatus,");
		sql.append("remark ");
		sql.append("FROM FreportConfig ");
		if (logger.isDebugEnabled()) {
			StringBuffer buffer = new StringBuffer(sql.length() * 4);
			buffer.append(sql.toString());
			buffer.append("WHERE ");
			buffer.append("reportType=").append("'").append(reportType).append("'");
			logger.debug(buffer.toString());
		}
		sql.append("WHERE ");
		sql.append("reportType = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, reportType);
		ResultSet rs = dbManager.executePreparedQuery();
		FreportConfigDto freportConfigDto = null;
		// Columns are read by position in the same order as the SELECT list above.
		if (rs.next()) 
		{
			freportConfigDto = new FreportConfigDto();
			freportConfigDto.setReportType(dbManager.getString(rs, 1));
			freportConfigDto.setReportCode(dbManager.getString(rs, 2));
			freportConfigDto.setReportName(dbManager.getString(rs, 3));
			freportConfigDto.setSerialNo(dbManager.getInt(rs, 4));
			freportConfigDto.setLayRow(dbManager.getInt(rs, 5));
			freportConfigDto.setLayCol(dbManager.getInt(rs, 6));
			freportConfigDto.setWorkField(dbManager.getString(rs, 7));
			freportConfigDto.setFlag(dbManager.getString(rs, 8));
			freportConfigDto.setValidStatus(dbManager.getString(rs, 9));
			freportConfigDto.setRemark(dbManager.getString(rs, 10));
		}
		rs.close();
		return freportConfigDto;
	}
	/**
	 * Appends conditions verbatim after WHERE and pages the result when pageNo is positive. A
	 * pageNo of 0 or less returns every matching row.
	 */
	public Collection findByConditions(String conditions, int pageNo, int 	rowsPerPage) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("reportType,");
		sql.append("reportCode,");
		sql.append("reportName,");
		sql.append("serialNo,");
		sql.append("layRow,");
		sql.append("layCol,");
		sql.append("workField,");
		sql.append("flag,");
		sql.append("validStatus,");
		sql.append("remark ");
		sql.append("FROM FreportConfig WHERE ");
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int i = 0;
		// Skips the earlier pages. For pageNo 3 and rowsPerPage 10, locate moves past 20 rows, so
		// rows 21 to 30 are read. Page 1 needs no skip.
		if (pageNo > 1) {
			 dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		}
		// rowsPerPage is only the starting capacity; the unpaged call passes 0, and the list still
		// grows as rows are added.
		Collection freportConfigDtoColl = new ArrayList(rowsPerPage);
		FreportConfigDto freportConfigDto = null;
		while (rs.next()) {
			i++;
			// i counts rows read since the skip, so the loop stops at the row after a full page.
			// With pageNo 0 this never triggers.
			if (pageNo > 0 && i > rowsPerPage) {
				break;
			}
			freportConfigDto = new FreportConfigDto();
			freportConfigDto.setReportType(dbManager.getString(rs, 1));
			freportConfigDto.setReportCode(dbManager.getString(rs, 2));
			freportConfigDto.setReportName(dbManager.getString(rs, 3));
			freportConfigDto.setSerialNo(dbManager.getInt(rs, 4));
			freportConfigDto.setLayRow(dbManager.getInt(rs, 5));
			freportConfigDto.setLayCol(dbManager.getInt(rs, 6));
			freportConfigDto.setWorkField(dbManager.getString(rs, 7));
			freportConfigDto.setFlag(dbManager.getString(rs, 8));
			freportConfigDto.setValidStatus(dbManager.getString(rs, 9));
			freportConfigDto.setRemark(dbManager.getString(rs, 10));
			freportConfigDtoColl.add(freportConfigDto);
		}
		rs.close();
		return freportConfigDtoColl;
	}
	public Collection findByConditions(String conditions) throws Exception {
		// Page 0 turns paging off, so every matching row is returned.
		return findByConditions(conditions,0,0);
	}
	/**
	 * Returns the number of rows removed as reported by executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FreportConfig WHERE ");
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			
			logger.debug(sql.toString());
		}
		
		int deleteSum = dbManager.executeUpdate(sql.toString());
		return deleteSum;
	}
	public int getCount(String conditions) throws Exception {
		// The -1 never reaches the caller: it is always overwritten by the count read below, or an
		// exception escapes first.
		int count = -1;
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM FreportConfig WHERE ");
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		// count(*) with no GROUP BY yields exactly one row, so the result of next is not checked.
		rs.next();
		count = dbManager.getInt(rs, 1);
		rs.close();
		return count;
	}
}
