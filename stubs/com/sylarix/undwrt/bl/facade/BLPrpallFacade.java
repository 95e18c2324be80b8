// Stands in for the underwriting system (cession trial engine): look-up of a policy-system record in a transaction of its own.
package com.sylarix.undwrt.bl.facade;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;

public class BLPrpallFacade {

    /** The record, or null. */
    public PrpPmainDto getPrpPmain(String endorseNo) throws Exception {
        return (PrpPmainDto) TableAccess.inTransaction(db -> new DBPrpPmain(db).findByPrimaryKey(endorseNo));
    }
}
