/*
 * Reads exchange rows from PrpDexch and maps them into PrpDexchDto. Each row gives an ExchDate, a
 * base and an exchange currency, the ExchRate and a ValidStatus. Only condition queries exist:
 * findByConditions returns one page or all matching rows, and getCount counts them, both appending
 * the caller's predicate after Where.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDexchDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * PrpDexch 兑换率表的数据访问类
 */
public class DBPrpDexch {
    private static Logger logger = Logger.getLogger(DBPrpDexch.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBPrpDexch(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 根据条件查询PrpDexch记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select ExchDate, BaseCurrency, ExchCurrency, ExchRate, ValidStatus From PrpDexch Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // From page 2 on, locate is given the rows of earlier pages, for example 10 * (2 - 1) =
        // 10.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // The row past rowsPerPage ends the loop; pageNo 0 or less keeps every row.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBPrpDexch.findByConditions() success!");
        return collection;
    }

    /**
     * 根据条件返回PrpDexch记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From PrpDexch Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // count(*) gives one row, read without testing next().
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDexchDto generateDto(ResultSet rs) throws Exception {
        PrpDexchDto prpDexchDto = new PrpDexchDto();
        // ExchDate comes from column 1 through getDateTime and ExchRate from column 4 as a double;
        // the other fields are strings at positions 2, 3 and 5.
        prpDexchDto.setExchDate(dbManager.getDateTime(rs, 13, 1));
        prpDexchDto.setBaseCurrency(dbManager.getString(rs, 2));
        prpDexchDto.setExchCurrency(dbManager.getString(rs, 3));
        prpDexchDto.setExchRate(dbManager.getDouble(rs, 4));
        prpDexchDto.setValidStatus(dbManager.getString(rs, 5));
        return prpDexchDto;
    }
}
