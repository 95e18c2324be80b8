/*
 * Holds one claim row of a payable-premium query result: the claim calculation number, the
 * paid-amount change, the inward-reinsurance paid change and a confirmation flag. It is a
 * Serializable bean whose setters store values unchanged and whose getters return them, with no
 * validation and no defaults beyond zero and null.
 */
package com.sylarix.reins.out.ShouldPaymentQueryResult;

import java.io.Serializable;

/***************************************************************************
 * <pre>
 *   Description ：应付保费查询中的赔款查询结果Schema。
 *
 * </pre>
 ***************************************************************************/

public class PayQueryResultSchema implements Serializable{
  
  // 赔款计算书号
  private String payNo;
	
  // 赔款追加、退赔金额
	private double sumPaid;
	
	// 分入追加、退赔金额
	private double sumTHPaid;
	
	//赔款是否确认
	private String verifyFlag;
	
	 public String getPayNo(){
		 return this.payNo;
		 }
		 public void setPayNo(String payNo){
		 this.payNo = payNo;
		 }
		 public double getSumPaid(){
		 return this.sumPaid;
		 }
		 
		 public void setSumPaid(double sumPaid){
		 this.sumPaid = sumPaid;
		 }
		 
		 public double getSumTHPaid(){
		 return this.sumTHPaid;
		 }
		 
		 public void setSumTHPaid(double sumTHPaid){
		 this.sumTHPaid = sumTHPaid;
		 }
		 
		 public String getVerifyFlag(){
			 return this.verifyFlag;
		 }
		 
		 public void setVerifyFlag(String verifyFlag){
			 this.verifyFlag = verifyFlag;
		 }
}
