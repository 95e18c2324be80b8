/*
 * Reads and writes rows of the FhXCompany table through a shared DBManager, each row keyed by
 * treatyNo, layerNo, sectionNo and comCode, all bound as strings. Key-based methods prepare a
 * statement on the manager, bind by position and then execute, so the steps must stay in that
 * order. insertAll repeats the single-row insert, and the condition-based methods append raw WHERE
 * text to fixed SQL. generateDto turns each result row into a DTO by column position.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXCompanyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:超赔合约分摊公司表:FhXCompany's DB Base Class</p>
 */
public class DBFhXCompanyBase {
	/**
	 * Supplied by the caller; all statements share its connection and its current prepared
	 * statement.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhXCompanyBase.class);
	public DBFhXCompanyBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	public void insert(FhXCompanyDto fhXCompanyDto) throws Exception {
		String statement = " Insert Into FhXCompany ( treatyNo, layerNo, sectionNo, comCode, comCName, flag)"
			+ " values(?,?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhXCompanyDto.getTreatyNo());
		dbManager.setString(2, fhXCompanyDto.getLayerNo());
		dbManager.setString(3, fhXCompanyDto.getSectionNo());
		dbManager.setString(4, fhXCompanyDto.getComCode());
		dbManager.setString(5, fhXCompanyDto.getComCName());
		dbManager.setString(6, fhXCompanyDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Each element must be an FhXCompanyDto or the cast fails; if any insert throws, the loop
	 * stops and the rows before it have already been executed.
	 */
	public void insertAll(Collection collection) throws Exception {
		for (Iterator iter = collection.iterator(); iter.hasNext();) {
			insert((FhXCompanyDto) iter.next());
		}
	}
	/**
	 * All four key parts must match, so one call removes at most one row; the affected-row count
	 * is discarded.
	 */
	public void delete(String treatyNo, String layerNo, String sectionNo, String comCode) throws Exception {
		String statement = " Delete From FhXCompany Where treatyNo = ? And layerNo = ? And sectionNo = ? And comCode = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, layerNo);
		dbManager.setString(3, sectionNo);
		dbManager.setString(4, comCode);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Only comCName and flag change; the four key values in placeholders 3 to 6 select the row and
	 * are never updated.
	 */
	public void update(FhXCompanyDto fhXCompanyDto) throws Exception {
		String statement = " Update FhXCompany Set comCName = ?, flag = ?"
			+ " Where treatyNo = ? And layerNo = ? And sectionNo = ? And comCode = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhXCompanyDto.getComCName());
		dbManager.setString(2, fhXCompanyDto.getFlag());
		dbManager.setString(3, fhXCompanyDto.getTreatyNo());
		dbManager.setString(4, fhXCompanyDto.getLayerNo());
		dbManager.setString(5, fhXCompanyDto.getSectionNo());
		dbManager.setString(6, fhXCompanyDto.getComCode());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Returns null when no row has this four-part key.
	 */
	public FhXCompanyDto findByPrimaryKey(String treatyNo, String layerNo, String sectionNo, String comCode) throws Exception {
		String statement = " Select treatyNo, layerNo, sectionNo, comCode, comCName, flag From FhXCompany"
			+ " Where treatyNo = ? And layerNo = ? And sectionNo = ? And comCode = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, layerNo);
		dbManager.setString(3, sectionNo);
		dbManager.setString(4, comCode);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FhXCompanyDto fhXCompanyDto = null;
		if (resultSet.next()) {
			fhXCompanyDto = generateDto(resultSet);
		}
		resultSet.close();
		return fhXCompanyDto;
	}
	/**
	 * Paging as in the other table classes: pageNo 2 with rowsPerPage 5 gives locate an offset of
	 * 5, then returns up to 5 rows; pageNo 0 returns all rows.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select treatyNo, layerNo, sectionNo, comCode, comCName, flag From FhXCompany" + " Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		while (resultSet.next()) {
			count++;
			// The row that pushes count past rowsPerPage is read but not added, so the page never
			// holds more than rowsPerPage entries.
			if (pageNo > 0 && count > rowsPerPage)
				break;
			collection.add(generateDto(resultSet));
		}
		resultSet.close();
		return collection;
	}
	/**
	 * Passing 0 for both arguments turns paging off.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return this.findByConditions(conditions, 0, 0);
	}
	/**
	 * conditions is taken as the complete WHERE clause and must be non-empty; returns the reported
	 * number of deleted rows.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FhXCompany Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FhXCompany Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		// count(*) always returns one row, so next() is called without a check.
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Column positions 1 to 6 follow the SELECT lists above; adding a column means changing both
	 * the queries and this mapping.
	 */
	private FhXCompanyDto generateDto(ResultSet resultSet) throws Exception {
		FhXCompanyDto fhXCompanyDto = new FhXCompanyDto();
		fhXCompanyDto.setTreatyNo(dbManager.getString(resultSet, 1));
		fhXCompanyDto.setLayerNo(dbManager.getString(resultSet, 2));
		fhXCompanyDto.setSectionNo(dbManager.getString(resultSet, 3));
		fhXCompanyDto.setComCode(dbManager.getString(resultSet, 4));
		fhXCompanyDto.setComCName(dbManager.getString(resultSet, 5));
		fhXCompanyDto.setFlag(dbManager.getString(resultSet, 6));
		return fhXCompanyDto;
	}
}
