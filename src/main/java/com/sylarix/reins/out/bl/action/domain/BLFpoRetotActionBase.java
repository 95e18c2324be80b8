/*
 * Forwards business-level operations on the FpoRetot table to DBFpoRetot, using a three-part key
 * of reendorNo, noticeNo and sCurrency. A new DBFpoRetot is built on the supplied DBManager for
 * every call, so the class holds no per-call state. The finders and the counter swap a blank
 * condition for "1=1". The unpaged query here calls the single-argument data-access query rather
 * than the paged one.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRetot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/*
* <p>Title:FpoRetot</p>
* <p>Description:负责 FpoRetot 数据表的业务操作， 实现业务处理</p>
*/
public class BLFpoRetotActionBase {
    private static Logger logger = Logger.getLogger(BLFpoRetotActionBase.class);
    
	 public void insert(DBManager dbManager,FpoRetotDto fpoRetotDto) throws Exception
    {
		DBFpoRetot dbFpoRetot = new DBFpoRetot(dbManager);
		dbFpoRetot.insert(fpoRetotDto);
    }
	 
	
   
		/**
		 * All three key parts together pick the row to delete.
		 */
		public void delete(DBManager dbManager,String reendorNo,String noticeNo,String sCurrency) throws Exception
		{
			DBFpoRetot dbFpoRetot = new DBFpoRetot(dbManager);
			dbFpoRetot.delete(reendorNo,noticeNo,sCurrency);
		}
			
	public void deleteByConditions(DBManager dbManager,String conditions) throws Exception
	{
		DBFpoRetot dbFpoRetot = new DBFpoRetot(dbManager);
		dbFpoRetot.deleteByConditions(conditions);
	}

    public void update(DBManager dbManager,FpoRetotDto fpoRetotDto) throws Exception
    {
        DBFpoRetot dbFpoRetot = new DBFpoRetot(dbManager);
        dbFpoRetot.update(fpoRetotDto);
    }

    public FpoRetotDto findByPrimaryKey(DBManager dbManager,String reendorNo,String noticeNo,String sCurrency) throws Exception
    {
        DBFpoRetot dbFpoRetot = new DBFpoRetot(dbManager);
        FpoRetotDto fpoRetotDto = null;
        fpoRetotDto = dbFpoRetot.findByPrimaryKey(reendorNo,noticeNo,sCurrency);
        return fpoRetotDto;
    }

    /**
     * Makes two data-access calls in order: a count over the SqlUtils-adjusted condition, then the
     * rows for pageNo at rowsPerPage. Both results are packed into the PageRecord along with the
     * fixed value 1.
     */
    public PageRecord findByConditions(DBManager dbManager,String conditions,int pageNo,int rowsPerPage) throws Exception
    {
        DBFpoRetot dbFpoRetot = new DBFpoRetot(dbManager);
        Collection collection = new ArrayList();
        // Trimming makes an all-space condition count as empty, turning it into "1=1"; a null
        // condition throws a NullPointerException.
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFpoRetot.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFpoRetot.findByConditions(conditions,pageNo,rowsPerPage);
        PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager,String conditions) throws Exception
    {
        DBFpoRetot dbFpoRetot = new DBFpoRetot(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length()==0) conditions = "1=1";
        // Unlike the sibling classes, which pass zero paging arguments, this uses the one-argument
        // DBFpoRetot.findByConditions.
        collection = dbFpoRetot.findByConditions(conditions);
        return collection;
    }

    /**
     * The condition reaches getCount unaltered apart from the blank-to-"1=1" rule.
     */
    public int getCount(DBManager dbManager,String conditions) throws Exception
    {
        DBFpoRetot dbFpoRetot = new DBFpoRetot(dbManager);
        if (conditions.trim().length()==0) conditions = "1=1";
        int count = dbFpoRetot.getCount(conditions);
        return count;
    }
}
