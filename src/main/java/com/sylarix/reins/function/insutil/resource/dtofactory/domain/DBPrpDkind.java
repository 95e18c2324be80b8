/*
 * Reads the PrpDkind table, keyed by the pair RiskCode and KindCode, and maps each row's four
 * selected columns into a PrpDkindDto. findByPrimaryKey binds both key parts to a prepared
 * statement, while findByConditions and getCount append the caller's predicate after Where. On a
 * normal return every ResultSet opened here has been closed.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDkindDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * PrpDkind 险别代码表的数据访问类
 */
public class DBPrpDkind {
    private static Logger logger = Logger.getLogger(DBPrpDkind.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBPrpDkind(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 根据主键查询PrpDkind记录, 没有时返回null
     */
    public PrpDkindDto findByPrimaryKey(String riskCode, String kindCode) throws Exception {
        String statement = "Select RiskCode, KindCode, KindCName, CalculateFlag From PrpDkind Where RiskCode = ? And KindCode = ?";
        PrpDkindDto prpDkindDto = null;
        dbManager.prepareStatement(statement);
        dbManager.setString(1, riskCode);
        dbManager.setString(2, kindCode);
        ResultSet rs = dbManager.executePreparedQuery();
        // Only the first row is read since the pair is the key; when no row has both values the
        // result stays null.
        if (rs.next()) {
            prpDkindDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBPrpDkind.findByPrimaryKey() success!");
        return prpDkindDto;
    }

    /**
     * 根据条件查询PrpDkind记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select RiskCode, KindCode, KindCName, CalculateFlag From PrpDkind Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        if (pageNo > 1) {
            // From page 2 on, the rows of earlier pages are skipped; page 3 with 10 per page gives
            // locate 20.
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // The row past the page size is read but not kept; pageNo 0 or less turns this limit
            // off and returns all rows.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBPrpDkind.findByConditions() success!");
        return collection;
    }

    /**
     * 根据条件返回PrpDkind记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From PrpDkind Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // count(*) always produces one row, so next() is called without a test.
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDkindDto generateDto(ResultSet rs) throws Exception {
        // Positions 1 to 4 match the select lists of both find methods.
        PrpDkindDto prpDkindDto = new PrpDkindDto();
        prpDkindDto.setRiskCode(dbManager.getString(rs, 1));
        prpDkindDto.setKindCode(dbManager.getString(rs, 2));
        prpDkindDto.setKindCName(dbManager.getString(rs, 3));
        prpDkindDto.setCalculateFlag(dbManager.getString(rs, 4));
        return prpDkindDto;
    }
}
