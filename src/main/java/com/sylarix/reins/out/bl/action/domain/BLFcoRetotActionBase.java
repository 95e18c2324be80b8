/*
 * Business logic for the totals records, which are keyed by repolicy number, notice number and
 * currency together. Each method makes a fresh DBFcoRetot around the caller's DBManager and
 * forwards to it, so nothing is cached between calls. Query and count methods first replace a
 * blank conditions string with 1=1. Paging takes a total count and then the requested page, and
 * returns both in one PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRetot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/*
*<p>Title: 分出业务逻辑类</p>
*/

public class BLFcoRetotActionBase
{
    private static Logger logger =  Logger.getLogger(BLFcoRetotActionBase.class);
        
    /**
     * 增加
     *
     * @param dbManager DBManager
     * @param fcoRetotDto FcoRetotDto
     */
      public void insert(DBManager dbManager, FcoRetotDto fcoRetotDto) throws Exception
      {
		DBFcoRetot dbFcoRetot = new DBFcoRetot(dbManager);
		dbFcoRetot.insert(fcoRetotDto);
      }
    
    /**
	 * 删除
	 *
	 * @param dbManager DBManager
	 * @param repolicyNo String
	 * @param noticeNo String
	 * @param sCurrency String
	 */
      public void delete(DBManager dbManager,String repolicyNo,String noticeNo,String sCurrency)
	  throws Exception
	  {
	    DBFcoRetot dbFcoRetot = new DBFcoRetot(dbManager);
		// All three key parts are passed in this order, repolicyNo, noticeNo and then sCurrency,
		// which matches findByPrimaryKey.
		dbFcoRetot.delete (
			 repolicyNo,
			 noticeNo,
			 sCurrency
		);
	  }
	  
	/**
	 * 删除——根据查询条件
	 *
	 * @param dbManager DBManager
	 * @param conditions String
	 */
      public void deleteByConditions(DBManager dbManager, String conditions)
	  throws Exception
	  {
	    DBFcoRetot dbFcoRetot = new DBFcoRetot(dbManager);
	    // The conditions are forwarded as given, so a blank string is not widened to 1=1 before
	    // this delete.
	    dbFcoRetot.deleteByConditions(conditions);
	  }
    
    /**
	 * 更新
	 *
	 * @param dbManager DBManager
	 * @param fcoRetotDto FcoRetotDto
	 */
      public void update (DBManager dbManager, FcoRetotDto fcoRetotDto)
	  throws Exception
	  {
	    DBFcoRetot dbFcoRetot = new DBFcoRetot(dbManager);
		dbFcoRetot.update(fcoRetotDto);
	  }
    
    /**
	 * 依据主键查询
	 *
	 * @param dbManager DBManager
	 * @param repolicyNo String
	 * @param noticeNo String
	 * @param sCurrency String
	 */
      public FcoRetotDto findByPrimaryKey (
	DBManager dbManager,
	String repolicyNo,
	String noticeNo,
	String sCurrency
	)throws Exception
	  {
	    DBFcoRetot dbFcoRetot = new DBFcoRetot(dbManager);
		FcoRetotDto fcoRetotDto = null;
		// The record is picked by the whole three-part key, so two rows that share a repolicyNo
		// and noticeNo but differ in sCurrency are distinct.
		fcoRetotDto = dbFcoRetot.findByPrimaryKey (
			repolicyNo,
			noticeNo,
			sCurrency
		);
		return fcoRetotDto;
	  }
    
    /**
	 * 依据条件查询
	 *
	 * @param dbManager DBManager
	 * @param conditions String(where子句)
	 * @param pageNo int
	 * @param rowsPerPage int
	 */
      public PageRecord findByConditions(
		DBManager dbManager,
		String conditions,
		int pageNo,
		int rowsPerPage
		)throws Exception
	  {
	    DBFcoRetot dbFcoRetot = new DBFcoRetot(dbManager);
		Collection collection = new ArrayList();
		
	
	// For example, a conditions string of "   " trims to "" and becomes 1=1, which selects every
	// row; passing null fails at trim() with NullPointerException.
	if(conditions.trim().length()==0) conditions="1=1";
		
	
		// Count and fetch are two separate queries, and the count uses SqlUtils' derived where
		// part rather than the raw conditions.
		int count = dbFcoRetot.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFcoRetot.findByConditions (conditions, pageNo, rowsPerPage);
		
		// The page number and rows per page passed in are echoed back alongside the total and the
		// fetched rows.
		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	  }
    
	  /**
		 * 依据条件查询
		 *
		 * @param dbManager DBManager
		 * @param conditions String(where子句)
		 */
	      public Collection findByConditions(
			DBManager dbManager,
			String conditions
			)throws Exception
		  {
		    DBFcoRetot dbFcoRetot = new DBFcoRetot(dbManager);
			Collection collection = new ArrayList();
			
		
		if(conditions.trim().length()==0) conditions="1=1";
			
		
			
			// Zero is given for both page number and rows per page, and whatever DBFcoRetot
			// returns is passed back unchanged.
			collection = dbFcoRetot.findByConditions (conditions, 0, 0);
			
		
			return collection;
		  }
    
        /**
	 * 获得记录总数
	 *
	 * @param dbManager DBManager
	 * @param conditions String
	 */
      public int getCount (DBManager dbManager,String conditions)
	throws Exception
	  {
	    DBFcoRetot dbFcoRetot = new DBFcoRetot(dbManager);
                
	  if(conditions.trim().length()==0) conditions="1=1";
                
	    // The normalised conditions go directly to getCount, with no SqlUtils step.
	    int count = dbFcoRetot.getCount (conditions);
		return count;
      }  
}
