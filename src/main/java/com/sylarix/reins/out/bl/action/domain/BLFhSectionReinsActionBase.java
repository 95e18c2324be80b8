package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhSectionReins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 功能：定义分保人-部分信息表主业务处理类 描述： 本类针对分保人-部分信息表主栏位对实体类进行定义
 * 
 */
public class BLFhSectionReinsActionBase {

	private static Logger logger = Logger
			.getLogger(BLFhSectionReinsActionBase.class);

	/**
	 * 新增记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param fhSectionReinsDto
	 *            FhSectionReinsDto 分保人-部分信息表数据传输对象
	 * @exception Exception
	 */
	public void insert(DBManager dbManager, FhSectionReinsDto fhSectionReinsDto)
			throws Exception {
		// Each call uses a new DBFhSectionReins on the caller's dbManager, so the caller owns
		// commit and rollback.
		DBFhSectionReins dbFhSectionReins = new DBFhSectionReins(dbManager);
		dbFhSectionReins.insert(fhSectionReinsDto);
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
	 * @param reinsCode
	 *            String 分入公司代码
	 * @param belongType
	 *            String 归属类别
	 * @exception Exception
	 */
	public void delete(DBManager dbManager, String treatyNo, String sectionNo,
			String reinsCode, String belongType) throws Exception {
		DBFhSectionReins dbFhSectionReins = new DBFhSectionReins(dbManager);
		// A row is identified by four parts: treatyNo, sectionNo, reinsCode and belongType.
		// findByPrimaryKey needs the same four, in the same order.
		dbFhSectionReins.delete(treatyNo, sectionNo, reinsCode, belongType);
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
		DBFhSectionReins dbFhSectionReins = new DBFhSectionReins(dbManager);
		// The condition is passed through as given; a blank one is not replaced by 1=1 here.
		dbFhSectionReins.deleteByConditions(conditions);
	}

	/**
	 * 按对象更新数据库
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理连接
	 * @param fhSectionReinsDto
	 *            FhSectionReinsDto 分保人-部分信息表数据传输对象
	 * @exception Exception
	 */
	public void update(DBManager dbManager, FhSectionReinsDto fhSectionReinsDto)
			throws Exception {
		DBFhSectionReins dbFhSectionReins = new DBFhSectionReins(dbManager);
		dbFhSectionReins.update(fhSectionReinsDto);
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
	 * @param reinsCode
	 *            String 分入公司代码
	 * @param belongType
	 *            String 归属类别
	 * @throws Exception
	 * @return FhSectionReinsDto 返回分保人-部分信息表数据传输对象
	 */
	public FhSectionReinsDto findByPrimaryKey(DBManager dbManager,
			String treatyNo, String sectionNo, String reinsCode,
			String belongType) throws Exception {
		DBFhSectionReins dbFhSectionReins = new DBFhSectionReins(dbManager);
		FhSectionReinsDto fhSectionReinsDto = null;
		fhSectionReinsDto = dbFhSectionReins.findByPrimaryKey(treatyNo,
				sectionNo, reinsCode, belongType);
		return fhSectionReinsDto;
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
		DBFhSectionReins dbFhSectionReins = new DBFhSectionReins(dbManager);
		PageRecord pageRecord = null;
		Collection fhSectionReinsDtoList = new ArrayList();
		int count = 0;
		// A blank or whitespace-only condition becomes 1=1, so all rows match. A null condition
		// fails with NullPointerException at trim().
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The count is a separate query on the condition as returned by
		// SqlUtils.getWherePartForGetCount. Rows changed before the page query can make the total
		// and the page disagree.
		count = dbFhSectionReins.getCount(SqlUtils
				.getWherePartForGetCount(conditions));
		fhSectionReinsDtoList = dbFhSectionReins.findByConditions(conditions,
				readPage, rowsPerPage);
		// PageRecord gets the counted total, which can exceed the number of rows in the fetched
		// page.
		pageRecord = new PageRecord(count, readPage, 1, rowsPerPage,
				fhSectionReinsDtoList);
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
	 * @return Collection 分保人-部分信息表数据传输对象集合
	 */
	public Collection findByConditions(DBManager dbManager, String conditions)
			throws Exception {
		DBFhSectionReins dbFhSectionReins = new DBFhSectionReins(dbManager);
		Collection fhSectionReinsDtoList = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		fhSectionReinsDtoList = dbFhSectionReins.findByConditions(conditions);
		return fhSectionReinsDtoList;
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
	public int getCount(DBManager dbManager, String conditions)
			throws Exception {
		DBFhSectionReins dbFhSectionReins = new DBFhSectionReins(dbManager);
		int count = 0;
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// Here getCount gets the condition unreduced, unlike the paged query, which passes it
		// through SqlUtils first.
		count = dbFhSectionReins.getCount(conditions);
		return count;
	}

}
