/*
 * Forwards single-table operations on plane records to DBFpoPlane: every method builds a new
 * DBFpoPlane on the DBManager the caller passes and makes one call, so no state is kept between
 * calls and connection handling stays with the caller. The query methods turn blank condition
 * strings into 1=1 before use, and the paged query pairs a row count with one page of rows in a
 * PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FpoPlaneDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoPlane;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFpoPlaneActionBase
{
	/**
	 * 日志
	 */
	private static Logger logger = Logger.getLogger(BLFpoPlaneActionBase.class);
	/**
	 * 插入一条数据到Planeno表之中
	 */
    public void insert(DBManager dbManager,FpoPlaneDto fpoPlaneDto) throws Exception
    {
    	DBFpoPlane dbFpoPlane = new DBFpoPlane(dbManager);
    	dbFpoPlane.insert(fpoPlaneDto);
    }

    /**
     * 根基主键信息删除一条数据到Planeno表之中
     */
    public void delete(DBManager dbManager,String endorNo, String planeNo) throws Exception
    {
    	DBFpoPlane dbFpoPlane = new DBFpoPlane(dbManager);
    	dbFpoPlane.delete(endorNo, planeNo);
    }
    
    /**
     * 按查询条件删除
     */
    public void deleteByConditions(DBManager dbManager,String conditions) throws Exception
    {
    	DBFpoPlane dbFpoPlane = new DBFpoPlane(dbManager);
    	dbFpoPlane.deleteByConditions(conditions);
    }

    /**
     * 根据主键将相关信息更新
     */
    public void update(DBManager dbManager,FpoPlaneDto fpoPlaneDto) throws Exception
    {
    	DBFpoPlane dbFpoPlane = new DBFpoPlane(dbManager);
    	dbFpoPlane.update(fpoPlaneDto);
    }
    
    /**
     * 根据主键将相关信息查询
     */
    public FpoPlaneDto findByPrimaryKey(DBManager dbManager,String endorNo, String planeNo) throws Exception
    {
    	DBFpoPlane dbFpoPlane = new DBFpoPlane(dbManager);
    	FpoPlaneDto fpoPlaneDto = null;
    	fpoPlaneDto = dbFpoPlane.findByPrimaryKey(endorNo, planeNo);
    	return fpoPlaneDto;
    	
    }
    
    
    
    /**
     * 按条件查询(含分页) 返回PageRecord 对象
     */
    public PageRecord findByConditions(DBManager dbManager,String conditions, int pageNo, int rowsPerPage) throws Exception
    {
    	DBFpoPlane dbFpoPlane = new DBFpoPlane(dbManager);
        Collection collection = new ArrayList(); 
        PageRecord pageRecord = null; 
        // A blank conditions string becomes 1=1, which matches every row, so the WHERE clause
        // built from it is never empty; a null string fails on trim().
        if(conditions.trim().length() == 0) conditions = "1=1";
        // The total is counted with the WHERE part that SqlUtils.getWherePartForGetCount derives
        // from conditions, while the page itself is fetched with the conditions unchanged.
        int count =  dbFpoPlane.getCount(SqlUtils.getWherePartForGetCount(conditions));      
        collection = dbFpoPlane.findByConditions(conditions, pageNo, rowsPerPage);
        // count is the total of all matching rows, not the size of the returned page.
        pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }
    /**
     * 按条件查询(不含分页) 返回Collection 对象
     */
    public Collection findByConditions(DBManager dbManager,String conditions ) throws Exception
    {
    	DBFpoPlane dbFpoPlane = new DBFpoPlane(dbManager);
        Collection collection = new ArrayList(); 
        if(conditions.trim().length() == 0) conditions = "1=1";       
        // Reuses the paged finder, passing 0 for both page number and rows per page.
        collection = dbFpoPlane.findByConditions(conditions, 0, 0);
        return collection;
    }
    /**
     * 按条件查询 获得COUNT数
     * @param conditions
     * @return
     * @throws Exception
     */
    public int getCount(DBManager dbManager,String conditions) throws Exception
    {
    	DBFpoPlane dbFpoPlane = new DBFpoPlane(dbManager);
    	if(conditions.trim().length() == 0) conditions = "1=1";  
        // Unlike the paged query, the conditions go to getCount as given, without passing through
        // SqlUtils.getWherePartForGetCount.
        int count =  dbFpoPlane.getCount(conditions);    
        return count;
    }
    
   

}
