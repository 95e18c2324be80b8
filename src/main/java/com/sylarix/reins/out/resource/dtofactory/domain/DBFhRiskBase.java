/*
 * Handles the FhRisk table, converting rows to and from FhRiskDto through a shared DBManager. The
 * keyed methods bind positional parameters to a prepared statement. delete and update identify a
 * row by treatyNo, sectionNo, riskCode and comCode, while findByPrimaryKey uses only the first
 * three. findRiskCodeByConditions returns strings rather than DTOs, built from a query that also
 * reads PrpDrisk. All seven columns are strings.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhRiskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:合约险种表:FhRisk's DB Base Class</p>
 */
public class DBFhRiskBase {
	/**
	 * Used by every method. The positional setters and getters refer to whatever was last prepared
	 * or queried, so calls on one instance must not overlap.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhRiskBase.class);
	public DBFhRiskBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * Seven placeholders in list order. comCode is fifth here, after flag, even though delete and
	 * update treat it as a key.
	 */
	public void insert(FhRiskDto fhRiskDto) throws Exception {
		String statement = " Insert Into FhRisk ( treatyNo, sectionNo, riskCode, flag, comCode, acceptanceFlag, businessType)"
			+ " values(?,?,?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhRiskDto.getTreatyNo());
		dbManager.setString(2, fhRiskDto.getSectionNo());
		dbManager.setString(3, fhRiskDto.getRiskCode());
		dbManager.setString(4, fhRiskDto.getFlag());
		dbManager.setString(5, fhRiskDto.getComCode());
		dbManager.setString(6, fhRiskDto.getAcceptanceFlag());
		dbManager.setString(7, fhRiskDto.getBusinessType());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Inserts elements one at a time in iteration order; empty input does nothing. The first cast
	 * failure or insert error stops the loop, leaving earlier rows already executed.
	 */
	public void insertAll(Collection collection) throws Exception {
		for (Iterator iter = collection.iterator(); iter.hasNext();) {
			insert((FhRiskDto) iter.next());
		}
	}
	/**
	 * Removes at most the rows matching all four of treatyNo, sectionNo, riskCode and comCode.
	 */
	public void delete(String treatyNo, String sectionNo, String riskCode, String comCode) throws Exception {
		String statement = " Delete From FhRisk Where treatyNo = ? And sectionNo = ? And riskCode = ? And comCode = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, sectionNo);
		dbManager.setString(3, riskCode);
		dbManager.setString(4, comCode);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Changes flag, acceptanceFlag and businessType. The four identifying columns are bound at 4
	 * to 7, in the same order as in delete.
	 */
	public void update(FhRiskDto fhRiskDto) throws Exception {
		String statement = " Update FhRisk Set flag = ?, acceptanceFlag = ?, businessType = ?"
			+ " Where treatyNo = ? And sectionNo = ? And riskCode = ? And comCode = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhRiskDto.getFlag());
		dbManager.setString(2, fhRiskDto.getAcceptanceFlag());
		dbManager.setString(3, fhRiskDto.getBusinessType());
		dbManager.setString(4, fhRiskDto.getTreatyNo());
		dbManager.setString(5, fhRiskDto.getSectionNo());
		dbManager.setString(6, fhRiskDto.getRiskCode());
		dbManager.setString(7, fhRiskDto.getComCode());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Matches on three columns without comCode. When several comCode values share them, only the
	 * first row the query yields is returned. Returns null when none match.
	 */
	public FhRiskDto findByPrimaryKey(String treatyNo, String sectionNo, String riskCode) throws Exception {
		String statement = " Select treatyNo, sectionNo, riskCode, flag, comCode, acceptanceFlag, businessType From FhRisk"
			+ " Where treatyNo = ? And sectionNo = ? And riskCode = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, sectionNo);
		dbManager.setString(3, riskCode);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FhRiskDto fhRiskDto = null;
		if (resultSet.next()) {
			fhRiskDto = generateDto(resultSet);
		}
		resultSet.close();
		return fhRiskDto;
	}
	/**
	 * conditions must be a full predicate appended after Where. pageNo 2 with rowsPerPage 50 gives
	 * locate 50 and keeps up to 50 rows. pageNo 0 or below returns all rows.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select treatyNo, sectionNo, riskCode, flag, comCode, acceptanceFlag, businessType From FhRisk" + " Where " + conditions;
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
	public Collection findByConditions(String conditions) throws Exception {
		return this.findByConditions(conditions, 0, 0);
	}
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FhRisk Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	/**
	 * count(*) always yields a single row, which is why next is called without a check; 0 means no
	 * matches.
	 */
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FhRisk Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * From lists FhRisk f and PrpDrisk p with no join of its own, so conditions must relate them,
	 * for example on riskCode, or every pairing of rows comes back. Distinct then drops repeated
	 * code and name pairs. Results are not paged.
	 */
	public Collection findRiskCodeByConditions(String conditions) throws Exception {
		// Each element is "riskCode-riskCName", the form in which the code lists split it.
		String statement = "Select Distinct f.riskCode, p.riskCName From FhRisk f, PrpDrisk p Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		ResultSet resultSet = dbManager.executeQuery(statement);
		while (resultSet.next()) {
			collection.add(dbManager.getString(resultSet, 1) + "-" + dbManager.getString(resultSet, 2));
		}
		resultSet.close();
		return collection;
	}
	/**
	 * Positions 1 to 7 follow the select lists, with comCode read at 5, matching the insert order.
	 */
	private FhRiskDto generateDto(ResultSet resultSet) throws Exception {
		FhRiskDto fhRiskDto = new FhRiskDto();
		fhRiskDto.setTreatyNo(dbManager.getString(resultSet, 1));
		fhRiskDto.setSectionNo(dbManager.getString(resultSet, 2));
		fhRiskDto.setRiskCode(dbManager.getString(resultSet, 3));
		fhRiskDto.setFlag(dbManager.getString(resultSet, 4));
		fhRiskDto.setComCode(dbManager.getString(resultSet, 5));
		fhRiskDto.setAcceptanceFlag(dbManager.getString(resultSet, 6));
		fhRiskDto.setBusinessType(dbManager.getString(resultSet, 7));
		return fhRiskDto;
	}
}
