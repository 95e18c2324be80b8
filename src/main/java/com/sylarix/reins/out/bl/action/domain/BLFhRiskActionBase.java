package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhRiskDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhRisk;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 功能：定义险种信息表主业务处理类 描述： 本类针对险种信息表主栏位对实体类进行定义
 */
public class BLFhRiskActionBase {

	private static Logger logger = Logger.getLogger(BLFhRiskActionBase.class);

	/**
	 * 新增记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param fhRiskDto
	 *            FhRiskDto 险种信息表数据传输对象
	 * @exception Exception
	 */
	public void insert(DBManager dbManager, FhRiskDto fhRiskDto)
			throws Exception {
		// Each call builds its own DBFhRisk on the caller's dbManager, so transaction handling
		// stays with the caller.
		DBFhRisk dbFhRisk = new DBFhRisk(dbManager);
		dbFhRisk.insert(fhRiskDto);
	}

	/**
	 * 删除记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param treatyNo
	 *            String 分保协议代码
	 * @param sectionNo
	 *            String 分保部分代码
	 * @param riskCode
	 *            String 险种代码
	 * @param comCode
	 *            String 机构代码
	 * @exception Exception
	 */
	public void delete(DBManager dbManager, String treatyNo, String sectionNo,
			String riskCode, String comCode) throws Exception {
		DBFhRisk dbFhRisk = new DBFhRisk(dbManager);
		// Delete takes comCode as a fourth key, while findByPrimaryKey looks up by treatyNo,
		// sectionNo and riskCode only.
		dbFhRisk.delete(treatyNo, sectionNo, riskCode, comCode);
	}

	/**
	 * 按条件删除记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param conditions
	 *            条件
	 * @exception Exception
	 */
	public void deleteByConditions(DBManager dbManager, String conditions)
			throws Exception {
		DBFhRisk dbFhRisk = new DBFhRisk(dbManager);
		// The condition is passed on as given; no 1=1 substitution is made for a blank string
		// here.
		dbFhRisk.deleteByConditions(conditions);
	}

	/**
	 * 按对象更新数据库
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理连接
	 * @param fhRiskDto
	 *            FhRiskDto 险种信息表数据传输对象
	 * @exception Exception
	 */
	public void update(DBManager dbManager, FhRiskDto fhRiskDto)
			throws Exception {
		DBFhRisk dbFhRisk = new DBFhRisk(dbManager);
		dbFhRisk.update(fhRiskDto);
	}

	/**
	 * 按主键查询数据
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param treatyNo
	 *            String 分保协议代码
	 * @param sectionNo
	 *            String 分保部分代码
	 * @param riskCode
	 *            String 险种代码
	 * @throws Exception
	 * @return FhRiskDto 返回险种信息表数据传输对象
	 */
	public FhRiskDto findByPrimaryKey(DBManager dbManager, String treatyNo,
			String sectionNo, String riskCode) throws Exception {
		DBFhRisk dbFhRisk = new DBFhRisk(dbManager);
		FhRiskDto fhRiskDto = null;
		fhRiskDto = dbFhRisk.findByPrimaryKey(treatyNo, sectionNo, riskCode);
		return fhRiskDto;
	}

	/**
	 * 按条件查询所有满足条件的记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param conditions
	 *            条件
	 * @param readPage
	 *            int 页号
	 * @param rowsPerPage
	 *            int 每页行数
	 * @exception Exception
	 * @return PageRecord
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions,
			int readPage, int rowsPerPage) throws Exception {
		DBFhRisk dbFhRisk = new DBFhRisk(dbManager);
		PageRecord pageRecord = null;
		Collection fhRiskDtoList = new ArrayList();
		int count = 0;
		// A blank or whitespace-only condition becomes 1=1 to select every row. A null condition
		// fails with NullPointerException at trim().
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// Count and page come from two separate queries, the count using the
		// SqlUtils.getWherePartForGetCount form of the condition, so concurrent changes can make
		// them disagree.
		count = dbFhRisk.getCount(SqlUtils.getWherePartForGetCount(conditions));
		fhRiskDtoList = dbFhRisk.findByConditions(conditions, readPage,
				rowsPerPage);
		// The PageRecord total is the getCount result, not the size of the fetched page.
		pageRecord = new PageRecord(count, readPage, 1, rowsPerPage,
				fhRiskDtoList);
		return pageRecord;
	}

	/**
	 * 按条件查询所有满足条件的记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param conditions
	 *            条件
	 * @exception Exception
	 * @return Collection 险种信息表数据传输对象集合
	 */
	public Collection findByConditions(DBManager dbManager, String conditions)
			throws Exception {
		DBFhRisk dbFhRisk = new DBFhRisk(dbManager);
		Collection fhRiskDtoList = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		fhRiskDtoList = dbFhRisk.findByConditions(conditions);
		return fhRiskDtoList;
	}

	/**
	 * 按条件查询满足条件的险种代码
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param conditions
	 *            条件
	 * @exception Exception
	 * @return Collection
	 */
	public Collection findRiskCodeByConditions(DBManager dbManager,
			String conditions) throws Exception {
		DBFhRisk dbFhRisk = new DBFhRisk(dbManager);
		Collection fhRiskDtoList = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// This delegates to DBFhRisk.findRiskCodeByConditions, and the element type of the result
		// is set there.
		fhRiskDtoList = dbFhRisk.findRiskCodeByConditions(conditions);
		return fhRiskDtoList;
	}

	/**
	 * 按条件查询满足条件的记录数
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param conditions
	 *            String 条件
	 * @exception Exception
	 * @return int
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFhRisk dbFhRisk = new DBFhRisk(dbManager);
		int count = 0;
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The raw condition goes to getCount here, without the SqlUtils reduction used by the
		// paged query.
		count = dbFhRisk.getCount(conditions);
		return count;
	}

}
