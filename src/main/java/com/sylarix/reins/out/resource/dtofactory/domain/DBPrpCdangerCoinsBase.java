/*
 * Maps PrpCdangerCoins rows to PrpCdangerCoinsDto objects and back through a DBManager that the
 * caller supplies; rows are keyed by the triple policyNo, dangerNo and serialNo. Keyed writes and
 * lookups prepare a statement on dbManager, bind parameters by position and then execute it, so
 * each of these sequences must finish before another statement is prepared on the same manager.
 * The predicate-based methods append the caller's text after Where and run it directly.
 * generateDto turns every row read into a DTO, reading the columns in Select order.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:保单危险单位共保信息表:PrpCdangerCoins's DB Base Class</p>
 */
public class DBPrpCdangerCoinsBase {
	/**
	 * Visible to subclasses; nothing here opens, commits or closes it, so the caller decides
	 * transaction boundaries.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBPrpCdangerCoinsBase.class);
	public DBPrpCdangerCoinsBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * Binds the 15 DTO fields in Insert column order, key fields first. A new column means
	 * changing the column list, the placeholder count, these setters and generateDto at matching
	 * positions.
	 */
	public void insert(PrpCdangerCoinsDto prpCdangerCoinsDto) throws Exception {
		String statement = " Insert Into PrpCdangerCoins ( policyNo, dangerNo, serialNo, mainPolicyNo, coinsCode, coinsName, coinsType, coinsRate, chiefFlag, proportionFlag, currency, coinsAmount, coinsPremium, middleCostFee, flag)"
			+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, prpCdangerCoinsDto.getPolicyNo());
		dbManager.setInt(2, prpCdangerCoinsDto.getDangerNo());
		dbManager.setInt(3, prpCdangerCoinsDto.getSerialNo());
		dbManager.setString(4, prpCdangerCoinsDto.getMainPolicyNo());
		dbManager.setString(5, prpCdangerCoinsDto.getCoinsCode());
		dbManager.setString(6, prpCdangerCoinsDto.getCoinsName());
		dbManager.setString(7, prpCdangerCoinsDto.getCoinsType());
		dbManager.setDouble(8, prpCdangerCoinsDto.getCoinsRate());
		dbManager.setString(9, prpCdangerCoinsDto.getChiefFlag());
		dbManager.setString(10, prpCdangerCoinsDto.getProportionFlag());
		dbManager.setString(11, prpCdangerCoinsDto.getCurrency());
		dbManager.setDouble(12, prpCdangerCoinsDto.getCoinsAmount());
		dbManager.setDouble(13, prpCdangerCoinsDto.getCoinsPremium());
		dbManager.setDouble(14, prpCdangerCoinsDto.getMiddleCostFee());
		dbManager.setString(15, prpCdangerCoinsDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Inserts each element in iteration order, one statement per element. An empty collection
	 * writes nothing, and a null one throws NullPointerException. An element that is not a
	 * PrpCdangerCoinsDto throws ClassCastException after the earlier elements were already
	 * written, and no rollback is done here.
	 */
	public void insertAll(Collection collection) throws Exception {
		for (Iterator iter = collection.iterator(); iter.hasNext();) {
			insert((PrpCdangerCoinsDto) iter.next());
		}
	}
	public void delete(String policyNo, int dangerNo, int serialNo) throws Exception {
		String statement = " Delete From PrpCdangerCoins Where policyNo = ? And dangerNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, policyNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		dbManager.executePreparedUpdate();
	}
	/**
	 * Overwrites all twelve non-key columns. The three key fields are bound last, at 13 to 15, to
	 * match the Where clause, so the key itself cannot be changed. A key with no row changes
	 * nothing and goes unnoticed, because the count is discarded.
	 */
	public void update(PrpCdangerCoinsDto prpCdangerCoinsDto) throws Exception {
		String statement = " Update PrpCdangerCoins Set mainPolicyNo = ?, coinsCode = ?, coinsName = ?, coinsType = ?, coinsRate = ?, chiefFlag = ?, proportionFlag = ?, currency = ?, coinsAmount = ?, coinsPremium = ?, middleCostFee = ?, flag = ?"
			+ " Where policyNo = ? And dangerNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, prpCdangerCoinsDto.getMainPolicyNo());
		dbManager.setString(2, prpCdangerCoinsDto.getCoinsCode());
		dbManager.setString(3, prpCdangerCoinsDto.getCoinsName());
		dbManager.setString(4, prpCdangerCoinsDto.getCoinsType());
		dbManager.setDouble(5, prpCdangerCoinsDto.getCoinsRate());
		dbManager.setString(6, prpCdangerCoinsDto.getChiefFlag());
		dbManager.setString(7, prpCdangerCoinsDto.getProportionFlag());
		dbManager.setString(8, prpCdangerCoinsDto.getCurrency());
		dbManager.setDouble(9, prpCdangerCoinsDto.getCoinsAmount());
		dbManager.setDouble(10, prpCdangerCoinsDto.getCoinsPremium());
		dbManager.setDouble(11, prpCdangerCoinsDto.getMiddleCostFee());
		dbManager.setString(12, prpCdangerCoinsDto.getFlag());
		dbManager.setString(13, prpCdangerCoinsDto.getPolicyNo());
		dbManager.setInt(14, prpCdangerCoinsDto.getDangerNo());
		dbManager.setInt(15, prpCdangerCoinsDto.getSerialNo());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Returns null when no row has this key; the triple is bound in the same order as the Where
	 * clause.
	 */
	public PrpCdangerCoinsDto findByPrimaryKey(String policyNo, int dangerNo, int serialNo) throws Exception {
		String statement = " Select policyNo, dangerNo, serialNo, mainPolicyNo, coinsCode, coinsName, coinsType, coinsRate, chiefFlag, proportionFlag, currency, coinsAmount, coinsPremium, middleCostFee, flag From PrpCdangerCoins"
			+ " Where policyNo = ? And dangerNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, policyNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		PrpCdangerCoinsDto prpCdangerCoinsDto = null;
		if (resultSet.next()) {
			prpCdangerCoinsDto = generateDto(resultSet);
		}
		resultSet.close();
		return prpCdangerCoinsDto;
	}
	/**
	 * pageNo 0 or below returns every match. Otherwise the method returns at most rowsPerPage
	 * rows, starting from the locate offset rowsPerPage*(pageNo-1). For example, pageNo 2 with
	 * rowsPerPage 5 locates to offset 5 and collects up to five rows. conditions must be a full
	 * predicate, placed verbatim after Where.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select policyNo, dangerNo, serialNo, mainPolicyNo, coinsCode, coinsName, coinsType, coinsRate, chiefFlag, proportionFlag, currency, coinsAmount, coinsPremium, middleCostFee, flag From PrpCdangerCoins" + " Where " + conditions;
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
	 * pageNo 0 skips both locate and the row limit, so rowsPerPage is never read.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return this.findByConditions(conditions, 0, 0);
	}
	/**
	 * Returns the number of rows that the raw predicate deleted, as reported by executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From PrpCdangerCoins Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	/**
	 * An aggregate count without Group By yields exactly one row, so the unchecked next() always
	 * has a row to read.
	 */
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From PrpCdangerCoins Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Positions 1 to 15 match the Select lists of both finders; dangerNo and serialNo are read
	 * back as int, as insert wrote them.
	 */
	private PrpCdangerCoinsDto generateDto(ResultSet resultSet) throws Exception {
		PrpCdangerCoinsDto prpCdangerCoinsDto = new PrpCdangerCoinsDto();
		prpCdangerCoinsDto.setPolicyNo(dbManager.getString(resultSet, 1));
		prpCdangerCoinsDto.setDangerNo(dbManager.getInt(resultSet, 2));
		prpCdangerCoinsDto.setSerialNo(dbManager.getInt(resultSet, 3));
		prpCdangerCoinsDto.setMainPolicyNo(dbManager.getString(resultSet, 4));
		prpCdangerCoinsDto.setCoinsCode(dbManager.getString(resultSet, 5));
		prpCdangerCoinsDto.setCoinsName(dbManager.getString(resultSet, 6));
		prpCdangerCoinsDto.setCoinsType(dbManager.getString(resultSet, 7));
		prpCdangerCoinsDto.setCoinsRate(dbManager.getDouble(resultSet, 8));
		prpCdangerCoinsDto.setChiefFlag(dbManager.getString(resultSet, 9));
		prpCdangerCoinsDto.setProportionFlag(dbManager.getString(resultSet, 10));
		prpCdangerCoinsDto.setCurrency(dbManager.getString(resultSet, 11));
		prpCdangerCoinsDto.setCoinsAmount(dbManager.getDouble(resultSet, 12));
		prpCdangerCoinsDto.setCoinsPremium(dbManager.getDouble(resultSet, 13));
		prpCdangerCoinsDto.setMiddleCostFee(dbManager.getDouble(resultSet, 14));
		prpCdangerCoinsDto.setFlag(dbManager.getString(resultSet, 15));
		return prpCdangerCoinsDto;
	}
}
