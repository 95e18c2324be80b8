/*
 * Delegates FhxRiskDto persistence to a DBFhxRisk made fresh on the caller's DBManager in each
 * method, so the class holds no shared state. Records can be addressed by treaty number alone or
 * by a five-part key of treaty number, riskNo, policyNo, sortNo and mulFlag, with matching delete
 * and lookup overloads. The readers and the counter replace a blank condition with "1=1". The
 * paged reader combines a count with one page in a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhxRiskDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhxRisk;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhxRiskActionBase {
	private static Logger logger = Logger.getLogger(BLFhxRiskActionBase.class);

	public void insert(DBManager dbManager, FhxRiskDto fhxRiskDto) throws Exception {
		DBFhxRisk dbFhxRisk = new DBFhxRisk(dbManager);
		dbFhxRisk.insert(fhxRiskDto);
	}

	public void insertAll(DBManager dbManager, Collection fhxRiskDtoList) throws Exception {
		DBFhxRisk dbFhxRisk = new DBFhxRisk(dbManager);
		dbFhxRisk.insertAll(fhxRiskDtoList);
	}

	/**
	 * Removes by treaty number only, the same single key that the one-argument findByPrimaryKey
	 * uses.
	 */
	public void delete(DBManager dbManager, String treatyNo) throws Exception {
		DBFhxRisk dbFhxRisk = new DBFhxRisk(dbManager);
		dbFhxRisk.delete(treatyNo);
	}

	/**
	 * Five-part key, passed to DBFhxRisk.delete in the same order that the five-argument
	 * findByPrimaryKey uses for lookup.
	 */
	public void delete(DBManager dbManager, String treatyNo, String riskNo, String policyNo, String sortNo,
			String mulFlag) throws Exception {
		DBFhxRisk dbFhxRisk = new DBFhxRisk(dbManager);
		dbFhxRisk.delete(treatyNo, riskNo, policyNo, sortNo, mulFlag);
	}

	/**
	 * Conditions are passed through unchanged; no "1=1" substitution happens for a blank string.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFhxRisk dbFhxRisk = new DBFhxRisk(dbManager);
		dbFhxRisk.deleteByConditions(conditions);
	}

	public void update(DBManager dbManager, FhxRiskDto fhxRiskDto) throws Exception {
		DBFhxRisk dbFhxRisk = new DBFhxRisk(dbManager);
		dbFhxRisk.update(fhxRiskDto);
	}

	public FhxRiskDto findByPrimaryKey(DBManager dbManager, String treatyNo) throws Exception {
		DBFhxRisk dbFhxRisk = new DBFhxRisk(dbManager);
		FhxRiskDto dto = null;
		dto = dbFhxRisk.findByPrimaryKey(treatyNo);
		return dto;
	}

	public FhxRiskDto findByPrimaryKey(DBManager dbManager, String treatyNo, String riskNo, String policyNo,
			String sortNo, String mulFlag) throws Exception {
		DBFhxRisk dbFhxRisk = new DBFhxRisk(dbManager);
		FhxRiskDto dto = null;
		dto = dbFhxRisk.findByPrimaryKey(treatyNo, riskNo, policyNo, sortNo, mulFlag);
		return dto;
	}

	public PageRecord findByConditions(DBManager dbManager, String conditions, int currentPageIndex, int pageSize)
			throws Exception {
		DBFhxRisk dbFhxRisk = new DBFhxRisk(dbManager);
		// 初始化页面结果集
		Collection dataList = new ArrayList();
		// An empty or whitespace-only condition becomes "1=1", which every row satisfies; null
		// fails at trim() with NullPointerException.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// 根据传过来的查询条件获取查询符合条件的总的记录数
		int recordCount = dbFhxRisk.getCount(SqlUtils.getWherePartForGetCount(conditions));
		// 根据查询条件、当前页号、每页记录数查询符合条件的记录集
		dataList = dbFhxRisk.findByConditions(conditions, currentPageIndex, pageSize);
		// The total comes from a count over SqlUtils.getWherePartForGetCount(conditions), separate
		// from the page query that fetched dataList.
		PageRecord pageRecord = new PageRecord(recordCount, currentPageIndex, 1, pageSize, dataList);
		return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFhxRisk dbFhxRisk = new DBFhxRisk(dbManager);
		Collection dataList = new ArrayList();
		// 根据送过来的条件进行查询
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		dataList = dbFhxRisk.findByConditions(conditions);
		return dataList;
	}

	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFhxRisk dbFhxRisk = new DBFhxRisk(dbManager);
		// A blank string counts all rows via "1=1".
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		int count = dbFhxRisk.getCount(conditions);
		return count;
	}

}
