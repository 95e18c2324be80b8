package com.sylarix.reins.out.mergeDanger.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/*
* <p>Title:       合同明细分保险种表</p>
* <p>Description: <br>
*		合同明细分保险种表（prp_cdanger_main）定义了合同明细分保险种信息的结构。<br>
*			此数据表（prp_cdanger_main）存放了特定合同分保险种信息<br>
*/

public class PrpCdangerMainDtoBase   implements Serializable {

	/**
	 * This is fixed at 1 so that data serialized before a field was added still loads. On such a
	 * load Java does not run this class's field initializers, so a newly added String field comes
	 * back as null, not "", and a new DateTime field comes back as null.
	 */
	private static final long serialVersionUID = 1L;

  public PrpCdangerMainDtoBase() {
  }

  /**
   * 类型，类型取值:<br>
   *				 1—再保合同<br>
   *				 2—共保再保合同<br>
   *				 3—区域代理再保合同<br>
   *				 4—转分保合同<br>
   *				 11—区域代理共保再保合同<br>
   *				 5—再保分保合同<br>
   *				 6—临时再保合同<br>
   *				 7—预约赔款再保合同<br>
   *				 20—非车协议明细（预算风险）<br>
   *				 21—车险协议明细（预算风险）<br>
   *				 33—联共保可分业务临分<br>
   *				 34—联共保不可分业务临分<br>
   *				 35—独立国内转分出<br>
   *				 36—独立国内转分入<br>
   *				 40—独立再保接受<br>
   *				 41—独立再保分出<br>
   *				 50—联共保可分业务转入<br>
   *				 51—联共保不可分业务转入<br>
   *				 52—联共保可分业务转出<br>
   *				 53—联共保不可分业务转出<br>
   *				 63—短期保单<br>
   *				 64—中期保单<br>
   *				 65—长期保单<br>
   *				 70—独立分出待审核<br>
   *				 71—独立分入待审核
   */
   private String certiType = "";


   /**
    * 设置类型(CertiType):
    * @param certiType 被设置的类型
    */
   public void setCertiType(String certiType) {
       // Every String setter in this class passes its argument through StringUtils.rightTrim, so a
       // getter may not return the exact string it was given. The double, int and DateTime setters
       // store their argument unchanged. The default "" matches none of the type codes listed
       // above.
       this.certiType = StringUtils.rightTrim(certiType);
   }
   /**
    * 返回类型(CertiType)
    * @return 返回类型(CertiType)
    */
   public String getCertiType() {
       return certiType;
   }


   /**
    * 合并险种统一保单号
    */
	private String unitCertiNo = "";


	/**
	 * 设置合并险种统一保单号(UnitCertiNo):
	 * @param unitCertiNo 被设置的合并险种统一保单号
	 */
	public void setUnitCertiNo(String unitCertiNo) {
	    this.unitCertiNo = StringUtils.rightTrim(unitCertiNo);
	}
	/**
	 * 返回合并险种统一保单号（unitCertiNo）
	 * @return 返回合并险种统一保单号（unitCertiNo）
	 */
	public String getUnitCertiNo() {
	    return unitCertiNo;
	}


  /**
   * 险种代码，取自再保条款险种代码表（code_treaty_classcode）的分类代码
   */
  private String riskCode = "";

  /**
   * 设置险种代码(RiskCode):
   * @param riskCode 被设置的险种代码
   */
  public void setRiskCode(String riskCode) {
      this.riskCode = StringUtils.rightTrim(riskCode);
  }
  /**
   * 返回险种代码(RiskCode)
   * @return 返回险种代码(RiskCode)
   */
  public String getRiskCode() {
      return riskCode;
  }


	/**
	 * 风险编号
	 */
	private int dangerNo = 0;



    /**
     * 设置风险编号(DangerNo):
     * @param dangerNo 被设置的风险编号
     */
    public void setDangerNo(int dangerNo) {
        // Because this is an int, 0 serves as the unset value; it cannot be null.
        this.dangerNo = dangerNo;
    }
    /**
     * 返回风险编号(DangerNo)
     * @return 返回风险编号(DangerNo)
     */
    public int getDangerNo() {
        return dangerNo;
    }


	/**
	 * 风险描述
	 */
	private String dangerDesc = "";


	 /**
	  * 设置风险描述(DangerDesc):
	  * @param dangerDesc 被设置的风险描述
	  */
	 public void setDangerDesc(String dangerDesc) {
	     this.dangerDesc = StringUtils.rightTrim(dangerDesc);
	 }
	 /**
	  * 返回风险描述(DangerDesc)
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
    * @param addressName 被设置的地址名称
    */
   public void setAddressName(String addressName) {
       this.addressName = StringUtils.rightTrim(addressName);
   }
   /**
    * 返回地址名称(AddressName)
    * @return 返回地址名称(AddressName)
    */
   public String getAddressName() {
       return addressName;
   }


  /**
   * 风险级别,取自再保条款风险等级代码表的分类代码
   */
   private String riskLevel = "";


   /**
    * 设置风险级别(RiskLevel):
    * @param riskLevel 被设置的风险级别
    */
   public void setRiskLevel(String riskLevel) {
       this.riskLevel = StringUtils.rightTrim(riskLevel);
   }
   /**
    * 返回风险级别(RiskLevel)
    * @return 返回风险级别(RiskLevel)
    */
   public String getRiskLevel() {
       return riskLevel;
   }

    /**
     * 风险级别描述，取自再保条款风险等级代码表的类型
     */
    private String riskLevelDesc = "";

    /**
     * 设置风险级别描述(RiskLevelDesc):
     * @param riskLevelDesc 被设置的风险级别描述
     */
    public void setRiskLevelDesc(String riskLevelDesc) {
        this.riskLevelDesc = StringUtils.rightTrim(riskLevelDesc);
    }
    /**
     * 返回风险级别描述(RiskLevelDesc)
     * @return 返回风险级别描述(RiskLevelDesc)
     */
    public String getRiskLevelDesc() {
        return riskLevelDesc;
    }


    /**
     * 分险种，取自再保条款险种代码表的分类代码
     */
    private String itemKind = "";


    /**
     * 设置分险种(ItemKind):
     * @param itemKind 被设置的分险种
     */
    public void setItemKind(String itemKind) {
        this.itemKind = StringUtils.rightTrim(itemKind);
    }
    /**
     * 返回分险种(ItemKind)
     * @return 返回分险种(ItemKind)
     */
    public String getItemKind() {
        return itemKind;
    }


    /**
     * 分险种描述，取自再保条款险种代码表的分类代码
     */
    private String itemKindDesc = "";


    /**
     * 设置分险种描述(ItemKindDesc):
     * @param itemKindDesc 被设置的分险种描述
     */
    public void setItemKindDesc(String itemKindDesc) {
        this.itemKindDesc = StringUtils.rightTrim(itemKindDesc);
    }
    /**
     * 返回分险种描述(ItemKindDesc)
     * @return 返回分险种描述(ItemKindDesc)
     */
    public String getItemKindDesc() {
        return itemKindDesc;
    }


    /**
     * 货币,取自再保条款货币代码表的分类代码
     */
    private String currency = "";



    /**
     * 设置货币(Currency):
     * @param currency 被设置的货币
     */
    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }
    /**
     * 返回货币(Currency)
     * @return 返回货币(Currency)
     */
    public String getCurrency() {
        return currency;
    }


   /**
    * 保险金额
    */
   private double amount = 0.0;


   /**
    * 设置保险金额(Amount):
    * @param amount 被设置的保险金额
    */
   public void setAmount(double amount) {
       // Money values are held as double, so sums carry binary rounding: 0.1 + 0.2 gives
       // 0.30000000000000004. Round totals built from these fields before comparing them for
       // equality.
       this.amount = amount;
   }
   /**
    * 返回保险金额(Amount)
    * @return 返回保险金额(Amount)
    */
   public double getAmount() {
       return amount;
   }


   /**
    * 保费
    */
   private double premium = 0.0;


  /**
   * 设置保费(Premium):
   * @param premium 被设置的保费
   */
  public void setPremium(double premium) {
      this.premium = premium;
  }
  /**
   * 返回保费(Premium)
   * @return 返回保费(Premium)
   */
  public double getPremium() {
      return premium;
  }


  /**
	 * 已付手续费金额
   */
  private double disfee = 0.0;


  /**
   * 设置已付手续费金额(Disfee):
   * @param disfee 被设置的已付手续费金额
   */
  public void setDisfee(double disfee) {
      this.disfee = disfee;
  }
  /**
   * 返回已付手续费金额(Disfee)
   * @return 返回已付手续费金额(Disfee)
   */
  public double getDisfee() {
      return disfee;
  }


    /**
     * 分保比例
     */
    private double dangerShare = 0.0;


    /**
     * 设置分保比例(DangerShare):
     * @param dangerShare 被设置的分保比例
     */
    public void setDangerShare(double dangerShare) {
        this.dangerShare = dangerShare;
    }
    /**
     * 返回分保比例(DangerShare)
     * @return 返回分保比例(DangerShare)
     */
    public double getDangerShare() {
        return dangerShare;
    }


    /**
     * 自留额货币,取自再保条款货币代码表的分类代码
     */
    private String retcurrency = "";


    /**
     * 设置自留额货币(Retcurrency):
     * @param retcurrency 被设置的自留额货币
     */
    public void setRetcurrency(String retcurrency) {
        this.retcurrency = StringUtils.rightTrim(retcurrency);
    }
    /**
     * 返回自留额货币(Retcurrency)
     * @return 返回自留额货币(Retcurrency)
     */
    public String getRetcurrency() {
        return retcurrency;
    }


   /**
	 * 自留额(即限额，如果Distype为1，RetentionValue取值为分保比例，如果Distype为2，RetentionValue取值为限额)
    */
   private double retentionValue = 0.0;


   /**
    * 设置自留额(RetentionValue):
    * @param retentionValue 被设置的自留额
    */
   public void setRetentionValue(double retentionValue) {
       // Whether this number is a ratio or an amount depends on a type flag, not on this field
       // alone. Check that flag before adding it to, or comparing it with, plain amounts.
       this.retentionValue = retentionValue;
   }
   /**
    * 返回自留额(RetentionValue)
    * @return 返回自留额(RetentionValue)
    */
   public double getRetentionValue() {
       return retentionValue;
   }


   /**
    * 备注
    */
   private String remarks = "";


   /**
    * 设置备注(Remarks):
    * @param remarks 被设置的备注
    */
   public void setRemarks(String remarks) {
       this.remarks = StringUtils.rightTrim(remarks);
   }
   /**
    * 返回备注(Remarks)
    * @return 返回备注(Remarks)
    */
   public String getRemarks() {
       return remarks;
   }


   /**
    * 标志，表明该保单或批单是否生效：
    * 0-未生效,1-已生效
   */
   private String flag = "";


   /**
    * 设置标志(Flag):
    * @param flag 被设置的标志
    */
   public void setFlag(String flag) {
       // The default "" is neither 0 nor 1. A new object therefore reads as neither in force nor
       // not in force until this is set.
       this.flag = StringUtils.rightTrim(flag);
   }
   /**
    * 返回标志(Flag)
    * @return 返回标志(Flag)
    */
   public String getFlag() {
       return flag;
   }


  /**
   * 批改次数，一个保单号在包含数个批单号的情况.
   * 原保单号条款1次，批单顺延
  */
   private int endorseTimes = 0;


   /**
    * 设置批改次数(EndorseTimes):
    * @param endorseTimes 被设置的批改次数
    */
   public void setEndorseTimes(int endorseTimes) {
       // By the note above, the original policy counts as 1 and each endorsement adds one:
       // original 1, first endorsement 2, second 3. The int default 0 therefore stands for a count
       // that was never filled.
       this.endorseTimes = endorseTimes;
   }
   /**
    * 返回批改次数(EndorseTimes)
    * @return 返回批改次数(EndorseTimes)
    */
   public int getEndorseTimes() {
       return endorseTimes;
   }


   /**
   * 特殊自留额货币,取自再保条款货币代码表的分类代码
	 */
   private String specurrency = "";


   /**
    * 设置特殊自留额货币(Specurrency):
    * @param specurrency 被设置的特殊自留额货币
    */
   public void setSpecurrency(String specurrency) {
       this.specurrency = StringUtils.rightTrim(specurrency);
   }
   /**
    * 返回特殊自留额货币(Specurrency)
    * @return 返回特殊自留额货币(Specurrency)
    */
   public String getSpecurrency() {
       return specurrency;
   }


   /**
    * 特殊自留额百分比
    */
   private double sperate = 0.0;


  /**
   * 设置特殊自留额百分比(Sperate):
   * @param sperate 被设置的特殊自留额百分比
   */
  public void setSperate(double sperate) {
      this.sperate = sperate;
  }
  /**
   * 返回特殊自留额百分比(Sperate)
   * @return 返回特殊自留额百分比(Sperate)
   */
  public double getSperate() {
      return sperate;
  }


  /**
   * 特殊自留额
   */
   private double spevalue = 0.0;


   /**
    * 设置特殊自留额(Spevalue):
    * @param spevalue 被设置的特殊自留额
    */
   public void setSpevalue(double spevalue) {
       this.spevalue = spevalue;
   }
   /**
    * 返回特殊自留额(Spevalue)
    * @return 返回特殊自留额(Spevalue)
    */
   public double getSpevalue() {
       return spevalue;
   }


  /**
   *  集团统保标志：
   *  1－在其他个体条款优先；
   *  -1－在其他个体条款后；
   *  空－在所有其他条款后；
   *  null－不采用。
   */
   private String groupFlag = "";


 /**
  * 设置集团统保标志(GroupFlag):
  * @param groupFlag 被设置的集团统保标志
  */
 public void setGroupFlag(String groupFlag) {
     // The documented meanings treat empty and null differently. Because the default is "", an
     // object that is never set reads as "after all other clauses", not as "not used".
     this.groupFlag = StringUtils.rightTrim(groupFlag);
 }
 /**
  * 返回集团统保标志(GroupFlag)
  * @return 返回集团统保标志(GroupFlag)
  */
 public String getGroupFlag() {
     return groupFlag;
 }


  /**
   * 统计标志
   */
   private String reinsureFlag = "";


   /**
    * 设置统计标志(ReinsureFlag):
    * @param reinsureFlag 被设置的统计标志
    */
   public void setReinsureFlag(String reinsureFlag) {
       this.reinsureFlag = StringUtils.rightTrim(reinsureFlag);
   }
   /**
    * 返回统计标志(ReinsureFlag)
    * @return 返回统计标志(ReinsureFlag)
    */
   public String getReinsureFlag() {
       return reinsureFlag;
   }


 /**
  * 业务大类描述,取自再保条款业务大类的分类代码
  */
   private String riskClassDesc = "";


   /**
    * 设置业务大类描述(RiskClassDesc):
    * @param riskClassDesc 被设置的业务大类描述
    */
   public void setRiskClassDesc(String riskClassDesc) {
       this.riskClassDesc = StringUtils.rightTrim(riskClassDesc);
   }
   /**
    * 返回业务大类描述(RiskClassDesc)
    * @return 返回业务大类描述(RiskClassDesc)
    */
   public String getRiskClassDesc() {
       return riskClassDesc;
   }


  /**
   * 业务细分(险种代码),取自再保条款险种代码表的分类代码
  */
   private String business = "";


   /**
    * 设置业务细分(险种代码)(Business):
    * @param business 被设置的业务细分(险种代码)
    */
   public void setBusiness(String business) {
       this.business = StringUtils.rightTrim(business);
   }
   /**
    * 返回业务细分(险种代码)(Business)
    * @return 返回业务细分(险种代码)(Business)
    */
   public String getBusiness() {
       return business;
   }


   /**
    * 业务细分描述（险种名称）,取自再保条款险种代码表的分类代码
    */
   private String businessDesc = "";


   /**
    * 设置业务细分描述（险种名称）(BusinessDesc):
    * @param businessDesc 被设置的业务细分描述（险种名称）
    */
   public void setBusinessDesc(String businessDesc) {
       this.businessDesc = StringUtils.rightTrim(businessDesc);
   }
   /**
    * 返回业务细分描述（险种名称）(BusinessDesc)
    * @return 返回业务细分描述（险种名称）(BusinessDesc)
    */
   public String getBusinessDesc() {
       return businessDesc;
   }


   /**
    * 业务大类（分保分类），取自再保条款分保分类表的分类代码
    */
   private String riskClass = "";


   /**
    * 设置业务大类（分保分类）(RiskClass):
    * @param riskClass 被设置的业务大类（分保分类）
    */
   public void setRiskClass(String riskClass) {
       this.riskClass = StringUtils.rightTrim(riskClass);
   }
   /**
    * 返回业务大类（分保分类）(RiskClass)
    * @return 返回业务大类（分保分类）(RiskClass)
    */
   public String getRiskClass() {
       return riskClass;
   }


   /**
    * 联共保标志，1-联合共保，0-不联合共保，-1--其他共保再分保
    */
   private String coinsFlag = "";


   /**
    * 设置联共保标志(CoinsFlag):
    * @param coinsFlag 被设置的联共保标志
    */
   public void setCoinsFlag(String coinsFlag) {
       // The codes are compared as strings, so "-1" is a two-character value. A numeric -1
       // converted elsewhere must be rendered exactly as "-1" to match.
       this.coinsFlag = StringUtils.rightTrim(coinsFlag);
   }

   /**
    * 返回联共保标志(CoinsFlag)
    * @return 返回联共保标志(CoinsFlag)
    */
   public String getCoinsFlag() {
       return coinsFlag;
   }


   /**
    * 入股标志，1-入股合同，0-非入股合同，该字段为空均认为入股合同
    */
   private String shareHolderFlag = "";


   /**
    * 设置入股标志(ShareHolderFlag):
    * @param shareHolderFlag 被设置的入股标志
    */
   public void setShareHolderFlag(String shareHolderFlag) {
       // The note above treats an empty value as a shareholding contract. With the "" default, a
       // new object counts as one until this is set to "0".
       this.shareHolderFlag = StringUtils.rightTrim(shareHolderFlag);
   }
   /**
    * 返回入股标志(ShareHolderFlag)
    * @return 返回入股标志(ShareHolderFlag)
    */
   public String getShareHolderFlag() {
       return shareHolderFlag;
   }


  /**
   * 业务再保标记，中介进入业务标志，"J"是中介进入，其他为直接业务
   *
   */
   private String businessFlag = "";


   /**
    * 设置业务再保标记，中介进入业务标志(BusinessFlag):
    * @param businessFlag 被设置的业务再保标记，中介进入业务标志
    */
   public void setBusinessFlag(String businessFlag) {
       // Only "J" marks business that came through an intermediary. String.equals is
       // case-sensitive, so "j" and the default "" both read as direct business.
       this.businessFlag = StringUtils.rightTrim(businessFlag);
   }
   /**
    * 返回业务再保标记，中介进入业务标志(BusinessFlag)
    * @return 返回业务再保标记，中介进入业务标志(BusinessFlag)
    */
   public String getBusinessFlag() {
       return businessFlag;
   }


  /**
   * 机动车辆数量
  */
   private double quantity = 0.0;


   /**
    * 设置机动车辆数量(Quantity):
    * @param quantity 被设置的机动车辆数量
    */
   public void setQuantity(double quantity) {
       // This is a vehicle count held as a double. Whole-number checks need rounding rather than a
       // cast, because a cast truncates 2.9999 to 2.
       this.quantity = quantity;
   }
   /**
    * 返回机动车辆数量(Quantity)
    * @return 返回机动车辆数量(Quantity)
    */
   public double getQuantity() {
       return quantity;
   }


   /**
    * 单位保额
    */
   private double unitAmount = 0.0;


   /**
    * 设置单位保额(UnitAmount):
    * @param unitAmount 被设置的单位保额
    */
   public void setUnitAmount(double unitAmount) {
       this.unitAmount = unitAmount;
   }
   /**
    * 返回单位保额(UnitAmount)
    * @return 返回单位保额(UnitAmount)
    */
   public double getUnitAmount() {
       return unitAmount;
   }


   /**
    * 赔偿限额
    */
   private double limitAmount = 0.0;


   /**
    * 设置赔偿限额(LimitAmount):
    * @param limitAmount 被设置的赔偿限额
    */
   public void setLimitAmount(double limitAmount) {
       this.limitAmount = limitAmount;
   }
   /**
    * 返回赔偿限额(LimitAmount)
    * @return 返回赔偿限额(LimitAmount)
    */
   public double getLimitAmount() {
       return limitAmount;
   }


  /**
   * 合约标志, 0-变更前, 1-变更后
   */
   private String rationType = "";


   /**
    * 设置合约标志, 0-变更前, 1-变更后(RationType):
    * @param rationType 被设置的合约标志, 0-变更前, 1-变更后
    */
   public void setRationType(String rationType) {
       // The default "" is neither 0 nor 1, so a new object belongs to neither the before-change
       // side nor the after-change side.
       this.rationType = StringUtils.rightTrim(rationType);
   }
   /**
    * 返回合约标志, 0-变更前, 1-变更后(RationType)
    * @return 返回合约标志, 0-变更前, 1-变更后(RationType)
    */
   public String getRationType() {
       return rationType;
   }


   /**
    * 再保险种标志, 区分汇总数据，f是传统分入，t是传统分出，z是综合业务
    */
   private String zhflag = "";


   /**
    * 设置再保险种标志, 区分汇总数据，f是传统分入，t是传统分出，z是综合业务(Zhflag):
    * @param zhflag 被设置的再保险种标志, 区分汇总数据，f是传统分入，t是传统分出，z是综合业务
    */
   public void setZhflag(String zhflag) {
       // The codes are lowercase letters and String.equals is case-sensitive, so "F" or "T" match
       // none of them.
       this.zhflag = StringUtils.rightTrim(zhflag);
   }
   /**
    * 返回再保险种标志, 区分汇总数据，f是传统分入，t是传统分出，z是综合业务(Zhflag)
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
    * @param dumRiskCode 被设置的实际险种代码,对于1179综合业非车类，需要用dum_riskcode代替riskcode
    */
   public void setDumRiskCode(String dumRiskCode) {
       // Where the note above applies, readers use this code instead of riskCode, so both fields
       // must be filled for that class of business.
       this.dumRiskCode = StringUtils.rightTrim(dumRiskCode);
   }
   /**
    * 返回实际险种代码,对于1179综合业非车类，需要用dum_riskcode代替riskcode(DumRiskCode)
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
     * @param acceptanceFlag 被设置的是否属于收展业状态,1是收保费不出单,2是态业无批单,3是集团统保,4是关闭业务,99是虚拟批单
     */
    public void setAcceptanceFlag(String acceptanceFlag) {
        // Codes are compared as text, and "99" is two characters. The default "" matches no listed
        // state.
        this.acceptanceFlag = StringUtils.rightTrim(acceptanceFlag);
    }
    /**
     * 返回是否属于收展业状态,1是收保费不出单,2是态业无批单,3是集团统保,4是关闭业务,99是虚拟批单(AcceptanceFlag)
     * @return 返回是否属于收展业状态,1是收保费不出单,2是态业无批单,3是集团统保,4是关闭业务,99是虚拟批单(AcceptanceFlag)
     */
    public String getAcceptanceFlag() {
        return acceptanceFlag;
    }


    /**
     * 记录创建时间，格式:YYYY-MM-DD HH24:MM:SS
     */
    private DateTime createDate = new DateTime();


    /**
     * 设置记录创建时间，格式:YYYY-MM-DD HH24:MM:SS(CreateDate):
     * @param createDate 被设置的记录创建时间，格式:YYYY-MM-DD HH24:MM:SS
     */
    public void setCreateDate(DateTime createDate) {
        // Each instance starts with its own new DateTime rather than null. The setter stores the
        // given reference, and null is accepted.
        this.createDate = createDate;
    }
    /**
     * 返回记录创建时间，格式:YYYY-MM-DD HH24:MM:SS(CreateDate)
     * @return 返回记录创建时间，格式:YYYY-MM-DD HH24:MM:SS(CreateDate)
     */
    public DateTime getCreateDate() {
        return createDate;
    }


   /**
    * 记录创建人代码
	 */
   private String createUserCode = "";


   /**
    * 设置记录创建人代码(CreateUserCode):
    * @param createUserCode 被设置的记录创建人代码
    */
   public void setCreateUserCode(String createUserCode) {
       this.createUserCode = StringUtils.rightTrim(createUserCode);
   }
   /**
    * 返回记录创建人代码(CreateUserCode)
    * @return 返回记录创建人代码(CreateUserCode)
    */
   public String getCreateUserCode() {
       return createUserCode;
   }


   /**
    * 创建机构
	 */
   private String createComCode = "";


   /**
    * 设置创建机构(CreateComCode):
    * @param createComCode 被设置的创建机构
    */
   public void setCreateComCode(String createComCode) {
       this.createComCode = StringUtils.rightTrim(createComCode);
   }
   /**
    * 返回创建机构(CreateComCode)
    * @return 返回创建机构(CreateComCode)
    */
   public String getCreateComCode() {
       return createComCode;
   }


   /**
	* 标记，0-未审核，1-审核通过，9-审核未通过
	*/
	private String verifyFlag = "";


    /**
     * 设置标记，0-未审核，1-审核通过，9-审核未通过(VerifyFlag):
     * @param verifyFlag 被设置的标记，0-未审核，1-审核通过，9-审核未通过
     */
    public void setVerifyFlag(String verifyFlag) {
        // The default "" is not one of 0, 1 or 9, so a new object is neither unverified, passed
        // nor failed until this is set.
        this.verifyFlag = StringUtils.rightTrim(verifyFlag);
    }
    /**
     * 返回标记，0-未审核，1-审核通过，9-审核未通过(VerifyFlag)
     * @return 返回标记，0-未审核，1-审核通过，9-审核未通过(VerifyFlag)
     */
    public String getVerifyFlag() {
        return verifyFlag;
    }


    /**
    * 审核用户代码
	 */
    private String verifyUserCode = "";


    /**
     * 设置审核用户代码(VerifyUserCode):
     * @param verifyUserCode 被设置的审核用户代码
     */
    public void setVerifyUserCode(String verifyUserCode) {
        this.verifyUserCode = StringUtils.rightTrim(verifyUserCode);
    }
    /**
     * 返回审核用户代码(VerifyUserCode)
     * @return 返回审核用户代码(VerifyUserCode)
     */
    public String getVerifyUserCode() {
        return verifyUserCode;
    }


    /**
    * 审核机构
	 */
    private String verifyComCode = "";


    /**
     * 设置审核机构(VerifyComCode):
     * @param verifyComCode 被设置的审核机构
     */
    public void setVerifyComCode(String verifyComCode) {
        this.verifyComCode = StringUtils.rightTrim(verifyComCode);
    }
    /**
     * 返回审核机构(VerifyComCode)
     * @return 返回审核机构(VerifyComCode)
     */
    public String getVerifyComCode() {
        return verifyComCode;
    }


    /**
    * 审核日期
	 */
    private DateTime verifyDate = new DateTime();


 /**
  * 设置审核日期(VerifyDate):
  * @param verifyDate 被设置的审核日期
  */
 public void setVerifyDate(DateTime verifyDate) {
     // A default DateTime exists even on a record that was never verified. Use verifyFlag, not the
     // presence of this value, to tell whether a verification happened.
     this.verifyDate = verifyDate;
 }
 /**
  * 返回审核日期(VerifyDate)
  * @return 返回审核日期(VerifyDate)
  */
 public DateTime getVerifyDate() {
     return verifyDate;
 }


  /**
   *  广销数据导入险种名称
  */
    private String riskName = "";


    /**
     * 设置广销数据导入险种名称(RiskName):
     * @param riskName 被设置的广销数据导入险种名称
     */
    public void setRiskName(String riskName) {
        this.riskName = StringUtils.rightTrim(riskName);
    }
    /**
     * 返回广销数据导入险种名称(RiskName)
     * @return 返回广销数据导入险种名称(RiskName)
     */
    public String getRiskName() {
        return riskName;
    }


    /**
    * 大类代码
	*/
    private String classCode = "";


    /**
     * 设置大类代码(ClassCode):
     * @param classCode 被设置的大类代码
     */
    public void setClassCode(String classCode) {
        this.classCode = StringUtils.rightTrim(classCode);
    }
    /**
     * 返回大类代码(ClassCode)
     * @return 返回大类代码(ClassCode)
     */
    public String getClassCode() {
        return classCode;
    }


    /**
    * 大类名称
	 */
    private String className = "";


    /**
     * 设置大类名称(ClassName):
     * @param className 被设置的大类名称
     */
    public void setClassName(String className) {
        this.className = StringUtils.rightTrim(className);
    }
    /**
     * 返回大类名称(ClassName)
     * @return 返回大类名称(ClassName)
     */
    public String getClassName() {
        return className;
    }


    /**
     * 保单起期
     */
    private DateTime startDate = new DateTime();


    /**
     * 设置保单起期(StartDate):
     * @param startDate 被设置的保单起期
     */
    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }
    /**
     * 返回保单起期(StartDate)
     * @return 返回保单起期(StartDate)
     */
    public DateTime getStartDate() {
        return startDate;
    }


    /**
     * 合同年度
     */
   	private String strUwYear = "";


   /**
    * 设置合同年度(StrUwYear):
    * @param strUwYear 被设置的合同年度
    */
   public void setStrUwYear(String strUwYear) {
       // The year is kept as text, so ordering compares characters. This matches numeric order
       // only while every value has the same length.
       this.strUwYear = StringUtils.rightTrim(strUwYear);
   }
   /**
    * 返回合同年度(StrUwYear)
    * @return 返回合同年度(StrUwYear)
    */
   public String getStrUwYear() {
       return strUwYear;
   }

}
