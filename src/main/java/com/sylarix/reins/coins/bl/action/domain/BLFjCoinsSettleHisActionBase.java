/*
 * Gives callers one entry point per operation on the settle history records: insert, update,
 * delete by key or by condition, fetch by key, fetch by condition (whole or one page) and count.
 * Every method builds a new DBFjCoinsSettleHis over the caller's DBManager and hands the work to
 * it. No state is kept between calls except the logger, so the methods can be called in any order.
 * A record's key is the pair of a String and an int, passed in the same order to delete and
 * findByPrimaryKey.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.FjCoinsSettleHisDto;
import com.sylarix.reins.coins.resource.dtofactory.domain.DBFjCoinsSettleHis;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFjCoinsSettleHisActionBase
{
	private static Logger logger = Logger.getLogger(BLFjCoinsSettleHisActionBase.class);

	/**
	* create
	*/
	public void insert(DBManager dbManager,FjCoinsSettleHisDto fjCoinsSettleHisDto)throws Exception 
	{
			DBFjCoinsSettleHis dbFjCoinsSettleHis = new DBFjCoinsSettleHis(dbManager);

			dbFjCoinsSettleHis.insert(fjCoinsSettleHisDto);

	}

	/**
	* delete
	*/
	public void delete(DBManager dbManager,java.lang.String argSetlNo_PK,int argSerialNo_PK)throws Exception 
	{
			DBFjCoinsSettleHis dbFjCoinsSettleHis = new DBFjCoinsSettleHis(dbManager);

			dbFjCoinsSettleHis.delete(argSetlNo_PK,argSerialNo_PK);

	}

	/**
	* deleteByConditions
	*/
	public void deleteByConditions(DBManager dbManager,String condition)throws Exception 
	{
			DBFjCoinsSettleHis dbFjCoinsSettleHis = new DBFjCoinsSettleHis(dbManager);

			dbFjCoinsSettleHis.deleteByConditions(condition);

	}

	/**
	* update
	*/
	public void update(DBManager dbManager,FjCoinsSettleHisDto fjCoinsSettleHisDto)throws Exception 
	{
			DBFjCoinsSettleHis dbFjCoinsSettleHis = new DBFjCoinsSettleHis(dbManager);

			dbFjCoinsSettleHis.update(fjCoinsSettleHisDto);

	}

	/**
	* findByPrimaryKey
	*/
	public FjCoinsSettleHisDto findByPrimaryKey(DBManager dbManager,java.lang.String argSetlNo_PK,int argSerialNo_PK)throws Exception 
	{
			DBFjCoinsSettleHis dbFjCoinsSettleHis = new DBFjCoinsSettleHis(dbManager);

			FjCoinsSettleHisDto fjCoinsSettleHisDto = null;

			fjCoinsSettleHisDto = dbFjCoinsSettleHis.findByPrimaryKey(argSetlNo_PK,argSerialNo_PK);

			return fjCoinsSettleHisDto;
	}

	/**
	* findByConditions
	*/
	public PageRecord findByConditions(DBManager dbManager, String condition,int pageNo,int rowsPerPage)throws Exception
	{
		DBFjCoinsSettleHis dbFjCoinsSettleHis = new DBFjCoinsSettleHis(dbManager);

		Collection collection = new ArrayList();
		// A blank or all-space condition becomes the always-true 1=1, so the request still forms a
		// valid predicate and matches every row. A null condition throws NullPointerException
		// here, before any database call.
		if( condition.trim().length() == 0 )
		{
			condition = "1=1";
		}		
		// The total is counted before the page is read and uses the same condition after
		// SqlUtils.getWherePartForGetCount has rewritten it. So the total covers all matching
		// rows, not just the rows on the requested page.
		int totalRecords = dbFjCoinsSettleHis.getCount(SqlUtils.getWherePartForGetCount(condition));
		collection = dbFjCoinsSettleHis.findByConditions(condition,pageNo,rowsPerPage);
		// The PageRecord holds that total, the requested pageNo and rowsPerPage, the fixed
		// argument 1 and the rows for this page.
		PageRecord pageRecord = new PageRecord(totalRecords,pageNo,1,rowsPerPage,collection);

		return pageRecord;
	}

	/**
	* findByConditions
	*/
	public Collection findByConditions(DBManager dbManager,String condition)throws Exception
	{
		DBFjCoinsSettleHis dbFjCoinsSettleHis = new DBFjCoinsSettleHis(dbManager);

		Collection collection = new ArrayList();
		// Same blank-condition rule as the paged search. Here every matching row comes back in one
		// collection.
		if( condition.trim().length() == 0 )
		{
			condition = "1=1";
		}		
		collection = dbFjCoinsSettleHis.findByConditions(condition);

		return collection;
	}	

	public int getCount(DBManager dbManager,String condition)throws Exception
	{
		DBFjCoinsSettleHis dbFjCoinsSettleHis = new DBFjCoinsSettleHis(dbManager);

		// Unlike the paged search, this count passes the condition on unchanged, with no
		// SqlUtils.getWherePartForGetCount step.
		if( condition.trim().length() == 0 )
		{
			condition = "1=1";
		}
		
		int totalRecords = dbFjCoinsSettleHis.getCount(condition);

		return totalRecords;
	}


}
