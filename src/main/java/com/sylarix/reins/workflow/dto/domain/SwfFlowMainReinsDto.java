/*
 * Holds one row of the SwfFlowMainReins table for DBSwfFlowMainReinsBase, which fills it in
 * generateDto and reads it back through the getters in insert and update. String fields start as
 * "" and every String setter stores its argument as StringUtils.rightTrim returns it. The two
 * DateTime fields start as a new DateTime() and the model number starts at 0, so a freshly built
 * instance already carries a value for every column.
 */
package com.sylarix.reins.workflow.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * SwfFlowMainReins 再保工作流主表
 */
public class SwfFlowMainReinsDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 流程编号 */
    private String flowID = "";
    /** 流程名称 */
    private String flowName = "";
    /** 流程状态(1 处理中, 0 已结束) */
    private String flowStatus = "";
    /** 保单号 */
    private String policyNo = "";
    /** 创建日期 */
    private DateTime creatDate = new DateTime();
    /** 结束日期 */
    private DateTime closeDate = new DateTime();
    /** 模板编号 */
    private int modelNo = 0;
    /** 标志 */
    private String flag = "";

    public void setFlowID(String flowID) {
        this.flowID = StringUtils.rightTrim(flowID);
    }

    public String getFlowID() {
        return flowID;
    }

    public void setFlowName(String flowName) {
        this.flowName = StringUtils.rightTrim(flowName);
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = StringUtils.rightTrim(flowStatus);
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return policyNo;
    }

    /**
     * Stores the reference exactly as given, with no trimming or copying, so passing null replaces
     * the new DateTime() default and that null then reaches insert and update unchanged;
     * setCloseDate below behaves the same way.
     */
    public void setCreatDate(DateTime creatDate) {
        this.creatDate = creatDate;
    }

    public DateTime getCreatDate() {
        return creatDate;
    }

    public void setCloseDate(DateTime closeDate) {
        this.closeDate = closeDate;
    }

    public DateTime getCloseDate() {
        return closeDate;
    }

    public void setModelNo(int modelNo) {
        this.modelNo = modelNo;
    }

    public int getModelNo() {
        return modelNo;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }
}
