// Stands in for the policy system (prpall): older reader of the endorsement main table PrpPmain.
package com.sylarix.prpall.dbsvr.pg;

import com.sylarix.prpall.dbsvr.MainBusinessInfo;

public class DBPrpPmain extends MainBusinessInfo {
    /** Loads the business classification of the endorsement: 0 when found, 100 when there is no such row. */
    public int getInfo(String endorseNo) throws Exception {
        return load("PrpPmain", "EndorseNo", endorseNo);
    }
}
