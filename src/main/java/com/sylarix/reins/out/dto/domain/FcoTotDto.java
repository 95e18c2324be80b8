package com.sylarix.reins.out.dto.domain;

/**
 * <p>
 * 总分保数据
 * </p>
 */

public class FcoTotDto extends com.sylarix.reins.out.dto.domain.FcoTotDtoBase implements
		java.io.Serializable {

	/**
	 * These doubles are independent of the base amount, premium, amountEx and premiumEx. No code
	 * here derives one from another or keeps them in step.
	 */
	private double	amountChg;
	private double	premiumChg;
	private double	amountExChg;
	private double	premiumExChg;
	/**
	 * The Str fields are separate text values. They are never computed from the doubles here, so a
	 * caller that changes a double must also set the matching string if both are used.
	 */
	private String	amountChgStr;
	private String	amountExChgStr;
	private String	premiumChgStr;
	private String	premiumExChgStr;
	private String	amountExStr;
	private String	premiumExStr;
	private String	amountStr;
	private String	premiumStr;
	private String	splitNo;

	/**
	 * Starts every double at zero and every string as empty, so getters return non-null values
	 * before any setter is called.
	 */
	public FcoTotDto() {

		amountChg = 0d;
		premiumChg = 0d;
		amountExChg = 0d;
		premiumExChg = 0d;
		amountExStr = "";
		premiumExStr = "";
		amountStr = "";
		premiumStr = "";
		splitNo = "";
		amountChgStr = "";
		premiumChgStr = "";
		amountExChgStr = "";
		premiumExChgStr = "";

	}

	/**
	 * @param amountChg
	 *            the amountChg to set
	 */
	public void setAmountChg(double amountChg) {
		this.amountChg = amountChg;
	}

	/**
	 * @return the amountChg
	 */
	public double getAmountChg() {
		return amountChg;
	}

	/**
	 * @param premiumChg
	 *            the premiumChg to set
	 */
	public void setPremiumChg(double premiumChg) {
		this.premiumChg = premiumChg;
	}

	/**
	 * @return the premiumChg
	 */
	public double getPremiumChg() {
		return premiumChg;
	}

	/**
	 * @param amountExChg
	 *            the amountExChg to set
	 */
	public void setAmountExChg(double amountExChg) {
		this.amountExChg = amountExChg;
	}

	/**
	 * @return the amountExChg
	 */
	public double getAmountExChg() {
		return amountExChg;
	}

	/**
	 * @param premiumExChg
	 *            the premiumExChg to set
	 */
	public void setPremiumExChg(double premiumExChg) {
		this.premiumExChg = premiumExChg;
	}

	/**
	 * @return the premiumExChg
	 */
	public double getPremiumExChg() {
		return premiumExChg;
	}

	/**
	 * @param amountChgStr
	 *            the amountChgStr to set
	 */
	public void setAmountChgStr(String amountChgStr) {
		// Unlike the base class, the String setters in this class store the argument unchanged,
		// without StringUtils.rightTrim. A null passed in is returned as null and replaces the
		// empty default.
		this.amountChgStr = amountChgStr;
	}

	/**
	 * @return the amountChgStr
	 */
	public String getAmountChgStr() {
		return amountChgStr;
	}

	/**
	 * @param amountExChgStr
	 *            the amountExChgStr to set
	 */
	public void setAmountExChgStr(String amountExChgStr) {
		this.amountExChgStr = amountExChgStr;
	}

	/**
	 * @return the amountExChgStr
	 */
	public String getAmountExChgStr() {
		return amountExChgStr;
	}

	/**
	 * @param premiumChgStr
	 *            the premiumChgStr to set
	 */
	public void setPremiumChgStr(String premiumChgStr) {
		this.premiumChgStr = premiumChgStr;
	}

	/**
	 * @return the premiumChgStr
	 */
	public String getPremiumChgStr() {
		return premiumChgStr;
	}

	/**
	 * @param premiumExChgStr
	 *            the premiumExChgStr to set
	 */
	public void setPremiumExChgStr(String premiumExChgStr) {
		this.premiumExChgStr = premiumExChgStr;
	}

	/**
	 * @return the premiumExChgStr
	 */
	public String getPremiumExChgStr() {
		return premiumExChgStr;
	}

	/**
	 * @param premiumExStr
	 *            the premiumExStr to set
	 */
	public void setPremiumExStr(String premiumExStr) {
		this.premiumExStr = premiumExStr;
	}

	/**
	 * @return the premiumExStr
	 */
	public String getPremiumExStr() {
		return premiumExStr;
	}

	/**
	 * @param premiumStr
	 *            the premiumStr to set
	 */
	public void setPremiumStr(String premiumStr) {
		this.premiumStr = premiumStr;
	}

	/**
	 * @return the premiumStr
	 */
	public String getPremiumStr() {
		return premiumStr;
	}

	/**
	 * @param amountStr
	 *            the amountStr to set
	 */
	public void setAmountStr(String amountStr) {
		this.amountStr = amountStr;
	}

	/**
	 * @return the amountStr
	 */
	public String getAmountStr() {
		return amountStr;
	}

	/**
	 * @param amountExStr
	 *            the amountExStr to set
	 */
	public void setAmountExStr(String amountExStr) {
		this.amountExStr = amountExStr;
	}

	/**
	 * @return the amountExStr
	 */
	public String getAmountExStr() {
		return amountExStr;
	}

	/**
	 * @param splitNo
	 *            the splitNo to set
	 */
	public void setSplitNo(String splitNo) {
		// splitNo is kept as text, so comparing two values uses String order, not numeric order.
		this.splitNo = splitNo;
	}

	/**
	 * @return the splitNo
	 */
	public String getSplitNo() {
		return splitNo;
	}

}
