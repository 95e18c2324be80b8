// Stands in for the claim system: data access of the table PrpLregist.
package com.sylarix.claim.resource.dtofactory.domain;

import com.sylarix.claim.dto.domain.PrpLregistDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpLregist {
    private DBManager dbManager;

    public DBPrpLregist(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /** The row, or null when there is none. */
    public PrpLregistDto findByPrimaryKey(String registNo) throws Exception {
        return (PrpLregistDto) TableAccess.first(dbManager, PrpLregistDto.class, "select * from PrpLregist where RegistNo = ?", registNo);
    }
}
