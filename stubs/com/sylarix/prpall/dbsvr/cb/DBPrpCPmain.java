// Stands in for the policy system (prpall): older reader of the policy copy main table PrpCPmain.
package com.sylarix.prpall.dbsvr.cb;

import com.sylarix.prpall.dbsvr.MainBusinessInfo;

public class DBPrpCPmain extends MainBusinessInfo {
    /** Loads the business classification of the policy copy: 0 when found, 100 when there is no such row. */
    public int getInfo(String policyNo) throws Exception {
        return load("PrpCPmain", "PolicyNo", policyNo);
    }
}
