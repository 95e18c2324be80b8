/*
 * Holds one article record of seven string fields. Each setter stores the value returned by
 * StringUtils.rightTrim, and each getter returns the stored value unchanged. No serialVersionUID
 * is declared, so Java derives one from the class shape, and changing the members changes it.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpDArticleDtoBase implements Serializable {

	/**
	 * USAGE:
	 * 1.new
	 * 2.assign values:use set<FieldName>(<value>) 
	 * 3.get values:use get<FieldName>()
	 */
	private String accYear="";
	/**
	 * Like accYear above, every field starts as an empty string, so an object whose setters have
	 * not run returns "" instead of null.
	 */
	private String optType="";
	private String accType="";
	private String itemCode="";
	private String articleCode="";
	private String operatorCode="";
	private String operateDTime="";
	
	public void setAccYear(String arg){
		accYear=StringUtils.rightTrim(arg);
	}
	public String getAccYear(){
		return accYear;
	}
	
	public void setOptType(String arg){
		optType=StringUtils.rightTrim(arg);
	}
	public String getOptType(){
		return optType;
	}
	
	public void setAccType(String arg){
		accType=StringUtils.rightTrim(arg);
	}
	public String getAccType(){
		return accType;
	}
	
	public void setItemCode(String arg){
		itemCode=StringUtils.rightTrim(arg);
	}
	public String getItemCode(){
		return itemCode;
	}
	
	public void setArticleCode(String arg){
		articleCode=StringUtils.rightTrim(arg);
	}
	public String getArticleCode(){
		return articleCode;
	}
	
	public void setOperatorCode(String arg){
		operatorCode=StringUtils.rightTrim(arg);
	}
	public String getOperatorCode(){
		return operatorCode;
	}
	
	public void setOperateDTime(String arg){
		operateDTime=StringUtils.rightTrim(arg);
	}
	public String getOperateDTime(){
		return operateDTime;
	}
}
