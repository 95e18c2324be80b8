/*
 * Holds one row of treaty, layer and section numbers with a reinsurer code and name, a second code
 * and name pair (freinsCode, freinsName), a broker flag, a share rate and two flag strings, as a
 * Serializable bean. Every String field starts as "", and each String setter except setCFlag
 * passes its argument through StringUtils.rightTrim before storing it. The bean has no logic of
 * its own, so callers may fill and read it in any order.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhXFinalReinsDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private String treatyNo="";
    private String layerNo="";
    private String sectionNo="";
    private String reinsCode="";
    private String reinsName="";
    private String brokerFlag="";
    private String freinsCode="";
    private String freinsName="";
    /**
     * Starts at 0.0 and is stored exactly as given; no range check keeps it within any bound.
     */
    private double shareRate=0.0;
    private String flag="";
    private String cFlag="";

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

    public void setBrokerFlag(String _BrokerFlag) {
        brokerFlag = StringUtils.rightTrim( _BrokerFlag );
    }

    public String getBrokerFlag() {
        return brokerFlag;
    }

    public void setFreinsCode(String _FreinsCode) {
        freinsCode = StringUtils.rightTrim( _FreinsCode );
    }

    public String getFreinsCode() {
        return freinsCode;
    }

    public void setFreinsName(String _FreinsName) {
        freinsName = StringUtils.rightTrim( _FreinsName );
    }

    public String getFreinsName() {
        return freinsName;
    }

    public void setShareRate(double _ShareRate) {
        shareRate = _ShareRate;
    }

    public double getShareRate() {
        return shareRate;
    }

    public void setFlag(String _Flag) {
        flag = StringUtils.rightTrim( _Flag );
    }

    public String getFlag() {
        return flag;
    }
    public String getCFlag() {
		return cFlag;
	}

    /**
     * Stores the argument as given, without rightTrim, so padding or null passes through
     * unchanged.
     */
    public void setCFlag(String CFlag) {
		cFlag = CFlag;
	}

}
