// Stands in for the policy system (prpall): older reader of the policy main table PrpCmain.
package com.sylarix.prpall.dbsvr.cb;

import com.sylarix.prpall.dbsvr.MainBusinessInfo;

public class DBPrpCmain extends MainBusinessInfo {
    /** Loads the business classification of the policy: 0 when found, 100 when there is no such row. */
    public int getInfo(String policyNo) throws Exception {
        return load("PrpCmain", "PolicyNo", policyNo);
    }
}
