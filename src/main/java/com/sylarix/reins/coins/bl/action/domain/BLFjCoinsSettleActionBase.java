/*
 * Business layer over the FjCoinsSettle table, keyed by settleNo. Each method wraps the caller's
 * DBManager in a new DBFjCoinsSettle and forwards a single call to it. No method opens, commits or
 * closes the manager, so transaction scope belongs to the caller. Reads and counts by condition
 * replace blank text with 1=1 so the WHERE clause stays valid; a null condition string throws
 * NullPointerException at trim. The paged read computes a total and fetches one page, then returns
 * both in a PageRecord.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.FjCoinsSettleDto;
import com.sylarix.reins.coins.resource.dtofactory.domain.DBFjCoinsSettle;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Business Logic(BL) for "共保结算信息表"
 * 
 */
public class BLFjCoinsSettleActionBase {
	private static Logger logger = Logger.getLogger(BLFjCoinsSettleActionBase.class);

	/**
	 * insert 新增一条共保结算信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param fjCoinsSettleDto
	 *            FjCoinsSettleDto 共保结算信息表DTO
	 */
	public void insert(DBManager dbManager, FjCoinsSettleDto fjCoinsSettleDto)
			throws Exception {
		// A new DBFjCoinsSettle is built for each call and holds nothing afterwards; only the
		// DBManager is shared.
		DBFjCoinsSettle objDBFjCoinsSettle = new DBFjCoinsSettle(dbManager);
		objDBFjCoinsSettle.insert(fjCoinsSettleDto);
	}

	/**
	 * delete 删除一条共保结算信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param settleNo
	 *            String 结算书编号
	 */
	public void delete(DBManager dbManager, String settleNo) throws Exception {
		// Deletes the one row identified by settleNo, the same key findByPrimaryKey takes.
		DBFjCoinsSettle objDBFjCoinsSettle = new DBFjCoinsSettle(dbManager);
		objDBFjCoinsSettle.delete(settleNo);
	}

	/**
	 * deleteByConditions 根据条件删除共保结算信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 */
	public void deleteByConditions(DBManager dbManager, String conditions)
			throws Exception {
		// conditions is handed on exactly as received; the blank-to-1=1 rule of the reads is not
		// applied.
		DBFjCoinsSettle objDBFjCoinsSettle = new DBFjCoinsSettle(dbManager);
		objDBFjCoinsSettle.deleteByConditions(conditions);
	}

	/**
	 * update 更新一条共保结算信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param fjCoinsSettleDto
	 *            FjCoinsSettleDto 共保结算信息表DTO
	 */
	public void update(DBManager dbManager, FjCoinsSettleDto fjCoinsSettleDto)
			throws Exception {
		DBFjCoinsSettle objDBFjCoinsSettle = new DBFjCoinsSettle(dbManager);
		objDBFjCoinsSettle.update(fjCoinsSettleDto);
	}

	/**
	 * findByPrimaryKey 根据主键查询共保结算信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param settleNo
	 *            String 结算书编号 
	 * @return 返回一条查询的共保结算信息表记录DTO(FjCoinsSettleDto)
	 */
	public FjCoinsSettleDto findByPrimaryKey(DBManager dbManager, String settleNo)
			throws Exception {
		// Returns whatever DBFjCoinsSettle.findByPrimaryKey yields for settleNo.
		DBFjCoinsSettle objDBFjCoinsSettle = new DBFjCoinsSettle(dbManager);
		FjCoinsSettleDto objRetFjCoinsSettleDto = null;
		objRetFjCoinsSettleDto = objDBFjCoinsSettle.findByPrimaryKey(settleNo);
		return objRetFjCoinsSettleDto;
	}

	/**
	 * findByConditions 根据条件查询共保结算信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @param pageNo
	 *            int 当前页号 
	 * @param rowsPerPage
	 *            int 每页记录数
	 * @return 返回一个共保结算信息表记录PageRecord(Dto的Collection)
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions,
			int pageNo, int rowsPerPage) throws Exception {
		DBFjCoinsSettle objDBFjCoinsSettle = new DBFjCoinsSettle(dbManager);
		Collection objCollection = new ArrayList();
		// For example, an empty or all-space string becomes 1=1 and selects every settlement row;
		// non-blank input is passed on with its original spacing.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The total is taken on the SqlUtils.getWherePartForGetCount form of conditions, while the
		// page is fetched with conditions itself, so the two must agree on which rows match.
		int iSum = objDBFjCoinsSettle.getCount(SqlUtils
				.getWherePartForGetCount(conditions));
		objCollection = objDBFjCoinsSettle.findByConditions(conditions,
				pageNo, rowsPerPage);
		// The total iSum and the fetched page are returned together with the requested pageNo and
		// rowsPerPage.
		PageRecord objPageRecord = new PageRecord(iSum, pageNo, 1,
				rowsPerPage, objCollection);
		return objPageRecord;
	}

	/**
	 * findByConditions 根据条件查询共保结算信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @return 返回一个共保结算信息表记录Collection(Dto的Collection)
	 */
	public Collection findByConditions(DBManager dbManager, String conditions)
			throws Exception {
		// Unpaged read using the same blank-to-1=1 rule; every matching row is returned.
		DBFjCoinsSettle objDBFjCoinsSettle = new DBFjCoinsSettle(dbManager);
		Collection objCollection = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		objCollection = objDBFjCoinsSettle.findByConditions(conditions);
		return objCollection;
	}

	/**
	 * getCount 根据条件查询共保结算信息表记录总数
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @return 返回共保结算信息表记录总数
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception {
		// Counts on conditions directly, not on the getWherePartForGetCount form used by the paged
		// read.
		DBFjCoinsSettle objDBFjCoinsSettle = new DBFjCoinsSettle(dbManager);
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		int iRet = objDBFjCoinsSettle.getCount(conditions);
		return iRet;
	}
}
