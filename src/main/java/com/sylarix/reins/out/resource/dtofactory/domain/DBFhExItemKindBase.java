/*
 * Maps FhExItemKind rows to FhExItemKindDto objects and back through a caller-supplied DBManager.
 * A row is identified by four strings, treatyNo, sectionNo, riskCode and itemKind, and carries
 * only a description and a flag; the keyed methods bind all four, while findByConditions,
 * deleteByConditions and getCount take raw predicate text. Connection and transaction handling
 * stay with the caller.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhExItemKindDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description:合约除外标的类别表:FhExItemKind's DB Base Class</p>
 */
public class DBFhExItemKindBase {
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhExItemKindBase.class);
	public DBFhExItemKindBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	public void insert(FhExItemKindDto fhExItemKindDto) throws Exception {
		String statement = " Insert Into FhExItemKind ( treatyNo, sectionNo, riskCode, itemKind, itemKindDesc, flag)"
			+ " values(?,?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhExItemKindDto.getTreatyNo());
		dbManager.setString(2, fhExItemKindDto.getSectionNo());
		dbManager.setString(3, fhExItemKindDto.getRiskCode());
		dbManager.setString(4, fhExItemKindDto.getItemKind());
		dbManager.setString(5, fhExItemKindDto.getItemKindDesc());
		dbManager.setString(6, fhExItemKindDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	/**
	 * All four key parts must match for a row to go; removing every item kind of a treaty section
	 * needs deleteByConditions instead.
	 */
	public void delete(String treatyNo, String sectionNo, String riskCode, String itemKind) throws Exception {
		String statement = " Delete From FhExItemKind Where treatyNo = ? And sectionNo = ? And riskCode = ? And itemKind = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, sectionNo);
		dbManager.setString(3, riskCode);
		dbManager.setString(4, itemKind);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Only itemKindDesc and flag are written, so changing any key part needs a delete and a new
	 * insert; the key values are bound at indexes 3 to 6, after the two set values.
	 */
	public void update(FhExItemKindDto fhExItemKindDto) throws Exception {
		String statement = " Update FhExItemKind Set itemKindDesc = ?, flag = ?"
			+ " Where treatyNo = ? And sectionNo = ? And riskCode = ? And itemKind = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhExItemKindDto.getItemKindDesc());
		dbManager.setString(2, fhExItemKindDto.getFlag());
		dbManager.setString(3, fhExItemKindDto.getTreatyNo());
		dbManager.setString(4, fhExItemKindDto.getSectionNo());
		dbManager.setString(5, fhExItemKindDto.getRiskCode());
		dbManager.setString(6, fhExItemKindDto.getItemKind());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Returns null when no row matches all four key values.
	 */
	public FhExItemKindDto findByPrimaryKey(String treatyNo, String sectionNo, String riskCode, String itemKind) throws Exception {
		String statement = " Select treatyNo, sectionNo, riskCode, itemKind, itemKindDesc, flag From FhExItemKind"
			+ " Where treatyNo = ? And sectionNo = ? And riskCode = ? And itemKind = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, sectionNo);
		dbManager.setString(3, riskCode);
		dbManager.setString(4, itemKind);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FhExItemKindDto fhExItemKindDto = null;
		if (resultSet.next()) {
			fhExItemKindDto = generateDto(resultSet);
		}
		resultSet.close();
		return fhExItemKindDto;
	}
	/**
	 * conditions is appended after Where unchanged. With pageNo 4 and rowsPerPage 25 the cursor
	 * moves by 75 and up to 25 rows follow, the loop ending when count reaches 26; a pageNo of 0
	 * or less disables paging.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select treatyNo, sectionNo, riskCode, itemKind, itemKindDesc, flag From FhExItemKind" + " Where " + conditions;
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
	 * Delegates with pageNo 0, which returns every matching row.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return this.findByConditions(conditions, 0, 0);
	}
	/**
	 * Returns the number of rows the predicate removed; the statement runs without parameters, so
	 * any values must already be in the text.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FhExItemKind Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FhExItemKind Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		// next() is called unchecked because count(*) always returns a single row.
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Positions 1 to 6 mirror the Select column order: the four key parts come first, then the
	 * description and the flag.
	 */
	private FhExItemKindDto generateDto(ResultSet resultSet) throws Exception {
		FhExItemKindDto fhExItemKindDto = new FhExItemKindDto();
		fhExItemKindDto.setTreatyNo(dbManager.getString(resultSet, 1));
		fhExItemKindDto.setSectionNo(dbManager.getString(resultSet, 2));
		fhExItemKindDto.setRiskCode(dbManager.getString(resultSet, 3));
		fhExItemKindDto.setItemKind(dbManager.getString(resultSet, 4));
		fhExItemKindDto.setItemKindDesc(dbManager.getString(resultSet, 5));
		fhExItemKindDto.setFlag(dbManager.getString(resultSet, 6));
		return fhExItemKindDto;
	}
}
