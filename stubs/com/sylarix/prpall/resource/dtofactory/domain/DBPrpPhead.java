// Stands in for the policy system (prpall): data access of table PrpPhead on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpPheadDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpPhead extends PolicyTable {
    public DBPrpPhead(DBManager dbManager) {
        super(dbManager, "PrpPhead", PrpPheadDto.class);
    }

    public PrpPheadDto findByPrimaryKey(String endorseNo) throws Exception {
        return (PrpPheadDto) first("EndorseNo = ?", endorseNo);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
