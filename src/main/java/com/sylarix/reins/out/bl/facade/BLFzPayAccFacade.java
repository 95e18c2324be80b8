/*
 * Extends BLFzPayAccFacadeBase with one method that builds an account item print list through
 * BLFzPayAccAction. The method opens a DBManager on the REINS_JNDI datasource, passes its
 * arguments along, and closes the connection in finally, so each call has its own connection and
 * no state is shared.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 负责财务账单清单前台的BLFacade
 * 
 *
 */
public class BLFzPayAccFacade extends BLFzPayAccFacadeBase{
	private static Logger logger = Logger.getLogger(BLFzPayAccFacade.class);
	
	
	
	
	
	
	public Collection prepareFzPayAccItemList(String accPeriod,String conditions,String printType,String accKind,String comCode,String printKind) 
	throws  UserException, SQLException, Exception {
		Collection fzPayAccItemPrintList = new ArrayList();
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			BLFzPayAccAction action=new BLFzPayAccAction();
			// Forwards accPeriod, conditions, accKind, comCode and printKind to the action in that
			// order, with the connection last.
			fzPayAccItemPrintList = action.prepareFzAccItemList(accPeriod, conditions, accKind, comCode, printKind, dbManager);
		}  catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception ex) {
			throw ex;
		} finally {
			// Runs on success and on every rethrown exception, so the connection opened above is
			// always released.
			dbManager.close();
		}	
		return fzPayAccItemPrintList;
	}	
}
