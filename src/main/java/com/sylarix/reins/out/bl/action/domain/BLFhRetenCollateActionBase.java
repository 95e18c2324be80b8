package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhRetenCollateDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhRetenCollate;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 功能：定义分保建议书主业务处理类 描述： 本类针对分保建议书表主栏位对实体类进行定义
 */
public class BLFhRetenCollateActionBase {

	/**
	 * Every method below makes a new DBFhRetenCollate on the caller's dbManager, so connection,
	 * commit and rollback stay with the caller.
	 */
	private static Logger logger = Logger
			.getLogger(BLFhRetenCollateActionBase.class);

	/**
	 * 新增记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param fhRetenCollateDto
	 *            FhRetenCollateDto 分保建议书表数据传输对象
	 * @exception Exception
	 */
	public void insert(DBManager dbManager,
			FhRetenCollateDto fhRetenCollateDto) throws Exception {
		DBFhRetenCollate dbFhRetenCollate = new DBFhRetenCollate(dbManager);
		dbFhRetenCollate.insert(fhRetenCollateDto);
	}

	/**
	 * 删除记录
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param uwYear
	 *            String 业务年度
	 * @param riskCode
	 *            String 险种代码
	 * @param riskClass
	 *            String 险种类别
	 * @param grade
	 *            String 累积层级
	 * @param retenFlag
	 *            String 自留标志
	 * @exception Exception
	 */
	public void delete(DBManager dbManager, String uwYear, String riskCode,
			String riskClass, String grade, String retenFlag) throws Exception {
		DBFhRetenCollate dbFhRetenCollate = new DBFhRetenCollate(dbManager);
		// A row is identified by all five key parts; findByPrimaryKey needs the same five.
		dbFhRetenCollate.delete(uwYear, riskCode, riskClass, grade, retenFlag);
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
		DBFhRetenCollate dbFhRetenCollate = new DBFhRetenCollate(dbManager);
		// The condition is passed on unchanged; unlike the query methods, a blank one is not
		// replaced by 1=1 here.
		dbFhRetenCollate.deleteByConditions(conditions);
	}

	/**
	 * 按对象更新数据库
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理连接
	 * @param fhRetenCollateDto
	 *            FhRetenCollateDto 分保建议书表数据传输对象
	 * @exception Exception
	 */
	public void update(DBManager dbManager,
			FhRetenCollateDto fhRetenCollateDto) throws Exception {
		DBFhRetenCollate dbFhRetenCollate = new DBFhRetenCollate(dbManager);
		dbFhRetenCollate.update(fhRetenCollateDto);
	}

	/**
	 * 按主键查询数据
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param uwYear
	 *            String 业务年度
	 * @param riskCode
	 *            String 险种代码
	 * @param riskClass
	 *            String 险种类别
	 * @param grade
	 *            String 累积层级
	 * @param retenFlag
	 *            String 自留标志
	 * @throws Exception
	 * @return FhRetenCollateDto 返回分保建议书表数据传输对象
	 */
	public FhRetenCollateDto findByPrimaryKey(DBManager dbManager,
			String uwYear, String riskCode, String riskClass, String grade,
			String retenFlag) throws Exception {
		DBFhRetenCollate dbFhRetenCollate = new DBFhRetenCollate(dbManager);
		FhRetenCollateDto fhRetenCollateDto = null;
		fhRetenCollateDto = dbFhRetenCollate.findByPrimaryKey(uwYear, riskCode,
				riskClass, grade, retenFlag);
		return fhRetenCollateDto;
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
		DBFhRetenCollate dbFhRetenCollate = new DBFhRetenCollate(dbManager);
		PageRecord pageRecord = null;
		Collection fhRetenCollateDtoList = new ArrayList();
		int count = 0;
		// A blank or whitespace-only condition becomes 1=1, so the query matches every row instead
		// of leaving an empty WHERE part. A null condition throws NullPointerException at trim().
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The count runs as a separate statement on the condition as returned by
		// SqlUtils.getWherePartForGetCount. Rows changed before the page query runs can make the
		// total disagree with the page.
		count = dbFhRetenCollate.getCount(SqlUtils
				.getWherePartForGetCount(conditions));
		fhRetenCollateDtoList = dbFhRetenCollate.findByConditions(conditions,
				readPage, rowsPerPage);
		// The PageRecord carries the counted total, not the number of rows in the fetched page.
		pageRecord = new PageRecord(count, readPage, 1, rowsPerPage,
				fhRetenCollateDtoList);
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
	 * @return Collection 分保建议书表数据传输对象集合
	 */
	public Collection findByConditions(DBManager dbManager, String conditions)
			throws Exception {
		DBFhRetenCollate dbFhRetenCollate = new DBFhRetenCollate(dbManager);
		Collection fhRetenCollateDtoList = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		fhRetenCollateDtoList = dbFhRetenCollate.findByConditions(conditions);
		return fhRetenCollateDtoList;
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
		DBFhRetenCollate dbFhRetenCollate = new DBFhRetenCollate(dbManager);
		int count = 0;
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// Here getCount receives the condition unreduced, unlike the paged query, which passes it
		// through SqlUtils first.
		count = dbFhRetenCollate.getCount(conditions);
		return count;
	}

}
