// Stands in for the policy system (prpall): look-up of table PrpCmainOrigin for the print screens, in a connection of its own.
package com.sylarix.prpall.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpCmainOriginDto;

public class UIPrpCmainOriginAction {
    public PrpCmainOriginDto findByPrimaryKey(final String policyNo) throws Exception {
        return (PrpCmainOriginDto) TableAccess.inTransaction(dbManager -> TableAccess.first(dbManager, PrpCmainOriginDto.class,
                "select * from PrpCmainOrigin where PolicyNo = ?", policyNo));
    }
}
