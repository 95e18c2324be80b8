/*
 * Reads and writes ReinsinWflog rows on a DBManager that the caller supplies. insert and key-based
 * delete bind values to prepared statements. The finder and the counter append a WHERE clause
 * written by the caller. findByConditions turns each row into a ReinsinWflogDto and can return one
 * page. Its one-argument form returns every row. Connection and transaction handling stay with the
 * caller.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.PrpReinsNotionDto;
import com.sylarix.reins.reinsin.dto.domain.ReinsinWflogDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: 封装ReinsinWflog表的基本操作方法。分入模块的DBReinsinWflog也用本类，
 * 以PrpReinsNotionDto写入同一张表。</p>
 */
public class DBReinsinWflogBase {

    protected DBManager dbManager = null;

    public DBReinsinWflogBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条数据
     * @param dto ReinsinWflogDto或PrpReinsNotionDto
     * @throws Exception
     */
    public void insert(PrpReinsNotionDto dto) throws Exception {
        // The seven column positions match setter indexes 1 to 7. verifyDate is bound as a
        // date-time, while verifyTime stays a plain string.
        dbManager.prepareStatement("INSERT INTO ReinsinWflog (certiNo, serialNo, verifierCode, verifyDate, verifyTime, verifyText, flag) VALUES(?,?,?,?,?,?,?)");
        dbManager.setString(1, dto.getCertiNo());
        dbManager.setInt(2, dto.getSerialNo());
        dbManager.setString(3, dto.getVerifierCode());
        dbManager.setDateTime(4, dto.getVerifyDate());
        dbManager.setString(5, dto.getVerifyTime());
        dbManager.setString(6, dto.getVerifyText());
        dbManager.setString(7, dto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键删除一条数据
     * @throws Exception
     */
    public void delete(String certiNo, int serialNo) throws Exception {
        // certiNo and serialNo together pick the row. The update result is not returned to the
        // caller.
        dbManager.prepareStatement("DELETE FROM ReinsinWflog WHERE certiNo = ? AND serialNo = ?");
        dbManager.setString(1, certiNo);
        dbManager.setInt(2, serialNo);
        dbManager.executePreparedUpdate();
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
        // The select's column positions 1 to 7 are the indexes read below, so both must change
        // together.
        ResultSet resultSet = dbManager.executeQuery("SELECT certiNo, serialNo, verifierCode, verifyDate, verifyTime, verifyText, flag FROM ReinsinWflog WHERE " + conditions);
        // Page 1 needs no positioning. For a later page the offset given to locate is rowsPerPage
        // × (pageNo − 1), which is 40 for page 3 at 20 rows per page.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            // count is the row's position within the page, and reading stops at row rowsPerPage +
            // 1. With pageNo 0 or negative, this test never fires and every row is returned. With
            // pageNo > 0 and rowsPerPage 0, the first row already stops the loop and the result is
            // empty.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            ReinsinWflogDto dto = new ReinsinWflogDto();
            dto.setCertiNo(dbManager.getString(resultSet, 1));
            dto.setSerialNo(dbManager.getInt(resultSet, 2));
            dto.setVerifierCode(dbManager.getString(resultSet, 3));
            dto.setVerifyDate(dbManager.getDateTime(resultSet, 13, 4));
            dto.setVerifyTime(dbManager.getString(resultSet, 5));
            dto.setVerifyText(dbManager.getString(resultSet, 6));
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
        // Passing 0 for both values selects the unpaged branch, so every matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 查询满足条件的记录数
     * @param conditions 查询条件
     * @return 满足条件的记录数
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        ResultSet resultSet = dbManager.executeQuery("SELECT count(*) FROM ReinsinWflog WHERE " + conditions);
        // count(*) always yields exactly one row, so the result of next() is not checked.
        resultSet.next();
        int count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }
}
