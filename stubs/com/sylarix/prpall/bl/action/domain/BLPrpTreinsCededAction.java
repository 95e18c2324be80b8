// Stands in for the policy system (prpall): inward ceding terms of a proposal (PrpTreinsCeded) on the caller's DBManager.
package com.sylarix.prpall.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpTreinsCededDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTreinsCeded;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpTreinsCededAction {
    public PrpTreinsCededDto findByPrimaryKey(DBManager dbManager, String proposalNo) throws Exception {
        return new DBPrpTreinsCeded(dbManager).findByPrimaryKey(proposalNo);
    }
}
