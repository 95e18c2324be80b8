// Stands in for the policy system (prpall): look-up of table PrpCmainLiab for the print screens, in a connection of its own.
package com.sylarix.prpall.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpCmainLiabDto;

public class UIPrpCmainLiabAction {
    public PrpCmainLiabDto findByPrimaryKey(final String policyNo) throws Exception {
        return (PrpCmainLiabDto) TableAccess.inTransaction(dbManager -> TableAccess.first(dbManager, PrpCmainLiabDto.class,
                "select * from PrpCmainLiab where PolicyNo = ?", policyNo));
    }
}
