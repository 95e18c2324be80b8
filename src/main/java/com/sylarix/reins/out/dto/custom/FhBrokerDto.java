/*
 * Groups a set of reinsurer rows under one reinsurer name and code, with a total share rate and a
 * serial number. The fields have no access modifier, so other classes in this package can read and
 * write them directly without going through the setters.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Collection;

public class FhBrokerDto implements Serializable{

  String reinsName="";
  String reinsCode="";
  Collection fhReinsDtoList=null;
  /**
   * sumShareRate is only a stored value. The class does not add up the rates in fhReinsDtoList, so
   * whoever fills the list must also set the total to match it.
   */
  double sumShareRate = 0.00;
  int serialNo=0;
  public void setReinsName(String reinsName)
  {
    this.reinsName=reinsName;
  }
  public String getReinsName()
  {
    return this.reinsName;
  }
  public void setReinsCode(String reinsCode)
  {
    this.reinsCode=reinsCode;
  }
  public String getReinsCode()
  {
    return reinsCode;
  }
  public void setFhReinsDtoList(Collection fhReinsDtoList)
  {
    this.fhReinsDtoList=fhReinsDtoList;
  }
  public Collection getFhReinsDtoList()
  {
    return fhReinsDtoList;

  }
  public void setSumShareRate(double sumShareRate){

  this.sumShareRate=sumShareRate;
  System.out.println("***************:"+sumShareRate);
  System.out.println("***************:"+this.sumShareRate);
  }
  public double getSumShareRate(){
  return sumShareRate;
  }
  /**
   * The int passed to this setter is kept as an int. The matching getter returns it widened to
   * double, so a value such as 3 comes back as 3.0.
   */
  public void setSerialNo(int serialNo){

    this.serialNo=serialNo;
    System.out.println("***************1111111111:"+serialNo);
    System.out.println("***************1111111111:"+this.serialNo);
    }
    public double getSerialNo(){
    return serialNo;
    }
}
