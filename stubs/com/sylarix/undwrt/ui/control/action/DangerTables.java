// Stands in for the underwriting system (cession trial engine): the danger tables of a business, by business type.
package com.sylarix.undwrt.ui.control.action;

/** T: proposal (PrpTdanger*, ProposalNo), P: policy (PrpCdanger*, PolicyNo), E: endorsement (PrpPdanger*, EndorseNo), else claim (PrpLdanger*, CertiNo). */
final class DangerTables {
    final String prefix;
    final String key;
    final String dtoPackage = "com.sylarix.reins.out.dto.domain.";

    DangerTables(String businessType) {
        if ("T".equals(businessType)) {
            prefix = "PrpTdanger";
            key = "ProposalNo";
        } else if ("P".equals(businessType)) {
            prefix = "PrpCdanger";
            key = "PolicyNo";
        } else if ("E".equals(businessType)) {
            prefix = "PrpPdanger";
            key = "EndorseNo";
        } else {
            prefix = "PrpLdanger";
            key = "CertiNo";
        }
    }

    Class dto(String part) throws ClassNotFoundException {
        return Class.forName(dtoPackage + prefix + part + "Dto");
    }
}
