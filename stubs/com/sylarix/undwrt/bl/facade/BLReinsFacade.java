// Stands in for the underwriting system (cession trial engine): the trial run in a transaction of its own.
package com.sylarix.undwrt.bl.facade;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.undwrt.bl.action.custom.BLReinsAction;

public class BLReinsFacade {

    public void simulateRepolicyByDangerNo(String businessNo, String classCode, String certiType) throws Exception {
        TableAccess.inTransaction(db -> {
            new BLReinsAction().simulateRepolicyByDangerNo(businessNo, classCode, certiType, db);
            return null;
        });
    }

    public void simulateRepolicyByDangerNo(String businessNo, String classCode, String certiType, int dangerNo)
            throws Exception {
        TableAccess.inTransaction(db -> {
            new BLReinsAction().simulateRepolicyByDangerNo(businessNo, classCode, certiType, dangerNo, db);
            return null;
        });
    }
}
