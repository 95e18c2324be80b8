package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.error;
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

    /** A proposal with two danger units and the trial lines the engine left for them (two treaties). */
    static void trialRows(String proposalNo) throws Exception {
        sql("INSERT INTO FhTreaty (treatyNo, refNo, treatyName, treatyType, uwYear, stateFlag, currency) VALUES (?, ?, 'O03 quota share', '21', '2026', '1', 'CNY')", proposalNo + "QS", "QS-REF");
        sql("INSERT INTO FhTreaty (treatyNo, refNo, treatyName, treatyType, uwYear, stateFlag, currency) VALUES (?, ?, 'O03 surplus', '22', '2026', '1', 'CNY')", proposalNo + "SP", "SP-REF");
        for (int d = 1; d <= 2; d++) {
            sql("INSERT INTO PrpTdangerUnit (ProposalNo, RiskCode, DangerNo, Currency, Amount, Premium) VALUES (?, '0101', ?, 'CNY', ?, ?)",
                    proposalNo, d, 1000000 * d, 1000 * d);
        }
        // unit 1: quota share 30%; unit 2: quota share 30% and surplus 20%
        trial(proposalNo, 1, 1, "QS", 30, 300000, 300, 75);
        trial(proposalNo, 2, 1, "QS", 30, 600000, 600, 150);
        trial(proposalNo, 2, 2, "SP", 20, 400000, 400, 100);
    }

    static void trial(String no, int dangerNo, int serialNo, String treaty, double share, double amount, double premium,
            double comm) throws Exception {
        sql("INSERT INTO PrpTreinsTrial (ProposalNo, DangerNo, SerialNo, ReinsMode, TreatyNo, ShareRate, Currency, Amount, Premium, Commission, Flag, acceptanceAmount, limitamount)"
                + " VALUES (?, ?, ?, '2', ?, ?, 'CNY', ?, ?, ?, '10', 0, 0)", no, dangerNo, serialNo, no + treaty, share, amount, premium, comm);
    }

    /**
     * out-03: the trial of a proposal runs (the engine stand-in writes nothing) and the page gets the trial lines
     * per danger unit, the totals of the last unit and the sums per treaty.
     */
    @Test
    public void out03CessionTrial() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        trialRows("O03T0001");
        assertEquals("/result.jsp", web.post("/out/UIReinsTrialFacade.do", "CertiNo", "O03T0001", "CertiNoEnd", "nohave",
                "CertiType", "T", "ClassCode", "01", "dangerNo", "1"));
        ok(web);
        List units = new ArrayList((java.util.Collection) web.attr("ReinsTrialInfo"));
        assertEquals(2, units.size());
        ReinsTrialDangerInfoDto second = (ReinsTrialDangerInfoDto) units.get(1);
        assertEquals(2, second.getDangerNo());
        assertEquals(2, second.getCollection().size());
        PrpTreinstrialViewInfoDto sum = (PrpTreinstrialViewInfoDto) web.attr("prpTreinstrialSumDto");
        assertEquals(1000000, sum.getAmount(), 0.001);
        assertEquals(1000, sum.getPremium(), 0.001);
        assertEquals(50, sum.getShareRate(), 0.001);
        List counts = new ArrayList((java.util.Collection) web.attr("ReinsGetCount"));
        assertEquals(2, counts.size());
        PrpTreinsGetCountDto qs = (PrpTreinsGetCountDto) counts.get(1);
        assertEquals("O03T0001QS", qs.getTreatyNo());
        assertEquals("QS-REF", qs.getTreatyName());
        assertEquals(900000, qs.getAmount(), 0.001);
        assertEquals(900, qs.getPremium(), 0.001);
        assertEquals(225, qs.getCommission(), 0.001);

        // the proposal's trial shown again from the proposal page
        assertEquals("/result.jsp", web.post("/out/UIShowReinsTrialFacade.do", "proposalNo", "O03T0001"));
        ok(web);
        assertEquals(2, ((java.util.Collection) web.attr("ReinsTrialInfo")).size());
    }

    /** A claim trial (C) shows the claim's danger unit on its own page; a missing danger number stops the trial. */
    @Test
    public void out03ClaimTrialAndMissingDangerNo() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        sql("INSERT INTO PrpLdangerUnit (CertiNo, DangerNo, PolicyNo, ClaimNo, RiskCode, Currency, SumPaid) VALUES ('O03C0001', 1, 'O03P0001', 'O03L0001', '0101', 'CNY', 5000)");
        web.post("/out/UIReinsTrialFacade.do", "CertiNo", "O03C0001", "CertiType", "C", "ClassCode", "01",
                "ClaimNo", "O03L0001", "dangerNo", "1");
        ok(web);
        assertEquals(1, ((java.util.Collection) web.attr("prpLdangerUnitList")).size());
        assertEquals(1, web.attr("dangerNo"));

        web.post("/out/UIReinsTrialFacade.do", "CertiNo", "O03T0001", "CertiType", "T", "ClassCode", "01", "dangerNo", "");
        assertTrue(error(web) instanceof NumberFormatException);
    }
}
