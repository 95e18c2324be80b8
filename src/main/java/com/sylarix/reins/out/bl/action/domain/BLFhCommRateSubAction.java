/*
 * Adds a batch insert to the TB_FH_COMM_RATE_SUB actions, writing each DTO of a collection through
 * one DBFhCommRateSub built on the caller's DBManager.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhCommRateSubDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhCommRateSub;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * Action ：TB_FH_COMM_RATE_SUB
 */

public class BLFhCommRateSubAction extends BLFhCommRateSubActionBase {

	private static Logger logger = Logger.getLogger(BLFhCommRateAction.class);

	public void convertDto(DBManager dbManager,
			FhCommRateSubDto fhCommRateSubDto, String flag) throws Exception {
	}

	/**
	 * 将集合中的TB_FH_COMM_RATE_SUB记录逐条插入
	 */
	public void insertDtoList(DBManager dbManager, Collection fhCommRateSubDtoList)
			throws Exception {
		DBFhCommRateSub dbFhCommRateSub = new DBFhCommRateSub(dbManager);
		FhCommRateSubDto fhCommRateSubDto;
		// Rows are inserted in iteration order, and an empty collection inserts nothing. An
		// element that is not a FhCommRateSubDto throws ClassCastException, and the first failing
		// insert stops the loop with its exception.
		for (Iterator itFhCommRateSubList = fhCommRateSubDtoList.iterator(); itFhCommRateSubList.hasNext();)
		{
			fhCommRateSubDto = (FhCommRateSubDto)itFhCommRateSubList.next();
			dbFhCommRateSub.insert(fhCommRateSubDto);
		}
	}
}
