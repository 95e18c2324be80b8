/*
 * Reads and writes rows of the FeoTot table, copying the fourteen columns between SQL parameters
 * or result columns and FeoTotDto properties in one fixed order. Each method builds its SQL text,
 * logs a readable form at debug level, and then drives the shared DBManager through prepare, bind
 * and execute. Single-row methods use the composite key EnquiryNo plus SCurrency, while the
 * condition-based methods append a caller-supplied WHERE clause as raw text. Because the DBManager
 * holds the current statement, calls on one instance must not interleave.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:管理表格列数据:FeoTot's DB Out Factory Class</p>
 */
public class DBFeoTotBase {

    /**
     * Supplied by the caller and never created here; protected so subclasses issue their
     * statements through the same manager and statement state.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFeoTotBase.class);

    public DBFeoTotBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     *  Method insert:根据传入的FeoTotDto插入表[信保风险保费汇总表]
     * @param aFeoTotDto FeoTotDto
     * @throws Exception
     */
    public void insert(FeoTotDto aFeoTotDto) throws Exception {
        // The column list is built first and shared by the debug text and the real statement, so
        // both name the same fourteen columns.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FeoTot (");
        sql.append("EnquiryNo,");
        sql.append("ProposalNo,");
        sql.append("PolicyNo,");
        sql.append("EndorseNo,");
        sql.append("DangerNo,");
        sql.append("RiskCode,");
        sql.append("SCurrency,");
        sql.append("Amount,");
        sql.append("Premium,");
        sql.append("ExchRate,");
        sql.append("TCurrency,");
        sql.append("AmountEx,");
        sql.append("PremiumEx,");
        sql.append("Flag "); //复录标志
        sql.append(") ");

        //打印FeoTot表插入语句
        if (logger.isDebugEnabled()) {
            // The debug copy is taken before the placeholders are appended, so the log shows
            // literal values instead of question marks; numeric columns are written unquoted.
            StringBuffer logSQL = new StringBuffer(sql.length() * 4);
            logSQL.append(sql);
            logSQL.append("VALUES(");
            logSQL.append("\'").append(aFeoTotDto.getEnquiryNo()).append("\',");
            logSQL.append("\'").append(aFeoTotDto.getProposalNo()).append("\',");
            logSQL.append("\'").append(aFeoTotDto.getPolicyNo()).append("\',");
            logSQL.append("\'").append(aFeoTotDto.getEndorseNo()).append("\',");
            logSQL.append("").append(aFeoTotDto.getDangerNo()).append(",");
            logSQL.append("\'").append(aFeoTotDto.getRiskCode()).append("\',");
            logSQL.append("\'").append(aFeoTotDto.getSCurrency()).append("\',");
            logSQL.append("").append(aFeoTotDto.getAmount()).append(",");
            logSQL.append("").append(aFeoTotDto.getPremium()).append(",");
            logSQL.append("").append(aFeoTotDto.getExchRate()).append(",");
            logSQL.append("\'").append(aFeoTotDto.getTCurrency()).append("\',");
            logSQL.append("").append(aFeoTotDto.getAmountEx()).append(",");
            logSQL.append("").append(aFeoTotDto.getPremiumEx()).append(",");
            logSQL.append("\'").append(aFeoTotDto.getFlag()).append("\'");
            logSQL.append(")");
            logger.debug(logSQL.toString());
        }

        // Fourteen placeholders, whose positions must match the column order above and the setter
        // indices below.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // The statement must be prepared on dbManager before any setter is called, because the
        // setters bind to the statement most recently prepared.
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, aFeoTotDto.getEnquiryNo());
        dbManager.setString(2, aFeoTotDto.getProposalNo());
        dbManager.setString(3, aFeoTotDto.getPolicyNo());
        dbManager.setString(4, aFeoTotDto.getEndorseNo());
        // DangerNo is bound as an int and the amount columns as doubles, matching the typed
        // getters used when reading rows back.
        dbManager.setInt(5, aFeoTotDto.getDangerNo());
        dbManager.setString(6, aFeoTotDto.getRiskCode());
        dbManager.setString(7, aFeoTotDto.getSCurrency());
        dbManager.setDouble(8, aFeoTotDto.getAmount());
        dbManager.setDouble(9, aFeoTotDto.getPremium());
        dbManager.setDouble(10, aFeoTotDto.getExchRate());
        dbManager.setString(11, aFeoTotDto.getTCurrency());
        dbManager.setDouble(12, aFeoTotDto.getAmountEx());
        dbManager.setDouble(13, aFeoTotDto.getPremiumEx());
        dbManager.setString(14, aFeoTotDto.getFlag());

        /**
         * 执行插入
         */
        dbManager.executePreparedUpdate();
    }

    /**
     * Method insertAll:根据传入的集合数据批量插入
     * @param aFeoTotDtos Collection<FeoTotDto>
     */
    public void insertAll(Collection aFeoTotDtos) throws Exception {
        // Builds the same INSERT as insert, but logs it only with its placeholders, because many
        // rows share one statement.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FeoTot (");
        sql.append("EnquiryNo,");
        sql.append("ProposalNo,");
        sql.append("PolicyNo,");
        sql.append("EndorseNo,");
        sql.append("DangerNo,");
        sql.append("RiskCode,");
        sql.append("SCurrency,");
        sql.append("Amount,");
        sql.append("Premium,");
        sql.append("ExchRate,");
        sql.append("TCurrency,");
        sql.append("AmountEx,");
        sql.append("PremiumEx,");
        sql.append("Flag "); //复录标志
        sql.append(") ");

        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        //打印FeoTot表批量插入语句
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        // Prepared once, then rebound for each element; every pass sets all fourteen parameters so
        // no value carries over from the previous row.
        dbManager.prepareStatement(sql.toString());
        // The collection is untyped, so an element that is not a FeoTotDto throws
        // ClassCastException at next() before anything is executed.
        Iterator<FeoTotDto> iterator = aFeoTotDtos.iterator();
        while (iterator.hasNext()) {
            FeoTotDto aFeoTotDto = iterator.next();
            dbManager.setString(1, aFeoTotDto.getEnquiryNo());
            dbManager.setString(2, aFeoTotDto.getProposalNo());
            dbManager.setString(3, aFeoTotDto.getPolicyNo());
            dbManager.setString(4, aFeoTotDto.getEndorseNo());
            dbManager.setInt(5, aFeoTotDto.getDangerNo());
            dbManager.setString(6, aFeoTotDto.getRiskCode());
            dbManager.setString(7, aFeoTotDto.getSCurrency());
            dbManager.setDouble(8, aFeoTotDto.getAmount());
            dbManager.setDouble(9, aFeoTotDto.getPremium());
            dbManager.setDouble(10, aFeoTotDto.getExchRate());
            dbManager.setString(11, aFeoTotDto.getTCurrency());
            dbManager.setDouble(12, aFeoTotDto.getAmountEx());
            dbManager.setDouble(13, aFeoTotDto.getPremiumEx());
            dbManager.setString(14, aFeoTotDto.getFlag());
            // Queues the current bindings; nothing reaches the table until the batch runs below.
            dbManager.addBatch();
        }

        // Runs every queued row in one call, and is still called when the collection was empty and
        // nothing was queued.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Method delete:根据主键删除表[信保风险保费汇总表]数据
     * @param aEnquiryNo String
     * @param aSCurrency 出单币种字符串
     * @throws Exception
     */
    public void delete(String aEnquiryNo, String aSCurrency) throws Exception {
        // Removes the row identified by the pair EnquiryNo and SCurrency, which this class treats
        // as the primary key.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FeoTot ");

        //打印FeoTot表删除语句
        if (logger.isDebugEnabled()) {
            StringBuffer logSQL = new StringBuffer(sql.length() * 4);
            logSQL.append(sql);
            logSQL.append("WHERE ");
            logSQL.append("EnquiryNo=").append("\'").append(aEnquiryNo).append(
                    "\' AND ");
            logSQL.append("SCurrency=").append("\'").append(aSCurrency).append(
                    "\'");
            logger.debug(logSQL.toString());
        }

        sql.append("WHERE ");
        // Both key parts are bound as strings in the order written here: parameter 1 is EnquiryNo
        // and parameter 2 is SCurrency.
        sql.append("EnquiryNo = ? And ");
        sql.append("SCurrency = ?");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, aEnquiryNo);
        dbManager.setString(2, aSCurrency);

        dbManager.executePreparedUpdate();
    }

    /**
     * Method update:根据主键修改表[信保风险保费汇总表]数据
     * @param aFeoTotDto FeoTotDto
     * @throws Exception
     */
    public void update(FeoTotDto aFeoTotDto) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        // SCurrency and EnquiryNo are left out of the SET list because they locate the row, so
        // update can never change a row's key.
        sql.append("UPDATE FeoTot SET ");
        sql.append("ProposalNo = ?, ");
        sql.append("PolicyNo = ?, ");
        sql.append("EndorseNo = ?, ");
        sql.append("DangerNo = ?, ");
        sql.append("RiskCode = ?, ");
        sql.append("Amount = ?, ");
        sql.append("Premium = ?, ");
        sql.append("ExchRate = ?, ");
        sql.append("TCurrency = ?, ");
        sql.append("AmountEx = ?, ");
        sql.append("PremiumEx = ?, ");
        sql.append("Flag = ? "); //复录标志

        //打印FeoTot表修改语句
        if (logger.isDebugEnabled()) {
            StringBuffer logSQL = new StringBuffer(sql.length() * 4);
            logSQL.append(sql);
            logSQL.append("WHERE ");
            logSQL.append("EnquiryNo=").append("\'").append(aFeoTotDto.getEnquiryNo()).append(
                    "\' AND ");
            logSQL.append("SCurrency=").append("\'").append(aFeoTotDto.getSCurrency()).append(
                    "\'");
            logger.debug(logSQL.toString());
        }

        sql.append("WHERE ");
        sql.append("EnquiryNo = ? And ");
        sql.append("SCurrency = ?");

        dbManager.prepareStatement(sql.toString());
        // Parameters 1 to 12 follow the SET list order, and the two key values go last as 13 and
        // 14 to match the WHERE clause; reordering either side would write values into the wrong
        // columns.
        dbManager.setString(1, aFeoTotDto.getProposalNo());
        dbManager.setString(2, aFeoTotDto.getPolicyNo());
        dbManager.setString(3, aFeoTotDto.getEndorseNo());
        dbManager.setInt(4, aFeoTotDto.getDangerNo());
        dbManager.setString(5, aFeoTotDto.getRiskCode());
        dbManager.setDouble(6, aFeoTotDto.getAmount());
        dbManager.setDouble(7, aFeoTotDto.getPremium());
        dbManager.setDouble(8, aFeoTotDto.getExchRate());
        dbManager.setString(9, aFeoTotDto.getTCurrency());
        dbManager.setDouble(10, aFeoTotDto.getAmountEx());
        dbManager.setDouble(11, aFeoTotDto.getPremiumEx());
        dbManager.setString(12, aFeoTotDto.getFlag());
        dbManager.setString(13, aFeoTotDto.getEnquiryNo());
        dbManager.setString(14, aFeoTotDto.getSCurrency());

        dbManager.executePreparedUpdate();
    }

    /**
     * Method findByPrimaryKey:根据主键查询,返回一个FeoTotDto
     * @param aEnquiryNo String
     * @param aSCurrency 出单币种字符串
     * @throws Exception
     * @return FeoTotDto
     */
    public FeoTotDto findByPrimaryKey(String aEnquiryNo, String aSCurrency) throws
            Exception {
        // Selects the columns in the same order as the insert, so result indices 1 to 14 line up
        // with the DTO setters below.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("EnquiryNo,");
        sql.append("ProposalNo,");
        sql.append("PolicyNo,");
        sql.append("EndorseNo,");
        sql.append("DangerNo,");
        sql.append("RiskCode,");
        sql.append("SCurrency,");
        sql.append("Amount,");
        sql.append("Premium,");
        sql.append("ExchRate,");
        sql.append("TCurrency,");
        sql.append("AmountEx,");
        sql.append("PremiumEx,");
        sql.append("Flag "); //复录标志
        sql.append("FROM FeoTot ");

        //打印FeoTot表查询语句
        if (logger.isDebugEnabled()) {
            StringBuffer logSQL = new StringBuffer(sql.length() * 4);
            logSQL.append(sql);
            logSQL.append("WHERE ");
            logSQL.append("EnquiryNo=").append("\'").append(aEnquiryNo).append(
                    "\' AND ");
            logSQL.append("SCurrency=").append("\'").append(aSCurrency).append(
                    "\'");
            logger.debug(logSQL.toString());
        }

        sql.append("WHERE ");
        sql.append("EnquiryNo = ? And ");
        sql.append("SCurrency = ?");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, aEnquiryNo);
        dbManager.setString(2, aSCurrency);

        //执行查询
        ResultSet rs = dbManager.executePreparedQuery();

        FeoTotDto aFeoTotDto = null;
        // Only the first matching row is read; when none matches, the method logs at info level
        // and returns null, so callers must check for null.
        if (rs.next()) {
            aFeoTotDto = new FeoTotDto();
            aFeoTotDto.setEnquiryNo(dbManager.getString(rs, 1));
            aFeoTotDto.setProposalNo(dbManager.getString(rs, 2));
            aFeoTotDto.setPolicyNo(dbManager.getString(rs, 3));
            aFeoTotDto.setEndorseNo(dbManager.getString(rs, 4));
            aFeoTotDto.setDangerNo(dbManager.getInt(rs, 5));
            aFeoTotDto.setRiskCode(dbManager.getString(rs, 6));
            aFeoTotDto.setSCurrency(dbManager.getString(rs, 7));
            aFeoTotDto.setAmount(dbManager.getDouble(rs, 8));
            aFeoTotDto.setPremium(dbManager.getDouble(rs, 9));
            aFeoTotDto.setExchRate(dbManager.getDouble(rs, 10));
            aFeoTotDto.setTCurrency(dbManager.getString(rs, 11));
            aFeoTotDto.setAmountEx(dbManager.getDouble(rs, 12));
            aFeoTotDto.setPremiumEx(dbManager.getDouble(rs, 13));
            aFeoTotDto.setFlag(dbManager.getString(rs, 14)); //复录标志
        } else {
            logger.info("DBFeoTotBase.findByPrimaryKey() failure!");
        }
        // The result set is closed here and not by the caller; an exception thrown while mapping
        // skips this close.
        rs.close();
        return aFeoTotDto;
    }

    /**
     * Method findByConditions:根据条件查询,返回一个查询后的集合
     * @param aConditions String
     * @param aPageNumber int 如果小于等于0，表示不分页。从1开始计算
     * @param aRecordPerPage int 每页记录数
     * @throws Exception
     * @return Collection 对象<FeoTotDto>集合
     */
    public Collection findByConditions(String aConditions, int aPageNumber,
            int aRecordPerPage) throws Exception {
        // aConditions is placed after WHERE exactly as given, so it must be a complete SQL
        // condition and cannot be empty.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("EnquiryNo,");
        sql.append("ProposalNo,");
        sql.append("PolicyNo,");
        sql.append("EndorseNo,");
        sql.append("DangerNo,");
        sql.append("RiskCode,");
        sql.append("SCurrency,");
        sql.append("Amount,");
        sql.append("Premium,");
        sql.append("ExchRate,");
        sql.append("TCurrency,");
        sql.append("AmountEx,");
        sql.append("PremiumEx,");
        sql.append("Flag "); //复录标志
        sql.append("FROM FeoTot WHERE ");
        sql.append(aConditions);
        //打印FeoTot表查询语句
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        ResultSet rs = dbManager.executeQuery(sql.toString());
        // Counts the rows taken for the current page; it is only advanced when paging is on.
        int currentIndex = 0; //初始化当前的Result指针
        //定位
        if (aPageNumber > 1) {
            dbManager.locate(rs, aRecordPerPage * (aPageNumber - 1));
        }
        //生成对象列表
        ArrayList<FeoTotDto> myFeoTotDto = new ArrayList<FeoTotDto>(aRecordPerPage);
        FeoTotDto aFeoTotDto = null;
        while (rs.next()) {
            // When aPageNumber is 0 or less, every remaining row is returned. Otherwise the
            // counter is raised before the check, so with 10 per page the eleventh row stops the
            // loop without being added.
            if (aPageNumber > 0) {
                currentIndex++;
                if (currentIndex > aRecordPerPage) {
                    break;
                }
            }
            aFeoTotDto = new FeoTotDto();
            aFeoTotDto.setEnquiryNo(dbManager.getString(rs, 1));
            aFeoTotDto.setProposalNo(dbManager.getString(rs, 2));
            aFeoTotDto.setPolicyNo(dbManager.getString(rs, 3));
            aFeoTotDto.setEndorseNo(dbManager.getString(rs, 4));
            aFeoTotDto.setDangerNo(dbManager.getInt(rs, 5));
            aFeoTotDto.setRiskCode(dbManager.getString(rs, 6));
            aFeoTotDto.setSCurrency(dbManager.getString(rs, 7));
            aFeoTotDto.setAmount(dbManager.getDouble(rs, 8));
            aFeoTotDto.setPremium(dbManager.getDouble(rs, 9));
            aFeoTotDto.setExchRate(dbManager.getDouble(rs, 10));
            aFeoTotDto.setTCurrency(dbManager.getString(rs, 11));
            aFeoTotDto.setAmountEx(dbManager.getDouble(rs, 12));
            aFeoTotDto.setPremiumEx(dbManager.getDouble(rs, 13));
            aFeoTotDto.setFlag(dbManager.getString(rs, 14)); //复录标志

            // A new DTO is created for each row, so the list never holds the same object twice.
            myFeoTotDto.add(aFeoTotDto);
        }
        rs.close();
        return myFeoTotDto;
    }

    /**
     * Method findByConditions:根据条件查询,返回一个查询后的集合
     * @param aConditions String
     * @throws Exception
     * @return Collection 对象<FeoTotDto>集合
     */
    public Collection findByConditions(String aConditions) throws Exception {
        // Page 0 turns paging off, so every matching row is returned; a record count of 0 only
        // sets the list's starting capacity.
        return findByConditions(aConditions, 0, 0);
    }

    /**
     * Method deleteByConditions:以条件删除，返回删除的记录数
     * @param aConditions String
     * @return int
     */
    public int deleteByConditions(String aConditions) throws Exception {
        // Unlike delete, this runs an unprepared statement built from the raw condition text and
        // can remove any number of rows.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FeoTot ");
        sql.append("WHERE ");
        sql.append(aConditions);

        //打印FeoTot表删除语句
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        // Returns the row count reported by dbManager.executeUpdate for this DELETE.
        int aCount = dbManager.executeUpdate(sql.toString());
        return aCount;
    }

    /**
     * Method getCount:根据条件查询，返回记录条数
     * @param aConditions String
     * @return int
     */
    public int getCount(String aConditions) throws Exception {
        // The starting value of -1 is always replaced, because the code reads the count from the
        // first result row.
        int result = -1;

        //执行查询
        StringBuffer sql = new StringBuffer(100);
        // count(*) returns exactly one row even when nothing matches, so reading the first row
        // yields 0 in that case.
        sql.append("SELECT count(*) FROM FeoTot ");
        sql.append("WHERE ");
        sql.append(aConditions);

        //打印FeoTot表查询语句
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        ResultSet rs = dbManager.executeQuery(sql.toString());
        rs.next();
        // Reads the count from column 1 as an int before the result set is closed on the next
        // line.
        result = dbManager.getInt(rs, 1);
        rs.close();

        return result;
    }

}
