/*
 * Drives the payment-plan facades. A query loads a repolicy's plans into the session list
 * fsoReplanDtoList, and a post then moves one plan's pay date, naming the plan by its 1-based
 * position in that list. The list must be loaded first within the same WebTestSupport session,
 * because the post carries only pos. Results are checked against FsoReplan directly, and refusals
 * through the UserException code in the job's error.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.error;
import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import java.util.Collection;
import org.junit.Test;

/** out-24: payment plans of a ceded policy and their pay dates. */
public class OutPayPlanJobsTest {

    /**
     * out-24: the approval (out-03, out-09, out-08) of the policy system's PD2026000001 plans the quota share's 40% (1200) and
     * the surplus's third (1000) of the premium on the policy's two instalments (January and July 2026); the plans are listed
     * and the last one (the surplus's July instalment) moved to 15 November 2026.
     */
    @Test
    public void out24ListAndMovePayDate() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The shared seed repolicy is created and approved only on first use, so this also works
        // when other tests ran before.
        String rp = OutJobsSupport.seedRepolicy(web);
        assertEquals("/result.jsp", web.post("/out/UIFsoReplanGetFacade.do", "type", "cb", "operateType", "Query", "valueNo", rp));
        ok(web);
        // The session holds a Collection, so it is copied into a list to be read by index.
        java.util.List<?> plans = new java.util.ArrayList<Object>((Collection<?>) web.session.getAttribute("fsoReplanDtoList"));
        assertEquals(4, plans.size());
        String plan = "SELECT payValue FROM FsoReplan WHERE repolicyNo = ? AND treatyNo = ? AND payTimes = ?";
        for (int payTimes = 1; payTimes <= 2; payTimes++) {
            // Each instalment is half the yearly share: 1200 / 2 = 600 for the quota share and
            // 1000 / 2 = 500 for the surplus, giving four plans in all.
            assertEquals(600, num(plan, rp, "QS2026T01", payTimes), 0.001);
            assertEquals(500, num(plan, rp, "SP2026T01", payTimes), 0.001);
        }

        FsoReplanDto last = (FsoReplanDto) plans.get(3);
        assertEquals("SP2026T01", last.getTreatyNo());
        // pos 4 is the fourth listed plan, the one read at index 3 above.
        web.post("/out/UIFsoReplanPostFacade.do", "type", "cb", "pos", "4", "payDateOfUser", "2026-11-15");
        ok(web);
        String date = "SELECT to_char(payDate, 'yyyy-mm-dd') FROM FsoReplan WHERE repolicyNo = ? AND treatyNo = ? AND payTimes = ?";
        assertEquals("2026-11-15", one(date, rp, last.getTreatyNo(), last.getPayTimes()));
        // Exactly one plan of the repolicy has the new date, so the move changed no other plan.
        assertEquals("1", one("SELECT count(*) FROM FsoReplan WHERE repolicyNo = ? AND payDate = DATE '2026-11-15'", rp));
    }

    /**
     * The seed's repolicy RPTR0001 has two plans (quota share 12000, surplus 6000); a date in 2021-01Q, already billed
     * for RPTQS21 (RPTAC001), keeps its date (-9025); a repolicy without plans is reported (-9024).
     */
    @Test
    public void out24RefusesBilledQuarterAndUnknownRepolicy() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/out/UIFsoReplanGetFacade.do", "type", "cb", "operateType", "Query", "valueNo", "RPTR0001", "repayNo", "");
        ok(web);
        java.util.List<?> plans = new java.util.ArrayList<Object>((Collection<?>) web.session.getAttribute("fsoReplanDtoList"));
        assertEquals(2, plans.size());
        assertEquals(12000, ((FsoReplanDto) plans.get(0)).getPayValue(), 0.001);
        // pos 1 is the quota-share plan of 12000, and 2021-03-01 lies in the already billed
        // quarter 2021-01Q.
        web.post("/out/UIFsoReplanPostFacade.do", "type", "cb", "pos", "1", "payDateOfUser", "2021-03-01");
        assertTrue(String.valueOf(error(web)), ((UserException) error(web)).getErrorMessage().contains("-9025"));
        // The plan read by reinsMode '231' still carries its former date.
        assertEquals("2021-02-10", one("SELECT to_char(payDate, 'yyyy-mm-dd') FROM FsoReplan WHERE repolicyNo = 'RPTR0001' AND reinsMode = '231'"));

        // R24NONE has no plans, so the query itself fails, with -9024.
        web.post("/out/UIFsoReplanGetFacade.do", "type", "cb", "operateType", "Query", "valueNo", "R24NONE");
        assertTrue(((UserException) error(web)).getErrorMessage().contains("-9024"));
    }

    /** A position past the listed plans (the list of RPTR0001 holds two) is refused; the last plan keeps its date. */
    @Test
    public void out24RefusesPositionPastList() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/out/UIFsoReplanGetFacade.do", "type", "cb", "operateType", "Query", "valueNo", "RPTR0001", "repayNo", "");
        ok(web);
        String date = "SELECT to_char(payDate, 'yyyy-mm-dd') FROM FsoReplan WHERE repolicyNo = 'RPTR0001' AND reinsMode = '221'";
        // The date is read before the post so it can be compared afterwards.
        String before = one(date);
        // pos 3 is past a list of two plans; the test checks only that some error is recorded and
        // that the date is unchanged.
        web.post("/out/UIFsoReplanPostFacade.do", "type", "cb", "pos", "3", "payDateOfUser", "2026-11-15");
        assertTrue(error(web) != null);
        assertEquals(before, one(date));
    }
}
