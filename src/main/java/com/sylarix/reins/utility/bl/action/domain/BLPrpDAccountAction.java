/*
 * Extends BLPrpDAccountActionBase and adds getMaxSerialNo, which runs caller-built SQL through a
 * new DBPrpDAccount and returns its integer result.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDAccount;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDAccountAction extends BLPrpDAccountActionBase {

	private static Logger logger = Logger.getLogger(BLPrpDAccountAction.class);

	public void convertDto(DBManager dbManager, PrpDAccountDto prpDAccountDto,
			String mode) throws Exception {

	}
	/**
	 * 按传入的SQL查询最大序号
	 * */
	public int getMaxSerialNo(DBManager dbManager,String sql) throws Exception {
		
		// The SQL string is forwarded exactly as passed, with no blank-to-"1=1" substitution, and
		// the DAO's integer is returned unchanged.
		DBPrpDAccount dbPrpDAccount = new DBPrpDAccount(dbManager);
		int  serialNo = dbPrpDAccount.getMaxSerialNo(sql);
		return serialNo;
	}

}
