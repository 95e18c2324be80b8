/*
 * Wraps DBFpoTot so callers can insert, update, delete, look up by key, search by condition and
 * count rows on the FpoTot table. Rows are identified by endorNo and sCurrency. Every method
 * creates a new DBFpoTot on the passed DBManager and returns its result unchanged. The only change
 * it makes is in the query methods, which map a blank condition to "1=1".
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FpoTotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoTot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/*
* <p>Title:FpoTot</p>
* <p>Description:负责 FpoTot 数据表的业务操作， 实现业务处理</p>
*/
public class BLFpoTotActionBase {
    private static Logger logger = Logger.getLogger(BLFpoTotActionBase.class);
    
	 public void insert(DBManager dbManager,FpoTotDto fpoTotDto) throws Exception
    {
		DBFpoTot dbFpoTot = new DBFpoTot(dbManager);
		dbFpoTot.insert(fpoTotDto);
    }
	 
	
   
		/**
		 * The key here is endorNo, not reendorNo as in the neighbouring Fpo classes, paired with
		 * sCurrency.
		 */
		public void delete(DBManager dbManager,String endorNo,String sCurrency) throws Exception
		{
			DBFpoTot dbFpoTot = new DBFpoTot(dbManager);
			dbFpoTot.delete(endorNo,sCurrency);
		}
			
	public void deleteByConditions(DBManager dbManager,String conditions) throws Exception
	{
		DBFpoTot dbFpoTot = new DBFpoTot(dbManager);
		dbFpoTot.deleteByConditions(conditions);
	}

    public void update(DBManager dbManager,FpoTotDto fpoTotDto) throws Exception
    {
        DBFpoTot dbFpoTot = new DBFpoTot(dbManager);
        dbFpoTot.update(fpoTotDto);
    }

    public FpoTotDto findByPrimaryKey(DBManager dbManager,String endorNo,String sCurrency) throws Exception
    {
        DBFpoTot dbFpoTot = new DBFpoTot(dbManager);
        FpoTotDto fpoTotDto = null;
        fpoTotDto = dbFpoTot.findByPrimaryKey(endorNo,sCurrency);
        return fpoTotDto;
    }

    /**
     * Counts first, through the SqlUtils where-part helper, then loads the requested page. The
     * PageRecord receives the count, pageNo, the constant 1, rowsPerPage and the rows.
     */
    public PageRecord findByConditions(DBManager dbManager,String conditions,int pageNo,int rowsPerPage) throws Exception
    {
        DBFpoTot dbFpoTot = new DBFpoTot(dbManager);
        Collection collection = new ArrayList();
        // Example: "" and "   " both become "1=1"; any non-blank text is used as written.
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFpoTot.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFpoTot.findByConditions(conditions,pageNo,rowsPerPage);
        PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager,String conditions) throws Exception
    {
        DBFpoTot dbFpoTot = new DBFpoTot(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length()==0) conditions = "1=1";
        // Both paging arguments are zero when calling the paged data-access query.
        collection = dbFpoTot.findByConditions(conditions,0,0);
        return collection;
    }

    public int getCount(DBManager dbManager,String conditions) throws Exception
    {
        DBFpoTot dbFpoTot = new DBFpoTot(dbManager);
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFpoTot.getCount(conditions);
        return count;
    }
}
