package com.sylarix.reins.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import org.junit.Test;

public class PaymentJobsTest {

    /** Runs a statement on the test database; values go in as parameters. */
    static void sql(String sql, Object... values) throws Exception {
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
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
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /** An unsettled facultative outward account of one reinsurer with its plan and two plan items. */
    static void account(String accNo, String payCode, double balance) throws Exception {
        sql("INSERT INTO FzAcc (AccNo, AccType, OptType, Flag, AccKind, PayCode, PayName, Currency, Balance, ComCode,"
                + " ClassCode, UwYear, ReinsType) VALUES (?, '10', '0', '1000000000', 'C', ?, ?, 'CNY', ?, '00000000',"
                + " '01', '2026', '0')", accNo, payCode, payCode + " Re", balance);
        sql("INSERT INTO FzPlanMain (AccNo, SerialNo, PayTimes, SettleStatus, ReinsCode, Currency, Balance, PaidValue,"
                + " SettleType, SettleDate, CurrNo) VALUES (?, 1, 1, '0', ?, 'CNY', ?, 0, '2', DATE '2026-06-30', 0)",
                accNo, payCode, balance);
        sql("INSERT INTO FzPlanDetail (AccNo, SerialNo, ReinsNo, ItemNo, ItemCode, ItemName, Currency, ItemValue,"
                + " ItemFlag, CurrNo) VALUES (?, 1, 1, 1, 'P01', 'premium', 'CNY', ?, 'C', 0)", accNo, balance + 100);
        sql("INSERT INTO FzPlanDetail (AccNo, SerialNo, ReinsNo, ItemNo, ItemCode, ItemName, Currency, ItemValue,"
                + " ItemFlag, CurrNo) VALUES (?, 1, 1, 2, 'C01', 'commission', 'CNY', 100, 'D', 0)", accNo);
    }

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

        assertEquals("/result.jsp", web.post("/payment/UISettleFacade.do", "type", "getAccList", "OptType", "0",
                "AccKind", "CF", "ReinsType", "", "SettleStatus", "0", "PayCode", "PAY01R", "PayCodeSign", "="));
        java.util.List list = (java.util.List) web.attr("fzAccDtoList");
        assertEquals(2, list.size());

        web.post("/payment/UISettleFacade.do", "type", "prepareSettle",
                "CheckFlag", "Y", "AccNo", "OCF01P01A000000001", "PayCode", "PAY01R", "PayName", "PAY01R Re",
                "Currency", "CNY", "Balance", "1,000.00", "Period", "1",
                "CheckFlag", "Y", "AccNo", "OCF01P01A000000002", "PayCode", "PAY01R", "PayName", "PAY01R Re",
                "Currency", "CNY", "Balance", "500.50", "Period", "1");
        assertEquals("1,500.50", web.attr("strSumBalance"));
        assertEquals("P", web.attr("strOptType"));
        String settleNo = (String) web.attr("strSettleNo");
        assertTrue(settleNo, settleNo.startsWith("P" + new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())));

        assertEquals("/result.jsp", web.post("/payment/UISettleFacade.do", "type", "settleSubmit",
                "AccNo", "OCF01P01A000000001", "EveryBalanceS", "1000", "Period", "1",
                "AccNo", "OCF01P01A000000002", "EveryBalanceS", "500.5", "Period", "1",
                "SettleNo", settleNo, "PayCode", "PAY01R", "PayName", "PAY01R Re", "Currency", "CNY",
                "CurrencyS", "CNY", "Rate", "1", "BalanceS", "1500.5", "BalanceS2", "0", "DueDate", "2026-07-15"));
        assertEquals("结算单" + settleNo + "生成成功！", web.attr("content"));
        assertEquals("1500.5", one("SELECT CAST(SettleValue AS DECIMAL(20,2)) + 0 FROM FjSettle WHERE SettleNo = ?", settleNo).replaceAll("0+$", ""));
        assertEquals("Bank of PAY01R", one("SELECT Bank FROM FjSettle WHERE SettleNo = ?", settleNo));
        assertEquals("admin", one("SELECT OperatorCode FROM FjSettle WHERE SettleNo = ?", settleNo));
        assertEquals("2", one("SELECT SettleStatus FROM FzPlanMain WHERE AccNo = 'OCF01P01A000000002'"));
        assertEquals(settleNo, one("SELECT SettleNo FROM FzPlanMain WHERE AccNo = 'OCF01P01A000000002'"));
        assertEquals("500.5", one("SELECT PaidValue FROM FzPlanMain WHERE AccNo = 'OCF01P01A000000002'").replaceAll("0+$", ""));
        assertEquals("2", one("SELECT COUNT(*) FROM FzPlanDetail WHERE SettleNo = ? AND AccNo = 'OCF01P01A000000001'", settleNo));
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
        web.post("/payment/UISettleFacade.do", "type", "prepareSettle",
                "CheckFlag", "Y", "AccNo", "OCF01P01B000000001", "Balance", "-300.00",
                "CheckFlag", "N", "AccNo", "OCF01P01B000000002", "Balance", "200.00");
        assertEquals("-300.00", web.attr("strSumBalance"));
        assertEquals("R", web.attr("strOptType"));
        String settleNo = (String) web.attr("strSettleNo");
        assertTrue(settleNo, settleNo.startsWith("R"));

        // no bank account of PAY01S in USD: refused, nothing written
        web.post("/payment/UISettleFacade.do", "type", "settleSubmit",
                "AccNo", "OCF01P01B000000001", "EveryBalanceS", "-42.86", "Period", "1",
                "SettleNo", settleNo, "PayCode", "PAY01S", "PayName", "PAY01S Re", "Currency", "CNY",
                "CurrencyS", "USD", "Rate", "0.142857", "BalanceS", "-42.86", "BalanceS2", "0", "DueDate", "2026-07-15");
        assertEquals("结算单生成失败！ 该接受人帐户信息不全，不能结付", web.attr("content"));
        assertEquals("0", one("SELECT COUNT(*) FROM FjSettle WHERE SettleNo = ?", settleNo));
        assertEquals("0", one("SELECT SettleStatus FROM FzPlanMain WHERE AccNo = 'OCF01P01B000000001'"));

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
        assertEquals(14.2886, Double.parseDouble(one("SELECT ItemValueS FROM FzPlanDetail WHERE AccNo = 'OCF01P01B000000001' AND ItemNo = 2")), 0.0001);
        assertEquals("0", one("SELECT SettleStatus FROM FzPlanMain WHERE AccNo = 'OCF01P01B000000002'"));

        // the same preparation submitted again writes no second settlement
        web.post("/payment/UISettleFacade.do", "type", "settleSubmit",
                "AccNo", "OCF01P01B000000002", "EveryBalanceS", "28.57", "Period", "1",
                "SettleNo", settleNo, "PayCode", "PAY01S", "PayName", "PAY01S Re", "Currency", "CNY",
                "CurrencyS", "USD", "Rate", "0.142857", "BalanceS", "28.57", "BalanceS2", "0", "DueDate", "2026-07-15");
        assertEquals("该结算单已经生成!", web.attr("content"));
        assertEquals("0", one("SELECT SettleStatus FROM FzPlanMain WHERE AccNo = 'OCF01P01B000000002'"));
    }

    /** Settles one account through payment-01 (prepare, then submit) and returns the settlement number. */
    static String settle(WebTestSupport web, String accNo, String payCode, String balance) throws Exception {
        web.post("/payment/UISettleFacade.do", "type", "prepareSettle", "CheckFlag", "Y", "AccNo", accNo,
                "Balance", balance);
        String settleNo = (String) web.attr("strSettleNo");
        web.post("/payment/UISettleFacade.do", "type", "settleSubmit", "AccNo", accNo, "EveryBalanceS", balance,
                "Period", "1", "SettleNo", settleNo, "PayCode", payCode, "PayName", payCode + " Re", "Currency", "CNY",
                "CurrencyS", "CNY", "Rate", "1", "BalanceS", balance, "BalanceS2", "0", "DueDate", "2026-07-15");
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
        sql("INSERT INTO PrpDReins (ReinsCode, LongName, ShortName, ValidStatus) VALUES ('PAY02R', 'Pay Two Reinsurance Co.', 'PayTwo Re', '1')");
        sql("INSERT INTO PrpJreinsFee (AccNo, PayNo, AccType, OptType, AccKind, ComCode, ReinsCode, Currency1, PlanFee,"
                + " MakeComCode, CreaterCode, CreateDate, AccDate, TreatyType) VALUES ('OCF01P02A000000001', 1, '10', '0', 'C',"
                + " '00000000', 'PAY02R', 'CNY', 800, '00000000', 'admin', DATE '2026-06-30', DATE '2026-06-30', '')");
        String settleNo = settle(web, "OCF01P02A000000001", "PAY02R", "800");

        web.post("/payment/UISettlePrintFacade.do", "type", "querySettle", "SendFlag", "0", "SettleNo", settleNo,
                "SettleNoSign", "=", "PayCode", "", "Currency", "", "OperateDate", "");
        java.util.List list = (java.util.List) web.attr("fjSettleDtoList");
        assertEquals(1, list.size());
        assertEquals("PAY02R", ((com.sylarix.reins.out.dto.domain.FjSettleDto) list.get(0)).getPayCode());

        web.post("/payment/UISettlePrintFacade.do", "type", "viewSettle", "SettleNo", settleNo);
        assertEquals(1, ((java.util.Collection) web.attr("fzPlanMainDtoList")).size());
        assertEquals("OCF01P02A000000001", ((com.sylarix.reins.common.dto.domain.FzAccDto)
                ((java.util.List) web.attr("fzAccDtoList")).get(0)).getAccNo());

        web.post("/payment/UISettlePrintFacade.do", "type", "printNotice", "SettleNo", settleNo);
        assertEquals("Bank of PAY02R", ((com.sylarix.reins.utility.dto.domain.PrpDAccountDto) web.attr("prpDAccountDto")).getBank());
        assertEquals("Pay Two Reinsurance Co.", ((com.sylarix.platform.dto.domain.PrpDreinsDto) web.attr("prpDreinsDto")).getLongName());

        web.post("/payment/UISettlePrintFacade.do", "type", "printSettle", "SettleNo", settleNo);
        assertEquals(1, ((java.util.Collection) web.attr("fzAccDtoList")).size());
        assertEquals(settleNo, ((com.sylarix.reins.common.dto.domain.FzPlanDetailDto) web.attr("fzPlanDetailDto")).getSettleNo());

        web.post("/payment/UISettlePrintFacade.do", "type", "affirmSettle", "SettleNo", settleNo);
        assertEquals(Integer.valueOf(1), web.attr("flag"));
        assertEquals("1", one("SELECT SUBSTR(Flag, 1, 1) FROM FjSettle WHERE SettleNo = ?", settleNo));
        assertEquals("800", one("SELECT CAST(PayRefFee AS INT) FROM PrpJreinsPayment WHERE SettleNo = ? AND AccNo = 'OCF01P02A000000001'", settleNo));

        account("OCF01P02A000000002", "PAY02R", 50);
        String second = settle(web, "OCF01P02A000000002", "PAY02R", "50");
        web.post("/payment/UISettlePrintFacade.do", "type", "removeSettle", "SettleNo", second);
        assertEquals("结算单" + second + "删除成功！", web.attr("content"));
        assertEquals("0", one("SELECT COUNT(*) FROM FjSettle WHERE SettleNo = ?", second));
        assertEquals("0", one("SELECT SettleStatus FROM FzPlanMain WHERE AccNo = 'OCF01P02A000000002'"));
        assertNull(one("SELECT SettleNo FROM FzPlanDetail WHERE AccNo = 'OCF01P02A000000002' AND ItemNo = 1"));
    }

    /** A coinsurance fee item of a policy (P) or claim (C) due to a coinsurer, with its fee row. */
    static void coinsFee(String certiType, String certiNo, String coinsCode, double planFee, double commFee)
            throws Exception {
        for (String table : new String[] {"PrpJCoinsRefRec", "PrpJCoinsFee"}) {
            sql("INSERT INTO " + table + " (CertiType, CertiNo, PolicyNo, SerialNo, PayRefReason, ClassCode, RiskCode,"
                    + " ComCode, Currency1, PlanFee, CommFee, TaxFee, ManageFee, CoinsCode, CoinsName, StartDate, Flag,"
                    + " LCenterCode, NtPlanFee, VaTax" + (table.equals("PrpJCoinsRefRec") ? ", PayRefTimes" : "")
                    + ") VALUES (?, ?, 'PAY03POL01', 1, 'R01', '01', '0101', '00000000', 'CNY', ?, ?, 0, 0, ?,"
                    + " 'Coins One', DATE '2026-01-01', '0', '00000000', ?, 6" + (table.equals("PrpJCoinsRefRec") ? ", 1" : "")
                    + ")", certiType, certiNo, planFee, commFee, coinsCode, planFee - 6);
        }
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

        web.post("/payment/UICoinsSettleFacade.do", "type", "getCoinsList", "CertiType", "", "SettleStatus", "0",
                "ComCode", "", "CertiNo", "", "PolicyNo", "PAY03POL01", "PolicyNoSign", "=", "CoinsCode", "",
                "TreatyNo", "", "ClassCode", "", "RiskCode", "", "AppliName", "", "InsuredName", "", "Currency", "");
        assertEquals(2, ((java.util.Collection) web.attr("jCoinsRefDtoList")).size());

        web.post("/payment/UICoinsSettleFacade.do", "type", "prepareSettle",
                "CheckFlag", "Y", "CertiType", "P", "CertiNo", "PAY03P0000001", "CoinsCode", "PAY03C", "Currency", "CNY",
                "PlanFee", "1,000.00", "CommFee", "100", "TaxFee", "0", "ManageFee", "0",
                "CheckFlag", "Y", "CertiType", "C", "CertiNo", "PAY03C0000001", "CoinsCode", "PAY03C", "Currency", "CNY",
                "PlanFee", "300", "CommFee", "0", "TaxFee", "0", "ManageFee", "0");
        assertEquals("600.00", web.attr("strSumBalance"));
        String settleNo = (String) web.attr("strSettleNo");
        assertTrue(settleNo, settleNo.startsWith("P"));
        assertEquals(1, ((java.util.Collection) web.attr("prpDAccountCol")).size());

        web.post("/payment/UICoinsSettleFacade.do", "type", "settleSubmit",
                "CertiType", "P", "CertiNo", "PAY03P0000001", "SerialNo", "1", "PayRefReason", "R01", "PayRefTimes", "1",
                "LCenterCode", "00000000", "NtPlanFee1", "994", "VaTax1", "6",
                "CertiType", "C", "CertiNo", "PAY03C0000001", "SerialNo", "1", "PayRefReason", "R01", "PayRefTimes", "1",
                "LCenterCode", "00000000", "NtPlanFee1", "294", "VaTax1", "6",
                "SettleNo", settleNo, "PayCode", "PAY03C", "PayName", "Coins One", "Currency", "CNY", "Balance", "600.00",
                "DueDate", "2026-07-20", "OperatorCode", "admin", "AccountS", "1", "applyVataxInvoice", "2");
        assertEquals("结算单" + settleNo + "生成成功！", web.attr("content"));
        assertEquals("600", one("SELECT CAST(SettleValue AS INT) FROM FjCoinsSettle WHERE SettleNo = ?", settleNo));
        assertEquals("1288", one("SELECT CAST(NtPlanFee AS INT) FROM FjCoinsSettle WHERE SettleNo = ?", settleNo));
        assertEquals("Bank of PAY03C", one("SELECT Bank FROM FjCoinsSettle WHERE SettleNo = ?", settleNo));
        assertEquals("2", one("SELECT COUNT(*) FROM PrpJCoinsRefRec WHERE SettleNo = ? AND Flag = '1'", settleNo));
        assertEquals("1", one("SELECT Flag FROM PrpJCoinsFee WHERE CertiNo = 'PAY03C0000001'"));

        web.post("/payment/UICoinsSettleFacade.do", "type", "affirmSettle", "SettleNo", settleNo);
        assertEquals(Integer.valueOf(1), web.attr("flag"));
        assertEquals("1", one("SELECT SendFlag FROM FjCoinsSettle WHERE SettleNo = ?", settleNo));
        assertEquals("ZJPAY", one("SELECT Remarks FROM FjCoinsSettle WHERE SettleNo = ?", settleNo));

        web.post("/payment/UICoinsSettleFacade.do", "type", "removeSettle", "SettleNo", settleNo);
        assertEquals("结算单" + settleNo + "删除失败！结算单已确认不允许删除!", web.attr("content"));
        assertEquals("1", one("SELECT COUNT(*) FROM FjCoinsSettle WHERE SettleNo = ?", settleNo));
    }
}
