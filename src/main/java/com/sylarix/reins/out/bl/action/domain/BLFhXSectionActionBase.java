/*
 * Business-layer wrapper around DBFhXSection: each method creates a DBFhXSection on the caller's
 * DBManager and delegates one operation to it, keeping no state of its own. Queries turn a blank
 * condition into 1=1 first, and writes and deletes forward their arguments unchanged.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXSection;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 功能：FhXSectionAction类
 */

public  class       BLFhXSectionActionBase{
    private static Logger logger = Logger.getLogger(BLFhXSectionActionBase.class);

    //增加操作
    public void insert(DBManager dbManager, FhXSectionDto fhXSectionDto) throws Exception{
        DBFhXSection dbFhXSection=new DBFhXSection(dbManager);
        dbFhXSection.insert(fhXSectionDto);
    }

    //增加操作
    public void insertAll(DBManager dbManager, Collection fhXSectionDtoList) throws Exception{
        DBFhXSection dbFhXSection=new DBFhXSection(dbManager);
        dbFhXSection.insertAll(fhXSectionDtoList);
    }

    //删除操作
    public void delete(DBManager dbManager, String treatyNo,String layerNo,String sectionNo) throws Exception{
        // A section is identified by three strings, treatyNo, layerNo and sectionNo, in that
        // order, and findByPrimaryKey uses the same key.
        DBFhXSection dbFhXSection=new DBFhXSection(dbManager);
        dbFhXSection.delete(treatyNo, layerNo, sectionNo);
    }

    //删除操作
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception{
        // conditions is forwarded without the blank-to-1=1 substitution that the query methods
        // apply.
        DBFhXSection dbFhXSection=new DBFhXSection(dbManager);
        dbFhXSection.deleteByConditions(conditions);
    }

    //修改操作
    public void update(DBManager dbManager, FhXSectionDto fhXSectionDto) throws Exception{
        DBFhXSection dbFhXSection=new DBFhXSection(dbManager);
        dbFhXSection.update(fhXSectionDto);
    }

    //主键查询
    public FhXSectionDto findByPrimaryKey(DBManager dbManager, String treatyNo,String layerNo,String sectionNo) throws Exception{
        DBFhXSection dbFhXSection=new DBFhXSection(dbManager);
        FhXSectionDto fhXSectionDto=null;
        // The DTO from DBFhXSection is returned as is; this layer adds no handling for a row that
        // is not found.
        fhXSectionDto=dbFhXSection.findByPrimaryKey(treatyNo, layerNo, sectionNo);
        return fhXSectionDto;
    }

    //条件查询
    public PageRecord findByConditions(DBManager dbManager, String conditions,int pageNo,int rowsPerPage) throws Exception{
        DBFhXSection dbFhXSection = new DBFhXSection(dbManager);
        Collection   fhXSectionList = new ArrayList();
        // trim() needs a non-null conditions; blank input becomes 1=1, so paging and counting run
        // over every row.
        if(conditions.trim().length() == 0){conditions = "1=1";}
        // The count uses the condition after SqlUtils.getWherePartForGetCount and the page query
        // uses the full string, so PageRecord gets the total alongside only the requested page of
        // rows.
        int rowsCount = dbFhXSection.getCount(SqlUtils.getWherePartForGetCount(conditions));
        fhXSectionList = dbFhXSection.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pt = new PageRecord(rowsCount, pageNo, 1, rowsPerPage, fhXSectionList);
        return pt;
    }

    //条件查询
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
        DBFhXSection dbFhXSection = new DBFhXSection(dbManager);
        Collection fhXSectionList = new ArrayList();
        if(conditions.trim().length() == 0){conditions = "1=1";}
        fhXSectionList = dbFhXSection.findByConditions(conditions);
        return fhXSectionList;
    }

    //条件查询
    public int getCount(DBManager dbManager, String conditions) throws Exception{
        DBFhXSection dbFhXSection = new DBFhXSection(dbManager);
        // Uses the same blank rule as the queries, so getCount with an empty string counts all
        // rows.
        if(conditions.trim().length() == 0){conditions = "1=1";}
        int count=dbFhXSection.getCount(conditions);
        return count;
    }
}
