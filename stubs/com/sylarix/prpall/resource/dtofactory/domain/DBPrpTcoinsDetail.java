// Stands in for the policy system (prpall): data access of table PrpTcoinsDetail on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTcoinsDetailDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpTcoinsDetail extends PolicyTable {
    public DBPrpTcoinsDetail(DBManager dbManager) {
        super(dbManager, "PrpTcoinsDetail", PrpTcoinsDetailDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
