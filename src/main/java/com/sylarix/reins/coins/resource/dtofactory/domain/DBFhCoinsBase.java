/*
 * Maps FhCoins rows to FhCoinsDto and back over a DBManager supplied by the caller, which owns the
 * connection and any transaction. Single-row writes and key lookups use a prepared statement bound
 * by position, and insertAll reuses one statement for a batch. The condition-based methods put the
 * given text after WHERE, so it must be a complete SQL condition. Reads copy the six columns in a
 * fixed order, and findByConditions can return one page by skipping the rows of earlier pages.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: 封装FhCoins表的基本操作方法。</p>
 */
public class DBFhCoinsBase {

    /**
     * Set once by the constructor and used by every method; this class never opens, commits or
     * closes it.
     */
    protected DBManager dbManager = null;

    public DBFhCoinsBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条数据
     * @param dto FhCoinsDto
     * @throws Exception
     */
    public void insert(FhCoinsDto dto) throws Exception {
        // Placeholders are bound by position, so the setters below must keep the order of the
        // column list.
        dbManager.prepareStatement("INSERT INTO FhCoins (treatyNo, coinsCode, coinsName, shareRate, chiefFlag, flag) VALUES(?,?,?,?,?,?)");
        dbManager.setString(1, dto.getTreatyNo());
        dbManager.setString(2, dto.getCoinsCode());
        dbManager.setString(3, dto.getCoinsName());
        // shareRate is the only numeric column and is bound as a double; the other five are
        // strings.
        dbManager.setDouble(4, dto.getShareRate());
        dbManager.setString(5, dto.getChiefFlag());
        dbManager.setString(6, dto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * 采用批方式插入多条数据
     * @param collection collection
     * @throws Exception
     */
    public void insertAll(Collection collection) throws Exception {
        // Prepared once, outside the loop. Each DTO's six values are then bound and added as one
        // batch entry, and all entries run together at the end.
        dbManager.prepareStatement("INSERT INTO FhCoins (treatyNo, coinsCode, coinsName, shareRate, chiefFlag, flag) VALUES(?,?,?,?,?,?)");
        for (Iterator i = collection.iterator(); i.hasNext();) {
            FhCoinsDto dto = (FhCoinsDto) i.next();
            dbManager.setString(1, dto.getTreatyNo());
            dbManager.setString(2, dto.getCoinsCode());
            dbManager.setString(3, dto.getCoinsName());
            dbManager.setDouble(4, dto.getShareRate());
            dbManager.setString(5, dto.getChiefFlag());
            dbManager.setString(6, dto.getFlag());
            // addBatch stores the current bindings, so the next DTO's setters can reuse the same
            // positions.
            dbManager.addBatch();
        }
        // The whole batch is sent in one call after every DTO has been added.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 按主键删除一条数据
     * @throws Exception
     */
    public void delete(String treatyNo) throws Exception {
        // Removes every row with this treatyNo; treatyNo alone is the key here.
        dbManager.prepareStatement("DELETE FROM FhCoins WHERE treatyNo = ?");
        dbManager.setString(1, treatyNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键更新一条数据
     * @param dto FhCoinsDto
     * @throws Exception
     */
    public void update(FhCoinsDto dto) throws Exception {
        // treatyNo sits in the WHERE clause, so it is bound last, at position 6. The other five
        // columns are overwritten from the DTO.
        dbManager.prepareStatement("UPDATE FhCoins SET coinsCode = ?, coinsName = ?, shareRate = ?, chiefFlag = ?, flag = ? WHERE treatyNo = ?");
        dbManager.setString(1, dto.getCoinsCode());
        dbManager.setString(2, dto.getCoinsName());
        dbManager.setDouble(3, dto.getShareRate());
        dbManager.setString(4, dto.getChiefFlag());
        dbManager.setString(5, dto.getFlag());
        dbManager.setString(6, dto.getTreatyNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查找一条数据
     * @return FhCoinsDto
     * @throws Exception
     */
    public FhCoinsDto findByPrimaryKey(String treatyNo) throws Exception {
        // Only the first row returned, if any, is mapped into the DTO.
        dbManager.prepareStatement("SELECT treatyNo, coinsCode, coinsName, shareRate, chiefFlag, flag FROM FhCoins WHERE treatyNo = ?");
        dbManager.setString(1, treatyNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        FhCoinsDto dto = null;
        // When no row matches, dto stays null, so callers must handle a null result.
        if (resultSet.next()) {
            dto = new FhCoinsDto();
            dto.setTreatyNo(dbManager.getString(resultSet, 1));
            dto.setCoinsCode(dbManager.getString(resultSet, 2));
            dto.setCoinsName(dbManager.getString(resultSet, 3));
            dto.setShareRate(dbManager.getDouble(resultSet, 4));
            dto.setChiefFlag(dbManager.getString(resultSet, 5));
            dto.setFlag(dbManager.getString(resultSet, 6));
        }
        // The result set is closed before returning; an exception while mapping skips this close.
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
        // conditions is appended after WHERE as given. For example, "1=1" reads the whole table.
        ResultSet resultSet = dbManager.executeQuery("SELECT treatyNo, coinsCode, coinsName, shareRate, chiefFlag, flag FROM FhCoins WHERE " + conditions);
        if (pageNo > 1) {
            // Skips the rows of earlier pages. For page 3 with 10 rows per page, locate is asked
            // to pass 20 rows, so the loop starts at the 21st. Pages 0 and 1 skip nothing.
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            // When paging, reading row rowsPerPage + 1 ends the loop, so at most rowsPerPage DTOs
            // are kept. With pageNo 0 the check never fires and every row is read. A positive
            // pageNo with rowsPerPage 0 returns an empty collection.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            FhCoinsDto dto = new FhCoinsDto();
            dto.setTreatyNo(dbManager.getString(resultSet, 1));
            dto.setCoinsCode(dbManager.getString(resultSet, 2));
            dto.setCoinsName(dbManager.getString(resultSet, 3));
            dto.setShareRate(dbManager.getDouble(resultSet, 4));
            dto.setChiefFlag(dbManager.getString(resultSet, 5));
            dto.setFlag(dbManager.getString(resultSet, 6));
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
        // pageNo 0 means no skip and no cap, so every matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 按条件删除数据
     * @param conditions 查询条件
     * @return 删除的行数
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        // conditions goes after WHERE unchanged; the result is the row count reported by
        // executeUpdate.
        return dbManager.executeUpdate("DELETE FROM FhCoins WHERE " + conditions);
    }

    /**
     * 查询满足条件的记录数
     * @param conditions 查询条件
     * @return 满足条件的记录数
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        // Uses the same raw condition text as findByConditions, so both count the same set of
        // rows.
        ResultSet resultSet = dbManager.executeQuery("SELECT count(*) FROM FhCoins WHERE " + conditions);
        // count(*) always yields exactly one row, so next() is called without checking its result.
        resultSet.next();
        int count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }
}
