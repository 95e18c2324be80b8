// Stands in for the policy system (prpall): look-up of table PrpCengage for the print screens, in a connection of its own.
package com.sylarix.prpall.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpCengageDto;

import java.util.Collection;

public class UIPrpCengageAction {
    public Collection findByConditions(final String conditions) throws Exception {
        return (Collection) TableAccess.inTransaction(dbManager -> TableAccess.where(dbManager, PrpCengageDto.class,
                "PrpCengage", conditions));
    }
}
