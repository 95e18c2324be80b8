// Stands in for the account system (voucher API): AccSubVoucherSchema.
package com.sylarix.account.schema;

import java.io.Serializable;

/** One voucher line; the amounts are decimal text, "0" until set. */
public class AccSubVoucherSchema implements Serializable {
    private String checkNo = "";
    private String creditDest = "0";
    private String creditSource = "0";
    private String currency = "";
    private String debitDest = "0";
    private String debitSource = "0";
    private String directionIdx = "";
    private String directionOther = "";
    private String exchangeRate = "";
    private String f01 = "";
    private String f05 = "";
    private String f21 = "";
    private String f22 = "";
    private String f23 = "";
    private String f26 = "";
    private String f29 = "";
    private String flag = "";
    private String itemCode = "";
    private String accBookCode = "";
    private String accBookType = "";
    private String centerCode = "";
    private String f02 = "";
    private String f03 = "";
    private String f04 = "";
    private String f06 = "";
    private String f07 = "";
    private String f08 = "";
    private String f09 = "";
    private String f10 = "";
    private String f11 = "";
    private String f12 = "";
    private String f13 = "";
    private String f14 = "";
    private String f15 = "";
    private String f16 = "";
    private String f17 = "";
    private String f18 = "";
    private String f19 = "";
    private String f20 = "";
    private String f24 = "";
    private String f25 = "";
    private String f27 = "";
    private String f28 = "";
    private String f30 = "";
    private String remark = "";
    private String suffixNo = "";
    private String voucherDate = "";
    private String voucherNo = "";
    private String yearMonth = "";

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getCreditDest() {
        return creditDest;
    }

    public void setCreditDest(String creditDest) {
        this.creditDest = creditDest;
    }

    public String getCreditSource() {
        return creditSource;
    }

    public void setCreditSource(String creditSource) {
        this.creditSource = creditSource;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDebitDest() {
        return debitDest;
    }

    public void setDebitDest(String debitDest) {
        this.debitDest = debitDest;
    }

    public String getDebitSource() {
        return debitSource;
    }

    public void setDebitSource(String debitSource) {
        this.debitSource = debitSource;
    }

    public String getDirectionIdx() {
        return directionIdx;
    }

    public void setDirectionIdx(String directionIdx) {
        this.directionIdx = directionIdx;
    }

    public String getDirectionOther() {
        return directionOther;
    }

    public void setDirectionOther(String directionOther) {
        this.directionOther = directionOther;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getF01() {
        return f01;
    }

    public void setF01(String f01) {
        this.f01 = f01;
    }

    public String getF05() {
        return f05;
    }

    public void setF05(String f05) {
        this.f05 = f05;
    }

    public String getF21() {
        return f21;
    }

    public void setF21(String f21) {
        this.f21 = f21;
    }

    public String getF22() {
        return f22;
    }

    public void setF22(String f22) {
        this.f22 = f22;
    }

    public String getF23() {
        return f23;
    }

    public void setF23(String f23) {
        this.f23 = f23;
    }

    public String getF26() {
        return f26;
    }

    public void setF26(String f26) {
        this.f26 = f26;
    }

    public String getF29() {
        return f29;
    }

    public void setF29(String f29) {
        this.f29 = f29;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getAccBookCode() {
        return accBookCode;
    }

    public void setAccBookCode(String accBookCode) {
        this.accBookCode = accBookCode;
    }

    public String getAccBookType() {
        return accBookType;
    }

    public void setAccBookType(String accBookType) {
        this.accBookType = accBookType;
    }

    public String getCenterCode() {
        return centerCode;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public String getF02() {
        return f02;
    }

    public void setF02(String f02) {
        this.f02 = f02;
    }

    public String getF03() {
        return f03;
    }

    public void setF03(String f03) {
        this.f03 = f03;
    }

    public String getF04() {
        return f04;
    }

    public void setF04(String f04) {
        this.f04 = f04;
    }

    public String getF06() {
        return f06;
    }

    public void setF06(String f06) {
        this.f06 = f06;
    }

    public String getF07() {
        return f07;
    }

    public void setF07(String f07) {
        this.f07 = f07;
    }

    public String getF08() {
        return f08;
    }

    public void setF08(String f08) {
        this.f08 = f08;
    }

    public String getF09() {
        return f09;
    }

    public void setF09(String f09) {
        this.f09 = f09;
    }

    public String getF10() {
        return f10;
    }

    public void setF10(String f10) {
        this.f10 = f10;
    }

    public String getF11() {
        return f11;
    }

    public void setF11(String f11) {
        this.f11 = f11;
    }

    public String getF12() {
        return f12;
    }

    public void setF12(String f12) {
        this.f12 = f12;
    }

    public String getF13() {
        return f13;
    }

    public void setF13(String f13) {
        this.f13 = f13;
    }

    public String getF14() {
        return f14;
    }

    public void setF14(String f14) {
        this.f14 = f14;
    }

    public String getF15() {
        return f15;
    }

    public void setF15(String f15) {
        this.f15 = f15;
    }

    public String getF16() {
        return f16;
    }

    public void setF16(String f16) {
        this.f16 = f16;
    }

    public String getF17() {
        return f17;
    }

    public void setF17(String f17) {
        this.f17 = f17;
    }

    public String getF18() {
        return f18;
    }

    public void setF18(String f18) {
        this.f18 = f18;
    }

    public String getF19() {
        return f19;
    }

    public void setF19(String f19) {
        this.f19 = f19;
    }

    public String getF20() {
        return f20;
    }

    public void setF20(String f20) {
        this.f20 = f20;
    }

    public String getF24() {
        return f24;
    }

    public void setF24(String f24) {
        this.f24 = f24;
    }

    public String getF25() {
        return f25;
    }

    public void setF25(String f25) {
        this.f25 = f25;
    }

    public String getF27() {
        return f27;
    }

    public void setF27(String f27) {
        this.f27 = f27;
    }

    public String getF28() {
        return f28;
    }

    public void setF28(String f28) {
        this.f28 = f28;
    }

    public String getF30() {
        return f30;
    }

    public void setF30(String f30) {
        this.f30 = f30;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** Copies every field of the other line into this one. */
    public void setSchema(AccSubVoucherSchema other) {
        for (java.lang.reflect.Field field : AccSubVoucherSchema.class.getDeclaredFields()) {
            try {
                field.set(this, field.get(other));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public String getSuffixNo() {
        return suffixNo;
    }

    public void setSuffixNo(String suffixNo) {
        this.suffixNo = suffixNo;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
