/*
 * Adds to the FGO_RE_PLAN table actions the getOLegalR* lookups by treaty, underwriting year and
 * date range, an update over the same keys, and a treaty lookup. Each method builds a new
 * DBFgoRePlan on the caller's DBManager and returns its result unchanged.
 */
package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FgoRePlanDto;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFgoRePlan;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLFgoRePlanAction extends BLFgoRePlanActionBase {
	private static Logger logger = Logger.getLogger(BLFgoRePlanAction.class);

	public void convertDto(DBManager dbManager, FgoRePlanDto fgoRePlanDto, String mode)
			throws Exception {
	}	


	/**
	 * Treaty, uwYear and dates are passed on without checks, so null or blank values reach the
	 * query as given.
	 */
	public Collection getOLegalRPremium(String treatyNo, 
			String uwYear, String startDate, String endDate,
			DBManager dbManager) throws Exception {
		Collection collection = null;

		// dbManager goes both to the constructor and as an argument, so both uses share one
		// connection.
		collection = new DBFgoRePlan(dbManager).getOLegalRPremium(
				treatyNo, uwYear, startDate, endDate,
				dbManager);

		return collection;
	}


	public Collection getOLegalRPayvalue(String treatyNo, String uwYear,
			String startDate, String endDate,
			DBManager dbManager) throws Exception {
		Collection collection = null;
		collection = new DBFgoRePlan(dbManager)
		.getOLegalRPayvalue(treatyNo, uwYear,
				startDate, endDate,
				dbManager);

		return collection;
	}


	/**
	 * The argument order here is uwYear before treatyNo, unlike the getters, so callers must not
	 * swap them.
	 */
	public void updateForLegalR(
			String uwYear, String treatyNo,
			String startDate, String endDate,
			DBManager dbManager) throws Exception {
		new DBFgoRePlan(dbManager).updateForLegalR(uwYear, treatyNo, startDate, endDate);

	}


	/**
	 * Takes only a date range, with no treaty or year.
	 */
	public Collection getLegalTreaty(String startDate, String endDate, DBManager dbManager) throws Exception {
		Collection fhTreatyList = null;
		fhTreatyList = new DBFgoRePlan(dbManager).getLegalTreaty(startDate,endDate);

		return fhTreatyList;
	}  	

}
