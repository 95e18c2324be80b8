/*
 * Extends the withholding base operations with an empty convertDto hook and a raw SQL query. The
 * query goes through the withholding item data access class rather than the withholding one the
 * base class uses, and returns every row produced as a collection.
 */
package com.sylarix.reins.bl.action.domain;

import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingDto;
import com.sylarix.reins.resource.dtofactory.domain.DBPrpjReinsWithHoldingItem;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpjReinsWithHoldingAction extends BLPrpjReinsWithHoldingActionBase {
	private static Logger logger = Logger
			.getLogger(BLPrpjReinsWithHoldingAction.class);
	public BLPrpjReinsWithHoldingAction() {

	}

	/**
	 * 修改资料前,调用函数
	 */
	public void convertDto(DBManager dbManager, PrpjReinsWithHoldingDto dto,String sType)
			throws Exception {

	}
	
	public Collection queryReinsWithHoldingCollections(
			DBManager dbManager, 
			String sqlStr
	)throws Exception{
		// sqlStr is passed on unchanged; a blank string is not replaced with "1=1" as it is in the
		// base query methods.
		DBPrpjReinsWithHoldingItem  dbPrpjReinsWithHoldingItem = new DBPrpjReinsWithHoldingItem(dbManager);
		Collection coll = new ArrayList();
		coll = dbPrpjReinsWithHoldingItem.queryReinsWithHoldingCollections(sqlStr,0, 0);
		return coll;
		
	}

}
