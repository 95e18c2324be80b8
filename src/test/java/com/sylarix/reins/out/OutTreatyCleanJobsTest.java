/*
 * Drives the treaty clean-cut actions and checks their refusals. Almost every step posts to
 * UITreatyCleanBeginFacade with treatyNoS and an operateType: start puts a treaty in clean-cut,
 * timeSet sets the clean month, end closes it and profit generates profit commission. Refusals
 * come back as a message in the content attribute, not as an exception, so ok(web) passes on them
 * and the tests check the message text. Profit commission reads the confirmed floating-commission
 * account of the clean period in FzTreatyAcc and the rates on the treaty's FhSectionReins rows,
 * and writes one FzTreatyClean row.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import java.util.Collection;
import org.junit.Test;

/** out-25: treaty clean-cut (start, clean date, end) and the rules around it. */
public class OutTreatyCleanJobsTest {

    /**
     * out-25: the seed treaty in force is listed, put in clean-cut, given a clean date and closed; the profit
     * commission of the seed treaty QS2024F01 is generated from its confirmed floating commission of the month.
     */
    @Test
    public void out25CleanCutAndProfitCommission() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The start listing returns the /result.jsp forward, and its treaty list must include
        // QS2023E01.
        assertEquals("/result.jsp", web.post("/treatyCleanQuery.do", "biztype", "Query", "operateType", "start"));
        ok(web);
        assertTrue(((Collection<?>) web.attr("fhTreatyList")).stream()
                .anyMatch(t -> "QS2023E01".equals(((com.sylarix.reins.out.dto.domain.FhTreatyDto) t).getTreatyNo())));
        web.post("/treatyCleanQuery.do", "biztype", "Clean", "operateType", "start", "chooseflag", "", "chooseflag", "QS2023E01");
        ok(web);
        // Choosing the treaty leaves a one-element list of chosen treaty numbers for the next
        // page.
        assertEquals(1, ((Collection<?>) web.attr("listTreatyNo")).size());

        web.post("/out/UITreatyCleanBeginFacade.do", "treatyNoS", "QS2023E01", "operateType", "start");
        ok(web);
        assertEquals("合约结清开始成功", web.attr("content"));
        // start sets stateFlag to 7 and end sets it to 6, as checked after each step.
        assertEquals("7", one("SELECT stateFlag FROM FhTreaty WHERE treatyNo = 'QS2023E01'"));
        web.post("/out/UITreatyCleanBeginFacade.do", "treatyNoS", "QS2023E01", "operateType", "timeSet", "cleanDate", "2026-12");
        ok(web);
        assertEquals("合约结清日期设置成功", web.attr("content"));
        // The clean month is posted with a dash. It is stored without the dash as cleanStartDate,
        // and with it in FhTreatyCleanDate as serial number 1.
        assertEquals("202612", one("SELECT cleanStartDate FROM FhTreaty WHERE treatyNo = 'QS2023E01'"));
        assertEquals("2026-12", one("SELECT cleanDate FROM FhTreatyCleanDate WHERE treatyNo = 'QS2023E01' AND serialNo = 1"));
        web.post("/out/UITreatyCleanBeginFacade.do", "treatyNoS", "QS2023E01", "operateType", "end");
        ok(web);
        assertEquals("合约结清结束成功", web.attr("content"));
        assertEquals("6", one("SELECT stateFlag FROM FhTreaty WHERE treatyNo = 'QS2023E01'"));

        // clean-02 generates and confirms the floating commission of November 2024 first
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", "QS2024F01", "estimateAccPeriod", "2024-11M");
        // These two posts are not checked themselves; generating and then settling produce the
        // confirmed floating commission that profit needs for the same month.
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "settle", "treatyNoS", "QS2024F01", "estimateAccPeriod", "2024-11M");
        web.post("/out/UITreatyCleanBeginFacade.do", "treatyNoS", "QS2024F01", "operateType", "profit", "cleanDate", "2024-11");
        ok(web);
        assertEquals("纯益手续费生成成功", web.attr("content"));
        // The generated row is filed under the clean period ending in C for that month and carries
        // item number 41.
        assertEquals("41", one("SELECT itemNo FROM FzTreatyClean WHERE treatyNo = 'QS2024F01' AND accPeriod = '2024-11C'"));
    }

    /** The loss-rate list: the confirmed floating-commission account of a treaty in clean-cut whose reinsurers take loss commission. */
    @Test
    public void out25LossRates() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutBillJobsTest.treaty("CL25A");
        // The start and timeSet results below are not checked. They only put the treaty in
        // clean-cut with a clean month that matches the account row's C period.
        sql("UPDATE FhTreaty SET stateFlag = '4' WHERE treatyNo = 'CL25A'");
        web.post("/out/UITreatyCleanBeginFacade.do", "treatyNoS", "CL25A", "operateType", "start");
        web.post("/out/UITreatyCleanBeginFacade.do", "treatyNoS", "CL25A", "operateType", "timeSet", "cleanDate", "2024-12");
        sql("INSERT INTO FzTreatyAcc (treatyNo, serialNo, accType, accperiod, flag, rePremium, paidLoss)"
                + " VALUES ('CL25A', 1, '01', '2024-12C', '1000000000', 100000, 40000)");
        sql("UPDATE FhSectionReins SET flag = '01', maxPaidrate = 70, lossCommRate = 5 WHERE treatyNo = 'CL25A'");
        web.post("/out/UITreatyCleanLossFacade.do", "operateType", "queryLossResult", "treatyNo", "CL25A");
        ok(web);
        Collection<?> losses = (Collection<?>) web.attr("fhTreatyList");
        assertEquals(1, losses.size());
        // The listed account row reports maxPaidRate 70, the value set on the section rows above.
        assertEquals(70, ((com.sylarix.reins.clean.dto.domain.FzTreatyAccDto) losses.iterator().next()).getMaxPaidRate(), 0.001);
    }

    /**
     * A clean date in a quarter that already has an estimated bill is refused; profit commission needs the
     * confirmed floating commission of the clean period.
     */
    @Test
    public void out25RefusesDateWithEstimateAndProfitWithoutFloatingCommission() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutBillJobsTest.treaty("CL25C");
        // The estimated bill's month falls in the same quarter as the clean month posted next,
        // which is what makes timeSet refuse it.
        sql("INSERT INTO FzAcc (accNo, treatyNo, accPeriod, optType, accType, accKind, flag)"
                + " VALUES ('E25C', 'CL25C', '2024-11M', '0', '01', 'I', '0000000000')");
        web.post("/out/UITreatyCleanBeginFacade.do", "treatyNoS", "CL25C", "operateType", "timeSet", "cleanDate", "2024-12");
        ok(web);
        assertTrue(String.valueOf(web.attr("content")).contains("该日期所在的季度存在预估帐"));
        // A null cleanStartDate shows the refused timeSet wrote nothing.
        assertNull(one("SELECT cleanStartDate FROM FhTreaty WHERE treatyNo = 'CL25C'"));

        // The treaty has no FzTreatyAcc row, so profit is refused and no FzTreatyClean row
        // appears.
        web.post("/out/UITreatyCleanBeginFacade.do", "treatyNoS", "CL25C", "operateType", "profit", "cleanDate", "2024-12");
        ok(web);
        assertTrue(String.valueOf(web.attr("content")).contains("还未生成该月份的浮动手续费"));
        assertEquals(null, one("SELECT treatyNo FROM FzTreatyClean WHERE treatyNo = 'CL25C'"));
    }

    /**
     * out-25 profit commission: of the treaty's reinsurers' bills (commission 2 x 375, tax 2 x 15) and its confirmed floating
     * commission of the clean period (premium 100,000, paid loss 40,000, floating commission 1,000), with 20% profit
     * commission and 5% management expense: (100000 - 1000 - 750 - 30 - 40000 - 5000) x 20% = 10644; not while the rate
     * is not configured, and only once.
     */
    @Test
    public void out25ProfitCommission() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // ceded and generate2026 build the treaty's reinsurer bills, whose commission of 2 x 375
        // and tax of 2 x 15 enter the formula.
        OutBillJobsTest.ceded(web, "CL25P", "PO25P");
        OutBillJobsTest.generate2026(web, "TR", "CL25P");
        sql("UPDATE FhTreaty SET commRateFormula = '00' WHERE treatyNo = 'CL25P'");
        // The confirmed account row carries premium 100,000, paid loss 40,000, no outstanding loss
        // and floating commission 1,000.
        sql("INSERT INTO FzTreatyAcc (treatyNo, serialNo, accType, accperiod, flag, rePremium, paidLoss, osLoss, finalCommission)"
                + " VALUES ('CL25P', 1, '01', '2026-12C', '1000000000', 100000, 40000, 0, 1000)");
        String[] profit = {"treatyNoS", "CL25P", "operateType", "profit", "cleanDate", "2026-12"};
        sql("UPDATE FhSectionReins SET flag = '01' WHERE treatyNo = 'CL25P'");
        // With only flag 01 on the section rows and no proCommRate set, the first call is refused
        // with a message.
        web.post("/out/UITreatyCleanBeginFacade.do", profit);
        ok(web);
        assertTrue(String.valueOf(web.attr("content")).contains("还未配置纯益手续费比例"));

        // Worked figures: manageRate 5% of the 100,000 premium is the 5,000 management expense,
        // the deductions leave 53,220, and proCommRate 20% of that gives 10,644.
        sql("UPDATE FhSectionReins SET flag = '11', proCommRate = 20, manageRate = 5 WHERE treatyNo = 'CL25P'");
        web.post("/out/UITreatyCleanBeginFacade.do", profit);
        ok(web);
        assertEquals("纯益手续费生成成功", web.attr("content"));
        assertEquals(10644, Double.parseDouble(one("SELECT itemValue FROM FzTreatyClean WHERE treatyNo = 'CL25P' AND accPeriod = '2026-12C'")), 0.001);
        assertEquals("0000000010", one("SELECT flag FROM FzTreatyClean WHERE treatyNo = 'CL25P'"));
        assertEquals("41", one("SELECT itemNo FROM FzTreatyClean WHERE treatyNo = 'CL25P'"));

        // A third call is refused and the count stays 1, so the commission is generated only once
        // per treaty and period.
        web.post("/out/UITreatyCleanBeginFacade.do", profit);
        ok(web);
        assertTrue(String.valueOf(web.attr("content")).contains("已经生成纯益手续费"));
        assertEquals("1", one("SELECT count(*) FROM FzTreatyClean WHERE treatyNo = 'CL25P'"));
    }

    /** Profit commission of a treaty without layer A is refused with a message. */
    @Test
    public void out25ProfitWithoutLayerA() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutBillJobsTest.treaty("CL25N");
        sql("DELETE FROM FhSectionReins WHERE treatyNo = 'CL25N'");
        // The account row is present, so the treaty does have floating commission for the clean
        // month; only the section rows, and with them layer A, are missing.
        sql("INSERT INTO FzTreatyAcc (treatyNo, serialNo, accType, accperiod, flag, rePremium, paidLoss)"
                + " VALUES ('CL25N', 1, '01', '2024-12C', '1000000000', 100000, 40000)");
        web.post("/out/UITreatyCleanBeginFacade.do", "treatyNoS", "CL25N", "operateType", "profit", "cleanDate", "2024-12");
        ok(web);
        assertTrue(String.valueOf(web.attr("content")).contains("未找到A层"));
    }
}
