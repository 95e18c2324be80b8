/*
 * Extends the TB_FH_EXCH_RATE actions with a batch insert that writes each collection element
 * through one shared DBFhExchRate.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhExchRateDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhExchRate;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

public class BLFhExchRateAction extends BLFhExchRateActionBase {

	private static Logger logger = Logger.getLogger(BLFhExchRateAction.class);

	public void convertDto(DBManager dbManager, FhExchRateDto fhExchRateDto, String flag)
			throws Exception {
	}
	
	/**
	 * 将集合中的TB_FH_EXCH_RATE记录逐条插入
	 */
	public void insertDtoList(DBManager dbManager, Collection fhExchRateDtoList)
			throws Exception {
		DBFhExchRate dbFhExchRate = new DBFhExchRate(dbManager);
		FhExchRateDto fhExchRateDto;
		// Elements are inserted in iteration order, and an empty collection performs no insert. A
		// non-FhExchRateDto element throws ClassCastException, and a failed insert stops the
		// remaining ones.
		for (Iterator itFhExchRateList = fhExchRateDtoList.iterator(); itFhExchRateList.hasNext();)
		{
			fhExchRateDto = (FhExchRateDto)itFhExchRateList.next();
			dbFhExchRate.insert(fhExchRateDto);
		}
	}
}
