// Stands in for the platform (users, log-in, grades, menus, code tables): query of risk settings (table PrpDriskConfig).
package com.sylarix.platform.ui.model;

import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.sysframework.web.model.BaseCommand;

/** PrpDriskConfigDto rows meeting the conditions, which are used as given. */
public class PrpDriskConfigFindByConditionsCommand extends BaseCommand {
    private String conditions;

    public PrpDriskConfigFindByConditionsCommand(String conditions) throws Exception {
        this.conditions = conditions;
    }

    public Object executeCommand() throws Exception {
        return TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.where(dbManager, PrpDriskConfigDto.class, "PrpDriskConfig", conditions);
            }
        });
    }
}
