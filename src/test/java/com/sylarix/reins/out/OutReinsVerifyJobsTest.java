/*
 * Exercises the outward reinsurance verification screen through UIPrpReinsVerifyFacade, whose
 * operateType selects Query, Show or Verify within one logged-in session. The seed proposals are
 * reset to state 9 first, so the list and the verification start from known rows. A Verify writes
 * state, opinion and operator to PrpReinsVerify and lists the waiting proposals again in the same
 * response.
 */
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

    /**
     * out-32: the two seed proposals waiting for verification are listed, one is opened with its names and
     * verified with an opinion.
     */
    @Test
    public void out32ListShowAndVerify() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // both seed proposals wait again (in-12's test verifies one of them)
        sql("UPDATE PrpReinsVerify SET ReinsState = '9' WHERE CertiNo IN ('TV2026000001', 'TV2026000002')");
        assertEquals("/result.jsp", web.post("/out/UIPrpReinsVerifyFacade.do", "operateType", "Query", "pageNo", "1"));
        ok(web);
        Collection<?> list = (Collection<?>) web.attr("prpReinsVerifyList");
        // Other rows may be waiting as well, so the count is taken only over certificates starting
        // with TV2026.
        assertEquals(2, list.stream().filter(d -> ((PrpReinsVerifyDto) d).getCertiNo().startsWith("TV2026")).count());

        // Show needs the certificate type T as well as the number, and fills reinsVerifyDto with
        // the proposal's main record and its verify row.
        web.post("/out/UIPrpReinsVerifyFacade.do", "operateType", "Show", "certiNo", "TV2026000002", "certiType", "T", "pageNo", "1");
        ok(web);
        ReinsVerifyDto shown = (ReinsVerifyDto) web.attr("reinsVerifyDto");
        assertEquals("财产基本险", shown.getPrpTmainDto().getRiskCode());
        assertEquals("丙公司", shown.getPrpTmainDto().getInsuredName());
        assertEquals("9", shown.getPrpReinsVerifyDto().getReinsState());

        web.post("/out/UIPrpReinsVerifyFacade.do", "operateType", "Verify", "certiNo", "TV2026000002", "reinsState", "1",
                "reinsHandleText", "accepted with 30% retention");
        ok(web);
        assertEquals("1", one("SELECT ReinsState FROM PrpReinsVerify WHERE CertiNo = 'TV2026000002'"));
        assertEquals("accepted with 30% retention", one("SELECT ReinsHandleText FROM PrpReinsVerify WHERE CertiNo = 'TV2026000002'"));
        // The operator recorded is the user that login() signed in as.
        assertEquals("admin", one("SELECT OperatorCode FROM PrpReinsVerify WHERE CertiNo = 'TV2026000002'"));
        // Only the chosen certificate changes; the other seed proposal stays at 9.
        assertEquals("9", one("SELECT ReinsState FROM PrpReinsVerify WHERE CertiNo = 'TV2026000001'"));
        // the verified one leaves the waiting list
        list = (Collection<?>) web.attr("prpReinsVerifyList");
        assertTrue(list.stream().noneMatch(d -> ((PrpReinsVerifyDto) d).getCertiNo().equals("TV2026000002")));
    }

    /** Verifying a certificate that is not waiting is refused (-1101). */
    @Test
    public void out32RefusesUnknownCertificate() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // T32NONE has no waiting row, so the facade fails with a UserException whose message
        // carries -1101.
        web.post("/out/UIPrpReinsVerifyFacade.do", "operateType", "Verify", "certiNo", "T32NONE", "reinsState", "1", "reinsHandleText", "x");
        assertTrue(((UserException) error(web)).getErrorMessage().contains("-1101"));
    }
}
