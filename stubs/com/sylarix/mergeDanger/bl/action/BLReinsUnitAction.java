// Stands in for the mergeDanger system (merged danger-unit cession trial): trial runs and their results.
package com.sylarix.mergeDanger.bl.action;

import com.sylarix.reins.out.mergeDanger.bl.action.custom.BLMergeDangerReinsTrialAction;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * The trial engine itself is not reproduced: a run leaves the trial tables as they are. The
 * results are read from those tables as the reins code's own trial reader reads them.
 */
public class BLReinsUnitAction {

    public void simulateRepolicyByDangerNo(String certiNo, String classCode, String certiType, DBManager dbManager)
            throws Exception {
    }

    public Collection getReinsTrialInfo(String businessNo, String dangerNo, String businessType, DBManager dbManager)
            throws Exception {
        return new BLMergeDangerReinsTrialAction().getReinsTrialInfo(businessNo, dangerNo, businessType, dbManager);
    }
}
