/*
 * Adds two single-row status updates on top of the FhXTreaty business wrapper, each forwarding a
 * treatyNo and one value to a new DBFhXTreaty on the caller's DBManager.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXTreaty;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 功能：FhTreaty类
 */

public  class       BLFhXTreatyAction extends BLFhXTreatyActionBase {
    private static Logger logger = Logger.getLogger(BLFhXTreatyAction.class);
    public BLFhXTreatyAction() {
        super();
    }
    public void updateFlag(DBManager dbManager, String treatyNo,String flag) throws Exception{
        DBFhXTreaty dbFhXTreaty=new DBFhXTreaty(dbManager);
        dbFhXTreaty.updateFlag(treatyNo, flag);
    }

    //更新再保合约结案状况
    public void updateSettleStatus(DBManager dbManager, String treatyNo, String userCode) throws Exception{
    	// The userCode goes to the DB layer together with the treatyNo, and no checks happen here.
    	DBFhXTreaty dbFhXTreaty = new DBFhXTreaty(dbManager);
        dbFhXTreaty.updateSettleStatus(treatyNo, userCode);
    }
}
