/*
 * Describes one reinsurer row on a repayment notice: its name in three forms, code, type, fax,
 * broker, share rate and amount. Text fields default to empty strings and the two numbers default
 * to 0.0. Callers set these values directly; nothing in the class works out one value from
 * another.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class FacRepayNoticeReinsDto implements Serializable{

  private String reinsName="";
  private String fax="";
  private String broker="";
  /**
   * Both amounts are plain doubles with no rounding or currency. The class does not check that
   * yourAmount agrees with shareRate, so the caller that fills the row must keep them consistent.
   */
  private double yourAmount=0.00;
  private double shareRate=0.00;
  private String reinsType="";
  private String reinsCode="";
  private String reinsLongName="";
  private String  fReinsLongName="";
  public FacRepayNoticeReinsDto() {
  }

  public void setBroker(String broker){
    this.broker=broker;
  }
  public String getBroker(){
    return  broker;
  }


  public void setFax(String fax){
   this.fax=fax;
  }
  public String getFax(){
    return  fax;
  }

  public void setReinsName(String reinsName){
   this.reinsName=reinsName;
  }
  public String getReinsName(){
    return  reinsName;
  }

  public void setShareRate(double shareRate){
   this.shareRate=shareRate;
  }
  public double getShareRate(){
    return  shareRate;
  }

  public void setYourAmount(double yourAmount){
   this.yourAmount=yourAmount;
  }
  public double getYourAmount(){
    return yourAmount;
  }
  public void setReinsLongName(String reinsLongName)
  {
    this.reinsLongName=reinsLongName;
  }
  public String getReinsLongName()
  {
    return reinsLongName;
  }

  /**
   * Under the JavaBeans naming rule a name whose first two letters are capitals stays as it is.
   * These accessors therefore expose the property "FReinsLongName", and any report expression that
   * looks it up must use that spelling.
   */
  public void setFReinsLongName(String fReinsLongName)
  {
    this.fReinsLongName=fReinsLongName;
  }
  public String getFReinsLongName()
  {
    return  fReinsLongName;
  }

  public void setReinsType(String reinsType)
  {
    this.reinsType=reinsType;
  }
  public String getReinsType()
  {
    return reinsType;
  }
  public void setReinsCode(String reinsCode)
  {
    this.reinsCode=reinsCode;
  }
  public String getReinsCode()
  {
    return reinsCode;
  }

}
