/*
 * Carries risk records forward to a new endorsement: getInfoByEndorseNo reads the earlier risk
 * rows and returns copies stamped with the new endorsement number, which the base class can then
 * store and query. For the first endorsement the source is DBPrpCdangerRisk, matched by policy
 * number; for later ones it is DBPrpPdangerRisk, matched by the previous endorsement number. No
 * records are inserted or updated here.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerRiskDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerRiskDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerRisk;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerRisk;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 *	险种进或出信息
 */
public class BLPrpPdangerRiskAction extends BLPrpPdangerRiskActionBase {
    private static Logger logger = Logger.getLogger(BLPrpPdangerRiskAction.class);
    public void convertDto(DBManager dbManager, PrpPdangerRiskDto prpPdangerRiskDto, String mode) throws Exception {

    }
    
    /**
     * 通过批单号 查询险种信息
     * @param dbManager
     * @param endorseNo
     * @return
     * @throws Exception
     */
    public Collection getInfoByEndorseNo(DBManager dbManager, String endorseNo,String policyNo,
                                         boolean isFirstEndorse, String preEndorseNo) throws Exception{
    	// Returns one new PrpPdangerRiskDto per source row in source order, with every copied
    	// field taken as is and only the endorsement number replaced; no source rows give an empty
    	// list.
    	Collection prpPdangerRiskDtoList = new ArrayList();
    	Collection preDangerRiskDtoList = new ArrayList();
    	PrpCdangerRiskDto prpCdangerRiskDto = null;
    	PrpPdangerRiskDto prpPdangerRiskDto = null;
    	PrpPdangerRiskDto prePdangerRiskDto = null;
    	Iterator iterator = null;
    	String strCondition = "";
    	// policyNo is used only on this branch and preEndorseNo only on the other, so the unused
    	// one is ignored.
    	if (isFirstEndorse) {
    		// Quotes are doubled before embedding; a null number becomes the text null through
    		// String.valueOf, so the query matches that literal instead of throwing.
    		strCondition = "policyNo ='"+String.valueOf(policyNo).replace("'", "''")+"'";
    		preDangerRiskDtoList = new DBPrpCdangerRisk(dbManager).findByConditions(strCondition);
    		iterator = preDangerRiskDtoList.iterator();
    		while (iterator.hasNext()) {
    			prpCdangerRiskDto = (PrpCdangerRiskDto)iterator.next();
    			prpPdangerRiskDto = new PrpPdangerRiskDto();
    			prpPdangerRiskDto.setEndorseNo(endorseNo);
    			prpPdangerRiskDto.setDangerNo(prpCdangerRiskDto.getDangerNo());
    			prpPdangerRiskDto.setSerialNo(prpCdangerRiskDto.getSerialNo());
    			prpPdangerRiskDto.setRiskClass(prpCdangerRiskDto.getRiskClass());
    			prpPdangerRiskDto.setRiskClassDesc(prpCdangerRiskDto.getRiskClassDesc());
    			prpPdangerRiskDto.setItemCode(prpCdangerRiskDto.getItemCode());
    			prpPdangerRiskDto.setItemName(prpCdangerRiskDto.getItemName());
    			prpPdangerRiskDto.setItemValue(prpCdangerRiskDto.getItemValue());
    			prpPdangerRiskDto.setBusiness(prpCdangerRiskDto.getBusiness());
    			prpPdangerRiskDto.setBusinessDesc(prpCdangerRiskDto.getBusinessDesc());
    			// The source flag is kept as it is, whereas the plan records built elsewhere are
    			// always flagged I.
    			prpPdangerRiskDto.setFlag(prpCdangerRiskDto.getFlag());
    			prpPdangerRiskDtoList.add(prpPdangerRiskDto);
    		}
    	} else {
    		// The previous endorsement's own rows are the source, so each later endorsement copies
    		// from the one before it rather than from the policy.
    		strCondition = " EndorseNo ='"+ String.valueOf(preEndorseNo).replace("'", "''") +"'";
     	    preDangerRiskDtoList = new DBPrpPdangerRisk(dbManager).findByConditions(strCondition);
     	    iterator = preDangerRiskDtoList.iterator();
     	   while (iterator.hasNext()) {
     		  prePdangerRiskDto = (PrpPdangerRiskDto)iterator.next();
      		  prpPdangerRiskDto = new PrpPdangerRiskDto();
      		  prpPdangerRiskDto.setEndorseNo(endorseNo);
      		  prpPdangerRiskDto.setDangerNo(prePdangerRiskDto.getDangerNo());
      		  prpPdangerRiskDto.setSerialNo(prePdangerRiskDto.getSerialNo());
      		  prpPdangerRiskDto.setRiskClass(prePdangerRiskDto.getRiskClass());
      		  prpPdangerRiskDto.setRiskClassDesc(prePdangerRiskDto.getRiskClassDesc());
      		  prpPdangerRiskDto.setItemCode(prePdangerRiskDto.getItemCode());
      		  prpPdangerRiskDto.setItemName(prePdangerRiskDto.getItemName());
      		  prpPdangerRiskDto.setItemValue(prePdangerRiskDto.getItemValue());
      		  prpPdangerRiskDto.setBusiness(prePdangerRiskDto.getBusiness());
      		  prpPdangerRiskDto.setBusinessDesc(prePdangerRiskDto.getBusinessDesc());
      		  prpPdangerRiskDto.setFlag(prePdangerRiskDto.getFlag());
      		  prpPdangerRiskDtoList.add(prpPdangerRiskDto);
      		 
     	   }
    	}
    	
    	return prpPdangerRiskDtoList;
    }

}
