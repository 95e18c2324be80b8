/*
 * Checks the reinsurance account reports out-55 to out-58 and out-66 by posting report requests
 * through one logged-in web session. It then reads the row lists and totals each facade leaves as
 * request attributes. Every expected figure is worked out from the first-quarter 2021 seed
 * accounts listed on the class, scaled to ten thousands or grossed up from the 60% share of
 * RPTR01. The reins helper finds a row by reinsurer code, so those assertions do not depend on row
 * order.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutReportSupport.d;
import static com.sylarix.reins.out.OutReportSupport.p;
import static com.sylarix.reins.out.OutReportSupport.report;
import static com.sylarix.reins.out.OutReportSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * The account reports over the first-quarter 2021 accounts of seed.sql: RPTQS21 with RPTR01 (60%) and RPTR02 (40%),
 * reinsurer account premium 120000, commission 30000, tax 1200, recovered claims 50000; the finance fee of the treaty
 * (100000 / 25000 / 40000); an XL account of RPTX21 (30000); the reinsurer account of RPTR01 (72000 / 18000 / 720).
 */
public class OutAccountReportJobsTest {

    /**
     * Returns the first row whose reinscode equals code, scanning in list order. code must not be
     * null because equals is called on it. A code with no row fails the test with an
     * AssertionError naming that code instead of passing null on to the assertions.
     */
    static Object reins(List<?> list, String code) throws Exception {
        for (Object o : list) {
            if (code.equals(p(o, "reinscode"))) {
                return o;
            }
        }
        throw new AssertionError(code);
    }

    /** out-55: the treaty's fees of the quarter split by the reinsurers' shares, in ten thousands. */
    @Test
    public void out55ReinsurerPrePayments() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The expected figures are the treaty's fees split by share and shown in ten thousands:
        // RPTR01 at 60% gets 100000 → 6, 25000 → 1.5 and 40000 → 2.4, and RPTR02 at 40% gets 4 of
        // the 100000.
        assertEquals("/result.jsp", report(web, "UIRPrePayStaFacade", "direction", "rpps", "treatyNo", "RPTQS21", "sectionNo", "RA",
                "fhReins", "RPTR01,RPTR02", "accPeriod", "2021-01Q", "hasFac", "1", "xTreatyNo", "", "hasXTreaty", "0", "excel", "0"));
        ok(web);
        List<?> list = rows(web, "RPrePayStaSchemaList");
        assertEquals(2, list.size());
        Object first = reins(list, "RPTR01");
        assertEquals(6, d(first, "fbf"), 0.000001);
        assertEquals(1.5, d(first, "shxf"), 0.000001);
        assertEquals(2.4, d(first, "pk"), 0.000001);
        assertEquals(4, d(reins(list, "RPTR02"), "fbf"), 0.000001);
        // The totals cover both reinsurers: sumFbf is 6 + 4 = 10, and sumPk is 2.4 + 1.6 = 4, the
        // whole 40000 in ten thousands.
        assertEquals(10.0, (Double) web.attr("sumFbf"), 0.000001);
        assertEquals(4.0, (Double) web.attr("sumPk"), 0.000001);
    }

    /** Without facultative business (hasFac 0) the same treaty figures; with neither choice nothing is reported. */
    @Test
    public void out55WithoutFacAndNoChoice() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIRPrePayStaFacade", "direction", "rpps", "treatyNo", "RPTQS21", "sectionNo", "-", "fhReins", "RPTR02",
                "accPeriod", "2021-01Q", "hasFac", "0", "xTreatyNo", "", "hasXTreaty", "0", "excel", "0");
        ok(web);
        List<?> list = rows(web, "RPrePayStaSchemaList");
        assertEquals(1, list.size());
        // RPTR02 alone, with sectionNo '-', still gets its share of the 25000: 25000 × 40% =
        // 10000, shown as 1.
        assertEquals(1, d(list.get(0), "shxf"), 0.000001);
        // With fhReins and hasFac both empty nothing is reported. sumFbf must then equal the
        // Double 0.0 under equals, so a null or an Integer would fail.
        report(web, "UIRPrePayStaFacade", "direction", "rpps", "treatyNo", "RPTQS21", "sectionNo", "-", "fhReins", "",
                "accPeriod", "2021-01Q", "hasFac", "", "xTreatyNo", "", "hasXTreaty", "0", "excel", "0");
        ok(web);
        assertTrue(rows(web, "RPrePayStaSchemaList").isEmpty());
        assertEquals(0.0, web.attr("sumFbf"));
    }

    /** out-56: premium and recovered claims per reinsurer and treaty, quota share and XL, in ten thousands. */
    @Test
    public void out56TreatyPrePayments() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // A quota share and an XL treaty are both chosen for RPTR01, so one row per treaty is
        // expected, the quota share first.
        report(web, "UITPrePayStaFacade", "direction", "tpps", "treatyNo", "RPTQS21", "sectionNo", "RA", "xTreatyNo", "RPTX21",
                "fhReins", "RPTR01", "accPeriod", "2021-01Q", "excel", "0");
        ok(web);
        List<?> list = rows(web, "TPrePayStaSchemaList");
        assertEquals(2, list.size());
        assertEquals("RPTQS21", p(list.get(0), "treatyno"));
        assertEquals(60, d(list.get(0), "sharerate"), 0.000001);
        // RPTR01's account premium 120000 shows as 12 and its recovered claims 50000 as 5. The XL
        // row's 30000 shows as 3, and sumFbf adds 12 + 3 = 15.
        assertEquals(12, d(list.get(0), "fbf"), 0.000001);
        assertEquals(5, d(list.get(0), "thpk"), 0.000001);
        assertEquals("RPT2021超赔合约", p(list.get(1), "treatyname"));
        assertEquals(3, d(list.get(1), "fbf"), 0.000001);
        assertEquals(15.0, (Double) web.attr("sumFbf"), 0.000001);
        // The chosen XL treaty number is echoed back as a request attribute.
        assertEquals("RPTX21", web.attr("xTreatyNo"));
    }

    /** Another reinsurer has no accounts here; another quarter neither. */
    @Test
    public void out56OtherReinsurerOrQuarter() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // RPTR02 has no accounts on these treaties and RPTR01 has none in 2021-02Q, so both lists
        // are empty. excel 1 is sent here, and the same attribute is still read.
        report(web, "UITPrePayStaFacade", "direction", "tpps", "treatyNo", "RPTQS21", "sectionNo", "-", "xTreatyNo", "",
                "fhReins", "RPTR02", "accPeriod", "2021-01Q", "excel", "1");
        ok(web);
        assertTrue(rows(web, "TPrePayStaSchemaList").isEmpty());
        report(web, "UITPrePayStaFacade", "direction", "tpps", "treatyNo", "RPTQS21", "sectionNo", "-", "xTreatyNo", "",
                "fhReins", "RPTR01", "accPeriod", "2021-02Q", "excel", "1");
        ok(web);
        assertTrue(rows(web, "TPrePayStaSchemaList").isEmpty());
    }

    /** out-57: the reinsurer's balance per year grossed up to 100% and its own share of it. */
    @Test
    public void out57ReinsBalance() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // RPTR01's 60% account is grossed up to 100%: 120000 / 0.6 = 200000, 30000 / 0.6 = 50000
        // and 50000 / 0.6 = 83333.33.
        report(web, "UIReinsBalanceFacade", "direction", "reinsBalance", "fhReins", "RPTR01", "fhReinsName", "RPT再保险公司甲",
                "accPeriod", "2021-01Q", "uwYear", "2021,2020", "excel", "0");
        ok(web);
        Object row = rows(web, "reinsBalanceList").get(0);
        assertEquals("nowater", p(row, "flag"));
        assertEquals(200000, d(row, "fbf"), 0.001);
        assertEquals(50000, d(row, "shxf"), 0.001);
        assertEquals(83333.33, d(row, "thpk"), 0.001);
        // The expected balance fits 200000 − 50000 − 83333.33 − 2000 (the tax 1200 grossed up) =
        // 64666.67, and 60% of that gives balanceToYou 38800.
        assertEquals(64666.67, d(row, "balance"), 0.001);
        assertEquals(38800.0, d(row, "balanceToYou"), 0.01);
        // uwYear is passed as a comma list and echoed back unchanged.
        assertEquals("2021,2020", web.attr("uwYear"));
    }

    /** Another underwriting year gives nothing. */
    @Test
    public void out57OtherYear() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // uwYear 2020 alone matches none of the 2021 accounts, so no row comes back.
        report(web, "UIReinsBalanceFacade", "direction", "reinsBalance", "fhReins", "RPTR01", "fhReinsName", "",
                "accPeriod", "2021-01Q", "uwYear", "2020", "excel", "1");
        ok(web);
        assertTrue(rows(web, "reinsBalanceList").isEmpty());
    }

    /** out-58: the final reinsurers of the quota share and of the XL treaty with their ratings. */
    @Test
    public void out58ReinsurersOfTreaties() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // With fhReins empty, every final reinsurer of both treaties is listed: two rows for the
        // quota share, then the XL treaty.
        assertEquals("/result.jsp", report(web, "UIReinsTreatyFacade", "direction", "tpps", "treatyNo", "RPTQS21",
                "xTreatyNo", "RPTX21", "fhReins", "", "excel", "0"));
        ok(web);
        List<?> list = rows(web, "reinsTreatySchemaList");
        assertEquals(3, list.size());
        Object direct = list.get(0);
        assertEquals("RPT QS 2021", p(direct, "treatyName"));
        assertEquals("RPT再保险公司甲", p(direct, "reinsName"));
        assertEquals("A", p(direct, "assesslevel"));
        // The first row carries the treaty name and the first reinsurer with an empty reinsName1.
        // The second row of the same treaty leaves treatyName empty and puts the other reinsurer
        // in reinsName1.
        assertEquals("", p(direct, "reinsName1"));
        Object second = list.get(1);
        assertEquals("", p(second, "treatyName"));
        assertEquals("RPT再保险公司乙", p(second, "reinsName1"));
        assertEquals("RPT2021超赔合约", p(list.get(2), "treatyName"));
    }

    /** Choosing a reinsurer or only the XL treaty narrows the list. */
    @Test
    public void out58ReinsurerAndXlOnly() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIReinsTreatyFacade", "direction", "tpps", "treatyNo", "RPTQS21", "xTreatyNo", "", "fhReins", "RPTR02",
                "excel", "0");
        ok(web);
        assertEquals(1, rows(web, "reinsTreatySchemaList").size());
        // With treatyNo empty, only the XL treaty's row remains.
        report(web, "UIReinsTreatyFacade", "direction", "tpps", "treatyNo", "", "xTreatyNo", "RPTX21", "fhReins", "",
                "excel", "0");
        ok(web);
        List<?> list = rows(web, "reinsTreatySchemaList");
        assertEquals(1, list.size());
        assertEquals("RPT2021超赔合约", p(list.get(0), "treatyName"));
    }

    /**
     * out-66: retained premium and claims per risk with the reinsurers' premium, commission and tax of the year; the
     * construction's 20,000 is its plan's 16,000 and its endorsement's 4,000.
     */
    @Test
    public void out66PremiumAndClaimPay() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Four quarters make the whole year, so the date list runs from 2021-01-01 to 2021-12-31.
        // RPTR01's quarterly account gives the reinsurer premium, commission and tax of 72000,
        // 18000 and 720.
        assertEquals("/result.jsp", report(web, "UIPremiumAndClaimPayFacade", "treatyNo", "RPTQS21", "fhReins", "RPTR01",
                "accPeriod", "2021-01Q,2021-02Q,2021-03Q,2021-04Q", "riskCode", "0301", "acckind", "G", "excel", "0"));
        ok(web);
        List<?> dates = rows(web, "interregionalDateList");
        assertEquals("2021-01-01", dates.get(0));
        assertEquals("2021-12-31", dates.get(dates.size() - 1));
        Object row = rows(web, "pemiumAndClaimPayDtoList").get(0);
        assertEquals(40000, d(row, "premium"), 0.001);
        assertEquals(200000, d(row, "sumPay"), 0.001);
        assertEquals(300000, d(row, "outStanding"), 0.001);
        assertEquals(72000, d(row, "csyeRePremium"), 0.001);
        assertEquals(18000, d(row, "yongJin"), 0.001);
        assertEquals(720, d(row, "shuiJin"), 0.001);
        Object total = web.attr("premiumAndClaimPayTotalDto");
        // There is only one reinsurer row, so the total equals that row's 72000.
        assertEquals(72000, d(total, "totalSumRePremium"), 0.001);
        // Risk 0801, the construction, checks that plan and endorsement premium add up: 16000 +
        // 4000 = 20000.
        report(web, "UIPremiumAndClaimPayFacade", "treatyNo", "RPTQS21", "fhReins", "RPTR01",
                "accPeriod", "2021-01Q,2021-02Q,2021-03Q,2021-04Q", "riskCode", "0801", "acckind", "G", "excel", "0");
        ok(web);
        assertEquals(20000, d(rows(web, "pemiumAndClaimPayDtoList").get(0), "premium"), 0.001);
    }

    /** Monthly accounts (I) of February: the policy's plan premium, no quarterly reinsurer accounts. */
    @Test
    public void out66MonthlyPeriod() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIPremiumAndClaimPayFacade", "treatyNo", "RPTQS21", "fhReins", "", "accPeriod", "2021-02M",
                "riskCode", "0301", "acckind", "I", "excel", "1");
        ok(web);
        assertEquals(Arrays.asList("2021-02-01", "2021-02-28"), web.attr("interregionalDateList"));
        Object row = rows(web, "pemiumAndClaimPayDtoList").get(0);
        assertEquals(30000, d(row, "premium"), 0.001);
        assertEquals(0, d(row, "csyeRePremium"), 0);
    }
}
