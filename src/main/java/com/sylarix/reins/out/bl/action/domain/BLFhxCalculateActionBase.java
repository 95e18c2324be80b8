/*
 * Business-layer wrapper around DBFhxCalculate, where a row is keyed by treatyNo plus an int
 * serialNo. Every method builds a DBFhxCalculate on the caller's DBManager and delegates to it.
 * Queries map a blank condition to 1=1. updateAll loops over single-row updates because no bulk
 * update is called on the DB layer.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhxCalculateDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhxCalculate;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 功能：FhxCalculateAction类
 */

public  class       BLFhxCalculateActionBase{
    private static Logger logger = Logger.getLogger(BLFhxCalculateActionBase.class);

    //增加操作
    public void insert(DBManager dbManager, FhxCalculateDto fhxCalculateDto) throws Exception{
        DBFhxCalculate dbFhxCalculate=new DBFhxCalculate(dbManager);
        dbFhxCalculate.insert(fhxCalculateDto);
    }

    //增加操作
    public void insertAll(DBManager dbManager, Collection fhxCalculateDtoList) throws Exception{
        // The whole collection is handed to DBFhxCalculate.insertAll in one call, whereas
        // updateAll below loops here.
        DBFhxCalculate dbFhxCalculate=new DBFhxCalculate(dbManager);
        dbFhxCalculate.insertAll(fhxCalculateDtoList);
    }

    //删除操作
    public void delete(DBManager dbManager, String treatyNo,int serialNo) throws Exception{
        // serialNo is an int here, so callers that hold it as text must parse it first.
        DBFhxCalculate dbFhxCalculate=new DBFhxCalculate(dbManager);
        dbFhxCalculate.delete(treatyNo, serialNo);
    }

    //删除操作
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception{
        DBFhxCalculate dbFhxCalculate=new DBFhxCalculate(dbManager);
        // conditions reaches the DB layer untouched, without the 1=1 default used by the queries.
        dbFhxCalculate.deleteByConditions(conditions);
    }

    //修改操作
    public void update(DBManager dbManager, FhxCalculateDto fhxCalculateDto) throws Exception{
        DBFhxCalculate dbFhxCalculate=new DBFhxCalculate(dbManager);
        dbFhxCalculate.update(fhxCalculateDto);
    }

    //更新多个对象
    public void updateAll(DBManager dbManager, Collection fhxCalculateDtoList) throws Exception{
        DBFhxCalculate dbFhxCalculate=new DBFhxCalculate(dbManager);
        // A null or empty collection is skipped entirely, so nothing is updated and no exception
        // is raised. Otherwise one DBFhxCalculate serves every element.
        if(fhxCalculateDtoList != null && fhxCalculateDtoList.size() >  0){
      	    Iterator ite = fhxCalculateDtoList.iterator();
    	    while(ite.hasNext()){
    		    FhxCalculateDto fhxCalculateDto = (FhxCalculateDto)ite.next();
    		    // Each element must be a FhxCalculateDto; a cast or update failure ends the loop,
    		    // so the elements after it are not updated.
    		    dbFhxCalculate.update(fhxCalculateDto);
    	    }
        }
    }

    //主键查询
    public FhxCalculateDto findByPrimaryKey(DBManager dbManager, String treatyNo,int serialNo) throws Exception{
        DBFhxCalculate dbFhxCalculate=new DBFhxCalculate(dbManager);
        FhxCalculateDto fhxCalculateDto=null;
        fhxCalculateDto=dbFhxCalculate.findByPrimaryKey(treatyNo, serialNo);
        return fhxCalculateDto;
    }

    //条件查询
    public PageRecord findByConditions(DBManager dbManager, String conditions,int pageNo,int rowsPerPage) throws Exception{
        DBFhxCalculate dbFhxCalculate = new DBFhxCalculate(dbManager);
        Collection   fhxCalculateList = new ArrayList();
        // conditions must be non-null, and a blank value becomes 1=1 before both the count and the
        // page query.
        if(conditions.trim().length() == 0){conditions = "1=1";}
        // For the count, the condition first passes through SqlUtils.getWherePartForGetCount. The
        // page query gets it whole, and PageRecord combines the total with the page rows.
        int rowsCount = dbFhxCalculate.getCount(SqlUtils.getWherePartForGetCount(conditions));
        fhxCalculateList = dbFhxCalculate.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pt = new PageRecord(rowsCount, pageNo, 1, rowsPerPage, fhxCalculateList);
        return pt;
    }

    //条件查询
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
        DBFhxCalculate dbFhxCalculate = new DBFhxCalculate(dbManager);
        Collection fhxCalculateList = new ArrayList();
        if(conditions.trim().length() == 0){conditions = "1=1";}
        fhxCalculateList = dbFhxCalculate.findByConditions(conditions);
        return fhxCalculateList;
    }

    //条件查询
    public int getCount(DBManager dbManager, String conditions) throws Exception{
        DBFhxCalculate dbFhxCalculate = new DBFhxCalculate(dbManager);
        if(conditions.trim().length() == 0){conditions = "1=1";}
        int count=dbFhxCalculate.getCount(conditions);
        return count;
    }
}
