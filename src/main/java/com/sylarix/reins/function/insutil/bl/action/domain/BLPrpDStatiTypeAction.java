/*
 * Reads statistic-type rows through DBPrpDStatiType and hands the resulting collection back to the
 * caller as returned. convertDto is overridden with an empty body, so calling it does nothing.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDStatiTypeDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDStatiType;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpDStatiTypeAction  extends BLPrpDStatiTypeActionBase{
  private static Logger log = Logger.getLogger(BLPrpDStatiTypeAction.class.getName());

  public BLPrpDStatiTypeAction(){
  }
  
	/**
	 * Filters by the risk, kind and btcode codes plus the contractno DateTime. The DBManager
	 * builds the DBPrpDStatiType and is also passed again to its query. The empty ArrayList is
	 * replaced by whatever collection that query returns.
	 */
	public Collection getInfo(DBManager dBManager, String riskcode, String kindcode, String btcode,DateTime contractno) throws Exception 
	{
	    DBPrpDStatiType aDBPrpDStatiType = new DBPrpDStatiType(dBManager);
	    Collection prpDStatiTypeDtoList = new ArrayList();
	    prpDStatiTypeDtoList = aDBPrpDStatiType.getInfo(dBManager,riskcode,kindcode,btcode,contractno);
	    return prpDStatiTypeDtoList;
	}
	
	/**
	 * Follows the same path as getInfo but has no kind-code filter.
	 */
	public Collection getInfoRisk(DBManager dBManager, String riskcode,String btcode,DateTime contractno) throws Exception 
	{
		DBPrpDStatiType aDBPrpDStatiType = new DBPrpDStatiType(dBManager);
    	Collection prpDStatiTypeDtoList = new ArrayList();
    	prpDStatiTypeDtoList = aDBPrpDStatiType.getInfoRisk(dBManager,riskcode,btcode,contractno);
    	return prpDStatiTypeDtoList;
	}  
	public void convertDto(DBManager dBManager,PrpDStatiTypeDto prpDStatiTypeDto, String operateType) throws Exception {
  }

}
