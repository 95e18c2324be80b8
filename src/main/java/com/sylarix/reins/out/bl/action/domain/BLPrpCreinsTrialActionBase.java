/*
 * Thin business layer for reinsurance trial records. Each public method builds a new
 * DBPrpCreinsTrial on the caller's DBManager and forwards the call, so the connection and any
 * transaction stay with the caller. A row is keyed by policy number, danger number and serial
 * number. The query methods turn a blank where clause into "1=1", and the paged search counts all
 * matches before fetching one page into a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCreinsTrial;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpCreinsTrialActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCreinsTrialActionBase.class);

	public void insert(DBManager dbManager, PrpCreinsTrialDto prpCreinsTrialDto) throws Exception
	{
		DBPrpCreinsTrial dbPrpCreinsTrial = new DBPrpCreinsTrial(dbManager);
		dbPrpCreinsTrial.insert(prpCreinsTrialDto);
	}

	public void insertAll(DBManager dbManager, Collection gvoCollection) throws Exception
	{
		DBPrpCreinsTrial dbPrpCreinsTrial = new DBPrpCreinsTrial(dbManager);
		dbPrpCreinsTrial.insertAll(gvoCollection);
	}

	/**
	 * Deletes the single row matching all three key parts: policyNo, dangerNo and serialNo.
	 */
	public void delete(DBManager dbManager, String policyNo, int dangerNo,
			int serialNo) throws Exception
	{
		DBPrpCreinsTrial dbPrpCreinsTrial = new DBPrpCreinsTrial(dbManager);
		dbPrpCreinsTrial.delete(policyNo, dangerNo, serialNo);
	}

	/**
	 * The where clause is forwarded unchanged, with no blank check, unlike the finders.
	 */
	public void deleteByConditions(DBManager dbManager, String wherePart) throws Exception
	{
		DBPrpCreinsTrial dbPrpCreinsTrial = new DBPrpCreinsTrial(dbManager);
		dbPrpCreinsTrial.deleteByConditions(wherePart);
	}

	public void update(DBManager dbManager, PrpCreinsTrialDto prpCreinsTrialDto) throws Exception
	{
		DBPrpCreinsTrial dbPrpCreinsTrial = new DBPrpCreinsTrial(dbManager);
		dbPrpCreinsTrial.update(prpCreinsTrialDto);
	}

	public PrpCreinsTrialDto findByPrimaryKey(DBManager dbManager,
			String policyNo, int dangerNo, int serialNo) throws Exception
	{
		DBPrpCreinsTrial dbPrpCreinsTrial = new DBPrpCreinsTrial(dbManager);
		PrpCreinsTrialDto prpCreinsTrialDto = null;
		// The result comes straight from the DB layer; the null assigned just above is always
		// replaced.
		prpCreinsTrialDto = dbPrpCreinsTrial.findByPrimaryKey(policyNo, dangerNo, serialNo);
		return prpCreinsTrialDto;
	}

	public PageRecord findByConditions(DBManager dbManager, String wherePart,
			int curPage, int pageSize) throws Exception
	{
		DBPrpCreinsTrial dbPrpCreinsTrial = new DBPrpCreinsTrial(dbManager);
		Collection prpCreinsTrialDtoCollection = new ArrayList();
		// A clause of only spaces becomes "1=1", which matches every row; a null clause throws
		// NullPointerException at trim().
		if( wherePart.trim().length() == 0 ) wherePart = "1=1";
		// The count covers every matching row, not just the requested page, and it uses the clause
		// from SqlUtils.getWherePartForGetCount.
		int totalRecord = dbPrpCreinsTrial.getCount( SqlUtils.getWherePartForGetCount(wherePart) );
		prpCreinsTrialDtoCollection = dbPrpCreinsTrial.findByConditions(
				wherePart, curPage, pageSize);
		PageRecord pageRecord = new PageRecord(totalRecord, curPage, 1, pageSize,
				prpCreinsTrialDtoCollection);
		return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager, String wherePart)
			throws Exception
	{
		DBPrpCreinsTrial dbPrpCreinsTrial = new DBPrpCreinsTrial(dbManager);
		Collection prpCreinsTrialDtoCollection = new ArrayList();
		if( wherePart.trim().length()==0) wherePart = "1=1";
		prpCreinsTrialDtoCollection = dbPrpCreinsTrial.findByConditions(
				wherePart);
		return prpCreinsTrialDtoCollection;
	}

	public int getCount(DBManager dbManager, String wherePart) throws Exception
	{
		DBPrpCreinsTrial dbPrpCreinsTrial = new DBPrpCreinsTrial(dbManager);
		if( wherePart.trim().length()==0) wherePart = "1=1";
		int count = dbPrpCreinsTrial.getCount(wherePart);
		return count;
	}
}
