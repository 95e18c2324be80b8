// Stands in for the payment platform: PrpqBaseBodyDto.
package com.sylarix.payment.platform.dto;

import java.io.Serializable;

public class PrpqBaseBodyDto implements Serializable {
    private com.sylarix.payment.platform.dto.PrpqPayMainDto basePart;
    private java.util.List detailInfoList = new java.util.ArrayList();

    public com.sylarix.payment.platform.dto.PrpqPayMainDto getBasePart() {
        return basePart;
    }

    public void setBasePart(com.sylarix.payment.platform.dto.PrpqPayMainDto basePart) {
        this.basePart = basePart;
    }

    public java.util.List getDetailInfoList() {
        return detailInfoList;
    }

    public void setDetailInfoList(java.util.List detailInfoList) {
        this.detailInfoList = detailInfoList;
    }
}
