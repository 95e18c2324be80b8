/*
 * Turns report actions into data the tests can assert on: report posts a form to an out action,
 * and rows, p, d and l turn the request attributes it leaves into plain lists and bean values.
 * failure renders the job's exception chain as text for assertion messages.
 */
package com.sylarix.reins.out;

import com.sylarix.reins.WebTestSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * Helpers for the tests of the statistical reports out-33..out-67: they post a report's form to its action and
 * read the rows it leaves for the result page. The reports read the shared 2021 data set of seed.sql (keys RPT...).
 */
class OutReportSupport {

    /** Posts the form of /out/&lt;action&gt;.do; returns the forwarded page (null when the action returns no forward). */
    static String report(WebTestSupport web, String action, String... params) throws Exception {
        return web.post("/out/" + action + ".do", params);
    }

    /** A request attribute that holds a list of rows. */
    static List<?> rows(WebTestSupport web, String name) {
        Object v = web.attr(name);
        if (v == null) {
            throw new AssertionError("no attribute " + name);
        }
        // Copying into an ArrayList gives indexed access whatever collection type the action
        // stored; an attribute that is not a collection fails with ClassCastException.
        return new ArrayList<Object>((Collection<?>) v);
    }

    static Object p(Object bean, String name) throws Exception {
        // PropertyUtils reads the value through its getter, so nested and indexed property names
        // work too.
        return PropertyUtils.getProperty(bean, name);
    }

    static double d(Object bean, String name) throws Exception {
        // A null or non-numeric property fails here instead of reading as zero.
        return ((Number) p(bean, name)).doubleValue();
    }

    static List<?> l(Object list, int i) {
        // Element i of the outer list must itself be a collection, for example one group of rows.
        return new ArrayList<Object>((Collection<?>) ((List<?>) list).get(i));
    }

    /** The message of the exception the job ended with, with its causes, or "" when it ended without one. */
    static String failure(WebTestSupport web) {
        Throwable t = OutJobsSupport.error(web);
        StringBuilder sb = new StringBuilder();
        for (; t != null; t = t.getCause()) {
            // Each Throwable's toString goes on its own line, outermost first.
            sb.append(t).append('\n');
        }
        return sb.toString();
    }
}
