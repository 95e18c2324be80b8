/*
 * Gives callers one entry point per operation on PrpJCoinsRefRec records: insert, update, delete
 * by key or by condition, fetch by key, fetch by condition (whole or one page) and count. Each
 * call builds a new DBPrpJCoinsRefRec bound to the caller's DBManager and delegates the work to
 * it. Nothing is shared between calls except the logger, so no call order is needed. A record's
 * key has five parts: certificate type, certificate number, an int serial number, a pay/refund
 * reason and an int times value.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.PrpJCoinsRefRecDto;
import com.sylarix.reins.coins.resource.dtofactory.domain.DBPrpJCoinsRefRec;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpJCoinsRefRecActionBase
{
	private static Logger logger = Logger.getLogger(BLPrpJCoinsRefRecActionBase.class);

	/**
	* create
	*/
	public void insert(DBManager dbManager,PrpJCoinsRefRecDto prpJCoinsRefRecDto)throws Exception 
	{
			DBPrpJCoinsRefRec dbPrpJCoinsRefRec = new DBPrpJCoinsRefRec(dbManager);

			dbPrpJCoinsRefRec.insert(prpJCoinsRefRecDto);

	}

	/**
	* delete
	*/
	public void delete(DBManager dbManager,java.lang.String argCertiType_PK,java.lang.String argCertiNo_PK,int argSerialNo_PK,java.lang.String argPayRefReason_PK,int argPayRefTimes_PK)throws Exception 
	{
			DBPrpJCoinsRefRec dbPrpJCoinsRefRec = new DBPrpJCoinsRefRec(dbManager);

			dbPrpJCoinsRefRec.delete(argCertiType_PK,argCertiNo_PK,argSerialNo_PK,argPayRefReason_PK,argPayRefTimes_PK);

	}

	/**
	* deleteByConditions
	*/
	public void deleteByConditions(DBManager dbManager,String condition)throws Exception 
	{
			DBPrpJCoinsRefRec dbPrpJCoinsRefRec = new DBPrpJCoinsRefRec(dbManager);

			dbPrpJCoinsRefRec.deleteByConditions(condition);

	}

	/**
	* update
	*/
	public void update(DBManager dbManager,PrpJCoinsRefRecDto prpJCoinsRefRecDto)throws Exception 
	{
			DBPrpJCoinsRefRec dbPrpJCoinsRefRec = new DBPrpJCoinsRefRec(dbManager);

			dbPrpJCoinsRefRec.update(prpJCoinsRefRecDto);

	}

	/**
	* findByPrimaryKey
	*/
	public PrpJCoinsRefRecDto findByPrimaryKey(DBManager dbManager,java.lang.String argCertiType_PK,java.lang.String argCertiNo_PK,int argSerialNo_PK,java.lang.String argPayRefReason_PK,int argPayRefTimes_PK)throws Exception 
	{
			DBPrpJCoinsRefRec dbPrpJCoinsRefRec = new DBPrpJCoinsRefRec(dbManager);

			PrpJCoinsRefRecDto prpJCoinsRefRecDto = null;

			prpJCoinsRefRecDto = dbPrpJCoinsRefRec.findByPrimaryKey(argCertiType_PK,argCertiNo_PK,argSerialNo_PK,argPayRefReason_PK,argPayRefTimes_PK);

			return prpJCoinsRefRecDto;
	}

	/**
	* findByConditions
	*/
	public PageRecord findByConditions(DBManager dbManager, String condition,int pageNo,int rowsPerPage)throws Exception
	{
		DBPrpJCoinsRefRec dbPrpJCoinsRefRec = new DBPrpJCoinsRefRec(dbManager);

		Collection collection = new ArrayList();
		// A blank condition becomes the always-true 1=1, so the search and the count both cover
		// every row. A null condition throws NullPointerException here.
		if( condition.trim().length() == 0 )
		{
			condition = "1=1";
		}		
		// The total comes from a separate count over the condition rewritten by
		// SqlUtils.getWherePartForGetCount, so it reports all matching rows. For example, with 45
		// matches and rowsPerPage 20, page 3 holds 5 rows but the total is still 45.
		int totalRecords = dbPrpJCoinsRefRec.getCount(SqlUtils.getWherePartForGetCount(condition));
		collection = dbPrpJCoinsRefRec.findByConditions(condition,pageNo,rowsPerPage);
		PageRecord pageRecord = new PageRecord(totalRecords,pageNo,1,rowsPerPage,collection);

		return pageRecord;
	}

	/**
	* findByConditions
	*/
	public Collection findByConditions(DBManager dbManager,String condition)throws Exception
	{
		DBPrpJCoinsRefRec dbPrpJCoinsRefRec = new DBPrpJCoinsRefRec(dbManager);

		Collection collection = new ArrayList();
		// Same blank rule, but all matching rows come back in one unpaged collection.
		if( condition.trim().length() == 0 )
		{
			condition = "1=1";
		}		
		collection = dbPrpJCoinsRefRec.findByConditions(condition);

		return collection;
	}	

	public int getCount(DBManager dbManager,String condition)throws Exception
	{
		DBPrpJCoinsRefRec dbPrpJCoinsRefRec = new DBPrpJCoinsRefRec(dbManager);

		// The count here uses the condition as given, without the SqlUtils rewrite that the paged
		// search applies.
		if( condition.trim().length() == 0 )
		{
			condition = "1=1";
		}
		
		int totalRecords = dbPrpJCoinsRefRec.getCount(condition);

		return totalRecords;
	}


}
