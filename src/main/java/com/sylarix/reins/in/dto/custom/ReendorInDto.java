/*
 * Holds an FpiReendorDto and four raw collections, with the same members ReendorDto declares, each
 * behind a plain getter and setter. All start non-null as a fresh record and empty ArrayLists, so
 * getters can be iterated before any setter runs. A setter given null makes its getter return
 * null. clone yields a shallow copy.
 */
package com.sylarix.reins.in.dto.custom;

import com.sylarix.reins.in.dto.domain.FpiReendorDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class ReendorInDto implements Serializable, Cloneable
{
    /**
     * 保单批改信息
     */
    private FpiReendorDto fpiReendorDto = new FpiReendorDto(); 
    /**
     * 标的分项数据列表
     */
    private Collection fpiReitemDtoList = new ArrayList();

    /**
     * 保单分保数据列表
     */
    private Collection fpiRetotDtoList = new ArrayList();
    
    /**
     * 保单分保条款数据列表
     */
    private Collection fpiReclauseDtoList = new ArrayList();
    
    /**
     * 保单分保共保数据列表
     */
    private Collection fpiRecoinsDtoList = new ArrayList();
   
    public FpiReendorDto getFpiReendorDto() {
		return fpiReendorDto;
	}
    public Collection getFpiRetotDtoList() {
		return fpiRetotDtoList;
	}
    
    public Collection getFpiRecoinsDtoList() {
		return fpiRecoinsDtoList;
	}
    
    public Collection getFpiReitemDtoList() {
		return fpiReitemDtoList;
	}
   
    public Collection getFpiReclauseDtoList() {
		return fpiReclauseDtoList;
	}

	public void setFpiReendorDto(FpiReendorDto fpiReendorDto) {
		this.fpiReendorDto = fpiReendorDto;
	}
	
    public void setFpiRetotDtoList(Collection fpiRetotDtoList) {
		this.fpiRetotDtoList = fpiRetotDtoList;
	}
   
    public void setFpiRecoinsDtoList(Collection fpiRecoinsDtoList) {
		this.fpiRecoinsDtoList = fpiRecoinsDtoList;
	}
    public void setFpiReitemDtoList(Collection fpiReitemDtoList) {
		this.fpiReitemDtoList = fpiReitemDtoList;
	}
   
    public void setFpiReclauseDtoList(Collection fpiReclauseDtoList) {
		this.fpiReclauseDtoList = fpiReclauseDtoList;
	}
   
    /**
     * The copy comes from Object.clone, so the clone and the source point at the same record and
     * list objects, and changes made through one are visible through the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (Exception ex) {
            // A thrown exception is ignored, so o stays null and null is returned.
            ;
        }
        return o;
    }
}
