/*
 * Tests the password-change facade and the risk-option facade against rows prepared once per
 * class. The class setup inserts user F01, whose stored password is the upper-case MD5 hex of
 * old01, plus a class F2 with the two risks F201 and F202. Tests log in through the logon facade
 * or WebTestSupport.login and post to the function facades. They then read back either the
 * PrpDuser row or the request attributes. The change-password test sets F01's password back to
 * old01 at its end, because loginF01 in other runs relies on the digest inserted here.
 */
package com.sylarix.reins.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.sysframework.common.util.EncryptUtils;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import org.junit.BeforeClass;
import org.junit.Test;

public class FunctionJobsTest {

    static Connection db() throws Exception {
        return DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
    }

    /**
     * Returns the stored password column of the user. The result of rs.next() is not checked, so
     * an unknown user makes getString throw instead of returning null.
     */
    static String password(String user) throws Exception {
        try (Connection c = db(); PreparedStatement ps = c.prepareStatement("select Password from PrpDuser where UserCode = ?")) {
            ps.setString(1, user);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getString(1);
        }
    }

    /** A user F01 (password old01) of the head office, and a class F2 with two risks. */
    @BeforeClass
    public static void rows() throws Exception {
        new WebTestSupport().login();
        try (Connection c = db()) {
            // The digest is built the same way the tests later compare it: md5 of the plain
            // password, then upper case. With the head-office com code this lets F01 log in with
            // old01.
            c.createStatement().executeUpdate("insert into PrpDuser (UserCode, UserName, Password, ComCode, ValidStatus) values ('F01', 'f01', '"
                    + new EncryptUtils().md5("old01").toUpperCase() + "', '00000000', '1')");
            // Gives F01 a grade row at the same com code that loginF01 posts, alongside the user
            // row itself.
            c.createStatement().executeUpdate("insert into UtiUserGrade (UserCode, ComCode, GradeCode, ValidStatus) values ('F01', '00000000', 'reinsadmin', '1')");
            // F2 and its risks exist only in this class's data, so the options the tests expect
            // can come from nowhere else.
            c.createStatement().executeUpdate("insert into PrpDclass (ClassCode, ClassCName, ValidStatus) values ('F2', 'F2 class', '1')");
            c.createStatement().executeUpdate("insert into PrpDrisk (RiskCode, RiskCName, ClassCode, ValidStatus) values ('F201', 'F2 risk one', 'F2', '1')");
            c.createStatement().executeUpdate("insert into PrpDrisk (RiskCode, RiskCName, ClassCode, ValidStatus) values ('F202', 'F2 risk two', 'F2', '1')");
        }
    }

    /**
     * Starts a fresh WebTestSupport without login() and posts F01's credentials to the logon
     * facade, with system O and com code 00000000. The caller checks the session userCode to see
     * whether the logon worked.
     */
    static WebTestSupport loginF01(String password) throws Exception {
        WebTestSupport web = new WebTestSupport();
        web.post("/admin/UILogonFacade.do", "system", "O", "prpDuserUserCode", "F01", "prpDuserPassword", password,
                "prpDuserComCode", "00000000");
        return web;
    }

    /** function-01: the user's password is stored as the digest of the new one and the new one logs in. */
    @Test
    public void function01ChangePassword() throws Exception {
        WebTestSupport web = loginF01("old01");
        assertEquals("F01", web.session.getAttribute("userCode"));
        assertEquals("/result.jsp", web.post("/function/UIChangePasswordFacade.do", "oldPassword", "old01", "newPassword", "new01"));
        // The stored column must now equal the upper-case MD5 of new01. A second logon with new01
        // then proves the new digest is accepted.
        assertEquals(new EncryptUtils().md5("new01").toUpperCase(), password("F01"));
        assertEquals("F01", loginF01("new01").session.getAttribute("userCode"));
        // This resets the password to old01, so the F01 row matches what the class setup inserted.
        web.post("/function/UIChangePasswordFacade.do", "oldPassword", "new01", "newPassword", "old01");
    }

    /** function-01: a wrong old password is refused and leaves the password as it was. */
    @Test
    public void function01RefusesWrongOldPassword() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The admin row's digest is captured first so the refused change can be compared against
        // it.
        String before = password("admin");
        web.post("/function/UIChangePasswordFacade.do", "oldPassword", "wrong", "newPassword", "x");
        // A refused change is seen only through the Struts exception request attribute, since no
        // forward is asserted.
        assertNotNull(web.request.getAttribute("org.apache.struts.action.EXCEPTION"));
        assertEquals(before, password("admin"));
    }

    /** function-02: the risks of the class become the options of the condition page, with its fields. */
    @Test
    public void function02RisksOfClass() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        assertEquals("/result.jsp", web.post("/function/UIPrpDriskFacade.do", "classCode", "F2", "optType", "Query",
                "conCode", "7", "uwYear", "2025", "conType", "B", "currency", "CNY", "validStatus", "1"));
        String options = (String) web.attr("resultOfRisk");
        // The option list starts with an empty option, then has one option per risk of the class,
        // with the risk code as value and its name as text.
        assertTrue(options.startsWith("<option value=></option>"));
        assertTrue(options.contains("<option value=F201>F2 risk one</option>"));
        assertTrue(options.contains("<option value=F202>F2 risk two</option>"));
        // The condition fields posted with the query are placed back in the request for the page,
        // as the uwYear and conType checks show.
        assertEquals("2025", web.attr("uwYear"));
        assertEquals("B", web.attr("conType"));
    }

    /** function-02: another class gives other options; optType in/Add/Edit only choose the view. */
    @Test
    public void function02OtherClassAndViews() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/function/UIPrpDriskFacade.do", "classCode", "01", "optType", "Add");
        String options = (String) web.attr("resultOfRisk");
        assertTrue(options.contains("value=0101"));
        assertFalse(options.contains("F201"));
        // No conType is posted with this Add request, so the attribute stays unset.
        assertEquals(null, web.attr("conType"));
        // Both remaining optType values must still forward to /result.jsp.
        for (String optType : new String[] {"in", "Edit"}) {
            assertEquals("/result.jsp", web.post("/function/UIPrpDriskFacade.do", "classCode", "F2", "optType", optType));
        }
    }
}
