/*
 * Maps rows of table FeoReinsWflog to and from FeoReinsWflogDto objects through one DBManager. It
 * covers single and batched inserts, plus update and delete keyed on the enquiryNo and serialNo
 * pair. It also offers lookups by that pair or by a caller-supplied WHERE predicate with optional
 * paging, and count and max(serialNo) queries. Each statement follows one fixed sequence on the
 * DBManager: build the SQL text, prepare it, bind values by 1-based position, then execute, so the
 * bind order must match the column order in the text. Reads copy result columns back in the same
 * select order. When debug logging is on, a readable copy of the statement with values inlined is
 * logged; that copy is only logged, never executed.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFeoReinsWflogBase {
    /**
     * Every method prepares, binds and executes through this manager; it is protected so
     * subclasses can issue their own statements through the same object.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFeoReinsWflogBase.class);

    /**
     * There is no null check here, so a null manager only shows up as a NullPointerException when
     * a method first uses it.
     */
    public DBFeoReinsWflogBase(DBManager pDBManager) {
        this.dbManager = pDBManager;
    }


    /**
     * Insert a record to table FeoReinsWflog.
     * @param data to be added
     */
    public void insert(FeoReinsWflogDto pFeoReinsWflog) throws Exception {
        // The 15 column names, the 15 placeholders and the setX positions 1 to 15 below must stay
        // in the same order. A column added to the list needs its placeholder and its bind call in
        // the same position.
        StringBuffer SQL = new StringBuffer(200);
        SQL.append("INSERT INTO FeoReinsWflog (");
        SQL.append("enquiryNo,");
        SQL.append("modelNo,");
        SQL.append("businessNo,");
        SQL.append("enquiryType,");
        SQL.append("certiNo,");
        SQL.append("dangerNo,");
        SQL.append("classCode,");
        SQL.append("riskCode,");
        SQL.append("serialNo,");
        SQL.append("verifyUserCode,");
        SQL.append("verifyComCode,");
        SQL.append("verifyDate,");
        SQL.append("verifyText,");
        SQL.append("nodeStatus,");
        SQL.append("flag "); 
        SQL.append(") ");
        // The debug copy wraps string values in quotes and leaves dangerNo and serialNo bare as
        // numbers. It is built from the column prefix before VALUES is appended to SQL, so both
        // texts share that prefix. The length times four is only an initial capacity hint.
        if (logger.isDebugEnabled()) {
            StringBuffer debugSQL = new StringBuffer(SQL.length() * 4);
            debugSQL.append(SQL.toString());
            debugSQL.append("VALUES(");
            debugSQL.append("'").append(pFeoReinsWflog.getEnquiryNo()).append("',");
            debugSQL.append("'").append(pFeoReinsWflog.getModelNo()).append("',");
            debugSQL.append("'").append(pFeoReinsWflog.getBusinessNo()).append("',");
            debugSQL.append("'").append(pFeoReinsWflog.getEnquiryType()).append("',");
            debugSQL.append("'").append(pFeoReinsWflog.getCertiNo()).append("',");
            debugSQL.append("").append(pFeoReinsWflog.getDangerNo()).append(",");
            debugSQL.append("'").append(pFeoReinsWflog.getClassCode()).append("',");
            debugSQL.append("'").append(pFeoReinsWflog.getRiskCode()).append("',");
            debugSQL.append("").append(pFeoReinsWflog.getSerialNo()).append(",");
            debugSQL.append("'").append(pFeoReinsWflog.getVerifyUserCode()).append("',");
            debugSQL.append("'").append(pFeoReinsWflog.getVerifyComCode()).append("',");
            debugSQL.append("'").append(pFeoReinsWflog.getVerifyDate()).append("',");
            debugSQL.append("'").append(pFeoReinsWflog.getVerifyText()).append("',");
            debugSQL.append("'").append(pFeoReinsWflog.getNodeStatus()).append("',");
            debugSQL.append("'").append(pFeoReinsWflog.getFlag()).append("')");
            logger.debug(debugSQL.toString());
        }
        SQL.append("VALUES("); 
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?)");
        // Binding is positional: dangerNo (6) and serialNo (9) go through setInt, verifyDate (12)
        // through setDateTime, and the rest as strings. A new column also has to be added to
        // insertAll, update and both finders, where the same order is repeated.
        dbManager.prepareStatement(SQL.toString());
        dbManager.setString(1,pFeoReinsWflog.getEnquiryNo());
        dbManager.setString(2,pFeoReinsWflog.getModelNo());
        dbManager.setString(3,pFeoReinsWflog.getBusinessNo());
        dbManager.setString(4,pFeoReinsWflog.getEnquiryType());
        dbManager.setString(5,pFeoReinsWflog.getCertiNo());
        dbManager.setInt(6,pFeoReinsWflog.getDangerNo());
        dbManager.setString(7,pFeoReinsWflog.getClassCode());
        dbManager.setString(8,pFeoReinsWflog.getRiskCode());
        dbManager.setInt(9,pFeoReinsWflog.getSerialNo());
        dbManager.setString(10,pFeoReinsWflog.getVerifyUserCode());
        dbManager.setString(11,pFeoReinsWflog.getVerifyComCode());
        dbManager.setDateTime(12,pFeoReinsWflog.getVerifyDate());
        dbManager.setString(13,pFeoReinsWflog.getVerifyText());
        dbManager.setString(14,pFeoReinsWflog.getNodeStatus());
        dbManager.setString(15,pFeoReinsWflog.getFlag()); 
        dbManager.executePreparedUpdate();
    }
    

    /**
     * Insert records to table FeoReinsWflog.
     * @param a collection of FeoReinsWflogDto Object 
     */
    public void insertAll(Collection pFeoReinsWflogSet) throws Exception {
        // This builds the same statement text as insert, but it is prepared once and reused for
        // every element instead of being rebuilt per row.
        StringBuffer SQL = new StringBuffer(200);
        SQL.append("INSERT INTO FeoReinsWflog (");
        SQL.append("enquiryNo,");
        SQL.append("modelNo,");
        SQL.append("businessNo,");
        SQL.append("enquiryType,");
        SQL.append("certiNo,");
        SQL.append("dangerNo,");
        SQL.append("classCode,");
        SQL.append("riskCode,");
        SQL.append("serialNo,");
        SQL.append("verifyUserCode,");
        SQL.append("verifyComCode,");
        SQL.append("verifyDate,");
        SQL.append("verifyText,");
        SQL.append("nodeStatus,");
        SQL.append("flag "); 
        SQL.append(") ");
        SQL.append("VALUES(");  
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?,");
        SQL.append("?)");
        // Only the placeholder form is logged here, because the values differ per element.
        if (logger.isDebugEnabled()) {
            logger.debug(SQL.toString());
        }
        dbManager.prepareStatement(SQL.toString());
        // Each element must be a FeoReinsWflogDto, or the cast throws ClassCastException. A null
        // collection throws NullPointerException at iterator().
        Iterator ite = pFeoReinsWflogSet.iterator();
        while (ite.hasNext()) {
            FeoReinsWflogDto pFeoReinsWflog = (FeoReinsWflogDto) ite.next();
            // All 15 parameters are rebound for every element before addBatch queues the row, so
            // no value carries over from the previous element.
            dbManager.setString(1,pFeoReinsWflog.getEnquiryNo());
            dbManager.setString(2,pFeoReinsWflog.getModelNo());
            dbManager.setString(3,pFeoReinsWflog.getBusinessNo());
            dbManager.setString(4,pFeoReinsWflog.getEnquiryType());
            dbManager.setString(5,pFeoReinsWflog.getCertiNo());
            dbManager.setInt(6,pFeoReinsWflog.getDangerNo());
            dbManager.setString(7,pFeoReinsWflog.getClassCode());
            dbManager.setString(8,pFeoReinsWflog.getRiskCode());
            dbManager.setInt(9,pFeoReinsWflog.getSerialNo());
            dbManager.setString(10,pFeoReinsWflog.getVerifyUserCode());
            dbManager.setString(11,pFeoReinsWflog.getVerifyComCode());
            dbManager.setDateTime(12,pFeoReinsWflog.getVerifyDate());
            dbManager.setString(13,pFeoReinsWflog.getVerifyText());
            dbManager.setString(14,pFeoReinsWflog.getNodeStatus());
            dbManager.setString(15,pFeoReinsWflog.getFlag()); 
            dbManager.addBatch();
        }
        // Every queued row is sent in one batch call after the loop. With an empty collection, no
        // row has been queued before this call.
        dbManager.executePreparedUpdateBatch();
    }
    
/**
     * delete a record from table FeoReinsWflog.
     * @param the primary key value(s)
     */
    public void delete(String pEnquiryNo, int pSerialNo) throws Exception {
        // Removes the row identified by enquiryNo and serialNo, the same pair that update and
        // findByPrimaryKey match on.
        StringBuffer SQL = new StringBuffer(100);
        SQL.append("DELETE FROM FeoReinsWflog ");
        if (logger.isDebugEnabled()) {
            StringBuffer debugSQL = new StringBuffer(SQL.length() * 4);
            debugSQL.append(SQL.toString());
            debugSQL.append("WHERE ");
            debugSQL.append("enquiryNo=").append("'").append(pEnquiryNo)
                .append("' AND "); 
            debugSQL.append("serialNo=").append("").append(pSerialNo)
                .append("");
            logger.debug(debugSQL.toString());
        }
        // WHERE is appended only after the debug branch, which writes its own WHERE clause with
        // the values inlined onto a copy of the prefix.
        SQL.append("WHERE "); 
        SQL.append("enquiryNo = ? And ");
        SQL.append("serialNo = ?");
        dbManager.prepareStatement(SQL.toString());
        // Position 1 is enquiryNo and position 2 is serialNo, matching the order of the two
        // conditions in the text.
        dbManager.setString(1,pEnquiryNo );
        dbManager.setInt(2,pSerialNo );
        dbManager.executePreparedUpdate();
    }
    
    /**
     * Update a record to table FeoReinsWflog.
     * @param data to be updated
     */
    public void update(FeoReinsWflogDto pFeoReinsWflog) throws Exception {
        // All thirteen non-key columns are in the SET list, so every one is rewritten from the
        // DTO. enquiryNo and serialNo are left out of SET and serve only to locate the row.
        StringBuffer SQL = new StringBuffer(200);
        SQL.append("UPDATE FeoReinsWflog SET ");
        SQL.append("modelNo = ?, "); 
        SQL.append("businessNo = ?, "); 
        SQL.append("enquiryType = ?, "); 
        SQL.append("certiNo = ?, "); 
        SQL.append("dangerNo = ?, "); 
        SQL.append("classCode = ?, "); 
        SQL.append("riskCode = ?, "); 
        SQL.append("verifyUserCode = ?, "); 
        SQL.append("verifyComCode = ?, "); 
        SQL.append("verifyDate = ?, "); 
        SQL.append("verifyText = ?, "); 
        SQL.append("nodeStatus = ?, "); 
        SQL.append("flag = ? ");  
        // The debug copy restates the SET clause by hand rather than reusing SQL, since it needs
        // the values inlined; any column change has to be made in both places.
        if (logger.isDebugEnabled()) {
            StringBuffer debugSQL = new StringBuffer(SQL.length() * 4);
            debugSQL.append("UPDATE FeoReinsWflog SET ");  
            debugSQL.append("modelNo = ").append("'"+pFeoReinsWflog
                .getModelNo()+"'").append(", "); 
            debugSQL.append("businessNo = ").append("'"+pFeoReinsWflog
                .getBusinessNo()+"'").append(", "); 
            debugSQL.append("enquiryType = ").append("'"+pFeoReinsWflog
                .getEnquiryType()+"'").append(", "); 
            debugSQL.append("certiNo = ").append("'"+pFeoReinsWflog
                .getCertiNo()+"'").append(", "); 
            debugSQL.append("dangerNo = ").append(pFeoReinsWflog
                .getDangerNo()).append(", "); 
            debugSQL.append("classCode = ").append("'"+pFeoReinsWflog
                .getClassCode()+"'").append(", "); 
            debugSQL.append("riskCode = ").append("'"+pFeoReinsWflog
                .getRiskCode()+"'").append(", "); 
            debugSQL.append("verifyUserCode = ").append("'"+pFeoReinsWflog
                .getVerifyUserCode()+"'").append(", "); 
            debugSQL.append("verifyComCode = ").append("'"+pFeoReinsWflog
                .getVerifyComCode()+"'").append(", "); 
            debugSQL.append("verifyDate = ").append("'"+pFeoReinsWflog
                .getVerifyDate()+"'").append(", "); 
            debugSQL.append("verifyText = ").append("'"+pFeoReinsWflog
                .getVerifyText()+"'").append(", "); 
            debugSQL.append("nodeStatus = ").append("'"+pFeoReinsWflog
                .getNodeStatus()+"'").append(", "); 
            debugSQL.append("flag = ").append("'"+pFeoReinsWflog
                .getFlag()+"'")
                .append(" ");  
            debugSQL.append("WHERE ");
            debugSQL.append("enquiryNo=").append("'").append(pFeoReinsWflog
                .getEnquiryNo()).append("' AND "); 
            debugSQL.append("serialNo=").append("").append(pFeoReinsWflog
                .getSerialNo()).append("");
            logger.debug(debugSQL.toString());
        }
        SQL.append("WHERE ");
        SQL.append("enquiryNo = ? And ");
        SQL.append("serialNo = ?");
        // Parameters 1 to 13 follow the SET order, which skips the keys. The keys bind last, as 14
        // (enquiryNo) and 15 (serialNo), for the WHERE clause. These positions differ from insert,
        // where enquiryNo is 1 and serialNo is 9.
        dbManager.prepareStatement(SQL.toString());
        dbManager.setString(1,pFeoReinsWflog.getModelNo());
        dbManager.setString(2,pFeoReinsWflog.getBusinessNo());
        dbManager.setString(3,pFeoReinsWflog.getEnquiryType());
        dbManager.setString(4,pFeoReinsWflog.getCertiNo());
        dbManager.setInt(5,pFeoReinsWflog.getDangerNo());
        dbManager.setString(6,pFeoReinsWflog.getClassCode());
        dbManager.setString(7,pFeoReinsWflog.getRiskCode());
        dbManager.setString(8,pFeoReinsWflog.getVerifyUserCode());
        dbManager.setString(9,pFeoReinsWflog.getVerifyComCode());
        dbManager.setDateTime(10,pFeoReinsWflog.getVerifyDate());
        dbManager.setString(11,pFeoReinsWflog.getVerifyText());
        dbManager.setString(12,pFeoReinsWflog.getNodeStatus());
        dbManager.setString(13,pFeoReinsWflog.getFlag());
        dbManager.setString(14,pFeoReinsWflog.getEnquiryNo());
        dbManager.setInt(15,pFeoReinsWflog.getSerialNo()); 
        dbManager.executePreparedUpdate();
    }

    /**
     * find data from table FeoReinsWflog by primary key(s).
     * @return data satisfy query condition
     */
    public FeoReinsWflogDto findByPrimaryKey(String pEnquiryNo, int pSerialNo) throws Exception {
        // The select list uses the same column order as insert, so result positions 1 to 15 line
        // up with the getter calls below.
        StringBuffer SQL = new StringBuffer(200);
        SQL.append("SELECT ");
        SQL.append("enquiryNo,");
        SQL.append("modelNo,");
        SQL.append("businessNo,");
        SQL.append("enquiryType,");
        SQL.append("certiNo,");
        SQL.append("dangerNo,");
        SQL.append("classCode,");
        SQL.append("riskCode,");
        SQL.append("serialNo,");
        SQL.append("verifyUserCode,");
        SQL.append("verifyComCode,");
        SQL.append("verifyDate,");
        SQL.append("verifyText,");
        SQL.append("nodeStatus,");
        SQL.append("flag ");
        SQL.append("FROM FeoReinsWflog "); 
        if (logger.isDebugEnabled()) {
            StringBuffer debugSQL = new StringBuffer(SQL.length() * 4);
            debugSQL.append(SQL.toString());
            debugSQL.append("WHERE ");
            debugSQL.append("enquiryNo=").append("'").append(pEnquiryNo)
                .append("' AND "); 
            debugSQL.append("serialNo=").append("").append(pSerialNo)
                .append("");
            logger.debug(debugSQL.toString());
        }
        SQL.append("WHERE "); 
        SQL.append("enquiryNo = ? And ");
        SQL.append("serialNo = ?");
        // Both key values are bound as parameters in the executed statement; only the debug copy
        // inlines them.
        dbManager.prepareStatement(SQL.toString());
        dbManager.setString(1,pEnquiryNo);
        dbManager.setInt(2,pSerialNo);
        ResultSet rs = dbManager.executePreparedQuery();
        // This stays null when no row matches, so a missing key gives the caller null, not an
        // exception.
        FeoReinsWflogDto tFeoReinsWflog = null; 
       // Only the first returned row is read; any further rows are ignored.
       if (rs.next()) {
             tFeoReinsWflog = new FeoReinsWflogDto();
             tFeoReinsWflog.setEnquiryNo(dbManager.getString(rs,1));
             tFeoReinsWflog.setModelNo(dbManager.getString(rs,2));
             tFeoReinsWflog.setBusinessNo(dbManager.getString(rs,3));
             tFeoReinsWflog.setEnquiryType(dbManager.getString(rs,4));
             tFeoReinsWflog.setCertiNo(dbManager.getString(rs,5));
             tFeoReinsWflog.setDangerNo(dbManager.getInt(rs,6));
             tFeoReinsWflog.setClassCode(dbManager.getString(rs,7));
             tFeoReinsWflog.setRiskCode(dbManager.getString(rs,8));
             tFeoReinsWflog.setSerialNo(dbManager.getInt(rs,9));
             tFeoReinsWflog.setVerifyUserCode(dbManager.getString(rs,10));
             tFeoReinsWflog.setVerifyComCode(dbManager.getString(rs,11));
             tFeoReinsWflog.setVerifyDate(dbManager.getDateTime(rs,13, 12));
             tFeoReinsWflog.setVerifyText(dbManager.getString(rs,13));
             tFeoReinsWflog.setNodeStatus(dbManager.getString(rs,14));
             tFeoReinsWflog.setFlag(dbManager.getString(rs,15)); 
       }
       // The result set is closed on both the found and the not-found path before returning.
       rs.close(); 
       return tFeoReinsWflog;
    }

    /**
     * find data from table FeoReinsWflog by conditions.
     * @return data satisfy query condition
     */
    public Collection findByConditions(String pQueryCondition, int pPageIndex,int pRowsPerPage) throws Exception {
        // pQueryCondition is appended directly after WHERE, so it must be a complete predicate. An
        // empty string would leave a bare WHERE at the end of the text.
        StringBuffer SQL = new StringBuffer(200);
        SQL.append("SELECT ");
        SQL.append("enquiryNo,");
        SQL.append("modelNo,");
        SQL.append("businessNo,");
        SQL.append("enquiryType,");
        SQL.append("certiNo,");
        SQL.append("dangerNo,");
        SQL.append("classCode,");
        SQL.append("riskCode,");
        SQL.append("serialNo,");
        SQL.append("verifyUserCode,");
        SQL.append("verifyComCode,");
        SQL.append("verifyDate,");
        SQL.append("verifyText,");
        SQL.append("nodeStatus,");
        SQL.append("flag ");
        SQL.append("FROM FeoReinsWflog WHERE ");
            SQL.append(pQueryCondition);
        if (logger.isDebugEnabled()) {
            logger.debug(SQL.toString());
        }
        // Unlike the key-based methods, this runs the finished text directly through executeQuery,
        // with no prepare or bind step.
        ResultSet rs = dbManager.executeQuery(SQL.toString());

        // This counts rows read after the skip, not absolute row numbers, so it starts at zero for
        // every page.
        int rowIndex = 0;
        // skip the rows of the preceding pages
        if (pPageIndex > 1) {
            // For example, page 3 with 10 rows per page skips 10 * (3 - 1) = 20 rows, so reading
            // starts at row 21. Pages 0 and 1 skip nothing.
            dbManager.locate(rs, pRowsPerPage * (pPageIndex-1));
        }

        // This is an initial capacity only; a negative pRowsPerPage makes the ArrayList
        // constructor throw IllegalArgumentException.
        Collection c = new ArrayList(pRowsPerPage);
        FeoReinsWflogDto dto = null;
        while (rs.next()) {
           rowIndex++;
           // The limit applies only when pPageIndex is positive. On page 3 of 10, rows 21 to 30
           // give rowIndex 1 to 10, and the next row makes rowIndex 11 and ends the loop. With
           // pPageIndex 0, every remaining row is read.
           if ((pPageIndex > 0) && (rowIndex > pRowsPerPage)) {
             break;
           }
            // A fresh DTO is created per row; reusing one object would make every list entry the
            // same instance holding the last row.
            dto = new FeoReinsWflogDto();
            dto.setEnquiryNo(dbManager.getString(rs,1));
            dto.setModelNo(dbManager.getString(rs,2));
            dto.setBusinessNo(dbManager.getString(rs,3));
            dto.setEnquiryType(dbManager.getString(rs,4));
            dto.setCertiNo(dbManager.getString(rs,5));
            dto.setDangerNo(dbManager.getInt(rs,6));
            dto.setClassCode(dbManager.getString(rs,7));
            dto.setRiskCode(dbManager.getString(rs,8));
            dto.setSerialNo(dbManager.getInt(rs,9));
            dto.setVerifyUserCode(dbManager.getString(rs,10));
            dto.setVerifyComCode(dbManager.getString(rs,11));
            dto.setVerifyDate(dbManager.getDateTime(rs,13, 12));
            dto.setVerifyText(dbManager.getString(rs,13));
            dto.setNodeStatus(dbManager.getString(rs,14));
            dto.setFlag(dbManager.getString(rs,15));
            c.add(dto);
        }
        // The result set is closed whether the loop ended by the page limit or by running out of
        // rows.
        rs.close();
        return c;
    }

    /**
     * Page 0 disables both the skip and the row limit, so every matching row is returned, and the
     * capacity hint of 0 is allowed.
     */
    public Collection findByConditions(String pQueryCondition) throws Exception {
        return findByConditions(pQueryCondition, 0,0);
    }

    /**
     * delete data from table FeoReinsWflog by conditions.
     * @return number of deleted rows
     */
    public int deleteByConditions(String pQueryCondition) throws Exception {
        // The predicate is used exactly as given, as in findByConditions. The count returned is
        // whatever executeUpdate reports; the initial -1 is always replaced unless the call
        // throws.
        StringBuffer SQL = new StringBuffer(100);
        SQL.append("DELETE FROM FeoReinsWflog WHERE ");
        SQL.append(pQueryCondition);
        int rowCount = -1;
        if (logger.isDebugEnabled()) {
            logger.debug(SQL.toString());
        }
        rowCount = dbManager.executeUpdate(SQL.toString());
        return rowCount;        
    }


    /**
     * get data count from table FeoReinsWflog.
     * @return number of matched rows
     */
    public int getCount(String pQueryCondition) throws Exception {
        // The aggregate query yields a single row, so one next() positions on it and column 1
        // holds the count that replaces the initial -1.
        int rowCount = -1;
        StringBuffer SQL = new StringBuffer(100);
        SQL.append("SELECT count(*) FROM FeoReinsWflog WHERE ");
        SQL.append(pQueryCondition);
        if (logger.isDebugEnabled()) {
            logger.debug(SQL.toString());
        }
        ResultSet rs = dbManager.executeQuery(SQL.toString());
        rs.next();
        rowCount = dbManager.getInt(rs, 1);
        rs.close();
        return rowCount;
    }


/**
     * get data MaxSerialNo from table FeoReinsWflog.
     * @return number of max SerialNo
     */
    public int getMaxSerialNo(String pQueryCondition) throws Exception {
        // Despite its name, rowCount here holds the largest serialno among rows matching the
        // predicate, read from column 1 of the single aggregate row.
        int rowCount = -1;
        StringBuffer SQL = new StringBuffer(100);
        SQL.append("SELECT max(serialno) FROM FeoReinsWflog WHERE ");
        SQL.append(pQueryCondition);
        if (logger.isDebugEnabled()) {
            logger.debug(SQL.toString());
        }
        ResultSet rs = dbManager.executeQuery(SQL.toString());
        rs.next();
        rowCount = dbManager.getInt(rs, 1);
        rs.close();
        return rowCount;
    }



}
