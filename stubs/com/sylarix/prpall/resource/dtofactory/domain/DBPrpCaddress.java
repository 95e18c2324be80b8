// Stands in for the policy system (prpall): data access of table PrpCaddress on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCaddressDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpCaddress extends PolicyTable {
    public DBPrpCaddress(DBManager dbManager) {
        super(dbManager, "PrpCaddress", PrpCaddressDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
