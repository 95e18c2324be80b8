// Stands in for the platform (users, log-in, grades, menus, code tables): risk configuration (table PrpDriskConfig).
package com.sylarix.platform.bl.facade;

import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.ui.control.action.UIPrpDriskConfigAction;

public class BLPrpDriskConfigFacade {

    /** True when the risk is configured (code SEEFEE_GENERATEPOLICY, value 1) as fee-only business. */
    public boolean isSeeFeeGeneratePolicy(String comCode, String riskCode) throws Exception {
        PrpDriskConfigDto dto = UIPrpDriskConfigAction.queryRiskConfig(comCode, riskCode, "SEEFEE_GENERATEPOLICY");
        return dto != null && "1".equals(dto.getConfigValue());
    }
}
