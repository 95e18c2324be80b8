/*
 * Extends FhxComShareDtoBase with display names, a list of detail rows, section and layer labels,
 * a withholding flag, and tax figures such as VAT, withheld VAT and surcharge fees. Its setters
 * store values unchanged, and it overrides the section-number accessors to use its own field.
 * genFhxComShare copies key, period, audit and tax fields from another instance into this one. It
 * leaves the names, the detail list and the labels as they were.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/*
 * <p>ClassName: FhxComShareDto </p>
 * <p>Description: DTO类 </p>
 * <p>PackageName: com.sylarix.reins.out.dto.domain.FhxComShareDto</p>
 */
public class FhxComShareDto extends FhxComShareDtoBase implements Serializable{

    /**
     * Fixed serialization ID, which Java checks when reading a stream back.
     */
    private static final long serialVersionUID = 1L;

    private String reinsName = "";

    private String freinsName = "";

    private String riskName = "";

    private String comName = "";

    /**
     * A raw Collection that starts as an empty ArrayList, so callers can add rows through
     * getNextDetailList() at once. The getter returns the list itself, and setNextDetailList
     * replaces it outright, null included.
     */
    private Collection nextDetailList = new ArrayList(); // 明细

    private String SectionNo = "";// 区段号

    private String LayerName = "";// 层级名称

    private String SectionName = "";// 区段名称

    private String withholdFlag = ""; // 预提标志

    private String taxFlag = ""; // 是否计算增值税

    private double taxRate = 0.0; // 税率

    private double noTaxSharePremium = 0.0; // 不含增值税分保费

    private double vatTax = 0.0; // 增值税

    private double WVatTax = 0.0; // 代扣增值税

    private double constructFee = 0.0; // 城建税

    private double educationFee = 0.0; // 教育费附加

    private double placeeducationFee = 0.0; // 地方教育费附加

    /**
     * 默认构造方法
     */
    public FhxComShareDto() {
    }

    public String getReinsName() {
        return reinsName;
    }

    public void setReinsName(String reinsName) {
        this.reinsName = reinsName;
    }

    public String getFreinsName() {
        return freinsName;
    }

    public void setFreinsName(String freinsName) {
        this.freinsName = freinsName;
    }

    public String getRiskName() {
        return riskName;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public Collection getNextDetailList() {
        return nextDetailList;
    }

    public void setNextDetailList(Collection nextDetailList) {
        this.nextDetailList = nextDetailList;
    }

    /**
     * This override reads this class's own SectionNo field, so code holding the object as
     * FhxComShareDtoBase gets this value too. The setter below stores its argument without
     * trimming.
     */
    @Override
    public String getSectionNo() {
        return SectionNo;
    }

    @Override
    public void setSectionNo(String sectionNo) {
        SectionNo = sectionNo;
    }

    /**
     * LayerName is a separate label field; setting it does not change the inherited layer number,
     * and setting the layer number does not change it.
     */
    public String getLayerName() {
        return LayerName;
    }

    public void setLayerName(String layerName) {
        LayerName = layerName;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getWithholdFlag() {
        return withholdFlag;
    }

    public void setWithholdFlag(String withholdFlag) {
        this.withholdFlag = withholdFlag;
    }

    public String getTaxFlag() {
        return taxFlag;
    }

    public void setTaxFlag(String taxFlag) {
        this.taxFlag = taxFlag;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getNoTaxSharePremium() {
        return noTaxSharePremium;
    }

    public void setNoTaxSharePremium(double noTaxSharePremium) {
        this.noTaxSharePremium = noTaxSharePremium;
    }

    public double getVatTax() {
        return vatTax;
    }

    public void setVatTax(double vatTax) {
        this.vatTax = vatTax;
    }

    /**
     * Under the JavaBeans naming rule, bean tools read the upper-case getter name as a property
     * called WVatTax.
     */
    public double getWVatTax() {
        return WVatTax;
    }

    public void setWVatTax(double wVatTax) {
        WVatTax = wVatTax;
    }

    public double getConstructFee() {
        return constructFee;
    }

    public void setConstructFee(double constructFee) {
        this.constructFee = constructFee;
    }

    public double getEducationFee() {
        return educationFee;
    }

    public void setEducationFee(double educationFee) {
        this.educationFee = educationFee;
    }

    public double getPlaceeducationFee() {
        return placeeducationFee;
    }

    public void setPlaceeducationFee(double placeeducationFee) {
        this.placeeducationFee = placeeducationFee;
    }
    
    /**
     * 从另一个DTO复制分保费统计字段到当前对象
     * @param fhxComShareDto 复制来源DTO
     */
    public void genFhxComShare(FhxComShareDto fhxComShareDto) {
    	// Every value is read from the argument, so a null argument throws NullPointerException at
    	// this first call. Values are written through this object's setters, so any processing
    	// those setters apply takes effect.
    	this.setAccNo(fhxComShareDto.getAccNo());
        this.setAccperiod(fhxComShareDto.getAccperiod());
        this.setAccType(fhxComShareDto.getAccType());
        this.setBusinessType1(fhxComShareDto.getBusinessType1());
        this.setCurrency(fhxComShareDto.getCurrency());
        this.setFinalReinsCode(fhxComShareDto.getFinalReinsCode());
        this.setFlag(fhxComShareDto.getFlag());
        this.setLayerNo(fhxComShareDto.getLayerNo());
        this.setMakeComCode(fhxComShareDto.getMakeComCode());
        this.setOptType(fhxComShareDto.getOptType());
        this.setPolicyType(fhxComShareDto.getPolicyType());
        this.setReinsCode(fhxComShareDto.getReinsCode());
        this.setRiskCode(fhxComShareDto.getRiskCode());
        // Both calls resolve to the overrides above, so this copies the subclass SectionNo field.
        this.setSectionNo(fhxComShareDto.getSectionNo());
        this.setTreatyNo(fhxComShareDto.getTreatyNo());
        this.setCreateCode(fhxComShareDto.getCreateCode());
        this.setCreateDate(fhxComShareDto.getCreateDate());
        this.setMakeComCode(fhxComShareDto.getMakeComCode());
        this.setYearMonth(fhxComShareDto.getYearMonth());
        // Tax figures are copied as stored and never recomputed from taxRate. For example, copying
        // taxRate 0.06 with vatTax 60.0 keeps both values exactly.
        this.setNoTaxSharePremium(fhxComShareDto.getNoTaxSharePremium());
        this.setVatTax(fhxComShareDto.getVatTax());
        this.setWVatTax(fhxComShareDto.getWVatTax());
        this.setConstructFee(fhxComShareDto.getConstructFee());
        this.setEducationFee(fhxComShareDto.getEducationFee());
        this.setPlaceeducationFee(fhxComShareDto.getPlaceeducationFee());
        this.setWithholdFlag(fhxComShareDto.getWithholdFlag());
        this.setTaxFlag(fhxComShareDto.getTaxFlag());
        // Not copied: reinsName, freinsName, riskName, comName, nextDetailList, LayerName and
        // SectionName, which all keep this object's current values.
        this.setTaxRate(fhxComShareDto.getTaxRate());
    }
}
