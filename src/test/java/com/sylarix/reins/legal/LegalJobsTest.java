/*
 * Exercises the statutory ("legal") reinsurance screens end to end: each test logs in through
 * WebTestSupport, seeds rows straight into the test database, posts to a Struts action, and then
 * checks request or session attributes and the stored rows. The helpers sql and value each open
 * their own DBManager on the datasource named in AppConfig and close it in a finally block.
 * legalTreaty, branchRows, statutoryAccount and reportRows build the fixtures. assertDone and
 * assertRefused read the exception that Struts left on the request. Most tests use their own
 * treaty number and year so that their rows do not meet; legal02GenerateReinsurerAccounts instead
 * relies on the seed treaty LG2024001.
 */
package com.sylarix.reins.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.legal.dto.custom.SumValueDto;
import com.sylarix.reins.legal.dto.domain.FcrPolicyDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class LegalJobsTest {

    /** Runs statements on the test database through the program's own DBManager. */
    static void sql(String... statements) throws Exception {
        // Each call gets a fresh connection, so statements from separate calls never share one.
        DBManager db = new DBManager();
        db.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            for (String s : statements) {
                // The statements run in the given order; the first one that throws stops the rest,
                // and the finally block still closes the connection. Values are concatenated into
                // the SQL text by the callers, so quotes inside a value would break the statement.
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
            // Only the first column of the first row is read. No row and a SQL NULL both give
            // null, and callers treat null as "absent", for example after a delete or in the
            // reportRows guard.
            return rs.next() ? rs.getString(1) : null;
        } finally {
            db.close();
        }
    }

    /**
     * A fresh WebTestSupport per test, so session attributes such as "conditions" start empty.
     */
    static WebTestSupport login() throws Exception {
        return new WebTestSupport().login();
    }

    /** A statutory treaty (type 11) of the underwriting year, in the given state (1 is in force). */
    static void legalTreaty(String treatyNo, String uwYear, String stateFlag) throws Exception {
        // The dates span the whole calendar year built from uwYear, so uwYear must be a four-digit
        // year: "1901" gives 1901-01-01 to 1901-12-31. The currency is always CNY and the reinsure
        // rate always 20.
        sql("INSERT INTO FhTreaty (treatyNo, treatyName, treatyType, uwYear, stateFlag, currency, startDate, endDate, reinsureRate)"
                + " VALUES ('" + treatyNo + "', 'statutory " + treatyNo + "', '11', '" + uwYear + "', '" + stateFlag + "', 'CNY',"
                + " DATE '" + uwYear + "-01-01', DATE '" + uwYear + "-12-31', 20)");
    }

    static List<String> treatyNos(WebTestSupport web) {
        List<String> nos = new ArrayList<String>();
        // Reads the list that the query action left under fhTreatyList. A missing attribute or an
        // entry of another type makes the test fail with an exception rather than an assertion.
        for (Object o : (List) web.attr("fhTreatyList")) {
            nos.add(((FhTreatyDto) o).getTreatyNo());
        }
        return nos;
    }

    /** The page shows no error. */
    static void assertDone(WebTestSupport web) {
        // Struts leaves the exception it handled for the request under this key; no attribute
        // counts as success.
        Object e = web.request.getAttribute("org.apache.struts.action.EXCEPTION");
        if (e != null) {
            // The full stack trace goes into the failure message, so a failing test shows where
            // inside the action the error arose.
            java.io.StringWriter w = new java.io.StringWriter();
            ((Throwable) e).printStackTrace(new java.io.PrintWriter(w));
            throw new AssertionError(w.toString());
        }
    }

    /** The page shows the business error with this code. */
    static void assertRefused(WebTestSupport web, int code) {
        Object e = web.request.getAttribute("org.apache.struts.action.EXCEPTION");
        // Fails with the exception's text, or "null", when the page had no error or an error of
        // another type.
        assertTrue(String.valueOf(e), e instanceof UserException);
        // With code -12004 the message must begin "-98/-12004 "; the trailing space stops code
        // -9016 from also matching a message for -90160.
        assertTrue(((Exception) e).getMessage(), ((Exception) e).getMessage().startsWith("-98/" + code + " "));
    }

    /** legal-01: the list holds the statutory treaties in force of the chosen year. */
    @Test
    public void legal01StatutoryTreatyList() throws Exception {
        WebTestSupport web = login();
        // Only LG1901 is both of year 1901 and in state 1. LG1901B has the right year but state 0,
        // and LG1902 has the wrong year, so the list must be exactly [LG1901].
        legalTreaty("LG1901", "1901", "1");
        legalTreaty("LG1901B", "1901", "0");
        legalTreaty("LG1902", "1902", "1");
        assertEquals("/result.jsp", web.post("/legalTreatyQuery.do", "operateType", "Maintenance",
                "uwYear", "1901", "uwYearTag", "="));
        assertEquals("Maintenance", web.attr("operateType"));
        assertEquals(java.util.Arrays.asList("LG1901"), treatyNos(web));
        // The action keeps its WHERE fragment in the session, which is what later page requests
        // reuse.
        assertTrue(String.valueOf(web.session.getAttribute("conditions")).contains("uwYear='1901'"));
    }

    /** A contains-match year, paging with the kept conditions, and an empty year that lists every year. */
    @Test
    public void legal01YearFilterAndPaging() throws Exception {
        WebTestSupport web = login();
        legalTreaty("LG1911", "1911", "1");
        legalTreaty("LG1912", "1912", "1");
        // Tag "*" asks for a contains match, so "191" finds 1911 and 1912; containsAll tolerates
        // any other treaty whose year contains 191.
        web.post("/legalTreatyQuery.do", "operateType", "Settle", "uwYear", "191", "uwYearTag", "*");
        assertTrue(treatyNos(web).containsAll(java.util.Arrays.asList("LG1911", "LG1912")));
        // the next page reuses the conditions kept in the session: one row per page, second page
        web.post("/legalTreatyQuery.do", "operateType", "Settle", "rowsPerPage", "1", "pageNo", "2");
        assertEquals(1, treatyNos(web).size());
        assertEquals(2, ((com.sylarix.reins.utility.dto.custom.AbstractDto) web.attr("abstractForm")).getRowsCount());
        // An empty year with tag "=" drops the year filter, so both treaties appear again.
        web.post("/legalTreatyQuery.do", "operateType", "Maintenance", "uwYear", "", "uwYearTag", "=");
        assertTrue(treatyNos(web).containsAll(java.util.Arrays.asList("LG1911", "LG1912")));
    }

    /** Report rows of legal-05 for treaty LG1905, period 1905-01M, class G, CNY. */
    static synchronized void reportRows() throws Exception {
        // The rows are never removed and both legal05 tests call this method, so the presence of
        // LG1905 makes every later call a no-op. synchronized keeps two tests running in one JVM
        // from inserting the rows twice.
        if (value("SELECT treatyNo FROM FhTreaty WHERE treatyNo = 'LG1905'") != null) {
            return;
        }
        // Policies A (1000/100/200/20) and B (3000/300/600/60) are of class G and C
        // (5000/500/1000/100) is of class D, all in period 1905-01M, which lets the report tests
        // tell the class groups apart.
        legalTreaty("LG1905", "1905", "1");
        // risk 0101 of the seed
        sql("INSERT INTO FcrPolicy (AccPeriod, UwYear, ClassCode, RiskCode, Currency, PolicyNo, SumAmount, RealPremium, ReinsAmount, ReinsPremium)"
                        + " VALUES ('1905-01M', '1905', 'G', '0101', 'CNY', 'PLG1905A', 1000, 100, 200, 20)",
                "INSERT INTO FcrPolicy (AccPeriod, UwYear, ClassCode, RiskCode, Currency, PolicyNo, SumAmount, RealPremium, ReinsAmount, ReinsPremium)"
                        + " VALUES ('1905-01M', '1905', 'G', '0101', 'CNY', 'PLG1905B', 3000, 300, 600, 60)",
                "INSERT INTO FcrPolicy (AccPeriod, UwYear, ClassCode, RiskCode, Currency, PolicyNo, SumAmount, RealPremium, ReinsAmount, ReinsPremium)"
                        + " VALUES ('1905-01M', '1905', 'D', '0101', 'CNY', 'PLG1905C', 5000, 500, 1000, 100)");
    }

    /** legal-05: the policy report lists the treaty header, the policies of the class group and their totals. */
    @Test
    public void legal05StatutoryReport() throws Exception {
        WebTestSupport web = login();
        reportRows();
        // Class G selects policies A and B only.
        assertEquals("/result.jsp", web.post("/legal/UILegalReportPrintFacade.do", "type", "Policy", "treatyNo", "LG1905",
                "accPeriod", "1905-01M", "classCode", "G", "currency", "CNY", "uwYear", "1905"));
        List list = (List) web.attr("reportPrintList");
        // Four entries: the treaty header, the two class G policies and one totals row.
        assertEquals(4, list.size());
        FhTreatyDto head = (FhTreatyDto) list.get(0);
        assertEquals("LG1905", head.getTreatyNo());
        // The header carries the period in its remarks and the logged-in user as creator.
        assertEquals("1905-01M", head.getRemarks());
        assertEquals("admin", head.getCreaterCode());
        FcrPolicyDto first = (FcrPolicyDto) list.get(1);
        assertEquals(1, first.getSerialNo());
        // The risk code comes back as a display name instead of the stored "0101".
        assertEquals("财产基本险", first.getRiskCode());
        SumValueDto sum = (SumValueDto) list.get(3);
        // The totals sum A and B: SumAmount 1000+3000=4000, ReinsAmount 200+600=800, RealPremium
        // 100+300=400 and ReinsPremium 20+60=80.
        assertEquals(4000, sum.getSumAccount(), 0.001);
        assertEquals(800, sum.getAccount(), 0.001);
        assertEquals(400, sum.getSumPremium(), 0.001);
        assertEquals(80, sum.getPremium(), 0.001);
        assertEquals("Policy", web.session.getAttribute("type"));
    }

    /** Class B keeps only the header and the totals; no matching rows or an unknown treaty are refused. */
    @Test
    public void legal05ClassGroupsAndRefusals() throws Exception {
        WebTestSupport web = login();
        reportRows();
        web.post("/legal/UILegalReportPrintFacade.do", "type", "Policy", "treatyNo", "LG1905",
                "accPeriod", "1905-01M", "classCode", "B", "currency", "CNY", "uwYear", "1905");
        List list = (List) web.attr("reportPrintList");
        // Class B gives only the header and the totals row, and the total of 5000 equals the class
        // D policy C alone.
        assertEquals(2, list.size());
        assertEquals(5000, ((SumValueDto) list.get(1)).getSumAccount(), 0.001);

        // No rows exist in period 1905-02M, which gives code -12004.
        web.post("/legal/UILegalReportPrintFacade.do", "type", "Policy", "treatyNo", "LG1905",
                "accPeriod", "1905-02M", "classCode", "G", "currency", "CNY", "uwYear", "1905");
        assertRefused(web, -12004);

        // An empty treaty number is refused before any report is built, with code -12001.
        web.post("/legal/UILegalReportPrintFacade.do", "type", "Policy", "treatyNo", "",
                "accPeriod", "1905-01M", "classCode", "G", "currency", "CNY", "uwYear", "1905");
        assertRefused(web, -12001);
    }

    /** Statutory cession rows of a branch for treaty LG19xx: premium and paid loss of January, one row per kind. */
    static void branchRows(String treatyNo, String payDate, String accFlag) throws Exception {
        // The period comes from the pay date: "1921-01-15" gives "1921-01" plus "M", that is
        // "1921-01M". payDate must therefore be in yyyy-MM-dd form.
        String period = payDate.substring(0, 7) + "M";
        // Two head-office class G CNY rows: a premium of 5000 under certificate "P"+treaty and a
        // paid loss of 1200 under "C"+treaty. The caller's accFlag marks them billed ("1") or open
        // ("0").
        sql("INSERT INTO FgoBranchD (treatyNo, payCode, ComCode, classCode, Currency, Premium, payValue, payDate, AccPeriod, accFlag, CertifyNo, SerialNo)"
                        + " VALUES ('" + treatyNo + "', '00000000', '00000000', 'G', 'CNY', 5000, 0, DATE '" + payDate + "', '" + period + "', '" + accFlag + "', 'P" + treatyNo + "', 1)",
                "INSERT INTO FgoBranchD (treatyNo, payCode, ComCode, classCode, Currency, Premium, payValue, payDate, AccPeriod, accFlag, CertifyNo, SerialNo)"
                        + " VALUES ('" + treatyNo + "', '00000000', '00000000', 'G', 'CNY', 0, 1200, DATE '" + payDate + "', '" + period + "', '" + accFlag + "', 'C" + treatyNo + "', 1)");
    }

    /** legal-02: no statutory rows in the period, all rows already billed, no period given: each is refused. */
    @Test
    public void legal02GenerateRefusals() throws Exception {
        WebTestSupport web = login();
        legalTreaty("LG1921", "1921", "1");
        branchRows("LG1921", "1921-01-15", "1");
        // The period 1921-01M has rows, but all of them are billed, which gives -9016.
        web.post("/legal/UIAccLegalGenFacade.do", "optType", "1", "accType", "LB", "accPeriod", "1921-01M");
        assertRefused(web, -9016);
        // The next month has no rows at all, which gives -12001.
        web.post("/legal/UIAccLegalGenFacade.do", "optType", "1", "accType", "LB", "accPeriod", "1921-02M");
        assertRefused(web, -12001);
        // An empty period is refused with -9040.
        web.post("/legal/UIAccLegalGenFacade.do", "optType", "1", "accType", "LB", "accPeriod", "");
        assertRefused(web, -9040);
        // The reinsurer run (LR) finds nothing for this treaty and period, which gives -12001.
        web.post("/legal/UIAccLegalGenFacade.do", "optType", "1", "accType", "LR", "accPeriod", "1921-01M");
        assertRefused(web, -12001);
    }

    /**
     * legal-02 branch accounts (LB): each branch's statutory premium less loss of the period gives one account (head
     * office 5000 - 1200, branch 01000000 a premium of 700); the rows are then billed, so a second run finds nothing.
     */
    @Test
    public void legal02GenerateBranchAccounts() throws Exception {
        WebTestSupport web = login();
        legalTreaty("LG1923", "1923", "1");
        branchRows("LG1923", "1923-01-15", "0");
        // A second branch, 01000000, with a premium of 700 and no loss in the same period.
        sql("INSERT INTO FgoBranchD (treatyNo, payCode, ComCode, classCode, Currency, Premium, payValue, payDate, AccPeriod, accFlag, CertifyNo, SerialNo)"
                + " VALUES ('LG1923', '01000000', '01000000', 'G', 'CNY', 700, 0, DATE '1923-01-20', '1923-01M', '0', 'PLG1923B', 1)");
        web.post("/legal/UIAccLegalGenFacade.do", "optType", "1", "accType", "LB", "accPeriod", "1923-01M");
        assertDone(web);
        assertEquals("生成帐单成功", web.attr("content"));
        // LISTAGG ordered by comCode gives one entry per branch account: head office
        // 5000-1200=3800 and branch 700-0=700. CAST AS INT drops any decimals before comparison.
        assertEquals("00000000/3800;01000000/700", value("SELECT LISTAGG(comCode || '/' || CAST(balance1 AS INT), ';') WITHIN GROUP"
                + " (ORDER BY comCode) FROM FzAcc WHERE treatyNo = 'LG1923' AND accType = '02'"));
        web.post("/legal/UIAccLegalGenFacade.do", "optType", "1", "accType", "LB", "accPeriod", "1923-01M");
        // The first run marked the rows billed, so the same period now counts as fully billed.
        assertRefused(web, -9016);
    }

    /**
     * legal-02: head office to reinsurer: the statutory reinsurer LGR1 (share 100) of the seed treaty LG2024001 gets the
     * January 2024 plan rows of the cession system (premium 5000, recovered loss 1200) on a new account number, by the
     * head office's account of that period; the plan rows are marked billed.
     */
    @Test
    public void legal02GenerateReinsurerAccounts() throws Exception {
        WebTestSupport web = login();
        // Nothing is seeded here; the run depends on the seed treaty LG2024001 and its January
        // 2024 plan rows.
        web.post("/legal/UIAccLegalGenFacade.do", "optType", "1", "accType", "LR", "accPeriod", "2024-01M");
        assertDone(web);
        assertEquals("生成帐单成功", web.attr("content"));
        String accNo = value("SELECT accNo FROM FzAcc WHERE treatyNo = 'LG2024001' AND accType = '12'");
        // Only the shape is checked: the literal prefix followed by six digits.
        assertTrue(accNo, accNo.matches("OTAR00202400\\d{6}"));
        assertEquals("LGR1 G CNY", value("SELECT reinsCode || ' ' || classCode || ' ' || currency1 FROM FzAcc WHERE accNo = '" + accNo + "'"));
        // The balance is premium 5000 less recovered loss 1200, that is 3800. The premium is item
        // 01 on the C side and the loss is item 11 on the D side.
        assertEquals(3800, Double.parseDouble(value("SELECT balance1 FROM FzAcc WHERE accNo = '" + accNo + "'")), 0.001);
        assertEquals(5000, Double.parseDouble(value("SELECT itemValue1 FROM FzItem WHERE accNo = '" + accNo + "' AND itemCode = '01' AND itemFlag = 'C'")), 0.001);
        assertEquals(1200, Double.parseDouble(value("SELECT itemValue1 FROM FzItem WHERE accNo = '" + accNo + "' AND itemCode = '11' AND itemFlag = 'D'")), 0.001);
        assertEquals(3800, Double.parseDouble(value("SELECT balance FROM FzPlanMain WHERE accNo = '" + accNo + "'")), 0.001);
        // After the run the highest flag on the treaty's plan rows is "10".
        assertEquals("10", value("SELECT max(accFlag) FROM FgoRePlan WHERE treatyNo = 'LG2024001'"));
    }

    /**
     * A statutory account as legal-02 writes it: branch
     * 00000000 owes premium 5000 less loss 1200 for treaty/period, its loss item, plan and plan detail; the
     * branch rows carry its number.
     */
    static void statutoryAccount(String accNo, String treatyNo, String accPeriod, String accType) throws Exception {
        // Writes an account whose balance is 3800 (5000-1200), its two items, one payment plan of
        // 3800 and a plan detail for the loss. UwYear is the first four characters of accPeriod,
        // and the dates are fixed regardless of the period. The final UPDATE points every
        // FgoBranchD row of the treaty at this account, whatever its period, so a second call for
        // the same treaty takes those rows over.
        sql("INSERT INTO FzAcc (accNo, OptType, accType, AccKind, comCode, ComName, TreatyNo, TreatyName, AccPeriod, ReinsCode, ReinsName,"
                        + " PayCode, PayName, UwYear, ClassCode, ShareRate, Currency1, Balance1, ExchRate1, Currency, Balance, OsLoss, SepeFlag,"
                        + " SettleType, makeComCode, AccDate, CreaterCode, CreateDate, BusinessFlag, Flag)"
                        + " VALUES ('" + accNo + "', '0', '" + accType + "', 'G', '00000000', '总公司', '" + treatyNo + "', 'statutory " + treatyNo
                        + "', '" + accPeriod + "', 'R1', 'R one', '00000000', '总公司', '" + accPeriod.substring(0, 4) + "', 'G', 0, 'CNY', 3800, 1,"
                        + " 'CNY', 3800, 0, '0', '7', '00000000', DATE '2024-02-01', 'admin', DATE '2024-02-01', '9', '0000000000')",
                "INSERT INTO FzItem (accNo, ItemNo, itemCode, ItemName, itemFlag, Currency1, itemValue1, Currency, ItemValue)"
                        + " VALUES ('" + accNo + "', 1, '11', '摊回赔款', 'D', 'CNY', 1200, 'CNY', 1200)",
                "INSERT INTO FzItem (accNo, ItemNo, itemCode, ItemName, itemFlag, Currency1, itemValue1, Currency, ItemValue)"
                        + " VALUES ('" + accNo + "', 2, '01', '分保费', 'C', 'CNY', 5000, 'CNY', 5000)",
                "INSERT INTO FzPlanMain (AccNo, PayTimes, SerialNo, ReinsNo, ReinsCode, FReinsCode, Currency, Balance, PaidValue, SettleType, settleStatus, Flag)"
                        + " VALUES ('" + accNo + "', 1, 1, 1, '00000000', '00000000', 'CNY', 3800, 0, '7', '0', '0000000000')",
                "INSERT INTO FzPlanDetail (AccNo, SerialNo, ReinsNo, ItemNo, ItemCode, ItemName, Currency, ItemValue, ItemFlag, CurrNo)"
                        + " VALUES ('" + accNo + "', 1, 1, 1, '11', '摊回赔款', 'CNY', 1200, 'D', 1)",
                "UPDATE FgoBranchD SET accNo = '" + accNo + "', accFlag = '1' WHERE treatyNo = '" + treatyNo + "'");
    }

    /** legal-03: the account list of a treaty shows its branch accounts of the quarter and marks the treaty chosen. */
    @Test
    public void legal03StatutoryAccountList() throws Exception {
        WebTestSupport web = login();
        legalTreaty("LG1931", "1931", "1");
        branchRows("LG1931", "1931-01-15", "0");
        // A monthly branch account of type 02 and a quarterly account of type 12. After the second
        // call the branch rows carry the second number.
        statutoryAccount("OLA1931LG1931000001", "LG1931", "1931-01M", "02");
        statutoryAccount("OLA1931LG1931000002", "LG1931", "1931-01Q", "12");
        // The treaty list of 1931 is queried first; the last assertion reads that list and expects
        // LG1931 marked as chosen.
        web.post("/legalTreatyQuery.do", "operateType", "Maintenance", "uwYear", "1931", "uwYearTag", "=");
        assertEquals("/result.jsp", web.post("/legal/UIFzAccLegalFacade.do", "biztype", "Maintenance", "treatyNo", "LG1931",
                "accPeriod", "1931-01Q", "rowsPerPage", "20"));
        List branch = (List) web.attr("fzAccLegalBranchListForm");
        // For quarter 1931-01Q the branch list holds only the monthly type-02 account, while the
        // reinsurer list holds one entry.
        assertEquals(1, branch.size());
        assertEquals("OLA1931LG1931000001", ((com.sylarix.reins.common.dto.domain.FzAccDto) branch.get(0)).getAccNo());
        assertEquals("N", ((com.sylarix.reins.common.dto.domain.FzAccDto) branch.get(0)).getFlag1());
        assertEquals(1, ((List) web.attr("fzAccLegalReinsListForm")).size());
        assertEquals("LG1931", ((FhTreatyDto) ((List) web.attr("fhTreatyList")).get(0)).getChooseNo());
    }

    /** legal-03: showing an account puts it with its items and plans on the page; a printed (confirmed) one is refused. */
    @Test
    public void legal03ShowAccount() throws Exception {
        WebTestSupport web = login();
        legalTreaty("LG1932", "1932", "1");
        branchRows("LG1932", "1932-01-15", "0");
        statutoryAccount("OLA1932LG1932000001", "LG1932", "1932-01M", "02");
        // Show puts an AccAddiDto in the session with the account's balance of 3800 and its two
        // items.
        assertEquals("/result.jsp", web.post("/legal/UIAccLegalFacade.do", "type1", "show", "biztype1", "B", "accNo", "OLA1932LG1932000001"));
        com.sylarix.reins.out.dto.custom.AccAddiDto dto = (com.sylarix.reins.out.dto.custom.AccAddiDto) web.session.getAttribute("accAddiDto");
        assertEquals(3800, dto.getFzAccDto().getBalance(), 0.001);
        assertEquals(2, dto.getFzItemDtoList().size());
        assertEquals("show", web.session.getAttribute("type"));
        // Setting the first flag character to 1 marks the account as printed, after which Edit is
        // refused with -9038.
        sql("UPDATE FzAcc SET Flag = '1000000000' WHERE accNo = 'OLA1932LG1932000001'");
        web.post("/legal/UIAccLegalFacade.do", "type1", "Edit", "biztype1", "B", "accNo", "OLA1932LG1932000001");
        assertRefused(web, -9038);
    }

    /** legal-03: deleting two chosen accounts removes them with items and plans and gives their branch rows back for billing. */
    @Test
    public void legal03DeleteAccount() throws Exception {
        WebTestSupport web = login();
        legalTreaty("LG1933", "1933", "1");
        branchRows("LG1933", "1933-01-15", "0");
        statutoryAccount("OLA1933LG1933000001", "LG1933", "1933-01M", "02");
        statutoryAccount("OLA1933LG1933000002", "LG1933", "1933-01M", "02");
        // accNoB is posted as an empty value followed by the two chosen account numbers.
        assertEquals("/result.jsp", web.post("/legal/UIAccLegalFacade.do", "type1", "Delete", "accType", "B",
                "accNoB", "", "accNoB", "OLA1933LG1933000001", "accNoB", "OLA1933LG1933000002"));
        assertDone(web);
        assertEquals("所选帐单已经删除", web.attr("content"));
        assertEquals(null, value("SELECT accNo FROM FzAcc WHERE accNo LIKE 'OLA1933LG1933%'"));
        assertEquals(null, value("SELECT accNo FROM FzItem WHERE accNo LIKE 'OLA1933LG1933%'"));
        // max of "0" means every branch row of the treaty is open again for billing.
        assertEquals("0", value("SELECT max(accFlag) FROM FgoBranchD WHERE treatyNo = 'LG1933'"));
    }

    /** legal-03: checking and settling the accounts of a treaty and period. */
    @Test
    public void legal03CheckAndSettle() throws Exception {
        WebTestSupport web = login();
        legalTreaty("LG1934", "1934", "1");
        branchRows("LG1934", "1934-01-15", "0");
        statutoryAccount("OLA1934LG1934000001", "LG1934", "1934-01M", "02");
        // Check is asked for the quarter 1934-01Q, whereas Settle below uses the month 1934-01M.
        assertEquals("/result.jsp", web.post("/legal/UIAccLegalFacade.do", "type1", "Check", "treatyNo", "LG1934", "accPeriod", "1934-01Q"));
        assertEquals("核对通过！", web.attr("content"));
        assertEquals("/result.jsp", web.post("/legal/UIAccLegalFacade.do", "type1", "Settle", "treatyNo", "LG1934", "accPeriod", "1934-01M"));
        // Settle is only checked for leaving no exception behind.
        assertEquals(null, web.request.getAttribute("org.apache.struts.action.EXCEPTION"));
    }

    /** legal-04: printing one account and the batch of a treaty and period. */
    @Test
    public void legal04PrintAccounts() throws Exception {
        WebTestSupport web = login();
        legalTreaty("LG1941", "1941", "1");
        branchRows("LG1941", "1941-01-15", "0");
        statutoryAccount("OLA1941LG1941000001", "LG1941", "1941-01M", "02");
        assertEquals("/result.jsp", web.post("/legal/UIAccTtyLegalPrintFacade.do", "accNo", "OLA1941LG1941000001"));
        assertDone(web);
        List print = (List) web.attr("accPrintList");
        assertEquals(1, print.size());
        com.sylarix.reins.out.dto.custom.AccPrintDto bill = (com.sylarix.reins.out.dto.custom.AccPrintDto) print.get(0);
        // loss 1200 and balance 3800 on the debit side, premium 5000 on the credit side, the balance as last line
        List lines = (List) bill.getFzItemDtoList();
        // Three printed lines, with the balance line last.
        assertEquals(3, lines.size());
        assertEquals("余额", ((com.sylarix.reins.common.dto.domain.FzItemDto) lines.get(2)).getItemName());
        // Debit 1200+3800 equals credit 5000. The sums are formatted text, so commas are stripped
        // before the prefix check.
        assertEquals(bill.getFzAccDto().getSumValueC(), bill.getFzAccDto().getSumValueD());
        assertTrue(bill.getFzAccDto().getSumValueD(), bill.getFzAccDto().getSumValueD().replace(",", "").startsWith("5000"));
        // The batch for LB in 1941-01M finds the one account; the next month has none and is
        // refused with -3005.
        assertEquals("/result.jsp", web.post("/legal/UIAccTtyLegalPrintBatchFacade.do", "treatyNo", "LG1941", "accType", "LB", "accPeriod", "1941-01M"));
        assertEquals(1, ((List) web.attr("accPrintList")).size());
        web.post("/legal/UIAccTtyLegalPrintBatchFacade.do", "treatyNo", "LG1941", "accType", "LB", "accPeriod", "1941-02M");
        assertRefused(web, -3005);
    }

    /**
     * legal-02 LR while another user's run holds its scratch table t_sumValue: treaty LG1945's reinsurer still gets its
     * account of January 1945 (premium 5000 less recovered loss 1200).
     */
    @Test
    public void legal02ReinsurerAccountsBesideAnotherRun() throws Exception {
        WebTestSupport web = login();
        legalTreaty("LG1945", "1945", "1");
        statutoryAccount("OLA1945LG1945000001", "LG1945", "1945-01M", "02");
        // The reinsurer LGR1 takes a 100 share at interest rate 0, and two open ("00") plan rows
        // hold premium 5000 (payType 1) and loss 1200 (payType 2). The global temporary table
        // t_sumValue already exists when the run starts, as it would while another session's run
        // holds it.
        sql("INSERT INTO FhReins (treatyNo, reinsCode, reinsName, shareRate) VALUES ('LG1945', 'LGR1', 'Statutory Re', 100)",
                "INSERT INTO FhInterest (treatyNo, itemNo, rate) VALUES ('LG1945', '1', 0)",
                "INSERT INTO FgoRePlan (certifyNo, classCode, payType, uwYear, accPeriod, serialNo, treatyNo, reinsClassCode, currency, payValue,"
                        + " payDate, accFlag) VALUES ('PLG1945', 'G', '1', '1945', '1945-01M', 1, 'LG1945', 'G', 'CNY', 5000, DATE '1945-01-15', '00')",
                "INSERT INTO FgoRePlan (certifyNo, classCode, payType, uwYear, accPeriod, serialNo, treatyNo, reinsClassCode, currency, payValue,"
                        + " payDate, accFlag) VALUES ('CLG1945', 'G', '2', '1945', '1945-01M', 1, 'LG1945', 'G', 'CNY', 1200, DATE '1945-01-20', '00')",
                "CREATE GLOBAL TEMPORARY TABLE t_sumValue (itemCode varchar2(255))");
        // The finally block drops the table even when the post or the assertion fails, so the next
        // run can create it again.
        try {
            web.post("/legal/UIAccLegalGenFacade.do", "optType", "1", "accType", "LR", "accPeriod", "1945-01M");
            assertDone(web);
        } finally {
            sql("DROP TABLE t_sumValue");
        }
        // The reinsurer's account still shows 5000-1200=3800.
        assertEquals(3800, Double.parseDouble(value("SELECT balance1 FROM FzAcc WHERE treatyNo = 'LG1945' AND accType = '12'")), 0.001);
    }
}
