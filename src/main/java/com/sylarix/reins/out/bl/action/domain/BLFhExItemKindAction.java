/*
 * Inserts a collection of TB_FH_EX_ITEM_KIND DTOs one by one through a single DBFhExItemKind
 * created on the caller's DBManager.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhExItemKindDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhExItemKind;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

public class BLFhExItemKindAction extends BLFhExItemKindActionBase {

	private static Logger logger = Logger
			.getLogger(BLFhExItemKindAction.class);

	public void convertDto(DBManager dbManager,
			FhExItemKindDto fhExItemKindDto, String flag) throws Exception {
	}
	
	/**
	 * 将集合中的TB_FH_EX_ITEM_KIND记录逐条插入
	 */
	public void insertDtoList(DBManager dbManager, Collection fhExItemKindDtoList)
			throws Exception {
		DBFhExItemKind dbFhExItemKind = new DBFhExItemKind(dbManager);
		FhExItemKindDto fhExItemKindDto;
		// The loop follows the collection's iteration order. An empty collection does nothing, a
		// wrong element type throws ClassCastException, and any insert failure ends the loop.
		for (Iterator itFhExItemKindList = fhExItemKindDtoList.iterator(); itFhExItemKindList.hasNext();)
		{
			fhExItemKindDto = (FhExItemKindDto)itFhExItemKindList.next();
			dbFhExItemKind.insert(fhExItemKindDto);
		}
	}
}
