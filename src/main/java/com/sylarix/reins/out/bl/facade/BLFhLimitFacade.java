/*
 * FhLimit facade that adds two transactional calls to those inherited from BLFhLimitFacadeBase.
 * Each call opens a connection from the sysconst.REINS_JNDI data source, runs one BLFhLimitAction
 * method inside a transaction, and commits. On any failure it rolls back and rethrows, and the
 * connection is always closed in finally.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhLimitAction;
import com.sylarix.reins.out.dto.domain.FhLimitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/** FhLimit 表的facade ： 主要负责 service 层业务逻辑.*/
public class BLFhLimitFacade extends BLFhLimitFacadeBase {
	private static Logger logger = Logger.getLogger(BLFhLimitFacade.class);

	public void save(FhLimitDto fhLimitDto) throws Exception {
		DBManager dbManager = new DBManager();
		BLFhLimitAction blfhlimitaction = new BLFhLimitAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The transaction is begun before the action's save so that all of its writes commit
			// or roll back together.
			dbManager.beginTransaction();
			blfhlimitaction.save(dbManager, fhLimitDto);
			dbManager.commitTransaction();

		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}
	}

	
	/**
	 * 按再保合同号和保单号查询FhLimitDto
	 * @param treatyNo
	 * @param policyNo
	 * @return
	 * @throws Exception
	 */
	public FhLimitDto getFhLimitDto(String treatyNo, String policyNo)
			throws Exception {
		DBManager dbManager = new DBManager();
		BLFhLimitAction blFhLimitAction = new BLFhLimitAction();
		FhLimitDto fhLimitDto = new FhLimitDto();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// The action's result replaces the placeholder DTO created above, so the caller
			// receives exactly what the action returns.
			fhLimitDto = blFhLimitAction.getFhLimitDto(dbManager, treatyNo,
					policyNo);
			dbManager.commitTransaction();

		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}
		return fhLimitDto;

	}
}
