// Stands in for the platform (users, log-in, grades, menus, code tables): data access of the risk table PrpDrisk.
package com.sylarix.platform.resource.dtofactory.domain;

import com.sylarix.platform.dto.domain.PrpDriskDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDrisk {
    private DBManager dbManager;

    public DBPrpDrisk(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public PrpDriskDto findByPrimaryKey(String riskCode) throws Exception {
        return (PrpDriskDto) TableAccess.first(dbManager, PrpDriskDto.class,
                "select * from PrpDrisk where RiskCode = ?", riskCode);
    }
}
