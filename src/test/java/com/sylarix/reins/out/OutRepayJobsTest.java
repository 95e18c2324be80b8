package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.claim;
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

public class OutRepayJobsTest {

    /**
     * out-11: the claim's danger unit is listed, its recovery is created on the policy's repolicy with the
     * quota share's 40% (20,000), found in the list, viewed and checked.
     */
    @Test
    public void out11ClaimRecovery() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO1120260001");
        String repolicyNo = OutRepolicyJobsTest.createRepolicy(web, "PO1120260001");
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        claim("LO1120260001", "PO1120260001");

        web.post("/out/UIRepayDangerUnitQueryFacade.do", "ReinsureFlagHidden", "0", "certiNo", "LO1120260001");
        ok(web);
        assertEquals(1, ((Collection) web.attr("prpLdangerUnitListForm")).size());

        web.post("/out/UICreateRepayFacade.do", "checkFlag", "1", "chooseflag", "", "chooseflag", "LO1120260001",
                "dangerNo", "", "dangerNo", "1", "reinsureFlag", "", "reinsureFlag", "0", "certiNoEnds", "", "certiNoEnds", "nohave");
        ok(web);
        String repayNo = one("SELECT RepayNo FROM FloRepay WHERE ClaimNo = 'LO1120260001'");
        assertNotNull(repayNo);
        assertEquals(repolicyNo, one("SELECT RepolicyNo FROM FloRepay WHERE RepayNo = ?", repayNo));
        assertEquals(20000, num("SELECT PayValue FROM FloShare WHERE RepayNo = ? AND TreatyNo = 'QS2024F01'", repayNo), 0.01);
        assertEquals("1", one("SELECT ReinsureFlag FROM PrpLdangerUnit WHERE CertiNo = 'LO1120260001'"));

        assertEquals("/result.jsp", web.post("/repay.do", "operateType", "Query", "queryType", "Q", "reinsType", "",
                "repayNo", repayNo));
        ok(web);
        assertEquals(1, ((Collection) web.attr("floRepayList")).size());
        web.post("/repay.do", "operateType", "View", "queryType", "Q", "repayNo", repayNo);
        ok(web);
        web.post("/repay.do", "operateType", "check", "queryType", "A", "chooseFlag", "", "chooseFlag", repayNo, "pageNo", "1");
        ok(web);
        assertEquals("1", one("SELECT UnderWriteFlag FROM FloRepay WHERE RepayNo = ?", repayNo));
    }
}
