/*
 * Builds the print DTO for a repayment calculation notice. prepareFacRepayCalcNotice opens a
 * REINS_JNDI connection, has BLFacRepayCalcNoticePrintAction assemble the DTO for one repay
 * number, and closes the connection in finally. The facade keeps no state, so one instance can
 * serve any number of calls.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLFacRepayCalcNoticePrintAction;
import com.sylarix.reins.out.dto.custom.FacRepayCalcNoticePrintDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLFacRepayCalcNoticePrintFacade {
	
	public BLFacRepayCalcNoticePrintFacade(){
		super();
	}
	
	public FacRepayCalcNoticePrintDto prepareFacRepayCalcNotice(String repayNo) throws UserException, SQLException, Exception{
		FacRepayCalcNoticePrintDto facRepayCalcNoticePrintDto = null;
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFacRepayCalcNoticePrintAction blAction = new BLFacRepayCalcNoticePrintAction();
			facRepayCalcNoticePrintDto=blAction.prepareFacRepayCalcNotice(repayNo, dbManager);
		} catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}
		return facRepayCalcNoticePrintDto;
	}
}
