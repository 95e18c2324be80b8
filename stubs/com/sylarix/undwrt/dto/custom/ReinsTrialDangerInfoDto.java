// Stands in for the underwriting system (cession trial engine): ReinsTrialDangerInfoDto.
package com.sylarix.undwrt.dto.custom;

import java.io.Serializable;

public class ReinsTrialDangerInfoDto implements Serializable {
    private java.util.Collection collection = new java.util.ArrayList();
    private int dangerNo;

    public java.util.Collection getCollection() {
        return collection;
    }

    public void setCollection(java.util.Collection collection) {
        this.collection = collection;
    }

    public int getDangerNo() {
        return dangerNo;
    }

    public void setDangerNo(int dangerNo) {
        this.dangerNo = dangerNo;
    }
}
