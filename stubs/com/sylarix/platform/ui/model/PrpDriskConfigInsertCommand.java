// Stands in for the platform (users, log-in, grades, menus, code tables): insert of a risk setting (table PrpDriskConfig).
package com.sylarix.platform.ui.model;

import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.sysframework.web.model.BaseCommand;

public class PrpDriskConfigInsertCommand extends BaseCommand {
    private PrpDriskConfigDto prpDriskConfigDto;

    public PrpDriskConfigInsertCommand(PrpDriskConfigDto prpDriskConfigDto) throws Exception {
        this.prpDriskConfigDto = prpDriskConfigDto;
    }

    public Object executeCommand() throws Exception {
        return TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                TableAccess.insert(dbManager, "PrpDriskConfig", prpDriskConfigDto);
                return null;
            }
        });
    }
}
