/*
 * Gives business-level insert, delete, update, find and count operations on PrpJCPreinsFeeItem
 * records. Every method creates a new DBPrpJCPreinsFeeItem on the caller's DBManager and delegates
 * to it, so connection and transaction handling stay with pDBM. A record is keyed by ten parts:
 * accNo, payAccNo, payNo, itemNo, itemName, yearMonth, riskCode, ftType, businessType1 and
 * policyType. Condition methods take raw where-text and treat a blank condition as one that
 * matches every row.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJCPreinsFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJCPreinsFeeItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpJCPreinsFeeItemActionBase {
    private static Logger logger = Logger.getLogger(BLPrpJCPreinsFeeItemActionBase.class);
    public void insert(DBManager pDBM, PrpJCPreinsFeeItemDto pJCPreinsFeeItemDto) throws Exception {
        DBPrpJCPreinsFeeItem pDBPrpJCPreinsFeeItem = new DBPrpJCPreinsFeeItem(pDBM);
        pDBPrpJCPreinsFeeItem.insert(pJCPreinsFeeItemDto);
        
    } 
    
    /**
     * Passes the whole collection to the database class in a single insertAll call.
     */
    public void insertAll(DBManager pDBM, Collection pJCPreinsFeeItemDtoColl) throws Exception {
        DBPrpJCPreinsFeeItem pDBPrpJCPreinsFeeItem = new DBPrpJCPreinsFeeItem(pDBM);
        pDBPrpJCPreinsFeeItem.insertAll(pJCPreinsFeeItemDtoColl);
        
    }
    
      
    /**
     * Deletes one item row; all ten key parts must be given, in the same order that
     * findByPrimaryKey uses.
     */
    public void delete(DBManager pDBM, String accNo, String payAccNo, int payNo, int itemNo, String itemName, String yearMonth, String riskCode, String ftType, String businessType1, String policyType) throws Exception {
        DBPrpJCPreinsFeeItem pDBPrpJCPreinsFeeItem = new DBPrpJCPreinsFeeItem(pDBM);
        pDBPrpJCPreinsFeeItem.delete(accNo, payAccNo, payNo, itemNo, itemName, yearMonth, riskCode, ftType, businessType1, policyType);
        
    }
        
    public void deleteByConditions(DBManager pDBM, String strCondition) throws Exception {
        DBPrpJCPreinsFeeItem pDBPrpJCPreinsFeeItem = new DBPrpJCPreinsFeeItem(pDBM);
        pDBPrpJCPreinsFeeItem.deleteByConditions(strCondition);
        
    } 

    public void update(DBManager pDBM, PrpJCPreinsFeeItemDto pJCPreinsFeeItemDto) throws Exception {
        DBPrpJCPreinsFeeItem pDBPrpJCPreinsFeeItem = new DBPrpJCPreinsFeeItem(pDBM);
        pDBPrpJCPreinsFeeItem.update(pJCPreinsFeeItemDto);
        
    } 
    
    /**
     * The ten key parts are forwarded in the same order as for delete; the result is whatever the
     * database class returns for that key.
     */
    public PrpJCPreinsFeeItemDto findByPrimaryKey(DBManager pDBM, String accNo, String payAccNo, int payNo, int itemNo, String itemName, String yearMonth, String riskCode, String ftType, String businessType1, String policyType) throws Exception {
        DBPrpJCPreinsFeeItem pDBPrpJCPreinsFeeItem = new DBPrpJCPreinsFeeItem(pDBM);
        PrpJCPreinsFeeItemDto pJCPreinsFeeItemDto = null;
        pJCPreinsFeeItemDto = pDBPrpJCPreinsFeeItem.findByPrimaryKey(accNo, payAccNo, payNo, itemNo, itemName, yearMonth, riskCode, ftType, businessType1, policyType);
        return pJCPreinsFeeItemDto;
        
    } 


    /**
     * Counts all matches through the where-part that SqlUtils.getWherePartForGetCount extracts,
     * then loads only the requested page. The PageRecord therefore pairs the overall total with
     * that page's rows, for example a total of 45 with up to rowsPerPage items.
     */
    public PageRecord findByConditions(DBManager pDBM, String strCondition,int pageNo,int rowsPerPage) throws Exception {
        DBPrpJCPreinsFeeItem pDBPrpJCPreinsFeeItem = new DBPrpJCPreinsFeeItem(pDBM);
        Collection  pJCPreinsFeeItemDtoColl = new ArrayList();
        //处理拼装语句中条件为空的情况
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        int sumCount=pDBPrpJCPreinsFeeItem.getCount(SqlUtils.getWherePartForGetCount(strCondition));
        pJCPreinsFeeItemDtoColl = pDBPrpJCPreinsFeeItem.findByConditions(strCondition, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(sumCount, pageNo, 1, rowsPerPage, pJCPreinsFeeItemDtoColl);
        return pageRecord;
        
    } 




    public Collection findByConditions(DBManager pDBM, String strCondition) throws Exception {
        DBPrpJCPreinsFeeItem pDBPrpJCPreinsFeeItem = new DBPrpJCPreinsFeeItem(pDBM);
        Collection  pJCPreinsFeeItemDtoColl = new ArrayList();
        //处理拼装语句中条件为空的情况
        if(strCondition.trim().length() == 0){
        	// The same blank-to-1=1 rule as the paged lookup, but here every matching row comes
        	// back at once.
        	strCondition = "1=1";
        }
        pJCPreinsFeeItemDtoColl = pDBPrpJCPreinsFeeItem.findByConditions(strCondition);
        return pJCPreinsFeeItemDtoColl;
        
    } 
    
    public int getCount(DBManager pDBM, String strCondition) throws Exception {
        DBPrpJCPreinsFeeItem pDBPrpJCPreinsFeeItem = new DBPrpJCPreinsFeeItem(pDBM);
        //处理拼装语句中条件为空的情况
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        // Here the condition goes to getCount unchanged, not through getWherePartForGetCount as in
        // the paged lookup.
        int sumCount=pDBPrpJCPreinsFeeItem.getCount(strCondition);
        return sumCount;
        
    } 

}
