/*
 * Loads, saves, deletes and reports on reinsurance treaty data through a DBManager supplied by the
 * caller. The maintenance methods pass a shared treatyNo condition to per-table helpers, so the
 * treaty header and its risk, stati-type, reins and interest rows are handled together. The report
 * methods build SQL by concatenating values that escapeSql or escapeSqlList have quoted. They run
 * the query and map each row into TreatyReportPrintDto objects. The overloads that take a
 * collection merge their rows into that list by region or by year, so one list can pass through
 * several of them to gather different figures.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.TreatyDto;
import com.sylarix.reins.out.dto.custom.TreatyReportPrintDto;
import com.sylarix.reins.out.dto.domain.FhRiskDto;
import com.sylarix.reins.out.dto.domain.FhStatiTypeDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoFacBase;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhInterest;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhReins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhRisk;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhStatiType;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.sysframework.common.util.StringUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no instance state, and every method works on the DBManager passed in, so one instance can
 * serve any connection.
 */
public class DBTreaty {
	    /**
	     * Shared by all instances and used to log the report SQL at debug level.
	     */
	    private static Logger logger = Logger.getLogger(DBFcoFacBase.class);
	/**
	 * 根据合同号检索合同信息
	 * @param treatyNo
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
    public TreatyDto  findByPrimaryKey(String treatyNo, DBManager dbManager) throws Exception{  	
    	// The child tables are all filtered by this treatyNo condition; quotes are doubled first,
    	// so a value such as a'b stays inside the literal as 'a''b'.
    	String conditions = " treatyNo = '"+escapeSql(treatyNo)+"'";
    	TreatyDto treatyDto = new TreatyDto();
    	
    	// The header is looked up by the unescaped treatyNo. A TreatyDto is always returned, so a
    	// missing treaty gives a DTO holding whatever the helpers return when nothing matches.
    	treatyDto.setFhTreatyDto((new DBFhTreaty(dbManager)).findByPrimaryKey(treatyNo));
        // Risk, stati-type and reins rows are fetched with the plain condition, so their order is
        // not fixed here.
        treatyDto.setFhRiskDtoList((new DBFhRisk(dbManager)).findByConditions(conditions));
        treatyDto.setFhStatiTypeDtoList((new DBFhStatiType(dbManager)).findByConditions(conditions));
        
        treatyDto.setFhReinsDtoList((new DBFhReins(dbManager)).findByConditions(conditions));
        
        	conditions = " treatyNo = '"+escapeSql(treatyNo)+"' ORDER BY comCode";
         	conditions = " treatyNo = '"+escapeSql(treatyNo)+"' ORDER BY reinsNo";
        	// The interest query appends an ORDER BY to the condition, so these rows come back
        	// sorted by reinsNo.
        	treatyDto.setFhInterestDtoList((new DBFhInterest(dbManager)).findByConditions(conditions));
        
        
    	return treatyDto;    	
    } 
    /**
     * 删除合同信息									<br>
     * 															<br>
     * 在删除fhTreaty表中的一条记录之前应先删除该记录		<br>
     * 在fhRisk和fhStatiType表中的所有外键依赖记录，并删除外键依赖	<br>
     * 记录在fhReins表和fhInterest表中的记录（如果有）    <br>
     * @throws Exception
     */
    public void deleteTreaty(String treatyNo,DBManager dbManager) throws Exception{

        //删除fhInterest表中的信息
        String conditions = " treatyNo = '"+escapeSql(treatyNo)+"'";
        (new DBFhInterest(dbManager)).deleteByConditions(conditions);
//      删除fhReins表中的信息
        (new DBFhReins(dbManager)).deleteByConditions(conditions); 	
        //删除fhRisk表中的信息
        (new DBFhRisk(dbManager)).deleteByConditions(conditions);
        //删除fhStatiType表中的信息
        (new DBFhStatiType(dbManager)).deleteByConditions(conditions);
        //删除fhTreaty表中的信息	     		
        (new DBFhTreaty(dbManager)).delete(treatyNo);
    }
    /**
     * 先插入fhTreaty表中的记录，再插入该合同在fhRisk、
     * fhStatiType、fhReins和fhInterest表中的记录/集合（如果有）
     * @param treatyDto
     * @throws Exception 
     */
    public void saveTreaty(TreatyDto treatyDto,DBManager dbManager) throws Exception{
        // Any failure below is printed and then rethrown, and rows inserted before the failure are
        // not removed here.
        try{
            // A null DTO is rejected with a checked Exception, which the catch below also prints
            // and rethrows.
            if(treatyDto == null){
                throw new Exception("合同信息为空，无法更新！"); 
            }
            // Nothing at all is written when the header DTO is null, even if child lists are
            // present.
            if(treatyDto.getFhTreatyDto() != null){
            	(new DBFhTreaty(dbManager)).insert(treatyDto.getFhTreatyDto());

            	// Each child list is inserted only when it is non-null; an empty list is still
            	// passed on to insertAll.
            	if(treatyDto.getFhRiskDtoList() != null){
            		(new DBFhRisk(dbManager)).insertAll(treatyDto.getFhRiskDtoList());
                }  
            	if(treatyDto.getFhStatiTypeDtoList() != null){
            		(new DBFhStatiType(dbManager)).insertAll(treatyDto.getFhStatiTypeDtoList());
                }
            	if(treatyDto.getFhComInterDtoList() != null){
                }
            	if(treatyDto.getFhReinsDtoList() != null){
            		(new DBFhReins(dbManager)).insertAll(treatyDto.getFhReinsDtoList());
                }
            	if(treatyDto.getFhInterestDtoList() != null){
            		(new DBFhInterest(dbManager)).insertAll(treatyDto.getFhInterestDtoList());
                }
            }          
        }catch (Exception e){
        	e.printStackTrace();
            // Rethrowing the same exception object lets the caller see the original type and
            // message.
            throw e;
            
        }
    }
    
    
    /**
     * Returns the valid prpDRisk rows linked to classCode through prpDCodeRisk entries of code
     * type Risk. The mapping row's RiskCode is matched against classCode, and its CodeCode names
     * the prpDRisk risk. The list is empty when nothing matches.
     */
    public Collection getRisk(String classCode,DBManager dbManager) 
    						throws SQLException,Exception {
    FhRiskDto fhRiskDto = null;
    // Doubling quotes keeps classCode inside the string literal it is concatenated into.
    classCode = escapeSql(classCode);
    Collection fhRiskDtoList = new ArrayList();
    String statementstr = 
  	  "SELECT prpDRisk.* FROM prpDRisk, prpDCodeRisk" +
    " WHERE prpDCodeRisk.CodeType = 'Risk' " + 
    " AND prpDCodeRisk.RiskCode = '"+classCode+"'" +
    " AND prpDRisk.RiskCode = prpDCodeRisk.CodeCode" +
    //只取有效险种
    " AND prpDRisk.ValidStatus='1'";

    ResultSet resultSet = dbManager.executeQuery(statementstr);
    // Only riskCode and riskCName are mapped, both right-trimmed. A failure on one row is printed
    // and the loop moves on, while an error from next() itself propagates to the caller.
    while (resultSet.next()) {
      try {
          fhRiskDto = new FhRiskDto();          
          fhRiskDto.setRiskCode(StringUtils.rightTrim(resultSet.getString("riskCode")));
          fhRiskDto.setRiskName(StringUtils.rightTrim(resultSet.getString("riskCName")));
          
          fhRiskDtoList.add(fhRiskDto);
      } catch(Exception e) {
          e.printStackTrace();
      }
    }
    return fhRiskDtoList;
	}
    /**
     * 选出prpdStatiType中险种对应的保险险别
     * @param classCode
     * @param dbManager
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public Collection getStatiType(String classCode,DBManager dbManager) 
    							throws SQLException,Exception {
    	// Returns the stati-type rows (risk, kind and belong type) of the risks mapped from the
    	// given codes.
    	FhStatiTypeDto fhStatiTypeDto = null;
    	Collection fhStatiTypeDtoList = new ArrayList();
    	//去掉首尾字符
    	if(classCode.length()>1)
    	classCode=classCode.substring(1,classCode.length()-1);
    	// Expects classCode as a quoted list such as 'A','B'. The substring above removes the
    	// outer quotes, giving A','B, and escapeSqlList doubles quotes inside each item, so IN
    	// ('...') reads IN ('A','B'). A value of length 0 or 1 is used unchanged, and classCode
    	// must not be null because length() is called on it.
    	classCode=escapeSqlList(classCode);
    	// Joins each stati-type row to its risk and to the prpDCode entry of type BelongType for
    	// its belongType, limited to risks whose Risk mapping row has one of the given codes.
    	String statementstr =
  	  "Select a.riskCode, a.kindCode, a.belongType, b.riskCName, d.codeCName" +
    " From PrpDStatiType a, prpDRisk b, prpDCodeRisk c, prpDCode d" +
    " Where c.codeType = 'Risk' And c.riskCode IN ('"+classCode+"')" +
    " And a.riskCode = c.codeCode" + 
    " And a.riskCode = b.riskCode" + 
    " And d.codeType = 'BelongType'" +
    " And a.belongType = d.codeCode";
    System.out.println("wwww,statitype000con:: "+statementstr);
    ResultSet resultSet = dbManager.executeQuery(statementstr);
    // Only riskCode, kindCode and belongType reach the DTO; a row that fails to map is printed and
    // skipped.
    while (resultSet.next()) {
      try {
    	  fhStatiTypeDto = new FhStatiTypeDto();
    	  fhStatiTypeDto.setRiskCode(StringUtils.rightTrim(resultSet.getString("riskCode")));
    	  fhStatiTypeDto.setKindCode(StringUtils.rightTrim(resultSet.getString("kindCode")));
    	  fhStatiTypeDto.setBelongType(StringUtils.rightTrim(resultSet.getString("belongType")));
    	  fhStatiTypeDtoList.add(fhStatiTypeDto);
      } catch(Exception e) {
          e.printStackTrace();
      }
    }
    return fhStatiTypeDtoList;
	}
    /**
     * 按机构汇总合同项下首期分出保单的件数及折算为人民币的保额
     * @param dbManager
     * @param treatyNo
     * @param startDate
     * @param endDate
     * @param optType
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public Collection getPolicyInfoOfQ(DBManager dbManager,String treatyNo, String startDate, String endDate,String optType) throws SQLException,Exception {
		// All three values are concatenated into quoted literals, so their quotes are doubled
		// first. BETWEEN includes both startDate and endDate.
		treatyNo = escapeSql(treatyNo);
		startDate = escapeSql(startDate);
		endDate = escapeSql(endDate);
		TreatyReportPrintDto treatyReportPrintDto = null;
		Collection treatyReportList = new ArrayList();
		//按起保年份取人民币汇率折算
    	String statementstr="";
    	// optType "1" selects the longer riskCode list and any other value selects the shorter
    	// one. optType must not be null, since equals is called on it.
    	if(optType.equals("1")){ 
    
    	 // Finds plan rows with payType P, payTimes 1 and a reinsMode starting with 2 for this
    	 // treaty and date range, then follows them through fcoRetot to fcoPolicy. Policies are
    	 // counted per first two characters of comCode, so 1101 and 1199 fall into group 11. Each
    	 // amount is multiplied by the prpdExch rate whose base currency is the policy currency,
    	 // whose target is CNY and whose EXCHDATE year equals the policy startdate year.
    	 statementstr =" SELECT substr(comCode,1,2) comCode,COUNT(*) noOfRiskPQ, SUM(amount*(case exchRate when null then 1 else exchRate end)) amountPQ" 
    	 			+" FROM fcoPolicy ,prpdExch"
    	 			+" WHERE  riskCode IN('0103','0101','0104','0102','1502','1501') AND noticeNo IN( SELECT noticeNo FROM fcoRetot"
    	 			+" WHERE repolicyNo IN ( SELECT repolicyNo FROM fsoReplan " 
    	 			+" WHERE payType='P' AND SUBSTR(reinsMode,1,1)='2' AND treatyNo='"+treatyNo+"'" 
    	 			+" AND payTimes=1 "
    	 			+" AND payDate BETWEEN '"+startDate+"' AND '"+endDate+"'))"
    	 			+" AND fcoPolicy.currency = baseCurrency(+) "
    	 			+" AND EXCHCURRENCY = 'CNY' "
    	 			+" AND substr(EXCHDATE,1,4)=substr(startdate,1,4) "
    	 			+" GROUP BY SUBSTR(comCode,1,2) ";
    	   
    	}else{
    	statementstr =" SELECT substr(comCode,1,2) comCode,COUNT(*) noOfRiskPQ, SUM(amount*(case exchRate when null then 1 else exchRate end)) amountPQ" 
    	 			+" FROM fcoPolicy ,prpdExch WHERE "
    	 			+" riskCode IN('0103','0104','0102')"
    	 			+" AND noticeNo IN( SELECT noticeNo FROM fcoRetot"
    	 			+" WHERE repolicyNo IN ( SELECT repolicyNo FROM fsoReplan " 
    	 			+" WHERE payType='P' AND SUBSTR(reinsMode,1,1)='2' AND treatyNo='"+treatyNo+"'" 
    	 			+" AND payTimes=1 "
    	 			+" AND payDate BETWEEN '"+startDate+"' AND '"+endDate+"'))"
    	 			//汇率部分
    	 			+" AND fcoPolicy.currency = baseCurrency(+) "
    	 			+" AND EXCHCURRENCY = 'CNY' "
    	 			+" AND substr(EXCHDATE,1,4)=substr(startdate,1,4) "
    	 			+" GROUP BY SUBSTR(comCode,1,2) ";
    		
    	}
    	logger.debug(statementstr);
    	ResultSet resultSet = dbManager.executeQuery(statementstr);
    	// Each group becomes a new DTO with regionFlag set to the two-character code, the count in
    	// noOfRiskPQ and the converted total in amountQ.
    	while (resultSet.next()) {
    		try {
    			treatyReportPrintDto = new TreatyReportPrintDto();
    			treatyReportPrintDto.setRegionFlag(resultSet.getString("comCode"));System.out.println("comcode"+treatyReportPrintDto.getRegionFlag());
    			treatyReportPrintDto.setNoOfRiskPQ(resultSet.getDouble("noOfRiskPQ"));System.out.println("noOfRiskPQ"+treatyReportPrintDto.getNoOfRiskPQ());
    			treatyReportPrintDto.setAmountQ(resultSet.getDouble("amountPQ"));System.out.println("amountQ"+treatyReportPrintDto.getRegionFlag());
    			treatyReportList.add(treatyReportPrintDto);
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
    	System.out.println("treatyReportList.size"+treatyReportList.size());
    	return treatyReportList;
    }
	/**
	 * Runs the same query as the four-argument version but merges the results into
	 * treatyReportList. The list is changed in place and also returned.
	 */
	public Collection getPolicyInfoOfQ(DBManager dbManager,String treatyNo, String startDate, String endDate,Collection treatyReportList,String optType) throws SQLException,Exception {
		treatyNo = escapeSql(treatyNo);
		startDate = escapeSql(startDate);
		endDate = escapeSql(endDate);
		TreatyReportPrintDto treatyReportPrintDto = null;
		boolean find = false;
    	String statementstr="";
    	if(optType.equals("1")){
    	 statementstr =" SELECT substr(comCode,1,2) comCode,COUNT(*) noOfRiskPQ, SUM(amount*(case exchRate when null then 1 else exchRate end)) amountPQ" 
    	 			+" FROM fcoPolicy ,prpdExch"
    	 			+" WHERE  riskCode IN('0103','0101','0104','0102','1502','1501') AND noticeNo IN( SELECT noticeNo FROM fcoRetot"
    	 			+" WHERE repolicyNo IN ( SELECT repolicyNo FROM fsoReplan " 
    	 			+" WHERE payType='P' AND SUBSTR(reinsMode,1,1)='2' AND treatyNo='"+treatyNo+"'" 
    	 			+" AND payTimes=1 "
    	 			+" AND payDate BETWEEN '"+startDate+"' AND '"+endDate+"'))"
    	 			+" AND fcoPolicy.currency = baseCurrency(+) "
    	 			+" AND EXCHCURRENCY = 'CNY' "
    	 			+" AND substr(EXCHDATE,1,4)=substr(startdate,1,4) "
    	 			+" GROUP BY SUBSTR(comCode,1,2) ";
    	}else{
    	statementstr =" SELECT substr(comCode,1,2) comCode,COUNT(*) noOfRiskPQ, SUM(amount*(case exchRate when null then 1 else exchRate end)) amountPQ" 
    	 			+" FROM fcoPolicy ,prpdExch WHERE "
    	 			+" riskCode IN('0103','0104','0102')"
    	 			+" AND noticeNo IN( SELECT noticeNo FROM fcoRetot"
    	 			+" WHERE repolicyNo IN ( SELECT repolicyNo FROM fsoReplan " 
    	 			+" WHERE payType='P' AND SUBSTR(reinsMode,1,1)='2' AND treatyNo='"+treatyNo+"'" 
    	 			+" AND payTimes=1 "
    	 			+" AND payDate BETWEEN '"+startDate+"' AND '"+endDate+"'))"
    	 			+" AND fcoPolicy.currency = baseCurrency(+) "
    	 			+" AND EXCHCURRENCY = 'CNY' "
    	 			+" AND substr(EXCHDATE,1,4)=substr(startdate,1,4) "
    	 			+" GROUP BY SUBSTR(comCode,1,2) ";
    	}
    	logger.debug(statementstr);
    	ResultSet resultSet = dbManager.executeQuery(statementstr);
    	while (resultSet.next()) {
    		try {
    			find = false;
    			// Every DTO whose regionFlag equals the group's code is updated, not just the
    			// first one. A new DTO is appended only after the iterator has finished, so the
    			// collection is never changed while it is being iterated.
    			Iterator itList = treatyReportList.iterator();
    			while(itList.hasNext()){
    				treatyReportPrintDto=(TreatyReportPrintDto)itList.next();
    				// If comCode is null, equals throws; the catch prints the error and that group
    				// is dropped.
    				if(resultSet.getString("comCode").equals(treatyReportPrintDto.getRegionFlag())){
    					treatyReportPrintDto.setNoOfRiskPQ(resultSet.getDouble("noOfRiskPQ"));
    					treatyReportPrintDto.setAmountQ(resultSet.getDouble("amountPQ"));
    					find = true;
    				}
    			}
    			// A region not yet in the list gets a new DTO carrying only these policy figures,
    			// with its other fields left unset.
    			if(!find){
    				treatyReportPrintDto = new TreatyReportPrintDto();
    				treatyReportPrintDto.setRegionFlag(resultSet.getString("comCode"));
    				treatyReportPrintDto.setNoOfRiskPQ(resultSet.getDouble("noOfRiskPQ"));
    				treatyReportPrintDto.setAmountQ(resultSet.getDouble("amountPQ"));
    				treatyReportList.add(treatyReportPrintDto);
    			}
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
    	return treatyReportList;
    }
    /**
     * 按机构汇总合同项下首期分出保单（0701、0801、0802、0201险种）的件数及折算为人民币的保额
     * @param dbManager
     * @param treatyNo
     * @param startDate
     * @param endDate
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public Collection getPolicyInfoOfG(DBManager dbManager,String treatyNo, String startDate, String endDate) 
    								throws SQLException,Exception {
    TreatyReportPrintDto treatyReportPrintDto = null;
    Collection treatyReportList = new ArrayList();
    treatyNo = escapeSql(treatyNo);
    startDate = escapeSql(startDate);
    endDate = escapeSql(endDate);
    // Same query shape as the Q query but with a fixed four-code riskCode list and no optType
    // choice. Results go into noOfRiskPG and amountG instead.
    String statementstr =" SELECT substr(comCode,1,2) comCode,COUNT(*) noOfRiskPG, SUM(amount*(case exchRate when null then 1 else exchRate end)) amountPG" 
	 					+" FROM fcoPolicy ,prpdExch WHERE "
	 					+" riskCode IN('0701','0801','0802','0201')"
	 					+" AND noticeNo IN( SELECT noticeNo FROM fcoRetot"
	 					+" WHERE repolicyNo IN ( SELECT repolicyNo FROM fsoReplan " 
	 					+" WHERE payType='P' AND SUBSTR(reinsMode,1,1)='2' AND treatyNo='"+treatyNo+"'" 
	 					+" AND payTimes=1 "
	 					+" AND payDate BETWEEN '"+startDate+"' AND '"+endDate+"'))"
	 					//汇率部分
	 					+" AND fcoPolicy.currency = baseCurrency(+) "
	 					+" AND EXCHCURRENCY = 'CNY' "
	 					+" AND substr(EXCHDATE,1,4)=substr(startdate,1,4) "
	 					+" GROUP BY SUBSTR(comCode,1,2) ";                            
    logger.debug(statementstr);
    ResultSet resultSet = dbManager.executeQuery(statementstr);
    while (resultSet.next()) {
      try { 
	        treatyReportPrintDto = new TreatyReportPrintDto();
	        treatyReportPrintDto.setRegionFlag(resultSet.getString("comCode"));
	        treatyReportPrintDto.setNoOfRiskPG(resultSet.getDouble("noOfRiskPG"));
			treatyReportPrintDto.setAmountG(resultSet.getDouble("amountPG"));
	        
	        treatyReportList.add(treatyReportPrintDto);
      } catch(Exception e) {
          e.printStackTrace();
      }
    }
    System.out.println("in getPolicyInfoOfG treatyReportList.size"+treatyReportList.size());
    return treatyReportList;
	}
	/**
	 * Merges the G figures into treatyReportPrintList by region, matching and appending as the Q
	 * merge overload does. A list built by getPolicyInfoOfQ can therefore carry both sets of
	 * figures for each region.
	 */
	public Collection getPolicyInfoOfG(DBManager dbManager,String treatyNo, String startDate, String endDate,Collection treatyReportPrintList) throws SQLException,Exception {
		treatyNo = escapeSql(treatyNo);
		startDate = escapeSql(startDate);
		endDate = escapeSql(endDate);
		TreatyReportPrintDto treatyReportPrintDto = null;
		boolean find = false;
    	String statementstr =" SELECT substr(comCode,1,2) comCode,COUNT(*) noOfRiskPG, SUM(amount*(case exchRate when null then 1 else exchRate end)) amountPG" 
	 					+" FROM fcoPolicy ,prpdExch WHERE "
	 					+" riskCode IN('0701','0801','0802','0201')"
	 					+" AND noticeNo IN( SELECT noticeNo FROM fcoRetot"
	 					+" WHERE repolicyNo IN ( SELECT repolicyNo FROM fsoReplan " 
	 					+" WHERE payType='P' AND SUBSTR(reinsMode,1,1)='2' AND treatyNo='"+treatyNo+"'" 
	 					+" AND payTimes=1 "
	 					+" AND payDate BETWEEN '"+startDate+"' AND '"+endDate+"'))"
	 					//汇率部分
	 					+" AND fcoPolicy.currency = baseCurrency(+) "
	 					+" AND EXCHCURRENCY = 'CNY' "
	 					+" AND substr(EXCHDATE,1,4)=substr(startdate,1,4) "
	 					+" GROUP BY SUBSTR(comCode,1,2) ";      
    	logger.debug(statementstr);
    	ResultSet resultSet = dbManager.executeQuery(statementstr);
    	while (resultSet.next()) {
    		try {
    			find = false;
    			Iterator itList = treatyReportPrintList.iterator();
    			while(itList.hasNext()){
    				treatyReportPrintDto=(TreatyReportPrintDto)itList.next();System.out.println("comCode"+resultSet.getString("comCode"));System.out.println("treatyReportPrintDto.getRegionFlag()"+treatyReportPrintDto.getRegionFlag());
    				if(resultSet.getString("comCode").equals(treatyReportPrintDto.getRegionFlag())){
    					treatyReportPrintDto.setNoOfRiskPG(resultSet.getDouble("noOfRiskPG"));
    					treatyReportPrintDto.setAmountG(resultSet.getDouble("amountPG"));
    					find = true;
    				}
    			}
    			if(!find){
    				treatyReportPrintDto = new TreatyReportPrintDto();
    				treatyReportPrintDto.setRegionFlag(resultSet.getString("comCode"));
    				treatyReportPrintDto.setNoOfRiskPG(resultSet.getDouble("noOfRiskPG"));
    				treatyReportPrintDto.setAmountG(resultSet.getDouble("amountPG"));
    				treatyReportPrintList.add(treatyReportPrintDto);
    			}
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}System.out.println("-----treatyReportPrintList:"+treatyReportPrintList.size());
    	return treatyReportPrintList;
    }
	/**
	 * Sums claim payments per region. Plan rows with payType C, payTimes 1 and a reinsMode
	 * starting with 2 lead through floRetot to floPay, and payValue is converted sumPay plus
	 * converted sumFee. For example, sumPay 100 and sumFee 20 at rate 7 give 840. Results merge by
	 * region into noOfRiskCQ and payValueQ.
	 */
	public Collection getPayInfoOfQ(DBManager dbManager,String treatyNo,String startDate,String endDate,Collection treatyReportPrintList,String optType) throws SQLException,Exception {
		treatyNo = escapeSql(treatyNo);
		startDate = escapeSql(startDate);
		endDate = escapeSql(endDate);
		TreatyReportPrintDto treatyReportPrintDto = null;
		boolean find = false;
    	String statementstr="";
    			// optType "1" widens the riskCode list just as in getPolicyInfoOfQ; optType must
    			// not be null.
    			if(optType.equals("1")){
    			 statementstr =" SELECT substr(comCode,1,2) comCode,COUNT(*) noOfRiskCQ, SUM(sumPay*(case exchRate when null then 1 else exchRate end))+SUM(sumFee*(case exchRate when null then 1 else exchRate end)) payValue" 
    	    	 			+" FROM floPay ,prpdExch"
    	    	 			+" WHERE  riskCode IN('0103','0101','0104','0102','1502','1501') AND claimNo IN( SELECT claimNo FROM floRetot"
    	    	 			+" WHERE repayNo IN ( SELECT repayNo FROM fsoReplan " 
    	    	 			+" WHERE payType='C' AND SUBSTR(reinsMode,1,1)='2' AND treatyNo='"+treatyNo+"'" 
    	    	 			+" AND payTimes=1 "
    	    	 			+" AND payDate BETWEEN '"+startDate+"' AND '"+endDate+"'))"
    	    	 			+" AND floPay.currency = baseCurrency(+) "
    	    	 			+" AND EXCHCURRENCY = 'CNY' "
    	    	 			+" AND substr(EXCHDATE,1,4)=substr(startdate,1,4) "
    	    	 			+" GROUP BY SUBSTR(comCode,1,2) ";
    			}else{
    	statementstr =" SELECT substr(comCode,1,2) comCode,COUNT(*) noOfRiskCQ, SUM(sumPay*(case exchRate when null then 1 else exchRate end))+SUM(sumFee*(case exchRate when null then 1 else exchRate end)) payValue" 
	 					+" FROM floPay ,prpdExch WHERE "
	 					+" riskCode IN('0103','0104','0102')"
	 					+" AND claimNo IN( SELECT claimNo FROM floRetot"
	 					+" WHERE repayNo IN ( SELECT repayNo FROM fsoReplan " 
	 					+" WHERE payType='C' AND SUBSTR(reinsMode,1,1)='2' AND treatyNo='"+treatyNo+"'"
	 					+" AND payTimes=1 "
	 					+" AND payDate BETWEEN '"+startDate+"' AND '"+endDate+"'))"
	 					//汇率部分
	 					+" AND floPay.currency = baseCurrency(+) "
	 					+" AND EXCHCURRENCY = 'CNY' "
	 					+" AND substr(EXCHDATE,1,4)=substr(startdate,1,4) "
	 					+" GROUP BY SUBSTR(comCode,1,2) ";      
    			}
    	logger.debug(statementstr);
    	ResultSet resultSet = dbManager.executeQuery(statementstr);
    	// Matching and appending follow the same rules as the other region merges, so every DTO
    	// with an equal regionFlag receives the claim figures.
    	while (resultSet.next()) {
    		try {
    			find = false;
    			Iterator itList = treatyReportPrintList.iterator();
    			System.out.println("treatyReportList.size"+treatyReportPrintList.size());
    			while(itList.hasNext()){
    				treatyReportPrintDto=(TreatyReportPrintDto)itList.next();System.out.println("comCode"+resultSet.getString("comCode"));System.out.println("treatyReportPrintDto.getRegionFlag()"+treatyReportPrintDto.getRegionFlag());
    				if(resultSet.getString("comCode").equals(treatyReportPrintDto.getRegionFlag())){
    					treatyReportPrintDto.setNoOfRiskCQ(resultSet.getDouble("noOfRiskCQ"));
    					treatyReportPrintDto.setPayValueQ(resultSet.getDouble("payValue"));
    					find = true;System.out.println("find = true");
    				}
    			}
    			if(!find){
    				treatyReportPrintDto = new TreatyReportPrintDto();
    				treatyReportPrintDto.setRegionFlag(resultSet.getString("comCode"));
    				treatyReportPrintDto.setNoOfRiskCQ(resultSet.getDouble("noOfRiskCQ"));
    				treatyReportPrintDto.setPayValueQ(resultSet.getDouble("payValue"));
    				treatyReportPrintList.add(treatyReportPrintDto);
    			}
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
    	return treatyReportPrintList;
	}
	/**
	 * Totals the treaty's plan rows with payType P or E in the date range, per currency and
	 * underwriting year. Commission and taxes apply the treaty's belongType 00 interest rates for
	 * itemNo 02 and 03, which are stored as percentages. For example, payValue 1000 with itemRate
	 * 25 gives a commission of 250.
	 */
	public Collection getPolicyInfo(DBManager dbManager,String treatyNo, String startDate, String endDate) throws SQLException,Exception {
		treatyNo = escapeSql(treatyNo);
		startDate = escapeSql(startDate);
		endDate = escapeSql(endDate);
		TreatyReportPrintDto treatyReportPrintDto = null;
		Collection treatyReportList = new ArrayList();
		// Each rate comes from a scalar subquery. If it finds no row, the product and the SUM are
		// null and getDouble reads them as 0. More than one distinct rate makes the database
		// reject the query.
		String statementstr=" SELECT currency,SUM(payValue) premium,SUM(payValue*( SELECT DISTINCT itemRate/100 "
                    	+" FROM fhInterest WHERE belongType='00' AND itemNo='02' "
						+" AND treatyNo='"+treatyNo+"')) AS commission, "
						+" SUM(payValue*(SELECT DISTINCT itemRate/100 "
						+" FROM fhInterest WHERE belongType='00' AND itemNo='03' "
                    	+" AND treatyNo='"+treatyNo+"')) AS taxes ,uwYear"
                    	+" FROM fsoReplan "
                    	+" WHERE treatyNo='"+treatyNo+"'"
                    	+" AND (payType='P' or payType='E') "
                    	+" AND payDate BETWEEN '"+startDate+"' AND '"+endDate+"'"
                    	+" GROUP BY currency,uwYear";
    	logger.debug(statementstr);
    	ResultSet resultSet = dbManager.executeQuery(statementstr);
    	// Grouping includes currency, so one year can appear in several DTOs, one per currency.
    	// Each DTO keeps year, premium, commission and taxes.
    	while (resultSet.next()) {
    		try {
    			treatyReportPrintDto = new TreatyReportPrintDto();
    			treatyReportPrintDto.setYear(resultSet.getString("uwYear"));
    			treatyReportPrintDto.setPremium(resultSet.getDouble("premium"));
    			treatyReportPrintDto.setCommission(resultSet.getDouble("commission"));
    			treatyReportPrintDto.setTaxes(resultSet.getDouble("taxes"));
    			treatyReportList.add(treatyReportPrintDto);
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
    	System.out.println("in getPolicyInfoOfG treatyReportList.size"+treatyReportList.size());
    	return treatyReportList;
	}
	/**
	 * Totals the treaty's plan rows with payType C or F per currency and year. It merges them by
	 * year into treatyReportList, such as the list getPolicyInfo returns.
	 */
	public Collection getPayInfo(DBManager dbManager,String treatyNo, String startDate, String endDate,Collection treatyReportList) throws SQLException,Exception {
		treatyNo = escapeSql(treatyNo);
		startDate = escapeSql(startDate);
		endDate = escapeSql(endDate);
		TreatyReportPrintDto treatyReportPrintDto = null;
		boolean find = false;
		String statementstr=" SELECT currency,SUM(payValue) paid, uwYear "
                    	+" FROM fsoReplan "
                    	+" WHERE treatyNo='"+treatyNo+"'"
                    	+" AND (payType='C' or payType='F') "
                    	+" AND payDate BETWEEN '"+startDate+"' AND '"+endDate+"'"
                    	+" GROUP BY currency ,uwYear";
    	logger.debug(statementstr);
    	ResultSet resultSet = dbManager.executeQuery(statementstr);
    	while (resultSet.next()) {
    		try {
    			find = false;
    			Iterator it = treatyReportList.iterator();
    			while(it.hasNext()){
    				treatyReportPrintDto = (TreatyReportPrintDto)it.next();
    				// Matching is by year alone, so every DTO of that year receives this row's
    				// paid value, and a later row for the same year overwrites it. A DTO with a
    				// null year makes equals throw, and that row is then skipped.
    				if(treatyReportPrintDto.getYear().equals(resultSet.getString("uwYear"))){
    					treatyReportPrintDto.setPaid(resultSet.getDouble("paid"));
    					find = true;
    				}
    			}
    			// A year with claim rows but no premium row gets a DTO holding only year and paid.
    			if(!find){
    				treatyReportPrintDto = new TreatyReportPrintDto();
    				treatyReportPrintDto.setYear(resultSet.getString("uwYear"));
    				treatyReportPrintDto.setPaid(resultSet.getDouble("paid"));
    				treatyReportList.add(treatyReportPrintDto);
    			}
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
    	System.out.println("in getPayInfo treatyReportList.size"+treatyReportList.size());
    	return treatyReportList;
	}
	/**
	 * Builds the premium section of a titled summary from one aggregate over the treaty's P and E
	 * plan rows in the date range. The result is split into three DTOs titled Premiums, Commission
	 * and Taxes, each with its amount in the premium field.
	 */
	public Collection getTreatyReport3Info(DBManager dbManager,String treatyNo, String startDate, String endDate) throws SQLException,Exception {
		treatyNo = escapeSql(treatyNo);
		startDate = escapeSql(startDate);
		endDate = escapeSql(endDate);
		TreatyReportPrintDto treatyReportPrintDto = null;
		Collection treatyReportList = new ArrayList();
		String statementstr=" SELECT sum(payValue) premium,sum(payValue * (SELECT DISTINCT itemRate/100 "
                    	+" FROM fhInterest WHERE belongType='00' AND itemNo='02' "
						+" AND treatyNo='"+treatyNo+"')) commission, "
						+" sum(payValue * (SELECT DISTINCT itemRate/100 FROM fhInterest "
						+" WHERE belongType='00' AND itemNo='03' AND treatyNo='"+treatyNo+"')) tax "
                    	+" FROM fsoReplan"
                    	+" WHERE payDate BETWEEN '"+startDate+"' AND '"+endDate+"'"
                    	+" AND treatyNo = '"+treatyNo+"'"
                    	+" AND payType IN ('P','E') ";
    	logger.debug(statementstr);
    	ResultSet resultSet = dbManager.executeQuery(statementstr);
    	// An aggregate without GROUP BY always returns one row, so the three DTOs are added even
    	// when nothing matches, with amounts of 0.
    	while (resultSet.next()) {
    		try {
    			treatyReportPrintDto = new TreatyReportPrintDto();
    			// Only the Premiums DTO carries a year, the first four characters of startDate. A
    			// shorter startDate throws here, the catch prints it, and none of the three DTOs
    			// is added.
    			treatyReportPrintDto.setYear(startDate.substring(0,4));
    			treatyReportPrintDto.setPremium(resultSet.getDouble("premium"));
    			treatyReportPrintDto.setTitle("Premiums");
    			treatyReportList.add(treatyReportPrintDto);
    			
    			treatyReportPrintDto = new TreatyReportPrintDto();
    			treatyReportPrintDto.setPremium(resultSet.getDouble("commission"));
    			treatyReportPrintDto.setTitle("Commission");
    			treatyReportList.add(treatyReportPrintDto);
    			
    			treatyReportPrintDto = new TreatyReportPrintDto();
    			treatyReportPrintDto.setPremium(resultSet.getDouble("tax"));
    			treatyReportPrintDto.setTitle("Taxes");
    			treatyReportList.add(treatyReportPrintDto);
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
    	System.out.println("in getTreatyReport3InfoInfo treatyReportList.size"+treatyReportList.size());
    	return treatyReportList;
	}
	/**
	 * Appends a Losses Paid DTO to the end of treatyReportList, totalling the treaty's C and F
	 * plan rows in the date range with the amount in the premium field. Called after
	 * getTreatyReport3Info, it lands after Taxes.
	 */
	public Collection getTreatyReport3LossInfo(DBManager dbManager,String treatyNo, String startDate, String endDate,Collection treatyReportList) 
            throws SQLException,Exception {
		treatyNo = escapeSql(treatyNo);
		startDate = escapeSql(startDate);
		endDate = escapeSql(endDate);
		String statementstr=" SELECT sum(payValue) loss FROM fsoReplan"
                    	+" WHERE payDate BETWEEN '"+startDate+"' AND '"+endDate+"'"
                    	+" AND treatyNo = '"+treatyNo+"'"
                    	+" AND payType IN ('C','F') ";
    	logger.debug(statementstr);
    	ResultSet resultSet = dbManager.executeQuery(statementstr);
    	while (resultSet.next()) {
    		try {
    			TreatyReportPrintDto treatyReportPrintDto = new TreatyReportPrintDto();
    			treatyReportPrintDto.setPremium(resultSet.getDouble("loss"));
    			treatyReportPrintDto.setTitle("Losses Paid");
    			treatyReportList.add(treatyReportPrintDto);
     		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
    	System.out.println("in getPayInfo treatyReportList.size"+treatyReportList.size());
    	return treatyReportList;
	}
	/**
	 * Appends a Losses O/S DTO built the same way from payType O plan rows. When there are no such
	 * rows, the single aggregate row reads as 0.
	 */
	public Collection getTreatyReport3OsLossInfo(DBManager dbManager,String treatyNo, String startDate, String endDate,Collection treatyReportList) 
            throws SQLException,Exception {
		treatyNo = escapeSql(treatyNo);
		startDate = escapeSql(startDate);
		endDate = escapeSql(endDate);
		String statementstr=" SELECT sum(payValue) osLoss FROM fsoReplan"
                    	+" WHERE payDate BETWEEN '"+startDate+"' AND '"+endDate+"'"
                    	+" AND treatyNo = '"+treatyNo+"'"
                    	+" AND payType = 'O' ";
    	logger.debug(statementstr);
    	ResultSet resultSet = dbManager.executeQuery(statementstr);
    	while (resultSet.next()) {
    		try {
    			TreatyReportPrintDto treatyReportPrintDto = new TreatyReportPrintDto();
    			treatyReportPrintDto.setPremium(resultSet.getDouble("osLoss"));
    			treatyReportPrintDto.setTitle("Losses O/S");
    			treatyReportList.add(treatyReportPrintDto);
     		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
    	System.out.println("in getPayInfo treatyReportList.size"+treatyReportList.size());
    	return treatyReportList;
	}
	/**
	 * Loads one fhTreaty row chosen by strCondition, which is appended unchanged after AND and may
	 * refer to fhTreaty as a and fhRisk as b. Only treaties with at least one fhRisk row can
	 * match, and DISTINCT folds the copies the join produces when there are several risk rows.
	 */
	public FhTreatyDto getTreatyInfoByCondition(String strCondition,DBManager dbManager) throws SQLException,Exception {
		// A DTO is returned even when nothing matches, with its fields unset. If several treaties
		// match, each row overwrites the same DTO and the last row read wins.
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		String statementstr = "SELECT DISTINCT a.* FROM fhTreaty a, fhRisk b WHERE a.treatyNo = b.treatyNo AND "+strCondition;
    	ResultSet resultSet = dbManager.executeQuery(statementstr);
    	// Columns are read by position, so this mapping depends on the column order of fhTreaty,
    	// and positions not listed here are not copied. A failure while mapping a row is printed
    	// and the loop continues.
    	while (resultSet.next()) {
    		try {
    			//合同号
    			fhTreatyDto.setTreatyNo(dbManager.getString(resultSet,1));
    			//参照编号
    			fhTreatyDto.setRefNo(dbManager.getString(resultSet,2));
    			//合同名称
    			fhTreatyDto.setTreatyName(dbManager.getString(resultSet,3));
    			//合同类别
    			fhTreatyDto.setTreatyType(dbManager.getString(resultSet,4));
    			//核保年度
    			fhTreatyDto.setUwYear(dbManager.getString(resultSet,5));
    			//合同起始日期
    			fhTreatyDto.setStartDate(dbManager.getDateTime(resultSet,13,6));
    			//合同终止日期
    			fhTreatyDto.setEndDate(dbManager.getDateTime(resultSet,13,7));

    			//币别
    			fhTreatyDto.setCurrency(dbManager.getString(resultSet,13));
    			//自留额
    			fhTreatyDto.setRetentionValue(dbManager.getDouble(resultSet,14));
    			//合同责任限额
    			fhTreatyDto.setLimitValue(dbManager.getDouble(resultSet,17));
    			//EGPI
    			fhTreatyDto.setEGPI(dbManager.getDouble(resultSet,20));
    			
    			//AccPeriod
    			fhTreatyDto.setAccPeriod(dbManager.getString(resultSet,23));
    			
    			//佣金率
    			fhTreatyDto.setCommRate(dbManager.getDouble(resultSet,25));
    			//Remark
    			fhTreatyDto.setRemarks(dbManager.getString(resultSet,27));
    			
    			//StateFlag
    			fhTreatyDto.setStateFlag(dbManager.getString(resultSet,29));
    			//CreaterCode
    			fhTreatyDto.setCreaterCode(dbManager.getString(resultSet,30));
    			//UpdaterCode
    			fhTreatyDto.setUpdaterCode(dbManager.getString(resultSet,32));
    			//Flag
    			fhTreatyDto.setFlag(dbManager.getString(resultSet,34));
    			//OptType
    			fhTreatyDto.setOptType(dbManager.getString(resultSet,35));
     		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
		return fhTreatyDto;
	}
	/**
	 * 将字符串转为SQL字符常量内容（单引号加倍）
	 */
	private static String escapeSql(String value) {
		// Null is returned unchanged. Otherwise each single quote is doubled, so a'b becomes a''b
		// and reads back as a'b inside a quoted literal.
		if (value == null) {
			return value;
		}
		return value.replaceAll("'", "''");
	}
	/**
	 * 对以 ',' 分隔的代码列表逐项转为SQL字符常量内容
	 */
	private static String escapeSqlList(String list) {
		if (list == null) {
			return list;
		}
		// Splits on the ',' separator so that quotes inside items are doubled while the separators
		// stay single: x'y','z becomes x''y','z. The -1 limit keeps trailing empty items, so a
		// list ending in ',' keeps that separator when rejoined.
		String[] items = list.split("','", -1);
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				buffer.append("','");
			}
			buffer.append(escapeSql(items[i]));
		}
		return buffer.toString();
	}
	
}
