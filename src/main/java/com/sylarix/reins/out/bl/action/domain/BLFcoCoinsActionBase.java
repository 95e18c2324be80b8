package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoCoinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoCoins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 业务逻辑层FcoCoinsAction的Base类。
 */
public class BLFcoCoinsActionBase {

    /**
     * Every method constructs its own DBFcoCoins from the passed DBManager, so no database state
     * is kept in this object between calls.
     */
    private static Logger logger = Logger.getLogger(BLFcoCoinsActionBase.class);

    /**
     * 创建对象
     * @param dbManager 数据库管理器
     * @param fcoCoinsDto 数据传输对象：FcoCoinsDto
     * @throws Exception 执行过程中的任何异常
     */
    public void insert(DBManager dbManager, FcoCoinsDto fcoCoinsDto) throws Exception {
        DBFcoCoins dbFcoCoins = new DBFcoCoins(dbManager);
        dbFcoCoins.insert(fcoCoinsDto);

    }

    /**
     * 删除数据
     * @param dbManager 数据库管理器
     * @throws Exception 执行过程中的任何异常
     */
    public void delete(DBManager dbManager, String noticeNo, String coinsCode) throws Exception {
        DBFcoCoins dbFcoCoins = new DBFcoCoins(dbManager);

        // A coins row is keyed by the notice number together with the coins code. findByPrimaryKey
        // takes the same pair.
        dbFcoCoins.delete(noticeNo, coinsCode);

    }

    /**
     * 根据条件删除数据，不推荐使用此方法。
     * @param dbManager 数据库管理器
     * @throws Exception 执行过程中的任何异常
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFcoCoins dbFcoCoins = new DBFcoCoins(dbManager);
        // The conditions are forwarded untouched. A blank string is not widened to 1=1 here,
        // unlike in the query methods.
        dbFcoCoins.deleteByConditions(conditions);
    }

    /**
     * 修改数据
     * @param fcoCoinsDto 数据传输对象
     * @param dbManager 数据库管理器
     * @throws Exception 执行过程中的任何异常
     */
    public void update(DBManager dbManager, FcoCoinsDto fcoCoinsDto) throws Exception {
        DBFcoCoins dbFcoCoins = new DBFcoCoins(dbManager);
        dbFcoCoins.update(fcoCoinsDto);
    }

    /**
     * 根据主键查询数据
     * @param dbManager 数据库管理器
     * @return 返回数据传输对象：FcoCoinsDto
     * @throws Exception 执行过程中的任何异常
     */
    public FcoCoinsDto findByPrimaryKey(DBManager dbManager, String noticeNo, String coinsCode) throws Exception {
        DBFcoCoins dbFcoCoins = new DBFcoCoins(dbManager);
        FcoCoinsDto fcoCoinsDto = null;
        fcoCoinsDto = dbFcoCoins.findByPrimaryKey(noticeNo, coinsCode);
        return fcoCoinsDto;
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
        DBFcoCoins dbFcoCoins = new DBFcoCoins(dbManager);
        Collection dtoCol = new ArrayList();
        String countConds = "";
        int totalRows = 0;

        // conditions must not be null, because trim is called on it. A blank value becomes 1=1, an
        // always-true predicate, so all rows match.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The count runs on the where part from SqlUtils, and the page runs on the full condition.
        // They are separate queries against the table.
        countConds = SqlUtils.getWherePartForGetCount(conditions);
        totalRows = dbFcoCoins.getCount(countConds);
        dtoCol = dbFcoCoins.findByConditions(conditions, currentPageNo, rowsPerPage);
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
        DBFcoCoins dbFcoCoins = new DBFcoCoins(dbManager);
        Collection dtoCol = new ArrayList();

        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Page number and rows per page are both zero here, unlike in the paged overload.
        dtoCol = dbFcoCoins.findByConditions(conditions, 0, 0);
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
        DBFcoCoins dbFcoCoins = new DBFcoCoins(dbManager);
        int totalRows = 0;

        // A blank condition turns into 1=1 as in the queries, and a null condition fails on trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        totalRows = dbFcoCoins.getCount(conditions);
        return totalRows;
    }

}
