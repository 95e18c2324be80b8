package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FlrTotalNoPayDto;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFlrTotalNoPay;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title: Reinsurance Business Platform</p>
 * <p>Description: FlrTotalNoPay的基础BL类</p>
 */
public class BLFlrTotalNoPayActionBase
{

    /**
     * 定义本类的log对象
     */
    private static Logger logger = Logger.getLogger(BLFlrTotalNoPayActionBase.
            class);

    /**
     * insert方法
     * @param dbManager DBManager
     * @param flrTotalNoPayDto FlrTotalNoPayDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FlrTotalNoPayDto flrTotalNoPayDto) throws Exception
    {
        // Each call wraps the caller's dbManager in a new DBFlrTotalNoPay. This class holds no
        // state between calls.
        DBFlrTotalNoPay dbObj = new DBFlrTotalNoPay(dbManager);
        dbObj.insert(flrTotalNoPayDto);
    }

    /**
     * delete方法
     * @param dbManager DBManager
     * @param makeComCode String
     * @param accPeriod String
     * @param uwYear String
     * @param classCode String
     * @param riskCode String
     * @param currency String
     * @throws Exception
     */
    public void delete(DBManager dbManager, String makeComCode, String accPeriod,
                       String uwYear, String classCode, String riskCode,
                       String currency) throws Exception
    {
        DBFlrTotalNoPay dbObj = new DBFlrTotalNoPay(dbManager);
        // The six-part key goes through as makeComCode, accPeriod, uwYear, classCode, riskCode,
        // currency. All parts are Strings, so a swapped order still compiles but addresses a
        // different row.
        dbObj.delete(makeComCode, accPeriod, uwYear, classCode, riskCode,
                     currency);
    }

    /**
     * deleteByConditions方法
     * @param dbManager DBManager
     * @param conditions String
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws
            Exception
    {
        DBFlrTotalNoPay dbObj = new DBFlrTotalNoPay(dbManager);
        // conditions is forwarded untouched, and blank input is not replaced by "1=1" as in the
        // find methods.
        dbObj.deleteByConditions(conditions);
    }

    /**
     * update方法
     * @param dbManager DBManager
     * @param flrTotalNoPayDto FlrTotalNoPayDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FlrTotalNoPayDto flrTotalNoPayDto) throws Exception
    {
        DBFlrTotalNoPay dbObj = new DBFlrTotalNoPay(dbManager);
        dbObj.update(flrTotalNoPayDto);
    }

    /**
     * findByPrimaryKey方法
     * @param dbManager DBManager
     * @param makeComCode String
     * @param accPeriod String
     * @param uwYear String
     * @param classCode String
     * @param riskCode String
     * @param currency String
     * @return FlrTotalNoPayDto
     * @throws Exception
     */
    public FlrTotalNoPayDto findByPrimaryKey(DBManager dbManager, String makeComCode,
                                             String accPeriod, String uwYear,
                                             String classCode,
                                             String riskCode, String currency) throws
            Exception
    {
        DBFlrTotalNoPay dbObj = new DBFlrTotalNoPay(dbManager);
        FlrTotalNoPayDto dto = null;
        // The key order here must match delete: makeComCode, accPeriod, uwYear, classCode,
        // riskCode, currency.
        dto = dbObj.findByPrimaryKey(makeComCode, accPeriod, uwYear, classCode,
                                     riskCode, currency);
        return dto;
    }

    /**
     * findByConditions方法（分页）
     * @param dbManager DBManager
     * @param conditions String
     * @param pageNo int
     * @param rowsPerPage int
     * @return PageRecord
     * @throws Exception
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
                                       int pageNo, int rowsPerPage) throws
            Exception
    {
        DBFlrTotalNoPay dbObj = new DBFlrTotalNoPay(dbManager);
        Collection c = new ArrayList();
        // A null conditions fails here with NullPointerException. Blank input is replaced by "1=1"
        // so that all rows match.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }

        // The total is read by a separate count over the WHERE part SqlUtils takes from
        // conditions, so it may not match the fetched page if data changes in between.
        int nTotal = dbObj.getCount(SqlUtils.getWherePartForGetCount(conditions));

        c = dbObj.findByConditions(conditions, pageNo, rowsPerPage);
        // nTotal, not the size of c, becomes the record's total.
        PageRecord pageRecord = new PageRecord(nTotal, pageNo, 1, rowsPerPage, c);
        return pageRecord;
    }

    /**
     * findByConditions方法
     * @param dbManager DBManager
     * @param conditions String
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws
            Exception
    {
        DBFlrTotalNoPay dbObj = new DBFlrTotalNoPay(dbManager);
        Collection c = new ArrayList();
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // 0, 0 stand in for page number and rows per page because this overload is unpaged.
        c = dbObj.findByConditions(conditions, 0, 0);
        return c;
    }

    /**
     * getCount方法
     * @param dbManager DBManager
     * @param conditions String
     * @return int
     * @throws Exception
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception
    {
        DBFlrTotalNoPay dbObj = new DBFlrTotalNoPay(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        int nTotal = 0;
        // conditions reaches getCount as is, without the SqlUtils.getWherePartForGetCount step
        // used by the paged find.
        nTotal = dbObj.getCount(conditions);
        return nTotal;
    }


}
