/*
 * Holds note data: certiNo, an int serialNo, verifierCode, a DateTime verifyDate, a String
 * verifyTime, verifyText and a flag. String setters store the result of StringUtils.rightTrim, and
 * other values are stored as given. Fields start from non-null defaults, and each setter touches
 * only its own field.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <b>PrpReinsNotion</b><br>
 * 新保单备注信息
 * 
 */
public class PrpReinsNotionDtoBase implements Serializable {

	private static final long serialVersionUID = 1L;

	private String certiNo="";

	/**
	 * serialNo is an int starting at 0, so a new instance reads back 0 until it is set.
	 */
	private int serialNo=0;

	private String verifierCode="";

	/**
	 * verifyDate and verifyTime are separate fields with no check between them; setting one leaves
	 * the other as it was, and setVerifyDate keeps the caller's DateTime object itself.
	 */
	private DateTime verifyDate=new DateTime();

	private String verifyTime="";

	private String verifyText="";

	private String flag="";

	//get、set函数

	public void setCertiNo(String certiNo)
	{
		this.certiNo = StringUtils.rightTrim(certiNo);

	}
	public String getCertiNo()
	{	return certiNo;}

	public void setSerialNo(int serialNo)
	{
		this.serialNo=serialNo;

	}
	public int getSerialNo()
	{	return serialNo;}

	public void setVerifierCode(String verifierCode)
	{
		this.verifierCode = StringUtils.rightTrim(verifierCode);

	}
	public String getVerifierCode()
	{	return verifierCode;}

	public void setVerifyDate(DateTime verifyDate)
	{
		this.verifyDate=verifyDate;

	}
	public DateTime getVerifyDate()
	{	return verifyDate;}

	public void setVerifyTime(String verifyTime)
	{
		this.verifyTime = StringUtils.rightTrim(verifyTime);

	}
	public String getVerifyTime()
	{	return verifyTime;}

	public void setVerifyText(String verifyText)
	{
		this.verifyText = StringUtils.rightTrim(verifyText);

	}
	public String getVerifyText()
	{	return verifyText;}

	public void setFlag(String flag)
	{
		this.flag = StringUtils.rightTrim(flag);

	}
	public String getFlag()
	{	return flag;}
}
