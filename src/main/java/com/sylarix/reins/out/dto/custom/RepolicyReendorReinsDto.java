/*
 * Serializable row for one reinsurer on an endorsement print: contract number, reinsurer name,
 * share rate, commission and unshared rate, all held as text that starts empty.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

/**
 * <p>Title:接出</p>
 */

public class RepolicyReendorReinsDto implements Serializable{

	/**
	 * The version id is derived from the hash of RepolicyReendorPrintDto's name, not this class's,
	 * so renaming that class changes this id too.
	 */
	private static final long serialVersionUID = RepolicyReendorPrintDto.class.getName().hashCode();
	private String RepolicyNo = "";
	private String ReinsName = "";
	private String ShareRate = "";
	private String signedComm = "";
	private String unShareRate = "";
	public String getReinsName() {
		return ReinsName;
	}
	public void setReinsName(String reinsName) {
		ReinsName = reinsName;
	}
	public String getRepolicyNo() {
		return RepolicyNo;
	}
	public void setRepolicyNo(String repolicyNo) {
		RepolicyNo = repolicyNo;
	}
	public String getShareRate() {
		return ShareRate;
	}
	public void setShareRate(String shareRate) {
		ShareRate = shareRate;
	}
	public String getSignedComm() {
		return signedComm;
	}
	public void setSignedComm(String signedComm) {
		this.signedComm = signedComm;
	}
	public String getUnShareRate() {
		return unShareRate;
	}
	public void setUnShareRate(String unShareRate) {
		this.unShareRate = unShareRate;
	}

	
}
