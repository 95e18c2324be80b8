/*
 * Holds a reinsurer's share rate for a treaty, keyed by an int layer number, a risk code and a
 * policy type, along with the reinsurer name, a broker flag and a flag. Most String setters apply
 * StringUtils.rightTrim; setPolicyType does not, and layerNo and shareRate are stored as given.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhXReinsRateDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private String treatyNo="";
    private String reinsCode="";
    private String reinsName="";
    /**
     * An int here, defaulting to 0, while FhXReinsDtoBase and the other layer-keyed beans
     * alongside keep layerNo as a String; converting between the two is left to callers.
     */
    private int layerNo=0;
    private String riskCode="";
    private double shareRate=0.0;
    private String brokerFlag="";
    private String flag="";
    private String policyType = "";

    public void setTreatyNo(String _TreatyNo) {
        treatyNo = StringUtils.rightTrim( _TreatyNo );
    }

    public String getTreatyNo() {
        return treatyNo;
    }

    public void setReinsCode(String _ReinsCode) {
        reinsCode = StringUtils.rightTrim( _ReinsCode );
    }

    public String getReinsCode() {
        return reinsCode;
    }

    public void setReinsName(String _ReinsName) {
        reinsName = StringUtils.rightTrim( _ReinsName );
    }

    public String getReinsName() {
        return reinsName;
    }

    public void setLayerNo(int _LayerNo) {
        layerNo = _LayerNo;
    }

    public int getLayerNo() {
        return layerNo;
    }

    public void setRiskCode(String _RiskCode) {
        riskCode = StringUtils.rightTrim( _RiskCode );
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setShareRate(double _ShareRate) {
        shareRate = _ShareRate;
    }

    public double getShareRate() {
        return shareRate;
    }

    public void setBrokerFlag(String _BrokerFlag) {
        brokerFlag = StringUtils.rightTrim( _BrokerFlag );
    }

    public String getBrokerFlag() {
        return brokerFlag;
    }

    public void setFlag(String _Flag) {
        flag = StringUtils.rightTrim( _Flag );
    }

    public String getFlag() {
        return flag;
    }

	public String getPolicyType() {
		return policyType;
	}

	/**
	 * Stores policyType without rightTrim, so padding or null passes through unchanged.
	 */
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

}
