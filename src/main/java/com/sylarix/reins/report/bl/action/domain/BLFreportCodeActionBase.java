package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportCode;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Thin layer over DBFreportCode keyed by codeType. Each call builds a fresh DBFreportCode on the
 * caller's dbManager.
 */
public class BLFreportCodeActionBase {
	
	private static Logger logger = Logger.getLogger(BLFreportCodeActionBase.class);
	/**
	 * 增加一条记录到 fReport_Code 表中
	 * @param dbManager
	 * @param freportCodeDto
	 * @throws Exception
	 */
	public void insert(DBManager dbManager, FreportCodeDto freportCodeDto) throws Exception{
		DBFreportCode dbFreportCode = new DBFreportCode(dbManager);
		dbFreportCode.insert(freportCodeDto);
	}
	/**
	 * 按主键删除 fReport_Code 表中的一条记录
	 * @param dbManager
	 * @param codeType
	 * @throws Exception
	 */
	public void delete(DBManager dbManager,String codeType ) throws Exception{
		DBFreportCode dbFreportCode = new DBFreportCode(dbManager);
		dbFreportCode.delete(codeType);
	}
	/**
	 * 按条件删除 fReport_Code 表中符合条件的所有记录
	 * @param dbManager
	 * @param sCondition
	 * @throws Exception
	 */
	public void deleteByConditions(DBManager dbManager,String sCondition) throws Exception{
		// No blank check here: an empty condition reaches deleteByConditions unchanged rather than
		// becoming 1=1.
		DBFreportCode dbFreportCode = new DBFreportCode(dbManager);
		dbFreportCode.deleteByConditions(sCondition);
	}
	/**
	 * 按主键更新 fReport_Code 表中的一条记录
	 * @param dbManager
	 * @param freportCodeDto
	 * @throws Exception
	 */
	public void update(DBManager dbManager, FreportCodeDto freportCodeDto) throws Exception{
		DBFreportCode dbFreportCode = new DBFreportCode(dbManager);
		dbFreportCode.update(freportCodeDto);
	}
	/**
	 * 按主键查询 fReport_Code 表的信息，返回到对应 Dto 中
	 * @param dbManager
	 * @param codeType
	 * @return
	 * @throws Exception
	 */
	public FreportCodeDto findByPrimaryKey(DBManager dbManager,String codeType) throws Exception{
		DBFreportCode dbFreportCode = new DBFreportCode(dbManager);
	    FreportCodeDto freportCodeDto = null;
		freportCodeDto = dbFreportCode.findByPrimaryKey(codeType);
		return freportCodeDto;
	}
	/**
	 * 按条件且带分页、获取 fReport_Code
	 * @param dbManager
	 * @param sCondition
	 * @param pageNo
	 * @param rowsPerPage
	 * @return
	 * @throws Exception
	 */
    public PageRecord findByConditions(DBManager dbManager,String sCondition,int pageNo,int rowsPerPage) throws Exception {
		DBFreportCode dbFreportCode = new DBFreportCode(dbManager);
		Collection list = new ArrayList();
		// Blank or whitespace-only input becomes 1=1 so every row matches; null throws
		// NullPointerException at trim.
		if(sCondition.trim().length()==0){
			sCondition = "1=1";
		}
		// The count runs as its own query ahead of the page fetch and gives the total across all
		// pages.
		int rowCount = dbFreportCode.getCount(SqlUtils.getWherePartForGetCount(sCondition)); 
	    list = dbFreportCode.findByConditions(sCondition,pageNo,rowsPerPage);
		PageRecord pageInf = new PageRecord(rowCount,pageNo,1,rowsPerPage,list);
		return pageInf;
	}
    /**
	 * 按条件不带分页、获取 fReport_Code 
	 * @param dbManager
	 * @param sCondition
	 * @return
	 * @throws Exception
	 */
	public Collection findByConditions(DBManager dbManager,String sCondition) throws Exception {
		DBFreportCode dbFreportCode = new DBFreportCode(dbManager);
		Collection list = new ArrayList();
		// Same blank handling as the paged version.
		if(sCondition.trim().length()==0){
			sCondition = "1=1";
		}
	    list = dbFreportCode.findByConditions(sCondition);
		return list;
	}
	/**
	 * Passes the condition straight to getCount, without the SqlUtils.getWherePartForGetCount
	 * rewrite used for paging. A blank condition still means all rows.
	 */
	public int getCount(DBManager dbManager,String sCondition) throws Exception {
		DBFreportCode dbFreportCode = new DBFreportCode(dbManager);
        if(sCondition.trim().length()==0){
            sCondition = "1=1";
        }
        int rowCount = dbFreportCode.getCount(sCondition);
		return rowCount;
	}	
}
