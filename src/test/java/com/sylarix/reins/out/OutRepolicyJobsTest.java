/*
 * Drives the repolicy screens end to end through WebTestSupport posts, then checks the results
 * directly in the database with the OutJobsSupport query helpers. Each test logs in and either
 * seeds a policy with policy(...) or uses a seeded notice. It then creates a repolicy, through
 * createRepolicy or the notice generation action, and arranges, approves, re-creates or deletes
 * it. Every posting step is followed by ok(web) or error(web) before any table is read, so a
 * failing action stops the test at that step and not at a later database check.
 */
package com.sylarix.reins.out;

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
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.sysframework.common.util.EncryptUtils;
import java.util.Collection;
import org.junit.Test;

public class OutRepolicyJobsTest {

    /** out-09 steps: the policy's danger unit not yet ceded is found and its repolicy created; returns its number. */
    static String createRepolicy(WebTestSupport web, String policyNo) throws Exception {
        // Parameters go as name/value pairs. chooseflag, dangerNo and reinsureFlag are each sent
        // twice, an empty value first and then the real one. reinsureFlag 0 asks for a unit not
        // yet ceded; the test below shows the action refuses the same request with 1.
        web.post("/out/UICreateRepolicyFacade.do", "chooseflag", "", "chooseflag", policyNo, "dangerNo", "", "dangerNo", "1",
                "reinsureFlag", "", "reinsureFlag", "0");
        ok(web);
        // The lookup fixes DangerNo at 1, so the helper returns null for a unit with another
        // number. It also returns null when creation wrote no row, which ok(web) above should
        // already have caught.
        return one("SELECT repolicyNo FROM FcoRepolicy WHERE PolicyNo = ? AND DangerNo = 1", policyNo);
    }

    /**
     * out-09: the danger unit of a policy is listed with its premium, its repolicy is created from the policy and
     * the cession of the trial (40% to the quota share), and the unit is marked ceded.
     */
    @Test
    public void out09CreateRepolicyFromDangerUnit() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO0920260001");
        web.post("/out/UIRepolicyDangerUnitQueryFacade.do", "ReinsureFlagHidden", "0", "policyNo", "PO0920260001");
        ok(web);
        // The attribute is read as a raw collection of PrpCdangerUnitDto rows, and the seeded
        // policy must yield exactly one unit.
        Collection units = (Collection) web.attr("prpCdangerUnitListForm");
        assertEquals(1, units.size());
        PrpCdangerUnitDto unit = (PrpCdangerUnitDto) units.iterator().next();
        // PolicyNoEnd holding "nohave" is how the listed unit shows that no repolicy exists for it
        // yet.
        assertEquals("nohave", unit.getPolicyNoEnd());

        String repolicyNo = createRepolicy(web, "PO0920260001");
        assertNotNull(repolicyNo);
        // Worked figures: a 40% quota share of a 1,000,000 sum insured gives Reamount 400,000, and
        // 40% of the 3,000 premium that FcoRetot records gives Repremium 1,200.
        assertEquals(40, num("SELECT ShareRate FROM FcoRepolicy WHERE repolicyNo = ?", repolicyNo), 1e-6);
        assertEquals(400000, num("SELECT Reamount FROM FcoRepolicy WHERE repolicyNo = ?", repolicyNo), 1e-6);
        assertEquals(1200, num("SELECT Repremium FROM FcoRepolicy WHERE repolicyNo = ?", repolicyNo), 1e-6);
        assertEquals(3000, num("SELECT Premium FROM FcoRetot WHERE Repolicyno = ?", repolicyNo), 1e-6);
        // Creation also sets the unit's ReinsureFlag to 1, and the second creation below is
        // refused even when it posts flag 0.
        assertEquals("1", one("SELECT ReinsureFlag FROM PrpCdangerUnit WHERE policyNo = 'PO0920260001'"));

        // a unit already ceded is refused, as is a second creation
        web.post("/out/UICreateRepolicyFacade.do", "chooseflag", "", "chooseflag", "PO0920260001", "dangerNo", "", "dangerNo", "1",
                "reinsureFlag", "", "reinsureFlag", "1");
        // reinsureFlag 1 declares the unit already ceded, so the job ends with an exception, which
        // error(web) returns.
        assertNotNull(error(web));
        web.post("/out/UICreateRepolicyFacade.do", "chooseflag", "", "chooseflag", "PO0920260001", "dangerNo", "", "dangerNo", "1",
                "reinsureFlag", "", "reinsureFlag", "0");
        // Flag 0 is refused as well, this time with a message because the repolicy row exists; the
        // count check then shows no duplicate was written.
        assertTrue(String.valueOf(error(web)).contains("分保单已经生成"));
        assertEquals(1, (int) num("SELECT count(*) FROM FcoRepolicy WHERE PolicyNo = 'PO0920260001'"));

        // re-creation drops the policy's repolicy and creates it again from the danger units
        web.post("/out/UIReCreateRepolicyFacade.do", "chooseflag", "", "chooseflag", "PO0920260001");
        ok(web);
        assertEquals("[重新生成全部成功！]", String.valueOf(web.attr("messageList")));
        // A single row carrying the same 1,200 premium shows that the old repolicy was removed
        // before the new one was built, not kept beside it.
        assertEquals(1, (int) num("SELECT count(*) FROM FcoRepolicy WHERE PolicyNo = 'PO0920260001'"));
        assertEquals(1200, num("SELECT Repremium FROM FcoRepolicy WHERE PolicyNo = 'PO0920260001'"), 1e-6);

        // a policy of the Hefei centre: its repolicy takes the centre's name
        policy("PO0920260031");
        // The company code changes after the policy is seeded but before createRepolicy runs, so
        // ComName comes from the code the policy holds at creation time.
        sql("UPDATE PrpCmain SET ComCode = '34010000' WHERE PolicyNo = 'PO0920260031'");
        assertEquals("合肥中心支公司", one("SELECT ComName FROM FcoRepolicy WHERE repolicyNo = ?", createRepolicy(web, "PO0920260031")));
    }

    /**
     * out-08: a repolicy created from a danger unit is found in the list, opened and approved: the approval
     * builds its payment plan and marks it approved.
     */
    @Test
    public void out08ApproveRepolicy() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO0820260001");
        String repolicyNo = createRepolicy(web, "PO0820260001");
        // The query action returns the /result.jsp forward, and its list must hold exactly this
        // policy's one repolicy.
        assertEquals("/result.jsp", web.post("/fcoRepolicyQuery.do", "queryType", "Q", "operateType", "Query",
                "policyNo", "PO0820260001"));
        ok(web);
        assertEquals(1, ((Collection) web.attr("fcoRepolicyListForm")).size());
        web.post("/out/UIRepolicyGetFacade.do", "type", "Show", "repolicyno", repolicyNo);
        ok(web);

        // apptype A with the paired chooseflag values approves the chosen repolicy. The message,
        // UnderWriteFlag 1 and the whole ten-character Flag string are then checked as its
        // recorded results.
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        assertEquals("分保单复核成功", web.attr("content"));
        assertEquals("1", one("SELECT UnderWriteFlag FROM FcoRepolicy WHERE repolicyNo = ?", repolicyNo));
        assertEquals("0000010000", one("SELECT Flag FROM FcoRepolicy WHERE repolicyNo = ?", repolicyNo));
        // the bill lines of the quota share (40% of the 3,000 premium) and of the retention (60%)
        String line = " FROM FsoBranch WHERE recertifyNo = ? AND ReinsMode LIKE ?";
        assertEquals("QS2026T01", one("SELECT treatyNo" + line, repolicyNo, "2%"));
        assertEquals(1200, num("SELECT Premium" + line, repolicyNo, "2%"), 0.01);
        assertEquals(400000, num("SELECT Amount" + line, repolicyNo, "2%"), 0.01);
        // The 3,000 premium less the 1,200 ceded to the quota share leaves the 1,800 retained.
        assertEquals(1800, num("SELECT Premium" + line, repolicyNo, "1%"), 0.01);
    }

    /** out-08: a user without the repolicy query rights, on a request without reinsType, is refused and deletes nothing. */
    @Test
    public void out08DeleteNeedsQueryRight() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO0820260041");
        String repolicyNo = createRepolicy(web, "PO0820260041");
        // The password column holds the upper-case MD5 digest of the plain password that the logon
        // below posts.
        sql("INSERT INTO PrpDuser (UserCode, UserName, Password, ComCode, ValidStatus) VALUES ('R0801', 'r0801', ?, '00000000', '1')",
                new EncryptUtils().md5("r0801").toUpperCase());
        // The user's only grade grants just the task reins.reinsout.reendor and none of the
        // repolicy query tasks.
        sql("INSERT INTO UtiUserGrade (UserCode, ComCode, GradeCode, ValidStatus) VALUES ('R0801', '00000000', 'R08ENDOR', '1')");
        sql("INSERT INTO UtiGradeTask (GradeCode, TaskCode) VALUES ('R08ENDOR', 'reins.reinsout.reendor')");
        // A fresh WebTestSupport, not logged in by login(), gives a second session that logs on as
        // R0801 through the logon action.
        WebTestSupport other = new WebTestSupport();
        other.post("/admin/UILogonFacade.do", "system", "O", "prpDuserUserCode", "R0801", "prpDuserPassword", "r0801",
                "prpDuserComCode", "00000000");
        // The delete is expected to fail with an error, and the row count shows it removed
        // nothing.
        other.post("/fcoRepolicyQuery.do", "queryType", "Q", "operateType", "Delete", "repolicyNo", repolicyNo);
        assertNotNull(error(other));
        assertEquals(1, (int) num("SELECT count(*) FROM FcoRepolicy WHERE repolicyNo = ?", repolicyNo));
    }

    /**
     * out-06, out-08: the repolicy of the policy system's notice N2026000001 is generated, opened with its policy
     * PN2026000001 (one payment: no instalments), arranged (20% and 10% facultative, the notice's 70% retained by the head
     * office: 1260 of the 1800 premium) and approved with the policy's approver.
     */
    @Test
    public void out08ApproveNoticeRepolicy() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The notice number is posted as the chosen item. The repolicy number is then found only
        // through FcoRetot by NoticeNo.
        web.post("/out/UIRepolicyGenPostFacade.do", "type1", "S", "datatype", "F", "queryType", "Q", "currency", "CNY",
                "chooseflag", "", "chooseflag", "N2026000001");
        ok(web);
        String repolicyNo = one("SELECT RepolicyNo FROM FcoRetot WHERE NoticeNo = 'N2026000001'");
        web.post("/out/UIRepolicyGetFacade.do", "type", "Show", "repolicyno", repolicyNo);
        ok(web);
        // The Show action leaves a RepolicyDto in the session, and its IsInstalment of N matches
        // the policy's single payment.
        assertEquals("N", ((RepolicyDto) web.session.getAttribute("repolicyDto")).getFcoRepolicyDto().getIsInstalment());
        OutPrintJobsTest.arrangeFac(web, repolicyNo, "R081", "R082", "T");
        // Worked figure: 70% of the 1,800 premium is the 1,260 retained under ReinsMode 182.
        assertEquals(1260, num("SELECT Premium FROM FcoShare WHERE RepolicyNo = ? AND ReinsMode = '182'", repolicyNo), 0.01);

        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        assertEquals("分保单复核成功", web.attr("content"));
        assertEquals("1", one("SELECT UnderWriteFlag FROM FcoRepolicy WHERE repolicyNo = ?", repolicyNo));
        assertEquals("admin", one("SELECT UnderWriteCode FROM FcoRepolicy WHERE repolicyNo = ?", repolicyNo));
        assertEquals("0010010000", one("SELECT Flag FROM FcoRepolicy WHERE repolicyNo = ?", repolicyNo));
        // the plans and bill lines, split by the VAT rate of the policy's danger unit 0
        assertEquals(360, num("SELECT PayValue FROM FsoReplan WHERE RepolicyNo = ? AND ReinsCode = 'R081'", repolicyNo), 0.01);
        assertEquals(1260, num("SELECT PayValue FROM FsoReplan WHERE RepolicyNo = ? AND ReinsMode = '182'", repolicyNo), 0.01);
        assertEquals(1260, num("SELECT Premium FROM FsoBranch WHERE recertifyNo = ? AND ReinsMode = '182'", repolicyNo), 0.01);
    }

    /**
     * out-01, out-09, out-08: a policy whose enquiry is confirmed on the enquiry page (two reinsurers, 20% and 10%) is ceded
     * again; its repolicy takes the trial's facultative share row of each reinsurer, and the approval plans each reinsurer's
     * premium (600 and 300 of the 3,000).
     */
    @Test
    public void out09RepolicyOfConfirmedEnquiry() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO0920260002");
        OutEnquiryJobsTest.enquiry("EQ0920260002", "PO0920260002");
        web.post("/out/UIEnquiryGetFacade.do", "optType", "Maintenance", "enquiryNo", "EQ0920260002");
        // Posting the answer confirms the enquiry, and the repolicy created next takes its
        // facultative share rows.
        web.post("/out/UIEnquiryPostFacade.do", OutEnquiryJobsTest.answer("EQ0920260002", "PO0920260002", "3"));
        ok(web);
        String repolicyNo = createRepolicy(web, "PO0920260002");
        // R002's 10% of the 1,000,000 sum insured gives the 100,000 share amount.
        assertEquals(100000, num("SELECT Amount FROM FcoShare WHERE RepolicyNo = ? AND ReinsCode = 'R002'", repolicyNo), 0.01);
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        String plan = "SELECT PayValue FROM FsoReplan WHERE RepolicyNo = ? AND ReinsCode = ?";
        // 20% and 10% of the 3,000 premium give the 600 and 300 planned.
        assertEquals(600, num(plan, repolicyNo, "R001"), 0.01);
        assertEquals(300, num(plan, repolicyNo, "R002"), 0.01);
    }

    /**
     * out-08: a repolicy made from the policy's notice (out-06, ten-position flag) is opened, arranged with two
     * facultative reinsurers (20% and 10% of the sum insured; premium and commission follow) and submitted.
     */
    @Test
    public void out08ArrangeRepolicy() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO0820260002");
        OutPolicyJobsTest.notice("O0820260002", "O08 notice");
        // The notice written by OutPolicyJobsTest.notice is generated the same way as the seeded
        // notice in the test above.
        web.post("/out/UIRepolicyGenPostFacade.do", "type1", "S", "datatype", "F", "queryType", "Q", "currency", "CNY",
                "chooseflag", "", "chooseflag", "O0820260002");
        ok(web);
        String repolicyNo = one("SELECT RepolicyNo FROM FcoRetot WHERE NoticeNo = 'O0820260002'");
        OutPrintJobsTest.arrangeFac(web, repolicyNo, "R001", "R002", "0");
        assertEquals("分保安排提交成功", web.attr("content"));
        assertEquals(2, (int) num("SELECT count(*) FROM FcoFac WHERE RepolicyNo = ?", repolicyNo));
        // R001's 20% of the 1,000,000 sum insured gives 200,000. The premiums 300 and 150 keep the
        // same 2:1 ratio as the 20% and 10% shares.
        assertEquals(200000, num("SELECT Amount FROM FcoShare WHERE RepolicyNo = ? AND ReinsCode = 'R001'", repolicyNo), 0.01);
        assertEquals(300, num("SELECT Premium FROM FcoShare WHERE RepolicyNo = ? AND ReinsCode = 'R001'", repolicyNo), 0.01);
        assertEquals(150, num("SELECT Premium FROM FcoShare WHERE RepolicyNo = ? AND ReinsCode = 'R002'", repolicyNo), 0.01);
        // The ten-character flag after submission is asserted whole.
        assertEquals("0010090000", one("SELECT Flag FROM FcoRepolicy WHERE repolicyNo = ?", repolicyNo));
    }

    /** out-08: the repolicy arranged with two reinsurers is arranged again with two others; the first two's shares go. */
    @Test
    public void out08RearrangeWithOtherReinsurers() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO0820260003");
        String repolicyNo = createRepolicy(web, "PO0820260003");
        OutPrintJobsTest.arrangeFac(web, repolicyNo, "R001", "R002", "0");
        OutPrintJobsTest.arrangeFac(web, repolicyNo, "R003", "R004", "0");
        // Only two facultative rows (ReinsMode starting with 3) remain, not four, so the second
        // arrangement replaces the first rather than adding to it.
        assertEquals(2, (int) num("SELECT count(*) FROM FcoShare WHERE RepolicyNo = ? AND ReinsMode LIKE '3%'", repolicyNo));
    }
}
