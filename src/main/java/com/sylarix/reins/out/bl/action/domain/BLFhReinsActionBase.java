package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhReins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 业务封装实体基类
 * class BLFhReinsActionBase
 *
 */
public class BLFhReinsActionBase {
    /**
     * 日志记录句柄
     */
    private static Logger logger = Logger.getLogger(BLFhReinsActionBase.class);

    /**
     * 写入一条记录
     *
     * @param dbManager DBManager
     * @param fhReinsDto FhReinsDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FhReinsDto fhReinsDto) throws
            Exception {
        // Runs on the caller's DBManager. Nothing here commits, rolls back or closes it, so the
        // caller owns the transaction.
        DBFhReins dbFhReins = new DBFhReins(dbManager);
        dbFhReins.insert(fhReinsDto);
    }

    /**
     * delete
     *
     * @param dbManager DBManager
     * @param treatyNo String
     * @param reinsCode String
     * @throws Exception
     */
    public void delete(DBManager dbManager, String treatyNo, String reinsCode) throws
            Exception {
        // The key is treatyNo and reinsCode, the same pair findByPrimaryKey takes.
        DBFhReins dbFhReins = new DBFhReins(dbManager);
        dbFhReins.delete(treatyNo, reinsCode);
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
        // conditions is used as given. A blank string is not replaced with 1=1 here.
        DBFhReins dbFhReins = new DBFhReins(dbManager);
        dbFhReins.deleteByConditions(conditions);
    }

    /**
     * update
     *
     * @param dbManager DBManager
     * @param fhReinsDto FhReinsDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FhReinsDto fhReinsDto) throws
            Exception {
        DBFhReins dbFhReins = new DBFhReins(dbManager);
        dbFhReins.update(fhReinsDto);
    }

    /**
     * findByPrimaryKey
     *
     * @param dbManager DBManager
     * @param treatyNo String
     * @param reinsCode String
     * @throws Exception
     * @return FhReinsDto
     */
    public FhReinsDto findByPrimaryKey(DBManager dbManager, String treatyNo,
                                       String reinsCode) throws Exception {
        DBFhReins dbFhReins = new DBFhReins(dbManager);
        FhReinsDto fhReinsDto = null;

        fhReinsDto = dbFhReins.findByPrimaryKey(treatyNo, reinsCode);
        return fhReinsDto;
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
        DBFhReins dbFhReins = new DBFhReins(dbManager);
        Collection collection = new ArrayList();

        // Blank conditions become 1=1, which is always true, so all rows are selected. A null
        // conditions throws NullPointerException at trim().
        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }
        // The total uses the where part that SqlUtils derives from conditions, and the page uses
        // the full conditions. These are two separate queries.
        int count = dbFhReins.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFhReins.findByConditions(conditions, pageNo,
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
        DBFhReins dbFhReins = new DBFhReins(dbManager);
        Collection collection = new ArrayList();

        // Same blank-to-1=1 rule, with no paging and no total.
        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }

        collection = dbFhReins.findByConditions(conditions);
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
        DBFhReins dbFhReins = new DBFhReins(dbManager);

        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }

        // Counted on conditions as given, without the SqlUtils step of the paged lookup.
        int count = dbFhReins.getCount(conditions);

        return count;
    }
}
