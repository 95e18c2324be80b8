/*
 * Business layer over the FhCoinsTreaty table, keyed by treatyNo alone. Every method creates a new
 * DBFhCoinsTreaty on the caller's DBManager and forwards one call. Opening, committing and closing
 * the manager are left entirely to the caller. Reads and counts by condition turn blank text into
 * 1=1 first, and a null condition string throws NullPointerException at trim. The paged read joins
 * a total count and one page of rows in a PageRecord.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsTreatyDto;
import com.sylarix.reins.coins.resource.dtofactory.domain.DBFhCoinsTreaty;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Business Logic(BL) for "合分保合同关联信息表"
 * 
 */
public class BLFhCoinsTreatyActionBase {
	private static Logger logger = Logger.getLogger(BLFhCoinsTreatyActionBase.class);

	/**
	 * insert 新增一条合分保合同关联信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param fhCoinsTreatyDto
	 *            FhCoinsTreatyDto 合分保合同关联信息表DTO
	 */
	public void insert(DBManager dbManager, FhCoinsTreatyDto fhCoinsTreatyDto)
			throws Exception {
		// A new DBFhCoinsTreaty per call keeps no state; the DBManager is the only thing shared
		// across calls.
		DBFhCoinsTreaty objDBFhCoinsTreaty = new DBFhCoinsTreaty(dbManager);
		objDBFhCoinsTreaty.insert(fhCoinsTreatyDto);
	}

	/**
	 * delete 删除一条合分保合同关联信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param treatyNo
	 *            String 合分保流水号
	 */
	public void delete(DBManager dbManager, String treatyNo) throws Exception {
		// Deletes the single row identified by treatyNo.
		DBFhCoinsTreaty objDBFhCoinsTreaty = new DBFhCoinsTreaty(dbManager);
		objDBFhCoinsTreaty.delete(treatyNo);
	}

	/**
	 * deleteByConditions 根据条件删除合分保合同关联信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 */
	public void deleteByConditions(DBManager dbManager, String conditions)
			throws Exception {
		// conditions is forwarded as given, without the blank-to-1=1 substitution used by the
		// reads.
		DBFhCoinsTreaty objDBFhCoinsTreaty = new DBFhCoinsTreaty(dbManager);
		objDBFhCoinsTreaty.deleteByConditions(conditions);
	}

	/**
	 * update 更新一条合分保合同关联信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param fhCoinsTreatyDto
	 *            FhCoinsTreatyDto 合分保合同关联信息表DTO
	 */
	public void update(DBManager dbManager, FhCoinsTreatyDto fhCoinsTreatyDto)
			throws Exception {
		DBFhCoinsTreaty objDBFhCoinsTreaty = new DBFhCoinsTreaty(dbManager);
		objDBFhCoinsTreaty.update(fhCoinsTreatyDto);
	}

	/**
	 * findByPrimaryKey 根据主键查询合分保合同关联信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param treatyNo
	 *            String 合分保流水号 
	 * @return 返回一条查询的合分保合同关联信息表记录DTO(FhCoinsTreatyDto)
	 */
	public FhCoinsTreatyDto findByPrimaryKey(DBManager dbManager,
			String treatyNo) throws Exception {
		// Returns the DBFhCoinsTreaty.findByPrimaryKey result for treatyNo unchanged.
		DBFhCoinsTreaty objDBFhCoinsTreaty = new DBFhCoinsTreaty(dbManager);
		FhCoinsTreatyDto objRetFhCoinsTreatyDto = null;
		objRetFhCoinsTreatyDto = objDBFhCoinsTreaty
				.findByPrimaryKey(treatyNo);
		return objRetFhCoinsTreatyDto;
	}

	/**
	 * findByConditions 根据条件查询合分保合同关联信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @param pageNo
	 *            int 当前页号 
	 * @param rowsPerPage
	 *            int 每页记录数
	 * @return 返回一个合分保合同关联信息表记录PageRecord(Dto的Collection)
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions,
			int pageNo, int rowsPerPage) throws Exception {
		DBFhCoinsTreaty objDBFhCoinsTreaty = new DBFhCoinsTreaty(dbManager);
		Collection objCollection = new ArrayList();
		// For example, "   " becomes 1=1 and both the count and the page cover the whole table;
		// any non-blank text is kept, spaces included.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The total is counted on the SqlUtils.getWherePartForGetCount form of conditions, and the
		// page uses conditions directly, so both must match the same rows.
		int iSum = objDBFhCoinsTreaty.getCount(SqlUtils
				.getWherePartForGetCount(conditions));
		objCollection = objDBFhCoinsTreaty.findByConditions(conditions,
				pageNo, rowsPerPage);
		// The result bundles the total iSum with the page fetched for the given pageNo and
		// rowsPerPage.
		PageRecord objPageRecord = new PageRecord(iSum, pageNo, 1,
				rowsPerPage, objCollection);
		return objPageRecord;
	}

	/**
	 * findByConditions 根据条件查询合分保合同关联信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @return 返回一个合分保合同关联信息表记录Collection(Dto的Collection)
	 */
	public Collection findByConditions(DBManager dbManager, String conditions)
			throws Exception {
		// Returns all matching rows without paging, after the same blank-to-1=1 rule.
		DBFhCoinsTreaty objDBFhCoinsTreaty = new DBFhCoinsTreaty(dbManager);
		Collection objCollection = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		objCollection = objDBFhCoinsTreaty.findByConditions(conditions);
		return objCollection;
	}

	/**
	 * getCount 根据条件查询合分保合同关联信息表记录总数
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @return 返回合分保合同关联信息表记录总数
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception {
		// This count uses conditions directly instead of the getWherePartForGetCount form that the
		// paged read counts on.
		DBFhCoinsTreaty objDBFhCoinsTreaty = new DBFhCoinsTreaty(dbManager);
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		int iRet = objDBFhCoinsTreaty.getCount(conditions);
		return iRet;
	}
}
