/*
 * Holds one reinsurer's figures for a reinsurance share as a plain serializable bean: reinsurer
 * and payer codes and names, currency, share rate, premium, payment, outstanding and cash losses,
 * a floating commission and tax fields. Apart from setBusinessType1, the setters store their
 * argument unchanged and the getters return it, with no trimming, validation or derived values.
 * Callers therefore own any rounding and any consistency between the amounts. Fields start as ""
 * or 0, so an unset field reads as an empty string or 0.0 rather than null unless a caller passes
 * null in.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

/**********************************************************************
 * <p>FormName：ѪѪʵDTO</p>
 *
 * <p>FormDescription：ѪѪʵName</p>
 ************************************************************************/

public class ValueForReinsDto implements Serializable {
  /**
   * Held as a double, while FcoFacDtoBase keeps its reinsNo as an int; moving a value from here
   * into that setter needs a cast that drops any fraction.
   */
  private double ReinsNo = 0;
  private String ReinsCode = "";
  private String FReinsCode = "";
  private String Currency = "";
  private double Premium = 0;
  private double Pay = 0;
  private String ReinsName = "";
  private String PayCode = "";
  private String PayName = "";
  /**
   * Stored exactly as passed; nothing here checks its range or applies it to Premium or Pay, so
   * the scale it uses is set by the callers that fill it.
   */
  private double ShareRate = 0;
  private String BelongType = "";
  private String BusinessFlag = "";

  /**
   * OsLoss and CashLoss are kept apart; this class never adds them together or compares them with
   * Pay.
   */
  private double OsLoss = 0;
  private double CashLoss = 0;

  /**
   * Kept apart from Premium; no commission is derived from ShareRate or Premium here.
   */
  private double floatCommission=0;
  private String businessType1="";
  
 
  
  /**
   * The four tax fields are independent: setting taxFlag does not clear or recompute taxFee,
   * vatTaxRate or premiumBusi, so a caller that changes one keeps the others consistent.
   */
  private String taxFlag="";   //Ƿñѱ־
  private double taxFee=0;     //ñѱ
  private double vatTaxRate=0; //ֵ˰˰
  private double premiumBusi = 0;  //ֵ˰ܱ 
  
  public void setReinsNo(double ReinsNo) {
    this.ReinsNo = ReinsNo;
  }

  public double getReinsNo() {
    return ReinsNo;
  }

  public void setReinsCode(String ReinsCode) {
    this.ReinsCode = ReinsCode;
  }

  public String getReinsCode() {
    return ReinsCode;
  }

  public void setFReinsCode(String FReinsCode) {
    this.FReinsCode = FReinsCode;
  }

  public String getFReinsCode() {
    return FReinsCode;
  }

  public void setShareRate(double ShareRate) {
    this.ShareRate = ShareRate;
  }

  public double getShareRate() {
    return ShareRate;
  }

  public void setBusinessFlag(String BusinessFlag) {
    this.BusinessFlag = BusinessFlag;
  }

  public String getBusinessFlag() {
    return BusinessFlag;
  }

  public void setCurrency(String Currency) {
    this.Currency = Currency;
  }

  public String getCurrency() {
    return Currency;
  }

  public void setBelongType(String BelongType) {
    this.BelongType = BelongType;
  }

  public String getBelongType() {
    return BelongType;
  }

  public void setPremium(double Premium) {
    this.Premium = Premium;
  }

  public double getPremium() {
    return Premium;
  }

  public void setPay(double Pay) {
    this.Pay = Pay;
  }

  public double getPay() {
    return Pay;
  }

  public void setOsLoss(double OsLoss) {
    this.OsLoss = OsLoss;
  }

  public double getOsLoss() {
    return OsLoss;
  }

  public void setCashLoss(double CashLoss) {
    this.CashLoss = CashLoss;
  }

  public double getCashLoss() {
    return CashLoss;
  }

  public void setReinsName(String ReinsName) {
    this.ReinsName = ReinsName;
  }

  public String getReinsName() {
    return ReinsName;
  }

  public void setPayCode(String PayCode) {
    this.PayCode = PayCode;
  }

  public String getPayCode() {
    return PayCode;
  }

  public void setPayName(String PayName) {
    this.PayName = PayName;
  }

  public String getPayName() {
    return PayName;
  }

	public double getFloatCommission() {
		return floatCommission;
	}

	public void setFloatCommission(double floatCommission) {
		this.floatCommission = floatCommission;
	}
  
	public String getBusinessType1() {
		return businessType1;
	}

	// the value is not stored; businessType1 always stays ""
	public void setBusinessType1(String businessType1) {
	}

	public String getTaxFlag() {
		return taxFlag;
	}

	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}

	public double getTaxFee() {
		return taxFee;
	}

	public void setTaxFee(double taxFee) {
		this.taxFee = taxFee;
	}

	public double getVatTaxRate() {
		return vatTaxRate;
	}

	public void setVatTaxRate(double vatTaxRate) {
		this.vatTaxRate = vatTaxRate;
	}

  public double getPremiumBusi() {
    return premiumBusi;
  }

  public void setPremiumBusi(double premiumBusi) {
    this.premiumBusi = premiumBusi;
  }
  
  
}
