// Stands in for the claim system: data access of the code table PrpDcode.
package com.sylarix.claim.resource.dtofactory.domain;

import com.sylarix.claim.dto.domain.PrpDcodeDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDcode {
    private DBManager dbManager;

    public DBPrpDcode(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /** The code row, or null when there is none. */
    public PrpDcodeDto findByPrimaryKey(String codeType, String codeCode) throws Exception {
        return (PrpDcodeDto) TableAccess.first(dbManager, PrpDcodeDto.class,
                "select * from PrpDcode where CodeType = ? and CodeCode = ?", codeType, codeCode);
    }
}
