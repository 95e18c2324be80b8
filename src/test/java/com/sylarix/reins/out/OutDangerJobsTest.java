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
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import java.util.Collection;
import org.junit.Test;

public class OutDangerJobsTest {

    /**
     * out-12: a policy's danger unit is shown with its items and plan currencies, then its risk level and
     * retention are changed and saved; a claim's danger unit is shown with its paid items.
     */
    @Test
    public void out12DangerUnits() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO1220260001");
        assertEquals("/result.jsp", web.post("/out/UIShowDangerItemFacade.do", "businessNo", "PO1220260001", "certiNoEnd", "nohave",
                "businessType", "P", "dangerNo", "1"));
        ok(web);
        assertEquals(1, ((Collection) web.attr("DangerDetail")).size());
        assertEquals(1, ((Collection) web.attr("ItemKind")).size());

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
        assertTrue(error(web) instanceof NumberFormatException);
        assertEquals("2", one("SELECT RiskLevel FROM PrpCdangerUnit WHERE policyNo = 'PO1220260001'"));

        claim("LO1220260001", "PO1220260001");
        web.post("/out/UIShowDangerItemFacade.do", "businessNo", "LO1220260001", "businessType", "C", "dangerNo", "1");
        ok(web);
        assertEquals(50000, ((PrpLdangerUnitDto) web.attr("PrpLdangerUnitDto")).getSumPaid(), 0.01);
        assertEquals(1, ((Collection) web.attr("dangerItemList")).size());
    }

    /**
     * out-13: a merged danger unit made of two policies' units is opened and saved
     * with a new retention and risk level; the verification is recorded.
     */
    @Test
    public void out13MergeDangerUnits() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutJobsSupport.sql("INSERT INTO PrpCdangerMain (unitCertiNo, dangerNo, certiType, classCode, riskCode, dangerDesc, currency, amount,"
                + " premium, retentionValue, verifyFlag, startDate, strUwYear) VALUES ('U1320260001', 1, 'U', '01', '0101', 'port area', 'CNY',"
                + " 3000000, 9000, 800000, '2', DATE '2026-01-01', '2026')");
        for (String p : new String[] {"PO1320260001", "PO1320260002"}) {
            OutJobsSupport.sql("INSERT INTO PrpCdangerMainItem (unitCertiNo, certiNo, certiType, dangerNo, policyNo, riskCode, classCode,"
                    + " currency, amount, premium, dangerShare, retentionValue) VALUES ('U1320260001', ?, 'P', 1, ?, '0101', '01', 'CNY',"
                    + " 1500000, 4500, 50, 400000)", p, p);
        }
        // (the list query, /mergeDangerVertifyQuery.do, asks the request for a parameter of no name, which the
        // mock request of the tests refuses; it runs in the web container)
        web.post("/out/UIMergeDangerGetFacade.do", "optMergeDangerType", "Maintenance", "unitCertiNo", "U1320260001");
        ok(web);
        assertEquals(2, ((Collection) web.attr("prpCdangerMainItemList")).size());
        web.post("/out/UIMergeDangerPostFacade.do", "mergeDangerVerifyFlag", "2", "unitCertiNoMain", "U1320260001",
                "classCodeMain", "01", "classNameMain", "企业财产保险", "riskCodeMain", "0101", "riskNameMain", "财产基本险",
                "dangerDescMain", "port area", "addressNameMain", "harbour", "riskLevelMain", "1", "riskLevelDescMain", "高",
                "retentionValueMain", "900000", "remarks", "checked", "feoEnquiryReinsHandleText", "ok");
        ok(web);
        assertEquals(900000, num("SELECT retentionValue FROM PrpCdangerMain WHERE unitCertiNo = 'U1320260001'"), 0.01);
        assertEquals("admin", one("SELECT verifyUserCode FROM PrpCdangerMain WHERE unitCertiNo = 'U1320260001'"));
        assertEquals("1", one("SELECT riskLevel FROM PrpCdangerMain WHERE unitCertiNo = 'U1320260001'"));
    }
}
