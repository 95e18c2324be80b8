/*
 * Holds a treaty layer record: treaty number and type, layer number, two layer descriptions,
 * currency, three amounts (estiGnpi, estipremium, mdp), a selectCount counter, creator and updater
 * codes with their DateTime stamps, a remark and a flag. String setters pass their argument
 * through StringUtils.rightTrim, while numeric and DateTime setters store the argument as given.
 * Nothing here derives one field from another, so keeping the amounts or counts consistent is up
 * to the code that fills the bean.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhXLayerSecDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private String treatyNo="";
    private String treatyType="";
    private String layerNo="";
    private String layerCDesc="";
    private String layerEDesc="";
    private String currency="";
    /**
     * The three amounts default to 0.0 and accept any double, negatives included; no relation
     * among them is enforced.
     */
    private double estiGnpi=0.0;
    private double estipremium=0.0;
    private double mdp=0.0;
    /**
     * Plain int defaulting to 0; the setter stores any value, so the class does not tie it to a
     * real count of anything.
     */
    private int selectCount=0;
    private String createCode="";
    /**
     * Each instance builds its own DateTime at construction, so a fresh bean returns a non-null
     * value here until a caller passes null to the setter.
     */
    private DateTime createDate=new DateTime();
    private String updaterCode="";
    private DateTime updateDate=new DateTime();
    private String remark="";
    private String flag="";

    public void setTreatyNo(String _TreatyNo) {
        treatyNo = StringUtils.rightTrim( _TreatyNo );
    }

    public String getTreatyNo() {
        return treatyNo;
    }

    public void setTreatyType(String _TreatyType) {
        treatyType = StringUtils.rightTrim( _TreatyType );
    }

    public String getTreatyType() {
        return treatyType;
    }

    public void setLayerNo(String _LayerNo) {
        layerNo = StringUtils.rightTrim( _LayerNo );
    }

    public String getLayerNo() {
        return layerNo;
    }

    public void setLayerCDesc(String _LayerCDesc) {
        layerCDesc = StringUtils.rightTrim( _LayerCDesc );
    }

    public String getLayerCDesc() {
        return layerCDesc;
    }

    public void setLayerEDesc(String _LayerEDesc) {
        layerEDesc = StringUtils.rightTrim( _LayerEDesc );
    }

    public String getLayerEDesc() {
        return layerEDesc;
    }

    public void setCurrency(String _Currency) {
        currency = StringUtils.rightTrim( _Currency );
    }

    public String getCurrency() {
        return currency;
    }

    public void setEstiGnpi(double _EstiGnpi) {
        estiGnpi = _EstiGnpi;
    }

    public double getEstiGnpi() {
        return estiGnpi;
    }

    public void setEstipremium(double _Estipremium) {
        estipremium = _Estipremium;
    }

    public double getEstipremium() {
        return estipremium;
    }

    public void setMdp(double _Mdp) {
        mdp = _Mdp;
    }

    public double getMdp() {
        return mdp;
    }

    public void setSelectCount(int _SelectCount) {
        selectCount = _SelectCount;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setCreateCode(String _CreateCode) {
        createCode = StringUtils.rightTrim( _CreateCode );
    }

    public String getCreateCode() {
        return createCode;
    }

    public void setCreateDate(DateTime _CreateDate) {
        createDate = _CreateDate;
    }

    /**
     * Returns the stored DateTime reference itself, not a copy, so the caller and this bean share
     * one object; getUpdateDate behaves the same way.
     */
    public DateTime getCreateDate() {
        return createDate;
    }

    public void setUpdaterCode(String _UpdaterCode) {
        updaterCode = StringUtils.rightTrim( _UpdaterCode );
    }

    public String getUpdaterCode() {
        return updaterCode;
    }

    public void setUpdateDate(DateTime _UpdateDate) {
        updateDate = _UpdateDate;
    }

    public DateTime getUpdateDate() {
        return updateDate;
    }

    public void setRemark(String _Remark) {
        remark = StringUtils.rightTrim( _Remark );
    }

    public String getRemark() {
        return remark;
    }

    public void setFlag(String _Flag) {
        flag = StringUtils.rightTrim( _Flag );
    }

    public String getFlag() {
        return flag;
    }

}
