/*
 * Runs a caller-built query condition against one of five table finders, picked by a one-letter
 * business type. A second method loads one endorsement main record by its primary key. Both
 * methods use the DBManager that the caller passes in.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpLclaim;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpLcompensate;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPhead;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/*
 * 机动车车险批改信息查询
 */
public class BLCarEndorCheckAction {

	/**
	 * 查询案件信息
	 * @param strQuery
	 * @return Collection
	 * @throws Exception
	 */
	public Collection getAllEndorse(String strQuery,String businessType, DBManager dbManager) throws Exception {
		// If businessType is not one of T, P, E, L or C, no finder runs and null is returned. A
		// null businessType throws at the first equals call. strQuery is handed to the finder as
		// is, so the caller builds the whole condition.
		Collection allEndorList = null;
		// The checks are separate ifs, but the letters exclude one another, so at most one finder
		// runs.
		if(businessType.equals("T")){
			DBPrpTmain dbPrpTmain = new DBPrpTmain(dbManager);
			System.out.println("查询条件为"+strQuery);
			allEndorList = dbPrpTmain.findByConditions(strQuery);
		}
		
		if(businessType.equals("P")) {
			System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!");
			DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
			allEndorList = dbPrpCmain.findByConditions(strQuery);
		}
		
		if(businessType.equals("E")) {
			DBPrpPhead dbPrpPhead = new DBPrpPhead(dbManager);
			allEndorList = dbPrpPhead.findByConditions(strQuery);
		}
		
		if(businessType.equals("L")){
			DBPrpLclaim dbPrpLclaim = new DBPrpLclaim(dbManager);
			allEndorList = dbPrpLclaim.findByConditions(strQuery);
		}
		
		if(businessType.equals("C")){
			DBPrpLcompensate dbPrpLcompensate = new DBPrpLcompensate(dbManager);
			allEndorList = dbPrpLcompensate.findByConditions(strQuery);
		}
		
		return allEndorList;
	}
	
	/**
	 * 按批单号查询批单主信息
	 * @param endorseNo
	 * @return PrpPmainDto
	 * @throws Exception
	 */
	public PrpPmainDto getPrpPmain(String endorseNo, DBManager dbManager) throws Exception {
		
		PrpPmainDto prpPmainDto = new PrpPmainDto();
		String strQuery = "";
		
		DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
		 // The empty PrpPmainDto created above is replaced by whatever findByPrimaryKey returns.
		 // The unused strQuery plays no part in this.
		 prpPmainDto = dbPrpPmain.findByPrimaryKey(endorseNo);
		return prpPmainDto;
	}
	
	
}
