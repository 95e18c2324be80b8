// Stands in for the policy system (prpall): data access of table PrpCcoinsDetail on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCcoinsDetailDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpCcoinsDetail extends PolicyTable {
    public DBPrpCcoinsDetail(DBManager dbManager) {
        super(dbManager, "PrpCcoinsDetail", PrpCcoinsDetailDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
