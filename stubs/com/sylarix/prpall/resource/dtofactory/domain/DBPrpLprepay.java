// Stands in for the policy system (prpall): data access of table PrpLprepay on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpLprepayDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpLprepay extends PolicyTable {
    public DBPrpLprepay(DBManager dbManager) {
        super(dbManager, "PrpLprepay", PrpLprepayDto.class);
    }

    public PrpLprepayDto findByPrimaryKey(String preCompensateNo) throws Exception {
        return (PrpLprepayDto) first("PreCompensateNo = ?", preCompensateNo);
    }
}
