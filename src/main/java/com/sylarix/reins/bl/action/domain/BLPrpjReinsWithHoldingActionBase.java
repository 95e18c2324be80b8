/*
 * Create, delete, update and query operations for withholding records. Each method builds a new
 * DBPrpjReinsWithHolding on the caller's DBManager and delegates a single call to it. Nothing here
 * opens, commits or closes anything, so the connection and any transaction belong to the caller.
 * Records are keyed by reinsaccno, accno, payaccno and the integer payno. The query methods turn a
 * blank condition into "1=1" so the data access class always receives a usable WHERE part.
 */
package com.sylarix.reins.bl.action.domain;

import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingDto;
import com.sylarix.reins.resource.dtofactory.domain.DBPrpjReinsWithHolding;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 委托账单分保预留费用信息
 */
public class BLPrpjReinsWithHoldingActionBase{
	private static Logger logger = Logger
			.getLogger(BLPrpjReinsWithHoldingActionBase.class);
	public BLPrpjReinsWithHoldingActionBase(){
		
	}

	public void insert(DBManager dbManager, PrpjReinsWithHoldingDto dto)
		throws Exception {
		DBPrpjReinsWithHolding dbPrpjReinsWithHolding = new DBPrpjReinsWithHolding(dbManager);
		dbPrpjReinsWithHolding.insert(dto);
	}

	/**
	 * Removes the single record identified by the four-part key; payno is an int, so it cannot be
	 * null, unlike the three string parts.
	 */
	public void delete(DBManager dbManager, String reinsaccno, String accno, String payaccno, int payno )
	    throws Exception {
		DBPrpjReinsWithHolding  dbPrpjReinsWithHolding = new DBPrpjReinsWithHolding(dbManager);
		dbPrpjReinsWithHolding.delete(reinsaccno, accno, payaccno, payno);
		
	}

	/**
	 * strSql is handed to the data access class as is, with no blank-to-"1=1" substitution.
	 */
	public void deleteByConditions(DBManager dbManager,String strSql) throws Exception{
		DBPrpjReinsWithHolding  dbPrpjReinsWithHolding = new DBPrpjReinsWithHolding(dbManager);
		dbPrpjReinsWithHolding.deleteByConditions(strSql);
		
	}

	public void update(DBManager dbManager, PrpjReinsWithHoldingDto dto)
		throws Exception {
		DBPrpjReinsWithHolding dbPrpjReinsWithHolding = new DBPrpjReinsWithHolding(dbManager);
		dbPrpjReinsWithHolding.update(dto); 
		
		
	}

	public PrpjReinsWithHoldingDto findByPrimaryKey(DBManager dbManager, String reinsaccno,  String accno ,String payaccno ,int payno )
	    throws Exception {
		DBPrpjReinsWithHolding dbPrpjReinsWithHolding = new DBPrpjReinsWithHolding(dbManager);
		PrpjReinsWithHoldingDto dto = null;
		dto = dbPrpjReinsWithHolding.findByPrimaryKey(reinsaccno, accno, payaccno, payno);
		return dto;
	}

	/**
	 * Counts all matching rows, then fetches one page, and packs both into a PageRecord so a pager
	 * can show the total. For example, a blank strSql with pageNo 3 and rowsPerpage 10 counts with
	 * "1=1" and fetches page 3 at 10 rows.
	 */
	public PageRecord findByConditions(DBManager dbManager, String strSql,
			int pageNo, int rowsPerpage) throws Exception {
		DBPrpjReinsWithHolding dbPrpjReinsWithHolding = new DBPrpjReinsWithHolding(dbManager);
		Collection coll = new ArrayList();
		// Calling trim() means a null condition throws, while an empty or whitespace-only
		// condition becomes "1=1", which matches every row.
		if (strSql.trim().length() == 0) {
			strSql = "1=1";
		}
		//calculate record Count
		int rowCount = dbPrpjReinsWithHolding.getCount(SqlUtils.getWherePartForGetCount(strSql));
		coll = dbPrpjReinsWithHolding.findByConditions(strSql, pageNo, rowsPerpage);
		PageRecord pageRecord = new PageRecord(rowCount, pageNo, 1, rowsPerpage,
				coll);
		return pageRecord;
	}

	/**
	 * Unpaged variant that returns every matching row.
	 */
	public Collection findByConditions(DBManager dbManager , String strSql) throws Exception{
		DBPrpjReinsWithHolding  dbPrpjReinsWithHolding = new DBPrpjReinsWithHolding(dbManager);
		Collection coll = new ArrayList();
		if (strSql.trim().length() == 0) {
			strSql = "1=1";
		}
		coll = dbPrpjReinsWithHolding.findByConditions(strSql);
		return coll;
	}

	/**
	 * An empty condition counts every row. Unlike the paged query, the condition reaches getCount
	 * without passing through SqlUtils.
	 */
	public int getCount(DBManager dbManager , String condition) throws Exception {
		DBPrpjReinsWithHolding  dbPrpjReinsWithHolding = new DBPrpjReinsWithHolding(dbManager);
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		int rowCount = 0;
	    rowCount = dbPrpjReinsWithHolding.getCount(condition);
		return rowCount;
	}
}
