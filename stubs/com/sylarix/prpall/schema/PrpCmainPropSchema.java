// Stands in for the policy system (prpall): older text-typed row of table PrpCmainProp (property record of the policy), as the dbsvr readers give it.
package com.sylarix.prpall.schema;

import java.io.Serializable;

public class PrpCmainPropSchema implements Serializable {
    private static final long serialVersionUID = 1L;

    private String businessSource = "";
    private String possessNature = "";
    private String businessDetail = "";
    private String quakeFlag = "";

    public String getBusinessSource() {
        return businessSource;
    }

    public void setBusinessSource(String businessSource) {
        this.businessSource = businessSource;
    }

    public String getPossessNature() {
        return possessNature;
    }

    public void setPossessNature(String possessNature) {
        this.possessNature = possessNature;
    }

    public String getBusinessDetail() {
        return businessDetail;
    }

    public void setBusinessDetail(String businessDetail) {
        this.businessDetail = businessDetail;
    }

    public String getQuakeFlag() {
        return quakeFlag;
    }

    public void setQuakeFlag(String quakeFlag) {
        this.quakeFlag = quakeFlag;
    }
}
