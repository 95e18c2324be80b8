/*
 * Checks the agricultural reports out-35 to out-45 by posting each report facade with an
 * underwriting year, crop codes and cut-off dates. It reads back the per-year and per-crop lists
 * the facade leaves as request attributes. Year and crop parameters are mostly sent as quoted SQL
 * literals such as '2021' or '3101','3102', though some facades take a bare year. The seed
 * payments fix the cut-off cases: rice's 8000 is settled after 2021-08-01 and by 2021-08-31, and
 * wheat's 5000 after 2021-08-31. The zone helper finds a row by business zone name, so zone order
 * never matters.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutReportSupport.d;
import static com.sylarix.reins.out.OutReportSupport.failure;
import static com.sylarix.reins.out.OutReportSupport.l;
import static com.sylarix.reins.out.OutReportSupport.p;
import static com.sylarix.reins.out.OutReportSupport.report;
import static com.sylarix.reins.out.OutReportSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * The agricultural reports out-35..out-45 over the 2021 crop policies of seed.sql: rice (3101, Hefei) 100000 on
 * 100 mu raised by endorsement to 120000 on 120 mu with premium 6000, paid 8000; wheat (3102, Wuhu) 60000 on 50 mu,
 * premium 3000, paid 5000; rapeseed (3108, Wuhu) 40000 on 40 mu, premium 2000, no claim. The underwriting year 2021
 * takes its dates from the XL treaty RPTX21.
 */
public class OutAgriReportJobsTest {

    /**
     * Returns the first row whose comName equals name. A missing zone fails the test with a
     * message listing every row, so a renamed or absent zone shows up in the failure output.
     */
    static Object zone(List<?> zones, String name) throws Exception {
        for (Object o : zones) {
            if (name.equals(p(o, "comName"))) {
                return o;
            }
        }
        throw new AssertionError("no zone " + name + " in " + zones);
    }

    /** out-35: sum insured, premium and paid claims of class 31 per business zone of a year, every zone shown. */
    @Test
    public void out35ZonesOfUwYear() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // UWyear is sent quoted, as an SQL literal, but UWYearList comes back holding the bare
        // year.
        assertEquals("/result.jsp", report(web, "UICBpolicyByBusinessTownFacade", "direction", "topTen", "UWyear", "'2021'",
                "endorValidDateEnd", "2021-12-31", "underwriteEndDateEnd", "2021-12-31", "excel", "1"));
        ok(web);
        assertEquals(Arrays.asList("2021"), web.attr("UWYearList"));
        List<?> year = l(web.attr("CBpolicyByBusinessTownlist"), 0);
        Object hefei = zone(year, "合肥市");
        // Hefei holds only the rice policy, raised by endorsement from 100000 to 120000, with
        // premium 6000 and paid claims 8000.
        assertEquals(120000, d(hefei, "sumAmount"), 0.001);
        assertEquals(6000, d(hefei, "sumpremium"), 0.001);
        assertEquals(8000, d(hefei, "sumpaid"), 0.001);
        Object wuhu = zone(year, "芜湖市");
        // Wuhu adds wheat 60000 and rapeseed 40000 = 100000. Only wheat has a claim, so paid is
        // 5000.
        assertEquals(100000, d(wuhu, "sumAmount"), 0.001);
        assertEquals(5000, d(wuhu, "sumpaid"), 0.001);
        // The excel flag is echoed back as sent.
        assertEquals("1", web.attr("excel"));
    }

    /** A year without an XL treaty gives zero rows for every zone; payments after the cut-off date are left out. */
    @Test
    public void out35YearWithoutTreatyAndPaymentCutOff() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICBpolicyByBusinessTownFacade", "direction", "topTen", "UWyear", "'2021','2020'",
                "endorValidDateEnd", "2021-12-31", "underwriteEndDateEnd", "2021-08-01", "excel", "");
        ok(web);
        // The years come back ascending, 2020 before 2021, though they were asked in the other
        // order. So position 0 is the treaty-less 2020 and position 1 is 2021.
        assertEquals(Arrays.asList("2020", "2021"), web.attr("UWYearList"));
        Object none = zone(l(web.attr("CBpolicyByBusinessTownlist"), 0), "合肥市");
        // 2020 still lists Hefei, with zeros, because every zone is shown.
        assertEquals(0, d(none, "sumAmount"), 0.001);
        Object hefei = zone(l(web.attr("CBpolicyByBusinessTownlist"), 1), "合肥市");
        assertEquals(120000, d(hefei, "sumAmount"), 0.001);
        // The cut-off 2021-08-01 comes before the rice payment, so Hefei's paid is 0 while its sum
        // insured stays 120000.
        assertEquals(0, d(hefei, "sumpaid"), 0.001);
    }

    /** out-36: the zone report per crop: rice only in Hefei (120 mu), wheat only in Wuhu. */
    @Test
    public void out36ZonesPerRisk() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICBpolicyAgriByBusinessTownFacade", "direction", "topTen", "UWyear", "'2021'", "riskCode", "'3101','3102'",
                "endorValidDateEnd", "2021-12-31", "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        // risklist holds the codes without quotes, in the order they were sent.
        assertEquals(Arrays.asList("3101", "3102"), web.attr("risklist"));
        List<?> perRisk = rows(web, "CBpolicyByBusinessTownlist");
        Object rice = zone(l(perRisk.get(0), 0), "合肥市");
        // Rice's quantity is the endorsed 120 mu. Wuhu still appears for rice with 0 because every
        // zone is listed per crop.
        assertEquals(120, d(rice, "statquantity"), 0.001);
        assertEquals(120000, d(rice, "sumAmount"), 0.001);
        assertEquals(8000, d(rice, "sumpaid"), 0.001);
        assertEquals(0, d(zone(l(perRisk.get(0), 0), "芜湖市"), "sumAmount"), 0.001);
        Object wheat = zone(l(perRisk.get(1), 0), "芜湖市");
        assertEquals(50, d(wheat, "statquantity"), 0.001);
        assertEquals(3000, d(wheat, "sumpremium"), 0.001);
    }

    /** An empty crop choice gives no report; another direction runs nothing. */
    @Test
    public void out36NoCropOrOtherDirection() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICBpolicyAgriByBusinessTownFacade", "direction", "topTen", "UWyear", "'2021'", "riskCode", "",
                "endorValidDateEnd", "2021-12-31", "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        // An empty riskCode yields an empty list, not a failure.
        assertTrue(rows(web, "CBpolicyByBusinessTownlist").isEmpty());
        // With an empty direction, report returns null and the list attribute is never set.
        assertNull(report(web, "UICBpolicyAgriByBusinessTownFacade", "direction", "", "UWyear", "'2021'", "riskCode", "'3101'",
                "endorValidDateEnd", "2021-12-31", "underwriteEndDateEnd", "2021-12-31", "excel", "0"));
        assertNull(web.attr("CBpolicyByBusinessTownlist"));
    }

    /** out-37: paid claims per crop and their share of the year's total (the last share takes the rounding rest). */
    @Test
    public void out37PaidClaimsPerCrop() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICBpolicyAgriClaimPayFacade", "direction", "topTen", "UWyear", "'2021'", "riskCode", "'3101','3102'",
                "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        List<?> year = l(web.attr("CBpolicyAgriClaimPaylist"), 0);
        assertEquals("3101", p(year.get(0), "riskName"));
        assertEquals(8000, d(year.get(0), "sumpaid"), 0.001);
        // Shares of the paid total 8000 + 5000 = 13000: rice gets 8000 / 13000 = 61.538462%, and
        // wheat takes 100 − 61.538462 = 38.461538, so the shares add to exactly 100.
        assertEquals(61.538462, d(year.get(0), "proportion"), 0.0000001);
        assertEquals(5000, d(year.get(1), "sumpaid"), 0.001);
        assertEquals(38.461538, d(year.get(1), "proportion"), 0.0000001);
    }

    /** Up to 2021-08-31 only the rice payment counts: rice 100%, wheat padded with 0. */
    @Test
    public void out37CutOffLeavesOneCrop() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICBpolicyAgriClaimPayFacade", "direction", "topTen", "UWyear", "'2021'", "riskCode", "'3101','3102'",
                "underwriteEndDateEnd", "2021-08-31", "excel", "0");
        ok(web);
        List<?> year = l(web.attr("CBpolicyAgriClaimPaylist"), 0);
        // By 2021-08-31 only rice's 8000 is paid, so rice is 100%. Wheat stays in the list after
        // rice, with 0 paid and a 0 share.
        assertEquals(100, d(year.get(0), "proportion"), 0.0000001);
        assertEquals("3102", p(year.get(1), "riskName"));
        assertEquals(0, d(year.get(1), "sumpaid"), 0.001);
        assertEquals(0, d(year.get(1), "proportion"), 0.001);
    }

    /** out-38: number of kinds, average rate and average deductible per crop. */
    @Test
    public void out38RateAndDeductible() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICBpolicyAgriDeductiblerateFacade", "direction", "topTen", "UWyear", "'2021'", "riskCode", "'3101','3102'",
                "excel", "0");
        ok(web);
        List<?> year = l(web.attr("CBpolicyAgriDeductibleratelist"), 0);
        Object rice = year.get(0);
        // Counts are compared with delta 0, so the number of kind rates must match exactly: two
        // for rice, one for wheat.
        assertEquals(2, d(rice, "kindRatenum"), 0);
        assertEquals(4, d(rice, "kindRateAvg"), 0.0001);
        assertEquals(5, d(rice, "deductiblerateAvg"), 0.0001);
        Object wheat = year.get(1);
        assertEquals(1, d(wheat, "kindRatenum"), 0);
        assertEquals(20, d(wheat, "deductiblerateAvg"), 0.0001);
    }

    /** A year without an XL treaty gives each chosen crop a zero row. */
    @Test
    public void out38YearWithoutTreaty() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICBpolicyAgriDeductiblerateFacade", "direction", "topTen", "UWyear", "'2020'", "riskCode", "'3101','3102'",
                "excel", "0");
        ok(web);
        List<?> year = l(web.attr("CBpolicyAgriDeductibleratelist"), 0);
        // 2020 has no XL treaty, yet both chosen crops appear as zero rows, unlike out-40, where a
        // crop without policies is dropped.
        assertEquals(2, year.size());
        assertEquals(0, d(year.get(0), "kindRatenum"), 0);
        assertEquals(0, d(year.get(1), "kindRateAvg"), 0);
    }

    /**
     * out-39: largest and summed insured values per crop; the planting lists of the second query are read over the
     * database link @NYXDB (the linked tables live in the same database).
     */
    @Test
    public void out39InsuredArea() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Here UWyear is a bare 2021 rather than a quoted literal.
        report(web, "UICBpolicyAgriInsureAreaFacade", "direction", "topTen", "UWyear", "2021", "riskCode", "'3101','3102'",
                "endorValidDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        assertEquals("2021-12-31", web.attr("endorValidDateEnd"));
        List<?> crops = rows(web, "CBpolicyAgriInsureArealist");
        assertEquals(2, crops.size());
        assertEquals(1, d(crops.get(0), "policyCount"), 0);
        assertEquals(120000, d(crops.get(0), "sumAmount"), 0.001);
        // The expected sum, 120000, includes the endorsement's 20000, while the expected largest
        // value is 100000.
        assertEquals(100000, d(crops.get(0), "sumAmountMax"), 0.001);
        assertEquals(60000, d(crops.get(1), "sumAmount"), 0.001);
        // The second query's list, read over @NYXDB, is only checked to be present.
        assertNotNull(web.attr("CBpolicyAgriInsureArealist1"));
    }

    /** out-40: rate range and averages of the main kinds and of the additional kinds per crop. */
    @Test
    public void out40KindRates() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICBpolicyAgriKindRateFacade", "direction", "topTen", "UWyear", "2021", "riskCode", "'3101','3102'", "excel", "0");
        ok(web);
        List<?> list = rows(web, "CBpolicyAgriKindRatelist");
        assertEquals(2, list.size());
        Object rice = list.get(0);
        assertEquals("3101", p(rice, "riskName"));
        assertEquals(6, d(rice, "kindMainRateAvg"), 0.0001);
        assertEquals(10, d(rice, "deductiblerateAvg"), 0.0001);
        assertEquals(2, d(rice, "kindSubRateAvg"), 0.0001);
        Object wheat = list.get(1);
        assertEquals(4, d(wheat, "kindMainRateMax"), 0.0001);
        assertEquals(0.9, d(wheat, "discount"), 0.0001);
        // Wheat has no additional kinds, so its additional-kind average is 0 rather than missing.
        assertEquals(0, d(wheat, "kindSubRateAvg"), 0.0001);
    }

    /** A crop without policies is left out, not shown as zero. */
    @Test
    public void out40CropWithoutPoliciesLeftOut() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICBpolicyAgriKindRateFacade", "direction", "topTen", "UWyear", "2021", "riskCode", "'3101','3199'", "excel", "0");
        ok(web);
        List<?> list = rows(web, "CBpolicyAgriKindRatelist");
        // 3199 has no policies, so only the rice row remains.
        assertEquals(1, list.size());
        assertEquals("3101", p(list.get(0), "riskName"));
    }

    /** out-41: the largest paid claim of each crop with its place, date and cause. */
    @Test
    public void out41LargestPaidClaimPerCrop() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICBpolicyAgriMaxPaidFacade", "direction", "topTen", "UWyear", "2021", "riskCode", "'3101','3102'",
                "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        List<?> list = rows(web, "CBpolicyAgriMaxPaid");
        assertEquals(2, list.size());
        assertEquals("3101", p(list.get(0), "riskName"));
        assertEquals(8000, d(list.get(0), "sumpaid"), 0.001);
        assertEquals("合肥市肥西县", p(list.get(0), "appliaddress"));
        assertEquals("暴雨", p(list.get(0), "damagename"));
        // The date is compared through String.valueOf, so whatever type the row holds must print
        // as 2021-07-01.
        assertEquals("2021-07-01", String.valueOf(p(list.get(0), "damagestartdate")));
        assertEquals("干旱", p(list.get(1), "damagename"));
    }

    /** Claims settled after the cut-off and years without an XL treaty give no rows. */
    @Test
    public void out41CutOffAndYearWithoutTreaty() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICBpolicyAgriMaxPaidFacade", "direction", "topTen", "UWyear", "2021", "riskCode", "'3101','3102'",
                "underwriteEndDateEnd", "2021-08-31", "excel", "0");
        ok(web);
        // At 2021-08-31 only rice's claim is settled; wheat's comes later.
        assertEquals(1, rows(web, "CBpolicyAgriMaxPaid").size());
        report(web, "UICBpolicyAgriMaxPaidFacade", "direction", "topTen", "UWyear", "2020", "riskCode", "'3101','3102'",
                "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        // 2020, without an XL treaty, gives no rows at all.
        assertTrue(rows(web, "CBpolicyAgriMaxPaid").isEmpty());
    }

    /** out-42: the largest paid agricultural claims, largest first. */
    @Test
    public void out42TopTenPaidClaims() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UICBpolicyAgriTopTenMaxPaidFacade", "direction", "topTen", "PDateStart", "2021-01-01", "PDateEnd", "2021-12-31",
                "underwriteEndDateStart", "2021-01-01", "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        List<?> list = rows(web, "topTenCBpolicyAgriMaxPaidList");
        assertEquals(2, list.size());
        // The list is largest first: rice 8000 before wheat 5000.
        assertEquals(8000, d(list.get(0), "sumpaid"), 0.001);
        assertEquals(5000, d(list.get(1), "sumpaid"), 0.001);
        assertEquals("3102", p(list.get(1), "riskName"));
    }

    /** Only payments settled in the chosen window count; an empty date is an SQL error. */
    @Test
    public void out42SettlementWindowAndEmptyDate() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // A settlement window starting 2021-09-01 keeps only wheat's 5000, because rice was paid
        // in August.
        report(web, "UICBpolicyAgriTopTenMaxPaidFacade", "direction", "topTen", "PDateStart", "2021-01-01", "PDateEnd", "2021-12-31",
                "underwriteEndDateStart", "2021-09-01", "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        List<?> list = rows(web, "topTenCBpolicyAgriMaxPaidList");
        assertEquals(1, list.size());
        assertEquals(5000, d(list.get(0), "sumpaid"), 0.001);
        report(web, "UICBpolicyAgriTopTenMaxPaidFacade", "direction", "topTen", "PDateStart", "", "PDateEnd", "2021-12-31",
                "underwriteEndDateStart", "2021-01-01", "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        // An empty PDateStart makes the query fail. The failure text doubles as the assertion
        // message and must mention SQL.
        assertTrue(failure(web), failure(web).contains("SQL"));
    }

    /** out-43: policies, area, sum insured, premium, claims and loss ratio per crop. */
    @Test
    public void out43UwYearCapacity() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIUWYearAgricbResultFacade", "direction", "topTen", "UWyear", "'2021'", "riskCode", "'3101','3102'",
                "endorValidDateEnd", "2021-12-31", "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        List<?> list = rows(web, "UWYearPlantingAgri");
        Object rice = list.get(0);
        assertEquals("3101", p(rice, "riskName"));
        assertEquals(1, d(rice, "policynum"), 0);
        assertEquals(120, d(rice, "totalInsureArea"), 0.001);
        assertEquals(120000, d(rice, "sumAmount"), 0.001);
        assertEquals(1, d(rice, "sumpaidnum"), 0);
        // The loss ratio is in percent: 8000 / 6000 × 100 ≈ 133.33.
        assertEquals(8000.0 / 6000 * 100, d(rice, "paidrate"), 0.0001);
        assertEquals(60000, d(list.get(1), "sumAmount"), 0.001);
    }

    /** An endorsement that takes effect after the cut-off is left out. */
    @Test
    public void out43EndorsementAfterCutOff() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIUWYearAgricbResultFacade", "direction", "topTen", "UWyear", "'2021'", "riskCode", "'3101'",
                "endorValidDateEnd", "2021-05-31", "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        Object rice = rows(web, "UWYearPlantingAgri").get(0);
        assertEquals(100000, d(rice, "sumAmount"), 0.001);
        // Without the endorsement the sum insured is 100000. The expected ratio is 160 = 8000 /
        // 5000 × 100, which puts the premium before the endorsement at 5000.
        assertEquals(160, d(rice, "paidrate"), 0.0001);
    }

    /** out-44: the largest sum insured of one policy per crop and year (with its endorsements). */
    @Test
    public void out44MaxSumInsured() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIUWYearMaxSumAmountbyRiskAgriFacade", "direction", "topTen", "UWyear", "'2021'", "riskCode", "'3101','3102'",
                "endorValidDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        // mapYear maps each year to a map from crop code to a Number, read here for 2021.
        Map<?, ?> year = (Map<?, ?>) ((Map<?, ?>) web.attr("mapYear")).get("2021");
        assertEquals(120000, ((Number) year.get("3101")).doubleValue(), 0.001);
        assertEquals(60000, ((Number) year.get("3102")).doubleValue(), 0.001);
    }

    /** Without the endorsement (cut-off before it) rice is 100000; a year without treaty shows 0 per crop. */
    @Test
    public void out44CutOffAndYearWithoutTreaty() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIUWYearMaxSumAmountbyRiskAgriFacade", "direction", "topTen", "UWyear", "'2021','2020'",
                "riskCode", "'3101','3102'", "endorValidDateEnd", "2021-05-31", "excel", "0");
        ok(web);
        Map<?, ?> years = (Map<?, ?>) web.attr("mapYear");
        assertEquals(100000, ((Number) ((Map<?, ?>) years.get("2021")).get("3101")).doubleValue(), 0.001);
        // 2020 has no treaty, yet it still gets an entry with 0 per crop.
        assertEquals(0, ((Number) ((Map<?, ?>) years.get("2020")).get("3101")).doubleValue(), 0.001);
    }

    /** out-45: sum insured per mu, area, sum insured, premium and paid claims per crop. */
    @Test
    public void out45Planting() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIUWYearPlantingAgriFacade", "direction", "topTen", "UWyear", "2021", "riskCode", "'3101','3102'",
                "endorValidDateEnd", "2021-12-31", "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        List<?> list = rows(web, "UWYearPlantingAgri");
        assertEquals(2, list.size());
        // Row order is not fixed here, so rice and wheat are picked out by riskName.
        Object rice = "3101".equals(p(list.get(0), "riskName")) ? list.get(0) : list.get(1);
        Object wheat = rice == list.get(0) ? list.get(1) : list.get(0);
        // Sum insured per mu: rice 120000 / 120 = 1000, wheat 60000 / 50 = 1200.
        assertEquals(1000, d(rice, "unitAmount"), 0.001);
        assertEquals(6000, d(rice, "sumpremium"), 0.001);
        assertEquals(8000, d(rice, "sumpaid"), 0.001);
        assertEquals(1200, d(wheat, "unitAmount"), 0.001);
        assertEquals(5000, d(wheat, "sumpaid"), 0.001);
    }

    /** Payments settled after the cut-off are not counted; a year without treaty gives an empty report. */
    @Test
    public void out45CutOffAndYearWithoutTreaty() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIUWYearPlantingAgriFacade", "direction", "topTen", "UWyear", "2021", "riskCode", "'3102'",
                "endorValidDateEnd", "2021-12-31", "underwriteEndDateEnd", "2021-08-31", "excel", "0");
        ok(web);
        // Wheat's 5000 is paid after 2021-08-31, so its row stays with 0 paid.
        assertEquals(0, d(rows(web, "UWYearPlantingAgri").get(0), "sumpaid"), 0.001);
        report(web, "UIUWYearPlantingAgriFacade", "direction", "topTen", "UWyear", "2020", "riskCode", "'3102'",
                "endorValidDateEnd", "2021-12-31", "underwriteEndDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        // Unlike out-35 and out-38, a year without a treaty gives an empty list here rather than
        // zero rows.
        assertTrue(rows(web, "UWYearPlantingAgri").isEmpty());
    }
}
