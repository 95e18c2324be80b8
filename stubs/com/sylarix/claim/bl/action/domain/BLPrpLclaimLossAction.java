// Stands in for the claim system: claim loss look-up (table PrpLclaimLoss) on the caller's DBManager.
package com.sylarix.claim.bl.action.domain;

import com.sylarix.claim.dto.domain.PrpLclaimLossDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpLclaimLossAction {

    public PrpLclaimLossDto findByPrimaryKey(DBManager dbManager, String claimNo, int serialNo) throws Exception {
        return (PrpLclaimLossDto) TableAccess.first(dbManager, PrpLclaimLossDto.class,
                "select * from PrpLclaimLoss where ClaimNo = ? and SerialNo = ?", claimNo, serialNo);
    }
}
