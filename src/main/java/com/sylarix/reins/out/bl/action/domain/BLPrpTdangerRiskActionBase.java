/*
 * Single-record and condition-based operations on danger-risk records, which are keyed by
 * proposalNo, dangerNo and serialNo. Each method opens a fresh DBPrpTdangerRisk on the caller's
 * DBManager and hands it exactly one call, so commit and rollback belong to whoever owns that
 * manager. Conditions are raw SQL where-clause text. Only the three read methods map a blank
 * condition to "1=1", which matches all rows.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpTdangerRiskDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerRisk;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 标的可保险险种Action基类,大多数方法在这个类中实现
 */
public class BLPrpTdangerRiskActionBase {
	// logger日志
	private static Logger logger = Logger.getLogger(BLPrpTdangerRiskActionBase.class);

	// 构造函数
	public BLPrpTdangerRiskActionBase() {
		super();
	}

	/**
	 * 添加标的可保险险种表,一个记录
	 */
	public void insert(DBManager dbManager, PrpTdangerRiskDto prpTdangerRiskDto) throws Exception {
		DBPrpTdangerRisk dbPrpTdangerRisk = new DBPrpTdangerRisk(dbManager);

		// The DTO must already hold all three key parts; this method sets none of them.
		dbPrpTdangerRisk.insert(prpTdangerRiskDto);

	}

	/**
	 * 删除标的可保险险种表,一个记录
	 */
	public void delete(DBManager dbManager, String proposalNo, int dangerNo, int serialNo) throws Exception {

		DBPrpTdangerRisk dbPrpTdangerRisk = new DBPrpTdangerRisk(dbManager);
		// Deletes the one row whose proposal number, danger number and serial number all match.
		dbPrpTdangerRisk.delete(proposalNo, dangerNo, serialNo);
	}

	/**
	 * 根据条件删除一组记录
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
		DBPrpTdangerRisk dbPrpTdangerRisk = new DBPrpTdangerRisk(dbManager);
		// A blank condition is forwarded untouched here, because only the read methods substitute
		// "1=1".
		dbPrpTdangerRisk.deleteByConditions(conditions);
	}

	/**
	 * 更新标的可保险险种表,一个记录
	 */
	public void update(DBManager dbManager, PrpTdangerRiskDto prpTdangerRiskDto) throws Exception {
		DBPrpTdangerRisk dbPrpTdangerRisk = new DBPrpTdangerRisk(dbManager);
		dbPrpTdangerRisk.update(prpTdangerRiskDto);
	}

	/**
	 * 根据主键proposalNo，dangerNo，serialNo查询标的可保险险种表,一个记录
	 */
	public PrpTdangerRiskDto findByPrimaryKey(DBManager dbManager, String proposalNo, int dangerNo, int serialNo)
			throws Exception {
		DBPrpTdangerRisk dbPrpTdangerRisk = new DBPrpTdangerRisk(dbManager);

		PrpTdangerRiskDto prpTdangerRiskDto = null;

		// No not-found handling is added; the caller receives exactly what the DB layer returns.
		prpTdangerRiskDto = dbPrpTdangerRisk.findByPrimaryKey(proposalNo, dangerNo, serialNo);

		return prpTdangerRiskDto;
	}

	/**
	 * 根据条件查询一组标的可保险险种表,返回PageRecord对象
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
			throws Exception {

		DBPrpTdangerRisk dbPrpTdangerRisk = new DBPrpTdangerRisk(dbManager);

		Collection collection = new ArrayList();

		// conditions must be non-null because trim() is called on it. An all-blank condition turns
		// into "1=1", so the count and the page cover the whole table.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		// Counting runs as its own query on the SqlUtils-derived where part, so the total covers
		// every match rather than just the current page's rows.
		int count = dbPrpTdangerRisk.getCount(SqlUtils.getWherePartForGetCount(conditions));

		collection = dbPrpTdangerRisk.findByConditions(conditions, pageNo, rowsPerPage);

		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);

		return pageRecord;

	}

	/**
	 * 根据条件查询一组标的可保险险种表,返回Collection对象
	 */
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {

		DBPrpTdangerRisk dbPrpTdangerRisk = new DBPrpTdangerRisk(dbManager);

		Collection collection = new ArrayList();

		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		// Returns every matching row without paging; the empty list created above is discarded.
		collection = dbPrpTdangerRisk.findByConditions(conditions);

		return collection;

	}

	/**
	 * 根据条件得到查询的记录总数
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception {

		DBPrpTdangerRisk dbPrpTdangerRisk = new DBPrpTdangerRisk(dbManager);

		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		// The count runs on the raw condition, not on the SqlUtils where part used by the paged
		// query.
		int count = dbPrpTdangerRisk.getCount(conditions);

		return count;
	}

}
