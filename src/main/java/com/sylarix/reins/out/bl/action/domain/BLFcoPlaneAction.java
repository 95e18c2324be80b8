/*
 * Business action for FcoPlaneDto rows that adds only an empty convertDto hook to what it inherits
 * from BLFcoPlaneActionBase.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoPlaneDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>ClassName: BLFcoPlaneAction </p>
 * <p>Description: 业务逻辑动作类 </p>
 */
public class BLFcoPlaneAction extends BLFcoPlaneActionBase
{
	private static Logger logger = Logger.getLogger(BLFcoPlaneAction.class);

	/**
	 * Empty body: any mode leaves the DTO as given.
	 */
	public void convertDto(DBManager dbManager, FcoPlaneDto fcoPlaneDto,
			String mode) throws Exception
	{

	}


}
