/*
 * Records a single payment against a treaty: a serial number, a DateTime pay time and two amounts,
 * PayAmount and PayAmount3. Unlike the DtoBase classes here, its setters store their arguments
 * exactly as given, with no rightTrim, so padding or null passes straight through.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class's structure.
 */
public class FhXPayDetailDto implements Serializable {
	private String treatyNo = "";
	private String SerialNo = "";
	private DateTime PayTime = new DateTime();
	private double PayAmount = 0.0;
	private double PayAmount3=0.0;

    public FhXPayDetailDto() {

    }

	public String getSerialNo() {
		return SerialNo;
	}

	public void setSerialNo(String serialNo) {
		this.SerialNo = serialNo;
	}

	public DateTime getPayTime() {
		return PayTime;
	}

	public void setPayTime(DateTime payTime) {
		this.PayTime = payTime;
	}

	public double getPayAmount() {
		return PayAmount;
	}

	public void setPayAmount(double payAmount) {
		this.PayAmount = payAmount;
	}

	public String getTreatyNo() {
		return treatyNo;
	}

	public void setTreatyNo(String treatyNo) {
		this.treatyNo = treatyNo;
	}

	public double getPayAmount3() {
		return PayAmount3;
	}

	public void setPayAmount3(double payAmount3) {
		PayAmount3 = payAmount3;
	}

}
