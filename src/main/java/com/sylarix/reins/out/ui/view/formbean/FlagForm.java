/*
 * Holds seven boolean flags and one String flag, each with a plain setter and getter. It does not
 * extend ActionForm, so validate and reset run only when code calls them directly.
 */
package com.sylarix.reins.out.ui.view.formbean;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class FlagForm {
	private boolean flag0;
	private boolean flag1;
	private boolean flag2;
	private String flag3;
	private boolean flag5;
	private boolean flag7;
	private boolean flag8;
	private boolean businessFlag;

	public void setFlag0(boolean flag0) {
		this.flag0 = flag0;
	}

	public boolean getFlag0() {
		return this.flag0;
	}

	public void setFlag1(boolean flag1) {
		this.flag1 = flag1;
	}

	public boolean getFlag1() {
		return this.flag1;
	}

	public void setFlag2(boolean flag2) {
		this.flag2 = flag2;
	}

	public boolean getFlag2() {
		return this.flag2;
	}

	public void setFlag3(String flag3) {
		this.flag3 = flag3;
	}

	public String getFlag3() {
		return this.flag3;
	}

	public void setFlag5(boolean flag5) {
		this.flag5 = flag5;
	}

	public boolean getFlag5() {
		return this.flag5;
	}

	public void setFlag7(boolean flag7) {
		this.flag7 = flag7;
	}

	public boolean getFlag7() {
		return this.flag7;
	}

	public void setFlag8(boolean flag8) {
		this.flag8 = flag8;
	}

	public boolean getFlag8() {
		return this.flag8;
	}

	/**
	 * The lowercase b after set and get still gives a bean property named businessFlag, since the
	 * rest of the name already starts lowercase.
	 */
	public void setbusinessFlag(boolean businessFlag) {
		this.businessFlag = businessFlag;
	}

	public boolean getbusinessFlag() {
		return this.businessFlag;
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		return null;
	}

	/**
	 * Before reset runs, flag3 is null and every boolean is false. Afterwards flag3 is "0", so
	 * that default exists only once reset has been called.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		flag0 = false;
		flag1 = false;
		flag2 = false;
		flag3 = "0";
		flag5 = false;
		flag7 = false;
		flag8 = false;
		businessFlag = false;
	}
}
