// Stands in for the policy system (prpall): data access of table PrpCitemShip on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCitemShipDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpCitemShip extends PolicyTable {
    public DBPrpCitemShip(DBManager dbManager) {
        super(dbManager, "PrpCitemShip", PrpCitemShipDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
