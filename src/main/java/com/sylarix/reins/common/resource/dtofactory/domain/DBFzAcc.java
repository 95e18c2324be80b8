/*
 * Reads reinsurance account rows from the fzAcc table, sometimes joined with prpdCompany, fzitem,
 * fhtreaty, fhsection, FzPlanmain or the fzreinsacc/fzreinsitem pair, and maps each result row
 * into a DTO collected in an ArrayList. Every method goes through the inherited dbManager in one
 * of two ways. One is prepareStatement, then setString for each placeholder in order, then
 * executePreparedQuery. The other is executeQuery on a fully built string. Several methods splice
 * caller-supplied SQL conditions or whole statements in as text, so the caller decides the filter
 * and sometimes the selected columns. The paged lookups share one scheme: pageNo above 1 moves the
 * cursor through dbManager.locate, and pageNo 0 returns every row.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.custom.AccTtyBDto;
import com.sylarix.reins.common.dto.custom.AccTtyRDto;
import com.sylarix.reins.common.dto.custom.MaxPeriodDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.dto.domain.FhReinItemVO;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Adds query methods on top of DBFzAccBase, and its only state is the inherited dbManager. Binding
 * and execution go through that dbManager rather than a local statement object. So the prepare,
 * bind and execute steps of one method must not interleave with another method's steps on the same
 * dbManager.
 */
public class DBFzAcc extends DBFzAccBase {

    /**
     * Shared by all instances and used here only for debug and info output of the SQL built below.
     */
    private static Logger logger = Logger.getLogger(DBFzAcc.class);

    /**
     * Hands the connection wrapper to the base class; every query in this class runs through that
     * inherited dbManager.
     */
    public DBFzAcc(DBManager dbManager) {
        super(dbManager);
    }
    /**
     * 获取各合同账单最大帐期
     *
     * @param accType
     *            账单类型
     * @param comCode
     *            机构代码
     *
     * @throws SQLException
     * @throws Exception
     * @return Collection
     *            account max period,covers the treatyno,comcode,maxaccPeriod
     */
    public Collection getTtyMaxPeriod(String accType, String comCode)
        throws SQLException, Exception
    {
        // Returns one row per TreatyNo and ComCode pair with the highest AccPeriod and AccDate. It
        // keeps only rows whose second AccType character is '1' and whose AccKind is 'G'. For
        // example AccType '11' or '21' qualifies and '10' does not.
        String strSQL = "SELECT TreatyNo, ComCode, Max(AccPeriod)AccPeriod, Max(AccDate) AccDate " +
            "FROM fzAcc " +
            " WHERE SUBSTR(AccType,2,1)='1' AND AccKind='G'" ;
        // An empty accType or comCode drops that filter, while a null one throws
        // NullPointerException on length().
        if(accType.length() != 0)
            strSQL += " And SUBSTR(AccType,1,1)=?";
        if(comCode.length() != 0)
            strSQL += " And ComCode=?";
        strSQL += " GROUP BY TreatyNo,ComCode ORDER BY TreatyNo,ComCode";
        Collection collFzAccList = new ArrayList();
        MaxPeriodDto dto = null;
        dbManager.prepareStatement(strSQL);
        // Placeholders are numbered only for the filters actually appended, so the bind steps
        // repeat the same empty checks in the same order.
        int index = 1;
        if(accType.length() != 0)
            dbManager.setString(index++, accType);
        // index is 2 when accType was bound first and still 1 otherwise. With accType '1' and
        // comCode '3200', comCode goes to position 2. With accType '' it goes to position 1.
        if(comCode.length() != 0)
            dbManager.setString(index, comCode);
        ResultSet rs = dbManager.executePreparedQuery();
        // Rows arrive ordered by TreatyNo and then ComCode, and the list keeps that order.
        while (rs.next()) {
          try {
            dto = new MaxPeriodDto();
            dto.setTreatyNo(rs.getString("TreatyNo"));
            dto.setComCode(rs.getString("ComCode"));
            dto.setMaxAccPeriod(rs.getString("AccPeriod"));
            // AccDate is read as text and converted through the DateTime constructor with the
            // argument 13, the same argument every date conversion in this class uses.
            dto.setMaxAccDate(new DateTime(rs.getString("AccDate"),13));

          } catch (Exception ex) {
            ex.printStackTrace();
          }

          collFzAccList.add(dto);
        }
        return collFzAccList ;
    }
    /**
     * to get treaty max accperiod
     *
     * @param treatyNo
     *            treaty number
     * @throws SQLException
     * @throws Exception
     * @return MaxPeriodDto
     *
     */
    public MaxPeriodDto getTtyMaxPeriod(String treatyNo)
        throws SQLException, Exception
    {
        // MAX without GROUP BY always yields exactly one row, so the branch below runs whenever
        // the query succeeds. AccPeriod comes back null when no row matches.
        String strSQL = "SELECT MAX(accPeriod) accPeriod FROM fzAcc WHERE SubStr(accType,2,1) = '1' AND accKind = 'G'";

        // An empty treatyNo takes the maximum over all treaties. The bind below repeats this
        // check, so the single placeholder is bound exactly when it was appended.
        if(!treatyNo.equals(""))
            strSQL += "AND TreatyNo = ?";
        MaxPeriodDto dto = null;
        dbManager.prepareStatement(strSQL);
        if(!treatyNo.equals(""))
            dbManager.setString(1, treatyNo);
        ResultSet rs = dbManager.executePreparedQuery();
        if (rs.next() ) {
          try {
            dto = new MaxPeriodDto();
            dto.setMaxAccPeriod(rs.getString("AccPeriod"));
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
        // The returned DTO carries only the max period; its treaty, company and date fields are
        // left unset.
        return dto ;
    }

    /**
     * to get treaty account List
     * @param treatyNo
     * @param accPeriod
     * @param accType
     * @throws Exception
     * @return Collection: collAccTtyB
     */
    public  Collection getAccTtyBList(String treatyNo,String accPeriod,String accType)
           throws Exception
    {
        String strSQL = "";
        // Here accPeriod is not a period value. When non-empty it is SQL condition text pasted
        // inside parentheses, such as a test on fzAcc.AccPeriod. Both branches keep exactly two
        // placeholders, TreatyNo and AccType, so the binds below need no branching.
        if(accPeriod.equals(""))
        {
        // The returned AccType is the seventh character of flag, not the AccType column, and rows
        // are ordered by it first. The inner join with prpdCompany supplies ComName and drops
        // accounts whose ComCode has no company row.
        strSQL = " SELECT fzAcc.AccDate, fzacc.RiskCode, fzAcc.AccPeriod, SubStr(fzAcc.flag,7,1) AccType, fzAcc.ComCode, " +

                      " prpdCompany.ComCName ComName,fzAcc.UwYear, fzAcc.AccNo, fzAcc.Currency, fzAcc.Balance, " +

                      "fzAcc.balance1, fzAcc.OSLoss,fzAcc.ExchRate1 " +

                      " FROM fzAcc, prpdCompany" +

                      " WHERE fzAcc.TreatyNo = ? " +

                      " AND fzAcc.AccType = ? " +

                      " AND fzAcc.AccKind = 'G' " +

                      " AND fzAcc.ComCode = prpdCompany.ComCode" +

                      " Order by SubStr(fzAcc.flag,7,1),fzAcc.AccPeriod,fzAcc.AccNo";
        }else
        {
        strSQL = " SELECT fzAcc.AccDate, fzacc.RiskCode, fzAcc.AccPeriod, SubStr(fzAcc.flag,7,1) AccType, fzAcc.ComCode, " +

                      " prpdCompany.ComCName ComName,fzAcc.UwYear, fzAcc.AccNo, fzAcc.Currency, fzAcc.Balance, " +

                      "fzAcc.balance1, fzAcc.OSLoss,fzAcc.ExchRate1 " +

                      " FROM fzAcc, prpdCompany" +

                      " WHERE fzAcc.TreatyNo = ? " +

                      " AND (" + accPeriod + ") " +

                      " AND fzAcc.AccType = ? " +

                      " AND fzAcc.AccKind = 'G' " +

                      " AND fzAcc.ComCode = prpdCompany.ComCode" +

                      " Order by SubStr(fzAcc.flag,7,1),fzAcc.AccPeriod,fzAcc.AccNo";
        }
        System.out.println(strSQL);
           Collection accountsList = new ArrayList();

           AccTtyBDto accountsDto = null;
           logger.debug(strSQL);
           dbManager.prepareStatement(strSQL);
           // Bind positions are fixed: 1 is treatyNo and 2 is accType. accType is matched against
           // the whole AccType column, unlike the substring tests in getTtyMaxPeriod.
           dbManager.setString(1, treatyNo);
           dbManager.setString(2, accType);
           ResultSet rs = dbManager.executePreparedQuery();
           while (rs.next()) {
             try {
               accountsDto = new AccTtyBDto();
               accountsDto.setAccDate(dbManager.getDateTime(rs, 13,
                 "AccDate"));
               accountsDto.setAccPeriod(dbManager.getString(rs,
                 "AccPeriod"));
               accountsDto.setAccType(dbManager.getString(rs,
                 "AccType"));
               accountsDto.setComCode(dbManager.getString(rs,
                 "ComCode"));
               accountsDto.setComName(dbManager.getString(rs,
                 "ComName"));
               accountsDto.setUwYear(dbManager.getString(rs, "UwYear"));
               accountsDto.setAccNo(dbManager.getString(rs, "AccNo"));
               accountsDto.setCurrency(dbManager.getString(rs,
                 "Currency"));
               // The plain Balance column feeds setBalance, balance1 is stored as UBalance and
               // OSLoss as UOS.
               accountsDto.setBalance(dbManager.getDouble(rs,
                 "balance"));
               accountsDto.setUBalance(dbManager.getDouble(rs,
                 "balance1"));
               accountsDto.setUOS(dbManager.getDouble(rs, "OSLoss"));
               accountsDto.setExchRate1(dbManager.getDouble(rs,
                 "ExchRate1"));
               accountsDto.setRiskCode(dbManager.getString(rs,
                         "RiskCode"));
               accountsList.add(accountsDto);

             } catch (Exception e) {
               e.printStackTrace();
             }
           }
           rs.close();


        return accountsList;
    }
    /**
     * to get AccTtyR
     * @param treatyNo
     * @param accPeriod
     * @param accType
     * @param sectionNo
     * @throws Exception
     * @return Collection
     */
    public  Collection getAccTtyRList(String treatyNo,String accPeriod,String accType,String sectionNo)
           throws Exception
    {
        String strSQL = "";

        if(accPeriod.equals(""))
        {
            // Unlike getAccTtyBList, accPeriod is bound here as a value in an equality test. There
            // is no company join, so rows come back without needing a prpdCompany match.
            strSQL = " SELECT fzAcc.AccNO, fzAcc.RiskCode, fzAcc.AccPeriod, fzAcc.SectionNo,  SubStr(fzAcc.flag,7,1) AccType, " +

                          "fzAcc.ReinsCode, fzAcc.ReinsName, fzacc.ShareRate, fzAcc.Balance, fzAcc.OSLoss " +

                          " FROM fzAcc" +

                          " WHERE fzAcc.TreatyNo = ? " +

                          " AND fzAcc.AccType = ? " +

                          " AND fzAcc.AccKind = 'G'";

            // The SectionNo filter is added only when sectionNo is non-blank after trimming, and
            // the same test guards its bind below.
            if(!sectionNo.trim().equals("") && sectionNo != ""){
                strSQL += " AND fzAcc.SectionNo = ? " ;
            }

                          strSQL += " Order by SubStr(fzAcc.flag,7,1),fzAcc.AccPeriod,fzAcc.AccNo";
        }else {
            strSQL = " SELECT fzAcc.AccNO, fzAcc.RiskCode, fzAcc.AccPeriod, fzAcc.SectionNo,  SubStr(fzAcc.flag,7,1) AccType, " +

                          "fzAcc.ReinsCode, fzAcc.ReinsName, fzacc.ShareRate, fzAcc.Balance, fzAcc.OSLoss " +

                          " FROM fzAcc" +

                          " WHERE fzAcc.TreatyNo = ? " +

                          " AND fzAcc.AccPeriod = ? " +

                          " AND fzAcc.AccType = ? " +

                          " AND fzAcc.AccKind = 'G'";
            if(!sectionNo.trim().equals("") && sectionNo != ""){
                strSQL += " AND fzAcc.SectionNo = ? ";
            }

                          strSQL += " Order by SubStr(fzAcc.flag,7,1),fzAcc.AccPeriod,fzAcc.AccNo";
        }
        System.out.println("getAccTtyRList SQL: "+strSQL);
        Collection collAccTtyR = new ArrayList();

        AccTtyRDto dto = null;
        logger.debug(strSQL);
        dbManager.prepareStatement(strSQL);
        // Binding walks the placeholders in the order they were appended: treatyNo, accPeriod if
        // non-empty, accType, then sectionNo if non-blank. For accPeriod '' and sectionNo '2' the
        // positions are 1 treatyNo, 2 accType and 3 sectionNo.
        int index = 1;
        dbManager.setString(index++, treatyNo);
        if(!accPeriod.equals(""))
            dbManager.setString(index++, accPeriod);
        dbManager.setString(index++, accType);
        if(!sectionNo.trim().equals("") && sectionNo != "")
            dbManager.setString(index, sectionNo);
        ResultSet rs = dbManager.executePreparedQuery();
        while (rs.next()) {
          try {
            dto = new AccTtyRDto();
            dto.setAccNo(dbManager.getString(rs, "AccNo"));
            dto.setAccPeriod(dbManager.getString(rs, "AccPeriod"));
            dto.setAccType(dbManager.getString(rs, "AccType"));
            dto.setSectionNo(dbManager.getString(rs, "SectionNo"));
            dto.setReinsCode(dbManager.getString(rs, "ReinsCode"));
            dto.setReinsName(dbManager.getString(rs, "ReinsName"));
            dto.setShareRate(dbManager.getDouble(rs, "ShareRate"));
            dto.setBalance(dbManager.getDouble(rs, "balance"));
            dto.setOS(dbManager.getDouble(rs, "OSLoss"));
            dto.setRiskCode(dbManager.getString(rs,"RiskCode"));
            collAccTtyR.add(dto);
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
        rs.close();
        return collAccTtyR;
    }


    /**
     * to get account comCode currency List
     * @param strSQLPeriod
     * @param strSQLCon
     * @param accKind
     * @param printKind
     * @throws Exception
     * @return Collection:comCurrencyList
     */
    public Collection getComCurrencyList(String strSQLPeriod,String strSQLCon,String accKind,String printKind)
            throws Exception{

        String strSQL = "";
        // With printKind 'T', comcode is a constant, so DISTINCT yields one row per currency
        // across all companies. Any other value yields one row per company and currency pair.
        if (printKind.equals("T")){
            // strSQLPeriod and strSQLCon are SQL text joined by a space and placed before the
            // fixed acckind placeholder. So strSQLCon must be empty or begin with a connector such
            // as and. accKind is the only bound value.
            strSQL =   " select distinct '' comcode,currency from fzacc where " +
                    strSQLPeriod + " " + strSQLCon + " and acckind = ? " +
                    " and accType = '01' order by currency";
        }else {
            strSQL =   " select distinct comcode, currency from fzacc where " +
                    strSQLPeriod + " " + strSQLCon + " and acckind = ? " +
                    " and accType = '01' order by comcode,currency";
        }

        dbManager.prepareStatement(strSQL);
        dbManager.setString(1, accKind);
        ResultSet rs = dbManager.executePreparedQuery();
        Collection currencyList = new ArrayList();

        FzAccDto fzAccDto = null;
        while (rs.next()) {
          try {
            fzAccDto = new FzAccDto();
            // In the 'T' form comcode is the constant column, so every DTO in the list gets the
            // same ComCode.
            fzAccDto.setComCode(dbManager.getString(rs, "comcode"));

            fzAccDto.setCurrency(dbManager.getString(rs, "Currency"));
            currencyList.add(fzAccDto);

          } catch (Exception ex) {
            ex.printStackTrace();
            // Unlike the lookups above, a mapping failure here is rethrown after printing, so the
            // caller gets no partial list.
            throw ex;
          }
        }
        rs.close();
        return currencyList;
    }

    /**
     * to get account batch List
     * @param strPeriod
     * @param strCom
     * @param strAccType
     * @param companyName
     * @param printKind
     * @throws Exception
     * @return Collection: collAcc
     */
    public  Collection getAccTtyBatchList(String strPeriod,String strCom,String strAccType,String companyName,String printKind)
           throws Exception
      {

        String strSQL = "";
        // printKind 'T' sums amounts per underwriting year, treaty, section, period and currency.
        // Any other value returns one row per account along with its payer.
        if (printKind.equals("T")){
          // Each fzitem subquery picks one item code, and its alias names the amount: '01' is read
          // back as premium and '51' as interest. The (+) outer joins keep accounts that lack an
          // item, leaving that amount null for them.
          strSQL = " select fzacc.uwyear,fzacc.treatyno,g.treatyname,fzacc.sectionno,h.sectioncdesc,fzacc.accperiod,fzacc.currency, " +
                                       " sum(b.itemvalue) premium, sum(c.itemvalue) comm,sum(d.itemvalue) tax," +
                                       "sum(e.itemvalue) cashcall, "+
                                       " sum(f.itemvalue) retained, sum(fzacc.balance) balance,sum(fzacc.osloss) osloss," +
                                       "sum(i.itemvalue) loss, sum(interest.itemvalue) interest" +
                                       " from "+
                                       " fzacc , (select accno,itemvalue from fzitem where itemcode='01') b,"+
                                       " (select accno,itemvalue from fzitem where itemcode='02') c,"+
                                       " (select accno,itemvalue from fzitem where itemcode='03') d,"+
                                       " (select accno,itemvalue from fzitem where itemcode='11') i,"+
                                       " (select accno,itemvalue from fzitem where itemcode='12') e,"+
                                       " (select accno,itemvalue from fzitem where itemcode='21') f,"+
                                       " (select accno,itemvalue from fzitem where itemcode='51') interest,"+
                                       " fhtreaty g,fhsection h where" +
                                       " fzacc.accno=b.accno(+) and fzacc.accno=c.accno(+) and fzacc.accno=d.accno(+) and fzacc.accno=e.accno(+)" +
                                       " and fzacc.accno=f.accno(+) and fzacc.accno=i.accno(+) and fzacc.accno=interest.accno(+)"+
                                       " and fzacc.treatyno=g.treatyno and fzacc.treatyno=h.treatyno and fzacc.sectionno=h.sectionno"+
                                       " and "+ strPeriod +" " + strCom +
                                       " and acckind= ?" +
                                       " and accType='01'"+
                                       " Group by fzacc.uwyear,fzacc.treatyno,g.treatyname,fzacc.sectionno,h.sectioncdesc,fzacc.accperiod,fzacc.currency "+
                                       " order by treatyno,sectionno";
        }else{
          // The detail statement also selects accno, paycode and payname. The summary statement
          // lacks them, which is why only the 'D' branch below reads those columns.
          strSQL = " select fzacc.uwyear,fzacc.accno,fzacc.treatyno,g.treatyname,fzacc.sectionno,h.sectioncdesc,fzacc.paycode,fzacc.payname,fzacc.accperiod, "+
                                        " b.itemvalue premium, c.itemvalue comm,d.itemvalue tax,e.itemvalue cashcall, "+
                                        " f.itemvalue retained, fzacc.currency,fzacc.balance,fzacc.osloss,i.itemvalue loss, interest.itemvalue interest from "+
                                        " fzacc , (select accno,itemvalue from fzitem where itemcode='01') b, (select accno,itemvalue from fzitem where itemcode='02') c,"+
                                        " (select accno,itemvalue from fzitem where itemcode='03') d, (select accno,itemvalue from fzitem where itemcode='11') i,"+
                                        " (select accno,itemvalue from fzitem where itemcode='12') e, (select accno,itemvalue from fzitem where itemcode='21') f,"+
                                        " (select accno,itemvalue from fzitem where itemcode='51') interest,"+
                                        " fhtreaty g,fhsection h where" +
                                        " fzacc.accno=b.accno(+) and fzacc.accno=c.accno(+) and fzacc.accno=d.accno(+) and fzacc.accno=e.accno(+) and fzacc.accno=f.accno(+)"+
                                        " and fzacc.accno=i.accno(+) and fzacc.accno=interest.accno(+)"+
                                        " and fzacc.treatyno=g.treatyno and fzacc.treatyno=h.treatyno and fzacc.sectionno=h.sectionno"+
                                        " and "+ strPeriod +" " + strCom +
                                        " and acckind= ?" +
                                        " and accType='01' order by treatyno,sectionno";
        }

        Collection collAcc = new ArrayList();
        AccTtyBDto dto = null;
        logger.debug(strSQL);
        dbManager.prepareStatement(strSQL);
        // strAccType fills the acckind placeholder, while the accType column itself is fixed to
        // '01' in both statements.
        dbManager.setString(1, strAccType);
        ResultSet rs = dbManager.executePreparedQuery();
        while (rs.next()) {
          try {
            dto = new AccTtyBDto();
            dto.setAccPeriod(dbManager.getString(rs, "AccPeriod"));
            dto.setUwYear(dbManager.getString(rs, "UwYear"));
            // Only printKind 'D' reads accno, paycode and payname. For any other value, ComName is
            // companyName with the suffix 全辖, and ComCode and AccNo stay unset.
            if (printKind.equals("D")){
              dto.setAccNo(dbManager.getString(rs, "AccNo"));
              dto.setComCode(dbManager.getString(rs,"paycode"));
              dto.setComName(dbManager.getString(rs, "payname"));
            }else {
              dto.setComName(companyName+"全辖");
            }
            dto.setCurrency(dbManager.getString(rs, "Currency"));
            // In the summary form, balance, osloss and the item amounts are group sums. In the
            // detail form they are the single account's values.
            dto.setBalance(dbManager.getDouble(rs, "balance"));
            dto.setOS(dbManager.getDouble(rs, "osloss"));
            dto.setPremium(dbManager.getDouble(rs, "premium"));
            dto.setComm(dbManager.getDouble(rs, "comm"));
            dto.setTax(dbManager.getDouble(rs, "tax"));
            dto.setLoss(dbManager.getDouble(rs, "loss"));
            dto.setCashCall(dbManager.getDouble(rs, "cashcall"));
            dto.setRetained(dbManager.getDouble(rs, "retained"));
            dto.setTreatyNo(dbManager.getString(rs,"TreatyNo"));
            dto.setTreatyName(dbManager.getString(rs,"TreatyName"));
            dto.setSectionNo(dbManager.getString(rs,"SectionNo"));
            dto.setSectionCDesc(dbManager.getString(rs,"SectionCDesc"));
            dto.setInterest(dbManager.getDouble(rs,"interest"));
            collAcc.add(dto);
          } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
          }
        }
        rs.close();
        return collAcc;
    }

    /**
     * executes the given SQL and collects the sectionNo of each row
     * @param SectionSql
     * @throws SQLException
     * @throws Exception
     * @return Collection
     */
    public  Collection getSectionInfo(String SectionSql) throws SQLException, Exception
    {
        Collection collDtoList  = new ArrayList();
        FhSectionDto dto=null;

        // SectionSql runs exactly as given and must return a column named sectionNo. Each row
        // becomes a DTO carrying only that value, in the query's own order with duplicates kept.
        ResultSet rs = dbManager.executeQuery(SectionSql);
        while (rs.next() ) {

            try {
                dto = new FhSectionDto();

                dto.setSectionNo(rs.getString("sectionNo"));

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            collDtoList.add(dto);
        }
        return collDtoList ;
    }

    /**
     * get distinct currency from fzacc
     * strSQL
     * @throws SQLException
     * @throws Exception
     * @return Collection
     */

    public  Collection getCurrencyList(String strSQL) throws SQLException, Exception
    {
        Collection currencyList  = new ArrayList();
        FzAccDto dto=null;
        // The argument is a WHERE condition, not a full statement. The condition accKind = 'G'
        // becomes SELECT DISTINCT currency FROM fzAcc where accKind = 'G'.
        strSQL = " SELECT DISTINCT currency FROM fzAcc where " + strSQL;
        ResultSet rs = dbManager.executeQuery(strSQL);
        while (rs.next() ) {
           try {
             dto = new FzAccDto();
             dto.setCurrency(rs.getString("currency"));

           } catch (Exception ex) {
            ex.printStackTrace();
          }


           currencyList.add(dto);
        }
        return currencyList ;
    }



     /**
     * Find the <code>FzAccDto</code> matching the given policyno
     * @param policyNo -- string
     * @return a <code>FzAccDto</code> object matching the given policyno, or null if none is found.
     * @exception Exception if an error occurs
     */

      public FzAccDto findByPrimaryKeyByPolicyNo(String policyNo)
          throws Exception
      {
        // execute the SQL statement
        StringBuffer sql = new StringBuffer(200);
        // Columns are appended in a fixed order because the mapping below reads them by position 1
        // to 46. Inserting a column here shifts every later index.
        sql.append("SELECT ");
        sql.append("AccNo,");
        sql.append("OptType,");
        sql.append("AccType,");
        sql.append("AccKind,");
        sql.append("ComCode,");
        sql.append("ComName,");
        sql.append("InsuredName,");
        sql.append("DamageDate,");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("TreatyName,");
        sql.append("AccPeriod,");
        sql.append("RepolicyNo,");
        sql.append("RecertifyNo,");
        sql.append("DrcertifyNo,");
        sql.append("DangerNo,");
        sql.append("YourRef,");
        sql.append("FacFlag,");
        sql.append("ReinsType,");
        sql.append("ReinsCode,");
        sql.append("ReinsName,");
        sql.append("PayCode,");
        sql.append("PayName,");
        sql.append("UwYear,");
        sql.append("ClassCode,");
        sql.append("RiskCode,");
        sql.append("ShareRate,");
        sql.append("Currency1,");
        sql.append("Balance1,");
        sql.append("ExchRate1,");
        sql.append("Currency,");
        sql.append("Balance,");
        sql.append("OsLoss,");
        sql.append("Remarks,");
        sql.append("Memo,");
        sql.append("SepeFlag,");
        sql.append("SettleType,");
        sql.append("MakeComCode,");
        sql.append("AccDate,");
        sql.append("CreaterCode,");
        sql.append("CreateDate,");
        sql.append("UpdaterCode,");
        sql.append("UpdateDate,");
        sql.append("BelongType,");
        sql.append("BusinessFlag,");
        sql.append("Flag ");
        sql.append("FROM FzAcc ");

        // The debug copy writes policyNo in quotes only for the log text; the executed statement
        // binds it through the placeholder.
        if (logger.isDebugEnabled()) {
          StringBuffer debugSQL = new StringBuffer(sql.length() * 4);
          debugSQL.append(sql);
          debugSQL.append("WHERE ");

          debugSQL.append("drcertifyno=").append("'").append(policyNo).append("'");

          logger.debug(debugSQL.toString());
        }

        sql.append("WHERE ");

        sql.append("drcertifyno = ?");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, policyNo);

        ResultSet rs = dbManager.executePreparedQuery();
        FzAccDto dto = null;
        // Only the first matching row is mapped, even if several accounts share the same
        // drcertifyno.
        if(rs.next()) {
          dto = new FzAccDto();
          dto.setAccNo(dbManager.getString(rs, 1));
          dto.setOptType(dbManager.getString(rs, 2));
          dto.setAccType(dbManager.getString(rs, 3));
          dto.setAccKind(dbManager.getString(rs, 4));
          dto.setComCode(dbManager.getString(rs, 5));
          dto.setComName(dbManager.getString(rs, 6));
          dto.setInsuredName(dbManager.getString(rs, 7));
          dto.setDamageDate(dbManager.getDateTime(rs, 13, 8));
          dto.setTreatyNo(dbManager.getString(rs, 9));
          dto.setSectionNo(dbManager.getString(rs, 10));
          dto.setTreatyName(dbManager.getString(rs, 11));
          dto.setAccPeriod(dbManager.getString(rs, 12));
          dto.setRepolicyNo(dbManager.getString(rs, 13));
          dto.setRecertifyNo(dbManager.getString(rs, 14));
          dto.setDrcertifyNo(dbManager.getString(rs, 15));
          dto.setDangerNo(dbManager.getInt(rs, 16));
          dto.setYourRef(dbManager.getString(rs, 17));
          dto.setFacFlag(dbManager.getString(rs, 18));
          dto.setReinsType(dbManager.getString(rs, 19));
          dto.setReinsCode(dbManager.getString(rs, 20));
          dto.setReinsName(dbManager.getString(rs, 21));
          dto.setPayCode(dbManager.getString(rs, 22));
          dto.setPayName(dbManager.getString(rs, 23));
          dto.setUwYear(dbManager.getString(rs, 24));
          dto.setClassCode(dbManager.getString(rs, 25));
          dto.setRiskCode(dbManager.getString(rs, 26));
          dto.setShareRate(dbManager.getDouble(rs, 27));
          dto.setCurrency1(dbManager.getString(rs, 28));
          dto.setBalance1(dbManager.getDouble(rs, 29));
          dto.setExchRate1(dbManager.getDouble(rs, 30));
          dto.setCurrency(dbManager.getString(rs, 31));

          dto.setBalance(dbManager.getDouble(rs, 32));
          dto.setOsLoss(dbManager.getDouble(rs, 33));
          dto.setRemarks(dbManager.getString(rs, 34));
          dto.setMemo(dbManager.getString(rs, 35));
          dto.setSepeFlag(dbManager.getString(rs, 36));
          dto.setSettleType(dbManager.getString(rs, 37));
          dto.setMakeComCode(dbManager.getString(rs, 38));
          dto.setAccDate(dbManager.getDateTime(rs, 13, 39));
          dto.setCreaterCode(dbManager.getString(rs, 40));
          dto.setCreateDate(dbManager.getDateTime(rs, 13, 41));
          dto.setUpdaterCode(dbManager.getString(rs, 42));
          dto.setUpdateDate(dbManager.getDateTime(rs, 13, 43));
          dto.setBelongType(dbManager.getString(rs, 44));
          dto.setBusinessFlag(dbManager.getString(rs, 45));
          dto.setFlag(dbManager.getString(rs, 46));
        }
        else {
          logger.info("DBFzAccBase.findByPrimaryKey() failure!");
        }

        rs.close();
        return dto;
      }

      /**
       * count the FzAcc/FzPlanmain rows matching the given condition
       * @param condition -- String
       * @return the number of matching rows
       * @exception Exception
       */
      
      public int getAccInfoForSettleCount(String condition)throws Exception
      {
          int count = -1;
          StringBuffer sql = new StringBuffer(100);
          // condition must contain the join between a (FzAcc) and b (FzPlanmain), or the count
          // covers every pairing of the two tables. A count query always returns one row, so
          // next() is not checked.
          sql.append("SELECT count(*) FROM FzAcc a,FzPlanmain b WHERE ");
          sql.append(condition);
          ResultSet rs = dbManager.executeQuery(sql.toString());
          rs.next();
          count = dbManager.getInt(rs, 1);
          rs.close();
          return count;
      }

      /**
       * get findFzAccInfo
       * @param condition -- String
       * @param pageNo  -- int
       * @param pageRecordCount -- int
       * @return a <code>Collection</code> find the list of <code>FzAccDto</code> matching the given critria
       * @exception Exception
       */
	  public Collection getAccInfoForSettle(String condition, int pageNo,int pageRecordCount) throws Exception
	  {
		  // execute the SQL statement
		  StringBuffer sql = new StringBuffer(200);
		  // a.* brings every FzAcc column. The plan's Balance is aliased PlanBalance so it does
		  // not collide with the account's own Balance column.
		  sql.append("SELECT ");
		  sql.append("a.*, ");
		  sql.append("b.PayTimes, ");
		  sql.append("b.SerialNo, ");
		  sql.append("b.settleNo, ");
		  sql.append("b.SettleDate, ");
		  sql.append("b.SettleStatus, ");
		  sql.append("b.Balance PlanBalance, ");
		  sql.append("b.PaidValue ");
		  sql.append("FROM ");
		  sql.append("FzAcc a,FzPlanmain b WHERE ");
		  sql.append(condition);
	
		  ResultSet rs = dbManager.executeQuery(sql.toString());
	
		  int i = 0;
		  // For pageNo above 1, the cursor is first moved by pageRecordCount*(pageNo-1) rows. With
		  // pageNo 3 and pageRecordCount 20 that is 40, so rows 41 to 60 are returned.
		  if (pageNo > 1) {
		    dbManager.locate(rs, pageRecordCount * (pageNo - 1));
		  }
	
		  // A negative pageRecordCount makes this ArrayList constructor throw
		  // IllegalArgumentException after the query has run.
		  Collection list = new ArrayList(pageRecordCount);
		  FzAccDto dto = null;
		  while (rs.next()) {
		    i++;
		    // pageNo 0 or below turns off the page limit and reads to the end. pageNo 1 reads from
		    // the start up to pageRecordCount rows.
		    if(pageNo > 0 && i > pageRecordCount)
		      break;
		    dto = new FzAccDto();
		    dto.setAccNo(rs.getString("accNo"));
		    dto.setOptType(rs.getString("optType"));
		    dto.setAccType(rs.getString("accType"));
		    dto.setAccKind(rs.getString("accKind"));
		    dto.setComCode(rs.getString("comCode"));
		    dto.setComName(rs.getString("comName"));
		    dto.setInsuredName(rs.getString("insuredName"));
		    // DamageDate alone is read by position 8 of a.*, so it depends on the FzAcc column
		    // order rather than on the column name.
		    dto.setDamageDate(dbManager.getDateTime(rs, 13, 8));
		    dto.setTreatyNo(rs.getString("treatyNo"));
		    dto.setSectionNo(rs.getString("sectionNo"));
		    dto.setTreatyName(rs.getString("treatyName"));
		    dto.setAccPeriod(rs.getString("accPeriod"));
		    dto.setRepolicyNo(rs.getString("repolicyNo"));
		    dto.setRecertifyNo(rs.getString("RecertifyNo"));
		    dto.setDrcertifyNo(rs.getString("drCertifyNo"));
		    dto.setDangerNo(rs.getInt("dangerNo"));
		    dto.setYourRef(rs.getString("yourRef"));
		    dto.setFacFlag(rs.getString("facFlag"));
		    dto.setReinsType(rs.getString("reinsType"));
		    dto.setReinsCode(rs.getString("reinsCode"));
		    dto.setReinsName(rs.getString("reinsName"));
		    dto.setPayCode(rs.getString("payCode"));
		    dto.setPayName(rs.getString("payName"));
		    dto.setUwYear(rs.getString("uwYear"));
		    dto.setClassCode(rs.getString("classCode"));
		    dto.setRiskCode(rs.getString("riskCode"));
		    dto.setShareRate(rs.getDouble("shareRate"));
		    dto.setCurrency1(rs.getString("currency1"));
		    // The account's own balance is kept as text in BalanceStr, while setBalance receives
		    // the plan balance PlanBalance.
		    dto.setBalanceStr("" + rs.getDouble("balance"));
		    dto.setExchRate1(rs.getDouble("exchRate1"));
		    dto.setCurrency(rs.getString("currency"));
		    dto.setBalance(rs.getDouble("PlanBalance"));
		    dto.setOsLoss(rs.getDouble("oSLoss"));
		    dto.setRemarks(rs.getString("remarks"));
		    dto.setMemo(rs.getString("memo"));
		    dto.setSepeFlag(rs.getString("sepeFlag"));
		    dto.setSettleType(rs.getString("settleType"));
		    dto.setMakeComCode(rs.getString("makeComCode"));
		    // accDate comes from getDate, while createDate and updateDate are read as strings;
		    // each is then wrapped with DateTime and the argument 13.
		    Date tmp1=rs.getDate("accDate");
		    DateTime dt=new DateTime();
		    dto.setAccDate(new DateTime(tmp1,13));
		    dto.setCreaterCode(rs.getString("createrCode"));
		    String tmp=rs.getString("createDate");
		    DateTime dt1=new DateTime();
		    dto.setCreateDate(new DateTime(tmp,13));
		    dto.setUpdaterCode(rs.getString("updaterCode"));
		    String tmp2=rs.getString("updateDate");
		    DateTime dt2=new DateTime();
		    dto.setUpdateDate(new DateTime(tmp2,13));
		    dto.setBelongType(rs.getString("belongType"));
		    dto.setBusinessFlag(rs.getString("businessFlag"));
		    dto.setFlag(rs.getString("flag"));
		    // Concatenating with an empty string turns a SQL NULL into the text "null".
		    dto.setPayTimes("" + rs.getString("payTimes"));//数据类型为number
		    dto.setSerialNo("" + rs.getString("serialNo"));//数据类型为number
		    dto.setPaidValue(rs.getString("PaidValue"));
		    dto.setSettleNo(rs.getString("settleNo"));
		    // settleDate is read as a java.sql.Date and turned into its string form before
		    // conversion, so a null date becomes the text "null".
		    String settletmp=""+rs.getDate("settleDate");
		    DateTime settleDt=new DateTime();
		    dto.setSettleDate(new DateTime(settletmp,13));
		    dto.setSettleStatus(rs.getString("settleStatus"));
		    list.add(dto);
		  }
		  rs.close();
		  return list;
	  }

      /**
       * get treaty settle list for the given SQL
       * strSQL
       * @throws SQLException
       * @throws Exception
       * @return Collection
     */
    public  Collection getTtySettleList(String strSQL) throws SQLException, Exception
    {
        Collection fzAccList  = new ArrayList();
        FzAccDto dto=null;
        // strSQL is a complete statement. It must select accNo, insuredName, DamageDate, treatyNo,
        // sectionNo, treatyName, accPeriod, dangerNo, yourRef, uwYear, DueDate, PaidValue,
        // currency and Balance.
        ResultSet rs = dbManager.executeQuery(strSQL);

        // scroll to the end and back before reading the rows
        rs.last();
        // last() and beforeFirst() need a scrollable result set from executeQuery. After them the
        // cursor is again before the first row, so the loop still sees every row.
        rs.beforeFirst();

		while (rs.next() ) {
	        try {
                dto = new FzAccDto();

                dto.setAccNo(rs.getString("accNo"));
                dto.setInsuredName(rs.getString("insuredName"));
                dto.setDamageDate(new DateTime(rs.getDate("DamageDate"),13));
                dto.setTreatyNo(rs.getString("treatyNo"));
                dto.setSectionNo(rs.getString("sectionNo"));
                dto.setTreatyName(rs.getString("treatyName"));
                dto.setAccPeriod(rs.getString("accPeriod"));
                dto.setDangerNo(rs.getInt("dangerNo"));
                dto.setYourRef(rs.getString("yourRef"));
                dto.setUwYear(rs.getString("uwYear"));
                // DueDate is stored as the string form of the java.sql.Date value, and as "null"
                // when the column is null.
                dto.setDueDate(""+rs.getDate("DueDate"));
                dto.setPaidValue(rs.getString("PaidValue"));
                dto.setCurrency(rs.getString("currency"));
                dto.setBalance(rs.getDouble("Balance"));
                fzAccList.add(dto);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        rs.close();
        return fzAccList ;
    }

      /**
       * get facultative settle list for the given SQL
       * strSQL
       * @throws SQLException
       * @throws Exception
       * @return Collection
     */
    public  Collection getFacSettleList(String strSQL) throws SQLException, Exception
    {
        Collection fzAccList  = new ArrayList();
        FzAccDto dto=null;
        // strSQL is a complete statement read forward only. Besides the columns shared with
        // getTtySettleList, it must supply DrCertifyNo, RecertifyNo, ClassCode and serialNo.
        ResultSet rs = dbManager.executeQuery(strSQL);
		while (rs.next() ) {
	        try {
                dto = new FzAccDto();

                dto.setDrcertifyNo(rs.getString("DrCertifyNo"));
                dto.setAccNo(rs.getString("accNo"));
                dto.setInsuredName(rs.getString("insuredName"));
                dto.setClassCode(rs.getString("ClassCode"));
                dto.setDangerNo(rs.getInt("dangerNo"));
                dto.setYourRef(rs.getString("yourRef"));
                dto.setRecertifyNo(rs.getString("RecertifyNo"));
                dto.setUwYear(rs.getString("uwYear"));
                dto.setDueDate(""+rs.getDate("DueDate"));
                dto.setPaidValue(rs.getString("PaidValue"));
                dto.setSerialNo(rs.getString("serialNo"));
                dto.setCurrency(rs.getString("currency"));
                dto.setBalance(rs.getDouble("Balance"));
                fzAccList.add(dto);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        rs.close();
        return fzAccList ;
    }
    
    /**
     * 检验合同在该账期是否已有账单，有则返回"1"，否则返回"0"
     * @param treatyCode
     * @param period
     * @return
     * @throws Exception
     */
    public String checkFHXAccount(String treatyCode ,String period) throws Exception{
    	// Returns the string "1" when any FzAcc row has this treaty and period, whatever its
    	// account type or kind, and "0" otherwise. Only the first row is looked at.
    	String exists = "0";
    	StringBuffer sqlBuffer = new StringBuffer(100);
    	sqlBuffer.append("SELECT 1 FROM FZACC WHERE TREATYNO=? AND ACCPERIOD=?");
    	dbManager.prepareStatement(sqlBuffer.toString());
    	dbManager.setString(1, treatyCode);
    	dbManager.setString(2, period);
    	ResultSet rs = dbManager.executePreparedQuery();
    	if(rs.next()) {
    			exists="1";
    	}
    	rs.close();
    	return exists;
    }
    /**
     * 获取分出账单
     * @param treatyCode
     * @param accType
     * @return
     * @throws Exception
     */
	public Collection getFHXAccount(String treatyCode, String accType) throws Exception {

		// Uses the same column list as findByPrimaryKeyByPolicyNo, plus CustomerType before Flag
		// and LayerNo last. So Flag moves from position 46 to 47, and LayerNo is 48.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("AccNo,");
		sqlBuffer.append("OptType,");
		sqlBuffer.append("AccType,");
		sqlBuffer.append("AccKind,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("TreatyName,");
		sqlBuffer.append("AccPeriod,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("RecertifyNo,");
		sqlBuffer.append("DrcertifyNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("YourRef,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("ShareRate,");
		sqlBuffer.append("Currency1,");
		sqlBuffer.append("Balance1,");
		sqlBuffer.append("ExchRate1,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Balance,");
		sqlBuffer.append("OsLoss,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Memo,");
		sqlBuffer.append("SepeFlag,");
		sqlBuffer.append("SettleType,");
		sqlBuffer.append("MakeComCode,");
		sqlBuffer.append("AccDate,");
		sqlBuffer.append("CreaterCode,");
		sqlBuffer.append("CreateDate,");
		sqlBuffer.append("UpdaterCode,");
		sqlBuffer.append("UpdateDate,");
		sqlBuffer.append("BelongType,");
		sqlBuffer.append("BusinessFlag,");
		sqlBuffer.append("CustomerType,");
		sqlBuffer.append("Flag, ");
		sqlBuffer.append("LayerNo ");
		// Returns every account of the treaty with exactly this AccType, in no fixed order since
		// there is no ORDER BY.
		sqlBuffer.append("FROM FzAcc WHERE TreatyNo=? AND AccType=? ");

		dbManager.prepareStatement(sqlBuffer.toString());
		dbManager.setString(1, treatyCode);
		dbManager.setString(2, accType);

		ResultSet rs = dbManager.executePreparedQuery();
		Collection list = new ArrayList();
		FzAccDto dto = null;
		while (rs.next()) {
			dto = new FzAccDto();
			dto.setAccNo(dbManager.getString(rs, 1));
			dto.setOptType(dbManager.getString(rs, 2));
			dto.setAccType(dbManager.getString(rs, 3));
			dto.setAccKind(dbManager.getString(rs, 4));
			dto.setComCode(dbManager.getString(rs, 5));
			dto.setComName(dbManager.getString(rs, 6));
			dto.setInsuredName(dbManager.getString(rs, 7));
			dto.setDamageDate(dbManager.getDateTime(rs, 13, 8));
			dto.setTreatyNo(dbManager.getString(rs, 9));
			dto.setSectionNo(dbManager.getString(rs, 10));
			dto.setTreatyName(dbManager.getString(rs, 11));
			dto.setAccPeriod(dbManager.getString(rs, 12));
			dto.setRepolicyNo(dbManager.getString(rs, 13));
			dto.setRecertifyNo(dbManager.getString(rs, 14));
			dto.setDrcertifyNo(dbManager.getString(rs, 15));
			dto.setDangerNo(dbManager.getInt(rs, 16));
			dto.setYourRef(dbManager.getString(rs, 17));
			dto.setFacFlag(dbManager.getString(rs, 18));
			dto.setReinsType(dbManager.getString(rs, 19));
			dto.setReinsCode(dbManager.getString(rs, 20));
			dto.setReinsName(dbManager.getString(rs, 21));
			dto.setPayCode(dbManager.getString(rs, 22));
			dto.setPayName(dbManager.getString(rs, 23));
			dto.setUwYear(dbManager.getString(rs, 24));
			dto.setClassCode(dbManager.getString(rs, 25));
			dto.setRiskCode(dbManager.getString(rs, 26));
			dto.setShareRate(dbManager.getDouble(rs, 27));
			dto.setCurrency1(dbManager.getString(rs, 28));
			dto.setBalance1(dbManager.getDouble(rs, 29));
			dto.setExchRate1(dbManager.getDouble(rs, 30));
			dto.setCurrency(dbManager.getString(rs, 31));

			dto.setBalance(dbManager.getDouble(rs, 32));
			dto.setOsLoss(dbManager.getDouble(rs, 33));
			dto.setRemarks(dbManager.getString(rs, 34));
			dto.setMemo(dbManager.getString(rs, 35));
			dto.setSepeFlag(dbManager.getString(rs, 36));
			dto.setSettleType(dbManager.getString(rs, 37));
			dto.setMakeComCode(dbManager.getString(rs, 38));
			dto.setAccDate(dbManager.getDateTime(rs, 13, 39));
			dto.setCreaterCode(dbManager.getString(rs, 40));
			dto.setCreateDate(dbManager.getDateTime(rs, 13, 41));
			dto.setUpdaterCode(dbManager.getString(rs, 42));
			dto.setUpdateDate(dbManager.getDateTime(rs, 13, 43));
			dto.setBelongType(dbManager.getString(rs, 44));
			dto.setBusinessFlag(dbManager.getString(rs, 45));
			dto.setCustomerType(dbManager.getString(rs, 46));
			dto.setFlag(dbManager.getString(rs, 47));
			dto.setLayerNo(dbManager.getInt(rs, 48));
			list.add(dto);
		}
		rs.close();
		return list;

	}
	
	/**
	 * 根据条件查询机构代码
     *
	 * @Title: findComCodeByConditions
	 * @Description:
	 * @param condition
	 * @return
	 * @throws Exception
	 * @return Collection
	 */
	public  Collection  findComCodeByConditions(String condition) throws Exception
	{
	  // Page number 0 turns off both the cursor move and the page limit, so every matching row is
	  // returned.
	  return findComCodeByConditions(condition, 0, 0);
	}

	public Collection  findComCodeByConditions(String condition, int pageNo, int pageRecordCount) throws Exception
	{
		  // execute the SQL statement
		  StringBuffer sql = new StringBuffer(200);
		  sql.append("SELECT ");
		  // Three columns are selected but only the first, comcode, is collected. The list holds
		  // Strings, duplicates included.
		  sql.append("comcode,sectionno,sharerate ");
		  sql.append("FROM FzAcc WHERE ");
		  sql.append(condition);

		  if (logger.isDebugEnabled()) {
		    logger.debug(sql.toString());
		  }

		  ResultSet rs = dbManager.executeQuery(sql.toString());

		  int i = 0;
		  // Paging follows getAccInfoForSettle: pageNo above 1 first moves the cursor by
		  // pageRecordCount*(pageNo-1) rows.
		  if (pageNo > 1)
		  {
			  dbManager.locate(rs, pageRecordCount * (pageNo - 1));
		  }

		  
		  // The initial capacity is pageRecordCount, which is 0 for the unpaged overload, and the
		  // list grows as rows are added.
		  Collection list = new ArrayList(pageRecordCount);
		  String dto = "";
		  while (rs.next())
		  {
		    i++;
		    if(pageNo > 0 && i > pageRecordCount)
		      break;
		      
		    dto = dbManager.getString(rs, 1);
		    list.add(dto);
		  }
		  rs.close();
		  return list;
	}
	
	
	public  ArrayList  findXItemInfoByConditions(String condition) throws Exception
	{
		
		ArrayList  fXitmInfoList =new ArrayList();
		// Groups by freinscode, with max picking one freinsname per code, and sums item values by
		// code and flag. '01' with flag '0' or '1' gives noTaxPremium, '01' with flag '2' gives
		// PremiumNoTax, '08' with flags '0' and '1' gives vat and vatWithHoldIng, and '09' gives
		// surTax. Example rows 01/0 100, 01/2 30 and 08/1 6 yield 100, 30, 0, 6 and 0.
		String querySql=" Select  C.freinscode,max(C.freinsname), "+
		                            " sum(case when (C.itemcode='01' and (C.flag='1' or C.flag='0' )) then C.itemvalue else 0.00 end) noTaxPremium, "+
		                            " sum(case when (C.itemcode='01' and C.flag='2') then C.itemvalue else 0.00  end ) PremiumNoTax, "+
                                " sum(case when (C.itemcode='08' and C.flag='0') then C.itemvalue else 0.00 end) vat, "+
		                            " sum(case when (C.itemcode='08' and C.flag='1') then C.itemvalue else 0.00 end) vatWithHoldIng, "+
		                            " sum(case when C.itemcode='09' then C.itemvalue else 0.00 end) surTax "+
		                       " from ( "+
		                            " Select a.freinscode ,a.freinsname ,b.* From fzreinsacc a,fzreinsitem b Where a.reinsaccno=b.reinsaccno and a.opttype='0' and  " +condition+ ") C "+
		                            " Group By C.freinscode ";

		  // condition is appended after opttype='0' inside the subquery, so it filters the joined
		  // fzreinsacc and fzreinsitem rows before grouping.
		  ResultSet rs = dbManager.executeQuery(querySql);

		  // An exception while mapping ends the loop and is printed; the reinsurers mapped so far
		  // are still returned.
		  try{
			  while(rs.next())
			  {
			   FhReinItemVO fhReinsItemVo = null;
			   fhReinsItemVo =new FhReinItemVO();
			   fhReinsItemVo.setfReinsCode(dbManager.getString(rs, 1));
			   fhReinsItemVo.setfReinsName(dbManager.getString(rs, 2));
			   fhReinsItemVo.setNoTaxPremium(dbManager.getDouble(rs, 3));
			   // Column 4, the flag '2' premium sum, goes to setNoTaxPremiumNoTax.
			   fhReinsItemVo.setNoTaxPremiumNoTax(dbManager.getDouble(rs, 4));
			   fhReinsItemVo.setVat(dbManager.getDouble(rs, 5));
			   fhReinsItemVo.setVatWithHolding(dbManager.getDouble(rs, 6));
			   fhReinsItemVo.setSurTax(dbManager.getDouble(rs, 7));
			   
			   fXitmInfoList.add(fhReinsItemVo);

			  }
		  }catch (Exception e) {
			  e.printStackTrace();
		  }  
		  return fXitmInfoList;
  }
}
