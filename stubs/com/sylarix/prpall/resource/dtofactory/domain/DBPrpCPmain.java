// Stands in for the policy system (prpall): data access of table PrpCPmain on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCPmainDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpCPmain extends PolicyTable {
    public DBPrpCPmain(DBManager dbManager) {
        super(dbManager, "PrpCPmain", PrpCPmainDto.class);
    }

    public PrpCPmainDto findByPrimaryKey(String policyNo) throws Exception {
        return (PrpCPmainDto) first("PolicyNo = ?", policyNo);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
