// Stands in for the policy system (prpall): look-up of table PrpCaddress for the print screens, in a connection of its own.
package com.sylarix.prpall.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.dto.domain.PrpCaddressDto;

public class UIPrpCaddressAction {
    public PrpCaddressDto findByPrimaryKey(final String policyNo, final int addressNo) throws Exception {
        return (PrpCaddressDto) TableAccess.inTransaction(dbManager -> TableAccess.first(dbManager, PrpCaddressDto.class,
                "select * from PrpCaddress where PolicyNo = ? and AddressNo = ?", policyNo, addressNo));
    }
}
