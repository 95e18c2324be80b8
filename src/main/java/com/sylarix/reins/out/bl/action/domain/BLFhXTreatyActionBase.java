/*
 * Business-layer wrapper around DBFhXTreaty, keyed by a single treatyNo. Each method builds a
 * DBFhXTreaty on the supplied DBManager and forwards one call, so all connection state stays with
 * the DBManager. Read methods replace a blank condition with 1=1. There is no bulk insert here,
 * only a single-row insert.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXTreaty;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 功能：FhXTreatyAction类
 */

public  class       BLFhXTreatyActionBase{
    private static Logger logger = Logger.getLogger(BLFhXTreatyActionBase.class);

    //条件查询
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
        DBFhXTreaty dbFhXTreaty = new DBFhXTreaty(dbManager);
        Collection fhXTreatyList = new ArrayList();
        // conditions must be non-null because trim() is called on it; an empty string becomes 1=1,
        // which returns every treaty row.
        if(conditions.trim().length() == 0){conditions = "1=1";}
        fhXTreatyList = dbFhXTreaty.findByConditions(conditions);
        return fhXTreatyList;
    }

    //增加
    public void insert(DBManager dbManager, FhXTreatyDto fhXTreatyDto) throws Exception{
    	DBFhXTreaty dbFhXTreaty=new DBFhXTreaty(dbManager);
    	dbFhXTreaty.insert(fhXTreatyDto);
    }
    
    //删除操作
    public void delete(DBManager dbManager, String treatyNo) throws Exception{
        // Deletes by treatyNo alone, which is the same key findByPrimaryKey uses.
        DBFhXTreaty dbFhXTreaty=new DBFhXTreaty(dbManager);
        dbFhXTreaty.delete(treatyNo);
    }

    //删除操作
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception{
        // No blank-to-1=1 rewrite is applied before the delete.
        DBFhXTreaty dbFhXTreaty=new DBFhXTreaty(dbManager);
        dbFhXTreaty.deleteByConditions(conditions);
    }

    //修改操作
    public void update(DBManager dbManager, FhXTreatyDto fhXTreatyDto) throws Exception{
        DBFhXTreaty dbFhXTreaty=new DBFhXTreaty(dbManager);
        dbFhXTreaty.update(fhXTreatyDto);
    }

    //主键查询
    public FhXTreatyDto findByPrimaryKey(DBManager dbManager, String treatyNo) throws Exception{
        DBFhXTreaty dbFhXTreaty=new DBFhXTreaty(dbManager);
        FhXTreatyDto fhXTreatyDto=null;
        fhXTreatyDto=dbFhXTreaty.findByPrimaryKey(treatyNo);
        return fhXTreatyDto;
    }

    //条件查询
    public PageRecord findByConditions(DBManager dbManager, String conditions,int pageNo,int rowsPerPage) throws Exception{
        DBFhXTreaty dbFhXTreaty = new DBFhXTreaty(dbManager);
        Collection   fhXTreatyList = new ArrayList();
        if(conditions.trim().length() == 0){conditions = "1=1";}
        // The total row count comes from getCount on the condition reshaped by
        // SqlUtils.getWherePartForGetCount. The rows for pageNo come from the paged
        // findByConditions, and PageRecord carries both together.
        int rowsCount = dbFhXTreaty.getCount(SqlUtils.getWherePartForGetCount(conditions));
        fhXTreatyList = dbFhXTreaty.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pt = new PageRecord(rowsCount, pageNo, 1, rowsPerPage, fhXTreatyList);
        return pt;
    }

    //条件查询
    public int getCount(DBManager dbManager, String conditions) throws Exception{
        DBFhXTreaty dbFhXTreaty = new DBFhXTreaty(dbManager);
        // An empty condition counts all rows through 1=1.
        if(conditions.trim().length() == 0){conditions = "1=1";}
        int count=dbFhXTreaty.getCount(conditions);
        return count;
    }
}
