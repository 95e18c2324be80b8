// Stands in for the policy system (prpall): look-up of table PrpCitemShip for the print screens, in a connection of its own.
package com.sylarix.prpall.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpCitemShipDto;

public class UIPrpCitemShipAction {
    public PrpCitemShipDto findByPrimaryKey(final String policyNo, final int itemNo) throws Exception {
        return (PrpCitemShipDto) TableAccess.inTransaction(dbManager -> TableAccess.first(dbManager, PrpCitemShipDto.class,
                "select * from PrpCitemShip where PolicyNo = ? and ItemNo = ?", policyNo, itemNo));
    }
}
