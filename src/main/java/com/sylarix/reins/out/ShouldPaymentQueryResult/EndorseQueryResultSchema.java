/*
 * Holds one endorsement row of a payable-premium query result: the endorsement number, the premium
 * change, the inward-reinsurance premium change and a confirmation flag string. It is a plain
 * Serializable bean with get/set pairs and no checks, so values are stored exactly as given, and
 * unset fields stay null or zero.
 */
package com.sylarix.reins.out.ShouldPaymentQueryResult;

import java.io.Serializable;

/***************************************************************************
 * <pre>
 *   Description ：应付保费查询中的批单查询结果Schema。
 *
 * </pre>
 ***************************************************************************/

public class EndorseQueryResultSchema implements Serializable{
    
    //批单流水号，批单或批改流水号
	private String endorseNo;
	
	//保费追加、退保金额
	private double chgPremium;
	
	//分入保费追加、退保金额
	private double chgRePremium;
	
	//保费是否确认
	private String verifyFlag;
	
	
	public String getEndorseNo(){
		return this.endorseNo;
	}
	
	public void setEndorseNo(String endorseNo){
		this.endorseNo = endorseNo;
	}
	
	public double getChgPremium(){
		return this.chgPremium;
	}
	
	public void setChgPremium(double chgPremium){
		this.chgPremium = chgPremium;
	}
	
	public double getChgRePremium(){
		return this.chgRePremium;
	}
	
	public void setChgRePremium(double chgRePremium){
		this.chgRePremium = chgRePremium;
	}
	
	 public String getVerifyFlag(){
		 return this.verifyFlag;
	 }
	 
	 public void setVerifyFlag(String verifyFlag){
		 this.verifyFlag = verifyFlag;
	 }
}
