// Stands in for the policy system (prpall): row of table PrpTmainLiab: liability record of the proposal.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpTmainLiabDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private DateTime bkWardStartDate = new DateTime();
    private DateTime bkWardEndDate = new DateTime();
    private String businessDetail = "";
    private String saleArea = "";

    public DateTime getBkWardStartDate() {
        return bkWardStartDate;
    }

    public void setBkWardStartDate(DateTime bkWardStartDate) {
        this.bkWardStartDate = bkWardStartDate;
    }

    public DateTime getBkWardEndDate() {
        return bkWardEndDate;
    }

    public void setBkWardEndDate(DateTime bkWardEndDate) {
        this.bkWardEndDate = bkWardEndDate;
    }

    public String getBusinessDetail() {
        return businessDetail;
    }

    public void setBusinessDetail(String businessDetail) {
        this.businessDetail = businessDetail;
    }

    public String getSaleArea() {
        return saleArea;
    }

    public void setSaleArea(String saleArea) {
        this.saleArea = saleArea;
    }
}
