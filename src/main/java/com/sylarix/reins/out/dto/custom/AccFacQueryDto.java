package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

/**
 * <p>Description: 分出应收/分出应付基类DTO </p>
 */

public class AccFacQueryDto  implements Serializable{
	
    /**
     * Every field starts as an empty string or zero, so a new instance never returns null from a
     * getter. Setters keep whatever they receive, so passing null stores null.
     */
    private String uwYear = "";

    private String facFlag = "";

    private String accNo = "";

    /**
     * facSerialNo and facSerialNum are separate fields with separate accessors. Setting one leaves
     * the other unchanged.
     */
    private int facSerialNo = 0;

    private String facSerialNum = "";

    private String comCode = "";

    private String comName = "";

    private int serialNo = 0;

    private String reinsCode = "";

    private String reinsName = "";

    private String currency = "";

    /**
     * Amounts are held as double, so sums of many items carry binary rounding. Round before
     * comparing to zero or printing.
     */
    private double balance = 0.0;

    private String flag = "";

    private String accType = "";
    
    private String repolicyNo = "";
    
    private String drCertifyNo = "";
    
    private String claimNo = "";    
    
    private String riskCode = "";    
    
    /**
     * Defaults to 0, and the setter accepts any int without a range check.
     */
    private int installment = 0;
    
    private double riPremium = 0.0;    
    
    private double riCommission = 0.0;        
    
    private double tax = 0.0;            
    
    private double paidLoss = 0.0;            
    
    private double cashLoss = 0.0;                
    
    private double oSLoss = 0.0; 
    
    private String countryName = "";  
    
    private double vat = 0.0;  
    
    private double vatWithHoldIng = 0.0;
    
    private double vatAdded = 0.0;
    /**
     * The bean property for the VAT withholding pair is "vatWithHoldIng" with these exact
     * capitals. Renaming the accessors renames the property.
     */
    public String getCountryName() {
		return countryName;
	}

	public double getVat() {
		return vat;
	}

	public void setVat(double vat) {
		this.vat = vat;
	}

	public double getVatWithHoldIng() {
		return vatWithHoldIng;
	}

	public void setVatWithHoldIng(double vatWithHoldIng) {
		this.vatWithHoldIng = vatWithHoldIng;
	}

	public double getVatAdded() {
		return vatAdded;
	}

	public void setVatAdded(double vatAdded) {
		this.vatAdded = vatAdded;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	/**
     * 获取起运年
     *
     * @return uwYear
     */
    public String getUwYear() {
        return this.uwYear;
    }

    /**
     * 获取分出标志
     *
     * @return facFlag
     */
    public String getFacFlag() {
        return this.facFlag;
    }

    /**
     * 获取合单号
     *
     * @return accNo
     */
    public String getAccNo() {
        return this.accNo;
    }

    /**
     * 获取分出编号
     *
     * @return facSerialNo
     */
    public int getFacSerialNo() {
        return this.facSerialNo;
    }

    /**
     * 获取分出合单编号
     *
     * @return facSerialNum
     */
    public String getFacSerialNum() {
        return this.facSerialNum;
    }

    /**
     * 获取机构编号
     *
     * @return comCode
     */
    public String getComCode() {
        return this.comCode;
    }

    /**
     * 获取机构名称
     *
     * @return comName
     */
    public String getComName() {
        return this.comName;
    }

    /**
     * 获取序列号
     *
     * @return serialNo
     */
    public int getSerialNo() {
        return this.serialNo;
    }

    /**
     * 获取再保公司代码
     *
     * @return reinsCode
     */
    public String getReinsCode() {
        return this.reinsCode;
    }

    /**
     * 获取再保公司名称
     *
     * @return reinsName
     */
    public String getReinsName() {
        return this.reinsName;
    }

    /**
     * 获取币种
     *
     * @return currency
     */
    public String getCurrency() {
        return this.currency;
    }

    /**
     * 获取应收、应付金额
     *
     * @return balance
     */
    public double getBalance() {
        return this.balance;
    }

    /**
     * 区别合单直接从原明细，或者是明细(I\R\R-)
     *
     * @return flag
     */
    public String getFlag() {
        return this.flag;
    }

    /**
     * 账单类型
     *
     * @return accType
     */
    public String getAccType() {
        return this.accType;
    }
    /**
     * 获取保单号
     *
     * @return repolicyNo
     */
    public String getRepolicyNo() {
        return this.repolicyNo;
    }
    /**
     * 获取批单号
     *
     * @return drCertifyNo
     */
    public String getDrCertifyNo() {
        return this.drCertifyNo;
    }
    /**
     * 获取赔案号
     *
     * @return claimNo
     */
    public String getClaimNo() {
        return this.claimNo;
    }
    /**
     * 获取险种
     *
     * @return riskCode
     */   
    public String getRiskCode() {
        return this.riskCode;
    }
    /**
     * 获取分期
     *
     * @return installment
     */        
    public int getInstallment() {
        return this.installment;
    }
    /**
     * 获取原币保费
     *
     * @return riPremium
     */      
    public double getRiPremium() {
        return this.riPremium;
    }

    /**
     * 获取原币手续费
     *
     * @return riCommission
     */      
    public double getRiCommission() {
        return this.riCommission;
    }
    /**
     * 获取原币分出税
     *
     * @return tax
     */       
    public double getTax() {
        return this.tax;
    }
    /**
     * 获取原币分出赔款
     *
     * @return paidLoss
     */       
    public double getPaidLoss() {
        return this.paidLoss;
    }
    /**
     * 获取原币分出现金赔款
     *
     * @return cashLoss
     */       
    public double getCashLoss() {
        return this.cashLoss;
    }
    /**
     * 获取原币未决赔款
     *
     * @return oSLoss
     */       
    public double getOSLoss() {
        // The two letters after "get" are both capitals, so JavaBeans introspection names this
        // property "OSLoss", not "oSLoss". Anything that looks the property up by name must use
        // "OSLoss".
        return this.oSLoss;
    }          
    /**
     * 起运年
     * @param uwYear String
     */
    public void setUwYear(String uwYear) {
        this.uwYear = uwYear;
    }

    /**
     * 分出标志
     * @param facFlag String
     */
    public void setFacFlag(String facFlag) {
        this.facFlag = facFlag;
    }

    /**
     * 合单号
     * @param accNo String
     */
    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    /**
     * 分出编号
     * @param facSerialNo int
     */
    public void setFacSerialNo(int facSerialNo) {
        this.facSerialNo = facSerialNo;
    }

    /**
     * 分出合单编号
     * @param facSerialNum String
     */
    public void setFacSerialNum(String facSerialNum) {
        this.facSerialNum = facSerialNum;
    }

    /**
     * 机构编号
     * @param comCode String
     */
    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    /**
     * 机构名称
     * @param comName String
     */
    public void setComName(String comName) {
        this.comName = comName;
    }

    /**
     * 序列号
     * @param serialNo int
     */
    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * 再保公司代码
     * @param reinsCode String
     */
    public void setReinsCode(String reinsCode) {
        this.reinsCode = reinsCode;
    }

    /**
     * 再保公司名称
     * @param reinsName String
     */
    public void setReinsName(String reinsName) {
        this.reinsName = reinsName;
    }

    /**
     * 币种
     * @param currency String
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 应收、应付金额
     * @param balance double
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * 区别合单直接从原明细，或者是明细(I\R\R-)
     * @param flag String
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * 账单类型
     * @param accType String
     */
    public void setAccType(String accType) {
        this.accType = accType;
    }
    /**
     * 保单号
     * @param repolicyNo String
     */
    public void setRepolicyNo(String repolicyNo) {
        this.repolicyNo = repolicyNo;
    }    
    /**
     * 批单号
     * @param drCertifyNo String
     */
    public void setDrCertifyNo(String drCertifyNo) {
        this.drCertifyNo = drCertifyNo;
    }    
    /**
     * 赔案号
     * @param claimNo String
     */
    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }    
    /**
     * 险种
     * @param riskCode String
     */
    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }        
    /**
     * 分期
     * @param installment int
     */   
    public void setInstallment(int installment) {
        this.installment = installment;
    }        
    /**
     * 原币保费
     * @param riPremium double
     */    
    public void setRiPremium(double riPremium) {
        this.riPremium = riPremium;
    }         
    /**
     * 原币手续费
     * @param riCommission double
     */    
    public void setRiCommission(double riCommission) {
        this.riCommission = riCommission;
    }             
    /**
     * 原币分出税
     * @param tax double
     */         
    public void setTax(double tax) {
        this.tax = tax;
    }          
    /**
     * 原币分出赔款
     * @param paidLoss double
     */    
    public void setPaidLoss(double paidLoss) {
        this.paidLoss = paidLoss;
    }                 
    /**
     * 原币分出现金赔款
     * @param cashLoss double
     */        
    public void setCashLoss(double cashLoss) {
        this.cashLoss = cashLoss;
    }           
    /**
     * 原币未决赔款
     * @param oSLoss double
     */        
     public void setOSLoss(double oSLoss) {
         // Pairs with getOSLoss under the same "OSLoss" property name.
         this.oSLoss = oSLoss;
     }     
}
