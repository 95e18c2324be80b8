/*
 * Business-layer wrapper over DBFreportTable: every method creates a DBFreportTable on the
 * caller's DBManager and delegates a single operation to it. The DBManager's lifecycle and
 * transaction belong to the caller, and nothing is cached between calls. Condition strings are
 * bare SQL predicates without WHERE. The count and query methods replace a blank string with 1=1,
 * so an empty filter selects all rows. Rows are addressed by reportType for delete but by the pair
 * reportType and reportCode for lookup.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportTableDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportTable;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFreportTableActionBase {
    // Logger object
    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.action.domain.BLFreportTableActionBase.class);

    public BLFreportTableActionBase() {
    }

    /**
     * 新增
     * @param dbManager 数据库访问
     * @param freportTableDto Dto类
     * @throws Exception 异常
     */
    public void insert(DBManager dbManager, FreportTableDto freportTableDto)
            throws Exception {
        // The DAO writes the DTO through the caller's connection, so the insert becomes permanent
        // only when the caller commits.
        DBFreportTable dbFreportTable = new DBFreportTable(dbManager);
        dbFreportTable.insert(freportTableDto);
    };

    /**
     * 删除
     * @param dbManager 数据库访问
     * @param reportType 靠reportType定位
     * @throws Exception 异常
     */
    public void delete(DBManager dbManager, String reportType) throws
            Exception {
        DBFreportTable dbFreportTable = new DBFreportTable(dbManager);
        // The delete is located by reportType alone, so one call can reach every row sharing that
        // reportType, whatever its reportCode.
        dbFreportTable.delete(reportType);
    };

    /**
     * 根据条件删除
     * @param dbManager 数据库访问
     * @param conditions 条件 不需要where
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws
            Exception {
        DBFreportTable dbFreportTable = new DBFreportTable(dbManager);
        // Conditions are forwarded as given, with no blank-to-1=1 substitution, so the DAO decides
        // what an empty string does.
        dbFreportTable.deleteByConditions(conditions);
    }

    /**
     * 根据主键更新
     * @param dbManager 数据库访问
     * @param freportTableDto Dto类
     * @throws Exception 异常
     */
    public void update(DBManager dbManager, FreportTableDto freportTableDto)
            throws Exception {
        DBFreportTable dbFreportTable = new DBFreportTable(dbManager);
        dbFreportTable.update(freportTableDto);
    };

    /**
     * 根据主键查找
     * @param dbManager 数据库访问
     * @param reportType 主键
     * @param reportCode 主键
     * @return Dto类
     * @throws Exception 异常
     */
    public FreportTableDto findByPrimaryKey(DBManager dbManager, String reportType,
                                            String reportCode) throws
            Exception {
        DBFreportTable dbFreportTable = new DBFreportTable(dbManager);
        FreportTableDto freportTableDto = null;
        // Both key parts are required here; the result is exactly the DAO's return value for the
        // pair.
        freportTableDto = dbFreportTable.findByPrimaryKey(reportType, reportCode);
        return freportTableDto;
    };

    /**
     * 根据条件查询
     * @param dbManager 数据库访问
     * @param conditions 不带where
     * @param pageNo 页码
     * @param rowsPerPage 每页的记录数
     * @return 查询结果
     * @throws Exception 异常
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
                                       int pageNo, int rowsPerPage) throws
            Exception {
        DBFreportTable dbFreportTable = new DBFreportTable(dbManager);
        Collection collection = new ArrayList();
        // Whitespace-only input such as " " trims to length 0 and becomes 1=1, so the query still
        // has a valid predicate and returns every row; a null string fails here with
        // NullPointerException.
        if (conditions.trim().length() == 0){
            conditions = "1=1";
        }
        // The count runs on the output of SqlUtils.getWherePartForGetCount, while the page query
        // below receives the unmodified conditions.
        int rowCount = dbFreportTable.getCount(SqlUtils.
                                               getWherePartForGetCount(conditions));
        collection = dbFreportTable.findByConditions(conditions, pageNo,
                rowsPerPage);
        // Packs the total count, the page number, the page size and the current page's rows into
        // the object returned to the caller.
        PageRecord pageRecord = new PageRecord(rowCount, pageNo, 1, rowsPerPage,
                                               collection);
        return pageRecord;
    };

    /**
             * 根据条件查询
             * @param dbManager 数据库访问
             * @param conditions 不带where
             * @return 查询结果
             * @throws Exception 异常
             */
            public Collection findByConditions(DBManager dbManager, String conditions
                                        ) throws
                    Exception {
                DBFreportTable dbFreportTable = new DBFreportTable(dbManager);
                Collection collection = new ArrayList();
                if (conditions.trim().length() == 0){
                    conditions = "1=1";
                }

                // Returns all matching rows without paging; the empty ArrayList is only a
                // placeholder that this assignment always replaces.
                collection = dbFreportTable.findByConditions(conditions);
                return collection;
    };

    /**
           * 根据条件查询总记录数
           * @param dbManager 数据库访问
           * @param conditions 条件 不需要where
           * @return 总记录数
           * @throws Exception 异常
           */
          public int getCount(DBManager dbManager, String conditions) throws
                  Exception {
              DBFreportTable dbFreportTable = new DBFreportTable(dbManager);
              // Same blank-string rule as the queries, but here the conditions go straight to
              // getCount without the SqlUtils step used by the paged query.
              if (conditions.trim().length() == 0){
                  conditions = "1=1";
              }
              int count = dbFreportTable.getCount(conditions);
              return count;
          };
}
