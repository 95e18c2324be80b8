/*
 * Maintains the FhStatiType table, whose row for each treatyNo, sectionNo, riskCode and kindCode
 * holds a belongType and a flag. Rows are converted to and from FhStatiTypeDto through a shared
 * DBManager. Keyed methods prepare a statement and bind the four key strings by position. The
 * condition-based methods append the caller's predicate after Where, and generateDto maps each row
 * read.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhStatiTypeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:合约统计归类表:FhStatiType's DB Base Class</p>
 */
public class DBFhStatiTypeBase {
	/**
	 * The same DBManager serves every call, and its setters and getters take only positions, so
	 * one method's prepare, bind and execute must finish before another begins.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhStatiTypeBase.class);
	public DBFhStatiTypeBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * Six strings bound in column-list order; the four key columns come first, at 1 to 4.
	 */
	public void insert(FhStatiTypeDto fhStatiTypeDto) throws Exception {
		String statement = " Insert Into FhStatiType ( treatyNo, sectionNo, riskCode, kindCode, belongType, flag)"
			+ " values(?,?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhStatiTypeDto.getTreatyNo());
		dbManager.setString(2, fhStatiTypeDto.getSectionNo());
		dbManager.setString(3, fhStatiTypeDto.getRiskCode());
		dbManager.setString(4, fhStatiTypeDto.getKindCode());
		dbManager.setString(5, fhStatiTypeDto.getBelongType());
		dbManager.setString(6, fhStatiTypeDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Each element is cast and inserted separately, in iteration order; an empty collection
	 * inserts nothing. An exception stops the loop after the earlier inserts have already run.
	 */
	public void insertAll(Collection collection) throws Exception {
		for (Iterator iter = collection.iterator(); iter.hasNext();) {
			insert((FhStatiTypeDto) iter.next());
		}
	}
	/**
	 * All four key columns must match for a row to be removed.
	 */
	public void delete(String treatyNo, String sectionNo, String riskCode, String kindCode) throws Exception {
		String statement = " Delete From FhStatiType Where treatyNo = ? And sectionNo = ? And riskCode = ? And kindCode = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, sectionNo);
		dbManager.setString(3, riskCode);
		dbManager.setString(4, kindCode);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Only belongType and flag are written. The four key columns follow at 3 to 6, so changing any
	 * of them requires delete and insert.
	 */
	public void update(FhStatiTypeDto fhStatiTypeDto) throws Exception {
		String statement = " Update FhStatiType Set belongType = ?, flag = ?"
			+ " Where treatyNo = ? And sectionNo = ? And riskCode = ? And kindCode = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhStatiTypeDto.getBelongType());
		dbManager.setString(2, fhStatiTypeDto.getFlag());
		dbManager.setString(3, fhStatiTypeDto.getTreatyNo());
		dbManager.setString(4, fhStatiTypeDto.getSectionNo());
		dbManager.setString(5, fhStatiTypeDto.getRiskCode());
		dbManager.setString(6, fhStatiTypeDto.getKindCode());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Uses the full four-column key and returns null when there is no match.
	 */
	public FhStatiTypeDto findByPrimaryKey(String treatyNo, String sectionNo, String riskCode, String kindCode) throws Exception {
		String statement = " Select treatyNo, sectionNo, riskCode, kindCode, belongType, flag From FhStatiType"
			+ " Where treatyNo = ? And sectionNo = ? And riskCode = ? And kindCode = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, sectionNo);
		dbManager.setString(3, riskCode);
		dbManager.setString(4, kindCode);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FhStatiTypeDto fhStatiTypeDto = null;
		if (resultSet.next()) {
			fhStatiTypeDto = generateDto(resultSet);
		}
		resultSet.close();
		return fhStatiTypeDto;
	}
	/**
	 * conditions is inserted raw after Where. pageNo 2 with rowsPerPage 30 gives locate 30, then
	 * up to 30 rows are mapped. pageNo 1 starts at the first row. pageNo 0 or below returns all
	 * matches.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select treatyNo, sectionNo, riskCode, kindCode, belongType, flag From FhStatiType" + " Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		while (resultSet.next()) {
			count++;
			if (pageNo > 0 && count > rowsPerPage)
				break;
			collection.add(generateDto(resultSet));
		}
		resultSet.close();
		return collection;
	}
	/**
	 * Delegates with pageNo 0, so locate is skipped and the row limit never applies.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return this.findByConditions(conditions, 0, 0);
	}
	/**
	 * Returns the number of rows executeUpdate reports as deleted; the statement has no
	 * parameters.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FhStatiType Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	/**
	 * next is called once without a check, since count(*) returns exactly one row; 0 means no
	 * matches.
	 */
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FhStatiType Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Positions 1 to 6 follow the select lists; the four key columns come back first, as they were
	 * written.
	 */
	private FhStatiTypeDto generateDto(ResultSet resultSet) throws Exception {
		FhStatiTypeDto fhStatiTypeDto = new FhStatiTypeDto();
		fhStatiTypeDto.setTreatyNo(dbManager.getString(resultSet, 1));
		fhStatiTypeDto.setSectionNo(dbManager.getString(resultSet, 2));
		fhStatiTypeDto.setRiskCode(dbManager.getString(resultSet, 3));
		fhStatiTypeDto.setKindCode(dbManager.getString(resultSet, 4));
		fhStatiTypeDto.setBelongType(dbManager.getString(resultSet, 5));
		fhStatiTypeDto.setFlag(dbManager.getString(resultSet, 6));
		return fhStatiTypeDto;
	}
}
