/*
 * Loads fpoReendor records for one treaty whose fsoReplan row with PayType 'E' and PayTimes 1 has
 * a PayDate inside a given range, and maps each record into a FpoReendorDto. getReplanInfoOfEndor
 * builds the SQL text step by step, then runs it through the DBManager passed to the constructor
 * and kept by the base class. Section, currency and caller-supplied filters are added only when
 * their arguments are non-empty. escapeLiteral keeps the quoted parameter values inside their SQL
 * literals. Results come back as a list ordered by ComCode, RiskCode and UpdateDate.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFpoReendor extends DBFpoReendorBase {
    private static Logger log = Logger.getLogger(DBFpoReendor.class.getName());

    public DBFpoReendor(DBManager dbManager) {
        super(dbManager);
    }

    /**
     * 提取一段时间内的批改临分业务
     */
    public Collection getReplanInfoOfEndor(DateTime beginDate, DateTime endDate,
                                           String treatyNo, String businessFlag, String sectionNo,
                                           String conditions)
            throws SQLException, Exception {
        // The join can match several fsoReplan rows for one reendor number, so DISTINCT keeps each
        // fpoReendor row once. BETWEEN includes both the begin and end dates, which are inserted
        // as the text form of each DateTime.
        String statementstr = " SELECT distinct fpoReendor.* FROM fpoReendor,fsoReplan " +
                " WHERE fpoReendor.ReendorNo=fsoReplan.ReendorNo " +
                " AND fsoReplan.PayDate BETWEEN '" + beginDate + "' " +
                " AND '" + endDate + "' " +
                " AND fsoReplan.PayType='E' " +
                " AND fsoReplan.PayTimes=1 " +
                " AND fsoReplan.TreatyNo='" + escapeLiteral(treatyNo) + "' ";
        //条件：节号非空
        if (!sectionNo.equals("")) {
            // sectionNo, businessFlag and conditions are compared with equals, so none of them may
            // be null. An empty string leaves its filter out.
            statementstr = statementstr + " AND fsoReplan.SectionNo='" + escapeLiteral(sectionNo) + "' ";
        }

        // businessFlag is used as the currency value. Empty or "2" adds no currency filter, while
        // a value such as "1" adds Currency ='1'.
        if (!businessFlag.equals("") && !businessFlag.equals("2")) {
            statementstr = statementstr + " AND fpoReendor.Currency ='" + escapeLiteral(businessFlag) + "' ";
        }
        if (!conditions.equals("")) {
            // The conditions string is joined as given after the last filter and before ORDER BY.
            // It must therefore carry its own leading space and connector, for example " AND
            // fpoReendor.RiskCode='X' ".
            statementstr = statementstr + conditions;
        }
        statementstr = statementstr + " ORDER BY fpoReendor.ComCode," + "fpoReendor.RiskCode,fpoReendor.UpdateDate ";
        System.out.println(statementstr);
        log.debug(statementstr);

        Collection fpoReendorDtoList = new ArrayList();
        FpoReendorDto fpoReendorDto = null;
        // dbManager is the field inherited from the base class, set by the constructor, so the
        // query runs on whatever connection that DBManager holds.
        ResultSet resultSet = dbManager.executeQuery(statementstr);
        while (resultSet.next()) {
            // Each row is mapped inside its own try, so a row whose reading throws is not added
            // and the loop moves on to the next row. Only an SQLException from next() itself
            // leaves the method.
            try {
                fpoReendorDto = new FpoReendorDto();
                // Columns are read by name, so the mapping does not depend on the column order
                // that SELECT fpoReendor.* returns.
                fpoReendorDto.setReendorNo(dbManager.getString(resultSet, "reendorNo"));
                fpoReendorDto.setEndorNo(dbManager.getString(resultSet, "endorNo"));
                fpoReendorDto.setEndorDate(dbManager.getDateTime(resultSet, 13, "endorDate"));
                fpoReendorDto.setEndorType(dbManager.getString(resultSet, "endorType"));
                fpoReendorDto.setEndorDesc(dbManager.getString(resultSet, "endorDesc"));
                fpoReendorDto.setRepolicyNo(dbManager.getString(resultSet, "repolicyNo"));
                fpoReendorDto.setPolicyNo(dbManager.getString(resultSet, "policyNo"));
                fpoReendorDto.setNoticeNo(dbManager.getString(resultSet, "noticeNo"));
                fpoReendorDto.setDangerNo(dbManager.getInt(resultSet, "dangerNo"));
                fpoReendorDto.setClassCode(dbManager.getString(resultSet, "classCode"));
                fpoReendorDto.setRiskCode(dbManager.getString(resultSet, "riskCode"));
                fpoReendorDto.setComCode(dbManager.getString(resultSet, "comCode"));
                fpoReendorDto.setComName(dbManager.getString(resultSet, "comName"));
                fpoReendorDto.setUwYear(dbManager.getString(resultSet, "uwYear"));
                fpoReendorDto.setReportDate(dbManager.getDateTime(resultSet, 13, "reportDate"));
                fpoReendorDto.setInsuredName(dbManager.getString(resultSet, "insuredName"));
                fpoReendorDto.setPeriodFlag(dbManager.getString(resultSet, "periodFlag"));
                fpoReendorDto.setStartDate(dbManager.getDateTime(resultSet, 13, "startDate"));
                fpoReendorDto.setEndDate(dbManager.getDateTime(resultSet, 13, "endDate"));
                fpoReendorDto.setItemName(dbManager.getString(resultSet, "itemName"));
                fpoReendorDto.setCurrency(dbManager.getString(resultSet, "currency"));
                fpoReendorDto.setAmount(dbManager.getDouble(resultSet, "amount"));
                fpoReendorDto.setPremium(dbManager.getDouble(resultSet, "premium"));
                fpoReendorDto.setBaseRate(dbManager.getDouble(resultSet, "baseRate"));
                fpoReendorDto.setBaseAmount(dbManager.getDouble(resultSet, "baseAmount"));
                fpoReendorDto.setBasePremium(dbManager.getDouble(resultSet, "basePremium"));
                fpoReendorDto.setShareRate(dbManager.getDouble(resultSet, "shareRate"));
                fpoReendorDto.setReamount(dbManager.getDouble(resultSet, "reamount"));
                fpoReendorDto.setRepremium(dbManager.getDouble(resultSet, "repremium"));
                fpoReendorDto.setBrokerageRate(dbManager.getDouble(resultSet, "brokerageRate"));
                fpoReendorDto.setBrokerage(dbManager.getDouble(resultSet, "brokerage"));
                fpoReendorDto.setNetPremium(dbManager.getDouble(resultSet, "netPremium"));
                fpoReendorDto.setTaxRate(dbManager.getDouble(resultSet, "taxRate"));
                fpoReendorDto.setPayTimes(dbManager.getInt(resultSet, "payTimes"));
                fpoReendorDto.setEndorTimes(dbManager.getInt(resultSet, "endorTimes"));
                fpoReendorDto.setBusinessFlag(dbManager.getString(resultSet, "businessFlag"));
                fpoReendorDto.setReinsType(dbManager.getString(resultSet, "reinsType"));
                fpoReendorDto.setRemarks(dbManager.getString(resultSet, "remarks"));

                fpoReendorDto.setMakeComCode(dbManager.getString(resultSet, "makeComCode"));
                fpoReendorDto.setCreaterCode(dbManager.getString(resultSet, "createrCode"));
                fpoReendorDto.setCreateDate(dbManager.getDateTime(resultSet, "createDate"));
                fpoReendorDto.setUpdaterCode(dbManager.getString(resultSet, "updaterCode"));
                fpoReendorDto.setUpdateDate(dbManager.getDateTime(resultSet, "updateDate"));


                fpoReendorDto.setUnderWriteCode(dbManager.getString(resultSet, "underWriteCode"));
                fpoReendorDto.setUnderWriteFlag(dbManager.getString(resultSet, "underWriteFlag"));
                fpoReendorDto.setCoinsFlag(dbManager.getString(resultSet, "coinsFlag"));
                fpoReendorDto.setReinsureFlag(dbManager.getString(resultSet, "reinsureFlag"));
                fpoReendorDto.setEndorseFlag(dbManager.getString(resultSet, "endorseFlag"));
                fpoReendorDto.setSendFlag(dbManager.getString(resultSet, "sendFlag"));
                fpoReendorDto.setFlag(dbManager.getString(resultSet, "flag"));
                fpoReendorDto.setAmountChg(dbManager.getDouble(resultSet, "amountChg"));
                fpoReendorDto.setPremiumChg(dbManager.getDouble(resultSet, "premiumChg"));
                fpoReendorDto.setPostFlag(dbManager.getString(resultSet, "postFlag"));
                fpoReendorDto.setUnderWriteEndDate((dbManager.getDateTime(resultSet, "underWriteEndDate")));
                fpoReendorDto.setNoTaxPremium(dbManager.getDouble(resultSet, "noTaxPremium"));
                fpoReendorDto.setTaxFee(dbManager.getDouble(resultSet, "taxFee"));
                fpoReendorDto.setBaseNoTaxPremium(dbManager.getDouble(resultSet, "baseNoTaxPremium"));
                fpoReendorDto.setBaseTaxFee(dbManager.getDouble(resultSet, "baseTaxFee"));
                fpoReendorDto.setNoTaxRePremium(dbManager.getDouble(resultSet, "noTaxRePremium"));
                fpoReendorDto.setReTaxFee(dbManager.getDouble(resultSet, "reTaxFee"));
                fpoReendorDto.setNetNoTaxPremium(dbManager.getDouble(resultSet, "netNoTaxPremium"));
                fpoReendorDto.setNetTaxFee(dbManager.getDouble(resultSet, "netTaxFee"));
                fpoReendorDto.setNoTaxPremiumChg(dbManager.getDouble(resultSet, "noTaxPremiumChg"));
                fpoReendorDto.setTaxFeeChg(dbManager.getDouble(resultSet, "taxFeeChg"));

                fpoReendorDtoList.add(fpoReendorDto);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        resultSet.close();
        // A query with no matching rows gives an empty list, never null.
        return fpoReendorDtoList;
    }

    /**
     * Doubles every single quote so the value cannot close its quoted literal early; for example,
     * ab'c becomes ab''c. A null value is returned as null, and string concatenation then writes
     * it as the text null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
