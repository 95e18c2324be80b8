// Stands in for the claim system: data access of the table PrpLcompensate.
package com.sylarix.claim.resource.dtofactory.domain;

import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpLcompensate {
    private DBManager dbManager;

    public DBPrpLcompensate(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /** The row, or null when there is none. */
    public PrpLcompensateDto findByPrimaryKey(String compensateNo) throws Exception {
        return (PrpLcompensateDto) TableAccess.first(dbManager, PrpLcompensateDto.class, "select * from PrpLcompensate where CompensateNo = ?", compensateNo);
    }
}
