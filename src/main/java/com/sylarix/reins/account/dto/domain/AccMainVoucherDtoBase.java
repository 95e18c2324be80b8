/*
 * Serializable holder for one main voucher's header values, which
 * BLAccMainVoucherFacade.transAccMainVoucher reads field by field. String fields start as "",
 * DateTime fields as new DateTime objects and auxNumber as 0, so no getter of a new instance
 * returns null. Every string setter except setTreatyNo passes its argument through
 * StringUtils.rightTrim before storing it. The date and int setters store the value as given.
 */
package com.sylarix.reins.account.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class AccMainVoucherDtoBase implements Serializable {
        /**
         * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long
         * as the fields stay compatible.
         */
        private static final long serialVersionUID = 1L;


    public AccMainVoucherDtoBase() { 
    }

    
	//凭证类型
	private String voucherType = "";
	//凭证形成方式
	private String generateWay = "";
	//中心编码
	private String centerCode = "";
	//机构编码
	private String branchCode = "";
	//会计年月
	private String yearMonth = "";
	//凭证号
	private String voucherNo = "";
	//账簿类型
	private String accBookType = "";
	//账簿编码
	private String accBookCode = "";
	//凭证做帐日期
	private DateTime voucherDate = new DateTime();
	//附单据张数
	private int auxNumber = 0;
	//经办人机构
	private String operatorBranch = "";
	//经办人代码
	private String operatorCode = "";
	//审核人机构
	private String approverBranch = "";
	//审核人代码
	private String approverCode = "";
	//制单人机构
	private String geneBranch = "";
	//制单人代码
	private String geneCode = "";
	//审核日期
	private DateTime approveDate = new DateTime();
	//制单日期
	private DateTime geneDate = new DateTime();
	//凭证状态
	private String voucherFlag = "";
	//错误原因
	private String errorReason = "";
	//标志
	private String flag = "";
	//合同号
	private String treatyNo = "";
	//第三方凭证号
	private String thirdVoucher = "";


	
	public String getTreatyNo() {
		return treatyNo;
	}
	/**
	 * Stores the contract number exactly as passed, without the rightTrim step the other string
	 * setters apply, so a null argument stays null.
	 */
	public void setTreatyNo(String treatyNo) {
		this.treatyNo = treatyNo;
	}
	public void setVoucherType(String voucherType) {
		// rightTrim runs on every store, so the value read back can differ from the argument; what
		// it returns for null depends on StringUtils.
		this.voucherType = StringUtils.rightTrim(voucherType);
	}
	public String getVoucherType() {
		return voucherType;
	}
	public void setGenerateWay(String generateWay) {
		this.generateWay = StringUtils.rightTrim(generateWay);
	}
	public String getGenerateWay() {
		return generateWay;
	}
	public void setCenterCode(String centerCode) {
		this.centerCode = StringUtils.rightTrim(centerCode);
	}
	public String getCenterCode() {
		return centerCode;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = StringUtils.rightTrim(branchCode);
	}
	public String getBranchCode() {
		return branchCode;
	}
	public void setYearMonth(String yearMonth) {
		this.yearMonth = StringUtils.rightTrim(yearMonth);
	}
	public String getYearMonth() {
		return yearMonth;
	}
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = StringUtils.rightTrim(voucherNo);
	}
	public String getVoucherNo() {
		return voucherNo;
	}
	public void setAccBookType(String accBookType) {
		this.accBookType = StringUtils.rightTrim(accBookType);
	}
	public String getAccBookType() {
		return accBookType;
	}
	public void setAccBookCode(String accBookCode) {
		this.accBookCode = StringUtils.rightTrim(accBookCode);
	}
	public String getAccBookCode() {
		return accBookCode;
	}
	/**
	 * Keeps the caller's DateTime reference with no trimming; passing null replaces the default
	 * object with null.
	 */
	public void setVoucherDate(DateTime voucherDate) {
		this.voucherDate = voucherDate;
	}
	public DateTime getVoucherDate() {
		return voucherDate;
	}
	/**
	 * No range check is made, so any int is stored; transAccMainVoucher later writes it as text,
	 * for example 2 as "2".
	 */
	public void setAuxNumber(int auxNumber) {
		this.auxNumber = auxNumber;
	}
	public int getAuxNumber() {
		return auxNumber;
	}
	public void setOperatorBranch(String operatorBranch) {
		this.operatorBranch = StringUtils.rightTrim(operatorBranch);
	}
	public String getOperatorBranch() {
		return operatorBranch;
	}
	public void setOperatorCode(String operatorCode) {
		this.operatorCode = StringUtils.rightTrim(operatorCode);
	}
	public String getOperatorCode() {
		return operatorCode;
	}
	public void setApproverBranch(String approverBranch) {
		this.approverBranch = StringUtils.rightTrim(approverBranch);
	}
	public String getApproverBranch() {
		return approverBranch;
	}
	public void setApproverCode(String approverCode) {
		this.approverCode = StringUtils.rightTrim(approverCode);
	}
	public String getApproverCode() {
		return approverCode;
	}
	public void setGeneBranch(String geneBranch) {
		this.geneBranch = StringUtils.rightTrim(geneBranch);
	}
	public String getGeneBranch() {
		return geneBranch;
	}
	public void setGeneCode(String geneCode) {
		this.geneCode = StringUtils.rightTrim(geneCode);
	}
	public String getGeneCode() {
		return geneCode;
	}
	/**
	 * Like setVoucherDate, this stores the reference as passed; transAccMainVoucher writes
	 * approveDate, geneDate and voucherDate to the schema through string concatenation.
	 */
	public void setApproveDate(DateTime approveDate) {
		this.approveDate = approveDate;
	}
	public DateTime getApproveDate() {
		return approveDate;
	}
	public void setGeneDate(DateTime geneDate) {
		this.geneDate = geneDate;
	}
	public DateTime getGeneDate() {
		return geneDate;
	}
	public void setVoucherFlag(String voucherFlag) {
		this.voucherFlag = StringUtils.rightTrim(voucherFlag);
	}
	public String getVoucherFlag() {
		return voucherFlag;
	}
	public void setErrorReason(String errorReason) {
		this.errorReason = StringUtils.rightTrim(errorReason);
	}
	public String getErrorReason() {
		return errorReason;
	}
	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}
	public String getFlag() {
		return flag;
	}
	/**
	 * thirdVoucher, like treatyNo, is held here but transAccMainVoucher does not copy it into the
	 * schema.
	 */
	public void setThirdVoucher(String thirdVoucher) {
		this.thirdVoucher = StringUtils.rightTrim(thirdVoucher);
	}
	public String getThirdVoucher() {
		return thirdVoucher;
	}
}
