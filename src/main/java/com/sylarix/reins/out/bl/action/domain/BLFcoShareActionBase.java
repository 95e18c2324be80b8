/*
 * Passes create, read, update, delete, count and paged-query requests for FcoShareDto records
 * straight to a DBFcoShare built over the caller's DBManager. No state is kept between calls: each
 * method makes a fresh DBFcoShare, so the connection and transaction stay with whoever supplies
 * the DBManager. The query and count methods share one rule: a blank condition string becomes 1=1
 * so every row matches, and a null one throws at trim().
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoShare;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFcoShareActionBase {
	private static Logger logger = Logger.getLogger(BLFcoShareActionBase.class);

    	// 构造函数
    public BLFcoShareActionBase() {
    }
    
    public void insert(DBManager dbManager, FcoShareDto fcoShareDto) throws Exception {
        DBFcoShare dbFcoShare = new DBFcoShare(dbManager);
        dbFcoShare.insert(fcoShareDto);
    }
    
    /**
     * Removes the single row keyed by repolicyNo and serialNo; both key parts go to DBFcoShare
     * unchanged.
     */
    public void delete(DBManager dbManager, String repolicyNo, int serialNo) throws Exception {
        DBFcoShare dbFcoShare = new DBFcoShare(dbManager);
        dbFcoShare.delete(repolicyNo, serialNo);
    }
    
    /**
     * The condition text is passed as written, so unlike the query methods a blank string is not
     * turned into 1=1 here.
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFcoShare dbFcoShare = new DBFcoShare(dbManager);
        dbFcoShare.deleteByConditions(conditions);
    }
    
    public void update(DBManager dbManager, FcoShareDto fcoShareDto) throws Exception {
        DBFcoShare dbFcoShare = new DBFcoShare(dbManager);
        dbFcoShare.update(fcoShareDto);
    }
    
    public FcoShareDto findByPrimaryKey(DBManager dbManager, String repolicyNo, int serialNo) throws Exception {
        DBFcoShare dbFcoShare = new DBFcoShare(dbManager);
        FcoShareDto fcoShareDto = null;
        fcoShareDto = dbFcoShare.findByPrimaryKey(repolicyNo, serialNo);
        return fcoShareDto;
    }
    
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBFcoShare dbFcoShare = new DBFcoShare(dbManager);
        Collection collection = new ArrayList();       	
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The total is counted over the where-part SqlUtils.getWherePartForGetCount derives from
        // the full condition, while the page fetch uses the full string, so the count is not
        // limited to the page returned.
        int count = dbFcoShare.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFcoShare.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
        }
    
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFcoShare dbFcoShare = new DBFcoShare(dbManager);
        Collection collection = new ArrayList();        
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Page number and page size both go to DBFcoShare as 0, the form this method uses for its
        // unpaged list.
        collection = dbFcoShare.findByConditions(conditions, 0, 0);
        return collection;
        }
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFcoShare dbFcoShare = new DBFcoShare(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Here the condition reaches getCount whole, without the getWherePartForGetCount step the
        // paged lookup uses.
        int count = dbFcoShare.getCount(conditions);
        return count;
        }
}
