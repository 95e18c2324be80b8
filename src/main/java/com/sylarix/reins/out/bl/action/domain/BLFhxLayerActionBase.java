/*
 * Routes FhxLayerDto persistence requests to a DBFhxLayer created on the caller's DBManager in
 * each call, so no state is held between calls. Single records are addressed by treaty number
 * alone, both for delete and for lookup. Reads and counts turn a blank condition string into "1=1"
 * first. The paged read pairs a total count with one page of rows in a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhxLayerDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhxLayer;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhxLayerActionBase {
	private static Logger logger = Logger.getLogger(BLFhxLayerActionBase.class);

	public void insert(DBManager dbManager , FhxLayerDto fhxLayerDto) throws Exception {
		DBFhxLayer dbFhxLayer = new DBFhxLayer(dbManager);
		dbFhxLayer.insert(fhxLayerDto);
	}

	/**
	 * The treaty number is the whole key here, the same single key that findByPrimaryKey uses.
	 */
	public void delete(DBManager dbManager , String treatyNo) throws Exception {
		DBFhxLayer dbFhxLayer = new DBFhxLayer(dbManager);
		dbFhxLayer.delete(treatyNo);
	}

	/**
	 * Hands the condition string to DBFhxLayer unchanged; the blank-to-"1=1" substitution of the
	 * read methods is not applied.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFhxLayer dbFhxLayer = new DBFhxLayer(dbManager);
		dbFhxLayer.deleteByConditions(conditions);
	}

	public void update(DBManager dbManager , FhxLayerDto fhxLayerDto) throws Exception {
		DBFhxLayer dbFhxLayer = new DBFhxLayer(dbManager);
		dbFhxLayer.update(fhxLayerDto);
	}

	public FhxLayerDto findByPrimaryKey(DBManager dbManager , String treatyNo) throws Exception {
		DBFhxLayer dbFhxLayer = new DBFhxLayer(dbManager);
		FhxLayerDto dto = null;
		dto = dbFhxLayer.findByPrimaryKey(treatyNo);
		return dto;
	}

	public PageRecord findByConditions(DBManager dbManager , String conditions, int currentPageIndex, int pageSize) throws Exception {
    DBFhxLayer dbFhxLayer = new DBFhxLayer(dbManager);
    //初始化页面结果集
    Collection dataList = new ArrayList();
    // Blank input such as "" or "   " becomes "1=1", which every row satisfies, so the count and
    // the page cover all rows; null throws NullPointerException from trim().
    if (conditions.trim().length() == 0) {
        conditions = "1=1";
    }
    //根据传过来的查询条件获取查询符合条件的总的记录数
    int recordCount = dbFhxLayer.getCount(SqlUtils.getWherePartForGetCount(conditions));
    //根据查询条件、当前页号、每页记录数查询符合条件的记录集
    dataList = dbFhxLayer.findByConditions(conditions, currentPageIndex, pageSize);
    // Count and page come from two separate calls, so recordCount reflects all matches while
    // dataList holds only the requested page.
    PageRecord pageRecord = new PageRecord(recordCount, currentPageIndex, 1, pageSize, dataList);
    return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager , String conditions) throws Exception {
		DBFhxLayer dbFhxLayer = new DBFhxLayer(dbManager);
		Collection dataList = new ArrayList();
		//根据送过来的条件进行查询
	  if (conditions.trim().length() == 0) {
		    conditions = "1=1";
	  }
	  dataList = dbFhxLayer.findByConditions(conditions);
    return dataList;
	}

	public int getCount(DBManager dbManager , String conditions) throws Exception {
		DBFhxLayer dbFhxLayer = new DBFhxLayer(dbManager);
		// Same blank-to-"1=1" rule as the finders, so an empty string counts all rows.
		if (conditions.trim().length() == 0) {
	        conditions = "1=1";
	    }
	    int count = dbFhxLayer.getCount(conditions);
	    return count;
	}

}
