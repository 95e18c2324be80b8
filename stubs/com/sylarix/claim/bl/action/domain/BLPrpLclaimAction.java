// Stands in for the claim system: claim look-up (table PrpLclaim) on the caller's DBManager.
package com.sylarix.claim.bl.action.domain;

import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.claim.resource.dtofactory.domain.DBPrpLclaim;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpLclaimAction {

    /** The claim, or null when there is none of that number. */
    public PrpLclaimDto findByPrimaryKey(DBManager dbManager, String claimNo) throws Exception {
        return new DBPrpLclaim(dbManager).findByPrimaryKey(claimNo);
    }
}
