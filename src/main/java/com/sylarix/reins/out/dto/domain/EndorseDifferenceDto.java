/*
 * Holds one row of endorsement differences as a plain serializable bean: a serial number, an item
 * detail name and three difference amounts, each read and written through a getter and setter that
 * store and return the value unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * DTO for entity : EndorseDifference
 */
public class EndorseDifferenceDto implements Serializable {
	/**
	 * These fields have no initialisers, so a new instance reads null for itemdetailname and 0 for
	 * the numbers until set; the annotations do not change how the accessors read or write them.
	 */
	@SuppressWarnings("unused")
	private int serialno;
	 @SuppressWarnings("unused")
	private String itemdetailname;
	 @SuppressWarnings("unused")
	private double difamount;
	 @SuppressWarnings("unused")
	private double difpremium;
	 @SuppressWarnings("unused")
	private double difdangerkindshare;
	
	/**
	* Default constructor
	*/
	public EndorseDifferenceDto() {
	}
	

	public int getSerialno() {
		return serialno;
	}

	public void setSerialno(int serialno) {
		this.serialno = serialno;
	}

	public String getItemdetailname() {
		return itemdetailname;
	}

	public void setItemdetailname(String itemdetailname) {
		this.itemdetailname = itemdetailname;
	}

	public double getDifamount() {
		return difamount;
	}

	public void setDifamount(double difamount) {
		this.difamount = difamount;
	}

	public double getDifpremium() {
		return difpremium;
	}

	public void setDifpremium(double difpremium) {
		this.difpremium = difpremium;
	}

	public double getDifdangerkindshare() {
		return difdangerkindshare;
	}


	public void setDifdangerkindshare(double difdangerkindshare) {
		this.difdangerkindshare = difdangerkindshare;
	}

}
