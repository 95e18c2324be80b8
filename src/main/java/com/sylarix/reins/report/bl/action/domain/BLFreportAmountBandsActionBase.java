/*
 * Routes each create, read, update, delete and count request for the amount-bands table to a
 * DBFreportAmountBands built on the DBManager the caller supplies. The class holds no state
 * besides its logger, so its methods are independent and can be called in any order, and
 * connection handling stays with the caller's DBManager. The finders and getCount turn a blank
 * free-text SQL condition into 1=1, while deleteByConditions forwards its condition as given.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportAmountBandsDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportAmountBands;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFreportAmountBandsActionBase {
	
	private static Logger logger = Logger.getLogger(BLFreportAmountBandsActionBase.class);
	/**
	 * 增加一条记录到 fReport_AmountBands 表中
	 * @param dbManager
	 * @param freportAmountBandsDto
	 * @throws Exception
	 */
	public void insert(DBManager dbManager, FreportAmountBandsDto freportAmountBandsDto) throws Exception{
		DBFreportAmountBands dbFreportAmountBands = new DBFreportAmountBands(dbManager);
		dbFreportAmountBands.insert(freportAmountBandsDto);
	}
	/**
	 * 增加多条记录到 fReport_AmountBands 表中
	 * @param dbManager
	 * @param freportAmountBandsDtos
	 * @throws Exception
	 */
	public void insertAll(DBManager dbManager, Collection freportAmountBandsDtos) throws Exception{
	   // The whole collection goes to the table class in one call; this layer does not check its
	   // elements or their types.
	   DBFreportAmountBands dbFreportAmountBands = new DBFreportAmountBands(dbManager);
	   dbFreportAmountBands.insertAll(freportAmountBandsDtos);
	}
	/**
	 * 按主键删除 fReport_AmountBands 表中的一条记录
	 * @param dbManager
	 * @param taskCode
	 * @throws Exception
	 */
	public void delete(DBManager dbManager,String taskCode ) throws Exception{
		DBFreportAmountBands dbFreportAmountBands = new DBFreportAmountBands(dbManager);
		dbFreportAmountBands.delete(taskCode);
	}
	/**
	 * 按条件删除 fReport_AmountBands 表中符合条件的所有记录
	 * @param dbManager
	 * @param sCondition
	 * @throws Exception
	 */
	public void deleteByConditions(DBManager dbManager,String sCondition) throws Exception{
		DBFreportAmountBands dbFreportAmountBands = new DBFreportAmountBands(dbManager);
		// There is no blank check here: the condition reaches the table class exactly as passed,
		// unlike the finders, which turn blank input into 1=1.
		dbFreportAmountBands.deleteByConditions(sCondition);
	}
	/**
	 * 按主键更新 fReport_AmountBands 表中的一条记录
	 * @param dbManager
	 * @param freportAmountBandsDto
	 * @throws Exception
	 */
	public void update(DBManager dbManager, FreportAmountBandsDto freportAmountBandsDto) throws Exception{
		DBFreportAmountBands dbFreportAmountBands = new DBFreportAmountBands(dbManager);
		dbFreportAmountBands.update(freportAmountBandsDto);
	}
	/**
	 * 按主键查询 fReport_AmountBands 表的信息，返回到对应 Dto 中
	 * @param dbManager
	 * @param taskCode
	 * @return
	 * @throws Exception
	 */
	public FreportAmountBandsDto findByPrimaryKey(DBManager dbManager,String taskCode) throws Exception{
		DBFreportAmountBands dbFreportAmountBands = new DBFreportAmountBands(dbManager);
	    FreportAmountBandsDto freportAmountBandsDto = null;
		// Whatever the table class returns for the key, including its result for a missing row, is
		// passed back unchanged.
		freportAmountBandsDto = dbFreportAmountBands.findByPrimaryKey(taskCode);
		return freportAmountBandsDto;
	}
	/**
	 * 按条件且带分页、获取 fReport_AmountBands
	 * @param dbManager
	 * @param sCondition
	 * @param pageNo
	 * @param rowsPerPage
	 * @return
	 * @throws Exception
	 */
    public PageRecord findByConditions(DBManager dbManager,String sCondition,int pageNo,int rowsPerPage) throws Exception {
		DBFreportAmountBands dbFreportAmountBands = new DBFreportAmountBands(dbManager);
		Collection list = new ArrayList();
		// A blank or whitespace-only condition such as "  " becomes 1=1, so the query matches
		// every row; a null condition fails with NullPointerException at trim().
		if(sCondition.trim().length()==0){
			sCondition = "1=1";
		}
		// The total is counted first, from the condition as reduced by
		// SqlUtils.getWherePartForGetCount, while the page query below receives the full
		// condition; these are two separate queries.
		int rowCount = dbFreportAmountBands.getCount(SqlUtils.getWherePartForGetCount(sCondition)); 
	    list = dbFreportAmountBands.findByConditions(sCondition,pageNo,rowsPerPage);
		// The total from the count query and the rows of the requested page are packed together so
		// callers can page through the results.
		PageRecord pageInf = new PageRecord(rowCount,pageNo,1,rowsPerPage,list);
		return pageInf;
	}
    /**
	 * 按条件不带分页、获取 fReport_AmountBands 
	 * @param dbManager
	 * @param sCondition
	 * @return
	 * @throws Exception
	 */
	public Collection findByConditions(DBManager dbManager,String sCondition) throws Exception {
		DBFreportAmountBands dbFreportAmountBands = new DBFreportAmountBands(dbManager);
		Collection list = new ArrayList();
		if(sCondition.trim().length()==0){
			sCondition = "1=1";
		}
	    list = dbFreportAmountBands.findByConditions(sCondition);
		return list;
	}
	public int getCount(DBManager dbManager,String sCondition) throws Exception {
		DBFreportAmountBands dbFreportAmountBands = new DBFreportAmountBands(dbManager);
        if(sCondition.trim().length()==0){
            sCondition = "1=1";
        }
        // Unlike the paged finder, this count uses the condition directly, without
        // SqlUtils.getWherePartForGetCount.
        int rowCount = dbFreportAmountBands.getCount(sCondition);
		return rowCount;
	}	
}
