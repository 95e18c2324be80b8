// Stands in for the mergeDanger system (merged danger-unit cession trial): the steps after a trial run.
package com.sylarix.mergeDanger.bl.action;

import com.sylarix.sysframework.reference.DBManager;

/** The steps after a merged unit's trial (BLReinsUnitAction) are the mergeDanger system's own: they change nothing here. */
public class BLMergeDangerApplyAction {

    public void reinsSimulateDelRZ2(DBManager dbManager, String certiNo) throws Exception {
    }

    public void reinsSimulateShare3(DBManager dbManager, String certiNo) throws Exception {
    }
}
