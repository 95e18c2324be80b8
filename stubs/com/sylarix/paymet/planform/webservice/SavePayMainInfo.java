// Stands in for the payment platform's web-service client (paymet): builds the request message and
// records each call on this machine (table PrpqPayPlatformCall) instead of calling the platform.
package com.sylarix.paymet.planform.webservice;

import com.sylarix.payment.platform.dto.Head;
import com.sylarix.payment.platform.dto.PrpqBaseDto;
import com.sylarix.payment.platform.dto.PrpqRepBaseDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class SavePayMainInfo {

    /**
     * The request as XML (PACKAGE/HEAD, PACKAGE/BODY/BASEPART, PACKAGE/BODY/DETAILINFOLIST/DETAILINFO,
     * one element per property), recorded with its transaction id in its own transaction.
     */
    public String savePayMainInfo(PrpqBaseDto prpqBaseDto) throws Exception {
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("PACKAGE");
        properties(root.addElement("HEAD"), prpqBaseDto.getHead());
        Element body = root.addElement("BODY");
        if (prpqBaseDto.getBody() != null) {
            properties(body.addElement("BASEPART"), prpqBaseDto.getBody().getBasePart());
            Element list = body.addElement("DETAILINFOLIST");
            List details = prpqBaseDto.getBody().getDetailInfoList();
            for (int i = 0; details != null && i < details.size(); i++) {
                properties(list.addElement("DETAILINFO"), details.get(i));
            }
        }
        String xml = document.asXML();
        String transId = prpqBaseDto.getHead() == null ? null : prpqBaseDto.getHead().getTransID();
        String transType = prpqBaseDto.getHead() == null ? null : prpqBaseDto.getHead().getTransType();
        TableAccess.inTransaction(db -> TableAccess.execute(db, "insert into PrpqPayPlatformCall (TransID, TransType,"
                + " RequestXml, CallTime) values (?,?,?,?)", transId, transType, xml, new Timestamp(System.currentTimeMillis())));
        return xml;
    }

    /** The reply's head (its ERRORCODE element); no head when the reply is empty. */
    public PrpqRepBaseDto getPayMainInfo(String xml) throws Exception {
        PrpqRepBaseDto reply = new PrpqRepBaseDto();
        if (xml == null || xml.trim().length() == 0) {
            return reply;
        }
        Element head = DocumentHelper.parseText(xml).getRootElement().element("HEAD");
        if (head != null) {
            Head dto = new Head();
            dto.setErrorCode(head.elementTextTrim("ERRORCODE"));
            reply.setHead(dto);
        }
        return reply;
    }

    private static void properties(Element parent, Object dto) throws Exception {
        if (dto == null) {
            return;
        }
        for (Field field : dto.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(dto);
            parent.addElement(field.getName().toUpperCase()).setText(value == null ? "" : String.valueOf(value));
        }
    }
}
