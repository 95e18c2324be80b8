/*
 * Maps the prpcpmainreinsIn table to and from the fields inherited from PrpCPmainSchema, so one
 * object stands for one row keyed by PolicyNo. Each operation comes in two forms: one takes a
 * caller-owned DbPool and only runs SQL on it, and the other opens its own pool from the
 * DDCCDATASOURCE setting, wraps the call in a transaction where it writes, and always closes the
 * pool. Writes bind the object's getters to positional parameters in a fixed order. Reads copy
 * columns back through the setters, turning dates and numbers into strings first. The
 * list-returning finders run whatever full SELECT the caller passes.
 */
package com.sylarix.reins.in.dbsvr.cb;

import com.sylarix.reins.in.schema.PrpCPmainSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.ChgData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * Instance methods work on the inherited fields of this object: insert and update read them, and
 * getInfo overwrites them. The finders leave this object unchanged and return fresh
 * PrpCPmainSchema objects instead.
 */
public class DBPrpCPmain extends PrpCPmainSchema
{


    //插入一笔新纪录
    public void insert(DbPool dbpool) throws Exception
    {
        // These four values are bound at parameter positions 13, 14, 16 and 17 below. Reading them
        // into locals first gives the same values as calling the getters inline.
        String appliName = this.getAppliName();
        String appliAddress = this.getAppliAddress();
        String insuredName = this.getInsuredName();
        String insuredAddress = this.getInsuredAddress();

        // The column list names 91 columns and the values clause holds nine rows of ten
        // placeholders plus one, which is also 91. Adding a column means changing this list, the
        // placeholders and the setter sequence together, or the positions stop lining up.
        String sql = " Insert Into prpcpmainreinsIn( "
                + "PolicyNo, "
                + "ClassCode, "
                + "RiskCode, "
                + "ProposalNo, "
                + "ContractNo, "
                + "PolicySort, "
                + "PrintNo, "
                + "BusinessNature, "
                + "Language, "
                + "PolicyType, "
                + "PolicyBizType, "
                + "AppliCode, "
                + "AppliName, "
                + "AppliAddress, "
                + "InsuredCode, "
                + "InsuredName, "
                + "InsuredAddress, "
                + "OperateDate, "
                + "StartDate, "
                + "StartHour, "
                + "EndDate, "
                + "EndHour, "
                + "PureRate, "
                + "DisRate, "
                + "Discount, "
                + "Currency, "
                + "SumValue, "
                + "SumAmount, "
                + "SumDiscount, "
                + "SumPremium, "
                + "SumSubPrem, "
                + "SumQuantity, "
                + "JudicalScope, "
                + "AutoTransRenewFlag, "
                + "ArgueSolution, "
                + "ArbitBoardName, "
                + "PayTimes, "
                + "EndorseTimes, "
                + "ClaimTimes, "
                + "MakeCom, "
                + "OperateSite, "
                + "ComCode, "
                + "HandlerCode, "
                + "Handler1Code, "
                + "ApproverCode, "
                + "UnderWriteCode, "
                + "UnderWriteName, "
                + "OperatorCode, "
                + "InputDate, "
                + "InputHour, "
                + "UnderWriteEndDate, "
                + "StatisticsYM, "
                + "AgentCode, "
                + "CoinsFlag, "
                + "ReinsFlag, "
                + "AllinsFlag, "
                + "UnderWriteFlag, "
                + "OthFlag, "
                + "Flag, "
                + "DisRate1, "
                + "BusinessFlag, "
                + "PayMode, "
                + "UpdaterCode, "
                + "UpdateDate, "
                + "UpdateHour, "
                + "SignDate, "
                + "ShareHolderFlag, "
                + "AgreementNo, "
                + "InquiryNo, "
                + "ManualType, "
                + "Remark,"
                + "VisaCode, "
                + "BusinessType, "
                + "BusinessType1, "
                + "UnitCode, "
                + "StatQuantity, "
                + "StatUnitCode, "
                + "SumInsured, "
                + "ArticleType, "
                + "BusinessProvince, "
                + "BusinessTown, "
                + "BusinessCounty, "
                + "BusinessAreaName, "
                + "PrintDate,"
                + "PayDate, "
                + "StartMinute, "
                + "EndMinute, "
                + "ThirdKnow,"
                + "LimitAmount, "
                + "notaxpremium, "
                + "taxfee) "
                + "values("
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?)";

        // JDBC parameter positions start at 1. Each setter uses index++, so the order of the calls
        // below must match the column order above exactly: column k takes the k-th call.
        int index = 1;
        // The statement must be prepared before any setter runs, because the setters bind into
        // whatever statement the pool currently holds.
        dbpool.prepareStatement(sql);
        dbpool.setString(index++, this.getPolicyNo());
        dbpool.setString(index++, this.getClassCode());
        dbpool.setString(index++, this.getRiskCode());
        dbpool.setString(index++, this.getProposalNo());
        dbpool.setString(index++, this.getContractNo());
        dbpool.setString(index++, this.getPolicySort());
        dbpool.setString(index++, this.getPrintNo());
        dbpool.setString(index++, this.getBusinessNature());
        dbpool.setString(index++, this.getLanguage());
        dbpool.setString(index++, this.getPolicyType());
        dbpool.setString(index++, this.getPolicyBizType());
        dbpool.setString(index++, this.getAppliCode());
        dbpool.setString(index++, appliName);
        dbpool.setString(index++, appliAddress);
        dbpool.setString(index++, this.getInsuredCode());
        dbpool.setString(index++, insuredName);
        dbpool.setString(index++, insuredAddress);
        // Date columns go through setDateTime with the schema's getter value. What that value must
        // look like is up to DbPool, not this class.
        dbpool.setDateTime(index++, this.getOperateDate());
        dbpool.setDateTime(index++, this.getStartDate());
        // Hour, minute, count and quantity columns such as StartHour, PayTimes and SumQuantity are
        // bound with setLong, so the schema must supply a value DbPool accepts for a long column.
        dbpool.setLong(index++, this.getStartHour());
        dbpool.setDateTime(index++, this.getEndDate());
        dbpool.setLong(index++, this.getEndHour());
        // Rates, discounts and money amounts are bound with setDouble.
        dbpool.setDouble(index++, this.getPureRate());
        dbpool.setDouble(index++, this.getDisRate());
        dbpool.setDouble(index++, this.getDiscount());
        dbpool.setString(index++, this.getCurrency());
        dbpool.setDouble(index++, this.getSumValue());
        dbpool.setDouble(index++, this.getSumAmount());
        dbpool.setDouble(index++, this.getSumDiscount());
        dbpool.setDouble(index++, this.getSumPremium());
        dbpool.setDouble(index++, this.getSumSubPrem());
        dbpool.setLong(index++, this.getSumQuantity());
        dbpool.setString(index++, this.getJudicalScope());
        dbpool.setString(index++, this.getAutoTransRenewFlag());
        dbpool.setString(index++, this.getArgueSolution());
        dbpool.setString(index++, this.getArbitBoardName());
        dbpool.setLong(index++, this.getPayTimes());
        dbpool.setLong(index++, this.getEndorseTimes());
        dbpool.setLong(index++, this.getClaimTimes());
        dbpool.setString(index++, this.getMakeCom());
        dbpool.setString(index++, this.getOperateSite());
        dbpool.setString(index++, this.getComCode());
        dbpool.setString(index++, this.getHandlerCode());
        dbpool.setString(index++, this.getHandler1Code());
        dbpool.setString(index++, this.getApproverCode());
        dbpool.setString(index++, this.getUnderWriteCode());
        dbpool.setString(index++, this.getUnderWriteName());
        dbpool.setString(index++, this.getOperatorCode());
        dbpool.setDateTime(index++, this.getInputDate());
        dbpool.setLong(index++, this.getInputHour());
        dbpool.setDateTime(index++, this.getUnderWriteEndDate());
        dbpool.setDateTime(index++, this.getStatisticsYM());
        dbpool.setString(index++, this.getAgentCode());
        dbpool.setString(index++, this.getCoinsFlag());
        dbpool.setString(index++, this.getReinsFlag());
        dbpool.setString(index++, this.getAllinsFlag());
        dbpool.setString(index++, this.getUnderWriteFlag());
        dbpool.setString(index++, this.getOthFlag());
        dbpool.setString(index++, this.getFlag());
        dbpool.setDouble(index++, this.getDisRate1());
        dbpool.setString(index++, this.getBusinessFlag());
        dbpool.setString(index++, this.getPayMode());
        dbpool.setString(index++, this.getUpdaterCode());
        dbpool.setDateTime(index++, this.getUpdateDate());
        // UpdateHour is bound as a string, while StartHour, EndHour and InputHour are bound with
        // setLong. The getInfo readers keep the same split, reading updateHour with getString.
        dbpool.setString(index++, this.getUpdateHour());
        dbpool.setDateTime(index++, this.getSignDate());
        dbpool.setString(index++, this.getShareHolderFlag());
        dbpool.setString(index++, this.getAgreementNo());
        dbpool.setString(index++, this.getInquiryNo());
        dbpool.setString(index++, this.getManualType());
        dbpool.setString(index++, this.getRemark());
        dbpool.setString(index++, this.getVisaCode());
        dbpool.setString(index++, this.getBusinessType());
        dbpool.setString(index++, this.getBusinessType1());
        dbpool.setString(index++, this.getUnitCode());
        // StatQuantity and SumInsured are bound as strings here, unlike SumQuantity, which uses
        // setLong. Keep the binding type in step with the column type when editing.
        dbpool.setString(index++, this.getStatQuantity());
        dbpool.setString(index++, this.getStatUnitCode());
        dbpool.setString(index++, this.getSumInsured());
        dbpool.setString(index++, this.getArticleType());
        dbpool.setString(index++, this.getBusinessProvince());
        dbpool.setString(index++, this.getBusinessTown());
        dbpool.setString(index++, this.getBusinessCounty());
        dbpool.setString(index++, this.getBusinessAreaName());
        dbpool.setDateTime(index++, this.getPrintDate());
        dbpool.setDateTime(index++, this.getPayDate());
        dbpool.setLong(index++, this.getStartMinute());
        dbpool.setLong(index++, this.getEndMinute());
        dbpool.setString(index++, this.getThirdKnow());
        // LimitAmount, notaxpremium and taxfee are the last three placeholders, positions 89 to
        // 91. After the last call, index has reached 92.
        dbpool.setDouble(index++, this.getLimitAmount());
        dbpool.setDouble(index++, this.getNoTaxPremium());
        dbpool.setDouble(index++, this.getTaxFee());

        dbpool.executePreparedUpdate();
        dbpool.closePreparedStatement();
    }

    //插入一笔新纪录
    public void insert() throws Exception
    {
        // Self-contained form: it opens a new pool, runs the pooled insert inside one transaction
        // and closes the pool. The row is therefore committed or rolled back on its own, apart
        // from any other work.
        DbPool dbpool = new DbPool();
        // The data source name comes from the DDCCDATASOURCE configuration property. Every
        // self-contained method in this class reads the same key, so they all reach the same
        // database.
        String s = SysConfig.getProperty("DDCCDATASOURCE");
        dbpool.open(s);

        try
        {
            // The transaction begins before the insert so that a failure during parameter binding
            // or execution can be rolled back as a unit.
            dbpool.beginTransaction();
            insert(dbpool);
            dbpool.commitTransaction();
            dbpool.close();
        } catch (Exception e)
        {
            // On any exception, the transaction is rolled back and the pool closed before the same
            // exception is rethrown, so callers see the original failure rather than a wrapper.
            dbpool.rollbackTransaction();
            dbpool.close();
            throw e;
        } finally
        {
            // The finally block runs on success and on failure alike. Even if rollbackTransaction
            // itself throws, the pool still gets closed.
            dbpool.close();
        }
    }

    //删除一笔记录
    public void delete(DbPool dbpool, String PolicyNo) throws Exception
    {
        // 转义单引号，防止拼接SQL被注入
        String escapedPolicyNo = PolicyNo == null ? null : PolicyNo.replace("'", "''");
        // The key is spliced into the SQL text rather than bound. If PolicyNo is null, string
        // concatenation turns it into the literal text null, giving PolicyNo = 'null', which
        // matches no row unless one has that exact key.
        String sql = " Delete From prpcpmainreinsIn Where PolicyNo = '" + escapedPolicyNo + "'";
        // Deletion runs on the caller's pool and joins whatever transaction that pool has open.
        // Nothing is committed here.
        dbpool.delete(sql);
    }

    //删除一笔记录
    public void delete(String PolicyNo) throws Exception
    {
        // Same open, begin, commit or roll back, close pattern as insert(). The delete is
        // committed on its own as soon as it succeeds.
        DbPool dbpool = new DbPool();
        String s = SysConfig.getProperty("DDCCDATASOURCE");
        dbpool.open(s);
        try
        {
            dbpool.beginTransaction();
            delete(dbpool, PolicyNo);
            dbpool.commitTransaction();
            dbpool.close();

        } catch (Exception e)
        {
            dbpool.rollbackTransaction();
            dbpool.close();
            throw e;
        } finally
        {
            dbpool.close();
        }
    }

    //修改一笔记录
    public void update(DbPool dbpool) throws Exception
    {
        // As in insert, these four locals supply positions 13, 14, 16 and 17 of the SET list.
        String appliName = this.getAppliName();
        String appliAddress = this.getAppliAddress();
        String insuredName = this.getInsuredName();
        String insuredAddress = this.getInsuredAddress();

        // The SET list has 91 placeholders in the same order as the insert column list, and the
        // WHERE adds a 92nd. The row is found by the current PolicyNo, and PolicyNo is also
        // written back with the same value, so this method cannot change a row's key.
        String sql = " Update prpcpmainreinsIn Set "
                + "PolicyNo = ?, "
                + "ClassCode = ?, "
                + "RiskCode = ?, "
                + "ProposalNo = ?, "
                + "ContractNo = ?, "
                + "PolicySort = ?, "
                + "PrintNo = ?, "
                + "BusinessNature = ?, "
                + "Language = ?, "
                + "PolicyType = ?, "
                + "PolicyBizType = ?, "
                + "AppliCode = ?, "
                + "AppliName = ?, "
                + "AppliAddress = ?, "
                + "InsuredCode = ?, "
                + "InsuredName = ?, "
                + "InsuredAddress = ?, "
                + "OperateDate = ?, "
                + "StartDate = ?, "
                + "StartHour = ?, "
                + "EndDate = ?, "
                + "EndHour = ?, "
                + "PureRate = ?, "
                + "DisRate = ?, "
                + "Discount = ?, "
                + "Currency = ?, "
                + "SumValue = ?, "
                + "SumAmount = ?, "
                + "SumDiscount = ?, "
                + "SumPremium = ?, "
                + "SumSubPrem = ?, "
                + "SumQuantity = ?, "
                + "JudicalScope = ?, "
                + "AutoTransRenewFlag = ?, "
                + "ArgueSolution = ?, "
                + "ArbitBoardName = ?, "
                + "PayTimes = ?, "
                + "EndorseTimes = ?, "
                + "ClaimTimes = ?, "
                + "MakeCom = ?, "
                + "OperateSite = ?, "
                + "ComCode = ?, "
                + "HandlerCode = ?, "
                + "Handler1Code = ?, "
                + "ApproverCode = ?, "
                + "UnderWriteCode = ?, "
                + "UnderWriteName = ?, "
                + "OperatorCode = ?, "
                + "InputDate = ?, "
                + "InputHour = ?, "
                + "UnderWriteEndDate = ?, "
                + "StatisticsYM = ?, "
                + "AgentCode = ?, "
                + "CoinsFlag = ?, "
                + "ReinsFlag = ?, "
                + "AllinsFlag = ?, "
                + "UnderWriteFlag = ?, "
                + "OthFlag = ?, "
                + "Flag = ?, "
                + "DisRate1 = ?, "
                + "BusinessFlag = ?, "
                + "PayMode = ?, "
                + "UpdaterCode = ?, "
                + "UpdateDate = ?, "
                + "UpdateHour = ?, "
                + "SignDate = ?, "
                + "ShareHolderFlag = ?, "
                + "AgreementNo = ?, "
                + "InquiryNo = ?, "
                + "ManualType = ?, "
                + "Remark = ?,"
                + "VisaCode =?,"
                + "BusinessType =?, "
                + "BusinessType1 =?, "
                + "UnitCode =?, "
                + "StatQuantity =?, "
                + "StatUnitCode =?, "
                + "SumInsured =?, "
                + "ArticleType =?, "
                + "BusinessProvince =?, "
                + "BusinessTown =?, "
                + "BusinessCounty =?, "
                + "BusinessAreaName = ?, "
                + " PrintDate = ?, "
                + " PayDate = ?,"
                + "StartMinute = ?,"
                + "EndMinute = ?," +
                "ThirdKnow = ?, " +
                " LimitAmount = ?," +
                "notaxpremium = ?, " +
                " taxfee = ?" +
                " Where PolicyNo = ?";

        // Parameter positions again start at 1 and follow the SET list order. The binding sequence
        // is identical to insert's for positions 1 to 91.
        int index = 1;
        dbpool.prepareStatement(sql);
        dbpool.setString(index++, this.getPolicyNo());
        dbpool.setString(index++, this.getClassCode());
        dbpool.setString(index++, this.getRiskCode());
        dbpool.setString(index++, this.getProposalNo());
        dbpool.setString(index++, this.getContractNo());
        dbpool.setString(index++, this.getPolicySort());
        dbpool.setString(index++, this.getPrintNo());
        dbpool.setString(index++, this.getBusinessNature());
        dbpool.setString(index++, this.getLanguage());
        dbpool.setString(index++, this.getPolicyType());
        dbpool.setString(index++, this.getPolicyBizType());
        dbpool.setString(index++, this.getAppliCode());
        dbpool.setString(index++, appliName);
        dbpool.setString(index++, appliAddress);
        dbpool.setString(index++, this.getInsuredCode());
        dbpool.setString(index++, insuredName);
        dbpool.setString(index++, insuredAddress);
        dbpool.setDateTime(index++, this.getOperateDate());
        dbpool.setDateTime(index++, this.getStartDate());
        dbpool.setLong(index++, this.getStartHour());
        dbpool.setDateTime(index++, this.getEndDate());
        dbpool.setLong(index++, this.getEndHour());
        dbpool.setDouble(index++, this.getPureRate());
        dbpool.setDouble(index++, this.getDisRate());
        dbpool.setDouble(index++, this.getDiscount());
        dbpool.setString(index++, this.getCurrency());
        dbpool.setDouble(index++, this.getSumValue());
        dbpool.setDouble(index++, this.getSumAmount());
        dbpool.setDouble(index++, this.getSumDiscount());
        dbpool.setDouble(index++, this.getSumPremium());
        dbpool.setDouble(index++, this.getSumSubPrem());
        dbpool.setLong(index++, this.getSumQuantity());
        dbpool.setString(index++, this.getJudicalScope());
        dbpool.setString(index++, this.getAutoTransRenewFlag());
        dbpool.setString(index++, this.getArgueSolution());
        dbpool.setString(index++, this.getArbitBoardName());
        dbpool.setLong(index++, this.getPayTimes());
        dbpool.setLong(index++, this.getEndorseTimes());
        dbpool.setLong(index++, this.getClaimTimes());
        dbpool.setString(index++, this.getMakeCom());
        dbpool.setString(index++, this.getOperateSite());
        dbpool.setString(index++, this.getComCode());
        dbpool.setString(index++, this.getHandlerCode());
        dbpool.setString(index++, this.getHandler1Code());
        dbpool.setString(index++, this.getApproverCode());
        dbpool.setString(index++, this.getUnderWriteCode());
        dbpool.setString(index++, this.getUnderWriteName());
        dbpool.setString(index++, this.getOperatorCode());
        dbpool.setDateTime(index++, this.getInputDate());
        dbpool.setLong(index++, this.getInputHour());
        dbpool.setDateTime(index++, this.getUnderWriteEndDate());
        dbpool.setDateTime(index++, this.getStatisticsYM());
        dbpool.setString(index++, this.getAgentCode());
        dbpool.setString(index++, this.getCoinsFlag());
        dbpool.setString(index++, this.getReinsFlag());
        dbpool.setString(index++, this.getAllinsFlag());
        dbpool.setString(index++, this.getUnderWriteFlag());
        dbpool.setString(index++, this.getOthFlag());
        dbpool.setString(index++, this.getFlag());
        dbpool.setDouble(index++, this.getDisRate1());
        dbpool.setString(index++, this.getBusinessFlag());
        dbpool.setString(index++, this.getPayMode());
        dbpool.setString(index++, this.getUpdaterCode());
        dbpool.setDateTime(index++, this.getUpdateDate());
        dbpool.setString(index++, this.getUpdateHour());
        dbpool.setDateTime(index++, this.getSignDate());
        dbpool.setString(index++, this.getShareHolderFlag());
        dbpool.setString(index++, this.getAgreementNo());
        dbpool.setString(index++, this.getInquiryNo());
        dbpool.setString(index++, this.getManualType());
        dbpool.setString(index++, this.getRemark());
        dbpool.setString(index++, this.getVisaCode());
        dbpool.setString(index++, this.getBusinessType());
        dbpool.setString(index++, this.getBusinessType1());
        dbpool.setString(index++, this.getUnitCode());
        dbpool.setString(index++, this.getStatQuantity());
        dbpool.setString(index++, this.getStatUnitCode());
        dbpool.setString(index++, this.getSumInsured());
        dbpool.setString(index++, this.getArticleType());
        dbpool.setString(index++, this.getBusinessProvince());
        dbpool.setString(index++, this.getBusinessTown());
        dbpool.setString(index++, this.getBusinessCounty());
        dbpool.setString(index++, this.getBusinessAreaName());
        dbpool.setDateTime(index++, this.getPrintDate());
        dbpool.setDateTime(index++, this.getPayDate());
        dbpool.setLong(index++, this.getStartMinute());
        dbpool.setLong(index++, this.getEndMinute());
        dbpool.setString(index++, this.getThirdKnow());
        dbpool.setDouble(index++, this.getLimitAmount());
        dbpool.setDouble(index++, this.getNoTaxPremium());
        dbpool.setDouble(index++, this.getTaxFee());

        // Position 92 is the WHERE key. It reuses getPolicyNo, so an object whose key has no row
        // updates nothing and raises no error here.
        dbpool.setString(index++, this.getPolicyNo());

        // As in insert, the statement is closed only after a successful execute.
        dbpool.executePreparedUpdate();
        dbpool.closePreparedStatement();
    }

    //修改一笔记录
    public void update() throws Exception
    {
        // Self-contained update inside its own transaction. It rolls back on any exception and
        // rethrows it.
        DbPool dbpool = new DbPool();
        String s = SysConfig.getProperty("DDCCDATASOURCE");
        dbpool.open(s);
        try
        {
            dbpool.beginTransaction();
            update(dbpool);
            dbpool.commitTransaction();
            dbpool.close();
        } catch (Exception e)
        {
            dbpool.rollbackTransaction();
            dbpool.close();
            throw e;
        } finally
        {
            dbpool.close();
        }
    }

    //读取一笔纪录
    public int getInfo(DbPool dbpool, String PolicyNo) throws Exception
    {
        // Loads the row with the given key into this object's fields. It returns 0 when a row was
        // found and 100 when none was, so callers must check the result rather than expect an
        // exception for a missing key.
        ResultSet rs = null;
        int iResult = 0;
        // 转义单引号，防止拼接SQL被注入
        String escapedPolicyNo = PolicyNo == null ? null : PolicyNo.replace("'", "''");
        // The key is spliced into the SQL text as in delete. A null key becomes the literal text
        // null in the query.
        String sql = " Select * From prpcpmainreinsIn Where PolicyNo = '" + escapedPolicyNo + "'";
        rs = dbpool.query(sql);
        // Only the first row of the result is read. Any further rows with the same PolicyNo are
        // ignored.
        if (rs.next())
        {
            // Columns are read by name, and the lowercase spellings rely on the database matching
            // column names without regard to case.
            this.setPolicyNo(rs.getString("policyNo"));
            this.setClassCode(rs.getString("classCode"));
            this.setRiskCode(rs.getString("riskCode"));
            this.setProposalNo(rs.getString("proposalNo"));
            this.setContractNo(rs.getString("contractNo"));
            this.setPolicySort(rs.getString("policySort"));
            this.setPrintNo(rs.getString("printNo"));
            this.setBusinessNature(rs.getString("businessNature"));
            this.setLanguage(rs.getString("language"));
            this.setPolicyType(rs.getString("policyType"));
            this.setPolicyBizType(rs.getString("policyBizType"));
            this.setAppliCode(rs.getString("appliCode"));
            this.setAppliName(rs.getString("appliName"));
            this.setAppliAddress(rs.getString("appliAddress"));
            this.setInsuredCode(rs.getString("insuredCode"));
            this.setInsuredName(rs.getString("insuredName"));
            this.setInsuredAddress(rs.getString("insuredAddress"));
            // rs.getDate returns null for an SQL NULL, and concatenating with an empty string then
            // stores the four-letter text null. A real date is stored in java.sql.Date's toString
            // form, for example 2020-01-31.
            this.setOperateDate(rs.getDate("operateDate") + "");
            this.setStartDate(rs.getDate("startDate") + "");
            // rs.getInt returns 0 for an SQL NULL, so a missing hour becomes the string 0, the
            // same as a real zero.
            this.setStartHour(rs.getInt("startHour") + "");
            this.setEndDate(rs.getDate("endDate") + "");
            this.setEndHour(rs.getInt("endHour") + "");
            // Doubles become strings through Double's toString, so a stored 1200.5 becomes 1200.5,
            // and a NULL or a whole 0 becomes 0.0.
            this.setPureRate(rs.getDouble("pureRate") + "");
            this.setDisRate(rs.getDouble("disRate") + "");
            this.setDiscount(rs.getDouble("discount") + "");
            this.setCurrency(rs.getString("currency"));
            this.setSumValue(rs.getDouble("sumValue") + "");
            this.setSumAmount(rs.getDouble("sumAmount") + "");
            this.setSumDiscount(rs.getDouble("sumDiscount") + "");
            this.setSumPremium(rs.getDouble("sumPremium") + "");
            this.setSumSubPrem(rs.getDouble("sumSubPrem") + "");
            this.setSumQuantity(rs.getInt("sumQuantity") + "");
            this.setJudicalScope(rs.getString("judicalScope"));
            this.setAutoTransRenewFlag(rs.getString("autoTransRenewFlag"));
            this.setArgueSolution(rs.getString("argueSolution"));
            this.setArbitBoardName(rs.getString("arbitBoardName"));
            this.setPayTimes(rs.getInt("payTimes") + "");
            this.setEndorseTimes(rs.getInt("endorseTimes") + "");
            this.setClaimTimes(rs.getInt("claimTimes") + "");
            this.setMakeCom(rs.getString("makeCom"));
            this.setOperateSite(rs.getString("operateSite"));
            this.setComCode(rs.getString("comCode"));
            this.setHandlerCode(rs.getString("handlerCode"));
            this.setHandler1Code(rs.getString("handler1Code"));
            this.setApproverCode(rs.getString("approverCode"));
            this.setUnderWriteCode(rs.getString("underWriteCode"));
            this.setUnderWriteName(rs.getString("underWriteName"));
            this.setOperatorCode(rs.getString("operatorCode"));
            this.setInputDate(rs.getDate("inputDate") + "");
            this.setInputHour(rs.getInt("inputHour") + "");
            this.setUnderWriteEndDate(rs.getDate("underWriteEndDate") + "");
            this.setStatisticsYM(rs.getDate("statisticsYM") + "");
            this.setAgentCode(rs.getString("agentCode"));
            this.setCoinsFlag(rs.getString("coinsFlag"));
            this.setReinsFlag(rs.getString("reinsFlag"));
            this.setAllinsFlag(rs.getString("allinsFlag"));
            this.setUnderWriteFlag(rs.getString("underWriteFlag"));
            this.setOthFlag(rs.getString("othFlag"));
            this.setFlag(rs.getString("flag"));
            this.setDisRate1(rs.getDouble("disRate1") + "");
            this.setBusinessFlag(rs.getString("businessFlag"));
            this.setPayMode(rs.getString("payMode"));
            this.setUpdaterCode(rs.getString("updaterCode"));
            this.setUpdateDate(rs.getDate("updateDate") + "");
            this.setUpdateHour(rs.getString("updateHour"));
            this.setSignDate(rs.getDate("signDate") + "");
            this.setShareHolderFlag(rs.getString("shareHolderFlag"));
            this.setAgreementNo(rs.getString("agreementNo"));
            this.setInquiryNo(rs.getString("inquiryNo"));
            this.setRemark(rs.getString("remark"));
            this.setManualType(rs.getString("manualType"));
            this.setVisaCode(rs.getString("visaCode"));
            this.setBusinessType(rs.getString("BusinessType"));
            this.setBusinessType1(rs.getString("BusinessType1"));
            this.setUnitCode(rs.getString("UnitCode"));
            this.setStatQuantity(rs.getString("StatQuantity"));
            this.setStatUnitCode(rs.getString("StatUnitCode"));
            this.setSumInsured(rs.getString("SumInsured"));
            this.setArticleType(rs.getString("ArticleType"));
            this.setBusinessProvince(rs.getString("BusinessProvince"));
            this.setBusinessTown(rs.getString("BusinessTown"));
            this.setBusinessCounty(rs.getString("BusinessCounty"));
            this.setBusinessAreaName(rs.getString("BusinessAreaName"));
            // PrintDate and PayDate alone pass through ChgData.nullToString before the
            // empty-string concatenation. Their NULL handling therefore depends on that helper
            // rather than yielding the text null the way the other dates do.
            this.setPrintDate(ChgData.nullToString(rs.getDate("PrintDate")) + "");
            this.setPayDate(ChgData.nullToString(rs.getDate("PayDate")) + "");
            this.setStartMinute(rs.getInt("StartMinute") + "");
            this.setEndMinute(rs.getInt("EndMinute") + "");
            this.setThirdKnow(rs.getString("thirdKnow"));
            this.setLimitAmount(rs.getDouble("limitAmount") + "");
            // notaxpremium and taxfee go to their setters as double values with no string
            // conversion. An SQL NULL arrives as 0.0.
            this.setNoTaxPremium(rs.getDouble("notaxpremium"));
            this.setTaxFee(rs.getDouble("taxfee"));
            // 0 means the row was found and every listed field above was overwritten.
            iResult = 0;
        } else
        {
            // 100 means no row matched. In that case this object's fields keep whatever values
            // they had before the call.
            iResult = 100;
        }
        // The result set is closed only when no exception occurs while reading. If a read throws,
        // for example on an unknown column name, it is left for the pool's close.
        rs.close();
        return iResult;
    }

    //读取一笔纪录
    public int getInfo(String PolicyNo) throws Exception
    {
        // Read-only wrapper: it opens a pool, calls the pooled getInfo with no transaction, closes
        // the pool and passes the 0 or 100 result through.
        DbPool dbpool = new DbPool();
        int iResult = 0;
        String dbpoolName = "";
        dbpoolName = SysConfig.getProperty("DDCCDATASOURCE");

        dbpool.open(dbpoolName);

        try
        {
            // Any exception from the read is rethrown after the pool is closed, so a missing table
            // or column name shows up as an exception, not as result 100.
            iResult = getInfo(dbpool, PolicyNo);
            dbpool.close();

        } catch (Exception e)
        {
            dbpool.close();
            throw e;
        } finally
        {
            dbpool.close();
        }
        return iResult;
    }

    public void open(String sql)
    {

    }

    public void fetch(int icount)
    {

    }

    public void close()
    {

    }

//获得符合条件的纪录条数

    public int getCount(DbPool dbpool, String sWhere) throws Exception
    {
        ResultSet rs = null;
        int iCount = 0;

        // sWhere is appended raw after WHERE, so the caller must pass a complete condition, such
        // as PolicyNo = 'X'. It is not escaped here.
        String sql = " SELECT COUNT(*) FROM prpcpmainreinsIn WHERE " + sWhere;

        // The assembled statement is passed through SqlUtils.getWherePartForGetCount, and whatever
        // that returns is what gets executed.
        sql = SqlUtils.getWherePartForGetCount(sql);

        rs = dbpool.query(sql);
        // COUNT(*) always yields one row, so the count comes from the first column. If no row came
        // back, iCount stays 0 and the result set is not closed here.
        if (rs.next())
        {
            iCount = rs.getInt(1);
            rs.close();
        }
        return iCount;
    }

//获得符合条件的纪录条数

    public int getCount(String sWhere)
            throws Exception
    {
        int iCount = 0;
        // Self-contained count: it opens a pool from DDCCDATASOURCE, delegates to the pooled
        // getCount and closes the pool on every path, with no transaction.
        DbPool dbpool = new DbPool();
        String dbpoolName = "";
        String s = SysConfig.getProperty("DDCCDATASOURCE");

        dbpoolName = s;

        dbpool.open(dbpoolName);

        try
        {
            iCount = getCount(dbpool, sWhere);
            dbpool.close();
        } catch (Exception e)
        {
            dbpool.close();
            throw e;
        } finally
        {
            dbpool.close();
        }
        return iCount;
    }


    //取符合条件的所有记录，并将所有纪录存入Vector中

    public Vector findByConditions(String sql)
            throws Exception, SQLException, NamingException
    {
        // Opens its own pool and returns the rows from the pooled overload. The sql argument is a
        // whole SELECT statement, not just a WHERE part.
        Vector vData = new Vector();
        DbPool dbpool = new DbPool();
        String dbpoolName = "";
        String s = SysConfig.getProperty("DDCCDATASOURCE");

        dbpoolName = s;

        dbpool.open(dbpoolName);

        try
        {
            // On success, the Vector from the pooled call replaces the empty one created above. On
            // failure, the exception propagates and nothing is returned.
            vData = findByConditions(dbpool, sql);
            dbpool.close();
        } catch (SQLException e)
        {
            dbpool.close();
            throw e;
        } catch (NamingException e)
        {
            dbpool.close();
            throw e;
        } finally
        {
            dbpool.close();
        }
        return vData;
    }

    //取符合条件的所有记录，并将所有纪录存入Vector中

    public Vector findByConditions(DbPool dbpool, String sql)
            throws SQLException, NamingException
    {
        // Builds one fresh PrpCPmainSchema per result row, in the order the query returns them. An
        // empty result gives an empty Vector, never null.
        Vector vData = new Vector();
        ResultSet rs = null;
        PrpCPmainSchema t;

        // The caller's SELECT must return every column read below. A missing column makes
        // rs.getString or a similar call throw SQLException partway through, and the rows
        // collected so far are lost.
        rs = dbpool.query(sql);

        while (rs.next())
        {
            // A new object per row matters: reusing one instance would leave the Vector holding
            // many references to a single, last-row state.
            t = new PrpCPmainSchema();
            t.setPolicyNo(rs.getString("policyNo"));
            t.setClassCode(rs.getString("classCode"));
            t.setRiskCode(rs.getString("riskCode"));
            t.setProposalNo(rs.getString("proposalNo"));
            t.setContractNo(rs.getString("contractNo"));
            t.setPolicySort(rs.getString("policySort"));
            t.setPrintNo(rs.getString("printNo"));
            t.setBusinessNature(rs.getString("businessNature"));
            t.setLanguage(rs.getString("language"));
            t.setPolicyType(rs.getString("policyType"));
            t.setPolicyBizType(rs.getString("policyBizType"));
            t.setAppliCode(rs.getString("appliCode"));
            t.setAppliName(rs.getString("appliName"));
            t.setAppliAddress(rs.getString("appliAddress"));
            t.setInsuredCode(rs.getString("insuredCode"));
            t.setInsuredName(rs.getString("insuredName"));
            t.setInsuredAddress(rs.getString("insuredAddress"));
            // Type conversion matches getInfo: NULL dates become the text null, NULL integers
            // become 0, and NULL doubles become 0.0.
            t.setOperateDate(rs.getDate("operateDate") + "");
            t.setStartDate(rs.getDate("startDate") + "");
            t.setStartHour(rs.getInt("startHour") + "");
            t.setEndDate(rs.getDate("endDate") + "");
            t.setEndHour(rs.getInt("endHour") + "");
            t.setPureRate(rs.getDouble("pureRate") + "");
            t.setDisRate(rs.getDouble("disRate") + "");
            t.setDiscount(rs.getDouble("discount") + "");
            t.setCurrency(rs.getString("currency"));
            t.setSumValue(rs.getDouble("sumValue") + "");
            t.setSumAmount(rs.getDouble("sumAmount") + "");
            t.setSumDiscount(rs.getDouble("sumDiscount") + "");
            t.setSumPremium(rs.getDouble("sumPremium") + "");
            t.setSumSubPrem(rs.getDouble("sumSubPrem") + "");
            t.setSumQuantity(rs.getInt("sumQuantity") + "");
            t.setJudicalScope(rs.getString("judicalScope"));
            t.setAutoTransRenewFlag(rs.getString("autoTransRenewFlag"));
            t.setArgueSolution(rs.getString("argueSolution"));
            t.setArbitBoardName(rs.getString("arbitBoardName"));
            t.setPayTimes(rs.getInt("payTimes") + "");
            t.setEndorseTimes(rs.getInt("endorseTimes") + "");
            t.setClaimTimes(rs.getInt("claimTimes") + "");
            t.setMakeCom(rs.getString("makeCom"));
            t.setOperateSite(rs.getString("operateSite"));
            t.setComCode(rs.getString("comCode"));
            t.setHandlerCode(rs.getString("handlerCode"));
            t.setHandler1Code(rs.getString("handler1Code"));
            t.setApproverCode(rs.getString("approverCode"));
            t.setUnderWriteCode(rs.getString("underWriteCode"));
            t.setUnderWriteName(rs.getString("underWriteName"));
            t.setOperatorCode(rs.getString("operatorCode"));
            t.setInputDate(rs.getDate("inputDate") + "");
            t.setInputHour(rs.getInt("inputHour") + "");
            t.setUnderWriteEndDate(rs.getDate("underWriteEndDate") + "");
            t.setStatisticsYM(rs.getDate("statisticsYM") + "");
            t.setAgentCode(rs.getString("agentCode"));
            t.setCoinsFlag(rs.getString("coinsFlag"));
            t.setReinsFlag(rs.getString("reinsFlag"));
            t.setAllinsFlag(rs.getString("allinsFlag"));
            t.setUnderWriteFlag(rs.getString("underWriteFlag"));
            t.setOthFlag(rs.getString("othFlag"));
            t.setFlag(rs.getString("flag"));
            t.setDisRate1(rs.getDouble("disRate1") + "");
            t.setBusinessFlag(rs.getString("businessFlag"));
            t.setPayMode(rs.getString("payMode"));
            t.setUpdaterCode(rs.getString("updaterCode"));
            t.setUpdateDate(rs.getDate("updateDate") + "");
            t.setUpdateHour(rs.getString("updateHour"));
            t.setSignDate(rs.getDate("signDate") + "");
            t.setShareHolderFlag(rs.getString("shareHolderFlag"));
            t.setAgreementNo(rs.getString("agreementNo"));
            t.setInquiryNo(rs.getString("inquiryNo"));
            t.setRemark(rs.getString("remark"));
            t.setManualType(rs.getString("manualType"));
            t.setVisaCode(rs.getString("visaCode"));
            t.setBusinessType(rs.getString("BusinessType"));
            t.setBusinessType1(rs.getString("BusinessType1"));
            t.setUnitCode(rs.getString("UnitCode"));
            t.setStatQuantity(rs.getString("StatQuantity"));
            t.setStatUnitCode(rs.getString("StatUnitCode"));
            t.setSumInsured(rs.getString("SumInsured"));
            t.setArticleType(rs.getString("ArticleType"));
            t.setBusinessProvince(rs.getString("BusinessProvince"));
            t.setBusinessTown(rs.getString("BusinessTown"));
            t.setBusinessCounty(rs.getString("BusinessCounty"));
            t.setBusinessAreaName(rs.getString("BusinessAreaName"));
            t.setPrintDate(ChgData.nullToString(rs.getDate("PrintDate")) + "");
            t.setPayDate(ChgData.nullToString(rs.getDate("PayDate")) + "");
            t.setStartMinute(rs.getInt("StartMinute") + "");
            t.setEndMinute(rs.getInt("EndMinute") + "");
            t.setThirdKnow(rs.getString("thirdKnow"));
            t.setLimitAmount(rs.getDouble("limitAmount") + "");
            t.setNoTaxPremium(rs.getDouble("notaxpremium"));
            t.setTaxFee(rs.getDouble("taxfee"));
            // The object is added only after all of its fields are set, so every element in the
            // Vector is fully populated.
            vData.add(t);
        }
        // The result set is closed only after a clean pass through all rows.
        rs.close();
        return vData;
    }

    //取符合条件的汇总纪录，并将所有纪录存入Vector中

    public Vector findSumByConditions(String sql)
            throws Exception, SQLException, NamingException
    {
        // Same open, delegate and close pattern as findByConditions. The caller passes the
        // complete SELECT.
        Vector vData = new Vector();
        DbPool dbpool = new DbPool();
        String dbpoolName = "";
        String s = SysConfig.getProperty("DDCCDATASOURCE");

        dbpoolName = s;

        dbpool.open(dbpoolName);

        try
        {
            // The pooled overload decides what each element holds. This wrapper only manages the
            // pool and rethrows SQLException or NamingException after closing it.
            vData = findSumByConditions(dbpool, sql);
            dbpool.close();
        } catch (SQLException e)
        {
            dbpool.close();
            throw e;
        } catch (NamingException e)
        {
            dbpool.close();
            throw e;
        } finally
        {
            dbpool.close();
        }
        return vData;
    }

    //取符合条件的汇总纪录，并将所有纪录存入Vector中
    public Vector findSumByConditions(DbPool dbpool, String sql)
            throws SQLException, NamingException
    {
        // Walks the caller's result set and adds one new PrpCPmainSchema per row, without copying
        // any column. The returned Vector's size therefore equals the number of rows returned.
        Vector vData = new Vector();
        ResultSet rs = null;

        PrpCPmainSchema t;

        rs = dbpool.query(sql);

        while (rs.next())
        {
            // Each element is a newly constructed PrpCPmainSchema with its default field values,
            // whatever the query selected.
            t = new PrpCPmainSchema();
            vData.add(t);
        }
        rs.close();
        return vData;
    }

    public Vector findSum1ByConditions(String sql)
            throws Exception, SQLException, NamingException
    {
        // Self-contained wrapper for findSum1ByConditions, with the same pool handling and
        // exception behaviour as the other finders.
        Vector vData = new Vector();
        DbPool dbpool = new DbPool();
        String dbpoolName = "";
        String s = SysConfig.getProperty("DDCCDATASOURCE");

        dbpoolName = s;

        dbpool.open(dbpoolName);

        try
        {
            // Delegates to the pooled overload on the freshly opened pool, whose result becomes
            // this method's return value.
            vData = findSum1ByConditions(dbpool, sql);
            dbpool.close();
        } catch (SQLException e)
        {
            dbpool.close();
            throw e;
        } catch (NamingException e)
        {
            dbpool.close();
            throw e;
        } finally
        {
            dbpool.close();
        }
        return vData;
    }

    //取符合条件的汇总纪录，并将所有纪录存入Vector中
    public Vector findSum1ByConditions(DbPool dbpool, String sql)
            throws SQLException, NamingException
    {
        // Behaves like findSumByConditions: one default PrpCPmainSchema per row returned, with no
        // column values copied, so only the row count carries information.
        Vector vData = new Vector();
        ResultSet rs = null;

        PrpCPmainSchema t;

        rs = dbpool.query(sql);

        while (rs.next())
        {
            t = new PrpCPmainSchema();
            vData.add(t);
        }
        // The result set is closed after the loop. An exception thrown by rs.next leaves it for
        // the pool to close.
        rs.close();
        return vData;
    }

    public static void main(String args[])
    {

    }

}
