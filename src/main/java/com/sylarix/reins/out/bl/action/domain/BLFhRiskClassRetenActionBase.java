package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhRiskClassRetenDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhRiskClassReten;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 功能：定义险种类别保留信息表主业务处理类
 * 描述： 本类针对险种类别保留信息表主栏位对实体类进行定义
 */
public class BLFhRiskClassRetenActionBase{

	private static Logger logger = Logger.getLogger(BLFhRiskClassRetenActionBase.class);

	/**
	 * 新增记录
	 * @param dbManager DBManager 数据库管理器
	 * @param fhRiskClassRetenDto FhRiskClassRetenDto 险种类别保留信息表数据传输对象
	 * @exception Exception
	 */
	public void insert(DBManager dbManager,FhRiskClassRetenDto fhRiskClassRetenDto)throws Exception{
		// Each call uses a fresh DBFhRiskClassReten on the caller's dbManager, so commit and
		// rollback stay with the caller.
		DBFhRiskClassReten dbFhRiskClassReten = new DBFhRiskClassReten(dbManager);
		dbFhRiskClassReten.insert(fhRiskClassRetenDto);
	}


	/**
	 * 删除记录
	 * @param dbManager DBManager 数据库管理器
	 * @param uwYear String 业务年度
	 * @param riskCode String 险种代码
	 * @param riskClass String 险种类别
	 * @exception Exception
	 */
	public void delete(DBManager dbManager,String uwYear,String riskCode,String riskClass) throws Exception{
		DBFhRiskClassReten dbFhRiskClassReten = new DBFhRiskClassReten(dbManager);
		// A row is keyed by uwYear, riskCode and riskClass, matching findByPrimaryKey.
		dbFhRiskClassReten.delete(uwYear,riskCode,riskClass);
	}

	/**
	 * 按条件删除记录
	 * @param dbManager DBManager 数据库管理器
	 * @param conditions 条件
	 * @exception Exception
	 */
	public void deleteByConditions(DBManager dbManager, String conditions)throws Exception{
		DBFhRiskClassReten dbFhRiskClassReten = new DBFhRiskClassReten(dbManager);
		// The condition goes through unchanged; unlike the queries, a blank one is not turned into
		// 1=1.
		dbFhRiskClassReten.deleteByConditions(conditions);
	}

	/**
	 * 按对象更新数据库
	 * @param dbManager DBManager 数据库管理连接
	 * @param fhRiskClassRetenDto FhRiskClassRetenDto 险种类别保留信息表数据传输对象
	 * @exception Exception
	 */
	public void update(DBManager dbManager,FhRiskClassRetenDto fhRiskClassRetenDto) throws Exception{
		DBFhRiskClassReten dbFhRiskClassReten = new DBFhRiskClassReten(dbManager);
		dbFhRiskClassReten.update(fhRiskClassRetenDto);
	}

	/**
	 * 按主键查询数据
	 * @param dbManager DBManager 数据库管理器
	 * @param uwYear String 业务年度
	 * @param riskCode String 险种代码
	 * @param riskClass String 险种类别
	 * @throws Exception
	 * @return FhRiskClassRetenDto 返回险种类别保留信息表数据传输对象
	 */
	public FhRiskClassRetenDto findByPrimaryKey(DBManager dbManager,String uwYear, String riskCode, String riskClass)throws Exception{
		DBFhRiskClassReten dbFhRiskClassReten = new DBFhRiskClassReten(dbManager);
		FhRiskClassRetenDto fhRiskClassRetenDto = null;
		fhRiskClassRetenDto = dbFhRiskClassReten.findByPrimaryKey(uwYear,riskCode,riskClass);
		return fhRiskClassRetenDto;
	}

	/**
	 * 按条件查询所有满足条件的记录
	 * @param dbManager DBManager 数据库管理器
	 * @param conditions 条件
	 * @param readPage int 页号
	 * @param rowsPerPage int 每页行数
	 * @exception Exception
	 * @return PageRecord
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions, int readPage, int rowsPerPage)throws Exception {
		DBFhRiskClassReten dbFhRiskClassReten = new DBFhRiskClassReten(dbManager);
		PageRecord pageRecord = null;
		Collection fhRiskClassRetenDtoList = new ArrayList();
		int count = 0;
		// A blank or whitespace-only condition becomes 1=1, so every row is selected. A null
		// condition throws NullPointerException at trim().
		if(conditions.trim().length()==0){
			conditions = "1=1";
		}
		// The total comes from a separate count query on the SqlUtils.getWherePartForGetCount form
		// of the condition. Rows changed before the page query can make the total and the page
		// disagree.
		count = dbFhRiskClassReten.getCount(SqlUtils.getWherePartForGetCount(conditions));
		fhRiskClassRetenDtoList = dbFhRiskClassReten.findByConditions(conditions,readPage,rowsPerPage);

		// The PageRecord carries the counted total, not the size of this page.
		pageRecord = new PageRecord(count,readPage,1,rowsPerPage,fhRiskClassRetenDtoList);
		return pageRecord;
	}

	/**
	 * 按条件查询所有满足条件的记录
	 * @param dbManager DBManager 数据库管理器
	 * @param conditions 条件
	 * @exception Exception
	 * @return Collection 险种类别保留信息表数据传输对象集合
	 */
	public Collection findByConditions(DBManager dbManager, String conditions)throws Exception {
		DBFhRiskClassReten dbFhRiskClassReten = new DBFhRiskClassReten(dbManager);
		Collection fhRiskClassRetenDtoList = new ArrayList();
		if(conditions.trim().length()==0){
			conditions = "1=1";
		}
		fhRiskClassRetenDtoList = dbFhRiskClassReten.findByConditions(conditions);
		return fhRiskClassRetenDtoList;
	}

	/**
	 * 按条件查询满足条件的记录数
	 * @param dbManager DBManager 数据库管理器
	 * @param conditions String 条件
	 * @exception Exception
	 * @return int
	 */
	public int getCount(DBManager dbManager, String conditions)throws Exception {
		DBFhRiskClassReten dbFhRiskClassReten = new DBFhRiskClassReten(dbManager);
		int count = 0;
		if(conditions.trim().length()==0){
			conditions = "1=1";
		}
		// Unlike the paged query, this count uses the condition without the SqlUtils reduction.
		count = dbFhRiskClassReten.getCount(conditions);
		return count;
	}

}
