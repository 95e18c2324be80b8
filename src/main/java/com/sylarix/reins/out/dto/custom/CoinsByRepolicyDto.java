/*
 * Holds one share record made of a NoticeNo, CoinsType, CoinsCode, PayCode and ShareRate. Strings
 * default to "" and the rate to 0.00, and the setters store values without range or format checks.
 * The fields are capitalised, but JavaBeans derives the property names noticeNo, coinsType and so
 * on from the accessors.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class CoinsByRepolicyDto implements Serializable {

	private String NoticeNo = ""; // 保单号
	private String CoinsType = "";// 再保分出类型
	private String CoinsCode= "";	// 再保人代码
	private String PayCode = "";	// 再保人系统标志
	private double ShareRate = 0.00;// 分出比率

	public void setNoticeNo(String NoticeNo) {
		this.NoticeNo = NoticeNo;
	}

	public String getNoticeNo() {
		return NoticeNo;
	}

	public void setCoinsType(String CoinsType) {
		this.CoinsType = CoinsType;
	}

	public String getCoinsType() {
		return CoinsType;
	}

	public void setCoinsCode(String CoinsCode) {
		this.CoinsCode = CoinsCode;
	}

	public String getCoinsCode() {
		return CoinsCode;
	}

	public void setPayCode(String PayCode) {
		this.PayCode = PayCode;
	}

	public String getPayCode() {
		return PayCode;
	}

	public void setShareRate(double ShareRate) {
		this.ShareRate = ShareRate;
	}

	public double getShareRate() {
		return ShareRate;
	}

}
