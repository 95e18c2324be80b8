package com.sylarix.reins.function.insutil.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDkindAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDkindDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads kind records from the REINS data source by a condition string or by the risk code and kind
 * code pair. Each method opens its own DBManager inside a try, delegates to a new
 * BLPrpDkindAction, and closes the manager in finally.
 */
public class BLPrpDkindFacade {

	public Collection findByConditions(String conditions)
	throws SQLException, Exception{

		Collection collection = null;

		DBManager dbManager = new DBManager();

		BLPrpDkindAction blPrpDkindAction = new BLPrpDkindAction();

		try{

			// Because the open sits inside the try, the finally close also runs when opening
			// fails.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

			collection = blPrpDkindAction.findByConditions(dbManager,conditions);

		}catch(SQLException sqle){

			throw sqle;

		}catch(Exception e){

			throw e;

		}finally{

			dbManager.close();
		}

		return collection;
	}

	/**
	 * Both key parts go to the action as given, and the connection is closed before the result is
	 * returned.
	 */
	public PrpDkindDto findByPrimaryKey(String riskCode,String kindCode)
	throws Exception{

	    DBManager dbManager=new DBManager();

	    BLPrpDkindAction blPrpDkindAction=new BLPrpDkindAction();

	    PrpDkindDto prpDkindDto=null;

	    try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

			prpDkindDto=blPrpDkindAction.findByPrimaryKey(dbManager,riskCode,kindCode);

		}catch(Exception exception){

			throw exception;

		}finally{

		    dbManager.close();

		}

		return prpDkindDto;
	}

}
