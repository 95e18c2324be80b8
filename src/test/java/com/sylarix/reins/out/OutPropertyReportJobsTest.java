/*
 * Runs the property and engineering report facades through a logged-in WebTestSupport session and
 * checks their result rows against the 2021 seed policies. Each test sends a facade name and
 * alternating parameter name/value strings through report. Most tests then call ok and read result
 * lists with rows and single values with p, d or web.attr. Others check the failure text instead.
 * YEAR_2021 and with build the shared date windows, and band picks one sum-insured row by its
 * label. Several tests narrow the endorsement window to show the figures without the endorsements,
 * and one test inserts its own 2019 endorsement rows with sql and removes them in a finally block.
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
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import java.util.List;
import org.junit.Test;

/**
 * The property and engineering reports over the 2021 Anhui policies of seed.sql under the quota share RPTQS21:
 * factory RPTP0001 (0301, 15M, endorsed to 20M, premium 30000 + 10000; ceded 231 6M + 2M, 221 3M, 391 1M),
 * construction RPTP0002 (0801, 8M for two years, endorsed to 10M, premium 16000 + 4000; ceded 231 4M + 1M, 391 1M) and shop RPTP0003 (0101, 3M).
 */
public class OutPropertyReportJobsTest {

    /**
     * Six name/value pairs, each name followed by its value, that limit the insurance, valid and
     * underwrite-end dates to calendar 2021. Only out-33 and out-67 pass them through with; the
     * other facades use different parameter names, which those tests spell out inline.
     */
    static final String[] YEAR_2021 = {"startInsuranceDate", "2021-01-01", "endInsuranceDate", "2021-12-31",
            "validdateStart", "2021-01-01", "validdateEnd", "2021-12-31", "underWriteEndDateStart", "2021-01-01",
            "underWriteEndDateEnd", "2021-12-31"};

    /**
     * Concatenates two name/value arrays into a new one, base first, and leaves base unchanged so
     * every caller starts from the same YEAR_2021. For example, its 12 entries plus 10 extra give
     * an array of 22. The name/value pairing holds only when both arrays have even length.
     */
    static String[] with(String[] base, String... more) {
        String[] all = new String[base.length + more.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return all;
    }

    /** out-33: policies and claims of the property classes by sum-insured band, with the column totals. */
    @Test
    public void out33AmountBands() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The assertion expects report to return the result page path. An empty amountBlock asks
        // for every band, and classes 01,03,04,05 leave out the construction (class 08), so only
        // the shop and the factory are counted.
        assertEquals("/result.jsp", report(web, "UIAmountBlockFacade", with(YEAR_2021, "direction", "abr",
                "treatyNo", "RPTQS21", "classCode", "01,03,04,05", "amountBlock", "", "excel", "0")));
        ok(web);
        List<?> bands = rows(web, "amountBlockSchemaList");
        // Two bands: the shop's 3M falls in 0-10,000,000 and the factory, endorsed from 15M to
        // 20M, falls in 20,000,000-40,000,000.
        assertEquals(2, bands.size());
        assertEquals("0-10,000,000", p(bands.get(0), "amountSection"));
        assertEquals(3000000, d(bands.get(0), "amount"), 0.001);
        Object big = bands.get(1);
        assertEquals("20,000,000-40,000,000", p(big, "amountSection"));
        // 40000 is the factory's premium of 30000 plus the endorsement's 10000.
        assertEquals(40000, d(big, "premium"), 0.001);
        // The factory band has a claim count of one, with yjpk 200000 and wjpk 300000. out-67
        // expects the same 200000 as sumpay for this policy.
        assertEquals(1, d(big, "claimsl"), 0);
        assertEquals(200000, d(big, "yjpk"), 0.001);
        assertEquals(300000, d(big, "wjpk"), 0.001);
        // bdslSum 2 counts the two policies across both bands, and amountSum is 3M + 20M = 23M.
        assertEquals(2, web.attr("bdslSum"));
        assertEquals(23000000.0, web.attr("amountSum"));
        assertEquals("财产险", web.attr("className"));
        assertEquals("RPT2021成数合约", rows(web, "treatyNameList").get(0));
    }

    /** A band filter keeps only that band; class 08 uses the engineering branch; an empty treaty takes all treaties. */
    @Test
    public void out33BandFilterEngineeringAndNoTreaty() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Naming the 20,000,000-40,000,000 band keeps only the factory, so the sum drops from 23M
        // to the factory's 20M.
        report(web, "UIAmountBlockFacade", with(YEAR_2021, "direction", "abr", "treatyNo", "RPTQS21",
                "classCode", "01,03,04,05", "amountBlock", "20,000,000-40,000,000", "excel", "0"));
        ok(web);
        assertEquals(1, rows(web, "amountBlockSchemaList").size());
        assertEquals(20000000.0, web.attr("amountSum"));
        // Class 08 alone takes the engineering branch: the construction's endorsed 10M sits in one
        // band, and className switches to the engineering label.
        report(web, "UIAmountBlockFacade", with(YEAR_2021, "direction", "abr", "treatyNo", "RPTQS21",
                "classCode", "08", "amountBlock", "", "excel", "0"));
        ok(web);
        Object band = rows(web, "amountBlockSchemaList").get(0);
        assertEquals(10000000, d(band, "amount"), 0.001);
        assertEquals(40000, d(band, "yjpk"), 0.001);
        assertEquals(60000, d(band, "wjpk"), 0.001);
        assertEquals("工程险", web.attr("className"));
        // With treatyNo empty, the same 10M is expected as with RPTQS21, so dropping the treaty
        // filter adds no other 2021 engineering policy.
        report(web, "UIAmountBlockFacade", with(YEAR_2021, "direction", "abr", "treatyNo", "",
                "classCode", "08", "amountBlock", "", "excel", "0"));
        ok(web);
        assertEquals(10000000, d(rows(web, "amountBlockSchemaList").get(0), "amount"), 0.001);
    }

    /** out-34: premium of the chosen risks, split by business nature (0 direct, 1-5 agency). */
    @Test
    public void out34BusinessNature() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // PDate bounds the policies taken, and endorValidDate bounds which endorsements are added
        // to them.
        report(web, "UIBusinessNatureAndProportionFacade", "direction", "topTen", "riskCode", "0301,0801,0101",
                "PDateStart", "2021-01-01", "PDateEnd", "2021-12-31", "endorValidDateStart", "2021-01-01",
                "endorValidDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        Object row = rows(web, "businessNatureAndProportionList").get(0);
        // 66000 = factory 40000 + construction 20000 + shop 6000. The direct part, 20000, matches
        // the construction's 16000 + 4000, and the agency part, 46000, matches the factory's 40000
        // plus the shop's 6000.
        assertEquals(66000, d(row, "sumpremium"), 0.001);
        assertEquals(20000, d(row, "ZJsumpremium"), 0.001);
        assertEquals(46000, d(row, "DLsumpremium"), 0.001);
    }

    /** An endorsement outside the endorsement window is left out; an empty start date is an SQL error. */
    @Test
    public void out34EndorsementWindowAndEmptyDate() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The endorsement window now closes on 2021-06-30, before either endorsement counts.
        report(web, "UIBusinessNatureAndProportionFacade", "direction", "topTen", "riskCode", "0301,0801,0101",
                "PDateStart", "2021-01-01", "PDateEnd", "2021-12-31", "endorValidDateStart", "2021-01-01",
                "endorValidDateEnd", "2021-06-30", "excel", "0");
        ok(web);
        Object row = rows(web, "businessNatureAndProportionList").get(0);
        // 52000 = 66000 - 10000 - 4000 drops both endorsement premiums. The agency total loses
        // only the factory's 10000, going from 46000 to 36000.
        assertEquals(52000, d(row, "sumpremium"), 0.001);
        assertEquals(36000, d(row, "DLsumpremium"), 0.001);
        // Empty start dates are sent as they are. The expected failure text mentions SQL, so no ok
        // call follows.
        report(web, "UIBusinessNatureAndProportionFacade", "direction", "topTen", "riskCode", "0301",
                "PDateStart", "", "PDateEnd", "2021-12-31", "endorValidDateStart", "", "endorValidDateEnd", "", "excel", "0");
        assertTrue(failure(web), failure(web).contains("SQL"));
    }

    /** out-46: engineering policies with a quota share, by policy period (the construction runs two years). */
    @Test
    public void out46EngineeringPeriods() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // riskCode is empty. The one row expected is the construction, the only seed engineering
        // policy with a quota share.
        report(web, "UICEARPeriodProfileSplittingUYFacade", "direction", "topTen", "PDateStart", "2021-01-01",
                "PDateEnd", "2021-12-31", "riskCode", "", "endorValidDateStart", "2021-01-01", "endorValidDateEnd", "2021-12-31",
                "excel", "0");
        ok(web);
        List<?> list = rows(web, "CEARPeriodProfileSplittingUYList");
        assertEquals(1, list.size());
        // The construction runs two years, so it lands in the 1-2Yrs period.
        assertEquals("1-2Yrs", p(list.get(0), "period"));
        assertEquals(1, d(list.get(0), "totalPolicyno"), 0);
        // 10M is the endorsed sum insured, and 5M is the 231 cession of 4M + 1M. The 10000 below
        // is half of the premium 16000 + 4000.
        assertEquals(10000000, d(list.get(0), "sumamount"), 0.001);
        assertEquals(5000000, d(list.get(0), "CSshareAmount"), 0.001);
        assertEquals(10000, d(list.get(0), "CSsharePremium"), 0.001);
    }

    /** Policies starting outside the period give an empty profile. */
    @Test
    public void out46OtherPeriodEmpty() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // A 2022 policy window matches none of the 2021 seed policies. Here empty endorsement
        // dates are still expected to let the job succeed, unlike the empty PDateStart in out-34.
        report(web, "UICEARPeriodProfileSplittingUYFacade", "direction", "topTen", "PDateStart", "2022-01-01",
                "PDateEnd", "2022-12-31", "riskCode", "", "endorValidDateStart", "", "endorValidDateEnd", "", "excel", "0");
        ok(web);
        assertTrue(rows(web, "CEARPeriodProfileSplittingUYList").isEmpty());
    }

    /** out-51: Anhui liabilities by class: 03/04 (20M, one item), 01 buildings and other items, 08 engineering. */
    @Test
    public void out51DisasterLiabilityAnhui() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The area is given by name, and classCode lists the four classes whose amounts fill the
        // numbered columns checked below.
        report(web, "UINaturalDisasterDutyAreaFacade", "direction", "naturalDisasterDutyReport", "startInsuranceDate", "2021-01-01",
                "endInsuranceDate", "2021-12-31", "validdateStart", "2021-01-01", "validdateEnd", "2021-12-31",
                "treatyNo", "RPTQS21", "area", "安徽", "classCode", "03,04,01,08", "excel", "0");
        ok(web);
        Object row = rows(web, "naturalDisasterDutyAreaList").get(0);
        assertEquals("安徽", p(row, "area"));
        // amount1 20M with one item is the factory (class 03, endorsed to 20M). amount2 2M and
        // amount3 1M together make the shop's 3M (class 01, buildings and other items). amount5 8M
        // is the construction's sum before its endorsement to 10M.
        assertEquals(20000000, d(row, "amount1"), 0.001);
        assertEquals(1, d(row, "iksl1"), 0);
        assertEquals(2000000, d(row, "amount2"), 0.001);
        assertEquals(1000000, d(row, "amount3"), 0.001);
        assertEquals(8000000, d(row, "amount5"), 0.001);
        assertEquals("2021", rows(web, "uwYearList").get(0));
    }

    /** Only the chosen classes are read; another area has no code and matches nothing. */
    @Test
    public void out51ClassChoiceAndOtherArea() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // excel is 1 in both requests of this test, and the construction's 8M is still expected in
        // amount5.
        report(web, "UINaturalDisasterDutyAreaFacade", "direction", "naturalDisasterDutyReport", "startInsuranceDate", "2021-01-01",
                "endInsuranceDate", "2021-12-31", "validdateStart", "2021-01-01", "validdateEnd", "2021-12-31",
                "treatyNo", "RPTQS21", "area", "安徽", "classCode", "08", "excel", "1");
        ok(web);
        Object row = rows(web, "naturalDisasterDutyAreaList").get(0);
        assertEquals(8000000, d(row, "amount5"), 0.001);
        // Class 03 is not requested, so the factory's column stays zero.
        assertEquals(0, d(row, "amount1"), 0);
        // With another area name, one row is still expected, but its engineering column is zero.
        report(web, "UINaturalDisasterDutyAreaFacade", "direction", "naturalDisasterDutyReport", "startInsuranceDate", "2021-01-01",
                "endInsuranceDate", "2021-12-31", "validdateStart", "2021-01-01", "validdateEnd", "2021-12-31",
                "treatyNo", "RPTQS21", "area", "上海", "classCode", "08", "excel", "1");
        ok(web);
        assertEquals(0, d(rows(web, "naturalDisasterDutyAreaList").get(0), "amount5"), 0);
    }

    /** out-53: accumulation of quota-share property policies: sum insured, ceded amounts and danger units. */
    @Test
    public void out53NaturalPerilsAccumulation() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // riskCode 0301 selects the factory alone, and riskType names the peril for this run.
        report(web, "UINaturalPerilsAccumulationFacade", "direction", "topTen", "PDateStart", "2021-01-01", "PDateEnd", "2021-12-31",
                "riskCode", "0301", "riskType", "Flood", "endorValidDateStart", "2021-01-01", "endorValidDateEnd", "2021-12-31",
                "excel", "0");
        ok(web);
        Object row = rows(web, "NaturalPerilsAccumulationList").get(0);
        // 20M is the endorsed sum. 8M is the 231 cession of 6M + 2M, 3M is the 221 cession and 1M
        // is the 391 cession, so CS, YE and LF match those three cession lines.
        assertEquals(20000000, d(row, "sumamount"), 0.001);
        assertEquals(8000000, d(row, "CSshareAmount"), 0.001);
        assertEquals(3000000, d(row, "YEshareAmount"), 0.001);
        assertEquals(1000000, d(row, "LFshareAmount"), 0.001);
        // Each of these counts is one, for the single factory danger unit.
        assertEquals(1, d(row, "CSshareCount"), 0);
        assertEquals(1, d(row, "LFshareCount"), 0);
        assertEquals(15, rows(web, "list").size());
    }

    /** Endorsements outside the endorsement window are left out of both the sum insured and the cessions. */
    @Test
    public void out53EndorsementWindow() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The window ends on 2021-06-30 and the peril is EarthQuake. Part A still keeps the class
        // 03 factory under this peril, unlike part B in out-54.
        report(web, "UINaturalPerilsAccumulationFacade", "direction", "topTen", "PDateStart", "2021-01-01", "PDateEnd", "2021-12-31",
                "riskCode", "0301", "riskType", "EarthQuake", "endorValidDateStart", "2021-01-01", "endorValidDateEnd", "2021-06-30",
                "excel", "0");
        ok(web);
        Object row = rows(web, "NaturalPerilsAccumulationList").get(0);
        // 15M and 6M are the factory before its endorsement: both the 5M rise and the extra 2M
        // cession are left out.
        assertEquals(15000000, d(row, "sumamount"), 0.001);
        assertEquals(6000000, d(row, "CSshareAmount"), 0.001);
    }

    /** out-54: accumulation B: engineering (class 08) quota-share policies. */
    @Test
    public void out54NaturalPerilsAccumulationB() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Part B takes risk codes quoted and comma-separated. A list with other characters is
        // refused, as the last request of the next test shows.
        report(web, "UINaturalPerilsAccumulationBFacade", "direction", "topTen", "PDateStart", "2021-01-01", "PDateEnd", "2021-12-31",
                "riskCode", "'0801','0802'", "riskType", "Flood", "endorValidDateStart", "2021-01-01", "endorValidDateEnd", "2021-12-31",
                "excel", "0");
        ok(web);
        Object row = rows(web, "NaturalPerilsAccumulationList").get(0);
        // The construction's B figures: 5M ceded under 231 (4M + 1M), one ceded danger unit, one
        // unit in all, and the endorsed 10M sum.
        assertEquals(5000000, d(row, "CSshareAmountB"), 0.001);
        assertEquals(1, d(row, "CSshareCountB"), 0);
        assertEquals(1, d(row, "sumCountB"), 0);
        assertEquals(10000000, d(row, "sumamountB"), 0.001);
        // The part A column stays zero, so this facade fills only the B columns.
        assertEquals(0, d(row, "CSshareAmount"), 0);
    }

    /**
     * Part B takes the chosen risks (quoted codes, as the page sends them) of any class, except for the peril
     * EarthQuake, which keeps only class 08: the factory (class 03) counts under Flood and drops out under EarthQuake.
     * A code list with other characters is refused.
     */
    @Test
    public void out54PropertyRiskAndEarthQuake() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Under Flood, part B takes the class 03 factory with the same 8M, 3M and 20M that part A
        // gives.
        report(web, "UINaturalPerilsAccumulationBFacade", "direction", "topTen", "PDateStart", "2021-01-01", "PDateEnd", "2021-12-31",
                "riskCode", "'0301'", "riskType", "Flood", "endorValidDateStart", "2021-01-01", "endorValidDateEnd", "2021-12-31",
                "excel", "0");
        ok(web);
        Object row = rows(web, "NaturalPerilsAccumulationList").get(0);
        assertEquals(8000000, d(row, "CSshareAmountB"), 0.001);
        assertEquals(3000000, d(row, "YEshareAmountB"), 0.001);
        assertEquals(20000000, d(row, "sumamountB"), 0.001);
        // The same request under EarthQuake keeps only class 08, so the factory yields zeros.
        report(web, "UINaturalPerilsAccumulationBFacade", "direction", "topTen", "PDateStart", "2021-01-01", "PDateEnd", "2021-12-31",
                "riskCode", "'0301'", "riskType", "EarthQuake", "endorValidDateStart", "2021-01-01", "endorValidDateEnd", "2021-12-31",
                "excel", "0");
        ok(web);
        row = rows(web, "NaturalPerilsAccumulationList").get(0);
        assertEquals(0, d(row, "CSshareCountB"), 0);
        assertEquals(0, d(row, "sumamountB"), 0);
        // The trailing parenthesis makes the code list invalid, and the job is expected to fail
        // with an Invalid riskCode message.
        report(web, "UINaturalPerilsAccumulationBFacade", "direction", "topTen", "PDateStart", "2021-01-01", "PDateEnd", "2021-12-31",
                "riskCode", "'0301')", "riskType", "Flood", "endorValidDateStart", "", "endorValidDateEnd", "", "excel", "0");
        assertTrue(failure(web), failure(web).contains("Invalid riskCode"));
    }

    /** out-59: ceded premium per risk and kind of treaty, and each kind's share of the premium. */
    @Test
    public void out59RevisedPremiumIncome() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIRevisedPremiumIncomeFacade", "direction", "topTen", "riskCode", "0301", "PDateStart", "2021-01-01",
                "PDateEnd", "2021-12-31", "endorValidDateStart", "2021-01-01", "endorValidDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        Object row = rows(web, "RevisedPremiumIncomeList").get(0);
        assertEquals("财产一切险", p(row, "riskName"));
        assertEquals(40000, d(row, "sumpremium"), 0.001);
        assertEquals(16000, d(row, "CSsumpremium"), 0.001);
        // Proportions are percentages of the 40000 premium: 16000 gives 40, a 15 means 6000 for
        // YE, and a 5 means 2000 for LF.
        assertEquals(40, d(row, "CSProportion"), 0.000001);
        assertEquals(15, d(row, "YEProportion"), 0.000001);
        assertEquals(5, d(row, "LFProportion"), 0.000001);
    }

    /** Without the endorsement (window ends before it) the surplus share is 6000 of 30000. */
    @Test
    public void out59EndorsementWindow() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The window ends before the endorsement, so only the original 30000 premium counts.
        report(web, "UIRevisedPremiumIncomeFacade", "direction", "topTen", "riskCode", "0301", "PDateStart", "2021-01-01",
                "PDateEnd", "2021-12-31", "endorValidDateStart", "2021-01-01", "endorValidDateEnd", "2021-06-30", "excel", "0");
        ok(web);
        Object row = rows(web, "RevisedPremiumIncomeList").get(0);
        assertEquals(30000, d(row, "sumpremium"), 0.001);
        // The YE premium of 6000 is unchanged, so only the smaller base moves the percentage from
        // 15 to 20.
        assertEquals(20, d(row, "YEProportion"), 0.000001);
    }

    /** out-61: the largest danger units with their cessions and the ceded share. */
    @Test
    public void out61TopTenLargestRisks() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UITopTenLargestRisksFacade", "direction", "topTen", "riskCode", "0301", "PDateStart", "2021-01-01",
                "PDateEnd", "2021-12-31", "endorValidDateStart", "2021-01-01", "endorValidDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        Object row = rows(web, "topTenLargestRisksList").get(0);
        assertEquals("RPT工厂甲", p(row, "insuredname"));
        assertEquals("直接业务", p(row, "businesssource"));
        assertEquals(20000000, d(row, "sumamount"), 0.001);
        // shareRate is the ceded percentage of the sum insured: (8M + 3M + 1M) / 20M = 60.
        assertEquals(60, d(row, "shareRate"), 0.000001);
        assertEquals(8000000, d(row, "CSshareAmount"), 0.001);
        assertEquals(40000, d(row, "sumpremium"), 0.001);
    }

    /** The construction: 60% ceded (the treaty's half and, by the endorsement, 10% facultative), no business source recorded (shown empty). */
    @Test
    public void out61OtherRiskWithoutSource() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The endorsement dates are empty, yet the expected 60 is (4M + 1M + 1M) / 10M. That
        // includes the endorsement's raised sum and its facultative 1M, so empty bounds leave the
        // endorsement in.
        report(web, "UITopTenLargestRisksFacade", "direction", "topTen", "riskCode", "0801", "PDateStart", "2021-01-01",
                "PDateEnd", "2021-12-31", "endorValidDateStart", "", "endorValidDateEnd", "", "excel", "0");
        ok(web);
        Object row = rows(web, "topTenLargestRisksList").get(0);
        assertEquals(60, d(row, "shareRate"), 0.000001);
        // No recorded business source is expected as an empty string.
        assertEquals("", p(row, "businesssource"));
    }

    /** out-63: retained premium per risk of the listed classes and its share of the classes' total. */
    @Test
    public void out63PremiumProportion() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Risks 0101 and 0801 belong to the report's classes and give one row each: the shop
        // first, then the construction.
        report(web, "UITotalPremiumAndProportionFacade", "direction", "topTen", "riskCode", "0101,0801", "PDateStart", "2021-01-01",
                "PDateEnd", "2021-12-31", "endorValidDateStart", "2021-01-01", "endorValidDateEnd", "2021-12-31", "excel", "0");
        ok(web);
        // 26000 is the shop's 6000 plus the construction's 20000.
        assertEquals(26000.0, web.attr("totalPremium"));
        List<?> list = rows(web, "TotalPremiumAndProportionList");
        assertEquals(6000, d(list.get(0), "sumpremium"), 0.001);
        // 6000 / 26000 = 23.0769...% and 20000 / 26000 = 76.9230...%. The tolerance of 0.0000001
        // accepts the exact quotient or one rounded to six decimals.
        assertEquals(23.076923, d(list.get(0), "riskProportion"), 0.0000001);
        assertEquals(76.923077, d(list.get(1), "riskProportion"), 0.0000001);
    }

    /** A risk of a class outside the report (03) gets no row, the total stays. */
    @Test
    public void out63ClassOutsideReport() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Risk 0301 is the factory, class 03, which is outside the report's classes.
        report(web, "UITotalPremiumAndProportionFacade", "direction", "topTen", "riskCode", "0301", "PDateStart", "2021-01-01",
                "PDateEnd", "2021-12-31", "endorValidDateStart", "", "endorValidDateEnd", "", "excel", "0");
        ok(web);
        assertTrue(rows(web, "TotalPremiumAndProportionList").isEmpty());
        // The total does not follow riskCode: it stays at the 26000 of the shop and the
        // construction even with no row.
        assertEquals(26000.0, web.attr("totalPremium"));
    }

    /**
     * Scans the list for the row whose amountSection equals section, so tests do not depend on
     * band order. The first match wins. A missing band throws AssertionError carrying the section
     * text, which fails the test with that band's name.
     */
    static Object band(List<?> list, String section) throws Exception {
        for (Object o : list) {
            if (section.equals(p(o, "amountSection"))) {
                return o;
            }
        }
        throw new AssertionError(section);
    }

    /** out-67: danger units, cessions and claims by sum-insured band, with totals. */
    @Test
    public void out67RisksAndClaimsProfile() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // amountBlock lists two min-max bands separated by a comma, and section RA is passed as
        // is.
        report(web, "UIRisksAndClaimsProfileFacade", with(YEAR_2021, "riskCode", "0301,0801",
                "amountBlock", "5000001-10000000,15000001-20000000", "section", "RA", "excel", "0"));
        ok(web);
        List<?> list = rows(web, "risksAndClaimsProfileDtoList");
        // The factory's 20M falls in 15000001-20000000, and the construction's 10M falls in
        // 5000001-10000000.
        Object factory = band(list, "15000001-20000000");
        assertEquals(1, d(factory, "dangerSL"), 0);
        assertEquals(20000000, d(factory, "amount"), 0.001);
        // 8M is the 231 cession of 6M + 2M, and ldangerSL counts one ceded danger unit. sumpay
        // 200000 matches the factory band's yjpk in out-33.
        assertEquals(8000000, d(factory, "csShareAmount"), 0.001);
        assertEquals(1, d(factory, "ldangerSL"), 0);
        assertEquals(200000, d(factory, "sumpay"), 0.001);
        assertEquals(40000, d(factory, "claimpay"), 0.001);
        assertEquals(10000000, d(band(list, "5000001-10000000"), "amount"), 0.001);
        Object sum = web.attr("risksAndClaimsProfileSumDto");
        // Totals over the chosen bands: 20M + 10M = 30M across two danger units.
        assertEquals(30000000, d(sum, "sumAmount"), 0.001);
        assertEquals(2, d(sum, "sumDangerSL"), 0);
        // renewalYear is the year after the 2021 window, and the start date 2021-01-01 comes back
        // formatted as 1 Jan 2021.
        assertEquals("2022", web.attr("renewalYear"));
        assertEquals("1 Jan 2021", web.attr("startEInsuranceDate"));
    }

    /** Only the chosen bands are filled; an empty start date ends the job with an error. */
    @Test
    public void out67BandChoiceAndEmptyStart() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        report(web, "UIRisksAndClaimsProfileFacade", with(YEAR_2021, "riskCode", "0301,0801",
                "amountBlock", "5000001-10000000", "section", "RA", "excel", "0"));
        ok(web);
        // The unchosen band still appears in the list, since band finds it, but its amount is
        // zero.
        assertEquals(0, d(band(rows(web, "risksAndClaimsProfileDtoList"), "15000001-20000000"), "amount"), 0);
        // The total then holds only the construction's 10M.
        assertEquals(10000000, d(web.attr("risksAndClaimsProfileSumDto"), "sumAmount"), 0.001);
        // This request is sent without YEAR_2021 so the start dates can be empty. Any non-empty
        // failure text passes.
        report(web, "UIRisksAndClaimsProfileFacade", "startInsuranceDate", "", "endInsuranceDate", "2021-12-31",
                "validdateStart", "", "validdateEnd", "", "underWriteEndDateStart", "", "underWriteEndDateEnd", "",
                "riskCode", "0301", "amountBlock", "5000001-10000000", "section", "RA", "excel", "0");
        assertTrue(failure(web).length() > 0);
    }

    /** out-51: an endorsement's change counts by item: a building +200 and a machine +100 under the main change of 300. */
    @Test
    public void out51EndorsementChangeByItem() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Adds a 2019 endorsement to a class 01 policy. Its head and main rows carry the whole
        // change of 300.
        sql("INSERT INTO PrpPhead (EndorseNo, PolicyNo, ClassCode, RiskCode, ComCode, ValidDate, UnderWriteEndDate, UnderWriteFlag)"
                + " VALUES ('RPTPE1901', 'RPTP1901', '01', '0101', '34000000', DATE '2019-03-01', DATE '2019-03-01', '1')");
        sql("INSERT INTO PrpPmain (EndorseNo, PolicyNo, ClassCode, RiskCode, ComCode, StartDate, ChgAmount, UnderWriteFlag)"
                + " VALUES ('RPTPE1901', 'RPTP1901', '01', '0101', '34000000', DATE '2019-03-01', 300, '1')");
        // Two item kinds split that change: 200 for the building and 100 for the machine, both
        // with CalculateFlag Y.
        sql("INSERT INTO PrpPitemKind (EndorseNo, ItemKindNo, PolicyNo, RiskCode, ItemDetailName, CalculateFlag, ChgAmount)"
                + " VALUES ('RPTPE1901', 1, 'RPTP1901', '0101', '建筑物', 'Y', 200), ('RPTPE1901', 2, 'RPTP1901', '0101', '机器设备', 'Y', 100)");
        // The checks run inside try, so the finally block removes the inserted rows even when an
        // assertion fails.
        try {
            report(web, "UINaturalDisasterDutyAreaFacade", "direction", "naturalDisasterDutyReport", "startInsuranceDate", "2019-01-01",
                    "endInsuranceDate", "2019-12-31", "validdateStart", "2019-01-01", "validdateEnd", "2019-12-31",
                    "treatyNo", "RPTQS21", "area", "安徽", "classCode", "01", "excel", "0");
            ok(web);
            Object row = rows(web, "naturalDisasterDutyAreaList").get(0);
            // amount2 and amount3 take 200 and 100 from the item kinds rather than the main row's
            // 300. With the 2019 window, no 2021 seed policy adds to them.
            assertEquals(200, d(row, "amount2"), 0.001);
            assertEquals(100, d(row, "amount3"), 0.001);
        } finally {
            // Deletes by the inserted EndorseNo only, item kinds first and head last, the reverse
            // of the inserts. This leaves the seed rows unchanged for the other tests.
            sql("DELETE FROM PrpPitemKind WHERE EndorseNo = 'RPTPE1901'");
            sql("DELETE FROM PrpPmain WHERE EndorseNo = 'RPTPE1901'");
            sql("DELETE FROM PrpPhead WHERE EndorseNo = 'RPTPE1901'");
        }
    }
}
