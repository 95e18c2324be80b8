/*
 * Passes FhxStatInfoDto persistence requests to a DBFhxStatInfo created on the caller's DBManager
 * in every method, so nothing is shared between calls. Records carry a three-part key of treaty
 * number, serial number and report number. Overloads also delete by treaty number alone and look
 * up by report number alone. The readers and the counter replace a blank condition with "1=1"
 * before querying. The paged reader returns a separate total count with one page of rows in a
 * PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhxStatInfoDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhxStatInfo;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhxStatInfoActionBase {
	private static Logger logger = Logger.getLogger(BLFhxStatInfoActionBase.class);

	public void insert(DBManager dbManager , FhxStatInfoDto fhxStatInfoDto) throws Exception {
		DBFhxStatInfo dbFhxStatInfo = new DBFhxStatInfo(dbManager);
		dbFhxStatInfo.insert(fhxStatInfoDto);
	}

	/**
	 * Hands the whole collection to DBFhxStatInfo.insertAll in one call.
	 */
	public void insertAll(DBManager dbManager , Collection fhxStatInfoDtoList) throws Exception {
		DBFhxStatInfo dbFhxStatInfo = new DBFhxStatInfo(dbManager);
		dbFhxStatInfo.insertAll(fhxStatInfoDtoList);
	}

	/**
	 * Deletes by the full key in the order treaty number, serial number, report number, the same
	 * order findByPrimaryKey reads by.
	 */
	public void delete(DBManager dbManager , String treatyNo,long serialNo, String reportNo) throws Exception {
		DBFhxStatInfo dbFhxStatInfo = new DBFhxStatInfo(dbManager);
		dbFhxStatInfo.delete(treatyNo,serialNo, reportNo);
	}
	
	/**
	 * Takes only the treaty number and forwards it to the one-argument DBFhxStatInfo.delete.
	 */
	public void delete(DBManager dbManager , String treatyNo) throws Exception {
		DBFhxStatInfo dbFhxStatInfo = new DBFhxStatInfo(dbManager);
		dbFhxStatInfo.delete(treatyNo);
	}

	/**
	 * The condition string is forwarded as is; a blank value is not turned into "1=1" here.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFhxStatInfo dbFhxStatInfo = new DBFhxStatInfo(dbManager);
		dbFhxStatInfo.deleteByConditions(conditions);
	}

	public void update(DBManager dbManager , FhxStatInfoDto fhxStatInfoDto) throws Exception {
		DBFhxStatInfo dbFhxStatInfo = new DBFhxStatInfo(dbManager);
		dbFhxStatInfo.update(fhxStatInfoDto);
	}

	public FhxStatInfoDto findByPrimaryKey(DBManager dbManager , String treatyNo,long serialNo, String reportNo) throws Exception {
		DBFhxStatInfo dbFhxStatInfo = new DBFhxStatInfo(dbManager);
		FhxStatInfoDto dto = null;
		dto = dbFhxStatInfo.findByPrimaryKey(treatyNo,serialNo, reportNo);
		return dto;
	}
	/**
	 * Looks up by report number alone, leaving out the treaty number and serial number parts of
	 * the key.
	 */
	public FhxStatInfoDto findByPrimaryKey(DBManager dbManager , String reportNo) throws Exception {
		DBFhxStatInfo dbFhxStatInfo = new DBFhxStatInfo(dbManager);
		FhxStatInfoDto dto = null;
		dto = dbFhxStatInfo.findByPrimaryKey(reportNo);
		return dto;
	}

	public PageRecord findByConditions(DBManager dbManager , String conditions, int currentPageIndex, int pageSize) throws Exception {
    DBFhxStatInfo dbFhxStatInfo = new DBFhxStatInfo(dbManager);
    //初始化页面结果集
    Collection dataList = new ArrayList();
    // Empty or whitespace-only conditions become "1=1", true for every row, so "" pages through
    // all records; null throws NullPointerException at trim().
    if (conditions.trim().length() == 0) {
        conditions = "1=1";
    }
    //根据传过来的查询条件获取查询符合条件的总的记录数
    int recordCount = dbFhxStatInfo.getCount(SqlUtils.getWherePartForGetCount(conditions));
    //根据查询条件、当前页号、每页记录数查询符合条件的记录集
    dataList = dbFhxStatInfo.findByConditions(conditions, currentPageIndex, pageSize);
    // recordCount is the full match total from a separate count, while dataList holds only the
    // requested page.
    PageRecord pageRecord = new PageRecord(recordCount, currentPageIndex, 1, pageSize, dataList);
    return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager , String conditions) throws Exception {
		DBFhxStatInfo dbFhxStatInfo = new DBFhxStatInfo(dbManager);
		Collection dataList = new ArrayList();
		//根据送过来的条件进行查询
	  if (conditions.trim().length() == 0) {
		    conditions = "1=1";
	  }
	  dataList = dbFhxStatInfo.findByConditions(conditions);
    return dataList;
	}

	public int getCount(DBManager dbManager , String conditions) throws Exception {
		DBFhxStatInfo dbFhxStatInfo = new DBFhxStatInfo(dbManager);
		// A blank string counts every row through "1=1".
		if (conditions.trim().length() == 0) {
	        conditions = "1=1";
	    }
	    int count = dbFhxStatInfo.getCount(conditions);
	    return count;
	}

}
