// Stands in for the underwriting system (cession trial engine): look-up of policy-system records on the caller's DBManager.
package com.sylarix.undwrt.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpallAction {

    /** The proposal main record (certiType "T"), or null. */
    public PrpTmainDto getPrpTmain(String proposalNo, String certiType, DBManager dbManager) throws Exception {
        return new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
    }
}
