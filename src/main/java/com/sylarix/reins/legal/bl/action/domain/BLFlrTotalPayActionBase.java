package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FlrTotalPayDto;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFlrTotalPay;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title: Reinsurance Business Platform</p>
 * <p>Description: 分入分出已赔统计</p>
 */
public class BLFlrTotalPayActionBase
{
    /**
     * 定义本类的log对象
     */
    private static Logger logger = Logger.getLogger(BLFlrTotalPayActionBase.
            class);

    /**
     * insert方法
     * @param dbManager DBManager
     * @param flrTotalPayDto FlrTotalPayDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FlrTotalPayDto flrTotalPayDto) throws Exception
    {
        // A fresh DBFlrTotalPay is built on the caller's dbManager for each call, and no state is
        // kept here.
        DBFlrTotalPay dbObj = new DBFlrTotalPay(dbManager);
        dbObj.insert(flrTotalPayDto);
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
        DBFlrTotalPay dbObj = new DBFlrTotalPay(dbManager);
        // The key order is makeComCode, accPeriod, uwYear, classCode, riskCode, currency. Every
        // part is a String, so a reordering compiles silently.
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
        DBFlrTotalPay dbObj = new DBFlrTotalPay(dbManager);
        // Unlike the find methods, blank conditions are passed as they are and not rewritten to
        // "1=1".
        dbObj.deleteByConditions(conditions);
    }

    /**
     * update方法
     * @param dbManager DBManager
     * @param flrTotalPayDto FlrTotalPayDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FlrTotalPayDto flrTotalPayDto) throws Exception
    {
        DBFlrTotalPay dbObj = new DBFlrTotalPay(dbManager);
        dbObj.update(flrTotalPayDto);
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
     * @return FlrTotalPayDto
     * @throws Exception
     */
    public FlrTotalPayDto findByPrimaryKey(DBManager dbManager, String makeComCode,
                                           String accPeriod, String uwYear,
                                           String classCode,
                                           String riskCode, String currency) throws
            Exception
    {
        DBFlrTotalPay dbObj = new DBFlrTotalPay(dbManager);
        FlrTotalPayDto dto = null;
        // The six key parts must be in the same order as in delete.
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
        DBFlrTotalPay dbObj = new DBFlrTotalPay(dbManager);
        Collection c = new ArrayList();
        // trim() throws on a null conditions. An empty or all-space value becomes "1=1" and
        // selects every row.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }

        // The count is a separate query over the WHERE part derived by SqlUtils. The total and the
        // page may disagree if rows change between the two reads.
        int nTotal = dbObj.getCount(SqlUtils.getWherePartForGetCount(conditions));

        c = dbObj.findByConditions(conditions, pageNo, rowsPerPage);
        // The record's total is nTotal from the count query, not c.size().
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
        DBFlrTotalPay dbObj = new DBFlrTotalPay(dbManager);
        Collection c = new ArrayList();
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // This overload takes no paging arguments, so 0 is given for page number and rows per
        // page.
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
        DBFlrTotalPay dbObj = new DBFlrTotalPay(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        int nTotal = 0;
        // conditions is counted as given, without SqlUtils.getWherePartForGetCount as in the paged
        // find.
        nTotal = dbObj.getCount(conditions);
        return nTotal;
    }


}
