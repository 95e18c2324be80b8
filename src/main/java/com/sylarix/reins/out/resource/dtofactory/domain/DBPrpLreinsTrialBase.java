/*
 * Maps rows of the PrpLreinsTrial table to and from PrpLreinsTrialDto objects through a DBManager
 * handed in at construction. Each write or key lookup builds its SQL text and may log a copy with
 * the values written in. It then prepares the statement on the shared DBManager and binds
 * parameters by position, so every bind index must follow the column order written into the SQL.
 * Rows are keyed by CertiNo, DangerNo, SerialNo and ClaimAddTimes together, and delete, update and
 * findByPrimaryKey all match on those four. The condition-based methods append a caller-supplied
 * WHERE fragment as it stands and run it without binding.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpLreinsTrialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * No method here opens, commits or closes anything except the result sets it reads itself;
 * connection and transaction control stay with the DBManager passed in.
 */
public class DBPrpLreinsTrialBase {

    /**
     * The setX and execute calls take no statement argument, so they act on whatever statement the
     * last prepareStatement left on this DBManager; one method's prepare, binds and execute must
     * therefore not be interleaved with another method's use of the same instance.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBPrpLreinsTrialBase.class);

    /**
     * The reference is kept as given; a null DBManager is not checked here and only fails with a
     * NullPointerException once a method uses it.
     */
    public DBPrpLreinsTrialBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Inserts one row with all nineteen columns. Binds are strings for the identifiers and text,
     * ints for DangerNo, SerialNo and ClaimAddTimes, and doubles for the rate and sums. Adding a
     * column means changing the column list, the placeholder count and the binds together.
     */
    public void insert(PrpLreinsTrialDto prpLreinsTrialDto) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO PrpLreinsTrial (");
        sql.append("CertiNo,");
        sql.append("CertiType,");
        sql.append("ClaimNo,");
        sql.append("PolicyNo,");
        sql.append("DangerNo,");
        sql.append("SerialNo,");
        sql.append("DangerDesc,");
        sql.append("ReinsMode,");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("ShareRate,");
        sql.append("Currency,");
        sql.append("SumClaim,");
        sql.append("SumPaid,");
        sql.append("SumFee,");
        sql.append("SumNoPaid,");
        sql.append("Flag, ");
        sql.append("acceptanceSumPaid, ");
        sql.append("ClaimAddTimes ");
        sql.append(") ");
        // The debug text is built before the placeholder VALUES clause is appended, so it carries
        // the literal values instead. Text values are wrapped in quotes and numbers are not, and a
        // null string prints as null inside the quotes. It is only logged and never executed.
        if (logger.isDebugEnabled()) {
            // Four times the column-list length is only a starting capacity; the StringBuffer
            // grows if the values are longer.
            StringBuffer actualSql = new StringBuffer(sql.length() * 4);
            actualSql.append(sql.toString());
            actualSql.append("VALUES(");
            actualSql.append("'").append(prpLreinsTrialDto.getCertiNo()).append("',");
            actualSql.append("'").append(prpLreinsTrialDto.getCertiType()).append("',");
            actualSql.append("'").append(prpLreinsTrialDto.getClaimNo()).append("',");
            actualSql.append("'").append(prpLreinsTrialDto.getPolicyNo()).append("',");
            actualSql.append("").append(prpLreinsTrialDto.getDangerNo()).append(",");
            actualSql.append("").append(prpLreinsTrialDto.getSerialNo()).append(",");
            actualSql.append("'").append(prpLreinsTrialDto.getDangerDesc()).append("',");
            actualSql.append("'").append(prpLreinsTrialDto.getReinsMode()).append("',");
            actualSql.append("'").append(prpLreinsTrialDto.getTreatyNo()).append("',");
            actualSql.append("'").append(prpLreinsTrialDto.getSectionNo()).append("',");
            actualSql.append("").append(prpLreinsTrialDto.getShareRate()).append(",");
            actualSql.append("'").append(prpLreinsTrialDto.getCurrency()).append("',");
            actualSql.append("").append(prpLreinsTrialDto.getSumClaim()).append(",");
            actualSql.append("").append(prpLreinsTrialDto.getSumPaid()).append(",");
            actualSql.append("").append(prpLreinsTrialDto.getSumFee()).append(",");
            actualSql.append("").append(prpLreinsTrialDto.getSumNoPaid()).append(",");
            actualSql.append("'").append(prpLreinsTrialDto.getFlag()).append("',");
            actualSql.append("").append(prpLreinsTrialDto.getAcceptanceSumPaid()).append(",");
            actualSql.append("").append(prpLreinsTrialDto.getClaimAddTimes()).append(")");
            logger.debug(actualSql.toString());
        }
        // Nineteen placeholders, one per listed column; the bind at index 19 relies on exactly
        // that count.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, prpLreinsTrialDto.getCertiNo());
        dbManager.setString(2, prpLreinsTrialDto.getCertiType());
        dbManager.setString(3, prpLreinsTrialDto.getClaimNo());
        dbManager.setString(4, prpLreinsTrialDto.getPolicyNo());
        dbManager.setInt(5, prpLreinsTrialDto.getDangerNo());
        dbManager.setInt(6, prpLreinsTrialDto.getSerialNo());
        dbManager.setString(7, prpLreinsTrialDto.getDangerDesc());
        dbManager.setString(8, prpLreinsTrialDto.getReinsMode());
        dbManager.setString(9, prpLreinsTrialDto.getTreatyNo());
        dbManager.setString(10, prpLreinsTrialDto.getSectionNo());
        dbManager.setDouble(11, prpLreinsTrialDto.getShareRate());
        dbManager.setString(12, prpLreinsTrialDto.getCurrency());
        dbManager.setDouble(13, prpLreinsTrialDto.getSumClaim());
        dbManager.setDouble(14, prpLreinsTrialDto.getSumPaid());
        dbManager.setDouble(15, prpLreinsTrialDto.getSumFee());
        dbManager.setDouble(16, prpLreinsTrialDto.getSumNoPaid());
        dbManager.setString(17, prpLreinsTrialDto.getFlag());
        dbManager.setDouble(18, prpLreinsTrialDto.getAcceptanceSumPaid());
        dbManager.setInt(19, prpLreinsTrialDto.getClaimAddTimes());
        // Nothing is returned, so the caller cannot see the affected row count through this
        // method.
        dbManager.executePreparedUpdate();
    }

    /**
     * Prepares the insert once, then for each element rebinds all nineteen parameters and queues
     * the row with addBatch; a single executePreparedUpdateBatch sends them all. An element that
     * is not a PrpLreinsTrialDto makes the cast throw ClassCastException partway through, after
     * earlier rows are already queued. A null collection fails at iterator().
     */
    public void insertAll(Collection prpLreinsTrialDtoList) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO PrpLreinsTrial (");
        sql.append("CertiNo,");
        sql.append("CertiType,");
        sql.append("ClaimNo,");
        sql.append("PolicyNo,");
        sql.append("DangerNo,");
        sql.append("SerialNo,");
        sql.append("DangerDesc,");
        sql.append("ReinsMode,");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("ShareRate,");
        sql.append("Currency,");
        sql.append("SumClaim,");
        sql.append("SumPaid,");
        sql.append("SumFee,");
        sql.append("SumNoPaid,");
        sql.append("Flag, ");
        sql.append("acceptanceSumPaid,");
        sql.append("ClaimAddTimes ");
        sql.append(") ");
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Only the placeholder text is logged here, not the per-row values.
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        dbManager.prepareStatement(sql.toString());
        PrpLreinsTrialDto prpLreinsTrialDto = null;
        for (Iterator iterator = prpLreinsTrialDtoList.iterator();iterator.hasNext();) {
            prpLreinsTrialDto = (PrpLreinsTrialDto)iterator.next();
            dbManager.setString(1, prpLreinsTrialDto.getCertiNo());
            dbManager.setString(2, prpLreinsTrialDto.getCertiType());
            dbManager.setString(3, prpLreinsTrialDto.getClaimNo());
            dbManager.setString(4, prpLreinsTrialDto.getPolicyNo());
            dbManager.setInt(5, prpLreinsTrialDto.getDangerNo());
            dbManager.setInt(6, prpLreinsTrialDto.getSerialNo());
            dbManager.setString(7, prpLreinsTrialDto.getDangerDesc());
            dbManager.setString(8, prpLreinsTrialDto.getReinsMode());
            dbManager.setString(9, prpLreinsTrialDto.getTreatyNo());
            dbManager.setString(10, prpLreinsTrialDto.getSectionNo());
            dbManager.setDouble(11, prpLreinsTrialDto.getShareRate());
            dbManager.setString(12, prpLreinsTrialDto.getCurrency());
            dbManager.setDouble(13, prpLreinsTrialDto.getSumClaim());
            dbManager.setDouble(14, prpLreinsTrialDto.getSumPaid());
            dbManager.setDouble(15, prpLreinsTrialDto.getSumFee());
            dbManager.setDouble(16, prpLreinsTrialDto.getSumNoPaid());
            dbManager.setString(17, prpLreinsTrialDto.getFlag());
            dbManager.setDouble(18, prpLreinsTrialDto.getAcceptanceSumPaid());
            dbManager.setInt(19, prpLreinsTrialDto.getClaimAddTimes());
            // Queues the current bindings as one row; the next iteration overwrites all nineteen
            // parameters, so no value carries over from the previous element.
            dbManager.addBatch();
        }

        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Deletes the row whose four key columns all match. The update count is neither read nor
     * returned, so this method does not report a key that matched nothing.
     */
    public void delete(String certiNo, int dangerNo, int serialNo, int ClaimAddTimes) throws Exception {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpLreinsTrial ");
        if (logger.isDebugEnabled()) {
            StringBuffer actualSql = new StringBuffer(sql.length() * 4);
            actualSql.append(sql.toString());
            actualSql.append("WHERE ");
            actualSql.append("CertiNo=").append("'").append(certiNo).append("' AND ");
            actualSql.append("DangerNo=").append("").append(dangerNo).append(" AND ");
            actualSql.append("SerialNo=").append("").append(serialNo).append(" AND ");
            actualSql.append("ClaimAddTimes=").append("").append(ClaimAddTimes).append("");
            logger.debug(actualSql.toString());
        }
        // The WHERE clause is appended only after the debug block, which writes its own literal
        // version; both must list the same four key columns.
        sql.append("WHERE ");
        sql.append("CertiNo = ? And ");
        sql.append("DangerNo = ? And ");
        sql.append("SerialNo = ? And ");
        sql.append("ClaimAddTimes = ?");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, certiNo);
        dbManager.setInt(2, dangerNo);
        dbManager.setInt(3, serialNo);
        dbManager.setInt(4, ClaimAddTimes);
        dbManager.executePreparedUpdate();
    }

    /**
     * Rewrites every non-key column of the row matched by the four key columns, taking all values
     * from the DTO. The DTO's key fields only select the row and are never written, so a key value
     * cannot be changed through this method. SET parameters take indexes 1 to 15 and the key
     * parameters take 16 to 19, because placeholders are numbered by their position in the final
     * SQL.
     */
    public void update(PrpLreinsTrialDto prpLreinsTrialDto) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("UPDATE PrpLreinsTrial SET ");
        sql.append("CertiType = ?, ");
        sql.append("ClaimNo = ?, ");
        sql.append("PolicyNo = ?, ");
        sql.append("DangerDesc = ?, ");
        sql.append("ReinsMode = ?, ");
        sql.append("TreatyNo = ?, ");
        sql.append("SectionNo = ?, ");
        sql.append("ShareRate = ?, ");
        sql.append("Currency = ?, ");
        sql.append("SumClaim = ?, ");
        sql.append("SumPaid = ?, ");
        sql.append("SumFee = ?, ");
        sql.append("SumNoPaid = ?, ");
        sql.append("acceptanceSumPaid = ?, ");
        sql.append("Flag = ? ");
        if (logger.isDebugEnabled()) {
            StringBuffer actualSql = new StringBuffer(sql.length() * 4);
            actualSql.append(sql.toString());
            actualSql.append("WHERE ");
            actualSql.append("CertiNo=").append("'").append(prpLreinsTrialDto.getCertiNo()).append("' AND ");
            actualSql.append("DangerNo=").append("").append(prpLreinsTrialDto.getDangerNo()).append(" AND ");
            actualSql.append("SerialNo=").append("").append(prpLreinsTrialDto.getSerialNo()).append(" AND ");
            actualSql.append("ClaimAddTimes=").append("").append(prpLreinsTrialDto.getClaimAddTimes()).append("");
            logger.debug(actualSql.toString());
        }
        sql.append("WHERE ");
        sql.append("CertiNo = ? And ");
        sql.append("DangerNo = ? And ");
        sql.append("SerialNo = ? And ");
        sql.append("ClaimAddTimes = ?");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, prpLreinsTrialDto.getCertiType());
        dbManager.setString(2, prpLreinsTrialDto.getClaimNo());
        dbManager.setString(3, prpLreinsTrialDto.getPolicyNo());
        dbManager.setString(4, prpLreinsTrialDto.getDangerDesc());
        dbManager.setString(5, prpLreinsTrialDto.getReinsMode());
        dbManager.setString(6, prpLreinsTrialDto.getTreatyNo());
        dbManager.setString(7, prpLreinsTrialDto.getSectionNo());
        dbManager.setDouble(8, prpLreinsTrialDto.getShareRate());
        dbManager.setString(9, prpLreinsTrialDto.getCurrency());
        dbManager.setDouble(10, prpLreinsTrialDto.getSumClaim());
        dbManager.setDouble(11, prpLreinsTrialDto.getSumPaid());
        dbManager.setDouble(12, prpLreinsTrialDto.getSumFee());
        dbManager.setDouble(13, prpLreinsTrialDto.getSumNoPaid());
        dbManager.setDouble(14, prpLreinsTrialDto.getAcceptanceSumPaid());
        dbManager.setString(15, prpLreinsTrialDto.getFlag());
        dbManager.setString(16, prpLreinsTrialDto.getCertiNo());
        dbManager.setInt(17, prpLreinsTrialDto.getDangerNo());
        dbManager.setInt(18, prpLreinsTrialDto.getSerialNo());
        dbManager.setInt(19, prpLreinsTrialDto.getClaimAddTimes());
        dbManager.executePreparedUpdate();
    }

    /**
     * Returns the row for the four-part key, or null with an info log when none matches. Columns
     * are read back by position 1 to 19 in the order of the SELECT list, so the getters must stay
     * aligned with it. If more than one row matched, only the first is read.
     */
    public PrpLreinsTrialDto findByPrimaryKey(String certiNo, int dangerNo, int serialNo, int ClaimAddTimes) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("CertiNo,");
        sql.append("CertiType,");
        sql.append("ClaimNo,");
        sql.append("PolicyNo,");
        sql.append("DangerNo,");
        sql.append("SerialNo,");
        sql.append("DangerDesc,");
        sql.append("ReinsMode,");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("ShareRate,");
        sql.append("Currency,");
        sql.append("SumClaim,");
        sql.append("SumPaid,");
        sql.append("SumFee,");
        sql.append("SumNoPaid,");
        sql.append("Flag, ");
        sql.append("acceptanceSumPaid, ");
        sql.append("ClaimAddTimes ");
        sql.append("FROM PrpLreinsTrial ");
        if (logger.isDebugEnabled()) {
            StringBuffer actualSql = new StringBuffer(sql.length() * 4);
            actualSql.append(sql.toString());
            actualSql.append("WHERE ");
            actualSql.append("CertiNo=").append("'").append(certiNo).append("' AND ");
            actualSql.append("DangerNo=").append("").append(dangerNo).append(" AND ");
            actualSql.append("SerialNo=").append("").append(serialNo).append(" AND ");
            actualSql.append("ClaimAddTimes=").append("").append(ClaimAddTimes).append("");
            logger.debug(actualSql.toString());
        }
        sql.append("WHERE ");
        sql.append("CertiNo = ? And ");
        sql.append("DangerNo = ? And ");
        sql.append("SerialNo = ? And ");
        sql.append("ClaimAddTimes = ?");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, certiNo);
        dbManager.setInt(2, dangerNo);
        dbManager.setInt(3, serialNo);
        dbManager.setInt(4, ClaimAddTimes);
        ResultSet rs = dbManager.executePreparedQuery();
        PrpLreinsTrialDto prpLreinsTrialDto = null;
        if (rs.next()) {
            prpLreinsTrialDto = new PrpLreinsTrialDto();
            prpLreinsTrialDto.setCertiNo(dbManager.getString(rs, 1));
            prpLreinsTrialDto.setCertiType(dbManager.getString(rs, 2));
            prpLreinsTrialDto.setClaimNo(dbManager.getString(rs, 3));
            prpLreinsTrialDto.setPolicyNo(dbManager.getString(rs, 4));
            prpLreinsTrialDto.setDangerNo(dbManager.getInt(rs, 5));
            prpLreinsTrialDto.setSerialNo(dbManager.getInt(rs, 6));
            prpLreinsTrialDto.setDangerDesc(dbManager.getString(rs, 7));
            prpLreinsTrialDto.setReinsMode(dbManager.getString(rs, 8));
            prpLreinsTrialDto.setTreatyNo(dbManager.getString(rs, 9));
            prpLreinsTrialDto.setSectionNo(dbManager.getString(rs, 10));
            prpLreinsTrialDto.setShareRate(dbManager.getDouble(rs, 11));
            prpLreinsTrialDto.setCurrency(dbManager.getString(rs, 12));
            prpLreinsTrialDto.setSumClaim(dbManager.getDouble(rs, 13));
            prpLreinsTrialDto.setSumPaid(dbManager.getDouble(rs, 14));
            prpLreinsTrialDto.setSumFee(dbManager.getDouble(rs, 15));
            prpLreinsTrialDto.setSumNoPaid(dbManager.getDouble(rs, 16));
            prpLreinsTrialDto.setFlag(dbManager.getString(rs, 17));
            prpLreinsTrialDto.setAcceptanceSumPaid(dbManager.getDouble(rs, 18));
            prpLreinsTrialDto.setClaimAddTimes(dbManager.getInt(rs, 19));
        }else {
            logger.info("DBPrpLreinsTrialBase.findByPrimaryKey() failure!");
        }
        rs.close();
        return prpLreinsTrialDto;
    }

    /**
     * 根据条件从PrpLreinsTrial表中查询信息
     *
     * @param condition -  查询条件
     * @param pageNo -  页码, 从1开始; 0表示不分页
     * @param rowsPerPage -  每页行数
     * @return Collection - PrpLreinsTrialDto的集合
     * @exception Exception
     */
    public Collection findByConditions(String condition, int pageNo, int rowsPerPage) throws Exception {
        // Paging skips whole pages and then counts. For pageNo 3 and rowsPerPage 10, locate moves
        // past 10 * (3 - 1) = 20 rows, and the loop maps rows 21 to 30, stopping when i reaches
        // 11. pageNo 1 skips nothing. pageNo 0 never breaks, so every matching row is returned.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("CertiNo,");
        sql.append("CertiType,");
        sql.append("ClaimNo,");
        sql.append("PolicyNo,");
        sql.append("DangerNo,");
        sql.append("SerialNo,");
        sql.append("DangerDesc,");
        sql.append("ReinsMode,");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("ShareRate,");
        sql.append("Currency,");
        sql.append("SumClaim,");
        sql.append("SumPaid,");
        sql.append("SumFee,");
        sql.append("SumNoPaid,");
        sql.append("Flag, ");
        sql.append("acceptanceSumPaid, ");
        sql.append("ClaimAddTimes ");
        sql.append("FROM PrpLreinsTrial WHERE ");
        // The condition is inserted as raw SQL straight after WHERE, so it must be a complete
        // predicate on its own.
        sql.append(condition);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        // Runs as plain text with no bound parameters, unlike the key-based methods above.
        ResultSet rs = dbManager.executeQuery(sql.toString());
        int i = 0;
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        // This is only an initial capacity. A negative rowsPerPage makes the ArrayList constructor
        // throw IllegalArgumentException, while the 0 passed by the one-argument overload is
        // accepted.
        Collection prpLreinsTrialDtoList = new ArrayList(rowsPerPage);
        PrpLreinsTrialDto prpLreinsTrialDto = null;
        while (rs.next()) {
            i++;
            // i counts rows read after the skip, so the check fires on the row after a full page;
            // that extra row has already been fetched but is not mapped.
            if (pageNo > 0 && i > rowsPerPage) {
                break;
            }
            prpLreinsTrialDto = new PrpLreinsTrialDto();
            prpLreinsTrialDto.setCertiNo(dbManager.getString(rs, 1));
            prpLreinsTrialDto.setCertiType(dbManager.getString(rs, 2));
            prpLreinsTrialDto.setClaimNo(dbManager.getString(rs, 3));
            prpLreinsTrialDto.setPolicyNo(dbManager.getString(rs, 4));
            prpLreinsTrialDto.setDangerNo(dbManager.getInt(rs, 5));
            prpLreinsTrialDto.setSerialNo(dbManager.getInt(rs, 6));
            prpLreinsTrialDto.setDangerDesc(dbManager.getString(rs, 7));
            prpLreinsTrialDto.setReinsMode(dbManager.getString(rs, 8));
            prpLreinsTrialDto.setTreatyNo(dbManager.getString(rs, 9));
            prpLreinsTrialDto.setSectionNo(dbManager.getString(rs, 10));
            prpLreinsTrialDto.setShareRate(dbManager.getDouble(rs, 11));
            prpLreinsTrialDto.setCurrency(dbManager.getString(rs, 12));
            prpLreinsTrialDto.setSumClaim(dbManager.getDouble(rs, 13));
            prpLreinsTrialDto.setSumPaid(dbManager.getDouble(rs, 14));
            prpLreinsTrialDto.setSumFee(dbManager.getDouble(rs, 15));
            prpLreinsTrialDto.setSumNoPaid(dbManager.getDouble(rs, 16));
            prpLreinsTrialDto.setFlag(dbManager.getString(rs, 17));
            prpLreinsTrialDto.setAcceptanceSumPaid(dbManager.getDouble(rs, 18));
            prpLreinsTrialDto.setClaimAddTimes(dbManager.getInt(rs, 19));
            prpLreinsTrialDtoList.add(prpLreinsTrialDto);
        }
        rs.close();
        return prpLreinsTrialDtoList;
    }

    /**
     * Returns all matching rows without paging, because pageNo 0 turns off both the skip and the
     * page limit.
     */
    public Collection findByConditions(String condition) throws Exception {
        return findByConditions(condition, 0, 0);
    }

    /**
     * Deletes every row matching the raw condition and returns the count that executeUpdate
     * reports.
     */
    public int deleteByConditions(String condition) throws Exception {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpLreinsTrial WHERE ");
        sql.append(condition);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        int i = dbManager.executeUpdate(sql.toString());
        return i;
    }

    /**
     * Returns count(*) for the raw condition. count(*) without GROUP BY always yields exactly one
     * row, so the result of rs.next() is not checked. The initial -1 is overwritten whenever the
     * query succeeds.
     */
    public int getCount(String condition) throws Exception {
        int count = -1;
        StringBuffer sql = new StringBuffer(100);
        sql.append("SELECT count(*) FROM PrpLreinsTrial WHERE ");
        sql.append(condition);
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
