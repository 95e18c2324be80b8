/*
 * Holds one coinsurance participant of a treaty: its code, name, share rate, chief flag and
 * status. Each string setter stores StringUtils.rightTrim of its argument, while setShareRate
 * stores the double exactly as given. Strings start empty and the rate starts at 0, so a fresh
 * instance never returns null from its getters.
 */
package com.sylarix.reins.coins.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 *  <p>Title: FhCoinsDtoBase</p>
 *  <p>Description: 摘要描述FhCoins表Dto的基底類</p>
 */
public class FhCoinsDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

    private String treatyNo = "";//合約號碼
    private String coinsCode = "";//分保公司代碼
    private String coinsName = "";//分保公司名稱
    /**
     * A plain double with no range or scale check. A negative value or a value above 1 is stored
     * unchanged, and nothing here requires the rates of a treaty's participants to add up to any
     * total.
     */
    private double shareRate = 0;//分保比例
    private String chiefFlag = "";//首席代表
    private String flag = "";//狀態

    public void setTreatyNo(String treatyNo) {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    public void setCoinsCode(String coinsCode) {
        this.coinsCode = StringUtils.rightTrim(coinsCode);
    }

    public String getCoinsCode() {
        return this.coinsCode;
    }

    public void setCoinsName(String coinsName) {
        this.coinsName = StringUtils.rightTrim(coinsName);
    }

    public String getCoinsName() {
        return this.coinsName;
    }

    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }

    public double getShareRate() {
        return this.shareRate;
    }

    public void setChiefFlag(String chiefFlag) {
        this.chiefFlag = StringUtils.rightTrim(chiefFlag);
    }

    public String getChiefFlag() {
        return this.chiefFlag;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

}
