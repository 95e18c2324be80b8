// Stands in for the claim system: look-up in the table PrpDrisk.
package com.sylarix.claim.bl.facade;

import com.sylarix.claim.dto.domain.PrpDriskDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDriskFacade {

    /** The row, or null when there is none. */
    public PrpDriskDto findByPrimaryKey(final String riskCode) throws Exception {
        return (PrpDriskDto) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.first(dbManager, PrpDriskDto.class, "select * from PrpDrisk where RiskCode = ?", riskCode);
            }
        });
    }
}
