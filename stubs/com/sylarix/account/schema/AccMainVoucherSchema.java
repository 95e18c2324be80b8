// Stands in for the account system (voucher API): AccMainVoucherSchema.
package com.sylarix.account.schema;

import java.io.Serializable;

public class AccMainVoucherSchema implements Serializable {
    private String voucherDate = "";
    private String voucherNo = "";
    private String accBookCode = "";
    private String accBookType = "";
    private String approveDate = "";
    private String approverBranch = "";
    private String approverCode = "";
    private String auxNumber = "";
    private String branchCode = "";
    private String centerCode = "";
    private String errorReason = "";
    private String flag = "";
    private String geneBranch = "";
    private String geneCode = "";
    private String geneDate = "";
    private String generateWay = "";
    private String operatorBranch = "";
    private String operatorCode = "";
    private String treatyNo = "";
    private String voucherFlag = "";
    private String voucherType = "";
    private String yearMonth = "";

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getAccBookCode() {
        return accBookCode;
    }

    public void setAccBookCode(String accBookCode) {
        this.accBookCode = accBookCode;
    }

    public String getAccBookType() {
        return accBookType;
    }

    public void setAccBookType(String accBookType) {
        this.accBookType = accBookType;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    public String getApproverBranch() {
        return approverBranch;
    }

    public void setApproverBranch(String approverBranch) {
        this.approverBranch = approverBranch;
    }

    public String getApproverCode() {
        return approverCode;
    }

    public void setApproverCode(String approverCode) {
        this.approverCode = approverCode;
    }

    public String getAuxNumber() {
        return auxNumber;
    }

    public void setAuxNumber(String auxNumber) {
        this.auxNumber = auxNumber;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getCenterCode() {
        return centerCode;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getGeneBranch() {
        return geneBranch;
    }

    public void setGeneBranch(String geneBranch) {
        this.geneBranch = geneBranch;
    }

    public String getGeneCode() {
        return geneCode;
    }

    public void setGeneCode(String geneCode) {
        this.geneCode = geneCode;
    }

    public String getGeneDate() {
        return geneDate;
    }

    public void setGeneDate(String geneDate) {
        this.geneDate = geneDate;
    }

    public String getGenerateWay() {
        return generateWay;
    }

    public void setGenerateWay(String generateWay) {
        this.generateWay = generateWay;
    }

    public String getOperatorBranch() {
        return operatorBranch;
    }

    public void setOperatorBranch(String operatorBranch) {
        this.operatorBranch = operatorBranch;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getTreatyNo() {
        return treatyNo;
    }

    public void setTreatyNo(String treatyNo) {
        this.treatyNo = treatyNo;
    }

    public String getVoucherFlag() {
        return voucherFlag;
    }

    public void setVoucherFlag(String voucherFlag) {
        this.voucherFlag = voucherFlag;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
