/*
 * Holds one merged item row as strings only: an account code, an item code and name, an
 * fReinsCode, and ten pairs of rate and value strings whose names share a suffix. Unlike the other
 * DTOs here, it does not implement Serializable, and its setters store values exactly as passed,
 * with no trimming, so null can be stored. Numbers are kept as text, so any parsing or formatting
 * falls to the caller.
 */
package com.sylarix.reins.common.dto.domain;

public class MergeFzItemDto  {
    private String accNo = ""; //账户代码
    private String strItemCode = ""; //款项类别代码
    private String strItemName = ""; //款项类别名称
    /**
     * Each rate field is paired with a value field of the same suffix. The two are set separately,
     * and nothing in this class keeps them consistent with each other.
     */
    private String sumItemRate01 = ""; //变动费
    private String sumItemValueStr01 = ""; //变动费
    private String sumItemRate02 = ""; //账户剩余
    private String sumItemValueStr02 = ""; //账户剩余
    private String sumItemRate03 = ""; //自定义
    private String sumItemValueStr03 = ""; //自定义
    private String sumItemRate04 = ""; //超赔
    private String sumItemValueStr04 = ""; //超赔
    private String sumItemRate05 = ""; //成数余
    private String sumItemValueStr05 = ""; //成数余
    /**
     * fReinsCode sits between the pairs but belongs to none of them; its accessors are
     * getFReinsCode and setFReinsCode.
     */
    private String fReinsCode = "";
    /**
     * Suffixes are strings, not numbers: 010 and 012 are distinct from 01 and 02 and from a bare
     * 10, so getSumItemRate010 and getSumItemRate01 read different fields.
     */
    private String sumItemRate010 = ""; //行政管理费
    private String sumItemValueStr010 = ""; //行政管理费
    private String sumItemRate012 = ""; //备付金
    private String sumItemValueStr012 = ""; //备付金
    /**
     * The 081 pair is declared before the 080 pair, and their accessors follow the same order.
     */
    private String sumItemRate081 = ""; //费用利息
    private String sumItemValueStr081 = ""; //费用利息
    private String sumItemRate080 = ""; //金额利息
    private String sumItemValueStr080 = ""; //金额利息
    /**
     * The 09 pair is the last of the ten, and its suffix is written 09, not 9.
     */
    private String sumItemRate09 = ""; //赔款 09
    private String sumItemValueStr09 = ""; //赔款 09

    /**
     * Calls only Object's constructor; every field already starts as an empty string from its
     * initializer.
     */
    public MergeFzItemDto() {
        super();
    }

    public String getAccNo() {
       return accNo;
    }

    /**
     * Like every setter in this class, stores the argument unchanged, so a null or padded string
     * passed in comes back the same from the getter.
     */
    public void setAccNo(String accNo) {
       this.accNo = accNo;
    }

    public String getStrItemCode() {
       return strItemCode;
    }

    public void setStrItemCode(String strItemCode) {
       this.strItemCode = strItemCode;
    }

    public String getStrItemName() {
       return strItemName;
    }

    public void setStrItemName(String strItemName) {
       this.strItemName = strItemName;
    }

    /**
     * Rates are strings, so a value such as "0.25" is neither checked nor converted, and the
     * default empty string cannot be told apart from an empty string set on purpose.
     */
    public String getSumItemRate01() {
       return sumItemRate01;
    }

    public void setSumItemRate01(String sumItemRate01) {
       this.sumItemRate01 = sumItemRate01;
    }

    public String getSumItemValueStr01() {
       return sumItemValueStr01;
    }

    public void setSumItemValueStr01(String sumItemValueStr01) {
       this.sumItemValueStr01 = sumItemValueStr01;
    }

    public String getSumItemRate02() {
       return sumItemRate02;
    }

    public void setSumItemRate02(String sumItemRate02) {
       this.sumItemRate02 = sumItemRate02;
    }

    public String getSumItemValueStr02() {
       return sumItemValueStr02;
    }

    public void setSumItemValueStr02(String sumItemValueStr02) {
       this.sumItemValueStr02 = sumItemValueStr02;
    }

    public String getSumItemRate03() {
       return sumItemRate03;
    }

    public void setSumItemRate03(String sumItemRate03) {
       this.sumItemRate03 = sumItemRate03;
    }

    public String getSumItemValueStr03() {
       return sumItemValueStr03;
    }

    public void setSumItemValueStr03(String sumItemValueStr03) {
       this.sumItemValueStr03 = sumItemValueStr03;
    }

    public String getSumItemRate04() {
       return sumItemRate04;
    }

    public void setSumItemRate04(String sumItemRate04) {
       this.sumItemRate04 = sumItemRate04;
    }

    public String getSumItemValueStr04() {
       return sumItemValueStr04;
    }

    public void setSumItemValueStr04(String sumItemValueStr04) {
       this.sumItemValueStr04 = sumItemValueStr04;
    }

    public String getSumItemRate05() {
       return sumItemRate05;
    }

    public void setSumItemRate05(String sumItemRate05) {
       this.sumItemRate05 = sumItemRate05;
    }

    public String getSumItemValueStr05() {
       return sumItemValueStr05;
    }

    public void setSumItemValueStr05(String sumItemValueStr05) {
       this.sumItemValueStr05 = sumItemValueStr05;
    }

    public String getFReinsCode() {
       return fReinsCode;
    }

    public void setFReinsCode(String fReinsCode) {
       this.fReinsCode = fReinsCode;
    }

    public String getSumItemRate010() {
       return sumItemRate010;
    }

    public void setSumItemRate010(String sumItemRate010) {
       this.sumItemRate010 = sumItemRate010;
    }

    public String getSumItemValueStr010() {
       return sumItemValueStr010;
    }

    public void setSumItemValueStr010(String sumItemValueStr010) {
       this.sumItemValueStr010 = sumItemValueStr010;
    }

    public String getSumItemRate012() {
       return sumItemRate012;
    }

    public void setSumItemRate012(String sumItemRate012) {
       this.sumItemRate012 = sumItemRate012;
    }

    public String getSumItemValueStr012() {
       return sumItemValueStr012;
    }

    public void setSumItemValueStr012(String sumItemValueStr012) {
       this.sumItemValueStr012 = sumItemValueStr012;
    }

    public String getSumItemRate081() {
       return sumItemRate081;
    }

    public void setSumItemRate081(String sumItemRate081) {
       this.sumItemRate081 = sumItemRate081;
    }

    public String getSumItemValueStr081() {
       return sumItemValueStr081;
    }

    public void setSumItemValueStr081(String sumItemValueStr081) {
       this.sumItemValueStr081 = sumItemValueStr081;
    }

    public String getSumItemRate080() {
       return sumItemRate080;
    }

    public void setSumItemRate080(String sumItemRate080) {
       this.sumItemRate080 = sumItemRate080;
    }

    public String getSumItemValueStr080() {
       return sumItemValueStr080;
    }

    public void setSumItemValueStr080(String sumItemValueStr080) {
       this.sumItemValueStr080 = sumItemValueStr080;
    }

    public String getSumItemRate09() {
       return sumItemRate09;
    }

    public void setSumItemRate09(String sumItemRate09) {
       this.sumItemRate09 = sumItemRate09;
    }

    public String getSumItemValueStr09() {
       return sumItemValueStr09;
    }

    public void setSumItemValueStr09(String sumItemValueStr09) {
       this.sumItemValueStr09 = sumItemValueStr09;
    }

}
