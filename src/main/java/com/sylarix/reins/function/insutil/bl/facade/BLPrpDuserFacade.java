package com.sylarix.reins.function.insutil.bl.facade;

import com.sylarix.platform.bl.action.domain.BLPrpDuserAction;
import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * Loads one user record by user code from the REINS data source through BLPrpDuserAction, using a
 * connection the method opens and closes itself.
 */
public class BLPrpDuserFacade {

	public PrpDuserDto findByPrimaryKey(String userCode)throws SQLException, Exception{

		DBManager dbManager = new DBManager();

		BLPrpDuserAction blPrpDuserAction = new BLPrpDuserAction();

		// This empty DTO is overwritten by the action's result whenever the lookup returns, so
		// callers receive whatever the action returns.
		PrpDuserDto prpDuserDto = new PrpDuserDto();


		try{
			// Opening inside the try means the finally close runs even if the open throws.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			prpDuserDto = blPrpDuserAction.findByPrimaryKey(dbManager, userCode);

		}catch(SQLException e){

			throw e;

		}catch(Exception e){

			throw e;

		}finally{

			dbManager.close();
		}
		return prpDuserDto;
	}

}
