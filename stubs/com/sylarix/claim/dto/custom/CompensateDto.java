// Stands in for the claim system: CompensateDto.
package com.sylarix.claim.dto.custom;

import java.io.Serializable;

public class CompensateDto implements Serializable {
    private java.util.Collection prpLcfeecoinsList = new java.util.ArrayList();
    private java.util.Collection prpLchargeDtoList = new java.util.ArrayList();
    private com.sylarix.claim.dto.domain.PrpLcompensateDto prpLcompensateDto;
    private java.util.Collection prpLlossDtoList = new java.util.ArrayList();
    private java.util.Collection prpLpersonLossDtoList = new java.util.ArrayList();

    public java.util.Collection getPrpLcfeecoinsList() {
        return prpLcfeecoinsList;
    }

    public void setPrpLcfeecoinsList(java.util.Collection prpLcfeecoinsList) {
        this.prpLcfeecoinsList = prpLcfeecoinsList;
    }

    public java.util.Collection getPrpLchargeDtoList() {
        return prpLchargeDtoList;
    }

    public void setPrpLchargeDtoList(java.util.Collection prpLchargeDtoList) {
        this.prpLchargeDtoList = prpLchargeDtoList;
    }

    public com.sylarix.claim.dto.domain.PrpLcompensateDto getPrpLcompensateDto() {
        return prpLcompensateDto;
    }

    public void setPrpLcompensateDto(com.sylarix.claim.dto.domain.PrpLcompensateDto prpLcompensateDto) {
        this.prpLcompensateDto = prpLcompensateDto;
    }

    public java.util.Collection getPrpLlossDtoList() {
        return prpLlossDtoList;
    }

    public void setPrpLlossDtoList(java.util.Collection prpLlossDtoList) {
        this.prpLlossDtoList = prpLlossDtoList;
    }

    public java.util.Collection getPrpLpersonLossDtoList() {
        return prpLpersonLossDtoList;
    }

    public void setPrpLpersonLossDtoList(java.util.Collection prpLpersonLossDtoList) {
        this.prpLpersonLossDtoList = prpLpersonLossDtoList;
    }
}
