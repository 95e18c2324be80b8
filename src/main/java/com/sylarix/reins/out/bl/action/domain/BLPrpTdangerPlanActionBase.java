/*
 * Record-level insert, update, delete and query operations on danger-unit plan records, which are
 * keyed by proposalNo, dangerNo and serialNo. Each method creates a new DBPrpTdangerPlan on the
 * caller's DBManager and passes one call through, so connection and transaction handling stay with
 * the caller. Condition arguments are SQL where-clause text that is passed through unchanged. The
 * query and count methods replace a blank condition with "1=1" so that it matches every row.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpTdangerPlanDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerPlan;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 明细信息Action基类,大多数方法在这个类中实现
 */
public class BLPrpTdangerPlanActionBase {
	// logger日志
	private static Logger logger = Logger.getLogger(BLPrpTdangerPlanActionBase.class);

	// 构造函数
	public BLPrpTdangerPlanActionBase() {
		super();
	}

	/**
	 * 添加明细信息表,一个记录
	 */
	public void insert(DBManager dbManager, PrpTdangerPlanDto prpTdangerPlanDto)
			throws Exception {
		// Whatever the DB layer does on a duplicate key surfaces here as the declared Exception.
		DBPrpTdangerPlan dbPrpTdangerPlan = new DBPrpTdangerPlan(dbManager);

		dbPrpTdangerPlan.insert(prpTdangerPlanDto);

	}

	/**
	 * 删除明细信息表,一个记录
	 */
	public void delete(DBManager dbManager, String proposalNo, int dangerNo,
			int serialNo) throws Exception {

		DBPrpTdangerPlan dbPrpTdangerPlan = new DBPrpTdangerPlan(dbManager);
		// Removes at most the single row matching all three key parts.
		dbPrpTdangerPlan.delete(proposalNo, dangerNo, serialNo);
	}

	/**
	 * 根据条件删除一组记录
	 */
	public void deleteByConditions(DBManager dbManager, String conditions)
			throws Exception {
		DBPrpTdangerPlan dbPrpTdangerPlan = new DBPrpTdangerPlan(dbManager);
		// The condition text goes to the DB layer as given; unlike the query methods, a blank
		// condition is not replaced here.
		dbPrpTdangerPlan.deleteByConditions(conditions);
	}

	/**
	 * 更新明细信息表,一个记录
	 */
	public void update(DBManager dbManager, PrpTdangerPlanDto prpTdangerPlanDto)
			throws Exception {
		DBPrpTdangerPlan dbPrpTdangerPlan = new DBPrpTdangerPlan(dbManager);
		dbPrpTdangerPlan.update(prpTdangerPlanDto);
	}

	/**
	 * 根据主键proposalNo，dangerNo，serialNo查询明细信息表,一个记录
	 */
	public PrpTdangerPlanDto findByPrimaryKey(DBManager dbManager,
			String proposalNo, int dangerNo, int serialNo) throws Exception {
		DBPrpTdangerPlan dbPrpTdangerPlan = new DBPrpTdangerPlan(dbManager);

		PrpTdangerPlanDto prpTdangerPlanDto = null;

		// The result comes straight from the DB layer; this method adds no not-found handling of
		// its own.
		prpTdangerPlanDto = dbPrpTdangerPlan.findByPrimaryKey(proposalNo,
				dangerNo, serialNo);

		return prpTdangerPlanDto;
	}

	/**
	 * 根据条件查询一组明细信息表,返回PageRecord对象
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions,
			int pageNo, int rowsPerPage) throws Exception {

		DBPrpTdangerPlan dbPrpTdangerPlan = new DBPrpTdangerPlan(dbManager);

		Collection collection = new ArrayList();

		// trim() is called on conditions, so it must not be null. A blank string becomes "1=1" so
		// that both the count and the page query match every row.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		// The total is counted separately from the page query, using the where part SqlUtils
		// derives. This makes the PageRecord report all matching rows, not only those on the
		// requested page.
		int count = dbPrpTdangerPlan.getCount(SqlUtils
				.getWherePartForGetCount(conditions));

		collection = dbPrpTdangerPlan.findByConditions(conditions, pageNo,
				rowsPerPage);

		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
				collection);

		return pageRecord;

	}

	/**
	 * 根据条件查询一组明细信息表,返回Collection对象
	 */
	public Collection findByConditions(DBManager dbManager, String conditions)
			throws Exception {

		DBPrpTdangerPlan dbPrpTdangerPlan = new DBPrpTdangerPlan(dbManager);

		Collection collection = new ArrayList();

		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		// The empty list made above is replaced by the DB layer's result.
		collection = dbPrpTdangerPlan.findByConditions(conditions);

		return collection;

	}

	/**
	 * 根据条件得到查询的记录总数
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception {

		DBPrpTdangerPlan dbPrpTdangerPlan = new DBPrpTdangerPlan(dbManager);

		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		// Unlike the paged query, the count here uses the condition as given, without passing it
		// through SqlUtils.
		int count = dbPrpTdangerPlan.getCount(conditions);

		return count;
	}

}
