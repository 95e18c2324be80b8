// Stands in for the policy system (prpall): data access of table PrpCPitemKind on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCPitemKindDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpCPitemKind extends PolicyTable {
    public DBPrpCPitemKind(DBManager dbManager) {
        super(dbManager, "PrpCPitemKind", PrpCPitemKindDto.class);
    }

    public PrpCPitemKindDto findByPrimaryKey(String policyNo, long itemKindNo) throws Exception {
        return (PrpCPitemKindDto) first("PolicyNo = ? and ItemKindNo = ?", policyNo, itemKindNo);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
