/*
 * Holds one sub-voucher row as a serializable bean of private fields, each read and written only
 * through its own getter and setter. Every String setter stores what StringUtils.rightTrim returns
 * for its argument. The int, double and DateTime setters store the argument unchanged. Fields
 * start at "" for text, 0 or 0.0 for numbers and a fresh DateTime for the date, so a new instance
 * can be read before any setter runs. No method reads one field to set another, so setters may be
 * called in any order.
 */
package com.sylarix.reins.account.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Declares no constructor, so the compiler-supplied no-argument constructor builds each instance
 * with the field defaults declared below.
 */
public class AccSubVoucherDtoBase implements Serializable {

	/**
	 * Fixed serialization version: Java accepts a serialized instance only into a class with the
	 * same value, so this must change if a field change should make older streams fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * SuffixNo
	 */
	private int suffixNo = 0;
	
	/**
	 * VoucherNo
	 */
	private String voucherNo = "";
	
	/**
	 * BranchCode
	 */
	private String branchCode = "";
	
	/**
	 * CenterCode
	 */
	private String centerCode = "";
	
	/**
	 * YearMonth
	 */
	private String yearMonth = "";
	
	/**
	 * AccBookType
	 */
	private String accBookType = "";
	
	/**
	 * AccBookCode
	 */
	private String accBookCode = "";
	
	/**
	 * VoucherDate
	 */
	private DateTime voucherDate = new DateTime();
	
	/**
	 * ItemCode
	 */
	private String itemCode = "";
	
	/**
	 * DirectionCode
	 */
	private String directionCode = "";
	
	/**
	 * DirectionIdx
	 */
	private String directionIdx = "";
	
	/**
	 * DirectionIdxName
	 */
	private String directionIdxName = "";
	
	/**
	 * DirectionOther
	 */
	private String directionOther = "";
	
	/**
	 * Direction
	 */
	private String direction = "";
	
	/**
	 * F00
	 */
	private String f00 = "";
	
	/**
	 * F01
	 */
	private String f01 = "";
	
	/**
	 * F02
	 */
	private String f02 = "";
	
	/**
	 * F03
	 */
	private String f03 = "";
	
	/**
	 * F04
	 */
	private String f04 = "";
	
	/**
	 * F05
	 */
	private String f05 = "";
	
	/**
	 * F06
	 */
	private String f06 = "";
	
	/**
	 * F07
	 */
	private String f07 = "";
	
	/**
	 * F08
	 */
	private String f08 = "";
	
	/**
	 * F09
	 */
	private String f09 = "";
	
	/**
	 * F10
	 */
	private String f10 = "";
	
	/**
	 * F11
	 */
	private String f11 = "";
	
	/**
	 * F12
	 */
	private String f12 = "";
	
	/**
	 * F13
	 */
	private String f13 = "";
	
	/**
	 * F14
	 */
	private String f14 = "";
	
	/**
	 * F15
	 */
	private String f15 = "";
	
	/**
	 * F16
	 */
	private String f16 = "";
	
	/**
	 * F17
	 */
	private String f17 = "";
	
	/**
	 * F18
	 */
	private String f18 = "";
	
	/**
	 * F19
	 */
	private String f19 = "";
	
	/**
	 * F20
	 */
	private String f20 = "";
	
	/**
	 * F21
	 */
	private String f21 = "";
	
	/**
	 * F22
	 */
	private String f22 = "";
	
	/**
	 * F23
	 */
	private String f23 = "";
	
	/**
	 * F24
	 */
	private String f24 = "";
	
	/**
	 * F25
	 */
	private String f25 = "";
	
	/**
	 * F26
	 */
	private String f26 = "";
	
	/**
	 * F27
	 */
	private String f27 = "";
	
	/**
	 * F28
	 */
	private String f28 = "";
	
	/**
	 * F29
	 */
	private String f29 = "";
	
	/**
	 * F30
	 */
	private String f30 = "";
	
	/**
	 * F31
	 */
	private String f31 = "";
	
	/**
	 * F32
	 */
	private String f32 = "";
	
	/**
	 * F33
	 */
	private String f33 = "";
	
	/**
	 * F34
	 */
	private String f34 = "";
	
	/**
	 * F35
	 */
	private String f35 = "";
	
	/**
	 * F36
	 */
	private String f36 = "";
	
	/**
	 * F37
	 */
	private String f37 = "";
	
	/**
	 * F38
	 */
	private String f38 = "";
	
	/**
	 * F39
	 */
	private String f39 = "";
	
	/**
	 * F40
	 */
	private String f40 = "";
	
	/**
	 * S01
	 */
	private String s01 = "";
	
	/**
	 * S02
	 */
	private String s02 = "";
	
	/**
	 * S03
	 */
	private String s03 = "";
	
	/**
	 * S04
	 */
	private String s04 = "";
	
	/**
	 * S05
	 */
	private String s05 = "";
	
	/**
	 * S06
	 */
	private String s06 = "";
	
	/**
	 * S07
	 */
	private String s07 = "";
	
	/**
	 * S08
	 */
	private String s08 = "";
	
	/**
	 * S09
	 */
	private String s09 = "";
	
	/**
	 * S10
	 */
	private String s10 = "";
	
	/**
	 * Remark
	 */
	private String remark = "";
	
	/**
	 * CheckNo
	 */
	private String checkNo = "";
	
	/**
	 * Currency
	 */
	private String currency = "";
	
	/**
	 * ExchangeRate
	 */
	private double exchangeRate = 0.0;
	
	/**
	 * DebitSource
	 */
	private double debitSource = 0.0;
	
	/**
	 * CreditSource
	 */
	private double creditSource = 0.0;
	
	/**
	 * DebitDest
	 */
	private double debitDest = 0.0;
	
	/**
	 * CreditDest
	 */
	private double creditDest = 0.0;
	
	/**
	 * Flag
	 */
	private String flag = "";
	


    /**
     * Accepts any int, including negatives, with no range check.
     */
    public void setSuffixNo(int suffixNo) {
    	this.suffixNo = suffixNo;
    }
    
    /**
     * Returns a primitive, so there is no null case; because the field starts at 0, a result of 0
     * cannot tell an explicit setSuffixNo(0) from a value never set.
     */
    public int getSuffixNo() {
    	return suffixNo;
    }
    
    /**
     * The stored value is rightTrim's result, not the argument itself, so getVoucherNo may differ
     * from what was passed. The voucher number is a String here, whereas AccVoucherNoDtoBase holds
     * its voucherNo as a double.
     */
    public void setVoucherNo(String voucherNo) {
    	this.voucherNo = StringUtils.rightTrim(voucherNo);
    }
    
    public String getVoucherNo() {
    	return voucherNo;
    }
    
    public void setBranchCode(String branchCode) {
    	this.branchCode = StringUtils.rightTrim(branchCode);
    }
    
    public String getBranchCode() {
    	return branchCode;
    }
    
    public void setCenterCode(String centerCode) {
    	this.centerCode = StringUtils.rightTrim(centerCode);
    }
    
    public String getCenterCode() {
    	return centerCode;
    }
    
    /**
     * The text goes through rightTrim with no format or length check, so any string the caller
     * passes is kept.
     */
    public void setYearMonth(String yearMonth) {
    	this.yearMonth = StringUtils.rightTrim(yearMonth);
    }
    
    public String getYearMonth() {
    	return yearMonth;
    }
    
    public void setAccBookType(String accBookType) {
    	this.accBookType = StringUtils.rightTrim(accBookType);
    }
    
    public String getAccBookType() {
    	return accBookType;
    }
    
    /**
     * Book type and book code are set separately; nothing here checks that the code fits the type
     * already stored.
     */
    public void setAccBookCode(String accBookCode) {
    	this.accBookCode = StringUtils.rightTrim(accBookCode);
    }
    
    public String getAccBookCode() {
    	return accBookCode;
    }
    
    /**
     * Keeps the given DateTime reference without copying it. Passing null replaces the instance
     * created at construction, after which getVoucherDate returns null.
     */
    public void setVoucherDate(DateTime voucherDate) {
    	this.voucherDate = voucherDate;
    }
    
    /**
     * Returns the stored reference itself, so the caller and this DTO hold the same DateTime
     * object.
     */
    public DateTime getVoucherDate() {
    	return voucherDate;
    }
    
    public void setItemCode(String itemCode) {
    	this.itemCode = StringUtils.rightTrim(itemCode);
    }
    
    public String getItemCode() {
    	return itemCode;
    }
    
    /**
     * The directionCode, directionIdx, directionIdxName, directionOther and direction setters each
     * write only their own field; none clears or derives another.
     */
    public void setDirectionCode(String directionCode) {
    	this.directionCode = StringUtils.rightTrim(directionCode);
    }
    
    public String getDirectionCode() {
    	return directionCode;
    }
    
    public void setDirectionIdx(String directionIdx) {
    	this.directionIdx = StringUtils.rightTrim(directionIdx);
    }
    
    public String getDirectionIdx() {
    	return directionIdx;
    }
    
    public void setDirectionIdxName(String directionIdxName) {
    	this.directionIdxName = StringUtils.rightTrim(directionIdxName);
    }
    
    public String getDirectionIdxName() {
    	return directionIdxName;
    }
    
    public void setDirectionOther(String directionOther) {
    	this.directionOther = StringUtils.rightTrim(directionOther);
    }
    
    public String getDirectionOther() {
    	return directionOther;
    }
    
    public void setDirection(String direction) {
    	this.direction = StringUtils.rightTrim(direction);
    }
    
    public String getDirection() {
    	return direction;
    }
    
    /**
     * setF00 through setF40 cover 41 String fields, and setS01 through setS10 cover ten more. Each
     * pair runs rightTrim on write and returns the field as is on read, so adding one means
     * writing the field, its default and both methods by hand.
     */
    public void setF00(String f00) {
    	this.f00 = StringUtils.rightTrim(f00);
    }
    
    /**
     * A String is immutable, so a caller cannot change this field through the returned value; only
     * setF00 changes it.
     */
    public String getF00() {
    	return f00;
    }
    
    public void setF01(String f01) {
    	this.f01 = StringUtils.rightTrim(f01);
    }
    
    public String getF01() {
    	return f01;
    }
    
    public void setF02(String f02) {
    	this.f02 = StringUtils.rightTrim(f02);
    }
    
    public String getF02() {
    	return f02;
    }
    
    public void setF03(String f03) {
    	this.f03 = StringUtils.rightTrim(f03);
    }
    
    public String getF03() {
    	return f03;
    }
    
    public void setF04(String f04) {
    	this.f04 = StringUtils.rightTrim(f04);
    }
    
    public String getF04() {
    	return f04;
    }
    
    public void setF05(String f05) {
    	this.f05 = StringUtils.rightTrim(f05);
    }
    
    public String getF05() {
    	return f05;
    }
    
    public void setF06(String f06) {
    	this.f06 = StringUtils.rightTrim(f06);
    }
    
    public String getF06() {
    	return f06;
    }
    
    public void setF07(String f07) {
    	this.f07 = StringUtils.rightTrim(f07);
    }
    
    public String getF07() {
    	return f07;
    }
    
    public void setF08(String f08) {
    	this.f08 = StringUtils.rightTrim(f08);
    }
    
    public String getF08() {
    	return f08;
    }
    
    public void setF09(String f09) {
    	this.f09 = StringUtils.rightTrim(f09);
    }
    
    public String getF09() {
    	return f09;
    }
    
    /**
     * Every two-digit suffix from 00 to 40 has a field and both accessors, so index 10 maps to
     * setF10 and getF10 with no gaps.
     */
    public void setF10(String f10) {
    	this.f10 = StringUtils.rightTrim(f10);
    }
    
    public String getF10() {
    	return f10;
    }
    
    public void setF11(String f11) {
    	this.f11 = StringUtils.rightTrim(f11);
    }
    
    public String getF11() {
    	return f11;
    }
    
    public void setF12(String f12) {
    	this.f12 = StringUtils.rightTrim(f12);
    }
    
    public String getF12() {
    	return f12;
    }
    
    public void setF13(String f13) {
    	this.f13 = StringUtils.rightTrim(f13);
    }
    
    public String getF13() {
    	return f13;
    }
    
    public void setF14(String f14) {
    	this.f14 = StringUtils.rightTrim(f14);
    }
    
    public String getF14() {
    	return f14;
    }
    
    public void setF15(String f15) {
    	this.f15 = StringUtils.rightTrim(f15);
    }
    
    public String getF15() {
    	return f15;
    }
    
    public void setF16(String f16) {
    	this.f16 = StringUtils.rightTrim(f16);
    }
    
    public String getF16() {
    	return f16;
    }
    
    public void setF17(String f17) {
    	this.f17 = StringUtils.rightTrim(f17);
    }
    
    public String getF17() {
    	return f17;
    }
    
    public void setF18(String f18) {
    	this.f18 = StringUtils.rightTrim(f18);
    }
    
    public String getF18() {
    	return f18;
    }
    
    public void setF19(String f19) {
    	this.f19 = StringUtils.rightTrim(f19);
    }
    
    public String getF19() {
    	return f19;
    }
    
    public void setF20(String f20) {
    	this.f20 = StringUtils.rightTrim(f20);
    }
    
    public String getF20() {
    	return f20;
    }
    
    public void setF21(String f21) {
    	this.f21 = StringUtils.rightTrim(f21);
    }
    
    public String getF21() {
    	return f21;
    }
    
    public void setF22(String f22) {
    	this.f22 = StringUtils.rightTrim(f22);
    }
    
    public String getF22() {
    	return f22;
    }
    
    public void setF23(String f23) {
    	this.f23 = StringUtils.rightTrim(f23);
    }
    
    public String getF23() {
    	return f23;
    }
    
    public void setF24(String f24) {
    	this.f24 = StringUtils.rightTrim(f24);
    }
    
    public String getF24() {
    	return f24;
    }
    
    public void setF25(String f25) {
    	this.f25 = StringUtils.rightTrim(f25);
    }
    
    public String getF25() {
    	return f25;
    }
    
    public void setF26(String f26) {
    	this.f26 = StringUtils.rightTrim(f26);
    }
    
    public String getF26() {
    	return f26;
    }
    
    public void setF27(String f27) {
    	this.f27 = StringUtils.rightTrim(f27);
    }
    
    public String getF27() {
    	return f27;
    }
    
    public void setF28(String f28) {
    	this.f28 = StringUtils.rightTrim(f28);
    }
    
    public String getF28() {
    	return f28;
    }
    
    public void setF29(String f29) {
    	this.f29 = StringUtils.rightTrim(f29);
    }
    
    public String getF29() {
    	return f29;
    }
    
    public void setF30(String f30) {
    	this.f30 = StringUtils.rightTrim(f30);
    }
    
    public String getF30() {
    	return f30;
    }
    
    public void setF31(String f31) {
    	this.f31 = StringUtils.rightTrim(f31);
    }
    
    public String getF31() {
    	return f31;
    }
    
    public void setF32(String f32) {
    	this.f32 = StringUtils.rightTrim(f32);
    }
    
    public String getF32() {
    	return f32;
    }
    
    public void setF33(String f33) {
    	this.f33 = StringUtils.rightTrim(f33);
    }
    
    public String getF33() {
    	return f33;
    }
    
    public void setF34(String f34) {
    	this.f34 = StringUtils.rightTrim(f34);
    }
    
    public String getF34() {
    	return f34;
    }
    
    public void setF35(String f35) {
    	this.f35 = StringUtils.rightTrim(f35);
    }
    
    public String getF35() {
    	return f35;
    }
    
    public void setF36(String f36) {
    	this.f36 = StringUtils.rightTrim(f36);
    }
    
    public String getF36() {
    	return f36;
    }
    
    public void setF37(String f37) {
    	this.f37 = StringUtils.rightTrim(f37);
    }
    
    public String getF37() {
    	return f37;
    }
    
    public void setF38(String f38) {
    	this.f38 = StringUtils.rightTrim(f38);
    }
    
    public String getF38() {
    	return f38;
    }
    
    public void setF39(String f39) {
    	this.f39 = StringUtils.rightTrim(f39);
    }
    
    public String getF39() {
    	return f39;
    }
    
    /**
     * F40 ends the F series; a 42nd value has no field unless one is added.
     */
    public void setF40(String f40) {
    	this.f40 = StringUtils.rightTrim(f40);
    }
    
    public String getF40() {
    	return f40;
    }
    
    /**
     * The S series starts at 01 rather than 00, so its ten fields run from S01 to S10 and there is
     * no setS00.
     */
    public void setS01(String s01) {
    	this.s01 = StringUtils.rightTrim(s01);
    }
    
    public String getS01() {
    	return s01;
    }
    
    public void setS02(String s02) {
    	this.s02 = StringUtils.rightTrim(s02);
    }
    
    public String getS02() {
    	return s02;
    }
    
    public void setS03(String s03) {
    	this.s03 = StringUtils.rightTrim(s03);
    }
    
    public String getS03() {
    	return s03;
    }
    
    public void setS04(String s04) {
    	this.s04 = StringUtils.rightTrim(s04);
    }
    
    public String getS04() {
    	return s04;
    }
    
    public void setS05(String s05) {
    	this.s05 = StringUtils.rightTrim(s05);
    }
    
    public String getS05() {
    	return s05;
    }
    
    public void setS06(String s06) {
    	this.s06 = StringUtils.rightTrim(s06);
    }
    
    public String getS06() {
    	return s06;
    }
    
    public void setS07(String s07) {
    	this.s07 = StringUtils.rightTrim(s07);
    }
    
    public String getS07() {
    	return s07;
    }
    
    public void setS08(String s08) {
    	this.s08 = StringUtils.rightTrim(s08);
    }
    
    public String getS08() {
    	return s08;
    }
    
    public void setS09(String s09) {
    	this.s09 = StringUtils.rightTrim(s09);
    }
    
    public String getS09() {
    	return s09;
    }
    
    public void setS10(String s10) {
    	this.s10 = StringUtils.rightTrim(s10);
    }
    
    public String getS10() {
    	return s10;
    }
    
    /**
     * Remark goes through rightTrim here, while PrpJpayRefDetailDto stores its own Remark as
     * passed, without rightTrim.
     */
    public void setRemark(String remark) {
    	this.remark = StringUtils.rightTrim(remark);
    }
    
    public String getRemark() {
    	return remark;
    }
    
    /**
     * The check number is held as a String, so this class never converts a value such as "000123"
     * to the number 123; rightTrim still applies.
     */
    public void setCheckNo(String checkNo) {
    	this.checkNo = StringUtils.rightTrim(checkNo);
    }
    
    public String getCheckNo() {
    	return checkNo;
    }
    
    /**
     * Currency is free text; nothing here ties it to exchangeRate or checks it against any list of
     * codes.
     */
    public void setCurrency(String currency) {
    	this.currency = StringUtils.rightTrim(currency);
    }
    
    public String getCurrency() {
    	return currency;
    }
    
    /**
     * Stored as a double with no rounding and no check for zero or sign. No method multiplies by
     * it: after setExchangeRate(7.1) and setDebitSource(100), getDebitDest still returns 0.0, not
     * 710, until setDebitDest is called.
     */
    public void setExchangeRate(double exchangeRate) {
    	this.exchangeRate = exchangeRate;
    }
    
    public double getExchangeRate() {
    	return exchangeRate;
    }
    
    /**
     * Debit and credit source are separate fields, so both can be nonzero on one row, and neither
     * setter clears the other.
     */
    public void setDebitSource(double debitSource) {
    	this.debitSource = debitSource;
    }
    
    public double getDebitSource() {
    	return debitSource;
    }
    
    /**
     * No decimal rounding is applied, so a sum the caller computes as 0.1 + 0.2 is stored as
     * 0.30000000000000004.
     */
    public void setCreditSource(double creditSource) {
    	this.creditSource = creditSource;
    }
    
    public double getCreditSource() {
    	return creditSource;
    }
    
    /**
     * The destination amounts are set only by the caller; they are never derived from the source
     * amounts and the rate.
     */
    public void setDebitDest(double debitDest) {
    	this.debitDest = debitDest;
    }
    
    public double getDebitDest() {
    	return debitDest;
    }
    
    public void setCreditDest(double creditDest) {
    	this.creditDest = creditDest;
    }
    
    public double getCreditDest() {
    	return creditDest;
    }
    
    /**
     * Flag is stored through rightTrim, and this class gives no value of it any special handling.
     */
    public void setFlag(String flag) {
    	this.flag = StringUtils.rightTrim(flag);
    }
    
    public String getFlag() {
    	return flag;
    }
}
