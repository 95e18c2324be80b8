package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoAbstract;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 业务逻辑层FcoAbstractAction的Base类。
 */
public class BLFcoAbstractActionBase {

    /**
     * Every method builds its own DBFcoAbstract from the DBManager it is given, so this object
     * keeps no database state between calls.
     */
    private static Logger logger = Logger.getLogger(BLFcoAbstractActionBase.class);

    /**
     * 创建对象
     * @param dbManager 数据库管理器
     * @param fcoAbstractDto 数据传输对象：FcoAbstractDto
     * @throws Exception 执行过程中的任何异常
     */
    public void insert(DBManager dbManager, FcoAbstractDto fcoAbstractDto) throws Exception {
        DBFcoAbstract dbFcoAbstract = new DBFcoAbstract(dbManager);
        dbFcoAbstract.insert(fcoAbstractDto);

    }

    /**
     * 删除数据
     * @param dbManager 数据库管理器
     * @throws Exception 执行过程中的任何异常
     */
    public void delete(DBManager dbManager, String repolicyNo, String reinsMode, String treatyNo) throws Exception {
        DBFcoAbstract dbFcoAbstract = new DBFcoAbstract(dbManager);

        // The row key is the three values repolicyNo, reinsMode and treatyNo, in the same order
        // that findByPrimaryKey takes them.
        dbFcoAbstract.delete(repolicyNo, reinsMode, treatyNo);

    }

    /**
     * 根据条件删除数据，不推荐使用此方法。
     * @param dbManager 数据库管理器
     * @throws Exception 执行过程中的任何异常
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFcoAbstract dbFcoAbstract = new DBFcoAbstract(dbManager);
        // The condition string is passed on unchanged. Unlike the query methods, a blank string is
        // not replaced with 1=1 here.
        dbFcoAbstract.deleteByConditions(conditions);
    }

    /**
     * 修改数据
     * @param fcoAbstractDto 数据传输对象
     * @param dbManager 数据库管理器
     * @throws Exception 执行过程中的任何异常
     */
    public void update(DBManager dbManager, FcoAbstractDto fcoAbstractDto) throws Exception {
        DBFcoAbstract dbFcoAbstract = new DBFcoAbstract(dbManager);
        dbFcoAbstract.update(fcoAbstractDto);
    }

    /**
     * 根据主键查询数据
     * @param dbManager 数据库管理器
     * @return 返回数据传输对象：FcoAbstractDto
     * @throws Exception 执行过程中的任何异常
     */
    public FcoAbstractDto findByPrimaryKey(DBManager dbManager, String repolicyNo, String reinsMode, String treatyNo)
            throws Exception {
        DBFcoAbstract dbFcoAbstract = new DBFcoAbstract(dbManager);
        FcoAbstractDto fcoAbstractDto = null;
        fcoAbstractDto = dbFcoAbstract.findByPrimaryKey(repolicyNo, reinsMode, treatyNo);
        return fcoAbstractDto;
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
        DBFcoAbstract dbFcoAbstract = new DBFcoAbstract(dbManager);
        Collection dtoCol = new ArrayList();
        String countConds = "";
        int totalRows = 0;

        // conditions must not be null, because trim is called on it. A blank string becomes the
        // always-true 1=1, so the query matches every row and never gets an empty condition.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The count uses the where part that SqlUtils derives from the condition, while the rows
        // use the full condition. These are two separate queries, so the total and the page
        // contents are read at different moments.
        countConds = SqlUtils.getWherePartForGetCount(conditions);
        totalRows = dbFcoAbstract.getCount(countConds);
        dtoCol = dbFcoAbstract.findByConditions(conditions, currentPageNo, rowsPerPage);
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
        DBFcoAbstract dbFcoAbstract = new DBFcoAbstract(dbManager);
        Collection dtoCol = new ArrayList();

        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Page number and page size are both passed as zero here, unlike the paged overload.
        dtoCol = dbFcoAbstract.findByConditions(conditions, 0, 0);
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
        DBFcoAbstract dbFcoAbstract = new DBFcoAbstract(dbManager);
        int totalRows = 0;

        // The same blank-to-1=1 rule as the queries applies here, and a null condition fails on
        // trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        totalRows = dbFcoAbstract.getCount(conditions);
        return totalRows;
    }

}
