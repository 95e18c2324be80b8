package com.sylarix.reins.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.WebTestSupport;
import java.util.List;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class AdminJobsTest {

    /** admin-01: log in builds the session: user, company, grade and the menu from the database. */
    @Test
    public void admin01LogIn() throws Exception {
        WebTestSupport web = new WebTestSupport();
        assertEquals("/main.jsp", web.post("/admin/UILogonFacade.do", "system", "O", "prpDuserUserCode", "admin",
                "prpDuserPassword", "admin", "prpDuserComCode", "00000000"));
        assertEquals("admin", web.session.getAttribute("userCode"));
        assertEquals("00000000", web.session.getAttribute("comCode"));
        assertEquals("reinsadmin", web.session.getAttribute("gradeCode"));
        assertNotNull(web.session.getAttribute("user"));
        assertFalse(((List) web.session.getAttribute("menuList")).isEmpty());
    }

    /** A wrong password or an empty one is refused and leaves no user in the session. */
    @Test
    public void admin01RefusesBadPassword() throws Exception {
        for (String password : new String[] {"wrong", ""}) {
            WebTestSupport web = new WebTestSupport();
            assertEquals("/result.jsp", web.post("/admin/UILogonFacade.do", "system", "O", "prpDuserUserCode", "admin",
                    "prpDuserPassword", password, "prpDuserComCode", "00000000"));
            assertNotNull(web.request.getAttribute("org.apache.struts.action.EXCEPTION"));
            assertNull(web.session.getAttribute("userCode"));
        }
    }

    /** A session that existed before log-in is not the authenticated one afterwards; the user's sid is the new one. */
    @Test
    public void admin01RenewsSessionOnLogIn() throws Exception {
        WebTestSupport web = new WebTestSupport();
        MockHttpSession before = web.session;
        String beforeId = before.getId();
        web.login();
        assertNotEquals(beforeId, web.session.getId());
        assertTrue(before.isInvalid());
        assertEquals("admin", web.session.getAttribute("userCode"));
        assertEquals(web.session.getId(), ((PrpDuserDto) web.session.getAttribute("user")).getSid());
    }

    /** Logging in to the inward system (F) names the inward subsystem for its login system code reinsin. */
    @Test
    public void admin01LogInInwardNamesInwardSubsystem() throws Exception {
        WebTestSupport web = new WebTestSupport();
        assertEquals("/main.jsp", web.post("/admin/UILogonFacade.do", "system", "F", "prpDuserUserCode", "admin",
                "prpDuserPassword", "admin", "prpDuserComCode", "00000000"));
        assertEquals("reinsin", ((PrpDuserDto) web.session.getAttribute("user")).getLoginSystemCode());
        assertEquals("分入子系统", web.session.getAttribute("subSystemName"));
    }
}
