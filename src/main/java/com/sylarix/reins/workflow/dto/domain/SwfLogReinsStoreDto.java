package com.sylarix.reins.workflow.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * SwfLogReinsStore 再保工作流已结束流程的节点日志
 */
public class SwfLogReinsStoreDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 流程编号 */
    private String flowID = "";
    /** 日志编号 */
    private int logNo = 0;
    /** 模板编号 */
    private int modelNo = 0;
    /** 节点编号 */
    private int nodeNo = 0;
    /** 节点名称 */
    private String nodeName = "";
    /** 业务号 */
    private String businessNo = "";
    /** 处理部门 */
    private String handleDept = "";
    /** 处理人代码 */
    private String handlerCode = "";
    /** 处理人名称 */
    private String handlerName = "";
    /** 流入时间 */
    private String flowInTime = "";
    /** 时限 */
    private int timeLimit = 0;
    /** 处理时间 */
    private String handleTime = "";
    /** 提交时间 */
    private String submitTime = "";
    /** 节点状态 */
    private String nodeStatus = "";
    /** 流程状态 */
    private String flowStatus = "";
    /** 包编号 */
    private String packageID = "";
    /** 标志 */
    private String flag = "";
    /** 任务编号 */
    private int taskNo = 0;
    /** 任务类型 */
    private String taskType = "";
    /** 节点类型 */
    private String nodeType = "";
    /** 标题 */
    private String titleStr = "";
    /** 业务类型 */
    private String businessType = "";
    /** 险种代码 */
    private String riskCode = "";
    /** 上一环节业务号 */
    private String keyIn = "";
    /** 关联编号 */
    private String keyOut = "";
    /** 部门名称 */
    private String deptName = "";
    /** 主流程编号 */
    private String mainFlowID = "";
    /** 子流程编号 */
    private String subFlowID = "";
    /** 横坐标 */
    private int posX = 0;
    /** 纵坐标 */
    private int posY = 0;
    /** 结束标志 */
    private String endFlag = "";
    /** 上一处理人代码 */
    private String beforeHandlerCode = "";
    /** 上一处理人名称 */
    private String beforeHandlerName = "";
    /** 保单号 */
    private String policyNo = "";
    /** 种类标识 */
    private String typeFlag = "";
    /** 机构代码 */
    private String comCode = "";
    /** 调度编号 */
    private int scheduleID = 0;
    /** 处理范围 */
    private String handlerRange = "";
    /** 紧急程度 */
    private String exigenceGree = "";
    /** 被保险人名称 */
    private String insuredName = "";
    /** 分保单号 */
    private String repolicyNo = "";
    /** 业务名称 */
    private String businessName = "";

    public void setFlowID(String flowID) {
        this.flowID = StringUtils.rightTrim(flowID);
    }

    public String getFlowID() {
        return flowID;
    }

    public void setLogNo(int logNo) {
        this.logNo = logNo;
    }

    public int getLogNo() {
        return logNo;
    }

    public void setModelNo(int modelNo) {
        this.modelNo = modelNo;
    }

    public int getModelNo() {
        return modelNo;
    }

    public void setNodeNo(int nodeNo) {
        this.nodeNo = nodeNo;
    }

    public int getNodeNo() {
        return nodeNo;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = StringUtils.rightTrim(nodeName);
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = StringUtils.rightTrim(businessNo);
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setHandleDept(String handleDept) {
        this.handleDept = StringUtils.rightTrim(handleDept);
    }

    public String getHandleDept() {
        return handleDept;
    }

    public void setHandlerCode(String handlerCode) {
        this.handlerCode = StringUtils.rightTrim(handlerCode);
    }

    public String getHandlerCode() {
        return handlerCode;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = StringUtils.rightTrim(handlerName);
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setFlowInTime(String flowInTime) {
        this.flowInTime = StringUtils.rightTrim(flowInTime);
    }

    public String getFlowInTime() {
        return flowInTime;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = StringUtils.rightTrim(handleTime);
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = StringUtils.rightTrim(submitTime);
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setNodeStatus(String nodeStatus) {
        this.nodeStatus = StringUtils.rightTrim(nodeStatus);
    }

    public String getNodeStatus() {
        return nodeStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = StringUtils.rightTrim(flowStatus);
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setPackageID(String packageID) {
        this.packageID = StringUtils.rightTrim(packageID);
    }

    public String getPackageID() {
        return packageID;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }

    public void setTaskNo(int taskNo) {
        this.taskNo = taskNo;
    }

    public int getTaskNo() {
        return taskNo;
    }

    public void setTaskType(String taskType) {
        this.taskType = StringUtils.rightTrim(taskType);
    }

    public String getTaskType() {
        return taskType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = StringUtils.rightTrim(nodeType);
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = StringUtils.rightTrim(titleStr);
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setBusinessType(String businessType) {
        this.businessType = StringUtils.rightTrim(businessType);
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setKeyIn(String keyIn) {
        this.keyIn = StringUtils.rightTrim(keyIn);
    }

    public String getKeyIn() {
        return keyIn;
    }

    public void setKeyOut(String keyOut) {
        this.keyOut = StringUtils.rightTrim(keyOut);
    }

    public String getKeyOut() {
        return keyOut;
    }

    public void setDeptName(String deptName) {
        this.deptName = StringUtils.rightTrim(deptName);
    }

    public String getDeptName() {
        return deptName;
    }

    public void setMainFlowID(String mainFlowID) {
        this.mainFlowID = StringUtils.rightTrim(mainFlowID);
    }

    public String getMainFlowID() {
        return mainFlowID;
    }

    public void setSubFlowID(String subFlowID) {
        this.subFlowID = StringUtils.rightTrim(subFlowID);
    }

    public String getSubFlowID() {
        return subFlowID;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public int getPosX() {
        return posX;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public int getPosY() {
        return posY;
    }

    public void setEndFlag(String endFlag) {
        this.endFlag = StringUtils.rightTrim(endFlag);
    }

    public String getEndFlag() {
        return endFlag;
    }

    public void setBeforeHandlerCode(String beforeHandlerCode) {
        this.beforeHandlerCode = StringUtils.rightTrim(beforeHandlerCode);
    }

    public String getBeforeHandlerCode() {
        return beforeHandlerCode;
    }

    public void setBeforeHandlerName(String beforeHandlerName) {
        this.beforeHandlerName = StringUtils.rightTrim(beforeHandlerName);
    }

    public String getBeforeHandlerName() {
        return beforeHandlerName;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setTypeFlag(String typeFlag) {
        this.typeFlag = StringUtils.rightTrim(typeFlag);
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    public String getComCode() {
        return comCode;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }

    public int getScheduleID() {
        return scheduleID;
    }

    public void setHandlerRange(String handlerRange) {
        this.handlerRange = StringUtils.rightTrim(handlerRange);
    }

    public String getHandlerRange() {
        return handlerRange;
    }

    public void setExigenceGree(String exigenceGree) {
        this.exigenceGree = StringUtils.rightTrim(exigenceGree);
    }

    public String getExigenceGree() {
        return exigenceGree;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = StringUtils.rightTrim(insuredName);
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setRepolicyNo(String repolicyNo) {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    public String getRepolicyNo() {
        return repolicyNo;
    }

    public void setBusinessName(String businessName) {
        this.businessName = StringUtils.rightTrim(businessName);
    }

    public String getBusinessName() {
        return businessName;
    }
}
