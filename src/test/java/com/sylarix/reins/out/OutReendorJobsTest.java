/*
 * Drives the outward reendor screens end to end through one logged-in WebTestSupport session, then
 * checks the results in the database with the OutJobsSupport query helpers. Seed data comes from
 * helpers and direct SQL inserts. A repolicy is created and approved first, and only then is an
 * endorsement reendored against it. Each request is followed by ok(web), so a failed step stops
 * the test at that step rather than at a later assertion. The Get, Cal, Post and Approve facades
 * must be posted in the order shown, because the later ones name no reendor and act on what the
 * earlier ones left in the session.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.endorsement;
import static com.sylarix.reins.out.OutJobsSupport.error;
import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.policy;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import java.util.Collection;
import org.junit.Test;

public class OutReendorJobsTest {

    /**
     * out-10: the endorsement's danger unit is listed, its reendor is created on the approved repolicy with the
     * changes of the endorsement's cession (+200,000 and +600 to the quota share), found, opened, submitted and approved.
     */
    @Test
    public void out10CreateAndApproveReendor() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO1020260001");
        String repolicyNo = OutRepolicyJobsTest.createRepolicy(web, "PO1020260001");
        // Approval comes before the endorsement is seeded, so the reendor created below is tied to
        // an already approved repolicy, which the RepolicyNo assertion then checks.
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        endorsement("EO1020260001", "PO1020260001");

        // The danger unit query uses flag 0, the same value later posted as reinsureFlag; creating
        // the reendor turns the unit's ReinsureFlag to 1, as asserted below.
        web.post("/out/UIReendorDangerUnitQueryFacade.do", "ReinsureFlagHidden", "0", "endorseNo", "EO1020260001");
        ok(web);
        assertEquals(1, ((Collection) web.attr("prpPdangerUnitListForm")).size());

        // Repeated parameters are parallel arrays whose first entry is empty, so the real row
        // (endorsement EO1020260001, policy PO1020260001, danger unit 1, flag 0) sits at index 1
        // of each.
        web.post("/out/UICreateReendorFacade.do", "chooseflag", "", "chooseflag", "EO1020260001", "policyNo", "", "policyNo",
                "PO1020260001", "dangerNo", "", "dangerNo", "1", "reinsureFlag", "", "reinsureFlag", "0");
        ok(web);
        String reendorNo = one("SELECT ReendorNo FROM FpoReendor WHERE EndorNo = 'EO1020260001'");
        assertNotNull(reendorNo);
        assertEquals(repolicyNo, one("SELECT RepolicyNo FROM FpoReendor WHERE ReendorNo = ?", reendorNo));
        // The quota share row of the new reendor carries the endorsement cession's changes,
        // +200,000 amount and +600 premium, compared within 0.01.
        assertEquals(200000, num("SELECT AmountChg FROM FpoShare WHERE ReendorNo = ? AND TreatyNo = 'QS2026T01'", reendorNo), 0.01);
        assertEquals(600, num("SELECT PremiumChg FROM FpoShare WHERE ReendorNo = ? AND TreatyNo = 'QS2026T01'", reendorNo), 0.01);
        assertEquals("1", one("SELECT ReinsureFlag FROM PrpPdangerUnit WHERE EndorseNo = 'EO1020260001'"));

        // The query forwards to /result.jsp and must find exactly the one new reendor by its
        // number.
        assertEquals("/result.jsp", web.post("/fpoReendorQuery.do", "queryType", "A", "operateType", "Query",
                "reendorNo", reendorNo));
        ok(web);
        assertEquals(1, ((Collection) web.attr("fpoReendorListForm")).size());
        web.post("/out/UIReendorGetFacade.do", "type", "Show", "reendorno", reendorNo);
        ok(web);
        web.post("/out/UIRepolicyGetFacade.do", "type", "Show", "repolicyno", repolicyNo);
        web.post("/out/UIReendorGetFacade.do", "type", "Add", "chooseflag", "", "chooseflag", reendorNo);
        // This post names no reendor; it submits the one opened by the Add request just before, so
        // the Get and Post calls must stay in this order.
        web.post("/out/UIReendorPostFacade.do", "arrangetype", "S", "addretflag", "0");
        ok(web);
        assertEquals("分批安排提交成功", web.attr("content"));
        // The Flag column is compared as the whole ten-character string the submit writes.
        assertEquals("0000090000", one("SELECT Flag FROM FpoReendor WHERE ReendorNo = ?", reendorNo));
        web.post("/out/UIReendorApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", reendorNo);
        ok(web);
        assertEquals("1", one("SELECT UnderWriteFlag FROM FpoReendor WHERE ReendorNo = ?", reendorNo));
    }

    /**
     * out-07, out-10: the reendor of an endorsement notice (+200,000 / +300) on an approved notice repolicy (20% and 10%
     * facultative, the notice's 70% retained) starts from the repolicy's shares; arranged, submitted and approved, it
     * carries the change onto them.
     */
    @Test
    public void out10ApproveNoticeReendor() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutPolicyJobsTest.notice("O10N0001", "O10 notice");
        policy("PO10N0001");
        // The notice's co-insurance row, 100% share with 70% retained, is read by the repolicy
        // generation posted next for notice O10N0001.
        sql("INSERT INTO FcoCoins (NoticeNo, PolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, RetentionRate, RetentionFlag)"
                + " VALUES ('O10N0001', 'PO10N0001', 1, '1', '00000000', 'head office', 100, 70, '0')");
        web.post("/out/UIRepolicyGenPostFacade.do", "type1", "S", "datatype", "F", "queryType", "Q", "currency", "CNY",
                "chooseflag", "", "chooseflag", "O10N0001");
        ok(web);
        String repolicyNo = one("SELECT RepolicyNo FROM FcoRetot WHERE NoticeNo = 'O10N0001'");
        OutPrintJobsTest.arrangeFac(web, repolicyNo, "R101", "R102", "T");
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        // The endorsement and its totals are inserted directly with amount 1,000,000, premium
        // 1,500 and changes of 200,000 and 300, all in CNY with exchange rate 1, so no conversion
        // alters the figures.
        sql("INSERT INTO FpoEndor (EndorNo, EndorDate, EndorType, NoticeNo, PolicyNo, ClassCode, RiskCode, ComCode, UwYear, InsuredName,"
                + " Currency, StartDate, EndDate, Amount, Premium, AmountChg, PremiumChg, Flag) VALUES ('O10E0001', DATE '2026-06-01', '01',"
                + " 'O10N0001', 'PO10N0001', '01', '0101', '00000000', '2026', 'O10 notice', 'CNY', DATE '2026-01-01', DATE '2026-12-31',"
                + " 1000000, 1500, 200000, 300, '0000000000')");
        sql("INSERT INTO FpoTot (EndorNo, NoticeNo, PolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx,"
                + " AmountChg, PremiumChg, AmountExChg, PremiumExChg, Flag) VALUES ('O10E0001', 'O10N0001', 'PO10N0001', '0101', 'CNY',"
                + " 1000000, 1500, 1, 'CNY', 1000000, 1500, 200000, 300, 200000, 300, 'U')");
        sql("INSERT INTO PrpPhead (EndorseNo, PolicyNo, ClassCode, RiskCode, ComCode, MakeCom, EndorType, EndorDate, ValidDate,"
                + " UnderWriteFlag, UnderWriteCode, UnderWriteEndDate, EndorseTimes, InsuredName) VALUES ('O10E0001', 'PO10N0001', '01',"
                + " '0101', '00000000', '00000000', '19', DATE '2026-06-01', DATE '2026-06-01', '1', 'admin', DATE '2026-06-01', 1, 'O10')");
        // The exchange lookup for the endorsement is posted before generation; its own result is
        // not checked.
        web.post("/out/UIExchGetFacade.do", "biztype", "pg", "type1", "S", "chooseflag", "", "chooseflag", "O10E0001");
        web.post("/out/UIReendorGenPostFacade.do", "type1", "S", "datatype", "F", "chooseflag", "", "chooseflag", "O10E0001");
        ok(web);
        String reendorNo = one("SELECT ReendorNo FROM FpoReendor WHERE EndorNo = 'O10E0001'");
        // Generation starts the reendor from the repolicy's shares, giving three FpoShare rows for
        // it.
        assertEquals(3, (int) num("SELECT count(*) FROM FpoShare WHERE ReendorNo = ?", reendorNo));

        web.post("/out/UIReendorGetFacade.do", "type", "Add", "chooseflag", "", "chooseflag", reendorNo);
        // caltype L calculates the arrangement against the repolicy, with every other input left
        // empty.
        web.post("/out/UIReendorCalFacade.do", "caltype", "L", "repolicyNo", repolicyNo, "baseRate", "", "chooseflag", "",
                "unReAmount", "", "unRePremium", "", "uretentionValue", "", "uretentionRate", "");
        // As in the first test, the post and the approval act on the reendor opened by the Add
        // request above.
        web.post("/out/UIReendorPostFacade.do", "arrangetype", "S", "addretflag", "0");
        web.post("/out/UIReendorApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", reendorNo);
        ok(web);
        String share = " FROM FcoShare WHERE RepolicyNo = ? AND ReinsCode = 'R101'";
        // 240,000 is 20% of 1,000,000 + 200,000 and 360 is 20% of 1,500 + 300, so approval has
        // added the change to R101's share; the ReinsMode 182 row's 1,260 is 70% of that 1,800.
        assertEquals(240000, num("SELECT Amount" + share, repolicyNo), 0.01);
        assertEquals(360, num("SELECT Premium" + share, repolicyNo), 0.01);
        assertEquals(1260, num("SELECT Premium FROM FcoShare WHERE RepolicyNo = ? AND ReinsMode = '182'", repolicyNo), 0.01);
    }

    /**
     * out-10: the reendor query with a treaty number and the form's empty treaty tag answers and lists the reendors whose
     * abstracts hold that treaty, only those.
     */
    @Test
    public void out10QueryReendorsByTreatyWithEmptyTag() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // A reendor and one abstract row naming treaty O10T2601 are inserted directly, so the
        // query has exactly one match to find.
        sql("INSERT INTO FpoReendor (ReendorNo, EndorNo, PolicyNo, ReinsType, ComCode, EndorDate) "
                + "VALUES ('RO10T0001', 'EO10T0001', 'PO10T0001', '0', '00000000', DATE '2026-01-01')");
        sql("INSERT INTO FpoAbstract (Reendorno, ReinsMode, TreatyNo, SectionNo) VALUES ('RO10T0001', '221', 'O10T2601', 'A')");
        // treatyNoTag is posted empty, as the form sends it, alongside the treaty number.
        assertEquals("/result.jsp", web.post("/fpoReendorQuery.do", "queryType", "A", "operateType", "Query",
                "treatyNo", "O10T2601", "treatyNoTag", ""));
        ok(web);
        Collection<?> rows = (Collection<?>) web.attr("fpoReendorListForm");
        assertEquals(1, rows.size());
        // The single listed row must be the inserted reendor.
        assertEquals("RO10T0001", ((com.sylarix.reins.out.dto.domain.FpoReendorDto) rows.iterator().next()).getReendorNo());
    }
}
