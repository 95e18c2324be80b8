// Stands in for the policy system (prpall): data access of table PrpCitemKind on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCitemKindDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpCitemKind extends PolicyTable {
    public DBPrpCitemKind(DBManager dbManager) {
        super(dbManager, "PrpCitemKind", PrpCitemKindDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
