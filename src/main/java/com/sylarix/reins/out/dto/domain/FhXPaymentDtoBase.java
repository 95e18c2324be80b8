/*
 * Holds one payment line for a treaty layer and section: a serial number, a DateTime pay date,
 * currency, the paid premium, an account number and a flag. String setters pass values through
 * StringUtils.rightTrim, except setAccNo, which stores its argument unchanged; payPremium and
 * payDate are stored as given.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhXPaymentDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private String treatyNo="";
    private String layerNo="";
    private String sectionNo="";
    private String serialno="";
    /**
     * Initialised per instance, so getPayDate returns a non-null DateTime until the setter is
     * given null; the getter hands back the stored reference, not a copy.
     */
    private DateTime payDate=new DateTime();
    private String currency="";
    /**
     * Defaults to 0.0; any double, negative included, is accepted.
     */
    private double payPremium=0.0;
    private String accNo="";
    private String flag="";

    public void setTreatyNo(String _TreatyNo) {
        treatyNo = StringUtils.rightTrim( _TreatyNo );
    }

    public String getTreatyNo() {
        return treatyNo;
    }

    public void setLayerNo(String _LayerNo) {
        layerNo = StringUtils.rightTrim( _LayerNo );
    }

    public String getLayerNo() {
        return layerNo;
    }

    public void setSectionNo(String _SectionNo) {
        sectionNo = StringUtils.rightTrim( _SectionNo );
    }

    public String getSectionNo() {
        return sectionNo;
    }

    public void setSerialno(String _Serialno) {
        serialno = StringUtils.rightTrim( _Serialno );
    }

    public String getSerialno() {
        return serialno;
    }

    public void setPayDate(DateTime _PayDate) {
        payDate = _PayDate;
    }

    public DateTime getPayDate() {
        return payDate;
    }

    public void setCurrency(String _Currency) {
        currency = StringUtils.rightTrim( _Currency );
    }

    public String getCurrency() {
        return currency;
    }

    public void setPayPremium(double _PayPremium) {
        payPremium = _PayPremium;
    }

    public double getPayPremium() {
        return payPremium;
    }

    public String getAccNo() {
		return accNo;
	}

	/**
	 * Skips rightTrim, so accNo keeps its argument exactly, null included.
	 */
	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}
    public void setFlag(String _Flag) {
        flag = StringUtils.rightTrim( _Flag );
    }

    public String getFlag() {
        return flag;
    }


}
