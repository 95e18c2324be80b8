// Stands in for the policy system (prpall): data access of table PrpLcompensate on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpLcompensateDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpLcompensateBase extends PolicyTable {
    public DBPrpLcompensateBase(DBManager dbManager) {
        this(dbManager, PrpLcompensateDto.class);
    }

    protected DBPrpLcompensateBase(DBManager dbManager, Class dtoClass) {
        super(dbManager, "PrpLcompensate", dtoClass);
    }

    public PrpLcompensateDto findByPrimaryKey(String compensateNo) throws Exception {
        return (PrpLcompensateDto) first("CompensateNo = ?", compensateNo);
    }
}
