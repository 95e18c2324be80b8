/*
 * Forwards FzTtyRlistDto inserts, updates, deletes and lookups to a DBFzTtyRlist built on the
 * caller's DBManager for each call, keeping no state between calls. Rows are keyed by four
 * strings, passed by delete and findByPrimaryKey in the order iPAddr, refNo, uwYear, currency. The
 * condition-based methods turn a blank conditions string into 1=1 so it matches all rows; a null
 * string throws NullPointerException at trim. Unlike the account and item bases, this class has no
 * insertAll, and its unpaged finder reuses the paged DAO call.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzTtyRlistDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzTtyRlist;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFzTtyRlistActionBase  {


	private static Logger logger = Logger.getLogger(BLFzTtyRlistActionBase.class);

	/**
	 * @param dbManager 数据库管理对象
	 * @param fzTtyRlistDto 实体类对象
	 */
	public void insert(DBManager dbManager,FzTtyRlistDto fzTtyRlistDto) throws Exception{
		DBFzTtyRlist dbFzTtyRlist = new DBFzTtyRlist(dbManager);
		dbFzTtyRlist.insert(fzTtyRlistDto);
	}


	/**
	 * @param dbManager 数据库管理对象
	 * @param iPAddr 主键字段
	 * @param refNo 主键字段
	 * @param uwYear 主键字段
	 * @param currency 主键字段
	 */
	public void delete(DBManager dbManager,String iPAddr, String refNo, String uwYear, String currency) throws Exception{
		DBFzTtyRlist dbFzTtyRlist = new DBFzTtyRlist(dbManager);
		dbFzTtyRlist.delete(iPAddr, refNo, uwYear, currency);
	}


	/**
	 * 功能： 根据多个条件删除临分合约信息<br>

	 * @param conditions String

	 */
	public void deleteByConditions(DBManager dbManager,String conditions) throws Exception{
		DBFzTtyRlist dbFzTtyRlist = new DBFzTtyRlist(dbManager);
		dbFzTtyRlist.deleteByConditions(conditions);
	}


	/**
	 * @param dbManager 数据库管理对象
	 * @param fzTtyRlistDto 实体类对象
	 */
	public void update(DBManager dbManager, FzTtyRlistDto fzTtyRlistDto) throws Exception{
		DBFzTtyRlist dbFzTtyRlist = new DBFzTtyRlist(dbManager);
		dbFzTtyRlist.update(fzTtyRlistDto);
	}


	/**
	 * @param dbManager 数据库管理对象
	 * @param iPAddr 主键字段
	 * @param refNo 主键字段
	 * @param uwYear 主键字段
	 * @param currency 主键字段
	 */
	public FzTtyRlistDto findByPrimaryKey(DBManager dbManager, String iPAddr, String refNo, String uwYear, String currency)throws Exception{
		DBFzTtyRlist dbFzTtyRlist=new DBFzTtyRlist(dbManager);
		FzTtyRlistDto fzTtyRlistDto=null;
		fzTtyRlistDto = dbFzTtyRlist.findByPrimaryKey(iPAddr, refNo, uwYear, currency);
		return fzTtyRlistDto;
	}


	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception{
		DBFzTtyRlist dbFzTtyRlist = new DBFzTtyRlist(dbManager);
		Collection collection = new ArrayList();

		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The count uses the where part that SqlUtils extracts from conditions, while the page
		// query gets the full string.
		int count = dbFzTtyRlist.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFzTtyRlist.findByConditions(conditions, pageNo, rowsPerPage);
		// Like the account and item finders, rowsPerPage is passed to PageRecord.
		PageRecord pageRecord = new PageRecord(count,pageNo , 1, rowsPerPage, collection);
		return pageRecord;
	}


	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
		DBFzTtyRlist dbFzTtyRlist = new DBFzTtyRlist(dbManager);
		Collection collection=new ArrayList();
		if(conditions.trim().length()==0){
			conditions="1=1";
		}
		// Goes through the paged DAO finder with pageNo 0 and rowsPerPage 0 instead of an unpaged
		// overload. Which rows come back therefore depends on how DBFzTtyRlist treats those zeros.
		collection=dbFzTtyRlist.findByConditions(conditions,0,0);
		return collection;
	}


	/**
	 * @功  能：返回符合条件的条目数
	 */

	public int getCount(DBManager dbManager, String conditions)  throws Exception{
		DBFzTtyRlist dbFzTtyRlist = new DBFzTtyRlist(dbManager);
		if(conditions.trim().length()==0){
			conditions="1=1";
		}
		// Takes conditions as given, without the SqlUtils where-part step that the paged finder
		// applies.
		int count = dbFzTtyRlist.getCount(conditions);
		return count;
	}
    
  
}
