/*
 * Wraps DBFprTotalEndor so callers reach the FprTotalEndor records through one class, each method
 * building a fresh DBFprTotalEndor on the caller's DBManager and delegating to it. No connection
 * or transaction is opened, committed or closed here; the caller owns the DBManager and decides
 * when to commit or roll back. Rows are keyed by six parts, make company code, accounting period,
 * underwriting year, class code, risk code and currency, and delete and findByPrimaryKey take them
 * in that order.
 */
package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FprTotalEndorDto;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFprTotalEndor;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFprTotalEndorActionBase {

	private static Logger logger = Logger.getLogger(BLFprTotalEndorActionBase.class);
	public BLFprTotalEndorActionBase() {
	}
	public void insert(DBManager dbManager, FprTotalEndorDto fprTotalEndorDto) throws Exception {
		DBFprTotalEndor dbFprTotalEndor = new DBFprTotalEndor(dbManager);
		dbFprTotalEndor.insert(fprTotalEndorDto);
	}

	/**
	 * Takes the same six key parts, in the same order, as findByPrimaryKey.
	 */
	public void delete(DBManager dbManager, String makeComCode, String accPeriod, String uwYear, String classCode, String riskCode, String currency) throws Exception {
		DBFprTotalEndor dbFprTotalEndor = new DBFprTotalEndor(dbManager);
		dbFprTotalEndor.delete(makeComCode, accPeriod, uwYear, classCode, riskCode, currency);
	}

	/**
	 * The conditions string goes through as written; unlike the find and count methods, a blank
	 * string is not replaced here.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFprTotalEndor dbFprTotalEndor = new DBFprTotalEndor(dbManager);
		dbFprTotalEndor.deleteByConditions(conditions);
	}

	public void update(DBManager dbManager, FprTotalEndorDto fprTotalEndorDto) throws Exception {
		DBFprTotalEndor dbFprTotalEndor = new DBFprTotalEndor(dbManager);
		dbFprTotalEndor.update(fprTotalEndorDto);
	}
		
	public FprTotalEndorDto findByPrimaryKey(DBManager dbManager, String makeComCode, String accPeriod, String uwYear, String classCode, String riskCode, String currency) throws Exception {
		DBFprTotalEndor dbFprTotalEndor = new DBFprTotalEndor(dbManager);
		FprTotalEndorDto fprTotalEndorDto = null;
		fprTotalEndorDto = dbFprTotalEndor.findByPrimaryKey(makeComCode, accPeriod, uwYear, classCode, riskCode, currency);
		return fprTotalEndorDto;
	}
		
	/**
	 * Builds one page of results from two separate queries on the same conditions, so the count
	 * covers every matching row while the list holds just the requested page. conditions must not
	 * be null, because trim is called on it.
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
		DBFprTotalEndor dbFprTotalEndor = new DBFprTotalEndor(dbManager);
		PageRecord pageRecord = null ;
		int totalRows = 0;
		Collection fprTotalEndorDtoList = new ArrayList(); 
		//如果conditions为空的话使用"1=1"
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The count query gets the conditions after SqlUtils.getWherePartForGetCount, while the
		// row query below gets them unchanged.
		totalRows = dbFprTotalEndor.getCount(SqlUtils.getWherePartForGetCount(conditions));
		fprTotalEndorDtoList = dbFprTotalEndor.findByConditions(conditions, pageNo, rowsPerPage);
		pageRecord = new PageRecord(totalRows, pageNo, 1, rowsPerPage, fprTotalEndorDtoList);
		return pageRecord;
	}

	/**
	 * Unpaged variant: it applies the same blank-to-1=1 rule, then passes 0 for both paging
	 * arguments instead of a page number and size.
	 */
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFprTotalEndor dbFprTotalEndor = new DBFprTotalEndor(dbManager);
		Collection fprTotalEndorDtoList = new ArrayList(); 
		//如果conditions为空的话使用"1=1"
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		fprTotalEndorDtoList = dbFprTotalEndor.findByConditions(conditions, 0, 0);
		return fprTotalEndorDtoList;
	}
		
	/**
	 * Unlike the paged findByConditions, the conditions go to getCount as given, without
	 * SqlUtils.getWherePartForGetCount; a blank string still becomes 1=1 so every row is counted.
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFprTotalEndor dbFprTotalEndor = new DBFprTotalEndor(dbManager);
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		} 
		int totalRows = dbFprTotalEndor.getCount(conditions);
		return totalRows;
	}
		

}
