/*
 * Checks the associate query action, which loads a repolicy and its linked reendors, repays and
 * danger units for a number the user types. The class seeds one repolicy with one of each in the
 * shared in-memory database before its tests. Each test then posts strNo and reads the results
 * back with attr, which also finds session attributes.
 */
package com.sylarix.reins.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Collection;
import org.junit.BeforeClass;
import org.junit.Test;

public class AssociateJobTest {

    /** A repolicy A02REP of policy A02POL with one reendor, one recovery and one danger unit. */
    @BeforeClass
    public static void rows() throws Exception {
        // Log in first so the servlet starts and the in-memory database with its schema exists
        // before the direct JDBC inserts below.
        new WebTestSupport().login();
        // Connects straight to the URL WebTestSupport set as a system property; DB_CLOSE_DELAY=-1
        // in that URL keeps these rows after this connection closes.
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "")) {
            c.createStatement().executeUpdate("insert into FcoRepolicy (RepolicyNo, PolicyNo, DangerNo, InsuredName) values ('A02REP', 'A02POL', 1, 'A02 insured')");
            c.createStatement().executeUpdate("insert into FpoReendor (ReendorNo, EndorNo, RepolicyNo, PolicyNo) values ('A02RE1', 'A02END', 'A02REP', 'A02POL')");
            c.createStatement().executeUpdate("insert into FloRepay (RepayNo, ClaimNo, RepolicyNo, PolicyNo, DangerNo) values ('A02PAY', 'A02CLM', 'A02REP', 'A02POL', 1)");
            c.createStatement().executeUpdate("insert into PrpCdangerUnit (PolicyNo, DangerNo) values ('A02POL', 1)");
        }
    }

    /** admin-02: the documents linked to a repolicy number are loaded for the view. */
    @Test
    public void admin02RelatedDocuments() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        assertEquals("/result.jsp", web.post("/admin/UIAssociateFacade.do", "strNo", "A02REP"));
        assertEquals("A02POL", ((FcoRepolicyDto) web.attr("fcoRepolicyDto")).getPolicyNo());
        assertEquals(1, ((Collection<?>) web.attr("fpoReendorDtoList")).size());
        assertEquals(1, ((Collection<?>) web.attr("floRepayDtoList")).size());
        assertEquals(1, ((Collection<?>) web.attr("prpCdangerUnitList")).size());
    }

    /** admin-02: a policy number finds its repolicy; an unknown number finds nothing and no danger units. */
    @Test
    public void admin02PolicyNumberAndUnknownNumber() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The policy number finds the repolicy, yet the reendor list is expected to be empty for
        // it.
        web.post("/admin/UIAssociateFacade.do", "strNo", "A02POL");
        assertEquals("A02REP", ((FcoRepolicyDto) web.attr("fcoRepolicyDto")).getRepolicyNo());
        assertTrue(((Collection<?>) web.attr("fpoReendorDtoList")).isEmpty());
        web.post("/admin/UIAssociateFacade.do", "strNo", "A02NONE");
        // Both the repolicy and the danger-unit list come back null, not empty, for a number that
        // matches nothing.
        assertNull(web.attr("fcoRepolicyDto"));
        assertNull(web.attr("prpCdangerUnitList"));
    }
}
