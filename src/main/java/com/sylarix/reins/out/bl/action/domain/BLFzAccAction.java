/*
 * Business layer for the fzAcc bill records and the related tables fzPayAcc, fzreinsacc,
 * fhxriskrate and prpJreinsFeeItem. Query methods build WHERE text from caller values, doubling
 * single quotes through escapeQuote, and pass it to DBFzAcc, which returns collections or a
 * PageRecord. The settle methods rewrite the leading characters of the text flag column and keep
 * characters two to ten. Each flag rewrite on fzAcc, fzPayAcc and fzreinsacc is guarded by
 * substr(flag,1,1) = '0', so only rows still at '0' change. All work runs on the caller's
 * DBManager, and no method here begins, commits or rolls back a transaction.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzCancelDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFzAccAction extends BLFzAccActionBase {

  public void convertDto(DBManager dbManager, FzAccDto dtoFzAcc,
                         String strAction) throws Exception {
  }

  public Collection findByPrimaryKey(String strFzAccRepolicyNo,
                                     DBManager dbManager) throws Exception {
    // Despite the method name, the match is on the repolicyno column, so the result can hold zero,
    // one or several rows.
    String strConditions = "repolicyno=" + "'"+escapeQuote(strFzAccRepolicyNo)+"'";
    Collection retFzAccTable;
    DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
    retFzAccTable = dbFzAcc.findByConditions(strConditions, 0, 0);
    return retFzAccTable;
  }
	/**
	 * Both lookup arguments go to DBFzAcc as they are; unlike the other methods here, nothing is
	 * quote-escaped at this level.
	 */
	public Collection getTtyMaxPeriod(String accType, String comCode,
			DBManager dbManager) throws Exception {
  		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
  		return dbFzAcc.getTtyMaxPeriod(accType, comCode);
	}

  /**
   * The flag must be at least two characters long, or substring throws before any check is made. A
   * first character other than '0' (for example '1' after a settle method has run) raises error
   * -9002.
   */
  public void checkDel(DBManager dbManager, FzAccDto dto) throws Exception {

    String accNo = dto.getAccNo();
    FzCancelDto objFzCancelDto = null;
    if (!dto.getFlag().substring(0, 1).equals("0"))
      throw new UserException(-98, -9002,
                              this.getClass().getName() +
                              ".checkDel(" + accNo + ")");
    // A second character of '1' causes a lookup of the cancel record by accNo, so the -9035
    // message can carry its cancel number; a flag such as '01...' therefore always ends in this
    // exception.
    if (dto.getFlag().substring(1, 2).equals("1")) {
      objFzCancelDto = new BLFzCancelAction().findByPrimaryKey(dbManager,
          accNo);
      throw new UserException(-98, -9035,
                              this.getClass().getName() +
                              ".checkDel(" + accNo + "):冲销帐单号为" +
                              objFzCancelDto.getCancelNo());
    }

  }

  /**
   * An empty accPeriod or accKind drops that filter, so passing "" for both returns every matching
   * treaty bill with OptType '0' and AccType '01'. Null arguments throw on equals.
   */
  public Collection getOTreatyAccB(String treatyNo, String accPeriod, String accKind,
                            DBManager dbManager) throws SQLException, Exception {
      Collection fzAccDtoList = null;
      String conditions = "";

      conditions = " treatyNo = '" + escapeQuote(treatyNo) + "' AND OptType='0' AND AccType='01' ";

      if (! accPeriod.equals("")) {
          conditions = conditions + " AND AccPeriod = '" + escapeQuote(accPeriod) + "'";
      }
      if (! accKind.equals("")) {
          conditions = conditions + " AND accKind = '" + escapeQuote(accKind) + "'";
      }

      fzAccDtoList = new DBFzAcc(dbManager).findByConditions(conditions);

      return fzAccDtoList;
  }

  /**
   * Same as getOTreatyAccB except that the fixed filter is AccType '11'.
   */
  public Collection getOTreatyAccR(String treatyNo, String accPeriod, String accKind,
                            DBManager dbManager) throws SQLException, Exception {
      Collection fzAccDtoList = null;
      String conditions = "";

      conditions = " treatyNo = '" + escapeQuote(treatyNo) + "' AND OptType='0' AND AccType='11' ";

      if (! accPeriod.equals("")) {
          conditions = conditions + " AND AccPeriod = '" + escapeQuote(accPeriod) + "'";
      }
      if (! accKind.equals("")) {
          conditions = conditions + " AND accKind = '" + escapeQuote(accKind) + "'";
      }

      fzAccDtoList = new DBFzAcc(dbManager).findByConditions(conditions);

      return fzAccDtoList;
  }

  /**
   * The accType parameter is not the column: the column is fixed to '10' with optType '0'. A value
   * of "1" adds the filter on first flag character '0', and any other value returns rows in every
   * flag state.
   */
  public Collection getOFacAccR(String recertifyNo, String accType,
                            DBManager dbManager) throws SQLException, Exception {
      Collection fzAccDtoList = null;
      String conditions = "";

      conditions = " recertifyNo = '" + escapeQuote(recertifyNo) + "' And optType = '0' And accType ='10'";

      if (accType.equals("1")) {
          conditions = conditions + " and SubStr(Flag,1,1)='0'";
      }

      fzAccDtoList = new DBFzAcc(dbManager).findByConditions(conditions);

      return fzAccDtoList;
  }

  /**
   * Mirrors getOFacAccR with optType '1' in place of '0'.
   */
  public Collection getINFacAccR(String recertifyNo, String accType,
                            DBManager dbManager) throws SQLException, Exception {
      Collection fzAccDtoList = null;
      String conditions = "";

      conditions = " recertifyNo = '" + escapeQuote(recertifyNo) + "' And optType = '1' And accType ='10'";

      if (accType.equals("1")) {
          conditions = conditions + " and SubStr(Flag,1,1)='0'";
      }

      fzAccDtoList = new DBFzAcc(dbManager).findByConditions(conditions);

      return fzAccDtoList;
  }

  /**
   * Mirrors getOFacAccR with the accType column fixed to '00'.
   */
  public Collection getOFacAccB(String recertifyNo, String accType,
                            DBManager dbManager) throws SQLException, Exception {
      Collection fzAccDtoList = null;
      String conditions = "";

      conditions = " recertifyNo = '" + escapeQuote(recertifyNo) + "' And optType = '0' And accType ='00'";

      if (accType.equals("1")) {
          conditions = conditions + " and SubStr(Flag,1,1)='0'";
      }

      fzAccDtoList = new DBFzAcc(dbManager).findByConditions(conditions);

      return fzAccDtoList;
  }

  public void setSettleFlagCL(String repayNo, DBManager dbManager) throws SQLException, Exception {

      String statementStr = "";

      // Here the first flag character becomes '2', not '1'. For example, '0000000000' becomes
      // '2000000000'. Note that repayNo is matched against RecertifyNo.
      statementStr = " UPDATE fzAcc Set flag= '2'||SubStr(Flag,2,9)  Where " +
                     " RecertifyNo = '" +
                     escapeQuote(repayNo) + "'" +
                     " AND OptType = '0'" +
                     " AND AccType = '01'" +
                     " AND AccKind = 'M'" +
                     " AND SubStr(Flag,1,1) = '0' ";

      new DBAcc().setSettleFlag(statementStr, dbManager);

  }

  public void setSettleFlagFac(String recertifyNo, String accPeriod,
                           DBManager dbManager) throws SQLException, Exception {
      // 修改为已结算
      String statementStr = "";

      // Stamps the given accPeriod on every row it settles and changes no updaterCode or
      // updateDate; it is not restricted by optType or accType.
      statementStr = " UPDATE fzAcc Set flag= '1'||SubStr(Flag,2,9),accPeriod ='" +
                     escapeQuote(accPeriod) + "'" +
                     " Where " +
                     " RecertifyNo = '" +
                     escapeQuote(recertifyNo) + "' " +
                     " AND substr(flag,1,1) = '0' ";

      new DBAcc().setSettleFlag(statementStr, dbManager);
  }

  public void setSettleFlagCash(String recertifyNo,String userCode,
                           DBManager dbManager) throws SQLException, Exception {

      String statementStr = "";
      // One condition is shared by all three updates, so a single recertifyNo settles its rows in
      // fzPayAcc, fzreinsacc and fzAcc together.
      String conditions = " RecertifyNo = '" +
                          escapeQuote(recertifyNo) + "' ";

      statementStr = " UPDATE fzPayAcc Set flag= '1'||SubStr(Flag,2,9) ," +
              "updaterCode='"+escapeQuote(userCode)+"'," +
              " updateDate='" + new DateTime().current().toString().substring(0,10) + "'" +
              " Where " + conditions +
              " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);

      statementStr = " UPDATE fzreinsacc Set flag= '1'||SubStr(Flag,2,9) ," +
              "updaterCode='"+escapeQuote(userCode)+"'," +
              " updateDate='" + new DateTime().current().toString().substring(0,10) + "'" +
              " Where " + conditions +
              " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);


      statementStr = " UPDATE fzAcc Set flag= '1'||SubStr(Flag,2,9) ," +
              "updaterCode='"+escapeQuote(userCode)+"'," +
              " updateDate='" + new DateTime().current().toString().substring(0,10) + "'" +
              " Where " + conditions +
              " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);


  }

  public void setSettleFlagFacIN(String recertifyNo,
                           DBManager dbManager) throws SQLException, Exception {
      // 修改为已结算
      String statementStr = "";

      // Matches on Drcertifyno, even though the parameter is named recertifyNo.
      statementStr = " UPDATE fzAcc Set flag= '1'||SubStr(Flag,2,9)" +
                     " Where " +
                     " Drcertifyno = '" +
                     escapeQuote(recertifyNo) + "' " +
                     " AND substr(flag,1,1) = '0' ";

      new DBAcc().setSettleFlag(statementStr, dbManager);
  }

  public void setSettleFlagTty(String treatyNo, String sectionNo,
                                  String accPeriod,String userCode,
                                  String accKind,String accType,
                            DBManager dbManager) throws SQLException, Exception {
      // 修改Acc表的flag
      String statementStr = "";
      String conditions = "";

      // An empty sectionNo leaves the section out of the condition, so every section of the treaty
      // for that period and kind is settled. Any other value limits the update to that one
      // section.
      if (sectionNo.equals("")) {
          conditions = " treatyNo ='" + escapeQuote(treatyNo) + "'" +
                       " AND accPeriod ='" + escapeQuote(accPeriod) + "' AND accKind='" + escapeQuote(accKind) + "'";
      }
      else {
          conditions = " treatyNo ='" + escapeQuote(treatyNo) + "' AND sectionNo='" +
                       escapeQuote(sectionNo) + "' AND accPeriod ='" + escapeQuote(accPeriod) + "' AND accKind='" + escapeQuote(accKind) + "'";
      }

      // The updates run in the order fzPayAcc, fzreinsacc, then fzAcc. Each is guarded on first
      // flag character '0', so repeating the call leaves already-settled rows unchanged. The
      // accType parameter is not used in the condition.
      statementStr = " UPDATE fzPayAcc Set flag= '1'||SubStr(Flag,2,9) ," +
              "updaterCode='"+escapeQuote(userCode)+"'," +
              " updateDate='" + new DateTime().current().toString().substring(0,10) + "'" +
              " Where " + conditions +
              " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);

      statementStr = " UPDATE fzreinsacc Set flag= '1'||SubStr(Flag,2,9) ," +
              "updaterCode='"+escapeQuote(userCode)+"'," +
              " updateDate='" + new DateTime().current().toString().substring(0,10) + "'" +
              " Where " + conditions +
              " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);


      statementStr = " UPDATE fzAcc Set flag= '1'||SubStr(Flag,2,9) ," +
              "updaterCode='"+escapeQuote(userCode)+"'," +
              " updateDate='" + new DateTime().current().toString().substring(0,10) + "'" +
              " Where " + conditions +
              " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);

  }

  public void setSettleFlagFacOfLoss(String accNo,
                            DBManager dbManager) throws SQLException, Exception {
      String statementStr = "";

      // Settles the fzAcc row and then the fzreinsacc rows of one accNo; fzPayAcc is not touched
      // here.
      statementStr = " UPDATE fzAcc Set flag= '1'||SubStr(Flag,2,9)  Where " +
                     " accno = '" + escapeQuote(accNo) + "' " +
                     " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);

      statementStr = " UPDATE fzreinsacc Set flag= '1'||SubStr(Flag,2,9)  Where " +
                     "accno = '" + escapeQuote(accNo) + "' " +
                     " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);

  }

  public void setSettleFlagFacOfLoss1(String accNo,String flag,
                            DBManager dbManager) throws SQLException, Exception {
      String statementStr = "";
      // The caller's flag is written back with only its first character replaced. For example,
      // "0110" becomes "1110". An empty flag makes substring throw.
      String flag1 = "1"+flag.substring(1);
      statementStr = " UPDATE fzAcc Set flag= '"+escapeQuote(flag1)+"'" +
                     " Where " +
                     " accno = '" + escapeQuote(accNo) + "' " +
                     " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);

      //解决Riskcode为空的情况
      String statmentSql =" update prpJreinsFeeItem ji set ji.riskcode=(select pa.riskcode from fzpayacc pa where pa.payaccno=ji.payaccno) where ji.accno='"+escapeQuote(accNo)+"' ";
      dbManager.executeUpdate(statmentSql);

  }

  public void setShareFlagOfLoss(String accNo,
                            DBManager dbManager) throws SQLException, Exception {
      String statementStr = "";

      // Sets the first two flag characters to '01' and keeps characters three to ten. For example,
      // '0000000000' becomes '0100000000', so the first character stays '0' and the row can still
      // be settled later.
      statementStr = " UPDATE fzAcc Set flag= '01'||SubStr(Flag,3,8)  Where " +
                     " accno = '" + escapeQuote(accNo) + "' " +
                     " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);

  }

  /**
   * The conditions argument is placed after Where as given, with no escaping. It must name columns
   * that exist in all three tables, since the same text is used for fzAcc, fzPayAcc and
   * fzreinsacc.
   */
  public void setSettleFlagTreatyClean(String userCode,String conditions,
                           DBManager dbManager) throws SQLException, Exception {

      String statementStr = "";


      statementStr = " UPDATE fzAcc Set flag= '1'||SubStr(Flag,2,9) ," +
              "updaterCode='"+escapeQuote(userCode)+"'," +
              " updateDate='" + new DateTime().current().toString().substring(0,10) + "'" +
              " Where " + conditions +
              " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);

      statementStr = " UPDATE fzPayAcc Set flag= '1'||SubStr(Flag,2,9) ," +
              "updaterCode='"+escapeQuote(userCode)+"'," +
              " updateDate='" + new DateTime().current().toString().substring(0,10) + "'" +
              " Where " + conditions +
              " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);

      statementStr = " UPDATE fzreinsacc Set flag= '1'||SubStr(Flag,2,9) ," +
              "updaterCode='"+escapeQuote(userCode)+"'," +
              " updateDate='" + new DateTime().current().toString().substring(0,10) + "'" +
              " Where " + conditions +
              " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);

  }

  public void setSettleFlagTtyR(String treatyNo, String sectionNo,
                               String accPeriod,String userCode,
                            DBManager dbManager) throws SQLException, Exception {
      String statementStr = "";


      // Three separate updates on fzAcc only: AccKind 'B' with accType '01', accType '11' of any
      // kind, then AccKind 'D' with accType '01'. sectionNo is always part of the match, so an
      // empty value matches only rows whose sectionNo is an empty string.
      statementStr = " UPDATE fzAcc Set flag= '1'||SubStr(Flag,2,9),updaterCode='"+ escapeQuote(userCode)+"'," +
              " updateDate='" + new DateTime().current().toString().substring(0,10) + "'" +
              " Where " +
              " treatyNo = '" + escapeQuote(treatyNo) + "' " +
              " AND sectionNo = '" + escapeQuote(sectionNo) + "' " +
              " AND accperiod = '" + escapeQuote(accPeriod) + "' " +
              " AND AccKind = 'B'" +
              " AND accType = '01' " +
              " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);

      statementStr = " UPDATE fzAcc Set flag= '1'||SubStr(Flag,2,9),updaterCode='"+ escapeQuote(userCode)+"'," +
              " updateDate='" + new DateTime().current().toString().substring(0,10) + "'" +
              " Where " +
              " treatyNo = '" + escapeQuote(treatyNo) + "' " +
              " AND sectionNo = '" + escapeQuote(sectionNo) + "' " +
              " AND accperiod = '" + escapeQuote(accPeriod) + "' " +
              " AND accType = '11' " +
              " AND substr(flag,1,1) = '0' ";
      new DBAcc().setSettleFlag(statementStr, dbManager);

      statementStr = " UPDATE fzAcc Set flag= '1'||SubStr(Flag,2,9),updaterCode='"+ escapeQuote(userCode)+"'," +
              " updateDate='" + new DateTime().current().toString().substring(0,10) + "'" +
              " Where " +
              " treatyNo = '" + escapeQuote(treatyNo) + "' " +
              " AND sectionNo = '" + escapeQuote(sectionNo) + "' " +
              " AND accperiod = '" + escapeQuote(accPeriod) + "' " +
              " AND AccKind = 'D'" +
              " AND accType = '01' " +
              " AND substr(flag,1,1) = '0' ";
      // Console trace that is printed before the third update runs.
      System.out.println("更新对外帐单");
      new DBAcc().setSettleFlag(statementStr, dbManager);

  }

  public PageRecord getAccInfoForSettle(DBManager dbManager, String condition,
                                        int pageNo, int rowsPerPage) throws
      UserException, SQLException, Exception {
    // The row count and the page come from two separate queries, so the total can differ from the
    // page contents if rows change between the two calls.
    int totalRowCount = new DBFzAcc(dbManager).
        getAccInfoForSettleCount(SqlUtils.getWherePartForGetCount(condition));
    Collection fzAccInfoList = new
        DBFzAcc(dbManager).getAccInfoForSettle(condition,
                                               pageNo, rowsPerPage);

    PageRecord pageRecord;
    pageRecord = new PageRecord(totalRowCount, pageNo, 1, rowsPerPage, fzAccInfoList);
    return pageRecord;
  }

  public Collection getTtySettleList(DBManager dbManager,String strConditions) throws
      UserException, Exception {
      String strSqlStatement="";
      DBFzAcc dbFzAcc=new DBFzAcc(dbManager);
      Collection fzAccList= new ArrayList();
      try {
          // The two tables are joined only through the caller's strConditions, which must supply
          // the join between a and b. Without it the result is a cross product.
          strSqlStatement="SELECT a.TreatyName, a.TreatyNo, a.UwYear, a.AccPeriod, a.AccNo, a.YourRef, a.Currency, b.Balance, b.PaidValue, a.InsuredName, a.DamageDate, b.DueDate, a.sectionNo, a.dangerNo "+
                           "FROM FzAcc a, FzPlanmain b  WHERE "+strConditions;
          System.out.println(strSqlStatement);
          // The result must be an ArrayList. A ClassCastException or any database failure is
          // caught and printed, and the method returns an empty list, so callers cannot tell a
          // failure from no rows.
          fzAccList = (ArrayList)dbFzAcc.getTtySettleList(strSqlStatement);

      } catch (Exception e) {
          e.printStackTrace();
      }

    return fzAccList;
  }
  public Collection getFacSettleList(DBManager dbManager,String strConditions) throws
     UserException, Exception {
      String strSqlStatement="";
      DBFzAcc dbFzAcc=new DBFzAcc(dbManager);
      Collection fzAccList= new ArrayList();
      try {
          // Same pattern as getTtySettleList with facultative columns; errors are likewise
          // swallowed and an empty list is returned.
          strSqlStatement="SELECT a.DrCertifyNo, a.InsuredName, a.ClassCode, a.UwYear, a.AccNo, a.YourRef, a.RecertifyNo, a.Currency, b.Balance, b.PaidValue, b.serialNo, b.DueDate, a.dangerNo "+
                  "FROM FzAcc a, FzPlanmain b WHERE "+strConditions;
          fzAccList = (ArrayList)dbFzAcc.getFacSettleList(strSqlStatement);

      } catch (Exception e) {
          e.printStackTrace();
      }

    return fzAccList;
  }

  public String checkFHXAccount(DBManager dbManager,String treatyCode,String period) throws Exception{
      return new DBFzAcc(dbManager).checkFHXAccount(treatyCode, period);
  }

  public Collection getFHXAccount(DBManager dbManager, String treatyCode, String accType) throws Exception {
      return new DBFzAcc(dbManager).getFHXAccount(treatyCode, accType);

  }

  /**
   * Inserts the rows one at a time, in iterator order. A failure stops the loop with earlier rows
   * already inserted on the same DBManager. Every element must be an FzAccDto, or the cast throws.
   */
  public void fzXInsertList(DBManager dbManager, Collection FzAccDtoList) throws Exception {
          Iterator list = FzAccDtoList.iterator();
          while(list.hasNext()){
          FzAccDto fzAccDto = (FzAccDto)list.next();
          DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
          dbFzAcc.insert(fzAccDto);

      }
  }
  public void setCPYourAccno(String conditions, String result,DBManager dbManager)
      throws SQLException, Exception
    {
      // 单据关联

      String statementStr = "";
      // conditions is the parenthesised list text placed after "in". When it is exactly ")", both
      // updates are skipped.
      if(!conditions.equals(")")){
          statementStr = " UPDATE fzAcc Set youraccno = '"+escapeQuote(result)+"' "+
                   " Where "+
                   " accno in  "+
                   conditions+" ";

          // Links every listed fzAcc row to the result number before any risk rates are flagged.
          dbManager.executeUpdate(statementStr);

          //将匹配上的险别匹配上
          statementStr = " UPDATE fhxriskrate  Set flag = '1'  Where 1 =1   and exists"+
              " ( select 1 from  fzAcc Where accno in "+
              conditions+
              " and fhxriskrate.accno like  '%'||accno||'%'  ) " ;

          dbManager.executeUpdate(statementStr);
      }


    }

    public void setCPYourAccno1(String conditions, String result,DBManager dbManager)
      throws SQLException, Exception
    {
      // 对单据解除关联

      String statementStr = "";
          // Clears the rate flags first, while the fzAcc rows still carry the old youraccno. If
          // the two updates ran in the reverse order, this subquery would find no rows unless
          // result equals conditions.
          statementStr = " UPDATE fhxriskrate Set flag = '' where  1 =1  "+
              " and exists ( select 1 from  fzAcc Where youraccno = '"+escapeQuote(conditions)+"' "+
              " and fhxriskrate.accno like  '%'||accno||'%'  ) " ;
          dbManager.executeUpdate(statementStr);

      // Moves every bill linked to the old number (conditions) over to result. The callers decide
      // what value result holds.
      statementStr = " UPDATE fzAcc Set youraccno = '"+escapeQuote(result)+"' "+
                   " Where "+
                   " youraccno = '"+escapeQuote(conditions)+"' "
                   ;

          dbManager.executeUpdate(statementStr);




    }

    public ArrayList findXItemInfoByConditions(DBManager dbManager,String conditions) throws Exception
    {
        return new DBFzAcc(dbManager).findXItemInfoByConditions(conditions);

    }

    private static String escapeQuote(String value) {
        // Doubles each single quote, so O'Neil becomes O''Neil inside the quoted literal. A null
        // stays null, and string concatenation then writes the text null between the quotes.
        return value == null ? null : value.replaceAll("'", "''");
    }
}
