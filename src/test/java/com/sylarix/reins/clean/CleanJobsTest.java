/*
 * Runs the clean-cut and floating-commission actions end to end. Each test logs in through
 * WebTestSupport, seeds treaty, section, item, band and premium or loss rows with plain SQL, then
 * posts form fields to a Struts action path. It then checks the page name, request attributes and
 * the FzTreatyAcc, FzAcc, FzTreatyClean and related rows the action wrote. The helpers sql, value
 * and number each open and close their own DBManager per call. Each test uses its own treaty
 * numbers so its queries never match another test's rows.
 */
package com.sylarix.reins.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;

public class CleanJobsTest {

    /** Runs statements on the test database through the program's own DBManager. */
    static void sql(String... statements) throws Exception {
        // Each call gets a new DBManager opened on the JNDI name from sysconst.REINS_JNDI and
        // closed in finally. A failed statement therefore still releases the connection before the
        // exception reaches the test.
        DBManager db = new DBManager();
        db.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            // Statements run in the order given. An exception on one skips the remaining
            // statements and propagates to the calling test.
            for (String s : statements) {
                db.executeUpdate(s);
            }
        } finally {
            db.close();
        }
    }

    /** The first column of the first row, null when there is no row. */
    static String value(String query) throws Exception {
        DBManager db = new DBManager();
        db.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            ResultSet rs = db.executeQuery(query);
            // Only the first row is read, so a query that can return several rows yields the first
            // column of whichever row the database returns first.
            return rs.next() ? rs.getString(1) : null;
        } finally {
            db.close();
        }
    }

    static double number(String query) throws Exception {
        String v = value(query);
        // A missing row gives NaN, which equals no expected number in assertEquals, so an absent
        // row fails the test. count(*) queries always return one row.
        return v == null ? Double.NaN : Double.parseDouble(v);
    }

    static WebTestSupport login() throws Exception {
        // Each call gives a fresh, already logged-in WebTestSupport, so tests share no session or
        // request state.
        return new WebTestSupport().login();
    }

    /**
     * A quota-share treaty with floating commission from 2024-01 on: items 02 (fixed commission
     * 25%) and 03 (tax 1%) in section A, bands 0-50% -> 35% and 50-100% -> 30% of the loss rate
     * paid/premium, premium 100000 and a paid loss of 40000 in February 2024.
     */
    static void floatTreaty(String treatyNo) throws Exception {
        // Seeds treaty, section A and items 02 and 03 with the two FhCommRate bands. It adds two
        // FsoBranchD rows: a premium P of 100000 on 2024-02-10 and a claim C of 40000 on
        // 2024-02-15. That gives a 40% loss rate in the 0-50 band. The treaty number is
        // concatenated into each statement, so every caller passes its own number to keep the rows
        // apart.
        sql("INSERT INTO FhTreaty (treatyNo, TreatyFormalNo, treatyName, treatyType, uwYear, stateFlag, currency, startDate,"
                        + " endDate, cleanMode, accPeriod, floatCommFlag, commRateCalStartDate, paidRateFormat, paidRateFormula)"
                        + " VALUES ('" + treatyNo + "', '" + treatyNo + "', 'float " + treatyNo + "', '21', '2024', '1', 'CNY',"
                        + " DATE '2024-01-01', DATE '2024-12-31', '0', 'M', '1', '202401', '0.00', '00')",
                "INSERT INTO FhSection (treatyNo, sectionNo, SectionCDesc, Currency) VALUES ('" + treatyNo + "', 'A', 'fire', 'CNY')",
                "INSERT INTO FhItem (TreatyNo, SectionNo, ItemNo, ItemRate) VALUES ('" + treatyNo + "', 'A', '02', 25)",
                "INSERT INTO FhItem (TreatyNo, SectionNo, ItemNo, ItemRate) VALUES ('" + treatyNo + "', 'A', '03', 1)",
                "INSERT INTO FhCommRate (treatyNo, serialNo, lowPaidRate, upperPaidRate, commRate) VALUES ('" + treatyNo + "', 1, 0, 50, 35)",
                "INSERT INTO FhCommRate (treatyNo, serialNo, lowPaidRate, upperPaidRate, commRate) VALUES ('" + treatyNo + "', 2, 50, 100, 30)",
                "INSERT INTO FsoBranchD (recertifyNo, treatyNo, sectionNo, payType, payDate, payValue, noTaxPremium, Currency, RiskCode, BusinessType1, PayCode, ComCode)"
                        + " VALUES ('P" + treatyNo + "', '" + treatyNo + "', 'A', 'P', DATE '2024-02-10', 100000, 100000, 'CNY', '0101', '01', '00000000', '00000000')",
                "INSERT INTO FsoBranchD (recertifyNo, treatyNo, sectionNo, payType, payDate, payValue, noTaxPremium, Currency, RiskCode, BusinessType1, PayCode, ComCode)"
                        + " VALUES ('C" + treatyNo + "', '" + treatyNo + "', 'A', 'C', DATE '2024-02-15', 40000, 0, 'CNY', '0101', '01', '00000000', '00000000')");
    }

    static String acc(String treatyNo, String accType, String accPeriod, String column) throws Exception {
        // Returns one column of the bill of a treaty, bill type and period, or null when no such
        // bill exists. Tests use the null to check that a bill was not written. Monthly bills use
        // periods ending in C, quarterly ones periods ending in Q.
        return value("SELECT " + column + " FROM FzTreatyAcc WHERE treatyNo = '" + treatyNo + "' AND accType = '" + accType
                + "' AND accperiod = '" + accPeriod + "'");
    }

    static double accNumber(String treatyNo, String accType, String accPeriod, String column) throws Exception {
        // Unlike number, a missing bill gives null to Double.parseDouble, which throws
        // NullPointerException instead of returning NaN.
        return Double.parseDouble(acc(treatyNo, accType, accPeriod, column));
    }

    /** clean-02: generating February 2024 writes the monthly bill from the loss rate 40% -> band 35%. */
    @Test
    public void clean02GenerateFloatingCommission() throws Exception {
        WebTestSupport web = login();
        floatTreaty("CF2024G01");
        // The run is requested for 2024-02M, and the resulting bill is stored as accType 01 under
        // the period 2024-02C.
        assertEquals("/result.jsp", web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen",
                "treatyNoS", "CF2024G01", "estimateAccPeriod", "2024-02M"));
        assertEquals("浮动手续费手工生成成功", web.attr("content"));
        // 40000 paid divided by 100000 premium gives 40%, which falls in the 0-50 band, so the
        // floating rate is that band's 35.
        assertEquals(40, accNumber("CF2024G01", "01", "2024-02C", "paidRate"), 0.001);
        assertEquals(35, accNumber("CF2024G01", "01", "2024-02C", "floatCommRate"), 0.001);
        assertEquals(100000, accNumber("CF2024G01", "01", "2024-02C", "rePremium"), 0.001);
        assertEquals(40000, accNumber("CF2024G01", "01", "2024-02C", "paidLoss"), 0.001);
        // 100000 x (35 - 25 - 1) / 100
        assertEquals(9000, accNumber("CF2024G01", "01", "2024-02C", "floatCommission"), 0.001);
        // finalCommission is the new floating commission less the preFloatCommission the action
        // found. The test reads that earlier value back instead of assuming 0.
        assertEquals(9000 - accNumber("CF2024G01", "01", "2024-02C", "preFloatCommission"),
                accNumber("CF2024G01", "01", "2024-02C", "finalCommission"), 0.001);
        assertEquals("2024", acc("CF2024G01", "01", "2024-02C", "uwYear"));
        // A freshly generated bill has ten zero flag characters. Its first character turns to 1
        // once the bill is settled, as clean02SettleAndDelete checks.
        assertEquals("0000000000", acc("CF2024G01", "01", "2024-02C", "flag"));
        // February is no quarter end: no quarterly bills
        assertNull(acc("CF2024G01", "02", "2024-01Q", "serialNo"));
    }

    /**
     * A quarter-end month also writes the quarterly bills 02 and 12; the monthly bill carries only the change
     * since the previous one; the loss rate is capped at 100 and takes the upper band.
     */
    @Test
    public void clean02QuarterEndAndChangeSincePreviousBill() throws Exception {
        WebTestSupport web = login();
        floatTreaty("CF2024G02");
        // February is generated first so the March run finds a previous bill, whose 9000 becomes
        // March's preFloatCommission.
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", "CF2024G02", "estimateAccPeriod", "2024-02M");
        // A second claim of 80000 in March raises the paid loss to 120000 against the unchanged
        // 100000 premium.
        sql("INSERT INTO FsoBranchD (recertifyNo, treatyNo, sectionNo, payType, payDate, payValue, noTaxPremium, Currency)"
                + " VALUES ('C2CF2024G02', 'CF2024G02', 'A', 'C', DATE '2024-03-20', 80000, 0, 'CNY')");
        assertEquals("/result.jsp", web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen",
                "treatyNoS", "CF2024G02", "estimateAccPeriod", "2024-03M"));
        // (40000 + 80000) / 100000 = 120% -> 100, band 50-100 -> 30%: 100000 x (30 - 26) / 100
        assertEquals(100, accNumber("CF2024G02", "01", "2024-03C", "paidRate"), 0.001);
        // 30 - 25 - 1 leaves 4 percent, and 4 percent of 100000 gives a cumulative floating
        // commission of 4000.
        assertEquals(4000, accNumber("CF2024G02", "01", "2024-03C", "floatCommission"), 0.001);
        assertEquals(9000, accNumber("CF2024G02", "01", "2024-03C", "preFloatCommission"), 0.001);
        // 4000 - 9000 = -5000, so the March monthly bill carries only the change since February,
        // here a refund.
        assertEquals(-5000, accNumber("CF2024G02", "01", "2024-03C", "finalCommission"), 0.001);
        // March closes the first quarter, so both quarterly bills 02 and 12 of 2024-01Q are
        // written. Each carries the cumulative 4000, not the monthly change.
        assertEquals(4000, accNumber("CF2024G02", "02", "2024-01Q", "floatCommission"), 0.001);
        assertEquals(4000, accNumber("CF2024G02", "12", "2024-01Q", "floatCommission"), 0.001);
    }

    /** Rules that refuse a run: a period already generated, a period before the floating start, no treaty given. */
    @Test
    public void clean02RefusesRepeatEarlyPeriodAndMissingTreaty() throws Exception {
        WebTestSupport web = login();
        floatTreaty("CF2024G03");
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", "CF2024G03", "estimateAccPeriod", "2024-02M");
        // The bill count after one good run is the baseline that every refused run below must
        // leave unchanged.
        double before = number("SELECT count(*) FROM FzTreatyAcc WHERE treatyNo = 'CF2024G03'");

        // Running the same period again is refused. The refusal is seen in the exception Struts
        // stores on the request, not in the forward path.
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", "CF2024G03", "estimateAccPeriod", "2024-02M");
        Exception e = (Exception) web.request.getAttribute("org.apache.struts.action.EXCEPTION");
        assertTrue(e.getMessage(), e.getMessage().contains("不能重复生成"));

        // 2023-12 lies before the treaty's commRateCalStartDate of 202401, so this run is refused
        // as a period in which floating is not allowed.
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", "CF2024G03", "estimateAccPeriod", "2023-12M");
        e = (Exception) web.request.getAttribute("org.apache.struts.action.EXCEPTION");
        assertTrue(e.getMessage(), e.getMessage().contains("不允许浮动"));
        assertEquals(before, number("SELECT count(*) FROM FzTreatyAcc WHERE treatyNo = 'CF2024G03'"), 0);

        // An empty treaty number only has to produce some exception, and no bill may appear for
        // the seeded treaty.
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", "", "estimateAccPeriod", "2024-04M");
        assertNotNull(web.request.getAttribute("org.apache.struts.action.EXCEPTION"));
        assertEquals(before, number("SELECT count(*) FROM FzTreatyAcc WHERE treatyNo = 'CF2024G03'"), 0);
    }

    /** With reinsurer bands (FhCommRateSub) the rate is the share-weighted rate of each reinsurer's band. */
    @Test
    public void clean02ReinsurerWeightedRate() throws Exception {
        WebTestSupport web = login();
        floatTreaty("CF2024G04");
        // R1 holds 60% and R2 40% of section A, each with its own bands in FhCommRateSub. The
        // treaty-level FhCommRate bands from floatTreaty stay in place, but the bill shows the
        // weighted reinsurer rate, not 35.
        sql("INSERT INTO FhSectionReins (treatyNo, SectionNo, ReinsCode, ReinsName, ShareRate, CommRate) VALUES ('CF2024G04', 'A', 'R1', 'R one', 60, 24)",
                "INSERT INTO FhSectionReins (treatyNo, SectionNo, ReinsCode, ReinsName, ShareRate, CommRate) VALUES ('CF2024G04', 'A', 'R2', 'R two', 40, 26)",
                "INSERT INTO FhCommRateSub (TreatyNo, ReinsCode, SerialNo, LowPaidRate, UpperPaidRate, CommRate, Flag) VALUES ('CF2024G04', 'R1', 1, 0, 50, 20, '00')",
                "INSERT INTO FhCommRateSub (TreatyNo, ReinsCode, SerialNo, LowPaidRate, UpperPaidRate, CommRate, Flag) VALUES ('CF2024G04', 'R2', 1, 0, 50, 25, '00')",
                "INSERT INTO FhCommRateSub (TreatyNo, ReinsCode, SerialNo, LowPaidRate, UpperPaidRate, CommRate, Flag) VALUES ('CF2024G04', 'R2', 2, 50, 100, 10, '00')");
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", "CF2024G04", "estimateAccPeriod", "2024-02M");
        // (20 x 60 + 25 x 40) / 100 = 22
        assertEquals(22, accNumber("CF2024G04", "01", "2024-02C", "floatCommRate"), 0.001);
        // 22 - 25 - 1 = -4 percent of 100000, or -4000. A weighted rate below the fixed commission
        // plus tax gives a negative floating commission.
        assertEquals(100000 * (22 - 25 - 1) / 100.0, accNumber("CF2024G04", "01", "2024-02C", "floatCommission"), 0.001);
        // The second flag character is 1 here against 0 in the bill without reinsurer bands.
        assertEquals("0100000000", acc("CF2024G04", "01", "2024-02C", "flag"));
        // At 40%, R2's 0-50 band is the matched one and its Flag becomes 10, while R2's unmatched
        // 50-100 band keeps 00.
        assertEquals("10", value("SELECT Flag FROM FhCommRateSub WHERE TreatyNo = 'CF2024G04' AND ReinsCode = 'R2' AND SerialNo = 1"));
        assertEquals("00", value("SELECT Flag FROM FhCommRateSub WHERE TreatyNo = 'CF2024G04' AND ReinsCode = 'R2' AND SerialNo = 2"));
        // R1 has a single band row, so this reads the weighted rate 22 that was written back into
        // its CommRate2.
        assertEquals(22, number("SELECT CommRate2 FROM FhCommRateSub WHERE TreatyNo = 'CF2024G04' AND ReinsCode = 'R1'"), 0.001);
    }

    /** Settling confirms the unconfirmed bills of the period (monthly and quarterly); deleting removes only unconfirmed ones. */
    @Test
    public void clean02SettleAndDelete() throws Exception {
        WebTestSupport web = login();
        floatTreaty("CF2024G05");
        // March and April are generated without a February bill. March is a quarter end, so
        // 2024-01Q quarterly bills are written too.
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", "CF2024G05", "estimateAccPeriod", "2024-03M");
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", "CF2024G05", "estimateAccPeriod", "2024-04M");
        // Settling March confirms its monthly bill and the 2024-01Q quarterly bill by setting
        // their first flag character to 1. April's bill stays unconfirmed.
        assertEquals("/result.jsp", web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "settle",
                "treatyNoS", "CF2024G05", "estimateAccPeriod", "2024-03M"));
        assertEquals("浮动手续费确认成功", web.attr("content"));
        assertEquals("1000000000", acc("CF2024G05", "01", "2024-03C", "flag"));
        assertEquals("1000000000", acc("CF2024G05", "02", "2024-01Q", "flag"));
        assertEquals("0000000000", acc("CF2024G05", "01", "2024-04C", "flag"));

        // Deleting the settled March period leaves its bill in place, while deleting April removes
        // it. The message checked below comes from the April call.
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "delete", "treatyNoS", "CF2024G05", "estimateAccPeriod", "2024-03M");
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "delete", "treatyNoS", "CF2024G05", "estimateAccPeriod", "2024-04M");
        assertEquals("浮动手续费信息删除成功", web.attr("content"));
        assertNotNull(acc("CF2024G05", "01", "2024-03C", "serialNo"));
        assertNull(acc("CF2024G05", "01", "2024-04C", "serialNo"));
    }

    /** The section detail of a monthly bill: premium and paid loss per section with commission and tax. */
    @Test
    public void clean02SectionDetail() throws Exception {
        WebTestSupport web = login();
        floatTreaty("CF2024G06");
        // This action takes treatyNo and accpPeriod, not treatyNoS and estimateAccPeriod, with the
        // bill-style period 2024-02C. No Gen run comes before it.
        assertEquals("/result.jsp", web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "showSectionDetail",
                "treatyNo", "CF2024G06", "accpPeriod", "2024-02C"));
        List list = (List) web.attr("treatyDtoList");
        assertEquals(1, list.size());
        com.sylarix.reins.clean.dto.custom.TreatyCleanDto d = (com.sylarix.reins.clean.dto.custom.TreatyCleanDto) list.get(0);
        assertEquals("A", d.getSectionno());
        assertEquals(100000, d.getRePremium(), 0.001);
        assertEquals(40000, d.getPaidLoss(), 0.001);
        // Commission is item 02's 25% and tax item 03's 1% of the 100000 premium, or 25000 and
        // 1000.
        assertEquals(25000, d.getCommission(), 0.001);
        assertEquals(1000, d.getTax(), 0.001);
    }

    /** clean-02 period picker: the period starts the day after the previous period's end, or is the saved one. */
    @Test
    public void clean02PeriodPicker() throws Exception {
        WebTestSupport web = login();
        floatTreaty("CF2024G07");
        // Saved period states exist for 2024-02Q, ending 2024-06-20, and 2024-04Q, spanning
        // 2024-10-05 to 2024-12-31. 2024-03Q has none.
        sql("INSERT INTO FhPeriodState (TreatyNo, SectionNo, AccPeriod, StartDate, EndDate, StateFlag) VALUES ('CF2024G07', 'A', '2024-02Q', DATE '2024-04-01', DATE '2024-06-20', '1')",
                "INSERT INTO FhPeriodState (TreatyNo, SectionNo, AccPeriod, StartDate, EndDate, StateFlag) VALUES ('CF2024G07', 'A', '2024-04Q', DATE '2024-10-05', DATE '2024-12-31', '1')");
        assertEquals("/result.jsp", web.post("/clean/UIFloatPeriodStateFacade.do", "treatyNoS", "CF2024G07", "refNo", "x",
                "accType", "TB", "accKind", "I", "sectionNo", "A", "estimateAccPeriod", "2024-03Q"));
        // For the unsaved 2024-03Q the start is the day after the previous period's end of
        // 2024-06-20. The end is the calendar quarter's last day, 2024-09-30.
        assertEquals("2024-06-21", web.attr("startDate"));
        assertEquals("2024-09-30", web.attr("endDate"));
        assertTrue(String.valueOf(web.attr("accPeriodSerial")).contains("2024-05M"));
        web.post("/clean/UIFloatPeriodStateFacade.do", "treatyNoS", "CF2024G07", "refNo", "x",
                "accType", "TB", "accKind", "I", "sectionNo", "A", "estimateAccPeriod", "2024-04Q");
        // A saved period state comes back with its stored start and end dates rather than
        // recomputed ones.
        assertEquals("2024-10-05", web.attr("startDate"));
        assertEquals("2024-12-31", web.attr("endDate"));
    }

    /** clean-03: the batch hit by URL writes last month's floating-commission bill once per qualifying treaty. */
    @Test
    public void clean03AutoFloatingCommission() throws Exception {
        WebTestSupport web = login();
        floatTreaty("CF2024A01");
        // This second treaty has floatCommFlag 0, so the batch must write no bill for it.
        sql("INSERT INTO FhTreaty (treatyNo, TreatyFormalNo, treatyName, treatyType, uwYear, stateFlag, currency, startDate,"
                + " floatCommFlag, commRateCalStartDate, paidRateFormat, paidRateFormula)"
                + " VALUES ('CF2024A02', 'CF2024A02', 'no float', '21', '2024', '1', 'CNY', DATE '2024-01-01', '0', '202401', '0.00', '00')");
        // The batch bills the month before today, so the expected period is computed the same way.
        // Which quarterly assertion applies depends on the day the test runs.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        String month = new SimpleDateFormat("yyyy-MM").format(c.getTime());
        assertEquals("/result.jsp", web.post("/clean/AutoGenFloatCommFacade.do"));
        assertNull(web.request.getAttribute("org.apache.struts.action.EXCEPTION"));
        assertEquals(9000, accNumber("CF2024A01", "01", month + "C", "floatCommission"), 0.001);
        assertEquals(35, accNumber("CF2024A01", "01", month + "C", "floatCommRate"), 0.001);
        assertNull(value("SELECT serialNo FROM FzTreatyAcc WHERE treatyNo = 'CF2024A02'"));
        int m = c.get(Calendar.MONTH) + 1;
        // Quarter number by integer division: for m = 11, (11 + 2) / 3 = 4, giving for example
        // 2024-04Q. The leading 0 is written literally, which suffices because the quarter is
        // never above 4.
        String quarter = c.get(Calendar.YEAR) + "-0" + ((m + 2) / 3) + "Q";
        // A quarterly 02 bill is expected only when last month closed a quarter. trimmed turns the
        // stored decimal text into a whole-number string so it compares with "9000".
        assertEquals(m % 3 == 0 ? "9000" : null, trimmed(acc("CF2024A01", "02", quarter, "floatCommission")));
        // a second run in the same month adds nothing
        web.post("/clean/AutoGenFloatCommFacade.do");
        assertEquals(1, number("SELECT count(*) FROM FzTreatyAcc WHERE treatyNo = 'CF2024A01' AND accType = '01'"), 0);
    }

    static String trimmed(String n) {
        // The long cast truncates toward zero, so 9000.7 becomes 9000. A null value passes through
        // unchanged, so a missing bill compares equal to null.
        return n == null ? null : String.valueOf((long) Double.parseDouble(n));
    }

    /** Shows what the page shows as the error, for a failing assertion. */
    static void assertDone(WebTestSupport web) {
        // Struts stores the handled exception under this request attribute. Rethrowing its stack
        // trace as an AssertionError shows the action's own failure instead of a later unrelated
        // mismatch.
        Object e = web.request.getAttribute("org.apache.struts.action.EXCEPTION");
        if (e != null) {
            java.io.StringWriter w = new java.io.StringWriter();
            ((Throwable) e).printStackTrace(new java.io.PrintWriter(w));
            throw new AssertionError(w.toString());
        }
    }

    /**
     * A treaty whose clean-cut (serial 1, period 2024-12C) gives a profit commission of 10000 (item 41) to share
     * between reinsurers CLR1 60% and CLR2 40%.
     */
    static void cleanCutTreaty(WebTestSupport web, String treatyNo) throws Exception {
        // The clean-cut builds on the treaty's December floating-commission bill, written through
        // the program's own action rather than by SQL.
        floatTreaty(treatyNo);
        // the treaty account of December, through the program's own floating-commission job
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", treatyNo, "estimateAccPeriod", "2024-12M");
        // This stops at once if generating the December bill failed.
        assertDone(web);
        // MERGE with KEY upserts the reinsurer and accounting item rows, because every call seeds
        // them again for another treaty. Rows tied to this treaty use plain INSERT.
        sql("MERGE INTO PrpDReins (ReinsCode, LongName, ShortName, ReinsType, ValidStatus) KEY (ReinsCode) VALUES ('CLR1', 'Clean Re One', 'CR1', '1', '1')",
                "MERGE INTO PrpDReins (ReinsCode, LongName, ShortName, ReinsType, ValidStatus) KEY (ReinsCode) VALUES ('CLR2', 'Clean Re Two', 'CR2', '1', '1')",
                "MERGE INTO PrpDaccItem (AccItemCode, AccYear, PositiveCName, PositiveEName, ItemPlace, NegativeCName, NegativeEName, ValidStatus) KEY (AccItemCode, AccYear)"
                        + " VALUES ('41', '2005', '纯益手续费', 'Profit Commission', 'D', '纯益手续费', 'Profit Commission', '1')",
                "INSERT INTO FhReins (treatyNo, reinsCode, reinsName, shareRate) VALUES ('" + treatyNo + "', 'CLR1', 'Clean Re One', 60)",
                "INSERT INTO FhReins (treatyNo, reinsCode, reinsName, shareRate) VALUES ('" + treatyNo + "', 'CLR2', 'Clean Re Two', 40)",
                "INSERT INTO FhSectionReins (treatyNo, SectionNo, ReinsCode, ReinsName, ShareRate, CommRate, ProCommRate, Flag) VALUES ('" + treatyNo + "', 'A', 'CLR1', 'Clean Re One', 60, 25, 20, '10')",
                "INSERT INTO FhSectionReins (treatyNo, SectionNo, ReinsCode, ReinsName, ShareRate, CommRate, ProCommRate, Flag) VALUES ('" + treatyNo + "', 'A', 'CLR2', 'Clean Re Two', 40, 25, 20, '10')",
                "INSERT INTO FzTreatyClean (treatyNo, serialNo, sectionNo, accPeriod, yearMonth, currency, itemNo, itemName, itemValue, itemValue1, flag)"
                        + " VALUES ('" + treatyNo + "', 1, 'A', '2024-12C', '2024-12', 'CNY', '41', '纯益手续费', 10000, 0, '1000000010')");
    }

    /** clean-01: generating the clean-cut bills of two ticked treaties shares each profit commission between the reinsurers. */
    @Test
    public void clean01GenerateCleanCutBills() throws Exception {
        WebTestSupport web = login();
        cleanCutTreaty(web, "CQ2024C01");
        cleanCutTreaty(web, "CQ2024C07");
        // Repeated parameter names form parallel arrays: the i-th CheckFlag, serialNo and treatyNo
        // together describe the i-th ticked treaty.
        assertEquals("/result.jsp", web.post("/genAcctreatyClean.do", "actionType", "insert",
                "CheckFlag", "Y", "CheckFlag", "Y", "serialNo", "1", "serialNo", "1", "treatyNo", "CQ2024C01", "treatyNo", "CQ2024C07"));
        assertDone(web);
        // There is one success line per treaty, each ending in <br>, in the order the treaties
        // were posted.
        assertEquals("CQ2024C01账单生成成功！<br>CQ2024C07账单生成成功！<br>", web.attr("content"));
        // The profit commission of 10000 is split by share: CLR1 at 60% gets -6000 and CLR2 at 40%
        // gets -4000. Each is booked as the negative balance of an accType 14 bill of kind Q.
        assertEquals(-4000, number("SELECT Balance FROM FzAcc WHERE treatyNo = 'CQ2024C07' AND ReinsCode = 'CLR2' AND accType = '14' AND AccKind = 'Q'"), 0.001);
        assertEquals(-6000, number("SELECT Balance FROM FzAcc WHERE treatyNo = 'CQ2024C01' AND ReinsCode = 'CLR1' AND accType = '14' AND AccKind = 'Q'"), 0.001);
        assertEquals(-4000, number("SELECT Balance FROM FzAcc WHERE treatyNo = 'CQ2024C01' AND ReinsCode = 'CLR2' AND accType = '14' AND AccKind = 'Q'"), 0.001);
        // Generating the bills turns the clean-cut's second flag character from 0 to 1.
        assertEquals("1100000010", value("SELECT flag FROM FzTreatyClean WHERE treatyNo = 'CQ2024C01'"));
        String accNo = value("SELECT accNo FROM FzAcc WHERE treatyNo = 'CQ2024C01' AND ReinsCode = 'CLR1' AND accType = '14'");
        assertEquals("2024-12C", value("SELECT AccPeriod FROM FzAcc WHERE accNo = '" + accNo + "'"));
        // Item 41 on CLR1's bill holds the positive 6000, while the bill and its plan both carry
        // -6000.
        assertEquals(6000, number("SELECT ItemValue FROM FzItem WHERE accNo = '" + accNo + "' AND itemCode = '41'"), 0.001);
        assertEquals(-6000, number("SELECT Balance FROM FzPlanMain WHERE accNo = '" + accNo + "'"), 0.001);
        // the payable detail bills of each reinsurer, by risk
        assertTrue(number("SELECT count(*) FROM FzPayAcc WHERE accNo = '" + accNo + "'") > 0);
    }

    /**
     * A later version of the clean-cut is billed for its change against the previous version; a treaty without
     * reinsurers gets no bill and its clean-cut is only marked done; an unticked treaty is left alone.
     */
    @Test
    public void clean01VersionChangeAndNoBill() throws Exception {
        WebTestSupport web = login();
        cleanCutTreaty(web, "CQ2024C02");
        // Version 2 of the clean-cut raises the profit commission from 10000 to 15000.
        sql("INSERT INTO FzTreatyClean (treatyNo, serialNo, sectionNo, accPeriod, yearMonth, currency, itemNo, itemName, itemValue, itemValue1, flag)"
                + " VALUES ('CQ2024C02', 2, 'A', '2024-12C', '2024-12', 'CNY', '41', '纯益手续费', 15000, 0, '1000000010')");
        web.post("/genAcctreatyClean.do", "actionType", "insert", "treatyNo", "CQ2024C02", "CheckFlag", "Y", "serialNo", "2");
        assertDone(web);
        // Only the 5000 difference is billed: 60% gives -3000 and 40% gives -2000.
        assertEquals(-3000, number("SELECT Balance FROM FzAcc WHERE treatyNo = 'CQ2024C02' AND ReinsCode = 'CLR1' AND accType = '14'"), 0.001);
        assertEquals(-2000, number("SELECT Balance FROM FzAcc WHERE treatyNo = 'CQ2024C02' AND ReinsCode = 'CLR2' AND accType = '14'"), 0.001);

        cleanCutTreaty(web, "CQ2024C06");
        // With its FhReins rows deleted, the treaty has no reinsurer to bill.
        sql("DELETE FROM FhReins WHERE treatyNo = 'CQ2024C06'");
        // CheckFlag N leaves the treaty unticked, so the result is an empty message and an
        // unchanged clean-cut flag.
        web.post("/genAcctreatyClean.do", "actionType", "insert", "treatyNo", "CQ2024C06", "CheckFlag", "N", "serialNo", "1");
        assertEquals("", web.attr("content"));
        assertEquals("1000000010", value("SELECT flag FROM FzTreatyClean WHERE treatyNo = 'CQ2024C06'"));
        // Once ticked, the treaty is reported as needing no bill. Flag characters two and three
        // both become 1, and no accType 14 bill is written.
        web.post("/genAcctreatyClean.do", "actionType", "insert", "treatyNo", "CQ2024C06", "CheckFlag", "Y", "serialNo", "1");
        assertDone(web);
        assertEquals("CQ2024C06无需账单生成！<br>", web.attr("content"));
        assertEquals("1110000010", value("SELECT flag FROM FzTreatyClean WHERE treatyNo = 'CQ2024C06'"));
        assertNull(value("SELECT accNo FROM FzAcc WHERE treatyNo = 'CQ2024C06' AND accType = '14'"));
    }

    /** Settling confirms the bills into payment fees; deleting removes the treaty's bills and reopens the clean-cut. */
    @Test
    public void clean01SettleAndDelete() throws Exception {
        WebTestSupport web = login();
        cleanCutTreaty(web, "CQ2024C03");
        web.post("/genAcctreatyClean.do", "actionType", "insert", "treatyNo", "CQ2024C03", "CheckFlag", "Y", "serialNo", "1");
        assertDone(web);
        // Settling confirms the bills into payment fees.
        assertEquals("/result.jsp", web.post("/genAcctreatyClean.do", "actionType", "settleAcc",
                "treatyNo", "CQ2024C03", "CheckFlag", "Y", "serialNo", "1"));
        assertDone(web);
        assertEquals("账单确认成功!", web.attr("content"));
        assertEquals("1110000010", value("SELECT flag FROM FzTreatyClean WHERE treatyNo = 'CQ2024C03'"));
        // The minimum of the first flag character is 1 only when every accType 14 bill of the
        // treaty is settled.
        assertEquals("1", value("SELECT min(substr(Flag, 1, 1)) FROM FzAcc WHERE treatyNo = 'CQ2024C03' AND accType = '14'"));
        // The PlanFee values add up to -10000: CLR1's -6000 plus CLR2's -4000.
        assertEquals(-10000, number("SELECT sum(PlanFee) FROM PrpJreinsFee WHERE treatyNo = 'CQ2024C03' AND accType = '14'"), 0.001);

        cleanCutTreaty(web, "CQ2024C04");
        web.post("/genAcctreatyClean.do", "actionType", "insert", "treatyNo", "CQ2024C04", "CheckFlag", "Y", "serialNo", "1");
        // deleteAcc needs no serialNo. It removes the treaty's bills and payable details and
        // returns the clean-cut flag to its ungenerated value, 1000000010.
        assertEquals("/result.jsp", web.post("/genAcctreatyClean.do", "actionType", "deleteAcc", "treatyNo", "CQ2024C04", "CheckFlag", "Y"));
        assertDone(web);
        assertEquals("账单删除成功!", web.attr("content"));
        assertNull(value("SELECT accNo FROM FzAcc WHERE treatyNo = 'CQ2024C04' AND accType = '14'"));
        assertNull(value("SELECT accNo FROM FzPayAcc WHERE treatyNo = 'CQ2024C04' AND accType = '14'"));
        assertEquals("1000000010", value("SELECT flag FROM FzTreatyClean WHERE treatyNo = 'CQ2024C04'"));
    }

    /** The bill list, the payable details of a treaty and period or of one bill, and the printed bill. */
    @Test
    public void clean01ListShowAndPrint() throws Exception {
        WebTestSupport web = login();
        cleanCutTreaty(web, "CQ2024C05");
        web.post("/genAcctreatyClean.do", "actionType", "insert", "treatyNo", "CQ2024C05", "CheckFlag", "Y", "serialNo", "1");
        String accNo = value("SELECT accNo FROM FzAcc WHERE treatyNo = 'CQ2024C05' AND ReinsCode = 'CLR1' AND accType = '14'");

        // treatyNoSign = asks for an exact treaty match. With one bill per reinsurer, the list has
        // 2 rows.
        assertEquals("/result.jsp", web.post("/genAcctreatyClean.do", "actionType", "view", "type", "view",
                "treatyNo", "CQ2024C05", "treatyNoSign", "="));
        assertDone(web);
        assertEquals(2, ((List) web.attr("myFzAccDtoListForm")).size());

        web.post("/genAcctreatyClean.do", "actionType", "showByTreatyNo", "treatyNo", "CQ2024C05", "accPeriod", "2024-12C");
        assertDone(web);
        List all = (List) web.attr("accDetailQueryListForm");
        web.post("/genAcctreatyClean.do", "actionType", "showByAccNo", "accNo", accNo);
        List one = (List) web.attr("accDetailQueryListForm");
        // The details for the whole treaty and period cover both reinsurers, so there are more of
        // them than for CLR1's bill alone.
        assertTrue(one.size() > 0 && all.size() > one.size());
        assertEquals("showByAccNo", web.attr("actionType"));

        // The print actions take the parameter AccNo with a capital A, unlike showByAccNo's accNo.
        assertEquals("/result.jsp", web.post("/genAcctreatyClean.do", "actionType", "printProfit", "AccNo", accNo));
        assertDone(web);
        assertEquals(accNo, ((com.sylarix.reins.common.dto.domain.FzAccDto) web.attr("fzAccDto")).getAccNo());
        web.post("/genAcctreatyClean.do", "actionType", "printOne", "AccNo", accNo);
        assertDone(web);
        assertEquals("profit", web.attr("printFlag"));
    }

    /** clean-02: a second section without fixed commission or tax items shows no commission and no tax. */
    @Test
    public void clean02SectionDetailWithoutItems() throws Exception {
        WebTestSupport web = login();
        floatTreaty("CF2024G08");
        // Section B has a premium of 50000 but no FhItem rows, so its commission and tax come out
        // as 0.
        sql("INSERT INTO FhSection (treatyNo, sectionNo, SectionCDesc, Currency) VALUES ('CF2024G08', 'B', 'marine', 'CNY')",
                "INSERT INTO FsoBranchD (recertifyNo, treatyNo, sectionNo, payType, payDate, payValue, noTaxPremium, Currency, RiskCode, BusinessType1, PayCode, ComCode)"
                        + " VALUES ('PBCF2024G08', 'CF2024G08', 'B', 'P', DATE '2024-02-12', 50000, 50000, 'CNY', '0101', '01', '00000000', '00000000')");
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "showSectionDetail", "treatyNo", "CF2024G08", "accpPeriod", "2024-02C");
        assertDone(web);
        List list = (List) web.attr("treatyDtoList");
        // Index 1 relies on section B being listed after section A.
        com.sylarix.reins.clean.dto.custom.TreatyCleanDto b = (com.sylarix.reins.clean.dto.custom.TreatyCleanDto) list.get(1);
        assertEquals("B", b.getSectionno());
        assertEquals(50000, b.getRePremium(), 0.001);
        assertEquals(0, b.getCommission(), 0.001);
        assertEquals(0, b.getTax(), 0.001);
    }

    /** clean-01: the payable details of a treaty and period without bills are an empty list. */
    @Test
    public void clean01ShowDetailsWithoutBills() throws Exception {
        WebTestSupport web = login();
        // CQ2024C08 is never seeded, so the result is an empty list instead of null or an
        // exception.
        assertEquals("/result.jsp", web.post("/genAcctreatyClean.do", "actionType", "showByTreatyNo",
                "treatyNo", "CQ2024C08", "accPeriod", "2024-12C"));
        assertDone(web);
        assertTrue(((List) web.attr("accDetailQueryListForm")).isEmpty());
    }

    /** clean-02: a treaty in state 6 is left out of the section detail while other treaties are not in state 6. */
    @Test
    public void clean02SectionDetailLeavesOutStateSixTreaty() throws Exception {
        WebTestSupport web = login();
        floatTreaty("CF2024G09");
        // Putting the only treaty into state 6 empties the section detail list.
        sql("UPDATE FhTreaty SET stateFlag = '6' WHERE treatyNo = 'CF2024G09'");
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "showSectionDetail", "treatyNo", "CF2024G09", "accpPeriod", "2024-02C");
        assertDone(web);
        assertTrue(((List) web.attr("treatyDtoList")).isEmpty());
    }

    /** clean-01: settling the clean-cut bills marks the reinsurers' detail bills settled as well as the bills. */
    @Test
    public void clean01SettleMarksReinsurerBillsSettled() throws Exception {
        WebTestSupport web = login();
        cleanCutTreaty(web, "CQ2024C09");
        // With FhFinalReins rows added, generation writes FzReinsAcc detail bills. The other
        // clean-cut tests seed no FhFinalReins rows.
        sql("INSERT INTO FhFinalReins (treatyNo, ReinsCode, ReinsName, FReinsCode, FReinsName, ShareRate) VALUES ('CQ2024C09', 'CLR1', 'Clean Re One', 'CLR1', 'Clean Re One', 60)",
                "INSERT INTO FhFinalReins (treatyNo, ReinsCode, ReinsName, FReinsCode, FReinsName, ShareRate) VALUES ('CQ2024C09', 'CLR2', 'Clean Re Two', 'CLR2', 'Clean Re Two', 40)");
        web.post("/genAcctreatyClean.do", "actionType", "insert", "treatyNo", "CQ2024C09", "CheckFlag", "Y", "serialNo", "1");
        assertDone(web);
        assertTrue(number("SELECT count(*) FROM FzReinsAcc WHERE treatyNo = 'CQ2024C09' AND accType = '14'") > 0);
        web.post("/genAcctreatyClean.do", "actionType", "settleAcc", "treatyNo", "CQ2024C09", "CheckFlag", "Y", "serialNo", "1");
        assertDone(web);
        // The minimum of the first flag character is 1 only when every FzReinsAcc detail bill was
        // settled together with the bills.
        assertEquals("1", value("SELECT min(substr(flag, 1, 1)) FROM FzReinsAcc WHERE treatyNo = 'CQ2024C09' AND accType = '14'"));
    }

    /** A later month whose loss rate (60%) falls in another band marks only that band of each reinsurer as the matched one. */
    @Test
    public void clean02ReinsurerBandMovesInLaterMonth() throws Exception {
        WebTestSupport web = login();
        floatTreaty("CF2024G10");
        // A March claim of 20000 on top of February's 40000 gives 60000 / 100000 = 60%, which
        // falls in each reinsurer's 50-100 band.
        sql("INSERT INTO FhSectionReins (treatyNo, SectionNo, ReinsCode, ReinsName, ShareRate, CommRate) VALUES ('CF2024G10', 'A', 'R1', 'R one', 60, 24)",
                "INSERT INTO FhSectionReins (treatyNo, SectionNo, ReinsCode, ReinsName, ShareRate, CommRate) VALUES ('CF2024G10', 'A', 'R2', 'R two', 40, 26)",
                "INSERT INTO FhCommRateSub (TreatyNo, ReinsCode, SerialNo, LowPaidRate, UpperPaidRate, CommRate, Flag) VALUES ('CF2024G10', 'R1', 1, 0, 50, 20, '00')",
                "INSERT INTO FhCommRateSub (TreatyNo, ReinsCode, SerialNo, LowPaidRate, UpperPaidRate, CommRate, Flag) VALUES ('CF2024G10', 'R1', 2, 50, 100, 18, '00')",
                "INSERT INTO FhCommRateSub (TreatyNo, ReinsCode, SerialNo, LowPaidRate, UpperPaidRate, CommRate, Flag) VALUES ('CF2024G10', 'R2', 1, 0, 50, 25, '00')",
                "INSERT INTO FhCommRateSub (TreatyNo, ReinsCode, SerialNo, LowPaidRate, UpperPaidRate, CommRate, Flag) VALUES ('CF2024G10', 'R2', 2, 50, 100, 10, '00')",
                "INSERT INTO FsoBranchD (recertifyNo, treatyNo, sectionNo, payType, payDate, payValue, noTaxPremium, Currency, RiskCode, BusinessType1, PayCode, ComCode)"
                        + " VALUES ('C2CF2024G10', 'CF2024G10', 'A', 'C', DATE '2024-03-15', 20000, 0, 'CNY', '0101', '01', '00000000', '00000000')");
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", "CF2024G10", "estimateAccPeriod", "2024-02M");
        // February's run first marks each reinsurer's 0-50 band, so March has to move the mark.
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", "CF2024G10", "estimateAccPeriod", "2024-03M");
        assertDone(web);
        assertEquals(60, accNumber("CF2024G10", "01", "2024-03C", "paidRate"), 0.001);
        // A minimum SerialNo of 2 among Flag 10 rows shows band 1 no longer carries the mark.
        assertEquals("2", value("SELECT min(SerialNo) FROM FhCommRateSub WHERE TreatyNo = 'CF2024G10' AND ReinsCode = 'R1' AND Flag = '10'"));
        assertEquals("2", value("SELECT min(SerialNo) FROM FhCommRateSub WHERE TreatyNo = 'CF2024G10' AND ReinsCode = 'R2' AND Flag = '10'"));
        // Exactly two marked bands across both reinsurers means one each, so February's marks were
        // cleared when March's were set.
        assertEquals(2, number("SELECT count(*) FROM FhCommRateSub WHERE TreatyNo = 'CF2024G10' AND Flag = '10'"), 0);
    }
}
