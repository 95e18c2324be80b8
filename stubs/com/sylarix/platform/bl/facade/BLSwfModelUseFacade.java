// Stands in for the platform (users, log-in, grades, menus, code tables): workflow model use by company and risk (table SwfModelUse).
package com.sylarix.platform.bl.facade;

import com.sylarix.platform.dto.domain.SwfModelUseDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLSwfModelUseFacade {

    /** SwfModelUseDto rows meeting the conditions, which are used as given. */
    public Collection findByConditions(final String conditions) throws Exception {
        return (Collection) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.where(dbManager, SwfModelUseDto.class, "SwfModelUse", conditions);
            }
        });
    }
}
