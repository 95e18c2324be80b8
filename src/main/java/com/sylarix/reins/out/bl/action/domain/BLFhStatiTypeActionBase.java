/*
 * Thin business-layer wrapper over DBFhStatiType for the FH_STATI_TYPE table, keyed by treatyNo,
 * sectionNo, riskCode and kindCode. Every method builds a fresh DBFhStatiType on the caller's
 * DBManager and forwards one insert, delete, update, lookup or count call to it. No state is kept
 * between calls, so the connection and transaction belong to whoever owns the DBManager. The query
 * methods turn a blank where clause into 1=1 before forwarding, and the paged query combines a
 * count with a page fetch into a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhStatiTypeDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhStatiType;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 统计分类信息 BL层
 *
 */
public class BLFhStatiTypeActionBase {
    private static Logger logger = Logger.getLogger(BLFhStatiTypeActionBase.class);
    /**
     * 插入表 统计分类信息(FH_STATI_TYPE)
     * @param dbManager DBManager.
     * @param pRow Dto.
     * @throws Exception Exception.
     */
    public void insert(DBManager dbManager,FhStatiTypeDto pRow) throws Exception{
        DBFhStatiType pData = new DBFhStatiType(dbManager);

        /*写库*/
        pData.insert(pRow);

    }
    /**
     * 根据主键删除 统计分类信息(FH_STATI_TYPE)
     * @param dbManager dbManager.
     * @param treatyNo 主键：合同编号.
     * @param sectionNo 主键：分区编号.
     * @param riskCode 主键：险种编码.
     * @param kindCode 主键：险类编码.
     * @throws Exception Exception.
     */
    public void delete(DBManager dbManager, String treatyNo,String sectionNo,String riskCode,String kindCode) throws Exception{
        // All four key parts are forwarded together to delete one row by its composite primary
        // key.
        DBFhStatiType pData = new DBFhStatiType(dbManager);

        /*写库*/
        pData.delete(treatyNo,sectionNo,riskCode,kindCode);
    }
    /**
     * 根据查询条件删除 统计分类信息(FH_STATI_TYPE)
     * @param dbManager DBManager.
     * @param wherePart where子句.
     * @throws Exception Exception.
     */
    public void deleteByConditions(DBManager dbManager,String wherePart) throws Exception{
        // The clause is forwarded as given; unlike the query methods, a blank wherePart is not
        // replaced with 1=1 here.
        DBFhStatiType pData = new DBFhStatiType(dbManager);

        /*写库*/
        pData.deleteByConditions(wherePart);
    }
    /**
     * 更新表 统计分类信息(FH_STATI_TYPE).
     * @param dbManager DBManager.
     * @param pRow FhStatiTypeDto.
     * @throws Exception Whatever.
     */
    public void update(DBManager dbManager, FhStatiTypeDto pRow) throws Exception{
        DBFhStatiType pData = new DBFhStatiType(dbManager);

        /*写库*/
        pData.update(pRow);
    }
    /**
     * 根据主键查询 统计分类信息(FH_STATI_TYPE)
     * @param dbManager DBManager.
     * @param treatyNo 主键：合同编号.
     * @param sectionNo 主键：分区编号.
     * @param riskCode 主键：险种编码.
     * @param kindCode 主键：险类编码.
     * @return pRow FhStatiTypeDto.
     * @throws Exception Exception.
     */
    public FhStatiTypeDto findByPrimaryKey(DBManager dbManager, String treatyNo,String sectionNo,String riskCode,String kindCode) throws Exception{
        DBFhStatiType pData = new DBFhStatiType(dbManager);
        FhStatiTypeDto pRow = null;

        /*查询*/
        pRow = pData.findByPrimaryKey(treatyNo,sectionNo,riskCode,kindCode);
        return pRow;
    }
    /**
     * 根据查询条件分页查询 统计分类信息(FH_STATI_TYPE).
     * @param dbManager DBManager.
     * @param wherePart where子句.
     * @param currentPage 页码.
     * @param pageSize 每页记录数.
     * @return pr PageRecord.
     * @throws Exception Whatever.
     */
    public PageRecord findByConditions(DBManager dbManager,String wherePart,int currentPage,int pageSize) throws Exception{
        // A null wherePart throws NullPointerException at the trim below; an all-blank one becomes
        // 1=1, so every row matches.
        DBFhStatiType pData = new DBFhStatiType(dbManager);
        // The empty list is only a placeholder; it is overwritten by the collection that
        // DBFhStatiType returns.
        Collection recCol=new ArrayList();

        /*准备数据*/
        if (wherePart.trim().length() == 0) wherePart="1=1";

        /*查询*/
        int recordCount =pData.getCount(SqlUtils.getWherePartForGetCount(wherePart));
        //处理页数&页码
        recCol =pData.findByConditions(wherePart,currentPage,pageSize);
        // The total and the page come from two separate queries. The count uses the clause after
        // SqlUtils.getWherePartForGetCount, while the page uses the raw clause. currentPage and
        // pageSize are forwarded unchanged.
        PageRecord pr=new PageRecord(recordCount, currentPage, 1, pageSize, recCol);

        return pr;
    }
    /**
     * 根据查询条件查询 统计分类信息(FH_STATI_TYPE).
     * @param dbManager DBManager.
     * @param wherePart where子句.
     * @return recCol Collection.
     * @throws Exception Whatever.
     */
    public Collection findByConditions(DBManager dbManager,String wherePart) throws Exception{
        // As in the paged variant, a null clause fails at trim and a blank one selects all rows,
        // but here every match is returned in one collection.
        DBFhStatiType pData = new DBFhStatiType(dbManager);
        Collection recCol=new ArrayList();

        /*准备数据*/
        if (wherePart.trim().length() == 0) wherePart="1=1";

        /*查询*/
        recCol =pData.findByConditions(wherePart);

        return recCol;
    }
    /**
     * 获取总记录数
     * @param dbManager dbManager
     * @param wherePart where子句
     * @return intValue
     * @throws Exception Exception
     */
    public int getCount(DBManager dbManager,String wherePart) throws Exception{
        // The clause goes to getCount directly, without the getWherePartForGetCount step that the
        // paged query applies.
        DBFhStatiType pData = new DBFhStatiType(dbManager);

        /*准备数据*/
        if (wherePart.trim().length() == 0) wherePart="1=1";

        /*查询*/
        int intValue = pData.getCount( wherePart );

        return intValue;
    }
}
