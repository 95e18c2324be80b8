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
import com.sylarix.reins.out.dto.domain.FhXAdjustCalDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import org.junit.Test;

/** out-17: XOL bills (input, settle, rates, adjustment calculation, account share, pre-check). */
public class OutXolBillJobsTest {

    /** An XOL treaty (type 73) for 2024 with layer 1, section 1 (deposit rate 12.5%). */
    static void xolTreaty(String treatyNo) throws Exception {
        sql("INSERT INTO FhXTreaty (treatyCode, treatyName, treatyType, optType, uWYear, startDate, endDate, mainCurr)"
                + " VALUES (?, ?, '73', '0', '2024', DATE '2024-01-01', DATE '2024-12-31', 'CNY')", treatyNo, "xol " + treatyNo);
        sql("INSERT INTO FhxLayer (treatyNo, layerNo, sectionNo, layerCDesc, currency) VALUES (?, '1', '1', 'layer 1', 'CNY')", treatyNo);
        sql("INSERT INTO FhXSection (treatyNo, layerNo, sectionNo, sectionName, currency, startPoint, endPoint, estiGnpiRate)"
                + " VALUES (?, '1', '1', 'section 1', 'CNY', 60, 100, 12.5)", treatyNo);
    }

    /** The bill page's input: reinsurer R17, two items (0101: 600, 0102: 400) of layer 1, section 1; row 0 is the page's template row. */
    static List<String> bill(String treatyNo, String accType, String... more) {
        List<String> p = new ArrayList<>(Arrays.asList("actionType", "insert", "accType", accType, "IspayTimes", "0",
                "treatyNo", treatyNo, "treatyName", "xol", "accPeriod", "P", "reinsType", "0", "reinsCode", "R17",
                "reinsName", "reinsurer 17", "uwYear", "2024", "currency1", "CNY", "balance1", "1,000.00", "currency", "CNY",
                "balance", "1000", "exchrate", "1", "accDate", "2024-03-31", "sharerate", "10", "optType", "0",
                "payTime1", "2024-03-31", "payAmount1", "1000"));
        String[][] rows = {
                {"itemNo", "0", "1", "1"}, {"riskCode", "", "0101", "0102"}, {"riskName", "", "r1", "r2"},
                {"businessType1", "", "01", "01"}, {"policyType", "", "1", "1"}, {"itemValue2", "0", "600", "400"},
                {"itemValue3", "0", "600", "400"}, {"vatTaxorg", "0", "0", "0"}, {"vatTax", "0", "0", "0"},
                {"taxType", "0", "0", "0"}, {"mdpinPremium", "0", "6,000", "4,000"}, {"shareRateY", "0", "10", "10"},
                {"sectionNo", "", "1", "1"}, {"shareValue", "0", "600", "400"}, {"layerName", "", "layer 1", "layer 1"}};
        for (String[] r : rows) {
            for (int i = 1; i < r.length; i++) {
                p.add(r[0]);
                p.add(r[i]);
            }
        }
        p.addAll(Arrays.asList(more));
        return p;
    }

    static String insert(WebTestSupport web, String treatyNo, String accType) throws Exception {
        web.post("/out/UIAccExcessOfLossInputFacade.do", bill(treatyNo, accType).toArray(new String[0]));
        ok(web);
        String content = (String) web.attr("content");
        assertTrue(content, content.startsWith("数据保存成功!"));
        return content.substring("数据保存成功!".length());
    }

    /** out-17: a deposit-premium bill with two items is saved with its items, plan and rates, then settled once. */
    @Test
    public void out17XolBillSaveAndSettle() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        xolTreaty("X17A");
        assertEquals("/result.jsp", web.post("/out/UIAccExcessOfLossInputFacade.do", bill("X17A", "1").toArray(new String[0])));
        ok(web);
        String accNo = ((String) web.attr("content")).substring("数据保存成功!".length());
        assertTrue(accNo, accNo.startsWith("X"));
        assertEquals(1000, num("SELECT balance FROM FzAcc WHERE accNo = ?", accNo), 0.001);
        assertEquals("X17A", one("SELECT treatyNo FROM FzAcc WHERE accNo = ?", accNo));
        // premium bill, the ninth flag place carries the bill type 1 (deposit premium)
        assertEquals("0000000013", one("SELECT flag FROM FzAcc WHERE accNo = ?", accNo));
        assertEquals(1000, num("SELECT sum(itemValue1) FROM FzItem WHERE accNo = ? AND itemCode = '01'", accNo), 0.001);
        assertEquals(2, num("SELECT count(*) FROM FzItem WHERE accNo = ? AND itemCode = '08'", accNo), 0);
        assertEquals(1000, num("SELECT balance FROM FzPlanMain WHERE accNo = ?", accNo), 0.001);
        // the rates of the bill: item code 2 (minimum and deposit premium) for bill type 1, premium 6000 + 4000
        assertEquals(2, num("SELECT count(*) FROM FhXRiskRate WHERE accNo = ? AND itemCode = '2' AND accType = 'JS'", accNo), 0);
        assertEquals(10000, num("SELECT sum(itemValue) FROM FhXRiskRate WHERE accNo = ?", accNo), 0.001);
        assertEquals(2, num("SELECT count(*) FROM FhXReinsRate WHERE treatyNo = 'X17A' AND reinsCode = 'R17'"), 0);

        web.post("/out/UIAccExcessOfLossInputFacade.do", "actionType", "viewAcc", "AccNo", accNo, "treatyNo", "X17A");
        ok(web);
        assertEquals(accNo, web.attr("accNo"));
        assertEquals(4, ((Collection<?>) web.attr("fzItemDtoList")).size());

        web.post("/out/UIAccExcessOfLossInputFacade.do", "actionType", "settleAcc", "AccNo", accNo);
        ok(web);
        assertEquals("账单确认成功!", web.attr("content"));
        assertEquals("1", one("SELECT substr(flag, 1, 1) FROM FzAcc WHERE accNo = ?", accNo));
        assertEquals(1000, num("SELECT planFee FROM PrpJreinsFee WHERE accNo = ?", accNo), 0.001);
        assertEquals("73", one("SELECT treatyType FROM PrpJreinsFee WHERE accNo = ?", accNo));
        assertEquals(4, num("SELECT count(*) FROM PrpJreinsFeeItem WHERE accNo = ?", accNo), 0);

        web.post("/out/UIAccExcessOfLossInputFacade.do", "actionType", "settleAcc", "AccNo", accNo);
        assertTrue(((String) web.attr("content")).startsWith("账单已确认过了!"));
        assertEquals(1, num("SELECT count(*) FROM PrpJreinsFee WHERE accNo = ?", accNo), 0);
    }

    /** An empty exchange rate stops the save; the list shows unsettled bills; delete removes a bill with its items. */
    @Test
    public void out17RefusesEmptyRateListsAndDeletes() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        xolTreaty("X17B");
        List<String> p = bill("X17B", "1");
        p.set(p.indexOf("exchrate") + 1, "");
        web.post("/out/UIAccExcessOfLossInputFacade.do", p.toArray(new String[0]));
        assertTrue(error(web) instanceof NumberFormatException);
        assertEquals(0, num("SELECT count(*) FROM FzAcc WHERE treatyNo = 'X17B'"), 0);

        String first = insert(web, "X17B", "1");
        String second = insert(web, "X17B", "2");
        web.post("/out/UIAccExcessOfLossInputFacade.do", "actionType", "view", "treatyNo", "X17B");
        ok(web);
        assertEquals(2, ((Collection<?>) web.attr("myFzAccDtoListForm")).size());

        web.post("/out/UIAccExcessOfLossInputFacade.do", "actionType", "deleteAcc", "AccNo", second);
        ok(web);
        assertEquals("账单删除成功!", web.attr("content"));
        assertNull(one("SELECT accNo FROM FzAcc WHERE accNo = ?", second));
        assertEquals(0, num("SELECT count(*) FROM FzItem WHERE accNo = ?", second), 0);
        assertNotNull(one("SELECT accNo FROM FzAcc WHERE accNo = ?", first));
    }

    /**
     * The adjustment of a layer: with no premium recorded for the section, the final premium at the deposit
     * rate is 0 and the adjustment gives back the deposit (item 2) already billed; the paid calculation of a
     * type-73 layer below its start point is 0 as well.
     */
    @Test
    public void out17AdjustmentCalculation() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        xolTreaty("X17C");
        insert(web, "X17C", "1");
        assertEquals("/result.jsp", web.post("/out/UIXAccAdjustCalFacade.do", "accType", "2", "accDate", "2024-12-31",
                "treatyNo", "X17C", "layerNo", "1"));
        ok(web);
        FhXAdjustCalDto cal = (FhXAdjustCalDto) ((List<?>) web.attr("fhXAdjustCalDtoList")).get(0);
        assertEquals(1000, cal.getMdp(), 0.001);
        assertEquals(1000, cal.getPayPremium(), 0.001);
        assertEquals(12.5, cal.getAdjustRate(), 0.001);
        assertEquals(0, cal.getFinalPremium(), 0.001);
        assertEquals(-1000, cal.getAdjustPremium(), 0.001);
        assertEquals("73", web.attr("treatyType"));

        web.post("/out/UIXAccAdjustCalFacade.do", "accType", "3", "accDate", "2024-12-31", "treatyNo", "X17C", "layerNo", "1");
        ok(web);
        cal = (FhXAdjustCalDto) ((List<?>) web.attr("fhXAdjustCalDtoList")).get(0);
        assertEquals(60, cal.getStartPoint(), 0.001);
        assertEquals(0, cal.getFinalPremium(), 0.001);

        // the seed treaty's section (category 01) reads the head office's 2024 fire policy PXL2024001 (10000, its claim
        // paid 8000) and the policies of out17AdjustmentReadsPremiumOfCompaniesBelow (7000), at the deposit rate 12.5
        web.post("/out/UIXAccAdjustCalFacade.do", "accType", "2", "accDate", "2024-12-31", "treatyNo", "XL2024001", "layerNo", "1");
        ok(web);
        cal = (FhXAdjustCalDto) ((List<?>) web.attr("fhXAdjustCalDtoList")).get(0);
        assertEquals(17000, cal.getActualGnpi(), 0.001);
        assertEquals(8000, cal.getSumPaid(), 0.001);
        assertEquals(2125, cal.getFinalPremium(), 0.001);
        assertEquals(2125, cal.getAdjustPremium(), 0.001);
    }

    /**
     * The adjustment reads the actual premium of the layer's risks from the policies of its company and of the
     * companies below it (branch 01000000); the head office's policy above it is left out.
     */
    @Test
    public void out17AdjustmentReadsPremiumOfCompaniesBelow() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        xolTreaty("X17G");
        sql("UPDATE FhXTreaty SET dataFlag = '0', calculateFlag = '0' WHERE treatyCode = 'X17G'");
        sql("INSERT INTO FhxRisk (treatyNo, layerNo, sectionNo, riskCode, policyType) VALUES ('X17G', '1', '1', '0101', '00')");
        sql("INSERT INTO FhXCompany (treatyNo, layerNo, sectionNo, comCode) VALUES ('X17G', '1', '1', '01000000')");
        sql("INSERT INTO FhRiskConfig (riskCategoryCode, riskCode) VALUES ('0101', '0101')");
        for (Object[] policy : new Object[][] {{"P17G1", "01000000", 2000}, {"P17G2", "00000000", 5000}}) {
            sql("INSERT INTO PrpCmainOrigin (policyNo, classCode, riskCode, comCode, startDate, underwriteEndDate, sumPremium,"
                    + " underwriteFlag, othFlag, businessFlag, businessType1) VALUES (?, '01', '0101', ?, DATE '2024-03-01',"
                    + " DATE '2024-02-25', ?, '1', '000000', '0', '01')", policy);
        }
        insert(web, "X17G", "1");
        web.post("/out/UIXAccAdjustCalFacade.do", "accType", "2", "accDate", "2024-12-31", "treatyNo", "X17G", "layerNo", "1");
        ok(web);
        FhXAdjustCalDto cal = (FhXAdjustCalDto) ((List<?>) web.attr("fhXAdjustCalDtoList")).get(0);
        assertEquals(2000, cal.getActualGnpi(), 0.001);
        assertEquals(250, cal.getFinalPremium(), 0.001);
        assertEquals(-750, cal.getAdjustPremium(), 0.001);
    }

    /**
     * A 2024 XOL treaty whose layer covers risk category C+treatyNo (risk riskCode) in all companies, with its share
     * rates (MDP 1000 of 10000) and reinsurer; centre 17100000 with office 17110000 under it; February policies of
     * the risk in that office (2000) and in branch 01000000 (500).
     */
    static void shareSetup(String treatyNo, String riskCode) throws Exception {
        xolTreaty(treatyNo);
        sql("MERGE INTO PrpDcompany (comCode, comCName, upperComCode, comLevel, centerFlag, validStatus) KEY (comCode)"
                + " VALUES ('17100000', 'centre 17', '00000000', '2', '1', '1')");
        sql("MERGE INTO PrpDcompany (comCode, comCName, upperComCode, comLevel, centerFlag, validStatus) KEY (comCode)"
                + " VALUES ('17110000', 'office 17', '17100000', '3', '0', '1')");
        sql("MERGE INTO PrpDcode (codeType, codeCode, codeCName, newCodeCode, validStatus) KEY (codeType, codeCode)"
                + " VALUES ('PolicyTypeReinsCP', '17', 'p17', '1', '1')");
        sql("INSERT INTO FhxRisk (treatyNo, layerNo, sectionNo, riskCode, policyType) VALUES (?, '1', '1', ?, '1')", treatyNo, "C" + treatyNo);
        sql("INSERT INTO FhXCompany (treatyNo, layerNo, sectionNo, comCode) VALUES (?, '1', '1', '00000000')", treatyNo);
        sql("INSERT INTO FhRiskConfig (riskCategoryCode, riskCode) VALUES (?, ?)", "C" + treatyNo, riskCode);
        sql("INSERT INTO FhXRiskRate (treatyNo, layerNo, sectionNo, riskCode, businessType1, policyType, accType, itemValue,"
                + " shareValue) VALUES (?, '1', '1', ?, '01', '1', 'YG', 10000, 1000)", treatyNo, "C" + treatyNo);
        sql("INSERT INTO FhXFinalReins (treatyNo, layerNo, sectionNo, reinsCode, reinsName, freinsCode, shareRate)"
                + " VALUES (?, '1', '1', 'R17', 'r17', 'R17', 100)", treatyNo);
        for (Object[] policy : new Object[][] {{treatyNo + "P1", "17110000", 2000}, {treatyNo + "P2", "01000000", 500}}) {
            sql("INSERT INTO PrpCmainOrigin (policyNo, classCode, riskCode, comCode, startDate, underwriteEndDate, sumPremium,"
                    + " underwriteFlag, othFlag, businessFlag, businessType1, policyType) VALUES (?, '01', ?, ?, DATE '2024-02-01',"
                    + " DATE '2024-01-25', ?, '1', '000000', '0', '01', '17')", policy[0], riskCode, policy[1], policy[2]);
        }
    }

    /**
     * Account share: the month's premium of the policies in the treaty's companies and below is put on the nearest
     * centre above each policy's company (office 17110000 to centre 17100000, branch 01000000 to the head office).
     */
    @Test
    public void out17AccountShareByNearestCentre() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        try {
            shareSetup("X17H", "0199");
            web.post("/out/UIFhxTreatyAccShareFacade.do", "actionType", "accShare", "treatyNo", "X17H", "yearMonth", "202403",
                    "excel", "0");
            ok(web);
            assertEquals("00000000/500;17100000/2000", one("SELECT LISTAGG(comCode || '/' || CAST(payValue AS INT), ';')"
                    + " WITHIN GROUP (ORDER BY comCode) FROM FhxStatInfo WHERE treatyNo = 'X17H'"));
            FhxComShareDto share = (FhxComShareDto) ((List<?>) web.attr("comShareList")).get(0);
            assertEquals(250, share.getShareValue(), 0.001);
        } finally {
            sql("DELETE FROM PrpDcompany WHERE comCode IN ('17100000', '17110000')");
        }
    }

    /** out-15: the estimated premium share of the chosen treaties in the month, by the same centre rule. */
    @Test
    public void out15AccountShareOfChosenTreaties() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        try {
            shareSetup("X15A", "0198");
            sql("UPDATE FhXTreaty SET dataFlag = '1' WHERE treatyCode = 'X15A'");
            web.post("/FhXTreatyAll.do", "actionType", "accShare", "chooseflag", "", "chooseflag", "X15A",
                    "yearMonth", "202403");
            ok(web);
            assertEquals("合约X15A在202403预估帐分摊成功！<br/>", web.attr("content"));
            assertEquals("00000000/500;17100000/2000", one("SELECT LISTAGG(DISTINCT comCode || '/' || CAST(payValue AS INT), ';')"
                    + " WITHIN GROUP (ORDER BY comCode || '/' || CAST(payValue AS INT)) FROM FhxStatInfo WHERE treatyNo = 'X15A'"));
        } finally {
            sql("DELETE FROM PrpDcompany WHERE comCode IN ('17100000', '17110000')");
        }
    }

    /** The pre-check's answer (the page reads it from the XML): the first item with no policy in the treaty's period. */
    static String precheck(WebTestSupport web, String treatyNo, String accNo) throws Exception {
        web.post("/out/UICheckCpReinsFacade.do", "cpTreatyNo", treatyNo, "accNo", accNo);
        String xml = web.response.getContentAsString();
        return xml.substring(xml.indexOf("<xmlText>") + 9, xml.indexOf("</xmlText>"));
    }

    /**
     * out-17 pre-check: each risk of the bill needs a policy whose later date (start or underwriting: their difference
     * compared with 0) falls in the 1917 treaty; risk 0102's policy starting 1918-01-02 does not, until it starts earlier.
     */
    @Test
    public void out17PrecheckNamesRiskWithoutPolicy() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        xolTreaty("X17P");
        sql("UPDATE FhXTreaty SET startDate = DATE '1917-01-01', endDate = DATE '1917-12-31' WHERE treatyCode = 'X17P'");
        String accNo = insert(web, "X17P", "1");
        for (String[] policy : new String[][] {{"P17P1", "0101", "1917-06-01", "1917-05-25"}, {"P17P2", "0102", "1918-01-02", "1917-12-20"}}) {
            sql("INSERT INTO PrpCmain (policyNo, classCode, riskCode, businessType1, underwriteFlag, startDate, underwriteEndDate)"
                    + " VALUES (?, '01', ?, '01', '1', CAST(? AS DATE), CAST(? AS DATE))", (Object[]) policy);
        }
        String missing = precheck(web, "X17P", accNo);
        assertTrue(missing, missing.endsWith("-" + one("SELECT riskCName FROM PrpDrisk WHERE riskCode = '0102'")));
        sql("UPDATE PrpCmain SET startDate = DATE '1917-11-02' WHERE policyNo = 'P17P2'");
        assertEquals("", precheck(web, "X17P", accNo));
    }

    /** The rates a bill leaves for its treaty and reinsurer. */
    @Test
    public void out17RatesOfTreatyAndReinsurer() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        xolTreaty("X17D");
        insert(web, "X17D", "1");
        web.post("/out/UIAccExcessOfLossRiskRateInfoFacade.do", "treatyNo", "X17D", "reinsCode", "R17");
        ok(web);
        assertEquals(2, ((Collection<?>) web.attr("fhXRiskRateList")).size());
        assertEquals(2, ((Collection<?>) web.attr("fhXReinsRateList")).size());
        web.post("/out/UIAccExcessOfLossRiskRateInfoFacade.do", "treatyNo", "X17D", "reinsCode", "OTHER");
        assertTrue(((Collection<?>) web.attr("fhXRiskRateList")).isEmpty());
    }

    /** The account share page's fields as it posts them (pageNo left blank, so not sent). */
    static String[] sharePage(String actionType, String treatyNo, String yearMonth, String excel) {
        return new String[] {"actionType", actionType, "treatyNo", treatyNo, "yearMonth", yearMonth, "excel", excel,
                "riskCode", "", "businessType1", "", "policyType", "", "sectionNo", "", "layerNo", ""};
    }

    /** Account share: the shares shown with their company detail and sent once; no treaty is refused. */
    @Test
    public void out17AccountShare() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // the seed treaty XL2024001: the premium 10000 to June of the estimated 1000000 takes 1% of the MDP 125000, half
        // to each reinsurer, on the head office
        web.post("/out/UIFhxTreatyAccShareFacade.do", sharePage("accShare", "XL2024001", "202406", "0"));
        ok(web);
        FhxComShareDto seed = (FhxComShareDto) ((List<?>) web.attr("comShareList")).get(1);
        assertEquals(625, seed.getShareValue(), 0.001);
        assertEquals("00000000", ((FhxComShareDto) seed.getNextDetailList().iterator().next()).getComCode());
        // the send of June: a fee of each reinsurer's share on the treaty's estimated premium account; a second finds nothing
        web.post("/out/UIFhxTreatyAccShareFacade.do", sharePage("accShareSave", "XL2024001", "202406", ""));
        ok(web);
        assertEquals("预估保费分摊结果送收付成功!", web.attr("content"));
        assertEquals("OBR1/625/XMAR00202400000001;OBR2/625/XMAR00202400000001", one("SELECT LISTAGG(f.reinsCode || '/'"
                + " || CAST(f.planFee AS INT) || '/' || f.accNo, ';') WITHIN GROUP (ORDER BY f.reinsCode) FROM PrpJCPreinsFee f"
                + " JOIN PrpJCPreinsFeeItem i ON i.accNo = f.accNo AND i.payAccNo = f.payAccNo AND i.itemValue = f.planFee"
                + " WHERE f.treatyNo = 'XL2024001'"));
        web.post("/out/UIFhxTreatyAccShareFacade.do", sharePage("accShareSave", "XL2024001", "202406", ""));
        assertEquals("当月不存在需要送收付的预估保费分摊结果!", web.attr("content"));
        assertEquals(2, num("SELECT count(*) FROM PrpJCPreinsFee WHERE treatyNo = 'XL2024001'"), 0);
        xolTreaty("X17E");
        for (Object[] r : new Object[][] {{1, "00000000", 1000.0}, {2, "00000000", 600.0}, {2, "01000000", 400.0}}) {
            sql("INSERT INTO FhxComShare (treatyNo, yearMonth, accperiod, shareTimes, sectionNo, riskCode, businessType1,"
                    + " policyType, layerNo, comCode, shareValue, flag, reinsCode) VALUES ('X17E', '202403', 'P', ?, '1', '0101',"
                    + " '01', '1', '1', ?, ?, '0', 'R17')", r);
        }
        web.post("/out/UIFhxTreatyAccShareFacade.do", "actionType", "accShareShow", "treatyNo", "X17E", "yearMonth", "202403");
        ok(web);
        List<?> shares = (List<?>) web.attr("comShareList");
        assertEquals(1, shares.size());
        FhxComShareDto share = (FhxComShareDto) shares.get(0);
        assertEquals(1000, share.getShareValue(), 0.001);
        assertEquals(2, share.getNextDetailList().size());

        web.post("/out/UIFhxTreatyAccShareFacade.do", "actionType", "accShare", "treatyNo", "X17NONE", "yearMonth", "202403", "excel", "0");
        assertEquals("没有合约X17NONE", error(web).getCause().getMessage());
    }

    /**
     * The automatic settlement of a treaty's settled bills (one per reinsurer) takes the reinsurer's unsettled
     * share rows of that treaty; the same reinsurer's share row of another treaty keeps its own bill.
     */
    @Test
    public void out17AutoSettlementTakesOnlyItsTreatysShares() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        xolTreaty("X17J");
        sql("INSERT INTO FhXReins (reinsCode, treatyNo, layerNo, sectionNo, reinsName, shareRate)"
                + " VALUES ('R17', 'X17J', '1', '1', 'reinsurer 17', 10)");
        String bill = insert(web, "X17J", "1");
        web.post("/out/UIAccExcessOfLossInputFacade.do", "actionType", "settleAcc", "AccNo", bill);
        ok(web);
        for (Object[] r : new Object[][] {{"X17J", null}, {"X17K", "XBILLX17K"}}) {
            sql("INSERT INTO FhxComShare (treatyNo, accno, accperiod, shareTimes, layerNo, sectionNo, shareValue, flag, reinsCode)"
                    + " VALUES (?, ?, 'P', 1, '1', '1', 100, '0000000000', 'R17')", r);
        }
        web.post("/fhxtreatyFacade.do", "actionType", "autoAcc", "treatyNo", "X17J", "accPeriod", "P", "treatyType", "73");
        ok(web);
        String accNo = one("SELECT youraccno FROM FzAcc WHERE accNo = ?", bill);
        assertEquals("数据保存成功!," + accNo, web.attr("content"));
        assertEquals(accNo, one("SELECT accno FROM FhxComShare WHERE treatyNo = 'X17J'"));
        assertEquals("XBILLX17K", one("SELECT accno FROM FhxComShare WHERE treatyNo = 'X17K'"));
    }
}
