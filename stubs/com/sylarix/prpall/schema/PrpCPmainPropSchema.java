// Stands in for the policy system (prpall): older text-typed row of table PrpCPmainProp (property record of the policy copy), as the dbsvr readers give it.
package com.sylarix.prpall.schema;

import java.io.Serializable;

public class PrpCPmainPropSchema implements Serializable {
    private static final long serialVersionUID = 1L;

    private String businessSource = "";
    private String businessDetail = "";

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
}
