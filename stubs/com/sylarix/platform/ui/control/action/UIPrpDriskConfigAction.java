// Stands in for the platform (users, log-in, grades, menus, code tables): risk configuration look-up (table PrpDriskConfig).
package com.sylarix.platform.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class UIPrpDriskConfigAction {

    /**
     * The setting of the company for the risk; a company without one takes its upper company's.
     * Null when no company up the chain has it.
     */
    public static PrpDriskConfigDto queryRiskConfig(final String comCode, final String riskCode,
                                                    final String configCode) throws Exception {
        return (PrpDriskConfigDto) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                String com = comCode;
                for (int depth = 0; com != null && depth < 20; depth++) {
                    PrpDriskConfigDto dto = (PrpDriskConfigDto) TableAccess.first(dbManager, PrpDriskConfigDto.class,
                            "select * from PrpDriskConfig where ComCode = ? and RiskCode = ? and ConfigCode = ?",
                            com, riskCode, configCode);
                    if (dto != null) {
                        return dto;
                    }
                    String upper = TableAccess.value(dbManager,
                            "select UpperComCode from PrpDcompany where ComCode = ?", com);
                    com = (upper == null || upper.equals(com)) ? null : upper;
                }
                return null;
            }
        });
    }
}
