// Stands in for the policy system (prpall): older text-typed row of table PrpCPmainCargo (cargo record of the policy copy), as the dbsvr readers give it.
package com.sylarix.prpall.schema;

import java.io.Serializable;

public class PrpCPmainCargoSchema implements Serializable {
    private static final long serialVersionUID = 1L;

    private String startSiteName = "";
    private String viaSiteName = "";
    private String endSiteName = "";
    private String BLNo = "";

    public String getStartSiteName() {
        return startSiteName;
    }

    public void setStartSiteName(String startSiteName) {
        this.startSiteName = startSiteName;
    }

    public String getViaSiteName() {
        return viaSiteName;
    }

    public void setViaSiteName(String viaSiteName) {
        this.viaSiteName = viaSiteName;
    }

    public String getEndSiteName() {
        return endSiteName;
    }

    public void setEndSiteName(String endSiteName) {
        this.endSiteName = endSiteName;
    }

    public String getBLNo() {
        return BLNo;
    }

    public void setBLNo(String BLNo) {
        this.BLNo = BLNo;
    }
}
