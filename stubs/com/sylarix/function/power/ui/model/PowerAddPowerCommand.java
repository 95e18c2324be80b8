// Stands in for the function system (permissions): the command form of BLPowerAction.getPowerCondition.
package com.sylarix.function.power.ui.model;

import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.sysframework.web.model.BaseCommand;

/** Returns the where-clause fragment (a String) restricting tableName.ComCode to the user's companies. */
public class PowerAddPowerCommand extends BaseCommand {
    private String userCode;
    private String tableName;

    public PowerAddPowerCommand(String userCode, String comCode, String taskCode, String tableName) throws Exception {
        this.userCode = userCode;
        this.tableName = tableName;
    }

    public Object executeCommand() throws Exception {
        return UIPowerAction.condition(userCode, null, tableName, "ComCode", true);
    }
}
