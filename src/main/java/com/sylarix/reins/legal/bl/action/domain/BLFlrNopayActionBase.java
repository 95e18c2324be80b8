package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FlrNopayDto;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFlrNopay;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title: Reinsurance Business Platform</p>
 * <p>Description: FlrNopay的基础BL类</p>
 */
public class BLFlrNopayActionBase
{

    /**
     * 定义本类的log对象
     */
    private static Logger logger = Logger.getLogger(BLFlrNopayActionBase.class);

    /**
     * insert方法
     *
     * @param dbManager DBManager
     * @param flrNopayDto FlrNopayDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FlrNopayDto flrNopayDto) throws Exception
    {
        // Each call builds a new DBFlrNopay over the caller's dbManager, so this class keeps no
        // connection or state between calls.
        DBFlrNopay dbObj = new DBFlrNopay(dbManager);
        dbObj.insert(flrNopayDto);
    }

    /**
     * delete方法
     *
     * @param dbManager DBManager
     * @param makeComCode String
     * @param classCode String
     * @param claimNo String
     * @throws Exception
     */
    public void delete(DBManager dbManager, String makeComCode, String classCode,
                       String claimNo) throws Exception
    {
        DBFlrNopay dbObj = new DBFlrNopay(dbManager);
        // The key goes through in the order makeComCode, classCode, claimNo, and that order must
        // be kept.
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
        DBFlrNopay dbObj = new DBFlrNopay(dbManager);
        // conditions is passed on unchanged, and a blank string is not replaced by "1=1" here as
        // it is in the find methods.
        dbObj.deleteByConditions(conditions);
    }

    /**
     * update方法
     * @param dbManager DBManager
     * @param flrNopayDto FlrNopayDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FlrNopayDto flrNopayDto) throws Exception
    {
        DBFlrNopay dbObj = new DBFlrNopay(dbManager);
        dbObj.update(flrNopayDto);
    }

    /**
     * findByPrimaryKey方法
     * @param dbManager DBManager
     * @param makeComCode String
     * @param classCode String
     * @param claimNo String
     * @return FlrNopayDto
     * @throws Exception
     */
    public FlrNopayDto findByPrimaryKey(DBManager dbManager, String makeComCode,
                                        String classCode, String claimNo) throws
            Exception
    {
        DBFlrNopay dbObj = new DBFlrNopay(dbManager);
        FlrNopayDto dto = null;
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
        DBFlrNopay dbObj = new DBFlrNopay(dbManager);
        Collection c = new ArrayList();
        // A null conditions throws NullPointerException here. A blank one is widened to "1=1" so
        // that every row matches.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }

        // The total comes from a separate count query on the WHERE part that SqlUtils derives from
        // conditions. It can differ from the fetched rows if data changes between the two queries.
        int nTotal = dbObj.getCount(SqlUtils.getWherePartForGetCount(conditions));

        c = dbObj.findByConditions(conditions, pageNo, rowsPerPage);
        // The page record gets nTotal as its total, not the size of c.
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
        DBFlrNopay dbObj = new DBFlrNopay(dbManager);
        Collection c = new ArrayList();
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // 0, 0 fill the page number and rows per page, since this overload takes no paging
        // arguments.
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
        DBFlrNopay dbObj = new DBFlrNopay(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        int nTotal = 0;
        // Unlike the paged find, this passes conditions to getCount directly, without
        // SqlUtils.getWherePartForGetCount.
        nTotal = dbObj.getCount(conditions);
        return nTotal;
    }


}
