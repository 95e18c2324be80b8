/*
 * Drives the outward reinsurance web flows end to end against a test database: notice maintenance
 * and splitting, choosing exchange rates and generating repolicies, and editing endorsements and
 * generating reendors from them. Each test logs in through WebTestSupport, seeds rows with the
 * static sql helper, and posts form fields to a .do path. It then checks the outcome with ok or
 * error, reads request or session attributes, and queries tables with one and num. Most tests
 * start from the one-item CNY notice that notice writes, then alter its rows by SQL to reach the
 * state they need.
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
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import java.util.Collection;
import org.junit.Test;

/**
 * Form posts repeat a field name once per row. Every such list opens with an empty value ahead of
 * the real rows, and the tests keep that shape for each repeated field so the lists line up by
 * index.
 */
public class OutPolicyJobsTest {

    /** A policy notice of class 01 in CNY with one CNY item of 1,000,000 (premium 1,500). */
    static void notice(String noticeNo, String insuredName) throws Exception {
        // The policy number is always "P" plus the notice number, which later queries such as
        // PolicyNo = 'PO05N0002' rely on. Flag starts as ten zeros so tests can read single
        // positions of it after an action. Rate is per mille: 1,500 / 1,000,000 × 1000 = 1.5.
        sql("INSERT INTO FcoPolicy (NoticeNo, PolicyNo, UwYear, ClassCode, RiskCode, ComCode, InsuredName, Currency, StartDate, EndDate,"
                + " Amount, Premium, Rate, PayTimes, EndorTimes, RiskKind, TransMode, RegionFlag, ConveyType, BusinessFlag, Flag)"
                + " VALUES (?, ?, '2026', '01', '0101', '00000000', ?, 'CNY', DATE '2026-01-01', DATE '2026-12-31', 1000000, 1500,"
                + " 1.5, 1, 0, '1', '0', '0', '0', '0', '0000000000')", noticeNo, "P" + noticeNo, insuredName);
        // The single item has CalculateFlag '1' and the same amount and premium as the notice, so
        // the notice's figures equal its item's.
        sql("INSERT INTO FcoItem (NoticeNo, PolicyNo, RiskCode, SerialNo, KindCode, ItemName, Currency, Amount, Rate, Premium, CalculateFlag)"
                + " VALUES (?, ?, '0101', 1, 'K1', 'factory', 'CNY', 1000000, 1.5, 1500, '1')", noticeNo, "P" + noticeNo);
        // The total converts CNY to CNY at rate 1, so the Ex columns equal the source figures;
        // tests that need another currency add a second FcoTot row.
        sql("INSERT INTO FcoTot (NoticeNo, PolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx)"
                + " VALUES (?, ?, '0101', 'CNY', 1000000, 1500, 1, 'CNY', 1000000, 1500)", noticeNo, "P" + noticeNo);
    }

    /** The edit page's fields of the notice, with two items: CNY 1,000,000 counted, USD 20,000 not counted. */
    static String[] edited(String noticeNo, String mainPolicyNo) {
        // Each item field gives three values: the empty leading one, then K1 in CNY and K2 in USD.
        // Amounts may carry thousands separators and decimals, as in "1,000,000.00". The lists for
        // totals, coinsurers, clauses and reinsurers hold only the empty leading value.
        return new String[] {"fcoPolicyNoticeNo", noticeNo, "fcoPolicyPolicyNo", "P" + noticeNo,
                "fcoPolicyMainPolicyNo", mainPolicyNo, "fcoPolicyClassCode", "01", "fcoPolicyRiskCode", "0101",
                "fcoPolicyComCode", "00000000", "fcoPolicyUWYear", "2026", "fcoPolicyInsuredName", "O05 edited",
                "fcoPolicyCurrency", "CNY", "fcoPolicyStartDate", "2026-01-01", "fcoPolicyEndDate", "2026-12-31",
                "fcoPolicyPayTimes", "1", "remarks", "two items", "flag3", "0",
                "fcoTotTCurrency", "", "fcoCoinsCoinsCode", "", "fcoClauseClauseCode", "", "reinsCode", "",
                "fcoItemKindCode", "", "fcoItemKindCode", "K1", "fcoItemKindCode", "K2",
                "fcoItemItemName", "", "fcoItemItemName", "factory", "fcoItemItemName", "stock",
                "fcoItemItemAddr", "", "fcoItemItemAddr", "addr a", "fcoItemItemAddr", "addr b",
                "fcoItemPostCode", "", "fcoItemPostCode", "100000", "fcoItemPostCode", "100001",
                "fcoItemCurrency", "", "fcoItemCurrency", "CNY", "fcoItemCurrency", "USD",
                "fcoItemAmount", "", "fcoItemAmount", "1,000,000.00", "fcoItemAmount", "20000",
                "fcoItemRate", "", "fcoItemRate", "1.5", "fcoItemRate", "2",
                "fcoItemPremium", "", "fcoItemPremium", "1,500.00", "fcoItemPremium", "40",
                "fcoItemCalculateFlag1", "", "fcoItemCalculateFlag1", "1", "fcoItemCalculateFlag1", "0"};
    }

    /** out-05: a notice of class 03 opens on the Show forward of its class. */
    @Test
    public void out05ShowNoticeOfOtherClass() throws Exception {
        // Every test starts from a freshly logged-in client.
        WebTestSupport web = new WebTestSupport().login();
        notice("O05N0003", "O05 class 03");
        // The class is changed after seeding, so this notice differs from the default class 01
        // only in ClassCode.
        sql("UPDATE FcoPolicy SET ClassCode = '03' WHERE NoticeNo = 'O05N0003'");
        // post returns the forward path; the class-03 notice still ends on /result.jsp, and the
        // shown DTO carries class 03.
        assertEquals("/result.jsp", web.post("/out/UIPolicyGetFacade.do", "type", "Show", "noticeno", "O05N0003", "riskcode", "0101"));
        ok(web);
        assertEquals("03", ((FcoPolicyDto) web.attr("fcopolicyForm")).getClassCode());
    }

    /**
     * out-05: a notice is found by the query, opened, changed to two items (the totals per currency and the
     * notice's sum insured, premium and rate are computed again) and finally logged off.
     */
    @Test
    public void out05MaintainPolicyNotices() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        notice("O05N0001", "O05 insured");
        // Only noticeNo has a value among the filters; the result list under fcoPolicyForm holds
        // just this notice.
        assertEquals("/result.jsp", web.post("/fcoPolicyQuery.do", "operateType", "Query", "oldType", "Preview",
                "noticeNo", "O05N0001", "reinsMode", "", "arrange", "", "coinsType", "", "insuredName", ""));
        ok(web);
        Collection list = (Collection) web.attr("fcoPolicyForm");
        assertEquals(1, list.size());

        // The Show result is read from fcopolicyForm, with a lower-case p. That is a different
        // attribute name from the query's list, fcoPolicyForm.
        assertEquals("/result.jsp", web.post("/out/UIPolicyGetFacade.do", "type", "Show", "noticeno", "O05N0001", "riskcode", "0101"));
        ok(web);
        assertEquals("O05 insured", ((FcoPolicyDto) web.attr("fcopolicyForm")).getInsuredName());

        // Saving replaces the single item with the form's two items, as the count of 2 below
        // shows, and recomputes the totals.
        assertEquals("/result.jsp", web.post("/out/UIPolicyPostFacade.do", edited("O05N0001", "")));
        ok(web);
        assertEquals("O05 edited", one("SELECT InsuredName FROM FcoPolicy WHERE NoticeNo = 'O05N0001'"));
        assertEquals(2, (int) num("SELECT count(*) FROM FcoItem WHERE NoticeNo = 'O05N0001'"));
        // Sum insured counts only the CNY item whose CalculateFlag1 is 1. The USD item with flag 0
        // adds nothing, so the figure stays 1,000,000.
        assertEquals(1000000, num("SELECT Amount FROM FcoPolicy WHERE NoticeNo = 'O05N0001'"), 0.001);
        // Premium includes both items: 1,500 plus the USD premium of 40 at rate 7, which gives
        // 1,780.
        assertEquals(1500 + 40 * 7, num("SELECT Premium FROM FcoPolicy WHERE NoticeNo = 'O05N0001'"), 0.001);
        // Rate is per mille of the sum insured: 1,780 / 1,000,000 × 1000 = 1.78.
        assertEquals(1.78, num("SELECT Rate FROM FcoPolicy WHERE NoticeNo = 'O05N0001'"), 0.0001);
        // The new USD total converts to CNY at 7, so its PremiumEx is 40 × 7 = 280.
        assertEquals(7, num("SELECT ExchRate FROM FcoTot WHERE NoticeNo = 'O05N0001' AND SCurrency = 'USD'"), 0.0001);
        assertEquals(280, num("SELECT PremiumEx FROM FcoTot WHERE NoticeNo = 'O05N0001' AND SCurrency = 'USD'"), 0.0001);

        // logOff is posted with the same filters as the query, and its forward is not checked.
        web.post("/fcoPolicyQuery.do", "operateType", "logOff", "oldType", "Preview", "noticeNo", "O05N0001",
                "reinsMode", "", "arrange", "", "coinsType", "");
        ok(web);
        // Logging off sets position 10 of the ten-character Flag to 1.
        assertEquals("1", one("SELECT SubStr(Flag, 10, 1) FROM FcoPolicy WHERE NoticeNo = 'O05N0001'"));
    }

    /**
     * A notice is split into two parts whose items add up to the notice's totals; parts that do not add up are
     * refused with the difference, and the notice stays whole.
     */
    @Test
    public void out05SplitNotice() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        notice("O05N0002", "O05 split");
        // The Split post below names no notice, so it relies on the notice that this Show has
        // loaded for the client.
        web.post("/out/UIPolicySplitFacade.do", "operateType", "Show", "noticeNo", "O05N0002");
        ok(web);
        // The parts sum to 600,000 + 300,000 = 900,000 against the notice's 1,000,000, while the
        // premiums 900 + 600 = 1,500 do match.
        web.post("/out/UIPolicySplitFacade.do", "operateType", "Split",
                "fcoItemSplitNo", "", "fcoItemSplitNo", "1", "fcoItemSplitNo", "2",
                "fcoItemItemName", "", "fcoItemItemName", "part a", "fcoItemItemName", "part b",
                "fcoItemItemAddr", "", "fcoItemItemAddr", "a", "fcoItemItemAddr", "b",
                "fcoItemCurrency", "", "fcoItemCurrency", "CNY", "fcoItemCurrency", "CNY",
                "fcoItemAmount", "", "fcoItemAmount", "600,000", "fcoItemAmount", "300,000",
                "fcoItemPremium", "", "fcoItemPremium", "900", "fcoItemPremium", "600");
        ok(web);
        // The message names the currency and the gap 900,000 − 1,000,000 = −100,000.00, formatted
        // with separators and two decimals.
        assertTrue(((String) web.attr("message")).contains("CNY保额相差-100,000.00"));
        // The refused split leaves a single row with the notice's policy number.
        assertEquals(1, (int) num("SELECT count(*) FROM FcoPolicy WHERE PolicyNo = 'PO05N0002'"));

        // This is the same post with part b at 400,000, so the amounts sum to 1,000,000 and the
        // premiums to 1,500.
        web.post("/out/UIPolicySplitFacade.do", "operateType", "Split",
                "fcoItemSplitNo", "", "fcoItemSplitNo", "1", "fcoItemSplitNo", "2",
                "fcoItemItemName", "", "fcoItemItemName", "part a", "fcoItemItemName", "part b",
                "fcoItemItemAddr", "", "fcoItemItemAddr", "a", "fcoItemItemAddr", "b",
                "fcoItemCurrency", "", "fcoItemCurrency", "CNY", "fcoItemCurrency", "CNY",
                "fcoItemAmount", "", "fcoItemAmount", "600,000", "fcoItemAmount", "400,000",
                "fcoItemPremium", "", "fcoItemPremium", "900", "fcoItemPremium", "600");
        ok(web);
        // A split whose parts add up leaves no message attribute.
        assertNull(web.attr("message"));
        // the first part keeps the notice number, the second gets a new one
        assertEquals(2, (int) num("SELECT count(*) FROM FcoPolicy WHERE PolicyNo = 'PO05N0002'"));
        // The original notice row now holds part a's amount.
        assertEquals(600000, num("SELECT Amount FROM FcoPolicy WHERE NoticeNo = 'O05N0002'"), 0.001);
        // The new notice shares PolicyNo PO05N0002 and is picked out as the row with a different
        // notice number. It takes part b's 400,000 and 600.
        assertEquals(400000, num("SELECT Amount FROM FcoPolicy WHERE PolicyNo = 'PO05N0002' AND NoticeNo <> 'O05N0002'"), 0.001);
        assertEquals(600, num("SELECT Premium FROM FcoPolicy WHERE PolicyNo = 'PO05N0002' AND NoticeNo <> 'O05N0002'"), 0.001);
    }

    /**
     * out-06: choosing notices for one repolicy in CNY: a notice with a USD total needs exchange rates (the page
     * gets the rate of each total, USD at 7); the repolicy is generated at the rates entered, and not twice;
     * notices only in CNY go straight to generation, as does the batch choice M.
     */
    @Test
    public void out06ExchangeRatesForRepolicies() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        notice("O06N0001", "O06 cny");
        notice("O06N0002", "O06 usd");
        // The second notice gets a USD total beside its CNY one, with its premium of 40 converting
        // at 7 to 280.
        sql("INSERT INTO FcoTot (NoticeNo, PolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx)"
                + " VALUES ('O06N0002', 'PO06N0002', '0101', 'USD', 0, 40, 7, 'CNY', 0, 280)");
        // type1 S with both notices chosen; the chooseflag list opens with the same empty value as
        // the other row lists.
        assertEquals("/result.jsp", web.post("/out/UIExchGetFacade.do", "biztype", "cb", "type1", "S", "currency", "CNY",
                "chooseflag", "", "chooseflag", "O06N0001", "chooseflag", "O06N0002"));
        ok(web);
        java.util.List rates = new java.util.ArrayList((Collection) web.attr("exchListForm"));
        // There is one rate row per currency total of the chosen notices: the CNY total of each
        // notice plus the USD total of the second, 3 in all. The test expects a CNY row at rate 1
        // first and USD last.
        assertEquals(3, rates.size());
        com.sylarix.reins.out.dto.custom.ExchResultDto usd = (com.sylarix.reins.out.dto.custom.ExchResultDto) rates.get(2);
        assertEquals("USD", usd.getSCurrency());
        assertEquals(7, usd.getExchRate(), 1e-9);
        assertEquals(1, ((com.sylarix.reins.out.dto.custom.ExchResultDto) rates.get(0)).getExchRate(), 1e-9);
        // The chosen notice numbers are kept in the session as a String array under noticeno. The
        // generation post below names no notice, so it depends on this session state.
        assertTrue(java.util.Arrays.asList((String[]) web.session.getAttribute("noticeno")).contains("O06N0002"));

        // the two notices make one repolicy in CNY at the rates entered (USD at 7.1); they are marked as used
        web.post("/out/UIRepolicyGenPostFacade.do", "type1", "S", "datatype", "E", "queryType", "Q",
                "SCurrency", "CNY", "SCurrency", "USD", "exchRate", "1", "exchRate", "7.1");
        ok(web);
        // The repolicy number is read back from the USD total row written for the second notice.
        String repolicyNo = one("SELECT Repolicyno FROM FcoRetot WHERE NoticeNo = 'O06N0002' AND Scurrency = 'USD'");
        assertNotNull(repolicyNo);
        // The success content embeds the generated repolicy number.
        assertEquals("生成分保单" + repolicyNo + "成功", web.attr("content"));
        // The USD total takes the entered 7.1, not the 7 stored on the notice's own total.
        assertEquals(7.1, num("SELECT ExchRate FROM FcoRetot WHERE Repolicyno = ? AND Scurrency = 'USD'", repolicyNo), 1e-9);
        // Position 6 of the first notice's Flag turns to 1, marking it as used by a repolicy.
        assertEquals("1", one("SELECT SubStr(Flag, 6, 1) FROM FcoPolicy WHERE NoticeNo = 'O06N0001'"));
        // Generating again from the same session choice is refused with an error rather than
        // making a second repolicy.
        web.post("/out/UIRepolicyGenPostFacade.do", "type1", "S", "datatype", "E", "queryType", "Q",
                "SCurrency", "CNY", "exchRate", "1");
        assertTrue(String.valueOf(error(web)).contains("已经生成分保单"));

        // a notice only in CNY needs no other rate; the batch choice M reads no rates
        web.post("/out/UIExchGetFacade.do", "biztype", "cb", "type1", "C", "currency", "CNY", "chooseflag", "", "chooseflag", "O06N0001");
        ok(web);
        assertEquals(1, ((Collection) web.attr("exchListForm")).size());
        // type1 M returns an empty rate list, even for the notice that holds a USD total.
        web.post("/out/UIExchGetFacade.do", "biztype", "cb", "type1", "M", "currency", "CNY", "chooseflag", "", "chooseflag", "O06N0002");
        ok(web);
        assertTrue(((Collection) web.attr("exchListForm")).isEmpty());
    }

    /**
     * out-07: an endorsement notice (sum insured +200,000, premium +300) is found, shown on its notice with the
     * changes, then changed again and saved: the changes are computed against the state before the endorsement.
     */
    @Test
    public void out07EndorsementNotices() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        notice("O07N0001", "O07 insured");
        // the notice holds the endorsed state, the endorsement rows the state before and the changes
        sql("UPDATE FcoPolicy SET Amount = 1200000, Premium = 1800 WHERE NoticeNo = 'O07N0001'");
        sql("UPDATE FcoItem SET Amount = 1200000, Premium = 1800 WHERE NoticeNo = 'O07N0001'");
        sql("UPDATE FcoTot SET Amount = 1200000, Premium = 1800, AmountEx = 1200000, PremiumEx = 1800 WHERE NoticeNo = 'O07N0001'");
        sql("INSERT INTO FpoEndor (EndorNo, EndorDate, EndorType, NoticeNo, PolicyNo, ClassCode, RiskCode, ComCode, UwYear, InsuredName,"
                + " Currency, StartDate, EndDate, Amount, Premium, AmountChg, PremiumChg, Flag) VALUES ('O07E0001', DATE '2026-06-01', '01',"
                + " 'O07N0001', 'PO07N0001', '01', '0101', '00000000', '2026', 'O07 insured', 'CNY', DATE '2026-01-01',"
                + " DATE '2026-12-31', 1000000, 1500, 200000, 300, '0000000000')");
        // The item and total rows carry Flag U, and their change columns match the endorsement's
        // 200,000 / 300.
        sql("INSERT INTO FpoItem (EndorNo, NoticeNo, PolicyNo, RiskCode, SerialNo, KindCode, ItemName, Currency, Amount, Rate, Premium,"
                + " CalculateFlag, AmountChg, premiumChg, Flag) VALUES ('O07E0001', 'O07N0001', 'PO07N0001', '0101', 1, 'K1', 'factory', 'CNY',"
                + " 1000000, 1.5, 1500, '1', 200000, 300, 'U')");
        sql("INSERT INTO FpoTot (EndorNo, NoticeNo, PolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx,"
                + " AmountChg, PremiumChg, AmountExChg, PremiumExChg, Flag) VALUES ('O07E0001', 'O07N0001', 'PO07N0001', '0101', 'CNY',"
                + " 1000000, 1500, 1, 'CNY', 1000000, 1500, 200000, 300, 200000, 300, 'U')");

        // The endorsement query lists exactly one endorsement for the notice.
        web.post("/fpoEndorQuery.do", "operateType", "Query", "oldType", "Preview", "noticeNo", "O07N0001",
                "reinsMode", "", "coinsType", "", "arrange", "");
        ok(web);
        assertEquals(1, ((Collection) web.attr("fpoEndorForm")).size());

        // the endorsement date as the list gives it (date only)
        assertEquals("/result.jsp", web.post("/out/UIEndorGetFacade.do", "type", "Show", "noticeNo", "O07N0001",
                "endorNo", "O07E0001", "endorDate", "2026-06-01"));
        ok(web);
        FcoPolicyDto shown = (FcoPolicyDto) web.attr("fcopolicyForm");
        assertEquals("O07E0001", shown.getEndorNo());
        // The shown notice carries the endorsement number and its amount change of 200,000.
        assertEquals(200000, shown.getAmountChg(), 0.001);

        // the endorsement is opened for change and saved with the item's changes now +300,000 and +450
        web.post("/out/UIEndorGetFacade.do", "type", "Edit", "noticeNo", "O07N0001", "endorNo", "O07E0001",
                "endorDate", "2026-06-01");
        // Edit keeps a PolicyDto in the session under policyDto, holding the notice and its items.
        ok(web);
        PolicyDto editing = (PolicyDto) web.session.getAttribute("policyDto");
        assertEquals("O07E0001", editing.getFcoPolicyDto().getEndorNo());
        FcoItemDto item = (FcoItemDto) editing.getFcoItemDtoList().iterator().next();
        // The prior amount of 1,000,000 plus the change of 200,000 equals the endorsed 1,200,000
        // held on the notice.
        assertEquals(1000000, item.getOrignalAmount(), 0.001);
        assertEquals(200000, item.getAmountChg(), 0.001);
        // The new item figures of 1,300,000 and 1,950 stand against the prior 1,000,000 and 1,500,
        // giving the posted changes of 300,000 and 450. Contractor, well type and depth are posted
        // empty.
        web.post("/out/UIEndorPostFacade.do", "fcoPolicyNoticeNo", "O07N0001", "fcoPolicyPolicyNo", "PO07N0001",
                "fcoPolicyEndDate", "2026-12-31", "fcoPolicyEndorType", "01", "fcoPolicyEndorDesc", "more cover",
                "fcoPolicyInsuredName", "O07 insured", "flag3", "0",
                "fcoItemRiskCode", "", "fcoItemRiskCode", "0101", "fcoItemKindCode", "", "fcoItemKindCode", "K1",
                "fcoItemItemName", "", "fcoItemItemName", "factory", "fcoItemItemAddr", "", "fcoItemItemAddr", "a",
                "fcoItemPostCode", "", "fcoItemPostCode", "1", "fcoItemContractor", "", "fcoItemContractor", "",
                "fcoItemWellType", "", "fcoItemWellType", "", "fcoItemDeep", "", "fcoItemDeep", "",
                "fcoItemCurrency", "", "fcoItemCurrency", "CNY", "fcoItemAmount", "", "fcoItemAmount", "1,300,000",
                "fcoItemRate", "", "fcoItemRate", "1.5", "fcoItemPremium", "", "fcoItemPremium", "1,950",
                "fcoItemAmountChg", "", "fcoItemAmountChg", "300,000", "fcoItemPremiumChg", "", "fcoItemPremiumChg", "450",
                "fcoItemCalculateFlag1", "", "fcoItemCalculateFlag1", "1");
        ok(web);
        assertEquals("批单修改成功", web.attr("content"));
        // The item change is stored as posted. With only one item, the endorsement's premium
        // change also becomes 450.
        assertEquals(300000, num("SELECT AmountChg FROM FpoItem WHERE EndorNo = 'O07E0001' AND SerialNo = 1"), 0.001);
        assertEquals(450, num("SELECT PremiumChg FROM FpoEndor WHERE EndorNo = 'O07E0001'"), 0.001);
        // The description from the form is saved on the endorsement.
        assertEquals("more cover", one("SELECT EndorDesc FROM FpoEndor WHERE EndorNo = 'O07E0001'"));
    }

    /**
     * out-07: reendor generation from an endorsement notice of an approved repolicy (out-06): the CNY change
     * (+200,000 / +300) goes on the repolicy's CNY total at its rate, the new USD total (20,000 / 40) asks for a
     * rate and is taken at the one entered (7.1); the endorsement is marked as used and not generated twice.
     */
    @Test
    public void out07GenerateReendorFromEndorsement() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        notice("O07N0002", "O07 reendor");
        // A coinsurer with a 100 share; the same share appears later on the reendor's coinsurer
        // row.
        sql("INSERT INTO FcoCoins (NoticeNo, PolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, RetentionRate, RetentionFlag)"
                + " VALUES ('O07N0002', 'PO07N0002', 1, '1', '00000000', 'head office', 100, 0, '0')");
        // datatype F names the notice through chooseflag and gives the currency directly, without
        // a rate page first.
        web.post("/out/UIRepolicyGenPostFacade.do", "type1", "S", "datatype", "F", "queryType", "Q", "currency", "CNY",
                "chooseflag", "", "chooseflag", "O07N0002");
        ok(web);
        String repolicyNo = one("SELECT RepolicyNo FROM FcoRetot WHERE NoticeNo = 'O07N0002'");
        OutJobsSupport.policy("PO07N0002");
        // The generated repolicy is approved with apptype A before the endorsement rows are added.
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        sql("INSERT INTO FpoEndor (EndorNo, EndorDate, EndorType, NoticeNo, PolicyNo, ClassCode, RiskCode, ComCode, UwYear, InsuredName,"
                + " Currency, StartDate, EndDate, Amount, Premium, AmountChg, PremiumChg, Flag) VALUES ('O07E0002', DATE '2026-06-01', '01',"
                + " 'O07N0002', 'PO07N0002', '01', '0101', '00000000', '2026', 'O07 reendor', 'CNY', DATE '2026-01-01',"
                + " DATE '2026-12-31', 1000000, 1500, 200000, 300, '0000000000')");
        // The CNY total has Flag U: a change of 200,000 / 300 on a total the repolicy already
        // holds.
        sql("INSERT INTO FpoTot (EndorNo, NoticeNo, PolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx,"
                + " AmountChg, PremiumChg, AmountExChg, PremiumExChg, Flag) VALUES ('O07E0002', 'O07N0002', 'PO07N0002', '0101', 'CNY',"
                + " 1000000, 1500, 1, 'CNY', 1000000, 1500, 200000, 300, 200000, 300, 'U')");
        // The USD total has Flag I: a new total of 20,000 / 40, stored at rate 7.
        sql("INSERT INTO FpoTot (EndorNo, NoticeNo, PolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx,"
                + " AmountChg, PremiumChg, AmountExChg, PremiumExChg, Flag) VALUES ('O07E0002', 'O07N0002', 'PO07N0002', '0101', 'USD',"
                + " 20000, 40, 7, 'CNY', 140000, 280, 20000, 40, 140000, 280, 'I')");

        // With biztype pg the endorsement is the choice, and only the new USD total asks for a
        // rate.
        web.post("/out/UIExchGetFacade.do", "biztype", "pg", "type1", "S", "chooseflag", "", "chooseflag", "O07E0002");
        ok(web);
        java.util.List rates = new java.util.ArrayList((Collection) web.attr("exchListForm"));
        assertEquals(1, rates.size());
        assertEquals("USD", ((com.sylarix.reins.out.dto.custom.ExchResultDto) rates.get(0)).getSCurrency());

        // The post gives only the USD rate of 7.1 and names no endorsement, so it uses the
        // endorsement chosen on the rate page.
        assertEquals("/result.jsp", web.post("/out/UIReendorGenPostFacade.do", "type1", "S", "datatype", "E",
                "SCurrency", "USD", "exchRate", "7.1"));
        ok(web);
        String reendorNo = one("SELECT ReendorNo FROM FpoReendor WHERE RepolicyNo = ?", repolicyNo);
        assertNotNull(reendorNo);
        assertEquals("生成分批单" + reendorNo + "成功", web.attr("content"));
        assertEquals("O07E0002", one("SELECT EndorNo FROM FpoReendor WHERE ReendorNo = ?", reendorNo));
        // 200,000 + 20,000 × 7.1 = 342,000.
        assertEquals(200000 + 20000 * 7.1, num("SELECT AmountChg FROM FpoReendor WHERE ReendorNo = ?", reendorNo), 0.01);
        // 300 + 40 × 7.1 = 584.
        assertEquals(300 + 40 * 7.1, num("SELECT PremiumChg FROM FpoReendor WHERE ReendorNo = ?", reendorNo), 0.01);
        // The repolicy's 1,000,000 plus the CNY change gives 1,200,000. Adding the USD 20,000 ×
        // 7.1 = 142,000 gives 1,342,000.
        assertEquals(1200000 + 142000, num("SELECT Amount FROM FpoReendor WHERE ReendorNo = ?", reendorNo), 0.01);
        // The CNY total on the reendor holds 1,000,000 + 200,000 and keeps Flag U.
        assertEquals(1200000, num("SELECT Amount FROM FpoRetot WHERE ReendorNo = ? AND Scurrency = 'CNY'", reendorNo), 0.01);
        assertEquals("U", one("SELECT Flag FROM FpoRetot WHERE ReendorNo = ? AND Scurrency = 'CNY'", reendorNo));
        assertEquals(7.1, num("SELECT ExchRate FROM FpoRetot WHERE ReendorNo = ? AND Scurrency = 'USD'", reendorNo), 1e-9);
        // 40 × 7.1 = 284.
        assertEquals(284, num("SELECT PremiumEx FROM FpoRetot WHERE ReendorNo = ? AND Scurrency = 'USD'", reendorNo), 0.01);
        // The coinsurer share comes across from the FcoCoins row seeded above.
        assertEquals(100, num("SELECT ShareRate FROM FpoRecoins WHERE ReendorNo = ? AND CoinsCode = '00000000'", reendorNo), 0.01);
        // The endorsement is marked at Flag position 6, and the repolicy at position 4 on the next
        // line.
        assertEquals("1", one("SELECT SubStr(Flag, 6, 1) FROM FpoEndor WHERE EndorNo = 'O07E0002'"));
        assertEquals("1", one("SELECT SubStr(Flag, 4, 1) FROM FcoRepolicy WHERE RepolicyNo = ?", repolicyNo));

        // The same post again is refused, and the count of reendors stays 1.
        web.post("/out/UIReendorGenPostFacade.do", "type1", "S", "datatype", "E", "SCurrency", "USD", "exchRate", "7.1");
        assertNotNull(error(web));
        assertEquals(1, (int) num("SELECT count(*) FROM FpoReendor WHERE RepolicyNo = ?", repolicyNo));
    }

    /** out-05: the parts of a split 1601 notice (sales 3,000,000) take their rate per mille of the sales: 900 gives 0.3, 600 gives 0.2. */
    @Test
    public void out05SplitNoticeRatedBySales() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        notice("O05N0003", "O05 sales");
        // With RiskCode 1601 and SumSale set, the rate is taken on sales instead of on the sum
        // insured.
        sql("UPDATE FcoPolicy SET RiskCode = '1601', SumSale = 3000000 WHERE NoticeNo = 'O05N0003'");
        web.post("/out/UIPolicySplitFacade.do", "operateType", "Show", "noticeNo", "O05N0003");
        ok(web);
        // The parts match the notice: 600,000 + 400,000 in amount and 900 + 600 in premium.
        web.post("/out/UIPolicySplitFacade.do", "operateType", "Split",
                "fcoItemSplitNo", "", "fcoItemSplitNo", "1", "fcoItemSplitNo", "2",
                "fcoItemItemName", "", "fcoItemItemName", "part a", "fcoItemItemName", "part b",
                "fcoItemItemAddr", "", "fcoItemItemAddr", "a", "fcoItemItemAddr", "b",
                "fcoItemCurrency", "", "fcoItemCurrency", "CNY", "fcoItemCurrency", "CNY",
                "fcoItemAmount", "", "fcoItemAmount", "600,000", "fcoItemAmount", "400,000",
                "fcoItemPremium", "", "fcoItemPremium", "900", "fcoItemPremium", "600");
        ok(web);
        // 900 / 3,000,000 × 1000 = 0.3; on the sum insured it would be 900 / 600,000 × 1000 = 1.5.
        assertEquals(0.3, num("SELECT Rate FROM FcoPolicy WHERE NoticeNo = 'O05N0003'"), 0.0001);
        // 600 / 3,000,000 × 1000 = 0.2 for the new notice.
        assertEquals(0.2, num("SELECT Rate FROM FcoPolicy WHERE PolicyNo = 'PO05N0003' AND NoticeNo <> 'O05N0003'"), 0.0001);
    }
}
