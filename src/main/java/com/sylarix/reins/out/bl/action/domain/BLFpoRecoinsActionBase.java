/*
 * Wraps the FpoRecoins data-access class so callers can insert, update, delete, look up and query
 * rows through a DBManager they supply. Each method builds a fresh DBFpoRecoins on that manager
 * and delegates to it, so no state is kept between calls. The caller owns the connection and any
 * transaction around these calls. The query methods turn a blank condition into "1=1" before it
 * reaches the database.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FpoRecoinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRecoins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/*
* <p>Title:FpoRecoins</p>
* <p>Description:负责 FpoRecoins 数据表的业务操作， 实现业务处理</p>
*/
public class BLFpoRecoinsActionBase {
    private static Logger logger = Logger.getLogger(BLFpoRecoinsActionBase.class);
    
	 public void insert(DBManager dbManager,FpoRecoinsDto fpoRecoinsDto) throws Exception
    {
		DBFpoRecoins dbFpoRecoins = new DBFpoRecoins(dbManager);
		dbFpoRecoins.insert(fpoRecoinsDto);
    }
	 
	
   
		/**
		 * Removes the single row identified by the two-part key of reendorNo and coinsCode.
		 */
		public void delete(DBManager dbManager,String reendorNo,String coinsCode) throws Exception
		{
			DBFpoRecoins dbFpoRecoins = new DBFpoRecoins(dbManager);
			dbFpoRecoins.delete(reendorNo,coinsCode);
		}
			
	/**
	 * The condition string goes to the data-access layer as given; unlike the query methods, a
	 * blank string is not replaced with "1=1" here.
	 */
	public void deleteByConditions(DBManager dbManager,String conditions) throws Exception
	{
		DBFpoRecoins dbFpoRecoins = new DBFpoRecoins(dbManager);
		dbFpoRecoins.deleteByConditions(conditions);
	}

    public void update(DBManager dbManager,FpoRecoinsDto fpoRecoinsDto) throws Exception
    {
        DBFpoRecoins dbFpoRecoins = new DBFpoRecoins(dbManager);
        dbFpoRecoins.update(fpoRecoinsDto);
    }

    public FpoRecoinsDto findByPrimaryKey(DBManager dbManager,String reendorNo,String coinsCode) throws Exception
    {
        DBFpoRecoins dbFpoRecoins = new DBFpoRecoins(dbManager);
        FpoRecoinsDto fpoRecoinsDto = null;
        fpoRecoinsDto = dbFpoRecoins.findByPrimaryKey(reendorNo,coinsCode);
        return fpoRecoinsDto;
    }

    /**
     * Builds one page of matches plus the total needed for paging. The count is taken first
     * through SqlUtils.getWherePartForGetCount, and the page rows are then fetched in a separate
     * call. Both go into the PageRecord with pageNo and rowsPerPage.
     */
    public PageRecord findByConditions(DBManager dbManager,String conditions,int pageNo,int rowsPerPage) throws Exception
    {
        DBFpoRecoins dbFpoRecoins = new DBFpoRecoins(dbManager);
        Collection collection = new ArrayList();
        // A blank or all-space condition becomes "1=1", which matches every row; a null condition
        // fails here with a NullPointerException from trim().
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFpoRecoins.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFpoRecoins.findByConditions(conditions,pageNo,rowsPerPage);
        PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager,String conditions) throws Exception
    {
        DBFpoRecoins dbFpoRecoins = new DBFpoRecoins(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length()==0) conditions = "1=1";
        // Reuses the paged data-access query with the page number and row count both set to zero.
        collection = dbFpoRecoins.findByConditions(conditions,0,0);
        return collection;
    }

    public int getCount(DBManager dbManager,String conditions) throws Exception
    {
        DBFpoRecoins dbFpoRecoins = new DBFpoRecoins(dbManager);
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFpoRecoins.getCount(conditions);
        return count;
    }
}
