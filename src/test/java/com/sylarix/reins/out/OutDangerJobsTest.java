/*
 * Exercises the danger unit pages: showing and saving a policy's unit, showing a claim's unit,
 * choosing a risk level from modulus items or from retentions, and verifying a merged unit that
 * then feeds the reinsurance trial. Data is seeded through OutJobsSupport's policy, claim and sql
 * helpers, and the pages are driven through WebTestSupport posts before request attributes and
 * tables are checked. mergedUnit is also called from OutEnquiryJobsTest. In turn, out13 calls that
 * class's confirmMergedUnit, so the two classes share each other's static builders.
 */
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
import com.sylarix.reins.out.dto.domain.FhModulusDto;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerRiskDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.mergeDanger.dto.custom.ReinsTrialCertiNoInfoDto;
import com.sylarix.undwrt.dto.custom.DangerRiskKindDto;
import com.sylarix.undwrt.dto.custom.PrpTreinstrialViewInfoDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import org.junit.Test;

public class OutDangerJobsTest {

    /**
     * out-12: a policy's danger unit is shown with its items and plan currencies, then its risk level and
     * retention are changed and saved; a claim's danger unit is shown with its paid items.
     */
    @Test
    public void out12DangerUnits() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The single detail and single item kind expected below come from what policy() seeds for
        // this number.
        policy("PO1220260001");
        // businessType "P" selects the policy side of the page; the claim check further down posts
        // "C".
        assertEquals("/result.jsp", web.post("/out/UIShowDangerItemFacade.do", "businessNo", "PO1220260001", "certiNoEnd", "nohave",
                "businessType", "P", "dangerNo", "1"));
        ok(web);
        assertEquals(1, ((Collection) web.attr("DangerDetail")).size());
        assertEquals(1, ((Collection) web.attr("ItemKind")).size());

        // The hi-prefixed fields carry the business type and danger number. The save writes
        // riskLevel 2 and retention 700000 to PrpCdangerUnit.
        web.post("/out/UISaveDangerItemFacade.do", "hiBusinessType", "P", "businessNo", "PO1220260001", "hiDangerNo", "1",
                "riskLevel", "2", "riskLevelDesc", "低", "retCurrency", "CNY", "retentionValue", "700000", "currency", "CNY",
                "amount", "1000000", "premium", "3000", "dangerShare", "100", "riskCode", "0101");
        ok(web);
        assertEquals("危险单位的子信息保存成功！", web.attr("content"));
        assertEquals("2", one("SELECT RiskLevel FROM PrpCdangerUnit WHERE policyNo = 'PO1220260001'"));
        assertEquals(700000, num("SELECT RetentionValue FROM PrpCdangerUnit WHERE policyNo = 'PO1220260001'"), 0.01);

        // an empty retention is refused and the saved one stays
        web.post("/out/UISaveDangerItemFacade.do", "hiBusinessType", "P", "businessNo", "PO1220260001", "hiDangerNo", "1",
                "riskLevel", "1", "riskLevelDesc", "高", "retCurrency", "CNY", "retentionValue", "", "currency", "CNY",
                "amount", "1000000", "premium", "3000", "dangerShare", "100", "riskCode", "0101");
        // The empty retentionValue is parsed as a number and throws NumberFormatException before
        // anything is written, so riskLevel stays 2 rather than the posted 1.
        assertTrue(error(web) instanceof NumberFormatException);
        assertEquals("2", one("SELECT RiskLevel FROM PrpCdangerUnit WHERE policyNo = 'PO1220260001'"));

        // The claim seeded on the same policy supplies the sumPaid of 50000 and the one paid item
        // checked below.
        claim("LO1220260001", "PO1220260001");
        web.post("/out/UIShowDangerItemFacade.do", "businessNo", "LO1220260001", "businessType", "C", "dangerNo", "1");
        ok(web);
        assertEquals(50000, ((PrpLdangerUnitDto) web.attr("PrpLdangerUnitDto")).getSumPaid(), 0.01);
        assertEquals(1, ((Collection) web.attr("dangerItemList")).size());
    }

    /**
     * out-12: the risk level of a danger unit: its risk's kind and, while the unit is not evaluated, the modulus items
     * of the policy's underwriting year to evaluate it with; once evaluated, its danger risks (also on the evaluation
     * page); for a class whose risk kind sets the retention (09), the retentions of that kind and year.
     */
    @Test
    public void out12DangerRiskLevel() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO1220260003");
        // Two 2026 modulus rows and one 2025 row. Only the policy's year, 2026, should be offered,
        // and O12A must come before O12B.
        for (Object[] m : new Object[][] {{"2026", "O12B", 1.5}, {"2026", "O12A", 0.8}, {"2025", "O12C", 2.0}}) {
            OutJobsSupport.sql("INSERT INTO FhModulus (UwYear, ClassCode, RiskCode, RiskClass, ItemCode, ItemName, Modulus, ModulusFlag)"
                    + " VALUES (?, '01', '0101', '01', ?, 'item', ?, '1')", m);
        }
        assertEquals("/result.jsp", web.post("/out/UICommonDangerRiskLevelFacade.do", "riskCode", "0101", "businessNo", "PO1220260003",
                "businessType", "P"));
        ok(web);
        assertEquals("01", ((DangerRiskKindDto) ((List) web.attr("riskKindInfo")).get(0)).getRiskKindCode());
        List<String> items = new ArrayList<>();
        for (Object m : (Collection) web.attr("itemInfo")) {
            items.add(((FhModulusDto) m).getItemCode());
        }
        // indexOf checks presence and order in a single condition, and also that 2025's O12C is
        // absent.
        assertTrue(items.indexOf("O12A") >= 0 && items.indexOf("O12A") < items.indexOf("O12B") && !items.contains("O12C"));

        // Two danger risk rows (serial 1 O12A value 3, serial 2 O12B value 2) mark the unit as
        // evaluated.
        for (Object[] r : new Object[][] {{1, "O12A", 3}, {2, "O12B", 2}}) {
            OutJobsSupport.sql("INSERT INTO PrpCdangerRisk (PolicyNo, DangerNo, SerialNo, RiskClass, ItemCode, ItemName, ItemValue)"
                    + " VALUES ('PO1220260003', 1, ?, '01', ?, 'item', ?)", r);
        }
        web.post("/out/UICommonDangerRiskLevelFacade.do", "riskCode", "0101", "businessNo", "PO1220260003", "businessType", "P",
                "operateType", "view");
        ok(web);
        // Once the unit has danger risks, no modulus items are offered.
        assertEquals(null, web.attr("itemInfo"));
        List risks = (List) web.attr("dangerRiskInfo");
        assertEquals(2, risks.size());
        // The first row is serial 1, so its value is 3.
        assertEquals(3, ((PrpCdangerRiskDto) risks.get(0)).getItemValue());
        web.post("/out/UIShowEvaluateRiskInfoFacade.do", "enquiryType", "P", "policyNo", "PO1220260003");
        ok(web);
        PrpCdangerUnitDto unit = (PrpCdangerUnitDto) ((List) web.attr("prpCdangerUnitDtoList")).get(0);
        assertEquals(2, unit.getPrpCdangerRiskDtoList().size());

        // A bare PrpCmain row of class 09, risk 0901, starting in 2026; policy() is not used, so
        // no danger unit is seeded for it.
        OutJobsSupport.sql("INSERT INTO PrpCmain (PolicyNo, ClassCode, RiskCode, ComCode, Currency, StartDate, EndDate) VALUES"
                + " ('PO1220260004', '09', '0901', '00000000', 'CNY', DATE '2026-03-01', DATE '2027-02-28')");
        // The RiskKind code O12 for risk 0901 is the kind whose retentions should be picked.
        OutJobsSupport.sql("INSERT INTO prpDCodeRisk (CodeType, RiskCode, CodeCode) VALUES ('RiskKind', '0901', 'O12')");
        // Of the three retentions only the first has both kind O12 and year 2026, giving one row
        // at level 1 with 800000.
        for (Object[] r : new Object[][] {{"2026", "O12", "1", 800000}, {"2026", "O13", "2", 300000}, {"2025", "O12", "1", 100000}}) {
            OutJobsSupport.sql("INSERT INTO FhReten (UwYear, RiskCode, RiskClass, RiskLevel, Currency, RetentionValue) VALUES (?, '0901', ?, ?,"
                    + " 'CNY', ?)", r);
        }
        assertEquals("/result.jsp", web.post("/out/UICommonDangerRiskLevelFacade.do", "riskCode", "0901", "businessNo", "PO1220260004",
                "businessType", "P"));
        ok(web);
        List retens = (List) web.attr("RetenValueSet");
        assertEquals(1, retens.size());
        assertEquals("1", ((FhRetenDto) retens.get(0)).getRiskLevel());
        assertEquals(800000, ((FhRetenDto) retens.get(0)).getRetentionValue(), 0.01);
    }

    /** A merged danger unit of 2026 (3,000,000 sum insured, 9,000 premium, retention 800,000) of danger unit 1 of two policies, half each. */
    static void mergedUnit(String unitCertiNo, String... policies) throws Exception {
        // verifyFlag '2' and the 800000 retention are the values the merge page and the trials
        // start from.
        OutJobsSupport.sql("INSERT INTO PrpCdangerMain (unitCertiNo, dangerNo, certiType, classCode, riskCode, dangerDesc, currency, amount,"
                + " premium, retentionValue, verifyFlag, startDate, strUwYear) VALUES (?, 1, 'U', '01', '0101', 'port area', 'CNY',"
                + " 3000000, 9000, 800000, '2', DATE '2026-01-01', '2026')", unitCertiNo);
        for (String p : policies) {
            // Each policy's item carries exactly half of the main row: 1,500,000 of 3,000,000,
            // 4500 of 9000, and 400000 of 800000, at dangerShare 50.
            OutJobsSupport.sql("INSERT INTO PrpCdangerMainItem (unitCertiNo, certiNo, certiType, dangerNo, policyNo, riskCode, classCode,"
                    + " currency, amount, premium, dangerShare, retentionValue) VALUES (?, ?, 'P', 1, ?, '0101', '01', 'CNY',"
                    + " 1500000, 4500, 50, 400000)", unitCertiNo, p, p);
        }
    }

    /**
     * out-13: a merged danger unit made of two policies' units is opened and saved
     * with a new retention and risk level; the verification is recorded, and a policy's trial takes its part of the retention.
     */
    @Test
    public void out13MergeDangerUnits() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        mergedUnit("U1320260001", "PO1320260001", "PO1320260002");
        // (the list query, /mergeDangerVertifyQuery.do, asks the request for a parameter of no name, which the
        // mock request of the tests refuses; it runs in the web container)
        web.post("/out/UIMergeDangerGetFacade.do", "optMergeDangerType", "Maintenance", "unitCertiNo", "U1320260001");
        ok(web);
        assertEquals(2, ((Collection) web.attr("prpCdangerMainItemList")).size());
        // Verification writes retention 900000 over the seeded 800000, together with riskLevel 1
        // and the user in verifyUserCode.
        web.post("/out/UIMergeDangerPostFacade.do", "mergeDangerVerifyFlag", "2", "unitCertiNoMain", "U1320260001",
                "classCodeMain", "01", "classNameMain", "企业财产保险", "riskCodeMain", "0101", "riskNameMain", "财产基本险",
                "dangerDescMain", "port area", "addressNameMain", "harbour", "riskLevelMain", "1", "riskLevelDescMain", "高",
                "retentionValueMain", "900000", "remarks", "checked", "feoEnquiryReinsHandleText", "ok");
        ok(web);
        assertEquals(900000, num("SELECT retentionValue FROM PrpCdangerMain WHERE unitCertiNo = 'U1320260001'"), 0.01);
        assertEquals("admin", one("SELECT verifyUserCode FROM PrpCdangerMain WHERE unitCertiNo = 'U1320260001'"));
        assertEquals("1", one("SELECT riskLevel FROM PrpCdangerMain WHERE unitCertiNo = 'U1320260001'"));

        // the trial of a policy in the unit retains its part of the unit's retention (450,000 of the 900,000), the quota
        // share takes its 40% of 1,000,000 and the surplus the rest
        policy("PO1320260001");
        // The shared tail of the query; each call binds its own treaty number.
        String where = " FROM PrpCreinsTrial WHERE PolicyNo = 'PO1320260001' AND TreatyNo = ?";
        // Retention 900,000 × 50% = 450,000. The quota share's 400,000 then leaves 1,000,000 −
        // 450,000 − 400,000 = 150,000 for the surplus.
        assertEquals(450000, num("SELECT Amount" + where, "未知"), 0.01);
        assertEquals(400000, num("SELECT Amount" + where, "QS2026T01"), 0.01);
        assertEquals(150000, num("SELECT Amount" + where, "SP2026T01"), 0.01);

        // the unit's enquiry confirmed in out-01 cedes the unit with the retention saved here; the unit's trial page of a policy
        // in it shows that policy's half
        OutEnquiryJobsTest.confirmMergedUnit(web, "EQ1320260001", "U1320260001");
        // After the merged unit's enquiry is confirmed, the single-certificate trial of the other
        // policy in the unit is opened.
        assertEquals("/result.jsp", web.post("/out/UIReinsTrialUnitFacade.do", "unitCertiNo", "U1320260001", "CertiType", "P",
                "actionType", "single", "certiNo", "PO1320260002"));
        ok(web);
        List<Double> amounts = new ArrayList<>();
        for (Object line : ((ReinsTrialCertiNoInfoDto) ((List) web.attr("mergeDangerReinsTrialUnitList")).get(0)).getCollection()) {
            amounts.add(((PrpTreinstrialViewInfoDto) line).getAmount());
        }
        // The lines sum to the policy's 1,500,000 half. Facultative is 30% × 1,500,000 = 450,000,
        // retention is half of 900,000 = 450,000, and then 400,000 and 200,000.
        assertEquals(Arrays.asList(450000.0, 450000.0, 400000.0, 200000.0), amounts); // facultative, retention, quota share, surplus
    }
}
