/*
 * Produces the treaty payment report in one of two modes chosen by operateType, reusing a stored
 * report definition loaded by report code. Mode C filters payment rows through DBFloPay and adds
 * unpaid amounts from DBFloItem and DBFcoClause. Mode N puts the definition's grouped query into
 * the temporary table flopay_temp, joins it back to floPay, then drops the table. Both modes
 * attach the policy's report date and remarks and number the rows from 1.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBTtyPayPrint;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoClause;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoPolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPay;
import com.sylarix.reins.utility.bl.action.domain.BLFxReportAction;
import com.sylarix.reins.utility.dto.domain.FxReportDto;
import com.sylarix.reins.utility.resource.dtofactory.custom.DBTempTable;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLTtyReportPayPrintAction {
	   
	public Collection findByConditions(String reportCode,String uwYear,DateTime startDate,DateTime endDate,DBManager dbManager,String operateType)
		throws Exception{
		
		System.out.println("--------------------BLTtyReportPayPrintAction 222222222-----------------");
		BLFxReportAction blFxReportAction=new BLFxReportAction();
		FxReportDto fxReportDto=new FxReportDto();
		fxReportDto = blFxReportAction.findByPrimaryKey(dbManager,reportCode);
		DBFloPay dbFloPay = new DBFloPay(dbManager);
		DBFloItem dbfloItem = new DBFloItem(dbManager);
		DBFcoClause dbfcoClause = new DBFcoClause(dbManager);
		DBFcoPolicy dbfcoPolicy=new DBFcoPolicy(dbManager);
		FcoPolicyDto fcoPolicyDto=new FcoPolicyDto();
		Collection floPayList = new ArrayList();
		Collection floPayList1 = new ArrayList();
		FloPayDto floPayDto = new FloPayDto();
		// index and floPayList1 are shared by both branches. Because operateType is compared with
		// two different literals, at most one branch runs, and any other value returns an empty
		// list. A null operateType throws NullPointerException at the first comparison.
		int index = 0;
		if(operateType.equals("C")) {
		// Drops the first five characters of the trimmed stored WHERE text, so " WHERE a=1 "
		// becomes "a=1" after the second trim. Text shorter than five characters throws
		// StringIndexOutOfBoundsException.
		String conditions = fxReportDto.getWhereStr().trim().substring(5);
		conditions = conditions.trim();
		// The DateTime values go in through their string form, which has to match the yyyy-mm-dd
		// mask. This branch filters on payDate, while branch N filters on reportDate.
		conditions  += " AND payDate BETWEEN SYLARIX_to_date('"+startDate+"','yyyy-mm-dd') AND "
		       	    +  "SYLARIX_to_date('"+endDate+"','yyyy-mm-dd') AND uwYear = '"+quoteLiteral(uwYear)+"' "
		       	    +  fxReportDto.getOrderBy();
		
		
		floPayList = dbFloPay.findByConditions(conditions);
		if(floPayList != null) {
			
		for (Iterator iter = floPayList.iterator();iter.hasNext();) {
           
			double payNoPay = 0.00;
			index++;
			String policyNoPay = "";
			floPayDto = (FloPayDto)iter.next();
		     // The item-level unpaid amount depends on claim, currency and payment date, while the
		     // clause-level value is looked up by notice number alone.
		     payNoPay = dbfloItem.getNoPay(floPayDto.getClaimNo(),floPayDto.getCurrency(),floPayDto.getPayDate());
		    policyNoPay = dbfcoClause.getNoPay(floPayDto.getNoticeNo());
		    fcoPolicyDto=dbfcoPolicy.findByPrimaryKey(floPayDto.getNoticeNo());
		    floPayDto.setReportDate(fcoPolicyDto.getReportDate());
		    floPayDto.setPolicyRemarks(fcoPolicyDto.getRemarks());
		    floPayDto.setPayNopay(payNoPay);
		    floPayDto.setPolicyNopay(policyNoPay);
			floPayDto.setSerialNo(index);
			
			floPayList1.add(floPayDto);
		}
		}
		}    
		if(operateType.equals("N")) {
			String SqlStr = "";
			String conditions = "";
			DBTtyPayPrint dbTtyPayPrint = new DBTtyPayPrint(dbManager);
			System.out.println("--------------------BLTtyReportPayPrintAction 1111111111111111111111-----");
			// Unlike branch C, this query keeps the full SELECT text and adds the definition's
			// GROUP BY before ORDER BY.
			SqlStr = 
				fxReportDto.getSelectStr1()
		          + fxReportDto.getSelectStr2()
		          + fxReportDto.getWhereStr()
		           + " AND reportDate BETWEEN SYLARIX_to_date('"+startDate+"','yyyy-mm-dd') AND "
        + "SYLARIX_to_date('"+endDate+"','yyyy-mm-dd') AND uwYear = '"+quoteLiteral(uwYear)+"' "
        + fxReportDto.getGroupBy() 
        + fxReportDto.getOrderBy();
     System.out.println(SqlStr);
		    DBTempTable dbTempTable = new DBTempTable(dbManager);
			// The temp table must exist before the query below, whose conditions refer to
			// flopay_temp by name.
			dbTempTable.createTempTable("flopay_temp",SqlStr );
			
			// Rows are matched on both PayNo and CreatedTime, and only those with a positive
			// Outstanding are kept, ordered by risk code.
			conditions = "floPay.PayNo=flopay_temp.PayNo AND floPay.CreatedTime = flopay_temp.CreatedTime AND  floPay.Outstanding>0 ORDER BY floPay.RiskCode";
			floPayList = dbTtyPayPrint.findByConditions(conditions);
			if(floPayList != null) {
				for (Iterator iter = floPayList.iterator();iter.hasNext();) {
					
					index++;
					floPayDto = (FloPayDto)iter.next();
							
							fcoPolicyDto = dbfcoPolicy.findByPrimaryKey(floPayDto.getNoticeNo());
							floPayDto.setReportDate(fcoPolicyDto.getReportDate());
						    floPayDto.setPolicyRemarks(fcoPolicyDto.getRemarks());
					        floPayDto.setSerialNo(index);
					        
							floPayList1.add(floPayDto);
				}
			}
			// The table is dropped only after every joined row has been read and enriched.
			dbTempTable.dropTempTable("flopay_temp");
		}
		return floPayList1;
	}

	private static String quoteLiteral(String value){
		return value == null ? null : value.replaceAll("'", "''");
	}
}
