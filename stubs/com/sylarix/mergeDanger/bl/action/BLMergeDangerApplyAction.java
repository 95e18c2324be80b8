// Stands in for the mergeDanger system (merged danger-unit cession trial): the steps after a trial run.
package com.sylarix.mergeDanger.bl.action;

import com.sylarix.sysframework.reference.DBManager;

/** The trial engine is not reproduced (see BLReinsUnitAction): these steps change nothing. */
public class BLMergeDangerApplyAction {

    public void reinsSimulateDelRZ2(DBManager dbManager, String certiNo) throws Exception {
    }

    public void reinsSimulateShare3(DBManager dbManager, String certiNo) throws Exception {
    }
}
