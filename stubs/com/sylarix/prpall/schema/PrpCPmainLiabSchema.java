// Stands in for the policy system (prpall): older text-typed row of table PrpCPmainLiab (liability record of the policy copy), as the dbsvr readers give it.
package com.sylarix.prpall.schema;

import java.io.Serializable;

public class PrpCPmainLiabSchema implements Serializable {
    private static final long serialVersionUID = 1L;

    private String bkWardStartDate = "";
    private String bkWardEndDate = "";
    private String saleArea = "";
    private String businessDetail = "";

    public String getBkWardStartDate() {
        return bkWardStartDate;
    }

    public void setBkWardStartDate(String bkWardStartDate) {
        this.bkWardStartDate = bkWardStartDate;
    }

    public String getBkWardEndDate() {
        return bkWardEndDate;
    }

    public void setBkWardEndDate(String bkWardEndDate) {
        this.bkWardEndDate = bkWardEndDate;
    }

    public String getSaleArea() {
        return saleArea;
    }

    public void setSaleArea(String saleArea) {
        this.saleArea = saleArea;
    }

    public String getBusinessDetail() {
        return businessDetail;
    }

    public void setBusinessDetail(String businessDetail) {
        this.businessDetail = businessDetail;
    }
}
