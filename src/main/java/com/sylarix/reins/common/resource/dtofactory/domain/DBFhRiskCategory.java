/*
 * Maps the FhRiskCategory table to FhRiskCategoryDto objects over a DBManager supplied by the
 * caller, who owns opening, transactions and closing. Key-based insert, update, delete and lookup
 * use prepared statements with bound values. findByConditions, deleteByConditions, getCount and
 * getMaxSerialNo append the caller's conditions text directly after Where. Every read goes through
 * generateDto, which relies on each select listing the seven columns in the same order.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.FhRiskCategoryDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * FhRiskCategory 概算风险的数据访问类
 */
public class DBFhRiskCategory {
    private static Logger logger = Logger.getLogger(DBFhRiskCategory.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBFhRiskCategory(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条FhRiskCategory记录
     */
    public void insert(FhRiskCategoryDto fhRiskCategoryDto) throws Exception {
        String statement = " Insert Into FhRiskCategory (SerialNo, RiskCategoryCode, RiskCategoryName, CreateCode, CreateDate, ValidStatus, Flag)"
                + " values(?,?,?,?,?,?,?)";
        dbManager.prepareStatement(statement);
        // Parameter indexes follow the column list above, so adding a column means renumbering
        // every set call after it.
        dbManager.setInt(1, fhRiskCategoryDto.getSerialNo());
        dbManager.setString(2, fhRiskCategoryDto.getRiskCategoryCode());
        dbManager.setString(3, fhRiskCategoryDto.getRiskCategoryName());
        dbManager.setString(4, fhRiskCategoryDto.getCreateCode());
        dbManager.setDateTime(5, fhRiskCategoryDto.getCreateDate());
        dbManager.setString(6, fhRiskCategoryDto.getValidStatus());
        dbManager.setString(7, fhRiskCategoryDto.getFlag());
        dbManager.executePreparedUpdate();
        logger.info("DBFhRiskCategory.insert() success!");
    }

    /**
     * 根据主键删除FhRiskCategory记录
     */
    public void delete(String riskCategoryCode) throws Exception {
        String statement = " Delete From FhRiskCategory Where RiskCategoryCode = ?";
        dbManager.prepareStatement(statement);
        dbManager.setString(1, riskCategoryCode);
        dbManager.executePreparedUpdate();
        logger.info("DBFhRiskCategory.delete() success!");
    }

    /**
     * 更新FhRiskCategory记录
     */
    public void update(FhRiskCategoryDto fhRiskCategoryDto) throws Exception {
        String statement = " Update FhRiskCategory Set SerialNo = ?, RiskCategoryName = ?, CreateCode = ?, CreateDate = ?, ValidStatus = ?, Flag = ?"
                + " Where RiskCategoryCode = ?";
        dbManager.prepareStatement(statement);
        dbManager.setInt(1, fhRiskCategoryDto.getSerialNo());
        dbManager.setString(2, fhRiskCategoryDto.getRiskCategoryName());
        dbManager.setString(3, fhRiskCategoryDto.getCreateCode());
        dbManager.setDateTime(4, fhRiskCategoryDto.getCreateDate());
        dbManager.setString(5, fhRiskCategoryDto.getValidStatus());
        dbManager.setString(6, fhRiskCategoryDto.getFlag());
        // The key is bound last because its placeholder sits in the Where clause after the six Set
        // columns, so RiskCategoryCode itself is never changed by an update.
        dbManager.setString(7, fhRiskCategoryDto.getRiskCategoryCode());
        dbManager.executePreparedUpdate();
        logger.info("DBFhRiskCategory.update() success!");
    }

    /**
     * 根据主键查询FhRiskCategory记录, 没有时返回null
     */
    public FhRiskCategoryDto findByPrimaryKey(String riskCategoryCode) throws Exception {
        String statement = "Select SerialNo, RiskCategoryCode, RiskCategoryName, CreateCode, CreateDate, ValidStatus, Flag From FhRiskCategory Where RiskCategoryCode = ?";
        FhRiskCategoryDto fhRiskCategoryDto = null;
        dbManager.prepareStatement(statement);
        dbManager.setString(1, riskCategoryCode);
        ResultSet rs = dbManager.executePreparedQuery();
        // Only the first row is read; with RiskCategoryCode as the key there is at most one, and
        // with none the dto stays null.
        if (rs.next()) {
            fhRiskCategoryDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBFhRiskCategory.findByPrimaryKey() success!");
        return fhRiskCategoryDto;
    }

    /**
     * 根据条件查询FhRiskCategory记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select SerialNo, RiskCategoryCode, RiskCategoryName, CreateCode, CreateDate, ValidStatus, Flag From FhRiskCategory Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // Rows before the requested page are skipped: for pageNo 3 and rowsPerPage 20, locate
        // moves past 20 * 2 = 40 rows, while page 1 needs no skip.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // count is raised before the test, so the loop stops on the first row past the page;
            // with pageNo 0 or less the limit is ignored and every row is returned.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBFhRiskCategory.findByConditions() success!");
        return collection;
    }

    public Collection findByConditions(String conditions) throws Exception {
        // pageNo 0 turns off both the skip and the page limit, so this overload returns every
        // matching row.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据条件删除FhRiskCategory记录
     */
    public int deleteByConditions(String conditions) throws Exception {
        String statement = "Delete From FhRiskCategory Where " + conditions;
        logger.debug(statement);
        int count = dbManager.executeUpdate(statement);
        logger.info("DBFhRiskCategory.deleteByConditions() success!");
        return count;
    }

    /**
     * 根据条件返回FhRiskCategory记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From FhRiskCategory Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // count(*) always yields exactly one row, so next() is not checked.
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按条件取最大序号, 没有记录时为0
     */
    public int getMaxSerialNo(String conditions) throws Exception {
        String statement = "Select Max(SerialNo) From FhRiskCategory Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // An aggregate returns one row even when nothing matches, so next() is not checked; the
        // value read there is what the method returns for an empty match.
        rs.next();
        int maxSerialNo = dbManager.getInt(rs, 1);
        rs.close();
        return maxSerialNo;
    }


    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private FhRiskCategoryDto generateDto(ResultSet rs) throws Exception {
        FhRiskCategoryDto fhRiskCategoryDto = new FhRiskCategoryDto();
        fhRiskCategoryDto.setSerialNo(dbManager.getInt(rs, 1));
        fhRiskCategoryDto.setRiskCategoryCode(dbManager.getString(rs, 2));
        fhRiskCategoryDto.setRiskCategoryName(dbManager.getString(rs, 3));
        fhRiskCategoryDto.setCreateCode(dbManager.getString(rs, 4));
        fhRiskCategoryDto.setCreateDate(dbManager.getDateTime(rs, 13, 5));
        fhRiskCategoryDto.setValidStatus(dbManager.getString(rs, 6));
        fhRiskCategoryDto.setFlag(dbManager.getString(rs, 7));
        return fhRiskCategoryDto;
    }
}
