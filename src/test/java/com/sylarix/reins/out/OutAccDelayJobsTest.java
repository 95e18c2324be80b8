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

    /** out-20: the delays of a treaty are listed (and narrowed by period), then stored again by the page. */
    @Test
    public void out20QueryAndSaveAccountDelay() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        sql("INSERT INTO FhAccDelay (TreatyNo, AccPeriod) VALUES ('AD20T', '2024-01Q')");
        sql("INSERT INTO FhAccDelay (TreatyNo, AccPeriod) VALUES ('AD20T', '2024-02Q')");
        assertEquals("/result.jsp", web.post("/out/UIFhAccDelayFacade.do", "operateType", "Query", "treatyNo", "AD20T"));
        ok(web);
        Collection<?> list = (Collection<?>) web.attr("fhAccDelayForm");
        assertEquals(2, list.size());
        assertEquals("2024-01Q", ((Map<?, ?>) list.iterator().next()).get("accPeriod"));
        assertEquals(list, web.session.getAttribute("fhAccDelayDtoList"));

        web.post("/out/UIFhAccDelayFacade.do", "operateType", "Query", "treatyNo", "AD20T", "accPeriod", "2024-02Q");
        assertEquals(1, ((Collection<?>) web.attr("fhAccDelayForm")).size());

        web.post("/out/UIFhAccDelayFacade.do", "operateType", "Save", "status", "on", "chooseflag", "", "chooseflag", "on");
        ok(web);
        assertEquals("操作成功", web.attr("content"));
        assertEquals(2, num("SELECT count(*) FROM FhAccDelay WHERE TreatyNo = 'AD20T'"), 0);

        // without the operate type the page stops
        web.post("/out/UIFhAccDelayFacade.do", "treatyNo", "AD20T");
        assertNotNull(error(web));
    }
}
