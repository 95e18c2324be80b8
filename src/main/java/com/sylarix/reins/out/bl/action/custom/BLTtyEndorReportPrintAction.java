/*
 * Builds and runs an endorsement report query, then adds each returned endorsement's policy report
 * date and remarks. The SELECT, WHERE and ORDER BY text comes from a stored report definition
 * loaded by report code. The date range and underwriting year are spliced in between the WHERE and
 * ORDER BY parts, and DBTtyEndorReportPrint runs the assembled SQL.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBTtyEndorReportPrint;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoPolicy;
import com.sylarix.reins.utility.bl.action.domain.BLFxReportAction;
import com.sylarix.reins.utility.dto.domain.FxReportDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLTtyEndorReportPrintAction {
	
	public BLTtyEndorReportPrintAction(){
		
	}
	
	public Collection findByConditions(String reportCode,String uwYear,String startDate,String endDate,DBManager dbManager)
		throws Exception,UserException,SQLException{
		BLFxReportAction blFxReportAction=new BLFxReportAction();
		FxReportDto fxReportDto=new FxReportDto();
		fxReportDto = blFxReportAction.findByPrimaryKey(dbManager,reportCode);
		
		String strSql = "";
		
		// The stored WHERE text must end where an extra AND clause can follow, and ORDER BY must
		// come last. startDate and endDate must be yyyy-mm-dd strings to match the to_date format
		// mask.
		strSql =   fxReportDto.getSelectStr1()
		          + fxReportDto.getSelectStr2()
		          + fxReportDto.getWhereStr()
		          + " AND endorDate BETWEEN SYLARIX_to_date('"+quoteLiteral(startDate)+"','yyyy-mm-dd') AND "
		          + "SYLARIX_to_date('"+quoteLiteral(endDate)+"','yyyy-mm-dd') AND a.uwYear = '"+quoteLiteral(uwYear)+"' "
		          + fxReportDto.getOrderBy();
		System.out.println("the str sql is: "+strSql);
		DBTtyEndorReportPrint dbTtyEndorReportPrint = new DBTtyEndorReportPrint();
		
		DBFcoPolicy dbfcoPolicy=new DBFcoPolicy(dbManager);
		FcoPolicyDto fcoPolicyDto=new FcoPolicyDto();
		FpoEndorDto fpoEndorDto=new FpoEndorDto();
		Collection fpoEndorDtoList=new ArrayList();
		Collection FpoEndorDtoNewList=new ArrayList();
		int index=0;
		fpoEndorDtoList=dbTtyEndorReportPrint.findByConditions(strSql,dbManager);
		if(fpoEndorDtoList!=null){
			for(Iterator iter=fpoEndorDtoList.iterator();iter.hasNext();){
			index++;
			fpoEndorDto=(FpoEndorDto)iter.next();
			// Each endorsement is matched to its policy record by notice number, with one lookup
			// per row.
			fcoPolicyDto=dbfcoPolicy.findByPrimaryKey(fpoEndorDto.getNoticeNo());
			fpoEndorDto.setPolicyReportDate(fcoPolicyDto.getReportDate());
			fpoEndorDto.setPolicyRemarks(fcoPolicyDto.getRemarks());
			// Serial numbers are 1-based in iteration order, so three rows are numbered 1, 2 and
			// 3.
			fpoEndorDto.setSerialNo(index);
			FpoEndorDtoNewList.add(fpoEndorDto);
			}
		 
		}
		System.out.println("####################BLTtyEndorReportPrintAction  findByConditions ################");
		// A null query result gives an empty list, not null.
		return FpoEndorDtoNewList;
	}

	/**
	 * Doubles each single quote so the value stays inside its quoted literal: a'b becomes a''b. A
	 * null value stays null and is concatenated as the text null.
	 */
	private static String quoteLiteral(String value){
		return value == null ? null : value.replaceAll("'", "''");
	}
}
