/*
 * Runs the cession trial for proposals and claims through the trial pages, and checks the trial
 * rows, share rows and request attributes it leaves. proposal seeds a proposal with two danger
 * units straight into the tables, trial posts the trial form for one danger unit, and line reads
 * one column of a proposal's trial row for a danger unit and treaty. The expected numbers rest on
 * the 2026 quota share QS2026T01 and surplus SP2026T01 being in force; these tests do not create
 * them. The claim test gets its policy from OutJobsSupport.policy.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.error;
import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.out.dto.custom.PrpTreinsGetCountDto;
import com.sylarix.undwrt.dto.custom.PrpTreinstrialViewInfoDto;
import com.sylarix.undwrt.dto.custom.ReinsTrialDangerInfoDto;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OutTrialJobsTest {

    /** A proposal of 2026 with two danger units: 1,000,000 / 1,000 premium and 5,000,000 / 5,000 premium. */
    static void proposal(String proposalNo) throws Exception {
        // SumAmount 6,000,000 and SumPremium 6,000 are the totals of the two danger units inserted
        // below.
        sql("INSERT INTO PrpTmain (ProposalNo, ClassCode, RiskCode, ComCode, StartDate, EndDate, SumAmount, SumPremium, UnderWriteFlag)"
                + " VALUES (?, '01', '0101', '00000000', DATE '2026-01-01', DATE '2026-12-31', 6000000, 6000, '0')", proposalNo);
        // Unit 1 gets 1,000,000 with 1,000 premium; unit 2 gets 5,000,000 with 5,000.
        for (int d = 1; d <= 2; d++) {
            sql("INSERT INTO PrpTdangerUnit (ProposalNo, RiskCode, DangerNo, Currency, Amount, Premium) VALUES (?, '0101', ?, 'CNY', ?, ?)",
                    proposalNo, d, d == 1 ? 1000000 : 5000000, d == 1 ? 1000 : 5000);
        }
    }

    static String trial(WebTestSupport web, String proposalNo, String dangerNo) throws Exception {
        // Posts a proposal trial (CertiType T) for one danger unit with empty retention and
        // exclusion fields, and returns the forward path.
        return web.post("/out/UIReinsTrialFacade.do", "CertiNo", proposalNo, "CertiNoEnd", "nohave", "CertiType", "T", "ClassCode", "01",
                "hiRetCurrency", "", "hiRetentionValue", "", "ExItemKind", "", "ExItemFlag", "", "ClaimNo", "", "dangerNo", dangerNo);
    }

    static double line(String proposalNo, int dangerNo, String treatyNo, String column) throws Exception {
        // column is put into the SQL text itself, so only column names are passed there; the keys
        // go as parameters.
        return num("SELECT " + column + " FROM PrpTreinsTrial WHERE ProposalNo = ? AND DangerNo = ? AND TreatyNo = ?", proposalNo, dangerNo, treatyNo);
    }

    /**
     * out-03: the trial of a proposal's danger unit cedes it by the 2026 treaties in force: the quota share takes 40% of up to
     * 2,000,000 and keeps 60% as the retention, the surplus takes what exceeds them; the page gets the lines per danger unit,
     * the totals of the last unit and the sums per treaty. A retention set on a unit (out-12) lowers its retention line and
     * the surplus takes the difference; a second trial replaces the first.
     */
    @Test
    public void out03CessionTrial() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        proposal("O03T0001");
        // A trial of unit 1 alone leaves unit 2 without rows, as the count right after checks.
        trial(web, "O03T0001", "1");
        ok(web);
        assertEquals(0, (int) num("SELECT count(*) FROM PrpTreinsTrial WHERE ProposalNo = 'O03T0001' AND DangerNo = 2"));
        assertEquals("/result.jsp", trial(web, "O03T0001", "2"));
        ok(web);
        // Unit 1 lies within the quota share's 2,000,000: 40% of 1,000,000 is 400,000, and the
        // 600,000 retention is the row under TreatyNo 未知. Commission 100 on the quota share
        // premium of 400 (40% of 1,000) is 25%.
        assertEquals(600000, line("O03T0001", 1, "未知", "Amount"), 0.01);
        assertEquals(400000, line("O03T0001", 1, "QS2026T01", "Amount"), 0.01);
        assertEquals(100, line("O03T0001", 1, "QS2026T01", "Commission"), 0.01);
        // NaN is expected here because nothing of unit 1 exceeds the quota share, so the surplus
        // has no line.
        assertEquals(Double.NaN, line("O03T0001", 1, "SP2026T01", "Amount"), 0);
        // Unit 2: the quota share takes 40% of 2,000,000 = 800,000 and the retention 1,200,000.
        // The surplus takes 5,000,000 − 2,000,000 = 3,000,000, a 60% share, with 60% of 5,000 =
        // 3,000 premium.
        assertEquals(1200000, line("O03T0001", 2, "未知", "Amount"), 0.01);
        assertEquals(800000, line("O03T0001", 2, "QS2026T01", "Amount"), 0.01);
        assertEquals(3000000, line("O03T0001", 2, "SP2026T01", "Amount"), 0.01);
        assertEquals(60, line("O03T0001", 2, "SP2026T01", "ShareRate"), 1e-6);
        assertEquals(3000, line("O03T0001", 2, "SP2026T01", "Premium"), 0.01);
        // One entry per danger unit; the second holds unit 2's three lines: retention, quota share
        // and surplus.
        List units = new ArrayList((java.util.Collection) web.attr("ReinsTrialInfo"));
        assertEquals(2, units.size());
        ReinsTrialDangerInfoDto second = (ReinsTrialDangerInfoDto) units.get(1);
        assertEquals(2, second.getDangerNo());
        assertEquals(3, second.getCollection().size());
        // The sum covers the last unit only: 5,000,000, 5,000 and 100%.
        PrpTreinstrialViewInfoDto sum = (PrpTreinstrialViewInfoDto) web.attr("prpTreinstrialSumDto");
        assertEquals(5000000, sum.getAmount(), 0.001);
        assertEquals(5000, sum.getPremium(), 0.001);
        assertEquals(100, sum.getShareRate(), 0.001);
        List counts = new ArrayList((java.util.Collection) web.attr("ReinsGetCount"));
        PrpTreinsGetCountDto qs = null;
        // The loop keeps the last entry whose treaty number is the quota share's.
        for (Object c : counts) {
            qs = "QS2026T01".equals(((PrpTreinsGetCountDto) c).getTreatyNo()) ? (PrpTreinsGetCountDto) c : qs;
        }
        // The quota share's sums add both units: 400,000 + 800,000, 400 + 800 premium and 100 +
        // 200 commission.
        assertEquals(1200000, qs.getAmount(), 0.001);
        assertEquals(1200, qs.getPremium(), 0.001);
        assertEquals(300, qs.getCommission(), 0.001);

        // Sets a 300,000 retention on unit 1, below the 600,000 it had kept.
        web.post("/out/UISaveDangerItemFacade.do", "hiBusinessType", "T", "businessNo", "O03T0001", "hiDangerNo", "1",
                "riskLevel", "2", "riskLevelDesc", "", "retCurrency", "CNY", "retentionValue", "300000", "retentionRate", "0",
                "retentionRateFlag", "", "speCurrency", "CNY", "speValue", "0", "currency", "CNY", "amount", "1000000", "premium", "1000",
                "dangerShare", "100", "riskCode", "0101", "remarks", "", "hidangerItemFlag", "");
        ok(web);
        trial(web, "O03T0001", "1");
        ok(web);
        // The retention drops to 300,000, the quota share stays at 400,000 and the surplus takes
        // the 300,000 difference. Three rows rather than five show that the new trial replaced the
        // first one.
        assertEquals(300000, line("O03T0001", 1, "未知", "Amount"), 0.01);
        assertEquals(400000, line("O03T0001", 1, "QS2026T01", "Amount"), 0.01);
        assertEquals(300000, line("O03T0001", 1, "SP2026T01", "Amount"), 0.01);
        assertEquals(3, (int) num("SELECT count(*) FROM PrpTreinsTrial WHERE ProposalNo = 'O03T0001' AND DangerNo = 1"));

        // the proposal's trial shown again from the proposal page
        assertEquals("/result.jsp", web.post("/out/UIShowReinsTrialFacade.do", "proposalNo", "O03T0001"));
        ok(web);
        assertEquals(2, ((java.util.Collection) web.attr("ReinsTrialInfo")).size());
    }

    /**
     * A claim trial (C) splits the claim's paid and outstanding by the policy unit's trial lines (40% to the quota share) and
     * shows the claim's danger unit on its own page; a missing danger number stops the trial.
     */
    @Test
    public void out03ClaimTrialAndMissingDangerNo() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutJobsSupport.policy("O03P0001");
        // Claim danger unit 1 of the policy has 5,000 paid and 10,000 outstanding.
        sql("INSERT INTO PrpLdangerUnit (CertiNo, CertiType, DangerNo, PolicyNo, ClaimNo, RiskCode, Currency, SumPaid, SumNoPaid, ClaimAddTimes)"
                + " VALUES ('O03C0001', '1', 1, 'O03P0001', 'O03C0001', '0101', 'CNY', 5000, 10000, 0)");
        web.post("/out/UIReinsTrialFacade.do", "CertiNo", "O03C0001", "CertiNoEnd", "", "CertiType", "C", "ClassCode", "01",
                "hiRetCurrency", "", "hiRetentionValue", "", "ExItemKind", "", "ExItemFlag", "", "ClaimNo", "O03C0001", "dangerNo", "1");
        ok(web);
        assertEquals(1, ((java.util.Collection) web.attr("prpLdangerUnitList")).size());
        // The attribute is compared with an Integer 1, so it must hold an Integer.
        assertEquals(1, web.attr("dangerNo"));
        String where = " FROM PrpLreinsTrial WHERE CertiNo = 'O03C0001' AND TreatyNo = 'QS2026T01'";
        // The quota share's 40% gives 2,000 paid and 4,000 outstanding. The rows with ReinsMode 1
        // keep the other 60%, 6,000 outstanding. The outstanding share rows (PayType O) repeat
        // 4,000 and 6,000.
        assertEquals(2000, num("SELECT SumPaid" + where), 0.01);
        assertEquals(4000, num("SELECT SumNoPaid" + where), 0.01);
        assertEquals(6000, num("SELECT SumNoPaid FROM PrpLreinsTrial WHERE CertiNo = 'O03C0001' AND ReinsMode = '1'"), 0.01);
        assertEquals(4000, num("SELECT PayValue FROM PrpLreinsShare WHERE CertiNo = 'O03C0001' AND PayType = 'O' AND TreatyNo = 'QS2026T01'"), 0.01);
        assertEquals(6000, num("SELECT PayValue FROM PrpLreinsShare WHERE CertiNo = 'O03C0001' AND PayType = 'O' AND ReinsMode = '110'"), 0.01);

        // An empty dangerNo must end in a NumberFormatException rather than a trial.
        web.post("/out/UIReinsTrialFacade.do", "CertiNo", "O03T0001", "CertiType", "T", "ClassCode", "01", "dangerNo", "");
        assertTrue(error(web) instanceof NumberFormatException);
    }

    /** out-03: a proposal that has no danger unit yet shows its trial with zero totals instead of failing. */
    @Test
    public void out03ShowTrialWithoutDangerUnit() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Only PrpTmain is inserted, with no danger unit rows.
        sql("INSERT INTO PrpTmain (ProposalNo, ClassCode, RiskCode, ComCode, StartDate, EndDate, SumAmount, SumPremium, UnderWriteFlag)"
                + " VALUES ('O03T0002', '01', '0101', '00000000', DATE '2026-01-01', DATE '2026-12-31', 1000000, 1000, '0')");
        assertEquals("/result.jsp", web.post("/out/UIShowReinsTrialFacade.do", "proposalNo", "O03T0002"));
        ok(web);
        // The sum comes back with a zero amount instead of the post failing.
        assertEquals(0, ((PrpTreinstrialViewInfoDto) web.attr("prpTreinstrialSumDto")).getAmount(), 0.001);
    }
}
