package com.sylarix.reins.out.mergeDanger.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 合并险种信息起始时保险标的明细表
 * 
 */

public class PrpCdangerMainItemDtoBase implements Serializable {
	/**
	 * As in the main DTO, the ID stays at 1. Fields added later come back as null or 0 when older
	 * serialized data is read, not with the initializers written here.
	 */
	private static final long serialVersionUID = 1L;

	public PrpCdangerMainItemDtoBase() {
	}

	/**
	 * 类型,即合同类型, 类型取值: 1—再保合同 2—共保再保合同 3—区域代理再保合同 4—转分保合同 11—区域代理共保再保合同
	 * 5—再保分保合同 6—临时再保合同 7—预约赔款再保合同 20—非车协议明细（预算风险） 21—车险协议明细（预算风险）
	 * 33—联共保可分业务临分 34—联共保不可分业务临分 35—独立国内转分出 36—独立国内转分入 40—独立再保接受
	 * 41—独立再保分出 50—联共保可分业务转入 51—联共保不可分业务转入 52—联共保可分业务转出 53—联共保不可分业务转出
	 * 63—短期保单 64—中期保单 65—长期保单 70—独立分出待审核 71—独立分入待审核
	 */
	private String certiType = "";

	/**
	 * 设置类型(CertiType):
	 * 
	 * @param certiType
	 *            被设置的类型
	 */
	public void setCertiType(String certiType) {
		// From here through acceptanceFlag, String setters pass through StringUtils.rightTrim. The
		// default "" matches none of the listed type codes.
		this.certiType = StringUtils.rightTrim(certiType);
	}

	/**
	 * 返回类型(CertiType)
	 * 
	 * @return 返回类型(CertiType)
	 */
	public String getCertiType() {
		return certiType;
	}

	/**
	 * 保单号码
	 */
	private String certiNo = "";

	/**
	 * 设置保单号码(CertiNo):
	 * 
	 * @param certiNo
	 *            被设置的保单号码
	 */
	public void setCertiNo(String certiNo) {
		this.certiNo = StringUtils.rightTrim(certiNo);
	}

	/**
	 * 返回保单号码(CertiNo)
	 * 
	 * @return 返回保单号码(CertiNo)
	 */
	public String getCertiNo() {
		return certiNo;
	}

	/**
	 * 合并险种统一保单号
	 */
	private String unitCertiNo = "";

	/**
	 * 设置合并险种统一保单号(UnitCertiNo):
	 * 
	 * @param unitCertiNo
	 *            被设置的合并险种统一保单号
	 */
	public void setUnitCertiNo(String unitCertiNo) {
		this.unitCertiNo = StringUtils.rightTrim(unitCertiNo);
	}

	/**
	 * 返回合并险种统一保单号(UnitCertiNo)
	 * 
	 * @return 返回合并险种统一保单号(UnitCertiNo)
	 */
	public String getUnitCertiNo() {
		return unitCertiNo;
	}

	/**
	 * 单据号
	 */
	private String policyNo = "";

	/**
	 * 设置单据号(PolicyNo):
	 * 
	 * @param policyNo
	 *            被设置的单据号
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = StringUtils.rightTrim(policyNo);
	}

	/**
	 * 返回单据号(PolicyNo)
	 * 
	 * @return 返回单据号(PolicyNo)
	 */
	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * 险种代码，注意这里的险种代码是取自再保条款险种代码表的分类代码
	 */
	private String riskCode = "";

	/**
	 * 设置险种代码，注意这里的险种代码是取自再保条款险种代码表的分类代码(RiskCode):
	 * 
	 * @param riskCode
	 *            被设置的险种代码，注意这里的险种代码是取自再保条款险种代码表的分类代码
	 */
	public void setRiskCode(String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	/**
	 * 返回险种代码，注意这里的险种代码是取自再保条款险种代码表的分类代码(RiskCode)
	 * 
	 * @return 返回险种代码，注意这里的险种代码是取自再保条款险种代码表的分类代码(RiskCode)
	 */
	public String getRiskCode() {
		return riskCode;
	}

	/**
	 * 险种名称，注意这里的险种名称是取自再保条款险种代码表的分类代码
	 */
	private String riskName = "";

	/**
	 * 设置险种名称，注意这里的险种名称是取自再保条款险种代码表的分类代码(RiskName):
	 * 
	 * @param riskName
	 *            被设置的险种名称，注意这里的险种名称是取自再保条款险种代码表的分类代码
	 */
	public void setRiskName(String riskName) {
		this.riskName = StringUtils.rightTrim(riskName);
	}

	/**
	 * 返回险种名称，注意这里的险种名称是取自再保条款险种代码表的分类代码(RiskName)
	 * 
	 * @return 返回险种名称，注意这里的险种名称是取自再保条款险种代码表的分类代码(RiskName)
	 */
	public String getRiskName() {
		return riskName;
	}

	/**
	 * 所属大类代码
	 */
	private String classCode = "";

	/**
	 * 设置所属大类代码(ClassCode):
	 * 
	 * @param classCode
	 *            被设置的所属大类代码
	 */
	public void setClassCode(String classCode) {
		this.classCode = StringUtils.rightTrim(classCode);
	}

	/**
	 * 返回所属大类代码(ClassCode)
	 * 
	 * @return 返回所属大类代码(ClassCode)
	 */
	public String getClassCode() {
		return classCode;
	}

	/**
	 * 所属大类名称
	 */
	private String className = "";

	/**
	 * 设置所属大类名称(ClassName):
	 * 
	 * @param className
	 *            被设置的所属大类名称
	 */
	public void setClassName(String className) {
		this.className = StringUtils.rightTrim(className);
	}

	/**
	 * 返回所属大类名称(ClassName)
	 * 
	 * @return 返回所属大类名称(ClassName)
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * 货币，注意这里的货币是取自再保条款货币代码表的分类代码
	 */
	private String currency = "";

	/**
	 * 设置货币，注意这里的货币是取自再保条款货币代码表的分类代码(Currency):
	 * 
	 * @param currency
	 *            被设置的货币，注意这里的货币是取自再保条款货币代码表的分类代码
	 */
	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}

	/**
	 * 返回货币，注意这里的货币是取自再保条款货币代码表的分类代码(Currency)
	 * 
	 * @return 返回货币，注意这里的货币是取自再保条款货币代码表的分类代码(Currency)
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * 保险金额
	 */
	private double amount = 0;

	/**
	 * 设置保险金额(Amount):
	 * 
	 * @param amount
	 *            被设置的保险金额
	 */
	public void setAmount(double amount) {
		// Amounts are doubles, with the same rounding behaviour as in the main DTO. Round sums
		// before comparing them.
		this.amount = amount;
	}

	/**
	 * 返回保险金额(Amount)
	 * 
	 * @return 返回保险金额(Amount)
	 */
	public double getAmount() {
		return amount;
	}

	/**
	 * 保费
	 */
	private double premium = 0;

	/**
	 * 设置保费(Premium):
	 * 
	 * @param premium
	 *            被设置的保费
	 */
	public void setPremium(double premium) {
		this.premium = premium;
	}

	/**
	 * 返回保费(Premium)
	 * 
	 * @return 返回保费(Premium)
	 */
	public double getPremium() {
		return premium;
	}

	/**
	 * 手续费
	 */
	private double disfee = 0;

	/**
	 * 设置手续费(Disfee):
	 * 
	 * @param disfee
	 *            被设置的手续费
	 */
	public void setDisfee(double disfee) {
		this.disfee = disfee;
	}

	/**
	 * 返回手续费(Disfee)
	 * 
	 * @return 返回手续费(Disfee)
	 */
	public double getDisfee() {
		return disfee;
	}

	/**
	 * 变更前保险金额
	 */
	private double chgAmount = 0;

	/**
	 * 设置变更前保险金额(ChgAmount):
	 * 
	 * @param chgAmount
	 *            被设置的变更前保险金额
	 */
	public void setChgAmount(double chgAmount) {
		// chgAmount, chgPremium, chgDisfee, chgLimitAmount and chgQuantity hold the before-change
		// counterparts of the current values. Their default 0 cannot be told apart from a real
		// zero.
		this.chgAmount = chgAmount;
	}

	/**
	 * 返回变更前保险金额(ChgAmount)
	 * 
	 * @return 返回变更前保险金额(ChgAmount)
	 */
	public double getChgAmount() {
		return chgAmount;
	}

	/**
	 * 变更前实际保费
	 */
	private double chgPremium = 0;

	/**
	 * 设置变更前实际保费(ChgPremium):
	 * 
	 * @param chgPremium
	 *            被设置的变更前实际保费
	 */
	public void setChgPremium(double chgPremium) {
		this.chgPremium = chgPremium;
	}

	/**
	 * 返回变更前实际保费(ChgPremium)
	 * 
	 * @return 返回变更前实际保费(ChgPremium)
	 */
	public double getChgPremium() {
		return chgPremium;
	}

	/**
	 * 变更前手续费
	 */
	private double chgDisfee = 0;

	/**
	 * 设置变更前手续费(ChgDisfee):
	 * 
	 * @param chgDisfee
	 *            被设置的变更前手续费
	 */
	public void setChgDisfee(double chgDisfee) {
		this.chgDisfee = chgDisfee;
	}

	/**
	 * 返回变更前手续费(ChgDisfee)
	 * 
	 * @return 返回变更前手续费(ChgDisfee)
	 */
	public double getChgDisfee() {
		return chgDisfee;
	}

	/**
	 * 再保比例
	 */
	private double dangerShare = 0;

	/**
	 * 设置再保比例(DangerShare):
	 * 
	 * @param dangerShare
	 *            被设置的再保比例
	 */
	public void setDangerShare(double dangerShare) {
		this.dangerShare = dangerShare;
	}

	/**
	 * 返回再保比例(DangerShare)
	 * 
	 * @return 返回再保比例(DangerShare)
	 */
	public double getDangerShare() {
		return dangerShare;
	}

	/**
	 * 自留额(即限额，如果Rationtype='1'，则值为再保比例,如果Rationtype=‘2’，则值为金额)
	 */
	private double retentionValue = 0;

	/**
	 * 设置自留额(即限额，如果Rationtype='1'，则值为再保比例,如果Rationtype=‘2’，则值为金额)(RetentionValue):
	 * 
	 * @param retentionValue
	 *            被设置的自留额(即限额，如果Rationtype='1'，则值为再保比例,如果Rationtype=‘2’，则值为金额)
	 */
	public void setRetentionValue(double retentionValue) {
		// The value is a ratio when rationtype is '1' and an amount when it is '2'. The rationtype
		// default "" is neither, so the unit is undefined until that field is set.
		this.retentionValue = retentionValue;
	}

	/**
	 * 返回自留额(即限额，如果Rationtype='1'，则值为再保比例,如果Rationtype=‘2’，则值为金额)(RetentionValue)
	 * 
	 * @return 返回自留额(即限额，如果Rationtype='1'，则值为再保比例,如果Rationtype=‘2’，则值为金额)(RetentionValue)
	 */
	public double getRetentionValue() {
		return retentionValue;
	}

	/**
	 * 剩余保险金额
	 */
	private double surplusReten = 0;

	/**
	 * 设置剩余保险金额(SurplusReten):
	 * 
	 * @param surplusReten
	 *            被设置的剩余保险金额
	 */
	public void setSurplusReten(double surplusReten) {
		this.surplusReten = surplusReten;
	}

	/**
	 * 返回剩余保险金额(SurplusReten)
	 * 
	 * @return 返回剩余保险金额(SurplusReten)
	 */
	public double getSurplusReten() {
		return surplusReten;
	}

	/**
	 * 备注
	 */
	private String remarks = "";

	/**
	 * 设置备注(Remarks):
	 * 
	 * @param remarks
	 *            被设置的备注
	 */
	public void setRemarks(String remarks) {
		this.remarks = StringUtils.rightTrim(remarks);
	}

	/**
	 * 返回备注(Remarks)
	 * 
	 * @return 返回备注(Remarks)
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * 联共保及其它主要信息修改标志,0代表未修改；1代表修改过
	 */
	private String flag = "";

	/**
	 * 设置联共保及其它主要信息修改标志,0代表未修改；1代表修改过(Flag):
	 * 
	 * @param flag
	 *            被设置的联共保及其它主要信息修改标志,0代表未修改；1代表修改过
	 */
	public void setFlag(String flag) {
		// The default "" is neither 0 nor 1, so a new object reads as neither changed nor
		// unchanged.
		this.flag = StringUtils.rightTrim(flag);
	}

	/**
	 * 返回联共保及其它主要信息修改标志,0代表未修改；1代表修改过(Flag)
	 * 
	 * @return 返回联共保及其它主要信息修改标志,0代表未修改；1代表修改过(Flag)
	 */
	public String getFlag() {
		return flag;
	}

	/**
	 * 单位保额
	 */
	private double unitAmount = 0;

	/**
	 * 设置单位保额(UnitAmount):
	 * 
	 * @param unitAmount
	 *            被设置的单位保额
	 */
	public void setUnitAmount(double unitAmount) {
		this.unitAmount = unitAmount;
	}

	/**
	 * 返回单位保额(UnitAmount)
	 * 
	 * @return 返回单位保额(UnitAmount)
	 */
	public double getUnitAmount() {
		return unitAmount;
	}

	/**
	 * 赔偿限额
	 */
	private double limitAmount = 0;

	/**
	 * 设置赔偿限额(LimitAmount):
	 * 
	 * @param limitAmount
	 *            被设置的赔偿限额
	 */
	public void setLimitAmount(double limitAmount) {
		this.limitAmount = limitAmount;
	}

	/**
	 * 返回赔偿限额(LimitAmount)
	 * 
	 * @return 返回赔偿限额(LimitAmount)
	 */
	public double getLimitAmount() {
		return limitAmount;
	}

	/**
	 * 变更前赔偿限额
	 */
	private double chgLimitAmount = 0;

	/**
	 * 设置变更前赔偿限额(ChgLimitAmount):
	 * 
	 * @param chgLimitAmount
	 *            被设置的变更前赔偿限额
	 */
	public void setChgLimitAmount(double chgLimitAmount) {
		this.chgLimitAmount = chgLimitAmount;
	}

	/**
	 * 返回变更前赔偿限额(ChgLimitAmount)
	 * 
	 * @return 返回变更前赔偿限额(ChgLimitAmount)
	 */
	public double getChgLimitAmount() {
		return chgLimitAmount;
	}

	/**
	 * 载重量/人数
	 */
	private double quantity = 0;

	/**
	 * 设置载重量/人数(Quantity):
	 * 
	 * @param quantity
	 *            被设置的载重量/人数
	 */
	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	/**
	 * 返回载重量/人数(Quantity)
	 * 
	 * @return 返回载重量/人数(Quantity)
	 */
	public double getQuantity() {
		return quantity;
	}

	/**
	 * 变更前载重量/人数
	 */
	private double chgQuantity = 0;

	/**
	 * 设置变更前载重量/人数(ChgQuantity):
	 * 
	 * @param chgQuantity
	 *            被设置的变更前载重量/人数
	 */
	public void setChgQuantity(double chgQuantity) {
		this.chgQuantity = chgQuantity;
	}

	/**
	 * 返回变更前载重量/人数(ChgQuantity)
	 * 
	 * @return 返回变更前载重量/人数(ChgQuantity)
	 */
	public double getChgQuantity() {
		return chgQuantity;
	}

	/**
	 * Rationtype：比例类型(主要是再保分保合同中与Type一起，共同决定 Rationtype='1'，则Danger中的 Retentionvalue
	 * 为比例；Rationtype='2'，则Danger残的Retentionvalue为限额；
	 */
	private String rationtype = "";

	/**
	 * 设置Rationtype：比例类型(主要是再保分保合同中与Type一起，共同决定 Rationtype='1'，则Danger中的
	 * Retentionvalue为比例；Rationtype='2'，则Danger残的Retentionvalue为限额；(Rationtype):
	 * 
	 * @param rationtype
	 *            被设置的Rationtype：比例类型(主要是再保分保合同中与Type一起，共同决定
	 *            Rationtype='1'，则Danger中的
	 *            Retentionvalue为比例；Rationtype='2'，则Danger残的Retentionvalue为限额；
	 */
	public void setRationtype(String rationtype) {
		// The accessors are named getRationtype and setRationtype, giving the bean property
		// "rationtype". The main DTO's property is "rationType", so name-based copying between the
		// two classes will not map one to the other.
		this.rationtype = StringUtils.rightTrim(rationtype);
	}

	/**
	 * 返回Rationtype：比例类型(主要是再保分保合同中与Type一起，共同决定 Rationtype='1'，则Danger中的
	 * Retentionvalue为比例；Rationtype='2'，则Danger残的Retentionvalue为限额；(Rationtype)
	 * 
	 * @return 返回Rationtype：比例类型(主要是再保分保合同中与Type一起，共同决定
	 *         Rationtype='1'，则Danger中的
	 *         Retentionvalue为比例；Rationtype='2'，则Danger残的Retentionvalue为限额；(Rationtype)
	 */
	public String getRationtype() {
		return rationtype;
	}

	/**
	 * 再保险种标志, 区分汇总数据，f是传统分入，t是传统分出，z是综合业务
	 */
	private String zhflag = "";

	/**
	 * 设置再保险种标志, 区分汇总数据，f是传统分入，t是传统分出，z是综合业务(Zhflag):
	 * 
	 * @param zhflag
	 *            被设置的再保险种标志, 区分汇总数据，f是传统分入，t是传统分出，z是综合业务
	 */
	public void setZhflag(String zhflag) {
		// The codes are lowercase letters, and String.equals is case-sensitive.
		this.zhflag = StringUtils.rightTrim(zhflag);
	}

	/**
	 * 返回再保险种标志, 区分汇总数据，f是传统分入，t是传统分出，z是综合业务(Zhflag)
	 * 
	 * @return 返回再保险种标志, 区分汇总数据，f是传统分入，t是传统分出，z是综合业务(Zhflag)
	 */
	public String getZhflag() {
		return zhflag;
	}

	/**
	 * 实际险种代码,对于1179综合业非车类，需要用dum_riskcode代替riskcode
	 */
	private String dumRiskCode = "";

	/**
	 * 设置实际险种代码,对于1179综合业非车类，需要用dum_riskcode代替riskcode(DumRiskCode):
	 * 
	 * @param dumRiskCode
	 *            被设置的实际险种代码,对于1179综合业非车类，需要用dum_riskcode代替riskcode
	 */
	public void setDumRiskCode(String dumRiskCode) {
		this.dumRiskCode = StringUtils.rightTrim(dumRiskCode);
	}

	/**
	 * 返回实际险种代码,对于1179综合业非车类，需要用dum_riskcode代替riskcode(DumRiskCode)
	 * 
	 * @return 返回实际险种代码,对于1179综合业非车类，需要用dum_riskcode代替riskcode(DumRiskCode)
	 */
	public String getDumRiskCode() {
		return dumRiskCode;
	}

	/**
	 * 是否属于收展业状态,1是收保费不出单,2是态业无批单,3是集团统保,4是关闭业务,99是虚拟批单
	 */
	private String acceptanceFlag = "";

	/**
	 * 设置是否属于收展业状态,1是收保费不出单,2是态业无批单,3是集团统保,4是关闭业务,99是虚拟批单(AcceptanceFlag):
	 * 
	 * @param acceptanceFlag
	 *            被设置的是否属于收展业状态,1是收保费不出单,2是态业无批单,3是集团统保,4是关闭业务,99是虚拟批单
	 */
	public void setAcceptanceFlag(String acceptanceFlag) {
		this.acceptanceFlag = StringUtils.rightTrim(acceptanceFlag);
	}

	/**
	 * 返回是否属于收展业状态,1是收保费不出单,2是态业无批单,3是集团统保,4是关闭业务,99是虚拟批单(AcceptanceFlag)
	 * 
	 * @return 返回是否属于收展业状态,1是收保费不出单,2是态业无批单,3是集团统保,4是关闭业务,99是虚拟批单(AcceptanceFlag)
	 */
	public String getAcceptanceFlag() {
		return acceptanceFlag;
	}

    /**
     * 保费实际是否参与分保计算,1是保费/分保金额为0,但实际参与分保计算的保单（银行保险标示：虚拟手续费取值）；0是保费/分保金额为0,但不参与分保计算的保单（银行保险标示：虚拟手续费取值）
     */
    private String calculateFlag = "";

    public String getCalculateFlag() {
        // Both documented codes apply to records whose premium or ceded amount is 0. The default
        // "" is neither code.
        return calculateFlag;
    }

    public void setCalculateFlag(String calculateFlag) {
        // This setter and the ones through setReCertifyNo store their argument as given, without
        // rightTrim, and they keep null.
        this.calculateFlag = calculateFlag;
    }

    /**
     * 是否外摊标志
     */
    private String facAddFlag = "";

    public String getFacAddFlag() {
        return facAddFlag;
    }

    public void setFacAddFlag(String facAddFlag) {
        this.facAddFlag = facAddFlag;
    }

    /**
     * 核心系统询价号
     */
    private String enquiryNo = "";

    public String getEnquiryNo() {
        return enquiryNo;
    }

    public void setEnquiryNo(String enquiryNo) {
        this.enquiryNo = enquiryNo;
    }

    /**
     * 前次合并险种统一保单号
     */
    private String preUnitCertiNo = "";

    public String getPreUnitCertiNo() {
        return preUnitCertiNo;
    }

    public void setPreUnitCertiNo(String preUnitCertiNo) {
        // This is set without rightTrim, unlike unitCertiNo. An equals check between the two can
        // therefore fail where trimming alone would have made them match.
        this.preUnitCertiNo = preUnitCertiNo;
    }

	/**
	 * 重保批单号
	 */
	private String reCertifyNo = "";

	public String getReCertifyNo() {
		return reCertifyNo;
	}

	public void setReCertifyNo(String reCertifyNo) {
		this.reCertifyNo = reCertifyNo;
	}

	/**
	 * 风险编号
	 */
	private int dangerNo = 0;

	public int getDangerNo() {
		return dangerNo;
	}

	public void setDangerNo(int dangerNo) {
		// This is an int, as in the main DTO, so 0 serves as the unset value.
		this.dangerNo = dangerNo;
	}

	/**
	 * 合并险种批单号
	 */
	private int unitTimes = 0;

	public int getUnitTimes() {
		return unitTimes;
	}

	public void setUnitTimes(int unitTimes) {
		// Although described as an endorsement number, this is held as an int. The default 0
		// stands for no value.
		this.unitTimes = unitTimes;
	}

	/**
	 * 风险描述
	 */
	private String dangerDesc = "";

	/**
	 * 设置风险描述(DangerDesc):
	 *
	 * @param dangerDesc 被设置的风险描述
	 */
	public void setDangerDesc(String dangerDesc) {
		// String setters from here on use rightTrim again.
		this.dangerDesc = StringUtils.rightTrim(dangerDesc);
	}

	/**
	 * 返回风险描述(DangerDesc)
	 *
	 * @return 返回风险描述(DangerDesc)
	 */
	public String getDangerDesc() {
		return dangerDesc;
	}

	/**
	 * 地址名称
	 */
	private String addressName = "";

	/**
	 * 设置地址名称(AddressName):
	 *
	 * @param addressName 被设置的地址名称
	 */
	public void setAddressName(String addressName) {
		this.addressName = StringUtils.rightTrim(addressName);
	}

	/**
	 * 返回地址名称(AddressName)
	 *
	 * @return 返回地址名称(AddressName)
	 */
	public String getAddressName() {
		return addressName;
	}
}
