/*
 * Reads and marks branch billing rows in fgoBranchD for one treaty and a payment-date range, on
 * top of the generic row access in DBFgoBranchDBase. getLegalPremium and getLegalPayvalue sum the
 * unbilled rows, those whose accFlag starts with '0', per payCode, classCode and currency.
 * setLegalAccNo then stamps one such group with a bill number and a new flag. getLegalTreaty lists
 * the treaties having any row in the range. Every method drives the inherited dbManager in the
 * same order: prepare, bind by position, then execute.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.reins.legal.dto.custom.AccountDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFgoBranchD extends DBFgoBranchDBase
{
  private static Logger log = Logger.getLogger(DBFgoBranchD.class.getName());


    public DBFgoBranchD(DBManager dbManager)
    {
        super(dbManager);
    }
    
	/**
    * 按缴费代码、险类、币种汇总指定合约在期间内的保费
    */
	public Collection getLegalPremium(String treatyNo,String startDate,String endDate)
	   throws SQLException, Exception {
	  String statementstr = "";
	  // BETWEEN includes both startDate and endDate. The dates are bound as strings, so they must
	  // be in a form the database compares correctly with payDate. Rows whose accFlag does not
	  // start with '0' are left out of the sums.
	  statementstr = "SELECT payCode, classCode, currency, SUM(premium) premium "
	              + "FROM fgoBranchD WHERE treatyNo = ?"
	              + " AND payDate BETWEEN ? AND ?"
	              + " AND substr(accFlag,1,1) = '0'";
	  // Grouping on all three columns gives one AccountDto per distinct payCode, classCode and
	  // currency. For example, two rows of 100 and 50 under the same codes and currency yield one
	  // entry of 150. An empty list comes back when no row matches.
	  statementstr += " GROUP BY payCode, classCode, currency" + " ORDER BY payCode, classCode, currency";
	  Collection accPremiumDtoList = new ArrayList();  //定义结果集
	  AccountDto accountDto = null;
	
	  log.debug(statementstr);
	
	  dbManager.prepareStatement(statementstr);
	  dbManager.setString(1, treatyNo);
	  dbManager.setString(2, startDate);
	  dbManager.setString(3, endDate);
	  ResultSet resultSet = dbManager.executePreparedQuery();
		  while (resultSet.next()) {
	      accountDto = new AccountDto();

	      accountDto.setPayCode(dbManager.getString(resultSet,1));

	      accountDto.setClassCode(dbManager.getString(resultSet,2));

	      accountDto.setCurrency(dbManager.getString(resultSet,3));

	      accountDto.setPremium(dbManager.getDouble(resultSet,4));

       accPremiumDtoList.add(accountDto);
     }
	
	 return accPremiumDtoList;
	}
   
	/**
    * 获取账单表中需兑付的支出
    */
   public Collection getLegalPayvalue(String treatyNo,String startDate,String endDate)
      throws SQLException, Exception {
     String statementstr = "";
     // Uses the same filter, grouping and ordering as getLegalPremium but sums payValue, so for
     // equal arguments the two lists hold the same groups in the same order.
     statementstr = "SELECT payCode, classCode, currency, SUM(payValue) payValue "
                 + "FROM fgoBranchD WHERE treatyNo = ?"
                 + " AND payDate BETWEEN ? AND ?"
                 + " AND substr(accFlag,1,1) = '0'";
     statementstr += " GROUP BY payCode, classCode, currency" + " ORDER BY payCode, classCode, currency";
     Collection accPayValueDtoList = new ArrayList();  //定义结果集
     AccountDto accPayValueDto = null;

     log.debug(statementstr);

     dbManager.prepareStatement(statementstr);
     dbManager.setString(1, treatyNo);
     dbManager.setString(2, startDate);
     dbManager.setString(3, endDate);
     ResultSet resultSet = dbManager.executePreparedQuery();
	while (resultSet.next()) {
            accPayValueDto = new AccountDto();

            accPayValueDto.setPayCode(dbManager.getString(resultSet,1));

            accPayValueDto.setClassCode(dbManager.getString(resultSet,2));

            accPayValueDto.setCurrency(dbManager.getString(resultSet,3));

            accPayValueDto.setPayValue(dbManager.getDouble(resultSet,4));

            accPayValueDtoList.add(accPayValueDto);
          }

      return accPayValueDtoList;
   }
   
   /**
    * 对fgoBranchD表中指定条件挂帐的记录统一设置帐单号和帐单标志
    */
   public void setLegalAccNo(String accNo,String accFlag,String treatyNo,String startDate,String endDate,
         String payCode,String currency,String classCode)
      throws Exception {
     // Only rows still passing the unbilled filter are changed. Once accFlag is set to a value not
     // starting with '0', a repeat call or a later sum over the same range no longer sees those
     // rows. Binding puts accNo and accFlag first, then the six filter values in WHERE order, with
     // currency before classCode.
     String mainStatement = "Update fgoBranchD Set accNo = ?, accFlag = ?"
                          + " Where treatyNo = ?"
                          + " AND payDate BETWEEN ? AND ?"
                          + " AND payCode = ?" + " AND currency = ?"
                          + " AND classCode = ?"
                          + " AND substr(accFlag,1,1) = '0'";

     log.debug(mainStatement);

     dbManager.prepareStatement(mainStatement);
     dbManager.setString(1, accNo);
     dbManager.setString(2, accFlag);
     dbManager.setString(3, treatyNo);
     dbManager.setString(4, startDate);
     dbManager.setString(5, endDate);
     dbManager.setString(6, payCode);
     dbManager.setString(7, currency);
     dbManager.setString(8, classCode);
     dbManager.executePreparedUpdate();
   }
   
	/**
    * 分支机构送账单的相关统计
    */
public Collection getLegalTreaty(String startDate,String endDate)
 throws Exception {
	String statementstr = "";
	// Has no accFlag filter, so a treaty appears even when all its rows in the range are already
	// billed. DISTINCT yields one FhTreatyDto per treaty number, carrying only treatyNo.
	statementstr = "SELECT distinct treatyNo FROM fgoBranchD WHERE payDate BETWEEN ? AND ?";

	Collection fhTreatyList = new ArrayList();  //定义结果集
	FhTreatyDto fhTreatyDto = null;

	log.debug(statementstr);

	dbManager.prepareStatement(statementstr);
	dbManager.setString(1, startDate);
	dbManager.setString(2, endDate);
	ResultSet resultSet = dbManager.executePreparedQuery();
	while (resultSet.next()) {
		fhTreatyDto = new FhTreatyDto();
		fhTreatyDto.setTreatyNo(dbManager.getString(resultSet,1));

		fhTreatyList.add(fhTreatyDto);
	}

	return fhTreatyList;
}
}
