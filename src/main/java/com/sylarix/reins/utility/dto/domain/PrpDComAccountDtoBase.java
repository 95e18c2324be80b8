/*
 * Holds one company account record of eight string fields with paired getters and setters. Each
 * setter stores the value returned by StringUtils.rightTrim. Each field starts as an empty string,
 * so an object whose setters have not run returns "" rather than null. Seven of its members share
 * names with members of PrpDAccountDtoBase, but the two classes share no supertype besides
 * Serializable, so neither can be passed where the other is expected.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpDComAccountDtoBase implements Serializable {
	
	private String comCode="";
	private String accountName="";
	private String addr="";
	private String bank="";
	private String currency="";
	private String accounts="";
	private String validStatus="";
	private String flag="";
	
	
	public void setComCode(String arg){
		comCode=StringUtils.rightTrim(arg);
	}
	
	public String getComCode(){
		return comCode;
	}

	public void setAccountName(String arg){
		accountName=StringUtils.rightTrim(arg);
	}
	
	public String getAccountName(){
		return accountName;
	}
	
	public void setAddr(String arg){
		addr=StringUtils.rightTrim(arg);
	}
	
	public String getAddr(){
		return addr;
	}
	
	public void setBank(String arg){
		bank=StringUtils.rightTrim(arg);
	}
	
	public String getBank(){
		return bank;
	}
	
	public void setCurrency(String arg){
		currency=StringUtils.rightTrim(arg);
	}
	
	public String getCurrency(){
		return currency;
	}
	
	public void setAccounts(String arg){
		accounts=StringUtils.rightTrim(arg);
	}
	
	public String getAccounts(){
		return accounts;
	}
	
	public void setValidStatus(String arg){
		validStatus=StringUtils.rightTrim(arg);
	}
	
	public String getValidStatus(){
		return validStatus;
	}
	
	public void setFlag(String arg){
		flag=StringUtils.rightTrim(arg);
	}
	
	public String getFlag(){
		return flag;
	}
}
