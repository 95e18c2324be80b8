/*
 * Runs a caller-built SQL query and turns each result row into an endorsement report DTO,
 * returning them as a list in row order. The single method does all of the work: the `DBManager`
 * executes the query and then reads every column by name through its typed getters. It keeps no
 * state between calls, so each call starts from a fresh query and a fresh list.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;


/**
 * Has no fields, so one instance can serve any number of calls, and each call depends only on the
 * SQL string and the `DBManager` it is given.
 */
public class DBTtyEndorReportPrint {
    public DBTtyEndorReportPrint() {
    }

    /**
     * The `strSql` string is run exactly as given, so the caller must select every column read
     * below under these exact names. Errors from running the query or advancing the cursor
     * propagate to the caller, while errors during row mapping are caught per row.
     */
    public Collection findByConditions(String strSql, DBManager dbManager) throws SQLException, Exception {
        String statementstr = strSql;
        // Holds `FpoEndorDto` elements in result-set order; an empty result gives an empty list
        // rather than null.
        Collection ttyEndorReportPrintDtoList = new ArrayList();
        FpoEndorDto fpoEndorDto = null;

        // The `resultSet` is read forward once by the loop below and is never closed in this
        // method.
        ResultSet resultSet = dbManager.executeQuery(statementstr);
        System.out.println("--------------------statementstr execute-----------------");

        // Each pass builds one `FpoEndorDto`, so three rows yield a list of three, in the order
        // the query returned them.
        while (resultSet.next()) {
            try {
                // A new DTO is created before any column is read, so a read that fails later still
                // leaves this row's own object in the variable.
                fpoEndorDto = new FpoEndorDto();

                // Columns are read by name, not position, so the `SELECT` order does not matter,
                // but a missing or misspelled column throws and is caught below.
                fpoEndorDto.setEndorNo(dbManager.getString(resultSet, "EndorNo"));
                // Every date column is read through `getDateTime` with the same second argument,
                // 13; any new date column should follow the same call.
                fpoEndorDto.setEndorDate(dbManager.getDateTime(resultSet, 13, "EndorDate"));
                fpoEndorDto.setEndorType(dbManager.getString(resultSet, "EndorType"));
                fpoEndorDto.setEndorDesc(dbManager.getString(resultSet, "EndorDesc"));
                fpoEndorDto.setNoticeNo(dbManager.getString(resultSet, "NoticeNo"));
                fpoEndorDto.setPolicyNo(dbManager.getString(resultSet, "PolicyNo"));
                fpoEndorDto.setMainPolicyNo(dbManager.getString(resultSet, "MainPolicyNo"));
                fpoEndorDto.setContractNo(dbManager.getString(resultSet, "ContractNo"));
                fpoEndorDto.setClassCode(dbManager.getString(resultSet, "ClassCode"));
                fpoEndorDto.setRiskCode(dbManager.getString(resultSet, "RiskCode"));
                fpoEndorDto.setComCode(dbManager.getString(resultSet, "ComCode"));
                fpoEndorDto.setComName(dbManager.getString(resultSet, "ComName"));
                fpoEndorDto.setUwYear(dbManager.getString(resultSet, "UWYear"));
                fpoEndorDto.setReportDate(dbManager.getDateTime(resultSet,
                        13, "ReportDate"));
                fpoEndorDto.setInsuredName(dbManager.getString(resultSet, "InsuredName"));
                fpoEndorDto.setRegionCode(dbManager.getString(resultSet, "RegionCode"));
                fpoEndorDto.setStartDate(dbManager.getDateTime(resultSet, 13, "StartDate"));
                fpoEndorDto.setEndDate(dbManager.getDateTime(resultSet, 13, "EndDate"));
                fpoEndorDto.setStartFixDate(dbManager.getDateTime(resultSet,
                        13, "StartFixDate"));
                fpoEndorDto.setEndFixDate(dbManager.getDateTime(resultSet,
                        13, "EndFixDate"));
                fpoEndorDto.setStartAddDate(dbManager.getDateTime(resultSet,
                        13, "StartAddDate"));
                fpoEndorDto.setEndAddDate(dbManager.getDateTime(resultSet,
                        13, "EndAddDate"));
                fpoEndorDto.setBusinessNature(dbManager.getString(resultSet,
                        "BusinessNature"));
                fpoEndorDto.setProductNature(dbManager.getString(resultSet,
                        "ProductNature"));
                fpoEndorDto.setRegion(dbManager.getString(resultSet, "Region"));
                fpoEndorDto.setRetroActive(dbManager.getDateTime(resultSet,
                        13, "RetroActive"));
                fpoEndorDto.setRegionFlag(dbManager.getString(resultSet, "RegionFlag"));
                fpoEndorDto.setClaimFlag(dbManager.getString(resultSet, "ClaimFlag"));
                fpoEndorDto.setCrestaZone(dbManager.getString(resultSet, "CrestaZone"));
                fpoEndorDto.setConstructStru(dbManager.getString(resultSet,
                        "ConstructStru"));
                // Numeric columns such as this one go through `getDouble`, so the DTO holds
                // doubles for ages, tonnages, amounts, rates and counts.
                fpoEndorDto.setConstructAge(dbManager.getDouble(resultSet,
                        "ConstructAge"));
                fpoEndorDto.setQuakeGrade(dbManager.getString(resultSet, "QuakeGrade"));
                fpoEndorDto.setItemName(dbManager.getString(resultSet, "ItemName"));
                fpoEndorDto.setItemAddr(dbManager.getString(resultSet, "ItemAddr"));
                fpoEndorDto.setTransMode(dbManager.getString(resultSet, "TransMode"));
                fpoEndorDto.setConveyCode(dbManager.getString(resultSet, "ConveyCode"));
                fpoEndorDto.setConveyName(dbManager.getString(resultSet, "ConveyName"));
                fpoEndorDto.setConveyType(dbManager.getString(resultSet, "ConveyType"));
                fpoEndorDto.setConveyFlag(dbManager.getString(resultSet, "ConveyFlag"));
                fpoEndorDto.setMakeYear(dbManager.getString(resultSet, "MakeYear"));
                fpoEndorDto.setDistance(dbManager.getString(resultSet, "Distance"));
                fpoEndorDto.setConveyGrade(dbManager.getString(resultSet, "ConveyGrade"));
                fpoEndorDto.setTonnage(dbManager.getDouble(resultSet, "Tonnage"));
                fpoEndorDto.setLoadTon(dbManager.getDouble(resultSet, "LoadTon"));
                fpoEndorDto.setCurrency(dbManager.getString(resultSet, "Currency"));
                fpoEndorDto.setAmount(dbManager.getDouble(resultSet, "Amount"));
                fpoEndorDto.setSumAccumulate(dbManager.getDouble(resultSet,
                        "SumAccumulate"));
                fpoEndorDto.setSumSale(dbManager.getDouble(resultSet, "SumSale"));
                fpoEndorDto.setRate(dbManager.getDouble(resultSet, "Rate"));
                fpoEndorDto.setPremium(dbManager.getDouble(resultSet, "Premium"));
                fpoEndorDto.setBrokerageRate(dbManager.getDouble(resultSet,
                        "BrokerageRate"));
                fpoEndorDto.setBrokerage(dbManager.getDouble(resultSet, "Brokerage"));
                fpoEndorDto.setNetPremium(dbManager.getDouble(resultSet, "NetPremium"));
                fpoEndorDto.setRiskKind(dbManager.getString(resultSet, "RiskKind"));
                fpoEndorDto.setNopayDesc(dbManager.getString(resultSet, "NopayDesc"));
                fpoEndorDto.setPayTimes(dbManager.getDouble(resultSet, "PayTimes"));
                fpoEndorDto.setEndorTimes(dbManager.getDouble(resultSet, "EndorTimes"));
                fpoEndorDto.setBusinessFlag(dbManager.getString(resultSet,
                        "BusinessFlag"));
                fpoEndorDto.setRemarks(dbManager.getString(resultSet, "Remarks"));
                fpoEndorDto.setMakeComCode(dbManager.getString(resultSet,
                        "MakeComCode"));
                fpoEndorDto.setCreaterCode(dbManager.getString(resultSet,
                        "CreaterCode"));
                // `CreateDTime` and `UpdateDTime` are read with `getString`, unlike the other date
                // columns, so they reach the DTO as text.
                fpoEndorDto.setCreateDTime(dbManager.getString(resultSet,
                        "CreateDTime"));
                fpoEndorDto.setUpdaterCode(dbManager.getString(resultSet,
                        "UpdaterCode"));
                fpoEndorDto.setUpdateDTime(dbManager.getString(resultSet,
                        "UpdateDTime"));
                fpoEndorDto.setFlag(dbManager.getString(resultSet, "Flag"));
                fpoEndorDto.setAmountChg(dbManager.getDouble(resultSet, "AmountChg"));
                fpoEndorDto.setPremiumChg(dbManager.getDouble(resultSet, "PremiumChg"));

                fpoEndorDto.setPostFlag(dbManager.getString(resultSet, "PostFlag"));

            } catch (Exception e) {
                // A mapping failure only prints the stack trace and does not stop the loop. For
                // example, if reading `Tonnage` fails on row two, the fields up to `ConveyGrade`
                // are already set, and the rest keep whatever the DTO's constructor gave them.
                e.printStackTrace();
            }
            // Runs outside the try block, so every row adds its DTO to the list, even when its
            // mapping failed part way.
            ttyEndorReportPrintDtoList.add(fpoEndorDto);
        }
        System.out.println(
                "--------------------DBTtyReportPrint execute-----------------");
        // Returns the list as a raw `Collection`, so callers must cast each element to
        // `FpoEndorDto`.
        return ttyEndorReportPrintDtoList;
    }

}
