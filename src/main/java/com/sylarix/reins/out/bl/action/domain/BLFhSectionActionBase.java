package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhSection;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 功能：定义分保部分信息表主业务处理类 描述： 本类针对分保部分信息表主栏位对实体类进行定义
 */
public class BLFhSectionActionBase {

	private static Logger logger = Logger.getLogger(BLFhSectionActionBase.class);

	/**
	 * 新增记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param fhSectionDto
	 *            FhSectionDto 分保部分信息表数据传输对象
	 * @exception Exception
	 */
	public void insert(DBManager dbManager, FhSectionDto fhSectionDto)
			throws Exception {
		// Each call builds its own DBFhSection on the caller's dbManager, so the transaction
		// belongs to the caller.
		DBFhSection dbFhSection = new DBFhSection(dbManager);
		dbFhSection.insert(fhSectionDto);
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
	 * @exception Exception
	 */
	public void delete(DBManager dbManager, String treatyNo, String sectionNo)
			throws Exception {
		DBFhSection dbFhSection = new DBFhSection(dbManager);
		// A section row is keyed by treatyNo and sectionNo, the same pair findByPrimaryKey uses.
		dbFhSection.delete(treatyNo, sectionNo);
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
		DBFhSection dbFhSection = new DBFhSection(dbManager);
		// The condition is passed as given; the blank-to-1=1 rule of the queries does not apply
		// here.
		dbFhSection.deleteByConditions(conditions);
	}

	/**
	 * 按对象更新数据库
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理连接
	 * @param fhSectionDto
	 *            FhSectionDto 分保部分信息表数据传输对象
	 * @exception Exception
	 */
	public void update(DBManager dbManager, FhSectionDto fhSectionDto)
			throws Exception {
		DBFhSection dbFhSection = new DBFhSection(dbManager);
		dbFhSection.update(fhSectionDto);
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
	 * @throws Exception
	 * @return FhSectionDto 返回分保部分信息表数据传输对象
	 */
	public FhSectionDto findByPrimaryKey(DBManager dbManager, String treatyNo,
			String sectionNo) throws Exception {
		DBFhSection dbFhSection = new DBFhSection(dbManager);
		FhSectionDto fhSectionDto = null;
		fhSectionDto = dbFhSection.findByPrimaryKey(treatyNo, sectionNo);
		return fhSectionDto;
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
		DBFhSection dbFhSection = new DBFhSection(dbManager);
		PageRecord pageRecord = null;
		Collection fhSectionDtoList = new ArrayList();
		int count = 0;
		// A blank or whitespace-only condition becomes 1=1 to match all rows. A null condition
		// throws NullPointerException at trim().
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// Count and page come from two separate queries, the count using the condition after
		// SqlUtils.getWherePartForGetCount, so concurrent writes can make them disagree.
		count = dbFhSection.getCount(SqlUtils.getWherePartForGetCount(conditions));
		fhSectionDtoList = dbFhSection.findByConditions(conditions, readPage,
				rowsPerPage);
		// The record total given to PageRecord is the count result, not the number of rows on the
		// page.
		pageRecord = new PageRecord(count, readPage, 1, rowsPerPage,
				fhSectionDtoList);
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
	 * @return Collection 分保部分信息表数据传输对象集合
	 */
	public Collection findByConditions(DBManager dbManager, String conditions)
			throws Exception {
		DBFhSection dbFhSection = new DBFhSection(dbManager);
		Collection fhSectionDtoList = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		fhSectionDtoList = dbFhSection.findByConditions(conditions);
		return fhSectionDtoList;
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
		DBFhSection dbFhSection = new DBFhSection(dbManager);
		int count = 0;
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// This count uses the condition without the SqlUtils reduction applied in the paged query.
		count = dbFhSection.getCount(conditions);
		return count;
	}

}
