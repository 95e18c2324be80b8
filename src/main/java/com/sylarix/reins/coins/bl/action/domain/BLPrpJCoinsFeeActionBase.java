/*
 * Gives callers one entry point per operation on the fee records: insert, update, delete by key or
 * by condition, fetch by key, fetch by condition (whole, one page, or one page through the request
 * variant) and count. Each method builds a new DBPrpJCoinsFee over the caller's DBManager and
 * delegates to it, so calls share nothing but that DBManager. A record's key has four parts:
 * certificate type, certificate number, an int serial number and a pay/refund reason. They go in
 * that order to both delete and findByPrimaryKey.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.PrpJCoinsFeeDto;
import com.sylarix.reins.coins.resource.dtofactory.domain.DBPrpJCoinsFee;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpJCoinsFeeActionBase
{
	private static Logger logger = Logger.getLogger(BLPrpJCoinsFeeActionBase.class);

	/**
	* create
	*/
	public void insert(DBManager dbManager,PrpJCoinsFeeDto prpJCoinsFeeDto)throws Exception 
	{
			DBPrpJCoinsFee dbPrpJCoinsFee = new DBPrpJCoinsFee(dbManager);

			dbPrpJCoinsFee.insert(prpJCoinsFeeDto);

	}

	/**
	* delete
	*/
	public void delete(DBManager dbManager,java.lang.String argCertiType_PK,java.lang.String argCertiNo_PK,int argSerialNo_PK,java.lang.String argPayRefReason_PK)throws Exception 
	{
			DBPrpJCoinsFee dbPrpJCoinsFee = new DBPrpJCoinsFee(dbManager);

			dbPrpJCoinsFee.delete(argCertiType_PK,argCertiNo_PK,argSerialNo_PK,argPayRefReason_PK);

	}

	/**
	* deleteByConditions
	*/
	public void deleteByConditions(DBManager dbManager,String condition)throws Exception 
	{
			DBPrpJCoinsFee dbPrpJCoinsFee = new DBPrpJCoinsFee(dbManager);

			dbPrpJCoinsFee.deleteByConditions(condition);

	}

	/**
	* update
	*/
	public void update(DBManager dbManager,PrpJCoinsFeeDto prpJCoinsFeeDto)throws Exception 
	{
			DBPrpJCoinsFee dbPrpJCoinsFee = new DBPrpJCoinsFee(dbManager);

			dbPrpJCoinsFee.update(prpJCoinsFeeDto);

	}

	/**
	* findByPrimaryKey
	*/
	public PrpJCoinsFeeDto findByPrimaryKey(DBManager dbManager,java.lang.String argCertiType_PK,java.lang.String argCertiNo_PK,int argSerialNo_PK,java.lang.String argPayRefReason_PK)throws Exception 
	{
			DBPrpJCoinsFee dbPrpJCoinsFee = new DBPrpJCoinsFee(dbManager);

			PrpJCoinsFeeDto prpJCoinsFeeDto = null;

			prpJCoinsFeeDto = dbPrpJCoinsFee.findByPrimaryKey(argCertiType_PK,argCertiNo_PK,argSerialNo_PK,argPayRefReason_PK);

			return prpJCoinsFeeDto;
	}

	/**
	* findByConditions
	*/
	public PageRecord findByConditions(DBManager dbManager, String condition,int pageNo,int rowsPerPage)throws Exception
	{
		DBPrpJCoinsFee dbPrpJCoinsFee = new DBPrpJCoinsFee(dbManager);

		Collection collection = new ArrayList();
		// A blank condition becomes 1=1 so every row matches. A null condition fails with
		// NullPointerException before the database is touched.
		if( condition.trim().length() == 0 )
		{
			condition = "1=1";
		}		
		// The total is counted over the whole condition, rewritten by
		// SqlUtils.getWherePartForGetCount, before the one page of rows is read.
		int totalRecords = dbPrpJCoinsFee.getCount(SqlUtils.getWherePartForGetCount(condition));
		collection = dbPrpJCoinsFee.findByConditions(condition,pageNo,rowsPerPage);
		PageRecord pageRecord = new PageRecord(totalRecords,pageNo,1,rowsPerPage,collection);

		return pageRecord;
	}

	/**
	* findByConditionsForRequest
	*/
	public PageRecord findByConditionsForRequest(DBManager dbManager, String condition,int pageNo,int rowsPerPage)throws Exception
	{
		DBPrpJCoinsFee dbPrpJCoinsFee = new DBPrpJCoinsFee(dbManager);

		Collection collection = new ArrayList();
		if( condition.trim().length() == 0 )
		{
			condition = "1=1";
		}		
		int totalRecords = dbPrpJCoinsFee.getCount(SqlUtils.getWherePartForGetCount(condition));
		collection = dbPrpJCoinsFee.findByConditionsForRequest(condition,pageNo,rowsPerPage);
		// The PageRecord pairs the total from the shared count with the page of rows from the
		// request variant.
		PageRecord pageRecord = new PageRecord(totalRecords,pageNo,1,rowsPerPage,collection);

		return pageRecord;
	}

	/**
	* findByConditions
	*/
	public Collection findByConditions(DBManager dbManager,String condition)throws Exception
	{
		DBPrpJCoinsFee dbPrpJCoinsFee = new DBPrpJCoinsFee(dbManager);

		Collection collection = new ArrayList();
		// A blank condition means every fee record is returned in a single unpaged collection.
		if( condition.trim().length() == 0 )
		{
			condition = "1=1";
		}		
		collection = dbPrpJCoinsFee.findByConditions(condition);

		return collection;
	}	

	public int getCount(DBManager dbManager,String condition)throws Exception
	{
		DBPrpJCoinsFee dbPrpJCoinsFee = new DBPrpJCoinsFee(dbManager);

		// This count passes the condition straight on, without the SqlUtils rewrite that the paged
		// searches apply.
		if( condition.trim().length() == 0 )
		{
			condition = "1=1";
		}
		
		int totalRecords = dbPrpJCoinsFee.getCount(condition);

		return totalRecords;
	}


}
