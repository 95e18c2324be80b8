/*
 * Thin business layer over the operate-result table, with each record keyed by the pair resulttype
 * and resultno. Every method builds a fresh DBTemp_operate_result on the caller's DBManager and
 * forwards one call to it, so this class opens, commits and closes nothing itself. The query
 * methods share one rule: a where part that is empty or only whitespace becomes "1=1", which
 * matches every row. A null where part fails at trim() with a NullPointerException.
 */
package com.sylarix.reins.temptable.bl.action.domain;

import com.sylarix.reins.temptable.dto.domain.Temp_operate_resultDto;
import com.sylarix.reins.temptable.resource.dtofactory.domain.DBTemp_operate_result;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLTemp_operate_resultActionBase  {
    
    private static Logger logger = Logger.getLogger(BLTemp_operate_resultActionBase.class);
    public BLTemp_operate_resultActionBase(){
    }
    
    public void insert(DBManager dbManager, Temp_operate_resultDto dto) throws Exception {
        
        DBTemp_operate_result dbTemp_operate_result = new DBTemp_operate_result(dbManager);
        dbTemp_operate_result.insert(dto);
        
    }

    public void delete(DBManager dbManager, String resulttype, String resultno) throws Exception {
        
        DBTemp_operate_result dbTemp_operate_result = new DBTemp_operate_result(dbManager);
        dbTemp_operate_result.delete(resulttype, resultno);
        
    }

    /**
     * The where part goes to the DB object unchanged, because the "1=1" default used by the query
     * methods is not applied here.
     */
    public void deleteByConditions(DBManager dbManager, String strWherePart)throws Exception {
        
        DBTemp_operate_result dbTemp_operate_result = new DBTemp_operate_result(dbManager);
        dbTemp_operate_result.deleteByConditions(strWherePart);
        
    }

    public void update(DBManager dbManager, Temp_operate_resultDto dto) throws Exception {
        
        DBTemp_operate_result dbTemp_operate_result = new DBTemp_operate_result(dbManager);
        dbTemp_operate_result.update(dto);
        
    }

    /**
     * Returns whatever the DB object yields for the two-part key, since the null start value is
     * always overwritten.
     */
    public Temp_operate_resultDto findByPrimaryKey(DBManager dbManager, String resulttype, String resultno)throws Exception {
        
        DBTemp_operate_result dbTemp_operate_result = new DBTemp_operate_result(dbManager);
        Temp_operate_resultDto dto=null;
        dto = dbTemp_operate_result.findByPrimaryKey(resulttype, resultno);
            
        return dto;
    }

    /**
     * Builds one page of results plus the total match count, using two separate queries on the
     * same DB object.
     */
    public PageRecord findByConditions(DBManager dbManager, String strWherePart, int pageNo, int rowsPerPage)throws Exception {
        
        DBTemp_operate_result dbTemp_operate_result = new DBTemp_operate_result(dbManager);
        int totalRecords;
        Collection dtoRList= new ArrayList();
        
        // For example "  " trims to length 0 and becomes "1=1", so both the count and the page
        // cover the whole table.
        if (strWherePart.trim().length() == 0) strWherePart="1=1";
        
        // The count runs on a where part rewritten by SqlUtils.getWherePartForGetCount, while the
        // page query below uses the condition exactly as given.
        totalRecords = dbTemp_operate_result.getCount(SqlUtils.getWherePartForGetCount(strWherePart)) ;
            
        // The empty ArrayList made above is discarded, so the page holds the collection produced
        // by the DB object.
        dtoRList = dbTemp_operate_result.findByConditions(strWherePart, pageNo, rowsPerPage);     
        
        PageRecord dtoRecord= new PageRecord( totalRecords, pageNo, 1 ,rowsPerPage,  dtoRList);
        
        return dtoRecord;
    }
    
    /**
     * Unpaged variant that returns every match through the DB object's single-argument
     * findByConditions.
     */
    public Collection findByConditions(DBManager dbManager, String strWherePart)throws Exception {
        
        DBTemp_operate_result dbTemp_operate_result = new DBTemp_operate_result(dbManager);
        Collection dtoRList= new ArrayList();
            
        if (strWherePart.trim().length() == 0) strWherePart="1=1";
            
        dtoRList = dbTemp_operate_result.findByConditions(strWherePart);        
        
        return dtoRList;
    }

    /**
     * Counts matches with the where part passed straight through, without the SqlUtils rewrite
     * that the paged query applies.
     */
    public int getCount(DBManager dbManager, String strWherePart)throws Exception {
        
        DBTemp_operate_result dbTemp_operate_result = new DBTemp_operate_result(dbManager);
        int totalRecords=0;
        
        if (strWherePart.trim().length() == 0) strWherePart="1=1";
        
        totalRecords = dbTemp_operate_result.getCount(strWherePart) ;
        
        return  totalRecords;
    }    
    
}
