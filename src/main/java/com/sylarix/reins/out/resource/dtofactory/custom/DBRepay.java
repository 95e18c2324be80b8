/*
 * Reads, writes and reports claim repayment (FloRepay) records and their child rows by building
 * SQL text and running it through the supplied DBManager. findByPK, insert, update and delete
 * treat one repayNo as a unit: a FloRepay header plus its FloReitem, FloRetot, FloAbstract and
 * FloShare rows. findByConditions and getRowsCount share one treaty filter, so a page count agrees
 * with the pages returned. The getRepayInfoOfTty methods total payment values per treaty section
 * up to an end date, using only the newest repay per PayNo. No state is kept between calls; each
 * method works on the caller's DBManager.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.custom.RepayDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloAbstract;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloReitem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBRepay {
  
  /** 日志 */
  private static Logger log = Logger.getLogger(DBFsoBranchD.class.getName());
  
  /** Doubles single quotes so a value can be embedded in an SQL string literal. */
  private static String escapeSql(String value) {
    // For example it's becomes it''s; a null value is returned as null.
    return value == null ? null : value.replace("'", "''");
  }
  
  /**
   * Returns null when no FloRepay row has this key; otherwise returns a RepayDto holding the
   * header and every child list for the repayNo.
   */
  public RepayDto findByPK(String repayNo, DBManager dbManager) throws SQLException, Exception {
    
    // The plain condition selects all children; the two share variants split FloShare rows into
    // those whose payType is not '2' and those whose payType is '2'.
    String conditions = " repayNo = '" + escapeSql(repayNo) + "'";
    String payConditions = " repayNo = '" + escapeSql(repayNo) + "' AND payType <>'2'";
    String outConditions = " repayNo = '" + escapeSql(repayNo) + "' AND payType = '2'";
    
    FloRepayDto floRepayDto = null;
    RepayDto repayDto = null;
    // The header is looked up first so that no child query runs for a repayNo that does not exist.
    floRepayDto = new DBFloRepay(dbManager).findByPrimaryKey(repayNo);
    if(floRepayDto == null) {
      return repayDto;
    }
    
    repayDto = new RepayDto();
    repayDto.setFloRepayDto(floRepayDto);
    
    // Each child query passes 0, 0 as paging arguments, the same pair this class's own
    // findByConditions treats as no page limit.
    repayDto.setFloReItemDtoList(new DBFloReitem(dbManager).findByConditions(conditions, 0, 0));
    repayDto.setFloReTotDtoList(new DBFloRetot(dbManager).findByConditions(conditions, 0, 0));
    repayDto.setFloAbstractDtoList(new DBFloAbstract(dbManager).findByConditions(conditions, 0, 0));
    repayDto.setFloShareDtoList(new DBFloShare(dbManager).findByConditions(conditions, 0, 0));
    repayDto.setFloSharePayList( new DBFloShare(dbManager).findByConditions(payConditions,0,0));
    repayDto.setFloShareOutList( new DBFloShare(dbManager).findByConditions(outConditions,0,0));
    return repayDto;
    
  }
  
  /**
   * Returns FloRepayDto rows linked through FloAbstract to a treaty: an exact treatyNo match when
   * treatyNoTag is "=", otherwise a substring match. pageNo 0 returns every row; a positive pageNo
   * returns at most rowsPerPage rows of that page. treatyNoTag must not be null.
   */
  public Collection findByConditions(String conditions, String treatyNo, String treatyNoTag, int pageNo, int rowsPerPage, DBManager dbManager) throws Exception {
    
    StringBuffer buffer = new StringBuffer(200);
    buffer.append("SELECT ");
    buffer.append("RepayNo,");
    buffer.append("MainClaimNo,");
    buffer.append("ClaimNo,");
    buffer.append("PayNo,");
    buffer.append("DangerNo,");
    buffer.append("RepolicyNo,");
    buffer.append("PolicyNo,");
    buffer.append("NoticeNo,");
    buffer.append("ClassCode,");
    buffer.append("RiskCode,");
    buffer.append("ComCode,");
    buffer.append("ComName,");
    buffer.append("UwYear,");
    buffer.append("ReportDate,");
    buffer.append("InsuredName,");
    buffer.append("StartDate,");
    buffer.append("EndDate,");
    buffer.append("ItemName,");
    buffer.append("DamageDate,");
    buffer.append("DamageCode,");
    buffer.append("DamageReason,");
    buffer.append("Currency,");
    buffer.append("Amount,");
    buffer.append("OutStanding,");
    buffer.append("SumPay,");
    buffer.append("SumFee,");
    buffer.append("EndCaseFlag,");
    buffer.append("EndCaseDate,");
    buffer.append("BusinessFlag,");
    buffer.append("ReinsType,");
    buffer.append("Remarks,");
    buffer.append("MakeComCode,");
    buffer.append("CreaterCode,");
    buffer.append("CreateDate,");
    buffer.append("UpdaterCode,");
    buffer.append("UpdateDate,");
    buffer.append("SendFlag,");
    buffer.append("UnderWriteEndDate,");
    buffer.append("UnderWriteCode,");
    buffer.append("UnderWriteFlag,");
    buffer.append("CoinsFlag,");
    buffer.append("ReinsureFlag,");
    buffer.append("Flag ");
    // The column order here fixes the result-set indices read below, so adding or moving a column
    // means renumbering every getter after it.
    buffer.append("FROM FloRepay WHERE ");
    
    String statementStr = buffer.toString();
    System.out.println("--执行到------------------" + statementStr);
    // Any tag other than "=" falls through to LIKE '%treatyNo%', so an empty treatyNo then matches
    // every treaty.
    if (treatyNoTag.equals("=")) {
      statementStr += " RepayNo  IN ( Select RepayNo from FloAbstract where treatyNo = '" + escapeSql(treatyNo) + "')  ";
    }
    else {
    statementStr += " RepayNo IN ( Select RepayNo from FloAbstract where treatyNo LIKE '%" + escapeSql(treatyNo) +"%')  ";
    }
    
    // conditions is appended without escaping and must already be a valid SQL predicate; an empty
    // string leaves a trailing AND.
    statementStr += "  AND "+conditions;
    
    ResultSet resultSet = dbManager.executeQuery(statementStr);
    
    int count = 0;
    // Skips the earlier pages. With pageNo 3 and rowsPerPage 20, the cursor is moved past 20 * 2 =
    // 40 rows before reading starts.
    if(pageNo > 1) {
      dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
    }
    
    Collection collection = new ArrayList(rowsPerPage);
    FloRepayDto floRepayDto = null;
    while(resultSet.next()) {
      count++;
      // count restarts at each page, so the 21st row read when rowsPerPage is 20 ends the loop;
      // with pageNo 0 this check never stops it.
      if(pageNo > 0 && count > rowsPerPage) {
        break;
      }
      
      floRepayDto = new FloRepayDto();
      floRepayDto.setRepayNo(dbManager.getString(resultSet, 1));
      floRepayDto.setMainClaimNo(dbManager.getString(resultSet, 2));
      floRepayDto.setClaimNo(dbManager.getString(resultSet, 3));
      floRepayDto.setPayNo(dbManager.getString(resultSet, 4));
      floRepayDto.setDangerNo(dbManager.getInt(resultSet, 5));
      floRepayDto.setRepolicyNo(dbManager.getString(resultSet, 6));
      floRepayDto.setPolicyNo(dbManager.getString(resultSet, 7));
      floRepayDto.setNoticeNo(dbManager.getString(resultSet, 8));
      floRepayDto.setClassCode(dbManager.getString(resultSet, 9));
      floRepayDto.setRiskCode(dbManager.getString(resultSet, 10));
      floRepayDto.setComCode(dbManager.getString(resultSet, 11));
      floRepayDto.setComName(dbManager.getString(resultSet, 12));
      floRepayDto.setUwYear(dbManager.getString(resultSet, 13));
      floRepayDto.setReportDate(dbManager.getDateTime(resultSet, 13, 14));
      floRepayDto.setInsuredName(dbManager.getString(resultSet, 15));
      floRepayDto.setStartDate(dbManager.getDateTime(resultSet, 13, 16));
      floRepayDto.setEndDate(dbManager.getDateTime(resultSet, 13, 17));
      floRepayDto.setItemName(dbManager.getString(resultSet, 18));
      floRepayDto.setDamageDate(dbManager.getDateTime(resultSet, 13, 19));
      floRepayDto.setDamageCode(dbManager.getString(resultSet, 20));
      floRepayDto.setDamageReason(dbManager.getString(resultSet, 21));
      floRepayDto.setCurrency(dbManager.getString(resultSet, 22));
      floRepayDto.setAmount(dbManager.getDouble(resultSet, 23));
      floRepayDto.setOutStanding(dbManager.getDouble(resultSet, 24));
      floRepayDto.setSumPay(dbManager.getDouble(resultSet, 25));
      floRepayDto.setSumFee(dbManager.getDouble(resultSet, 26));
      floRepayDto.setEndCaseFlag(dbManager.getString(resultSet, 27));
      floRepayDto.setEndCaseDate(dbManager.getDateTime(resultSet, 13, 28));
      floRepayDto.setBusinessFlag(dbManager.getString(resultSet, 29));
      floRepayDto.setReinsType(dbManager.getString(resultSet, 30));
      floRepayDto.setRemarks(dbManager.getString(resultSet, 31));
      floRepayDto.setMakeComCode(dbManager.getString(resultSet, 32));  
      floRepayDto.setCreaterCode(dbManager.getString(resultSet, 33));
      floRepayDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 34));
      floRepayDto.setUpdaterCode(dbManager.getString(resultSet, 35));
      floRepayDto.setUpdateDate(dbManager.getDateTime(resultSet, 13, 36));
      floRepayDto.setSendFlag(dbManager.getString(resultSet, 37));
      floRepayDto.setUnderWriteEndDate(dbManager.getDateTime(resultSet, 13, 38));
      floRepayDto.setUnderWriteCode(dbManager.getString(resultSet, 39));
      floRepayDto.setUnderWriteFlag(dbManager.getString(resultSet, 40));
      floRepayDto.setCoinsFlag(dbManager.getString(resultSet, 41));
      floRepayDto.setReinsureFlag(dbManager.getString(resultSet, 42));
      floRepayDto.setFlag(dbManager.getString(resultSet, 43));
      collection.add(floRepayDto);
    }
    
    resultSet.close();
    return collection;
    
  }
  
  /**
   * Builds the same treaty filter and trailing conditions as findByConditions and returns the
   * matching FloRepay row count, for computing the number of pages.
   */
  public int getRowsCount(String conditions, String treatyNo, String treatyNoTag, DBManager dbManager) throws Exception {
    
    int count = -1;
    String statementStr = "Select count(*) from FloRepay Where ";

    
    if (treatyNoTag.equals("=")) {
    	statementStr += "  RepayNo IN ( Select RepayNo from FloAbstract where treatyNo = '" + escapeSql(treatyNo) +"' ) ";
    }
    else {
    	statementStr += "  RepayNo IN ( Select RepayNo from FloAbstract where treatyNo LIKE '%" + escapeSql(treatyNo) +"%' ) ";
    }
    
    statementStr += " AND "+conditions;
    
    log.debug(statementStr);
    ResultSet rs = dbManager.executeQuery(statementStr);
    System.out.println("-----getRowsCount---------" + statementStr );
    // count(*) without GROUP BY always yields exactly one row, so one next() positions the cursor
    // on the total.
    rs.next();
    count = dbManager.getInt(rs, 1);
    rs.close();
    return count;
    
  }
  
  /**
   * Writes the header before the child lists. A null RepayDto does nothing, and null or empty
   * lists are skipped.
   */
  public void insert(RepayDto repayDto, DBManager dbManager) throws SQLException, Exception {
    
    if(repayDto == null) {
      return;
    }
    
    if(repayDto.getFloRepayDto() != null) {
      new DBFloRepay(dbManager).insert(repayDto.getFloRepayDto());
    }
    
    System.out.println("----------repayDto.insert()");
    if(repayDto.getFloReItemDtoList()!= null && repayDto.getFloReItemDtoList().size() > 0) {
      System.out.println("----------repayDto.getFloReItemDtoList insert()");
      new DBFloReitem(dbManager).insertAll(repayDto.getFloReItemDtoList());
    }
    
    if(repayDto.getFloReTotDtoList()!= null && repayDto.getFloReTotDtoList().size() > 0) {
      new DBFloRetot(dbManager).insertAll(repayDto.getFloReTotDtoList());
    }
    
    if(repayDto.getFloAbstractDtoList()!= null && repayDto.getFloAbstractDtoList().size() > 0) {
      new DBFloAbstract(dbManager).insertAll(repayDto.getFloAbstractDtoList());
    }
    
    // Only the full share list is written; the pay and out share subsets that findByPK loads are
    // not inserted here.
    if(repayDto.getFloShareDtoList() != null && repayDto.getFloShareDtoList().size() > 0) {
      new DBFloShare(dbManager).insertAll(repayDto.getFloShareDtoList());
    }
    
  }
  
  /**
   * Updates the header row. Each child table is then replaced, deleting every row for repayNo and
   * inserting the new list, but only when that new list is non-empty. A null or empty list leaves
   * the existing rows, so this method never clears a child table.
   */
  public void update(String repayNo, RepayDto repayDto, DBManager dbManager) throws SQLException, Exception {
    
    String conditions = " repayNo = '" + escapeSql(repayNo) + "'";
    
    if(repayDto == null) {
      return;
    }
    
    if(repayDto.getFloRepayDto() != null) {
      new DBFloRepay(dbManager).update(repayDto.getFloRepayDto());
    }
    
    if(repayDto.getFloReItemDtoList()!= null && repayDto.getFloReItemDtoList().size() > 0) {
      // The delete must come before insertAll, or the new rows would sit beside the old ones for
      // the same repayNo.
      new DBFloReitem(dbManager).deleteByConditions(conditions);
      new DBFloReitem(dbManager).insertAll(repayDto.getFloReItemDtoList());
    }
    
    if(repayDto.getFloReTotDtoList()!= null && repayDto.getFloReTotDtoList().size() > 0) {
      new DBFloRetot(dbManager).deleteByConditions(conditions);
      new DBFloRetot(dbManager).insertAll(repayDto.getFloReTotDtoList());
    }
    
    if(repayDto.getFloAbstractDtoList()!= null && repayDto.getFloAbstractDtoList().size() > 0) {
      System.out.println("Abstract not null!");
      new DBFloAbstract(dbManager).deleteByConditions(conditions);
      new DBFloAbstract(dbManager).insertAll(repayDto.getFloAbstractDtoList());
    }
    
    if(repayDto.getFloShareDtoList() != null && repayDto.getFloShareDtoList().size() > 0) {
      System.out.println("Share not null!");
      new DBFloShare(dbManager).deleteByConditions(conditions);
      new DBFloShare(dbManager).insertAll(repayDto.getFloShareDtoList());
    }
    
  }
  
  /**
   * Removes all child rows for repayNo and then the FloRepay header itself, so the header is the
   * last row to go.
   */
  public void delete(String repayNo, DBManager dbManager) throws SQLException, Exception {
    
    String conditions = " repayNo = '" + escapeSql(repayNo) + "'";
    
    new DBFloReitem(dbManager).deleteByConditions(conditions);
    new DBFloRetot(dbManager).deleteByConditions(conditions);
    new DBFloShare(dbManager).deleteByConditions(conditions);
    new DBFloAbstract(dbManager).deleteByConditions(conditions);
    new DBFloRepay(dbManager).delete(repayNo);
    
  }
  /**
   * Totals fsoBranchd payment values for one treaty and section, counting only fsoBranchd rows
   * whose RecertifyNo is the newest repay of its PayNo created on or before endDate. endDate must
   * be in yyyy-mm-dd form. type, comCode and businessFlag must be non-null.
   */
  public Collection getRepayInfoOfTty(String treatyNo, String sectionNo, String comCode, String classCode, String endDate, String accType,String businessFlag,String type, DBManager dbManager) throws SQLException, Exception {
	String selectstr = "";
	String groupby = "";
    Collection accRepayDtoList = new ArrayList();
    String statementstr = "";//fsoBranchd
    String statementstr1 = "";//floRepay
    String statementstr2 = "";//floRepay
    
    // With type "0" the real businessFlag is selected and grouped on; otherwise a constant '1'
    // fills that column. Either way the column sits fourth, so the index-based reads below do not
    // shift.
    if(type.equals("0"))
    {
    	selectstr = ", businessFlag";
    	groupby = ", businessFlag";
    }
    else
    	selectstr = ", '1' businessFlag";
    		
    try {
   
        System.out.println("GetRepayInfoOfTty");
        // Inner set of fsoBranchd payments dated on or before endDate with payType 'O' and
        // payTimes 1. DISTINCT merges rows that agree on every selected column, so such a row is
        // summed once.
        statementstr = "SELECT distinct RecertifyNo,payValue,Currency,PayCode,TreatyNo,SectionNo " + selectstr +
        			   " FROM fsoBranchd " +
	    			   "WHERE payDate <= to_date('" + escapeSql(endDate) + "','yyyy-mm-dd') " +
	    			   "AND payType = 'O' " +
	    			   "AND payTimes = 1 ";
        log.debug(statementstr);
        // Finds the latest CreateDate per PayNo up to endDate. An empty comCode adds no company
        // filter; an empty businessFlag or "2" adds no business filter.
        statementstr1 = "SELECT PayNo,Max(CreateDate) CreateDate FROM floRePay WHERE CreateDate<= to_date('" + escapeSql(endDate) + "','yyyy-mm-dd')";
        if(!comCode.equals(""))
        	statementstr1 += " AND comCode = '" + escapeSql(comCode) + "' ";
        if(!(businessFlag.equals(""))&& !(businessFlag.equals("2")))
        	statementstr1 += " AND businessFlag = '" + escapeSql(businessFlag) + "' ";
        statementstr1 += " GROUP BY PayNo ";
        
        // Joins back to floRepay to turn each latest (PayNo, CreateDate) pair into its repayNo. If
        // a PayNo has an earlier and a later repay, only the later repayNo survives. Two repays
        // sharing the same maximal CreateDate would both be kept.
        statementstr2 = "SELECT a.repayno,a.payno,b.createdate FROM floRepay a, (" + statementstr1 + ") b " +
						"WHERE a.payNo = b.payNo " +
						"AND a.CreateDate = b.CreateDate ";
        
      
        // Matches payments to those surviving repays on RecertifyNo, keeps the requested treaty
        // and section, and sums payvalue per payCode, currency and, for type "0", businessFlag.
        statementstr = "SELECT payCode,treatyNo,sectionNo" + selectstr + ",currency,sum(a.payvalue)as  payvalue " +
          	   "FROM ("+ statementstr + ") a, (" + statementstr2 + ") b " +
          	   "WHERE a.RecertifyNo = b.RepayNo "+
          	   " AND TreatyNo = '" + escapeSql(treatyNo) + "'" +
          	   " AND SectionNo ='"+escapeSql(sectionNo)+"'" +
          	   " GROUP BY payCode,treatyNo,sectionNo,currency"+groupby+" ORDER BY PayCode";
        
        AccRepayDto accRepayDto = null;
        log.debug(statementstr);
        ResultSet resultSet = dbManager.executeQuery(statementstr);
        
        while(resultSet.next()) {
          accRepayDto = new AccRepayDto();
          // Result columns are payCode, treatyNo, sectionNo, businessFlag, currency, payvalue;
          // columns 1, 4, 5 and 6 are read.
          accRepayDto.setComCode(dbManager.getString(resultSet, 1));
          accRepayDto.setBusinessFlag(dbManager.getString(resultSet, 4));
          accRepayDto.setCurrency(dbManager.getString(resultSet, 5));
          accRepayDto.setSumPayValue(dbManager.getDouble(resultSet, 6));
          accRepayDtoList.add(accRepayDto);
         
        }
        
     
      if(accType.equals("B")) {
       
      } else {
        
      }
    } catch(Exception e) {
      e.printStackTrace();
      throw e;
    }
    return accRepayDtoList;
  }
  


  /**
   * Same newest-repay-per-PayNo totals as getRepayInfoOfTty, but grouped by company, currency,
   * riskCode and businesstype1, with only an optional comCode filter. endDate must be in
   * yyyy-mm-dd form and comCode must be non-null.
   */
  public Collection getRepayInfoOfTtyDetail(String treatyNo, String sectionNo, String comCode, String endDate, DBManager dbManager) throws SQLException, Exception {
    Collection accRepayDtoList = new ArrayList();
    String statementstr = "";//fsoBranchd
    String statementstr1 = "";//floRepay
    String statementstr2 = "";//floRepay
    
    try {

        // This inner set also carries ComCode, riskCode and businesstype1 so the outer query can
        // group on them.
        statementstr = "SELECT distinct RecertifyNo,payValue,Currency,ComCode,TreatyNo,SectionNo,riskCode,businesstype1 FROM fsoBranchd " +
					   "WHERE payDate <= to_date('" + escapeSql(endDate) + "','yyyy-mm-dd') " +
					   "AND payType = 'O' " +
					   "AND payTimes = 1 ";
        log.debug(statementstr);
        statementstr1 = "SELECT PayNo,Max(CreateDate) CreateDate FROM floRePay WHERE  CreateDate<= to_date('" + escapeSql(endDate) + "','yyyy-mm-dd')";
        if((!comCode.equals("")))
        	statementstr1 += " AND comCode = '" + escapeSql(comCode) + "' ";
        statementstr1 += " GROUP BY PayNo ";
        
        statementstr2 = "SELECT a.repayno,a.payno,b.createdate FROM floRepay a, (" + statementstr1 + ") b " +
						"WHERE a.payNo = b.payNo " +
						"AND a.CreateDate = b.CreateDate ";
        
        // Columns are read by name below, so this select list can be reordered without changing
        // the reads.
        statementstr = "SELECT comCode,treatyNo,sectionNo,currency,riskCode,businesstype1,sum(a.payvalue)as  payvalue " +
          	   "FROM ("+ statementstr + ") a, (" + statementstr2 + ") b " +
          	   "WHERE a.RecertifyNo = b.RepayNo "+
          	   " AND TreatyNo = '" + escapeSql(treatyNo) + "'" +
          	   " AND SectionNo ='" + escapeSql(sectionNo) +"'" +
          	   " GROUP BY comCode,treatyNo,sectionNo,currency,riskCode,businesstype1 ORDER BY ComCode";
        
        AccRepayDto accRepayDto = null;
        log.debug(statementstr);
        ResultSet resultSet = dbManager.executeQuery(statementstr);
        
        while(resultSet.next()) {
          accRepayDto = new AccRepayDto();
          accRepayDto.setComCode(dbManager.getString(resultSet, "ComCode"));
          accRepayDto.setCurrency(dbManager.getString(resultSet, "Currency"));
          accRepayDto.setRiskCode(dbManager.getString(resultSet, "RiskCode"));
          accRepayDto.setSumPayValue(dbManager.getDouble(resultSet, "PayValue"));
          accRepayDto.setBusinessType1(dbManager.getString(resultSet,"businesstype1"));
          accRepayDtoList.add(accRepayDto);
        }
    } catch (SQLException se) {
      se.printStackTrace();
      throw se;
    } catch(Exception e) {
      e.printStackTrace();
    }
    return accRepayDtoList;
  }
  
  /**
   * Variant built on fsoReplan instead of fsoBranchd. Payments are joined to the newest repay per
   * PayNo through RepayNo, the optional riskCode filter applies to the floRepay side, and totals
   * are grouped by riskCode and currency. riskCode must be non-null.
   */
  public Collection getRepayInfoOfTtyRDetail(String treatyNo, String sectionNo, String riskCode, String endDate, DBManager dbManager) throws SQLException, Exception {
      Collection accRepayDtoList = new ArrayList();
      String statementstr = "";//fsoReplan
      String statementstr1 = "";//floRepay
      String statementstr2 = "";//floRepay
      
      try {

          // The fsoReplan rows use the same payDate, payType 'O' and payTimes 1 filters and the
          // same DISTINCT merging as the fsoBranchd queries.
          statementstr = "SELECT distinct RepayNo,payValue,Currency,riskCode,TreatyNo,SectionNo FROM fsoReplan " +
  					   "WHERE payDate <= to_date('" + escapeSql(endDate) + "','yyyy-mm-dd') " +
  					   "AND payType = 'O' " +
  					   "AND payTimes = 1 ";
          log.debug(statementstr);
          // An empty riskCode puts no risk filter on the latest-repay lookup, so all PayNos are
          // considered.
          statementstr1 = "SELECT PayNo,Max(CreateDate) CreateDate FROM floRePay WHERE  CreateDate<= to_date('" + escapeSql(endDate) + "','yyyy-mm-dd')";
          if((!riskCode.equals("")))
          	statementstr1 += " AND riskCode = '" + escapeSql(riskCode) + "' ";
          statementstr1 += " GROUP BY PayNo ";
          
          statementstr2 = "SELECT a.repayno,a.payno,b.createdate FROM floRepay a, (" + statementstr1 + ") b " +
  						"WHERE a.payNo = b.payNo " +
  						"AND a.CreateDate = b.CreateDate ";
          
          // A payment is counted only when its RepayNo is the newest repay of some PayNo and it
          // belongs to the requested treaty and section.
          statementstr = "SELECT riskCode,treatyNo,sectionNo,currency,sum(a.payvalue)as  payvalue " +
            	   "FROM ("+ statementstr + ") a, (" + statementstr2 + ") b " +
            	   "WHERE a.RepayNo = b.RepayNo "+
            	   " AND TreatyNo = '" + escapeSql(treatyNo) + "'" +
            	   " AND SectionNo ='" + escapeSql(sectionNo) +"'" +
            	   " GROUP BY riskCode,treatyNo,sectionNo,currency ORDER BY riskCode";
          System.out.println("sql execute !!!!!!!!!!!");
          AccRepayDto accRepayDto = null;
          log.debug(statementstr);

          ResultSet resultSet = dbManager.executeQuery(statementstr);
          System.out.println("---------执行完毕" );
          while(resultSet.next()) {
            accRepayDto = new AccRepayDto();

            accRepayDto.setRiskCode(dbManager.getString(resultSet, "RiskCode"));
            accRepayDto.setCurrency(dbManager.getString(resultSet, "Currency"));
            accRepayDto.setSumPayValue(dbManager.getDouble(resultSet, "payvalue"));
            accRepayDtoList.add(accRepayDto);
          }
      } catch (SQLException se) {
        se.printStackTrace();
        throw se;
      } catch(Exception e) {
        e.printStackTrace();
      }
      return accRepayDtoList;
  }
  
  
}
