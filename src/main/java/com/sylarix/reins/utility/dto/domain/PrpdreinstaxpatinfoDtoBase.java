package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * All eight fields start as "", and every setter passes its input through StringUtils.rightTrim
 * before storing it. A fresh instance therefore returns "" from every getter.
 */
public class PrpdreinstaxpatinfoDtoBase implements Serializable {

	/**
	 * A constant 1L does not change on rename or field edits, unlike the hash-based IDs on the
	 * reinsurer DTOs. It needs a manual change when the serialized form changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 纳税人编码
	 */
	private String taxpayercode = "";

	/**
	 * 纳税人名称
	 */
	private String taxpayername = "";

	/**
	 * 纳税人性质
	 */
	private String taxpayertype = "";

	/**
	 * 纳税人识别号/身份证号
	 */
	private String taxpayernumber = "";

	/**
	 * 地址
	 */
	private String address = "";

	/**
	 * 电话
	 */
	private String phoneno = "";

	/**
	 * 开户银行
	 */
	private String accountbank = "";

	/**
	 * 账号
	 */
	private String accountno = "";

	/**
	 * @param taxpayercode
	 *            the taxpayercode to set
	 */
	public void setTaxpayercode(String taxpayercode) {
		this.taxpayercode = StringUtils.rightTrim(taxpayercode);
	}

	/**
	 * @return the taxpayercode
	 */
	public String getTaxpayercode() {
		return taxpayercode;
	}

	/**
	 * @param taxpayername
	 *            the taxpayername to set
	 */
	public void setTaxpayername(String taxpayername) {
		this.taxpayername = StringUtils.rightTrim(taxpayername);
	}

	/**
	 * @return the taxpayername
	 */
	public String getTaxpayername() {
		return taxpayername;
	}

	/**
	 * @param taxpayertype
	 *            the taxpayertype to set
	 */
	public void setTaxpayertype(String taxpayertype) {
		this.taxpayertype = StringUtils.rightTrim(taxpayertype);
	}

	/**
	 * @return the taxpayertype
	 */
	public String getTaxpayertype() {
		return taxpayertype;
	}

	/**
	 * @param taxpayernumber
	 *            the taxpayernumber to set
	 */
	public void setTaxpayernumber(String taxpayernumber) {
		// No format or length check is applied, so either kind of number named in the field
		// comment is accepted as any text.
		this.taxpayernumber = StringUtils.rightTrim(taxpayernumber);
	}

	/**
	 * @return the taxpayernumber
	 */
	public String getTaxpayernumber() {
		return taxpayernumber;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = StringUtils.rightTrim(address);
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param phoneno
	 *            the phoneno to set
	 */
	public void setPhoneno(String phoneno) {
		this.phoneno = StringUtils.rightTrim(phoneno);
	}

	/**
	 * @return the phoneno
	 */
	public String getPhoneno() {
		return phoneno;
	}

	/**
	 * @param accountbank
	 *            the accountbank to set
	 */
	public void setAccountbank(String accountbank) {
		this.accountbank = StringUtils.rightTrim(accountbank);
	}

	/**
	 * @return the accountbank
	 */
	public String getAccountbank() {
		return accountbank;
	}

	/**
	 * @param accountno
	 *            the accountno to set
	 */
	public void setAccountno(String accountno) {
		// The account number is held as a String rather than a number, so no digits are lost to
		// numeric conversion.
		this.accountno = StringUtils.rightTrim(accountno);
	}

	/**
	 * @return the accountno
	 */
	public String getAccountno() {
		return accountno;
	}
}
