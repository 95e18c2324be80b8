package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.error;
import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import java.util.Collection;
import org.junit.Test;

/** out-24: payment plans of a ceded policy and their pay dates. */
public class OutPayPlanJobsTest {

    /** The treaty payment plan of repolicy rp in treaty treatyNo: two instalments of 500 (June and September 2024). */
    static void plan(String rp, String treatyNo) throws Exception {
        for (int i = 1; i <= 2; i++) {
            sql("INSERT INTO FsoReplan (repolicyNo, reendorNo, repayNo, SerialNo, reinsMode, payTimes, treatyNo, sectionNo, payType,"
                    + " payDate, payValue, Currency, uwYear, ReinsType, ReinsNo, ReinsCode) VALUES (?, ?, ?, ?, '21', ?, ?, 'A', 'P',"
                    + " ?, 500, 'CNY', '2024', '0', 1, 'R24')", rp, rp, rp, i, i, treatyNo, java.sql.Date.valueOf(i == 1 ? "2024-06-30" : "2024-09-30"));
        }
    }

    /**
     * out-24: the approval (out-03, out-09, out-08) of the policy system's PD2026000001 plans the quota share's 40% (1200) and
     * the surplus's third (1000) of the premium on the policy's two instalments (January and July 2026); the plans are listed
     * and the last one (the surplus's July instalment) moved to 15 November 2026.
     */
    @Test
    public void out24ListAndMovePayDate() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String rp = OutJobsSupport.seedRepolicy(web);
        assertEquals("/result.jsp", web.post("/out/UIFsoReplanGetFacade.do", "type", "cb", "operateType", "Query", "valueNo", rp));
        ok(web);
        java.util.List<?> plans = new java.util.ArrayList<Object>((Collection<?>) web.session.getAttribute("fsoReplanDtoList"));
        assertEquals(4, plans.size());
        String plan = "SELECT payValue FROM FsoReplan WHERE repolicyNo = ? AND treatyNo = ? AND payTimes = ?";
        for (int payTimes = 1; payTimes <= 2; payTimes++) {
            assertEquals(600, num(plan, rp, "QS2026T01", payTimes), 0.001);
            assertEquals(500, num(plan, rp, "SP2026T01", payTimes), 0.001);
        }

        FsoReplanDto last = (FsoReplanDto) plans.get(3);
        assertEquals("SP2026T01", last.getTreatyNo());
        web.post("/out/UIFsoReplanPostFacade.do", "type", "cb", "pos", "4", "payDateOfUser", "2026-11-15");
        ok(web);
        String date = "SELECT to_char(payDate, 'yyyy-mm-dd') FROM FsoReplan WHERE repolicyNo = ? AND treatyNo = ? AND payTimes = ?";
        assertEquals("2026-11-15", one(date, rp, last.getTreatyNo(), last.getPayTimes()));
        assertEquals("1", one("SELECT count(*) FROM FsoReplan WHERE repolicyNo = ? AND payDate = DATE '2026-11-15'", rp));
    }

    /** A quarter already billed for the treaty keeps its dates (-9025); a repolicy without plans is reported (-9024). */
    @Test
    public void out24RefusesBilledQuarterAndUnknownRepolicy() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        plan("R24B", "QS24B");
        sql("INSERT INTO FzAcc (accNo, treatyNo, accPeriod, optType, accType, flag) VALUES ('B24B', 'QS24B', '2024-04Q', '0', '02', '0000000000')");
        web.post("/out/UIFsoReplanGetFacade.do", "type", "cb", "operateType", "Query", "valueNo", "R24B");
        web.post("/out/UIFsoReplanPostFacade.do", "type", "cb", "pos", "1", "payDateOfUser", "2024-12-01");
        assertTrue(String.valueOf(error(web)), ((UserException) error(web)).getErrorMessage().contains("-9025"));
        assertEquals("2024-06-30", one("SELECT to_char(payDate, 'yyyy-mm-dd') FROM FsoReplan WHERE repolicyNo = 'R24B' AND payTimes = 1"));

        web.post("/out/UIFsoReplanGetFacade.do", "type", "cb", "operateType", "Query", "valueNo", "R24NONE");
        assertTrue(((UserException) error(web)).getErrorMessage().contains("-9024"));
    }
}
