// Stands in for the policy system (prpall): middle cost (discount fee) of a policy or a proposal.
package com.sylarix.prpall.blsvr.misc;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.utility.string.Str;

public class BLPrpMiddleCost {
    public double getDisPremiumC(String policyNo) throws Exception {
        return disPremium(policyNo, "C", "PrpCmain", "PolicyNo");
    }

    public double getDisPremiumT(String proposalNo) throws Exception {
        return disPremium(proposalNo, "T", "PrpTmain", "ProposalNo");
    }

    /**
     * The middle cost recorded for the document (PrpMiddleCost, certiType C or T). With none recorded
     * it is the premium of the main record at its discount rate DisRate1 (a percentage), to 2 places;
     * 0 when the main record is missing too.
     */
    private double disPremium(final String certiNo, final String certiType, final String mainTable,
            final String keyColumn) throws Exception {
        return ((Double) TableAccess.inTransaction(dbManager -> {
            String fee = TableAccess.value(dbManager,
                    "select DisFee from PrpMiddleCost where CertiNo = ? and CertiType = ?", certiNo, certiType);
            if (fee != null) {
                return Double.valueOf(fee);
            }
            String premium = TableAccess.value(dbManager, "select SumPremium * DisRate1 / 100 from " + mainTable
                    + " where " + keyColumn + " = ?", certiNo);
            return Double.valueOf(premium == null ? 0 : Str.round(Double.parseDouble(premium), 2));
        })).doubleValue();
    }
}
