/*
 * Business logic for repolicy records, where each method builds a new DBFcoRepolicy around the
 * caller's DBManager and forwards the work to it. No database state is kept between calls, so the
 * caller owns the DBManager and whatever connection it holds. Queries turn a blank conditions
 * string into 1=1. The paged query makes two calls, a count and then a page fetch, and wraps both
 * in a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/*
*<p>Title: 业务逻辑类</p>
*/

public class BLFcoRepolicyActionBase
{
    private static Logger logger =  Logger.getLogger(BLFcoRepolicyActionBase.class);
        
    /**
     * 增加
     *
     * @param dbManager DBManager
     * @param fcoRepolicyDto FcoRepolicyDto
     */
      public void insert(DBManager dbManager, FcoRepolicyDto fcoRepolicyDto) throws Exception
      {
		DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);
		dbFcoRepolicy.insert(fcoRepolicyDto);
      }
    
    /**
	 * 删除
	 *
	 * @param dbManager DBManager
	 * @param repolicyNo String
	 */
      public void delete(DBManager dbManager,String repolicyNo)
	  throws Exception
	  {
	    DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);
		dbFcoRepolicy.delete (
			 repolicyNo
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
	    DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);
	    // The conditions string goes on unchanged here, so a blank string is not replaced with 1=1
	    // as it is in the query methods.
	    dbFcoRepolicy.deleteByConditions(conditions);
	  }
    
    /**
	 * 更新
	 *
	 * @param dbManager DBManager
	 * @param fcoRepolicyDto FcoRepolicyDto
	 */
      public void update (DBManager dbManager, FcoRepolicyDto fcoRepolicyDto)
	  throws Exception
	  {
	    DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);
		dbFcoRepolicy.update(fcoRepolicyDto);
	  }
    
    /**
	 * 依据主键查询
	 *
	 * @param dbManager DBManager
	 * @param repolicyNo String
	 */
      public FcoRepolicyDto findByPrimaryKey (
	DBManager dbManager,
	String repolicyNo
	)throws Exception
	  {
	    DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);
		FcoRepolicyDto fcoRepolicyDto = null;
		fcoRepolicyDto = dbFcoRepolicy.findByPrimaryKey (
			repolicyNo
		);
		return fcoRepolicyDto;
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
	    DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);
		Collection collection = new ArrayList();
		
	
	// A blank string such as "  " trims to length 0 and becomes 1=1, which matches every row; a
	// null string throws NullPointerException at trim().
	if(conditions.trim().length()==0) conditions="1=1";
		
	
		// The count is taken before the page is fetched and uses the where part that SqlUtils
		// derives from the conditions, while the row query below gets the conditions unchanged.
		int count = dbFcoRepolicy.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFcoRepolicy.findByConditions (conditions, pageNo, rowsPerPage);
		
		// The caller gets the total count, the requested page number, the page size and the
		// fetched rows together.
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
		    DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);
			Collection collection = new ArrayList();
			
		
		if(conditions.trim().length()==0) conditions="1=1";
			
		
			
			// Passes 0 for both page number and rows per page, and the empty list made above is
			// replaced by this result.
			collection = dbFcoRepolicy.findByConditions (conditions, 0, 0);
			
		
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
	    DBFcoRepolicy dbFcoRepolicy = new DBFcoRepolicy(dbManager);
                
	  if(conditions.trim().length()==0) conditions="1=1";
                
	    // The conditions go straight to getCount here, not through SqlUtils as in the paged query.
	    int count = dbFcoRepolicy.getCount (conditions);
		return count;
      }  
}
