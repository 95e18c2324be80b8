// Stands in for the policy system (prpall): policy main table PrpCmain, each call in a connection of its own.
package com.sylarix.prpall.bl.facade;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;

public class BLPrpCmainFacade {
    public PrpCmainDto findByPrimaryKey(final String policyNo) throws Exception {
        return (PrpCmainDto) TableAccess.inTransaction(dbManager -> new DBPrpCmain(dbManager).findByPrimaryKey(policyNo));
    }

    public int getCount(final String conditions) throws Exception {
        return ((Integer) TableAccess.inTransaction(dbManager -> new DBPrpCmain(dbManager).getCount(conditions))).intValue();
    }
}
