// Stands in for the policy system (prpall): older reader of the endorsement limit table PrpPlimit.
package com.sylarix.prpall.dbsvr.pg;

import com.sylarix.platform.resource.dtofactory.TableAccess;

public class DBPrpPlimit {
    private String chgLimitFee = "";

    /** Loads the limit row with this key, in a connection of its own: 0 when found, 100 when not. */
    public int getInfo(final String endorseNo, final String limitGrade, final String limitNo,
            final String limitType, final String currency) throws Exception {
        String fee = (String) TableAccess.inTransaction(dbManager -> TableAccess.value(dbManager,
                "select coalesce(ChgLimitFee, 0) from PrpPlimit where EndorseNo = ? and LimitGrade = ? and LimitNo = ?"
                        + " and LimitType = ? and Currency = ?",
                endorseNo, limitGrade, Integer.valueOf(limitNo.trim()), limitType, currency));
        if (fee == null) {
            return 100;
        }
        chgLimitFee = fee;
        return 0;
    }

    public String getChgLimitFee() {
        return chgLimitFee;
    }
}
