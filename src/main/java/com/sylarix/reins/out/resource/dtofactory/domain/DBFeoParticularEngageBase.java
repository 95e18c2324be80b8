/*
 * Maps rows of the FeoParticularEngage table to and from FeoParticularEngageDto objects through
 * the DBManager given to the constructor. The single-row methods build a fixed statement with ?
 * placeholders, bind DTO fields by position and execute it. The condition-based methods instead
 * append a caller-written SQL predicate after "Where" and run the result as plain text. Every
 * method goes through the one dbManager, which holds the prepared statement between the prepare,
 * bind and execute calls, so those steps for one statement must not interleave with another method
 * on the same manager.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoParticularEngageDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFeoParticularEngageBase{

	/**
	 * Shared by every method and by subclasses. It is never null-checked, so a null passed to the
	 * constructor surfaces as a NullPointerException on the first database call.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFeoParticularEngageBase.class);

	public DBFeoParticularEngageBase(DBManager dbManager)
	{
		this.dbManager = dbManager;
	}

	/**
	 * Writes one row with all eight columns. Placeholder positions 1 to 8 follow the column list
	 * in mainStatement, so a new column means extending the list, the values placeholders and the
	 * setter indices together.
	 */
	public void insert(FeoParticularEngageDto feoParticularEngageSchema) throws Exception
	{
		String mainStatement = " Insert Into FeoParticularEngage"
			+ " ( EnquiryNo,"
			+ " ParticularNo,"
			+ " PolicyNo,"
			+ " RiskCode,"
			+ " SerialNo,"
			+ " ClauseCode,"
			+ " ClauseTitle,"
			+ " Flag)";

		String statement
			= mainStatement
				+ " values(?,?,?,?,?,?,?,?)";

		// The logged text inlines the values for reading only and is never executed. It is built
		// only when debug logging is on, so the concatenation costs nothing otherwise.
		if (logger.isDebugEnabled())
		{
			String debugStatement
				= mainStatement
					+ " values("
					+ "'" + feoParticularEngageSchema.getEnquiryNo() + "',"
					+ "'" + feoParticularEngageSchema.getParticularNo() + "',"
					+ "'" + feoParticularEngageSchema.getPolicyNo() + "',"
					+ "'" + feoParticularEngageSchema.getRiskCode() + "',"
					+ "" + feoParticularEngageSchema.getSerialNo() + ","
					+ "'" + feoParticularEngageSchema.getClauseCode() + "',"
					+ "'" + feoParticularEngageSchema.getClauseTitle() + "',"
					+ "'" + feoParticularEngageSchema.getFlag() + "')";
			logger.debug(debugStatement);
		}

		// prepareStatement must come first, because the set calls bind into the statement it
		// prepared and executePreparedUpdate runs that same statement.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, feoParticularEngageSchema.getEnquiryNo());
		dbManager.setString(2, feoParticularEngageSchema.getParticularNo());
		dbManager.setString(3, feoParticularEngageSchema.getPolicyNo());
		dbManager.setString(4, feoParticularEngageSchema.getRiskCode());
		dbManager.setInt(5, feoParticularEngageSchema.getSerialNo());
		dbManager.setString(6, feoParticularEngageSchema.getClauseCode());
		dbManager.setString(7, feoParticularEngageSchema.getClauseTitle());
		dbManager.setString(8, feoParticularEngageSchema.getFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBFeoParticularEngageBase.insert() success!");
	}

	/**
	 * Inserts the elements in iterator order, each as its own statement, and does nothing for an
	 * empty collection. An element that is not a FeoParticularEngageDto throws ClassCastException,
	 * and any failure stops the loop after the earlier inserts have already executed.
	 */
	public void insertAll(Collection collection) throws Exception
	{
		Iterator i = collection.iterator();
		while(i.hasNext())
		{
			FeoParticularEngageDto feoParticularEngageSchema = (FeoParticularEngageDto)i.next();
			insert(feoParticularEngageSchema);
		}
	}

	/**
	 * Removes the rows whose ParticularNo and SerialNo both match the bound values.
	 */
	public void delete(String particularNo,int serialNo,int lineNo) throws Exception
	{
		String statement
			= " Delete From FeoParticularEngage"
				+ " Where "
					+ " ParticularNo = ?"
					+ " And "
					+ " SerialNo = ? ";

		if (logger.isDebugEnabled())
		{
			String debugStatement
				= "Delete From FeoParticularEngage"
					+ " Where "
					+ " ParticularNo = '" + particularNo + "'"
					+ " And "
					+ " SerialNo = " + serialNo + "";

			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, particularNo);
		dbManager.setInt(2, serialNo);
		dbManager.executePreparedUpdate();
		logger.info("DBFeoParticularEngageBase.delete() success!");
	}

	/**
	 * Overwrites the six non-key columns of the row named by the DTO's ParticularNo and SerialNo.
	 * Those two columns appear only in the Where clause, so this method never changes them.
	 */
	public void update(FeoParticularEngageDto feoParticularEngageSchema) throws Exception
	{
		String statement
			= " Update FeoParticularEngage Set EnquiryNo = ?, PolicyNo = ?, RiskCode = ?, ClauseCode = ?, ClauseTitle = ?, Flag = ?"
				+ " Where "
					+ " ParticularNo = ?"
					+ " And "
					+ " SerialNo = ? ";

		if (logger.isDebugEnabled())
		{
			String debugStatement
				= "Update FeoParticularEngage Set "
					+ " EnquiryNo = '" + feoParticularEngageSchema.getEnquiryNo() + "',"
					+ " ParticularNo = '" + feoParticularEngageSchema.getParticularNo() + "',"
					+ " PolicyNo = '" + feoParticularEngageSchema.getPolicyNo() + "',"
					+ " RiskCode = '" + feoParticularEngageSchema.getRiskCode() + "',"
					+ " SerialNo = " + feoParticularEngageSchema.getSerialNo() + ","
					+ " ClauseCode = '" + feoParticularEngageSchema.getClauseCode() + "',"
					+ " ClauseTitle = '" + feoParticularEngageSchema.getClauseTitle() + "',"
					+ " Flag = '" + feoParticularEngageSchema.getFlag() + "'"
					+ " Where "
					+ " ParticularNo = '" + feoParticularEngageSchema.getParticularNo() + "'"
					+ " And "
					+ " SerialNo = " + feoParticularEngageSchema.getSerialNo() + "";

			logger.debug(debugStatement);
		}
		// Indices 1 to 6 follow the Set list and 7 to 8 the Where clause, so the order of these
		// calls must match the statement text.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, feoParticularEngageSchema.getEnquiryNo());
		dbManager.setString(2, feoParticularEngageSchema.getPolicyNo());
		dbManager.setString(3, feoParticularEngageSchema.getRiskCode());
		dbManager.setString(4, feoParticularEngageSchema.getClauseCode());
		dbManager.setString(5, feoParticularEngageSchema.getClauseTitle());
		dbManager.setString(6, feoParticularEngageSchema.getFlag());
		dbManager.setString(7, feoParticularEngageSchema.getParticularNo());
		dbManager.setInt(8, feoParticularEngageSchema.getSerialNo());
		dbManager.executePreparedUpdate();
		logger.info("DBFeoParticularEngageBase.update() success!");
	}

	/**
	 * Looks up one row by ParticularNo and SerialNo and returns null when nothing matches.
	 */
	public FeoParticularEngageDto findByPrimaryKey(
		String particularNo,
		int serialNo,
		int lineNo
	) throws Exception
	{
		String mainStatement
			= " Select EnquiryNo, ParticularNo, PolicyNo, RiskCode, SerialNo, ClauseCode, ClauseTitle, Flag From FeoParticularEngage";
		String statement
			= mainStatement
				+ " Where "
				+ " ParticularNo = ?"
				+ " And "
				+ " SerialNo = ? ";

		FeoParticularEngageDto feoParticularEngageSchema = null;
		if (logger.isDebugEnabled())
		{
			String debugStatement
				= mainStatement
					+ " Where "
					+ " ParticularNo = '" + particularNo + "'"
					+ " And "
					+ " SerialNo = " + serialNo + "";

			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, particularNo);
		dbManager.setInt(2, serialNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		// Only the first row is read. Getters use positions 1 to 8 in Select order, so reordering
		// the Select list requires renumbering them.
		if (resultSet.next())
		{
			feoParticularEngageSchema = new FeoParticularEngageDto();
			feoParticularEngageSchema.setEnquiryNo(dbManager.getString(resultSet ,1));
			feoParticularEngageSchema.setParticularNo(dbManager.getString(resultSet ,2));
			feoParticularEngageSchema.setPolicyNo(dbManager.getString(resultSet ,3));
			feoParticularEngageSchema.setRiskCode(dbManager.getString(resultSet ,4));
			feoParticularEngageSchema.setSerialNo(dbManager.getInt(resultSet ,5));
			feoParticularEngageSchema.setClauseCode(dbManager.getString(resultSet ,6));
			feoParticularEngageSchema.setClauseTitle(dbManager.getString(resultSet ,7));
			feoParticularEngageSchema.setFlag(dbManager.getString(resultSet ,8));
		}
		resultSet.close();
		logger.info("DBFeoParticularEngageBase.findByPrimaryKey() success!");
		return feoParticularEngageSchema;
	}

    /**
     * Appends conditions verbatim after "Where", so it must be a complete predicate; an empty
     * string leaves a bare Where. pageNo and rowsPerPage pick one page of the matching rows.
     */
    public Collection findByConditions(String conditions , int pageNo , int rowsPerPage )throws Exception{

        String statement = "Select EnquiryNo, ParticularNo, PolicyNo, RiskCode, SerialNo, ClauseCode, ClauseTitle, Flag From FeoParticularEngage Where " + conditions ;
        logger.debug(statement);
        Collection collection = new ArrayList();
        FeoParticularEngageDto feoParticularEngageSchema = null;
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // Pages are 1-based: pageNo 3 with rowsPerPage 10 passes an offset of 10 * 2 = 20 to
        // dbManager.locate. Pages 0 and 1 pass no offset.
        if (pageNo > 1) {
             dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // count includes only rows read after the offset, so with rowsPerPage 10 the eleventh
            // read ends the loop after 10 DTOs. The check is skipped when pageNo is 0 or below. A
            // positive pageNo with rowsPerPage 0 returns an empty collection.
            if (pageNo > 0 && count > rowsPerPage) {
                   break;
            }
		    feoParticularEngageSchema = new FeoParticularEngageDto();
	            feoParticularEngageSchema.setEnquiryNo(dbManager.getString(rs ,1));
	            feoParticularEngageSchema.setParticularNo(dbManager.getString(rs ,2));
	            feoParticularEngageSchema.setPolicyNo(dbManager.getString(rs ,3));
	            feoParticularEngageSchema.setRiskCode(dbManager.getString(rs ,4));
	            feoParticularEngageSchema.setSerialNo(dbManager.getInt(rs ,5));
	            feoParticularEngageSchema.setClauseCode(dbManager.getString(rs ,6));
	            feoParticularEngageSchema.setClauseTitle(dbManager.getString(rs ,7));
	            feoParticularEngageSchema.setFlag(dbManager.getString(rs ,8));
	            collection.add(feoParticularEngageSchema);
        }
        rs.close();
        logger.info("DBFeoParticularEngageBase.findByConditions() success!");
        return collection;

    }

    /**
     * Passes pageNo 0, so every matching row is returned without paging.
     */
    public Collection findByConditions(String conditions)throws Exception{

         return findByConditions(conditions ,0 , 0);
    }

    /**
     * Deletes with the caller's predicate and returns the affected-row count reported by
     * dbManager.executeUpdate.
     */
    public int deleteByConditions(String conditions) throws Exception{
        String statement = "Delete From FeoParticularEngage Where " + conditions ;
        logger.debug(statement);
        int count = dbManager.executeUpdate(statement);
        logger.info("DBFeoParticularEngageBase.deleteByConditions() success!");
        return count;

    }

    /**
     * count(*) without grouping always yields exactly one row, so the single next() call reaches
     * the result without a check.
     */
    public int getCount(String conditions) throws Exception{

        int count = -1;
        String statement = "Select count(*) from FeoParticularEngage Where " + conditions ;
        logger.debug(statement);
	ResultSet resultSet = dbManager.executeQuery(statement);
        resultSet.next();
        count =dbManager.getInt(resultSet , 1);
        resultSet.close();

        logger.info("DBFeoParticularEngageBase.getCount() success!");
        return count;

    }

}
