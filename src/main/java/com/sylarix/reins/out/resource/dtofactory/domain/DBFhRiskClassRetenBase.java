/*
 * Keeps the FhRiskClassReten table: one retentionValue per uwYear, riskCode and riskClass, with
 * its currency, a description and a flag. Rows are converted to and from FhRiskClassRetenDto
 * through a shared DBManager. Keyed methods bind values by position into a prepared statement. The
 * condition methods splice a caller-written predicate after Where and map each row through
 * generateDto. retentionValue is the only double; the other six columns are strings.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhRiskClassRetenDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description:危险类别自留额表:FhRiskClassReten's DB Base Class</p>
 */
public class DBFhRiskClassRetenBase {
	/**
	 * Shared connection wrapper. Positional setters and getters carry no statement, so each
	 * method's steps must run without another call on this object in between.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhRiskClassRetenBase.class);
	public DBFhRiskClassRetenBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * Seven placeholders in column-list order; retentionValue is bound with setDouble at position
	 * 6, and currency just before it at 5. This table has no batch insert.
	 */
	public void insert(FhRiskClassRetenDto fhRiskClassRetenDto) throws Exception {
		String statement = " Insert Into FhRiskClassReten ( uwYear, riskCode, riskClass, riskClassDesc, currency, retentionValue, flag)"
			+ " values(?,?,?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhRiskClassRetenDto.getUwYear());
		dbManager.setString(2, fhRiskClassRetenDto.getRiskCode());
		dbManager.setString(3, fhRiskClassRetenDto.getRiskClass());
		dbManager.setString(4, fhRiskClassRetenDto.getRiskClassDesc());
		dbManager.setString(5, fhRiskClassRetenDto.getCurrency());
		dbManager.setDouble(6, fhRiskClassRetenDto.getRetentionValue());
		dbManager.setString(7, fhRiskClassRetenDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Deletes by the full three-column key; a key that matches nothing removes nothing.
	 */
	public void delete(String uwYear, String riskCode, String riskClass) throws Exception {
		String statement = " Delete From FhRiskClassReten Where uwYear = ? And riskCode = ? And riskClass = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, uwYear);
		dbManager.setString(2, riskCode);
		dbManager.setString(3, riskClass);
		dbManager.executePreparedUpdate();
	}
	/**
	 * riskClassDesc, currency, retentionValue and flag are all written from the DTO. currency is
	 * not part of the key, so it can be changed here. uwYear, riskCode and riskClass at 5 to 7
	 * only select the row.
	 */
	public void update(FhRiskClassRetenDto fhRiskClassRetenDto) throws Exception {
		String statement = " Update FhRiskClassReten Set riskClassDesc = ?, currency = ?, retentionValue = ?, flag = ?"
			+ " Where uwYear = ? And riskCode = ? And riskClass = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhRiskClassRetenDto.getRiskClassDesc());
		dbManager.setString(2, fhRiskClassRetenDto.getCurrency());
		dbManager.setDouble(3, fhRiskClassRetenDto.getRetentionValue());
		dbManager.setString(4, fhRiskClassRetenDto.getFlag());
		dbManager.setString(5, fhRiskClassRetenDto.getUwYear());
		dbManager.setString(6, fhRiskClassRetenDto.getRiskCode());
		dbManager.setString(7, fhRiskClassRetenDto.getRiskClass());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Null when no row has this uwYear, riskCode and riskClass; otherwise the first returned row.
	 */
	public FhRiskClassRetenDto findByPrimaryKey(String uwYear, String riskCode, String riskClass) throws Exception {
		String statement = " Select uwYear, riskCode, riskClass, riskClassDesc, currency, retentionValue, flag From FhRiskClassReten"
			+ " Where uwYear = ? And riskCode = ? And riskClass = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, uwYear);
		dbManager.setString(2, riskCode);
		dbManager.setString(3, riskClass);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FhRiskClassRetenDto fhRiskClassRetenDto = null;
		if (resultSet.next()) {
			fhRiskClassRetenDto = generateDto(resultSet);
		}
		resultSet.close();
		return fhRiskClassRetenDto;
	}
	/**
	 * The predicate is used as given. A pageNo of 0 or less returns every match. pageNo 3 with
	 * rowsPerPage 5 passes 10 to locate and keeps at most 5 rows. A positive pageNo with
	 * rowsPerPage 0 yields an empty collection.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select uwYear, riskCode, riskClass, riskClassDesc, currency, retentionValue, flag From FhRiskClassReten" + " Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		while (resultSet.next()) {
			count++;
			// Breaking only once count passes rowsPerPage means the row that triggers the break is
			// read but never mapped.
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
	/**
	 * Returns how many rows executeUpdate removed. A predicate such as 1=1 clears the whole table,
	 * because nothing narrows it here.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FhRiskClassReten Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	/**
	 * A single count(*) row is assumed, so next is not checked before column 1 is read.
	 */
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FhRiskClassReten Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Reads by position in select-list order; retentionValue comes back through getDouble at 6.
	 */
	private FhRiskClassRetenDto generateDto(ResultSet resultSet) throws Exception {
		FhRiskClassRetenDto fhRiskClassRetenDto = new FhRiskClassRetenDto();
		fhRiskClassRetenDto.setUwYear(dbManager.getString(resultSet, 1));
		fhRiskClassRetenDto.setRiskCode(dbManager.getString(resultSet, 2));
		fhRiskClassRetenDto.setRiskClass(dbManager.getString(resultSet, 3));
		fhRiskClassRetenDto.setRiskClassDesc(dbManager.getString(resultSet, 4));
		fhRiskClassRetenDto.setCurrency(dbManager.getString(resultSet, 5));
		fhRiskClassRetenDto.setRetentionValue(dbManager.getDouble(resultSet, 6));
		fhRiskClassRetenDto.setFlag(dbManager.getString(resultSet, 7));
		return fhRiskClassRetenDto;
	}
}
