/*
 * Reads rows of the PrpDclass table through the DBManager given to the constructor and turns each
 * row into a PrpDclassDto. The lookup by ClassCode binds its value to a prepared statement, while
 * the condition query and the count append the caller's text after Where, so that text must be a
 * complete SQL predicate. Every row read passes through generateDto, whose column positions follow
 * the select lists.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * PrpDclass 险类代码表的数据访问类
 */
public class DBPrpDclass {
    private static Logger logger = Logger.getLogger(DBPrpDclass.class);
    //数据库管理类
    protected DBManager dbManager = null;

    /**
     * All methods run their statements through this one DBManager, which is set only here.
     */
    public DBPrpDclass(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 根据主键查询PrpDclass记录, 没有时返回null
     */
    public PrpDclassDto findByPrimaryKey(String classCode) throws Exception {
        String statement = "Select ClassCode, ClassName, ClassEName, ValidStatus From PrpDclass Where ClassCode = ?";
        PrpDclassDto prpDclassDto = null;
        dbManager.prepareStatement(statement);
        dbManager.setString(1, classCode);
        ResultSet rs = dbManager.executePreparedQuery();
        // ClassCode is the key, so only the first row is read; when no row matches, the result
        // stays null.
        if (rs.next()) {
            prpDclassDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBPrpDclass.findByPrimaryKey() success!");
        return prpDclassDto;
    }

    /**
     * 根据条件查询PrpDclass记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select ClassCode, ClassName, ClassEName, ValidStatus From PrpDclass Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // Rows of earlier pages are skipped only from page 2 on; for pageNo 3 and rowsPerPage 10,
        // locate is given 10 * (3 - 1) = 20.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // The row after the last one on the page is counted and then dropped, so at most
            // rowsPerPage DTOs are kept. With pageNo 0 or less this test never holds and every row
            // is returned, and with a positive pageNo but rowsPerPage 0 the result is empty.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBPrpDclass.findByConditions() success!");
        return collection;
    }

    /**
     * Page 0 turns paging off, so all matching rows are returned.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据条件返回PrpDclass记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From PrpDclass Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // count(*) always yields exactly one row, so the cursor is moved onto it without a test.
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDclassDto generateDto(ResultSet rs) throws Exception {
        PrpDclassDto prpDclassDto = new PrpDclassDto();
        prpDclassDto.setClassCode(dbManager.getString(rs, 1));
        prpDclassDto.setClassName(dbManager.getString(rs, 2));
        prpDclassDto.setClassEName(dbManager.getString(rs, 3));
        prpDclassDto.setValidStatus(dbManager.getString(rs, 4));
        return prpDclassDto;
    }
}
