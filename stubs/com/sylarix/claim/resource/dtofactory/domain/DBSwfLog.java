// Stands in for the claim system: data access of the workflow log table SwfLog.
package com.sylarix.claim.resource.dtofactory.domain;

import com.sylarix.claim.dto.domain.SwfLogDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBSwfLog {
    private DBManager dbManager;

    public DBSwfLog(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /** SwfLogDto rows meeting the conditions, which are used as given. */
    public Collection findByConditions(String conditions) throws Exception {
        return TableAccess.where(dbManager, SwfLogDto.class, "SwfLog", conditions);
    }
}
