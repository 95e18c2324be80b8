// Stands in for the platform (users, log-in, grades, menus, code tables): article item look-ups (table PrpDartItem).
package com.sylarix.platform.bl.facade;

import com.sylarix.platform.dto.domain.PrpDartItemDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLPrpDartItemFacade {

    public PrpDartItemDto findByPrimaryKey(final String accYear, final String optType, final String accType,
                                           final String treatyType, final String accItemCode,
                                           final String voucherType, final String articleFlag) throws Exception {
        return (PrpDartItemDto) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.first(dbManager, PrpDartItemDto.class, "select * from PrpDartItem"
                        + " where AccYear = ? and OptType = ? and AccType = ? and TreatyType = ? and AccItemCode = ?"
                        + " and VoucherType = ? and ArticleFlag = ?",
                        accYear, optType, accType, treatyType, accItemCode, voucherType, articleFlag);
            }
        });
    }

    /** PrpDartItemDto rows meeting the conditions, which are used as given. */
    public Collection findByConditions(final String conditions) throws Exception {
        return (Collection) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.where(dbManager, PrpDartItemDto.class, "PrpDartItem", conditions);
            }
        });
    }
}
