package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhPriorityDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhPriority;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 业务封装实体基类
 * class BLFhPriorityActionBase
 *
 */
public class BLFhPriorityActionBase {
    /**
     * 日志记录句柄
     */
    private static Logger logger = Logger.getLogger(BLFhPriorityActionBase.class);

    /**
     * 写入一条记录
     *
     * @param dbManager DBManager
     * @param fhPriorityDto FhPriorityDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FhPriorityDto fhPriorityDto) throws
            Exception {
        // Runs on the caller's DBManager. Nothing here commits, rolls back or closes it.
        DBFhPriority dbFhPriority = new DBFhPriority(dbManager);
        dbFhPriority.insert(fhPriorityDto);
    }

    /**
     * delete
     *
     * @param dbManager DBManager
     * @param uwYear String
     * @param treatyNo String
     * @throws Exception
     */
    public void delete(DBManager dbManager, String uwYear, String treatyNo) throws
            Exception {
        // The key is uwYear, then treatyNo. findByPrimaryKey takes them in the same order.
        DBFhPriority dbFhPriority = new DBFhPriority(dbManager);
        dbFhPriority.delete(uwYear, treatyNo);
    }

    /**
     * deleteByConditions
     *
     * @param dbManager DBManager
     * @param conditions String
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws
            Exception {
        // conditions is used as given. A blank string is not turned into 1=1 here.
        DBFhPriority dbFhPriority = new DBFhPriority(dbManager);
        dbFhPriority.deleteByConditions(conditions);
    }

    /**
     * update
     *
     * @param dbManager DBManager
     * @param fhPriorityDto FhPriorityDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FhPriorityDto fhPriorityDto) throws
            Exception {
        DBFhPriority dbFhPriority = new DBFhPriority(dbManager);
        dbFhPriority.update(fhPriorityDto);
    }

    /**
     * findByPrimaryKey
     *
     * @param dbManager DBManager
     * @param uwYear String
     * @param treatyNo String
     * @throws Exception
     * @return FhPriorityDto
     */
    public FhPriorityDto findByPrimaryKey(DBManager dbManager, String uwYear,
                                          String treatyNo) throws Exception {
        DBFhPriority dbFhPriority = new DBFhPriority(dbManager);
        FhPriorityDto fhPriorityDto = null;

        fhPriorityDto = dbFhPriority.findByPrimaryKey(uwYear, treatyNo);
        return fhPriorityDto;
    }

    /**
     * findByConditions(
     *
     * @param dbManager DBManager
     * @param conditions String
     * @param pageNo int
     * @param rowsPerPage int
     * @throws Exception
     * @return PageRecord
     */
    public PageRecord findByConditions(DBManager dbManager,
                                       String conditions,
                                       int pageNo,
                                       int rowsPerPage) throws Exception {
        DBFhPriority dbFhPriority = new DBFhPriority(dbManager);
        Collection collection = new ArrayList();

        // Blank or whitespace-only conditions become 1=1, which is always true, so all rows are
        // returned. A null conditions throws NullPointerException at trim().
        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }

        // The total uses the where part that SqlUtils derives from conditions, and the page query
        // uses the full text. Both rest on one filter but run as separate queries.
        int count = dbFhPriority.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFhPriority.findByConditions(conditions, pageNo,
                rowsPerPage);

        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
                                               collection);
        return pageRecord;
    }

    /**
     * findByConditions(
     *
     * @param dbManager DBManager
     * @param conditions String
     * @throws Exception
     * @return Collection
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws
            Exception {
        DBFhPriority dbFhPriority = new DBFhPriority(dbManager);
        Collection collection = new ArrayList();

        // Same blank-to-1=1 rule, with no paging and no count.
        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }

        collection = dbFhPriority.findByConditions(conditions);
        return collection;
    }

    /**
     * getCount
     *
     * @param dbManager DBManager
     * @param conditions String
     * @throws Exception
     * @return int
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFhPriority dbFhPriority = new DBFhPriority(dbManager);

        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }

        // conditions is counted as given, without the SqlUtils step the paged lookup uses.
        int count = dbFhPriority.getCount(conditions);

        return count;
    }

}
