// Stands in for the underwriting system (cession trial engine): the trial engine and its look-ups.
package com.sylarix.undwrt.bl.action.custom;

import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.platform.ui.control.action.UIPrpDriskConfigAction;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FhModulusDto;
import com.sylarix.reins.out.dto.domain.FhPriorityDto;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A plain stand-in: the cession trial calculation cannot be worked out from its callers, so the
 * trial runs and the steps that write their results change nothing (the trial tables keep what
 * they hold), and the engine's own evaluations give no result. The look-ups of reins settings
 * (treaty priorities, retentions, modulus items, enquiries, risk configuration) read the tables.
 */
public class BLReinsAction {

    public void simulateRepolicyByDangerNo(String businessNo, String classCode, String certiType, DBManager dbManager)
            throws Exception {
    }

    public void simulateRepolicyByDangerNo(String businessNo, String classCode, String certiType, int dangerNo,
                                           DBManager dbManager) throws Exception {
    }

    /** True when treaty priorities are set for the underwriting year (table FhPriority). */
    public boolean ifTreatyValid(String uwYear, DBManager dbManager) throws Exception {
        return Integer.parseInt(TableAccess.value(dbManager, "select count(*) from FhPriority where UwYear = ?", uwYear)) > 0;
    }

    /**
     * The treaty priorities (FhPriorityDto) of the year whose treaty is in force on the start date
     * (yyyy-MM-dd...), in priority order.
     */
    public ArrayList getValidTreaty(String startDate, String uwYear, DBManager dbManager) throws Exception {
        Timestamp date = Timestamp.valueOf(startDate.trim().substring(0, 10) + " 00:00:00");
        return TableAccess.find(dbManager, FhPriorityDto.class, "select p.* from FhPriority p where p.UwYear = ?"
                + " and exists (select 1 from FhTreaty t where t.TreatyNo = p.TreatyNo and t.StartDate <= ?"
                + " and t.EndDate >= ?) order by p.PriorityNo", uwYear, date, date);
    }

    /** True when retentions are set for the year and risk (table FhReten). */
    public boolean ifRetenConfigValid(String uwYear, String riskCode, DBManager dbManager) throws Exception {
        return Integer.parseInt(TableAccess.value(dbManager,
                "select count(*) from FhReten where UwYear = ? and RiskCode = ?", uwYear, riskCode)) > 0;
    }

    /** True when the risk is configured for offline calculation (risk setting REINS_OFFLINECAL = 1). */
    public boolean ifOfflineCalRisk(String riskCode, String comCode, DBManager dbManager) throws Exception {
        PrpDriskConfigDto config = UIPrpDriskConfigAction.queryRiskConfig(comCode, riskCode, "REINS_OFFLINECAL");
        return config != null && "1".equals(config.getConfigValue());
    }

    /** The engine's risk evaluation: no result from this stand-in. */
    public FhRetenDto evaluateDangerRisk(Collection dangerRisks, String businessType, DBManager dbManager)
            throws Exception {
        return null;
    }

    /** The first enquiry meeting the conditions (used as given), or null. */
    public FeoEnquiryDto getFeoEnquiryInfo(String conditions, DBManager dbManager) throws Exception {
        List list = TableAccess.where(dbManager, FeoEnquiryDto.class, "FeoEnquiry", conditions);
        return list.isEmpty() ? null : (FeoEnquiryDto) list.get(0);
    }

    /** Retentions (FhRetenDto) meeting the conditions, which are used as given. */
    public Collection getFhRetenValue(String conditions, DBManager dbManager) throws Exception {
        return TableAccess.where(dbManager, FhRetenDto.class, "FhReten", conditions);
    }

    /** Modulus items (FhModulusDto) meeting the conditions, which are used as given. */
    public Collection getFhModulusItemName(String conditions, String busStatus, DBManager dbManager) throws Exception {
        return TableAccess.where(dbManager, FhModulusDto.class, "FhModulus", conditions);
    }

    /** The engine's risk kinds of a risk: none from this stand-in. */
    public Collection getDangerRiskKind(String riskCode, DBManager dbManager) throws Exception {
        return new ArrayList();
    }

    /** The engine's excluded item kinds of a risk: none from this stand-in. */
    public Collection getDangerExItemKind(String riskCode, DBManager dbManager) throws Exception {
        return new ArrayList();
    }

    public void reinsSaveRiskInfoNoDangerUnit(Collection risks, String businessNo, String businessType,
                                              DBManager dbManager) throws Exception {
    }

    public void setDangerInfoErrorValue(String errorValue, String dangerNo, String businessNo, String businessType,
                                        DBManager dbManager) throws Exception {
    }

    public void updateDisFee(String certiNo, String certiType, DBManager dbManager) throws Exception {
    }
}
