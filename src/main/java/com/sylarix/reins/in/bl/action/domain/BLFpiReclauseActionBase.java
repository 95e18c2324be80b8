package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FpiReclauseDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReclause;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Each call builds a new DBFpiReclause on the DBManager passed in, so nothing is kept between
 * calls. All database work runs through the caller's DBManager.
 */
public class BLFpiReclauseActionBase {
	private static Logger logger = Logger.getLogger(BLFpiReclauseActionBase.class);

	public BLFpiReclauseActionBase() {
	}

	/**
	 * 往表中添加记录
	 * @param dbManager DBManager
	 * @param fpiReclauseDto 表对应的Dto实例
	 */
	public void insert(DBManager dbManager, FpiReclauseDto fpiReclauseDto) throws Exception{
		DBFpiReclause dbFpiReclause = new DBFpiReclause(dbManager);
		dbFpiReclause.insert(fpiReclauseDto); 
	}
	
	/**
	 * 根据操作者提供的主键信息，删除表中的某一条记录
	 * @param dbManager DBManager
	 * @param reendorNo 批单号
	 * @param serialNo 序号
	 */
	public void delete(DBManager dbManager, String reendorNo, double serialNo) throws Exception{
		DBFpiReclause dbFpiReclause = new DBFpiReclause(dbManager);
		dbFpiReclause.delete(reendorNo, serialNo); 
	}
	
	/**
	 * 根据用户提供的条件字符串删除记录
	 * @param dbManager DBManager
	 * @param conditions WHERE子句中的合法SQL条件语句
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception{
		
		DBFpiReclause dbFpiReclause = new DBFpiReclause(dbManager);
		// The condition string is passed on unchanged. Unlike the finders, an empty string is not
		// replaced with "1=1" here.
		dbFpiReclause.deleteByConditions(conditions);  
	}

	/**
	 * 更新表中的记录
	 * @param dbManager DBManager
	 * @param fpiReclauseDto 用户传入要更新到数据库表中的Dto实例
	 */
	public void update(DBManager dbManager, FpiReclauseDto fpiReclauseDto) throws Exception{
		DBFpiReclause dbFpiReclause = new DBFpiReclause(dbManager);
		dbFpiReclause.update(fpiReclauseDto); 
	}

	/**
	 * 根据操作者提供的主键信息，查询表中记录
	 * @param dbManager DBManager
	 * @param reendorNo 批单号
	 * @param serialNo 序号
	 * @return DTO的实例
	 */
	public FpiReclauseDto findByPrimaryKey(DBManager dbManager, String reendorNo, double serialNo)throws Exception{
		DBFpiReclause dbFpiReclause = new DBFpiReclause(dbManager);
		FpiReclauseDto  fpiReclauseDto=null;
		fpiReclauseDto = dbFpiReclause.findByPrimaryKey(reendorNo, serialNo);
		return fpiReclauseDto;
	}
	
	/**
	 * 根据用户给出的条件，在数据库表中分页查询相应的记录
	 * @param dbManager DBManager
	 * @param conditions 限定记录的搜索条件,该条件由操作者根据实际情况传入或者给缺省值空字符
	 * @param pageNo 页号
	 * @param rowsPerPage 每页记录数
	 * @return 指定格式(PageRecord)的结果集
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception{
		DBFpiReclause dbFpiReclause = new DBFpiReclause(dbManager);
		Collection coll = new ArrayList();
		PageRecord pr;
		//条件为空时查询全部记录
			if(conditions.trim().length() == 0) 
				conditions = "1=1";
			// Null conditions throw on trim before any query runs. The total comes from the WHERE
			// part that SqlUtils derives from the same conditions, so the count and the page share
			// one filter.
			int iCount = dbFpiReclause.getCount(SqlUtils.getWherePartForGetCount(conditions)); //获得满足查询条件的记录总数
		coll = dbFpiReclause.findByConditions(conditions, pageNo, rowsPerPage); 
		pr = new PageRecord(iCount, pageNo, 1, rowsPerPage, coll);
		return pr;
	}

	/**
	 * 根据用户给出的条件，在数据库表中查询相应的记录
	 * @param dbManager DBManager
	 * @param conditions 限定记录的搜索条件,该条件由操作者根据实际情况传入或者给缺省值空字符
	 * @return collection类型的结果集
	 */
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
		DBFpiReclause dbFpiReclause = new DBFpiReclause(dbManager);
		Collection coll = new ArrayList();
		//条件为空时查询全部记录
			if(conditions.trim().length() == 0) 
				conditions = "1=1";
		// No count query is run here, and both the page number and the rows per page are passed as
		// 0.
		coll = dbFpiReclause.findByConditions(conditions, 0, 0); 
		return coll;
	}

	/**
	 * 根据操作者给出的条件，统计相关记录的数量
	 * @param dbManager DBManager
	 * @param conditions 限定记录的搜索条件,该条件由操作者根据实际情况传入或者给缺省值空字符
	 * @return 统计得出的符合查询条件的记录数量
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception{
		DBFpiReclause dbFpiReclause = new DBFpiReclause(dbManager);
		//条件为空时统计全部记录
		if(conditions.trim().length() == 0) 
			conditions = "1=1";
		// Here the conditions go straight to getCount, while the paged finder first passes them
		// through SqlUtils.getWherePartForGetCount.
		int iCount = dbFpiReclause.getCount(conditions); //获得满足查询条件的记录总数		
		return iCount;
	}
}
