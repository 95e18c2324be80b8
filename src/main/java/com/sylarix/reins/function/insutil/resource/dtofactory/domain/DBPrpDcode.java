/*
 * Reads and writes rows of the PrpDcode table, whose key is the pair CodeType and CodeCode,
 * through the DBManager given to the constructor. insert, update, delete and findByPrimaryKey bind
 * every value to a prepared statement. findByConditions, deleteByConditions and getCount append
 * the caller's predicate after Where. Rows read back pass through generateDto, and no method here
 * commits, so when writes take effect is left to the DBManager and its caller.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * PrpDcode 通用代码表的数据访问类
 */
public class DBPrpDcode {
    private static Logger logger = Logger.getLogger(DBPrpDcode.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBPrpDcode(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条PrpDcode记录
     */
    public void insert(PrpDcodeDto prpDcodeDto) throws Exception {
        String statement = " Insert Into PrpDcode (CodeType, CodeCode, CodeCName, CodeEName, NewCodeCode, ValidStatus, Flag)"
                + " values(?,?,?,?,?,?,?)";
        // The seven placeholders are filled in the order of the column list, so a column added to
        // the statement needs a matching setString at the same index.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, prpDcodeDto.getCodeType());
        dbManager.setString(2, prpDcodeDto.getCodeCode());
        dbManager.setString(3, prpDcodeDto.getCodeCName());
        dbManager.setString(4, prpDcodeDto.getCodeEName());
        dbManager.setString(5, prpDcodeDto.getNewCodeCode());
        dbManager.setString(6, prpDcodeDto.getValidStatus());
        dbManager.setString(7, prpDcodeDto.getFlag());
        // The update count is not read, so this method reports nothing about how many rows were
        // written.
        dbManager.executePreparedUpdate();
        logger.info("DBPrpDcode.insert() success!");
    }

    /**
     * 根据主键删除PrpDcode记录
     */
    public void delete(String codeType, String codeCode) throws Exception {
        String statement = " Delete From PrpDcode Where CodeType = ? And CodeCode = ?";
        dbManager.prepareStatement(statement);
        dbManager.setString(1, codeType);
        dbManager.setString(2, codeCode);
        // The affected row count is discarded, so a key with no row returns the same way as a
        // delete that removed one.
        dbManager.executePreparedUpdate();
        logger.info("DBPrpDcode.delete() success!");
    }

    /**
     * 更新PrpDcode记录
     */
    public void update(PrpDcodeDto prpDcodeDto) throws Exception {
        String statement = " Update PrpDcode Set CodeCName = ?, CodeEName = ?, NewCodeCode = ?, ValidStatus = ?, Flag = ?"
                + " Where CodeType = ? And CodeCode = ?";
        // The key columns come last in the statement, so they are bound at indexes 6 and 7 after
        // the five changed columns; CodeType and CodeCode themselves cannot be changed through
        // this method.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, prpDcodeDto.getCodeCName());
        dbManager.setString(2, prpDcodeDto.getCodeEName());
        dbManager.setString(3, prpDcodeDto.getNewCodeCode());
        dbManager.setString(4, prpDcodeDto.getValidStatus());
        dbManager.setString(5, prpDcodeDto.getFlag());
        dbManager.setString(6, prpDcodeDto.getCodeType());
        dbManager.setString(7, prpDcodeDto.getCodeCode());
        dbManager.executePreparedUpdate();
        logger.info("DBPrpDcode.update() success!");
    }

    /**
     * 根据主键查询PrpDcode记录, 没有时返回null
     */
    public PrpDcodeDto findByPrimaryKey(String codeType, String codeCode) throws Exception {
        String statement = "Select CodeType, CodeCode, CodeCName, CodeEName, NewCodeCode, ValidStatus, Flag From PrpDcode Where CodeType = ? And CodeCode = ?";
        PrpDcodeDto prpDcodeDto = null;
        dbManager.prepareStatement(statement);
        dbManager.setString(1, codeType);
        dbManager.setString(2, codeCode);
        ResultSet rs = dbManager.executePreparedQuery();
        // Only the first row is read since the pair is the key; a pair with no row gives null.
        if (rs.next()) {
            prpDcodeDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBPrpDcode.findByPrimaryKey() success!");
        return prpDcodeDto;
    }

    /**
     * 根据条件查询PrpDcode记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select CodeType, CodeCode, CodeCName, CodeEName, NewCodeCode, ValidStatus, Flag From PrpDcode Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // From page 2 on, the rows of earlier pages are skipped; page 4 with 25 per page gives
        // locate 25 * 3 = 75.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // With a positive pageNo the loop ends on the row past the page size, so at most
            // rowsPerPage DTOs are kept; pageNo 0 or less returns all rows.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBPrpDcode.findByConditions() success!");
        return collection;
    }

    /**
     * 根据条件删除PrpDcode记录
     */
    public int deleteByConditions(String conditions) throws Exception {
        String statement = "Delete From PrpDcode Where " + conditions;
        logger.debug(statement);
        // Returns the number of rows removed as reported by executeUpdate; a predicate that is
        // true for every row empties the table.
        int count = dbManager.executeUpdate(statement);
        logger.info("DBPrpDcode.deleteByConditions() success!");
        return count;
    }

    /**
     * 根据条件返回PrpDcode记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From PrpDcode Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // count(*) always yields one row, so next() is called without a test.
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDcodeDto generateDto(ResultSet rs) throws Exception {
        // Columns are read by position 1 to 7, matching the select lists in findByPrimaryKey and
        // findByConditions; reordering either list breaks this mapping.
        PrpDcodeDto prpDcodeDto = new PrpDcodeDto();
        prpDcodeDto.setCodeType(dbManager.getString(rs, 1));
        prpDcodeDto.setCodeCode(dbManager.getString(rs, 2));
        prpDcodeDto.setCodeCName(dbManager.getString(rs, 3));
        prpDcodeDto.setCodeEName(dbManager.getString(rs, 4));
        prpDcodeDto.setNewCodeCode(dbManager.getString(rs, 5));
        prpDcodeDto.setValidStatus(dbManager.getString(rs, 6));
        prpDcodeDto.setFlag(dbManager.getString(rs, 7));
        return prpDcodeDto;
    }
}
