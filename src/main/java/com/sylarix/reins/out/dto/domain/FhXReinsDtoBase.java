/*
 * Holds one reinsurer participation for a treaty, layer and section: reinsurer code and name,
 * share rate, broker flag and a general flag. Every String setter, including setBrokerFlag with
 * its differently named parameter, passes its argument through StringUtils.rightTrim; shareRate is
 * stored as given.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhXReinsDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private String treatyNo="";
    private String layerNo="";
    private String sectionNo="";
    private String reinsCode="";
    private String reinsName="";
    /**
     * Defaults to 0.0 and is not range-checked, so nothing here keeps the shares of several
     * reinsurers summing to any total.
     */
    private double shareRate=0.0;
    /**
     * Kept as a String, not a boolean, so any text the caller sets is stored after rightTrim.
     */
    private String brokerFlag="";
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

    public void setShareRate(double _ShareRate) {
        shareRate = _ShareRate;
    }

    public double getShareRate() {
        return shareRate;
    }

    public void setBrokerFlag(String i_brokerFlag){
    	brokerFlag = StringUtils.rightTrim(i_brokerFlag);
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

}
