/*
 * Extends the settle detail base operations with an empty convertDto hook and a raw SQL query. The
 * query hands its SQL string straight to the settle detail data access class and returns every row
 * it produces as a collection.
 */
package com.sylarix.reins.bl.action.domain;

import com.sylarix.reins.dto.domain.PrpjReinsSettleDetailDto;
import com.sylarix.reins.resource.dtofactory.domain.DBPrpjReinsSettleDetail;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpjReinsSettleDetailAction extends BLPrpjReinsSettleDetailActionBase {
	private static Logger logger = Logger
			.getLogger(BLPrpjReinsSettleDetailAction.class);
	public BLPrpjReinsSettleDetailAction() {

	}

	/**
	 * 修改资料前,调用函数
	 */
	public void convertDto(DBManager dbManager, PrpjReinsSettleDetailDto dto,String sType)
			throws Exception {

	}
	
	public Collection queryReinsSettleDetailCollections(
			DBManager dbManager, 
			String sqlStr
	)throws Exception{
		// sqlStr is passed on unchanged; unlike the base findByConditions methods, a blank string
		// is not replaced with "1=1" here.
		DBPrpjReinsSettleDetail  dbPrpjReinsSettleDetail = new DBPrpjReinsSettleDetail(dbManager);
		Collection coll = new ArrayList();
		coll = dbPrpjReinsSettleDetail.queryReinsSettleDetailCollections(sqlStr,0, 0);
		return coll;
		
	}

}
