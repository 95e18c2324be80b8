// Stands in for the platform (users, log-in, grades, menus, code tables): delete of a risk setting (table PrpDriskConfig).
package com.sylarix.platform.ui.model;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.sysframework.web.model.BaseCommand;

public class PrpDriskConfigDeleteCommand extends BaseCommand {
    private String comCode;
    private String riskCode;
    private String configCode;

    public PrpDriskConfigDeleteCommand(String comCode, String riskCode, String configCode) throws Exception {
        this.comCode = comCode;
        this.riskCode = riskCode;
        this.configCode = configCode;
    }

    public Object executeCommand() throws Exception {
        return TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                TableAccess.execute(dbManager, "delete from PrpDriskConfig where ComCode = ? and RiskCode = ?"
                        + " and ConfigCode = ?", comCode, riskCode, configCode);
                return null;
            }
        });
    }
}
