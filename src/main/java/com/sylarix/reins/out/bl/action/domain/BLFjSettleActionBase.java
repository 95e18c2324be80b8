package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFjSettle;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Thin wrapper over DBFjSettle. Each call builds a new DBFjSettle around the caller's DBManager,
 * and the class keeps no state of its own.
 */
public class BLFjSettleActionBase {
	private static Logger logger = Logger.getLogger(BLFjSettleActionBase.class);

	// 每个Bl操作自己的表，不要有涉及到其他表的操作（尤其是要锁定其他表的操作）
	/**
	 * 为插入操作准备好数据，并调用dto中相应的插入方法
	 * 
	 * @param dbManager
	 * @param fjSettleDto
	 *            准成插入的fjSettleDto对象
	 */
	public void insert(DBManager dbManager, FjSettleDto fjSettleDto) throws Exception {
		DBFjSettle dbFjSettle = new DBFjSettle(dbManager);

		dbFjSettle.insert(fjSettleDto);
	}

	/**
	 * 此方法用于不作联合查询，执行删除某条记录
	 * 
	 * @param dbManager
	 * @param settleNo
	 *            要删除记录的settleNo
	 */
	public void delete(DBManager dbManager, String settleNo) throws Exception {
		// Deletes the single record keyed by settleNo.
		DBFjSettle dbFjSettle = new DBFjSettle(dbManager);

		dbFjSettle.delete(settleNo);
	}

	/**
	 * 根据自定义的conditions来调用dto中相应的删除方法
	 * 
	 * @param dbManager
	 * @param conditions
	 *            查询条件
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
		// Unlike the finders, this passes a blank conditions string on unchanged rather than
		// replacing it with 1=1.
		DBFjSettle dbFjSettle = new DBFjSettle(dbManager);

		dbFjSettle.deleteByConditions(conditions);
	}

	/**
	 * 此方法用于不作联合查询，执行更新某条记录
	 * 
	 * @param dbManager
	 * @param fjSettleDto
	 *            fjSettleDto对象，其中settleNo必须不能为null，否则将出异常
	 */
	public void update(DBManager dbManager, FjSettleDto fjSettleDto) throws Exception {
		DBFjSettle dbFjSettle = new DBFjSettle(dbManager);

		dbFjSettle.update(fjSettleDto);
	}

	/**
	 * 根据关键字来查找记录
	 * 
	 * @param dbManager
	 * @param settleNo
	 * @return
	 * @throws Exception
	 */
	public FjSettleDto findByPrimaryKey(DBManager dbManager, String settleNo) throws Exception {
		DBFjSettle dbFjSettle = new DBFjSettle(dbManager);
		FjSettleDto fjSettleDto = null;

		fjSettleDto = dbFjSettle.findByPrimaryKey(settleNo);
		return fjSettleDto;
	}

	/**
	 * 根据conditions进行查询记录并根据用户设置，进行分页
	 * 
	 * @param dbManager
	 * @param conditions
	 *            查询条件
	 * @param currentPageNo
	 *            当前页数
	 * @param pageSize
	 *            页面大小,即每页行数
	 * @return 一个包含分页信息的PageRecord对象
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions, int currentPageNo, int pageSize)
			throws Exception {
		DBFjSettle dbFjSettle = new DBFjSettle(dbManager);
		Collection collection = new ArrayList();
		String tempSql = "";
		int totalRowCount = 0;
		// conditions must not be null, because trim() is called on it. A blank string becomes 1=1
		// so the WHERE clause stays valid and matches every row.
		if (conditions.trim().length() == 0) {
			conditions = "1=1"; // 一个永真的条件
		}

		// The count uses the same conditions as the page query, so totalRowCount covers every
		// matching row, not only this page.
		tempSql = SqlUtils.getWherePartForGetCount(conditions);
		totalRowCount = dbFjSettle.getCount(tempSql);
		collection = dbFjSettle.findByConditions(conditions, currentPageNo, pageSize);

		PageRecord pageRecord = new PageRecord(totalRowCount, currentPageNo, 1, pageSize, collection);
		return pageRecord;
	}

	/**
	 * 根据conditions查询记录
	 * 
	 * @param dbManager
	 * @param conditions
	 *            :搜索条件 使用方法 ：(endorseNo :批单号码，policyNo :保单号码)
	 *            query.findByConditions(" endorseNo='234234' and policyNo = '342551333' ")
	 * @return 含有用户所查询结果的list
	 */
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {

		DBFjSettle dbFjSettle = new DBFjSettle(dbManager);
		Collection collection = new ArrayList();

		// Same rule as the paged finder: a blank condition becomes 1=1, and null fails on trim().
		if (conditions.trim().length() == 0) {
			conditions = "1=1"; // 一个永真的条件
		}
		collection = dbFjSettle.findByConditions(conditions, 0, 0); // 0,0表示不分页处理
		return collection;
	}

	/**
	 * 根据条件查询数据库获取相应条件决定数目
	 * 
	 * @param dbManager
	 * @param conditions
	 *            查询条件
	 * @return 所符合条件的总记录数
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFjSettle dbFjSettle = new DBFjSettle(dbManager);
		int count = 0;
		// A blank condition counts every row, and null fails on trim().
		if (conditions.trim().length() == 0) {
			conditions = "1=1"; // 一个永真的条件
		}
		count = dbFjSettle.getCount(conditions);
		return count;
	}
}
