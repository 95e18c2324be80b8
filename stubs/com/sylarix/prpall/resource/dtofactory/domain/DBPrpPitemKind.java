// Stands in for the policy system (prpall): data access of table PrpPitemKind on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpPitemKind extends PolicyTable {
    public DBPrpPitemKind(DBManager dbManager) {
        super(dbManager, "PrpPitemKind", PrpPitemKindDto.class);
    }

    public PrpPitemKindDto findByPrimaryKey(String endorseNo, long itemKindNo) throws Exception {
        return (PrpPitemKindDto) first("EndorseNo = ? and ItemKindNo = ?", endorseNo, itemKindNo);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
