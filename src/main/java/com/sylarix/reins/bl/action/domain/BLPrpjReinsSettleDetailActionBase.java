/*
 * Create, delete, update and query operations for settle detail records. Each method builds a new
 * DBPrpjReinsSettleDetail on the caller's DBManager and delegates a single call to it. Nothing
 * here opens, commits or closes anything, so the connection and any transaction belong to the
 * caller. Records are keyed by settle number, account number and serial number. The query methods
 * turn a blank condition into "1=1" so the data access class always receives a usable WHERE part.
 */
package com.sylarix.reins.bl.action.domain;

import com.sylarix.reins.dto.domain.PrpjReinsSettleDetailDto;
import com.sylarix.reins.resource.dtofactory.domain.DBPrpjReinsSettleDetail;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 委托账单分保详细信息
 */
public class BLPrpjReinsSettleDetailActionBase{
	private static Logger logger = Logger
			.getLogger(BLPrpjReinsSettleDetailActionBase.class);
	public BLPrpjReinsSettleDetailActionBase(){
		
	}

	public void insert(DBManager dbManager, PrpjReinsSettleDetailDto dto)
		throws Exception {
		DBPrpjReinsSettleDetail dbPrpjReinsSettleDetail = new DBPrpjReinsSettleDetail(dbManager);
		dbPrpjReinsSettleDetail.insert(dto);
	}

	/**
	 * Removes the single record identified by the three-part key settleno, accno and serialno.
	 */
	public void delete(DBManager dbManager, String settleno, String accno,String serialno )
	    throws Exception {
		DBPrpjReinsSettleDetail  dbPrpjReinsSettleDetail = new DBPrpjReinsSettleDetail(dbManager);
		dbPrpjReinsSettleDetail.delete(settleno, accno, serialno);
		
	}

	/**
	 * strSql is handed to the data access class as is, with no blank-to-"1=1" substitution.
	 */
	public void deleteByConditions(DBManager dbManager,String strSql) throws Exception{
		DBPrpjReinsSettleDetail  dbPrpjReinsSettleDetail = new DBPrpjReinsSettleDetail(dbManager);
		dbPrpjReinsSettleDetail.deleteByConditions(strSql);
		
	}

	public void update(DBManager dbManager, PrpjReinsSettleDetailDto dto)
		throws Exception {
		DBPrpjReinsSettleDetail dbPrpjReinsSettleDetail = new DBPrpjReinsSettleDetail(dbManager);
		dbPrpjReinsSettleDetail.update(dto); 
		
		
	}

	public PrpjReinsSettleDetailDto findByPrimaryKey(DBManager dbManager, String settleno,  String accno ,String serialno )
	    throws Exception {
		DBPrpjReinsSettleDetail dbPrpjReinsSettleDetail = new DBPrpjReinsSettleDetail(dbManager);
		PrpjReinsSettleDetailDto dto = null;
		dto = dbPrpjReinsSettleDetail.findByPrimaryKey(settleno, accno, serialno);
		return dto;
	}

	/**
	 * Counts all matching rows, then fetches one page, and packs both into a PageRecord so a pager
	 * can show the total. For example, a blank strSql with pageNo 2 and rowsPerpage 20 counts with
	 * "1=1" and fetches page 2 at 20 rows.
	 */
	public PageRecord findByConditions(DBManager dbManager, String strSql,
			int pageNo, int rowsPerpage) throws Exception {
		DBPrpjReinsSettleDetail dbPrpjReinsSettleDetail = new DBPrpjReinsSettleDetail(dbManager);
		Collection coll = new ArrayList();
		// Calling trim() means a null condition throws, while an empty or whitespace-only
		// condition becomes "1=1", which matches every row.
		if (strSql.trim().length() == 0) {
			strSql = "1=1";
		}
		//calculate record Count
		int rowCount = dbPrpjReinsSettleDetail.getCount(SqlUtils.getWherePartForGetCount(strSql));
		coll = dbPrpjReinsSettleDetail.findByConditions(strSql, pageNo, rowsPerpage);
		PageRecord pageRecord = new PageRecord(rowCount, pageNo, 1, rowsPerpage,
				coll);
		return pageRecord;
	}

	/**
	 * Unpaged variant that returns every matching row.
	 */
	public Collection findByConditions(DBManager dbManager , String strSql) throws Exception{
		DBPrpjReinsSettleDetail  dbPrpjReinsSettleDetail = new DBPrpjReinsSettleDetail(dbManager);
		Collection coll = new ArrayList();
		if (strSql.trim().length() == 0) {
			strSql = "1=1";
		}
		coll = dbPrpjReinsSettleDetail.findByConditions(strSql);
		return coll;
	}

	/**
	 * An empty condition counts every row. Unlike the paged query, the condition goes to getCount
	 * without passing through SqlUtils.
	 */
	public int getCount(DBManager dbManager , String condition) throws Exception{
		DBPrpjReinsSettleDetail  dbPrpjReinsSettleDetail = new DBPrpjReinsSettleDetail(dbManager);
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		int rowCount = 0;
	    rowCount = dbPrpjReinsSettleDetail.getCount(condition);
		return rowCount;
	}
}
