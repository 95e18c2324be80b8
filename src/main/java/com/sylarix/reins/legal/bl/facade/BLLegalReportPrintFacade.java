/*
 * Assembles the rows of a printed bill for one treaty and one accounting period. It loads the
 * treaty record by number, stamps the request values onto it and makes it the first row. It then
 * turns the report class code into an extra SQL filter and, depending on the bill type, reads
 * detail rows and then total rows through the matching action classes. Risk, endorsement-reason
 * and damage codes are swapped for their Chinese names on the way. One DBManager connection is
 * opened at the start, shared by every lookup, and closed in the finally block whatever happens.
 */
package com.sylarix.reins.legal.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDclassAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcodeAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDriskAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.legal.bl.action.domain.BLFcrPolicyAction;
import com.sylarix.reins.legal.bl.action.domain.BLFcrTotalPolicyAction;
import com.sylarix.reins.legal.bl.action.domain.BLFlrNopayAction;
import com.sylarix.reins.legal.bl.action.domain.BLFlrPayAction;
import com.sylarix.reins.legal.bl.action.domain.BLFlrTotalNoPayAction;
import com.sylarix.reins.legal.bl.action.domain.BLFlrTotalPayAction;
import com.sylarix.reins.legal.bl.action.domain.BLFprEndorAction;
import com.sylarix.reins.legal.bl.action.domain.BLFprTotalEndorAction;
import com.sylarix.reins.legal.dto.domain.FcrPolicyDto;
import com.sylarix.reins.legal.dto.domain.FcrTotalPolicyDto;
import com.sylarix.reins.legal.dto.domain.FlrNopayDto;
import com.sylarix.reins.legal.dto.domain.FlrPayDto;
import com.sylarix.reins.legal.dto.domain.FlrTotalNoPayDto;
import com.sylarix.reins.legal.dto.domain.FlrTotalPayDto;
import com.sylarix.reins.legal.dto.domain.FprEndorDto;
import com.sylarix.reins.legal.dto.domain.FprTotalEndorDto;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Stateless facade: each call opens and closes its own DBManager, so instances hold no connection
 * between calls.
 */
public class BLLegalReportPrintFacade {

  /**
   * Returns a list whose element 0 is the FhTreatyDto header, followed by detail rows and then
   * total rows of the type selected by type ("Policy", "Endor", "NoPay" or "Pay"). type and
   * classCode must be non-null because equals is called on them. A type outside those four yields
   * only the header, which triggers the no-data exception.
   */
  public Collection legalReportPrint(String type,String treatyNo,String accPeriod,String createrCode,String classCode
                                      ,String currency,String uwYear) throws UserException,SQLException,Exception {
	
	Collection mainList = null;
    Collection totList = new ArrayList();
	Collection reportPrintList = new ArrayList();
	FhTreatyDto fhTreatyDto = null;
	PrpDclassDto prpDclassDto = new PrpDclassDto();
	PrpDriskDto prpDriskDto = new PrpDriskDto();
	PrpDcodeDto prpDcodeDto = new PrpDcodeDto();
	DBManager dbManager = new DBManager();
	BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
	BLFcrPolicyAction blPolicyAction = new BLFcrPolicyAction();
	String conditions = "";
	String where = "";
	// One counter runs through both the detail loop and the total loop, so totals continue the
	// numbering: with 3 detail rows and 2 total rows, details get 1 to 3 and totals get 4 and 5.
	int serialno = 0;

	try {
	  // 打开数据库
	  dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	  
      // 1. 取临时分保协议信息
	  fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager,treatyNo);
	  // A missing treaty ends the call with error code -12001 before any bill data is read; the
	  // finally block still closes the connection.
	  if(fhTreatyDto == null){
		//UserException 临时分保协议号[{0}]的详细信息不存在！  
		throw new UserException(-98,
								-12001,
								getClass().getName()
									+ ".legalReportPrint("+treatyNo+")"); 
      }	
	  // 取险别名称
	  prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,classCode);
        
	  //2. 整合分保协议信息内容
   	  fhTreatyDto.setCreaterCode(createrCode);
      fhTreatyDto.setReinsureRate(fhTreatyDto.getReinsureRate());
      fhTreatyDto.setCurrency(currency); 
      fhTreatyDto.setUwYear(uwYear);
      // The remarks field carries the accounting period so the header row shows it to whatever
      // renders the report.
      fhTreatyDto.setRemarks(accPeriod);
      fhTreatyDto.setUpdateDate(new DateTime().current());
      // The header must be added before any bill rows, because the size check near the end treats
      // a list of exactly one element as "no data found".
      reportPrintList.add(fhTreatyDto);
      
      // 3.  按险别筛选账单数据        
  	  if(classCode.equals("A")){
  	  	where = " AND (ClassCode='Q' OR ClassCode='J' OR ClassCode='T' OR ClassCode='S')";
  	  }
  	  // The class checks are separate ifs rather than else-if, but the codes are distinct, so at
  	  // most one assigns where. A code matching none of them leaves where empty, and the query is
  	  // then limited only by period, currency and year.
  	  if(classCode.equals("B")){
  	  	where = " AND ClassCode = 'D'";
  	  }
  	  if(classCode.equals("C")){
  	  	where = " AND ClassCode = 'Y'";	
  	  }
  	  if(classCode.equals("D")){
  	  	where = " AND ClassCode = 'C'";
  	  }
  	  if(classCode.equals("G")){
  	  	where = " AND ClassCode = 'G'";
  	  }
  	  if(classCode.equals("H")){
  	  	where = " AND (ClassCode = 'H' OR ClassCode='I' OR ClassCode='M')";
  	  }
  	  if(classCode.equals("L")){
  	  	where = " AND ClassCode = 'Z'";
  	  }
  	  if(classCode.equals("M")){
  	  	where = " AND ClassCode = 'B'";
  	  }
  	  if(classCode.equals("J")){
  	  	where = " AND ClassCode = 'N'";
  	  }
  	  if(classCode.equals("E")){
  	  	where = " AND (ClassCode = 'A' OR ClassCode='K')";
  	  }
  	  // The P1 to P4 codes filter on RiskCode rather than ClassCode, selecting explicit lists of
  	  // risk codes.
  	  if(classCode.equals("P1")){
  	  	where = " AND (RiskCode = 'EAA' OR RiskCode = 'EAC' OR RiskCode = 'EAY' OR RiskCode = 'EAZ' " 
  	  			+ " OR RiskCode='ECD' OR RiskCode ='ECJ' OR RiskCode = 'ECY' OR RiskCode = 'EDD' "
  	  			+ " OR RiskCode='EDJ' OR RiskCode = 'EDH') ";
  	  }
  	  if(classCode.equals("P2")){
  	  	where = " AND (RiskCode='EAD' OR RiskCode ='EDA' OR RiskCode='EDB' OR RiskCode='EDC' OR RiskCode='EDL')";
  	  }
  	  if(classCode.equals("P3")){
  	  	where = " AND RiskCode='ECH'";
  	  }
  	  if(classCode.equals("P4")){
  	  	where = " AND (RiskCode='2602' OR RiskCode='ECE' OR RiskCode='ECC' OR RiskCode='ECV' ) ";
  	  } 
  	  if(classCode.equals("F")){
  	  	where = " AND ClassCode = 'O' ";
  	  }
  	  if(classCode.equals("Z")){
  	  	where = " AND (ClassCode='F' OR ClassCode='L' OR ClassCode='P' OR ClassCode='R' OR ClassCode='X') ";		
  	  }
      // Each value is quote-escaped before being placed in a literal. For example accPeriod a'b
      // becomes accPeriod ='a''b'. A null argument comes back null from escapeSql and so appears
      // as the text null inside the quotes.
      conditions = " accPeriod ='" + escapeSql(accPeriod) + "' AND Currency ='" + escapeSql(currency) + "'"+ " AND UwYear ='"+ escapeSql(uwYear) + "'" + where;
      
      // The four type branches are independent ifs; the type strings differ, so at most one branch
      // runs and fills reportPrintList.
      if ( type.equals("Policy") ) {  // 保费账单
    	FcrPolicyDto fcrPolicyDto = null;
        mainList = new BLFcrPolicyAction().findByConditions(dbManager,conditions);
        if(mainList != null){
	      Iterator itmainlist = mainList.iterator();
	      while ( itmainlist.hasNext() ) {
	    	serialno ++ ; 
	        fcrPolicyDto = (FcrPolicyDto)itmainlist.next();
	        // 取险种中文名
	        prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,fcrPolicyDto.getRiskCode());
	        // The serial number is set before the risk code is replaced, and both changes are made
	        // on the DTO returned by the query.
	        fcrPolicyDto.setSerialNo(serialno);
	        // When no risk record exists for the code, the row keeps its raw risk code instead of
	        // a name.
	        if(prpDriskDto != null){
	            fcrPolicyDto.setRiskCode(prpDriskDto.getRiskCName());
	        }
	        reportPrintList.add(fcrPolicyDto);
	      }
  	    }	
    	    
    	// 对账单汇总数据处理
    	totList = new BLFcrTotalPolicyAction().findByConditions(dbManager,conditions);
    	// Each total record is copied into a new FcrPolicyDto so that detail and total rows share
    	// one row type in the output list.
    	if(totList != null){
    	  Iterator ittotlist = totList.iterator();
    	  while ( ittotlist.hasNext() ){
    	  	serialno ++ ; 
          	FcrTotalPolicyDto fcrTotalPolicyDto = (FcrTotalPolicyDto)ittotlist.next();
      	    fcrPolicyDto = new FcrPolicyDto();
            // 取险种中文名
        	prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,fcrTotalPolicyDto.getRiskCode());
            fcrPolicyDto.setSerialNo(serialno);
            // The fixed label in PolicyNo is what marks this row as a summary row rather than a
            // policy.
            fcrPolicyDto.setPolicyNo("汇总数据");
            if(prpDriskDto != null){
        	    fcrPolicyDto.setRiskCode(prpDriskDto.getRiskCName());
            }
      	    fcrPolicyDto.setSumAmount(fcrTotalPolicyDto.getSumAmount());
      	    fcrPolicyDto.setRealPremium(fcrTotalPolicyDto.getRealPremium());
            // Writes the total's real premium to standard output on every pass; it does not change
            // the result.
            System.out.println("getRealPremium"+fcrTotalPolicyDto.getRealPremium());
      	    fcrPolicyDto.setReinsAmount(fcrTotalPolicyDto.getReinsAmount());
      	    fcrPolicyDto.setReinsPremium(fcrTotalPolicyDto.getReinsPremium());
            reportPrintList.add(fcrPolicyDto);
    	  }
    	}  
      } // end if
      
      // Endorsement bill: as well as the risk name, the reason code is looked up under the
      // "EndorType" code type and replaced by its Chinese name.
      if ( type.equals("Endor") ) { // 批单账单
    	mainList = new BLFprEndorAction().findByConditions(dbManager,conditions);
        FprEndorDto fprEndorDto = null;
        if(mainList != null){
          Iterator itmainlist = mainList.iterator();
          while ( itmainlist.hasNext() ) {
        	serialno ++ ; 
            fprEndorDto = (FprEndorDto)itmainlist.next();
            // 取险种中文名
            prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,fprEndorDto.getRiskCode());
            // 取批改性质
            prpDcodeDto = new BLPrpDcodeAction().findByPrimaryKey(dbManager,"EndorType",fprEndorDto.getReason());
            fprEndorDto.setSerialNo(serialno);
        	// If the reason code has no entry, the raw code is kept.
        	if(prpDcodeDto != null){
                fprEndorDto.setReason(prpDcodeDto.getCodeCName());
            }
            if(prpDriskDto != null){
        	    fprEndorDto.setRiskCode(prpDriskDto.getRiskCName());
            }
            reportPrintList.add(fprEndorDto);
          }	
        }
        // 对账单汇总数据处理
    	totList = new BLFprTotalEndorAction().findByConditions(dbManager,conditions);
      	if(totList != null){
      	  Iterator ittotlist = totList.iterator();
      	  while ( ittotlist.hasNext() ){
      	  	serialno ++ ; 
            FprTotalEndorDto fprTotalEndorDto = (FprTotalEndorDto)ittotlist.next();
      	    // Total endorsement figures are copied into a fresh FprEndorDto marked with the
      	    // summary label, matching the Policy branch.
      	    fprEndorDto = new FprEndorDto();
            // 取险种中文名
            prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,fprTotalEndorDto.getRiskCode());
            fprEndorDto.setSerialNo(serialno);
            fprEndorDto.setPolicyNo("汇总数据");
            if(prpDriskDto != null){
                fprEndorDto.setRiskCode(prpDriskDto.getRiskCName());
            }

            fprEndorDto.setSumAmount(fprTotalEndorDto.getSumAmount());
      	    fprEndorDto.setSumPremium(fprTotalEndorDto.getSumPremium());
      	    fprEndorDto.setReinsAmount(fprTotalEndorDto.getReinsAmount());
      	    fprEndorDto.setReinsPremium(fprTotalEndorDto.getReinsPremium());
            reportPrintList.add(fprEndorDto);
      	  }
      	}
      }// end if
        
      // Outstanding-claim bill: the damage code is looked up under the "DamageCode" code type and
      // replaced by its Chinese name when found.
      if ( type.equals("NoPay") ) {  // 未决赔款账单
    	mainList = new BLFlrNopayAction().findByConditions(dbManager,conditions);
    	FlrNopayDto flrNopayDto = new FlrNopayDto();
    	if(mainList != null){
          Iterator itmainlist = mainList.iterator();
          while ( itmainlist.hasNext() ) {
          	serialno ++ ; 
          	flrNopayDto = (FlrNopayDto)itmainlist.next();
        	// 取险种中文名
        	prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,flrNopayDto.getRiskCode());
        	// 取损失原因或损失类型
        	prpDcodeDto = new BLPrpDcodeAction().findByPrimaryKey(dbManager,"DamageCode",flrNopayDto.getDamageCode());
            flrNopayDto.setSerialNo(serialno);
            if(prpDriskDto != null){
                flrNopayDto.setRiskCode(prpDriskDto.getRiskCName());
            }
        	if(prpDcodeDto != null){
               flrNopayDto.setDamageCode(prpDcodeDto.getCodeCName());
            }
       	    reportPrintList.add(flrNopayDto);
          }
    	}
    	// 对账单汇总数据处理
    	totList = new BLFlrTotalNoPayAction().findByConditions(dbManager,conditions);
    	if(totList != null){
          Iterator ittotlist = totList.iterator();
          while ( ittotlist.hasNext() ){
          	serialno ++ ; 
            FlrTotalNoPayDto flrTotalNoPayDto = (FlrTotalNoPayDto)ittotlist.next();
      	    // Only the risk name, the serial, the summary label and the two paid amounts are
      	    // filled on a total row; the other fields stay at the new DTO's defaults.
      	    flrNopayDto = new FlrNopayDto();
      	    // 取险种中文名
        	prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,flrTotalNoPayDto.getRiskCode());
        	if(prpDriskDto != null){
                flrNopayDto.setRiskCode(prpDriskDto.getRiskCName());
            }
            flrNopayDto.setSerialNo(serialno);
            flrNopayDto.setPolicyNo("汇总数据");
      	    
	        flrNopayDto.setSumPaid(flrTotalNoPayDto.getSumPaid());
      	    flrNopayDto.setReinsPaid(flrTotalNoPayDto.getReinsPaid());
            reportPrintList.add(flrNopayDto);
          }
    	}
      } // end if
        
      // Settled-claim bill, built the same way as the NoPay branch but from the pay detail and pay
      // total tables.
      if ( type.equals("Pay") ) {  // 已决赔款账单
        mainList = new BLFlrPayAction().findByConditions(dbManager,conditions);
        FlrPayDto flrPayDto = new FlrPayDto();
        if(mainList != null){
          Iterator itmainlist = mainList.iterator();
          while ( itmainlist.hasNext() ) {
          	serialno ++ ; 
          	flrPayDto = (FlrPayDto)itmainlist.next();
            // 取险种中文名
            prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,flrPayDto.getRiskCode());
        	prpDcodeDto = new BLPrpDcodeAction().findByPrimaryKey(dbManager,"DamageCode",flrPayDto.getDamageCode());
        	if(prpDriskDto != null){
               flrPayDto.setRiskCode(prpDriskDto.getRiskCName());
        	}
        	if(prpDcodeDto != null){
               flrPayDto.setDamageCode(prpDcodeDto.getCodeCName());
            }
        	// Here the serial is set after both lookups; the order has no effect on the row.
        	flrPayDto.setSerialNo(serialno);
       	    reportPrintList.add(flrPayDto);
          }
        }
        // 对账单汇总数据处理
    	totList = new BLFlrTotalPayAction().findByConditions(dbManager,conditions);
     	if(totList != null){
          Iterator ittotlist = totList.iterator();
          while ( ittotlist.hasNext() ){
          	serialno ++ ; 
            FlrTotalPayDto flrTotalPayDto = (FlrTotalPayDto)ittotlist.next();
      	    // A new FlrPayDto is created for each total row so that detail rows already in the
      	    // list are not overwritten.
      	    flrPayDto = new FlrPayDto();
      	    // 取险种中文名
        	prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,flrTotalPayDto.getRiskCode());
     	    if(prpDriskDto  != null){
               flrPayDto.setRiskCode(prpDriskDto.getRiskCName());
            }
            flrPayDto.setSerialNo(serialno);
            flrPayDto.setPolicyNo("汇总数据");
      	    flrPayDto.setSumPaid(flrTotalPayDto.getSumPaid());
      	    flrPayDto.setReinsPaid(flrTotalPayDto.getReinsPaid());
            reportPrintList.add(flrPayDto);
          }
    	}
      }// end if
      System.out.println("^^^^^^^^^reportPrintList.size()"+reportPrintList.size());
      // A size of one means only the header was added, with no detail or total rows for the
      // filter, so the call fails with code -12004 instead of returning an empty bill.
      if( reportPrintList.size() == 1){
  	    //UserException  无满足条件的数据。
        throw new UserException(-98,
      		  				-12004,
      		  				getClass().getName()
      		  					+ ".legalReportPrint()"); 
      }
	}catch (UserException usse) {
	  // Each catch rethrows the same exception, so callers see the original type while the finally
	  // block still runs.
	  throw usse;	
	}catch (SQLException sqle) {
	  throw sqle;
	} catch (Exception ex) {
      throw ex;
	} finally {
	  // The connection is closed on both the normal path and every exception path, including the
	  // missing-treaty and no-data errors.
	  dbManager.close();
	}
	// Reached only when at least one bill row follows the header.
	return reportPrintList;
  }

  // 转义单引号，防止条件语句被注入
  private static String escapeSql(String value) {
	// A null value is passed through, so callers building the condition string get the text null
	// rather than an exception.
	if(value == null){
	  return null;
	}
	// Doubling each single quote keeps the value inside its SQL string literal: O'B becomes O''B,
	// which the database reads back as O'B.
	return value.replace("'", "''");
  }
}
