/*
 * Exercises the three out-19 maintenance actions with one pattern. Each test inserts rows through
 * posted forms and checks the stored columns with SQL. It then posts a duplicate and reads the
 * refusal from the content attribute, before querying, loading for update, updating and deleting.
 * Insert and update forms post fields with a table prefix (fhReten..., fhPriority...), while
 * query, prepareUpdate and delete post the plain key names. A refused duplicate leaves the first
 * row's values unchanged.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.out.dto.domain.FhPriorityDto;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import java.util.Collection;
import org.junit.Test;

/** out-19: retention, risk-class retention and treaty priority tables. */
public class OutRetentionJobsTest {

    /**
     * Posts an insert with a fixed year 2019, risk code 0101, grade A, retention flag 1, business
     * type 01 and rate 20, so callers choose only class, level and value. The result is not
     * checked here, so each caller calls ok(web) or reads content.
     */
    static void reten(WebTestSupport web, String riskClass, String riskLevel, String value) throws Exception {
        web.post("/out/UIFhRetenFacade.do", "actionType", "insert", "fhRetenUwYear", "2019", "fhRetenRiskCode", "0101",
                "fhRetenRiskClass", riskClass, "fhRetenRiskClassDesc", "class " + riskClass, "fhRetenGrade", "A",
                "fhRetenRetenFlag", "1", "fhRetenRiskLevel", riskLevel, "fhRetenRiskLevelDesc", "level", "fhRetenCurrency", "CNY",
                "fhRetenRetentionValue", value, "fhRetenStartDate", "2019-01-01", "fhRetenEndDate", "2019-12-31",
                "fhRetenRemarks", "", "fhRetenFlag", "", "fhRetenRetentionRate", "20", "fhRetenBusinessType", "01");
    }

    /** out-19: two retentions are saved (class 100 at level 27 is flagged 11), found, changed and deleted; a repeat is refused. */
    @Test
    public void out19RetentionTable() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        reten(web, "100", "27", "5000000");
        ok(web);
        assertEquals("数据保存成功！", web.attr("content"));
        reten(web, "R19", "1", "2000000");
        String where = " FROM FhReten WHERE uwYear = '2019' AND riskCode = '0101' AND riskClass = ";
        // The stored flag depends on the row: class 100 at level 27 gets 11 and class R19 at level
        // 1 gets 0. The business column reads 00 even though 01 was posted.
        assertEquals(5000000, num("SELECT retentionValue" + where + "'100'"), 0.001);
        assertEquals("11", one("SELECT flag" + where + "'100'"));
        assertEquals("0", one("SELECT flag" + where + "'R19'"));
        assertEquals("00", one("SELECT business" + where + "'R19'"));

        // The same key as the earlier R19 row with value 1 is refused, and the check below shows
        // 2,000,000 is still stored.
        reten(web, "R19", "1", "1");
        assertEquals("数据已经存在！", web.attr("content"));
        assertEquals(2000000, num("SELECT retentionValue" + where + "'R19'"), 0.001);

        web.post("/out/UIFhRetenFacade.do", "actionType", "query", "uwYear", "2019", "riskCode", "0101");
        ok(web);
        assertEquals(2, ((Collection<?>) web.attr("fhRetenOverview")).size());

        // prepareUpdate needs the full key (class, grade, retention flag and business type). It
        // leaves the loaded DTO and actionType update for the edit form.
        web.post("/out/UIFhRetenFacade.do", "actionType", "prepareUpdate", "uwYear", "2019", "riskCode", "0101",
                "riskClass", "R19", "grade", "A", "retenFlag", "1", "businessType", "01");
        ok(web);
        assertEquals(2000000, ((FhRetenDto) web.attr("fhRetenDto")).getRetentionValue(), 0.001);
        assertEquals("update", web.attr("actionType"));

        // The update posts the same key with the new value 3,000,000, and the value check below
        // confirms it landed on the R19 row.
        web.post("/out/UIFhRetenFacade.do", "actionType", "update", "fhRetenUwYear", "2019", "fhRetenRiskCode", "0101",
                "fhRetenRiskClass", "R19", "fhRetenGrade", "A", "fhRetenRetenFlag", "1", "fhRetenBusinessType", "01",
                "fhRetenCurrency", "CNY", "fhRetenRetentionValue", "3000000", "fhRetenStartDate", "2019-01-01",
                "fhRetenEndDate", "2019-12-31", "fhRetenRiskLevel", "1");
        ok(web);
        assertEquals(3000000, num("SELECT retentionValue" + where + "'R19'"), 0.001);

        // Delete takes the same key as prepareUpdate. The last checks show that only R19 went and
        // that class 100 remains.
        web.post("/out/UIFhRetenFacade.do", "actionType", "delete", "uwYear", "2019", "riskCode", "0101",
                "riskClass", "R19", "grade", "A", "retenFlag", "1", "businessType", "01");
        assertEquals("删除成功！", web.attr("content"));
        assertNull(one("SELECT riskClass" + where + "'R19'"));
        assertEquals("100", one("SELECT riskClass" + where + "'100'"));
    }

    /** Risk-class retentions: save two, refuse a repeat, change and delete one. */
    @Test
    public void out19RiskClassRetention() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Each pair is a risk class and its retention value, and both inserts must pass ok(web).
        for (String[] r : new String[][] {{"C19A", "1000000"}, {"C19B", "800000"}}) {
            web.post("/out/UIFhRiskClassRetenFacade.do", "actionType", "insert", "fhRetenUwYear", "2019", "fhRetenRiskCode", "0102",
                    "fhRetenRiskClass", r[0], "fhRetenRiskClassDesc", "d", "fhRetenCurrency", "CNY", "fhRetenRetentionValue", r[1]);
            ok(web);
        }
        String where = " FROM FhRiskClassReten WHERE uwYear = '2019' AND riskCode = '0102' AND riskClass = ";
        assertEquals(800000, num("SELECT retentionValue" + where + "'C19B'"), 0.001);
        // A second C19B for the same year and risk code is refused with the same message as the
        // retention table.
        web.post("/out/UIFhRiskClassRetenFacade.do", "actionType", "insert", "fhRetenUwYear", "2019", "fhRetenRiskCode", "0102",
                "fhRetenRiskClass", "C19B", "fhRetenCurrency", "CNY", "fhRetenRetentionValue", "1");
        assertEquals("数据已经存在！", web.attr("content"));

        web.post("/out/UIFhRiskClassRetenFacade.do", "actionType", "query", "uwYear", "2019", "riskCode", "0102");
        ok(web);
        // The list attribute name is used exactly as the action sets it.
        assertEquals(2, ((Collection<?>) web.attr("fhRiskClassRetenview")).size());
        // One update changes both the value and the currency, and both are checked on the same
        // row.
        web.post("/out/UIFhRiskClassRetenFacade.do", "actionType", "update", "fhRetenUwYear", "2019", "fhRetenRiskCode", "0102",
                "fhRetenRiskClass", "C19B", "fhRetenRiskClassDesc", "d", "fhRetenCurrency", "USD", "fhRetenRetentionValue", "900000");
        ok(web);
        assertEquals(900000, num("SELECT retentionValue" + where + "'C19B'"), 0.001);
        assertEquals("USD", one("SELECT currency" + where + "'C19B'"));
        web.post("/out/UIFhRiskClassRetenFacade.do", "actionType", "delete", "uwYear", "2019", "riskCode", "0102", "riskClass", "C19A");
        ok(web);
        assertNull(one("SELECT riskClass" + where + "'C19A'"));
    }

    /** Treaty priorities: save two, refuse a repeat, open, change and delete one. */
    @Test
    public void out19TreatyPriority() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // P19A gets priority 1 and P19B priority 2, and each insert must return the save message.
        for (String[] r : new String[][] {{"P19A", "1"}, {"P19B", "2"}}) {
            web.post("/out/UIFhPriorityFacade.do", "actionType", "insert", "fhPriorityUwYear", "2019",
                    "fhPriorityTreatyNo", r[0], "fhPriorityTreatyName", "treaty " + r[0], "fhPriorityPriorityNo", r[1], "fhPriorityFlag", "");
            ok(web);
            assertEquals("保存数据成功!", web.attr("content"));
        }
        // A delta of 0 requires the stored priority to match exactly.
        assertEquals(2, num("SELECT priorityNo FROM FhPriority WHERE uwYear = '2019' AND treatyNo = 'P19B'"), 0);
        // A repeat of treaty P19B for the same year is refused with a message that names the
        // treaty number.
        web.post("/out/UIFhPriorityFacade.do", "actionType", "insert", "fhPriorityUwYear", "2019", "fhPriorityTreatyNo", "P19B",
                "fhPriorityPriorityNo", "5");
        assertEquals("P19B已经存在！", web.attr("content"));

        // The query by treaty name returns only P19A's row out of the two saved.
        web.post("/out/UIFhPriorityFacade.do", "actionType", "query", "uwYear", "2019", "treatyName", "treaty P19A");
        ok(web);
        assertEquals(1, ((Collection<?>) web.attr("fhPriorityOverview")).size());
        // prepareUpdate loads by year and treaty number, and the DTO carries the name posted at
        // insert.
        web.post("/out/UIFhPriorityFacade.do", "actionType", "prepareUpdate", "uwYear", "2019", "treatyNo", "P19A");
        assertEquals("treaty P19A", ((FhPriorityDto) web.attr("fhPriorityDto")).getTreatyName());
        web.post("/out/UIFhPriorityFacade.do", "actionType", "update", "fhPriorityUwYear", "2019", "fhPriorityTreatyNo", "P19A",
                "fhPriorityTreatyName", "treaty P19A", "fhPriorityPriorityNo", "3");
        ok(web);
        assertEquals(3, num("SELECT priorityNo FROM FhPriority WHERE uwYear = '2019' AND treatyNo = 'P19A'"), 0);
        // Delete needs only year and treaty number. The check below shows P19B's row is gone.
        web.post("/out/UIFhPriorityFacade.do", "actionType", "delete", "uwYear", "2019", "treatyNo", "P19B");
        assertEquals("删除成功！", web.attr("content"));
        assertNull(one("SELECT treatyNo FROM FhPriority WHERE uwYear = '2019' AND treatyNo = 'P19B'"));
    }
}
