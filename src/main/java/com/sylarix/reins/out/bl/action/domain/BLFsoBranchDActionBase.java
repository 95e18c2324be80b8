/*
 * Acts as the business-layer wrapper for the FsoBranchD table, whose rows carry a six-part key:
 * reCertifyNo, serialNo, reinsMode, payTimes, currency and belongType. Each method creates a
 * DBFsoBranchD over the supplied DBManager and forwards the call. The caller therefore controls
 * connection and transaction scope. The query and count methods replace a blank condition with
 * "1=1"; delete by condition passes the text on untouched.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/*
* <p>Title:FsoBranchD</p>
* <p>Description:负责 FsoBranchD 数据表的业务操作， 实现业务处理</p>
*/
public class BLFsoBranchDActionBase {
    private static Logger logger = Logger.getLogger(BLFsoBranchDActionBase.class);
    
	 public void insert(DBManager dbManager,FsoBranchDDto fsoBranchDDto) throws Exception
    {
		DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
		dbFsoBranchD.insert(fsoBranchDDto);
    }
	 
	
   
		/**
		 * The six key arguments go to DBFsoBranchD.delete in the same order. serialNo and payTimes
		 * are ints; the other four are strings, so swapping two string parts still compiles.
		 */
		public void delete(DBManager dbManager,String reCertifyNo,int serialNo,String reinsMode,int payTimes,String currency,String belongType) throws Exception
		{
			DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
			dbFsoBranchD.delete(reCertifyNo,serialNo,reinsMode,payTimes,currency,belongType);
		}
			
	public void deleteByConditions(DBManager dbManager,String conditions) throws Exception
	{
		DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
		dbFsoBranchD.deleteByConditions(conditions);
	}

    public void update(DBManager dbManager,FsoBranchDDto fsoBranchDDto) throws Exception
    {
        DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
        dbFsoBranchD.update(fsoBranchDDto);
    }

    /**
     * The lookup uses the same six-part key and order as delete, and the data-access result is
     * returned as is.
     */
    public FsoBranchDDto findByPrimaryKey(DBManager dbManager,String reCertifyNo,int serialNo,String reinsMode,int payTimes,String currency,String belongType) throws Exception
    {
        DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
        FsoBranchDDto fsoBranchDDto = null;
        fsoBranchDDto = dbFsoBranchD.findByPrimaryKey(reCertifyNo,serialNo,reinsMode,payTimes,currency,belongType);
        return fsoBranchDDto;
    }

    /**
     * Counts first, over the SqlUtils-adjusted condition, then fetches the page of rows. The
     * PageRecord bundles the count, pageNo, 1, rowsPerPage and the rows.
     */
    public PageRecord findByConditions(DBManager dbManager,String conditions,int pageNo,int rowsPerPage) throws Exception
    {
        DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
        Collection collection = new ArrayList();
        // A condition of only spaces trims to length 0 and becomes "1=1"; a null input fails with
        // a NullPointerException.
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFsoBranchD.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFsoBranchD.findByConditions(conditions,pageNo,rowsPerPage);
        PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager,String conditions) throws Exception
    {
        DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length()==0) conditions = "1=1";
        // Both paging arguments are zero here.
        collection = dbFsoBranchD.findByConditions(conditions,0,0);
        return collection;
    }

    /**
     * The condition reaches DBFsoBranchD.getCount without the SqlUtils step.
     */
    public int getCount(DBManager dbManager,String conditions) throws Exception
    {
        DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFsoBranchD.getCount(conditions);
        return count;
    }
}
