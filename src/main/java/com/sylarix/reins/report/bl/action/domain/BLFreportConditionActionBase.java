package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportCondition;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Thin layer over DBFreportCondition keyed by taskCode. Every method builds a new
 * DBFreportCondition on the caller's dbManager and keeps no state.
 */
public class BLFreportConditionActionBase {
	
	private static Logger logger = Logger.getLogger(BLFreportConditionActionBase.class);
	/**
	 * 增加一条记录到 fReport_Condition 表中
	 * @param dbManager
	 * @param freportConditionDto
	 * @throws Exception
	 */
	public void insert(DBManager dbManager, FreportConditionDto freportConditionDto) throws Exception{
		DBFreportCondition dbFreportCondition = new DBFreportCondition(dbManager);
		dbFreportCondition.insert(freportConditionDto);
	}
	/**
	 * 按主键删除 fReport_Condition 表中的一条记录
	 * @param dbManager
	 * @param taskCode
	 * @throws Exception
	 */
	public void delete(DBManager dbManager,String taskCode ) throws Exception{
		DBFreportCondition dbFreportCondition = new DBFreportCondition(dbManager);
		dbFreportCondition.delete(taskCode);
	}
	/**
	 * 按条件删除 fReport_Condition 表中符合条件的所有记录
	 * @param dbManager
	 * @param sCondition
	 * @throws Exception
	 */
	public void deleteByConditions(DBManager dbManager,String sCondition) throws Exception{
		// An empty condition is not turned into 1=1 here; it is handed on unchanged.
		DBFreportCondition dbFreportCondition = new DBFreportCondition(dbManager);
		dbFreportCondition.deleteByConditions(sCondition);
	}
	/**
	 * 按主键更新 fReport_Condition 表中的一条记录
	 * @param dbManager
	 * @param freportConditionDto
	 * @throws Exception
	 */
	public void update(DBManager dbManager, FreportConditionDto freportConditionDto) throws Exception{
		DBFreportCondition dbFreportCondition = new DBFreportCondition(dbManager);
		dbFreportCondition.update(freportConditionDto);
	}
	/**
	 * 按主键查询 fReport_Condition 表的信息，返回到对应 Dto 中
	 * @param dbManager
	 * @param taskCode
	 * @return
	 * @throws Exception
	 */
	public FreportConditionDto findByPrimaryKey(DBManager dbManager,String taskCode) throws Exception{
		DBFreportCondition dbFreportCondition = new DBFreportCondition(dbManager);
	    FreportConditionDto freportConditionDto = null;
		freportConditionDto = dbFreportCondition.findByPrimaryKey(taskCode);
		return freportConditionDto;
	}
	/**
	 * 按条件且带分页、获取 fReport_Condition
	 * @param dbManager
	 * @param sCondition
	 * @param pageNo
	 * @param rowsPerPage
	 * @return
	 * @throws Exception
	 */
    public PageRecord findByConditions(DBManager dbManager,String sCondition,int pageNo,int rowsPerPage) throws Exception {
		DBFreportCondition dbFreportCondition = new DBFreportCondition(dbManager);
		Collection list = new ArrayList();
		// Null fails at trim with NullPointerException. Blank or whitespace-only input becomes
		// 1=1, matching all rows.
		if(sCondition.trim().length()==0){
			sCondition = "1=1";
		}
		// Total for all pages, read by a separate count query before the page itself is fetched.
		int rowCount = dbFreportCondition.getCount(SqlUtils.getWherePartForGetCount(sCondition)); 
	    list = dbFreportCondition.findByConditions(sCondition,pageNo,rowsPerPage);
		PageRecord pageInf = new PageRecord(rowCount,pageNo,1,rowsPerPage,list);
		return pageInf;
	}
    /**
	 * 按条件不带分页、获取 fReport_Condition 
	 * @param dbManager
	 * @param sCondition
	 * @return
	 * @throws Exception
	 */
	public Collection findByConditions(DBManager dbManager,String sCondition) throws Exception {
		DBFreportCondition dbFreportCondition = new DBFreportCondition(dbManager);
		Collection list = new ArrayList();
		if(sCondition.trim().length()==0){
			// Same rule as the paged query: blank becomes 1=1.
			sCondition = "1=1";
		}
	    list = dbFreportCondition.findByConditions(sCondition);
		return list;
	}
	/**
	 * 按条件更新 fReport_Condition
	 * @param dbManager
	 * @param sCondition
	 * @param value
	 * @throws Exception
	 */
	public void update1(DBManager dbManager,String sCondition,String value) throws Exception {
		// Condition and value both go to update1 unchanged. Unlike the queries, a blank condition
		// is not replaced with 1=1.
		DBFreportCondition dbFreportCondition = new DBFreportCondition(dbManager);
	    dbFreportCondition.update1(sCondition,value);
	}	
	/**
	 * Counts with the raw condition, not the SqlUtils.getWherePartForGetCount form that the paged
	 * query sends.
	 */
	public int getCount(DBManager dbManager,String sCondition) throws Exception {
		DBFreportCondition dbFreportCondition = new DBFreportCondition(dbManager);
        if(sCondition.trim().length()==0){
            sCondition = "1=1";
        }
        int rowCount = dbFreportCondition.getCount(sCondition);
		return rowCount;
	}	
}
