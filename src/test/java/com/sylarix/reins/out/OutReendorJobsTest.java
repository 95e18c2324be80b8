package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.endorsement;
import static com.sylarix.reins.out.OutJobsSupport.error;
import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.policy;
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
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        endorsement("EO1020260001", "PO1020260001");

        web.post("/out/UIReendorDangerUnitQueryFacade.do", "ReinsureFlagHidden", "0", "endorseNo", "EO1020260001");
        ok(web);
        assertEquals(1, ((Collection) web.attr("prpPdangerUnitListForm")).size());

        web.post("/out/UICreateReendorFacade.do", "chooseflag", "", "chooseflag", "EO1020260001", "policyNo", "", "policyNo",
                "PO1020260001", "dangerNo", "", "dangerNo", "1", "reinsureFlag", "", "reinsureFlag", "0");
        ok(web);
        String reendorNo = one("SELECT ReendorNo FROM FpoReendor WHERE EndorNo = 'EO1020260001'");
        assertNotNull(reendorNo);
        assertEquals(repolicyNo, one("SELECT RepolicyNo FROM FpoReendor WHERE ReendorNo = ?", reendorNo));
        assertEquals(200000, num("SELECT AmountChg FROM FpoShare WHERE ReendorNo = ? AND TreatyNo = 'QS2026T01'", reendorNo), 0.01);
        assertEquals(600, num("SELECT PremiumChg FROM FpoShare WHERE ReendorNo = ? AND TreatyNo = 'QS2026T01'", reendorNo), 0.01);
        assertEquals("1", one("SELECT ReinsureFlag FROM PrpPdangerUnit WHERE EndorseNo = 'EO1020260001'"));

        assertEquals("/result.jsp", web.post("/fpoReendorQuery.do", "queryType", "A", "operateType", "Query",
                "reendorNo", reendorNo));
        ok(web);
        assertEquals(1, ((Collection) web.attr("fpoReendorListForm")).size());
        web.post("/out/UIReendorGetFacade.do", "type", "Show", "reendorno", reendorNo);
        ok(web);
        web.post("/out/UIRepolicyGetFacade.do", "type", "Show", "repolicyno", repolicyNo);
        web.post("/out/UIReendorGetFacade.do", "type", "Add", "chooseflag", "", "chooseflag", reendorNo);
        web.post("/out/UIReendorPostFacade.do", "arrangetype", "S", "addretflag", "0");
        ok(web);
        assertEquals("分批安排提交成功", web.attr("content"));
        assertEquals("0000090000", one("SELECT Flag FROM FpoReendor WHERE ReendorNo = ?", reendorNo));
        web.post("/out/UIReendorApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", reendorNo);
        ok(web);
        assertEquals("1", one("SELECT UnderWriteFlag FROM FpoReendor WHERE ReendorNo = ?", reendorNo));
    }
}
