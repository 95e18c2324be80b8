package com.sylarix.reins.function.insutil.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDshipAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDshipDto;
import com.sylarix.sysframework.reference.DBManager;

/**
 * Fetches one ship record by ship code through BLPrpDshipAction, using a DBManager the caller has
 * opened and must also close.
 */
public class BLPrpDshipFacade {

	public PrpDshipDto findByPrimaryKey(DBManager dbManager,String shipCode)throws Exception{

		BLPrpDshipAction blPrpDshipAction = new BLPrpDshipAction();

		PrpDshipDto prpDshipDto = null;

		try{

			prpDshipDto = blPrpDshipAction.findByPrimaryKey(dbManager,shipCode);

		}catch(Exception ex){

			// Both catch branches rethrow the caught object unchanged, so exceptions reach the
			// caller as the action raised them.
			throw ex;

		}catch(Throwable e){

			throw e;

		}

		return prpDshipDto;
	}
}
