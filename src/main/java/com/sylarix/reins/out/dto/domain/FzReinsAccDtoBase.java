/*
 * Holds every column of a settlement account record as a serializable bean: identifiers, company,
 * treaty and reinsurer details, two currency and balance pairs with an exchange rate, flags and
 * audit dates. Each field has one setter and one getter; string setters store the value after
 * StringUtils.rightTrim, while the numeric, DateTime and two fReins setters store the argument as
 * given. Strings start as "", numbers as 0 and each DateTime field as its own new DateTime object,
 * so a fresh instance has no null fields. No method derives, validates or links one field to
 * another.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FzReinsAccDtoBase  implements Serializable{ 		
    	/**
    	 * Fixed version id; changing it makes earlier serialized instances unreadable.
    	 */
    	private static final long serialVersionUID = 1L;
    	/**
    	 * reinsAccNo is the one account field that FzReinsAccDto.convertPayAccToReinsAcc does not
    	 * copy.
    	 */
    	private String	reinsAccNo	= "";             	
    	private String	payAccNo	= "";             	
    	private String	accNo	= "";                	
    	private String	optType	= "";               	
    	private String	accType	= "";               	
    	private String	accKind	= "";                	
    	private String	comCode	= "";                
    	private String	comName	= "";                
    	private String	insuredName	= "";           
    	/**
    	 * Each instance builds its own DateTime here rather than sharing one, so two fresh objects
    	 * never alias a date until a setter hands them the same object.
    	 */
    	private DateTime	damageDate = new DateTime();           	
    	private String	treatyNo	= "";               	
    	private String	sectionNo	= "";              
    	private String	treatyName	= "";             
    	private String	accPeriod	= "";              
    	private String	repolicyNo	= "";             
    	private String	reCertifyNo	= "";            
    	private String	drCertifyNo	= "";            
    	/**
    	 * dangerNo is an int, so it defaults to 0 and cannot hold an absent value; 0 reads the
    	 * same as an unset field.
    	 */
    	private int	dangerNo	= 0;                  
    	private String	yourRef	= "";                
    	private String	facFlag	= "";                
    	private String	reinsType	= "";             
    	private String	reinsCode	= "";             
    	private String	reinsName	= "";             
    	private String	payCode	= "";                
    	private String	payName	= "";                
    	/**
    	 * uwYear is a String, so no numeric or length check applies to it.
    	 */
    	private String	uwYear	= "";                 
    	private String	classCode	= "";             
    	private String	riskCode	= "";              
    	/**
    	 * Rates and amounts are doubles and carry binary floating-point rounding; for example 0.1
    	 * + 0.2 stored here reads back as 0.30000000000000004.
    	 */
    	private double	shareRate	= 0;                
    	private String	currency1	= "";              
    	/**
    	 * balance1, exchRate1 and balance are stored independently; nothing here multiplies
    	 * balance1 by exchRate1, so setting one does not update the others.
    	 */
    	private double	balance1	= 0;                
    	private double	exchRate1	= 0;                
    	private String	currency	= "";                
    	private double	balance	= 0;                   
    	/**
    	 * The accessors are named getOSLoss and setOSLoss; under JavaBeans introspection a name
    	 * whose first two letters are capitals keeps its case, so the property is exposed as
    	 * OSLoss, not oSLoss.
    	 */
    	private double	oSLoss	= 0;                   
    	private String	remarks	= "";                  
    	private String	memo	= "";                     
    	private String	sepeFlag	= "";               
    	private String	settleType	= "";               
    	private String	makeComCode	= "";              
    	private DateTime	accDate = new DateTime();              		
    	private String	createrCode	= "";                
    	/**
    	 * createDate and updateDate are never set automatically; they hold whatever a setter last
    	 * gave them.
    	 */
    	private DateTime	createDate = new DateTime();              		
    	private String	updaterCode	= "";                
    	private DateTime	updateDate = new DateTime();              		
    	private String	belongType	= "";                 
    	private String	businessFlag	= "";              
    	private String	flag	= "";                    
    	private String	fReinsCode	= "";               
    	private String	fReinsName	= "";  	
    	public void setReinsAccNo(String reinsAccNo){
        	    // Stores the result of rightTrim rather than the raw argument; what a null
        	    // argument yields depends on StringUtils.rightTrim.
        	    this.reinsAccNo=StringUtils.rightTrim(reinsAccNo);
        	}
        	public String getReinsAccNo(){
        	    return this.reinsAccNo ;
        	}
        	/**
        	 * payAccNo is the first field FzReinsAccDto.convertPayAccToReinsAcc copies, and
        	 * through this setter it is trimmed again on that copy.
        	 */
        	public void setPayAccNo(String payAccNo){
        	    this.payAccNo=StringUtils.rightTrim(payAccNo);
        	}
        	public String getPayAccNo(){
        	    return this.payAccNo ;
        	}
        	public void setAccNo(String accNo){
        	    this.accNo=StringUtils.rightTrim(accNo);
        	}
        	public String getAccNo(){
        	    return this.accNo ;
        	}
        	public void setOptType(String optType){
        	    // optType, accType and accKind are free strings; no allowed set of codes is
        	    // checked here.
        	    this.optType=StringUtils.rightTrim(optType);
        	}
        	public String getOptType(){
        	    return this.optType ;
        	}
        	public void setAccType(String accType){
        	    this.accType=StringUtils.rightTrim(accType);
        	}
        	public String getAccType(){
        	    return this.accType ;
        	}
        	public void setAccKind(String accKind){
        	    this.accKind=StringUtils.rightTrim(accKind);
        	}
        	public String getAccKind(){
        	    return this.accKind ;
        	}
        	public void setComCode(String comCode){
        	    this.comCode=StringUtils.rightTrim(comCode);
        	}
        	public String getComCode(){
        	    return this.comCode ;
        	}
        	public void setComName(String comName){
        	    this.comName=StringUtils.rightTrim(comName);
        	}
        	public String getComName(){
        	    return this.comName ;
        	}
        	public void setInsuredName(String insuredName){
        	    this.insuredName=StringUtils.rightTrim(insuredName);
        	}
        	public String getInsuredName(){
        	    return this.insuredName ;
        	}
        	public void setDamageDate(DateTime damageDate){
        	    // Keeps a reference to the caller's DateTime, not a copy, so later changes the
        	    // caller makes to that object, if DateTime allows them, show up here.
        	    this.damageDate=damageDate;
        	}
        	public DateTime getDamageDate(){
        	    return this.damageDate ;
        	}
        	public void setTreatyNo(String treatyNo){
        	    this.treatyNo=StringUtils.rightTrim(treatyNo);
        	}
        	public String getTreatyNo(){
        	    return this.treatyNo ;
        	}
        	public void setSectionNo(String sectionNo){
        	    this.sectionNo=StringUtils.rightTrim(sectionNo);
        	}
        	public String getSectionNo(){
        	    return this.sectionNo ;
        	}
        	public void setTreatyName(String treatyName){
        	    this.treatyName=StringUtils.rightTrim(treatyName);
        	}
        	public String getTreatyName(){
        	    return this.treatyName ;
        	}
        	public void setAccPeriod(String accPeriod){
        	    this.accPeriod=StringUtils.rightTrim(accPeriod);
        	}
        	public String getAccPeriod(){
        	    return this.accPeriod ;
        	}
        	public void setRepolicyNo(String repolicyNo){
        	    this.repolicyNo=StringUtils.rightTrim(repolicyNo);
        	}
        	public String getRepolicyNo(){
        	    return this.repolicyNo ;
        	}
        	public void setReCertifyNo(String reCertifyNo){
        	    this.reCertifyNo=StringUtils.rightTrim(reCertifyNo);
        	}
        	public String getReCertifyNo(){
        	    return this.reCertifyNo ;
        	}
        	public void setDrCertifyNo(String drCertifyNo){
        	    this.drCertifyNo=StringUtils.rightTrim(drCertifyNo);
        	}
        	public String getDrCertifyNo(){
        	    return this.drCertifyNo ;
        	}
        	public void setDangerNo(int dangerNo){
        	    // No range check: negative numbers are stored as given.
        	    this.dangerNo=dangerNo;
        	}
        	public int getDangerNo(){
        	    return this.dangerNo ;
        	}
        	public void setYourRef(String yourRef){
        	    this.yourRef=StringUtils.rightTrim(yourRef);
        	}
        	public String getYourRef(){
        	    return this.yourRef ;
        	}
        	public void setFacFlag(String facFlag){
        	    this.facFlag=StringUtils.rightTrim(facFlag);
        	}
        	public String getFacFlag(){
        	    return this.facFlag ;
        	}
        	public void setReinsType(String reinsType){
        	    this.reinsType=StringUtils.rightTrim(reinsType);
        	}
        	public String getReinsType(){
        	    return this.reinsType ;
        	}
        	public void setReinsCode(String reinsCode){
        	    this.reinsCode=StringUtils.rightTrim(reinsCode);
        	}
        	public String getReinsCode(){
        	    return this.reinsCode ;
        	}
        	public void setReinsName(String reinsName){
        	    this.reinsName=StringUtils.rightTrim(reinsName);
        	}
        	public String getReinsName(){
        	    return this.reinsName ;
        	}
        	public void setPayCode(String payCode){
        	    this.payCode=StringUtils.rightTrim(payCode);
        	}
        	public String getPayCode(){
        	    return this.payCode ;
        	}
        	public void setPayName(String payName){
        	    this.payName=StringUtils.rightTrim(payName);
        	}
        	public String getPayName(){
        	    return this.payName ;
        	}
        	public void setUwYear(String uwYear){
        	    this.uwYear=StringUtils.rightTrim(uwYear);
        	}
        	public String getUwYear(){
        	    return this.uwYear ;
        	}
        	public void setClassCode(String classCode){
        	    this.classCode=StringUtils.rightTrim(classCode);
        	}
        	public String getClassCode(){
        	    return this.classCode ;
        	}
        	public void setRiskCode(String riskCode){
        	    // riskCode is trimmed here, while FzPayItemDtoBase.setRiskCode stores its value
        	    // untrimmed, so the same code moved between these beans can differ.
        	    this.riskCode=StringUtils.rightTrim(riskCode);
        	}
        	public String getRiskCode(){
        	    return this.riskCode ;
        	}
        	public void setShareRate(double shareRate){
        	    // Any double is accepted, including negatives, NaN and infinities; no bound such
        	    // as 0 to 1 or 0 to 100 is enforced.
        	    this.shareRate=shareRate;
        	}
        	public double getShareRate(){
        	    return this.shareRate ;
        	}
        	public void setCurrency1(String currency1){
        	    this.currency1=StringUtils.rightTrim(currency1);
        	}
        	public String getCurrency1(){
        	    return this.currency1 ;
        	}
        	public void setBalance1(double balance1){
        	    this.balance1=balance1;
        	}
        	public double getBalance1(){
        	    return this.balance1 ;
        	}
        	public void setExchRate1(double exchRate1){
        	    this.exchRate1=exchRate1;
        	}
        	public double getExchRate1(){
        	    return this.exchRate1 ;
        	}
        	public void setCurrency(String currency){
        	    this.currency=StringUtils.rightTrim(currency);
        	}
        	public String getCurrency(){
        	    return this.currency ;
        	}
        	public void setBalance(double balance){
        	    // balance accepts any double, negative values included.
        	    this.balance=balance;
        	}
        	public double getBalance(){
        	    return this.balance ;
        	}
        	public void setOSLoss(double oSLoss){
        	    this.oSLoss=oSLoss;
        	}
        	public double getOSLoss(){
        	    return this.oSLoss ;
        	}
        	public void setRemarks(String remarks){
        	    this.remarks=StringUtils.rightTrim(remarks);
        	}
        	public String getRemarks(){
        	    return this.remarks ;
        	}
        	public void setMemo(String memo){
        	    this.memo=StringUtils.rightTrim(memo);
        	}
        	public String getMemo(){
        	    return this.memo ;
        	}
        	public void setSepeFlag(String sepeFlag){
        	    this.sepeFlag=StringUtils.rightTrim(sepeFlag);
        	}
        	public String getSepeFlag(){
        	    return this.sepeFlag ;
        	}
        	public void setSettleType(String settleType){
        	    this.settleType=StringUtils.rightTrim(settleType);
        	}
        	public String getSettleType(){
        	    return this.settleType ;
        	}
        	public void setMakeComCode(String makeComCode){
        	    this.makeComCode=StringUtils.rightTrim(makeComCode);
        	}
        	public String getMakeComCode(){
        	    return this.makeComCode ;
        	}
        	public void setAccDate(DateTime accDate){
        	    // Like the other date setters, this assigns the reference directly; passing null
        	    // replaces the default DateTime with null, so getAccDate can then return null.
        	    this.accDate=accDate;
        	}
        	public DateTime getAccDate(){
        	    return this.accDate ;
        	}
        	public void setCreaterCode(String createrCode){
        	    this.createrCode=StringUtils.rightTrim(createrCode);
        	}
        	public String getCreaterCode(){
        	    return this.createrCode ;
        	}
        	/**
        	 * createDate keeps the caller's reference too, so two records built from one DateTime
        	 * share it.
        	 */
        	public void setCreateDate(DateTime createDate){
        	    this.createDate=createDate;
        	}
        	public DateTime getCreateDate(){
        	    return this.createDate ;
        	}
        	public void setUpdaterCode(String updaterCode){
        	    this.updaterCode=StringUtils.rightTrim(updaterCode);
        	}
        	public String getUpdaterCode(){
        	    return this.updaterCode ;
        	}
        	public void setUpdateDate(DateTime updateDate){
        	    this.updateDate=updateDate;
        	}
        	public DateTime getUpdateDate(){
        	    return this.updateDate ;
        	}
        	public void setBelongType(String belongType){
        	    // belongType, businessFlag and flag are free strings with no allowed values
        	    // checked here.
        	    this.belongType=StringUtils.rightTrim(belongType);
        	}
        	public String getBelongType(){
        	    return this.belongType ;
        	}
        	public void setBusinessFlag(String businessFlag){
        	    this.businessFlag=StringUtils.rightTrim(businessFlag);
        	}
        	public String getBusinessFlag(){
        	    return this.businessFlag ;
        	}
        	public void setFlag(String flag){
        	    // flag is the last trimmed field; the fReins setters below skip rightTrim.
        	    this.flag=StringUtils.rightTrim(flag);
        	}
        	public String getFlag(){
        	    return this.flag ;
        	}
        	/**
        	 * getFReinsCode exposes the JavaBeans property FReinsCode, since the first two letters
        	 * after get are capitals.
        	 */
        	public String getFReinsCode() {
				return fReinsCode;
			}
			/**
			 * The parameter is named reinsCode and so shadows the reinsCode field; the unqualified
			 * assignment writes only fReinsCode and leaves reinsCode unchanged.
			 */
			public void setFReinsCode(String reinsCode) {
				fReinsCode = reinsCode;
			}
			public String getFReinsName() {
				return fReinsName;
			}
			/**
			 * The parameter shadows the reinsName field, so only fReinsName changes, and the value
			 * is stored untrimmed.
			 */
			public void setFReinsName(String reinsName) {
				fReinsName = reinsName;
			}	
}
