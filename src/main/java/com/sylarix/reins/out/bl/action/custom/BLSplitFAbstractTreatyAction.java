/*
 * Thin wrappers that fetch treaty lists through DBSplitFAbstractTreaty for either a reinsurance
 * policy number or an endorsement number, printing trace lines around each query.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.resource.dtofactory.custom.DBSplitFAbstractTreaty;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLSplitFAbstractTreatyAction {

	public BLSplitFAbstractTreatyAction() {

	}

	/**
	 * Creates a new DBSplitFAbstractTreaty on each call, returns its collection directly and lets
	 * its exceptions propagate.
	 */
	public Collection getTreatybyRepolicy(String repolicyNo, DBManager dbManager) throws Exception {
		DBSplitFAbstractTreaty dbSplitFAbstractTreaty = new DBSplitFAbstractTreaty();
		Collection repolicyTreatyDtoList = new ArrayList();

		System.out.println("--------------------BLRepolicyTreatyAction1111111-----------------");
		repolicyTreatyDtoList = dbSplitFAbstractTreaty.getTreatybyRepolicy(repolicyNo, dbManager);

		System.out.println("--------------------BLRepolicyTreatyAction execute-----------------");
		return repolicyTreatyDtoList;

	}

	/**
	 * Follows the same path as getTreatybyRepolicy, but the lookup is keyed by endorsement number.
	 */
	public Collection getTreatybyReendor(String reendorNo, DBManager dbManager) throws Exception {
		DBSplitFAbstractTreaty dbSplitFAbstractTreaty = new DBSplitFAbstractTreaty();
		Collection reendorTreatyDtoList = new ArrayList();

		System.out.println("--------------------BLRepolicyTreatyAction1111111-----------------");
		reendorTreatyDtoList = dbSplitFAbstractTreaty.getTreatybyReendor(reendorNo, dbManager);

		System.out.println("--------------------BLRepolicyTreatyAction execute-----------------");
		return reendorTreatyDtoList;

	}
}
