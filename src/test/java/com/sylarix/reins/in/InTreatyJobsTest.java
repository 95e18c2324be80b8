/*
 * JUnit tests of the inward treaty jobs cover proportional treaties and their bills, XOL treaties
 * with their deposit premium account and adjustment bills, confirmation of bills and treaties, the
 * automatic account and deletion. Form builders return flat name/value arrays, where a field sent
 * several times gives one value per row and the first value of each repeated field is empty. Tests
 * post these as a logged-in user, cut the new treaty or account number after the first '!' of the
 * result content, and check the stored rows through InJobsSupport's queries. Bills need a treaty
 * number, so the treaty is always saved first.
 */
package com.sylarix.reins.in;

import static com.sylarix.reins.in.InJobsSupport.num;
import static com.sylarix.reins.in.InJobsSupport.ok;
import static com.sylarix.reins.in.InJobsSupport.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import java.util.Collection;
import org.junit.Test;

public class InTreatyJobsTest {

    /** The form of an inward treaty with two reinsurers (60% and 40%) on one section of risk 0101. */
    static String[] treatyForm(String actionType, String name, String treatyType) {
        // The default shares 60 and 40 add up to 100.
        return treatyForm(actionType, name, treatyType, "INR1", "Cedant One", "60", "INR2", "Cedant Two", "40");
    }

    /** The form of an inward treaty on one section of risk 0101 with the reinsurers (code, name, share). */
    static String[] treatyForm(String actionType, String name, String treatyType, String... reinsurers) {
        // The header fields come first; each repeated row field starts with an empty value, and
        // the reinsurer fields get one more value per reinsurer from the loop below.
        java.util.List<String> f = new java.util.ArrayList<>(java.util.Arrays.asList("actionType", actionType,
                "treatyName", name, "uwYear", "2026", "treatyType", treatyType, "treatyStartDate", "2026-01-01",
                "treatyEndDate", "2026-12-31", "treatyText", "inward treaty", "treatyCreateDate", "2026-01-05",
                "sectionNo", "", "sectionNo", "1", "itemNo", "", "itemNo", "1", "riskCode", "", "riskCode", "0101",
                "fhXReinsReinsCode", "", "fhXReinsReinsName", "", "brokerFlag", "", "fhXReinsShareRate", ""));
        // Reinsurers come in triples of code, name and share; i + 2 < length stops before an
        // incomplete triple, so 6 values give rows at i = 0 and 3 and a seventh value is ignored.
        // brokerFlag is 0 for every reinsurer.
        for (int i = 0; i + 2 < reinsurers.length; i += 3) {
            f.addAll(java.util.Arrays.asList("fhXReinsReinsCode", reinsurers[i], "fhXReinsReinsName", reinsurers[i + 1],
                    "brokerFlag", "0", "fhXReinsShareRate", reinsurers[i + 2]));
        }
        // toArray with an empty array returns a new String[] of the list's size.
        return f.toArray(new String[0]);
    }

    /**
     * in-08: a new inward proportional treaty is saved under a PR number with its two reinsurers, its
     * section and risk; the treaty list finds it.
     */
    @Test
    public void in08MaintainInwardProportionalTreaties() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // treatyType 31 is the type all the proportional tests here use; the insert ends on the
        // result page.
        assertEquals("/result.jsp", web.post("/fhtreatyInFacade.do", treatyForm("insert", "IN08 QS", "31")));
        ok(web);
        String content = (String) web.attr("content");
        // The number follows the first '!' of the content; without a '!' indexOf gives -1 and the
        // whole content is taken.
        String treatyNo = content.substring(content.indexOf('!') + 1);
        assertTrue(treatyNo, treatyNo.startsWith("PR2026X"));
        assertEquals("IN08 QS", one("SELECT TreatyName FROM FhXTreaty WHERE TreatyCode = ?", treatyNo));
        // Both reinsurers of the default form are stored.
        assertEquals(2, (int) num("SELECT count(*) FROM FhXReins WHERE TreatyNo = ?", treatyNo));

        // viewList with an exact treaty number leaves the matches under fhxtreatyList.
        web.post("/fhtreatyInFacade.do", "actionType", "viewList", "treatyNo", treatyNo, "treatyNoSign", "=");
        ok(web);
        assertEquals(1, ((Collection) web.attr("fhxtreatyList")).size());
    }

    /** Saves an inward treaty through in-08's insert and returns its number. */
    static String newTreaty(WebTestSupport web, String name) throws Exception {
        // Same insert and number cut as in08; the bill and change tests build on the number it
        // returns.
        web.post("/fhtreatyInFacade.do", treatyForm("insert", name, "31"));
        ok(web);
        String content = (String) web.attr("content");
        return content.substring(content.indexOf('!') + 1);
    }

    /**
     * The bill form of an inward treaty (AExcessOfLossViewHelper): one section row of risk 0101 with two
     * amounts, the premium (10,000) and the commission (2,500), due from the cedant.
     */
    static String[] billForm(String actionType, String treatyNo, String reinsCode) {
        // accType 12 is the value in08 later filters on to find the bill; balance0 7,500 is the
        // premium 10,000 less the commission 2,500, and every other item value is 0. The cedant's
        // name is built from its code, e.g. IN09RE gives IN09RE Cedant Re.
        return new String[] {"actionType", actionType, "fzaccType", "R", "treatyNo", treatyNo,
                "treatyName", "IN treaty", "accType", "12", "accKind", "G", "optType", "1", "accPeriod", "2026-01Q",
                "reinsType", "0", "reinsCode", reinsCode, "reinsName", reinsCode + " Cedant Re",
                "fReinsCode", reinsCode, "fReinsName", reinsCode + " Cedant Re", "uwYear", "2026",
                "currency1", "CNY", "currency", "CNY", "exchrate", "1", "accDate", "2026-03-31", "sharerate", "100",
                "itemCode01", "01", "itemCode02", "02", "itemCode03", "03", "itemCode08", "08", "itemCode14", "14",
                "itemCode04", "04", "itemCode11", "11",
                "sectionNo", "", "sectionNo", "1", "itemNo", "", "itemNo", "1",
                "riskCode", "", "riskCode", "0101", "riskName", "", "riskName", "property",
                "businessType1", "", "businessType1", "00", "taxFlag", "", "taxFlag", "0",
                "balance0", "", "balance0", "7,500.00",
                "itemValue01", "", "itemValue01", "10,000.00", "itemValue02", "", "itemValue02", "2,500.00",
                "itemValue03", "", "itemValue03", "0", "itemValue08", "", "itemValue08", "0",
                "itemValue04", "", "itemValue04", "0", "itemValue14", "", "itemValue14", "0",
                "itemValue15", "", "itemValue15", "0", "itemValue16", "", "itemValue16", "0",
                "itemValue17", "", "itemValue17", "0", "itemValue11", "", "itemValue11", "0"};
    }

    /**
     * in-09: a bill of an inward proportional treaty is entered per section: the account, its premium and
     * commission items, the plan and the pay account are saved with the balance due.
     */
    @Test
    public void in09InwardProportionalTreatyAccounts() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String treatyNo = newTreaty(web, "IN09 QS");
        // The cedant code sent in the bill is first added to PrpDReins as a valid row whose short
        // name equals its code.
        InJobsSupport.sql("INSERT INTO PrpDReins (ReinsCode, LongName, ShortName, ValidStatus, LocationFlag)"
                + " VALUES ('IN09RE', 'IN09 Cedant Re', 'IN09RE', '1', '1')");
        assertEquals("/result.jsp", web.post("/in/UIAExcessOfLossInputFacade.do", billForm("insert", treatyNo, "IN09RE")));
        ok(web);
        // The bill is found by treaty number alone, so it must be this treaty's only FzAcc row.
        String accNo = one("SELECT AccNo FROM FzAcc WHERE TreatyNo = ?", treatyNo);
        assertNotNull(accNo);
        // the cedant owes premium less commission: the balance is the negative of 10,000 - 2,500
        assertEquals(-7500, num("SELECT Balance FROM FzAcc WHERE AccNo = ?", accNo), 0.001);
        // Item 01 holds the premium and item 02 the commission, both positive; only the account
        // and plan balances carry the sign.
        assertEquals(10000, num("SELECT ItemValue FROM FzItem WHERE AccNo = ? AND ItemCode = '01'", accNo), 0.001);
        assertEquals(2500, num("SELECT ItemValue FROM FzItem WHERE AccNo = ? AND ItemCode = '02'", accNo), 0.001);
        // The plan carries the same -7,500 as the account.
        assertEquals(-7500, num("SELECT Balance FROM FzPlanMain WHERE AccNo = ?", accNo), 0.001);

        // view with opttype 1 lists the bills of the exact treaty under myFzAccDtoListForm.
        web.post("/in/UIAExcessOfLossInputFacade.do", "actionType", "view", "fzaccType", "R", "SendFlag", "",
                "opttype", "1", "treatyNo", treatyNo, "treatyNoSign", "=");
        ok(web);
        assertEquals(1, ((Collection) web.attr("myFzAccDtoListForm")).size());

        // settleAcc confirms the bill given by its AccNo.
        web.post("/in/UIAExcessOfLossInputFacade.do", "actionType", "settleAcc", "fzaccType", "R", "AccNo", accNo);
        ok(web);
        assertEquals("账单确认成功!", web.attr("content"));
        // Confirmation is read as the first character of Flag.
        assertEquals("1", one("SELECT substr(Flag, 1, 1) FROM FzAcc WHERE AccNo = ?", accNo));
    }

    /**
     * The form of an inward XOL treaty with a deposit premium of 12,000 spread over two layers of risk 0101
     * (7,000 and 5,000) and one reinsurer.
     */
    static String[] xolForm(String actionType, String name) {
        // Each layer's deposit premium is its rate per hundred of the direct premium: 500,000 ×
        // 1.4 / 100 = 7,000 and 500,000 × 1 / 100 = 5,000, which sum to the 12,000 preRePremium.
        // Row fields start with an empty value, and the one reinsurer holds 100%.
        return new String[] {"actionType", actionType, "treatyName", name, "uwYear", "2026", "treatyType", "71",
                "treatyStartDate", "2026-01-01", "treatyEndDate", "2026-12-31", "treatyText", "inward XOL",
                "treatyCreateDate", "2026-01-05", "preRePremium", "12,000.00", "accDate", "2026-03-31",
                "fhXReinsReinsCode", "", "fhXReinsReinsCode", "INX1", "fhXReinsReinsName", "", "fhXReinsReinsName",
                "XOL Cedant", "brokerFlag", "", "brokerFlag", "0", "fhXReinsShareRate", "", "fhXReinsShareRate", "100",
                "itemNo", "", "itemNo", "1", "itemNo", "2", "currency", "", "currency", "CNY", "currency", "CNY",
                "itemValue", "", "itemValue", "7,000.00", "itemValue", "5,000.00",
                "riskCode", "", "riskCode", "0101", "riskCode", "0101", "riskName", "", "riskName", "property",
                "riskName", "property", "businessType1", "", "businessType1", "00", "businessType1", "00",
                "policyType", "", "policyType", "00", "policyType", "00",
                "layerName", "", "layerName", "layer 1", "layerName", "layer 2",
                "sectionNo", "", "sectionNo", "1", "sectionNo", "2", "rate", "", "rate", "1.4", "rate", "1",
                "directPremium", "", "directPremium", "500,000", "directPremium", "500,000"};
    }

    /**
     * in-10: a new inward XOL treaty is saved with its reinsurer, its deposit premium account (items and plan
     * per layer) and its rate lines; the list finds it.
     */
    @Test
    public void in10MaintainInwardXolTreaties() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // XOL treaties are posted to fhxtreatyInFacade, a different path from the proportional
        // fhtreatyInFacade.
        assertEquals("/result.jsp", web.post("/fhxtreatyInFacade.do", xolForm("insert", "IN10 XL")));
        ok(web);
        String content = (String) web.attr("content");
        String treatyNo = content.substring(content.indexOf('!') + 1);
        assertTrue(treatyNo, treatyNo.startsWith("OR2026X"));
        assertEquals("IN10 XL", one("SELECT TreatyName FROM FhXTreaty WHERE TreatyCode = ?", treatyNo));
        // The deposit premium account is found through the treaty's RefNo, not by treaty number.
        String accNo = one("SELECT RefNo FROM FhXTreaty WHERE TreatyCode = ?", treatyNo);
        // The 12,000 deposit premium is stored with a minus sign as -12,000, with one item per
        // layer.
        assertEquals(-12000, num("SELECT Balance FROM FzAcc WHERE AccNo = ?", accNo), 0.001);
        assertEquals(2, (int) num("SELECT count(*) FROM FzItem WHERE AccNo = ?", accNo));
        // One rate line per layer.
        assertEquals(2, (int) num("SELECT count(*) FROM FhXRiskRate WHERE TreatyNo = ?", treatyNo));

        web.post("/fhxtreatyInFacade.do", "actionType", "viewList", "treatyNo", treatyNo, "treatyNoSign", "=");
        ok(web);
        assertEquals(1, ((Collection) web.attr("fhxtreatyList")).size());
    }

    /**
     * The bill form of an inward XOL treaty (AccExcessOfLossViewHelper): an adjustment premium bill (accType
     * 2) with two layers of risk 0101, 3,000 and 2,000, no VAT, due from the cedant.
     */
    static String[] xolBillForm(String treatyNo) {
        // balance and balance1 are the negative of the layer sum 3,000 + 2,000 = 5,000; each
        // layer's shareValue equals its itemValue2 at shareRateY 100, each mdpinPremium is 100
        // times its layer's premium, and the VAT and tax fields are 0.
        return new String[] {"actionType", "insert", "fzaccType", "G", "accType", "2", "IspayTimes", "0",
                "optType", "1", "treatyNo", treatyNo, "treatyName", "IN11 XL", "accPeriod", "2026-02Q",
                "reinsType", "0", "reinsCode", "INX1", "reinsName", "XOL Cedant", "fReinsCode", "INX1",
                "fReinsName", "XOL Cedant", "uwYear", "2026", "currency1", "CNY", "currency", "CNY",
                "balance1", "-5,000.00", "balance", "-5,000.00", "exchrate", "1", "accDate", "2026-06-30",
                "sharerate", "100",
                "itemNo", "", "itemNo", "1", "itemNo", "2", "sectionNo", "", "sectionNo", "1", "sectionNo", "2",
                "riskCode", "", "riskCode", "0101", "riskCode", "0101", "riskName", "", "riskName", "property",
                "riskName", "property", "businessType1", "", "businessType1", "00", "businessType1", "00",
                "policyType", "", "policyType", "00", "policyType", "00",
                "layerName", "", "layerName", "layer 1", "layerName", "layer 2",
                "itemValue2", "", "itemValue2", "3,000.00", "itemValue2", "2,000.00",
                "itemValue3", "", "itemValue3", "3,000.00", "itemValue3", "2,000.00",
                "mdpinPremium", "", "mdpinPremium", "300,000", "mdpinPremium", "200,000",
                "shareRateY", "", "shareRateY", "100", "shareRateY", "100",
                "shareValue", "", "shareValue", "3000", "shareValue", "2000",
                "vatTaxorg", "", "vatTaxorg", "0", "vatTaxorg", "0", "vatTax", "", "vatTax", "0", "vatTax", "0",
                "taxType", "", "taxType", "0", "taxType", "0"};
    }

    /**
     * in-11: a bill of an inward XOL treaty is saved with one premium item and one VAT item per layer, its
     * plan and its rate lines; the bill list of the treaty shows it.
     */
    @Test
    public void in11InwardXolAccounts() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The XOL treaty is saved through in-10's form and its number cut after the '!'.
        web.post("/fhxtreatyInFacade.do", xolForm("insert", "IN11 XL"));
        ok(web);
        String content = (String) web.attr("content");
        String treatyNo = content.substring(content.indexOf('!') + 1);

        // The bill's account number is cut after the '!' of its result content in the same way.
        assertEquals("/result.jsp", web.post("/in/UIAccExcessOfLossInputFacade.do", xolBillForm(treatyNo)));
        ok(web);
        content = (String) web.attr("content");
        String accNo = content.substring(content.indexOf('!') + 1);
        assertEquals(treatyNo, one("SELECT TreatyNo FROM FzAcc WHERE AccNo = ?", accNo));
        // The balance keeps the sign sent in the form.
        assertEquals(-5000, num("SELECT Balance FROM FzAcc WHERE AccNo = ?", accNo), 0.001);
        // The two premium items of code 01 add up to 3,000 + 2,000 = 5,000.
        assertEquals(5000, num("SELECT sum(ItemValue) FROM FzItem WHERE AccNo = ? AND ItemCode = '01'", accNo), 0.001);
        // Four items: the two premium items and one VAT item per layer.
        assertEquals(4, (int) num("SELECT count(*) FROM FzItem WHERE AccNo = ?", accNo));

        web.post("/in/UIAccExcessOfLossInputFacade.do", "actionType", "view", "opttype", "1", "fzaccType", "G",
                "treatyNo", treatyNo, "treatyNoSign", "=");
        ok(web);
        // Only the first listed account is compared, so the bill must come first in the list.
        assertEquals(accNo, ((FzAccDto) ((Collection) web.attr("myFzAccDtoListForm")).iterator().next()).getAccNo());
    }

    /**
     * in-11 and in-10 rules: a premium bill of the XOL treaty (not a deposit bill) is confirmed, confirming
     * it again is refused; the treaty's automatic account then collects the confirmed premium bills of its
     * reinsurer into one account.
     */
    @Test
    public void in11ConfirmBillAndIn10AutomaticAccount() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/fhxtreatyInFacade.do", xolForm("insert", "IN10 Auto"));
        ok(web);
        String content = (String) web.attr("content");
        String treatyNo = content.substring(content.indexOf('!') + 1);

        // with empties fzaccType and leaves every other field of the bill form as it is.
        web.post("/in/UIAccExcessOfLossInputFacade.do", InJobsSupport.with(xolBillForm(treatyNo), "fzaccType", ""));
        ok(web);
        content = (String) web.attr("content");
        String billNo = content.substring(content.indexOf('!') + 1);
        // Flag is read by position with substr: its tenth character here, its first after
        // confirmation below.
        assertEquals("3", one("SELECT substr(Flag, 10, 1) FROM FzAcc WHERE AccNo = ?", billNo));

        web.post("/in/UIAccExcessOfLossInputFacade.do", "actionType", "settleAcc", "AccNo", billNo);
        ok(web);
        assertEquals("账单确认成功!", web.attr("content"));
        assertEquals("1", one("SELECT substr(Flag, 1, 1) FROM FzAcc WHERE AccNo = ?", billNo));
        // The second confirm raises no exception, so ok passes; the refusal shows only in the
        // content text.
        web.post("/in/UIAccExcessOfLossInputFacade.do", "actionType", "settleAcc", "AccNo", billNo);
        ok(web);
        assertEquals("账单已确认过了!\n 请不要重复确认！", web.attr("content"));

        // autoAcc is given the same period, accType and IspayTimes as the confirmed bill, so that
        // bill is collected.
        web.post("/fhxtreatyInFacade.do", "actionType", "autoAcc", "treatyNo", treatyNo, "accPeriod", "2026-02Q",
                "accType", "2", "IspayTimes", "0", "fzaccType", "G");
        ok(web);
        // the new account numbers follow the message, each after a comma
        content = (String) web.attr("content");
        // The cut keeps everything after the first "!,", which is one number here because the
        // treaty has one reinsurer.
        String accNo = content.substring(content.indexOf("!,") + 2);
        // The whole ten-character Flag of the collected account is compared.
        assertEquals("0000000004", one("SELECT Flag FROM FzAcc WHERE AccNo = ?", accNo));
        // The collected account carries the confirmed bill's -5,000.
        assertEquals(-5000, num("SELECT Balance FROM FzAcc WHERE AccNo = ?", accNo), 0.001);
    }

    /**
     * in-08 rules: the treaty opened for change shows its kind; a change replaces its reinsurers; confirming
     * it marks it confirmed; deleting it removes the treaty with its reinsurers and account. in-09: deleting
     * a bill removes the bill with its items and pay accounts.
     */
    @Test
    public void in08ChangeConfirmDeleteAndIn09DeleteBill() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String treatyNo = newTreaty(web, "IN08 Change");
        // The treaty's own account number is read from RefNo; the change, confirm and delete posts
        // send it with the treaty number.
        String accNo = one("SELECT RefNo FROM FhXTreaty WHERE TreatyCode = ?", treatyNo);

        web.post("/fhtreatyInFacade.do", "actionType", "beforeUpdate", "treatyNo", treatyNo, "AccNo", accNo);
        ok(web);
        // beforeUpdate leaves the treaty under fhxTreatyDto, a DTO of the out package, whose type
        // name for type 31 must be this text.
        assertEquals("成数合约", ((com.sylarix.reins.out.dto.domain.FhXTreatyDto) web.attr("fhxTreatyDto"))
                .getTreatyTypeName());

        // The update posts the whole form again with only INR1 at 100, plus the treaty and account
        // numbers the insert did not need.
        web.post("/fhtreatyInFacade.do", InJobsSupport.concat(treatyForm("update", "IN08 Changed", "31", "INR1",
                "Cedant One", "100"), "treatyNo", treatyNo, "AccNo", accNo));
        ok(web);
        assertEquals("IN08 Changed", one("SELECT TreatyName FROM FhXTreaty WHERE TreatyCode = ?", treatyNo));
        // The two old reinsurers are replaced by the one sent.
        assertEquals(1, (int) num("SELECT count(*) FROM FhXReins WHERE TreatyNo = ?", treatyNo));

        // settleAcc on the treaty facade confirms the treaty, stored as TtyStatus 1.
        web.post("/fhtreatyInFacade.do", "actionType", "settleAcc", "treatyNo", treatyNo, "AccNo", accNo);
        ok(web);
        assertEquals("1", one("SELECT TtyStatus FROM FhXTreaty WHERE TreatyCode = ?", treatyNo));

        // A cedant row for the bill, added the same way as in in09.
        InJobsSupport.sql("INSERT INTO PrpDReins (ReinsCode, LongName, ShortName, ValidStatus, LocationFlag)"
                + " VALUES ('IN08RE', 'IN08 Cedant Re', 'IN08RE', '1', '1')");
        web.post("/in/UIAExcessOfLossInputFacade.do", billForm("insert", treatyNo, "IN08RE"));
        ok(web);
        // AccType 12 picks the bill that billForm saved.
        String billNo = one("SELECT AccNo FROM FzAcc WHERE TreatyNo = ? AND AccType = '12'", treatyNo);
        // deleteAcc with fzaccType R deletes the bill together with its items and pay accounts.
        web.post("/in/UIAExcessOfLossInputFacade.do", "actionType", "deleteAcc", "fzaccType", "R", "AccNo", billNo);
        ok(web);
        assertNull(one("SELECT AccNo FROM FzAcc WHERE AccNo = ?", billNo));
        assertEquals(0, (int) num("SELECT count(*) FROM FzItem WHERE AccNo = ?", billNo));
        assertEquals(0, (int) num("SELECT count(*) FROM FzPayAcc WHERE AccNo = ?", billNo));

        // The treaty is deleted last, with its account number, after its bill is already gone.
        web.post("/fhtreatyInFacade.do", "actionType", "deleteAcc", "treatyNo", treatyNo, "AccNo", accNo);
        ok(web);
        assertNull(one("SELECT TreatyCode FROM FhXTreaty WHERE TreatyCode = ?", treatyNo));
        assertEquals(0, (int) num("SELECT count(*) FROM FhXReins WHERE TreatyNo = ?", treatyNo));
    }
}
