/*
 * Seeds a floating-commission treaty with two monthly accounts directly in the database. It then
 * drives the floating-commission facade through its Query, Show, Print and Gen requests and checks
 * the request attributes each one leaves. The accounts helper builds on OutBillJobsTest.treaty and
 * OutJobsSupport.sql, and each test logs in before calling it. Each test uses its own treaty
 * numbers, so rows from other tests in the shared database do not change the counts.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.clean.dto.domain.FloatCommitionPrintDto;
import java.util.Collection;
import java.util.List;
import org.junit.Test;

/** out-26: floating-commission accounts of a treaty: list, show and print per reinsurer. */
public class OutFloatCommJobsTest {

    /**
     * A floating-commission treaty (reinsurers R21A and R21B at 50% each) with two monthly accounts, as
     * the floating-commission run writes them; the February one ends at 9000.05.
     */
    static void accounts(String treatyNo) throws Exception {
        OutBillJobsTest.treaty(treatyNo);
        // Setting floatCommFlag to '1' and a calculation start period is what separates these
        // treaties from a plain one such as FG26B in the Gen list below.
        sql("UPDATE FhTreaty SET floatCommFlag = '1', commRateCalStartDate = '202401' WHERE treatyNo = ?", treatyNo);
        // Each row holds serial number, account period, paid rate and commission, so row 2 carries
        // 9000.05 into the print split.
        Object[][] rows = {{1, "2024-01C", 0.0, 5000.0}, {2, "2024-02C", 40.0, 9000.05}};
        for (Object[] r : rows) {
            // The ten values bind in order to treatyNo, serialNo, accperiod, paidRate,
            // floatCommission and finalCommission, and r[3] fills both commission columns.
            sql("INSERT INTO FzTreatyAcc (treatyNo, serialNo, accType, accperiod, paidRate, rePremium, paidLoss, floatCommission,"
                    + " finalCommission, uwYear, flag) VALUES (?, ?, '01', ?, ?, 100000, 40000, ?, ?, '2024', '0000000000')",
                    treatyNo, r[0], r[1], r[2], r[3], r[3]);
        }
    }

    /** out-26: the treaty's floating-commission accounts are listed and shown, and one is printed split between its reinsurers. */
    @Test
    public void out26ListShowAndPrint() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        accounts("FC26A");
        // With an empty Flag both seeded accounts come back, while Flag '1' on the next request
        // returns none of them.
        assertEquals("/result.jsp", web.post("/out/UITreatyFloatCommFacade.do", "biztype", "Query", "operateType", "Query",
                "treatyNo", "FC26A", "Flag", ""));
        ok(web);
        assertEquals(2, ((Collection<?>) web.attr("fzTreatyAccDtoList")).size());
        web.post("/out/UITreatyFloatCommFacade.do", "biztype", "Query", "operateType", "Query", "treatyNo", "FC26A", "Flag", "1");
        assertEquals(0, ((Collection<?>) web.attr("fzTreatyAccDtoList")).size());
        web.post("/out/UITreatyFloatCommFacade.do", "biztype", "Query", "operateType", "Show", "treatyNo", "FC26A");
        ok(web);
        assertEquals(2, ((Collection<?>) web.attr("fzTreatyAccDtoList")).size());

        // serialNo 2 with accType 01 picks the February account of 9000.05 written by accounts.
        web.post("/out/UITreatyFloatCommFacade.do", "biztype", "Print", "treatyNo", "FC26A", "serialNo", "2", "accType", "01");
        ok(web);
        List<?> print = (List<?>) web.attr("floatCommitionPrintDtoList");
        assertEquals(2, print.size());
        // 50% of 9000.05 rounded to 4500.02 (half-even); the last reinsurer takes what is left
        assertEquals(4500.02, ((FloatCommitionPrintDto) print.get(0)).getFinalCommission(), 0.001);
        // 9000.05 - 4500.02 = 4500.03, so the two shares add back exactly to the account's
        // commission.
        assertEquals(4500.03, ((FloatCommitionPrintDto) print.get(1)).getFinalCommission(), 0.001);
        assertEquals(25, ((FloatCommitionPrintDto) print.get(1)).getSectionARate(), 0.001);
    }

    /** The generation list offers treaties with floating commission whose calculation has started. */
    @Test
    public void out26GenerationList() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        accounts("FG26A");
        OutBillJobsTest.treaty("FG26B");
        // The query names only FG26 with tag '*', and of the two treaties under it only FG26A has
        // the flag and start period that accounts sets.
        web.post("/out/UITreatyFloatCommFacade.do", "biztype", "Query", "operateType", "Gen", "treatyNo", "FG26", "treatyNoTag", "*");
        ok(web);
        Collection<?> list = (Collection<?>) web.attr("fhTreatyList");
        assertEquals(1, list.size());
        assertEquals("FG26A", ((com.sylarix.reins.out.dto.domain.FhTreatyDto) list.iterator().next()).getTreatyNo());
    }
}
