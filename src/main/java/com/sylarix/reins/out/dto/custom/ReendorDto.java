/*
 * Combination DTO that bundles one FpoReendorDto endorsement header with six raw Collections of
 * related rows, one of them the fh treaty list. No field is initialized, so each getter returns
 * null until its setter has run. The object is filled through the setters and can be copied with
 * clone, which copies only the references.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FpoReendorDto;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>Title:批单信息组合DTO</p>
 * <p>Description: 转分保批单信息组合DTO</p>
 */
public class ReendorDto implements Serializable, Cloneable {
  private FpoReendorDto fpoReendorDto;
  /**
   * Raw Collection types: element types are not checked here, so readers must cast each element
   * themselves.
   */
  private Collection fpoRetotDtoList;
  private Collection fpoAbstractDtoList;
  private Collection fpoFacDtoList;
  private Collection fpoRecoinsDtoList;
  private Collection fpoShareDtoList;
  private Collection fhTreatyDtoList;

  public ReendorDto(){
  }
  public FpoReendorDto getFpoReendorDto(){
	  return this.fpoReendorDto;
  }

  public Collection getFpoRetotDtoList(){
	  return this.fpoRetotDtoList;
  }

  public Collection getFpoShareDtoList(){
	  return this.fpoShareDtoList;
  }

  public Collection getFpoAbstractDtoList(){
	  return this.fpoAbstractDtoList;
  }

  public Collection getFpoFacDtoList(){
	  return this.fpoFacDtoList;
  }

  public Collection getFpoRecoinsDtoList(){
	  return this.fpoRecoinsDtoList;
  }
  /**
   *
   * @param fpoReendorDto FpoReendorDto
   */
  public void setFpoReendorDto(FpoReendorDto fpoReendorDto){
	  this.fpoReendorDto=fpoReendorDto;
  }
  /**
   *
   * @param fpoRetotDtoList Collection
   */
  public void setFpoRetotDtoList(Collection fpoRetotDtoList){
	  this.fpoRetotDtoList=fpoRetotDtoList;
  }
/**
 *
 * @param fpoAbstractDtoList Collection
 */
public void setFpoAbstractDtoList(Collection fpoAbstractDtoList){
	  this.fpoAbstractDtoList=fpoAbstractDtoList;
  }
  /**
   *
   * @param fpoFacDtoList Collection
   */
  public void setFpoFacDtoList(Collection fpoFacDtoList){
	  this.fpoFacDtoList=fpoFacDtoList;
  }
  /**
   *
   * @param fpoRecoinsDtoList Collection
   */
  public void setFpoRecoinsDtoList(Collection fpoRecoinsDtoList){
	  this.fpoRecoinsDtoList=fpoRecoinsDtoList;
  }
  /**
   *
   * @param fpoShareDtoList Collection
   */
  public void setFpoShareDtoList(Collection fpoShareDtoList){
	  this.fpoShareDtoList=fpoShareDtoList;
  }

  /**
 * @return fhTreatyDtoList
 */
	public Collection getFhTreatyDtoList() {
		return fhTreatyDtoList;
	}
	/**
	 * 
	 * @param fhTreatyDtoList
	 */
	public void setFhTreatyDtoList(Collection fhTreatyDtoList) {
		this.fhTreatyDtoList = fhTreatyDtoList;
	}
	/**
   *
   * @return Object
   */
  public Object clone(){
	  try {
	    // Object.clone makes a shallow copy, so the copy shares the same FpoReendorDto and the
	    // same Collection objects, and adding to a list through one instance shows in the other.
	    return super.clone();
	  } catch (CloneNotSupportedException e) {
	    // Not reached while the class implements Cloneable; wrapping the exception keeps clone
	    // free of a checked exception.
	    throw new RuntimeException(e);
	  }
  }

}
