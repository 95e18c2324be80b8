// Stands in for the underwriting system (cession trial engine): look-up of a policy-system record in a transaction of its own.
package com.sylarix.undwrt.bl.facade;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;

public class BLPrpCmainFacade {

    /** The record, or null. */
    public PrpCmainDto findByPrimaryKey(String policyNo) throws Exception {
        return (PrpCmainDto) TableAccess.inTransaction(db -> new DBPrpCmain(db).findByPrimaryKey(policyNo));
    }
}
