/*
 * Reads and writes rows of the table prpcreinscededoriginreinsin using the fields this object
 * inherits from PrpCreinsCededOriginSchema. Each operation comes in two forms. The first takes a
 * caller's DbPool and only prepares, binds, runs and closes its statement, leaving transactions
 * and the pool to the caller. The second opens its own pool on the DDCCDATASOURCE data source,
 * wraps writes in a transaction and closes the pool afterwards. PolicyNo is the key for update,
 * delete and getInfo. Single-row reads fill this object's own setters, while findByConditions
 * builds a new PrpCreinsCededSchema for every row.
 */
package com.sylarix.reins.in.dbsvr.cb;

import com.sylarix.reins.in.schema.PrpCreinsCededOriginSchema;
import com.sylarix.reins.in.schema.PrpCreinsCededSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * The class declares no fields of its own, so every value written comes from the inherited getters
 * and every value read goes through the inherited setters.
 */
public class DBPrpCreinsCededOrigin
    extends PrpCreinsCededOriginSchema {


    /**
     * Writes the current field values as one new row on the caller's pool. The caller must already
     * have opened the pool and decides whether the row is committed.
     */
    public void insert (DbPool dbpool) throws Exception{
        // The column list and the placeholder list must stay in step: there are 44 columns and 44
        // question marks, bound below in exactly the same order. A column added in one place but
        // not the other makes the statement fail or shifts values into the wrong columns.
        String strSQL = " Insert Into prpcreinscededoriginreinsin( "
        + "PolicyNo, RiskCode, OutPolicyNo, OriStartDate, OriEndDate, OutReinsCode, OutShareRate, OriOutReinsCode, BrokerCode, ChiefReinsCode, CreditFlag, ExchangeFlag, EXLFlag, ReinsMode, OfferedLine, SignedLine, OriCurrency, OriAmount, OriPremium, ReinsLiabBase, PMLRate, PMLAmount, NetFlag, CommOfferedLine, CommSignedLine, BrokerageRate, TaxRate, OthRate, DrawingRate, InterestRate, ReturnCycle, CoSumClaim, TransferFlag, DICDesc, OutLinkerName, ReinsCededType, DeductibleText, Clauses, Flag,Tax,Commission,Balance,manageRate,manageCharge" +
    ") values(" +
    "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         // JDBC parameters are numbered from 1. Each bind uses the current index and then advances
         // it, so after ManageCharge it stands at 45. A new column must be bound at the same
         // position it holds in the SQL text.
         int index = 1;
         dbpool.prepareStatement(strSQL);
         dbpool.setString(index++, getPolicyNo());
         dbpool.setString(index++, getRiskCode());
         dbpool.setString(index++, getOutPolicyNo());
         // The two dates go through setDateTime, ReturnCycle through setLong and the rates and
         // amounts through setDouble. Each bind type follows the kind of getter the schema exposes
         // for that column.
         dbpool.setDateTime(index++, getOriStartDate());
         dbpool.setDateTime(index++, getOriEndDate());
         dbpool.setString(index++, getOutReinsCode());
         dbpool.setDouble(index++, getOutShareRate());
         dbpool.setString(index++, getOriOutReinsCode());
         dbpool.setString(index++, getBrokerCode());
         dbpool.setString(index++, getChiefReinsCode());
         dbpool.setString(index++, getCreditFlag());
         dbpool.setString(index++, getExchangeFlag());
         dbpool.setString(index++, getEXLFlag());
         dbpool.setString(index++, getReinsMode());
         dbpool.setDouble(index++, getOfferedLine());
         dbpool.setDouble(index++, getSignedLine());
         dbpool.setString(index++, getOriCurrency());
         dbpool.setDouble(index++, getOriAmount());
         dbpool.setDouble(index++, getOriPremium());
         dbpool.setString(index++, getReinsLiabBase());
         dbpool.setDouble(index++, getPMLRate());
         dbpool.setDouble(index++, getPMLAmount());
         dbpool.setString(index++, getNetFlag());
         dbpool.setDouble(index++, getCommOfferedLine());
         dbpool.setDouble(index++, getCommSignedLine());
         dbpool.setDouble(index++, getBrokerageRate());
         dbpool.setDouble(index++, getTaxRate());
         dbpool.setDouble(index++, getOthRate());
         dbpool.setDouble(index++, getDrawingRate());
         dbpool.setDouble(index++, getInterestRate());
         dbpool.setLong(index++, getReturnCycle());
         dbpool.setDouble(index++, getCoSumClaim());
         dbpool.setString(index++, getTransferFlag());
         dbpool.setString(index++, getDICDesc());
         dbpool.setString(index++, getOutLinkerName());
         dbpool.setString(index++, getReinsCededType());
         dbpool.setString(index++, getDeductibleText());
         dbpool.setString(index++, getClauses());
         dbpool.setString(index++, getFlag());
         dbpool.setDouble(index++, getTax());
         dbpool.setDouble(index++, getCommission());
         dbpool.setDouble(index++, getBalance());
         dbpool.setDouble(index++, getManageRate());
         dbpool.setDouble(index++, getManageCharge());
         // Only the prepared statement is closed after execution. The pool's connection and any
         // open transaction stay with the caller, so several calls can share one commit.
         dbpool.executePreparedUpdate();
         dbpool.closePreparedStatement();

    }


    /**
     * Standalone insert: it opens a pool, runs insert(dbpool) inside a transaction and commits
     * only if that call returns normally.
     */
    public void insert () throws Exception{
        DbPool dbpool = new DbPool();
        dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
        try {
            dbpool.beginTransaction();
            insert(dbpool);
            dbpool.commitTransaction();
            dbpool.close();
        } catch (Exception ex) {
            // Any failure during binding or execution is rolled back, and the original exception
            // is rethrown unchanged so the caller sees the real cause.
            dbpool.rollbackTransaction();
            dbpool.close();
            throw ex;
        } finally{
            // The finally block closes the pool on every path, including when the exception is
            // rethrown.
            dbpool.close();
        }
    }


    /**
     * Removes every row whose PolicyNo equals the argument, so several rows sharing one policy
     * number all go together. The value is bound as a parameter rather than spliced into the SQL.
     */
    public void delete (DbPool dbpool, String policyNo) throws Exception{
        String strSQL = " Delete From prpcreinscededoriginreinsin Where PolicyNo = ?";
        dbpool.prepareStatement(strSQL);
        dbpool.setString(1, policyNo);
        dbpool.executePreparedUpdate();
        dbpool.closePreparedStatement();
    }


    /**
     * Same transactional pattern as insert(): open, begin, delete, commit, or roll back and
     * rethrow on failure.
     */
    public void delete (String policyNo) throws Exception{
        DbPool dbpool = new DbPool();
        dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
        try {
            dbpool.beginTransaction();
            delete(dbpool, policyNo);
            dbpool.commitTransaction();
            dbpool.close();
        } catch (Exception ex) {
            dbpool.rollbackTransaction();
            dbpool.close();
            throw ex;
        } finally{
            dbpool.close();
        }
    }


    /**
     * Overwrites all 44 columns of the rows keyed by this object's PolicyNo with the current field
     * values. Fields left unset are written as whatever the getters return, so a partial update
     * needs the row loaded first through getInfo.
     */
    public void update (DbPool dbpool) throws Exception{
        // PolicyNo appears both in the SET list and in the WHERE clause, and both take
        // getPolicyNo(). A row therefore cannot be moved to a different policy number by this
        // method.
        String strSQL = " Update prpcreinscededoriginreinsin Set "
                        + "PolicyNo = ?, RiskCode = ?, OutPolicyNo = ?, OriStartDate = ?, OriEndDate = ?, OutReinsCode = ?, OutShareRate = ?, OriOutReinsCode = ?, BrokerCode = ?, ChiefReinsCode = ?, CreditFlag = ?, ExchangeFlag = ?, EXLFlag = ?, ReinsMode = ?, OfferedLine = ?, SignedLine = ?, OriCurrency = ?, OriAmount = ?, OriPremium = ?, ReinsLiabBase = ?, PMLRate = ?, PMLAmount = ?, NetFlag = ?, CommOfferedLine = ?, CommSignedLine = ?, BrokerageRate = ?, TaxRate = ?, OthRate = ?, DrawingRate = ?, InterestRate = ?, ReturnCycle = ?, CoSumClaim = ?, TransferFlag = ?, DICDesc = ?, OutLinkerName = ?, ReinsCededType = ?, DeductibleText = ?, Clauses = ?, Flag = ?, Tax=?, Commission=?, Balance=?,  manageRate=?,  manageCharge=? " +
                        " Where PolicyNo = ?";
        int index = 1;
        dbpool.prepareStatement(strSQL);
        dbpool.setString(index++, getPolicyNo());
        dbpool.setString(index++, getRiskCode());
        dbpool.setString(index++, getOutPolicyNo());
        dbpool.setDateTime(index++, getOriStartDate());
        dbpool.setDateTime(index++, getOriEndDate());
        dbpool.setString(index++, getOutReinsCode());
        dbpool.setDouble(index++, getOutShareRate());
        dbpool.setString(index++, getOriOutReinsCode());
        dbpool.setString(index++, getBrokerCode());
        dbpool.setString(index++, getChiefReinsCode());
        dbpool.setString(index++, getCreditFlag());
        dbpool.setString(index++, getExchangeFlag());
        dbpool.setString(index++, getEXLFlag());
        dbpool.setString(index++, getReinsMode());
        dbpool.setDouble(index++, getOfferedLine());
        dbpool.setDouble(index++, getSignedLine());
        dbpool.setString(index++, getOriCurrency());
        dbpool.setDouble(index++, getOriAmount());
        dbpool.setDouble(index++, getOriPremium());
        dbpool.setString(index++, getReinsLiabBase());
        dbpool.setDouble(index++, getPMLRate());
        dbpool.setDouble(index++, getPMLAmount());
        dbpool.setString(index++, getNetFlag());
        dbpool.setDouble(index++, getCommOfferedLine());
        dbpool.setDouble(index++, getCommSignedLine());
        dbpool.setDouble(index++, getBrokerageRate());
        dbpool.setDouble(index++, getTaxRate());
        dbpool.setDouble(index++, getOthRate());
        dbpool.setDouble(index++, getDrawingRate());
        dbpool.setDouble(index++, getInterestRate());
        dbpool.setLong(index++, getReturnCycle());
        dbpool.setDouble(index++, getCoSumClaim());
        dbpool.setString(index++, getTransferFlag());
        dbpool.setString(index++, getDICDesc());
        dbpool.setString(index++, getOutLinkerName());
        dbpool.setString(index++, getReinsCededType());
        dbpool.setString(index++, getDeductibleText());
        dbpool.setString(index++, getClauses());
        dbpool.setString(index++, getFlag());
        dbpool.setDouble(index++, getTax());
        dbpool.setDouble(index++, getCommission());
        dbpool.setDouble(index++, getBalance());
        dbpool.setDouble(index++, getManageRate());
        dbpool.setDouble(index++, getManageCharge());
        // The 45th parameter fills the WHERE clause. It must stay last because it follows the 44
        // SET placeholders in the SQL text.
        dbpool.setString(index++, getPolicyNo());
        dbpool.executePreparedUpdate();
        dbpool.closePreparedStatement();
    }


    /**
     * Opens its own pool and runs update(dbpool) in a transaction, committing on success and
     * rolling back then rethrowing on failure.
     */
    public void update () throws Exception{
        DbPool dbpool = new DbPool();
        dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
        try {
            dbpool.beginTransaction();
            update(dbpool);
            dbpool.commitTransaction();
            dbpool.close();
        } catch (Exception ex) {
            dbpool.rollbackTransaction();
            dbpool.close();
            throw ex;
        } finally{
            dbpool.close();
        }
    }


    /**
     * Loads the row for policyNo into this object and returns 0 if a row was found or 100 if none
     * was.
     */
    public int getInfo (DbPool dbpool,String policyNo) throws Exception{
        String strSQL = "";
        ResultSet resultSet = null;
        int intResult = 0;
        // quotes are doubled so the value cannot break out of the SQL literal
        strSQL = " Select * From prpcreinscededoriginreinsin Where PolicyNo = '"
        + (policyNo == null ? null : policyNo.replace("'", "''")) +
        "'";
        resultSet= dbpool.query(strSQL);
        // Only the first row is copied. Further rows with the same policy number are ignored, and
        // their order depends on the database.
        if (resultSet.next()) {
            setPolicyNo(resultSet.getString("policyNo"));
            setRiskCode(resultSet.getString("riskCode"));
            setOutPolicyNo(resultSet.getString("outPolicyNo"));
            // Prepending "" turns the java.sql.Date into its yyyy-mm-dd text for the string
            // setter. A NULL date becomes the text null rather than a Java null.
            setOriStartDate("" + resultSet.getDate("oriStartDate"));
            setOriEndDate("" + resultSet.getDate("oriEndDate"));
            setOutReinsCode(resultSet.getString("outReinsCode"));
            // Numeric columns such as the rates and amounts are read as strings and handed to the
            // string-taking setters. Any conversion happens inside the schema.
            setOutShareRate(resultSet.getString("outShareRate"));
            setOriOutReinsCode(resultSet.getString("oriOutReinsCode"));
            setBrokerCode(resultSet.getString("brokerCode"));
            setChiefReinsCode(resultSet.getString("chiefReinsCode"));
            setCreditFlag(resultSet.getString("creditFlag"));
            setExchangeFlag(resultSet.getString("exchangeFlag"));
            setEXLFlag(resultSet.getString("eXLFlag"));
            setReinsMode(resultSet.getString("reinsMode"));
            setOfferedLine(resultSet.getString("offeredLine"));
            setSignedLine(resultSet.getString("signedLine"));
            setOriCurrency(resultSet.getString("oriCurrency"));
            setOriAmount(resultSet.getString("oriAmount"));
            setOriPremium(resultSet.getString("oriPremium"));
            setReinsLiabBase(resultSet.getString("reinsLiabBase"));
            setPMLRate(resultSet.getString("pMLRate"));
            setPMLAmount(resultSet.getString("pMLAmount"));
            setNetFlag(resultSet.getString("netFlag"));
            setCommOfferedLine(resultSet.getString("commOfferedLine"));
            setCommSignedLine(resultSet.getString("commSignedLine"));
            setBrokerageRate(resultSet.getString("brokerageRate"));
            setTaxRate(resultSet.getString("taxRate"));
            setOthRate(resultSet.getString("othRate"));
            setDrawingRate(resultSet.getString("drawingRate"));
            setInterestRate(resultSet.getString("interestRate"));
            setReturnCycle(resultSet.getString("returnCycle"));
            setCoSumClaim(resultSet.getString("coSumClaim"));
            setTransferFlag(resultSet.getString("transferFlag"));
            setDICDesc(resultSet.getString("dICDesc"));
            setOutLinkerName(resultSet.getString("outLinkerName"));
            setReinsCededType(resultSet.getString("reinsCededType"));
            setDeductibleText(resultSet.getString("deductibleText"));
            setClauses(resultSet.getString("clauses"));
            setFlag(resultSet.getString("flag"));
            // getDouble returns 0 for SQL NULL, so a missing tax, commission, balance, manageRate
            // or manageCharge arrives here as 0.0 and cannot be told apart from a real zero.
            setTax(resultSet.getDouble("tax"));
            setCommission(resultSet.getDouble("commission"));
            setBalance(resultSet.getDouble("balance"));
            setManageRate(resultSet.getDouble("manageRate"));
          setManageCharge(resultSet.getDouble("manageCharge"));
          intResult = 0;
        } else {
            // When no row matches, none of the setters run and the object keeps its earlier
            // values. Callers must therefore check the return code before trusting the fields.
            intResult = 100;
        }
        // Only the result set is closed here. The pool stays with the caller.
        resultSet.close();
        return intResult;

    }


    /**
     * Read-only wrapper: no transaction is started. It opens its own pool, delegates to
     * getInfo(dbpool, policyNo) and closes the pool on every path before returning the same 0 or
     * 100 code.
     */
    public int getInfo (String policyNo) throws Exception{
        DbPool dbpool = new DbPool();
        String strDataSource = SysConst.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        int intResult = 0;
        try {
            intResult = getInfo(dbpool, policyNo);
            dbpool.close();
        } catch (Exception ex) {
            dbpool.close();
            throw ex;
        } finally{
            dbpool.close();
        }
        return intResult;
    }

    public void open(String strWhereClause) {
    }
    public void fetch(int fetchCount) {
    }
    public void close(){
    }
    /**
     * Counts the rows matching strWhere, which is appended verbatim after WHERE and must be a
     * complete condition such as PolicyNo = 'X'.
     */
    public int getCount (DbPool dbpool, String strWhere) throws Exception{
       int intCount = 0;
       String strSQL = " SELECT COUNT(*) FROM prpcreinscededoriginreinsin WHERE " +
                       strWhere;
       // The assembled statement is handed to SqlUtils.getWherePartForGetCount, and whatever it
       // returns is the text actually run.
       strSQL = SqlUtils.getWherePartForGetCount(strSQL);
       ResultSet resultSet=null;
       resultSet= dbpool.query(strSQL);
       // COUNT(*) yields one row. If no row comes back at all, the count stays at its initial 0.
       if (resultSet.next()) {
           intCount = resultSet.getInt(1);
           resultSet.close();
       }
       return intCount;
    }
    /**
     * Standalone count: it opens a pool on DDCCDATASOURCE, delegates to getCount(dbpool, strWhere)
     * and closes the pool on every path.
     */
    public int getCount (String strWhere) throws  Exception{
       int intCount = 0;
       DbPool dbpool = new DbPool();
       String strDataSource = SysConst.getProperty("DDCCDATASOURCE");
       dbpool.open(strDataSource);
       try {
           intCount = getCount(dbpool, strWhere);
           dbpool.close();
       } catch (Exception ex) {
           dbpool.close();
           throw ex;
       } finally{
           dbpool.close();
       }
       return intCount;
    }

    /**
     * Opens a pool and delegates to findByConditions(dbpool, ...). Only SQLException and
     * NamingException are caught explicitly; any other exception still passes through finally,
     * which closes the pool.
     */
    public Vector findByConditions(String strWhereClause) throws java.sql.SQLException,java.lang.Exception , javax.naming.NamingException{
       Vector vector = new Vector();
       DbPool dbpool = new DbPool();
       String strDataSource = SysConst.getProperty("DDCCDATASOURCE");
       dbpool.open(strDataSource);
       try {
           vector = findByConditions(dbpool, strWhereClause);
           dbpool.close();
       } catch (SQLException sx) {
           dbpool.close();
           throw sx;
       } catch (NamingException nx){
           dbpool.close();
           throw nx;
       } finally{
           dbpool.close();
       }
       return vector;
    }
    /**
     * strWhereClause is run as the entire query text, not appended to a SELECT, so the caller
     * supplies a full SELECT returning the columns read below. Each row becomes one
     * PrpCreinsCededSchema in the returned Vector, and a query with no rows yields an empty
     * Vector.
     */
    public Vector findByConditions (DbPool dbpool, String strWhereClause)throws SQLException, NamingException{
       Vector vector = new Vector();
       PrpCreinsCededSchema schema = null;
      ResultSet resultSet = null;
         resultSet= dbpool.query(strWhereClause);
         while (resultSet.next()) {
            // A fresh schema object is created for every row so that the entries in the Vector
            // never share state.
            schema = new PrpCreinsCededSchema();
            schema.setPolicyNo(resultSet.getString("policyNo"));
            schema.setRiskCode(resultSet.getString("riskCode"));
            schema.setOutPolicyNo(resultSet.getString("outPolicyNo"));
            schema.setOriStartDate("" + resultSet.getDate("oriStartDate"));
            schema.setOriEndDate("" + resultSet.getDate("oriEndDate"));
            schema.setOutReinsCode(resultSet.getString("outReinsCode"));
            schema.setOutShareRate(resultSet.getString("outShareRate"));
            schema.setOriOutReinsCode(resultSet.getString("oriOutReinsCode"));
            schema.setBrokerCode(resultSet.getString("brokerCode"));
            schema.setChiefReinsCode(resultSet.getString("chiefReinsCode"));
            schema.setCreditFlag(resultSet.getString("creditFlag"));
            schema.setExchangeFlag(resultSet.getString("exchangeFlag"));
            schema.setEXLFlag(resultSet.getString("eXLFlag"));
            schema.setReinsMode(resultSet.getString("reinsMode"));
            schema.setOfferedLine(resultSet.getString("offeredLine"));
            schema.setSignedLine(resultSet.getString("signedLine"));
            schema.setOriCurrency(resultSet.getString("oriCurrency"));
            schema.setOriAmount(resultSet.getString("oriAmount"));
            schema.setOriPremium(resultSet.getString("oriPremium"));
            schema.setReinsLiabBase(resultSet.getString("reinsLiabBase"));
            schema.setPMLRate(resultSet.getString("pMLRate"));
            schema.setPMLAmount(resultSet.getString("pMLAmount"));
            schema.setNetFlag(resultSet.getString("netFlag"));
            schema.setCommOfferedLine(resultSet.getString("commOfferedLine"));
            schema.setCommSignedLine(resultSet.getString("commSignedLine"));
            schema.setBrokerageRate(resultSet.getString("brokerageRate"));
            schema.setTaxRate(resultSet.getString("taxRate"));
            schema.setOthRate(resultSet.getString("othRate"));
            schema.setDrawingRate(resultSet.getString("drawingRate"));
            schema.setInterestRate(resultSet.getString("interestRate"));
            schema.setReturnCycle(resultSet.getString("returnCycle"));
            schema.setCoSumClaim(resultSet.getString("coSumClaim"));
            schema.setTransferFlag(resultSet.getString("transferFlag"));
            schema.setDICDesc(resultSet.getString("dICDesc"));
            schema.setOutLinkerName(resultSet.getString("outLinkerName"));
            schema.setReinsCededType(resultSet.getString("reinsCededType"));
            // These two lookups use capitalised labels where the others are lower-camel. Column
            // labels in JDBC are matched without regard to case, so both forms find the same
            // column.
            schema.setDeductibleText(resultSet.getString("DeductibleText"));
            schema.setClauses(resultSet.getString("Clauses"));
            schema.setFlag(resultSet.getString("flag"));
            schema.setTax(resultSet.getDouble("tax"));
            schema.setCommission(resultSet.getDouble("commission"));
            schema.setBalance(resultSet.getDouble("balance"));
            schema.setManageRate(resultSet.getDouble("manageRate"));
            schema.setManageCharge(resultSet.getDouble("manageCharge"));

            // The Vector keeps the order in which the result set returned the rows, so any
            // ordering must come from the caller's query.
            vector.add(schema);
         }
       resultSet.close();
       return vector;
    }
    public static void main(String[] args) {

    }
}
