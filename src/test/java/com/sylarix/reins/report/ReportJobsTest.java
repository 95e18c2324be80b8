/*
 * Checks the report actions end to end. Each test logs in with WebTestSupport and inserts its own
 * rows straight into the test database through the JDBC helpers sql and cededPolicy, cededUnit,
 * period and the other seeders. It then posts the action's form fields and reads the request
 * attributes the action leaves behind. The seeded keys (zones 9001 and up, policies R06P…,
 * treaties R01T9x, years 2091 to 2099) are chosen per test so that one test's rows do not fall
 * into another test's report. Figures are asserted with a 0.001 tolerance or as the formatted text
 * the action produces.
 */
package com.sylarix.reins.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.report.dto.custom.AgreementSummaryDto;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import org.junit.Test;

public class ReportJobsTest {

    /** Runs a statement on the test database; values go in as parameters. */
    static void sql(String sql, Object... values) throws Exception {
        // Each call opens and closes its own connection to the URL in the db.reins.url system
        // property. Under JDBC's default auto-commit every statement is committed at once, so the
        // action posted afterwards sees the rows.
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters count from 1, so values[0] binds the first question mark; the
                // number of values must match the number of placeholders.
                ps.setObject(i + 1, values[i]);
            }
            ps.execute();
        }
    }

    /** The first column of the first row, or null. */
    static String one(String sql, Object... values) throws Exception {
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first row is read; a query with no rows gives null rather than an
                // exception.
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /** A policy of a risk at an address, ceded under repolicy R+policy with a share of the given treaty. */
    static void cededPolicy(String policyNo, String riskCode, String addressCode, String treatyNo, double share,
            String currency) throws Exception {
        // One address row (AddressNo 1) places the policy at addressCode. The zone reports match
        // that code against a zone's AddressCode, as the 6501 zone collects 650101 and 650102.
        sql("INSERT INTO PrpCaddress (PolicyNo, AddressNo, RiskCode, AddressCode) VALUES (?, 1, ?, ?)", policyNo,
                riskCode, addressCode);
        // The repolicy for danger unit 1 always carries a 2,000,000 sum insured and starts
        // 2026-01-01; tests that need an older start date update it afterwards.
        sql("INSERT INTO FcoRepolicy (PolicyNo, RepolicyNo, DangerNo, RiskCode, Amount, StartDate)"
                + " VALUES (?, ?, 1, ?, 2000000, DATE '2026-01-01')", policyNo, "R" + policyNo, riskCode);
        // The share row binds repolicy "R" + policyNo to the treaty. Its Amount, in the given
        // currency, is the ceded sum insured that the zone report adds up.
        sql("INSERT INTO FcoShare (RepolicyNo, TreatyNo, Amount, Currency, SerialNo) VALUES (?, ?, ?, ?, 1)",
                "R" + policyNo, treatyNo, share, currency);
    }

    /**
     * Returns the first report row whose Cname matches. It returns null when no row has that name,
     * and the caller then fails on its first getter.
     */
    static com.sylarix.reins.report.dto.custom.ReportDto zone(List list, String cname) {
        for (Object o : list) {
            com.sylarix.reins.report.dto.custom.ReportDto dto = (com.sylarix.reins.report.dto.custom.ReportDto) o;
            if (cname.equals(dto.getCname())) {
                return dto;
            }
        }
        return null;
    }

    /**
     * report-06: the earthquake accumulation of the fire treaty per zone: the number of ceded risks and the
     * ceded sum insured (dollars at 8.0702) of the zone's addresses, every zone listed and numbered.
     */
    @Test
    public void report06FixedTreatyCessionReport() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Two zones are seeded so the report must list a zone with no ceded risk (R6B) as well as
        // one with risks.
        sql("INSERT INTO TestZone (ID, Ename, Cname, AddressCode) VALUES ('9001', 'Zone R6A', 'R6A', '6501')");
        sql("INSERT INTO TestZone (ID, Ename, Cname, AddressCode) VALUES ('9002', 'Zone R6B', 'R6B', '6502')");
        // R6A takes two policies of treaty OP200512: 300000 CNY plus 100000 USD at 8.0702 =
        // 807020, for 1,107,020. The third policy is ceded to OP200511 and stays out of the
        // accKind 1 figure.
        cededPolicy("R06P001", "0102", "650101", "OP200512", 300000, "CNY");
        cededPolicy("R06P002", "0104", "650102", "OP200512", 100000, "USD");
        cededPolicy("R06P003", "0104", "650103", "OP200511", 555, "CNY");

        // The posted form chooses the fire accumulation (totalKind 1), the treaty selected by
        // accKind 1 and the earthquake risk up to 2026-06-30; success forwards to /result.jsp.
        assertEquals("/result.jsp", web.post("/report/UIReportPrintFacade.do", "totalKind", "1", "accKind", "1",
                "riskKind", "quake", "EndDate", "2026-06-30"));
        List list = (List) web.attr("reportDtoList");
        com.sylarix.reins.report.dto.custom.ReportDto a = zone(list, "R6A");
        assertEquals(2, a.getBishu());
        // The ceded sum insured comes back as text with thousands separators and two decimals, not
        // as a number.
        assertEquals("1,107,020.00", a.getBaoe());
        assertEquals(0, zone(list, "R6B").getBishu());
        // Serial numbers follow list order from 1, so a zone's serial is its index plus one.
        assertEquals(String.valueOf(list.indexOf(a) + 1), a.getSerialNo());
        assertEquals("FIRE", web.attr("operatetype"));
        assertEquals("2026-06-30", web.attr("endDate"));
    }

    /**
     * report-06 rules: the typhoon accumulation counts risks of the chosen treaty OP200512 written before
     * the end date and the engineering or typhoon-covered fire risks; engineering risks with the other
     * treaty OP200511 are left out; an empty end date means today; the engineering selection is marked.
     */
    @Test
    public void report06CessionReportRules() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Zone R6C (6601) gathers three policies: an engineering risk (0801, 40000), a fire risk
        // (0101, 60000) with the typhoon kind P04, and an engineering risk (0802, 999) ceded to
        // the other treaty OP200511.
        sql("INSERT INTO TestZone (ID, Ename, Cname, AddressCode) VALUES ('9011', 'Zone R6C', 'R6C', '6601')");
        cededPolicy("R06P011", "0801", "660101", "OP200512", 40000, "CNY");
        // The start dates of the two OP200512 policies are moved back to 2005 after cededPolicy
        // has set 2026-01-01.
        sql("UPDATE FcoRepolicy SET StartDate = DATE '2005-03-01' WHERE PolicyNo = 'R06P011'");
        cededPolicy("R06P012", "0101", "660102", "OP200512", 60000, "CNY");
        sql("INSERT INTO PrpCitemKind (PolicyNo, ItemKindNo, RiskCode, KindCode, KindName) VALUES ('R06P012', 1, '0101', 'P04', 'typhoon')");
        sql("UPDATE FcoRepolicy SET StartDate = DATE '2005-04-01' WHERE PolicyNo = 'R06P012'");
        cededPolicy("R06P013", "0802", "660103", "OP200511", 999, "CNY");

        // An empty EndDate is sent; the action then reports up to today's date, which is checked
        // below against the current date in yyyy-MM-dd.
        web.post("/report/UIReportPrintFacade.do", "totalKind", "2", "accKind", "1", "riskKind", "hurricane", "EndDate", "");
        com.sylarix.reins.report.dto.custom.ReportDto c = zone((List) web.attr("reportDtoList"), "R6C");
        assertEquals(2, c.getBishu());
        // 40000 + 60000 = 100,000. The 999 risk of OP200511 is not in this total, and the count is
        // 2.
        assertEquals("100,000.00", c.getBaoe());
        assertEquals("ENGINEERING", web.attr("operatetype"));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), web.attr("endDate"));

        // With accKind 2 the same zone shows only the OP200511 risk: one risk, 999.00.
        web.post("/report/UIReportPrintFacade.do", "totalKind", "2", "accKind", "2", "riskKind", "quake", "EndDate", "2026-06-30");
        c = zone((List) web.attr("reportDtoList"), "R6C");
        assertEquals(1, c.getBishu());
        assertEquals("999.00", c.getBaoe());
    }

    /** report-06: a report that fails on a mistyped end date leaves the next report working. */
    @Test
    public void report06FailedReportLeavesNextOneWorking() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // 2026-02-30 is not a real date. The failure is left in the request under the Struts
        // exception key rather than thrown to the test.
        web.post("/report/UIReportPrintFacade.do", "totalKind", "1", "accKind", "1", "riskKind", "quake", "EndDate", "2026-02-30");
        assertNotNull(web.attr("org.apache.struts.action.EXCEPTION"));
        // The same session then runs a valid report, which must still reach /result.jsp with a
        // result list.
        assertEquals("/result.jsp", web.post("/report/UIReportPrintFacade.do", "totalKind", "1", "accKind", "1",
                "riskKind", "quake", "EndDate", "2026-06-30"));
        assertNotNull(web.attr("reportDtoList"));
    }

    /** report-06: the typhoon accumulation takes the chosen treaty and end date, as the earthquake one does. */
    @Test
    public void report06TyphoonTakesChosenTreatyAndDate() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        sql("INSERT INTO TestZone (ID, Ename, Cname, AddressCode) VALUES ('9021', 'Zone R6H', 'R6H', '6701')");
        // One engineering risk of OP200511 in zone R6H is the only cession there.
        cededPolicy("R06P021", "0801", "670101", "OP200511", 50000, "CNY");

        // The typhoon report with accKind 2 and a fixed end date returns that risk alone: 1 risk,
        // 50,000.00.
        web.post("/report/UIReportPrintFacade.do", "totalKind", "2", "accKind", "2", "riskKind", "hurricane", "EndDate", "2026-06-30");
        com.sylarix.reins.report.dto.custom.ReportDto h = zone((List) web.attr("reportDtoList"), "R6H");
        assertEquals(1, h.getBishu());
        assertEquals("50,000.00", h.getBaoe());
    }

    /** A period of the treaty calendar. */
    static void period(String accPeriod, String start, String end) throws Exception {
        // Every calendar period is filed under treaty OP200811; the date strings are cast to DATE
        // by the database.
        sql("INSERT INTO FhPeriodState (AccPeriod, StartDate, EndDate, TreatyNo) VALUES (?, CAST(? AS DATE), CAST(? AS DATE), 'OP200811')",
                accPeriod, start, end);
    }

    /** A policy's danger unit ceded under repolicy R+policy, with a paid cession line of the treaty. */
    static void cededUnit(String policyNo, String riskCode, double amount, double premium, double disFee,
            String treatyNo, String payType, String payDate, double payValue) throws Exception {
        // The danger unit keeps the gross premium and the fee deducted from it (DisFee). The
        // report's net premium is Premium - DisFee, so 1600 and 100 give 1500.
        sql("INSERT INTO PrpCdangerUnit (PolicyNo, DangerNo, RiskCode, Amount, Premium, DisFee) VALUES (?, 1, ?, ?, ?, ?)",
                policyNo, riskCode, amount, premium, disFee);
        // The repolicy "R" + policyNo spans 2026 with base rate 1.6 and repeats the unit's amount
        // and premium.
        sql("INSERT INTO FcoRepolicy (PolicyNo, RepolicyNo, DangerNo, InsuredName, StartDate, EndDate, RiskCode, BaseRate,"
                + " Amount, Premium) VALUES (?, ?, 1, ?, DATE '2026-01-01', DATE '2026-12-31', ?, 1.6, ?, ?)",
                policyNo, "R" + policyNo, "Insured " + policyNo, riskCode, amount, premium);
        // One cession line under RecertifyNo "R" + policyNo carries payValue to the treaty.
        // PayType P marks premium, and the claim lines that some tests add use C with "C" +
        // policyNo.
        sql("INSERT INTO FsoBranchD (RecertifyNo, TreatyNo, Currency, PayType, PayDate, RiskCode, PayValue)"
                + " VALUES (?, ?, 'CNY', ?, CAST(? AS DATE), ?, ?)", "R" + policyNo, treatyNo, payType, payDate, riskCode, payValue);
    }

    /**
     * report-01: the section A statement of a treaty for a period lists each ceded policy with its sum
     * insured, premium net of the deducted fee, the per mille rate, the premium ceded to the treaty in the
     * period, the treaty's share and the insured items; the quarterly summaries give the premiums per class
     * and the surplus treaty's claim paid in the quarter (one claim); a quarter without cessions has no data.
     */
    @Test
    public void report01TreatyAgreementStatement() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The detail statement of RSEED61 for 2026-02Q runs on rows already in the test database;
        // nothing is inserted for it here.
        assertEquals("/result.jsp", web.post("/report/UIAgreementPrintFacade.do", "classCode", "A", "businessFlag", "CNY",
                "estimateAccPeriod", "2026-02Q", "printType", "detail", "treatyno", "RSEED61"));
        List list = (List) web.attr("agreementPrintList");
        // Two policies are ceded in the quarter. The second's premium ceded is 80, and together
        // with the first's 1500 it makes the 1580 of the summary below.
        assertEquals(2, list.size());
        assertEquals(80, ((com.sylarix.reins.report.dto.custom.AgreementDetailDto) list.get(1)).getRepremium(), 0.001);
        com.sylarix.reins.report.dto.custom.AgreementDetailDto row = (com.sylarix.reins.report.dto.custom.AgreementDetailDto) list.get(0);
        assertEquals("RSEEDP01", row.getPolicyNo());
        assertEquals("1", row.getSerialNo());
        assertEquals("财产基本险", row.getRiskCode());
        assertEquals(1000000, row.getAmount(), 0.001);
        assertEquals(1500, row.getPremium(), 0.001);
        // The rate is per mille of the sum insured: 1500 / 1,000,000 × 1000 = 1.5.
        assertEquals(1.5, row.getRate(), 0.00001);
        assertEquals(1500, row.getRepremium(), 0.001);
        assertEquals(20, row.getShareRate(), 0.001);
        assertEquals("warehouse", row.getItem());
        assertEquals("2026", web.attr("uwyear"));

        // the quarterly premium summary of the same treaty and period: the policies' class 01 row
        web.post("/report/UIAgreementPrintFacade.do", "classCode", "A", "businessFlag", "CNY",
                "estimateAccPeriod", "2026-02Q", "printType", "summaryPremium", "treatyno", "RSEED61");
        // The first summary row is the class 01 row: sums insured 1,500,000 and premium ceded 1500
        // + 80 = 1580.
        AgreementSummaryDto property = (AgreementSummaryDto) ((List) web.attr("agreementPrintList")).get(0);
        assertEquals("企业财产险", property.getKindCode());
        assertEquals(1500000, property.getAmount(), 0.001);
        assertEquals(1580, property.getRepremium(), 0.001);
        // The claim summary is asked of RSEED21, the surplus treaty; one claim was paid in the
        // quarter.
        web.post("/report/UIAgreementPrintFacade.do", "classCode", "A", "businessFlag", "CNY",
                "estimateAccPeriod", "2026-02Q", "printType", "summaryPay", "treatyno", "RSEED21");
        AgreementSummaryDto paid = (AgreementSummaryDto) ((List) web.attr("agreementPrintList")).get(0);
        assertEquals(3000, paid.getPay(), 0.001);
        assertEquals(1200, paid.getPaidLoss(), 0.001);
        assertEquals(1, paid.getQuantityOfPay());
        web.post("/report/UIAgreementPrintFacade.do", "classCode", "A", "businessFlag", "CNY",
                "estimateAccPeriod", "2026-01Q", "printType", "detail", "treatyno", "RSEED61");
        // 2026-01Q has no cessions. The action fails, and the stored exception's text carries the
        // no-data code -4005.
        assertTrue(String.valueOf(web.attr("org.apache.struts.action.EXCEPTION")).contains("-4005"));
    }

    /**
     * report-01 quarterly premium summary: per class the sums insured and premiums of the ceded policies, the premium
     * ceded and the paid loss of the quarter; the (+) joins keep class 02, which has no paid loss.
     */
    @Test
    public void report01PremiumSummary() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The period 2095-2Q runs from April 1 to June 30 and belongs to treaty R01T95, a type 61
        // treaty with rate 20.
        period("2095-2Q", "2095-04-01", "2095-06-30");
        sql("INSERT INTO FhTreaty (TreatyNo, TreatyType, UwYear, ReinsureRate) VALUES ('R01T95', '61', '2095', 20)");
        sql("MERGE INTO PrpDrisk (RiskCode, RiskCName, ClassCode, ValidStatus) KEY (RiskCode) VALUES ('R101', 'Property R1', '01', '1')");
        // First policy: sum insured 1,000,000, premium 1600 less fee 100 = 1500 net, 1500 ceded.
        // Second policy: 500,000, premium 400, no fee, 80 ceded.
        cededUnit("R01P951", "R101", 1000000, 1600, 100, "R01T95", "P", "2095-05-10", 1500);
        cededUnit("R01P952", "R101", 500000, 400, 0, "R01T95", "P", "2095-05-20", 80);
        // A claim paid of 300 on the first policy; its RecertifyNo "C" + policy lets the loop
        // below class it with that policy.
        sql("INSERT INTO FsoBranchD (RecertifyNo, TreatyNo, Currency, PayType, PayDate, RiskCode, PayValue)"
                + " VALUES ('CR01P951', 'R01T95', 'CNY', 'C', DATE '2095-06-01', 'R101', 300)");
        // Each policy gets its main record and a class: the first goes to 01, the second to 02.
        // Both its premium line (R…) and its claim line (C…) are set to that class.
        for (String[] policy : new String[][] {{"R01P951", "01"}, {"R01P952", "02"}}) {
            sql("INSERT INTO PrpCmain (PolicyNo, ClassCode, RiskCode, OthFlag) VALUES (?, ?, 'R101', '000000')", (Object[]) policy);
            sql("UPDATE FsoBranchD SET ClassCode = ? WHERE RecertifyNo IN (?, ?)", policy[1], "R" + policy[0], "C" + policy[0]);
        }
        assertEquals("/result.jsp", web.post("/report/UIAgreementPrintFacade.do", "classCode", "A", "businessFlag", "CNY",
                "estimateAccPeriod", "2095-2Q", "printType", "summaryPremium", "treatyno", "R01T95"));
        List list = (List) web.attr("agreementPrintList");
        AgreementSummaryDto first = (AgreementSummaryDto) list.get(0);
        assertEquals("企业财产险", first.getKindCode());
        assertEquals(1000000, first.getAmount(), 0.001);
        // The premium shown for class 01 is net of the deducted fee: 1600 - 100 = 1500.
        assertEquals(1500, first.getPremium(), 0.001);
        assertEquals(1500, first.getRepremium(), 0.001);
        assertEquals(300, first.getPaidLoss(), 0.001);
        AgreementSummaryDto second = (AgreementSummaryDto) list.get(1);
        assertEquals(500000, second.getAmount(), 0.001);
        assertEquals(80, second.getRepremium(), 0.001);
        // Class 02 has no claim line, yet its row is still listed, with a paid loss of 0.
        assertEquals(0, second.getPaidLoss(), 0.001);
        AgreementSummaryDto total = (AgreementSummaryDto) list.get(list.size() - 1);
        assertEquals("合计", total.getKindCode());
        // The last row is the total, under its Chinese label: premium ceded 1500 + 80 = 1580.
        assertEquals(1580, total.getRepremium(), 0.001);
    }

    /**
     * report-01 band print (by reinsurer): per class the policies ceded to the pure-cession treaty in the quarter, the
     * premium ceded, the commission at the treaty's rate and the paid loss, each at the chosen reinsurer's 60% share,
     * and the balance; the classes without business follow empty, the total last.
     */
    @Test
    public void report01BandPrintByReinsurer() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Treaty R01T96 has two reinsurers in section A, R96A with 60% and R96B with 40%, and a
        // commission item of 25%. Only R96A is entered in PrpDReins; it is the one the report is
        // asked for.
        period("2096-1Q", "2096-01-01", "2096-03-31");
        sql("INSERT INTO FhTreaty (TreatyNo, TreatyType, UwYear, ReinsureRate) VALUES ('R01T96', '61', '2096', 20)");
        sql("INSERT INTO FhSectionReins (TreatyNo, SectionNo, ReinsCode, ReinsName, ShareRate) VALUES ('R01T96', 'A', 'R96A', 'Re 96A', 60)");
        sql("INSERT INTO FhSectionReins (TreatyNo, SectionNo, ReinsCode, ReinsName, ShareRate) VALUES ('R01T96', 'A', 'R96B', 'Re 96B', 40)");
        sql("INSERT INTO FhItem (TreatyNo, SectionNo, ItemNo, ItemName, ItemRate) VALUES ('R01T96', 'A', '02', 'commission', 25)");
        sql("MERGE INTO PrpDReins (ReinsCode, LongName, ShortName, ReinsType, ValidStatus) KEY (ReinsCode) VALUES ('R96A', 'Re 96A', 'R96A', '1', '1')");
        cededUnit("R01P961", "R101", 1000000, 1600, 0, "R01T96", "P", "2096-02-10", 1500);
        cededUnit("R01P962", "R101", 500000, 400, 0, "R01T96", "P", "2096-03-10", 80);
        sql("INSERT INTO FsoBranchD (RecertifyNo, TreatyNo, Currency, PayType, PayDate, RiskCode, PayValue)"
                + " VALUES ('CR01P961', 'R01T96', 'CNY', 'C', DATE '2096-03-20', 'R101', 300)");
        // Here the class goes onto the repolicy rather than PrpCmain. The cession lines are also
        // marked section A and TaxType 0, and the second policy goes to class 09.
        for (String[] policy : new String[][] {{"R01P961", "01"}, {"R01P962", "09"}}) {
            sql("UPDATE FcoRepolicy SET ClassCode = ? WHERE PolicyNo = ?", policy[1], policy[0]);
            sql("UPDATE FsoBranchD SET ClassCode = ?, SectionNo = 'A', TaxType = '0' WHERE RecertifyNo IN (?, ?)",
                    policy[1], "R" + policy[0], "C" + policy[0]);
        }
        // The band print takes treatyNo with a capital N, an empty sectionNo and the reinsurer
        // R96A.
        assertEquals("/result.jsp", web.post("/report/UIAgreementPrintFacadeBP.do", "classCode", "A", "businessFlag", "CNY",
                "estimateAccPeriod", "2096-1Q", "printType", "summaryPremium", "treatyNo", "R01T96", "sectionNo", "", "reinsCode", "R96A"));
        List list = (List) web.attr("agreementPrintList");
        AgreementSummaryDto property = (AgreementSummaryDto) list.get(0);
        assertEquals("企业财产险", property.getKindCode());
        assertEquals(1000000, property.getAmount(), 0.001);
        assertEquals(1600, property.getPremiumBT(), 0.001);
        // R96A's part of the premium ceded is 1500 × 60% = 900. Its commission is 900 × 25% = 225,
        // and its paid loss is 300 × 60% = 180.
        assertEquals(900, property.getRiPremiumBT(), 0.001);
        assertEquals(225, property.getCommission(), 0.001);
        assertEquals(180, property.getPaidLoss(), 0.001);
        // The balance is the premium ceded less commission less paid loss: 900 - 225 - 180 = 495.
        assertEquals(495, property.getBalance(), 0.001);
        AgreementSummaryDto cargo = (AgreementSummaryDto) list.get(1);
        assertEquals("货物运输险", cargo.getKindCode());
        // Class 09: 80 × 60% = 48 ceded, commission 12, no loss, so the balance is 36.
        assertEquals(48, cargo.getRiPremiumBT(), 0.001);
        assertEquals(36, cargo.getBalance(), 0.001);
        AgreementSummaryDto total = (AgreementSummaryDto) list.get(list.size() - 1);
        assertEquals("合计", total.getKindCode());
        // The total balance adds the class balances: 495 + 36 = 531. The reinsurer's name comes
        // back in its own attribute.
        assertEquals(531, total.getBalance(), 0.001);
        assertEquals("Re 96A", web.attr("reinsNameChuan"));
    }

    /**
     * report-01 rules: the selection page offers the periods and the years of the pure-cession (type 61)
     * treaties; the by-year variant lists the cessions of every such treaty of the year; a period without
     * cessions, or a section other than A, ends in the "no data" error.
     */
    @Test
    public void report01StatementRules() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        period("2097-01Q", "2097-01-01", "2097-03-31");
        // Two type 61 treaties of 2097 each cede one policy of risk R102 in the first quarter.
        sql("INSERT INTO FhTreaty (TreatyNo, TreatyType, UwYear, ReinsureRate) VALUES ('R01T97A', '61', '2097', 10)");
        sql("INSERT INTO FhTreaty (TreatyNo, TreatyType, UwYear, ReinsureRate) VALUES ('R01T97B', '61', '2097', 10)");
        sql("MERGE INTO PrpDrisk (RiskCode, RiskCName, ClassCode, ValidStatus) KEY (RiskCode) VALUES ('R102', 'Property R2', '01', '1')");
        cededUnit("R01P011", "R102", 200000, 300, 0, "R01T97A", "P", "2097-02-01", 30);
        cededUnit("R01P012", "R102", 100000, 100, 0, "R01T97B", "P", "2097-03-01", 10);

        // A post with only printType shows the selection page. It offers the years of the type 61
        // treaties, 2097 included, and the accounting periods.
        assertEquals("/result.jsp", web.post("/report/UIAgreementPrintFacadeFBMX.do", "printType", "detail"));
        assertTrue(((List) web.attr("uwYearList")).contains("2097"));
        assertNotNull(web.attr("accPeriodSerial"));

        // The by-year variant (FBMX) takes uwYear instead of a treaty. It lists the cessions of
        // both 2097 treaties, R01P011 first.
        web.post("/report/UIAgreementPrintFacadeFBMX.do", "classCode", "A", "businessFlag", "CNY",
                "estimateAccPeriod", "2097-01Q", "printType", "detail", "uwYear", "2097");
        List list = (List) web.attr("agreementPrintList");
        assertEquals(2, list.size());
        assertEquals("R01P011", ((com.sylarix.reins.report.dto.custom.AgreementDetailDto) list.get(0)).getPolicyNo());

        // The cession lines are in CNY, so a USD statement of the same quarter has no data and
        // fails with -4005.
        web.post("/report/UIAgreementPrintFacade.do", "classCode", "A", "businessFlag", "USD",
                "estimateAccPeriod", "2097-01Q", "printType", "detail", "treatyno", "R01T97A");
        assertTrue(String.valueOf(web.attr("org.apache.struts.action.EXCEPTION")).contains("-4005"));
        // A classCode other than A also ends in -4005, although the treaty has cessions in the
        // period.
        web.post("/report/UIAgreementPrintFacade.do", "classCode", "01", "businessFlag", "CNY",
                "estimateAccPeriod", "2097-01Q", "printType", "detail", "treatyno", "R01T97A");
        assertTrue(String.valueOf(web.attr("org.apache.struts.action.EXCEPTION")).contains("-4005"));
    }

    /** report-01: the quarterly claim summary of a quarter without claims ends in the "no data" error. */
    @Test
    public void report01SummaryWithoutClaims() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Only the period is seeded. R01T98 has no treaty row and no claim lines, so the claim
        // summary ends in -4005.
        period("2098-1Q", "2098-01-01", "2098-03-31");
        web.post("/report/UIAgreementPrintFacade.do", "classCode", "A", "businessFlag", "CNY",
                "estimateAccPeriod", "2098-1Q", "printType", "summaryPay", "treatyno", "R01T98");
        assertTrue(String.valueOf(web.attr("org.apache.struts.action.EXCEPTION")).contains("-4005"));
    }

    /** report-01: the section A statement of a treaty ceded in dollars lists its policy with the premium ceded. */
    @Test
    public void report01StatementInDollars() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        period("2099-1Q", "2099-01-01", "2099-03-31");
        sql("INSERT INTO FhTreaty (TreatyNo, TreatyType, UwYear, ReinsureRate) VALUES ('R01T99', '61', '2099', 20)");
        // One policy, 1600 premium less 100 fee, with 1500 ceded to R01T99. Its cession line is
        // then switched to USD.
        cededUnit("R01P991", "0101", 1000000, 1600, 100, "R01T99", "P", "2099-02-10", 1500);
        sql("UPDATE FsoBranchD SET Currency = 'USD' WHERE RecertifyNo = 'RR01P991'");
        web.post("/report/UIAgreementPrintFacade.do", "classCode", "A", "businessFlag", "USD",
                "estimateAccPeriod", "2099-1Q", "printType", "detail", "treatyno", "R01T99");
        List list = (List) web.attr("agreementPrintList");
        // The USD statement lists that policy alone, with the 1500 ceded.
        assertEquals(1, list.size());
        assertEquals(1500, ((com.sylarix.reins.report.dto.custom.AgreementDetailDto) list.get(0)).getRepremium(), 0.001);
    }

    /** A claim of the risk: registered, with its reinsurance repay RR+claim and the outstanding ceded to a treaty section. */
    static void outstandingClaim(String claimNo, String riskCode, String treatyNo, String sectionNo,
            double outstanding) throws Exception {
        // The claim is registered on 2095-03-01. Its repay RR + claimNo carries the outstanding
        // amount to the treaty section as a PayType O line in ReinsMode 221.
        sql("INSERT INTO PrpLclaim (ClaimNo, ClaimDate, RiskCode) VALUES (?, DATE '2095-03-01', ?)", claimNo, riskCode);
        sql("INSERT INTO FloRepay (ClaimNo, RepayNo, MainClaimNo, RiskCode) VALUES (?, ?, ?, ?)", claimNo, "RR" + claimNo,
                claimNo, riskCode);
        sql("INSERT INTO FsoBranchD (RecertifyNo, TreatyNo, SectionNo, ReinsMode, Currency, PayType, RiskCode, PayValue)"
                + " VALUES (?, ?, ?, '221', 'CNY', 'O', ?, ?)", "RR" + claimNo, treatyNo, sectionNo, riskCode, outstanding);
    }

    /** A paid compensation of the claim, approved on the date, ceded to the treaty section. */
    static void paidCompensation(String compensateNo, String claimNo, String riskCode, String treatyNo,
            String sectionNo, double paid) throws Exception {
        // The compensation is approved (UnderWriteFlag 1) on 2095-05-01. Its paid amount goes to
        // the section as a PayType C line under repay RR + compensateNo, tied to the claim through
        // FloRepay.
        sql("INSERT INTO PrpLcompensate (CompensateNo, ClaimNo, UnderWriteFlag, UnderWriteEndDate) VALUES (?, ?, '1',"
                + " DATE '2095-05-01')", compensateNo, claimNo);
        sql("INSERT INTO FloRepay (ClaimNo, RepayNo, MainClaimNo, RiskCode) VALUES (?, ?, ?, ?)", claimNo,
                "RR" + compensateNo, compensateNo, riskCode);
        sql("INSERT INTO FsoBranchD (RecertifyNo, TreatyNo, SectionNo, ReinsMode, Currency, PayType, RiskCode, PayValue)"
                + " VALUES (?, ?, ?, '221', 'CNY', 'C', ?, ?)", "RR" + compensateNo, treatyNo, sectionNo, riskCode, paid);
    }

    /**
     * Returns the first outstanding row of the given section and risk code, or null when there is
     * none.
     */
    static com.sylarix.reins.report.dto.custom.OutstandingDto section(Object list, String section, String riskCode) {
        for (Object o : (List) list) {
            com.sylarix.reins.report.dto.custom.OutstandingDto dto = (com.sylarix.reins.report.dto.custom.OutstandingDto) o;
            if (section.equals(dto.getSection()) && riskCode.equals(dto.getRiskcode())) {
                return dto;
            }
        }
        return null;
    }

    /**
     * report-02: the outstanding losses ceded to the treaties of a treaty year, per section and risk: the
     * outstanding of open claims less what approved compensations paid, for the surplus (21) and the
     * non-marine quota (31) treaties and both together, with the section totals; marine treaties go to
     * the water variant only.
     */
    @Test
    public void report02OutstandingLossShares() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Three treaties of 2095: surplus R02T21, non-marine quota R02T31 and R02W31, a type 31
        // treaty with Flag 1 that only the water variant reports.
        sql("INSERT INTO FhTreaty (TreatyNo, TreatyType, UwYear) VALUES ('R02T21', '21', '2095')");
        sql("INSERT INTO FhTreaty (TreatyNo, TreatyType, UwYear) VALUES ('R02T31', '31', '2095')");
        sql("INSERT INTO FhTreaty (TreatyNo, TreatyType, UwYear, Flag) VALUES ('R02W31', '31', '2095', '1')");
        sql("MERGE INTO PrpDrisk (RiskCode, RiskCName, ClassCode, ValidStatus) KEY (RiskCode) VALUES ('R201', 'Fire R2', '01', '1')");
        // Claim R02C001 has 5000 outstanding and a paid compensation of 1200, so its open
        // outstanding is 5000 - 1200 = 3800.
        outstandingClaim("R02C001", "R201", "R02T21", "A", 5000);
        paidCompensation("R02K001", "R02C001", "R201", "R02T21", "A", 1200);
        outstandingClaim("R02C002", "R201", "R02T31", "B", 2000);
        outstandingClaim("R02C003", "R201", "R02W31", "A", 700);

        assertEquals("/result.jsp", web.post("/report/UIOutstandingPrintFacade.do", "fetch", "1", "treatyYear", "2095",
                "startDate", "2095-01-01", "endDate", "2095-06-30", "excel", "1"));
        // The FSYE list carries the surplus figures. R201 in section A shows 3800, and the section
        // A total comes back as the Double 3800.0.
        assertEquals(3800, section(web.attr("outStandingFSYElist"), "A", "R201").getOutstanding(), 0.001);
        assertEquals(3800.0, web.attr("sumFSYEOutstandingA"));
        assertEquals(3, ((List) web.attr("outStandingFSYElist")).size());
        // The quota treaty's claim shows in the FSCS list under section B. The combined FSAll list
        // holds both figures, 3800 in A and 2000 in B, with the risk's name from PrpDrisk.
        assertEquals(2000, section(web.attr("outStandingFSCSlist"), "B", "R201").getOutstanding(), 0.001);
        assertEquals(3800, section(web.attr("outStandingFSAlllist"), "A", "R201").getOutstanding(), 0.001);
        assertEquals(2000, section(web.attr("outStandingFSAlllist"), "B", "R201").getOutstanding(), 0.001);
        assertEquals("Fire R2", section(web.attr("outStandingFSAlllist"), "A", "R201").getRiskcname());
        assertEquals("2095", web.attr("uwyear"));
        assertEquals("1", web.attr("excel"));

        // Only the water variant shows R02W31's 700 outstanding, in its SXAll list.
        web.post("/report/UIOutstandingPrintWaterFacade.do", "fetch", "1", "treatyYear", "2095",
                "startDate", "2095-01-01", "endDate", "2095-06-30");
        assertEquals(700, section(web.attr("outStandingSXAlllist"), "A", "R201").getOutstanding(), 0.001);
    }

    /** A policy of the risk and class whose cession lines (mode, amount, premium) were paid in 2094 to the treaty. */
    static void largeRisk(String policyNo, String classCode, String riskCode, String treatyNo, Object[]... lines)
            throws Exception {
        // The policy runs through 2094. Each cession line is {ReinsMode, Amount, Premium} under
        // RecertifyNo RR + policyNo, and a single paid premium line of 1 ties the policy to the
        // treaty on 2094-02-01.
        sql("INSERT INTO PrpCmain (PolicyNo, RiskCode, ClassCode, InsuredName, StartDate, EndDate) VALUES (?, ?, ?, ?,"
                + " DATE '2094-01-01', DATE '2094-12-31')", policyNo, riskCode, classCode, "Insured " + policyNo);
        for (Object[] line : lines) {
            sql("INSERT INTO FsoBranch (RecertifyNo, PolicyNo, OptType, ClassCode, RiskCode, ReinsMode, Amount, Premium)"
                    + " VALUES (?, ?, 'P', ?, ?, ?, ?, ?)", "RR" + policyNo, policyNo, classCode, riskCode, line[0], line[1], line[2]);
        }
        sql("INSERT INTO FsoBranchD (RecertifyNo, TreatyNo, Currency, PayType, PayDate, RiskCode, PayValue)"
                + " VALUES (?, ?, 'CNY', 'P', DATE '2094-02-01', ?, 1)", "RR" + policyNo, treatyNo, riskCode);
    }

    /**
     * report-03: the large risks (sum insured of at least 100 million) of the chosen classes ceded in the
     * period to the treaties of the year, largest first, with the part of sum insured and premium ceded
     * to the surplus and quota treaties; excepted risks are left out.
     */
    @Test
    public void report03LargeRiskShareAmounts() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        sql("INSERT INTO FhTreaty (TreatyNo, TreatyType, UwYear) VALUES ('R03T21', '21', '2094')");
        sql("MERGE INTO PrpDrisk (RiskCode, RiskCName, ClassCode, ValidStatus) KEY (RiskCode) VALUES ('R301', 'Fire R3', '01', '1')");
        sql("MERGE INTO PrpDrisk (RiskCode, RiskCName, ClassCode, ValidStatus) KEY (RiskCode) VALUES ('R302', 'Fire R3 other', '01', '1')");
        // R03P001 (class 01): 40M + 10M + 80M = 130M sum insured. The lines in modes 221 and 231
        // give the share, 50M and 50,000 premium; the mode 1 line counts only in the total.
        largeRisk("R03P001", "01", "R301", "R03T21", new Object[] {"221", 40000000, 40000},
                new Object[] {"231", 10000000, 10000}, new Object[] {"1", 80000000, 80000});
        // R03P002 (class 03): 150M + 100M = 250M, of which 150M is shared.
        largeRisk("R03P002", "03", "R301", "R03T21", new Object[] {"221", 150000000, 150000},
                new Object[] {"1", 100000000, 100000});
        // R03P003 totals 90M, below the 100 million floor, so it is left out.
        largeRisk("R03P003", "01", "R301", "R03T21", new Object[] {"221", 40000000, 1}, new Object[] {"1", 50000000, 1});
        // R03P004's 300M is large, but its risk R302 is named in ExceptRiskCode and is dropped.
        largeRisk("R03P004", "01", "R302", "R03T21", new Object[] {"221", 300000000, 1});

        // classcode and ExceptRiskCode are sent as quoted, comma-separated SQL lists.
        assertEquals("/result.jsp", web.post("/report/UIShareAmountPrintFacade.do", "fetch", "1", "treatyYear", "2094",
                "classcode", "'01','03','04'", "startDate", "2094-01-01", "endDate", "2094-06-30", "ExceptRiskCode", "'R302'"));
        List list = (List) web.attr("shareAmountOfLargelist");
        // Two risks remain, largest first: 250M before 130M. The second carries serial number 2.
        assertEquals(2, list.size());
        com.sylarix.reins.report.dto.custom.ShareAmountOfLargeDto first = (com.sylarix.reins.report.dto.custom.ShareAmountOfLargeDto) list.get(0);
        assertEquals("Insured R03P002", first.getInsuredName());
        assertEquals(250000000, first.getSumAmount(), 0.001);
        assertEquals(150000000, first.getShareSumAmount(), 0.001);
        com.sylarix.reins.report.dto.custom.ShareAmountOfLargeDto second = (com.sylarix.reins.report.dto.custom.ShareAmountOfLargeDto) list.get(1);
        assertEquals(130000000, second.getSumAmount(), 0.001);
        assertEquals(50000000, second.getShareSumAmount(), 0.001);
        assertEquals(50000, second.getShareSumPremium(), 0.001);
        assertEquals("Fire R3", second.getClassCover());
        assertEquals(2, second.getSerialno());
        assertEquals("Property Business", web.attr("className"));
    }

    /** A reinsurance repay of the claim (policy sum insured 5 million) with its cession lines (paytype, mode, value). */
    static void claimRepay(String repayNo, String claimNo, String treatyNo, Object[]... lines) throws Exception {
        // Every repay is on policy P + claimNo, risk R401, with 5,000,000 sum insured. Each line
        // {PayType, ReinsMode, PayValue} becomes a cession line dated 2093-03-01.
        sql("INSERT INTO FloRepay (ClaimNo, RepayNo, MainClaimNo, PolicyNo, RiskCode, InsuredName, DamageDate,"
                + " DamageReason, Amount) VALUES (?, ?, ?, ?, 'R401', ?, DATE '2093-02-10', 'fire', 5000000)",
                claimNo, repayNo, claimNo, "P" + claimNo, "Insured " + claimNo);
        for (Object[] line : lines) {
            sql("INSERT INTO FsoBranchD (RecertifyNo, TreatyNo, Currency, PayType, PayDate, RiskCode, ReinsMode, PayValue)"
                    + " VALUES (?, ?, 'CNY', ?, DATE '2093-03-01', 'R401', ?, ?)", repayNo, treatyNo, line[0], line[1], line[2]);
        }
    }

    /**
     * report-04: the large losses (incurred of at least one million) of the treaty year: paid in the
     * period plus still outstanding, the part ceded to the treaties, and the treaty's share of the sum
     * insured in proportion to its share of the paid loss.
     */
    @Test
    public void report04LargeLossSharePaid() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        sql("INSERT INTO FhTreaty (TreatyNo, TreatyType, UwYear) VALUES ('R04T21', '21', '2093')");
        sql("MERGE INTO PrpDrisk (RiskCode, RiskCName, ClassCode, ValidStatus) KEY (RiskCode) VALUES ('R401', 'Fire R4', '01', '1')");
        sql("INSERT INTO PrpLclaim (ClaimNo, ClaimDate) VALUES ('R04C001', DATE '2093-02-11')");
        // Claim R04C001: paid 600000 (mode 221) + 900000 = 1.5M, and outstanding 300000 (221) +
        // 200000 = 500000, so 2M is incurred.
        claimRepay("RR04C001", "R04C001", "R04T21", new Object[] {"C", "221", 600000}, new Object[] {"C", "1", 900000});
        claimRepay("RR04O001", "R04C001", "R04T21", new Object[] {"O", "221", 300000}, new Object[] {"O", "1", 200000});
        sql("INSERT INTO PrpLclaim (ClaimNo, ClaimDate) VALUES ('R04C002', DATE '2093-02-11')");
        // Claim R04C002 incurs only 200000, below one million, so it is not listed.
        claimRepay("RR04C002", "R04C002", "R04T21", new Object[] {"C", "221", 100000}, new Object[] {"C", "1", 100000});

        assertEquals("/result.jsp", web.post("/report/UISharePaidPrintFacade.do", "fetch", "1", "treatyYear", "2093",
                "startDate", "2093-01-01", "endDate", "2093-06-30", "excel", ""));
        List list = (List) web.attr("sharePaidOfLargelist");
        assertEquals(1, list.size());
        com.sylarix.reins.report.dto.custom.SharePaidOfLargeDto loss = (com.sylarix.reins.report.dto.custom.SharePaidOfLargeDto) list.get(0);
        assertEquals("PR04C001", loss.getPolicyno());
        assertEquals("Fire R4", loss.getClassCover());
        assertEquals(5000000, loss.getAmount(), 0.001);
        // The treaty's sum insured follows its share of the paid loss: 5,000,000 × 600000 /
        // 1,500,000 = 2,000,000.
        assertEquals(2000000, loss.getTreatyAmount(), 0.001);
        assertEquals(1500000, loss.getSumPaid(), 0.001);
        assertEquals(500000, loss.getSumOutstanding(), 0.001);
        assertEquals(2000000, loss.getSumIncurred(), 0.001);
        assertEquals(600000, loss.getTreatyPaid(), 0.001);
        assertEquals(300000, loss.getTreatyOutstanding(), 0.001);
        // The treaty figures take only the mode 221 lines: paid 600000 plus outstanding 300000 =
        // 900000 incurred.
        assertEquals(900000, loss.getTreatyIncurred(), 0.001);
    }

    /**
     * report-02 to report-04 rules: without fetch the selection page turns the chosen period into its
     * first and last day and offers the years of the surplus and non-marine quota treaties; the water
     * variants offer the same period; asking for the report without a start date fails.
     */
    @Test
    public void report02to04SelectionRules() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Two treaties: a 2092 surplus treaty that the ordinary pages offer, and a 2091 marine
        // quota treaty (Flag 1) that they must not offer.
        sql("INSERT INTO FhTreaty (TreatyNo, TreatyType, UwYear) VALUES ('R0XT21', '21', '2092')");
        sql("INSERT INTO FhTreaty (TreatyNo, TreatyType, UwYear, Flag) VALUES ('R0XW31', '31', '2091', '1')");
        for (String page : new String[] {"UIOutstandingPrintFacade", "UIShareAmountPrintFacade", "UISharePaidPrintFacade"}) {
            // Without fetch, each ordinary page turns the quarter 2092-2Q into 2092-04-01 to
            // 2092-06-30 and lists the treaty years.
            assertEquals("/result.jsp", web.post("/report/" + page + ".do", "accPeriodSel", "2092-2Q"));
            assertEquals(page, "2092-04-01", web.attr("startDate"));
            assertEquals(page, "2092-06-30", web.attr("endDate"));
            assertTrue(page, ((List) web.attr("treatyUwYearList")).contains("2092"));
            assertTrue(page, !((List) web.attr("treatyUwYearList")).contains("2091"));
        }
        for (String page : new String[] {"UIOutstandingPrintWaterFacade", "UIShareAmountPrintWaterFacade", "UISharePaidPrintWaterFacade"}) {
            // The water pages take a month period as well: 2092-11M becomes the first and last day
            // of November.
            web.post("/report/" + page + ".do", "accPeriodSel", "2092-11M");
            assertEquals(page, "2092-11-01", web.attr("startDate"));
            assertEquals(page, "2092-11-30", web.attr("endDate"));
        }
        // the period picker of the selection pages keeps the offered years and gives the chosen period's days
        web.post("/out/UIPeriodStateFacade.do", "paid", "2", "accPeriod", "2092-03Q", "treatyYear", "2092",
                "allUwYear", "2091", "allUwYear", "2092", "myCount", "1");
        assertEquals("2092-07-01", web.attr("startDate"));
        assertEquals("2092-09-30", web.attr("endDate"));
        assertEquals(java.util.Arrays.asList("2091", "2092"), web.attr("treatyUwYearList"));
        // The water picker turns half-year 2092-1H into an end date of 2092-06-30.
        web.post("/out/UIPeriodStateWaterFacade.do", "paid", "3", "accPeriod", "2092-1H", "treatyYear", "2092", "allUwYear", "2092");
        assertEquals("2092-06-30", web.attr("endDate"));
        // With fetch set and an empty startDate, the report does not run. The exception left in
        // the request is a StringIndexOutOfBoundsException.
        web.post("/report/UISharePaidPrintFacade.do", "fetch", "1", "treatyYear", "2092", "startDate", "", "endDate", "2092-06-30");
        assertTrue(web.attr("org.apache.struts.action.EXCEPTION") instanceof StringIndexOutOfBoundsException);
    }

    /** An outward facultative account of kind P/E/C on the document, created on the date, settled (1) or not (0). */
    static void facAccount(String accNo, String accKind, String recertifyNo, String created, String settled) throws Exception {
        // The account's Flag is ten characters whose first is the settled digit (settled followed
        // by nine zeros). OptType 0 and AccType 10 are fixed, and the created date is cast to
        // DATE.
        sql("INSERT INTO FzAcc (AccNo, OptType, AccType, AccKind, Flag, RecertifyNo, CreateDate) VALUES (?, '0', '10', ?, ?, ?,"
                + " CAST(? AS DATE))", accNo, accKind, settled + "000000000", recertifyNo, created);
    }

    /**
     * report-07: up to the end date, the premium of policies and endorsements and the claims paid whose
     * facultative cession account is not yet settled, next to what the trial cedes facultatively; the
     * accounts confirmed but still unpaid are listed with the verified flag; later accounts are left out.
     */
    @Test
    public void report07PremiumPayableQuery() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Policy R07P001 has two danger units, 1000 + 500 = 1500 premium. Its trial cession has a
        // 300 line in mode 31 and a 999 line in mode 21; only the 300 is shown as the facultative
        // premium.
        sql("INSERT INTO PrpCdangerUnit (PolicyNo, DangerNo, Premium) VALUES ('R07P001', 1, 1000)");
        sql("INSERT INTO PrpCdangerUnit (PolicyNo, DangerNo, Premium) VALUES ('R07P001', 2, 500)");
        sql("INSERT INTO FcoRepolicy (PolicyNo, RepolicyNo, DangerNo) VALUES ('R07P001', 'RR07P001', 1)");
        sql("INSERT INTO PrpCreinsTrial (PolicyNo, DangerNo, SerialNo, ReinsMode, Premium) VALUES ('R07P001', 1, 1, '31', 300)");
        sql("INSERT INTO PrpCreinsTrial (PolicyNo, DangerNo, SerialNo, ReinsMode, Premium) VALUES ('R07P001', 1, 2, '21', 999)");
        // The account is created before the end date and not settled, so R07P001 is listed with
        // verify flag 0.
        facAccount("OFP07R07A0000001", "P", "RR07P001", "2026-03-01", "0");
        // confirmed and unpaid
        sql("INSERT INTO PrpCdangerUnit (PolicyNo, DangerNo, Premium) VALUES ('R07P002', 1, 800)");
        sql("INSERT INTO FcoRepolicy (PolicyNo, RepolicyNo, DangerNo) VALUES ('R07P002', 'RR07P002', 1)");
        sql("INSERT INTO PrpCreinsTrial (PolicyNo, DangerNo, SerialNo, ReinsMode, Premium) VALUES ('R07P002', 1, 1, '3', 200)");
        // R07P002's account is settled, and a payment row with the same OptType 0, AccType 10 and
        // AccKind P marks it confirmed but unpaid; it is listed with verify flag 1.
        facAccount("OFP07R07A0000002", "P", "RR07P002", "2026-03-01", "1");
        sql("INSERT INTO PrpJreinsPayment (AccNo, OptType, AccType, AccKind) VALUES ('OFP07R07A0000002', '0', '10', 'P')");
        // created after the end date
        sql("INSERT INTO PrpCdangerUnit (PolicyNo, DangerNo, Premium) VALUES ('R07P003', 1, 700)");
        sql("INSERT INTO FcoRepolicy (PolicyNo, RepolicyNo, DangerNo) VALUES ('R07P003', 'RR07P003', 1)");
        sql("INSERT INTO PrpCreinsTrial (PolicyNo, DangerNo, SerialNo, ReinsMode, Premium) VALUES ('R07P003', 1, 1, '3', 70)");
        // R07P003's account is created 2026-05-01, after the end date, so the policy is never
        // listed.
        facAccount("OFP07R07A0000003", "P", "RR07P003", "2026-05-01", "0");
        // an endorsement and a claim
        sql("INSERT INTO PrpPdangerUnit (EndorseNo, PolicyNo, DangerNo, ChgPremium) VALUES ('R07E001', 'R07P001', 1, -100)");
        sql("INSERT INTO FpoReendor (EndorNo, ReendorNo, PolicyNo) VALUES ('R07E001', 'RR07E001', 'R07P001')");
        sql("INSERT INTO PrpPreinsTrial (EndorseNo, PolicyNo, DangerNo, SerialNo, ReinsMode, ChgPremium) VALUES ('R07E001', 'R07P001', 1, 1, '31', -20)");
        facAccount("OFE07R07A0000001", "E", "RR07E001", "2026-03-02", "0");
        sql("INSERT INTO PrpLdangerUnit (ClaimNo, DangerNo, CertiType, SumPaid) VALUES ('R07L001', 1, '3', 4000)");
        sql("INSERT INTO FloRepay (PayNo, RepayNo, ClaimNo) VALUES ('R07L001', 'RR07L001', 'R07C001')");
        sql("INSERT INTO PrpLreinsTrial (ClaimNo, DangerNo, SerialNo, CertiType, ReinsMode, SumPaid) VALUES ('R07L001', 1, 1, '3', '31', 1000)");
        facAccount("OFC07R07A0000001", "C", "RR07L001", "2026-03-03", "0");

        // The query takes only an end date, 2026-03-31; premium, endorsement and claim rows come
        // back in three separate lists.
        assertEquals("/result.jsp", web.post("/report/UIshouldPaymentQueryFacade.do", "endDate", "2026-03-31"));
        List policies = (List) web.attr("policyQueryResultList");
        com.sylarix.reins.out.ShouldPaymentQueryResult.PolicyQueryResultSchema open = null;
        com.sylarix.reins.out.ShouldPaymentQueryResult.PolicyQueryResultSchema verified = null;
        for (Object o : policies) {
            com.sylarix.reins.out.ShouldPaymentQueryResult.PolicyQueryResultSchema p = (com.sylarix.reins.out.ShouldPaymentQueryResult.PolicyQueryResultSchema) o;
            assertTrue(!"R07P003".equals(p.getPolicyNo()));
            if ("R07P001".equals(p.getPolicyNo())) {
                open = p;
            } else if ("R07P002".equals(p.getPolicyNo())) {
                verified = p;
            }
        }
        assertEquals(1500, open.getPremium(), 0.001);
        assertEquals(300, open.getRePremium(), 0.001);
        assertEquals("0", open.getVerifyFlag());
        assertEquals(800, verified.getPremium(), 0.001);
        assertEquals(200, verified.getRePremium(), 0.001);
        assertEquals("1", verified.getVerifyFlag());
        com.sylarix.reins.out.ShouldPaymentQueryResult.EndorseQueryResultSchema endorse = null;
        for (Object o : (List) web.attr("endorseQueryResultList")) {
            if ("R07E001".equals(((com.sylarix.reins.out.ShouldPaymentQueryResult.EndorseQueryResultSchema) o).getEndorseNo())) {
                endorse = (com.sylarix.reins.out.ShouldPaymentQueryResult.EndorseQueryResultSchema) o;
            }
        }
        assertEquals(-100, endorse.getChgPremium(), 0.001);
        assertEquals(-20, endorse.getChgRePremium(), 0.001);
        com.sylarix.reins.out.ShouldPaymentQueryResult.PayQueryResultSchema pay = null;
        for (Object o : (List) web.attr("payQueryResultList")) {
            if ("R07L001".equals(((com.sylarix.reins.out.ShouldPaymentQueryResult.PayQueryResultSchema) o).getPayNo())) {
                pay = (com.sylarix.reins.out.ShouldPaymentQueryResult.PayQueryResultSchema) o;
            }
        }
        assertEquals(4000, pay.getSumPaid(), 0.001);
        // The claim row's facultative part (SumTHPaid) is the 1000 of the mode 31 trial line,
        // beside the 4000 paid.
        assertEquals(1000, pay.getSumTHPaid(), 0.001);
    }

    /** report-07: a confirmed claim account whose payment row is of another operation type is not listed. */
    @Test
    public void report07ClaimPaymentOfOtherOperationType() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        sql("INSERT INTO PrpLdangerUnit (ClaimNo, DangerNo, CertiType, SumPaid) VALUES ('R07L002', 1, '3', 5000)");
        // The claim pays 5000, of which 2000 is ceded, under a settled claim account.
        sql("INSERT INTO FloRepay (PayNo, RepayNo, ClaimNo) VALUES ('R07L002', 'RR07L002', 'R07C002')");
        sql("INSERT INTO PrpLreinsTrial (ClaimNo, DangerNo, SerialNo, CertiType, ReinsMode, SumPaid) VALUES ('R07L002', 1, 1, '3', '31', 2000)");
        facAccount("OFC07R07A0000002", "C", "RR07L002", "2026-03-03", "1");
        // The payment row carries OptType 1 while the account has OptType 0, so it does not count
        // as the account's payment and the claim is not listed.
        sql("INSERT INTO PrpJreinsPayment (AccNo, OptType, AccType, AccKind) VALUES ('OFC07R07A0000002', '1', '10', 'C')");

        assertEquals("/result.jsp", web.post("/report/UIshouldPaymentQueryFacade.do", "endDate", "2026-03-31"));
        for (Object o : (List) web.attr("payQueryResultList")) {
            assertTrue(!"R07L002".equals(((com.sylarix.reins.out.ShouldPaymentQueryResult.PayQueryResultSchema) o).getPayNo()));
        }
    }
}
