// Stands in for the maker's framework (com.sylarix.util): the client that sends payment data to the
// payment platform. No payment platform runs beside this program, so the platform's answer is made here
// from the request: it accepts a payment that names its serial number, payee, bank and bank account, a
// positive amount and at least one paid item, and refuses one that lacks any of these, naming what is
// missing. Each call is recorded with its answer on this machine (table PrpqPayPlatformCall), as the
// platform's web-service client (paymet) records its calls.
package com.sylarix.util;

import com.sylarix.platform.resource.dtofactory.TableAccess;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class SavePaymentInfoUtil {
    /** The elements of BODY/BASEPART a payment cannot go without. */
    private static final String[] NEEDED = { "VISASERIALNO", "RECEIVERFULLNAME", "BANK", "BANKACCOUNT", "PAYAMOUNT" };

    /**
     * Sends the request XML (PACKAGE/HEAD, PACKAGE/BODY/BASEPART, PACKAGE/BODY/DETAILINFOLIST/DETAILINFO;
     * mode "single" for one payment) and returns the platform's reply XML: PACKAGE/HEAD with the request's
     * TRANSTYPE and TRANSID, ERRORCODE 0000 when accepted, 9999 when refused, and ERRORMESSAGE.
     */
    public static String savePaymentInfo(String xml, String mode) throws Exception {
        Element request = DocumentHelper.parseText(xml).getRootElement();
        Element head = request.element("HEAD");
        Element body = request.element("BODY");
        Element base = body == null ? null : body.element("BASEPART");
        List<String> missing = new ArrayList<String>();
        for (String name : NEEDED) {
            if (base == null || base.elementTextTrim(name) == null || base.elementTextTrim(name).length() == 0) {
                missing.add(name);
            }
        }
        if (!missing.contains("PAYAMOUNT") && !(amount(base.elementTextTrim("PAYAMOUNT")) > 0)) {
            missing.add("PAYAMOUNT");
        }
        Element details = body == null ? null : body.element("DETAILINFOLIST");
        if (details == null || details.elements("DETAILINFO").isEmpty()) {
            missing.add("DETAILINFO");
        }

        String transId = head == null ? "" : head.elementTextTrim("TRANSID");
        String transType = head == null ? "" : head.elementTextTrim("TRANSTYPE");
        Document reply = DocumentHelper.createDocument();
        Element replyHead = reply.addElement("PACKAGE").addElement("HEAD");
        replyHead.addElement("TRANSTYPE").setText(transType == null ? "" : transType);
        replyHead.addElement("TRANSID").setText(transId == null ? "" : transId);
        replyHead.addElement("ERRORCODE").setText(missing.isEmpty() ? "0000" : "9999");
        replyHead.addElement("ERRORMESSAGE").setText(missing.isEmpty()
                ? "payment " + base.elementTextTrim("VISASERIALNO") + " accepted" : "missing " + missing);
        String replyXml = reply.asXML();
        TableAccess.inTransaction(db -> TableAccess.execute(db, "insert into PrpqPayPlatformCall (TransID, TransType,"
                + " RequestXml, ReplyXml, CallTime) values (?,?,?,?,?)", transId, transType, xml, replyXml,
                new Timestamp(System.currentTimeMillis())));
        return replyXml;
    }

    /** The amount written in the request; not a number counts as none. */
    private static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
