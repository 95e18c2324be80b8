/*
 * Runs claim reports through their facades in a logged-in web session and checks the rows and
 * request attributes against the seeded claims. Each test builds its own session with login() and
 * sends the request parameters as name and value pairs. It calls ok(web) after each report and
 * only then reads a row list such as naturalDisasterLossList. Most tests run a second report in
 * the same session to show a boundary case: a date cut-off before the payment, another risk,
 * another year, or an empty date.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutReportSupport.d;
import static com.sylarix.reins.out.OutReportSupport.failure;
import static com.sylarix.reins.out.OutReportSupport.p;
import static com.sylarix.reins.out.OutReportSupport.report;
import static com.sylarix.reins.out.OutReportSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.sysframework.common.datatype.DateTime;
import java.util.List;
import org.junit.Test;

/**
 * The claim reports over the claims of seed.sql: the typhoon on the factory RPTP0001 (500000 claimed, 200000 paid
 * on 2021-10-01, still open; RPTQS21 takes 80000 of the payment and 120000 of the outstanding) and the rain on the
 * construction RPTP0002 (100000 claimed, 40000 paid on 2021-11-01).
 */
public class OutClaimReportJobsTest {

    /** out-52: paid and outstanding treaty shares of natural-disaster claims per treaty, year and risk. */
    @Test
    public void out52NaturalDisasterLoss() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The report call returns the page it forwards to, and /result.jsp is expected when the
        // run succeeds.
        assertEquals("/result.jsp", report(web, "UINaturalDisasterLossFacade", "direction", "ndlr", "treatyNo", "RPTQS21",
                "riskCode", "0301,0801", "underWriteEndDateStart", "2021-01-01", "underWriteEndDateEnd", "2021-12-31", "excel", "0"));
        ok(web);
        List<?> list = rows(web, "naturalDisasterLossList");
        assertEquals(1, list.size());
        Object row = list.get(0);
        assertEquals("RPT2021成数合约", p(row, "treatyname"));
        assertEquals("2021", p(row, "uwyear"));
        // 80000 is RPTQS21's part of the 200000 paid on 2021-10-01, so the payment falls inside a
        // range that ends on 2021-12-31.
        assertEquals(80000, d(row, "yjpk"), 0.001);
        // outstanding share 120000 less the 80000 already paid on the open claim
        assertEquals(40000, d(row, "wjpk"), 0.001);
        // The comma-separated risk list comes back as a request attribute exactly as it was sent.
        assertEquals("0301,0801", web.attr("riskCode"));
    }

    /** Before the payment is settled the whole outstanding share shows; another risk gives no rows. */
    @Test
    public void out52BeforePaymentAndOtherRisk() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The range ends on 2021-09-30, before the 2021-10-01 payment, so yjpk is expected to be 0
        // and wjpk the full 120000. The excel flag is "1" here, yet rows are still read from the
        // request.
        report(web, "UINaturalDisasterLossFacade", "direction", "ndlr", "treatyNo", "RPTQS21", "riskCode", "0301",
                "underWriteEndDateStart", "2021-01-01", "underWriteEndDateEnd", "2021-09-30", "excel", "1");
        ok(web);
        Object row = rows(web, "naturalDisasterLossList").get(0);
        assertEquals(0, d(row, "yjpk"), 0.001);
        assertEquals(120000, d(row, "wjpk"), 0.001);
        // With only 0801 selected the list must be empty, so the rain claim on RPTP0002 adds no
        // row under RPTQS21.
        report(web, "UINaturalDisasterLossFacade", "direction", "ndlr", "treatyNo", "RPTQS21", "riskCode", "0801",
                "underWriteEndDateStart", "2021-01-01", "underWriteEndDateEnd", "2021-12-31", "excel", "1");
        ok(web);
        assertTrue(rows(web, "naturalDisasterLossList").isEmpty());
    }

    /** out-60: the largest losses of the year with paid, outstanding and the quota-share part. */
    @Test
    public void out60TenLargestLosses() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UITenLargestLossesperUYFacade", "direction", "topTen", "PDateStart", "2021-01-01", "PDateEnd", "2021-12-31",
                "underwriteEndDateStart", "2021-01-01", "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        // Row 0 is the factory claim. The asserted totalpay of 240000 equals sumpay 200000 plus
        // claimpay 40000.
        Object row = rows(web, "topTenLargestLossesperUYList").get(0);
        assertEquals("RPT工厂甲", p(row, "insuredname"));
        assertEquals("企业财产险", p(row, "classname"));
        assertEquals(200000, d(row, "sumpay"), 0.001);
        assertEquals(40000, d(row, "claimpay"), 0.001);
        assertEquals(240000, d(row, "totalpay"), 0.001);
        assertEquals(120000, d(row, "CSsumpay"), 0.001);
        // shareRate is compared with a much finer delta than the money columns, so a small
        // rounding drift in the rate fails the test.
        assertEquals(50, d(row, "shareRate"), 0.000001);
        assertEquals("未结案", p(row, "claimstatus"));
    }

    /** Without an end date the report runs to today; policies of another year give nothing. */
    @Test
    public void out60DefaultEndAndOtherYear() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UITenLargestLossesperUYFacade", "direction", "topTen", "PDateStart", "2021-01-01", "PDateEnd", "2021-12-31",
                "underwriteEndDateStart", "2021-01-01", "underwriteEndDateEnd", "", "excel", "0");
        ok(web);
        // The expected end date is built from DateTime.current() with the same constructor
        // argument rather than from a fixed string, so the check follows the day the test runs.
        assertEquals(new DateTime(DateTime.current(), 13).toString(), web.attr("underwriteEndDateEnd"));
        assertEquals(1, rows(web, "topTenLargestLossesperUYList").size());
        // Only the PDate range moves to 2020 while the underwrite range stays on 2021, which
        // isolates that filter as the cause of the empty list.
        report(web, "UITenLargestLossesperUYFacade", "direction", "topTen", "PDateStart", "2020-01-01", "PDateEnd", "2020-12-31",
                "underwriteEndDateStart", "2021-01-01", "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        assertTrue(rows(web, "topTenLargestLossesperUYList").isEmpty());
    }

    /**
     * out-62: paid and outstanding claims per risk and their shares. The outstanding takes the loss estimates entered
     * up to the end date less what was paid on the open claim: 40000 paid, 60000 outstanding, shares 40 and 60.
     */
    @Test
    public void out62ClaimsAndProportion() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The facade name is used exactly as it is registered.
        report(web, "UITotalClaimPayAndProportionacade", "direction", "topTen", "riskCode", "0801", "PDateStart", "2021-01-01",
                "PDateEnd", "2021-12-31", "endorValidDateStart", "2021-01-01", "endorValidDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        Object row = rows(web, "claimPayAndProportionList").get(0);
        assertEquals("建筑工程一切险", p(row, "riskName"));
        assertEquals(40000, d(row, "yjsumClaimPay"), 0.001);
        assertEquals(60000, d(row, "wjsumClaimPay"), 0.001);
        // 40 is 40000 / (40000 + 60000) * 100, and yjsumProportion is compared with a tighter
        // delta than the amounts.
        assertEquals(40, d(row, "yjsumProportion"), 0.000001);
    }

    /** A cut-off before the payment leaves the whole estimate outstanding. */
    @Test
    public void out62CutOffBeforePayment() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // endorValidDateEnd 2021-10-31 falls before the 2021-11-01 payment. Nothing counts as
        // paid, and the whole 100000 estimate stays in wjsumClaimPay.
        report(web, "UITotalClaimPayAndProportionacade", "direction", "topTen", "riskCode", "0801", "PDateStart", "2021-01-01",
                "PDateEnd", "2021-12-31", "endorValidDateStart", "2021-01-01", "endorValidDateEnd", "2021-10-31", "excel", "0");
        ok(web);
        Object row = rows(web, "claimPayAndProportionList").get(0);
        assertEquals(0, d(row, "yjsumClaimPay"), 0.001);
        assertEquals(100000, d(row, "wjsumClaimPay"), 0.001);
    }

    /** A payment approved on the start day of the settlement range is settled. */
    @Test
    public void out62PaymentOnStartDay() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The range starts on 2021-11-01, the payment day itself, so the 40000 is expected to
        // count as settled.
        report(web, "UITotalClaimPayAndProportionacade", "direction", "topTen", "riskCode", "0801", "PDateStart", "2021-01-01",
                "PDateEnd", "2021-12-31", "endorValidDateStart", "2021-11-01", "endorValidDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        assertEquals(40000, d(rows(web, "claimPayAndProportionList").get(0), "yjsumClaimPay"), 0.001);
    }

    /** out-65: each event's paid and outstanding amounts and the treaty parts, in the property columns. */
    @Test
    public void out65LargeEventLoss() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Unlike the other reports, this one is sent without a direction parameter.
        assertEquals("/result.jsp", report(web, "UILargeEventLossFacade", "startInsuranceDate", "2021-01-01",
                "endInsuranceDate", "2021-12-31", "underWriteEndDateStart", "2021-01-01", "underWriteEndDateEnd", "2021-12-31",
                "riskCode", "0301,0801", "excel", "0"));
        ok(web);
        Object row = rows(web, "largeEventLossDtoList").get(0);
        assertEquals("台风", p(row, "damageName"));
        // damageDate is compared as a yyyy-MM-dd string.
        assertEquals("2021-08-08", p(row, "damageDate"));
        assertEquals(200000, d(row, "PSumpay"), 0.001);
        assertEquals(80000, d(row, "PCSSumpay"), 0.001);
        assertEquals(40000, d(row, "PClaimpay"), 0.001);
        assertEquals(40000, d(row, "PCSClaimpay"), 0.001);
        // ESumpay is compared with a delta of 0, so only an exact zero passes.
        assertEquals(0, d(row, "ESumpay"), 0);
        // renewalYear is expected to be 2022 when the ranges end in 2021.
        assertEquals("2022", web.attr("renewalYear"));
    }

    /** A risk without ceded claims gives no rows; an empty start date is refused. */
    @Test
    public void out65OtherRiskAndEmptyStart() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Only 0801 is selected, so the typhoon claim on 0301 is left out and no row remains.
        report(web, "UILargeEventLossFacade", "startInsuranceDate", "2021-01-01", "endInsuranceDate", "2021-12-31",
                "underWriteEndDateStart", "2021-01-01", "underWriteEndDateEnd", "2021-12-31", "riskCode", "0801", "excel", "0");
        ok(web);
        assertTrue(rows(web, "largeEventLossDtoList").isEmpty());
        // An empty startInsuranceDate is sent with no ok(web) call afterwards, because this run is
        // expected to fail.
        report(web, "UILargeEventLossFacade", "startInsuranceDate", "", "endInsuranceDate", "2021-12-31",
                "underWriteEndDateStart", "2021-01-01", "underWriteEndDateEnd", "2021-12-31", "riskCode", "0301", "excel", "0");
        // failure(web) is also passed as the assertion message, so the actual failure text is
        // shown when it lacks StringIndexOutOfBounds.
        assertTrue(failure(web), failure(web).contains("StringIndexOutOfBounds"));
    }
}
