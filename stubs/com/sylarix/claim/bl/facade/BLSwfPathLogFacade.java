// Stands in for the claim system: query of the table SwfPathLog.
package com.sylarix.claim.bl.facade;

import com.sylarix.claim.dto.domain.SwfPathLogDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLSwfPathLogFacade {

    /** SwfPathLogDto rows (an ArrayList) meeting the conditions, which are used as given. */
    public Collection findByConditions(final String conditions) throws Exception {
        return (Collection) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.where(dbManager, SwfPathLogDto.class, "SwfPathLog", conditions);
            }
        });
    }
}
