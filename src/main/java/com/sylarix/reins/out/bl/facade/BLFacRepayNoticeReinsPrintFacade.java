/*
 * Builds the print DTO for a repayment notice identified by both a pay number and a repay number.
 * It opens a REINS_JNDI connection, delegates assembly to BLFacRepayNoticeReinsPrintAction, and
 * closes the connection in finally. No state is kept, so calls are independent.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLFacRepayNoticeReinsPrintAction;
import com.sylarix.reins.out.dto.custom.FacRepayNoticeReinsPrintDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLFacRepayNoticeReinsPrintFacade {
	
	public BLFacRepayNoticeReinsPrintFacade(){
		super();
	}
	
	public FacRepayNoticeReinsPrintDto prepareFacRepayNoticeReins(String payNo,String repayNo) throws UserException, SQLException, Exception{
		FacRepayNoticeReinsPrintDto facRepayNoticeReinsPrintDto = null;
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFacRepayNoticeReinsPrintAction blAction = new BLFacRepayNoticeReinsPrintAction();
			facRepayNoticeReinsPrintDto=blAction.prepareFacRepayNoticeReins(payNo, repayNo, dbManager);
		} catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}
		return facRepayNoticeReinsPrintDto;
	}
}
