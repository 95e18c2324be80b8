/*
 * Maps rows of table PrpTdangerTot to and from PrpTdangerTotDto objects by building SQL text and
 * running it through the DBManager given to the constructor. The single-row insert, update, delete
 * and key lookup bind values to ? placeholders, and the key is the triple ProposalNo, DangerNo,
 * SCurrency. The condition-based finders, deleteByConditions and getCount instead append a
 * caller-supplied WHERE fragment as it stands. Every method calls prepare, then the set calls,
 * then execute, in that order on the one DBManager, so each bind always refers to the statement
 * that method just prepared.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpTdangerTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * DB Object PrpTdangerTot => Dto
 */
public class DBPrpTdangerTotBase {
    /**
     * Every statement in this class is prepared, bound and executed through this handle. It is set
     * once by the constructor and is protected, so subclasses can run their own statements on it.
     */
    protected DBManager dbManager = null;

    /* Get the log writter  */
    private static Logger logger = Logger.getLogger(DBPrpTdangerTotBase.class);

    /**
     * Constructor
     * @param dbManager The database connection.
     */
    public DBPrpTdangerTotBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * insert a record to PrpTdangerTot
     * @param prpTdangerTotDto PrpTdangerTotDto
     * @exception Exception
     */
    public void insert(PrpTdangerTotDto prpTdangerTotDto) throws Exception {
        StringBuffer sql = new StringBuffer(200);	
        sql.append("INSERT INTO PrpTdangerTot (");
        sql.append("ProposalNo,");
        sql.append("DangerNo,");
        sql.append("SCurrency,");
        sql.append("Amount,");
        sql.append("Premium,");
        sql.append("TCurrency,");
        sql.append("ExchRate,");
        sql.append("AmountEx,");
        sql.append("PremiumEx,");
        sql.append("Flag ");
        sql.append(") ");

        /* Enter Sql string to the Log */ 	
        if(logger.isDebugEnabled()) {
            // The buffer is sized at four times the SQL built so far, to leave room for the
            // inlined values. This literal text goes only to the debug log and is never executed.
            StringBuffer logSql = new StringBuffer(sql.length()*4);
            logSql.append(sql);  
            logSql.append("VALUES(");
            logSql.append("'").append(prpTdangerTotDto.getProposalNo()).append("',");
            logSql.append("").append(prpTdangerTotDto.getDangerNo()).append(",");
            logSql.append("'").append(prpTdangerTotDto.getSCurrency()).append("',");
            logSql.append("").append(prpTdangerTotDto.getAmount()).append(",");
            logSql.append("").append(prpTdangerTotDto.getPremium()).append(",");
            logSql.append("'").append(prpTdangerTotDto.getTCurrency()).append("',");
            logSql.append("").append(prpTdangerTotDto.getExchRate()).append(",");
            logSql.append("").append(prpTdangerTotDto.getAmountEx()).append(",");
            logSql.append("").append(prpTdangerTotDto.getPremiumEx()).append(",");
            logSql.append("'").append(prpTdangerTotDto.getFlag()).append("')");
            logger.debug(logSql.toString());
        }
		// The placeholders are appended after the logging branch, so the log copy above sees only
		// the column list. The ten placeholders match the ten columns in the same order as the
		// bind calls below.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?)");

        dbManager.prepareStatement(sql.toString());
        // Parameter indexes follow the column list: 1 ProposalNo, 2 DangerNo as int, 3 and 6 the
        // currency strings, 4, 5, 7, 8 and 9 doubles, and 10 Flag.
        dbManager.setString(1, prpTdangerTotDto.getProposalNo());
        dbManager.setInt(2, prpTdangerTotDto.getDangerNo());
        dbManager.setString(3, prpTdangerTotDto.getSCurrency());
        dbManager.setDouble(4, prpTdangerTotDto.getAmount());
        dbManager.setDouble(5, prpTdangerTotDto.getPremium());
        dbManager.setString(6, prpTdangerTotDto.getTCurrency());
        dbManager.setDouble(7, prpTdangerTotDto.getExchRate());
        dbManager.setDouble(8, prpTdangerTotDto.getAmountEx());
        dbManager.setDouble(9, prpTdangerTotDto.getPremiumEx());
        dbManager.setString(10, prpTdangerTotDto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * insert a collection of PrpTdangerTot into the database
     * @param coll a collection of PrpTdangerTot
     * @exception Exception
     */
    public void insertAll(Collection coll) throws Exception {
        StringBuffer sql = new StringBuffer(200);	

        sql.append("INSERT INTO PrpTdangerTot ("); 	
        sql.append("ProposalNo,");
        sql.append("DangerNo,");
        sql.append("SCurrency,");
        sql.append("Amount,");
        sql.append("Premium,");
        sql.append("TCurrency,");
        sql.append("ExchRate,");
        sql.append("AmountEx,");
        sql.append("PremiumEx,");
        sql.append("Flag ");
        sql.append(") "); 	
		// Unlike insert, the statement is prepared once and reused for every element. The log
		// shows only the placeholder form, because the values differ per row.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?)");

        /* Enter Sql string to the Log */ 	
		if (logger.isDebugEnabled()) {
            logger.debug(sql.toString()); 	
        }

        dbManager.prepareStatement(sql.toString());

        PrpTdangerTotDto prpTdangerTotDto = null ;
        // Each element is cast to PrpTdangerTotDto, so an element of any other type throws
        // ClassCastException before the batch runs. An empty collection adds nothing and goes
        // straight to the batch execution.
        Iterator it = coll.iterator(); 	
        while ( it.hasNext() ) { 	        
            prpTdangerTotDto = (PrpTdangerTotDto) it.next() ;        
            dbManager.setString(1, prpTdangerTotDto.getProposalNo());
            dbManager.setInt(2, prpTdangerTotDto.getDangerNo());
            dbManager.setString(3, prpTdangerTotDto.getSCurrency());
            dbManager.setDouble(4, prpTdangerTotDto.getAmount());
            dbManager.setDouble(5, prpTdangerTotDto.getPremium());
            dbManager.setString(6, prpTdangerTotDto.getTCurrency());
            dbManager.setDouble(7, prpTdangerTotDto.getExchRate());
            dbManager.setDouble(8, prpTdangerTotDto.getAmountEx());
            dbManager.setDouble(9, prpTdangerTotDto.getPremiumEx());
            dbManager.setString(10, prpTdangerTotDto.getFlag());
            // Queues the current bindings. The next pass overwrites the same ten indexes for the
            // following row.
            dbManager.addBatch();
        } 	
        // The queued rows are run by this one call after the loop, and the loop itself makes no
        // per-row execute call.
        dbManager.executePreparedUpdateBatch(); 	
    } 	

    /**
     * Remove a record from the PrpTdangerTot by the primary key.
     * @param proposalNo ProposalNo
     * @param dangerNo DangerNo
     * @param sCurrency SCurrency
     * @exception Exception
     */
    public void delete(String proposalNo, int dangerNo, String sCurrency) throws Exception {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpTdangerTot ");
        /* Enter Sql string to the Log */ 	
        if(logger.isDebugEnabled()) {
            StringBuffer logSql = new StringBuffer(sql.length()*4);
            logSql.append(sql);  
            logSql.append("WHERE ");
            logSql.append("ProposalNo=").append("'").append(proposalNo).append("' AND ");
            logSql.append("DangerNo=").append("").append(dangerNo).append(" AND ");
            logSql.append("SCurrency=").append("'").append(sCurrency).append("'");
            logger.debug(logSql.toString());
        }
		// The executed statement binds the three key parts as parameters 1 to 3. The log copy
		// above inlines them, with quotes only around the two string parts.
		sql.append("WHERE ");
		sql.append("ProposalNo = ? And ");
		sql.append("DangerNo = ? And ");
		sql.append("SCurrency = ?");

		dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, proposalNo);
        dbManager.setInt(2, dangerNo);
        dbManager.setString(3, sCurrency);
        dbManager.executePreparedUpdate();
    }

    /**
     * Update a record to PrpTdangerTot
     * @param prpTdangerTotDto PrpTdangerTotDto
     * @exception Exception
     */
    public void update(PrpTdangerTotDto prpTdangerTotDto) throws Exception {
        StringBuffer sql = new StringBuffer(200);

        // SET covers only the seven non-key columns, so this method cannot change the key triple;
        // the key only selects the row.
        sql.append("UPDATE PrpTdangerTot SET ");
        sql.append("Amount = ?, ");
        sql.append("Premium = ?, ");
        sql.append("TCurrency = ?, ");
        sql.append("ExchRate = ?, ");
        sql.append("AmountEx = ?, ");
        sql.append("PremiumEx = ?, ");
        sql.append("Flag = ? ");
        /* Enter Sql string to the Log */ 	
        if(logger.isDebugEnabled()) {
            StringBuffer logSql = new StringBuffer(sql.length()*4);
            logSql.append(sql);  
            logSql.append("WHERE ");
            logSql.append("ProposalNo=").append("'").append(prpTdangerTotDto.getProposalNo()).append("' AND ");
            logSql.append("DangerNo=").append("").append(prpTdangerTotDto.getDangerNo()).append(" AND ");
            logSql.append("SCurrency=").append("'").append(prpTdangerTotDto.getSCurrency()).append("'");
            logger.debug(logSql.toString());
        }
		sql.append("WHERE ");
		sql.append("ProposalNo = ? And ");
		sql.append("DangerNo = ? And ");
		sql.append("SCurrency = ?");

		dbManager.prepareStatement(sql.toString());
        // The binding order differs from insert: the seven SET values take indexes 1 to 7, and the
        // key parts take 8 to 10 to match the WHERE clause appended after them.
        dbManager.setDouble(1, prpTdangerTotDto.getAmount());
        dbManager.setDouble(2, prpTdangerTotDto.getPremium());
        dbManager.setString(3, prpTdangerTotDto.getTCurrency());
        dbManager.setDouble(4, prpTdangerTotDto.getExchRate());
        dbManager.setDouble(5, prpTdangerTotDto.getAmountEx());
        dbManager.setDouble(6, prpTdangerTotDto.getPremiumEx());
        dbManager.setString(7, prpTdangerTotDto.getFlag());
        dbManager.setString(8, prpTdangerTotDto.getProposalNo());
        dbManager.setInt(9, prpTdangerTotDto.getDangerNo());
        dbManager.setString(10, prpTdangerTotDto.getSCurrency());

        dbManager.executePreparedUpdate();
    }

    /**
     * Find a record from PrpTdangerTot by the primary key.
     * @param proposalNo ProposalNo
     * @param dangerNo DangerNo
     * @param sCurrency SCurrency
     * @exception Exception
     */
    public PrpTdangerTotDto findByPrimaryKey(String proposalNo, int dangerNo, String sCurrency) throws Exception {
	    StringBuffer sql = new StringBuffer(200);	

        sql.append("SELECT ");
        sql.append("ProposalNo,");
        sql.append("DangerNo,");
        sql.append("SCurrency,");
        sql.append("Amount,");
        sql.append("Premium,");
        sql.append("TCurrency,");
        sql.append("ExchRate,");
        sql.append("AmountEx,");
        sql.append("PremiumEx,");
        sql.append("Flag ");
        sql.append("FROM PrpTdangerTot ");
        /* Enter Sql string to the Log */ 	
        if(logger.isDebugEnabled()) {
            StringBuffer logSql = new StringBuffer(sql.length()*4);
            logSql.append(sql);  
            logSql.append("WHERE ");
            logSql.append("ProposalNo=").append("'").append(proposalNo).append("' AND ");
            logSql.append("DangerNo=").append("").append(dangerNo).append(" AND ");
            logSql.append("SCurrency=").append("'").append(sCurrency).append("'");
            logger.debug(logSql.toString());
        }
		sql.append("WHERE ");
		sql.append("ProposalNo = ? And ");
		sql.append("DangerNo = ? And ");
		sql.append("SCurrency = ?");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, proposalNo);
        dbManager.setInt(2, dangerNo);
        dbManager.setString(3, sCurrency);
        ResultSet rs = dbManager.executePreparedQuery();

        // Stays null when no row matches, after an info-level log line. Only the first row is
        // read.
        PrpTdangerTotDto prpTdangerTotDto = null;
        if (rs.next()) {
            prpTdangerTotDto = new PrpTdangerTotDto();
            // Columns are read by position, so these getter calls must stay in step with the
            // SELECT list above.
            prpTdangerTotDto.setProposalNo(dbManager.getString(rs, 1));
            prpTdangerTotDto.setDangerNo(dbManager.getInt(rs, 2));
            prpTdangerTotDto.setSCurrency(dbManager.getString(rs, 3));
            prpTdangerTotDto.setAmount(dbManager.getDouble(rs, 4));
            prpTdangerTotDto.setPremium(dbManager.getDouble(rs, 5));
            prpTdangerTotDto.setTCurrency(dbManager.getString(rs, 6));
            prpTdangerTotDto.setExchRate(dbManager.getDouble(rs, 7));
            prpTdangerTotDto.setAmountEx(dbManager.getDouble(rs, 8));
            prpTdangerTotDto.setPremiumEx(dbManager.getDouble(rs, 9));
            prpTdangerTotDto.setFlag(dbManager.getString(rs, 10));
        }
        else {
            logger.info("DBPrpTdangerTotBase.findByPrimaryKey() failure!");
        }
        rs.close();
        return prpTdangerTotDto;
    }

    /**
     * Find records from the PrpTdangerTot by the conditions.
     * @param conditions the query conditions.
     * @param pageNo The page number.
     * @param pageSize The page size.
     * @return Collection The return value.
     * @exception Exception
     */
    public Collection findByConditions(String conditions, int pageNo, int pageSize) throws Exception
    {
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("ProposalNo,");
        sql.append("DangerNo,");
        sql.append("SCurrency,");
        sql.append("Amount,");
        sql.append("Premium,");
        sql.append("TCurrency,");
        sql.append("ExchRate,");
        sql.append("AmountEx,");
        sql.append("PremiumEx,");
        sql.append("Flag ");
        sql.append("FROM PrpTdangerTot WHERE ");
        // conditions is appended right after WHERE, so it must be a non-empty SQL predicate. It
        // may be followed by further clauses such as ORDER BY, because nothing comes after it.
        sql.append(conditions);
        /* Enter Sql string to the Log */ 	
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        ResultSet rs = dbManager.executeQuery(sql.toString());
        int rec=0;
        // For pageNo above 1, locate is given the offset (pageNo-1)*pageSize. For example, pageNo
        // 3 with pageSize 20 passes 40, and the loop below then stops after 20 rows. pageNo 1
        // reads from the start with no locate call.
        if (pageNo>1)
            dbManager.locate(rs, (pageNo-1) * pageSize);
        // pageSize is only an initial capacity, so with 0 from the overload the list still grows.
        // A negative pageSize makes the ArrayList constructor throw IllegalArgumentException.
        Collection coll = new ArrayList(pageSize);
        PrpTdangerTotDto prpTdangerTotDto = null;
        while (rs.next()) {
        	rec++;
	        // rec counts the rows read after positioning. When pageNo is 0 or negative there is no
	        // limit and every remaining row is returned.
	        if (pageNo>0 && rec>pageSize) break;
            prpTdangerTotDto = new PrpTdangerTotDto();
            prpTdangerTotDto.setProposalNo(dbManager.getString(rs, 1));
            prpTdangerTotDto.setDangerNo(dbManager.getInt(rs, 2));
            prpTdangerTotDto.setSCurrency(dbManager.getString(rs, 3));
            prpTdangerTotDto.setAmount(dbManager.getDouble(rs, 4));
            prpTdangerTotDto.setPremium(dbManager.getDouble(rs, 5));
            prpTdangerTotDto.setTCurrency(dbManager.getString(rs, 6));
            prpTdangerTotDto.setExchRate(dbManager.getDouble(rs, 7));
            prpTdangerTotDto.setAmountEx(dbManager.getDouble(rs, 8));
            prpTdangerTotDto.setPremiumEx(dbManager.getDouble(rs, 9));
            prpTdangerTotDto.setFlag(dbManager.getString(rs, 10));
            coll.add(prpTdangerTotDto);
        }
        rs.close();
        return coll;
    }

    /**
     * Find records from the PrpTdangerTot by the conditions.
     * @param conditions the query conditions.
     * @return Collection The return value.
     * @exception Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // pageNo 0 skips both the locate call and the page limit, so every row matching conditions
        // is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Delete records from the PrpTdangerTot by the conditions.
     * @param conditions the delete conditions.
     * @return int The number of records that were successfully deleted.
     * @exception Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpTdangerTot WHERE ");
        sql.append(conditions);
        /* Enter Sql string to the Log */ 	
        if( logger.isDebugEnabled() ) {
            logger.debug(sql.toString());
        }
        // Every row matching the fragment is deleted, and the count reported by executeUpdate is
        // returned as it stands.
        int rec = dbManager.executeUpdate(sql.toString());
        return rec;
    }

    /**
     * Find the record count from the PrpTdangerTot by the conditions.
     * @param conditions the query conditions.
     * @return int The number of records.
     * @exception Exception
     */
    public int getCount(String conditions) throws Exception {
	    int count = -1;
	    StringBuffer sql = new StringBuffer(100);
	    sql.append("SELECT count(*) FROM PrpTdangerTot WHERE ");
	    sql.append(conditions);
        /* Enter Sql string to the Log */ 	
        if( logger.isDebugEnabled() ) {
            logger.debug(sql.toString());
        }
	    ResultSet rs = dbManager.executeQuery(sql.toString());
	    // COUNT(*) yields a single row, so one next call positions on it. The -1 starting value is
	    // then replaced by the first column read from that row.
	    rs.next();
	    count = dbManager.getInt(rs, 1);
	    rs.close();
	    return count;

    }

}
