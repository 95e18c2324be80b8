/*
 * Stores and fetches FhReins rows, one per treatyNo and reinsCode pair, converting them to and
 * from FhReinsDto through a shared DBManager. Keyed methods follow a prepare, bind-by-position,
 * execute sequence. Queries by condition concatenate a caller predicate and map each row through
 * generateDto. shareRate is the only double column; the other five are strings.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:合约再保人表:FhReins's DB Base Class</p>
 */
public class DBFhReinsBase {
	/**
	 * Shared by all methods. Because setters and getters take only a position, a prepare, bind and
	 * execute sequence must finish before another method on this object starts.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhReinsBase.class);
	public DBFhReinsBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * Six placeholders in column-list order; shareRate goes through setDouble at 4 and brokerFlag
	 * sits between it and flag.
	 */
	public void insert(FhReinsDto fhReinsDto) throws Exception {
		String statement = " Insert Into FhReins ( treatyNo, reinsCode, reinsName, shareRate, brokerFlag, flag)"
			+ " values(?,?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhReinsDto.getTreatyNo());
		dbManager.setString(2, fhReinsDto.getReinsCode());
		dbManager.setString(3, fhReinsDto.getReinsName());
		dbManager.setDouble(4, fhReinsDto.getShareRate());
		dbManager.setString(5, fhReinsDto.getBrokerFlag());
		dbManager.setString(6, fhReinsDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	/**
	 * One insert per element in iteration order; nothing happens for an empty collection. A cast
	 * failure or a failing insert ends the loop with the earlier elements already executed and the
	 * later ones skipped.
	 */
	public void insertAll(Collection collection) throws Exception {
		for (Iterator iter = collection.iterator(); iter.hasNext();) {
			insert((FhReinsDto) iter.next());
		}
	}
	public void delete(String treatyNo, String reinsCode) throws Exception {
		String statement = " Delete From FhReins Where treatyNo = ? And reinsCode = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, reinsCode);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Overwrites reinsName, shareRate, brokerFlag and flag with the DTO's values, so a caller
	 * changing one field must pass the others unchanged. treatyNo and reinsCode at 5 and 6 only
	 * locate the row.
	 */
	public void update(FhReinsDto fhReinsDto) throws Exception {
		String statement = " Update FhReins Set reinsName = ?, shareRate = ?, brokerFlag = ?, flag = ?"
			+ " Where treatyNo = ? And reinsCode = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhReinsDto.getReinsName());
		dbManager.setDouble(2, fhReinsDto.getShareRate());
		dbManager.setString(3, fhReinsDto.getBrokerFlag());
		dbManager.setString(4, fhReinsDto.getFlag());
		dbManager.setString(5, fhReinsDto.getTreatyNo());
		dbManager.setString(6, fhReinsDto.getReinsCode());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Null when no row matches both keys; otherwise the first row the query yields.
	 */
	public FhReinsDto findByPrimaryKey(String treatyNo, String reinsCode) throws Exception {
		String statement = " Select treatyNo, reinsCode, reinsName, shareRate, brokerFlag, flag From FhReins"
			+ " Where treatyNo = ? And reinsCode = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, reinsCode);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FhReinsDto fhReinsDto = null;
		if (resultSet.next()) {
			fhReinsDto = generateDto(resultSet);
		}
		resultSet.close();
		return fhReinsDto;
	}
	/**
	 * The predicate is placed verbatim after Where. For pageNo 4 and rowsPerPage 25, locate is
	 * given 75 and up to 25 rows are then collected. A pageNo of 0 or less collects every match
	 * without calling locate.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select treatyNo, reinsCode, reinsName, shareRate, brokerFlag, flag From FhReins" + " Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		while (resultSet.next()) {
			count++;
			// The check runs after count++ and before the add, so page size rowsPerPage means
			// rowsPerPage rows, not one more.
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
	 * Runs the predicate with no bound values and returns the row count from executeUpdate. A
	 * predicate true for every row, such as 1=1, removes all rows.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FhReins Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FhReins Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Positions 1 to 6 follow the select lists above; shareRate is read as a double at 4.
	 */
	private FhReinsDto generateDto(ResultSet resultSet) throws Exception {
		FhReinsDto fhReinsDto = new FhReinsDto();
		fhReinsDto.setTreatyNo(dbManager.getString(resultSet, 1));
		fhReinsDto.setReinsCode(dbManager.getString(resultSet, 2));
		fhReinsDto.setReinsName(dbManager.getString(resultSet, 3));
		fhReinsDto.setShareRate(dbManager.getDouble(resultSet, 4));
		fhReinsDto.setBrokerFlag(dbManager.getString(resultSet, 5));
		fhReinsDto.setFlag(dbManager.getString(resultSet, 6));
		return fhReinsDto;
	}
}
