/*
 * Provides business-layer access to the FpoShare table, whose rows are keyed by reendorNo and an
 * int serialNo. Each method constructs a DBFpoShare over the caller's DBManager and hands the work
 * to it. Connection lifetime and transactions therefore stay with the caller. The finders and the
 * counter normalise a blank condition to "1=1" before querying.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FpoShareDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoShare;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/*
* <p>Title:FpoShare</p>
* <p>Description:负责 FpoShare 数据表的业务操作， 实现业务处理</p>
*/
public class BLFpoShareActionBase {
    private static Logger logger = Logger.getLogger(BLFpoShareActionBase.class);
    
	 public void insert(DBManager dbManager,FpoShareDto fpoShareDto) throws Exception
    {
		DBFpoShare dbFpoShare = new DBFpoShare(dbManager);
		dbFpoShare.insert(fpoShareDto);
    }
	 
	
   
		/**
		 * The key is a string plus a number, e.g. a reendorNo together with serialNo 1.
		 */
		public void delete(DBManager dbManager,String reendorNo,int serialNo) throws Exception
		{
			DBFpoShare dbFpoShare = new DBFpoShare(dbManager);
			dbFpoShare.delete(reendorNo,serialNo);
		}
			
	/**
	 * There is no blank check here: the condition is handed to DBFpoShare exactly as received.
	 */
	public void deleteByConditions(DBManager dbManager,String conditions) throws Exception
	{
		DBFpoShare dbFpoShare = new DBFpoShare(dbManager);
		dbFpoShare.deleteByConditions(conditions);
	}

    public void update(DBManager dbManager,FpoShareDto fpoShareDto) throws Exception
    {
        DBFpoShare dbFpoShare = new DBFpoShare(dbManager);
        dbFpoShare.update(fpoShareDto);
    }

    public FpoShareDto findByPrimaryKey(DBManager dbManager,String reendorNo,int serialNo) throws Exception
    {
        DBFpoShare dbFpoShare = new DBFpoShare(dbManager);
        FpoShareDto fpoShareDto = null;
        fpoShareDto = dbFpoShare.findByPrimaryKey(reendorNo,serialNo);
        return fpoShareDto;
    }

    /**
     * The total comes from a count over SqlUtils.getWherePartForGetCount(conditions) and the page
     * from a second call. Both use the same condition, but they are separate database calls.
     */
    public PageRecord findByConditions(DBManager dbManager,String conditions,int pageNo,int rowsPerPage) throws Exception
    {
        DBFpoShare dbFpoShare = new DBFpoShare(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFpoShare.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFpoShare.findByConditions(conditions,pageNo,rowsPerPage);
        PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
        return pageRecord;
    }

    /**
     * Calls the paged data-access query with pageNo 0 and rowsPerPage 0 and returns its
     * collection.
     */
    public Collection findByConditions(DBManager dbManager,String conditions) throws Exception
    {
        DBFpoShare dbFpoShare = new DBFpoShare(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length()==0) conditions = "1=1";
        collection = dbFpoShare.findByConditions(conditions,0,0);
        return collection;
    }

    /**
     * Applies the blank-to-"1=1" rule, then counts with the raw condition.
     */
    public int getCount(DBManager dbManager,String conditions) throws Exception
    {
        DBFpoShare dbFpoShare = new DBFpoShare(dbManager);
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFpoShare.getCount(conditions);
        return count;
    }
}
