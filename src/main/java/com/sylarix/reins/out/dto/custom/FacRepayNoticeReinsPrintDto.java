/*
 * Carries everything printed on a reinsurer repayment notice for one claim. It holds policy and
 * claim identifiers, insured and risk names, dates and remarks as strings, and payment, rate and
 * loss estimates as doubles. It also holds two untyped collections, one for reinsurer rows and one
 * for amount-by-currency lines. Strings start empty, numbers start at 0.0 and both collections
 * start null. Callers fill it through the setters and a print layer reads it; no member calculates
 * anything.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Collection;

public class FacRepayNoticeReinsPrintDto implements Serializable{
  private String repolicyNo="";
  private String policyNo="";
  private String damageReason="";
  private String claimNo="";
  private String insuredName="";
  private String riskName="";
  private String period="";
  private String payCurrency="";
  /**
   * pay and baseRate are stored separately. The class never multiplies or converts between them,
   * so any amount in base currency must be worked out before it is set.
   */
  private double pay=0.00;
  private double baseRate=0.00;
  private String reportDate="";
  private String damageDate="";
  /**
   * Both lists start null rather than empty. A template or loop that reads them before their
   * setters are called gets null, not an empty collection.
   */
  private Collection facRepayNoticeReinsDtoList=null;
  private Collection amountCurrencyList=null;
  private String uwYear="";
  private String currency="";
  private String remarks="";
  private String natureOfLoss="";
  /**
   * The original and new loss estimates are independent values that both default to 0.0. The class
   * keeps no difference between them and does not check that they are consistent.
   */
  private double origianlEstimatedLoss =0.00; 
  private double newEstimatedLoss =0.00; 
  public FacRepayNoticeReinsPrintDto() {
  }
  /**
   * These two fields are declared after the constructor, but Java runs all field initializers
   * before the constructor body. They still start as empty strings in every new instance.
   */
  private String className="";
  private String comName="";

  public void setPay(double pay){
    this.pay=pay;
  }
  public double getPay(){
    return pay;
  }

  public void setBaseRate(double baseRate){
    this.baseRate=baseRate;
  }
  public double getBaseRate(){
    return baseRate;
  }

  public void setRepolicyNo(String repolicyNo)
  {
    this.repolicyNo=repolicyNo;
  }
public String getRepolicyNo()
  {
    return repolicyNo;
  }

  public void setRiskName(String riskName){
    this.riskName=riskName;
  }
  public String getRiskName(){
    return riskName;
  }

  public void setInsuredName(String insuredName){
   this.insuredName=insuredName;
  }
  public String getInsuredName(){
    return  insuredName;
  }

  public void setClaimNo(String claimNo){
   this.claimNo=claimNo;
  }
  public String getClaimNo(){
    return  claimNo;
  }

  public void setPeriod(String period){
   this.period=period;
  }
  public String getPeriod(){
    return  period;
  }

  public void setPolicyNo(String policyNo){
   this.policyNo=policyNo;
  }
  public String getPolicyNo(){
    return  policyNo;
  }

  public void setPayCurrency(String payCurrency){
   this.payCurrency=payCurrency;
  }
  public String getPayCurrency(){
    return  payCurrency;
  }

  public void setDamageReason(String damageReason){
   this.damageReason=damageReason;
  }
  public String getDamageReason(){
    return  damageReason;
  }

  public void setReportDate(String reportDate){
    this.reportDate=reportDate;
  }
  public String getReportDate(){
    return  reportDate;
  }

  public void setDamageDate(String damageDate){
    this.damageDate=damageDate;
  }
  public String getDamageDate(){
    return  damageDate;
  }

  public void setFacRepayNoticeReinsDtoList(Collection facRepayNoticeReinsDtoList){
   this.facRepayNoticeReinsDtoList=facRepayNoticeReinsDtoList;
  }
  public Collection getFacRepayNoticeReinsDtoList(){
    return  facRepayNoticeReinsDtoList;
  }

  public void setAmountCurrencyList(Collection amountCurrencyList){
   this.amountCurrencyList=amountCurrencyList;
  }
  public Collection getAmountCurrencyList(){
    return  amountCurrencyList;
  }

  /**
   * The JavaBeans rule keeps a name whose first two letters are capitals unchanged. This pair
   * therefore exposes the property "UWYear", not "uwYear", and report lookups must use that form.
   */
  public void setUWYear(String uwYear){
    this.uwYear=uwYear;
  }
  public String getUWYear(){
    return  uwYear;
  }

  public void setCurrency(String currency){
    this.currency=currency;
  }
  public String getCurrency(){
    return  currency;
  }

  public void setRemarks(String remarks){
    this.remarks=remarks;
  }
  public String getRemarks(){
    return  remarks;
  }
  /**
   * The capitalised parameter name is only a local name. It is assigned to the lower-case field
   * natureOfLoss, which the getter below reads.
   */
  public void setNatureOfLoss(String NatureOfLoss)
  {
     this.natureOfLoss = NatureOfLoss;
  }
  public String getNatureOfLoss()
  {
    return  natureOfLoss;
  }
  /**
   * The bean property name comes from the accessor names exactly as they are written. A template
   * must therefore refer to "origianlEstimatedLoss" with that spelling.
   */
  public double getOrigianlEstimatedLoss()
  {
    return origianlEstimatedLoss;
  }
  public void setOrigianlEstimatedLoss(double origianlEstimatedLoss)
  {
    this.origianlEstimatedLoss=origianlEstimatedLoss;
  }
  public double getNewEstimatedLoss()
  {
     return newEstimatedLoss;
  }
  public void setNewEstimatedLoss(double newEstimatedLoss)
  {
     this.newEstimatedLoss=newEstimatedLoss;
  }
    public void setClassName(String className){
     this.className=className;
    }
    public String getClassName(){
      return  className;
    }
    public void setComName(String comName){
      this.comName=comName;
    }
    public String getComName(){
      return  comName;
    }
  }
