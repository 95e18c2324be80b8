/*
 * Drives the coinsurance treaty screen by posting actionType requests to the facade through
 * WebTestSupport, then checks the message attribute, the lists and the table rows that result.
 * draft() seeds a minimal treaty with stateFlag 0, one coinsurer, one company and one risk.
 * insert() posts a new treaty in the shape the page sends and returns the message. A treaty moves
 * from stateFlag 0 to 1 through settle and to 3 through close. Delete is refused at 1 and 3, and
 * the company-tree check on insert only considers treaties at stateFlag 1.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.error;
import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.coins.dto.domain.FhCoinsTreatyDto;
import java.util.Collection;
import org.junit.Test;

/**
 * out-18: coinsurance treaties. A new treaty is checked against the effective ones of its risks and dates in the
 * companies above its own (a CONNECT BY walk up the company tree); the others here are written as the save writes them.
 */
public class OutCoinsTreatyJobsTest {

    /** A draft (stateFlag 0) coinsurance treaty of 2024 with one coinsurer, the head office and risk 0101. */
    static void draft(String treatyNo) throws Exception {
        // The rates seeded here, commRate 5 in particular, are what out18DeleteRules expects to
        // remain after its refused update.
        sql("INSERT INTO FhCoinsTreaty (treatyNo, treatyName, coinsType, uwYear, startDate, endDate, coinsPremiumType,"
                + " commRate, taxRate, manageRate, stateFlag, optType) VALUES (?, ?, '1', '2024', DATE '2024-01-01',"
                + " DATE '2024-12-31', '1', 5, 6, 1, '0', '0')", treatyNo, "coins " + treatyNo);
        sql("INSERT INTO FhCoins (treatyNo, coinsCode, coinsName, shareRate, chiefFlag) VALUES (?, 'C1', 'coinsurer 1', 100, '1')", treatyNo);
        sql("INSERT INTO FhCoinsCompany (treatyNo, comCode, comName) VALUES (?, '00000000', 'head office')", treatyNo);
        sql("INSERT INTO FhCoinsRisk (treatyNo, riskCode, riskName) VALUES (?, '0101', 'r1')", treatyNo);
    }

    /** out-18: the page saves the treaty with two coinsurers; it is found, shown, confirmed once and closed. */
    @Test
    public void out18UpdateConfirmAndClose() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        draft("CT18A");
        // Each repeated field begins with an empty value ahead of the real rows, as the page posts
        // them. The two-risk count below shows that the blank entry is not saved.
        assertEquals("/result.jsp", web.post("/fhcoinstreatyFacade.do", "actionType", "update", "stateFlag", "0",
                "treatyNo", "CT18A", "treatyName", "coins 18", "coinsType", "1", "uwYear", "2024",
                "startDate", "2024-01-01", "endDate", "2024-12-31", "coinsPremiumType", "2",
                "commRate", "8", "taxRate", "6", "manageRate", "2", "remarks", "two coinsurers",
                "fhCoinsCode", "", "fhCoinsCode", "C1", "fhCoinsCode", "C2",
                "fhCoinsName", "", "fhCoinsName", "coinsurer 1", "fhCoinsName", "coinsurer 2",
                "fhCoinsShareRate", "", "fhCoinsShareRate", "60", "fhCoinsShareRate", "40",
                "chiefFlag", "", "chiefFlag", "1", "chiefFlag", "0",
                "comCode", "", "comCode", "00000000", "comName", "", "comName", "head office",
                "riskCode", "", "riskCode", "0101", "riskCode", "0102", "riskName", "", "riskName", "r1", "riskName", "r2"));
        ok(web);
        assertEquals("协议CT18A修改成功!", web.attr("content"));
        // commRate was 5 in the draft, so 8 proves the posted rate was written.
        assertEquals(8, num("SELECT commRate FROM FhCoinsTreaty WHERE treatyNo = 'CT18A'"), 0.001);
        assertEquals("admin", one("SELECT updaterCode FROM FhCoinsTreaty WHERE treatyNo = 'CT18A'"));
        assertEquals(40, num("SELECT shareRate FROM FhCoins WHERE treatyNo = 'CT18A' AND coinsCode = 'C2'"), 0.001);
        // The sum of 100 (60 + 40) shows that the new coinsurers replaced the draft's single 100
        // row; a surviving C1 row would make it 200.
        assertEquals(100, num("SELECT sum(shareRate) FROM FhCoins WHERE treatyNo = 'CT18A'"), 0.001);
        assertEquals(2, num("SELECT count(*) FROM FhCoinsRisk WHERE treatyNo = 'CT18A'"), 0);

        // treatyNoTag "=" asks for an exact match on the treaty number.
        web.post("/fhcoinstreatyFacade.do", "actionType", "viewList", "treatyNo", "CT18A", "treatyNoTag", "=");
        ok(web);
        assertEquals(1, ((Collection<?>) web.attr("fhcoinstreatyList")).size());
        // the tag * finds the treaties whose number holds the text (a new session: the list keeps its conditions)
        WebTestSupport lister = new WebTestSupport().login();
        // The blank fields and empty conditions give a fresh search, page 1; "18A" with tag *
        // matches CT18A.
        lister.post("/fhcoinstreatyFacade.do", "actionType", "viewList", "stateFlag", "", "treatyName", "", "uwYear", "",
                "treatyNo", "18A", "treatyNoTag", "*", "treatyNameTag", "", "uwYearTag", "", "pageNo", "1", "conditions", "");
        ok(lister);
        Collection<?> found = (Collection<?>) lister.attr("fhcoinstreatyList");
        assertEquals(1, found.size());
        assertEquals("CT18A", ((FhCoinsTreatyDto) found.iterator().next()).getTreatyNo());
        web.post("/fhcoinstreatyFacade.do", "actionType", "view", "treatyNo", "CT18A");
        ok(web);
        assertEquals("coins 18", ((FhCoinsTreatyDto) web.attr("fhcoinstreatyDto")).getTreatyName());
        assertEquals(2, ((Collection<?>) web.attr("fhcoinsList")).size());

        // settle confirms the draft, moving stateFlag from 0 to 1 and recording the user in
        // underwriteCode.
        web.post("/fhcoinstreatyFacade.do", "actionType", "settle", "treatyNo", "CT18A");
        assertEquals("协议CT18A确认成功!", web.attr("content"));
        assertEquals("1", one("SELECT stateFlag FROM FhCoinsTreaty WHERE treatyNo = 'CT18A'"));
        assertEquals("admin", one("SELECT underwriteCode FROM FhCoinsTreaty WHERE treatyNo = 'CT18A'"));
        // A second settle on a treaty already at stateFlag 1 is answered with a refusal message,
        // not an error.
        web.post("/fhcoinstreatyFacade.do", "actionType", "settle", "treatyNo", "CT18A");
        assertEquals("协议CT18A已确认，请不要重复确认!", web.attr("content"));

        // an effective treaty keeps its parts; only the rates change
        web.post("/fhcoinstreatyFacade.do", "actionType", "update", "stateFlag", "1", "treatyNo", "CT18A",
                "commRate", "9", "taxRate", "6", "manageRate", "3");
        ok(web);
        assertEquals(9, num("SELECT commRate FROM FhCoinsTreaty WHERE treatyNo = 'CT18A'"), 0.001);
        // The rates-only update posted with stateFlag 1 leaves the treaty effective rather than
        // returning it to draft.
        assertEquals("1", one("SELECT stateFlag FROM FhCoinsTreaty WHERE treatyNo = 'CT18A'"));

        // close moves stateFlag to 3.
        web.post("/fhcoinstreatyFacade.do", "actionType", "close", "treatyNo", "CT18A");
        assertEquals("协议CT18A关闭成功!", web.attr("content"));
        assertEquals("3", one("SELECT stateFlag FROM FhCoinsTreaty WHERE treatyNo = 'CT18A'"));
    }

    /** The page's save of a new 2031 treaty of company comCode and risk riskCode; returns the message. */
    static String insert(WebTestSupport web, String comCode, String riskCode) throws Exception {
        // No treatyNo is posted, so the number is generated on save. The name embeds comCode and
        // riskCode so that the caller can find the row by name afterwards.
        web.post("/fhcoinstreatyFacade.do", "actionType", "insert", "treatyName", "coins " + comCode + " " + riskCode,
                "coinsType", "1", "uwYear", "2031", "startDate", "2031-01-01", "endDate", "2031-12-31", "coinsPremiumType", "1",
                "commRate", "5", "taxRate", "6", "manageRate", "1", "remarks", "",
                "fhCoinsCode", "", "fhCoinsCode", "C1", "fhCoinsName", "", "fhCoinsName", "coinsurer 1",
                "fhCoinsShareRate", "", "fhCoinsShareRate", "100", "chiefFlag", "", "chiefFlag", "1",
                "comCode", "", "comCode", comCode, "comName", "", "comName", comCode,
                "riskCode", "", "riskCode", riskCode, "riskName", "", "riskName", riskCode);
        ok(web);
        return (String) web.attr("content");
    }

    /**
     * out-18 insert: a new treaty is saved unless an effective one of the same risk and overlapping dates covers its
     * company or a company above it (branch 18100000 above its office 18110000).
     */
    @Test
    public void out18InsertChecksTreatiesAbove() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Head office 00000000, then branch 18100000 below it, then office 18110000 below the
        // branch: the chain the insert check walks upward.
        sql("INSERT INTO PrpDcompany (comCode, comCName, upperComCode, comLevel, centerFlag, validStatus)"
                + " VALUES ('18100000', 'branch 18', '00000000', '2', '0', '1')");
        sql("INSERT INTO PrpDcompany (comCode, comCName, upperComCode, comLevel, centerFlag, validStatus)"
                + " VALUES ('18110000', 'office 18', '18100000', '3', '0', '1')");
        // The first save succeeds because no effective treaty of risk 0101 overlaps the 2031 dates
        // yet.
        String saved = insert(web, "18100000", "0101");
        // \\w+ stands for the generated treaty number inside the message.
        assertTrue(saved, saved.matches("共保协议\\w+保存成功!"));
        String treatyNo = one("SELECT treatyNo FROM FhCoinsTreaty WHERE treatyName = 'coins 18100000 0101'");
        assertEquals("18100000", one("SELECT comCode FROM FhCoinsCompany WHERE treatyNo = ?", treatyNo));
        // Setting stateFlag to 1 directly makes this treaty effective, so the next insert's check
        // sees it.
        sql("UPDATE FhCoinsTreaty SET stateFlag = '1' WHERE treatyNo = ?", treatyNo);

        // 18110000 sits under 18100000, and the treaty just made effective has the same risk and
        // the same 2031 dates. The save is therefore refused, with a message naming that treaty.
        String refused = insert(web, "18110000", "0101");
        assertTrue(refused, refused.contains("存在协议：" + treatyNo));
        assertEquals(0, num("SELECT count(*) FROM FhCoinsTreaty WHERE treatyName = 'coins 18110000 0101'"), 0);
        // Risk 0102 has no effective treaty above this office, so the same company saves.
        assertTrue(insert(web, "18110000", "0102").endsWith("保存成功!"));
    }

    /** Delete: refused for an effective or closed treaty and for one with business, done for a plain draft. */
    @Test
    public void out18DeleteRules() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        draft("CT18B");
        draft("CT18C");
        // stateFlag 1 (effective) triggers the first refusal.
        sql("UPDATE FhCoinsTreaty SET stateFlag = '1' WHERE treatyNo = 'CT18B'");
        web.post("/fhcoinstreatyFacade.do", "actionType", "delete", "treatyNo", "CT18B");
        assertEquals("协议CT18B已生效，不允许删除!", web.attr("content"));
        // stateFlag 3 (closed) is refused with its own message.
        sql("UPDATE FhCoinsTreaty SET stateFlag = '3' WHERE treatyNo = 'CT18B'");
        web.post("/fhcoinstreatyFacade.do", "actionType", "delete", "treatyNo", "CT18B");
        assertEquals("协议CT18B已关闭，不允许删除!", web.attr("content"));
        assertNotNull(one("SELECT treatyNo FROM FhCoinsTreaty WHERE treatyNo = 'CT18B'"));

        // A PrpJCoinsRefRec row whose contractNo is the treaty number counts as business data and
        // blocks deletion.
        sql("INSERT INTO PrpJCoinsRefRec (certiNo, contractNo, planFee) VALUES ('P18C', 'CT18C', 100)");
        web.post("/fhcoinstreatyFacade.do", "actionType", "delete", "treatyNo", "CT18C");
        assertEquals("协议CT18C已存在业务数据，不允许删除!", web.attr("content"));
        sql("DELETE FROM PrpJCoinsRefRec WHERE contractNo = 'CT18C'");
        web.post("/fhcoinstreatyFacade.do", "actionType", "delete", "treatyNo", "CT18C");
        assertEquals("协议CT18C删除成功!", web.attr("content"));
        assertNull(one("SELECT treatyNo FROM FhCoinsTreaty WHERE treatyNo = 'CT18C'"));
        // The treaty's coinsurer rows go with it on delete.
        assertEquals(0, num("SELECT count(*) FROM FhCoins WHERE treatyNo = 'CT18C'"), 0);

        // an empty rate stops the change
        web.post("/fhcoinstreatyFacade.do", "actionType", "update", "stateFlag", "1", "treatyNo", "CT18B",
                "commRate", "", "taxRate", "6", "manageRate", "3");
        // An empty commRate fails the update with an error, so the rate stays at the draft's 5.
        assertNotNull(error(web));
        assertEquals(5, num("SELECT commRate FROM FhCoinsTreaty WHERE treatyNo = 'CT18B'"), 0.001);
    }
}
