package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.out.bl.action.custom.BLAccAction;
import com.sylarix.reins.out.bl.action.custom.BLAccFloatCommAction;
import com.sylarix.reins.out.dto.custom.RecertifyDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.temptable.bl.facade.BLTemp_operate_resultFacade;
import com.sylarix.reins.temptable.dto.domain.Temp_operate_resultDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import org.junit.Test;

/** out-21, out-22: treaty bills generated from the ceded business, then kept, checked and settled. */
public class OutBillJobsTest {

    /**
     * A monthly quota-share treaty of 2024 (class 01, commission 25%, tax 1%) ceded 50/50 to reinsurers
     * R21A and R21B, with ceded premium 10000 (risk 0101) and 6000 (risk 0102) and a paid loss 2000 in
     * February 2024.
     */
    static void treaty(String treatyNo) throws Exception {
        sql("INSERT INTO FhTreaty (treatyNo, TreatyFormalNo, treatyName, treatyType, uwYear, stateFlag, currency, startDate,"
                + " endDate, accPeriod, floatCommFlag, optType, cleanMode, closeMode, rePremiumBase, calculateBase, reinsureBase,"
                + " exchRateMode, controlFlag, largeLossFlag, cashLossFlag, extendFlag, exchangeFlag, acceptanceFlag)"
                + " VALUES (?, ?, ?, '21', '2024', '1', 'CNY', DATE '2024-01-01', DATE '2024-12-31', 'M', '0', '0',"
                + " '0', '0', '1', '1', '1', '1', '0', '0', '0', '0', '0', '0')", treatyNo, treatyNo, "quota " + treatyNo);
        sql("INSERT INTO FhSection (treatyNo, sectionNo, SectionCDesc, Currency, ClassCode) VALUES (?, 'A', 'fire', 'CNY', '01')", treatyNo);
        sql("INSERT INTO FhItem (TreatyNo, SectionNo, ItemNo, ItemName, ItemRate, BelongType, Flag) VALUES (?, 'A', '02', 'commission', 25, '00', '1')", treatyNo);
        sql("INSERT INTO FhItem (TreatyNo, SectionNo, ItemNo, ItemName, ItemRate, BelongType, Flag) VALUES (?, 'A', '03', 'tax', 1, '00', '1')", treatyNo);
        for (String r : new String[] {"R21A", "R21B"}) {
            sql("INSERT INTO PrpDReins (ReinsCode, LongName, ShortName, ReinsType, ValidStatus) SELECT ?, ?, ?, '1', '1' FROM dual"
                    + " WHERE NOT EXISTS (SELECT 1 FROM PrpDReins WHERE ReinsCode = ?)", r, "reinsurer " + r, r, r);
            sql("INSERT INTO FhReins (treatyNo, reinsCode, reinsName, shareRate, brokerFlag) VALUES (?, ?, ?, 50, '0')", treatyNo, r, "reinsurer " + r);
            sql("INSERT INTO FhFinalReins (treatyNo, ReinsCode, ReinsName, FReinsCode, FReinsName, ShareRate) VALUES (?, ?, ?, ?, ?, 50)",
                    treatyNo, r, "reinsurer " + r, r, "reinsurer " + r);
            sql("INSERT INTO FhSectionReins (treatyNo, SectionNo, ReinsCode, ReinsName, ShareRate, CommRate, BelongType) VALUES (?, 'A', ?, ?, 50, 25, '00')",
                    treatyNo, r, "reinsurer " + r);
        }
        Object[][] rows = {{"P1", "P", "0101", 10000.0}, {"P2", "P", "0102", 6000.0}, {"C1", "C", "0101", 2000.0}};
        for (Object[] r : rows) {
            sql("INSERT INTO FsoBranchD (recertifyNo, treatyNo, sectionNo, payType, payDate, payValue, noTaxPremium, Currency,"
                    + " RiskCode, ClassCode, ComCode, PayCode, coinsType, belongType, taxType, vatTaxRate, taxFee, UwYear, businessFlag,"
                    + " BusinessType1, ReinsMode, payTimes, serialNo) VALUES (?, ?, 'A', ?, DATE '2024-02-10', ?, ?, 'CNY', ?, '01',"
                    + " '00000000', '00000000', '0', '00', '0', 0, 0, '2024', '1', '01', '2', 1, 1)",
                    r[0] + treatyNo, treatyNo, r[1], r[3], r[3], r[2]);
        }
    }

    /** Generates the February branch bill of the treaty through the page; returns its number. */
    static String generate(WebTestSupport web, String treatyNo) throws Exception {
        web.post("/out/UIAccGenFacade.do", "acctype", "TB", "accKind", "G", "chooseflag", "", "chooseflag", "on",
                "treatyNoS", treatyNo, "sectionNo", "", "accPeriod", "2024-02M", "startDate", "2024-02-01", "endDate", "2024-02-29");
        ok(web);
        return one("SELECT accNo FROM FzAcc WHERE treatyNo = ? AND accPeriod = '2024-02M'", treatyNo);
    }

    /** out-21: the treaty is listed for generation, its February period picked and its branch bill generated. */
    @Test
    public void out21GenerateTreatyBill() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        treaty("QS21A");
        web.post("/recertifyQuery.do", "biztype", "T", "operateType", "Gen", "treatyNo", "QS21A");
        ok(web);
        assertEquals(1, ((Collection<?>) web.attr("fhTreatyList")).size());

        web.post("/out/UIAccPeriodFacade.do", "acctype", "TB", "accKind", "G", "chooseflag", "", "chooseflag", "QS21A",
                "treatyNo", "QS21A", "accPeriodSel", "2024-02M");
        ok(web);
        assertEquals("2024-02-01", String.valueOf(web.attr("startDate")));
        assertEquals("2024-02-29", String.valueOf(web.attr("endDate")));

        // the outcome page lists each treaty's outcome row
        assertEquals("/out/accGenTreatyResult.jsp", web.post("/out/UIAccGenFacade.do", "acctype", "TB", "accKind", "G", "chooseflag", "",
                "chooseflag", "on", "treatyNoS", "QS21A", "sectionNo", "", "accPeriod", "2024-02M", "startDate", "2024-02-01", "endDate", "2024-02-29"));
        ok(web);
        assertEquals("success", web.session.getAttribute("treatyFzAccDealResult"));
        Temp_operate_resultDto row = (Temp_operate_resultDto) new BLTemp_operate_resultFacade().findByConditions(" resulttype='treaty'").iterator().next();
        assertEquals("QS21A 1 帐单顺利生成", row.getResultno() + " " + row.getResultflag() + " " + row.getResultreason());
        // one branch bill of the head office: premium 16000 (C), commission 25% 4000, tax 1% 160, paid loss 2000 (D)
        String accNo = one("SELECT accNo FROM FzAcc WHERE treatyNo = 'QS21A' AND accPeriod = '2024-02M'");
        assertEquals("02", one("SELECT accType FROM FzAcc WHERE accNo = ?", accNo));
        assertEquals(9840, num("SELECT balance FROM FzAcc WHERE accNo = ?", accNo), 0.001);
        assertEquals(16000, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '01'", accNo), 0.001);
        assertEquals(4000, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '02'", accNo), 0.001);
        assertEquals(160, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '03'", accNo), 0.001);
        assertEquals(2000, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '11'", accNo), 0.001);
        // per risk (0101: 10000 - 2500 - 100 - 2000) and per reinsurer (50% each)
        assertEquals(5400, num("SELECT balance FROM FzPayAcc WHERE accNo = ? AND riskCode = '0101'", accNo), 0.001);
        assertEquals(2220, num("SELECT balance FROM FzReinsAcc WHERE accNo = ? AND riskCode = '0102' AND reinsCode = 'R21B'", accNo), 0.001);
        // the ceded business is marked as billed
        assertEquals(accNo, one("SELECT FormalAccNo FROM FsoBranchD WHERE recertifyNo = 'P1QS21A'"));
    }

    /** A period already billed is not billed again; a period without business gives no bill; no period picked stops the page. */
    @Test
    public void out21RefusesRepeatAndEmptyPeriod() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        treaty("QS21B");
        String[] gen = {"acctype", "TB", "accKind", "G", "chooseflag", "", "chooseflag", "on", "treatyNoS", "QS21B",
                "sectionNo", "", "accPeriod", "2024-02M", "startDate", "2024-02-01", "endDate", "2024-02-29"};
        web.post("/out/UIAccGenFacade.do", gen);
        web.post("/out/UIAccGenFacade.do", gen);
        ok(web);
        assertEquals("0", one("SELECT resultflag FROM Temp_operate_result WHERE resultno = 'QS21B'"));
        assertTrue(one("SELECT resultreason FROM Temp_operate_result WHERE resultno = 'QS21B'").contains("-9040"));
        assertEquals(1, num("SELECT count(*) FROM FzAcc WHERE treatyNo = 'QS21B'"), 0);

        web.post("/out/UIAccGenFacade.do", "acctype", "TB", "accKind", "G", "chooseflag", "", "chooseflag", "on",
                "treatyNoS", "QS21B", "sectionNo", "", "accPeriod", "2024-03M", "startDate", "2024-03-01", "endDate", "2024-03-31");
        assertEquals("0", one("SELECT resultflag FROM Temp_operate_result WHERE resultno = 'QS21B'"));
        assertTrue(one("SELECT resultreason FROM Temp_operate_result WHERE resultno = 'QS21B'").contains("-24002"));
        assertEquals(0, num("SELECT count(*) FROM FzAcc WHERE treatyNo = 'QS21B' AND accPeriod = '2024-03M'"), 0);

        web.post("/out/UIAccPeriodFacade.do", "acctype", "TB", "accKind", "G", "chooseflag", "", "chooseflag", "QS21B", "treatyNo", "QS21B");
        assertTrue(OutJobsSupport.error(web) instanceof NullPointerException);
    }

    /**
     * The dates of an estimated period: without a closed state for February the bill runs from the day after
     * the last closed period (January, closed on the 25th) to the end of February; a closed formal period keeps its own dates.
     */
    @Test
    public void out21PeriodDates() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        treaty("QS21C");
        sql("INSERT INTO FhPeriodState (TreatyNo, SectionNo, AccPeriod, StartDate, EndDate, StateFlag)"
                + " VALUES ('QS21C', 'A', '2024-01M', DATE '2024-01-01', DATE '2024-01-25', '1')");
        web.post("/out/UIFhPeriodStateFacade.do", "accType", "TB", "accKind", "I", "treatyNoS", "QS21C", "refNo", "",
                "sectionNo", "A", "estimateAccPeriod", "2024-02M");
        ok(web);
        assertEquals("2024-01-26", web.attr("startDate"));
        assertEquals("2024-02-29", web.attr("endDate"));

        web.post("/out/UIFhPeriodStateFacade.do", "accType", "TB", "accKind", "G", "treatyNoS", "QS21C", "refNo", "",
                "sectionNo", "A", "accPeriod", "2024-01M");
        ok(web);
        assertEquals("2024-01-25", web.attr("endDate"));
    }

    /**
     * out-22: the treaty's bills are listed and one is opened and its commission item changed to 3000; the
     * check against the reinsurers' bills runs by quarter, and settling waits until it balances.
     */
    @Test
    public void out22MaintainCheckAndSettleBill() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        treaty("QS22A");
        String accNo = generate(web, "QS22A");
        web.post("/recertifyQuery.do", "biztype", "T", "operateType", "Maintenance", "treatyNo", "QS22A");
        // the bill list as its page sends it: the page size always, blank fields empty, each list's template row
        web.post("/fzAccQuery.do", "chooseflag", "", "chooseflag", "QS22A", "biztype", "T", "accPeriodSel", "2024-02M",
                "estimateAccPeriodSel", "", "acctype", "", "reinsOutType", "", "operateType", "", "rowsPerPage", "20", "treatyNo", "",
                "refNo", "", "printType", "", "repayNo", "", "checkType", "", "settleType", "", "chooseRepolicyNo", "",
                "chooseReendorNo", "", "chooseRepayNo", "");
        ok(web);
        assertEquals(1, ((Collection<?>) web.attr("fhTreatyList")).size());
        assertEquals(1, ((Collection<?>) web.attr("fzAccTtyBranchListForm")).size());

        assertEquals("/result.jsp", web.post("/out/UIAccFacade.do", "type1", "Edit", "accNo", accNo, "acctype1", "TB", "biztype1", "T"));
        ok(web);
        assertTrue(web.session.getAttribute("accAddiDto") != null);
        // the currency step forwards by the bill's type
        assertEquals("/result.jsp", web.post("/out/UIAccModExchFacade.do", "fzAccCurrency", "CNY", "fzAccExchRate1", "1",
                "fzAccAccDate", "2024-03-05", "memo", "", "remarks", ""));
        ok(web);
        web.post("/out/UIAccModFacade.do", "fzAccAccno", accNo, "fzAccAccDate", "2024-03-05", "fzAccCurrency", "CNY",
                "fzAccExchRate1", "1", "memo", "commission agreed at 3000",
                "fzItemItemCode", "", "fzItemItemCode", "01", "fzItemItemCode", "02", "fzItemItemCode", "03", "fzItemItemCode", "11",
                "fzItemItemName", "", "fzItemItemName", "a", "fzItemItemName", "b", "fzItemItemName", "c", "fzItemItemName", "d",
                "fzItemItemValue1", "", "fzItemItemValue1", "16,000.00", "fzItemItemValue1", "3,000.00", "fzItemItemValue1", "160", "fzItemItemValue1", "2000",
                "fzItemItemValue1N", "", "fzItemItemValue1N", "0", "fzItemItemValue1N", "0", "fzItemItemValue1N", "0", "fzItemItemValue1N", "0",
                "fzItemCurrency1", "", "fzItemCurrency1", "CNY", "fzItemCurrency1", "CNY", "fzItemCurrency1", "CNY", "fzItemCurrency1", "CNY",
                "fzItemCurrency", "", "fzItemCurrency", "CNY", "fzItemCurrency", "CNY", "fzItemCurrency", "CNY", "fzItemCurrency", "CNY",
                "fzItemItemValue", "", "fzItemItemValue", "16,000.00", "fzItemItemValue", "3,000.00", "fzItemItemValue", "160", "fzItemItemValue", "2000",
                "fzItemItemValueN", "", "fzItemItemValueN", "0", "fzItemItemValueN", "0", "fzItemItemValueN", "0", "fzItemItemValueN", "0",
                "fzItemItemFlag", "", "fzItemItemFlag", "", "fzItemItemFlag", "", "fzItemItemFlag", "", "fzItemItemFlag", "",
                "fzItemFlag", "", "fzItemFlag", "0", "fzItemFlag", "02", "fzItemFlag", "03", "fzItemFlag", "11",
                "fzItemItemNameN", "", "fzItemItemNameN", "", "fzItemItemNameN", "", "fzItemItemNameN", "", "fzItemItemNameN", "");
        ok(web);
        assertEquals("修改帐单成功", web.attr("content"));
        assertEquals(3000, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '02'", accNo), 0.001);
        assertEquals("手续费", one("SELECT itemName FROM FzItem WHERE accNo = ? AND itemCode = '02'", accNo));
        assertEquals("commission agreed at 3000", one("SELECT memo FROM FzAcc WHERE accNo = ?", accNo));

        // no reinsurers' bills yet: the inner bill does not balance with them
        web.post("/out/UIAccFacade.do", "type1", "Check", "checkType", "T", "treatyNo", "QS22A", "sectionNo", "", "accPeriod", "2024-01Q");
        assertTrue(String.valueOf(OutJobsSupport.error(web)).contains("未平衡"));

        web.post("/out/UIAccFacade.do", "type1", "Settle", "settleType", "T", "treatyNo", "QS22A", "sectionNo", "",
                "accType", "TRG", "accPeriod", "2024-01Q");
        ok(web);
        assertEquals("[QS22A合约 2024-01Q的帐单 确认失败！]", String.valueOf(web.attr("messAgeList")));
        assertEquals("0", one("SELECT substr(flag, 1, 1) FROM FzAcc WHERE accNo = ?", accNo));
    }

    /**
     * out-22: an outward bill of 1,000 (items 250 and 750, share 50%) split into two plans (30% and 20%, so 600 and 400);
     * after the currency step each plan's item details add up to the plan's balance.
     */
    @Test
    public void out22PlanDetailsAddUpToPlanBalance() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        sql("INSERT INTO FzAcc (accNo, accType, OptType, Flag, AccDate, AccKind, ReinsCode, ReinsName, TreatyNo, AccPeriod, Currency,"
                + " Currency1, ExchRate1, ShareRate, Balance, Balance1, UwYear) VALUES ('QS22PLAN', '12', '0', '0000000000',"
                + " DATE '2026-03-31', 'G', 'R001', 'Re One', 'QS22P', '2026-01Q', 'CNY', 'CNY', 1, 50, 1000, 1000, '2026')");
        for (Object[] i : new Object[][] {{1, "01", 250}, {2, "02", 750}}) {
            sql("INSERT INTO FzItem (accNo, itemNo, itemCode, itemName, Currency1, ItemValue1, Currency, ItemValue, ItemFlag, Flag)"
                    + " VALUES ('QS22PLAN', ?, ?, 'premium', 'CNY', ?, 'CNY', ?, 'C', '0')", i[0], i[1], i[2], i[2]);
        }
        for (Object[] p : new Object[][] {{1, "R001", 30}, {2, "R002", 20}}) {
            sql("INSERT INTO FzPlanMain (AccNo, PayTimes, SerialNo, ReinsNo, ReinsCode, ShareRate, Currency, Balance, CurrNo, Flag)"
                    + " VALUES ('QS22PLAN', 1, 1, ?, ?, ?, 'CNY', 0, 1, '0')", p[0], p[1], p[2]);
        }
        web.post("/out/UIAccFacade.do", "type1", "Edit", "accNo", "QS22PLAN", "acctype1", "TB", "biztype1", "T");
        ok(web);
        web.post("/out/UIAccModExchFacade.do", "fzAccCurrency", "CNY", "fzAccExchRate1", "1", "fzAccAccDate", "2026-04-05",
                "memo", "", "remarks", "");
        ok(web);
        List<String> details = new ArrayList<>();
        for (Object d : ((AccAddiDto) web.session.getAttribute("accAddiDto")).getFzPlanDetailDtoList()) {
            details.add(((FzPlanDetailDto) d).getReinsNo() + ":" + ((FzPlanDetailDto) d).getItemValue());
        }
        assertEquals(Arrays.asList("1:150.0", "1:450.0", "2:100.0", "2:300.0"), details);
    }

    /** A bill's detail per risk is listed and opened; the bill is deleted with its items and its business is free to bill again; an unknown bill stops the page. */
    @Test
    public void out22DeleteBill() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        treaty("QS22B");
        String accNo = generate(web, "QS22B");
        // its detail per risk, and one detail opened with its items
        web.post("/out/UIAccTBDetailQueryFacade.do", "treatyNo", "QS22B", "sectionNo", "", "estimateAccPeriod", "2024-02M", "comCode", "");
        ok(web);
        assertEquals(2, ((Collection<?>) web.attr("accTBDetailQueryListForm")).size());
        String payAccNo = one("SELECT payAccNo FROM FzPayAcc WHERE accNo = ? AND riskCode = '0101'", accNo);
        web.post("/out/UIAccTBDetailEditFacade.do", "payAccNo", payAccNo);
        ok(web);
        assertEquals(5, ((Collection<?>) web.attr("fzPayItemDtoList")).size());

        web.post("/out/UIAccFacade.do", "type1", "Delete", "accNo", accNo, "accType", "02", "operateType", "Maintenance", "DeleteDetail", "Y");
        ok(web);
        assertEquals("所选帐单已经删除", web.attr("content"));
        assertEquals(0, num("SELECT count(*) FROM FzAcc WHERE treatyNo = 'QS22B'"), 0);
        assertEquals(0, num("SELECT count(*) FROM FzItem WHERE accNo = ?", accNo), 0);
        assertEquals(null, one("SELECT FormalAccNo FROM FsoBranchD WHERE recertifyNo = 'P1QS22B'"));
        assertTrue(generate(web, "QS22B") != null);

        web.post("/out/UIAccFacade.do", "type1", "show", "accNo", "NOSUCHBILL", "acctype1", "TB", "biztype1", "T");
        assertTrue(OutJobsSupport.error(web) != null);
    }

    /**
     * The treaty (made with {@link #treaty}, moved to 2026) takes 100% of a policy's danger unit (3,000 premium, one payment
     * plan on 2026-01-01, underwritten 2026-01-05): the repolicy is created and approved through out-09/out-08, whose approval
     * writes the reinsurers' business rows (FsoReplan) and the branch rows (FsoBranchD) paid on 2026-01-05. Returns the repolicy.
     */
    static String ceded(WebTestSupport web, String treatyNo, String policyNo) throws Exception {
        treaty(treatyNo);
        sql("UPDATE FhTreaty SET uwYear = '2026', startDate = DATE '2026-01-01', endDate = DATE '2026-12-31' WHERE treatyNo = ?", treatyNo);
        OutJobsSupport.policy(policyNo);
        sql("DELETE FROM PrpCreinsTrial WHERE PolicyNo = ? AND SerialNo = 1", policyNo);
        sql("DELETE FROM PrpCreinsShare WHERE PolicyNo = ? AND SerialNo = 1", policyNo);
        sql("UPDATE PrpCreinsTrial SET TreatyNo = ?, ShareRate = 100, Amount = 1000000, Premium = 3000, Commission = 750,"
                + " noTaxPremium = 3000 WHERE PolicyNo = ?", treatyNo, policyNo);
        sql("UPDATE PrpCreinsShare SET TreatyNo = ?, ShareRate = 100, Amount = 1000000, Premium = 3000, Commission = 750,"
                + " noTaxPremium = 3000 WHERE PolicyNo = ?", treatyNo, policyNo);
        sql("UPDATE PrpCmain SET UnderWriteEndDate = DATE '2026-01-05' WHERE PolicyNo = ?", policyNo);
        sql("UPDATE PrpCdangerUnit SET BusinessType1 = '01' WHERE PolicyNo = ?", policyNo);
        sql("INSERT INTO PrpCdangerPlan (currency, planFee, planDate, policyNo, dangerNo, serialNo, payNo, flag)"
                + " VALUES ('CNY', 3000, DATE '2026-01-01', ?, 1, 1, 1, '')", policyNo);
        String repolicyNo = OutRepolicyJobsTest.createRepolicy(web, policyNo);
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        return repolicyNo;
    }

    /** Generates the treaty's January 2026 bill of the given type (TB or TR) through the page. */
    static void generate2026(WebTestSupport web, String accType, String treatyNo) throws Exception {
        web.post("/out/UIAccGenFacade.do", "acctype", accType, "accKind", "G", "chooseflag", "", "chooseflag", "on",
                "treatyNoS", treatyNo, "sectionNo", "", "accPeriod", "2026-01M", "startDate", "2026-01-01", "endDate", "2026-01-31");
        ok(web);
    }

    /**
     * out-21: the reinsurers' bills (TR) from the approved repolicy's business: one bill per reinsurer of the
     * section (50% each of 3,000): premium 1500, commission 25% 375, tax 1% 15, balance 1110; the business is marked billed.
     */
    @Test
    public void out21GenerateReinsurerBills() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String repolicyNo = ceded(web, "QS21T", "PO21T");
        assertEquals(3000, num("SELECT payValue FROM FsoReplan WHERE repolicyNo = ? AND treatyNo = 'QS21T'", repolicyNo), 0.001);
        assertEquals("2026-01-05", one("SELECT to_char(payDate, 'YYYY-MM-DD') FROM FsoReplan WHERE repolicyNo = ?", repolicyNo));

        generate2026(web, "TR", "QS21T");
        assertEquals("帐单顺利生成", one("SELECT resultreason FROM Temp_operate_result WHERE resultno = 'QS21T'"));
        assertEquals(2, num("SELECT count(*) FROM FzAcc WHERE treatyNo = 'QS21T' AND accType = '12' AND accPeriod = '2026-01M'"), 0);
        String accNo = one("SELECT accNo FROM FzAcc WHERE treatyNo = 'QS21T' AND accType = '12' AND reinsCode = 'R21B'");
        assertEquals(1110, num("SELECT balance FROM FzAcc WHERE accNo = ?", accNo), 0.001);
        assertEquals(1500, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '01'", accNo), 0.001);
        assertEquals(375, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '02'", accNo), 0.001);
        assertEquals(15, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '03'", accNo), 0.001);
        assertEquals(1110, num("SELECT balance FROM FzPlanMain WHERE accNo = ?", accNo), 0.001);
        assertEquals(1110, num("SELECT balance FROM FzReinsAcc WHERE accNo = ? AND riskCode = '0101'", accNo), 0.001);
        assertEquals("1", one("SELECT substr(accFlag, 1, 1) FROM FsoReplan WHERE repolicyNo = ?", repolicyNo));

        // billed once only
        generate2026(web, "TR", "QS21T");
        assertTrue(one("SELECT resultreason FROM Temp_operate_result WHERE resultno = 'QS21T'").contains("-9040"));
        assertEquals(2, num("SELECT count(*) FROM FzAcc WHERE treatyNo = 'QS21T' AND accType = '12'"), 0);
    }

    /**
     * out-21 on the seed: the approval of PD2026000001 plans the quota share QS2026T01's 40% of each instalment (600); the
     * third quarter's reinsurers' bills split the July instalment 60/40 (premium 360 and 240, commission 25% 90 and 60,
     * balance 270 and 180) and leave the January one to its quarter; the quarter's branch bill (TB) equals them together.
     */
    @Test
    public void out21SeedTreatyReinsurerBills() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String rp = OutJobsSupport.seedRepolicy(web);
        assertEquals("/out/accGenTreatyResult.jsp", web.post("/out/UIAccGenFacade.do", "acctype", "TR", "accKind", "G", "chooseflag", "",
                "chooseflag", "on", "treatyNoS", "QS2026T01", "sectionNo", "", "accPeriod", "2026-03Q", "startDate", "2026-07-01", "endDate", "2026-09-30"));
        ok(web);
        assertEquals("帐单顺利生成", one("SELECT resultreason FROM Temp_operate_result WHERE resultno = 'QS2026T01'"));
        String bill = "SELECT accNo FROM FzAcc WHERE treatyNo = 'QS2026T01' AND accType = '12' AND accPeriod = '2026-03Q' AND reinsCode = ?";
        String item = "SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = ?";
        String obr1Bill = one(bill, "OBR1"), obr2Bill = one(bill, "OBR2");
        assertEquals(360, num(item, obr1Bill, "01"), 0.001);
        assertEquals(90, num(item, obr1Bill, "02"), 0.001);
        assertEquals(270, num("SELECT balance FROM FzAcc WHERE accNo = ?", obr1Bill), 0.001);
        assertEquals(240, num(item, obr2Bill, "01"), 0.001);
        assertEquals(180, num("SELECT balance FROM FzAcc WHERE accNo = ?", obr2Bill), 0.001);
        String billed = "SELECT substr(accFlag, 1, 1) FROM FsoReplan WHERE repolicyNo = ? AND treatyNo = 'QS2026T01' AND payTimes = ?";
        assertEquals("0", one(billed, rp, 1));
        assertEquals("1", one(billed, rp, 2));
        assertEquals("01", one("SELECT min(BusinessType1) FROM FsoBranchD WHERE recertifyNo = ?", rp));
        web.post("/out/UIAccGenFacade.do", "acctype", "TB", "accKind", "G", "chooseflag", "", "chooseflag", "on", "treatyNoS", "QS2026T01",
                "sectionNo", "", "accPeriod", "2026-03Q", "startDate", "2026-07-01", "endDate", "2026-09-30");
        ok(web);
        assertEquals(450, num("SELECT balance FROM FzAcc WHERE treatyNo = 'QS2026T01' AND accType = '02' AND accPeriod = '2026-03Q'"), 0.001);

        // the first quarter's branch bill (TB) is split 60/40 among the treaty's final reinsurers and totals their parts
        web.post("/out/UIAccGenFacade.do", "acctype", "TB", "accKind", "G", "chooseflag", "", "chooseflag", "on", "treatyNoS", "QS2026T01",
                "sectionNo", "", "accPeriod", "2026-01Q", "startDate", "2026-01-01", "endDate", "2026-03-31");
        ok(web);
        String tb = one("SELECT accNo FROM FzAcc WHERE treatyNo = 'QS2026T01' AND accType = '02' AND accPeriod = '2026-01Q'");
        double balance = num("SELECT balance FROM FzAcc WHERE accNo = ?", tb);
        assertTrue(balance > 0);
        assertEquals(balance * 0.6, num("SELECT balance FROM FzReinsAcc WHERE accNo = ? AND reinsCode = 'OBR1'", tb), 0.01);
        assertEquals(balance * 0.4, num("SELECT balance FROM FzReinsAcc WHERE accNo = ? AND reinsCode = 'OBR2'", tb), 0.01);
    }

    /**
     * out-21: a danger unit ceded 40% to the quota share and 60% facultatively (R001 40%, R002 20%, commission 15%) is made a
     * repolicy (out-09) and approved (out-08); it is listed for facultative bills and its bills generated (FB also writes FR):
     * the branch bill of the facultative premium 1800 less commission 270, one bill per reinsurer (1200 - 180, 600 - 90),
     * and the business rows carry the bill numbers.
     */
    @Test
    public void out21FacultativeBill() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String p = "PO21F0001";
        OutJobsSupport.policy(p);
        sql("UPDATE PrpCreinsTrial SET ReinsMode = '320', Amount = 600000, Premium = 1800, noTaxPremium = 1800 WHERE PolicyNo = ? AND SerialNo = 1", p);
        sql("DELETE FROM PrpCreinsShare WHERE PolicyNo = ? AND SerialNo = 1", p);
        for (Object[] r : new Object[][] {{"R001", 2, 40.0, 1200.0}, {"R002", 3, 20.0, 600.0}}) {
            sql("INSERT INTO PrpCreinsShare (PolicyNo, ProposalNo, DangerNo, SerialNo, ReinsMode, TreatyNo, ReinsType, ReinsNo, ReinsCode,"
                    + " ReinsName, FReinsCode, FReinsName, ShareRate, Currency, Amount, Premium, CommRate, Commission, noTaxPremium, taxFee)"
                    + " VALUES (?, ?, 1, 1, '320', '未知', '1', ?, ?, ?, ?, ?, ?, 'CNY', ?, ?, 15, ?, ?, 0)", p, "T" + p, r[1], r[0], r[0], r[0],
                    r[0], r[2], (Double) r[2] * 10000, r[3], (Double) r[3] * 0.15, r[3]);
            sql("INSERT INTO FeoReinsReceive (PolicyNo, DangerNo, SerialNo, ReinsCode, ReinsType, ReinsName, FinalReinsCode, FinalReinsName,"
                    + " ShareRate, CommRate, TaxRate, OthRate, CurrencyFlag, FacFlag) VALUES (?, 1, ?, ?, '1', ?, ?, ?, ?, 15, 0, 0, '0', '0')",
                    p, r[1], r[0], r[0], r[0], r[0], r[2]);
        }
        sql("UPDATE PrpCmain SET UnderWriteEndDate = DATE '2026-01-05' WHERE PolicyNo = ?", p);
        sql("UPDATE PrpCdangerUnit SET BusinessType1 = '01' WHERE PolicyNo = ?", p);
        sql("INSERT INTO PrpCdangerPlan (currency, planFee, planDate, policyNo, dangerNo, serialNo, payNo, flag)"
                + " VALUES ('CNY', 3000, DATE '2026-01-01', ?, 1, 1, 1, '')", p);
        String repolicyNo = OutRepolicyJobsTest.createRepolicy(web, p);
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);

        web.post("/recertifyQuery.do", "biztype", "P", "operateType", "Gen", "recertifyNo", repolicyNo, "recertifyNoTag", "=",
                "queryType", "", "IncludeSubCompany", "", "reinsType", "", "approve", "", "reinsureFlag", "", "insuredName", "",
                "insuredNameTag", "", "policyNo", "", "comCode", "", "riskCode", "", "uwYear", "", "startDate", "");
        ok(web);
        assertEquals(1, ((Collection<?>) web.attr("fcoRepolicyListForm")).size());
        web.post("/out/UIAccGenFacade.do", "acctype", "FB", "biztype", "P", "operateType", "Gen",
                "chooseRepolicyNo", "", "chooseRepolicyNo", repolicyNo);
        ok(web);
        assertEquals("[" + repolicyNo + "]", String.valueOf(web.attr("sucessRecertifyNoGenerateList")));
        String fb = one("SELECT accNo FROM FzAcc WHERE recertifyNo = ? AND accType = '00'", repolicyNo);
        assertEquals(1530, num("SELECT balance FROM FzAcc WHERE accNo = ?", fb), 0.001);
        assertEquals(1800, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '01'", fb), 0.001);
        assertEquals(270, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '02'", fb), 0.001);
        String r1 = one("SELECT accNo FROM FzAcc WHERE recertifyNo = ? AND accType = '10' AND reinsCode = 'R001'", repolicyNo);
        assertEquals(1020, num("SELECT balance FROM FzAcc WHERE accNo = ?", r1), 0.001);
        assertEquals(510, num("SELECT balance FROM FzAcc WHERE recertifyNo = ? AND accType = '10' AND reinsCode = 'R002'", repolicyNo), 0.001);
        assertEquals(fb, one("SELECT accNo FROM FsoBranchD WHERE recertifyNo = ? AND ReinsMode = '320' AND payValue = 600", repolicyNo));
        assertEquals(r1, one("SELECT accNo FROM FsoReplan WHERE repolicyNo = ? AND reinsCode = 'R001'", repolicyNo));
    }

    /** Generates the seed quota share QS2024B01's bills of February 2024, branch (TB) and reinsurers' (TR), unless made before. */
    static void seedBills(WebTestSupport web) throws Exception {
        for (String accType : new String[] {"TB", "TR"}) {
            web.post("/out/UIAccGenFacade.do", "acctype", accType, "accKind", "G", "chooseflag", "", "chooseflag", "on", "treatyNoS",
                    "QS2024B01", "sectionNo", "", "accPeriod", "2024-02M", "startDate", "2024-02-01", "endDate", "2024-02-29");
            ok(web);
        }
    }

    /**
     * out-21/out-22 on the seed: QS2024B01's plans of February 2024 (premium 16000, paid loss 2000) give each reinsurer (50%) a TR
     * bill of premium 8000, commission 2000, tax 80, loss 1000, balance 4920; with the branch bill (9840) they pass February's
     * check and are settled.
     */
    @Test
    public void out22SeedQuotaShareBills() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        seedBills(web);
        String tr = one("SELECT accNo FROM FzAcc WHERE treatyNo = 'QS2024B01' AND accType = '12' AND reinsCode = 'OBR2'");
        assertEquals(4920, num("SELECT balance FROM FzAcc WHERE accNo = ?", tr), 0.001);
        assertEquals(8000, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '01'", tr), 0.001);
        assertEquals(1000, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '11'", tr), 0.001);
        web.post("/out/UIAccFacade.do", "type1", "Check", "checkType", "T", "treatyNo", "QS2024B01", "sectionNo", "", "accPeriod", "2024-02M");
        ok(web);
        assertEquals("合约 QS2024B01 Section 全部 帐单期 2024-02M 内外帐单核对无误 ！", web.attr("content"));
        web.post("/out/UIAccFacade.do", "type1", "Settle", "settleType", "T", "treatyNo", "QS2024B01", "sectionNo", "",
                "accType", "TRG", "accPeriod", "2024-02M");
        assertEquals("[QS2024B01合约 2024-02M的帐单 确认成功！]", String.valueOf(web.attr("messAgeList")));
        assertEquals(4920, num("SELECT sum(planFee) FROM PrpJreinsSubFee WHERE accNo = ?", tr), 0.001);
    }

    /** out-22: the two periods ticked on the bill page are saved in one submit, each in state 1 for section A. */
    @Test
    public void out22SaveAccPeriods() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/out/UIAccFacade.do", "type1", "saveAccPeriod", "CheckFlag", "Y", "CheckFlag", "Y",
                "TreatyNo", "QS22P1", "TreatyNo", "QS22P2", "AccPeriod", "2026-01M", "AccPeriod", "2026-02M",
                "StartDate", "2026-01-01", "StartDate", "2026-02-01", "EndDate", "2026-01-31", "EndDate", "2026-02-28",
                "OperatorCode", "admin", "OperatorCode", "admin");
        ok(web);
        assertEquals("账单期保存成功", web.attr("content"));
        assertEquals("2026-02M", one("SELECT accPeriod FROM FhPeriodState WHERE treatyNo = 'QS22P2' AND stateFlag = '1' AND sectionNo = 'A'"));
        assertEquals(1, num("SELECT count(*) FROM FhPeriodState WHERE treatyNo = 'QS22P1' AND accPeriod = '2026-01M'"), 0);
    }

    /**
     * out-22: the branch bill (TB) and the reinsurers' bills (TR) of the same business are both generated (per reinsurer
     * 1500 premium, 375 commission, 15 tax: balance 1110 on either side), and the quarter's check finds them equal item by
     * item (the premium under the same tax flag on both sides); the estimated reinsurers' bills (TRI) are settled
     * without the check: their fees are written (PrpJreinsFee/PrpJreinsSubFee) and the bills marked settled.
     */
    @Test
    public void out22CheckAndSettleReinsurerBills() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        ceded(web, "QS22T", "PO22T");
        generate2026(web, "TB", "QS22T");
        generate2026(web, "TR", "QS22T");
        String tb = one("SELECT accNo FROM FzAcc WHERE treatyNo = 'QS22T' AND accType = '02' AND accPeriod = '2026-01M'");
        assertEquals(2220, num("SELECT balance FROM FzAcc WHERE accNo = ?", tb), 0.001);
        assertEquals(1110, num("SELECT balance FROM FzReinsAcc WHERE accNo = ? AND reinsCode = 'R21A'", tb), 0.001);
        assertEquals(1110, num("SELECT balance FROM FzReinsAcc WHERE accType = '12' AND treatyNo = 'QS22T' AND reinsCode = 'R21A'"), 0.001);

        web.post("/out/UIAccFacade.do", "type1", "Check", "checkType", "T", "treatyNo", "QS22T", "sectionNo", "", "accPeriod", "2026-01Q");
        ok(web);
        assertEquals("合约 QS22T Section 全部 帐单期 2026-01Q 内外帐单核对无误 ！", web.attr("content"));

        web.post("/out/UIAccGenFacade.do", "acctype", "TR", "accKind", "I", "chooseflag", "", "chooseflag", "on", "treatyNoS", "QS22T",
                "sectionNo", "", "estimateAccPeriod", "2026-01M", "startDate", "2026-01-01", "endDate", "2026-01-31");
        ok(web);
        assertEquals("帐单顺利生成", one("SELECT resultreason FROM Temp_operate_result WHERE resultno = 'QS22T'"));
        String tri = one("SELECT accNo FROM FzAcc WHERE treatyNo = 'QS22T' AND accType = '11' AND reinsCode = 'R21A'");
        assertEquals(1110, num("SELECT balance FROM FzAcc WHERE accNo = ?", tri), 0.001);
        web.post("/out/UIAccFacade.do", "type1", "Settle", "settleType", "T", "treatyNo", "QS22T", "sectionNo", "",
                "accType", "TRI", "estimateAccPeriod", "2026-01M");
        ok(web);
        assertEquals("[QS22T合约 2026-01M的帐单 确认成功！]", String.valueOf(web.attr("messAgeList")));
        assertEquals(1110, num("SELECT planFee FROM PrpJreinsFee WHERE accNo = ?", tri), 0.001);
        assertEquals(1110, num("SELECT planFee FROM PrpJreinsSubFee WHERE accNo = ?", tri), 0.001);
        assertEquals("1", one("SELECT substr(flag, 1, 1) FROM FzAcc WHERE accNo = ?", tri));
        assertEquals("0", one("SELECT substr(flag, 1, 1) FROM FzAcc WHERE accNo = ?", tb));
    }

    /**
     * out-22: a quarterly treaty's formal bills of the first quarter, branch (TB) and reinsurers' (TR), generated from the
     * same business, pass the check, so the formal settlement (TRG) confirms them: both sides are marked settled and the
     * reinsurers' fees are written.
     */
    @Test
    public void out22SettleFormalQuarterBills() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        ceded(web, "QS22Q", "PO22Q");
        sql("UPDATE FhTreaty SET accPeriod = 'Q' WHERE treatyNo = 'QS22Q'");
        for (String accType : new String[] {"TB", "TR"}) {
            web.post("/out/UIAccGenFacade.do", "acctype", accType, "accKind", "G", "chooseflag", "", "chooseflag", "on", "treatyNoS",
                    "QS22Q", "sectionNo", "", "accPeriod", "2026-01Q", "startDate", "2026-01-01", "endDate", "2026-03-31");
            ok(web);
            assertEquals("帐单顺利生成", one("SELECT resultreason FROM Temp_operate_result WHERE resultno = 'QS22Q'"));
        }
        web.post("/out/UIAccFacade.do", "type1", "Settle", "settleType", "T", "treatyNo", "QS22Q", "sectionNo", "",
                "accType", "TRG", "accPeriod", "2026-01Q");
        ok(web);
        assertEquals("[QS22Q合约 2026-01Q的帐单 确认成功！]", String.valueOf(web.attr("messAgeList")));
        String tr = one("SELECT accNo FROM FzAcc WHERE treatyNo = 'QS22Q' AND accType = '12' AND reinsCode = 'R21A'");
        assertEquals("1", one("SELECT substr(flag, 1, 1) FROM FzAcc WHERE accNo = ?", tr));
        assertEquals("1", one("SELECT substr(flag, 1, 1) FROM FzAcc WHERE treatyNo = 'QS22Q' AND accType = '02'"));
        assertEquals(1110, num("SELECT planFee FROM PrpJreinsSubFee WHERE accNo = ?", tr), 0.001);
    }

    /**
     * out-21 FR on a recovery of repolicy RPTR0001 that carries only a fee row (300 to RPTR02) while an account of it for
     * RPTR01 exists already: RPTR02 gets an account of its fee.
     */
    @Test
    public void out21RecoveryFeeBillBesideAnExistingAccount() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        sql("INSERT INTO FloRepay (RepayNo, ClaimNo, MainClaimNo, PayNo, PolicyNo, RepolicyNo, DangerNo, RiskCode, ClassCode, ComCode,"
                + " ComName, DamageCode, DamageDate, InsuredName, StartDate, EndDate, SumPay, SumFee, OutStanding, Currency, uwYear,"
                + " UnderWriteFlag) SELECT 'CRPTL0046', ClaimNo, MainClaimNo, PayNo, PolicyNo, RepolicyNo, DangerNo, RiskCode, ClassCode,"
                + " ComCode, ComName, DamageCode, DamageDate, InsuredName, StartDate, EndDate, 0, 300, 0, Currency, uwYear, '1'"
                + " FROM FloRepay WHERE RepayNo = 'CRPTL0001'");
        sql("INSERT INTO FsoReplan (RepolicyNo, ReendorNo, RepayNo, ClassCode, RiskCode, ComCode, PayType, UwYear, SerialNo, PayTimes,"
                + " ReinsMode, TreatyNo, ReinsType, ReinsNo, ReinsCode, ReinsName, FReinsCode, FReinsName, Currency, PayValue, PayDate,"
                + " AccPayDate, BelongType, AccFlag, Flag, NoTaxPremium, VatTaxRate, TaxFee) VALUES ('RPTR0001', 'RPTR0001', 'CRPTL0046',"
                + " '03', '0301', '34000000', 'F', '2021', 1, 1, '391', '未知', '1', 2, 'RPTR02', 'RPT再保险公司乙', 'RPTR02',"
                + " 'RPT再保险公司乙', 'CNY', 300, DATE '2021-10-01', DATE '2021-10-01', '00', '00', '0', 300, 0, 0)");
        sql("INSERT INTO FzAcc (accNo, OptType, accType, AccKind, RecertifyNo, RepolicyNo, ReinsCode, FReinsCode, UwYear, ClassCode,"
                + " Currency1, Balance1, ExchRate1, Currency, Balance, Flag) VALUES ('OFRC46OLD', '0', '10', 'C', 'CRPTL0046', 'RPTR0001',"
                + " 'RPTR01', 'RPTR01', '2021', '03', 'CNY', 600, 1, 'CNY', 600, '0000000000')");

        web.post("/out/UIAccGenFacade.do", "chooseflag", "", "pageNo", "1", "acctype", "FR", "accKind", "", "sectionNo", "", "accPeriod", "",
                "estimateAccPeriod", "", "startDate", "", "endDate", "", "chooseRepayNo", "", "chooseRepayNo", "CRPTL0046", "biztype", "C",
                "operateType", "", "functionType", "", "repolicyNo", "", "repolicyNo", "RPTR0001");
        ok(web);
        assertEquals("[CRPTL0046]", String.valueOf(web.attr("sucessRecertifyNoGenerateList")));
        String accNo = one("SELECT accNo FROM FzAcc WHERE RecertifyNo = 'CRPTL0046' AND ReinsCode = 'RPTR02'");
        assertEquals(300, num("SELECT itemValue1 FROM FzItem WHERE accNo = ? AND itemCode = '13'", accNo), 0.001);
    }

    /**
     * out-21 CR on a recovery of 2000 ceded to a quota share whose reinsurer R21A holds 100% and R21B none: R21A's cash loss
     * bill is 2000, R21B's has no loss and a zero balance.
     */
    @Test
    public void out21CashLossBillOfAZeroShareReinsurer() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        treaty("QS70T");
        sql("UPDATE FhReins SET shareRate = CASE reinsCode WHEN 'R21A' THEN 100 ELSE 0 END WHERE treatyNo = 'QS70T'");
        sql("INSERT INTO FloRepay (RepayNo, ClaimNo, MainClaimNo, PayNo, PolicyNo, RepolicyNo, DangerNo, RiskCode, ClassCode, ComCode,"
                + " ComName, DamageCode, DamageDate, InsuredName, StartDate, EndDate, SumPay, SumFee, OutStanding, Currency, uwYear,"
                + " UnderWriteFlag) SELECT 'CRPTL0070', ClaimNo, MainClaimNo, PayNo, PolicyNo, RepolicyNo, DangerNo, RiskCode, ClassCode,"
                + " ComCode, ComName, DamageCode, DamageDate, InsuredName, StartDate, EndDate, 2000, 0, 0, Currency, '2024', '1'"
                + " FROM FloRepay WHERE RepayNo = 'CRPTL0001'");
        sql("INSERT INTO FsoReplan (RepolicyNo, ReendorNo, RepayNo, ClassCode, RiskCode, ComCode, PayType, UwYear, SerialNo, PayTimes,"
                + " ReinsMode, TreatyNo, SectionNo, Currency, PayValue, PayDate, AccPayDate, BelongType, AccFlag, Flag, BusinessType1)"
                + " VALUES ('RPTR0001', 'RPTR0001', 'CRPTL0070', '01', '0101', '00000000', 'C', '2024', 1, 1, '231', 'QS70T', 'A', 'CNY',"
                + " 2000, DATE '2024-02-10', DATE '2024-02-10', '00', '00', '0', '01')");

        web.post("/out/UIAccGenFacade.do", "chooseflag", "", "chooseflag", "CRPTL0070", "acctype", "CR", "accKind", "");
        ok(web);
        assertEquals(2000, num("SELECT balance1 FROM FzAcc WHERE RecertifyNo = 'CRPTL0070' AND ReinsCode = 'R21A'"), 0.001);
        assertEquals(0, num("SELECT balance1 FROM FzAcc WHERE RecertifyNo = 'CRPTL0070' AND ReinsCode = 'R21B'"), 0.001);
    }

    /**
     * out-21 FR on a recovery of repolicy RPTR0001 with a claim row of 6000 for RPTR01 and only a fee row of 300 for RPTR02:
     * RPTR01's claim row carries RPTR01's account, not the fee account of RPTR02.
     */
    @Test
    public void out21RecoveryClaimRowKeepsItsOwnAccount() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        sql("INSERT INTO FloRepay (RepayNo, ClaimNo, MainClaimNo, PayNo, PolicyNo, RepolicyNo, DangerNo, RiskCode, ClassCode, ComCode,"
                + " ComName, DamageCode, DamageDate, InsuredName, StartDate, EndDate, SumPay, SumFee, OutStanding, Currency, uwYear,"
                + " UnderWriteFlag) SELECT 'CRPTL0058', ClaimNo, MainClaimNo, PayNo, PolicyNo, RepolicyNo, DangerNo, RiskCode, ClassCode,"
                + " ComCode, ComName, DamageCode, DamageDate, InsuredName, StartDate, EndDate, 6000, 300, 0, Currency, uwYear, '1'"
                + " FROM FloRepay WHERE RepayNo = 'CRPTL0001'");
        for (Object[] r : new Object[][] {{"C", 1, "RPTR01", "RPT再保险公司甲", 6000}, {"F", 2, "RPTR02", "RPT再保险公司乙", 300}}) {
            sql("INSERT INTO FsoReplan (RepolicyNo, ReendorNo, RepayNo, ClassCode, RiskCode, ComCode, PayType, UwYear, SerialNo, PayTimes,"
                    + " ReinsMode, TreatyNo, ReinsType, ReinsNo, ReinsCode, ReinsName, FReinsCode, FReinsName, Currency, PayValue, PayDate,"
                    + " AccPayDate, BelongType, AccFlag, Flag, NoTaxPremium, VatTaxRate, TaxFee) VALUES ('RPTR0001', 'RPTR0001', 'CRPTL0058',"
                    + " '03', '0301', '34000000', ?, '2021', ?, 1, '391', '未知', '1', ?, ?, ?, ?, ?, 'CNY', ?, DATE '2021-10-01',"
                    + " DATE '2021-10-01', '00', '00', '0', ?, 0, 0)", r[0], r[1], r[1], r[2], r[3], r[2], r[3], r[4], r[4]);
        }

        web.post("/out/UIAccGenFacade.do", "chooseflag", "", "pageNo", "1", "acctype", "FR", "accKind", "", "sectionNo", "", "accPeriod", "",
                "estimateAccPeriod", "", "startDate", "", "endDate", "", "chooseRepayNo", "", "chooseRepayNo", "CRPTL0058", "biztype", "C",
                "operateType", "", "functionType", "", "repolicyNo", "", "repolicyNo", "RPTR0001");
        ok(web);
        assertEquals("[CRPTL0058]", String.valueOf(web.attr("sucessRecertifyNoGenerateList")));
        assertEquals(one("SELECT accNo FROM FzAcc WHERE RecertifyNo = 'CRPTL0058' AND ReinsCode = 'RPTR01'"),
                one("SELECT accNo FROM FsoReplan WHERE RepayNo = 'CRPTL0058' AND ReinsCode = 'RPTR01'"));
    }

    /**
     * out-21 TR of a treaty whose reinsurer R21A is paid in dollars (its only account is in USD; 1 USD = 7 CNY) and passes its
     * half on to two final reinsurers (60/40): of R21A's bill (1110 yuan, 158.58 dollars) F73A gets 666 yuan and 95.15 dollars
     * (60% of the dollar items 214.29, 53.57 and 2.14), F73B the rest, 444 yuan and 63.43 dollars.
     */
    @Test
    public void out21SplitReinsurerBillInAnotherCurrency() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        ceded(web, "QS73T", "PO73T");
        sql("DELETE FROM FhFinalReins WHERE treatyNo = 'QS73T' AND ReinsCode = 'R21A'");
        for (Object[] f : new Object[][] {{"F73A", 60}, {"F73B", 40}}) {
            sql("INSERT INTO FhFinalReins (treatyNo, ReinsCode, ReinsName, FReinsCode, FReinsName, ShareRate) VALUES ('QS73T', 'R21A',"
                    + " 'reinsurer R21A', ?, ?, ?)", f[0], "final " + f[0], f[1]);
        }
        sql("INSERT INTO PrpDAccount (ReinsCode, Currency, SerialNo, AccountName, Bank, Accounts, StartDate, EndDate, ValidStatus)"
                + " VALUES ('R21A', 'USD', 1, 'R21A dollars', 'Bank', '001', DATE '2000-01-01', DATE '2099-12-31', '1')");

        try {
            generate2026(web, "TR", "QS73T");
        } finally {
            sql("DELETE FROM PrpDAccount WHERE ReinsCode = 'R21A'");
        }
        assertEquals("帐单顺利生成", one("SELECT resultreason FROM Temp_operate_result WHERE resultno = 'QS73T'"));
        assertEquals(158.58, num("SELECT balance FROM FzPayAcc WHERE treatyNo = 'QS73T' AND accType = '12' AND reinsCode = 'R21A'"), 0.001);
        String part = "SELECT %s FROM FzReinsAcc WHERE treatyNo = 'QS73T' AND accType = '12' AND fReinsCode = ?";
        assertEquals(666, num(String.format(part, "balance1"), "F73A"), 0.001);
        assertEquals(95.15, num(String.format(part, "balance"), "F73A"), 0.001);
        assertEquals(444, num(String.format(part, "balance1"), "F73B"), 0.001);
        assertEquals(63.43, num(String.format(part, "balance"), "F73B"), 0.001);
    }

    /**
     * out-21: the reinsurers' estimated bills (TR, kind I) of a treaty with floating commission take the month's confirmed
     * floating commission (300) and share it by premium: 150 beside each reinsurer's commission of 375.
     */
    @Test
    public void out21EstimatedReinsurerBillsTakeFloatingCommission() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        ceded(web, "FT21I", "PO21I");
        sql("UPDATE FhTreaty SET floatCommFlag = '1', commRateCalStartDate = '202601' WHERE treatyNo = 'FT21I'");
        sql("INSERT INTO FzTreatyAcc (treatyNo, serialNo, accType, accperiod, rePremium, floatCommission, finalCommission, uwYear,"
                + " flag) VALUES ('FT21I', 1, '01', '2026-01C', 3000, 300, 300, '2026', '1000000000')");
        web.post("/out/UIAccGenFacade.do", "acctype", "TR", "accKind", "I", "chooseflag", "", "chooseflag", "on", "treatyNoS", "FT21I",
                "sectionNo", "", "estimateAccPeriod", "2026-01M", "startDate", "2026-01-01", "endDate", "2026-01-31");
        ok(web);
        assertEquals("帐单顺利生成", one("SELECT resultreason FROM Temp_operate_result WHERE resultno = 'FT21I'"));
        String accNo = one("SELECT accNo FROM FzAcc WHERE treatyNo = 'FT21I' AND accKind = 'I' AND reinsCode = 'R21B'");
        assertEquals(525, num("SELECT sum(itemValue) FROM FzItem WHERE accNo = ? AND itemCode = '02'", accNo), 0.001);
    }

    /**
     * out-21 CR on a recovery of 2000 ceded to a quota share (R21A and R21B 50% each) whose reinsurers each pass their half on
     * to two final reinsurers (30% and 20% of the treaty): each final reinsurer's cash loss bill and item is its part of its
     * reinsurer's 1000, 600 or 400.
     */
    @Test
    public void out21CashLossSplitAmongFinalReinsurers() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        treaty("QS80T");
        sql("DELETE FROM FhFinalReins WHERE treatyNo = 'QS80T'");
        Object[][] finals = {{"R21A", "F80A", 30, 600.0}, {"R21A", "F80B", 20, 400.0}, {"R21B", "F80C", 30, 600.0}, {"R21B", "F80D", 20, 400.0}};
        for (Object[] f : finals) {
            sql("INSERT INTO FhFinalReins (treatyNo, ReinsCode, ReinsName, FReinsCode, FReinsName, ShareRate) VALUES ('QS80T', ?, ?, ?, ?, ?)",
                    f[0], "reinsurer " + f[0], f[1], "final " + f[1], f[2]);
        }
        sql("INSERT INTO FloRepay (RepayNo, ClaimNo, MainClaimNo, PayNo, PolicyNo, RepolicyNo, DangerNo, RiskCode, ClassCode, ComCode,"
                + " ComName, DamageCode, DamageDate, InsuredName, StartDate, EndDate, SumPay, SumFee, OutStanding, Currency, uwYear,"
                + " UnderWriteFlag) SELECT 'CRPTL0080', ClaimNo, MainClaimNo, PayNo, PolicyNo, RepolicyNo, DangerNo, RiskCode, ClassCode,"
                + " ComCode, ComName, DamageCode, DamageDate, InsuredName, StartDate, EndDate, 2000, 0, 0, Currency, '2024', '1'"
                + " FROM FloRepay WHERE RepayNo = 'CRPTL0001'");
        sql("INSERT INTO FsoReplan (RepolicyNo, ReendorNo, RepayNo, ClassCode, RiskCode, ComCode, PayType, UwYear, SerialNo, PayTimes,"
                + " ReinsMode, TreatyNo, SectionNo, Currency, PayValue, PayDate, AccPayDate, BelongType, AccFlag, Flag, BusinessType1)"
                + " VALUES ('RPTR0001', 'RPTR0001', 'CRPTL0080', '01', '0101', '00000000', 'C', '2024', 1, 1, '231', 'QS80T', 'A', 'CNY',"
                + " 2000, DATE '2024-02-10', DATE '2024-02-10', '00', '00', '0', '01')");

        web.post("/out/UIAccGenFacade.do", "chooseflag", "", "chooseflag", "CRPTL0080", "acctype", "CR", "accKind", "");
        ok(web);
        for (Object[] f : finals) {
            String reinsAccNo = one("SELECT reinsAccNo FROM FzReinsAcc WHERE reCertifyNo = 'CRPTL0080' AND fReinsCode = ?", f[1]);
            assertEquals((Double) f[3], num("SELECT balance1 FROM FzReinsAcc WHERE reinsAccNo = ?", reinsAccNo), 0.001);
            assertEquals((Double) f[3], num("SELECT itemValue1 FROM FzReinsItem WHERE reinsAccNo = ?", reinsAccNo), 0.001);
        }
    }

    /**
     * out-21 FR: the facultative premium account of a reinsurer in yuan, taxed 6% of 1234.50, takes a tax item of 74.07 (two
     * decimals, as in every currency but the yen), not 74.1.
     */
    @Test
    public void out21FacultativeTaxInTwoDecimals() throws Exception {
        new WebTestSupport().login();
        FcoFacDto fac = new FcoFacDto();
        fac.setCommitFlag("1");
        fac.setReinsCode("R79");
        fac.setFReinsCode("R79");
        fac.setTaxRate(6);
        FsoReplanDto premium = new FsoReplanDto();
        premium.setReinsCode("R79");
        premium.setFReinsCode("R79");
        premium.setCurrency("CNY");
        premium.setTaxFlag("0");
        premium.setPayValue(1234.5);
        premium.setPayValueBusi(1234.5);
        List<FzItemDto> items = new ArrayList<>();
        DBManager db = new DBManager();
        db.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            new BLAccAction().crtOFacRPrem("2026", "00000000", "0101", Arrays.asList(fac), Arrays.asList(premium), new ArrayList<>(),
                    new ArrayList<>(), items, new RecertifyDto(), db);
        } finally {
            db.close();
        }
        assertEquals("03", items.get(1).getItemCode());
        assertEquals(74.07, items.get(1).getItemValue1(), 0.0001);
    }

    /** The treaty of {@link #treaty} with floating commission (out-26), its February 300 for the formal bill confirmed. */
    static void floatTreaty(String treatyNo) throws Exception {
        OutFloatCommJobsTest.accounts(treatyNo);
        sql("INSERT INTO FzTreatyAcc (treatyNo, serialNo, accType, accperiod, rePremium, floatCommission, finalCommission, uwYear,"
                + " flag) VALUES (?, 3, '02', '2024-02C', 16000, 300, 300, '2024', '1000000000')", treatyNo);
    }

    /**
     * out-21: the February bill of a treaty with floating commission whose paid loss (risk 0103) has no business type, beside a
     * cash loss bill of risk 0101: the cash loss is matched on its own row and the bill is generated.
     */
    @Test
    public void out21FloatingCommissionBillBesideACashLoss() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        floatTreaty("FC77T");
        sql("UPDATE FsoBranchD SET RiskCode = '0103', BusinessType1 = NULL WHERE treatyNo = 'FC77T' AND payType = 'C'");
        sql("INSERT INTO FzAcc (accNo, OptType, accType, AccKind, TreatyNo, SectionNo, AccPeriod, ComCode, RiskCode, Currency1,"
                + " Balance1, ExchRate1, Currency, Balance) VALUES ('CL77', '0', '01', 'M', 'FC77T', 'A', '2024-02M', '00000000', '0101',"
                + " 'CNY', 500, 1, 'CNY', 500)");
        generate(web, "FC77T");
        assertEquals("帐单顺利生成", one("SELECT resultreason FROM Temp_operate_result WHERE resultno = 'FC77T'"));
    }

    /** A difference of 0.30 on item 01 of bill AD81 is taken off that item of the bill's pay account PD81. */
    @Test
    public void out22DifferenceOnThePayAccountOfTheBill() throws Exception {
        new WebTestSupport().login();
        sql("INSERT INTO FzPayAcc (payAccNo, accNo, balance, balance1) VALUES ('PD81', 'AD81', 100, 100)");
        sql("INSERT INTO FzPayItem (payAccNo, itemNo, itemCode, itemValue1, itemValue) VALUES ('PD81', 1, '01', 100, 100)");
        FzItemDto item = new FzItemDto();
        item.setAccNo("AD81");
        item.setItemCode("01");
        item.setItemValue1(0.3);
        DBManager db = new DBManager();
        db.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            new BLAccFloatCommAction().changeDifferent(Arrays.asList(item), db);
        } finally {
            db.close();
        }
        assertEquals(99.7, num("SELECT itemValue1 FROM FzPayItem WHERE payAccNo = 'PD81'"), 0.001);
    }

    /**
     * out-21: the February bill of a treaty with floating commission, its paid loss on risk 0103 that has no premium, keeps its
     * items once the reinsurers' shares are summed back: premium 16000 on the bill, paid loss 2000 on its pay accounts.
     */
    @Test
    public void out21FloatingCommissionBillKeepsItsItems() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        floatTreaty("FC21T");
        sql("UPDATE FsoBranchD SET RiskCode = '0103' WHERE treatyNo = 'FC21T' AND payType = 'C'");
        String accNo = generate(web, "FC21T");
        assertEquals(16000, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '01'", accNo), 0.001);
        assertEquals(2000, num("SELECT sum(itemValue) FROM FzPayItem WHERE payAccNo LIKE ? AND itemCode = '11'", accNo + "%"), 0.001);
    }
}
