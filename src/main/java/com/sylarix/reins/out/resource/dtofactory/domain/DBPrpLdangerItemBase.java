/*
 * Maps rows of the PrpLdangerItem table to and from PrpLdangerItemDto objects through a DBManager
 * supplied by the caller. Each keyed method builds fixed SQL with placeholders, prepares it on the
 * shared dbManager, binds the values by position, then executes it. The condition-based methods
 * instead append a caller-supplied Where predicate to the SQL text. The same 17-column order is
 * used for insert, batch insert and both readers, and update and delete identify a row by CertiNo,
 * DangerNo, SerialNo and ClaimADDTimes together. Every method prepares its own statement before
 * binding, so calls on one dbManager must run one at a time.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpLdangerItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpLdangerItemBase{
	/**
	 * Supplied by the caller and never opened, committed or closed here, so the connection and any
	 * transaction belong to whoever constructed this object. Each method's bind and execute calls
	 * act on the statement it last prepared on this object.
	 */
	protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBPrpLdangerItemBase.class);
    
    /**
     * No null check is made, so a null manager only fails at the first database call of whichever
     * method runs first.
     */
    public DBPrpLdangerItemBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }
    
    /**
     * Writes one row. DangerNo, SerialNo and ClaimAddTimes are bound as int and SumPaid, SumFee
     * and DangerKindShare as double. Every other column is bound as a string.
     */
    public void insert(PrpLdangerItemDto prpLdangerItemDto) throws Exception {
        String mainStatement = ""
                             + " Insert Into PrpLdangerItem (" 
                             + " CertiNo, RiskCode, DangerNo, SerialNo, KindFlag, KindCode, KindName, PostCode, AddressName, Currency, SumPaid, SumFee, Flag," 
                             + " DangerKindShare, itemcode, itemname, ClaimAddTimes" 
                             + ")";
        // The seventeen placeholders must stay in step with the seventeen column names above,
        // because binding below is purely positional.
        String statement = mainStatement 
                         + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        /**输出调试信息**/ 
        if (logger.isDebugEnabled()) { 
            // Built only when debug logging is on, so normal runs skip the string concatenation.
            // The quoted values are for reading in the log and are never sent to the database.
            String debugStatement = mainStatement 
                                 + " values(" + "'" 
                                 + prpLdangerItemDto.getCertiNo() + "'," + "'" 
                                 + prpLdangerItemDto.getRiskCode() + "'," + "'" 
                                 + prpLdangerItemDto.getDangerNo() + "'," + "'" 
                                 + prpLdangerItemDto.getSerialNo() + "'," + "'" 
                                 + prpLdangerItemDto.getKindFlag() + "'," + "'" 
                                 + prpLdangerItemDto.getKindCode() + "'," + "'" 
                                 + prpLdangerItemDto.getKindName() + "'," + "'" 
                                 + prpLdangerItemDto.getPostCode() + "'," + "'" 
                                 + prpLdangerItemDto.getAddressName() + "'," + "'" 
                                 + prpLdangerItemDto.getCurrency() + "'," + "'" 
                                 + prpLdangerItemDto.getSumPaid() + "'," + "'" 
                                 + prpLdangerItemDto.getSumFee() + "'," + "'" 
                                 + prpLdangerItemDto.getFlag() + "'," + "'" 
                                 + prpLdangerItemDto.getDangerKindShare() + "'," + "'" 
                                 + prpLdangerItemDto.getItemcode() + "'," + "'" 
                                 + prpLdangerItemDto.getItemname() + "'," + "'" 
                                 + prpLdangerItemDto.getClaimADDTimes() + "')"; 
            logger.debug(debugStatement); 
        } 
        /**执行数据库操作**/ 
        dbManager.prepareStatement(statement); 
        // Indexes 1 to 17 follow the column list exactly. For example, index 11 is SumPaid, the
        // eleventh name, so adding or reordering a column means renumbering everything after it.
        dbManager.setString(1, prpLdangerItemDto.getCertiNo());
        dbManager.setString(2, prpLdangerItemDto.getRiskCode());
        dbManager.setInt(3, prpLdangerItemDto.getDangerNo());
        dbManager.setInt(4, prpLdangerItemDto.getSerialNo());
        dbManager.setString(5, prpLdangerItemDto.getKindFlag());
        dbManager.setString(6, prpLdangerItemDto.getKindCode());
        dbManager.setString(7, prpLdangerItemDto.getKindName());
        dbManager.setString(8, prpLdangerItemDto.getPostCode());
        dbManager.setString(9, prpLdangerItemDto.getAddressName());
        dbManager.setString(10, prpLdangerItemDto.getCurrency());
        dbManager.setDouble(11, prpLdangerItemDto.getSumPaid());
        dbManager.setDouble(12, prpLdangerItemDto.getSumFee());
        dbManager.setString(13, prpLdangerItemDto.getFlag());
        dbManager.setDouble(14, prpLdangerItemDto.getDangerKindShare());
        dbManager.setString(15, prpLdangerItemDto.getItemcode());
        dbManager.setString(16, prpLdangerItemDto.getItemname());
        dbManager.setInt(17, prpLdangerItemDto.getClaimADDTimes());
        // Any database error propagates as an exception before the success message below, so that
        // message appears only for a completed insert.
        dbManager.executePreparedUpdate(); 
        logger.info("DBPrpLdangerItemBase.insert() success!"); 
    }
    
    /**
     * Inserts every element as one batch. Each element must be a PrpLdangerItemDto: any other type
     * throws ClassCastException, and a null element throws NullPointerException when its getters
     * are called.
     */
    public void insertAll(Collection collection) throws Exception {
        String mainStatement = ""
                             + " Insert Into PrpLdangerItem (" 
                             + " CertiNo, RiskCode, DangerNo, SerialNo, KindFlag, KindCode, KindName, PostCode, AddressName, Currency, SumPaid, SumFee, Flag," 
                             + " DangerKindShare, itemcode, itemname, ClaimAddTimes" 
                             + ")";
        String statement = mainStatement 
                         + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Only the placeholder form is logged here, since the per-row values vary inside the loop.
        logger.debug(statement); 
        // Prepared once and reused for every row, so only the bound values change between
        // iterations.
        dbManager.prepareStatement(statement); 
        Iterator i = collection.iterator(); 
        PrpLdangerItemDto prpLdangerItemDto = null; 
        while (i.hasNext()) {  
            prpLdangerItemDto = (PrpLdangerItemDto)i.next();
            // Same positional mapping as insert, so both methods must be changed together when the
            // column list changes.
            dbManager.setString(1, prpLdangerItemDto.getCertiNo());
            dbManager.setString(2, prpLdangerItemDto.getRiskCode());
            dbManager.setInt(3, prpLdangerItemDto.getDangerNo());
            dbManager.setInt(4, prpLdangerItemDto.getSerialNo());
            dbManager.setString(5, prpLdangerItemDto.getKindFlag());
            dbManager.setString(6, prpLdangerItemDto.getKindCode());
            dbManager.setString(7, prpLdangerItemDto.getKindName());
            dbManager.setString(8, prpLdangerItemDto.getPostCode());
            dbManager.setString(9, prpLdangerItemDto.getAddressName());
            dbManager.setString(10, prpLdangerItemDto.getCurrency());
            dbManager.setDouble(11, prpLdangerItemDto.getSumPaid());
            dbManager.setDouble(12, prpLdangerItemDto.getSumFee());
            dbManager.setString(13, prpLdangerItemDto.getFlag());
            dbManager.setDouble(14, prpLdangerItemDto.getDangerKindShare());
            dbManager.setString(15, prpLdangerItemDto.getItemcode());
            dbManager.setString(16, prpLdangerItemDto.getItemname());
            dbManager.setInt(17, prpLdangerItemDto.getClaimADDTimes());
            // Queues the currently bound values as one batch entry before the next element
            // overwrites them.
            dbManager.addBatch(); 
        } 
        // Runs once after the loop. With an empty collection, no entries were added but this call
        // is still made.
        dbManager.executePreparedUpdateBatch(); 
        logger.info("DBPrpLdangerItemBase.insertAll() success!"); 
    }
    
    /**
     * Removes rows matching all four key columns. A row that matches three of them but differs in
     * ClaimADDTimes is left in place.
     */
    public void delete(String certiNo, int dangerNo, int serialNo, int ClaimADDTimes) throws Exception {
        String statement = ""
                         + " Delete From PrpLdangerItem Where "
                         + " CertiNo = ? And "
                         + " DangerNo = ? And "
                         + " SerialNo = ? and "
                         + " ClaimADDTimes = ?";
        /**输出调试信息**/ 
        if (logger.isDebugEnabled()) { 
            String debugStatement = "Delete From PrpLdangerItem Where "
                                  + " CertiNo = '" + certiNo + "' And "
                                  + " DangerNo = '" + dangerNo + "' And "
                                  + " SerialNo = '" + serialNo + "'" 
                                  + " and"
                                  + " ClaimADDTimes = '" + ClaimADDTimes + "'"; 
            logger.debug(debugStatement); 
        } 
        /**执行数据库操作**/ 
        dbManager.prepareStatement(statement); 

        // Bind order follows the placeholder order in the Where clause: CertiNo, DangerNo,
        // SerialNo, then ClaimADDTimes.
        dbManager.setString(1, certiNo); 
        
        dbManager.setInt(2, dangerNo); 
        
        dbManager.setInt(3, serialNo); 

        dbManager.setInt(4, ClaimADDTimes); 

        // The number of rows affected is not returned, so deleting a key that does not exist still
        // reaches the success log.
        dbManager.executePreparedUpdate(); 
        logger.info("DBPrpLdangerItemBase.delete() success!"); 
    }

    /**
     * Overwrites the thirteen non-key columns of the row found by the four key columns. CertiNo,
     * DangerNo, SerialNo and ClaimADDTimes are used only to find the row, so this method cannot
     * change them.
     */
    public void update(PrpLdangerItemDto prpLdangerItemDto) throws Exception {
        String statement = ""
                         + " Update PrpLdangerItem Set"
                         + " RiskCode = ?,"
                         + " KindFlag = ?,"
                         + " KindCode = ?,"
                         + " KindName = ?,"
                         + " PostCode = ?,"
                         + " AddressName = ?,"
                         + " Currency = ?,"
                         + " SumPaid = ?,"
                         + " SumFee = ?,"
                         + " Flag = ?,"
                         + " DangerKindShare = ?,"
                         + " itemcode = ?,"
                         + " itemname = ?"
                         + " Where " 
                         + " CertiNo = ? And "
                         + " DangerNo = ? And "
                         + " SerialNo = ? and "
                         + " ClaimADDTimes = ?";
        /**输出调试信息**/ 
        if (logger.isDebugEnabled()) { 
            String debugStatement = "Update PrpLdangerItem Set "
                                  + " CertiNo = '" + prpLdangerItemDto.getCertiNo() + "'," 
                                  + " RiskCode = '" + prpLdangerItemDto.getRiskCode() + "',"
                                  + " DangerNo = '" + prpLdangerItemDto.getDangerNo() + "'," 
                                  + " SerialNo = '" + prpLdangerItemDto.getSerialNo() + "'," 
                                  + " KindFlag = '" + prpLdangerItemDto.getKindFlag() + "'," 
                                  + " KindCode = '" + prpLdangerItemDto.getKindCode() + "'," 
                                  + " KindName = '" + prpLdangerItemDto.getKindName() + "'," 
                                  + " PostCode = '" + prpLdangerItemDto.getPostCode() + "'," 
                                  + " AddressName = '" + prpLdangerItemDto.getAddressName() + "'," 
                                  + " Currency = '" + prpLdangerItemDto.getCurrency() + "'," 
                                  + " SumPaid = '" + prpLdangerItemDto.getSumPaid() + "'," 
                                  + " SumFee = '" + prpLdangerItemDto.getSumFee() + "'," 
                                  + " Flag = '" + prpLdangerItemDto.getFlag() + "'," 
                                  + " DangerKindShare = '" + prpLdangerItemDto.getDangerKindShare() + "',"
                                  + " itemcode = '" + prpLdangerItemDto.getItemcode() + "',"
                                  + " itemname = '" + prpLdangerItemDto.getItemname() + "'" 
                                  + " Where " 
                                  + " CertiNo = '" + prpLdangerItemDto.getCertiNo() + "' And "
                                  + " DangerNo = '" + prpLdangerItemDto.getDangerNo() + "' And "
                                  + " SerialNo = '" + prpLdangerItemDto.getSerialNo() + "' and "
                                  + " ClaimADDTimes = '" + prpLdangerItemDto.getClaimADDTimes() + "'"; 
            logger.debug(debugStatement); 
        } 
        /**执行数据库操作**/ 
        dbManager.prepareStatement(statement); 
        // Indexes 1 to 13 fill the Set list in order. Indexes 14 to 17 fill the Where clause.
        dbManager.setString(1, prpLdangerItemDto.getRiskCode());
        dbManager.setString(2, prpLdangerItemDto.getKindFlag());
        dbManager.setString(3, prpLdangerItemDto.getKindCode());
        dbManager.setString(4, prpLdangerItemDto.getKindName());
        dbManager.setString(5, prpLdangerItemDto.getPostCode());
        dbManager.setString(6, prpLdangerItemDto.getAddressName());
        dbManager.setString(7, prpLdangerItemDto.getCurrency());
        dbManager.setDouble(8, prpLdangerItemDto.getSumPaid());
        dbManager.setDouble(9, prpLdangerItemDto.getSumFee());
        dbManager.setString(10, prpLdangerItemDto.getFlag());
        dbManager.setDouble(11, prpLdangerItemDto.getDangerKindShare());
        dbManager.setString(12, prpLdangerItemDto.getItemcode());
        dbManager.setString(13, prpLdangerItemDto.getItemname());
        // The key columns start at 14 because they follow the thirteen Set placeholders, not
        // because of their position in the table.
        dbManager.setString(14, prpLdangerItemDto.getCertiNo());
        dbManager.setInt(15, prpLdangerItemDto.getDangerNo());
        dbManager.setInt(16, prpLdangerItemDto.getSerialNo());
        dbManager.setInt(17, prpLdangerItemDto.getClaimADDTimes());
        // A key that matches no row raises no error here, because the affected count is not
        // checked.
        dbManager.executePreparedUpdate();
	logger.info("DBPrpLdangerItemBase.update() success!");
    }
    
    /**
     * Reads one row by its four-column key. DangerNo and SerialNo arrive as double and are bound
     * with setDouble, while the stored values are read back as int. Returns null when nothing
     * matches.
     */
    public PrpLdangerItemDto findByPrimaryKey(String certiNo, double dangerNo, double serialNo, int ClaimADDTimes) throws Exception {
        String mainStatement = ""
                             + " Select CertiNo, RiskCode, DangerNo, SerialNo, KindFlag, KindCode, KindName, PostCode, AddressName, Currency, SumPaid, SumFee, Flag" 
                             + " , DangerKindShare , itemcode , itemname , ClaimADDTimes"
                             + " From PrpLdangerItem";
        String statement = mainStatement 
                         + " Where "
                         + " CertiNo = ? And "
                         + " DangerNo = ? And "
                         + " SerialNo = ?" 
                         + " and"
                         + " ClaimADDTimes = ?";
        // Stays null unless a row is found, which is how callers tell a miss from a hit.
        PrpLdangerItemDto prpLdangerItemDto = null;
        //输出调试信息 
        if (logger.isDebugEnabled()) { 
            String debugStatement = mainStatement 
                                  + " Where "
                                  + " CertiNo = '" + certiNo + "' And "
                                  + " DangerNo = '" + dangerNo + "' And "
                                  + " SerialNo = '" + serialNo + "'" 
                                  + " and"
                                  + " ClaimADDTimes = '" + ClaimADDTimes + "'"; 
            logger.debug(debugStatement); 
        } 
        //执行数据库操作 
        dbManager.prepareStatement(statement); 
        dbManager.setString(1, certiNo); 
        // Bound as double to match this method's parameter types, unlike insert, update and
        // delete, which bind these columns as int.
        dbManager.setDouble(2, dangerNo);
        dbManager.setDouble(3, serialNo); 
        dbManager.setInt(4, ClaimADDTimes); 
        ResultSet resultSet = dbManager.executePreparedQuery(); 
        // Only the first row is read. If several rows matched, the rest are ignored.
        if (resultSet.next()) {  
            prpLdangerItemDto = new PrpLdangerItemDto(); 
            // Result columns are read by position in the Select list order, so the Select list and
            // these indexes must change together.
            prpLdangerItemDto.setCertiNo(dbManager.getString(resultSet, 1)); 
            prpLdangerItemDto.setRiskCode(dbManager.getString(resultSet, 2)); 
            prpLdangerItemDto.setDangerNo(dbManager.getInt(resultSet, 3)); 
            prpLdangerItemDto.setSerialNo(dbManager.getInt(resultSet, 4)); 
            prpLdangerItemDto.setKindFlag(dbManager.getString(resultSet, 5)); 
            prpLdangerItemDto.setKindCode(dbManager.getString(resultSet, 6)); 
            prpLdangerItemDto.setKindName(dbManager.getString(resultSet, 7)); 
            prpLdangerItemDto.setPostCode(dbManager.getString(resultSet, 8)); 
            prpLdangerItemDto.setAddressName(dbManager.getString(resultSet, 9)); 
            prpLdangerItemDto.setCurrency(dbManager.getString(resultSet, 10)); 
            prpLdangerItemDto.setSumPaid(dbManager.getDouble(resultSet, 11)); 
            prpLdangerItemDto.setSumFee(dbManager.getDouble(resultSet, 12)); 
            prpLdangerItemDto.setFlag(dbManager.getString(resultSet, 13));
            prpLdangerItemDto.setDangerKindShare(dbManager.getDouble(resultSet, 14)); 
            prpLdangerItemDto.setItemcode(dbManager.getString(resultSet, 15)); 
            prpLdangerItemDto.setItemname(dbManager.getString(resultSet, 16));
            prpLdangerItemDto.setClaimADDTimes(dbManager.getInt(resultSet, 17));
            logger.info("DBPrpLdangerItemBase.findByPrimaryKey() success!"); 
        } else {  
            logger.info("DBPrpLdangerItemBase.findByPrimaryKey() failure!"); 
        }
        // The result set is closed here, but if a getter above throws, the exception skips this
        // line.
        resultSet.close();
        // Null here means no matching row. Callers must check for it before use.
        return prpLdangerItemDto; 
    }
    
    /**
     * The conditions text is appended verbatim after Where, so it must be a complete predicate
     * such as "CertiNo = 'X'". An empty string leaves a bare Where. pageNo and rowsPerPage select
     * one page; a pageNo of 0 or less returns every row.
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select CertiNo, RiskCode, DangerNo, SerialNo, KindFlag, KindCode, KindName, PostCode, AddressName, Currency, SumPaid, SumFee, Flag" 
                         + " ,  DangerKindShare ,  itemcode ,  itemname ,  ClaimADDTimes"
                         + " From PrpLdangerItem Where " + conditions;
        logger.debug(statement); 
        Collection collection = new ArrayList(); 
        PrpLdangerItemDto prpLdangerItemDto = null; 
        // Runs as a plain statement rather than a prepared one, because the predicate arrives as
        // ready-made SQL text.
        ResultSet resultSet = dbManager.executeQuery(statement); 
        int count = 0; 
        // For pages after the first, the offset rowsPerPage*(pageNo-1) is passed to
        // dbManager.locate. For example, pageNo 3 with rowsPerPage 10 gives 20. Page 1 needs no
        // offset.
        if (pageNo > 1) { 
            dbManager.locate(resultSet, rowsPerPage*(pageNo-1)); 
        } 
        while (resultSet.next()) { 
            count++; 
            // After any offset, count tracks rows read on this page. The row that would make count
            // exceed rowsPerPage ends the loop unread, so page 3 of 10 returns at most 10 rows.
            // With pageNo above 0 and rowsPerPage 0, the first row already exceeds the limit and
            // the result is empty.
            if (pageNo > 0 && count > rowsPerPage) { 
                break;
            } 
            // Each row gets a new DTO, so the collection never holds the same object twice.
            prpLdangerItemDto = new PrpLdangerItemDto(); 
            prpLdangerItemDto.setCertiNo(dbManager.getString(resultSet, 1)); 
            prpLdangerItemDto.setRiskCode(dbManager.getString(resultSet, 2)); 
            prpLdangerItemDto.setDangerNo(dbManager.getInt(resultSet, 3)); 
            prpLdangerItemDto.setSerialNo(dbManager.getInt(resultSet, 4)); 
            prpLdangerItemDto.setKindFlag(dbManager.getString(resultSet, 5)); 
            prpLdangerItemDto.setKindCode(dbManager.getString(resultSet, 6)); 
            prpLdangerItemDto.setKindName(dbManager.getString(resultSet, 7)); 
            prpLdangerItemDto.setPostCode(dbManager.getString(resultSet, 8)); 
            prpLdangerItemDto.setAddressName(dbManager.getString(resultSet, 9)); 
            prpLdangerItemDto.setCurrency(dbManager.getString(resultSet, 10)); 
            prpLdangerItemDto.setSumPaid(dbManager.getDouble(resultSet, 11)); 
            prpLdangerItemDto.setSumFee(dbManager.getDouble(resultSet, 12)); 
            prpLdangerItemDto.setFlag(dbManager.getString(resultSet, 13));
            prpLdangerItemDto.setDangerKindShare(dbManager.getDouble(resultSet, 14));
            prpLdangerItemDto.setItemcode(dbManager.getString(resultSet, 15));
            prpLdangerItemDto.setItemname(dbManager.getString(resultSet, 16));
            prpLdangerItemDto.setClaimADDTimes(dbManager.getInt(resultSet, 17));
            collection.add(prpLdangerItemDto); 
        } 
        resultSet.close();
        logger.info("DBPrpLdangerItemBase.findByConditions() success!"); 
        // Returns an empty ArrayList, never null, when no rows match.
        return collection;    
    }
    
    /**
     * Passing pageNo 0 turns off both the offset and the row limit, so every matching row is
     * returned.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }
    
    /**
     * Uses the same verbatim-predicate rule as findByConditions. Returns the count reported by
     * dbManager.executeUpdate, which callers can use to see how many rows matched.
     */
    public int deleteByConditions(String conditions) throws Exception {
        String statement = "Delete From PrpLdangerItem Where " + conditions;
        logger.debug(statement); 
        int count = dbManager.executeUpdate(statement); 
        logger.info("DBPrpLdangerItemBase.deleteByConditions() success!"); 
        return count;
    }
    
    /**
     * Counts the rows matching the same kind of predicate, which is useful for working out page
     * numbers before calling findByConditions.
     */
    public int getCount(String conditions) throws Exception {
        // The -1 start value is always replaced, because the assignment below runs whenever the
        // query succeeds.
        int count = -1; 
        String statement = "Select count(*) from PrpLdangerItem Where " + conditions;
        logger.debug(statement); 
        ResultSet resultSet = dbManager.executeQuery(statement); 
        // A count(*) query returns exactly one row even when nothing matches, so next() is called
        // without checking its result.
        resultSet.next(); 
        count = dbManager.getInt(resultSet, 1); 
        resultSet.close(); 
        logger.info("DBPrpLdangerItemBase.getCount() success!"); 
        return count;
    }
}
