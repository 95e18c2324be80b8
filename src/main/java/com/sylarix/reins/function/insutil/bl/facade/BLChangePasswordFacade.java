/*
 * Wraps a password change in its own connection: it opens a DBManager on the REINS data source,
 * hands it with the user DTO to BLChangePasswordAction, and closes it afterwards.
 */
package com.sylarix.reins.function.insutil.bl.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLChangePasswordAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLChangePasswordFacade {
  	
	public void changePassword(PrpDuserDto prpDuserDto)
	throws SQLException, Exception{
		DBManager dbManager = new DBManager();
		BLChangePasswordAction blChangePasswordAction = new BLChangePasswordAction();
		System.out.println("#########blfacadechangepassword");
		// The open runs before the try, so if it throws, the exception leaves the method without
		// reaching the finally close.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		System.out.println("@@@@@@@@@@@@@@@");

		try{
			blChangePasswordAction.changePassword(prpDuserDto, dbManager);
		}catch(Exception e){
			throw e;
		}finally{
			// Runs whether the action succeeds or throws, so the connection opened above is
			// released on both paths.
			dbManager.close();
		}

	}
}
