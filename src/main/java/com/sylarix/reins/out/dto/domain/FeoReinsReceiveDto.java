/*
 * Extends the receiving-reinsurer bean with display names, boolean flags, a share count, a nested
 * collection and a few amounts. Unlike the base class, the setters here store their arguments as
 * given, without rightTrim. Each boolean stands beside a String flag in the base class, and no
 * setter keeps the pair in step.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 再保人（feo_reins_receive）的DTO类，附带页面展示用的扩展字段。
 */
public class FeoReinsReceiveDto extends FeoReinsReceiveDtoBase implements
        Serializable {

    public FeoReinsReceiveDto() {
    }

    /**
     * These have no initializer, so longName and reinsLongName start as null, not "" like the base
     * strings.
     */
    private String longName; // 币别名称
    private String reinsLongName; // 支付代码名称
    /**
     * setFacFlagBln(true) leaves the inherited facFlag string untouched.
     */
    private boolean facFlagBln; // 摊回标志
    private boolean currencyFlagBln; // 币别是否一致
    private boolean reinsTypeBln; // 分出分入类别
    private int finalReinsNum; // 份额个数

    /**
     * Starts as an empty raw ArrayList. getFeoFReinsReceiveList returns this same object, so
     * callers may add to it in place, while the setter replaces the reference and can store null.
     */
    private Collection feoFReinsReceiveList = new ArrayList(); // 摊回再保人表
    private double deductibleValue = 0.0;//免赔额
    /**
     * certiNo and withholdFlag default to "", while preFacAmount starts at 0.0 by Java's default
     * for an uninitialized double.
     */
    private String certiNo = "";//再保合同号
    private String withholdFlag = ""; //暂扣比例标志
    private double preFacAmount;//上期未满期

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public String getLongName() {
        return longName;
    }

    public void setReinsLongName(String reinsLongName) {
        this.reinsLongName = reinsLongName;
    }

    public String getReinsLongName() {
        return reinsLongName;
    }

    public void setFacFlagBln(boolean facFlagBln) {
        this.facFlagBln = facFlagBln;
    }

    public boolean getFacFlagBln() {
        return facFlagBln;
    }

    public void setCurrencyFlagBln(boolean currencyFlagBln) {
        this.currencyFlagBln = currencyFlagBln;
    }

    public boolean getCurrencyFlagBln() {
        return currencyFlagBln;
    }

    public void setReinsTypeBln(boolean reinsTypeBln) {
        this.reinsTypeBln = reinsTypeBln;
    }

    public boolean getReinsTypeBln() {
        return reinsTypeBln;
    }

    public void setFinalReinsNum(int finalReinsNum) {
        this.finalReinsNum = finalReinsNum;
    }

    public int getFinalReinsNum() {
        return finalReinsNum;
    }

    public Collection getFeoFReinsReceiveList() {
        return feoFReinsReceiveList;
    }

    public void setFeoFReinsReceiveList(Collection feoFReinsReceiveList) {
        this.feoFReinsReceiveList = feoFReinsReceiveList;
    }

    public double getDeductibleValue() {
        return deductibleValue;
    }

    public void setDeductibleValue(double deductibleValue) {
        this.deductibleValue = deductibleValue;
    }

	public String getCertiNo() {
		return certiNo;
	}

	public void setCertiNo(String certiNo) {
		this.certiNo = certiNo;
	}

	public double getPreFacAmount() {
		return preFacAmount;
	}

	public void setPreFacAmount(double preFacAmount) {
		this.preFacAmount = preFacAmount;
	}

    public String getWithholdFlag() {
        return withholdFlag;
    }

    public void setWithholdFlag(String withholdFlag) {
        this.withholdFlag = withholdFlag;
    }
}
