// Stands in for the policy system (prpall): look-up of table PrpCmainProp for the print screens, in a connection of its own.
package com.sylarix.prpall.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpCmainPropDto;

public class UIPrpCmainPropAction {
    public PrpCmainPropDto findByPrimaryKey(final String policyNo) throws Exception {
        return (PrpCmainPropDto) TableAccess.inTransaction(dbManager -> TableAccess.first(dbManager, PrpCmainPropDto.class,
                "select * from PrpCmainProp where PolicyNo = ?", policyNo));
    }
}
