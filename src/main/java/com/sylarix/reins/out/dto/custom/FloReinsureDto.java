/*
 * Describes one reinsurer line: a name, a share rate, an amount and a flag. The share rate is held
 * as a String, so any parsing or formatting is left to the caller. Fields default to empty strings
 * and 0.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class FloReinsureDto implements Serializable{

  //再保人名称
  private String ReinsName  = "";
  //再保人分保比例
  private String ShareRate  = "";
  //再保人再话费金额
  private double PayValue   = 0;
  //是否合约分出分分保
  private String IsSca = "";

    /**
     * Bean introspection of getIsSca and setIsSca gives the property "isSca", even though the
     * field is spelled IsSca.
     */
    public String getIsSca() {
        return IsSca;
    }

    public void setIsSca(String isSca) {
        IsSca = isSca;
    }

    public FloReinsureDto() {

  }

public String getReinsName() {
    return ReinsName;
}

public void setReinsName(String reinsName) {
    ReinsName = reinsName;
}

public String getShareRate() {
    return ShareRate;
}

/**
 * The rate is stored exactly as given, with no check that it is numeric or in any range.
 */
public void setShareRate(String shareRate) {
    ShareRate = shareRate;
}

public double getPayValue() {
    return PayValue;
}

public void setPayValue(double payValue) {
    PayValue = payValue;
}

}
