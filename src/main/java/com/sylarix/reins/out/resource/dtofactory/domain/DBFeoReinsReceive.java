/*
 * Reads and updates rows of the FeoReinsReceive table for one enquiry number by building SQL text,
 * running it through the inherited dbManager, and copying result columns by position onto
 * FeoReinsReceiveDto objects. Every string value passes through escapeSql before it is placed
 * inside quotes. findByPK returns totals per receiver, the first findByConditions lists final
 * receivers with names from prpdreins, the second fills rates into a DTO the caller supplies, and
 * UpdateDeductibleValue writes one value back.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoReinsReceiveDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 海外报价单分入分保明细信息
 */
public class DBFeoReinsReceive extends DBFeoReinsReceiveBase {
    private static Logger logger=Logger.getLogger(DBFeoReinsReceive.class);
    public DBFeoReinsReceive(DBManager dbManager){
        super(dbManager);
    }
    
    /**
	 * 转义SQL字符串中的单引号，null原样返回
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value){
		// Doubling each quote keeps the value inside its SQL literal, so O'Brien becomes O''Brien;
		// a null stays null and is then concatenated as the text null.
		return value == null ? null : value.replace("'", "''");
	}
    
    /**
	 * 按报价单号汇总各接受人的分保比例及最终接受人数量
	 * @param enquiryNo
	 * @return
	 * @throws Exception
	 */
	public Collection findByPK(String enquiryNo)throws Exception{
		// Grouping by code, type and name gives one row per receiver; for example, two rows for
		// code A with shares 30 and 20 give a sum of 50 and a count of 2, and the count is stored
		// as FinalReinsNum.
		String statementStr = 	"select distinct reinscode,reinsname,reinstype,sum(sharerate),count(reinscode) "
					  		+ 	"from FeoReinsReceive where 1=1 and enquiryno='" + escapeSql(enquiryNo) + "'"							  		
					  		+   " group by reinscode,reinstype,reinsname ";
		Collection feoReinsReceiveList = new ArrayList();
		FeoReinsReceiveDto feoReinsReceiveDto = null;
        ResultSet result = dbManager.executeQuery(statementStr);
        while(result.next()){
	            try{
	                 feoReinsReceiveDto = new FeoReinsReceiveDto();
	                 // Columns are read by position, so the order of the select list must match
	                 // indexes 1 to 5.
	                 feoReinsReceiveDto.setReinsCode(dbManager.getString(result,1));
	                 feoReinsReceiveDto.setReinsName(dbManager.getString(result,2));
	                 feoReinsReceiveDto.setReinsType(dbManager.getString(result,3));
	                 feoReinsReceiveDto.setShareRate(dbManager.getDouble(result,4));
	                 feoReinsReceiveDto.setFinalReinsNum(dbManager.getInt(result,5));
	                 feoReinsReceiveList.add(feoReinsReceiveDto);
	            }catch (Exception e){
	                 result.close();
	                 e.printStackTrace();
	          }
       }
        result.close();
        return feoReinsReceiveList;
	}
	
	
	/**
	 * The condition a.finalreinscode=b.reinscode is an inner join, so a final receiver with no
	 * matching prpdreins row is left out of the result.
	 */
	public Collection findByConditions(String enquiryNo,String reinsCode,String reinsType)throws Exception{
		String conditions=" a.EnquiryNo = '" + escapeSql(enquiryNo) + "'"
					  +" and a.ReinsCode='" + escapeSql(reinsCode) + "'"
					  +" and a.reinsType='" + escapeSql(reinsType) + "'"
					  +" and a.finalreinscode=b.reinscode";
		String statementStr = 	"select a.finalreinscode,b.longname,a.sharerate " 
					  		+ 	"from FeoReinsReceive a,prpdreins b where 1=1 and " + conditions ;

		Collection feoFReinsReceiveList = new ArrayList();
		
		FeoReinsReceiveDto feoReinsReceiveDto = null;
		
         ResultSet result = dbManager.executeQuery(statementStr);
         while(result.next()){
            try{
                 feoReinsReceiveDto = new FeoReinsReceiveDto();
                 feoReinsReceiveDto.setFinalReinsCode(dbManager.getString(result,1));
                 feoReinsReceiveDto.setFinalReinsName(dbManager.getString(result,2));
                 feoReinsReceiveDto.setShareRate(dbManager.getDouble(result,3));
                 feoFReinsReceiveList.add(feoReinsReceiveDto);
            }catch (Exception e){
                 result.close();
                 e.printStackTrace();
          }
        }
        result.close();
        return feoFReinsReceiveList;
       
	}
	   
	
	/**
	 * This overload returns nothing and writes into the DTO it is given; rownum=1 limits the query
	 * to at most one row, so if nothing matches, the DTO keeps its earlier commission and tax
	 * rates.
	 */
	public void findByConditions(String enquiryNo,String reinsCode,FeoReinsReceiveDto feoReinsReceiveDto)throws Exception{
		String conditions=" 1=1 and EnquiryNo = '" + escapeSql(enquiryNo) + "'"
					  +" and ReinsCode='" + escapeSql(reinsCode) + "' and rownum=1 ";
		String statementStr = 	"select commrate,taxrate from FeoReinsReceive where " + conditions ;
				  		 

		Collection feoFReinsReceiveList = new ArrayList();
		

         ResultSet result = dbManager.executeQuery(statementStr);
         while(result.next()){
            try{
            	feoReinsReceiveDto.setCommRate(dbManager.getDouble(result,1));
            	feoReinsReceiveDto.setTaxRate(dbManager.getDouble(result,2));
            }catch (Exception e){
                 result.close();
                 e.printStackTrace();
          }
        }
        result.close();
       
	}
	
	
	/**根据传入的DTO更新DeductibleValue
	 * @param feoReinsReceiveDto
	 * @throws Exception
	 */
	public void UpdateDeductibleValue(FeoReinsReceiveDto feoReinsReceiveDto) throws Exception {
        // The deductible value and danger number are appended without quotes, so they enter the
        // SQL as numeric literals; every row matching the enquiry, receiver and danger number gets
        // the same value.
        String conditions=" update feoreinsreceive "
        	+ "set deductiblevalue=" + feoReinsReceiveDto.getDeductibleValue() 
        	+ " where enquiryno = '" + escapeSql(feoReinsReceiveDto.getEnquiryNo())
        	+ "' and reinscode = '" + escapeSql(feoReinsReceiveDto.getReinsCode()) 
        	+ "' and dangerno =" + feoReinsReceiveDto.getDangerNo();
        dbManager.executeUpdate(conditions);
    }
}
