/*
 * Gives business-level insert, delete, update, find and count operations on PrpJCPreinsFee
 * records. Each method builds a new DBPrpJCPreinsFee bound to the caller's DBManager and passes
 * the call straight through, so connection and transaction state belong to pDBM. A record is keyed
 * by five parts: accNo, payAccNo, payNo, comCode and pzYearMonth. Condition strings are raw
 * where-text, and a blank one is widened to match every row.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJCPreinsFeeDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJCPreinsFee;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpJCPreinsFeeActionBase {
    private static Logger logger = Logger.getLogger(BLPrpJCPreinsFeeActionBase.class);
    public void insert(DBManager pDBM, PrpJCPreinsFeeDto pJCPreinsFeeDto) throws Exception {
        DBPrpJCPreinsFee pDBPrpJCPreinsFee = new DBPrpJCPreinsFee(pDBM);
        pDBPrpJCPreinsFee.insert(pJCPreinsFeeDto);
        
    } 
    
    /**
     * Hands the whole collection to the database class in one call rather than inserting row by
     * row here.
     */
    public void insertAll(DBManager pDBM, Collection pJCPreinsFeeDtoColl) throws Exception {
        DBPrpJCPreinsFee pDBPrpJCPreinsFee = new DBPrpJCPreinsFee(pDBM);
        pDBPrpJCPreinsFee.insertAll(pJCPreinsFeeDtoColl);
        
    }
    
      
    /**
     * Removes the single record identified by the five-part key.
     */
    public void delete(DBManager pDBM, String accNo, String payAccNo, int payNo, String comCode, String pzYearMonth) throws Exception {
        DBPrpJCPreinsFee pDBPrpJCPreinsFee = new DBPrpJCPreinsFee(pDBM);
        pDBPrpJCPreinsFee.delete(accNo, payAccNo, payNo, comCode, pzYearMonth);
        
    }
        
    public void deleteByConditions(DBManager pDBM, String strCondition) throws Exception {
        DBPrpJCPreinsFee pDBPrpJCPreinsFee = new DBPrpJCPreinsFee(pDBM);
        pDBPrpJCPreinsFee.deleteByConditions(strCondition);
        
    } 

    public void update(DBManager pDBM, PrpJCPreinsFeeDto pJCPreinsFeeDto) throws Exception {
        DBPrpJCPreinsFee pDBPrpJCPreinsFee = new DBPrpJCPreinsFee(pDBM);
        pDBPrpJCPreinsFee.update(pJCPreinsFeeDto);
        
    } 
    
    /**
     * Returns whatever the database class finds for the five-part key.
     */
    public PrpJCPreinsFeeDto findByPrimaryKey(DBManager pDBM, String accNo, String payAccNo, int payNo, String comCode, String pzYearMonth) throws Exception {
        DBPrpJCPreinsFee pDBPrpJCPreinsFee = new DBPrpJCPreinsFee(pDBM);
        PrpJCPreinsFeeDto pJCPreinsFeeDto = null;
        pJCPreinsFeeDto = pDBPrpJCPreinsFee.findByPrimaryKey(accNo, payAccNo, payNo, comCode, pzYearMonth);
        return pJCPreinsFeeDto;
        
    } 


    /**
     * Runs two queries: first a total count over the where-part that
     * SqlUtils.getWherePartForGetCount takes from the condition, then one page of rows. Both
     * results go into the PageRecord, so the total reflects all matches, not only the page
     * returned.
     */
    public PageRecord findByConditions(DBManager pDBM, String strCondition,int pageNo,int rowsPerPage) throws Exception {
        DBPrpJCPreinsFee pDBPrpJCPreinsFee = new DBPrpJCPreinsFee(pDBM);
        Collection  pJCPreinsFeeDtoColl = new ArrayList();
        //处理拼装语句中条件为空的情况
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        int sumCount=pDBPrpJCPreinsFee.getCount(SqlUtils.getWherePartForGetCount(strCondition));
        pJCPreinsFeeDtoColl = pDBPrpJCPreinsFee.findByConditions(strCondition, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(sumCount, pageNo, 1, rowsPerPage, pJCPreinsFeeDtoColl);
        return pageRecord;
        
    } 




    public Collection findByConditions(DBManager pDBM, String strCondition) throws Exception {
        DBPrpJCPreinsFee pDBPrpJCPreinsFee = new DBPrpJCPreinsFee(pDBM);
        Collection  pJCPreinsFeeDtoColl = new ArrayList();
        //处理拼装语句中条件为空的情况
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        pJCPreinsFeeDtoColl = pDBPrpJCPreinsFee.findByConditions(strCondition);
        return pJCPreinsFeeDtoColl;
        
    } 
    
    public int getCount(DBManager pDBM, String strCondition) throws Exception {
        DBPrpJCPreinsFee pDBPrpJCPreinsFee = new DBPrpJCPreinsFee(pDBM);
        //处理拼装语句中条件为空的情况
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        // Unlike the paged lookup, this passes the condition to getCount as given, without
        // getWherePartForGetCount.
        int sumCount=pDBPrpJCPreinsFee.getCount(strCondition);
        return sumCount;
        
    } 

}
