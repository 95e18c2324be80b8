/*
 * Delegates insert, bulk insert, delete, update, key lookup, condition search and count for the
 * natural-area table to a DBFreportNaturalArea built on the caller's DBManager. No state is kept
 * between calls apart from the logger, so methods may be used in any order and the caller's
 * DBManager owns the connection. Blank SQL conditions become 1=1 in the finders and in getCount,
 * while deleteByConditions passes its condition through untouched.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportNaturalAreaDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportNaturalArea;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFreportNaturalAreaActionBase {
	
	private static Logger logger = Logger.getLogger(BLFreportNaturalAreaActionBase.class);
	/**
	 * 增加一条记录到 fReport_NaturalArea 表中
	 * @param dbManager
	 * @param freportNaturalAreaDto
	 * @throws Exception
	 */
	public void insert(DBManager dbManager, FreportNaturalAreaDto freportNaturalAreaDto) throws Exception{
		DBFreportNaturalArea dbFreportNaturalArea = new DBFreportNaturalArea(dbManager);
		dbFreportNaturalArea.insert(freportNaturalAreaDto);
	}
	/**
	 * 增加多条记录到 fReport_NaturalArea 表中
	 * @param dbManager
	 * @param freportNaturalAreaDtos
	 * @throws Exception
	 */
	public void insertAll(DBManager dbManager, Collection freportNaturalAreaDtos) throws Exception{
	   // The collection is forwarded whole in a single call; its contents are not inspected at
	   // this layer.
	   DBFreportNaturalArea dbFreportNaturalArea = new DBFreportNaturalArea(dbManager);
	   dbFreportNaturalArea.insertAll(freportNaturalAreaDtos);
	}
	/**
	 * 按主键删除 fReport_NaturalArea 表中的一条记录
	 * @param dbManager
	 * @param taskCode
	 * @throws Exception
	 */
	public void delete(DBManager dbManager,String taskCode ) throws Exception{
		DBFreportNaturalArea dbFreportNaturalArea = new DBFreportNaturalArea(dbManager);
		dbFreportNaturalArea.delete(taskCode);
	}
	/**
	 * 按条件删除 fReport_NaturalArea 表中符合条件的所有记录
	 * @param dbManager
	 * @param sCondition
	 * @throws Exception
	 */
	public void deleteByConditions(DBManager dbManager,String sCondition) throws Exception{
		DBFreportNaturalArea dbFreportNaturalArea = new DBFreportNaturalArea(dbManager);
		// The condition goes to the table class as passed; unlike the finders, an empty string is
		// not replaced with 1=1.
		dbFreportNaturalArea.deleteByConditions(sCondition);
	}
	/**
	 * 按主键更新 fReport_NaturalArea 表中的一条记录
	 * @param dbManager
	 * @param freportNaturalAreaDto
	 * @throws Exception
	 */
	public void update(DBManager dbManager, FreportNaturalAreaDto freportNaturalAreaDto) throws Exception{
		DBFreportNaturalArea dbFreportNaturalArea = new DBFreportNaturalArea(dbManager);
		dbFreportNaturalArea.update(freportNaturalAreaDto);
	}
	/**
	 * 按主键查询 fReport_NaturalArea 表的信息，返回到对应 Dto 中
	 * @param dbManager
	 * @param taskCode
	 * @return
	 * @throws Exception
	 */
	public FreportNaturalAreaDto findByPrimaryKey(DBManager dbManager,String taskCode) throws Exception{
		DBFreportNaturalArea dbFreportNaturalArea = new DBFreportNaturalArea(dbManager);
	    FreportNaturalAreaDto freportNaturalAreaDto = null;
		// The table class's result for the key is returned as is, whether or not a row was found.
		freportNaturalAreaDto = dbFreportNaturalArea.findByPrimaryKey(taskCode);
		return freportNaturalAreaDto;
	}
	/**
	 * 按条件且带分页、获取 fReport_NaturalArea
	 * @param dbManager
	 * @param sCondition
	 * @param pageNo
	 * @param rowsPerPage
	 * @return
	 * @throws Exception
	 */
    public PageRecord findByConditions(DBManager dbManager,String sCondition,int pageNo,int rowsPerPage) throws Exception {
		DBFreportNaturalArea dbFreportNaturalArea = new DBFreportNaturalArea(dbManager);
		Collection list = new ArrayList();
		// Whitespace-only input such as " " is treated as no filter and replaced with 1=1; a null
		// condition throws NullPointerException at trim().
		if(sCondition.trim().length()==0){
			sCondition = "1=1";
		}
		// The row total comes from a separate count over the condition reduced by
		// SqlUtils.getWherePartForGetCount, computed before the page query, which uses the full
		// condition.
		int rowCount = dbFreportNaturalArea.getCount(SqlUtils.getWherePartForGetCount(sCondition)); 
	    list = dbFreportNaturalArea.findByConditions(sCondition,pageNo,rowsPerPage);
		// The total and the fetched page rows travel together in one PageRecord, so the caller
		// gets both the rows and the total count.
		PageRecord pageInf = new PageRecord(rowCount,pageNo,1,rowsPerPage,list);
		return pageInf;
	}
    /**
	 * 按条件不带分页、获取 fReport_NaturalArea 
	 * @param dbManager
	 * @param sCondition
	 * @return
	 * @throws Exception
	 */
	public Collection findByConditions(DBManager dbManager,String sCondition) throws Exception {
		DBFreportNaturalArea dbFreportNaturalArea = new DBFreportNaturalArea(dbManager);
		Collection list = new ArrayList();
		if(sCondition.trim().length()==0){
			sCondition = "1=1";
		}
	    list = dbFreportNaturalArea.findByConditions(sCondition);
		return list;
	}
	public int getCount(DBManager dbManager,String sCondition) throws Exception {
		DBFreportNaturalArea dbFreportNaturalArea = new DBFreportNaturalArea(dbManager);
        if(sCondition.trim().length()==0){
            sCondition = "1=1";
        }
        // This count receives the condition directly, without passing it through
        // SqlUtils.getWherePartForGetCount as the paged finder does.
        int rowCount = dbFreportNaturalArea.getCount(sCondition);
		return rowCount;
	}	
}
