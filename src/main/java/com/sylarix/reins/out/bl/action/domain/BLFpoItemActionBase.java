/*
 * Runs the FpoItem insert, delete, update, key lookup, conditional query and count operations
 * through DBFpoItem. Each method builds a fresh DBFpoItem on the caller's DBManager and forwards
 * the call to it. Nothing is held between calls, so any connection or transaction state lives in
 * the DBManager the caller passes in. The query and count methods turn a blank condition string
 * into "1=1", which matches every row. The paged query takes a total count first, then fetches the
 * rows, and wraps both in a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FpoItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * BLFpoItemActionBase
 * FpoItem 基础业务操作
 */
public class  BLFpoItemActionBase{

    /**
     * 日志记录器
     */
    private static Logger logger = Logger.getLogger(BLFpoItemActionBase.class);

    /**
     * 新增
     * @param argSource DBManager
     * @param argFpoItemDto FpoItemDto
     * @throws Exception
     */
    public void insert(DBManager argSource, FpoItemDto argFpoItemDto)
        throws Exception
    {
        // A new DBFpoItem is made on every call and dropped afterwards, so this class keeps no
        // data-access object of its own.
        DBFpoItem dbFpoItem = new DBFpoItem(argSource);
        dbFpoItem.insert(argFpoItemDto);
    }

    /**
     * 删除
     * @param argSource DBManager
     * @param argENDOR_NO String
     * @param aSERIAL_NO double
     * @throws Exception
     */
    public void delete(DBManager argSource, String argENDOR_NO, double aSERIAL_NO)
        throws Exception
    {
        DBFpoItem dbFpoItem = new DBFpoItem(argSource);
        // Rows are identified by the pair argENDOR_NO and aSERIAL_NO, the same key that
        // findByPrimaryKey takes.
        dbFpoItem.delete(argENDOR_NO, aSERIAL_NO);
    }

    /**
     * 根据条件删除
     * @param argSource DBManager
     * @param argConditions String
     * @throws Exception
     */
    public void deleteByConditions(DBManager argSource, String argConditions)
        throws Exception
    {
        DBFpoItem dbFpoItem = new DBFpoItem(argSource);
        // argConditions is passed on unchanged: a blank string is not turned into "1=1" here as it
        // is in the query methods.
        dbFpoItem.deleteByConditions(argConditions);
    }

    /**
     * 更新
     * @param argSource DBManager
     * @param argFpoItemDto FpoItemDto
     * @throws Exception
     */
    public void update(DBManager argSource, FpoItemDto argFpoItemDto)
        throws Exception
    {
        DBFpoItem dbFpoItem = new DBFpoItem(argSource);
        dbFpoItem.update(argFpoItemDto);
    }

    /**
     * 根据主键查询
     * @param argSource DBManager
     * @param argENDOR_NO String
     * @param aSERIAL_NO double
     * @throws Exception
     * @return FpoItemDto
     */
    public FpoItemDto findByPrimaryKey(DBManager argSource, String argENDOR_NO, double aSERIAL_NO)
        throws Exception
    {
        DBFpoItem dbFpoItem = new DBFpoItem(argSource);
        FpoItemDto fpoItemDto = null;
        // The result is whatever DBFpoItem returns, and the null set just above is always
        // overwritten.
        fpoItemDto = dbFpoItem.findByPrimaryKey(argENDOR_NO, aSERIAL_NO);
        return fpoItemDto;
    }

    /**
     * 根据条件查询（带分页）
     * @param argSource DBManager
     * @param argConditions String
     * @param argCurrentPage int
     * @param argPageRecords int
     * @throws Exception
     * @return PageRecord
     */
    public PageRecord findByConditions(DBManager argSource, String argConditions, int argCurrentPage, int argPageRecords)
        throws Exception
    {
        DBFpoItem dbFpoItem = new DBFpoItem(argSource);
        Collection dtoCollection = new ArrayList();
        // A null argConditions throws NullPointerException at trim(). An empty or all-whitespace
        // string becomes "1=1", so it matches every row.
        if (argConditions.trim().length() == 0)
        {
            argConditions = "1=1";
        }
        // The count gets the conditions only after SqlUtils.getWherePartForGetCount has processed
        // them, while the page fetch below gets the full string.
        int totalRecords = dbFpoItem.getCount(SqlUtils.getWherePartForGetCount(argConditions));
        dtoCollection = dbFpoItem.findByConditions(argConditions, argCurrentPage, argPageRecords);
        // The total, the requested page and the page size go into the PageRecord along with the
        // fetched rows, and the third argument is fixed at 1.
        PageRecord pageRecord = new PageRecord(totalRecords, argCurrentPage, 1, argPageRecords, dtoCollection);
        return pageRecord;
    }
    /**
     * 根据条件查询（不带分页）
     * @param argSource DBManager
     * @param argConditions String
     * @throws Exception
     * @return Collection
     */
    public Collection findByConditions(DBManager argSource, String argConditions)
        throws Exception
    {
        DBFpoItem dbFpoItem = new DBFpoItem(argSource);
        Collection dtoCollection = new ArrayList();
        if (argConditions.trim().length() == 0)
        {
            argConditions = "1=1";
        }
        // A page and size of 0, 0 are what set this call apart from the paged overload.
        dtoCollection = dbFpoItem.findByConditions(argConditions, 0, 0);
        return dtoCollection;
    }

    /**
     * 根据条件查询数据的总行数
     * @param argSource DBManager
     * @param argConditions String
     * @throws Exception
     * @return int
     */
    public int getCount(DBManager argSource, String argConditions)
        throws Exception
    {
        DBFpoItem dbFpoItem = new DBFpoItem(argSource);
        if (argConditions.trim().length() == 0)
        {
            argConditions = "1=1";
        }
        // Unlike the paged query, these conditions reach getCount directly, without
        // SqlUtils.getWherePartForGetCount.
        int totalRecords = dbFpoItem.getCount(argConditions);
        return totalRecords;
    }

}
