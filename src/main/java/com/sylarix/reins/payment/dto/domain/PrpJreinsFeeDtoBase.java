package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: 费用业务DTO类</p>
 * <p>Description: DTO类主要是持久化实体类对应的数据库表字段</p>
 * <p>Table fields: </p>
 * <p>字段列表如下：</p>
 * <p>FIELD NAME FIELD TYPE DESCRIPTION</p>
 * <p>------------- ---------- ----------------</p>
 * <p>ACC_NO CHAR(16) 会计凭证号</p>
 * <p>PAY_ACC_NO CHAR(16) 计提会计凭证号</p>
 * <p>PAY_NO INT 明细序号</p>
 * <p>OPT_TYPE CHAR(1) 业务类型</p>
 * <p>ACC_TYPE CHAR(1) 会计类型：A-摊回, B-赔款 C-追偿款, D-摊回费用</p>
 * <p>ACC_KIND CHAR(1) 追偿款补差标志</p>
 * <p>COM_CODE CHAR(8) 机构代码</p>
 * <p>TREATY_TYPE CHAR(1) 合约类型</p>
 * <p>TREATY_NO CHAR(22) 合约号(或临分保单号)</p>
 * <p>SECTION_NO CHAR(3) 层次号</p>
 * <p>TREATY_NAME CHAR(140) 合约名称</p>
 * <p>ACC_PERIOD CHAR(1) 核算标志</p>
 * <p>REINS_TYPE CHAR(1) 再保公司类别</p>
 * <p>REINS_CODE CHAR(8) 再保公司代码</p>
 * <p>REINS_NAME CHAR(80) 再保公司名称</p>
 * <p>UW_YEAR CHAR(4) 业务来源年度</p>
 * <p>CLASS_CODE CHAR(2) 险别代码</p>
 * <p>RISK_CODE CHAR(4) 险种代码</p>
 * <p>CURRENCY CHAR(3) 币种代码</p>
 * <p>PLAN_FEE DECIMAL(1) 计提费用</p>
 * <p>REMARK CHAR(80) 备注</p>
 * <p>SEPE_FLAG CHAR(1) 单独记账处理标志 1-单记 2-双记</p>
 * <p>MAKE_COM_CODE CHAR(12) 制单机构</p>
 * <p>ACC_DATE DATETIME(8) 会计日期</p>
 * <p>CREATER_CODE CHAR(10) 制单人代码</p>
 * <p>CREATE_DATE DATETIME(8) 制单日期</p>
 * <p>BELONG_TYPE CHAR(1) 考核数据类型</p>
 * <p>CENTER_CODE CHAR(8) 中心机构地址</p>
 * <p>BRANCH_CODE CHAR(8) 分支机构代码</p>
 * <p>ACC_BOOK_TYPE CHAR(1) 账簿类型</p>
 * <p>ACC_BOOK_CODE CHAR(4) 子账簿代码</p>
 * <p>YEAR_MONTH CHAR(4) 发生期间</p>
 * <p>VOUCHER_NO CHAR(16) voucher_no</p>
 * <p>EXCHANGE_RATE DECIMAL(10,6) 汇率</p>
 * <p>PLAN_FEE_CNY DECIMAL(16,2) 计提费用（人民币）</p>
 * <p>PAYREF_FEE DECIMAL(16,2) 实际入账费用</p>
 * <p>REAL_PAYREF_FEE DECIMAL(16,2) 实际入账费用</p>
 * <p>FLAG CHAR(1) 冲回记录标志位</p>
 * <p>FReInsCode CHAR(8) 分合同分保公司代码</p>
 * <p>FReInsName CHAR(8) 分合同分保公司名称</p>
 * 
 */
public class PrpJreinsFeeDtoBase implements Serializable {
	/**
	 * Fixed at 1L, unlike the sibling DTOs that hash their class name, so a rename keeps old
	 * serialized data readable. Incompatible field changes must then be handled by hand, since the
	 * UID will not flag them.
	 */
	private static final long serialVersionUID = 1L;

	/** 会计凭证号, 初始默认值：""  */
	private String accNo = "";
	/** 计提会计凭证号, 初始默认值：""  */
	private String payAccNo = "";
	/** 明细序号, 初始默认值：0  */
	private int payNo = 0;
	/** 业务类型, 初始默认值：""  */
	private String optType = "";
	/** 会计类型：A-摊回, B-赔款 C-追偿款, D-摊回费用, 初始默认值：""  */
	private String accType = "";
	/** 追偿款补差标志, 初始默认值：""  */
	private String accKind = "";
	/** 机构代码, 初始默认值：""  */
	private String comCode = "";
	/** 合约类型, 初始默认值：""  */
	private String treatyType = "";
	/** 合约号(或临分保单号), 初始默认值：""  */
	private String treatyNo = "";
	/** 层次号, 初始默认值：""  */
	private String sectionNo = "";
	/** 合约名称, 初始默认值：""  */
	private String treatyName = "";
	/** 核算标志, 初始默认值：""  */
	private String accPeriod = "";
	/** 再保公司类别, 初始默认值：""  */
	private String reinsType = "";
	/** 再保公司代码, 初始默认值：""  */
	private String reinsCode = "";
	/** 再保公司名称, 初始默认值：""  */
	private String reinsName = "";
	/** 业务来源年度, 初始默认值：""  */
	private String uwYear = "";
	/** 险别代码, 初始默认值：""  */
	private String classCode = "";
	/** 险种代码, 初始默认值：""  */
	private String riskCode = "";
	/** 币种代码, 初始默认值：""  */
	private String currency1 = "";
	/** 计提费用, 初始默认值：0.0  */
	private double planFee = 0.0;
	/** 备注, 初始默认值：""  */
	private String remark = "";
	/** 单独记账处理标志 1-单记 2-双记, 初始默认值：""  */
	private String sepeFlag = "";
	/** 制单机构, 初始默认值：""  */
	private String makeComCode = "";
	/** 会计日期, 初始默认值：new DateTime()  */
	private DateTime accDate = new DateTime();
	/** 制单人代码, 初始默认值：""  */
	private String createrCode = "";
	/** 制单日期, 初始默认值：new DateTime()  */
	private DateTime createDate = new DateTime();
	/** 考核数据类型, 初始默认值：""  */
	private String belongType = "";
	/** 中心机构地址, 初始默认值：""  */
	private String centerCode = "";
	/** 分支机构代码, 初始默认值：""  */
	private String branchCode = "";
	/** 账簿类型, 初始默认值：""  */
	private String accBookType = "";
	/** 子账簿代码, 初始默认值：""  */
	private String accBookCode = "";
	/** 发生期间, 初始默认值：""  */
	private String yearMonth = "";
	/** voucher_no, 初始默认值：""  */
	private String voucherNo = "";
	/** 汇率, 初始默认值：0.0  */
	private double exchangeRate = 0.0;
	/** 计提费用（人民币）, 初始默认值：0.0  */
	private double planFeeCNY = 0.0;
	/** 实际入账费用, 初始默认值：0.0  */
	private double payRefFee = 0.0;
	/** 实际入账费用, 初始默认值：0.0  */
	private double realPayRefFee = 0.0;
	/** 冲回记录标志位, 初始默认值：""  */
	private String flag = "";
	/** 分合同分保公司代码, 初始默认值：""  */
	private String fReinsCode = "";
	/** 分合同分保公司名称, 初始默认值：""  */
	private String fReinsName = "";

	/**
	 * Each instance gets its own new DateTime for accDate and createDate. Every other field starts
	 * at "" or 0, so none is null after construction.
	 */
	public PrpJreinsFeeDtoBase() {
	}

	/**
	 * 设置 会计凭证号
	 * 
	 * @param accNo
	 */
	public void setAccNo(String accNo) {
		// String setters run the value through StringUtils.rightTrim. The int, double and DateTime
		// setters, and the FReins setters at the end, store their argument as given.
		this.accNo = StringUtils.rightTrim(accNo);
	}

	/**
	 * 获取 会计凭证号
	 * 
	 * @return * 会计凭证号
	 */
	public String getAccNo() {
		return this.accNo;
	}

	/**
	 * 设置 计提会计凭证号
	 * 
	 * @param payAccNo
	 */
	public void setPayAccNo(String payAccNo) {
		this.payAccNo = StringUtils.rightTrim(payAccNo);
	}

	/**
	 * 获取 计提会计凭证号
	 * 
	 * @return * 计提会计凭证号
	 */
	public String getPayAccNo() {
		return this.payAccNo;
	}

	/**
	 * 设置 明细序号
	 * 
	 * @param payNo
	 */
	public void setPayNo(int payNo) {
		// payNo is a plain int, so 0 is both the default and a storable value and cannot mark "not
		// set".
		this.payNo = payNo;
	}

	/**
	 * 获取 明细序号
	 * 
	 * @return * 明细序号
	 */
	public int getPayNo() {
		return this.payNo;
	}

	/**
	 * 设置 业务类型
	 * 
	 * @param optType
	 */
	public void setOptType(String optType) {
		this.optType = StringUtils.rightTrim(optType);
	}

	/**
	 * 获取 业务类型
	 * 
	 * @return * 业务类型
	 */
	public String getOptType() {
		return this.optType;
	}

	/**
	 * 设置 会计类型：A-摊回, B-赔款 C-追偿款, D-摊回费用
	 * 
	 * @param accType
	 */
	public void setAccType(String accType) {
		// The listed codes are A, B, C and D. Nothing here checks the value, so any string,
		// including "", is kept.
		this.accType = StringUtils.rightTrim(accType);
	}

	/**
	 * 获取 会计类型：A-摊回, B-赔款 C-追偿款, D-摊回费用
	 * 
	 * @return * 会计类型：A-摊回, B-赔款 C-追偿款, D-摊回费用
	 */
	public String getAccType() {
		return this.accType;
	}

	/**
	 * 设置 追偿款补差标志
	 * 
	 * @param accKind
	 */
	public void setAccKind(String accKind) {
		this.accKind = StringUtils.rightTrim(accKind);
	}

	/**
	 * 获取 追偿款补差标志
	 * 
	 * @return * 追偿款补差标志
	 */
	public String getAccKind() {
		return this.accKind;
	}

	/**
	 * 设置 机构代码
	 * 
	 * @param comCode
	 */
	public void setComCode(String comCode) {
		this.comCode = StringUtils.rightTrim(comCode);
	}

	/**
	 * 获取 机构代码
	 * 
	 * @return * 机构代码
	 */
	public String getComCode() {
		return this.comCode;
	}

	/**
	 * 设置 合约类型
	 * 
	 * @param treatyType
	 */
	public void setTreatyType(String treatyType) {
		this.treatyType = StringUtils.rightTrim(treatyType);
	}

	/**
	 * 获取 合约类型
	 * 
	 * @return * 合约类型
	 */
	public String getTreatyType() {
		return this.treatyType;
	}

	/**
	 * 设置 合约号(或临分保单号)
	 * 
	 * @param treatyNo
	 */
	public void setTreatyNo(String treatyNo) {
		this.treatyNo = StringUtils.rightTrim(treatyNo);
	}

	/**
	 * 获取 合约号(或临分保单号)
	 * 
	 * @return * 合约号(或临分保单号)
	 */
	public String getTreatyNo() {
		return this.treatyNo;
	}

	/**
	 * 设置 层次号
	 * 
	 * @param sectionNo
	 */
	public void setSectionNo(String sectionNo) {
		this.sectionNo = StringUtils.rightTrim(sectionNo);
	}

	/**
	 * 获取 层次号
	 * 
	 * @return * 层次号
	 */
	public String getSectionNo() {
		return this.sectionNo;
	}

	/**
	 * 设置 合约名称
	 * 
	 * @param treatyName
	 */
	public void setTreatyName(String treatyName) {
		this.treatyName = StringUtils.rightTrim(treatyName);
	}

	/**
	 * 获取 合约名称
	 * 
	 * @return * 合约名称
	 */
	public String getTreatyName() {
		return this.treatyName;
	}

	/**
	 * 设置 核算标志
	 * 
	 * @param accPeriod
	 */
	public void setAccPeriod(String accPeriod) {
		this.accPeriod = StringUtils.rightTrim(accPeriod);
	}

	/**
	 * 获取 核算标志
	 * 
	 * @return * 核算标志
	 */
	public String getAccPeriod() {
		return this.accPeriod;
	}

	/**
	 * 设置 再保公司类别
	 * 
	 * @param reinsType
	 */
	public void setReinsType(String reinsType) {
		this.reinsType = StringUtils.rightTrim(reinsType);
	}

	/**
	 * 获取 再保公司类别
	 * 
	 * @return * 再保公司类别
	 */
	public String getReinsType() {
		return this.reinsType;
	}

	/**
	 * 设置 再保公司代码
	 * 
	 * @param reinsCode
	 */
	public void setReinsCode(String reinsCode) {
		this.reinsCode = StringUtils.rightTrim(reinsCode);
	}

	/**
	 * 获取 再保公司代码
	 * 
	 * @return * 再保公司代码
	 */
	public String getReinsCode() {
		return this.reinsCode;
	}

	/**
	 * 设置 再保公司名称
	 * 
	 * @param reinsName
	 */
	public void setReinsName(String reinsName) {
		this.reinsName = StringUtils.rightTrim(reinsName);
	}

	/**
	 * 获取 再保公司名称
	 * 
	 * @return * 再保公司名称
	 */
	public String getReinsName() {
		return this.reinsName;
	}

	/**
	 * 设置 业务来源年度
	 * 
	 * @param uwYear
	 */
	public void setUwYear(String uwYear) {
		this.uwYear = StringUtils.rightTrim(uwYear);
	}

	/**
	 * 获取 业务来源年度
	 * 
	 * @return * 业务来源年度
	 */
	public String getUwYear() {
		return this.uwYear;
	}

	/**
	 * 设置 险别代码
	 * 
	 * @param classCode
	 */
	public void setClassCode(String classCode) {
		this.classCode = StringUtils.rightTrim(classCode);
	}

	/**
	 * 获取 险别代码
	 * 
	 * @return * 险别代码
	 */
	public String getClassCode() {
		return this.classCode;
	}

	/**
	 * 设置 险种代码
	 * 
	 * @param riskCode
	 */
	public void setRiskCode(String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	/**
	 * 获取 险种代码
	 * 
	 * @return * 险种代码
	 */
	public String getRiskCode() {
		return this.riskCode;
	}

	/**
	 * 设置 币种代码
	 * 
	 * @param currency1
	 */
	public void setCurrency1(String currency1) {
		// Named currency1, not currency, while the column list calls it CURRENCY.
		this.currency1 = StringUtils.rightTrim(currency1);
	}

	/**
	 * 获取 币种代码
	 * 
	 * @return * 币种代码
	 */
	public String getCurrency1() {
		return this.currency1;
	}

	/**
	 * 设置 计提费用
	 * 
	 * @param planFee
	 */
	public void setPlanFee(double planFee) {
		// Held as double, and binary floating point cannot represent most cent amounts exactly
		// (0.1 + 0.2 gives 0.30000000000000004), so round to the column scale before comparing or
		// saving.
		this.planFee = planFee;
	}

	/**
	 * 获取 计提费用
	 * 
	 * @return * 计提费用
	 */
	public double getPlanFee() {
		return this.planFee;
	}

	/**
	 * 设置 备注
	 * 
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = StringUtils.rightTrim(remark);
	}

	/**
	 * 获取 备注
	 * 
	 * @return * 备注
	 */
	public String getRemark() {
		return this.remark;
	}

	/**
	 * 设置 单独记账处理标志 1-单记 2-双记
	 * 
	 * @param sepeFlag
	 */
	public void setSepeFlag(String sepeFlag) {
		// The listed values are 1 and 2, and the default "" is neither.
		this.sepeFlag = StringUtils.rightTrim(sepeFlag);
	}

	/**
	 * 获取 单独记账处理标志 1-单记 2-双记
	 * 
	 * @return * 单独记账处理标志 1-单记 2-双记
	 */
	public String getSepeFlag() {
		return this.sepeFlag;
	}

	/**
	 * 设置 制单机构
	 * 
	 * @param makeComCode
	 */
	public void setMakeComCode(String makeComCode) {
		this.makeComCode = StringUtils.rightTrim(makeComCode);
	}

	/**
	 * 获取 制单机构
	 * 
	 * @return * 制单机构
	 */
	public String getMakeComCode() {
		return this.makeComCode;
	}

	/**
	 * 设置 会计日期
	 * 
	 * @param accDate
	 */
	public void setAccDate(DateTime accDate) {
		// The reference is kept as passed, with no copy, so this DTO and the caller share one
		// DateTime object. Passing null replaces the default instance, and getAccDate then returns
		// null.
		this.accDate = accDate;
	}

	/**
	 * 获取 会计日期
	 * 
	 * @return * 会计日期
	 */
	public DateTime getAccDate() {
		return this.accDate;
	}

	/**
	 * 设置 制单人代码
	 * 
	 * @param createrCode
	 */
	public void setCreaterCode(String createrCode) {
		this.createrCode = StringUtils.rightTrim(createrCode);
	}

	/**
	 * 获取 制单人代码
	 * 
	 * @return * 制单人代码
	 */
	public String getCreaterCode() {
		return this.createrCode;
	}

	/**
	 * 设置 制单日期
	 * 
	 * @param createDate
	 */
	public void setCreateDate(DateTime createDate) {
		// Same as setAccDate: the passed reference, or null, is stored directly without a copy.
		this.createDate = createDate;
	}

	/**
	 * 获取 制单日期
	 * 
	 * @return * 制单日期
	 */
	public DateTime getCreateDate() {
		return this.createDate;
	}

	/**
	 * 设置 考核数据类型
	 * 
	 * @param belongType
	 */
	public void setBelongType(String belongType) {
		this.belongType = StringUtils.rightTrim(belongType);
	}

	/**
	 * 获取 考核数据类型
	 * 
	 * @return * 考核数据类型
	 */
	public String getBelongType() {
		return this.belongType;
	}

	/**
	 * 设置 中心机构地址
	 * 
	 * @param centerCode
	 */
	public void setCenterCode(String centerCode) {
		this.centerCode = StringUtils.rightTrim(centerCode);
	}

	/**
	 * 获取 中心机构地址
	 * 
	 * @return * 中心机构地址
	 */
	public String getCenterCode() {
		return this.centerCode;
	}

	/**
	 * 设置 分支机构代码
	 * 
	 * @param branchCode
	 */
	public void setBranchCode(String branchCode) {
		this.branchCode = StringUtils.rightTrim(branchCode);
	}

	/**
	 * 获取 分支机构代码
	 * 
	 * @return * 分支机构代码
	 */
	public String getBranchCode() {
		return this.branchCode;
	}

	/**
	 * 设置 账簿类型
	 * 
	 * @param accBookType
	 */
	public void setAccBookType(String accBookType) {
		this.accBookType = StringUtils.rightTrim(accBookType);
	}

	/**
	 * 获取 账簿类型
	 * 
	 * @return * 账簿类型
	 */
	public String getAccBookType() {
		return this.accBookType;
	}

	/**
	 * 设置 子账簿代码
	 * 
	 * @param accBookCode
	 */
	public void setAccBookCode(String accBookCode) {
		this.accBookCode = StringUtils.rightTrim(accBookCode);
	}

	/**
	 * 获取 子账簿代码
	 * 
	 * @return * 子账簿代码
	 */
	public String getAccBookCode() {
		return this.accBookCode;
	}

	/**
	 * 设置 发生期间
	 * 
	 * @param yearMonth
	 */
	public void setYearMonth(String yearMonth) {
		this.yearMonth = StringUtils.rightTrim(yearMonth);
	}

	/**
	 * 获取 发生期间
	 * 
	 * @return * 发生期间
	 */
	public String getYearMonth() {
		return this.yearMonth;
	}

	/**
	 * 设置 voucher_no
	 * 
	 * @param voucherNo
	 */
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = StringUtils.rightTrim(voucherNo);
	}

	/**
	 * 获取 voucher_no
	 * 
	 * @return * voucher_no
	 */
	public String getVoucherNo() {
		return this.voucherNo;
	}

	/**
	 * 设置 汇率
	 * 
	 * @param exchangeRate
	 */
	public void setExchangeRate(double exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	/**
	 * 获取 汇率
	 * 
	 * @return * 汇率
	 */
	public double getExchangeRate() {
		return this.exchangeRate;
	}

	/**
	 * 设置 计提费用（人民币）
	 * 
	 * @param planFeeCNY
	 */
	public void setPlanFeeCNY(double planFeeCNY) {
		// Nothing in this class derives planFeeCNY from planFee and exchangeRate. Each is set on
		// its own, so keeping them consistent is up to the caller.
		this.planFeeCNY = planFeeCNY;
	}

	/**
	 * 获取 计提费用（人民币）
	 * 
	 * @return * 计提费用（人民币）
	 */
	public double getPlanFeeCNY() {
		return this.planFeeCNY;
	}

	/**
	 * 设置 实际入账费用
	 * 
	 * @param payRefFee
	 */
	public void setPayRefFee(double payRefFee) {
		this.payRefFee = payRefFee;
	}

	/**
	 * 获取 实际入账费用
	 * 
	 * @return * 实际入账费用
	 */
	public double getPayRefFee() {
		return this.payRefFee;
	}

	/**
	 * 设置 实际入账费用
	 * 
	 * @param realPayRefFee
	 */
	public void setRealPayRefFee(double realPayRefFee) {
		// payRefFee and realPayRefFee carry the same description but are separate fields, and
		// writing one leaves the other unchanged.
		this.realPayRefFee = realPayRefFee;
	}

	/**
	 * 获取 实际入账费用
	 * 
	 * @return * 实际入账费用
	 */
	public double getRealPayRefFee() {
		return this.realPayRefFee;
	}

	/**
	 * 设置 冲回记录标志位
	 * 
	 * @param flag
	 */
	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	/**
	 * 获取 冲回记录标志位
	 * 
	 * @return * 冲回记录标志位
	 */
	public String getFlag() {
		return this.flag;
	}

	/**
	 * The accessor names start with two capitals, so JavaBeans introspection names this property
	 * "FReinsCode", not "fReinsCode". Reflection-based mapping must use that spelling.
	 */
	public String getFReinsCode() {
		return fReinsCode;
	}

	/**
	 * The parameter is named reinsCode but this writes fReinsCode, not the reinsCode field. Unlike
	 * the other string setters, the value is not right-trimmed.
	 */
	public void setFReinsCode(String reinsCode) {
		fReinsCode = reinsCode;
	}

	public String getFReinsName() {
		return fReinsName;
	}

	/**
	 * Like setFReinsCode, this stores the value untrimmed. The column list gives FReInsName as
	 * CHAR(8).
	 */
	public void setFReinsName(String reinsName) {
		fReinsName = reinsName;
	}

	
}
