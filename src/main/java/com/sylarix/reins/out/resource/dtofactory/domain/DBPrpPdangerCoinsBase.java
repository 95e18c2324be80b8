/*
 * Reads and writes rows of the PrpPdangerCoins table through a DBManager supplied by the caller,
 * converting between each row and a PrpPdangerCoinsDto with 19 fields. The rows are keyed by
 * EndorseNo, DangerNo and SerialNo, and the single-row methods match on all three. Those methods
 * build parameterised SQL, call prepareStatement, bind values by 1-based position and then
 * execute. The condition methods instead append the caller's WHERE text as it stands and run the
 * result as plain SQL. When debug logging is on, most methods first log a copy of the statement
 * with the values written in, and that copy is never executed.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The column order INSERT and SELECT use (EndorseNo first, Flag last) is repeated in every method,
 * so adding, removing or reordering a column means editing the column lists, the placeholder
 * counts and every index in the setter and getter calls together.
 */
public class DBPrpPdangerCoinsBase {
    /**
     * Every method prepares or runs its own statement on this one shared manager, so calls on the
     * same instance must run one after another. The manager belongs to the caller: nothing in this
     * class opens, commits or closes it.
     */
    protected DBManager dbManager = null;

    /**
     * Each debug block checks isDebugEnabled first, so the literal SQL copies are built only when
     * they will be logged.
     */
    private static Logger logger = Logger.getLogger(DBPrpPdangerCoinsBase.class);

    /**
     * The manager is stored without a null check, and every method later dereferences it.
     */
    public DBPrpPdangerCoinsBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Writes one row whose 19 columns come straight from the DTO, key columns included; a row that
     * already holds the same key is not checked for here.
     */
    public void insert(PrpPdangerCoinsDto prpPdangerCoinsDto) throws Exception {
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("INSERT INTO PrpPdangerCoins (");
        strSql.append("EndorseNo,");
        strSql.append("DangerNo,");
        strSql.append("SerialNo,");
        strSql.append("MainEndorseNo,");
        strSql.append("CoinsCode,");
        strSql.append("CoinsName,");
        strSql.append("CoinsType,");
        strSql.append("CoinsRate,");
        strSql.append("ChiefFlag,");
        strSql.append("ProportionFlag,");
        strSql.append("Currency,");
        strSql.append("CoinsAmount,");
        strSql.append("CoinsPremium,");
        strSql.append("DisFee,");
        strSql.append("ChgCoinsAmount,");
        strSql.append("ChgCoinsPremium,");
        strSql.append("MiddleCostFee,");
        strSql.append("ChgMiddleCostFee,");
        strSql.append("Flag ");
        strSql.append(") ");

			
		// Builds a readable version for the log by inlining each value. String columns are wrapped
		// in quotes and numeric ones are left bare, so EndorseNo "E1" with DangerNo 2 logs as
		// VALUES('E1',2,... This happens before the placeholder VALUES clause is appended, so
		// strSql at this point holds only the column list.
		if (logger.isDebugEnabled()) {
			// Four times the current length is only a starting size hint, because StringBuffer
			// grows as needed.
			StringBuffer strDebugSql = new StringBuffer(strSql.length()*4);
			strDebugSql.append(strSql.toString());
			strDebugSql.append("VALUES(");
			strDebugSql.append("'").append(prpPdangerCoinsDto.getEndorseNo()).append("',");	
			strDebugSql.append("").append(prpPdangerCoinsDto.getDangerNo()).append(",");	
			strDebugSql.append("").append(prpPdangerCoinsDto.getSerialNo()).append(",");	
			strDebugSql.append("'").append(prpPdangerCoinsDto.getMainEndorseNo()).append("',");	
			strDebugSql.append("'").append(prpPdangerCoinsDto.getCoinsCode()).append("',");	
			strDebugSql.append("'").append(prpPdangerCoinsDto.getCoinsName()).append("',");	
			strDebugSql.append("'").append(prpPdangerCoinsDto.getCoinsType()).append("',");	
			strDebugSql.append("").append(prpPdangerCoinsDto.getCoinsRate()).append(",");	
			strDebugSql.append("'").append(prpPdangerCoinsDto.getChiefFlag()).append("',");	
			strDebugSql.append("'").append(prpPdangerCoinsDto.getProportionFlag()).append("',");	
			strDebugSql.append("'").append(prpPdangerCoinsDto.getCurrency()).append("',");	
			strDebugSql.append("").append(prpPdangerCoinsDto.getCoinsAmount()).append(",");	
			strDebugSql.append("").append(prpPdangerCoinsDto.getCoinsPremium()).append(",");	
			strDebugSql.append("").append(prpPdangerCoinsDto.getDisFee()).append(",");	
			strDebugSql.append("").append(prpPdangerCoinsDto.getChgCoinsAmount()).append(",");	
			strDebugSql.append("").append(prpPdangerCoinsDto.getChgCoinsPremium()).append(",");	
			strDebugSql.append("").append(prpPdangerCoinsDto.getMiddleCostFee()).append(",");	
			strDebugSql.append("").append(prpPdangerCoinsDto.getChgMiddleCostFee()).append(",");	
			strDebugSql.append("'").append(prpPdangerCoinsDto.getFlag()).append("')");	
			logger.debug(strDebugSql.toString());

		}

        // Nineteen placeholders, one per column listed above and in the same order, so placeholder
        // n takes the value of the nth column.
        strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		
        // prepareStatement has to come before the setX calls. Each set call fills the placeholder
        // with the same 1-based index, so index 8 here is CoinsRate.
        dbManager.prepareStatement(strSql.toString());
        dbManager.setString(1, prpPdangerCoinsDto.getEndorseNo());
	dbManager.setInt(2, prpPdangerCoinsDto.getDangerNo());
	dbManager.setInt(3, prpPdangerCoinsDto.getSerialNo());
	dbManager.setString(4, prpPdangerCoinsDto.getMainEndorseNo());
	dbManager.setString(5, prpPdangerCoinsDto.getCoinsCode());
	dbManager.setString(6, prpPdangerCoinsDto.getCoinsName());
	dbManager.setString(7, prpPdangerCoinsDto.getCoinsType());
	dbManager.setDouble(8, prpPdangerCoinsDto.getCoinsRate());
	dbManager.setString(9, prpPdangerCoinsDto.getChiefFlag());
	dbManager.setString(10, prpPdangerCoinsDto.getProportionFlag());
	dbManager.setString(11, prpPdangerCoinsDto.getCurrency());
	dbManager.setDouble(12, prpPdangerCoinsDto.getCoinsAmount());
	dbManager.setDouble(13, prpPdangerCoinsDto.getCoinsPremium());
	dbManager.setDouble(14, prpPdangerCoinsDto.getDisFee());
	dbManager.setDouble(15, prpPdangerCoinsDto.getChgCoinsAmount());
	dbManager.setDouble(16, prpPdangerCoinsDto.getChgCoinsPremium());
	dbManager.setDouble(17, prpPdangerCoinsDto.getMiddleCostFee());
	dbManager.setDouble(18, prpPdangerCoinsDto.getChgMiddleCostFee());
	dbManager.setString(19, prpPdangerCoinsDto.getFlag());
        // Runs the single insert against whatever connection and transaction the manager holds.
        dbManager.executePreparedUpdate();
    }

    // 批量插入多条记录
    public void insertAll(Collection prpPdangerCoinsDtoCollection) throws Exception {
	    // Uses the same INSERT text as insert, but prepares it only once and reuses it for every
	    // element, so all rows travel in one batch.
	    StringBuffer strSql = new StringBuffer(200);
	    strSql.append("INSERT INTO PrpPdangerCoins (");
	    strSql.append("EndorseNo,");
	    strSql.append("DangerNo,");
	    strSql.append("SerialNo,");
	    strSql.append("MainEndorseNo,");
	    strSql.append("CoinsCode,");
	    strSql.append("CoinsName,");
	    strSql.append("CoinsType,");
	    strSql.append("CoinsRate,");
	    strSql.append("ChiefFlag,");
	    strSql.append("ProportionFlag,");
	    strSql.append("Currency,");
	    strSql.append("CoinsAmount,");
	    strSql.append("CoinsPremium,");
	    strSql.append("DisFee,");
	    strSql.append("ChgCoinsAmount,");
	    strSql.append("ChgCoinsPremium,");
	    strSql.append("MiddleCostFee,");
	    strSql.append("ChgMiddleCostFee,");
	    strSql.append("Flag ");
	    strSql.append(") ");

	    strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // Only the placeholder form is logged here, not the values of each row.
        if (logger.isDebugEnabled()) {
            logger.debug(strSql.toString());
        }
        dbManager.prepareStatement(strSql.toString());
        // An empty collection adds nothing to the batch but still reaches the batch execution call
        // below.
        Iterator tIterator = prpPdangerCoinsDtoCollection.iterator();
        while (tIterator.hasNext()) {
            // Every element must be a PrpPdangerCoinsDto. Any other type throws ClassCastException
            // here, which leaves the method before the batch is executed.
            PrpPdangerCoinsDto prpPdangerCoinsDto = (PrpPdangerCoinsDto) tIterator.next();
            // The indices match insert exactly: keys at 1 to 3, CoinsRate at 8, Flag at 19.
            dbManager.setString(1, prpPdangerCoinsDto.getEndorseNo());
	    dbManager.setInt(2, prpPdangerCoinsDto.getDangerNo());
	    dbManager.setInt(3, prpPdangerCoinsDto.getSerialNo());
	    dbManager.setString(4, prpPdangerCoinsDto.getMainEndorseNo());
	    dbManager.setString(5, prpPdangerCoinsDto.getCoinsCode());
	    dbManager.setString(6, prpPdangerCoinsDto.getCoinsName());
	    dbManager.setString(7, prpPdangerCoinsDto.getCoinsType());
	    dbManager.setDouble(8, prpPdangerCoinsDto.getCoinsRate());
	    dbManager.setString(9, prpPdangerCoinsDto.getChiefFlag());
	    dbManager.setString(10, prpPdangerCoinsDto.getProportionFlag());
	    dbManager.setString(11, prpPdangerCoinsDto.getCurrency());
	    dbManager.setDouble(12, prpPdangerCoinsDto.getCoinsAmount());
	    dbManager.setDouble(13, prpPdangerCoinsDto.getCoinsPremium());
	    dbManager.setDouble(14, prpPdangerCoinsDto.getDisFee());
	    dbManager.setDouble(15, prpPdangerCoinsDto.getChgCoinsAmount());
	    dbManager.setDouble(16, prpPdangerCoinsDto.getChgCoinsPremium());
	    dbManager.setDouble(17, prpPdangerCoinsDto.getMiddleCostFee());
	    dbManager.setDouble(18, prpPdangerCoinsDto.getChgMiddleCostFee());
	    dbManager.setString(19, prpPdangerCoinsDto.getFlag());

            // Queues the current bindings. The next pass overwrites all 19 parameters, so no value
            // from an earlier row carries over.
            dbManager.addBatch();
        }
        // Runs every queued row at once after the loop has bound them all.
        dbManager.executePreparedUpdateBatch();
    }

    // 按主键删除一条记录
    public void delete(String endorseNo, int dangerNo, int serialNo) throws Exception {
        // Matches on all three key columns. The affected row count is not returned, so a key that
        // matches nothing goes unnoticed by the caller.
        StringBuffer strSql = new StringBuffer(100);
        strSql.append("DELETE FROM PrpPdangerCoins ");
        if (logger.isDebugEnabled()) {
            StringBuffer strDebugSql = new StringBuffer(strSql.length() * 4);
            strDebugSql.append(strSql.toString());
            strDebugSql.append("WHERE ");
            strDebugSql.append("EndorseNo=").append("'").append(endorseNo).append("' AND ");
            strDebugSql.append("DangerNo=").append("").append(dangerNo).append(" AND ");
            strDebugSql.append("SerialNo=").append("").append(serialNo).append("");
            logger.debug(strDebugSql.toString());
        }

        // The WHERE clause is appended only after the debug block, because that block wrote its
        // own WHERE with literal values onto a copy of the DELETE text.
        strSql.append("WHERE ");
        strSql.append("EndorseNo = ? And ");
        strSql.append("DangerNo = ? And ");
        strSql.append("SerialNo = ?");

        dbManager.prepareStatement(strSql.toString());
        dbManager.setString(1, endorseNo);
        dbManager.setInt(2, dangerNo);
        dbManager.setInt(3, serialNo);
        dbManager.executePreparedUpdate();
    }

    // SQL修改语句，根据主键
    public void update(PrpPdangerCoinsDto prpPdangerCoinsDto) throws Exception {
        // Overwrites all 16 non-key columns with the DTO's values. The key fields appear only in
        // the WHERE clause, so this method can never change a row's key.
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("UPDATE PrpPdangerCoins SET ");
        strSql.append("MainEndorseNo = ?, ");
        strSql.append("CoinsCode = ?, ");
        strSql.append("CoinsName = ?, ");
        strSql.append("CoinsType = ?, ");
        strSql.append("CoinsRate = ?, ");
        strSql.append("ChiefFlag = ?, ");
        strSql.append("ProportionFlag = ?, ");
        strSql.append("Currency = ?, ");
        strSql.append("CoinsAmount = ?, ");
        strSql.append("CoinsPremium = ?, ");
        strSql.append("DisFee = ?, ");
        strSql.append("ChgCoinsAmount = ?, ");
        strSql.append("ChgCoinsPremium = ?, ");
        strSql.append("MiddleCostFee = ?, ");
        strSql.append("ChgMiddleCostFee = ?, ");
        strSql.append("Flag = ? ");
        // This debug copy is written from scratch rather than copied from strSql, so any change to
        // the SET list has to be made in both places.
        if (logger.isDebugEnabled()) {
            StringBuffer strDebugSql = new StringBuffer(strSql.length() * 4);
            strDebugSql.append("UPDATE PrpPdangerCoins SET ");
            strDebugSql.append("MainEndorseNo = " + "'" + prpPdangerCoinsDto.getMainEndorseNo() + "'" + ", ");
            strDebugSql.append("CoinsCode = " + "'" + prpPdangerCoinsDto.getCoinsCode() + "'" + ", ");
            strDebugSql.append("CoinsName = " + "'" + prpPdangerCoinsDto.getCoinsName() + "'" + ", ");
            strDebugSql.append("CoinsType = " + "'" + prpPdangerCoinsDto.getCoinsType() + "'" + ", ");
            strDebugSql.append("CoinsRate = " + prpPdangerCoinsDto.getCoinsRate() + ", ");
            strDebugSql.append("ChiefFlag = " + "'" + prpPdangerCoinsDto.getChiefFlag() + "'" + ", ");
            strDebugSql.append("ProportionFlag = " + "'" + prpPdangerCoinsDto.getProportionFlag() + "'" + ", ");
            strDebugSql.append("Currency = " + "'" + prpPdangerCoinsDto.getCurrency() + "'" + ", ");
            strDebugSql.append("CoinsAmount = " + prpPdangerCoinsDto.getCoinsAmount() + ", ");
            strDebugSql.append("CoinsPremium = " + prpPdangerCoinsDto.getCoinsPremium() + ", ");
            strDebugSql.append("DisFee = " + prpPdangerCoinsDto.getDisFee() + ", ");
            strDebugSql.append("ChgCoinsAmount = " + prpPdangerCoinsDto.getChgCoinsAmount() + ", ");
            strDebugSql.append("ChgCoinsPremium = " + prpPdangerCoinsDto.getChgCoinsPremium() + ", ");
            strDebugSql.append("MiddleCostFee = " + prpPdangerCoinsDto.getMiddleCostFee() + ", ");
            strDebugSql.append("ChgMiddleCostFee = " + prpPdangerCoinsDto.getChgMiddleCostFee() + ", ");
            strDebugSql.append("Flag = " + "'" + prpPdangerCoinsDto.getFlag() + "'" + " ");
            strDebugSql.append("WHERE ");
            strDebugSql.append("EndorseNo=").append("'").append(prpPdangerCoinsDto.getEndorseNo()).append("' AND ");
            strDebugSql.append("DangerNo=").append("").append(prpPdangerCoinsDto.getDangerNo()).append(" AND ");
            strDebugSql.append("SerialNo=").append("").append(prpPdangerCoinsDto.getSerialNo()).append("");
            logger.debug(strDebugSql.toString());
        }

        strSql.append("WHERE ");
        strSql.append("EndorseNo = ? And ");
        strSql.append("DangerNo = ? And ");
        strSql.append("SerialNo = ?");

        dbManager.prepareStatement(strSql.toString());
        // Parameters 1 to 16 follow the SET order, so MainEndorseNo here is 1 while in insert it
        // is 4. Every index is shifted from insert.
        dbManager.setString(1, prpPdangerCoinsDto.getMainEndorseNo());
	dbManager.setString(2, prpPdangerCoinsDto.getCoinsCode());
	dbManager.setString(3, prpPdangerCoinsDto.getCoinsName());
	dbManager.setString(4, prpPdangerCoinsDto.getCoinsType());
	dbManager.setDouble(5, prpPdangerCoinsDto.getCoinsRate());
	dbManager.setString(6, prpPdangerCoinsDto.getChiefFlag());
	dbManager.setString(7, prpPdangerCoinsDto.getProportionFlag());
	dbManager.setString(8, prpPdangerCoinsDto.getCurrency());
	dbManager.setDouble(9, prpPdangerCoinsDto.getCoinsAmount());
	dbManager.setDouble(10, prpPdangerCoinsDto.getCoinsPremium());
	dbManager.setDouble(11, prpPdangerCoinsDto.getDisFee());
	dbManager.setDouble(12, prpPdangerCoinsDto.getChgCoinsAmount());
	dbManager.setDouble(13, prpPdangerCoinsDto.getChgCoinsPremium());
	dbManager.setDouble(14, prpPdangerCoinsDto.getMiddleCostFee());
	dbManager.setDouble(15, prpPdangerCoinsDto.getChgMiddleCostFee());
	dbManager.setString(16, prpPdangerCoinsDto.getFlag());

        // The key values fill the last three placeholders, 17 to 19, in the same order as the
        // WHERE clause. For example, EndorseNo is parameter 17 here but parameter 1 in insert.
        dbManager.setString(17, prpPdangerCoinsDto.getEndorseNo());
	dbManager.setInt(18, prpPdangerCoinsDto.getDangerNo());
	dbManager.setInt(19, prpPdangerCoinsDto.getSerialNo());
        dbManager.executePreparedUpdate();
    }

    // 按主键记录查询
    public PrpPdangerCoinsDto findByPrimaryKey(String endorseNo, int dangerNo, int serialNo) throws Exception {

        // Returns the row with the given key fully mapped, or null when no row matches; only the
        // first row returned is read.
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("SELECT ");
        strSql.append("EndorseNo,");
        strSql.append("DangerNo,");
        strSql.append("SerialNo,");
        strSql.append("MainEndorseNo,");
        strSql.append("CoinsCode,");
        strSql.append("CoinsName,");
        strSql.append("CoinsType,");
        strSql.append("CoinsRate,");
        strSql.append("ChiefFlag,");
        strSql.append("ProportionFlag,");
        strSql.append("Currency,");
        strSql.append("CoinsAmount,");
        strSql.append("CoinsPremium,");
        strSql.append("DisFee,");
        strSql.append("ChgCoinsAmount,");
        strSql.append("ChgCoinsPremium,");
        strSql.append("MiddleCostFee,");
        strSql.append("ChgMiddleCostFee,");
        strSql.append("Flag ");

        strSql.append("FROM PrpPdangerCoins ");
        if (logger.isDebugEnabled()) {
            StringBuffer strDebugSql = new StringBuffer(strSql.length() * 4);
            strDebugSql.append(strSql.toString());
            strDebugSql.append("WHERE ");
            strDebugSql.append("EndorseNo=").append("'").append(endorseNo).append("' AND ");
            strDebugSql.append("DangerNo=").append("").append(dangerNo).append(" AND ");
            strDebugSql.append("SerialNo=").append("").append(serialNo).append("");
            logger.debug(strDebugSql.toString());
        }

        strSql.append("WHERE ");
        strSql.append("EndorseNo = ? And ");
        strSql.append("DangerNo = ? And ");
        strSql.append("SerialNo = ?");

        dbManager.prepareStatement(strSql.toString());
	dbManager.setString(1, endorseNo);
	dbManager.setInt(2, dangerNo);
	dbManager.setInt(3, serialNo);

        // The result set is read by position, so getter index n must match the nth column in the
        // SELECT list above.
        ResultSet resultSet = dbManager.executePreparedQuery();
        PrpPdangerCoinsDto prpPdangerCoinsDto = null;
        // With the full key the query should match at most one row, so a single next() is enough.
        if (resultSet.next()) {
            prpPdangerCoinsDto = new PrpPdangerCoinsDto();
            prpPdangerCoinsDto.setEndorseNo(dbManager.getString(resultSet, 1));
		    prpPdangerCoinsDto.setDangerNo(dbManager.getInt(resultSet, 2));
		    prpPdangerCoinsDto.setSerialNo(dbManager.getInt(resultSet, 3));
		    prpPdangerCoinsDto.setMainEndorseNo(dbManager.getString(resultSet, 4));
		    prpPdangerCoinsDto.setCoinsCode(dbManager.getString(resultSet, 5));
		    prpPdangerCoinsDto.setCoinsName(dbManager.getString(resultSet, 6));
		    prpPdangerCoinsDto.setCoinsType(dbManager.getString(resultSet, 7));
		    prpPdangerCoinsDto.setCoinsRate(dbManager.getDouble(resultSet, 8));
		    prpPdangerCoinsDto.setChiefFlag(dbManager.getString(resultSet, 9));
		    prpPdangerCoinsDto.setProportionFlag(dbManager.getString(resultSet, 10));
		    prpPdangerCoinsDto.setCurrency(dbManager.getString(resultSet, 11));
		    prpPdangerCoinsDto.setCoinsAmount(dbManager.getDouble(resultSet, 12));
		    prpPdangerCoinsDto.setCoinsPremium(dbManager.getDouble(resultSet, 13));
		    prpPdangerCoinsDto.setDisFee(dbManager.getDouble(resultSet, 14));
		    prpPdangerCoinsDto.setChgCoinsAmount(dbManager.getDouble(resultSet, 15));
		    prpPdangerCoinsDto.setChgCoinsPremium(dbManager.getDouble(resultSet, 16));
		    prpPdangerCoinsDto.setMiddleCostFee(dbManager.getDouble(resultSet, 17));
		    prpPdangerCoinsDto.setChgMiddleCostFee(dbManager.getDouble(resultSet, 18));
		    prpPdangerCoinsDto.setFlag(dbManager.getString(resultSet, 19));
        }
        else{
        	// No match is logged at info level and null is returned, so callers must check for
        	// null before use.
        	logger.info("DBPrpPdangerCoinsBase.findByPrimaryKey() failure!");
        }
        // The result set is closed before returning, whether or not a row was found.
        resultSet.close();

        return prpPdangerCoinsDto;
    }

    // 按条件分页查询
    public Collection findByConditions(String strWhere, int pageNo, int rowsPerpage) throws Exception {

        // Pages through the rows that match strWhere. pageNo counts from 1; a pageNo of 0 or less,
        // or the one-argument overload, returns every matching row. strWhere is appended after
        // WHERE as it stands, so it must be a complete, non-empty SQL condition.
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("SELECT ");
        strSql.append("EndorseNo,");
        strSql.append("DangerNo,");
        strSql.append("SerialNo,");
        strSql.append("MainEndorseNo,");
        strSql.append("CoinsCode,");
        strSql.append("CoinsName,");
        strSql.append("CoinsType,");
        strSql.append("CoinsRate,");
        strSql.append("ChiefFlag,");
        strSql.append("ProportionFlag,");
        strSql.append("Currency,");
        strSql.append("CoinsAmount,");
        strSql.append("CoinsPremium,");
        strSql.append("DisFee,");
        strSql.append("ChgCoinsAmount,");
        strSql.append("ChgCoinsPremium,");
        strSql.append("MiddleCostFee,");
        strSql.append("ChgMiddleCostFee,");
        strSql.append("Flag ");
        strSql.append("FROM PrpPdangerCoins WHERE ");
        strSql.append(strWhere);
        if (logger.isDebugEnabled()) {
            logger.debug(strSql.toString());
        }
        // The finished text runs as a plain query with no bound parameters, because the condition
        // is already part of the string.
        ResultSet resultSet = dbManager.executeQuery(strSql.toString());
        int count = 0;
        // For pages after the first, locate is given the number of rows on earlier pages. For
        // example, page 3 with 10 rows per page passes 20, so the loop below reads rows 21 to 30.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerpage * (pageNo - 1));
        }
        // rowsPerpage only sets the starting capacity. A value of 0 is accepted, while a negative
        // value makes the ArrayList constructor throw IllegalArgumentException.
        Collection prpPdangerCoinsDtoList = new ArrayList(rowsPerpage);
        PrpPdangerCoinsDto prpPdangerCoinsDto = null;
        while (resultSet.next()) {
            count++;
            // count goes up before the check, so with 10 rows per page the 11th call to next()
            // raises count to 11 and breaks before mapping. When pageNo is 0 or less this limit is
            // skipped and every remaining row is added.
            if (pageNo > 0 && count > rowsPerpage) {
                break;
            }
            prpPdangerCoinsDto = new PrpPdangerCoinsDto();
            prpPdangerCoinsDto.setEndorseNo(dbManager.getString(resultSet, 1));
		    prpPdangerCoinsDto.setDangerNo(dbManager.getInt(resultSet, 2));
		    prpPdangerCoinsDto.setSerialNo(dbManager.getInt(resultSet, 3));
		    prpPdangerCoinsDto.setMainEndorseNo(dbManager.getString(resultSet, 4));
		    prpPdangerCoinsDto.setCoinsCode(dbManager.getString(resultSet, 5));
		    prpPdangerCoinsDto.setCoinsName(dbManager.getString(resultSet, 6));
		    prpPdangerCoinsDto.setCoinsType(dbManager.getString(resultSet, 7));
		    prpPdangerCoinsDto.setCoinsRate(dbManager.getDouble(resultSet, 8));
		    prpPdangerCoinsDto.setChiefFlag(dbManager.getString(resultSet, 9));
		    prpPdangerCoinsDto.setProportionFlag(dbManager.getString(resultSet, 10));
		    prpPdangerCoinsDto.setCurrency(dbManager.getString(resultSet, 11));
		    prpPdangerCoinsDto.setCoinsAmount(dbManager.getDouble(resultSet, 12));
		    prpPdangerCoinsDto.setCoinsPremium(dbManager.getDouble(resultSet, 13));
		    prpPdangerCoinsDto.setDisFee(dbManager.getDouble(resultSet, 14));
		    prpPdangerCoinsDto.setChgCoinsAmount(dbManager.getDouble(resultSet, 15));
		    prpPdangerCoinsDto.setChgCoinsPremium(dbManager.getDouble(resultSet, 16));
		    prpPdangerCoinsDto.setMiddleCostFee(dbManager.getDouble(resultSet, 17));
		    prpPdangerCoinsDto.setChgMiddleCostFee(dbManager.getDouble(resultSet, 18));
		    prpPdangerCoinsDto.setFlag(dbManager.getString(resultSet, 19));
            prpPdangerCoinsDtoList.add(prpPdangerCoinsDto);
        }
        // Closed on the normal path only after the loop has finished or broken out.
        resultSet.close();

        return prpPdangerCoinsDtoList;
    }

    // 按条件查询全部记录
    public Collection findByConditions(String strWhere) throws Exception {
        // Passing pageNo 0 skips both the locate call and the page-size limit, so every matching
        // row is returned.
        return findByConditions(strWhere, 0, 0);
    }

    // 按条件删除
    public int deleteByConditions(String strWhere) throws Exception {
        // Removes every row matching the caller's condition and returns the count from
        // executeUpdate. The condition must not be empty, because the text always ends with WHERE
        // followed by strWhere.
        int result;

        StringBuffer strSql = new StringBuffer(100);
        strSql.append("DELETE FROM PrpPdangerCoins WHERE ");
        strSql.append(strWhere);
        if (logger.isDebugEnabled()) {
            logger.debug(strSql.toString());
        }
        result = dbManager.executeUpdate(strSql.toString());

        return result;
    }

    /**
     * Counts the rows matching strWhere. The condition must be non-empty, just as in the other
     * methods that build a WHERE clause.
     */
    public int getCount(String strWhere) throws Exception {
        // The -1 start value is always overwritten on the normal path, because the value is read
        // after next().
        int intResult = -1;

        StringBuffer strSql = new StringBuffer(100);
        strSql.append("SELECT count(*) FROM PrpPdangerCoins WHERE ");
        strSql.append(strWhere);

        if (logger.isDebugEnabled()) {
            logger.debug(strSql.toString());
        }

        ResultSet resultSet = dbManager.executeQuery(strSql.toString());
        // The result of next() is not checked because count(*) without GROUP BY always returns
        // exactly one row, even when nothing matches, in which case it reads 0.
        resultSet.next();
        intResult = dbManager.getInt(resultSet, 1);
        resultSet.close();

        return intResult;
    }
}
