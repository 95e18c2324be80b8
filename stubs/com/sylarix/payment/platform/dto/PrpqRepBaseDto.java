// Stands in for the payment platform: PrpqRepBaseDto.
package com.sylarix.payment.platform.dto;

import java.io.Serializable;

public class PrpqRepBaseDto implements Serializable {
    private com.sylarix.payment.platform.dto.Head head;

    public com.sylarix.payment.platform.dto.Head getHead() {
        return head;
    }

    public void setHead(com.sylarix.payment.platform.dto.Head head) {
        this.head = head;
    }
}
