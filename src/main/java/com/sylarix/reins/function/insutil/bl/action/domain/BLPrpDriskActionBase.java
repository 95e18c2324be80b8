/*
 * Wraps the DBPrpDrisk table factory for insert, delete, update, primary-key lookup, conditional
 * search and counting. Each method builds a new factory on the caller's DBManager and forwards one
 * call to it. Conditions are raw where-clause text passed through as given, and a blank string is
 * turned into 1=1 so that it matches every row. The two-argument findByConditions reuses the paged
 * search and keeps only its rows.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDrisk;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title: REINS</p>
 *
 * <p>Description: 创建或取得对象BLPRPDRISKACTION的类</p>
 *
 * @this    ACTION层
 */
public class BLPrpDriskActionBase { 

	//定义一个静态变量，供写日志用
	private static Logger logger = Logger.getLogger(BLPrpDriskActionBase.class);

	/**
	 * @功能：插入本表单项
	 * @param dto
	 *            要处理的dto
	 */
	public void insert(DBManager dbManager, PrpDriskDto dto)
			throws Exception {
		DBPrpDrisk dbFactory = new DBPrpDrisk(dbManager);
		dbFactory.insert(dto);
	}

	/**
	 * @功能：本表单项删除
	 */
	public void delete(DBManager dbManager, String code)
			throws Exception {
		DBPrpDrisk dbFactory = new DBPrpDrisk(dbManager);
		dbFactory.delete(code);
	}

	/**
	 * @功能：本表单项按条件删除
	 */
	public void deleteByConditions(DBManager dbManager, String conditions)
			throws Exception {
		DBPrpDrisk dbFactory = new DBPrpDrisk(dbManager);
		dbFactory.deleteByConditions(conditions);
	}

	/**
	 * @功能：更新本表单项
	 */ 
	public void update(DBManager dbManager, PrpDriskDto dto)
			throws Exception {
		DBPrpDrisk dbFactory = new DBPrpDrisk(dbManager);
		dbFactory.update(dto);
	} 

	/**
	 * @功能：按主键取得相应的表单项信息
	 * @param riskCode
	 *            表单的主键值
	 * @return dto
	 */ 
	public PrpDriskDto findByPrimaryKey(DBManager dbManager, String riskCode)
			throws Exception {
		DBPrpDrisk dbFactory = new DBPrpDrisk(dbManager);
		PrpDriskDto dto = null;

		// 按主键取 dto
		dto = dbFactory.findByPrimaryKey(riskCode);
		
		return dto;
	}

	/**
	 * @功能：取得相应的信息
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions, int iPageNo, int iRowsPerPage)
			throws Exception {
		DBPrpDrisk dbFactory = new DBPrpDrisk(dbManager);
		// 按 condition得到结果集合,对RSet对象进行封装，形成PageRecord对象
		Collection col = new ArrayList();
		
		// Writes the raw condition, a separator line, the normalized condition and later the
		// result size to standard output, for tracing each search.
		System.out.println(conditions);
		// A blank condition becomes 1=1 so that both the count and the page query receive a usable
		// where text; a null condition throws NullPointerException at trim.
		if(conditions.trim().length() == 0) conditions = "1=1";
		System.out.println("******************************");
		System.out.println(conditions);
		// The total comes from the where part that SqlUtils.getWherePartForGetCount derives, while
		// the page query below uses the full condition text. The total therefore counts every
		// match, not just the rows on the requested page.
		int total = dbFactory.getCount(SqlUtils.getWherePartForGetCount(conditions));
		col = dbFactory.findByConditions(conditions, iPageNo, iRowsPerPage);
		System.out.println(col.size());
		PageRecord pr = new PageRecord(total, col);
		return pr;
	}
	
	/**
	 * @功能：取得相应的信息
	 */
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {	
	    // Passes page 0 and 0 rows per page, then returns only the collection and drops the total.
	    return findByConditions(dbManager, conditions, 0, 0).getResult();
	}

	/**
	 * @功能：取得相应条件的信息条数
	 * @param conditions
	 *            过滤条件
	 */
	public int getCount(DBManager dbManager, String conditions)
			throws Exception {
		DBPrpDrisk dbFactory = new DBPrpDrisk(dbManager);
		// Same blank-to-1=1 rule as the paged search, but here the condition reaches getCount
		// unchanged, without SqlUtils processing.
		if(conditions.trim().length() == 0)
			conditions = "1=1";
		int total = dbFactory.getCount(conditions);
		return total;
	} 
}
