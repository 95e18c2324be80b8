/*
 * Maps rows of the FloShare table to and from FloShareDto objects through the DBManager given at
 * construction. Every method first builds its SQL text in a StringBuffer, optionally logs a
 * readable copy, then prepares or executes that text on the shared dbManager. Key-based operations
 * (delete, update, findByPrimaryKey) find a row by RepayNo plus SerialNo and bind values through
 * numbered placeholders. findByConditions, deleteByConditions and getCount instead append a
 * caller-supplied clause after WHERE as raw text. Placeholder indexes and result column positions
 * all follow one fixed 26-column order, so adding or moving a column means editing every method
 * together.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Database access to table: FloShare
 */
public class DBFloShareBase {	
	/**
	 * Shared by all methods, and protected so subclasses can issue statements on the same manager.
	 * The set and execute calls below carry no statement handle, so each sequence relies on the
	 * statement last prepared on this manager.
	 */
	protected DBManager dbManager = null;	
    /**
     * Static and shared by all instances; its debug level decides whether any of the logged SQL
     * strings are built at all.
     */
    private static Logger logger = Logger.getLogger(DBFloShareBase.class);


	/**
	 * Stores the given manager as is with no check, so a null manager only fails on the first
	 * database call.
	 */
	public DBFloShareBase(DBManager db){		
		this.dbManager = db;
	}



    /**
     * Insert record by a given dto
     */
    public void insert(FloShareDto dto) throws Exception {
    	// The 26 column names built here must pair one-to-one with the 26 placeholders appended
    	// later and with setter indexes 1 to 26.
    	StringBuffer sql = new StringBuffer(200);
    	sql.append("INSERT INTO FloShare (");
        sql.append("RepayNo,");
        sql.append("ClaimNo,");
        sql.append("PayNo,");
        sql.append("RepolicyNo,");
        sql.append("PolicyNo,");
        sql.append("ClassCode,");
        sql.append("SerialNo,");
        sql.append("PayType,");
        sql.append("ItemCode,");
        sql.append("ReinsMode,");
        sql.append("TreatyNo,");
        sql.append("RefNo,");
        sql.append("SectionNo,");
        sql.append("ReinsType,");
        sql.append("ReinsNo,");
        sql.append("ReinsCode,");
        sql.append("ReinsName,");
        sql.append("FReinsCode,");
        sql.append("FReinsName,");
        sql.append("ShareRate,");
        sql.append("TCurrency,");
        sql.append("PayValue,");
        sql.append("ExchRate,");
        sql.append("SCurrency,");
        sql.append("Remarks,");
        sql.append("Flag ");
        sql.append(") ");
		
		// The logged form inlines values only for reading: strings are wrapped in single quotes,
		// while SerialNo, ReinsNo, ShareRate, PayValue and ExchRate go in bare. The statement
		// actually run still uses placeholders. It copies sql before VALUES is appended, so both
		// texts share the same column prefix.
		if(logger.isDebugEnabled()){
			StringBuffer debugSql = new StringBuffer(sql.length()*4);
			debugSql.append(sql);
	        debugSql.append("VALUES(");
	        debugSql.append("'").append(dto.getRepayNo()).append("',");
	        debugSql.append("'").append(dto.getClaimNo()).append("',");
	        debugSql.append("'").append(dto.getPayNo()).append("',");
	        debugSql.append("'").append(dto.getRepolicyNo()).append("',");
	        debugSql.append("'").append(dto.getPolicyNo()).append("',");
	        debugSql.append("'").append(dto.getClassCode()).append("',");
	        debugSql.append("").append(dto.getSerialNo()).append(",");
	        debugSql.append("'").append(dto.getPayType()).append("',");
	        debugSql.append("'").append(dto.getItemCode()).append("',");
	        debugSql.append("'").append(dto.getReinsMode()).append("',");
	        debugSql.append("'").append(dto.getTreatyNo()).append("',");
	        debugSql.append("'").append(dto.getRefNo()).append("',");
	        debugSql.append("'").append(dto.getSectionNo()).append("',");
	        debugSql.append("'").append(dto.getReinsType()).append("',");
	        debugSql.append("").append(dto.getReinsNo()).append(",");
	        debugSql.append("'").append(dto.getReinsCode()).append("',");
	        debugSql.append("'").append(dto.getReinsName()).append("',");
	        debugSql.append("'").append(dto.getFReinsCode()).append("',");
	        debugSql.append("'").append(dto.getFReinsName()).append("',");
	        debugSql.append("").append(dto.getShareRate()).append(",");
	        debugSql.append("'").append(dto.getTCurrency()).append("',");
	        debugSql.append("").append(dto.getPayValue()).append(",");
	        debugSql.append("").append(dto.getExchRate()).append(",");
	        debugSql.append("'").append(dto.getSCurrency()).append("',");
	        debugSql.append("'").append(dto.getRemarks()).append("',");
	        debugSql.append("'").append(dto.getFlag()).append("')");
			logger.debug(debugSql.toString());
		}
        // Appended only after the debug copy was taken, so the logged text carries literal values
        // instead of question marks.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(sql.toString());
		
        // Index n binds the nth column named above, with the setter type following the column
        // type; for example index 7 is SerialNo via setInt and index 20 is ShareRate via
        // setDouble.
        dbManager.setString(1, dto.getRepayNo());
        dbManager.setString(2, dto.getClaimNo());
        dbManager.setString(3, dto.getPayNo());
        dbManager.setString(4, dto.getRepolicyNo());
        dbManager.setString(5, dto.getPolicyNo());
        dbManager.setString(6, dto.getClassCode());
        dbManager.setInt(7, dto.getSerialNo());
        dbManager.setString(8, dto.getPayType());
        dbManager.setString(9, dto.getItemCode());
        dbManager.setString(10, dto.getReinsMode());
        dbManager.setString(11, dto.getTreatyNo());
        dbManager.setString(12, dto.getRefNo());
        dbManager.setString(13, dto.getSectionNo());
        dbManager.setString(14, dto.getReinsType());
        dbManager.setInt(15, dto.getReinsNo());
        dbManager.setString(16, dto.getReinsCode());
        dbManager.setString(17, dto.getReinsName());
        dbManager.setString(18, dto.getFReinsCode());
        dbManager.setString(19, dto.getFReinsName());
        dbManager.setDouble(20, dto.getShareRate());
        dbManager.setString(21, dto.getTCurrency());
        dbManager.setDouble(22, dto.getPayValue());
        dbManager.setDouble(23, dto.getExchRate());
        dbManager.setString(24, dto.getSCurrency());
        dbManager.setString(25, dto.getRemarks());
        dbManager.setString(26, dto.getFlag());
        
        dbManager.executePreparedUpdate();
    }


    /**
     * Batch insert records from a Collection
     */
    public void insertAll(Collection c) throws Exception {
    	StringBuffer sql = new StringBuffer(200);
    	sql.append("INSERT INTO FloShare (");
        sql.append("RepayNo,");
        sql.append("ClaimNo,");
        sql.append("PayNo,");
        sql.append("RepolicyNo,");
        sql.append("PolicyNo,");
        sql.append("ClassCode,");
        sql.append("SerialNo,");
        sql.append("PayType,");
        sql.append("ItemCode,");
        sql.append("ReinsMode,");
        sql.append("TreatyNo,");
        sql.append("RefNo,");
        sql.append("SectionNo,");
        sql.append("ReinsType,");
        sql.append("ReinsNo,");
        sql.append("ReinsCode,");
        sql.append("ReinsName,");
        sql.append("FReinsCode,");
        sql.append("FReinsName,");
        sql.append("ShareRate,");
        sql.append("TCurrency,");
        sql.append("PayValue,");
        sql.append("ExchRate,");
        sql.append("SCurrency,");
        sql.append("Remarks,");
        sql.append("Flag ");
        sql.append(") ");
        // Unlike insert, only the placeholder text is logged, since one statement serves every
        // element.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
        // Prepared once before the loop. Each pass rebinds all 26 values and queues them with
        // addBatch, and a single executePreparedUpdateBatch after the loop sends the whole queue.
        dbManager.prepareStatement(sql.toString());

        Iterator iterator = c.iterator();
        while (iterator.hasNext()) {
            // Every element must be a FloShareDto, or the cast throws ClassCastException before
            // any batch is executed. A null collection fails earlier, at iterator().
            FloShareDto dto = (FloShareDto)iterator.next();
            dbManager.setString(1, dto.getRepayNo());
            dbManager.setString(2, dto.getClaimNo());
            dbManager.setString(3, dto.getPayNo());
            dbManager.setString(4, dto.getRepolicyNo());
            dbManager.setString(5, dto.getPolicyNo());
            dbManager.setString(6, dto.getClassCode());
            dbManager.setInt(7, dto.getSerialNo());
            dbManager.setString(8, dto.getPayType());
            dbManager.setString(9, dto.getItemCode());
            dbManager.setString(10, dto.getReinsMode());
            dbManager.setString(11, dto.getTreatyNo());
            dbManager.setString(12, dto.getRefNo());
            dbManager.setString(13, dto.getSectionNo());
            dbManager.setString(14, dto.getReinsType());
            dbManager.setInt(15, dto.getReinsNo());
            dbManager.setString(16, dto.getReinsCode());
            dbManager.setString(17, dto.getReinsName());
            dbManager.setString(18, dto.getFReinsCode());
            dbManager.setString(19, dto.getFReinsName());
            dbManager.setDouble(20, dto.getShareRate());
            dbManager.setString(21, dto.getTCurrency());
            dbManager.setDouble(22, dto.getPayValue());
            dbManager.setDouble(23, dto.getExchRate());
            dbManager.setString(24, dto.getSCurrency());
            dbManager.setString(25, dto.getRemarks());
            dbManager.setString(26, dto.getFlag());
            
            dbManager.addBatch();
        }
        // Runs even when the collection was empty and nothing was added to the batch.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Delete a record by primary key
     */
    public void delete(String repayNo, int serialNo) throws Exception {
    	// Removes the row matching both key parts. The debug text is built before WHERE is
    	// appended to sql, with RepayNo quoted and SerialNo bare.
    	StringBuffer sql = new StringBuffer(100);
    	sql.append("DELETE FROM FloShare ");
    	
    	if(logger.isDebugEnabled()){
    		StringBuffer debugSql = new StringBuffer(sql.length()*4);
    		debugSql.append(sql);
    		debugSql.append("WHERE ");
            debugSql.append("RepayNo=").append("'").append(repayNo).append("' AND ");
            debugSql.append("SerialNo=").append("").append(serialNo).append("");
    		logger.debug(debugSql.toString());
    	}

        sql.append("WHERE ");
        sql.append("RepayNo = ? And ");
        sql.append("SerialNo = ?");
        dbManager.prepareStatement(sql.toString());
        
        // Index 1 is RepayNo and index 2 is SerialNo, matching their order in the WHERE text.
        dbManager.setString(1, repayNo);        
        dbManager.setInt(2, serialNo);        
        
        dbManager.executePreparedUpdate();
    }



    /**
     * Update a record by a given dto
     */
    public void update(FloShareDto dto) throws Exception {
    	// RepayNo and SerialNo are absent from SET, so they are never changed here; they only
    	// select which row is updated.
    	StringBuffer sql = new StringBuffer(200);
        sql.append("UPDATE FloShare SET ");
        sql.append("ClaimNo = ?, ");
        sql.append("PayNo = ?, ");
        sql.append("RepolicyNo = ?, ");
        sql.append("PolicyNo = ?, ");
        sql.append("ClassCode = ?, ");
        sql.append("PayType = ?, ");
        sql.append("ItemCode = ?, ");
        sql.append("ReinsMode = ?, ");
        sql.append("TreatyNo = ?, ");
        sql.append("RefNo = ?, ");
        sql.append("SectionNo = ?, ");
        sql.append("ReinsType = ?, ");
        sql.append("ReinsNo = ?, ");
        sql.append("ReinsCode = ?, ");
        sql.append("ReinsName = ?, ");
        sql.append("FReinsCode = ?, ");
        sql.append("FReinsName = ?, ");
        sql.append("ShareRate = ?, ");
        sql.append("TCurrency = ?, ");
        sql.append("PayValue = ?, ");
        sql.append("ExchRate = ?, ");
        sql.append("SCurrency = ?, ");
        sql.append("Remarks = ?, ");
        sql.append("Flag = ? ");

		if(logger.isDebugEnabled()){
			StringBuffer debugSql = new StringBuffer(sql.length()*4);
			debugSql.append(sql);
			debugSql.append("WHERE ");
            debugSql.append("RepayNo=").append("'").append(dto.getRepayNo()).append("' AND ");
            debugSql.append("SerialNo=").append("").append(dto.getSerialNo()).append("");
			logger.debug(debugSql.toString());
		}	
        sql.append("WHERE ");
        sql.append("RepayNo = ? And ");
        sql.append("SerialNo = ?");

        dbManager.prepareStatement(sql.toString());

        // Indexes 1 to 24 follow the SET order, which leaves out both key columns, so the
        // numbering is shifted against insert; for example ReinsNo is 13 here but 15 in insert.
        dbManager.setString(1, dto.getClaimNo());
        dbManager.setString(2, dto.getPayNo());
        dbManager.setString(3, dto.getRepolicyNo());
        dbManager.setString(4, dto.getPolicyNo());
        dbManager.setString(5, dto.getClassCode());
        dbManager.setString(6, dto.getPayType());
        dbManager.setString(7, dto.getItemCode());
        dbManager.setString(8, dto.getReinsMode());
        dbManager.setString(9, dto.getTreatyNo());
        dbManager.setString(10, dto.getRefNo());
        dbManager.setString(11, dto.getSectionNo());
        dbManager.setString(12, dto.getReinsType());
        dbManager.setInt(13, dto.getReinsNo());
        dbManager.setString(14, dto.getReinsCode());
        dbManager.setString(15, dto.getReinsName());
        dbManager.setString(16, dto.getFReinsCode());
        dbManager.setString(17, dto.getFReinsName());
        dbManager.setDouble(18, dto.getShareRate());
        dbManager.setString(19, dto.getTCurrency());
        dbManager.setDouble(20, dto.getPayValue());
        dbManager.setDouble(21, dto.getExchRate());
        dbManager.setString(22, dto.getSCurrency());
        dbManager.setString(23, dto.getRemarks());
        dbManager.setString(24, dto.getFlag());
        
        // The key values go last, at 25 and 26, because their placeholders come after the 24 in
        // SET.
        dbManager.setString(25, dto.getRepayNo());
        dbManager.setInt(26, dto.getSerialNo());

        dbManager.executePreparedUpdate();
    }


    /**
     * Load a record by primary key
     */
    public FloShareDto findByPrimaryKey(String repayNo, int serialNo) throws Exception {
    	// The SELECT list uses the same column order as insert, so the positional reads 1 to 26
    	// below line up with it.
    	StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("RepayNo,");
        sql.append("ClaimNo,");
        sql.append("PayNo,");
        sql.append("RepolicyNo,");
        sql.append("PolicyNo,");
        sql.append("ClassCode,");
        sql.append("SerialNo,");
        sql.append("PayType,");
        sql.append("ItemCode,");
        sql.append("ReinsMode,");
        sql.append("TreatyNo,");
        sql.append("RefNo,");
        sql.append("SectionNo,");
        sql.append("ReinsType,");
        sql.append("ReinsNo,");
        sql.append("ReinsCode,");
        sql.append("ReinsName,");
        sql.append("FReinsCode,");
        sql.append("FReinsName,");
        sql.append("ShareRate,");
        sql.append("TCurrency,");
        sql.append("PayValue,");
        sql.append("ExchRate,");
        sql.append("SCurrency,");
        sql.append("Remarks,");
        sql.append("Flag ");
        sql.append("FROM FloShare ");
		if(logger.isDebugEnabled()){
			StringBuffer debugSql = new StringBuffer(sql.length()*4);
			debugSql.append(sql);
			debugSql.append("WHERE ");
	        debugSql.append("RepayNo=").append("'").append(repayNo).append("' AND ");
	        debugSql.append("SerialNo=").append("").append(serialNo).append("");
			logger.debug(debugSql.toString());
		}
		sql.append("WHERE ");
        sql.append("RepayNo = ? And ");
        sql.append("SerialNo = ?");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, repayNo);                
        dbManager.setInt(2, serialNo);                
        
        ResultSet rs = dbManager.executePreparedQuery();
        
        // Stays null when no row matches, so callers get null rather than an exception, and the
        // miss is logged at info level.
        FloShareDto dto = null;
        
        // Only the first row is read; any further rows with the same key are ignored.
        if (rs.next()) {
            dto = new FloShareDto();            
            dto.setRepayNo(dbManager.getString(rs, 1));
            dto.setClaimNo(dbManager.getString(rs, 2));
            dto.setPayNo(dbManager.getString(rs, 3));
            dto.setRepolicyNo(dbManager.getString(rs, 4));
            dto.setPolicyNo(dbManager.getString(rs, 5));
            dto.setClassCode(dbManager.getString(rs, 6));
            dto.setSerialNo(dbManager.getInt(rs, 7));
            dto.setPayType(dbManager.getString(rs, 8));
            dto.setItemCode(dbManager.getString(rs, 9));
            dto.setReinsMode(dbManager.getString(rs, 10));
            dto.setTreatyNo(dbManager.getString(rs, 11));
            dto.setRefNo(dbManager.getString(rs, 12));
            dto.setSectionNo(dbManager.getString(rs, 13));
            dto.setReinsType(dbManager.getString(rs, 14));
            dto.setReinsNo(dbManager.getInt(rs, 15));
            dto.setReinsCode(dbManager.getString(rs, 16));
            dto.setReinsName(dbManager.getString(rs, 17));
            dto.setFReinsCode(dbManager.getString(rs, 18));
            dto.setFReinsName(dbManager.getString(rs, 19));
            dto.setShareRate(dbManager.getDouble(rs, 20));
            dto.setTCurrency(dbManager.getString(rs, 21));
            dto.setPayValue(dbManager.getDouble(rs, 22));
            dto.setExchRate(dbManager.getDouble(rs, 23));
            dto.setSCurrency(dbManager.getString(rs, 24));
            dto.setRemarks(dbManager.getString(rs, 25));
            dto.setFlag(dbManager.getString(rs, 26));
        } else {
			logger.info("DBFloShareBase.findByPrimaryKey() failure!");
        }

        // Closed before returning in both the found and not-found cases.
        rs.close();
        return dto;
    }

    /**
     * Load records from database by given SQL clause
     */
    public Collection findByConditions(String conditions, int page, int rows) throws Exception {
    	StringBuffer sql = new StringBuffer(200);
    	sql.append("SELECT ");
        sql.append("RepayNo,");
        sql.append("ClaimNo,");
        sql.append("PayNo,");
        sql.append("RepolicyNo,");
        sql.append("PolicyNo,");
        sql.append("ClassCode,");
        sql.append("SerialNo,");
        sql.append("PayType,");
        sql.append("ItemCode,");
        sql.append("ReinsMode,");
        sql.append("TreatyNo,");
        sql.append("RefNo,");
        sql.append("SectionNo,");
        sql.append("ReinsType,");
        sql.append("ReinsNo,");
        sql.append("ReinsCode,");
        sql.append("ReinsName,");
        sql.append("FReinsCode,");
        sql.append("FReinsName,");
        sql.append("ShareRate,");
        sql.append("TCurrency,");
        sql.append("PayValue,");
        sql.append("ExchRate,");
        sql.append("SCurrency,");
        sql.append("Remarks,");
        sql.append("Flag ");
        sql.append("FROM FloShare WHERE ");
        // conditions goes in verbatim after WHERE and is not bound as a parameter, so it must be a
        // complete SQL predicate and may also carry trailing clauses such as ORDER BY.
        sql.append(conditions);
        
        if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
        ResultSet rs = null;
        rs = dbManager.executeQuery(sql.toString());
        
        // Counts rows read after any positioning and is used only for the page-size cut-off.
        int rowNum = 0;
        
        // For page 3 and rows 20, the offset passed to dbManager.locate is 20 * 2 = 40. Pages 0
        // and 1 pass no offset, so reading starts from the first row.
        if (page > 1) {
            dbManager.locate(rs, rows * (page - 1));
        }
        // rows sets only the initial capacity here; a negative rows makes the ArrayList
        // constructor throw IllegalArgumentException.
        Collection dtos = new ArrayList(rows);
        FloShareDto dto = null;
        
        while (rs.next()) {
            rowNum++;
            
            // With page above 0, the loop stops when rowNum reaches rows + 1, so at most rows DTOs
            // are built. With page 0 or below, every remaining row is read. Example: for page 1
            // and rows 20, rows 1 to 20 are kept and reading the 21st ends the loop.
            if (page > 0 && rowNum > rows) {
                break;
            }
            
            dto = new FloShareDto();
            dto.setRepayNo(dbManager.getString(rs, 1));
            dto.setClaimNo(dbManager.getString(rs, 2));
            dto.setPayNo(dbManager.getString(rs, 3));
            dto.setRepolicyNo(dbManager.getString(rs, 4));
            dto.setPolicyNo(dbManager.getString(rs, 5));
            dto.setClassCode(dbManager.getString(rs, 6));
            dto.setSerialNo(dbManager.getInt(rs, 7));
            dto.setPayType(dbManager.getString(rs, 8));
            dto.setItemCode(dbManager.getString(rs, 9));
            dto.setReinsMode(dbManager.getString(rs, 10));
            dto.setTreatyNo(dbManager.getString(rs, 11));
            dto.setRefNo(dbManager.getString(rs, 12));
            dto.setSectionNo(dbManager.getString(rs, 13));
            dto.setReinsType(dbManager.getString(rs, 14));
            dto.setReinsNo(dbManager.getInt(rs, 15));
            dto.setReinsCode(dbManager.getString(rs, 16));
            dto.setReinsName(dbManager.getString(rs, 17));
            dto.setFReinsCode(dbManager.getString(rs, 18));
            dto.setFReinsName(dbManager.getString(rs, 19));
            dto.setShareRate(dbManager.getDouble(rs, 20));
            dto.setTCurrency(dbManager.getString(rs, 21));
            dto.setPayValue(dbManager.getDouble(rs, 22));
            dto.setExchRate(dbManager.getDouble(rs, 23));
            dto.setSCurrency(dbManager.getString(rs, 24));
            dto.setRemarks(dbManager.getString(rs, 25));
            dto.setFlag(dbManager.getString(rs, 26));
            dtos.add(dto);
        }
        rs.close();
        return dtos;
    }    

    /**
     * Passes page 0 and rows 0, which skips both positioning and the size limit, so every matching
     * row is returned.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }    

    /** 
     * Delete records from database by given SQL clause
     */
    public int deleteByConditions(String conditions) throws Exception {
    	// Appends the raw WHERE clause the same way findByConditions does, and returns whatever
    	// count dbManager.executeUpdate reports.
    	StringBuffer sql = new StringBuffer(100);
    	sql.append("DELETE FROM FloShare WHERE ");
    	sql.append(conditions);
        
        if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
        int result = 0;
        result = dbManager.executeUpdate(sql.toString());

        return result;
    }    
    /**
     * Counts rows matching the clause. The initial -1 is overwritten by column 1 of the result.
     */
    public int getCount(String conditions) throws Exception {
        int result = -1;
        StringBuffer sql = new StringBuffer(100);

        sql.append("SELECT count(*) FROM FloShare WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        ResultSet rs = dbManager.executeQuery(sql.toString());
        // count(*) without GROUP BY yields exactly one row, so the cursor is advanced once before
        // column 1 is read.
        rs.next();
        result = dbManager.getInt(rs, 1);
        rs.close();
        return result;
    }

}
