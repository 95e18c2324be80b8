/*
 * Maps FeoCoins table rows to and from FeoCoinsDto objects through a shared DBManager. The
 * single-row writes and the key lookup build a parameterised statement, bind each DTO field by
 * position, and execute it. The condition-based methods instead append a caller-supplied WHERE
 * fragment and run it as plain SQL. When debug logging is on, most methods also log a readable
 * copy of the statement with the values inlined. Each call prepares, binds and executes in that
 * order on the one dbManager, so calls on one instance must not be interleaved.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/*
 * <p>ClassName: DBFeoCoinsBase </p>
 * <p>Description: 数据持久操作 </p>
 */

public class DBFeoCoinsBase {
    //数据库管理器
    protected DBManager dbManager = null;
    /**
     * One static logger for the class; every debug-SQL branch checks isDebugEnabled first, so the
     * literal SQL strings are only built when they will be written.
     */
    private static Logger logger = Logger.getLogger(DBFeoCoinsBase.class);

    /**
     * Keeps the caller's DBManager; every method below runs its statements through it and nothing
     * here opens or closes it.
     */
    public DBFeoCoinsBase(DBManager manager) {
        dbManager = manager;
    }

    /**
     * Inserts one row, writing all 17 columns from the DTO, including the EnquiryNo and SerialNo
     * key pair.
     */
    public void insert(FeoCoinsDto vo) throws Exception {
        StringBuffer strbSQL = new StringBuffer(200);
        strbSQL.append("INSERT INTO FeoCoins (");
        strbSQL.append("EnquiryNo,");
        strbSQL.append("ProposalNo,");
        strbSQL.append("PolicyNo,");
        strbSQL.append("EndorseNo,");
        strbSQL.append("DangerNo,");
        strbSQL.append("SerialNo,");
        strbSQL.append("CoinsCode,");
        strbSQL.append("CoinsName,");
        strbSQL.append("CoinsType,");
        strbSQL.append("CoinsRate,");
        strbSQL.append("Currency,");
        strbSQL.append("CoinsAmount,");
        strbSQL.append("CoinsPremium,");
        strbSQL.append("MiddleCostFee,");
        strbSQL.append("ChiefFlag,");
        strbSQL.append("ProportionFlag,");
        strbSQL.append("Flag ");
        strbSQL.append(") ");
        // The logged copy joins the column list with literal values: string fields are wrapped in
        // quotes and numbers are left bare. A null string field appears as the text null, but only
        // in this log line and not in the bound statement.
        if (logger.isDebugEnabled() == true) {
            StringBuffer strbDebugSQL = new StringBuffer(strbSQL.length() * 4);
            strbDebugSQL.append(strbSQL.toString());
            strbDebugSQL.append("VALUES(");
            strbDebugSQL.append("'").append(vo.getEnquiryNo()).append("',");
            strbDebugSQL.append("'").append(vo.getProposalNo()).append("',");
            strbDebugSQL.append("'").append(vo.getPolicyNo()).append("',");
            strbDebugSQL.append("'").append(vo.getEndorseNo()).append("',");
            strbDebugSQL.append("").append(vo.getDangerNo()).append(",");
            strbDebugSQL.append("").append(vo.getSerialNo()).append(",");
            strbDebugSQL.append("'").append(vo.getCoinsCode()).append("',");
            strbDebugSQL.append("'").append(vo.getCoinsName()).append("',");
            strbDebugSQL.append("'").append(vo.getCoinsType()).append("',");
            strbDebugSQL.append("").append(vo.getCoinsRate()).append(",");
            strbDebugSQL.append("'").append(vo.getCurrency()).append("',");
            strbDebugSQL.append("").append(vo.getCoinsAmount()).append(",");
            strbDebugSQL.append("").append(vo.getCoinsPremium()).append(",");
            strbDebugSQL.append("").append(vo.getMiddleCostFee()).append(",");
            strbDebugSQL.append("'").append(vo.getChiefFlag()).append("',");
            strbDebugSQL.append("'").append(vo.getProportionFlag()).append("',");
            strbDebugSQL.append("'").append(vo.getFlag()).append("')");

            logger.debug(strbDebugSQL.toString());
        }
        // The 17 placeholders line up one-to-one with the column list above. Adding a column means
        // changing the list, this VALUES clause and the setter indexes together.
        strbSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(strbSQL.toString());

        // Indexes 1 to 17 follow the column order, and the Java type of each setter (String, int,
        // double) matches the DTO getter for that field.
        dbManager.setString(1, vo.getEnquiryNo());
        dbManager.setString(2, vo.getProposalNo());
        dbManager.setString(3, vo.getPolicyNo());
        dbManager.setString(4, vo.getEndorseNo());
        dbManager.setInt(5, vo.getDangerNo());
        dbManager.setInt(6, vo.getSerialNo());
        dbManager.setString(7, vo.getCoinsCode());
        dbManager.setString(8, vo.getCoinsName());
        dbManager.setString(9, vo.getCoinsType());
        dbManager.setDouble(10, vo.getCoinsRate());
        dbManager.setString(11, vo.getCurrency());
        dbManager.setDouble(12, vo.getCoinsAmount());
        dbManager.setDouble(13, vo.getCoinsPremium());
        dbManager.setDouble(14, vo.getMiddleCostFee());
        dbManager.setString(15, vo.getChiefFlag());
        dbManager.setString(16, vo.getProportionFlag());
        dbManager.setString(17, vo.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * Inserts the whole collection in one batch: the statement is prepared once, each DTO is bound
     * and added to the batch, and a single batch execute runs them all. Every element must be a
     * FeoCoinsDto, or the cast throws ClassCastException. An empty collection adds nothing but
     * still calls the batch execute.
     */
    public void insertAll(Collection col) throws Exception {
        StringBuffer strbSQL = new StringBuffer(200);

        strbSQL.append("INSERT INTO FeoCoins (");
        strbSQL.append("EnquiryNo,");
        strbSQL.append("ProposalNo,");
        strbSQL.append("PolicyNo,");
        strbSQL.append("EndorseNo,");
        strbSQL.append("DangerNo,");
        strbSQL.append("SerialNo,");
        strbSQL.append("CoinsCode,");
        strbSQL.append("CoinsName,");
        strbSQL.append("CoinsType,");
        strbSQL.append("CoinsRate,");
        strbSQL.append("Currency,");
        strbSQL.append("CoinsAmount,");
        strbSQL.append("CoinsPremium,");
        strbSQL.append("MiddleCostFee,");
        strbSQL.append("ChiefFlag,");
        strbSQL.append("ProportionFlag,");
        strbSQL.append("Flag ");
        strbSQL.append(") ");
        strbSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // Only the placeholder form is logged here, because the values differ for each row of the
        // batch.
        if (logger.isDebugEnabled() == true) {
            logger.debug(strbSQL.toString());
        }

        dbManager.prepareStatement(strbSQL.toString());

        for (Iterator iter = col.iterator(); iter.hasNext();) {
            FeoCoinsDto vo = (FeoCoinsDto) iter.next();

            dbManager.setString(1, vo.getEnquiryNo());
            dbManager.setString(2, vo.getProposalNo());
            dbManager.setString(3, vo.getPolicyNo());
            dbManager.setString(4, vo.getEndorseNo());
            dbManager.setInt(5, vo.getDangerNo());
            dbManager.setInt(6, vo.getSerialNo());
            dbManager.setString(7, vo.getCoinsCode());
            dbManager.setString(8, vo.getCoinsName());
            dbManager.setString(9, vo.getCoinsType());
            dbManager.setDouble(10, vo.getCoinsRate());
            dbManager.setString(11, vo.getCurrency());
            dbManager.setDouble(12, vo.getCoinsAmount());
            dbManager.setDouble(13, vo.getCoinsPremium());
            dbManager.setDouble(14, vo.getMiddleCostFee());
            dbManager.setString(15, vo.getChiefFlag());
            dbManager.setString(16, vo.getProportionFlag());
            dbManager.setString(17, vo.getFlag());

            // The same 17 parameter slots are reused for the next element; each row's values are
            // captured when it is added to the batch.
            dbManager.addBatch();
        }

        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Deletes the single row named by the key pair EnquiryNo plus SerialNo.
     */
    public void delete(String xEnquiryNo, int xSerialNo) throws Exception {
        StringBuffer strbSQL = new StringBuffer(100);
        strbSQL.append("DELETE FROM FeoCoins ");
        if (logger.isDebugEnabled() == true) {
            StringBuffer strbDebugSQL = new StringBuffer(strbSQL.length() * 4);
            strbDebugSQL.append(strbSQL.toString());
            strbDebugSQL.append("WHERE ");
            strbDebugSQL.append("EnquiryNo=").append("'").append(xEnquiryNo).append("' AND ");
            strbDebugSQL.append("SerialNo=").append("").append(xSerialNo).append("");

            logger.debug(strbDebugSQL.toString());
        }
        // Parameter 1 is EnquiryNo as a string and parameter 2 is SerialNo as an int, in the order
        // of the WHERE clause.
        strbSQL.append("WHERE ");
        strbSQL.append("EnquiryNo = ? And ");
        strbSQL.append("SerialNo = ?");
        dbManager.prepareStatement(strbSQL.toString());

        dbManager.setString(1, xEnquiryNo);
        dbManager.setInt(2, xSerialNo);
        dbManager.executePreparedUpdate();

    }

    /**
     * Overwrites the 15 non-key columns of the row whose EnquiryNo and SerialNo match the DTO.
     * Because the key columns are only in the WHERE clause, this method cannot change a row's key.
     */
    public void update(FeoCoinsDto vo) throws Exception {
        StringBuffer strbSQL = new StringBuffer(200);

        strbSQL.append("UPDATE FeoCoins SET ");
        strbSQL.append("ProposalNo = ?, ");
        strbSQL.append("PolicyNo = ?, ");
        strbSQL.append("EndorseNo = ?, ");
        strbSQL.append("DangerNo = ?, ");
        strbSQL.append("CoinsCode = ?, ");
        strbSQL.append("CoinsName = ?, ");
        strbSQL.append("CoinsType = ?, ");
        strbSQL.append("CoinsRate = ?, ");
        strbSQL.append("Currency = ?, ");
        strbSQL.append("CoinsAmount = ?, ");
        strbSQL.append("CoinsPremium = ?, ");
        strbSQL.append("MiddleCostFee = ?, ");
        strbSQL.append("ChiefFlag = ?, ");
        strbSQL.append("ProportionFlag = ?, ");
        strbSQL.append("Flag = ? ");
        // The log copy is built from scratch rather than from strbSQL, because strbSQL already
        // holds placeholders that cannot be replaced by values.
        if (logger.isDebugEnabled() == true) {
            StringBuffer strbDebugSQL = new StringBuffer(strbSQL.length() * 4);
            strbDebugSQL.append("UPDATE FeoCoins SET ");
            strbDebugSQL.append("ProposalNo = '" + vo.getProposalNo() + "', ");
            strbDebugSQL.append("PolicyNo = '" + vo.getPolicyNo() + "', ");
            strbDebugSQL.append("EndorseNo = '" + vo.getEndorseNo() + "', ");
            strbDebugSQL.append("DangerNo = " + vo.getDangerNo() + ", ");
            strbDebugSQL.append("CoinsCode = '" + vo.getCoinsCode() + "', ");
            strbDebugSQL.append("CoinsName = '" + vo.getCoinsName() + "', ");
            strbDebugSQL.append("CoinsType = '" + vo.getCoinsType() + "', ");
            strbDebugSQL.append("CoinsRate = " + vo.getCoinsRate() + ", ");
            strbDebugSQL.append("Currency = '" + vo.getCurrency() + "', ");
            strbDebugSQL.append("CoinsAmount = " + vo.getCoinsAmount() + ", ");
            strbDebugSQL.append("CoinsPremium = " + vo.getCoinsPremium() + ", ");
            strbDebugSQL.append("MiddleCostFee = " + vo.getMiddleCostFee() + ", ");
            strbDebugSQL.append("ChiefFlag = '" + vo.getChiefFlag() + "', ");
            strbDebugSQL.append("ProportionFlag = '" + vo.getProportionFlag() + "', ");
            strbDebugSQL.append("Flag = '" + vo.getFlag() + "' ");
            strbDebugSQL.append("WHERE ");
            strbDebugSQL.append("EnquiryNo=").append("'").append(vo.getEnquiryNo()).append("' AND ");
            strbDebugSQL.append("SerialNo=").append("").append(vo.getSerialNo()).append("");

            logger.debug(strbDebugSQL.toString());
        }
        strbSQL.append("WHERE ");
        strbSQL.append("EnquiryNo = ? And ");
        strbSQL.append("SerialNo = ?");
        dbManager.prepareStatement(strbSQL.toString());

        // The SET values take indexes 1 to 15, in the same order as the SET list.
        dbManager.setString(1, vo.getProposalNo());
        dbManager.setString(2, vo.getPolicyNo());
        dbManager.setString(3, vo.getEndorseNo());
        dbManager.setInt(4, vo.getDangerNo());
        dbManager.setString(5, vo.getCoinsCode());
        dbManager.setString(6, vo.getCoinsName());
        dbManager.setString(7, vo.getCoinsType());
        dbManager.setDouble(8, vo.getCoinsRate());
        dbManager.setString(9, vo.getCurrency());
        dbManager.setDouble(10, vo.getCoinsAmount());
        dbManager.setDouble(11, vo.getCoinsPremium());
        dbManager.setDouble(12, vo.getMiddleCostFee());
        dbManager.setString(13, vo.getChiefFlag());
        dbManager.setString(14, vo.getProportionFlag());
        dbManager.setString(15, vo.getFlag());

        // The key values come after all the SET values, at 16 and 17, since the WHERE placeholders
        // are the last ones in the statement text.
        dbManager.setString(16, vo.getEnquiryNo());
        dbManager.setInt(17, vo.getSerialNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * Looks up one row by EnquiryNo and SerialNo. It returns null when no row matches and logs the
     * miss at info level; only the first row of the result is read.
     */
    public FeoCoinsDto findByPrimaryKey(String xEnquiryNo, int xSerialNo)
            throws Exception {
        FeoCoinsDto vo = null;

        StringBuffer strbSQL = new StringBuffer(200);

        strbSQL.append("SELECT ");
        strbSQL.append("EnquiryNo,");
        strbSQL.append("ProposalNo,");
        strbSQL.append("PolicyNo,");
        strbSQL.append("EndorseNo,");
        strbSQL.append("DangerNo,");
        strbSQL.append("SerialNo,");
        strbSQL.append("CoinsCode,");
        strbSQL.append("CoinsName,");
        strbSQL.append("CoinsType,");
        strbSQL.append("CoinsRate,");
        strbSQL.append("Currency,");
        strbSQL.append("CoinsAmount,");
        strbSQL.append("CoinsPremium,");
        strbSQL.append("MiddleCostFee,");
        strbSQL.append("ChiefFlag,");
        strbSQL.append("ProportionFlag,");
        strbSQL.append("Flag ");
        strbSQL.append("FROM FeoCoins ");
        if (logger.isDebugEnabled() == true) {
            StringBuffer strbDebugSQL = new StringBuffer(strbSQL.length() * 4);
            strbDebugSQL.append(strbSQL.toString());
            strbDebugSQL.append("WHERE ");
            strbDebugSQL.append("EnquiryNo=").append("'").append(xEnquiryNo).append("' AND ");
            strbDebugSQL.append("SerialNo=").append("").append(xSerialNo).append("");

            logger.debug(strbDebugSQL.toString());
        }
        strbSQL.append("WHERE ");
        strbSQL.append("EnquiryNo = ? And ");
        strbSQL.append("SerialNo = ?");

        dbManager.prepareStatement(strbSQL.toString());

        dbManager.setString(1, xEnquiryNo);
        dbManager.setInt(2, xSerialNo);
        ResultSet rs = dbManager.executePreparedQuery();

        if (rs.next() == true) {
            vo = new FeoCoinsDto();
            // The column indexes start at 1 (JDBC numbering) and advance through the SELECT list
            // in order, so the setter sequence must match the SELECT list exactly.
            int idx = 1;
            vo.setEnquiryNo(dbManager.getString(rs, idx++));
            vo.setProposalNo(dbManager.getString(rs, idx++));
            vo.setPolicyNo(dbManager.getString(rs, idx++));
            vo.setEndorseNo(dbManager.getString(rs, idx++));
            vo.setDangerNo(dbManager.getInt(rs, idx++));
            vo.setSerialNo(dbManager.getInt(rs, idx++));
            vo.setCoinsCode(dbManager.getString(rs, idx++));
            vo.setCoinsName(dbManager.getString(rs, idx++));
            vo.setCoinsType(dbManager.getString(rs, idx++));
            vo.setCoinsRate(dbManager.getDouble(rs, idx++));
            vo.setCurrency(dbManager.getString(rs, idx++));
            vo.setCoinsAmount(dbManager.getDouble(rs, idx++));
            vo.setCoinsPremium(dbManager.getDouble(rs, idx++));
            vo.setMiddleCostFee(dbManager.getDouble(rs, idx++));
            vo.setChiefFlag(dbManager.getString(rs, idx++));
            vo.setProportionFlag(dbManager.getString(rs, idx++));
            vo.setFlag(dbManager.getString(rs, idx++));

        } else {
            logger.info("DBFeoCoinsBase.findByPrimaryKey() failure!");
        }

        // The result set is closed before returning in both the found and the not-found case.
        rs.close();
        return vo;
    }

    // curPage <= 0 returns every matching row without paging
    public Collection findByConditions(String conditions, int curPage,
                                       int pageSize) throws Exception {
        StringBuffer strbSQL = new StringBuffer(200);
        strbSQL.append("SELECT ");
        strbSQL.append("EnquiryNo,");
        strbSQL.append("ProposalNo,");
        strbSQL.append("PolicyNo,");
        strbSQL.append("EndorseNo,");
        strbSQL.append("DangerNo,");
        strbSQL.append("SerialNo,");
        strbSQL.append("CoinsCode,");
        strbSQL.append("CoinsName,");
        strbSQL.append("CoinsType,");
        strbSQL.append("CoinsRate,");
        strbSQL.append("Currency,");
        strbSQL.append("CoinsAmount,");
        strbSQL.append("CoinsPremium,");
        strbSQL.append("MiddleCostFee,");
        strbSQL.append("ChiefFlag,");
        strbSQL.append("ProportionFlag,");
        strbSQL.append("Flag ");
        strbSQL.append("FROM FeoCoins WHERE ");
        strbSQL.append(conditions);

        if (logger.isDebugEnabled() == true) {
            logger.debug(strbSQL.toString());
        }
        ResultSet rs = dbManager.executeQuery(strbSQL.toString());

        // For pages after the first, the row offset is handed to dbManager.locate before reading.
        // For example, curPage 3 with pageSize 10 passes 20. Page 1 needs no offset.
        if (curPage > 1) {
            dbManager.locate(rs, (curPage - 1) * pageSize);
        }
        // pageSize is also the initial list capacity. When called with (conditions, 0, 0) this is
        // simply an empty list; a negative pageSize would make the ArrayList constructor throw
        // IllegalArgumentException.
        Collection results = new ArrayList(pageSize);
        int rowCount = 0;
        FeoCoinsDto vo = null;

        // rowCount counts the rows read on this page. With pageSize 10, the 11th rs.next() makes
        // rowCount 11 and stops the loop before that row is mapped, so at most pageSize DTOs are
        // returned.
        while (rs.next() == true) {
            rowCount++;
            if ((curPage > 0) && (rowCount > pageSize)) {
                break;
            }
            vo = new FeoCoinsDto();
            int idx = 1;
            vo.setEnquiryNo(dbManager.getString(rs, idx++));
            vo.setProposalNo(dbManager.getString(rs, idx++));
            vo.setPolicyNo(dbManager.getString(rs, idx++));
            vo.setEndorseNo(dbManager.getString(rs, idx++));
            vo.setDangerNo(dbManager.getInt(rs, idx++));
            vo.setSerialNo(dbManager.getInt(rs, idx++));
            vo.setCoinsCode(dbManager.getString(rs, idx++));
            vo.setCoinsName(dbManager.getString(rs, idx++));
            vo.setCoinsType(dbManager.getString(rs, idx++));
            vo.setCoinsRate(dbManager.getDouble(rs, idx++));
            vo.setCurrency(dbManager.getString(rs, idx++));
            vo.setCoinsAmount(dbManager.getDouble(rs, idx++));
            vo.setCoinsPremium(dbManager.getDouble(rs, idx++));
            vo.setMiddleCostFee(dbManager.getDouble(rs, idx++));
            vo.setChiefFlag(dbManager.getString(rs, idx++));
            vo.setProportionFlag(dbManager.getString(rs, idx++));
            vo.setFlag(dbManager.getString(rs, idx++));

            results.add(vo);
        }
        rs.close();

        return results;
    }

    /**
     * Passes curPage 0, so every matching row is returned with no offset and no limit.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes every row matching the caller's raw WHERE fragment and returns the affected-row
     * count reported by executeUpdate, which can be 0.
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer strbSQL = new StringBuffer(100);
        int count;

        strbSQL.append("DELETE FROM FeoCoins WHERE ");
        strbSQL.append(conditions);
        if (logger.isDebugEnabled() == true) {
            logger.debug(strbSQL.toString());
        }
        count = dbManager.executeUpdate(strbSQL.toString());

        return count;
    }

    /**
     * Returns count(*) for the caller's WHERE fragment. The aggregate query always yields exactly
     * one row, so the single rs.next() positions on it and column 1 holds the total. The -1
     * starting value is always replaced once the query succeeds.
     */
    public int getCount(String conditions) throws Exception {
        int count = -1;

        StringBuffer strbSQL = new StringBuffer(100);
        strbSQL.append("SELECT count(*) FROM FeoCoins WHERE ");
        strbSQL.append(conditions);
        if (logger.isDebugEnabled() == true) {
            logger.debug(strbSQL.toString());
        }
        ResultSet rs = dbManager.executeQuery(strbSQL.toString());

        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();

        return count;
    }
}
