package com.sylarix.reins.payment.dto.domain;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

/**
 * <p>Title: 业务系统返还信息主表(Entity:PrpJpayRefMain)</p>
 */
public class PrpJpayRefMainDto  extends PrpJpayRefMainDtoBase implements Serializable {
    /** definition the version of class. */
    private static final long serialVersionUID = 1L;
    
    /** 字段：返还分单信息 */
    private Collection detailDtos = new Vector();

    /** 字段：再保支付信息 */
    private Collection reinsPaymentDtos = new Vector();
   
    /** 字段：凭证号集合 */
    private Collection voucherNoVec = new Vector();

	/**
	 * 获得 返还分单信息.
	 * detailDtos
	 * @return returns the detailDtos.
	 * return type:Collection
	 */
	public Collection getDetailDtos() {
		// Returns the live collection, not a copy, so adding through the getter changes this DTO.
		// It starts as an empty Vector and stays non-null unless setDetailDtos(null) is called.
		return detailDtos;
	}

	/**
	 * set 返还分单信息.
	 * detailDtos
	 * @param detailDtos the detailDtos.
	 */
	public void setDetailDtos(Collection detailDtos) {
		// Replaces the reference outright, dropping the previous contents. Null is accepted.
		this.detailDtos = detailDtos;
	}

	/**
	 * 获得 再保支付信息.
	 * reinsPaymentDtos
	 * @return returns the reinsPaymentDtos.
	 * return type:Collection
	 */
	public Collection getReinsPaymentDtos() {
		return reinsPaymentDtos;
	}

	/**
	 * set 再保支付信息.
	 * reinsPaymentDtos
	 * @param reinsPaymentDtos the reinsPaymentDtos.
	 */
	public void setReinsPaymentDtos(Collection reinsPaymentDtos) {
		this.reinsPaymentDtos = reinsPaymentDtos;
	}

	/**
	 * 获得 凭证号集合.
	 * voucherNoVec
	 * @return returns the voucherNoVec.
	 * return type:Collection
	 */
	public Collection getVoucherNoVec() {
		return voucherNoVec;
	}

	/**
	 * set 凭证号集合.
	 * voucherNoVec
	 * @param voucherNoVec the voucherNoVec.
	 */
	public void setVoucherNoVec(Collection voucherNoVec) {
		this.voucherNoVec = voucherNoVec;
	}
}
