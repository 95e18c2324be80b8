/*
 * Drives the Struts web layer in tests without a container. servlet() starts one shared
 * ActionServlet over Spring mock objects, post sends a mock request through it and keeps whatever
 * session the request ends with, and attr reads the results back. Every instance shares the
 * servlet and its in-memory database but carries its own session, so separate instances act as
 * separate browsers.
 */
package com.sylarix.reins;

import org.apache.struts.action.ActionServlet;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * Runs the real ActionServlet on src/main/webapp (web.xml, struts-config.xml) over an in-memory H2
 * database made from the shipped schema and seed, logs in through the log-in action, and posts
 * requests to action paths.
 */
public class WebTestSupport {
    /**
     * Static, so the servlet and the database it started live for the whole test JVM, and rows
     * written by one test class stay visible to the next.
     */
    private static ActionServlet servlet;
    private static MockServletContext context;

    public MockHttpSession session = new MockHttpSession();
    public MockHttpServletRequest request;
    public MockHttpServletResponse response;

    static synchronized ActionServlet servlet() throws Exception {
        if (servlet == null) {
            // Set before init so anything read during start-up sees this URL; DB_CLOSE_DELAY=-1
            // keeps the H2 in-memory database alive after its last connection closes.
            System.setProperty("db.reins.url", "jdbc:h2:mem:reinstest;MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=VALUE,RANGE,KEY;BUILTIN_ALIAS_OVERRIDE=TRUE;DB_CLOSE_DELAY=-1");
            context = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
            context.setContextPath("/reins");
            MockServletConfig config = new MockServletConfig(context, "action");
            config.addInitParameter("config", "/WEB-INF/struts-config.xml");
            ActionServlet s = new ActionServlet();
            s.init(config);
            servlet = s;
        }
        return servlet;
    }

    /** Posts name/value pairs to an action path such as /admin/UILogonFacade.do; returns the forwarded page. */
    public String post(String path, String... params) throws Exception {
        ActionServlet s = servlet();
        request = new MockHttpServletRequest(context, "POST", "/reins" + path);
        request.setContextPath("/reins");
        request.setServletPath(path);
        request.setSession(session);
        request.setCharacterEncoding("UTF-8");
        // Parameters come in name/value pairs; an odd trailing name is skipped by the i + 1 bound.
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        response = new MockHttpServletResponse();
        s.service(request, response);
        session = (MockHttpSession) request.getSession(); // as a browser, follow a session the action renewed
        return response.getForwardedUrl();
    }

    /** Logs in as the seed user on the outward system. */
    public WebTestSupport login() throws Exception {
        post("/admin/UILogonFacade.do", "system", "O", "prpDuserUserCode", "admin",
                "prpDuserPassword", "admin", "prpDuserComCode", "00000000");
        return this;
    }

    public Object attr(String name) {
        Object v = request.getAttribute(name);
        // A request attribute takes precedence over a session attribute of the same name.
        return v != null ? v : session.getAttribute(name);
    }
}
