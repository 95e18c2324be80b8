// Stands in for the payment platform: PrpqBaseDto.
package com.sylarix.payment.platform.dto;

import java.io.Serializable;

public class PrpqBaseDto implements Serializable {
    private com.sylarix.payment.platform.dto.PrpqBaseBodyDto body;
    private com.sylarix.payment.platform.dto.PrpqBaseHeadDto head;

    public com.sylarix.payment.platform.dto.PrpqBaseBodyDto getBody() {
        return body;
    }

    public void setBody(com.sylarix.payment.platform.dto.PrpqBaseBodyDto body) {
        this.body = body;
    }

    public com.sylarix.payment.platform.dto.PrpqBaseHeadDto getHead() {
        return head;
    }

    public void setHead(com.sylarix.payment.platform.dto.PrpqBaseHeadDto head) {
        this.head = head;
    }
}
