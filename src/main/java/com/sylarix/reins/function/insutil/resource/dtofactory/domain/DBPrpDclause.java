/*
 * Reads PrpDclause rows, made of ClauseCode and ClauseName only, through the DBManager given to
 * the constructor. findByConditions and getCount both append the caller's predicate after Where,
 * and generateDto maps the two selected columns in order into a PrpDclauseDto.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDclauseDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * PrpDclause 条款代码表的数据访问类
 */
public class DBPrpDclause {
    private static Logger logger = Logger.getLogger(DBPrpDclause.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBPrpDclause(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 根据条件查询PrpDclause记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select ClauseCode, ClauseName From PrpDclause Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // From page 2 on, the rows of earlier pages are skipped first; page 2 with 20 per page
        // gives locate an offset of 20.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // A pageNo of 0 or less returns every row; otherwise the loop stops on the first row
            // beyond rowsPerPage, which is read but not kept.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBPrpDclause.findByConditions() success!");
        return collection;
    }

    /**
     * 根据条件返回PrpDclause记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From PrpDclause Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // The count query always returns one row, so it is read without testing next().
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDclauseDto generateDto(ResultSet rs) throws Exception {
        PrpDclauseDto prpDclauseDto = new PrpDclauseDto();
        prpDclauseDto.setClauseCode(dbManager.getString(rs, 1));
        prpDclauseDto.setClauseName(dbManager.getString(rs, 2));
        return prpDclauseDto;
    }
}
