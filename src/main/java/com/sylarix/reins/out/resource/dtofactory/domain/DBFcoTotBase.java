/*
 * Maps FcoTot rows to and from FcoTotDto objects through one DBManager that is passed in at
 * construction. Single-row insert, update, delete and key lookup bind their values as parameters
 * to a prepared statement, keyed by the pair NoticeNo and SCurrency. The condition-based methods
 * instead append the caller's text after Where and run it as plain SQL. Each method calls
 * dbManager in the same order: prepare, bind parameters by position, execute, then close any
 * result set. Columns 1 to 11 appear in the same order in the insert, the selects and both row
 * readers, so a new column must go at the matching position in each.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFcoTotBase {
    /**
     * Protected so subclasses can run their own statements on the same manager; the caller of the
     * constructor supplies it, and no method here checks it for null.
     */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBFcoTotBase.class);

    public DBFcoTotBase(DBManager aDBManager){
        dbManager = aDBManager;
    }

	public void insert(FcoTotDto originalDto) throws Exception {
		String mainStatement = " Insert Into FcoTot ( NoticeNo, PolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx, Flag)";
		String balanceStatement = " values(?,?,?,?,?,?,?,?,?,?,?)";
		String statement = mainStatement + balanceStatement;

		// The quoted text is built only when debug logging is on, which avoids the string
		// concatenation otherwise; it is for reading only and is never executed, so numeric values
		// also appear inside quotes.
		if (logger.isDebugEnabled()){
			String debugStatement = mainStatement + " values(" + "'" + originalDto.getNoticeNo() + "'," + "'" + originalDto.getPolicyNo() + "'," + "'" + originalDto.getRiskCode() + "'," + "'" + originalDto.getSCurrency() + "'," + "'" + originalDto.getAmount() + "'," + "'" + originalDto.getPremium() + "'," + "'" + originalDto.getExchRate() + "'," + "'" + originalDto.getTCurrency() + "'," + "'" + originalDto.getAmountEx() + "'," + "'" + originalDto.getPremiumEx() + "'," + "'" + originalDto.getFlag() + "')";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		// Positions 1 to 11 follow the column list above; amounts, premiums and the exchange rate
		// are bound with setDouble, while codes and the flag are bound with setString.
		dbManager.setString(1,originalDto.getNoticeNo());
		dbManager.setString(2,originalDto.getPolicyNo());
		dbManager.setString(3,originalDto.getRiskCode());
		dbManager.setString(4,originalDto.getSCurrency());
		dbManager.setDouble(5,originalDto.getAmount());
		dbManager.setDouble(6,originalDto.getPremium());
		dbManager.setDouble(7,originalDto.getExchRate());
		dbManager.setString(8,originalDto.getTCurrency());
		dbManager.setDouble(9,originalDto.getAmountEx());
		dbManager.setDouble(10,originalDto.getPremiumEx());
		dbManager.setString(11,originalDto.getFlag());

		dbManager.executePreparedUpdate();

		logger.info("DBFcoTotBase.insert() success!");
	}

	/**
	 * Calls insert once per element, in iteration order, with each element executed on its own.
	 * Every element must be an FcoTotDto or the cast fails. An exception stops the loop, so later
	 * elements are never sent. An empty collection does nothing.
	 */
	public void insertAll(Collection dtoColl) throws Exception {
		Iterator iterator = dtoColl.iterator();

		while (iterator.hasNext()){
			FcoTotDto originalDto = (FcoTotDto)iterator.next();
			insert(originalDto);
		}
	}

	/**
	 * Removes the row identified by the NoticeNo and SCurrency pair, the same key that
	 * findByPrimaryKey and update use.
	 */
	public void delete(String noticeNo,String sCurrency) throws Exception {
		String balanceStatement = " Delete From FcoTot Where  NoticeNo = ? And  SCurrency = ?";
		String statement = balanceStatement;

		if (logger.isDebugEnabled()){
			String debugStatement = "Delete From FcoTot Where "+" NoticeNo = '"+noticeNo+"' And "+" SCurrency = '"+sCurrency+"'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		dbManager.setString(1,noticeNo);
		dbManager.setString(2,sCurrency);

		dbManager.executePreparedUpdate();

		logger.info("DBFcoTotBase.delete() success!");
	}

	public void update(FcoTotDto updateDto) throws Exception {
		String balanceStatement = " Update FcoTot Set PolicyNo = ?, RiskCode = ?, Amount = ?, Premium = ?, ExchRate = ?, TCurrency = ?, AmountEx = ?, PremiumEx = ?, Flag = ? Where  NoticeNo = ? And  SCurrency = ?";
		String statement = balanceStatement;

		if (logger.isDebugEnabled()){
			String debugStatement = "Update FcoTot Set "+" NoticeNo = '"+updateDto.getNoticeNo()+"',"+" PolicyNo = '"+updateDto.getPolicyNo()+"',"+" RiskCode = '"+updateDto.getRiskCode()+"',"+" SCurrency = '"+updateDto.getSCurrency()+"',"+" Amount = '"+updateDto.getAmount()+"',"+" Premium = '"+updateDto.getPremium()+"',"+" ExchRate = '"+updateDto.getExchRate()+"',"+" TCurrency = '"+updateDto.getTCurrency()+"',"+" AmountEx = '"+updateDto.getAmountEx()+"',"+" PremiumEx = '"+updateDto.getPremiumEx()+"',"+" Flag = '"+updateDto.getFlag()+"'"+" Where "+" NoticeNo = '"+updateDto.getNoticeNo()+"' And "+" SCurrency = '"+updateDto.getSCurrency()+"'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		// The key pair appears only in the Where clause and is bound last, as parameters 10 and
		// 11, so this method cannot change NoticeNo or SCurrency; moving a row to another key
		// takes a delete followed by an insert.
		dbManager.setString(1,updateDto.getPolicyNo());
		dbManager.setString(2,updateDto.getRiskCode());
		dbManager.setDouble(3,updateDto.getAmount());
		dbManager.setDouble(4,updateDto.getPremium());
		dbManager.setDouble(5,updateDto.getExchRate());
		dbManager.setString(6,updateDto.getTCurrency());
		dbManager.setDouble(7,updateDto.getAmountEx());
		dbManager.setDouble(8,updateDto.getPremiumEx());
		dbManager.setString(9,updateDto.getFlag());
		dbManager.setString(10,updateDto.getNoticeNo());
		dbManager.setString(11,updateDto.getSCurrency());

		dbManager.executePreparedUpdate();

		logger.info("DBFcoTotBase.update() success!");
	}

	public FcoTotDto findByPrimaryKey(String noticeNo,String sCurrency) throws Exception {
		String mainStatement = " Select NoticeNo, PolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx, Flag From FcoTot";
		String conditionStatement = " Where "+" NoticeNo = ? And "+" SCurrency = ?";
		String statement = mainStatement + conditionStatement;

		FcoTotDto originalDto = null;

		if (logger.isDebugEnabled()){
			String debugStatement = mainStatement + " Where " + " NoticeNo = '"+noticeNo+"' And " + " SCurrency = '"+sCurrency+"'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		dbManager.setString(1,noticeNo);
		dbManager.setString(2,sCurrency);

		ResultSet resultSet = dbManager.executePreparedQuery();

		// Only the first matching row is read; with no match the method returns null, so callers
		// must check the result before using it.
		if (resultSet.next()) {
			originalDto = new FcoTotDto();

			originalDto.setNoticeNo(dbManager.getString(resultSet,1));
			originalDto.setPolicyNo(dbManager.getString(resultSet,2));
			originalDto.setRiskCode(dbManager.getString(resultSet,3));
			originalDto.setSCurrency(dbManager.getString(resultSet,4));
			originalDto.setAmount(dbManager.getDouble(resultSet,5));
			originalDto.setPremium(dbManager.getDouble(resultSet,6));
			originalDto.setExchRate(dbManager.getDouble(resultSet,7));
			originalDto.setTCurrency(dbManager.getString(resultSet,8));
			originalDto.setAmountEx(dbManager.getDouble(resultSet,9));
			originalDto.setPremiumEx(dbManager.getDouble(resultSet,10));
			originalDto.setFlag(dbManager.getString(resultSet,11));
		}

		resultSet.close();

		logger.info("DBFcoTotBase.findByPrimaryKey() success!");

		return originalDto;
	}

	public Collection findByConditions(String conditions,int pageNo,int rowsPerPage) throws Exception {
		// conditions is placed straight after Where, so it must be a complete SQL condition; for
		// example, "1=1" matches every row.
		String balanceStatement = "Select NoticeNo, PolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx, Flag From FcoTot Where "+conditions;
		String statement = balanceStatement;

		logger.debug(statement);

		Collection collection = new ArrayList();

		FcoTotDto originalDto = null;
		int count = 0;

		ResultSet resultSet = dbManager.executeQuery(statement);

		// Pages start at 1. For pageNo 3 and rowsPerPage 10, the offset passed to locate is
		// 10*(3-1)=20, and the loop below then keeps at most 10 rows. pageNo 0 or 1 passes no
		// offset.
		if (pageNo>1){
			dbManager.locate(resultSet,rowsPerPage*(pageNo-1));
		}
		while (resultSet.next()){
			count++;
			// When pageNo is above 0, the read that makes count exceed rowsPerPage ends the page,
			// so rowsPerPage rows are kept. pageNo 0 disables the limit and returns every row. A
			// positive pageNo with rowsPerPage 0 returns an empty collection.
			if ((pageNo > 0) && (count > rowsPerPage)){
				break;
			}
			originalDto = new FcoTotDto();

			originalDto.setNoticeNo(dbManager.getString(resultSet,1));
			originalDto.setPolicyNo(dbManager.getString(resultSet,2));
			originalDto.setRiskCode(dbManager.getString(resultSet,3));
			originalDto.setSCurrency(dbManager.getString(resultSet,4));
			originalDto.setAmount(dbManager.getDouble(resultSet,5));
			originalDto.setPremium(dbManager.getDouble(resultSet,6));
			originalDto.setExchRate(dbManager.getDouble(resultSet,7));
			originalDto.setTCurrency(dbManager.getString(resultSet,8));
			originalDto.setAmountEx(dbManager.getDouble(resultSet,9));
			originalDto.setPremiumEx(dbManager.getDouble(resultSet,10));
			originalDto.setFlag(dbManager.getString(resultSet,11));

			collection.add(originalDto);
		}

		resultSet.close();

		logger.info("DBFcoTotBase.findByConditions() success!");

		return collection;
	}

	public Collection findByConditions(String conditions) throws Exception {
		// pageNo 0 turns paging off, so every matching row is returned and rowsPerPage is never
		// consulted.
		return findByConditions(conditions,0,0);
	}

	public int deleteByConditions(String conditions) throws Exception {
		// Uses the same Where-clause contract as findByConditions and returns the count that
		// dbManager.executeUpdate reports.
		String balanceStatement = "Delete From FcoTot Where "+conditions;
		String statement = balanceStatement;

		logger.debug(statement);

		int count = dbManager.executeUpdate(statement);

		logger.info("DBFcoTotBase.deleteByConditions() success!");

		return count;
	}

	public int getCount(String conditions) throws Exception {
		int count = -1;
		String balanceStatement = "Select count(*) from FcoTot Where "+conditions;
		String statement = balanceStatement;

		logger.debug(statement);

		ResultSet resultSet = dbManager.executeQuery(statement);

		// count(*) with no grouping yields exactly one row, so this single next() call positions
		// on it; the -1 start value is overwritten whenever the query succeeds.
		resultSet.next();

		count = (dbManager.getInt(resultSet,1));

		resultSet.close();

		logger.info("DBFcoTotBase.getCount() success!");

		return count;
	}
}
