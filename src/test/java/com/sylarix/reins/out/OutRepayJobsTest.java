/*
 * Drives outward claim recoveries (repays) through one logged-in session. A claim's danger unit is
 * turned into a FloRepay on the policy's approved repolicy, which is then arranged and checked
 * through /repay.do. The repolicy comes either from noticeRepolicy, built from a notice with 70%
 * retained and two facultative shares, or from OutRepolicyJobsTest.createRepolicy. Arranging needs
 * the claim system's payment, seeded by payment(), and the check then writes FsoReplan plan rows.
 * Assertions read the tables directly, with a 0.01 tolerance for money.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.claim;
import static com.sylarix.reins.out.OutJobsSupport.error;
import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.payment;
import static com.sylarix.reins.out.OutJobsSupport.policy;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import java.util.Collection;
import org.junit.Test;

public class OutRepayJobsTest {

    /**
     * out-06/out-08 steps: the repolicy of the policy's notice, 70% retained by the notice's co-insurer and 20%/10% to the
     * facultative reinsurers a/b, on the policy's danger unit 1 and approved; returns its number.
     */
    static String noticeRepolicy(WebTestSupport web, String policyNo, String a, String b) throws Exception {
        // The notice number is the policy number without its first character; for example,
        // PO1120260001 gives O1120260001.
        String noticeNo = policyNo.substring(1);
        OutPolicyJobsTest.notice(noticeNo, policyNo + " notice");
        // One co-insurance row of 100% share with 70% retained, read by the generation post below
        // for this notice.
        sql("INSERT INTO FcoCoins (NoticeNo, PolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, RetentionRate, RetentionFlag)"
                + " VALUES (?, ?, 1, '1', '00000000', 'head office', 100, 70, '0')", noticeNo, policyNo);
        web.post("/out/UIRepolicyGenPostFacade.do", "type1", "S", "datatype", "F", "queryType", "Q", "currency", "CNY",
                "chooseflag", "", "chooseflag", noticeNo);
        ok(web);
        // The generated repolicy number is read back through the notice's FcoRetot row.
        String repolicyNo = one("SELECT RepolicyNo FROM FcoRetot WHERE NoticeNo = ?", noticeNo);
        OutPrintJobsTest.arrangeFac(web, repolicyNo, a, b, "T");
        // DangerNo is set to 1 before approval, so the repolicy lines up with danger unit 1, the
        // unit the recovery tests post.
        sql("UPDATE FcoRepolicy SET DangerNo = 1 WHERE RepolicyNo = ?", repolicyNo);
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        return repolicyNo;
    }

    /**
     * out-11: the claim's danger unit is listed, its recovery is created on the policy's repolicy with the
     * quota share's 40% (20,000) of the claim's cession, found in the list and viewed; arranged (after the claim
     * system's payment) by the repolicy it goes 35,000 retained, 10,000 and 5,000 to the reinsurers, and the check
     * plans each part.
     */
    @Test
    public void out11ClaimRecovery() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO1120260001");
        String repolicyNo = noticeRepolicy(web, "PO1120260001", "PRT11A", "PRT11B");
        claim("LO1120260001", "PO1120260001");

        web.post("/out/UIRepayDangerUnitQueryFacade.do", "ReinsureFlagHidden", "0", "certiNo", "LO1120260001");
        ok(web);
        assertEquals(1, ((Collection) web.attr("prpLdangerUnitListForm")).size());

        // Repeated parameters open with an empty entry; checkFlag 1 picks index 1, which is claim
        // LO1120260001 on danger unit 1 with flag 0 and certiNoEnds nohave.
        web.post("/out/UICreateRepayFacade.do", "checkFlag", "1", "chooseflag", "", "chooseflag", "LO1120260001",
                "dangerNo", "", "dangerNo", "1", "reinsureFlag", "", "reinsureFlag", "0", "certiNoEnds", "", "certiNoEnds", "nohave");
        ok(web);
        String repayNo = one("SELECT RepayNo FROM FloRepay WHERE ClaimNo = 'LO1120260001'");
        assertNotNull(repayNo);
        assertEquals(repolicyNo, one("SELECT RepolicyNo FROM FloRepay WHERE RepayNo = ?", repayNo));
        // The quota share's 20,000 is 40% of the claim's 50,000.
        assertEquals(20000, num("SELECT PayValue FROM FloShare WHERE RepayNo = ? AND TreatyNo = 'QS2026T01'", repayNo), 0.01);
        // Creating the recovery marks the claim's danger unit with ReinsureFlag 1.
        assertEquals("1", one("SELECT ReinsureFlag FROM PrpLdangerUnit WHERE CertiNo = 'LO1120260001'"));

        assertEquals("/result.jsp", web.post("/repay.do", "operateType", "Query", "queryType", "Q", "reinsType", "",
                "repayNo", repayNo));
        ok(web);
        assertEquals(1, ((Collection) web.attr("floRepayList")).size());
        web.post("/repay.do", "operateType", "View", "queryType", "Q", "repayNo", repayNo);
        ok(web);
        // Arranging before the claim system's payment exists is refused with -7006; the same
        // request succeeds once payment() has seeded that payment.
        web.post("/repay.do", "operateType", "arrange", "queryType", "Q", "chooseFlag", "", "chooseFlag", repayNo, "pageNo", "1");
        assertTrue(String.valueOf(error(web)).contains("-7006"));
        payment("LO1120260001", "PO1120260001");
        web.post("/repay.do", "operateType", "arrange", "queryType", "Q", "chooseFlag", "", "chooseFlag", repayNo, "pageNo", "1");
        ok(web);
        assertEquals(repayNo + "分摊成功！", web.attr("content"));
        // The 50,000 is split by the repolicy's shares: 20% gives 10,000 to PRT11A, 10% gives
        // 5,000 to PRT11B, and 70% gives 35,000 to the ReinsMode 182 row.
        assertEquals(10000, num("SELECT PayValue FROM FloShare WHERE RepayNo = ? AND ReinsCode = 'PRT11A'", repayNo), 0.01);
        assertEquals(5000, num("SELECT PayValue FROM FloShare WHERE RepayNo = ? AND ReinsCode = 'PRT11B'", repayNo), 0.01);
        assertEquals(35000, num("SELECT PayValue FROM FloShare WHERE RepayNo = ? AND ReinsMode = '182'", repayNo), 0.01);
        // The ReinsMode 3 abstract row sums the two facultative parts: 10,000 + 5,000 = 15,000.
        assertEquals(15000, num("SELECT Pay FROM FloAbstract WHERE RepayNo = ? AND ReinsMode = '3'", repayNo), 0.01);
        // The check uses queryType A, unlike arrange's Q; it sets UnderWriteFlag to 1 and writes
        // PayType C plan rows with the same amounts as the arranged shares.
        web.post("/repay.do", "operateType", "check", "queryType", "A", "chooseFlag", "", "chooseFlag", repayNo, "pageNo", "1");
        ok(web);
        assertEquals("1", one("SELECT UnderWriteFlag FROM FloRepay WHERE RepayNo = ?", repayNo));
        assertEquals(10000, num("SELECT PayValue FROM FsoReplan WHERE RepayNo = ? AND PayType = 'C' AND ReinsCode = 'PRT11A'", repayNo), 0.01);
        assertEquals(35000, num("SELECT PayValue FROM FsoReplan WHERE RepayNo = ? AND PayType = 'C' AND ReinsMode = '182'", repayNo), 0.01);
    }

    /**
     * out-11 on a danger unit's repolicy (out-09 from the trial, approved in out-08): the claim's 50,000 is arranged by the
     * repolicy's shares and the check plans 30,000 to the retention and 20,000 to the quota share.
     */
    @Test
    public void out11DangerUnitRecoveryCheck() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO1120260002");
        String repolicyNo = OutRepolicyJobsTest.createRepolicy(web, "PO1120260002");
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        claim("LO1120260002", "PO1120260002");
        web.post("/out/UICreateRepayFacade.do", "checkFlag", "1", "chooseflag", "", "chooseflag", "LO1120260002",
                "dangerNo", "", "dangerNo", "1", "reinsureFlag", "", "reinsureFlag", "0", "certiNoEnds", "", "certiNoEnds", "nohave");
        ok(web);
        String repayNo = one("SELECT RepayNo FROM FloRepay WHERE ClaimNo = 'LO1120260002'");
        payment("LO1120260002", "PO1120260002");
        // arrange must run before check; the loop posts both in that order, each with the
        // queryType it expects, Q and then A.
        for (String op : new String[] {"arrange", "check"}) {
            web.post("/repay.do", "operateType", op, "queryType", "arrange".equals(op) ? "Q" : "A", "chooseFlag", "", "chooseFlag", repayNo,
                    "pageNo", "1");
            ok(web);
        }
        assertEquals("1", one("SELECT UnderWriteFlag FROM FloRepay WHERE RepayNo = ?", repayNo));
        String plan = "SELECT PayValue FROM FsoReplan WHERE RepayNo = ? AND PayType = 'C' AND ";
        // The 50,000 splits into 30,000 (60%) on the ReinsMode 1 row and 20,000 (40%) on the quota
        // share.
        assertEquals(30000, num(plan + "ReinsMode LIKE '1%'", repayNo), 0.01);
        assertEquals(20000, num(plan + "TreatyNo = 'QS2026T01'", repayNo), 0.01);
    }

    /** out-11: the chosen second danger unit, already recovered (reinsureFlag 1), is refused although the first is not. */
    @Test
    public void out11ChosenRowAlreadyRecovered() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO1120260005");
        claim("LO1120260005", "PO1120260005");
        // After the empty leading entries come two rows, unit 1 with flag 0 and unit 2 with flag
        // 1; checkFlag 2 chooses the second, so the refusal depends on the chosen row and not on
        // the first.
        web.post("/out/UICreateRepayFacade.do", "checkFlag", "2", "chooseflag", "", "chooseflag", "LO1120260005",
                "dangerNo", "", "dangerNo", "1", "dangerNo", "2", "reinsureFlag", "", "reinsureFlag", "0", "reinsureFlag", "1",
                "certiNoEnds", "", "certiNoEnds", "nohave", "certiNoEnds", "nohave");
        // The error text also serves as the assertion message, so a failure shows which error came
        // back.
        assertTrue(String.valueOf(error(web)), String.valueOf(error(web)).contains("-23008"));
        // The refusal leaves no FloRepay row for the claim.
        assertEquals(0, num("SELECT COUNT(*) FROM FloRepay WHERE ClaimNo = 'LO1120260005'"), 0);
    }

    /**
     * out-11: the repolicy's abstract split in three shares of about a third (33.333333%, 33.333333%, 33.333334%); the
     * arranged recovery's abstract rows add up to the claim's 50,000, the last row taking what the rounded rows leave.
     */
    @Test
    public void out11AbstractRowsAddUpToTheRecovery() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO1120260003");
        String repolicyNo = noticeRepolicy(web, "PO1120260003", "PRT11C", "PRT11D");
        // Every abstract row of the repolicy is set to 33.333333%, then the ReinsMode 3 row is
        // copied at 33.333334%, giving three rows that sum to 100%.
        sql("UPDATE FcoAbstract SET ShareRate = 33.333333 WHERE RepolicyNo = ?", repolicyNo);
        sql("INSERT INTO FcoAbstract (Currency, ShareRate, Repolicyno, TreatyNo, ReinsMode, SectionNo, Flag, BelongType)"
                + " SELECT Currency, 33.333334, Repolicyno, TreatyNo, ReinsMode, SectionNo, Flag, BelongType FROM FcoAbstract"
                + " WHERE RepolicyNo = ? AND ReinsMode = '3'", repolicyNo);
        claim("LO1120260003", "PO1120260003");
        web.post("/out/UICreateRepayFacade.do", "checkFlag", "1", "chooseflag", "", "chooseflag", "LO1120260003",
                "dangerNo", "", "dangerNo", "1", "reinsureFlag", "", "reinsureFlag", "0", "certiNoEnds", "", "certiNoEnds", "nohave");
        ok(web);
        String repayNo = one("SELECT RepayNo FROM FloRepay WHERE ClaimNo = 'LO1120260003'");
        payment("LO1120260003", "PO1120260003");
        web.post("/repay.do", "operateType", "arrange", "queryType", "Q", "chooseFlag", "", "chooseFlag", repayNo, "pageNo", "1");
        ok(web);
        assertEquals(3, num("SELECT COUNT(*) FROM FloAbstract WHERE RepayNo = ?", repayNo), 0);
        // 50,000 x 33.333333% = 16,666.6665; if the first two rows round to 16,666.67 each, the
        // last must take 16,666.66 for the sum to reach 50,000 within 0.001, less than a cent.
        assertEquals(50000, num("SELECT SUM(Pay) FROM FloAbstract WHERE RepayNo = ?", repayNo), 0.001);
    }

    /**
     * out-11 on a danger unit's repolicy whose 40% quota share is held in USD (7 CNY to the dollar) by two reinsurers of
     * 20% each: the claim's 50,000 is converted once, so each gets 50,000 / 7 x 20% = 1,428.57 and together 2,857.14.
     */
    @Test
    public void out11TreatySharesInForeignCurrencyConvertedOnce() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO1120260004");
        String repolicyNo = OutRepolicyJobsTest.createRepolicy(web, "PO1120260004");
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        claim("LO1120260004", "PO1120260004");
        web.post("/out/UICreateRepayFacade.do", "checkFlag", "1", "chooseflag", "", "chooseflag", "LO1120260004",
                "dangerNo", "", "dangerNo", "1", "reinsureFlag", "", "reinsureFlag", "0", "certiNoEnds", "", "certiNoEnds", "nohave");
        ok(web);
        String repayNo = one("SELECT RepayNo FROM FloRepay WHERE ClaimNo = 'LO1120260004'");
        // The shares are changed after the recovery is created and paid but before arrange, so
        // only the arrangement sees the changed shares.
        payment("LO1120260004", "PO1120260004");
        // The 40% quota share rows become USD and drop to 20%.
        sql("UPDATE FcoShare SET Currency = 'USD', ShareRate = ShareRate / 2 WHERE RepolicyNo = ? AND ReinsMode LIKE '2%'", repolicyNo);
        // Copying those rows to PRT11E with SerialNo + 100 and ReinsNo + 1 adds a second 20%
        // reinsurer without reusing the copied row's numbers.
        sql("INSERT INTO FcoShare (RepolicyNo, Currency, TreatyNo, ReinsMode, ReinsCode, SerialNo, ClassCode, RefNo, ReinsType, ReinsNo,"
                + " ReinsName, ShareRate) SELECT RepolicyNo, Currency, TreatyNo, ReinsMode, 'PRT11E', SerialNo + 100, ClassCode, RefNo,"
                + " ReinsType, ReinsNo + 1, 'second quota re', ShareRate FROM FcoShare WHERE RepolicyNo = ? AND ReinsMode LIKE '2%'", repolicyNo);
        web.post("/repay.do", "operateType", "arrange", "queryType", "Q", "chooseFlag", "", "chooseFlag", repayNo, "pageNo", "1");
        ok(web);
        String share = "SELECT PayValue FROM FloShare WHERE RepayNo = ? AND TreatyNo = 'QS2026T01' AND ReinsCode = ?";
        // 50,000 / 7 = 7,142.857..., and 20% of that is 1,428.57 for PRT11E; the two rows together
        // give 2,857.14.
        assertEquals(1428.57, num(share, repayNo, "PRT11E"), 0.01);
        assertEquals(2857.14, num("SELECT sum(PayValue) FROM FloShare WHERE RepayNo = ? AND TreatyNo = 'QS2026T01'", repayNo), 0.01);
    }
}
