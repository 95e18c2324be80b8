/*
 * Adds to the FhInterest data actions a batch insert that writes each FhInterestDto of a
 * collection through one DBFhInterest bound to the caller's DBManager.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhInterestDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhInterest;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * Action类实现
 */
public class BLFhInterestAction extends BLFhInterestActionBase{
	private static Logger logger = Logger.getLogger(BLFhInterestAction.class);
	/**
	 * 预留的数据转换入口，当前不做处理
	 */
	public void convertDto(DBManager dbManager, FhInterestDto fhInterestDto, String mode) throws Exception 
	{
	}

	/**
	 * Rows are inserted in iteration order, and an empty collection writes nothing. An element
	 * that is not an FhInterestDto throws ClassCastException at the cast, after the earlier
	 * elements have already been inserted.
	 */
	public void insertDtoList( DBManager dbManager, Collection fhInterestDtoList ) throws Exception {
		DBFhInterest  dbFhInterest = new DBFhInterest(dbManager) ;
		for (Iterator itFhInterestList = fhInterestDtoList.iterator(); itFhInterestList.hasNext();) {
			FhInterestDto fhInterestKindDto = (FhInterestDto)itFhInterestList.next();
			dbFhInterest.insert(fhInterestKindDto) ;
		}
	}

}
