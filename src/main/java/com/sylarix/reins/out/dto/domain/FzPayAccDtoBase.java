/*
 * Holds one serializable account row of forty-seven fields: identifying numbers, operation and
 * account type codes, company, treaty and reinsurer details, a share rate, two currency and
 * balance groups with an exchange rate, audit codes and dates, and flags. Each String setter
 * passes its argument through StringUtils.rightTrim, while the int, double and DateTime setters
 * store the argument unchanged. Fields start at empty strings, zeros and new DateTime instances,
 * so a freshly built object returns no null from any getter. FzPayAccDto extends this class with
 * amount and text fields.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FzPayAccDtoBase implements Serializable{
    	/**
    	 * Computed from String.hashCode of the fully qualified name, so the value changes if the
    	 * class is renamed or moved. FzPayAccDto declares its own separate value, and each class's
    	 * value must match the stream for deserialization to succeed.
    	 */
    	private static final long serialVersionUID = FzPayAccDtoBase.class.getName().hashCode();
		private String payAccNo = "";
		private String accNo   = "";
		private String optType = "";
		private String accType = "";
		private String accKind = "";
		private String comCode = "";
		private String comName = "";
		private String insuredName = "";
		/**
		 * damageDate, accDate, createDate and updateDate each start as their own new DateTime.
		 * Their setters keep the passed reference, so null can be stored and later returned.
		 */
		private DateTime damageDate = new DateTime();
		private String treatyNo = "";
		private String sectionNo = "";
		private String treatyName = "";
		private String accPeriod = "";
		private String repolicyNo = "";
		private String reCertifyNo = "";
		private String drCertifyNo = "";
		/**
		 * dangerNo is an int that defaults to 0, so a reader cannot tell an unset value from a
		 * stored 0.
		 */
		private int dangerNo = 0;
		private String yourRef = "";
		private String facFlag = "";
		private String reinsType = "";
		private String reinsCode = "";
		private String reinsName = "";
		private String payCode = "";
		private String payName = "";
		private String uwYear = "";
		private String classCode = "";
		private String riskCode = "";
		/**
		 * shareRate is stored exactly as passed with no range check, so the caller decides whether
		 * it holds a fraction or a percentage.
		 */
		private double shareRate = 0;
		/**
		 * currency1, balance1 and exchRate1 form one amount group and currency and balance
		 * another, and nothing here converts between them. For example, setting balance1 to 100
		 * and exchRate1 to 7 on a new object still leaves balance at 0 until a caller sets it.
		 */
		private String currency1 = "";
		private double balance1 = 0;
		private double exchRate1 = 0;
		private String currency = "";
		private double balance = 0;
		/**
		 * The accessors for oSLoss are getOSLoss and setOSLoss. By JavaBeans naming the property
		 * read from them is OSLoss, because a name whose first two letters are capitals keeps its
		 * case.
		 */
		private double oSLoss = 0;
		private String remarks = "";
		private String memo = "";
		private String sepeFlag = "";
		private String settleType = "";
		private String makeComCode = "";
		private DateTime accDate = new DateTime();
		private String createrCode = "";
		private DateTime createDate = new DateTime();
		private String updaterCode = "";
		private DateTime updateDate = new DateTime();
		private String belongType = "";
		private String businessFlag = "";
		private String flag = "";

		public FzPayAccDtoBase(){
	}
		/**
		 * Each String setter here stores the StringUtils.rightTrim result, not the raw argument,
		 * so a value read back may differ from the one passed in. Equality checks should therefore
		 * use what the getter returns.
		 */
		public void setPayAccNo(String payAccNo){
			this.payAccNo = StringUtils.rightTrim(payAccNo);
	}
		public String getPayAccNo(){ 
			return payAccNo; 
	}
		public void setAccNo(String accNo){
			this.accNo = StringUtils.rightTrim(accNo);
	}
		public String getAccNo(){ 
			return accNo; 
	}
		public void setOptType(String optType){
			this.optType = StringUtils.rightTrim(optType);
	}
		public String getOptType(){ 
			return optType; 
	}
		public void setAccType(String accType){
			this.accType = StringUtils.rightTrim(accType);
	}
		public String getAccType(){ 
			return accType; 
	}
		public void setAccKind(String accKind){
			this.accKind = StringUtils.rightTrim(accKind);
	}
		public String getAccKind(){ 
			return accKind; 
	}
		public void setComCode(String comCode){
			this.comCode = StringUtils.rightTrim(comCode);
	}
		public String getComCode(){ 
			return comCode; 
	}
		public void setComName(String comName){
			this.comName = StringUtils.rightTrim(comName);
	}
		public String getComName(){ 
			return comName; 
	}
		public void setInsuredName(String insuredName){
			this.insuredName = StringUtils.rightTrim(insuredName);
	}
		public String getInsuredName(){ 
			return insuredName; 
	}
		public void setDamageDate(DateTime damageDate){
			this.damageDate = damageDate;
	}
		public DateTime getDamageDate(){ 
			// Returns the stored DateTime reference itself, with no copy.
			return damageDate; 
	}
		public void setTreatyNo(String treatyNo){
			this.treatyNo = StringUtils.rightTrim(treatyNo);
	}
		public String getTreatyNo(){ 
			return treatyNo; 
	}
		public void setSectionNo(String sectionNo){
			this.sectionNo = StringUtils.rightTrim(sectionNo);
	}
		public String getSectionNo(){ 
			return sectionNo; 
	}
		public void setTreatyName(String treatyName){
			this.treatyName = StringUtils.rightTrim(treatyName);
	}
		public String getTreatyName(){ 
			return treatyName; 
	}
		public void setAccPeriod(String accPeriod){
			this.accPeriod = StringUtils.rightTrim(accPeriod);
	}
		public String getAccPeriod(){ 
			return accPeriod; 
	}
		public void setRepolicyNo(String repolicyNo){
			this.repolicyNo = StringUtils.rightTrim(repolicyNo);
	}
		public String getRepolicyNo(){ 
			return repolicyNo; 
	}
		public void setReCertifyNo(String reCertifyNo){
			this.reCertifyNo = StringUtils.rightTrim(reCertifyNo);
	}
		public String getReCertifyNo(){ 
			return reCertifyNo; 
	}
		public void setDrCertifyNo(String drCertifyNo){
			this.drCertifyNo = StringUtils.rightTrim(drCertifyNo);
	}
		public String getDrCertifyNo(){ 
			return drCertifyNo; 
	}
		public void setDangerNo(int dangerNo){
			this.dangerNo = dangerNo;
	}
		public int getDangerNo(){ 
			return dangerNo; 
	}
		public void setYourRef(String yourRef){
			this.yourRef = StringUtils.rightTrim(yourRef);
	}
		public String getYourRef(){ 
			return yourRef; 
	}
		public void setFacFlag(String facFlag){
			this.facFlag = StringUtils.rightTrim(facFlag);
	}
		public String getFacFlag(){ 
			return facFlag; 
	}
		public void setReinsType(String reinsType){
			this.reinsType = StringUtils.rightTrim(reinsType);
	}
		public String getReinsType(){ 
			return reinsType; 
	}
		public void setReinsCode(String reinsCode){
			this.reinsCode = StringUtils.rightTrim(reinsCode);
	}
		public String getReinsCode(){ 
			return reinsCode; 
	}
		public void setReinsName(String reinsName){
			this.reinsName = StringUtils.rightTrim(reinsName);
	}
		public String getReinsName(){ 
			return reinsName; 
	}
		public void setPayCode(String payCode){
			this.payCode = StringUtils.rightTrim(payCode);
	}
		public String getPayCode(){ 
			return payCode; 
	}
		public void setPayName(String payName){
			this.payName = StringUtils.rightTrim(payName);
	}
		public String getPayName(){ 
			return payName; 
	}
		public void setUwYear(String uwYear){
			this.uwYear = StringUtils.rightTrim(uwYear);
	}
		public String getUwYear(){ 
			return uwYear; 
	}
		public void setClassCode(String classCode){
			this.classCode = StringUtils.rightTrim(classCode);
	}
		public String getClassCode(){ 
			return classCode; 
	}
		public void setRiskCode(String riskCode){
			this.riskCode = StringUtils.rightTrim(riskCode);
	}
		public String getRiskCode(){ 
			return riskCode; 
	}
		public void setShareRate(double shareRate){
			this.shareRate = shareRate;
	}
		public double getShareRate(){ 
			return shareRate; 
	}
		public void setCurrency1(String currency1){
			this.currency1 = StringUtils.rightTrim(currency1);
	}
		public String getCurrency1(){ 
			return currency1; 
	}
		public void setBalance1(double balance1){
			this.balance1 = balance1;
	}
		public double getBalance1(){ 
			return balance1; 
	}
		public void setExchRate1(double exchRate1){
			this.exchRate1 = exchRate1;
	}
		public double getExchRate1(){ 
			return exchRate1; 
	}
		public void setCurrency(String currency){
			this.currency = StringUtils.rightTrim(currency);
	}
		public String getCurrency(){ 
			return currency; 
	}
		public void setBalance(double balance){
			this.balance = balance;
	}
		public double getBalance(){ 
			return balance; 
	}
		public void setOSLoss(double oSLoss){
			this.oSLoss = oSLoss;
	}
		public double getOSLoss(){ 
			return oSLoss; 
	}
		public void setRemarks(String remarks){
			this.remarks = StringUtils.rightTrim(remarks);
	}
		public String getRemarks(){ 
			return remarks; 
	}
		public void setMemo(String memo){
			this.memo = StringUtils.rightTrim(memo);
	}
		public String getMemo(){ 
			return memo; 
	}
		public void setSepeFlag(String sepeFlag){
			this.sepeFlag = StringUtils.rightTrim(sepeFlag);
	}
		public String getSepeFlag(){ 
			return sepeFlag; 
	}
		public void setSettleType(String settleType){
			this.settleType = StringUtils.rightTrim(settleType);
	}
		public String getSettleType(){ 
			return settleType; 
	}
		public void setMakeComCode(String makeComCode){
			this.makeComCode = StringUtils.rightTrim(makeComCode);
	}
		public String getMakeComCode(){ 
			return makeComCode; 
	}
		public void setAccDate(DateTime accDate){
			this.accDate = accDate;
	}
		public DateTime getAccDate(){ 
			return accDate; 
	}
		public void setCreaterCode(String createrCode){
			this.createrCode = StringUtils.rightTrim(createrCode);
	}
		public String getCreaterCode(){ 
			return createrCode; 
	}
		/**
		 * createrCode, createDate, updaterCode and updateDate are plain values; nothing here
		 * stamps them, so callers must set them when a row is created or changed.
		 */
		public void setCreateDate(DateTime createDate){
			this.createDate = createDate;
	}
		public DateTime getCreateDate(){ 
			return createDate; 
	}
		public void setUpdaterCode(String updaterCode){
			this.updaterCode = StringUtils.rightTrim(updaterCode);
	}
		public String getUpdaterCode(){ 
			return updaterCode; 
	}
		public void setUpdateDate(DateTime updateDate){
			this.updateDate = updateDate;
	}
		public DateTime getUpdateDate(){ 
			return updateDate; 
	}
		public void setBelongType(String belongType){
			this.belongType = StringUtils.rightTrim(belongType);
	}
		public String getBelongType(){ 
			return belongType; 
	}
		public void setBusinessFlag(String businessFlag){
			this.businessFlag = StringUtils.rightTrim(businessFlag);
	}
		public String getBusinessFlag(){ 
			return businessFlag; 
	}
		public void setFlag(String flag){
			this.flag = StringUtils.rightTrim(flag);
	}
		public String getFlag(){ 
			return flag; 
	}
}
