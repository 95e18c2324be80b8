/*
 * Business-layer wrapper around DBFhXRiskRate. Every public method builds a fresh DBFhXRiskRate on
 * the caller's DBManager and forwards one call to it, so this class keeps no state of its own.
 * Query methods first turn a blank condition string into the always-true predicate 1=1. Inserts,
 * updates and deletes pass their input straight through. fzXGetRiskRateList builds its own
 * filtered and ordered condition and sends it through the one-argument findByConditions.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXRiskRate;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 功能：FhXRiskRateAction类
 */

public  class       BLFhXRiskRateActionBase{
    private static Logger logger = Logger.getLogger(BLFhXRiskRateActionBase.class);

    //增加操作
    public void insert(DBManager dbManager, FhXRiskRateDto fhXRiskRateDto) throws Exception{
        DBFhXRiskRate dbFhXRiskRate=new DBFhXRiskRate(dbManager);
        dbFhXRiskRate.insert(fhXRiskRateDto);
    }

    //增加操作
    public void insertAll(DBManager dbManager, Collection fhXRiskRateDtoList) throws Exception{
        DBFhXRiskRate dbFhXRiskRate=new DBFhXRiskRate(dbManager);
        dbFhXRiskRate.insertAll(fhXRiskRateDtoList);
    }

    //删除操作
    public void delete(DBManager dbManager, String treatyNo,String serialNo) throws Exception{
        // Rows are addressed by the pair treatyNo and serialNo, both given as strings, and
        // findByPrimaryKey uses the same pair.
        DBFhXRiskRate dbFhXRiskRate=new DBFhXRiskRate(dbManager);
        dbFhXRiskRate.delete(treatyNo, serialNo);
    }

    //删除操作
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception{
        // The condition string goes to the DB layer as is; unlike the query methods below, a blank
        // value is not replaced with 1=1.
        DBFhXRiskRate dbFhXRiskRate=new DBFhXRiskRate(dbManager);
        dbFhXRiskRate.deleteByConditions(conditions);
    }

    /**
     * Both deleteList variants take only an accNo and differ only in which DBFhXRiskRate method
     * they call.
     */
    public void deleteList(DBManager dbManager,String accNo) throws Exception{
        DBFhXRiskRate dbFhXRiskRate = new DBFhXRiskRate(dbManager);
        dbFhXRiskRate.deleteList(accNo);
    }

    public void deleteList1(DBManager dbManager,String accNo) throws Exception{
        DBFhXRiskRate dbFhXRiskRate = new DBFhXRiskRate(dbManager);
        dbFhXRiskRate.deleteList1(accNo);
    }
    //修改操作
    public void update(DBManager dbManager, FhXRiskRateDto fhXRiskRateDto) throws Exception{
        DBFhXRiskRate dbFhXRiskRate=new DBFhXRiskRate(dbManager);
        dbFhXRiskRate.update(fhXRiskRateDto);
    }

    //主键查询
    public FhXRiskRateDto findByPrimaryKey(DBManager dbManager, String treatyNo,String serialNo) throws Exception{
        DBFhXRiskRate dbFhXRiskRate=new DBFhXRiskRate(dbManager);
        FhXRiskRateDto fhXRiskRateDto=null;
        fhXRiskRateDto=dbFhXRiskRate.findByPrimaryKey(treatyNo, serialNo);
        return fhXRiskRateDto;
    }

    //条件查询
    public PageRecord findByConditions(DBManager dbManager, String conditions,int pageNo,int rowsPerPage) throws Exception{
        DBFhXRiskRate dbFhXRiskRate = new DBFhXRiskRate(dbManager);
        Collection   fhXRiskRateList = new ArrayList();
        // conditions must not be null, since trim() is called on it; an empty or all-whitespace
        // string becomes 1=1 so the query still has a valid filter.
        if(conditions.trim().length() == 0){conditions = "1=1";}
        // The total row count is taken on the condition as reshaped by
        // SqlUtils.getWherePartForGetCount, while the page itself uses the full condition; both go
        // into the PageRecord together with pageNo and rowsPerPage.
        int rowsCount = dbFhXRiskRate.getCount(SqlUtils.getWherePartForGetCount(conditions));
        fhXRiskRateList = dbFhXRiskRate.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pt = new PageRecord(rowsCount, pageNo, 1, rowsPerPage, fhXRiskRateList);
        return pt;
    }

    //条件查询
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
        DBFhXRiskRate dbFhXRiskRate = new DBFhXRiskRate(dbManager);
        Collection fhXRiskRateList = new ArrayList();
        if(conditions.trim().length() == 0){conditions = "1=1";}
        fhXRiskRateList = dbFhXRiskRate.findByConditions(conditions);
        return fhXRiskRateList;
    }

    //条件查询
    public int getCount(DBManager dbManager, String conditions) throws Exception{
        DBFhXRiskRate dbFhXRiskRate = new DBFhXRiskRate(dbManager);
        if(conditions.trim().length() == 0){conditions = "1=1";}
        int count=dbFhXRiskRate.getCount(conditions);
        return count;
    }
    /**
     * Uses the same blank-to-1=1 rule as getCount, and the int the DB layer returns is passed back
     * unchanged.
     */
    public int getMaxNo(DBManager dbManager,String conditions) throws Exception{
        DBFhXRiskRate dbFhXRiskRate = new DBFhXRiskRate(dbManager);
        if(conditions.trim().length() == 0){conditions = "1=1";}
        int count=dbFhXRiskRate.getMaxNo(conditions);
        return count;
    }

    //SQL查询
    public Collection findBySQL(DBManager dbManager, String conditions) throws Exception{
        DBFhXRiskRate dbFhXRiskRate = new DBFhXRiskRate(dbManager);
        Collection fhXRiskRateDtoList = new ArrayList();
        if(conditions.trim().length() == 0){conditions = "1=1";}
        fhXRiskRateDtoList = dbFhXRiskRate.findBySQL(conditions);
        return fhXRiskRateDtoList;
    }
    /**
     * Inserts each element one at a time in iteration order, with a new DBFhXRiskRate for every
     * row. Every element must be a FhXRiskRateDto or the cast throws, and an empty collection
     * inserts nothing. A failure on one row ends the loop, so later rows are not attempted.
     */
    public void fzXInsertList(DBManager dbManager,Collection FzFhXRiskRateDtoList)throws Exception {
        Iterator list = FzFhXRiskRateDtoList.iterator();
        while(list.hasNext()){
            FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto)list.next();
            DBFhXRiskRate dbFhXRiskRate = new DBFhXRiskRate(dbManager);
            dbFhXRiskRate.insert(fhXRiskRateDto);

        }

    }
    public Collection fzXGetRiskRateList(DBManager dbManager,String accNo)throws Exception {
        DBFhXRiskRate dbFhXRiskRate=new DBFhXRiskRate(dbManager);
        Collection   fhXRiskRateList = new ArrayList();
        //单引号转义，防止SQL注入
        String escapedAccNo = accNo == null ? null : accNo.replace("'", "''");
        // The escaped accNo is wrapped in quotes and joined to a fixed acctype filter and an ORDER
        // BY clause; for accNo O'K the condition starts accNo='O''K'. The result goes through
        // findByConditions, whose blank check never fires here.
        String conditions = "accNo="+"'"+escapedAccNo+"'"+" and acctype in ('YG','JS','ZS') order by layerno ,sectionno , riskcode ,businessType1, policytype ,reinscode,freinscode";
        fhXRiskRateList =findByConditions(dbManager,conditions);
        return fhXRiskRateList;
    }

}
