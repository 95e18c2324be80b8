package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhPeriodState;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 业务封装实体基类
 * class BLFhPeriodStateActionBase
 *
 */
public class BLFhPeriodStateActionBase {
    /**
     * 日志记录句柄
     */
    private static Logger logger = Logger.getLogger(BLFhPeriodStateActionBase.class);

    /**
     * 写入一条记录
     *
     * @param dbManager DBManager
     * @param fhPeriodStateDto FhPeriodStateDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FhPeriodStateDto fhPeriodStateDto) throws
            Exception {
        // Each call wraps the caller's DBManager in a new DBFhPeriodState. This class opens,
        // commits or closes nothing, so the caller owns the transaction.
        DBFhPeriodState dbFhPeriodState = new DBFhPeriodState(dbManager);
        dbFhPeriodState.insert(fhPeriodStateDto);
    }

    /**
     * insertAll
     *
     * @param dbManager DBManager
     * @param periodList Collection
     * @throws Exception
     */
    public void insertAll(DBManager dbManager, Collection periodList) throws
            Exception {
        // The whole periodList goes to DBFhPeriodState.insertAll in a single call.
        DBFhPeriodState dbFhPeriodState = new DBFhPeriodState(dbManager);
        dbFhPeriodState.insertAll(periodList);
    }

    /**
     * deleteByTreatyNo
     *
     * @param dbManager DBManager
     * @param treatyNo String
     * @throws Exception
     */
    public void deleteByTreatyNo(DBManager dbManager, String treatyNo) throws
            Exception {
        // Takes only the treaty number, while delete takes treatyNo, sectionNo and accPeriod.
        DBFhPeriodState dbFhPeriodState = new DBFhPeriodState(dbManager);
        dbFhPeriodState.deleteByTreatyNo(treatyNo);
    }

    /**
     * delete
     *
     * @param dbManager DBManager
     * @param treatyNo String
     * @param sectionNo String
     * @param accPeriod String
     * @throws Exception
     */
    public void delete(DBManager dbManager, String treatyNo, String sectionNo,
                       String accPeriod) throws Exception {
        DBFhPeriodState dbFhPeriodState = new DBFhPeriodState(dbManager);
        dbFhPeriodState.delete(treatyNo, sectionNo, accPeriod);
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
        // conditions goes through as given. A blank string is not replaced with 1=1 here.
        DBFhPeriodState dbFhPeriodState = new DBFhPeriodState(dbManager);
        dbFhPeriodState.deleteByConditions(conditions);
    }

    /**
     * update
     *
     * @param dbManager DBManager
     * @param fhPeriodStateDto FhPeriodStateDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FhPeriodStateDto fhPeriodStateDto) throws
            Exception {
        DBFhPeriodState dbFhPeriodState = new DBFhPeriodState(dbManager);
        dbFhPeriodState.update(fhPeriodStateDto);
    }

    /**
     * findByPrimaryKey
     *
     * @param dbManager DBManager
     * @param treatyNo String
     * @param sectionNo String
     * @param accPeriod String
     * @throws Exception
     * @return FhPeriodStateDto
     */
    public FhPeriodStateDto findByPrimaryKey(DBManager dbManager,
                                             String treatyNo, String sectionNo,
                                             String accPeriod) throws Exception {
        DBFhPeriodState dbFhPeriodState = new DBFhPeriodState(dbManager);
        FhPeriodStateDto fhPeriodStateDto = null;

        fhPeriodStateDto = dbFhPeriodState.findByPrimaryKey(treatyNo, sectionNo,
                accPeriod);
        return fhPeriodStateDto;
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
        DBFhPeriodState dbFhPeriodState = new DBFhPeriodState(dbManager);
        Collection collection = new ArrayList();

        // A blank filter becomes 1=1, which is always true, so all rows match. A null conditions
        // throws NullPointerException at trim().
        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }

        // The total comes from the where part that SqlUtils derives from conditions, and the page
        // from the full conditions. These are two separate queries.
        int count = dbFhPeriodState.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFhPeriodState.findByConditions(conditions, pageNo,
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
        DBFhPeriodState dbFhPeriodState = new DBFhPeriodState(dbManager);
        Collection collection = new ArrayList();

        // Same blank-to-1=1 rule as the paged lookup, without a total count.
        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }

        collection = dbFhPeriodState.findByConditions(conditions);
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
        DBFhPeriodState dbFhPeriodState = new DBFhPeriodState(dbManager);

        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }

        // Here conditions is counted as given. It is not passed through
        // SqlUtils.getWherePartForGetCount as it is in the paged lookup.
        int count = dbFhPeriodState.getCount(conditions);

        return count;
    }

}
