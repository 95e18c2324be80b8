/*
 * Thin business layer over DBPrpDArticle. Each method builds a fresh DBPrpDArticle on the caller's
 * DBManager and forwards one call. Connection and transaction handling therefore stay with whoever
 * owns that DBManager. Rows are keyed by five strings: accYear, optType, accType, itemCode and
 * articleCode.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDArticleDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDArticle;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpDArticleActionBase{
	
	private static Logger logger = Logger.getLogger(BLPrpDArticleActionBase.class);
	
	public void insert(DBManager dbManager,PrpDArticleDto prpDArticleDto) throws Exception {
		DBPrpDArticle dbPrpDArticle = new DBPrpDArticle(dbManager);
		dbPrpDArticle.insert(prpDArticleDto);
	}
	
	/**
	 * Removes one row by its full five-part key, passed in the same order findByPrimaryKey uses.
	 */
	public void delete(DBManager dbManager, String accYear, String optType, String accType, String itemCode, String articleCode) throws Exception {
		DBPrpDArticle dbPrpDArticle = new DBPrpDArticle(dbManager);
		dbPrpDArticle.delete(accYear, optType, accType, itemCode, articleCode);
	}
	
	/**
	 * The condition goes to the DAO unchanged; unlike the query methods, a blank condition is not
	 * replaced with "1=1" here.
	 */
	public void deleteByConditions(DBManager dbManager,String strCondition) throws Exception {
		DBPrpDArticle dbPrpDArticle = new DBPrpDArticle(dbManager);
		dbPrpDArticle.deleteByConditions(strCondition);
	}
	
	public void update(DBManager dbManager,PrpDArticleDto prpDArticleDto) throws Exception {
		DBPrpDArticle dbPrpDArticle = new DBPrpDArticle(dbManager);
		dbPrpDArticle.update(prpDArticleDto);
	}
	
	public PrpDArticleDto findByPrimaryKey(DBManager dbManager, String accYear, String optType, String accType, String itemCode, String articleCode) throws Exception {
		DBPrpDArticle dbPrpDArticle = new DBPrpDArticle(dbManager);
		PrpDArticleDto prpDArticleDto = null;
		prpDArticleDto = dbPrpDArticle.findByPrimaryKey(accYear, optType, accType, itemCode, articleCode);
		return prpDArticleDto;
	}

	/**
	 * Runs two queries that both feed the PageRecord. The total count uses the condition as
	 * rewritten by SqlUtils.getWherePartForGetCount, while the row page uses the raw condition. A
	 * null condition throws NullPointerException at trim().
	 */
	public PageRecord findByConditions(DBManager dbManager, String condition, int pageNo, int rowsPerPage) throws Exception {
		DBPrpDArticle dbPrpDArticle = new DBPrpDArticle(dbManager);
		Collection collection = new ArrayList();
		// A blank or whitespace-only condition such as "  " becomes "1=1", so the generated WHERE
		// clause stays valid and matches every row.
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		int recordcount = dbPrpDArticle.getCount(SqlUtils.getWherePartForGetCount(condition));
		collection = dbPrpDArticle.findByConditions(condition, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(recordcount, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}
	
	public Collection findByConditions(DBManager dbManager, String condition) throws Exception {
		DBPrpDArticle dbPrpDArticle = new DBPrpDArticle(dbManager);
		Collection collection = new ArrayList();
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		// Reuses the paged DAO query with page number and page size both 0 instead of a separate
		// unpaged method.
		collection = dbPrpDArticle.findByConditions(condition, 0, 0);
		return collection;
	}
	
	/**
	 * Unlike the paged findByConditions, the condition is counted as is, without passing through
	 * SqlUtils.getWherePartForGetCount.
	 */
	public int getCount(DBManager dbManager, String condition) throws Exception {
		DBPrpDArticle dbPrpDArticle = new DBPrpDArticle(dbManager);
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		int recordcount = dbPrpDArticle.getCount(condition);
		return recordcount;
	}
}
