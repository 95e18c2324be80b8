// Stands in for the underwriting system (cession trial engine): the command reading a danger unit of a business.
package com.sylarix.undwrt.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;
import com.sylarix.undwrt.ui.control.action.UIWflogQueryAction;

/** Returns UIWflogQueryAction.getDangerDetail(businessType, businessNo, dangerNo). */
public class PrpallGetDangerDetailCommand extends BaseCommand {
    private String businessType;
    private String businessNo;
    private String dangerNo;

    public PrpallGetDangerDetailCommand(String businessType, String businessNo, String dangerNo) throws Exception {
        this.businessType = businessType;
        this.businessNo = businessNo;
        this.dangerNo = dangerNo;
    }

    public Object executeCommand() throws Exception {
        return new UIWflogQueryAction().getDangerDetail(businessType, businessNo, dangerNo);
    }
}
