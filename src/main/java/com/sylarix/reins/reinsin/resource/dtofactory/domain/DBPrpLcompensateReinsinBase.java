/*
 * Maps rows of the PrpLcompensateReinsin table to and from PrpLcompensateReinsinDto objects
 * through a DBManager supplied at construction. Writes go through insert and update, which prepare
 * a statement on the manager, bind every DTO field by position and execute it. Reads go through
 * findByPrimaryKey and the two findByConditions overloads, which select the same eighty-column
 * list and copy each row into a new DTO by column index. The manager is the only shared state:
 * each method prepares or runs its statement and binds values on it before executing, so one call
 * must finish before the next starts on the same manager. The column order is what ties all four
 * SQL strings to their bind and read indices.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.reins.reinsin.dto.domain.PrpLcompensateReinsinDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: 封装PrpLcompensateReinsin表的基本操作方法。</p>
 */
public class DBPrpLcompensateReinsinBase {

    /**
     * The manager through which every statement in this class is prepared, bound and executed. It
     * is set once by the constructor and, being protected, can also be reached from subclasses.
     * The bind calls pass no statement handle, so the manager must hold the current prepared
     * statement between prepareStatement and the execute call.
     */
    protected DBManager dbManager = null;

    /**
     * Stores the given manager without checking it. A null manager is accepted here and only
     * fails, with a NullPointerException, when a method first calls through it.
     */
    public DBPrpLcompensateReinsinBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条数据
     * @param dto PrpLcompensateReinsinDto
     * @throws Exception
     */
    public void insert(PrpLcompensateReinsinDto dto) throws Exception {
        // Inserts one row with all eighty columns, and the key compensateNo is listed and bound
        // first. The number of placeholders must equal the number of listed columns, eighty here;
        // a mismatch leaves a placeholder unbound or makes a bind index fall out of range.
        dbManager.prepareStatement("INSERT INTO PrpLcompensateReinsin (compensateNo, lFlag, caseNo, times, classCode, riskCode, claimNo, policyNo, deductcond, preserveDate, checkAgentCode, checkAgentName, surveyorName, counterClaimerName, dutyDescription, currency, sumLoss, sumRest, sumDutyPaid, sumNoDutyFee, sumPaid, sumPrePaid, sumThisPaid, receiverName, bank, account, makeCom, comCode, handlerCode, handler1Code, approverCode, underwriteCode, underwriteName, statisticsym, operatorCode, inputDate, underwriteEndDate, underwriteFlag, remark, fLag, caseType, indemnityDutyRate, indemnityDuty, finallyFlag, result, lossesNumber, lossesUnitCode, damageInsured, disasterArea, disasterUnit, affectedArea, affectedUnit, noProductionArea, noProductionUnit, deathQuantity, deathUnit, killQuantity, killUnit, businessType, businessType1, medicalType, woundGrade, claimType, thridLicenseNO, thridCompany, businessFlag, otherFlag, objectName, objectType, objectCode, uploadSerialNo, payRefDate, claimRelationNo, prpLcompensateFlag, relatedCompensateNo, recoveryFlag, recoveryType, recoveryAmount, compensateUploadFlag, damageDateTime) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Bind indices start at 1, as JDBC parameters do, and follow the column list exactly.
        // Adding or moving a column means renumbering every later bind here and making the
        // matching change in update and in both row readers.
        dbManager.setString(1, dto.getCompensateNo());
        // lFlag here and fLag at index 40 are separate columns with separate getters, so keep them
        // apart when editing.
        dbManager.setString(2, dto.getLFlag());
        dbManager.setString(3, dto.getCaseNo());
        // times is the only column bound with setInt and read back with getInt, so its type must
        // stay integral in all four places.
        dbManager.setInt(4, dto.getTimes());
        dbManager.setString(5, dto.getClassCode());
        dbManager.setString(6, dto.getRiskCode());
        dbManager.setString(7, dto.getClaimNo());
        dbManager.setString(8, dto.getPolicyNo());
        dbManager.setString(9, dto.getDeductcond());
        // The date-time columns are preserveDate, statisticsym, inputDate, underwriteEndDate,
        // payRefDate and damageDateTime. They are bound with setDateTime and read back with
        // getDateTime, so keep both sides in step if one of them changes type.
        dbManager.setDateTime(10, dto.getPreserveDate());
        dbManager.setString(11, dto.getCheckAgentCode());
        dbManager.setString(12, dto.getCheckAgentName());
        dbManager.setString(13, dto.getSurveyorName());
        dbManager.setString(14, dto.getCounterClaimerName());
        dbManager.setString(15, dto.getDutyDescription());
        dbManager.setString(16, dto.getCurrency());
        // Amount, rate, area and quantity columns from here on are bound through setDouble and
        // read back through getDouble at the same index.
        dbManager.setDouble(17, dto.getSumLoss());
        dbManager.setDouble(18, dto.getSumRest());
        dbManager.setDouble(19, dto.getSumDutyPaid());
        dbManager.setDouble(20, dto.getSumNoDutyFee());
        dbManager.setDouble(21, dto.getSumPaid());
        dbManager.setDouble(22, dto.getSumPrePaid());
        dbManager.setDouble(23, dto.getSumThisPaid());
        dbManager.setString(24, dto.getReceiverName());
        dbManager.setString(25, dto.getBank());
        dbManager.setString(26, dto.getAccount());
        dbManager.setString(27, dto.getMakeCom());
        dbManager.setString(28, dto.getComCode());
        dbManager.setString(29, dto.getHandlerCode());
        dbManager.setString(30, dto.getHandler1Code());
        dbManager.setString(31, dto.getApproverCode());
        dbManager.setString(32, dto.getUnderwriteCode());
        dbManager.setString(33, dto.getUnderwriteName());
        dbManager.setDateTime(34, dto.getStatisticsym());
        dbManager.setString(35, dto.getOperatorCode());
        dbManager.setDateTime(36, dto.getInputDate());
        dbManager.setDateTime(37, dto.getUnderwriteEndDate());
        dbManager.setString(38, dto.getUnderwriteFlag());
        dbManager.setString(39, dto.getRemark());
        dbManager.setString(40, dto.getFLag());
        dbManager.setString(41, dto.getCaseType());
        dbManager.setDouble(42, dto.getIndemnityDutyRate());
        dbManager.setString(43, dto.getIndemnityDuty());
        dbManager.setString(44, dto.getFinallyFlag());
        dbManager.setString(45, dto.getResult());
        dbManager.setDouble(46, dto.getLossesNumber());
        dbManager.setString(47, dto.getLossesUnitCode());
        dbManager.setDouble(48, dto.getDamageInsured());
        dbManager.setDouble(49, dto.getDisasterArea());
        dbManager.setString(50, dto.getDisasterUnit());
        dbManager.setDouble(51, dto.getAffectedArea());
        dbManager.setString(52, dto.getAffectedUnit());
        dbManager.setDouble(53, dto.getNoProductionArea());
        dbManager.setString(54, dto.getNoProductionUnit());
        dbManager.setDouble(55, dto.getDeathQuantity());
        dbManager.setString(56, dto.getDeathUnit());
        dbManager.setDouble(57, dto.getKillQuantity());
        dbManager.setString(58, dto.getKillUnit());
        dbManager.setString(59, dto.getBusinessType());
        dbManager.setString(60, dto.getBusinessType1());
        dbManager.setString(61, dto.getMedicalType());
        dbManager.setString(62, dto.getWoundGrade());
        dbManager.setString(63, dto.getClaimType());
        dbManager.setString(64, dto.getThridLicenseNO());
        dbManager.setString(65, dto.getThridCompany());
        dbManager.setString(66, dto.getBusinessFlag());
        dbManager.setString(67, dto.getOtherFlag());
        dbManager.setString(68, dto.getObjectName());
        dbManager.setString(69, dto.getObjectType());
        dbManager.setString(70, dto.getObjectCode());
        dbManager.setString(71, dto.getUploadSerialNo());
        dbManager.setDateTime(72, dto.getPayRefDate());
        dbManager.setString(73, dto.getClaimRelationNo());
        dbManager.setString(74, dto.getPrpLcompensateFlag());
        dbManager.setString(75, dto.getRelatedCompensateNo());
        dbManager.setString(76, dto.getRecoveryFlag());
        dbManager.setString(77, dto.getRecoveryType());
        dbManager.setDouble(78, dto.getRecoveryAmount());
        dbManager.setString(79, dto.getCompensateUploadFlag());
        // damageDateTime is the last listed column, so its index, 80, must equal the placeholder
        // count.
        dbManager.setDateTime(80, dto.getDamageDateTime());
        // Nothing here checks whether the compensateNo already exists. Whatever the database does
        // with a duplicate reaches the caller through the declared Exception, since nothing in
        // this method catches it.
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键更新一条数据
     * @param dto PrpLcompensateReinsinDto
     * @throws Exception
     */
    public void update(PrpLcompensateReinsinDto dto) throws Exception {
        // Overwrites every non-key column of the row whose compensateNo matches. The key is left
        // out of the SET list, so this method can never change a row's compensateNo. A DTO field
        // that was never set is still written, with whatever its getter returns, over the stored
        // value.
        dbManager.prepareStatement("UPDATE PrpLcompensateReinsin SET lFlag = ?, caseNo = ?, times = ?, classCode = ?, riskCode = ?, claimNo = ?, policyNo = ?, deductcond = ?, preserveDate = ?, checkAgentCode = ?, checkAgentName = ?, surveyorName = ?, counterClaimerName = ?, dutyDescription = ?, currency = ?, sumLoss = ?, sumRest = ?, sumDutyPaid = ?, sumNoDutyFee = ?, sumPaid = ?, sumPrePaid = ?, sumThisPaid = ?, receiverName = ?, bank = ?, account = ?, makeCom = ?, comCode = ?, handlerCode = ?, handler1Code = ?, approverCode = ?, underwriteCode = ?, underwriteName = ?, statisticsym = ?, operatorCode = ?, inputDate = ?, underwriteEndDate = ?, underwriteFlag = ?, remark = ?, fLag = ?, caseType = ?, indemnityDutyRate = ?, indemnityDuty = ?, finallyFlag = ?, result = ?, lossesNumber = ?, lossesUnitCode = ?, damageInsured = ?, disasterArea = ?, disasterUnit = ?, affectedArea = ?, affectedUnit = ?, noProductionArea = ?, noProductionUnit = ?, deathQuantity = ?, deathUnit = ?, killQuantity = ?, killUnit = ?, businessType = ?, businessType1 = ?, medicalType = ?, woundGrade = ?, claimType = ?, thridLicenseNO = ?, thridCompany = ?, businessFlag = ?, otherFlag = ?, objectName = ?, objectType = ?, objectCode = ?, uploadSerialNo = ?, payRefDate = ?, claimRelationNo = ?, prpLcompensateFlag = ?, relatedCompensateNo = ?, recoveryFlag = ?, recoveryType = ?, recoveryAmount = ?, compensateUploadFlag = ?, damageDateTime = ? WHERE compensateNo = ?");
        // Indices here run one lower than in insert because compensateNo is missing from the SET
        // list. For example, sumLoss is bound at 17 in insert and at 16 here.
        dbManager.setString(1, dto.getLFlag());
        dbManager.setString(2, dto.getCaseNo());
        dbManager.setInt(3, dto.getTimes());
        dbManager.setString(4, dto.getClassCode());
        dbManager.setString(5, dto.getRiskCode());
        dbManager.setString(6, dto.getClaimNo());
        dbManager.setString(7, dto.getPolicyNo());
        dbManager.setString(8, dto.getDeductcond());
        dbManager.setDateTime(9, dto.getPreserveDate());
        dbManager.setString(10, dto.getCheckAgentCode());
        dbManager.setString(11, dto.getCheckAgentName());
        dbManager.setString(12, dto.getSurveyorName());
        dbManager.setString(13, dto.getCounterClaimerName());
        dbManager.setString(14, dto.getDutyDescription());
        dbManager.setString(15, dto.getCurrency());
        dbManager.setDouble(16, dto.getSumLoss());
        dbManager.setDouble(17, dto.getSumRest());
        dbManager.setDouble(18, dto.getSumDutyPaid());
        dbManager.setDouble(19, dto.getSumNoDutyFee());
        dbManager.setDouble(20, dto.getSumPaid());
        dbManager.setDouble(21, dto.getSumPrePaid());
        dbManager.setDouble(22, dto.getSumThisPaid());
        dbManager.setString(23, dto.getReceiverName());
        dbManager.setString(24, dto.getBank());
        dbManager.setString(25, dto.getAccount());
        dbManager.setString(26, dto.getMakeCom());
        dbManager.setString(27, dto.getComCode());
        dbManager.setString(28, dto.getHandlerCode());
        dbManager.setString(29, dto.getHandler1Code());
        dbManager.setString(30, dto.getApproverCode());
        dbManager.setString(31, dto.getUnderwriteCode());
        dbManager.setString(32, dto.getUnderwriteName());
        dbManager.setDateTime(33, dto.getStatisticsym());
        dbManager.setString(34, dto.getOperatorCode());
        dbManager.setDateTime(35, dto.getInputDate());
        dbManager.setDateTime(36, dto.getUnderwriteEndDate());
        dbManager.setString(37, dto.getUnderwriteFlag());
        dbManager.setString(38, dto.getRemark());
        dbManager.setString(39, dto.getFLag());
        dbManager.setString(40, dto.getCaseType());
        dbManager.setDouble(41, dto.getIndemnityDutyRate());
        dbManager.setString(42, dto.getIndemnityDuty());
        dbManager.setString(43, dto.getFinallyFlag());
        dbManager.setString(44, dto.getResult());
        dbManager.setDouble(45, dto.getLossesNumber());
        dbManager.setString(46, dto.getLossesUnitCode());
        dbManager.setDouble(47, dto.getDamageInsured());
        dbManager.setDouble(48, dto.getDisasterArea());
        dbManager.setString(49, dto.getDisasterUnit());
        dbManager.setDouble(50, dto.getAffectedArea());
        dbManager.setString(51, dto.getAffectedUnit());
        dbManager.setDouble(52, dto.getNoProductionArea());
        dbManager.setString(53, dto.getNoProductionUnit());
        dbManager.setDouble(54, dto.getDeathQuantity());
        dbManager.setString(55, dto.getDeathUnit());
        dbManager.setDouble(56, dto.getKillQuantity());
        dbManager.setString(57, dto.getKillUnit());
        dbManager.setString(58, dto.getBusinessType());
        dbManager.setString(59, dto.getBusinessType1());
        dbManager.setString(60, dto.getMedicalType());
        dbManager.setString(61, dto.getWoundGrade());
        dbManager.setString(62, dto.getClaimType());
        dbManager.setString(63, dto.getThridLicenseNO());
        dbManager.setString(64, dto.getThridCompany());
        dbManager.setString(65, dto.getBusinessFlag());
        dbManager.setString(66, dto.getOtherFlag());
        dbManager.setString(67, dto.getObjectName());
        dbManager.setString(68, dto.getObjectType());
        dbManager.setString(69, dto.getObjectCode());
        dbManager.setString(70, dto.getUploadSerialNo());
        dbManager.setDateTime(71, dto.getPayRefDate());
        dbManager.setString(72, dto.getClaimRelationNo());
        dbManager.setString(73, dto.getPrpLcompensateFlag());
        dbManager.setString(74, dto.getRelatedCompensateNo());
        dbManager.setString(75, dto.getRecoveryFlag());
        dbManager.setString(76, dto.getRecoveryType());
        dbManager.setDouble(77, dto.getRecoveryAmount());
        dbManager.setString(78, dto.getCompensateUploadFlag());
        dbManager.setDateTime(79, dto.getDamageDateTime());
        // The key is bound last, at index 80, to fill the WHERE placeholder after the 79 SET
        // values. If no row matches, the statement changes nothing, and nothing in this method
        // checks how many rows were affected.
        dbManager.setString(80, dto.getCompensateNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查找一条数据
     * @return PrpLcompensateReinsinDto
     * @throws Exception
     */
    public PrpLcompensateReinsinDto findByPrimaryKey(String compensateNo) throws Exception {
        // Selects the same columns in the same order as insert writes them, so read index n here
        // matches bind index n in insert.
        dbManager.prepareStatement("SELECT compensateNo, lFlag, caseNo, times, classCode, riskCode, claimNo, policyNo, deductcond, preserveDate, checkAgentCode, checkAgentName, surveyorName, counterClaimerName, dutyDescription, currency, sumLoss, sumRest, sumDutyPaid, sumNoDutyFee, sumPaid, sumPrePaid, sumThisPaid, receiverName, bank, account, makeCom, comCode, handlerCode, handler1Code, approverCode, underwriteCode, underwriteName, statisticsym, operatorCode, inputDate, underwriteEndDate, underwriteFlag, remark, fLag, caseType, indemnityDutyRate, indemnityDuty, finallyFlag, result, lossesNumber, lossesUnitCode, damageInsured, disasterArea, disasterUnit, affectedArea, affectedUnit, noProductionArea, noProductionUnit, deathQuantity, deathUnit, killQuantity, killUnit, businessType, businessType1, medicalType, woundGrade, claimType, thridLicenseNO, thridCompany, businessFlag, otherFlag, objectName, objectType, objectCode, uploadSerialNo, payRefDate, claimRelationNo, prpLcompensateFlag, relatedCompensateNo, recoveryFlag, recoveryType, recoveryAmount, compensateUploadFlag, damageDateTime FROM PrpLcompensateReinsin WHERE compensateNo = ?");
        dbManager.setString(1, compensateNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        // dto stays null when no row matches, and that null is what the caller receives. Callers
        // must check for null rather than expect an exception.
        PrpLcompensateReinsinDto dto = null;
        // Only one next() is taken, so if the key matched several rows, only the first one the
        // database returns would be mapped.
        if (resultSet.next()) {
            dto = new PrpLcompensateReinsinDto();
            dto.setCompensateNo(dbManager.getString(resultSet, 1));
            dto.setLFlag(dbManager.getString(resultSet, 2));
            dto.setCaseNo(dbManager.getString(resultSet, 3));
            dto.setTimes(dbManager.getInt(resultSet, 4));
            dto.setClassCode(dbManager.getString(resultSet, 5));
            dto.setRiskCode(dbManager.getString(resultSet, 6));
            dto.setClaimNo(dbManager.getString(resultSet, 7));
            dto.setPolicyNo(dbManager.getString(resultSet, 8));
            dto.setDeductcond(dbManager.getString(resultSet, 9));
            // Date-time columns are read with getDateTime. Its middle argument, 13, is passed
            // unchanged for every such column here and in findByConditions, and its last argument
            // is the column index.
            dto.setPreserveDate(dbManager.getDateTime(resultSet, 13, 10));
            dto.setCheckAgentCode(dbManager.getString(resultSet, 11));
            dto.setCheckAgentName(dbManager.getString(resultSet, 12));
            // Index 13 here is the surveyorName column. It is unrelated to the 13 passed as the
            // middle argument of getDateTime.
            dto.setSurveyorName(dbManager.getString(resultSet, 13));
            dto.setCounterClaimerName(dbManager.getString(resultSet, 14));
            dto.setDutyDescription(dbManager.getString(resultSet, 15));
            dto.setCurrency(dbManager.getString(resultSet, 16));
            dto.setSumLoss(dbManager.getDouble(resultSet, 17));
            dto.setSumRest(dbManager.getDouble(resultSet, 18));
            dto.setSumDutyPaid(dbManager.getDouble(resultSet, 19));
            dto.setSumNoDutyFee(dbManager.getDouble(resultSet, 20));
            dto.setSumPaid(dbManager.getDouble(resultSet, 21));
            dto.setSumPrePaid(dbManager.getDouble(resultSet, 22));
            dto.setSumThisPaid(dbManager.getDouble(resultSet, 23));
            dto.setReceiverName(dbManager.getString(resultSet, 24));
            dto.setBank(dbManager.getString(resultSet, 25));
            dto.setAccount(dbManager.getString(resultSet, 26));
            dto.setMakeCom(dbManager.getString(resultSet, 27));
            dto.setComCode(dbManager.getString(resultSet, 28));
            dto.setHandlerCode(dbManager.getString(resultSet, 29));
            dto.setHandler1Code(dbManager.getString(resultSet, 30));
            dto.setApproverCode(dbManager.getString(resultSet, 31));
            dto.setUnderwriteCode(dbManager.getString(resultSet, 32));
            dto.setUnderwriteName(dbManager.getString(resultSet, 33));
            dto.setStatisticsym(dbManager.getDateTime(resultSet, 13, 34));
            dto.setOperatorCode(dbManager.getString(resultSet, 35));
            dto.setInputDate(dbManager.getDateTime(resultSet, 13, 36));
            dto.setUnderwriteEndDate(dbManager.getDateTime(resultSet, 13, 37));
            dto.setUnderwriteFlag(dbManager.getString(resultSet, 38));
            dto.setRemark(dbManager.getString(resultSet, 39));
            dto.setFLag(dbManager.getString(resultSet, 40));
            dto.setCaseType(dbManager.getString(resultSet, 41));
            dto.setIndemnityDutyRate(dbManager.getDouble(resultSet, 42));
            dto.setIndemnityDuty(dbManager.getString(resultSet, 43));
            dto.setFinallyFlag(dbManager.getString(resultSet, 44));
            dto.setResult(dbManager.getString(resultSet, 45));
            dto.setLossesNumber(dbManager.getDouble(resultSet, 46));
            dto.setLossesUnitCode(dbManager.getString(resultSet, 47));
            dto.setDamageInsured(dbManager.getDouble(resultSet, 48));
            dto.setDisasterArea(dbManager.getDouble(resultSet, 49));
            dto.setDisasterUnit(dbManager.getString(resultSet, 50));
            dto.setAffectedArea(dbManager.getDouble(resultSet, 51));
            dto.setAffectedUnit(dbManager.getString(resultSet, 52));
            dto.setNoProductionArea(dbManager.getDouble(resultSet, 53));
            dto.setNoProductionUnit(dbManager.getString(resultSet, 54));
            dto.setDeathQuantity(dbManager.getDouble(resultSet, 55));
            dto.setDeathUnit(dbManager.getString(resultSet, 56));
            dto.setKillQuantity(dbManager.getDouble(resultSet, 57));
            dto.setKillUnit(dbManager.getString(resultSet, 58));
            dto.setBusinessType(dbManager.getString(resultSet, 59));
            dto.setBusinessType1(dbManager.getString(resultSet, 60));
            dto.setMedicalType(dbManager.getString(resultSet, 61));
            dto.setWoundGrade(dbManager.getString(resultSet, 62));
            dto.setClaimType(dbManager.getString(resultSet, 63));
            dto.setThridLicenseNO(dbManager.getString(resultSet, 64));
            dto.setThridCompany(dbManager.getString(resultSet, 65));
            dto.setBusinessFlag(dbManager.getString(resultSet, 66));
            dto.setOtherFlag(dbManager.getString(resultSet, 67));
            dto.setObjectName(dbManager.getString(resultSet, 68));
            dto.setObjectType(dbManager.getString(resultSet, 69));
            dto.setObjectCode(dbManager.getString(resultSet, 70));
            dto.setUploadSerialNo(dbManager.getString(resultSet, 71));
            dto.setPayRefDate(dbManager.getDateTime(resultSet, 13, 72));
            dto.setClaimRelationNo(dbManager.getString(resultSet, 73));
            dto.setPrpLcompensateFlag(dbManager.getString(resultSet, 74));
            dto.setRelatedCompensateNo(dbManager.getString(resultSet, 75));
            dto.setRecoveryFlag(dbManager.getString(resultSet, 76));
            dto.setRecoveryType(dbManager.getString(resultSet, 77));
            dto.setRecoveryAmount(dbManager.getDouble(resultSet, 78));
            dto.setCompensateUploadFlag(dbManager.getString(resultSet, 79));
            // damageDateTime is the last selected column, index 80. Any read index beyond the
            // select list would fail when read.
            dto.setDamageDateTime(dbManager.getDateTime(resultSet, 13, 80));
        }
        // Closes the result set before returning, so the DTO carries the values already read and
        // no live cursor.
        resultSet.close();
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
        // Appends conditions verbatim after WHERE, so the caller must pass a complete SQL
        // condition, for example claimNo = 'X', or 1=1 to read every row. Because it comes last,
        // conditions can also carry an ORDER BY. This query runs directly through executeQuery
        // rather than through a prepared statement.
        ResultSet resultSet = dbManager.executeQuery("SELECT compensateNo, lFlag, caseNo, times, classCode, riskCode, claimNo, policyNo, deductcond, preserveDate, checkAgentCode, checkAgentName, surveyorName, counterClaimerName, dutyDescription, currency, sumLoss, sumRest, sumDutyPaid, sumNoDutyFee, sumPaid, sumPrePaid, sumThisPaid, receiverName, bank, account, makeCom, comCode, handlerCode, handler1Code, approverCode, underwriteCode, underwriteName, statisticsym, operatorCode, inputDate, underwriteEndDate, underwriteFlag, remark, fLag, caseType, indemnityDutyRate, indemnityDuty, finallyFlag, result, lossesNumber, lossesUnitCode, damageInsured, disasterArea, disasterUnit, affectedArea, affectedUnit, noProductionArea, noProductionUnit, deathQuantity, deathUnit, killQuantity, killUnit, businessType, businessType1, medicalType, woundGrade, claimType, thridLicenseNO, thridCompany, businessFlag, otherFlag, objectName, objectType, objectCode, uploadSerialNo, payRefDate, claimRelationNo, prpLcompensateFlag, relatedCompensateNo, recoveryFlag, recoveryType, recoveryAmount, compensateUploadFlag, damageDateTime FROM PrpLcompensateReinsin WHERE " + conditions);
        // Pages are numbered from 1. For pageNo above 1, the rows of earlier pages are skipped:
        // pageNo 3 with rowsPerPage 10 passes an offset of 20, so the loop then reads the third
        // page. pageNo 0, 1 or a negative value skips nothing and starts at the first row.
        if (pageNo > 1) {
            // The offset is computed in int arithmetic, so a product above Integer.MAX_VALUE wraps
            // to a negative value before it is passed to locate.
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        // count numbers the rows read in this call, starting after any skipped rows, so it
        // measures the position within the page.
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            // count is raised before the check, so the row that pushes count past rowsPerPage is
            // fetched but never mapped. With rowsPerPage 10, the eleventh next() triggers the
            // break.
            count++;
            // pageNo 0 or below disables the cap and returns every remaining row, which the
            // one-argument overload relies on. With pageNo above 0 and rowsPerPage 0, the first
            // row already breaks out of the loop, giving an empty collection.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            // A new DTO is built for each row, using the same indices as findByPrimaryKey, so a
            // column change must be made in both readers.
            PrpLcompensateReinsinDto dto = new PrpLcompensateReinsinDto();
            dto.setCompensateNo(dbManager.getString(resultSet, 1));
            dto.setLFlag(dbManager.getString(resultSet, 2));
            dto.setCaseNo(dbManager.getString(resultSet, 3));
            dto.setTimes(dbManager.getInt(resultSet, 4));
            dto.setClassCode(dbManager.getString(resultSet, 5));
            dto.setRiskCode(dbManager.getString(resultSet, 6));
            dto.setClaimNo(dbManager.getString(resultSet, 7));
            dto.setPolicyNo(dbManager.getString(resultSet, 8));
            dto.setDeductcond(dbManager.getString(resultSet, 9));
            dto.setPreserveDate(dbManager.getDateTime(resultSet, 13, 10));
            dto.setCheckAgentCode(dbManager.getString(resultSet, 11));
            dto.setCheckAgentName(dbManager.getString(resultSet, 12));
            dto.setSurveyorName(dbManager.getString(resultSet, 13));
            dto.setCounterClaimerName(dbManager.getString(resultSet, 14));
            dto.setDutyDescription(dbManager.getString(resultSet, 15));
            dto.setCurrency(dbManager.getString(resultSet, 16));
            dto.setSumLoss(dbManager.getDouble(resultSet, 17));
            dto.setSumRest(dbManager.getDouble(resultSet, 18));
            dto.setSumDutyPaid(dbManager.getDouble(resultSet, 19));
            dto.setSumNoDutyFee(dbManager.getDouble(resultSet, 20));
            dto.setSumPaid(dbManager.getDouble(resultSet, 21));
            dto.setSumPrePaid(dbManager.getDouble(resultSet, 22));
            dto.setSumThisPaid(dbManager.getDouble(resultSet, 23));
            dto.setReceiverName(dbManager.getString(resultSet, 24));
            dto.setBank(dbManager.getString(resultSet, 25));
            dto.setAccount(dbManager.getString(resultSet, 26));
            dto.setMakeCom(dbManager.getString(resultSet, 27));
            dto.setComCode(dbManager.getString(resultSet, 28));
            dto.setHandlerCode(dbManager.getString(resultSet, 29));
            dto.setHandler1Code(dbManager.getString(resultSet, 30));
            dto.setApproverCode(dbManager.getString(resultSet, 31));
            dto.setUnderwriteCode(dbManager.getString(resultSet, 32));
            dto.setUnderwriteName(dbManager.getString(resultSet, 33));
            dto.setStatisticsym(dbManager.getDateTime(resultSet, 13, 34));
            dto.setOperatorCode(dbManager.getString(resultSet, 35));
            dto.setInputDate(dbManager.getDateTime(resultSet, 13, 36));
            dto.setUnderwriteEndDate(dbManager.getDateTime(resultSet, 13, 37));
            dto.setUnderwriteFlag(dbManager.getString(resultSet, 38));
            dto.setRemark(dbManager.getString(resultSet, 39));
            dto.setFLag(dbManager.getString(resultSet, 40));
            dto.setCaseType(dbManager.getString(resultSet, 41));
            dto.setIndemnityDutyRate(dbManager.getDouble(resultSet, 42));
            dto.setIndemnityDuty(dbManager.getString(resultSet, 43));
            dto.setFinallyFlag(dbManager.getString(resultSet, 44));
            dto.setResult(dbManager.getString(resultSet, 45));
            dto.setLossesNumber(dbManager.getDouble(resultSet, 46));
            dto.setLossesUnitCode(dbManager.getString(resultSet, 47));
            dto.setDamageInsured(dbManager.getDouble(resultSet, 48));
            dto.setDisasterArea(dbManager.getDouble(resultSet, 49));
            dto.setDisasterUnit(dbManager.getString(resultSet, 50));
            dto.setAffectedArea(dbManager.getDouble(resultSet, 51));
            dto.setAffectedUnit(dbManager.getString(resultSet, 52));
            dto.setNoProductionArea(dbManager.getDouble(resultSet, 53));
            dto.setNoProductionUnit(dbManager.getString(resultSet, 54));
            dto.setDeathQuantity(dbManager.getDouble(resultSet, 55));
            dto.setDeathUnit(dbManager.getString(resultSet, 56));
            dto.setKillQuantity(dbManager.getDouble(resultSet, 57));
            dto.setKillUnit(dbManager.getString(resultSet, 58));
            dto.setBusinessType(dbManager.getString(resultSet, 59));
            dto.setBusinessType1(dbManager.getString(resultSet, 60));
            dto.setMedicalType(dbManager.getString(resultSet, 61));
            dto.setWoundGrade(dbManager.getString(resultSet, 62));
            dto.setClaimType(dbManager.getString(resultSet, 63));
            dto.setThridLicenseNO(dbManager.getString(resultSet, 64));
            dto.setThridCompany(dbManager.getString(resultSet, 65));
            dto.setBusinessFlag(dbManager.getString(resultSet, 66));
            dto.setOtherFlag(dbManager.getString(resultSet, 67));
            dto.setObjectName(dbManager.getString(resultSet, 68));
            dto.setObjectType(dbManager.getString(resultSet, 69));
            dto.setObjectCode(dbManager.getString(resultSet, 70));
            dto.setUploadSerialNo(dbManager.getString(resultSet, 71));
            dto.setPayRefDate(dbManager.getDateTime(resultSet, 13, 72));
            dto.setClaimRelationNo(dbManager.getString(resultSet, 73));
            dto.setPrpLcompensateFlag(dbManager.getString(resultSet, 74));
            dto.setRelatedCompensateNo(dbManager.getString(resultSet, 75));
            dto.setRecoveryFlag(dbManager.getString(resultSet, 76));
            dto.setRecoveryType(dbManager.getString(resultSet, 77));
            dto.setRecoveryAmount(dbManager.getDouble(resultSet, 78));
            dto.setCompensateUploadFlag(dbManager.getString(resultSet, 79));
            dto.setDamageDateTime(dbManager.getDateTime(resultSet, 13, 80));
            // Rows are added in the order the database returns them. Page boundaries only stay
            // consistent between calls when conditions ends with an ORDER BY.
            collection.add(dto);
        }
        // Reached on both exits from the loop, when rows run out and when the page is full, so the
        // result set is closed either way.
        resultSet.close();
        // Returns an ArrayList of PrpLcompensateReinsinDto as a raw Collection. It is empty, never
        // null, when nothing matches or when the requested page lies past the last row.
        return collection;
    }

    /**
     * 按条件查询多条数据
     * @param conditions 查询条件
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passes pageNo 0, which skips the locate step and the per-page cap. The rowsPerPage value
        // is therefore never consulted, and every matching row is returned in one collection.
        return findByConditions(conditions, 0, 0);
    }
}
