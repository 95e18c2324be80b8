// Stands in for the platform (users, log-in, grades, menus, code tables): workflow model look-up (table SwfModelMain).
package com.sylarix.platform.bl.facade;

import com.sylarix.platform.dto.domain.SwfModelMainDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class BLSwfModelMainFacade {

    /** The model, or null when there is no model of that number. */
    public SwfModelMainDto findByPrimaryKey(final int modelNo) throws Exception {
        return (SwfModelMainDto) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.first(dbManager, SwfModelMainDto.class,
                        "select * from SwfModelMain where ModelNo = ?", modelNo);
            }
        });
    }
}
