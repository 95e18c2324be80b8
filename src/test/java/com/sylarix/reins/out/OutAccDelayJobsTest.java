/*
 * Drives the treaty account-delay page through Query and Save over one logged-in web session, then
 * checks that a request without an operate type is refused. The query leaves its rows as the
 * request attribute fhAccDelayForm and also in the session as fhAccDelayDtoList. The Save request
 * carries no treaty number, so it runs in the same session straight after the queries.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.error;
import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sylarix.reins.WebTestSupport;
import java.util.Collection;
import java.util.Map;
import org.junit.Test;

/** out-20: treaty account-delay settings. */
public class OutAccDelayJobsTest {

    /** out-20: the seed delays of a treaty are listed (and narrowed by period), then stored again by the page. */
    @Test
    public void out20QueryAndSaveAccountDelay() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        assertEquals("/result.jsp", web.post("/out/UIFhAccDelayFacade.do", "operateType", "Query", "treatyNo", "QS2024B01"));
        ok(web);
        Collection<?> list = (Collection<?>) web.attr("fhAccDelayForm");
        assertEquals(2, list.size());
        assertEquals("2024-02M", ((Map<?, ?>) list.iterator().next()).get("accPeriod"));
        // The session holds the very same list; the Save below posts only flags, no treaty or
        // period.
        assertEquals(list, web.session.getAttribute("fhAccDelayDtoList"));

        // Adding accPeriod 2024-03M narrows the treaty's two seed rows to one, so the period
        // filter is applied on top of the treaty number.
        web.post("/out/UIFhAccDelayFacade.do", "operateType", "Query", "treatyNo", "QS2024B01", "accPeriod", "2024-03M");
        assertEquals(1, ((Collection<?>) web.attr("fhAccDelayForm")).size());

        // chooseflag is sent twice, empty then on, as a multi-valued parameter; afterwards the
        // treaty still has exactly 2 rows, so the save rewrites rows rather than adding them.
        web.post("/out/UIFhAccDelayFacade.do", "operateType", "Save", "status", "on", "chooseflag", "", "chooseflag", "on");
        ok(web);
        assertEquals("操作成功", web.attr("content"));
        assertEquals(2, num("SELECT count(*) FROM FhAccDelay WHERE TreatyNo = 'QS2024B01'"), 0);

        // without the operate type the page stops
        web.post("/out/UIFhAccDelayFacade.do", "treatyNo", "QS2024B01");
        assertNotNull(error(web));
    }
}
