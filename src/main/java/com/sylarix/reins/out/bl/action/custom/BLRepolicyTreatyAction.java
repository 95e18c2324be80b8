/*
 * Fetches the treaty entries linked to one reinsurance policy number by delegating to
 * DBRepolicyTreaty with the caller's DBManager. It prints markers to standard output before and
 * after the query.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.resource.dtofactory.custom.DBRepolicyTreaty;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 分保协议业务逻辑
 */
public class BLRepolicyTreatyAction {

	public Collection getTreatybyRepolicy(String repolicyNo,DBManager dbManager)
	throws Exception{

		DBRepolicyTreaty dbRepolicyTreaty = new DBRepolicyTreaty();
		Collection repolicyTreatyDtoList = new ArrayList();
		System.out.println("--------------------BLRepolicyTreatyAction1111111-----------------");
		repolicyTreatyDtoList = dbRepolicyTreaty.getTreatybyRepolicy(repolicyNo,dbManager);
		// Printed only when the query returns without throwing, so a missing second marker in the
		// console shows that the lookup failed.
		System.out.println("--------------------BLRepolicyTreatyAction execute-----------------");
		return repolicyTreatyDtoList;
	}

}
