/*
 * Holds, for one treaty and company pair, the latest business period as a string and the latest
 * reinsurance date. It is a serializable value holder whose fields start as empty strings and a
 * new DateTime. They are read and written only through its getters and setters.
 */
package com.sylarix.reins.common.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class MaxPeriodDto implements Serializable{

    public MaxPeriodDto() {
    }

    //合同
    private String TreatyNo = "";

    //公司
    private String ComCode = "";

    //最大业务期
    private String MaxAccPeriod = "";

    //最大分保日期
    private DateTime MaxAccDate = new DateTime();

    public void setTreatyNo(String TreatyNo){
            this.TreatyNo = TreatyNo;
    }

    public String getTreatyNo(){
            return TreatyNo;
    }

    public void setComCode(String ComCode){
            this.ComCode = ComCode;
    }

    public String getComCode(){
            return ComCode;
    }

    public void setMaxAccPeriod(String MaxAccPeriod){
            this.MaxAccPeriod = MaxAccPeriod;
    }

    public String getMaxAccPeriod(){
            return MaxAccPeriod;
    }

    /**
     * Stores the caller's DateTime reference, not a copy.
     */
    public void setMaxAccDate(DateTime MaxAccDate){
            this.MaxAccDate = MaxAccDate;
    }

    public DateTime getMaxAccDate(){
            return MaxAccDate;
    }
}
