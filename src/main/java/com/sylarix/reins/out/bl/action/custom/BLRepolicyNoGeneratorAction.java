/*
 * Exposes one lookup method over riskcode, uwyear and comcode whose body reads none of its
 * arguments.
 */
package com.sylarix.reins.out.bl.action.custom;

public class BLRepolicyNoGeneratorAction {
	/**
	 * 分保保单号获取，当前未实现，始终返回 null
	 */
	public String getRepolicyNo(String riskcode,String uwyear,String comcode)
		throws Exception{
		return null;
	}

}
