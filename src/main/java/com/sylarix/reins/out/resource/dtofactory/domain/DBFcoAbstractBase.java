/*
 * Maps rows of the FcoAbstract table to and from FcoAbstractDto objects through a DBManager handed
 * in at construction. Insert, batch insert, update, keyed delete and keyed lookup build fixed SQL
 * with ? placeholders and bind the fourteen DTO fields by position. The condition-based find,
 * delete and count methods append a caller-supplied WHERE fragment as text. When debug logging is
 * on, the keyed methods also log a copy of the statement with the values written in quotes; this
 * copy is built apart from the statement that is actually run. Each method prepares or executes
 * its own statement on the shared handle.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFcoAbstractBase {
    /**
     * Every method here runs its statement through this one handle, and no method here opens or
     * closes it. It is protected, so subclasses can issue their own statements through the same
     * handle.
     */
    protected DBManager dbManager = null;
    /**
     * The logger is static, so one logger serves all instances. Its debug level decides whether
     * the quoted copies of the statements are built at all.
     */
    private static Logger logger = Logger.getLogger(DBFcoAbstractBase.class);

    /**
     * 构造方法，传入数据库操作句柄
     *
     * @param dbManager
     *            数据库操作句柄,由调用者负责传入并在之后释放
     */
    public DBFcoAbstractBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 将一条记录插入到数据库中。
     *
     * @param fcoAbstractDto
     *            DTO对象
     * @throws Exception
     *             异常时抛出
     */
    public void insert(FcoAbstractDto fcoAbstractDto) throws Exception {
        // The column list and the placeholder list are built separately. Binding is purely
        // positional, so these fourteen names must stay in the same order as the setX indices 1 to
        // 14 below.
        StringBuffer strInsBuff = new StringBuffer(200);
        strInsBuff.append("INSERT INTO FcoAbstract (");
        strInsBuff.append("RepolicyNo,");
        strInsBuff.append("ReinsMode,");
        strInsBuff.append("TreatyNo,");
        strInsBuff.append("SectionNo,");
        strInsBuff.append("ShareRate,");
        strInsBuff.append("Currency,");
        strInsBuff.append("Amount,");
        strInsBuff.append("Premium,");
        strInsBuff.append("Flag,");
        strInsBuff.append("BelongType,");
        strInsBuff.append("noTaxPremium,");
        strInsBuff.append("taxflag,");
        strInsBuff.append("vatTaxRate,");
        strInsBuff.append("taxFee ");
        strInsBuff.append(") ");

        // The quoted copy is built only when debug is enabled, so the extra string work is skipped
        // otherwise. The copy is only logged and never executed, so its quoting has no effect on
        // what is stored.
        if (logger.isDebugEnabled()) {
            StringBuffer logSb = new StringBuffer(strInsBuff.length() * 4);
            logSb.append(strInsBuff);
            logSb.append("VALUES(");
            logSb.append("'").append(fcoAbstractDto.getRepolicyNo()).append(
                    "',");
            logSb.append("'").append(fcoAbstractDto.getReinsMode()).append(
                    "',");
            logSb.append("'").append(fcoAbstractDto.getTreatyNo()).append("',");
            logSb.append("'").append(fcoAbstractDto.getSectionNo()).append(
                    "',");
            // Numeric fields are written without quotes and string fields with quotes. This
            // matches how they are bound below, with setDouble and setString.
            logSb.append("").append(fcoAbstractDto.getShareRate()).append(",");
            logSb.append("'").append(fcoAbstractDto.getCurrency()).append("',");
            logSb.append("").append(fcoAbstractDto.getAmount()).append(",");
            logSb.append("").append(fcoAbstractDto.getPremium()).append(",");
            logSb.append("'").append(fcoAbstractDto.getFlag()).append("',");
            logSb.append("'").append(fcoAbstractDto.getBelongType()).append(
                    "',");
            logSb.append("").append(fcoAbstractDto.getNoTaxPremium()).append(
                    ",");
            logSb.append("'").append(fcoAbstractDto.getTaxFlag()).append("',");
            logSb.append("").append(fcoAbstractDto.getVatTaxRate()).append(",");
            logSb.append("").append(fcoAbstractDto.getTaxFee()).append(" )");

            logger.debug(logSb.toString());
        }
        // The placeholders are appended after the log copy was made, so the logged text carries
        // the values in their place.
        strInsBuff.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(strInsBuff.toString());

        // Index n binds the nth column named above; for example, index 5 is ShareRate, bound as a
        // double.
        dbManager.setString(1, fcoAbstractDto.getRepolicyNo());
        dbManager.setString(2, fcoAbstractDto.getReinsMode());
        dbManager.setString(3, fcoAbstractDto.getTreatyNo());
        dbManager.setString(4, fcoAbstractDto.getSectionNo());
        dbManager.setDouble(5, fcoAbstractDto.getShareRate());
        dbManager.setString(6, fcoAbstractDto.getCurrency());
        dbManager.setDouble(7, fcoAbstractDto.getAmount());
        dbManager.setDouble(8, fcoAbstractDto.getPremium());
        dbManager.setString(9, fcoAbstractDto.getFlag());
        dbManager.setString(10, fcoAbstractDto.getBelongType());
        dbManager.setDouble(11, fcoAbstractDto.getNoTaxPremium());
        dbManager.setString(12, fcoAbstractDto.getTaxFlag());
        dbManager.setDouble(13, fcoAbstractDto.getVatTaxRate());
        dbManager.setDouble(14, fcoAbstractDto.getTaxFee());
        // Exactly one INSERT runs, and its update count is not passed back to the caller.
        dbManager.executePreparedUpdate();
    }

    /**
     * 将多条记录插入到数据库中。
     *
     * @param dtos
     *            FcoAbstractDto数组
     * @throws Exception
     *             异常时抛出
     */
    public void insertAll(Collection dtos) throws Exception {
        // The column list is the same as in insert, so one statement shape serves every element.
        // The SQL is logged with its placeholders only, because the values change for each row.
        StringBuffer strInsBuff = new StringBuffer(200);
        strInsBuff.append("INSERT INTO FcoAbstract (");
        strInsBuff.append("RepolicyNo,");
        strInsBuff.append("ReinsMode,");
        strInsBuff.append("TreatyNo,");
        strInsBuff.append("SectionNo,");
        strInsBuff.append("ShareRate,");
        strInsBuff.append("Currency,");
        strInsBuff.append("Amount,");
        strInsBuff.append("Premium,");
        strInsBuff.append("Flag,");
        strInsBuff.append("BelongType,");
        strInsBuff.append("noTaxPremium ,");
        strInsBuff.append("taxflag,");
        strInsBuff.append("vatTaxRate,");
        strInsBuff.append("taxFee ");
        strInsBuff.append(") ");
        strInsBuff.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        if (logger.isDebugEnabled()) {
            logger.debug(strInsBuff.toString());
        }
        // The statement is prepared once, before the loop. Each iteration only rebinds the
        // fourteen parameters, so the statement text must not depend on any single DTO.
        dbManager.prepareStatement(strInsBuff.toString());

        FcoAbstractDto fcoAbstractDto;
        for (Iterator i = dtos.iterator(); i.hasNext();) {
            // Elements must be FcoAbstractDto. Any other type throws ClassCastException here,
            // before that element is added to the batch.
            fcoAbstractDto = (FcoAbstractDto) i.next();
            dbManager.setString(1, fcoAbstractDto.getRepolicyNo());
            dbManager.setString(2, fcoAbstractDto.getReinsMode());
            dbManager.setString(3, fcoAbstractDto.getTreatyNo());
            dbManager.setString(4, fcoAbstractDto.getSectionNo());
            dbManager.setDouble(5, fcoAbstractDto.getShareRate());
            dbManager.setString(6, fcoAbstractDto.getCurrency());
            dbManager.setDouble(7, fcoAbstractDto.getAmount());
            dbManager.setDouble(8, fcoAbstractDto.getPremium());
            dbManager.setString(9, fcoAbstractDto.getFlag());
            dbManager.setString(10, fcoAbstractDto.getBelongType());
            dbManager.setDouble(11, fcoAbstractDto.getNoTaxPremium());
            dbManager.setString(12, fcoAbstractDto.getTaxFlag());
            dbManager.setDouble(13, fcoAbstractDto.getVatTaxRate());
            dbManager.setDouble(14, fcoAbstractDto.getTaxFee());
            // This queues the current bindings as one batch entry. Nothing reaches the table until
            // executePreparedUpdateBatch runs after the loop; for example, three DTOs give three
            // entries sent in one call.
            dbManager.addBatch();
        }
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 删除一条记录
     *
     * @param RepolicyNo
     *            删除条件
     * @param ReinsMode
     *            删除条件
     * @param TreatyNo
     *            删除条件
     * @throws Exception
     *             异常时抛出
     */
    public void delete(String RepolicyNo, String ReinsMode, String TreatyNo)
            throws Exception {
        // The three arguments form the same key that update and findByPrimaryKey use, and a row is
        // removed only when it matches all three.
        StringBuffer strDelBuff = new StringBuffer(100);
        strDelBuff.append("DELETE FROM FcoAbstract ");
        if (logger.isDebugEnabled()) {
            StringBuffer logSb = new StringBuffer(strDelBuff.length() * 4);
            logSb.append(strDelBuff);
            logSb.append("WHERE ");
            logSb.append("RepolicyNo=").append("'").append(RepolicyNo)
                    .append("' AND ");
            logSb.append("ReinsMode=").append("'").append(ReinsMode)
                    .append("' AND ");
            logSb.append("TreatyNo=").append("'").append(TreatyNo).append("'");
            logger.debug(logSb.toString());
        }
        strDelBuff.append("WHERE ");
        strDelBuff.append("RepolicyNo = ? And ");
        strDelBuff.append("ReinsMode = ? And ");
        strDelBuff.append("TreatyNo = ?");
        // Placeholders 1 to 3 follow the WHERE order: RepolicyNo, ReinsMode, TreatyNo.
        dbManager.prepareStatement(strDelBuff.toString());
        dbManager.setString(1, RepolicyNo);
        dbManager.setString(2, ReinsMode);
        dbManager.setString(3, TreatyNo);

        dbManager.executePreparedUpdate();
    }

    /**
     * 修改一条记录
     *
     * @param fcoAbstractDto
     *            DTO对象
     * @throws Exception
     *             异常时抛出
     */
    public void update(FcoAbstractDto fcoAbstractDto) throws Exception {
        // Only the eleven non-key columns are set. RepolicyNo, ReinsMode and TreatyNo come from
        // the DTO as the WHERE key and are never changed, so moving a row to another key takes a
        // delete plus an insert.
        StringBuffer strUpBuff = new StringBuffer(200);
        strUpBuff.append("UPDATE FcoAbstract SET ");
        strUpBuff.append("SectionNo = ?, ");
        strUpBuff.append("ShareRate = ?, ");
        strUpBuff.append("Currency = ?, ");
        strUpBuff.append("Amount = ?, ");
        strUpBuff.append("Premium = ?, ");
        strUpBuff.append("Flag = ?, ");
        strUpBuff.append("BelongType = ?,");
        strUpBuff.append("noTaxPremium  = ?,");
        strUpBuff.append("taxflag  = ?,");
        strUpBuff.append("vatTaxRate  = ?,");
        strUpBuff.append("taxFee  = ? ");
        if (logger.isDebugEnabled()) {
            StringBuffer logSb = new StringBuffer(strUpBuff.length() * 4);
            logSb.append(strUpBuff);
            logSb.append("WHERE ");
            logSb.append("RepolicyNo=").append("'").append(
                    fcoAbstractDto.getRepolicyNo()).append("' AND ");
            logSb.append("ReinsMode=").append("'").append(
                    fcoAbstractDto.getReinsMode()).append("' AND ");
            logSb.append("TreatyNo=").append("'").append(
                    fcoAbstractDto.getTreatyNo()).append("'");
            logger.debug(logSb.toString());
        }
        strUpBuff.append("WHERE ");
        strUpBuff.append("RepolicyNo = ? And ");
        strUpBuff.append("ReinsMode = ? And ");
        strUpBuff.append("TreatyNo = ?");

        dbManager.prepareStatement(strUpBuff.toString());
        // The SET values take indices 1 to 11 in the order written above, and the key values
        // follow as 12 to 14. Adding a SET column shifts each key index up by one.
        dbManager.setString(1, fcoAbstractDto.getSectionNo());
        dbManager.setDouble(2, fcoAbstractDto.getShareRate());
        dbManager.setString(3, fcoAbstractDto.getCurrency());
        dbManager.setDouble(4, fcoAbstractDto.getAmount());
        dbManager.setDouble(5, fcoAbstractDto.getPremium());
        dbManager.setString(6, fcoAbstractDto.getFlag());
        dbManager.setString(7, fcoAbstractDto.getBelongType());
        dbManager.setDouble(8, fcoAbstractDto.getNoTaxPremium());
        dbManager.setString(9, fcoAbstractDto.getTaxFlag());
        dbManager.setDouble(10, fcoAbstractDto.getVatTaxRate());
        dbManager.setDouble(11, fcoAbstractDto.getTaxFee());
        dbManager.setString(12, fcoAbstractDto.getRepolicyNo());
        dbManager.setString(13, fcoAbstractDto.getReinsMode());
        dbManager.setString(14, fcoAbstractDto.getTreatyNo());
        // A key that matches no row is not detected here; the statement simply changes nothing.
        dbManager.executePreparedUpdate();
    }

    /**
     * 根据主键查询记录
     *
     * @param RepolicyNo
     * @param ReinsMode
     * @param TreatyNo
     * @return Dto对象
     */
    public FcoAbstractDto findByPrimaryKey(String RepolicyNo, String ReinsMode,
            String TreatyNo) throws Exception {
        // The columns are selected in the same order as in insert, so result columns 1 to 14 map
        // by position to the setters below.
        StringBuffer strSelBuff = new StringBuffer(200);
        strSelBuff.append("SELECT ");
        strSelBuff.append("RepolicyNo,");
        strSelBuff.append("ReinsMode,");
        strSelBuff.append("TreatyNo,");
        strSelBuff.append("SectionNo,");
        strSelBuff.append("ShareRate,");
        strSelBuff.append("Currency,");
        strSelBuff.append("Amount,");
        strSelBuff.append("Premium,");
        strSelBuff.append("Flag,");
        strSelBuff.append("BelongType,");
        strSelBuff.append("noTaxPremium,");
        strSelBuff.append("taxflag,");
        strSelBuff.append("vatTaxRate,");
        strSelBuff.append("taxFee ");
        strSelBuff.append("FROM FcoAbstract ");
        if (logger.isDebugEnabled()) {
            StringBuffer logSb = new StringBuffer(strSelBuff.length() * 4);
            logSb.append(strSelBuff);
            logSb.append("WHERE ");
            logSb.append("RepolicyNo=").append("'").append(RepolicyNo).append(
                    "' AND ");
            logSb.append("ReinsMode=").append("'").append(ReinsMode).append(
                    "' AND ");
            logSb.append("TreatyNo=").append("'").append(TreatyNo).append("'");
            logger.debug(logSb.toString());
        }
        strSelBuff.append("WHERE ");
        strSelBuff.append("RepolicyNo = ? And ");
        strSelBuff.append("ReinsMode = ? And ");
        strSelBuff.append("TreatyNo = ?");
        dbManager.prepareStatement(strSelBuff.toString());
        dbManager.setString(1, RepolicyNo);
        dbManager.setString(2, ReinsMode);
        dbManager.setString(3, TreatyNo);

        // Only the first row is read, since the three key values are expected to select at most
        // one row.
        ResultSet rs = dbManager.executePreparedQuery();
        // This stays null when no row matches. The caller then gets null rather than an exception,
        // after an info message is logged.
        FcoAbstractDto fcoAbstractDto = null;
        if (rs.next()) {
            fcoAbstractDto = new FcoAbstractDto();
            fcoAbstractDto.setRepolicyNo(dbManager.getString(rs, 1));
            fcoAbstractDto.setReinsMode(dbManager.getString(rs, 2));
            fcoAbstractDto.setTreatyNo(dbManager.getString(rs, 3));
            fcoAbstractDto.setSectionNo(dbManager.getString(rs, 4));
            fcoAbstractDto.setShareRate(dbManager.getDouble(rs, 5));
            fcoAbstractDto.setCurrency(dbManager.getString(rs, 6));
            fcoAbstractDto.setAmount(dbManager.getDouble(rs, 7));
            fcoAbstractDto.setPremium(dbManager.getDouble(rs, 8));
            fcoAbstractDto.setFlag(dbManager.getString(rs, 9));
            fcoAbstractDto.setBelongType(dbManager.getString(rs, 10));
            fcoAbstractDto.setNoTaxPremium(dbManager.getDouble(rs, 11));
            fcoAbstractDto.setTaxFlag(dbManager.getString(rs, 12));
            fcoAbstractDto.setVatTaxRate(dbManager.getDouble(rs, 13));
            fcoAbstractDto.setTaxFee(dbManager.getDouble(rs, 14));
        } else {
            logger.info("DBFcoAbstractBase.findByPrimaryKey() failure!");
        }
        rs.close();
        return fcoAbstractDto;
    }

    /**
     * 根据查询条件查询出所有符合条件的记录。
     *
     * @param conditions
     *            查询条件
     * @param pageNo
     *            第 i 页。如果 i <= 0，则不分页。
     * @param rowsPerPage
     *            每页 n 条记录。
     * @return 符合条件的VO列表（如查询结果为空，则VO列表的 size() 为 0）
     * @throws Exception
     *             异常时抛出
     */
    public Collection findByConditions(String conditions, int pageNo,
            int rowsPerPage) throws Exception {
        // The conditions text is appended as raw SQL after WHERE, so the caller must supply a
        // complete, well-formed predicate.
        StringBuffer strSelBuff = new StringBuffer(200);
        strSelBuff.append("SELECT ");
        strSelBuff.append("RepolicyNo,");
        strSelBuff.append("ReinsMode,");
        strSelBuff.append("TreatyNo,");
        strSelBuff.append("SectionNo,");
        strSelBuff.append("ShareRate,");
        strSelBuff.append("Currency,");
        strSelBuff.append("Amount,");
        strSelBuff.append("Premium,");
        strSelBuff.append("Flag,");
        strSelBuff.append("BelongType,");
        strSelBuff.append("noTaxPremium,");
        strSelBuff.append("taxflag,");
        strSelBuff.append("vatTaxRate,");
        strSelBuff.append("taxFee ");
        strSelBuff.append("FROM FcoAbstract WHERE ");
        strSelBuff.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(strSelBuff.toString());
        }
        // Unlike the keyed methods, this runs as a plain statement with no bound parameters.
        ResultSet rs = dbManager.executeQuery(strSelBuff.toString());
        int row = 0;
        // For page 3 with 10 rows per page, locate is called with 20. The loop below then counts
        // from zero again and keeps rows 21 to 30, breaking at the 11th. Page 1 needs no skip, and
        // a pageNo of 0 or less turns the row limit off.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        // rowsPerPage only sets the initial capacity. With the unpaged overload it is 0, and the
        // list grows as rows are added.
        Collection dbCscVOs = new ArrayList(rowsPerPage);
        FcoAbstractDto fcoAbstractDto = null;
        while (rs.next()) {
            row++;
            // The check runs after row++, so the row that trips the limit is read from the result
            // set but not mapped.
            if (pageNo > 0 && row > rowsPerPage) {
                break;
            }
            fcoAbstractDto = new FcoAbstractDto();
            fcoAbstractDto.setRepolicyNo(dbManager.getString(rs, 1));
            fcoAbstractDto.setReinsMode(dbManager.getString(rs, 2));
            fcoAbstractDto.setTreatyNo(dbManager.getString(rs, 3));
            fcoAbstractDto.setSectionNo(dbManager.getString(rs, 4));
            fcoAbstractDto.setShareRate(dbManager.getDouble(rs, 5));
            fcoAbstractDto.setCurrency(dbManager.getString(rs, 6));
            fcoAbstractDto.setAmount(dbManager.getDouble(rs, 7));
            fcoAbstractDto.setPremium(dbManager.getDouble(rs, 8));
            fcoAbstractDto.setFlag(dbManager.getString(rs, 9));
            fcoAbstractDto.setBelongType(dbManager.getString(rs, 10));
            fcoAbstractDto.setNoTaxPremium(dbManager.getDouble(rs, 11));
            fcoAbstractDto.setTaxFlag(dbManager.getString(rs, 12));
            fcoAbstractDto.setVatTaxRate(dbManager.getDouble(rs, 13));
            fcoAbstractDto.setTaxFee(dbManager.getDouble(rs, 14));
            dbCscVOs.add(fcoAbstractDto);
        }
        rs.close();
        return dbCscVOs;
    }

    /**
     * 根据查询条件查询出所有符合条件的记录。
     *
     * @param conditions
     *            查询条件
     * @return 符合条件的VO列表（如查询结果为空，则VO列表的 size() 为 0）
     * @throws Exception
     *             异常时抛出
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing pageNo 0 disables both the skip and the row limit, so every matching row is
        // returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据查询条件，删除所有符合条件的记录。
     *
     * @param conditions
     *            删除条件
     * @return 返回删除的记录数
     * @throws Exception
     *             异常时抛出
     */
    public int deleteByConditions(String conditions) throws Exception {
        // As in findByConditions, the condition text is appended as is. The returned number is
        // whatever executeUpdate reports for the rows deleted.
        StringBuffer strDelBuff = new StringBuffer(100);
        strDelBuff.append("DELETE FROM FcoAbstract WHERE ");
        strDelBuff.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(strDelBuff.toString());
        }
        int rows = dbManager.executeUpdate(strDelBuff.toString());
        return rows;
    }

    /**
     * 根据查询条件，返回结果记录数。
     *
     * @param conditions
     *            where子句
     * @return 记录数。
     * @throws Exception
     *             异常时抛出
     */
    public int getCount(String conditions) throws Exception {
        // The -1 is overwritten on the normal path. count(*) without GROUP BY always yields
        // exactly one row, and the unchecked rs.next() relies on that.
        int count = -1;
        StringBuffer strGetCountBuff = new StringBuffer(100);
        strGetCountBuff.append("SELECT count(*) FROM FcoAbstract WHERE ");
        strGetCountBuff.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(strGetCountBuff.toString());
        }
        ResultSet rs = dbManager.executeQuery(strGetCountBuff.toString());
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }
}
