/*
 * Reads and writes rows of the PrpDrisk table, keyed by RiskCode, through the DBManager given to
 * the constructor. insert, update, delete and findByPrimaryKey bind every value to a prepared
 * statement. findByConditions, deleteByConditions and getCount append the caller's predicate after
 * Where. Every row read passes through generateDto, and no method here commits, so when writes
 * take effect is left to the DBManager and its caller.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * PrpDrisk 险种代码表的数据访问类
 */
public class DBPrpDrisk {
    private static Logger logger = Logger.getLogger(DBPrpDrisk.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBPrpDrisk(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条PrpDrisk记录
     */
    public void insert(PrpDriskDto prpDriskDto) throws Exception {
        String statement = " Insert Into PrpDrisk (RiskCode, RiskCName, RiskEName, ClassCode, ValidStatus)"
                + " values(?,?,?,?,?)";
        // The five placeholders are bound in the order of the column list, so adding a column
        // means adding a setString at the matching index.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, prpDriskDto.getRiskCode());
        dbManager.setString(2, prpDriskDto.getRiskCName());
        dbManager.setString(3, prpDriskDto.getRiskEName());
        dbManager.setString(4, prpDriskDto.getClassCode());
        dbManager.setString(5, prpDriskDto.getValidStatus());
        // The update count is not read, so nothing is reported about rows written.
        dbManager.executePreparedUpdate();
        logger.info("DBPrpDrisk.insert() success!");
    }

    /**
     * 根据主键删除PrpDrisk记录
     */
    public void delete(String riskCode) throws Exception {
        String statement = " Delete From PrpDrisk Where RiskCode = ?";
        dbManager.prepareStatement(statement);
        dbManager.setString(1, riskCode);
        // The count is discarded, so a RiskCode with no row returns the same way as one that was
        // removed.
        dbManager.executePreparedUpdate();
        logger.info("DBPrpDrisk.delete() success!");
    }

    /**
     * 更新PrpDrisk记录
     */
    public void update(PrpDriskDto prpDriskDto) throws Exception {
        String statement = " Update PrpDrisk Set RiskCName = ?, RiskEName = ?, ClassCode = ?, ValidStatus = ?"
                + " Where RiskCode = ?";
        // RiskCode is bound last at index 5 because it sits in the Where clause after the four
        // changed columns; the key itself cannot be changed here.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, prpDriskDto.getRiskCName());
        dbManager.setString(2, prpDriskDto.getRiskEName());
        dbManager.setString(3, prpDriskDto.getClassCode());
        dbManager.setString(4, prpDriskDto.getValidStatus());
        dbManager.setString(5, prpDriskDto.getRiskCode());
        dbManager.executePreparedUpdate();
        logger.info("DBPrpDrisk.update() success!");
    }

    /**
     * 根据主键查询PrpDrisk记录, 没有时返回null
     */
    public PrpDriskDto findByPrimaryKey(String riskCode) throws Exception {
        String statement = "Select RiskCode, RiskCName, RiskEName, ClassCode, ValidStatus From PrpDrisk Where RiskCode = ?";
        PrpDriskDto prpDriskDto = null;
        dbManager.prepareStatement(statement);
        dbManager.setString(1, riskCode);
        ResultSet rs = dbManager.executePreparedQuery();
        // RiskCode is the key, so only the first row is read; no row leaves the result null.
        if (rs.next()) {
            prpDriskDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBPrpDrisk.findByPrimaryKey() success!");
        return prpDriskDto;
    }

    /**
     * 根据条件查询PrpDrisk记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select RiskCode, RiskCName, RiskEName, ClassCode, ValidStatus From PrpDrisk Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // Skips earlier pages from page 2 on; page 2 with 50 per page gives locate 50.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // With a positive pageNo at most rowsPerPage rows are kept, the next row ending the
            // loop; pageNo 0 or less returns every row.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBPrpDrisk.findByConditions() success!");
        return collection;
    }

    /**
     * 根据条件删除PrpDrisk记录
     */
    public int deleteByConditions(String conditions) throws Exception {
        String statement = "Delete From PrpDrisk Where " + conditions;
        logger.debug(statement);
        // Returns the number of rows removed as reported by executeUpdate; a predicate that is
        // true for every row empties the table.
        int count = dbManager.executeUpdate(statement);
        logger.info("DBPrpDrisk.deleteByConditions() success!");
        return count;
    }

    /**
     * 根据条件返回PrpDrisk记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From PrpDrisk Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // count(*) yields one row, so next() is not tested.
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDriskDto generateDto(ResultSet rs) throws Exception {
        // Columns are read by position 1 to 5, matching the select lists in findByPrimaryKey and
        // findByConditions.
        PrpDriskDto prpDriskDto = new PrpDriskDto();
        prpDriskDto.setRiskCode(dbManager.getString(rs, 1));
        prpDriskDto.setRiskCName(dbManager.getString(rs, 2));
        prpDriskDto.setRiskEName(dbManager.getString(rs, 3));
        prpDriskDto.setClassCode(dbManager.getString(rs, 4));
        prpDriskDto.setValidStatus(dbManager.getString(rs, 5));
        return prpDriskDto;
    }
}
