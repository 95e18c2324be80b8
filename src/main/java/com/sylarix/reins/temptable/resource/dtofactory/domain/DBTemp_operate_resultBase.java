/*
 * Runs SQL against the Temp_operate_result table on a DBManager the caller passes in, turning rows
 * into Temp_operate_resultDto objects. Rows are identified by the Resulttype and Resultno pair.
 * Keyed operations use prepared statements, while condition-based ones append the caller's
 * conditions text after WHERE. Every query selects the four columns in one fixed order, which
 * generateDto relies on. Built SQL is logged at debug level and each success at info level, while
 * transactions and closing the connection are left to the caller.
 */
package com.sylarix.reins.temptable.resource.dtofactory.domain;

import com.sylarix.reins.temptable.dto.domain.Temp_operate_resultDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Temp_operate_result 操作结果临时表的数据访问基类
 */
public class DBTemp_operate_resultBase {
    /**
     * Shared by all instances. The success messages below are written only after the statement has
     * run without throwing.
     */
    private static Logger logger = Logger.getLogger(DBTemp_operate_resultBase.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBTemp_operate_resultBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条Temp_operate_result记录
     */
    public void insert(Temp_operate_resultDto temp_operate_resultDto) throws Exception {
        String statement = " Insert Into Temp_operate_result (Resulttype, Resultno, Resultflag, Resultreason)"
                + " values(?,?,?,?)";
        dbManager.prepareStatement(statement);
        dbManager.setString(1, temp_operate_resultDto.getResulttype());
        dbManager.setString(2, temp_operate_resultDto.getResultno());
        dbManager.setString(3, temp_operate_resultDto.getResultflag());
        dbManager.setString(4, temp_operate_resultDto.getResultreason());
        dbManager.executePreparedUpdate();
        logger.info("DBTemp_operate_resultBase.insert() success!");
    }

    /**
     * 根据主键删除Temp_operate_result记录
     */
    public void delete(String resulttype, String resultno) throws Exception {
        String statement = " Delete From Temp_operate_result Where Resulttype = ? And Resultno = ?";
        dbManager.prepareStatement(statement);
        dbManager.setString(1, resulttype);
        dbManager.setString(2, resultno);
        dbManager.executePreparedUpdate();
        logger.info("DBTemp_operate_resultBase.delete() success!");
    }

    /**
     * 更新Temp_operate_result记录
     */
    public void update(Temp_operate_resultDto temp_operate_resultDto) throws Exception {
        // Resulttype and Resultno are bound last, as parameters 3 and 4, to pick the row; only
        // Resultflag and Resultreason change.
        String statement = " Update Temp_operate_result Set Resultflag = ?, Resultreason = ?"
                + " Where Resulttype = ? And Resultno = ?";
        dbManager.prepareStatement(statement);
        dbManager.setString(1, temp_operate_resultDto.getResultflag());
        dbManager.setString(2, temp_operate_resultDto.getResultreason());
        dbManager.setString(3, temp_operate_resultDto.getResulttype());
        dbManager.setString(4, temp_operate_resultDto.getResultno());
        dbManager.executePreparedUpdate();
        logger.info("DBTemp_operate_resultBase.update() success!");
    }

    /**
     * 根据主键查询Temp_operate_result记录, 没有时返回null
     */
    public Temp_operate_resultDto findByPrimaryKey(String resulttype, String resultno) throws Exception {
        String statement = "Select Resulttype, Resultno, Resultflag, Resultreason From Temp_operate_result Where Resulttype = ? And Resultno = ?";
        Temp_operate_resultDto temp_operate_resultDto = null;
        dbManager.prepareStatement(statement);
        dbManager.setString(1, resulttype);
        dbManager.setString(2, resultno);
        ResultSet rs = dbManager.executePreparedQuery();
        // Only the first row is converted; when nothing matches, the DTO stays null.
        if (rs.next()) {
            temp_operate_resultDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBTemp_operate_resultBase.findByPrimaryKey() success!");
        return temp_operate_resultDto;
    }

    /**
     * 根据条件查询Temp_operate_result记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select Resulttype, Resultno, Resultflag, Resultreason From Temp_operate_result Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // For pageNo 4 at 25 rows per page, dbManager.locate receives 75, the rows on the three
        // earlier pages.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // Stops the loop on the row after a full page, for example on the 26th next() at 25
            // rows per page. When pageNo is 0 or less this test is never true.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBTemp_operate_resultBase.findByConditions() success!");
        return collection;
    }

    /**
     * Page 0 turns off both the positioning and the row limit, so all matching rows come back.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据条件删除Temp_operate_result记录
     */
    public int deleteByConditions(String conditions) throws Exception {
        String statement = "Delete From Temp_operate_result Where " + conditions;
        logger.debug(statement);
        // The returned count is the number of rows that executeUpdate reports as affected.
        int count = dbManager.executeUpdate(statement);
        logger.info("DBTemp_operate_resultBase.deleteByConditions() success!");
        return count;
    }

    /**
     * 根据条件返回Temp_operate_result记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From Temp_operate_result Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // count(*) always returns exactly one row, so the result of next() is not checked.
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private Temp_operate_resultDto generateDto(ResultSet rs) throws Exception {
        Temp_operate_resultDto temp_operate_resultDto = new Temp_operate_resultDto();
        // Columns 1 to 4 must match the Select column order in findByPrimaryKey and
        // findByConditions; reordering either side would put values into the wrong fields.
        temp_operate_resultDto.setResulttype(dbManager.getString(rs, 1));
        temp_operate_resultDto.setResultno(dbManager.getString(rs, 2));
        temp_operate_resultDto.setResultflag(dbManager.getString(rs, 3));
        temp_operate_resultDto.setResultreason(dbManager.getString(rs, 4));
        return temp_operate_resultDto;
    }
}
