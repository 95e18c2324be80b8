// Stands in for the policy system (prpall): row of table PrpCitemShip: insured ship of the policy.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpCitemShipDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String shipCName = "";
    private String shipTypeCode = "";
    private String shipTypeName = "";

    public String getShipCName() {
        return shipCName;
    }

    public void setShipCName(String shipCName) {
        this.shipCName = shipCName;
    }

    public String getShipTypeCode() {
        return shipTypeCode;
    }

    public void setShipTypeCode(String shipTypeCode) {
        this.shipTypeCode = shipTypeCode;
    }

    public String getShipTypeName() {
        return shipTypeName;
    }

    public void setShipTypeName(String shipTypeName) {
        this.shipTypeName = shipTypeName;
    }
}
