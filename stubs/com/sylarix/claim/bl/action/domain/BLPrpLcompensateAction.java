// Stands in for the claim system: compensation look-up (table PrpLcompensate) on the caller's DBManager.
package com.sylarix.claim.bl.action.domain;

import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.claim.resource.dtofactory.domain.DBPrpLcompensate;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpLcompensateAction {

    public PrpLcompensateDto findByPrimaryKey(DBManager dbManager, String compensateNo) throws Exception {
        return new DBPrpLcompensate(dbManager).findByPrimaryKey(compensateNo);
    }
}
