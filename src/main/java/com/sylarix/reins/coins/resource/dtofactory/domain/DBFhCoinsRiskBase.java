/*
 * Maps FhCoinsRisk rows, keyed by treatyNo and riskCode, to FhCoinsRiskDto through a DBManager the
 * caller provides and closes. Single-row work uses prepared statements with positional binding,
 * and insertAll batches many inserts on one statement. The condition methods splice caller text
 * after WHERE. findByConditions pages by skipping earlier rows through locate and then keeping at
 * most rowsPerPage rows.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsRiskDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: 封装FhCoinsRisk表的基本操作方法。</p>
 */
public class DBFhCoinsRiskBase {

    /**
     * Supplied by the constructor; this class neither opens nor closes it, nor begins or ends
     * transactions on it.
     */
    protected DBManager dbManager = null;

    public DBFhCoinsRiskBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条数据
     * @param dto FhCoinsRiskDto
     * @throws Exception
     */
    public void insert(FhCoinsRiskDto dto) throws Exception {
        // The four setters fill the placeholders in the order of the column list.
        dbManager.prepareStatement("INSERT INTO FhCoinsRisk (treatyNo, riskCode, riskName, flag) VALUES(?,?,?,?)");
        dbManager.setString(1, dto.getTreatyNo());
        dbManager.setString(2, dto.getRiskCode());
        dbManager.setString(3, dto.getRiskName());
        dbManager.setString(4, dto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * 采用批方式插入多条数据
     * @param collection collection
     * @throws Exception
     */
    public void insertAll(Collection collection) throws Exception {
        // The statement is prepared once; each risk row then binds its values and is queued as a
        // batch entry.
        dbManager.prepareStatement("INSERT INTO FhCoinsRisk (treatyNo, riskCode, riskName, flag) VALUES(?,?,?,?)");
        for (Iterator i = collection.iterator(); i.hasNext();) {
            FhCoinsRiskDto dto = (FhCoinsRiskDto) i.next();
            dbManager.setString(1, dto.getTreatyNo());
            dbManager.setString(2, dto.getRiskCode());
            dbManager.setString(3, dto.getRiskName());
            dbManager.setString(4, dto.getFlag());
            dbManager.addBatch();
        }
        // Every queued insert runs in this single call after the loop ends.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 按主键删除一条数据
     * @throws Exception
     */
    public void delete(String treatyNo, String riskCode) throws Exception {
        // Removes only the row whose treatyNo and riskCode both match.
        dbManager.prepareStatement("DELETE FROM FhCoinsRisk WHERE treatyNo = ? AND riskCode = ?");
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, riskCode);
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键更新一条数据
     * @param dto FhCoinsRiskDto
     * @throws Exception
     */
    public void update(FhCoinsRiskDto dto) throws Exception {
        // riskName and flag are the only columns changed; the two key columns pick the row.
        dbManager.prepareStatement("UPDATE FhCoinsRisk SET riskName = ?, flag = ? WHERE treatyNo = ? AND riskCode = ?");
        dbManager.setString(1, dto.getRiskName());
        dbManager.setString(2, dto.getFlag());
        dbManager.setString(3, dto.getTreatyNo());
        // riskCode fills position 4, matching the second placeholder of the WHERE clause.
        dbManager.setString(4, dto.getRiskCode());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查找一条数据
     * @return FhCoinsRiskDto
     * @throws Exception
     */
    public FhCoinsRiskDto findByPrimaryKey(String treatyNo, String riskCode) throws Exception {
        // The lookup needs both key parts bound before the query runs.
        dbManager.prepareStatement("SELECT treatyNo, riskCode, riskName, flag FROM FhCoinsRisk WHERE treatyNo = ? AND riskCode = ?");
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, riskCode);
        ResultSet resultSet = dbManager.executePreparedQuery();
        FhCoinsRiskDto dto = null;
        // A miss leaves dto null; a hit maps the four columns in select order.
        if (resultSet.next()) {
            dto = new FhCoinsRiskDto();
            dto.setTreatyNo(dbManager.getString(resultSet, 1));
            dto.setRiskCode(dbManager.getString(resultSet, 2));
            dto.setRiskName(dbManager.getString(resultSet, 3));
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
        // conditions is inserted after WHERE exactly as passed, so it must be a valid SQL
        // condition.
        ResultSet resultSet = dbManager.executeQuery("SELECT treatyNo, riskCode, riskName, flag FROM FhCoinsRisk WHERE " + conditions);
        if (pageNo > 1) {
            // Pages beyond the first skip earlier rows. Page 4 with 5 rows per page passes 15 rows
            // before reading.
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            // With paging on, the loop stops at row rowsPerPage + 1, so one page holds at most
            // rowsPerPage items. pageNo 0 reads to the end.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            FhCoinsRiskDto dto = new FhCoinsRiskDto();
            dto.setTreatyNo(dbManager.getString(resultSet, 1));
            dto.setRiskCode(dbManager.getString(resultSet, 2));
            dto.setRiskName(dbManager.getString(resultSet, 3));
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
        // Passes page 0 and size 0, which turns off both the skip and the cap.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 按条件删除数据
     * @param conditions 查询条件
     * @return 删除的行数
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Deletes every row that meets the raw condition and returns how many rows were removed.
        return dbManager.executeUpdate("DELETE FROM FhCoinsRisk WHERE " + conditions);
    }

    /**
     * 查询满足条件的记录数
     * @param conditions 查询条件
     * @return 满足条件的记录数
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        ResultSet resultSet = dbManager.executeQuery("SELECT count(*) FROM FhCoinsRisk WHERE " + conditions);
        // count(*) always returns one row, so the result of next() is not checked before reading
        // column 1.
        resultSet.next();
        int count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }
}
