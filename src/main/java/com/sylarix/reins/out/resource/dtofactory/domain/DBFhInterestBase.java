/*
 * Maps rows of the FhInterest table to and from FhInterestDto through one shared DBManager. The
 * keyed methods prepare a statement, bind values by position and execute it. The condition-based
 * methods run a statement built from a caller-written predicate and hand each row to generateDto.
 * Reads depend on every select list naming the columns in the same order that generateDto reads
 * them: treatyNo, currency, accPeriod, rate, flag.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhInterestDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:合约利息表:FhInterest's DB Base Class</p>
 */
public class DBFhInterestBase {
	/**
	 * Shared by every method. The set and get calls name only a position, not a statement, so each
	 * prepare, bind and execute sequence assumes no other call on this DBManager runs between its
	 * steps.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhInterestBase.class);
	public DBFhInterestBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * Positions 1 to 5 follow the column list. rate is the only double; the other four are
	 * strings. A column added to the list needs a setter at the matching position.
	 */
	public void insert(FhInterestDto fhInterestDto) throws Exception {
		String statement = " Insert Into FhInterest ( treatyNo, currency, accPeriod, rate, flag)"
			+ " values(?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fhInterestDto.getTreatyNo());
		dbManager.setString(2, fhInterestDto.getCurrency());
		dbManager.setString(3, fhInterestDto.getAccPeriod());
		dbManager.setDouble(4, fhInterestDto.getRate());
		dbManager.setString(5, fhInterestDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Inserts one row per element, in iteration order, each as its own statement; an empty
	 * collection does nothing. An element that is not an FhInterestDto, or whose insert throws,
	 * ends the loop. Elements before it have already been executed and later ones are not
	 * inserted.
	 */
	public void insertAll(Collection collection) throws Exception {
		for (Iterator iter = collection.iterator(); iter.hasNext();) {
			insert((FhInterestDto) iter.next());
		}
	}
	public void delete(String treatyNo, String currency, String accPeriod) throws Exception {
		String statement = " Delete From FhInterest Where treatyNo = ? And currency = ? And accPeriod = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, currency);
		dbManager.setString(3, accPeriod);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Only rate and flag change. The three key columns are bound last, at 3 to 5, and serve only
	 * to find the row.
	 */
	public void update(FhInterestDto fhInterestDto) throws Exception {
		String statement = " Update FhInterest Set rate = ?, flag = ?"
			+ " Where treatyNo = ? And currency = ? And accPeriod = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setDouble(1, fhInterestDto.getRate());
		dbManager.setString(2, fhInterestDto.getFlag());
		dbManager.setString(3, fhInterestDto.getTreatyNo());
		dbManager.setString(4, fhInterestDto.getCurrency());
		dbManager.setString(5, fhInterestDto.getAccPeriod());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Returns null when no row matches; otherwise the first row the query yields, mapped by
	 * generateDto.
	 */
	public FhInterestDto findByPrimaryKey(String treatyNo, String currency, String accPeriod) throws Exception {
		String statement = " Select treatyNo, currency, accPeriod, rate, flag From FhInterest"
			+ " Where treatyNo = ? And currency = ? And accPeriod = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, currency);
		dbManager.setString(3, accPeriod);
		ResultSet resultSet = dbManager.executePreparedQuery();
		FhInterestDto fhInterestDto = null;
		if (resultSet.next()) {
			fhInterestDto = generateDto(resultSet);
		}
		resultSet.close();
		return fhInterestDto;
	}
	/**
	 * conditions is appended verbatim after Where, so it must be a complete predicate, such as 1=1
	 * for every row. A pageNo of 0 or less returns all matches. For pageNo 3 and rowsPerPage 10,
	 * locate is given 20, the rows on earlier pages, and the loop keeps the next 10.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select treatyNo, currency, accPeriod, rate, flag From FhInterest" + " Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		while (resultSet.next()) {
			count++;
			// count already includes the row just read, so the break comes on row rowsPerPage + 1
			// and exactly rowsPerPage rows are added.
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
		String statement = "Delete From FhInterest Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	/**
	 * The result of next is not checked. count(*) without grouping always yields one row, so
	 * column 1 is the number of matches, 0 when none.
	 */
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From FhInterest Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	private FhInterestDto generateDto(ResultSet resultSet) throws Exception {
		FhInterestDto fhInterestDto = new FhInterestDto();
		fhInterestDto.setTreatyNo(dbManager.getString(resultSet, 1));
		fhInterestDto.setCurrency(dbManager.getString(resultSet, 2));
		fhInterestDto.setAccPeriod(dbManager.getString(resultSet, 3));
		fhInterestDto.setRate(dbManager.getDouble(resultSet, 4));
		fhInterestDto.setFlag(dbManager.getString(resultSet, 5));
		return fhInterestDto;
	}
}
