/*
 * Maps rows of the PrpCdangerTot table to and from PrpCdangerTotDto objects through a DBManager
 * supplied by the caller. The key-based methods (insert, update, delete, findByPrimaryKey) bind
 * values into prepared statements keyed on policyNo, dangerNo and sCurrency. The conditions-based
 * methods instead append a caller-written SQL predicate after Where. Every query sends its rows
 * through generateDto, which reads columns by position, so each Select list here must keep the
 * same ten-column order. All methods share the one dbManager, and each prepared call runs in the
 * order prepare, bind parameters, execute.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:保单危险单位汇总表:PrpCdangerTot's DB Base Class</p>
 */
public class DBPrpCdangerTotBase {
	/**
	 * Connection wrapper set by the constructor and never replaced here. It holds the current
	 * prepared statement from prepareStatement through the set calls to the execute call, so those
	 * three steps must stay together and in that order within each method.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBPrpCdangerTotBase.class);
	public DBPrpCdangerTotBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * Binds all ten columns in the same order as the column list, so placeholder 1 is policyNo and
	 * placeholder 10 is flag. Adding a column means changing the list, the placeholder count and
	 * the indexes together.
	 */
	public void insert(PrpCdangerTotDto prpCdangerTotDto) throws Exception {
		String statement = " Insert Into PrpCdangerTot ( policyNo, dangerNo, sCurrency, amount, premium, tCurrency, exchRate, amountEx, premiumEx, flag)"
			+ " values(?,?,?,?,?,?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, prpCdangerTotDto.getPolicyNo());
		dbManager.setInt(2, prpCdangerTotDto.getDangerNo());
		dbManager.setString(3, prpCdangerTotDto.getSCurrency());
		dbManager.setDouble(4, prpCdangerTotDto.getAmount());
		dbManager.setDouble(5, prpCdangerTotDto.getPremium());
		dbManager.setString(6, prpCdangerTotDto.getTCurrency());
		dbManager.setDouble(7, prpCdangerTotDto.getExchRate());
		dbManager.setDouble(8, prpCdangerTotDto.getAmountEx());
		dbManager.setDouble(9, prpCdangerTotDto.getPremiumEx());
		dbManager.setString(10, prpCdangerTotDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Calls insert on each element in iteration order, and an empty collection does nothing. Every
	 * element must be a PrpCdangerTotDto; otherwise the cast throws ClassCastException after the
	 * earlier elements have already been inserted.
	 */
	public void insertAll(Collection collection) throws Exception {
		for (Iterator iter = collection.iterator(); iter.hasNext();) {
			insert((PrpCdangerTotDto) iter.next());
		}
	}
	/**
	 * Removes the rows matching all three key columns. A row with the same policyNo and dangerNo
	 * but another sCurrency is not touched.
	 */
	public void delete(String policyNo, int dangerNo, String sCurrency) throws Exception {
		String statement = " Delete From PrpCdangerTot Where policyNo = ? And dangerNo = ? And sCurrency = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, policyNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setString(3, sCurrency);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Overwrites the seven non-key columns of the row whose policyNo, dangerNo and sCurrency match
	 * the DTO. The key fields are bound last, as placeholders 8 to 10, and are never changed. If
	 * no row matches, nothing is written and the update count is not checked here.
	 */
	public void update(PrpCdangerTotDto prpCdangerTotDto) throws Exception {
		String statement = " Update PrpCdangerTot Set amount = ?, premium = ?, tCurrency = ?, exchRate = ?, amountEx = ?, premiumEx = ?, flag = ?"
			+ " Where policyNo = ? And dangerNo = ? And sCurrency = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setDouble(1, prpCdangerTotDto.getAmount());
		dbManager.setDouble(2, prpCdangerTotDto.getPremium());
		dbManager.setString(3, prpCdangerTotDto.getTCurrency());
		dbManager.setDouble(4, prpCdangerTotDto.getExchRate());
		dbManager.setDouble(5, prpCdangerTotDto.getAmountEx());
		dbManager.setDouble(6, prpCdangerTotDto.getPremiumEx());
		dbManager.setString(7, prpCdangerTotDto.getFlag());
		dbManager.setString(8, prpCdangerTotDto.getPolicyNo());
		dbManager.setInt(9, prpCdangerTotDto.getDangerNo());
		dbManager.setString(10, prpCdangerTotDto.getSCurrency());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Returns the matching row as a DTO, or null when no row matches, so callers must check for
	 * null.
	 */
	public PrpCdangerTotDto findByPrimaryKey(String policyNo, int dangerNo, String sCurrency) throws Exception {
		String statement = " Select policyNo, dangerNo, sCurrency, amount, premium, tCurrency, exchRate, amountEx, premiumEx, flag From PrpCdangerTot"
			+ " Where policyNo = ? And dangerNo = ? And sCurrency = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, policyNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setString(3, sCurrency);
		ResultSet resultSet = dbManager.executePreparedQuery();
		PrpCdangerTotDto prpCdangerTotDto = null;
		// Only the first row is read; any further rows from the query are ignored.
		if (resultSet.next()) {
			prpCdangerTotDto = generateDto(resultSet);
		}
		resultSet.close();
		return prpCdangerTotDto;
	}
	/**
	 * Appends conditions verbatim after Where, so it must be a complete SQL predicate such as
	 * policyNo = 'X'. pageNo is 1-based. When pageNo is above 0, at most rowsPerPage rows are
	 * returned; when pageNo is 0 or less, every matching row is returned.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select policyNo, dangerNo, sCurrency, amount, premium, tCurrency, exchRate, amountEx, premiumEx, flag From PrpCdangerTot" + " Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		// Pages after the first pass the number of earlier rows to dbManager.locate. For example,
		// pageNo 3 with rowsPerPage 10 passes 20, and the loop then collects up to ten further
		// rows.
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		while (resultSet.next()) {
			count++;
			// count is tested before the row is added, so with rowsPerPage 10 the eleventh row
			// read triggers the break. With pageNo 1 and rowsPerPage 0, the first row breaks the
			// loop and the collection comes back empty.
			if (pageNo > 0 && count > rowsPerPage)
				break;
			collection.add(generateDto(resultSet));
		}
		resultSet.close();
		return collection;
	}
	/**
	 * Passes pageNo 0, which skips the locate step and the row limit, so every row matching the
	 * predicate is returned.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return this.findByConditions(conditions, 0, 0);
	}
	/**
	 * Deletes every row that satisfies the caller's predicate, appended verbatim after Where, and
	 * returns the row count reported by dbManager.executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From PrpCdangerTot Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	/**
	 * Counts the rows that satisfy the predicate. A count(*) query always yields exactly one row,
	 * which is why the result of next() is not tested before column 1 is read.
	 */
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From PrpCdangerTot Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Builds a DTO from the current row by column positions 1 to 10, matching the Select list
	 * order in findByPrimaryKey and findByConditions. The caller must already have moved the
	 * cursor onto a row.
	 */
	private PrpCdangerTotDto generateDto(ResultSet resultSet) throws Exception {
		PrpCdangerTotDto prpCdangerTotDto = new PrpCdangerTotDto();
		prpCdangerTotDto.setPolicyNo(dbManager.getString(resultSet, 1));
		prpCdangerTotDto.setDangerNo(dbManager.getInt(resultSet, 2));
		prpCdangerTotDto.setSCurrency(dbManager.getString(resultSet, 3));
		prpCdangerTotDto.setAmount(dbManager.getDouble(resultSet, 4));
		prpCdangerTotDto.setPremium(dbManager.getDouble(resultSet, 5));
		prpCdangerTotDto.setTCurrency(dbManager.getString(resultSet, 6));
		prpCdangerTotDto.setExchRate(dbManager.getDouble(resultSet, 7));
		prpCdangerTotDto.setAmountEx(dbManager.getDouble(resultSet, 8));
		prpCdangerTotDto.setPremiumEx(dbManager.getDouble(resultSet, 9));
		prpCdangerTotDto.setFlag(dbManager.getString(resultSet, 10));
		return prpCdangerTotDto;
	}
}
