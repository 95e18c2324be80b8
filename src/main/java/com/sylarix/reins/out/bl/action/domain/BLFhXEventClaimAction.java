package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXEventClaimDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * BLFhXEventClaim
 * 业务逻辑类，用来处理FhXEventClaimDto的一些属性的取值设值以及相关业务
 */
public class BLFhXEventClaimAction extends BLFhXEventClaimActionBase
{
   //初始化Logger
	private static Logger logger = Logger.getLogger(BLFhXEventClaimAction.class);
    /**
     * FhXEventClaimDto
     * @param dbManager DBManager
     * @param fhXEventClaimDto FhXEventClaimDto
     * @param operation String
     * @throws Exception 系统异常
     */
	public void convertDto(DBManager dbManager, FhXEventClaimDto fhXEventClaimDto, String operation)
		throws Exception
	{

	}

}
