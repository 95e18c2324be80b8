package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FlrPayDto;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFlrPay;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title: Reinsurance Business Platform</p>
 * <p>Description: 分进分出已赔信息</p>
 */
public class BLFlrPayActionBase
{
    /**
     * 定义本类的log对象
     */
    private static Logger logger = Logger.getLogger(BLFlrPayActionBase.class);

    /**
     * insert方法
     * @param dbManager DBManager
     * @param flrPayDto FlrPayDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FlrPayDto flrPayDto) throws Exception
    {
        // A new DBFlrPay is built on the caller's dbManager for every call, and nothing is kept on
        // this object.
        DBFlrPay dbObj = new DBFlrPay(dbManager);
        dbObj.insert(flrPayDto);
    }

    /**
     * delete方法
     * @param dbManager DBManager
     * @param makeComCode String
     * @param classCode String
     * @param claimNo String
     * @throws Exception
     */
    public void delete(DBManager dbManager, String makeComCode, String classCode,
                       String claimNo) throws Exception
    {
        DBFlrPay dbObj = new DBFlrPay(dbManager);
        // The three key parts must stay in the order makeComCode, classCode, claimNo.
        dbObj.delete(makeComCode, classCode, claimNo);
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
        DBFlrPay dbObj = new DBFlrPay(dbManager);
        // Blank conditions are not rewritten to "1=1" here. The string reaches deleteByConditions
        // exactly as given.
        dbObj.deleteByConditions(conditions);
    }

    /**
     * update方法
     * @param dbManager DBManager
     * @param flrPayDto FlrPayDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FlrPayDto flrPayDto) throws Exception
    {
        DBFlrPay dbObj = new DBFlrPay(dbManager);
        dbObj.update(flrPayDto);
    }

    /**
     * findByPrimaryKey方法
     * @param dbManager DBManager
     * @param makeComCode String
     * @param classCode String
     * @param claimNo String
     * @return FlrPayDto
     * @throws Exception
     */
    public FlrPayDto findByPrimaryKey(DBManager dbManager, String makeComCode,
                                      String classCode, String claimNo) throws
            Exception
    {
        DBFlrPay dbObj = new DBFlrPay(dbManager);
        FlrPayDto dto = null;
        dto = dbObj.findByPrimaryKey(makeComCode, classCode, claimNo);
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
        DBFlrPay dbObj = new DBFlrPay(dbManager);
        Collection c = new ArrayList();
        // conditions must not be null, or trim() throws. Blank input becomes "1=1" and matches all
        // rows.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }

        // The count runs as its own query on the WHERE part taken from conditions. The total and
        // the page are two reads and need not agree if rows change in between.
        int nTotal = dbObj.getCount(SqlUtils.getWherePartForGetCount(conditions));

        c = dbObj.findByConditions(conditions, pageNo, rowsPerPage);
        // The total passed here is nTotal from the count query, not c.size().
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
        DBFlrPay dbObj = new DBFlrPay(dbManager);
        Collection c = new ArrayList();
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // This overload has no paging arguments, so 0 is passed for both page number and rows per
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
        DBFlrPay dbObj = new DBFlrPay(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        int nTotal = 0;
        // Here conditions goes straight to getCount, unlike the paged find, which first passes it
        // through SqlUtils.getWherePartForGetCount.
        nTotal = dbObj.getCount(conditions);
        return nTotal;
    }


}
