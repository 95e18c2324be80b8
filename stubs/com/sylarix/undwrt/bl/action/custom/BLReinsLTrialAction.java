// Stands in for the underwriting system (cession trial engine): the claim trial.
package com.sylarix.undwrt.bl.action.custom;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.reins.out.dto.domain.PrpCreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A claim's danger unit (PrpLdangerUnit) is ceded as the policy's unit is: its loss, paid, fee and
 * outstanding are split by the policy unit's trial lines (PrpCreinsTrial, run first when the unit has
 * none) into PrpLreinsTrial, and by the policy unit's share rows into PrpLreinsShare (pay type C for the
 * paid and fee, O for the outstanding).
 */
public class BLReinsLTrialAction {

    public void simulateRepayByDangerNo(String certiNo, DBManager dbManager) throws Exception {
        for (Object unit : TableAccess.find(dbManager, PrpLdangerUnitDto.class,
                "select * from PrpLdangerUnit where CertiNo = ? order by DangerNo", certiNo)) {
            CalRepay((PrpLdangerUnitDto) unit, dbManager);
        }
    }

    public void simulateRepayByDangerNo(String certiNo, int dangerNo, DBManager dbManager, int claimAddTimes)
            throws Exception {
        for (Object unit : TableAccess.find(dbManager, PrpLdangerUnitDto.class, "select * from PrpLdangerUnit"
                + " where CertiNo = ? and DangerNo = ? and ClaimAddTimes = ?", certiNo, dangerNo, claimAddTimes)) {
            CalRepay((PrpLdangerUnitDto) unit, dbManager);
        }
    }

    public void CalRepay(PrpLdangerUnitDto unit, DBManager dbManager) throws Exception {
        deleteReinsTrialInfo(unit.getCertiNo(), unit.getDangerNo(), dbManager, unit.getClaimADDTimes());
        String where = " where PolicyNo = ? and DangerNo = ? order by SerialNo";
        List lines = TableAccess.find(dbManager, PrpCreinsTrialDto.class, "select * from PrpCreinsTrial" + where,
                unit.getPolicyNo(), unit.getDangerNo());
        if (lines.isEmpty()) {
            new BLReinsAction().simulateRepolicyByDangerNo(unit.getPolicyNo(), "", "P", unit.getDangerNo(), dbManager);
            lines = TableAccess.find(dbManager, PrpCreinsTrialDto.class, "select * from PrpCreinsTrial" + where,
                    unit.getPolicyNo(), unit.getDangerNo());
        }
        for (Object o : lines) {
            PrpCreinsTrialDto line = (PrpCreinsTrialDto) o;
            double rate = line.getShareRate() / 100;
            List cols = key(unit);
            BLReinsAction.add(cols, "SerialNo", line.getSerialNo(), "DangerDesc", unit.getDangerDesc(), "ReinsMode",
                    line.getReinsMode(), "TreatyNo", line.getTreatyNo(), "SectionNo", line.getSectionNo(), "ShareRate",
                    line.getShareRate(), "Currency", unit.getCurrency(), "SumClaim", BLReinsAction.round(unit.getSumLoss() * rate),
                    "SumPaid", BLReinsAction.round(unit.getSumPaid() * rate), "SumFee", BLReinsAction.round(unit.getSumFee() * rate),
                    "SumNoPaid", BLReinsAction.round(unit.getSumNoPaid() * rate), "Flag", "10", "acceptanceSumPaid", 0);
            BLReinsAction.insert(dbManager, "PrpLreinsTrial", cols);
        }
        int serialNo = 0;
        for (Object o : TableAccess.find(dbManager, PrpCreinsShareDto.class, "select * from PrpCreinsShare" + where,
                unit.getPolicyNo(), unit.getDangerNo())) {
            PrpCreinsShareDto share = (PrpCreinsShareDto) o;
            double[] values = {unit.getSumPaid() + unit.getSumFee(), unit.getSumNoPaid()};
            for (int i = 0; i < 2; i++) {
                if (i == 1 && values[i] == 0) {
                    continue;
                }
                List cols = key(unit);
                BLReinsAction.add(cols, "SerialNo", ++serialNo, "PayType", i == 0 ? "C" : "O", "ReinsMode", share.getReinsMode(),
                        "TreatyNo", share.getTreatyNo(), "RefNo", share.getRefNo(), "SectionNo", share.getSectionNo(), "ReinsType",
                        share.getReinsType(), "ReinsNo", share.getReinsNo(), "ReinsCode", share.getReinsCode(), "ReinsName",
                        share.getReinsName(), "FReinsCode", share.getFReinsCode(), "FReinsName", share.getFReinsName(), "ShareRate",
                        share.getShareRate(), "Currency", unit.getCurrency(), "PayValue",
                        BLReinsAction.round(values[i] * share.getShareRate() / 100), "CurrencyFlag", share.getCurrencyFlag(),
                        "acceptanceSumPaid", 0);
                BLReinsAction.insert(dbManager, "PrpLreinsShare", cols);
            }
        }
    }

    public void deleteReinsTrialInfo(String certiNo, int dangerNo, DBManager dbManager, int claimAddTimes)
            throws Exception {
        for (String table : new String[] {"PrpLreinsTrial", "PrpLreinsShare"}) {
            TableAccess.execute(dbManager, "delete from " + table + " where CertiNo = ? and DangerNo = ? and ClaimAddTimes = ?",
                    certiNo, dangerNo, claimAddTimes);
        }
    }

    private static List key(PrpLdangerUnitDto unit) {
        List cols = new ArrayList();
        BLReinsAction.add(cols, "CertiNo", unit.getCertiNo(), "CertiType", unit.getCertiType(), "ClaimNo", unit.getClaimNo(),
                "PolicyNo", unit.getPolicyNo(), "DangerNo", unit.getDangerNo(), "ClaimAddTimes", unit.getClaimADDTimes());
        return cols;
    }
}
