/*
 * Extends the reinsurer base class with its CRUD and query methods. It adds convertDto and
 * getReinsCodeBySQL, which runs caller-supplied SQL through DBPrpDReins and returns a single
 * string.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDReins;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDReinsAction extends BLPrpDReinsActionBase {

	private static Logger logger = Logger.getLogger(BLPrpDReinsAction.class);

	public void convertDto(DBManager dbManager,PrpDReinsDto prpDReinsDto,String operationType) throws Exception {
	}
	
	/**
	 * The whole SQL text comes from the caller and is handed to DBPrpDReins.getReinsCodeBySQL
	 * unchanged, using a DAO bound to the caller's DBManager.
	 */
	public String getReinsCodeBySQL(DBManager dbManager,String sqlString) throws Exception {
		DBPrpDReins dbPrpDReins = new DBPrpDReins(dbManager);
		String rsReins = dbPrpDReins.getReinsCodeBySQL(sqlString);
		return rsReins;
	}
}
