/*
 * Reads and writes rows of the FhLimit table by mapping its fourteen columns to and from
 * FhLimitDto objects through the injected DBManager. Each single-row write builds its SQL text
 * and, when debug logging is on, logs a copy with the values written in. It then prepares a
 * statement on dbManager, binds the dto's fields by position and executes it. The batch insert
 * reuses one prepared statement for a whole collection. The read methods map result columns back
 * into dtos by position, and the condition-based methods append a caller-supplied WHERE clause as
 * given. Every method works through the one shared dbManager, and each runs its prepare, bind and
 * execute steps on it in that order.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhLimitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhLimitBase {
	/**
	 * Shared by every method and set only by the constructor; each method calls it without a null
	 * check.
	 */
	protected DBManager dbManager = null;

	public DBFhLimitBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	private static Logger logger = Logger.getLogger(DBFhLimitBase.class);

	//insert row
	public void insert(FhLimitDto dto) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO FhLimit (");
		sql.append("treatyNo,");
		sql.append("treatyFormalNo,");
		sql.append("serialNo,");
		sql.append("lowLimitValue,");
		sql.append("upperLimitValue,");
		sql.append("limitValueFlag,");
		sql.append("limitConfigFlag,");
		sql.append("limitControlFlag,");
		sql.append("limitValue,");
		sql.append("createDate,");
		sql.append("createCode,");
		sql.append("validStatus,");
		sql.append("remark,");
		sql.append("flag ");
		sql.append(") ");
		// This text is built only when debug is enabled, so the extra string work is skipped
		// otherwise. It quotes string and date values and prints numbers bare, and it is only
		// logged; the statement actually run uses the placeholders appended next.
		if (logger.isDebugEnabled()) {
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			debugsql.append("VALUES(");
			debugsql.append("'").append(dto.getTreatyNo()).append("',");
			debugsql.append("'").append(dto.getTreatyFormalNo()).append("',");
			debugsql.append("").append(dto.getSerialNo()).append(",");
			debugsql.append("").append(dto.getLowLimitValue()).append(",");
			debugsql.append("").append(dto.getUpperLimitValue()).append(",");
			debugsql.append("'").append(dto.getLimitValueFlag()).append("',");
			debugsql.append("'").append(dto.getLimitConfigFlag()).append("',");
			debugsql.append("'").append(dto.getLimitControlFlag()).append("',");
			debugsql.append("").append(dto.getLimitValue()).append(",");
			debugsql.append("'").append(dto.getCreateDate()).append("',");
			debugsql.append("'").append(dto.getCreateCode()).append("',");
			debugsql.append("'").append(dto.getValidStatus()).append("',");
			debugsql.append("'").append(dto.getRemark()).append("',");
			debugsql.append("'").append(dto.getFlag()).append("'");
			debugsql.append(")");
			logger.debug(debugsql.toString());
		}
		// The fourteen placeholders match the column list above one to one. Adding or reordering a
		// column needs the same change here and in the setter indices below.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, dto.getTreatyNo());
		dbManager.setString(2, dto.getTreatyFormalNo());
		dbManager.setInt(3, dto.getSerialNo());
		dbManager.setDouble(4, dto.getLowLimitValue());
		dbManager.setDouble(5, dto.getUpperLimitValue());
		dbManager.setString(6, dto.getLimitValueFlag());
		dbManager.setString(7, dto.getLimitConfigFlag());
		dbManager.setString(8, dto.getLimitControlFlag());
		dbManager.setDouble(9, dto.getLimitValue());
		dbManager.setDateTime(10, dto.getCreateDate());
		dbManager.setString(11, dto.getCreateCode());
		dbManager.setString(12, dto.getValidStatus());
		dbManager.setString(13, dto.getRemark());
		dbManager.setString(14, dto.getFlag());
		dbManager.executePreparedUpdate();
	}

	//insert collection
	public void insertAll(Collection dtoCollection) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO FhLimit (");
		sql.append("treatyNo,");
		sql.append("treatyFormalNo,");
		sql.append("serialNo,");
		sql.append("lowLimitValue,");
		sql.append("upperLimitValue,");
		sql.append("limitValueFlag,");
		sql.append("limitConfigFlag,");
		sql.append("limitControlFlag,");
		sql.append("limitValue,");
		sql.append("createDate,");
		sql.append("createCode,");
		sql.append("validStatus,");
		sql.append("remark,");
		sql.append("flag ");
		sql.append(") ");
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		// The statement is prepared once, before the loop. Each dto rebinds all fourteen
		// parameters and is queued with addBatch, and nothing is sent until the batch executes
		// after the loop. An empty collection queues nothing. Every element must be an FhLimitDto,
		// or the cast throws ClassCastException.
		dbManager.prepareStatement(sql.toString());
		Iterator it = dtoCollection.iterator();
		while (it.hasNext()) {
			FhLimitDto dto = (FhLimitDto) it.next();
			dbManager.setString(1, dto.getTreatyNo());
			dbManager.setString(2, dto.getTreatyFormalNo());
			dbManager.setInt(3, dto.getSerialNo());
			dbManager.setDouble(4, dto.getLowLimitValue());
			dbManager.setDouble(5, dto.getUpperLimitValue());
			dbManager.setString(6, dto.getLimitValueFlag());
			dbManager.setString(7, dto.getLimitConfigFlag());
			dbManager.setString(8, dto.getLimitControlFlag());
			dbManager.setDouble(9, dto.getLimitValue());
			dbManager.setDateTime(10, dto.getCreateDate());
			dbManager.setString(11, dto.getCreateCode());
			dbManager.setString(12, dto.getValidStatus());
			dbManager.setString(13, dto.getRemark());
			dbManager.setString(14, dto.getFlag());
			dbManager.addBatch();
		}
		dbManager.executePreparedUpdateBatch();
	}

	//delete row by primary key
	public void delete(String treatyNo) throws Exception {
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FhLimit ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			debugsql.append("WHERE ");
			debugsql.append("treatyNo=").append("'").append(treatyNo).append("'");
			logger.debug(debugsql.toString());
		}
		// Matches on treatyNo alone, so every row sharing that treatyNo is deleted, whatever its
		// validStatus.
		sql.append("WHERE ");
		sql.append("treatyNo = ?");
		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, treatyNo);

		dbManager.executePreparedUpdate();
	}

	//update row
	public void update(FhLimitDto dto) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("UPDATE FhLimit SET ");
		sql.append("treatyFormalNo = ?, ");
		sql.append("serialNo = ?, ");
		sql.append("lowLimitValue = ?, ");
		sql.append("upperLimitValue = ?, ");
		sql.append("limitValueFlag = ?, ");
		sql.append("limitConfigFlag = ?, ");
		sql.append("limitControlFlag = ?, ");
		sql.append("limitValue = ?, ");
		sql.append("createDate = ?, ");
		sql.append("createCode = ?, ");
		sql.append("validStatus = ?, ");
		sql.append("remark = ?, ");
		sql.append("flag = ? ");

		if (logger.isDebugEnabled()) {
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append("UPDATE FhLimit SET ");
			debugsql.append("treatyFormalNo = '" + dto.getTreatyFormalNo() + "', ");
			debugsql.append("serialNo = " + dto.getSerialNo() + ", ");
			debugsql.append("lowLimitValue = " + dto.getLowLimitValue() + ", ");
			debugsql.append("upperLimitValue = " + dto.getUpperLimitValue() + ", ");
			debugsql.append("limitValueFlag = '" + dto.getLimitValueFlag() + "', ");
			debugsql.append("limitConfigFlag = '" + dto.getLimitConfigFlag() + "', ");
			debugsql.append("limitControlFlag = '" + dto.getLimitControlFlag() + "', ");
			debugsql.append("limitValue = " + dto.getLimitValue() + ", ");
			debugsql.append("createDate = '" + dto.getCreateDate() + "', ");
			debugsql.append("createCode = '" + dto.getCreateCode() + "', ");
			debugsql.append("validStatus = '" + dto.getValidStatus() + "', ");
			debugsql.append("remark = '" + dto.getRemark() + "', ");
			debugsql.append("flag = '" + dto.getFlag() + "' ");
			debugsql.append("WHERE ");
			debugsql.append("treatyNo=").append("'").append(dto.getTreatyNo()).append("'");
			logger.debug(debugsql.toString());
		}
		// Positions 1 to 13 are the SET values in the order listed above, and 14 and 15 are the
		// treatyNo and validstatus conditions. treatyNo is never in the SET list, so it can't be
		// changed here. Since validStatus is both set from the dto and matched against "1", a dto
		// with validStatus "0" updates the row currently at "1" and leaves it at "0".
		sql.append("WHERE ");
		sql.append("treatyNo = ?");
		sql.append(" and validstatus = ?");	
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, dto.getTreatyFormalNo());
		dbManager.setInt(2, dto.getSerialNo());
		dbManager.setDouble(3, dto.getLowLimitValue());
		dbManager.setDouble(4, dto.getUpperLimitValue());
		dbManager.setString(5, dto.getLimitValueFlag());
		dbManager.setString(6, dto.getLimitConfigFlag());
		dbManager.setString(7, dto.getLimitControlFlag());
		dbManager.setDouble(8, dto.getLimitValue());
		dbManager.setDateTime(9, dto.getCreateDate());
		dbManager.setString(10, dto.getCreateCode());
		dbManager.setString(11, dto.getValidStatus());
		dbManager.setString(12, dto.getRemark());
		dbManager.setString(13, dto.getFlag());
		//conditions
		dbManager.setString(14, dto.getTreatyNo());
		// The treaty's current row, whatever status the dto gives it.
		dbManager.setString(15, "1");
		dbManager.executePreparedUpdate();
	}

	//find by primary key
	public FhLimitDto findByPrimaryKey(String treatyNo) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("treatyNo,");
		sql.append("treatyFormalNo,");
		sql.append("serialNo,");
		sql.append("lowLimitValue,");
		sql.append("upperLimitValue,");
		sql.append("limitValueFlag,");
		sql.append("limitConfigFlag,");
		sql.append("limitControlFlag,");
		sql.append("limitValue,");
		sql.append("createDate,");
		sql.append("createCode,");
		sql.append("validStatus,");
		sql.append("remark,");
		sql.append("flag ");
		sql.append("FROM FhLimit ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			debugsql.append("WHERE ");
			debugsql.append("treatyNo=").append("'").append(treatyNo).append("'");
			logger.debug(debugsql.toString());
		}
		sql.append("WHERE ");
		sql.append("treatyNo = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, treatyNo);
		// Only the first matching row is mapped. When no row matches, dto stays null and null is
		// returned. Columns are read by their position in the SELECT list above.
		ResultSet rs = dbManager.executePreparedQuery();
		FhLimitDto dto = null;
		if (rs.next()) {
			dto = new FhLimitDto();
			dto.setTreatyNo(dbManager.getString(rs, 1));
			dto.setTreatyFormalNo(dbManager.getString(rs, 2));
			dto.setSerialNo(dbManager.getInt(rs, 3));
			dto.setLowLimitValue(dbManager.getDouble(rs, 4));
			dto.setUpperLimitValue(dbManager.getDouble(rs, 5));
			dto.setLimitValueFlag(dbManager.getString(rs, 6));
			dto.setLimitConfigFlag(dbManager.getString(rs, 7));
			dto.setLimitControlFlag(dbManager.getString(rs, 8));
			dto.setLimitValue(dbManager.getDouble(rs, 9));
			dto.setCreateDate(dbManager.getDateTime(rs, 13, 10));
			dto.setCreateCode(dbManager.getString(rs, 11));
			dto.setValidStatus(dbManager.getString(rs, 12));
			dto.setRemark(dbManager.getString(rs, 13));
			dto.setFlag(dbManager.getString(rs, 14));
		}
		rs.close();
		return dto;
	}

	//find by conditions
	public Collection findByConditions(String conditions, int pageno,int rowPerPage) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("treatyNo,");
		sql.append("treatyFormalNo,");
		sql.append("serialNo,");
		sql.append("lowLimitValue,");
		sql.append("upperLimitValue,");
		sql.append("limitValueFlag,");
		sql.append("limitConfigFlag,");
		sql.append("limitControlFlag,");
		sql.append("limitValue,");
		sql.append("createDate,");
		sql.append("createCode,");
		sql.append("validStatus,");
		sql.append("remark,");
		sql.append("flag ");
		sql.append("FROM FhLimit WHERE ");
		// conditions is appended verbatim after WHERE, so the caller must pass a complete SQL
		// condition.
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int i=0;
		// For pageno above 1, the cursor is first moved past the earlier pages. With pageno 3 and
		// rowPerPage 20 it skips 20 * 2 = 40 rows, so the loop returns rows 41 to 60. pageno 1
		// skips nothing.
		if (pageno > 1) //locate
			dbManager.locate(rs,rowPerPage*(pageno-1));
		// rowPerPage only sets the list's initial capacity here, so 0 is fine. A negative value
		// makes the ArrayList constructor throw IllegalArgumentException.
		Collection dtoCol = new ArrayList(rowPerPage);
		FhLimitDto dto = null;
		while (rs.next()) {
			i++;
			// i counts the rows read after positioning, and the loop stops once it passes
			// rowPerPage, so a page holds at most rowPerPage dtos. When pageno is 0 or less the
			// cap is off and every remaining row is returned.
			if(pageno>0 && i>rowPerPage)break;
			dto = new FhLimitDto();
			dto.setTreatyNo(dbManager.getString(rs, 1));
			dto.setTreatyFormalNo(dbManager.getString(rs, 2));
			dto.setSerialNo(dbManager.getInt(rs, 3));
			dto.setLowLimitValue(dbManager.getDouble(rs, 4));
			dto.setUpperLimitValue(dbManager.getDouble(rs, 5));
			dto.setLimitValueFlag(dbManager.getString(rs, 6));
			dto.setLimitConfigFlag(dbManager.getString(rs, 7));
			dto.setLimitControlFlag(dbManager.getString(rs, 8));
			dto.setLimitValue(dbManager.getDouble(rs, 9));
			dto.setCreateDate(dbManager.getDateTime(rs, 13, 10));
			dto.setCreateCode(dbManager.getString(rs, 11));
			dto.setValidStatus(dbManager.getString(rs, 12));
			dto.setRemark(dbManager.getString(rs, 13));
			dto.setFlag(dbManager.getString(rs, 14));
			dtoCol.add(dto);
		}
		rs.close();
		return dtoCol;
	}

	/**
	 * Passes pageno 0, so no rows are skipped and none are capped: every match is returned.
	 */
	public Collection findByConditions(String conditions) throws Exception {

		return findByConditions(conditions, 0, 0);
	}

	//delete by conditions
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FhLimit WHERE ");
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		// Returns whatever row count dbManager.executeUpdate reports for this delete.
		int iCount = dbManager.executeUpdate(sql.toString());
		return iCount;
	}

	//select count(*) from ...
	public int getCount(String conditions) throws Exception
	{
		int iCount = -1;
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM FhLimit WHERE ");
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		// count(*) with no GROUP BY yields exactly one row, so the cursor is advanced once and its
		// first column is read. The starting -1 is replaced by that value.
		rs.next();
		iCount = dbManager.getInt(rs, 1);
		rs.close();
		return iCount;
	}
}
