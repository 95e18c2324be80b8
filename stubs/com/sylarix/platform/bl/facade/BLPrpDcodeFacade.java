// Stands in for the platform (users, log-in, grades, menus, code tables): code table look-up (table PrpDcode).
package com.sylarix.platform.bl.facade;

import com.sylarix.platform.dto.domain.PrpDcodeDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLPrpDcodeFacade {

    /** PrpDcodeDto rows (an ArrayList) meeting the conditions, which are used as given. */
    public Collection findByConditions(final String conditions) throws Exception {
        return (Collection) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.where(dbManager, PrpDcodeDto.class, "PrpDcode", conditions);
            }
        });
    }
}
