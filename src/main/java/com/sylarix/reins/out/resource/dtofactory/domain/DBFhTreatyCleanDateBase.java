/*
 * Reads and writes rows of the FhTreatyCleanDate table through a shared DBManager, each row keyed
 * by treatyNo plus serialNo. Key-based insert, update, delete and lookup prepare a statement on
 * the manager, bind values by position, then execute it, so those steps must run in that order
 * with no other statement prepared in between. Condition-based queries, deletes and counts append
 * a caller-supplied WHERE clause to fixed SQL. Every read builds its DTO through generateDto,
 * which depends on the column order of the SELECT lists.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhTreatyCleanDateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description:合约清算日期表:FhTreatyCleanDate's DB Base Class</p>
 */
public class DBFhTreatyCleanDateBase {
	/**
	 * Supplied by the caller; every statement runs through it, so all methods share its connection
	 * and its current prepared statement.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhTreatyCleanDateBase.class);
	public DBFhTreatyCleanDateBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * Binds the seven columns in the order of the column list; the DTO's treayNo value goes into
	 * the treatyNo column.
	 */
	public void insert(FhTreatyCleanDateDto fhTreatyCleanDateDto) throws Exception {
		String statement = " Insert Into FhTreatyCleanDate ( treatyNo, serialNo, operateCode, operateDate, operateTime, cleanDate, flag)"
			+ " values(?,?,?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhTreatyCleanDateDto.getTreayNo());
		dbManager.setInt(2, fhTreatyCleanDateDto.getSerialNo());
		dbManager.setString(3, fhTreatyCleanDateDto.getOperateCode());
		// operateDate is bound as a date-time, while operateTime and cleanDate are bound as plain
		// strings.
		dbManager.setDateTime(4, fhTreatyCleanDateDto.getOperateDate());
		dbManager.setString(5, fhTreatyCleanDateDto.getOperateTime());
		dbManager.setString(6, fhTreatyCleanDateDto.getCleanDate());
		dbManager.setString(7, fhTreatyCleanDateDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Targets at most the one row with this composite key; the affected-row count is not returned,
	 * so a missing row goes unnoticed by the caller.
	 */
	public void delete(String treayNo, int serialNo) throws Exception {
		String statement = " Delete From FhTreatyCleanDate Where treatyNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treayNo);
		dbManager.setInt(2, serialNo);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Key columns are never changed: placeholders 1 to 5 take the new values and 6 to 7 take the
	 * key that picks the row, so the binding order must follow the SQL text.
	 */
	public void update(FhTreatyCleanDateDto fhTreatyCleanDateDto) throws Exception {
		String statement = " Update FhTreatyCleanDate Set operateCode = ?, operateDate = ?, operateTime = ?, cleanDate = ?, flag = ?"
			+ " Where treatyNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhTreatyCleanDateDto.getOperateCode());
		dbManager.setDateTime(2, fhTreatyCleanDateDto.getOperateDate());
		dbManager.setString(3, fhTreatyCleanDateDto.getOperateTime());
		dbManager.setString(4, fhTreatyCleanDateDto.getCleanDate());
		dbManager.setString(5, fhTreatyCleanDateDto.getFlag());
		dbManager.setString(6, fhTreatyCleanDateDto.getTreayNo());
		dbManager.setInt(7, fhTreatyCleanDateDto.getSerialNo());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Returns null when no row matches; only the first row of the result is read.
	 */
	public FhTreatyCleanDateDto findByPrimaryKey(String treayNo, int serialNo) throws Exception {
		String statement = " Select treatyNo, serialNo, operateCode, operateDate, operateTime, cleanDate, flag From FhTreatyCleanDate"
			+ " Where treatyNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treayNo);
		dbManager.setInt(2, serialNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FhTreatyCleanDateDto fhTreatyCleanDateDto = null;
		if (resultSet.next()) {
			fhTreatyCleanDateDto = generateDto(resultSet);
		}
		resultSet.close();
		return fhTreatyCleanDateDto;
	}
	/**
	 * A pageNo of 0 or less returns every matching row; otherwise at most rowsPerPage rows of the
	 * requested page are returned.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select treatyNo, serialNo, operateCode, operateDate, operateTime, cleanDate, flag From FhTreatyCleanDate" + " Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		// For page 3 with 10 rows per page, locate is given 20, the rows of pages 1 and 2; page 1
		// needs no offset.
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		while (resultSet.next()) {
			count++;
			// count starts at 1 for the first row read, so with 10 rows per page the 11th next()
			// makes count 11 and ends the loop after exactly 10 rows were added.
			if (pageNo > 0 && count > rowsPerPage)
				break;
			collection.add(generateDto(resultSet));
		}
		resultSet.close();
		return collection;
	}
	public Collection findByConditions(String conditions) throws Exception {
		// pageNo 0 switches paging off, so rowsPerPage is ignored.
		return this.findByConditions(conditions, 0, 0);
	}
	/**
	 * conditions becomes the whole WHERE clause, so it must be non-empty SQL; the return value is
	 * the row count the manager reports.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FhTreatyCleanDate Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FhTreatyCleanDate Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		// count(*) without GROUP BY always yields exactly one row, so the result of next() is not
		// checked.
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Reads columns by position 1 to 7, matching both SELECT lists; reordering either side assigns
	 * values to the wrong fields.
	 */
	private FhTreatyCleanDateDto generateDto(ResultSet resultSet) throws Exception {
		FhTreatyCleanDateDto fhTreatyCleanDateDto = new FhTreatyCleanDateDto();
		fhTreatyCleanDateDto.setTreayNo(dbManager.getString(resultSet, 1));
		fhTreatyCleanDateDto.setSerialNo(dbManager.getInt(resultSet, 2));
		fhTreatyCleanDateDto.setOperateCode(dbManager.getString(resultSet, 3));
		// operateDate is read at column 4, the same position the SELECT lists give it.
		fhTreatyCleanDateDto.setOperateDate(dbManager.getDateTime(resultSet, 13, 4));
		fhTreatyCleanDateDto.setOperateTime(dbManager.getString(resultSet, 5));
		fhTreatyCleanDateDto.setCleanDate(dbManager.getString(resultSet, 6));
		fhTreatyCleanDateDto.setFlag(dbManager.getString(resultSet, 7));
		return fhTreatyCleanDateDto;
	}
}
