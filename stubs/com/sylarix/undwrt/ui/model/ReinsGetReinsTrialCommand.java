// Stands in for the underwriting system (cession trial engine): the command reading the trial results of a danger unit.
package com.sylarix.undwrt.ui.model;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.reins.out.mergeDanger.bl.action.custom.BLMergeDangerReinsTrialAction;
import com.sylarix.sysframework.web.model.BaseCommand;

/** Returns the trial rows (PrpTreinstrialViewInfoDto) as the reins code's own trial reader reads them. */
public class ReinsGetReinsTrialCommand extends BaseCommand {
    private String businessNo;
    private String dangerNo;
    private String businessType;

    public ReinsGetReinsTrialCommand(String businessNo, String dangerNo, String businessType) throws Exception {
        this.businessNo = businessNo;
        this.dangerNo = dangerNo;
        this.businessType = businessType;
    }

    public Object executeCommand() throws Exception {
        return TableAccess.inTransaction(db ->
                new BLMergeDangerReinsTrialAction().getReinsTrialInfo(businessNo, dangerNo, businessType, db));
    }
}
