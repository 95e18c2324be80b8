// Stands in for the underwriting system (cession trial engine): the danger information pages.
package com.sylarix.undwrt.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.undwrt.dto.custom.CommonAmountAndPremiumDto;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * A plain stand-in (see BLReinsAction): the engine's risk classification gives no risk kinds,
 * danger risks or modulus items; the retentions are read from the table FhReten.
 */
public class UICommonDangerInfoAction {

    public CommonAmountAndPremiumDto getAmountAndPremium(String certiNo, String certiType) throws Exception {
        return new CommonAmountAndPremiumDto();
    }

    /** No risk kind is known for the risk: null. */
    public Collection getRiskKind(String riskCode) throws Exception {
        return null;
    }

    public Collection getDangerRiskInfo(HttpServletRequest request) throws Exception {
        return new ArrayList();
    }

    public Collection getFhModulus(HttpServletRequest request) throws Exception {
        return new ArrayList();
    }

    /** Retentions (FhRetenDto) meeting the conditions, which are used as given. */
    public Collection getRetenValue(String conditions) throws Exception {
        return (Collection) TableAccess.inTransaction(db -> TableAccess.where(db, FhRetenDto.class, "FhReten", conditions));
    }

    public void getShowDangerAcceptanceInfo(HttpServletRequest request) throws Exception {
    }
}
