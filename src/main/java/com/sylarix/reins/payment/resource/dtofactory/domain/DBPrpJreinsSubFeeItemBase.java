/*
 * Reads and writes PrpJreinsSubFeeItem rows, and adds rows to the PrpJCPreinsFeeItem and
 * PrpJCPreinsFeeItemall tables, through the DBManager passed to the constructor. Each method
 * builds its SQL in a StringBuffer and may log a copy with the values written in as literals. It
 * then either prepares the SQL and binds values by position, or runs it as plain text. Writes feed
 * DTO getters into positional parameters, and reads copy result-set columns by position into DTO
 * setters. Every method shares the one dbManager, so each must prepare its statement and bind all
 * parameters before executing, with no other method's calls in between.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpJreinsSubFeeItemBase {

	/**
	 * Shared by every method and set only by the constructor; nothing checks it for null, so a
	 * null DBManager fails on the first call. Being protected, subclasses see the same instance.
	 */
	protected DBManager dbManager = null;
	
    /**
     * One logger for the class; every message it writes is at debug level.
     */
    private static Logger logger = Logger.getLogger(DBPrpJreinsSubFeeItemBase.class);
	
    /**
     * Writes one row to PrpJCPreinsFeeItem, with the 18 positional parameters matching the 18
     * listed columns in order. Parameter 2, the PayAccNo column, takes getReinsAccNo. Parameters
     * 11 and 12, ExchangeRate and PlanFeeCNY, are always 0.0. The debug text is assembled on every
     * call, directly from the DTO's getters. The setX calls below, not that text, decide what is
     * stored.
     */
    public void insertCP(PrpJreinsSubFeeItemDto dto) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO PrpJCPreinsFeeItem (");
        sql.append("AccNo,");
        sql.append("PayAccNo,");
        sql.append("PayNo,");
        sql.append("ItemNo,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("ItemRate,");
        sql.append("Currency1,");
        sql.append("ItemValue,");
        sql.append("ItemFlag,");
        sql.append("ExchangeRate,");
        sql.append("PlanFeeCNY,");
        sql.append("yearmonth,");
        sql.append("RiskCode, ");
        sql.append("ftType, ");
        sql.append("businesstype1, ");
        sql.append("policyType, ");
        sql.append("flag ");
        sql.append(") ");
        // Sized at four times the column list to leave room for the values; the StringBuffer grows
        // if that is not enough.
        StringBuffer sqlToLog = new StringBuffer(sql.length() * 4);
        sqlToLog.append(sql.toString());
        sqlToLog.append("VALUES(");
        sqlToLog.append("'").append(dto.getAccNo()).append("',");
        sqlToLog.append("'").append(dto.getPayAccNo()).append("',");
        sqlToLog.append("").append(dto.getPayNo()).append(",");
        sqlToLog.append("").append(dto.getItemNo()).append(",");
        sqlToLog.append("'").append(dto.getItemCode()).append("',");
        sqlToLog.append("'").append(dto.getItemName()).append("',");
        sqlToLog.append("").append(dto.getItemRate()).append(",");
        sqlToLog.append("'").append(dto.getCurrency1()).append("',");
        sqlToLog.append("").append(dto.getItemValue()).append(",");
        sqlToLog.append("'").append(dto.getItemFlag()).append("',");
        sqlToLog.append("").append(dto.getExchangeRate()).append(",");
        sqlToLog.append("").append(dto.getPlanFeeCNY()).append(",");
        sqlToLog.append("").append(dto.getFlag()).append(",");
        sqlToLog.append("'").append(dto.getRiskCode()).append("',");
        sqlToLog.append("'").append(dto.getFtType()).append("',");
        sqlToLog.append("'").append(dto.getBusinessType1()).append("')");
        logger.debug(sqlToLog.toString());
        // Placeholders are appended only after the log copy has been taken, so the log shows the
        // column list followed by literal values instead of question marks.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        this.dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, dto.getAccNo());
        dbManager.setString(2, dto.getReinsAccNo());
        dbManager.setInt(3, dto.getPayNo());
        dbManager.setInt(4, dto.getItemNo());
        dbManager.setString(5, dto.getItemCode());
        dbManager.setString(6, dto.getItemName());
        dbManager.setDouble(7, dto.getItemRate());
        dbManager.setString(8, dto.getCurrency1());
        dbManager.setDouble(9, dto.getItemValue());
        dbManager.setString(10, dto.getItemFlag());
        // ExchangeRate and PlanFeeCNY get a fixed zero here whatever the DTO holds.
        dbManager.setDouble(11, 0.0);
        dbManager.setDouble(12, 0.0);
        dbManager.setString(13,dto.getYearMonth());
        dbManager.setString(14,dto.getRiskCode());
        dbManager.setString(15,dto.getFtType()); 
        dbManager.setString(16,dto.getBusinessType1());
        dbManager.setString(17,dto.getPolicyType());
        dbManager.setString(18,dto.getFlag()); 
        dbManager.executePreparedUpdate();
    }    
    
    /**
     * Same steps as insertCP, but the target is PrpJCPreinsFeeItemall and there is no flag column,
     * so there are 17 parameters. A column added to either method needs a matching change to its
     * column list, its placeholder count and its bind indexes.
     */
    public void insertCPAllMonth(PrpJreinsSubFeeItemDto dto) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO PrpJCPreinsFeeItemall (");
        sql.append("AccNo,");
        sql.append("PayAccNo,");
        sql.append("PayNo,");
        sql.append("ItemNo,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("ItemRate,");
        sql.append("Currency1,");
        sql.append("ItemValue,");
        sql.append("ItemFlag,");
        sql.append("ExchangeRate,");
        sql.append("PlanFeeCNY,");
        sql.append("yearmonth,");
        sql.append("RiskCode, ");
        sql.append("ftType, ");
        sql.append("businesstype1, ");
        sql.append("policyType ");
        sql.append(") ");
        StringBuffer sqlToLog = new StringBuffer(sql.length() * 4);
        sqlToLog.append(sql.toString());
        sqlToLog.append("VALUES(");
        sqlToLog.append("'").append(dto.getAccNo()).append("',");
        sqlToLog.append("'").append(dto.getPayAccNo()).append("',");
        sqlToLog.append("").append(dto.getPayNo()).append(",");
        sqlToLog.append("").append(dto.getItemNo()).append(",");
        sqlToLog.append("'").append(dto.getItemCode()).append("',");
        sqlToLog.append("'").append(dto.getItemName()).append("',");
        sqlToLog.append("").append(dto.getItemRate()).append(",");
        sqlToLog.append("'").append(dto.getCurrency1()).append("',");
        sqlToLog.append("").append(dto.getItemValue()).append(",");
        sqlToLog.append("'").append(dto.getItemFlag()).append("',");
        sqlToLog.append("").append(dto.getExchangeRate()).append(",");
        sqlToLog.append("").append(dto.getPlanFeeCNY()).append(",");
        sqlToLog.append("").append(dto.getFlag()).append(",");
        sqlToLog.append("'").append(dto.getRiskCode()).append("',");
        sqlToLog.append("'").append(dto.getFtType()).append("',");
        sqlToLog.append("'").append(dto.getBusinessType1()).append("')");
        logger.debug(sqlToLog.toString());
        // The placeholder count must equal the 17 columns listed above, and the setX indexes 1 to
        // 17 must follow that same order.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        this.dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, dto.getAccNo());
        dbManager.setString(2, dto.getReinsAccNo());
        dbManager.setInt(3, dto.getPayNo());
        dbManager.setInt(4, dto.getItemNo());
        dbManager.setString(5, dto.getItemCode());
        dbManager.setString(6, dto.getItemName());
        dbManager.setDouble(7, dto.getItemRate());
        dbManager.setString(8, dto.getCurrency1());
        dbManager.setDouble(9, dto.getItemValue());
        dbManager.setString(10, dto.getItemFlag());
        dbManager.setDouble(11, 0.0);
        dbManager.setDouble(12, 0.0);
        dbManager.setString(13,dto.getYearMonth()); 
        dbManager.setString(14,dto.getRiskCode());
        dbManager.setString(15,dto.getFtType()); 
        dbManager.setString(16,dto.getBusinessType1());
        dbManager.setString(17,dto.getPolicyType());
        dbManager.executePreparedUpdate();
    }    
    
	/**
	 * Keeps the caller's DBManager. Nothing in this class opens, commits or closes it, so the
	 * connection and any transaction stay with the caller.
	 */
	public DBPrpJreinsSubFeeItemBase(DBManager db) {
        this.dbManager = db;
    }
    /**
     * Inserts one PrpJreinsSubFeeItem row. Its column order differs from the CP tables: reinsAccNo
     * comes first, then accNo and payAccNo. Bind positions 1 to 17 follow this list exactly. The
     * debug text is built only when debug logging is enabled.
     */
    public void insert(PrpJreinsSubFeeItemDto dto) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO PrpJreinsSubFeeItem (");
        sql.append("reinsAccNo,");
        sql.append("accNo,");
        sql.append("payAccNo,");
        sql.append("payNo,");
        sql.append("itemNo,");
        sql.append("itemCode,");
        sql.append("itemName,");
        sql.append("itemRate,");
        sql.append("currency1,");
        sql.append("itemValue,");
        sql.append("itemFlag,");
        sql.append("exchangeRate,");
        sql.append("planFeeCNY,");
        sql.append("flag,");
        sql.append("riskCode,");
        sql.append("policyType,");
        sql.append("businessType1 ");
        sql.append(") ");
        if (logger.isDebugEnabled()) {
            StringBuffer sqlToLog = new StringBuffer(sql.length() * 4);
            sqlToLog.append(sql.toString());
            sqlToLog.append("VALUES(");
            sqlToLog.append("'").append(dto.getReinsAccNo()).append("',");
            sqlToLog.append("'").append(dto.getAccNo()).append("',");
            sqlToLog.append("'").append(dto.getPayAccNo()).append("',");
            sqlToLog.append("").append(dto.getPayNo()).append(",");
            sqlToLog.append("").append(dto.getItemNo()).append(",");
            sqlToLog.append("'").append(dto.getItemCode()).append("',");
            sqlToLog.append("'").append(dto.getItemName()).append("',");
            sqlToLog.append("").append(dto.getItemRate()).append(",");
            sqlToLog.append("'").append(dto.getCurrency1()).append("',");
            sqlToLog.append("").append(dto.getItemValue()).append(",");
            sqlToLog.append("'").append(dto.getItemFlag()).append("',");
            sqlToLog.append("").append(dto.getExchangeRate()).append(",");
            sqlToLog.append("").append(dto.getPlanFeeCNY()).append(",");
            sqlToLog.append("'").append(dto.getFlag()).append("',");
            sqlToLog.append("'").append(dto.getRiskCode()).append("',");
            sqlToLog.append("'").append(dto.getBusinessType1()).append("')");
            logger.debug(sqlToLog.toString());
        }
        // Unlike insertCP, exchangeRate and planFeeCNY are bound from the DTO here, and positions
        // 16 and 17 are policyType then businessType1, matching the column list.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, dto.getReinsAccNo());
        dbManager.setString(2, dto.getAccNo());
        dbManager.setString(3, dto.getPayAccNo());
        dbManager.setInt(4, dto.getPayNo());
        dbManager.setInt(5, dto.getItemNo());
        dbManager.setString(6, dto.getItemCode());
        dbManager.setString(7, dto.getItemName());
        dbManager.setDouble(8, dto.getItemRate());
        dbManager.setString(9, dto.getCurrency1());
        dbManager.setDouble(10, dto.getItemValue());
        dbManager.setString(11, dto.getItemFlag());
        dbManager.setDouble(12, dto.getExchangeRate());
        dbManager.setDouble(13, dto.getPlanFeeCNY());
        dbManager.setString(14, dto.getFlag());
        dbManager.setString(15, dto.getRiskCode());
        dbManager.setString(16, dto.getPolicyType());
        dbManager.setString(17, dto.getBusinessType1());
        dbManager.executePreparedUpdate();
    }
    
    /**
     * Inserts every element of coll into PrpJreinsSubFeeItem with one prepared statement reused
     * for all rows, using the same columns and bindings as insert. Each element is cast to
     * PrpJreinsSubFeeItemDto, so any other type throws ClassCastException. An empty collection
     * prepares the statement but never executes it.
     */
    public void insertAll(Collection coll) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO PrpJreinsSubFeeItem (");
        sql.append("reinsAccNo,");
        sql.append("accNo,");
        sql.append("payAccNo,");
        sql.append("payNo,");
        sql.append("itemNo,");
        sql.append("itemCode,");
        sql.append("itemName,");
        sql.append("itemRate,");
        sql.append("currency1,");
        sql.append("itemValue,");
        sql.append("itemFlag,");
        sql.append("exchangeRate,");
        sql.append("planFeeCNY,");
        sql.append("flag,");
        sql.append("riskCode,");
        sql.append("policyType,");
        sql.append("businessType1 ");
        sql.append(") ");
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        this.dbManager.prepareStatement(sql.toString());
        // Zero-based index of the row just added to the batch; it decides when the batch is sent.
        int num = 0;
        for (Iterator iterator = coll.iterator(); iterator.hasNext(); ) {
            PrpJreinsSubFeeItemDto dto = (PrpJreinsSubFeeItemDto) iterator.next();
            dbManager.setString(1, dto.getReinsAccNo());
            dbManager.setString(2, dto.getAccNo());
            dbManager.setString(3, dto.getPayAccNo());
            dbManager.setInt(4, dto.getPayNo());
            dbManager.setInt(5, dto.getItemNo());
            dbManager.setString(6, dto.getItemCode());
            dbManager.setString(7, dto.getItemName());
            dbManager.setDouble(8, dto.getItemRate());
            dbManager.setString(9, dto.getCurrency1());
            dbManager.setDouble(10, dto.getItemValue());
            dbManager.setString(11, dto.getItemFlag());
            dbManager.setDouble(12, dto.getExchangeRate());
            dbManager.setDouble(13, dto.getPlanFeeCNY());
            dbManager.setString(14, dto.getFlag());
            dbManager.setString(15, dto.getRiskCode());
            dbManager.setString(16, dto.getPolicyType());
            dbManager.setString(17, dto.getBusinessType1());

            dbManager.addBatch();
            // flush every 100 rows and after the last one
            if ((num % 100 == 0 && num != 0) || num == coll.size() - 1) {
                // Because num is zero-based, the first flush comes at num 100, after 101 rows, and
                // later ones carry 100 rows each. For 250 rows: flush at num 100 (101 rows), at
                // 200 (100 rows) and at 249 (49 rows). A one-row collection flushes at num 0
                // because 0 equals size minus 1. coll.size() is read on every pass, so the
                // collection must not change during the loop.
                dbManager.executePreparedUpdateBatch();
                // Emptying the statement's batch after each flush keeps the next flush from
                // sending rows that were already executed.
                dbManager.getStatement().clearBatch();
            }
            num++;
        }
    }
    
    /**
     * Deletes the row matching all five key parts. Nothing is returned, so the caller cannot tell
     * whether a row was actually removed.
     */
    public void delete(String reinsAccNo, String accNo, String payAccNo, int payNo, int itemNo) throws Exception
    {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpJreinsSubFeeItem ");
        if (logger.isDebugEnabled()) {
            StringBuffer sqlToLog = new StringBuffer(sql.length() * 4);
            sqlToLog.append(sql.toString());
            sqlToLog.append("WHERE ");
            sqlToLog.append("reinsAccNo=").append("'").append(reinsAccNo).append("' AND ");
            sqlToLog.append("accNo=").append("'").append(accNo).append("' AND ");
            sqlToLog.append("payAccNo=").append("'").append(payAccNo).append("' AND ");
            sqlToLog.append("payNo=").append("").append(payNo).append(" AND ");
            sqlToLog.append("itemNo=").append("").append(itemNo).append(" AND ");
            logger.debug(sqlToLog.toString());
        }
        // Placeholders 1 to 5 are in the same order as the setX calls below: three strings, then
        // two ints.
        sql.append("WHERE ");
        sql.append("reinsAccNo = ? And ");
        sql.append("accNo = ? And ");
        sql.append("payAccNo = ? And ");
        sql.append("payNo = ? And ");
        sql.append("itemNo = ?  ");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, reinsAccNo);
        dbManager.setString(2, accNo);
        dbManager.setString(3, payAccNo);
        dbManager.setInt(4, payNo);
        dbManager.setInt(5, itemNo);
        dbManager.executePreparedUpdate();
    }
    
    /**
     * Rewrites the nine value columns of the row whose five-part key matches the DTO. riskCode,
     * policyType and businessType1 are left unchanged. The SET parameters take indexes 1 to 9 and
     * the key takes 10 to 14, so adding a SET column shifts every key index by one.
     */
    public void update(PrpJreinsSubFeeItemDto dto) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("UPDATE PrpJreinsSubFeeItem SET ");
        sql.append("itemCode = ?, ");
        sql.append("itemName = ?, ");
        sql.append("itemRate = ?, ");
        sql.append("currency1 = ?, ");
        sql.append("itemValue = ?, ");
        sql.append("itemFlag = ?, ");
        sql.append("exchangeRate = ?, ");
        sql.append("planFeeCNY = ?, ");
        sql.append("flag = ? ");

        if (logger.isDebugEnabled()) {
            StringBuffer sqlToLog = new StringBuffer(sql.length() * 4);
            sqlToLog.append("UPDATE PrpJreinsSubFeeItem SET ");
            sqlToLog.append("itemCode = '" + dto.getItemCode() + "', ");
            sqlToLog.append("itemName = '" + dto.getItemName() + "', ");
            sqlToLog.append("itemRate = " + dto.getItemRate() + ", ");
            sqlToLog.append("currency1 = '" + dto.getCurrency1() + "', ");
            sqlToLog.append("itemValue = " + dto.getItemValue() + ", ");
            sqlToLog.append("itemFlag = '" + dto.getItemFlag() + "', ");
            sqlToLog.append("exchangeRate = " + dto.getExchangeRate() + ", ");
            sqlToLog.append("planFeeCNY = " + dto.getPlanFeeCNY() + ", ");
            sqlToLog.append("flag = '" + dto.getFlag() + "' ");
            sqlToLog.append("WHERE ");
            sqlToLog.append("reinsAccNo=").append("'").append(dto.getReinsAccNo()).append("' AND ");
            sqlToLog.append("accNo=").append("'").append(dto.getAccNo()).append("' AND ");
            sqlToLog.append("payAccNo=").append("'").append(dto.getPayAccNo()).append("' AND ");
            sqlToLog.append("payNo=").append("").append(dto.getPayNo()).append(" AND ");
            sqlToLog.append("itemNo=").append("").append(dto.getItemNo()).append(" AND ");
            sqlToLog.append("riskCode=").append("'").append(dto.getRiskCode()).append("' AND ");
            sqlToLog.append("businessType1=").append("'").append(dto.getBusinessType1()).append("'");
            logger.debug(sqlToLog.toString());
        }
        
        // Only the five key columns go into the WHERE clause; other DTO fields play no part in
        // choosing the row.
        sql.append("WHERE ");
        sql.append("reinsAccNo = ? And ");
        sql.append("accNo = ? And ");
        sql.append("payAccNo = ? And ");
        sql.append("payNo = ? And ");
        sql.append("itemNo = ? ");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, dto.getItemCode());
        dbManager.setString(2, dto.getItemName());
        dbManager.setDouble(3, dto.getItemRate());
        dbManager.setString(4, dto.getCurrency1());
        dbManager.setDouble(5, dto.getItemValue());
        dbManager.setString(6, dto.getItemFlag());
        dbManager.setDouble(7, dto.getExchangeRate());
        dbManager.setDouble(8, dto.getPlanFeeCNY());
        dbManager.setString(9, dto.getFlag());
        dbManager.setString(10, dto.getReinsAccNo());
        dbManager.setString(11, dto.getAccNo());
        dbManager.setString(12, dto.getPayAccNo());
        dbManager.setInt(13, dto.getPayNo());
        dbManager.setInt(14, dto.getItemNo());
        dbManager.executePreparedUpdate();
    }
    
    /**
     * Returns the row for the five-part key as a new DTO, or null when nothing matches; only the
     * first row is read. Columns are read by position 1 to 17 in SELECT order, so reordering the
     * list means reordering the getters too.
     */
    public PrpJreinsSubFeeItemDto findByPrimaryKey(String reinsAccNo, String accNo, String payAccNo, int payNo, int itemNo) throws Exception{
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("reinsAccNo,");
        sql.append("accNo,");
        sql.append("payAccNo,");
        sql.append("payNo,");
        sql.append("itemNo,");
        sql.append("itemCode,");
        sql.append("itemName,");
        sql.append("itemRate,");
        sql.append("currency1,");
        sql.append("itemValue,");
        sql.append("itemFlag,");
        sql.append("exchangeRate,");
        sql.append("planFeeCNY,");
        sql.append("flag,");
        sql.append("riskCode,");
        sql.append("policyType,");
        sql.append("businessType1 ");
        sql.append("FROM PrpJreinsSubFeeItem ");
        if (logger.isDebugEnabled()) {
            StringBuffer sqlToLog = new StringBuffer(sql.length() * 4);
            sqlToLog.append(sql.toString());
            sqlToLog.append("WHERE ");
            sqlToLog.append("reinsAccNo=").append("'").append(reinsAccNo).append("' AND ");
            sqlToLog.append("accNo=").append("'").append(accNo).append("' AND ");
            sqlToLog.append("payAccNo=").append("'").append(payAccNo).append("' AND ");
            sqlToLog.append("payNo=").append("").append(payNo).append(" AND ");
            sqlToLog.append("itemNo=").append("").append(itemNo).append(" AND ");
            logger.debug(sqlToLog.toString());
        }
        sql.append("WHERE ");
        sql.append("reinsAccNo = ? And ");
        sql.append("accNo = ? And ");
        sql.append("payAccNo = ? And ");
        sql.append("payNo = ? And ");
        sql.append("itemNo = ? ");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, reinsAccNo);
        dbManager.setString(2, accNo);
        dbManager.setString(3, payAccNo);
        dbManager.setInt(4, payNo);
        dbManager.setInt(5, itemNo);
        // The DTO stays null unless rs.next() finds a row, and that null is how the caller learns
        // of a miss.
        ResultSet rs = dbManager.executePreparedQuery();
        PrpJreinsSubFeeItemDto dto = null;
        if (rs.next()) {
            dto = new PrpJreinsSubFeeItemDto();
            dto.setReinsAccNo(this.dbManager.getString(rs, 1));
            dto.setAccNo(this.dbManager.getString(rs, 2));
            dto.setPayAccNo(this.dbManager.getString(rs, 3));
            dto.setPayNo(this.dbManager.getInt(rs, 4));
            dto.setItemNo(this.dbManager.getInt(rs, 5));
            dto.setItemCode(this.dbManager.getString(rs, 6));
            dto.setItemName(this.dbManager.getString(rs, 7));
            dto.setItemRate(this.dbManager.getDouble(rs, 8));
            dto.setCurrency1(this.dbManager.getString(rs, 9));
            dto.setItemValue(this.dbManager.getDouble(rs, 10));
            dto.setItemFlag(this.dbManager.getString(rs, 11));
            dto.setExchangeRate(this.dbManager.getDouble(rs, 12));
            dto.setPlanFeeCNY(this.dbManager.getDouble(rs, 13));
            dto.setFlag(this.dbManager.getString(rs, 14));
            dto.setRiskCode(this.dbManager.getString(rs, 15));
            dto.setPolicyType(this.dbManager.getString(rs, 16));
            dto.setBusinessType1(this.dbManager.getString(rs, 17));
        }
        rs.close();
        return dto;
    }
    
    /**
     * Appends the caller's conditions text unchanged after WHERE, so it must be a complete SQL
     * predicate with its values already written in. pageNo and rowsPerPage then choose which part
     * of the result is turned into DTOs.
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("reinsAccNo,");
        sql.append("accNo,");
        sql.append("payAccNo,");
        sql.append("payNo,");
        sql.append("itemNo,");
        sql.append("itemCode,");
        sql.append("itemName,");
        sql.append("itemRate,");
        sql.append("currency1,");
        sql.append("itemValue,");
        sql.append("itemFlag,");
        sql.append("exchangeRate,");
        sql.append("planFeeCNY,");
        sql.append("flag,");
        sql.append("riskCode,");
        sql.append("policytype,");
        sql.append("businessType1 ");
        sql.append("FROM PrpJreinsSubFeeItem WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        // Run as plain text because there are no placeholders to bind; every value must already be
        // inside conditions.
        ResultSet rs = dbManager.executeQuery(sql.toString());
        int index = 0;
        // Pages count from one. For pageNo 3 and rowsPerPage 20, locate moves past 40 rows, so
        // reading starts at the 41st. pageNo 0 or 1 skips nothing.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        // This is only the starting capacity. rowsPerPage 0 is allowed, but a negative value makes
        // the ArrayList constructor throw IllegalArgumentException.
        Collection coll = new ArrayList(rowsPerPage);
        PrpJreinsSubFeeItemDto dto = null;
        while (rs.next()) {
            index++;
            // index counts rows read after the skip. When pageNo is above 0 the loop stops on row
            // rowsPerPage plus 1, so a page holds at most rowsPerPage DTOs; for example, pageNo 1
            // with rowsPerPage 0 breaks on the first row and returns an empty collection. When
            // pageNo is 0 this test never fires and every row is returned.
            if ((pageNo > 0) && (index > rowsPerPage)) break;
            dto = new PrpJreinsSubFeeItemDto();
            dto.setReinsAccNo(this.dbManager.getString(rs, 1));
            dto.setAccNo(this.dbManager.getString(rs, 2));
            dto.setPayAccNo(this.dbManager.getString(rs, 3));
            dto.setPayNo(this.dbManager.getInt(rs, 4));
            dto.setItemNo(this.dbManager.getInt(rs, 5));
            dto.setItemCode(this.dbManager.getString(rs, 6));
            dto.setItemName(this.dbManager.getString(rs, 7));
            dto.setItemRate(this.dbManager.getDouble(rs, 8));
            dto.setCurrency1(this.dbManager.getString(rs, 9));
            dto.setItemValue(this.dbManager.getDouble(rs, 10));
            dto.setItemFlag(this.dbManager.getString(rs, 11));
            dto.setExchangeRate(this.dbManager.getDouble(rs, 12));
            dto.setPlanFeeCNY(this.dbManager.getDouble(rs, 13));
            dto.setFlag(this.dbManager.getString(rs, 14));
            dto.setRiskCode(this.dbManager.getString(rs, 15));
            dto.setPolicyType(this.dbManager.getString(rs, 16));
            dto.setBusinessType1(this.dbManager.getString(rs, 17));
            coll.add(dto);
        }
        rs.close();
        return coll;
    }
    
    /**
     * Passes pageNo 0, which turns off both the skip and the page limit, so every matching row is
     * returned.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }
    
    /**
     * Deletes every row matching the caller's predicate text, added unchanged after WHERE, and
     * returns the number of affected rows reported by executeUpdate.
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpJreinsSubFeeItem WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        int rowsNum = dbManager.executeUpdate(sql.toString());
        return rowsNum;
    }
    
    /**
     * Counts the rows matching the predicate. For a plain predicate, count(*) yields exactly one
     * row, so one rs.next() is enough and the starting value of -1 is always replaced when the
     * query succeeds.
     */
    public int getCount(String conditions) throws Exception {
        int count = -1;
        StringBuffer sql = new StringBuffer(100);
        sql.append("SELECT count(*) FROM PrpJreinsSubFeeItem WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        ResultSet rs = dbManager.executeQuery(sql.toString());
        rs.next();
        count = this.dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }
   
}
