/*
 * Gives the business layer one entry point for the FpoReendor table, whose rows are keyed by
 * reendorNo alone. Every call creates a new DBFpoReendor over the caller's DBManager and forwards
 * to it. The calls can therefore be made in any order and share nothing but that manager. The
 * finders and the counter replace a blank condition with "1=1" first.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/*
* <p>Title:FpoReendor</p>
* <p>Description:负责 FpoReendor 数据表的业务操作， 实现业务处理</p>
*/
public class BLFpoReendorActionBase {
    private static Logger logger = Logger.getLogger(BLFpoReendorActionBase.class);
    
	 public void insert(DBManager dbManager,FpoReendorDto fpoReendorDto) throws Exception
    {
		DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);
		dbFpoReendor.insert(fpoReendorDto);
    }
	 
	
   
		/**
		 * Deletes by the single-column key reendorNo.
		 */
		public void delete(DBManager dbManager,String reendorNo) throws Exception
		{
			DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);
			dbFpoReendor.delete(reendorNo);
		}
			
	public void deleteByConditions(DBManager dbManager,String conditions) throws Exception
	{
		DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);
		dbFpoReendor.deleteByConditions(conditions);
	}

    public void update(DBManager dbManager,FpoReendorDto fpoReendorDto) throws Exception
    {
        DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);
        dbFpoReendor.update(fpoReendorDto);
    }

    /**
     * Returns exactly what DBFpoReendor.findByPrimaryKey yields for this reendorNo; the null start
     * value is always overwritten by that result.
     */
    public FpoReendorDto findByPrimaryKey(DBManager dbManager,String reendorNo) throws Exception
    {
        DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);
        FpoReendorDto fpoReendorDto = null;
        fpoReendorDto = dbFpoReendor.findByPrimaryKey(reendorNo);
        return fpoReendorDto;
    }

    public PageRecord findByConditions(DBManager dbManager,String conditions,int pageNo,int rowsPerPage) throws Exception
    {
        DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);
        Collection collection = new ArrayList();
        // Example: "  " trims to length 0 and becomes "1=1", so the page draws on every row; a
        // null input throws at trim().
        if (conditions.trim().length()==0) conditions = "1=1";
        // The total uses the condition reshaped by SqlUtils.getWherePartForGetCount, while the
        // page query below uses the condition unchanged.
        int count = dbFpoReendor.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFpoReendor.findByConditions(conditions,pageNo,rowsPerPage);
        PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager,String conditions) throws Exception
    {
        DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length()==0) conditions = "1=1";
        collection = dbFpoReendor.findByConditions(conditions,0,0);
        return collection;
    }

    /**
     * Counts with the condition passed straight through, without the SqlUtils reshaping done in
     * the paged query.
     */
    public int getCount(DBManager dbManager,String conditions) throws Exception
    {
        DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFpoReendor.getCount(conditions);
        return count;
    }
}
