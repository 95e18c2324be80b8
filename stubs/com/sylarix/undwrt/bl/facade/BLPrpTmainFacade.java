// Stands in for the underwriting system (cession trial engine): look-up of a policy-system record in a transaction of its own.
package com.sylarix.undwrt.bl.facade;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;

public class BLPrpTmainFacade {

    /** The record, or null. */
    public PrpTmainDto findByPrimaryKey(String proposalNo) throws Exception {
        return (PrpTmainDto) TableAccess.inTransaction(db -> new DBPrpTmain(db).findByPrimaryKey(proposalNo));
    }
}
