/*
 * Forwards FhxPayRateInfoDto persistence requests to a DBFhxPayRateInfo built on the caller's
 * DBManager, one new instance per call with nothing kept between calls. Records are keyed by
 * treaty number plus a long serial number. Single and bulk inserts, keyed and condition-based
 * deletes, and updates pass straight through. The readers and the counter first turn a blank
 * condition string into "1=1". The paged reader fetches a total count and one page separately and
 * returns both in a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhxPayRateInfoDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhxPayRateInfo;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhxPayRateInfoActionBase {
	private static Logger logger = Logger.getLogger(BLFhxPayRateInfoActionBase.class);

	public void insert( DBManager dbManager, FhxPayRateInfoDto fhxPayRateInfoDto) throws Exception {
		DBFhxPayRateInfo dbFhxPayRateInfo = new DBFhxPayRateInfo(dbManager);
		dbFhxPayRateInfo.insert(fhxPayRateInfoDto);
	}

	/**
	 * Passes the whole collection to DBFhxPayRateInfo.insertAll in a single call rather than
	 * looping over insert here.
	 */
	public void insertAll(DBManager dbManager,Collection fhxPayRateInfoDtoList) throws Exception {
		DBFhxPayRateInfo dbFhxPayRateInfo = new DBFhxPayRateInfo(dbManager);
		dbFhxPayRateInfo.insertAll(fhxPayRateInfoDtoList);
	}

	/**
	 * Deletes by the same treaty number and serial number pair that findByPrimaryKey reads by.
	 */
	public void delete(DBManager dbManager, String treatyNo,long serialNo) throws Exception {
		DBFhxPayRateInfo dbFhxPayRateInfo = new DBFhxPayRateInfo(dbManager);
		dbFhxPayRateInfo.delete(treatyNo,serialNo);
	}

	/**
	 * The string reaches DBFhxPayRateInfo as given; a blank value is not rewritten to "1=1" as it
	 * is in the readers.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFhxPayRateInfo dbFhxPayRateInfo = new DBFhxPayRateInfo(dbManager);
		dbFhxPayRateInfo.deleteByConditions(conditions);
	}

	public void update( DBManager dbManager, FhxPayRateInfoDto fhxPayRateInfoDto) throws Exception {
		DBFhxPayRateInfo dbFhxPayRateInfo = new DBFhxPayRateInfo(dbManager);
		dbFhxPayRateInfo.update(fhxPayRateInfoDto);
	}

	public FhxPayRateInfoDto findByPrimaryKey( DBManager dbManager, String treatyNo, long serialNo) throws Exception {
		DBFhxPayRateInfo dbFhxPayRateInfo = new DBFhxPayRateInfo(dbManager);
		FhxPayRateInfoDto dto = null;
		dto = dbFhxPayRateInfo.findByPrimaryKey(treatyNo,serialNo);
		return dto;
	}

	public PageRecord findByConditions( DBManager dbManager, String conditions, int currentPageIndex, int pageSize) throws Exception {
    DBFhxPayRateInfo dbFhxPayRateInfo = new DBFhxPayRateInfo(dbManager);
    //初始化页面结果集
    Collection dataList = new ArrayList();
    // Empty or whitespace-only conditions become "1=1", true for every row, so for example ""
    // pages through all records; a null string fails at trim() with NullPointerException.
    if (conditions.trim().length() == 0) {
        conditions = "1=1";
    }
    //根据传过来的查询条件获取查询符合条件的总的记录数
    int recordCount = dbFhxPayRateInfo.getCount(SqlUtils.getWherePartForGetCount(conditions));
    //根据查询条件、当前页号、每页记录数查询符合条件的记录集
    dataList = dbFhxPayRateInfo.findByConditions(conditions, currentPageIndex, pageSize);
    // recordCount covers every match from the separate count query, while dataList holds only the
    // page at currentPageIndex with size pageSize.
    PageRecord pageRecord = new PageRecord(recordCount, currentPageIndex, 1, pageSize, dataList);
    return pageRecord;
	}

	public Collection findByConditions( DBManager dbManager, String conditions) throws Exception {
		DBFhxPayRateInfo dbFhxPayRateInfo = new DBFhxPayRateInfo(dbManager);
		Collection dataList = new ArrayList();
		//根据送过来的条件进行查询
	  if (conditions.trim().length() == 0) {
		    conditions = "1=1";
	  }
	  dataList = dbFhxPayRateInfo.findByConditions(conditions);
    return dataList;
	}

	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFhxPayRateInfo dbFhxPayRateInfo = new DBFhxPayRateInfo(dbManager);
		// An empty string counts all rows through the "1=1" substitution.
		if (conditions.trim().length() == 0) {
	        conditions = "1=1";
	    }
	    int count = dbFhxPayRateInfo.getCount(conditions);
	    return count;
	}

}
