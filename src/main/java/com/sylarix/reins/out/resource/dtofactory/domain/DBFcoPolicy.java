/*
 * Reads and updates ceded policy rows in the fcoPolicy table on top of the base class. One method
 * maps every column of a caller-built report query into FcoPolicyDto objects. Another totals
 * Amount and Premium per currency for a main policy number, and a third changes one character of
 * the Flag column for a notice number. The query methods use the DBManager passed in, while the
 * update uses the inherited dbManager; the two methods that build their own SQL embed text values
 * through escapeSql.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title:分出保单信息</p>
 * <p>Description: 分出保单信息 </p>
 */
public class DBFcoPolicy extends DBFcoPolicyBase{
	
	/**
	 * Used only by updateFlag, to log the statement it is about to run.
	 */
	private static Logger log = Logger.getLogger(DBFcoPolicy.class.getName());

	public DBFcoPolicy(DBManager conn) {
		super(conn);
	}
   /**
	 * 对应报表展示页面，用于加载FcoPolicyDto对象集合的查询语句
	 * @param strSql
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
  public Collection findByReportPrintConditions(String strSql,DBManager dbManager) throws SQLException,Exception{
    // The SQL runs exactly as given, so its select list must supply every column read below by
    // name; an empty result yields an empty collection.
    String statementstr = strSql;   
    Collection fcoPolicyDtoList = new ArrayList();
    FcoPolicyDto fcoPolicyDto = null;
    ResultSet resultSet = dbManager.executeQuery(statementstr);
    
    while (resultSet.next()) {
      try {
      	// Each row gets a fresh DTO. If a getter throws partway through, the error is printed and
      	// the DTO is still added, holding only the fields set before the failure.
      	fcoPolicyDto = new FcoPolicyDto();

      	fcoPolicyDto.setNoticeNo(dbManager.getString(resultSet, "NoticeNo"));
      	fcoPolicyDto.setPolicyNo(dbManager.getString(resultSet, "PolicyNo"));
      	fcoPolicyDto.setMainPolicyNo(dbManager.getString(resultSet, "MainPolicyNo"));
      	fcoPolicyDto.setContractNo(dbManager.getString(resultSet, "ContractNo"));
      	fcoPolicyDto.setClassCode(dbManager.getString(resultSet, "ClassCode"));
      	fcoPolicyDto.setRiskCode(dbManager.getString(resultSet, "RiskCode"));
      	fcoPolicyDto.setComCode(dbManager.getString(resultSet, "ComCode"));
      	fcoPolicyDto.setComName(dbManager.getString(resultSet, "ComName"));
      	fcoPolicyDto.setUwYear(dbManager.getString(resultSet, "UwYear"));
	      // Every date column here goes through getDateTime with the same extra argument 13; keep
	      // it the same when adding date columns.
	      fcoPolicyDto.setReportDate(dbManager.getDateTime(resultSet,
	          13, "ReportDate"));
      	fcoPolicyDto.setInsuredName(dbManager.getString(resultSet,
          "InsuredName"));
      	fcoPolicyDto.setRegionCode(dbManager.getString(resultSet, "RegionCode"));
	      fcoPolicyDto.setStartDate(dbManager.getDateTime(resultSet,
	          13, "StartDate"));
	      fcoPolicyDto.setEndDate(dbManager.getDateTime(resultSet, 13,
	          "EndDate"));
	      fcoPolicyDto.setStartFixDate(dbManager.getDateTime(resultSet,
	          13, "StartFixDate"));
	      fcoPolicyDto.setEndFixDate(dbManager.getDateTime(resultSet,
	          13, "EndFixDate"));
	      fcoPolicyDto.setStartAddDate(dbManager.getDateTime(resultSet,
	          13, "StartAddDate"));
	      fcoPolicyDto.setEndAddDate(dbManager.getDateTime(resultSet,
	          13, "EndAddDate"));
      	fcoPolicyDto.setBusinessNature(dbManager.getString(resultSet,
          "BusinessNature"));
      	fcoPolicyDto.setProductNature(dbManager.getString(resultSet,
          "ProductNature"));
      	fcoPolicyDto.setRegion(dbManager.getString(resultSet, "Region"));
	      fcoPolicyDto.setRetroActive(dbManager.getDateTime(resultSet,
	          13, "RetroActive"));
      	fcoPolicyDto.setRegionFlag(dbManager.getString(resultSet, "RegionFlag"));
      	fcoPolicyDto.setClaimFlag(dbManager.getString(resultSet, "ClaimFlag"));
      	fcoPolicyDto.setCrestaZone(dbManager.getString(resultSet, "CrestaZone"));
      	fcoPolicyDto.setConstructStru(dbManager.getString(resultSet,
          "ConstructStru"));
      	// ConstructAge, and later Tonnage, LoadTon and the amount, rate and count fields, are read
      	// as doubles. Codes, flags and the CreateDTime and UpdateDTime text fields are read as
      	// strings.
      	fcoPolicyDto.setConstructAge(dbManager.getDouble(resultSet, "ConstructAge"));
      	fcoPolicyDto.setQuakeGrade(dbManager.getString(resultSet, "QuakeGrade"));
      	fcoPolicyDto.setItemName(dbManager.getString(resultSet, "ItemName"));
      	fcoPolicyDto.setItemAddr(dbManager.getString(resultSet, "ItemAddr"));
      	fcoPolicyDto.setTransMode(dbManager.getString(resultSet, "TransMode"));
      	fcoPolicyDto.setConveyCode(dbManager.getString(resultSet, "ConveyCode"));
      	fcoPolicyDto.setConveyName(dbManager.getString(resultSet, "ConveyName"));
      	fcoPolicyDto.setConveyType(dbManager.getString(resultSet, "ConveyType"));
      	
      	fcoPolicyDto.setConveyFlag(dbManager.getString(resultSet, "ConveyFlag"));
      	fcoPolicyDto.setMakeYear(dbManager.getString(resultSet, "MakeYear"));
      	fcoPolicyDto.setDistance(dbManager.getString(resultSet, "Distance"));
      	fcoPolicyDto.setConveyGrade(dbManager.getString(resultSet, "ConveyGrade"));
      	fcoPolicyDto.setTonnage(dbManager.getDouble(resultSet, "Tonnage"));
      	fcoPolicyDto.setLoadTon(dbManager.getDouble(resultSet, "LoadTon"));

      	fcoPolicyDto.setCurrency(dbManager.getString(resultSet, "Currency"));
      	fcoPolicyDto.setAmount(dbManager.getDouble(resultSet, "Amount"));
        fcoPolicyDto.setSumAccumulate(dbManager.getDouble(resultSet, "SumAccumulate"));
       	fcoPolicyDto.setSumSale(dbManager.getDouble(resultSet, "SumSale"));
      	fcoPolicyDto.setRate(dbManager.getDouble(resultSet, "Rate"));
      	fcoPolicyDto.setPremium(dbManager.getDouble(resultSet, "Premium"));
      	fcoPolicyDto.setBrokerageRate(dbManager.getDouble(resultSet, "BrokerageRate"));
      	fcoPolicyDto.setBrokerage(dbManager.getDouble(resultSet, "Brokerage"));
      	fcoPolicyDto.setNetPremium(dbManager.getDouble(resultSet, "NetPremium"));
      	fcoPolicyDto.setRiskKind(dbManager.getString(resultSet, "RiskKind"));
      	
      	fcoPolicyDto.setNopayDesc(dbManager.getString(resultSet, "NopayDesc"));
      	fcoPolicyDto.setPayTimes(dbManager.getDouble(resultSet, "PayTimes"));
      	fcoPolicyDto.setEndorTimes(dbManager.getDouble(resultSet, "EndorTimes"));
      	fcoPolicyDto.setBusinessFlag(dbManager.getString(resultSet, "BusinessFlag"));
      	fcoPolicyDto.setRemarks(dbManager.getString(resultSet, "Remarks"));
      	fcoPolicyDto.setMakeComCode(dbManager.getString(resultSet, "MakeComCode"));
      	fcoPolicyDto.setCreaterCode(dbManager.getString(resultSet, "CreaterCode"));
        fcoPolicyDto.setCreateDTime(dbManager.getString(resultSet,
            "CreateDTime"));
      	fcoPolicyDto.setUpdaterCode(dbManager.getString(resultSet, "UpdaterCode"));
        fcoPolicyDto.setUpdateDTime(dbManager.getString(resultSet,
            "UpdateDTime"));
      	fcoPolicyDto.setFlag(dbManager.getString(resultSet, "Flag"));

      	
			} catch (Exception e) {
				e.printStackTrace();
			}
			fcoPolicyDtoList.add(fcoPolicyDto);
    }
    // The list holds built DTOs rather than live rows, so it stays valid after the result set is
    // closed here.
    resultSet.close();
    System.out.println("--------------------DBTtyReportPrint execute-----------------");
    return fcoPolicyDtoList;
  }
  
  /**
	 * 查询指定主保单号的保单，按币别合计保额和保费，并加载到FcoPolicy对象
	 * @param mainPolicyNo
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
  public Collection getSumAmount(String mainPolicyNo,DBManager dbManager) throws SQLException,Exception{
  	String statement = "";
    Collection fcoPolicyDtoList = new ArrayList();
    FcoPolicyDto fcoPolicyDto = null;
    // An empty main policy number skips the query and returns an empty collection.
    if(!mainPolicyNo.equals("")){
    	// Grouping by Currency gives one row per currency; e.g. rows (CNY, 100, 10), (CNY, 200,
    	// 20) and (USD, 50, 5) become (CNY, 300, 30) and (USD, 50, 5).
    	statement = "SELECT Currency, SUM(Amount) AS Amount, SUM(Premium) AS Premium FROM fcoPolicy WHERE MainPolicyNo = '"
    							+ escapeSql(mainPolicyNo) + "' " +
    							"GROUP BY Currency ";
    	ResultSet resultSet = dbManager.executeQuery(statement);
    	System.out.println("-------------------getSumAmount  statement execute-----------------");
    	while (resultSet.next()) {	    
	      try {
	      	fcoPolicyDto = new FcoPolicyDto();
	      	// Columns are read by position, so 1, 2 and 3 must keep matching the order Currency,
	      	// Amount, Premium in the select list; all other DTO fields are left unset.
	      	fcoPolicyDto.setCurrency(dbManager.getString(resultSet,1));
	      	fcoPolicyDto.setAmount(dbManager.getDouble(resultSet,2));
	      	fcoPolicyDto.setPremium(dbManager.getDouble(resultSet,3));
				} catch (Exception e) {
					e.printStackTrace();
				}
				fcoPolicyDtoList.add(fcoPolicyDto);
	    }
	    resultSet.close();
    }
    return fcoPolicyDtoList;
  }
  
  /**
	 * 更新分出保单的状态标志，将Flag第6位置为0
	 * @param noticeNo
	 * @throws SQLException
	 * @throws Exception
	 */
  public void updateFlag(String noticeNo) throws SQLException,Exception{
  	
  	// Rebuilds Flag from characters 1 to 5, a literal '0' and characters 7 to 16, so only the
  	// sixth character changes; e.g. '1234567' becomes '1234507'. Nothing past the 16th character
  	// is carried over, and every row with this NoticeNo is updated.
  	String statement = "Update fcopolicy SET Flag= SubStr(Flag,1,5)||'0'||SubStr(Flag,7,10) Where NoticeNo='"+escapeSql(noticeNo)+"'";
  	log.debug(statement);
    // Runs on the inherited dbManager field rather than on a manager passed in.
    dbManager.executeUpdate(statement);
  }

  // 转义SQL字符串字面量中的单引号
  private static String escapeSql(String value) {
    // Doubling each single quote keeps the value inside its quoted literal, e.g. A'B becomes A''B.
    // A null input returns null, which string concatenation then writes into the SQL as the text
    // null.
    return value == null ? null : value.replace("'", "''");
  }
}
