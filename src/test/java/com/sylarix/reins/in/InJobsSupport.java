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

    /** The exception the job ended with (Struts keeps it for the result page), or null. */
    static Throwable error(WebTestSupport web) {
        return (Throwable) web.request.getAttribute("org.apache.struts.action.EXCEPTION");
    }

    /** Fails with the job's exception when it ended with one. */
    static void ok(WebTestSupport web) {
        Throwable t = error(web);
        if (t != null) {
            throw new AssertionError("job failed: " + t, t);
        }
    }

    static double num(String sql, Object... values) throws Exception {
        String v = one(sql, values);
        return v == null ? Double.NaN : Double.parseDouble(v);
    }

    /**
     * in-01 steps: opens a new inward policy of the risk, enters two items (CNY and USD, the first one
     * counted in the sum insured, the second not) and saves it; returns the policy number the job gave.
     */
    static String newRepolicy(WebTestSupport web, String riskCode, String insuredName) throws Exception {
        web.post("/in/UIRepolicyFacade.do", "type", "Add", "classCode", riskCode.substring(0, 2), "riskCode", riskCode);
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
        return content.substring(content.indexOf("分保单") + 3, content.length() - 2);
    }
}
