/*
 * Thin business layer for danger-unit records. Each public method builds a new DBPrpCdangerUnit on
 * the caller's DBManager and forwards the call, so the connection and any transaction stay with
 * the caller. The query methods turn a blank where clause into "1=1" so the SQL stays valid and
 * matches every row. The paged search counts the matching rows first, then fetches one page, and
 * wraps both in a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnit;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpCdangerUnitActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCdangerUnitActionBase.class);

	public void insert(DBManager dbManager, PrpCdangerUnitDto prpCdangerUnitDto) throws Exception
	{
		DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
		dbPrpCdangerUnit.insert(prpCdangerUnitDto);
	}

	public void insertAll(DBManager dbManager, Collection gvoCollection) throws Exception
	{
		DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
		dbPrpCdangerUnit.insertAll(gvoCollection);
	}

	/**
	 * Removes the one row identified by the pair of policy number and danger number.
	 */
	public void delete(DBManager dbManager, String policyNo, int dangerNo) throws Exception
	{
		DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
		dbPrpCdangerUnit.delete(policyNo, dangerNo);
	}

	/**
	 * The where clause is passed on as given: unlike the finders below, a blank clause is not
	 * replaced with "1=1".
	 */
	public void deleteByConditions(DBManager dbManager, String wherePart) throws Exception
	{
		DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
		dbPrpCdangerUnit.deleteByConditions(wherePart);
	}

	public void update(DBManager dbManager, PrpCdangerUnitDto prpCdangerUnitDto) throws Exception
	{
		DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
		dbPrpCdangerUnit.update(prpCdangerUnitDto);
	}

	public PrpCdangerUnitDto findByPrimaryKey(DBManager dbManager,
			String policyNo, int dangerNo) throws Exception
	{
		DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		// Returns whatever the DB layer yields for the key; the null assigned just above is always
		// overwritten.
		prpCdangerUnitDto = dbPrpCdangerUnit.findByPrimaryKey(policyNo, dangerNo);
		return prpCdangerUnitDto;
	}

	public PageRecord findByConditions(DBManager dbManager, String wherePart,
			int curPage, int pageSize) throws Exception
	{
		DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
		Collection prpCdangerUnitDtoCollection = new ArrayList();
		// A clause of only spaces becomes "1=1" so the generated SQL stays valid and matches every
		// row; a null clause throws NullPointerException at trim().
		if( wherePart.trim().length() == 0 ) wherePart = "1=1";
		// The total is counted over all matching rows, using the clause from
		// SqlUtils.getWherePartForGetCount, before the page is fetched, so PageRecord can report
		// the total alongside one page of rows.
		int totalRecord = dbPrpCdangerUnit.getCount( SqlUtils.getWherePartForGetCount(wherePart) );
		prpCdangerUnitDtoCollection = dbPrpCdangerUnit.findByConditions(
				wherePart, curPage, pageSize);
		PageRecord pageRecord = new PageRecord(totalRecord, curPage, 1, pageSize,
				prpCdangerUnitDtoCollection);
		return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager, String wherePart)
			throws Exception
	{
		DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
		Collection prpCdangerUnitDtoCollection = new ArrayList();
		if( wherePart.trim().length()==0) wherePart = "1=1";
		prpCdangerUnitDtoCollection = dbPrpCdangerUnit.findByConditions(
				wherePart);
		return prpCdangerUnitDtoCollection;
	}

	public int getCount(DBManager dbManager, String wherePart) throws Exception
	{
		DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
		if( wherePart.trim().length()==0) wherePart = "1=1";
		int count = dbPrpCdangerUnit.getCount(wherePart);
		return count;
	}
}
