/*
 * Business layer over the FhCoins table in which each method builds a new DBFhCoins around the
 * caller's DBManager and makes one call on it. No method here opens, commits or closes that
 * manager, so the caller owns connection and transaction handling. Write methods pass DTOs, keys
 * or raw condition text straight through. Query and count methods first turn blank condition text
 * into 1=1, which keeps the generated WHERE clause well formed and matches every row; a null
 * condition string throws NullPointerException at trim before any database access. The paged query
 * combines a total count and one page of rows in a PageRecord.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsDto;
import com.sylarix.reins.coins.resource.dtofactory.domain.DBFhCoins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Business Logic(BL) for "主险合分保公司信息表"
 * 
 */
public class BLFhCoinsActionBase {
	private static Logger logger = Logger.getLogger(BLFhCoinsActionBase.class);

	/**
	 * insert 新增一条主险合分保公司信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param fhCoinsDto
	 *            FhCoinsDto 主险合分保公司信息表DTO
	 */
	public void insert(DBManager dbManager, FhCoinsDto fhCoinsDto)
			throws Exception {
		// A new DBFhCoins is created for every call, so nothing is kept between calls except the
		// DBManager the caller passes in.
		DBFhCoins objDBFhCoins = new DBFhCoins(dbManager);
		objDBFhCoins.insert(fhCoinsDto);
	}

	/**
	 * insertAll 批量新增主险合分保公司信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param collection
	 *            Collection 要插入的FhCoins的DTO的集合
	 */
	public void insertAll(DBManager dbManager, Collection collection)
			throws Exception {
		// The whole collection goes to DBFhCoins.insertAll in a single call, and this method adds
		// no per-element checks.
		DBFhCoins objDBFhCoins = new DBFhCoins(dbManager);
		objDBFhCoins.insertAll(collection);
	}

	/**
	 * delete 删除一条主险合分保公司信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param treatyNo
	 *            String 合分保流水号
	 */
	public void delete(DBManager dbManager, String treatyNo) throws Exception {
		// Deletes by treatyNo alone, the same single key that findByPrimaryKey uses.
		DBFhCoins objDBFhCoins = new DBFhCoins(dbManager);
		objDBFhCoins.delete(treatyNo);
	}

	/**
	 * deleteByConditions 根据条件删除主险合分保公司信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 */
	public void deleteByConditions(DBManager dbManager, String conditions)
			throws Exception {
		// conditions is forwarded exactly as given; the blank-to-1=1 substitution that the query
		// methods apply is not done here.
		DBFhCoins objDBFhCoins = new DBFhCoins(dbManager);
		objDBFhCoins.deleteByConditions(conditions);
	}

	/**
	 * update 更新一条主险合分保公司信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param fhCoinsDto
	 *            FhCoinsDto 主险合分保公司信息表DTO
	 */
	public void update(DBManager dbManager, FhCoinsDto fhCoinsDto)
			throws Exception {
		DBFhCoins objDBFhCoins = new DBFhCoins(dbManager);
		objDBFhCoins.update(fhCoinsDto);
	}

	/**
	 * findByPrimaryKey 根据主键查询主险合分保公司信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param treatyNo
	 *            String 合分保流水号 
	 * @return 返回一条查询的主险合分保公司信息表记录DTO(FhCoinsDto)
	 */
	public FhCoinsDto findByPrimaryKey(DBManager dbManager, String treatyNo)
			throws Exception {
		// Returns whatever DBFhCoins.findByPrimaryKey yields for treatyNo, with no further checks.
		DBFhCoins objDBFhCoins = new DBFhCoins(dbManager);
		FhCoinsDto objRetFhCoinsDto = null;
		objRetFhCoinsDto = objDBFhCoins.findByPrimaryKey(treatyNo);
		return objRetFhCoinsDto;
	}

	/**
	 * findByConditions 根据条件查询主险合分保公司信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @param pageNo
	 *            int 当前页号 
	 * @param rowsPerPage
	 *            int 每页记录数
	 * @return 返回一个主险合分保公司信息表记录PageRecord(Dto的Collection)
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions,
			int pageNo, int rowsPerPage) throws Exception {
		DBFhCoins objDBFhCoins = new DBFhCoins(dbManager);
		Collection objCollection = new ArrayList();
		// Blank means empty after trim. For example, "   " becomes 1=1 and the query covers all
		// rows, while " treatyNo='A1' " is not blank and is passed on untrimmed.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The total is counted first, on the text that SqlUtils.getWherePartForGetCount derives
		// from conditions, and the page query below uses conditions itself. Both must describe the
		// same rows for the total to agree with the pages.
		int iSum = objDBFhCoins.getCount(SqlUtils
				.getWherePartForGetCount(conditions));
		objCollection = objDBFhCoins.findByConditions(conditions, pageNo,
				rowsPerPage);
		// The total iSum, the requested pageNo and rowsPerPage, and the fetched rows travel
		// together, so one result carries both the overall count and the current page.
		PageRecord objPageRecord = new PageRecord(iSum, pageNo, 1,
				rowsPerPage, objCollection);
		return objPageRecord;
	}

	/**
	 * findByConditions 根据条件查询主险合分保公司信息表记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @return 返回一个主险合分保公司信息表记录Collection(Dto的Collection)
	 */
	public Collection findByConditions(DBManager dbManager, String conditions)
			throws Exception {
		// Unpaged form with the same blank-to-1=1 rule; it returns every matching row and takes no
		// count.
		DBFhCoins objDBFhCoins = new DBFhCoins(dbManager);
		Collection objCollection = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		objCollection = objDBFhCoins.findByConditions(conditions);
		return objCollection;
	}
	
	/**
	 * findDistinctCoinsByConditions 根据条件查询主险合分保公司信息表记录(不返回重复的公司)
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件
	 * @return 返回一个主险合分保公司信息表记录Collection(不返回重复的公司)
	 */
	public Collection findDistinctCoinsByConditions(DBManager dbManager,
			String conditions) throws Exception {
		// Follows the same steps as the unpaged query but calls
		// DBFhCoins.findDistinctCoinsByConditions instead.
		DBFhCoins objDBFhCoins = new DBFhCoins(dbManager);
		Collection objCollection = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		objCollection = objDBFhCoins.findDistinctCoinsByConditions(conditions);
		return objCollection;
	}

	/**
	 * getCount 根据条件查询主险合分保公司信息表记录总数
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理组件
	 * @param conditions
	 *            String 查询条件 
	 * @return 返回主险合分保公司信息表记录总数
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception {
		// Counts on conditions directly, without the getWherePartForGetCount step that the paged
		// query uses.
		DBFhCoins objDBFhCoins = new DBFhCoins(dbManager);
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		int iRet = objDBFhCoins.getCount(conditions);
		return iRet;
	}
}
