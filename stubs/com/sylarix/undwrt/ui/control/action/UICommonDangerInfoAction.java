// Stands in for the underwriting system (cession trial engine): the danger information pages.
package com.sylarix.undwrt.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.reins.out.dto.domain.FhModulusDto;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.undwrt.dto.custom.CommonAmountAndPremiumDto;
import com.sylarix.undwrt.dto.custom.DangerRiskKindDto;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * The risk kinds of a risk (code table), the danger risks of a business's danger units
 * (Prp?dangerRisk), the modulus items (FhModulus) and the retentions (FhReten) are read from the tables.
 */
public class UICommonDangerInfoAction {

    /** The sum insured and premium of the business's danger units (certiType T/P/E, else a claim's: paid and 0). */
    public CommonAmountAndPremiumDto getAmountAndPremium(String certiNo, String certiType) throws Exception {
        DangerTables t = new DangerTables(certiType);
        String sums = "PrpLdanger".equals(t.prefix) ? "sum(SumPaid) as Amount, 0 as Premium" : "sum(Amount) as Amount, sum(Premium) as Premium";
        CommonAmountAndPremiumDto dto = new CommonAmountAndPremiumDto();
        TableAccess.inTransaction(db -> TableAccess.fill(db, dto, "select " + sums + " from " + t.prefix + "Unit where " + t.key + " = ?", certiNo));
        return dto;
    }

    /** The risk kinds (DangerRiskKindDto) linked to the risk in PrpDcodeRisk (code type RiskKind), or null when none is. */
    public Collection getRiskKind(String riskCode) throws Exception {
        Collection kinds = (Collection) TableAccess.inTransaction(db -> TableAccess.find(db, DangerRiskKindDto.class,
                "select CodeCode as RiskKindCode from PrpDcodeRisk where CodeType = 'RiskKind' and RiskCode = ? order by CodeCode", riskCode));
        return kinds.isEmpty() ? null : kinds;
    }

    /**
     * The danger risks (Prp?dangerRiskDto) of the business (request businessType T/P/E, businessNo), of the
     * danger unit dangerNo when the request names one; none for other business types.
     */
    public Collection getDangerRiskInfo(HttpServletRequest request) throws Exception {
        String businessType = request.getParameter("businessType");
        if (!underwritten(businessType)) {
            return new ArrayList();
        }
        DangerTables t = new DangerTables(businessType);
        String businessNo = request.getParameter("businessNo");
        String dangerNo = request.getParameter("dangerNo");
        String sql = "select * from " + t.prefix + "Risk where " + t.key + " = ?";
        return (Collection) TableAccess.inTransaction(db -> dangerNo == null || dangerNo.length() == 0
                ? TableAccess.find(db, t.dto("Risk"), sql + " order by DangerNo, SerialNo", businessNo)
                : TableAccess.find(db, t.dto("Risk"), sql + " and DangerNo = ? order by SerialNo", businessNo, dangerNo));
    }

    /**
     * The modulus items (FhModulusDto) of the request's riskCode for the underwriting year of the business
     * (year of the start date of its main record, businessType T/P/E and businessNo); none for other business types.
     */
    public Collection getFhModulus(HttpServletRequest request) throws Exception {
        String businessType = request.getParameter("businessType");
        if (!underwritten(businessType)) {
            return new ArrayList();
        }
        DangerTables t = new DangerTables(businessType);
        String main = t.prefix.substring(0, 4) + "main";
        return (Collection) TableAccess.inTransaction(db -> TableAccess.find(db, FhModulusDto.class, "select * from FhModulus"
                + " where RiskCode = ? and UwYear = (select to_char(StartDate, 'yyyy') from " + main + " where " + t.key + " = ?)"
                + " order by RiskClass, ItemCode", request.getParameter("riskCode"), request.getParameter("businessNo")));
    }

    /** Only proposals, policies and endorsements (businessType T/P/E) have danger-risk tables here. */
    private static boolean underwritten(String businessType) {
        return "T".equals(businessType) || "P".equals(businessType) || "E".equals(businessType);
    }

    /** Retentions (FhRetenDto) meeting the conditions, which are used as given. */
    public Collection getRetenValue(String conditions) throws Exception {
        return (Collection) TableAccess.inTransaction(db -> TableAccess.where(db, FhRetenDto.class, "FhReten", conditions));
    }

    public void getShowDangerAcceptanceInfo(HttpServletRequest request) throws Exception {
    }
}
