// Stands in for the claim system: look-up in the table PrpLcompensate.
package com.sylarix.claim.bl.facade;

import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpLcompensateFacade {

    /** The row, or null when there is none. */
    public PrpLcompensateDto findByPrimaryKey(final String compensateNo) throws Exception {
        return (PrpLcompensateDto) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.first(dbManager, PrpLcompensateDto.class, "select * from PrpLcompensate where CompensateNo = ?", compensateNo);
            }
        });
    }
}
