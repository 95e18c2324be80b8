/*
 * Serializable record of one reinsurer's participation in a treaty section. It holds treaty and
 * section numbers, reinsurer code and name, a belong type and a flag. It also holds seven rates:
 * shareRate and a separate reinsShareRate, commRate and proCommRate, and maxPaidrate, lossCommRate
 * and manageRate. String setters pass values through StringUtils.rightTrim, while the rate setters
 * store doubles as given. Every field starts at an empty string or 0, and no setter checks ranges
 * or ties one rate to another.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhSectionReinsDtoBase implements Serializable {
  private static final long serialVersionUID = (long) FhSectionReinsDtoBase.class.getName().hashCode();
 
  private String treatyNo = "";
  
  private String sectionNo = "";
  
  private String reinsCode = "";
  
  private String reinsName = "";
  
  private double shareRate = 0;
  
  private double commRate = 0;
  
  private double proCommRate = 0;
  
  private String belongType = "";
  
  private String flag = "";
  
  /**
   * Kept apart from shareRate: nothing here derives one from the other, so a caller that needs
   * both must set both.
   */
  private double reinsShareRate = 0;
  
  private double maxPaidrate = 0;
  
  private double lossCommRate = 0;
  
  private double manageRate = 0;
  
  /** Constructor */
  public FhSectionReinsDtoBase() {
  }
  
  /** set methods and get methods */
  public void setTreatyNo(String p) {
  	treatyNo = StringUtils.rightTrim(p);
  }
  
  public String getTreatyNo() {
  	return treatyNo;
  }
  
  public void setSectionNo(String p) {
  	sectionNo = StringUtils.rightTrim(p);
  }
  
  public String getSectionNo() {
  	return sectionNo;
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
  
  public void setCommRate(double p) {
  	commRate = p;
  }
  
  public double getCommRate() {
  	return commRate;
  }
  
  public void setProCommRate(double p) {
  	proCommRate = p;
  }
  
  public double getProCommRate() {
  	return proCommRate;
  }
  
  public void setBelongType(String p) {
  	belongType = StringUtils.rightTrim(p);
  }
  
  public String getBelongType() {
  	return belongType;
  }
  
  public void setFlag(String p) {
  	flag = StringUtils.rightTrim(p);
  }
  
  public String getFlag() {
  	return flag;
  }

public double getReinsShareRate() {
	return reinsShareRate;
}

public void setReinsShareRate(double reinsShareRate) {
	this.reinsShareRate = reinsShareRate;
}

public double getMaxPaidrate() {
	return maxPaidrate;
}

public void setMaxPaidrate(double maxPaidrate) {
	this.maxPaidrate = maxPaidrate;
}

public double getLossCommRate() {
	return lossCommRate;
}

public void setLossCommRate(double lossCommRate) {
	this.lossCommRate = lossCommRate;
}

public double getManageRate() {
	return manageRate;
}

public void setManageRate(double manageRate) {
	this.manageRate = manageRate;
}


}
