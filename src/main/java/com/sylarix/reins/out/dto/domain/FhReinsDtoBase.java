/*
 * Serializable holder for one reinsurer's entry on a treaty: treaty number, reinsurer code and
 * name, a share rate, a broker flag and a flag. Every String setter passes its argument through
 * StringUtils.rightTrim before storing it. Fields start as empty strings or zero, so an untouched
 * instance returns those defaults.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhReinsDtoBase implements Serializable {
  /**
   * The UID is the hash of the fully qualified class name, so moving or renaming the class changes
   * it, and earlier serialized instances no longer deserialize.
   */
  private static final long serialVersionUID = (long) FhReinsDtoBase.class.getName().hashCode();
 
  private String treatyNo = "";
  
  private String reinsCode = "";
  
  private String reinsName = "";
  
  private double shareRate = 0;
  
  private String brokerFlag = "";
  
  private String flag = "";
  
  /** Constructor */
  public FhReinsDtoBase() {
  }
  
  /** set methods and get methods */
  public void setTreatyNo(String p) {
  	treatyNo = StringUtils.rightTrim(p);
  }
  
  public String getTreatyNo() {
  	return treatyNo;
  }
  
  public void setReinsCode(String p) {
  	reinsCode = StringUtils.rightTrim(p);
  }
  
  public String getReinsCode() {
  	return reinsCode;
  }
  
  public void setReinsName(String p) {
  	reinsName = StringUtils.rightTrim(p);
  }
  
  public String getReinsName() {
  	return reinsName;
  }
  
  public void setShareRate(double p) {
  	shareRate = p;
  }
  
  public double getShareRate() {
  	return shareRate;
  }
  
  public void setBrokerFlag(String p) {
  	brokerFlag = StringUtils.rightTrim(p);
  }
  
  public String getBrokerFlag() {
  	return brokerFlag;
  }
  
  public void setFlag(String p) {
  	flag = StringUtils.rightTrim(p);
  }
  
  public String getFlag() {
  	return flag;
  }

}
