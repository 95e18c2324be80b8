package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportConfig;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Thin layer over DBFreportConfig keyed by reportType. Each call builds its own DBFreportConfig on
 * the caller's dbManager.
 */
public class BLFreportConfigActionBase {
	
	private static Logger logger = Logger.getLogger(BLFreportConfigActionBase.class);
	/**
	 * 增加一条记录到 fReport_Config 表中
	 * @param dbManager
	 * @param freportConfigDto
	 * @throws Exception
	 */
	public void insert(DBManager dbManager, FreportConfigDto freportConfigDto) throws Exception{
		DBFreportConfig dbFreportConfig = new DBFreportConfig(dbManager);
		dbFreportConfig.insert(freportConfigDto);
	}
	/**
	 * 按主键删除 fReport_Config 表中的一条记录
	 * @param dbManager
	 * @param reportType
	 * @throws Exception
	 */
	public void delete(DBManager dbManager,String reportType ) throws Exception{
		DBFreportConfig dbFreportConfig = new DBFreportConfig(dbManager);
		dbFreportConfig.delete(reportType);
	}
	/**
	 * 按条件删除 fReport_Config 表中符合条件的所有记录
	 * @param dbManager
	 * @param sCondition
	 * @throws Exception
	 */
	public void deleteByConditions(DBManager dbManager,String sCondition) throws Exception{
		// No blank check here, so an empty condition is passed on as is instead of as 1=1.
		DBFreportConfig dbFreportConfig = new DBFreportConfig(dbManager);
		dbFreportConfig.deleteByConditions(sCondition);
	}
	/**
	 * 按主键更新 fReport_Config 表中的一条记录
	 * @param dbManager
	 * @param freportConfigDto
	 * @throws Exception
	 */
	public void update(DBManager dbManager, FreportConfigDto freportConfigDto) throws Exception{
		DBFreportConfig dbFreportConfig = new DBFreportConfig(dbManager);
		dbFreportConfig.update(freportConfigDto);
	}
	/**
	 * 按主键查询 fReport_Config 表的信息，返回到对应 Dto 中
	 * @param dbManager
	 * @param reportType
	 * @return
	 * @throws Exception
	 */
	public FreportConfigDto findByPrimaryKey(DBManager dbManager,String reportType) throws Exception{
		DBFreportConfig dbFreportConfig = new DBFreportConfig(dbManager);
	    FreportConfigDto freportConfigDto = null;
		freportConfigDto = dbFreportConfig.findByPrimaryKey(reportType);
		return freportConfigDto;
	}
	/**
	 * 按条件且带分页、获取 fReport_Config
	 * @param dbManager
	 * @param sCondition
	 * @param pageNo
	 * @param rowsPerPage
	 * @return
	 * @throws Exception
	 */
    public PageRecord findByConditions(DBManager dbManager,String sCondition,int pageNo,int rowsPerPage) throws Exception {
		DBFreportConfig dbFreportConfig = new DBFreportConfig(dbManager);
		Collection list = new ArrayList();
		// Null throws NullPointerException at trim. Blank or whitespace-only text becomes 1=1,
		// which matches every row.
		if(sCondition.trim().length()==0){
			sCondition = "1=1";
		}
		// A separate count query before the page fetch gives the total of matching rows, not the
		// page size.
		int rowCount = dbFreportConfig.getCount(SqlUtils.getWherePartForGetCount(sCondition)); 
	    list = dbFreportConfig.findByConditions(sCondition,pageNo,rowsPerPage);
		PageRecord pageInf = new PageRecord(rowCount,pageNo,1,rowsPerPage,list);
		return pageInf;
	}
    /**
	 * 按条件不带分页、获取 fReport_Config 
	 * @param dbManager
	 * @param sCondition
	 * @return
	 * @throws Exception
	 */
	public Collection findByConditions(DBManager dbManager,String sCondition) throws Exception {
		DBFreportConfig dbFreportConfig = new DBFreportConfig(dbManager);
		Collection list = new ArrayList();
		if(sCondition.trim().length()==0){
			// Same blank-to-1=1 rule as the paged query.
			sCondition = "1=1";
		}
	    list = dbFreportConfig.findByConditions(sCondition);
		return list;
	}
	/**
	 * The condition reaches getCount unchanged, skipping the SqlUtils.getWherePartForGetCount step
	 * used when paging.
	 */
	public int getCount(DBManager dbManager,String sCondition) throws Exception {
		DBFreportConfig dbFreportConfig = new DBFreportConfig(dbManager);
        if(sCondition.trim().length()==0){
            sCondition = "1=1";
        }
        int rowCount = dbFreportConfig.getCount(sCondition);
		return rowCount;
	}	
}
