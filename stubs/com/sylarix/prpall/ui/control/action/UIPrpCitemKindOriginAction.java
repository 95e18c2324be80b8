// Stands in for the policy system (prpall): look-up of table PrpCitemKindOrigin for the print screens, in a connection of its own.
package com.sylarix.prpall.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpCitemKindDto;

import java.util.Collection;

public class UIPrpCitemKindOriginAction {
    public Collection findByConditions(final String conditions) throws Exception {
        return (Collection) TableAccess.inTransaction(dbManager -> TableAccess.where(dbManager, PrpCitemKindDto.class,
                "PrpCitemKindOrigin", conditions));
    }
}
