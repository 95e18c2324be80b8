// Stands in for the platform (users, log-in, grades, menus, code tables): the access check of a work node.
package com.sylarix.platform.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;

public class ProcessUtils {

    /** The user must hold the node's task; a request without a task code is not checked. */
    public void checkPower(PrpDuserDto user, String taskCode, String checkType) throws Exception {
        if (taskCode != null && !taskCode.equals("")) {
            UIPowerAction.checkPower(user, taskCode);
        }
    }
}
