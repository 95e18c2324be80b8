// Stands in for the claim system: query of the table PrpLcompensate.
package com.sylarix.claim.bl.facade;

import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLCompensateFacade {

    /** PrpLcompensateDto rows (an ArrayList) meeting the conditions, which are used as given. */
    public Collection findByConditions(final String conditions) throws Exception {
        return (Collection) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.where(dbManager, PrpLcompensateDto.class, "PrpLcompensate", conditions);
            }
        });
    }
}
