// Stands in for the policy system (prpall): look-up of table PrpCmainCargo for the print screens, in a connection of its own.
package com.sylarix.prpall.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpCmainCargoDto;

public class UIPrpCmainCargoAction {
    public PrpCmainCargoDto findByPrimaryKey(final String policyNo) throws Exception {
        return (PrpCmainCargoDto) TableAccess.inTransaction(dbManager -> TableAccess.first(dbManager, PrpCmainCargoDto.class,
                "select * from PrpCmainCargo where PolicyNo = ?", policyNo));
    }
}
