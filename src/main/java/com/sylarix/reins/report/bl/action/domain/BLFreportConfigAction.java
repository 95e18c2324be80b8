/*
 * Adds a single-record lookup by free-text SQL condition to the inherited config-table operations,
 * plus an empty convertDto hook.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportConfig;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFreportConfigAction extends BLFreportConfigActionBase {
	
	private static Logger logger = Logger.getLogger(BLFreportConfigAction.class);
	public void convertDto(DBManager dbManager, FreportConfigDto freportConfigDto, String mode) throws Exception{
	}
	/**
	 * Starts with a fresh empty DTO and replaces it with the first row the condition matches, so a
	 * miss yields an empty object rather than null. A blank condition becomes 1=1 and so returns
	 * the first row of the whole table; any further matches are ignored.
	 */
	public FreportConfigDto findFreportConfigDto(DBManager dbManager,String sCondition) throws Exception{
		FreportConfigDto freportConfigDto=new FreportConfigDto();
		DBFreportConfig dbFreportConfig=new DBFreportConfig(dbManager);
		Collection freportConfigs=new ArrayList();
		if(sCondition.trim().length()==0){
			sCondition="1=1";
		}
		freportConfigs=dbFreportConfig.findByConditions(sCondition);
		Iterator it=freportConfigs.iterator();
		if(it.hasNext()){
			freportConfigDto=(FreportConfigDto)it.next();
		}
		return freportConfigDto;
	}
	
}
