// Stands in for the claim system: look-up in the table PrpDcompany.
package com.sylarix.claim.bl.facade;

import com.sylarix.claim.dto.domain.PrpDcompanyDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDcompanyFacade {

    /** The row, or null when there is none. */
    public PrpDcompanyDto findByPrimaryKey(final String comCode) throws Exception {
        return (PrpDcompanyDto) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.first(dbManager, PrpDcompanyDto.class, "select * from PrpDcompany where ComCode = ?", comCode);
            }
        });
    }
}
