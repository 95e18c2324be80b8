/*
 * Business layer over the FhCoinsCompany table, keyed by the pair treatyNo and comCode. Each
 * method wraps the caller's DBManager in a new DBFhCoinsCompany and makes a single call on it. The
 * manager is never opened or closed here, so the caller keeps control of the connection and
 * transaction. Condition-based reads and counts replace blank text with 1=1 before it reaches SQL;
 * a null condition string fails with NullPointerException at trim. The paged query asks for a
 * total count before it fetches the page and returns both in a PageRecord.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsCompanyDto;
import com.sylarix.reins.coins.resource.dtofactory.domain.DBFhCoinsCompany;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Business Logic(BL) for "合分保公司信息"
 * 
 */
public class BLFhCoinsCompanyActionBase {
	private static Logger logger = Logger
			.getLogger(BLFhCoinsCompanyActionBase.class);

	/**
	 * insert 新增一条合分保公司信息记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param fhCoinsCompanyDto
	 *            FhCoinsCompanyDto 合分保公司信息DTO
	 */
	public void insert(DBManager dbManager, FhCoinsCompanyDto fhCoinsCompanyDto)
			throws Exception {
		// A fresh DBFhCoinsCompany per call means no state survives between operations apart from
		// the shared DBManager.
		DBFhCoinsCompany objDBFhCoinsCompany = new DBFhCoinsCompany(dbManager);
		objDBFhCoinsCompany.insert(fhCoinsCompanyDto);
	}

	/**
	 * insertAll 批量新增合分保公司信息记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param collection
	 *            Collection 要插入的FhCoinsCompany的DTO的集合
	 */
	public void insertAll(DBManager dbManager, Collection collection)
			throws Exception {
		// The collection is handed over whole to DBFhCoinsCompany.insertAll without inspection
		// here.
		DBFhCoinsCompany objDBFhCoinsCompany = new DBFhCoinsCompany(dbManager);
		objDBFhCoinsCompany.insertAll(collection);
	}

	/**
	 * delete 删除一条合分保公司信息记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param treatyNo
	 *            String 合分保流水号
	 * @param comCode
	 *            String 共保公司代码
	 */
	public void delete(DBManager dbManager, String treatyNo, String comCode)
			throws Exception {
		// Both key parts are required together: treatyNo alone does not identify a company row.
		DBFhCoinsCompany objDBFhCoinsCompany = new DBFhCoinsCompany(dbManager);
		objDBFhCoinsCompany.delete(treatyNo, comCode);
	}

	/**
	 * deleteByConditions 根据条件删除合分保公司信息记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 */
	public void deleteByConditions(DBManager dbManager, String conditions)
			throws Exception {
		// conditions is passed through untouched; unlike the reads, blank text is not turned into
		// 1=1.
		DBFhCoinsCompany objDBFhCoinsCompany = new DBFhCoinsCompany(dbManager);
		objDBFhCoinsCompany.deleteByConditions(conditions);
	}

	/**
	 * update 更新一条合分保公司信息记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param fhCoinsCompanyDto
	 *            FhCoinsCompanyDto 合分保公司信息DTO
	 */
	public void update(DBManager dbManager, FhCoinsCompanyDto fhCoinsCompanyDto)
			throws Exception {
		DBFhCoinsCompany objDBFhCoinsCompany = new DBFhCoinsCompany(dbManager);
		objDBFhCoinsCompany.update(fhCoinsCompanyDto);
	}

	/**
	 * findByPrimaryKey 根据主键查询合分保公司信息记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param treatyNo
	 *            String 合分保流水号 
	 * @param comCode
	 *            String 共保公司代码 
	 * @return 返回一条查询的合分保公司信息记录DTO(FhCoinsCompanyDto)
	 */
	public FhCoinsCompanyDto findByPrimaryKey(DBManager dbManager,
			String treatyNo, String comCode) throws Exception {
		// Uses the same two-part key as delete and returns whatever
		// DBFhCoinsCompany.findByPrimaryKey yields for it.
		DBFhCoinsCompany objDBFhCoinsCompany = new DBFhCoinsCompany(dbManager);
		FhCoinsCompanyDto objRetFhCoinsCompanyDto = null;
		objRetFhCoinsCompanyDto = objDBFhCoinsCompany.findByPrimaryKey(
				treatyNo, comCode);
		return objRetFhCoinsCompanyDto;
	}

	/**
	 * findByConditions 根据条件查询合分保公司信息记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @param pageNo
	 *            int 当前页号 
	 * @param rowsPerPage
	 *            int 每页记录数
	 * @return 返回一个合分保公司信息记录PageRecord(Dto的Collection)
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions,
			int pageNo, int rowsPerPage) throws Exception {
		DBFhCoinsCompany objDBFhCoinsCompany = new DBFhCoinsCompany(dbManager);
		Collection objCollection = new ArrayList();
		// For example, "" or "  " trims to length 0 and becomes 1=1, so the count and the page
		// both span all rows; non-blank text keeps its original spacing.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The total is computed on the SqlUtils.getWherePartForGetCount form of conditions, and
		// the page query uses the raw conditions, so both must select the same rows.
		int iSum = objDBFhCoinsCompany.getCount(SqlUtils
				.getWherePartForGetCount(conditions));
		objCollection = objDBFhCoinsCompany.findByConditions(conditions,
				pageNo, rowsPerPage);
		// The PageRecord pairs the total iSum with the page actually fetched for pageNo and
		// rowsPerPage.
		PageRecord objPageRecord = new PageRecord(iSum, pageNo, 1,
				rowsPerPage, objCollection);
		return objPageRecord;
	}

	/**
	 * findByConditions 根据条件查询合分保公司信息记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @return 返回一个合分保公司信息记录Collection(Dto的Collection)
	 */
	public Collection findByConditions(DBManager dbManager, String conditions)
			throws Exception {
		// Returns every matching row with no paging and no count, after the same blank-to-1=1
		// rule.
		DBFhCoinsCompany objDBFhCoinsCompany = new DBFhCoinsCompany(dbManager);
		Collection objCollection = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		objCollection = objDBFhCoinsCompany.findByConditions(conditions);
		return objCollection;
	}

	/**
	 * getCount 根据条件查询合分保公司信息记录总数
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @return 返回合分保公司信息记录总数
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception {
		// Unlike the paged query, the count here runs on conditions itself rather than on the
		// getWherePartForGetCount form.
		DBFhCoinsCompany objDBFhCoinsCompany = new DBFhCoinsCompany(dbManager);
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		int iRet = objDBFhCoinsCompany.getCount(conditions);
		return iRet;
	}
}
