/*
 * Resolves a section's display name from its treaty, layer and section numbers. It loads the row
 * by primary key through BLFhXSectionAction over a REINS_JNDI connection, which is closed in
 * finally.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhXSectionAction;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

public class BLFhXSectionFacade extends BLFhXSectionFacadeBase {

	private static Logger logger = Logger.getLogger(BLFhXSectionFacade.class);
	
	/**
	 * 根据条款号、分保层号、分保段号反算出分保段名，段名为空时返回分保段号
	 * @param treatyNo
	 * @param layerNo
	 * @param sectionNo
	 * @return
	 * @throws Exception
	 */
	public String transCodeToName(String treatyNo, String layerNo, String sectionNo) throws Exception{
		
		DBManager dbManager = new DBManager();
		BLFhXSectionAction action = new BLFhXSectionAction();
		String sectionName = "";
		FhXSectionDto sectionDto = null;
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			sectionDto = action.findByPrimaryKey(dbManager, treatyNo, layerNo, sectionNo);
			sectionName = sectionDto.getSectionName();
			// Only an empty string falls back to the section number, so a name "" with number 02
			// returns 02. A null name is returned as null.
			if("".equals(sectionName)){
				sectionName = sectionDto.getSectionNo();
			}	
		}catch(Exception e){
			throw e;
		}finally{
			dbManager.close();
		}
		return sectionName;
	}
	
}
