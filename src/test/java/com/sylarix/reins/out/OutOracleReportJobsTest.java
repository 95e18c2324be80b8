/*
 * Runs report facades through OutReportSupport against the seeded 2021 business (treaty RPTQS21,
 * reinsurers RPTR01 and RPTR02, policies RPTA0001 to RPTA0003). Each test posts a form through
 * report, checks the outcome with ok or failure, and reads the result lists from the request. Most
 * forms start from YEAR_2021 and add their own fields through OutPropertyReportJobsTest.with. Only
 * out-64 writes rows of its own; the other tests rely on the shared seed.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static com.sylarix.reins.out.OutReportSupport.d;
import static com.sylarix.reins.out.OutReportSupport.failure;
import static com.sylarix.reins.out.OutReportSupport.p;
import static com.sylarix.reins.out.OutReportSupport.report;
import static com.sylarix.reins.out.OutReportSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import java.util.List;
import org.junit.Test;

/**
 * Reports whose given SQL is Oracle's own (outer joins written with (+), a date difference compared with a number),
 * run on H2 through the database stand-in's translation: the rows an outer join keeps and the dates a difference picks.
 */
public class OutOracleReportJobsTest {

    /**
     * Base form fields shared with OutPropertyReportJobsTest, to which each report here adds its
     * own fields.
     */
    static final String[] YEAR_2021 = OutPropertyReportJobsTest.YEAR_2021;

    /**
     * out-47: the outward statement check of RPTQS21's section RA lists each reinsurer's bill of 2021-01Q beside the
     * section's whole cash flow (18000); the inward check gives RPTR01 its share of it (60 / (60 + 40)).
     */
    @Test
    public void out47CheckItem() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Index 9 of this array holds the accType value, which the test later changes from 02 to
        // 12.
        String[] form = {"direction", "queryTreatyResult", "treatyNo", "RPTQS21", "sectionNo", "RA", "currency", "CNY",
                "accType", "02", "fhReins", "", "accPeriod", "2021-01Q", "estimateAccPeriod", "", "excel", "0"};
        report(web, "UICheckItemFacade", form);
        ok(web);
        List<?> items = rows(web, "vectorCheckItem");
        assertEquals(2, items.size());
        // The row is looked up by reinsurer rather than by its position in the list.
        Object second = OutAccountReportJobsTest.reins(items, "RPTR02");
        // 7200 is 40% of the section's 18000, RPTR02's side of the 60/40 split.
        assertEquals(7200, d(second, "bf"), 0.001);
        assertEquals(5400, d(second, "balance"), 0.001);
        assertEquals(18000, d(second, "bfqd"), 0.001);
        // Reusing the array changes only accType, to 12.
        form[9] = "12";
        report(web, "UICheckItemFacade", form);
        ok(web);
        items = rows(web, "vectorCheckItem");
        assertEquals(120000, d(items.get(0), "bf"), 0.001);
        // 10800 is 60 / (60 + 40) of 18000, RPTR01's share.
        assertEquals(10800, d(items.get(0), "bfqd"), 0.001);
    }

    /** A monthly account type needs the monthly period: without it the job stops before any query. */
    @Test
    public void out47MonthlyTypeNeedsMonth() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICheckItemFacade", "direction", "queryTreatyResult", "treatyNo", "RPTQS21", "sectionNo", "-",
                "currency", "CNY", "accType", "01", "fhReins", "", "accPeriod", "2021-01Q", "estimateAccPeriod", "",
                "excel", "0");
        // The failure text doubles as the assertion message, so a different error shows itself
        // when this fails.
        assertTrue(failure(web), failure(web).contains("StringIndexOutOfBounds"));
    }

    /** out-48: each policy of the chosen crops with its claims: report day and damage, claimed and paid sums. */
    @Test
    public void out48ClaimAndPolicy() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIClaimAndPolicyInforFacade", OutPropertyReportJobsTest.with(YEAR_2021, "direction", "clanpol",
                "damageStarDate", "2021-01-01", "damageEndDate", "2021-12-31", "riskcode", "3101,3102", "excel", "0"));
        ok(web);
        // The riskcode field is handed back as an attribute exactly as posted, comma list
        // included.
        assertEquals("3101,3102", web.attr("riskcode"));
        List<?> list = rows(web, "claimAndPolicyList");
        assertEquals(2, list.size());
        Object last = list.get(1);
        // In this list RPTA0002 comes second, with 10000 claimed and 5000 of it paid on an insured
        // amount of 60000.
        assertEquals("RPTA0002", p(last, "policyno"));
        assertEquals("干旱", p(last, "damagename"));
        assertEquals("2021-08-03", p(last, "reportdate"));
        assertEquals(60000, d(last, "amount"), 0.001);
        assertEquals(10000, d(last, "sumclaim"), 0.001);
        assertEquals(5000, d(last, "sumpaid"), 0.001);
        assertEquals("暴雨", p(list.get(0), "damagename"));
        assertEquals(120000, d(list.get(0), "amount"), 0.001);
    }

    /** A policy of the period without a claim (the rapeseed of Wuhu) stays in the reconciliation beside the claimed ones. */
    @Test
    public void out48PolicyWithoutClaim() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Empty damage dates and the added risk 3108 bring in RPTA0003 as the third row.
        report(web, "UIClaimAndPolicyInforFacade", OutPropertyReportJobsTest.with(YEAR_2021, "direction", "clanpol",
                "damageStarDate", "", "damageEndDate", "", "riskcode", "3101,3102,3108", "excel", "0"));
        ok(web);
        List<?> list = rows(web, "claimAndPolicyList");
        assertEquals(3, list.size());
        assertEquals("RPTA0003", p(list.get(2), "policyno"));
        assertEquals(40000, d(list.get(2), "amount"), 0.001);
    }

    /** out-49: the crop statistics per town: the rice of Hefei and the rapeseed of Wuhu, also without claims (the (+) join). */
    @Test
    public void out49CropStatisticsKeepTownsWithoutClaims() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICropperPFStaFacade", OutPropertyReportJobsTest.with(YEAR_2021, "direction", "copperPFSta", "riskcode", "",
                "region", "", "excel", "1"));
        ok(web);
        // This job leaves no startInsuranceDate attribute in the request.
        assertNull(web.attr("startInsuranceDate"));
        List<?> rice = rows(web, "listShuiDao");
        assertEquals(1, rice.size());
        assertEquals("340100", p(rice.get(0), "regionCode"));
        assertEquals(120000, d(rice.get(0), "amount"), 0.001);
        assertEquals(8000, d(rice.get(0), "yjpk"), 0.001);
        List<?> rapeseed = rows(web, "listYouCai");
        assertEquals("340200", p(rapeseed.get(0), "regionCode"));
        assertEquals(40000, d(rapeseed.get(0), "amount"), 0.001);
        // Wuhu keeps a row with 0 for yjpk instead of being dropped.
        assertEquals(0, d(rapeseed.get(0), "yjpk"), 0.001);
        // The wheat list is present but empty.
        assertTrue(rows(web, "listWheat").isEmpty());
    }

    /**
     * out-50: the XL yearly report per crop. An endorsement counts by the later of its valid and underwriting dates (their
     * difference compared with 0): RPTAE0001 (valid 2021-06-01, underwritten 2021-05-30) is left out of a window ending in May.
     */
    @Test
    public void out50XlYearReport() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIFhXTreatyReportFacade", OutPropertyReportJobsTest.with(YEAR_2021, "direction", "yearReportForm",
                "riskcode", "3101,3102", "excel", "0"));
        ok(web);
        List<?> list = rows(web, "fhXTreatyYearReportList");
        assertEquals(2, list.size());
        assertEquals(120000, d(list.get(0), "amount"), 0.001);
        assertEquals(6000, d(list.get(0), "premium"), 0.001);
        assertEquals(8000, d(list.get(0), "yjpk"), 0.001);
        assertEquals(5000, d(list.get(1), "wjpk"), 0.001);
        // sumAmount is compared as a Double object: 180000 is the total over both crops, 120000 of
        // it from the first row.
        assertEquals(180000.0, web.attr("sumAmount"));
        // This form spells out the dates instead of using YEAR_2021 and ends the valid-date window
        // on 2021-05-31, so RPTAE0001 falls out and the first crop's amount drops from 120000 to
        // 100000.
        report(web, "UIFhXTreatyReportFacade", "startInsuranceDate", "2021-01-01", "endInsuranceDate", "2021-12-31",
                "validdateStart", "2021-01-01", "validdateEnd", "2021-05-31", "underWriteEndDateStart", "2021-01-01",
                "underWriteEndDateEnd", "2021-12-31", "direction", "yearReportForm", "riskcode", "3101,3102", "excel", "0");
        ok(web);
        assertEquals(100000, d(rows(web, "fhXTreatyYearReportList").get(0), "amount"), 0.001);
    }

    /**
     * out-64: the ledger lists each account row of the quarter with its items, once per reinsurer of its section with
     * that reinsurer's share of the balance; the (+) join keeps the account of section RE that has no item, with zero amounts.
     */
    @Test
    public void out64BusinessListKeepsAccountsWithoutItems() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // P64A is section RA's account for RPTR01 in 2021-02Q, with one item of 7000.
        sql("INSERT INTO FzPayAcc (payAccNo, accType, treatyNo, sectionNo, classCode, riskCode, reinsCode, accPeriod, currency)"
                + " VALUES ('P64A', '12', 'RPTQS21', 'RA', '03', '0301', 'RPTR01', '2021-02Q', 'CNY')");
        sql("INSERT INTO FzPayItem (payAccNo, itemCode, itemValue, currency) VALUES ('P64A', '01', 7000, 'CNY')");
        // P64B is a section RE account in the same quarter with no FzPayItem row.
        sql("INSERT INTO FzPayAcc (payAccNo, accType, treatyNo, sectionNo, classCode, riskCode, reinsCode, accPeriod, currency)"
                + " VALUES ('P64B', '12', 'RPTQS21', 'RE', '08', '0801', 'RPTR02', '2021-02Q', 'CNY')");
        report(web, "UITtyBusinessListFacade", "direction", "businessList", "treatyNo", "RPTQS21", "sectionNo", "-",
                "currency", "CNY", "fhReins", "RPTR01,RPTR02", "accPeriod", "2021-02Q", "riskCode", "", "excel", "0");
        ok(web);
        assertEquals(2, rows(web, "prpDReinsDtoList").size());
        assertEquals("2021", rows(web, "uwYearList").get(0));
        List<?> list = rows(web, "businessListSchemaList0");
        // Three rows: P64A once for each of section RA's two reinsurers, plus P64B once.
        assertEquals(3, list.size());
        assertEquals("0301", p(list.get(0), "riskcode"));
        assertEquals(7000, d(list.get(0), "fbf"), 0.001);
        // 4200 and 2800 split P64A's 7000 as 60% and 40%.
        assertEquals(4200, d(list.get(0), "jshrye"), 0.001);
        assertEquals(2800, d(list.get(1), "jshrye"), 0.001);
        assertEquals("0801", p(list.get(2), "riskcode"));
        // The RE row has zero amounts because P64B has no items.
        assertEquals(0, d(list.get(2), "fbf"), 0.001);
    }
}
