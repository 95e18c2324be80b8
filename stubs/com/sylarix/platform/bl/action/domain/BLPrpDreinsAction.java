// Stands in for the platform (users, log-in, grades, menus, code tables): reinsurer look-up (table PrpDreins).
package com.sylarix.platform.bl.action.domain;

import com.sylarix.platform.dto.domain.PrpDreinsDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDreinsAction {

    /** The reinsurer, or null when the code is unknown. */
    public PrpDreinsDto findByPrimaryKey(DBManager dbManager, String reinsCode) throws Exception {
        return (PrpDreinsDto) TableAccess.first(dbManager, PrpDreinsDto.class,
                "select * from PrpDreins where ReinsCode = ?", reinsCode);
    }
}
