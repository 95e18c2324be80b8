// Stands in for the platform (users, log-in, grades, menus, code tables): account item look-up (table PrpDaccItem).
package com.sylarix.platform.bl.facade;

import com.sylarix.platform.dto.domain.PrpDaccItemDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDaccItemFacade {

    /** The item of that code and year, or null. */
    public PrpDaccItemDto findByPrimaryKey(final String accItemCode, final String accYear) throws Exception {
        return (PrpDaccItemDto) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.first(dbManager, PrpDaccItemDto.class,
                        "select * from PrpDaccItem where AccItemCode = ? and AccYear = ?", accItemCode, accYear);
            }
        });
    }
}
