// Stands in for the policy system (prpall): look-up of table PrpCmainConstruct for the print screens, in a connection of its own.
package com.sylarix.prpall.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpCmainConstructDto;

public class UIPrpCmainConstructAction {
    public PrpCmainConstructDto findByPrimaryKey(final String policyNo) throws Exception {
        return (PrpCmainConstructDto) TableAccess.inTransaction(dbManager -> TableAccess.first(dbManager, PrpCmainConstructDto.class,
                "select * from PrpCmainConstruct where PolicyNo = ?", policyNo));
    }
}
