/*
 * Carries twenty string values for one workflow step: the acting user and their organization,
 * business and policy numbers, the current node's type and status, and the next node's number and
 * name. It is a mutable bean with a no-argument constructor and one getter and setter per field.
 * Each field starts as an empty string, so a getter returns "" rather than null until its setter
 * runs. Setters store the argument as given, without checks, so passing null makes the matching
 * getter return null.
 */
package com.sylarix.reins.workflow.dto.domain;

public class XmlMessageDto {
	
	/**
	 * The "" default here holds for every field below, so callers can call equals or length on a
	 * value unless a setter has stored null.
	 */
	private String userCode = "";		//用户代码
	
	private String userName = "";		//用户姓名
	
	private String userComCode = "";	//用户所在管理机构

	private String businessNo = "";		//业务单号

	private String curNodeType = "";	// 机构节点类型
	
	private String comCode = "";		//机构代码
	
	private String riskCode = "";		//险种代码
	
	private String policyNo = "";		//保单号
	
	private String insuredName = "";	//被保人名称
	
	private String endFlag = "";		//保全标志
	
	/**
	 * The next node's number and its name at the next field are independent; setting one never
	 * updates the other, so callers must set both.
	 */
	private String nextBusinessNo = "";	//下一环节节点号
	
	private String nextBusinessName = "";//下一环节节点名称
	
	private String typeFlag = "";		//情况类型
	
	private String nodeStatus = "";		//节点状态
	
	private String keyOut = "";			//转交码
	
	private String nextNodeListType = "";//子任务要素选择
	
	/**
	 * Kept as free text rather than a boolean; the values meaning yes or no are decided by
	 * callers, not by this class.
	 */
	private String createFlag = "";		//是否创建保全PA_LGWORK
	
	private String repolicyNo = "";		//申请单号/更改单号

	private String modelNo = "";		//模板编号
	
	private String businessType = "";	//业务类型
	
	/**
	 * This is the only constructor and it sets nothing, so every field keeps its "" default until
	 * its setter is called.
	 */
	public XmlMessageDto() {
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserComCode() {
		return userComCode;
	}

	public void setUserComCode(String userComCode) {
		this.userComCode = userComCode;
	}

	public String getBusinessNo() {
		return businessNo;
	}

	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}

	public String getCurNodeType() {
		return curNodeType;
	}

	public void setCurNodeType(String curNodeType) {
		this.curNodeType = curNodeType;
	}

	public String getComCode() {
		return comCode;
	}

	public void setComCode(String comCode) {
		this.comCode = comCode;
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getEndFlag() {
		return endFlag;
	}

	public void setEndFlag(String endFlag) {
		this.endFlag = endFlag;
	}

	public String getNextBusinessNo() {
		return nextBusinessNo;
	}

	public void setNextBusinessNo(String nextBusinessNo) {
		this.nextBusinessNo = nextBusinessNo;
	}

	public String getTypeFlag() {
		return typeFlag;
	}

	public void setTypeFlag(String typeFlag) {
		this.typeFlag = typeFlag;
	}

	public String getNodeStatus() {
		return nodeStatus;
	}

	public void setNodeStatus(String nodeStatus) {
		this.nodeStatus = nodeStatus;
	}

	public String getKeyOut() {
		return keyOut;
	}

	public void setKeyOut(String keyOut) {
		this.keyOut = keyOut;
	}

	public String getNextNodeListType() {
		return nextNodeListType;
	}

	public void setNextNodeListType(String nextNodeListType) {
		this.nextNodeListType = nextNodeListType;
	}

	public String getCreateFlag() {
		return createFlag;
	}

	public void setCreateFlag(String createFlag) {
		this.createFlag = createFlag;
	}

	public String getRepolicyNo() {
		return repolicyNo;
	}

	public void setRepolicyNo(String repolicyNo) {
		this.repolicyNo = repolicyNo;
	}

	public String getModelNo() {
		return modelNo;
	}

	public void setModelNo(String modelNo) {
		this.modelNo = modelNo;
	}

	/**
	 * The accessor pair for the next node's name sits after the template number, not beside the
	 * next node's number; the order has no meaning.
	 */
	public String getNextBusinessName() {
		return nextBusinessName;
	}

	public void setNextBusinessName(String nextBusinessName) {
		this.nextBusinessName = nextBusinessName;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
}
