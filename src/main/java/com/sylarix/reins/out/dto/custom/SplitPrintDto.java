/*
 * Gathers the reinsurance records needed to print one split document into a single serializable
 * holder. It holds policy and plan-policy records, an endorsement, temporary and facultative-named
 * policy records, three abstract records, an untyped collection of abstract records and a
 * share-rate total. It runs no logic: each getter returns the reference last passed to its setter,
 * so changes a caller makes to a returned object show to every later reader. Java serialization of
 * an instance also needs every referenced record and every collection element to be serializable.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.out.dto.domain.FpoFacDto;

import java.io.Serializable;
import java.util.Collection;

/**
 *再保分单定义
 */
public class SplitPrintDto
    implements Serializable
{   /**
     * 再保保单表dto
     **/
    private RepolicyDto repolicyDto = null;
    /**
     *计划再保保单
     */
    private PlanRepolicyDto planRepolicyDto = null;
    /**
     * 再保分保摘要表dto的集合。
     */
    private Collection splitFAbstractTreatyDtoList = null;
    /**
     * 再保批单表dto
     **/
    private ReendorDto reendorDto = null;
    /**
     * 传统险暂收分保单dto
     **/
    private FcoPolicyDto fcoPolicyDto = null;
    /**
     * 传统险暂收分保批单dto
     **/
    private FpoEndorDto fpoEndorDto = null;
    /**
     * 分保摘要dto
     */
    private FpoAbstractDto fpoAbstractDtoLeg;
    /**
     * Like fpoAbstractDtoLeg above, this field and fpoAbstractDtoFac have no initializer, but Java
     * still defaults them to null, so all three behave like the fields set to null explicitly.
     */
    private FpoAbstractDto fpoAbstractDtoZL;
    private FpoAbstractDto fpoAbstractDtoFac;
    /**
     * 临分保单dto
     **/
    private FpoFacDto fpoFacDto = null;
    /**
     * 暂收临分保单dto
     **/
    private FcoFacDto fcoFacDto = null;

    /**
     * 份额合计
     */
    private double sumShareRate =0.00;

    /**
     * Leaves every part unset, so the object is filled only through its setters and no part can be
     * supplied at construction.
     */
    public SplitPrintDto()
    {
    }

    /**
     * 再保保单表dto
     * @return RepolicyDto
     */
    public RepolicyDto getRepolicyDto()
    {
        // Returns null until setRepolicyDto is called, so readers must check before dereferencing.
        return repolicyDto;
    }

    /**
     * 计划再保保单
     * @return PlanRepolicyDto
     */
    public PlanRepolicyDto getPlanRepolicyDto()
    {
        return planRepolicyDto;
    }

    /**
     * 再保分保摘要表dto的集合。
     * @return Collection
     */
    public Collection getSplitFAbstractTreatyDtoList()
    {
        // The collection is raw, so element types are not checked: readers cast each element, and
        // a wrong type fails only at that cast. It returns null, not an empty collection, until it
        // is set.
        return splitFAbstractTreatyDtoList;
    }

    /**
     * 再保保单表dto
     * @param newRepolicyDto RepolicyDto
     */
    public void setRepolicyDto(RepolicyDto newRepolicyDto)
    {
        repolicyDto = newRepolicyDto;
    }

    /**
     * 计划再保保单
     * @param newPlanRepolicyDto PlanRepolicyDto
     */
    public void setPlanRepolicyDto(PlanRepolicyDto newPlanRepolicyDto)
    {
        planRepolicyDto = newPlanRepolicyDto;
    }

    /**
     * 再保分保摘要表dto的集合。
     * @param newSplitFAbstractTreatyDtoList Collection
     */
    public void setSplitFAbstractTreatyDtoList(Collection
                                               newSplitFAbstractTreatyDtoList)
    {
        // Stores the caller's collection itself rather than a copy, so later adds or removes on it
        // show through this object; null is accepted and restores the unset state.
        splitFAbstractTreatyDtoList = newSplitFAbstractTreatyDtoList;
    }

    /**
     * 获取传统险暂收分保单dto
     * @return FcoPolicyDto
     */
    public FcoPolicyDto getFcoPolicyDto()
    {
        return fcoPolicyDto;
    }

    /**
     * 设置传统险暂收分保单dto
     * @param newFcoPolicyDto FcoPolicyDto
     */
    public void setFcoPolicyDto(FcoPolicyDto newFcoPolicyDto)
    {
        fcoPolicyDto = newFcoPolicyDto;
    }

    /**
     * 获取传统险暂收分保批单dto
     * @return FpoEndorDto
     */
    public FpoEndorDto getFpoEndorDto()
    {
        return fpoEndorDto;
    }

    /**
     * 设置传统险暂收分保批单dto
     * @param newFpoEndorDto FpoEndorDto
     */
    public void setFpoEndorDto(FpoEndorDto newFpoEndorDto)
    {
        fpoEndorDto = newFpoEndorDto;
    }

    /**
     * 获取再保批单dto
     * @return ReendorDto
     */
    public ReendorDto getReendorDto()
    {
        return reendorDto;
    }

    /**
     * 设置再保批单dto
     * @param newReendorDto ReendorDto
     */
    public void setReendorDto(ReendorDto newReendorDto)
    {
        reendorDto = newReendorDto;
    }

    public FpoAbstractDto getFpoAbstractDtoLeg()
    {
        return fpoAbstractDtoLeg;
    }

    public void setFpoAbstractDtoLeg(FpoAbstractDto fpoAbstractDtoLeg)
    {
        this.fpoAbstractDtoLeg = fpoAbstractDtoLeg;
    }

    /**
     * The JavaBeans property keeps the suffix case, so getFpoAbstractDtoZL maps to property
     * fpoAbstractDtoZL and getFpoAbstractDtoFac to fpoAbstractDtoFac.
     */
    public FpoAbstractDto getFpoAbstractDtoZL()
    {
        return fpoAbstractDtoZL;
    }

    public void setFpoAbstractDtoZL(FpoAbstractDto fpoAbstractDtoZL)
    {
        this.fpoAbstractDtoZL = fpoAbstractDtoZL;
    }

    public FpoAbstractDto getFpoAbstractDtoFac()
    {
        return fpoAbstractDtoFac;
    }

    public void setFpoAbstractDtoFac(FpoAbstractDto fpoAbstractDtoFac)
    {
        this.fpoAbstractDtoFac = fpoAbstractDtoFac;
    }

    /**
     * 设置临分保单dto
     * @param newFpoFacDto FpoFacDto
     */
    public void setFpoFacDto(FpoFacDto newFpoFacDto)
    {
        fpoFacDto = newFpoFacDto;
    }

    /**
     * 获取临分保单dto
     * @return FpoFacDto
     */
    public FpoFacDto getFpoFacDto()
    {
        return fpoFacDto;
    }

    /**
     * 设置暂收临分保单dto
     * @param newFcoFacDto FcoFacDto
     */
    public void setFcoFacDto(FcoFacDto newFcoFacDto)
    {
        fcoFacDto = newFcoFacDto;
    }

    /**
     * 获取暂收临分保单dto
     * @return FcoFacDto
     */
    public FcoFacDto getFcoFacDto()
    {
        return fcoFacDto;
    }

    /**
     * Returns 0.0 on a new instance; the total is only stored, never summed from the abstract
     * records here, so it matches their shares only if the caller sets it that way.
     */
    public double getSumShareRate()
    {
        return sumShareRate;
    }

    /**
     * No range check: negative values, or values above any expected total, are stored exactly as
     * given.
     */
    public void setSumShareRate(double sumShareRate)
    {
        this.sumShareRate = sumShareRate;
    }
}
