/*
 * Persists and loads rows of the PrpPreinsCededReinsIn table for the schema bean that this class
 * extends. Each operation has two forms: one runs on a DbPool the caller already opened, and a
 * no-argument or key-only form opens its own DbPool on the data source named by the DDCCDATASOURCE
 * property. Only insert, update and delete run inside their own begin/commit/rollback transaction.
 * Writes bind every column from the bean's getters as prepared-statement parameters. Reads copy
 * columns back through the setters. Lookups by EndorseNo splice the key into the SQL text instead.
 */
package com.sylarix.reins.in.dbsvr.pg;

import com.sylarix.reins.in.schema.PrpPreinsCededSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * Gains its data from PrpPreinsCededSchema, so a caller fills the inherited fields through
 * setters, then calls insert or update. Alternatively, getInfo fills those fields from the
 * database.
 */
public class DBPrpPreinsCeded extends PrpPreinsCededSchema {

    /**
     * Inserts one row built from this bean's current field values, using the caller's pool and
     * whatever transaction it has open. The method neither commits nor rolls back. The SQL has 58
     * columns and 58 placeholders. The setter calls below must follow the same order as the column
     * list, position by position. Adding or moving a column means changing the list, the
     * placeholder string and the call sequence together.
     */
    public void insert(DbPool dbpool) throws Exception{
        String strSQL = " Insert Into PrpPreinsCededReinsIn( " +
                        "EndorseNo, PolicyNo, RiskCode, OutEndorseNo, OutPolicyNo, OriStartDate, OriEndDate, OutReinsCode, OutShareRate, OriOutReinsCode, BrokerCode, ChiefReinsCode, CreditFlag, ExchangeFlag, EXLFlag, ReinsMode, OfferedLine, SignedLine, OriCurrency, OriAmount, OriPremium, ReinsLiabBase, PMLRate, PMLAmount, NetFlag, CommOfferedLine, CommSignedLine, BrokerageRate, TaxRate, OthRate, DrawingRate, InterestRate, ReturnCycle, CoSumClaim, TransferFlag, DICDesc, OutLinkerName, ReinsCededType, DeductibleText, Clauses, Chgamount, Chgpremium, Flag, Tax, Commission, Balance, Chgtax, Chgcommission, Chgbalance,manageRate,managecharge,chgmanagecharge, chgBrokerageTaxFee,chgBrokerageTaxFeeWh,chgBrokerageTaxFeeEs,taxFlag,brokerage,chgBrokerage)" +
                        " values("+
                        "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"+
                        ")";
        // Parameter positions are 1-based, and every call post-increments index. After the last
        // binding, index has reached 59, one past the 58th placeholder.
        int index = 1;
        dbpool.prepareStatement(strSQL);
        dbpool.setString(index++, getEndorseNo());
        dbpool.setString(index++, getPolicyNo());
        dbpool.setString(index++, getRiskCode());
        dbpool.setString(index++, getOutEndorseNo());
        dbpool.setString(index++, getOutPolicyNo());
        // The two period dates are bound through setDateTime, not setString, so the value is
        // passed to the pool as a date-time parameter.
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
        // ReturnCycle is the only field bound as a long. Every other numeric column goes through
        // setDouble.
        dbpool.setLong(index++, getReturnCycle());
        dbpool.setDouble(index++, getCoSumClaim());
        dbpool.setString(index++, getTransferFlag());
        dbpool.setString(index++, getDICDesc());
        dbpool.setString(index++, getOutLinkerName());
        dbpool.setString(index++, getReinsCededType());
        dbpool.setString(index++, getDeductibleText());
        dbpool.setString(index++, getClauses());
        // The getters named ChgOriAmount and ChgOriPremium feed the columns Chgamount and
        // Chgpremium. The read methods map chgAmount and chgPremium back to the same setters.
        dbpool.setDouble(index++, getChgOriAmount());
        dbpool.setDouble(index++, getChgOriPremium());
        dbpool.setString(index++, getFlag());
        dbpool.setDouble(index++, getTax());
        dbpool.setDouble(index++, getCommission());
        dbpool.setDouble(index++, getBalance());
        dbpool.setDouble(index++, getChgTax());
        dbpool.setDouble(index++, getChgCommission());
        dbpool.setDouble(index++, getChgBalance());
        dbpool.setDouble(index++, getManageRate());
        dbpool.setDouble(index++, getManageCharge());
        dbpool.setDouble(index++, getChgManageCharge());
        dbpool.setDouble(index++, getChgBrokerageTaxFee());
        dbpool.setDouble(index++, getChgBrokerageTaxFeeWh());
        dbpool.setDouble(index++, getChgBrokerageTaxFeeEs());
        dbpool.setString(index++, getTaxFlag());
        dbpool.setDouble(index++, getBrokerage());
        dbpool.setDouble(index++, getChgBrokerage());
        // The statement runs only after all 58 parameters are bound. It is closed right after, so
        // the same pool can prepare its next statement.
        dbpool.executePreparedUpdate();
        dbpool.closePreparedStatement();
    }

    /**
     * Opens its own pool and wraps the pooled insert in a transaction. Any exception rolls the
     * insert back and is rethrown to the caller unchanged.
     */
    public void insert() throws Exception{
        DbPool dbpool = new DbPool();
        dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
        try{
            dbpool.beginTransaction();
            this.insert(dbpool);
            dbpool.commitTransaction();
            dbpool.close();
        }
        catch(Exception e){
            // The rollback discards the partial work before the connection is released, and then
            // the original exception propagates.
            dbpool.rollbackTransaction();
            dbpool.close();
            throw e;
        }
        finally{
            // close is reached here on every path, including after the explicit close calls in the
            // try and catch blocks.
            dbpool.close();
        }
    }

    /**
     * Deletes every row whose EndorseNo equals the given key, using the caller's pool without
     * committing. The key is embedded as a quoted SQL literal, not a bound parameter. For example,
     * O'Brien becomes the literal 'O''Brien', which the database reads back as O'Brien.
     */
    public void delete(DbPool dbpool, String endorseNo) throws Exception{
        // escape single quotes so the key cannot break out of the literal
        String safeEndorseNo = endorseNo == null ? null : endorseNo.replace("'", "''");
        String strSQL = " Delete From PrpPreinsCededReinsIn Where EndorseNo = '" + safeEndorseNo + "'";
        dbpool.delete(strSQL);
    }

    /**
     * Stand-alone delete that uses the same open, begin, commit and rollback pattern as insert().
     * All rows matching the key are removed or kept together.
     */
    public void delete(String endorseNo) throws Exception{
        DbPool dbpool = new DbPool();
        dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
        try{
            dbpool.beginTransaction();
            this.delete(dbpool, endorseNo);
            dbpool.commitTransaction();
            dbpool.close();
          }
          catch(Exception e){
            dbpool.rollbackTransaction();
            dbpool.close();
            throw e;
          }
          finally{
            dbpool.close();
          }
    }

    /**
     * Overwrites the row whose EndorseNo equals this bean's EndorseNo, setting all 58 columns from
     * the current fields. Unlike insert, the SET list ends with brokerage, chgBrokerage and then
     * taxFlag. The setter sequence below follows that order, not the insert order.
     */
    public void update(DbPool dbpool) throws Exception{
        String strSQL = " Update PrpPreinsCededReinsIn Set " +
                        "EndorseNo = ?, PolicyNo = ?, RiskCode = ?, OutEndorseNo =?, OutPolicyNo = ?, OriStartDate = ?, OriEndDate = ?, OutReinsCode = ?, OutShareRate = ?, OriOutReinsCode = ?, BrokerCode = ?, ChiefReinsCode = ?, CreditFlag = ?, ExchangeFlag = ?, EXLFlag = ?, ReinsMode = ?, OfferedLine = ?, SignedLine = ?, OriCurrency = ?, OriAmount = ?, OriPremium = ?, ReinsLiabBase = ?, PMLRate = ?, PMLAmount = ?, NetFlag = ?, CommOfferedLine = ?, CommSignedLine = ?, BrokerageRate = ?, TaxRate = ?, OthRate = ?, DrawingRate = ?, InterestRate = ?, ReturnCycle = ?, CoSumClaim = ?, TransferFlag = ?, DICDesc = ?, OutLinkerName = ?, ReinsCededType = ?, DeductibleText = ?, Clauses = ?, ChgAmount = ?, ChgPremium = ?, Flag = ?, Tax = ?, Commission = ?, Balance = ?, Chgtax = ?, Chgcommission = ?, Chgbalance = ?, manageRate = ?, manageCharge = ?, chgManageCharge = ?, chgBrokerageTaxFee =?,  chgBrokerageTaxFeeWh =?,  chgBrokerageTaxFeeEs =?,  brokerage =?,  chgBrokerage =?,  taxFlag = ? " +
                        " Where EndorseNo = ?";
        int index = 1;
        dbpool.prepareStatement(strSQL);
        // EndorseNo is bound twice: here as the first SET value, and again as the WHERE key at
        // position 59. Both come from the same getter, so the key value never changes through this
        // method.
        dbpool.setString(index++, getEndorseNo());
        dbpool.setString(index++, getPolicyNo());
        dbpool.setString(index++, getRiskCode());
        dbpool.setString(index++, getOutEndorseNo());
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
        dbpool.setDouble(index++, getChgOriAmount());
        dbpool.setDouble(index++, getChgOriPremium());
        dbpool.setString(index++, getFlag());
        dbpool.setDouble(index++, getTax());
        dbpool.setDouble(index++, getCommission());
        dbpool.setDouble(index++, getBalance());
        dbpool.setDouble(index++, getChgTax());
        dbpool.setDouble(index++, getChgCommission());
        dbpool.setDouble(index++, getChgBalance());
        dbpool.setDouble(index++, getManageRate());
        dbpool.setDouble(index++, getManageCharge());
        dbpool.setDouble(index++, getChgManageCharge());
        dbpool.setDouble(index++, getChgBrokerageTaxFee());
        dbpool.setDouble(index++, getChgBrokerageTaxFeeWh());
        dbpool.setDouble(index++, getChgBrokerageTaxFeeEs());
        // Brokerage and chgBrokerage come before taxFlag here, to match the SET clause. Copying
        // the insert sequence would put taxFlag's text into the brokerage column.
        dbpool.setDouble(index++, getBrokerage());
        dbpool.setDouble(index++, getChgBrokerage());
        dbpool.setString(index++, getTaxFlag());
        // The 59th parameter is the WHERE key. If no row has this EndorseNo, the update changes
        // nothing and raises no error.
        dbpool.setString(index++, getEndorseNo());
        dbpool.executePreparedUpdate();
        dbpool.closePreparedStatement();
    }

    /**
     * Stand-alone update in its own transaction. It is rolled back and the exception rethrown if
     * any step fails.
     */
    public void update() throws Exception{
        DbPool dbpool = new DbPool();
        dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
        try{
            dbpool.beginTransaction();
            this.update(dbpool);
            dbpool.commitTransaction();
            dbpool.close();
        }
        catch(Exception e){
            dbpool.rollbackTransaction();
            dbpool.close();
            throw e;
        }
        finally{
            dbpool.close();
        }
    }

    /**
     * Loads the row for endorseNo into this bean's own fields and reports the outcome as a status
     * code rather than an exception. It returns 0 when a row is found and 100 when none matches.
     * Only the first row is read, so other rows with the same key are ignored.
     */
    public int getInfo(DbPool dbpool, String endorseNo) throws Exception{
        int intResult = 0;
        // escape single quotes so the key cannot break out of the literal
        String safeEndorseNo = endorseNo == null ? null : endorseNo.replace("'", "''");
        String strSQL = " Select * From PrpPreinsCededReinsIn Where EndorseNo = '" + safeEndorseNo + "'";
        ResultSet resultSet = dbpool.query(strSQL);
        // If there is no row, every field keeps whatever value it held before the call.
        if(resultSet.next()){
            this.setEndorseNo(resultSet.getString("endorseNo"));
            this.setPolicyNo(resultSet.getString("policyNo"));
            this.setRiskCode(resultSet.getString("riskCode"));
            this.setOutEndorseNo(resultSet.getString("outEndorseNo"));
            this.setOutPolicyNo(resultSet.getString("outPolicyNo"));
            // java.sql.Date.toString gives yyyy-mm-dd text, and string concatenation turns it into
            // the String the setter takes. A SQL NULL date reaches the setter as the text null.
            this.setOriStartDate("" + resultSet.getDate("oriStartDate"));
            this.setOriEndDate("" + resultSet.getDate("oriEndDate"));
            this.setOutReinsCode(resultSet.getString("outReinsCode"));
            // Numeric columns up to flag are read as text and passed to String setters, so any
            // conversion to numbers happens inside the schema's setters.
            this.setOutShareRate(resultSet.getString("outShareRate"));
            this.setOriOutReinsCode(resultSet.getString("oriOutReinsCode"));
            this.setBrokerCode(resultSet.getString("brokerCode"));
            this.setChiefReinsCode(resultSet.getString("chiefReinsCode"));
            this.setCreditFlag(resultSet.getString("creditFlag"));
            this.setExchangeFlag(resultSet.getString("exchangeFlag"));
            this.setEXLFlag(resultSet.getString("eXLFlag"));
            this.setReinsMode(resultSet.getString("reinsMode"));
            this.setOfferedLine(resultSet.getString("offeredLine"));
            this.setSignedLine(resultSet.getString("signedLine"));
            this.setOriCurrency(resultSet.getString("oriCurrency"));
            this.setOriAmount(resultSet.getString("oriAmount"));
            this.setOriPremium(resultSet.getString("oriPremium"));
            this.setReinsLiabBase(resultSet.getString("reinsLiabBase"));
            this.setPMLRate(resultSet.getString("pMLRate"));
            this.setPMLAmount(resultSet.getString("pMLAmount"));
            this.setNetFlag(resultSet.getString("netFlag"));
            this.setCommOfferedLine(resultSet.getString("commOfferedLine"));
            this.setCommSignedLine(resultSet.getString("commSignedLine"));
            this.setBrokerageRate(resultSet.getString("brokerageRate"));
            this.setTaxRate(resultSet.getString("taxRate"));
            this.setOthRate(resultSet.getString("othRate"));
            this.setDrawingRate(resultSet.getString("drawingRate"));
            this.setInterestRate(resultSet.getString("interestRate"));
            this.setReturnCycle(resultSet.getString("returnCycle"));
            this.setCoSumClaim(resultSet.getString("coSumClaim"));
            this.setTransferFlag(resultSet.getString("transferFlag"));
            this.setDICDesc(resultSet.getString("dICDesc"));
            this.setOutLinkerName(resultSet.getString("outLinkerName"));
            this.setReinsCededType(resultSet.getString("reinsCededType"));
            this.setDeductibleText(resultSet.getString("deductibleText"));
            this.setClauses(resultSet.getString("clauses"));
            this.setChgOriAmount(resultSet.getString("chgAmount"));
            this.setChgOriPremium(resultSet.getString("chgPremium"));
            this.setFlag(resultSet.getString("flag"));
            // From tax onward, the columns are read with getDouble. By JDBC rules, a SQL NULL in
            // these columns arrives as 0.0 rather than null.
            this.setTax(resultSet.getDouble("tax"));
            this.setCommission(resultSet.getDouble("commission"));
            this.setBalance(resultSet.getDouble("balance"));
            this.setChgTax(resultSet.getDouble("chgtax"));
            this.setChgCommission(resultSet.getDouble("chgcommission"));
            this.setChgBalance(resultSet.getDouble("chgbalance"));
            this.setManageRate(resultSet.getDouble("manageRate"));
            this.setManageCharge(resultSet.getDouble("managecharge"));
            this.setChgManageCharge(resultSet.getDouble("chgmanagecharge"));
            this.setChgBrokerageTaxFee(resultSet.getDouble("chgBrokerageTaxFee"));
            this.setChgBrokerageTaxFeeWh(resultSet.getDouble("chgBrokerageTaxFeeWh"));
            this.setChgBrokerageTaxFeeEs(resultSet.getDouble("chgBrokerageTaxFeeEs"));
            this.setBrokerage(resultSet.getDouble("brokerage"));
            this.setChgBrokerage(resultSet.getDouble("chgBrokerage"));
            this.setTaxFlag(resultSet.getString("taxFlag"));
            // 0 signals that a row was found. Callers compare against 0 and 100 rather than
            // catching an exception for a missing row.
            intResult = 0;
        }
        else{
            intResult = 100;
        }
        resultSet.close();
        return intResult;
    }

    /**
     * Opens its own pool for a read-only lookup. No transaction is begun. The same status code, 0
     * or 100, is returned, and any exception is rethrown after the pool is closed.
     */
    public int getInfo(String endorseNo) throws Exception{
        int intResult = 0;
        DbPool dbpool = new DbPool();
        String strDataSource = SysConst.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try{
            intResult = this.getInfo(dbpool, endorseNo);
            dbpool.close();
        }
        catch(Exception e){
            dbpool.close();
            throw e;
        }
        finally{
            dbpool.close();
        }
        return intResult;
    }

    public void open(String strSQL){}
    public void fetch(int index){}
    public void close(){}

    /**
     * Counts rows matching a caller-supplied condition. strWhere is appended as raw SQL after
     * WHERE, so it must be a complete, valid condition expression. The assembled statement then
     * passes through SqlUtils.getWherePartForGetCount before it runs.
     */
    public int getCount(DbPool dbpool, String strWhere) throws Exception{
        int intCount = 0;
        String strSQL = " SELECT COUNT(*) FROM PrpPreinsCededReinsIn WHERE " + strWhere;
        strSQL = SqlUtils.getWherePartForGetCount(strSQL);
        ResultSet resultSet = dbpool.query(strSQL);
        // COUNT(*) yields exactly one row. If no row came back, the method returns 0.
        if(resultSet.next()){
            intCount = resultSet.getInt(1);
            resultSet.close();
        }
        return intCount;
    }

    /**
     * Stand-alone count on its own pool with no transaction. The caller's strWhere is passed
     * through unchanged.
     */
    public int getCount(String strWhere) throws Exception{
        int intCount = 0;
        DbPool dbpool = new DbPool();
        dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
        try{
            intCount = this.getCount(dbpool, strWhere);
            dbpool.close();
        }
        catch(Exception e){
          dbpool.close();
          throw e;
        }
        finally{
          dbpool.close();
        }
        return intCount;
    }

    /**
     * Opens its own pool and returns every row matched by a complete caller-written SQL statement.
     * An empty result gives an empty Vector. Only SQLException and NamingException are caught
     * here. Any other exception still passes through the finally block, so the pool is closed
     * before it propagates.
     */
    public Vector findByConditions(String strSQL) throws Exception,
        SQLException, NamingException {
      Vector vector = new Vector();
      DbPool dbpool = new DbPool();
      dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
      try {
          vector = findByConditions(dbpool, strSQL);
          dbpool.close();
      }
      catch (SQLException e) {
        dbpool.close();
        throw e;
      }
      catch (NamingException e) {
        dbpool.close();
        throw e;
      }
      finally {
        dbpool.close();
      }
      return vector;
    }

    /**
     * Runs strSQL exactly as given on the caller's pool and maps each row to a new schema object
     * in result order. The statement must return every column read below, or getString and
     * getDouble fail on the missing name.
     */
    public Vector findByConditions(DbPool dbpool, String strSQL) throws
        SQLException, NamingException {
        Vector vector = new Vector();
        PrpPreinsCededSchema prpPreinsCededSchema = null;
        ResultSet resultSet = dbpool.query(strSQL);
        while(resultSet.next()){
            // Each row gets a plain PrpPreinsCededSchema, not this class. The returned objects
            // carry data only and have no insert, update or delete methods.
            prpPreinsCededSchema = new PrpPreinsCededSchema();
            prpPreinsCededSchema.setEndorseNo(resultSet.getString("endorseNo"));
            prpPreinsCededSchema.setPolicyNo(resultSet.getString("policyNo"));
            prpPreinsCededSchema.setRiskCode(resultSet.getString("riskCode"));
            prpPreinsCededSchema.setOutEndorseNo(resultSet.getString("outEndorseNo"));
            prpPreinsCededSchema.setOutPolicyNo(resultSet.getString("outPolicyNo"));
            prpPreinsCededSchema.setOriStartDate("" + resultSet.getDate("oriStartDate"));
            prpPreinsCededSchema.setOriEndDate("" + resultSet.getDate("oriEndDate"));
            prpPreinsCededSchema.setOutReinsCode(resultSet.getString("outReinsCode"));
            prpPreinsCededSchema.setOutShareRate(resultSet.getString("outShareRate"));
            prpPreinsCededSchema.setOriOutReinsCode(resultSet.getString("oriOutReinsCode"));
            prpPreinsCededSchema.setBrokerCode(resultSet.getString("brokerCode"));
            prpPreinsCededSchema.setChiefReinsCode(resultSet.getString("chiefReinsCode"));
            prpPreinsCededSchema.setCreditFlag(resultSet.getString("creditFlag"));
            prpPreinsCededSchema.setExchangeFlag(resultSet.getString("exchangeFlag"));
            prpPreinsCededSchema.setEXLFlag(resultSet.getString("eXLFlag"));
            prpPreinsCededSchema.setReinsMode(resultSet.getString("reinsMode"));
            prpPreinsCededSchema.setOfferedLine(resultSet.getString("offeredLine"));
            prpPreinsCededSchema.setSignedLine(resultSet.getString("signedLine"));
            prpPreinsCededSchema.setOriCurrency(resultSet.getString("oriCurrency"));
            prpPreinsCededSchema.setOriAmount(resultSet.getString("oriAmount"));
            prpPreinsCededSchema.setOriPremium(resultSet.getString("oriPremium"));
            prpPreinsCededSchema.setReinsLiabBase(resultSet.getString("reinsLiabBase"));
            prpPreinsCededSchema.setPMLRate(resultSet.getString("pMLRate"));
            prpPreinsCededSchema.setPMLAmount(resultSet.getString("pMLAmount"));
            prpPreinsCededSchema.setNetFlag(resultSet.getString("netFlag"));
            prpPreinsCededSchema.setCommOfferedLine(resultSet.getString("commOfferedLine"));
            prpPreinsCededSchema.setCommSignedLine(resultSet.getString("commSignedLine"));
            prpPreinsCededSchema.setBrokerageRate(resultSet.getString("brokerageRate"));
            prpPreinsCededSchema.setTaxRate(resultSet.getString("taxRate"));
            prpPreinsCededSchema.setOthRate(resultSet.getString("othRate"));
            prpPreinsCededSchema.setDrawingRate(resultSet.getString("drawingRate"));
            prpPreinsCededSchema.setInterestRate(resultSet.getString("interestRate"));
            prpPreinsCededSchema.setReturnCycle(resultSet.getString("returnCycle"));
            prpPreinsCededSchema.setCoSumClaim(resultSet.getString("coSumClaim"));
            prpPreinsCededSchema.setTransferFlag(resultSet.getString("transferFlag"));
            prpPreinsCededSchema.setDICDesc(resultSet.getString("dICDesc"));
            prpPreinsCededSchema.setOutLinkerName(resultSet.getString("outLinkerName"));
            prpPreinsCededSchema.setReinsCededType(resultSet.getString("reinsCededType"));
            // These labels differ in case from the getInfo reads. JDBC matches column labels
            // without regard to case, so both reach the same column.
            prpPreinsCededSchema.setDeductibleText(resultSet.getString("DeductibleText"));
            prpPreinsCededSchema.setClauses(resultSet.getString("Clauses"));
            prpPreinsCededSchema.setChgOriAmount(resultSet.getString("chgAmount"));
            prpPreinsCededSchema.setChgOriPremium(resultSet.getString("chgPremium"));
            prpPreinsCededSchema.setFlag(resultSet.getString("flag"));
            prpPreinsCededSchema.setTax(resultSet.getDouble("tax"));
            prpPreinsCededSchema.setCommission(resultSet.getDouble("commission"));
            prpPreinsCededSchema.setBalance(resultSet.getDouble("balance"));
            prpPreinsCededSchema.setChgTax(resultSet.getDouble("chgtax"));
            prpPreinsCededSchema.setChgCommission(resultSet.getDouble("chgcommission"));
            prpPreinsCededSchema.setChgBalance(resultSet.getDouble("chgbalance"));
            prpPreinsCededSchema.setManageRate(resultSet.getDouble("manageRate"));
            prpPreinsCededSchema.setManageCharge(resultSet.getDouble("managecharge"));
            prpPreinsCededSchema.setChgManageCharge(resultSet.getDouble("chgmanagecharge"));
            prpPreinsCededSchema.setChgBrokerageTaxFee(resultSet.getDouble("chgBrokerageTaxFee"));
            prpPreinsCededSchema.setChgBrokerageTaxFeeWh(resultSet.getDouble("chgBrokerageTaxFeeWh"));
            prpPreinsCededSchema.setChgBrokerageTaxFeeEs(resultSet.getDouble("chgBrokerageTaxFeeEs"));
            prpPreinsCededSchema.setTaxFlag(resultSet.getString("taxFlag"));
            prpPreinsCededSchema.setBrokerage(resultSet.getDouble("brokerage"));
            prpPreinsCededSchema.setChgBrokerage(resultSet.getDouble("chgBrokerage"));
            vector.add(prpPreinsCededSchema);
        }
        resultSet.close();
        return vector;
    }

    public static void main(String[] args){

    }

}
