// Stands in for the underwriting system (cession trial engine): the command running the claim trial of a danger unit.
package com.sylarix.undwrt.ui.model;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.web.model.BaseCommand;
import com.sylarix.undwrt.bl.action.custom.BLReinsLTrialAction;

/** Runs BLReinsLTrialAction.simulateRepayByDangerNo for the claim in a transaction of its own. */
public class ReinsLTrailSimulateRepayByDangerNoCommand extends BaseCommand {
    private String claimNo;
    private int dangerNo;
    private int claimAddTimes;

    public ReinsLTrailSimulateRepayByDangerNoCommand(String businessNo, String claimNo, int dangerNo, int claimAddTimes)
            throws Exception {
        this.claimNo = claimNo;
        this.dangerNo = dangerNo;
        this.claimAddTimes = claimAddTimes;
    }

    public Object executeCommand() throws Exception {
        return TableAccess.inTransaction(db -> {
            new BLReinsLTrialAction().simulateRepayByDangerNo(claimNo, dangerNo, db, claimAddTimes);
            return null;
        });
    }
}
