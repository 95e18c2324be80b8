/*
 * Maps the FhxLayer table to and from FhxLayerDto through a caller-supplied DBManager. It offers
 * single and batched inserts, a full-row update and a lookup keyed by treatyNo, deletion, and
 * paged search and counting over a raw WHERE fragment. Each method builds its SQL text, optionally
 * logs a readable form, then either prepares a statement, binds placeholders in column order and
 * executes it, or runs the text directly. The bind calls carry no statement handle, so each
 * prepare-bind-execute sequence must finish before another call on the same DBManager starts. The
 * column order is the contract that ties the SQL text, the bind indices and the result-set indices
 * together.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhxLayerDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * This class instance is to encapsulate the operation to the DataBase.
 * <=============================================================>
 * <p>数据库操作</p>
 */

public class DBFhxLayerBase {

    /**
     * Shared by every method and by subclasses. The set calls act on whatever statement was last
     * prepared through it, so one instance should not be driven by two callers at once.
     */
    protected DBManager dbManager = null;
    /**
     * Debug text is built only when debug is enabled, so the string building in each method costs
     * nothing otherwise.
     */
    private static Logger logger = Logger.getLogger(DBFhxLayerBase.class);

    /**
     * The DBManager is stored as given with no null check, so a null manager fails only on the
     * first database call.
     */
    public DBFhxLayerBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Inserts one row. The 21 columns listed here must stay in the same order as the 21
     * placeholders and the bind indices 1 to 21 below, and adding a column means changing all
     * three.
     */
    public void insert(FhxLayerDto fhxLayerDto) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhxLayer (");
        sql.append("treatyNo,");
        sql.append("layerNo,");
        sql.append("sectionNo,");
        sql.append("layerType,");
        sql.append("layerCDesc,");
        sql.append("layerEDesc,");
        sql.append("currency,");
        sql.append("excessLoss,");
        sql.append("layerQuota,");
        sql.append("totalQuota,");
        sql.append("EGNPI,");
        sql.append("GNPI,");
        sql.append("rate,");
        sql.append("MDP,");
        sql.append("reinstTimes,");
        sql.append("reinstRate,");
        sql.append("reinstType,");
        sql.append("remark,");
        sql.append("updaterCode,");
        sql.append("updateDate,");
        sql.append("flag ");
        sql.append(") ");

        // Builds a readable copy of the statement with the values inlined, for the log only; it is
        // never executed. Strings are wrapped in quotes and numbers are not, so a null string
        // prints as 'null'.
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer(sql.length() * 4);
            logBuffer.append(sql.toString());
            logBuffer.append("VALUES(");
            logBuffer.append("'").append(fhxLayerDto.getTreatyNo()).append("',");
            logBuffer.append("'").append(fhxLayerDto.getLayerNo()).append("',");
            logBuffer.append("'").append(fhxLayerDto.getSectionNo()).append("',");
            logBuffer.append("'").append(fhxLayerDto.getLayerType()).append("',");
            logBuffer.append("'").append(fhxLayerDto.getLayerCDesc()).append("',");
            logBuffer.append("'").append(fhxLayerDto.getLayerEDesc()).append("',");
            logBuffer.append("'").append(fhxLayerDto.getCurrency()).append("',");
            logBuffer.append("").append(fhxLayerDto.getExcessLoss()).append(",");
            logBuffer.append("").append(fhxLayerDto.getLayerQuota()).append(",");
            logBuffer.append("").append(fhxLayerDto.getTotalQuota()).append(",");
            logBuffer.append("").append(fhxLayerDto.getEGNPI()).append(",");
            logBuffer.append("").append(fhxLayerDto.getGNPI()).append(",");
            logBuffer.append("").append(fhxLayerDto.getRate()).append(",");
            logBuffer.append("").append(fhxLayerDto.getMDP()).append(",");
            logBuffer.append("").append(fhxLayerDto.getReinstTimes()).append(",");
            logBuffer.append("").append(fhxLayerDto.getReinstRate()).append(",");
            logBuffer.append("'").append(fhxLayerDto.getReinstType()).append("',");
            logBuffer.append("'").append(fhxLayerDto.getRemark()).append("',");
            logBuffer.append("'").append(fhxLayerDto.getUpdaterCode()).append("',");
            logBuffer.append("'").append(fhxLayerDto.getUpdateDate()).append("',");
            logBuffer.append("'").append(fhxLayerDto.getFlag()).append("')");
            logger.debug(logBuffer.toString());
        }

        // One placeholder for each listed column, 21 in all.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(sql.toString());

        dbManager.setString(1, fhxLayerDto.getTreatyNo());
        dbManager.setString(2, fhxLayerDto.getLayerNo());
        dbManager.setString(3, fhxLayerDto.getSectionNo());
        dbManager.setString(4, fhxLayerDto.getLayerType());
        dbManager.setString(5, fhxLayerDto.getLayerCDesc());
        dbManager.setString(6, fhxLayerDto.getLayerEDesc());
        dbManager.setString(7, fhxLayerDto.getCurrency());
        // The numeric columns are bound as double, except reinstTimes, which is bound as int at
        // index 15. updateDate is bound through setDateTime at index 20.
        dbManager.setDouble(8, fhxLayerDto.getExcessLoss());
        dbManager.setDouble(9, fhxLayerDto.getLayerQuota());
        dbManager.setDouble(10, fhxLayerDto.getTotalQuota());
        dbManager.setDouble(11, fhxLayerDto.getEGNPI());
        dbManager.setDouble(12, fhxLayerDto.getGNPI());
        dbManager.setDouble(13, fhxLayerDto.getRate());
        dbManager.setDouble(14, fhxLayerDto.getMDP());
        dbManager.setInt(15, fhxLayerDto.getReinstTimes());
        dbManager.setDouble(16, fhxLayerDto.getReinstRate());
        dbManager.setString(17, fhxLayerDto.getReinstType());
        dbManager.setString(18, fhxLayerDto.getRemark());
        dbManager.setString(19, fhxLayerDto.getUpdaterCode());
        dbManager.setDateTime(20, fhxLayerDto.getUpdateDate());
        dbManager.setString(21, fhxLayerDto.getFlag());

        // Runs the prepared insert. No exception is caught here, so any failure leaves the method
        // to the caller.
        dbManager.executePreparedUpdate();
    }

    /**
     * Inserts every element as one batch on a single prepared statement: the SQL is prepared once
     * and only the bound values change per row. Every element must be an FhxLayerDto, or the cast
     * below throws ClassCastException.
     */
    public void insertAll(Collection list) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhxLayer (");
        sql.append("treatyNo,");
        sql.append("layerNo,");
        sql.append("sectionNo,");
        sql.append("layerType,");
        sql.append("layerCDesc,");
        sql.append("layerEDesc,");
        sql.append("currency,");
        sql.append("excessLoss,");
        sql.append("layerQuota,");
        sql.append("totalQuota,");
        sql.append("EGNPI,");
        sql.append("GNPI,");
        sql.append("rate,");
        sql.append("MDP,");
        sql.append("reinstTimes,");
        sql.append("reinstRate,");
        sql.append("reinstType,");
        sql.append("remark,");
        sql.append("updaterCode,");
        sql.append("updateDate,");
        sql.append("flag ");
        sql.append(") ");
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Only the placeholder SQL is logged, not the per-row values.
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }


        dbManager.prepareStatement(sql.toString());

        FhxLayerDto fhxLayerDto;
        // The for statement's update clause calls addBatch after the body, so each row is queued
        // only once all 21 parameters are bound. For 3 DTOs that means bind, queue, bind, queue,
        // bind, queue. An empty collection binds and queues nothing.
        for (Iterator i = list.iterator(); i.hasNext(); dbManager.addBatch()) {
            fhxLayerDto = (FhxLayerDto) i.next();

            dbManager.setString(1, fhxLayerDto.getTreatyNo());
            dbManager.setString(2, fhxLayerDto.getLayerNo());
            dbManager.setString(3, fhxLayerDto.getSectionNo());
            dbManager.setString(4, fhxLayerDto.getLayerType());
            dbManager.setString(5, fhxLayerDto.getLayerCDesc());
            dbManager.setString(6, fhxLayerDto.getLayerEDesc());
            dbManager.setString(7, fhxLayerDto.getCurrency());
            dbManager.setDouble(8, fhxLayerDto.getExcessLoss());
            dbManager.setDouble(9, fhxLayerDto.getLayerQuota());
            dbManager.setDouble(10, fhxLayerDto.getTotalQuota());
            dbManager.setDouble(11, fhxLayerDto.getEGNPI());
            dbManager.setDouble(12, fhxLayerDto.getGNPI());
            dbManager.setDouble(13, fhxLayerDto.getRate());
            dbManager.setDouble(14, fhxLayerDto.getMDP());
            dbManager.setInt(15, fhxLayerDto.getReinstTimes());
            dbManager.setDouble(16, fhxLayerDto.getReinstRate());
            dbManager.setString(17, fhxLayerDto.getReinstType());
            dbManager.setString(18, fhxLayerDto.getRemark());
            dbManager.setString(19, fhxLayerDto.getUpdaterCode());
            dbManager.setDateTime(20, fhxLayerDto.getUpdateDate());
            dbManager.setString(21, fhxLayerDto.getFlag());
        }

        // Sends all the queued rows together, and it runs even when the collection was empty.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Deletes every row whose treatyNo equals the argument, since treatyNo is the only condition.
     * If several layers share one treatyNo, all of them are removed.
     */
    public void delete(String treatyNo) throws Exception {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FhxLayer ");
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer(sql.length() * 4);
            logBuffer.append(sql.toString());
            logBuffer.append("WHERE ");
            logBuffer.append("treatyNo=").append("'").append(treatyNo).append("'");
            logger.debug(logBuffer.toString());
        }

        sql.append("WHERE ");
        sql.append("treatyNo = ?");
        dbManager.prepareStatement(sql.toString());


        dbManager.setString(1, treatyNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * Rewrites every column except treatyNo on the rows that match the DTO's treatyNo. Because
     * treatyNo moves to the WHERE clause, each bind index here is one lower than in insert
     * (layerNo is 1, flag is 20), and treatyNo takes index 21.
     */
    public void update(FhxLayerDto fhxLayerDto) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("UPDATE FhxLayer SET ");
        sql.append("layerNo = ?, ");
        sql.append("sectionNo = ?, ");
        sql.append("layerType = ?, ");
        sql.append("layerCDesc = ?, ");
        sql.append("layerEDesc = ?, ");
        sql.append("currency = ?, ");
        sql.append("excessLoss = ?, ");
        sql.append("layerQuota = ?, ");
        sql.append("totalQuota = ?, ");
        sql.append("EGNPI = ?, ");
        sql.append("GNPI = ?, ");
        sql.append("rate = ?, ");
        sql.append("MDP = ?, ");
        sql.append("reinstTimes = ?, ");
        sql.append("reinstRate = ?, ");
        sql.append("reinstType = ?, ");
        sql.append("remark = ?, ");
        sql.append("updaterCode = ?, ");
        sql.append("updateDate = ?, ");
        sql.append("flag = ? ");

        // Log-only text with the values inlined and quoted as in the insert log. It follows the
        // real statement's order, with the WHERE treatyNo clause last.
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer(sql.length() * 4);
            logBuffer.append("UPDATE FhxLayer SET ");
            logBuffer.append("layerNo = '" + fhxLayerDto.getLayerNo() + "', ");
            logBuffer.append("sectionNo = '" + fhxLayerDto.getSectionNo() + "', ");
            logBuffer.append("layerType = '" + fhxLayerDto.getLayerType() + "', ");
            logBuffer.append("layerCDesc = '" + fhxLayerDto.getLayerCDesc() + "', ");
            logBuffer.append("layerEDesc = '" + fhxLayerDto.getLayerEDesc() + "', ");
            logBuffer.append("currency = '" + fhxLayerDto.getCurrency() + "', ");
            logBuffer.append("excessLoss = " + fhxLayerDto.getExcessLoss() + ", ");
            logBuffer.append("layerQuota = " + fhxLayerDto.getLayerQuota() + ", ");
            logBuffer.append("totalQuota = " + fhxLayerDto.getTotalQuota() + ", ");
            logBuffer.append("EGNPI = " + fhxLayerDto.getEGNPI() + ", ");
            logBuffer.append("GNPI = " + fhxLayerDto.getGNPI() + ", ");
            logBuffer.append("rate = " + fhxLayerDto.getRate() + ", ");
            logBuffer.append("MDP = " + fhxLayerDto.getMDP() + ", ");
            logBuffer.append("reinstTimes = " + fhxLayerDto.getReinstTimes() + ", ");
            logBuffer.append("reinstRate = " + fhxLayerDto.getReinstRate() + ", ");
            logBuffer.append("reinstType = '" + fhxLayerDto.getReinstType() + "', ");
            logBuffer.append("remark = '" + fhxLayerDto.getRemark() + "', ");
            logBuffer.append("updaterCode = '" + fhxLayerDto.getUpdaterCode() + "', ");
            logBuffer.append("updateDate = '" + fhxLayerDto.getUpdateDate() + "', ");
            logBuffer.append("flag = '" + fhxLayerDto.getFlag() + "' ");
            logBuffer.append("WHERE ");
            logBuffer.append("treatyNo=").append("'").append(fhxLayerDto.getTreatyNo()).append("'");
            logger.debug(logBuffer.toString());
        }

        sql.append("WHERE ");
        sql.append("treatyNo = ?");
        dbManager.prepareStatement(sql.toString());


        dbManager.setString(1, fhxLayerDto.getLayerNo());
        dbManager.setString(2, fhxLayerDto.getSectionNo());
        dbManager.setString(3, fhxLayerDto.getLayerType());
        dbManager.setString(4, fhxLayerDto.getLayerCDesc());
        dbManager.setString(5, fhxLayerDto.getLayerEDesc());
        dbManager.setString(6, fhxLayerDto.getCurrency());
        dbManager.setDouble(7, fhxLayerDto.getExcessLoss());
        dbManager.setDouble(8, fhxLayerDto.getLayerQuota());
        dbManager.setDouble(9, fhxLayerDto.getTotalQuota());
        dbManager.setDouble(10, fhxLayerDto.getEGNPI());
        dbManager.setDouble(11, fhxLayerDto.getGNPI());
        dbManager.setDouble(12, fhxLayerDto.getRate());
        dbManager.setDouble(13, fhxLayerDto.getMDP());
        dbManager.setInt(14, fhxLayerDto.getReinstTimes());
        dbManager.setDouble(15, fhxLayerDto.getReinstRate());
        dbManager.setString(16, fhxLayerDto.getReinstType());
        dbManager.setString(17, fhxLayerDto.getRemark());
        dbManager.setString(18, fhxLayerDto.getUpdaterCode());
        dbManager.setDateTime(19, fhxLayerDto.getUpdateDate());
        dbManager.setString(20, fhxLayerDto.getFlag());
        // The final placeholder is the WHERE treatyNo value.
        dbManager.setString(21, fhxLayerDto.getTreatyNo());

        dbManager.executePreparedUpdate();
    }

    /**
     * Looks up by treatyNo and maps the first matching row into a new FhxLayerDto. It returns null
     * when no row matches and ignores any further matching rows.
     */
    public FhxLayerDto findByPrimaryKey(String treatyNo) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("treatyNo,");
        sql.append("layerNo,");
        sql.append("sectionNo,");
        sql.append("layerType,");
        sql.append("layerCDesc,");
        sql.append("layerEDesc,");
        sql.append("currency,");
        sql.append("excessLoss,");
        sql.append("layerQuota,");
        sql.append("totalQuota,");
        sql.append("EGNPI,");
        sql.append("GNPI,");
        sql.append("rate,");
        sql.append("MDP,");
        sql.append("reinstTimes,");
        sql.append("reinstRate,");
        sql.append("reinstType,");
        sql.append("remark,");
        sql.append("updaterCode,");
        sql.append("updateDate,");
        sql.append("flag ");
        sql.append("FROM FhxLayer ");
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer(sql.length() * 4);
            logBuffer.append(sql.toString());
            logBuffer.append("WHERE ");
            logBuffer.append("treatyNo=").append("'").append(treatyNo).append("'");
            logger.debug(logBuffer.toString());
        }

        sql.append("WHERE ");
        sql.append("treatyNo = ?");
        dbManager.prepareStatement(sql.toString());


        dbManager.setString(1, treatyNo);
        ResultSet rs = dbManager.executePreparedQuery();

        FhxLayerDto fhxLayerDto = null;
        // Columns are read by position 1 to 21 in the SELECT list's order, so the select list and
        // these indices must change together.
        if (rs.next()) {
            fhxLayerDto = new FhxLayerDto();
            fhxLayerDto.setTreatyNo(dbManager.getString(rs, 1));
            fhxLayerDto.setLayerNo(dbManager.getString(rs, 2));
            fhxLayerDto.setSectionNo(dbManager.getString(rs, 3));
            fhxLayerDto.setLayerType(dbManager.getString(rs, 4));
            fhxLayerDto.setLayerCDesc(dbManager.getString(rs, 5));
            fhxLayerDto.setLayerEDesc(dbManager.getString(rs, 6));
            fhxLayerDto.setCurrency(dbManager.getString(rs, 7));
            fhxLayerDto.setExcessLoss(dbManager.getDouble(rs, 8));
            fhxLayerDto.setLayerQuota(dbManager.getDouble(rs, 9));
            fhxLayerDto.setTotalQuota(dbManager.getDouble(rs, 10));
            fhxLayerDto.setEGNPI(dbManager.getDouble(rs, 11));
            fhxLayerDto.setGNPI(dbManager.getDouble(rs, 12));
            fhxLayerDto.setRate(dbManager.getDouble(rs, 13));
            fhxLayerDto.setMDP(dbManager.getDouble(rs, 14));
            fhxLayerDto.setReinstTimes(dbManager.getInt(rs, 15));
            fhxLayerDto.setReinstRate(dbManager.getDouble(rs, 16));
            fhxLayerDto.setReinstType(dbManager.getString(rs, 17));
            fhxLayerDto.setRemark(dbManager.getString(rs, 18));
            fhxLayerDto.setUpdaterCode(dbManager.getString(rs, 19));
            // updateDate is read through getDateTime with the extra argument 13 ahead of column
            // index 20. findByConditions uses the same call.
            fhxLayerDto.setUpdateDate(dbManager.getDateTime(rs, 13, 20));
            fhxLayerDto.setFlag(dbManager.getString(rs, 21));
        }
        rs.close();
        return fhxLayerDto;
    }

    /**
     * Appends the caller's conditions verbatim after WHERE, so conditions must be a complete
     * predicate; an empty string leaves SQL ending in WHERE. Paging is done in Java over the full
     * result. pageNo 0 returns every row, pageNo 1 returns the first rowsPerPage rows, and higher
     * pages skip the earlier rows first.
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage)
            throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("treatyNo,");
        sql.append("layerNo,");
        sql.append("sectionNo,");
        sql.append("layerType,");
        sql.append("layerCDesc,");
        sql.append("layerEDesc,");
        sql.append("currency,");
        sql.append("excessLoss,");
        sql.append("layerQuota,");
        sql.append("totalQuota,");
        sql.append("EGNPI,");
        sql.append("GNPI,");
        sql.append("rate,");
        sql.append("MDP,");
        sql.append("reinstTimes,");
        sql.append("reinstRate,");
        sql.append("reinstType,");
        sql.append("remark,");
        sql.append("updaterCode,");
        sql.append("updateDate,");
        sql.append("flag ");
        sql.append("FROM FhxLayer WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        ResultSet rs = dbManager.executeQuery(sql.toString());

        int count = 0;
        // For pageNo 3 and rowsPerPage 10, the offset handed to locate is 10 * (3 - 1) = 20, the
        // size of the two earlier pages. Pages 0 and 1 need no offset.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }

        // The list is sized for one page. With rowsPerPage 0 it starts with no reserved capacity
        // and grows as rows are added.
        Collection list = new ArrayList(rowsPerPage);
        FhxLayerDto fhxLayerDto = null;
        while (rs.next()) {
            // count is incremented before the check, so the row that would be number rowsPerPage +
            // 1 stops the loop without being mapped. With pageNo 0 the check never fires, and
            // every remaining row is mapped.
            count++;
            if (pageNo > 0 && count > rowsPerPage)
                break;

            fhxLayerDto = new FhxLayerDto();

            fhxLayerDto.setTreatyNo(dbManager.getString(rs, 1));
            fhxLayerDto.setLayerNo(dbManager.getString(rs, 2));
            fhxLayerDto.setSectionNo(dbManager.getString(rs, 3));
            fhxLayerDto.setLayerType(dbManager.getString(rs, 4));
            fhxLayerDto.setLayerCDesc(dbManager.getString(rs, 5));
            fhxLayerDto.setLayerEDesc(dbManager.getString(rs, 6));
            fhxLayerDto.setCurrency(dbManager.getString(rs, 7));
            fhxLayerDto.setExcessLoss(dbManager.getDouble(rs, 8));
            fhxLayerDto.setLayerQuota(dbManager.getDouble(rs, 9));
            fhxLayerDto.setTotalQuota(dbManager.getDouble(rs, 10));
            fhxLayerDto.setEGNPI(dbManager.getDouble(rs, 11));
            fhxLayerDto.setGNPI(dbManager.getDouble(rs, 12));
            fhxLayerDto.setRate(dbManager.getDouble(rs, 13));
            fhxLayerDto.setMDP(dbManager.getDouble(rs, 14));
            fhxLayerDto.setReinstTimes(dbManager.getInt(rs, 15));
            fhxLayerDto.setReinstRate(dbManager.getDouble(rs, 16));
            fhxLayerDto.setReinstType(dbManager.getString(rs, 17));
            fhxLayerDto.setRemark(dbManager.getString(rs, 18));
            fhxLayerDto.setUpdaterCode(dbManager.getString(rs, 19));
            // Same mapping as findByPrimaryKey, including the getDateTime call with 13 and 20.
            fhxLayerDto.setUpdateDate(dbManager.getDateTime(rs, 13, 20));
            fhxLayerDto.setFlag(dbManager.getString(rs, 21));
            list.add(fhxLayerDto);
        }
        rs.close();

        return list;
    }

    /**
     * Passes pageNo 0 and rowsPerPage 0, which turns paging off, so every matching row is
     * returned.
     */
    public Collection findByConditions(String conditions)
            throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes using the conditions appended verbatim after WHERE, and returns the row count
     * reported by executeUpdate.
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FhxLayer WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        int effectCount = dbManager.executeUpdate(sql.toString());
        return effectCount;
    }

    /**
     * An aggregate count(*) query always yields exactly one row, so the unchecked rs.next() lands
     * on it. The initial -1 is replaced by the value read whenever the query succeeds.
     */
    public int getCount(String conditions) throws Exception {
        int count = -1;

        StringBuffer sql = new StringBuffer(100);
        sql.append("SELECT count(*) FROM FhxLayer WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        ResultSet rs = dbManager.executeQuery(sql.toString());
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();

        return count;
    }
}
