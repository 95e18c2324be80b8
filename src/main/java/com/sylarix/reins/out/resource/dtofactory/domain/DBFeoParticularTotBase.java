/*
 * Reads and writes rows of FeoParticularTot as FeoParticularTotDto objects over the DBManager
 * given to the constructor, keyed by ParticularNo together with SCurrency. insert, delete, update
 * and findByPrimaryKey prepare a statement with ? placeholders, bind values by position through
 * dbManager and then execute it. findByConditions, deleteByConditions and getCount splice a
 * caller-written predicate after "Where" and execute that text directly. The prepared statement
 * lives inside dbManager from prepareStatement until the execute call, so each sequence must
 * finish before another statement is prepared on the same manager.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoParticularTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFeoParticularTotBase{

	/**
	 * The one connection wrapper used by every method here and in subclasses. It is not
	 * null-checked, so a null constructor argument fails with a NullPointerException on the first
	 * call.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFeoParticularTotBase.class);

	public DBFeoParticularTotBase(DBManager dbManager)
	{
		this.dbManager = dbManager;
	}

	/**
	 * Writes one row with all twelve columns. The "values" list has one placeholder per column and
	 * the setters below use the same 1-to-12 order, so all three must change together.
	 */
	public void insert(FeoParticularTotDto feoParticularTotSchema) throws Exception
	{
		String mainStatement = " Insert Into FeoParticularTot"
			+ " ( EnquiryNo,"
			+ " ParticularNo,"
			+ " PolicyNo,"
			+ " RiskCode,"
			+ " SCurrency,"
			+ " Amount,"
			+ " Premium,"
			+ " ExchRate,"
			+ " TCurrency,"
			+ " AmountEx,"
			+ " PremiumEx,"
			+ " Flag)";

		String statement
			= mainStatement
				+ " values(?,?,?,?,?,?,?,?,?,?,?,?)";

		// Built only when debug logging is enabled, so the concatenation is skipped otherwise.
		// This text wraps every value, numeric ones included, in quotes. It only appears in the
		// log and is never run.
		if (logger.isDebugEnabled())
		{
			String debugStatement
				= mainStatement
					+ " values("
					+ "'" + feoParticularTotSchema.getEnquiryNo() + "',"
					+ "'" + feoParticularTotSchema.getParticularNo() + "',"
					+ "'" + feoParticularTotSchema.getPolicyNo() + "',"
					+ "'" + feoParticularTotSchema.getRiskCode() + "',"
					+ "'" + feoParticularTotSchema.getSCurrency() + "',"
					+ "'" + feoParticularTotSchema.getAmount() + "',"
					+ "'" + feoParticularTotSchema.getPremium() + "',"
					+ "'" + feoParticularTotSchema.getExchRate() + "',"
					+ "'" + feoParticularTotSchema.getTCurrency() + "',"
					+ "'" + feoParticularTotSchema.getAmountEx() + "',"
					+ "'" + feoParticularTotSchema.getPremiumEx() + "',"
					+ "'" + feoParticularTotSchema.getFlag() + "')";
			logger.debug(debugStatement);
		}

		// prepareStatement has to precede the set calls, since they bind into the statement it
		// prepared and executePreparedUpdate runs that statement.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, feoParticularTotSchema.getEnquiryNo());
		dbManager.setString(2, feoParticularTotSchema.getParticularNo());
		dbManager.setString(3, feoParticularTotSchema.getPolicyNo());
		dbManager.setString(4, feoParticularTotSchema.getRiskCode());
		dbManager.setString(5, feoParticularTotSchema.getSCurrency());
		// Positions 6, 7, 8, 10 and 11 are bound with setDouble and the rest with setString.
		// Changing a column's type therefore means changing both the setter here and the getter
		// used when reading.
		dbManager.setDouble(6, feoParticularTotSchema.getAmount());
		dbManager.setDouble(7, feoParticularTotSchema.getPremium());
		dbManager.setDouble(8, feoParticularTotSchema.getExchRate());
		dbManager.setString(9, feoParticularTotSchema.getTCurrency());
		dbManager.setDouble(10, feoParticularTotSchema.getAmountEx());
		dbManager.setDouble(11, feoParticularTotSchema.getPremiumEx());
		dbManager.setString(12, feoParticularTotSchema.getFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBFeoParticularTotBase.insert() success!");
	}

	/**
	 * Calls insert once per element in iterator order; an empty collection inserts nothing. A
	 * non-FeoParticularTotDto element throws ClassCastException. Any exception ends the loop, and
	 * the elements before it have already been inserted.
	 */
	public void insertAll(Collection collection) throws Exception
	{
		Iterator i = collection.iterator();
		while(i.hasNext())
		{
			FeoParticularTotDto feoParticularTotSchema = (FeoParticularTotDto)i.next();
			insert(feoParticularTotSchema);
		}
	}

	/**
	 * Deletes the rows matching both ParticularNo and SCurrency, the same pair that
	 * findByPrimaryKey and update use as the key.
	 */
	public void delete(String particularNo,String sCurrency) throws Exception
	{
		String statement
			= " Delete From FeoParticularTot"
				+ " Where "
					+ " ParticularNo = ?"
					+ " And "
					+ " SCurrency = ?";

		if (logger.isDebugEnabled())
		{
			String debugStatement
				= "Delete From FeoParticularTot"
					+ " Where "
					+ " ParticularNo = '" + particularNo + "'"
					+ " And "
					+ " SCurrency = '" + sCurrency + "'";

			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, particularNo);
		dbManager.setString(2, sCurrency);
		dbManager.executePreparedUpdate();
		logger.info("DBFeoParticularTotBase.delete() success!");
	}

	/**
	 * Rewrites the ten non-key columns of the row whose ParticularNo and SCurrency equal the
	 * DTO's. The key pair sits only in the Where clause, so changing a row's currency or
	 * particular number takes a delete and insert instead.
	 */
	public void update(FeoParticularTotDto feoParticularTotSchema) throws Exception
	{
		String statement
			= " Update FeoParticularTot Set EnquiryNo = ?, PolicyNo = ?, RiskCode = ?, Amount = ?, Premium = ?, ExchRate = ?, TCurrency = ?, AmountEx = ?, PremiumEx = ?, Flag = ?"
				+ " Where "
					+ " ParticularNo = ?"
					+ " And "
					+ " SCurrency = ?";

		if (logger.isDebugEnabled())
		{
			String debugStatement
				= "Update FeoParticularTot Set "
					+ " EnquiryNo = '" + feoParticularTotSchema.getEnquiryNo() + "',"
					+ " ParticularNo = '" + feoParticularTotSchema.getParticularNo() + "',"
					+ " PolicyNo = '" + feoParticularTotSchema.getPolicyNo() + "',"
					+ " RiskCode = '" + feoParticularTotSchema.getRiskCode() + "',"
					+ " SCurrency = '" + feoParticularTotSchema.getSCurrency() + "',"
					+ " Amount = '" + feoParticularTotSchema.getAmount() + "',"
					+ " Premium = '" + feoParticularTotSchema.getPremium() + "',"
					+ " ExchRate = '" + feoParticularTotSchema.getExchRate() + "',"
					+ " TCurrency = '" + feoParticularTotSchema.getTCurrency() + "',"
					+ " AmountEx = '" + feoParticularTotSchema.getAmountEx() + "',"
					+ " PremiumEx = '" + feoParticularTotSchema.getPremiumEx() + "',"
					+ " Flag = '" + feoParticularTotSchema.getFlag() + "'"
					+ " Where "
					+ " ParticularNo = '" + feoParticularTotSchema.getParticularNo() + "'"
					+ " And "
					+ " SCurrency = '" + feoParticularTotSchema.getSCurrency() + "'";

			logger.debug(debugStatement);
		}
		// Indices 1 to 10 mirror the Set list; 11 and 12 bind the Where clause's ParticularNo and
		// SCurrency. Reordering either part of the statement requires renumbering here.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, feoParticularTotSchema.getEnquiryNo());
		dbManager.setString(2, feoParticularTotSchema.getPolicyNo());
		dbManager.setString(3, feoParticularTotSchema.getRiskCode());
		dbManager.setDouble(4, feoParticularTotSchema.getAmount());
		dbManager.setDouble(5, feoParticularTotSchema.getPremium());
		dbManager.setDouble(6, feoParticularTotSchema.getExchRate());
		dbManager.setString(7, feoParticularTotSchema.getTCurrency());
		dbManager.setDouble(8, feoParticularTotSchema.getAmountEx());
		dbManager.setDouble(9, feoParticularTotSchema.getPremiumEx());
		dbManager.setString(10, feoParticularTotSchema.getFlag());
		dbManager.setString(11, feoParticularTotSchema.getParticularNo());
		dbManager.setString(12, feoParticularTotSchema.getSCurrency());
		dbManager.executePreparedUpdate();
		logger.info("DBFeoParticularTotBase.update() success!");
	}

	/**
	 * Returns the row for the given ParticularNo and SCurrency, or null when none matches.
	 */
	public FeoParticularTotDto findByPrimaryKey(
		String particularNo,
		String sCurrency
	) throws Exception
	{
		String mainStatement
			= " Select EnquiryNo, ParticularNo, PolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx, Flag From FeoParticularTot";
		String statement
			= mainStatement
				+ " Where "
				+ " ParticularNo = ?"
				+ " And "
				+ " SCurrency = ?";

		FeoParticularTotDto feoParticularTotSchema = null;
		if (logger.isDebugEnabled())
		{
			String debugStatement
				= mainStatement
					+ " Where "
					+ " ParticularNo = '" + particularNo + "'"
					+ " And "
					+ " SCurrency = '" + sCurrency + "'";

			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, particularNo);
		dbManager.setString(2, sCurrency);
		ResultSet resultSet = dbManager.executePreparedQuery();
		// Only the first matching row becomes a DTO. Values are fetched by Select position, with
		// doubles at 6, 7, 8, 10 and 11.
		if (resultSet.next())
		{
			feoParticularTotSchema = new FeoParticularTotDto();
			feoParticularTotSchema.setEnquiryNo(dbManager.getString(resultSet ,1));
			feoParticularTotSchema.setParticularNo(dbManager.getString(resultSet ,2));
			feoParticularTotSchema.setPolicyNo(dbManager.getString(resultSet ,3));
			feoParticularTotSchema.setRiskCode(dbManager.getString(resultSet ,4));
			feoParticularTotSchema.setSCurrency(dbManager.getString(resultSet ,5));
			feoParticularTotSchema.setAmount(dbManager.getDouble(resultSet ,6));
			feoParticularTotSchema.setPremium(dbManager.getDouble(resultSet ,7));
			feoParticularTotSchema.setExchRate(dbManager.getDouble(resultSet ,8));
			feoParticularTotSchema.setTCurrency(dbManager.getString(resultSet ,9));
			feoParticularTotSchema.setAmountEx(dbManager.getDouble(resultSet ,10));
			feoParticularTotSchema.setPremiumEx(dbManager.getDouble(resultSet ,11));
			feoParticularTotSchema.setFlag(dbManager.getString(resultSet ,12));
		}
		resultSet.close();
		logger.info("DBFeoParticularTotBase.findByPrimaryKey() success!");
		return feoParticularTotSchema;
	}

    /**
     * Selects with conditions pasted after "Where", so the caller must pass a full, valid
     * predicate. pageNo and rowsPerPage limit the result to one page; the one-argument overload
     * passes 0 for both and gets every row.
     */
    public Collection findByConditions(String conditions , int pageNo , int rowsPerPage )throws Exception{

        String statement = "Select EnquiryNo, ParticularNo, PolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx, Flag From FeoParticularTot Where " + conditions ;
        logger.debug(statement);
        Collection collection = new ArrayList();
        FeoParticularTotDto feoParticularTotSchema = null;
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // Pages count from 1: pageNo 2 with rowsPerPage 25 hands dbManager.locate an offset of 25
        // * 1 = 25. pageNo 1 or lower hands it nothing.
        if (pageNo > 1) {
             dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // count restarts from the offset, so with rowsPerPage 25 the 26th row read breaks the
            // loop and 25 DTOs are returned. With pageNo 0 the limit is ignored. A positive pageNo
            // with rowsPerPage 0 stops on the first row and yields an empty collection.
            if (pageNo > 0 && count > rowsPerPage) {
                   break;
            }
		    feoParticularTotSchema = new FeoParticularTotDto();
	            feoParticularTotSchema.setEnquiryNo(dbManager.getString(rs ,1));
	            feoParticularTotSchema.setParticularNo(dbManager.getString(rs ,2));
	            feoParticularTotSchema.setPolicyNo(dbManager.getString(rs ,3));
	            feoParticularTotSchema.setRiskCode(dbManager.getString(rs ,4));
	            feoParticularTotSchema.setSCurrency(dbManager.getString(rs ,5));
	            feoParticularTotSchema.setAmount(dbManager.getDouble(rs ,6));
	            feoParticularTotSchema.setPremium(dbManager.getDouble(rs ,7));
	            feoParticularTotSchema.setExchRate(dbManager.getDouble(rs ,8));
	            feoParticularTotSchema.setTCurrency(dbManager.getString(rs ,9));
	            feoParticularTotSchema.setAmountEx(dbManager.getDouble(rs ,10));
	            feoParticularTotSchema.setPremiumEx(dbManager.getDouble(rs ,11));
	            feoParticularTotSchema.setFlag(dbManager.getString(rs ,12));
	            collection.add(feoParticularTotSchema);
        }
        rs.close();
        logger.info("DBFeoParticularTotBase.findByConditions() success!");
        return collection;

    }

    /**
     * pageNo 0 disables both the offset and the row limit.
     */
    public Collection findByConditions(String conditions)throws Exception{

         return findByConditions(conditions ,0 , 0);
    }

    /**
     * Runs the caller's predicate as a delete and returns the row count that
     * dbManager.executeUpdate reports.
     */
    public int deleteByConditions(String conditions) throws Exception{
        String statement = "Delete From FeoParticularTot Where " + conditions ;
        logger.debug(statement);
        int count = dbManager.executeUpdate(statement);
        logger.info("DBFeoParticularTotBase.deleteByConditions() success!");
        return count;

    }

    /**
     * Counts rows matching the caller's predicate. The -1 start value is always overwritten once
     * the query returns.
     */
    public int getCount(String conditions) throws Exception{

        int count = -1;
        String statement = "Select count(*) from FeoParticularTot Where " + conditions ;
        logger.debug(statement);
	ResultSet resultSet = dbManager.executeQuery(statement);
        // An aggregate count without grouping returns exactly one row, so next() is called once
        // without checking its result.
        resultSet.next();
        count =dbManager.getInt(resultSet , 1);
        resultSet.close();

        logger.info("DBFeoParticularTotBase.getCount() success!");
        return count;

    }

}
