/*
 * Drives the facultative voucher page end to end and checks the stored rows. `voucher` builds the
 * page's flat name/value list, and each test logs in with `WebTestSupport` and posts it to
 * `UIFacVoucherFacade.do`. The `actionType` field chooses the step: insert, prepareUpdate,
 * beforeUpdate, update or tranAcc. The account number read from the insert's success message keys
 * every later post and every `num`/`one` query. The batch test instead seeds fee rows by SQL and
 * calls the voucher action directly.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.error;
import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import org.junit.Test;

/** out-23: facultative vouchers (inward facultative bills entered by hand, then passed to accounts). */
public class OutVoucherJobsTest {

    /** The voucher page's input: reinsurer V23 (share 20%), premium 5000 and commission 1000 in one payment; row 0 is the template row. */
    static List<String> voucher(String insured, String... more) {
        // Alternating name, value pairs for the header; the header balance 4,000.00 is premium
        // 5000 less commission 1000.
        List<String> p = new ArrayList<>(Arrays.asList("acctype", "00", "AccKind", "P", "comCode", "00000000", "comName", "head office",
                "reinsAccNo", "YR-" + insured, "classCode", "01", "riskCode", "0101", "accyear", "2024", "fhReinsCode", "V23",
                "fhreinsName", "voucher re", "ReinsCode", "V23", "reinsName", "voucher re", "InsuredName", insured,
                "createdate", "2024-05-10", "currency1", "CNY", "currency2", "CNY", "exchrate", "1", "balance", "4,000.00",
                "sharerate", "20", "meno", "two items"));
        // Each array is a field name followed by one value per page row: the empty template row,
        // then item 01 (flag C) and item 02 (flag D).
        String[][] rows = {
                {"itemDetailNo", "", "1", "2"}, {"itemName", "", "01", "02"}, {"itemRate", "", "0", "20"},
                {"currency3", "", "CNY", "CNY"}, {"itemBalance", "", "5,000.00", "1,000.00"}, {"currency4", "", "CNY", "CNY"},
                {"itemBalance1", "", "5,000.00", "1,000.00"}, {"itemFlag", "", "C", "D"},
                {"planDetailNo", "", "1", "2"}, {"detailNumber", "", "1", "1"}, {"detailDate", "", "2024-06-30", "2024-06-30"},
                {"currency5", "", "CNY", "CNY"}, {"detailbalance", "", "5,000.00", "1,000.00"}, {"detailItemFlag", "", "C", "D"},
                {"detailItemName", "", "01", "02"}};
        // Flattens each array into repeated name/value pairs in row order, so a field's last
        // occurrence is always item 2's value, which the `lastIndexOf` edits below rely on.
        for (String[] r : rows) {
            for (int i = 1; i < r.length; i++) {
                p.add(r[0]);
                p.add(r[i]);
            }
        }
        // Extra pairs such as `actionType` go after the rows, so a lookup of an earlier name never
        // lands on them.
        p.addAll(Arrays.asList(more));
        return p;
    }

    /** out-23: a voucher with two items is saved (plan balance 5000 - 1000), listed, changed and passed to accounts once. */
    @Test
    public void out23VoucherSaveChangeAndTransfer() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // `post` returns the forwarded view, so this checks the insert ended on the result page.
        assertEquals("/result.jsp", web.post("/out/UIFacVoucherFacade.do", voucher("insured 23A", "actionType", "insert").toArray(new String[0])));
        ok(web);
        String content = (String) web.attr("content");
        assertTrue(content, content.startsWith("数据保存成功!"));
        // The new account number is whatever follows the fixed success prefix in the message.
        String accNo = content.substring("数据保存成功!".length());
        assertEquals(4000, num("SELECT balance FROM FzAcc WHERE accNo = ?", accNo), 0.001);
        assertEquals("V23", one("SELECT reinsCode FROM FzAcc WHERE accNo = ?", accNo));
        assertEquals("分保费", one("SELECT itemName FROM FzItem WHERE accNo = ? AND itemCode = '01'", accNo));
        assertEquals(1000, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '02'", accNo), 0.001);
        // one payment of 5000 - 1000
        assertEquals(4000, num("SELECT balance FROM FzPlanMain WHERE accNo = ?", accNo), 0.001);

        // Searches by exact insured name ("=" as the match sign), so only the voucher just saved
        // should be listed.
        web.post("/out/UIFacVoucherFacade.do", "actionType", "prepareUpdate", "InsuredName", "insured 23A", "InsuredNameSign", "=");
        ok(web);
        assertEquals(1, ((Collection<?>) web.attr("myFzAccDtoListForm")).size());
        web.post("/out/UIFacVoucherFacade.do", "actionType", "beforeUpdate", "AccNo", accNo);
        ok(web);

        List<String> changed = voucher("insured 23A", "actionType", "update", "AccNo", accNo);
        // Raises the commission from 1000 to 1500 in both the item row and the payment row, so the
        // balance becomes 5000 - 1500 = 3500; `indexOf` finds the header field because
        // `itemBalance` and `detailbalance` are different names.
        changed.set(changed.indexOf("balance") + 1, "3,500.00");
        changed.set(changed.lastIndexOf("itemBalance1") + 1, "1,500.00");
        changed.set(changed.lastIndexOf("detailbalance") + 1, "1,500.00");
        web.post("/out/UIFacVoucherFacade.do", changed.toArray(new String[0]));
        ok(web);
        assertEquals("数据更新成功!", web.attr("content"));
        assertEquals(3500, num("SELECT balance FROM FzAcc WHERE accNo = ?", accNo), 0.001);
        assertEquals(1500, num("SELECT itemValue FROM FzItem WHERE accNo = ? AND itemCode = '02'", accNo), 0.001);
        assertEquals(3500, num("SELECT balance FROM FzPlanMain WHERE accNo = ?", accNo), 0.001);

        // Passing to accounts sets the first flag character of the `FzAcc` row to 1.
        web.post("/out/UIFacVoucherFacade.do", "actionType", "tranAcc", "AccNo", accNo);
        ok(web);
        assertEquals("转财务成功!", web.attr("content"));
        assertEquals("1", one("SELECT substr(flag, 1, 1) FROM FzAcc WHERE accNo = ?", accNo));
        // the voucher: premium 5000 credited, commission 1500 and the balance due 3500 debited
        String sub = "SELECT %s FROM AccSubVoucher WHERE F23 = ? AND ItemCode = ?";
        // `sub` takes the column name through `%s`, and the voucher's `F23` field carries the
        // account number.
        assertEquals(5000, num(String.format(sub, "CreditSource"), accNo, "6031"), 0.001);
        assertEquals(1500, num(String.format(sub, "DebitSource"), accNo, "6421"), 0.001);
        assertEquals(3500, num(String.format(sub, "DebitSource"), accNo, "1211"), 0.001);
        assertEquals("5", one("SELECT m.VoucherType FROM AccMainVoucher m, AccSubVoucher s WHERE m.VoucherNo = s.VoucherNo"
                + " AND m.CenterCode = s.CenterCode AND m.AccBookType = s.AccBookType AND m.AccBookCode = s.AccBookCode"
                + " AND s.F23 = ? AND s.ItemCode = '1211'", accNo));

        // an empty exchange rate stops a new voucher
        List<String> empty = voucher("insured 23B", "actionType", "insert");
        // Blanking the exchange rate makes the save fail with `NumberFormatException`, and no
        // `FzAcc` row is written for this insured.
        empty.set(empty.indexOf("exchrate") + 1, "");
        web.post("/out/UIFacVoucherFacade.do", empty.toArray(new String[0]));
        assertTrue(error(web) instanceof NumberFormatException);
        assertEquals(0, num("SELECT count(*) FROM FzAcc WHERE insuredName = 'insured 23B'"), 0);
    }

    /** out-23: a voucher whose payment rows skip period 2 (a row was removed) is saved with plans for periods 1 and 3. */
    @Test
    public void out23VoucherWithPeriodGapSaves() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        List<String> gap = voucher("insured 23C", "actionType", "insert");
        // Changes the period of the second payment row (commission, debit) from 1 to 3, so plans
        // exist for serial 1 (5000) and serial 3 (-1000) but not for 2.
        gap.set(gap.lastIndexOf("detailNumber") + 1, "3");
        web.post("/out/UIFacVoucherFacade.do", gap.toArray(new String[0]));
        ok(web);
        String accNo = one("SELECT accNo FROM FzAcc WHERE insuredName = 'insured 23C'");
        assertEquals(2, num("SELECT count(*) FROM FzPlanMain WHERE accNo = ?", accNo), 0);
        assertEquals(5000, num("SELECT balance FROM FzPlanMain WHERE accNo = ? AND serialNo = 1", accNo), 0.001);
        assertEquals(-1000, num("SELECT balance FROM FzPlanMain WHERE accNo = ? AND serialNo = 3", accNo), 0.001);
    }

    /** Treaty premium of a period other than 2017-06M, posted by treaty in one batch, gets its voucher and the pay date's year-month. */
    @Test
    public void out23BatchVouchersOfAnyPeriod() throws Exception {
        new WebTestSupport().login();
        // Seeds a treaty fee for period 2024-09M with no voucher number yet, so the batch has
        // something to post.
        OutJobsSupport.sql("INSERT INTO PrpJreinsSubFee (AccNo, PayAccNo, ReinsAccNo, PayNo, OptType, AccType, TreatyType, TreatyNo, AccPeriod,"
                + " ClassCode, RiskCode, ReinsCode, ComCode, UwYear, Currency1, PlanFee, ExchangeRate) VALUES ('OTB78', 'T78', 'RT78', 1, '0',"
                + " '01', '21', 'QS2024T78', '2024-09M', '01', '0101', 'CLR1', '02000000', '2024', 'CNY', 4000, 1)");
        // The fee's single premium item, 4000 on flag C, matching the fee's `PlanFee`.
        OutJobsSupport.sql("INSERT INTO PrpJreinsSubFeeItem (AccNo, PayAccNo, ReinsAccNo, PayNo, ItemNo, ItemCode, Currency1, ItemValue,"
                + " ItemFlag, Flag) VALUES ('OTB78', 'T78', 'RT78', 1, 1, '01', 'CNY', 4000, 'C', '0')");
        // Run for period 2024-09M with the pay date 2024-10-08, so the stored `YearMonth` should
        // be 202410.
        new com.sylarix.reins.out.bl.action.custom.BLAccForVatAction().createTtyBQuarterVoucherInfoYearMonth("01", "", "00000000",
                "00000000", "admin", "2024-09M", "2024-10-08");
        assertEquals("202410", one("SELECT YearMonth FROM PrpJreinsSubFee WHERE AccNo = 'OTB78' AND VoucherNo IS NOT NULL"));
    }
}
