/*
 * Carries one PrpJPayZbExtHis record as plain getter and setter pairs that only store values.
 * Every String setter passes its argument through StringUtils.rightTrim before storing it, while
 * serialNo and inputDate are kept exactly as given. All fields start non-null: the strings are
 * empty, serialNo is 0 and inputDate is a new DateTime created for each instance.
 */
package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpJPayZbExtHisDtoBase 数据传输对象
 */
public class PrpJPayZbExtHisDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;
    private String paymentNo = "";
    private int serialNo = 0;
    /**
     * Each object gets its own DateTime here, so getInputDate returns a non-null value unless
     * setInputDate is later given null.
     */
    private DateTime inputDate = new DateTime();
    private String operatorCode = "";
    private String conText = "";
    private String comCode = "";
    private String nodeType = "";
    private String nodeName = "";
    private String notionCode = "";
    private String notionName = "";
    private String flag = "";

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = StringUtils.rightTrim(paymentNo);
    }

    public String getPaymentNo() {
        return this.paymentNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public int getSerialNo() {
        return this.serialNo;
    }

    /**
     * The reference passed in is stored as is, with no check, so passing null makes getInputDate
     * return null instead of the default.
     */
    public void setInputDate(DateTime inputDate) {
        this.inputDate = inputDate;
    }

    public DateTime getInputDate() {
        return this.inputDate;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = StringUtils.rightTrim(operatorCode);
    }

    public String getOperatorCode() {
        return this.operatorCode;
    }

    public void setConText(String conText) {
        this.conText = StringUtils.rightTrim(conText);
    }

    public String getConText() {
        return this.conText;
    }

    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    public String getComCode() {
        return this.comCode;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = StringUtils.rightTrim(nodeType);
    }

    public String getNodeType() {
        return this.nodeType;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = StringUtils.rightTrim(nodeName);
    }

    public String getNodeName() {
        return this.nodeName;
    }

    public void setNotionCode(String notionCode) {
        this.notionCode = StringUtils.rightTrim(notionCode);
    }

    public String getNotionCode() {
        return this.notionCode;
    }

    public void setNotionName(String notionName) {
        this.notionName = StringUtils.rightTrim(notionName);
    }

    public String getNotionName() {
        return this.notionName;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }
}
