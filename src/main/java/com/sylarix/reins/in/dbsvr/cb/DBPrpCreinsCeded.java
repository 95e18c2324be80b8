/*
 * Moves ceded-reinsurance records between the fields inherited from PrpCreinsCededSchema and the
 * table prpcreinscededreinsin, with PolicyNo as the row key. Each operation comes in two forms.
 * One takes a DbPool the caller has already opened and leaves the connection and any transaction
 * to the caller. The other opens its own pool on the data source named by the DDCCDATASOURCE
 * property, delegates to the first form, and closes the pool. Insert, update and delete read this
 * object's getters, getInfo fills this object from one row, and findByConditions returns new
 * schema objects.
 */
package com.sylarix.reins.in.dbsvr.cb;

import com.sylarix.reins.in.schema.PrpCreinsCededSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * The class is itself the record, since every database method works on the inherited schema
 * fields. A caller sets values on an instance before insert or update, and reads them back after
 * getInfo.
 */
public class DBPrpCreinsCeded extends PrpCreinsCededSchema {

    /////////////////////////Database Operation\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\
    public void insert(DbPool dbpool) throws Exception {
        // 定义执行的语句
        String strSQL = " Insert Into prpcreinscededreinsin(" +
                        " PolicyNo, RiskCode, OutPolicyNo, OriStartDate, OriEndDate, " +
                        " OutReinsCode, OutShareRate, OriOutReinsCode, BrokerCode, " +
                        " ChiefReinsCode, CreditFlag, ExchangeFlag, EXLFlag, ReinsMode, " +
                        " OfferedLine, SignedLine, OriCurrency, OriAmount, OriPremium, " +
                        " ReinsLiabBase, PMLRate, PMLAmount, NetFlag, CommOfferedLine, " +
                        " CommSignedLine, BrokerageRate, TaxRate, OthRate, DrawingRate, " +
                        " InterestRate, ReturnCycle, CoSumClaim, TransferFlag, DICDesc, " +
                        " OutLinkerName, ReinsCededType, DeductibleText, Clauses, Flag,Tax,Commission," +
                        "Balance,manageRate,manageCharge,brokerageTaxFee,brokerageTaxFeeWh,brokerageTaxFeeEs,taxFlag,brokerage" +
                        ")" + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        //定义循环变量
        int index = 1;

        //执行语句
        dbpool.prepareStatement(strSQL);
        // 暂保条号
        dbpool.setString(index++, getPolicyNo());
        // 险种代码
        dbpool.setString(index++, getRiskCode());
        // 对应外部保单号
        dbpool.setString(index++, getOutPolicyNo());
        // 原保单保险期限起期
        dbpool.setDateTime(index++, getOriStartDate());
        // 原保单保险期限止期
        dbpool.setDateTime(index++, getOriEndDate());
        // 对应外部分人代码
        dbpool.setString(index++, getOutReinsCode());
        // 对应外部分入比例
        dbpool.setDouble(index++, getOutShareRate());
        // 对应外部接受公司
        dbpool.setString(index++, getOriOutReinsCode());
        // 代理人代码
        dbpool.setString(index++, getBrokerCode());
        // 首席再保人代码
        dbpool.setString(index++, getChiefReinsCode());
        // 信用证标志
        dbpool.setString(index++, getCreditFlag());
        // 外汇折算标志
        dbpool.setString(index++, getExchangeFlag());
        // 赔付自负额标志
        dbpool.setString(index++, getEXLFlag());
        // 分保形式
        dbpool.setString(index++, getReinsMode());
        // 标的限在项下的其它保单规定的限额
        dbpool.setDouble(index++, getOfferedLine());
        // 标的限额
        dbpool.setDouble(index++, getSignedLine());
        // 保单币种
        dbpool.setString(index++, getOriCurrency());
        // 保险金额
        dbpool.setDouble(index++, getOriAmount());
        // 保险费
        dbpool.setDouble(index++, getOriPremium());
        // 分入计提分保责任准备金基础
        dbpool.setString(index++, getReinsLiabBase());
        // 再保险自留额/对外PML比例
        dbpool.setDouble(index++, getPMLRate());
        // 对外PML金额
        dbpool.setDouble(index++, getPMLAmount());
        // 分保净自留标志
        dbpool.setString(index++, getNetFlag());
        // 摊回佣金限额
        dbpool.setDouble(index++, getCommOfferedLine());
        // 摊回佣金分保额
        dbpool.setDouble(index++, getCommSignedLine());
        // 摊回佣金比例
        dbpool.setDouble(index++, getBrokerageRate());
        // 摊回手续费及税金比例
        dbpool.setDouble(index++, getTaxRate());
        // 摊回其他费用比例
        dbpool.setDouble(index++, getOthRate());
        // 提转比例
        dbpool.setDouble(index++, getDrawingRate());
        // 利率
        dbpool.setDouble(index++, getInterestRate());
        // 返还周期
        dbpool.setLong(index++, getReturnCycle());
        // 摊回赔款限额
        dbpool.setDouble(index++, getCoSumClaim());
        // 接受方转让标志
        dbpool.setString(index++, getTransferFlag());
        // 比例尺描述
        dbpool.setString(index++, getDICDesc());
        // 外部联系人员姓名
        dbpool.setString(index++, getOutLinkerName());
        // 临分分安保单类型
        dbpool.setString(index++, getReinsCededType());
        // 免赔额
        dbpool.setString(index++, getDeductibleText());
        // 险种条款
        dbpool.setString(index++, getClauses());
        // 标志  1：自动分保数据的存储
        dbpool.setString(index++, getFlag());

        // 再保人计算出手续费
        dbpool.setDouble(index++, getTax());
        // 再保人计算出摊回佣金
        dbpool.setDouble(index++, getCommission());
        //  再保人计算出发生
        dbpool.setDouble(index++, getBalance());
        // 摊回管理费比例
        dbpool.setDouble(index++, getManageRate());
        // 摊回管理费
        dbpool.setDouble(index++, getManageCharge());
        // 现金手续费税金
        dbpool.setDouble(index++, getBrokerageTaxFee());
        // 预提手续费税金
        dbpool.setDouble(index++, getBrokerageTaxFeeWh());
        // 待摊手续费税金
        dbpool.setDouble(index++, getBrokerageTaxFeeEs());
        // 计税标志
        dbpool.setString(index++, getTaxFlag());
        // 标志未来手续费字段是否参与手续费计算(佣金发生额)1：计算 0：不计算
        dbpool.setDouble(index++, getBrokerage());
        //执行语句
        dbpool.executePreparedUpdate();
        // Only the prepared statement is released here. The connection and any open transaction
        // stay with the caller, so several writes on one pool can share a single commit.
        dbpool.closePreparedStatement();
    }

    /**
     * Writes this object as one row in its own transaction: begin, delegate to the pooled insert,
     * commit. If the insert throws, the transaction is rolled back and the same exception is
     * rethrown to the caller.
     */
    public void insert() throws Exception {
        // A new pool is created on every call, so no connection or transaction is shared between
        // separate self-contained calls.
        DbPool dbpool = new DbPool();
        // Every self-opening method here reads the same DDCCDATASOURCE property, so they all work
        // against one database.
        String strDataSource = SysConst.getProperty("DDCCDATASOURCE");
        // The pool is opened before the try, so an exception while opening reaches the caller
        // directly and none of the rollback or close steps below run.
        dbpool.open(strDataSource);
        try{
            // Starting the transaction before the delegate call means the commit below covers
            // exactly this one inserted row.
            dbpool.beginTransaction();

            // The pooled form binds all 49 columns, in insert-column order, from this object's
            // current getter values.
            this.insert(dbpool);

            // Reached only when the insert returned normally; any exception jumps to the catch
            // first, so nothing is committed on failure.
            dbpool.commitTransaction();
            dbpool.close();
        }catch(Exception ex){
            // Undoes whatever the failed statement wrote before the pool is released. The original
            // exception is then rethrown so the caller sees the real cause.
            dbpool.rollbackTransaction();
            dbpool.close();
            throw ex;
        }finally{
            // The finally block runs on both the commit path and the rethrow path, so the pool is
            // closed whichever way the method exits.
            dbpool.close();
        }
    }

    /**
     * Removes every row whose PolicyNo equals the given key. The key is spliced into the SQL text
     * rather than bound, so single quotes are doubled first: AB'C becomes 'AB''C'. String.valueOf
     * turns a null key into the text null, so null matches rows whose PolicyNo is that literal
     * text instead of throwing.
     */
    public void delete(DbPool dbpool, String policyNo) throws Exception {
        //定义执行语句（转义单引号）
        String strSQL = " Delete From prpcreinscededreinsin Where PolicyNo = '" + String.valueOf(policyNo).replace("'", "''") + "'";

        //执行语句
        dbpool.delete(strSQL);
    }

    /**
     * Same pattern as the self-contained insert: open a pool, begin a transaction, delegate,
     * commit, or roll back and rethrow on any exception.
     */
    public void delete(String policyNo) throws Exception {
        DbPool dbpool = new DbPool();
        String strDataSource = SysConst.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try{
            dbpool.beginTransaction();

            // All rows sharing this PolicyNo are deleted inside one transaction, so a failure
            // partway leaves every one of them in place after the rollback.
            this.delete(dbpool,policyNo);

            dbpool.commitTransaction();
            dbpool.close();
        }catch(Exception ex){
            dbpool.rollbackTransaction();
            dbpool.close();
            throw ex;
        }finally{
            dbpool.close();
        }
    }

    /**
     * Overwrites all 49 columns of the rows matched by the current PolicyNo with this object's
     * getter values, so every column is written, not just the changed ones. PolicyNo is bound both
     * in Set and as the Where key from the same getter, so this method cannot change a row's key.
     * The Set list ends brokerage then taxFlag, while insert ends taxFlag then brokerage, so the
     * two bind sequences differ there; each must follow its own SQL text.
     */
    public void update(DbPool dbpool) throws Exception {
        //定义执行语句
        String strSQL = " Update prpcreinscededreinsin" +
                        " Set PolicyNo = ?, RiskCode = ?, OutPolicyNo = ?, OriStartDate = ?, OriEndDate = ?, " +
                        " OutReinsCode = ?, OutShareRate = ?, OriOutReinsCode = ?, BrokerCode = ?, " +
                        " ChiefReinsCode = ?, CreditFlag = ?, ExchangeFlag = ?, EXLFlag = ?, ReinsMode = ?, " +
                        " OfferedLine = ?, SignedLine = ?, OriCurrency = ?, OriAmount = ?, OriPremium = ?, " +
                        " ReinsLiabBase = ?, PMLRate = ?, PMLAmount = ?, NetFlag = ?, CommOfferedLine = ?, " +
                        " CommSignedLine = ?, BrokerageRate = ?, TaxRate = ?, OthRate = ?, DrawingRate = ?, " +
                        " InterestRate = ?, ReturnCycle = ?, CoSumClaim = ?, TransferFlag = ?, DICDesc = ?, " +
                        " OutLinkerName = ?, ReinsCededType = ?, DeductibleText = ?, Clauses = ?, Flag = ?, " +
                        " Tax=?, Commission=?, Balance=?, " +
                        " manageRate=?, " +
                        " manageCharge=?, " +
                        " BrokerageTaxFee=?, " +
                        " BrokerageTaxFeeWh=?, " +
                        " BrokerageTaxFeeEs=?, " +
                        " brokerage=?, " +
                        " taxFlag=? " +
                        " Where PolicyNo = ?";

        //定义循环变量
        int index = 1;

        //执行语句
        dbpool.prepareStatement(strSQL);
        //暂保条号
        dbpool.setString(index++, getPolicyNo());
        // 险种代码
        dbpool.setString(index++, getRiskCode());
        // 对应外部保单号
        dbpool.setString(index++, getOutPolicyNo());
        // 原保单保险期限起期
        dbpool.setDateTime(index++, getOriStartDate());
        // 原保单保险期限止期
        dbpool.setDateTime(index++, getOriEndDate());
        // 对应外部分人代码
        dbpool.setString(index++, getOutReinsCode());
        // 对应外部分入比例
        dbpool.setDouble(index++, getOutShareRate());
        // 对应外部接受公司
        dbpool.setString(index++, getOriOutReinsCode());
        // 代理人代码
        dbpool.setString(index++, getBrokerCode());
        // 首席再保人代码
        dbpool.setString(index++, getChiefReinsCode());
        // 信用证标志
        dbpool.setString(index++, getCreditFlag());
        // 外汇折算标志
        dbpool.setString(index++, getExchangeFlag());
        // 赔付自负额标志
        dbpool.setString(index++, getEXLFlag());
        // 分保形式
        dbpool.setString(index++, getReinsMode());
        // 标的限在项下的其它保单规定的限额
        dbpool.setDouble(index++, getOfferedLine());
        // 标的限额
        dbpool.setDouble(index++, getSignedLine());
        // 保单币种
        dbpool.setString(index++, getOriCurrency());
        // 保险金额
        dbpool.setDouble(index++, getOriAmount());
        // 保险费
        dbpool.setDouble(index++, getOriPremium());
        // 分入计提分保责任准备金基础
        dbpool.setString(index++, getReinsLiabBase());
        // 再保险自留额/对外PML比例
        dbpool.setDouble(index++, getPMLRate());
        // 对外PML金额
        dbpool.setDouble(index++, getPMLAmount());
        //分保净自留标志
        dbpool.setString(index++, getNetFlag());
        //摊回佣金限额
        dbpool.setDouble(index++, getCommOfferedLine());
        //摊回佣金分保额
        dbpool.setDouble(index++, getCommSignedLine());
        //摊回佣金比例
        dbpool.setDouble(index++, getBrokerageRate());
        //摊回手续费及税金比例
        dbpool.setDouble(index++, getTaxRate());
        //摊回其他费用比例
        dbpool.setDouble(index++, getOthRate());
        //提转比例
        dbpool.setDouble(index++, getDrawingRate());
        //利率
        dbpool.setDouble(index++, getInterestRate());
        // 返还周期
        dbpool.setLong(index++, getReturnCycle());
        //摊回赔款限额
        dbpool.setDouble(index++, getCoSumClaim());
        // 接受方转让标志
        dbpool.setString(index++, getTransferFlag());
        // 比例尺描述
        dbpool.setString(index++, getDICDesc());
        // 外部联系人员姓名
        dbpool.setString(index++, getOutLinkerName());
        // 临分分安保单类型
        dbpool.setString(index++, getReinsCededType());
        // 免赔额
        dbpool.setString(index++, getDeductibleText());
        // 险种条款
        dbpool.setString(index++, getClauses());
        // 标志0：手工分保数据的录入1:自动分保数据的存储
        dbpool.setString(index++, getFlag());

        //再保人计算出手续费
        dbpool.setDouble(index++, getTax());
        //再保人计算出摊回佣金
        dbpool.setDouble(index++, getCommission());
        //再保人计算出发生
        dbpool.setDouble(index++, getBalance());

        // 摊回管理费比例
        dbpool.setDouble(index++, getManageRate());
        // 摊回管理费
        dbpool.setDouble(index++, getManageCharge());
        // 现金手续费税金
        dbpool.setDouble(index++, getBrokerageTaxFee());
        // 预提手续费税金
        dbpool.setDouble(index++, getBrokerageTaxFeeWh());
        // 待摊手续费税金
        dbpool.setDouble(index++, getBrokerageTaxFeeEs());
        // 标志未来手续费字段是否参与手续费计算(佣金发生额)1：计算 0：不计算
        dbpool.setDouble(index++, getBrokerage());

        //计税标志
        dbpool.setString(index++, getTaxFlag());
        //条件
        dbpool.setString(index++, getPolicyNo());
        //执行语句
        dbpool.executePreparedUpdate();
        // As in insert, only the statement is released; the connection and transaction remain the
        // caller's.
        dbpool.closePreparedStatement();
    }

    /**
     * Self-contained update in its own transaction. It rolls back and rethrows on any exception,
     * and closes the pool in finally.
     */
    public void update() throws Exception {
        DbPool dbpool = new DbPool();
        String strDataSource = SysConst.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try{
            dbpool.beginTransaction();

            // The delegate binds 50 values: 49 for the Set list and a final copy of PolicyNo, as
            // parameter 50, for the Where clause.
            this.update(dbpool);

            dbpool.commitTransaction();
            dbpool.close();
        }catch(Exception ex){
            dbpool.rollbackTransaction();
            dbpool.close();
            throw ex;
        }finally{
            dbpool.close();
        }
    }

    /**
     * Copies the first row with a matching PolicyNo into this object and returns a status code: 0
     * if found, 100 if not. The key is quote-escaped in the same way as delete. Date columns pass
     * through getDate and string concatenation, giving yyyy-mm-dd text with the time of day
     * dropped, or the text null for SQL NULL. Most numeric columns are read with getString, but
     * the amounts from tax onward use getDouble, which yields 0.0 for SQL NULL.
     */
    public int getInfo(DbPool dbpool,String policyNo) throws Exception {
        // Starts at the found code; only the else branch changes it.
        int intResult = 0;

        //定义执行语句（转义单引号）
        String strSQL = " Select * From prpcreinscededreinsin" +
                        " Where PolicyNo = '" + String.valueOf(policyNo).replace("'", "''") + "'";
        //执行语句
        ResultSet resultSet = dbpool.query(strSQL);
        //输出结果
        if(resultSet.next()){
            //暂保条号
            setPolicyNo(resultSet.getString("policyNo"));
            // 险种代码
            setRiskCode(resultSet.getString("riskCode"));
            // 对应外部保单号
            setOutPolicyNo(resultSet.getString("outPolicyNo"));
            // 原保单保险期限起期
            setOriStartDate("" + resultSet.getDate("oriStartDate"));
            // 原保单保险期限止期
            setOriEndDate("" + resultSet.getDate("oriEndDate"));
            // 对应外部分人代码
            setOutReinsCode(resultSet.getString("outReinsCode"));
            // 对应外部分入比例
            setOutShareRate(resultSet.getString("outShareRate"));
            // 对应外部接受公司
            setOriOutReinsCode(resultSet.getString("oriOutReinsCode"));
            // 代理人代码
            setBrokerCode(resultSet.getString("brokerCode"));
            // 首席再保人代码
            setChiefReinsCode(resultSet.getString("chiefReinsCode"));
            // 信用证标志
            setCreditFlag(resultSet.getString("creditFlag"));
            // 外汇折算标志
            setExchangeFlag(resultSet.getString("exchangeFlag"));
            // 赔付自负额标志
            setEXLFlag(resultSet.getString("eXLFlag"));
            // 分保形式
            setReinsMode(resultSet.getString("reinsMode"));
            // 标的限在项下的其它保单规定的限额
            setOfferedLine(resultSet.getString("offeredLine"));
            // 标的限额
            setSignedLine(resultSet.getString("signedLine"));
            // 保单币种
            setOriCurrency(resultSet.getString("oriCurrency"));
            // 保险金额
            setOriAmount(resultSet.getString("oriAmount"));
            // 保险费
            setOriPremium(resultSet.getString("oriPremium"));
            // 分入计提分保责任准备金基础
            setReinsLiabBase(resultSet.getString("reinsLiabBase"));
            // 再保险自留额/对外PML比例
            setPMLRate(resultSet.getString("pMLRate"));
            // 对外PML金额
            setPMLAmount(resultSet.getString("pMLAmount"));
            //分保净自留标志
            setNetFlag(resultSet.getString("netFlag"));
            //摊回佣金限额
            setCommOfferedLine(resultSet.getString("commOfferedLine"));
            //摊回佣金分保额
            setCommSignedLine(resultSet.getString("commSignedLine"));
            //摊回佣金比例
            setBrokerageRate(resultSet.getString("brokerageRate"));
            //摊回手续费及税金比例
            setTaxRate(resultSet.getString("taxRate"));
            //摊回其他费用比例
            setOthRate(resultSet.getString("othRate"));
            //提转比例
            setDrawingRate(resultSet.getString("drawingRate"));
            //利率
            setInterestRate(resultSet.getString("interestRate"));
            // 返还周期
            setReturnCycle(resultSet.getString("returnCycle"));
            //摊回赔款限额
            setCoSumClaim(resultSet.getString("coSumClaim"));
            // 接受方转让标志
            setTransferFlag(resultSet.getString("transferFlag"));
            // 比例尺描述
            setDICDesc(resultSet.getString("dICDesc"));
            // 外部联系人员姓名
            setOutLinkerName(resultSet.getString("outLinkerName"));
            // 临分分安保单类型
            setReinsCededType(resultSet.getString("reinsCededType"));
            // 免赔额
            setDeductibleText(resultSet.getString("deductibleText"));
            // 险种条款
            setClauses(resultSet.getString("clauses"));
            // 标志0：手工分保数据的录入1:自动分保数据的存储
            setFlag(resultSet.getString("flag"));

            //再保人计算出手续费
            setTax(resultSet.getDouble("tax"));
            //再保人计算出摊回佣金
            setCommission(resultSet.getDouble("commission"));
            //再保人计算出发生
            setBalance(resultSet.getDouble("balance"));

            // 摊回管理费比例
            setManageRate(resultSet.getDouble("manageRate"));
            // 摊回管理费
            setManageCharge(resultSet.getDouble("manageCharge"));
            // 现金手续费税金
            setBrokerageTaxFee(resultSet.getDouble("brokerageTaxFee"));
            // 预提手续费税金
            setBrokerageTaxFeeWh(resultSet.getDouble("brokerageTaxFeeWh"));
            // 待摊手续费税金
            setBrokerageTaxFeeEs(resultSet.getDouble("brokerageTaxFeeEs"));
            // 标志未来手续费字段是否参与手续费计算(佣金发生额)1：计算 0：不计算
            setBrokerage(resultSet.getDouble("brokerage"));
            //计税标志
            setTaxFlag(resultSet.getString("taxFlag"));
            // 0 marks a found row. Callers tell found from missing by this code, not by an
            // exception.
            intResult = 0;
        }else{
            // 100 is the not-found code, and this object's fields are left as they were. Because
            // only one next() call is made, any further rows with the same PolicyNo are ignored.
            intResult = 100;
        }
        // Only the result set is closed; the pool stays open for the caller's next statement.
        resultSet.close();

        return(intResult);
    }

    /**
     * Read-only wrapper with no transaction. It opens its own pool, runs getInfo, closes the pool,
     * and returns the same 0 or 100 code. Exceptions are rethrown after the close.
     */
    public int getInfo(String policyNo) throws Exception {
        int intResult = 0;

        DbPool dbpool = new DbPool();
        String strDataSource = SysConst.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try{
            // The status code from the pooled form is passed through unchanged.
            intResult = this.getInfo(dbpool,policyNo);
            dbpool.close();
        }catch(Exception ex){
            dbpool.close();
            throw ex;
        }finally{
            dbpool.close();
        }
        return(intResult);
    }

    public void open(String strSQL){
    }

    public void fetch(int intRowToGet){
    }

    public void close(){
    }

    /**
     * Counts the rows that satisfy strWhere. The condition is appended verbatim after WHERE with
     * no escaping, so the caller supplies the whole condition text, including any quoting of
     * values.
     */
    public int getCount(DbPool dbpool,String strWhere) throws Exception {
        // Stays 0 if the query yields no row.
        int intCount = 0;

        //定义执行语句
        String strSQL = " SELECT COUNT(*) FROM prpcreinscededreinsin"
                        + " WHERE " + strWhere;
        // The assembled statement is passed through SqlUtils.getWherePartForGetCount, and the text
        // that call returns is what actually runs, so the condition may be rewritten before
        // execution.
        strSQL = SqlUtils.getWherePartForGetCount(strSQL);
        //执行语句
        ResultSet resultSet = dbpool.query(strSQL);
        // When a row comes back, the count is taken from it; otherwise the method returns the
        // initial 0.
        if(resultSet.next()){
            // The count is read by column position 1, because COUNT(*) has no fixed column label
            // to ask for.
            intCount = resultSet.getInt(1);
            resultSet.close();
        }
        return(intCount);
    }

    /**
     * Opens its own pool, counts without a transaction, closes the pool, and returns the count.
     * Any exception is rethrown after the close.
     */
    public int getCount(String strWhere) throws Exception {
        int intCount = 0;

        DbPool dbpool = new DbPool();
        String strDataSource = SysConst.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try{
            // strWhere is handed over unchanged, so the same no-escaping rule applies to callers
            // of this form.
            intCount = this.getCount(dbpool,strWhere);
            dbpool.close();
        }catch(Exception ex){
            dbpool.close();
            throw ex;
        }finally{
            dbpool.close();
        }
        return(intCount);
    }

    /**
     * Self-opening form of the row query. Only SQLException and NamingException are caught, closed
     * over and rethrown. Any other exception still passes through the finally block, which closes
     * the pool.
     */
    public Vector findByConditions(String strSQL) throws Exception, SQLException, NamingException {
        Vector vector = new Vector();

        DbPool dbpool = new DbPool();
        String strDataSource = SysConst.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);

        try {
            // strSQL is a complete statement, not a condition; it is passed unchanged to the
            // pooled form.
            vector = this.findByConditions(dbpool,strSQL);
            dbpool.close();
        }catch (SQLException e) {
            dbpool.close();
            throw e;
        }catch (NamingException ex) {
            dbpool.close();
            throw ex;
        }finally{
            dbpool.close();
        }
        return vector;
    }

    /**
     * Runs the caller's complete SELECT and maps each row to a new PrpCreinsCededSchema, in
     * result-set order. No rows gives an empty Vector, never null. The statement must return every
     * column label read below, because asking a JDBC result set for an absent label raises
     * SQLException.
     */
    public Vector findByConditions(DbPool dbpool,String strSQL) throws SQLException, NamingException {
        Vector vector = new Vector();

        //定义结果对象
        PrpCreinsCededSchema prpCreinsCededSchema = null;
        //执行语句
        ResultSet resultSet = dbpool.query(strSQL);

        // A single forward pass over the result set. Each row becomes its own object, so changing
        // one element affects neither the others nor this object.
        while (resultSet.next()) {
            // The elements are plain schema objects, not DBPrpCreinsCeded. They carry the row data
            // but none of these database methods.
            prpCreinsCededSchema = new PrpCreinsCededSchema();
            //暂保条号
            prpCreinsCededSchema.setPolicyNo(resultSet.getString("policyNo"));
            // 险种代码
            prpCreinsCededSchema.setRiskCode(resultSet.getString("riskCode"));
            // 对应外部保单号
            prpCreinsCededSchema.setOutPolicyNo(resultSet.getString("outPolicyNo"));
            // 原保单保险期限起期
            prpCreinsCededSchema.setOriStartDate("" + resultSet.getDate("oriStartDate"));
            // 原保单保险期限止期
            prpCreinsCededSchema.setOriEndDate("" + resultSet.getDate("oriEndDate"));
            // 对应外部分人代码
            prpCreinsCededSchema.setOutReinsCode(resultSet.getString("outReinsCode"));
            // 对应外部分入比例
            prpCreinsCededSchema.setOutShareRate(resultSet.getString("outShareRate"));
            // 对应外部接受公司
            prpCreinsCededSchema.setOriOutReinsCode(resultSet.getString("oriOutReinsCode"));
            // 代理人代码
            prpCreinsCededSchema.setBrokerCode(resultSet.getString("brokerCode"));
            // 首席再保人代码
            prpCreinsCededSchema.setChiefReinsCode(resultSet.getString("chiefReinsCode"));
            // 信用证标志
            prpCreinsCededSchema.setCreditFlag(resultSet.getString("creditFlag"));
            // 外汇折算标志
            prpCreinsCededSchema.setExchangeFlag(resultSet.getString("exchangeFlag"));
            // 赔付自负额标志
            prpCreinsCededSchema.setEXLFlag(resultSet.getString("eXLFlag"));
            // 分保形式
            prpCreinsCededSchema.setReinsMode(resultSet.getString("reinsMode"));
            // 标的限在项下的其它保单规定的限额
            prpCreinsCededSchema.setOfferedLine(resultSet.getString("offeredLine"));
            // 标的限额
            prpCreinsCededSchema.setSignedLine(resultSet.getString("signedLine"));
            // 保单币种
            prpCreinsCededSchema.setOriCurrency(resultSet.getString("oriCurrency"));
            // 保险金额
            prpCreinsCededSchema.setOriAmount(resultSet.getString("oriAmount"));
            // 保险费
            prpCreinsCededSchema.setOriPremium(resultSet.getString("oriPremium"));
            // 分入计提分保责任准备金基础
            prpCreinsCededSchema.setReinsLiabBase(resultSet.getString("reinsLiabBase"));
            // 再保险自留额/对外PML比例
            prpCreinsCededSchema.setPMLRate(resultSet.getString("pMLRate"));
            // 对外PML金额
            prpCreinsCededSchema.setPMLAmount(resultSet.getString("pMLAmount"));
            //分保净自留标志
            prpCreinsCededSchema.setNetFlag(resultSet.getString("netFlag"));
            //摊回佣金限额
            prpCreinsCededSchema.setCommOfferedLine(resultSet.getString("commOfferedLine"));
            //摊回佣金分保额
            prpCreinsCededSchema.setCommSignedLine(resultSet.getString("commSignedLine"));
            //摊回佣金比例
            prpCreinsCededSchema.setBrokerageRate(resultSet.getString("brokerageRate"));
            //摊回手续费及税金比例
            prpCreinsCededSchema.setTaxRate(resultSet.getString("taxRate"));
            //摊回其他费用比例
            prpCreinsCededSchema.setOthRate(resultSet.getString("othRate"));
            //提转比例
            prpCreinsCededSchema.setDrawingRate(resultSet.getString("drawingRate"));
            //利率
            prpCreinsCededSchema.setInterestRate(resultSet.getString("interestRate"));
            // 返还周期
            prpCreinsCededSchema.setReturnCycle(resultSet.getString("returnCycle"));
            //摊回赔款限额
            prpCreinsCededSchema.setCoSumClaim(resultSet.getString("coSumClaim"));
            // 接受方转让标志
            prpCreinsCededSchema.setTransferFlag(resultSet.getString("transferFlag"));
            // 比例尺描述
            prpCreinsCededSchema.setDICDesc(resultSet.getString("dICDesc"));
            // 外部联系人员姓名
            prpCreinsCededSchema.setOutLinkerName(resultSet.getString("outLinkerName"));
            // 临分分安保单类型
            prpCreinsCededSchema.setReinsCededType(resultSet.getString("reinsCededType"));
            // 免赔额
            prpCreinsCededSchema.setDeductibleText(resultSet.getString("DeductibleText"));
            // 险种条款
            prpCreinsCededSchema.setClauses(resultSet.getString("Clauses"));
            // 标志0：手工分保数据的录入1:自动分保数据的存储
            prpCreinsCededSchema.setFlag(resultSet.getString("flag"));

            //再保人计算出手续费
            prpCreinsCededSchema.setTax(resultSet.getDouble("tax"));
            //再保人计算出摊回佣金
            prpCreinsCededSchema.setCommission(resultSet.getDouble("commission"));
            //再保人计算出发生
            prpCreinsCededSchema.setBalance(resultSet.getDouble("balance"));

            // 摊回管理费比例
            prpCreinsCededSchema.setManageRate(resultSet.getDouble("manageRate"));
            // 摊回管理费
            prpCreinsCededSchema.setManageCharge(resultSet.getDouble("manageCharge"));
            // 现金手续费税金
            prpCreinsCededSchema.setBrokerageTaxFee(resultSet.getDouble("brokerageTaxFee"));
            // 预提手续费税金
            prpCreinsCededSchema.setBrokerageTaxFeeWh(resultSet.getDouble("brokerageTaxFeeWh"));
            // 待摊手续费税金
            prpCreinsCededSchema.setBrokerageTaxFeeEs(resultSet.getDouble("brokerageTaxFeeEs"));
            // 标志未来手续费字段是否参与手续费计算(佣金发生额)1：计算 0：不计算
            prpCreinsCededSchema.setBrokerage(resultSet.getDouble("brokerage"));
            //计税标志
            prpCreinsCededSchema.setTaxFlag(resultSet.getString("taxFlag"));
            // A record is appended only after all 49 of its fields have been set from the current
            // row.
            vector.add(prpCreinsCededSchema);
        }
        // Only the result set is closed; the pool remains with the caller, who may run more
        // statements on it.
        resultSet.close();

        // The elements keep the SQL's row order, so any ORDER BY in strSQL carries through to the
        // Vector.
        return vector;
    }

    public static void main(String args[]) {
    }
}
