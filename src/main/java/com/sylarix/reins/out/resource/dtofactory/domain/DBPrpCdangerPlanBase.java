/*
 * Maps PrpCdangerPlan rows to PrpCdangerPlanDto objects and back using a DBManager that the caller
 * supplies; rows are keyed by policyNo, dangerNo and serialNo. Keyed methods prepare a statement
 * on dbManager, bind by position and execute, so each sequence must complete before the next
 * statement is prepared. Predicate methods append raw caller text after Where. All reads pass
 * through generateDto, whose column positions follow the Select order that both finders use.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerPlanDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:保单危险单位缴费计划表:PrpCdangerPlan's DB Base Class</p>
 */
public class DBPrpCdangerPlanBase {
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBPrpCdangerPlanBase.class);
	public DBPrpCdangerPlanBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	 * Binds eight columns in Insert order; planDate is written with setDateTime and planFee with
	 * setDouble, matching how generateDto reads them back.
	 */
	public void insert(PrpCdangerPlanDto prpCdangerPlanDto) throws Exception {
		String statement = " Insert Into PrpCdangerPlan ( policyNo, dangerNo, serialNo, payNo, planDate, currency, planFee, flag)"
			+ " values(?,?,?,?,?,?,?,?)";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, prpCdangerPlanDto.getPolicyNo());
		dbManager.setInt(2, prpCdangerPlanDto.getDangerNo());
		dbManager.setInt(3, prpCdangerPlanDto.getSerialNo());
		dbManager.setInt(4, prpCdangerPlanDto.getPayNo());
		dbManager.setDateTime(5, prpCdangerPlanDto.getPlanDate());
		dbManager.setString(6, prpCdangerPlanDto.getCurrency());
		dbManager.setDouble(7, prpCdangerPlanDto.getPlanFee());
		dbManager.setString(8, prpCdangerPlanDto.getFlag());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Performs one insert per element in iteration order, and an empty collection writes nothing.
	 * An element of the wrong type throws ClassCastException after the earlier rows were already
	 * inserted, with no rollback done here.
	 */
	public void insertAll(Collection collection) throws Exception {
		for (Iterator iter = collection.iterator(); iter.hasNext();) {
			insert((PrpCdangerPlanDto) iter.next());
		}
	}
	public void delete(String policyNo, int dangerNo, int serialNo) throws Exception {
		String statement = " Delete From PrpCdangerPlan Where policyNo = ? And dangerNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, policyNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		dbManager.executePreparedUpdate();
	}
	/**
	 * payNo is an ordinary updatable column, not part of the key. The key triple is bound at 6 to
	 * 8 for the Where clause, after the five Set values.
	 */
	public void update(PrpCdangerPlanDto prpCdangerPlanDto) throws Exception {
		String statement = " Update PrpCdangerPlan Set payNo = ?, planDate = ?, currency = ?, planFee = ?, flag = ?"
			+ " Where policyNo = ? And dangerNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setInt(1, prpCdangerPlanDto.getPayNo());
		dbManager.setDateTime(2, prpCdangerPlanDto.getPlanDate());
		dbManager.setString(3, prpCdangerPlanDto.getCurrency());
		dbManager.setDouble(4, prpCdangerPlanDto.getPlanFee());
		dbManager.setString(5, prpCdangerPlanDto.getFlag());
		dbManager.setString(6, prpCdangerPlanDto.getPolicyNo());
		dbManager.setInt(7, prpCdangerPlanDto.getDangerNo());
		dbManager.setInt(8, prpCdangerPlanDto.getSerialNo());
		dbManager.executePreparedUpdate();
	}
	/**
	 * Returns null when the key has no row; only the first row is converted.
	 */
	public PrpCdangerPlanDto findByPrimaryKey(String policyNo, int dangerNo, int serialNo) throws Exception {
		String statement = " Select policyNo, dangerNo, serialNo, payNo, planDate, currency, planFee, flag From PrpCdangerPlan"
			+ " Where policyNo = ? And dangerNo = ? And serialNo = ?";
		logger.debug(statement);
		dbManager.prepareStatement(statement);
		dbManager.setString(1, policyNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		PrpCdangerPlanDto prpCdangerPlanDto = null;
		if (resultSet.next()) {
			prpCdangerPlanDto = generateDto(resultSet);
		}
		resultSet.close();
		return prpCdangerPlanDto;
	}
	/**
	 * A pageNo below 1 returns all matches. Otherwise the method returns at most rowsPerPage rows
	 * from the locate offset rowsPerPage*(pageNo-1). For example, pageNo 4 with 25 rows per page
	 * locates to offset 75 and then collects up to 25 rows.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = " Select policyNo, dangerNo, serialNo, payNo, planDate, currency, planFee, flag From PrpCdangerPlan" + " Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		while (resultSet.next()) {
			count++;
			// rowsPerPage 0 with a positive pageNo stops at the first row and returns an empty
			// collection.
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
		String statement = "Delete From PrpCdangerPlan Where " + conditions;
		logger.debug(statement);
		return dbManager.executeUpdate(statement);
	}
	/**
	 * count(*) always returns one row, so zero matches yield 0 and the unchecked next() is enough.
	 */
	public int getCount(String conditions) throws Exception {
		String statement = "Select count(*) From PrpCdangerPlan Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		int count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	/**
	 * Reads positions 1 to 8 in Select order; a column added to the Select shifts every later
	 * index here.
	 */
	private PrpCdangerPlanDto generateDto(ResultSet resultSet) throws Exception {
		PrpCdangerPlanDto prpCdangerPlanDto = new PrpCdangerPlanDto();
		prpCdangerPlanDto.setPolicyNo(dbManager.getString(resultSet, 1));
		prpCdangerPlanDto.setDangerNo(dbManager.getInt(resultSet, 2));
		prpCdangerPlanDto.setSerialNo(dbManager.getInt(resultSet, 3));
		prpCdangerPlanDto.setPayNo(dbManager.getInt(resultSet, 4));
		prpCdangerPlanDto.setPlanDate(dbManager.getDateTime(resultSet, 13, 5));
		prpCdangerPlanDto.setCurrency(dbManager.getString(resultSet, 6));
		prpCdangerPlanDto.setPlanFee(dbManager.getDouble(resultSet, 7));
		prpCdangerPlanDto.setFlag(dbManager.getString(resultSet, 8));
		return prpCdangerPlanDto;
	}
}
