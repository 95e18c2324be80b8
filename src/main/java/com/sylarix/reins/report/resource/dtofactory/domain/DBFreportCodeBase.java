/*
 * Reads and writes FreportCode rows through a DBManager that the caller supplies and keeps open,
 * so this class never commits, rolls back or closes a connection. The key-based methods bind
 * values into a prepared statement. The condition-based methods append the caller's conditions
 * text after WHERE and run it as a plain statement. Every query maps columns by position, in one
 * fixed seven-column order, into a FreportCodeDto, and each method closes its result set before
 * returning.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: 封装FreportCode表的基本操作方法。</p>
 */
public class DBFreportCodeBase {

    /**
     * Set once by the constructor and used by subclasses too. prepareStatement and the set calls
     * that follow act on the one statement it currently holds, so each method prepares, binds and
     * executes in one unbroken sequence.
     */
    protected DBManager dbManager = null;

    public DBFreportCodeBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条数据
     * @param dto FreportCodeDto
     * @throws Exception
     */
    public void insert(FreportCodeDto dto) throws Exception {
        // Placeholder positions 1 to 7 follow the column list, so the set calls below must keep
        // this order; newCodeCode is bound as an int.
        dbManager.prepareStatement("INSERT INTO FreportCode (codeType, codeCode, codeCName, codeEName, newCodeCode, validStatus, flag) VALUES(?,?,?,?,?,?,?)");
        dbManager.setString(1, dto.getCodeType());
        dbManager.setString(2, dto.getCodeCode());
        dbManager.setString(3, dto.getCodeCName());
        dbManager.setString(4, dto.getCodeEName());
        dbManager.setInt(5, dto.getNewCodeCode());
        dbManager.setString(6, dto.getValidStatus());
        dbManager.setString(7, dto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键删除一条数据
     * @throws Exception
     */
    public void delete(String codeType) throws Exception {
        dbManager.prepareStatement("DELETE FROM FreportCode WHERE codeType = ?");
        dbManager.setString(1, codeType);
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键更新一条数据
     * @param dto FreportCodeDto
     * @throws Exception
     */
    public void update(FreportCodeDto dto) throws Exception {
        // codeType is the only column in the WHERE clause and is bound last as parameter 7. Every
        // row with that codeType gets the DTO's other six values.
        dbManager.prepareStatement("UPDATE FreportCode SET codeCode = ?, codeCName = ?, codeEName = ?, newCodeCode = ?, validStatus = ?, flag = ? WHERE codeType = ?");
        dbManager.setString(1, dto.getCodeCode());
        dbManager.setString(2, dto.getCodeCName());
        dbManager.setString(3, dto.getCodeEName());
        dbManager.setInt(4, dto.getNewCodeCode());
        dbManager.setString(5, dto.getValidStatus());
        dbManager.setString(6, dto.getFlag());
        dbManager.setString(7, dto.getCodeType());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查找一条数据
     * @return FreportCodeDto
     * @throws Exception
     */
    public FreportCodeDto findByPrimaryKey(String codeType) throws Exception {
        dbManager.prepareStatement("SELECT codeType, codeCode, codeCName, codeEName, newCodeCode, validStatus, flag FROM FreportCode WHERE codeType = ?");
        dbManager.setString(1, codeType);
        ResultSet resultSet = dbManager.executePreparedQuery();
        FreportCodeDto dto = null;
        // Only the first matching row is read; when none matches, dto stays null and null is
        // returned.
        if (resultSet.next()) {
            dto = new FreportCodeDto();
            dto.setCodeType(dbManager.getString(resultSet, 1));
            dto.setCodeCode(dbManager.getString(resultSet, 2));
            dto.setCodeCName(dbManager.getString(resultSet, 3));
            dto.setCodeEName(dbManager.getString(resultSet, 4));
            dto.setNewCodeCode(dbManager.getInt(resultSet, 5));
            dto.setValidStatus(dbManager.getString(resultSet, 6));
            dto.setFlag(dbManager.getString(resultSet, 7));
        }
        resultSet.close();
        return dto;
    }

    /**
     * 按条件查询多条数据
     * @param conditions 查询条件
     * @param pageNo 页号
     * @param rowsPerPage 每页的行数，页号为0时返回全部记录
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // conditions is placed after WHERE exactly as given, so it must be a complete SQL
        // condition, such as 1=1 to match every row.
        ResultSet resultSet = dbManager.executeQuery("SELECT codeType, codeCode, codeCName, codeEName, newCodeCode, validStatus, flag FROM FreportCode WHERE " + conditions);
        // For page 3 at 10 rows per page, dbManager.locate gets 20, the number of rows on the
        // earlier pages. Page 1 and lower need no positioning.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            // The counter caps a page: at 10 rows per page, the eleventh next() breaks before a
            // DTO is built. When pageNo is 0 or negative the cap is off and every remaining row is
            // collected, whatever rowsPerPage is.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            FreportCodeDto dto = new FreportCodeDto();
            dto.setCodeType(dbManager.getString(resultSet, 1));
            dto.setCodeCode(dbManager.getString(resultSet, 2));
            dto.setCodeCName(dbManager.getString(resultSet, 3));
            dto.setCodeEName(dbManager.getString(resultSet, 4));
            dto.setNewCodeCode(dbManager.getInt(resultSet, 5));
            dto.setValidStatus(dbManager.getString(resultSet, 6));
            dto.setFlag(dbManager.getString(resultSet, 7));
            collection.add(dto);
        }
        resultSet.close();
        return collection;
    }

    /**
     * 按条件查询多条数据
     * @param conditions 查询条件
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Page 0 turns off both the positioning and the cap, so every matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 按条件删除数据
     * @param conditions 查询条件
     * @return 删除的行数
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Returns the affected row count from executeUpdate; conditions is spliced in unchanged,
        // as in findByConditions.
        return dbManager.executeUpdate("DELETE FROM FreportCode WHERE " + conditions);
    }

    /**
     * 查询满足条件的记录数
     * @param conditions 查询条件
     * @return 满足条件的记录数
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        ResultSet resultSet = dbManager.executeQuery("SELECT count(*) FROM FreportCode WHERE " + conditions);
        // count(*) always yields exactly one row, so the result of next() is not checked.
        resultSet.next();
        int count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }
}
