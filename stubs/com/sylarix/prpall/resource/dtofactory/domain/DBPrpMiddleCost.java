// Stands in for the policy system (prpall): data access of table PrpMiddleCost on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpMiddleCostDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpMiddleCost extends PolicyTable {
    public DBPrpMiddleCost(DBManager dbManager) {
        super(dbManager, "PrpMiddleCost", PrpMiddleCostDto.class);
    }

    public PrpMiddleCostDto findByPrimaryKey(String certiNo) throws Exception {
        return (PrpMiddleCostDto) first("CertiNo = ?", certiNo);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
