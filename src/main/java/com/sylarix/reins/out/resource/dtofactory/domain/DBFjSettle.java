/*
 * Adds, on top of DBFjSettleBase, an update that rewrites the first character of FjSettle's flag.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

public class DBFjSettle extends DBFjSettleBase {

    public DBFjSettle(DBManager dbManager) {
        super(dbManager);

    }

    public void updateForTtyR(String settleNo) throws Exception {
        // Keeps Flag from its second character on and puts '1' in front, so '03' becomes '13'.
        String sql = "UPDATE FjSettle  SET Flag= '1'||SubStr(Flag,2) WHERE settleNo = ?";
        dbManager.prepareStatement(sql);
        dbManager.setString(1, settleNo);
        dbManager.executePreparedUpdate();
    }
}
