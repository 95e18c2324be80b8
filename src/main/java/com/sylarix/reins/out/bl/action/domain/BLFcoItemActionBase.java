package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>ClassName: BLFcoItemActionBase </p>
 * <p>Description: 业务逻辑动作类 </p>
 * @see com.sylarix.reins.out.bl.action.domain.BLFcoItemAction
 */
public class BLFcoItemActionBase {
    /**
     * Each method wraps a new DBFcoItem around the caller's DBManager; nothing here opens, commits
     * or closes it.
     */
    private static Logger logger = Logger.getLogger(BLFcoItemActionBase.class);

    /**
     * 新增一条数据
     * @param dbManager 执行添加操作的数据库管理Reins
     * @param fcoItemDto 新增的数据对象
     */
    public void insert(DBManager dbManager,FcoItemDto fcoItemDto) throws
        Exception {
        DBFcoItem dbFcoItem = new DBFcoItem(dbManager);
        dbFcoItem.insert(fcoItemDto);
    }

    /**
     * 根据关键字删除一个 FcoItemDto
     * @param dbManager 执行删除操作的数据库管理Reins
     * @param noticeNo String 再保通知书号码
     * @param serialNo double 序号
     */
    public void delete(DBManager dbManager, String noticeNo, double serialNo) throws Exception
    {
       // serialNo is a double here, so the int serial numbers set by createItemSplit widen to it
       // exactly.
       DBFcoItem dbFcoItem = new DBFcoItem(dbManager);
       dbFcoItem.delete(noticeNo,serialNo);
    }

    /**
     * 根据给定的查询条件删除 FcoItem 表的一条或多条记录
     * @param dbManager 执行删除操作的数据库管理Reins
     * @param conditions 查询条件
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception{
       DBFcoItem dbFcoItem = new DBFcoItem(dbManager);
       dbFcoItem.deleteByConditions(conditions);
    }

    /**
     * 更新一条记录
     * @param dbManager 执行更新操作的数据库管理Reins
     * @param fcoItemDto 更新的数据对象
     */
    public void update(DBManager dbManager,FcoItemDto fcoItemDto) throws Exception{
       DBFcoItem dbFcoItem = new DBFcoItem(dbManager);
       dbFcoItem.update(fcoItemDto);
    }

    /**
     * 根据关键字查询
     * @param dbManager 执行查询操作的数据库管理Reins
     * @param noticeNo String 再保通知书号码
     * @param serialNo double 序号
     * @return 返回符合当前条件的 FcoItemDto对象
     */
    public FcoItemDto findByPrimaryKey(DBManager dbManager, String noticeNo,
                                         double serialNo) throws Exception {
        DBFcoItem dbFcoItem = new DBFcoItem(dbManager);
        FcoItemDto fcoItemDto = null;

        // The key is NoticeNo plus SerialNo, and the result is passed on as DBFcoItem returns it.
        fcoItemDto = dbFcoItem.findByPrimaryKey(noticeNo, serialNo);
        return fcoItemDto;
    }

    /**
     * 根据指定条件在FcoItem表中检索所有的符合条件的记录(支持分页)
     * @param dbManager 执行查询操作的数据库管理Reins
     * @param conditions 查询条件
     * @param pageNo 要提取的记录页码，0代表所有
     * @param rowsPerPage 每页记录数
     * @return 返回符合当前条件 FcoItemDto 的PageRecord对象
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
                                       int pageNo, int rowsPerPage) throws
        Exception {
        DBFcoItem dbFcoItem = new DBFcoItem(dbManager);
        Collection collection = new ArrayList();

        // conditions must not be null, because trim is called on it. A blank condition becomes 1=1
        // so the query matches every row.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        // The count and the page come from two separate queries, so rows written between them can
        // make the count differ from the rows fetched.
        int count = dbFcoItem.getCount(SqlUtils.getWherePartForGetCount(
            conditions));
        collection = dbFcoItem.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    /**
     * 根据指定条件在FcoItem表中检索所有的符合条件的记录(不分页)
     * @param dbManager 执行查询操作的数据库管理Reins
     * @param conditions 查询条件
     * @return 返回符合当前条件 FcoItemDto 的集合(不分页)
     */
    public Collection findByConditions(DBManager dbManager,
                                       String conditions) throws Exception {
        DBFcoItem dbFcoItem = new DBFcoItem(dbManager);
        Collection collection = new ArrayList();

        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        // Page number 0 means all rows, so this returns every match unpaged.
        collection = dbFcoItem.findByConditions(conditions, 0, 0);
        return collection;
    }

    /**
     * 根据指定条件在FcoItem表中检索所有的满足条件的记录数
     * @param dbManager 执行查询操作的数据库管理Reins
     * @param conditions 查询条件
     * @return 符合当前条件 FcoItemDto 的记录个数
     */
    public int getCount(DBManager dbManager, String conditions) throws
        Exception {
        DBFcoItem dbFcoItem = new DBFcoItem(dbManager);

        if (conditions.trim().length() == 0) {
           conditions = "1=1";
        }
        // Unlike the paged find, the condition goes to getCount as is, without
        // SqlUtils.getWherePartForGetCount.
        int count = dbFcoItem.getCount(conditions);
        return count;
    }

}
