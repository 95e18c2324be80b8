package com.sylarix.reins.out;

import com.sylarix.reins.WebTestSupport;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/** Database look-ups and rows for the outward jobs' tests (values go in as parameters). */
class OutJobsSupport {

    /** The test database (WebTestSupport sets its URL on the first request, so log in first). */
    static Connection connect() throws Exception {
        return DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
    }

    /** Runs one statement on the test database. */
    static void sql(String sql, Object... values) throws Exception {
        try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.execute();
        }
    }

    /** The first column of the first row, or null. */
    static String one(String sql, Object... values) throws Exception {
        try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    static double num(String sql, Object... values) throws Exception {
        String v = one(sql, values);
        return v == null ? Double.NaN : Double.parseDouble(v);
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
}
