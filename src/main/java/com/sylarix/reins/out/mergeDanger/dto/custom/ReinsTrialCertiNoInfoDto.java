/*
 * Serializable carrier pairing one policy's identifiers with two collections for the same danger
 * line under the contract: the current audit state and the state before audit. Setters store
 * values exactly as given, without the right-trim that the domain DTO setters apply.
 */
package com.sylarix.reins.out.mergeDanger.dto.custom;

import java.io.Serializable;
import java.util.Collection;

public class ReinsTrialCertiNoInfoDto   implements Serializable{
	private String unitCertiNo = "";//合并险种统一保单号

	private String certiNo = "";//原保单号

	private String certiDesc = "";

	private String enterFlag = "";//结算标志

	private String certiType = "";//保单类型

	/**
	 * Defaults to 0, so an unset value cannot be told apart from a danger number that really is 0.
	 */
	private int dangerNo = 0;//风险编号

	private String dangerDesc = "";//风险描述

	/**
	 * Starts null, unlike the string fields, which start empty, so readers must check it before
	 * iterating; the setter keeps the caller's collection itself.
	 */
	private Collection collection = null;//本合同下该险种集合（这是当前审核信息）

	/**
	 * Also null until set, and held apart from collection so the pre-audit state and the current
	 * state can each be read on their own.
	 */
	private Collection collectionPre = null;//本合同下该险种集合（这是审核前信息）

	public Collection getCollection() {
		return collection;
	}

	public void setCollection(Collection collection) {
		this.collection = collection;
	}

	public String getCertiNo() {
		return certiNo;
	}

	public void setCertiNo(String certiNo) {
		this.certiNo = certiNo;
	}

	public String getCertiDesc() {
		return certiDesc;
	}

	public void setCertiDesc(String certiDesc) {
		this.certiDesc = certiDesc;
	}

	public String getEnterFlag() {
		return enterFlag;
	}

	public void setEnterFlag(String enterFlag) {
		this.enterFlag = enterFlag;
	}

	public String getCertiType() {
		return certiType;
	}

	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}

	public String getUnitCertiNo() {
		return unitCertiNo;
	}

	public void setUnitCertiNo(String unitCertiNo) {
		this.unitCertiNo = unitCertiNo;
	}

	public int getDangerNo() {
		return dangerNo;
	}

	public void setDangerNo(int dangerNo) {
		this.dangerNo = dangerNo;
	}

	public String getDangerDesc() {
		return dangerDesc;
	}

	public void setDangerDesc(String dangerDesc) {
		this.dangerDesc = dangerDesc;
	}

	public Collection getCollectionPre() {
		return collectionPre;
	}

	public void setCollectionPre(Collection collectionPre) {
		this.collectionPre = collectionPre;
	}
}
