/*
 * Holds one flat record of policy-related values in private fields, each read and written through
 * its own getter and setter, and can be serialized as a whole. Every String setter passes its
 * argument through StringUtils.rightTrim and stores the result. DateTime, long and double setters
 * store the argument unchanged. Fields start with non-null defaults (empty strings, a fresh
 * DateTime each, zeros), so an instance read before any setter returns those defaults. No method
 * reads or changes another field, so setters can run in any order, and the class never derives one
 * value from another.
 */
package com.sylarix.reins.reinsin.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpCmainReinsinDtoBase 数据传输对象
 * <br>==========================
 */

public class PrpCmainReinsinDtoBase implements Serializable {

    /**
     * Java compares this id when deserializing, so keeping it fixed lets streams written before
     * fields were added or removed still load. Fields missing from such a stream get Java's
     * defaults (null, 0), not the initializers below, because a Serializable class's field
     * initializers do not run during deserialization.
     */
    private static final long serialVersionUID = 1L;
	/**
	 * String fields begin as "" rather than null, so an untouched instance never hands out null
	 * from these getters. The default lasts only until the setter runs; after that the field holds
	 * whatever rightTrim returned.
	 */
	private String policyNo = "";
    public void setPolicyNo(String policyNo){
		// The stored value is rightTrim's result, not the raw argument, so code comparing a
		// getter's value with the original input should apply the same call first. Every String
		// setter in the class follows this pattern.
		this.policyNo = StringUtils.rightTrim(policyNo);
	}
	public String getPolicyNo(){
		// Returns the field itself. For Strings this needs no copy, since Java strings are
		// immutable.
		return this.policyNo;
	}
	private String classCode = "";
    public void setClassCode(String classCode){
		this.classCode = StringUtils.rightTrim(classCode);
	}
	public String getClassCode(){
		return this.classCode;
	}
	private String riskCode = "";
    public void setRiskCode(String riskCode){
		this.riskCode = StringUtils.rightTrim(riskCode);
	}
	public String getRiskCode(){
		return this.riskCode;
	}
	/**
	 * Accessor names copy the field spelling. By the JavaBeans naming rule, getPROPOSALNO yields
	 * the property "PROPOSALNO", because a name whose first two letters are capitals is kept as
	 * is, while getPolicyNo yields "policyNo". Reflection or property-copy tools match on these
	 * exact names.
	 */
	private String pROPOSALNO = "";
    public void setPROPOSALNO(String pROPOSALNO){
		this.pROPOSALNO = StringUtils.rightTrim(pROPOSALNO);
	}
	public String getPROPOSALNO(){
		return this.pROPOSALNO;
	}
	private String cONTRACTNO = "";
    public void setCONTRACTNO(String cONTRACTNO){
		this.cONTRACTNO = StringUtils.rightTrim(cONTRACTNO);
	}
	public String getCONTRACTNO(){
		return this.cONTRACTNO;
	}
	private String pOLICYSORT = "";
    public void setPOLICYSORT(String pOLICYSORT){
		this.pOLICYSORT = StringUtils.rightTrim(pOLICYSORT);
	}
	public String getPOLICYSORT(){
		return this.pOLICYSORT;
	}
	private String pRINTNO = "";
    public void setPRINTNO(String pRINTNO){
		this.pRINTNO = StringUtils.rightTrim(pRINTNO);
	}
	public String getPRINTNO(){
		return this.pRINTNO;
	}
	private String bUSINESSNATURE = "";
    public void setBUSINESSNATURE(String bUSINESSNATURE){
		this.bUSINESSNATURE = StringUtils.rightTrim(bUSINESSNATURE);
	}
	public String getBUSINESSNATURE(){
		return this.bUSINESSNATURE;
	}
	private String lANGUAGE = "";
    public void setLANGUAGE(String lANGUAGE){
		this.lANGUAGE = StringUtils.rightTrim(lANGUAGE);
	}
	public String getLANGUAGE(){
		return this.lANGUAGE;
	}
	private String pOLICYTYPE = "";
    public void setPOLICYTYPE(String pOLICYTYPE){
		this.pOLICYTYPE = StringUtils.rightTrim(pOLICYTYPE);
	}
	public String getPOLICYTYPE(){
		return this.pOLICYTYPE;
	}
	private String aPPLICODE = "";
    public void setAPPLICODE(String aPPLICODE){
		this.aPPLICODE = StringUtils.rightTrim(aPPLICODE);
	}
	public String getAPPLICODE(){
		return this.aPPLICODE;
	}
	private String aPPLINAME = "";
    public void setAPPLINAME(String aPPLINAME){
		this.aPPLINAME = StringUtils.rightTrim(aPPLINAME);
	}
	public String getAPPLINAME(){
		return this.aPPLINAME;
	}
	private String aPPLIADDRESS = "";
    public void setAPPLIADDRESS(String aPPLIADDRESS){
		this.aPPLIADDRESS = StringUtils.rightTrim(aPPLIADDRESS);
	}
	public String getAPPLIADDRESS(){
		return this.aPPLIADDRESS;
	}
	private String iNSUREDCODE = "";
    public void setINSUREDCODE(String iNSUREDCODE){
		this.iNSUREDCODE = StringUtils.rightTrim(iNSUREDCODE);
	}
	public String getINSUREDCODE(){
		return this.iNSUREDCODE;
	}
	private String iNSUREDNAME = "";
    public void setINSUREDNAME(String iNSUREDNAME){
		this.iNSUREDNAME = StringUtils.rightTrim(iNSUREDNAME);
	}
	public String getINSUREDNAME(){
		return this.iNSUREDNAME;
	}
	private String iNSUREDADDRESS = "";
    public void setINSUREDADDRESS(String iNSUREDADDRESS){
		this.iNSUREDADDRESS = StringUtils.rightTrim(iNSUREDADDRESS);
	}
	public String getINSUREDADDRESS(){
		return this.iNSUREDADDRESS;
	}
	/**
	 * Each DateTime field gets its own new DateTime() at construction, so two instances never
	 * share a default date object. The setter stores the given reference with no copy or trim, so
	 * passing null leaves null in the field. Serializing this object also writes every non-null
	 * DateTime field, which works only if DateTime itself is serializable.
	 */
	private DateTime oPERATEDATE = new DateTime();
    public void setOPERATEDATE(DateTime oPERATEDATE){
		this.oPERATEDATE = oPERATEDATE;
	}
	public DateTime getOPERATEDATE(){
		// Hands back the object held in the field, not a copy.
		return this.oPERATEDATE;
	}
	private DateTime sTARTDATE = new DateTime();
    public void setSTARTDATE(DateTime sTARTDATE){
		this.sTARTDATE = sTARTDATE;
	}
	public DateTime getSTARTDATE(){
		return this.sTARTDATE;
	}
	/**
	 * The hour is a plain long kept apart from sTARTDATE, with no range check: setSTARTHOUR(25)
	 * stores 25, and getSTARTHOUR returns 25. Its minute counterpart, sTARTMINUTE, is declared
	 * much further down.
	 */
	private long sTARTHOUR = 0;
    public void setSTARTHOUR(long sTARTHOUR){
		this.sTARTHOUR = sTARTHOUR;
	}
	public long getSTARTHOUR(){
		return this.sTARTHOUR;
	}
	private DateTime eNDDATE = new DateTime();
    public void setENDDATE(DateTime eNDDATE){
		this.eNDDATE = eNDDATE;
	}
	public DateTime getENDDATE(){
		return this.eNDDATE;
	}
	private long eNDHOUR = 0;
    public void setENDHOUR(long eNDHOUR){
		this.eNDHOUR = eNDHOUR;
	}
	public long getENDHOUR(){
		return this.eNDHOUR;
	}
	/**
	 * Rates and amounts are binary doubles stored exactly as passed; nothing here rounds them.
	 * Setting one never changes another: after setSUMPREMIUM(1000), sUMDISCOUNT and sUMAMOUNT keep
	 * their previous values. Any consistency among these totals is the caller's job.
	 */
	private double pURERATE = 0;
    public void setPURERATE(double pURERATE){
		this.pURERATE = pURERATE;
	}
	public double getPURERATE(){
		return this.pURERATE;
	}
	private double dISRATE = 0;
    public void setDISRATE(double dISRATE){
		this.dISRATE = dISRATE;
	}
	public double getDISRATE(){
		return this.dISRATE;
	}
	private double dISCOUNT = 0;
    public void setDISCOUNT(double dISCOUNT){
		this.dISCOUNT = dISCOUNT;
	}
	public double getDISCOUNT(){
		return this.dISCOUNT;
	}
	private String cURRENCY = "";
    public void setCURRENCY(String cURRENCY){
		this.cURRENCY = StringUtils.rightTrim(cURRENCY);
	}
	public String getCURRENCY(){
		return this.cURRENCY;
	}
	private double sUMVALUE = 0;
    public void setSUMVALUE(double sUMVALUE){
		this.sUMVALUE = sUMVALUE;
	}
	public double getSUMVALUE(){
		return this.sUMVALUE;
	}
	private double sUMAMOUNT = 0;
    public void setSUMAMOUNT(double sUMAMOUNT){
		this.sUMAMOUNT = sUMAMOUNT;
	}
	public double getSUMAMOUNT(){
		return this.sUMAMOUNT;
	}
	private double sUMDISCOUNT = 0;
    public void setSUMDISCOUNT(double sUMDISCOUNT){
		this.sUMDISCOUNT = sUMDISCOUNT;
	}
	public double getSUMDISCOUNT(){
		return this.sUMDISCOUNT;
	}
	private double sUMPREMIUM = 0;
    public void setSUMPREMIUM(double sUMPREMIUM){
		this.sUMPREMIUM = sUMPREMIUM;
	}
	public double getSUMPREMIUM(){
		return this.sUMPREMIUM;
	}
	private double sUMSUBPREM = 0;
    public void setSUMSUBPREM(double sUMSUBPREM){
		this.sUMSUBPREM = sUMSUBPREM;
	}
	public double getSUMSUBPREM(){
		return this.sUMSUBPREM;
	}
	/**
	 * This total is a long, while sTATQUANTITY further down is a double, so only this field
	 * rejects fractions at compile time.
	 */
	private long sUMQUANTITY = 0;
    public void setSUMQUANTITY(long sUMQUANTITY){
		this.sUMQUANTITY = sUMQUANTITY;
	}
	public long getSUMQUANTITY(){
		return this.sUMQUANTITY;
	}
	private String jUDICALCODE = "";
    public void setJUDICALCODE(String jUDICALCODE){
		this.jUDICALCODE = StringUtils.rightTrim(jUDICALCODE);
	}
	public String getJUDICALCODE(){
		return this.jUDICALCODE;
	}
	private String jUDICALSCOPE = "";
    public void setJUDICALSCOPE(String jUDICALSCOPE){
		this.jUDICALSCOPE = StringUtils.rightTrim(jUDICALSCOPE);
	}
	public String getJUDICALSCOPE(){
		return this.jUDICALSCOPE;
	}
	private String aUTOTRANSRENEWFLAG = "";
    public void setAUTOTRANSRENEWFLAG(String aUTOTRANSRENEWFLAG){
		this.aUTOTRANSRENEWFLAG = StringUtils.rightTrim(aUTOTRANSRENEWFLAG);
	}
	public String getAUTOTRANSRENEWFLAG(){
		return this.aUTOTRANSRENEWFLAG;
	}
	private String aRGUESOLUTION = "";
    public void setARGUESOLUTION(String aRGUESOLUTION){
		this.aRGUESOLUTION = StringUtils.rightTrim(aRGUESOLUTION);
	}
	public String getARGUESOLUTION(){
		return this.aRGUESOLUTION;
	}
	private String aRBITBOARDNAME = "";
    public void setARBITBOARDNAME(String aRBITBOARDNAME){
		this.aRBITBOARDNAME = StringUtils.rightTrim(aRBITBOARDNAME);
	}
	public String getARBITBOARDNAME(){
		return this.aRBITBOARDNAME;
	}
	/**
	 * Counters start at zero, and their setters replace the value rather than add to it. To count
	 * one more claim, a caller reads getCLAIMTIMES(), say 2, then calls setCLAIMTIMES(3).
	 */
	private long pAYTIMES = 0;
    public void setPAYTIMES(long pAYTIMES){
		this.pAYTIMES = pAYTIMES;
	}
	public long getPAYTIMES(){
		return this.pAYTIMES;
	}
	private long eNDORSETIMES = 0;
    public void setENDORSETIMES(long eNDORSETIMES){
		this.eNDORSETIMES = eNDORSETIMES;
	}
	public long getENDORSETIMES(){
		return this.eNDORSETIMES;
	}
	private long cLAIMTIMES = 0;
    public void setCLAIMTIMES(long cLAIMTIMES){
		this.cLAIMTIMES = cLAIMTIMES;
	}
	public long getCLAIMTIMES(){
		return this.cLAIMTIMES;
	}
	private String mAKECOM = "";
    public void setMAKECOM(String mAKECOM){
		this.mAKECOM = StringUtils.rightTrim(mAKECOM);
	}
	public String getMAKECOM(){
		return this.mAKECOM;
	}
	private String oPERATESITE = "";
    public void setOPERATESITE(String oPERATESITE){
		this.oPERATESITE = StringUtils.rightTrim(oPERATESITE);
	}
	public String getOPERATESITE(){
		return this.oPERATESITE;
	}
	/**
	 * Like policyNo, classCode and riskCode, this field uses camelCase. Its bean property is
	 * therefore "comCode", while its neighbours give names such as "MAKECOM" and "HANDLERCODE".
	 */
	private String comCode = "";
    public void setComCode(String comCode){
		this.comCode = StringUtils.rightTrim(comCode);
	}
	public String getComCode(){
		return this.comCode;
	}
	private String hANDLERCODE = "";
    public void setHANDLERCODE(String hANDLERCODE){
		this.hANDLERCODE = StringUtils.rightTrim(hANDLERCODE);
	}
	public String getHANDLERCODE(){
		return this.hANDLERCODE;
	}
	private String hANDLER1CODE = "";
    public void setHANDLER1CODE(String hANDLER1CODE){
		this.hANDLER1CODE = StringUtils.rightTrim(hANDLER1CODE);
	}
	public String getHANDLER1CODE(){
		return this.hANDLER1CODE;
	}
	private String aPPROVERCODE = "";
    public void setAPPROVERCODE(String aPPROVERCODE){
		this.aPPROVERCODE = StringUtils.rightTrim(aPPROVERCODE);
	}
	public String getAPPROVERCODE(){
		return this.aPPROVERCODE;
	}
	private String uNDERWRITECODE = "";
    public void setUNDERWRITECODE(String uNDERWRITECODE){
		this.uNDERWRITECODE = StringUtils.rightTrim(uNDERWRITECODE);
	}
	public String getUNDERWRITECODE(){
		return this.uNDERWRITECODE;
	}
	private String uNDERWRITENAME = "";
    public void setUNDERWRITENAME(String uNDERWRITENAME){
		this.uNDERWRITENAME = StringUtils.rightTrim(uNDERWRITENAME);
	}
	public String getUNDERWRITENAME(){
		return this.uNDERWRITENAME;
	}
	private String oPERATORCODE = "";
    public void setOPERATORCODE(String oPERATORCODE){
		this.oPERATORCODE = StringUtils.rightTrim(oPERATORCODE);
	}
	public String getOPERATORCODE(){
		return this.oPERATORCODE;
	}
	private DateTime iNPUTDATE = new DateTime();
    public void setINPUTDATE(DateTime iNPUTDATE){
		this.iNPUTDATE = iNPUTDATE;
	}
	public DateTime getINPUTDATE(){
		return this.iNPUTDATE;
	}
	/**
	 * Input hour is a long, like the start and end hours and unlike uPDATEHOUR below.
	 */
	private long iNPUTHOUR = 0;
    public void setINPUTHOUR(long iNPUTHOUR){
		this.iNPUTHOUR = iNPUTHOUR;
	}
	public long getINPUTHOUR(){
		return this.iNPUTHOUR;
	}
	private DateTime uNDERWRITEENDDATE = new DateTime();
    public void setUNDERWRITEENDDATE(DateTime uNDERWRITEENDDATE){
		this.uNDERWRITEENDDATE = uNDERWRITEENDDATE;
	}
	public DateTime getUNDERWRITEENDDATE(){
		return this.uNDERWRITEENDDATE;
	}
	private DateTime sTATISTICSYM = new DateTime();
    public void setSTATISTICSYM(DateTime sTATISTICSYM){
		this.sTATISTICSYM = sTATISTICSYM;
	}
	public DateTime getSTATISTICSYM(){
		return this.sTATISTICSYM;
	}
	private String aGENTCODE = "";
    public void setAGENTCODE(String aGENTCODE){
		this.aGENTCODE = StringUtils.rightTrim(aGENTCODE);
	}
	public String getAGENTCODE(){
		return this.aGENTCODE;
	}
	/**
	 * Flag fields are free strings with no allowed-value check; any string rightTrim returns is
	 * kept. An untouched flag reads as "", so a caller testing a flag must treat the empty string
	 * as its own case.
	 */
	private String cOINSFLAG = "";
    public void setCOINSFLAG(String cOINSFLAG){
		this.cOINSFLAG = StringUtils.rightTrim(cOINSFLAG);
	}
	public String getCOINSFLAG(){
		return this.cOINSFLAG;
	}
	private String rEINSFLAG = "";
    public void setREINSFLAG(String rEINSFLAG){
		this.rEINSFLAG = StringUtils.rightTrim(rEINSFLAG);
	}
	public String getREINSFLAG(){
		return this.rEINSFLAG;
	}
	private String aLLINSFLAG = "";
    public void setALLINSFLAG(String aLLINSFLAG){
		this.aLLINSFLAG = StringUtils.rightTrim(aLLINSFLAG);
	}
	public String getALLINSFLAG(){
		return this.aLLINSFLAG;
	}
	private String uNDERWRITEFLAG = "";
    public void setUNDERWRITEFLAG(String uNDERWRITEFLAG){
		this.uNDERWRITEFLAG = StringUtils.rightTrim(uNDERWRITEFLAG);
	}
	public String getUNDERWRITEFLAG(){
		return this.uNDERWRITEFLAG;
	}
	private String oTHFLAG = "";
    public void setOTHFLAG(String oTHFLAG){
		this.oTHFLAG = StringUtils.rightTrim(oTHFLAG);
	}
	public String getOTHFLAG(){
		return this.oTHFLAG;
	}
	private String fLAG = "";
    public void setFLAG(String fLAG){
		this.fLAG = StringUtils.rightTrim(fLAG);
	}
	public String getFLAG(){
		return this.fLAG;
	}
	/**
	 * Stored separately from dISRATE; neither setter touches the other field.
	 */
	private double dISRATE1 = 0;
    public void setDISRATE1(double dISRATE1){
		this.dISRATE1 = dISRATE1;
	}
	public double getDISRATE1(){
		return this.dISRATE1;
	}
	private String bUSINESSFLAG = "";
    public void setBUSINESSFLAG(String bUSINESSFLAG){
		this.bUSINESSFLAG = StringUtils.rightTrim(bUSINESSFLAG);
	}
	public String getBUSINESSFLAG(){
		return this.bUSINESSFLAG;
	}
	private String uPDATERCODE = "";
    public void setUPDATERCODE(String uPDATERCODE){
		this.uPDATERCODE = StringUtils.rightTrim(uPDATERCODE);
	}
	public String getUPDATERCODE(){
		return this.uPDATERCODE;
	}
	private DateTime uPDATEDATE = new DateTime();
    public void setUPDATEDATE(DateTime uPDATEDATE){
		this.uPDATEDATE = uPDATEDATE;
	}
	public DateTime getUPDATEDATE(){
		return this.uPDATEDATE;
	}
	/**
	 * Unlike the other hour fields, this one is a String. It goes through rightTrim and defaults
	 * to "" instead of 0, so moving a value between it and iNPUTHOUR or sTARTHOUR needs an
	 * explicit parse or format.
	 */
	private String uPDATEHOUR = "";
    public void setUPDATEHOUR(String uPDATEHOUR){
		this.uPDATEHOUR = StringUtils.rightTrim(uPDATEHOUR);
	}
	public String getUPDATEHOUR(){
		return this.uPDATEHOUR;
	}
	private DateTime sIGNDATE = new DateTime();
    public void setSIGNDATE(DateTime sIGNDATE){
		this.sIGNDATE = sIGNDATE;
	}
	public DateTime getSIGNDATE(){
		return this.sIGNDATE;
	}
	private String sHAREHOLDERFLAG = "";
    public void setSHAREHOLDERFLAG(String sHAREHOLDERFLAG){
		this.sHAREHOLDERFLAG = StringUtils.rightTrim(sHAREHOLDERFLAG);
	}
	public String getSHAREHOLDERFLAG(){
		return this.sHAREHOLDERFLAG;
	}
	private String aGREEMENTNO = "";
    public void setAGREEMENTNO(String aGREEMENTNO){
		this.aGREEMENTNO = StringUtils.rightTrim(aGREEMENTNO);
	}
	public String getAGREEMENTNO(){
		return this.aGREEMENTNO;
	}
	private String iNQUIRYNO = "";
    public void setINQUIRYNO(String iNQUIRYNO){
		this.iNQUIRYNO = StringUtils.rightTrim(iNQUIRYNO);
	}
	public String getINQUIRYNO(){
		return this.iNQUIRYNO;
	}
	private String pAYMODE = "";
    public void setPAYMODE(String pAYMODE){
		this.pAYMODE = StringUtils.rightTrim(pAYMODE);
	}
	public String getPAYMODE(){
		return this.pAYMODE;
	}
	private String rEMARK = "";
    public void setREMARK(String rEMARK){
		this.rEMARK = StringUtils.rightTrim(rEMARK);
	}
	public String getREMARK(){
		return this.rEMARK;
	}
	private String vISACODE = "";
    public void setVISACODE(String vISACODE){
		this.vISACODE = StringUtils.rightTrim(vISACODE);
	}
	public String getVISACODE(){
		return this.vISACODE;
	}
	private String mANUALTYPE = "";
    public void setMANUALTYPE(String mANUALTYPE){
		this.mANUALTYPE = StringUtils.rightTrim(mANUALTYPE);
	}
	public String getMANUALTYPE(){
		return this.mANUALTYPE;
	}
	private String pOLICYBIZTYPE = "";
    public void setPOLICYBIZTYPE(String pOLICYBIZTYPE){
		this.pOLICYBIZTYPE = StringUtils.rightTrim(pOLICYBIZTYPE);
	}
	public String getPOLICYBIZTYPE(){
		return this.pOLICYBIZTYPE;
	}
	private String bUSINESSTYPE = "";
    public void setBUSINESSTYPE(String bUSINESSTYPE){
		this.bUSINESSTYPE = StringUtils.rightTrim(bUSINESSTYPE);
	}
	public String getBUSINESSTYPE(){
		return this.bUSINESSTYPE;
	}
	private String bUSINESSTYPE1 = "";
    public void setBUSINESSTYPE1(String bUSINESSTYPE1){
		this.bUSINESSTYPE1 = StringUtils.rightTrim(bUSINESSTYPE1);
	}
	public String getBUSINESSTYPE1(){
		return this.bUSINESSTYPE1;
	}
	private String uNITCODE = "";
    public void setUNITCODE(String uNITCODE){
		this.uNITCODE = StringUtils.rightTrim(uNITCODE);
	}
	public String getUNITCODE(){
		return this.uNITCODE;
	}
	/**
	 * Stored as a double even though sUMQUANTITY is a long. Copying sUMQUANTITY here widens
	 * implicitly. Going the other way needs a cast that truncates: 2.7 becomes 2.
	 */
	private double sTATQUANTITY = 0;
    public void setSTATQUANTITY(double sTATQUANTITY){
		this.sTATQUANTITY = sTATQUANTITY;
	}
	public double getSTATQUANTITY(){
		return this.sTATQUANTITY;
	}
	private String sTATUNITCODE = "";
    public void setSTATUNITCODE(String sTATUNITCODE){
		this.sTATUNITCODE = StringUtils.rightTrim(sTATUNITCODE);
	}
	public String getSTATUNITCODE(){
		return this.sTATUNITCODE;
	}
	/**
	 * Kept apart from sUMAMOUNT and sUMVALUE, and the class never compares them; all three are
	 * stored as given.
	 */
	private double sUMINSURED = 0;
    public void setSUMINSURED(double sUMINSURED){
		this.sUMINSURED = sUMINSURED;
	}
	public double getSUMINSURED(){
		return this.sUMINSURED;
	}
	private String aRTICLETYPE = "";
    public void setARTICLETYPE(String aRTICLETYPE){
		this.aRTICLETYPE = StringUtils.rightTrim(aRTICLETYPE);
	}
	public String getARTICLETYPE(){
		return this.aRTICLETYPE;
	}
	private String bUSINESSPROVINCE = "";
    public void setBUSINESSPROVINCE(String bUSINESSPROVINCE){
		this.bUSINESSPROVINCE = StringUtils.rightTrim(bUSINESSPROVINCE);
	}
	public String getBUSINESSPROVINCE(){
		return this.bUSINESSPROVINCE;
	}
	private String bUSINESSTOWN = "";
    public void setBUSINESSTOWN(String bUSINESSTOWN){
		this.bUSINESSTOWN = StringUtils.rightTrim(bUSINESSTOWN);
	}
	public String getBUSINESSTOWN(){
		return this.bUSINESSTOWN;
	}
	private String bUSINESSCOUNTY = "";
    public void setBUSINESSCOUNTY(String bUSINESSCOUNTY){
		this.bUSINESSCOUNTY = StringUtils.rightTrim(bUSINESSCOUNTY);
	}
	public String getBUSINESSCOUNTY(){
		return this.bUSINESSCOUNTY;
	}
	private String bUSINESSAREANAME = "";
    public void setBUSINESSAREANAME(String bUSINESSAREANAME){
		this.bUSINESSAREANAME = StringUtils.rightTrim(bUSINESSAREANAME);
	}
	public String getBUSINESSAREANAME(){
		return this.bUSINESSAREANAME;
	}
	/**
	 * Like every other DateTime field here, it starts as a fresh object rather than null, so
	 * reading it before a set gives that default object.
	 */
	private DateTime pRINTDATE = new DateTime();
    public void setPRINTDATE(DateTime pRINTDATE){
		this.pRINTDATE = pRINTDATE;
	}
	public DateTime getPRINTDATE(){
		return this.pRINTDATE;
	}
	private DateTime pAYDATE = new DateTime();
    public void setPAYDATE(DateTime pAYDATE){
		this.pAYDATE = pAYDATE;
	}
	public DateTime getPAYDATE(){
		return this.pAYDATE;
	}
	/**
	 * The minute fields pair with sTARTHOUR and eNDHOUR declared earlier. As with the hours, any
	 * long is accepted: 75 stays 75 and is not carried into the hour.
	 */
	private long sTARTMINUTE = 0;
    public void setSTARTMINUTE(long sTARTMINUTE){
		this.sTARTMINUTE = sTARTMINUTE;
	}
	public long getSTARTMINUTE(){
		return this.sTARTMINUTE;
	}
	private long eNDMINUTE = 0;
    public void setENDMINUTE(long eNDMINUTE){
		this.eNDMINUTE = eNDMINUTE;
	}
	public long getENDMINUTE(){
		return this.eNDMINUTE;
	}
	/**
	 * Nothing checks this limit against sUMAMOUNT or sUMINSURED. A limit of 100 beside an amount
	 * of 500 is stored as given, so enforcing a limit is up to the caller.
	 */
	private double lIMITAMOUNT = 0;
    public void setLIMITAMOUNT(double lIMITAMOUNT){
		this.lIMITAMOUNT = lIMITAMOUNT;
	}
	public double getLIMITAMOUNT(){
		return this.lIMITAMOUNT;
	}
	private String tHIRDKNOW = "";
    public void setTHIRDKNOW(String tHIRDKNOW){
		this.tHIRDKNOW = StringUtils.rightTrim(tHIRDKNOW);
	}
	public String getTHIRDKNOW(){
		return this.tHIRDKNOW;
	}
	private String sMSFLAG = "";
    public void setSMSFLAG(String sMSFLAG){
		this.sMSFLAG = StringUtils.rightTrim(sMSFLAG);
	}
	public String getSMSFLAG(){
		return this.sMSFLAG;
	}
	private String sMSSENDER = "";
    public void setSMSSENDER(String sMSSENDER){
		this.sMSSENDER = StringUtils.rightTrim(sMSSENDER);
	}
	public String getSMSSENDER(){
		return this.sMSSENDER;
	}
	/**
	 * Same pattern as the other DateTime fields: a fresh default object, replaced by reference,
	 * including by null, when the setter runs.
	 */
	private DateTime sMSSENDDATE = new DateTime();
    public void setSMSSENDDATE(DateTime sMSSENDDATE){
		this.sMSSENDDATE = sMSSENDDATE;
	}
	public DateTime getSMSSENDDATE(){
		return this.sMSSENDDATE;
	}
	private String aGENTREMARK = "";
    public void setAGENTREMARK(String aGENTREMARK){
		this.aGENTREMARK = StringUtils.rightTrim(aGENTREMARK);
	}
	public String getAGENTREMARK(){
		return this.aGENTREMARK;
	}
	private String nCARPERPFLAG = "";
    public void setNCARPERPFLAG(String nCARPERPFLAG){
		this.nCARPERPFLAG = StringUtils.rightTrim(nCARPERPFLAG);
	}
	public String getNCARPERPFLAG(){
		return this.nCARPERPFLAG;
	}
	/**
	 * These two fields are declared together ahead of their accessors and use camelCase names, so
	 * they appear as bean properties "noTaxPremium" and "taxFee". Like the other doubles, they
	 * default to 0 and are stored unchanged.
	 */
	private double  noTaxPremium = 0;
	private double taxFee = 0;
	public double getNoTaxPremium() {
		return noTaxPremium;
	}
	/**
	 * The class never computes this value from sUMPREMIUM or taxFee; it holds only what the caller
	 * sets.
	 */
	public void setNoTaxPremium(double noTaxPremium) {
		this.noTaxPremium = noTaxPremium;
	}
	public double getTaxFee() {
		return taxFee;
	}
	public void setTaxFee(double taxFee) {
		this.taxFee = taxFee;
	}
	
}
