/*
 * Reads the PrpDcurrency table, keyed by CurrencyCode, through the DBManager given to the
 * constructor. Each row's CurrencyCode, CurrencyCName and AccBookCode are mapped into a
 * PrpDcurrencyDto. The key lookup binds its value to a prepared statement, while the condition
 * query and the count append the caller's predicate after Where.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcurrencyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * PrpDcurrency 币别代码表的数据访问类
 */
public class DBPrpDcurrency {
    private static Logger logger = Logger.getLogger(DBPrpDcurrency.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBPrpDcurrency(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 根据主键查询PrpDcurrency记录, 没有时返回null
     */
    public PrpDcurrencyDto findByPrimaryKey(String currencyCode) throws Exception {
        String statement = "Select CurrencyCode, CurrencyCName, AccBookCode From PrpDcurrency Where CurrencyCode = ?";
        PrpDcurrencyDto prpDcurrencyDto = null;
        dbManager.prepareStatement(statement);
        dbManager.setString(1, currencyCode);
        ResultSet rs = dbManager.executePreparedQuery();
        // At most one row matches the key, so only the first is read; no row leaves the result
        // null.
        if (rs.next()) {
            prpDcurrencyDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBPrpDcurrency.findByPrimaryKey() success!");
        return prpDcurrencyDto;
    }

    /**
     * 根据条件查询PrpDcurrency记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select CurrencyCode, CurrencyCName, AccBookCode From PrpDcurrency Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // Earlier pages are skipped from page 2 on; page 5 with 10 per page gives locate 40.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // Keeps at most rowsPerPage rows when pageNo is positive, and all rows when pageNo is
            // 0 or less.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBPrpDcurrency.findByConditions() success!");
        return collection;
    }

    /**
     * 根据条件返回PrpDcurrency记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From PrpDcurrency Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // count(*) returns a single row, so next() is not tested.
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDcurrencyDto generateDto(ResultSet rs) throws Exception {
        // Column positions 1 to 3 follow the select lists of both find methods.
        PrpDcurrencyDto prpDcurrencyDto = new PrpDcurrencyDto();
        prpDcurrencyDto.setCurrencyCode(dbManager.getString(rs, 1));
        prpDcurrencyDto.setCurrencyCName(dbManager.getString(rs, 2));
        prpDcurrencyDto.setAccBookCode(dbManager.getString(rs, 3));
        return prpDcurrencyDto;
    }
}
