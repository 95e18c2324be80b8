/*
 * Reads and writes rows of the FzCancel table through a DBManager, copying the four columns
 * SourceNo, CancelNo, CancelDate and CreaterCode to and from FzCancelDto. Insert, update, delete
 * and the key lookup bind their values to prepared statements keyed on SourceNo. findByConditions,
 * deleteByConditions and getCount instead append a WHERE predicate written by the caller to fixed
 * SQL text. Each method prepares, binds and executes on the one DBManager passed to the
 * constructor, so these steps rely on statement state held inside that object.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.FzCancelDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFzCancelBase {
    /**
     * Protected so that subclasses can issue their own statements through the same DBManager.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFzCancelBase.class);

    // 构造函数
    public DBFzCancelBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 向数据库插入一行数据
     * 
     * @param vo DTO对象
     */
    public void insert(FzCancelDto vo) throws Exception {
        // 添加新纪录
        String sql = null;
        String logsql = null;
        sql = " Insert Into FzCancel ( " + "SourceNo, CancelNo, CancelDate, CreaterCode)";

        sql += " values(?,?,?,?)";

        // The literal SQL text is only built when debug logging is on, so normal runs skip the
        // string concatenation.
        if (logger.isDebugEnabled()) {
            logsql = " Insert Into FzCancel ( " + "SourceNo, CancelNo, CancelDate, CreaterCode)" + " values(";

            logsql += "'" + vo.getSourceNo() + "',";

            logsql += "'" + vo.getCancelNo() + "',";

            logsql += "'" + vo.getCancelDate() + "',";

            logsql += "'" + vo.getCreaterCode() + "')";

            logger.debug(logsql);
        }

        // Parameters are bound in the same order as the column list above; CancelDate goes through
        // setDateTime rather than setString.
        dbManager.prepareStatement(sql);

        dbManager.setString(1, vo.getSourceNo());

        dbManager.setString(2, vo.getCancelNo());

        dbManager.setDateTime(3, vo.getCancelDate());

        dbManager.setString(4, vo.getCreaterCode());

        dbManager.executePreparedUpdate();
        logger.info("DBFzCancelBase.insert() success!");
    }

    /**
     * 向数据库插入多行数据
     * 
     * @param object 多个DTO对象的集合
     */
    public void insertAll(java.util.Collection object) throws Exception {
        // Every element must be a FzCancelDto or the cast fails. Rows go in one insert call at a
        // time, and an exception stops the loop, so later elements are not tried.
        Iterator iter = object.iterator();
        while (iter.hasNext()) {
            FzCancelDto vo = (FzCancelDto) iter.next();
            insert(vo);
        }
    }

    /**
     * 根据 sourceno 删除数据
     * 
     * @param sourceno 主键
     */
    public void delete(String sourceno) throws Exception {
        // 删除sql字句
        String sql = null;
        String logsql = null;

        sql = " Delete From FzCancel Where ";

        // Every row whose SourceNo equals the argument is removed.
        sql += " SourceNo = ?";

        if (logger.isDebugEnabled()) {
            logsql = "Delete From FzCancel Where ";

            logsql += " SourceNo = '" + sourceno + "'";
            logger.debug(logsql);
        }

        dbManager.prepareStatement(sql);

        dbManager.setString(1, sourceno);

        dbManager.executePreparedUpdate();
        
      logger.info("DBFzCancelBase.delete() success!");
    }

    /**
     * 根据 sourceno 更新数据
     * 
     * @param vo DTO对象
     */
    public void update(FzCancelDto vo) throws Exception {
        // 更新sql字句
        String sql = null;
        String logsql = null;

        sql = " Update FzCancel Set";

        // The three SET columns come first and SourceNo only appears in the WHERE clause, so
        // SourceNo itself is never changed by this statement.
        sql += " CancelNo = ?, CancelDate = ?, CreaterCode = ? Where ";

        sql += " SourceNo = ?";

        if (logger.isDebugEnabled()) {
            logsql = "Update FzCancel Set ";

            logsql += " SourceNo = '" + vo.getSourceNo() + "',";

            logsql += " CancelNo = '" + vo.getCancelNo() + "',";

            logsql += " CancelDate = '" + vo.getCancelDate() + "',";

            logsql += " CreaterCode = '" + vo.getCreaterCode() + "'";

            logsql += " Where ";

            logsql += " SourceNo = '" + vo.getSourceNo() + "'";
            logger.debug(logsql);
        }

        dbManager.prepareStatement(sql);

        dbManager.setString(1, vo.getCancelNo());

        dbManager.setDateTime(2, vo.getCancelDate());

        dbManager.setString(3, vo.getCreaterCode());

        // SourceNo is bound fourth because its placeholder follows the three SET placeholders.
        dbManager.setString(4, vo.getSourceNo());

        dbManager.executePreparedUpdate();
        logger.info("DBFzCancelBase.update() success!");
    }

    /**
     * 根据主键Id 查找数据
     * 
     * @param sourceno the key of this row
     * @return FzCancelDto object if successful; null if not found
     */
    public FzCancelDto findByPrimaryKey(String sourceno) throws Exception {
        FzCancelDto fzCancelDto = null;

        // 查询sql字句
        String sql = null;
        String logsql = null;
        sql = " Select SourceNo, CancelNo, CancelDate, CreaterCode From FzCancel";
        sql += " Where ";
        sql += " SourceNo = ?";

        if (logger.isDebugEnabled()) {
            logsql = " Select SourceNo, CancelNo, CancelDate, CreaterCode From FzCancel" + " Where ";
            logsql += " SourceNo = '" + sourceno + "'";
            logger.debug(logsql);
        }

        dbManager.prepareStatement(sql);
        dbManager.setString(1, sourceno);
        ResultSet result = dbManager.executePreparedQuery();

        // Only the first matching row is read. When no row matches, fzCancelDto stays null, and
        // that null is what the caller gets back.
        if (result.next()) {
            fzCancelDto = new FzCancelDto();

            fzCancelDto.setSourceNo(dbManager.getString(result, 1));

            fzCancelDto.setCancelNo(dbManager.getString(result, 2));

            fzCancelDto.setCancelDate(dbManager.getDateTime(result, 13, 3));

            fzCancelDto.setCreaterCode(dbManager.getString(result, 4));

        }
        result.close();
        logger.info("DBFzCancelBase.findByPrimaryKey() success!");
        return (fzCancelDto);
    }

    /**
     * 根据条件语句查询数据
     * 
     * @param conditions 条件语句
     * @param offset 页码,从1开始
     * @param amount 每页行数
     * @return 多个FzCancel对象的集合
     */
    public Collection findByConditions(String conditions, int offset, int amount) throws Exception {
        Collection coll = new ArrayList();
        FzCancelDto fzCancelDto = null;

        // 查询sql字句
        String sql = null;
        // The conditions text is appended unchanged after Where, so it must be a complete
        // predicate, for example "1=1" to select every row, and may carry its own ORDER BY.
        sql = "Select SourceNo, CancelNo, CancelDate, CreaterCode From FzCancel Where " + conditions;
        logger.debug(sql);

        ResultSet result = dbManager.executeQuery(sql);

        int amountCount = 0;

        // offset is a page number starting at 1. For offset=3 and amount=20, locate is asked to
        // skip 20*(3-1)=40 rows, so the loop reads rows 41 to 60.
        if (offset > 1) {
            dbManager.locate(result, amount * (offset - 1));
        }

        while (result.next()) {
            amountCount++;

            // The break fires on the first row past the page, so at most amount rows are kept.
            // With offset 0 the check is skipped and every remaining row is read.
            if (offset > 0 && amountCount > amount) {
                break;
            }
            fzCancelDto = new FzCancelDto();

            fzCancelDto.setSourceNo(dbManager.getString(result, 1));

            fzCancelDto.setCancelNo(dbManager.getString(result, 2));

            fzCancelDto.setCancelDate(dbManager.getDateTime(result, 13, 3));

            fzCancelDto.setCreaterCode(dbManager.getString(result, 4));

            coll.add(fzCancelDto);
        }
        result.close();
        logger.info("DBFzCancelBase.findByConditions() success!");
        return coll;
    }

    /**
     * 根据条件语句查询数据
     * 
     * @param conditions 条件语句
     * @return 多个FzCancel对象的集合
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing offset 0 switches paging off, so every matching row is returned.
        return (findByConditions(conditions, 0, 0));
    }

    /**
     * @param conditions 条件语句
     * @return 删除的行数
     */
    public int deleteByConditions(String conditions) throws Exception {
        // 删除sql字句
        String sql = null;

        sql = "Delete From FzCancel Where " + conditions;
        logger.debug(sql);
        // Returns the count reported by executeUpdate, which is the number of rows deleted.
        int i = dbManager.executeUpdate(sql);
        logger.info("DBFzCancelBase.deleteByConditions() success!");
        return i;
    }

    /**
     * 根据条件统计个数
     * 
     * @param conditions 条件语句
     * @return 个数
     */
    public int getCount(String conditions) throws Exception {
        int returnValue = -1;
        // 统计sql字句
        String sql = "Select count(*) from FzCancel Where " + conditions;
        logger.debug(sql);
        ResultSet result = dbManager.executeQuery(sql);
        // A count(*) query always returns exactly one row, so next() is called once without
        // checking its result.
        result.next();
        returnValue = dbManager.getInt(result, 1);
        result.close();
        logger.info("DBFzCancelBase.getCount() success!");
        return (returnValue);
    }
}
