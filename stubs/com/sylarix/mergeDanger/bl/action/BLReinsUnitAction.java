// Stands in for the mergeDanger system (merged danger-unit cession trial): trial runs and their results.
package com.sylarix.mergeDanger.bl.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.mergeDanger.bl.action.custom.BLMergeDangerReinsTrialAction;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainItemDto;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.action.custom.BLReinsAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The trial of a merged danger unit (PrpCdangerMain) named by its number or by a policy in it: its earlier
 * rows (PrpCreinsTrialUnit, PrpCreinsShareUnit) are deleted, the unit as a whole is ceded as the trial
 * engine cedes a danger unit (BLReinsAction.cede: the treaties in force, the unit's retention and the
 * facultative lines of its confirmed enquiry, type U), and written once for the unit (certiType U) and once for each
 * business in it, at its part of the unit's sum insured and premium. The results are read from those tables
 * as the reins code's own trial reader reads them.
 */
public class BLReinsUnitAction {

    public void simulateRepolicyByDangerNo(String certiNo, String classCode, String certiType, DBManager dbManager)
            throws Exception {
        BLReinsAction engine = new BLReinsAction();
        for (Object n : TableAccess.values(dbManager, "select distinct UnitCertiNo from PrpCdangerMainItem"
                + " where UnitCertiNo = ? or PolicyNo = ? or CertiNo = ?", certiNo, certiNo, certiNo)) {
            String no = (String) n;
            PrpCdangerMainDto unit = (PrpCdangerMainDto) TableAccess.first(dbManager, PrpCdangerMainDto.class,
                    "select * from PrpCdangerMain where UnitCertiNo = ?", no);
            if (unit == null) {
                continue;
            }
            for (String table : new String[] {"PrpCreinsTrialUnit", "PrpCreinsShareUnit"}) {
                TableAccess.execute(dbManager, "delete from " + table + " where UnitCertiNo = ?", no);
            }
            FcoRepolicyDto main = new FcoRepolicyDto();
            main.setClassCode(unit.getClassCode());
            main.setUwYear(unit.getStrUwYear());
            main.setStartDate(unit.getStartDate());
            String share = TableAccess.value(dbManager, "select max(FacShare) from FeoEnquiry where PolicyNo = ?"
                    + " and VerifyFlag = '3' and FacFlag = '1'", no);
            double noTax = unit.getSumNoTaxPremium() == 0 ? unit.getPremium() : unit.getSumNoTaxPremium();
            Map lines = engine.cede(main, unit.getCurrency(), unit.getAmount(), unit.getPremium(), noTax, BLReinsAction.facs(
                    share == null ? 0 : Double.parseDouble(share), no, unit.getDangerNo(), dbManager), unit.getRetentionValue(),
                    new ArrayList(), dbManager);
            BLReinsAction.write(dbManager, "PrpCreinsTrialUnit", "PrpCreinsShareUnit", key(no, "U", no, no, unit.getDangerNo()),
                    unit.getDangerDesc(), lines, null, 1, 1);
            for (Object o : TableAccess.find(dbManager, PrpCdangerMainItemDto.class,
                    "select * from PrpCdangerMainItem where UnitCertiNo = ? order by CertiNo", no)) {
                PrpCdangerMainItemDto item = (PrpCdangerMainItemDto) o;
                String proposalNo = TableAccess.value(dbManager, "select ProposalNo from PrpCmain where PolicyNo = ?", item.getPolicyNo());
                BLReinsAction.write(dbManager, "PrpCreinsTrialUnit", "PrpCreinsShareUnit", key(no, item.getCertiType(),
                        item.getPolicyNo(), proposalNo == null ? item.getCertiNo() : proposalNo, item.getDangerNo()), unit.getDangerDesc(),
                        lines, null, unit.getAmount() == 0 ? 0 : item.getAmount() / unit.getAmount(),
                        unit.getPremium() == 0 ? 0 : item.getPremium() / unit.getPremium());
            }
        }
    }

    private static List key(String unitCertiNo, String certiType, String policyNo, String proposalNo, int dangerNo) {
        List cols = new ArrayList();
        BLReinsAction.add(cols, "UnitCertiNo", unitCertiNo, "CertiType", certiType, "PolicyNo", policyNo, "ProposalNo", proposalNo,
                "DangerNo", dangerNo);
        return cols;
    }

    public Collection getReinsTrialInfo(String businessNo, String dangerNo, String businessType, DBManager dbManager)
            throws Exception {
        return new BLMergeDangerReinsTrialAction().getReinsTrialInfo(businessNo, dangerNo, businessType, dbManager);
    }
}
