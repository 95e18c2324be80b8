/*
 * Reads one PrpCmainReinsin row by policyNo on a DBManager supplied by the caller and maps its 97
 * columns onto a PrpCmainReinsinDto. findByPrimaryKey prepares the SELECT, binds the key and reads
 * at most the first row. It copies each column by its position in the select list, using
 * getString, getLong, getDouble or getDateTime per column, and returns null when no row matches.
 * Opening the connection, transaction control and closing stay with the owner of the DBManager.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.reins.reinsin.dto.domain.PrpCmainReinsinDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

/**
 * <p>Description: 封装PrpCmainReinsin表的基本操作方法。</p>
 */
public class DBPrpCmainReinsinBase {

    /**
     * Set once in the constructor and shared with subclasses; every query here runs on it.
     */
    protected DBManager dbManager = null;

    /**
     * The connection is not opened here; it must already be open when findByPrimaryKey is called.
     */
    public DBPrpCmainReinsinBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 按主键查找一条数据
     * @return PrpCmainReinsinDto
     * @throws Exception
     */
    public PrpCmainReinsinDto findByPrimaryKey(String policyNo) throws Exception {
        // The select list fixes each column's position: policyNo is 1 and taxFee is 97. Inserting
        // a column, for example after INSUREDADDRESS at 16, shifts every later index by one.
        // OPERATEDATE would then move from 17 to 18, and every following get call would need the
        // same shift.
        dbManager.prepareStatement("SELECT policyNo, classCode, riskCode, PROPOSALNO, CONTRACTNO, POLICYSORT, PRINTNO, BUSINESSNATURE, LANGUAGE, POLICYTYPE, APPLICODE, APPLINAME, APPLIADDRESS, INSUREDCODE, INSUREDNAME, INSUREDADDRESS, OPERATEDATE, STARTDATE, STARTHOUR, ENDDATE, ENDHOUR, PURERATE, DISRATE, DISCOUNT, CURRENCY, SUMVALUE, SUMAMOUNT, SUMDISCOUNT, SUMPREMIUM, SUMSUBPREM, SUMQUANTITY, JUDICALCODE, JUDICALSCOPE, AUTOTRANSRENEWFLAG, ARGUESOLUTION, ARBITBOARDNAME, PAYTIMES, ENDORSETIMES, CLAIMTIMES, MAKECOM, OPERATESITE, comCode, HANDLERCODE, HANDLER1CODE, APPROVERCODE, UNDERWRITECODE, UNDERWRITENAME, OPERATORCODE, INPUTDATE, INPUTHOUR, UNDERWRITEENDDATE, STATISTICSYM, AGENTCODE, COINSFLAG, REINSFLAG, ALLINSFLAG, UNDERWRITEFLAG, OTHFLAG, FLAG, DISRATE1, BUSINESSFLAG, UPDATERCODE, UPDATEDATE, UPDATEHOUR, SIGNDATE, SHAREHOLDERFLAG, AGREEMENTNO, INQUIRYNO, PAYMODE, REMARK, VISACODE, MANUALTYPE, POLICYBIZTYPE, BUSINESSTYPE, BUSINESSTYPE1, UNITCODE, STATQUANTITY, STATUNITCODE, SUMINSURED, ARTICLETYPE, BUSINESSPROVINCE, BUSINESSTOWN, BUSINESSCOUNTY, BUSINESSAREANAME, PRINTDATE, PAYDATE, STARTMINUTE, ENDMINUTE, LIMITAMOUNT, THIRDKNOW, SMSFLAG, SMSSENDER, SMSSENDDATE, AGENTREMARK, NCARPERPFLAG, noTaxPremium, taxFee FROM PrpCmainReinsin WHERE policyNo = ?");
        // policyNo is the only parameter; a key that matches no row gives a null result.
        dbManager.setString(1, policyNo);
        // Runs the statement prepared just above, so prepareStatement and the set call must come
        // first.
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Stays null unless a row is found, so callers must handle a null result for an unknown
        // policyNo.
        PrpCmainReinsinDto dto = null;
        // Only the first row is read; if the key matched several rows, the rest would be ignored.
        if (resultSet.next()) {
            dto = new PrpCmainReinsinDto();
            // Each index below must equal the column's place in the select list; a mismatch puts a
            // column's value into the wrong property.
            dto.setPolicyNo(dbManager.getString(resultSet, 1));
            dto.setClassCode(dbManager.getString(resultSet, 2));
            dto.setRiskCode(dbManager.getString(resultSet, 3));
            dto.setPROPOSALNO(dbManager.getString(resultSet, 4));
            dto.setCONTRACTNO(dbManager.getString(resultSet, 5));
            dto.setPOLICYSORT(dbManager.getString(resultSet, 6));
            dto.setPRINTNO(dbManager.getString(resultSet, 7));
            dto.setBUSINESSNATURE(dbManager.getString(resultSet, 8));
            dto.setLANGUAGE(dbManager.getString(resultSet, 9));
            dto.setPOLICYTYPE(dbManager.getString(resultSet, 10));
            dto.setAPPLICODE(dbManager.getString(resultSet, 11));
            dto.setAPPLINAME(dbManager.getString(resultSet, 12));
            dto.setAPPLIADDRESS(dbManager.getString(resultSet, 13));
            dto.setINSUREDCODE(dbManager.getString(resultSet, 14));
            dto.setINSUREDNAME(dbManager.getString(resultSet, 15));
            dto.setINSUREDADDRESS(dbManager.getString(resultSet, 16));
            // Every date column is read with getDateTime and the same constant 13 before the
            // column index; only the column index changes from call to call.
            dto.setOPERATEDATE(dbManager.getDateTime(resultSet, 13, 17));
            dto.setSTARTDATE(dbManager.getDateTime(resultSet, 13, 18));
            // Hour and minute columns such as STARTHOUR are read as long, while UPDATEHOUR at
            // column 64 is read as a String.
            dto.setSTARTHOUR(dbManager.getLong(resultSet, 19));
            dto.setENDDATE(dbManager.getDateTime(resultSet, 13, 20));
            dto.setENDHOUR(dbManager.getLong(resultSet, 21));
            dto.setPURERATE(dbManager.getDouble(resultSet, 22));
            dto.setDISRATE(dbManager.getDouble(resultSet, 23));
            dto.setDISCOUNT(dbManager.getDouble(resultSet, 24));
            dto.setCURRENCY(dbManager.getString(resultSet, 25));
            dto.setSUMVALUE(dbManager.getDouble(resultSet, 26));
            dto.setSUMAMOUNT(dbManager.getDouble(resultSet, 27));
            dto.setSUMDISCOUNT(dbManager.getDouble(resultSet, 28));
            dto.setSUMPREMIUM(dbManager.getDouble(resultSet, 29));
            dto.setSUMSUBPREM(dbManager.getDouble(resultSet, 30));
            // SUMQUANTITY is read as long, while STATQUANTITY at column 77 is read as double, so
            // the two quantities use different getters.
            dto.setSUMQUANTITY(dbManager.getLong(resultSet, 31));
            dto.setJUDICALCODE(dbManager.getString(resultSet, 32));
            dto.setJUDICALSCOPE(dbManager.getString(resultSet, 33));
            dto.setAUTOTRANSRENEWFLAG(dbManager.getString(resultSet, 34));
            dto.setARGUESOLUTION(dbManager.getString(resultSet, 35));
            dto.setARBITBOARDNAME(dbManager.getString(resultSet, 36));
            dto.setPAYTIMES(dbManager.getLong(resultSet, 37));
            dto.setENDORSETIMES(dbManager.getLong(resultSet, 38));
            dto.setCLAIMTIMES(dbManager.getLong(resultSet, 39));
            dto.setMAKECOM(dbManager.getString(resultSet, 40));
            dto.setOPERATESITE(dbManager.getString(resultSet, 41));
            // Column 42 is selected as comCode in mixed case and set through setComCode; the case
            // of the selected name does not affect the position-based read.
            dto.setComCode(dbManager.getString(resultSet, 42));
            dto.setHANDLERCODE(dbManager.getString(resultSet, 43));
            dto.setHANDLER1CODE(dbManager.getString(resultSet, 44));
            dto.setAPPROVERCODE(dbManager.getString(resultSet, 45));
            dto.setUNDERWRITECODE(dbManager.getString(resultSet, 46));
            dto.setUNDERWRITENAME(dbManager.getString(resultSet, 47));
            dto.setOPERATORCODE(dbManager.getString(resultSet, 48));
            dto.setINPUTDATE(dbManager.getDateTime(resultSet, 13, 49));
            dto.setINPUTHOUR(dbManager.getLong(resultSet, 50));
            dto.setUNDERWRITEENDDATE(dbManager.getDateTime(resultSet, 13, 51));
            // STATISTICSYM is read as a DateTime like the other date columns.
            dto.setSTATISTICSYM(dbManager.getDateTime(resultSet, 13, 52));
            dto.setAGENTCODE(dbManager.getString(resultSet, 53));
            dto.setCOINSFLAG(dbManager.getString(resultSet, 54));
            dto.setREINSFLAG(dbManager.getString(resultSet, 55));
            dto.setALLINSFLAG(dbManager.getString(resultSet, 56));
            dto.setUNDERWRITEFLAG(dbManager.getString(resultSet, 57));
            dto.setOTHFLAG(dbManager.getString(resultSet, 58));
            dto.setFLAG(dbManager.getString(resultSet, 59));
            dto.setDISRATE1(dbManager.getDouble(resultSet, 60));
            dto.setBUSINESSFLAG(dbManager.getString(resultSet, 61));
            dto.setUPDATERCODE(dbManager.getString(resultSet, 62));
            dto.setUPDATEDATE(dbManager.getDateTime(resultSet, 13, 63));
            dto.setUPDATEHOUR(dbManager.getString(resultSet, 64));
            dto.setSIGNDATE(dbManager.getDateTime(resultSet, 13, 65));
            dto.setSHAREHOLDERFLAG(dbManager.getString(resultSet, 66));
            dto.setAGREEMENTNO(dbManager.getString(resultSet, 67));
            dto.setINQUIRYNO(dbManager.getString(resultSet, 68));
            dto.setPAYMODE(dbManager.getString(resultSet, 69));
            dto.setREMARK(dbManager.getString(resultSet, 70));
            dto.setVISACODE(dbManager.getString(resultSet, 71));
            dto.setMANUALTYPE(dbManager.getString(resultSet, 72));
            dto.setPOLICYBIZTYPE(dbManager.getString(resultSet, 73));
            dto.setBUSINESSTYPE(dbManager.getString(resultSet, 74));
            dto.setBUSINESSTYPE1(dbManager.getString(resultSet, 75));
            dto.setUNITCODE(dbManager.getString(resultSet, 76));
            dto.setSTATQUANTITY(dbManager.getDouble(resultSet, 77));
            dto.setSTATUNITCODE(dbManager.getString(resultSet, 78));
            dto.setSUMINSURED(dbManager.getDouble(resultSet, 79));
            dto.setARTICLETYPE(dbManager.getString(resultSet, 80));
            dto.setBUSINESSPROVINCE(dbManager.getString(resultSet, 81));
            dto.setBUSINESSTOWN(dbManager.getString(resultSet, 82));
            dto.setBUSINESSCOUNTY(dbManager.getString(resultSet, 83));
            dto.setBUSINESSAREANAME(dbManager.getString(resultSet, 84));
            dto.setPRINTDATE(dbManager.getDateTime(resultSet, 13, 85));
            dto.setPAYDATE(dbManager.getDateTime(resultSet, 13, 86));
            dto.setSTARTMINUTE(dbManager.getLong(resultSet, 87));
            dto.setENDMINUTE(dbManager.getLong(resultSet, 88));
            dto.setLIMITAMOUNT(dbManager.getDouble(resultSet, 89));
            dto.setTHIRDKNOW(dbManager.getString(resultSet, 90));
            dto.setSMSFLAG(dbManager.getString(resultSet, 91));
            dto.setSMSSENDER(dbManager.getString(resultSet, 92));
            dto.setSMSSENDDATE(dbManager.getDateTime(resultSet, 13, 93));
            dto.setAGENTREMARK(dbManager.getString(resultSet, 94));
            dto.setNCARPERPFLAG(dbManager.getString(resultSet, 95));
            // noTaxPremium and taxFee are the last two columns, 96 and 97, and both are read as
            // doubles.
            dto.setNoTaxPremium(dbManager.getDouble(resultSet, 96));
            dto.setTaxFee(dbManager.getDouble(resultSet, 97));
        }
        // The result set is closed before returning in both the found and the not-found case.
        resultSet.close();
        return dto;
    }
}
