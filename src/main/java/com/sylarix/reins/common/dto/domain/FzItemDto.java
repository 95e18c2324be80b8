/*
 * Extends the base expense item with extra display and conversion fields. These are string copies
 * of the settlement and pricing expense values and their differences, new numeric values, risk and
 * kind codes, profit adjustment data, a tax flag and three four-slot arrays. Unlike the base
 * class, this class's own String setters store values untrimmed, except setBelongType, which
 * applies StringUtils.rightTrim. autoFzItemDto copies a fixed set of fields from another instance
 * through the setters and leaves every other field of this object as it was.
 */
package com.sylarix.reins.common.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 
 * 摊回费用信息表
 */
public class FzItemDto extends FzItemDtoBase implements Serializable{
	
	public FzItemDto(){
		super();
	}

    private String accType = "";// 赔案来源  0-直接录入，1-批量导入

    private String itemNameN = ""; //新费用名称
    
    /**
     * The C and D value fields are Strings, while itemValue1N and itemValueN are doubles; this
     * class performs no parsing or arithmetic between them.
     */
    private String itemValueC1 = ""; //清算费用
    
    private String itemValueD1 = ""; //清算费用差异
    
    private String itemValueC = ""; //计价费用

    private String itemValueD = ""; //计价费用差异
    
    private String itemValueStr = ""; //当前选中折算的费用信息  折算用
    
    private double itemValue1N = 0.0; //新清算费用 
    
    private double itemValueN = 0.0; //新计价费用
    
    private String belongType = "";  //折算标志 '折算成分保费调用时值为J
    
    private String kindCode = "";//险类代码
    private String riskCode = "";//险种
    private String riskName = "";//险种名称
    private String businessType1 = "";//利润调整保单号
    /**
     * Defaults to the two-character string "00", so an instance whose type was never set compares
     * equal only to that exact text.
     */
    private String policyType="00";//利润调整类型:0非自动生成(手动录入),1分自动生成
	/**
	 * Each array is created with four null slots. The setters replace the whole array reference
	 * and the getters return the internal array, so element writes by a caller change this object.
	 */
	private String[] itemCode0=new String[4];
	private String[] itemName0=new String[4];
	private String[] itemFlag0=new String[4];
    private String taxFlag = "";//税处理:0税前，1：税后
	
    public String getTaxFlag() {
		return taxFlag;
	}

	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}

	public void setAccType(String tAccType) {
        accType = tAccType;
    }

    public String getAccType() {
        return accType;
    }

    public void setItemValueC( String tItemValueC) {
    	itemValueC = tItemValueC;
    }

    public String getItemValueC() {
        return itemValueC;
    }

    public void setItemValueD( String tItemValueD) {
    	itemValueD = tItemValueD;
    }

    public String getItemValueD() {
        return itemValueD;
    }
    
    public void setItemValueC1( String tItemValueC1) {
    	itemValueC1 = tItemValueC1;
    }

    public String getItemValueC1() {
        return itemValueC1;
    }

    public void setItemValueD1( String tItemValueD1) {
    	itemValueD1 = tItemValueD1;
    }

    public String getItemValueD1() {
        return itemValueD1;
    }
    
    public void setItemNameN(String tItemNameN) {
        itemNameN = tItemNameN;
    }

    public String getItemNameN() {
        return itemNameN;
    }
    
    public void setItemValue1N(double tItemValue1N) {
        itemValue1N = tItemValue1N;
    }

    public double getItemValue1N() {
        return itemValue1N;
    }

    public void setItemValueN(double tItemValueN) {
        itemValueN = tItemValueN;
    }

    public double getItemValueN() {
        return itemValueN;
    }
    
    public void setItemValueStr(String tItemValueStr) {
        itemValueStr = tItemValueStr;
    }

    public String getItemValueStr() {
        return itemValueStr;
    }
    
    public void setBelongType(String tBelongType) {
    	belongType = StringUtils.rightTrim(tBelongType);
    }

    /**
     * 成分
     */

    public String getBelongType() {
        return belongType;
    }
    
	public String getKindCode() {
		return kindCode;
	}

	public void setKindCode(String kindCode) {
		this.kindCode = kindCode;
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}

	public String getRiskName() {
		return riskName;
	}

	public void setRiskName(String riskName) {
		this.riskName = riskName;
	}

	public String getBusinessType1() {
		return businessType1;
	}

	public void setBusinessType1(String businessType1) {
		this.businessType1 = businessType1;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	/**
	 * Copies accNo, itemNo, itemCode, itemName, itemRate, both currencies and values, itemFlag,
	 * flag, riskCode, businessType1 and policyType through the setters. Base String values are
	 * right-trimmed again, while riskCode, businessType1 and policyType are copied raw. accType,
	 * taxFlag, kindCode, riskName, belongType, the C, D, N and Str fields, and the arrays are not
	 * copied. A null argument throws NullPointerException at the first getter call.
	 */
	public void autoFzItemDto(FzItemDto fzItemDto){
    	setAccNo(fzItemDto.getAccNo());//赔案号
    	setItemNo(fzItemDto.getItemNo());//计价信息分项序号
    	setItemCode(fzItemDto.getItemCode());//代码
    	setItemName(fzItemDto.getItemName());//名称
    	setItemRate(fzItemDto.getItemRate());//费用比例
    	setCurrency1(fzItemDto.getCurrency1());//清算币种
    	setItemValue1(fzItemDto.getItemValue1());//清算费用
    	setCurrency(fzItemDto.getCurrency());//计价币种
    	setItemValue(fzItemDto.getItemValue());//计价费用
    	setItemFlag(fzItemDto.getItemFlag());//收支标志
    	setFlag(fzItemDto.getFlag());//有效标志
    	setRiskCode(fzItemDto.getRiskCode());//险种
    	setBusinessType1(fzItemDto.getBusinessType1());//利润调整保单号
    	setPolicyType(fzItemDto.getPolicyType());//利润调整类型
    }

	public String[] getItemCode0() {
		return itemCode0;
	}

	public void setItemCode0(String[] itemCode0) {
		this.itemCode0 = itemCode0;
	}

	public String[] getItemName0() {
		return itemName0;
	}

	public void setItemName0(String[] itemName0) {
		this.itemName0 = itemName0;
	}

	public String[] getItemFlag0() {
		return itemFlag0;
	}

	public void setItemFlag0(String[] itemFlag0) {
		this.itemFlag0 = itemFlag0;
	}
}
