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
}
