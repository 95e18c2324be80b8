/*
 * Business layer over the FhCoinsRisk table, keyed by treatyNo together with riskCode. Every
 * method builds a new DBFhCoinsRisk around the caller's DBManager and forwards a single call.
 * Because nothing here opens or closes that manager, the caller decides the connection and
 * transaction boundaries. Reads and counts by condition substitute 1=1 for blank text; a null
 * condition string throws NullPointerException at trim. The paged read fetches a total and one
 * page and returns them in a PageRecord.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsRiskDto;
import com.sylarix.reins.coins.resource.dtofactory.domain.DBFhCoinsRisk;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Business Logic(BL) for "险种合分保关联关系"
 * 
 */
public class BLFhCoinsRiskActionBase {
	private static Logger logger = Logger.getLogger(BLFhCoinsRiskActionBase.class);

	/**
	 * insert 新增一条险种合分保关联关系记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param fhCoinsRiskDto
	 *            FhCoinsRiskDto 险种合分保关联关系DTO
	 */
	public void insert(DBManager dbManager, FhCoinsRiskDto fhCoinsRiskDto)
			throws Exception {
		// Each operation uses its own short-lived DBFhCoinsRisk; only the DBManager is shared.
		DBFhCoinsRisk objDBFhCoinsRisk = new DBFhCoinsRisk(dbManager);
		objDBFhCoinsRisk.insert(fhCoinsRiskDto);
	}

	/**
	 * insertAll 批量新增险种合分保关联关系记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param collection
	 *            Collection 要插入的FhCoinsRisk的DTO的集合
	 */
	public void insertAll(DBManager dbManager, Collection collection)
			throws Exception {
		// The whole collection is forwarded to DBFhCoinsRisk.insertAll in one call.
		DBFhCoinsRisk objDBFhCoinsRisk = new DBFhCoinsRisk(dbManager);
		objDBFhCoinsRisk.insertAll(collection);
	}

	/**
	 * delete 删除一条险种合分保关联关系记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param treatyNo
	 *            String 合分保流水号
	 * @param riskCode
	 *            String 险种代码
	 */
	public void delete(DBManager dbManager, String treatyNo, String riskCode)
			throws Exception {
		// Both treatyNo and riskCode are needed to name a single row; the same pair is used by
		// findByPrimaryKey.
		DBFhCoinsRisk objDBFhCoinsRisk = new DBFhCoinsRisk(dbManager);
		objDBFhCoinsRisk.delete(treatyNo, riskCode);
	}

	/**
	 * deleteByConditions 根据条件删除险种合分保关联关系记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 */
	public void deleteByConditions(DBManager dbManager, String conditions)
			throws Exception {
		// conditions reaches the delete unchanged, and blank text is not replaced with 1=1 here.
		DBFhCoinsRisk objDBFhCoinsRisk = new DBFhCoinsRisk(dbManager);
		objDBFhCoinsRisk.deleteByConditions(conditions);
	}

	/**
	 * update 更新一条险种合分保关联关系记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param fhCoinsRiskDto
	 *            FhCoinsRiskDto 险种合分保关联关系DTO
	 */
	public void update(DBManager dbManager, FhCoinsRiskDto fhCoinsRiskDto)
			throws Exception {
		DBFhCoinsRisk objDBFhCoinsRisk = new DBFhCoinsRisk(dbManager);
		objDBFhCoinsRisk.update(fhCoinsRiskDto);
	}

	/**
	 * findByPrimaryKey 根据主键查询险种合分保关联关系记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param treatyNo
	 *            String 合分保流水号 
	 * @param riskCode
	 *            String 险种代码 
	 * @return 返回一条查询的险种合分保关联关系记录DTO(FhCoinsRiskDto)
	 */
	public FhCoinsRiskDto findByPrimaryKey(DBManager dbManager,
			String treatyNo, String riskCode) throws Exception {
		// Returns the DBFhCoinsRisk.findByPrimaryKey result for the treatyNo and riskCode pair,
		// with no further checks.
		DBFhCoinsRisk objDBFhCoinsRisk = new DBFhCoinsRisk(dbManager);
		FhCoinsRiskDto objRetFhCoinsRiskDto = null;
		objRetFhCoinsRiskDto = objDBFhCoinsRisk.findByPrimaryKey(treatyNo,
				riskCode);
		return objRetFhCoinsRiskDto;
	}

	/**
	 * findByConditions 根据条件查询险种合分保关联关系记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @param pageNo
	 *            int 当前页号 
	 * @param rowsPerPage
	 *            int 每页记录数
	 * @return 返回一个险种合分保关联关系记录PageRecord(Dto的Collection)
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions,
			int pageNo, int rowsPerPage) throws Exception {
		DBFhCoinsRisk objDBFhCoinsRisk = new DBFhCoinsRisk(dbManager);
		Collection objCollection = new ArrayList();
		// A condition that trims to nothing, such as "  ", becomes 1=1 and matches every row;
		// otherwise the original string is used as is.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The total comes from the SqlUtils.getWherePartForGetCount form of conditions, while the
		// page itself is fetched with the raw conditions.
		int iSum = objDBFhCoinsRisk.getCount(SqlUtils
				.getWherePartForGetCount(conditions));
		objCollection = objDBFhCoinsRisk.findByConditions(conditions,
				pageNo, rowsPerPage);
		// The total and the fetched page are returned together with the pageNo and rowsPerPage
		// that were asked for.
		PageRecord objPageRecord = new PageRecord(iSum, pageNo, 1,
				rowsPerPage, objCollection);
		return objPageRecord;
	}

	/**
	 * findByConditions 根据条件查询险种合分保关联关系记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @return 返回一个险种合分保关联关系记录Collection(Dto的Collection)
	 */
	public Collection findByConditions(DBManager dbManager, String conditions)
			throws Exception {
		// Unpaged read with the same blank-to-1=1 rule; all matching rows come back in one
		// collection.
		DBFhCoinsRisk objDBFhCoinsRisk = new DBFhCoinsRisk(dbManager);
		Collection objCollection = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		objCollection = objDBFhCoinsRisk.findByConditions(conditions);
		return objCollection;
	}

	/**
	 * getCount 根据条件查询险种合分保关联关系记录总数
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @return 返回险种合分保关联关系记录总数
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception {
		// Counts with conditions directly; the paged read instead counts on the
		// getWherePartForGetCount form.
		DBFhCoinsRisk objDBFhCoinsRisk = new DBFhCoinsRisk(dbManager);
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		int iRet = objDBFhCoinsRisk.getCount(conditions);
		return iRet;
	}
}
