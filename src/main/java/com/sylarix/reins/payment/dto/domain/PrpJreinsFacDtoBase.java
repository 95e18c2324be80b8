package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: 临分（也可作为非比例同级使用）业务DTO类</p>
 * <p>Description: DTO类主要是持久化实体类对应的数据库表字段</p>
 * <p>Table fields: </p>
 * <p>字段列表如下：</p>
 * <p>FIELD NAME FIELD TYPE DESCRIPTION</p>
 * <p>------------- ---------- ----------------</p>
 * <p>ACC_NO CHAR(16) 会计凭证号</p>
 * <p>CERTI_NO CHAR(22) 保单号/银保号</p>
 * <p>POLICY_NO CHAR(22) 起保通知单号</p>
 * <p>RE_CERTI_NO CHAR(22) 批单号</p>
 * <p>COM_CODE CHAR(8) 机构代码</p>
 * <p>CURRENCY CHAR(3) 币种代码</p>
 * <p>SUM_AMOUNT DECIMAL(16,4) 保额/赔款</p>
 * <p>SUM_PREMIUM DECIMAL(16,4) 保费(理赔该字段表示摊回赔款)</p>
 * <p>NET_PREMIUM DECIMAL(16,4) 净费</p>
 * <p>SUM_PAYVALUE DECIMAL(16,4) 摊回金额（其他字段表示分出金额）</p>
 * <p>SHARE_RATE DECIMAL(9,6) 分保比例</p>
 * <p>FLAG CHAR(1) 业务性质</p>
 * 
 */
public class PrpJreinsFacDtoBase implements Serializable 
{
		/**
		 * The UID is the hash of the fully qualified class name, so renaming or moving this class
		 * changes it and instances serialized before the change will no longer deserialize.
		 */
		private static final long serialVersionUID = 
				PrpJreinsFacDtoBase.class.getName().hashCode();
		
		/** 会计凭证号, 初始默认值：""  */
		private String accNo = ""; 
		/** 保单号/银保号, 初始默认值：""  */
		private String certiNo = ""; 
		/** 起保通知单号, 初始默认值：""  */
		private String policyNo = ""; 
		/** 批单号, 初始默认值：""  */
		private String reCertiNo = ""; 
		/** 机构代码, 初始默认值：""  */
		private String comCode = ""; 
		/** 币种代码, 初始默认值：""  */
		private String currency = ""; 
		/** 保额/赔款, 初始默认值：0.0  */
		private double sumAmount = 0.0; 
		/** 保费(理赔该字段表示摊回赔款), 初始默认值：0.0  */
		private double sumPremium = 0.0; 
		/** 净费, 初始默认值：0.0  */
		private double netPremium = 0.0; 
		/** 摊回金额（其他字段表示分出金额）, 初始默认值：0.0  */
		private double sumPayValue = 0.0; 
		/** 分保比例, 初始默认值：0.0  */
		private double shareRate = 0.0; 
		/** 业务性质, 默认值：""  */
		private String flag = ""; 

		/**
		 * Fields keep their declared defaults, with strings as "" rather than null and amounts as
		 * 0.0, so an unset field cannot be told apart from one explicitly set to those values.
		 */
		public PrpJreinsFacDtoBase() 
		{
		}

		/**
		 * 设置  会计凭证号
		 * @param accNo
		 */
		public void setAccNo(String accNo)
		{
			// String setters pass the value through StringUtils.rightTrim before storing it, while
			// the double setters store their argument unchanged.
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
		 * 设置  保单号/银保号
		 * @param certiNo
		 */
		public void setCertiNo(String certiNo)
		{
			this.certiNo = StringUtils.rightTrim(certiNo);
		}

		/**
		 * 获取  保单号/银保号 
		 * @return * 保单号/银保号
		 */
		public String getCertiNo() 
		{
			return this.certiNo;
		}

		/**
		 * 设置  起保通知单号
		 * @param policyNo
		 */
		public void setPolicyNo(String policyNo)
		{
			this.policyNo = StringUtils.rightTrim(policyNo);
		}

		/**
		 * 获取  起保通知单号 
		 * @return * 起保通知单号
		 */
		public String getPolicyNo() 
		{
			return this.policyNo;
		}

		/**
		 * 设置  批单号
		 * @param reCertiNo
		 */
		public void setReCertiNo(String reCertiNo)
		{
			this.reCertiNo = StringUtils.rightTrim(reCertiNo);
		}

		/**
		 * 获取  批单号 
		 * @return * 批单号
		 */
		public String getReCertiNo() 
		{
			return this.reCertiNo;
		}

		/**
		 * 设置  机构代码
		 * @param comCode
		 */
		public void setComCode(String comCode)
		{
			this.comCode = StringUtils.rightTrim(comCode);
		}

		/**
		 * 获取  机构代码 
		 * @return * 机构代码
		 */
		public String getComCode() 
		{
			return this.comCode;
		}

		/**
		 * 设置  币种代码
		 * @param currency
		 */
		public void setCurrency(String currency)
		{
			this.currency = StringUtils.rightTrim(currency);
		}

		/**
		 * 获取  币种代码 
		 * @return * 币种代码
		 */
		public String getCurrency() 
		{
			return this.currency;
		}

		/**
		 * 设置  保额/赔款
		 * @param sumAmount
		 */
		public void setSumAmount(double sumAmount)
		{
			// Amounts are held as double although the columns are DECIMAL(16,4). Binary floating
			// point cannot represent most decimal fractions (0.1 + 0.2 gives 0.30000000000000004),
			// so round before comparing or persisting.
			this.sumAmount = sumAmount;
		}

		/**
		 * 获取  保额/赔款 
		 * @return * 保额/赔款
		 */
		public double getSumAmount() 
		{
			return this.sumAmount;
		}

		/**
		 * 设置  保费(理赔该字段表示摊回赔款)
		 * @param sumPremium
		 */
		public void setSumPremium(double sumPremium)
		{
			this.sumPremium = sumPremium;
		}

		/**
		 * 获取  保费(理赔该字段表示摊回赔款) 
		 * @return * 保费(理赔该字段表示摊回赔款)
		 */
		public double getSumPremium() 
		{
			return this.sumPremium;
		}

		/**
		 * 设置  净费
		 * @param netPremium
		 */
		public void setNetPremium(double netPremium)
		{
			this.netPremium = netPremium;
		}

		/**
		 * 获取  净费 
		 * @return * 净费
		 */
		public double getNetPremium() 
		{
			return this.netPremium;
		}

		/**
		 * 设置  摊回金额（其他字段表示分出金额）
		 * @param sumPayValue
		 */
		public void setSumPayValue(double sumPayValue)
		{
			this.sumPayValue = sumPayValue;
		}

		/**
		 * 获取  摊回金额（其他字段表示分出金额） 
		 * @return * 摊回金额（其他字段表示分出金额）
		 */
		public double getSumPayValue() 
		{
			return this.sumPayValue;
		}

		/**
		 * 设置  分保比例
		 * @param shareRate
		 */
		public void setShareRate(double shareRate)
		{
			// The column is DECIMAL(9,6). A double holds six places, but the value is stored as
			// passed, with no range or scale check.
			this.shareRate = shareRate;
		}

		/**
		 * 获取  分保比例 
		 * @return * 分保比例
		 */
		public double getShareRate() 
		{
			return this.shareRate;
		}

		/**
		 * 设置  业务性质
		 * @param flag
		 */
		public void setFlag(String flag)
		{
			this.flag = StringUtils.rightTrim(flag);
		}

		/**
		 * 获取  业务性质 
		 * @return * 业务性质
		 */
		public String getFlag() 
		{
			return this.flag;
		}

}
