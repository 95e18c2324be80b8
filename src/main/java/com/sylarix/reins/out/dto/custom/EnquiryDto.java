/*
 * Holds one enquiry as a serializable bean. It has a main enquiry record, an accept-side enquiry
 * record, an optional verify record and wflog record, collections of items, premiums, engagements,
 * received enquiries, verifications, coinsurance, danger units and wflogs, and a minus flag.
 * Accessors only store and return references. Most members start non-null, so a fresh instance can
 * be filled by adding to its collections. feoReinsVerifyDto and feoReinsWflog start null and need
 * a null check.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FeoAcceptEnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoReinsVerifyDto;
import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p/>
 * Title Enquiry Dto
 */
@SuppressWarnings({"rawtypes", "serial"})
public class EnquiryDto implements Serializable {
	private FeoEnquiryDto feoEnquiryDto = new FeoEnquiryDto();// 询价统计信息
	// Starts null, unlike feoEnquiryDto, so getFeoReinsVerifyDto returns null until
	// setFeoReinsVerifyDto is called.
	private FeoReinsVerifyDto feoReinsVerifyDto = null;// 确认报价统计信息
	// Each collection starts as an empty ArrayList, so its getter can be iterated or added to on a
	// new object. A setter replaces that list with the caller's reference, and null is accepted
	// too.
	private Collection feoItemDtoList = new ArrayList();// 询价条款信息数组
	private Collection feoTotList = new ArrayList();// 询价保费信息数组
	private Collection feoEngageDtoList = new ArrayList();// 询价约定信息数组
	private Collection feoReinsReceiveList = new ArrayList();// 分入询价信息数组
	private Collection feoReinsVerifyList = new ArrayList();// 确认报价信息数组
	private Collection feoCoinsDtoList = new ArrayList();// 询价共保信息数组
	// Defaults to false. The accessors are named getIsMinus and setIsMinus, so bean tools expose
	// the property as isMinus.
	private boolean isMinus = false;
	private FeoAcceptEnquiryDto feoAcceptEnquiryDto = new FeoAcceptEnquiryDto();
	private Collection feoAcceptDangerUnitList = new ArrayList();// 询价分保信息数组
	// A single record, null by default and kept apart from feoReinsWflogList, so setting one does
	// not touch the other.
	private FeoReinsWflogDto feoReinsWflog = null;
	private Collection feoReinsWflogList = new ArrayList();

	/**
	 * 
	 * 根据从页面得到的数据来判断是否是负数
	 */
	public boolean getIsMinus() {
		// Only returns what setIsMinus stored; no sign is worked out here from the enquiry
		// amounts.
		return this.isMinus;
	}
	public void setIsMinus(boolean isMinus) {
		this.isMinus = isMinus;
	}
	public FeoEnquiryDto getFeoEnquiryDto() {
		return feoEnquiryDto;
	}
	public FeoReinsVerifyDto getFeoReinsVerifyDto() {
		return feoReinsVerifyDto;
	}
	public Collection getFeoItemDtoList() {
		return feoItemDtoList;
	}
	public Collection getFeoTotList() {
		return feoTotList;
	}
	public Collection getFeoEngageDtoList() {
		return feoEngageDtoList;
	}
	public Collection getFeoReinsReceiveList() {
		return feoReinsReceiveList;
	}
	public Collection getFeoReinsVerifyList() {
		return feoReinsVerifyList;
	}
	public Collection getFeoCoinsDtoList() {
		return feoCoinsDtoList;
	}
	public void setFeoEnquiryDto(FeoEnquiryDto feoEnquiryDto) {
		this.feoEnquiryDto = feoEnquiryDto;
	}
	public void setFeoReinsVerifyDto(FeoReinsVerifyDto feoReinsVerifyDto) {
		this.feoReinsVerifyDto = feoReinsVerifyDto;
	}
	public void setFeoItemDtoList(Collection feoItemDtoList) {
		this.feoItemDtoList = feoItemDtoList;
	}
	public void setFeoTotList(Collection feoTotList) {
		this.feoTotList = feoTotList;
	}
	public void setFeoEngageDtoList(Collection feoEngageDtoList) {
		this.feoEngageDtoList = feoEngageDtoList;
	}
	public void setFeoReinsReceiveList(Collection feoReinsReceiveList) {
		this.feoReinsReceiveList = feoReinsReceiveList;
	}
	public void setFeoReinsVerifyList(Collection feoReinsVerifyList) {
		this.feoReinsVerifyList = feoReinsVerifyList;
	}
	public void setFeoCoinsDtoList(Collection feoCoinsDtoList) {
		this.feoCoinsDtoList = feoCoinsDtoList;
	}
	public FeoAcceptEnquiryDto getFeoAcceptEnquiryDto() {
		return feoAcceptEnquiryDto;
	}
	public void setFeoAcceptEnquiryDto(FeoAcceptEnquiryDto feoAcceptEnquiryDto) {
		this.feoAcceptEnquiryDto = feoAcceptEnquiryDto;
	}
	public Collection getFeoAcceptDangerUnitList() {
		return feoAcceptDangerUnitList;
	}
	public void setFeoAcceptDangerUnitList(Collection feoAcceptDangerUnitList) {
		this.feoAcceptDangerUnitList = feoAcceptDangerUnitList;
	}
    public FeoReinsWflogDto getFeoReinsWflog() {
        return feoReinsWflog;
    }
    public void setFeoReinsWflog(FeoReinsWflogDto feoReinsWflog) {
        this.feoReinsWflog = feoReinsWflog;
    }
    public Collection getFeoReinsWflogList() {
        return feoReinsWflogList;
    }
    public void setFeoReinsWflogList(Collection feoReinsWflogList) {
        this.feoReinsWflogList = feoReinsWflogList;
    }
    
    
}
