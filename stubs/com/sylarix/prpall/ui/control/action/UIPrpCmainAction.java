// Stands in for the policy system (prpall): look-up of table PrpCmain for the print screens, in a connection of its own.
package com.sylarix.prpall.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpCmainDto;

public class UIPrpCmainAction {
    public PrpCmainDto findByPrimaryKey(final String policyNo) throws Exception {
        return (PrpCmainDto) TableAccess.inTransaction(dbManager -> TableAccess.first(dbManager, PrpCmainDto.class,
                "select * from PrpCmain where PolicyNo = ?", policyNo));
    }
}
