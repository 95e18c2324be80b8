package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoClauseDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoClause;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 业务逻辑层FcoClauseAction的Base类。
 */
public class BLFcoClauseActionBase {

    /**
     * Each method creates a fresh DBFcoClause on the supplied DBManager, so nothing
     * database-related is held in this object between calls.
     */
    private static Logger logger = Logger.getLogger(BLFcoClauseActionBase.class);

    /**
     * 创建对象
     * @param dbManager 数据库管理器
     * @param fcoClauseDto 数据传输对象：FcoClauseDto
     * @throws Exception 执行过程中的任何异常
     */
    public void insert(DBManager dbManager, FcoClauseDto fcoClauseDto) throws Exception {
        DBFcoClause dbFcoClause = new DBFcoClause(dbManager);
        dbFcoClause.insert(fcoClauseDto);

    }

    /**
     * 删除数据
     * @param dbManager 数据库管理器
     * @throws Exception 执行过程中的任何异常
     */
    public void delete(DBManager dbManager, String noticeNo, double serialNo) throws Exception {
        DBFcoClause dbFcoClause = new DBFcoClause(dbManager);

        // A clause row is identified by the notice number plus a serial number carried as a
        // double. findByPrimaryKey uses the same pair.
        dbFcoClause.delete(noticeNo, serialNo);

    }

    /**
     * 根据条件删除数据，不推荐使用此方法。
     * @param dbManager 数据库管理器
     * @throws Exception 执行过程中的任何异常
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFcoClause dbFcoClause = new DBFcoClause(dbManager);
        // The conditions reach DBFcoClause exactly as given. A blank string is not turned into 1=1
        // as it is in the query methods.
        dbFcoClause.deleteByConditions(conditions);
    }

    /**
     * 修改数据
     * @param fcoClauseDto 数据传输对象
     * @param dbManager 数据库管理器
     * @throws Exception 执行过程中的任何异常
     */
    public void update(DBManager dbManager, FcoClauseDto fcoClauseDto) throws Exception {
        DBFcoClause dbFcoClause = new DBFcoClause(dbManager);
        dbFcoClause.update(fcoClauseDto);
    }

    /**
     * 根据主键查询数据
     * @param dbManager 数据库管理器
     * @return 返回数据传输对象：FcoClauseDto
     * @throws Exception 执行过程中的任何异常
     */
    public FcoClauseDto findByPrimaryKey(DBManager dbManager, String noticeNo, double serialNo) throws Exception {
        DBFcoClause dbFcoClause = new DBFcoClause(dbManager);
        FcoClauseDto fcoClauseDto = null;
        fcoClauseDto = dbFcoClause.findByPrimaryKey(noticeNo, serialNo);
        return fcoClauseDto;
    }

    /**
     * 根据查询条件查询数据，返回当前页的数据
     * @param dbManager 数据库管理器
     * @param conditions 查询条件
     * @param currentPageNo 指定要返回的页号
     * @param rowsPerPage 每页的数据的记录数
     * @return 查询结果
     * @throws Exception 执行过程中的任何异常
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int currentPageNo, int rowsPerPage)
            throws Exception {
        DBFcoClause dbFcoClause = new DBFcoClause(dbManager);
        Collection dtoCol = new ArrayList();
        String countConds = "";
        int totalRows = 0;

        // conditions must be non-null, since trim is called on it. An empty or blank condition is
        // replaced by 1=1, which is always true and selects all rows.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The total comes from SqlUtils' count where part, and the page comes from the full
        // condition. The two run as separate queries.
        countConds = SqlUtils.getWherePartForGetCount(conditions);
        totalRows = dbFcoClause.getCount(countConds);
        dtoCol = dbFcoClause.findByConditions(conditions, currentPageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(totalRows, currentPageNo, 1, rowsPerPage, dtoCol);
        return pageRecord;
    }

    /**
     * 根据查询条件查询所有的数据，不推荐使用此方法。
     * @param dbManager 数据库管理器
     * @param conditions 查询条件
     * @return 查询结果
     * @throws Exception 执行过程中的任何异常
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFcoClause dbFcoClause = new DBFcoClause(dbManager);
        Collection dtoCol = new ArrayList();

        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Both paging arguments are zero here, in contrast to the paged overload.
        dtoCol = dbFcoClause.findByConditions(conditions, 0, 0);
        return dtoCol;
    }

    /**
     * 根据条件得到查询的数目
     * @param dbManager 数据库管理器
     * @param conditions 查询条件
     * @return int 数目
     * @throws Exception 执行过程中的任何异常
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFcoClause dbFcoClause = new DBFcoClause(dbManager);
        int totalRows = 0;

        // A blank condition is replaced by 1=1 as in the queries, and a null one fails on trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        totalRows = dbFcoClause.getCount(conditions);
        return totalRows;
    }

}
