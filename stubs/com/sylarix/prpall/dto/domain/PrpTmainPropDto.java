// Stands in for the policy system (prpall): row of table PrpTmainProp: property record of the proposal.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpTmainPropDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String businessSource = "";
    private String businessDetail = "";
    private String possessNature = "";
    private String quakeFlag = "";

    public String getBusinessSource() {
        return businessSource;
    }

    public void setBusinessSource(String businessSource) {
        this.businessSource = businessSource;
    }

    public String getBusinessDetail() {
        return businessDetail;
    }

    public void setBusinessDetail(String businessDetail) {
        this.businessDetail = businessDetail;
    }

    public String getPossessNature() {
        return possessNature;
    }

    public void setPossessNature(String possessNature) {
        this.possessNature = possessNature;
    }

    public String getQuakeFlag() {
        return quakeFlag;
    }

    public void setQuakeFlag(String quakeFlag) {
        this.quakeFlag = quakeFlag;
    }
}
