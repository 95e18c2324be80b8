/*
 * Maps rows of the PrpJCoinsRefRec table to and from PrpJCoinsRefRecDto through a DBManager,
 * covering insert, update and delete by a five-column key, lookup by that key, and queries, counts
 * and deletes driven by a caller-supplied condition string. Each keyed operation prepares a
 * statement on dbManager, binds the parameters by position and then executes it, so the column
 * order in the SQL text and the setter or getter indices must match one to one. The same 80-column
 * SELECT list and the same row-to-DTO mapping appear in both finder methods. Every method goes
 * through the shared dbManager field, so it must be set before any call.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.PrpJCoinsRefRecDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: 封装PrpJCoinsRefRec表的基本操作方法。</p>
 */
public class DBPrpJCoinsRefRecBase {

    /**
     * Shared by every method below, and each one dereferences it with no null check. It stays null
     * after the no-argument constructor, so a caller or subclass must assign it before the first
     * call. The prepared-statement methods also depend on prepareStatement, the set calls and the
     * execute call all working on this one instance in sequence.
     */
    protected DBManager dbManager = null;

    /**
     * Keeps the given manager as is, so this object works on whatever connection and transaction
     * state that DBManager carries. Commit, rollback and closing stay with the caller.
     */
    public DBPrpJCoinsRefRecBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Leaves dbManager null. The protected field must be filled in, for example by a subclass,
     * before insert, update, delete or any finder is used.
     */
    public DBPrpJCoinsRefRecBase() {
    }

    /**
     * 插入一条数据
     * @param dto PrpJCoinsRefRecDto
     * @throws Exception
     */
    public void insert(PrpJCoinsRefRecDto dto) throws Exception {
        // Lists all 80 columns and exactly 80 placeholders. The column order here fixes the
        // parameter indices used below, so a column added, removed or moved here needs the
        // matching setter index changed. For example, certiType is the third column, so it is
        // bound at index 3.
        dbManager.prepareStatement("INSERT INTO PrpJCoinsRefRec (ntPlanFee, vaTax, certiType, certiNo, policyNo, serialNo, payRefReason, payRefTimes, claimNo, classCode, riskCode, contractNo, appliCode, appliName, insuredCode, insuredName, startDate, endDate, validDate, payNo, currency1, planFee, planDate, comCode, makeCom, agentCode, handler1Code, handlerCode, underwriteDate, coinsFlag, coinsCode, coinsName, coinsType, operateDate, operatorCode, operateUnit, currency2, exchangeRate, payRefFee, visaCode, visaName, visaSerialNo, printDate, printerCode, visaHandler, payRefName, identifyType, identifyNumber, remark, payRefNo, payRefDate, flag, businessNature, othFlag, carNatureCode, useNatureCode, carProperty, centerCode, branchCode, accBookType, accBookCode, yearMonth, voucherNo, payComCode, businessType, businessType1, payCommissionFlag, payRefState, recoverySerialNo, handlePayRefDate, payRefDateTime, commFee, taxFee, manageFee, settleNo, commRate, taxRate, manageRate, lCenterCode, lVoucherNo) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // The fee, tax and rate fields are bound with setDouble and the serial, times and payNo
        // fields with setInt. Each setter's type must match the DTO getter's return type and the
        // column's SQL type.
        dbManager.setDouble(1, dto.getNtPlanFee());
        dbManager.setDouble(2, dto.getVaTax());
        dbManager.setString(3, dto.getCertiType());
        dbManager.setString(4, dto.getCertiNo());
        dbManager.setString(5, dto.getPolicyNo());
        dbManager.setInt(6, dto.getSerialNo());
        dbManager.setString(7, dto.getPayRefReason());
        dbManager.setInt(8, dto.getPayRefTimes());
        dbManager.setString(9, dto.getClaimNo());
        dbManager.setString(10, dto.getClassCode());
        dbManager.setString(11, dto.getRiskCode());
        dbManager.setString(12, dto.getContractNo());
        dbManager.setString(13, dto.getAppliCode());
        dbManager.setString(14, dto.getAppliName());
        dbManager.setString(15, dto.getInsuredCode());
        dbManager.setString(16, dto.getInsuredName());
        // Date fields go through setDateTime instead of setString. Whatever value the DTO returns
        // here is passed straight to DBManager without conversion.
        dbManager.setDateTime(17, dto.getStartDate());
        dbManager.setDateTime(18, dto.getEndDate());
        dbManager.setDateTime(19, dto.getValidDate());
        dbManager.setInt(20, dto.getPayNo());
        dbManager.setString(21, dto.getCurrency1());
        dbManager.setDouble(22, dto.getPlanFee());
        dbManager.setDateTime(23, dto.getPlanDate());
        dbManager.setString(24, dto.getComCode());
        dbManager.setString(25, dto.getMakeCom());
        dbManager.setString(26, dto.getAgentCode());
        dbManager.setString(27, dto.getHandler1Code());
        dbManager.setString(28, dto.getHandlerCode());
        dbManager.setDateTime(29, dto.getUnderwriteDate());
        dbManager.setString(30, dto.getCoinsFlag());
        dbManager.setString(31, dto.getCoinsCode());
        dbManager.setString(32, dto.getCoinsName());
        dbManager.setString(33, dto.getCoinsType());
        dbManager.setDateTime(34, dto.getOperateDate());
        dbManager.setString(35, dto.getOperatorCode());
        dbManager.setString(36, dto.getOperateUnit());
        dbManager.setString(37, dto.getCurrency2());
        dbManager.setDouble(38, dto.getExchangeRate());
        dbManager.setDouble(39, dto.getPayRefFee());
        dbManager.setString(40, dto.getVisaCode());
        dbManager.setString(41, dto.getVisaName());
        dbManager.setString(42, dto.getVisaSerialNo());
        dbManager.setDateTime(43, dto.getPrintDate());
        dbManager.setString(44, dto.getPrinterCode());
        dbManager.setString(45, dto.getVisaHandler());
        dbManager.setString(46, dto.getPayRefName());
        dbManager.setString(47, dto.getIdentifyType());
        dbManager.setString(48, dto.getIdentifyNumber());
        dbManager.setString(49, dto.getRemark());
        dbManager.setString(50, dto.getPayRefNo());
        dbManager.setDateTime(51, dto.getPayRefDate());
        dbManager.setString(52, dto.getFlag());
        dbManager.setString(53, dto.getBusinessNature());
        dbManager.setString(54, dto.getOthFlag());
        dbManager.setString(55, dto.getCarNatureCode());
        dbManager.setString(56, dto.getUseNatureCode());
        dbManager.setDouble(57, dto.getCarProperty());
        dbManager.setString(58, dto.getCenterCode());
        dbManager.setString(59, dto.getBranchCode());
        dbManager.setString(60, dto.getAccBookType());
        dbManager.setString(61, dto.getAccBookCode());
        dbManager.setString(62, dto.getYearMonth());
        dbManager.setString(63, dto.getVoucherNo());
        dbManager.setString(64, dto.getPayComCode());
        dbManager.setString(65, dto.getBusinessType());
        dbManager.setString(66, dto.getBusinessType1());
        dbManager.setString(67, dto.getPayCommissionFlag());
        dbManager.setString(68, dto.getPayRefState());
        dbManager.setString(69, dto.getRecoverySerialNo());
        dbManager.setDateTime(70, dto.getHandlePayRefDate());
        dbManager.setDateTime(71, dto.getPayRefDateTime());
        dbManager.setDouble(72, dto.getCommFee());
        dbManager.setDouble(73, dto.getTaxFee());
        dbManager.setDouble(74, dto.getManageFee());
        dbManager.setString(75, dto.getSettleNo());
        dbManager.setDouble(76, dto.getCommRate());
        dbManager.setDouble(77, dto.getTaxRate());
        dbManager.setDouble(78, dto.getManageRate());
        // The last two placeholders, 79 and 80, take lCenterCode and lVoucherNo, which closes the
        // one-to-one mapping with the 80-column list above.
        dbManager.setString(79, dto.getLCenterCode());
        dbManager.setString(80, dto.getLVoucherNo());
        // Runs only after all 80 parameters are bound. An unbound index or a key that is already
        // present surfaces as an exception from DBManager and propagates out of insert.
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键删除一条数据
     * @throws Exception
     */
    public void delete(String certiType, String certiNo, int serialNo, String payRefReason, int payRefTimes) throws Exception {
        // The five columns in the WHERE clause are the same ones findByPrimaryKey and update use
        // to pick out a single row. All five must match for a row to be deleted.
        dbManager.prepareStatement("DELETE FROM PrpJCoinsRefRec WHERE certiType = ? AND certiNo = ? AND serialNo = ? AND payRefReason = ? AND payRefTimes = ?");
        dbManager.setString(1, certiType);
        dbManager.setString(2, certiNo);
        dbManager.setInt(3, serialNo);
        dbManager.setString(4, payRefReason);
        // payRefTimes and serialNo are bound as ints, so callers must pass the numeric values and
        // not their string forms.
        dbManager.setInt(5, payRefTimes);
        // The affected-row count is not returned. A key that matches nothing completes without an
        // exception, so a caller cannot tell a delete that did nothing from one that removed a
        // row.
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键更新一条数据
     * @param dto PrpJCoinsRefRecDto
     * @throws Exception
     */
    public void update(PrpJCoinsRefRecDto dto) throws Exception {
        // The SET list holds every column except the five key columns certiType, certiNo,
        // serialNo, payRefReason and payRefTimes, so update can never change a row's key. Changing
        // a key means deleting the old row and inserting a new one. The 75 SET placeholders come
        // first and the five key placeholders last.
        dbManager.prepareStatement("UPDATE PrpJCoinsRefRec SET ntPlanFee = ?, vaTax = ?, policyNo = ?, claimNo = ?, classCode = ?, riskCode = ?, contractNo = ?, appliCode = ?, appliName = ?, insuredCode = ?, insuredName = ?, startDate = ?, endDate = ?, validDate = ?, payNo = ?, currency1 = ?, planFee = ?, planDate = ?, comCode = ?, makeCom = ?, agentCode = ?, handler1Code = ?, handlerCode = ?, underwriteDate = ?, coinsFlag = ?, coinsCode = ?, coinsName = ?, coinsType = ?, operateDate = ?, operatorCode = ?, operateUnit = ?, currency2 = ?, exchangeRate = ?, payRefFee = ?, visaCode = ?, visaName = ?, visaSerialNo = ?, printDate = ?, printerCode = ?, visaHandler = ?, payRefName = ?, identifyType = ?, identifyNumber = ?, remark = ?, payRefNo = ?, payRefDate = ?, flag = ?, businessNature = ?, othFlag = ?, carNatureCode = ?, useNatureCode = ?, carProperty = ?, centerCode = ?, branchCode = ?, accBookType = ?, accBookCode = ?, yearMonth = ?, voucherNo = ?, payComCode = ?, businessType = ?, businessType1 = ?, payCommissionFlag = ?, payRefState = ?, recoverySerialNo = ?, handlePayRefDate = ?, payRefDateTime = ?, commFee = ?, taxFee = ?, manageFee = ?, settleNo = ?, commRate = ?, taxRate = ?, manageRate = ?, lCenterCode = ?, lVoucherNo = ? WHERE certiType = ? AND certiNo = ? AND serialNo = ? AND payRefReason = ? AND payRefTimes = ?");
        // Indices here are shifted compared with insert because the key columns are left out of
        // SET. For example, policyNo is bound at 5 in insert but at 3 here, and lVoucherNo at 80
        // in insert but at 75 here.
        dbManager.setDouble(1, dto.getNtPlanFee());
        dbManager.setDouble(2, dto.getVaTax());
        dbManager.setString(3, dto.getPolicyNo());
        dbManager.setString(4, dto.getClaimNo());
        dbManager.setString(5, dto.getClassCode());
        dbManager.setString(6, dto.getRiskCode());
        dbManager.setString(7, dto.getContractNo());
        dbManager.setString(8, dto.getAppliCode());
        dbManager.setString(9, dto.getAppliName());
        dbManager.setString(10, dto.getInsuredCode());
        dbManager.setString(11, dto.getInsuredName());
        dbManager.setDateTime(12, dto.getStartDate());
        dbManager.setDateTime(13, dto.getEndDate());
        dbManager.setDateTime(14, dto.getValidDate());
        dbManager.setInt(15, dto.getPayNo());
        dbManager.setString(16, dto.getCurrency1());
        dbManager.setDouble(17, dto.getPlanFee());
        dbManager.setDateTime(18, dto.getPlanDate());
        dbManager.setString(19, dto.getComCode());
        dbManager.setString(20, dto.getMakeCom());
        dbManager.setString(21, dto.getAgentCode());
        dbManager.setString(22, dto.getHandler1Code());
        dbManager.setString(23, dto.getHandlerCode());
        dbManager.setDateTime(24, dto.getUnderwriteDate());
        dbManager.setString(25, dto.getCoinsFlag());
        dbManager.setString(26, dto.getCoinsCode());
        dbManager.setString(27, dto.getCoinsName());
        dbManager.setString(28, dto.getCoinsType());
        dbManager.setDateTime(29, dto.getOperateDate());
        dbManager.setString(30, dto.getOperatorCode());
        dbManager.setString(31, dto.getOperateUnit());
        dbManager.setString(32, dto.getCurrency2());
        dbManager.setDouble(33, dto.getExchangeRate());
        dbManager.setDouble(34, dto.getPayRefFee());
        dbManager.setString(35, dto.getVisaCode());
        dbManager.setString(36, dto.getVisaName());
        dbManager.setString(37, dto.getVisaSerialNo());
        dbManager.setDateTime(38, dto.getPrintDate());
        dbManager.setString(39, dto.getPrinterCode());
        dbManager.setString(40, dto.getVisaHandler());
        dbManager.setString(41, dto.getPayRefName());
        dbManager.setString(42, dto.getIdentifyType());
        dbManager.setString(43, dto.getIdentifyNumber());
        dbManager.setString(44, dto.getRemark());
        dbManager.setString(45, dto.getPayRefNo());
        dbManager.setDateTime(46, dto.getPayRefDate());
        dbManager.setString(47, dto.getFlag());
        dbManager.setString(48, dto.getBusinessNature());
        dbManager.setString(49, dto.getOthFlag());
        dbManager.setString(50, dto.getCarNatureCode());
        dbManager.setString(51, dto.getUseNatureCode());
        dbManager.setDouble(52, dto.getCarProperty());
        dbManager.setString(53, dto.getCenterCode());
        dbManager.setString(54, dto.getBranchCode());
        dbManager.setString(55, dto.getAccBookType());
        dbManager.setString(56, dto.getAccBookCode());
        dbManager.setString(57, dto.getYearMonth());
        dbManager.setString(58, dto.getVoucherNo());
        dbManager.setString(59, dto.getPayComCode());
        dbManager.setString(60, dto.getBusinessType());
        dbManager.setString(61, dto.getBusinessType1());
        dbManager.setString(62, dto.getPayCommissionFlag());
        dbManager.setString(63, dto.getPayRefState());
        dbManager.setString(64, dto.getRecoverySerialNo());
        dbManager.setDateTime(65, dto.getHandlePayRefDate());
        dbManager.setDateTime(66, dto.getPayRefDateTime());
        dbManager.setDouble(67, dto.getCommFee());
        dbManager.setDouble(68, dto.getTaxFee());
        dbManager.setDouble(69, dto.getManageFee());
        dbManager.setString(70, dto.getSettleNo());
        dbManager.setDouble(71, dto.getCommRate());
        dbManager.setDouble(72, dto.getTaxRate());
        dbManager.setDouble(73, dto.getManageRate());
        dbManager.setString(74, dto.getLCenterCode());
        dbManager.setString(75, dto.getLVoucherNo());
        // Indices 76 to 80 fill the WHERE clause from the DTO's own key fields. The DTO therefore
        // both names the row to change and supplies its new values.
        dbManager.setString(76, dto.getCertiType());
        dbManager.setString(77, dto.getCertiNo());
        dbManager.setInt(78, dto.getSerialNo());
        dbManager.setString(79, dto.getPayRefReason());
        dbManager.setInt(80, dto.getPayRefTimes());
        // No row count is returned. If the DTO's key matches no row, nothing changes and no
        // exception is raised from this code.
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查找一条数据
     * @return PrpJCoinsRefRecDto
     * @throws Exception
     */
    public PrpJCoinsRefRecDto findByPrimaryKey(String certiType, String certiNo, int serialNo, String payRefReason, int payRefTimes) throws Exception {
        // Uses the same column order as insert, so each getter index below equals the column's
        // position in this SELECT. This list and the mapping below must be kept identical to the
        // copies in findByConditions.
        dbManager.prepareStatement("SELECT ntPlanFee, vaTax, certiType, certiNo, policyNo, serialNo, payRefReason, payRefTimes, claimNo, classCode, riskCode, contractNo, appliCode, appliName, insuredCode, insuredName, startDate, endDate, validDate, payNo, currency1, planFee, planDate, comCode, makeCom, agentCode, handler1Code, handlerCode, underwriteDate, coinsFlag, coinsCode, coinsName, coinsType, operateDate, operatorCode, operateUnit, currency2, exchangeRate, payRefFee, visaCode, visaName, visaSerialNo, printDate, printerCode, visaHandler, payRefName, identifyType, identifyNumber, remark, payRefNo, payRefDate, flag, businessNature, othFlag, carNatureCode, useNatureCode, carProperty, centerCode, branchCode, accBookType, accBookCode, yearMonth, voucherNo, payComCode, businessType, businessType1, payCommissionFlag, payRefState, recoverySerialNo, handlePayRefDate, payRefDateTime, commFee, taxFee, manageFee, settleNo, commRate, taxRate, manageRate, lCenterCode, lVoucherNo FROM PrpJCoinsRefRec WHERE certiType = ? AND certiNo = ? AND serialNo = ? AND payRefReason = ? AND payRefTimes = ?");
        dbManager.setString(1, certiType);
        dbManager.setString(2, certiNo);
        dbManager.setInt(3, serialNo);
        dbManager.setString(4, payRefReason);
        dbManager.setInt(5, payRefTimes);
        // Runs the query with the five key values bound in the same order as in delete.
        ResultSet resultSet = dbManager.executePreparedQuery();
        PrpJCoinsRefRecDto dto = null;
        // Reads at most the first matching row. With the full five-column key a single row is
        // expected, and any further rows are ignored.
        if (resultSet.next()) {
            dto = new PrpJCoinsRefRecDto();
            dto.setNtPlanFee(dbManager.getDouble(resultSet, 1));
            dto.setVaTax(dbManager.getDouble(resultSet, 2));
            dto.setCertiType(dbManager.getString(resultSet, 3));
            dto.setCertiNo(dbManager.getString(resultSet, 4));
            dto.setPolicyNo(dbManager.getString(resultSet, 5));
            dto.setSerialNo(dbManager.getInt(resultSet, 6));
            dto.setPayRefReason(dbManager.getString(resultSet, 7));
            dto.setPayRefTimes(dbManager.getInt(resultSet, 8));
            dto.setClaimNo(dbManager.getString(resultSet, 9));
            dto.setClassCode(dbManager.getString(resultSet, 10));
            dto.setRiskCode(dbManager.getString(resultSet, 11));
            dto.setContractNo(dbManager.getString(resultSet, 12));
            dto.setAppliCode(dbManager.getString(resultSet, 13));
            dto.setAppliName(dbManager.getString(resultSet, 14));
            dto.setInsuredCode(dbManager.getString(resultSet, 15));
            dto.setInsuredName(dbManager.getString(resultSet, 16));
            // Every date column is read through getDateTime with the same leading argument 13, and
            // the column index comes second. New date columns should follow the same call form so
            // they are read the same way as the others.
            dto.setStartDate(dbManager.getDateTime(resultSet, 13, 17));
            dto.setEndDate(dbManager.getDateTime(resultSet, 13, 18));
            dto.setValidDate(dbManager.getDateTime(resultSet, 13, 19));
            dto.setPayNo(dbManager.getInt(resultSet, 20));
            dto.setCurrency1(dbManager.getString(resultSet, 21));
            dto.setPlanFee(dbManager.getDouble(resultSet, 22));
            dto.setPlanDate(dbManager.getDateTime(resultSet, 13, 23));
            dto.setComCode(dbManager.getString(resultSet, 24));
            dto.setMakeCom(dbManager.getString(resultSet, 25));
            dto.setAgentCode(dbManager.getString(resultSet, 26));
            dto.setHandler1Code(dbManager.getString(resultSet, 27));
            dto.setHandlerCode(dbManager.getString(resultSet, 28));
            dto.setUnderwriteDate(dbManager.getDateTime(resultSet, 13, 29));
            dto.setCoinsFlag(dbManager.getString(resultSet, 30));
            dto.setCoinsCode(dbManager.getString(resultSet, 31));
            dto.setCoinsName(dbManager.getString(resultSet, 32));
            dto.setCoinsType(dbManager.getString(resultSet, 33));
            dto.setOperateDate(dbManager.getDateTime(resultSet, 13, 34));
            dto.setOperatorCode(dbManager.getString(resultSet, 35));
            dto.setOperateUnit(dbManager.getString(resultSet, 36));
            dto.setCurrency2(dbManager.getString(resultSet, 37));
            dto.setExchangeRate(dbManager.getDouble(resultSet, 38));
            dto.setPayRefFee(dbManager.getDouble(resultSet, 39));
            dto.setVisaCode(dbManager.getString(resultSet, 40));
            dto.setVisaName(dbManager.getString(resultSet, 41));
            dto.setVisaSerialNo(dbManager.getString(resultSet, 42));
            dto.setPrintDate(dbManager.getDateTime(resultSet, 13, 43));
            dto.setPrinterCode(dbManager.getString(resultSet, 44));
            dto.setVisaHandler(dbManager.getString(resultSet, 45));
            dto.setPayRefName(dbManager.getString(resultSet, 46));
            dto.setIdentifyType(dbManager.getString(resultSet, 47));
            dto.setIdentifyNumber(dbManager.getString(resultSet, 48));
            dto.setRemark(dbManager.getString(resultSet, 49));
            dto.setPayRefNo(dbManager.getString(resultSet, 50));
            dto.setPayRefDate(dbManager.getDateTime(resultSet, 13, 51));
            dto.setFlag(dbManager.getString(resultSet, 52));
            dto.setBusinessNature(dbManager.getString(resultSet, 53));
            dto.setOthFlag(dbManager.getString(resultSet, 54));
            dto.setCarNatureCode(dbManager.getString(resultSet, 55));
            dto.setUseNatureCode(dbManager.getString(resultSet, 56));
            dto.setCarProperty(dbManager.getDouble(resultSet, 57));
            dto.setCenterCode(dbManager.getString(resultSet, 58));
            dto.setBranchCode(dbManager.getString(resultSet, 59));
            dto.setAccBookType(dbManager.getString(resultSet, 60));
            dto.setAccBookCode(dbManager.getString(resultSet, 61));
            dto.setYearMonth(dbManager.getString(resultSet, 62));
            dto.setVoucherNo(dbManager.getString(resultSet, 63));
            dto.setPayComCode(dbManager.getString(resultSet, 64));
            dto.setBusinessType(dbManager.getString(resultSet, 65));
            dto.setBusinessType1(dbManager.getString(resultSet, 66));
            dto.setPayCommissionFlag(dbManager.getString(resultSet, 67));
            dto.setPayRefState(dbManager.getString(resultSet, 68));
            dto.setRecoverySerialNo(dbManager.getString(resultSet, 69));
            dto.setHandlePayRefDate(dbManager.getDateTime(resultSet, 13, 70));
            dto.setPayRefDateTime(dbManager.getDateTime(resultSet, 13, 71));
            dto.setCommFee(dbManager.getDouble(resultSet, 72));
            dto.setTaxFee(dbManager.getDouble(resultSet, 73));
            dto.setManageFee(dbManager.getDouble(resultSet, 74));
            dto.setSettleNo(dbManager.getString(resultSet, 75));
            dto.setCommRate(dbManager.getDouble(resultSet, 76));
            dto.setTaxRate(dbManager.getDouble(resultSet, 77));
            dto.setManageRate(dbManager.getDouble(resultSet, 78));
            dto.setLCenterCode(dbManager.getString(resultSet, 79));
            dto.setLVoucherNo(dbManager.getString(resultSet, 80));
        }
        // The result set is closed only after the mapping finishes. The prepared statement held
        // inside dbManager is not touched here.
        resultSet.close();
        // Returns null, not an empty DTO, when no row matches, so callers must check for null
        // before using the result.
        return dto;
    }

    /**
     * 按条件查询多条数据
     * @param conditions 查询条件
     * @param pageNo 页号
     * @param rowsPerPage 每页的行数，页号为0时返回全部记录
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // The condition text is appended directly after WHERE, unescaped and without parameters,
        // so it must be a complete SQL predicate. For example, "certiNo = 'X' AND payRefTimes = 1"
        // gives an ordinary filtered query. No ORDER BY is added, so the row order, and therefore
        // which rows fall on which page, depends on the database and on anything the caller
        // appends.
        ResultSet resultSet = dbManager.executeQuery("SELECT ntPlanFee, vaTax, certiType, certiNo, policyNo, serialNo, payRefReason, payRefTimes, claimNo, classCode, riskCode, contractNo, appliCode, appliName, insuredCode, insuredName, startDate, endDate, validDate, payNo, currency1, planFee, planDate, comCode, makeCom, agentCode, handler1Code, handlerCode, underwriteDate, coinsFlag, coinsCode, coinsName, coinsType, operateDate, operatorCode, operateUnit, currency2, exchangeRate, payRefFee, visaCode, visaName, visaSerialNo, printDate, printerCode, visaHandler, payRefName, identifyType, identifyNumber, remark, payRefNo, payRefDate, flag, businessNature, othFlag, carNatureCode, useNatureCode, carProperty, centerCode, branchCode, accBookType, accBookCode, yearMonth, voucherNo, payComCode, businessType, businessType1, payCommissionFlag, payRefState, recoverySerialNo, handlePayRefDate, payRefDateTime, commFee, taxFee, manageFee, settleNo, commRate, taxRate, manageRate, lCenterCode, lVoucherNo FROM PrpJCoinsRefRec WHERE " + conditions);
        // Pages are numbered from 1. For pageNo 1 the cursor stays at the start. For pageNo 3 with
        // rowsPerPage 20, locate is asked to skip 20 × 2 = 40 rows, so the loop starts reading
        // from the 41st row. pageNo 0 or negative skips nothing.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        // count counts rows read after the skip, not rows in the whole result.
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            // count is incremented before the check, so the loop reads one row past the page and
            // stops on it without mapping it. With rowsPerPage 20, rows 1 to 20 are kept and the
            // loop breaks when count reaches 21. When pageNo is 0 or less the limit is ignored and
            // every remaining row is returned. When pageNo is positive and rowsPerPage is 0, the
            // first row already breaks the loop and the result is empty.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            // A new DTO is built for each row with the same index-to-field mapping as
            // findByPrimaryKey, so any column change must be made in both places.
            PrpJCoinsRefRecDto dto = new PrpJCoinsRefRecDto();
            dto.setNtPlanFee(dbManager.getDouble(resultSet, 1));
            dto.setVaTax(dbManager.getDouble(resultSet, 2));
            dto.setCertiType(dbManager.getString(resultSet, 3));
            dto.setCertiNo(dbManager.getString(resultSet, 4));
            dto.setPolicyNo(dbManager.getString(resultSet, 5));
            dto.setSerialNo(dbManager.getInt(resultSet, 6));
            dto.setPayRefReason(dbManager.getString(resultSet, 7));
            dto.setPayRefTimes(dbManager.getInt(resultSet, 8));
            dto.setClaimNo(dbManager.getString(resultSet, 9));
            dto.setClassCode(dbManager.getString(resultSet, 10));
            dto.setRiskCode(dbManager.getString(resultSet, 11));
            dto.setContractNo(dbManager.getString(resultSet, 12));
            dto.setAppliCode(dbManager.getString(resultSet, 13));
            dto.setAppliName(dbManager.getString(resultSet, 14));
            dto.setInsuredCode(dbManager.getString(resultSet, 15));
            dto.setInsuredName(dbManager.getString(resultSet, 16));
            dto.setStartDate(dbManager.getDateTime(resultSet, 13, 17));
            dto.setEndDate(dbManager.getDateTime(resultSet, 13, 18));
            dto.setValidDate(dbManager.getDateTime(resultSet, 13, 19));
            dto.setPayNo(dbManager.getInt(resultSet, 20));
            dto.setCurrency1(dbManager.getString(resultSet, 21));
            dto.setPlanFee(dbManager.getDouble(resultSet, 22));
            dto.setPlanDate(dbManager.getDateTime(resultSet, 13, 23));
            dto.setComCode(dbManager.getString(resultSet, 24));
            dto.setMakeCom(dbManager.getString(resultSet, 25));
            dto.setAgentCode(dbManager.getString(resultSet, 26));
            dto.setHandler1Code(dbManager.getString(resultSet, 27));
            dto.setHandlerCode(dbManager.getString(resultSet, 28));
            dto.setUnderwriteDate(dbManager.getDateTime(resultSet, 13, 29));
            dto.setCoinsFlag(dbManager.getString(resultSet, 30));
            dto.setCoinsCode(dbManager.getString(resultSet, 31));
            dto.setCoinsName(dbManager.getString(resultSet, 32));
            dto.setCoinsType(dbManager.getString(resultSet, 33));
            dto.setOperateDate(dbManager.getDateTime(resultSet, 13, 34));
            dto.setOperatorCode(dbManager.getString(resultSet, 35));
            dto.setOperateUnit(dbManager.getString(resultSet, 36));
            dto.setCurrency2(dbManager.getString(resultSet, 37));
            dto.setExchangeRate(dbManager.getDouble(resultSet, 38));
            dto.setPayRefFee(dbManager.getDouble(resultSet, 39));
            dto.setVisaCode(dbManager.getString(resultSet, 40));
            dto.setVisaName(dbManager.getString(resultSet, 41));
            dto.setVisaSerialNo(dbManager.getString(resultSet, 42));
            dto.setPrintDate(dbManager.getDateTime(resultSet, 13, 43));
            dto.setPrinterCode(dbManager.getString(resultSet, 44));
            dto.setVisaHandler(dbManager.getString(resultSet, 45));
            dto.setPayRefName(dbManager.getString(resultSet, 46));
            dto.setIdentifyType(dbManager.getString(resultSet, 47));
            dto.setIdentifyNumber(dbManager.getString(resultSet, 48));
            dto.setRemark(dbManager.getString(resultSet, 49));
            dto.setPayRefNo(dbManager.getString(resultSet, 50));
            dto.setPayRefDate(dbManager.getDateTime(resultSet, 13, 51));
            dto.setFlag(dbManager.getString(resultSet, 52));
            dto.setBusinessNature(dbManager.getString(resultSet, 53));
            dto.setOthFlag(dbManager.getString(resultSet, 54));
            dto.setCarNatureCode(dbManager.getString(resultSet, 55));
            dto.setUseNatureCode(dbManager.getString(resultSet, 56));
            dto.setCarProperty(dbManager.getDouble(resultSet, 57));
            dto.setCenterCode(dbManager.getString(resultSet, 58));
            dto.setBranchCode(dbManager.getString(resultSet, 59));
            dto.setAccBookType(dbManager.getString(resultSet, 60));
            dto.setAccBookCode(dbManager.getString(resultSet, 61));
            dto.setYearMonth(dbManager.getString(resultSet, 62));
            dto.setVoucherNo(dbManager.getString(resultSet, 63));
            dto.setPayComCode(dbManager.getString(resultSet, 64));
            dto.setBusinessType(dbManager.getString(resultSet, 65));
            dto.setBusinessType1(dbManager.getString(resultSet, 66));
            dto.setPayCommissionFlag(dbManager.getString(resultSet, 67));
            dto.setPayRefState(dbManager.getString(resultSet, 68));
            dto.setRecoverySerialNo(dbManager.getString(resultSet, 69));
            dto.setHandlePayRefDate(dbManager.getDateTime(resultSet, 13, 70));
            dto.setPayRefDateTime(dbManager.getDateTime(resultSet, 13, 71));
            dto.setCommFee(dbManager.getDouble(resultSet, 72));
            dto.setTaxFee(dbManager.getDouble(resultSet, 73));
            dto.setManageFee(dbManager.getDouble(resultSet, 74));
            dto.setSettleNo(dbManager.getString(resultSet, 75));
            dto.setCommRate(dbManager.getDouble(resultSet, 76));
            dto.setTaxRate(dbManager.getDouble(resultSet, 77));
            dto.setManageRate(dbManager.getDouble(resultSet, 78));
            dto.setLCenterCode(dbManager.getString(resultSet, 79));
            dto.setLVoucherNo(dbManager.getString(resultSet, 80));
            // Rows are added in the order the cursor returns them. An empty match gives an empty
            // ArrayList, never null.
            collection.add(dto);
        }
        // Closed only after the loop ends normally or through the page-limit break.
        resultSet.close();
        return collection;
    }

    /**
     * 按条件查询多条数据
     * @param conditions 查询条件
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing pageNo 0 turns off both the skip and the row limit, so rowsPerPage 0 has no
        // effect here and every matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 按条件删除数据
     * @param conditions 查询条件
     * @return 删除的行数
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Like findByConditions, this appends the caller's text after WHERE. It returns whatever
        // row count DBManager reports, which is 0 when nothing matches.
        return dbManager.executeUpdate("DELETE FROM PrpJCoinsRefRec WHERE " + conditions);
    }

    /**
     * 查询满足条件的记录数
     * @param conditions 查询条件
     * @return 满足条件的记录数
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        // Uses the same condition-string form as findByConditions, so getCount with the same text
        // gives the total that can be paged over. For example, a count of 45 with rowsPerPage 20
        // gives pages 1 to 3, and the last page holds 5 rows.
        ResultSet resultSet = dbManager.executeQuery("SELECT count(*) FROM PrpJCoinsRefRec WHERE " + conditions);
        // An aggregate count without GROUP BY returns exactly one row even when nothing matches,
        // so the result of next() is not checked before the value is read.
        resultSet.next();
        // Reads the single count column by index 1. A table with no matching rows gives 0.
        int count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }
}
