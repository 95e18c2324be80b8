/*
 * Describes one broker entry: code, name, converted share and counterpart type, in a serializable
 * bean whose accessors only store and return values.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class FacBrokerDto implements Serializable {
    /**
     * Derived from the fully qualified class name's hashCode. It stays fixed when fields change
     * but changes if the class is renamed or moved to another package.
     */
    private static final long serialVersionUID = FacBrokerDto.class.getName().hashCode();

    public FacBrokerDto() {
    }

    private String broker = "";//经纪人编码
    private String fReinsName = "";//经纪人名称
    private double share = 0d;//份额折算
    private String reinsType = "";//对方类别

    /**
     * 经纪人编码
     * @param broker String
     */
    public void setBroker(String broker) {
        this.broker = broker;
    }

    public String getBroker() {
        return this.broker;
    }
    /**
     * 经纪人名称
     * @param FReinsName String
     */
    public void setFReinsName(String FReinsName) {
        // The parameter FReinsName feeds the field fReinsName. Because the accessor names begin
        // with two capitals, bean tools see the property as FReinsName.
        this.fReinsName = FReinsName;
    }

    public String getFReinsName() {
        return this.fReinsName;
    }
    /**
     * 份额折算
     * @param share double
     */
    public void setShare(double share) {
        this.share = share;
    }

    public double getShare() {
        return this.share;
    }
    /**
     * 对方类别
     * @param reinsType String
     */
    public void setReinsType(String reinsType) {
        this.reinsType = reinsType;
    }

    public String getReinsType() {
        return this.reinsType;
    }

}
