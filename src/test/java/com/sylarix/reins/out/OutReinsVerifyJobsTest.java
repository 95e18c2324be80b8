package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.error;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.out.dto.custom.ReinsVerifyDto;
import com.sylarix.reins.out.dto.domain.PrpReinsVerifyDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import java.util.Collection;
import org.junit.Test;

/** out-32: outward reinsurance verification of proposals waiting for the reinsurance department. */
public class OutReinsVerifyJobsTest {

    /** A proposal of risk 0101 at the head office waiting for verification (state 9). */
    static void waiting(String proposalNo) throws Exception {
        sql("INSERT INTO PrpTmain (ProposalNo, ClassCode, RiskCode, ComCode, InsuredName) VALUES (?, '01', '0101', '00000000', 'insured')", proposalNo);
        sql("INSERT INTO PrpReinsVerify (CertiNo, CertiType, DangerNo, ProposalNo, ClassCode, RiskCode, ReinsState, ReinsFlag)"
                + " VALUES (?, 'T', 1, ?, '01', '0101', '9', '0')", proposalNo, proposalNo);
    }

    /** out-32: two waiting proposals are listed, one is opened with its names and verified with an opinion. */
    @Test
    public void out32ListShowAndVerify() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        waiting("T32A");
        waiting("T32B");
        assertEquals("/result.jsp", web.post("/out/UIPrpReinsVerifyFacade.do", "operateType", "Query"));
        ok(web);
        Collection<?> list = (Collection<?>) web.attr("prpReinsVerifyList");
        assertTrue(list.stream().filter(d -> ((PrpReinsVerifyDto) d).getCertiNo().startsWith("T32")).count() == 2);

        web.post("/out/UIPrpReinsVerifyFacade.do", "operateType", "Show", "certiNo", "T32A", "certiType", "T", "pageNo", "1");
        ok(web);
        ReinsVerifyDto shown = (ReinsVerifyDto) web.attr("reinsVerifyDto");
        assertEquals("财产基本险", shown.getPrpTmainDto().getRiskCode());
        assertEquals("9", shown.getPrpReinsVerifyDto().getReinsState());

        web.post("/out/UIPrpReinsVerifyFacade.do", "operateType", "Verify", "certiNo", "T32A", "reinsState", "1",
                "reinsHandleText", "accepted with 30% retention");
        ok(web);
        assertEquals("1", one("SELECT ReinsState FROM PrpReinsVerify WHERE CertiNo = 'T32A'"));
        assertEquals("accepted with 30% retention", one("SELECT ReinsHandleText FROM PrpReinsVerify WHERE CertiNo = 'T32A'"));
        assertEquals("admin", one("SELECT OperatorCode FROM PrpReinsVerify WHERE CertiNo = 'T32A'"));
        assertEquals("9", one("SELECT ReinsState FROM PrpReinsVerify WHERE CertiNo = 'T32B'"));
        // the verified one leaves the waiting list
        list = (Collection<?>) web.attr("prpReinsVerifyList");
        assertTrue(list.stream().noneMatch(d -> ((PrpReinsVerifyDto) d).getCertiNo().equals("T32A")));
    }

    /** Verifying a certificate that is not waiting is refused (-1101). */
    @Test
    public void out32RefusesUnknownCertificate() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/out/UIPrpReinsVerifyFacade.do", "operateType", "Verify", "certiNo", "T32NONE", "reinsState", "1", "reinsHandleText", "x");
        assertTrue(((UserException) error(web)).getErrorMessage().contains("-1101"));
    }
}
