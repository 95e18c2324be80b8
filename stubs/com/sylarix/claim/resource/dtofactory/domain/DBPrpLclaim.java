// Stands in for the claim system: data access of the table PrpLclaim.
package com.sylarix.claim.resource.dtofactory.domain;

import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpLclaim {
    private DBManager dbManager;

    public DBPrpLclaim(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /** The row, or null when there is none. */
    public PrpLclaimDto findByPrimaryKey(String claimNo) throws Exception {
        return (PrpLclaimDto) TableAccess.first(dbManager, PrpLclaimDto.class, "select * from PrpLclaim where ClaimNo = ?", claimNo);
    }
}
