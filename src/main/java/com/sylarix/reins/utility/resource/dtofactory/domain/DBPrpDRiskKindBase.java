/*
 * Maps rows of the PrpDRiskKind table to and from PrpDRiskKindDto objects through one DBManager,
 * running a single SQL statement per call. Single-row writes and the key lookup bind values into a
 * prepared statement in column order. The condition-based methods append a caller-supplied WHERE
 * clause to fixed SQL text. Every method prepares or executes on the manager given to the
 * constructor, and nothing here commits or rolls back. Debug logging rebuilds each statement with
 * its values quoted inline, only for reading in the log.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.PrpDRiskKindDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpDRiskKindBase {
	/**
	 * Set by the constructor and used for every statement; it is protected so subclasses can run
	 * their own SQL on the same manager.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBPrpDRiskKindBase.class);

	public DBPrpDRiskKindBase(DBManager aDBManager) {
		dbManager = aDBManager;
	}
	
	

    /**
     * Binds the nine DTO fields to placeholders 1 to 9 in the same order as the column list.
     * Adding a column means changing the list, the placeholder count and the setString indexes
     * together.
     */
    public void insert(PrpDRiskKindDto prpDRiskKindDto) throws Exception {
        String mainStatement = " Insert Into PrpDRiskKind ( UwYear, RiskKindCode, CodeCName, CodeEName, NewKindCode, ValidStatus, OperatorCode, OperateDTime, Flag)";
        String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?)";
    
        // The quoted debug text is built only when debug logging is on, which saves nine
        // concatenations per insert otherwise; it is never executed.
        if (logger.isDebugEnabled()) {
            String debugStatement =  mainStatement 
                + " values("
                +	"'"	+	prpDRiskKindDto.getUwYear()	+"',"
                +	"'"	+	prpDRiskKindDto.getRiskKindCode()	+"',"
                +	"'"	+	prpDRiskKindDto.getCodeCName()	+"',"
                +	"'"	+	prpDRiskKindDto.getCodeEName()	+"',"
                +	"'"	+	prpDRiskKindDto.getNewKindCode()	+"',"
                +	"'"	+	prpDRiskKindDto.getValidStatus()	+"',"
                +	"'"	+	prpDRiskKindDto.getOperatorCode()	+"',"
                +	"'"	+	prpDRiskKindDto.getOperateDTime()	+"',"
                +	"'"	+	prpDRiskKindDto.getFlag()	+"')"
                ;
      
      
            logger.debug(debugStatement);
        }
    
        dbManager.prepareStatement(statement);
    
    	dbManager.setString(1, prpDRiskKindDto.getUwYear());
    	dbManager.setString(2, prpDRiskKindDto.getRiskKindCode());
    	dbManager.setString(3, prpDRiskKindDto.getCodeCName());
    	dbManager.setString(4, prpDRiskKindDto.getCodeEName());
    	dbManager.setString(5, prpDRiskKindDto.getNewKindCode());
    	dbManager.setString(6, prpDRiskKindDto.getValidStatus());
    	dbManager.setString(7, prpDRiskKindDto.getOperatorCode());
    	dbManager.setString(8, prpDRiskKindDto.getOperateDTime());
    	dbManager.setString(9, prpDRiskKindDto.getFlag());
    	
        dbManager.executePreparedUpdate();
        logger.info("DBPrpDRiskKindBase.insert() success!");
    }

    /**
     * Inserts one row per element in iteration order, and an empty collection inserts nothing.
     * Each element must be a PrpDRiskKindDto or the cast throws ClassCastException. Rows inserted
     * before a failure are not undone by this method.
     */
    public void insertAll(Collection prpDRiskKindDtos) throws Exception {
        Iterator iterator = prpDRiskKindDtos.iterator();
        while (iterator.hasNext()) {
        	PrpDRiskKindDto prpDRiskKindDto = (PrpDRiskKindDto)iterator.next();
                this.insert(prpDRiskKindDto);
        }
    }

    /**
     * Removes the row matched by the pair UwYear and RiskKindCode; the two values bind to
     * placeholders 1 and 2.
     */
    public void delete(String uwYear,String riskKindCode) throws Exception {
    	
        String statement = " Delete From PrpDRiskKind Where "
            + " UwYear = ?"
            + " And "
            + " RiskKindCode = ?";
    
        if (logger.isDebugEnabled()) {
            String debugStatement = "Delete From PrpDRiskKind Where "
                + " UwYear = '" + uwYear + "'"
                + " And "
                + " RiskKindCode = '" + riskKindCode + "'";
            logger.debug(debugStatement);
        }
    
        dbManager.prepareStatement(statement);
    	dbManager.setString(1, uwYear);
    	dbManager.setString(2, riskKindCode);
        dbManager.executePreparedUpdate();
        logger.info("DBPrpDRiskKindBase.delete() success!");
    }

    /**
     * Rewrites every non-key column of the row whose UwYear and RiskKindCode match the DTO. The
     * key columns appear only in the WHERE clause, so this method cannot change a row's key.
     */
    public void update(PrpDRiskKindDto prpDRiskKindDto) throws Exception {
    	
        String statement = " Update PrpDRiskKind Set"
            + " CodeCName = ?,"
            + " CodeEName = ?,"
            + " NewKindCode = ?,"
            + " ValidStatus = ?,"
            + " OperatorCode = ?,"
            + " OperateDTime = ?,"
            + " Flag = ?"
            + " Where "
            + " UwYear = ?"
            + " And "
            + " RiskKindCode = ?";
    
    
        if (logger.isDebugEnabled()) {
            // Unlike the executed statement, this logged form also lists the key columns in its
            // SET part.
            String debugStatement = "Update PrpDRiskKind Set "
                + " UwYear = '" + prpDRiskKindDto.getUwYear() + "',"
                + " RiskKindCode = '" + prpDRiskKindDto.getRiskKindCode() + "',"
                + " CodeCName = '" + prpDRiskKindDto.getCodeCName() + "',"
                + " CodeEName = '" + prpDRiskKindDto.getCodeEName() + "',"
                + " NewKindCode = '" + prpDRiskKindDto.getNewKindCode() + "',"
                + " ValidStatus = '" + prpDRiskKindDto.getValidStatus() + "',"
                + " OperatorCode = '" + prpDRiskKindDto.getOperatorCode() + "',"
                + " OperateDTime = '" + prpDRiskKindDto.getOperateDTime() + "',"
                + " Flag = '" + prpDRiskKindDto.getFlag() + "'"
                + " Where "
                + " UwYear = '" + prpDRiskKindDto.getUwYear() + "'"
                + " And "
                + " RiskKindCode = '" + prpDRiskKindDto.getRiskKindCode() + "'";
            logger.debug(debugStatement);
        }
    
        dbManager.prepareStatement(statement);
    
    	dbManager.setString(1, prpDRiskKindDto.getCodeCName());
    	dbManager.setString(2, prpDRiskKindDto.getCodeEName());
    	dbManager.setString(3, prpDRiskKindDto.getNewKindCode());
    	dbManager.setString(4, prpDRiskKindDto.getValidStatus());
    	dbManager.setString(5, prpDRiskKindDto.getOperatorCode());
    	dbManager.setString(6, prpDRiskKindDto.getOperateDTime());
    	dbManager.setString(7, prpDRiskKindDto.getFlag());
    	// The key values go last because placeholders 8 and 9 sit in the WHERE clause, after the
    	// seven SET columns.
    	dbManager.setString(8, prpDRiskKindDto.getUwYear());
    	dbManager.setString(9, prpDRiskKindDto.getRiskKindCode());
    	
        dbManager.executePreparedUpdate();
        logger.info("DBPrpDRiskKindBase.update() success!");
    }

    /**
     * Returns null when no row matches; otherwise only the first returned row is read into a new
     * DTO.
     */
    public PrpDRiskKindDto findByPrimaryKey(String uwYear,String riskKindCode) throws Exception {
        PrpDRiskKindDto prpDRiskKindDto = null;
        ResultSet resultSet = null;
    	
    	
        String mainStatement = " Select UwYear, RiskKindCode, CodeCName, CodeEName, NewKindCode, ValidStatus, OperatorCode, OperateDTime, Flag From PrpDRiskKind";
        String statement = mainStatement  + " Where "
            + " UwYear = ?"
            + " And "
            + " RiskKindCode = ?";
    
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement +  " Where "
                + " UwYear = '" +uwYear+ "'"
                + " And "
                + " RiskKindCode = '" +riskKindCode+ "'";
            logger.debug(debugStatement);
        }
    
        dbManager.prepareStatement(statement);
    
    	dbManager.setString(1, uwYear);
    	dbManager.setString(2, riskKindCode);
        resultSet = dbManager.executePreparedQuery();
    
        if (resultSet.next()) {
            prpDRiskKindDto = new PrpDRiskKindDto();
    	// Result columns are read by position, 1 to 9, in the order of mainStatement's select
    	// list.
    	prpDRiskKindDto.setUwYear(dbManager.getString(resultSet,1));
    	prpDRiskKindDto.setRiskKindCode(dbManager.getString(resultSet,2));
    	prpDRiskKindDto.setCodeCName(dbManager.getString(resultSet,3));
    	prpDRiskKindDto.setCodeEName(dbManager.getString(resultSet,4));
    	prpDRiskKindDto.setNewKindCode(dbManager.getString(resultSet,5));
    	prpDRiskKindDto.setValidStatus(dbManager.getString(resultSet,6));
    	prpDRiskKindDto.setOperatorCode(dbManager.getString(resultSet,7));
    	prpDRiskKindDto.setOperateDTime(dbManager.getString(resultSet,8));
    	prpDRiskKindDto.setFlag(dbManager.getString(resultSet,9));
        }
        resultSet.close();
        logger.info("DBPrpDRiskKindBase.findByPrimaryKey() success!");
        return prpDRiskKindDto;
    }

    /**
     * Appends conditions verbatim after Where, so it must be a complete SQL boolean expression and
     * cannot be empty. pageNo counts from 1, and a pageNo of 0 or less returns every row.
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
    	
        String statement = "Select UwYear, RiskKindCode, CodeCName, CodeEName, NewKindCode, ValidStatus, OperatorCode, OperateDTime, Flag From PrpDRiskKind Where " + conditions;
    	
        logger.debug(statement);
    
        Collection prpDRiskKindDtoCollection = new ArrayList();
        PrpDRiskKindDto prpDRiskKindDto = null;
        ResultSet resultSet = dbManager.executeQuery(statement);
    
        int rowCount = 0;
        // For page 3 with rowsPerPage 10, locate is given 20, the number of rows on pages 1 and 2.
        // Page 1 needs no skip.
        if (pageNo > 1) {
    	    dbManager.locate(resultSet, rowsPerPage * (pageNo-1));
        }
    
        while (resultSet.next()) {
    	    rowCount++;
    	    // rowCount counts the rows read after the skip. With rowsPerPage 10, the eleventh row
    	    // breaks the loop, so at most 10 DTOs are returned. With pageNo 0 this check never
    	    // fires.
    	    if ((pageNo > 0) && (rowCount > rowsPerPage)) {
                break;
            }
    	    prpDRiskKindDto = new PrpDRiskKindDto();
    	prpDRiskKindDto.setUwYear(dbManager.getString(resultSet,1));
    	prpDRiskKindDto.setRiskKindCode(dbManager.getString(resultSet,2));
    	prpDRiskKindDto.setCodeCName(dbManager.getString(resultSet,3));
    	prpDRiskKindDto.setCodeEName(dbManager.getString(resultSet,4));
    	prpDRiskKindDto.setNewKindCode(dbManager.getString(resultSet,5));
    	prpDRiskKindDto.setValidStatus(dbManager.getString(resultSet,6));
    	prpDRiskKindDto.setOperatorCode(dbManager.getString(resultSet,7));
    	prpDRiskKindDto.setOperateDTime(dbManager.getString(resultSet,8));
    	prpDRiskKindDto.setFlag(dbManager.getString(resultSet,9));
    	prpDRiskKindDtoCollection.add(prpDRiskKindDto);
        }
        resultSet.close();
        logger.info("DBPrpDRiskKindBase.findByConditions() success!");
        return prpDRiskKindDtoCollection;
    }

    /**
     * Passing pageNo 0 turns off both the skip and the row limit, so every matching row is
     * returned.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Returns the affected row count reported by executeUpdate. conditions goes after Where as-is,
     * so it must be a non-empty expression.
     */
    public int deleteByConditions(String conditions) throws Exception {
        String statement = "Delete From PrpDRiskKind Where " + conditions;
        logger.debug(statement);
        int result = dbManager.executeUpdate(statement);
        logger.info("DBPrpDRiskKindBase.deleteByConditions() success!");
        return  result;
    }

    public int getCount(String conditions) throws Exception {
        // The -1 is replaced once the count row is read. count(*) always yields exactly one row,
        // so next() is called without checking its result.
        int result = -1;
        String statement = "Select count(*) from PrpDRiskKind Where " + conditions;
        logger.debug(statement);
        ResultSet resultSet = dbManager.executeQuery(statement);
        resultSet.next();
        result = dbManager.getInt(resultSet,1);
    
        resultSet.close();
        logger.info("DBPrpDRiskKindBase.getCount() success!");
    
        return result;
    }

}
