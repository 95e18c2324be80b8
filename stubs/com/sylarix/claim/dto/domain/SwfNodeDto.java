// Stands in for the claim system: SwfNodeDto.
package com.sylarix.claim.dto.domain;

import java.io.Serializable;

public class SwfNodeDto implements Serializable {
    private String deptName = "";
    private String endFlag = "";
    private String flag = "";
    private String handleDept = "";
    private String handlerCode = "";
    private String handlerName = "";
    private String nodeName = "";
    private int nodeNo;
    private String nodeType = "";
    private int taskNo;
    private String taskType = "";
    private int timeLimit;
    private String typeFlag = "";
    private String businessNo = "";
    private String exigenceGree = "";
    private String handlerRange = "";
    private String keyIn = "";
    private String policyNo = "";
    private String riskCode = "";
    private int scheduleID;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getEndFlag() {
        return endFlag;
    }

    public void setEndFlag(String endFlag) {
        this.endFlag = endFlag;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getHandleDept() {
        return handleDept;
    }

    public void setHandleDept(String handleDept) {
        this.handleDept = handleDept;
    }

    public String getHandlerCode() {
        return handlerCode;
    }

    public void setHandlerCode(String handlerCode) {
        this.handlerCode = handlerCode;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public int getNodeNo() {
        return nodeNo;
    }

    public void setNodeNo(int nodeNo) {
        this.nodeNo = nodeNo;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public int getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(int taskNo) {
        this.taskNo = taskNo;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public void setTypeFlag(String typeFlag) {
        this.typeFlag = typeFlag;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getExigenceGree() {
        return exigenceGree;
    }

    public void setExigenceGree(String exigenceGree) {
        this.exigenceGree = exigenceGree;
    }

    public String getHandlerRange() {
        return handlerRange;
    }

    public void setHandlerRange(String handlerRange) {
        this.handlerRange = handlerRange;
    }

    public String getKeyIn() {
        return keyIn;
    }

    public void setKeyIn(String keyIn) {
        this.keyIn = keyIn;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public int getScheduleID() {
        return scheduleID;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }
}
