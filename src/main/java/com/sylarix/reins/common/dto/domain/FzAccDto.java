/*
 * Extends FzAccDtoBase with extra account detail fields, most of them Strings, plus doubles,
 * dates, flags and a layer number for policy, loss, payment and settlement details. Every setter
 * declared here stores its argument unchanged, except setCoinsFlag, which also derives the
 * coinsFlagStr label that has no setter of its own. autoFzAccDto fills this object's inherited
 * values from another instance through getter/setter pairs. It leaves the fields declared here
 * untouched, except treatyName, whose accessors this class overrides.
 */
package com.sylarix.reins.common.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here, so Java serialization computes one from the class
 * structure; adding or removing a field or method changes it, and forms serialized before the
 * change will no longer deserialize.
 */
public class FzAccDto extends FzAccDtoBase implements Serializable {
	//账单类型名称
	private String accKindName = "";
	//对方付款人
	private String innerPayName = "";
		//分保对应的保单/帐单号
	private  String policyNo = "";
	//帐单前期总计值共同保险
	private String sumValueC1 = "";
	//帐单前期总计值非共同保险
	private String sumValueD1 = "";
	//帐单本期总计值共同保险
	private String sumValueC = "";
	//帐单本期总计值非共同保险
	private String sumValueD = "";
	//起保日期
	private DateTime startDate = new DateTime();
	//终止日期
	private DateTime endDate = new DateTime();
	//保险经纪人
	private String broker = "";
	//百分比例
	private double baseRate = 0.0;
	//限额
	private double line = 0.0;
	//应付保费
	private String sumPremium = "";
	//对方账单截止日期结欠/应付
	private String balanceStr = "";
	//险类
	private String className = "";
	//损失-起赔点
	private String osLossName = "";
	//单次地震
	private String EQName = "";
	//损失赔款(原币)/实际支付款项(原币)
	private String osLossStr = "";
	//损失赔款(人民币)/实际支付款项(人民币)
	private String osLossExStr = "";
	//符号
	private String symbol = "";
	//分保合同名称
	private String treatyName = "";
	//转换率
	private String exchRateStr = "";
	//合同期限
	private String treatyPeriod = "";
	//份额
	private String shareRateStr = "";
	//险种名称
	private String riskName = "";
	//结算账期值
	private String periodType = "";
	//结算账期年份
	private String accPeriodYear = "";
	//账期-当期/后期/所有
	private String accPeriodAfter = "";
	//无合约标志
	private boolean noTreaty = false;
	//损失月现金标志
	private boolean cashLoss = false;
	//结算截止日期
	private DateTime settleDate = new DateTime();
	//保单类型
	  private String policyType = "";
	//账单明细-账户标志
	private String flag1 = "";
	//账单生成日期
	  private String accDate = "";
	//起保日期
	  private String startDateStr = "";

	//终赔日期
	private String endDateStr = "";
	//险类英文名称
	  private String classEName = "";
	    //险种英文名称
	  private String riskEName = "";
	  private String comEName = "";		//公司英文名称
	  /**
	   * Doubles start at 0.0 and are stored as passed, so an unset amount cannot be told apart
	   * from a real zero.
	   */
	  private double amount = 0.0;		//保额,损失保额
	  private double amountEx = 0.0;
	  private double premium = 0.0;		//保费
	  private double premiumEx = 0.0;
	  /**
	   * Written only through setCoinsFlag, which keeps coinsFlagStr in step; both stay empty
	   * strings until that setter is called.
	   */
	  private String coinsFlag = "";    	//联共保类型
	  /**
	   * Derived label with no setter; holds one of five fixed texts for codes 0 to 4, or keeps its
	   * previous value when a code outside that range is set.
	   */
	  private String coinsFlagStr = "";
	  private String endorType = "";//批改类型
	  private String endorDesc = "";//批改描述
	  private double PayValueEx = 0.0;
	  private String DamageReason = "";//出险原因
	  private String DamageAddress = "";//出险地址
	  private String PayNo = "";//付款通知书

	  private DateTime PayTime = new DateTime();//付款日期

	  private String payTimes = "";
	  /**
	   * Held as a String here, and autoFzAccDto never copies it, so a copied record keeps its own
	   * serial number.
	   */
	  private String serialNo = "";//序列号
	  private String settleStatus = "";//帐单状态
	  private String settleNo = "";//帐单号
	  private String dueDate = "";//到期日期
	  private String paidValue = "";//结算值
	  private String CustomerType = "";//客户类型
	  private String businessType1 = "";//业务类型 (BusinessType 和acc表里字段重复 单独设置)暂校验
      /**
       * No initializer, so it starts at 0 like any int field; an unset layer reads the same as one
       * explicitly set to 0.
       */
      private int layerNo;//层次
      private String accNoGStr = "";
      
	  /**
	   * All defaults come from the field initializers; this constructor adds nothing beyond the
	   * implicit super() call.
	   */
	  public FzAccDto() {
	  }

	  /**
	   * Like every setter in this class except setCoinsFlag, stores the argument unchanged; unlike
	   * the right-trimming setters of the FhRisk base classes, trailing spaces and null are kept
	   * as given.
	   */
	  public void setAccKindName(String accKindName) {
	    this.accKindName = accKindName;
	  }

	  public String getAccKindName() {
	    return accKindName;
	  }

	  public void setInnerPayName(String innerPayName) {
	    this.innerPayName = innerPayName;
	  }

	  public String getInnerPayName() {
	    return innerPayName;
	  }
	  /**
	   * The only way policyNo gets a value; autoFzAccDto skips it, so code that copies a record
	   * that way must call this separately when the number is needed.
	   */
	  public void setPolicyNo(String policyNo) {
	    this.policyNo = policyNo;
	  }

	  public String getPolicyNo() {
	    return policyNo;
	  }
	  public void setSumValueD(String sumValueD) {
	    this.sumValueD = sumValueD;
	  }
	  public String getSumValueD() {
		    return sumValueD;
		  }
	  public void setSumValueD1(String sumValueD1) {
		    this.sumValueD1 = sumValueD1;
		  }
	  public String getSumValueD1() {
		    return sumValueD1;
		  }
	  public void setSumValueC(String sumValueC) {
		    this.sumValueC = sumValueC;
		  }
	  public String getSumValueC() {
		    return sumValueC;
		  }
	  public void setSumValueC1(String sumValueC1) {
		    this.sumValueC1 = sumValueC1;
		  }
	  public String getSumValueC1() {
		    return sumValueC1;
		  }
	  /**
	   * startDateStr is a separate String field that this setter does not update, so the DateTime
	   * and its String form can disagree; the same holds for endDate and endDateStr.
	   */
	  public void setStartDate(DateTime startDate) {
	    this.startDate = startDate;
	  }

	  public DateTime getStartDate() {
	    return startDate;
	  }

	  public void setEndDate(DateTime endDate) {
	    this.endDate = endDate;
	  }

	  public DateTime getEndDate() {
	    return endDate;
	  }

	  public void setBroker(String broker) {
	    this.broker = broker;
	  }

	  public String getBroker() {
	    return broker;
	  }

	  public void setBaseRate(double baseRate) {
	    this.baseRate = baseRate;
	  }

	  public double getBaseRate() {
	    return baseRate;
	  }

	  public void setLine(double line) {
	    this.line = line;
	  }

	  public double getLine() {
	    return line;
	  }

	  public void setSumPremium(String sumPremium) {
	    this.sumPremium = sumPremium;
	  }

	  public String getSumPremium() {
	    return sumPremium;
	  }

	  /**
	   * balanceStr is independent of the inherited balance that autoFzAccDto copies; nothing in
	   * this class keeps the two in step.
	   */
	  public void setBalanceStr(String balanceStr) {
	    this.balanceStr = balanceStr;
	  }

	  public String getBalanceStr() {
	    return balanceStr;
	  }

	  public void setClassName(String className) {
	    this.className = className;
	  }

	  public String getClassName() {
	    return className;
	  }

	  public void setEQName(String EQName) {
	    this.EQName = EQName;
	  }

	  public String getEQName() {
	    return EQName;
	  }
	  public void setOsLossName(String osLossName) {
	    this.osLossName = osLossName;
	  }

	  public String getOsLossName() {
	    return osLossName;
	  }
	  public void setOsLossStr(String osLossStr) {
	    this.osLossStr = osLossStr;
	  }

	  public String getOsLossStr() {
	    return osLossStr;
	  }

	  public void setOsLossExStr(String osLossExStr) {
	    this.osLossExStr = osLossExStr;
	  }

	  public String getOsLossExStr() {
	    return osLossExStr;
	  }

	  public void setSymbol(String symbol) {
	    this.symbol = symbol;
	  }

	  public String getSymbol() {
	    return symbol;
	  }

	  /**
	   * Overrides the inherited accessor and writes this class's own treatyName field; any call to
	   * setTreatyName on an FzAccDto, including calls made from superclass code, lands here
	   * through virtual dispatch.
	   */
	  @Override
	  public void setTreatyName(String treatyName) {
	    this.treatyName = treatyName;
	  }

	  /**
	   * Returns only what the overriding setter above stored, which starts as the empty string.
	   */
	  @Override
	  public String getTreatyName() {
	    return treatyName;
	  }

	  public void setExchRateStr(String exchRateStr) {
	    this.exchRateStr = exchRateStr;
	  }

	  public String getExchRateStr() {
	    return exchRateStr;
	  }

	  public void setTreatyPeriod(String treatyPeriod) {
	    this.treatyPeriod = treatyPeriod;
	  }

	  public String getTreatyPeriod() {
	    return treatyPeriod;
	  }

	  public void setShareRateStr(String shareRateStr) {
	    this.shareRateStr = shareRateStr;
	  }

	  public String getShareRateStr() {
	    return shareRateStr;
	  }

	  public void setRiskName(String riskName) {
	    this.riskName = riskName;
	  }

	  public String getRiskName() {
	    return riskName;
	  }

	  public void setPeriodType(String periodType) {
	    this.periodType = periodType;
	  }

	  public String getPeriodType() {
	    return periodType;
	  }

	  public void setAccPeriodYear(String accPeriodYear) {
	    this.accPeriodYear = accPeriodYear;
	  }

	  public String getAccPeriodYear() {
	    return accPeriodYear;
	  }

	  public void setAccPeriodAfter(String accPeriodAfter) {
	    this.accPeriodAfter = accPeriodAfter;
	  }
	  public String getAccPeriodAfter() {
	    return accPeriodAfter;
	  }
	  public void setNoTreaty(boolean noTreaty) {
	    this.noTreaty = noTreaty;
	  }
	  public boolean getNoTreaty() {
	    return noTreaty;
	  }
	  public void setCashLoss(boolean cashLoss) {
	    this.cashLoss = cashLoss;
	  }
	  public boolean getCashLoss() {
	    return cashLoss;
	  }
	  public void setSettleDate(DateTime settleDate) {
		    this.settleDate = settleDate;
		  }
		  public DateTime getSettleDate() {
		    return settleDate;
		  }
	  public void setPolicyType(String policyType) {
		    this.policyType = policyType;
		  }
		  public String getPolicyType() {
		    return policyType;
		  }
		  public void setFlag1(String flag1) {
			    this.flag1 = flag1;
			  }
			  public String getFlag1() {
			    return flag1;
			  }
			  /**
			   * The Str suffix keeps this String field, itself named accDate, apart from the
			   * inherited setAccDate/getAccDate pair that autoFzAccDto calls, so that copy never
			   * touches it.
			   */
			  public void setAccDateStr(String accDate) {
				    this.accDate = accDate;
				  }
		  public String getAccDateStr() {
			    return accDate;
			  }
		  public void setStartDateStr(String startDateStr) {
			    this.startDateStr = startDateStr;
			  }
		  public String getStartDateStr() {
			    return startDateStr;
			  }
		  public void setEndDateStr(String endDateStr) {
			    this.endDateStr = endDateStr;
			  }
		  public String getEndDateStr() {
			    return endDateStr;
			  }
		  public void setClassEName(String classEName) {
			    this.classEName = classEName;
			  }
		  public String getClassEName() {
			    return classEName;
			  }
		    public void setRiskEName(String riskEName) {
		    this.riskEName = riskEName;
		    }
		    public String getRiskEName() {
		    return riskEName;
		    }
		    public void setComEName(String comEName) {
				    this.comEName = comEName;
			  }
		    public String getComEName() {
			    return comEName;
		    }

		  	public double getAmount() { return amount;	};  // 保额 原币
		    public void setAmount(double amount) { this.amount = amount;};

		    public double getPremium() { return premium;	};  // 保费 原币
		    public void setPremium(double premium) { this.premium = premium;};

		    public String getCoinsFlag() { return coinsFlag;	};  // 联共保标志
		    /**
		     * The code is stored before it is parsed, so a null, empty or non-numeric argument
		     * such as "A" throws NumberFormatException after coinsFlag has already changed, while
		     * coinsFlagStr keeps its old label.
		     */
		    public void setCoinsFlag(String coinsFlag) {
		    	this.coinsFlag = coinsFlag;
		    	// Example: "3" parses to 3 and selects the fourth label; "03" also gives 3; "7"
		    	// matches no case, so coinsFlagStr is left as it was rather than cleared.
		    	switch(Integer.parseInt(coinsFlag)){
		    		case 0:
		    			coinsFlagStr = "非联共保";
		    			break;
		    		case 1:
		    			coinsFlagStr = "主共";
		    			break;
		    		case 2:
		    			coinsFlagStr = "从共";
		    			break;
		    		case 3:
		    			coinsFlagStr = "主联";
		    			break;
		    		case 4:
		    			coinsFlagStr = "从联";
		    			break;
		    	}
		    };

			public String getCoinsFlagStr() {
				return coinsFlagStr;
			}

			public String getEndorDesc() {
				return endorDesc;
			}

			public void setEndorDesc(String endorDesc) {
				this.endorDesc = endorDesc;
			}

			public String getEndorType() {
				return endorType;
			}

			public void setEndorType(String endorType) {
				this.endorType = endorType;
			}

			public double getPayValueEx() {
				return PayValueEx;
			}

			/**
			 * Field and parameter differ only in the case of the first letter, so the assignment
			 * needs no this; renaming the parameter to PayValueEx would make it assign to itself.
			 */
			public void setPayValueEx(double payValueEx) {
				PayValueEx = payValueEx;
			}

			public String getDamageReason() {
				return DamageReason;
			}

			public void setDamageReason(String damageReason) {
				DamageReason = damageReason;
			}

			public String getDamageAddress() {
				return DamageAddress;
			}

			public void setDamageAddress(String damageAddress) {
				DamageAddress = damageAddress;
			}
			  public void setPaidValue(String paidValue) {
				    this.paidValue = paidValue;
				  }
				  public String getPaidValue() {
				    return paidValue;
				  }
				  public void setDueDate(String dueDate) {
					    this.dueDate = dueDate;
					  }
				  public String getDueDate() {
					    return dueDate;
					  }
				  public void setSettleNo(String settleNo) {
					    this.settleNo = settleNo;
					  }
				  public String getSettleNo() {
					    return settleNo;
					  }

				  public void setSettleStatus(String settleStatus) {
					    this.settleStatus = settleStatus;
					  }
				  public String getSettleStatus() {
					    return settleStatus;
					  }
				  public void setPayTimes(String payTimes) {
					    this.payTimes = payTimes;
					  }
				  public String getPayTimes() {
					    return payTimes;
					  }
				  public void setSerialNo(String serialNo) {
					    this.serialNo = serialNo;
					  }
				  public String getSerialNo() {
					    return serialNo;
					  }
				public String getCustomerType() {
					return CustomerType;
				}
				/**
				 * Relies on the same case-only difference between field and parameter as
				 * setPayValueEx.
				 */
				public void setCustomerType(String customerType) {
					CustomerType = customerType;
				}
				  public int getLayerNo() {
					return layerNo;
				}
				public void setLayerNo(int layerNo) {
					this.layerNo = layerNo;
				}
				public String getPayNo() {
					return PayNo;
				}
				public void setPayNo(String payNo) {
					PayNo = payNo;
				}
				public DateTime getPayTime() {
					return PayTime;
				}
				public void setPayTime(DateTime payTime) {
					PayTime = payTime;
				}
				
				public double getAmountEx() {
					return amountEx;
				}
				public void setAmountEx(double amountEx) {
					this.amountEx = amountEx;
				}
				public double getPremiumEx() {
					return premiumEx;
				}
				public void setPremiumEx(double premiumEx) {
					this.premiumEx = premiumEx;
				}

				/**
				 * Copies the given instance's inherited values onto this one through matching
				 * setter/getter pairs; the argument must not be null, because the first line
				 * already calls a method on it. Passing this object itself just rewrites each
				 * value with its own.
				 */
				public void autoFzAccDto(FzAccDto fzAccDto){

//				serialNo 		     不对应FZ_ACC表字段

				setAccNo         (fzAccDto.getAccNo());
				setOptType       (fzAccDto.getOptType());
				setAccType       (fzAccDto.getAccType());
				setAccKind       (fzAccDto.getAccKind());
				setComCode       (fzAccDto.getComCode());
				setComName       (fzAccDto.getComName());
				setInsuredName   (fzAccDto.getInsuredName());
				setDamageDate    (fzAccDto.getDamageDate());
				setTreatyNo      (fzAccDto.getTreatyNo());
				setSectionNo     (fzAccDto.getSectionNo());
				// Dispatches to the overridden accessors above, so it copies the treatyName field
				// declared in this class rather than an inherited one.
				setTreatyName    (fzAccDto.getTreatyName());
			    setAccPeriod     (fzAccDto.getAccPeriod());
			    setRepolicyNo    (fzAccDto.getRepolicyNo());
//				policyNo 不在此复制
			    setRecertifyNo   (fzAccDto.getRecertifyNo());
			    setDrcertifyNo   (fzAccDto.getDrcertifyNo());
//				serialNo         不对应FZ_ACC表字段
			    setDangerNo      (fzAccDto.getDangerNo());
			    setYourRef       (fzAccDto.getYourRef());
			    setFacFlag       (fzAccDto.getFacFlag());
			    setReinsType     (fzAccDto.getReinsType());
			    setReinsCode     (fzAccDto.getReinsCode());
			    setReinsName     (fzAccDto.getReinsName());
			    setPayCode       (fzAccDto.getPayCode());
			    setPayName       (fzAccDto.getPayName());
			    setUwYear        (fzAccDto.getUwYear());
			    // Only the inherited codes are copied; className, classEName, riskName and
			    // riskEName declared here keep their current values.
			    setClassCode     (fzAccDto.getClassCode());
			    setRiskCode      (fzAccDto.getRiskCode());
			    setShareRate     (fzAccDto.getShareRate());
			    setCurrency1     (fzAccDto.getCurrency1());
			    setBalance1      (fzAccDto.getBalance1());
			    setExchRate1     (fzAccDto.getExchRate1());
			    setCurrency      (fzAccDto.getCurrency());
			    setBalance       (fzAccDto.getBalance());
			    setOsLoss        (fzAccDto.getOsLoss());
			    setRemarks       (fzAccDto.getRemarks());
			    setMemo          (fzAccDto.getMemo());
			    setSepeFlag      (fzAccDto.getSepeFlag());
			    setSettleType    (fzAccDto.getSettleType());
			    setMakeComCode   (fzAccDto.getMakeComCode());
			    // Inherited accessor pair, distinct from setAccDateStr, so this class's String
			    // accDate field is not copied.
			    setAccDate       (fzAccDto.getAccDate());
			    setCreaterCode   (fzAccDto.getCreaterCode());
			    setCreateDate    (fzAccDto.getCreateDate());
			    setUpdaterCode   (fzAccDto.getUpdaterCode());
			    setUpdateDate    (fzAccDto.getUpdateDate());
			    setBelongType    (fzAccDto.getBelongType());
			    setBusinessFlag  (fzAccDto.getBusinessFlag());
			    // Copies the inherited flag only; flag1 declared here is not copied.
			    setFlag          (fzAccDto.getFlag());
			    setFReinsCode    (fzAccDto.getFReinsCode());
			    setFReinsName    (fzAccDto.getFReinsName());

				}

				public String getBusinessType1() {
					return businessType1;
				}
				public void setBusinessType1(String businessType1) {
					this.businessType1 = businessType1;
				}
				public String getAccNoGStr() {
					return accNoGStr;
				}
				public void setAccNoGStr(String accNoGStr) {
					this.accNoGStr = accNoGStr;
				}

}
