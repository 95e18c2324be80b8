package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhFinalReins;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * TB_FH_FINAL_REINS的BL封装类<br>
 */

public class BLFhFinalReinsAction extends BLFhFinalReinsActionBase {
	private static Logger logger = Logger.getLogger(BLFhFinalReinsAction.class);

	/**
     * convertDto
	 * @param dbManager - DBManager
     * @param dto - FhFinalReinsDto
     * @param flag - String
	 * @throws Exception
	 */	
	public void convertDto(DBManager dbManager, FhFinalReinsDto dto, String flag) throws Exception {
	}
	
	/**
     * 将集合中的TB_FH_FINAL_REINS记录逐条插入
	 * @param dbManager - DBManager
	 * @param dtoList - Collection
	 * @throws Exception
	 */	
	public void insertDtoList(DBManager dbManager, Collection dtoList)
			throws Exception {
		DBFhFinalReins db = new DBFhFinalReins(dbManager);
		// Elements must be FhFinalReinsDto or the cast throws ClassCastException. A failed insert
		// ends the loop, and earlier rows are not undone here.
		for (Iterator iter = dtoList.iterator(); iter.hasNext();) {
			FhFinalReinsDto dto = (FhFinalReinsDto) iter.next();
			db.insert(dto);
		}
	}
	
	/**
	 * @param dbManager - DBManager
	 * @param treatyNo - String
	 * @throws Exception
	 * @return Collection
	 */	
	public Collection findFinalReinsShareByTreatyNoForTR(DBManager dbManager,
			String treatyNo) throws Exception {
		DBFhFinalReins db = new DBFhFinalReins(dbManager);
		Collection list = new ArrayList();
		// The caller receives the collection that DBFhFinalReins returns, not the ArrayList
		// created above.
		list = db.findFinalReinsShareByTreatyNoForTR(treatyNo);
		return list;
	}
	
	/**
	 * @param dbManager - DBManager
	 * @param treatyNo - String
	 * @throws Exception
	 * @return Collection
	 */	
	public Collection findFinalReinsShareByTreatyNoForTB(DBManager dbManager,
			String treatyNo) throws Exception {
		DBFhFinalReins db = new DBFhFinalReins(dbManager);
		Collection list = new ArrayList();
		// Same as the TR variant but calls findFinalReinsShareByTreatyNoForTB, with treatyNo as
		// the only filter.
		list = db.findFinalReinsShareByTreatyNoForTB(treatyNo);
		return list;
	}

	/**
	 * @param treatyNo - String
	 * @param reinsCode - String
	 * @param dbManager - DBManager
	 * @throws Exception
	 * @return Collection
	 */
	public Collection getFinalReinsForTtyCR(String treatyNo, String reinsCode,  DBManager dbManager)
			throws Exception {
		// Unlike the other methods, dbManager comes last. It is used to build db and is also
		// passed on to getFinalReinsForTtyCR.
		Collection rCollection = null;
		DBFhFinalReins db = new DBFhFinalReins(dbManager);
		rCollection = db.getFinalReinsForTtyCR(treatyNo, reinsCode, dbManager);
		return rCollection;
	}
}
