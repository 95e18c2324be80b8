/*
 * Reads floRepay rows into lists of FloRepayDto through the DBManager that DBFloRepayBase
 * supplies. Each SQL statement is built by string concatenation, and text values pass through
 * escapeLiteral before they are quoted. getReplanInfoOfPay joins floRepay to fsoReplan over a
 * pay-date range for one treaty. getRepayInfoOfTty first works out which company codes to filter
 * on. Then, for account type R only, it joins the latest version of each floRepay payment with its
 * payment value and the treaty share rate. Both methods run a single query, map each row column by
 * column and close the ResultSet before they return.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.function.power.bl.action.custom.BLPowerAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDuserAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDuserDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Has no state of its own besides the static logger; the dbManager field and constructor come from
 * DBFloRepayBase.
 */
public class DBFloRepay extends DBFloRepayBase{
	
	 private static Logger log = Logger.getLogger(DBFloRepay.class.getName());
	public DBFloRepay(DBManager dbManager) {
		super(dbManager);
	}
	
	//取摊回信息
	public Collection getReplanInfoOfPay(DateTime startDate,DateTime endDate,
			String treatyNo,String sectionNo,String businessFlag,String conditions)throws SQLException,Exception{
		String statementstr ="";
		statementstr = " SELECT distinct floRepay.* FROM floRepay,fsoReplan " +
		               " WHERE floRepay.RepayNo=fsoReplan.RepayNo "+
		               " AND fsoReplan.PayDate BETWEEN '"+startDate+"' "+
		               " AND '"+endDate+"'"+
		               " AND (fsoReplan.PayType='C' OR fsoReplan.PayType='F') "+
		               " AND fsoReplan.PayTimes=1 " +
		               " AND fsoReplan.TreatyNo='"+escapeLiteral(treatyNo)+"' ";
		
		if(!sectionNo.equals(""))
		{
			statementstr += " AND sectionNo= '"+escapeLiteral(sectionNo)+"'";
		}
		if(!businessFlag.equals(""))
		{
			// businessFlag is compared with floRepay.Currency, not with the businessFlag column.
			statementstr +=" AND floRepay.Currency ='"+escapeLiteral(businessFlag)+"' ";
		}
		if(!conditions.equals(""))
		{
			// conditions is appended verbatim with no leading connective, so the caller must
			// supply one, e.g. " AND floRepay.RiskCode='X'".
			statementstr += conditions;
		}
		// Rows arrive grouped by company, then risk, then update date.
		statementstr += " ORDER BY floRepay.ComCode,floRepay.RiskCode,floRepay.UpdateDate ";
		log.debug(statementstr);
		
		Collection floRepayDtoList = new ArrayList();

		FloRepayDto floRepayDto = null;

		ResultSet resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()) {
			// The try covers only the mapping of one row, so a row whose column read fails is
			// printed and skipped while the loop moves on; exceptions from next() still propagate.
			try {
				floRepayDto = new FloRepayDto();
				floRepayDto.setRepayNo(dbManager.getString(resultSet, "repayNo"));
				floRepayDto.setMainClaimNo(dbManager.getString(resultSet,"mainClaimNo"));
				floRepayDto.setClaimNo(dbManager.getString(resultSet,"claimNo"));
				floRepayDto.setPayNo(dbManager.getString(resultSet,"payNo"));
				floRepayDto.setRepolicyNo(dbManager.getString(resultSet,"repolicyNo"));
				floRepayDto.setPolicyNo(dbManager.getString(resultSet,"policyNo"));
				floRepayDto.setNoticeNo(dbManager.getString(resultSet,"noticeNo"));
				floRepayDto.setClassCode(dbManager.getString(resultSet,"classCode"));
				floRepayDto.setRiskCode(dbManager.getString(resultSet,"riskCode"));
				floRepayDto.setComCode(dbManager.getString(resultSet,"comCode"));
				floRepayDto.setComName(dbManager.getString(resultSet,"comName"));
				floRepayDto.setUwYear(dbManager.getString(resultSet,"uwYear"));
				// The 13 is passed through to DBManager.getDateTime as is; createDate and
				// updateDate use the overload without it.
				floRepayDto.setReportDate(dbManager.getDateTime(resultSet,13,"reportDate"));
				floRepayDto.setInsuredName(dbManager.getString(resultSet,"insuredName"));
				floRepayDto.setStartDate(dbManager.getDateTime(resultSet,13,"startDate"));
				floRepayDto.setEndDate(dbManager.getDateTime(resultSet,13,"endDate"));
				floRepayDto.setItemName(dbManager.getString(resultSet,"itemName"));
				floRepayDto.setDamageDate(dbManager.getDateTime(resultSet,13,"damageDate"));
				floRepayDto.setDamageCode(dbManager.getString(resultSet,"damageCode"));
				floRepayDto.setDamageReason(dbManager.getString(resultSet,"damageReason"));
				floRepayDto.setCurrency(dbManager.getString(resultSet,"currency"));
				floRepayDto.setAmount(dbManager.getDouble(resultSet,"amount"));
				floRepayDto.setOutStanding(dbManager.getDouble(resultSet,"outStanding"));
				floRepayDto.setSumPay(dbManager.getDouble(resultSet,"sumPay"));
				floRepayDto.setSumFee(dbManager.getDouble(resultSet,"sumFee"));
				floRepayDto.setEndCaseFlag(dbManager.getString(resultSet,"endCaseFlag"));
				floRepayDto.setEndCaseDate(dbManager.getDateTime(resultSet,13,"endCaseDate"));
				floRepayDto.setBusinessFlag(dbManager.getString(resultSet,"businessFlag"));// 业务分类
				floRepayDto.setReinsType(dbManager.getString(resultSet,"reinsType"));// 摊回性质
				floRepayDto.setRemarks(dbManager.getString(resultSet,"remarks"));// 备注
				floRepayDto.setMakeComCode(dbManager.getString(resultSet,"makeComCode"));
				floRepayDto.setCreaterCode(dbManager.getString(resultSet,"createrCode"));
				floRepayDto.setCreateDate(dbManager.getDateTime(resultSet,"createDate"));
				floRepayDto.setUpdaterCode(dbManager.getString(resultSet,"updaterCode"));
				floRepayDto.setUpdateDate(dbManager.getDateTime(resultSet,"updateDate"));
				floRepayDto.setSendFlag(dbManager.getString(resultSet,"sendFlag"));
				floRepayDto.setFlag(dbManager.getString(resultSet,"flag"));
				floRepayDto.setUnderWriteEndDate(dbManager.getDateTime(resultSet,13,"underWriteEndDate"));

				floRepayDtoList.add(floRepayDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		resultSet.close();
		return floRepayDtoList;
	}
	
	//取摊回信息
		public Collection getRepayInfoOfTty(String treatyNo ,String comCode ,String classCode,
				DateTime endDate,String accType ,String businessFlag ,String type ,String sectionNo, String userCode,
				String includeSubCom)throws SQLException,Exception{
			// The list stays empty unless accType is "R", because the whole query and mapping sit
			// inside that branch. endDate is the only date bound, so everything up to it is
			// included.
			Collection floRepayDtoList = new ArrayList();
		    String conditions  = "";
		    String selectItem = "";
		    String groupItem = "";
		    ResultSet resultSet = null;
		    FloRepayDto floRepayDto = null;
		    BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
			PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
			Collection prpDcompanyDtoList = new ArrayList();
			String statechar = "";
			// A null or empty comCode falls back to the company in userCode's PrpDuser record, so
			// userCode must then resolve.
			if(comCode == null  || comCode.equals("")){
				BLPrpDuserAction blprpDuserAction = new BLPrpDuserAction();
				PrpDuserDto prpDuserDto = blprpDuserAction.findByPrimaryKey(dbManager, userCode);
				comCode = prpDuserDto.getComCode();
			}
			
			// statechar collects the quoted company codes for the IN filter added later. With
			// comCode "00000000" and includeSubCom "1" this block is skipped, statechar stays
			// empty and no company filter is added.
			if(!(comCode.equals("00000000")&& "1".equals(includeSubCom))){
				// A non-null includeSubCom other than "1" takes comCode plus the companies whose
				// UpperComCode is comCode and whose ComLevel equals the one read from comCode's
				// own row. Either "1" or null takes the else branch and the whole tree from
				// getAllSubComCode.
				if(includeSubCom!=null&&!includeSubCom.equals("1")){
					prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager, comCode);
					conditions =" UpperComCode = '" + escapeLiteral(comCode) + "' And "
							+" ComLevel = " + prpDcompanyDto.getComLevel();
					
					prpDcompanyDtoList = blPrpDcompanyAction.findByConditions(dbManager, conditions);
					Iterator iter = prpDcompanyDtoList.iterator(); 
					// The list starts with comCode itself and adds each child after a comma. For
					// comCode A with children B and C it reads " 'A' , 'B' , 'C' ", so it is never
					// empty.
					statechar = " '" + escapeLiteral(comCode)  + "' ";
					while(iter.hasNext()){
						prpDcompanyDto = (PrpDcompanyDto) iter.next();
						statechar = statechar + ", '" + 
								 escapeLiteral(prpDcompanyDto.getComCode()) + "' ";            	
					}
				}
				else{
	            	
					prpDcompanyDtoList = blPrpDcompanyAction.getAllSubComCode(dbManager, comCode, prpDcompanyDtoList);
					Iterator iter = prpDcompanyDtoList.iterator(); 
					statechar = " '" + escapeLiteral(comCode)  + "' ";
					while(iter.hasNext()){
						prpDcompanyDto = (PrpDcompanyDto) iter.next();
						statechar = statechar + ", '" + 
								 escapeLiteral(prpDcompanyDto.getComCode()) + "' ";            	
					}
				}
			}
			
		    if(type.equals("0")){
		    	selectItem = ",businessFlag";
		    	groupItem = ",businessFlag";
		    }else{
		    	selectItem = ",'1' businessFlag";
		    	groupItem = "";
		    }
		    
		    String statementstr ="";
		    String statementstr1 = "";
		    String statementstr2 = "";
		    if(accType.equals("R")){
		    	if(sectionNo.equals("")){
		    		// Without a section, payment values come from fsoBranchd in the given currency
		    		// across all treaties. The treaty is enforced only by the join with
		    		// floAbstract c, which is keyed on RecertifyNo.
		    		statementstr = "SELECT distinct RecertifyNo,payValue,Currency,PayCode,TreatyNo,SectionNo " +
		    		"FROM fsoBranchd " +
		    		"WHERE payDate <= SYLARIX_to_date('"+endDate+"','yyyy-mm-dd') " +
		    		"AND Currency = '"+escapeLiteral(businessFlag)+"' " +
		    		"AND payType = 'O' " +
		    		"AND payTimes = 1 " ;
		    		
		    		// Finds the newest CreateDate per PayNo on or before endDate. Joining it back
		    		// to floRepay in statementstr2 keeps only the latest version of each payment,
		    		// and two versions sharing that CreateDate both survive.
		    		statementstr1 = "SELECT PayNo,Max(CreateDate) CreateDate " +
		            "FROM floRePay " +
		            "WHERE CreateDate<= SYLARIX_to_date('"+endDate+"','yyyy-mm-dd') " +
		            "GROUP BY PayNo ";
		    		log.debug(statementstr);
		    		statementstr2 = "SELECT a.* FROM floRepay a, ("+statementstr1+") b " +
		    		"WHERE a.payNo = b.payNo " +
		    		"AND a.CreateDate = b.CreateDate ";
		    		
		    		// a holds payment values, b the latest floRepay rows, and c supplies
		    		// shareRate; a and c must match on both repay number and treaty.
		    		statementstr ="SELECT a.*,b.*,c.sharerate " +
		    		"FROM (" + statementstr +") a," +
		    		" ("+statementstr2+") b,floabstract c " +
		    		" WHERE a.recertifyno = b.RepayNo " +
		    		" and a.recertifyno=c.repayno " +
		    		"and c.treatyno='"+escapeLiteral(treatyNo)+"' " +
		    		"and a.treatyno=c.treatyno ";
		    		
		    	}else{
		    	// With a section, values come from fsoReplan already narrowed to treaty, section
		    	// and currency, and the joins use RepayNo instead of RecertifyNo.
		    	statementstr = "SELECT distinct RePayNo,payValue,Currency,treatyNo " +
				   "FROM fsoReplan " +
				   "WHERE payDate <= SYLARIX_to_date('"+endDate+"','yyyy-mm-dd') " +
				   "AND payType = 'O' " +
				   " AND payTimes = 1 " +
				   "AND treatyNo = '"+escapeLiteral(treatyNo)+"' " +
				   "AND sectionNo = '"+escapeLiteral(sectionNo)+"' " +
				   "AND Currency = '"+escapeLiteral(businessFlag)+"' " ;
				   
				   statementstr1 = "SELECT PayNo,Max(CreateDate) CreateDate " +
				   "FROM floRePay " +
				   "WHERE  CreateDate<= SYLARIX_to_date('"+endDate+"','yyyy-mm-dd') " +
				   "GROUP BY PayNo ";
				   log.debug(statementstr);
				   statementstr2 = "SELECT a.*  FROM floRepay a, ("+statementstr1+") b " +
				                   "WHERE a.payNo = b.payNo "+
		                           "AND a.CreateDate = b.CreateDate ";
				   
				   statementstr= "SELECT a.*,b.*,c.shareRate  FROM (" +statementstr+") a, (" +statementstr2+") b, "+
				                 " floAbstract c " +
				                 " WHERE a.RepayNo = b.RepayNo " +
				                 " and a.RepayNo = c.RepayNo and c.treatyno = '"+escapeLiteral(treatyNo)+"' " +
				                 " and a.treatyno = c.treatyno ";	
		    	}
		    	// Uses the same test as the company lookup, so the IN filter is added exactly when
		    	// statechar was filled.
		    	if(!(comCode.equals("00000000") && "1".equals(includeSubCom))){
					statementstr += " And ComCode IN ("+statechar+")";
				}
			// The fragment from BLPowerAction gets alias b, the floRepay subquery, and the task
			// code from the AppConfig key sysconst.TASKCODE_ZBZDDY. It must come before ORDER BY.
			statementstr += new BLPowerAction().getPowerCondition(dbManager,
				  userCode,"0000",AppConfig.get("sysconst.TASKCODE_ZBZDDY"), "b");

			
			statementstr += " ORDER BY ComCode ";
			
			resultSet = dbManager.executeQuery(statementstr);
			
			// Unlike getReplanInfoOfPay there is no per-row try, so any mapping failure ends the
			// method by throwing.
			while (resultSet.next()) {
				  floRepayDto = new FloRepayDto();
				  
				  floRepayDto.setRepayNo(dbManager.getString(resultSet,"repayNo"));
				  floRepayDto.setMainClaimNo(dbManager.getString(resultSet,"mainClaimNo"));
				  floRepayDto.setClaimNo(dbManager.getString(resultSet,"claimNo"));
				  floRepayDto.setDangerNo(dbManager.getInt(resultSet,"dangerNo"));
				  floRepayDto.setPayNo(dbManager.getString(resultSet,"payNo"));
				  floRepayDto.setRepolicyNo(dbManager.getString(resultSet,"repolicyNo"));
				  floRepayDto.setPolicyNo(dbManager.getString(resultSet,"policyNo"));
				  floRepayDto.setNoticeNo(dbManager.getString(resultSet,"noticeNo"));
				  floRepayDto.setClassCode(dbManager.getString(resultSet,"classCode"));
				  floRepayDto.setRiskCode(dbManager.getString(resultSet,"riskCode"));
				  floRepayDto.setComCode(dbManager.getString(resultSet,"comCode"));
				  floRepayDto.setComName(dbManager.getString(resultSet,"comName"));
				  floRepayDto.setUwYear(dbManager.getString(resultSet,"uwYear"));
				  floRepayDto.setReportDate(dbManager.getDateTime(resultSet,13,"reportDate"));
				  floRepayDto.setInsuredName(dbManager.getString(resultSet,"insuredName"));
				  floRepayDto.setStartDate(dbManager.getDateTime(resultSet,13,"startDate"));
				  floRepayDto.setEndDate(dbManager.getDateTime(resultSet,13,"endDate"));
				  floRepayDto.setItemName(dbManager.getString(resultSet,"itemName"));
				  floRepayDto.setDamageDate(dbManager.getDateTime(resultSet,13,"damageDate"));
				  floRepayDto.setDamageCode(dbManager.getString(resultSet,"damageCode"));
				  floRepayDto.setDamageReason(dbManager.getString(resultSet,"damageReason"));
				  floRepayDto.setCurrency(dbManager.getString(resultSet,"currency"));
				  floRepayDto.setAmount(dbManager.getDouble(resultSet,"amount"));
				  floRepayDto.setOutStanding(dbManager.getDouble(resultSet,"outStanding"));
				  floRepayDto.setSumPay(dbManager.getDouble(resultSet,"sumPay"));
				  floRepayDto.setSumFee(dbManager.getDouble(resultSet,"sumFee"));
				  floRepayDto.setEndCaseFlag(dbManager.getString(resultSet,"endCaseFlag"));
				  floRepayDto.setEndCaseDate(dbManager.getDateTime(resultSet,13,"endCaseDate"));
				  floRepayDto.setBusinessFlag(dbManager.getString(resultSet,"businessFlag"));//业务分类
				  floRepayDto.setReinsType(dbManager.getString(resultSet,"reinsType"));//摊回性质
				  floRepayDto.setRemarks(dbManager.getString(resultSet,"remarks"));//备注
				  floRepayDto.setMakeComCode(dbManager.getString(resultSet,"makeComCode"));
				  floRepayDto.setCreaterCode(dbManager.getString(resultSet,"createrCode"));
				  floRepayDto.setCreateDate(dbManager.getDateTime(resultSet,"createDate"));
				  floRepayDto.setUpdaterCode(dbManager.getString(resultSet,"updaterCode"));
				  floRepayDto.setUpdateDate(dbManager.getDateTime(resultSet,"updateDate"));
				  floRepayDto.setSendFlag(dbManager.getString(resultSet,"sendFlag"));
				  floRepayDto.setFlag(dbManager.getString(resultSet,"flag"));
				  
				  // payValue comes from subquery a and shareRate from floAbstract c; both are
				  // stored per row, not summed.
				  floRepayDto.setSumPayValue(dbManager.getDouble(resultSet,"payValue"));
				  floRepayDto.setSumShareRate(dbManager.getDouble(resultSet,"shareRate"));
			
		    	floRepayDtoList.add(floRepayDto); 
			}
		    resultSet.close();
		    }
			return floRepayDtoList;
		}

		/**
		 * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. a'b
		 * becomes a''b; null is returned unchanged.
		 */
		private static String escapeLiteral(String value) {
			return value == null ? null : value.replaceAll("'", "''");
		}
			
}
