package com.sylarix.reins.in;

import static com.sylarix.reins.in.InJobsSupport.num;
import static com.sylarix.reins.in.InJobsSupport.ok;
import static com.sylarix.reins.in.InJobsSupport.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import java.util.Collection;
import org.junit.Test;

public class InAccountJobsTest {

    /**
     * in-04: from the work list of inward policies the user opens a new account for the policy, enters two
     * items (premium 1,780 credit, commission 178 debit), has the balance and the plan details computed and
     * saves it; the account list of the policy shows it, editing changes it and deleting removes it.
     */
    @Test
    public void in04MaintainInwardAccounts() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String policyNo = InJobsSupport.newRepolicy(web, "0104", "IN04 Insured");

        web.post("/RecertifyInQuery.do", "biztype", "cb", "optType", "Add", "recertifyNo", policyNo,
                "repolicyNoTag", "=");
        ok(web);
        assertEquals(1, ((Collection) web.attr("fciRepolicyListForm")).size());

        web.post("/in/UIAccGetFacade.do", "opttype", "Add", "type", "cb", "chooseflag", "", "chooseflag", policyNo);
        ok(web);
        String accNo = InJobsSupport.newAccount(web, "P", "01");
        assertTrue(accNo, accNo.startsWith("IFAR012026"));
        assertEquals(policyNo, one("SELECT RecertifyNo FROM FzAcc WHERE AccNo = ?", accNo));
        assertEquals(1602, num("SELECT Balance FROM FzAcc WHERE AccNo = ?", accNo), 0.001);
        assertEquals("2026-01Q", one("SELECT AccPeriod FROM FzAcc WHERE AccNo = ?", accNo));
        assertEquals("D", one("SELECT ItemFlag FROM FzItem WHERE AccNo = ? AND ItemCode = 'C01'", accNo));
        assertEquals(1602, num("SELECT Balance FROM FzPlanMain WHERE AccNo = ?", accNo), 0.001);
        assertEquals(1780, num("SELECT ItemValue FROM FzPlanDetail WHERE AccNo = ? AND ItemCode = 'P01'", accNo), 0.001);

        web.post("/in/UIAccGetFacade.do", "opttype", "query", "type", "cb", "chooseflag", "", "chooseflag", policyNo);
        ok(web);
        assertEquals(1, ((Collection) web.attr("fzAccFacReinsListForm")).size());

        web.post("/in/UIAccGetFacade.do", "opttype", "Edit", "type", "cb", "accNo", accNo);
        ok(web);
        web.post("/in/UIAccPostFacade.do", InJobsSupport.concat(InJobsSupport.accFields("P", "01"),
                "opttype", "Edit", "type1", "cb", "fzAcc_yourRef", "changed ref"));
        ok(web);
        assertEquals("修改帐单成功", web.attr("content"));

        web.post("/in/UIAccGetFacade.do", "opttype", "Delete", "type", "cb", "accNoR", "", "accNoR", accNo);
        ok(web);
        assertEquals(null, one("SELECT AccNo FROM FzAcc WHERE AccNo = ?", accNo));
        assertEquals(null, one("SELECT AccNo FROM FzItem WHERE AccNo = ?", accNo));
    }

    /** in-05: settling the facultative accounts of an inward claim marks them settled (flag 2...). */
    @Test
    public void in05SettleInwardAccounts() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String policyNo = InJobsSupport.newRepolicy(web, "0105", "IN05 Insured");
        String repayNo = InJobsSupport.newRepay(web, policyNo);
        web.post("/in/UIAccGetFacade.do", "opttype", "Add", "type", "lp", "chooseflag", "", "chooseflag", repayNo);
        ok(web);
        String accNo = InJobsSupport.newAccount(web, "C", "01");
        assertEquals(repayNo, one("SELECT RecertifyNo FROM FzAcc WHERE AccNo = ?", accNo));

        assertEquals("/result.jsp", web.post("/in/UIAccSettleFacade.do", "accType", "Fac", "recertifyNo", repayNo));
        ok(web);
        assertEquals("2000000000", one("SELECT Flag FROM FzAcc WHERE AccNo = ?", accNo));
    }

    /**
     * The direct system's ceded record of an inward policy (what in-13's verification leaves behind): the
     * policy gets its direct policy number and its premium, commission and tax, the ceded records the
     * balance due and the cedant.
     */
    static void cededPolicy(String repolicyNo, String policyNo, String reinsCode) throws Exception {
        InJobsSupport.sql("UPDATE FciRepolicy SET PolicyNo = ?, BasePremium = 2000, Commission = 200, Tax = 50,"
                + " Brokerage = 0, PayTimes = 1, ReinsType = '1' WHERE RepolicyNo = ?", policyNo, repolicyNo);
        InJobsSupport.sql("INSERT INTO PrpCreinsCeded (PolicyNo, OutReinsCode, Balance) VALUES (?, ?, -1750)",
                policyNo, reinsCode);
        InJobsSupport.sql("INSERT INTO PrpCreinscededReinsIn (PolicyNo, OutPolicyNo, OutReinsCode, Balance,"
                + " OriStartDate, OriEndDate) VALUES (?, ?, ?, -1750, DATE '2026-01-01', DATE '2026-12-31')", policyNo, "OUT-" + policyNo, reinsCode);
        InJobsSupport.sql("INSERT INTO PrpDReins (ReinsCode, LongName, ShortName, ValidStatus) VALUES (?, ?, ?, '1')",
                reinsCode, reinsCode + " Cedant Re", reinsCode);
    }

    /**
     * in-06: the account of an inward policy is generated from the policy and its ceded record: header with
     * the cedant and the balance due, the premium, commission, tax and brokerage items and one plan.
     */
    @Test
    public void in06GenerateInwardAccount() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String repolicyNo = InJobsSupport.newRepolicy(web, "0106", "IN06 Insured");
        cededPolicy(repolicyNo, "IN06POLICY01", "IN06RE");

        assertEquals("/result.jsp", web.post("/in/UIAccGenFacade.do", "chooseflag", "", "chooseflag", repolicyNo,
                "policyNo", "IN06POLICY01", "pageNo", "1"));
        ok(web);
        String accNo = one("SELECT AccNo FROM FzAcc WHERE RecertifyNo = ?", repolicyNo);
        assertNotNull(accNo);
        assertEquals(1750, num("SELECT Balance FROM FzAcc WHERE AccNo = ?", accNo), 0.001);
        assertEquals("IN06RE Cedant Re", one("SELECT ReinsName FROM FzAcc WHERE AccNo = ?", accNo));
        assertEquals("P", one("SELECT AccKind FROM FzAcc WHERE AccNo = ?", accNo));
        assertEquals(200, num("SELECT ItemValue FROM FzItem WHERE AccNo = ? AND ItemCode = '02'", accNo), 0.001);
        assertEquals(4, (int) num("SELECT count(*) FROM FzPlanDetail WHERE AccNo = ?", accNo));
        assertEquals(1750, num("SELECT Balance FROM FzPlanMain WHERE AccNo = ?", accNo), 0.001);
    }

    /**
     * in-07: printing the generated account of an inward policy loads the account with the cedant's name and
     * code, its items and the policy's totals, and keeps the print data in the session.
     */
    @Test
    public void in07PrintInwardAccounts() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String repolicyNo = InJobsSupport.newRepolicy(web, "0107", "IN07 Insured");
        cededPolicy(repolicyNo, "IN07POLICY01", "IN07RE");
        web.post("/in/UIAccGenFacade.do", "chooseflag", "", "chooseflag", repolicyNo, "policyNo", "IN07POLICY01");
        ok(web);
        String accNo = one("SELECT AccNo FROM FzAcc WHERE RecertifyNo = ?", repolicyNo);

        assertEquals("/result.jsp", web.post("/in/UIAccFacPrintFacade.do", "accNo", accNo, "optType", "Outside"));
        ok(web);
        com.sylarix.reins.common.dto.domain.FzAccDto acc =
                (com.sylarix.reins.common.dto.domain.FzAccDto) web.attr("fzAccForm");
        assertEquals("IN07RE Cedant Re(IN07RE)", acc.getReinsName());
        assertEquals(4, ((Collection) web.attr("fzItemList")).size());
        assertEquals(2, ((Collection) web.attr("fciRetotList")).size());
        assertNotNull(web.session.getAttribute("accPrintDto"));
    }
}
