/*
 * Serializable, cloneable combination DTO for one ceded policy record. It holds an FcoRepolicyDto
 * header, eight raw Collections of related rows (totals, abstracts and their sub list, facultative
 * rows and their sub list, recoins rows, fh treaty rows and share rows) and an FciRepolicyDto from
 * the reins.in domain package. Nothing is initialized, so every getter returns null until its
 * setter runs, and clone copies only the references.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>Title:分出分单信息组合DTO</p>
 * <p>Description: 分出分单信息组合DTO</p>
 */
public class RepolicyDto implements Serializable, Cloneable {
	/** 分出分单主表信息 */
	private FcoRepolicyDto fcoRepolicyDto;
	/** 分出分单分保汇总表信息 */
	private Collection fcoRetotDtoList;
	/** 分出分单摘要表信息 */
	private Collection fcoAbstractDtoList;
	/** 分出分单摘要子表信息 */
	private Collection fcoAbstractDtoListSub;
	/** 分出临分表信息 */
	private Collection fcoFacDtoList;
	/** 分出临分子表信息 */
	private Collection fcoFacDtoListSub;
	/** 分出分单再保明细表信息 */
	private Collection fcoRecoinsDtoList;
	/**
	 * Holds the fh treaty rows; like the other lists it is a raw Collection, so the caller must
	 * cast its elements.
	 */
	private Collection fhTreatyDtoList;
	/** 分出分单分保分项表信息 */
	private Collection fcoShareDtoList;
	/** 明细帐临分摊回信息 */
	private FciRepolicyDto fciRepolicyDto;

	/**
	 * Leaves every field null; callers build the object by calling whichever setters they need, in
	 * any order.
	 */
	public RepolicyDto(){
	}
	
	public FcoRepolicyDto getFcoRepolicyDto(){
		return this.fcoRepolicyDto;
	}

	public Collection getFcoRetotDtoList(){
		return this.fcoRetotDtoList;
	}

	public Collection getFcoShareDtoList(){
		return this.fcoShareDtoList;
	}
	
	public Collection getFcoAbstractDtoList(){
		return this.fcoAbstractDtoList;
	}
	
	public Collection getFcoAbstractDtoListSub(){
		return this.fcoAbstractDtoListSub;
	}
	
	public Collection getFcoFacDtoList(){
		return this.fcoFacDtoList;
	}
	
	public Collection getFcoFacDtoListSub(){
		return this.fcoFacDtoListSub;
	}

	public Collection getFcoRecoinsDtoList(){
		return this.fcoRecoinsDtoList;
	}
	
	public Collection getFhTreatyDtoList(){
		return this.fhTreatyDtoList;
	}

	public void setFcoRepolicyDto(FcoRepolicyDto fcoRepolicyDto){
		this.fcoRepolicyDto=fcoRepolicyDto;
	}
	
	public void setFcoRetotDtoList(Collection fcoRetotDtoList){
		this.fcoRetotDtoList=fcoRetotDtoList;
	}

	public void setFcoAbstractDtoList(Collection fcoAbstractDtoList){
		this.fcoAbstractDtoList=fcoAbstractDtoList;
	}

	public void setFcoAbstractDtoListSub(Collection fcoAbstractDtoListSub){
		this.fcoAbstractDtoListSub=fcoAbstractDtoListSub;
	}

	public void setFcoFacDtoList(Collection fcoFacDtoList){
		this.fcoFacDtoList=fcoFacDtoList;
	}

	public void setFcoFacDtoListSub(Collection fcoFacDtoListSub){
		this.fcoFacDtoListSub=fcoFacDtoListSub;
	}

	public void setFcoRecoinsDtoList(Collection fcoRecoinsDtoList){
		this.fcoRecoinsDtoList=fcoRecoinsDtoList;
	}

	public void setFhTreatyDtoList(Collection fhTreatyDtoList){
		this.fhTreatyDtoList=fhTreatyDtoList;
	}
	/**
	 * 
	 * @param fcoShareDtoList
	 */
	public void setFcoShareDtoList(Collection fcoShareDtoList){
		this.fcoShareDtoList=fcoShareDtoList;
	}

	public Object clone(){
		try {
			// Shallow copy: the header, all eight collections and fciRepolicyDto are shared with
			// the original, so a caller that needs independent lists must copy them itself.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Reachable only if the class stopped implementing Cloneable; the exception is
			// rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
	public FciRepolicyDto getFciRepolicyDto() {
		return fciRepolicyDto;
	}
	/**
	 * 
	 * @param fciRepolicyDto
	 */
	public void setFciRepolicyDto(FciRepolicyDto fciRepolicyDto) {
		this.fciRepolicyDto = fciRepolicyDto;
	}
}
