/*
 * Holds the header values and detail rows for one printed repayment calculation notice. A caller
 * fills it through the setters and a report reads it back through the getters; no method checks or
 * changes the values it stores. Each String field starts as an empty string, so a field that is
 * never set prints blank rather than null. The detail collection starts as null and must be set
 * before anything iterates it.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Collection;

public class FacRepayCalcNoticePrintDto implements Serializable{
  /**
   * Every text value, dates included, is kept as a plain String, so no format is enforced and a
   * badly formed date is stored exactly as given.
   */
  private String payNo="";
  private String policyNo="";
  private String damageReason="";
  private String userName="";
  private String insuredName="";
  private String type="";
  private String reportDate="";
  private String damageDate="";
  /**
   * The collection is untyped, so the class accepts elements of any type. The getter returns this
   * same reference rather than a copy, so changes made through it show up in the DTO.
   */
  private Collection facRepayCalcNoticeDtoList=null;
  public FacRepayCalcNoticePrintDto() {
  }
  public void setType(String type){
   this.type=type;
  }
  public String getType(){
    return type ;
  }
  public void setInsuredName(String insuredName){
   this.insuredName=insuredName;
  }
  public String getInsuredName(){
    return  insuredName;
  }
  public void setUserName(String userName){
   this.userName=userName;
  }
  public String getUserName(){
    return  userName;
  }
  public void setPayNo(String payNo){
   this.payNo=payNo;
  }
  public String getPayNo(){
    return  payNo;
  }


  public void setPolicyNo(String policyNo){
   this.policyNo=policyNo;
  }
  public String getPolicyNo(){
    return  policyNo;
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


  public void setFacRepayCalcNoticeDtoList(Collection facRepayCalcNoticeDtoList){
   this.facRepayCalcNoticeDtoList=facRepayCalcNoticeDtoList;
  }
  public Collection getFacRepayCalcNoticeDtoList(){
    return  facRepayCalcNoticeDtoList;
  }
}
