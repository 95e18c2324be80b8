package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: 费用明细业务DTO类</p>
 * <p>Description: DTO类主要是持久化实体类对应的数据库表字段</p>
 * <p>Table fields: </p>
 * <p>字段列表如下：</p>
 * <p>FIELD NAME FIELD TYPE DESCRIPTION</p>
 * <p>------------- ---------- ----------------</p>
 * <p>ACC_NO CHAR(16) 会计凭证号</p>
 * <p>PAY_ACC_NO CHAR(16) 计提会计凭证号</p>
 * <p>PAY_NO INT 明细序号</p>
 * <p>ITEM_NO INT 费用明细序号</p>
 * <p>ITEM_CODE CHAR(2) 费用代码</p>
 * <p>ITEM_NAME CHAR(30) 费用名称</p>
 * <p>ITEM_RATE DECIMAL(9,6) 费用计提比例</p>
 * <p>CURRENCY CHAR(3) 币种代码</p>
 * <p>ITEM_VALUE DECIMAL(16,2) 计提费用值</p>
 * <p>ITEM_FLAG CHAR(1) 计提标志 1-各公司分担</p>
 * <p>EXCHANGE_RATE DECIMAL(10,6) 汇率</p>
 * <p>PLAN_FEE_CNY DECIMAL(16,2) 计提费用（人民币）</p>
 * <p>FLAG CHAR(1) 冲回记录标志位</p>
 * <p>ftType VARCHAR(1) 分保费类型0正常1代扣</p>
 * 
 */
public class PrpJreinsFeeItemDtoBase implements Serializable {
	
		/**
		 * Derived from the class name hash, so renaming or moving this class makes earlier
		 * serialized instances unreadable.
		 */
		private static final long serialVersionUID = 
				PrpJreinsFeeItemDtoBase.class.getName().hashCode();
		
		/** 会计凭证号, 初始默认值：""  */
		private String accNo = ""; 
		/** 计提会计凭证号, 初始默认值：""  */
		private String payAccNo = ""; 
		/** 明细序号, 初始默认值：0  */
		private int payNo = 0; 
		/** 费用明细序号, 初始默认值：0  */
		private int itemNo = 0; 
		/** 费用代码, 初始默认值：""  */
		private String itemCode = ""; 
		/** 费用名称, 初始默认值：""  */
		private String itemName = ""; 
		/** 费用计提比例, 初始默认值：0.0  */
		private double itemRate = 0.0; 
		/** 币种代码, 初始默认值：""  */
		private String currency1 = ""; 
		/** 计提费用值, 初始默认值：0.0  */
		private double itemValue = 0.0; 
		/** 计提标志 1-各公司分担, 初始默认值：""  */
		private String itemFlag = ""; 
		/** 汇率, 初始默认值：0.0  */
		private double exchangeRate = 0.0; 
		/** 计提费用（人民币）, 初始默认值：0.0  */
		private double planFeeCNY = 0.0; 
		/** 冲回记录标志位, 初始默认值：""  */
		private String flag = ""; 
		/** 分保费类型0正常1代扣, 初始默认值：""  */
		private String ftType = ""; 

		/**
		 * Fields start at their declared defaults: "" for strings and 0 or 0.0 for numbers, so
		 * none is null after construction.
		 */
		public PrpJreinsFeeItemDtoBase() 
		{
		}

		/**
		 * 设置  会计凭证号
		 * @param accNo
		 */
		public void setAccNo(String accNo)
		{
			// String setters pass through StringUtils.rightTrim, except setFtType at the end,
			// which stores its value untrimmed.
			this.accNo = StringUtils.rightTrim(accNo);
		}

		/**
		 * 获取  会计凭证号 
		 * @return * 会计凭证号
		 */
		public String getAccNo() 
		{
			return this.accNo;
		}

		/**
		 * 设置  计提会计凭证号
		 * @param payAccNo
		 */
		public void setPayAccNo(String payAccNo)
		{
			this.payAccNo = StringUtils.rightTrim(payAccNo);
		}

		/**
		 * 获取  计提会计凭证号 
		 * @return * 计提会计凭证号
		 */
		public String getPayAccNo() 
		{
			return this.payAccNo;
		}

		/**
		 * 设置  明细序号
		 * @param payNo
		 */
		public void setPayNo(int payNo)
		{
			this.payNo = payNo;
		}

		/**
		 * 获取  明细序号 
		 * @return * 明细序号
		 */
		public int getPayNo() 
		{
			return this.payNo;
		}

		/**
		 * 设置  费用明细序号
		 * @param itemNo
		 */
		public void setItemNo(int itemNo)
		{
			this.itemNo = itemNo;
		}

		/**
		 * 获取  费用明细序号 
		 * @return * 费用明细序号
		 */
		public int getItemNo() 
		{
			return this.itemNo;
		}

		/**
		 * 设置  费用代码
		 * @param itemCode
		 */
		public void setItemCode(String itemCode)
		{
			this.itemCode = StringUtils.rightTrim(itemCode);
		}

		/**
		 * 获取  费用代码 
		 * @return * 费用代码
		 */
		public String getItemCode() 
		{
			return this.itemCode;
		}

		/**
		 * 设置  费用名称
		 * @param itemName
		 */
		public void setItemName(String itemName)
		{
			this.itemName = StringUtils.rightTrim(itemName);
		}

		/**
		 * 获取  费用名称 
		 * @return * 费用名称
		 */
		public String getItemName() 
		{
			return this.itemName;
		}

		/**
		 * 设置  费用计提比例
		 * @param itemRate
		 */
		public void setItemRate(double itemRate)
		{
			// The column is DECIMAL(9,6). The double keeps that precision, but no range or scale
			// is enforced here.
			this.itemRate = itemRate;
		}

		/**
		 * 获取  费用计提比例 
		 * @return * 费用计提比例
		 */
		public double getItemRate() 
		{
			return this.itemRate;
		}

		/**
		 * 设置  币种代码
		 * @param currency1
		 */
		public void setCurrency1(String currency1)
		{
			this.currency1 = StringUtils.rightTrim(currency1);
		}

		/**
		 * 获取  币种代码 
		 * @return * 币种代码
		 */
		public String getCurrency1() 
		{
			return this.currency1;
		}

		/**
		 * 设置  计提费用值
		 * @param itemValue
		 */
		public void setItemValue(double itemValue)
		{
			// This DECIMAL(16,2) amount is held as a double. Most cent values are inexact in
			// binary (0.1 + 0.2 is 0.30000000000000004), so round to two places before comparing
			// or saving.
			this.itemValue = itemValue;
		}

		/**
		 * 获取  计提费用值 
		 * @return * 计提费用值
		 */
		public double getItemValue() 
		{
			return this.itemValue;
		}

		/**
		 * 设置  计提标志 1-各公司分担
		 * @param itemFlag
		 */
		public void setItemFlag(String itemFlag)
		{
			// Only 1 is listed, and any other string, including the default "", is stored.
			this.itemFlag = StringUtils.rightTrim(itemFlag);
		}

		/**
		 * 获取  计提标志 1-各公司分担 
		 * @return * 计提标志 1-各公司分担
		 */
		public String getItemFlag() 
		{
			return this.itemFlag;
		}

		/**
		 * 设置  汇率
		 * @param exchangeRate
		 */
		public void setExchangeRate(double exchangeRate)
		{
			this.exchangeRate = exchangeRate;
		}

		/**
		 * 获取  汇率 
		 * @return * 汇率
		 */
		public double getExchangeRate() 
		{
			return this.exchangeRate;
		}

		/**
		 * 设置  计提费用（人民币）
		 * @param planFeeCNY
		 */
		public void setPlanFeeCNY(double planFeeCNY)
		{
			// Not derived here from itemValue and exchangeRate; each is stored as set.
			this.planFeeCNY = planFeeCNY;
		}

		/**
		 * 获取  计提费用（人民币） 
		 * @return * 计提费用（人民币）
		 */
		public double getPlanFeeCNY() 
		{
			return this.planFeeCNY;
		}

		/**
		 * 设置  冲回记录标志位
		 * @param flag
		 */
		public void setFlag(String flag)
		{
			this.flag = StringUtils.rightTrim(flag);
		}

		/**
		 * 获取  冲回记录标志位 
		 * @return * 冲回记录标志位
		 */
		public String getFlag() 
		{
			return this.flag;
		}

		public String getFtType() {
			return ftType;
		}

		/**
		 * The listed values are 0 and 1. The default "" is neither, and the value is not
		 * right-trimmed.
		 */
		public void setFtType(String ftType) {
			this.ftType = ftType;
		}

}
