// Stands in for the platform (users, log-in, grades, menus, code tables): the menu query (table UtiMenu).
package com.sylarix.platform.ui.model;

import com.sylarix.platform.dto.domain.UtiMenuDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.sysframework.web.model.BaseCommand;

/** Returns the UtiMenu rows (UtiMenuDto) that meet the conditions, which are used as given. */
public class UtiMenuFindByConditionsCommand extends BaseCommand {
    private String conditions;

    public UtiMenuFindByConditionsCommand(String conditions) throws Exception {
        this.conditions = conditions;
    }

    public Object executeCommand() throws Exception {
        return TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.where(dbManager, UtiMenuDto.class, "UtiMenu", conditions);
            }
        });
    }
}
