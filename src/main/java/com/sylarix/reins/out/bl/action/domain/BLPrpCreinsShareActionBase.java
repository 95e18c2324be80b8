/*
 * Thin business layer for reinsurance share records. Each public method builds a new
 * DBPrpCreinsShare on the caller's DBManager and forwards the call, so the connection and any
 * transaction stay with the caller. A row is keyed by four values: policy number, danger number,
 * serial number and reins number. The query methods turn a blank where clause into "1=1", and the
 * paged search counts all matches before fetching one page into a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpCreinsShareDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCreinsShare;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpCreinsShareActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCreinsShareActionBase.class);

	public void insert(DBManager dbManager, PrpCreinsShareDto prpCreinsShareDto) throws Exception
	{
		DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
		dbPrpCreinsShare.insert(prpCreinsShareDto);
	}

	public void insertAll(DBManager dbManager, Collection gvoCollection) throws Exception
	{
		DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
		dbPrpCreinsShare.insertAll(gvoCollection);
	}

	/**
	 * Deletes the single row matching all four key parts; the key must be passed in the order
	 * policyNo, dangerNo, serialNo, reinsNo.
	 */
	public void delete(DBManager dbManager, String policyNo, int dangerNo,	int serialNo, int reinsNo) throws Exception
	{
		DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
		dbPrpCreinsShare.delete(policyNo, dangerNo, serialNo, reinsNo);
	}

	/**
	 * The where clause is forwarded unchanged, with no blank check, unlike the finders.
	 */
	public void deleteByConditions(DBManager dbManager, String wherePart) throws Exception
	{
		DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
		dbPrpCreinsShare.deleteByConditions(wherePart);
	}

	public void update(DBManager dbManager, PrpCreinsShareDto prpCreinsShareDto) throws Exception
	{
		DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
		dbPrpCreinsShare.update(prpCreinsShareDto);
	}

	public PrpCreinsShareDto findByPrimaryKey(DBManager dbManager,
			String policyNo, int dangerNo, int serialNo, int reinsNo) throws Exception
	{
		DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
		PrpCreinsShareDto prpCreinsShareDto = null;
		// The result comes straight from the DB layer; the null assigned just above is always
		// replaced.
		prpCreinsShareDto = dbPrpCreinsShare.findByPrimaryKey(policyNo, dangerNo, serialNo, reinsNo);
		return prpCreinsShareDto;
	}

	public PageRecord findByConditions(DBManager dbManager, String wherePart,
			int curPage, int pageSize) throws Exception
	{
		DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
		Collection prpCreinsShareDtoCollection = new ArrayList();
		// A clause of only spaces becomes "1=1", which matches every row; a null clause throws
		// NullPointerException at trim().
		if( wherePart.trim().length() == 0 ) wherePart = "1=1";
		// The count covers every matching row, not just the requested page, and it uses the clause
		// rewritten by SqlUtils.getWherePartForGetCount.
		int totalRecord = dbPrpCreinsShare.getCount( SqlUtils.getWherePartForGetCount(wherePart) );
		prpCreinsShareDtoCollection = dbPrpCreinsShare.findByConditions(
				wherePart, curPage, pageSize);
		PageRecord pageRecord = new PageRecord(totalRecord, curPage, 1, pageSize,
				prpCreinsShareDtoCollection);
		return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager, String wherePart)
			throws Exception
	{
		DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
		Collection prpCreinsShareDtoCollection = new ArrayList();
		if( wherePart.trim().length()==0) wherePart = "1=1";
		prpCreinsShareDtoCollection = dbPrpCreinsShare.findByConditions(
				wherePart);
		return prpCreinsShareDtoCollection;
	}

	public int getCount(DBManager dbManager, String wherePart) throws Exception
	{
		DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
		if( wherePart.trim().length()==0) wherePart = "1=1";
		int count = dbPrpCreinsShare.getCount(wherePart);
		return count;
	}
}
