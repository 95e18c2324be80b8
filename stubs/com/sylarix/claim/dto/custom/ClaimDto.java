// Stands in for the claim system: ClaimDto.
package com.sylarix.claim.dto.custom;

import java.io.Serializable;

public class ClaimDto implements Serializable {
    private com.sylarix.claim.dto.domain.PrpLclaimDto prpLclaimDto;

    public com.sylarix.claim.dto.domain.PrpLclaimDto getPrpLclaimDto() {
        return prpLclaimDto;
    }

    public void setPrpLclaimDto(com.sylarix.claim.dto.domain.PrpLclaimDto prpLclaimDto) {
        this.prpLclaimDto = prpLclaimDto;
    }
}
