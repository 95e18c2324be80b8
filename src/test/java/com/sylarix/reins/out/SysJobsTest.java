/*
 * Runs the off-line cession calculation the way the servlet's timer would, then checks the rows it
 * leaves in the test database. Each test first inserts policy and danger-unit rows with sql. It
 * then runs the servlet's timer task once through runTimerTaskOnce and reads single values back
 * with one. Both database helpers open a fresh connection on every call, and JDBC connections
 * auto-commit by default. So inserted rows are committed before the job reads them, and the job's
 * writes are visible to the later queries.
 */
package com.sylarix.reins.out;

import static org.junit.Assert.assertEquals;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.out.ui.control.action.OffLineCalServlet;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.TimerTask;
import org.junit.Test;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

public class SysJobsTest {

    /** Runs a statement on the test database; values go in as parameters. */
    static void sql(String sql, Object... values) throws Exception {
        // Every call opens and closes its own connection, using the URL from the db.reins.url
        // system property and fixed credentials. Nothing is shared between calls.
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC placeholders are numbered from 1, so values[i] binds to the (i + 1)th
                // question mark. Passing too few values leaves a placeholder unbound, and the
                // statement then fails.
                ps.setObject(i + 1, values[i]);
            }
            // execute accepts any kind of statement, and its result is ignored, so INSERT and
            // other statements all go through this one helper.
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
                // Only the first row is read. getString returns numbers and dates as text, which
                // is why callers compare against strings like "1" or parse the result with
                // Double.parseDouble.
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /** Starts the servlet with the web.xml init-params (its first run is left for later), runs its timer task once, stops it. */
    static void runTimerTaskOnce() throws Exception {
        // The servlet gets the same init parameters as web.xml, so init follows its real start-up
        // path.
        OffLineCalServlet servlet = new OffLineCalServlet();
        MockServletConfig config = new MockServletConfig(new MockServletContext(), "OffLineCalServlet");
        config.addInitParameter("ExePeriod", "86400");
        config.addInitParameter("BeginTime", "23:59:59");
        servlet.init(config);
        try {
            // The task sits in the private field schedulerTimerTask and is read by reflection. It
            // then runs synchronously on the test thread instead of waiting on the timer. Renaming
            // that field makes this helper fail with NoSuchFieldException.
            Field field = OffLineCalServlet.class.getDeclaredField("schedulerTimerTask");
            field.setAccessible(true);
            ((TimerTask) field.get(servlet)).run();
        } finally {
            // Because destroy sits in finally, the servlet is shut down whether the task succeeds
            // or throws.
            servlet.destroy();
        }
    }

    /**
     * sys-01: the off-line cession calculation started from the servlet's timer task takes the policy's
     * pending danger unit, runs its cession trial, writes its repolicy from the trial and marks the unit as ceded.
     */
    @Test
    public void sys01OffLineCessionCalculation() throws Exception {
        new WebTestSupport().login();
        // The year is pasted into the DATE literals, so the policy runs from 2026-01-01 to
        // 2026-12-31 and its underwriting ended on the start date.
        String year = "2026";
        sql("INSERT INTO PrpCmain (PolicyNo, ProposalNo, ClassCode, RiskCode, ComCode, InsuredName, StartDate, EndDate,"
                + " Currency, SumAmount, SumPremium, UnderWriteCode, ApproverCode, UnderWriteEndDate, UnderWriteFlag)"
                + " VALUES ('S01POL0001', 'S01PRO0001', '01', '0101', '00000000', 'Insured S01', DATE '" + year + "-01-01',"
                + " DATE '" + year + "-12-31', 'CNY', 10000000, 20000, 'admin', 'admin', DATE '" + year + "-01-01', '1')");
        // ReinsureFlag '2' marks the unit as pending, which is the state the job picks up; the
        // test expects '1' afterwards. The unit carries the policy's full amount of 10,000,000 and
        // premium of 20,000.
        sql("INSERT INTO PrpCdangerUnit (PolicyNo, DangerNo, RiskCode, Currency, Amount, Premium, DisFee, ReinsureFlag,"
                + " DangerShare) VALUES ('S01POL0001', 1, '0101', 'CNY', 10000000, 20000, 0, '2', 100)");
        // The job runs only after both rows are committed; inserting after it would leave the unit
        // unprocessed.
        runTimerTaskOnce();
        assertEquals("1", one("SELECT ReinsureFlag FROM PrpCdangerUnit WHERE PolicyNo = 'S01POL0001'"));
        // The repolicy is found by policy number. If none was written, repolicyNo is null, the
        // queries below return null, and the assertions fail.
        String repolicyNo = one("SELECT RepolicyNo FROM FcoRepolicy WHERE PolicyNo = 'S01POL0001'");
        assertEquals("1", one("SELECT UnderWriteFlag FROM FcoRepolicy WHERE RepolicyNo = ?", repolicyNo));
        // ceded: 30% facultative (beyond the treaties), the quota share's 8% (800,000) and the surplus's 50% (5,000,000);
        // retained: 60% of the quota share's 2,000,000
        assertEquals(88, Double.parseDouble(one("SELECT ShareRate FROM FcoRepolicy WHERE RepolicyNo = ?", repolicyNo)), 0.001);
        // The ceded amount is 88% of 10,000,000, which is 8,800,000. The 88% is 30 + 8 + 50.
        assertEquals(8800000, Double.parseDouble(one("SELECT Reamount FROM FcoRepolicy WHERE RepolicyNo = ?", repolicyNo)), 0.001);
        // The ceded premium is 88% of the 20,000 premium, which is 17,600.
        assertEquals(17600, Double.parseDouble(one("SELECT Repremium FROM FcoRepolicy WHERE RepolicyNo = ?", repolicyNo)), 0.001);
        // ReinsMode '1' is the retained abstract row: 60% of the quota share's 2,000,000 gives
        // 1,200,000, the 12% left of 10,000,000 after 88% is ceded.
        assertEquals(1200000, Double.parseDouble(one("SELECT Amount FROM FcoAbstract WHERE RepolicyNo = ? AND ReinsMode = '1'", repolicyNo)), 0.001);
        // The surplus treaty SP2026T01 takes half of the 10,000,000.
        assertEquals(5000000, Double.parseDouble(one("SELECT Amount FROM FcoAbstract WHERE RepolicyNo = ? AND TreatyNo = 'SP2026T01'", repolicyNo)), 0.001);
    }

    /**
     * sys-01, out-08, out-21 on the seed: the off-line calculation's approval of SSEEDP01's repolicy plans the
     * surplus's 10,000 of the 20,000 premium (no VAT: all net); its 30% arranged facultatively on the page (OBR1 20%, OBR2 10%)
     * and approved again plans 4,000 and 2,000, all net; the surplus's reinsurers' bills of 2026-01Q take its plan with
     * PD2026000001's January 500: premium 5,250 each (50%), commission 25% 1,312.5, balance 3,937.5.
     */
    @Test
    public void sys01SeedPolicyArrangedAndBilled() throws Exception {
        // The returned support object keeps the logged-in session, so every later post runs as the
        // same user.
        WebTestSupport web = new WebTestSupport().login();
        // No rows are inserted here; the job works on the seeded policy SSEEDP01 alone.
        runTimerTaskOnce();
        String rp = one("SELECT RepolicyNo FROM FcoRepolicy WHERE PolicyNo = 'SSEEDP01'");
        // The second placeholder is matched against TreatyNo or ReinsCode, so one query reads
        // either a treaty's plan line or a facultative reinsurer's plan line.
        String plan = "SELECT NoTaxPremium FROM FsoReplan WHERE RepolicyNo = ? AND ? IN (TreatyNo, ReinsCode)";
        assertEquals(10000, Double.parseDouble(one(plan, rp, "SP2026T01")), 0.001);
        // apptype U comes before the facultative arrangement and A after it. chooseflag is sent
        // twice, blank and then the repolicy number, as the page's list sends it.
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "U", "chooseflag", "", "chooseflag", rp);
        OutPrintJobsTest.arrangeFac(web, rp, "OBR1", "OBR2", "0");
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", rp);
        OutJobsSupport.ok(web);
        // The facultative plans are 20% and 10% of the 20,000 premium: 4,000 and 2,000.
        assertEquals(4000, Double.parseDouble(one(plan, rp, "OBR1")), 0.001);
        assertEquals(2000, Double.parseDouble(one(plan, rp, "OBR2")), 0.001);
        // A sum of absolute tax fees of zero shows that no plan line of the repolicy carries tax.
        // The expected text "0.0" depends on how the database renders that sum.
        assertEquals("0.0", one("SELECT sum(abs(TaxFee)) FROM FsoReplan WHERE RepolicyNo = ?", rp));

        OutJobsSupport.seedRepolicy(web);
        // This generates the treaty bills of SP2026T01 for period 2026-01Q, covering 2026-01-01 to
        // 2026-03-31.
        web.post("/out/UIAccGenFacade.do", "acctype", "TR", "accKind", "G", "chooseflag", "", "chooseflag", "on", "treatyNoS", "SP2026T01",
                "sectionNo", "", "accPeriod", "2026-01Q", "startDate", "2026-01-01", "endDate", "2026-03-31");
        OutJobsSupport.ok(web);
        // The first character of accFlag becoming '1' shows that the bill run took up the surplus
        // plan line.
        assertEquals("1", one("SELECT substr(accFlag, 1, 1) FROM FsoReplan WHERE RepolicyNo = ? AND TreatyNo = 'SP2026T01'", rp));
        String bill = "SELECT accNo FROM FzAcc WHERE treatyNo = 'SP2026T01' AND accPeriod = '2026-01Q' AND reinsCode = 'OBR2'";
        String item = "SELECT itemValue FROM FzItem WHERE accNo = (" + bill + ") AND itemCode = ?";
        // Item 01 is the premium: 50% of (10,000 + 500), which is 5,250, for reinsurer OBR2's
        // bill.
        assertEquals(5250, Double.parseDouble(one(item, "01")), 0.001);
        // Item 02 is the commission: 25% of 5,250 is 1,312.5.
        assertEquals(1312.5, Double.parseDouble(one(item, "02")), 0.001);
        // The balance is premium less commission: 5,250 - 1,312.5 = 3,937.5.
        assertEquals(3937.5, Double.parseDouble(one("SELECT balance FROM FzAcc WHERE accNo = (" + bill + ")")), 0.001);
    }

    /**
     * sys-01 rules: a unit calculated again loses its earlier repolicy and gets a new one; units that are
     * not pending are left alone; the servlet does not start without its run interval.
     */
    @Test
    public void sys01OffLineRules() throws Exception {
        new WebTestSupport().login();
        String year = "2026";
        // Both policies get the same dates and codes; only the policy and proposal numbers differ,
        // and they are bound as parameters.
        for (String policyNo : new String[] {"S01POL0002", "S01POL0003"}) {
            sql("INSERT INTO PrpCmain (PolicyNo, ProposalNo, ClassCode, RiskCode, ComCode, StartDate, EndDate, Currency,"
                    + " UnderWriteCode, ApproverCode, UnderWriteEndDate) VALUES (?, ?, '01', '0101', '00000000',"
                    + " DATE '" + year + "-01-01', DATE '" + year + "-12-31', 'CNY', 'admin', 'admin', DATE '" + year + "-01-01')",
                    policyNo, "PRO" + policyNo);
        }
        // This unit is pending ('2') and already has a repolicy, so the job must replace that
        // repolicy.
        sql("INSERT INTO PrpCdangerUnit (PolicyNo, DangerNo, RiskCode, Currency, Amount, Premium, DisFee, ReinsureFlag)"
                + " VALUES ('S01POL0002', 1, '0101', 'CNY', 1000000, 3000, 0, '2')");
        // The old repolicy and its abstract row stand for an earlier calculation. Both must be
        // gone after the run.
        sql("INSERT INTO FcoRepolicy (PolicyNo, RepolicyNo, DangerNo, UnderWriteFlag) VALUES ('S01POL0002', 'S01OLDREPOLICY', 1, '1')");
        sql("INSERT INTO FcoAbstract (RepolicyNo, ReinsMode, ShareRate) VALUES ('S01OLDREPOLICY', '21', 10)");
        // ReinsureFlag '0' is not pending, so the job must neither touch this unit nor write a
        // repolicy for it.
        sql("INSERT INTO PrpCdangerUnit (PolicyNo, DangerNo, RiskCode, Currency, Amount, Premium, DisFee, ReinsureFlag)"
                + " VALUES ('S01POL0003', 1, '0101', 'CNY', 1000000, 3000, 0, '0')");

        runTimerTaskOnce();
        // A count of zero for the old number, together with exactly one repolicy for the policy,
        // shows that the old repolicy was replaced rather than kept alongside the new one.
        assertEquals("0", one("SELECT COUNT(*) FROM FcoRepolicy WHERE RepolicyNo = 'S01OLDREPOLICY'"));
        assertEquals("0", one("SELECT COUNT(*) FROM FcoAbstract WHERE RepolicyNo = 'S01OLDREPOLICY'"));
        assertEquals("1", one("SELECT COUNT(*) FROM FcoRepolicy WHERE PolicyNo = 'S01POL0002'"));
        assertEquals("1", one("SELECT ReinsureFlag FROM PrpCdangerUnit WHERE PolicyNo = 'S01POL0002'"));
        assertEquals("0", one("SELECT COUNT(*) FROM FcoRepolicy WHERE PolicyNo = 'S01POL0003'"));
        assertEquals("0", one("SELECT ReinsureFlag FROM PrpCdangerUnit WHERE PolicyNo = 'S01POL0003'"));

        // The config has only BeginTime, so ExePeriod is absent.
        MockServletConfig config = new MockServletConfig(new MockServletContext(), "OffLineCalServlet");
        config.addInitParameter("BeginTime", "23:59:59");
        try {
            // The test expects init to throw NumberFormatException, since the absent run interval
            // cannot be parsed. If init returns normally, fail is reached, and any other exception
            // type fails the test as well.
            new OffLineCalServlet().init(config);
            org.junit.Assert.fail("started without ExePeriod");
        } catch (NumberFormatException expected) {
            // the run interval is required
        }
    }
}
