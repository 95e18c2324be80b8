/*
 * Reads and writes the FhPriority table, keyed by uwYear and treatyNo, converting each row to and
 * from FhPriorityDto through a shared DBManager. Keyed methods bind values into a prepared
 * statement by position. The condition-based methods append a raw predicate after Where and build
 * one DTO per row with generateDto. priorityNo is the only integer column: it is written with
 * setInt and read with getInt, while the rest are strings.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhPriorityDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description:合约优先顺序表:FhPriority's DB Base Class</p>
 */
public class DBFhPriorityBase {
	/**
	 * Holds the connection wrapper every method uses. Bind and read calls carry only a position,
	 * so each method's prepare, bind and execute steps must not be interleaved with another call
	 * on this object.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhPriorityBase.class);
	public DBFhPriorityBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * Five placeholders filled in column-list order; priorityNo is bound as an integer at position
	 * 4. There is no batch insert for this table.
	 */
	public void insert(FhPriorityDto fhPriorityDto) throws Exception {
		String statement = " Insert Into FhPriority ( uwYear, treatyNo, treatyName, priorityNo, flag)"
			+ " values(?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhPriorityDto.getUwYear());
		dbManager.setString(2, fhPriorityDto.getTreatyNo());
		dbManager.setString(3, fhPriorityDto.getTreatyName());
		dbManager.setInt(4, fhPriorityDto.getPriorityNo());
		dbManager.setString(5, fhPriorityDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	public void delete(String uwYear, String treatyNo) throws Exception {
		String statement = " Delete From FhPriority Where uwYear = ? And treatyNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, uwYear);
		dbManager.setString(2, treatyNo);
		dbManager.executePreparedUpdate();
	}
	/**
	 * treatyName, priorityNo and flag are overwritten from the DTO. uwYear and treatyNo are bound
	 * at 4 and 5 only to select the row, so a key change needs delete followed by insert.
	 */
	public void update(FhPriorityDto fhPriorityDto) throws Exception {
		String statement = " Update FhPriority Set treatyName = ?, priorityNo = ?, flag = ?"
			+ " Where uwYear = ? And treatyNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhPriorityDto.getTreatyName());
		dbManager.setInt(2, fhPriorityDto.getPriorityNo());
		dbManager.setString(3, fhPriorityDto.getFlag());
		dbManager.setString(4, fhPriorityDto.getUwYear());
		dbManager.setString(5, fhPriorityDto.getTreatyNo());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Returns null if nothing has this uwYear and treatyNo; otherwise the first returned row.
	 */
	public FhPriorityDto findByPrimaryKey(String uwYear, String treatyNo) throws Exception {
		String statement = " Select uwYear, treatyNo, treatyName, priorityNo, flag From FhPriority"
			+ " Where uwYear = ? And treatyNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, uwYear);
		dbManager.setString(2, treatyNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FhPriorityDto fhPriorityDto = null;
		if (resultSet.next()) {
			fhPriorityDto = generateDto(resultSet);
		}
		resultSet.close();
		return fhPriorityDto;
	}
	/**
	 * Paging: for pageNo 2 and rowsPerPage 15, locate is given 15 and rows 1 to 15 after it are
	 * kept. A pageNo of 1 skips locate. A pageNo of 0 or below returns everything. A positive
	 * pageNo with rowsPerPage 0 returns an empty collection, because the first row already counts
	 * past the limit.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select uwYear, treatyNo, treatyName, priorityNo, flag From FhPriority" + " Where " + conditions;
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
	 * pageNo 0 takes the unlimited branch: no locate call and no break.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return this.findByConditions(conditions, 0, 0);
	}
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FhPriority Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	/**
	 * next is called without checking its result, relying on count(*) to return one row; with no
	 * matches the count is 0.
	 */
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FhPriority Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Positions 1 to 5 follow the select lists of findByPrimaryKey and findByConditions; changing
	 * either list means changing these reads too.
	 */
	private FhPriorityDto generateDto(ResultSet resultSet) throws Exception {
		FhPriorityDto fhPriorityDto = new FhPriorityDto();
		fhPriorityDto.setUwYear(dbManager.getString(resultSet, 1));
		fhPriorityDto.setTreatyNo(dbManager.getString(resultSet, 2));
		fhPriorityDto.setTreatyName(dbManager.getString(resultSet, 3));
		fhPriorityDto.setPriorityNo(dbManager.getInt(resultSet, 4));
		fhPriorityDto.setFlag(dbManager.getString(resultSet, 5));
		return fhPriorityDto;
	}
}
