// Stands in for the policy system (prpall): data access of table PrpPfee on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpPfeeDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpPfee extends PolicyTable {
    public DBPrpPfee(DBManager dbManager) {
        super(dbManager, "PrpPfee", PrpPfeeDto.class);
    }

    public PrpPfeeDto findByPrimaryKey(String endorseNo, String currency) throws Exception {
        return (PrpPfeeDto) first("EndorseNo = ? and Currency = ?", endorseNo, currency);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
