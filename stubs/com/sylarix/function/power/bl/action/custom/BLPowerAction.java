// Stands in for the function system (permissions): the company restriction of a user as a where-clause fragment.
package com.sylarix.function.power.bl.action.custom;

import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.sysframework.reference.DBManager;

public class BLPowerAction {

    /**
     * " and [tableName.]ComCode in (...)": the companies of the user's grades and every company
     * below them (" and 1=0 " when the user holds no grade).
     */
    public String getPowerCondition(DBManager dbManager, String userCode, String comCode, String taskCode,
                                    String tableName) throws Exception {
        return UIPowerAction.condition(userCode, null, tableName, "ComCode", true);
    }
}
