package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: 支付日志表_直保扩展表(Entity:PrpJpayZBExt)</p>
 */
public class PrpJpayZBExtDtoBase  implements Serializable {
    /** definition the version of class. */
    private static final long serialVersionUID = 1L;

    /** 字段：支付编号 */
    private String paymentNo ="";

    /** 字段：序号 */
    private int serialNo = 0;

    /** 字段：填写日期 */
    private DateTime inputDate = new DateTime();

    /** 字段：操作员 */
    private String operatorCode ="";

    /** 字段：图片标题 */
    private String conText ="";

    /** 字段：管理机构代码 */
    private String comCode ="";

    /** 字段：节点类型 */
    private String nodeType ="";

    /** 字段：节点名称 */
    private String nodeName ="";

    /** 字段：备注信息 */
    private String notionCode ="";

    /** 字段：备注名称 */
    private String notionName ="";

    /** 字段：标志 */
    private String flag ="";
    
    /**
     * set 支付编号.
     * 
     * @param paymentNo String for 支付编号
     */
    public void setPaymentNo(String paymentNo) {
        // String setters here store StringUtils.rightTrim's result. Fields start as "", so unset
        // values read back empty rather than null.
        this.paymentNo = StringUtils.rightTrim(paymentNo);
    }

    /**
     * get 支付编号.
     * 
     * @return String 支付编号
     */
    public String getPaymentNo() {
        return this.paymentNo;
    }

    /**
     * set 序号.
     * 
     * @param serialNo int for 序号
     */
    public void setSerialNo(int serialNo) {
        // An int that defaults to 0. PrpJpayZBDtoBase holds serialNo as a String, so moving the
        // value between them needs conversion.
        this.serialNo = serialNo;
    }

    /**
     * get 序号.
     * 
     * @return int 序号
     */
    public int getSerialNo() {
        return this.serialNo;
    }

    /**
     * set 填写日期.
     * 
     * @param inputDate DateTime for 填写日期
     */
    public void setInputDate(DateTime inputDate) {
        // Keeps the caller's DateTime reference without copying it. Null replaces the default new
        // DateTime().
        this.inputDate = inputDate;
    }

    /**
     * get 填写日期.
     * 
     * @return DateTime 填写日期
     */
    public DateTime getInputDate() {
        return this.inputDate;
    }

    /**
     * set 操作员.
     * 
     * @param operatorCode String for 操作员
     */
    public void setOperatorCode(String operatorCode) {
        this.operatorCode = StringUtils.rightTrim(operatorCode);
    }

    /**
     * get 操作员.
     * 
     * @return String 操作员
     */
    public String getOperatorCode() {
        return this.operatorCode;
    }

    /**
     * set 图片标题.
     * 
     * @param conText String for 图片标题
     */
    public void setConText(String conText) {
        this.conText = StringUtils.rightTrim(conText);
    }

    /**
     * get 图片标题.
     * 
     * @return String 图片标题
     */
    public String getConText() {
        return this.conText;
    }

    /**
     * set 管理机构代码.
     * 
     * @param comCode String for 管理机构代码
     */
    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    /**
     * get 管理机构代码.
     * 
     * @return String 管理机构代码
     */
    public String getComCode() {
        return this.comCode;
    }

    /**
     * set 节点类型.
     * 
     * @param nodeType String for 节点类型
     */
    public void setNodeType(String nodeType) {
        this.nodeType = StringUtils.rightTrim(nodeType);
    }

    /**
     * get 节点类型.
     * 
     * @return String 节点类型
     */
    public String getNodeType() {
        return this.nodeType;
    }

    /**
     * set 节点名称.
     * 
     * @param nodeName String for 节点名称
     */
    public void setNodeName(String nodeName) {
        this.nodeName = StringUtils.rightTrim(nodeName);
    }

    /**
     * get 节点名称.
     * 
     * @return String 节点名称
     */
    public String getNodeName() {
        return this.nodeName;
    }

    /**
     * set 备注信息.
     * 
     * @param notionCode String for 备注信息
     */
    public void setNotionCode(String notionCode) {
        this.notionCode = StringUtils.rightTrim(notionCode);
    }

    /**
     * get 备注信息.
     * 
     * @return String 备注信息
     */
    public String getNotionCode() {
        return this.notionCode;
    }

    /**
     * set 备注名称.
     * 
     * @param notionName String for 备注名称
     */
    public void setNotionName(String notionName) {
        this.notionName = StringUtils.rightTrim(notionName);
    }

    /**
     * get 备注名称.
     * 
     * @return String 备注名称
     */
    public String getNotionName() {
        return this.notionName;
    }

    /**
     * set 标志.
     * 
     * @param flag String for 标志
     */
    public void setFlag(String flag) {
        // No set of allowed values is enforced here.
        this.flag = StringUtils.rightTrim(flag);
    }

    /**
     * get 标志.
     * 
     * @return String 标志
     */
    public String getFlag() {
        return this.flag;
    }
    
}
