// Stands in for the underwriting system (cession trial engine): the trial engine and its look-ups.
package com.sylarix.undwrt.bl.action.custom;

import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.platform.ui.control.action.UIPrpDriskConfigAction;
import com.sylarix.reins.out.bl.action.custom.BLRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRecoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.dto.custom.RepolicyHandleInfoDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FhModulusDto;
import com.sylarix.reins.out.dto.domain.FhPriorityDto;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cession trial of a proposal (T), policy (P) or endorsement (E), per danger unit: the unit's earlier
 * trial rows (Prp?reinsTrial, Prp?reinsShare) are deleted and the unit is ceded again with the reins
 * code's own rules: the confirmed enquiry's facultative reinsurers (BLRepolicyAction.arrangeFac), the retention
 * (BLFhTreatyAction.calRetentionAmount from the treaties in force in FhPriority order, at most the unit's
 * retention: the merged unit's share of it, the unit's own, or FhReten's for the year, risk and level;
 * BLRepolicyAction.arrangeRet, a share row per coinsurer the repolicy takes, BLFcoRecoinsAction.createRecoins),
 * the treaties one by one on what is left (BLRepolicyAction.calTreaty), and what the treaties do not take goes
 * facultative. An endorsement's lines carry the change from the
 * unit before the endorsement. The look-ups of reins settings (treaty priorities, retentions, modulus
 * items, enquiries, risk configuration, risk kinds) read the tables. The engine's own risk evaluation,
 * excluded item kinds, error value, discount fee and saving of risks outside a danger unit are reached by
 * no job (only through BLReinsUnitFacade members that nothing calls) and give nothing.
 */
public class BLReinsAction {

    public void simulateRepolicyByDangerNo(String businessNo, String classCode, String certiType, DBManager dbManager)
            throws Exception {
        simulate(businessNo, certiType, null, dbManager);
    }

    public void simulateRepolicyByDangerNo(String businessNo, String classCode, String certiType, int dangerNo,
                                           DBManager dbManager) throws Exception {
        simulate(businessNo, certiType, dangerNo, dbManager);
    }

    /** The trial tables of a business type: trial, share, key column, main and unit table (none for claims). */
    static String[] tables(String certiType) {
        if ("T".equals(certiType)) {
            return new String[] {"PrpTreinstrial", "PrpTreinsShare", "ProposalNo", "PrpTmain", "PrpTdangerUnit"};
        } else if ("P".equals(certiType)) {
            return new String[] {"PrpCreinsTrial", "PrpCreinsShare", "PolicyNo", "PrpCmain", "PrpCdangerUnit"};
        } else if ("E".equals(certiType)) {
            return new String[] {"PrpPreinsTrial", "PrpPreinsShare", "EndorseNo", "PrpPmain", "PrpPdangerUnit"};
        }
        return null;
    }

    /** Deletes the trial and share rows of a danger unit of the business. */
    static void deleteTrial(String certiType, String businessNo, int dangerNo, DBManager dbManager) throws Exception {
        String[] t = tables(certiType);
        for (int i = 0; i < 2; i++) {
            TableAccess.execute(dbManager, "delete from " + t[i] + " where " + t[2] + " = ? and DangerNo = ?", businessNo, dangerNo);
        }
    }

    private void simulate(String businessNo, String certiType, Integer dangerNo, DBManager dbManager) throws Exception {
        String[] t = tables(certiType);
        FcoRepolicyDto main = t == null ? null : (FcoRepolicyDto) TableAccess.first(dbManager, FcoRepolicyDto.class, "select ClassCode,"
                + " RiskCode, to_char(StartDate, 'yyyy') as UwYear, StartDate, " + ("T".equals(certiType) ? "ProposalNo" : "PolicyNo")
                + " as PolicyNo from " + t[3] + " where " + t[2] + " = ?", businessNo);
        if (main == null) {
            return; // claims have their own trial (BLReinsLTrialAction); a business of no main record has nothing to cede
        }
        String proposalNo = "P".equals(certiType) ? TableAccess.value(dbManager, "select ProposalNo from PrpCmain where PolicyNo = ?", businessNo) : null;
        List units = TableAccess.find(dbManager, PrpPdangerUnitDto.class, "select * from " + t[4] + " where " + t[2] + " = ?"
                + (dangerNo == null ? "" : " and DangerNo = " + dangerNo.intValue()) + " order by DangerNo", businessNo);
        for (Object o : units) {
            PrpPdangerUnitDto unit = (PrpPdangerUnitDto) o;
            deleteTrial(certiType, businessNo, unit.getDangerNo(), dbManager);
            String policyNo = "E".equals(certiType) ? unit.getPolicyNo() : main.getPolicyNo();
            List facs = facs(facShare(certiType, businessNo, unit.getDangerNo(), dbManager), policyNo, unit.getDangerNo(), dbManager);
            double retention = retention(certiType, policyNo, unit, main, dbManager);
            double noTax = unit.getSumNoTaxPremium() == 0 ? unit.getPremium() : unit.getSumNoTaxPremium();
            Collection recoins = "T".equals(certiType) ? new ArrayList()
                    : new BLFcoRecoinsAction().createRecoins(policyNo, unit.getDangerNo(), "", dbManager);
            Map lines = cede(main, unit.getCurrency(), unit.getAmount(), unit.getPremium(), noTax, facs, retention, recoins, dbManager);
            Map before = new LinkedHashMap();
            if ("E".equals(certiType)) {
                double chgNoTax = unit.getChgNoTaxPremium() == 0 ? unit.getChgPremium() : unit.getChgNoTaxPremium();
                before = cede(main, unit.getCurrency(), unit.getAmount() - unit.getChgAmount(), unit.getPremium() - unit.getChgPremium(),
                        noTax - chgNoTax, facs, retention, recoins, dbManager);
                for (Object key : before.keySet()) {
                    if (!lines.containsKey(key)) {
                        lines.put(key, new Object[] {zero((FcoAbstractDto) ((Object[]) before.get(key))[0]), new ArrayList()});
                    }
                }
            }
            write(dbManager, t[0], t[1], keyColumns(certiType, businessNo, policyNo, proposalNo, unit.getDangerNo()),
                    unit.getDangerDesc(), lines, "E".equals(certiType) ? before : null, 1, 1);
        }
    }

    /**
     * Writes the lines of cede and their share rows into the trial and share tables (the columns a table has), after the
     * key columns; amounts are taken at amountRate and premiums at premiumRate (a part of a merged unit), and the lines
     * before an endorsement, when given, set the changes.
     */
    public static void write(DBManager dbManager, String trialTable, String shareTable, List key, String dangerDesc, Map lines,
                             Map before, double amountRate, double premiumRate) throws Exception {
        int serialNo = 0;
        int shareNo = 0;
        for (Object k : lines.keySet()) {
            Object[] line = (Object[]) lines.get(k);
            FcoAbstractDto a = (FcoAbstractDto) line[0];
            FcoAbstractDto old = before != null && before.containsKey(k) ? (FcoAbstractDto) ((Object[]) before.get(k))[0] : zero(a);
            double commRate = commRate(a.getTreatyNo(), dbManager);
            double premium = round(a.getPremium() * premiumRate);
            double noTax = round(a.getNoTaxPremium() * premiumRate);
            List cols = new ArrayList(key);
            add(cols, "SerialNo", ++serialNo, "DangerDesc", dangerDesc, "ReinsMode", a.getReinsMode(), "TreatyNo", a.getTreatyNo(),
                    "SectionNo", a.getSectionNo(), "ShareRate", a.getShareRate(), "Currency", a.getCurrency(),
                    "Amount", round(a.getAmount() * amountRate), "Premium", premium, "Commission", round(premium * commRate / 100),
                    "Flag", "10", "acceptanceAmount", 0, "limitamount", 0, "noTaxPremium", noTax, "sumNoTaxPremium", noTax,
                    "vatTaxRate", a.getVatTaxRate(), "taxFee", round(premium - noTax), "sumTaxFee", round(premium - noTax));
            if (before != null) {
                add(cols, "ChgAmount", round(a.getAmount() - old.getAmount()), "ChgPremium", round(a.getPremium() - old.getPremium()),
                        "ChgCommission", round((a.getPremium() - old.getPremium()) * commRate / 100), "chgNoTaxPremium",
                        round(a.getNoTaxPremium() - old.getNoTaxPremium()), "chgtaxFee", round(a.getTaxFee() - old.getTaxFee()),
                        "acceptanceChgAmount", 0, "chglimitamount", 0);
            }
            insert(dbManager, trialTable, cols);
            for (Object s : (List) line[1]) {
                FcoShareDto share = (FcoShareDto) s;
                premium = round(share.getPremium() * premiumRate);
                noTax = round(share.getNoTaxPremium() * premiumRate);
                cols = new ArrayList(key);
                add(cols, "SerialNo", ++shareNo, "DangerDesc", dangerDesc, "ReinsMode", share.getReinsMode(), "TreatyNo", a.getTreatyNo(),
                        "RefNo", share.getRefNo(), "SectionNo", a.getSectionNo(), "ReinsType", share.getReinsType(), "ReinsNo",
                        share.getReinsNo(), "ReinsCode", share.getReinsCode(), "ReinsName", share.getReinsName(), "FReinsCode",
                        share.getFReinsCode(), "FReinsName", share.getFReinsName(), "ShareRate", share.getShareRate(), "Currency",
                        share.getCurrency(), "Amount", round(share.getAmount() * amountRate), "Premium", premium, "CommRate", commRate,
                        "Commission", round(premium * commRate / 100), "CurrencyFlag", share.getCurrencyFlag(), "noTaxPremium", noTax,
                        "sumNoTaxPremium", noTax, "vatTaxRate", share.getVatTaxRate(), "taxFee", round(premium - noTax),
                        "sumTaxFee", round(premium - noTax));
                if (before != null) {
                    add(cols, "ChgAmount", round(share.getAmount() * (a.getAmount() - old.getAmount()) / (a.getAmount() == 0 ? 1 : a.getAmount())),
                            "ChgPremium", round(share.getPremium() * (a.getPremium() - old.getPremium()) / (a.getPremium() == 0 ? 1 : a.getPremium())));
                }
                insert(dbManager, shareTable, cols);
            }
        }
    }

    /**
     * The cession of a sum insured and premium of the class, currency, year and start date of main: facultative (mode 3,
     * a share row per facultative line of facs), retention (1, a share row per coinsurer of recoins that retains, as
     * BLRepolicyAction.arrangeRet gives them) and treaty lines (2, a share row per treaty: its reinsurers
     * take their parts when the treaty's bills are made), keyed by mode and treaty; each value is {FcoAbstractDto line,
     * List of its FcoShareDto rows}.
     */
    public Map cede(FcoRepolicyDto main, String currency, double amount, double premium, double noTax, List facs,
                     double retention, Collection recoins, DBManager dbManager) throws Exception {
        BLRepolicyAction rules = new BLRepolicyAction();
        FcoRepolicyDto r = new FcoRepolicyDto();
        r.setClassCode(main.getClassCode());
        r.setUwYear(main.getUwYear());
        r.setCurrency(currency);
        r.setAmount(amount);
        r.setPremium(premium);
        r.setNoTaxPremium(noTax);
        r.setTaxFee(premium - noTax);
        r.setBaseRate(100);
        r.setBaseAmount(amount);
        r.setBasePremium(premium);
        r.setBaseNoTaxPremium(noTax);
        r.setBaseTaxFee(premium - noTax);
        Collection treaties = new ArrayList();
        String uwYear = main.getUwYear();
        if (!ifTreatyValid(uwYear, dbManager)) {
            uwYear = String.valueOf(DateTime.current().getYear());
        }
        for (Object p : getValidTreaty(main.getStartDate().toString(), uwYear, dbManager)) {
            treaties.add(TableAccess.first(dbManager, FhTreatyDto.class, "select * from FhTreaty where TreatyNo = ?",
                    ((FhPriorityDto) p).getTreatyNo()));
        }
        Map lines = new LinkedHashMap();
        double facAmount = 0;
        double facPremium = 0;
        if (!facs.isEmpty()) {
            Object[] fac = arrangeFac(r, facs, rules);
            facAmount = ((FcoAbstractDto) fac[0]).getAmount();
            facPremium = ((FcoAbstractDto) fac[0]).getPremium();
            lines.put("3", fac);
        }
        double unReAmount = round(amount - facAmount);
        double unRePremium = round(premium - facPremium);
        double retAmount = unReAmount;
        if (!treaties.isEmpty()) {
            retAmount = Math.min(unReAmount, new BLFhTreatyAction().calRetentionAmount(treaties, unReAmount, retention, amount, dbManager));
        }
        double retRate = amount == 0 ? 0 : retAmount / amount * 100;
        // arrangeRet reads the coinsurers (FcoRecoins) by repolicy number and a trial has no repolicy yet: the coinsurers
        // its repolicy will have stand under the business number while arrangeRet runs
        r.setRepolicyNo(main.getPolicyNo());
        for (Object c : recoins) {
            ((FcoRecoinsDto) c).setRepolicyNo(main.getPolicyNo());
            new BLFcoRecoinsAction().insert(dbManager, (FcoRecoinsDto) c);
        }
        RepolicyHandleInfoDto ret = rules.arrangeRet(r, retAmount, round(premium * retRate / 100), retRate, "110", dbManager);
        if (!recoins.isEmpty()) {
            TableAccess.execute(dbManager, "delete from FcoRecoins where RepolicyNo = ?", main.getPolicyNo());
        }
        for (Object s : ret.getFcoShareDtoList()) {
            // arrangeRet corrects the last coinsurer's amount, premium and share, not its net premium: each takes its share
            FcoShareDto share = (FcoShareDto) s;
            share.setNoTaxPremium(round(noTax * share.getShareRate() / 100));
            share.setTaxFee(round(share.getPremium() - share.getNoTaxPremium()));
            share.setVatTaxRate(share.getNoTaxPremium() == 0 ? 0 : round(share.getTaxFee() / share.getNoTaxPremium()));
        }
        lines.put("1", new Object[] {line(ret.getFcoAbstractDtoList(), noTax), ret.getFcoShareDtoList()});
        double ceded = 0;
        double cededPremium = 0;
        for (Iterator it = treaties.iterator(); it.hasNext(); ) {
            FhTreatyDto treaty = (FhTreatyDto) it.next();
            List one = new ArrayList();
            one.add(treaty);
            Collection shares = rules.calTreaty(r, one, unReAmount - ceded, unRePremium - cededPremium, retAmount,
                    round(premium * retRate / 100), dbManager);
            for (Object s : shares) {
                FcoShareDto share = (FcoShareDto) s;
                share.setAmount(Math.min(share.getAmount(), round(unReAmount - retAmount - ceded)));
                if (share.getAmount() <= 0) {
                    continue;
                }
                ceded += share.getAmount();
                cededPremium += share.getPremium();
                share.setReinsType("1");
                share.setReinsNo(1);
                FcoAbstractDto a = new FcoAbstractDto();
                a.setReinsMode("2");
                a.setTreatyNo(share.getTreatyNo());
                a.setSectionNo(TableAccess.value(dbManager, "select min(SectionNo) from FhSection where TreatyNo = ?", share.getTreatyNo()));
                a.setShareRate(share.getShareRate());
                a.setCurrency(currency);
                a.setAmount(share.getAmount());
                a.setPremium(share.getPremium());
                a.setNoTaxPremium(share.getNoTaxPremium());
                a.setVatTaxRate(share.getVatTaxRate());
                a.setTaxFee(share.getTaxFee());
                List list = new ArrayList();
                list.add(share);
                lines.put("2" + share.getTreatyNo(), new Object[] {a, list});
            }
        }
        double rest = round(unReAmount - retAmount - ceded);
        if (rest > 0) {
            // what the treaties do not take goes facultative, beside the enquiry's facultative lines if there are any
            List all = new ArrayList(facs);
            all.add(facLine(round(rest / amount * 100)));
            Object[] fac = arrangeFac(r, all, rules);
            lines.remove("3");
            Map ordered = new LinkedHashMap();
            ordered.put("3", fac);
            ordered.putAll(lines);
            lines = ordered;
        }
        return lines;
    }

    /**
     * The facultative lines (FcoFacDto) of a danger unit whose confirmed enquiry cedes share: the enquiry's reinsurers as a
     * repolicy takes them (BLFcoFacAction.createFac from FeoReinsReceive), or one line of that share when it has none.
     */
    public static List facs(double share, String policyNo, int dangerNo, DBManager dbManager) throws Exception {
        List facs = new ArrayList();
        if (share > 0) {
            facs.addAll(new BLFcoFacAction().createFac(policyNo, dangerNo, "", null, dbManager));
            if (facs.isEmpty()) {
                facs.add(facLine(share));
            }
        }
        return facs;
    }

    /** A facultative line of a share of the whole with no reinsurer named. */
    private static FcoFacDto facLine(double share) {
        FcoFacDto fac = new FcoFacDto();
        fac.setFacFlag("1");
        fac.setCommitFlag("1");
        fac.setCurrencyFlag("0");
        fac.setSignedLine(share);
        fac.setOfferedLine(share);
        fac.setReinsNo(1);
        fac.setReinsType("1");
        return fac;
    }

    /** The facultative line and its share rows, one per line of facs (arrangeFac on the whole). */
    private Object[] arrangeFac(FcoRepolicyDto r, List facs, BLRepolicyAction rules) throws Exception {
        RepolicyHandleInfoDto h = rules.arrangeFac(r, new ArrayList(), facs, "1");
        return new Object[] {line(h.getFcoAbstractDtoList(), r.getNoTaxPremium()), h.getFcoShareDtoList()};
    }

    /** The abstract line, its net premium and tax taken as its share of the unit's. */
    private static FcoAbstractDto line(Collection abstracts, double noTax) {
        FcoAbstractDto a = (FcoAbstractDto) abstracts.iterator().next();
        a.setNoTaxPremium(round(noTax * a.getShareRate() / 100));
        a.setTaxFee(round(a.getPremium() - a.getNoTaxPremium()));
        a.setVatTaxRate(a.getNoTaxPremium() == 0 ? 0 : round(a.getTaxFee() / a.getNoTaxPremium()));
        return a;
    }

    private static FcoAbstractDto zero(FcoAbstractDto a) {
        FcoAbstractDto z = new FcoAbstractDto();
        z.setReinsMode(a.getReinsMode());
        z.setTreatyNo(a.getTreatyNo());
        z.setSectionNo(a.getSectionNo());
        z.setCurrency(a.getCurrency());
        return z;
    }

    /** The facultative share of the unit's confirmed enquiry (VerifyFlag 3, FacFlag 1), or 0. */
    static double facShare(String certiType, String businessNo, int dangerNo, DBManager dbManager) throws Exception {
        String share = TableAccess.value(dbManager, "select max(FacShare) from FeoEnquiry where " + tables(certiType)[2]
                + " = ? and DangerNo = ? and VerifyFlag = '3' and FacFlag = '1'", businessNo, dangerNo);
        return share == null ? 0 : Double.parseDouble(share);
    }

    /**
     * The unit's retention: a merged danger unit's (out-13) share of its retention by the policy unit's amount, else
     * the unit's own, else the retention of the year, risk and risk level (FhReten); 0 when none is set.
     */
    private double retention(String certiType, String policyNo, PrpPdangerUnitDto unit, FcoRepolicyDto main,
                             DBManager dbManager) throws Exception {
        String merged = TableAccess.value(dbManager, "select m.RetentionValue * i.Amount / m.Amount from PrpCdangerMain m,"
                + " PrpCdangerMainItem i where m.UnitCertiNo = i.UnitCertiNo and i.PolicyNo = ? and i.DangerNo = ? and m.Amount <> 0",
                policyNo, unit.getDangerNo());
        if (!"T".equals(certiType) && merged != null) {
            return round(Double.parseDouble(merged));
        }
        if (unit.getRetentionValue() > 0) {
            return unit.getRetentionValue();
        }
        String reten = TableAccess.value(dbManager, "select max(RetentionValue) from FhReten where UwYear = ? and RiskCode = ?"
                + " and (RiskLevel = ? or RiskLevel is null)", main.getUwYear(), unit.getRiskCode(), unit.getRiskLevel());
        return reten == null ? 0 : Double.parseDouble(reten);
    }

    /** The treaty's commission rate (FhItem 02 of its section), 0 for lines of no treaty. */
    private static double commRate(String treatyNo, DBManager dbManager) throws Exception {
        String rate = TableAccess.value(dbManager, "select max(ItemRate) from FhItem where TreatyNo = ? and ItemNo = '02'", treatyNo);
        return rate == null ? 0 : Double.parseDouble(rate);
    }

    static List keyColumns(String certiType, String businessNo, String policyNo, String proposalNo, int dangerNo) {
        List cols = new ArrayList();
        add(cols, tables(certiType)[2], businessNo, "DangerNo", dangerNo);
        if ("P".equals(certiType)) {
            add(cols, "ProposalNo", proposalNo);
        } else if ("E".equals(certiType)) {
            add(cols, "PolicyNo", policyNo);
        }
        return cols;
    }

    public static void add(List cols, Object... namesAndValues) {
        for (Object o : namesAndValues) {
            cols.add(o);
        }
    }

    /** Inserts a row of the names (those the table has) and values in cols. */
    public static void insert(DBManager dbManager, String table, List cols) throws Exception {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List values = new ArrayList();
        List has = new ArrayList();
        for (Object c : TableAccess.columns(dbManager, table)) {
            has.add(((String) c).toUpperCase());
        }
        for (int i = 0; i < cols.size(); i += 2) {
            if (!has.contains(((String) cols.get(i)).toUpperCase())) {
                continue;
            }
            names.append(values.isEmpty() ? "" : ",").append(cols.get(i));
            marks.append(values.isEmpty() ? "?" : ",?");
            values.add(cols.get(i + 1));
        }
        TableAccess.execute(dbManager, "insert into " + table + " (" + names + ") values (" + marks + ")", values.toArray());
    }

    public static double round(double value) {
        return Math.round(value * 100) / 100.0;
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

    /** The risk kinds (DangerRiskKindDto) linked to the risk in PrpDcodeRisk (code type RiskKind). */
    public Collection getDangerRiskKind(String riskCode, DBManager dbManager) throws Exception {
        return TableAccess.find(dbManager, com.sylarix.undwrt.dto.custom.DangerRiskKindDto.class, "select CodeCode as RiskKindCode"
                + " from PrpDcodeRisk where CodeType = 'RiskKind' and RiskCode = ? order by CodeCode", riskCode);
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
