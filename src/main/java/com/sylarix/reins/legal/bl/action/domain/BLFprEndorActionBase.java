package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FprEndorDto;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFprEndor;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title: Reinsurance Business Platform</p>
 * <p>Description: 分出分入批单数据</p>
 */
public class BLFprEndorActionBase
{

    /**
     * 定义本类的log对象
     */
    private static Logger logger = Logger.getLogger(BLFprEndorActionBase.
            class);

    /**
     * insert方法
     * @param dbManager DBManager
     * @param fprEndorDto FprEndorDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FprEndorDto fprEndorDto) throws Exception
    {
        // Each call makes a new DBFprEndor over the caller's dbManager, so nothing is held on this
        // object.
        DBFprEndor dbObj = new DBFprEndor(dbManager);
        dbObj.insert(fprEndorDto);
    }

    /**
     * delete方法
     * @param dbManager DBManager
     * @param makeComCode String
     * @param classCode String
     * @param endorNo String
     * @throws Exception
     */
    public void delete(DBManager dbManager, String makeComCode, String classCode,
                       String endorNo) throws Exception
    {
        DBFprEndor dbObj = new DBFprEndor(dbManager);
        // The key goes through as makeComCode, classCode, endorNo, and that order must be kept.
        dbObj.delete(makeComCode, classCode, endorNo);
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
        DBFprEndor dbObj = new DBFprEndor(dbManager);
        // conditions is forwarded unchanged. A blank string is not turned into "1=1" here.
        dbObj.deleteByConditions(conditions);
    }

    /**
     * update方法
     * @param dbManager DBManager
     * @param fprEndorDto FprEndorDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FprEndorDto fprEndorDto) throws Exception
    {
        DBFprEndor dbObj = new DBFprEndor(dbManager);
        dbObj.update(fprEndorDto);
    }

    /**
     * findByPrimaryKey方法
     * @param dbManager DBManager
     * @param makeComCode String
     * @param classCode String
     * @param endorNo String
     * @return FprEndorDto
     * @throws Exception
     */
    public FprEndorDto findByPrimaryKey(DBManager dbManager, String makeComCode,
                                        String classCode,
                                        String endorNo) throws Exception
    {
        DBFprEndor dbObj = new DBFprEndor(dbManager);
        FprEndorDto dto = null;
        dto = dbObj.findByPrimaryKey(makeComCode, classCode, endorNo);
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
        DBFprEndor dbObj = new DBFprEndor(dbManager);
        Collection c = new ArrayList();
        // A null conditions throws NullPointerException on trim(). A blank one is widened to "1=1"
        // so all rows match.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }

        // The total comes from its own count query on the WHERE part SqlUtils takes from
        // conditions. It can differ from the fetched rows if data changes in between.
        int nTotal = dbObj.getCount(SqlUtils.getWherePartForGetCount(conditions));

        c = dbObj.findByConditions(conditions, pageNo, rowsPerPage);
        // nTotal, not the size of c, is the total given to the page record.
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
        DBFprEndor dbObj = new DBFprEndor(dbManager);
        Collection c = new ArrayList();
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // 0, 0 fill the paging arguments, since this overload is unpaged.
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
        DBFprEndor dbObj = new DBFprEndor(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        int nTotal = 0;
        // Unlike the paged find, this hands conditions to getCount directly, without
        // SqlUtils.getWherePartForGetCount.
        nTotal = dbObj.getCount(conditions);
        return nTotal;
    }


}
