/*
 * Serializable data holder for one plane record: private fields, each with one getter and one
 * setter and no other behaviour. Strings default to empty, numbers to 0 and the two DateTime
 * fields to new DateTime() instances, so a freshly built object returns no null from any getter.
 * String setters store the StringUtils.rightTrim result of their argument, while the double and
 * DateTime setters store the argument unchanged. FcoPlaneDto inherits all of this, and no setter
 * depends on another having been called first.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FcoPlaneDtoBase implements Serializable{

    private String noticeNo = "";
    private String policyNo = "";
    private double serialNo = 0;
    private String planeNo = "";
    private String planeType = "";
    /**
     * Kept as text rather than a number, so it is right-trimmed like the other strings and any
     * format is accepted; comparing years needs parsing by the caller.
     */
    private String makeYear = "";
    /**
     * Stored as a double: a count of 150 reads back as 150.0, and fractional or negative values
     * are not rejected.
     */
    private double seatCount = 0;
    private String flyRange = "";
    private String riskCode = "";
    /**
     * passengerFlux and goodsFlux are free text rather than numbers, so they cannot be summed or
     * compared numerically without parsing.
     */
    private String passengerFlux = "";
    private String goodsFlux = "";
    /**
     * maxPlaneValue and averageValue are independent: nothing here derives one from the other or
     * keeps averageValue at or below maxPlaneValue.
     */
    private double maxPlaneValue = 0;
    private double averageValue = 0;

    private double towerH = 0;
    private double towerW = 0;
    private double towerL = 0;
    private String planeUsage = "";
    private String periodFlag = "";
    private String leaseMode = "";
    /**
     * Each instance builds its own DateTime objects at construction, so two fresh DTOs do not
     * share a date object until a setter puts the same reference into both.
     */
    private DateTime startDate = new DateTime();
    private DateTime endDate = new DateTime();
    private String remarks = "";
    private String recoverFlag = "";
    private String validFlag = "";
    private String flag = "";

    public FcoPlaneDtoBase() {
    }

    public void setNoticeNo(String noticeNo) {
        // The parameter is replaced with the StringUtils.rightTrim result before assignment; the
        // same pattern appears in every String setter of this class.
        noticeNo = StringUtils.rightTrim(noticeNo);
        this.noticeNo = noticeNo;
    }

    public String getNoticeNo() {
        return noticeNo;
    }

    public void setPolicyNo(String policyNo) {
        policyNo = StringUtils.rightTrim(policyNo);
        this.policyNo = policyNo;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setSerialNo(double serialNo) {
        this.serialNo = serialNo;
    }

    public double getSerialNo() {
        return serialNo;
    }

    public void setPlaneNo(String planeNo) {
        planeNo = StringUtils.rightTrim(planeNo);
        this.planeNo = planeNo;
    }

    public String getPlaneNo() {
        return planeNo;
    }

    public void setPlaneType(String planeType) {
        planeType = StringUtils.rightTrim(planeType);
        this.planeType = planeType;
    }

    public String getPlaneType() {
        return planeType;
    }

    public void setMakeYear(String makeYear) {
        makeYear = StringUtils.rightTrim(makeYear);
        this.makeYear = makeYear;
    }

    public String getMakeYear() {
        return makeYear;
    }

    public void setSeatCount(double seatCount) {
        this.seatCount = seatCount;
    }

    public double getSeatCount() {
        return seatCount;
    }

    public void setFlyRange(String flyRange) {
        flyRange = StringUtils.rightTrim(flyRange);
        this.flyRange = flyRange;
    }

    public String getFlyRange() {
        return flyRange;
    }

    public void setRiskCode(String riskCode) {
        riskCode = StringUtils.rightTrim(riskCode);
        this.riskCode = riskCode;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setPassengerFlux(String passengerFlux) {
        passengerFlux = StringUtils.rightTrim(passengerFlux);
        this.passengerFlux = passengerFlux;
    }

    public String getPassengerFlux() {
        return passengerFlux;
    }

    public void setGoodsFlux(String goodsFlux) {
        goodsFlux = StringUtils.rightTrim(goodsFlux);
        this.goodsFlux = goodsFlux;
    }

    public String getGoodsFlux() {
        return goodsFlux;
    }

    public void setMaxPlaneValue(double maxPlaneValue) {
        this.maxPlaneValue = maxPlaneValue;
    }

    public double getMaxPlaneValue() {
        return maxPlaneValue;
    }

    public void setAverageValue(double averageValue) {
        this.averageValue = averageValue;
    }

    public double getAverageValue() {
        return averageValue;
    }

    /**
     * towerH, towerW and towerL are set separately and stored unchanged; this class computes no
     * combined value from them.
     */
    public void setTowerH(double towerH) {
        this.towerH = towerH;
    }

    public double getTowerH() {
        return towerH;
    }

    public void setTowerW(double towerW) {
        this.towerW = towerW;
    }

    public double getTowerW() {
        return towerW;
    }

    public void setTowerL(double towerL) {
        this.towerL = towerL;
    }

    public double getTowerL() {
        return towerL;
    }

    public void setPlaneUsage(String planeUsage) {
        planeUsage = StringUtils.rightTrim(planeUsage);
        this.planeUsage = planeUsage;
    }

    public String getPlaneUsage() {
        return planeUsage;
    }

    public void setPeriodFlag(String periodFlag) {
        periodFlag = StringUtils.rightTrim(periodFlag);
        this.periodFlag = periodFlag;
    }

    public String getPeriodFlag() {
        return periodFlag;
    }

    public void setLeaseMode(String leaseMode) {
        leaseMode = StringUtils.rightTrim(leaseMode);
        this.leaseMode = leaseMode;
    }

    public String getLeaseMode() {
        return leaseMode;
    }

    public void setStartDate(DateTime startDate) {
        // Stores the caller's reference with no trim or check; null is accepted and then returned
        // by getStartDate, and nothing compares this date with endDate.
        this.startDate = startDate;
    }

    public DateTime getStartDate() {
        // Returns the held reference itself, so any change made through it, if DateTime allows
        // such changes, alters this DTO as well.
        return startDate;
    }

    public void setEndDate(DateTime endDate) {
        // As with setStartDate, there is no check that the end date falls after the start date.
        this.endDate = endDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void setRemarks(String remarks) {
        remarks = StringUtils.rightTrim(remarks);
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRecoverFlag(String recoverFlag) {
        recoverFlag = StringUtils.rightTrim(recoverFlag);
        this.recoverFlag = recoverFlag;
    }

    public String getRecoverFlag() {
        return recoverFlag;
    }

    public void setValidFlag(String validFlag) {
        validFlag = StringUtils.rightTrim(validFlag);
        this.validFlag = validFlag;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public void setFlag(String flag) {
        flag = StringUtils.rightTrim(flag);
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
