/*
 * Carries one plane row as a serializable bean of private fields with paired getters and setters
 * and no further logic. String fields start empty, double fields start at zero, and the two date
 * fields each start with their own new DateTime instance, so a fresh object holds no nulls. String
 * setters store the result of StringUtils.rightTrim, while double and DateTime setters store their
 * argument as given. Nothing ties the fields together, so setters may be called in any order.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FpoPlaneDtoBase implements Serializable {
    private String endorNo = "";
    private String noticeNo = "";
    private String policyNo = "";
    /**
     * serialNo and seatCount are doubles, so whole counts come back as values like 12.0.
     */
    private double serialNo = 0;
    private String planeNo = "";
    private String planeType = "";
    /**
     * makeYear is a trimmed string rather than a number, so no range or format check applies to
     * it.
     */
    private String makeYear = "";
    private double seatCount = 0;
    private String flyRange = "";
    private String riskCode = "";
    private String passengerFlux = "";
    private String goodsFlux = "";
    /**
     * maxPlaneValue and averageValue are set independently, and nothing here compares the average
     * with the maximum.
     */
    private double maxPlaneValue = 0;
    private double averageValue = 0;
    /**
     * towerH, towerW and towerL are three separate doubles with no unit or sign check.
     */
    private double towerH = 0;
    private double towerW = 0;
    private double towerL = 0;
    private String planeUsage = "";
    private String periodFlag = "";
    private String leaseMode = "";
    /**
     * Each instance creates its own DateTime objects at construction, so two fresh beans do not
     * share a default date object.
     */
    private DateTime startDate=new DateTime();
    private DateTime endDate=new DateTime();
    private String remarks = "";
    private String recoverFlag = "";
    private String validFlag = "";
    private String flag = "";

    public FpoPlaneDtoBase() {

    }

    /**
     * Trims via StringUtils.rightTrim before storing. The same holds for every string setter here,
     * and what a null argument becomes depends on that method.
     */
    public void setEndorNo(String endorNo) {
        this.endorNo = StringUtils.rightTrim(endorNo);
    }

    public String getEndorNo() {
        return endorNo;
    }

    public void setNoticeNo(String noticeNo) {
        this.noticeNo = StringUtils.rightTrim(noticeNo);
    }

    public String getNoticeNo() {
        return noticeNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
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
        this.planeNo = StringUtils.rightTrim(planeNo);
    }

    public String getPlaneNo() {
        return planeNo;
    }

    public void setPlaneType(String planeType) {
        this.planeType = StringUtils.rightTrim(planeType);
    }

    public String getPlaneType() {
        return planeType;
    }

    public void setMakeYear(String makeYear) {
        this.makeYear = StringUtils.rightTrim(makeYear);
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
        this.flyRange = StringUtils.rightTrim(flyRange);
    }

    public String getFlyRange() {
        return flyRange;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setPassengerFlux(String passengerFlux) {
        this.passengerFlux = StringUtils.rightTrim(passengerFlux);
    }

    public String getPassengerFlux() {
        return passengerFlux;
    }

    public void setGoodsFlux(String goodsFlux) {
        this.goodsFlux = StringUtils.rightTrim(goodsFlux);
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
        this.planeUsage = StringUtils.rightTrim(planeUsage);
    }

    public String getPlaneUsage() {
        return planeUsage;
    }

    public void setPeriodFlag(String periodFlag) {
        this.periodFlag = StringUtils.rightTrim(periodFlag);
    }

    public String getPeriodFlag() {
        return periodFlag;
    }

    public void setLeaseMode(String leaseMode) {
        this.leaseMode = StringUtils.rightTrim(leaseMode);
    }

    public String getLeaseMode() {
        return leaseMode;
    }

    /**
     * Stores the caller's reference without copying it, so the bean and the caller then share one
     * DateTime object. A null argument replaces the default instance, and getStartDate then
     * returns null.
     */
    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    /**
     * Shares the reference the same way as setStartDate, and nothing here checks that endDate
     * falls after startDate.
     */
    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * recoverFlag, validFlag, periodFlag and flag are free-form trimmed strings, and no set of
     * allowed values is enforced here.
     */
    public void setRecoverFlag(String recoverFlag) {
        this.recoverFlag = StringUtils.rightTrim(recoverFlag);
    }

    public String getRecoverFlag() {
        return recoverFlag;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = StringUtils.rightTrim(validFlag);
    }

    public String getValidFlag() {
        return validFlag;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }
}
