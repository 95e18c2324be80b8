/*
 * Delegates every operation on the FsoBranch table to DBFsoBranch, which each method builds anew
 * on the caller's DBManager. Rows are keyed by reCertifyNo, an int serialNo and reinsMode. Nothing
 * is cached, so callers may mix these methods freely inside their own transaction. The
 * condition-based finders and the counter turn a blank condition into "1=1", while
 * deleteByConditions does not.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FsoBranchDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranch;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/*
* <p>Title:FsoBranch</p>
* <p>Description:负责 FsoBranch 数据表的业务操作， 实现业务处理</p>
*/
public class BLFsoBranchActionBase {
    private static Logger logger = Logger.getLogger(BLFsoBranchActionBase.class);
    
	 public void insert(DBManager dbManager,FsoBranchDto fsoBranchDto) throws Exception
    {
		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		dbFsoBranch.insert(fsoBranchDto);
    }
	 
	
   
		/**
		 * The three key parts are passed in the order reCertifyNo, serialNo, reinsMode.
		 */
		public void delete(DBManager dbManager,String reCertifyNo,int serialNo,String reinsMode) throws Exception
		{
			DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
			dbFsoBranch.delete(reCertifyNo,serialNo,reinsMode);
		}
			
	public void deleteByConditions(DBManager dbManager,String conditions) throws Exception
	{
		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		dbFsoBranch.deleteByConditions(conditions);
	}

    public void update(DBManager dbManager,FsoBranchDto fsoBranchDto) throws Exception
    {
        DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
        dbFsoBranch.update(fsoBranchDto);
    }

    public FsoBranchDto findByPrimaryKey(DBManager dbManager,String reCertifyNo,int serialNo,String reinsMode) throws Exception
    {
        DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
        FsoBranchDto fsoBranchDto = null;
        fsoBranchDto = dbFsoBranch.findByPrimaryKey(reCertifyNo,serialNo,reinsMode);
        return fsoBranchDto;
    }

    /**
     * Produces a PageRecord from two data-access calls: the total via
     * SqlUtils.getWherePartForGetCount(conditions), and the rows for pageNo and rowsPerPage.
     */
    public PageRecord findByConditions(DBManager dbManager,String conditions,int pageNo,int rowsPerPage) throws Exception
    {
        DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
        Collection collection = new ArrayList();
        // "1=1" matches all rows, so a blank filter selects the whole table; a null condition
        // throws at trim().
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFsoBranch.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFsoBranch.findByConditions(conditions,pageNo,rowsPerPage);
        PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
        return pageRecord;
    }

    /**
     * Calls the paged data-access query with zeros for both page number and page size and returns
     * its collection.
     */
    public Collection findByConditions(DBManager dbManager,String conditions) throws Exception
    {
        DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length()==0) conditions = "1=1";
        collection = dbFsoBranch.findByConditions(conditions,0,0);
        return collection;
    }

    /**
     * Counts with the condition unchanged, so it does not go through the SqlUtils helper used by
     * the paged finder.
     */
    public int getCount(DBManager dbManager,String conditions) throws Exception
    {
        DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFsoBranch.getCount(conditions);
        return count;
    }
}
