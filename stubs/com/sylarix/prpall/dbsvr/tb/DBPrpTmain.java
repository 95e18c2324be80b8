// Stands in for the policy system (prpall): older reader of the proposal main table PrpTmain.
package com.sylarix.prpall.dbsvr.tb;

import com.sylarix.prpall.dbsvr.MainBusinessInfo;

public class DBPrpTmain extends MainBusinessInfo {
    /** Loads the business classification of the proposal: 0 when found, 100 when there is no such row. */
    public int getInfo(String proposalNo) throws Exception {
        return load("PrpTmain", "ProposalNo", proposalNo);
    }
}
