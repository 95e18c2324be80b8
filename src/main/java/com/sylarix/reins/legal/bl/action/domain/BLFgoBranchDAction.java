/*
 * Adds to the FGO_BRANCH_D table actions the getLegal* lookups over a treaty and date range, and a
 * per-account status update. Each method builds a new DBFgoBranchD on the caller's DBManager, so
 * the connection and any transaction stay with the caller.
 */
package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.legal.dto.domain.FgoBranchDDto;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFgoBranchD;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

public class BLFgoBranchDAction extends BLFgoBranchDActionBase {
	private static Logger logger = Logger.getLogger(BLFgoBranchDAction.class);

	public void convertDto(DBManager dbManager, FgoBranchDDto fgoBranchDDto, String mode)
			throws Exception {
	}
	
	
	/**
	 * Passes treatyNo, startDate and endDate through with no checks or defaults, so blank or null
	 * values reach the query as given.
	 */
	public Collection getLegalPremium(String treatyNo,String startDate,String endDate,
			DBManager dbManager) throws Exception {
		Collection collection = null;

		collection = new DBFgoBranchD(dbManager)
		.getLegalPremium(treatyNo,startDate,endDate);

		return collection;
	}

	public Collection getLegalPayvalue(String treatyNo,String startDate,String endDate,
			DBManager dbManager) throws Exception {
		Collection collection = null;
		collection = new DBFgoBranchD(dbManager).getLegalPayvalue(treatyNo,startDate,endDate);
		return collection;
	}
	
	/**
	* 
	* 更新对外分保已完成处理状态
	*/
	public void updateForLegalB(AccDto dto,String startDate,String endDate,String treatyNo,
			DBManager dbManager)throws Exception {
		// This initial FzAccDto is discarded, because each list entry replaces it.
		FzAccDto fzdto = new FzAccDto();
		// A null list makes iterator() throw NullPointerException, and an empty list updates
		// nothing.
		Collection itlist = dto.getFzAccDtoList();
		Iterator itacc = itlist.iterator();
		while (itacc.hasNext()) {
			fzdto = (FzAccDto)itacc.next();
			// Makes one call per account, passing its accNo, the fixed flag "1", treaty, dates,
			// payCode, currency and classCode. A throw stops the loop and leaves earlier calls
			// applied on the caller's DBManager.
			new DBFgoBranchD(dbManager).setLegalAccNo(fzdto.getAccNo(),"1",treatyNo,startDate,endDate,
					fzdto.getPayCode(),fzdto.getCurrency(),fzdto.getClassCode());      
		}
	} 

	/**
	 * Returns DBFgoBranchD's collection for the date range directly.
	 */
	public Collection getLegalTreaty(String startDate,String endDate,
			DBManager dbManager) throws Exception {
		Collection fhTreatyList = null;
		fhTreatyList = new DBFgoBranchD(dbManager).getLegalTreaty(startDate,endDate);


		return fhTreatyList;
	}  	


}
