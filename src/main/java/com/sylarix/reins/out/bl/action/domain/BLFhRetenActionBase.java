package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhReten;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 业务封装实体基类
 * class BLFhRetenActionBase
 *
 */
public class BLFhRetenActionBase {
    /**
     * 日志记录句柄
     */
    private static Logger logger = Logger.getLogger(BLFhRetenActionBase.class);

    /**
     * 写入一条记录
     *
     * @param dbManager DBManager
     * @param fhRetenDto FhRetenDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FhRetenDto fhRetenDto) throws
            Exception {
        // Runs on the caller's DBManager. Nothing here commits, rolls back or closes it.
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        dbFhReten.insert(fhRetenDto);
    }

    /**
     * delete
     *
     * @param dbManager DBManager
     * @param uwYear String
     * @param riskCode String
     * @param riskClass String
     * @param grade String
     * @param retenFlag String
     * @throws Exception
     */
    public void delete(DBManager dbManager, String uwYear, String riskCode,
                       String riskClass, String grade, String retenFlag) throws
            Exception {
        // The key has five parts: uwYear, riskCode, riskClass, grade and retenFlag. delete1 adds
        // businessType as a sixth part.
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        dbFhReten.delete(uwYear, riskCode, riskClass, grade, retenFlag);
    }

    /**
     * delete1
     *
     * @param dbManager DBManager
     * @param uwYear String
     * @param riskCode String
     * @param riskClass String
     * @param grade String
     * @param retenFlag String
     * @param businessType String
     * @throws Exception
     */
    public void delete1(DBManager dbManager, String uwYear, String riskCode,
                       String riskClass, String grade, String retenFlag,String businessType) throws
            Exception {
        // Same key as delete plus businessType, in the order findByPrimaryKey1 takes.
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        dbFhReten.delete1(uwYear, riskCode, riskClass, grade, retenFlag,businessType);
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
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        dbFhReten.deleteByConditions(conditions);
    }

    /**
     * update
     *
     * @param dbManager DBManager
     * @param fhRetenDto FhRetenDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FhRetenDto fhRetenDto) throws
            Exception {
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        dbFhReten.update(fhRetenDto);
    }

    /**
     * findByPrimaryKey
     *
     * @param dbManager DBManager
     * @param uwYear String
     * @param riskCode String
     * @param riskClass String
     * @param grade String
     * @param retenFlag String
     * @throws Exception
     * @return FhRetenDto
     */
    public FhRetenDto findByPrimaryKey(DBManager dbManager, String uwYear,
                                       String riskCode, String riskClass,
                                       String grade, String retenFlag) throws
            Exception {
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        FhRetenDto fhRetenDto = null;

        // Looks up by the five-part key without businessType. findByPrimaryKey1 is the variant
        // that also matches businessType.
        fhRetenDto = dbFhReten.findByPrimaryKey(uwYear, riskCode, riskClass,
                                                grade, retenFlag);
        return fhRetenDto;
    }

    /**
     * findByPrimaryKey1
     *
     * @param dbManager DBManager
     * @param uwYear String
     * @param riskCode String
     * @param riskClass String
     * @param grade String
     * @param retenFlag String
     * @param businessType String
     * @throws Exception
     * @return FhRetenDto
     */
    public FhRetenDto findByPrimaryKey1(DBManager dbManager, String uwYear,
                                       String riskCode, String riskClass,
                                       String grade, String retenFlag,String businessType) throws
            Exception {
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        FhRetenDto fhRetenDto = null;

        // Adds businessType to the five-part key of findByPrimaryKey.
        fhRetenDto = dbFhReten.findByPrimaryKey1(uwYear, riskCode, riskClass,
                                                grade, retenFlag,businessType);
        return fhRetenDto;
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
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        Collection collection = new ArrayList();

        // Blank conditions become 1=1, which is always true, so all rows match. A null conditions
        // throws NullPointerException at trim().
        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }

        // The total uses the where part that SqlUtils derives from conditions, and the page uses
        // the full conditions. They are two separate queries.
        int count = dbFhReten.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFhReten.findByConditions(conditions, pageNo,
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
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        Collection collection = new ArrayList();

        // Same blank-to-1=1 rule, with no paging and no total.
        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }

        collection = dbFhReten.findByConditions(conditions);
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
        DBFhReten dbFhReten = new DBFhReten(dbManager);

        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }

        // Counted on conditions as given, without the SqlUtils step of the paged lookup.
        int count = dbFhReten.getCount(conditions);

        return count;
    }
    
    /**
     * 根据自留额代码查询其自留额度
     * 
     * @param dbManager
     * @param conditions
     * @return
     * @throws Exception
     */
    public double getRetentionValue(DBManager dbManager, String conditions) throws Exception {
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        double retentionValue=0.00;
        // A blank filter becomes 1=1, so the value is read with no restriction at all. A null
        // conditions throws NullPointerException at trim().
        if (conditions.trim().length() == 0) { //如果不存在查询条件，则设定为１＝１；
            conditions = "1=1";
        }
        retentionValue = dbFhReten.getRetentionValue(conditions);

        return retentionValue;
    }
}
