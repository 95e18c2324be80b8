/*
 * Drives the reinsurance workflow end to end. The SOAP tests post generateWorkFlow packages
 * through one lazily built Axis servlet and read the outcome from the answer's error code and from
 * rows in SwfFlowMainReins, SwfLogReins and SwfPathLog. The page tests run Struts actions through
 * WebTestSupport and read request attributes. Each test works on its own business number, so rows
 * left in the shared database by one test never match another test's queries. The servlet and its
 * context are static, and every test in the class shares them.
 */
package com.sylarix.reins.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.workflow.dto.domain.SwfFlowMainReinsDto;
import com.sylarix.reins.workflow.dto.domain.SwfLogReinsDto;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.apache.axis.transport.http.AxisServlet;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/** sys-02, the workflow web service on the Axis servlet of web.xml, and workflow-01, the flow query pages. */
public class WorkflowJobsTest {
    /**
     * Built once by axis() and then reused. soap() also needs context, because each request must
     * be made against the same servlet context.
     */
    private static AxisServlet axis;
    private static MockServletContext context;

    /**
     * Synchronized so that only one servlet is ever initialised, even if tests call it
     * concurrently. The login runs before the servlet is built, and the context root
     * src/main/webapp is where init can find the web application's deployment files.
     */
    static synchronized AxisServlet axis() throws Exception {
        if (axis == null) {
            new WebTestSupport().login();
            context = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
            context.setContextPath("/reins");
            AxisServlet servlet = new AxisServlet();
            servlet.init(new MockServletConfig(context, "AxisServlet"));
            axis = servlet;
        }
        return axis;
    }

    /**
     * Escapes & before < and >, because doing it afterwards would double-escape the ampersands the
     * other replacements insert. Quotes are left alone, since the result only goes into element
     * text.
     */
    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Posts a SOAP call of generateWorkFlow to /reins/services/WorkFlowHandle; returns the answer PACKAGE. */
    static String soap(String body) throws Exception {
        // The inner PACKAGE is sent as the text of a single xsd:string parameter, which is why it
        // is escaped rather than nested as XML.
        String flowTask = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD><USER>reins</USER><PASSWORD>x</PASSWORD></HEAD>"
                + "<BODY>" + body + "</BODY></PACKAGE>";
        String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + "<soapenv:Body><ns1:generateWorkFlow soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\""
                + " xmlns:ns1=\"urn:WorkFlowHandle\"><flowTaskXML xsi:type=\"xsd:string\">" + escape(flowTask)
                + "</flowTaskXML></ns1:generateWorkFlow></soapenv:Body></soapenv:Envelope>";
        AxisServlet servlet = axis();
        MockHttpServletRequest request = new MockHttpServletRequest(context, "POST", "/reins/services/WorkFlowHandle");
        request.setContextPath("/reins");
        // The mock request does not split its URI, so the context path, servlet path and path info
        // are all set by hand as a container would set them. The service name reaches Axis as the
        // path info.
        request.setServletPath("/services");
        request.setPathInfo("/WorkFlowHandle");
        request.setContentType("text/xml; charset=utf-8");
        // Sets a SOAPAction header holding an empty quoted string, because SOAP 1.1 HTTP requests
        // carry this header even when no action is named.
        request.addHeader("SOAPAction", "\"\"");
        request.setContent(envelope.getBytes(StandardCharsets.UTF_8));
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet.service(request, response);
        String answer = response.getContentAsString(StandardCharsets.UTF_8);
        // The assertion message is the whole answer, so a SOAP fault shows up in the test failure.
        int from = answer.indexOf("<generateWorkFlowReturn");
        assertTrue(answer, from >= 0);
        // Cuts from just after the '>' of the opening tag, so any attributes on it, such as an
        // xsi:type, are skipped.
        answer = answer.substring(answer.indexOf('>', from) + 1, answer.indexOf("</generateWorkFlowReturn>"));
        // &amp; is undone last so that an escaped entity like &amp;lt; becomes &lt; and not <.
        return answer.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    static String code(String answer) {
        // The 12 is the length of <ERROR_CODE>, so the substring is just the text between the two
        // tags.
        return answer.substring(answer.indexOf("<ERROR_CODE>") + 12, answer.indexOf("</ERROR_CODE>"));
    }

    /**
     * Every number field repeats businessNo: the policy number is P plus businessNo, and the
     * repolicy number is businessNo itself. The flow-list query therefore matches on it. In these
     * tests, a createFlag of 1 with nodeStatus 1 opens a flow, and a createFlag of 0 with
     * nodeStatus 4 submits the named node.
     */
    static String task(String businessNo, String nodeType, String nodeStatus, String createFlag, String endFlag) {
        return "<USERCODE>admin</USERCODE><USERNAME>系统管理员</USERNAME><USERCOMCODE>00000000</USERCOMCODE>"
                + "<BUSINESSNO>" + businessNo + "</BUSINESSNO><CURNODETYPE>" + nodeType + "</CURNODETYPE>"
                + "<COMCODE>00000000</COMCODE><RISKCODE>0101</RISKCODE><POLICYNO>P" + businessNo + "</POLICYNO>"
                + "<INSUREDNAME>insured</INSUREDNAME><ENDFLAG>" + endFlag + "</ENDFLAG><NODESTATUS>" + nodeStatus + "</NODESTATUS>"
                + "<CREATEFLAG>" + createFlag + "</CREATEFLAG><NEXTNODELISTTYPE>0</NEXTNODELISTTYPE>"
                + "<REPOLICYNO>" + businessNo + "</REPOLICYNO><BUSINESSTYPE>C</BUSINESSTYPE><TYPEFLAG>1</TYPEFLAG>"
                + "<KEYOUT></KEYOUT><NEXTBUSINESSNO>" + businessNo + "</NEXTBUSINESSNO><NEXTBUSINESSNAME>repolicy</NEXTBUSINESSNAME>";
    }

    /**
     * Returns the first column of the first row, or null when there is no row; sys02Refusals
     * relies on that null. Arguments bind in order to the ? marks, starting at index 1.
     */
    static String text(String sql, Object... args) throws Exception {
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** Creates the flow of a business number at the input node and submits that node; returns the flow id. */
    static String createAndSubmit(String businessNo) throws Exception {
        assertEquals("0000", code(soap(task(businessNo, "input", "1", "1", "0"))));
        assertEquals("0000", code(soap(task(businessNo, "input", "4", "0", "0"))));
        // After the submit, log 1 is the input node and log 2 the verif node the model moved to.
        // That is why later tests expect two logs and one path.
        return text("select FlowID from SwfLogReins where BusinessNo = ? and LogNo = 1", businessNo);
    }

    /** sys-02: a SOAP call creates the flow with its first node; a second one submits it to the next node of the model. */
    @Test
    public void sys02CreateAndSubmitFlow() throws Exception {
        assertEquals("0000", code(soap(task("W02A", "input", "1", "1", "0"))));
        String flowId = text("select FlowID from SwfLogReins where BusinessNo = 'W02A' and LogNo = 1");
        // Checks that the id begins with the risk code 0101 and has the company code 00000000 in
        // characters 8 to 15. Writing the check as endsWith with the id's own tail lets it hold
        // whatever follows index 16.
        assertTrue(flowId, flowId.startsWith("0101") && flowId.endsWith("00000000" + flowId.substring(16)));
        assertEquals("1", text("select FlowStatus from SwfFlowMainReins where FlowID = ?", flowId));
        assertEquals("W02A", text("select FlowName from SwfFlowMainReins where FlowID = ?", flowId));
        assertEquals("input", text("select NodeType from SwfLogReins where FlowID = ? and LogNo = 1", flowId));
        assertEquals("1", text("select NodeStatus from SwfLogReins where FlowID = ? and LogNo = 1", flowId));
        assertEquals("admin", text("select HandlerCode from SwfLogReins where FlowID = ? and LogNo = 1", flowId));

        assertEquals("0000", code(soap(task("W02A", "input", "4", "0", "0"))));
        assertEquals("4", text("select NodeStatus from SwfLogReins where FlowID = ? and LogNo = 1", flowId));
        assertEquals("verif", text("select NodeType from SwfLogReins where FlowID = ? and LogNo = 2", flowId));
        assertEquals("0", text("select NodeStatus from SwfLogReins where FlowID = ? and LogNo = 2", flowId));
        // The submit records a path from node 1 to node 2 as PathNo 1.
        assertEquals("1", text("select StartNodeNo from SwfPathLog where FlowID = ? and PathNo = 1", flowId));
        assertEquals("2", text("select EndNodeNo from SwfPathLog where FlowID = ? and PathNo = 1", flowId));
    }

    /** sys-02: an end flag closes the flow; its nodes, all submitted, take no more calls. */
    @Test
    public void sys02EndFlagClosesFlow() throws Exception {
        String flowId = createAndSubmit("W02B");
        // endFlag 1 on the submit of the verif node is what closes the flow, moving FlowStatus
        // from 1 to 0.
        assertEquals("0000", code(soap(task("W02B", "verif", "4", "0", "1"))));
        assertEquals("0", text("select FlowStatus from SwfFlowMainReins where FlowID = ?", flowId));
        assertEquals("4", text("select NodeStatus from SwfLogReins where FlowID = ? and LogNo = 2", flowId));
        // Once the flow is closed, a further call on its verif node is answered 0004 and leaves
        // that log's flow status at 0.
        assertEquals("0004", code(soap(task("W02B", "verif", "1", "0", "0"))));
        assertEquals("0", text("select FlowStatus from SwfLogReins where FlowID = ? and LogNo = 2", flowId));
    }

    /** sys-02: the parameter check, an unknown company, an unknown node and a risk without a model are answered with their codes. */
    @Test
    public void sys02Refusals() throws Exception {
        // An empty user code and, next, the node status 9 both fail the parameter check with 0006.
        // The first answer also names the field userCode.
        String answer = soap(task("W02C", "input", "1", "1", "0").replace("<USERCODE>admin</USERCODE>", "<USERCODE></USERCODE>"));
        assertEquals("0006", code(answer));
        assertTrue(answer.contains("userCode"));
        assertEquals("0006", code(soap(task("W02C", "input", "9", "1", "0"))));
        assertEquals("0002", code(soap(task("W02C", "input", "1", "1", "0").replace("<USERCOMCODE>00000000", "<USERCOMCODE>99999999"))));
        // W02NONE has no flow, so submitting its input node gets 0004.
        assertEquals("0004", code(soap(task("W02NONE", "input", "4", "0", "0"))));
        assertEquals("0003", code(soap(task("W02C", "input", "1", "1", "0").replace("<RISKCODE>0101", "<RISKCODE>0102"))));
        // None of the refused calls may have created a log for W02C.
        assertEquals(null, text("select FlowID from SwfLogReins where BusinessNo = 'W02C'"));
    }

    /** workflow-01: the detail of a flow shows its main row, its node tree with status names and its path log. */
    @Test
    public void workflow01FlowDetail() throws Exception {
        String flowId = createAndSubmit("W01A");
        WebTestSupport web = new WebTestSupport().login();
        assertEquals("/result.jsp", web.post("/workflow/UIWorkFlowPreQueryAction.do"));
        assertEquals("/result.jsp", web.post("/workflow/UIWorkFlowQueryDetailAction.do", "flowid", flowId));
        assertEquals("W01A", ((SwfFlowMainReinsDto) web.attr("swfFlowMain")).getFlowName());
        List<?> tree = (List<?>) web.attr("treeList");
        // The tree holds the input log and the verif log from createAndSubmit, in log order, each
        // carrying its status name.
        assertEquals(2, tree.size());
        SwfLogReinsDto first = (SwfLogReinsDto) tree.get(0);
        assertEquals("input", first.getNodeType());
        assertEquals("已提交", first.getNodeStatusName());
        assertEquals("待处理", ((SwfLogReinsDto) tree.get(1)).getNodeStatusName());
        assertEquals(1, ((List<?>) web.attr("swfPathLogList")).size());
    }

    /** workflow-01: the list shows the flows handled by the user or by a company under the log-in company, newest first. */
    @Test
    public void workflow01FlowList() throws Exception {
        createAndSubmit("W01L1");
        createAndSubmit("W01L2");
        WebTestSupport web = new WebTestSupport().login();
        // The * tag makes W01L a pattern on the repolicy number, so it catches both W01L1 and
        // W01L2. The empty fields set no further filter.
        assertEquals("/result.jsp", web.post("/workflow/UIWorkFlowQueryAction.do", "repolicyNo", "W01L", "repolicyNoTag", "*",
                "policyNo", "", "policyNoTag", "=", "businessType", "", "status", ""));
        List<Object> flows = new ArrayList<Object>();
        // The list is exposed as an Iterator, not a collection, so it is drained into a list
        // before it is counted.
        for (Iterator<?> it = (Iterator<?>) web.attr("workflowListForm"); it.hasNext();) {
            flows.add(it.next());
        }
        assertEquals(2, flows.size());
        // W01L2 was created second, so newest-first order puts it at index 0.
        assertEquals("W01L2", ((SwfLogReinsDto) flows.get(0)).getBusinessNo());
    }

    /** A page of one node log of a flow with two counts both logs, not the page's one. */
    @Test
    public void nodeLogPageCountsAllLogs() throws Exception {
        String where = " flowID='" + createAndSubmit("W01P") + "'";
        // The same condition goes to both arguments. The count must be 2 because the flow has its
        // input and verif logs, even though the requested page holds only one.
        assertEquals(2, new com.sylarix.reins.workflow.bl.facade.BLSwfLogReinsFacade().findAllStatusByConditions(where, where, 1, 1).getCount());
    }
}
