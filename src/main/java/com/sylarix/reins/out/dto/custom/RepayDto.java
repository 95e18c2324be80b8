package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>Title:应收帐单总信息组合DTO</p>
 * <p>Description:应收帐单总信息组合DTO</p>
 */
public class RepayDto implements Serializable, Cloneable {
	/** 应收帐单主表信息 */
    private FloRepayDto floRepayDto = null;
    /** 应收帐单明细表信息 */
    private Collection floReItemDtoList = null;
    /** 应收帐单总计表信息 */
    private Collection floReTotDtoList = null;
    /** 应收帐单分保明细表信息 */
    private Collection floShareDtoList = null;
    /** 应收帐单应收信息 */
    private Collection floSharePayList = null;
    /** 应收帐单应付信息 */
    private Collection floShareOutList = null;
    /** 应收帐单摘要信息 */
    private Collection floAbstractDtoList = null;
    /** 应收明细帐相关信息 */
    private FliRepayDto fliRepayDto = null;

    /**
     * All eight members start null and the constructor sets none of them, so each getter returns
     * null until its setter runs. No serialVersionUID is declared, so the JVM derives one from the
     * class shape.
     */
    public RepayDto() {
        super();
    }
    /**
     * 获取floRepayDto
     * @return floRepayDto的值
     */
	public FloRepayDto getFloRepayDto() {
		return floRepayDto;
	}
	/**
	 * 设置floRepayDto的值
	 * @param floRepayDto floRepayDto的值去设置
	 */
	public void setFloRepayDto(FloRepayDto floRepayDto) {
		// Stores the caller's object itself, so later changes to it through either reference are
		// seen by both.
		this.floRepayDto = floRepayDto;
	}
	/**
	 * 获取floReItemDtoList
	 * @return floReItemDtoList的值
	 */
	public Collection getFloReItemDtoList() {
		// This is a raw Collection: its elements are unchecked and the list is returned by
		// reference, not copied.
		return floReItemDtoList;
	}
	/**
	 * 设置floReItemDtoList的值
	 * @param floReItemDtoList floReItemDtoList的值去设置
	 */
	public void setFloReItemDtoList(Collection floReItemDtoList) {
		this.floReItemDtoList = floReItemDtoList;
	}
	/**
	 * 获取floReTotDtoList
	 * @return floReTotDtoList的值
	 */
	public Collection getFloReTotDtoList() {
		return floReTotDtoList;
	}
	/**
	 * 设置floReTotDtoList的值
	 * @param floReTotDtoList floReTotDtoList的值去设置
	 */
	public void setFloReTotDtoList(Collection floReTotDtoList) {
		this.floReTotDtoList = floReTotDtoList;
	}
	/**
	 * 获取floShareDtoList
	 * @return floShareDtoList的值
	 */
	public Collection getFloShareDtoList() {
		return floShareDtoList;
	}
	/**
	 * 设置floShareDtoList的值
	 * @param floShareDtoList floShareDtoList的值去设置
	 */
	public void setFloShareDtoList(Collection floShareDtoList) {
		this.floShareDtoList = floShareDtoList;
	}
	/**
	 * 获取floSharePayList
	 * @return floSharePayList的值
	 */
	public Collection getFloSharePayList() {
		return floSharePayList;
	}
	/**
	 * 设置floSharePayList的值
	 * @param floSharePayList floSharePayList的值去设置
	 */
	public void setFloSharePayList(Collection floSharePayList) {
		this.floSharePayList = floSharePayList;
	}
	/**
	 * 获取floShareOutList
	 * @return floShareOutList的值
	 */
	public Collection getFloShareOutList() {
		return floShareOutList;
	}
	/**
	 * 设置floShareOutList的值
	 * @param floShareOutList floShareOutList的值去设置
	 */
	public void setFloShareOutList(Collection floShareOutList) {
		this.floShareOutList = floShareOutList;
	}
	/**
	 * 获取floAbstractDtoList
	 * @return floAbstractDtoList的值
	 */
	public Collection getFloAbstractDtoList() {
		return floAbstractDtoList;
	}
	/**
	 * 设置floAbstractDtoList的值
	 * @param floAbstractDtoList floAbstractDtoList的值去设置
	 */
	public void setFloAbstractDtoList(Collection floAbstractDtoList) {
		this.floAbstractDtoList = floAbstractDtoList;
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * 获取fliRepayDto
	 * @return fliRepayDto的值
	 */
	public FliRepayDto getFliRepayDto() {
		// Unlike the other members, this one has a type from the reins.in package. It is set and
		// read independently of floRepayDto.
		return fliRepayDto;
	}
	/**
	 * 设置fliRepayDto的值
	 * @param fliRepayDto fliRepayDto的值去设置
	 */
	public void setFliRepayDto(FliRepayDto fliRepayDto) {
		this.fliRepayDto = fliRepayDto;
	}
}
