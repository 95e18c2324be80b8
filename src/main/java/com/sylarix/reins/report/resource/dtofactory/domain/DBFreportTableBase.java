/*
 * Maps FreportTable rows to FreportTableDto objects through a DBManager that the caller supplies
 * and keeps open. The key-based methods bind reportType and reportCode into prepared statements.
 * The condition-based methods splice the caller's conditions text after WHERE. Results are read by
 * column position in the order reportType, reportCode, reportName, validStatus, tableType, remark.
 * Every result set is closed before the method returns, and connection and transaction handling
 * stay with the caller.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.reins.report.dto.domain.FreportTableDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: 封装FreportTable表的基本操作方法。</p>
 */
public class DBFreportTableBase {

    /**
     * Set once by the constructor and shared with subclasses. Each method prepares, binds and
     * executes on it in one sequence, so the calls must not be interleaved.
     */
    protected DBManager dbManager = null;

    public DBFreportTableBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条数据
     * @param dto FreportTableDto
     * @throws Exception
     */
    public void insert(FreportTableDto dto) throws Exception {
        // The six set calls below bind in column-list order, and all six values are strings.
        dbManager.prepareStatement("INSERT INTO FreportTable (reportType, reportCode, reportName, validStatus, tableType, remark) VALUES(?,?,?,?,?,?)");
        dbManager.setString(1, dto.getReportType());
        dbManager.setString(2, dto.getReportCode());
        dbManager.setString(3, dto.getReportName());
        dbManager.setString(4, dto.getValidStatus());
        dbManager.setString(5, dto.getTableType());
        dbManager.setString(6, dto.getRemark());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键删除一条数据
     * @throws Exception
     */
    public void delete(String reportType) throws Exception {
        // Matches on reportType alone, so every row with that reportType is removed, whatever its
        // reportCode.
        dbManager.prepareStatement("DELETE FROM FreportTable WHERE reportType = ?");
        dbManager.setString(1, reportType);
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键更新一条数据
     * @param dto FreportTableDto
     * @throws Exception
     */
    public void update(FreportTableDto dto) throws Exception {
        // reportType and reportCode form the WHERE clause and are bound last, as parameters 5 and
        // 6. Only the other four columns are changed, so this method cannot alter the key itself.
        dbManager.prepareStatement("UPDATE FreportTable SET reportName = ?, validStatus = ?, tableType = ?, remark = ? WHERE reportType = ? AND reportCode = ?");
        dbManager.setString(1, dto.getReportName());
        dbManager.setString(2, dto.getValidStatus());
        dbManager.setString(3, dto.getTableType());
        dbManager.setString(4, dto.getRemark());
        dbManager.setString(5, dto.getReportType());
        dbManager.setString(6, dto.getReportCode());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查找一条数据
     * @return FreportTableDto
     * @throws Exception
     */
    public FreportTableDto findByPrimaryKey(String reportType, String reportCode) throws Exception {
        dbManager.prepareStatement("SELECT reportType, reportCode, reportName, validStatus, tableType, remark FROM FreportTable WHERE reportType = ? AND reportCode = ?");
        dbManager.setString(1, reportType);
        dbManager.setString(2, reportCode);
        ResultSet resultSet = dbManager.executePreparedQuery();
        FreportTableDto dto = null;
        // Only the first row is read. If the pair matches no row, dto stays null and null is
        // returned.
        if (resultSet.next()) {
            dto = new FreportTableDto();
            dto.setReportType(dbManager.getString(resultSet, 1));
            dto.setReportCode(dbManager.getString(resultSet, 2));
            dto.setReportName(dbManager.getString(resultSet, 3));
            dto.setValidStatus(dbManager.getString(resultSet, 4));
            dto.setTableType(dbManager.getString(resultSet, 5));
            dto.setRemark(dbManager.getString(resultSet, 6));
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
        // For pageNo 2 at 15 rows per page, dbManager.locate is handed 15, the rows on page 1, and
        // then at most 15 rows become DTOs.
        ResultSet resultSet = dbManager.executeQuery("SELECT reportType, reportCode, reportName, validStatus, tableType, remark FROM FreportTable WHERE " + conditions);
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            // With pageNo 0 or below this limit never applies and all rows are read. A positive
            // pageNo with rowsPerPage 0 breaks on the first row and returns an empty collection.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            FreportTableDto dto = new FreportTableDto();
            dto.setReportType(dbManager.getString(resultSet, 1));
            dto.setReportCode(dbManager.getString(resultSet, 2));
            dto.setReportName(dbManager.getString(resultSet, 3));
            dto.setValidStatus(dbManager.getString(resultSet, 4));
            dto.setTableType(dbManager.getString(resultSet, 5));
            dto.setRemark(dbManager.getString(resultSet, 6));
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
        // Page 0 means no positioning and no row limit.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 按条件删除数据
     * @param conditions 查询条件
     * @return 删除的行数
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        return dbManager.executeUpdate("DELETE FROM FreportTable WHERE " + conditions);
    }

    /**
     * 查询满足条件的记录数
     * @param conditions 查询条件
     * @return 满足条件的记录数
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        ResultSet resultSet = dbManager.executeQuery("SELECT count(*) FROM FreportTable WHERE " + conditions);
        // count(*) returns one row even when nothing matches; in that case the count is 0.
        resultSet.next();
        int count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }
}
