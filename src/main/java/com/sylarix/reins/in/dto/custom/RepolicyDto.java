/*
 * Packs one FciRepolicyDto with four raw collections into a serializable, cloneable holder, with
 * each field behind a plain getter and setter. Members start as a new FciRepolicyDto and empty
 * ArrayLists, so none is null unless a setter is given null. Setters store the passed reference
 * without copying it.
 */
package com.sylarix.reins.in.dto.custom;

import com.sylarix.reins.in.dto.domain.FciRepolicyDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class RepolicyDto implements Serializable, Cloneable
{
    /**
     * 保单分保数据
     */
    private FciRepolicyDto fciRepolicyDto = new FciRepolicyDto(); 
    /**
     * 标的分项数据列表
     */
    private Collection fciReitemDtoList = new ArrayList();

    /**
     * 保单分保数据列表
     */
    private Collection fciRetotDtoList = new ArrayList();
    
    /**
     * 保单分保条款数据列表
     */
    private Collection fciReclauseDtoList = new ArrayList();
    
    /**
     * 保单分保共保数据列表
     */
    private Collection fciRecoinsDtoList = new ArrayList();
   
    public FciRepolicyDto getFciRepolicyDto() {
		return fciRepolicyDto;
	}
    public Collection getFciRetotDtoList() {
		return fciRetotDtoList;
	}
    
    public Collection getFciRecoinsDtoList() {
		return fciRecoinsDtoList;
	}
    
    public Collection getFciReitemDtoList() {
		return fciReitemDtoList;
	}
   
    public Collection getFciReclauseDtoList() {
		return fciReclauseDtoList;
	}

	public void setFciRepolicyDto(FciRepolicyDto fciRepolicyDto) {
		this.fciRepolicyDto = fciRepolicyDto;
	}
	
    public void setFciRetotDtoList(Collection fciRetotDtoList) {
		this.fciRetotDtoList = fciRetotDtoList;
	}
   
    public void setFciRecoinsDtoList(Collection fciRecoinsDtoList) {
		this.fciRecoinsDtoList = fciRecoinsDtoList;
	}
    public void setFciReitemDtoList(Collection fciReitemDtoList) {
		this.fciReitemDtoList = fciReitemDtoList;
	}
   
    public void setFciReclauseDtoList(Collection fciReclauseDtoList) {
		this.fciReclauseDtoList = fciReclauseDtoList;
	}
   
    /**
     * Relies on Object.clone, which copies only field references, so the clone and this object
     * share one FciRepolicyDto and the same four lists. A list must be replaced on the clone
     * before the two can diverge.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (Exception ex) {
            // Swallows any exception from super.clone, so o is still null and that is what is
            // returned.
            ;
        }
        return o;
    }
}
