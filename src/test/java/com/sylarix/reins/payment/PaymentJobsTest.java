/*
 * End-to-end checks of the payment module's settlement, payment-information, reversal and
 * voucher-transfer actions. Each test posts forms through WebTestSupport, reads the action's
 * request attributes with attr, and checks the database directly through sql and one. Fixture
 * helpers insert the rows a flow needs, while form, coinsItem, payee and check build the flat
 * name/value arrays the pages send, where repeated names form the rows of a table. Steps are
 * chained: settle prepares a settlement and then submits it, and its number feeds printing,
 * confirmation and payment information. Voucher transfers stamp fees with voucher numbers, and
 * reversal copies those stamped fees. Each database call uses its own auto-committing connection,
 * so fixture rows are committed before the next post reads them.
 */
package com.sylarix.reins.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import org.junit.Test;

public class PaymentJobsTest {

    /** Runs a statement on the test database; values go in as parameters. */
    static void sql(String sql, Object... values) throws Exception {
        // Same helper as in the cession tests: a new connection per call and one statement whose
        // result is ignored.
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // Placeholders are numbered from 1.
                ps.setObject(i + 1, values[i]);
            }
            ps.execute();
        }
    }

    /** The first column of the first row, or null. */
    static String one(String sql, Object... values) throws Exception {
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first column of the first row is returned, as text, or null when there
                // is no row.
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /** An unsettled facultative outward account of one reinsurer with its plan and two plan items. */
    static void account(String accNo, String payCode, double balance) throws Exception {
        // The account is an outward facultative one (AccKind 'C', OptType '0'). PayName is always
        // the payee code plus " Re", and the same balance goes to both FzAcc and its plan.
        sql("INSERT INTO FzAcc (AccNo, AccType, OptType, Flag, AccKind, PayCode, PayName, Currency, Balance, ComCode,"
                + " ClassCode, UwYear, ReinsType) VALUES (?, '10', '0', '1000000000', 'C', ?, ?, 'CNY', ?, '00000000',"
                + " '01', '2026', '0')", accNo, payCode, payCode + " Re", balance);
        // SettleStatus '0' with PaidValue 0 is the unsettled state the settlement page lists. A
        // successful settlement is expected to change it to '2'.
        sql("INSERT INTO FzPlanMain (AccNo, SerialNo, PayTimes, SettleStatus, ReinsCode, Currency, Balance, PaidValue,"
                + " SettleType, SettleDate, CurrNo) VALUES (?, 1, 1, '0', ?, 'CNY', ?, 0, '2', DATE '2026-06-30', 0)",
                accNo, payCode, balance);
        // The premium item is balance + 100 on the credit side and the commission is 100 on the
        // debit side, so the items always net to the balance. For example, -300 gives a premium of
        // -200 less 100.
        sql("INSERT INTO FzPlanDetail (AccNo, SerialNo, ReinsNo, ItemNo, ItemCode, ItemName, Currency, ItemValue,"
                + " ItemFlag, CurrNo) VALUES (?, 1, 1, 1, 'P01', 'premium', 'CNY', ?, 'C', 0)", accNo, balance + 100);
        sql("INSERT INTO FzPlanDetail (AccNo, SerialNo, ReinsNo, ItemNo, ItemCode, ItemName, Currency, ItemValue,"
                + " ItemFlag, CurrNo) VALUES (?, 1, 1, 2, 'C01', 'commission', 'CNY', 100, 'D', 0)", accNo);
    }

    /** The name/value pairs of a page's fields and rows in one list, as the page sends them. */
    static String[] form(String[]... parts) {
        // Parts are joined in the order given, and each part keeps its own order. This matters
        // because the action pairs repeated names by position to rebuild rows.
        java.util.List<String> all = new java.util.ArrayList<String>();
        for (String[] part : parts) {
            all.addAll(java.util.Arrays.asList(part));
        }
        return all.toArray(new String[0]);
    }

    /**
     * Inserts one valid bank account (SerialNo 1) for a payee and currency. The bank name is built
     * in SQL as "Bank of " plus the code, which is the value the settlement and notice tests
     * expect.
     */
    static void bankAccount(String reinsCode, String currency) throws Exception {
        sql("INSERT INTO PrpDAccount (ReinsCode, Currency, SerialNo, AccountName, Addr, Bank, Accounts, ValidStatus)"
                + " VALUES (?, ?, 1, ?, 'Addr 1', 'Bank of ' || ?, '6222000011112222', '1')",
                reinsCode, currency, reinsCode + " Account", reinsCode);
    }

    /**
     * payment-01: lists the unsettled accounts, prepares a settlement of the two chosen accounts (sum and
     * settlement number) and submits it: the settlement row is written and the plans are marked settled.
     */
    @Test
    public void payment01SettleAccounts() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        account("OCF01P01A000000001", "PAY01R", 1000);
        account("OCF01P01A000000002", "PAY01R", 500.5);
        bankAccount("PAY01R", "CNY");

        // PayCodeSign "=" asks for an exact payee match, so only the two accounts inserted above
        // are listed.
        assertEquals("/result.jsp", web.post("/payment/UISettleFacade.do", "type", "getAccList", "OptType", "0",
                "AccKind", "CF", "ReinsType", "", "SettleStatus", "0", "PayCode", "PAY01R", "PayCodeSign", "="));
        java.util.List list = (java.util.List) web.attr("fzAccDtoList");
        assertEquals(2, list.size());

        // the page's rows of chosen accounts (its search fields AccNo, PayCode, Currency are left out)
        String[] first = {"CheckFlag", "Y", "AccNo", "OCF01P01A000000001", "PayCode", "PAY01R", "PayName", "PAY01R Re",
                "Currency", "CNY", "Balance", "1,000.00", "Period", "1", "EveryBalanceS", "1000"};
        String[] second = {"CheckFlag", "Y", "AccNo", "OCF01P01A000000002", "PayCode", "PAY01R", "PayName", "PAY01R Re",
                "Currency", "CNY", "Balance", "500.50", "Period", "1", "EveryBalanceS", "500.5"};
        // The settlement header fields go in blank, as they are before preparation, and they come
        // before the rows.
        String[] settleFields = {"SettleNo", "", "CurrencyS", "", "Rate", "", "BalanceS", "", "BalanceS2", "", "DueDate", ""};
        web.post("/payment/UISettleFacade.do", form(new String[] {"type", "prepareSettle"}, settleFields, first, second));
        // The sum is 1000 + 500.5 = 1500.5, shown with grouping and two decimals.
        assertEquals("1,500.50", web.attr("strSumBalance"));
        // A positive sum makes this a payment, option type P.
        assertEquals("P", web.attr("strOptType"));
        String settleNo = (String) web.attr("strSettleNo");
        // The settlement number starts with P and the current year. The year is taken from today's
        // date so the check holds in any year.
        assertTrue(settleNo, settleNo.startsWith("P" + new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())));

        // The submit repeats the prepared settlement number and fixes currency CNY at rate 1, so
        // BalanceS equals the sum.
        assertEquals("/result.jsp", web.post("/payment/UISettleFacade.do", form(new String[] {"type", "settleSubmit",
                "SettleNo", settleNo, "CurrencyS", "CNY", "Rate", "1", "BalanceS", "1500.5", "BalanceS2", "0",
                "DueDate", "2026-07-15"}, first, second)));
        assertEquals("结算单" + settleNo + "生成成功！", web.attr("content"));
        // The value is cast to two decimals, and trailing zeros are then stripped, so "1500.50"
        // compares as "1500.5" whatever scale the column has.
        assertEquals("1500.5", one("SELECT CAST(SettleValue AS DECIMAL(20,2)) + 0 FROM FjSettle WHERE SettleNo = ?", settleNo).replaceAll("0+$", ""));
        assertEquals("Bank of PAY01R", one("SELECT Bank FROM FjSettle WHERE SettleNo = ?", settleNo));
        assertEquals("admin", one("SELECT OperatorCode FROM FjSettle WHERE SettleNo = ?", settleNo));
        // Both plans must now be settled ('2') and carry the new settlement number.
        assertEquals("2", one("SELECT COUNT(*) FROM FzPlanMain WHERE SettleStatus = '2' AND SettleNo = ?"
                + " AND AccNo IN ('OCF01P01A000000001', 'OCF01P01A000000002')", settleNo));
        // The plan's paid value becomes its full balance, 500.5.
        assertEquals("500.5", one("SELECT PaidValue FROM FzPlanMain WHERE AccNo = 'OCF01P01A000000002'").replaceAll("0+$", ""));
        // Both plan items of the first account are stamped with the settlement number.
        assertEquals("2", one("SELECT COUNT(*) FROM FzPlanDetail WHERE SettleNo = ? AND AccNo = 'OCF01P01A000000001'", settleNo));
        // The submit is expected to leave no "ins" attribute in the session.
        assertNull(web.session.getAttribute("ins"));
    }

    /**
     * payment-01 rules: only checked rows count, a negative sum gives a receipt (R) number; a payee without a
     * bank account in the settlement currency is refused; a settlement is written once per preparation; a
     * settlement in another currency converts the items at the rate, the last item taking the difference.
     */
    @Test
    public void payment01SettleRules() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        account("OCF01P01B000000001", "PAY01S", -300);
        account("OCF01P01B000000002", "PAY01S", 200);
        // The second row has CheckFlag N, so only the -300 row enters the sum.
        web.post("/payment/UISettleFacade.do", "type", "prepareSettle",
                "CheckFlag", "Y", "AccNo", "OCF01P01B000000001", "Balance", "-300.00",
                "CheckFlag", "N", "AccNo", "OCF01P01B000000002", "Balance", "200.00");
        assertEquals("-300.00", web.attr("strSumBalance"));
        // A negative sum gives a receipt, option type R, and an R settlement number.
        assertEquals("R", web.attr("strOptType"));
        String settleNo = (String) web.attr("strSettleNo");
        assertTrue(settleNo, settleNo.startsWith("R"));

        // no bank account of PAY01S in USD: refused, nothing written
        web.post("/payment/UISettleFacade.do", "type", "settleSubmit",
                "AccNo", "OCF01P01B000000001", "EveryBalanceS", "-42.86", "Period", "1",
                "SettleNo", settleNo, "PayCode", "PAY01S", "PayName", "PAY01S Re", "Currency", "CNY",
                "CurrencyS", "USD", "Rate", "0.142857", "BalanceS", "-42.86", "BalanceS2", "0", "DueDate", "2026-07-15");
        // The payee has a bank account in CNY only, but the settlement currency is USD, so the
        // submit is refused.
        assertEquals("结算单生成失败！ 该接受人帐户信息不全，不能结付", web.attr("content"));
        assertEquals("0", one("SELECT COUNT(*) FROM FjSettle WHERE SettleNo = ?", settleNo));
        // The refused submit leaves no settlement row and keeps the plan unsettled.
        assertEquals("0", one("SELECT SettleStatus FROM FzPlanMain WHERE AccNo = 'OCF01P01B000000001'"));

        // Adding the USD account lets the identical submit succeed with the same prepared number.
        bankAccount("PAY01S", "USD");
        web.post("/payment/UISettleFacade.do", "type", "settleSubmit",
                "AccNo", "OCF01P01B000000001", "EveryBalanceS", "-42.86", "Period", "1",
                "SettleNo", settleNo, "PayCode", "PAY01S", "PayName", "PAY01S Re", "Currency", "CNY",
                "CurrencyS", "USD", "Rate", "0.142857", "BalanceS", "-42.86", "BalanceS2", "0", "DueDate", "2026-07-15");
        assertEquals("结算单" + settleNo + "生成成功！", web.attr("content"));
        assertEquals("1", one("SELECT SettleFlag FROM FjSettle WHERE SettleNo = ?", settleNo));
        assertEquals("USD", one("SELECT Currency FROM FjSettle WHERE SettleNo = ?", settleNo));
        // premium -200 * rate, then the commission takes the rest of the balance: |(-28.5714) - (-42.86)|
        assertEquals(-28.5714, Double.parseDouble(one("SELECT ItemValueS FROM FzPlanDetail WHERE AccNo = 'OCF01P01B000000001' AND ItemNo = 1")), 0.0001);
        // The commission takes the remainder: -28.5714 - (-42.86) = 14.2886. The converted items
        // therefore net exactly to BalanceS, with no rounding gap.
        assertEquals(14.2886, Double.parseDouble(one("SELECT ItemValueS FROM FzPlanDetail WHERE AccNo = 'OCF01P01B000000001' AND ItemNo = 2")), 0.0001);
        // The account left unchecked during preparation stays unsettled after the receipt is
        // written.
        assertEquals("0", one("SELECT SettleStatus FROM FzPlanMain WHERE AccNo = 'OCF01P01B000000002'"));

        // the same preparation submitted again writes no second settlement
        web.post("/payment/UISettleFacade.do", "type", "settleSubmit",
                "AccNo", "OCF01P01B000000002", "EveryBalanceS", "28.57", "Period", "1",
                "SettleNo", settleNo, "PayCode", "PAY01S", "PayName", "PAY01S Re", "Currency", "CNY",
                "CurrencyS", "USD", "Rate", "0.142857", "BalanceS", "28.57", "BalanceS2", "0", "DueDate", "2026-07-15");
        // The settlement number already exists, so even a different account's submission under it
        // is refused and nothing changes.
        assertEquals("该结算单已经生成!", web.attr("content"));
        assertEquals("0", one("SELECT SettleStatus FROM FzPlanMain WHERE AccNo = 'OCF01P01B000000002'"));
    }

    /** Settles one account through payment-01 (prepare, then submit) and returns the settlement number. */
    static String settle(WebTestSupport web, String accNo, String payCode, String balance) throws Exception {
        // One checked row is enough to prepare. Its number is read from strSettleNo before the
        // submit.
        web.post("/payment/UISettleFacade.do", "type", "prepareSettle", "CheckFlag", "Y", "AccNo", accNo,
                "Balance", balance);
        String settleNo = (String) web.attr("strSettleNo");
        // The submit uses CNY at rate 1, so BalanceS and EveryBalanceS both equal the given
        // balance text.
        web.post("/payment/UISettleFacade.do", "type", "settleSubmit", "AccNo", accNo, "EveryBalanceS", balance,
                "Period", "1", "SettleNo", settleNo, "PayCode", payCode, "PayName", payCode + " Re", "Currency", "CNY",
                "CurrencyS", "CNY", "Rate", "1", "BalanceS", balance, "BalanceS2", "0", "DueDate", "2026-07-15");
        // Asserting success here means callers always receive the number of a settlement that was
        // actually written.
        assertEquals("结算单" + settleNo + "生成成功！", web.attr("content"));
        return settleNo;
    }

    /**
     * payment-02: finds a settlement, shows it, prints its notice and confirmation, confirms it (payment
     * rows written, settlement flagged) and removes another one (plans released).
     */
    @Test
    public void payment02SettlementDocuments() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        account("OCF01P02A000000001", "PAY02R", 800);
        bankAccount("PAY02R", "CNY");
        // The reinsurer row supplies the long name that the notice shows.
        sql("INSERT INTO PrpDReins (ReinsCode, LongName, ShortName, ValidStatus) VALUES ('PAY02R', 'Pay Two Reinsurance Co.', 'PayTwo Re', '1')");
        // This fee row of 800 for the account is the line that confirmation is expected to turn
        // into a payment row of 800.
        sql("INSERT INTO PrpJreinsFee (AccNo, PayNo, AccType, OptType, AccKind, ComCode, ReinsCode, Currency1, PlanFee,"
                + " MakeComCode, CreaterCode, CreateDate, AccDate, TreatyType) VALUES ('OCF01P02A000000001', 1, '10', '0', 'C',"
                + " '00000000', 'PAY02R', 'CNY', 800, '00000000', 'admin', DATE '2026-06-30', DATE '2026-06-30', '')");
        String settleNo = settle(web, "OCF01P02A000000001", "PAY02R", "800");

        // SendFlag 0 with an exact settlement number limits the search to the settlement just
        // made.
        web.post("/payment/UISettlePrintFacade.do", "type", "querySettle", "SendFlag", "0", "SettleNo", settleNo,
                "SettleNoSign", "=", "PayCode", "", "Currency", "", "OperateDate", "");
        java.util.List list = (java.util.List) web.attr("fjSettleDtoList");
        assertEquals(1, list.size());
        assertEquals("PAY02R", ((com.sylarix.reins.out.dto.domain.FjSettleDto) list.get(0)).getPayCode());

        // Viewing loads the settlement's plans and accounts into request attributes.
        web.post("/payment/UISettlePrintFacade.do", "type", "viewSettle", "SettleNo", settleNo);
        assertEquals(1, ((java.util.Collection) web.attr("fzPlanMainDtoList")).size());
        assertEquals("OCF01P02A000000001", ((com.sylarix.reins.common.dto.domain.FzAccDto)
                ((java.util.List) web.attr("fzAccDtoList")).get(0)).getAccNo());

        // The notice carries the payee's bank account and the reinsurer's record.
        web.post("/payment/UISettlePrintFacade.do", "type", "printNotice", "SettleNo", settleNo);
        assertEquals("Bank of PAY02R", ((com.sylarix.reins.utility.dto.domain.PrpDAccountDto) web.attr("prpDAccountDto")).getBank());
        assertEquals("Pay Two Reinsurance Co.", ((com.sylarix.platform.dto.domain.PrpDreinsDto) web.attr("prpDreinsDto")).getLongName());

        web.post("/payment/UISettlePrintFacade.do", "type", "printSettle", "SettleNo", settleNo);
        assertEquals(1, ((java.util.Collection) web.attr("fzAccDtoList")).size());
        assertEquals(settleNo, ((com.sylarix.reins.common.dto.domain.FzPlanDetailDto) web.attr("fzPlanDetailDto")).getSettleNo());

        // Confirmation reports flag 1, sets the first character of the settlement's Flag to '1',
        // and writes the payment row.
        web.post("/payment/UISettlePrintFacade.do", "type", "affirmSettle", "SettleNo", settleNo);
        assertEquals(Integer.valueOf(1), web.attr("flag"));
        assertEquals("1", one("SELECT SUBSTR(Flag, 1, 1) FROM FjSettle WHERE SettleNo = ?", settleNo));
        assertEquals("800", one("SELECT CAST(PayRefFee AS INT) FROM PrpJreinsPayment WHERE SettleNo = ? AND AccNo = 'OCF01P02A000000001'", settleNo));

        // A second settlement is made here so that removal can be checked without touching the
        // confirmed one.
        account("OCF01P02A000000002", "PAY02R", 50);
        String second = settle(web, "OCF01P02A000000002", "PAY02R", "50");
        web.post("/payment/UISettlePrintFacade.do", "type", "removeSettle", "SettleNo", second);
        assertEquals("结算单" + second + "删除成功！", web.attr("content"));
        // Removal deletes the settlement row, puts the plan back to unsettled, and clears the
        // settlement number from its item.
        assertEquals("0", one("SELECT COUNT(*) FROM FjSettle WHERE SettleNo = ?", second));
        assertEquals("0", one("SELECT SettleStatus FROM FzPlanMain WHERE AccNo = 'OCF01P02A000000002'"));
        assertNull(one("SELECT SettleNo FROM FzPlanDetail WHERE AccNo = 'OCF01P02A000000002' AND ItemNo = 1"));
    }

    /** A coinsurance fee item of a policy (P) or claim (C) due to a coinsurer, with its fee row. */
    static void coinsFee(String certiType, String certiNo, String coinsCode, double planFee, double commFee)
            throws Exception {
        // The same fee goes into both tables; only PrpJCoinsRefRec has PayRefTimes, so that column
        // and its value are added for it alone. NtPlanFee is planFee - 6 with VaTax 6, so 1000
        // gives 994 and 300 gives 294.
        for (String table : new String[] {"PrpJCoinsRefRec", "PrpJCoinsFee"}) {
            sql("INSERT INTO " + table + " (CertiType, CertiNo, PolicyNo, SerialNo, PayRefReason, ClassCode, RiskCode,"
                    + " ComCode, Currency1, PlanFee, CommFee, TaxFee, ManageFee, CoinsCode, CoinsName, StartDate, Flag,"
                    + " LCenterCode, NtPlanFee, VaTax" + (table.equals("PrpJCoinsRefRec") ? ", PayRefTimes" : "")
                    + ") VALUES (?, ?, 'PAY03POL01', 1, 'R01', '01', '0101', '00000000', 'CNY', ?, ?, 0, 0, ?,"
                    + " 'Coins One', DATE '2026-01-01', '0', '00000000', ?, 6" + (table.equals("PrpJCoinsRefRec") ? ", 1" : "")
                    + ")", certiType, certiNo, planFee, commFee, coinsCode, planFee - 6);
        }
    }

    /** A row of the coinsurance settlement page: a fee item of coinsurer PAY03C chosen for settlement. */
    static String[] coinsItem(String certiType, String certiNo, String planFee, String commFee, String ntPlanFee) {
        // The page row always names coinsurer PAY03C. NtPlanFee1 and VaTax1 repeat NtPlanFee and
        // VaTax.
        return new String[] {"CheckFlag", "Y", "CertiType", certiType, "CertiNo", certiNo, "SerialNo", "1",
                "PayRefReason", "R01", "PayRefTimes", "1", "CoinsCode", "PAY03C", "CoinsName", "Coins One", "Currency", "CNY",
                "PlanFee", planFee, "CommFee", commFee, "TaxFee", "0", "ManageFee", "0", "LCenterCode", "00000000",
                "NtPlanFee", ntPlanFee, "VaTax", "6", "NtPlanFee1", ntPlanFee, "VaTax1", "6"};
    }

    /**
     * payment-03: lists the coinsurer's open fee items, prepares the settlement (premium less commission,
     * claims deducted), submits it (settlement row, items flagged with its number), confirms it and
     * refuses to remove it afterwards.
     */
    @Test
    public void payment03CoinsuranceSettlement() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        coinsFee("P", "PAY03P0000001", "PAY03C", 1000, 100);
        coinsFee("C", "PAY03C0000001", "PAY03C", 300, 0);
        bankAccount("PAY03C", "CNY");

        // Only the policy number filters the search, so the two items of PAY03POL01 are listed.
        web.post("/payment/UICoinsSettleFacade.do", "type", "getCoinsList", "CertiType", "", "SettleStatus", "0",
                "ComCode", "", "CertiNo", "", "PolicyNo", "PAY03POL01", "PolicyNoSign", "=", "CoinsCode", "",
                "TreatyNo", "", "ClassCode", "", "RiskCode", "", "AppliName", "", "InsuredName", "", "Currency", "");
        assertEquals(2, ((java.util.Collection) web.attr("jCoinsRefDtoList")).size());

        // the page's rows of chosen items (its search fields CertiType, CertiNo, CoinsCode, Currency are left out)
        String[] policy = coinsItem("P", "PAY03P0000001", "1,000.00", "100", "994");
        String[] claim = coinsItem("C", "PAY03C0000001", "300", "0", "294");
        web.post("/payment/UICoinsSettleFacade.do", form(new String[] {"type", "prepareSettle", "Balance", "",
                "applyVataxInvoice", "", "taxDeductionFlag", "", "SettleNo", "", "PayCode", "", "PayName", ""}, policy, claim));
        // Premium less commission, with the claim deducted: (1000 - 100) - 300 = 600.
        assertEquals("600.00", web.attr("strSumBalance"));
        String settleNo = (String) web.attr("strSettleNo");
        assertTrue(settleNo, settleNo.startsWith("P"));
        // The payee's single CNY bank account is offered for the settlement.
        assertEquals(1, ((java.util.Collection) web.attr("prpDAccountCol")).size());

        web.post("/payment/UICoinsSettleFacade.do", form(new String[] {"type", "settleSubmit", "Balance", "600.00",
                "applyVataxInvoice", "2", "taxDeductionFlag", "", "SettleNo", settleNo, "PayCode", "PAY03C",
                "PayName", "Coins One", "DueDate", "2026-07-20", "OperatorCode", "admin", "AccountS", "1",
                "SumTaxFeeView", "", "SumConstructionFee", "", "SumEducationFee", "", "SumPlaceEducationFee", "",
                "inputType", "", "invoiceCode", "", "invoiceNo", "", "planfeeCNY", "", "allowTax", "", "billingDate", ""},
                policy, claim));
        assertEquals("结算单" + settleNo + "生成成功！", web.attr("content"));
        // The settlement value is the netted 600.
        assertEquals("600", one("SELECT CAST(SettleValue AS INT) FROM FjCoinsSettle WHERE SettleNo = ?", settleNo));
        // NtPlanFee is the plain sum of the items' net fees, 994 + 294 = 1288; unlike SettleValue,
        // it is not netted by the claim.
        assertEquals("1288", one("SELECT CAST(NtPlanFee AS INT) FROM FjCoinsSettle WHERE SettleNo = ?", settleNo));
        assertEquals("Bank of PAY03C", one("SELECT Bank FROM FjCoinsSettle WHERE SettleNo = ?", settleNo));
        // Both the settlement records and the fee rows are flagged '1'.
        assertEquals("2", one("SELECT COUNT(*) FROM PrpJCoinsRefRec WHERE SettleNo = ? AND Flag = '1'", settleNo));
        assertEquals("2", one("SELECT COUNT(*) FROM PrpJCoinsFee WHERE CertiNo IN ('PAY03P0000001', 'PAY03C0000001') AND Flag = '1'"));

        // Confirmation sets SendFlag to 1 and writes ZJPAY into Remarks.
        web.post("/payment/UICoinsSettleFacade.do", "type", "affirmSettle", "SettleNo", settleNo);
        assertEquals(Integer.valueOf(1), web.attr("flag"));
        assertEquals("1", one("SELECT SendFlag FROM FjCoinsSettle WHERE SettleNo = ?", settleNo));
        assertEquals("ZJPAY", one("SELECT Remarks FROM FjCoinsSettle WHERE SettleNo = ?", settleNo));

        // A confirmed settlement cannot be removed; the row stays.
        web.post("/payment/UICoinsSettleFacade.do", "type", "removeSettle", "SettleNo", settleNo);
        assertEquals("结算单" + settleNo + "删除失败！结算单已确认不允许删除!", web.attr("content"));
        assertEquals("1", one("SELECT COUNT(*) FROM FjCoinsSettle WHERE SettleNo = ?", settleNo));
    }

    /** payment-03: the settlement form with an invoice sent again after its settlement was made adds no invoice row. */
    @Test
    public void payment03ResubmitAddsNoInvoice() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        coinsFee("P", "PAY03P0000002", "PAY03D", 500, 50);
        bankAccount("PAY03D", "CNY");
        String[] policy = coinsItem("P", "PAY03P0000002", "500", "50", "494");
        // Preparation fixes the settlement number; the submit below reuses it.
        web.post("/payment/UICoinsSettleFacade.do", form(new String[] {"type", "prepareSettle", "Balance", "",
                "applyVataxInvoice", "", "taxDeductionFlag", "", "SettleNo", "", "PayCode", "", "PayName", ""}, policy));
        String settleNo = (String) web.attr("strSettleNo");
        // Each invoice field is sent twice, a blank first and then the value, as the page sends
        // its rows. The balance is 500 - 50 = 450.
        String[] submit = form(new String[] {"type", "settleSubmit", "Balance", "450.00",
                "applyVataxInvoice", "1", "taxDeductionFlag", "", "SettleNo", settleNo, "PayCode", "PAY03D",
                "PayName", "Coins One", "DueDate", "2026-07-20", "OperatorCode", "admin", "AccountS", "1",
                "inputType", "", "inputType", "1", "invoiceCode", "", "invoiceCode", "INV03", "invoiceNo", "",
                "invoiceNo", "0001", "planfeeCNY", "", "planfeeCNY", "500", "allowTax", "", "allowTax", "30",
                "billingDate", "", "billingDate", "2026-07-01"}, policy);
        web.post("/payment/UICoinsSettleFacade.do", submit);
        assertEquals("结算单" + settleNo + "生成成功！", web.attr("content"));
        assertEquals("1", one("SELECT COUNT(*) FROM PrpJinvoiceCoins WHERE SettleNo = ?", settleNo));

        // The very same array is posted again. The refusal must come before any invoice row is
        // added, so the count stays at 1.
        web.post("/payment/UICoinsSettleFacade.do", submit);
        assertEquals("该结算单已经生成!", web.attr("content"));
        assertEquals("1", one("SELECT COUNT(*) FROM PrpJinvoiceCoins WHERE SettleNo = ?", settleNo));
    }

    /**
     * payment-06: reverses the fees of a centre and period that already carry a voucher: each gets a copy
     * with the next payment number, negated amounts and items, marked with the reversed number; a second
     * run finds nothing left to reverse; fees without a voucher or of another period are left alone.
     */
    @Test
    public void payment06ReverseReceivables() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Only the first fee is reversed. The second has no voucher, and the third has a voucher
        // but belongs to period 2026-05M.
        String[][] fees = {{"OTR06P06A000000001", "V06001", "2026-06M"}, {"OTR06P06A000000002", null, "2026-06M"},
                {"OTR06P06A000000003", "V06003", "2026-05M"}};
        for (String[] fee : fees) {
            // Every fee is written as payment 1 with PlanFee 1200 and one item of 1500, so the
            // reversal's negated values can be recognised.
            sql("INSERT INTO PrpJreinsFee (AccNo, PayAccNo, PayNo, AccPeriod, AccType, OptType, CenterCode, VoucherNo,"
                    + " Currency1, PlanFee, PlanFeeCNY, PayRefFee, RealPayRefFee, ReinsCode, CreaterCode)"
                    + " VALUES (?, 'PA06', 1, ?, '11', '0', 'PAY06CTR', ?, 'CNY', 1200, 1200, 0, 0, 'PAY06R', 'admin')",
                    fee[0], fee[2], fee[1]);
            sql("INSERT INTO PrpJreinsFeeItem (AccNo, PayAccNo, PayNo, ItemNo, ItemCode, Currency1, ItemValue, ItemFlag,"
                    + " PlanFeeCNY) VALUES (?, 'PA06', 1, 1, 'P01', 'CNY', 1500, 'C', 1500)", fee[0]);
        }
        assertEquals("/result.jsp", web.post("/payment/UIHongChongReinsFacade.do", "UIAction", "submit",
                "CenterCode", "PAY06CTR", "AccPeriod", "2026-06M"));
        // The message counts one reversed fee.
        assertEquals("<br>核算单位:PAY06CTR 会计期间:2026-06M 红冲分保费用1笔，请重新转凭证。", web.attr("content"));
        // The reversal is a new row with the next payment number, 2, and PlanFee -1200.
        assertEquals("-1200", one("SELECT CAST(PlanFee AS INT) FROM PrpJreinsFee WHERE AccNo = 'OTR06P06A000000001' AND PayNo = 2"));
        // The remark ends with the payment number it reverses, 1.
        assertEquals("红冲1", one("SELECT Remark FROM PrpJreinsFee WHERE AccNo = 'OTR06P06A000000001' AND PayNo = 2"));
        // The reversal has no voucher number, which makes it postable again.
        assertNull(one("SELECT VoucherNo FROM PrpJreinsFee WHERE AccNo = 'OTR06P06A000000001' AND PayNo = 2"));
        // Its item is negated too: -1500.
        assertEquals("-1500", one("SELECT CAST(ItemValue AS INT) FROM PrpJreinsFeeItem WHERE AccNo = 'OTR06P06A000000001' AND PayNo = 2"));
        // Each of the other two fees still has only its original row.
        assertEquals("2", one("SELECT COUNT(*) FROM PrpJreinsFee WHERE AccNo IN ('OTR06P06A000000002', 'OTR06P06A000000003')"));

        web.post("/payment/UIHongChongReinsFacade.do", "UIAction", "submit", "CenterCode", "PAY06CTR", "AccPeriod", "2026-06M");
        assertEquals("<br>核算单位:PAY06CTR 会计期间:2026-06M 没有需要红冲的挂账数据！", web.attr("content"));
        // The first fee keeps two rows, original and reversal. The second run added no further
        // copy, because the reversal has no voucher and so is not picked up.
        assertEquals("2", one("SELECT COUNT(*) FROM PrpJreinsFee WHERE AccNo = 'OTR06P06A000000001'"));
    }

    /** payment-06: the page opens for a logged-in user only; without one the action refuses. */
    @Test
    public void payment06NeedsLogIn() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // A logged-in user gets the result page with no Struts exception stored.
        assertEquals("/result.jsp", web.post("/payment/UIHongChongReinsFacade.do", "UIAction", "Prepare"));
        assertNull(web.request.getAttribute("org.apache.struts.action.EXCEPTION"));
        // A fresh support object has no login. The Struts exception attribute text is expected to
        // contain the system's timeout message.
        WebTestSupport stranger = new WebTestSupport();
        stranger.post("/payment/UIHongChongReinsFacade.do", "UIAction", "Prepare");
        assertTrue(String.valueOf(stranger.request.getAttribute("org.apache.struts.action.EXCEPTION")).contains("系统超时"));
    }

    /**
     * payment-07: a confirmed settlement of the seed's account OCF01SEED00000001 waits for payee details; they are
     * entered (payment number, payee rows), the entry is listed for checking and passed: the payment platform accepts
     * the payment with its paid items (premium, commission), the entry is marked passed and no longer waits for checking.
     */
    @Test
    public void payment07PaymentInformation() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Settles the seeded account for 1000 and then confirms it, which is what makes it wait
        // for payee details.
        String settleNo = settle(web, "OCF01SEED00000001", "PSEEDR", "1000");
        web.post("/payment/UISettlePrintFacade.do", "type", "affirmSettle", "SettleNo", settleNo);

        // optType 0 with an exact settlement number lists the confirmed line awaiting details.
        web.post("/payment/UIPaymentInfoFacade.do", "type", "query", "optType", "0", "SettleNo", settleNo,
                "SettleNoSign", "=", "PayCode", "", "Currency", "", "OperateDate", "");
        java.util.List waiting = (java.util.List) web.attr("prpJreinsPaymentList");
        assertEquals(1, waiting.size());
        assertEquals(1000, ((com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto) waiting.get(0)).getPayRefFee(), 0.001);

        // params is a comma-terminated list of settlement numbers; here it holds only one.
        web.post("/payment/UIPaymentInfoFacade.do", "type", "save", "params", settleNo + ",",
                "accountType", "1", "accountFlag", "1", "receiverFullName", "Pay Seven Re", "provinceCode", "11",
                "cityCode", "1101", "bankType", "01", "bank", "Bank of PAY07R", "bankAccount", "6222000011117777",
                "mobilePhone", "", "familyPhone", "", "officePhone", "", "address", "Addr 7", "qqNumber", "",
                "email", "", "unitLink", "", "postCode", "");
        String message = (String) web.attr("Message");
        assertTrue(message, message.startsWith("支付信息保存成功！  支付编号"));
        // The payment number is whatever follows the fixed success text in the message.
        String paymentNo = message.substring("支付信息保存成功！  支付编号".length());
        // A saved entry starts at HandleFlag '0', waiting for checking.
        assertEquals("0", one("SELECT HandleFlag FROM PrpJpayMainZB WHERE PaymentNo = ?", paymentNo));
        assertEquals("1000", one("SELECT CAST(PayAmount AS INT) FROM PrpJpayMainZB WHERE PaymentNo = ?", paymentNo));
        assertEquals(settleNo, one("SELECT SettleNo FROM PrpJpayZB WHERE PaymentNo = ?", paymentNo));
        assertEquals("6222000011117777", one("SELECT BankAccount FROM PrpJpayZB WHERE PaymentNo = ?", paymentNo));

        web.post("/payment/UIPaymentInfoFacade.do", "type", "query", "optType", "0", "SettleNo", settleNo,
                "SettleNoSign", "=", "PayCode", "", "Currency", "", "OperateDate", "");
        // Once details are saved, the settlement no longer appears among the lines waiting for
        // details.
        assertEquals(0, ((java.util.List) web.attr("prpJreinsPaymentList")).size());

        web.post("/payment/UIPaymentInfoFacade.do", "type", "queryToCheck", "PaymentNo", paymentNo, "PaymentNoSign", "=");
        assertEquals(1, ((java.util.List) web.attr("prpJpayMainZBDtoList")).size());
        // The check form passes the entry with opinion "ok" and names its settlement.
        web.post("/payment/UIPaymentInfoFacade.do", check("checkPass", paymentNo, "ok", settleNo));
        assertEquals("支付信息审核通过，", web.attr("Message"));
        // A pass accepted by the platform sets HandleFlag to '3'.
        assertEquals("3", one("SELECT HandleFlag FROM PrpJpayMainZB WHERE PaymentNo = ?", paymentNo));
        // The logged call is found by its request, which must contain the payment number and then
        // an AMOUNT element of 1100.0, in that order.
        String reply = one("SELECT ReplyXml FROM PrpqPayPlatformCall WHERE ReplyXml IS NOT NULL AND RequestXml LIKE ?",
                "%<VISASERIALNO>" + paymentNo + "</VISASERIALNO>%<AMOUNT>1100.0</AMOUNT>%");
        assertTrue(reply, reply.contains("<ERRORCODE>0000</ERRORCODE>"));
        web.post("/payment/UIPaymentInfoFacade.do", "type", "queryToCheck", "PaymentNo", paymentNo, "PaymentNoSign", "=");
        assertEquals(0, ((java.util.List) web.attr("prpJpayMainZBDtoList")).size());
    }

    /** The check form of a payment as its page sends it: the payment, its settlements and one new opinion. */
    static String[] check(String type, String paymentNo, String opinion, String... settleNos) {
        // The opinion fills both the context and the new-context field, and the notion name
        // repeats the action type. Each settlement number is appended as another settleNo field.
        java.util.List<String> form = new java.util.ArrayList<String>(java.util.Arrays.asList("type", type,
                "params", paymentNo, "prpJpayZBExtContext", opinion, "prpJpayZBExtRowNum", "1",
                "prpJpayZBExtSerialNo", "", "prpJpayZBExtInputDate", "", "prpJpayZBExtOperatorCode", "admin",
                "prpJpayZBExtComCode", "00000000", "prpJpayZBExtNodeType", "check", "prpJpayZBExtNodeName", "check",
                "prpJpayZBExtNotionCode", "1", "prpJpayZBExtNotionName", type, "prpJpayZBExtFlag", "",
                "prpJpayZBExtNewContext", opinion));
        for (String settleNo : settleNos) {
            form.add("settleNo");
            form.add(settleNo);
        }
        return form.toArray(new String[0]);
    }

    /** A confirmed settlement line waiting for payee details. */
    static void paymentLine(String settleNo, String accNo, double fee) throws Exception {
        // The line is already confirmed (Flag ZJPAY) with PayRefFee set to the given fee. It has
        // no fee or item rows behind it unless a test adds them.
        sql("INSERT INTO PrpJreinsPayment (AccNo, OptType, AccType, PayNo, PayRefTimes, SettleNo, SettleDate, SettlerCode,"
                + " ReinsCode, ReinsName, Currency2, PayRefFee, Flag, OperateDate) VALUES (?, '0', '10', 1, 1, ?,"
                + " DATE '2026-07-01', 'admin', 'PAY07S', 'Pay Seven S Re', 'CNY', ?, 'ZJPAY', DATE '2026-07-01')",
                accNo, settleNo, fee);
    }

    static String[] payee(String params) {
        // Receiver and bank details are fixed; only the comma-terminated settlement list varies.
        return new String[] {"type", "save", "params", params, "accountType", "1", "accountFlag", "1",
                "receiverFullName", "Pay Seven S Re", "provinceCode", "11", "cityCode", "1101", "bankType", "01",
                "bank", "Bank S", "bankAccount", "6222000011118888", "address", "Addr S"};
    }

    /**
     * payment-07 rules: payee details for several settlements sum their amounts into one payment; a total
     * below zero is refused and nothing is kept; an entry sent back keeps the note and no longer waits for
     * checking; passing one whose settlements carry no paid item is refused by the payment platform (the
     * request names the payment and its amount) and the entry is marked as failed on the platform.
     */
    @Test
    public void payment07PaymentRules() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        paymentLine("P07S0000001", "OCG68D91B001603063", 120);
        paymentLine("P07S0000002", "OCL34Q19E183740334", 30.5);
        paymentLine("P07S0000003", "OCD53W65J501064271", -200);

        // The total is 30.5 + (-200) = -169.5, below zero, so the save is refused.
        web.post("/payment/UIPaymentInfoFacade.do", payee("P07S0000002,P07S0000003,"));
        assertEquals("支付信息保存失败，请检查累积金额是否为正数！", web.attr("Message"));
        // No payee row is kept for either settlement, so the refusal leaves nothing behind.
        assertEquals("0", one("SELECT COUNT(*) FROM PrpJpayZB WHERE SettleNo IN ('P07S0000002', 'P07S0000003')"));

        web.post("/payment/UIPaymentInfoFacade.do", payee("P07S0000001,P07S0000002,"));
        String message = (String) web.attr("Message");
        String paymentNo = message.substring("支付信息保存成功！  支付编号".length());
        // Two settlements sum into one payment: 120 + 30.5 = 150.5.
        assertEquals(150.5, Double.parseDouble(one("SELECT PayAmount FROM PrpJpayMainZB WHERE PaymentNo = ?", paymentNo)), 0.001);
        assertEquals("2", one("SELECT COUNT(*) FROM PrpJpayZB WHERE PaymentNo = ?", paymentNo));

        // Sending an entry back sets HandleFlag 15 and stores the opinion in PrpJpayZBExt.
        web.post("/payment/UIPaymentInfoFacade.do", check("checkBack", paymentNo, "account name does not match"));
        assertEquals("支付信息退回成功！", web.attr("Message"));
        assertEquals("15", one("SELECT HandleFlag FROM PrpJpayMainZB WHERE PaymentNo = ?", paymentNo));
        assertEquals("account name does not match", one("SELECT ConText FROM PrpJpayZBExt WHERE PaymentNo = ?", paymentNo));
        web.post("/payment/UIPaymentInfoFacade.do", "type", "queryToCheck", "PaymentNo", paymentNo, "PaymentNoSign", "=");
        assertEquals(0, ((java.util.List) web.attr("prpJpayMainZBDtoList")).size());

        // The entry that was sent back is passed anyway. Its lines have no fee items, so the
        // platform call is expected to fail.
        web.post("/payment/UIPaymentInfoFacade.do", check("checkPass", paymentNo, "ok", "P07S0000001", "P07S0000002"));
        String request = one("SELECT RequestXml FROM PrpqPayPlatformCall WHERE RequestXml LIKE ?", "%" + paymentNo + "%");
        assertTrue(request, request.contains("<VISASERIALNO>" + paymentNo + "</VISASERIALNO>"));
        assertTrue(request, request.contains("<PAYAMOUNT>150.5</PAYAMOUNT>"));
        String reply = one("SELECT ReplyXml FROM PrpqPayPlatformCall WHERE ReplyXml IS NOT NULL AND RequestXml LIKE ?", "%" + paymentNo + "%");
        // The platform answers 9999 because no DETAILINFO element was sent.
        assertTrue(reply, reply.contains("<ERRORCODE>9999</ERRORCODE><ERRORMESSAGE>missing [DETAILINFO]</ERRORMESSAGE>"));
        // A failed upload leaves HandleFlag '2' with the failure text.
        assertEquals("2", one("SELECT HandleFlag FROM PrpJpayMainZB WHERE PaymentNo = ?", paymentNo));
        assertEquals("上传平台失败", one("SELECT HandleText FROM PrpJpayMainZB WHERE PaymentNo = ?", paymentNo));
    }

    /** payment-07: two settlement lines of one account and pay account send its paid item to the platform once. */
    @Test
    public void payment07SameAccountItemsSentOnce() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        paymentLine("P07D0000001", "OCL16V85O619526085", 60);
        paymentLine("P07D0000002", "OCL16V85O619526085", 40);
        // Both lines share AccNo and, after this update, PayAccNo PA07D; this is the case where
        // items could be sent twice.
        sql("UPDATE PrpJreinsPayment SET PayAccNo = 'PA07D' WHERE AccNo = 'OCL16V85O619526085'");
        // One fee with one item of 100 backs both lines.
        sql("INSERT INTO PrpJreinsFee (AccNo, PayAccNo, PayNo, AccType, OptType, Currency1, PlanFee, ReinsCode)"
                + " VALUES ('OCL16V85O619526085', 'PA07D', 1, '10', '0', 'CNY', 100, 'PAY07S')");
        sql("INSERT INTO PrpJreinsFeeItem (AccNo, PayAccNo, PayNo, ItemNo, ItemCode, Currency1, ItemValue, ItemFlag,"
                + " PlanFeeCNY) VALUES ('OCL16V85O619526085', 'PA07D', 1, 1, 'P01', 'CNY', 100, 'C', 100)");
        web.post("/payment/UIPaymentInfoFacade.do", payee("P07D0000001,P07D0000002,"));
        String paymentNo = ((String) web.attr("Message")).substring("支付信息保存成功！  支付编号".length());

        web.post("/payment/UIPaymentInfoFacade.do", check("checkPass", paymentNo, "ok", "P07D0000001", "P07D0000002"));
        String request = one("SELECT RequestXml FROM PrpqPayPlatformCall WHERE RequestXml LIKE ?", "%" + paymentNo + "%");
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts DETAILINFO
        // occurrences even when one ends the text. Exactly one is required.
        assertEquals(request, 1, request.split("<DETAILINFO>", -1).length - 1);
        // Only one payee row is kept for the two lines of this account.
        assertEquals("1", one("SELECT COUNT(*) FROM PrpJpayZB WHERE PaymentNo = ?", paymentNo));
    }

    /** payment-07: the list of entries to modify, searched by payment number, shows only that entry. */
    @Test
    public void payment07ModifyListFilter() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String[] paymentNos = new String[2];
        // Each pass saves one entry and then sends it back, since queryToModify lists only entries
        // that were sent back.
        for (int i = 0; i < 2; i++) {
            paymentLine("P07M000000" + i, "OCF01P07M00000000" + i, 100);
            web.post("/payment/UIPaymentInfoFacade.do", payee("P07M000000" + i + ","));
            paymentNos[i] = ((String) web.attr("Message")).substring("支付信息保存成功！  支付编号".length());
            web.post("/payment/UIPaymentInfoFacade.do", check("checkBack", paymentNos[i], "wrong bank"));
        }
        // The search uses the first entry's number with "="; the second entry must not appear.
        web.post("/payment/UIPaymentInfoFacade.do", "type", "queryToModify", "PaymentNo", paymentNos[0], "PaymentNoSign", "=");
        java.util.List list = (java.util.List) web.attr("prpJpayMainZBDtoList");
        assertEquals(1, list.size());
        assertEquals(paymentNos[0], ((com.sylarix.reins.payment.dto.domain.PrpJpayMainZBDto) list.get(0)).getPaymentNo());
    }

    /** An accounting item mapping: fee item code to ledger account and side. */
    static void articleItem(String year, String optType, String accType, String treatyType, String accItemCode,
            String itemCode, String itemFlag, String voucherType, String articleFlag) throws Exception {
        // A MERGE keyed on the listed columns, so repeating a mapping updates the row instead of
        // duplicating it. ItemCode also fills ItemName. The tests expect voucher lines to carry
        // the part of the item code before the slash, for example 6032.
        sql("MERGE INTO PrpDartItem (AccYear, OptType, AccType, TreatyType, AccItemCode, ItemCode, ItemName, ItemFlag,"
                + " VoucherType, ArticleFlag) KEY (AccYear, OptType, AccType, TreatyType, AccItemCode, VoucherType, ArticleFlag)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", year, optType, accType, treatyType,
                accItemCode, itemCode, itemCode, itemFlag, voucherType, articleFlag);
    }

    /** Answer of the receivable check page: 1 when estimate bills of the treaty are already posted that month. */
    static String posted(WebTestSupport web, String treatyNo) throws Exception {
        web.post("/payment/UIApproveCpReinsFacade.do", "cpTreatyNo", treatyNo, "AccPeriod", "2026-2Q",
                "payRefDate", "2026-06-30", "accFlag", "1", "optType", "0");
        String xml = web.response.getContentAsString();
        // 9 is the length of "<xmlText>", so the substring is the text between the tags. If the
        // tags are missing, indexOf returns -1 and substring throws.
        return xml.substring(xml.indexOf("<xmlText>") + 9, xml.indexOf("</xmlText>"));
    }

    /**
     * payment-04: the estimated XOL premium of a treaty and quarter is posted to a voucher: one voucher of
     * the centre for the month of the posting date, a debit and a credit line of the premium, and the fees
     * stamped with the voucher number; the receivable check then reports the month as posted.
     */
    @Test
    public void payment04TransferFeesToVouchers() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Flag '0000000001' matches the accFlag 1 the transfer and check pages send for estimate
        // bills.
        sql("INSERT INTO FzAcc (AccNo, AccType, OptType, Flag, AccKind, TreatyNo, AccPeriod, Currency, Balance)"
                + " VALUES ('XCP04P04A00000001', '13', '0', '0000000001', 'X', 'P04X2026', '2026-2Q', 'CNY', 5000)");
        sql("INSERT INTO PrpJCPreinsFee (AccNo, PayAccNo, PayNo, OptType, AccType, TreatyType, TreatyNo, AccPeriod,"
                + " ClassCode, RiskCode, ReinsCode, ComCode, UwYear, Currency1, PlanFee) VALUES ('XCP04P04A00000001',"
                + " 'PX1', 1, '0', '13', '81', 'P04X2026', '2026-2Q', '01', '0101', 'PAY04R', '00000000', '2026', 'CNY', 5000)");
        sql("INSERT INTO PrpJCPreinsFeeItem (AccNo, PayAccNo, PayNo, ItemNo, ItemCode, Currency1, ItemValue, ItemFlag,"
                + " Flag) VALUES ('XCP04P04A00000001', 'PX1', 1, 1, '01', 'CNY', 5000, 'D', '0')");
        // The debit mapping has voucher type 1 and the credit mapping voucher type 0, both keyed
        // by the fee's option type, account type and treaty type.
        articleItem("2026", "0", "13", "81", "01", "6032/01", "D", "1", "1");
        articleItem("2026", "0", "13", "81", "01", "2262/01", "C", "0", "1");
        // Before the transfer, the check reports the month as not posted.
        assertEquals("0", posted(web, "P04X2026"));

        assertEquals("/result.jsp", web.post("/payment/UIPayJreinsFeeFacade.do", "UIAction", "submit", "optType", "0",
                "AccType", "13", "accFlag", "1", "cpTreatyNo", "P04X2026", "AccPeriod", "2026-2Q",
                "CenterCode", "00000000", "BranchCode", "00000000", "payRefDate", "2026-06-30"));
        // The voucher number is read back from the fee, which proves the fee was stamped with it.
        String voucherNo = one("SELECT VoucherNo FROM PrpJCPreinsFee WHERE AccNo = 'XCP04P04A00000001'");
        assertEquals("再保应收应付挂账完毕，生成凭证<BR>核算单位:00000000 凭证号：" + voucherNo + "<BR>", web.attr("content"));
        // The voucher's Flag equals the account type, 13, and its month comes from payRefDate
        // 2026-06-30.
        assertEquals("1", one("SELECT COUNT(*) FROM AccMainVoucher WHERE VoucherNo = ? AND Flag = '13' AND YearMonth = '202606'", voucherNo));
        // Both sides carry the full premium of 5000.
        assertEquals("5000", one("SELECT CAST(SUM(DebitDest) AS INT) FROM AccSubVoucher WHERE VoucherNo = ? AND ItemCode = '6032'", voucherNo));
        assertEquals("5000", one("SELECT CAST(SUM(CreditDest) AS INT) FROM AccSubVoucher WHERE VoucherNo = ? AND ItemCode = '2262'", voucherNo));
        assertEquals("202606", one("SELECT YearMonth FROM PrpJCPreinsFee WHERE AccNo = 'XCP04P04A00000001'"));
        assertEquals("1", posted(web, "P04X2026"));
    }

    /**
     * payment-04, actual XOL premium: each centre's balance entry sums the fees of the centre and of every company
     * below it in the company tree (office 04010000 under centre 04000000), against the fees' credit lines.
     */
    @Test
    public void payment04CentreEntrySumsCompaniesBelow() throws Exception {
        // The try/finally removes these company rows even if an assertion fails, so other tests
        // never see the extra tree.
        WebTestSupport web = new WebTestSupport().login();
        sql("INSERT INTO PrpDcompany (ComCode, ComCName, UpperComCode, ComLevel, CenterFlag, ValidStatus)"
                + " VALUES ('04000000', 'centre 04', '00000000', '2', '1', '1')");
        sql("INSERT INTO PrpDcompany (ComCode, ComCName, UpperComCode, ComLevel, CenterFlag, ValidStatus)"
                + " VALUES ('04010000', 'office 04', '04000000', '3', '0', '1')");
        sql("INSERT INTO PrpDcompany (ComCode, ComCName, UpperComCode, ComLevel, CenterFlag, ValidStatus)"
                + " VALUES ('05000000', 'centre 05', '00000000', '2', '1', '1')");
        try {
            sql("INSERT INTO FzAcc (AccNo, AccType, OptType, Flag, AccKind, TreatyNo, AccPeriod, Currency, Balance)"
                    + " VALUES ('XCP04P04C00000001', '13', '0', '0000000004', 'X', 'P04C2026', '2026-2Q', 'CNY', 7000)");
            // Fees: the office under centre 04 has 3000, centre 04 itself 1000, and centre 05
            // 3000.
            String[][] fees = {{"PC1", "04010000", "3000"}, {"PC2", "04000000", "1000"}, {"PC3", "05000000", "3000"}};
            for (int i = 0; i < fees.length; i++) {
                sql("INSERT INTO PrpJCPreinsFee (AccNo, PayAccNo, PayNo, OptType, AccType, TreatyType, TreatyNo, AccPeriod,"
                        + " ClassCode, RiskCode, ReinsCode, ComCode, UwYear, Currency1, PlanFee, PzYearMonth) VALUES ('XCP04P04C00000001',"
                        + " ?, 1, '0', '13', '81', 'P04C2026', '2026-2Q', '01', '0101', 'PAY04R', ?, '2026', 'CNY', ?, '202606')",
                        fees[i][0], fees[i][1], fees[i][2]);
                sql("INSERT INTO PrpJCPreinsFeeItem (AccNo, PayAccNo, PayNo, ItemNo, ItemCode, Currency1, ItemValue, ItemFlag,"
                        + " Flag) VALUES ('XCP04P04C00000001', ?, 1, 1, '01', 'CNY', ?, 'D', '0')", fees[i][0], fees[i][2]);
            }
            articleItem("2009", "0", "10", "00", "91", "1221/91", "D", "1", "0");
            articleItem("2009", "0", "13", "81", "01", "2262/01", "C", "1", "0");
            assertEquals("/result.jsp", web.post("/payment/UIPayJreinsFeeFacade.do", "UIAction", "submit", "optType", "0",
                    "AccType", "13", "accFlag", "4", "cpTreatyNo", "P04C2026", "AccPeriod", "2026-2Q",
                    "CenterCode", "00000000", "BranchCode", "00000000", "payRefDate", "2026-06-30"));
            String voucherNo = one("SELECT VoucherNo FROM PrpJCPreinsFee WHERE PayAccNo = 'PC1'");
            // Centre 04's entry sums its own 1000 and its office's 3000: 4000. F22 holds the
            // centre code.
            assertEquals("4000", one("SELECT CAST(SUM(DebitDest) AS INT) FROM AccSubVoucher WHERE VoucherNo = ? AND F22 = '04000000'", voucherNo));
            // Centre 05 has only its own 3000.
            assertEquals("3000", one("SELECT CAST(SUM(DebitDest) AS INT) FROM AccSubVoucher WHERE VoucherNo = ? AND F22 = '05000000'", voucherNo));
            // The credit lines total 3000 + 1000 + 3000 = 7000, the FzAcc balance.
            assertEquals("7000", one("SELECT CAST(SUM(CreditDest) AS INT) FROM AccSubVoucher WHERE VoucherNo = ? AND ItemCode = '2262'", voucherNo));
        } finally {
            sql("DELETE FROM PrpDcompany WHERE ComCode IN ('04000000', '04010000', '05000000')");
        }
    }

    /**
     * payment-04 rules: the entry page shows today and the operator; a treaty with no fees to post is refused;
     * an account type the transfer does not know is refused, in the HYCJ variant as well.
     */
    @Test
    public void payment04VoucherRules() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The input page shows today's date and the logged-in operator.
        assertEquals("/result.jsp", web.post("/payment/UIPayJreinsFeeFacade.do", "UIAction", "transInput"));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), web.attr("AccDate"));
        assertEquals("admin", web.attr("OperatorCode"));

        web.post("/payment/UIPayJreinsFeeFacade.do", "UIAction", "submit", "optType", "0", "AccType", "13",
                "accFlag", "1", "cpTreatyNo", "P04NOFEES", "AccPeriod", "2026-2Q", "CenterCode", "00000000",
                "BranchCode", "00000000", "payRefDate", "2026-06-30");
        // No fees exist for this treaty, so the action stores an exception whose text names the
        // treaty.
        assertTrue(String.valueOf(web.attr("org.apache.struts.action.EXCEPTION")).contains("合约号：P04NOFEES不存在需要挂帐的数据！"));

        web.post("/payment/UIPayJreinsFeeFacade.do", "UIAction", "submit", "optType", "0", "AccType", "05",
                "AccPeriod", "2026-06M", "CenterCode", "00000000", "BranchCode", "00000000", "payRefDate", "2026-06-30");
        // Account type 05 is refused; the exception text is expected to contain -2024.
        assertTrue(String.valueOf(web.attr("org.apache.struts.action.EXCEPTION")).contains("-2024"));
        web.post("/payment/UIPayJreinsFeeHYCJFacade.do", "UIAction", "submit", "optType", "0", "AccType", "13",
                "AccPeriod", "2026-06M", "CenterCode", "00000000", "BranchCode", "00000000", "payRefDate", "2026-06-30");
        assertTrue(String.valueOf(web.attr("org.apache.struts.action.EXCEPTION")).contains("-2024"));
        // the HYCJ variant posts outward business only
        web.post("/payment/UIPayJreinsFeeHYCJFacade.do", "UIAction", "submit", "optType", "1", "AccType", "01",
                "AccPeriod", "2026-06M", "CenterCode", "00000000", "BranchCode", "00000000", "payRefDate", "2026-06-30");
        assertEquals("没有挂账数据!!", web.attr("content"));
    }

    /**
     * payment-04, treaty premium (AccType 01), on the seed's June 2024 fees of QS2024T04: the head office voucher books
     * the net of centre 02000000 (premium less commission of the centre and of its office 02010000 below it in the
     * company tree) against the reinsurer's premium and commission lines; the HYCJ variant posts the same net; the
     * plain transfer adds the centre's own voucher (expense lines against the head office) and stamps the fees with it.
     */
    @Test
    public void payment04TreatyPremiumVouchers() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // accFlag and cpTreatyNo are blank, so the whole June 2024 period of account type 01 is
        // posted.
        String[] form = {"UIAction", "submit", "optType", "0", "AccType", "01", "accFlag", "", "cpTreatyNo", "",
            "AccPeriod", "2024-06M", "CenterCode", "00000000", "BranchCode", "00000000", "payRefDate", "2024-06-30",
            "BusinessNo", "", "ftType", ""};
        // Centre and voucher number are joined with '=' to match the keys vouchers() returns, and
        // the result reads "debit/credit".
        String line = "SELECT CAST(SUM(DebitDest) AS INT) || '/' || CAST(SUM(CreditDest) AS INT) FROM AccSubVoucher"
                + " WHERE CenterCode || '=' || VoucherNo = ? AND ItemCode = ?";
        assertEquals("/result.jsp", web.post("/payment/UIPayJreinsFeeHYCJFacade.do", form));
        List<String> hycj = vouchers(web);
        assertEquals(1, hycj.size());
        // Centre 02000000's receivable debit is the net 11500.
        assertEquals("11500/0", one(line + " AND F22 = '02000000'", hycj.get(0), "1221"));
        assertEquals("2500/14000", one(line, hycj.get(0), "2262"));

        // The plain transfer still finds the fees after the HYCJ post, so that post left them
        // unstamped.
        assertEquals("/result.jsp", web.post("/payment/UIPayJreinsFeeFacade.do", form));
        List<String> plain = vouchers(web);
        assertEquals(2, plain.size());
        // The head office voucher is reported first.
        assertTrue(plain.get(0), plain.get(0).startsWith("00000000="));
        assertEquals("11500/0", one(line + " AND F22 = '02000000'", plain.get(0), "1221"));
        assertEquals("2", one("SELECT COUNT(*) FROM AccSubVoucher WHERE CenterCode || '=' || VoucherNo = ? AND CreditDest > 0", plain.get(0)));
        // The centre's voucher number is the one stamped on the fee with PayAccNo TSEED1.
        assertEquals("02000000=" + one("SELECT VoucherNo FROM PrpJreinsSubFee WHERE PayAccNo = 'TSEED1'"), plain.get(1));
        // The office's fee is booked under its centre, 02000000.
        assertEquals("02000000", one("SELECT CenterCode FROM PrpJreinsSubFee WHERE PayAccNo = 'TSEED2'"));
        assertEquals("14000/0", one(line, plain.get(1), "6411"));
        // The centre's voucher credits 11500 against the head office (F22 00000000).
        assertEquals("0/11500", one(line + " AND F22 = '00000000'", plain.get(1), "2241"));
        // posted fees are not posted again
        web.post("/payment/UIPayJreinsFeeFacade.do", form);
        // Every fee now carries a voucher, so the third post finds nothing and stores an
        // exception.
        assertTrue(String.valueOf(web.attr("org.apache.struts.action.EXCEPTION")).contains("没有可以挂帐的数据"));
    }

    /** The centre and voucher number of each voucher a transfer reports (核算单位:centre 凭证号：number), in its order. */
    static List<String> vouchers(WebTestSupport web) {
        List<String> numbers = new java.util.ArrayList<String>();
        // The regex takes the centre digits and the word-character voucher number of each report,
        // in order. A null content becomes the text "null" and yields an empty list.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("核算单位:(\\d+) 凭证号：(\\w+)<BR>").matcher(String.valueOf(web.attr("content")));
        while (m.find()) {
            numbers.add(m.group(1) + "=" + m.group(2));
        }
        return numbers;
    }

    /** An unposted clean-cut fee of 700 of a treaty and period, its sub-fee and item, and their ledger accounts. */
    static void cleanCutFee(String accNo, String treatyNo, String accPeriod) throws Exception {
        // The fee, sub-fee and item each hold 700. The item is a credit with Flag '0', and the
        // sub-fee's exchange rate is 1.
        sql("INSERT INTO PrpJreinsFee (AccNo, PayAccNo, PayNo, OptType, AccType, TreatyType, TreatyNo, AccPeriod,"
                + " ClassCode, RiskCode, ReinsCode, ComCode, UwYear, Currency1, PlanFee) VALUES (?,"
                + " 'PC1', 1, '2', '14', '21', ?, ?, '01', '0101', 'PAY05R', '00000000', '2025', 'CNY', 700)",
                accNo, treatyNo, accPeriod);
        sql("INSERT INTO PrpJreinsSubFee (AccNo, PayAccNo, ReinsAccNo, PayNo, OptType, AccType, TreatyType, TreatyNo,"
                + " AccPeriod, ClassCode, RiskCode, ReinsCode, ComCode, UwYear, Currency1, PlanFee, ExchangeRate)"
                + " VALUES (?, 'PC1', 'RC1', 1, '2', '14', '21', ?, ?, '01', '0101', 'PAY05R', '00000000', '2025', 'CNY', 700, 1)",
                accNo, treatyNo, accPeriod);
        sql("INSERT INTO PrpJreinsSubFeeItem (AccNo, PayAccNo, ReinsAccNo, PayNo, ItemNo, ItemCode, Currency1, ItemValue,"
                + " ItemFlag, Flag) VALUES (?, 'PC1', 'RC1', 1, 1, '01', 'CNY', 700, 'C', '0')", accNo);
        // The mappings for year 2025, option type 2 and account type 14 credit 6031/05 and debit
        // 1221/05. The year matches the fee's UwYear.
        articleItem("2025", "2", "14", "21", "01", "6031/05", "C", "0", "2");
        articleItem("2025", "2", "14", "21", "01", "1221/05", "D", "1", "0");
    }

    /**
     * payment-05: the clean-cut fees of the seed treaty QS2024F01 for 2024-12C, as clean-02 and clean-01 make them
     * (floating commission, the profit-commission bills shared 60/40 and their settlement into the reinsurers'
     * fees), are posted to one voucher (receivable debit, recovered expense credit) and the fees carry its number;
     * a treaty with nothing left to post and an account type other than clean-cut (14) are refused.
     */
    @Test
    public void payment05CleanCutVouchers() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // These three posts make the clean-cut bills for the seeded treaty: floating commission,
        // bill insertion, and settlement of the bills into sub-fees.
        web.post("/clean/UITreatyGenFloatCommFacade.do", "actionType", "Gen", "treatyNoS", "QS2024F01", "estimateAccPeriod", "2024-12M");
        web.post("/genAcctreatyClean.do", "actionType", "insert", "treatyNo", "QS2024F01", "CheckFlag", "Y", "serialNo", "1");
        web.post("/genAcctreatyClean.do", "actionType", "settleAcc", "treatyNo", "QS2024F01", "CheckFlag", "Y", "serialNo", "1");
        assertEquals("账单确认成功!", web.attr("content"));
        // Reinsurer CLR1's sub-fees must sum to -6000 before posting.
        assertEquals("-6000", one("SELECT CAST(sum(PlanFee) AS INT) FROM PrpJreinsSubFee WHERE TreatyNo = 'QS2024F01' AND ReinsCode = 'CLR1'"));

        web.post("/payment/UIPayJreinsFeeCleanFacade.do", "UIAction", "submit", "AccType", "14", "TreatyNo", "QS2024F01",
                "AccPeriod", "2024-12C", "BranchCode", "00000000", "payRefDate", "2026-12-15", "strYearMonth", "202612");
        String voucherNo = one("SELECT max(VoucherNo) FROM PrpJreinsSubFee WHERE TreatyNo = 'QS2024F01'");
        // Unlike the XOL transfer's message, there is no space between the centre code and the
        // voucher label here.
        assertEquals("再保应收应付挂账完毕，生成凭证<BR>核算单位:00000000凭证号：" + voucherNo + "<BR>", web.attr("content"));
        // No sub-fee of the treaty is left without a voucher number.
        assertEquals("0", one("SELECT COUNT(*) FROM PrpJreinsSubFee WHERE TreatyNo = 'QS2024F01' AND VoucherNo IS NULL"));
        assertEquals("1", one("SELECT COUNT(*) FROM AccMainVoucher WHERE VoucherNo = ? AND Flag = '14'", voucherNo));
        // The receivable debit and the recovered-expense credit both total 10000.
        assertEquals("10000", one("SELECT CAST(sum(DebitDest) AS INT) FROM AccSubVoucher WHERE VoucherNo = ? AND ItemCode = '1221'", voucherNo));
        assertEquals("10000", one("SELECT CAST(sum(CreditDest) AS INT) FROM AccSubVoucher WHERE VoucherNo = ? AND ItemCode = '6541'", voucherNo));

        web.post("/payment/UIPayJreinsFeeCleanFacade.do", "UIAction", "submit", "AccType", "14", "TreatyNo", "P05NONE",
                "AccPeriod", "2026-06M", "BranchCode", "00000000", "payRefDate", "2026-06-30", "strYearMonth", "202606");
        assertTrue(String.valueOf(web.attr("org.apache.struts.action.EXCEPTION")).contains("合约号：P05NONE不存在需要挂帐的数据！"));
        // Account type 13 is refused on the clean-cut page, with -2024 in the exception text.
        web.post("/payment/UIPayJreinsFeeCleanFacade.do", "UIAction", "submit", "AccType", "13", "TreatyNo", "QS2024F01",
                "AccPeriod", "2026-06M", "BranchCode", "00000000", "payRefDate", "2026-06-30", "strYearMonth", "202606");
        assertTrue(String.valueOf(web.attr("org.apache.struts.action.EXCEPTION")).contains("-2024"));
    }

    /**
     * payment-06 then payment-05: a posted clean-cut fee is reversed with its sub-fee and sub-fee item (the rows
     * the voucher reads), and the reversal is posted again to a voucher of the negated amount.
     */
    @Test
    public void payment06ReversedCleanCutFeeIsPostedAgain() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        cleanCutFee("TCL06P06A0000001", "P06T2025", "2026-11M");
        String[] post = {"UIAction", "submit", "payRefDate", "2026-11-30", "BranchCode", "00000000", "AccType", "14",
                "accFlag", "", "AccPeriod", "2026-11M", "BusinessNo", "", "TreatyNo", "P06T2025", "strYearMonth", "202611"};
        web.post("/payment/UIPayJreinsFeeCleanFacade.do", post);
        // The first posting's voucher is kept so the reposted reversal can be shown to get a
        // different one.
        String first = one("SELECT VoucherNo FROM PrpJreinsSubFee WHERE AccNo = 'TCL06P06A0000001' AND PayNo = 1");

        web.post("/payment/UIHongChongReinsFacade.do", "UIAction", "submit", "CenterCode", "00000000", "AccPeriod", "2026-11M");
        assertEquals("<br>核算单位:00000000 会计期间:2026-11M 红冲分保费用1笔，请重新转凭证。", web.attr("content"));
        // The sub-fee is reversed as payment 2 under the same ReinsAccNo, negated, remarked with
        // the reversed payment number, and without a voucher.
        assertEquals("-700", one("SELECT CAST(PlanFee AS INT) FROM PrpJreinsSubFee WHERE AccNo = 'TCL06P06A0000001' AND PayNo = 2"
                + " AND ReinsAccNo = 'RC1' AND Remark = '红冲1' AND VoucherNo IS NULL"));
        assertEquals("-700", one("SELECT CAST(ItemValue AS INT) FROM PrpJreinsSubFeeItem WHERE AccNo = 'TCL06P06A0000001'"
                + " AND PayNo = 2 AND ReinsAccNo = 'RC1'"));

        // The same form posted again now finds only the unposted reversal.
        web.post("/payment/UIPayJreinsFeeCleanFacade.do", post);
        String second = one("SELECT VoucherNo FROM PrpJreinsSubFee WHERE AccNo = 'TCL06P06A0000001' AND PayNo = 2");
        assertTrue(second != null && !second.equals(first));
        // The fee row of payment 2 is stamped with the same voucher as its sub-fee.
        assertEquals(second, one("SELECT VoucherNo FROM PrpJreinsFee WHERE AccNo = 'TCL06P06A0000001' AND PayNo = 2"));
        // The voucher lines carry the negated amount, -700, on the original sides.
        assertEquals("-700", one("SELECT CAST(DebitDest AS INT) FROM AccSubVoucher WHERE VoucherNo = ? AND ItemCode = '1221'", second));
        assertEquals("-700", one("SELECT CAST(CreditDest AS INT) FROM AccSubVoucher WHERE VoucherNo = ? AND ItemCode = '6031'", second));
    }

    /**
     * payment-02 rules: the bill of an inward facultative account shows its items, the risk's name, the
     * inward policy and the ceding company's policy; viewing an unknown settlement shows nothing rather
     * than failing; confirming it fails.
     */
    @Test
    public void payment02DocumentRules() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // MERGE keyed on RiskCode keeps the risk row single even if it already exists.
        sql("MERGE INTO PrpDrisk (RiskCode, RiskCName, RiskEName, ClassCode, ValidStatus) KEY (RiskCode)"
                + " VALUES ('P021', 'Cargo P2', 'Cargo P2 en', '09', '1')");
        // OptType '1' with AccKind 'P' makes this an inward facultative account. It links to the
        // inward repolicy, which links to the ceding company's policy.
        sql("INSERT INTO FzAcc (AccNo, AccType, OptType, Flag, AccKind, RepolicyNo, RiskCode, Currency, Balance)"
                + " VALUES ('IFA02P02B0000001', '10', '1', '1000000000', 'P', 'CP02REPOL01', 'P021', 'CNY', 800)");
        sql("INSERT INTO FzItem (AccNo, ItemCode, ItemValue, Currency, ItemFlag) VALUES ('IFA02P02B0000001', '01', 900, 'CNY', 'C')");
        sql("INSERT INTO FzItem (AccNo, ItemCode, ItemValue, Currency, ItemFlag) VALUES ('IFA02P02B0000001', '02', 100, 'CNY', 'D')");
        sql("INSERT INTO FciRepolicy (RepolicyNo, PolicyNo, RiskCode) VALUES ('CP02REPOL01', 'P02CEDEDPOL1', 'P021')");
        sql("INSERT INTO PrpCreinscededReinsIn (PolicyNo, OutPolicyNo) VALUES ('P02CEDEDPOL1', 'CEDENT-0001')");

        // The bill page reads the risk's name, both items, the inward repolicy and the ceding
        // company's policy number.
        assertEquals("/result.jsp", web.post("/payment/UISettlePrintFacade.do", "type", "accFacPrint", "fzaccNo", "IFA02P02B0000001"));
        assertEquals("Cargo P2", ((com.sylarix.reins.common.dto.domain.FzAccDto) web.attr("fzAccDto")).getRiskName());
        assertEquals(2, ((java.util.List) web.attr("fzItemList")).size());
        assertEquals("P02CEDEDPOL1", ((com.sylarix.reins.in.dto.domain.FciRepolicyDto) web.attr("fciRepolicyDto")).getPolicyNo());
        assertEquals("CEDENT-0001", ((com.sylarix.reins.reinsin.dto.domain.PrpCreinscededReinsInDto)
                web.attr("creinscededReinsInDto")).getOutPolicyNo());

        web.post("/payment/UISettlePrintFacade.do", "type", "viewSettle", "SettleNo", "P02NOSUCH");
        // An unknown settlement loads no settlement and stores no exception.
        assertNull(web.attr("fjSettleDto"));
        assertNull(web.request.getAttribute("org.apache.struts.action.EXCEPTION"));
        web.post("/payment/UISettlePrintFacade.do", "type", "affirmSettle", "SettleNo", "P02NOSUCH");
        assertNull(web.attr("flag"));
        // Confirming an unknown settlement sets no flag and stores a Struts exception.
        assertTrue(web.request.getAttribute("org.apache.struts.action.EXCEPTION") != null);
    }
}
