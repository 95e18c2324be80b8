/*
 * Helpers shared by the inward job tests: a plain JDBC path to the test database for setup rows
 * and checks, readers of the exception the Struts request kept, and builders that drive whole jobs
 * through WebTestSupport posts. The policy, endorsement and claim builders run in a fixed chain,
 * since an endorsement and a claim are opened on a policy number that newRepolicy returned. Each
 * builder takes its number out of the result page's content text by position. The account helpers
 * build flat name/value arrays that with and concat reshape before they are posted.
 */
package com.sylarix.reins.in;

import com.sylarix.reins.WebTestSupport;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/** Database look-ups and the inward jobs' own steps that later jobs use to make their input. */
class InJobsSupport {

    /** Runs a statement on the test database; values go in as parameters. */
    static void sql(String sql, Object... values) throws Exception {
        // Each call opens its own connection from the db.reins.url system property and closes it
        // with the statement when the try block ends, so no connection or transaction is shared
        // between calls.
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            // Values are bound in order to the 1-based JDBC parameters, so the first value fills
            // the first question mark; setObject leaves the type mapping to the driver.
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.execute();
        }
    }

    /** The first column of the first row, or null. */
    static String one(String sql, Object... values) throws Exception {
        // Same connection handling as sql; the result set is closed inside, before the statement
        // and the connection.
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first row is read and further rows are ignored; a SQL NULL in the first
                // column also comes back as null, so a null result does not tell a missing row
                // from an empty value.
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /** The exception the job ended with (Struts keeps it for the result page), or null. */
    static Throwable error(WebTestSupport web) {
        // Only this request attribute is read, so an exception the job did not store there is seen
        // neither by ok nor by cause.
        return (Throwable) web.request.getAttribute("org.apache.struts.action.EXCEPTION");
    }

    /** Fails with the job's exception when it ended with one. */
    static void ok(WebTestSupport web) {
        Throwable t = error(web);
        if (t != null) {
            // The job's exception becomes the cause, so its stack trace shows in the test report.
            throw new AssertionError("job failed: " + t, t);
        }
    }

    /** The job's exception or its first cause of the given kind, or null. */
    static <T extends Throwable> T cause(WebTestSupport web, Class<T> kind) {
        // Walks from the stored exception down its cause chain; when nothing was stored the loop
        // does not run and null comes back.
        for (Throwable t = error(web); t != null; t = t.getCause()) {
            // isInstance also matches subclasses, so asking for UserException returns the first
            // exception in the chain that is one or extends it, starting with the top one.
            if (kind.isInstance(t)) {
                return kind.cast(t);
            }
        }
        return null;
    }

    /**
     * Reads the value through one and parses it; no row or a null value gives NaN, which fails an
     * assertEquals with a delta against any number, so a missing value is not taken as zero. Count
     * queries always give a row, and callers cast the parsed value to int, e.g. "2" becomes 2.0
     * and then 2.
     */
    static double num(String sql, Object... values) throws Exception {
        String v = one(sql, values);
        return v == null ? Double.NaN : Double.parseDouble(v);
    }

    /**
     * in-01 steps: opens a new inward policy of the risk, enters two items (CNY and USD, the first one
     * counted in the sum insured, the second not) and saves it; returns the policy number the job gave.
     */
    static String newRepolicy(WebTestSupport web, String riskCode, String insuredName) throws Exception {
        // The first post opens the Add form; classCode is the first two characters of the risk
        // code, e.g. 0101 gives 01.
        web.post("/in/UIRepolicyFacade.do", "type", "Add", "classCode", riskCode.substring(0, 2), "riskCode", riskCode);
        // Every item field is sent as an empty value followed by the CNY item's value and then the
        // USD item's value, so position n of each field belongs to the same item; calculateFlag1 1
        // then 0 marks which item counts in the sum insured. At the rate per thousand, 1,000,000 ×
        // 1.5 / 1000 = 1,500 and 20,000 × 2 / 1000 = 40, matching the premiums sent.
        web.post("/in/UIRepolicyPostFacade.do", "type", "Add",
                "fciRepolicyYourRefNo", "ref-" + insuredName, "fciRepolicyYourPolicyNo", "yp-" + insuredName,
                "fciRepolicyStartDate", "2026-01-01", "fciRepolicyEndDate", "2026-12-31",
                "fciRepolicyInsuredName", insuredName, "fciRepolicyCurrency", "CNY",
                "fciRepolicyCommission", "10", "fciRepolicyTax", "5", "fciRepolicyComCode", "00000000",
                "remarks", "two items", "coinsFlag", "0",
                "fciReitemYourPolicyNo", "", "fciReitemYourPolicyNo", "yp-a", "fciReitemYourPolicyNo", "yp-b",
                "fciReitemKindCode", "", "fciReitemKindCode", "K1", "fciReitemKindCode", "K2",
                "fciReitemItemName", "", "fciReitemItemName", "factory", "fciReitemItemName", "stock",
                "fciReitemItemAddr", "", "fciReitemItemAddr", "addr a", "fciReitemItemAddr", "addr b",
                "fciReitemCurrency", "", "fciReitemCurrency", "CNY", "fciReitemCurrency", "USD",
                "fciReitemAmount", "", "fciReitemAmount", "1,000,000.00", "fciReitemAmount", "20000",
                "fciReitemRate", "", "fciReitemRate", "1.5", "fciReitemRate", "2",
                "fciReitemPremium", "", "fciReitemPremium", "1,500.00", "fciReitemPremium", "40",
                "calculateFlag1", "", "calculateFlag1", "1", "calculateFlag1", "0");
        String content = (String) web.attr("content");
        // The number is the text after the three-character marker up to the last two characters of
        // the content; e.g. if the marker starts at index 4, the number runs from index 7 to
        // length - 2. A content without the marker gives indexOf -1, so the cut then starts at
        // index 2.
        return content.substring(content.indexOf("分保单") + 3, content.length() - 2);
    }

    /**
     * in-02 steps: opens an endorsement of the policy and saves it with the policy's two items changed (the
     * CNY item's sum insured up by 100,000 and premium by 150, the USD item's premium by 10); returns its number.
     */
    static String newReendor(WebTestSupport web, String repolicyNo) throws Exception {
        web.post("/in/UIReendorFacade.do", "type", "Add", "repolicyno", repolicyNo);
        // The endorsement form must open without an exception before its save is posted, so a
        // failure is reported at this step and not at the save.
        ok(web);
        // The item values are the policy's items after the change: CNY sum insured 1,000,000 +
        // 100,000 = 1,100,000 with premium 1,100,000 × 1.5 / 1000 = 1,650, and USD rate 2 raised
        // to 2.5, giving 20,000 × 2.5 / 1000 = 50; the Chg fields carry the differences from the
        // policy.
        web.post("/in/UIReendorPostFacade.do", "type", "Add",
                "yourEndorNo", "ye-1", "yourEndorRefNo", "yr-1", "yourPolicyNo", "yp-1",
                "endDate", "2026-12-31", "endorType", "1", "validDate", "2026-07-01", "endorDesc", "sum insured up",
                "currency", "CNY", "insuredName", "endorsed insured", "commission", "12", "tax", "6",
                "coinsFlag", "0", "remarks", "endorsement",
                "fpiReitemYourPolicyNo", "", "fpiReitemYourPolicyNo", "yp-a", "fpiReitemYourPolicyNo", "yp-b",
                "fpiReitemKindCode", "", "fpiReitemKindCode", "K1", "fpiReitemKindCode", "K2",
                "fpiReitemItemName", "", "fpiReitemItemName", "factory", "fpiReitemItemName", "stock",
                "fpiReitemItemAddr", "", "fpiReitemItemAddr", "addr a", "fpiReitemItemAddr", "addr b",
                "fpiReitemCurrency", "", "fpiReitemCurrency", "CNY", "fpiReitemCurrency", "USD",
                "fpiReitemAmount", "", "fpiReitemAmount", "1,100,000.00", "fpiReitemAmount", "20000",
                "fpiReitemRate", "", "fpiReitemRate", "1.5", "fpiReitemRate", "2.5",
                "fpiReitemPremium", "", "fpiReitemPremium", "1,650.00", "fpiReitemPremium", "50",
                "fpiReitemAmountChg", "", "fpiReitemAmountChg", "100,000.00", "fpiReitemAmountChg", "0",
                "fpiReitemPremiumChg", "", "fpiReitemPremiumChg", "150", "fpiReitemPremiumChg", "10",
                "calculateFlag1", "", "calculateFlag1", "1", "calculateFlag1", "0");
        ok(web);
        String content = (String) web.attr("content");
        // Cut the same way as the policy number, after this job's own three-character marker.
        return content.substring(content.indexOf("分批单") + 3, content.length() - 2);
    }

    /**
     * in-03 steps: opens a claim on the policy and saves it with two paid items (CNY 30,000 and USD 1,000);
     * returns its number.
     */
    static String newRepay(WebTestSupport web, String repolicyNo) throws Exception {
        web.post("/in/UIRepayFacade.do", "type", "Add", "repolicyno", repolicyNo);
        ok(web);
        // Per item the paid and the not-paid amounts are separate fields, so the USD item's 500
        // not paid sits beside its 1,000 paid; endCaseFlagb is sent as a checked box value.
        web.post("/in/UIRepayPostFacade.do", "type", "Add",
                "yourPayNo", "yc-1", "startDate", "2026-01-01", "endDate", "2026-12-31",
                "insuredName", "claim insured", "conveyName", "", "damageCode", "01", "damageReason", "fire",
                "damageDate", "2026-03-05", "remarks", "claim", "endCaseFlagb", "on", "handlerCode", "admin",
                "fliReitemKindCode", "", "fliReitemKindCode", "K1", "fliReitemKindCode", "K2",
                "fliReitemItemName", "", "fliReitemItemName", "factory", "fliReitemItemName", "stock",
                "fliReitemCurrency", "", "fliReitemCurrency", "CNY", "fliReitemCurrency", "USD",
                "fliReitemPay", "", "fliReitemPay", "30,000.00", "fliReitemPay", "1000",
                "fliReitemNopay", "", "fliReitemNopay", "0", "fliReitemNopay", "500",
                "fliReitemRemarks", "", "fliReitemRemarks", "a", "fliReitemRemarks", "b");
        ok(web);
        String content = (String) web.attr("content");
        // Cut the same way as the policy number, after the claim's three-character marker.
        return content.substring(content.indexOf("分赔案") + 3, content.length() - 2);
    }

    /** The account fields of the inward account pages (AccViewHelper.requestToAcc). */
    static String[] accFields(String accKind, String classCode) {
        // A fresh array of alternating names and values on each call, so with and concat can
        // change or extend it without touching other callers; accKind and classCode are the only
        // values that vary.
        return new String[] {"accPeriodYear", "2026", "accPeriodAfter", "-01Q", "fzAcc_yourRef", "your ref",
                "fzAcc_currency", "CNY", "fzAcc_osLoss", "0", "accKind", accKind, "uwYear", "2026",
                "classCode", classCode, "periodType", "", "treatyNo", "", "treatyName", "",
                "fzAcc_reinsCode", "INRE1", "fzAcc_reinsName", "Inward Cedant Re", "fzAcc_payCode", "INRE1",
                "fzAcc_payName", "Inward Cedant Re", "memo", "", "remarks", "two items", "settleDate", "2026-06-30"};
    }

    /** a with the values of the given names replaced. */
    static String[] with(String[] a, String... nameValues) {
        // a is cloned, so the caller's array keeps its values.
        String[] r = a.clone();
        // Only even positions are compared as names, and i + 1 < length skips a dangling last
        // name; every matching pair is replaced, which matters for fields sent several times, a
        // later duplicate in nameValues wins, and a name not in a is not added. E.g.
        // with({"a","1","b","2"}, "b","9") gives {"a","1","b","9"}.
        for (int i = 0; i + 1 < r.length; i += 2) {
            for (int j = 0; j + 1 < nameValues.length; j += 2) {
                if (r[i].equals(nameValues[j])) {
                    r[i + 1] = nameValues[j + 1];
                }
            }
        }
        return r;
    }

    /**
     * Returns a new array with a's values followed by b's, e.g. {"x","1"} and "y","2" give
     * {"x","1","y","2"}; used to add the per-post fields after the shared account fields.
     */
    static String[] concat(String[] a, String... b) {
        String[] r = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /**
     * in-04 steps on the account opened by UIAccGetFacade (opttype Add): two items, premium 1,780 on the
     * credit side and commission 178 on the debit side, are entered and the balance computed; one plan of
     * the whole balance is entered and split into its plan details; the account is saved. Returns its number.
     */
    static String newAccount(WebTestSupport web, String accKind, String classCode) throws Exception {
        // Items step: the credit premium 1,780 and the debit commission 178 give a balance of
        // 1,780 - 178 = 1,602, the value entered as the single plan's balance in the next post.
        web.post("/in/UIAccCalFacade.do", concat(accFields(accKind, classCode), "modType", "item", "opttype", "Add",
                "type1", "cb", "fzAcc_accno", "",
                "fzItem_itemcode", "", "fzItem_itemcode", "P01", "fzItem_itemcode", "C01",
                "fzItem_itemname", "", "fzItem_itemname", "premium", "fzItem_itemname", "commission",
                "fzItem_currency", "", "fzItem_currency", "CNY", "fzItem_currency", "CNY",
                "fzItem_itemvalue", "", "fzItem_itemvalue", "1,780.00", "fzItem_itemvalue", "178"));
        ok(web);
        // Plan step: one plan with serial 1 for the whole 1,602 balance, nothing paid yet, due on
        // the same settle date as the account.
        web.post("/in/UIAccCalFacade.do", concat(accFields(accKind, classCode), "modType", "planmain", "opttype", "Add",
                "type1", "cb", "reinsCode", "INRE1", "reinsName", "Inward Cedant Re",
                "fzPlanMainSerialNo", "", "fzPlanMainSerialNo", "1",
                "fzPlanMain_currency", "", "fzPlanMain_currency", "CNY",
                "fzPlanMain_balance", "", "fzPlanMain_balance", "1,602.00",
                "fzPlanMain_paidValue", "", "fzPlanMain_paidValue", "0",
                "fzPlanMain_settleDate", "", "fzPlanMain_settleDate", "2026-06-30",
                "fzPlanMainRemarks", "", "fzPlanMainRemarks", "plan 1"));
        ok(web);
        // The save post carries only the account fields with opttype Add and type1 cb, and no item
        // or plan fields.
        web.post("/in/UIAccPostFacade.do", concat(accFields(accKind, classCode), "opttype", "Add", "type1", "cb"));
        ok(web);
        String content = (String) web.attr("content");
        // The number is cut from the content by position: two characters are dropped from the
        // start and four from the end.
        return content.substring(2, content.length() - 4);
    }
}
