/*
 * Reads PrpDitem rows, each with RiskCode, ItemCode and ItemCName, through the DBManager given to
 * the constructor. The only query, findByConditions, appends the caller's predicate after Where
 * and maps each row through generateDto.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDitemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * PrpDitem 标的代码表的数据访问类
 */
public class DBPrpDitem {
    private static Logger logger = Logger.getLogger(DBPrpDitem.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBPrpDitem(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 根据条件查询PrpDitem记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select RiskCode, ItemCode, ItemCName From PrpDitem Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        if (pageNo > 1) {
            // Page 2 or later skips the earlier pages first; page 3 with 20 per page gives locate
            // 40.
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // A positive pageNo caps the result at rowsPerPage rows, so a rowsPerPage of 0 returns
            // none; a pageNo of 0 or less returns every row.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBPrpDitem.findByConditions() success!");
        return collection;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDitemDto generateDto(ResultSet rs) throws Exception {
        // Positions 1 to 3 match the select list, so the list and these reads must change
        // together.
        PrpDitemDto prpDitemDto = new PrpDitemDto();
        prpDitemDto.setRiskCode(dbManager.getString(rs, 1));
        prpDitemDto.setItemCode(dbManager.getString(rs, 2));
        prpDitemDto.setItemCName(dbManager.getString(rs, 3));
        return prpDitemDto;
    }
}
