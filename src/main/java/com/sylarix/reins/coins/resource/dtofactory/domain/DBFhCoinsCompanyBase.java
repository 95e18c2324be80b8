/*
 * Maps FhCoinsCompany rows, keyed by treatyNo and comCode, to FhCoinsCompanyDto over a DBManager
 * that the caller owns and keeps open. Inserts, key deletes, updates and key lookups bind their
 * values by position on a prepared statement, and insertAll sends one batch. The condition methods
 * append caller text after WHERE. findByConditions maps the four columns in order and can return a
 * single page by skipping earlier rows and stopping after rowsPerPage rows.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsCompanyDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: 封装FhCoinsCompany表的基本操作方法。</p>
 */
public class DBFhCoinsCompanyBase {

    /**
     * Given by the caller and shared by every method; connection lifetime and transactions are
     * managed outside this class.
     */
    protected DBManager dbManager = null;

    public DBFhCoinsCompanyBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条数据
     * @param dto FhCoinsCompanyDto
     * @throws Exception
     */
    public void insert(FhCoinsCompanyDto dto) throws Exception {
        // The setters must follow the column list order, because placeholders are matched by
        // position.
        dbManager.prepareStatement("INSERT INTO FhCoinsCompany (treatyNo, comCode, comName, flag) VALUES(?,?,?,?)");
        dbManager.setString(1, dto.getTreatyNo());
        dbManager.setString(2, dto.getComCode());
        dbManager.setString(3, dto.getComName());
        dbManager.setString(4, dto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * 采用批方式插入多条数据
     * @param collection collection
     * @throws Exception
     */
    public void insertAll(Collection collection) throws Exception {
        // One prepared statement is reused for all DTOs. Each iteration binds four values and
        // queues them with addBatch.
        dbManager.prepareStatement("INSERT INTO FhCoinsCompany (treatyNo, comCode, comName, flag) VALUES(?,?,?,?)");
        for (Iterator i = collection.iterator(); i.hasNext();) {
            FhCoinsCompanyDto dto = (FhCoinsCompanyDto) i.next();
            dbManager.setString(1, dto.getTreatyNo());
            dbManager.setString(2, dto.getComCode());
            dbManager.setString(3, dto.getComName());
            dbManager.setString(4, dto.getFlag());
            dbManager.addBatch();
        }
        // All queued rows are executed together after the loop.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 按主键删除一条数据
     * @throws Exception
     */
    public void delete(String treatyNo, String comCode) throws Exception {
        // The key is treatyNo and comCode, so at most the row for this company under this treaty
        // is removed.
        dbManager.prepareStatement("DELETE FROM FhCoinsCompany WHERE treatyNo = ? AND comCode = ?");
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, comCode);
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键更新一条数据
     * @param dto FhCoinsCompanyDto
     * @throws Exception
     */
    public void update(FhCoinsCompanyDto dto) throws Exception {
        // Only comName and flag change; treatyNo and comCode identify the row and are not updated.
        dbManager.prepareStatement("UPDATE FhCoinsCompany SET comName = ?, flag = ? WHERE treatyNo = ? AND comCode = ?");
        dbManager.setString(1, dto.getComName());
        dbManager.setString(2, dto.getFlag());
        dbManager.setString(3, dto.getTreatyNo());
        // Key values are bound at positions 3 and 4, after the two SET values.
        dbManager.setString(4, dto.getComCode());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查找一条数据
     * @return FhCoinsCompanyDto
     * @throws Exception
     */
    public FhCoinsCompanyDto findByPrimaryKey(String treatyNo, String comCode) throws Exception {
        // Both key parts must match for the lookup to find a row.
        dbManager.prepareStatement("SELECT treatyNo, comCode, comName, flag FROM FhCoinsCompany WHERE treatyNo = ? AND comCode = ?");
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, comCode);
        ResultSet resultSet = dbManager.executePreparedQuery();
        FhCoinsCompanyDto dto = null;
        // If no row matches, the method returns null instead of an empty DTO.
        if (resultSet.next()) {
            dto = new FhCoinsCompanyDto();
            dto.setTreatyNo(dbManager.getString(resultSet, 1));
            dto.setComCode(dbManager.getString(resultSet, 2));
            dto.setComName(dbManager.getString(resultSet, 3));
            dto.setFlag(dbManager.getString(resultSet, 4));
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
        // The condition text follows WHERE verbatim, so the caller supplies valid SQL such as
        // "treatyNo = 'X'".
        ResultSet resultSet = dbManager.executeQuery("SELECT treatyNo, comCode, comName, flag FROM FhCoinsCompany WHERE " + conditions);
        if (pageNo > 1) {
            // For pages after the first, locate is asked to move past rowsPerPage * (pageNo - 1)
            // rows. Page 2 with 15 rows per page passes 15 rows.
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            // count grows before the check, so row rowsPerPage + 1 stops the loop and is never
            // mapped. pageNo 0 turns the limit off.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            FhCoinsCompanyDto dto = new FhCoinsCompanyDto();
            dto.setTreatyNo(dbManager.getString(resultSet, 1));
            dto.setComCode(dbManager.getString(resultSet, 2));
            dto.setComName(dbManager.getString(resultSet, 3));
            dto.setFlag(dbManager.getString(resultSet, 4));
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
        // Delegates with page 0, which reads every matching row without skipping.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 按条件删除数据
     * @param conditions 查询条件
     * @return 删除的行数
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        // The return value is the number of rows the database reports as deleted.
        return dbManager.executeUpdate("DELETE FROM FhCoinsCompany WHERE " + conditions);
    }

    /**
     * 查询满足条件的记录数
     * @param conditions 查询条件
     * @return 满足条件的记录数
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        ResultSet resultSet = dbManager.executeQuery("SELECT count(*) FROM FhCoinsCompany WHERE " + conditions);
        // An aggregate count always returns one row, so next() is not tested.
        resultSet.next();
        int count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }
}
