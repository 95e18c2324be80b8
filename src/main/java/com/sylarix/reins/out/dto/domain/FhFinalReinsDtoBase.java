package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Pairs an inward reinsurer (reinsCode, reinsName, shareRate) with an outward one (fReinsCode,
 * fReinsName, fShareRate) under one treaty, plus a count and two flags.
 */
public class FhFinalReinsDtoBase implements Serializable {

	private static final long serialVersionUID =  FhFinalReinsDtoBase.class.getName().hashCode();
	
	private String  treatyNo		="" ;/*合同编号*/
	private String  reinsCode		="" ;/*分入再保代码*/
	private String  reinsName		="" ;/*分入再保名称*/
	private String  fReinsCode		="" ;/*分出再保代码*/
	private String  fReinsName		="" ;/*分出再保名称*/
	/**
	 * shareRate and fShareRate are independent doubles. Nothing here bounds them or relates one to
	 * the other.
	 */
	private double  shareRate		=0 ;/*再保比例*/
	private String  flag			="" ;/*标志*/
	private double  fShareRate		=0 ;/*分出再保比例*/
	private int fCount				=0;/*统计数量*/
	private String cflag			="";//循环点标志
	private String withholdflag		="";//代保分标志
	
	/**
	 * By JavaBeans naming, this accessor pair forms the property "FCount", not "fCount". The same
	 * holds for "FReinsCode", "FReinsName" and "FShareRate", so reflection-based copying must use
	 * those spellings.
	 */
	public int getFCount() {
		return fCount;
	}
	public void setFCount(int count) {
		fCount = count;
	}
	public FhFinalReinsDtoBase() {
	}
	
	/**合同编号*/
	public void setTreatyNo(String aTreatyNo) {
	    treatyNo = StringUtils.rightTrim(aTreatyNo);
	}
	
	/**
	* 取得字段treatyNo值
	* @return String
	*/
	public String getTreatyNo() {
	    return treatyNo;
	}
	
	/**分入再保代码*/
	/**
	 * 设置字段属性值 分入再保代码
	 * 
	 * @param aReinsCode
	 *            String
	 */
	public void setReinsCode(String aReinsCode) {
		reinsCode = StringUtils.rightTrim(aReinsCode);
	}

	/**
	 * 取得字段reinsCode值
	 * 
	 * @return String
	 */
	public String getReinsCode() {
		return reinsCode;
	}
	/**分入再保名称*/
	/**
	 * 设置字段属性值 分入再保名称
	 * 
	 * @param aReinsName
	 *            String
	 */
	public void setReinsName(String aReinsName) {
		reinsName = StringUtils.rightTrim(aReinsName);
	}

	/**
	 * 取得字段reinsName值
	 * 
	 * @return String
	 */
	public String getReinsName() {
		return reinsName;
	}
	/**分出再保代码*/
	/**
	 * 设置字段属性值 分出再保代码
	 * 
	 * @param aFReinsCode
	 *            String
	 */
	public void setFReinsCode(String aFReinsCode) {
		fReinsCode = StringUtils.rightTrim(aFReinsCode);
	}

	/**
	 * 取得字段fReinsCode值
	 * 
	 * @return String
	 */
	public String getFReinsCode() {
		return fReinsCode;
	}
	/**分出再保名称*/
	/**
	 * 设置字段属性值 分出再保名称
	 * 
	 * @param aFReinsName
	 *            String
	 */
	public void setFReinsName(String aFReinsName) {
		fReinsName = StringUtils.rightTrim(aFReinsName);
	}

	/**
	 * 取得字段fReinsName值
	 * 
	 * @return String
	 */
	public String getFReinsName() {
		return fReinsName;
	}
	
	/**比例*/
	/**
	 * 设置字段属性值
	 * 
	 * @param aShareRate
	 *            double
	 */
	public void setShareRate(double aShareRate) {
		shareRate = aShareRate;
	}

	/**
	 * 取得字段shareRate值
	 * 
	 * @return double
	 */
	public double getShareRate() {
		return shareRate;
	}
	/**标志*/
	/**
	 * 设置字段属性值 标志
	 * 
	 * @param aFlag
	 *            String
	 */
	public void setFlag(String aFlag) {
		flag = StringUtils.rightTrim(aFlag);
	}

	/**
	 * 取得字段flag值
	 * 
	 * @return String
	 */
	public String getFlag() {
		return flag;
	}
	
	public double getFShareRate() {
		return fShareRate;
	}
	/**
	 * The parameter is named shareRate, but it writes fShareRate. The shareRate field is written
	 * only by setShareRate.
	 */
	public void setFShareRate(double shareRate) {
		fShareRate = shareRate;
	}

	public String getCflag() {
		return cflag;
	}

	/**
	 * cflag and withholdflag are stored exactly as passed, without rightTrim, so a null argument
	 * is kept as null.
	 */
	public void setCflag(String cflag) {
		this.cflag = cflag;
	}
	public String getWithholdflag() {
		return withholdflag;
	}

	public void setWithholdflag(String withholdflag) {
		this.withholdflag = withholdflag;
	}
}
