package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutReportSupport.failure;
import static com.sylarix.reins.out.OutReportSupport.report;
import static com.sylarix.reins.out.OutReportSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import org.junit.Test;

/**
 * Reports whose given Oracle SQL H2 cannot run (outer joins written with (+), date differences compared with a
 * number). Each test checks what the job does up to the query and the SQL error it then reports.
 */
public class OutOracleReportJobsTest {

    static final String[] YEAR_2021 = OutPropertyReportJobsTest.YEAR_2021;

    /** out-47: the statement check echoes its choice, then its (+) query fails on H2. */
    @Test
    public void out47CheckItemStopsAtOuterJoin() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICheckItemFacade", "direction", "queryTreatyResult", "treatyNo", "RPTQS21,QS2024F01", "sectionNo", "RA",
                "currency", "CNY", "accType", "02", "fhReins", "RPTR01", "accPeriod", "2021-01Q", "estimateAccPeriod", "",
                "excel", "0");
        assertTrue(failure(web), failure(web).contains("QDSJ"));
        assertEquals("RPTQS21,QS2024F01", web.attr("treatyNoChuan"));
        assertNull(web.attr("vectorCheckItem"));
    }

    /** A monthly account type needs the monthly period: without it the job stops before any query. */
    @Test
    public void out47MonthlyTypeNeedsMonth() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICheckItemFacade", "direction", "queryTreatyResult", "treatyNo", "RPTQS21", "sectionNo", "-",
                "currency", "CNY", "accType", "01", "fhReins", "", "accPeriod", "2021-01Q", "estimateAccPeriod", "",
                "excel", "0");
        assertTrue(failure(web), failure(web).contains("StringIndexOutOfBounds"));
    }

    /** out-48: the policy/claim reconciliation echoes its filters, then its (+) query fails on H2. */
    @Test
    public void out48ClaimAndPolicyStopsAtOuterJoin() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIClaimAndPolicyInforFacade", OutPropertyReportJobsTest.with(YEAR_2021, "direction", "clanpol",
                "damageStarDate", "2021-01-01", "damageEndDate", "2021-12-31", "riskcode", "3101,3102", "excel", "0"));
        assertTrue(failure(web), failure(web).contains("LPXX1"));
        assertEquals("3101,3102", web.attr("riskcode"));
        assertNull(web.attr("claimAndPolicyList"));
    }

    /** out-49: the crop statistics echo the dates only for excel 0, then the (+) query fails on H2. */
    @Test
    public void out49CropStatisticsStopsAtOuterJoin() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICropperPFStaFacade", OutPropertyReportJobsTest.with(YEAR_2021, "direction", "copperPFSta",
                "riskcode", "3101,3102", "region", "340100", "excel", "1"));
        assertTrue(failure(web), failure(web).contains("T6"));
        assertEquals("3101,3102", web.attr("riskcode"));
        assertNull(web.attr("startInsuranceDate"));
        assertNull(web.attr("listShuiDao"));
    }

    /** out-50: the XL yearly report compares a date difference with 0, which H2 refuses. */
    @Test
    public void out50XlYearReportStopsAtDateDifference() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIFhXTreatyReportFacade", OutPropertyReportJobsTest.with(YEAR_2021, "direction", "yearReportForm",
                "riskcode", "3101,3102", "excel", "0"));
        assertTrue(failure(web), failure(web).contains("INTERVAL"));
        assertEquals("3101,3102", web.attr("riskcode"));
        assertNull(web.attr("sumBDSL"));
    }

    /** out-64: the ledger reads the chosen reinsurers and treaty years, then its (+) query fails on H2. */
    @Test
    public void out64BusinessListStopsAtOuterJoin() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UITtyBusinessListFacade", "direction", "businessList", "treatyNo", "RPTQS21", "sectionNo", "RA",
                "currency", "CNY", "fhReins", "RPTR01,RPTR02", "accPeriod", "2021-01Q", "riskCode", "0301", "excel", "0");
        assertTrue(failure(web), failure(web).contains("T2"));
        assertEquals(2, rows(web, "prpDReinsDtoList").size());
        assertEquals("2021", rows(web, "uwYearList").get(0));
    }
}
