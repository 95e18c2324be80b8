/*
 * Holds one FliRepayDto and four raw collections as a serializable, cloneable holder with a getter
 * and setter for each. All five start non-null, as a new FliRepayDto and empty ArrayLists, so
 * lists can be filled through their getters straight away. The record's setter is spelled
 * setFliRePayDto while its getter is getFliRepayDto, and both use the same field.
 */
package com.sylarix.reins.in.dto.custom;

import com.sylarix.reins.in.dto.domain.FliRepayDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class RepayDto implements Serializable, Cloneable
{
    /**
     * 理赔数据
     */
    private FliRepayDto fliRepayDto = new FliRepayDto(); 
    /**
     * 分项赔款
     */
    private Collection fliReitemDtoList = new ArrayList();
   
    /**
     * 人伤赔款
     */
    private Collection fliPersonLossDtoList = new ArrayList();
    
    /**
     * 费用赔款
     */
    private Collection fliChargeDtoList = new ArrayList();
    /**
     * 分摊信息
     */
    private Collection fliRetotDtoList = new ArrayList();

    public FliRepayDto getFliRepayDto() {
		return fliRepayDto;
	}

	 public Collection getFliRetotDtoList() {
			return fliRetotDtoList;
		}
    public Collection getFliReitemDtoList() {
		return fliReitemDtoList;
	}
   
    public Collection getFliPersonLossDtoList() {
		return fliPersonLossDtoList;
	}
   
    
    public Collection getFliChargeDtoList() {
		return fliChargeDtoList;
	}
    public void setFliRePayDto(FliRepayDto fliRepayDto) {
		this.fliRepayDto = fliRepayDto;
	}   
	public void setFliRetotDtoList(Collection fliRetotDtoList) {
			this.fliRetotDtoList = fliRetotDtoList;
		}
    public void setFliReitemDtoList(Collection fliReitemDtoList) {
		this.fliReitemDtoList = fliReitemDtoList;
	}
    
    public void setFliPersonLossDtoList(Collection fliPersonLossDtoList) {
		this.fliPersonLossDtoList = fliPersonLossDtoList;
	}

	public void setFliChargeDtoList(Collection fliChargeDtoList) {
		this.fliChargeDtoList = fliChargeDtoList;
	}

	/**
	 * Object.clone makes a shallow copy, so the clone shares the record and every list with this
	 * object.
	 */
	public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (Exception ex) {
            // Exceptions are discarded here and null is returned.
            ;
        }
        return o;
    }
}
